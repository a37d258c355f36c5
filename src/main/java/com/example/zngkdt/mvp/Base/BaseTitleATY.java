package com.example.zngkdt.mvp.Base;

import android.view.View;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.tools.TitleManager;
import com.example.zngkdt.framework.tools.destorypager.Autil;

/**
 * 只有标题栏和返回的页面, 标题是清单里的 label
 */
public class BaseTitleATY extends BaseActivity {

    @Override
    public void setContentLayout() {
        setContentLayout(R.layout.title_layout);
    }

    @Override
    public void dealLogicBeforeInitView() {
        TitleManager.getInstanse(ac).setTitle04(R.drawable.back)
                .setTitle02(getTitle().toString(), getResources().getColor(R.color.title));
    }

    @Override
    public void initView() {

    }

    @Override
    public void dealLogicAfterInitView() {
        TitleManager.getLeft_Image().setOnClickListener(this);
    }

    @Override
    public void onClickEvent(View v) {
        if (v.getId() == R.id.title_leftImage) {
            Autil.finishPager(activity);
        }
    }
}
