/*
 * Backs an expandable list of member groups. Each group row shows a check box labelled with the
 * group title plus an arrow showing the expanded state, and each child row shows a member name and
 * a check box. Titles and member lists arrive together through setData. Checked states arrive
 * separately through setCheckedState as a group array and a per-group child array, both keyed by
 * position. The adapter never changes those states itself: a group check box tap only reaches
 * OnGroupCheckListener through InformGroupCheckClickListener, so checked marks change only when
 * the caller pushes new states back.
 */
package com.app.dpw.oa.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.oa.bean.OAMemberListBean;
import com.app.library.utils.CollectionUtils;

import java.util.ArrayList;

/**
 * 公司成员列表适配器2<pre>
 * 1.支持二级列表，可点击分组中的选择框进行选择
 * </pre>
 */
public class InformMemberExpandableAdapter extends BaseExpandableListAdapter {
  /** 分组选择标识，每个选择框仅有两种状态选或非选 */
  private SparseBooleanArray groupChecked = null;
  /** 组内子项选择状态 */
  private SparseArray<SparseBooleanArray> childChecked = null;

  private ArrayList<String> groupTitles;
  private ArrayList<ArrayList<OAMemberListBean>> children;

  private LayoutInflater inflater;

  /**
   * All collections start empty rather than null, so every count is zero until setData succeeds.
   */
  public InformMemberExpandableAdapter(Context context) {
    this.groupChecked = new SparseBooleanArray();
    this.childChecked = new SparseArray<SparseBooleanArray>();

    this.groupTitles = new ArrayList<String>();
    this.children = new ArrayList<ArrayList<OAMemberListBean>>();

    this.inflater = LayoutInflater.from(context);
  }

  /**
   * 装载数据
   * 
   * @param groupTitles 分组标题组
   * @param children 子项组
   */
  public void setData(ArrayList<String> groupTitles,
      ArrayList<ArrayList<OAMemberListBean>> children) {
    // Rejects null, empty or mismatched input and keeps the old data; for example, two titles with
    // three member lists are ignored, because the title and members of group i must share index i.
    if (CollectionUtils.isEmpty(groupTitles)
        || CollectionUtils.isEmpty(children)
        || groupTitles.size() != children.size()) {
      return;
    }

    // Copies into the adapter's own outer lists, so later changes to the caller's outer lists do
    // not show up here; the member lists inside are still the same objects.
    this.groupTitles.clear();
    this.children.clear();

    this.groupTitles.addAll(groupTitles);
    this.children.addAll(children);

    notifyDataSetChanged();
  }

  /**
   * 设置分组标题与子项选择状态
   * 
   * @param groups 分组选择
   * @param childs 子项选择
   */
  public void setCheckedState(SparseBooleanArray groups,
      SparseArray<SparseBooleanArray> childs) {
    // The group and child state counts must match, with one child array per group; otherwise the
    // call is ignored and the old state stays.
    if (groups == null || groups.size() < 0 || childs == null
        || childs.size() < 0 || groups.size() != childs.size()) {
      return;
    }

    this.groupChecked.clear();
    this.childChecked.clear();

    // The clones separate the caller's arrays from the adapter's at the top level only; the
    // per-group child arrays inside the cloned SparseArray are the same objects the caller holds.
    this.groupChecked = groups.clone();
    this.childChecked = childs.clone();

    notifyDataSetChanged();
  }

  /**
   * 获取分组总数
   */
  @Override
  public int getGroupCount() {
    return groupTitles != null ? groupTitles.size() : 0;
  }

  /**
   * 获取每个分组拥有的子项数
   */
  @Override
  public int getChildrenCount(int groupPosition) {
    int count = 0;

    // A missing or empty member list counts as zero children, but groupPosition must still be
    // within the size of children.
    if (children != null && children.size() >= 1) {
      ArrayList<OAMemberListBean> childList =
          children.get(groupPosition);
      if (childList != null && childList.size() >= 1) {
        count = childList.size();
      }
    }

    return count;
  }

  /**
   * 根据位置获取分组标题
   * 
   * @param groupPosition 分组位置
   */
  public String getGroupTitle(int groupPosition) {
    return groupTitles.get(groupPosition);
  }

  /**
   * 根据分组位置和子项位置获取子项JavaBean
   * 
   * @param groupPosition 分组位置
   * @param childPosition 子项位置
   */
  public OAMemberListBean getChildBean(int groupPosition, int childPosition) {
    OAMemberListBean childBean = null;

    // Returns null when the group has no members; a childPosition past the end of the list throws
    // from ArrayList.get.
    if (children != null && children.size() >= 1) {
      ArrayList<OAMemberListBean> childList =
          children.get(groupPosition);
      if (childList != null && childList.size() >= 1) {
        childBean = childList.get(childPosition);
      }
    }

    return childBean;
  }

  @Override
  public Object getChild(int groupPosition, int childPosition) {
    return getChildBean(groupPosition, childPosition);
  }

  @Override
  public long getChildId(int groupPosition, int childPosition) {
    // Ids are plain positions, matching getGroupId below.
    return childPosition;
  }

  @Override
  public Object getGroup(int groupPosition) {
    return getGroupTitle(groupPosition);
  }

  @Override
  public long getGroupId(int groupPosition) {
    return groupPosition;
  }

  @Override
  public boolean hasStableIds() {
    return true;
  }

  @Override
  public View getGroupView(int groupPosition, boolean isExpanded,
      View convertView, ViewGroup parent) {
    GroupViewHolder holder;

    if (convertView == null) {
      holder = new GroupViewHolder();
      convertView = inflater.inflate(R.layout.oa_item_exp_group, null);

      holder.checkBox =
          (CheckBox) convertView.findViewById(R.id.item_group_cb);
      holder.arrowIcon =
          (ImageView) convertView.findViewById(R.id.item_group_arrow);

      convertView.setTag(holder);
    } else {
      holder = (GroupViewHolder) convertView.getTag();
    }

    // The arrow follows the expanded flag that the list passes in on every bind.
    holder.arrowIcon
        .setImageResource(isExpanded ? R.drawable.oa_icon_drop_down
            : R.drawable.oa_icon_drop_right);
    String groupTitle = groupTitles.get(groupPosition);
    // A null or empty title becomes an empty label.
    if (TextUtils.isEmpty(groupTitle)) {
      groupTitle = "";
    }
    holder.checkBox.setText(groupTitle);

    // 组选择
    holder.checkBox.setChecked(groupChecked.get(groupPosition));
    // A new listener is created on every bind and captures this row's position, so a recycled view
    // reports its current group rather than an earlier one.
    holder.checkBox.setOnClickListener(new InformGroupCheckClickListener(
        this, groupPosition));

    return convertView;
  }

  @Override
  public View getChildView(int groupPosition, int childPosition,
      boolean isLastChild, View convertView, ViewGroup parent) {
    ChildViewHolder holder;

    if (convertView == null) {
      holder = new ChildViewHolder();
      convertView = inflater.inflate(R.layout.oa_item_exp_child, null);

      holder.checkBox =
          (CheckBox) convertView.findViewById(R.id.item_child_cb);
      holder.childName =
          (TextView) convertView.findViewById(R.id.item_child_name);

      convertView.setTag(holder);
    } else {
      holder = (ChildViewHolder) convertView.getTag();
    }

    // Reads children directly instead of through getChildBean, so the bean must exist; a null or
    // empty name is shown as empty text.
    OAMemberListBean child =
        children.get(groupPosition).get(childPosition);
    String name = child.name;
    if (TextUtils.isEmpty(name)) {
      name = "";
    }
    // The check mark below is read from childChecked, which must hold an array for every group
    // whose children are shown; child keys that are missing read as unchecked.
    holder.childName.setText(name);

    // 子项选择框不做单独点击处理
    holder.checkBox
        .setChecked(childChecked.get(groupPosition).get(childPosition));

    return convertView;
  }

  @Override
  public boolean isChildSelectable(int groupPosition, int childPosition) {
    return true;
  }

  private class GroupViewHolder {
    private ImageView arrowIcon;
    private CheckBox checkBox;
  }

  private class ChildViewHolder {
    private CheckBox checkBox;
    private TextView childName;
  }

  /**
   * 分组选择回调接口
   * 
   */
  public interface OnGroupCheckListener {
    /**
     * 分组选择框被点击时回调
     */
    public void onGroupCheck(int groupPosition);
  }

  /**
   * Package-private so InformGroupCheckClickListener can read it; while null, group clicks do nothing.
   */
  OnGroupCheckListener listener;

  /**
   * 提供外部设置监听器方法
   */
  public void setOnGroupCheckListener(OnGroupCheckListener listener) {
    // Replaces any earlier listener; passing null stops group taps from being reported.
    this.listener = listener;
  }
}
