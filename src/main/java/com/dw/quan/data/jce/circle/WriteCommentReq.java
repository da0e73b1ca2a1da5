/*
 * Holds a comment-write request that identifies its caller by a UserSession, encoded as a JCE
 * struct with ten tagged fields. The field set and tag numbering match the account-based comment
 * request, with stSession taking tag 0. readFrom and writeTo must visit tags 0 to 9 in the same
 * order with the same types, and tags 0 to 3 are required on read. The static templates are shared
 * by all instances and are used only while decoding. display and displaySimple render the same
 * fields in tag order.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class WriteCommentReq
  extends JceStruct
  implements Cloneable
{
  // Templates used by JceInputStream to decode the struct and list fields
  static UserSession sessionTemplate = new UserSession();
  static PostFieldDetail postFieldTemplate = new PostFieldDetail();
  /**
   * List template for tag 5; it gets its sample element in the static block.
   */
  static ArrayList<UserAccount> atFriendsTemplate = new ArrayList<>();
  static int businessIdTemplate;
  static int authorityTemplate;
  
  /**
   * Defaults for a fresh instance; the int defaults also remain after readFrom when tags 9 and 6
   * are missing.
   */
  public int eAuthority = EPostAuthority.authorityNormal.getValue();
  public int eBusinessId = EResourceBusiness.RESOURCE_CIRCLE.value();
  public String sChannel = "";
  public String sCircleId = "";
  public String sPid = "";
  public String sReferPid = "";
  public String sTopicPostId = "";
  /**
   * stSession and stPostField are written by writeTo without a null check, so both must be
   * assigned before serializing.
   */
  public UserSession stSession = null;
  public PostFieldDetail stPostField = null;
  public ArrayList<UserAccount> vAtFriends = null;
  
  static
  {
    // Without this sample element the reader would have no element type for the mentioned-user
    // list.
    atFriendsTemplate.add(new UserAccount());
    businessIdTemplate = 0;
    authorityTemplate = 0;
  }
  
  public WriteCommentReq() {}
  
  /**
   * Equality covers all ten fields, each compared through JceUtil.equals.
   */
  @Override
  public boolean equals(Object object)
  {
    if (object == null) {
      return false;
    }
    WriteCommentReq other = (WriteCommentReq)object;
    return JceUtil.equals(this.stSession, other.stSession)
        && JceUtil.equals(this.sCircleId, other.sCircleId)
        && JceUtil.equals(this.sPid, other.sPid)
        && JceUtil.equals(this.stPostField, other.stPostField)
        && JceUtil.equals(this.sReferPid, other.sReferPid)
        && JceUtil.equals(this.vAtFriends, other.vAtFriends)
        && JceUtil.equals(this.eBusinessId, other.eBusinessId)
        && JceUtil.equals(this.sTopicPostId, other.sTopicPostId)
        && JceUtil.equals(this.sChannel, other.sChannel)
        && JceUtil.equals(this.eAuthority, other.eAuthority);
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
   * Relies on super.clone(); under the default Object.clone the copy shares stSession, stPostField
   * and the vAtFriends list with this instance.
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
      // Not expected to run because the class implements Cloneable; if it did, null would be
      // returned.
      assert false;
    }
    return copy;
  }
  
  @Override
  public void readFrom(JceInputStream inputStream)
  {
    // Tags 0 to 3 are required, so a stream missing the session, circle id, pid or post field
    // fails to decode.
    this.stSession = ((UserSession)inputStream.read(sessionTemplate, 0, true));
    this.sCircleId = inputStream.readString(1, true);
    this.sPid = inputStream.readString(2, true);
    this.stPostField = ((PostFieldDetail)inputStream.read(postFieldTemplate, 3, true));
    this.sReferPid = inputStream.readString(4, false);
    this.vAtFriends = ((ArrayList)inputStream.read(atFriendsTemplate, 5, false));
    // Passing the current value as the fallback keeps the default business id when tag 6 is
    // absent.
    this.eBusinessId = inputStream.read(this.eBusinessId, 6, false);
    this.sTopicPostId = inputStream.readString(7, false);
    this.sChannel = inputStream.readString(8, false);
    this.eAuthority = inputStream.read(this.eAuthority, 9, false);
  }
  
  @Override
  public void writeTo(JceOutputStream outputStream)
  {
    // The required tags are written unconditionally, mirroring readFrom.
    outputStream.write(this.stSession, 0);
    outputStream.write(this.sCircleId, 1);
    outputStream.write(this.sPid, 2);
    outputStream.write(this.stPostField, 3);
    // Null optional references leave their tag out of the output entirely.
    if (this.sReferPid != null) {
      outputStream.write(this.sReferPid, 4);
    }
    if (this.vAtFriends != null) {
      outputStream.write(this.vAtFriends, 5);
    }
    // Int tags 6 and 9 are written every time, whatever their value.
    outputStream.write(this.eBusinessId, 6);
    if (this.sTopicPostId != null) {
      outputStream.write(this.sTopicPostId, 7);
    }
    if (this.sChannel != null) {
      outputStream.write(this.sChannel, 8);
    }
    outputStream.write(this.eAuthority, 9);
  }
  
  @Override
  public void display(StringBuilder builder, int level)
  {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.display(this.stSession, "stSession");
    displayer.display(this.sCircleId, "sCircleId");
    displayer.display(this.sPid, "sPid");
    displayer.display(this.stPostField, "stPostField");
    displayer.display(this.sReferPid, "sReferPid");
    displayer.display(this.vAtFriends, "vAtFriends");
    displayer.display(this.eBusinessId, "eBusinessId");
    displayer.display(this.sTopicPostId, "sTopicPostId");
    displayer.display(this.sChannel, "sChannel");
    displayer.display(this.eAuthority, "eAuthority");
  }
  
  @Override
  public void displaySimple(StringBuilder builder, int level)
  {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.displaySimple(this.stSession, true);
    displayer.displaySimple(this.sCircleId, true);
    displayer.displaySimple(this.sPid, true);
    displayer.displaySimple(this.stPostField, true);
    displayer.displaySimple(this.sReferPid, true);
    displayer.displaySimple(this.vAtFriends, true);
    displayer.displaySimple(this.eBusinessId, true);
    displayer.displaySimple(this.sTopicPostId, true);
    displayer.displaySimple(this.sChannel, true);
    // eAuthority is last, so it passes false and no separator follows it.
    displayer.displaySimple(this.eAuthority, false);
  }
}
