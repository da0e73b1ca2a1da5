/*
 * Runs the launcher screen from permission request to main screen. launch waits for the permission
 * request and answers every requested permission with one grant or one denial. When it grants, it
 * also grants them to the application, so the activity's later checks agree with the callback.
 * Success paths end in opensMain, which polls started activities for MainActivity and expects the
 * launcher to finish. QQ login returns through an activity result that WtloginHelper builds,
 * WeChat login through WXEntryActivity once WeChat is installed, and a session saved to prefs
 * skips the buttons.
 */
package com.dw.quan.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;

import com.dw.quan.MainActivity;
import com.dw.quan.QuanTest;
import com.dw.quan.R;
import com.dw.quan.account.AccountManager;
import com.dw.quan.wxapi.WXEntryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import oicq.wlogin_sdk.request.WtloginHelper;

public class LoginTest extends QuanTest {

    /** Opens the launcher and answers its permission request as the user would. */
    private LoginActivity launch(boolean allow) throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        idleUntil("permissions asked", () -> shadowOf(activity).getLastRequestedPermission() != null);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) {
            results[i] = allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
        if (allow) {
            shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        return activity;
    }

    private static void opensMain(Activity activity) throws Exception {
        idleUntil("main screen opened", () -> {
            // getNextStartedActivity removes what it returns, so each poll sees a later start, and
            // starts of other screens are passed over.
            Intent next = shadowOf(activity).getNextStartedActivity();
            return next != null && next.getComponent() != null
                    && MainActivity.class.getName().equals(next.getComponent().getClassName());
        });
        assertTrue(activity.isFinishing());
    }

    @Test
    public void qqLoginOpensMainWithASession() throws Exception {
        LoginActivity activity = launch(true);
        idleUntil("buttons shown", () -> activity.findViewById(R.id.quickloginBtn).getVisibility() == View.VISIBLE);
        activity.findViewById(R.id.quickloginBtn).performClick();
        ShadowActivity.IntentForResult qq = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(qq.intent, Activity.RESULT_OK,
                WtloginHelper.buildQuickLoginApproval(30001L, "Dan", "", "skey-30001"));
        opensMain(activity);
        assertTrue(AccountManager.getInstance().isLoggedIn());
        assertEquals("30001", AccountManager.getInstance().getCurrentUserId());
        assertEquals("Dan", AccountManager.getInstance().getNickname());
    }

    @Test
    public void weChatLoginOpensMain() throws Exception {
        installWeChat();
        LoginActivity activity = launch(true);
        idleUntil("buttons shown", () -> activity.findViewById(R.id.wechatLoginBtn).getVisibility() == View.VISIBLE);
        activity.findViewById(R.id.wechatLoginBtn).performClick();
        Intent fromWeChat = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), fromWeChat.getComponent().getClassName());
        Robolectric.buildActivity(WXEntryActivity.class, fromWeChat).setup();
        opensMain(activity);
        // Account type 2 is the WeChat login, while QuanTest.login sets 1 for QQ.
        assertEquals(2, AccountManager.getInstance().getAccountType());
        assertTrue(AccountManager.getInstance().isLoggedIn());
    }

    @Test
    public void storedLoginGoesStraightToMain() throws Exception {
        AccountManager account = AccountManager.getInstance();
        account.setGuestId("10001");
        account.setAccountType(1);
        account.setAppVersion(1);
        account.setSessionKey("key");
        account.setSessionAuth("auth");
        // The saved session is what the newly launched activity reads and acts on.
        account.saveToPrefs();
        opensMain(launch(true));
    }

    @Test
    public void deniedPermissionLeavesTheButtonsHidden() throws Exception {
        LoginActivity activity = launch(false);
        // One idle pass is enough because nothing waits on the server after a denial.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.findViewById(R.id.quickloginBtn).getVisibility() != View.VISIBLE);
        assertEquals("请求访问读写权限失败，请去权限管理打开", ShadowToast.getTextOfLatestToast());
    }
}
