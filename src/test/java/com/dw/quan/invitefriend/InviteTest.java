/*
 * Drives the invite-friends flow through Robolectric, relying on QuanTest's login and idleUntil
 * and on UserSteps.follow to build whichever activity the last click started. In the first test,
 * user 10001 opens circle q_1000_2, reaches the friend picker through the settings dialog, selects
 * two friends and confirms. The test then switches the account in place, logs in again and finds
 * the invitation in that account's message centre, where it accepts it. The second test loads the
 * circle's top info by hand, opens the picker directly and checks that both share buttons end with
 * the success toast.
 */
package com.dw.quan.invitefriend;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dw.quan.MainActivity;
import com.dw.quan.QuanTest;
import com.dw.quan.R;
import com.dw.quan.account.AccountManager;
import com.dw.quan.data.Calls;
import com.dw.quan.data.DataCommandFactory;
import com.dw.quan.data.MessageManager;
import com.dw.quan.data.MyMessage;
import com.dw.quan.data.command.LoginCommand;
import com.dw.quan.detailquan.DetailQuanActivity;
import com.dw.quan.mymessage.MsgCenterActivity;
import com.dw.quan.usercenter.UserSteps;
import com.dw.quan.wxapi.WXEntryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class InviteTest extends QuanTest {

    @Test
    public void invitedFriendFindsTheInvitationInTheirMessages() throws Exception {
        login("10001");
        Intent open = new Intent().putExtra("circleid", "q_1000_2").setClassName("com.dw.quan", DetailQuanActivity.class.getName());
        DetailQuanActivity circlePage = Robolectric.buildActivity(DetailQuanActivity.class, open).setup().get();
        // The settings button acts on the circle held by CircleManager, so the test waits until
        // the circle has loaded before clicking.
        idleUntil("circle loaded", () -> com.dw.quan.data.CircleManager.getInstance().getCircle("q_1000_2") != null);
        circlePage.findViewById(R.id.setting_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_messagereminder).performClick();
        MyFriendActivity invite = UserSteps.follow(circlePage, MyFriendActivity.class);

        ListView friends = (ListView) invite.findViewById(R.id.private_list);
        // Three rows are expected: row 1 and row 2 are the two friends checked below.
        idleUntil("friends listed", () -> friends.getAdapter().getCount() == 3);
        View bob = friends.getAdapter().getView(1, null, friends), carol = friends.getAdapter().getView(2, null, friends);
        assertEquals("Bob", UserSteps.text(bob, R.id.user_nickname));
        // An alpha of 0.2, within 0.01, is how this row marks a friend who is already a member of
        // the circle.
        assertEquals("greyed: Bob is in the circle already", 0.2f, bob.findViewById(R.id.user_nickname).getAlpha(), 0.01f);
        assertEquals("Carol", UserSteps.text(carol, R.id.user_nickname));

        friends.performItemClick(bob, 1, 0);
        friends.performItemClick(carol, 2, 0);
        invite.findViewById(R.id.invite_confirm_btn).performClick();
        // The toast is already shown when confirm returns, before the request completes; the
        // activity finishing marks the send as done.
        assertEquals("邀请已发送，请等待回复!", ShadowToast.getTextOfLatestToast());
        idleUntil("sent", invite::isFinishing);

        // Changes the same AccountManager in place to account type 2 with the invited friend's
        // login name and account, then runs LoginCommand directly so that later fetches use that
        // identity.
        AccountManager account = AccountManager.getInstance();
        account.setAccountType(2);
        account.setLoginName("wx_carol");
        account.setAccount("o_carol");
        Calls calls = new Calls();
        new LoginCommand(true, null, calls).execute();
        calls.ok();
        TextView accept = invitation();
        // The first entry in MessageManager must be the invitation: type 13, from 10001, for
        // circle q_1000_2.
        MyMessage invitation = MessageManager.getInstance().getMessages().get(0);
        assertEquals(13, invitation.getMsgType());
        assertEquals("10001", invitation.getFromUserId());
        assertEquals("q_1000_2", invitation.getCircleId());
        assertEquals("接受", accept.getText().toString());
        accept.performClick();
        // The label changes only after the accept request answers, so the test idles until it
        // does.
        idleUntil("joined", () -> "已加入".equals(accept.getText().toString()));
        // A fresh mine tab and message centre must show the joined label too, not only the button
        // that was clicked.
        assertEquals("已加入", invitation().getText().toString()); // on a second visit
    }

    /** Carol's message centre, opened from the mine tab: the answer button of her invitation. */
    private static TextView invitation() throws Exception {
        // Each call builds a new MainActivity on the mine tab, follows the message centre it
        // starts and returns the first action_button found in the list, waiting until one exists.
        MainActivity main = UserSteps.mineTab();
        main.findViewById(R.id.fragment_mine_msg_lay).performClick();
        View list = UserSteps.follow(main, MsgCenterActivity.class).findViewById(R.id.lv_my_message);
        idleUntil("the invitation listed", () -> list.findViewById(R.id.action_button) != null);
        return (TextView) list.findViewById(R.id.action_button);
    }

    @Test
    public void circleIsSharedToWeChatAndQQ() throws Exception {
        login("10001");
        Calls calls = new Calls();
        // Loads the circle's top info through the data layer first, because here the picker is
        // opened without visiting the circle page.
        DataCommandFactory.getInstance().getCircleTopInfo("q_1000_2", calls);
        calls.ok();
        Intent open = new Intent().putExtra("circleid", "q_1000_2").setClassName("com.dw.quan", MyFriendActivity.class.getName());
        MyFriendActivity invite = Robolectric.buildActivity(MyFriendActivity.class, open).setup().get();

        invite.findViewById(R.id.wechat_session).performClick();
        // The first share ends in WXEntryActivity, which is built here and shows the success
        // toast.
        UserSteps.follow(invite, WXEntryActivity.class);
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        // Clears the toasts so the second check cannot pass on the first share's toast.
        ShadowToast.reset();
        invite.findViewById(R.id.qq_share).performClick();
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }
}
