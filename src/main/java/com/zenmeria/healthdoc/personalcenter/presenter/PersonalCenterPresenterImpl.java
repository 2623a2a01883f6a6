/*
 * Backs the personal centre screen with two server calls, each bound to the view's lifecycle
 * through RxHelper.subscribe. checkUpdate sends the installed version name and uses silent to
 * decide whether the loading dialog, error toasts and an up-to-date result are shown. logout signs
 * the doctor out first, then clears the saved login and moves to the login screen. The view and
 * user are set once in the constructor.
 */
package com.zenmeria.healthdoc.personalcenter.presenter;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Pair;

import com.zenmeria.base.api.ApiException;
import com.zenmeria.base.api.Callback;
import com.zenmeria.base.api.RxHelper;
import com.zenmeria.base.utils.SpUtils;
import com.zenmeria.healthdoc.bean.CheckUpdateEntity;
import com.zenmeria.healthdoc.bean.UserEntity;
import com.zenmeria.healthdoc.net.HealthDocApi;
import com.zenmeria.healthdoc.personalcenter.contract.PersonalCenterContract;
import com.zenmeria.healthdoc.personalinfo.ui.LoginActivity;

import java.util.List;

/**
 * 个人中心的代理类：版本检查与退出登录
 */
public class PersonalCenterPresenterImpl implements PersonalCenterContract.Presenter {
    private PersonalCenterContract.View view;
    private UserEntity user;

    public PersonalCenterPresenterImpl(PersonalCenterContract.View view, UserEntity user) {
        this.view = view;
        this.user = user;
    }

    /**
     * Sends the app's own version name to api/version/select; obj is the newer version, or null
     * when the app is current.
     */
    @Override
    public void checkUpdate(final boolean silent) {
        RxHelper.subscribe(RxHelper.getService(HealthDocApi.class).checkVersion(getVersionName(view.getContext())),
                view.bindToLifecycle(), new Callback<Pair<List<String>, CheckUpdateEntity>>() {
                    @Override
                    public void onSuccess(Pair<List<String>, CheckUpdateEntity> rst) {
                        view.dismissLoadingDialog();
                        // With silent and a null result, nothing is shown. With silent and a newer
                        // version, the version is shown. When not silent, showUpdate is always
                        // called, and it receives null when the app is current.
                        if (!silent || rst.second != null) {
                            view.showUpdate(rst.second);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        view.dismissLoadingDialog();
                        // A silent check fails without any message.
                        if (!silent) {
                            view.showToast(e.getMessage());
                        }
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        if (!silent) {
                            view.showLoadingDialog();
                        }
                    }
                });
    }

    /**
     * Signs the doctor out on the server, then forgets the saved login and opens the login screen.
     */
    @Override
    public void logout() {
        // Needs user.getFamilyDoc() to be non-null; the doctor id is the only argument sent.
        RxHelper.subscribe(RxHelper.getApiService().signOutDoctor(user.getFamilyDoc().getDocId()),
                view.bindToLifecycle(), new Callback<Pair<List<Void>, Void>>() {
                    @Override
                    public void onSuccess(Pair<List<Void>, Void> rst) {
                        view.dismissLoadingDialog();
                        // This runs only after the server confirms. The saved login under
                        // login_user_key is removed and the user is marked logged out before
                        // LoginActivity starts and this screen finishes. On error none of this
                        // happens and the local login stays in place.
                        SpUtils.remove(view.getContext(), "login_user_key");
                        user.setLogin(false);
                        LoginActivity.start(view.getContext());
                        view.finish();
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        view.dismissLoadingDialog();
                        view.showToast(e.getMessage());
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        view.showLoadingDialog();
                    }
                });
    }

    private String getVersionName(Context context) {
        try {
            // If the package cannot be found, the version name falls back to the empty string,
            // which is still sent as the version.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
