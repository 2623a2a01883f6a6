package com.zenmeria.healthdoc.net;

import com.zenmeria.base.api.BaseResult;
import com.zenmeria.healthdoc.bean.CheckUpdateEntity;
import com.zenmeria.healthdoc.bean.SignChartEntiy;
import com.zenmeria.healthdoc.bean.WorkPlanEntity;
import com.zenmeria.healthdoc.bean.WorkplanDetailEntity;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import rx.Observable;

/**
 * Retrofit service for the health doc backend; each call returns an Observable wrapping the result.
 */
public interface HealthDocApi {

    /**
     * 文件下载的请求
     *
     * @param path 文件地址
     * @return 结果
     */
    @Streaming
    @GET
    Observable<ResponseBody> downloadFile(@Url String path);

    /**
     * 查询计划列表
     *
     * @param param    参数
     * @param pageNo   页数
     * @param pageSize 页长
     * @return 结果
     */
    @POST("api/plan/familyPlanDetail/selectByDoctorPlan")
    @FormUrlEncoded
    Observable<BaseResult<WorkPlanEntity, Void>> selectFamilyPlans(@Field("params") String param,
                                                                 @Field("pageNo") int pageNo,
                                                                 @Field("pageSize") int pageSize);

    /**
     * 统计机构和团队签约人数
     *
     * @param param    参数
     * @param pageNo   页数
     * @param pageSize 页长
     * @return 结果
     */
    @POST("api/doctor/familyUserSignMember/countOrgTeamMember")
    @FormUrlEncoded
    Observable<BaseResult<SignChartEntiy, Void>> countOrgTeamMembers(@Field("params") String param,
                                                                  @Field("pageNo") String pageNo,
                                                                  @Field("pageSize") String pageSize);

    /**
     * Sends the current version; the second BaseResult type carries the CheckUpdateEntity.
     */
    @POST("api/version/select")
    @FormUrlEncoded
    Observable<BaseResult<String, CheckUpdateEntity>> checkVersion(@Field("version") String version);

    /**
     * 查询工作计划详情
     *
     * @param id 请求参数
     * @return 结果
     */
    @POST("api/plan/familyPlanDetail/select")
    @FormUrlEncoded
    Observable<BaseResult<Void, WorkplanDetailEntity>> selectWorkplanDetail(@Field("id") String id);

    /**
     * 中止工作计划
     *
     * @param param 参数
     * @return 结果
     */
    @POST("api/plan/familyPlanDetail/closePlan")
    @FormUrlEncoded
    Observable<BaseResult<Void, Void>> closePlan(@Field("param") String param);

    /**
     * 完成工作计划
     *
     * @param param 参数
     * @return 结果
     */
    @POST("api/plan/familyPlanDetail/doctorFinishPlan")
    @FormUrlEncoded
    Observable<BaseResult<Void, Void>> finishPlan(@Field("param") String param);

}
