/*
 * Fetches a URL with a new OkHttpClient inside an AsyncTask and copies the body into dir/name on
 * the background thread. doInBackground returns the written file, or null on any failure.
 * onPostExecute turns that result into a success or failure toast on the main thread.
 */
package com.zenmeria.healthdoc.download;

import android.app.Activity;
import android.os.AsyncTask;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 下载文件 url 到 dir/name：the file is written on a background thread and the activity is told
 * the result with a toast.
 */
public class FileDownloader extends AsyncTask<Void, Void, File> {

    private Activity activity;
    private String dir;
    private String name;
    private String url;

    public FileDownloader(Activity activity, String dir, String name, String url) {
        this.activity = activity;
        this.dir = dir;
        this.name = name;
        this.url = url;
    }

    @Override
    protected File doInBackground(Void... params) {
        InputStream is = null;
        FileOutputStream fos = null;
        try {
            Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute();
            // A non-2xx response is closed and yields null, so no file is created and
            // onPostExecute shows the failure text.
            if (!response.isSuccessful()) {
                response.close();
                return null;
            }
            File folder = new File(dir);
            if (!folder.exists()) {
                folder.mkdirs();
            }
            File file = new File(folder, name);
            is = response.body().byteStream();
            fos = new FileOutputStream(file);
            // Copies the body in 2048-byte chunks until read returns -1 at the end of the stream.
            byte[] buf = new byte[2048];
            int len;
            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
            }
            fos.flush();
            return file;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onPostExecute(File file) {
        // No toast is shown once the activity is finishing.
        if (activity.isFinishing()) {
            return;
        }
        Toast.makeText(activity, file != null ? "下载完成" : "下载失败", Toast.LENGTH_SHORT).show();
    }
}
