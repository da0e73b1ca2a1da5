/*
 * Holds a post-write request as a JCE struct with fourteen tagged fields. Session, circle id and
 * post field occupy required tags 0 to 2. Tags 3 to 13 are optional and carry the source circle,
 * mentioned users, the bCreateCircleIndex and bOpenReward flags, the business id, the topic post,
 * the classification, the channel, the content index key, the template and the reward wording.
 * readFrom and writeTo must agree on every tag number and type, and the shared static templates
 * are consulted only while decoding struct and list tags. display and displaySimple print the
 * fields in tag order.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class WritePostReq
  extends JceStruct
  implements Cloneable
{
  // Templates used by JceInputStream to decode the struct and list fields
  static UserSession sessionTemplate = new UserSession();
  static PostFieldDetail postFieldTemplate = new PostFieldDetail();
  /**
   * List template for tag 4; it receives its sample UserAccount in the static block.
   */
  static ArrayList<UserAccount> atFriendsTemplate = new ArrayList<>();
  static int businessIdTemplate;
  /**
   * Assigned in the static block rather than inline, which still runs before any instance can call
   * readFrom.
   */
  static PostClassify postClassifyTemplate;
  static int postTemplateTemplate;
  
  /**
   * Starts true, and because readFrom passes the current value as the fallback, input without tag
   * 5 leaves it true.
   */
  public boolean bCreateCircleIndex = true;
  public boolean bOpenReward = false;
  public int eBusinessId = EResourceBusiness.RESOURCE_CIRCLE.value();
  public String sChannel = "";
  public String sCircleId = "";
  public String sContentIndexKey = "";
  /**
   * writeTo writes stSession and stPostField with no null check, so both must be set before
   * serializing.
   */
  public UserSession stSession = null;
  public PostFieldDetail stPostField = null;
  public ArrayList<UserAccount> vAtFriends = null;
  public PostClassify stPostClassify = null;
  /**
   * The int and boolean defaults here (tags 6, 11 and 12) are also what readFrom keeps when those
   * optional tags are absent.
   */
  public int eTemplate = EPostTemplate.templateDefault.getValue();
  public String sFromCircleId = "";
  public String sRewardWording = "";
  public String sTopicPostId = "";
  
  static
  {
    // The sample element tells the reader what type to decode each mentioned-user entry into.
    atFriendsTemplate.add(new UserAccount());
    businessIdTemplate = 0;
    postClassifyTemplate = new PostClassify();
    postTemplateTemplate = 0;
  }
  
  public WritePostReq() {}
  
  @Override
  public boolean equals(Object object)
  {
    if (object == null) {
      return false;
    }
    WritePostReq other = (WritePostReq)object;
    // Equality spans all fourteen fields in tag order, each compared through JceUtil.equals.
    return JceUtil.equals(this.stSession, other.stSession)
        && JceUtil.equals(this.sCircleId, other.sCircleId)
        && JceUtil.equals(this.stPostField, other.stPostField)
        && JceUtil.equals(this.sFromCircleId, other.sFromCircleId)
        && JceUtil.equals(this.vAtFriends, other.vAtFriends)
        && JceUtil.equals(this.bCreateCircleIndex, other.bCreateCircleIndex)
        && JceUtil.equals(this.eBusinessId, other.eBusinessId)
        && JceUtil.equals(this.sTopicPostId, other.sTopicPostId)
        && JceUtil.equals(this.stPostClassify, other.stPostClassify)
        && JceUtil.equals(this.sChannel, other.sChannel)
        && JceUtil.equals(this.sContentIndexKey, other.sContentIndexKey)
        && JceUtil.equals(this.eTemplate, other.eTemplate)
        && JceUtil.equals(this.bOpenReward, other.bOpenReward)
        && JceUtil.equals(this.sRewardWording, other.sRewardWording);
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
   * Relies on super.clone(); under the default Object.clone the session, post field,
   * classification and mentioned-user list are shared with the original.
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
      // The class implements Cloneable, so this branch is not expected to run; if it did, null
      // would be returned.
      assert false;
    }
    return copy;
  }
  
  @Override
  public void readFrom(JceInputStream inputStream)
  {
    // Here the post field is tag 2, one lower than in the comment requests, because this request
    // has no pid tag.
    this.stSession = ((UserSession)inputStream.read(sessionTemplate, 0, true));
    this.sCircleId = inputStream.readString(1, true);
    this.stPostField = ((PostFieldDetail)inputStream.read(postFieldTemplate, 2, true));
    this.sFromCircleId = inputStream.readString(3, false);
    this.vAtFriends = ((ArrayList)inputStream.read(atFriendsTemplate, 4, false));
    // For primitive tags the current field value is the fallback, e.g. a fresh instance read
    // without tag 5 keeps bCreateCircleIndex true.
    this.bCreateCircleIndex = inputStream.read(this.bCreateCircleIndex, 5, false);
    this.eBusinessId = inputStream.read(this.eBusinessId, 6, false);
    this.sTopicPostId = inputStream.readString(7, false);
    // The classification is optional; when tag 8 is absent it comes from whatever the reader
    // returns for a missing struct.
    this.stPostClassify = ((PostClassify)inputStream.read(postClassifyTemplate, 8, false));
    this.sChannel = inputStream.readString(9, false);
    this.sContentIndexKey = inputStream.readString(10, false);
    this.eTemplate = inputStream.read(this.eTemplate, 11, false);
    // A missing tag 12 leaves bOpenReward at its current value, false on a fresh instance.
    this.bOpenReward = inputStream.read(this.bOpenReward, 12, false);
    this.sRewardWording = inputStream.readString(13, false);
  }
  
  @Override
  public void writeTo(JceOutputStream outputStream)
  {
    // Required tags 0 to 2 are written unconditionally, in the same order readFrom expects.
    outputStream.write(this.stSession, 0);
    outputStream.write(this.sCircleId, 1);
    outputStream.write(this.stPostField, 2);
    // Each optional reference is written only when non-null, so a null simply omits its tag.
    if (this.sFromCircleId != null) {
      outputStream.write(this.sFromCircleId, 3);
    }
    if (this.vAtFriends != null) {
      outputStream.write(this.vAtFriends, 4);
    }
    // Primitive tags 5, 6, 11 and 12 are written every time, since they cannot be null.
    outputStream.write(this.bCreateCircleIndex, 5);
    outputStream.write(this.eBusinessId, 6);
    if (this.sTopicPostId != null) {
      outputStream.write(this.sTopicPostId, 7);
    }
    if (this.stPostClassify != null) {
      outputStream.write(this.stPostClassify, 8);
    }
    if (this.sChannel != null) {
      outputStream.write(this.sChannel, 9);
    }
    if (this.sContentIndexKey != null) {
      outputStream.write(this.sContentIndexKey, 10);
    }
    outputStream.write(this.eTemplate, 11);
    outputStream.write(this.bOpenReward, 12);
    // Tag 13 is the highest tag used, so this is the last write.
    if (this.sRewardWording != null) {
      outputStream.write(this.sRewardWording, 13);
    }
  }
  
  @Override
  public void display(StringBuilder builder, int level)
  {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.display(this.stSession, "stSession");
    displayer.display(this.sCircleId, "sCircleId");
    displayer.display(this.stPostField, "stPostField");
    displayer.display(this.sFromCircleId, "sFromCircleId");
    displayer.display(this.vAtFriends, "vAtFriends");
    displayer.display(this.bCreateCircleIndex, "bCreateCircleIndex");
    displayer.display(this.eBusinessId, "eBusinessId");
    displayer.display(this.sTopicPostId, "sTopicPostId");
    displayer.display(this.stPostClassify, "stPostClassify");
    displayer.display(this.sChannel, "sChannel");
    displayer.display(this.sContentIndexKey, "sContentIndexKey");
    displayer.display(this.eTemplate, "eTemplate");
    displayer.display(this.bOpenReward, "bOpenReward");
    displayer.display(this.sRewardWording, "sRewardWording");
  }
  
  @Override
  public void displaySimple(StringBuilder builder, int level)
  {
    // Each call passes true to request a separator after the field, except the final one.
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.displaySimple(this.stSession, true);
    displayer.displaySimple(this.sCircleId, true);
    displayer.displaySimple(this.stPostField, true);
    displayer.displaySimple(this.sFromCircleId, true);
    displayer.displaySimple(this.vAtFriends, true);
    displayer.displaySimple(this.bCreateCircleIndex, true);
    displayer.displaySimple(this.eBusinessId, true);
    displayer.displaySimple(this.sTopicPostId, true);
    displayer.displaySimple(this.stPostClassify, true);
    displayer.displaySimple(this.sChannel, true);
    displayer.displaySimple(this.sContentIndexKey, true);
    displayer.displaySimple(this.eTemplate, true);
    displayer.displaySimple(this.bOpenReward, true);
    // sRewardWording passes false, so the line ends without a trailing separator.
    displayer.displaySimple(this.sRewardWording, false);
  }
}
