/*
 * Encodes a request for one post's details as seven tagged fields, tags 0 to 6 in declaration
 * order. The constructor fills defaults from enum constants and empty strings. writeTo emits every
 * field in tag order, skipping only a null sCircleId. readFrom requires the session and post id
 * and treats the rest as optional, so input without them keeps whatever values the object already
 * holds. equals walks all seven fields, and the display methods print them in the same order.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class GetPostDetailReq extends JceStruct
        implements Cloneable {
    static UserSession sessionTemplate;
    static int reservedInt1;
    static int reservedInt2;
    static int reservedInt3;
    static int reservedInt4;
    public UserSession stSession;
    public String sPid;
    public int eBusinessId;
    public int eDirectionType;
    public int eContentType;
    public String sCircleId;
    public int eSortType;
    @SuppressWarnings("LoopStatementThatDoesntLoop")
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        GetPostDetailReq getpostdetailRsp = (GetPostDetailReq) obj;
        return JceUtil.equals(stSession, getpostdetailRsp.stSession)
                && JceUtil.equals(sPid, getpostdetailRsp.sPid)
                && JceUtil.equals(eBusinessId, getpostdetailRsp.eBusinessId)
                && JceUtil.equals(eDirectionType, getpostdetailRsp.eDirectionType)
                && JceUtil.equals(eContentType, getpostdetailRsp.eContentType)
                && JceUtil.equals(sCircleId, getpostdetailRsp.sCircleId)
                && JceUtil.equals(eSortType, getpostdetailRsp.eSortType)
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
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return obj;
    }

    public void writeTo(JceOutputStream jceoutputstream) {
        jceoutputstream.write(stSession, 0);
        jceoutputstream.write(sPid, 1);
        jceoutputstream.write(eBusinessId, 2);
        jceoutputstream.write(eDirectionType, 3);
        jceoutputstream.write(eContentType, 4);
        // sCircleId is the only field with a null check, so setting it to null drops tag 5 from
        // the output; readFrom reads tag 5 as optional.
        if (null != sCircleId)
            jceoutputstream.write(sCircleId, 5);
        jceoutputstream.write(eSortType, 6);
    }

    public void readFrom(JceInputStream jceinputstream) {
        // Tags 0 and 1 are required: decoding input that lacks either fails rather than leaving
        // defaults.
        stSession = (UserSession) jceinputstream.read(sessionTemplate, 0, true);
        sPid = jceinputstream.readString(1, true);
        // Each optional primitive read passes the current field value as its fallback, so an
        // absent tag leaves the field unchanged; on a fresh object eBusinessId stays at the
        // RESOURCE_CIRCLE value.
        eBusinessId = jceinputstream.read(eBusinessId, 2, false);
        eDirectionType = jceinputstream.read(eDirectionType, 3, false);
        eContentType = jceinputstream.read(eContentType, 4, false);
        sCircleId = jceinputstream.readString(5, false);
        eSortType = jceinputstream.read(eSortType, 6, false);
                }

    public void display(StringBuilder stringbuilder, int i) {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.display(stSession, "stSession");
        jcedisplayer.display(sPid, "sPid");
        jcedisplayer.display(eBusinessId, "eBusinessId");
        jcedisplayer.display(eDirectionType, "eDirectionType");
        jcedisplayer.display(eContentType, "eContentType");
        jcedisplayer.display(sCircleId, "sCircleId");
        jcedisplayer.display(eSortType, "eSortType");
    }

    public void displaySimple(StringBuilder stringbuilder, int i) {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        // Every field but the last passes true to add a separator after it; eSortType passes false
        // so the output ends without one.
        jcedisplayer.displaySimple(stSession, true);
        jcedisplayer.displaySimple(sPid, true);
        jcedisplayer.displaySimple(eBusinessId, true);
        jcedisplayer.displaySimple(eDirectionType, true);
        jcedisplayer.displaySimple(eContentType, true);
        jcedisplayer.displaySimple(sCircleId, true);
        jcedisplayer.displaySimple(eSortType, false);
    }

    public GetPostDetailReq() {
        stSession = null;
        sPid = "";
        // The enum integer values set here also become the decoding fallbacks for the optional
        // tags 2, 3, 4 and 6.
        eBusinessId = EResourceBusiness.RESOURCE_CIRCLE.value();
        eDirectionType = EDirectionType.directionForward.getValue();
        eContentType = ECommentContentType.COMMENT.getValue();
        sCircleId = "";
        eSortType = ECommentSortType.sortByTime.getValue();
            }

    static {
        sessionTemplate = new UserSession();
        reservedInt1 = 0;
        reservedInt2 = 0;
        reservedInt3 = 0;
        reservedInt4 = 0;
            }
}
