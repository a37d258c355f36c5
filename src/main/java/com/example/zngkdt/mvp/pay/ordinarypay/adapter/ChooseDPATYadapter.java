/*
 * Binds each SortModel to a delivery-company row that shows its name and a warning view. The
 * warning shows only when the company's isDelivery is "0" and the pay code is "1".
 * getPositionForSection lets an index bar jump to the first row whose sort letters begin with a
 * given letter.
 */
package com.example.zngkdt.mvp.pay.ordinarypay.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.mvp.Base.BaseListAdapter;
import com.example.zngkdt.mvp.brandindex.model.SortModel;

import java.util.List;

/**
 * 配送公司列表: with cash on delivery (pay "1") a company that does not deliver it shows the
 * warning text.
 */
public class ChooseDPATYadapter extends BaseListAdapter<SortModel> {

    /**
     * Pay code fixed at construction; only "1" can ever make a warning visible.
     */
    private String pay;

    public ChooseDPATYadapter(AC ac, List<SortModel> list, String pay) {
        super(ac, list);
        this.pay = pay;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflate(R.layout.item_choose_dp_layout);
        }
        SortModel model = list.get(position);
        setText(convertView, R.id.item_choose_dp_layout_name, model.getName());
        // Visibility is set both ways on every bind, so a recycled row never keeps the previous
        // row's warning; isDelivery "0" with pay "2" gives GONE.
        convertView.findViewById(R.id.item_choose_dp_layout_index_list_layout_wraming_text)
                .setVisibility("0".equals(model.getIsDelivery()) && "1".equals(pay) ? View.VISIBLE : View.GONE);
        return convertView;
    }

    /**
     * Linear scan that returns the first matching index, or -1 when no row matches; the char is
     * compared to the int, so section 66 matches 'B', and every sortLetters must be non-empty for
     * charAt(0).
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
