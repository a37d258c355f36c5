package com.example.zngkdt.mvp.Base;

/**
 * 所有页面接口 (biz/*View) 的父接口
 */
public interface BaseInteface {
}
