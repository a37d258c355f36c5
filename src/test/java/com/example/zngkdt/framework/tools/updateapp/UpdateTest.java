/*
 * Tests of the update flow, driven by the server's version object: raising latest to 2 leads to an
 * update offer, and raising min to 2 leads to a forced exit. launcherOffer raises latest, starts a
 * login screen and waits for the offer dialog. The tests then click its controls and check the
 * started intents, the dialogs and whether the screen finishes. Both values go back to 1 after
 * each test because the server instance and its data outlive a single test.
 */
package com.example.zngkdt.framework.tools.updateapp;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.example.zngkdt.AppTest;
import com.example.zngkdt.R;
import com.example.zngkdt.framework.tools.factory.ApiFactory;
import com.example.zngkdt.mvp.login.LoginATY;
import com.example.zngkdt.mvp.resetpsw.UserResetPswATY;
import com.example.zngkdt.server.ShopServer;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class UpdateTest extends AppTest {

    private static JsonObject version() {
        return server.data.getAsJsonObject("version");
    }

    @After
    public void currentVersionAgain() {
        version().addProperty("min", 1);
        version().addProperty("latest", 1);
    }

    /**
     * The array is an out-parameter: it hands the created screen back to tests whose lambdas read
     * login[0].
     */
    private static Dialog launcherOffer(LoginATY[] login) {
        version().addProperty("latest", 2);
        login[0] = Robolectric.buildActivity(LoginATY.class).setup().get();
        // Waits until the latest dialog holds the control that is later clicked to start the
        // download.
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.umeng_socialize_share_titlebar) != null);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void theLauncherOffersANewerVersionDownloadsItAndInstallsIt() {
        LoginATY[] login = new LoginATY[1];
        Dialog offer = launcherOffer(login);
        assertEquals("发现新版本 1.1\n修复已知问题", ((TextView) offer.findViewById(R.id.umeng_update_content)).getText().toString());
        offer.findViewById(R.id.umeng_socialize_share_titlebar).performClick();
        waitFor(() -> shadowOf(login[0]).peekNextStartedActivity() != null);
        Intent install = shadowOf(login[0]).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The install intent must point at the fully written file, 40960 bytes long.
        assertEquals(40960, new File(install.getData().getPath()).length());
    }

    @Test
    public void aFailedDownloadInstallsNothing() throws Exception {
        LoginATY[] login = new LoginATY[1];
        Dialog offer = launcherOffer(login);
        // Stopping the server makes the download fail; the test then waits for the dialog to
        // close.
        server.stop();
        offer.findViewById(R.id.umeng_socialize_share_titlebar).performClick();
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // A fresh instance keeps the @After reset and stopServer working on a live server.
        server = new ShopServer();
        assertNull(shadowOf(login[0]).getNextStartedActivity());
    }

    @Test
    public void anIgnoredVersionIsNotOfferedAgain() {
        LoginATY[] login = new LoginATY[1];
        launcherOffer(login).findViewById(R.id.umeng_socialize_follow_layout).performClick();
        settle();
        // Counts the dialogs shown so far, so a second login screen that adds none proves the
        // ignored version is not offered again.
        int shown = ShadowDialog.getShownDialogs().size();
        Robolectric.buildActivity(LoginATY.class).setup();
        settle();
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void anOlderClientIsAskedToUpdateAndOneBelowTheMinimumMustExit() {
        version().addProperty("latest", 2);
        UserResetPswATY screen = open(UserResetPswATY.class, null);
        for (int id : new int[]{R.id.user_reset_psw_layout_old, R.id.user_reset_psw_layout_new, R.id.user_reset_psw_layout_again}) {
            ((EditText) screen.findViewById(id)).setText("123456");
        }
        screen.findViewById(R.id.user_reset_psw_layout_submit).performClick();
        settle();
        Dialog update = ShadowDialog.getLatestDialog();
        assertEquals("发现新版本 1.1, 请更新后使用", ((TextView) update.findViewById(R.id.umeng_update_content)).getText().toString());
        update.findViewById(R.id.umeng_update_id_ok).performClick();
        // The ok button opens the apk_url address and finishes the screen.
        assertEquals(ApiFactory.getAPI("apk_url"), shadowOf(screen).getNextStartedActivity().getDataString());
        assertTrue(screen.isFinishing());

        // With min also at 2, the same submit leads to a must-exit alert instead.
        version().addProperty("min", 2);
        screen = open(UserResetPswATY.class, null);
        for (int id : new int[]{R.id.user_reset_psw_layout_old, R.id.user_reset_psw_layout_new, R.id.user_reset_psw_layout_again}) {
            ((EditText) screen.findViewById(id)).setText("123456");
        }
        screen.findViewById(R.id.user_reset_psw_layout_submit).performClick();
        settle();
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("请退出更新应用", shadowOf(exit).getMessage().toString());
        exit.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertTrue(screen.isFinishing());
    }
}
