/*
 * Serves as a node of an expandable tree, holding department fields, member fields and tree links
 * (parent, children, expand state) in one object. Depth and visibility come from the links:
 * getLevel walks up the parent chain and isParentExpand reads the parent's state. Collapsing a
 * node collapses its whole subtree. Parceling writes the subtree below a node recursively and
 * restores each child's parent link on read.
 */
package com.app.dpw.oa.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class OAAddPeopleRosterBean implements Parcelable {

    /**
     * id : 35
     * parent_id : 30
     * charger_id : 50867
     * title : 我的部门
     * member_id : 0
     * member_name :
     * member_phone :
     * member_avatar :
     */
    public int id;
    public int parent_id;
    public int charger_id;
    public String title;
    public String parent_name;
    public String charger;
    public int member_id;
    public String member_name;
    public String member_phone;
    public String member_avatar;
    public int isMember = 0;
    public int isCharger = 0;
    public String friend;
    public boolean isChecked = false;
    //以下为树形部门使用
    //记录层次，根文件夹的层次为0，其子文件夹依依类推
    public int level;
    //文件夹是否处于展开状态
    public boolean isExpand = false;
    //文件夹的icon
    public int icon;
    //文件夹或文件子项列表
    public List<OAAddPeopleRosterBean> children;;
    //文件夹或文件父项
    public OAAddPeopleRosterBean parent  ;
    //构造函数
    public OAAddPeopleRosterBean() {
        // children is not null after this constructor, which isLeaf and setExpand rely on when
        // they call size and iterate.
        children = new ArrayList<>();
    }
    //getter and setter 方法

    public boolean getIsChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    /**
     * Sets only the stored level field, which is parceled; getLevel does not read it.
     */
    public void setLevel(int level) {
        this.level = level;
    }

    /**
     * 获取文件夹或文件的层次
     * @return
     */
    public int getLevel() {
        // Counts ancestors recursively instead of reading the level field. A root returns 0, and a
        // node whose parent's parent is a root returns 2.
        return parent == null ? 0 : parent.getLevel() + 1;
    }

    public boolean isExpand() {
        return isExpand;
    }

    /**
     * 设置文件夹展开状态，如果是不展开的，子目录需要递归设置
     * @param expand
     */
    public void setExpand(boolean expand) {
        // Expanding changes only this node, so children keep their own state. Collapsing recurses
        // through the children, so a later re-expand shows every descendant collapsed. For
        // example, collapsing a root with an expanded child and grandchild sets all three to
        // false.
        isExpand = expand;
        if (!isExpand) {
            for (OAAddPeopleRosterBean node : children) {
                node.setExpand(isExpand);
            }
        }
    }

    /**
     * 是否为根文件夹，根文件夹没有parent文件夹或文件
     *
     * @return true为根文件夹，false则不是
     */
    public boolean isRoot() {
        return parent == null;
    }

    /**
     * 获取父文件夹的展开状态
     * @return true为展开，false则不是
     */
    public boolean isParentExpand() {
        return parent == null ? false : parent.isExpand();
    }

    /**
     * 文件夹下是否还有其他文件夹
     *
     * @return true没有子目录，false则有
     */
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
        dest.writeString(this.friend);
        dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
        dest.writeInt(this.level);
        dest.writeByte(this.isExpand ? (byte) 1 : (byte) 0);
        dest.writeInt(this.icon);
        // Each child is written through this same method, so the whole subtree below this node is
        // serialized depth first.
        dest.writeTypedList(this.children);
        // The parent link is not written, since the parent already writes this node among its
        // children; the reader links each child back to the node being read.
        dest.writeParcelable(null, flags);
    }

    protected OAAddPeopleRosterBean(Parcel in) {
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
        this.friend = in.readString();
        this.isChecked = in.readByte() != 0;
        this.level = in.readInt();
        this.isExpand = in.readByte() != 0;
        this.icon = in.readInt();
        // Children are rebuilt first and then pointed back to this node. The parent read next is
        // always null because the writer stores null, so a node unparceled on its own becomes a
        // root and its getLevel drops to 0.
        this.children = in.createTypedArrayList(OAAddPeopleRosterBean.CREATOR);
        if (this.children != null) {
            for (OAAddPeopleRosterBean child : this.children) {
                child.parent = this;
            }
        }
        this.parent = in.readParcelable(OAAddPeopleRosterBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<OAAddPeopleRosterBean> CREATOR = new Parcelable.Creator<OAAddPeopleRosterBean>() {
        @Override
        public OAAddPeopleRosterBean createFromParcel(Parcel source) {
            return new OAAddPeopleRosterBean(source);
        }

        @Override
        public OAAddPeopleRosterBean[] newArray(int size) {
            return new OAAddPeopleRosterBean[size];
        }
    };
}
