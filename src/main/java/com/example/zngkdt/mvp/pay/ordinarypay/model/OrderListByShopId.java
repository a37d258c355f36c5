/*
 * Holds one shop's share of an order: name, businessID, buyer remark, item count, freight,
 * subtotal, a platfrom flag and the product entries. WriteOrderAdapter reads every field except
 * businessID and platfrom for display. It also writes remaker back from the remark box, so this
 * object holds the form's state.
 */
package com.example.zngkdt.mvp.pay.ordinarypay.model;

import com.example.zngkdt.framework.model.HttpEntity;
import com.example.zngkdt.mvp.car.model.shoppingCartsearchProductListproductProductData;
import java.util.List;

public class OrderListByShopId extends HttpEntity {

    private String shopName;
    private String businessID;
    /**
     * Overwritten by WriteOrderAdapter on each edit of the remark box.
     */
    private String remaker;
    /**
     * Item count kept as a string and shown verbatim, with no parsing.
     */
    private String num;
    /**
     * Freight and totalPrice are strings; formatting happens only at display time through
     * StringConvertUtil.
     */
    private String feight;
    private String totalPrice;
    private boolean platfrom;
    /**
     * WriteOrderAdapter iterates this list without a null check, so it must be set before the
     * group is shown.
     */
    private List<shoppingCartsearchProductListproductProductData> data;

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getBusinessID() {
        return businessID;
    }

    public void setBusinessID(String businessID) {
        this.businessID = businessID;
    }

    public String getRemaker() {
        return remaker;
    }

    public void setRemaker(String remaker) {
        this.remaker = remaker;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getFeight() {
        return feight;
    }

    public void setFeight(String feight) {
        this.feight = feight;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public boolean isPlatfrom() {
        return platfrom;
    }

    public void setPlatfrom(boolean platfrom) {
        this.platfrom = platfrom;
    }

    public List<shoppingCartsearchProductListproductProductData> getData() {
        return data;
    }

    public void setData(List<shoppingCartsearchProductListproductProductData> data) {
        this.data = data;
    }
}
