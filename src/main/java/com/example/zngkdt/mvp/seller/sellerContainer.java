/*
 * Host activity that only places an in-shop search fragment into its frame. It runs no logic
 * before or after view set-up and handles no clicks.
 */
package com.example.zngkdt.mvp.seller;

import android.view.View;

import com.example.zngkdt.R;
import com.example.zngkdt.mvp.Base.BaseActivity;
import com.example.zngkdt.mvp.seller.fragment.classshopsearch.ClassShopSearchFragment;

/**
 * 店铺页, 承载店铺内搜索; 店铺ID在 extra "data" 中
 */
public class sellerContainer extends BaseActivity {

    @Override
    public void setContentLayout() {
        setContentLayout(R.layout.seller_container_layout);
    }

    @Override
    public void dealLogicBeforeInitView() {
    }

    @Override
    public void initView() {
        // Adds a new fragment on every initView call; commit applies the transaction
        // asynchronously.
        getSupportFragmentManager().beginTransaction().add(R.id.seller_container_frame, new ClassShopSearchFragment()).commit();
    }

    @Override
    public void dealLogicAfterInitView() {
    }

    @Override
    public void onClickEvent(View v) {
    }
}
