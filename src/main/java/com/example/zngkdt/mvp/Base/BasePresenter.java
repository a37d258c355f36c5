package com.example.zngkdt.mvp.Base;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.Toast;

import com.example.zngkdt.framework.engine.ManagerEngine;
import com.example.zngkdt.framework.tools.XRecyclerView.rlistview.XRecyclerView;
import com.example.zngkdt.framework.tools.destorypager.Autil;
import com.example.zngkdt.framework.tools.model.AC;

/**
 * Presenter 基类: 网络请求经 managerEngine 发出, 回复在主线程交给 callBackMessage
 */
public abstract class BasePresenter {

    protected AC ac;
    protected Intent mIntent;
    protected ManagerEngine managerEngine;
    protected Handler mHandler;
    private ProgressDialog mDialog;
    private boolean cancelable;

    public BasePresenter(AC ac) {
        this(ac, false);
    }

    /**
     * @param cancelable 载入框能否被返回键取消
     */
    public BasePresenter(AC ac, boolean cancelable) {
        this.ac = ac;
        this.cancelable = cancelable;
        managerEngine = new ManagerEngine(ac.getContext());
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                hideDialog();
                callBackMessage(msg);
            }
        };
    }

    public abstract void callBackMessage(Message msg);

    public void showDialog(String message) {
        if (mDialog == null) {
            mDialog = new ProgressDialog(ac.getActivity());
            mDialog.setCancelable(cancelable);
        }
        mDialog.setMessage(message);
        mDialog.show();
    }

    public void hideDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    public void showMessage(String message) {
        Toast.makeText(ac.getContext(), message, Toast.LENGTH_SHORT).show();
    }

    public void setIntent(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(ac.getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        ac.getActivity().startActivity(intent);
    }

    public void finishPager(Object o) {
        Autil.finishPager(ac.getActivity());
    }

    public void refreshOk(XRecyclerView xRecyclerView) {
        xRecyclerView.refreshComplete();
    }

    public void loadOk(XRecyclerView xRecyclerView) {
        xRecyclerView.loadMoreComplete();
    }

    public void noMoreLoad(XRecyclerView xRecyclerView) {
        xRecyclerView.noMoreLoading();
    }

    public void netWrong(XRecyclerView xRecyclerView) {
        xRecyclerView.refreshComplete();
        xRecyclerView.loadMoreComplete();
    }

    public void onResume() {

    }

    public void onDestroy() {
        hideDialog();
    }

    public void animaStart(View view, long time) {
        AlphaAnimation animation = new AlphaAnimation(0, 1);
        animation.setDuration(time);
        view.startAnimation(animation);
    }
}
