/*
 * Models one node of a contact directory tree, either a category or a member, and also holds the
 * view state a tree list needs: expanded, checked, level and icon. The tree is wired through the
 * children list and the parent reference, and getLevel, isRoot, isParentExpand and isLeaf all
 * derive from those links. Parcelling writes the whole subtree below a node recursively. On
 * reading, each child's parent is set back to the node that read it.
 */
package com.app.dpw.oa.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 通讯录的实体类
 */

public class RosterBean implements Parcelable {
    public int id;//分类id
    public int parent_id;//父分类id
    public int charger_id;//分类负责人成员ID
    public String title;//java.lang.String	分类名称
    public String parent_name;//java.lang.String	父分类名称
    public String charger;//java.lang.String	分类负责人
    public int member_id;//通讯录所属成员id
    public String member_name;//java.lang.String	通讯录所属成员姓名
    public String member_phone;//java.lang.String	通讯录所属成员电话
    public String member_avatar;//java.lang.String	通讯录所属成员头像
    public String member_friend;//java.lang.String	通讯录自定义用表示的电话
    /**
     * isMember and isCharger are ints defaulting to 0 and parcelled with writeInt. isExpand and
     * isChecked are booleans parcelled as single bytes.
     */
    public int isMember = 0;//	是否是人员
    public int isCharger = 0;//	是否是负责人
    public int level;//级别
    public boolean isExpand = false;//是否展开
    public boolean isChecked = false;//是否选中
    public int icon;//图标
    /**
     * Starts as an empty list, so isLeaf and setExpand work on a fresh node without a null check.
     */
    public List<RosterBean> children = new ArrayList<>();
    public RosterBean parent;

    public void setLevel(int level) {
        this.level = level;
    }

    /**
     * Computed by walking the parent chain, and the stored level field is not consulted. A root
     * gives 0, its child 1 and a grandchild 2.
     */
    public int getLevel() {
        return parent == null ? 0 : parent.getLevel() + 1;
    }

    public boolean isExpand() {
        return isExpand;
    }

    /**
     * Collapsing cascades: setting false also collapses every descendant recursively. Setting true
     * expands only this node and leaves its children as they were.
     */
    public void setExpand(boolean expand) {
        isExpand = expand;
        if (!isExpand) {
            for (RosterBean bean : children) {
                bean.setExpand(this.isExpand);
            }
        }
    }

    public boolean isRoot() {
        return parent == null;
    }

    public boolean isParentExpand() {
        // A root has no parent and therefore reports false.
        return parent == null ? false : parent.isExpand();
    }

    public boolean isLeaf() {
        return children.size() == 0;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.parent_id);
        dest.writeInt(this.charger_id);
        dest.writeString(this.title);
        dest.writeString(this.parent_name);
        dest.writeString(this.charger);
        dest.writeInt(this.member_id);
        dest.writeString(this.member_name);
        dest.writeString(this.member_phone);
        dest.writeString(this.member_avatar);
        dest.writeInt(this.isMember);
        dest.writeInt(this.isCharger);
        dest.writeInt(this.level);
        dest.writeByte(this.isExpand ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
        dest.writeInt(this.icon);
        // Children and an empty parent slot are written after the scalar fields, and the
        // constructor reads them back in the same order and links each child to this node.
        dest.writeTypedList(this.children);
        dest.writeParcelable(null, flags);
    }

    public RosterBean() {
    }

    protected RosterBean(Parcel in) {
        this.id = in.readInt();
        this.parent_id = in.readInt();
        this.charger_id = in.readInt();
        this.title = in.readString();
        this.parent_name = in.readString();
        this.charger = in.readString();
        this.member_id = in.readInt();
        this.member_name = in.readString();
        this.member_phone = in.readString();
        this.member_avatar = in.readString();
        this.isMember = in.readInt();
        this.isCharger = in.readInt();
        this.level = in.readInt();
        this.isExpand = in.readByte() != 0;
        this.isChecked = in.readByte() != 0;
        this.icon = in.readInt();
        this.children = in.createTypedArrayList(RosterBean.CREATOR);
        // The slot written as null comes back as null. parent is therefore restored only by the
        // loop below, when this node was itself read as someone's child.
        this.parent = in.readParcelable(RosterBean.class.getClassLoader());
        if (this.children != null) {
            for (RosterBean child : this.children) {
                child.parent = this;
            }
        }
    }

    public static final Parcelable.Creator<RosterBean> CREATOR = new Parcelable.Creator<RosterBean>() {
        @Override
        public RosterBean createFromParcel(Parcel source) {
            return new RosterBean(source);
        }

        @Override
        public RosterBean[] newArray(int size) {
            return new RosterBean[size];
        }
    };
}
