/*
 * Declares the single method that injects dependencies into a ChangePhoneActivity.
 */
package com.zenmeria.healthdoc.personalinfo.component;

import com.zenmeria.healthdoc.personalinfo.ui.ChangePhoneActivity;

public interface ChangePhoneComponent {

    void inject(ChangePhoneActivity activity);
}
