/*
 * Requests an audit setting: the caller's account, a type code, a policy code, a business id, a
 * circle id and a post id on JCE tags 0 to 5. Every tag is written without null checks and every
 * tag is required on read, so a decodable message carries all six. The static account cache is the
 * type template for the nested struct on tag 0.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * 设置审核
 */
public final class SetAuditReq extends JceStruct implements Cloneable {

    /**
     * Type template passed to the stream so tag 0 decodes as a UserAccount before the cast in
     * readFrom.
     */
    static UserAccount cache_account = new UserAccount();
    static int cache_type = 0;
    static int cache_policy = 0;
    static int cache_businessId = 0;

    public UserAccount account = null;
    // 类型
    public int type = 0;
    // 策略
    public int policy = 0;
    // 业务id
    public int businessId = 0;
    // 圈子ID
    public String circleId = "";
    // 帖子ID
    public String postId = "";

    public SetAuditReq() { }

    @Override
    public boolean equals(Object o) {
        if (o == null) return false;

        SetAuditReq t = (SetAuditReq) o;
        return JceUtil.equals(this.account, t.account)
                && JceUtil.equals(this.type, t.type)
                && JceUtil.equals(this.policy, t.policy)
                && JceUtil.equals(this.businessId, t.businessId)
                && JceUtil.equals(this.circleId, t.circleId)
                && JceUtil.equals(this.postId, t.postId);
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            // 由于继承自JceStruct，实现了Cloneable，不可能出现CloneNotSupportedException
            assert false;
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        // circleId and postId default to empty strings and are written even when empty, which the
        // required reads of tags 4 and 5 rely on.
        os.write(account, 0);
        os.write(type, 1);
        os.write(policy, 2);
        os.write(businessId, 3);
        os.write(circleId, 4);
        os.write(postId, 5);
    }

    @Override
    public void readFrom(JceInputStream is) {
        // All six reads are marked required, in the same tag order writeTo used.
        account = (UserAccount) is.read(cache_account, 0, true);
        type = is.read(type, 1, true);
        policy = is.read(policy, 2, true);
        businessId = is.read(businessId, 3, true);
        circleId = is.readString(4, true);
        postId = is.readString(5, true);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(account, "account");
        _os.display(type, "type");
        _os.display(policy, "policy");
        _os.display(businessId, "businessId");
        _os.display(circleId, "circleId");
        _os.display(postId, "postId");
    }

    @Override
    public void displaySimple(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        // True after every value except postId, the last, so no trailing separator is written.
        _os.displaySimple(account, true);
        _os.displaySimple(type, true);
        _os.displaySimple(policy, true);
        _os.displaySimple(businessId, true);
        _os.displaySimple(circleId, true);
        _os.displaySimple(postId, false);
    }

}
