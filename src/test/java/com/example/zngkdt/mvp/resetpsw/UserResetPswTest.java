/*
 * Drives the password-reset screen through its three text fields and submit button. One test
 * checks that a successful change signs the user out and replaces the password. The other checks
 * the toast of each rejected input, in the order the rules are applied. Both rely on the shared
 * AppTest helpers and treat constact.mloginJson as the signed-in state.
 */
package com.example.zngkdt.mvp.resetpsw;

import android.widget.EditText;

import com.example.zngkdt.AppTest;
import com.example.zngkdt.R;
import com.example.zngkdt.framework.commentdata.constact;
import com.example.zngkdt.mvp.login.LoginATY;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class UserResetPswTest extends AppTest {

    /**
     * Opens a fresh screen on every call, so each submit starts from empty fields. Callers read
     * the toast and the login state right after this returns, so they depend on the settle() that
     * follows the click.
     */
    private static UserResetPswATY submit(String old, String pass, String again) {
        UserResetPswATY screen = open(UserResetPswATY.class, null);
        ((EditText) screen.findViewById(R.id.user_reset_psw_layout_old)).setText(old);
        ((EditText) screen.findViewById(R.id.user_reset_psw_layout_new)).setText(pass);
        ((EditText) screen.findViewById(R.id.user_reset_psw_layout_again)).setText(again);
        screen.findViewById(R.id.user_reset_psw_layout_submit).performClick();
        settle();
        return screen;
    }

    @Test
    public void aChangedPasswordSignsOutAndIsTheOneThatWorksNext() {
        UserResetPswATY screen = submit("123456", "abc12345", "abc12345");
        assertNull(constact.mloginJson);
        assertEquals(LoginATY.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // After the change the old password 123456 is refused at login, and only abc12345 brings
        // back a login JSON.
        login("13800000001", "123456");
        settle();
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
        login("13800000001", "abc12345");
        waitFor(() -> constact.mloginJson != null);
        // Changes the password back to 123456, which the other test submits as the correct old
        // password.
        submit("abc12345", "123456", "123456");
    }

    @Test
    public void theRulesStopTheRequestWithTheFirstFailedOne() {
        // Each submit passes every rule checked before the one it breaks, so the toasts show the
        // order: empty old password, then a length of 6 to 20, then the two new fields matching,
        // and last the server's wrong old password.
        submit("", "abcdef", "abcdef");
        assertEquals("原密码为空!", ShadowToast.getTextOfLatestToast());
        submit("123456", "abc", "abc");
        assertEquals("请输入6到20位密码!", ShadowToast.getTextOfLatestToast());
        submit("123456", "abcdef", "abcdeg");
        assertEquals("两次密码输入不一致!", ShadowToast.getTextOfLatestToast());
        submit("wrong1", "abcdef", "abcdef");
        assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());
        // The refused change leaves the user signed in.
        assertNotNull(constact.mloginJson);
    }
}
