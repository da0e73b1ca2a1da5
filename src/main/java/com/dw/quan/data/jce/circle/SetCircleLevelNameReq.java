/*
 * Sends the names a circle gives to its levels as a map from level number to name, together with
 * the caller's session and the circle id, on JCE tags 0, 1 and 2. All three tags are written and
 * all are required on read. Decoding the map relies on cache_mLevelName, which the static
 * initializer seeds with one sample entry so the stream can tell the key and value types.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 设置圈子各个等级的称呼
 */
public final class SetCircleLevelNameReq extends JceStruct implements Cloneable {

    static UserSession cache_stSession = new UserSession();
    /**
     * Its single Integer-to-String entry is the type sample that readFrom passes for tag 2.
     */
    static Map<Integer, String> cache_mLevelName = new HashMap<>();

    public UserSession stSession = null;
    public String sCircleId = "";
    /**
     * Keys are level numbers and values their names; the field starts null until a caller fills
     * it.
     */
    public Map<Integer, String> mLevelName = null;

    static {
        // 一个示例条目，供读取时确定键值类型
        Integer var_mLevelName_key = 0;
        // The sample's actual values are irrelevant; only the Integer and String types of this
        // entry matter to decoding.
        String var_mLevelName_value = "";
        cache_mLevelName.put(var_mLevelName_key, var_mLevelName_value);
    }

    public SetCircleLevelNameReq() { }

    @Override
    public boolean equals(Object o) {
        if (o == null) return false;

        SetCircleLevelNameReq t = (SetCircleLevelNameReq) o;
        return JceUtil.equals(this.stSession, t.stSession)
                && JceUtil.equals(this.sCircleId, t.sCircleId)
                && JceUtil.equals(this.mLevelName, t.mLevelName);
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
        os.write(sCircleId, 1);
        os.write(mLevelName, 2);
    }

    @Override
    public void readFrom(JceInputStream is) {
        stSession = (UserSession) is.read(cache_stSession, 0, true);
        sCircleId = is.readString(1, true);
        // The cast matches the Integer key and String value types of the template used to decode
        // tag 2.
        mLevelName = (Map<Integer,String>) is.read(cache_mLevelName, 2, true);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(stSession, "stSession");
        _os.display(sCircleId, "sCircleId");
        _os.display(mLevelName, "mLevelName");
    }

    @Override
    public void displaySimple(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.displaySimple(stSession, true);
        _os.displaySimple(sCircleId, true);
        _os.displaySimple(mLevelName, false);
    }

}
