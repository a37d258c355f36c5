/*
 * Login reply: the shared reply fields of AllJson plus a LoginData payload under data.
 */
package com.example.zngkdt.mvp.login.model;

import com.example.zngkdt.framework.model.AllJson;

public class LoginJson extends AllJson {

    private LoginData data;

    public LoginData getData() {
        return data;
    }
}
