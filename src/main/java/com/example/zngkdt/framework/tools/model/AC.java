package com.example.zngkdt.framework.tools.model;

import android.app.Activity;
import android.content.Context;
import android.view.View;

/**
 * 页面的上下文, Activity 和根布局
 */
public class AC {

    private Context context;
    private Activity activity;
    private View view;

    public AC(Context context, Activity activity, View view) {
        this.context = context;
        this.activity = activity;
        this.view = view;
    }

    public Context getContext() {
        return context;
    }

    public Activity getActivity() {
        return activity;
    }

    public View getView() {
        return view;
    }
}
