/*
 * Represents one row in the signing-audit list, keeping every field as a string, and passes it
 * between components through a Parcel. Identity depends only on id: equals and hashCode both use
 * it, so sets and maps treat two rows with the same id as one entry. The Parcel constructor and
 * writeToParcel use a shared order that differs from the order the fields are declared in. Here
 * signMembers and addressStr are plain strings rather than the nested types used in the detail
 * entity.
 */
package com.zenmeria.healthdoc.workbench.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * description : 签约审核列表实体类
 */
public class SignAuditInfo implements Parcelable {

    public String teamName;
    public String orderType;
    public String reason;
    public String paymentFee;
    public String discountFee;
    public String hisOrderId;
    public String orderId;
    public String orgId;
    public String num;
    public String description;
    public String prodId;
    public String teamLeaders;
    public String signId;
    public String addressId;
    public String serviceObject;
    public String serviceRemainTime;
    public String activityId;
    public String prodName;
    public String id;
    public String prodServiceTypeName;
    public String createTimes;
    public String teamImagePic;
    public String orgName;
    public String statusDesc;
    public String payStatus;
    public String tradeNo;
    public String payStatusDesc;
    public String activityName;
    public String mobile;
    public String updateTime;
    public String teamServiceTime;
    public String userName;
    public String userId;
    public String serviceTime;
    public String signMembers;
    public String signMemberNum;
    public String addressStr;
    public String totalFee;
    public String createTime;
    public String teamId;
    public String status;
    public String categoryNames;

    /**
     * id must be non-null for equals and hashCode to work, since both call methods on it directly.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Uses getClass rather than instanceof, so an instance of a subclass never equals a plain
        // SignAuditInfo.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        SignAuditInfo info = (SignAuditInfo) obj;
        // Only id is compared, so a reloaded row with the same id but a new status still counts as
        // equal, for example when replacing an entry in a list.
        return id.equals(info.id);
    }

    @Override
    public int hashCode() {
        // Uses the same single field as equals, which keeps the two consistent. Changing id while
        // the object sits in a HashSet or is a HashMap key would leave it in the wrong bucket.
        return id.hashCode();
    }

    /**
     * Returns the basic-service label for "1" and the value-added-service label for "2"; any other
     * value, including null, gives null, so callers must handle a null label.
     */
    public String getOrderTypeDesc() {
        if ("1".equals(orderType)) {
            return "基础服务";
        } else if ("2".equals(orderType)) {
            return "增值服务";
        } else {
            return null;
        }
    }

    /**
     * Returns 0 because only strings are written to the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Leaves every field null, including id, so id must be set before equals or hashCode is
     * called.
     */
    public SignAuditInfo() {
    }

    /**
     * The read order does not follow the declarations: orgId comes after signId, categoryNames
     * after serviceObject, and payStatus just before status. Only an exact match with
     * writeToParcel keeps the fields in their own slots.
     */
    protected SignAuditInfo(Parcel in) {
        teamName = in.readString();
        orderType = in.readString();
        reason = in.readString();
        paymentFee = in.readString();
        discountFee = in.readString();
        hisOrderId = in.readString();
        orderId = in.readString();
        num = in.readString();
        description = in.readString();
        prodId = in.readString();
        teamLeaders = in.readString();
        signId = in.readString();
        orgId = in.readString();
        addressId = in.readString();
        serviceObject = in.readString();
        categoryNames = in.readString();
        activityId = in.readString();
        serviceRemainTime = in.readString();
        prodName = in.readString();
        id = in.readString();
        prodServiceTypeName = in.readString();
        createTimes = in.readString();
        teamImagePic = in.readString();
        orgName = in.readString();
        statusDesc = in.readString();
        tradeNo = in.readString();
        payStatusDesc = in.readString();
        activityName = in.readString();
        mobile = in.readString();
        updateTime = in.readString();
        teamServiceTime = in.readString();
        userName = in.readString();
        userId = in.readString();
        serviceTime = in.readString();
        signMembers = in.readString();
        signMemberNum = in.readString();
        addressStr = in.readString();
        totalFee = in.readString();
        createTime = in.readString();
        teamId = in.readString();
        payStatus = in.readString();
        status = in.readString();
    }

    /**
     * Android calls createFromParcel to rebuild an object from a Parcel that writeToParcel filled;
     * newArray returns an array of nulls of the requested size.
     */
    public static final Creator<SignAuditInfo> CREATOR = new Creator<SignAuditInfo>() {
        @Override
        public SignAuditInfo createFromParcel(Parcel in) {
            return new SignAuditInfo(in);
        }

        @Override
        public SignAuditInfo[] newArray(int size) {
            return new SignAuditInfo[size];
        }
    };

    /**
     * The sequence here is the contract with the Parcel constructor. Adding a field means
     * inserting it at the same position in both methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(teamName);
        dest.writeString(orderType);
        dest.writeString(reason);
        dest.writeString(paymentFee);
        dest.writeString(discountFee);
        dest.writeString(hisOrderId);
        dest.writeString(orderId);
        dest.writeString(num);
        dest.writeString(description);
        dest.writeString(prodId);
        dest.writeString(teamLeaders);
        dest.writeString(signId);
        dest.writeString(orgId);
        dest.writeString(addressId);
        dest.writeString(serviceObject);
        dest.writeString(categoryNames);
        dest.writeString(activityId);
        dest.writeString(serviceRemainTime);
        dest.writeString(prodName);
        dest.writeString(id);
        dest.writeString(prodServiceTypeName);
        dest.writeString(createTimes);
        dest.writeString(teamImagePic);
        dest.writeString(orgName);
        dest.writeString(statusDesc);
        dest.writeString(tradeNo);
        dest.writeString(payStatusDesc);
        dest.writeString(activityName);
        dest.writeString(mobile);
        dest.writeString(updateTime);
        dest.writeString(teamServiceTime);
        dest.writeString(userName);
        dest.writeString(userId);
        dest.writeString(serviceTime);
        dest.writeString(signMembers);
        dest.writeString(signMemberNum);
        dest.writeString(addressStr);
        dest.writeString(totalFee);
        dest.writeString(createTime);
        dest.writeString(teamId);
        dest.writeString(payStatus);
        dest.writeString(status);
    }
}
