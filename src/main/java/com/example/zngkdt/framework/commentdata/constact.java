/*
 * Process-wide static state: the stored login reply, an AppInfo, two page sizes both set to 10,
 * and the server's reply codes kept as strings in the nested code class.
 */
package com.example.zngkdt.framework.commentdata;

import com.example.zngkdt.framework.tools.model.AppInfo;
import com.example.zngkdt.mvp.login.model.LoginJson;

/**
 * 全局数据: 登录信息, 屏幕信息, 分页大小和服务器返回码
 */
public class constact {

    /**
     * Null until a login reply is stored here; ManagerEngine.post adds the header form field only
     * while this is non-null.
     */
    public static LoginJson mloginJson;

    public static AppInfo mAppInfo = new AppInfo();

    public static int pagerSize = 10;

    public static int pagerSizeTen = 10;

    /**
     * The codes are strings, so compare them with equals against AllJson.getCode(), not with ==.
     */
    public static class code {
        public static final String is200 = "200";
        public static final String is402 = "402";
        public static final String is504 = "504";
        public static final String is507 = "507";
        public static final String is508 = "508";
        public static final String is509 = "509";
        public static final String is510 = "510";
        public static final String is511 = "511";
        public static final String is601 = "601";
        public static final String is20000 = "20000";
        public static final String is20001 = "20001";
    }
}
