package com.example.zngkdt.framework.model;

import java.io.Serializable;

/**
 * 所有网络实体的父类
 */
public class HttpEntity implements Serializable {
}
