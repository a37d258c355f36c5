package com.example.zngkdt.framework.tools.updateapp;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.tools.destorypager.Autil;
import com.example.zngkdt.framework.tools.factory.ApiFactory;
import com.example.zngkdt.framework.tools.model.AC;

public class UpdateUtil {

    private static Dialog downloadDialog;

    /**
     * Only one update dialog shows at a time. A new one is built only when none exists or the last
     * one is no longer showing.
     */
    public static void showUpdateDialog(AC ac, String message) {

        if (downloadDialog == null || !downloadDialog.isShowing()) {
            createDialog(ac,message).show();
        }
    }

    private static Dialog createDialog(final AC ac, String message) {
        Context context = ac.getContext();
        downloadDialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
        View v = LayoutInflater.from(context).inflate(R.layout.umeng_update_dialog, null);
        // Every way out of this dialog ends the app process. The OK button first opens the
        // download address, then every click dismisses the dialog, calls Autil.finish() and kills
        // the process.
        View.OnClickListener ll = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (R.id.umeng_update_id_ok == view.getId()) {
                    UpdateWrong(ac);

                }
                downloadDialog.dismiss();
                Autil.finish();
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        };
        v.findViewById(R.id.umeng_update_id_ok).setOnClickListener(ll);

        TextView tv = (TextView)v.findViewById(R.id.umeng_update_content);
        tv.requestFocus();
        tv.setText(message);
        downloadDialog.setContentView(v);
        // Back closes the whole app, not just the dialog, so the prompt cannot be stepped past.
        downloadDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if(keyCode == KeyEvent.KEYCODE_BACK){
                    dialog.dismiss();
                    Autil.finish();
                    android.os.Process.killProcess(android.os.Process.myPid());
                    return true;
                }else{
                    return false;
                }
            }
        });
        return downloadDialog;
    }


    /**
     * Opens the "apk_url" address with ACTION_VIEW, so the context must be able to start an
     * activity.
     */
    static void UpdateWrong(AC ac) {
        Uri uri = Uri.parse(ApiFactory.getAPI("apk_url"));
        Intent it = new Intent(Intent.ACTION_VIEW, uri);
        ac.getContext().startActivity(it);
    }
}
