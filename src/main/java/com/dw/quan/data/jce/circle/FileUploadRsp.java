/*
 * Carries the result of a file upload as a JCE struct with a single required field, the
 * server-side file description at tag 0. writeTo and readFrom both use tag 0, and the static
 * template tells the decoder which struct type to build. The display methods print that one field.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * 上传文件返回
 */
public final class FileUploadRsp extends JceStruct implements Cloneable
{
    static ServerFileItem serverFileTemplate;

    static {
        serverFileTemplate = new ServerFileItem();
    }

    /** 服务端的信息 */
    public ServerFileItem stServerFile = null;

    public FileUploadRsp()
    {
    }

    public boolean equals(Object o)
    {
        if (o == null)
          return false;
        FileUploadRsp p = (FileUploadRsp)o;
        return JceUtil.equals(stServerFile, p.stServerFile);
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
        _os.write(stServerFile, 0);
    }

    public void readFrom(JceInputStream _is)
    {
        // Required read: the decoder rejects a reply without tag 0 rather than leaving
        // stServerFile null.
        stServerFile = ((ServerFileItem)_is.read(serverFileTemplate, 0, true));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(stServerFile, "stServerFile");
    }

    public void displaySimple(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        // As the only field it passes false, so no separator is appended.
        _ds.displaySimple(stServerFile, false);
    }
}
