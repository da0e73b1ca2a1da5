/*
 * Topic record of an id, a weight and a name, serialized as a JCE struct on tags 0, 1 and 2. Every
 * tag is optional on read, so readFrom tolerates any subset of them, and writeTo omits only a null
 * name.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * 话题信息
 */
public final class TopicInfo extends JceStruct implements Cloneable
{

    /**
     * 话题ID
     */
    public long topicId = 0L;
    /**
     * 权重
     */
    public float weight = 0.0F;
    /**
     * 话题名称
     */
    public String name = "";

    /**
     * The cast is unchecked, so obj must be a TopicInfo. The weight is compared as a float through
     * JceUtil, alongside the id and the name.
     */
    public boolean equals(Object obj)
    {
        if (obj == null)
            return false;

        TopicInfo o = (TopicInfo)obj;

        return (JceUtil.equals(this.topicId, o.topicId))
                && (JceUtil.equals(this.weight, o.weight))
                && (JceUtil.equals(this.name, o.name));
    }

    /**
     * Always returns 0 after printing a stack trace, so instances cannot be told apart by their
     * hash.
     */
    public int hashCode()
    {
        try
        {
            throw new Exception("Need define key first!");
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }

        return 0;
    }

    public Object clone()
    {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }

        return o;
    }

    public void writeTo(JceOutputStream _os)
    {
        _os.write(this.topicId, 0);
        _os.write(this.weight, 1);

        if (this.name != null)
            _os.write(this.name, 2);
    }

    public void readFrom(JceInputStream _is)
    {
        // Each numeric read passes in the field's current value, which is kept when that optional
        // tag is absent from the stream.
        this.topicId = _is.read(this.topicId, 0, false);
        this.weight = _is.read(this.weight, 1, false);
        this.name = _is.readString(2, false);
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.topicId, "topicId");
        _ds.display(this.weight, "weight");
        _ds.display(this.name, "name");
    }

    public void displaySimple(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(this.topicId, true);
        _ds.displaySimple(this.weight, true);
        _ds.displaySimple(this.name, false);
    }
}
