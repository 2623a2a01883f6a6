package com.zenmeria.healthdoc.personalcenter.contract;

import com.zenmeria.base.ui.BasePresenter;
import com.zenmeria.base.ui.BaseView;
import com.zenmeria.healthdoc.bean.CheckUpdateEntity;

/**
 * 个人中心的契约类
 */
public class PersonalCenterContract {

    /**
     * With checkUpdate(true), showUpdate is called only with a non-null entity. A null therefore
     * always comes from a manual check.
     */
    public interface View extends BaseView {
        /**
         * null means the app is already the latest version.
         */
        void showUpdate(CheckUpdateEntity entity);
    }

    public interface Presenter extends BasePresenter {
        /**
         * 检查新版本
         *
         * @param silent true for the check when the page starts: no loading dialog, no error
         *               toast, and nothing is shown when there is no new version
         */
        void checkUpdate(boolean silent);

        /**
         * 退出登录
         */
        void logout();
    }
}
