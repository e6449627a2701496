/*
 * Models a filled-in approval form: a name and a list of Components, each one field with its
 * options, answer text, pictures and attachments. The outer bean parcels its name and then the
 * components as a typed list, which calls each Components.writeToParcel in turn. Reading runs back
 * through Components.CREATOR, a separate creator class that calls the Components Parcel
 * constructor. In each class the write order must match the read order, because the Parcel stores
 * values without names.
 */
package com.app.dpw.oa.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class OAApproveFormDetailsBean implements Parcelable {

    /**
     * name : 123
     * components : [{"id":"2","type":"text","title":"test","check":"false","prompt":"456","unit":"kg","description":"789","options":["aaa","bbb","ccc"],"multi_check":"false","date_type":"年月日","result":"你好","annex":[{"lock":1,"name":"abc.doc","url":"2200000018420996"},{"lock":1,"name":"def.doc","url":"22000000000000000000"}]}]
     */

    public String name;
    public ArrayList<Components> components;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        // writeTypedList records the list size or a null marker, then each element, so
        // createTypedArrayList gets back the same count and a null list stays null.
        dest.writeTypedList(this.components);
    }

    public OAApproveFormDetailsBean() {
    }

    protected OAApproveFormDetailsBean(Parcel in) {
        this.name = in.readString();
        this.components = in.createTypedArrayList(Components.CREATOR);
    }

    public static final Parcelable.Creator<OAApproveFormDetailsBean> CREATOR = new OAApproveFormDetailsBeanCreator();

    /**
     * One form field; check and multi_check are kept as text such as "false", not as booleans.
     */
    public static class Components implements Parcelable {
        /**
         * id : 2
         * type : text
         * title : test
         * check : false
         * prompt : 456
         * unit : kg
         * description : 789
         * options : ["aaa","bbb","ccc"]
         * multi_check : false
         * date_type : 年月日
         * result : 你好
         * annex : [{"lock":1,"name":"abc.doc","url":"2200000018420996"},{"lock":1,"name":"def.doc","url":"22000000000000000000"}]
         */

        public String id;
        public String type;
        public String title;
        public String check;
        public String prompt;
        public String unit;
        public String description;
        public String date_type;
        public String multi_check;
        public ArrayList<String> options;
        /**
         * Stays null until an answer is set; writeString and readString carry null through, so an
         * unanswered field is still null after parceling.
         */
        public String result = null;
        /**
         * The capacity of 20 only presizes these lists; the Parcel constructor replaces them with
         * lists sized to what was read.
         */
        public ArrayList<OAPictureBean> image = new ArrayList<>(20);
        public ArrayList<OAAnnexBean> annex = new ArrayList<>(20);

        public Components() {
        }

        /**
         * Thirteen reads in writeToParcel's order; image and annex are rebuilt through
         * OAPictureBean.CREATOR and OAAnnexBean.CREATOR.
         */
        protected Components(Parcel in) {
            this.id = in.readString();
            this.type = in.readString();
            this.title = in.readString();
            this.check = in.readString();
            this.prompt = in.readString();
            this.unit = in.readString();
            this.description = in.readString();
            this.date_type = in.readString();
            this.multi_check = in.readString();
            this.options = in.createStringArrayList();
            this.result = in.readString();
            this.image = in.createTypedArrayList(OAPictureBean.CREATOR);
            this.annex = in.createTypedArrayList(OAAnnexBean.CREATOR);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.type);
            dest.writeString(this.title);
            dest.writeString(this.check);
            dest.writeString(this.prompt);
            dest.writeString(this.unit);
            dest.writeString(this.description);
            dest.writeString(this.date_type);
            dest.writeString(this.multi_check);
            dest.writeStringList(this.options);
            dest.writeString(this.result);
            dest.writeTypedList(this.image);
            dest.writeTypedList(this.annex);
        }

        public static final Parcelable.Creator<Components> CREATOR = new OAApproveFormDetailsBeanComponentsCreator();
    }
}
