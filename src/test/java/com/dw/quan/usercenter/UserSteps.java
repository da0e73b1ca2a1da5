package com.dw.quan.usercenter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.dw.quan.MainActivity;
import com.dw.quan.QuanTest;
import com.dw.quan.R;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * The steps the user-side tests share: the main screen on its "mine" tab, following the screen an
 * activity opens.
 */
public final class UserSteps {

    /** The main screen showing its "mine" tab. */
    public static MainActivity mineTab() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) main.findViewById(R.id.main_pager)).setCurrentItem(3);
        // The layout exists only once the fragment's view has been created.
        QuanTest.idleUntil("mine tab shown", () -> main.findViewById(R.id.fragment_mine_user_layout) != null);
        return main;
    }

    /** Starts the screen that from opened last (with startActivity or for a result), checking its class. */
    public static <T extends Activity> T follow(Activity from, Class<T> type) {
        // This takes the next recorded intent off the queue. If nothing was started, next is null
        // and the line after throws.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** Clicks the view of the latest dialog that shows the text. */
    public static void clickInDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The search is depth-first in child order, and the first match wins.
        View found = find(dialog.getWindow().getDecorView(), text);
        if (found == null) throw new AssertionError("no \"" + text + "\" in the dialog");
        found.performClick();
    }

    private static View find(View v, String text) {
        // Only a TextView whose whole text equals the argument matches.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View f = find(((android.view.ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    public static String text(View parent, int id) {
        // The line throws if the id is missing or is not a TextView.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
