/*
 * Relays the update service's download events to UpdateUtil: the start opens the progress dialog,
 * each update moves its bar, and the end closes it before a finished package is installed.
 */
package com.example.zngkdt.framework.tools.updateapp;

import android.content.Context;

import com.example.zngkdt.framework.tools.LogUtil;
import com.example.zngkdt.framework.tools.model.AC;
import com.umeng.update.UmengDownloadListener;
import com.umeng.update.UmengUpdateAgent;

import java.io.File;

final class UpdateDownloadListener implements UmengDownloadListener {

     final AC ac;
     final Context context;

     UpdateDownloadListener(AC ac, Context context) {
          this.ac = ac;
          this.context = context;
     }

     @Override
     public void OnDownloadUpdate(int progress) {
          LogUtil.log("更新包下载进度=="+progress);
          // Has no effect if OnDownloadStart has not yet created the progress dialog.
          UpdateUtil.updateProgress(progress);
     }

     @Override
     public void OnDownloadStart() {

          LogUtil.log("更新包开始下载");
          // When built by checkUpdate, ac.getContext() here and the context field are the same
          // object.
          UpdateUtil.startUpdate(ac.getContext());
     }

     /**
      * The progress view is closed; only a finished download (result 1) is handed to the install,
      * and the process ends right after.
      */
     @Override
     public void OnDownloadEnd(int result, String file) {
          UpdateUtil.closeProgress();
          if (result == 1) {
               UmengUpdateAgent.startInstall(context, new File(file));
               android.os.Process.killProcess(android.os.Process.myPid());
          }
     }
}
