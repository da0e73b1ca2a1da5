/*
 * Tests the "my circles" tab: creating a circle through the create form, refusal once the creation
 * quota is reached, and badges for new posts. openForm clicks create and builds the requested
 * CreateQuanActivity, keeping the request in the form field. submit fills in and sends that form,
 * then hands its result back to the main activity, so openForm must run before submit. row looks
 * up circles by name in the tab's list.
 */
package com.dw.quan.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dw.quan.MainActivity;
import com.dw.quan.R;
import com.dw.quan.createquan.CreateQuanActivity;
import com.dw.quan.data.Circle;
import com.dw.quan.detailquan.DetailQuanActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

public class MyQuanTest extends TabTest {
    /**
     * The request the tab started for the form; submit needs its intent to return the result
     * against the same request.
     */
    private ShadowActivity.IntentForResult form;

    /** Taps "create" on the tab and opens the form it asks for. */
    private CreateQuanActivity openForm(MainActivity main) {
        main.findViewById(R.id.myquan_create_textview).performClick();
        form = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(CreateQuanActivity.class.getName(), form.intent.getComponent().getClassName());
        return Robolectric.buildActivity(CreateQuanActivity.class, form.intent).setup().get();
    }

    /** Names the circle, asks for approval, confirms and hands the form's answer back to the tab. */
    private void submit(MainActivity main, CreateQuanActivity activity, String name) throws Exception {
        // The form checks the quota first and shows its create layout only while more circles are
        // allowed, so filling it in earlier would be pointless.
        idleUntil("quota allows", () -> activity.findViewById(R.id.create_layout).getVisibility() == View.VISIBLE);
        ((EditText) activity.findViewById(R.id.name)).setText(name);
        // Clicking needverify turns on approval of followers, which the test later reads back
        // through isFollowApprove.
        activity.findViewById(R.id.needverify).performClick();
        activity.findViewById(R.id.create).performClick();
        assertTrue(activity.isFinishing());
        // The form's result is not delivered to the tab on its own, so its code and intent are
        // passed to the tab by hand.
        shadowOf(main).receiveResult(form.intent, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
    }

    /**
     * Returns the first list item with exactly this name, or null when there is none; null items
     * are skipped.
     */
    private static Circle row(ListView list, String name) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Circle circle = (Circle) list.getAdapter().getItem(i);
            if (circle != null && name.equals(circle.getCircleName())) return circle;
        }
        return null;
    }

    @Test
    public void createdCircleIsInMyCircles() throws Exception {
        login("50201");
        MainActivity main = openTab(2);
        ListView mine = (ListView) main.findViewById(R.id.myquan_listview);
        submit(main, openForm(main), "我的新圈");
        idleUntil("in my circles", () -> row(mine, "我的新圈") != null);
        assertEquals("创建圈子成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(row(mine, "我的新圈").isFollowApprove());
        // After creating the circle, the tab opens the new circle's page with its id.
        ShadowActivity.IntentForResult page = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(DetailQuanActivity.class.getName(), page.intent.getComponent().getClassName());
        assertEquals(row(mine, "我的新圈").getCircleId(), page.intent.getStringExtra("circleid"));
    }

    @Test
    public void creationPastTheQuotaIsRefusedWithTheServersMessage() throws Exception {
        login("50202");
        // Four circles are made up front, so the list must show four.
        for (int i = 1; i <= 4; i++) createCircle("圈" + i);
        MainActivity main = openTab(2);
        ListView mine = (ListView) main.findViewById(R.id.myquan_listview);
        idleUntil("my four circles", () -> mine.getAdapter().getCount() == 4);
        CreateQuanActivity activity = openForm(main);
        // With four of the five allowed circles in use, the form still permits creation.
        idleUntil("quota allows", () -> activity.findViewById(R.id.create_layout).getVisibility() == View.VISIBLE);
        // A fifth circle made while the form is open reaches the limit, so the server refuses the
        // form's request even though the form's earlier check allowed it.
        createCircle("圈5"); // made elsewhere while the form is open
        submit(main, activity, "圈6");
        idleUntil("refused", () -> "建圈子达到上限！".equals(ShadowToast.getTextOfLatestToast()));
        // The refused circle does not appear in the list.
        assertNull(row(mine, "圈6"));

        CreateQuanActivity again = openForm(main);
        // Opened again, the form finds the quota used up and shows the tip instead of the create
        // layout.
        idleUntil("form closed", () -> again.findViewById(R.id.create_layout).getVisibility() == View.GONE
                && again.findViewById(R.id.tip_view).getVisibility() == View.VISIBLE);
        // The tip states that 5 circles are allowed and 5 are made.
        assertEquals("你一共可以创建 5 个圈子，已创建 5 个圈子", ((TextView) again.findViewById(R.id.tip2)).getText().toString());
    }

    /** Posts others wrote since the user last listed a circle show as a badge on its row. */
    @Test
    public void newPostsOfOthersShowAsBadges() throws Exception {
        login("10001");
        MainActivity main = openTab(2);
        ListView mine = (ListView) main.findViewById(R.id.myquan_listview);
        // The wait needs both the row and a positive count, because the count may arrive after the
        // row.
        idleUntil("badge", () -> row(mine, "电影夜话") != null && row(mine, "电影夜话").getNewPostNum() > 0);
        // A fresh view of row 0 must show the circle's new-post count as a visible badge.
        View first = mine.getAdapter().getView(0, null, mine);
        assertEquals(String.valueOf(row(mine, "电影夜话").getNewPostNum()),
                ((TextView) first.findViewById(R.id.badge)).getText().toString());
        assertEquals(View.VISIBLE, first.findViewById(R.id.badge).getVisibility());
    }
}
