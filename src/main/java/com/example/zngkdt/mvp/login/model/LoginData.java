/*
 * The logged-in user as the server returns it: the user's id and login token, a phone, an
 * operation centre id, a shop type and address parts.
 */
package com.example.zngkdt.mvp.login.model;

import com.example.zngkdt.framework.model.HttpEntity;

/**
 * 登录用户: header 是登录令牌, 每个请求都带上它
 */
public class LoginData extends HttpEntity {

    /**
     * Sent as the user id with both after-sale list queries.
     */
    private String userID;
    /**
     * Sent with the after-sale progress query alongside the user id, but not with the apply-for
     * list query.
     */
    private String header;
    private String headerPhone;
    private String operCenterID;
    private String shopType;
    private String provinceName;
    private String cityName;
    private String countyName;
    private String streetName;
    private String address;

    public String getUserID() {
        return userID;
    }

    public String getHeader() {
        return header;
    }

    public String getHeaderPhone() {
        return headerPhone;
    }

    public String getOperCenterID() {
        return operCenterID;
    }

    public String getShopType() {
        return shopType;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCountyName() {
        return countyName;
    }

    public String getStreetName() {
        return streetName;
    }

    public String getAddress() {
        return address;
    }
}
