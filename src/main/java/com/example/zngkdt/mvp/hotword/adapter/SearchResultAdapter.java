package com.example.zngkdt.mvp.hotword.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.tools.model.AC;

import java.util.List;

/**
 * 搜索历史词列表
 */
public class SearchResultAdapter extends BaseAdapter {
    private List<String> list;
    private AC ac;

    public SearchResultAdapter(List<String> list, AC ac) {
        this.list = list;
        this.ac = ac;
    }

    public void setItem(List<String> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(ac.getContext()).inflate(R.layout.item_search_result, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.item_search_result_text)).setText(list.get(position));
        return convertView;
    }
}
