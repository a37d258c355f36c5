/*
 * View contract that gives a presenter the old, new and repeated new password input fields.
 */
package com.example.zngkdt.mvp.resetpsw.biz;

import android.widget.EditText;

import com.example.zngkdt.mvp.Base.BaseInteface;

/**
 * 修改密码的三个输入框
 */
public interface IUserResetPswView extends BaseInteface {
    EditText getOldPassword();

    EditText getNewPassword();

    EditText getAgainNewPassword();
}
