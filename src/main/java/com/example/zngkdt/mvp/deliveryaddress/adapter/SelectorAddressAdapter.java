/*
 * Draws the choices of one region level in the address picker, one text row per area, with picked
 * areas in the custem_red colour.
 */
package com.example.zngkdt.mvp.deliveryaddress.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.framework.tools.weight.address.model.AddressparentIdArray;
import com.example.zngkdt.mvp.Base.BaseListAdapter;

import java.util.List;

public class SelectorAddressAdapter extends BaseListAdapter<AddressparentIdArray> {

    public SelectorAddressAdapter(AC ac, List<AddressparentIdArray> list) {
        super(ac, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled row when one is given; the row layout's root must be a TextView for
        // this cast to work.
        TextView name = (TextView) (convertView == null ? inflate(R.layout.item_selector_address_layout) : convertView);
        name.setText(list.get(position).getAreaname());
        // isCheck picks custem_red, otherwise edittext_left; the colour is set on every bind
        // because rows are reused.
        name.setTextColor(ac.getContext().getResources().getColor(list.get(position).isCheck() ? R.color.custem_red : R.color.edittext_left));
        return name;
    }
}
