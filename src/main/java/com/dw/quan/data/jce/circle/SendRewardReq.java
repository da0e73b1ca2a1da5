/*
 * Builds a request to reward a post: the caller's session, the post id, the reward amount and its
 * unit, a platform code and optional login parameters, on JCE tags 0 through 5. Static cache
 * objects act as type templates that readFrom hands to the stream when it decodes the nested
 * session and login structs. Tags 0 to 3 are required on read, while platform and login parameters
 * may be absent. writeTo leaves out tag 5 when no login parameters are set, so both directions
 * agree on that tag being optional.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * 发起打赏
 */
public final class SendRewardReq extends JceStruct implements Cloneable {

    /**
     * Type template passed to the stream for tag 0 so the nested value decodes as a UserSession.
     */
    static UserSession cache_stSession = new UserSession();
    static int cache_eRewardUnit = 0;
    static int cache_ePlatform = 0;
    /**
     * Type template for tag 5; readFrom casts the decoded result to LoginParam, so it must stay of
     * that class.
     */
    static LoginParam cache_stLoginParam = new LoginParam();

    public UserSession stSession = null;
    // 帖子post id
    public String sPostId = "";
    // 打赏数
    public int iRewardNum = 0;
    // 打赏积分单位
    public int eRewardUnit = EMoneyUnit.unitQfen.getValue();
    // 平台
    public int ePlatform = 0;
    // 登录参数
    public LoginParam stLoginParam = null;

    public SendRewardReq() {}

    @Override
    public boolean equals(Object o) {
        if (o == null) return false;

        SendRewardReq t = (SendRewardReq) o;
        return JceUtil.equals(this.stSession, t.stSession)
                && JceUtil.equals(this.sPostId, t.sPostId)
                && JceUtil.equals(this.iRewardNum, t.iRewardNum)
                && JceUtil.equals(this.eRewardUnit, t.eRewardUnit)
                && JceUtil.equals(this.ePlatform, t.ePlatform)
                && JceUtil.equals(this.stLoginParam, t.stLoginParam);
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
        os.write(stSession, 0);
        os.write(sPostId, 1);
        os.write(iRewardNum, 2);
        os.write(eRewardUnit, 3);
        os.write(ePlatform, 4);
        // When stLoginParam is null, tag 5 is simply not written, and readFrom accepts its absence
        // because it reads that tag as optional.
        if (null != stLoginParam) {
            os.write(stLoginParam, 5);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        // Tags are read in the same order and with the same numbers writeTo used; the first four
        // are marked required.
        stSession = (UserSession) is.read(cache_stSession, 0, true);
        sPostId = is.readString(1, true);
        iRewardNum = is.read(iRewardNum, 2, true);
        eRewardUnit = is.read(eRewardUnit, 3, true);
        // Platform is optional on read; if tag 4 is missing, the current ePlatform value, 0 on a
        // new object, is kept.
        ePlatform = is.read(ePlatform, 4, false);
        stLoginParam = (LoginParam) is.read(cache_stLoginParam, 5, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(stSession, "stSession");
        _os.display(sPostId, "sPostId");
        _os.display(iRewardNum, "iRewardNum");
        _os.display(eRewardUnit, "eRewardUnit");
        _os.display(ePlatform, "ePlatform");
        _os.display(stLoginParam, "stLoginParam");
    }

    @Override
    public void displaySimple(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.displaySimple(stSession, true);
        _os.displaySimple(sPostId, true);
        _os.displaySimple(iRewardNum, true);
        _os.displaySimple(eRewardUnit, true);
        _os.displaySimple(ePlatform, true);
        _os.displaySimple(stLoginParam, false);
    }

}
