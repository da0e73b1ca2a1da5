/*
 * Holds a reply with a single PostDetail at tag 0, required on both write and read. The static
 * PostDetail instance is only a type sample for the decoder. equals and the display methods work
 * on that one field.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class GetSubscribeLiveInfoRsp extends JceStruct implements Cloneable {

    /**
     * Shared by all instances; tells the decoder which struct to build for tag 0.
     */
    static PostDetail postDetailTemplate = new PostDetail();
    public PostDetail stPostDetail = null;

    @Override
    public boolean equals(Object other) {
        boolean result = false;
        if (null == other) {
            result = false;
        } else {
            GetSubscribeLiveInfoRsp rsp = (GetSubscribeLiveInfoRsp) other;
            if (!JceUtil.equals(stPostDetail, rsp.stPostDetail)) {
                result = false;
            } else {
                result = true;
            }
        }
        return result;
    }

    @Override
    public int hashCode() {
        int result = 0;
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false; // impossible
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // stPostDetail starts null while tag 0 is required on read, so fill it before writing.
        _os.write(stPostDetail, 0);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // A message without tag 0 fails to decode.
        stPostDetail = (PostDetail) _is.read(postDetailTemplate, 0, true);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        new JceDisplayer(_os, _level)
                .display(stPostDetail, "stPostDetail");
    }

    @Override
    public void displaySimple(StringBuilder _os, int _level) {
        // false because this is the only field.
        new JceDisplayer(_os, _level)
                .displaySimple(stPostDetail, false);
    }
}
