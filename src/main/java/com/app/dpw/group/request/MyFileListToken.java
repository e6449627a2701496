/*
 * Gson TypeToken subclass capturing ArrayList<MyFileEntity> so GroupFileListRequest can pass the
 * full generic type to parseJsonList.
 */
package com.app.dpw.group.request;

import com.app.dpw.group.entity.MyFileEntity;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class MyFileListToken extends TypeToken<ArrayList<MyFileEntity>> {
    final GroupFileListRequest fileListRequest;

    MyFileListToken(GroupFileListRequest fileListRequest) {
        this.fileListRequest = fileListRequest;
    }
}
