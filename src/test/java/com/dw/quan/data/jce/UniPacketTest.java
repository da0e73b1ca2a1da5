/*
 * Checks that UniPacket keeps its data across encoding and decoding. The first test puts a header
 * (servant, function, request id) and three named values into a version-3 packet. The values are
 * an Integer, a request struct with nested session, image list, map and friend list, and a
 * response struct with a long. It then checks that each comes back equal. The second test writes a
 * different struct under the name a GetPostListRsp is read from, and expects the read to throw.
 */
package com.dw.quan.data.jce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.dw.quan.data.jce.circle.GetPostListRsp;
import com.dw.quan.data.jce.circle.ImageInfo;
import com.dw.quan.data.jce.circle.LbsInfo;
import com.dw.quan.data.jce.circle.PostFieldDetail;
import com.dw.quan.data.jce.circle.PostFieldSummary;
import com.dw.quan.data.jce.circle.PostSummary;
import com.dw.quan.data.jce.circle.UserAccount;
import com.dw.quan.data.jce.circle.UserInfo;
import com.dw.quan.data.jce.circle.UserSession;
import com.dw.quan.data.jce.circle.WritePostReq;
import com.qq.jce.wup.UniPacket;

import org.junit.Test;

import java.util.ArrayList;
import java.util.HashMap;

public class UniPacketTest {

    private static UniPacket roundTrip(UniPacket packet) {
        // The bytes are decoded into a fresh packet whose encoding is set to UTF-8 before decode
        // is called.
        UniPacket read = new UniPacket();
        read.setEncodeName("utf-8");
        read.decode(packet.encode());
        return read;
    }

    @Test
    public void requestAndResponseStructsComeBackEqual() {
        WritePostReq req = new WritePostReq();
        req.sCircleId = "c1";
        req.stSession = new UserSession();
        req.stSession.sSessionKey = "key";
        req.stSession.sSessionAuth = "auth";
        req.stPostField = new PostFieldDetail();
        req.stPostField.sText = "hello";
        req.stPostField.vImages = new ArrayList<ImageInfo>();
        ImageInfo image = new ImageInfo();
        image.sPicUrl = "http://127.0.0.1/p.png";
        image.iWidth = 20;
        req.stPostField.vImages.add(image);
        req.stPostField.mpParams = new HashMap<String, String>();
        req.stPostField.mpParams.put("from", "test");
        req.vAtFriends = new ArrayList<UserAccount>();
        req.vAtFriends.add(new UserAccount(1, "u2"));

        GetPostListRsp rsp = new GetPostListRsp();
        rsp.vPostSummary = new ArrayList<PostSummary>();
        PostSummary summary = new PostSummary();
        summary.sPid = "p1";
        summary.stPostUser = new UserInfo(1, "u1", "nick", "", 0);
        summary.stPostField = new PostFieldSummary();
        summary.stPostField.sTextSummary = "hello";
        rsp.vPostSummary.add(summary);
        rsp.iTotalNum = 1;
        // This value needs more than 32 bits, so it checks that the long survives the round trip
        // whole.
        rsp.lLastTime = 1234567890123L;
        rsp.bEnd = false;

        UniPacket packet = new UniPacket();
        packet.useVersion3();
        packet.setRequestId(7);
        packet.setServantName("circle");
        packet.setFuncName("writePost");
        // An Integer is stored under the empty name and read back below by passing 0, whose type
        // picks what to decode into.
        packet.put("", 0);
        packet.put("stReq", req);
        packet.put("stRsp", rsp);

        UniPacket read = roundTrip(packet);
        assertEquals("circle", read.getServantName());
        assertEquals("writePost", read.getFuncName());
        assertEquals(7, read.getRequestId());
        assertEquals(Integer.valueOf(0), read.getByClass("", 0));
        // The second argument of getByClass is an empty instance that gives the type to decode
        // into.
        assertEquals(req, read.getByClass("stReq", new WritePostReq()));
        assertEquals(rsp, read.getByClass("stRsp", new GetPostListRsp()));
    }

    @Test
    public void missingRequiredTagFailsTheRead() {
        UniPacket packet = new UniPacket();
        // The name matches the one read below, so only the struct's contents differ from what is
        // expected.
        packet.put("stRsp", new LbsInfo());
        UniPacket read = roundTrip(packet);
        try {
            read.getByClass("stRsp", new GetPostListRsp());
            fail("tags 0 to 2 of GetPostListRsp are required");
        } catch (RuntimeException expected) {
        }
    }
}
