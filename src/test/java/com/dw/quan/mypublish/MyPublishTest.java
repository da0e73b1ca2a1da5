/*
 * Checks the my-posts page of user 10001. Twelve posts are written through the data layer, then
 * the page is opened from the mine tab. The test then checks paging, opening a post from the list,
 * and deleting a post through the row's manage menu and a confirm dialog.
 */
package com.dw.quan.mypublish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.AbsListView;
import android.widget.ListAdapter;

import com.dw.quan.MainActivity;
import com.dw.quan.QuanTest;
import com.dw.quan.R;
import com.dw.quan.article.ArticleActivity;
import com.dw.quan.article.ArticleTest;
import com.dw.quan.data.Calls;
import com.dw.quan.data.DataCommandFactory;
import com.dw.quan.data.jce.circle.PostFieldDetail;
import com.dw.quan.usercenter.UserSteps;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MyPublishTest extends QuanTest {

    @Test
    public void myPostsArePagedOpenedAndDeleted() throws Exception {
        login("10001");
        // Posts 1 to 12 are written in order, so with the seeded post the list needs more than one
        // page of 10.
        for (int i = 1; i <= 12; i++) {
            PostFieldDetail text = new PostFieldDetail();
            text.sText = "第" + i + "帖";
            Calls calls = new Calls();
            DataCommandFactory.getInstance().writePost("", "q_1000_2", text, null, "", "", calls);
            calls.ok();
        }
        MainActivity main = UserSteps.mineTab();
        main.findViewById(R.id.fragment_mine_message_lay).performClick();
        MyPublishActivity page = UserSteps.follow(main, MyPublishActivity.class);
        assertEquals("我的发表", UserSteps.text(page, R.id.title));
        MyPublishListView list = (MyPublishListView) page.findViewById(R.id.lv_data);
        ListAdapter posts = list.getRealAdapter();
        idleUntil("first page", () -> posts.getCount() == 10);

        // Calls the list's own scroll callbacks as if the last row had come into view and
        // scrolling had stopped, which should load the next page.
        list.onScroll(list, 0, list.getCount(), list.getCount());
        list.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        idleUntil("second page", () -> posts.getCount() > 10);
        // Newest first, index 12 falls past the twelve new posts on the seeded post.
        assertEquals("这周看了什么好电影？", ((com.dw.quan.data.Post) posts.getItem(12)).getSummaryText());

        list.performItemClick(null, 0, 0);
        Intent open = shadowOf(page).getNextStartedActivity();
        assertEquals(ArticleActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(((com.dw.quan.data.Post) posts.getItem(0)).getPid(), open.getStringExtra("postid"));
        // Row 0 is the newest post, the twelfth one written.
        assertTrue(ArticleTest.shown(ArticleTest.open(open)).startsWith("nick 10001\n\n第12帖"));

        int before = posts.getCount();
        // The manage button comes from a freshly built view for row 0; its popup offers delete,
        // which then asks for confirmation.
        list.getAdapter().getView(0, null, list).findViewById(R.id.manage_button).performClick();
        shadowOf(page.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.menu_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn).performClick();
        idleUntil("deleted", () -> "删除帖子成功...".equals(ShadowToast.getTextOfLatestToast()));
        // Exactly one row is removed, and the eleventh post moves to the top.
        assertEquals(before - 1, posts.getCount());
        assertEquals("第11帖", ((com.dw.quan.data.Post) posts.getItem(0)).getSummaryText());
    }
}
