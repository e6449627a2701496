/*
 * Subclasses Gson's TypeToken so getType() returns List<OATaskListBean>, the type TaskListRequest
 * parses replies into; owner holds that request.
 */
package com.app.dpw.oa.request;

import com.app.dpw.oa.bean.OATaskListBean;

import java.util.List;

class TaskListTypeToken extends com.google.gson.reflect.TypeToken<List<OATaskListBean>> {
    final TaskListRequest owner;

    TaskListTypeToken(TaskListRequest request) {
        super();
        owner = request;
    }
}
