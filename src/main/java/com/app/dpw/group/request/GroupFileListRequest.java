/*
 * Loads one page of file entries: requestFileList posts a token-keyed body, and onSuccess parses
 * the response into MyFileEntity objects through MyFileListToken before handing the list to the
 * view.
 */
package com.app.dpw.group.request;

import android.text.TextUtils;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.session.ConfigPrefs;
import com.app.dpw.group.entity.MyFileEntity;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取文件列表。该接口用于获取相关文件列表信息
 */
public class GroupFileListRequest extends HttpBiz {
    private FileListView view;

    public void requestFileList(int nextPage) {
        JSONObject obj = new JSONObject();
        try {
            ConfigPrefs prefs = ConfigPrefs.getInstance();
            obj.put("key", prefs.getCurrentTokenInfo());
            // Page size is fixed at 20; page is sent only for values above 0, so 0 or a negative
            // number sends no page field.
            obj.put("limit", 20);
            if (nextPage > 0) {
                obj.put("page", nextPage);
            }
            postJsonOa("1008", obj);
        } catch (JSONException e) {
        }
    }

    @Override
    public void onSuccess(String data, int requestCode) {
        // An empty response body reaches neither callback, so the view is not told about it.
        if (!TextUtils.isEmpty(data)) {
            List<MyFileEntity> list = parseJsonList(data, new MyFileListToken(this).getType());
            if (view != null) {
                view.onFileListLoaded(list);
            }
        }
    }

    @Override
    public void onError(String message, int requestCode, int errorNo) {
        if (view != null) {
            view.onFileListError(message, requestCode);
        }
    }

    public GroupFileListRequest(FileListView view) {
        this.view = view;
    }

    public interface FileListView {

        void onFileListError(String message, int requestCode);

        void onFileListLoaded(List<MyFileEntity> list);
    }
}
