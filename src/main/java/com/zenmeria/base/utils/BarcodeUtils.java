/*
 * Renders text as a QR code or a Code 128 bitmap with ZXing. Each method encodes the content into
 * a BitMatrix, then copies it row by row into an ARGB pixel array: set modules get the bar color
 * and the rest are white. Each method throws whatever the encoder throws.
 */
package com.zenmeria.base.utils;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Hashtable;
import java.util.Map;

public class BarcodeUtils {

    public static Bitmap createQrCode(String content, int width, int height, int color) throws Exception{
        BarcodeFormat barcodeFormat = BarcodeFormat.QR_CODE;
        Hashtable<EncodeHintType, Object> hints = new Hashtable<EncodeHintType, Object>();
        //设置字符编码
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");

        // Uses the highest error-correction level, so the code still scans when part of it is
        // covered.
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);

        // No quiet zone is added, so the modules run to the bitmap's edge.
        hints.put(EncodeHintType.MARGIN, 0);

        BitMatrix bitMatrix = new MultiFormatWriter()
                .encode(content, barcodeFormat, width, height, hints);
        // The size is read back from the matrix, because it can differ from the requested width
        // and height.
        int w = bitMatrix.getWidth();
        int h = bitMatrix.getHeight();
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                if (bitMatrix.get(x, y)) {
                    // The index is row-major: with w = 3, module (x=1, y=2) lands at 2*3+1 = 7.
                    pixels[y*w + x] = color;
                } else {
                    pixels[y*w + x] = Color.WHITE;
                }
            }
        }

        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels,0,w,0,0,w,h);
        return bitmap;
    }

    public static Bitmap createBarcode128(String contents, int width, int height) throws Exception {
        BarcodeFormat format = BarcodeFormat.CODE_128;

        // A charset hint is sent only when the text has a character above 0xFF. Otherwise hints
        // stay null and the writer uses its default.
        String encoding = getCharacterSetHint(contents);
        Map<EncodeHintType,Object> hints = null;
        if (encoding != null) {
            hints = new EnumMap<>(EncodeHintType.class);
            hints.put(EncodeHintType.CHARACTER_SET, encoding);
        }

        BitMatrix bitMatrix = new MultiFormatWriter().encode(contents,format,width,height,hints);
        int w = bitMatrix.getWidth();
        int h = bitMatrix.getHeight();
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            int offset = y * w;
            for (int x = 0; x < w; x++) {
                pixels[offset + x] = bitMatrix.get(x,y) ? Color.BLACK:Color.WHITE;
            }
        }

        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels,0,w,0,0,w,h);
        return bitmap;
    }

    /**
     * Returns UTF-8 at the first character outside 0x00–0xFF. Returns null for empty text or for
     * text made only of characters in that range.
     */
    private static String getCharacterSetHint(CharSequence contents) {
        for (int i = 0; i < contents.length(); i++) {
            if (contents.charAt(i) > 0xFF) {
                return "UTF-8";
            }
        }
        return null;
    }
}
