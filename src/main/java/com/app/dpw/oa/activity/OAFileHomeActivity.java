/*
 * Lets the user pick which storage area to browse for attachments and relays the chosen files back
 * to the caller. The caller passes "path", "request" and "result" extras. The four buttons open
 * OAFileMyActivity on the given path, or OAFileListActivity on the parent of the system root, the
 * first storage root or the second one, each with the caller's request code. The browsers record
 * picks in the static OASelectedFileBean.files map and size total, which this screen empties on
 * create and again when it finishes. On RESULT_OK with the matching code, it returns the map's
 * files under the caller's result key.
 */
package com.app.dpw.oa.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.RelativeLayout;

import com.app.dpw.R;
import com.app.dpw.oa.bean.OASelectedFileBean;
import com.app.library.utils.StorageUtils;
import com.app.dpw.utils.TitleBar;
import com.app.library.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * [ 文件存储空间选择界面 ]
 */
public class OAFileHomeActivity extends Activity implements View.OnClickListener {
    private RelativeLayout btnMy;
    private RelativeLayout btnMemory;
    private RelativeLayout btnBig;
    private RelativeLayout btnSd;
    /**
     * Index 0 is used as large-capacity storage and index 1 as the SD card; a missing entry shows
     * a toast instead of opening a browser.
     */
    private List<String> storageRoots;

    private String rootPath;
    /**
     * Defaults to 0 when the extra is absent. The same code is passed to each browser and checked
     * again in onActivityResult.
     */
    private int requestCode;
    /**
     * Extra key under which the selected file list is returned to the caller.
     */
    private String resultKey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.oa_activity_file_home);
        new TitleBar(this)
            .setLeftText(R.string.back)
            .setLeftClickListener(this)
            .setTitleRes(R.string.file_list)
            .getTitleBar();

        btnMy = (RelativeLayout) findViewById(R.id.file_btn_my);
        btnMemory = (RelativeLayout) findViewById(R.id.file_btn_memory);
        btnBig = (RelativeLayout) findViewById(R.id.file_btn_big);
        btnSd = (RelativeLayout) findViewById(R.id.file_btn_sd);
        btnMy.setOnClickListener(this);
        btnMemory.setOnClickListener(this);
        btnBig.setOnClickListener(this);
        btnSd.setOnClickListener(this);

        Intent i = getIntent();
        rootPath = i.getStringExtra("path");
        requestCode = i.getIntExtra("request", 0);
        resultKey = i.getStringExtra("result");
        storageRoots = StorageUtils.getStorageRoots();
        clearSelection();
    }

    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.left_tv:
                onBackPressed();
                break;
            case R.id.file_btn_my:
                intent = new Intent(this, OAFileMyActivity.class);
                intent.putExtra("root", rootPath);
                startActivityForResult(intent, requestCode);
                break;
            case R.id.file_btn_memory:
                intent = new Intent(this, OAFileListActivity.class);
                // The browser starts at the parent of Environment.getRootDirectory(), one level
                // above the system directory.
                intent.putExtra("root", Environment.getRootDirectory().getParent());
                startActivityForResult(intent, requestCode);
                break;
            case R.id.file_btn_big:
                if (storageRoots != null && storageRoots.size() > 0) {
                    intent = new Intent(this, OAFileListActivity.class);
                    intent.putExtra("root", storageRoots.get(0));
                    startActivityForResult(intent, requestCode);
                } else {
                    ToastUtils.show(this, "大容量存储暂不可用");
                }
                break;
            case R.id.file_btn_sd:
                if (storageRoots != null && storageRoots.size() > 1) {
                    intent = new Intent(this, OAFileListActivity.class);
                    intent.putExtra("root", storageRoots.get(1));
                    startActivityForResult(intent, requestCode);
                } else {
                    ToastUtils.show(this, "SD卡暂不可用");
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The browsers return an empty intent, so the selection is read from the shared static map
        // rather than from data.
        if (resultCode == RESULT_OK && requestCode == this.requestCode) {
            ArrayList<File> selcetedFiles = new ArrayList<File>();
            // Files come out in HashMap value order, not the order they were picked.
            for (File f : OASelectedFileBean.files.values()) {
                selcetedFiles.add(f);
            }
            Intent intent = new Intent();
            // An ArrayList of File is Serializable, so the list travels as a serializable extra.
            intent.putExtra(resultKey, selcetedFiles);
            setResult(RESULT_OK, intent);
            // The result intent already holds its own list, so emptying the shared map here does
            // not affect what the caller gets.
            resetSelection();
            finish();
        }
    }

    // 初始化选择信息
    private void clearSelection() {
        // Must run before any browser opens, since they read OASelectedFileBean.files directly.
        OASelectedFileBean.files = new HashMap<String, File>();
        OASelectedFileBean.size = 0L;
    }

    // 重置选择信息
    private void resetSelection() {
        OASelectedFileBean.files = new HashMap<String, File>();
        OASelectedFileBean.size = 0L;
    }

    @Override
    public void onBackPressed() {
        // Cancelling also empties the shared selection, so the next visit starts with nothing
        // ticked.
        setResult(RESULT_CANCELED, new Intent());
        resetSelection();
        finish();
    }
}
