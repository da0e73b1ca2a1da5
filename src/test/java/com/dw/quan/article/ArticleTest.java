/*
 * Drives the post screen through Robolectric against the test server that QuanTest starts, signed
 * in as user 10001 or 10002 through the local login, which also loads the user's circle list. Each
 * test opens a post with open, which builds the activity and runs the main looper until PostCache
 * holds the post and no detail request is pending. Assertions then read either rows that row lays
 * out on a 1080x1920 list, or the comments PostCache keeps for a sort type. Sort type 1 is the
 * list the screen loads first, and 4 is the one the sort dialog's hot option switches to. Actions
 * by another user, such as a praise, go through DataCommandFactory directly and are checked with
 * Calls.ok before the login switches. The base class clears the singletons before each test, so
 * caches and circles start empty every time.
 */
package com.dw.quan.article;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dw.quan.QuanTest;
import com.dw.quan.myquan.ForwardQuanListActivity;
import com.dw.quan.R;
import com.dw.quan.data.Calls;
import com.dw.quan.data.Circle;
import com.dw.quan.data.CircleManager;
import com.dw.quan.data.CommandLayerTest;
import com.dw.quan.data.DataCommandFactory;
import com.dw.quan.data.Post;
import com.dw.quan.data.PostCache;
import com.dw.quan.data.command.IDataCommand;
import com.dw.quan.data.command.WritePostCommand;
import com.dw.quan.data.jce.circle.Comment;
import com.dw.quan.data.jce.circle.PostFieldDetail;
import com.dw.quan.data.jce.circle.VoteInfo;
import com.dw.quan.data.jce.circle.VoteItem;
import com.dw.quan.publisher.vote.VoteItemContainer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/**
 * The post screen against the stand-in server, as Alice (10001), owner of q_1000_1 (seed: 1000_71 has 25 comments).
 */
public class ArticleTest extends QuanTest {

    /** Opens a post the way the circle page does (PostSendHandler.openPost). */
    static ArticleActivity open(String circleId, String postId) throws Exception {
        // Sets the same extras the circle page sets, including a fixed circle name, and hands the
        // intent to the other overload so both entry points share one wait.
        return open(new Intent(RuntimeEnvironment.getApplication(), ArticleActivity.class)
                .putExtra("postid", postId).putExtra("circleid", circleId).putExtra("gotocomment", false)
                .putExtra("comefrom", ArticleActivity.COMEFROM_DETAILQUAN).putExtra("circlename", "电影夜话"));
    }

    /** Builds the post screen that a tap started, as Android would, and waits for the post's detail. */
    public static ArticleActivity open(Intent started) throws Exception {
        // setup() takes the activity through create, start, resume and visible, but the server's
        // answers only land later, on the main looper.
        ArticleActivity activity = Robolectric.buildActivity(ArticleActivity.class, started).setup().get();
        // The cache check alone is not enough, because a post listed earlier is already cached
        // with only its summary. Both detail commands must also be gone, since either the plain
        // one or the anchored-comment one may be the request in flight.
        idleUntil("post loaded", () -> PostCache.getInstance().getPost(started.getStringExtra("postid")) != null
                && !activity.isCommandExist(IDataCommand.Command.CMD_GET_POST_DETAIL)
                && !activity.isCommandExist(IDataCommand.Command.CMD_GET_POSTDEAIL_BY_ANCHOR_COMENT));
        return activity;
    }

    /** The poster's name in the header, then the names and texts of the post and each comment, a line each. */
    public static String shown(ArticleActivity activity) {
        // Position -1 maps to list position 0, the header view that sits before the adapter's rows
        // and holds the poster's name.
        StringBuilder out = new StringBuilder(text(row(activity, -1), R.id.tv_user_name));
        for (int i = 0; i < activity.mListViewAdapter.getCount(); i++) {
            for (int id : new int[] {R.id.name_text, R.id.content_text}) {
                // Rows without a name or content view, such as section headers, add no line. Each
                // lookup lays the list out again so that the row is on screen.
                if (row(activity, i).findViewById(id) != null) out.append('\n').append(text(row(activity, i), id));
            }
        }
        return out.toString();
    }

    /** Logs in and loads my circles, as the main screen does before a circle is opened. */
    public static void login(String uin) throws Exception {
        // After the QQ-style login, loads the circle list with the single type 3, the same list
        // type that the forward test later passes to getPostList and getIdList.
        QuanTest.login(uin);
        Calls calls = new Calls();
        ArrayList<Integer> mine = new ArrayList<Integer>();
        mine.add(3);
        DataCommandFactory.getInstance().getCircleList(mine, false, false, false, false, false, false, false, calls);
        calls.ok();
    }

    /**
     * Counts the comments cached for the post under one sort type, not the rows on screen. It
     * returns 0 while none are cached, so idle waits can poll it before the first page arrives.
     */
    static int shown(ArticleActivity activity, int sort) {
        Post post = PostCache.getInstance().getPost(activity.getIntent().getStringExtra("postid"));
        return post.getComments(sort) == null ? 0 : post.getComments(sort).size();
    }

    /** Scrolls the comment list to its end and lets it settle, which asks for the next page. */
    static void scrollToEnd(ArticleActivity activity) {
        // Selecting the last row before layout puts it among the laid-out children when the idle
        // callback reads the visible range.
        ArticleContentListView list = activity.mListView;
        list.setSelection(list.getCount() - 1);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // Calls the list's own scroll callback by hand, because Robolectric moves no list by
        // itself; the idle state is what triggers the check for more comments.
        list.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }

    @Test
    public void opensAPostWithCommentsAndPagesThem() throws Exception {
        login("10001");
        ArticleActivity activity = open("q_1000_1", "1000_71");
        // Post 1000_71 has 25 comments, and the first page holds 20. The adapter has 21 rows
        // because the post itself takes position 0.
        assertEquals(20, shown(activity, 1));
        assertEquals(21, activity.mListViewAdapter.getCount());
        scrollToEnd(activity);
        // After the second page all 25 comments are cached, so the adapter holds 26 rows.
        idleUntil("second page", () -> shown(activity, 1) == 25);
        assertEquals(26, activity.mListViewAdapter.getCount());
    }

    /** Lays the list out on a phone-sized screen and returns the row of an adapter position (0 = the post). */
    static View row(ArticleActivity activity, int position) {
        ListView list = activity.mListView;
        // The list has one header view before adapter position 0, so adapter position p is list
        // position p + 1. Selecting it brings it on screen.
        list.setSelection(position + 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Child indexes count from the first visible row. For example, with position 3 and first
        // visible list position 4, the result is child 0. The view is only valid until the next
        // layout, so tests fetch the row again after each change.
        return list.getChildAt(position + 1 - list.getFirstVisiblePosition());
    }

    static String text(View view, int id) {
        // Throws if the id is absent from the view or is not a TextView.
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static void type(ArticleActivity activity, String comment) {
        // Only fills the input and clicks send. Any length check or write request comes from the
        // click handler.
        EditText input = (EditText) activity.findViewById(R.id.edt_write_comment);
        input.setText(comment);
        activity.findViewById(R.id.btn_send).performClick();
    }

    /** Alice writes a three-option vote into q_1000_1, as the publisher does. */
    static String votePost() throws Exception {
        // Flag 4 together with stVote marks the post as a vote. The real-name flag is set, and the
        // vote-detail test later expects one voter image under the chosen option.
        PostFieldDetail detail = new PostFieldDetail();
        detail.sText = "下次观影选哪部？";
        detail.eFieldFlag = 4;
        detail.stVote = new VoteInfo();
        detail.stVote.bRealName = true;
        detail.stVote.sVoteTitle = "观影投票";
        detail.stVote.vVoteItems = new ArrayList<VoteItem>();
        for (String option : new String[] {"星际穿越", "海上钢琴师", "千与千寻"}) {
            VoteItem item = new VoteItem();
            item.sText = option;
            detail.stVote.vVoteItems.add(item);
        }
        Calls calls = new Calls();
        WritePostCommand cmd = (WritePostCommand) DataCommandFactory.getInstance()
                .writePost("", "q_1000_1", detail, null, "", "", calls);
        calls.ok();
        // The post id is read after calls.ok(), once the write has been answered.
        return cmd.getPid();
    }

    @Test
    public void sortsCommentsByHot() throws Exception {
        login("10002");
        Calls praise = new Calls();
        // User 10002 praises comment cm71_07 (kind 2, with a comment id). The later post praise
        // uses kind 1 and an empty comment id.
        DataCommandFactory.getInstance().praise("q_1000_1", "1000_71", "cm71_07", 2, praise);
        praise.ok();
        login("10001");
        ArticleActivity activity = open("q_1000_1", "1000_71");
        activity.findViewById(R.id.btn_sort).performClick();
        Dialog sort = ShadowDialog.getLatestDialog();
        sort.findViewById(R.id.sort_hot).performClick();
        // Waits until a full page of 20 comments is cached under sort 4; the old sort-1 list stays
        // separate.
        idleUntil("hot comments", () -> shown(activity, 4) == 20);
        assertEquals("cm71_07", PostCache.getInstance().getPost("1000_71").getComments(4).get(0).sPid);
        assertEquals(4, activity.mCommentSortType);
        // Adapter position 1 is the first comment after the post row. Its count of 1 is the single
        // praise made by 10002.
        assertEquals("1", text(row(activity, 1), R.id.praise_count_text));
    }

    @Test
    public void commentIsCounted() throws Exception {
        login("10001");
        ArticleActivity activity = open("q_1000_1", "1000_1");
        // Post 1000_1 starts with two comments, and the header count shows this.
        assertEquals("评论 2", text(row(activity, 0), R.id.header_praise_count_text));
        type(activity, "《教父》三部曲都值得看");
        idleUntil("comment written", () -> "评论成功!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3, shown(activity, 1));
        assertEquals("评论 3", text(row(activity, 0), R.id.header_praise_count_text));
        // The new comment shows last, under the nickname that QuanTest.login set ("nick " plus the
        // uin).
        assertTrue(shown(activity).endsWith("nick 10001\n《教父》三部曲都值得看"));
    }

    @Test
    public void twoCharacterCommentIsRefused() throws Exception {
        login("10001");
        ArticleActivity activity = open("q_1000_1", "1000_1");
        // Trimmed, the padded text has two characters. It is refused before any write command is
        // queued, so the toast is read without idling.
        type(activity, " 好的 ");
        assertEquals("评论内容太短!", ShadowToast.getTextOfLatestToast());
        assertTrue(!activity.isCommandExist(IDataCommand.Command.CMD_WRITE_COMMENT));
    }

    @Test
    public void praisesOnlyOnce() throws Exception {
        login("10001");
        ArticleActivity activity = open("q_1000_1", "1000_1");
        row(activity, 0).findViewById(R.id.praise_area).performClick();
        // Waits on the cached praise count, not on a toast, because the rows are redrawn from the
        // cached post.
        idleUntil("praised", () -> PostCache.getInstance().getPost("1000_1").getPostDetail().iPraiseNum == 1);
        assertEquals("1", text(row(activity, 0), R.id.praise_count_text));
        row(activity, 0).findViewById(R.id.praise_area).performClick();
        // The second click is refused without a request, so the toast is read at once.
        assertEquals("您已经赞过了...", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void votesAndSeesTheCounts() throws Exception {
        login("10001");
        String pid = votePost();
        ArticleActivity activity = open("q_1000_1", pid);
        VoteItemContainer votes = (VoteItemContainer) row(activity, 0).findViewById(R.id.votes_container);
        assertEquals(3, votes.getChildCount());
        // Index 1 is the second of the three options that votePost writes.
        votes.getVoteItem(1).performClick();
        idleUntil("voted", () -> PostCache.getInstance().getPost(pid).getMyVoteItem() == 1);
        // The header row is fetched again after the vote because the earlier view may have been
        // replaced by a new layout.
        View header = row(activity, 0);
        // With one voter, that voter's option holds 100%.
        assertEquals("1人参与", text(header, R.id.vote_counts_text));
        assertEquals("100%", text(((VoteItemContainer) header.findViewById(R.id.votes_container)).getVoteItem(1),
                R.id.vote_item_percent));
        assertEquals(View.VISIBLE, header.findViewById(R.id.vote_detail_text).getVisibility());
    }

    @Test
    public void opensTheVoteDetail() throws Exception {
        login("10001");
        String pid = votePost();
        ArticleActivity activity = open("q_1000_1", pid);
        ((VoteItemContainer) row(activity, 0).findViewById(R.id.votes_container)).getVoteItem(2).performClick();
        idleUntil("voted", () -> PostCache.getInstance().getPost(pid).getMyVoteItem() == 2);
        row(activity, 0).findViewById(R.id.vote_detail_text).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(VoteDetailActivity.class.getName(), next.getComponent().getClassName());
        VoteDetailActivity detail = Robolectric.buildActivity(VoteDetailActivity.class, next).setup().get();
        ListView list = (ListView) detail.findViewById(R.id.vote_detail_list);
        // The detail adapter keeps the vote's option order, so position 2 is the voted option,
        // with its count in brackets.
        View option = list.getAdapter().getView(2, null, list);
        assertEquals("千与千寻(1)", text(option, R.id.post_vote_title));
        assertEquals(1, ((android.view.ViewGroup) option.findViewById(R.id.post_vote_images)).getChildCount());
    }

    @Test
    public void ownerDeletesAComment() throws Exception {
        login("10001");
        ArticleActivity activity = open("q_1000_1", "1000_1");
        // Row 1 is the post's first comment. Because user 10001 owns the circle, its popup offers
        // delete.
        row(activity, 1).performClick();
        View popup = shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView();
        popup.findViewById(R.id.delete).performClick();
        idleUntil("deleted", () -> "删除评论成功".equals(ShadowToast.getTextOfLatestToast()));
        // The count falls from 2 to 1 in both the cache and the header.
        assertEquals(1, shown(activity, 1));
        assertEquals("评论 1", text(row(activity, 0), R.id.header_praise_count_text));
    }

    @Test
    public void forwardsAPostToAnotherOfMyCircles() throws Exception {
        login("10001");
        ArticleActivity activity = open("q_1000_1", "1000_1");
        activity.findViewById(R.id.btn_more).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.post_action_forward).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        ForwardQuanListActivity forward = Robolectric.buildActivity(ForwardQuanListActivity.class, next).setup().get();
        ListView circles = (ListView) forward.findViewById(R.id.forward_listview);
        // The forward list is searched by circle id rather than by position, because its order
        // comes from the server.
        int c2 = -1;
        for (int i = 0; i < circles.getAdapter().getCount(); i++) {
            if ("q_1000_2".equals(((Circle) circles.getAdapter().getItem(i)).getCircleId())) c2 = i;
        }
        circles.performItemClick(null, c2, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn).performClick();
        idleUntil("forwarded", () -> "转发成功!".equals(ShadowToast.getTextOfLatestToast()));
        Calls list = new Calls();
        // Reloads q_1000_2's list of type 3 straight from the server, so the forwarded copy is
        // cached before it is read.
        DataCommandFactory.getInstance().getPostList("q_1000_2", 0, "", 0, 20, 3, list);
        list.ok();
        // The first id in the reloaded list is taken as the forwarded copy.
        Post copy = PostCache.getInstance().getPost(CircleManager.getInstance().getCircle("q_1000_2").getIdList(3).get(0));
        assertEquals("这周看了什么好电影？", copy.getSummaryText());
        // The copy keeps the original text and records the circle it came from.
        assertEquals("q_1000_1", copy.getPostSummary().stFromCircleInfo.sCircleId);
    }

    // The rules and branches the jobs rest on.

    @Test
    public void niceCommentShowsInTheHotSectionOfAPlainPost() throws Exception {
        login("10001");
        ArticleActivity activity = open("q_1000_1", "1000_1");
        // Row 2 is the second comment, cm2.
        row(activity, 2).performClick();
        shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.nice).performClick();
        idleUntil("nice", () -> "加精评论成功...".equals(ShadowToast.getTextOfLatestToast()));
        // Before marking, the list held 3 rows: the post and two comments. The hot section's rows
        // bring it to 6, with the hot header at position 1.
        assertEquals(6, activity.mListViewAdapter.getCount());
        assertEquals("热门评论", text(row(activity, 1), R.id.header_text));
        // A fresh screen reloads the post from the server, which shows that the hot list is stored
        // there and not only in the first screen.
        ArticleActivity again = open("q_1000_1", "1000_1");
        assertEquals("cm2", PostCache.getInstance().getPost("1000_1").getHotCommentList().get(0).sPid);
        assertEquals(6, again.mListViewAdapter.getCount());
    }

    @Test
    public void jumpsToAnAnchoredCommentAndShowsFriendsWhoLikedThePost() throws Exception {
        login("10002");
        Calls praise = new Calls();
        // User 10002 praises the post itself (kind 1, with no comment id), so 10001 sees one
        // friend who liked it.
        DataCommandFactory.getInstance().praise("q_1000_1", "1000_71", "", 1, praise);
        praise.ok();
        login("10001");
        // Only an anchor id is given, with no comefrom, so the screen asks for the page around
        // that comment and not for the first page.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArticleActivity.class)
                .putExtra("postid", "1000_71").putExtra("circleid", "q_1000_1").putExtra("anchorId", "cm71_15");
        ArticleActivity activity = Robolectric.buildActivity(ArticleActivity.class, intent).setup().get();
        // open is not used here because the wait is for the anchored page of 20 comments, not only
        // for the detail request.
        idleUntil("anchored", () -> PostCache.getInstance().getPost("1000_71") != null && shown(activity, 1) == 20);
        Post post = PostCache.getInstance().getPost("1000_71");
        // getAnchorCommentPos indexes the sort-1 list, and the comment at that index must be the
        // anchor.
        assertEquals("cm71_15", post.getComments(1).get(post.getAnchorCommentPos()).sPid);
        // A plainly opened screen is used to read the liked-by line from the post row.
        View liked = row(open("q_1000_1", "1000_71"), 0).findViewById(R.id.liked_users_layout);
        assertEquals("1位好友觉得很赞", ((TextView) ((android.view.ViewGroup) liked).getChildAt(0)).getText().toString());
    }

    @Test
    public void mutedMemberCannotWrite() throws Exception {
        login("10002");
        // User 10002 is muted in q_1000_3, which is only known once the member's role comes back
        // from the server.
        ArticleActivity activity = open("q_1000_3", "1000_4");
        idleUntil("role known", () -> !activity.findViewById(R.id.btn_emoticon).isEnabled());
        assertTrue(!activity.findViewById(R.id.btn_at_friend).isEnabled());
        // popUpComment is called directly because the disabled buttons cannot start a comment. It
        // must still refuse, with a toast.
        activity.popUpComment("cm", "x");
        assertEquals("您已经被圈主(管理员)禁言了", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void writesWithAnEmoticonAndAFriend() throws Exception {
        login("10001");
        ArticleActivity activity = open("q_1000_1", "1000_1");
        activity.findViewById(R.id.btn_emoticon).performClick();
        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) activity.findViewById(R.id.vp_emoticon);
        row(activity, 0);
        // The pager gets an exact width and an unspecified height, so its first page is built and
        // becomes child 0.
        pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        pager.layout(0, 0, 1080, 600);
        android.widget.GridView grid = (android.widget.GridView) pager.getChildAt(0);
        grid.performItemClick(null, 3, 3);
        grid.performItemClick(null, 4, 4);
        // The delete key removes the whole last token, [em4], at once, which leaves only [em3], as
        // the assertion below shows.
        grid.performItemClick(null, com.dw.quan.emoticon.EmoticonPagerAdapter.deleteIndex, 0);
        activity.findViewById(R.id.btn_at_friend).performClick();
        Intent next = shadowOf(activity).getNextStartedActivityForResult().intent;
        AtFriendActivity at = Robolectric.buildActivity(AtFriendActivity.class, next).setup().get();
        ListView friends = (ListView) at.findViewById(R.id.at_friend_list);
        // The friend list fills from the server, so it is polled until both friends are listed.
        idleUntil("friends listed", () -> friends.getAdapter().getCount() == 2);
        friends.performItemClick(friends.getAdapter().getView(0, null, friends), 0, 0);
        at.findViewById(R.id.at_friend_ok).performClick();
        // The picker's result is handed back to the post screen by hand, which inserts the mention
        // followed by a space.
        shadowOf(activity).receiveResult(next, android.app.Activity.RESULT_OK, shadowOf(at).getResultIntent());
        EditText input = (EditText) activity.findViewById(R.id.edt_write_comment);
        input.append("一起看");
        assertEquals("[em3]@Bob 一起看", input.getText().toString());
        activity.findViewById(R.id.btn_send).performClick();
        idleUntil("written", () -> "评论成功!".equals(ShadowToast.getTextOfLatestToast()));
        ArticleActivity again = open("q_1000_1", "1000_1");
        // The saved comment is the third in sort 1, after the two seeded ones, and it keeps the
        // emoticon and mention markup as plain text.
        assertEquals("[em3]@Bob 一起看", PostCache.getInstance().getPost("1000_1").getComments(1).get(2).stPostField.sText);
    }

    @Test
    public void commentWithAnOverlongEmoticonNumberShowsAsText() throws Exception {
        login("10002");
        Calls wrote = new Calls();
        // Written directly by 10002 so that the screen only has to render it. The emoticon number
        // is far longer than the ones the picker produces.
        DataCommandFactory.getInstance().writeComment("q_1000_1", "1000_1", "", "", "看[em12345678901]",
                null, null, null, wrote);
        wrote.ok();
        login("10001");
        ArticleActivity activity = open("q_1000_1", "1000_1");
        // The overlong code shows unchanged, as text, rather than as an emoticon.
        assertTrue(shown(activity).endsWith("nick 10002\n看[em12345678901]"));
    }

    @Test
    public void praiseShowsOnceThePostListedBeforeLoadsItsDetail() throws Exception {
        login("10001");
        Calls list = new Calls();
        // Listing the circle first caches 1000_1 with only its summary, the state this test needs.
        DataCommandFactory.getInstance().getPostList("q_1000_1", 0, "", 0, 20, 3, list);
        list.ok();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArticleActivity.class)
                .putExtra("postid", "1000_1").putExtra("circleid", "q_1000_1");
        // Not made visible yet, so the main looper has not run and the detail's answer waits.
        ArticleActivity activity = Robolectric.buildActivity(ArticleActivity.class, intent)
                .create().start().resume().get();
        // Until the detail arrives, the cached summary alone leaves the praise area hidden.
        assertEquals(View.GONE, row(activity, 0).findViewById(R.id.praise_area).getVisibility());
        idleUntil("detail loaded", () -> !activity.isCommandExist(IDataCommand.Command.CMD_GET_POST_DETAIL));
        assertEquals(View.VISIBLE, row(activity, 0).findViewById(R.id.praise_area).getVisibility());
    }

    @Test
    public void sharesToWeChatAndQQ() throws Exception {
        // WeChat must be installed before the share sheet is built, so that the sheet offers the
        // WeChat moments entry.
        installWeChat();
        login("10001");
        ArticleActivity activity = open("q_1000_1", "1000_1");
        activity.findViewById(R.id.btn_more).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.post_action_share).performClick();
        View moments = ShadowDialog.getLatestDialog().findViewById(R.id.sharetoweixin);
        assertEquals("朋友圈", ((TextView) ((android.view.ViewGroup) moments).getChildAt(0)).getText().toString());
        moments.performClick();
        // The share comes back through WXEntryActivity, and building it is what shows the success
        // toast.
        Intent fromWeChat = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(com.dw.quan.wxapi.WXEntryActivity.class.getName(), fromWeChat.getComponent().getClassName());
        Robolectric.buildActivity(com.dw.quan.wxapi.WXEntryActivity.class, fromWeChat).setup();
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        // Clearing toasts keeps the QQ check from passing on the WeChat toast.
        ShadowToast.reset();
        activity.findViewById(R.id.btn_more).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.post_action_share).performClick();
        // The view with id sharetowechat is the one labelled QQ. Its click shows the toast without
        // starting another activity.
        View qq = ShadowDialog.getLatestDialog().findViewById(R.id.sharetowechat);
        assertEquals("QQ", ((TextView) ((android.view.ViewGroup) qq).getChildAt(0)).getText().toString());
        qq.performClick();
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }
}
