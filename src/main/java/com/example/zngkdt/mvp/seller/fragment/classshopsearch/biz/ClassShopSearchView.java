/*
 * View contract through which the in-shop search presenter reaches the history list, the
 * clear-history control, the history area, the empty-history notice, the search box and the
 * search-or-cancel button.
 */
package com.example.zngkdt.mvp.seller.fragment.classshopsearch.biz;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.zngkdt.framework.tools.weight.listview.ReListView;
import com.example.zngkdt.mvp.Base.BaseInteface;

/**
 * 店铺内搜索
 */
public interface ClassShopSearchView extends BaseInteface {
    public ReListView getReListView();//历史记录列表
    public View getDeleteAll();//清除历史
    public View getHistorySearchLin();//历史记录区域
    public View getHistorySearchNoHistory();//暂无记录
    public EditText getHotEditText();//搜索框
    public TextView getSearchAndCancel();//搜索或取消
}
