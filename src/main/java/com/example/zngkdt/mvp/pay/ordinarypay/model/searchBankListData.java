/*
 * Payload holding the read-only list of searchBankListBanks entries, which may be null.
 */
package com.example.zngkdt.mvp.pay.ordinarypay.model;

import com.example.zngkdt.framework.model.HttpEntity;
import java.util.List;

public class searchBankListData extends HttpEntity {

    private List<searchBankListBanks> banks;

    public List<searchBankListBanks> getBanks() {
        return banks;
    }
}
