/*
 * Wraps a single list of ResourceModule structs for JCE transport. writeTo puts the list under tag
 * 0 when it is set, and readFrom rebuilds it from that tag as optional, using a shared one-element
 * template list to tell the stream what each element is. display and displaySimple print the list
 * into a caller's StringBuilder.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class VideoResourceModule extends JceStruct implements Cloneable
{
    /**
     * Built once in the static block with one empty ResourceModule; readFrom uses it only to give
     * the stream the element type, and every instance shares it.
     */
    static ArrayList<ResourceModule> resourceModuleTemplate;
    public ArrayList<ResourceModule> vVideoResource;

    public VideoResourceModule() {
        // The list starts null, so a new instance writes no tag at all until a list is assigned.
        this.vVideoResource = null;
    }

    public boolean equals(final Object o) {
        if (o == null) {
            return false;
        }
        final VideoResourceModule videoResourceModule = (VideoResourceModule)o;
        return JceUtil.equals(this.vVideoResource, videoResourceModule.vVideoResource);
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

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

    public void writeTo(final JceOutputStream jceOutputStream) {
        if (this.vVideoResource != null) {
            jceOutputStream.write(this.vVideoResource, 0);
        }
    }

    static {
        VideoResourceModule.resourceModuleTemplate = new ArrayList<ResourceModule>();
        final ResourceModule e = new ResourceModule();
        VideoResourceModule.resourceModuleTemplate.add(e);
    }

    public void readFrom(final JceInputStream jceInputStream) {
        this.vVideoResource = (ArrayList<ResourceModule>)jceInputStream.read(VideoResourceModule.resourceModuleTemplate, 0, false);
    }

    public void display(final StringBuilder sb, final int n) {
        final JceDisplayer jceDisplayer = new JceDisplayer(sb, n);
        jceDisplayer.display(this.vVideoResource, "vVideoResource");
    }

    public void displaySimple(final StringBuilder sb, final int n) {
        final JceDisplayer jceDisplayer = new JceDisplayer(sb, n);
        jceDisplayer.displaySimple(this.vVideoResource, false);
    }
}
