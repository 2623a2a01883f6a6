package com.zenmeria.base.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

public class DialogUtils {
    /**
     * The dialog is not cancelable and has a single button. The builder is returned so the caller
     * can keep using it.
     */
    public static AlertDialog.Builder showDialog(Context context, String title,
            CharSequence buttonText, DialogInterface.OnClickListener Listener){
        AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        dialog.setMessage(title);
        dialog.setCancelable(false);
        dialog.setPositiveButton(buttonText,Listener);
        dialog.show();
        return dialog;
    }
}
