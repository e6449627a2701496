/*
 * Browses one directory tree, starting at the "root" extra, and lets the user tick files for
 * upload. Each load lists the current directory through FileFilter, sorts it with FileComparator
 * and wraps each entry in an OAFileBean, ticked if its absolute path is already in the static
 * OASelectedFileBean.files map. Tapping a directory descends into it, and back climbs one level
 * until the root is reached. Tapping a file toggles it in the shared map and adjusts the shared
 * byte total, subject to a previewable-type check and a 10 MiB cap. Confirm returns RESULT_OK with
 * an empty intent; the caller reads the picks from the map.
 */
package com.app.dpw.oa.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.oa.adapter.FileListAdapter;
import com.app.dpw.oa.bean.OAFileBean;
import com.app.dpw.oa.bean.OASelectedFileBean;
import com.app.dpw.oa.util.FileComparator;
import com.app.dpw.oa.util.FileFilter;
import com.app.dpw.oa.util.FileUtils;
import com.app.library.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * [ 文件列表界面 ]
 */
public class OAFileListActivity extends Activity implements View.OnClickListener,
    AdapterView.OnItemClickListener {

    private TextView tvBack;
    private TextView tvTitle;
    private ListView listView;
    private FileListAdapter fileAdapter;
    private TextView tvTip;
    private TextView tvTotal;
    private TextView tvSure;

    private String rootDir;
    private String currentDir;
    /**
     * Backing list of the adapter, cleared and refilled in place so the adapter built on first
     * load keeps seeing current entries.
     */
    private ArrayList<OAFileBean> files = new ArrayList<OAFileBean>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.oa_activity_file_list);

        tvBack = (TextView) findViewById(R.id.file_tv_back);
        tvTitle = (TextView) findViewById(R.id.file_tv_title);
        listView = (ListView) findViewById(R.id.file_list);
        tvTip = (TextView) findViewById(R.id.file_tip);
        tvTotal = (TextView) findViewById(R.id.file_tv_total);
        tvSure = (TextView) findViewById(R.id.file_btn_sure);
        tvBack.setOnClickListener(this);
        tvSure.setOnClickListener(this);

        this.rootDir = getIntent().getStringExtra("root");
        // Back navigation compares currentDir with rootDir to decide between climbing a level and
        // leaving.
        this.currentDir = rootDir;

        refreshList();
        updateTotal();
    }

    private void refreshList() {
        loadFiles();
        // The first load creates the adapter and click listener; later loads only notify it,
        // because the same list object was refilled.
        if (fileAdapter == null) {
            fileAdapter = new FileListAdapter(this, files);
            listView.setAdapter(fileAdapter);
            listView.setOnItemClickListener(this);
        } else {
            fileAdapter.notifyDataSetChanged();
        }

        // The tip shows for a directory that is missing, unreadable or has no entries passing the
        // filter.
        if (fileAdapter.getCount() == 0) {
            tvTip.setVisibility(View.VISIBLE);
        } else {
            tvTip.setVisibility(View.INVISIBLE);
        }
    }

    private void updateTotal() {
        // Shows the formatted byte total while anything is ticked; otherwise both remaining
        // branches blank the text.
        if (OASelectedFileBean.files.size() != 0) {
            tvTotal.setText("已选" + FileUtils.formatFileSize(OASelectedFileBean.size));
        } else if (currentDir.equals(rootDir)) {
            tvTotal.setText("");
        } else {
            tvTotal.setText("");
        }

    }

    private void loadFiles() {
        this.files.clear();
        List<File> fileList = scanFiles(currentDir);
        // scanFiles returns null for a missing, unreadable or empty directory, which leaves the
        // list empty.
        if (fileList != null) {
            for (File f : fileList) {
                OAFileBean fb = new OAFileBean();
                if (OASelectedFileBean.files.containsKey(f.getAbsolutePath())) {
                    fb.checked = true;
                }
                fb.file = f;
                files.add(fb);
            }
        }
    }

    private List<File> scanFiles(String path) {
        File dir = new File(path);
        List<File> files = null;
        if (dir.exists()) {
            FileFilter filter = new FileFilter();
            File[] fs = dir.listFiles(filter);
            if (fs != null && fs.length != 0) {
                // Arrays.asList gives a fixed-size list, which can still be sorted in place.
                files = Arrays.asList(fs);
                Collections.sort(files, new FileComparator());
            }
        }
        return files;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.file_tv_back:
                onBackPressed();
                break;
            case R.id.file_btn_sure:
                if (OASelectedFileBean.size < 1048576L) {}
                
                // The result carries no data; OAFileHomeActivity reads the shared map.
                setResult(RESULT_OK, new Intent());
                finish();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        OAFileBean bean = files.get(position);
        if (bean.file.isDirectory()) {
            currentDir = bean.file.getAbsolutePath();
            refreshList();
        } else {
            // Unticking always succeeds; only ticking a file runs the type and size checks.
            if (!bean.checked && !FileUtils.isPreviewableFile(bean.file.getName())) {
                ToastUtils.show(this, "该格式的文件不允许上传");
                return;
            }

            // 10485760 bytes is 10 × 1024 × 1024. The test uses the running total with this file
            // added.
            if (!bean.checked && OASelectedFileBean.size + bean.file.length() > 10485760L) {
                // For example, 9 MiB already selected plus a 2 MiB file makes 11 MiB, so the tap
                // is refused. A total of exactly 10485760 bytes is still accepted.
                ToastUtils.show(this, "上传文件的总大小不能超过10M");
                return;
            }

            bean.checked = !bean.checked;
            // Only the tapped row's icon is changed directly; the list is not reloaded.
            ImageView electedView = (ImageView) view.findViewById(R.id.item_file_checked);
            if (bean.checked) {
                electedView.setImageResource(R.drawable.oa_select_green);
                // Keying by absolute path lets loadFiles restore the tick when the user comes back
                // to this directory.
                OASelectedFileBean.files.put(bean.file.getAbsolutePath(), bean.file);
                OASelectedFileBean.size += bean.file.length();
            } else {
                electedView.setImageResource(R.drawable.oa_select_gray);
                OASelectedFileBean.files.remove(bean.file.getAbsolutePath());
                OASelectedFileBean.size -= bean.file.length();
            }
        }
        updateTotal();
    }

    @Override
    public void onBackPressed() {
        if (!currentDir.equals(rootDir)) {
            // Going up one level reloads the parent, with ticks restored from the shared map.
            currentDir = new File(currentDir).getParentFile().getAbsolutePath();
            refreshList();
        } else {
            // At the root, back leaves with the default cancelled result, and the shared selection
            // stays as it is.
            super.onBackPressed();
        }
        updateTotal();
    }
}
