/*
 * Declares the presenter operations for a sign-audit detail screen: loading the detail and
 * objection reasons, submitting a decision, and loading and saving crowd categories for one
 * member.
 */
package com.zenmeria.healthdoc.workbench.contract;

import com.zenmeria.base.ui.BaseView;
import com.zenmeria.base.ui.ListPresenter;
import com.zenmeria.healthdoc.workbench.bean.SignAuditDetailEntity;

public class SignAuditDetailContract {

    public interface SignAuditDetailView extends BaseView {

    }

    public interface Presenter extends ListPresenter {
        void loadDetail(String id, String docId);

        void loadObjections(String orgId);

        /**
         * When status is 4, reasonId must be non-empty or nothing is sent.
         */
        void submitAgreement(String id, String docId, int status, String reasonId);

        void loadCrowdOptions(SignAuditDetailEntity.SignMembersInfo member, int index);

        void submitCrowd(String signId, String memberId, String memberSignId, String sysDicIds);
    }
}
