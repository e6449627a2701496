/*
 * Displays OA tasks as message-box rows with title, content, start time and a label for the user's
 * role in the task. getView caches row views in a ViewHolder tag and uses getRoleLabel to turn the
 * numeric role into that label.
 */
package com.app.dpw.city.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.oa.bean.OATaskListBean;
import com.app.dpw.oa.util.DateUtils;
import com.app.library.adapter.BaseListAdapter;

public class OaTaskAdapter extends BaseListAdapter<OATaskListBean> {

    public OaTaskAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.city_message_box_task_assigned_item, null);
            viewHolder.timeTv = (TextView) convertView.findViewById(R.id.time_tv);
            viewHolder.statusTv = (TextView) convertView.findViewById(R.id.status_tv);
            viewHolder.taskNameTv = (TextView) convertView.findViewById(R.id.task_name_tv);
            viewHolder.contentTv = (TextView) convertView.findViewById(R.id.content_tv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        OATaskListBean taskBean = getItem(position);
        viewHolder.taskNameTv.setText(taskBean.title);
        viewHolder.statusTv.setText(getRoleLabel(taskBean));
        viewHolder.contentTv.setText(taskBean.content);
        // start_time is turned into text by appending an empty string, then formatted with the
        // seconds pattern.
        viewHolder.timeTv.setText(DateUtils.formatSeconds(taskBean.start_time + "", "yyyy-MM-dd HH:mm:ss"));
        return convertView;
    }

    /**
     * Maps roles 1 to 5 onto fixed labels; for example, role 2 gives 你负责的任务. Any other value, such
     * as 0, falls to default and returns an empty string, which leaves the status view blank.
     */
    private String getRoleLabel(OATaskListBean taskBean) {
        String title = "";
        switch (taskBean.role) {
            case 1:
                title = "你创建的任务";
                break;
            case 2:
                title = "你负责的任务";
                break;
            case 3:
                title = "你参与的任务";
                break;
            case 4:
                title = "知会你的任务";
                break;
            case 5:
                title = "等待你审核的任务";
                break;
            default:
                break;
        }
        return title;
    }

    /**
     * Caches the four text views of city_message_box_task_assigned_item.
     */
    private class ViewHolder {
        private TextView statusTv, timeTv, taskNameTv, contentTv;
    }
}
