/*
 * Base for the tests of the main screen's tabs: openTab builds MainActivity and moves its pager to
 * a tab without animation. createCircle and writePost make data through the shared factory, and
 * each blocks on Calls.ok() until the request is done, so later steps see the data.
 */
package com.dw.quan.fragment;

import android.support.v4.view.ViewPager;

import com.dw.quan.MainActivity;
import com.dw.quan.QuanTest;
import com.dw.quan.R;
import com.dw.quan.data.Calls;
import com.dw.quan.data.DataCommandFactory;
import com.dw.quan.data.command.CreateCircleCommand;
import com.dw.quan.data.jce.circle.PostFieldDetail;

import org.robolectric.Robolectric;

/**
 * The main screen's tabs against the stand-in server: opens MainActivity on one tab.
 */
public abstract class TabTest extends QuanTest {
    protected final DataCommandFactory factory = DataCommandFactory.getInstance();

    protected static MainActivity openTab(int tab) {
        // Touch mode is set before the activity is built, so its views start in touch mode.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) main.findViewById(R.id.main_pager)).setCurrentItem(tab, false);
        return main;
    }

    protected String createCircle(String name) throws Exception {
        Calls calls = new Calls();
        CreateCircleCommand cmd = (CreateCircleCommand) factory.createCircle(name, "", "", "", false, true, calls);
        calls.ok();
        // The command holds the id of the newly created circle, which callers use to write posts
        // into it.
        return cmd.circleId;
    }

    protected void writePost(String circleId, String text) throws Exception {
        PostFieldDetail detail = new PostFieldDetail();
        detail.sText = text;
        Calls calls = new Calls();
        // Only the text is set; the post's other fields and arguments are left empty or null.
        factory.writePost("", circleId, detail, null, "", "", calls);
        calls.ok();
    }
}
