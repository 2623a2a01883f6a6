/*
 * Declares the backend endpoints for Retrofit, each a POST that returns an RxJava Observable of
 * BaseResult. The first type argument of BaseResult is the element type of the data list and the
 * second is the type of obj, with Void marking a part the call does not read. Most calls are
 * form-encoded and send either single fields or a whole map as fields; list calls add pageNo and
 * pageSize for paging.
 */
package com.zenmeria.base.api;

import com.zenmeria.healthdoc.bean.FileResult;
import com.zenmeria.healthdoc.bean.MyTeamEntity;
import com.zenmeria.healthdoc.bean.UserEntity;
import com.zenmeria.healthdoc.bean.VerificationCode;
import com.zenmeria.healthdoc.bean.VisitsEntity;
import com.zenmeria.healthdoc.workbench.bean.CrowdEntity;
import com.zenmeria.healthdoc.workbench.bean.ObjectionEntity;
import com.zenmeria.healthdoc.workbench.bean.RescheduledInfo;
import com.zenmeria.healthdoc.workbench.bean.SignAuditDetailEntity;
import com.zenmeria.healthdoc.workbench.bean.SignAuditInfo;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import rx.Observable;

public interface ApiService {

    /**
     * Sends two parts: a RequestBody under the part name fileUpload, and a MultipartBody.Part that
     * carries its own name and headers; the result comes back in obj as a FileResult.
     */
    @Multipart
    @POST("api/file/uploadImage")
    Observable<BaseResult<String,FileResult>> uploadImage(@Part("fileUpload") RequestBody fileUpload,
                                                           @Part MultipartBody.Part part);

    /**
     * Each map entry becomes one form field, so the caller chooses the field names; the user comes
     * back in obj.
     */
    @FormUrlEncoded
    @POST("api/doctor/mobile/login")
    Observable<BaseResult<String,UserEntity>> loginByMobile(@FieldMap Map<String, String> map);

    /**
     * The doctor field carries the whole doctor as one string, and only the result code matters
     * because both type arguments are Void.
     */
    @FormUrlEncoded
    @POST("api/doctor/update")
    Observable<BaseResult<Void,Void>> updateDoctor(@Field("doctor") String doctor);

    @FormUrlEncoded
    @POST("api/doctor/sign/out")
    Observable<BaseResult<Void,Void>> signOutDoctor(@Field("id") String id);

    @FormUrlEncoded
    @POST("api/doctor/bundling")
    Observable<BaseResult<Void,Void>> bundleDoctor(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/message/insert")
    Observable<BaseResult<String,VerificationCode>> insertMessage(@FieldMap Map<String, String> map);

    /**
     * params is a single string field, so any filter the server expects must already be serialized
     * by the caller; the matching orders arrive in data.
     */
    @FormUrlEncoded
    @POST("api/order/family/doctor/selectList")
    Observable<BaseResult<SignAuditInfo,Void>> listFamilyDoctorOrders(@Field("params") String params,
                                                              @Field("pageNo") int pageNo,
                                                              @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("api/order/family/doctor/select")
    Observable<BaseResult<String,SignAuditDetailEntity>> selectFamilyDoctorOrder(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/refuseReasonDetail/selectList")
    Observable<BaseResult<ObjectionEntity,Void>> listRefuseReasons(@FieldMap Map<String, String> map);


    @FormUrlEncoded
    @POST("api/order/family/doctor/verify")
    Observable<BaseResult<Void,Void>> verifyFamilyDoctorOrder(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/plan/familyPlanDetailFlow/selectByTeamId")
    Observable<BaseResult<RescheduledInfo,Void>> selectFamilyPlanByTeam(@Field("teamId") String teamId,
                                                                @Field("pageNo") int pageNo,
                                                                @Field("pageSize") int pageSize);

    /**
     * Fetches a single record: the RescheduledInfo arrives in obj, while selectFamilyPlanByTeam
     * returns a list in data.
     */
    @FormUrlEncoded
    @POST("api/plan/familyPlanDetailFlow/select")
    Observable<BaseResult<Void,RescheduledInfo>> selectFamilyPlan(@Field("id") String id);

    @FormUrlEncoded
    @POST("api/plan/familyPlanDetailFlow/updateAgreeModify")
    Observable<BaseResult<Void,Void>> updateAgreeModify(@Field("params") String params);

    @FormUrlEncoded
    @POST("api/familyShortComment/repay")
    Observable<BaseResult<Void,Void>> repayComment(@FieldMap Map<String, String> map);

    /**
     * Each list element is read as a string-to-string map rather than a typed bean.
     */
    @FormUrlEncoded
    @POST("api/doctor/familyUserSignMemberCategory/selectList")
    Observable<BaseResult<Map<String,String>,Void>> selectMemberCategories(@Field("params") String params);

    @FormUrlEncoded
    @POST("api/doctor/familyUserSignMemberCategory/insert")
    Observable<BaseResult<Void,Void>> insertMemberCategory(@FieldMap Map<String, String> map);

    /**
     * The leading slash makes Retrofit resolve this path from the host root and drop any path
     * segment of the base URL, while the other endpoints use relative paths.
     */
    @FormUrlEncoded
    @POST("/api/familyShortComment/selectUserByReDoc")
    Observable<BaseResult<Map<String,String>,Void>> selectUsersByReDoc(@Field("params") String params);

    @FormUrlEncoded
    @POST("api/doctor/familyUserSignMemberCategory/selectFilterInitCategories")
    Observable<BaseResult<CrowdEntity,Void>> selectFilterInitCategories(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/familyShortComment/selectCommentWithReDoc")
    Observable<BaseResult<VisitsEntity,Void>> selectCommentsWithReDoc(@Field("params") String params,
                                                              @Field("pageNo") int pageNo,
                                                              @Field("pageSize") int pageSize);

    /**
     * The keyword search: the same endpoint and fields as selectCommentsWithReDoc.
     */
    @FormUrlEncoded
    @POST("api/familyShortComment/selectCommentWithReDoc")
    Observable<BaseResult<VisitsEntity,Void>> searchCommentsWithReDoc(@Field("params") String params,
                                                              @Field("pageNo") int pageNo,
                                                              @Field("pageSize") int pageSize);

    /**
     * This path also starts at the host root because of its leading slash; the single comment is
     * returned in obj.
     */
    @FormUrlEncoded
    @POST("/api/familyShortComment/select")
    Observable<BaseResult<Void,VisitsEntity>> selectComment(@Field("id") String id);

    /**
     * Team members come back as a list in data.
     */
    @FormUrlEncoded
    @POST("api/familyTeamMember/selectByteam")
    Observable<BaseResult<MyTeamEntity,Void>> selectTeamMembers(@FieldMap Map<String, String> map);

}
