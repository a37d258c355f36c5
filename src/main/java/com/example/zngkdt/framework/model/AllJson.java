/*
 * Reply fields shared by server answers: a code string, matched against constact.code, and a
 * message.
 */
package com.example.zngkdt.framework.model;

/**
 * 服务器返回的公共部分: 返回码和提示信息
 */
public class AllJson extends HttpEntity {

    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
