/*
 * Holds one dictionary-style record and passes it between Android components through a Parcel. The
 * Parcel constructor reads the twelve fields in the same order that writeToParcel writes them, and
 * the boolean travels as a single byte. CREATOR is what Android calls to rebuild an instance, and
 * it is the only route to the protected constructor from outside the package.
 */
package com.zenmeria.healthdoc.workbench.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Describe:重点人群实体类
 */

public class CrowdEntity implements Parcelable {

    public String createDate;
    public String createId;
    public String dicDsc;
    public String dicName;
    public String dicParam;
    public String dicParentid;
    public String dicType;
    public String id;
    public boolean isExclude;
    public String status;
    public String updateDate;
    public String updateId;

    /**
     * The reads must stay in the same sequence as writeToParcel; moving one line makes every later
     * field take the value meant for its neighbour.
     */
    protected CrowdEntity(Parcel in) {
        createDate = in.readString();
        createId = in.readString();
        dicDsc = in.readString();
        dicName = in.readString();
        dicParam = in.readString();
        dicParentid = in.readString();
        dicType = in.readString();
        id = in.readString();
        // Any nonzero byte becomes true, and writeToParcel only ever writes 1 or 0.
        isExclude = in.readByte() != 0;
        status = in.readString();
        updateDate = in.readString();
        updateId = in.readString();
    }

    public static final Creator<CrowdEntity> CREATOR = new Creator<CrowdEntity>() {
        @Override
        public CrowdEntity createFromParcel(Parcel in) {
            return new CrowdEntity(in);
        }

        @Override
        public CrowdEntity[] newArray(int size) {
            return new CrowdEntity[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because none of the written fields is a file descriptor or other special
        // object.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(createDate);
        dest.writeString(createId);
        dest.writeString(dicDsc);
        dest.writeString(dicName);
        dest.writeString(dicParam);
        dest.writeString(dicParentid);
        dest.writeString(dicType);
        dest.writeString(id);
        dest.writeByte((byte) (isExclude ? 1 : 0));
        dest.writeString(status);
        dest.writeString(updateDate);
        dest.writeString(updateId);
    }
}
