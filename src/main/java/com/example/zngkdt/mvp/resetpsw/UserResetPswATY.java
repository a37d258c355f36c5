/*
 * Change-password screen: it inflates its layout, builds a presenter that receives this activity
 * as its IUserResetPswView, and sets a title with a back image. Tapping submit hands the work to
 * the presenter's updatePass, which can reach the three password fields through the getters below.
 * Tapping the back image closes the screen.
 */
package com.example.zngkdt.mvp.resetpsw;

import android.view.View;
import android.widget.EditText;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.tools.TitleManager;
import com.example.zngkdt.framework.tools.destorypager.Autil;
import com.example.zngkdt.mvp.Base.BaseActivity;
import com.example.zngkdt.mvp.resetpsw.biz.IUserResetPswView;
import com.example.zngkdt.mvp.resetpsw.presenter.UserResetPswPresenter;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * 修改密码
 */
public class UserResetPswATY extends BaseActivity implements IUserResetPswView {

    @ViewInject(R.id.user_reset_psw_layout_old)
    private EditText user_reset_psw_layout_old;

    @ViewInject(R.id.user_reset_psw_layout_new)
    private EditText user_reset_psw_layout_new;

    @ViewInject(R.id.user_reset_psw_layout_again)
    private EditText user_reset_psw_layout_again;

    private UserResetPswPresenter mUserResetPswPresenter;

    @Override
    public void setContentLayout() {
        setContentLayout(R.layout.user_reset_psw_layout);
    }

    @Override
    public void dealLogicBeforeInitView() {
        // Built here, before initView registers the submit click, so onClickEvent never sees a
        // null presenter.
        mUserResetPswPresenter = new UserResetPswPresenter(ac, this);
        TitleManager.getInstanse(ac).setTitle04(R.drawable.back)
                .setTitle02("修改密码", getResources().getColor(R.color.title));
    }

    @Override
    public void initView() {
        findViewById(R.id.user_reset_psw_layout_submit).setOnClickListener(this);
    }

    @Override
    public void dealLogicAfterInitView() {
        // Left title image clicks go to onClickEvent, where title_leftImage closes the screen.
        TitleManager.getLeft_Image().setOnClickListener(this);
    }

    @Override
    public void onClickEvent(View v) {
        // Only the back image and the submit button are wired to this handler; any other id is
        // ignored.
        switch (v.getId()) {
            case R.id.title_leftImage:
                Autil.finishPager(activity);
                break;
            case R.id.user_reset_psw_layout_submit:
                mUserResetPswPresenter.updatePass();
                break;
            default:
                break;
        }
    }

    @Override
    public EditText getOldPassword() {
        return user_reset_psw_layout_old;
    }

    @Override
    public EditText getNewPassword() {
        return user_reset_psw_layout_new;
    }

    @Override
    public EditText getAgainNewPassword() {
        return user_reset_psw_layout_again;
    }
}
