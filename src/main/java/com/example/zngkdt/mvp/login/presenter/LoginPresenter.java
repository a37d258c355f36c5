/*
 * Runs the login screen. login() sends the typed phone and password to managerEngine with
 * mHandler, and the reply comes back as a LoginJson in callBackMessage. A code-200 reply becomes
 * the global constact.mloginJson and the page is finished; the order list later reads its user
 * data from there. Codes 20000 and 20001 lead to the exit-for-update and update dialogs, and any
 * other code shows the server's message.
 */
package com.example.zngkdt.mvp.login.presenter;

import android.os.Message;

import com.example.zngkdt.framework.commentdata.constact;
import com.example.zngkdt.framework.tools.destorypager.Autil;
import com.example.zngkdt.framework.tools.destorypager.ExitUtils;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.framework.tools.updateapp.UpdateUtil;
import com.example.zngkdt.mvp.Base.BasePresenter;
import com.example.zngkdt.mvp.login.biz.ILoginView;
import com.example.zngkdt.mvp.login.model.LoginJson;

/**
 * 登录: 成功后保存登录信息 constact.mloginJson, 之后的请求都带上它
 */
public class LoginPresenter extends BasePresenter {

    private ILoginView mILoginView;

    public LoginPresenter(AC ac, ILoginView mILoginView) {
        super(ac);
        this.mILoginView = mILoginView;
        // The screen width is stored globally as soon as the presenter is built, before any login
        // is tried.
        constact.mAppInfo.setWidth(ac.getContext().getResources().getDisplayMetrics().widthPixels);
    }

    public void login() {
        showDialog("登录中...");
        managerEngine.login(mILoginView.getPhone().getText().toString(), mILoginView.getPassword().getText().toString(), mHandler);
    }

    @Override
    public void callBackMessage(Message msg) {
        if (msg.obj == null) {
            showMessage("网络异常");
            return;
        }
        LoginJson mLoginJson = (LoginJson) msg.obj;
        if (mLoginJson.getCode().equals(constact.code.is200)) {
            constact.mloginJson = mLoginJson;
            showMessage("登录成功");
            Autil.finishPager(ac.getActivity());
        } else if (mLoginJson.getCode().equals(constact.code.is20000)) {
            ExitUtils.exitUpdate(ac, "请退出更新应用", "警告");
        } else if (mLoginJson.getCode().equals(constact.code.is20001)) {
            UpdateUtil.showUpdateDialog(ac, mLoginJson.getMessage());
        } else {
            showMessage(mLoginJson.getMessage());
        }
    }
}
