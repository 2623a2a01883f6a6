/*
 * Full-screen splash that asks for storage and phone-state permissions, then opens the login
 * screen after a two-second delay. A refused storage permission is only logged. The phone-state
 * callback shows a toast if the permission is refused and starts the delayed jump to login either
 * way. Back presses are ignored while the splash is shown.
 */
package com.zenmeria.healthdoc.ui;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import com.orhanobut.logger.Logger;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.zenmeria.base.ui.activity.BaseActivity;
import com.zenmeria.base.utils.ToastUtils;
import com.zenmeria.healthdoc.R;
import com.zenmeria.healthdoc.personalinfo.ui.LoginActivity;

public class SplashActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initStatusBar() {

    }

    @Override
    protected void initListeners() {
        // Both permission requests share one RxPermissions instance and are issued one after the
        // other.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (!granted) {
                        Logger.e("请开启SD卡读写权限");
                    }
                });

        rxPermissions
                .requestEach(Manifest.permission.READ_PHONE_STATE)
                .subscribe(permission -> {
                    if (!permission.granted) {
                        ToastUtils.showToast("请开启读取手机状态权限");
                    }
                    goToLogin();
                });
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void loadData(boolean isRefresh) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The fullscreen flag is applied after the base onCreate.
        super.onCreate(savedInstanceState);
        // 隐藏状态栏 全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * 跳转至登陆页面
     */
    private void goToLogin() {
        // 延时2秒跳转
        new Handler().postDelayed(new Runnable() {
            public void run() {
                Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
                startActivity(intent);
                // Finishing the splash means back from the login screen does not return here.
                finish();
            }
        }, 2000);
    }

    /**
     * 屏蔽返回键
     */
    @Override
    public void onBackPressed() {
    }
}
