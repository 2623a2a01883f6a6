/*
 * Writes a bitmap to a file at picPath under the public DCIM directory. It then registers the file
 * with the media store and asks the media scanner to index it, so it shows up in the gallery.
 */
package com.zenmeria.base.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.jph.takephoto.uitl.TImageFiles;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Description: 图片保存类
 */
public class ImageSaver {
    /**
     * 保存方法
     */
    public static void saveImageToGallery(Context context, Bitmap bmp, String picPath) {
        // 首先保存图片
        File imageFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath(), picPath);
        // picPath may contain subfolders, so any missing parent folders are created before
        // writing.
        if (!imageFile.getParentFile().exists()) {
            imageFile.getParentFile().mkdirs();
        }
        TImageFiles.writeToFile(bmp, Uri.fromFile(imageFile));
        // 其次把文件插入到系统图库
        try {
            // A missing file is only logged, and the scan broadcast is still sent.
            MediaStore.Images.Media.insertImage(context.getContentResolver(), imageFile.getAbsolutePath(), picPath, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // 最后通知图库更新
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(imageFile)));
    }
}
