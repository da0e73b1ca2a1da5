/*
 * A four-field JCE request made of a UserSession, a ContractInfo, an int id and a String orderId
 * under tags 0–3. All four tags are required: writeTo writes each one without a null check and
 * readFrom demands each one. The static session and contract templates tell readFrom which struct
 * types to build for tags 0 and 1.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class LotteryContractReq extends JceStruct implements Cloneable
{
  /**
   * Type templates for the struct reads of tags 0 and 1. The decoded objects are cast to these
   * same types.
   */
  static UserSession cache_session = new UserSession();
  static ContractInfo cache_contract = new ContractInfo();
  static int cache_id = 0;
  public UserSession session = null;
  public ContractInfo contract = null;
  public int id = 0;
  public String orderId = "";

  public boolean equals(Object paramObject)
  {
    if (paramObject == null)
      return false;
    LotteryContractReq localLotteryContractReq = (LotteryContractReq)paramObject;
    // Compares all four fields through JceUtil.equals and returns false for null.
    return (JceUtil.equals(this.session, localLotteryContractReq.session)) && (JceUtil.equals(this.contract, localLotteryContractReq.contract)) && (JceUtil.equals(this.id, localLotteryContractReq.id)) && (JceUtil.equals(this.orderId, localLotteryContractReq.orderId));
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

  /**
   * No field is null-checked, which matches readFrom where every tag is required. session and
   * contract start null and are written as they are.
   */
  public void writeTo(JceOutputStream paramJceOutputStream)
  {
    paramJceOutputStream.write(this.session, 0);
    paramJceOutputStream.write(this.contract, 1);
    paramJceOutputStream.write(this.id, 2);
    paramJceOutputStream.write(this.orderId, 3);
  }

  /**
   * Tag numbers and their order must match writeTo exactly. The id read passes its current value
   * as the default.
   */
  public void readFrom(JceInputStream paramJceInputStream)
  {
    this.session = ((UserSession)paramJceInputStream.read(cache_session, 0, true));
    this.contract = ((ContractInfo)paramJceInputStream.read(cache_contract, 1, true));
    this.id = paramJceInputStream.read(this.id, 2, true);
    this.orderId = paramJceInputStream.readString(3, true);
  }

  public void display(StringBuilder paramStringBuilder, int paramInt)
  {
    JceDisplayer localJceDisplayer = new JceDisplayer(paramStringBuilder, paramInt);
    localJceDisplayer.display(this.session, "session");
    localJceDisplayer.display(this.contract, "contract");
    localJceDisplayer.display(this.id, "id");
    localJceDisplayer.display(this.orderId, "orderId");
  }

  /**
   * orderId is the last field, so it alone passes false.
   */
  public void displaySimple(StringBuilder paramStringBuilder, int paramInt)
  {
    JceDisplayer localJceDisplayer = new JceDisplayer(paramStringBuilder, paramInt);
    localJceDisplayer.displaySimple(this.session, true);
    localJceDisplayer.displaySimple(this.contract, true);
    localJceDisplayer.displaySimple(this.id, true);
    localJceDisplayer.displaySimple(this.orderId, false);
  }
}
