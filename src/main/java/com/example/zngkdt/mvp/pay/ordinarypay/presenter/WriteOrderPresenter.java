/*
 * Drives the order-confirmation screen: it takes the cart passed in the launching intent, keeps
 * the checked products, groups them by business ID into per-shop entries shown through
 * WriteOrderAdapter, and submits the order. The screen collects three choices: an address (from
 * loadDefaultAddress or setAddress), a payment type (setPay) and a delivery option (setLog). Each
 * address or delivery change re-requests freight once both are set. Every server reply comes back
 * through callBackMessage, keyed by msg.what, which stores the reply, updates the view and, for
 * freight, copies per-shop freight into the grouped list. getSaveOrderArray must run before any
 * freight request or submit, since it builds the comma-joined product strings those requests send.
 */
package com.example.zngkdt.mvp.pay.ordinarypay.presenter;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;

import com.example.zngkdt.framework.commentdata.constact;
import com.example.zngkdt.framework.tools.DialogUtil;
import com.example.zngkdt.framework.tools.StringConvertUtil;
import com.example.zngkdt.framework.tools.StringUtil;
import com.example.zngkdt.framework.tools.VerifyCheck;
import com.example.zngkdt.framework.tools.data.Analyze;
import com.example.zngkdt.framework.tools.destorypager.Autil;
import com.example.zngkdt.framework.tools.destorypager.ExitUtils;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.framework.tools.mokic.MobclickAgentUtil;
import com.example.zngkdt.framework.tools.updateapp.UpdateUtil;
import com.example.zngkdt.mvp.Base.BasePresenter;
import com.example.zngkdt.mvp.brandindex.model.SortModel;
import com.example.zngkdt.mvp.car.model.shoppingCartsearchProductListJson;
import com.example.zngkdt.mvp.car.model.shoppingCartsearchProductListproductProductData;
import com.example.zngkdt.mvp.deliveryaddress.CreateUpdateAddressATY;
import com.example.zngkdt.mvp.deliveryaddress.model.addressListArray;
import com.example.zngkdt.mvp.order.AllOrderATY;
import com.example.zngkdt.mvp.pay.ordinarypay.OrderSubmitSuccessATY;
import com.example.zngkdt.mvp.pay.ordinarypay.adapter.WriteOrderAdapter;
import com.example.zngkdt.mvp.pay.ordinarypay.biz.WriteOrderView;
import com.example.zngkdt.mvp.pay.ordinarypay.model.OrderListByShopId;
import com.example.zngkdt.mvp.pay.ordinarypay.model.SubmitOrderOrderItem;
import com.example.zngkdt.mvp.pay.ordinarypay.model.SubmitOrderProdductArray;
import com.example.zngkdt.mvp.pay.ordinarypay.model.defaultAddressJson;
import com.example.zngkdt.mvp.pay.ordinarypay.model.queryProductFreightJson;
import com.example.zngkdt.mvp.pay.ordinarypay.model.queryaymentTypeArray;
import com.example.zngkdt.mvp.pay.ordinarypay.model.saveOrderInfoJson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the order draft as mutable state shared by the UI callbacks and the network replies;
 * isSubmiting guards the one submit that can be in flight.
 */
public class WriteOrderPresenter extends BasePresenter {

    /**
     * One entry per distinct business ID, built by getSaveOrderArray; the list is handed to the
     * adapter, and setFeight and checkData read and update its entries in place.
     */
    private List<OrderListByShopId> mOrderListByShopId;
    /**
     * Checked cart products in cart order (shop by shop, then product by product); the source for
     * the comma strings, the per-shop grouping and compareProvince.
     */
    private List<shoppingCartsearchProductListproductProductData> mshoppingCartsearchProductListproductProductData;

    /**
     * Comma-joined, index-aligned per-product values (product number, quantity, line price) sent
     * to the freight query; rebuilt by getSaveOrderArray.
     */
    private StringBuffer productNos ;
    private StringBuffer productNums;
    private StringBuffer productPrices;

    /**
     * Comma-joined class IDs in the same product order, exposed only through getClassID.
     */
    private StringBuffer classID;

    private WriteOrderAdapter mWriteOrderAdapter;


    private WriteOrderView mWriteOrderView;


    private queryaymentTypeArray mqueryaymentTypeArray;
    private defaultAddressJson mdefaultAddressJson;
    /**
     * Chosen delivery address; null means none chosen, which stops the freight query from being
     * sent and makes checkData fail.
     */
    private addressListArray mmymsearchAddressArray;
    /**
     * Chosen delivery option; its brand ID goes to the freight query and the save call, and its
     * name to the save call and the delivery label.
     */
    private SortModel mSortModel;
    /**
     * Last freight reply; checkData accepts submission only when it exists and has code is200.
     */
    private queryProductFreightJson mqueryProductFreightJson;
    private shoppingCartsearchProductListJson mshoppingCartsearchProductListJson;

    /**
     * Province-restricted products that cannot ship to the chosen province; refilled by every
     * compareProvince call.
     */
    private List<shoppingCartsearchProductListproductProductData> productDataByProvinceId;


    /**
     * Set when a save request is sent and cleared when its reply (case 113) is handled, so
     * repeated taps do not send a second order in the meantime.
     */
    private boolean isSubmiting = false;
    /**
     * Totals over checked products: productNum sums quantities, productTypeNum counts lines and
     * productPrice sums each line's total amount. getSaveOrderArray adds to them without resetting
     * them.
     */
    private int productNum = 0;
    private int productTypeNum = 0;
    private double productPrice = 0d;


    /**
     * Groups checked products by business ID. Because this is a HashMap, the order of the per-shop
     * entries follows hash iteration, not cart order.
     */
    private Map<String,List<shoppingCartsearchProductListproductProductData>> tempMap = new HashMap<>();
    public WriteOrderPresenter(AC ac,WriteOrderView mWriteOrderView) {
        super(ac,false);
        this.mWriteOrderView = mWriteOrderView;

        mIntent = ac.getActivity().getIntent();
        // The launching intent must carry the cart as a Serializable extra named "data".
        mshoppingCartsearchProductListJson = (shoppingCartsearchProductListJson) mIntent.getExtras().getSerializable("data");

        mshoppingCartsearchProductListproductProductData = new ArrayList<>();

        mOrderListByShopId = new ArrayList<>();


        productDataByProvinceId = new ArrayList<>();
    }
    // 加载默认地址
    public void loadDefaultAddress(){
        // The reply arrives in callBackMessage under case 35. When an address is found, setAddress
        // calls queryProductFreightWay, whose first step hides this dialog.
        showDialog("");
        managerEngine.defaultAddress(constact.mloginJson.getData().getUserID(),"1",mHandler);
    }

    /**
     * 获取需要购买的商品
     */
    public void getSaveOrderArray(){
        // First pass: copy each checked product out of every shop group and add its quantity, its
        // total amount and one line to the running totals. For example, two checked lines with
        // quantities 1 and 3 and totals 10 and 45 give productNum 4, productTypeNum 2 and
        // productPrice 55.
        for(int i = 0;i < mshoppingCartsearchProductListJson.getData().getProductArray().size();i++){
            for(int j = 0;j < mshoppingCartsearchProductListJson.getData().getProductArray().get(i).getProductData().size();j++){
                if(mshoppingCartsearchProductListJson.getData().getProductArray().get(i).getProductData().get(j).isInnerIsCheck()){
                    mshoppingCartsearchProductListproductProductData.add(mshoppingCartsearchProductListJson.getData().getProductArray().get(i).getProductData().get(j));
                    productNum = productNum + StringConvertUtil.parseStringToInteger(mshoppingCartsearchProductListJson.getData().getProductArray().get(i).getProductData().get(j).getQuantity());
                    productPrice = productPrice +  StringConvertUtil.parseStringToFloat(mshoppingCartsearchProductListJson.getData().getProductArray().get(i).getProductData().get(j).getTotalAmount());
                    productTypeNum++ ;
                }
            }
        }

        // Second pass: reset the map and the four buffers, then rebuild them from the checked
        // products.
        tempMap.clear();
        productNos = new StringBuffer();
        productNums = new StringBuffer();
        productPrices = new StringBuffer();
        classID = new StringBuffer();
        for(int k = 0;k <mshoppingCartsearchProductListproductProductData.size();k++ ){
            classID.append(mshoppingCartsearchProductListproductProductData.get(k).getClassID() + ",");
            productNos.append(mshoppingCartsearchProductListproductProductData.get(k).getProductNO() + ",");
            productNums.append(mshoppingCartsearchProductListproductProductData.get(k).getQuantity() + ",");
            // The line price is market price times quantity, not the cart's total amount: market
            // price "12.5" with quantity "2" appends "25.0,".
            productPrices.append((StringConvertUtil.parseStringToFloat(mshoppingCartsearchProductListproductProductData.get(k).getMarketPrice()) * StringConvertUtil.parseStringToInteger(mshoppingCartsearchProductListproductProductData.get(k).getQuantity()) )+ ",");

            // Products that share a business ID land in one list, in the order they were checked.
            if(tempMap.containsKey(mshoppingCartsearchProductListproductProductData.get(k).getBusinessID())){
                tempMap.get(mshoppingCartsearchProductListproductProductData.get(k).getBusinessID()).add(mshoppingCartsearchProductListproductProductData.get(k));
            }else{
                List<shoppingCartsearchProductListproductProductData> listArray = new ArrayList<>();
                listArray.add(mshoppingCartsearchProductListproductProductData.get(k));
                tempMap.put(mshoppingCartsearchProductListproductProductData.get(k).getBusinessID(),listArray);
            }

        }
        // Drops the trailing comma from each buffer, turning "A,B," into "A,B". This requires at
        // least one checked product, so that each buffer ends with a comma to remove.
        productNos.deleteCharAt(productNos.length() -1);
        productNums.deleteCharAt(productNums.length() -1);
        productPrices.deleteCharAt(productPrices.length() -1);
        classID.deleteCharAt(classID.length() -1);


        // Builds one OrderListByShopId per business ID. Quantity and total amount are summed over
        // that shop's products, the shop name and ID come from its first product, and freight
        // starts at "0" with an empty remark until setFeight updates the freight.
        for(Map.Entry<String,List<shoppingCartsearchProductListproductProductData>> map : tempMap.entrySet()){
           List<shoppingCartsearchProductListproductProductData> dataList = map.getValue();
           int num = 0;
           double price = 0d;
           OrderListByShopId mOrderListByShop = new OrderListByShopId();
                for(int m = 0;m < dataList.size();m++){
                    num = num + StringConvertUtil.parseStringToInteger(dataList.get(m).getQuantity());
                    price = price + StringConvertUtil.parseStringToFloat(dataList.get(m).getTotalAmount());
                }
                mOrderListByShop.setShopName(dataList.get(0).getShopName());
                mOrderListByShop.setBusinessID(dataList.get(0).getBusinessID());
                mOrderListByShop.setRemaker("");
                mOrderListByShop.setNum(num+"");
                mOrderListByShop.setData(dataList);
                mOrderListByShop.setFeight("0");
                mOrderListByShop.setTotalPrice(price+"");
                mOrderListByShopId.add(mOrderListByShop);
        }
    }


    /**
     * 设置运费
     */
    public void setFeight(){
        // Resets every shop to freight "0" and platform-delivered before applying the reply, so
        // shops missing from the latest freight reply do not keep an older value.
        for(int i = 0;i < mOrderListByShopId.size();i++){
            mOrderListByShopId.get(i).setFeight("0");
            mOrderListByShopId.get(i).setPlatfrom(true);
        }
        // Only an is200 reply is applied: each shop whose business ID appears in the reply array
        // gets that freight and is marked as not platform. checkData later sends "0.00" for shops
        // still marked platform. All three branches end by refreshing the adapter.
        if(mqueryProductFreightJson != null){
            if(mqueryProductFreightJson.getCode().equals(constact.code.is200)){
               for(int i = 0;i < mOrderListByShopId.size();i++){
                   for(int j = 0;j < mqueryProductFreightJson.getData().getArray().size();j++){
                       if(mOrderListByShopId.get(i).getBusinessID().equals(mqueryProductFreightJson.getData().getArray().get(j).getBusinessID())){
                            mOrderListByShopId.get(i).setPlatfrom(false);
                            mOrderListByShopId.get(i).setFeight(mqueryProductFreightJson.getData().getArray().get(j).getFreight());
                       }
                   }
               }
                setmWriteOrderAdapter();
            }else {
                setmWriteOrderAdapter();
            }

        }else{
            setmWriteOrderAdapter();
        }


    }

    /**
     * Sets the adapter on the list only the first time the view has none, creating it if needed;
     * after that it passes the current list to setItem to refresh it. If the view already has an
     * adapter, mWriteOrderAdapter must be non-null, as set by loadData or an earlier call.
     */
    private void setmWriteOrderAdapter(){
        if(mWriteOrderView.getReListView().getAdapter() == null){
            if(mWriteOrderAdapter == null){
                mWriteOrderAdapter = new WriteOrderAdapter(ac, mOrderListByShopId);
            }
            mWriteOrderView.getReListView().setAdapter(mWriteOrderAdapter);
        }else{
            mWriteOrderAdapter.setItem(mOrderListByShopId);
        }
    }

    /**
     * Shows the goods total without freight and attaches a fresh adapter over the per-shop list,
     * replacing any adapter set earlier.
     */
    public void loadData() {
        mWriteOrderView.getwrite_order_layout_bottom_price().setText("￥" + StringConvertUtil.parseStringToTwoSpotString(productPrice + ""));

        mWriteOrderAdapter = new WriteOrderAdapter(ac, mOrderListByShopId);
        mWriteOrderView.getReListView().setAdapter(mWriteOrderAdapter);
    }

    /**
     * These getters read the buffers built by getSaveOrderArray and need that call to have run
     * first.
     */
    public String getProductNos(){
        return productNos.toString();
    }

    public String getProductNums(){
        return productNums.toString();
    }
    public String getClassID(){
        return classID.toString();
    }

    /**
     * Returns the live list of checked products, not a copy.
     */
    public List<shoppingCartsearchProductListproductProductData> getMyCarSelectedProduct(){
        return  mshoppingCartsearchProductListproductProductData;
    }

    /**
     * Accepts a null address. The view is then left unchanged, but freight is still re-queried,
     * and queryProductFreightWay sends nothing.
     */
    public void setAddress(addressListArray array){
        this.mmymsearchAddressArray = array;
        if(mmymsearchAddressArray != null){
            mWriteOrderView.getName().setText(mmymsearchAddressArray.getReceiver());
            mWriteOrderView.getPhone().setText(StringUtil.getPassPhone(mmymsearchAddressArray.getMobilePhone()));
            String address = mmymsearchAddressArray.getProvinceName() + mmymsearchAddressArray.getCityName() + mmymsearchAddressArray.getCountyName()  + mmymsearchAddressArray.getStreetName() + mmymsearchAddressArray.getAddress();
            mWriteOrderView.getAddress().setText(address);

           // The hint compares the full chosen address with the logged-in user's own address,
           // concatenated the same way. It is shown when either is empty or they differ, and
           // hidden only on an exact string match.
           String addressTwo = constact.mloginJson.getData().getProvinceName() + constact.mloginJson.getData().getCityName() + constact.mloginJson.getData().getCountyName() + constact.mloginJson.getData().getStreetName() + constact.mloginJson.getData().getAddress();

            if(StringUtil.isNullOrEmpty(address) || StringUtil.isNullOrEmpty(addressTwo) || !address.equals(addressTwo)){
                mWriteOrderView.getLinearLayoutHint().setVisibility(View.VISIBLE);
            }else{
                mWriteOrderView.getLinearLayoutHint().setVisibility(View.GONE);
            }

            // The default sign shows only when isDefault is exactly "1".
            if(!StringUtil.isNullOrEmpty(mmymsearchAddressArray.getIsDefault()) && mmymsearchAddressArray.getIsDefault().equals("1")){
                mWriteOrderView.getSign().setVisibility(View.VISIBLE);
            }else{
                mWriteOrderView.getSign().setVisibility(View.GONE);
            }

            // Checks province-restricted products against the new address before freight is
            // requested.
            compareProvince(mmymsearchAddressArray.getProvinceID());
        }
        queryProductFreightWay();
    }

    public addressListArray getAddress(){
        return this.mmymsearchAddressArray;
    }
    /**
     * Null clears the choice and puts the prompt text back on the label.
     */
    public void setPay(queryaymentTypeArray mqueryaymentTypeArray){
        mWriteOrderView.getTextViewPay().setText(mqueryaymentTypeArray == null ? "请选择支付方式" : mqueryaymentTypeArray.getPaymentTypeName());
        this.mqueryaymentTypeArray = mqueryaymentTypeArray;
    }
    public queryaymentTypeArray getPay(){
        return this.mqueryaymentTypeArray;
    }

    /**
     * The friendship tip shows for a chosen delivery option whose isDefault is not "1", and hides
     * for the default option or for no choice. Changing the option re-queries freight, as
     * setAddress does.
     */
    public void setLog(SortModel mSortModel){
        if(mSortModel != null && !mSortModel.getIsDefault().equals("1")){
            mWriteOrderView.getFriendShipTips().setVisibility(View.VISIBLE);
        }else{
            mWriteOrderView.getFriendShipTips().setVisibility(View.GONE);
        }
        mWriteOrderView.getTextViewDelivery().setText(mSortModel == null ? "请选择配送方式" : mSortModel.getName());
        this.mSortModel = mSortModel;
        queryProductFreightWay();
    }
    public SortModel getLog(){
        return this.mSortModel;
    }

    /**
     * Returns false and shows a one-button notice when no address is set; both buttons do nothing,
     * so the caller simply stops.
     */
    public boolean conditionAddress(){
        boolean isHas = true;
        if (getAddress() == null) {
            DialogUtil.getInstanse().showOneDialog(ac, new DialogUtil.onChange() {
                @Override
                public void onClickSure() {
                }

                @Override
                public void onClickCancel() {
                }
            }, "请先选择收货地址",null, "知道了");
            isHas = false;
        }
        return  isHas;
    }

    /**
     * 获取运费
     */
    private void queryProductFreightWay() {
        // Closes any open dialog first, then sends the request only when both an address and a
        // delivery option are chosen; the reply comes back as case 41. The three product strings
        // come from getSaveOrderArray and stay index-aligned.
        hideDialog();
        if(mmymsearchAddressArray != null){
            if(mSortModel != null){
                showDialog("运费载入中...");
                managerEngine.queryProductFreight(mmymsearchAddressArray.getProvinceID(),productNos.toString(),productNums.toString(),productPrices.toString(),mSortModel.getBrandID(),mHandler);
            }
        }
    }

    private List<SubmitOrderOrderItem> submitOrderOrderItemList;
    /**
     * The isSubmiting flag blocks a second request until case 113 clears it. checkData must run
     * immediately before the call, because besides validating it builds submitOrderOrderItemList.
     * That list is sent as JSON along with the address, the payment code and the delivery option.
     */
    public void goOrderubmitSuccess(){
        if(!isSubmiting && checkData()){
            isSubmiting = true;
            showDialog("提交中...");
            managerEngine.saveOrderInfo(constact.mloginJson.getData().getUserID(),mmymsearchAddressArray.getReceiver(),mmymsearchAddressArray.getMobilePhone(),mmymsearchAddressArray.getAddress(),mmymsearchAddressArray.getProvinceID(),mmymsearchAddressArray.getCityID()
                    ,mmymsearchAddressArray.getCountyID(),mmymsearchAddressArray.getStreetID(),mqueryaymentTypeArray.getPaymentTypeCode(),"1","5",Analyze.analyzeToJson(submitOrderOrderItemList),constact.mloginJson.getData().getOperCenterID(),mSortModel.getBrandID(),mSortModel.getName(),mHandler);
        }
    }

    /**
     * Checks the choices in a fixed order and reports only the first one missing: address,
     * payment, delivery, then a freight reply with code is200.
     */
    private boolean checkData(){
        boolean isHas = true;
            if(mmymsearchAddressArray == null){
                showMessage("请选择收货地址");
                isHas = false;
            } else if (mqueryaymentTypeArray == null) {
                showMessage("请选择支付方式");
                isHas = false;
            } else if (mSortModel == null) {
                showMessage("请选择配送方式");
                isHas = false;
            }else if(mqueryProductFreightJson == null || !mqueryProductFreightJson.getCode().equals(constact.code.is200)){
                showMessage("运费加载异常");
                isHas = false;
            } else{
                for(int k = 0;k < mOrderListByShopId.size();k++){
                    // Empty remarks skip both checks. A remark that fails VerifyCheck.IsSpecial
                    // stops validation at once with a message.
                    if(!StringUtil.isNullOrEmpty(mOrderListByShopId.get(k).getRemaker())){
                        if(!VerifyCheck.IsSpecial(mOrderListByShopId.get(k).getRemaker())){
                            showMessage("存在特殊字符");
                            return false;
                        }

                        // Weighted length: characters for which IsChinese holds count 2, those for
                        // which IsLetterOrNum holds count 1, and all others count 0. Anything over
                        // 45 is rejected, so 22 Chinese characters plus one letter (45) pass,
                        // while 23 Chinese characters (46) fail.
                        int length = 0;
                        for(int i = 0; i < mOrderListByShopId.get(k).getRemaker().length(); i ++){
                            if(VerifyCheck.IsChinese(mOrderListByShopId.get(k).getRemaker().substring(i,i + 1))){
                                length = length + 2;
                            }else
                            if(VerifyCheck.IsLetterOrNum(mOrderListByShopId.get(k).getRemaker().substring(i,i + 1))){
                                length = length + 1;
                            }
                        }
                        if(length > 45){
                            showMessage("请填写小于45个字符的留言");
                            return false;
                        }
                    }
                }
                // Builds one submit item per shop with its freight ("0.00" when platform-marked),
                // remark and business ID. Each item also gets one product entry per product,
                // carrying its number, quantity, business ID and market price as the unit price.
                submitOrderOrderItemList = new ArrayList<>();
                for(int i = 0;i < mOrderListByShopId.size();i++){
                    SubmitOrderOrderItem submitOrderOrderItem = new SubmitOrderOrderItem();
                    submitOrderOrderItem.setFreight(mOrderListByShopId.get(i).isPlatfrom() ? "0.00" : mOrderListByShopId.get(i).getFeight());
                    submitOrderOrderItem.setBuyerRemark(mOrderListByShopId.get(i).getRemaker());
                    submitOrderOrderItem.setBusinessID(mOrderListByShopId.get(i).getBusinessID());

                    List<SubmitOrderProdductArray> prodductArray = new ArrayList<>();
                    for(int j = 0;j < mOrderListByShopId.get(i).getData().size();j++){
                        SubmitOrderProdductArray submitOrderProdductArray = new SubmitOrderProdductArray();
                        submitOrderProdductArray.setProductNO(mOrderListByShopId.get(i).getData().get(j).getProductNO());
                        submitOrderProdductArray.setQuantity(mOrderListByShopId.get(i).getData().get(j).getQuantity());
                        submitOrderProdductArray.setBusinessID(mOrderListByShopId.get(i).getData().get(j).getBusinessID());
                        submitOrderProdductArray.setUnitPrice(mOrderListByShopId.get(i).getData().get(j).getMarketPrice());
                        prodductArray.add(submitOrderProdductArray);
                    }
                    submitOrderOrderItem.setProdductArray(prodductArray);
                    submitOrderOrderItemList.add(submitOrderOrderItem);
                }
            }
            return isHas;
        }

    /**
     * Collects products whose sellRange is "1" and whose shop province differs from provinceID; an
     * empty provinceID collects nothing. If any are found, a dialog lists them and offers either
     * editing the address (request code 1) or leaving through Autil.finishToCar.
     */
    public void compareProvince(String provinceID){
        productDataByProvinceId.clear();
        for(int n = 0;n < mshoppingCartsearchProductListproductProductData.size();n++){
                if(mshoppingCartsearchProductListproductProductData.get(n).getSellRange().equals("1") &&  !StringUtil.isNullOrEmpty(provinceID)){
                    if(!mshoppingCartsearchProductListproductProductData.get(n).getShopProvinceID().equals(provinceID)){
                        productDataByProvinceId.add(mshoppingCartsearchProductListproductProductData.get(n));
                    }
                }
        }
        if(productDataByProvinceId != null && productDataByProvinceId.size() > 0){
            DialogUtil.getInstanse().showCircleListViewTwoDialog(ac, new DialogUtil.onCircleListViewChange() {
                @Override
                public void onUpdateAddress() {
                    Intent mIntent = new Intent();
                    mIntent.setClass(ac.getActivity(),CreateUpdateAddressATY.class);
                    ac.getActivity().startActivityForResult(mIntent,1);
                }

                @Override
                public void onbackCar() {
                    Autil.finishToCar();
                }
            }, productDataByProvinceId,  "您选购的商品只支持省内发货");
        }
    }

    @Override
    public void callBackMessage(Message msg) {
        // Each case first checks msg.obj for null, which is shown as a network error; otherwise it
        // casts the object to the reply type of the matching request.
        switch (msg.what){
            // Default-address reply from loadDefaultAddress. A null reply ends the screen via
            // Autil.finishToCar. An is200 reply counts as having an address only when the address
            // and its province ID are present; setAddress then fills the view and triggers the
            // freight request.
            case 35:
                if(msg.obj == null){
                    showMessage("网络异常");
                    Autil.finishToCar();
                }else{
                    mdefaultAddressJson = (defaultAddressJson) msg.obj;
                    if(mdefaultAddressJson.getCode().equals(constact.code.is200)){
                        if(mdefaultAddressJson.getData() != null && mdefaultAddressJson.getData().getAddress() != null && !StringUtil.isNullOrEmpty(mdefaultAddressJson.getData().getAddress().getProvinceID())){
                            mWriteOrderView.getwrite_order_layout_has_address().setVisibility(View.VISIBLE);
                            mWriteOrderView.getwrite_order_layout_no_has_address().setVisibility(View.GONE);
                            setAddress(mdefaultAddressJson.getData().getAddress());
                        }else{
                            mWriteOrderView.getwrite_order_layout_has_address().setVisibility(View.GONE);
                            mWriteOrderView.getwrite_order_layout_no_has_address().setVisibility(View.VISIBLE);
                        }
                    }else{
                        // Any non-200 reply clears the chosen address and shows the empty-address
                        // layout. It then handles is601, is20000 and is20001 in that order; other
                        // codes get no further action.
                        mmymsearchAddressArray = null;
                        mWriteOrderView.getwrite_order_layout_has_address().setVisibility(View.GONE);
                        mWriteOrderView.getwrite_order_layout_no_has_address().setVisibility(View.VISIBLE);

                        if(mdefaultAddressJson.getCode().equals(constact.code.is601)){
                                ExitUtils.tokenHistory(ac);
                        }else
                        if(mdefaultAddressJson.getCode().equals(constact.code.is20000)){
                            ExitUtils.exitUpdate(ac,"请退出更新应用","警告");
                        }else{
                            if(mdefaultAddressJson.getCode().equals(constact.code.is20001)){
                                UpdateUtil.showUpdateDialog(ac,mdefaultAddressJson.getMessage());
                            }
                        }
                    }
                }
                break;
            // Freight reply. On is200 the bottom label shows goods plus total freight; for
            // example, productPrice 99.5 with TotalFreight "10" passes 109.5 to the formatter and
            // appends the freight text. A TotalFreight of exactly "0" gets the other suffix
            // instead. On any other code, only the goods total is shown. Both branches call
            // setFeight so the per-shop rows match the reply.
            case 41:
                if(msg.obj == null){
                    showMessage("网络异常");
                    Autil.finishToCar();
                } else{
                    mqueryProductFreightJson = (queryProductFreightJson) msg.obj;
                    if(mqueryProductFreightJson.getCode().equals(constact.code.is200)){
                            if(mqueryProductFreightJson.getData().getTotalFreight().equals("0")){
                                mWriteOrderView.getwrite_order_layout_bottom_price().setText("￥" + StringConvertUtil.parseStringToTwoSpotString((productPrice + StringConvertUtil.parseStringToFloat(mqueryProductFreightJson.getData().getTotalFreight())) + "")+ "(不含运费)");
                            }else{
                                mWriteOrderView.getwrite_order_layout_bottom_price().setText("￥" + StringConvertUtil.parseStringToTwoSpotString((productPrice + StringConvertUtil.parseStringToFloat(mqueryProductFreightJson.getData().getTotalFreight())) + "")+ "(含运费" + mqueryProductFreightJson.getData().getTotalFreight() + ")");
                            }
                        setFeight();
                    }else{
                        mWriteOrderView.getwrite_order_layout_bottom_price().setText("￥" + StringConvertUtil.parseStringToTwoSpotString(productPrice + ""));
                        setFeight();
                        // Same session and update handling as the address reply; it runs after the
                        // view has been refreshed.
                        if(mqueryProductFreightJson.getCode().equals(constact.code.is601)){
                            ExitUtils.tokenHistory(ac);
                        }else
                            if(mqueryProductFreightJson.getCode().equals(constact.code.is20000)){
                                ExitUtils.exitUpdate(ac,"请退出更新应用","警告");
                        }else{
                            if(mqueryProductFreightJson.getCode().equals(constact.code.is20001)){
                                UpdateUtil.showUpdateDialog(ac,mqueryProductFreightJson.getMessage());
                            }
                        }
                    }
                }
                break;
            // Save reply. For any non-null reply, the server message is shown first.
            case 113:
                  if(msg.obj == null){
                      showMessage("网络异常");
                  }else{
                      saveOrderInfoJson msaveOrderInfoJson = (saveOrderInfoJson) msg.obj;
                      showMessage(msaveOrderInfoJson.getMessage());
                      if(msaveOrderInfoJson.getCode().equals(constact.code.is200)){
                          MobclickAgentUtil.EventListener(ac.getContext(),"place_an_order_id");
                          // Payment code "2" opens OrderSubmitSuccessATY with the reply data
                          // filled in locally: the total is productPrice plus total freight,
                          // followed by the freight, the quantity sum and the line count. This
                          // reads mqueryProductFreightJson, which checkData required to be an
                          // is200 reply. Any other payment code opens AllOrderATY and returns via
                          // Autil.finishToCar.
                          if(mqueryaymentTypeArray.getPaymentTypeCode().equals("2")){
                                  msaveOrderInfoJson.getData().setTotalPrice((productPrice + StringConvertUtil.parseStringToFloat(mqueryProductFreightJson.getData().getTotalFreight())) + "");
                                  msaveOrderInfoJson.getData().setOrderType("1");
                                  msaveOrderInfoJson.getData().setFreight(mqueryProductFreightJson.getData().getTotalFreight());
                                  msaveOrderInfoJson.getData().setNumber(productNum + "");
                                  msaveOrderInfoJson.getData().setType(productTypeNum + "");
                                  Bundle bundle = new Bundle();
                                  bundle.putSerializable("data",msaveOrderInfoJson);
                              setIntent(OrderSubmitSuccessATY.class,bundle);
                          }else {
                              setIntent(AllOrderATY.class,null);
                              Autil.finishToCar();
                          }
                      } else if(msaveOrderInfoJson.getCode().equals(constact.code.is601)){
                          ExitUtils.tokenHistory(ac);
                      }else{
                              if(msaveOrderInfoJson.getCode().equals(constact.code.is20000)){
                                  ExitUtils.exitUpdate(ac,"请退出更新应用","警告");
                              }else{
                                  if(msaveOrderInfoJson.getCode().equals(constact.code.is20001)){
                                      UpdateUtil.showUpdateDialog(ac,msaveOrderInfoJson.getMessage());
                                  }else if(msaveOrderInfoJson.getCode().equals(constact.code.is504)){
                                          DialogUtil.getInstanse().showOneDialog(ac, new DialogUtil.onChange() {
                                              @Override
                                              public void onClickSure() {
                                              }

                                              @Override
                                              public void onClickCancel() {
                                              }
                                          },msaveOrderInfoJson.getMessage(),null,"警告");
                                  }else if(msaveOrderInfoJson.getCode().equals(constact.code.is508)){
                                          DialogUtil.getInstanse().showOneDialog(ac, new DialogUtil.onChange() {
                                              @Override
                                              public void onClickSure() {
                                                  Autil.finishToCar();
                                              }

                                              @Override
                                              public void onClickCancel() {

                                              }
                                          },msaveOrderInfoJson.getMessage(),null,"警告");
                                  }else if(msaveOrderInfoJson.getCode().equals(constact.code.is507)){
                                          DialogUtil.getInstanse().showOneDialog(ac, new DialogUtil.onChange() {
                                              @Override
                                              public void onClickSure() {
                                                  Autil.finishToCar();
                                              }

                                              @Override
                                              public void onClickCancel() {

                                              }
                                          },msaveOrderInfoJson.getMessage(),null,"警告");
                                  }else if(msaveOrderInfoJson.getCode().equals(constact.code.is509)){
                                          DialogUtil.getInstanse().showOneDialog(ac, new DialogUtil.onChange() {
                                              @Override
                                              public void onClickSure() {
                                              }

                                              @Override
                                              public void onClickCancel() {
                                              }
                                          },msaveOrderInfoJson.getMessage(),null,"警告");
                                  }else if(msaveOrderInfoJson.getCode().equals(constact.code.is510)){
                                          DialogUtil.getInstanse().showOneDialog(ac, new DialogUtil.onChange() {
                                              @Override
                                              public void onClickSure() {
                                              }

                                              @Override
                                              public void onClickCancel() {
                                              }
                                          },msaveOrderInfoJson.getMessage(),null,"警告");
                                  }else if(msaveOrderInfoJson.getCode().equals(constact.code.is511)){
                                          DialogUtil.getInstanse().showOneDialog(ac, new DialogUtil.onChange() {
                                              @Override
                                              public void onClickSure() {
                                              }

                                              @Override
                                              public void onClickCancel() {
                                              }
                                          },msaveOrderInfoJson.getMessage(),null,"警告");
                                  }else{
                                          showMessage(msaveOrderInfoJson.getMessage());
                                  }
                              }
                        }
                  }
                  // Cleared after every reply, success or failure, so the user can submit again.
                  isSubmiting = false;
                break;
        }
    }

}
