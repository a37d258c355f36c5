package com.example.zngkdt.mvp.Base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.zngkdt.framework.tools.model.AC;
import com.lidroid.xutils.ViewUtils;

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

    /**
     * Inflates the fragment's layout, fills the @ViewInject fields and builds ac; onCreateView
     * returns it.
     */
    protected View setContentLayout(LayoutInflater inflater, ViewGroup container, int layout) {
        view = inflater.inflate(layout, container, false);
        ViewUtils.inject(this, view);
        context = getActivity();
        activity = getActivity();
        ac = new AC(context, activity, view);
        TAG = getClass().getSimpleName();
        return view;
    }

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
