/*
 * Holds one online consultation and its reply as twelve strings, carried between Android
 * components as a Parcelable. The parcel constructor and writeToParcel move the fields in one
 * fixed order. The getters are the only readers, and no method in the class changes a field after
 * construction.
 */
package com.zenmeria.healthdoc.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 在线问诊（咨询）
 * Times are "yyyy-MM-dd HH:mm:ss"; status "1" means the consultation has been answered.
 */
public class VisitsEntity implements Parcelable {

    private String id;
    private String repayId;
    private String userName;
    private String userAge;
    private String userMobile;
    private String topic;
    private String disorder;
    private String createTime;
    private String diseaseTime;
    private String therapyRecode;
    /**
     * The reply text; VisitsDetailPresenterImpl sends a doctor's reply under this same key.
     */
    private String repayContent;
    private String status;

    /**
     * Leaves every field null, and the class has no setter to fill them later.
     */
    public VisitsEntity() {
    }

    /**
     * Reads the strings in exactly the order writeToParcel writes them. Adding, removing or
     * swapping a field in only one of the two methods shifts every later value; for example,
     * status would then receive repayContent.
     */
    protected VisitsEntity(Parcel in) {
        id = in.readString();
        repayId = in.readString();
        userName = in.readString();
        userAge = in.readString();
        userMobile = in.readString();
        topic = in.readString();
        disorder = in.readString();
        createTime = in.readString();
        diseaseTime = in.readString();
        therapyRecode = in.readString();
        repayContent = in.readString();
        status = in.readString();
    }

    /**
     * Android looks up this static field by name to rebuild instances from a parcel, and uses
     * newArray to create arrays of them.
     */
    public static final Creator<VisitsEntity> CREATOR = new Creator<VisitsEntity>() {
        @Override
        public VisitsEntity createFromParcel(Parcel in) {
            return new VisitsEntity(in);
        }

        @Override
        public VisitsEntity[] newArray(int size) {
            return new VisitsEntity[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getRepayId() {
        return repayId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserAge() {
        return userAge;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public String getTopic() {
        return topic;
    }

    public String getDisorder() {
        return disorder;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDiseaseTime() {
        return diseaseTime;
    }

    public String getTherapyRecode() {
        return therapyRecode;
    }

    public String getRepayContent() {
        return repayContent;
    }

    public String getStatus() {
        return status;
    }

    @Override
    public int describeContents() {
        // Returning 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(repayId);
        dest.writeString(userName);
        dest.writeString(userAge);
        dest.writeString(userMobile);
        dest.writeString(topic);
        dest.writeString(disorder);
        dest.writeString(createTime);
        dest.writeString(diseaseTime);
        dest.writeString(therapyRecode);
        dest.writeString(repayContent);
        dest.writeString(status);
    }
}
