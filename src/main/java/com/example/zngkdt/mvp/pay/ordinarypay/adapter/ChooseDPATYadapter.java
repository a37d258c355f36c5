package com.example.zngkdt.mvp.pay.ordinarypay.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.mvp.brandindex.model.SortModel;

import java.util.List;

/**
 * 配送公司列表, sorted by letter: the first row of a letter shows it. With cash on delivery (pay
 * "1") a company that does not deliver it shows the warning text.
 */
public class ChooseDPATYadapter extends BaseAdapter {

    private AC ac;
    private List<SortModel> list;
    private String pay;

    public ChooseDPATYadapter(AC ac, List<SortModel> list, String pay) {
        this.ac = ac;
        this.list = list;
        this.pay = pay;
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
            convertView = LayoutInflater.from(ac.getContext()).inflate(R.layout.item_choose_dp_layout, null);
        }
        SortModel model = list.get(position);
        TextView letter = (TextView) convertView.findViewById(R.id.item_choose_dp_layout_letter);
        letter.setText(model.getSortLetters());
        letter.setVisibility(position == getPositionForSection(model.getSortLetters().charAt(0)) ? View.VISIBLE : View.GONE);
        ((TextView) convertView.findViewById(R.id.item_choose_dp_layout_name)).setText(model.getName());
        convertView.findViewById(R.id.item_choose_dp_layout_index_list_layout_wraming_text)
                .setVisibility("0".equals(model.getIsDelivery()) && "1".equals(pay) ? View.VISIBLE : View.GONE);
        return convertView;
    }

    /**
     * The first row whose letter is section, or -1.
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getSortLetters().charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }
}
