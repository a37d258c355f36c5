/*
 * One selectable value of an attribute group: the check box text, and the ID that
 * ScreenPager1Fragment stores and appends to the group name to form its selection key.
 */
package com.example.zngkdt.mvp.productlist.model;

import com.example.zngkdt.framework.model.HttpEntity;

public class queryAttributeAttrValueNames extends HttpEntity {
    private String attrValueName;
    private String attrValueNameID;

    public String getAttrValueName() {
        return attrValueName;
    }

    public void setAttrValueName(String attrValueName) {
        this.attrValueName = attrValueName;
    }

    public String getAttrValueNameID() {
        return attrValueNameID;
    }

    public void setAttrValueNameID(String attrValueNameID) {
        this.attrValueNameID = attrValueNameID;
    }
}
