package com.zenmeria.healthdoc.workbench.contract;

import com.zenmeria.base.ui.BasePresenter;
import com.zenmeria.base.ui.BaseView;
import com.zenmeria.healthdoc.workbench.bean.RescheduledInfo;

/**
 * Groups the view and presenter types for loading one plan and submitting a new date for it.
 */
public class RescheduleContract {

    public interface RescheduleView extends BaseView {
        void showReschedule(RescheduledInfo info);

        /**
         * Called with the id that was submitted once the server accepts the change.
         */
        void onModified(String id);
    }

    public interface Presenter extends BasePresenter {

        void loadReschedule(String id);

        /**
         * The newDate value is sent as modifyDate. It is left out of the request when empty.
         */
        void submitReschedule(String id,String newDate);
    }

}
