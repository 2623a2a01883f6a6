/*
 * Pairs a marker view interface with a presenter whose single call loads the members of a team by
 * its id.
 */
package com.zenmeria.healthdoc.personalinfo.contract;

import com.zenmeria.base.ui.BasePresenter;
import com.zenmeria.base.ui.BaseView;

/**
 * 我的签约团队的契约类
 */

public class MyTeamContract {

    public interface MyTeamView extends BaseView {
    }


    public interface MyTeamPresenter extends BasePresenter {
        void loadMyTeam(String teamId);
    }
}
