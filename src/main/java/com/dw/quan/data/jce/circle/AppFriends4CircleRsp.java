/*
 * Wraps a single required list of friend-and-state entries at tag 0 and converts it to and from
 * JCE tagged form. The static list holds one blank AppFriends4Circle, so the reader decodes each
 * element through that class's readFrom.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class AppFriends4CircleRsp extends JceStruct implements Cloneable {
    static ArrayList<AppFriends4Circle> friendsListDefault;
    public ArrayList<AppFriends4Circle> vFriends = null;

    static {
        AppFriends4CircleRsp.friendsListDefault = new ArrayList<AppFriends4Circle>();
        final AppFriends4Circle appFriends4Circle = new AppFriends4Circle();
        AppFriends4CircleRsp.friendsListDefault.add(appFriends4Circle);
    }

    public AppFriends4CircleRsp() {
    }

    @Override
    public boolean equals(final Object o) {
        // Returns true when the other object is non-null and its list matches. JceUtil.equals
        // compares the lists, which in turn compares entries through AppFriends4Circle.equals.
        return o != null && JceUtil.equals(this.vFriends, ((AppFriends4CircleRsp) o).vFriends);
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        Object clone = null;
        try {
            clone = super.clone();
        }
        catch (CloneNotSupportedException ex) {
            assert false;
        }
        return clone;
    }

    @Override
    public void writeTo(final JceOutputStream jceOutputStream) {
        // vFriends starts null and must be set, even to an empty list, before writing, because
        // readFrom requires tag 0.
        jceOutputStream.write(this.vFriends, 0);
    }

    @Override
    public void readFrom(final JceInputStream jceInputStream) {
        this.vFriends = (ArrayList<AppFriends4Circle>) jceInputStream.read(AppFriends4CircleRsp.friendsListDefault, 0, true);
    }

    @Override
    public void display(final StringBuilder sb, final int level) {
        new JceDisplayer(sb, level).display(this.vFriends, "vFriends");
    }

    @Override
    public void displaySimple(final StringBuilder sb, final int level) {
        // There is only one field, so no separator is requested.
        new JceDisplayer(sb, level).displaySimple(this.vFriends, false);
    }
}
