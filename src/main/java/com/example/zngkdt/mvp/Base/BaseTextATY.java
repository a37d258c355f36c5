package com.example.zngkdt.mvp.Base;

import android.widget.TextView;

import com.example.zngkdt.R;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * 标题栏下只显示一段文字的页面
 */
public class BaseTextATY extends BaseTitleATY {

    @ViewInject(R.id.text_page_layout_text)
    protected TextView text_page_layout_text;

    @Override
    public void setContentLayout() {
        setContentLayout(R.layout.text_page_layout);
    }
}
