package com.dw.quan.topicpost;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.dw.quan.QuanTest;
import com.dw.quan.R;
import com.dw.quan.article.ArticleActivity;
import com.dw.quan.data.Calls;
import com.dw.quan.article.ArticleTest;
import com.dw.quan.data.DataCommandFactory;
import com.dw.quan.data.PostCache;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * A topic (seed: t71 in c1 with the sub-posts p72 and p73) against the stand-in server.
 */
public class TopicPostTest extends QuanTest {

    /** Opens the topic the way the circle page does, once its post list has been loaded. */
    static TopicPostActivity open(String uin) throws Exception {
        ArticleTest.login(uin);
        Calls list = new Calls();
        DataCommandFactory.getInstance().getPostList("c1", 0, "", 0, 20, 3, list);
        list.ok();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TopicPostActivity.class)
                .putExtra("postid", "t71").putExtra("circleid", "c1");
        TopicPostActivity activity = Robolectric.buildActivity(TopicPostActivity.class, intent).setup().get();
        idleUntil("sub-posts shown", () -> adapter(activity).getCount() == 2);
        return activity;
    }

    static TopicPostAdapter adapter(TopicPostActivity activity) {
        ListView list = (ListView) activity.findViewById(R.id.postlist);
        return (TopicPostAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
    }

    @Test
    public void opensATopicAndItsSubPost() throws Exception {
        TopicPostActivity activity = open("10001");
        ListView list = (ListView) activity.findViewById(R.id.postlist);
        assertEquals("本周话题：你最喜欢的导演",
                ((android.widget.TextView) activity.findViewById(R.id.topicpost_listview_header_content)).getText().toString());
        list.performItemClick(null, 1, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("p73", next.getStringExtra("postid"));
        assertEquals("t71", next.getStringExtra("topicpostid"));
        ArticleActivity article = Robolectric.buildActivity(ArticleActivity.class, next).setup().get();
        idleUntil("sub-post loaded", () -> PostCache.getInstance().getPost("p73") != null
                && "宫崎骏，童年回忆".equals(PostCache.getInstance().getPost("p73").getPostDetail().stPostField.sText));
    }
}
