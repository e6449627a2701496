/*
 * Models one department node, with its head, its member list and its sub-departments, and lets the
 * whole tree cross a Parcel. writeToParcel writes the scalar fields, then members as a typed list
 * of the nested Members class, then sub as a generic list. Each sub-department is written through
 * its own writeToParcel, so the tree is flattened recursively. The Parcel constructor mirrors that
 * order: it rebuilds members with Members.CREATOR and reads sub back with this class's loader.
 */
package com.app.dpw.oa.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class DepartmentAndMemberBean implements Parcelable {

    /**
     * id : 7
     * parent_id : 0
     * charger_id : 50888
     * title : AAA
     * parent_name :
     * sub : []
     */

    public int id;
    public int parent_id;
    public int charger_id;
    public String title;
    public String parent_name;
    public String charger;
    public ArrayList<Members> members;
    public ArrayList<DepartmentAndMemberBean> sub;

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
        // writeTypedList stores no class names, so the reader must already know the element type.
        // A null members list is written as a count of -1 and comes back null.
        dest.writeTypedList(this.members);
        // writeList tags each element with its class, which is why the reader passes a class
        // loader. A null sub is written as a count of -1.
        dest.writeList(this.sub);
    }

    public DepartmentAndMemberBean() {
    }

    protected DepartmentAndMemberBean(Parcel in) {
        this.id = in.readInt();
        this.parent_id = in.readInt();
        this.charger_id = in.readInt();
        this.title = in.readString();
        this.parent_name = in.readString();
        this.charger = in.readString();
        this.members = in.createTypedArrayList(Members.CREATOR);
        // sub is created before readList fills it, so a sub that was null when written comes back
        // as an empty list, not null.
        this.sub = new ArrayList<>();
        in.readList(this.sub, DepartmentAndMemberBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<DepartmentAndMemberBean> CREATOR = new Parcelable.Creator<DepartmentAndMemberBean>() {
        @Override
        public DepartmentAndMemberBean createFromParcel(Parcel source) {
            return new DepartmentAndMemberBean(source);
        }

        @Override
        public DepartmentAndMemberBean[] newArray(int size) {
            return new DepartmentAndMemberBean[size];
        }
    };

    /**
     * Nested member record whose five fields are written and read in the same order, starting with
     * id.
     */
    public static class Members implements Parcelable {
        /**
         * id : 32128
         * avatar :
         * friend : 1
         */

        public int id;
        public String name;
        public String phone;
        public String avatar;
        public String friend;


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeString(this.name);
            dest.writeString(this.phone);
            dest.writeString(this.avatar);
            dest.writeString(this.friend);

        }

        public Members() {
        }

        protected Members(Parcel in) {
            this.id = in.readInt();
            this.name = in.readString();
            this.phone = in.readString();
            this.avatar = in.readString();
            this.friend = in.readString();
        }

        public static final Parcelable.Creator<Members> CREATOR = new Parcelable.Creator<Members>() {
            @Override
            public Members createFromParcel(Parcel source) {
                return new Members(source);
            }

            @Override
            public Members[] newArray(int size) {
                return new Members[size];
            }
        };
    }
}
