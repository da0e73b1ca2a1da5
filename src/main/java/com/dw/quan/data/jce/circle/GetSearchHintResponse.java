/*
 * Holds a search-hint reply as a JCE struct with a single field, a list of SearchHint at tag 0,
 * which is written and read as required. The static one-element list exists so the decoder can
 * tell the element type. equals and both display methods work on that one list.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetSearchHintResponse extends JceStruct implements Cloneable {

    /**
     * Shared type sample; the decoder takes the element type from its single entry.
     */
    static ArrayList<SearchHint> searchHintTemplate = new ArrayList<SearchHint>();

    static {
        // Without this element the template would carry no element type for decoding tag 0.
        searchHintTemplate.add(new SearchHint());
    }
    public ArrayList<SearchHint> searchHint = null;

    @Override
    public boolean equals(Object other) {
        boolean result = false;
        if (null == other) {
            result = false;
        } else {
            GetSearchHintResponse response = (GetSearchHintResponse) other;
            if (!JceUtil.equals(searchHint, response.searchHint)) {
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
        // This write has no null check, while tag 0 is required on read, so callers fill
        // searchHint before writing.
        _os.write(searchHint, 0);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The cast relies on the template's element type. A message without tag 0 fails to decode,
        // because the tag is required.
        searchHint = (ArrayList<SearchHint>) _is.read(searchHintTemplate, 0, true);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _dis = new JceDisplayer(_os, _level);
        _dis.display(searchHint, "searchHint");
    }

    @Override
    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _dis = new JceDisplayer(_os, _level);
        // false because the list is the only field, so no separator follows it.
        _dis.displaySimple(searchHint, false);
    }

}
