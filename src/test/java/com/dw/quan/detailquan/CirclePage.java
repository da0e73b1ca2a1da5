package com.dw.quan.detailquan;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dw.quan.R;
import com.dw.quan.data.Calls;
import com.dw.quan.data.DataCommandFactory;
import com.dw.quan.data.command.IDataCommand;
import com.dw.quan.quansetting.QuanSettingActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.concurrent.Callable;

/** Drives the circle page and the screens it opens, as a user would, for the tests of this area. */
public final class CirclePage {
    private CirclePage() {
    }

    /** Runs the main looper (and its clock, for delayed work) until the condition holds. */
    public static void settle(String what, Callable<Boolean> condition) throws Exception {
        // The deadline is 15 seconds of wall time. Each pass advances the looper clock by 50 ms so
        // delayed work runs, then sleeps 5 ms so other threads get a turn.
        long end = System.currentTimeMillis() + 15000;
        boolean met;
        while (!(met = condition.call()) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(5);
        }
        // met holds the last check, so a condition that turns true on the final pass still passes.
        assertTrue(what, met);
    }

    /** Opens the circle page as the circle lists do (the circle is known from the list) and waits for its posts. */
    public static DetailQuanActivity open(String circleId) throws Exception {
        // The top info is fetched first, so the circle is already known to the app when the page
        // opens.
        Calls known = new Calls();
        DataCommandFactory.getInstance().getCircleTopInfo(circleId, known);
        known.ok();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailQuanActivity.class)
                .putExtra("circleid", circleId).putExtra("circletype", 3);
        DetailQuanActivity page = Robolectric.buildActivity(DetailQuanActivity.class, intent).setup().get();
        DetailQuanListView list = (DetailQuanListView) page.findViewById(R.id.post_list);
        // Loading counts as done only when the list has stopped refreshing and no post-list
        // command is still pending.
        settle("posts loaded", () -> !list.isRefreshing() && !page.isCommandExist(IDataCommand.Command.CMD_GET_POST_LIST));
        return page;
    }

    /** Builds the screen the activity started last, which must be of this type. */
    public static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        // A null intent means nothing was started. Otherwise the component's class name must match
        // the expected type.
        assertTrue("started " + type.getSimpleName(), next != null && type.getName().equals(next.getComponent().getClassName()));
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** Hands the finished child's result back to the screen that started it for a result. */
    public static void back(Activity parent, Activity child) {
        assertTrue("child finished", child.isFinishing());
        // The child's own intent is passed back as the request, so the parent can match it to the
        // request it made.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /** The circle's settings, opened from its icon on the circle page, with its first members loaded. */
    public static QuanSettingActivity settings(DetailQuanActivity page) throws Exception {
        page.getWindow().getDecorView().findViewById(R.id.circle_icon).performClick();
        QuanSettingActivity settings = follow(page, QuanSettingActivity.class);
        // Loading is done once no member-list command is left on the settings screen.
        settle("members loaded", () -> !settings.isCommandExist(IDataCommand.Command.CMD_GET_MEMBER_LIST));
        return settings;
    }

    public static ListView list(Activity page) {
        return ((DetailQuanListView) page.findViewById(R.id.post_list)).getRefreshableView();
    }

    /** Pulls the post list down by a finger's drag and lets go. */
    public static void pull(Activity page) {
        View list = page.findViewById(R.id.post_list);
        // The looper is idled first so pending layout runs before the touch events arrive.
        shadowOf(Looper.getMainLooper()).idle();
        long t = SystemClock.uptimeMillis();
        // All events share one timestamp. The finger goes down at y 10, moves to 400 in 30 px
        // steps, and is released at 400.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 40; y <= 400; y += 30) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 400, 0));
    }

    /** How many posts the page lists. */
    public static int posts(Activity page) {
        // The wrapped adapter is counted, so header rows are left out.
        return ((HeaderViewListAdapter) list(page).getAdapter()).getWrappedAdapter().getCount();
    }

    /** The row of the post at adapter position pos, laid out (two header rows come before the posts). */
    public static View row(Activity page, int pos) {
        ListView list = list(page);
        // setSelection brings the row into view and the idle lets layout run. The child index is
        // relative to the first visible position.
        list.setSelection(pos + 2);
        shadowOf(Looper.getMainLooper()).idle();
        return list.getChildAt(pos + 2 - list.getFirstVisiblePosition());
    }

    public static String text(Activity page, int id) {
        return text(page.getWindow().getDecorView(), id);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Opens the post's manage menu and taps one of its items. */
    public static void postMenu(Activity page, int pos, int item) {
        View manage = row(page, pos).findViewById(R.id.manager_button);
        assertTrue("the post shows 管理", manage.getVisibility() == View.VISIBLE);
        manage.performClick();
        // The menu is taken as the most recent popup the application showed.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(item).performClick();
    }

    /** Taps the positive button of the latest confirm dialog. */
    public static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn).performClick();
    }

    public static boolean shows(View root, String label) {
        java.util.ArrayList<View> found = new java.util.ArrayList<View>();
        root.findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    /** Clicks the view under root that shows this text. */
    public static void click(View root, String label) {
        java.util.ArrayList<View> found = new java.util.ArrayList<View>();
        root.findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        assertTrue("no view reads " + label, !found.isEmpty());
        // Matching is a case-insensitive text containment, and only the first match is clicked.
        found.get(0).performClick();
    }
}
