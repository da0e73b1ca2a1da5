/*
 * Response to a live feed list request, encoded in the JCE tagged format: a list of feed entries,
 * a next-get time, a status code, viewer and praise counts, income totals, a last feed index, a
 * polling interval and optional user and ranking lists. writeTo emits tags 0 to 13 in order and
 * readFrom decodes them in the same order. Only tags 0 and 1 are required on read; every other
 * field is optional. The static block builds one-element template lists that tell the stream which
 * element type each list tag holds. The getters return the fields directly, so callers see the
 * same list objects.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetLiveFeedListRsp extends JceStruct implements Cloneable {
    static int iC;
    /**
     * Template list holding one CircleLiveFeedInfo; readFrom passes it for tag 0 so the stream can
     * decode each element of vFeeds as that type.
     */
    static ArrayList<CircleLiveFeedInfo> tm;
    /**
     * One-element template that tells readFrom to decode tag 4 as a list of UserInfo.
     */
    static ArrayList<UserInfo> userInfoList;
    /**
     * One-element template that tells readFrom to decode tag 12 as a list of
     * ContributeRankingItem.
     */
    static ArrayList<ContributeRankingItem> contributeRankingItemList;

    public ArrayList<CircleLiveFeedInfo> vFeeds = null;
    public long lNextGetTime = 0L;
    public int eStatus = 0;
    public int iViewingCount = 0;
    public ArrayList<UserInfo> vLatestFeedUser = null;
    /**
     * Default of 3, kept when tag 5 is absent from the stream.
     */
    public int pollingInterval = 3;
    public int iTotalViewCount = 0;
    public int iPraiseCount = 0;
    public int iDuration = 0;
    public int iTotalIncome = 0;
    /**
     * Float version of the income total, written under its own tag 10, separate from the int
     * iTotalIncome under tag 9.
     */
    public float fTotalIncome = 0f;
    public int iLastFeedIndex = 0;

    public ArrayList<ContributeRankingItem> vContributeItems = null;
    public boolean hasFreeGift = false;


    /**
     * Returns the stored list itself, not a copy, so changes a caller makes are visible through
     * this response.
     */
    public ArrayList<CircleLiveFeedInfo> getFeeds() {
        return vFeeds;
    }

    public long getNextGetTime() {
        return lNextGetTime;
    }

    public int getStatus() {
        return eStatus;
    }

    public int getViewingCount() {
        return iViewingCount;
    }

    public int getLastFeedIndex() {
        return iLastFeedIndex;
    }

    /**
     * Compares all fourteen fields through JceUtil.equals in tag order and stops at the first
     * mismatch.
     */
    public boolean equals(Object object) {
        if (object == null) {
            return false;
        } else {
            GetLiveFeedListRsp object1 = (GetLiveFeedListRsp) object;
            return JceUtil.equals(this.vFeeds, object1.vFeeds) && JceUtil.equals(this.lNextGetTime, object1.lNextGetTime) && JceUtil.equals(this.eStatus, object1.eStatus) && JceUtil.equals(this.iViewingCount, object1.iViewingCount) && JceUtil.equals(this.vLatestFeedUser, object1.vLatestFeedUser) && JceUtil.equals(this.pollingInterval, object1.pollingInterval) && JceUtil.equals(this.iTotalViewCount, object1.iTotalViewCount) && JceUtil.equals(this.iPraiseCount, object1.iPraiseCount) && JceUtil.equals(this.iDuration, object1.iDuration) && JceUtil.equals(this.iTotalIncome, object1.iTotalIncome) && JceUtil.equals(this.fTotalIncome, object1.fTotalIncome) && JceUtil.equals(this.iLastFeedIndex, object1.iLastFeedIndex) && JceUtil.equals(this.vContributeItems, object1.vContributeItems) && JceUtil.equals(this.hasFreeGift, object1.hasFreeGift);
        }
    }

    /**
     * Each call prints a stack trace and returns 0, so every instance has the same hash value.
     */
    public int hashCode() {
        Exception exception;
        try {
            exception = new Exception("Need define key first!");
            throw exception;
        } catch (Exception exception1) {
            exception1.printStackTrace();
        }
        return 0;
    }

    /**
     * Object.clone is shallow: the clone shares the same feed, user and ranking list objects with
     * the original; if super.clone throws, null is returned.
     */
    public Object clone() {
        Object object = null;
        try {
            object = super.clone();
        } catch (CloneNotSupportedException exception) {
            assert (false);
        }
        return object;
    }

    /**
     * Tags 4 and 12 are written only when their lists are non-null, so a null list leaves that tag
     * out of the output; readFrom reads both tags as optional, which accepts their absence.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        // vFeeds is written with no null check, and readFrom requires tag 0, so encoding and
        // decoding both expect this list to be present.
        jceOutputStream.write(this.vFeeds, 0);
        jceOutputStream.write(this.lNextGetTime, 1);
        jceOutputStream.write(this.eStatus, 2);
        jceOutputStream.write(this.iViewingCount, 3);
        if (this.vLatestFeedUser != null) {
            jceOutputStream.write(this.vLatestFeedUser, 4);
        }
        jceOutputStream.write(this.pollingInterval, 5);
        jceOutputStream.write(this.iTotalViewCount, 6);
        jceOutputStream.write(this.iPraiseCount, 7);
        jceOutputStream.write(this.iDuration, 8);
        jceOutputStream.write(this.iTotalIncome, 9);
        jceOutputStream.write(this.fTotalIncome, 10);
        jceOutputStream.write(this.iLastFeedIndex, 11);
        if (this.vContributeItems != null) {
            jceOutputStream.write(this.vContributeItems, 12);
        }
        jceOutputStream.write(this.hasFreeGift, 13);
    }

    /**
     * Tags 0 and 1 are read as required; every later tag is optional, and a primitive field keeps
     * its current value, such as pollingInterval staying 3, when its tag is missing.
     */
    public void readFrom(JceInputStream jceInputStream) {
        // The result is cast to a raw ArrayList because the stream returns Object; its element
        // type comes from the tm template.
        this.vFeeds = (ArrayList) jceInputStream.read(tm, 0, true);
        this.lNextGetTime = jceInputStream.read(this.lNextGetTime, 1, true);
        this.eStatus = jceInputStream.read(this.eStatus, 2, false);
        this.iViewingCount = jceInputStream.read(this.iViewingCount, 3, false);
        this.vLatestFeedUser = (ArrayList) jceInputStream.read(userInfoList, 4, false);
        this.pollingInterval = jceInputStream.read(this.pollingInterval, 5, false);
        this.iTotalViewCount = jceInputStream.read(this.iTotalViewCount, 6, false);
        this.iPraiseCount = jceInputStream.read(this.iPraiseCount, 7, false);
        this.iDuration = jceInputStream.read(this.iDuration, 8, false);
        this.iTotalIncome = jceInputStream.read(this.iTotalIncome, 9, false);
        this.fTotalIncome = jceInputStream.read(this.fTotalIncome, 10, false);
        this.iLastFeedIndex = jceInputStream.read(this.iLastFeedIndex, 11, false);
        this.vContributeItems = (ArrayList) jceInputStream.read(contributeRankingItemList, 12, false);
        this.hasFreeGift = jceInputStream.read(this.hasFreeGift, 13, false);
    }

    public void display(StringBuilder stringBuilder, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, i);
        jceDisplayer.display(this.vFeeds, "vFeeds");
        jceDisplayer.display(this.lNextGetTime, "lNextGetTime");
        jceDisplayer.display(this.eStatus, "eStatus");
        jceDisplayer.display(this.iViewingCount, "iViewingCount");
        jceDisplayer.display(this.vLatestFeedUser, "vLatestFeedUser");
        jceDisplayer.display(this.pollingInterval, "pollingInterval");
        jceDisplayer.display(this.iTotalViewCount, "iTotalViewCount");
        jceDisplayer.display(this.iPraiseCount, "iPraiseCount");
        jceDisplayer.display(this.iDuration, "iDuration");
        jceDisplayer.display(this.iTotalIncome, "iTotalIncome");
        jceDisplayer.display(this.fTotalIncome, "fTotalIncome");
        jceDisplayer.display(this.iLastFeedIndex, "iLastFeedIndex");
        jceDisplayer.display(this.vContributeItems, "vContributeItems");
        jceDisplayer.display(this.hasFreeGift, "hasFreeGift");
    }

    /**
     * Every field except the last passes true to request a separator, so the fourteen values come
     * out as one separated line.
     */
    public void displaySimple(StringBuilder stringBuilder, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, i);
        jceDisplayer.displaySimple(this.vFeeds, true);
        jceDisplayer.displaySimple(this.lNextGetTime, true);
        jceDisplayer.displaySimple(this.eStatus, true);
        jceDisplayer.displaySimple(this.iViewingCount, true);
        jceDisplayer.displaySimple(this.vLatestFeedUser, true);
        jceDisplayer.displaySimple(this.pollingInterval, true);
        jceDisplayer.displaySimple(this.iTotalViewCount, true);
        jceDisplayer.displaySimple(this.iPraiseCount, true);
        jceDisplayer.displaySimple(this.iDuration, true);
        jceDisplayer.displaySimple(this.iTotalIncome, true);
        jceDisplayer.displaySimple(this.fTotalIncome, true);
        jceDisplayer.displaySimple(this.iLastFeedIndex, true);
        jceDisplayer.displaySimple(this.vContributeItems, true);
        jceDisplayer.displaySimple(this.hasFreeGift, false);
    }

    static {
        // Each template list gets exactly one element because the stream reads the element type
        // from the list's first entry.
        tm = new ArrayList();
        tm.add(new CircleLiveFeedInfo());

        iC = 0;

        userInfoList = new ArrayList();
        userInfoList.add(new UserInfo());

        contributeRankingItemList = new ArrayList();
        contributeRankingItemList.add(new ContributeRankingItem());
    }

}
