/*
 * One attribute group of the filter data: attrValueName is the group title and attrValueNames
 * holds its values. Each value becomes one check box under the title. When brands exist, group 0
 * is treated as the brand group.
 */
package com.example.zngkdt.mvp.productlist.model;

import java.util.List;

import com.example.zngkdt.framework.model.HttpEntity;

public class queryAttributeAttribute extends HttpEntity {
    private String attrValueName;
    private List<queryAttributeAttrValueNames> attrValueNames;

    public String getAttrValueName() {
        return attrValueName;
    }

    public void setAttrValueName(String attrValueName) {
        this.attrValueName = attrValueName;
    }

    public List<queryAttributeAttrValueNames> getAttrValueNames() {
        return attrValueNames;
    }

    public void setAttrValueNames(List<queryAttributeAttrValueNames> attrValueNames) {
        this.attrValueNames = attrValueNames;
    }
}
