/*
 * Tests the member list of circle q_1000_1 as its owner, user 10001, reaches it through the circle
 * page and the settings. It uses the CirclePage helpers, which log in, open pages, follow started
 * screens and wait for conditions. A mute is checked on the list in place and again on a list
 * freshly loaded from the server, and the search screen is checked for a single match and for no
 * match.
 */
package com.dw.quan.quanmember;

import static com.dw.quan.detailquan.CirclePage.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.dw.quan.QuanTest;
import com.dw.quan.R;
import com.dw.quan.data.command.IDataCommand;
import com.dw.quan.quansetting.QuanSettingActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A circle's members, reached from its settings. */
public class MemberTest extends QuanTest {

    /** The owner's way to the members: the circle page, its settings, the members row. */
    private static QuanMemberActivity members() throws Exception {
        // The circle page is opened and then its settings, and the members row starts the member
        // list, which follow builds from the intent settings started.
        login("10001");
        QuanSettingActivity settings = settings(open("q_1000_1"));
        settings.findViewById(R.id.rl_4_memhead).performClick();
        return follow(settings, QuanMemberActivity.class);
    }

    /** Long-presses the member row at this list position (0 is the search bar) and taps an action. */
    private static void act(ListView list, int position, int action) {
        // Scrolls the row into view, and the idle lets the list lay it out before the row is
        // looked up.
        list.setSelection(position);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Children are counted from the first visible position, so position 3 with row 0 at the
        // top is child 3.
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        // The long-click listener is called directly with id 0, and the action is then tapped in
        // the dialog it opens.
        list.getOnItemLongClickListener().onItemLongClick(list, row, position, 0);
        ShadowDialog.getLatestDialog().findViewById(action).performClick();
    }

    @Test
    public void ownerMutesAMember() throws Exception {
        QuanMemberActivity page = members();
        ListView list = (ListView) page.findViewById(R.id.listview);
        assertEquals("Carol", text(list.getChildAt(3), R.id.name_txv));
        // The mute marker on row 3 is hidden before the action.
        assertEquals(View.GONE, list.getChildAt(3).findViewById(R.id.tips).getVisibility());
        act(list, 3, R.id.say);
        // Waits for the toast that reports the three-day mute succeeded.
        settle("muted", () -> "禁言三天成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, list.getChildAt(3).findViewById(R.id.tips).getVisibility());

        // A second members() call loads a new list from the server, showing the mute was stored
        // and not only drawn.
        ListView fresh = (ListView) members().findViewById(R.id.listview);
        assertEquals(View.VISIBLE, fresh.getChildAt(3).findViewById(R.id.tips).getVisibility());
        assertEquals("管理员", text(fresh.getChildAt(2), R.id.role_txv));
    }

    @Test
    public void searchesMembers() throws Exception {
        QuanMemberActivity page = members();
        ((ListView) page.findViewById(R.id.listview)).getChildAt(0).performClick();
        SearchQuanMemberActivity search = follow(page, SearchQuanMemberActivity.class);
        ((EditText) search.findViewById(R.id.et_search)).setText("car");
        search.findViewById(R.id.btn_search).performClick();
        settle("found", () -> !search.isCommandExist(IDataCommand.Command.CMD_SEARCH_CIRCLE_MEMBER));
        ListView results = (ListView) search.findViewById(R.id.search_listview);
        assertEquals(View.VISIBLE, results.getVisibility());
        // Footer rows are subtracted, so exactly one result row is left.
        assertEquals(1, results.getAdapter().getCount() - results.getFooterViewsCount());
        assertEquals("Carol", text(results.getChildAt(0), R.id.name_txv));

        ((EditText) search.findViewById(R.id.et_search)).setText("nobody");
        search.findViewById(R.id.btn_search).performClick();
        settle("nothing found", () -> !search.isCommandExist(IDataCommand.Command.CMD_SEARCH_CIRCLE_MEMBER));
        assertEquals("没有搜索到相关圈友", text(search, R.id.tv_empty));
    }
}
