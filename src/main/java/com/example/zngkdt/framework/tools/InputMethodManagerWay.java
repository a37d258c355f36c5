/*
 * Shows or hides the soft keyboard for an activity's window.
 */
package com.example.zngkdt.framework.tools;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘的显示与隐藏
 */
public class InputMethodManagerWay {

    /**
     * 进入页面时弹出软键盘
     */
    public static void showInputSoft(Activity activity) {
        // Sets a mode on the window rather than showing the keyboard at once; it appears when the
        // window receives input focus.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    /**
     * 点击后隐藏软键盘
     */
    public static void onClickhintInputSoftAlways(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the decor view's window token, so the keyboard hides whichever view has focus; flag
        // 0 adds no conditions.
        imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
    }
}
