/*
 * Carries four tagged fields, code, type, giftName and phoneNumber, as a JCE struct. code (tag 0)
 * and phoneNumber (tag 3) are required on read, while type (tag 1) and giftName (tag 2) are
 * optional. writeTo writes every tag unconditionally except giftName, which it skips when null.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class LotteryInfo extends JceStruct implements Cloneable
{
  static int cache_code = 0;
  static int cache_type = 0;
  public int code = 0;
  public int type = 0;
  public String giftName = "";
  public String phoneNumber = "";

  public boolean equals(Object paramObject)
  {
    if (paramObject == null)
      return false;
    LotteryInfo localLotteryInfo = (LotteryInfo)paramObject;
    // Compares the four fields in tag order through JceUtil.equals and returns false for null.
    return (JceUtil.equals(this.code, localLotteryInfo.code)) && (JceUtil.equals(this.type, localLotteryInfo.type)) && (JceUtil.equals(this.giftName, localLotteryInfo.giftName)) && (JceUtil.equals(this.phoneNumber, localLotteryInfo.phoneNumber));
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

  /**
   * Returns super.clone(), or null when CloneNotSupportedException is thrown and assertions are
   * disabled.
   */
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

  /**
   * type is always written even though readFrom treats tag 1 as optional. giftName is the only
   * null-checked field, so a null giftName leaves tag 2 out of the stream.
   */
  public void writeTo(JceOutputStream paramJceOutputStream)
  {
    paramJceOutputStream.write(this.code, 0);
    paramJceOutputStream.write(this.type, 1);
    if (this.giftName != null)
      paramJceOutputStream.write(this.giftName, 2);
    paramJceOutputStream.write(this.phoneNumber, 3);
  }

  /**
   * When tag 1 is absent, type keeps its current value, 0 on a new instance, because that value is
   * passed as the default. Tags 0 and 3 are read with the required flag.
   */
  public void readFrom(JceInputStream paramJceInputStream)
  {
    this.code = paramJceInputStream.read(this.code, 0, true);
    this.type = paramJceInputStream.read(this.type, 1, false);
    this.giftName = paramJceInputStream.readString(2, false);
    this.phoneNumber = paramJceInputStream.readString(3, true);
  }

  public void display(StringBuilder paramStringBuilder, int paramInt)
  {
    JceDisplayer localJceDisplayer = new JceDisplayer(paramStringBuilder, paramInt);
    localJceDisplayer.display(this.code, "code");
    localJceDisplayer.display(this.type, "type");
    localJceDisplayer.display(this.giftName, "giftName");
    localJceDisplayer.display(this.phoneNumber, "phoneNumber");
  }

  /**
   * The flag is true for every field but phoneNumber, the last one.
   */
  public void displaySimple(StringBuilder paramStringBuilder, int paramInt)
  {
    JceDisplayer localJceDisplayer = new JceDisplayer(paramStringBuilder, paramInt);
    localJceDisplayer.displaySimple(this.code, true);
    localJceDisplayer.displaySimple(this.type, true);
    localJceDisplayer.displaySimple(this.giftName, true);
    localJceDisplayer.displaySimple(this.phoneNumber, false);
  }
}
