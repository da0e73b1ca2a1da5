/*
 * Checks moderation from the anchor's side of a live. Account 10001 goes live, account 10002
 * comments on the live post through the data layer, and 10001 then opens the commenter's card from
 * the chat list and mutes them. The test checks the toast, the button's new label and, finally,
 * the user card the server returns for 10002 in that live's channel.
 */
package com.dw.quan.videolive;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dw.quan.R;
import com.dw.quan.data.Calls;
import com.dw.quan.data.DataCommandFactory;
import com.dw.quan.data.command.GetUserCardCommand;
import com.dw.quan.data.jce.circle.GetUserCardRsp;
import com.dw.quan.data.jce.circle.UserInfo;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * The anchor mutes a viewer from the viewer's card in the live chat.
 */
public class ModerateViewersTest extends LiveTestBase {

    @After
    public void end() {
        // Runs after each test, so a presenter session is not carried into the next test.
        endPresenter();
    }

    @Test
    public void anchorMutesACommentingViewer() throws Exception {
        login("10001");
        VideoLivePresenterActivity live = goLive("q_1000_1", "聊聊新片");
        String postId = livePost("q_1000_1").getPid();
        login("10002");
        Calls comment = new Calls();
        DataCommandFactory.getInstance().writeComment("q_1000_1", postId, "", "", "主播好", null, null, null, comment);
        comment.ok();
        // Logs back in as the anchor before reading the chat, which the anchor's activity shows.
        login("10001");
        RecyclerView list = (RecyclerView) live.findViewById(R.id.recyclerview_commentlist);
        waitFor("the comment in the live's chat", () -> PresentLiveTest.shownText(list).contains("主播好"));

        // Clicks the first row, since the single comment posted above is expected to be that row.
        list.getChildAt(0).performClick();
        Dialog card = ShadowDialog.getLatestDialog();
        TextView mute = (TextView) card.findViewById(R.id.circle_management);
        // The card's moderation row is checked for visibility before the mute button is clicked.
        waitFor("the moderation buttons", () -> card.findViewById(R.id.circle_management_liner).getVisibility() == View.VISIBLE);
        mute.performClick();
        assertToast("禁言成功");
        assertEquals("解禁", mute.getText().toString());

        UserInfo bob = new UserInfo();
        bob.sUserId = "10002";
        bob.eAccountType = 1;
        Calls cardOnServer = new Calls();
        // Reads the channel id of the same live post that the comment was written to, so the card
        // lookup covers that live.
        String channel = livePost("q_1000_1").getPostSummary().stPostField.stLiveChannelInfo.sChannelId;
        new GetUserCardCommand("q_1000_1", bob, channel, 2, cardOnServer).execute();
        // After the mute, the server's card for 10002 is expected to carry role 4.
        assertEquals(4, ((GetUserCardRsp) cardOnServer.ok().command.getResult()).eToUserRole);
    }
}
