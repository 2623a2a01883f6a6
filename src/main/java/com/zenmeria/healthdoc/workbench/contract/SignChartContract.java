/*
 * Declares the sign chart view as a list view of chart entries and a list presenter that adds a
 * load of recent days.
 */
package com.zenmeria.healthdoc.workbench.contract;

import com.zenmeria.base.ui.ListPresenter;
import com.zenmeria.base.ui.ListView;
import com.zenmeria.healthdoc.bean.SignChartEntiy;

import java.util.List;

public class SignChartContract {

    public interface SignChartView extends ListView<List<SignChartEntiy>> {

    }

    public interface Presenter extends ListPresenter{

        void loadRecent();
    }
}
