package com.dw.quan;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.Looper;

import com.dw.quan.account.AccountManager;
import com.dw.quan.data.Calls;
import com.dw.quan.data.command.LoginCommand;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import stubserver.PushServer;
import stubserver.QuanServer;

/**
 * Base of the tests that run the app against the stand-in server. Robolectric keeps a class's
 * statics from test to test, so the app's singletons that hold a context, a login or a looper start anew.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class QuanTest {
    private static final String[] SINGLETONS = {"account.AccountManager", "data.request.RequestManager",
            "login.WeChatApiManager", "login.LoginConfig", "data.PostCache", "data.CircleManager",
            "data.ContextCache", "data.SeenIdList", "data.CircleCache", "quanmember.CircleMemberCache",
            "quanmember.SearchMemberCache", "quanmemberranking.MemberRankingData", "audio.AudioPlayer"};

    protected QuanServer server;
    protected PushServer push;

    @Before
    public void startServer() throws Exception {
        // A phone with free space: a class that keeps a storage path from its first test keeps a usable one.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Environment.getExternalStorageDirectory().mkdirs();
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 100000, 100000);
        for (String name : SINGLETONS) {
            Field field = Class.forName("com.dw.quan." + name).getDeclaredField("instance");
            field.setAccessible(true);
            field.set(null, null);
        }
        server = QuanServer.start();
        System.setProperty("quan.server", server.getUrl().substring("http://".length()));
        System.setProperty("quan.wechat", server.getUrl());
        push = PushServer.start(server);
        System.setProperty("quan.push", push.getAddress());
    }

    @After
    public void stopServer() {
        server.stop();
        push.stop();
    }

    /** Logs in as a QQ user, the way the QQ login leaves the account before the login command. */
    public static void login(String uin) throws Exception {
        AccountManager account = AccountManager.getInstance();
        account.setGuestId(uin);
        account.setAuthKey("skey-" + uin);
        account.setNickname("nick " + uin);
        account.setAppVersion(1);
        account.setAccountType(1);
        Calls calls = new Calls();
        new LoginCommand(true, null, calls).execute();
        calls.ok();
    }

    /** Puts WeChat on the phone, so the app shares and logs in through it. */
    public static void installWeChat() {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
    }

    /** Runs the main looper until the condition holds, giving the server time to answer. */
    public static void idleUntil(String what, Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        boolean met;
        while (!(met = condition.call()) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        assertTrue(what, met);
    }
}
