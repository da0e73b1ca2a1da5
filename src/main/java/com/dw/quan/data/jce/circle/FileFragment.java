/*
 * Describes one piece of a file as a JCE struct: begin and end positions, the piece's index, its
 * raw bytes and an MD5 string, at tags 0 to 4. writeTo writes all five fields, while readFrom
 * requires every tag except the end position at tag 1, which falls back to its current value when
 * absent. The one-byte static array is a type sample telling the decoder that tag 3 holds a byte
 * array.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * 文件片段
 */
public final class FileFragment extends JceStruct implements Cloneable
{
    static byte[] dataTemplate;

    static {
        // The array's content is not sent; a single element of 0 is enough for the decoder to
        // recognise the byte-array type.
        dataTemplate = new byte[1];
        dataTemplate[0] = 0;
    }

    /** 开始位置（信息） */
    public int iBeginPos = 0;

    /** 最末位置（信息） */
    public int iEndPos = 0;

    /** 分片的序号 */
    public int iFragmentIndex = 0;

    /** 数据部分 */

    public byte[] vData = null;

    /** 分片的MD5 */
    public String sFragmentMd5 = "";

    public FileFragment()
    {
    }

    public boolean equals(Object o)
    {
        if (o == null)
          return false;
        FileFragment p = (FileFragment)o;
        return (JceUtil.equals(iBeginPos, p.iBeginPos)) && (JceUtil.equals(iEndPos, p.iEndPos)) && (JceUtil.equals(iFragmentIndex, p.iFragmentIndex)) && (JceUtil.equals(vData, p.vData)) && (JceUtil.equals(sFragmentMd5, p.sFragmentMd5));
    }

    public int hashCode()
    {
        try
        {
          throw new Exception("Need define key first!");
        }
        catch (Exception ee_)
        {
          ee_.printStackTrace();
        }
        return 0;
    }

    public Object clone()
    {
        Object o = null;
        try
        {
          o = super.clone();
        }
        catch (CloneNotSupportedException ce_)
        {
          assert false;
        }
        return o;
    }

    public void writeTo(JceOutputStream _os)
    {
        _os.write(iBeginPos, 0);
        _os.write(iEndPos, 1);
        _os.write(iFragmentIndex, 2);
        _os.write(vData, 3);
        _os.write(sFragmentMd5, 4);
    }

    public void readFrom(JceInputStream _is)
    {
        iBeginPos = _is.read(iBeginPos, 0, true);
        // The only optional field on read, so a message that omits tag 1 still decodes, with
        // iEndPos left at 0 on a fresh object.
        iEndPos = _is.read(iEndPos, 1, false);
        iFragmentIndex = _is.read(iFragmentIndex, 2, true);
        vData = ((byte[])_is.read(dataTemplate, 3, true));
        sFragmentMd5 = _is.readString(4, true);
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(iBeginPos, "iBeginPos");
        _ds.display(iEndPos, "iEndPos");
        _ds.display(iFragmentIndex, "iFragmentIndex");
        _ds.display(vData, "vData");
        _ds.display(sFragmentMd5, "sFragmentMd5");
    }

    public void displaySimple(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(iBeginPos, true);
        _ds.displaySimple(iEndPos, true);
        _ds.displaySimple(iFragmentIndex, true);
        _ds.displaySimple(vData, true);
        _ds.displaySimple(sFragmentMd5, false);
    }
}
