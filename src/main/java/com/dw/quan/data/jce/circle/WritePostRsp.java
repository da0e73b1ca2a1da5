/*
 * Holds the reply to a post write as a JCE struct: the pid in required tag 0, then a long time
 * value, an error message, score-level info, honor info, a user role int and sTalkId in optional
 * tags 1 to 6. readFrom and writeTo must walk those tags in the same order with the same types.
 * The static templates are shared by all instances and are used only while decoding the struct
 * tags 3 and 4. display and displaySimple print the fields in tag order.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class WritePostRsp
  extends JceStruct
  implements Cloneable
{
  // Templates used by JceInputStream to decode the struct fields
  static ScoreLevelInfo scoreLevelTemplate = new ScoreLevelInfo();
  static UserHonorInfo honorInfoTemplate = new UserHonorInfo();
  static int userRoleTemplate = 0;
  
  /**
   * lTime and eUserRole start at zero and keep their current values through readFrom when their
   * tags are absent.
   */
  public long lTime = 0L;
  public String sErrorMsg = "";
  public String sPid = "";
  public String sTalkId="";
  public int eUserRole=0;
  /**
   * The struct fields start null; writeTo leaves tags 3 and 4 out while they remain null.
   */
  public ScoreLevelInfo stScoreLevelInfo = null;
  public UserHonorInfo stHonorInfo = null;
  
  public WritePostRsp() {}
  
  @Override
  public boolean equals(Object object)
  {
    if (object == null) {
      return false;
    }
    WritePostRsp other = (WritePostRsp)object;
    // Compares all seven fields with JceUtil.equals.
    return JceUtil.equals(this.sPid, other.sPid)
        && JceUtil.equals(this.lTime, other.lTime)
        && JceUtil.equals(this.sErrorMsg, other.sErrorMsg)
        && JceUtil.equals(this.stScoreLevelInfo, other.stScoreLevelInfo)
        && JceUtil.equals(this.stHonorInfo, other.stHonorInfo)
        && JceUtil.equals(this.eUserRole, other.eUserRole)
        && JceUtil.equals(this.sTalkId, other.sTalkId);
  }
  
  @Override
  public int hashCode()
  {
    try
    {
      throw new Exception("Need define key first!");
    }
    catch (Exception exception)
    {
      exception.printStackTrace();
      return 0;
    }
  }
  
  /**
   * Relies on super.clone(); under the default Object.clone the struct fields are shared with the
   * copy.
   */
  @Override
  public Object clone()
  {
    Object copy = null;
    try
    {
      copy = super.clone();
    }
    catch (CloneNotSupportedException exception)
    {
      assert false;
    }
    return copy;
  }
  
  @Override
  public void readFrom(JceInputStream inputStream)
  {
    // Only the pid is required, so a reply missing tag 0 fails to decode while every other tag may
    // be absent.
    this.sPid = inputStream.readString(0, true);
    // The field's current value is the fallback, so a reply without tag 1 leaves lTime unchanged,
    // 0 on a fresh instance.
    this.lTime = inputStream.read(this.lTime, 1, false);
    this.sErrorMsg = inputStream.readString(2, false);
    this.stScoreLevelInfo = ((ScoreLevelInfo)inputStream.read(scoreLevelTemplate, 3, false));
    this.stHonorInfo = ((UserHonorInfo)inputStream.read(honorInfoTemplate, 4, false));
    this.eUserRole = inputStream.read(this.eUserRole, 5, false);
    // sTalkId uses tag 6, the highest in this struct.
    this.sTalkId = inputStream.readString(6, false);
  }
  
  @Override
  public void writeTo(JceOutputStream outputStream)
  {
    outputStream.write(this.sPid, 0);
    // lTime is optional on read but always written, so every encoded reply carries tag 1.
    outputStream.write(this.lTime, 1);
    if (this.sErrorMsg != null) {
      outputStream.write(this.sErrorMsg, 2);
    }
    if (this.stScoreLevelInfo != null) {
      outputStream.write(this.stScoreLevelInfo, 3);
    }
    if (this.stHonorInfo != null) {
      outputStream.write(this.stHonorInfo, 4);
    }
    // The role int is written unconditionally, as primitives have no null state.
    outputStream.write(this.eUserRole, 5);
    // A null sTalkId omits tag 6 from the output.
    if (this.sTalkId != null) {
      outputStream.write(this.sTalkId, 6);
    }
  }
  
  @Override
  public void display(StringBuilder builder, int level)
  {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.display(this.sPid, "sPid");
    displayer.display(this.lTime, "lTime");
    displayer.display(this.sErrorMsg, "sErrorMsg");
    displayer.display(this.stScoreLevelInfo, "stScoreLevelInfo");
    displayer.display(this.stHonorInfo, "stHonorInfo");
    displayer.display(this.eUserRole, "eUserRole");
    displayer.display(this.sTalkId, "sTalkId");
  }
  
  @Override
  public void displaySimple(StringBuilder builder, int level)
  {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.displaySimple(this.sPid, true);
    displayer.displaySimple(this.lTime, true);
    displayer.displaySimple(this.sErrorMsg, true);
    displayer.displaySimple(this.stScoreLevelInfo, true);
    displayer.displaySimple(this.stHonorInfo, true);
    displayer.displaySimple(this.eUserRole, true);
    // sTalkId is last, so it passes false and no separator follows it.
    displayer.displaySimple(this.sTalkId, false);
  }
}
