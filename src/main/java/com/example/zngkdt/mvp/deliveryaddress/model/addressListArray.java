/*
 * A delivery address: receiver and phone, four region levels each kept as an id and a name, the
 * typed street address and a default flag. The address form fills it through the setters and
 * passes it back as a Serializable extra.
 */
package com.example.zngkdt.mvp.deliveryaddress.model;

import com.example.zngkdt.framework.model.HttpEntity;

public class addressListArray extends HttpEntity {

    /**
     * Both receiver and phone are required, and the form trims them before saving.
     */
    private String receiver;
    private String mobilePhone;
    /**
     * Each level's id and name are set together from one picker choice; the form checks only
     * provinceID to tell whether a region was picked.
     */
    private String provinceID;
    private String provinceName;
    private String cityID;
    private String cityName;
    private String countyID;
    private String countyName;
    private String streetID;
    private String streetName;
    /**
     * The street detail the user typed, trimmed; the region names are not part of it.
     */
    private String address;
    /**
     * Has no setter, so the address form leaves it null.
     */
    private String isDefault;

    public String getReceiver() {
        return receiver;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getProvinceID() {
        return provinceID;
    }

    public void setProvinceID(String provinceID) {
        this.provinceID = provinceID;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityID() {
        return cityID;
    }

    public void setCityID(String cityID) {
        this.cityID = cityID;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCountyID() {
        return countyID;
    }

    public void setCountyID(String countyID) {
        this.countyID = countyID;
    }

    public String getCountyName() {
        return countyName;
    }

    public void setCountyName(String countyName) {
        this.countyName = countyName;
    }

    public String getStreetID() {
        return streetID;
    }

    public void setStreetID(String streetID) {
        this.streetID = streetID;
    }

    public String getStreetName() {
        return streetName;
    }

    public void setStreetName(String streetName) {
        this.streetName = streetName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getIsDefault() {
        return isDefault;
    }
}
