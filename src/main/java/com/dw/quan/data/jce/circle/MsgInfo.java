/*
 * Holds one message record in the Jce wire format. readFrom fills the fields from tags 0 to 12 and
 * writeTo emits them under the same tags, so the two methods must be changed together whenever a
 * field is added or renumbered. Tags 0 to 6 must be present on input, while tags 7 to 12 may be
 * absent. The static templates are shared by every instance and only tell the reader which types
 * to build. display and displaySimple render the same fields in tag order for logging.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class MsgInfo extends JceStruct implements Cloneable {

    /**
     * Templates like this one are never filled or written. readFrom passes them to JceInputStream
     * only so it knows which struct type to build for a tag.
     */
    static MsgFrom fromTemplate = new MsgFrom();
    static int defaultZero = (int)0;
    /**
     * The static block leaves exactly one MsgParam in this list. The reader takes the element type
     * for tag 3 from that entry, so the list must not be emptied.
     */
    static ArrayList<MsgParam> msgParamTemplate = new ArrayList<MsgParam>();
    static {
        MsgParam var_MsgParam = new MsgParam();
        msgParamTemplate.add(var_MsgParam);
    }

    static CircleInfo circleInfoTemplate = new CircleInfo();
    static PostFieldSummary postSummaryTemplate = new PostFieldSummary();
    static CommentReplyInfo replyInfoTemplate = new CommentReplyInfo();
    static int defaultIntZero = (int)0;

    static ResourceIdent resourceIdentTemplate = new ResourceIdent();
    static CircleGiftInfo giftInfoTemplate = new CircleGiftInfo();
    public String sMsgId = "";
    public MsgFrom stFrom = null;
    public int eMsgType = 0;
    public ArrayList<MsgParam> vMsgParam = null;
    public CircleInfo stMsgBelong = null;
    public long iMsgTime = 0L;
    public String sFromPostId = "";
    public PostFieldSummary stReferPost = null;
    public CommentReplyInfo stReplyInfo = null;
    /**
     * This default only survives a read when tag 9 is absent, because readFrom passes the field's
     * current value as the fallback.
     */
    public int ePostType = EMsgPostType.postTypeNormal.getValue();
    public ResourceIdent stResourceIdent = null;
    public CircleGiftInfo stGiftInfo = null;
    public String sTopicPostId = "";

    public MsgInfo() {
    }

    public String getFromPostId() {
        return sFromPostId;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        MsgInfo t = (MsgInfo) o;
        return JceUtil.equals(this.sMsgId, t.sMsgId) &&
                JceUtil.equals(this.stFrom, t.stFrom) &&
                JceUtil.equals(this.eMsgType, t.eMsgType) &&
                JceUtil.equals(this.vMsgParam, t.vMsgParam) &&
                JceUtil.equals(this.stMsgBelong, t.stMsgBelong) &&
                JceUtil.equals(this.iMsgTime, t.iMsgTime) &&
                JceUtil.equals(this.sFromPostId, t.sFromPostId) &&
                JceUtil.equals(this.stReferPost, t.stReferPost) &&
                JceUtil.equals(this.stReplyInfo, t.stReplyInfo) &&
                JceUtil.equals(this.ePostType, t.ePostType) &&
                JceUtil.equals(this.stResourceIdent, t.stResourceIdent) &&
                JceUtil.equals(this.stGiftInfo, t.stGiftInfo) &&
                JceUtil.equals(this.sTopicPostId, t.sTopicPostId);
    }

    @Override
    @SuppressWarnings({"unchecked", "unnecessary-casting"})
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return 0;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false; // never happen
        }
        return o;
    }

    /**
     * Fields are written in ascending tag order, matching readFrom. Tags 0 to 6 and 9 are written
     * unconditionally, because the reader requires 0 to 6.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(sMsgId, 0);
        _os.write(stFrom, 1);
        _os.write(eMsgType, 2);
        _os.write(vMsgParam, 3);
        _os.write(stMsgBelong, 4);
        _os.write(iMsgTime, 5);
        _os.write(sFromPostId, 6);
        // Optional structs and strings are skipped when null, so the peer sees the tag as absent
        // rather than receiving an empty value.
        if (null != stReferPost) {
            _os.write(stReferPost, 7);
        }
        if (null != stReplyInfo) {
            _os.write(stReplyInfo, 8);
        }
        _os.write(ePostType, 9);
        if (null != stResourceIdent) {
            _os.write(stResourceIdent, 10);
        }
        if (null != stGiftInfo) {
            _os.write(stGiftInfo, 11);
        }
        if (null != sTopicPostId) {
            _os.write(sTopicPostId, 12);
        }
    }

    /**
     * The true flag marks a tag as required, and a missing required tag makes the read fail. With
     * false, an absent tag yields the supplied fallback instead.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        this.sMsgId = _is.readString(0, true);
        this.stFrom = (MsgFrom) _is.read(fromTemplate, 1, true);
        // Passing the field itself as the fallback means a reused instance keeps its previous
        // value wherever the stream lacks the tag.
        this.eMsgType = _is.read(eMsgType, 2, true);
        this.vMsgParam = (ArrayList<MsgParam>) _is.read(msgParamTemplate, 3, true);
        this.stMsgBelong = (CircleInfo) _is.read(circleInfoTemplate, 4, true);
        this.iMsgTime = _is.read(iMsgTime, 5, true);
        this.sFromPostId = _is.readString(6, true);
        // The optional tags start here. For absent struct tags no template-built object is
        // returned, so these fields can end up null.
        this.stReferPost = (PostFieldSummary) _is.read(postSummaryTemplate, 7, false);
        this.stReplyInfo = (CommentReplyInfo) _is.read(replyInfoTemplate, 8, false);
        this.ePostType = _is.read(ePostType, 9, false);
        this.stResourceIdent = (ResourceIdent) _is.read(resourceIdentTemplate, 10, false);
        this.stGiftInfo = (CircleGiftInfo) _is.read(giftInfoTemplate, 11, false);
        this.sTopicPostId = _is.readString(12, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sMsgId, "sMsgId");
        _ds.display(this.stFrom, "stFrom");
        _ds.display(this.eMsgType, "eMsgType");
        _ds.display(this.vMsgParam, "vMsgParam");
        _ds.display(this.stMsgBelong, "stMsgBelong");
        _ds.display(this.iMsgTime, "iMsgTime");
        _ds.display(this.sFromPostId, "sFromPostId");
        _ds.display(this.stReferPost, "stReferPost");
        _ds.display(this.stReplyInfo, "stReplyInfo");
        _ds.display(this.ePostType, "ePostType");
        _ds.display(this.stResourceIdent, "stResourceIdent");
        _ds.display(this.stGiftInfo, "stGiftInfo");
        _ds.display(this.sTopicPostId, "sTopicPostId");
    }

    /**
     * Each call except the last passes true, which appends a separator after the value. The final
     * false keeps the line from ending in one.
     */
    @Override
    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(this.sMsgId, true);
        _ds.displaySimple(this.stFrom, true);
        _ds.displaySimple(this.eMsgType, true);
        _ds.displaySimple(this.vMsgParam, true);
        _ds.displaySimple(this.stMsgBelong, true);
        _ds.displaySimple(this.iMsgTime, true);
        _ds.displaySimple(this.sFromPostId, true);
        _ds.displaySimple(this.stReferPost, true);
        _ds.displaySimple(this.stReplyInfo, true);
        _ds.displaySimple(this.ePostType, true);
        _ds.displaySimple(this.stResourceIdent, true);
        _ds.displaySimple(this.stGiftInfo, true);
        _ds.displaySimple(this.sTopicPostId, false);
    }

}
