/*
 * Makes Back on the update choice dialog close it and end the app process; other keys return false
 * and keep their default handling.
 */
package com.example.zngkdt.framework.tools.updateapp;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class UpdateKeyListener implements DialogInterface.OnKeyListener {

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dialog.dismiss();
            android.os.Process.killProcess(android.os.Process.myPid());
            return true;
        } else {
            return false;
        }
    }
}
