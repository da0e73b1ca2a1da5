/*
 * Drives the circle page as a logged-in owner or manager and checks the moderation actions of the
 * post menu against the server's data. Each test logs in, opens the circle page and acts through a
 * row's menu or a page call. It then waits with settle until a toast or the command state shows
 * that the request finished. Finally it checks both the open page and a freshly opened page, so
 * the change is shown to persist on the server and not only to redraw.
 */
package com.dw.quan.detailquan;

import static com.dw.quan.detailquan.CirclePage.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dw.quan.QuanTest;
import com.dw.quan.R;
import com.dw.quan.article.ArticleTest;
import com.dw.quan.data.Calls;
import com.dw.quan.data.DataCommandFactory;
import com.dw.quan.data.command.IDataCommand;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The post menu of the circle's owner and managers on the circle page. */
public class PostModerationTest extends QuanTest {

    @Test
    public void ownerDeletesAPost() throws Exception {
        login("10001");
        DetailQuanActivity page = open("q_1000_1");
        assertEquals("观影投票", text(row(page, 1), R.id.title));
        // The post count and the header are read before deleting, so the checks below compare
        // against them instead of against fixed numbers.
        int before = posts(page);
        String header = text(page, R.id.circle_header_text4);
        postMenu(page, 1, R.id.menu_delete);
        confirm();
        settle("deleted", () -> "删除帖子成功...".equals(ShadowToast.getTextOfLatestToast()));
        // The header reads like "帖子 12"; substring(3) drops the word and the space, so 12 is
        // parsed, and one delete must then show "帖子 11".
        assertEquals("帖子 " + (Integer.parseInt(header.substring(3)) - 1), text(page, R.id.circle_header_text4));
        assertEquals(before - 1, posts(page));
        // A second page reads the list anew, which shows the post is gone on the server and not
        // just from this adapter.
        assertEquals(before - 1, posts(open("q_1000_1")));
    }

    @Test
    public void managerGetsTheMenuOnceHisRoleArrives() throws Exception {
        // Bob's circles and 电影夜话's posts are known before its top info (his role, manager): the page lists them first.
        ArticleTest.login("10002");
        // Fetching the list here, and checking its Calls with ok(), finishes that request before
        // the activity is built.
        Calls listed = new Calls();
        DataCommandFactory.getInstance().getPostList("q_1000_1", 0, "", 0, 20, 1, listed);
        listed.ok();
        DetailQuanActivity page = Robolectric.buildActivity(DetailQuanActivity.class, new Intent(RuntimeEnvironment
                .getApplication(), DetailQuanActivity.class).putExtra("circleid", "q_1000_1")).create().start().resume().get();
        page.putDataCommand(DataCommandFactory.getInstance().getCircleTopInfo("q_1000_1", page));
        // The wait ends once the top-info command is no longer pending, that is once the role has
        // reached the rows already listed.
        settle("role known", () -> !page.isCommandExist(IDataCommand.Command.CMD_GET_CIRCLE_TOP_INFO));
        // getView with a null convertView builds a fresh row from the adapter's current state, so
        // the row reflects the role now known.
        View alicesPost = list(page).getAdapter().getView(2, null, list(page));
        assertEquals("这周看了什么好电影？", text(alicesPost, R.id.title));
        assertEquals(View.VISIBLE, alicesPost.findViewById(R.id.manager_button).getVisibility());
    }

    @Test
    public void ownerPinsAPostThenUnpinsIt() throws Exception {
        login("10001");
        DetailQuanActivity page = open("q_1000_1");
        postMenu(page, 1, R.id.menu_top);
        // Pinning asks for confirmation in a dialog; its "确定" button is found by its text in the
        // dialog's view tree.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        settle("pinned", () -> "置顶帖子成功...".equals(ShadowToast.getTextOfLatestToast()));
        // Once pinned, the post moves to row 0, and that row shows both the pin mark and the
        // post's title.
        assertTrue(shows(row(page, 0), "置顶") && shows(row(page, 0), "观影投票"));
        assertTrue(shows(row(open("q_1000_1"), 0), "置顶"));

        // A pinned row has no menu; the post's own page unpins it with the same call.
        page.topPost("q_1000_1", "1000_2", false);
        settle("unpinned", () -> "取消置顶成功...".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, row(page, 0).findViewById(R.id.post_badge_top).getVisibility());
        // After unpinning, a fresh page has the other post back at the top.
        assertEquals("这周看了什么好电影？", text(row(open("q_1000_1"), 0), R.id.title));
    }
}
