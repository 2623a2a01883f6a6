/*
 * Keeps the base URL, and the URLs built from it, as mutable statics, and switches them to an
 * environment's address on request. applyUriSetting picks the address, recomputes the derived URLs
 * and then calls RxHelper.init. Because the client is rebuilt last, it uses the newly chosen base
 * URL.
 */
package com.zenmeria.base.config;

import android.text.TextUtils;

import com.zenmeria.base.api.RxHelper;

public class UrlConfig {

    /**
     * baseUrl app首页配置接口(注意要以/结尾)
     */
    public static String baseUrl = "http://203.0.113.6:8020/";
    public static String demoUrl = "http://203.0.113.5:13395/";//demo
    public static String productUrl = "https://api.product.example/";
    public static String testUrl = "http://192.168.2.221:8080/";
    public static String devUrl = "http://10.1.125.81:8080/";

    /**
     * Computed once at class load from the initial baseUrl, then recomputed by applyUriSetting.
     * The USERID and ID tokens stay in the text literally.
     */
    public static String newsListUrl = baseUrl + "api/news/list?userId=USERID";
    public static String newsDetailUrl = baseUrl + "api/news/detail?userId=USERID&id=ID";
    public static String apiUrl = baseUrl + "api/";

    /**
     * Not built from baseUrl, so switching environments leaves these two unchanged.
     */
    public static String wxAccessTokenUrl = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=APPID&secret=SECRET&code=CODE&grant_type=authorization_code";
    public static String wxUserInfoUrl = "https://api.weixin.qq.com/sns/userinfo?access_token=ACCESS_TOKEN&openid=OPENID";

    public static void applyUriSetting(Env.UriSetting uriSetting) {
        // A null setting matches no branch. baseUrl then stays as it was, but the derived URLs and
        // the client are still rebuilt.
        if (uriSetting == Env.UriSetting.Dev) {
            baseUrl = devUrl;//dev
        } else if (uriSetting == Env.UriSetting.Test) {
            baseUrl = testUrl;//test
        } else if (uriSetting == Env.UriSetting.Demo) {
            baseUrl = demoUrl;//demo
        } else if (uriSetting == Env.UriSetting.Product) {
            baseUrl = productUrl;//product
        } else if (uriSetting == Env.UriSetting.Custom) {
            baseUrl = getCustomUrl();//custom
            if (TextUtils.isEmpty(baseUrl) || !(baseUrl.startsWith("http://") || baseUrl.startsWith("https://"))) {
                baseUrl = productUrl;
            }
            if(!baseUrl.endsWith("/")) baseUrl += "/";
        }
        newsListUrl = baseUrl + "api/news/list?userId=USERID";
        apiUrl = baseUrl + "api/";
        newsDetailUrl = baseUrl + "api/news/detail?userId=USERID&id=ID";

        RxHelper.init();
    }

    private static String getCustomUrl() {
        return Env.getInstance().getCustomUri();
    }
}
