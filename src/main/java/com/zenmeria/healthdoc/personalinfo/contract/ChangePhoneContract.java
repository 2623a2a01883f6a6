/*
 * Pairs a marker view interface with a presenter that requests a verification code and then
 * submits a new phone number with it.
 */
package com.zenmeria.healthdoc.personalinfo.contract;

import com.zenmeria.base.ui.BasePresenter;
import com.zenmeria.base.ui.BaseView;

/**
 * 修改手机号的契约类
 */

public class ChangePhoneContract {


    public interface ChangePhoneView extends BaseView {
    }

    public interface ChangePhonePresenter extends BasePresenter {
        void sendVerificationCode(String phone);

        void changePhone(String docId, String phone, String code);
    }
}
