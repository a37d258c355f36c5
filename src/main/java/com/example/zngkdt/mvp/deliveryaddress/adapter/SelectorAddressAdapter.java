package com.example.zngkdt.mvp.deliveryaddress.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.framework.tools.weight.address.model.AddressparentIdArray;

import java.util.List;

/**
 * 地区列表: the chosen region of the level is red.
 */
public class SelectorAddressAdapter extends BaseAdapter {

    private AC ac;
    private List<AddressparentIdArray> list;

    public SelectorAddressAdapter(AC ac, List<AddressparentIdArray> list) {
        this.ac = ac;
        this.list = list;
    }

    public void setItem(List<AddressparentIdArray> list) {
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
            convertView = LayoutInflater.from(ac.getContext()).inflate(R.layout.item_selector_address_layout, null);
        }
        TextView name = (TextView) convertView.findViewById(R.id.item_selector_address_layout_name);
        name.setText(list.get(position).getAreaname());
        name.setTextColor(ac.getContext().getResources().getColor(list.get(position).isCheck() ? R.color.custem_red : R.color.edittext_left));
        return convertView;
    }
}
