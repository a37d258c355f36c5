/*
 * Drives the login screen and a logged-in screen against the test server. It checks that a refused
 * or expired login leaves no stored login and ends on the login page. Both tests rely on the
 * static constact.mloginJson, which other tests share.
 */
package com.example.zngkdt.mvp.login;

import android.os.Bundle;

import com.example.zngkdt.AppTest;
import com.example.zngkdt.framework.commentdata.constact;
import com.example.zngkdt.mvp.supplier.SupplierListATY;
import com.example.zngkdt.server.ShopServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends AppTest {

    @Test
    public void aWrongPasswordIsRefusedAndTheLoginPageStays() {
        // Cleared first so the null check below proves this refused attempt stored nothing, rather
        // than passing because an earlier test left it empty.
        constact.mloginJson = null;
        LoginATY login = login("13800000001", "000000");
        settle();
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(constact.mloginJson);
        assertTrue(!login.isFinishing());
    }

    @Test
    public void aLoginTheServerNoLongerKnowsLeadsBackToTheLoginPage() throws Exception {
        // The client keeps its login while the server behind it becomes a fresh ShopServer
        // instance.
        server.stop();
        server = new ShopServer();
        Bundle extras = new Bundle();
        extras.putString("data", "力士");
        SupplierListATY screen = open(SupplierListATY.class, extras);
        assertNull(constact.mloginJson);
        assertEquals("登录已失效,请重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginATY.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }
}
