/*
 * Shows a RecyclerView list of approver names followed by one extra slot that acts as an add
 * button. Rows are created in createApproverViewHolder, which also stores the parent's Context,
 * and are filled by ApproverViewHolder.bind. Tapping a row's avatar goes to
 * ApproverItemClickListener, which reads this adapter's fields to either toast the name or report
 * the add slot to OnApproverActionListener. The editable flag decides the arrows and the add label
 * at bind time.
 */
package com.app.dpw.oa.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.dpw.R;

import java.util.ArrayList;

/**
 * 请假审批人列表适配器
 */
public class ApproverAdapter extends RecyclerView.Adapter {
  /**
   * Taken from the parent when a holder is created; bind and the click listener both read it, so
   * it stays null until the first row has been created.
   */
  Context context;
  ArrayList<String> approvers;
  /** 是否可编辑，列表只展示时为false */
  boolean editable;
  OnApproverActionListener listener;

  /**
   * 列表回调接口
   * 
   */
  public interface OnApproverActionListener {
    /**
     * 回调，得到当前是否可编辑及当前所点击的位置
     * @param editable 是否可编辑
     * @param position 当前位置
     */
    public void onApproverAction(boolean editable, int position);
  }

  public ApproverAdapter(OnApproverActionListener listener,
      ArrayList<String> approvers) {
    this.listener = listener;
    this.approvers = approvers;
  }

  /**
   * Only stores the flag; rows already on screen keep their old arrows and add label until they
   * are bound again.
   */
  public void setEditable(boolean editable) {
    this.editable = editable;
  }

  @Override
  public int getItemCount() {
    // One more than the list size for the add slot: three approvers give four rows, with positions
    // 0 to 2 for names and 3 for add, and a null list still yields the add row alone.
    return approvers != null ? approvers.size() + 1 : 1;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    bindApprover((ApproverViewHolder) holder, position);
  }

  /**
   * 装载子项
   * 
   * @param holder 组件集合
   * @param position 位置
   */
  public void bindApprover(ApproverViewHolder holder, int position) {
    holder.bind(position);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return createApproverViewHolder(parent, viewType);
  }

  /**
   * 创建审批人子项组件
   * 
   * @param parent parent
   * @param viewType 布局类型
   */
  public ApproverViewHolder createApproverViewHolder(ViewGroup parent, int viewType) {
    context = parent.getContext();
    View itemView =
        (View) LayoutInflater.from(context).inflate(
            R.layout.oa_item_leavel_approver, null);

    ApproverViewHolder holder = new ApproverViewHolder(itemView);
    return holder;
  }

  /**
   * 审批人子项组件集合
   * 
   */
  protected class ApproverViewHolder extends RecyclerView.ViewHolder {
    private ImageView avatarView;
    private ImageView arrowView;
    private TextView nameView;
    final ApproverAdapter adapter;

    public ApproverViewHolder(View view) {
      super(view);
      adapter = ApproverAdapter.this;

      avatarView = (ImageView) view.findViewById(R.id.item_avatar);
      arrowView = (ImageView) view.findViewById(R.id.item_arrow);
      nameView = (TextView) view.findViewById(R.id.item_name);
    }

    public void bind(int position) {
      // 是否可编辑
      arrowView.setVisibility(editable ? View.VISIBLE : View.GONE);
      // Only the last real approver gets the white arrow while editable; with three approvers that
      // is position 2, and the others get the solid arrow.
      arrowView.setImageResource(editable
          && position == approvers.size() - 1 ? R.drawable.oa_icon_white_arrow
          : R.drawable.oa_icon_solid_arrow);

      if (position < approvers.size()) {
        nameView.setText(approvers.get(position));
      } else {
        // Positions past the list, in practice only the add slot, show the add string when
        // editable and stay blank otherwise.
        nameView.setText(editable ? adapter.context.getResources()
            .getString(R.string.add) : "");
      }

      // The add slot hides the arrow even when editable, overriding the visibility set above, and
      // shows the add icon instead of the default head.
      if (position == approvers.size()) {
        arrowView.setVisibility(View.GONE);
        avatarView.setImageResource(R.drawable.oa_icon_add);
      } else {
        avatarView.setImageResource(R.drawable.com_default_head_ic);
      }

      // 设置每一项的单击事件
      avatarView
          .setOnClickListener(new ApproverItemClickListener(this, position));
    }
  }
}
