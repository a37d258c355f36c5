/*
 * Binds each order of the presenter's shared list to a row showing shop and order number, status
 * name, one line per product, and the item count with the total price. Which of the eight action
 * buttons a row shows comes from the BUTTONS and STATUSES tables, checked against the order's
 * status string. Every button click goes to one listener, which passes the row's list and position
 * to AllOrderAdapterPresenter.
 */
package com.example.zngkdt.mvp.order.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.tools.StringConvertUtil;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.mvp.order.adapter.biz.AllOrderAdapterView;
import com.example.zngkdt.mvp.order.adapter.presenter.AllOrderAdapterPresenter;
import com.example.zngkdt.mvp.order.model.searchOrderListArray;

import java.util.List;

/**
 * 全部订单列表适配器
 */
public class AllOrderAdapter extends RecyclerView.Adapter<AllOrderAdapter.ViewHolder> implements AllOrderAdapterView {

    /**
     * The row buttons, and for each the order statuses that show it: 取消订单 and 立即支付 while
     * unpaid, 申请退款 while waiting for delivery, 查看物流 once shipped, 确认收货 while shipped,
     * 确认收款 while refunding, 再次购买 once finished, cancelled or refunded. 在线支付 shows while
     * unpaid with payment type 2 (online).
     */
    private static final int[] BUTTONS = {R.id.item_all_order_layout_cancel, R.id.item_all_order_layout_pay,
            R.id.item_all_order_layout_online, R.id.item_all_order_layout_refund, R.id.item_all_order_layout_logist,
            R.id.item_all_order_layout_getgood, R.id.item_all_order_layout_getmoney, R.id.item_all_order_layout_again};
    /**
     * Parallel to BUTTONS by index; each entry lists the status digits that show that button. So
     * "34" shows 查看物流 for status "3" and "4", and "457" shows 再次购买 for "4", "5" and "7".
     */
    private static final String[] STATUSES = {"1", "1", "1", "2", "34", "3", "6", "457"};

    private AC ac;
    /**
     * The same list object the presenter fills and changes, so its notifyDataSetChanged calls show
     * new pages and status changes.
     */
    private List<searchOrderListArray> list;
    private AllOrderAdapterPresenter mAllOrderAdapterPresenter;
    /**
     * Display names indexed by the numeric status, read once from R.array.order_status.
     */
    private String[] statusNames;

    public AllOrderAdapter(AC ac, List<searchOrderListArray> list) {
        this.ac = ac;
        this.list = list;
        statusNames = ac.getContext().getResources().getStringArray(R.array.order_status);
        // The presenter gets this adapter as its AllOrderAdapterView.
        mAllOrderAdapterPresenter = new AllOrderAdapterPresenter(ac, this);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(ac.getContext()).inflate(R.layout.item_all_order_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        searchOrderListArray mData = list.get(position);
        String status = mData.getOrderStatus();
        StringBuilder products = new StringBuilder();
        int num = 0;
        // Builds the product text and the item count in one pass. Items ("A","2") and ("B","3")
        // give "A X2\nB X3" and num 5, shown as "共5件商品".
        for (int j = 0; j < mData.getItemJson().size(); j++) {
            products.append(j == 0 ? "" : "\n").append(mData.getItemJson().get(j).getProductName()).append(" X").append(mData.getItemJson().get(j).getQuantity());
            num = num + StringConvertUtil.parseStringToInteger(mData.getItemJson().get(j).getQuantity());
        }
        holder.item_all_order_layout_orderNO.setText(mData.getShopName() + "  订单号: " + mData.getOrderNO());
        // Status "3" shows entry 3 of the status name array, so the array's order must follow the
        // status numbers.
        holder.item_all_order_layout_status.setText(statusNames[StringConvertUtil.parseStringToInteger(status)]);
        holder.item_all_order_layout_products.setText(products);
        holder.item_all_order_layout_total.setText("共" + num + "件商品 合计: ￥" + mData.getTotalPrice());
        // One listener per bind serves all eight buttons by view id. It keeps the position this
        // row was bound at, which the presenter uses to find the order in list.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.item_all_order_layout_cancel:
                        mAllOrderAdapterPresenter.cancelOrder(list, position);
                        break;
                    case R.id.item_all_order_layout_pay:
                        mAllOrderAdapterPresenter.goPay(list, position);
                        break;
                    case R.id.item_all_order_layout_online:
                        // Online payment is the only action that gets no order or position.
                        mAllOrderAdapterPresenter.onLinePay();
                        break;
                    case R.id.item_all_order_layout_refund:
                        mAllOrderAdapterPresenter.goRefundApply(list.get(position), position);
                        break;
                    case R.id.item_all_order_layout_logist:
                        mAllOrderAdapterPresenter.goLogist(list.get(position));
                        break;
                    case R.id.item_all_order_layout_getgood:
                        mAllOrderAdapterPresenter.getGood(list, position);
                        break;
                    case R.id.item_all_order_layout_getmoney:
                        mAllOrderAdapterPresenter.getMoney(list, position);
                        break;
                    case R.id.item_all_order_layout_again:
                        mAllOrderAdapterPresenter.againBuy(list, position);
                        break;
                }
            }
        };
        // Every button's visibility is set both ways on each bind, since recycled rows keep what
        // an earlier order set.
        for (int i = 0; i < BUTTONS.length; i++) {
            View button = holder.itemView.findViewById(BUTTONS[i]);
            // Example: status "1" with paymentType "2" shows 取消订单, 立即支付 and 在线支付; with any other
            // paymentType the online button stays hidden.
            boolean show = STATUSES[i].contains(status) && (BUTTONS[i] != R.id.item_all_order_layout_online || "2".equals(mData.getPaymentType()));
            button.setVisibility(show ? View.VISIBLE : View.GONE);
            button.setOnClickListener(listener);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the four text views set on every bind; the buttons are looked up by id in
     * onBindViewHolder.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView item_all_order_layout_orderNO;
        private TextView item_all_order_layout_status;
        private TextView item_all_order_layout_products;
        private TextView item_all_order_layout_total;

        public ViewHolder(View view) {
            super(view);
            item_all_order_layout_orderNO = (TextView) view.findViewById(R.id.item_all_order_layout_orderNO);
            item_all_order_layout_status = (TextView) view.findViewById(R.id.item_all_order_layout_status);
            item_all_order_layout_products = (TextView) view.findViewById(R.id.item_all_order_layout_products);
            item_all_order_layout_total = (TextView) view.findViewById(R.id.item_all_order_layout_total);
        }
    }
}
