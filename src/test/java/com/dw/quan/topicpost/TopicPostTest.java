/*
 * Exercises the topic screen against the test server using the seeded topic 1000_70 and its two
 * sub-posts. open logs in, loads the circle's post list and builds TopicPostActivity, waiting
 * until the detail command is done. adapter, item and row reach the list's model and its laid-out
 * rows, so tests can click inside a row and read back the data. Each test changes server state by
 * voting, praising, pinning or deleting. It then calls open again to check that a fresh load still
 * shows the change.
 */
package com.dw.quan.topicpost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dw.quan.QuanTest;
import com.dw.quan.R;
import com.dw.quan.article.ArticleActivity;
import com.dw.quan.data.Calls;
import com.dw.quan.article.ArticleTest;
import com.dw.quan.data.DataCommandFactory;
import com.dw.quan.data.PostCache;
import com.dw.quan.data.command.IDataCommand;
import com.dw.quan.data.jce.circle.Comment;
import com.dw.quan.publisher.vote.VoteItemContainer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/**
 * A topic (seed: 1000_70 in q_1000_1 with the sub-posts 1000_72 and 1000_73) against the stand-in server.
 */
public class TopicPostTest extends QuanTest {

    /** Opens the topic the way the circle page does, once its post list has been loaded. */
    static TopicPostActivity open(String uin) throws Exception {
        ArticleTest.login(uin);
        Calls list = new Calls();
        DataCommandFactory.getInstance().getPostList("q_1000_1", 0, "", 0, 20, 3, list);
        list.ok();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TopicPostActivity.class)
                .putExtra("postid", "1000_70").putExtra("circleid", "q_1000_1");
        TopicPostActivity activity = Robolectric.buildActivity(TopicPostActivity.class, intent).setup().get();
        // The screen counts as ready once no CMD_GET_POST_DETAIL command is outstanding, which
        // means the topic's detail and sub-posts have come back.
        idleUntil("sub-posts shown", () -> !activity.isCommandExist(IDataCommand.Command.CMD_GET_POST_DETAIL));
        return activity;
    }

    static TopicPostAdapter adapter(TopicPostActivity activity) {
        // The list has a header, so ListView wraps the adapter in a HeaderViewListAdapter.
        // Unwrapping it gives the TopicPostAdapter, whose positions count only sub-posts.
        ListView list = (ListView) activity.findViewById(R.id.postlist);
        return (TopicPostAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
    }

    @Test
    public void opensATopicAndItsSubPost() throws Exception {
        TopicPostActivity activity = open("10001");
        ListView list = (ListView) activity.findViewById(R.id.postlist);
        assertEquals("本周话题：你最喜欢的导演",
                ((TextView) activity.findViewById(R.id.topicpost_listview_header_content)).getText().toString());
        assertEquals(2, adapter(activity).getCount());
        // ListView position 1 is the first row under the header, which the intent shows to be
        // sub-post 1000_73. The topic id travels along as topicpostid.
        list.performItemClick(null, 1, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("1000_73", next.getStringExtra("postid"));
        assertEquals("1000_70", next.getStringExtra("topicpostid"));
        Robolectric.buildActivity(ArticleActivity.class, next).setup();
        // The wait checks the cached sub-post's text, not just its presence, so the article screen
        // must have loaded the full detail.
        idleUntil("sub-post loaded", () -> PostCache.getInstance().getPost("1000_73") != null
                && "宫崎骏，童年回忆".equals(PostCache.getInstance().getPost("1000_73").getPostDetail().stPostField.sText));
    }

    static Comment item(TopicPostActivity activity, int position) {
        // Each adapter item is a CommentItem whose comment field carries the sub-post data.
        // Positions exclude the header.
        return ((TopicPostAdapter.CommentItem) adapter(activity).getItem(position)).comment;
    }

    /** Lays the list out and returns the row of a sub-post. */
    static View row(TopicPostActivity activity, int position) {
        ListView list = (ListView) activity.findViewById(R.id.postlist);
        // Measuring and laying out at a fixed 1080x1920 makes the list create child views for its
        // rows. The child index adds one for the header and subtracts the first visible position,
        // so sub-post 0 with nothing scrolled is child 1.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(position + 1 - list.getFirstVisiblePosition());
    }

    @Test
    public void publishesAVoteIntoTheTopicAndVotes() throws Exception {
        TopicPostActivity activity = open("10002");
        activity.findViewById(R.id.detail_quan_publish_button).performClick();
        activity.findViewById(R.id.detail_quan_publish_vote).performClick();
        ShadowActivity.IntentForResult editor = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(20, editor.requestCode);
        ArrayList<String> options = new ArrayList<String>();
        options.add("办");
        options.add("不办");
        // Simulates the editor's answer: the title under postcontent, the two options under
        // votelist, and a description.
        shadowOf(activity).receiveResult(editor.intent, Activity.RESULT_OK, new Intent()
                .putExtra("postcontent", "要不要办观影会？").putStringArrayListExtra("votelist", options)
                .putExtra("postdescription", "周末"));
        // The new vote goes first, so the count grows from 2 to 3 and item 0 is the vote.
        idleUntil("shown at the top", () -> adapter(activity).getCount() == 3);
        assertEquals("要不要办观影会？", item(activity, 0).stPostField.stVote.sVoteTitle);
        // Reopening loads from the server again, so the vote must have been stored there, not only
        // added to the open list.
        TopicPostActivity again = open("10002");
        assertEquals(3, adapter(again).getCount());
        assertEquals("要不要办观影会？", item(again, 0).stPostField.stVote.sVoteTitle);
        ((VoteItemContainer) row(again, 0).findViewById(R.id.vote_item_container)).getVoteItem(1).performClick();
        idleUntil("voted", () -> item(again, 0).stPostField.stVote.iMyVoteItem == 1);
        assertEquals(1, item(again, 0).stPostField.stVote.vVoteItems.get(1).iVoteNum);
    }

    @Test
    public void praisesVotesAndModeratesSubPosts() throws Exception {
        TopicPostActivity activity = open("10001");
        // Praising sub-post 1 must update both the model count and the row's praise text. row lays
        // the list out again so the refreshed view is read.
        row(activity, 1).findViewById(R.id.praise_button).performClick();
        idleUntil("praised", () -> item(activity, 1).iPraiseNum == 1);
        assertEquals("1", ((TextView) row(activity, 1).findViewById(R.id.praise_text)).getText().toString());
        row(activity, 0).findViewById(R.id.more_button).performClick();
        // Choosing item_4 in the more menu ends in the success toast, after which item 0 is
        // flagged pinned.
        shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.item_4).performClick();
        idleUntil("nice", () -> "设置成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(((TopicPostAdapter.CommentItem) adapter(activity).getItem(0)).pinned);
        row(activity, 1).findViewById(R.id.more_button).performClick();
        // item_1 asks for confirmation. Confirming removes sub-post 1, leaving one row.
        shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.item_1).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn).performClick();
        idleUntil("deleted", () -> adapter(activity).getCount() == 1);
        // After reopening, 1000_73 must be first and still pinned, so the server kept both the
        // delete and the pin.
        TopicPostActivity again = open("10001");
        assertEquals("1000_73", item(again, 0).sPid);
        assertTrue(((TopicPostAdapter.CommentItem) adapter(again).getItem(0)).pinned);
    }
}
