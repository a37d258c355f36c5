/*
 * Supplies the storage details for the downloaded update package: whether external storage is
 * mounted, a fixed file name, and a folder path under external storage.
 */
package com.example.zngkdt.framework.tools.apk;

import android.os.Environment;

import java.io.File;

public class ApkTool {
    public static boolean checkSDCardAvailable() {
        return android.os.Environment.getExternalStorageState()
                .equals(android.os.Environment.MEDIA_MOUNTED);
    }

    public static String createApkFileName() {
        return "zainagou_mainapp.apk";
    }

    public static String initApkPath() {
        String path;
        path = Environment.getExternalStorageDirectory() + "/在哪购/";
        File f = new File(path);
        // The folder is created on demand, so callers can join the path and the file name without
        // checking first.
        if (!f.exists()) {
            f.mkdirs();
        }
        return path;
    }


}
