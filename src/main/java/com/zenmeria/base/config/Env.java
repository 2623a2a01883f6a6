/*
 * Singleton that picks the environment behind the API base URL. init and resetToProduct each apply
 * a setting through UrlConfig, which also rebuilds the request client. getUriSetting returns
 * Product, so init applies the production address.
 */
package com.zenmeria.base.config;

public class Env {
    public enum UriSetting {
        Dev(0, "开发"),
        Test(1, "测试"),
        Demo(2, "演示"),
        Product(3, "生产"),
        Custom(4, "自定义") ;

        private String nickname = "";
        private int intValue = 0;

        UriSetting(int intValue, String nickname) {
            this.intValue = intValue;
            this.nickname = nickname;
        }

        public String getNickname() {
            return nickname;
        }

        public int getIntValue() {
            return intValue;
        }

        /**
         * Codes that match no constant fall back to Product: 2 gives Demo, while 7 gives Product.
         */
        static UriSetting mapIntToValue(final int code) {
            for (UriSetting setting : UriSetting.values()) {
                if (code == setting.getIntValue()) {
                    return setting;
                }
            }
            return UriSetting.Product;
        }
    }

    private static final Env INSTANCE = new Env();

    private Env() {
    }

    public static Env getInstance() {
        return INSTANCE;
    }

    public UriSetting getUriSetting() {
        return UriSetting.Product;
    }

    public void setUriSetting(UriSetting uriSetting) {
    }

    /**
     * Applies the current setting, which also builds the request client (RxHelper.init).
     */
    public void init() {
        // Run this before using RxHelper services, because applying the setting is what calls
        // RxHelper.init here.
        UrlConfig.applyUriSetting(getUriSetting());
    }

    /**
     * 永远只显示生产地址
     */
    public void resetToProduct() {
        UrlConfig.applyUriSetting(UriSetting.Product);
    }

    public void setCustomUrl(String url) {
    }

    public String getCustomUri() {
        return "";
    }
}
