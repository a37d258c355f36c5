/*
 * Runs the app update flow around the update service. checkUpdate registers the download file and
 * listeners and asks for an update. A found update opens the choice dialog, whose listeners first
 * pick a choice and then act on it, while download events drive a progress dialog kept in a static
 * field. A separate forced-update dialog offers only a browser download followed by exiting the
 * process. Because both dialogs live in static fields, only one progress dialog and one forced
 * dialog are tracked at a time.
 */
package com.example.zngkdt.framework.tools.updateapp;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.tools.apk.ApkTool;
import com.example.zngkdt.framework.tools.destorypager.Autil;
import com.example.zngkdt.framework.tools.factory.ApiFactory;
import com.example.zngkdt.framework.tools.model.AC;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

import java.io.File;

public class UpdateUtil {

    /**
     * Held so that showUpdateDialog can tell whether one is already on screen.
     */
    private static Dialog downloadDialog;
    /**
     * Set by startUpdate and used by updateProgress and closeProgress, which both skip it while it
     * is null.
     */
    private static ProgressDialog progressDialog;

    /**
     * Asks the update service for a newer version. The download goes to ApkTool's path, and its
     * progress reaches this class through UpdateDownloadListener.
     */
    public static void checkUpdate(final AC ac) {
        // This is the same path that showChoiceDialog checks for an already downloaded apk;
        // initApkPath also creates the folder.
        UmengUpdateAgent.setDownloadFile(new File(ApkTool.initApkPath() + ApkTool.createApkFileName()));
        UmengUpdateAgent.setDownloadListener(new UpdateDownloadListener(ac, ac.getContext()));
        UmengUpdateAgent.setUpdateListener(new UmengUpdateListener() {
            @Override
            public void onUpdateReturned(int status, UpdateResponse updateInfo) {
                // Only status 0 leads anywhere; every other status returns without showing a
                // dialog.
                if (status == 0) {
                    showChoiceDialog(ac, updateInfo);
                }
            }
        });
        UmengUpdateAgent.update(ac.getContext());
    }

    /**
     * Update now, ignore this version, later, or download in the browser. The choice is acted on
     * when the dialog closes; an apk already at ApkTool's path is installed instead of fetched.
     */
    private static void showChoiceDialog(AC ac, UpdateResponse updateInfo) {
        Context context = ac.getContext();
        Dialog dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
        View v = LayoutInflater.from(context).inflate(R.layout.umeng_update_choice, null);
        // One-element arrays let the anonymous and separate listeners share and change these
        // values after this method returns.
        final boolean[] isIgnore = new boolean[1];
        int[] result = new int[1];
        UpdateChoiceListener choice = new UpdateChoiceListener(result, isIgnore, ac, dialog);
        ((TextView) v.findViewById(R.id.umeng_update_content)).setText("发现新版本 " + updateInfo.version + "\n" + updateInfo.updateLog);
        ((CheckBox) v.findViewById(R.id.umeng_update_id_check)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isIgnore[0] = isChecked;
            }
        });
        // All four views share one listener, which tells them apart by id; the cancel view has no
        // branch of its own.
        v.findViewById(R.id.umeng_socialize_share_titlebar).setOnClickListener(choice);
        v.findViewById(R.id.umeng_socialize_follow_layout).setOnClickListener(choice);
        v.findViewById(R.id.umeng_update_id_cancel).setOnClickListener(choice);
        v.findViewById(R.id.umeng_socialize_share_location).setOnClickListener(choice);
        File apk = new File(ApkTool.initApkPath() + ApkTool.createApkFileName());
        // The file is fixed when the dialog opens, so an apk that appears later is not seen by
        // this dialog.
        dialog.setOnDismissListener(new UpdateDismissListener(result, ApkTool.checkSDCardAvailable() && apk.exists() ? apk : null, context, updateInfo, dialog));
        dialog.setOnKeyListener(new UpdateKeyListener());
        dialog.setContentView(v);
        dialog.show();
    }

    static void startUpdate(Context context) {
        // Each start makes a new dialog and overwrites the field, so only the latest one is
        // updated or closed.
        progressDialog = new ProgressDialog(context);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMessage("正在下载更新");
        // Progress values are set directly against a maximum of 100.
        progressDialog.setMax(100);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    static void updateProgress(int progress) {
        if (progressDialog != null) {
            progressDialog.setProgress(progress);
        }
    }

    static void closeProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    public static void showUpdateDialog(AC ac, String message) {

        // Skips creating a second dialog while the previous one is still showing.
        if (downloadDialog == null || !downloadDialog.isShowing()) {
            createDialog(ac,message).show();
        }
    }

    private static Dialog createDialog(final AC ac, String message) {
        Context context = ac.getContext();
        downloadDialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
        View v = LayoutInflater.from(context).inflate(R.layout.umeng_update_dialog, null);
        View.OnClickListener exitListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the OK view has this listener, so a tap opens the browser and then ends the
                // process.
                if (R.id.umeng_update_id_ok == view.getId()) {
                    UpdateWrong(ac);

                }
                downloadDialog.dismiss();
                Autil.finish();
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        };
        v.findViewById(R.id.umeng_update_id_ok).setOnClickListener(exitListener);

        TextView tv = (TextView)v.findViewById(R.id.umeng_update_content);
        tv.requestFocus();
        tv.setText(message);
        downloadDialog.setContentView(v);
        downloadDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if(keyCode == KeyEvent.KEYCODE_BACK){
                    // Back ends the app the same way as OK, but without opening the browser.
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


    static void UpdateWrong(AC ac) {
        // The download address comes from ApiFactory under the key apk_url and is opened by
        // whatever activity handles ACTION_VIEW for it.
        Uri uri = Uri.parse(ApiFactory.getAPI("apk_url"));
        Intent it = new Intent(Intent.ACTION_VIEW, uri);
        ac.getContext().startActivity(it);
    }
}
