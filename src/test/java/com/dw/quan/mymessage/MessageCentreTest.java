/*
 * Tests private letters, the message centre and push delivery with Robolectric, acting as several
 * users in one process. Helpers swap the AccountManager session so that a command runs as another
 * user (as, letter), start the PushService that the last login asked for (startPush), open chats,
 * the mine tab and the message centre, and read a view tree's visible text (shown) or find a
 * TextView by its text (withText). QuanTest's push field counts registrations and controls whether
 * heartbeats are answered. After each test that started the service, stopPush sends it the
 * shutdown action.
 */
package com.dw.quan.mymessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dw.quan.MainActivity;
import com.dw.quan.QuanTest;
import com.dw.quan.R;
import com.dw.quan.account.AccountManager;
import com.dw.quan.article.ArticleTest;
import com.dw.quan.chat.IMChatActivity;
import com.dw.quan.data.Calls;
import com.dw.quan.data.ChatLetter;
import com.dw.quan.data.ChatLetterSet;
import com.dw.quan.data.CommandLayerTest;
import com.dw.quan.data.DataCommandFactory;
import com.dw.quan.data.PostCache;
import com.dw.quan.data.command.FollowCircleCommand;
import com.dw.quan.data.command.IDataCommand;
import com.dw.quan.data.command.chat.SendLetterCommand;
import com.dw.quan.data.jce.circle.LetterField;
import com.dw.quan.data.jce.circle.UserInfo;
import com.dw.quan.data.jce.circle.UserSession;
import com.dw.quan.push.service.PushService;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.Supplier;

/**
 * Letters, the message centre and push against the stand-in servers, mostly as Alice (10001) with
 * Bob (10002) on another phone. Seed: Dave (10003) and Erin (10004) have twelve letters; joining
 * Alice's q_1000_10 takes her approval.
 */
public class MessageCentreTest extends QuanTest {
    /**
     * Minimal UserInfo values with account type 1, an id and the nickname "user <id>", used as
     * chat partners and letter recipients.
     */
    private static final UserInfo ALICE = user("10001"), BOB = user("10002");
    private ServiceController<PushService> pushService;

    @After
    public void stopPush() {
        if (pushService != null) {
            // Stops the service by delivering the shutdown action to onStartCommand; start id 99
            // differs from the 1 used in startPush.
            pushService.get().onStartCommand(new Intent("com.dw.quan.pushservice.ACTION_SHUTDOWN"), 0, 99);
        }
    }

    static UserInfo user(String id) {
        UserInfo user = new UserInfo();
        user.eAccountType = 1;
        user.sUserId = id;
        user.sNickname = "user " + id;
        return user;
    }

    /** Logs in as a QQ user; the session stays valid after the next login. */
    static UserSession session(String uin) throws Exception {
        login(uin);
        // Snapshot of the key and auth taken right after this login, before any later login
        // overwrites them in AccountManager.
        return AccountManager.getInstance().toUserSession();
    }

    /** Sends what make builds with another user's session, as that user's phone would. */
    static void as(UserSession other, Supplier<IDataCommand> make) {
        AccountManager account = AccountManager.getInstance();
        // Only the session key and auth are swapped; the finally block restores them even if
        // execute throws, so later steps run as the logged-in user again.
        UserSession mine = account.toUserSession();
        account.setSessionKey(other.sSessionKey);
        account.setSessionAuth(other.sSessionAuth);
        try {
            // The command's outcome arrives through its own callback; callers check it after as
            // returns, as letter does with calls.ok().
            make.get().execute();
        } finally {
            account.setSessionKey(mine.sSessionKey);
            account.setSessionAuth(mine.sSessionAuth);
        }
    }

    static void letter(UserSession from, UserInfo to, String text) throws Exception {
        Calls calls = new Calls();
        // The letter is filed under a ChatLetterSet keyed by the recipient's user id.
        as(from, () -> new SendLetterCommand(new ChatLetter("new", to, new LetterField(1, text, null), 0, 1),
                new ChatLetterSet(to.sUserId), calls));
        calls.ok();
    }

    /** Starts the push service the last login asked for, as Android would, and waits for it to register. */
    void startPush() throws Exception {
        Intent asked = null;
        // Drains every recorded started-service intent and keeps the last one with ACTION_DEFAULT;
        // if there is none, asked stays null and the service is built with a null intent.
        for (Intent i; (i = shadowOf(app()).getNextStartedService()) != null; ) {
            if ("com.dw.quan.pushservice.ACTION_DEFAULT".equals(i.getAction())) asked = i;
        }
        // create() followed by startCommand with flags 0 and start id 1 mirrors a single
        // startService call.
        pushService = Robolectric.buildService(PushService.class, asked).create().startCommand(0, 1);
        // Registration happens asynchronously, so the test waits until the push server has counted
        // exactly one.
        idleUntil("the push service registered", () -> push.getRegistrations() == 1);
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Opens a chat the way the user centre's contact button does. */
    static IMChatActivity chat(UserInfo with) throws Exception {
        IMChatActivity chat = Robolectric.buildActivity(IMChatActivity.class,
                new Intent(app(), IMChatActivity.class).putExtra("userInfo", with)).setup().get();
        // The chat is ready once no CMD_GET_CHAT_LETTER command is still pending.
        idleUntil("the chat loaded", () -> !chat.isCommandExist(IDataCommand.Command.CMD_GET_CHAT_LETTER));
        return chat;
    }

    static void type(IMChatActivity chat, String text) {
        // The input is reached by position: the panel container's child 0 is the bar, whose child
        // 0 is the EditText and child 1 is the send button; reordering the bar breaks this.
        ViewGroup bar = (ViewGroup) ((ViewGroup) chat.findViewById(R.id.input_panel_container)).getChildAt(0);
        ((EditText) bar.getChildAt(0)).setText(text);
        bar.getChildAt(1).performClick();
    }

    static MainActivity mineTab() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) main.findViewById(R.id.main_pager)).setCurrentItem(3);
        idleUntil("the mine tab asked for new messages", () -> main.findViewById(R.id.fragment_mine_msg_lay) != null);
        return main;
    }

    static MsgCenterActivity openMsgCenter(MainActivity main) {
        main.findViewById(R.id.fragment_mine_msg_lay).performClick();
        // The centre is built from the intent that the click started, so it gets exactly the
        // extras the app sends.
        Intent next = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(MsgCenterActivity.class, next).setup().get();
    }

    /** The texts a view shows, after letting it lay out. */
    static String shown(View view) {
        // Every call, each recursive one included, advances the main looper by 50 ms, so deep
        // trees use more virtual time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        // A hidden view adds nothing, and neither do its children.
        if (view.getVisibility() != View.VISIBLE) return "";
        // Walks depth first, adding each TextView's text and a newline; a group holding TextViews
        // "a" and "b" yields "a\nb\n".
        StringBuilder out = new StringBuilder(view instanceof TextView ? ((TextView) view).getText() + "\n" : "");
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.append(shown(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    public static View withText(View view, String text) {
        // Unlike shown, this ignores visibility and returns the first match in depth-first order,
        // or null.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void sentLetterIsInTheOtherUsersConversationList() throws Exception {
        login("10001");
        IMChatActivity chat = chat(BOB);
        type(chat, "周末一起看电影吗");
        // The send is finished once no CMD_SEND_CHAT_LETTER is pending; only then does the test
        // log in as 10002 in the same process.
        idleUntil("the letter was sent", () -> !chat.isCommandExist(IDataCommand.Command.CMD_SEND_CHAT_LETTER));
        login("10002");
        MsgCenterActivity centre = openMsgCenter(mineTab());
        ((ViewPager) centre.findViewById(R.id.viewpager)).setCurrentItem(1);
        View list = centre.findViewById(R.id.swipe_recyler);
        idleUntil("Alice's letter is listed", () -> shown(list).contains("周末一起看电影吗"));
    }

    @Test
    public void historyPagesOlderLetters() throws Exception {
        login("10004");
        IMChatActivity chat = chat(user("10003"));
        RecyclerView list = (RecyclerView) chat.findViewById(R.id.message_list);
        // The first load shows the newest letter but not the oldest one; scrolling to the top
        // should fetch older letters until the adapter holds 13 items.
        assertTrue(shown(list).contains("不见不散"));
        assertFalse(shown(list).contains("在吗？"));
        list.smoothScrollToPosition(0);
        idleUntil("the two oldest letters were loaded", () -> list.getAdapter().getItemCount() == 13);
        // Jumps to the top so that the oldest row is laid out and shown can read it.
        list.scrollToPosition(0);
        assertTrue(shown(list).contains("在吗？"));
    }

    @Test
    public void filteredLetterShowsTheToast() throws Exception {
        login("10001");
        IMChatActivity chat = chat(BOB);
        type(chat, "可以代开发票");
        // The filtered text is refused with this toast and must not appear in the message list.
        idleUntil("the filter was told", () -> "发送私信被过滤，请联系管理员申诉！".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(shown(chat.findViewById(R.id.message_list)).contains("可以代开发票"));
    }

    @Test
    public void pushedLetterShowsInTheOpenChat() throws Exception {
        // 10002's session is captured first; the following login as 10001 is what asks for the
        // push service that startPush runs.
        UserSession bob = session("10002");
        login("10001");
        startPush();
        IMChatActivity chat = chat(BOB);
        // Sent as 10002 to 10001, the letter reaches the already open chat only through push.
        letter(bob, ALICE, "到家了吗");
        idleUntil("the pushed letter is shown", () -> shown(chat.findViewById(R.id.message_list)).contains("到家了吗"));
    }

    @Test
    public void pushedMessageRaisesTheNotificationAndTheDot() throws Exception {
        UserSession bob = session("10002");
        login("10001");
        MainActivity main = mineTab();
        startPush();
        View dot = main.findViewById(R.id.mine_message_tips);
        assertFalse(dot.isShown());
        // A join request from 10002 for q_1000_10, which needs 10001's approval, is what produces
        // the pushed message here.
        as(bob, () -> new FollowCircleCommand(null, "q_1000_10", null, null));
        NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        // Both the notification with id 109999 and the dot on the mine tab must appear.
        idleUntil("the notification and the dot", () -> shadowOf(manager).getNotification(109999) != null && dot.isShown());

        Notification notification = shadowOf(manager).getNotification(109999);
        // Sending the content intent and idling records the started activity as a tap on the
        // notification would.
        notification.contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(app()).getNextStartedActivity();
        assertEquals(MsgCenterActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(MsgCenterActivity.TYPE_FRAG_COMMON_MSG, opened.getIntExtra("type", -1));
        // Only create() runs; that alone must clear the dot in the main activity, which is still
        // alive.
        Robolectric.buildActivity(MsgCenterActivity.class, opened).create();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse("opening the message centre clears the dot", dot.isShown());
    }

    @Test
    public void acceptedJoinRequestMakesTheRequesterAMember() throws Exception {
        UserSession bob = session("10002");
        Calls asked = new Calls();
        new FollowCircleCommand(null, "q_1000_10", null, asked).execute();
        // The first request answers 2 (waiting for approval); after approval the same request
        // answers 1.
        assertEquals("waits for approval", 2, asked.ok().value);
        login("10001");
        MsgCenterActivity centre = openMsgCenter(mineTab());
        View list = centre.findViewById(R.id.lv_my_message);
        idleUntil("the join request is listed", () -> withText(list, "接受") != null);
        withText(list, "接受").performClick();
        idleUntil("the request reads accepted", () -> shown(list).contains("已接受"));

        Calls again = new Calls();
        // Repeated with 10002's saved session, because the current login is 10001.
        as(bob, () -> new FollowCircleCommand(null, "q_1000_10", null, again));
        assertEquals("a member", 1, again.ok().value);
    }

    @Test
    public void commentMessageOpensThePost() throws Exception {
        session("10002");
        Calls wrote = new Calls();
        // Written as 10002 on post 1000_1 of q_1000_1; session is called only for its login.
        DataCommandFactory.getInstance().writeComment("q_1000_1", "1000_1", "", "", "《教父》再看一遍", null, null, null, wrote);
        wrote.ok();
        login("10001");
        MainActivity main = mineTab();
        // Post 1000_1 must be in PostCache before the comment is opened from the message centre.
        idleUntil("the hot tab holds the post", () -> PostCache.getInstance().getPost("1000_1") != null);
        ListView list = (ListView) openMsgCenter(main).findViewById(R.id.lv_my_message);
        idleUntil("the comment is listed", () -> shown(list).contains("《教父》再看一遍"));
        // Clicking row 0 with a null view starts the article activity, whose intent is handed to
        // ArticleTest.open.
        list.performItemClick(null, 0, 0);
        String post = ArticleTest.shown(ArticleTest.open(shadowOf(main).getNextStartedActivity()));
        // The post must start with its author and body and end with the new comment and its
        // author.
        assertTrue(post, post.startsWith("nick 10001\n\n这周看了什么好电影？") && post.endsWith("nick 10002\n《教父》再看一遍"));
    }

    @Test
    public void unansweredHeartbeatReconnects() throws Exception {
        login("10001");
        startPush();
        push.setHeartbeatAnswered(false);
        // The service beats 10 s after it starts, but not within 180 s of the clock's start (boot).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(200));
        // Up to 200 rounds of one virtual second plus a 20 ms real sleep let background threads
        // run, stopping once a second registration is counted: at most 200 s of virtual time and
        // about 4 s of real time.
        for (int i = 0; i < 200 && push.getRegistrations() < 2; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Thread.sleep(20);
        }
        assertEquals("registered again", 2, push.getRegistrations());
    }
}
