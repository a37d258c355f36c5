/*
 * Checks the old password and two entries of the new password from the view, then sends a change
 * request and handles its reply code. updatePass runs checkData first and either shows its single
 * error message or starts the request. The reply arrives in callBackMessage as message 118.
 */
package com.example.zngkdt.mvp.resetpsw.presenter;

import android.os.Message;

import com.example.zngkdt.framework.commentdata.constact;
import com.example.zngkdt.framework.model.AllJson;
import com.example.zngkdt.framework.tools.LogUtil;
import com.example.zngkdt.framework.tools.StringUtil;
import com.example.zngkdt.framework.tools.VerifyCheck;
import com.example.zngkdt.framework.tools.destorypager.ExitUtils;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.framework.tools.updateapp.UpdateUtil;
import com.example.zngkdt.mvp.Base.BasePresenter;
import com.example.zngkdt.mvp.resetpsw.biz.IUserResetPswView;

/**
 * 修改用户密码
 */

public class UserResetPswPresenter extends BasePresenter {

    /**
     * 修改用户密码的界面
     */
    private IUserResetPswView mIUserResetPswView;
    /**
     * 获取三个密码  原密码  和 两个新密码
     */
    private String pass1, pass2, pass3;
    /**
     * Filled by checkData and read by updatePass, so it holds only the message of the latest
     * check.
     */
    private StringBuffer strB;

    public UserResetPswPresenter(AC ac, IUserResetPswView mIUserResetPswView) {
        super(ac,false);
        this.mIUserResetPswView = mIUserResetPswView;
        mIntent = ac.getActivity().getIntent();
    }


    /**
     * 获取输入框的密码信息并且验证
     */

    public boolean checkData() {
        // Checks run in order and stop at the first failure, so strB gets at most one message.
        // Example: old "abc", new "12345", repeat "12345" fails the length rule for the new
        // password and never reaches the match check.
        strB = new StringBuffer();
        pass1 = mIUserResetPswView.getOldPassword().getText().toString();
        pass2 = mIUserResetPswView.getNewPassword().getText().toString();
        pass3 = mIUserResetPswView.getAgainNewPassword().getText().toString();
        LogUtil.log(VerifyCheck.isPasswordVerify(pass1) + "     ");

        /*判断密码*/
        if (StringUtil.isNullOrEmpty(pass1)) {
            strB.append("原密码为空!");
        } else if (StringUtil.isNullOrEmpty(pass2)) {
            strB.append("新密码为空!");
        } else if (StringUtil.isNullOrEmpty(pass3)) {
            strB.append("请再次输入密码!");
        } else if (!(pass2.length() >= 6 && pass2.length() <= 20)  ) {
            strB.append( "请输入6到20位密码!");
        }else  if( !(pass3.length() >= 6 && pass3.length() <= 20) ){
            strB.append( "请输入6到20位密码!");
        }  else if (!pass2.equals(pass3)) {
            strB.append("两次密码输入不一致!");
        }else {
            return true;
        }
        return false;
    }

    /**
     * 对修改密码进行网络请求
     */

    public void updatePass() {
        if (checkData()) {
            showDialog("修改中...");
            // The result is posted to mHandler and comes back through callBackMessage.
            managerEngine.modifyPassword(constact.mloginJson.getData().getHeaderPhone(), pass1, pass2, pass3, mHandler);
        } else {
            showMessage(strB.toString());
        }
    }

    @Override
    public void callBackMessage(Message msg) {
        switch (msg.what) {
            case 118://修改密码
                // A null obj is treated as a network failure.
                if (msg.obj == null) {
                    showMessage("网络异常");
                } else {
                    AllJson mAllJson = (AllJson) msg.obj;
                    if (mAllJson.getCode().equals(constact.code.is200)) {
                        // A successful change logs the user out.
                        ExitUtils.exitLogin(ac);
                    }else if (mAllJson.getCode().equals(constact.code.is601)) {
                        ExitUtils.tokenHistory(ac);//Token失效
                    } else if (mAllJson.getCode().equals(constact.code.is20000)) {
                        //出现异常更新强退
                        ExitUtils.exitUpdate(ac, "请退出更新应用", "警告");
                    } else if (mAllJson.getCode().equals(constact.code.is20001)) {//正常更新
                        UpdateUtil.showUpdateDialog(ac, mAllJson.getMessage());
                    } else {
                        showMessage(mAllJson.getMessage());
                    }
                }
                break;
        }

    }

}
