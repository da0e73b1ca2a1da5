/*
 * Represents one choice in a vote as a JCE struct: an index, its text, a count, a list of UserInfo
 * entries and three strings, under tags 0 to 6. readFrom requires tags 0 and 1 and treats 2 to 6
 * as optional, reading the user list through a static one-element template. setVoteNum lets a
 * caller change the count in place, and getUserInfo returns the held list itself rather than a
 * copy.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class VoteItem extends JceStruct implements Cloneable
{
	/**
	 * Holds one empty UserInfo, added in the static block, so readFrom can tell the stream which
	 * element type vUserInfo carries; all instances share it.
	 */
	static ArrayList<UserInfo> userInfoTemplate;
	
	public int iIndexNo;
    public String sText;
    public int iVoteNum;
    public ArrayList<UserInfo> vUserInfo;
    public String sVoteDesc;
    public String sUnvotePicUrl;
    public String sVotedPicUrl;
    
    /**
     * vUserInfo starts null while every string starts empty, so a new item writes tags 0 to 2 and
     * 4 to 6 but leaves tag 3 out.
     */
    public VoteItem()
    {
        this.iIndexNo = 0;
        this.sText = "";
        this.iVoteNum = 0;
        this.vUserInfo = null;
        this.sVoteDesc = "";
        this.sUnvotePicUrl = "";
        this.sVotedPicUrl = "";
    }
    
    public String getText()
    {
    	return this.sText;
    }
    
    public int getVoteNum()
    {
    	return this.iVoteNum;
    }
    
    /**
     * Stores any int as the new count; that value is what writeTo later emits under tag 2.
     */
    public void setVoteNum(int inum)
    {
    	this.iVoteNum = inum;
    }
    
    public ArrayList<UserInfo> getUserInfo()
    {
    	return this.vUserInfo;
    }
    
    public String getVotedPicUrl()
    {
    	return this.sVotedPicUrl;
    }

    public boolean equals(final Object o) {
        if (o == null) {
            return false;
        }
        final VoteItem voteItem = (VoteItem)o;
        return JceUtil.equals(this.iIndexNo, voteItem.iIndexNo) && JceUtil.equals(this.sText, voteItem.sText) && JceUtil.equals(this.iVoteNum, voteItem.iVoteNum) && JceUtil.equals(this.vUserInfo, voteItem.vUserInfo) && JceUtil.equals(this.sVoteDesc, voteItem.sVoteDesc) && JceUtil.equals(this.sUnvotePicUrl, voteItem.sUnvotePicUrl) && JceUtil.equals(this.sVotedPicUrl, voteItem.sVotedPicUrl);
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        Object clone = null;
        try {
            clone = super.clone();
        }
        catch (CloneNotSupportedException ex) {
            assert false;
        }
        return clone;
    }

    /**
     * sText at tag 1 is written without a null check, in line with readFrom's required read of
     * that tag; tags 3 to 6 are written only when their field is non-null.
     */
    public void writeTo(final JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iIndexNo, 0);
        jceOutputStream.write(this.sText, 1);
        jceOutputStream.write(this.iVoteNum, 2);
        if (this.vUserInfo != null) {
            jceOutputStream.write(this.vUserInfo, 3);
        }
        if (this.sVoteDesc != null) {
            jceOutputStream.write(this.sVoteDesc, 4);
        }
        if (this.sUnvotePicUrl != null) {
            jceOutputStream.write(this.sUnvotePicUrl, 5);
        }
        if (this.sVotedPicUrl != null) {
            jceOutputStream.write(this.sVotedPicUrl, 6);
        }
    }

    static {
    	VoteItem.userInfoTemplate = new ArrayList<UserInfo>();
        final UserInfo e = new UserInfo();
        VoteItem.userInfoTemplate.add(e);
    }

    /**
     * Tags 0 and 1 are read as required; optional tags 2 to 6 use the current values as defaults
     * for the primitive reads, and the list read is cast back to an ArrayList of UserInfo built
     * from the template's element type.
     */
    public void readFrom(final JceInputStream jceInputStream) {
        this.iIndexNo = jceInputStream.read(this.iIndexNo, 0, true);
        this.sText = jceInputStream.readString(1, true);
        this.iVoteNum = jceInputStream.read(this.iVoteNum, 2, false);
        this.vUserInfo = (ArrayList<UserInfo>)jceInputStream.read(VoteItem.userInfoTemplate, 3, false);
        this.sVoteDesc = jceInputStream.readString(4, false);
        this.sUnvotePicUrl = jceInputStream.readString(5, false);
        this.sVotedPicUrl = jceInputStream.readString(6, false);
    }

    public void display(final StringBuilder sb, final int n) {
        final JceDisplayer jceDisplayer = new JceDisplayer(sb, n);
        jceDisplayer.display(this.iIndexNo, "iIndexNo");
        jceDisplayer.display(this.sText, "sText");
        jceDisplayer.display(this.iVoteNum, "iVoteNum");
        jceDisplayer.display(this.vUserInfo, "vUserInfo");
        jceDisplayer.display(this.sVoteDesc, "sVoteDesc");
        jceDisplayer.display(this.sUnvotePicUrl, "sUnvotePicUrl");
        jceDisplayer.display(this.sVotedPicUrl, "sVotedPicUrl");
    }

    public void displaySimple(final StringBuilder sb, final int n) {
        final JceDisplayer jceDisplayer = new JceDisplayer(sb, n);
        jceDisplayer.displaySimple(this.iIndexNo, true);
        jceDisplayer.displaySimple(this.sText, true);
        jceDisplayer.displaySimple(this.iVoteNum, true);
        jceDisplayer.displaySimple(this.vUserInfo, true);
        jceDisplayer.displaySimple(this.sVoteDesc, true);
        jceDisplayer.displaySimple(this.sUnvotePicUrl, true);
        jceDisplayer.displaySimple(this.sVotedPicUrl, false);
    }
}
