package com.example.zngkdt.mvp.Base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.example.zngkdt.framework.tools.model.AC;

/**
 * Fragment 基类: onCreateView 由子类实现并设置下面的字段, 之后依次调用 dealLogicBeforeInitView,
 * initView, dealLogicAfterInitView
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {

    protected View view;
    protected Context context;
    protected Activity activity;
    protected AC ac;
    protected String TAG;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        dealLogicBeforeInitView();
        initView();
        dealLogicAfterInitView();
    }

    @Override
    public void onClick(View v) {
        onClickEvent(v);
    }

    public abstract void dealLogicBeforeInitView();

    public abstract void initView();

    public abstract void dealLogicAfterInitView();

    public abstract void onClickEvent(View v);
}
