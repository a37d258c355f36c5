package com.example.zngkdt.mvp.hotword;

import com.example.zngkdt.mvp.Base.BaseTitleATY;

/**
 * 搜索
 */
public class HotWordATY extends BaseTitleATY {
}
