/*
 * Renders an approval form as one list row per component, choosing from the component's numeric
 * type which of five section layouts (button, edit, picture, text, attachment) the row shows.
 * Picture taps and photo deletions go out through OnReleaseListener via AddPictureClickListener
 * and PictureSelectListener. Touches on an edit field record focusedPosition through
 * EditTouchListener, so that field gets focus back after a redraw. The attachment row wires an
 * AnnexPickerAdapter back to this adapter for add and delete clicks, and ApproveAnnexCallback
 * appends uploaded files to annexList.
 */
package com.app.dpw.oa.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.oa.activity.OAApproveSubmitActivity;
import com.app.dpw.oa.activity.OAFileHomeActivity;
import com.app.dpw.oa.bean.OAAnnexBean;
import com.app.dpw.oa.bean.OAApproveFormDetailsBean;
import com.app.dpw.oa.request.AttachUploadRequest;
import com.app.dpw.widget.UnScrollGridView;
import com.app.library.adapter.BaseListAdapter;

import java.util.ArrayList;

public class ApproveReleaseAdapter extends BaseListAdapter<OAApproveFormDetailsBean.Components> implements AnnexPickerAdapter.AnnexPickerListener {
    /**
     * Grid adapter of the most recently bound type-7 row; ApproveAnnexCallback also uses it to
     * show uploads.
     */
    AnnexPickerAdapter annexAdapter;
    /**
     * Annexes uploaded through ApproveAnnexCallback; every type-7 bind replaces it with a new
     * empty list.
     */
    ArrayList<OAAnnexBean> annexList = new ArrayList<>();
    /** bean.annex of the type-7 row bound last: the files its grid shows. */
    private ArrayList<OAAnnexBean> shownAnnexes;
    private AttachUploadRequest annexLoader;
    private Dialog dialog;
    /**
     * Row position whose edit field was touched last, written by EditTouchListener; -1 means none.
     */
    Integer focusedPosition = -1;
    /**
     * Receives add-picture and photo-change events; while it is null those taps do nothing.
     */
    OnReleaseListener listener;
    private Resources resources;

    /**
     * onAddPicture gets the form row position; onPictureChanged gets the row position and the
     * index of the photo deleted in that row's grid.
     */
    public interface OnReleaseListener {
        void onAddPicture(int position);

        void onPictureChanged(int position, int index);
    }

    public ApproveReleaseAdapter(Context context) {
        super(context);
        this.resources = context.getResources();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ApproveReleaseHolder holder;
        if (convertView == null) {
            holder = new ApproveReleaseHolder();
            convertView = inflater.inflate(R.layout.oa_item_approve_release, null);
            holder.buttonLayout = (LinearLayout) convertView.findViewById(R.id.button);
            holder.editLayout = (LinearLayout) convertView.findViewById(R.id.edit);
            holder.pictureLayout = (LinearLayout) convertView.findViewById(R.id.picture);
            holder.textLayout = (LinearLayout) convertView.findViewById(R.id.text);
            holder.annexLayout = (LinearLayout) convertView.findViewById(R.id.annex);
            holder.buttonLeftText = (TextView) convertView.findViewById(R.id.button_tv_left);
            holder.buttonRightText = (TextView) convertView.findViewById(R.id.button_tv_right);
            holder.editLeftText = (TextView) convertView.findViewById(R.id.edit_et_left);
            holder.editText = (EditText) convertView.findViewById(R.id.edit_et_right);
            holder.pictureAddButton = (ImageView) convertView.findViewById(R.id.picture_btn_add);
            holder.pictureTitle = (TextView) convertView.findViewById(R.id.picture_tv_title);
            holder.pictureGrid = (UnScrollGridView) convertView.findViewById(R.id.picture_grid);
            holder.descText = (TextView) convertView.findViewById(R.id.desc);
            holder.annexGrid = (UnScrollGridView) convertView.findViewById(R.id.annex_grid);
            // The tag carries the row position for EditTouchListener.
            holder.editText.setTag(Integer.valueOf(position));
            // Attached once per inflated view; it reads the position from the tag instead of
            // capturing it, so it stays correct after recycling.
            holder.editText.setOnTouchListener(new EditTouchListener(this));
            holder.editText.addTextChangedListener(new EditTextWatcher(this, holder));
            convertView.setTag(holder);
        } else {
            holder = (ApproveReleaseHolder) convertView.getTag();
            // A recycled view keeps its listeners, so only the position tag needs resetting to the
            // new row.
            holder.editText.setTag(Integer.valueOf(position));
        }
        OAApproveFormDetailsBean.Components bean = getItem(position);
        // An empty type becomes -1, which matches no case and leaves the row's layouts as they
        // were; a non-numeric type throws NumberFormatException.
        int type = Integer.valueOf(TextUtils.isEmpty(bean.type) ? "-1" : bean.type).intValue();
        switch (type) {
            case 1:
                holder.buttonLayout.setVisibility(View.VISIBLE);
                holder.editLayout.setVisibility(View.GONE);
                holder.pictureLayout.setVisibility(View.GONE);
                holder.textLayout.setVisibility(View.GONE);
                holder.annexLayout.setVisibility(View.GONE);
                holder.buttonLeftText.setText(TextUtils.isEmpty(bean.title) ? "" : bean.title);
                // A chosen result is shown in black; otherwise the prompt is shown in the view's
                // current colour.
                if (!TextUtils.isEmpty(bean.result)) {
                    holder.buttonRightText.setText(bean.result);
                    holder.buttonRightText.setTextColor(this.resources.getColor(R.color.oa_black_txt));
                    break;
                } else {
                    holder.buttonRightText.setText(TextUtils.isEmpty(bean.prompt) ? "" : bean.prompt);
                    break;
                }
            case 2:
                holder.buttonLayout.setVisibility(View.GONE);
                holder.editLayout.setVisibility(View.VISIBLE);
                holder.pictureLayout.setVisibility(View.GONE);
                holder.textLayout.setVisibility(View.GONE);
                holder.annexLayout.setVisibility(View.GONE);
                String title = TextUtils.isEmpty(bean.title) ? "" : bean.title;
                // With title "Weight" and unit "kg" the label reads "Weight(kg)".
                if (TextUtils.isEmpty(bean.unit)) {
                    holder.editLeftText.setText(title);
                } else {
                    holder.editLeftText.setText(title + "(" + bean.unit + ")");
                }
                if (!TextUtils.isEmpty(bean.result)) {
                    holder.editText.setText(bean.result);
                    holder.editText.setTextColor(this.resources.getColor(R.color.oa_black_txt));
                    // Puts the cursor after the restored text.
                    holder.editText.setSelection(bean.result.length());
                } else {
                    // Cleared explicitly because a recycled field may still hold another row's
                    // text.
                    holder.editText.setText("");
                    holder.editText.setHint(TextUtils.isEmpty(bean.prompt) ? "" : bean.prompt);
                }
                // Focus is cleared on every bind and requested only on the row touched last; after
                // tapping row 3's field, a redraw gives focus back to row 3 and no other row keeps
                // it.
                holder.editText.clearFocus();
                if (this.focusedPosition.intValue() != -1 && this.focusedPosition.intValue() == position) {
                    holder.editText.requestFocus();
                }
                break;
            case 3:
            case 4:
                holder.buttonLayout.setVisibility(View.VISIBLE);
                holder.editLayout.setVisibility(View.GONE);
                holder.pictureLayout.setVisibility(View.GONE);
                holder.textLayout.setVisibility(View.GONE);
                holder.annexLayout.setVisibility(View.GONE);
                holder.buttonLeftText.setText(TextUtils.isEmpty(bean.title) ? "" : bean.title);
                if (!TextUtils.isEmpty(bean.result)) {
                    holder.buttonRightText.setText(bean.result);
                    holder.buttonRightText.setTextColor(this.resources.getColor(R.color.oa_black_txt));
                    break;
                } else if (!"1".equals(bean.check)) {
                    holder.buttonRightText.setText("请选择");
                    break;
                } else {
                    holder.buttonRightText.setText("请选择(必填)");
                    break;
                }
            case 5:
                holder.buttonLayout.setVisibility(View.GONE);
                holder.editLayout.setVisibility(View.GONE);
                holder.pictureLayout.setVisibility(View.VISIBLE);
                holder.textLayout.setVisibility(View.GONE);
                holder.annexLayout.setVisibility(View.GONE);
                holder.pictureTitle.setText(TextUtils.isEmpty(bean.title) ? "图片" : bean.title);
                // New listeners on each bind capture this row's position and replace those from
                // the view's previous row.
                holder.pictureAddButton.setOnClickListener(new AddPictureClickListener(this, position));
                // A fresh PhotoListAdapter is created on every bind, and no photos are given to it
                // here.
                PhotoListAdapter adapter = new PhotoListAdapter(this.context);
                holder.pictureGrid.setAdapter(adapter);
                adapter.setDeleteCallback(new PictureSelectListener(this, position));
                break;
            case 6:
                holder.buttonLayout.setVisibility(View.GONE);
                holder.editLayout.setVisibility(View.GONE);
                holder.pictureLayout.setVisibility(View.GONE);
                holder.textLayout.setVisibility(View.VISIBLE);
                holder.annexLayout.setVisibility(View.GONE);
                holder.descText.setText(TextUtils.isEmpty(bean.description) ? "" : bean.description);
                break;
            // Type 7: attachment row. Each bind replaces the adapter-wide annex list, grid adapter
            // and upload request, so those fields serve whichever type-7 row was bound last. The
            // list starts empty while the grid is filled from bean.annex; deleting from the grid
            // removes from bean.annex.
            case 7:
                holder.buttonLayout.setVisibility(View.GONE);
                holder.editLayout.setVisibility(View.GONE);
                holder.pictureLayout.setVisibility(View.GONE);
                holder.textLayout.setVisibility(View.GONE);
                holder.annexLayout.setVisibility(View.VISIBLE);
                this.annexList = new ArrayList<>();
                this.shownAnnexes = bean.annex;
                this.annexAdapter = new AnnexPickerAdapter(this.context);
                holder.annexGrid.setAdapter(this.annexAdapter);
                this.annexAdapter.setItems(bean.annex);
                this.annexAdapter.setListener(this);
                // Upload results for this request come back to this adapter through
                // ApproveAnnexCallback.
                this.annexLoader = new AttachUploadRequest(new ApproveAnnexCallback(this));
                break;
        }
        return convertView;
    }

    /**
     * Starts OAFileHomeActivity for a result with request code 258, passing the external storage
     * root as its path. The context must be an OAApproveSubmitActivity, since the cast throws
     * otherwise, and the result arrives in that activity.
     */
    @Override
    public void onAddClick() {
        Intent intent = new Intent(this.context, OAFileHomeActivity.class);
        intent.putExtra("path", Environment.getExternalStorageDirectory().getAbsolutePath());
        intent.putExtra("request", 258);
        intent.putExtra("result", "files");
        ((OAApproveSubmitActivity) this.context).startActivityForResult(intent, 258);
    }

    /**
     * Removes the annex at position from bean.annex of the last bound type-7 row when the index is
     * in range, then resets the grid to that list.
     */
    @Override
    public void onDeleteClick(int position) {
        if (this.shownAnnexes != null && position < this.shownAnnexes.size()) {
            this.shownAnnexes.remove(position);
        }
        this.annexAdapter.setItems(this.shownAnnexes);
    }

    /**
     * Closes the dialog only if it exists and is showing; otherwise it does nothing.
     */
    public void dismissDialog() {
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
    }

    /**
     * Returns the field itself, not a copy, holding only the annexes uploaded since the last
     * type-7 bind.
     */
    public ArrayList<OAAnnexBean> getAnnexList() {
        return this.annexList;
    }

    public void setListener(OnReleaseListener listener) {
        this.listener = listener;
    }

    /**
     * Views of one row. All five section layouts sit in one inflated view, and getView makes one
     * of them visible for each known type.
     */
    class ApproveReleaseHolder {
        EditText editText;
        private LinearLayout annexLayout;
        private UnScrollGridView annexGrid;
        private LinearLayout buttonLayout;
        private TextView buttonLeftText;
        private TextView buttonRightText;
        private LinearLayout editLayout;
        private TextView editLeftText;
        private LinearLayout pictureLayout;
        private ImageView pictureAddButton;
        private UnScrollGridView pictureGrid;
        private TextView pictureTitle;
        private LinearLayout textLayout;
        private TextView descText;

        private ApproveReleaseHolder() {
        }
    }
}
