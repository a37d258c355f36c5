/*
 * Shows past search words as plain rows of item_search_result.
 */
package com.example.zngkdt.mvp.hotword.adapter;

import android.widget.ArrayAdapter;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.tools.model.AC;

import java.util.List;

/**
 * 搜索历史词列表
 */
public class SearchResultAdapter extends ArrayAdapter<String> {

    public SearchResultAdapter(List<String> list, AC ac) {
        super(ac.getContext(), R.layout.item_search_result, list);
    }

    /**
     * Replaces all rows; with ArrayAdapter's default settings, clear and addAll each notify the
     * list view.
     */
    public void setItem(List<String> list) {
        clear();
        addAll(list);
    }
}
