/*
 * Holds a subject-list reply: one list of CircleSubject at tag 0, optional on both sides. writeTo
 * skips the tag when the list is null, and readFrom treats it as optional, so a reply without
 * subjects can be written and read back. The static one-element list only supplies the element
 * type to the decoder.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetSubjectListRsp extends JceStruct implements Cloneable {

    /**
     * Shared type sample; its one element gives the decoder the element type for tag 0.
     */
    static ArrayList<CircleSubject> subjectTemplate = new ArrayList<CircleSubject>();

    static {
        subjectTemplate.add(new CircleSubject());
    }

    public ArrayList<CircleSubject> vSubjectList = null;

    @Override
    public boolean equals(Object other) {
        boolean result = false;
        if (null == other) {
            result = false;
        } else {
            GetSubjectListRsp rsp = (GetSubjectListRsp) other;
            if (!JceUtil.equals(vSubjectList, rsp.vSubjectList)) {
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
        // Skipping a null list keeps tag 0 off the wire, which the optional read below accepts.
        if (null != vSubjectList) {
            _os.write(vSubjectList, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Tag 0 is optional here, so a reply that lacks it still decodes without error.
        vSubjectList = (ArrayList<CircleSubject>) _is.read(subjectTemplate, 0, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        new JceDisplayer(_os, _level)
                .display(vSubjectList, "vSubjectList");
    }

    @Override
    public void displaySimple(StringBuilder _os, int _level) {
        // false because the list is the only, and therefore last, field.
        new JceDisplayer(_os, _level)
                .displaySimple(vSubjectList, false);
    }
}
