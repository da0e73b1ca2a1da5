// Stand-in for the Tencent JCE/WUP library, written for this project (not the original code).
package com.qq.taf.jce;

import java.io.Serializable;

/** Base class of every encodable struct. */
public abstract class JceStruct implements Serializable {
    private static final long serialVersionUID = 1L;

    public abstract void writeTo(JceOutputStream os);

    public abstract void readFrom(JceInputStream is);

    public void display(StringBuilder sb, int level) {
    }

    public void displaySimple(StringBuilder sb, int level) {
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        display(sb, 0);
        return sb.toString();
    }
}
