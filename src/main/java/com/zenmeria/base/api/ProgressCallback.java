/*
 * Handles one download. Subclasses get the Rx lifecycle events through CallbackSubscriber and
 * progress through the app event bus, and saveFile writes the body to disk. The constructor
 * subscribes to ProgressEvent at once, so unregisterEventBus must be called when the download
 * ends, or the bus keeps holding this instance and its subscription.
 */
package com.zenmeria.base.api;

import android.util.Log;

import com.zenmeria.healthdoc.BaseApplication;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

import rx.Subscription;
import rx.functions.Action1;

public abstract class ProgressCallback<T> {

    public abstract void onStart();

    /**
     * Gets bytesRead as a running total and totalBytes as the body's content length, which can be
     * -1 when the length is unknown; it may run off the main thread.
     */
    public abstract void onProgress(long bytesRead, long totalBytes);

    public abstract void onNext(T t);

    public abstract void onError(Throwable e);

    public abstract void onCompleted();

    private String filePath;
    private String fileName;

    /**
     * The event subscription starts before any subclass constructor body runs.
     */
    public ProgressCallback(String path, String name) {
        filePath = path;
        fileName = name;
        registerEventBus();
    }

    /**
     * Streams the body to filePath/fileName in 2 KB chunks. A write failure is thrown on, so the
     * download's onError learns of it.
     */
    public void saveFile(ResponseBody body) {
        InputStream is;
        byte[] buf = new byte[2048];
        FileOutputStream fos = null;
        is = body.byteStream();
        try {
            File dir = new File(filePath);
            if (!dir.exists()) {
                // mkdirs result is unchecked. If it fails, opening the file throws
                // FileNotFoundException, which is caught below.
                dir.mkdirs();
            }
            File file = new File(dir, fileName);
            fos = new FileOutputStream(file);

            // read returns the number of bytes it actually filled, which can be below 2048, so
            // only len bytes are written; -1 ends the loop.
            while (true) {
                int len = is.read(buf);
                if (len == -1) {
                    break;
                }
                fos.write(buf, 0, len);
            }
            fos.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        } catch (IOException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        } finally {
            // Close failures are only logged, so they never replace an exception already thrown
            // from the try block.
            try {
                if (is != null) {
                    is.close();
                }
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                Log.e("saveFile", e.getMessage());
            }
        }
    }

    /**
     * Events carry no download id, so each registered instance receives progress from every body
     * read through ProgressResponseBody.
     */
    public void registerEventBus() {
        Subscription rxSubscription = BaseApplication.getAppComponent().getBaseService().subscribeEvent(ProgressEvent.class,
                new Action1<ProgressEvent>() {
                    @Override
                    public void call(ProgressEvent event) {
                        onProgress(event.getBytesRead(), event.getTotalBytes());
                    }
                }, new Action1<Throwable>() {
                    // Errors on the event stream are ignored.
                    @Override
                    public void call(Throwable throwable) {

                    }
                });

        // Filed under this instance, so unregistering it leaves other instances' subscriptions.
        BaseApplication.getAppComponent().getBaseService().register(this, rxSubscription);
    }

    public void unregisterEventBus() {
        BaseApplication.getAppComponent().getBaseService().unregister(this);
    }
}
