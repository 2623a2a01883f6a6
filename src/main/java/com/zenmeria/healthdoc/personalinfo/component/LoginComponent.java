/*
 * Declares the single method that injects dependencies into a LoginActivity.
 */
package com.zenmeria.healthdoc.personalinfo.component;

import com.zenmeria.healthdoc.personalinfo.ui.LoginActivity;

public interface LoginComponent {

    void inject(LoginActivity activity);
}
