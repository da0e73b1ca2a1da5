/*
 * Shows the activity ranking of circle q_1000_1, reached from its settings. User 10002 checks in
 * before opening the screen, so the ranking includes a score earned in this test.
 */
package com.dw.quan.quanmemberranking;

import static com.dw.quan.detailquan.CirclePage.*;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;

import com.dw.quan.QuanTest;
import com.dw.quan.R;
import com.dw.quan.data.Calls;
import com.dw.quan.data.command.CheckinCommand;
import com.dw.quan.quansetting.QuanSettingActivity;

import org.junit.Test;

/** The members' activity ranking, opened from the circle's settings. */
public class MemberRankingTest extends QuanTest {

    @Test
    public void ranksMembersByActivity() throws Exception {
        login("10002");
        Calls checkin = new Calls();
        new CheckinCommand("q_1000_1", checkin).execute();
        // The check-in must finish before the settings are opened, or the ranking could load
        // without it.
        checkin.ok();
        QuanSettingActivity settings = settings(open("q_1000_1"));
        settings.findViewById(R.id.rl_12).performClick();
        QuanMemberRankingActivity ranking = follow(settings, QuanMemberRankingActivity.class);
        ListView list = (ListView) ranking.findViewById(R.id.listView_member);
        // Waits until the list has more than three rows laid out.
        settle("ranked", () -> list.getChildCount() > 3);
        // Row 0 shows the signed-in user's own progress, 5 of 50; row 1 is the top of the ranking,
        // again user 10002 with activity 5, and row 2 is the owner.
        assertEquals("nick 10002", text(list.getChildAt(0), R.id.textView_name));
        assertEquals("5/50", text(list.getChildAt(0), R.id.textView_scoreProgress));
        View first = list.getChildAt(1);
        assertEquals("nick 10002", text(first, R.id.textView_name));
        assertEquals("活跃值 5", text(first, R.id.textView_activity));
        assertEquals("Alice(圈主)", text(list.getChildAt(2), R.id.textView_name));
    }
}
