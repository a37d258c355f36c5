package com.example.zngkdt.mvp.Base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;

import com.example.zngkdt.framework.tools.destorypager.Autil;
import com.example.zngkdt.framework.tools.model.AC;
import com.lidroid.xutils.ViewUtils;

/**
 * 页面基类: 依次调用 setContentLayout, dealLogicBeforeInitView, initView, dealLogicAfterInitView,
 * 点击统一交给 onClickEvent
 */
public abstract class BaseActivity extends FragmentActivity implements View.OnClickListener {

    protected View view;
    protected Context context;
    protected Activity activity;
    protected String TAG;
    protected AC ac;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Autil.addPager(this);
        setContentLayout();
        dealLogicBeforeInitView();
        initView();
        dealLogicAfterInitView();
    }

    @Override
    protected void onDestroy() {
        Autil.removePager(this);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        onClickEvent(v);
    }

    /**
     * Inflates the page's layout as the content view, builds ac and fills the @ViewInject fields.
     */
    protected void setContentLayout(int layout) {
        view = LayoutInflater.from(this).inflate(layout, null);
        setContentView(view);
        context = this;
        activity = this;
        TAG = getClass().getSimpleName();
        ac = new AC(context, activity, view);
        ViewUtils.inject(this);
    }

    public abstract void setContentLayout();

    public abstract void dealLogicBeforeInitView();

    public abstract void initView();

    public abstract void dealLogicAfterInitView();

    public abstract void onClickEvent(View v);
}
