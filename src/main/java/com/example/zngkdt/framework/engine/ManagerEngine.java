/*
 * Sends each server call as a form POST from a new background thread and hands the converted reply
 * back through a Handler. Each public method picks an API name, a message code and a reply class,
 * and passes its fields to post as name/value pairs. post starts the form with the app version,
 * plus the login header when constact.mloginJson is set. The thread then encodes the pairs, posts
 * them to the address ApiFactory.getAPI gives for the name, and converts the body with
 * Analyze.analyzeToObject. Every call yields exactly one message, with what set to the method's
 * code and obj holding the reply or null.
 */
package com.example.zngkdt.framework.engine;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;

import com.example.zngkdt.framework.commentdata.constact;
import com.example.zngkdt.framework.engine.model.SaveShoppingCartJson;
import com.example.zngkdt.framework.model.AllJson;
import com.example.zngkdt.framework.tools.LogUtil;
import com.example.zngkdt.framework.tools.data.Analyze;
import com.example.zngkdt.framework.tools.factory.ApiFactory;
import com.example.zngkdt.framework.tools.weight.address.model.AddressparentIdJson;
import com.example.zngkdt.mvp.aftersaleservice.model.afterqueryOrderListJson;
import com.example.zngkdt.mvp.aftersaleservice.model.queryAfterSalesListJson;
import com.example.zngkdt.mvp.login.model.LoginJson;
import com.example.zngkdt.mvp.order.model.OrderBackJson;
import com.example.zngkdt.mvp.order.model.searchOrderListJson;
import com.example.zngkdt.mvp.pay.ordinarypay.model.defaultAddressJson;
import com.example.zngkdt.mvp.pay.ordinarypay.model.queryLogistiCompanyJson;
import com.example.zngkdt.mvp.pay.ordinarypay.model.queryPaymentTypeJson;
import com.example.zngkdt.mvp.pay.ordinarypay.model.queryProductFreightJson;
import com.example.zngkdt.mvp.pay.ordinarypay.model.saveOrderInfoJson;
import com.example.zngkdt.mvp.pay.ordinarypay.model.searchBankListJson;
import com.example.zngkdt.mvp.productdetail.model.queryProductDetailJson;
import com.example.zngkdt.mvp.productlist.model.queryAttributeJson;
import com.example.zngkdt.mvp.productlist.model.queryGoodsJson;
import com.example.zngkdt.mvp.productlist.model.querySpeciProductRelJson;
import com.example.zngkdt.mvp.shownum.model.searchProductCountJson;
import com.example.zngkdt.mvp.supplier.model.queryShopJson;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;

/**
 * 网络请求: 在后台线程以表单提交到 ApiFactory 的地址, 每个请求都带上登录令牌 header 和版本号
 * version, 回复用 Gson 解析后以 Message(what, 回复) 发给 handler, 失败时 obj 为 null
 */
public class ManagerEngine {

    /**
     * versionCode as text, read once in the constructor and sent as the first form field of every
     * request.
     */
    private String version;

    public ManagerEngine(Context context) {
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode + "";
        } catch (PackageManager.NameNotFoundException e) {
            // Fallback so version is never null and every form still begins with version=0 when
            // the package lookup fails.
            version = "0";
        }
    }

    /**
     * Until a login reply is stored in constact.mloginJson, this form carries only version, phone
     * and password; the reply is read as a LoginJson with what 1.
     */
    public void login(String phone, String password, Handler handler) {
        post("login", 1, LoginJson.class, handler, "phone", phone, "password", password);
    }

    public void searchOrderList(String page, String pageSize, String userID, Handler handler) {
        post("searchOrderList", 120, searchOrderListJson.class, handler, "page", page, "pageSize", pageSize, "userID", userID);
    }

    public void confirmArrival(String orderNO, String userID, Handler handler) {
        post("confirmArrival", 121, OrderBackJson.class, handler, "orderNO", orderNO, "userID", userID);
    }

    public void cancelOrder(String orderNO, String userID, Handler handler) {
        post("cancelOrder", 122, OrderBackJson.class, handler, "orderNO", orderNO, "userID", userID);
    }

    public void refundConfirm(String type, String orderNO, Handler handler) {
        post("refundConfirm", 130, OrderBackJson.class, handler, "type", type, "orderNO", orderNO);
    }

    public void afterqueryOrderList(String page, String pageSize, String userID, Handler handler) {
        post("afterqueryOrderList", 133, afterqueryOrderListJson.class, handler, "page", page, "pageSize", pageSize, "userID", userID);
    }

    public void queryAfterSalesList(String page, String pageSize, String userID, String header, Handler handler) {
        post("queryAfterSalesList", 135, queryAfterSalesListJson.class, handler, "page", page, "pageSize", pageSize, "userID", userID);
    }

    // header: the login token, which post sends with every request.
    public void sendProduct(String userID, String header, String afterSalesNO, String logisticsNumber, String logisticsName, Handler handler) {
        post("sendProduct", 134, AllJson.class, handler, "userID", userID, "afterSalesNO", afterSalesNO, "logisticsNumber", logisticsNumber, "logisticsName", logisticsName);
    }

    public void confirmGet(String userID, String header, String afterSalesNO, Handler handler) {
        post("confirmGet", 136, AllJson.class, handler, "userID", userID, "afterSalesNO", afterSalesNO);
    }

    public void cancelAfterSalesList(String afterSalesNO, String userID, String header, Handler handler) {
        post("cancelAfterSalesList", 137, AllJson.class, handler, "afterSalesNO", afterSalesNO, "userID", userID);
    }

    public void queryShop(String page, String pageSize, String searchWord, String shopType, String operCenterID, Handler handler) {
        post("queryShop", 43, queryShopJson.class, handler, "page", page, "pageSize", pageSize, "searchWord", searchWord, "shopType", shopType, "operCenterID", operCenterID);
    }

    public void querySpeciProductRel(String typeID, Handler handler) {
        post("querySpeciProductRel", 149, querySpeciProductRelJson.class, handler, "typeID", typeID);
    }

    public void queryAttribute(String classID, Handler handler) {
        post("queryAttribute", 27, queryAttributeJson.class, handler, "classID", classID);
    }

    /**
     * Shares message code 28 and reply type queryGoodsJson with queryProductInfoSpeciInfo, so a
     * handler that issues both cannot tell their replies apart by what.
     */
    public void queryAttributeResult(String page, String pageSize, String classID, String brandID, String attrIDs, String orders, String operCenterID, String typeID, Handler handler) {
        post("queryAttributeResult", 28, queryGoodsJson.class, handler, "page", page, "pageSize", pageSize, "classID", classID, "brandID", brandID, "attrIDs", attrIDs, "orders", orders, "operCenterID", operCenterID, "typeID", typeID);
    }

    public void queryProductInfoSpeciInfo(String page, String pageSize, String speciJson, String typeID, String orders, String operCenterID, Handler handler) {
        post("queryProductInfoSpeciInfo", 28, queryGoodsJson.class, handler, "page", page, "pageSize", pageSize, "speciJson", speciJson, "typeID", typeID, "orders", orders, "operCenterID", operCenterID);
    }

    /**
     * The whole cart request travels in one form field named json, as the string
     * Analyze.analyzeToJson makes of it; the reply is read as searchProductCountJson.
     */
    public void saveShoppingCart(SaveShoppingCartJson json, Handler handler) {
        post("saveShoppingCart", 101, searchProductCountJson.class, handler, "json", Analyze.analyzeToJson(json));
    }

    public void queryProductDetail(String productNO, Handler handler) {
        post("queryProductDetail", 102, queryProductDetailJson.class, handler, "productNO", productNO);
    }

    public void modifyPassword(String headerPhone, String oldPwd, String newPwd, String newPwdAgain, Handler handler) {
        post("modifyPassword", 118, AllJson.class, handler, "headerPhone", headerPhone, "oldPwd", oldPwd, "newPwd", newPwd, "newPwdAgain", newPwdAgain);
    }

    public void addressparentid(String parentAreaId, Handler handler) {
        post("addressparentid", 32, AddressparentIdJson.class, handler, "parentAreaId", parentAreaId);
    }

    /**
     * Sends no fields of its own, so the form holds only version and, when logged in, header.
     */
    public void getOperationCenterProvince(Handler handler) {
        post("getOperationCenterProvince", 40, AddressparentIdJson.class, handler);
    }

    public void defaultAddress(String userID, String isDefault, Handler handler) {
        post("defaultAddress", 35, defaultAddressJson.class, handler, "userID", userID, "isDefault", isDefault);
    }

    public void queryPaymentType(String userID, String operCenterID, String proviceID, String productNos, String productNums, Handler handler) {
        post("queryPaymentType", 129, queryPaymentTypeJson.class, handler, "userID", userID, "operCenterID", operCenterID, "proviceID", proviceID, "productNos", productNos, "productNums", productNums);
    }

    public void queryLogistiCompanyByClass(String operCenterID, String classID, String area, Handler handler) {
        post("queryLogistiCompanyByClass", 148, queryLogistiCompanyJson.class, handler, "operCenterID", operCenterID, "classID", classID, "area", area);
    }

    public void queryProductFreight(String provinceID, String productNos, String productNums, String productPrices, String brandID, Handler handler) {
        post("queryProductFreight", 41, queryProductFreightJson.class, handler, "provinceID", provinceID, "productNos", productNos, "productNums", productNums, "productPrices", productPrices, "brandID", brandID);
    }

    /**
     * Fifteen name/value pairs; a null field is still sent, with an empty value, rather than left
     * out.
     */
    public void saveOrderInfo(String userID, String receiver, String mobilePhone, String address, String provinceID, String cityID, String countyID, String streetID, String paymentTypeCode, String orderType, String orderSource, String orderItems, String operCenterID, String logisticsID, String logisticsName, Handler handler) {
        post("saveOrderInfo", 113, saveOrderInfoJson.class, handler, "userID", userID, "receiver", receiver, "mobilePhone", mobilePhone, "address", address, "provinceID", provinceID, "cityID", cityID, "countyID", countyID, "streetID", streetID,
                "paymentTypeCode", paymentTypeCode, "orderType", orderType, "orderSource", orderSource, "orderItems", orderItems, "operCenterID", operCenterID, "logisticsID", logisticsID, "logisticsName", logisticsName);
    }

    public void searchBankList(Handler handler) {
        post("searchBankList", 104, searchBankListJson.class, handler);
    }

    /**
     * params must alternate name and value. An odd count makes the loop read past the array, and
     * the catch turns that into a null reply. Each call starts its own thread, so replies can
     * arrive in any order and the handler must tell them apart by what.
     */
    private void post(final String api, final int what, final Class<?> type, final Handler handler, final String... params) {
        // Built on the caller's thread, so version and header hold their values at call time; a
        // later login change does not affect a request already made.
        final StringBuilder form = new StringBuilder("version=" + version);
        if (constact.mloginJson != null) {
            form.append("&header=").append(constact.mloginJson.getData().getHeader());
        }
        new Thread() {
            @Override
            public void run() {
                Object reply = null;
                try {
                    for (int i = 0; i < params.length; i += 2) {
                        // Values are URL-encoded as UTF-8 but names are not, and a null value
                        // becomes empty; for example, name a with value x y&z appends &a=x+y%26z.
                        form.append('&').append(params[i]).append('=').append(URLEncoder.encode(params[i + 1] == null ? "" : params[i + 1], "UTF-8"));
                    }
                    HttpURLConnection conn = (HttpURLConnection) new URL(ApiFactory.getAPI(api)).openConnection();
                    // Ten seconds each for connecting and reading; a timeout throws and ends in a
                    // null reply.
                    conn.setConnectTimeout(10000);
                    conn.setReadTimeout(10000);
                    // setDoOutput makes HttpURLConnection send a POST body, and the content type
                    // tells the server to read it as form fields.
                    conn.setDoOutput(true);
                    conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                    OutputStream out = conn.getOutputStream();
                    out.write(form.toString().getBytes("UTF-8"));
                    out.close();
                    // The \A delimiter makes next() return the whole body as one token. An empty
                    // body throws NoSuchElementException, and a status of 400 or above makes
                    // getInputStream throw; both end with reply still null.
                    Scanner in = new Scanner(conn.getInputStream(), "UTF-8").useDelimiter("\\A");
                    reply = Analyze.analyzeToObject(in.next(), type);
                    in.close();
                } catch (Exception e) {
                    // Any failure, conversion included, is only logged with the API name; the
                    // exception is not passed on, and the handler sees obj null.
                    LogUtil.log(api + " 请求失败: " + e);
                }
                // Sent outside the try, so the handler hears back on success and failure alike.
                // Message.obtain sets target, what and obj, and the message is handled on the
                // handler's own thread.
                handler.sendMessage(Message.obtain(handler, what, reply));
            }
        }.start();
    }
}
