package com.example.zngkdt.framework.tools.weight.address.model;

import com.example.zngkdt.framework.model.HttpEntity;

public class AddressparentIdArray extends HttpEntity {

    private String areaID;
    private String areaname;
    private boolean check;

    public String getAreaID() {
        return areaID;
    }

    public void setAreaID(String areaID) {
        this.areaID = areaID;
    }

    public String getAreaname() {
        return areaname;
    }

    public void setAreaname(String areaname) {
        this.areaname = areaname;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
