/*
 * Wraps a file-upload request as a JCE struct holding the user session at tag 0 and the
 * client-side file description at tag 1. Both are written without null checks and read as
 * required, so a message missing either tag fails to decode. The static templates, created once in
 * the static block, tell the decoder which struct type to build for each tag.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * 上传文件请求
 */
public final class FileUploadReq extends JceStruct implements Cloneable
{
    static UserSession sessionTemplate;
    static ClientFileItem clientFileTemplate;

    static {
        sessionTemplate = new UserSession();
        clientFileTemplate = new ClientFileItem();
    }

    /** 用户会话 */
    public UserSession stSession = null;

    /** 客户端的信息 */
    public ClientFileItem stClientFile = null;

    public FileUploadReq()
    {
    }

    public boolean equals(Object o)
    {
        if (o == null)
          return false;
        FileUploadReq p = (FileUploadReq)o;
        // Both nested structs are compared via JceUtil, so equality depends on their own equals
        // methods.
        return (JceUtil.equals(stSession, p.stSession)) && (JceUtil.equals(stClientFile, p.stClientFile));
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
        // Order and tags must match readFrom: the session comes first at tag 0, then the client
        // file at tag 1.
        _os.write(stSession, 0);
        _os.write(stClientFile, 1);
    }

    public void readFrom(JceInputStream _is)
    {
        stSession = ((UserSession)_is.read(sessionTemplate, 0, true));
        stClientFile = ((ClientFileItem)_is.read(clientFileTemplate, 1, true));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(stSession, "stSession");
        _ds.display(stClientFile, "stClientFile");
    }

    public void displaySimple(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(stSession, true);
        _ds.displaySimple(stClientFile, false);
    }
}
