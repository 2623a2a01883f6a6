// Stand-in for TakePhoto (no registry serves it): image file helper.
package com.jph.takephoto.uitl;

import android.graphics.Bitmap;
import android.net.Uri;

import java.io.FileOutputStream;
import java.io.IOException;

public class TImageFiles {

    /** Writes the bitmap as JPEG to the file the Uri names. */
    public static void writeToFile(Bitmap bitmap, Uri uri) {
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(uri.getPath());
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
