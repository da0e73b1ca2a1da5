/*
 * Runs the data jobs through DataCommandFactory against the server that QuanTest starts for each
 * test. Each test first logs in as its own user id. It then issues commands whose results go to a
 * Calls; ok() and failed() idle the main looper until the callback arrives. Afterwards the test
 * reads the results back from CircleManager, PostCache or the command object. Failures are checked
 * by the code that onFail passes on.
 */
package com.dw.quan.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.dw.quan.account.AccountManager;
import com.dw.quan.data.command.CreateCircleCommand;
import com.dw.quan.data.command.WritePostCommand;
import com.dw.quan.data.jce.circle.PostFieldDetail;
import com.dw.quan.data.jce.circle.VoteInfo;
import com.dw.quan.data.jce.circle.VoteItem;

import com.dw.quan.QuanTest;

import org.junit.Test;

import java.util.ArrayList;

/**
 * The data jobs through the app's own commands, against the stand-in server.
 */
public class CommandLayerTest extends QuanTest {
    private final DataCommandFactory factory = DataCommandFactory.getInstance();

    private String createCircle(String name) throws Exception {
        Calls calls = new Calls();
        // The command object keeps the new circle's id, which is read only after ok() has seen the
        // command succeed.
        CreateCircleCommand cmd = (CreateCircleCommand) factory.createCircle(name, "", "brief", "", false, true, calls);
        calls.ok();
        return cmd.circleId;
    }

    private String writePost(String circleId, PostFieldDetail detail) throws Exception {
        Calls calls = new Calls();
        // The new post's id comes from the command once it has reported success.
        WritePostCommand cmd = (WritePostCommand) factory.writePost("", circleId, detail, null, "", "", calls);
        calls.ok();
        return cmd.getPid();
    }

    /**
     * Builds a post body that holds text only.
     */
    private static PostFieldDetail text(String text) {
        PostFieldDetail detail = new PostFieldDetail();
        detail.sText = text;
        return detail;
    }

    @Test
    public void loginGivesTheAccountASession() throws Exception {
        login("20001");
        assertTrue(AccountManager.getInstance().isLoggedIn());
        // QuanTest.login sets the nickname to "nick " plus the uin, so it reads "nick 20001" here.
        assertEquals("nick 20001", AccountManager.getInstance().getNickname());
    }

    @Test
    public void createdCircleIsInMyCircleList() throws Exception {
        login("20002");
        String circleId = createCircle("new circle");
        Calls calls = new Calls();
        ArrayList<Integer> mine = new ArrayList<Integer>();
        mine.add(3);
        // The list is asked for with the same type, 3, that getCircleList(3) reads back below.
        factory.getCircleList(mine, false, false, false, false, false, false, false, calls);
        calls.ok();
        boolean found = false;
        for (Circle circle : CircleManager.getInstance().getCircleList(3)) {
            // The |= keeps found true once any circle matches both the id and the name.
            found |= circle.getCircleId().equals(circleId) && circle.getCircleName().equals("new circle");
        }
        assertTrue(found);
    }

    @Test
    public void postIsInItsCircleListAndDetail() throws Exception {
        login("20003");
        String circleId = createCircle("posts");
        String pid = writePost(circleId, text("first post"));

        Calls top = new Calls();
        // Top info is fetched before the post list, the same order that CirclePage.open uses.
        factory.getCircleTopInfo(circleId, top);
        top.ok();
        Calls list = new Calls();
        factory.getPostList(circleId, 0, "", 0, 20, 3, list);
        list.ok();
        // The id list of type 3 is the one that the post list request above filled, since 3 was
        // its last argument.
        assertTrue(CircleManager.getInstance().getCircle(circleId).getIdList(3).contains(pid));

        Calls detail = new Calls();
        factory.getPostDetail(pid, circleId, 0, detail);
        detail.ok();
        assertEquals("first post", PostCache.getInstance().getPost(pid).getPostDetail().stPostField.sText);
    }

    @Test
    public void commentsComeBackPageByPage() throws Exception {
        login("20004");
        String circleId = createCircle("comments");
        String pid = writePost(circleId, text("talk"));
        // The detail is requested without waiting on its callback; the ok() calls that follow idle
        // the looper, which gives it time to arrive.
        factory.getPostDetail(pid, circleId, 0, new Calls());
        for (int i = 0; i < 3; i++) {
            Calls calls = new Calls();
            factory.writeComment(circleId, pid, "", "", "comment " + i, null, null, null, calls);
            calls.ok();
        }
        Calls first = new Calls();
        // With three comments and a page size of 2, the first call reports 2, the second reports
        // the remaining 1, and the post's list then holds all 3.
        factory.getComment(pid, 0, "", 2, 1, 0, first);
        assertEquals(2, first.ok().value);
        Post post = PostCache.getInstance().getPost(pid);
        ArrayList<String> ids = post.getCommentIdList().get(1);
        String last = ids.get(ids.size() - 1);
        Calls second = new Calls();
        // The cursor is the last id of the first page together with its lTime, so the second page
        // starts after that comment.
        factory.getComment(pid, post.getCommentDataMap().get(last).lTime, last, 2, 1, 0, second);
        assertEquals(1, second.ok().value);
        assertEquals(3, post.getCommentIdList().get(1).size());
    }

    @Test
    public void secondPraiseIsRefused() throws Exception {
        login("20005");
        Calls first = new Calls();
        factory.praise("q_1000_1", "1000_1", "", 1, first);
        first.ok();
        // The post may not be cached, so null passes as well as a praised post.
        assertTrue(PostCache.getInstance().getPost("1000_1") == null || PostCache.getInstance().getPost("1000_1").isPraised());
        Calls second = new Calls();
        factory.praise("q_1000_1", "1000_1", "", 1, second);
        // Praising the same post again fails, and onFail carries 1.
        assertEquals(1, second.failed().value);
    }

    @Test
    public void voteCountsTheChoice() throws Exception {
        login("20006");
        String circleId = createCircle("votes");
        PostFieldDetail detail = text("which?");
        detail.stVote = new VoteInfo();
        detail.stVote.sVoteTitle = "which?";
        detail.stVote.vVoteItems = new ArrayList<VoteItem>();
        for (String option : new String[] {"a", "b"}) {
            VoteItem item = new VoteItem();
            item.sText = option;
            detail.stVote.vVoteItems.add(item);
        }
        String pid = writePost(circleId, detail);
        Calls calls = new Calls();
        factory.vote(circleId, pid, 1, calls);
        calls.ok();
        // For the vote command, getResult gives the post's VoteInfo; after choosing index 1 ("b"),
        // that item counts 1 vote.
        VoteInfo vote = (VoteInfo) calls.command.getResult();
        assertEquals(1, vote.vVoteItems.get(1).iVoteNum);
    }

    @Test
    public void serverErrorCodeReachesOnFail() throws Exception {
        login("20007");
        Calls calls = new Calls();
        factory.getCircleTopInfo("no-such-circle", calls);
        // The code the server returns for an unknown circle reaches onFail unchanged.
        assertEquals(-606, calls.failed().value);
    }

    @Test
    public void serverDownGives100001() throws Exception {
        login("20008");
        // With the server stopped before the request, the command fails with 100001.
        server.stop();
        Calls calls = new Calls();
        factory.getCircleTopInfo("q_1000_1", calls);
        assertEquals(100001, calls.failed().value);
    }
}
