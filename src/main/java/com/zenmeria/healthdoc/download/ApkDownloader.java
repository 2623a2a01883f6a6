/*
 * Downloads an APK from a URL into dir/name and hands the file to the system package installer.
 * startDownload connects an Rx request to a ProgressCallback. The body is saved on an io thread,
 * and completion or error is then delivered on the main thread, where the horizontal progress
 * dialog is closed and the app either starts the install or shows a failure toast. The callback's
 * start, progress and dismissal paths all share the progressDialog field.
 */
package com.zenmeria.healthdoc.download;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.FileProvider;

import com.zenmeria.base.api.ProgressCallback;
import com.zenmeria.base.api.RxHelper;
import com.zenmeria.base.utils.ToastUtils;

import java.io.File;

import okhttp3.ResponseBody;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 下载新版本 apk 到 dir/name 并调起安装
 */
public class ApkDownloader {

    /**
     * Must equal the authority of a FileProvider registered by the app whose paths include dir,
     * otherwise getUriForFile throws on Android 7.0 and later.
     */
    private static final String AUTHORITY = "com.zenmeria.healthdoc.fileprovider";

    private FragmentActivity activity;
    private String dir;
    private String name;
    private String url;
    private ProgressDialog progressDialog;

    public ApkDownloader(FragmentActivity activity, String dir, String name, String url) {
        this.activity = activity;
        this.dir = dir;
        this.name = name;
        this.url = url;
    }

    /**
     * 开始下载：文件在 io 线程写入，进度来自 ProgressResponseBody 发到总线上的 ProgressEvent
     */
    public void startDownload() {
        final ProgressCallback<ResponseBody> callback = new ProgressCallback<ResponseBody>(dir, name) {
            @Override
            public void onStart() {
                // Subscriber.onStart runs on the thread that calls subscribe, so the dialog is
                // built on the thread that called startDownload, before any bytes arrive.
                progressDialog = new ProgressDialog(activity);
                progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                progressDialog.setMessage("正在下载新版本...");
                progressDialog.setMax(100);
                progressDialog.setCancelable(false);
                progressDialog.show();
            }

            @Override
            public void onProgress(final long bytesRead, final long totalBytes) {
                // The dialog is only touched on the UI thread, so each progress update is posted
                // there.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The null check skips updates still queued after dismissProgress, and
                        // totalBytes > 0 avoids dividing by zero when the length is unknown or
                        // empty. The product is computed as a long before the int cast, so 512 of
                        // 2048 bytes gives 51200 / 2048 = 25.
                        if (progressDialog != null && totalBytes > 0) {
                            progressDialog.setProgress((int) (bytesRead * 100 / totalBytes));
                        }
                    }
                });
            }

            @Override
            public void onNext(ResponseBody body) {
            }

            @Override
            public void onError(Throwable e) {
                unregisterEventBus();
                dismissProgress();
                ToastUtils.showToast("下载失败");
            }

            @Override
            public void onCompleted() {
                unregisterEventBus();
                dismissProgress();
                installApk();
            }
        };

        // saveFile runs in doOnNext on an io thread, before observeOn moves to the main thread, so
        // the file is fully written before onCompleted triggers installApk. An exception thrown
        // while saving reaches onError instead.
        RxHelper.requestWithUrl(url)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .doOnNext(new Action1<ResponseBody>() {
                    @Override
                    public void call(ResponseBody body) {
                        callback.saveFile(body);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseBody>() {
                    @Override
                    public void onStart() {
                        callback.onStart();
                    }

                    @Override
                    public void onCompleted() {
                        callback.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onNext(ResponseBody body) {
                        callback.onNext(body);
                    }
                });
    }

    /**
     * 安装 apk；Android 8.0 起由系统安装器询问是否允许安装未知来源应用
     */
    public void installApk() {
        File apkFile = new File(dir, name);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(activity, AUTHORITY, apkFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apkFile);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        activity.startActivity(intent);
    }

    /**
     * Clearing the field makes a repeated call do nothing, and it makes pending progress runnables
     * skip their update.
     */
    private void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }
}
