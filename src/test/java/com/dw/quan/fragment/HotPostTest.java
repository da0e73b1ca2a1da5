/*
 * Tests the hot-post tab of the main screen: a pull-to-refresh that brings in a new post, paging
 * when the list is scrolled to its end, opening an article from a row, and how topics and read
 * counts are listed. The tests seed data through the factory helpers of the base class, open tab 0
 * and then poll with idleUntil until the list's adapter reaches the expected state, because the
 * data arrives asynchronously. Row contents are checked through the adapter's PostSummary items
 * rather than through drawn views.
 */
package com.dw.quan.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.dw.quan.MainActivity;
import com.dw.quan.R;
import com.dw.quan.article.ArticleActivity;
import com.dw.quan.article.ArticleTest;
import com.dw.quan.data.Calls;
import com.dw.quan.data.jce.circle.PostSummary;

import org.junit.Test;

import java.lang.reflect.Field;

public class HotPostTest extends TabTest {

    /**
     * Scans every adapter item and matches the text summary exactly; null items are skipped.
     */
    private static boolean holds(ListView list, String text) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item != null && text.equals(((PostSummary) item).stPostField.sTextSummary)) return true;
        }
        return false;
    }

    /** Pulls the list down; the layout then calls its refresh listener when its spinner has settled. */
    private static void pull(SwipeRefreshLayout view) throws Exception {
        // All events share one down time t, as the events of one gesture must; the event times
        // then step by 10 ms.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten moves of 60 pixels each take the finger from y 10 to y 610, a long enough drag
            // for the layout to start refreshing.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 100, 10 + i * 60, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 100, 610, 0));
        assertTrue("the pull is taken for a refresh", view.isRefreshing());
        // The listener is read by reflection from the layout's private field and called directly,
        // because the spinner animation that would call it is not run here.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(view)).onRefresh();
    }

    @Test
    public void pullRefreshesThenScrollingPages() throws Exception {
        login("50001");
        String circleId = createCircle("hot");
        // Sixteen posts on top of the existing ones make the list longer than its first page of 21
        // items.
        for (int i = 0; i < 16; i++) writePost(circleId, "post " + i);
        MainActivity main = openTab(0);
        HotPostFragmentListView list = (HotPostFragmentListView) main.findViewById(R.id.userList);
        idleUntil("first page", () -> list.getAdapter().getCount() == 21);

        writePost(circleId, "fresh");
        pull((SwipeRefreshLayout) main.findViewById(R.id.swipeRefresh));
        idleUntil("refreshed", () -> holds(list, "fresh"));
        // The refresh replaces the first page instead of adding to it, so the count stays at 21
        // with the new post included.
        assertEquals(21, list.getAdapter().getCount());

        // Selecting the last item and laying the list out at a fixed size puts its end in view;
        // the idle scroll state then lets the list ask for the next page.
        list.setSelection(list.getAdapter().getCount() - 1);
        list.measure(0, 0);
        list.layout(0, 0, 320, 422);
        list.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        idleUntil("second page", () -> list.getAdapter().getCount() > 21);

        // Clicking the first row should start the article screen with that post's ids and the
        // banner come-from value.
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent article = shadowOf(main).getNextStartedActivity();
        PostSummary first = (PostSummary) list.getAdapter().getItem(0);
        assertEquals(ArticleActivity.class.getName(), article.getComponent().getClassName());
        assertEquals(first.sPid, article.getStringExtra("postid"));
        assertEquals(first.stCircleSimpleInfo.sCircleId, article.getStringExtra("circleid"));
        assertEquals(ArticleActivity.COMEFROM_OPERATERBANNER, article.getIntExtra("comefrom", -1));
        // The opened article shows the post's author, its text and then its first comment, in that
        // order.
        assertTrue(ArticleTest.shown(ArticleTest.open(article)).startsWith("Alice\n\n周末一起重温《星际穿越》吗？\nCarol\n第1条评论，我也想去"));
    }

    /** A topic is listed but not its sub-posts; a post read once shows one read. */
    @Test
    public void topicsWithoutSubPostsAndReadsCounted() throws Exception {
        login("50002");
        Calls detail = new Calls();
        // Reading this post's detail through the factory counts one read before the tab loads.
        factory.getPostDetailWithComments("1000_1", "q_1000_1", true, 1, detail);
        detail.ok();
        MainActivity main = openTab(0);
        HotPostFragmentListView list = (HotPostFragmentListView) main.findViewById(R.id.userList);
        idleUntil("the topic listed", () -> holds(list, "本周话题：你最喜欢的导演"));
        // The sub-post's text must not appear in the hot list.
        assertFalse(holds(list, "宫崎骏，童年回忆"));
        int read = 0;
        while (!"1000_1".equals(((PostSummary) list.getAdapter().getItem(read)).sPid)) read++;
        String info = ((TextView) list.getAdapter().getView(read, null, list).findViewById(R.id.post_info)).getText().toString();
        // Non-breaking spaces in the info text are turned into plain ones, so the ending " 1阅" can
        // match.
        assertTrue(info, info.replace('\u00a0', ' ').endsWith(" 1阅"));
    }
}
