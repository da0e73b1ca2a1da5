package com.dw.quan.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.dw.quan.R;
import com.dw.quan.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.FileOutputStream;

import oicq.wlogin_sdk.request.WtloginHelper;
import stubserver.PushServer;
import stubserver.QuanServer;

/**
 * The start: does the host's part and no more. It starts the stand-in server, lets Robolectric
 * create the application from the manifest, launches the launcher, grants what the app asks for,
 * approves the QQ quick login as the QQ app would, follows each screen the app opens and writes a
 * PNG of each to target/. Run with `mvn -B test -Dtest=Start`; it is not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    /**
     * Counts shots over the whole run, so the file names sort in the order the screens were taken.
     */
    private int shots;

    @Test
    public void start() throws Exception {
        // The server properties are set before the first activity is built, so they are in place
        // when the launcher runs.
        QuanServer server = QuanServer.start();
        System.setProperty("quan.server", server.getUrl().substring("http://".length()));
        System.setProperty("quan.wechat", server.getUrl());
        PushServer push = PushServer.start(server);
        System.setProperty("quan.push", push.getAddress());

        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        idle();
        grant(login);
        shot(login, "login");

        login.findViewById(R.id.quickloginBtn).performClick();
        // This is the intent the quick login started for a result. If the click starts nothing, qq
        // is null and the next line throws.
        ShadowActivity.IntentForResult qq = shadowOf(login).getNextStartedActivityForResult();
        shadowOf(login).receiveResult(qq.intent, Activity.RESULT_OK,
                WtloginHelper.buildQuickLoginApproval(10001L, "Alice", "", "skey-10001"));
        // follow waits for the login screen to open the next screen, and shoots that screen too.
        Activity main = follow(login);

        ViewPager pager = (ViewPager) main.findViewById(R.id.main_pager);
        String[] tabs = {"hot", "square", "myquan", "mine"};
        for (int i = 0; i < tabs.length; i++) {
            // Without the smooth scroll the page switches at once, before idle lets its fragment
            // load.
            pager.setCurrentItem(i, false);
            idle();
            shot(main, "main-" + tabs[i]);
        }
        server.stop();
        push.stop();
    }

    /** Grants the permissions the activity asked for and hands it the answer, as the system does. */
    private void grant(Activity activity) throws InterruptedException {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request == null) {
            return;
        }
        shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        int[] results = new int[request.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) {
            results[i] = PackageManager.PERMISSION_GRANTED;
        }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        idle();
    }

    /** Waits until the activity starts another screen, then starts that one and shoots it. */
    private Activity follow(Activity from) throws Exception {
        Intent next = null;
        // Each round takes at least 1.005 s (idle sleeps 100 × 10 ms, plus 5 ms), so the wait can
        // last about 50 minutes. If nothing starts, next stays null and the line after the loop
        // throws NullPointerException.
        for (int i = 0; i < 3000 && next == null; i++) {
            idle();
            next = shadowOf(from).getNextStartedActivity();
            Thread.sleep(5);
        }
        Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, next).setup().get();
        idle();
        grant(activity);
        shot(activity, type.getSimpleName());
        return activity;
    }

    /** Lets the main looper run, with time for the stand-in server's answers to come back. */
    private void idle() throws InterruptedException {
        // Each round drains the main looper, then sleeps 10 ms. Over 100 rounds, that gives
        // background threads about one second to post their answers.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    private void shot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The decor view must already be laid out. A width or height of 0 makes createBitmap throw
        // IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The first shot of "login" becomes target/01-login.png. The target directory must exist.
        FileOutputStream out = new FileOutputStream(String.format("target/%02d-%s.png", ++shots, name));
        // PNG is lossless, so the quality argument is ignored.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
    }
}
