/*
 * Covers the user page reached by a mention link, by the mine tab and by an admin opening another
 * user. It uses the UserSteps helpers to get to the mine tab, to turn a click into the next screen
 * of a given class, and to press dialog entries by label. Requests go to the server that QuanTest
 * starts, so each check polls with idleUntil until the cached profile, role or toast arrives.
 * Admin tests sign in as 19001 and open user 10002's page through bobAsAdmin. Their effects are
 * then checked from the muted user's side by calling DataCommandFactory directly.
 */
package com.dw.quan.usercenter;

import static com.dw.quan.usercenter.UserSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dw.quan.AppEngine;
import com.dw.quan.MainActivity;
import com.dw.quan.QuanTest;
import com.dw.quan.R;
import com.dw.quan.data.Calls;
import com.dw.quan.data.ContextCache;
import com.dw.quan.data.DataCommandFactory;
import com.dw.quan.data.jce.circle.PostFieldDetail;
import com.dw.quan.data.jce.circle.UserAccount;
import com.dw.quan.data.jce.circle.UserInfo;
import com.dw.quan.myquan.MyquanListView;
import com.dw.quan.quansetting.EditTextActivity;
import com.dw.quan.text.AtFriendSpan;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class UserCenterTest extends QuanTest {

    @Test
    public void mentionOfAUserOpensTheirPageWithCirclesAndPosts() throws Exception {
        login("10001");
        MainActivity main = UserSteps.mineTab();
        new AtFriendSpan("circle://user?userid=10002&nickname=Bob&accounttype=1").onClick(new TextView(main));
        Intent link = shadowOf(main).getNextStartedActivity();
        ResolveInfo target = main.getPackageManager().resolveActivity(link, 0);
        assertEquals(UserCenterActivity.class.getName(), target.activityInfo.name);
        // setClassName makes the resolved intent explicit before Robolectric builds the activity.
        UserCenterActivity page = Robolectric.buildActivity(UserCenterActivity.class,
                link.setClassName(main, target.activityInfo.name)).setup().get();

        View circles = page.findViewById(R.id.ll_circle), posts = page.findViewById(R.id.ll_publish);
        // The circle count arrives from the server, so the other counts are read only after it
        // shows.
        idleUntil("Bob's circles shown", () -> "3".equals(text(circles, R.id.tv_count)));
        assertEquals("2", text(page.findViewById(R.id.ll_circle_same_hobby), R.id.tv_count));
        assertEquals(View.VISIBLE, page.findViewById(R.id.btn_contact).getVisibility());

        circles.performClick();
        UserCircleActivity list = UserSteps.follow(page, UserCircleActivity.class);
        MyquanListView circleList = (MyquanListView) list.findViewById(R.id.circle_list_view);
        assertEquals(3, circleList.getAdapter().getCount());
        // Opens a circle twice, first reporting a change and then none. dataChanged must stay
        // true, so a later false cannot clear an earlier change.
        for (boolean changed : new boolean[] {true, false}) {
            circleList.performItemClick(null, 0, 0);
            shadowOf(list).receiveResult(shadowOf(list).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                    new Intent().putExtra("refreshcirclelist", changed));
        }
        list.onBackPressed();
        assertTrue(shadowOf(list).getResultIntent().getBooleanExtra("dataChanged", false));
    }

    @Test
    public void ownSignatureIsEditedAndKept() throws Exception {
        login("10001");
        MainActivity main = UserSteps.mineTab();
        main.findViewById(R.id.fragment_mine_user_layout).performClick();
        UserCenterActivity page = UserSteps.follow(main, UserCenterActivity.class);
        idleUntil("profile loaded", () -> ContextCache.getInstance().getUserInformation("10001") != null);

        page.findViewById(R.id.iv_my_signature_modify).performClick();
        // peek leaves the start queued for follow to take, and the intent is kept so the editor's
        // result can be delivered back to it.
        Intent edit = shadowOf(page).peekNextStartedActivityForResult().intent;
        EditTextActivity editor = UserSteps.follow(page, EditTextActivity.class);
        ((EditText) editor.findViewById(R.id.editText)).setText("  只看老电影 ");
        editor.findViewById(R.id.confirm).performClick();
        shadowOf(page).receiveResult(edit, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        idleUntil("saved", () -> "修改个性签名成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("只看老电影", text(page, R.id.tv_my_signature_value));

        // Clearing the cache makes the second page fetch the signature from the server.
        ContextCache.getInstance().clear();
        UserCenterActivity again = Robolectric.buildActivity(UserCenterActivity.class, page.getIntent()).setup().get();
        idleUntil("the server kept it", () -> "只看老电影".equals(text(again, R.id.tv_my_signature_value)));
    }

    /** Bob's page as the platform admin sees it, once it offers its manage button. */
    private UserCenterActivity bobAsAdmin() throws Exception {
        login("19001");
        MainActivity main = UserSteps.mineTab();
        // Opens user 10002's page directly, as the admin account 19001.
        AppEngine.getInstance().openUserCenter(main, new UserInfo(1, "10002", "Bob", "", 0));
        UserCenterActivity page = UserSteps.follow(main, UserCenterActivity.class);
        Button manage = (Button) page.findViewById(R.id.btn_manage);
        // The label is checked along with visibility because it only reads 管理 once the role has
        // arrived.
        idleUntil("manage offered", () -> manage.getVisibility() == View.VISIBLE && "管理".contentEquals(manage.getText()));
        return page;
    }

    @Test
    public void adminMutesAndUnmutesAUser() throws Exception {
        UserCenterActivity page = bobAsAdmin();
        Button manage = (Button) page.findViewById(R.id.btn_manage);

        manage.performClick();
        UserSteps.clickInDialog("禁言");
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn).performClick();
        idleUntil("muted", () -> "设置禁言成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("解禁", manage.getText().toString());

        manage.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn).performClick();
        idleUntil("unmuted", () -> "解除禁言成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("管理", manage.getText().toString());
        // Mutes again so that the closing check sees a muted user trying to post.
        manage.performClick();
        UserSteps.clickInDialog("禁言");
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn).performClick();
        idleUntil("muted again", () -> "解禁".contentEquals(manage.getText()));

        login("10002");
        PostFieldDetail text = new PostFieldDetail();
        text.sText = "还能发帖吗";
        Calls calls = new Calls();
        DataCommandFactory.getInstance().writePost("", "q_1000_1", text, null, "", "", calls);
        // The write fails, and -90 is the failure value this muted write must report.
        assertEquals(-90, calls.failed().value);
    }

    @Test
    public void adminSeesRelatedAccountsAndCommentsAndForbidsTheDevice() throws Exception {
        UserCenterActivity page = bobAsAdmin();
        Button manage = (Button) page.findViewById(R.id.btn_manage);

        manage.performClick();
        UserSteps.clickInDialog("全部评论");
        CommentActivity comments = UserSteps.follow(page, CommentActivity.class);
        ListView commentList = (ListView) comments.findViewById(R.id.commentlistview);
        // The adapter's rows exist only once the screen's data list is set.
        idleUntil("Bob's comments listed", () -> comments.getDatalist() != null);
        View row = commentList.getAdapter().getView(0, null, commentList);
        assertEquals("长夜小说连载", text(row, R.id.tv_comment_circle));

        manage.performClick();
        UserSteps.clickInDialog("关联账户");
        UserInfoActivity related = UserSteps.follow(page, UserInfoActivity.class);
        Button imei = (Button) related.findViewById(R.id.imeiForbiddenBtn);
        idleUntil("the device shown", () -> imei.getVisibility() == View.VISIBLE);
        assertEquals("860000000000002", text(related, R.id.user_center_imei_text));
        ListView accounts = (ListView) related.findViewById(R.id.userinfolist);
        // Header views are subtracted so that only the two related accounts are counted.
        assertEquals(2, accounts.getAdapter().getCount() - accounts.getHeaderViewsCount());
        assertEquals("Bobby", text(accounts.getAdapter().getView(1, null, accounts), R.id.tv_user_nickname));

        imei.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn).performClick();
        idleUntil("forbidden", () -> "解禁".contentEquals(imei.getText()));

        Calls calls = new Calls();
        // Loading the home page of 19002, the other account on the device, caches its role for the
        // check below.
        DataCommandFactory.getInstance().getHomePageCircleList(new UserAccount(1, "19002"), calls);
        calls.ok();
        assertEquals("the other account on the device is muted too", 3, ContextCache.getInstance().getRole("19002"));
    }
}
