package com.example.zngkdt.mvp.Base;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.zngkdt.framework.tools.model.AC;

import java.util.List;

/**
 * The list part that the checkout and address lists share; setItem swaps the list.
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {

    protected AC ac;
    protected List<T> list;

    public BaseListAdapter(AC ac, List<T> list) {
        this.ac = ac;
        this.list = list;
    }

    public void setItem(List<T> list) {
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

    protected View inflate(int layout) {
        return LayoutInflater.from(ac.getContext()).inflate(layout, null);
    }

    protected static void setText(View row, int id, CharSequence text) {
        ((TextView) row.findViewById(id)).setText(text);
    }
}
