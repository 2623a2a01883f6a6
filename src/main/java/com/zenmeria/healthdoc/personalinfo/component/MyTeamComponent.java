/*
 * Declares the single method that injects dependencies into a MyTeamActivity.
 */
package com.zenmeria.healthdoc.personalinfo.component;

import com.zenmeria.healthdoc.personalinfo.ui.MyTeamActivity;

public interface MyTeamComponent {

    void inject(MyTeamActivity activity);
}
