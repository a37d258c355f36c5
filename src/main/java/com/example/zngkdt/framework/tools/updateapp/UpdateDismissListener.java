/*
 * Carries out the update choice once its dialog closes, switching on the code that
 * UpdateChoiceListener left in result[0]; any other value does nothing.
 */
package com.example.zngkdt.framework.tools.updateapp;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UpdateResponse;

import java.io.File;

final class UpdateDismissListener implements DialogInterface.OnDismissListener {

    final int[] result;
     final File file;
     final Context context;
    final  UpdateResponse updateInfo;
    final Dialog dialog;

    UpdateDismissListener(int[] result, File file, Context context, UpdateResponse updateInfo, Dialog dialog){
        this.result = result;
        this.file = file;
        this.context = context;
        this.updateInfo = updateInfo;
        this.dialog = dialog;
    }



    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        switch (result[0]) {
            // update chosen
            case 5:
                // file is null unless storage is mounted and an apk already sits at ApkTool's
                // path, so a stored package is installed without downloading it again.
                if (file == null) {
                    UmengUpdateAgent.startDownload(context, updateInfo);
                    dialog.dismiss();
                } else {
                    UmengUpdateAgent.startInstall(context, file);
                    // Ends the app as soon as the install starts, as OnDownloadEnd and the Back
                    // key also do.
                    android.os.Process.killProcess(android.os.Process.myPid());
                }
                break;
            // update ignored
            case 7:
                // Hands this version to the update service as ignored.
                UmengUpdateAgent.ignoreUpdate(context, updateInfo);
                break;
            default:
                break;
        }
    }
}
