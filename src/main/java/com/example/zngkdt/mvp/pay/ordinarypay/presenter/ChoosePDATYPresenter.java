/*
 * Reads the province, product numbers and counts, isDelivery, LogName and the cart selection from
 * intent extras, requests payment types, and on a message with what 129 preselects the first type.
 * The 129 handler also collects the cart products whose numbers appear in the reply's productNos
 * (deliveryProducts) and shows the list and any payment message. setStatusSelect moves the
 * selection; essueData confirms it by opening DeliveryDetailedListATY, shaking the message, or
 * returning the choice with result code 4. deliveryProducts and the chosen type are only set by a
 * code-200 reply with a non-empty array, so both methods rely on that reply having arrived.
 */
package com.example.zngkdt.mvp.pay.ordinarypay.presenter;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

import com.example.zngkdt.framework.commentdata.constact;
import com.example.zngkdt.framework.tools.StringUtil;
import com.example.zngkdt.framework.tools.anima.AnimationUtil;
import com.example.zngkdt.framework.tools.data.Analyze;
import com.example.zngkdt.framework.tools.destorypager.ExitUtils;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.framework.tools.updateapp.UpdateUtil;
import com.example.zngkdt.mvp.Base.BasePresenter;
import com.example.zngkdt.mvp.car.model.shoppingCartsearchProductListproductProductData;
import com.example.zngkdt.mvp.pay.ordinarypay.DeliveryDetailedListATY;
import com.example.zngkdt.mvp.pay.ordinarypay.adapter.ChoosePDATYAdapter;
import com.example.zngkdt.mvp.pay.ordinarypay.biz.ChoosePDATYView;
import com.example.zngkdt.mvp.pay.ordinarypay.model.queryPaymentTypeJson;
import com.example.zngkdt.mvp.pay.ordinarypay.model.queryaymentTypeArray;

import java.util.ArrayList;
import java.util.List;

public class ChoosePDATYPresenter extends BasePresenter {

    private ChoosePDATYView choosePDATYView;

    private queryPaymentTypeJson mqueryPaymentTypeJson;

    private ChoosePDATYAdapter adapter;

    /**
     * Subset of mycarselectedproduct whose product number appears in the reply's productNos list;
     * rebuilt by screenSelected on each reply with types.
     */
    private List<shoppingCartsearchProductListproductProductData> deliveryProducts;

    private List<shoppingCartsearchProductListproductProductData> mycarselectedproduct;

    /**
     * The constructor overwrites these "" defaults with the extras, so a missing extra leaves null
     * and the equals calls on isDelivery then throw.
     */
    private String isDelivery="";

    private String LogName="";

    private String proviceID;
    private String productNos;
    private String productNums;


    /**
     * The chosen payment type; null until a code-200 reply with at least one type.
     */
    private queryaymentTypeArray mqueryaymentTypeArray;

    public ChoosePDATYPresenter(AC ac, ChoosePDATYView choosePDATYView) {
        super(ac, true);
        this.choosePDATYView = choosePDATYView;
        mIntent=ac.getActivity().getIntent();
        proviceID=mIntent.getExtras().getString("proviceID");
        productNos=mIntent.getExtras().getString("productNos");
        productNums=mIntent.getExtras().getString("productNums");
        isDelivery=mIntent.getExtras().getString("isDelivery");
        LogName=mIntent.getExtras().getString("LogName");
        mycarselectedproduct = Analyze.analyDeliveryproducts(mIntent.getExtras().getString("mycarselectedproduct"));
    }


    public void loadData() {
        showDialog("");
        managerEngine.queryPaymentType(constact.mloginJson.getData().getUserID(), constact.mloginJson.getData().getOperCenterID(),proviceID,productNos,productNums,mHandler);
    }

    /**
     * Branch order matters: type code "1" with any delivery products opens the detail list before
     * the shake is tried, e.g. code "1", isDelivery "0" and 2 delivery products opens the list;
     * the shake runs only when that list is empty. Any other combination returns the choice with
     * result code 4.
     */
    public void essueData(){
        if (mqueryaymentTypeArray==null){
            showMessage("支付方式获取存在异常");
        }else if (mqueryaymentTypeArray.getPaymentTypeCode().equals("1")&&deliveryProducts.size()!=0){
            Bundle bundle = new Bundle();
            bundle.putString("delieryProducts", Analyze.analyzeToJson(deliveryProducts));
            setIntent(DeliveryDetailedListATY.class, bundle);
        }else if (isDelivery.equals("0")&&mqueryaymentTypeArray.getPaymentTypeCode().equals("1")){
            choosePDATYView.getPayMessage().startAnimation(AnimationUtil.shakeAnimation(10,-5,5,0,0));
        }else {
            Bundle bundle = new Bundle();
            bundle.putSerializable("mqueryaymentTypeArray",mqueryaymentTypeArray);
            mIntent.putExtra("bundle", bundle);
            ac.getActivity().setResult(4, mIntent);
            ac.getActivity().finish();
        }
    }



    /**
     * Clears every flag, then sets the one at position; a position outside the array sets none,
     * and the get below then throws IndexOutOfBoundsException.
     */
    public void setStatusSelect(int position){
       if (null!=mqueryPaymentTypeJson.getData().getArray()&&mqueryPaymentTypeJson.getData().getArray().size()!=0){
           for (int i=0;i<mqueryPaymentTypeJson.getData().getArray().size();i++){
                mqueryPaymentTypeJson.getData().getArray().get(i).setSelect(false);
               if (i==position){
                   mqueryPaymentTypeJson.getData().getArray().get(i).setSelect(true);
               }
           }
           adapter.setItem(mqueryPaymentTypeJson.getData().getArray());
           this.mqueryaymentTypeArray=mqueryPaymentTypeJson.getData().getArray().get(position);
           paymessage();
           // Picking type "1" while delivery products exist opens the detail list at once, the
           // same way essueData does.
           if (mqueryaymentTypeArray.getPaymentTypeCode().equals("1")&&deliveryProducts.size()!=0){
               Bundle bundle = new Bundle();
               bundle.putString("delieryProducts", Analyze.analyzeToJson(deliveryProducts));
               setIntent(DeliveryDetailedListATY.class, bundle);
           }
       }
    }

    @Override
    public void callBackMessage(Message msg) {
        switch (msg.what) {
            case 129:
                if(msg.obj==null){
                    showMessage("网络异常");
                }else{
                    mqueryPaymentTypeJson = (queryPaymentTypeJson) msg.obj;
                    if (mqueryPaymentTypeJson.getCode().equals(constact.code.is200)) {
                        // An empty or null array leaves the earlier selection, adapter and message
                        // as they were.
                        if (null !=mqueryPaymentTypeJson.getData().getArray()&&mqueryPaymentTypeJson.getData().getArray().size()!=0){
                            mqueryaymentTypeArray=mqueryPaymentTypeJson.getData().getArray().get(0);
                            mqueryPaymentTypeJson.getData().getArray().get(0).setSelect(true);
                            // screenSelected must run before paymessage and before the adapter is
                            // made, since both read deliveryProducts.size().
                            screenSelected();
                            paymessage();
                            // The adapter is made once; later replies only reset its items, so its
                            // last argument keeps the value from the first reply.
                            if (null ==adapter) {
                                adapter = new ChoosePDATYAdapter(ac,mqueryPaymentTypeJson.getData().getArray(),this,deliveryProducts.size()!=0);
                                choosePDATYView.getPayWayContainer().setAdapter(adapter);
                            } else {
                                adapter.setItem(mqueryPaymentTypeJson.getData().getArray());
                            }
                        }
                    } else if (mqueryPaymentTypeJson.getCode().equals(constact.code.is601)) {
                        ExitUtils.tokenHistory(ac);
                    } else if (mqueryPaymentTypeJson.getCode().equals(constact.code.is20000)) {
                        ExitUtils.exitUpdate(ac, "请退出更新应用", "警告");
                    } else if (mqueryPaymentTypeJson.getCode().equals(constact.code.is20001)) {
                        UpdateUtil.showUpdateDialog(ac, mqueryPaymentTypeJson.getMessage());
                    } else {
                        showMessage(mqueryPaymentTypeJson.getMessage());
                    }
                }
                break;
        }
    }

    /**
     * Compares every cart product against every returned number, adding a product once per match,
     * so a number listed twice adds it twice; null or empty productNos gives an empty list rather
     * than null.
     */
    private void screenSelected(){
        deliveryProducts=new ArrayList<>();
        if (null!=mqueryPaymentTypeJson.getData().getProductNos()&&mqueryPaymentTypeJson.getData().getProductNos().size()!=0){
            for (int i=0;i<mycarselectedproduct.size();i++){
                for (int j=0;j<mqueryPaymentTypeJson.getData().getProductNos().size();j++){
                    if (mycarselectedproduct.get(i).getProductNO().equals(mqueryPaymentTypeJson.getData().getProductNos().get(j))){
                        deliveryProducts.add(mycarselectedproduct.get(i));
                    }
                }
            }
        }
    }

    /**
     * Hides the message first, shows the type's own message if it has one, then replaces it with a
     * text naming LogName when isDelivery is "0", the code is "1" and no delivery products were
     * found.
     */
    private void paymessage(){
        choosePDATYView.getPayMessage().setVisibility(View.GONE);
        if (!StringUtil.isNullOrEmpty(mqueryaymentTypeArray.getPaymentMessage())){
            choosePDATYView.getPayMessage().setVisibility(View.VISIBLE);
            choosePDATYView.getPayMessage().setText(mqueryaymentTypeArray.getPaymentMessage());
        }
        if (isDelivery.equals("0")&&mqueryaymentTypeArray.getPaymentTypeCode().equals("1")&&deliveryProducts.size()==0) {
            choosePDATYView.getPayMessage().setVisibility(View.VISIBLE);
            choosePDATYView.getPayMessage().setText("该"+LogName+"暂不支持货到付款");
        }
    }

}
