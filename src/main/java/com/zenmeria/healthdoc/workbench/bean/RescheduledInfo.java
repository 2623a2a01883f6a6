/*
 * Describes one request to reschedule a planned service and parcels its seventeen string fields.
 * getStatusDesc turns the status code into a Chinese label, and getContentDetails builds a
 * one-line message from planTime and reason. The Parcel constructor and writeToParcel list the
 * fields in the same order, and that order must be kept when fields are added.
 */
package com.zenmeria.healthdoc.workbench.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeria.base.utils.DateUtils;

public class RescheduledInfo implements Parcelable {

    public String reason;
    public String serviceExecTime;
    public String memberName;
    public String userHopeTime;
    public String updateTime;
    public String serviceName;
    public String imgUrl;
    public String serviceNameAs;
    public String updateId;
    public String createTime;
    public String planTime;
    public String planId;
    public String planDetailId;
    public String id;
    public String doctorHopeTime;
    public String updateType;
    public String status;

    /**
     * Maps "0" to the refuse label, "1" to booking, "2" to agree and "9" to delete. Any other
     * value is returned unchanged, so a null status gives null. Putting the literal first in each
     * equals call keeps a null status from throwing.
     */
    public String getStatusDesc() {
        if ("0".equals(status)) {
            return "拒绝";
        } else if ("1".equals(status)) {
            return "预约";
        } else if ("2".equals(status)) {
            return "同意";
        } else if ("9".equals(status)) {
            return "删除";
        } else {
            return status;
        }
    }

    /**
     * 获取改期请求的文本内容
     */
    public String getContentDetails() {
        // Joins a fixed prefix, the date that DateUtils builds from planTime with the pattern
        // "yyyy-MM-dd " (the pattern ends in a space), a comma and reason. A null reason is
        // appended as the text "null", which is what StringBuffer.append does with a null String.
        StringBuffer sb = new StringBuffer();
        sb.append("请求改期到").append(DateUtils.convertDateFormat(planTime, "yyyy-MM-dd ")).append(",").append(reason);
        return sb.toString();
    }

    /**
     * Leaves every field null until the caller assigns them.
     */
    public RescheduledInfo() {
    }

    /**
     * Reads in the exact order that writeToParcel writes, from reason through to status.
     */
    protected RescheduledInfo(Parcel in) {
        reason = in.readString();
        serviceExecTime = in.readString();
        memberName = in.readString();
        userHopeTime = in.readString();
        updateTime = in.readString();
        serviceName = in.readString();
        imgUrl = in.readString();
        serviceNameAs = in.readString();
        updateId = in.readString();
        createTime = in.readString();
        planTime = in.readString();
        planId = in.readString();
        planDetailId = in.readString();
        id = in.readString();
        doctorHopeTime = in.readString();
        updateType = in.readString();
        status = in.readString();
    }

    /**
     * Android uses CREATOR to rebuild instances; newArray only allocates the array and leaves its
     * slots null.
     */
    public static final Creator<RescheduledInfo> CREATOR = new Creator<RescheduledInfo>() {
        @Override
        public RescheduledInfo createFromParcel(Parcel in) {
            return new RescheduledInfo(in);
        }

        @Override
        public RescheduledInfo[] newArray(int size) {
            return new RescheduledInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must mirror the Parcel constructor, or the fields come back shifted on
        // the other side.
        dest.writeString(reason);
        dest.writeString(serviceExecTime);
        dest.writeString(memberName);
        dest.writeString(userHopeTime);
        dest.writeString(updateTime);
        dest.writeString(serviceName);
        dest.writeString(imgUrl);
        dest.writeString(serviceNameAs);
        dest.writeString(updateId);
        dest.writeString(createTime);
        dest.writeString(planTime);
        dest.writeString(planId);
        dest.writeString(planDetailId);
        dest.writeString(id);
        dest.writeString(doctorHopeTime);
        dest.writeString(updateType);
        dest.writeString(status);
    }
}
