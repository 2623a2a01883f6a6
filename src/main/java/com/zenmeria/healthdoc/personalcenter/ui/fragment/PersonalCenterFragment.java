/*
 * Shows the signed-in doctor's profile, offers logout from the toolbar menu, and checks for and
 * downloads app updates. initRecyclerView sets up the toolbar, subscribes to user-change events
 * that re-run refresh, and starts an update check. The presenter answers through showUpdate, which
 * either opens the update dialog or shows a toast that the version is current. Confirming that
 * dialog requests storage permission before an ApkDownloader is created and kept in the downloader
 * field, which onActivityResult later uses to install the package.
 */
package com.zenmeria.healthdoc.personalcenter.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenmeria.base.dialog.CustomDialogFragment;
import com.zenmeria.base.ui.fragment.BaseFragment;
import com.zenmeria.base.utils.ToolbarUtils;
import com.zenmeria.base.utils.image.GlideImageLoader;
import com.zenmeria.healthdoc.R;
import com.zenmeria.healthdoc.bean.CheckUpdateEntity;
import com.zenmeria.healthdoc.bean.UserEntity;
import com.zenmeria.healthdoc.download.ApkDownloader;
import com.zenmeria.healthdoc.personalcenter.contract.PersonalCenterContract;
import com.zenmeria.healthdoc.personalcenter.di.component.DaggerPersonalCenterComponent;
import com.zenmeria.healthdoc.personalcenter.di.module.PersonalCenterModule;
import com.zenmeria.healthdoc.personalcenter.ui.activity.PersonalInfoActivity;
import com.zenmeria.healthdoc.personalinfo.ui.MyTeamActivity;
import com.zenmeria.healthdoc.rxbus.event.UserInfoChangedEvent;

import rx.functions.Action1;

/**
 * 个人中心 - Fragment
 */
public class PersonalCenterFragment extends BaseFragment<PersonalCenterContract.Presenter>
        implements PersonalCenterContract.View {

    /**
     * These fields are assigned when the views are bound and set back to null on unbind, so they
     * are usable only between those two points.
     */
    @BindView(R.id.ivEdit)
    ImageView ivEdit;
    @BindView(R.id.ivAvatar)
    ImageView ivAvatar;
    @BindView(R.id.tvUsername)
    TextView tvUsername;
    @BindView(R.id.tvProfessional)
    TextView tvProfessional;
    @BindView(R.id.tvPospital)
    TextView tvPospital;
    @BindView(R.id.tvTeam)
    TextView tvTeam;
    @BindView(R.id.tvVersionUpdate)
    TextView tvVersionUpdate;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Stays null until a download is confirmed and started; it is kept so onActivityResult can
     * call installApk on the same instance that downloaded the file.
     */
    private ApkDownloader downloader;

    @Override
    protected void initViews() {
        // Builds a component from the app component and a module wrapping this view; injection
        // sets the presenter field that checkUpdate and logout are called on.
        DaggerPersonalCenterComponent.builder()
                .appComponent(getAppComponent())
                .personalCenterModule(new PersonalCenterModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initRecyclerView() {
        // Without this the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // called, and the logout item never shows.
        setHasOptionsMenu(true);
        ToolbarUtils.adjustToolbar(getActivity(), toolbar);
        setupToolbar(toolbar, false, "个人中心");

        // Each UserInfoChangedEvent re-reads the stored user through refresh(false);
        // bindToLifecycle ends the subscription with the fragment's lifecycle, so events stop
        // reaching unbound views.
        getAppComponent().getBaseService().toObservable(UserInfoChangedEvent.class)
                .compose(this.<UserInfoChangedEvent>bindToLifecycle())
                .subscribe(new Action1<UserInfoChangedEvent>() {
                    @Override
                    public void call(UserInfoChangedEvent event) {
                        onUserInfoChanged(event);
                    }

                    public void onUserInfoChanged(UserInfoChangedEvent event) {
                        refresh(false);
                    }
                });

        // The start-up check passes true while the version row click passes false; both results
        // come back through showUpdate.
        presenter.checkUpdate(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.personalcenter_fragment;
    }

    @Override
    public void initData() {
    }

    @Override
    protected void refresh(boolean isRefresh) {
        // The user is read from the app component, not from the event, so the event itself carries
        // nothing this method uses.
        UserEntity entity = getAppComponent().getUser();
        // If the user or its doctor record is null, the exception is swallowed and the views not
        // yet filled keep their old text.
        try {
            tvUsername.setText(entity.getFamilyDoc().getName());
            // Empty or null values become empty strings so the label still shows; an empty org
            // name gives just "机构：".
            tvPospital.setText(String.format("机构：%s", TextUtils.isEmpty(entity.getFamilyDoc().getOrgName()) ? "" : entity.getFamilyDoc().getOrgName()));
            // Title and department are joined by " | "; with an empty title and department
            // "Surgery" the text is " | Surgery".
            tvProfessional.setText(String.format("%s | %s", TextUtils.isEmpty(entity.getFamilyDoc().getDocTitleName()) ? "" : entity.getFamilyDoc().getDocTitleName(),
                    TextUtils.isEmpty(entity.getFamilyDoc().getDeptName()) ? "" : entity.getFamilyDoc().getDeptName()));

            // Sex "1" passes the male placeholder to the loader; any other value, null included,
            // passes the female one.
            if ("1".equals(entity.getFamilyDoc().getSex())){
                GlideImageLoader.loadImage(getRequestManager(), ivAvatar, entity.getFamilyDoc().getImglUrlSmall(), R.mipmap.ic_doctor_man);
            } else {
                GlideImageLoader.loadImage(getRequestManager(), ivAvatar, entity.getFamilyDoc().getImglUrlSmall(), R.mipmap.ic_doctor_female);
            }

        } catch (Exception ignored){}

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clearing first leaves only the items of the logout menu.
        menu.clear();
        inflater.inflate(R.menu.personalcenter_logout, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (R.id.logout == item.getItemId()) {
            // Logout runs only after the user confirms; cancelling does nothing.
            CustomDialogFragment.newInstance("你确定退出登录?", new CustomDialogFragment.DialogListener() {
                @Override
                public void onConfirm() {
                    presenter.logout();
                }

                @Override
                public void onCancel() {
                }
            }).show(getChildFragmentManager(), "dialog");
            // True marks the item as handled; other items go to super.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick({R.id.ivEdit, R.id.tvTeam, R.id.tvVersionUpdate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivEdit:
                PersonalInfoActivity.start(getContext());
                break;
            case R.id.tvTeam:
                // The team screen opens only when hasTeam() is true; otherwise the click does
                // nothing.
                if (hasTeam()) {
                    MyTeamActivity.start(getContext());
                }
                break;
            case R.id.tvVersionUpdate:
                presenter.checkUpdate(false);
                break;
            default:
                break;
        }
    }

    @Override
    public void showUpdate(CheckUpdateEntity entity) {
        // A null entity means no update; the toast appears only when isLoaded is set, so otherwise
        // a null result passes silently.
        if (entity != null) {
            showUpdateDialog(entity);
        } else if (isLoaded) {
            showToast("你的版本已是最新");
        }
    }

    private void showUpdateDialog(CheckUpdateEntity entity) {
        String versionNo = entity.versionNo;
        String updateLog = entity.updateLog;
        String downloadUrl = entity.downloadUrl;

        // The package is always saved under one fixed name in the external storage download
        // folder, so each download writes to the same path.
        String apkDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/download";
        String apkName = "yunyiyisheng.apk";

        CustomDialogFragment.newInstance("新版本: " + versionNo, updateLog, "以后再说", "立即更新", new CustomDialogFragment.DialogListener() {
            @Override
            public void onConfirm() {
                // Permission is requested every time the user confirms; if it is denied, a toast
                // is shown and no download starts.
                new com.tbruyelle.rxpermissions.RxPermissions(getActivity())
                        .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(granted -> {
                            if (!granted) {
                                showToast("请开启SD卡读写权限");
                            } else {
                                // A new downloader replaces any earlier one in the field.
                                downloader = new ApkDownloader(getActivity(), apkDir, apkName, downloadUrl);
                                downloader.startDownload();
                            }
                        });
            }

            @Override
            public void onCancel() {
            }
        }).show(getSavedFragmentManager(), "dialog");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 10086 triggers installation through the stored downloader; other codes
        // are left to super.
        if (requestCode == 10086) {
            downloader.installApk();
        }
    }
}
