/*
 * Gives the login presenter the phone and password fields it reads.
 */
package com.example.zngkdt.mvp.login.biz;

import android.widget.EditText;

import com.example.zngkdt.mvp.Base.BaseInteface;

public interface ILoginView extends BaseInteface {
    EditText getPhone();

    EditText getPassword();
}
