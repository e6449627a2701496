/*
 * Lists every file under the "root" directory in one flat list by walking subdirectories, and lets
 * the user tick files. listFilesRecursive gathers the files, refreshList sorts them with
 * FileComparator, and each one is wrapped in an OAFileBean ticked from the shared
 * OASelectedFileBean.files map. Ticks update that map and the shared byte total. Confirm returns
 * RESULT_OK with an empty intent, so the caller reads the selection from the map. Ticking here
 * applies no type or size check.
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
import com.app.dpw.oa.adapter.MyFileAdapter;
import com.app.dpw.oa.bean.OAFileBean;
import com.app.dpw.oa.bean.OASelectedFileBean;
import com.app.dpw.oa.util.FileComparator;
import com.app.dpw.oa.util.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * [ 我的页面 ]
 */
public class OAFileMyActivity extends Activity implements View.OnClickListener,
    AdapterView.OnItemClickListener {
    
    private TextView tvBack;
    private TextView tvTitle;
    private ListView listView;
    private MyFileAdapter myAdapter;
    private TextView tvTip;
    private TextView tvTotal;
    private TextView tvSure;

    private String rootDir;
    /**
     * Filled by refreshList, which appends without clearing and is called only once, from
     * onCreate.
     */
    private List<OAFileBean> beans = new ArrayList<OAFileBean>();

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

        refreshList();
        updateTotal();
    }

    private void refreshList() {
        List<File> list = listFilesRecursive(rootDir);
        // With no files, only the tip is shown and no adapter or item listener is set.
        if (list.size() == 0) {
            tvTip.setVisibility(View.VISIBLE);
        } else {
            Collections.sort(list, new FileComparator());
            for (File f : list) {
                OAFileBean b = new OAFileBean();
                if (OASelectedFileBean.files.containsKey(f.getAbsolutePath())) {
                    b.checked = true;
                }
                b.file = f;
                beans.add(b);
            }

            myAdapter = new MyFileAdapter(this, beans);
            listView.setAdapter(myAdapter);
            listView.setOnItemClickListener(this);
        }
    }

    private void updateTotal() {
        // Shows the formatted total of every ticked file, including files ticked in other
        // browsers, because the map is shared.
        if (OASelectedFileBean.files.size() != 0) {
            tvTotal.setText("已选" + FileUtils.formatFileSize(OASelectedFileBean.size));
        } else {
            tvTotal.setText("");
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.file_tv_back:
                onBackPressed();
                break;
            case R.id.file_btn_sure:
                setResult(RESULT_OK, new Intent());
                finish();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ImageView selectedView = (ImageView) view.findViewById(R.id.item_checked);
        OAFileBean b = beans.get(position);
        // The flag is flipped first, and its new value decides the icon and whether the file is
        // added to or removed from the map.
        b.checked = !b.checked;

        if (b.checked) {
            selectedView.setImageResource(R.drawable.oa_select_green);
            OASelectedFileBean.files.put(b.file.getAbsolutePath(), b.file);
            // The total moves by the file's current length, read at the moment of the tap.
            OASelectedFileBean.size += b.file.length();
        } else {
            selectedView.setImageResource(R.drawable.oa_select_gray);
            OASelectedFileBean.files.remove(b.file.getAbsolutePath());
            OASelectedFileBean.size -= b.file.length();
        }

        updateTotal();
    }

    /**
     * Walks depth-first and returns only files, never directories. The hidden-name test applies to
     * files, so root/a/.b.txt is skipped while root/.cache/x.txt is kept. Zero-length files are
     * dropped too.
     */
    private List<File> listFilesRecursive(String dir) {
        File file = new File(dir);
        List<File> fileList = new ArrayList<File>();
        if (file.exists()) {
            if (file.isDirectory()) {
                File[] files = file.listFiles();
                // listFiles returns null for a directory it cannot read, which is then skipped.
                if (files != null) {
                    for (File subFile : files) {
                        fileList.addAll(listFilesRecursive(subFile.getAbsolutePath()));
                    }
                }
            } else {
                if (!file.getName().startsWith(".") && file.length() != 0) {
                    fileList.add(file);
                }
            }
        }
        return fileList;
    }

    @Override
    public void onBackPressed() {
        // Leaves with the default cancelled result, and the ticks stay in the shared map.
        super.onBackPressed();
    }
}
