/*
 * Wraps a single int, iRtnCode, as a JCE struct under tag 0, which writeTo encodes and readFrom
 * decodes with the required flag set.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class LotteryContractRsp extends JceStruct implements Cloneable
{
  /**
   * Stays 0 on a new instance until readFrom sets it from tag 0.
   */
  public int iRtnCode = 0;

  public boolean equals(Object paramObject)
  {
    if (paramObject == null)
      return false;
    LotteryContractRsp localLotteryContractRsp = (LotteryContractRsp)paramObject;
    // Two instances are equal when their iRtnCode values match, and any instance is unequal to
    // null.
    return JceUtil.equals(this.iRtnCode, localLotteryContractRsp.iRtnCode);
  }

  public int hashCode()
  {
    try
    {
      throw new Exception("Need define key first!");
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
    return 0;
  }

  public Object clone()
  {
    Object localObject = null;
    try
    {
      localObject = super.clone();
    }
    catch (CloneNotSupportedException localCloneNotSupportedException)
    {
      assert (false);
    }
    return localObject;
  }

  public void writeTo(JceOutputStream paramJceOutputStream)
  {
    // Tag 0 is the only tag and is always written, so it meets the required read in readFrom.
    paramJceOutputStream.write(this.iRtnCode, 0);
  }

  public void readFrom(JceInputStream paramJceInputStream)
  {
    // The current value is passed as the default, and the required flag is true.
    this.iRtnCode = paramJceInputStream.read(this.iRtnCode, 0, true);
  }

  public void display(StringBuilder paramStringBuilder, int paramInt)
  {
    JceDisplayer localJceDisplayer = new JceDisplayer(paramStringBuilder, paramInt);
    localJceDisplayer.display(this.iRtnCode, "iRtnCode");
  }

  public void displaySimple(StringBuilder paramStringBuilder, int paramInt)
  {
    JceDisplayer localJceDisplayer = new JceDisplayer(paramStringBuilder, paramInt);
    // With a single field, the display flag is false.
    localJceDisplayer.displaySimple(this.iRtnCode, false);
  }
}
