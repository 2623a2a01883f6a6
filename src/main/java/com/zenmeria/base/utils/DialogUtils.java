/*
 * Shows a modal alert with one message and a single positive button.
 */
package com.zenmeria.base.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

public class DialogUtils {
    public static AlertDialog.Builder showDialog(Context context, String message,
            CharSequence buttonText, DialogInterface.OnClickListener listener){
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(message);
        // Back presses and outside taps do not dismiss it, so the button is the only way to close
        // it.
        builder.setCancelable(false);
        builder.setPositiveButton(buttonText,listener);
        builder.show();
        return builder;
    }
}
