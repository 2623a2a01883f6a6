/*
 * Builds the shared OkHttp client and Retrofit instance, then hands out API services and
 * Observables with threads already chosen. init must run first. It reads UrlConfig.baseUrl, builds
 * a client with a disk cache and a connectivity-aware cache interceptor, and creates the Retrofit.
 * It also empties the service cache so services are rebuilt for the new base URL. getService,
 * requestWithUrl and the endpoint wrappers rely on the static fields that init fills, and those
 * fields are null before it runs. subscribe and the endpoint wrappers make their requests on the
 * io scheduler and deliver results on the Android main thread.
 */
package com.zenmeria.base.api;

import android.support.v4.util.ArrayMap;

import com.zenmeria.base.config.UrlConfig;
import com.zenmeria.base.utils.NetworkUtils;
import com.zenmeria.healthdoc.BaseApplication;
import com.zenmeria.healthdoc.bean.UserEntity;
import com.zenmeria.healthdoc.bean.VerificationCode;
import com.zenmeria.healthdoc.net.HealthDocApi;
import com.zenmeria.healthdoc.workbench.bean.ObjectionEntity;
import com.zenmeria.healthdoc.workbench.bean.SignAuditDetailEntity;

import java.io.File;
import java.io.IOException;
import java.util.Map;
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
     * 共用的OkHttp客户端（缓存、连接池）
     */
    private static OkHttpClient okHttpClient;
    /**
     * API服务
     */
    private static ApiService apiService;
    /**
     * 网络缓存
     */
    private static final Interceptor cacheInterceptor = new Interceptor() {
        // Registered in init as both an application interceptor and a network interceptor. It
        // therefore runs once before OkHttp consults its cache, and again around the real network
        // exchange when one happens.
        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            // Connectivity is checked twice, on the way in and again on the way out. Both checks
            // go through NetworkUtils with the application instance.
            Request request = chain.request();
            // 如果没有网络，则从缓存里读取
            if (!NetworkUtils.isNetworkConnected(BaseApplication.getInstance())) {
                // Offline, the request is rewritten to FORCE_CACHE so OkHttp answers only from the
                // disk cache. With no usable cached entry, OkHttp returns a 504 response instead
                // of using the network.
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
                        .header("Cache-Control", cacheControl)
                        .removeHeader("Pragma")
                        .build();
            } else {
                // 离线缓存
                return response.newBuilder()
                        .header("Cache-Control", "public, only-if-cached, max-stale=" + 60 * 60 * 24)
                        .removeHeader("Pragma")
                        .build();
            }
        }
    };

    /**
     * Rebuilds the whole networking stack from the current UrlConfig.baseUrl.
     * UrlConfig.applyUriSetting calls it after setting the base URL.
     */
    public static void init() {
        // Emptying the map matters because services made by the previous Retrofit would keep
        // calling the old base URL.
        serviceCache.clear();
        // 设置OkHttp缓存(100M)
        Cache cache = new Cache(new File(BaseApplication.getInstance()
                .getCacheDir(), "HttpCache"),
                1024 * 1024 * 100);

        // 添加请求拦截器
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // Logging is added but set to NONE, so nothing is logged. The cache above holds
        // 1024*1024*100 = 104857600 bytes in an HttpCache folder under the app cache dir.
        interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        // 设置请求的缓存的大小跟位置
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .cache(cache)
                .retryOnConnectionFailure(true)
                .addInterceptor(interceptor)
                .addInterceptor(cacheInterceptor)
                .addNetworkInterceptor(cacheInterceptor)
                .connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS);

        // Kept in a static field so requestWithUrl can derive download clients that reuse this
        // cache, these interceptors and these timeouts.
        okHttpClient = builder.build();
        // Retrofit rejects a base URL that doesn't end in '/', which is why UrlConfig appends one
        // to custom addresses.
        retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(UrlConfig.baseUrl)
                .build();

        apiService = retrofit.create(ApiService.class);
        // Seeding the map means getService(ApiService.class) returns the same instance as
        // getApiService.
        serviceCache.put(ApiService.class, apiService);
    }

    /**
     * 获取指定的API服务，并缓存实例
     */
    public static <T> T getService(Class<T> aClass) {
        // Looks up the service by its class. The first request for a class creates the service
        // from the current Retrofit, and that service is reused until the next init empties the
        // map. Needs init to have run, since retrofit is null before that.
        Object service = serviceCache.get(aClass);
        if (service == null) {
            service = retrofit.create(aClass);
            serviceCache.put(aClass, service);
        }
        // The unchecked cast holds because each entry was created from, or seeded under, its own
        // class key.
        return (T) service;
    }

    /**
     * Returns null until init has run.
     */
    public static ApiService getApiService() {
        return apiService;
    }

    /**
     * 订阅封装
     * 在Subscriber之前进行Result转换并回调 请求Subscriber回调前的一些特殊处理
     */
    public static <T> void subscribe(Observable<? extends IResponse<T>> observable, Observable.Transformer transformer, Callback<T> callback) {
        // One ResultMapper both maps each IResponse in the stream and supplies the subscriber that
        // receives the mapped values.
        ResultMapper<T> resultMapper = new ResultMapper<>(callback);
        // The caller's transformer runs after mapping and before scheduling. The work then
        // subscribes on io, and the subscriber is called on the main thread.
        observable.map(resultMapper)
                .compose(transformer)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultMapper.getSubscriber());
    }

    /**
     * Builds a new client and a new Retrofit on every call, and needs init to have run because it
     * derives from okHttpClient. The new client shares the shared client's cache and connection
     * pool and appends the body-wrapping interceptor after the existing ones.
     */
    public static Observable<ResponseBody> requestWithUrl(String url) {
        // 沿用共用客户端的缓存、拦截器与超时，只加上下载进度拦截器
        OkHttpClient.Builder builder = okHttpClient.newBuilder()
                .addInterceptor(new ResponseBodyInterceptor());
        // Retrofit's builder requires a base URL even though the download target is passed
        // separately as url.
        Retrofit retrofit = new Retrofit.Builder()
                .client(builder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(UrlConfig.baseUrl)
                .build();
        return retrofit.create(HealthDocApi.class).downloadFile(url);
    }


    /**
     * Application interceptor that swaps each response body for a ProgressResponseBody wrapping
     * the original, leaving status and headers as they were.
     */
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
        // The raw Transformer is cast to the typed one, and call forwards to schedule. schedule
        // applies the same scheme as subscribe: subscribe on io, observe on the main thread. Apply
        // it with compose.
        return (Observable.Transformer<T, T>) new Observable.Transformer() {

            @Override
            public Object call(Object observable) {
                return schedule((Observable) observable);
            }

            public Observable<T> schedule(Observable<T> observable) {
                return observable.subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * 获取验证码
     */
    public static Observable<BaseResult<String, VerificationCode>> getVerificationCode(Map<String, String> params) {
        // The endpoint wrappers from here on all use this chain. The io subscribeOn sits nearest
        // the source, so the request is made on io, and results are observed on the main thread.
        // Each wrapper needs init to have set apiService.
        return apiService.insertMessage(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 登录
     */
    public static Observable<BaseResult<String, UserEntity>> login(Map<String, String> params) {
        return apiService.loginByMobile(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 签约待审核
     */
    public static Observable<BaseResult<String, SignAuditDetailEntity>> getSignAuditDetail(Map<String, String> params) {
        return apiService.selectFamilyDoctorOrder(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 保存档案
     */
    public static Observable<BaseResult<Void,Void>> saveRecord(Map<String, String> params){
        return apiService.bundleDoctor(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取拒签原因列表
     */
    public static Observable<BaseResult<ObjectionEntity, Void>> getObjectionDetail(Map<String, String> params) {
        return apiService.listRefuseReasons(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 提交拒绝理由
     */
    public static Observable<BaseResult<Void, Void>> submitObjection(Map<String, String> params) {
        return apiService.verifyFamilyDoctorOrder(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 签约审核
     */
    public static Observable<BaseResult<Void, Void>> submitSignAudit(Map<String, String> params) {
        return apiService.insertMemberCategory(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
