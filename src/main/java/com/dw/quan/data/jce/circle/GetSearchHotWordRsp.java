/*
 * Carries a hot-word reply: a list of strings at tag 0, an int at tag 1 and a boolean at tag 2.
 * All three tags are required on decode, so a message missing any of them fails instead of falling
 * back to the defaults. The static one-element string list tells the decoder the element type.
 * equals and the display methods walk the fields in tag order.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetSearchHotWordRsp extends JceStruct implements Cloneable {

    /**
     * Shared type sample for the list at tag 0.
     */
    static ArrayList<String> hotWordsTemplate = new ArrayList<String>();

    static {
        // The single empty string marks the list's element type as String for the decoder.
        hotWordsTemplate.add("");
    }
    public ArrayList<String> hotWords = null;
    /**
     * The defaults 0 and true apply only to an object built locally; a successful readFrom
     * overwrites both, because their tags are required.
     */
    public int nextPosition = 0;
    public boolean isEnd = true;

    @Override
    public boolean equals(Object other) {
        boolean result = false;
        if (null == other) {
            result = false;
        } else {
            GetSearchHotWordRsp rsp = (GetSearchHotWordRsp) other;
            if (!JceUtil.equals(hotWords, rsp.hotWords)) {
                result = false;
            } else if (!JceUtil.equals(nextPosition, rsp.nextPosition)) {
                result = false;
            } else if (!JceUtil.equals(isEnd, rsp.isEnd)) {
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
        // hotWords starts null, yet tag 0 is required on read, so fill it before writing.
        _os.write(hotWords, 0);
        _os.write(nextPosition, 1);
        _os.write(isEnd, 2);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // If any of tags 0, 1 or 2 is missing the decode fails, so a reader never gets a reply
        // with only some fields filled.
        hotWords = (ArrayList<String>) _is.read(hotWordsTemplate, 0, true);
        nextPosition = _is.read(nextPosition, 1, true);
        isEnd = _is.read(isEnd, 2, true);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _dis = new JceDisplayer(_os, _level);
        _dis.display(hotWords, "hotWords");
        _dis.display(nextPosition, "nextPosition");
        _dis.display(isEnd, "isEnd");
    }

    @Override
    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _dis = new JceDisplayer(_os, _level);
        // true for the first two values and false for the last, so separators fall only between
        // fields.
        _dis.displaySimple(hotWords, true);
        _dis.displaySimple(nextPosition, true);
        _dis.displaySimple(isEnd, false);
    }

}
