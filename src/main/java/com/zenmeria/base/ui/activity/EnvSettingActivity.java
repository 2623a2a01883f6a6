/*
 * Lets the user pick the server environment. initData shows Env's current setting and its custom
 * address. The save button stores the choice in Env, applies it to UrlConfig and closes the
 * screen, with a toast of the base URL that results.
 */
package com.zenmeria.base.ui.activity;

import android.support.v7.widget.Toolbar;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenmeria.base.config.Env;
import com.zenmeria.base.config.UrlConfig;
import com.zenmeria.healthdoc.R;

/**
 * 服务器环境设置：显示当前环境，保存后按 Env 的设置重新配置请求地址
 */
public class EnvSettingActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.dev)
    RadioButton dev;
    @BindView(R.id.test)
    RadioButton test;
    @BindView(R.id.product)
    RadioButton product;
    @BindView(R.id.custom)
    RadioButton custom;
    @BindView(R.id.uri_setting)
    RadioGroup radioGroup;
    @BindView(R.id.host)
    EditText host;
    @BindView(R.id.save)
    TextView save;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_env_setting;
    }

    @Override
    protected void initViews() {
        // Each button is labelled with its setting's nickname, the same text the toast shows on
        // save.
        dev.setText(Env.UriSetting.Dev.getNickname());
        test.setText(Env.UriSetting.Test.getNickname());
        product.setText(Env.UriSetting.Product.getNickname());
        custom.setText(Env.UriSetting.Custom.getNickname());
    }

    @Override
    protected void initListeners() {
        setupToolbar(toolbar, true, "环境设置");
    }

    /**
     * Shows the current setting; the host box holds the custom address, with the address in use
     * as its hint.
     */
    @Override
    protected void initData() {
        // The product button is checked for Product and for any other setting Env returns.
        switch (Env.getInstance().getUriSetting()) {
            case Dev:
                dev.setChecked(true);
                break;
            case Test:
                test.setChecked(true);
                break;
            case Custom:
                custom.setChecked(true);
                break;
            default:
                product.setChecked(true);
                break;
        }
        host.setText(Env.getInstance().getCustomUri());
        host.setHint(UrlConfig.baseUrl);
    }

    /**
     * No remote data here; the screen's whole state is filled in initData.
     */
    @Override
    protected void loadData(boolean pullToRefresh) {

    }

    /**
     * Saves the choice through Env and applies the setting Env then gives.
     */
    @OnClick(R.id.save)
    public void onViewClicked() {
        // Product is the fallback when the product button, or no button at all, is checked.
        Env.UriSetting setting = Env.UriSetting.Product;
        int checkedId = radioGroup.getCheckedRadioButtonId();
        if (checkedId == R.id.dev) {
            setting = Env.UriSetting.Dev;
        } else if (checkedId == R.id.test) {
            setting = Env.UriSetting.Test;
        } else if (checkedId == R.id.custom) {
            setting = Env.UriSetting.Custom;
        }
        // The custom address is saved trimmed whichever setting is chosen, so it stays stored for
        // a later switch to Custom.
        Env.getInstance().setCustomUrl(host.getText().toString().trim());
        Env.getInstance().setUriSetting(setting);
        UrlConfig.applyUriSetting(Env.getInstance().getUriSetting());
        // baseUrl is read after applyUriSetting, so the toast shows the address now in use.
        showToast(Env.getInstance().getUriSetting().getNickname() + "：" + UrlConfig.baseUrl);
        finish();
    }
}
