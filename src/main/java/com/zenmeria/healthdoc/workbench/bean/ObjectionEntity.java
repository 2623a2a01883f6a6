/*
 * Carries one objection option and moves it between components through a Parcel, with a selection
 * flag for use while a list is shown. The Parcel constructor and writeToParcel handle the same
 * nine strings in the same order.
 */
package com.zenmeria.healthdoc.workbench.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ObjectionEntity implements Parcelable {

    public String createTime;
    public String description;
    public String id;
    public String orgId;
    public String status;
    public String tip;
    public String title;
    public String typeId;
    public String updateTime;
    /**
     * This flag is neither written to nor read from the Parcel, so a copy rebuilt through CREATOR
     * starts with it false.
     */
    private boolean isSelected;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * Leaves every field null; callers fill the public fields directly.
     */
    public ObjectionEntity() {
    }

    /**
     * Reads the nine strings in writeToParcel's order, so both methods must change together.
     */
    protected ObjectionEntity(Parcel in) {
        createTime = in.readString();
        description = in.readString();
        id = in.readString();
        orgId = in.readString();
        status = in.readString();
        tip = in.readString();
        title = in.readString();
        typeId = in.readString();
        updateTime = in.readString();
    }

    public static final Creator<ObjectionEntity> CREATOR = new Creator<ObjectionEntity>() {
        @Override
        public ObjectionEntity createFromParcel(Parcel in) {
            return new ObjectionEntity(in);
        }

        @Override
        public ObjectionEntity[] newArray(int size) {
            return new ObjectionEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(createTime);
        dest.writeString(description);
        dest.writeString(id);
        dest.writeString(orgId);
        dest.writeString(status);
        dest.writeString(tip);
        dest.writeString(title);
        dest.writeString(typeId);
        dest.writeString(updateTime);
    }
}
