/*
 * Tests the "mine" tab: the unread-message dot, the rows that each open a screen, and the admin
 * rows for filter words and for opening a post by its link. In the first test one user praises
 * another user's post through the factory, so the server holds an unread message; the test then
 * logs in as the author, opens tab 3 and waits for the views to reflect the server's data. The
 * helpers opens and dialog click a row and hand back the started intent or the shown dialog, and
 * findEdit walks a view tree to its first text field.
 */
package com.dw.quan.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dw.quan.MainActivity;
import com.dw.quan.R;
import com.dw.quan.ServerConfig;
import com.dw.quan.article.ArticleActivity;
import com.dw.quan.article.ArticleTest;
import com.dw.quan.data.Calls;
import com.dw.quan.data.jce.circle.UserInfo;
import com.dw.quan.getmoney.QueryLiveAccount;
import com.dw.quan.mymessage.MsgCenterActivity;
import com.dw.quan.mypublish.MyPublishActivity;
import com.dw.quan.setting.SettingActivity;
import com.dw.quan.usercenter.UserCenterActivity;
import com.dw.quan.videolive.VideoLiveAuthenticateActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MineTest extends TabTest {

    /**
     * Clicks the row, asserts that the next started activity is of the given class, and returns
     * its intent so the caller can check extras.
     */
    private static Intent opens(MainActivity main, int row, Class<?> screen) {
        main.findViewById(row).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void messageDotShowsWhenTheServerHasAnUnreadMessage() throws Exception {
        login("10002");
        Calls praise = new Calls();
        // Praising this post as one user leaves its author one unread message.
        factory.praise("q_1000_1", "1000_1", "", 1, praise); // Alice's post: she gets a message
        praise.ok();
        // The login switches to the author before the tab opens, because the dot belongs to the
        // logged-in user.
        login("10001");
        MainActivity main = openTab(3);
        idleUntil("dot on the tab", () -> main.findViewById(R.id.mine_message_tips).getVisibility() == View.VISIBLE);
        assertEquals("1", ((TextView) main.findViewById(R.id.fragment_msglayout_number)).getText().toString());

        Intent centre = opens(main, R.id.fragment_mine_msg_lay, MsgCenterActivity.class);
        // Type 0 is the value the message row passes to the message centre.
        assertEquals(0, centre.getIntExtra("type", -1));
        // The message centre is started so it reads the messages; afterwards the tab should hide
        // the count.
        Robolectric.buildActivity(MsgCenterActivity.class, centre).setup();
        ((ViewPager) main.findViewById(R.id.main_pager)).setCurrentItem(0, false);
        ((ViewPager) main.findViewById(R.id.main_pager)).setCurrentItem(3, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.INVISIBLE, main.findViewById(R.id.fragment_msglayout_number).getVisibility());
        opens(main, R.id.fragment_mine_message_lay, MyPublishActivity.class);
        opens(main, R.id.fragment_mine_setting_lay, SettingActivity.class);
        opens(main, R.id.fragment_mine_cash_lay, QueryLiveAccount.class);
        opens(main, R.id.fragment_mine_liveauth_lay, VideoLiveAuthenticateActivity.class);
        UserInfo me = (UserInfo) opens(main, R.id.fragment_mine_user_layout, UserCenterActivity.class)
                .getSerializableExtra("userInfo");
        assertEquals("10001", me.sUserId);
        // This user does not get the filter row.
        assertEquals(View.GONE, main.findViewById(R.id.fragment_mine_filter_lay).getVisibility());
    }

    /** Shows the admin dialog a row opens and returns its input. */
    private static AlertDialog dialog(MainActivity main, int row) {
        main.findViewById(row).performClick();
        // The dialog is taken first and then the looper is idled, so the dialog finishes showing
        // and its button and field exist.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idle(); // the dialog is shown
        return dialog;
    }

    /** An admin sets a filter word (the same word again is refused with the server's message) and opens a post by its link. */
    @Test
    public void filterWordIsSet() throws Exception {
        login("10010");
        MainActivity main = openTab(3);
        // The same word is submitted twice: the first time the server accepts it, and the second
        // time it answers with its "already exists" message, which the app shows as a toast.
        for (String toast : new String[] {"设置成功！", "过滤词已存在"}) {
            AlertDialog filter = dialog(main, R.id.fragment_mine_filter_lay);
            findEdit(filter.getWindow().getDecorView()).setText("广告");
            filter.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idleUntil(toast, () -> toast.equals(ShadowToast.getTextOfLatestToast()));
        }

        AlertDialog url = dialog(main, R.id.fragment_mine_url_lay);
        // The link is the server's base URL followed by a fragment naming the circle id and the
        // post id.
        findEdit(url.getWindow().getDecorView()).setText(ServerConfig.getQuanUrl() + "#inside/q_1000_1/1000_1"); // as ShareDialog makes it
        url.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent post = shadowOf(main).getNextStartedActivity();
        assertEquals(ArticleActivity.class.getName(), post.getComponent().getClassName());
        // The article opened from the link shows that post's text.
        assertTrue(ArticleTest.shown(ArticleTest.open(post)).startsWith("Alice\n\n这周看了什么好电影？"));
    }

    /**
     * Searches depth-first and returns the first EditText in child order, or null when the tree
     * has none.
     */
    private static EditText findEdit(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findEdit(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
