/*
 * Builds a request for a page of posts in a circle as ten tagged fields, tags 0 to 9. The session,
 * circle id, start time, last id and request count are required when decoding; position, sort
 * type, head-post type, head-post ids and content index key are optional. writeTo sends every
 * field in tag order except a null vHeadPostIds or sContentIndexKey, and readFrom reads the same
 * tags in the same ascending order. equals compares all ten fields, and the display methods print
 * them in order.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetPostListReq extends JceStruct
        implements Cloneable {
    /**
     * Starts as null here, then the static block, which runs afterwards in textual order, replaces
     * it with an empty UserSession used as the decoding prototype for tag 0.
     */
    static UserSession sessionTemplate=null;
    static int reservedInt1;
    static int reservedInt2;
    /**
     * Holds one empty string so tag 8 decodes as a list of String.
     */
    static ArrayList<String> headPostIdsTemplate;
    public UserSession stSession;

    public String sCircleId;
    public long lStartTime;
    public String sLastId;
    public int iReqCount;
    public int iPostPos;
    public int eSortType;
    public int eHeadPostType;
    public ArrayList<String> vHeadPostIds;
    public String sContentIndexKey;

    @SuppressWarnings("LoopStatementThatDoesntLoop")
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        GetPostListReq getpostlistRsp = (GetPostListReq) obj;
        return JceUtil.equals(stSession, getpostlistRsp.stSession)
                && JceUtil.equals(sCircleId, getpostlistRsp.sCircleId)
                && JceUtil.equals(lStartTime, getpostlistRsp.lStartTime)
                && JceUtil.equals(sLastId, getpostlistRsp.sLastId)
                && JceUtil.equals(iReqCount, getpostlistRsp.iReqCount)
                && JceUtil.equals(iPostPos, getpostlistRsp.iPostPos)
                && JceUtil.equals(eSortType, getpostlistRsp.eSortType)
                && JceUtil.equals(eHeadPostType, getpostlistRsp.eHeadPostType)
                && JceUtil.equals(vHeadPostIds, getpostlistRsp.vHeadPostIds)
                && JceUtil.equals(sContentIndexKey, getpostlistRsp.sContentIndexKey)
        ;
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone() {
        Object obj = null;
        try {
            // Object.clone copies references, so the clone shares vHeadPostIds and stSession with
            // the original.
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return obj;
    }

    public void writeTo(JceOutputStream jceoutputstream) {
        // Tags 0 to 7 are written unconditionally; sCircleId and sLastId start as empty strings,
        // so a default object still writes them.
        jceoutputstream.write(stSession, 0);
        jceoutputstream.write(sCircleId, 1);
        jceoutputstream.write(lStartTime, 2);
        jceoutputstream.write(sLastId, 3);
        jceoutputstream.write(iReqCount, 4);
        jceoutputstream.write(iPostPos, 5);
        jceoutputstream.write(eSortType, 6);
        jceoutputstream.write(eHeadPostType, 7);
        // Only the head-post id list and the content index key can be left out, by setting them to
        // null; readFrom treats tags 8 and 9 as optional.
        if (null != vHeadPostIds)
            jceoutputstream.write(vHeadPostIds, 8);
        if (null != sContentIndexKey)
            jceoutputstream.write(sContentIndexKey, 9);
            }

    public void readFrom(JceInputStream jceinputstream) {
        // Tags 0 to 4 are required, so a message lacking any one of them fails to decode.
        stSession = (UserSession) jceinputstream.read(sessionTemplate, 0, true);
        sCircleId = jceinputstream.readString(1, true);
        lStartTime = jceinputstream.read(lStartTime, 2, true);
        sLastId = jceinputstream.readString(3, true);
        iReqCount = jceinputstream.read(iReqCount, 4, true);
        // Optional primitive reads fall back to the current value: with tag 5 absent on a new
        // object, iPostPos stays 0.
        iPostPos = jceinputstream.read(iPostPos, 5, false);
        eSortType = jceinputstream.read(eSortType, 6, false);
        eHeadPostType = jceinputstream.read(eHeadPostType, 7, false);
        vHeadPostIds = (ArrayList<String>) jceinputstream.read(headPostIdsTemplate, 8, false);
        sContentIndexKey = jceinputstream.readString(9, false);
            }

    public void display(StringBuilder stringbuilder, int i) {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.display(stSession, "stSession");
        jcedisplayer.display(sCircleId, "sCircleId");
        jcedisplayer.display(lStartTime, "lStartTime");
        jcedisplayer.display(sLastId, "sLastId");
        jcedisplayer.display(iReqCount, "iReqCount");
        jcedisplayer.display(iPostPos, "iPostPos");
        jcedisplayer.display(eSortType, "eSortType");
        jcedisplayer.display(eHeadPostType, "eHeadPostType");
        jcedisplayer.display(vHeadPostIds, "vHeadPostIds");
        jcedisplayer.display(sContentIndexKey, "sContentIndexKey");
            }

    public void displaySimple(StringBuilder stringbuilder, int i) {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        // Each field but the last passes true to add a separator after it; sContentIndexKey passes
        // false so the output ends without one.
        jcedisplayer.displaySimple(stSession, true);
        jcedisplayer.displaySimple(sCircleId, true);
        jcedisplayer.displaySimple(lStartTime, true);
        jcedisplayer.displaySimple(sLastId, true);
        jcedisplayer.displaySimple(iReqCount, true);
        jcedisplayer.displaySimple(iPostPos, true);
        jcedisplayer.displaySimple(eSortType, true);
        jcedisplayer.displaySimple(eHeadPostType, true);
        jcedisplayer.displaySimple(vHeadPostIds, true);
        jcedisplayer.displaySimple(sContentIndexKey, false);
            }

    public GetPostListReq() {
        stSession = null;
        sCircleId = "";
        lStartTime = 0L;
        sLastId = "";
        // iReqCount defaults to 50; since tag 4 is required in readFrom, this value never serves
        // as a decoding fallback, and a message lacking tag 4 fails instead.
        iReqCount = 50;
        iPostPos = 0;
        eSortType = 0;
        // The headPostNotNeed constant's integer value is the default, and it stays in place when
        // readFrom finds tag 7 absent.
        eHeadPostType = EHeadPostType.headPostNotNeed.getValue();
        vHeadPostIds = null;
        sContentIndexKey = "";
            }


    static {
        sessionTemplate = new UserSession();
        reservedInt1 = 0;
        reservedInt2 = 0;
        headPostIdsTemplate = new ArrayList();
        headPostIdsTemplate.add("");
            }
}
