/*
 * Holds one live-feed entry and converts it to and from the tagged JCE binary form, one tag per
 * field from 0 to 11 in declaration order. writeTo and readFrom must agree on each tag: readFrom
 * treats tags 0 to 6 as required and 7 to 11 as optional, and writeTo skips only optional
 * reference fields that are null. The static default objects are handed to the reader as type
 * templates and are shared by all instances. equals compares all twelve fields, clone copies
 * shallowly, and the two display methods render the fields as text.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class CircleLiveFeedInfo extends JceStruct implements Cloneable {
    public int actionType = 0;
    public String channelId = "";
    public String postId = "";
    public UserInfo fromUser = null;
    public UserInfo toUser = null;
    public long createTime = 0L;
    public CircleLiveFeedField feedField = null;
    public int priority = 0;
    public ArrayList<MsgParam> msgParams = null;
    public String feedId = "";
    public int num = 0;
    public String dataId = "";

    public CircleLiveFeedInfo() {
    }

    static int defaultActionType = 0;
    /**
     * Reader templates for tags 3, 4 and 6; the reader uses their type to build the decoded
     * object.
     */
    static UserInfo defaultFromUser = new UserInfo();
    static UserInfo defaultToUser = new UserInfo();
    static CircleLiveFeedField defaultFeedField = new CircleLiveFeedField();
    static ArrayList<MsgParam> defaultMsgParams;
    static int defaultNum = 0;

    static {
        // The template list carries one element so the reader can take the element type of tag 8
        // from it.
        defaultMsgParams = new ArrayList<MsgParam>();

        MsgParam param = new MsgParam();
        defaultMsgParams.add(param);
    }

    /**
     * @return the actionType
     */
    public int getActionType() {
        return actionType;
    }

    /**
     * @return the fromUser
     */
    public UserInfo getFromUser() {
        return fromUser;
    }

    /**
     * @return the feedField
     */
    public CircleLiveFeedField getFeedField() {
        return feedField;
    }

    /**
     * @return the msgParams
     */
    public ArrayList<MsgParam> getMsgParams() {
        return msgParams;
    }

    /**
     * @return the num
     */
    public int getNum() {
        return num;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj != null) {
            CircleLiveFeedInfo lThis = (CircleLiveFeedInfo) obj;
            return JceUtil.equals(this.actionType, lThis.actionType)
                    && JceUtil.equals(this.channelId, lThis.channelId)
                    && JceUtil.equals(this.postId, lThis.postId)
                    && JceUtil.equals(this.fromUser, lThis.fromUser)
                    && JceUtil.equals(this.toUser, lThis.toUser)
                    && JceUtil.equals(this.createTime, lThis.createTime)
                    && JceUtil.equals(this.feedField, lThis.feedField)
                    && JceUtil.equals(this.priority, lThis.priority)
                    && JceUtil.equals(this.msgParams, lThis.msgParams)
                    && JceUtil.equals(this.feedId, lThis.feedId)
                    && JceUtil.equals(this.num, lThis.num)
                    && JceUtil.equals(this.dataId, lThis.dataId);
        }
        return false;
    }

    /**
     * Returns 0 for every instance after printing the stack trace of an exception it creates and
     * catches itself; nothing is thrown to the caller.
     */
    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * Object.clone copies field by field, so the clone shares fromUser, toUser, feedField and
     * msgParams with the source. The catch cannot run because the class implements Cloneable.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false; // impossible
        }
        return o;
    }

    /**
     * Writes tags 0 to 11 in order. Tags 0 to 7 and 10 are always written; msgParams, feedId and
     * dataId are skipped when null, which readFrom tolerates because those tags are optional.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(actionType, 0);
        _os.write(channelId, 1);
        _os.write(postId, 2);
        _os.write(fromUser, 3);
        _os.write(toUser, 4);
        _os.write(createTime, 5);
        _os.write(feedField, 6);
        _os.write(priority, 7);

        if (null != this.msgParams) {
            _os.write(msgParams, 8);
        }

        if (null != this.feedId) {
            _os.write(feedId, 9);
        }
        _os.write(num, 10);
        if (null != this.dataId) {
            _os.write(dataId, 11);
        }
    }

    /**
     * Input missing any of tags 0 to 6 makes the stream throw. For optional numbers the current
     * field value is the fallback: an absent tag 7 leaves priority at its value before the call, 0
     * on a new object.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        this.actionType = (int) _is.read(actionType, 0, true);
        this.channelId = _is.readString(1, true);
        this.postId = _is.readString(2, true);
        this.fromUser = (UserInfo) _is.read(defaultFromUser, 3, true);
        this.toUser = (UserInfo) _is.read(defaultToUser, 4, true);
        this.createTime = (long) _is.read(createTime, 5, true);
        this.feedField = (CircleLiveFeedField) _is.read(defaultFeedField, 6, true);
        this.priority = (int) _is.read(priority, 7, false);
        this.msgParams = (ArrayList<MsgParam>) _is.read(defaultMsgParams, 8, false);
        this.feedId = _is.readString(9, false);
        this.num = (int) _is.read(num, 10, false);
        this.dataId = _is.readString(11, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(actionType, "actionType");
        _ds.display(channelId, "channelId");
        _ds.display(postId, "postId");
        _ds.display(fromUser, "fromUser");
        _ds.display(toUser, "toUser");
        _ds.display(createTime, "createTime");
        _ds.display(feedField, "feedField");
        _ds.display(priority, "priority");
        _ds.display(msgParams, "msgParams");
        _ds.display(feedId, "feedId");
        _ds.display(num, "num");
        _ds.display(dataId, "dataId");

    }

    /**
     * Appends values without names in tag order; every value but dataId is passed true so a
     * separator follows it.
     */
    @Override
    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(actionType, true);
        _ds.displaySimple(channelId, true);
        _ds.displaySimple(postId, true);
        _ds.displaySimple(fromUser, true);
        _ds.displaySimple(toUser, true);
        _ds.displaySimple(createTime, true);
        _ds.displaySimple(feedField, true);
        _ds.displaySimple(priority, true);
        _ds.displaySimple(msgParams, true);
        _ds.displaySimple(feedId, true);
        _ds.displaySimple(num, true);
        _ds.displaySimple(dataId, false);
    }
}
