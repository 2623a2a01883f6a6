/*
 * Holds one user's set of storage folders for voice, image, chat, video and general files.
 * initDirs must run before getImageDir, which returns null until then. initDirs builds each folder
 * as base/[path/]userId/kind and creates any that are missing. getBaseDir picks the base: the
 * app's Android/data folder on external storage when writing there is allowed and possible, and
 * otherwise the internal cache directory, which it then keeps in a static field.
 */
package com.zenmeria.base.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.ContextCompat;

import java.io.File;

public class StoragePathManager {
    private File fileDir;
    private File voiceDir = null;
    private File imageDir = null;
    private File chatDir = null;
    private File videoDir = null;

    /**
     * This field is static, so once the cache directory is stored, every later call returns it
     * even if external storage becomes writable.
     */
    private static File baseDir;
    /**
     * Created on the first getInstance call and shared by every caller after that.
     */
    private static StoragePathManager instance = null;

    private StoragePathManager() {
    }

    public static StoragePathManager getInstance() {
        if (instance == null) {
            instance = new StoragePathManager();
        }
        return instance;
    }

    /**
     * With path "app" and userId "42", the image folder is base/app/42/image. Calling this again
     * for another user replaces all five folders.
     */
    public void initDirs(String path, String userId, Context context) {
        voiceDir = buildVoiceDir(path, userId, context);
        if (!voiceDir.exists()) {
            voiceDir.mkdirs();
        }

        imageDir = buildImageDir(path, userId, context);
        if (!imageDir.exists()) {
            imageDir.mkdirs();
        }

        chatDir = buildChatDir(path, userId, context);
        if (!chatDir.exists()) {
            chatDir.mkdirs();
        }

        videoDir = buildVideoDir(path, userId, context);
        if (!videoDir.exists()) {
            videoDir.mkdirs();
        }

        fileDir = buildFileDir(path, userId, context);
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }

        com.orhanobut.logger.Logger.d("PathUtil filePath=%s,imagePath=%s", fileDir, imageDir);
    }

    /**
     * Null until initDirs has run.
     */
    public File getImageDir() {
        return imageDir;
    }

    private static File getBaseDir(Context context) {
        if (baseDir == null) {
            boolean externalStorageAvailable;
            // From Android 6.0 the write permission is checked at runtime. On older versions it is
            // granted at install time, so it is assumed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                externalStorageAvailable = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
            } else {
                externalStorageAvailable = true;
            }

            if (externalStorageAvailable) {
                // External storage is usable when it is mounted, or when it is built in rather
                // than removable.
                externalStorageAvailable = Environment.MEDIA_MOUNTED.equals(Environment
                        .getExternalStorageState()) || !isExternalStorageRemovable();
            }

            if (externalStorageAvailable) {
                File externalStorageDirectory = Environment.getExternalStorageDirectory();
                if (externalStorageDirectory.exists()) {
                    // the external path is returned without being cached
                    return new File(externalStorageDirectory, "Android"
                            + File.separator
                            + "data"
                            + File.separator
                            + context.getPackageName());
                }
            }
            // Reached when the permission is missing, storage is unusable or the external root
            // does not exist.
            baseDir = context.getCacheDir();

        }

        return baseDir;
    }

    private static File buildImageDir(String path, String userId, Context context) {
        String finalDir;
        // A null path drops that level entirely instead of inserting the text "null" into the
        // path.
        if (path == null ){
            finalDir = userId + File.separator + "image";
        } else {
            finalDir = path + File.separator + userId + File.separator + "image";
        }
        File imageDir = new File(getBaseDir(context), finalDir);
        return imageDir;
    }

    private static File buildVoiceDir(String path, String userId, Context context) {
        String finalDir;
        if (path == null ){
            finalDir = userId + File.separator + "voice";
        } else {
            finalDir = path + File.separator + userId + File.separator + "voice";
        }
        File voiceDir = new File(getBaseDir(context), finalDir);
        return voiceDir;
    }

    private static File buildFileDir(String path, String userId, Context context) {
        String finalDir;
        if (path == null ){
            finalDir = userId + File.separator + "file";
        } else {
            finalDir = path + File.separator + userId + File.separator + "file";
        }
        File fileDir = new File(getBaseDir(context), finalDir);

        return fileDir;
    }

    private static File buildVideoDir(String path, String userId, Context context) {
        String finalDir;
        if (path == null ){
            finalDir = userId + File.separator + "video";
        } else {
            finalDir = path + File.separator + userId + File.separator + "video";
        }
        File videoDir = new File(getBaseDir(context), finalDir);
        return videoDir;
    }

    private static File buildChatDir(String path, String userId, Context context) {
        String finalDir;
        if (path == null ){
            finalDir = userId + File.separator + "chat";
        } else {
            finalDir = path + File.separator + userId + File.separator + "chat";
        }
        File chatDir = new File(getBaseDir(context), finalDir);
        return chatDir;
    }

    @SuppressLint({"NewApi"})
    private static boolean isExternalStorageRemovable() {
        // The NewApi lint warning is suppressed because the version check guards the call. Before
        // Gingerbread the API is missing, so storage is treated as removable and must then be
        // mounted to be used.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD ? Environment.isExternalStorageRemovable() : true;
    }
}
