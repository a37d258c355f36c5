package com.example.zngkdt.framework.tools.weight.basepopwindow;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.example.zngkdt.framework.tools.model.AC;

/**
 * 弹窗基类(默认全屏): 构造时载入布局, 先 initView 再 bindComponentEvent; 点击交给 onClickEvent
 */
public abstract class BasePopupWindow extends PopupWindow implements View.OnClickListener {
    protected AC ac;

    public BasePopupWindow(AC ac, int layoutRes) {
        super(LayoutInflater.from(ac.getContext()).inflate(layoutRes, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        this.ac = ac;
        initView(getContentView());
        bindComponentEvent();
    }

    protected void initView(View parent) {
    }

    protected void bindComponentEvent() {
    }

    protected void initData() {
    }

    protected abstract void onClickEvent(View view);

    @Override
    public void onClick(View v) {
        onClickEvent(v);
    }
}
