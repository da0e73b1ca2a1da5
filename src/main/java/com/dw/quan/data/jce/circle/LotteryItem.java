/*
 * Four JCE fields under tags 0–3: circleName, userId, type and giftName. writeTo writes all four
 * without null checks and readFrom reads them back in the same order with the required flag set,
 * so the two methods must stay in step on tag numbers.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class LotteryItem extends JceStruct implements Cloneable
{
  static int cache_type = 0;
  public String circleName = "";
  public String userId = "";
  public int type = 0;
  public String giftName = "";

  public boolean equals(Object paramObject)
  {
    if (paramObject == null)
      return false;
    LotteryItem localLotteryItem = (LotteryItem)paramObject;
    // Compares the four fields in tag order through JceUtil.equals and returns false for null.
    return (JceUtil.equals(this.circleName, localLotteryItem.circleName)) && (JceUtil.equals(this.userId, localLotteryItem.userId)) && (JceUtil.equals(this.type, localLotteryItem.type)) && (JceUtil.equals(this.giftName, localLotteryItem.giftName));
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

  public void writeTo(JceOutputStream paramJceOutputStream)
  {
    paramJceOutputStream.write(this.circleName, 0);
    paramJceOutputStream.write(this.userId, 1);
    paramJceOutputStream.write(this.type, 2);
    paramJceOutputStream.write(this.giftName, 3);
  }

  /**
   * Every read is required. type passes its own value as the default, which is only used if a read
   * is marked optional.
   */
  public void readFrom(JceInputStream paramJceInputStream)
  {
    this.circleName = paramJceInputStream.readString(0, true);
    this.userId = paramJceInputStream.readString(1, true);
    this.type = paramJceInputStream.read(this.type, 2, true);
    this.giftName = paramJceInputStream.readString(3, true);
  }

  /**
   * Appends each field with its name, in tag order, through a JceDisplayer on the given builder
   * and indent level.
   */
  public void display(StringBuilder paramStringBuilder, int paramInt)
  {
    JceDisplayer localJceDisplayer = new JceDisplayer(paramStringBuilder, paramInt);
    localJceDisplayer.display(this.circleName, "circleName");
    localJceDisplayer.display(this.userId, "userId");
    localJceDisplayer.display(this.type, "type");
    localJceDisplayer.display(this.giftName, "giftName");
  }

  /**
   * giftName is last and therefore passes false.
   */
  public void displaySimple(StringBuilder paramStringBuilder, int paramInt)
  {
    JceDisplayer localJceDisplayer = new JceDisplayer(paramStringBuilder, paramInt);
    localJceDisplayer.displaySimple(this.circleName, true);
    localJceDisplayer.displaySimple(this.userId, true);
    localJceDisplayer.displaySimple(this.type, true);
    localJceDisplayer.displaySimple(this.giftName, false);
  }
}
