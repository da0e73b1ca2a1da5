/*
 * Covers novel n1 of circle q_1000_11 with Robolectric. NovelChapterActivity is checked for paging
 * chapters in both orders, its outside-link button and opening a chapter. NovelDetailActivity is
 * checked for a comment with an emoticon and a mention, for sorting comments, and for the owner's
 * nice and delete actions. Each test logs in and loads the circle's top info through
 * loginAndLoadCircle. Before every test, forgetNovels nulls ResourceDataManager's static instance
 * by reflection.
 */
package com.dw.quan.novel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.dw.quan.QuanTest;
import com.dw.quan.R;
import com.dw.quan.account.AccountManager;
import com.dw.quan.article.AtFriendActivity;
import com.dw.quan.data.Calls;
import com.dw.quan.data.DataCommandFactory;
import com.dw.quan.data.ResourceDataManager;
import com.dw.quan.data.command.LoginCommand;
import com.dw.quan.data.jce.circle.Comment;
import com.dw.quan.data.jce.circle.ResourceSerialItem;
import com.dw.quan.data.jce.circle.UserInfo;
import com.dw.quan.invitefriend.InviteCache;
import com.dw.quan.outsideshare.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * The seeded novel n1 (23 chapters) of circle q_1000_11, whose first chapter (post 1000_101) has two comments.
 */
public class NovelTest extends QuanTest {

    @Before
    public void forgetNovels() throws Exception {
        Field cache = ResourceDataManager.class.getDeclaredField("instance");
        cache.setAccessible(true);
        // Passing null as the target is how reflection sets a static field.
        cache.set(null, null);
    }

    /** Logs in as a seeded QQ user and loads circle q_1000_11, as the circle page does before its novel opens. */
    private static void loginAndLoadCircle(String uin) throws Exception {
        AccountManager account = AccountManager.getInstance();
        // Unlike QuanTest's login, this sets the guest id, the auth key "skey-<uin>", app version
        // 1 and account type 1 directly, then runs LoginCommand itself.
        account.setGuestId(uin);
        account.setAuthKey("skey-" + uin);
        account.setAppVersion(1);
        account.setAccountType(1);
        Calls calls = new Calls();
        new LoginCommand(true, null, calls).execute();
        calls.ok();
        Calls top = new Calls();
        DataCommandFactory.getInstance().getCircleTopInfo("q_1000_11", top);
        top.ok();
    }

    private static String chapter(ListView list, int row) {
        // getItemAtPosition counts header rows, so the header count is added; row 0 is the first
        // chapter.
        return ((ResourceSerialItem) list.getItemAtPosition(list.getHeaderViewsCount() + row)).stSerial.sName;
    }

    /** Scrolls to the last row and lets the list settle, as a fling to the end does. */
    private static void scrollToEnd(ListView list) {
        // Brings the last row into view, idles so layout runs, then hands the idle scroll state to
        // the list's own listener, which the test expects to load the next page.
        list.setSelection(list.getCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        ((AbsListView.OnScrollListener) list).onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }

    @Test
    public void chaptersPageInBothOrders() throws Exception {
        loginAndLoadCircle("10001");
        Intent start = new Intent().putExtra("circleid", "q_1000_11");
        NovelChapterActivity activity = Robolectric.buildActivity(NovelChapterActivity.class, start).setup().get();
        ChapterListView list = (ChapterListView) activity.findViewById(R.id.chapterList);
        TextView author = (TextView) activity.findViewById(R.id.resource_author);
        // The first page holds 20 of the 23 chapters; the intro counts as loaded once the author
        // line holds more than 3 characters.
        idleUntil("first page and intro", () -> activity.chapterAdapter.getCount() == 20 && author.getText().length() > 3);
        assertEquals("作者：夜行者", author.getText().toString());
        assertEquals("第1章", chapter(list, 0));
        scrollToEnd(list);
        // The second page adds the remaining 3, giving 23.
        idleUntil("second page", () -> activity.chapterAdapter.getCount() == 23);
        assertEquals("第23章", chapter(list, 22));

        // Toggling the order reloads from the start: 20 rows again, with the latest chapter first.
        activity.findViewById(R.id.order_layout).performClick();
        idleUntil("latest first", () -> activity.chapterAdapter.getCount() == 20 && chapter(list, 0).equals("第23章"));
        scrollToEnd(list);
        idleUntil("second page, latest first", () -> activity.chapterAdapter.getCount() == 23);
        assertEquals("第1章", chapter(list, 22));

        activity.findViewById(R.id.outsit_btn).performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://book.quan.example/n1", web.getStringExtra("url"));

        // In latest-first order, row 22 is the first chapter, which the started intent maps to
        // serial s1 and post 1000_101.
        list.performItemClick(null, list.getHeaderViewsCount() + 22, 0);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals("s1", detail.getStringExtra("serialid"));
        assertEquals("1000_101", detail.getStringExtra("postid"));
    }

    private static ArrayList<String> texts(ArrayList<Comment> comments) {
        ArrayList<String> out = new ArrayList<String>();
        for (Comment c : comments) out.add(c.stPostField.sText);
        return out;
    }

    /** The first chapter as the chapter list opens it, once its two comments have come (newest first). */
    private static NovelDetailActivity openFirstChapter() throws Exception {
        // The extras the chapter list would send for the first chapter.
        Intent start = new Intent().putExtra("circleid", "q_1000_11").putExtra("businessid", 1).putExtra("resourceid", "n1")
                .putExtra("serialid", "s1").putExtra("indexorder", 1).putExtra("position", 0)
                .putExtra("postid", "1000_101").putExtra("resourcetitle", "第1章").putExtra("novelbrief", "长夜第1章")
                .putExtra("weburl", "http://book.quan.example/n1/s1");
        NovelDetailActivity activity = Robolectric.buildActivity(NovelDetailActivity.class, start).setup().get();
        // getCommentList can be null before the first load, hence the null check before the size.
        idleUntil("comments, newest first", () -> activity.getCommentList() != null && activity.getCommentList().size() == 2);
        assertEquals("坐等更新", activity.getCommentList().get(0).stPostField.sText);
        return activity;
    }

    @Test
    public void chapterTakesACommentAndSortsThem() throws Exception {
        loginAndLoadCircle("10001");
        NovelDetailActivity activity = openFirstChapter();
        activity.findViewById(R.id.emoji_input_btn).performClick();
        ViewGroup pager = (ViewGroup) activity.findViewById(R.id.emoji_pager);
        shadowOf(Looper.getMainLooper()).idle();
        GridView emoticons = (GridView) pager.getChildAt(0);
        // Item 3 of the first emoticon page adds the token "[em3]" ahead of the text typed next.
        emoticons.performItemClick(null, 3, 3);
        EditText input = (EditText) activity.findViewById(R.id.comment_input);
        input.getText().append("一起追更吧");
        activity.findViewById(R.id.at_input_btn).performClick();
        ShadowActivity.IntentForResult at = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(AtFriendActivity.class.getName(), at.intent.getComponent().getClassName());
        UserInfo bob = new UserInfo();
        bob.sUserId = "10002";
        bob.sNickname = "Bob";
        bob.eAccountType = 1;
        // The mention is passed through the InviteCache singleton rather than through the result
        // intent, which is empty.
        InviteCache.getInstance().setSelectedUsers(new ArrayList<UserInfo>(Arrays.asList(bob)));
        shadowOf(activity).receiveResult(at.intent, Activity.RESULT_OK, new Intent());
        activity.findViewById(R.id.comment_send_btn).performClick();
        idleUntil("comment shown", () -> activity.getCommentList().size() == 3);
        // Emoticon token, typed text, then "@", the nickname and a trailing space.
        assertEquals("[em3]一起追更吧@Bob ", activity.getCommentList().get(0).stPostField.sText);
        assertEquals("Alice", activity.getCommentList().get(0).stPostUser.sNickname);

        activity.findViewById(R.id.sort_btn).performClick();
        // sort_up switches to oldest first.
        ShadowDialog.getLatestDialog().findViewById(R.id.sort_up).performClick();
        idleUntil("oldest first", () -> texts(activity.getCommentList()).get(0).equals("第一章写得真好"));
        assertEquals("[第一章写得真好, 坐等更新, [em3]一起追更吧@Bob ]", texts(activity.getCommentList()).toString());
    }

    /** The circle's owner taps Alice's comment: marks it nice (it joins the hot ones), then deletes it. */
    @Test
    public void ownerMarksACommentNiceAndDeletesIt() throws Exception {
        // 10009 is the circle's owner, so the comment popup offers nice and delete.
        loginAndLoadCircle("10009");
        NovelDetailActivity activity = openFirstChapter();
        shadowOf(Looper.getMainLooper()).idle();
        // Idling first lets the rows lay out; child 2 of mListView is taken as the older comment's
        // row.
        activity.mListView.getChildAt(2).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.nice_cmt_btn).performClick();
        idleUntil("marked nice", () -> activity.getHotCommentList() != null && activity.getHotCommentList().size() == 1);
        assertEquals("第一章写得真好", activity.getHotCommentList().get(0).stPostField.sText);
        // Idles again so that the list is laid out anew after the hot list grew, before child 2 is
        // clicked again.
        shadowOf(Looper.getMainLooper()).idle();
        activity.mListView.getChildAt(2).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.del_cmt_btn).performClick();
        // Deleting removes the comment from both lists, leaving one comment.
        idleUntil("deleted", () -> activity.getCommentList().size() == 1 && activity.getHotCommentList().isEmpty());
        Calls left = new Calls();
        // Asks the server again for post 1000_101's comments; value must report 1.
        DataCommandFactory.getInstance().getComment("1000_101", 0L, "", 10, 1, 2, left);
        left.ok();
        assertEquals(1, left.value);
    }
}
