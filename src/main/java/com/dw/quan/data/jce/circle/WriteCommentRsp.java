/*
 * Holds the reply to a comment write as a JCE struct: the pid in required tag 0, then an optional
 * error message, score-level info, honor info and a user role int in tags 1 to 4. readFrom and
 * writeTo must use the same tag numbers and types in the same order. The static templates are
 * shared by all instances and are consulted only while decoding the struct tags 2 and 3. display
 * and displaySimple print the fields in tag order.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class WriteCommentRsp
  extends JceStruct
  implements Cloneable
{
  // Templates used by JceInputStream to decode the struct fields
  static ScoreLevelInfo scoreLevelTemplate = new ScoreLevelInfo();
  static UserHonorInfo honorInfoTemplate = new UserHonorInfo();
  static int userRoleTemplate = 0;
  
  public String sErrorMsg = "";
  public String sPid = "";
  /**
   * Starts at 0 and stays at 0 after readFrom when tag 4 is absent, because the read uses the
   * current value as its fallback.
   */
  public int eUserRole=0;
  /**
   * Both struct fields start null, and writeTo omits them while they remain null.
   */
  public ScoreLevelInfo stScoreLevelInfo = null;
  public UserHonorInfo stHonorInfo = null;
  
  public WriteCommentRsp() {}
  
  @Override
  public boolean equals(Object object)
  {
    if (object == null) {
      return false;
    }
    // Compares all five fields with JceUtil.equals.
    WriteCommentRsp other = (WriteCommentRsp)object;
    return JceUtil.equals(this.sPid, other.sPid)
        && JceUtil.equals(this.sErrorMsg, other.sErrorMsg)
        && JceUtil.equals(this.stScoreLevelInfo, other.stScoreLevelInfo)
        && JceUtil.equals(this.stHonorInfo, other.stHonorInfo)
        && JceUtil.equals(this.eUserRole, other.eUserRole);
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
   * Relies on super.clone(); under the default Object.clone the two struct fields are shared with
   * the copy.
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
    // Only tag 0 is required; a reply without a pid fails to decode.
    this.sPid = inputStream.readString(0, true);
    this.sErrorMsg = inputStream.readString(1, false);
    this.stScoreLevelInfo = ((ScoreLevelInfo)inputStream.read(scoreLevelTemplate, 2, false));
    this.stHonorInfo = ((UserHonorInfo)inputStream.read(honorInfoTemplate, 3, false));
    this.eUserRole = inputStream.read(this.eUserRole, 4, false);
  }
  
  @Override
  public void writeTo(JceOutputStream outputStream)
  {
    // sPid is written without a check, matching its required read.
    outputStream.write(this.sPid, 0);
    if (this.sErrorMsg != null) {
      outputStream.write(this.sErrorMsg, 1);
    }
    if (this.stScoreLevelInfo != null) {
      outputStream.write(this.stScoreLevelInfo, 2);
    }
    if (this.stHonorInfo != null) {
      outputStream.write(this.stHonorInfo, 3);
    }
    // The role int is always written, so tag 4 is present in every encoded reply.
    outputStream.write(this.eUserRole, 4);
  }
  
  @Override
  public void display(StringBuilder builder, int level)
  {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.display(this.sPid, "sPid");
    displayer.display(this.sErrorMsg, "sErrorMsg");
    displayer.display(this.stScoreLevelInfo, "stScoreLevelInfo");
    displayer.display(this.stHonorInfo, "stHonorInfo");
    displayer.display(this.eUserRole, "eUserRole");
  }
  
  @Override
  public void displaySimple(StringBuilder builder, int level)
  {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.displaySimple(this.sPid, true);
    displayer.displaySimple(this.sErrorMsg, true);
    displayer.displaySimple(this.stScoreLevelInfo, true);
    displayer.displaySimple(this.stHonorInfo, true);
    // As the last field, eUserRole passes false to suppress the trailing separator.
    displayer.displaySimple(this.eUserRole, false);
  }
}
