/*
 * Tests circle settings opened from the circle page: a rename that the page then saves,
 * yesterday's statistics as the owner sees them, and disbanding the circle. The results a screen
 * sends back are delivered with back, and the server is then queried directly to confirm what was
 * stored.
 */
package com.dw.quan.quansetting;

import static com.dw.quan.detailquan.CirclePage.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dw.quan.QuanTest;
import com.dw.quan.R;
import com.dw.quan.data.Calls;
import com.dw.quan.data.CircleManager;
import com.dw.quan.data.DataCommandFactory;
import com.dw.quan.data.command.CreateCircleCommand;
import com.dw.quan.data.command.IDataCommand;
import com.dw.quan.data.command.UnfollowCircleCommand;
import com.dw.quan.detailquan.DetailQuanActivity;
import com.dw.quan.mymessage.MessageCentreTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/** The circle's settings, opened from the circle page; the page saves what they changed. */
public class CircleSettingsTest extends QuanTest {
    /**
     * Sends requests to the server directly, to set up or check state outside the screens.
     */
    private final DataCommandFactory factory = DataCommandFactory.getInstance();

    @Test
    public void ownerRenamesTheCircle() throws Exception {
        login("10001");
        DetailQuanActivity page = open("q_1000_1");
        QuanSettingActivity settings = settings(page);
        settings.findViewById(R.id.rl_4_name).performClick();
        EditTextActivity edit = follow(settings, EditTextActivity.class);
        assertEquals("电影夜话", ((EditText) edit.findViewById(R.id.editText)).getText().toString());
        ((EditText) edit.findViewById(R.id.editText)).setText(" 周末电影 ");
        edit.findViewById(R.id.confirm).performClick();
        back(settings, edit);
        assertEquals("周末电影", text(settings, R.id.tv_4_name));
        settings.findViewById(R.id.imgv_4_back).performClick();
        back(page, settings);
        // The page's header shows the new name as soon as the settings screen closes.
        assertEquals("周末电影", text(page, R.id.circle_header_title));

        // The name reaches the server only once the page's pending commands are empty; the top
        // info is then fetched to confirm it.
        settle("saved", () -> page.pendingCommands.isEmpty());
        Calls top = new Calls();
        factory.getCircleTopInfo("q_1000_1", top);
        top.ok();
        assertEquals("周末电影", CircleManager.getInstance().getCircle("q_1000_1").getCircleTopInfo().sCircleName);
    }

    /** The value shown beside a label of the statistics. */
    private static String stat(View view, String label) {
        // Finds the label, then returns the text of the second child in its parent, or null while
        // the label is not shown yet.
        View found = MessageCentreTest.withText(view, label);
        return found == null ? null : ((TextView) ((ViewGroup) found.getParent()).getChildAt(1)).getText().toString();
    }

    /** The owner's statistics are of yesterday: what a newcomer did then is counted. */
    @Test
    public void statisticsCountYesterdaysVisitsReadsPraisesAndFollows() throws Exception {
        // The server clock is set back one day, so a newcomer's follow, read, praise and unfollow
        // all count as yesterday's.
        server.setClockOffset(-24 * 60 * 60 * 1000L);
        login("20104");
        DetailQuanActivity visit = open("q_1000_1");
        visit.getWindow().getDecorView().findViewById(R.id.follow_circle_btn).performClick();
        settle("followed", () -> !visit.isCommandExist(IDataCommand.Command.CMD_FOLLOW_CIRCLE));
        Calls read = new Calls(), praise = new Calls(), left = new Calls();
        factory.getPostDetailWithComments("1000_1", "q_1000_1", true, 1, read);
        read.ok();
        factory.praise("q_1000_1", "1000_1", "", 1, praise);
        praise.ok();
        new UnfollowCircleCommand("q_1000_1", left).execute();
        left.ok();
        // Only the owner's steps after this run at the normal server time.
        server.setClockOffset(0);

        login("10001");
        QuanSettingActivity settings = settings(open("q_1000_1"));
        settings.findViewById(R.id.rl_4_statistics).performClick();
        QuanStateInfoActivity stats = follow(settings, QuanStateInfoActivity.class);
        View shown = stats.getWindow().getDecorView();
        // The last statistic is used as the signal that the page has loaded.
        settle("counted", () -> stat(shown, "新关注") != null);
        // Each pair is people and times; one newcomer acting once gives "1 / 1".
        assertEquals("1 / 1", stat(shown, "访问人数 / 次数"));
        assertEquals("1 / 1", stat(shown, "看帖人数 / 次数"));
        assertEquals("1 / 1", stat(shown, "点赞人数 / 次数"));
        assertEquals("1", stat(shown, "新关注"));
        assertEquals("1", stat(shown, "取消关注"));
    }

    @Test
    public void ownerDisbandsTheCircle() throws Exception {
        // User 20103 creates a circle and so is its owner, which makes the settings button read as
        // disband.
        login("20103");
        Calls made = new Calls();
        CreateCircleCommand cmd = (CreateCircleCommand) factory.createCircle("short lived", "", "", "", false, true, made);
        made.ok();
        DetailQuanActivity page = open(cmd.circleId);
        QuanSettingActivity settings = settings(page);
        assertEquals("解散圈子", text(settings, R.id.btn_4_follow));
        settings.findViewById(R.id.btn_4_follow).performClick();
        confirm();
        // The settings screen finishes once the disband completes.
        settle("disbanded", () -> settings.isFinishing());
        assertEquals("解散圈子成功...", ShadowToast.getTextOfLatestToast());
        back(page, settings);
        assertTrue(page.isFinishing());
        // The page finishes with RESULT_OK and the extra quandestroyed set to true, which it
        // passes back to the screen that opened it.
        assertTrue(shadowOf(page).getResultIntent().getBooleanExtra("quandestroyed", false));
        Calls gone = new Calls();
        factory.getCircleTopInfo(cmd.circleId, gone);
        // The deleted circle's top info can no longer be fetched; the request fails with code
        // -606.
        assertEquals(-606, gone.failed().value);
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
    }
}
