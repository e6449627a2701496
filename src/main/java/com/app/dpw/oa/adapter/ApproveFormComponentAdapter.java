/*
 * Renders each component of an approval form as one list row, choosing among seven section layouts
 * by the component's numeric type. Every row inflates all sections and hides them all on each
 * bind. It then shows and fills only the section that matches the type, so recycled rows never
 * keep a previous component's section. Picture and attachment sections get fresh nested grid
 * adapters. Their callbacks, like the picture add button, carry the row position back through the
 * shared ApproveFormListener set on this adapter.
 */
package com.app.dpw.oa.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.oa.bean.OAApproveFormDetailsBean;
import com.app.dpw.widget.UnScrollGridView;
import com.app.library.adapter.BaseListAdapter;

public class ApproveFormComponentAdapter extends BaseListAdapter<OAApproveFormDetailsBean.Components> {

    /**
     * Taken from the constructor's context to look up the black text color for filled values and
     * the gray color for placeholders.
     */
    private Resources resources;

    public ApproveFormComponentAdapter(Context context) {
        super(context);
        resources = context.getResources();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ApproveFormViewHolder holder;
        // Views are looked up only when a row is first inflated; a recycled row gets its holder
        // back from the view tag set below.
        if (convertView == null) {
            holder = new ApproveFormViewHolder();
            convertView = inflater.inflate(R.layout.item_approve_release, null);
            holder.textInputContainer = (FrameLayout) convertView.findViewById(R.id.item_input_text);
            holder.textLeft = (TextView) convertView.findViewById(R.id.item_text_left);
            holder.textRight = (TextView) convertView.findViewById(R.id.item_text_right);
            holder.numInputContainer = (FrameLayout) convertView.findViewById(R.id.item_input_num);
            holder.numLeft = (TextView) convertView.findViewById(R.id.item_num_left);
            holder.numRight = (TextView) convertView.findViewById(R.id.item_num_right);
            holder.checkInputContainer = (FrameLayout) convertView.findViewById(R.id.item_check);
            holder.checkLeft = (TextView) convertView.findViewById(R.id.item_check_left);
            holder.checkRight = (TextView) convertView.findViewById(R.id.item_check_right);
            holder.dateInputContainer = (FrameLayout) convertView.findViewById(R.id.item_date);
            holder.dateLeft = (TextView) convertView.findViewById(R.id.item_date_left);
            holder.dateRight = (TextView) convertView.findViewById(R.id.item_date_right);
            holder.pictureLayout = (LinearLayout) convertView.findViewById(R.id.picture);
            holder.pictureTitle = (TextView) convertView.findViewById(R.id.picture_tv_title);
            holder.pictureAddButton = (ImageView) convertView.findViewById(R.id.picture_btn_add);
            holder.pictureGrid = (UnScrollGridView) convertView.findViewById(R.id.picture_grid);
            holder.textBlockContainer = (FrameLayout) convertView.findViewById(R.id.item_text);
            holder.description = (TextView) convertView.findViewById(R.id.item_description);
            holder.annexLayout = (FrameLayout) convertView.findViewById(R.id.item_annex);
            holder.annexGrid = (UnScrollGridView) convertView.findViewById(R.id.item_annex_grid);
            convertView.setTag(holder);
        } else {
            holder = (ApproveFormViewHolder) convertView.getTag();
        }
        // All seven sections start hidden on each bind because the row may be recycled from a
        // component of another type. The switch then shows exactly one section, or none for an
        // unknown type.
        holder.textInputContainer.setVisibility(View.GONE);
        holder.numInputContainer.setVisibility(View.GONE);
        holder.checkInputContainer.setVisibility(View.GONE);
        holder.dateInputContainer.setVisibility(View.GONE);
        holder.pictureLayout.setVisibility(View.GONE);
        holder.textBlockContainer.setVisibility(View.GONE);
        holder.annexLayout.setVisibility(View.GONE);

        final OAApproveFormDetailsBean.Components bean = getItem(position);
        // An empty or null type maps to -1, which matches no case, so the row shows nothing. A
        // non-empty type must be decimal text, because Integer.valueOf throws
        // NumberFormatException otherwise.
        int type = Integer.valueOf(TextUtils.isEmpty(bean.type) ? "-1" : bean.type);
        switch (type) {
            case 1: // 单行文本输入框
                holder.textInputContainer.setVisibility(View.VISIBLE);
                holder.textLeft.setText(TextUtils.isEmpty(bean.title) ? "" : bean.title);
                // A filled result is shown in black; otherwise the prompt stands in as gray
                // placeholder text, or nothing is shown when there is no prompt.
                if (!TextUtils.isEmpty(bean.result)) {
                    holder.textRight.setText(bean.result);
                    holder.textRight.setTextColor(resources.getColor(R.color.oa_black_txt));
                } else {
                    holder.textRight.setText(TextUtils.isEmpty(bean.prompt) ? "" : bean.prompt);
                    holder.textRight.setTextColor(resources.getColor(R.color.oa_gray_txt));
                }
                break;

            case 2: // 数字输入框
                holder.numInputContainer.setVisibility(View.VISIBLE);
                String left = TextUtils.isEmpty(bean.title) ? "" : bean.title;
                // A unit, when present, is added in parentheses: title 金额 with unit 元 gives 金额(元).
                if (TextUtils.isEmpty(bean.unit)) {
                    holder.numLeft.setText(left);
                } else {
                    holder.numLeft.setText(left + "(" + bean.unit + ")");
                }
                if (!TextUtils.isEmpty(bean.result)) {
                    holder.numRight.setText(bean.result);
                    holder.numRight.setTextColor(resources.getColor(R.color.oa_black_txt));
                } else {
                    // With no result the field is cleared and the prompt goes into the hint rather
                    // than the text.
                    holder.numRight.setText("");
                    holder.numRight.setHint(TextUtils.isEmpty(bean.prompt) ? "" : bean.prompt);
                    holder.textRight.setTextColor(resources.getColor(R.color.oa_gray_txt));
                }
                break;

            case 3: // 多选或单选框
                holder.checkInputContainer.setVisibility(View.VISIBLE);
                holder.checkLeft.setText(TextUtils.isEmpty(bean.title) ? "" : bean.title);
                // The check flag matters only while the result is empty: "1" shows the required
                // placeholder, and any other value, null included, shows the plain one.
                if (!TextUtils.isEmpty(bean.result)) {
                    holder.checkRight.setText(bean.result);
                    holder.checkRight.setTextColor(resources.getColor(R.color.oa_black_txt));
                } else {
                    // 1 为必须,0非必须
                    if ("1".equals(bean.check)) {
                        holder.checkRight.setText("请选择(必填)");
                    } else {
                        holder.checkRight.setText("请选择");
                    }
                    holder.checkRight.setTextColor(resources.getColor(R.color.oa_gray_txt));
                }
                break;

            case 4: // 时间选择框
                holder.dateInputContainer.setVisibility(View.VISIBLE);
                holder.dateLeft.setText(TextUtils.isEmpty(bean.title) ? "" : bean.title);
                // Uses the same rule as the choice field: a result in black, else a gray
                // placeholder marked required when check is "1".
                if (!TextUtils.isEmpty(bean.result)) {
                    holder.dateRight.setText(bean.result);
                    holder.dateRight.setTextColor(resources.getColor(R.color.oa_black_txt));
                } else {
                    // 1 为必须,0非必须
                    if ("1".equals(bean.check)) {
                        holder.dateRight.setText("请选择(必填)");
                    } else {
                        holder.dateRight.setText("请选择");
                    }
                    holder.dateRight.setTextColor(resources.getColor(R.color.oa_gray_txt));
                }
                break;

            case 5: // 图片等多媒体
                holder.pictureLayout.setVisibility(View.VISIBLE);
                // An empty title falls back to 图片 as the section heading.
                holder.pictureTitle.setText(TextUtils.isEmpty(bean.title) ? "图片" : bean.title);
                // A new listener on each bind replaces the one left by the row's previous use, so
                // the add click reports this row's position.
                holder.pictureAddButton.setOnClickListener(new ApproveAddPictureClickListener(this,position));

                // A fresh photo adapter is made on each bind. Deletions reach onPictureDeleted
                // with this row's position and the photo's index in bean.image.
                final ApproveFormPhotoAdapter photoAdapter = new ApproveFormPhotoAdapter(context);
                holder.pictureGrid.setAdapter(photoAdapter);
                photoAdapter.setItems(bean.image);
                photoAdapter.setListener(new ApproveImageRemoveListener(this,position));
                break;

            case 6: // 文本展示
                holder.textBlockContainer.setVisibility(View.VISIBLE);
                // This is display-only text, so no result or prompt is read for this type.
                holder.description.setText(TextUtils.isEmpty(bean.description) ? "" : bean.description);
                holder.textRight.setTextColor(resources.getColor(R.color.oa_gray_txt));
                break;

            case 7: // 附件
                holder.annexLayout.setVisibility(View.VISIBLE);
                // As with pictures, a new attachment adapter is made on each bind and holds
                // bean.annex. ApproveFormAnnexCallback turns its add and delete actions into
                // listener calls tagged with this row's position.
                ApproveFormAnnexAdapter annexAdapter = new ApproveFormAnnexAdapter(context);
                holder.annexGrid.setAdapter(annexAdapter);
                annexAdapter.setAnnexes(bean.annex);
                annexAdapter.setListener(new ApproveFormAnnexCallback(this,position));
                break;
        }
        return convertView;
    }

    /**
     * Package-private so the helper click listeners can read it at click time; while it is null,
     * every picture and attachment action is ignored.
     */
    ApproveFormListener listener;

    public void setListener(ApproveFormListener listener) {
        this.listener = listener;
    }

    /**
     * position is always the component's row in this adapter. The second argument of the delete
     * calls is the item's index within that component's picture or attachment list.
     */
    public interface ApproveFormListener{
        void onPictureDeleted(int position, int picturePosition);
        void onPictureAddClick(int position);
        void onAnnexDeleted(int position, int annexPosition);
        void onAnnexAddClick(int position);
    }

    /**
     * One holder per row view, kept in the view tag. It has fields for every section because all
     * sections are inflated in each row.
     */
    private class ApproveFormViewHolder {
        private FrameLayout textInputContainer;
        private TextView textLeft;
        private TextView textRight;

        private FrameLayout numInputContainer;
        private TextView numLeft;
        private TextView numRight;

        private FrameLayout checkInputContainer;
        private TextView checkLeft;
        private TextView checkRight;

        private FrameLayout dateInputContainer;
        private TextView dateLeft;
        private TextView dateRight;

        private LinearLayout pictureLayout;
        private TextView pictureTitle;
        private ImageView pictureAddButton;
        private UnScrollGridView pictureGrid;

        private FrameLayout textBlockContainer;
        private TextView description;

        private FrameLayout annexLayout;
        private UnScrollGridView annexGrid;
    }
}
