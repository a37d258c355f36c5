/*
 * One bank account holding the bank name, account and account name, all read-only;
 * OrderSubmitSuccessAdapter joins account name and account with two spaces.
 */
package com.example.zngkdt.mvp.pay.ordinarypay.model;

import com.example.zngkdt.framework.model.HttpEntity;

public class searchBankListBanks extends HttpEntity {

    private String bankName;
    private String account;
    private String accountName;

    public String getBankName() {
        return bankName;
    }

    public String getAccount() {
        return account;
    }

    public String getAccountName() {
        return accountName;
    }
}
