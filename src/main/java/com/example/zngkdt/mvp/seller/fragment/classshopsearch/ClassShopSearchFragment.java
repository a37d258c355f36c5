/*
 * In-shop search fragment whose presenter drives the history list and whose single button switches
 * between searching and cancelling. The presenter is built first, because initView immediately
 * asks it to attach list listeners. After that it reaches every widget through the
 * ClassShopSearchView getters and follows the fragment's resume and destroy calls. Button and
 * clear-history taps are passed on to the presenter's essueData and deleteAll.
 */
package com.example.zngkdt.mvp.seller.fragment.classshopsearch;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.tools.weight.listview.ReListView;
import com.example.zngkdt.mvp.Base.BaseFragment;
import com.example.zngkdt.mvp.seller.fragment.classshopsearch.biz.ClassShopSearchView;
import com.example.zngkdt.mvp.seller.fragment.classshopsearch.presenter.ClassShopSearchPresenter;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * 店铺内搜索: 搜索框为空时按钮是"取消", 有内容时是"搜索"
 */
public class ClassShopSearchFragment extends BaseFragment implements ClassShopSearchView {
    @ViewInject(R.id.class_shop_search_edit)
    private EditText class_shop_search_edit;
    @ViewInject(R.id.class_shop_search_essue)
    private TextView class_shop_search_essue;
    @ViewInject(R.id.class_shop_search_history_lin)
    private LinearLayout class_shop_search_history_lin;
    @ViewInject(R.id.class_shop_search_lv)
    private ReListView class_shop_search_lv;
    @ViewInject(R.id.class_shop_search_delete_all)
    private TextView class_shop_search_delete_all;
    @ViewInject(R.id.class_shop_search_no_history)
    private TextView class_shop_search_no_history;

    private ClassShopSearchPresenter mClassShopSearchPresenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation goes through the base class's setContentLayout, and the view it returns
        // becomes the fragment's view.
        return setContentLayout(inflater, container, R.layout.class_shop_search_layout);
    }

    @Override
    public void dealLogicBeforeInitView() {
        // Must run before initView, which calls listenerListView on this presenter.
        mClassShopSearchPresenter = new ClassShopSearchPresenter(ac, this);
    }

    @Override
    public void initView() {
        class_shop_search_essue.setOnClickListener(this);
        class_shop_search_delete_all.setOnClickListener(this);
        // Only afterTextChanged does any work; it relabels the button after each edit.
        class_shop_search_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The label follows the current length: typing one character gives 搜索, and
                // deleting it back to length 0 gives 取消. A click still calls essueData in either
                // case.
                class_shop_search_essue.setText(s.length() > 0 ? "搜索" : "取消");
            }
        });
        // Attaches the history list listeners once this fragment's own click and text listeners
        // are set.
        mClassShopSearchPresenter.listenerListView();
    }

    @Override
    public void dealLogicAfterInitView() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter follows the fragment's resume and destroy calls, each made after the
        // superclass call.
        mClassShopSearchPresenter.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mClassShopSearchPresenter.onDestroy();
    }

    @Override
    public void onClickEvent(View v) {
        // Ids not listed fall through to the empty default.
        switch (v.getId()) {
            case R.id.class_shop_search_essue:
                mClassShopSearchPresenter.essueData();
                break;
            case R.id.class_shop_search_delete_all:
                mClassShopSearchPresenter.deleteAll();
                break;
            default:
                break;
        }
    }

    @Override
    public ReListView getReListView() {
        return class_shop_search_lv;
    }

    @Override
    public View getDeleteAll() {
        return class_shop_search_delete_all;
    }

    @Override
    public View getHistorySearchLin() {
        return class_shop_search_history_lin;
    }

    @Override
    public View getHistorySearchNoHistory() {
        return class_shop_search_no_history;
    }

    @Override
    public EditText getHotEditText() {
        return class_shop_search_edit;
    }

    @Override
    public TextView getSearchAndCancel() {
        return class_shop_search_essue;
    }
}
