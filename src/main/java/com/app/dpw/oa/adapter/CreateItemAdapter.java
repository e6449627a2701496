/*
 * Previews the fields of an approval form while it is being created, one row per OAAddControlBean,
 * in a single layout whose input, picker and comment sections are toggled by type. No views are
 * editable and no listeners are attached. The prompt appears as plain text, and a required field
 * shows a separate marker view, not a hint suffix. Type 5 swaps the arrow icon for a camera icon
 * and blanks the describe text, and type 6 shows only the description.
 */
package com.app.dpw.oa.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.oa.bean.OAAddControlBean;
import com.app.library.adapter.BaseListAdapter;

/**
 * 创建审批，内容列表Adapter
 */
public class CreateItemAdapter extends BaseListAdapter<OAAddControlBean> {

    public CreateItemAdapter(Context context) {

        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        OAAddControlBean data = getItem(position);

        // This holder is used only for a newly inflated row; a recycled row replaces it with the
        // holder stored in its tag.
        CreateItemHolder holder = new CreateItemHolder();

        if (convertView == null) {

            // Both branches inflate the same layout, so the type has no effect on inflation and
            // only affects the binding below.
            switch (data.type) {

                case 1:     // 输入文本框
                case 2:     // 输入框，带单位
                case 3:     // 选择，单选或多选
                case 4:     // 选择
                case 5:     // 拍照上传
                case 6:     // 说明内容
                    convertView = inflater.inflate(R.layout.oa_approve_create_item, null);
                    break;
                default:
                    convertView = inflater.inflate(R.layout.oa_approve_create_item, null);
                    break;
            }

            holder.titleView = (TextView) convertView.findViewById(R.id.title_tv);
            holder.unitView = (TextView) convertView.findViewById(R.id.unit_tv);
            holder.contentView = (TextView) convertView.findViewById(R.id.content_tv);
            holder.requireView = (TextView) convertView.findViewById(R.id.require_tv);

            holder.headTitleView = (TextView) convertView.findViewById(R.id.headtitle_tv);
            holder.describeView = (TextView) convertView.findViewById(R.id.describe_tv);
            holder.requiredView = (TextView) convertView.findViewById(R.id.required_tv);
            holder.commentView = (TextView) convertView.findViewById(R.id.comment_tv);

            holder.arrowImage = (ImageView) convertView.findViewById(R.id.arrow_img);

            holder.selectLayout = (LinearLayout) convertView.findViewById(R.id.select_ll);
            holder.inputLayout = (LinearLayout) convertView.findViewById(R.id.input_ll);
            holder.pictureLayout = (LinearLayout) convertView.findViewById(R.id.picture_ll);
            convertView.setTag(holder);
        } else {

            holder = (CreateItemHolder) convertView.getTag();
        }
        // Each case sets the visibility of all three sections because a recycled row may last have
        // shown another type.
        switch (data.type) {
            case 1:              // 输入文本框
                holder.inputLayout.setVisibility(View.VISIBLE);
                holder.pictureLayout.setVisibility(View.GONE);
                holder.commentView.setVisibility(View.GONE);

                holder.titleView.setText(data.title);
                holder.contentView.setText(data.prompt);
                holder.unitView.setVisibility(View.GONE);

                // Only check values 1 and 0 change the marker; any other value leaves the
                // visibility from the row's previous bind.
                if (data.check == 1) {
                    holder.requireView.setVisibility(View.VISIBLE);
                } else if (data.check == 0) {
                    holder.requireView.setVisibility(View.GONE);
                }

                break;
            case 2:            // 输入框，带单位

                holder.inputLayout.setVisibility(View.VISIBLE);
                holder.pictureLayout.setVisibility(View.GONE);
                holder.commentView.setVisibility(View.GONE);

                holder.titleView.setText(data.title);

                // A unit of "天" is shown as "(天)"; an empty unit hides the view; a null unit
                // leaves its visibility as it was.
                if (data.unit != null) {

                    if (data.unit.length() > 0) {

                        holder.unitView.setVisibility(View.VISIBLE);
                    } else {

                        holder.unitView.setVisibility(View.GONE);
                    }
                }
                holder.unitView.setText("(" + data.unit + ")");
                holder.contentView.setText(data.prompt);

                if (data.check == 1) {
                    holder.requireView.setVisibility(View.VISIBLE);
                } else if (data.check == 0) {
                    holder.requireView.setVisibility(View.GONE);
                }

                break;
            case 3:            // 选择，单选或多选

                holder.inputLayout.setVisibility(View.GONE);
                holder.pictureLayout.setVisibility(View.VISIBLE);
                holder.commentView.setVisibility(View.GONE);

                holder.headTitleView.setText(data.title);
                // Types 3 and 4 bind the same way: the describe text is visible, the arrow icon is
                // shown and the required marker follows check.
                holder.describeView.setVisibility(View.VISIBLE);
                holder.arrowImage.setImageResource(R.drawable.oa_icon_arrow);

                if (data.check == 1) {
                    holder.requiredView.setVisibility(View.VISIBLE);
                } else if (data.check == 0) {
                    holder.requiredView.setVisibility(View.GONE);
                }

                break;
            case 4:         // 选择

                holder.inputLayout.setVisibility(View.GONE);
                holder.pictureLayout.setVisibility(View.VISIBLE);
                holder.commentView.setVisibility(View.GONE);

                holder.headTitleView.setText(data.title);
                holder.describeView.setVisibility(View.VISIBLE);
                holder.arrowImage.setImageResource(R.drawable.oa_icon_arrow);

                if (data.check == 1) {
                    holder.requiredView.setVisibility(View.VISIBLE);
                } else if (data.check == 0) {
                    holder.requiredView.setVisibility(View.GONE);
                }

                break;
            case 5:             // 拍照上传

                holder.inputLayout.setVisibility(View.GONE);
                holder.pictureLayout.setVisibility(View.VISIBLE);
                holder.commentView.setVisibility(View.GONE);

                holder.headTitleView.setText(data.title);
                // INVISIBLE rather than GONE keeps the view's space in the layout while hiding its
                // text.
                holder.describeView.setVisibility(View.INVISIBLE);
                holder.arrowImage.setImageResource(R.drawable.oa_icon_camera_blue);

                if (data.check == 1) {
                    holder.requiredView.setVisibility(View.VISIBLE);
                } else if (data.check == 0) {
                    holder.requiredView.setVisibility(View.GONE);
                }

                break;
            case 6:            // 说明内容

                holder.inputLayout.setVisibility(View.GONE);
                holder.pictureLayout.setVisibility(View.GONE);
                holder.commentView.setVisibility(View.VISIBLE);

                // Type 6 shows only the description text; both other sections are hidden.
                holder.commentView.setText(data.description);
                break;
            default:
                break;
        }
        return convertView;
    }

    /**
     * Holds the views of both sections of the shared layout, since any row may be rebound to any
     * type.
     */
    class CreateItemHolder {

        private LinearLayout selectLayout;

        private LinearLayout inputLayout;
        private TextView titleView;
        private TextView unitView;
        private TextView contentView;
        private TextView requireView;

        private LinearLayout pictureLayout;
        private TextView headTitleView;
        private TextView describeView;
        private TextView requiredView;
        private TextView commentView;
        private ImageView arrowImage;
    }
}
