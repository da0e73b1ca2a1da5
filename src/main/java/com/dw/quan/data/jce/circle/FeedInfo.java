/*
 * Represents one feed entry as a JCE struct. The id, author info, feed type, message parameters,
 * time and owning circle occupy tags 0 to 5, with an optional referenced post and reply summary at
 * tags 6 and 7. readFrom requires tags 0 to 5 and accepts 6 and 7 as absent, while writeTo writes
 * the first six unconditionally and the last two only when non-null, so encoder and decoder agree
 * on which tags may be missing. Static templates, built once in the static block, tell the decoder
 * the type of each struct or list field.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * 一个Feed数据包含的信息
 */
public final class FeedInfo extends JceStruct implements Cloneable
{
    static UserInfo userInfoTemplate = new UserInfo();
    static int feedTypeDefault = 0;
    static ArrayList<MsgParam> msgParamTemplate;
    static CircleInfo circleInfoTemplate;
    static PostSummary referPostTemplate;
    static CommentReplyInfo replyInfoTemplate;
    /** Feed id */
    public String sFeedId = "";
    /** 这个用户的信息 */
    public UserInfo stUserInfo = null;
    /** Feed类型 */
    public int eFeedType = 0;
    /** 消息参数 */
    public ArrayList<MsgParam> vMsgParam = null;
    /** 时间 */
    public long lFeedTime = 0L;
    /** 这条Feed从属圈子的信息 */
    public CircleInfo stCircleInfo = null;
    /** 引用的贴子摘要 */
    public PostSummary stReferPost = null;
    /** 引用回复的摘要 */
    public CommentReplyInfo stReplyInfo = null;

    public FeedInfo()
    {
    }

    static
    {
        // The list needs one sample element because the element type cannot be recovered from an
        // empty list at run time; the element is only a type sample for tag 3.
        msgParamTemplate = new ArrayList();
        msgParamTemplate.add(new MsgParam());
        circleInfoTemplate = new CircleInfo();
        referPostTemplate = new PostSummary();
        replyInfoTemplate = new CommentReplyInfo();
    }

    public boolean equals(Object o)
    {
        if (o == null)
          return false;
        FeedInfo p = (FeedInfo)o;
        // Compares all eight fields through JceUtil, including the list and nested structs, so two
        // feeds are equal only when every field matches.
        return (JceUtil.equals(sFeedId, p.sFeedId)) && (JceUtil.equals(stUserInfo, p.stUserInfo)) && (JceUtil.equals(eFeedType, p.eFeedType)) && (JceUtil.equals(vMsgParam, p.vMsgParam)) && (JceUtil.equals(lFeedTime, p.lFeedTime)) && (JceUtil.equals(stCircleInfo, p.stCircleInfo)) && (JceUtil.equals(stReferPost, p.stReferPost)) && (JceUtil.equals(stReplyInfo, p.stReplyInfo));
    }

    public int hashCode()
    {
        try
        {
          throw new Exception("Need define key first!");
        }
        catch (Exception ee_)
        {
          ee_.printStackTrace();
        }
        return 0;
    }

    public Object clone()
    {
        Object o = null;
        try
        {
          o = super.clone();
        }
        catch (CloneNotSupportedException ce_)
        {
          assert false;
        }
        return o;
    }

    public void writeTo(JceOutputStream _os)
    {
        // Tag numbers here must match those in readFrom; renumbering only one side makes peers
        // decode values into the wrong field.
        _os.write(sFeedId, 0);
        _os.write(stUserInfo, 1);
        _os.write(eFeedType, 2);
        _os.write(vMsgParam, 3);
        _os.write(lFeedTime, 4);
        _os.write(stCircleInfo, 5);
        if (null != stReferPost)
          _os.write(stReferPost, 6);
        if (null != stReplyInfo)
          _os.write(stReplyInfo, 7);
    }

    public void readFrom(JceInputStream _is)
    {
        sFeedId = _is.readString(0, true);
        stUserInfo = ((UserInfo)_is.read(userInfoTemplate, 1, true));
        // The current value selects the int overload and would serve as the fallback, but because
        // the tag is required, a missing tag 2 raises a decode error instead.
        eFeedType = _is.read(eFeedType, 2, true);
        vMsgParam = ((ArrayList)_is.read(msgParamTemplate, 3, true));
        lFeedTime = _is.read(lFeedTime, 4, true);
        stCircleInfo = ((CircleInfo)_is.read(circleInfoTemplate, 5, true));
        stReferPost = ((PostSummary)_is.read(referPostTemplate, 6, false));
        stReplyInfo = ((CommentReplyInfo)_is.read(replyInfoTemplate, 7, false));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(sFeedId, "sFeedId");
        _ds.display(stUserInfo, "stUserInfo");
        _ds.display(eFeedType, "eFeedType");
        _ds.display(vMsgParam, "vMsgParam");
        _ds.display(lFeedTime, "lFeedTime");
        _ds.display(stCircleInfo, "stCircleInfo");
        _ds.display(stReferPost, "stReferPost");
        _ds.display(stReplyInfo, "stReplyInfo");
    }

    public void displaySimple(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(sFeedId, true);
        _ds.displaySimple(stUserInfo, true);
        _ds.displaySimple(eFeedType, true);
        _ds.displaySimple(vMsgParam, true);
        _ds.displaySimple(lFeedTime, true);
        _ds.displaySimple(stCircleInfo, true);
        // Only the final field passes false, so no separator trails the compact output.
        _ds.displaySimple(stReferPost, true);
        _ds.displaySimple(stReplyInfo, false);
    }
}
