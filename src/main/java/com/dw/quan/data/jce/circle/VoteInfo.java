/*
 * Describes a vote as a JCE struct: a flag, a list of VoteItem choices, two totals, an item index,
 * a title, an index and a type code, under tags 0 to 7. readFrom treats tags 0 and 1 as required
 * and the rest as optional, and reads the item list through a static one-element template that
 * supplies its element type. getVoteItems hands out the held list itself, so changes made through
 * it reach this struct.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class VoteInfo extends JceStruct implements Cloneable
{
	/**
	 * Filled once in the static block with a single empty VoteItem and shared by all instances;
	 * readFrom passes it so the stream knows the element type of tag 1.
	 */
	static ArrayList<VoteItem> voteItemTemplate;
	static int defaultVoteCounter;

    public boolean bRealName;
    public ArrayList<VoteItem> vVoteItems;
    public int iTotalUser;
    public int iTotalVote;
    public int iMyVoteItem;
    public String sVoteTitle;
    public int iVoteIndex;
    public int eVoteType;

    /**
     * Unlike the other ints, iMyVoteItem starts at -1, and eVoteType holds the int value of
     * EVoteType.VOTE_NORMAL rather than the enum.
     */
    public VoteInfo()
    {
        this.bRealName = false;
        this.vVoteItems = null;
        this.iTotalUser = 0;
        this.iTotalVote = 0;
        this.iMyVoteItem = -1;
        this.sVoteTitle = "";
        this.iVoteIndex = 0;
        this.eVoteType = EVoteType.VOTE_NORMAL.value();
    }
    
    public ArrayList<VoteItem> getVoteItems()
    {
    	return this.vVoteItems;
    }
    
    public int getVoteType()
    {
    	return this.eVoteType;
    }

    public boolean equals(final Object o)
    {
        if (o == null)
        {
            return false;
        }
        final VoteInfo voteInfo = (VoteInfo)o;
        return JceUtil.equals(this.bRealName, voteInfo.bRealName) && JceUtil.equals(this.vVoteItems, voteInfo.vVoteItems) && JceUtil.equals(this.iTotalUser, voteInfo.iTotalUser) && JceUtil.equals(this.iTotalVote, voteInfo.iTotalVote) && JceUtil.equals(this.iMyVoteItem, voteInfo.iMyVoteItem) && JceUtil.equals(this.sVoteTitle, voteInfo.sVoteTitle) && JceUtil.equals(this.iVoteIndex, voteInfo.iVoteIndex) && JceUtil.equals(this.eVoteType, voteInfo.eVoteType);
    }

    public int hashCode()
    {
        try
        {
            throw new Exception("Need define key first!");
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            return 0;
        }
    }

    public Object clone()
    {
        Object clone = null;
        try
        {
            clone = super.clone();
        }
        catch (CloneNotSupportedException ex)
        {
            assert false;
        }
        return clone;
    }

    /**
     * Writes tags 0 to 7 in ascending order; sVoteTitle is the one field that is skipped, and only
     * when it is null.
     */
    public void writeTo(final JceOutputStream jceOutputStream)
    {
        jceOutputStream.write(this.bRealName, 0);
        jceOutputStream.write(this.vVoteItems, 1);
        jceOutputStream.write(this.iTotalUser, 2);
        jceOutputStream.write(this.iTotalVote, 3);
        jceOutputStream.write(this.iMyVoteItem, 4);
        if (this.sVoteTitle != null)
        {
            jceOutputStream.write(this.sVoteTitle, 5);
        }
        jceOutputStream.write(this.iVoteIndex, 6);
        jceOutputStream.write(this.eVoteType, 7);
    }

    static
    {
    	VoteInfo.voteItemTemplate = new ArrayList<VoteItem>();
        final VoteItem e = new VoteItem();
        VoteInfo.voteItemTemplate.add(e);
        VoteInfo.defaultVoteCounter = 0;
    }

    /**
     * Tags 0 and 1 are read with the required flag set and tags 2 to 7 without; the order stays
     * ascending to match writeTo.
     */
    public void readFrom(final JceInputStream jceInputStream)
    {
        this.bRealName = jceInputStream.read(this.bRealName, 0, true);
        // The unchecked cast holds because the stream builds the list from the template's element,
        // so its elements are VoteItem structs.
        this.vVoteItems = (ArrayList<VoteItem>)jceInputStream.read(VoteInfo.voteItemTemplate, 1, true);
        this.iTotalUser = jceInputStream.read(this.iTotalUser, 2, false);
        this.iTotalVote = jceInputStream.read(this.iTotalVote, 3, false);
        this.iMyVoteItem = jceInputStream.read(this.iMyVoteItem, 4, false);
        this.sVoteTitle = jceInputStream.readString(5, false);
        this.iVoteIndex = jceInputStream.read(this.iVoteIndex, 6, false);
        this.eVoteType = jceInputStream.read(this.eVoteType, 7, false);
    }

    public void display(final StringBuilder sb, final int n)
    {
        final JceDisplayer jceDisplayer = new JceDisplayer(sb, n);
        jceDisplayer.display(this.bRealName, "bRealName");
        jceDisplayer.display(this.vVoteItems, "vVoteItems");
        jceDisplayer.display(this.iTotalUser, "iTotalUser");
        jceDisplayer.display(this.iTotalVote, "iTotalVote");
        jceDisplayer.display(this.iMyVoteItem, "iMyVoteItem");
        jceDisplayer.display(this.sVoteTitle, "sVoteTitle");
        jceDisplayer.display(this.iVoteIndex, "iVoteIndex");
        jceDisplayer.display(this.eVoteType, "eVoteType");
    }

    /**
     * Only eVoteType, the last field, passes false, so it is the one value printed without a
     * trailing separator.
     */
    public void displaySimple(final StringBuilder sb, final int n)
    {
        final JceDisplayer jceDisplayer = new JceDisplayer(sb, n);
        jceDisplayer.displaySimple(this.bRealName, true);
        jceDisplayer.displaySimple(this.vVoteItems, true);
        jceDisplayer.displaySimple(this.iTotalUser, true);
        jceDisplayer.displaySimple(this.iTotalVote, true);
        jceDisplayer.displaySimple(this.iMyVoteItem, true);
        jceDisplayer.displaySimple(this.sVoteTitle, true);
        jceDisplayer.displaySimple(this.iVoteIndex, true);
        jceDisplayer.displaySimple(this.eVoteType, false);
    }
}
