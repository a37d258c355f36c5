/*
 * Order form screen. WriteOrderPresenter holds the order's address, payment type, delivery choice
 * and products, while this activity gives it the views and runs the pickers. Tapping an address
 * panel opens the address editor. The payment and delivery rows open their pickers only once the
 * presenter accepts the address, and each picker is sent the other picker's current choice. The
 * pickers' answers return in onActivityResult and go to the presenter's setters; the submit button
 * hands the order to the presenter.
 */
package com.example.zngkdt.mvp.pay.ordinarypay;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.tools.data.Analyze;
import com.example.zngkdt.framework.tools.weight.listview.ReListView;
import com.example.zngkdt.mvp.Base.BaseTitleATY;
import com.example.zngkdt.mvp.brandindex.model.SortModel;
import com.example.zngkdt.mvp.deliveryaddress.CreateUpdateAddressATY;
import com.example.zngkdt.mvp.deliveryaddress.model.addressListArray;
import com.example.zngkdt.mvp.pay.ordinarypay.biz.WriteOrderView;
import com.example.zngkdt.mvp.pay.ordinarypay.model.queryaymentTypeArray;
import com.example.zngkdt.mvp.pay.ordinarypay.presenter.WriteOrderPresenter;
import com.example.zngkdt.mvp.productdetail.choiceview.FriendShipTipsPopWindow;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * 填写订单: extra "data" is the cart (shoppingCartsearchProductListJson); its checked items are
 * ordered.
 */
public class WriteOrderATY extends BaseTitleATY implements WriteOrderView {

    @ViewInject(R.id.write_order_layout_lv)
    private ReListView write_order_layout_lv;
    @ViewInject(R.id.write_order_layout_bottom_price)
    private TextView write_order_layout_bottom_price;
    @ViewInject(R.id.write_order_layout_submit)
    private Button write_order_layout_submit;
    /**
     * onActivityResult hides this panel and shows the has-address panel once an address comes
     * back; both panels open the same address editor.
     */
    @ViewInject(R.id.write_order_layout_no_has_address)
    private LinearLayout write_order_layout_no_has_address;
    @ViewInject(R.id.write_order_layout_has_address)
    private LinearLayout write_order_layout_has_address;
    @ViewInject(R.id.write_order_layout_hint)
    private LinearLayout write_order_layout_hint;
    @ViewInject(R.id.write_order_layout_friendship_tips)
    private LinearLayout write_order_layout_friendship_tips;
    @ViewInject(R.id.write_order_layout_name)
    private TextView write_order_layout_name;
    @ViewInject(R.id.write_order_layout_phone)
    private TextView write_order_layout_phone;
    @ViewInject(R.id.write_order_layout_address)
    private TextView write_order_layout_address;
    @ViewInject(R.id.write_order_layout_sign)
    private TextView write_order_layout_sign;
    @ViewInject(R.id.write_order_layout_pay_lin)
    private LinearLayout write_order_layout_pay_lin;
    @ViewInject(R.id.write_order_layout_pay)
    private TextView write_order_layout_pay;
    @ViewInject(R.id.write_order_layout_delivery_lin)
    private LinearLayout write_order_layout_delivery_lin;
    @ViewInject(R.id.write_order_layout_delivery)
    private TextView write_order_layout_delivery;

    private WriteOrderPresenter mWriteOrderPresenter;

    @Override
    public void setContentLayout() {
        setContentLayout(R.layout.write_order_layout);
    }

    @Override
    public void dealLogicBeforeInitView() {
        setTitle("填写订单");
        super.dealLogicBeforeInitView();
        // The presenter is built before initView, so it exists for the after-init calls and for
        // every click.
        mWriteOrderPresenter = new WriteOrderPresenter(ac, this);
    }

    @Override
    public void initView() {
        // Every tappable area uses this activity as its listener and is routed through
        // onClickEvent.
        write_order_layout_has_address.setOnClickListener(this);
        write_order_layout_no_has_address.setOnClickListener(this);
        write_order_layout_pay_lin.setOnClickListener(this);
        write_order_layout_delivery_lin.setOnClickListener(this);
        write_order_layout_submit.setOnClickListener(this);
        write_order_layout_friendship_tips.setOnClickListener(this);
    }

    @Override
    public void dealLogicAfterInitView() {
        super.dealLogicAfterInitView();
        mWriteOrderPresenter.getSaveOrderArray();
        mWriteOrderPresenter.loadData();
        mWriteOrderPresenter.loadDefaultAddress();
    }

    @Override
    public void onClickEvent(View v) {
        switch (v.getId()) {
            case R.id.write_order_layout_has_address:
            case R.id.write_order_layout_no_has_address:
                goChoiceAddress();
                break;
            case R.id.write_order_layout_pay_lin:
                // conditionAddress gates the picker: when it returns false, the picker is not
                // opened.
                if (mWriteOrderPresenter.conditionAddress()) {
                    // log stays null until a delivery company has been picked, and until then
                    // empty strings are sent instead of its values.
                    SortModel log = mWriteOrderPresenter.getLog();
                    Intent intent = new Intent(this, ChoosePDATY.class);
                    // The presenter's getAddress is the chosen address with its province ID,
                    // unlike this class's getAddress, which returns a text view.
                    intent.putExtra("proviceID", mWriteOrderPresenter.getAddress().getProvinceID());
                    intent.putExtra("productNos", mWriteOrderPresenter.getProductNos());
                    intent.putExtra("productNums", mWriteOrderPresenter.getProductNums());
                    intent.putExtra("isDelivery", log == null ? "" : log.getIsDelivery());
                    intent.putExtra("LogName", log == null ? "" : log.getName());
                    // The selected cart products go as JSON text.
                    intent.putExtra("mycarselectedproduct", Analyze.analyzeToJson(mWriteOrderPresenter.getMyCarSelectedProduct()));
                    // The request code is 4; the answer is matched on the picker's result code 4
                    // in onActivityResult.
                    startActivityForResult(intent, 4);
                }
                break;
            case R.id.write_order_layout_delivery_lin:
                if (mWriteOrderPresenter.conditionAddress()) {
                    queryaymentTypeArray pay = mWriteOrderPresenter.getPay();
                    Intent intent = new Intent(this, ChooseDPATY.class);
                    // Before a payment type is picked, pay is null and an empty code is sent.
                    intent.putExtra("pay", pay == null ? "" : pay.getPaymentTypeCode());
                    intent.putExtra("classID", mWriteOrderPresenter.getClassID());
                    // The delivery picker gets the address's province under the name "area".
                    intent.putExtra("area", mWriteOrderPresenter.getAddress().getProvinceID());
                    startActivityForResult(intent, 6);
                }
                break;
            case R.id.write_order_layout_submit:
                // Submitting is left entirely to the presenter.
                mWriteOrderPresenter.goOrderubmitSuccess();
                break;
            case R.id.write_order_layout_friendship_tips:
                // The tips pop-up opens at the bottom with no offset.
                new FriendShipTipsPopWindow(ac).showAtLocation(view, Gravity.BOTTOM, 0, 0);
                break;
            default:
                super.onClickEvent(v);
                break;
        }
    }

    /**
     * The pickers answer under "bundle": 1 an address, 4 a payment type, 6 a delivery company.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with no data or no "bundle" extra are ignored, so the current address, payment
        // and delivery choices stay.
        if (data == null || data.getBundleExtra("bundle") == null) {
            return;
        }
        Bundle bundle = data.getBundleExtra("bundle");
        // The answer is chosen by the result code the picker set, not by the request code; a
        // result code other than 1, 4 or 6 is ignored.
        switch (resultCode) {
            case 1:
                // An arriving address swaps the panels: the has-address panel is shown and the
                // no-address one hidden.
                write_order_layout_has_address.setVisibility(View.VISIBLE);
                write_order_layout_no_has_address.setVisibility(View.GONE);
                mWriteOrderPresenter.setAddress((addressListArray) bundle.getSerializable("addressListArray"));
                break;
            case 4:
                mWriteOrderPresenter.setPay((queryaymentTypeArray) bundle.getSerializable("mqueryaymentTypeArray"));
                break;
            case 6:
                mWriteOrderPresenter.setLog((SortModel) bundle.getSerializable("SortModel"));
                break;
        }
    }

    @Override
    public ReListView getReListView() {
        return write_order_layout_lv;
    }

    @Override
    public TextView getwrite_order_layout_bottom_price() {
        return write_order_layout_bottom_price;
    }

    @Override
    public Button getSubmitButton() {
        return write_order_layout_submit;
    }

    @Override
    public LinearLayout getwrite_order_layout_no_has_address() {
        return write_order_layout_no_has_address;
    }

    @Override
    public LinearLayout getwrite_order_layout_has_address() {
        return write_order_layout_has_address;
    }

    @Override
    public LinearLayout getLinearLayoutHint() {
        return write_order_layout_hint;
    }

    @Override
    public LinearLayout getFriendShipTips() {
        return write_order_layout_friendship_tips;
    }

    @Override
    public TextView getName() {
        return write_order_layout_name;
    }

    @Override
    public TextView getPhone() {
        return write_order_layout_phone;
    }

    /**
     * Returns the address text view; the presenter's own getAddress is the chosen address itself.
     */
    @Override
    public TextView getAddress() {
        return write_order_layout_address;
    }

    @Override
    public TextView getSign() {
        return write_order_layout_sign;
    }

    /**
     * Also part of WriteOrderView, so the presenter can open the address editor; request code 1
     * pairs with result code 1 in onActivityResult.
     */
    @Override
    public void goChoiceAddress() {
        startActivityForResult(new Intent(this, CreateUpdateAddressATY.class), 1);
    }

    @Override
    public TextView getTextViewPay() {
        return write_order_layout_pay;
    }

    @Override
    public TextView getTextViewDelivery() {
        return write_order_layout_delivery;
    }
}
