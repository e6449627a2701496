/*
 * Builds the input form for an approval, one row per OAAddControlBean, in a single layout whose
 * input, picker and comment sections are switched by type: text input (1), input with unit (2),
 * option choice (3), select (4), photo upload (5) and explanatory text (6). An option row opens a
 * bottom popup that showPopup builds from the shared optionList. Picking an entry stores it in
 * choiceArray under popupPosition, and the refresh then shows it in place of the prompt. A photo
 * row shows the shared photoList in a horizontal RecyclerView through LeavePhotoAdapter, and this
 * adapter is that adapter's delete listener. The popup views, optionList, photoList and
 * photoAdapter are shared by every row, so they hold whatever the row bound or clicked most
 * recently left in them.
 */
package com.app.dpw.oa.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.oa.bean.OAAddControlBean;
import com.app.dpw.widget.BottomPopupWindow;
import com.app.library.adapter.BaseListAdapter;
import com.app.library.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class ApproveDetailAdapter extends BaseListAdapter<OAAddControlBean> implements View.OnClickListener, LeavePhotoAdapter.OnPhotoDeleteListener {

    /**
     * Called with photoList when a photo row's arrow is tapped; the tap is ignored while this is
     * null.
     */
    PhotoSelectCallback photoSelectCallback;

    /**
     * Replaced each time a type 5 row is bound, so onDelete refreshes the adapter created most
     * recently.
     */
    private LeavePhotoAdapter photoAdapter;
    /**
     * The list shared by the photo adapter and onDelete.
     */
    ArrayList<Bitmap> photoList = new ArrayList<>();
    /**
     * Set to this adapter in the constructor and handed to every LeavePhotoAdapter, so deletions
     * come back to onDelete.
     */
    private LeavePhotoAdapter.OnPhotoDeleteListener photoRemoveCallback;

    /**
     * These popup views and popupWindow are reassigned on every showPopup call and always refer to
     * the popup built last.
     */
    private View popupView;
    private TextView popupTitleView;
    private ImageView popupCloseView;
    ListView popupListView;

    BottomPopupWindow popupWindow;

    /**
     * One option list shared by all option rows; it is refilled before each popup is built.
     */
    private List<String> optionList = new ArrayList<>();

    /**
     * Chosen option text keyed by row position, not by bean. A position with no entry shows the
     * "请选择" prompt.
     */
    private SparseArray<String> choiceArray = new SparseArray<>();
    /**
     * Row whose popup is open; OptionClickListener sets it before showing the popup so that
     * PopupItemClickListener stores the choice under the right row.
     */
    private int popupPosition;

    public ApproveDetailAdapter(Context context) {

        super(context);
        photoRemoveCallback = this;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {

        OAAddControlBean data = getItem(position);

        // This holder is kept only for a newly inflated row; a recycled row replaces it with the
        // holder from its tag.
        DetailItemHolder holder = new DetailItemHolder();

        if (convertView == null) {

            // Every type, including unknown ones, inflates the same layout; the type only decides
            // which sections are shown below.
            switch (data.type) {

                case 1:     // 输入文本框
                case 2:     // 输入框，带单位
                case 3:     // 选择，单选或多选
                case 4:     // 选择
                case 5:     // 拍照上传
                case 6:     // 说明内容
                default:
                    convertView = inflater.inflate(R.layout.oa_approve_detail_item, null);
                    break;
            }

            holder.titleView = (TextView) convertView.findViewById(R.id.title_tv);
            holder.unitView = (TextView) convertView.findViewById(R.id.unit_tv);

            holder.contentEdit = (EditText) convertView.findViewById(R.id.content_edt);

            holder.headTitleView = (TextView) convertView.findViewById(R.id.headtitle_tv);
            holder.describeView = (TextView) convertView.findViewById(R.id.describe_tv);
            holder.commentView = (TextView) convertView.findViewById(R.id.comment_tv);

            holder.arrowImage = (ImageView) convertView.findViewById(R.id.arrow_img);

            holder.selectLayout = (LinearLayout) convertView.findViewById(R.id.select_ll);
            holder.inputLayout = (LinearLayout) convertView.findViewById(R.id.input_ll);
            holder.pictureLayout = (LinearLayout) convertView.findViewById(R.id.picture_ll);
            holder.photoRecycler = (RecyclerView) convertView.findViewById(R.id.photo_recycler_view);
            convertView.setTag(holder);
        } else {

            holder = (DetailItemHolder) convertView.getTag();
        }
        // Each case sets the visibility of all three sections because a recycled row may last have
        // shown another type.
        switch (data.type) {
            case 1:              // 输入文本框
                holder.inputLayout.setVisibility(View.VISIBLE);
                holder.pictureLayout.setVisibility(View.GONE);
                holder.commentView.setVisibility(View.GONE);

                holder.titleView.setText(data.title);
                holder.unitView.setVisibility(View.GONE);

                // Only check values 1 and 0 set a hint; for example, prompt "金额" with check 1
                // becomes "金额(必填)". Any other value leaves the hint from the row's previous bind.
                if (data.check == 1) {
                    holder.contentEdit.setHint(data.prompt + "(必填)");
                } else if (data.check == 0) {
                    holder.contentEdit.setHint(data.prompt);
                }

                break;
            case 2:            // 输入框，带单位

                holder.inputLayout.setVisibility(View.VISIBLE);
                holder.pictureLayout.setVisibility(View.GONE);
                holder.commentView.setVisibility(View.GONE);

                holder.titleView.setText(data.title);

                // A unit of "天" shows "(天)"; an empty unit hides the unit view; a null unit leaves
                // its visibility as it was.
                if (data.unit != null) {

                    if (data.unit.length() > 0) {

                        holder.unitView.setVisibility(View.VISIBLE);
                    } else {

                        holder.unitView.setVisibility(View.GONE);
                    }
                }
                holder.unitView.setText("(" + data.unit + ")");
                if (data.check == 1) {
                    holder.contentEdit.setHint(data.prompt + "(必填)");
                } else if (data.check == 0) {
                    holder.contentEdit.setHint(data.prompt);
                }

                break;
            case 3:            // 选择，单选或多选

                holder.inputLayout.setVisibility(View.GONE);
                holder.pictureLayout.setVisibility(View.VISIBLE);
                holder.commentView.setVisibility(View.GONE);

                holder.headTitleView.setText(data.title);
                holder.arrowImage.setVisibility(View.GONE);

                if (data.check == 1) {
                    holder.describeView.setText("请选择(必填)");
                } else if (data.check == 0) {
                    holder.describeView.setText("请选择");
                }
                // A stored choice overrides the prompt text set just above, so a picked option
                // survives a rebind.
                if (choiceArray.get(position) != null) {
                    holder.describeView.setText(choiceArray.get(position));
                }

                // optionList is refilled only when this row has options; otherwise it keeps the
                // previous contents.
                if(!CollectionUtils.isEmpty(data.options)) {

                    if(!CollectionUtils.isEmpty(optionList)) {

                        optionList.clear();
                    }

                    optionList.addAll(data.options);
                }

                // Builds a new popup on every bind of an option row but does not show it; it is
                // shown only from OptionClickListener, which builds it again for the tapped row.
                showPopup();

                if (data.multi_check == 1) {
                    popupTitleView.setText(data.title + "(多选)");
                } else if (data.multi_check == 0) {
                    popupTitleView.setText(data.title);
                }

                // The listener rebuilds the popup from this row's options at click time.
                holder.selectLayout.setOnClickListener(new OptionClickListener(position));

                break;
            case 4:         // 选择

                holder.inputLayout.setVisibility(View.GONE);
                holder.pictureLayout.setVisibility(View.VISIBLE);
                holder.commentView.setVisibility(View.GONE);

                holder.headTitleView.setText(data.title);

                if (data.check == 1) {
                    holder.describeView.setText("请选择(必填)");
                } else if (data.check == 0) {
                    holder.describeView.setText("请选择");
                }

                holder.selectLayout.setOnClickListener(this);

                break;
            case 5:             // 拍照上传

                holder.inputLayout.setVisibility(View.GONE);
                holder.pictureLayout.setVisibility(View.VISIBLE);
                holder.commentView.setVisibility(View.GONE);

                holder.headTitleView.setText(data.title);
                holder.arrowImage.setVisibility(View.VISIBLE);

                if (data.check == 1) {
                    holder.describeView.setText("(必填)");
                } else if (data.check == 0) {
                    holder.describeView.setVisibility(View.GONE);
                }


                holder.selectLayout.setOnClickListener(this);
                // Tapping the arrow hands the shared photoList to photoSelectCallback.
                holder.arrowImage.setOnClickListener(new PhotoAddClickListener());

                // Each bind makes a new LeavePhotoAdapter over the same photoList, so deletions
                // and additions are seen by whichever strip is displayed.
                photoAdapter = new LeavePhotoAdapter(photoRemoveCallback, photoList);
                LinearLayoutManager ms = new LinearLayoutManager(context);
                ms.setOrientation(LinearLayoutManager.HORIZONTAL);
                holder.photoRecycler.setLayoutManager(ms);
                holder.photoRecycler.setAdapter(photoAdapter);
                holder.photoRecycler.setOnScrollListener(new PhotoScrollListener());
                photoAdapter.notifyDataSetChanged();

                // The strip is hidden when there are no photos and shown as soon as the list has
                // one.
                if(photoList.size() > 0) {

                    holder.photoRecycler.setVisibility(View.VISIBLE);
                } else {

                    holder.photoRecycler.setVisibility(View.GONE);
                }

                break;
            case 6:            // 说明内容

                holder.inputLayout.setVisibility(View.GONE);
                holder.pictureLayout.setVisibility(View.GONE);
                holder.commentView.setVisibility(View.VISIBLE);

                // Type 6 shows only the description text; both input sections are hidden.
                holder.commentView.setText(data.description);
                break;
            default:
                break;
        }
        return convertView;
    }

    @Override
    public void onClick(View v) {

        v.getId();
    }

    /**
     * Inflates a new popup view and BottomPopupWindow on each call, with a list adapter over the
     * current optionList. Touching the popup's root view or its close icon dismisses it, and
     * picking an entry is handled by PopupItemClickListener.
     */
    private void showPopup() {

        popupView = LayoutInflater.from(context).inflate(R.layout.oa_popup_leave_type, null);
        popupTitleView = (TextView) popupView.findViewById(R.id.option_title);
        popupCloseView = (ImageView) popupView.findViewById(R.id.popup_leave_close);
        popupListView = (ListView) popupView.findViewById(R.id.popup_leave_list);

        popupView.setOnTouchListener(new PopupTouchListener());
        popupCloseView.setOnClickListener(new PopupCloseListener());

        LeaveTypeAdapter leaveTypeAdapter = new LeaveTypeAdapter(context);
        leaveTypeAdapter.setItems(optionList);
        popupListView.setAdapter(leaveTypeAdapter);

        popupListView.setOnItemClickListener(new PopupItemClickListener());
        popupWindow = new BottomPopupWindow(context, popupView);
        popupWindow.setAnimationStyle(R.style.PopupViewBottomAnimation);
    }

    /**
     * Removes the bitmap at the given index from the shared list and refreshes the strip adapter
     * that was created last.
     */
    @Override
    public void onDelete(int position) {

        photoList.remove(position);
        photoAdapter.notifyDataSetChanged();
    }

    class DetailItemHolder {

        private LinearLayout selectLayout;

        private LinearLayout inputLayout;
        private TextView titleView;
        private TextView unitView;
        private EditText contentEdit;

        private LinearLayout pictureLayout;
        private TextView headTitleView;
        private TextView describeView;
        private TextView commentView;
        private ImageView arrowImage;

        private RecyclerView photoRecycler;
    }

    public interface PhotoSelectCallback {

        void onPhotosChanged(ArrayList<Bitmap> photoList);
    }

    /**
     * Keeps the photo strip scrolled to its end after the number of photos changes.
     */
    private class PhotoScrollListener extends RecyclerView.OnScrollListener {
        /**
         * Starts at -1 so that the first scroll event always jumps; for example, with 3 photos it
         * scrolls to position 3 and records 3, and later events do nothing until a photo is added
         * or removed.
         */
        private int lastCount = -1;

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            // Jumps to the end only when the photo count has changed.
            int count = photoList.size();
            if (count != lastCount) {
                lastCount = count;
                recyclerView.scrollToPosition(count);
            }
        }
    }

    private class PhotoAddClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {

            if (photoSelectCallback != null) {

                photoSelectCallback.onPhotosChanged(photoList);
            }
        }
    }

    /**
     * Holds the row position it was created for, so the popup is built from that row's options at
     * tap time.
     */
    private class OptionClickListener implements View.OnClickListener {

        private int position;

        OptionClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {

            OAAddControlBean data = getItem(position);
            // The list is cleared even when the row has no options, so such a row opens an empty
            // popup rather than another row's options.
            optionList.clear();
            if (!CollectionUtils.isEmpty(data.options)) {
                optionList.addAll(data.options);
            }
            showPopup();
            // When multi_check is 1, "(多选)" is added to the title; when it is 0, the plain title
            // is used; any other value leaves the layout's own text.
            if (data.multi_check == 1) {
                popupTitleView.setText(data.title + "(多选)");
            } else if (data.multi_check == 0) {
                popupTitleView.setText(data.title);
            }
            // popupPosition must be set before the popup shows, because the item click stores the
            // choice under this index.
            popupPosition = position;
            popupWindow.show(v);
        }
    }

    private class PopupCloseListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {

            popupWindow.dismiss();
        }
    }

    /**
     * Records the chosen option for the row in popupPosition and refreshes the list so that row
     * shows the choice, then closes the popup.
     */
    private class PopupItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            // 传入选中的String
            popupListView.setTag((String) parent.getItemAtPosition(position));
            choiceArray.put(popupPosition, (String) parent.getItemAtPosition(position));
            // The refresh rebinds every row; the type 3 branch then reads choiceArray and shows
            // the choice.
            notifyDataSetChanged();
            popupWindow.dismiss();
        }
    }

    /**
     * Any touch on the popup's root view closes it.
     */
    private class PopupTouchListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View view, MotionEvent event) {

            popupWindow.dismiss();
            // Returning false leaves the touch unconsumed, so it still reaches the view's normal
            // handling.
            return false;
        }
    }
}
