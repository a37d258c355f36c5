/*
 * Login screen: the presenter is built before the views, the submit button sends the tap to it,
 * and it reads phone and password back through the ILoginView getters. An update check starts once
 * the views are ready.
 */
package com.example.zngkdt.mvp.login;

import android.view.View;
import android.widget.EditText;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.tools.updateapp.UpdateUtil;
import com.example.zngkdt.mvp.Base.BaseActivity;
import com.example.zngkdt.mvp.login.biz.ILoginView;
import com.example.zngkdt.mvp.login.presenter.LoginPresenter;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * 登录, 打开时检查更新
 */
public class LoginATY extends BaseActivity implements ILoginView {

    @ViewInject(R.id.login_layout_phone)
    private EditText login_layout_phone;

    @ViewInject(R.id.login_layout_password)
    private EditText login_layout_password;

    private LoginPresenter mLoginPresenter;

    @Override
    public void setContentLayout() {
        setContentLayout(R.layout.login_layout);
    }

    @Override
    public void dealLogicBeforeInitView() {
        mLoginPresenter = new LoginPresenter(ac, this);
    }

    @Override
    public void initView() {
        findViewById(R.id.login_layout_submit).setOnClickListener(this);
    }

    @Override
    public void dealLogicAfterInitView() {
        UpdateUtil.checkUpdate(ac);
    }

    @Override
    public void onClickEvent(View v) {
        if (v.getId() == R.id.login_layout_submit) {
            // Phone and password are not read here; the presenter takes them from the fields
            // returned below.
            mLoginPresenter.login();
        }
    }

    /**
     * These return the fields themselves, not their text, so the presenter reads the current input
     * at the moment it asks.
     */
    @Override
    public EditText getPhone() {
        return login_layout_phone;
    }

    @Override
    public EditText getPassword() {
        return login_layout_password;
    }
}
