/*
 * Tests sharing a web page from another app into a circle. share starts
 * OutSideShareToMyQuanActivity with a url, title, summary, app name and thumbnail bytes. It then
 * picks the named circle, writes the post text in ShareUrlPublisherActivity, presses done and
 * returns the circle page that follows. The first test checks the success dialog, then reads back
 * the saved post with its web page and uploaded image. The second checks the failure dialog when
 * user 10002 shares into a circle that refuses the post.
 */
package com.dw.quan.outsideshare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.util.Base64;
import android.widget.EditText;
import android.widget.ListView;

import com.dw.quan.QuanTest;
import com.dw.quan.R;
import com.dw.quan.data.Calls;
import com.dw.quan.data.Circle;
import com.dw.quan.data.DataCommandFactory;
import com.dw.quan.data.ContextCache;
import com.dw.quan.data.Post;
import com.dw.quan.detailquan.DetailQuanActivity;
import com.dw.quan.usercenter.UserSteps;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

public class OutsideShareTest extends QuanTest {
    /** A 1x1 PNG, as a browser would hand over a page's thumbnail. */
    private static final byte[] THUMB = Base64.decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==", 0);

    /** Shares a page from outside into the named circle and returns the circle page that posts it. */
    private DetailQuanActivity share(String circleName) throws Exception {
        Intent in = new Intent().setClassName("com.dw.quan", OutSideShareToMyQuanActivity.class.getName())
                .putExtra("url", "https://news.example.org/film").putExtra("title", "十部老电影")
                .putExtra("summary", "周末片单").putExtra("appname", "浏览器").putExtra("thumbimagebytes", THUMB);
        OutSideShareToMyQuanActivity pick = Robolectric.buildActivity(OutSideShareToMyQuanActivity.class, in).setup().get();
        ListView circles = (ListView) pick.findViewById(R.id.list);
        idleUntil("my circles listed", () -> circles.getAdapter().getCount() > 0);
        // Every row whose circle name matches is clicked; the writer is then built from the
        // activity that the click started.
        for (int i = 0; i < circles.getAdapter().getCount(); i++) {
            if (circleName.equals(((Circle) circles.getAdapter().getItem(i)).getCircleName())) {
                circles.performItemClick(null, i, 0);
            }
        }
        ShareUrlPublisherActivity writer = UserSteps.follow(pick, ShareUrlPublisherActivity.class);
        // The writer shows the title passed in the share intent.
        assertEquals("十部老电影", UserSteps.text(writer, R.id.webtitle));
        ((EditText) writer.findViewById(R.id.post_text)).setText("推荐这份片单");
        writer.findViewById(R.id.done).performClick();
        return UserSteps.follow(writer, DetailQuanActivity.class);
    }

    /** The text of the latest dialog, after letting the screen's short delays pass. */
    private static String dialogText() {
        // Lets 100 ms of delayed posts run; it returns "" while no dialog exists, so idleUntil
        // keeps polling.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return ShadowDialog.getLatestDialog() == null ? ""
                : UserSteps.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tips);
    }

    @Test
    public void pageFromAnotherAppIsPostedIntoMyCircle() throws Exception {
        login("10001");
        share("电影夜话");
        idleUntil("shared", () -> "分享成功".equals(dialogText()));
        // The cancel button's label ends with the app name from the "appname" extra.
        assertEquals("返回浏览器", UserSteps.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.cancel_btn));
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.cancel_btn).isShown());

        Calls calls = new Calls();
        // Fetching my posts fills ContextCache, whose first entry for 10001 is then taken as the
        // post just shared.
        DataCommandFactory.getInstance().getMyPost(null, 0, "", 1, calls);
        calls.ok();
        Post post = ContextCache.getInstance().getPosts("10001").get(0);
        assertEquals("推荐这份片单", post.getSummaryText());
        assertEquals("q_1000_1", post.getCircleId());
        assertEquals("十部老电影", post.getWebPage().getTitle());
        // The image URL starts with the URL of QuanTest's server, so the thumbnail bytes were
        // uploaded there.
        assertTrue(post.getWebPage().getImageUrl(), post.getWebPage().getImageUrl().startsWith(server.getUrl()));
    }

    @Test
    public void shareThatTheCircleRefusesShowsTheFailure() throws Exception {
        login("10002");
        share("读书会");
        idleUntil("refused", () -> "分享失败".equals(dialogText()));
    }
}
