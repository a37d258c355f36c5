/*
 * Takes a saveOrderInfoJson from the "data" extra, fills the total, type count, piece count and
 * freight texts in initView, and fetches banks with searchBankList. On a message with what 104 the
 * banks go into an OrderSubmitSuccessAdapter together with the order data. close asks through
 * DialogUtil before calling Autil.finishToCar. A network failure or an unmatched error code shows
 * a message and also calls finishToCar.
 */
package com.example.zngkdt.mvp.pay.ordinarypay.presenter;

import android.os.Message;

import com.example.zngkdt.framework.commentdata.constact;
import com.example.zngkdt.framework.tools.DialogUtil;
import com.example.zngkdt.framework.tools.StringConvertUtil;
import com.example.zngkdt.framework.tools.StringUtil;
import com.example.zngkdt.framework.tools.destorypager.Autil;
import com.example.zngkdt.framework.tools.destorypager.ExitUtils;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.framework.tools.updateapp.UpdateUtil;
import com.example.zngkdt.mvp.Base.BasePresenter;
import com.example.zngkdt.mvp.pay.ordinarypay.adapter.OrderSubmitSuccessAdapter;
import com.example.zngkdt.mvp.pay.ordinarypay.biz.OrderSubmitSuccessOtherPayView;
import com.example.zngkdt.mvp.pay.ordinarypay.model.saveOrderInfoJson;
import com.example.zngkdt.mvp.pay.ordinarypay.model.searchBankListBanks;
import com.example.zngkdt.mvp.pay.ordinarypay.model.searchBankListJson;

import java.util.ArrayList;
import java.util.List;

public class OrderSubmitSuccessOtherPayPresenter extends BasePresenter {


    private OrderSubmitSuccessAdapter adapter;

    private OrderSubmitSuccessOtherPayView mOrderSubmitSuccessOtherPayView;

    /**
     * Banks from every successful reply are appended here, and the list is never cleared.
     */
    private List<searchBankListBanks> array;

    private saveOrderInfoJson msaveOrderInfoJson;

    public OrderSubmitSuccessOtherPayPresenter(AC ac, OrderSubmitSuccessOtherPayView mOrderSubmitSuccessOtherPayView) {
        super(ac);
        this.mOrderSubmitSuccessOtherPayView = mOrderSubmitSuccessOtherPayView;
        mIntent=ac.getActivity().getIntent();
        // Needs extras holding a saveOrderInfoJson under "data"; initView and the adapter both
        // read it.
        msaveOrderInfoJson=(saveOrderInfoJson)mIntent.getExtras().getSerializable("data");
        array=new ArrayList<>();
    }



    public void initView(){
        mOrderSubmitSuccessOtherPayView.getTotalMoney().setText("￥"+msaveOrderInfoJson.getData().getTotalPrice());
        mOrderSubmitSuccessOtherPayView.getType().setText(msaveOrderInfoJson.getData().getType()+"种,");
        mOrderSubmitSuccessOtherPayView.getJian().setText(msaveOrderInfoJson.getData().getNumber()+"件");
        // A null or empty freight leaves the freight view as it was; e.g. "12.5" parses to 12.5,
        // which is above 0, so the text shows it through parseStringToTwoSpotString, while "0"
        // gives "不含运费".
        if (!StringUtil.isNullOrEmpty(msaveOrderInfoJson.getData().getFreight())){
            double freight= StringConvertUtil.parseStringToFloat(msaveOrderInfoJson.getData().getFreight());
            if (freight>0){
                mOrderSubmitSuccessOtherPayView.getFreight().setText("(含运费 ￥"+StringConvertUtil.parseStringToTwoSpotString(""+freight)+")");
            }else {
                mOrderSubmitSuccessOtherPayView.getFreight().setText("不含运费");
            }
        }
    }

    public void searchBankList(){
        showDialog("");
        managerEngine.searchBankList(mHandler);
    }

    public void close(){
        // Only the leavebeafter callback acts; leavebehind does nothing, so the screen stays open.
        DialogUtil.getInstanse().showOrderSuccessClose(ac, new DialogUtil.OrderSubmitSuccessClose() {
            @Override
            public void leavebehind() {

            }

            @Override
            public void leavebeafter() {
                Autil.finishToCar();
            }
        });
    }

    @Override
    public void callBackMessage(Message msg) {
        switch (msg.what) {
            case 104:
                if (null == msg.obj) {
                    showMessage("网络异常");
                    // A network failure leaves the screen at once, after the message.
                    Autil.finishToCar();
                } else {
                    searchBankListJson msearchBankListJson = (searchBankListJson) msg.obj;
                    if (msearchBankListJson.getCode().equals(constact.code.is200)) {
                        // A second successful reply would add the same banks again and replace the
                        // adapter.
                        for (int i=0;i<msearchBankListJson.getData().getBanks().size();i++){
                            array.add(msearchBankListJson.getData().getBanks().get(i));
                        }
                        adapter = new OrderSubmitSuccessAdapter(ac, array, msaveOrderInfoJson);
                        mOrderSubmitSuccessOtherPayView.getListView().setAdapter(adapter);
                    } else if (msearchBankListJson.getCode().equals(constact.code.is20000)) {
                        ExitUtils.exitUpdate(ac, "请退出更新应用", "警告");
                    } else if (msearchBankListJson.getCode().equals(constact.code.is601)) {
                        ExitUtils.tokenHistory(ac);
                    } else if (msearchBankListJson.getCode().equals(constact.code.is20001)) {
                        UpdateUtil.showUpdateDialog(ac, msearchBankListJson.getMessage());
                    } else {
                        // Unmatched codes leave the screen; the 601, 20000 and 20001 branches
                        // above do not call finishToCar.
                        showMessage(msearchBankListJson.getMessage());
                        Autil.finishToCar();
                    }
                }
                break;
        }
    }
}
