// Stand-in for the Umeng update SDK's UmengUpdateAgent (not served by a registry): asks the
// "update" address of config.properties for a newer version, downloads the apk with progress,
// hands the file to the installer and remembers an ignored version.
package com.umeng.update;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Properties;

public class UmengUpdateAgent {

    private static UmengUpdateListener updateListener;
    private static UmengDownloadListener downloadListener;
    private static File downloadFile;
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void setUpdateListener(UmengUpdateListener listener) {
        updateListener = listener;
    }

    public static void setDownloadListener(UmengDownloadListener listener) {
        downloadListener = listener;
    }

    public static void setDownloadFile(File file) {
        downloadFile = file;
    }

    public static void update(final Context context) {
        final String ignored = context.getSharedPreferences("umeng_update", 0).getString("ignore", "");
        new Thread() {
            public void run() {
                UpdateResponse response = null;
                try {
                    Properties config = new Properties();
                    config.load(UmengUpdateAgent.class.getResourceAsStream("/config.properties"));
                    int version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
                    HttpURLConnection conn = (HttpURLConnection) new URL(config.getProperty("update") + "?version=" + version).openConnection();
                    JsonObject reply = new Gson().fromJson(new InputStreamReader(conn.getInputStream(), "UTF-8"), JsonObject.class);
                    if (reply.has("data") && reply.get("data").isJsonObject()) {
                        response = new Gson().fromJson(reply.get("data"), UpdateResponse.class);
                    }
                } catch (Exception e) {
                    // A failed check here (no config, no connection, or a bad reply) reports
                    // status 1, the same as having no update. The Umeng SDK reports a timed-out
                    // check with its own status, UpdateStatus.Timeout.
                    response = null;
                }
                final UpdateResponse result = response != null && !response.version.equals(ignored) ? response : null;
                handler.post(new Runnable() {
                    public void run() {
                        if (updateListener != null) {
                            updateListener.onUpdateReturned(result == null ? 1 : 0, result);
                        }
                    }
                });
            }
        }.start();
    }

    public static void startDownload(Context context, final UpdateResponse updateInfo) {
        final UmengDownloadListener listener = downloadListener;
        final File file = downloadFile;
        handler.post(new Runnable() {
            public void run() {
                listener.OnDownloadStart();
            }
        });
        new Thread() {
            public void run() {
                int progress = 0;
                int result = 0;
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(updateInfo.path).openConnection();
                    int length = conn.getContentLength();
                    InputStream in = conn.getInputStream();
                    OutputStream out = new FileOutputStream(file);
                    byte[] buffer = new byte[4096];
                    int read;
                    int done = 0;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        done += read;
                        final int percent = (int) (done * 100L / Math.max(length, 1));
                        if (percent != progress) {
                            progress = percent;
                            handler.post(new Runnable() {
                                public void run() {
                                    listener.OnDownloadUpdate(percent);
                                }
                            });
                        }
                    }
                    out.close();
                    in.close();
                    result = 1;
                } catch (Exception e) {
                }
                final int status = result;
                handler.post(new Runnable() {
                    public void run() {
                        listener.OnDownloadEnd(status, status == 1 ? file.getPath() : null);
                    }
                });
            }
        }.start();
    }

    public static void startInstall(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void ignoreUpdate(Context context, UpdateResponse updateInfo) {
        context.getSharedPreferences("umeng_update", 0).edit().putString("ignore", updateInfo.version).commit();
    }
}
