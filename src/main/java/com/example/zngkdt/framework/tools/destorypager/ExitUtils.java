package com.example.zngkdt.framework.tools.destorypager;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import com.example.zngkdt.framework.commentdata.constact;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.mvp.login.LoginATY;

/**
 * 退出: 登录失效或修改密码后重新登录, 强制更新时退出应用
 */
public class ExitUtils {

    /**
     * 登录令牌失效
     */
    public static void tokenHistory(AC ac) {
        Toast.makeText(ac.getContext(), "登录已失效,请重新登录", Toast.LENGTH_SHORT).show();
        exitLogin(ac);
    }

    public static void exitLogin(AC ac) {
        constact.mloginJson = null;
        ac.getActivity().startActivity(new Intent(ac.getActivity(), LoginATY.class));
        Autil.finish();
    }

    public static void exitUpdate(AC ac, String msg, String title) {
        new AlertDialog.Builder(ac.getActivity()).setTitle(title).setMessage(msg).setCancelable(false)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Autil.finish();
                        android.os.Process.killProcess(android.os.Process.myPid());
                    }
                }).show();
    }
}
