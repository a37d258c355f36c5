package com.example.zngkdt.mvp.pay.ordinarypay.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.mvp.pay.ordinarypay.model.saveOrderInfoJson;
import com.example.zngkdt.mvp.pay.ordinarypay.model.searchBankListBanks;

import java.util.List;

/**
 * 转账银行列表: each bank account, with the amount to transfer.
 */
public class OrderSubmitSuccessAdapter extends BaseAdapter {

    private AC ac;
    private List<searchBankListBanks> list;
    private saveOrderInfoJson msaveOrderInfoJson;

    public OrderSubmitSuccessAdapter(AC ac, List<searchBankListBanks> list, saveOrderInfoJson msaveOrderInfoJson) {
        this.ac = ac;
        this.list = list;
        this.msaveOrderInfoJson = msaveOrderInfoJson;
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
            convertView = LayoutInflater.from(ac.getContext()).inflate(R.layout.item_order_submit_success_layout, null);
        }
        searchBankListBanks bank = list.get(position);
        ((TextView) convertView.findViewById(R.id.item_order_submit_success_layout_bankName)).setText(bank.getBankName());
        ((TextView) convertView.findViewById(R.id.item_order_submit_success_layout_account)).setText(bank.getAccountName() + "  " + bank.getAccount());
        ((TextView) convertView.findViewById(R.id.item_order_submit_success_layout_remark)).setText("转账金额：￥" + msaveOrderInfoJson.getData().getTotalPrice());
        return convertView;
    }
}
