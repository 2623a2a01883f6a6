package com.zenmeria.base.api;

import android.support.v4.util.ArrayMap;

import com.zenmeria.base.utils.NetworkUtils;
import com.zenmeria.healthdoc.BaseApplication;
import com.zenmeria.healthdoc.bean.UserEntity;
import com.zenmeria.healthdoc.bean.VerificationCode;
import com.zenmeria.healthdoc.net.HealthDocApi;
import com.zenmeria.healthdoc.workbench.bean.ObjectionEntity;
import com.zenmeria.healthdoc.workbench.bean.SignAuditDetailEntity;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @Description: 网络请求与Rx调度封装
 */

public class RxHelper {
    /**
     * API服务实例缓存
     */
    private static ArrayMap<Class<?>, Object> serviceCache = new ArrayMap<>();
    /**
     * 支持 rx的Retrofit
     */
    private static Retrofit retrofit;
    /**
     * API服务
     */
    private static ApiService apiService;
    /**
     * 网络缓存
     */
    private static final Interceptor cacheInterceptor = new Interceptor() {
        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            Request request = chain.request();
            // 如果没有网络，则从缓存里读取
            if (!NetworkUtils.isNetworkConnected(BaseApplication.getInstance())) {
                request = request.newBuilder()
                        .cacheControl(CacheControl.FORCE_CACHE)
                        .build();
            }

            Response response = chain.proceed(request);
            // 有网络时
            if (NetworkUtils.isNetworkConnected(BaseApplication.getInstance())) {
                // 在线缓存
                String cacheControl = request.cacheControl().toString();
                return response.newBuilder()
                        .a("Cache-Control", cacheControl)
                        .b("Pragma")
                        .build();
            } else {
                // 离线缓存
                return response.newBuilder()
                        .a("Cache-Control", "public, only-if-cached, max-stale=" + 60 * 60 * 24)
                        .b("Pragma")
                        .build();
            }
        }
    };

    public static void init() {
        serviceCache.clear();
        // 设置OkHttp缓存(100M)
        Cache cache = new Cache(new File(BaseApplication.getInstance()
                .getCacheDir(), "HttpCache"),
                1024 * 1024 * 100);

        // 添加请求拦截器
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        // 设置请求的缓存的大小跟位置
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .cache(cache)
                .a(true)
                .a(interceptor)
                .a(cacheInterceptor)
                .b(cacheInterceptor)
                .a(10, TimeUnit.SECONDS)
                .c(15, TimeUnit.SECONDS)
                .b(15, TimeUnit.SECONDS);

        retrofit = new Retrofit.Builder()
                .client(builder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(UrlConfig.baseUrl)
                .build();

        apiService = retrofit.create(ApiService.class);
        serviceCache.put(ApiService.class, apiService);
    }

    /**
     * 获取指定的API服务，并缓存实例
     */
    public static <T> T getService(Class<T> aClass) {
        Object service = serviceCache.get(aClass);
        if (service == null) {
            service = retrofit.create(aClass);
            serviceCache.put(aClass, service);
        }
        return (T) service;
    }

    public static ApiService getApiService() {
        return apiService;
    }

    /**
     * 订阅封装
     * 在Subscriber之前进行Result转换并回调 请求Subscriber回调前的一些特殊处理
     */
    public static <T> void subscribe(Observable<? extends IResponse<T>> observable, Observable.Transformer transformer, Callback<T> callback) {
        ResultMapper<T> resultMapper = new ResultMapper<>(callback);
        observable.d(resultMapper)
                .compose(transformer)
                .b(Schedulers.b())
                .c(Schedulers.b())
                .a(AndroidSchedulers.mainThread())
                .b(resultMapper.getSubscriber());
    }

    public static Observable<ResponseBody> requestWithUrl(String url) {
        // 设置OkHttp缓存(100M)
        Cache cache = new Cache(new File(BaseApplication.getInstance()
                .getCacheDir(), "HttpCache"),
                1024 * 1024 * 100);
        // 添加请求拦截器
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        // 设置请求的缓存的大小跟位置
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .cache(cache)
                .a(true)
                .a(interceptor)
                .a(cacheInterceptor)
                .b(cacheInterceptor)
                .a(new ResponseBodyInterceptor())
                .a(10, TimeUnit.SECONDS)
                .c(15, TimeUnit.SECONDS)
                .b(15, TimeUnit.SECONDS);
        retrofit = new Retrofit.Builder()
                .client(builder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(UrlConfig.baseUrl)
                .build();
        return retrofit.create(HealthDocApi.class).downloadFile(url);
    }


    public static class ResponseBodyInterceptor implements Interceptor {

        public ResponseBodyInterceptor() {
        }

        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {//自定义拦截器实现okhttp3.Interceptor
            Request request = chain.request();//获取到request对象
            Response response = chain.proceed(request);//调用proceed方法，让拦截器处理网络请求，获取服务端返回的response对象
            //构建一个新的response对象，用ProgressResponseBody包装原响应体
            return response.newBuilder().body(new ProgressResponseBody(response.body())).build();
        }
    }

    /**
     * 统一线程调度
     *
     * @return Observable处理
     */
    @SuppressWarnings("unchecked")
    public static <T> Observable.Transformer<T, T> applySchedulers() {
        return (Observable.Transformer<T, T>) new Observable.Transformer() {

            @Override
            public Object call(Object observable) {
                return schedule((Observable) observable);
            }

            public Observable<T> schedule(Observable<T> observable) {
                return observable.b(Schedulers.b())
                        .c(Schedulers.b())
                        .a(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * 获取验证码
     */
    public static Observable<BaseResult<String, VerificationCode>> getVerificationCode(HashMap params) {
        return apiService.insertMessage(params)
                .b(Schedulers.b())
                .c(Schedulers.b())
                .b(AndroidSchedulers.mainThread())
                .a(AndroidSchedulers.mainThread());
    }


    /**
     * 登录
     */
    public static Observable<BaseResult<String, UserEntity>> login(HashMap params) {
        return apiService.loginByMobile(params)
                .b(Schedulers.b())
                .c(Schedulers.b())
                .b(AndroidSchedulers.mainThread())
                .a(AndroidSchedulers.mainThread());
    }

    /**
     * 签约待审核
     */
    public static Observable<BaseResult<String, SignAuditDetailEntity>> getSignAuditDetail(HashMap params) {
        return apiService.selectFamilyDoctorOrder(params)
                .b(Schedulers.b())
                .c(Schedulers.b())
                .b(AndroidSchedulers.mainThread())
                .a(AndroidSchedulers.mainThread());
    }

    /**
     * 保存档案
     */
    public static Observable<BaseResult<Void,Void>> saveRecord(HashMap params){
        return apiService.bundleDoctor(params)
                .b(Schedulers.b())
                .c(Schedulers.b())
                .b(AndroidSchedulers.mainThread())
                .a(AndroidSchedulers.mainThread());
    }

    /**
     * 获取拒签原因列表
     */
    public static Observable<BaseResult<ObjectionEntity, Void>> getObjectionDetail(HashMap params) {
        return apiService.listRefuseReasons(params)
                .b(Schedulers.b())
                .c(Schedulers.b())
                .b(AndroidSchedulers.mainThread())
                .a(AndroidSchedulers.mainThread());
    }

    /**
     * 提交拒绝理由
     */
    public static Observable<BaseResult<Void, Void>> submitObjection(HashMap params) {
        return apiService.verifyFamilyDoctorOrder(params)
                .b(Schedulers.b())
                .c(Schedulers.b())
                .b(AndroidSchedulers.mainThread())
                .a(AndroidSchedulers.mainThread());
    }

    /**
     * 签约审核
     */
    public static Observable<BaseResult<Void, Void>> submitSignAudit(HashMap params) {
        return apiService.insertMemberCategory(params)
                .b(Schedulers.b())
                .c(Schedulers.b())
                .b(AndroidSchedulers.mainThread())
                .a(AndroidSchedulers.mainThread());
    }
}
