/*
 * Detail record of one work plan returned by selectWorkplanDetail; it repeats the WorkPlanEntity
 * fields and adds the nested memberJson object plus modifyStatus and planNameAs. getStatusDes uses
 * the same code-to-label table as WorkPlanEntity, so a label change has to be made in both
 * classes.
 */
package com.zenmeria.healthdoc.bean;

import java.io.Serializable;

public class WorkplanDetailEntity implements Serializable {

    public String id;
    public String name;
    public String parentId;
    public String prodId;
    public String serviceType;
    public String serviceTypeName;
    public String execTime;
    public String planId;
    public String configId;
    public String exeDocCode;
    public String exeDocId;
    public String exeDocName;
    public String status;
    public String contentDesc;
    public String memberId;
    public String memberName;
    public String memberMobile;
    public String orgId;
    public String orgName;
    public String teamId;
    public String teamName;
    public String times;
    public String netxtExeDocCode;
    public String nextExeDocId;
    public String nextExeDocName;
    public String doctorHopeTime;
    public String userHopeTime;
    public String syncStatus;
    public String nextTime;
    public String serviceTime;
    public String userName;
    public String userId;
    /**
     * An object rather than a string, so it is read into MemberJsonBean with its nested address.
     */
    public MemberJsonBean memberJson;
    public String userMobile;
    public String orderId;
    public String signId;
    public String nameAs;
    public String serviceeTypeNameAs;
    public String memberSignId;
    public String docMobile;
    public String createTime;
    public String updateTime;
    public String modifyStatus;
    public String planNameAs;

    /**
     * The nested beans implement Serializable too, because Java serialization of the entity fails
     * on any non-serializable field value.
     */
    public static class MemberJsonBean implements Serializable {

        public AddressBean address;
        public String age;
        public String gender;
        public String sex;

        public static class AddressBean implements Serializable {

            public String addressDesc;
            public String mobile;
            public String name;
        }
    }

    /**
     * Same mapping as WorkPlanEntity: 1 to 3 and any unlisted code give 计划中, and a null status
     * throws NullPointerException.
     */
    public String getStatusDes() {
        String des;
        switch (status) {
            case "0" :
                des = "已过期";
                break;
            case "1" :
            case "2" :
            case "3" :
                des = "计划中";
                break;
            case "4" :
                des = "已完成";
                break;
            case "5" :
                des = "已关闭";
                break;
            case "8" :
                des = "已超时";
                break;
            case "9" :
                des = "已删除";
                break;
            default:
                des = "计划中";
                break;
        }
        return des;
    }
}
