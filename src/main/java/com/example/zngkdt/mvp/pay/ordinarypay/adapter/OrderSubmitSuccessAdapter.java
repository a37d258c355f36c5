/*
 * Lists bank accounts for a transfer payment. Each row shows the bank name, then the account name
 * and number, then the order total taken from the saveOrderInfoJson given at construction. The
 * total is identical on every row.
 */
package com.example.zngkdt.mvp.pay.ordinarypay.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.mvp.Base.BaseListAdapter;
import com.example.zngkdt.mvp.pay.ordinarypay.model.saveOrderInfoJson;
import com.example.zngkdt.mvp.pay.ordinarypay.model.searchBankListBanks;

import java.util.List;

public class OrderSubmitSuccessAdapter extends BaseListAdapter<searchBankListBanks> {

    /**
     * One order result shared by all rows; its getData() must be non-null before the list is
     * drawn, or getView fails.
     */
    private saveOrderInfoJson msaveOrderInfoJson;

    public OrderSubmitSuccessAdapter(AC ac, List<searchBankListBanks> list, saveOrderInfoJson msaveOrderInfoJson) {
        super(ac, list);
        this.msaveOrderInfoJson = msaveOrderInfoJson;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflate(R.layout.item_order_submit_success_layout);
        }
        searchBankListBanks bank = list.get(position);
        setText(convertView, R.id.item_order_submit_success_layout_bankName, bank.getBankName());
        // Name and number are joined by two spaces, so account name "A" and account "123" display
        // as "A  123".
        setText(convertView, R.id.item_order_submit_success_layout_account, bank.getAccountName() + "  " + bank.getAccount());
        // String concatenation prints a null totalPrice as "null" instead of failing.
        setText(convertView, R.id.item_order_submit_success_layout_remark, "转账金额：￥" + msaveOrderInfoJson.getData().getTotalPrice());
        return convertView;
    }
}
