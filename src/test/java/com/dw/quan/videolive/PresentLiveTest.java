/*
 * Tests the anchor's side of a live under Robolectric: starting it from a circle, chat messages
 * arriving while it runs, and stopping it. Each test logs in as the anchor and goes live with
 * LiveTestBase helpers. It then acts briefly as a second account through DataCommandFactory,
 * switches back, and checks what the anchor's screen shows. The @After hook ends the presenter
 * after every test, so no live carries over into the next one.
 */
package com.dw.quan.videolive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dw.quan.R;
import com.dw.quan.data.Calls;
import com.dw.quan.data.DataCommandFactory;
import com.dw.quan.data.Post;
import com.dw.quan.detailquan.CirclePage;

import org.junit.After;
import org.junit.Test;

/**
 * Going live from the circle page, the feed the anchor sees, and the end of a live.
 */
public class PresentLiveTest extends LiveTestBase {

    @After
    public void end() {
        // Runs even when an assertion failed, so a presenter left running cannot affect later
        // tests.
        endPresenter();
    }

    @Test
    public void liveStartedInACircleIsALivePostThere() throws Exception {
        login("10001");
        goLive("q_1000_1", "今晚一起看电影");
        Post post = livePost("q_1000_1");
        assertNotNull(post);
        // The post found in the circle must carry both the running-live status and the title given
        // to goLive as its summary.
        assertEquals("正在直播", post.getLiveStatusText());
        assertEquals("今晚一起看电影", post.getSummaryText());
    }

    @Test
    public void commentOfAnotherUserComesWithTheFeedPoll() throws Exception {
        login("10001");
        VideoLivePresenterActivity live = goLive("q_1000_1", "一起聊");
        String postId = livePost("q_1000_1").getPid();
        // The comment is written as the second account, so the anchor's chat shows a message from
        // someone else, not an echo of its own send.
        login("10002");
        Calls calls = new Calls();
        DataCommandFactory.getInstance().writeComment("q_1000_1", postId, "", "", "来了来了", null, null, null, calls);
        calls.ok();
        login("10001");
        RecyclerView list = (RecyclerView) live.findViewById(R.id.recyclerview_commentlist);
        // The expected row is the sender's nick followed directly by the comment text, with no
        // separator.
        waitFor("the comment in the live's chat", () -> shownText(list).contains("nick 10002来了来了"));
    }

    @Test
    public void stoppedLiveShowsTheEndScreenWithItsTotals() throws Exception {
        login("10001");
        VideoLivePresenterActivity live = goLive("q_1000_1", "短暂直播");
        String postId = livePost("q_1000_1").getPid();
        login("10002");
        Calls praise = new Calls();
        // One praise from the second account is what later makes the end screen's praise total
        // "1".
        DataCommandFactory.getInstance().praise("q_1000_1", postId, "", 1, praise);
        praise.ok();
        login("10001");
        PraiseAnimateLayout hearts = (PraiseAnimateLayout) live.findViewById(R.id.layout_praise);
        hearts.showPraise();
        // Each heart is a child view that is removed once its animation ends, so zero children
        // means the animation finished.
        waitFor("the praise gone once it has faded", () -> hearts.getChildCount() == 0);
        // One not laid out yet shows nothing rather than failing.
        new PraiseAnimateLayout(live, null).showPraise();
        live.findViewById(R.id.imageview_exit).performClick();
        clickDialogOk();
        VideoLiveEndActivity end = follow(live, VideoLiveEndActivity.class).get();
        assertTrue(live.isFinishing());
        // The totals are read from the end screen that the exit confirmation started, while the
        // presenter itself is finishing.
        assertEquals("1", ((TextView) end.findViewById(R.id.live_praise_count)).getText().toString());
        assertTrue(((TextView) end.findViewById(R.id.live_video_time)).getText().toString().endsWith("秒"));
        assertEquals("直播已结束", livePost("q_1000_1").getLiveStatusText());
        TextView badge = (TextView) CirclePage.open("q_1000_1").findViewById(R.id.live_logo);
        // After the end, the circle page still shows the live badge, visible and with the live
        // text.
        assertTrue(badge.isShown() && "直播".equals(badge.getText().toString()));
    }

    /** The text of the rows a list shows. */
    static String shownText(RecyclerView list) {
        // Only rows currently attached as children are read, so recycled rows that are off screen
        // are missing, and an empty list gives an empty string. Each row's message text ends with
        // a newline so a contains() check cannot span two rows.
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            text.append(((TextView) list.getChildAt(i).findViewById(R.id.message)).getText()).append('\n');
        }
        return text.toString();
    }
}
