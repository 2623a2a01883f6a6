/*
 * Holds the full details of one signing-audit order and implements Serializable so it can be
 * passed as a whole object. Nearly every field is a raw string from the server; only signMembers
 * and addressStr are nested types. For those two fields Gson hands parsing to the deserializers
 * named in their annotations rather than its own defaults.
 */
package com.zenmeria.healthdoc.workbench.bean;

import com.google.gson.annotations.JsonAdapter;
import com.zenmeria.base.utils.json.ApiListDeserializer;
import com.zenmeria.base.utils.json.ApiObjectDeserializer;

import java.io.Serializable;
import java.util.List;

/**
 * description 签约审核详情实体类
 */

public class SignAuditDetailEntity implements Serializable {
    public String orderType;               //订单类型(1:基础产品；2:增值产品)
    public String reason;                 //审批原因
    public String paymentFee;            //支付费用
    public String discountFee;           //折扣费用
    public String hisOrderId;            //his订单号
    public String orderId;              //订单号
    public String userName;             //用户名
    public String num;                  //已签约/签约名额
    public String description;          //产品描述
    public String prodId;               //产品id
    public String orgId;                //业务主体id
    public String serviceObject;        //服务对象
    public String serviceRemainTime;    //服务剩余时间
    public String prodName;             //产品名称
    public String orgName;              //业务主体名称
    public String statusDesc;           //状态描述
    public String tradeNo;              //外部交易订单号
    public String payStatusDesc;        //支付状态描述
    public String mobile;               //用户联系电话
    public String updateTime;           //修改时间
    public String teamServiceTime;      //团队接单时间
    public String userId;               //用户id
    public String serviceTime;          //服务时间
    public String signId;               //签约id
    /**
     * Gson parses this list with ApiListDeserializer instead of its built-in list handling, so the
     * accepted JSON shape is set by that class.
     */
    @JsonAdapter(ApiListDeserializer.class)
    public List<SignMembersInfo> signMembers;        //签约成员
    public String signMemberNum;       //签约成员数量
    public String totalFee;             //支付总费用
    public String createTime;           //创建时间
    public String payStatus;            //支付状态
    public String id;                   //主键
    public String status;               //状态

    /**
     * Gson parses this nested object with ApiObjectDeserializer rather than by direct field
     * mapping.
     */
    @JsonAdapter(ApiObjectDeserializer.class)
    public AddressStrInfo addressStr;            //签约地点相关信息

    public String addressId;           //地址id
    public String activityId;           //活动id
    public String teamId;               //团队订单id
    public String teamName;             //团队名称
    public String activityName;        //活动名称
    public String teamLeaders;          //队长ID

    public String teamImagePic;          //团队图标

    /**
     * One person covered by the order. It must also be Serializable, because it is reached through
     * a field of the outer Serializable object.
     */
    public static class SignMembersInfo implements Serializable {

        /**
         * age is a primitive int, so it can never be null and is 0 when no value is set.
         */
        public int age;
        public String name;
        public String memberMobile;
        public String categoryNames;
        public String id;
        public String idCard;
        public String relationName;
        public String sex;
        public String memberId;
    }

    /**
     * Contact name, phone and address text for where the signing takes place; it is Serializable
     * for the same reason as SignMembersInfo.
     */
    public static class AddressStrInfo implements Serializable {
        public String addressDesc;
        public String mobile;
        public String name;
    }
}
