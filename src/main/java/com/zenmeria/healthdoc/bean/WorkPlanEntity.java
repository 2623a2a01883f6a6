/*
 * Holds one work plan row from selectFamilyPlans as public string fields and turns its numeric
 * status code into a display label for the list.
 */
package com.zenmeria.healthdoc.bean;

import java.io.Serializable;

public class WorkPlanEntity implements Serializable {

    //计划编码
    public String id;
    //计划名称
    public String name;
    //父级计划编码
    public String parentId;
    public String prodId;
    //服务编码
    public String serviceType;
    //服务名称
    public String serviceTypeName;
    //执行时间
    public String execTime;
    public String planId;
    //第三方id
    public String configId;
    public String exeDocCode;
    public String exeDocId;
    //执行医生名称
    public String exeDocName;
    //状态
    public String status;
    //计划描述
    public String contentDesc;
    public String memberId;
    //成员姓名
    public String memberName;
    //手机号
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
    //用户期望时间
    public String userHopeTime;
    public String syncStatus;
    //下次执行时间
    public String nextTime;
    public String serviceTime;
    public String userName;
    public String userId;
    //联系方式
    public String userMobile;
    //订单id
    public String orderId;
    public String signId;
    public String nameAs;
    public String serviceeTypeNameAs;
    public String memberSignId;
    public String docMobile;
    //最近一次创建时间
    public String createTime;
    //最近一次更新时间
    public String updateTime;

    /**
     * Maps the status code to its label, for example "4" gives 已完成 and "8" gives 已超时.
     */
    public String getStatusDes() {
        String des;
        // status must not be null: a switch on a null String throws NullPointerException.
        switch (status) {
            case "0" :
                des = "已过期";
                break;
            case "1" :
            // Codes 1, 2 and 3 share one label.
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
            // Any unlisted code, such as "6" or "7", gets the same label as 1 to 3.
            default:
                des = "计划中";
                break;
        }
        return des;
    }
}
