/*
 * Drives the settings screen through Robolectric against the test server: each test logs in as a
 * user, opens settings from the mine tab, clicks one control and then checks what the app did. The
 * checks read the shadows' records of started services, started activities and the latest dialog.
 * They also read shared preferences and data fetched again from the server. Answers arrive
 * asynchronously, so each check waits on an idleUntil condition rather than asserting straight
 * after a click.
 */
package com.dw.quan.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.view.View;

import com.dw.quan.MainActivity;
import com.dw.quan.QuanTest;
import com.dw.quan.R;
import com.dw.quan.account.AccountManager;
import com.dw.quan.data.Calls;
import com.dw.quan.data.ContextCache;
import com.dw.quan.data.DataCommandFactory;
import com.dw.quan.data.jce.circle.UserAccount;
import com.dw.quan.login.LoginActivity;
import com.dw.quan.outsideshare.WebViewActivity;
import com.dw.quan.usercenter.UserSteps;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

public class SettingTest extends QuanTest {

    /**
     * UserSteps.follow fails unless the settings click started SettingActivity, so each test
     * reaches the screen through real navigation.
     */
    private SettingActivity openSettings() throws Exception {
        login("10001");
        MainActivity main = UserSteps.mineTab();
        main.findViewById(R.id.fragment_mine_setting_lay).performClick();
        return UserSteps.follow(main, SettingActivity.class);
    }

    /**
     * Returns null until a dialog has been shown, so conditions polled by idleUntil can call this
     * before the dialog appears.
     */
    private static String latestDialogText() {
        return ShadowDialog.getLatestDialog() == null ? null
                : UserSteps.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tips);
    }

    @Test
    public void logoutGoesBackToTheLoginScreen() throws Exception {
        SettingActivity settings = openSettings();
        // Empties the queue of started services, so the next getNextStartedService call returns
        // the one the logout click starts and not one queued at login.
        while (shadowOf(settings.getApplication()).getNextStartedService() != null) {
            // the push service the login started
        }
        settings.findViewById(R.id.btn_logout).performClick();
        assertEquals("com.dw.quan.pushservice.ACTION_SHUTDOWN",
                shadowOf(settings.getApplication()).getNextStartedService().getAction());
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        idleUntil("permissions asked", () -> shadowOf(login).getLastRequestedPermission() != null);
        ShadowActivity.PermissionsRequest request = shadowOf(login).getLastRequestedPermission();
        shadowOf(login.getApplication()).grantPermissions(request.requestedPermissions);
        // One grant per permission the login screen is expected to ask for, three in all.
        login.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // Quick login becoming visible while the activity stays unfinished is what marks the
        // logged-out state here.
        idleUntil("login offered", () -> login.findViewById(R.id.quickloginBtn).getVisibility() == View.VISIBLE);
        assertFalse("stays on the login screen", login.isFinishing());
        assertEquals(0, AccountManager.getInstance().getAppVersion());
    }

    @Test
    public void updateCheckTellsCurrentAndOffersANewerVersion() throws Exception {
        SettingActivity settings = openSettings();
        settings.findViewById(R.id.rl_check_update).performClick();
        // Before the server is given a newer version, the check must answer with the up-to-date
        // text. The same click offers 1.1.0 once the server reports it.
        idleUntil("answered", () -> "当前已是最新版本".equals(latestDialogText()));

        server.setLatestVersion("1.1.0");
        settings.findViewById(R.id.rl_check_update).performClick();
        idleUntil("newer offered", () -> latestDialogText() != null && latestDialogText().contains("1.1.0"));
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn).performClick();
        Intent download = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        // The download link is the server URL plus /quan/download/quan-1.1.0.apk for version
        // 1.1.0, opened with ACTION_VIEW.
        assertEquals(server.getUrl() + "/quan/download/quan-1.1.0.apk", download.getDataString());
    }

    @Test
    public void licencePageComesFromTheServer() throws Exception {
        SettingActivity settings = openSettings();
        settings.findViewById(R.id.slot_privacy).performClick();
        LicenseActivity licence = UserSteps.follow(settings, LicenseActivity.class);
        licence.findViewById(R.id.ll_privacy).performClick();
        Intent page = shadowOf(licence).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        String url = page.getStringExtra("url");
        // The URL must point at the test server, so the fetch below reads the server's page. The
        // URL doubles as the failure message.
        assertTrue(url, url.startsWith(server.getUrl()));
        try (InputStream in = new URL(url).openStream()) {
            // The \\A delimiter makes Scanner return the whole stream as one token, so the check
            // covers the full page body.
            assertTrue(new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next().contains("用户协议"));
        }
    }

    @Test
    public void hidingMyCirclesAndPushAreKept() throws Exception {
        SettingActivity settings = openSettings();
        // Mode 0 is MODE_PRIVATE. The default of 1 in each getInt below means a wait ends only
        // once its switch has written 0.
        SharedPreferences prefs = settings.getSharedPreferences("settings", 0);
        settings.findViewById(R.id.tb_circle_visible_switch).performClick();
        idleUntil("visibility kept", () -> prefs.getInt("circle_visible", 1) == 0);
        // Drains the services started so far, so the next one read is the shutdown that the push
        // switch triggers.
        while (shadowOf(settings.getApplication()).getNextStartedService() != null) {
            // the push service started so far
        }
        settings.findViewById(R.id.tb_push_switch).performClick();
        idleUntil("push kept", () -> prefs.getInt("push_switch", 1) == 0);
        assertEquals("com.dw.quan.pushservice.ACTION_SHUTDOWN",
                shadowOf(settings.getApplication()).getNextStartedService().getAction());

        // Logged in as 10002, loading 10001's home-page circle list must leave the context cache
        // not auto-refreshing 10001.
        login("10002");
        Calls calls = new Calls();
        DataCommandFactory.getInstance().getHomePageCircleList(new UserAccount(1, "10001"), calls);
        calls.ok();
        assertFalse("others no longer see Alice's circles", ContextCache.getInstance().isAutoRefresh("10001"));
    }
}
