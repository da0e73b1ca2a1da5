/*
 * Drives DetailQuanActivity through the CirclePage helpers as a user would, against the server
 * from QuanTest. One test pages through a circle it fills itself, pulls to refresh and opens a
 * post. Others follow an open circle, ask to join an approval circle, check in twice, switch the
 * sort and open a frozen circle. Those tests use circles and users that the server already knows,
 * named q_1000_N and 100NN. Every wait goes through settle, which idles the main looper and its
 * clock until a condition holds.
 */
package com.dw.quan.detailquan;

import static com.dw.quan.detailquan.CirclePage.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;
import android.widget.ListView;

import com.dw.quan.QuanTest;
import com.dw.quan.R;
import com.dw.quan.article.ArticleTest;
import com.dw.quan.data.Calls;
import com.dw.quan.data.DataCommandFactory;
import com.dw.quan.data.command.CreateCircleCommand;
import com.dw.quan.data.jce.circle.PostFieldDetail;

import com.dw.quan.data.CircleManager;
import com.dw.quan.data.command.CheckinCommand;
import com.dw.quan.data.command.IDataCommand;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/** The circle page: its header, its posts by sort and page, following and checking in. */
public class CirclePageTest extends QuanTest {
    private final DataCommandFactory factory = DataCommandFactory.getInstance();

    /**
     * Creates a circle named "paging" with the brief "many posts", then writes count text posts,
     * "post 0" up to "post count-1", in order, waiting for each before the next.
     */
    private String circleWithPosts(int count) throws Exception {
        Calls made = new Calls();
        CreateCircleCommand cmd = (CreateCircleCommand) factory.createCircle("paging", "", "many posts", "", false, true, made);
        made.ok();
        for (int i = 0; i < count; i++) {
            Calls wrote = new Calls();
            factory.writePost("", cmd.circleId, field("post " + i), null, "", "", wrote);
            wrote.ok();
        }
        return cmd.circleId;
    }

    private static PostFieldDetail field(String text) {
        PostFieldDetail detail = new PostFieldDetail();
        detail.sText = text;
        return detail;
    }

    @Test
    public void opensACircleAndPagesItsPosts() throws Exception {
        login("20101");
        String circleId = circleWithPosts(23);
        DetailQuanActivity page = open(circleId);
        assertEquals("paging", text(page, R.id.circle_header_title));
        // All 23 posts count in the header, while the first page lists only 20, newest first, so
        // row 0 is post 22.
        assertEquals("帖子 23", text(page, R.id.circle_header_text4));
        assertEquals("many posts", text(page, R.id.circle_header_comment));
        ListView list = list(page);
        assertEquals(20, posts(page));
        assertEquals("post 22", text(row(page, 0), R.id.title));

        // Selecting the last row and then reporting the scroll state as idle makes the list ask
        // for the next page; after that all 23 are listed, with post 0 at position 22.
        list.setSelection(list.getCount() - 1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        shadowOf(list).getOnScrollListener().onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        settle("second page", () -> posts(page) == 23);
        assertEquals("post 0", text(row(page, 22), R.id.title));

        // This post is written without waiting; the pull below reloads the first page, so the
        // count drops back to 20 with post 23 on top.
        factory.writePost("", circleId, field("post 23"), null, "", "", new Calls());
        list.setSelection(0);
        pull(page);
        settle("refreshed", () -> posts(page) == 20 && "post 23".equals(text(row(page, 0), R.id.title)));
        // Position 2 is the first post after the two header rows; the article screen it starts
        // shows the author's nickname, a blank line, then the text.
        list.performItemClick(row(page, 0), 2, 0);
        assertTrue(ArticleTest.shown(ArticleTest.open(shadowOf(page).getNextStartedActivity())).startsWith("nick 20101\n\npost 23"));
    }

    @Test
    public void followsAnOpenCircleAndAsksToJoinAnApprovalOne() throws Exception {
        login("20102");
        DetailQuanActivity open = open("q_1000_1");
        View follow = open.getWindow().getDecorView().findViewById(R.id.follow_circle_btn);
        assertEquals("关注", ((TextView) follow).getText().toString());
        // In the open circle, following hides the button, shows a toast, raises the popularity to
        // 4 and reveals the check-in group.
        follow.performClick();
        settle("followed", () -> follow.getVisibility() == View.GONE);
        assertEquals("关注圈子成功...", ShadowToast.getTextOfLatestToast());
        assertEquals("人气 4", text(open, R.id.circle_header_text3));
        assertEquals(View.VISIBLE, open.getWindow().getDecorView().findViewById(R.id.check_in_group).getVisibility());

        DetailQuanActivity approval = open("q_1000_3");
        assertEquals("只有圈友才能查看内容", text(approval, R.id.homepage_empty_title));
        View join = approval.getWindow().getDecorView().findViewById(R.id.follow_circle_btn);
        assertEquals("加入", ((TextView) join).getText().toString());
        // In the approval circle, asking to join leaves the button visible; fresh top info then
        // shows follow state 2.
        join.performClick();
        settle("asked", () -> "申请已发出，等待圈主验证...".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, join.getVisibility());
        Calls top = new Calls();
        factory.getCircleTopInfo("q_1000_3", top);
        top.ok();
        assertEquals(2, CircleManager.getInstance().getCircle("q_1000_3").getFollowState());
    }

    @Test
    public void checksInOnceADay() throws Exception {
        login("10002");
        DetailQuanActivity page = open("q_1000_2");
        TextView checkIn = (TextView) page.getWindow().getDecorView().findViewById(R.id.btn_check_in);
        assertEquals("签到", checkIn.getText().toString());
        checkIn.performClick();
        settle("checked in", () -> "活跃值+5".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("已签到", checkIn.getText().toString());
        assertFalse(checkIn.isEnabled());
        assertEquals("5", text(page, R.id.circle_header_check_in_mark));

        Calls again = new Calls();
        // A second check-in is sent directly as a command and fails with code 1, and a page opened
        // again keeps the button disabled.
        new CheckinCommand("q_1000_2", again).execute();
        assertEquals(1, again.failed().value);
        DetailQuanActivity reopened = open("q_1000_2");
        assertFalse(reopened.getWindow().getDecorView().findViewById(R.id.btn_check_in).isEnabled());
    }

    /** Picks a sort from the page's menu and waits for its list. */
    static void sortBy(DetailQuanActivity page, int item) throws Exception {
        // The sort menu is the latest dialog after tapping setting_btn; the wait ends once no post
        // list command is pending.
        page.findViewById(R.id.setting_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(item).performClick();
        settle("sorted list", () -> !page.isCommandExist(IDataCommand.Command.CMD_GET_POST_LIST));
    }

    @Test
    public void changesTheSort() throws Exception {
        login("10001");
        DetailQuanActivity page = open("q_1000_1");
        assertEquals("这周看了什么好电影？", text(row(page, 0), R.id.title));
        // This item sets sort type 3 and brings the vote post to the top; the tv_publicboard item
        // below gives an empty list with its own empty title.
        sortBy(page, R.id.tv_circlesetting_basicinfo);
        assertEquals(3, CircleManager.getInstance().getCircle("q_1000_1").getPostSortType());
        assertEquals("观影投票", text(row(page, 0), R.id.title));
        sortBy(page, R.id.tv_publicboard);
        assertEquals(0, posts(page));
        assertEquals("当前还没有精华帖子", text(page, R.id.homepage_empty_title));
    }

    @Test
    public void aFrozenCircleCloses() throws Exception {
        login("10061");
        DetailQuanActivity page = open("q_1000_61");
        // Opening a frozen circle finishes the page at once and explains why in a toast.
        assertTrue(page.isFinishing());
        assertEquals("圈子已经被冻结！", ShadowToast.getTextOfLatestToast());
    }
}
