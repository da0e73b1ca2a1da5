/*
 * Checks how the live publisher reacts to the logged-in user's state on the server, using
 * LiveTestBase's steps for opening the publisher from a circle page and going live. The presenter
 * controller field is torn down after each test, so a live started in one test does not keep
 * running into the next.
 */
package com.dw.quan.videolive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.dw.quan.R;
import com.dw.quan.data.Post;
import com.dw.quan.publisher.live.PublisherVideoLiveActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The rules the live publisher follows from the server's answers: an unfinished live goes on, and
 * an anchor without real-name certification stays out of public circles.
 */
public class LiveRulesTest extends LiveTestBase {

    @After
    public void end() {
        endPresenter();
    }

    @Test
    public void unfinishedLiveIsContinued() throws Exception {
        login("10001");
        goLive("q_1000_1", "断线的直播");
        String postId = livePost("q_1000_1").getPid();
        // Destroying the presenter without ending the live leaves the live post open, and the
        // reopened publisher offers to continue it.
        endPresenter();
        PublisherVideoLiveActivity publisher = startPublisher("q_1000_1");
        waitFor("the offer to go on", LiveTestBase::confirmShown);
        clickDialogOk();
        // Storing the resumed presenter in the field lets the @After step tear it down.
        presenter = follow(publisher, VideoLivePresenterActivity.class);
        pushing(presenter.get());
        Post post = livePost("q_1000_1");
        // The same post id shows the live was continued, not published anew.
        assertEquals(postId, post.getPid());
        assertEquals("正在直播", post.getLiveStatusText());
    }

    @Test
    public void linkOfType4OpensThePublisherForItsCircle() throws Exception {
        login("10001");
        grantCameraAndMicrophone();
        // The link's query carries type 4, the circle id and name, and isApprove. setClass sends
        // it straight to the publisher.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://quan.example/live?type=4&circleId=q_1000_1&circleName=x&isApprove=0"))
                .setClass(RuntimeEnvironment.getApplication(), PublisherVideoLiveActivity.class);
        PublisherVideoLiveActivity publisher = Robolectric.buildActivity(PublisherVideoLiveActivity.class, link).setup().get();
        waitFor("publisher form", () -> ((ViewPager) publisher.findViewById(R.id.pager)).getAdapter() != null);
        assertFalse(publisher.isFinishing());
        // isApprove=0 makes the post visible: the visibility toggle shows, not the share range.
        assertEquals(View.VISIBLE, publisher.findViewById(R.id.visibility).getVisibility());
        assertEquals(View.GONE, publisher.findViewById(R.id.share_range_layout).getVisibility());
    }

    @Test
    public void uncertifiedAnchorCannotGoLiveInAPublicCircle() throws Exception {
        // For user 10002 the publisher must refuse a public circle. Cancelling the refusal closes
        // the publisher.
        login("10002");
        PublisherVideoLiveActivity publisher = startPublisher("q_1000_1");
        waitFor("the refusal", LiveTestBase::confirmShown);
        assertEquals("您还没有实名认证，不能在公开圈发表直播！",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tips)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel_btn).performClick();
        assertTrue(publisher.isFinishing());
    }
}
