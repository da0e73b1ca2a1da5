/*
 * Response struct for a user's home page, carried as Jce tags 0 to 14 in field order. It holds
 * circle lists, user details, the user's own posts and comments with their totals, honor data, and
 * follow and fan counts. readFrom decodes each tag into its field using the prototypes built in
 * the static block. writeTo emits the same tags but skips most object fields when they are null.
 * Only bAllowView and vCircle are required on decode; equals compares all fifteen fields, and both
 * display methods print them in tag order.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class HomePageCircleListRsp extends JceStruct implements Cloneable
{

    /**
     * Set to true by the constructor; as tag 0 it is always written and is required when reading.
     */
    public boolean bAllowView;
    public ArrayList<CircleDetailItem> vCircle;
    public ArrayList<CircleDetailItem> vTogetherCircle;
    public UserInformation stUserInformation;
    public ArrayList<MyPostInfo> vMyPostInfo;
    public int iTotalPostNum;
    public UserInfo stToUserInfo;
    public int eUserRole;
    public ArrayList<MyCommentInfo> vMyCommentInfo;
    public int iTotalCommentNum;
    public UserHonorInfo stGlobalHonorInfo;
    public int iFollowCount;
    public int iFansCount;
    public int eFollowRelation;
    /**
     * String-keyed map; decoding it needs both a key and a value prototype, which
     * defaultUserHonorMap supplies.
     */
    public Map<String, UserHonorInfo> mpUserHonor;
    /**
     * Each static list below holds exactly one element, and the map holds exactly one entry. The
     * decoder takes element, key and value types from these samples, so an empty prototype would
     * give it no element type to decode into.
     */
    static ArrayList<CircleDetailItem> defaultCircleList;
    static ArrayList<CircleDetailItem> defaultTogetherCircleList;
    static UserInformation defaultUserInformation;
    static ArrayList<MyPostInfo> defaultMyPostList;
    static UserInfo defaultToUserInfo;
    static int defaultUserRole;
    static ArrayList<MyCommentInfo> defaultMyCommentList;
    static UserHonorInfo defaultGlobalHonorInfo;
    static int defaultTotalCommentNum;
    static Map<String, UserHonorInfo> defaultUserHonorMap;

    /**
     * Builds every prototype once at class load, before any readFrom can run; the temp objects are
     * only the sample entries.
     */
    static 
    {
    	defaultCircleList = new ArrayList<CircleDetailItem>();
        CircleDetailItem temp3 = new CircleDetailItem();
        defaultCircleList.add(temp3);
        
        defaultTogetherCircleList = new ArrayList<CircleDetailItem>();
        CircleDetailItem temp10 = new CircleDetailItem();
        defaultTogetherCircleList.add(temp10);
        
        defaultUserInformation = new UserInformation();
        defaultMyPostList = new ArrayList<MyPostInfo>();
        MyPostInfo temp9 = new MyPostInfo();
        defaultMyPostList.add(temp9);
        
        defaultToUserInfo = new UserInfo();
        defaultUserRole = 0;
        defaultMyCommentList = new ArrayList<MyCommentInfo>();
        MyCommentInfo temp12 = new MyCommentInfo();
        defaultMyCommentList.add(temp12);
        
        defaultGlobalHonorInfo = new UserHonorInfo();
        defaultTotalCommentNum = 0;
        defaultUserHonorMap = new HashMap<String, UserHonorInfo>();
        // The sample entry pairs a String key with a UserHonorInfo value, giving the decoder the
        // map's key and value types.
        String temp14 = "";
        UserHonorInfo temp15 = new UserHonorInfo();
        defaultUserHonorMap.put(temp14, temp15);
    }

    /**
     * Every object field starts null and every count starts at zero, with viewing allowed. A fresh
     * response therefore encodes only tags 0 and 1 plus the numeric tags 5, 7, 9, 11, 12 and 13.
     */
    public HomePageCircleListRsp()
    {
        bAllowView = true;
        vCircle = null;
        vTogetherCircle = null;
        stUserInformation = null;
        vMyPostInfo = null;
        iTotalPostNum = 0;
        stToUserInfo = null;
        eUserRole = 0;
        vMyCommentInfo = null;
        iTotalCommentNum = 0;
        stGlobalHonorInfo = null;
        iFollowCount = 0;
        iFansCount = 0;
        eFollowRelation = 0;
        mpUserHonor = null;
    }

    /**
     * Fields are compared in tag order, and the chain stops at the first mismatch.
     */
    public boolean equals(Object obj)
    {
        if (obj == null)
        {
            return false;
        } else
        {
            HomePageCircleListRsp other = (HomePageCircleListRsp)obj;
            return JceUtil.equals(bAllowView, other.bAllowView) && 
                   JceUtil.equals(vCircle, other.vCircle) && 
                   JceUtil.equals(vTogetherCircle, other.vTogetherCircle) && 
                   JceUtil.equals(stUserInformation, other.stUserInformation) && 
                   JceUtil.equals(vMyPostInfo, other.vMyPostInfo) && 
                   JceUtil.equals(iTotalPostNum, other.iTotalPostNum) && 
                   JceUtil.equals(stToUserInfo, other.stToUserInfo) && 
                   JceUtil.equals(eUserRole, other.eUserRole) && 
                   JceUtil.equals(vMyCommentInfo, other.vMyCommentInfo) && 
                   JceUtil.equals(iTotalCommentNum, other.iTotalCommentNum) && 
                   JceUtil.equals(stGlobalHonorInfo, other.stGlobalHonorInfo) && 
                   JceUtil.equals(iFollowCount, other.iFollowCount) && 
                   JceUtil.equals(iFansCount, other.iFansCount) && 
                   JceUtil.equals(eFollowRelation, other.eFollowRelation) && 
                   JceUtil.equals(mpUserHonor, other.mpUserHonor);
        }
    }

    public int hashCode()
    {
        try
        {
			throw new Exception("Need define key first!");
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        return 0;
    }

    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch(CloneNotSupportedException e)
        {
            assert false;
        }
        return o;
    }

    /**
     * Tags 0 and 1 and all numeric fields are written unconditionally. Every other object field is
     * skipped when null, so the reader receives it as absent.
     */
    public void writeTo(JceOutputStream _os)
    {
        _os.write(bAllowView, 0);
        // vCircle is written with no null check, matching the required read of tag 1.
        _os.write(vCircle, 1);
        if(vTogetherCircle != null)
        _os.write(vTogetherCircle, 2);
        if(stUserInformation != null)
        _os.write(stUserInformation, 3);
        if(vMyPostInfo != null)
        _os.write(vMyPostInfo, 4);
        _os.write(iTotalPostNum, 5);
        if(stToUserInfo != null)
        _os.write(stToUserInfo, 6);
        _os.write(eUserRole, 7);
        if(vMyCommentInfo != null)
        _os.write(vMyCommentInfo, 8);
        _os.write(iTotalCommentNum, 9);
        if(stGlobalHonorInfo != null)
        _os.write(stGlobalHonorInfo, 10);
        _os.write(iFollowCount, 11);
        _os.write(iFansCount, 12);
        _os.write(eFollowRelation, 13);
        if(mpUserHonor != null)
        _os.write(mpUserHonor, 14);
    }

    public void readFrom(JceInputStream _is)
    {
        bAllowView = _is.read(bAllowView, 0, true);
        // Required: decoding fails if tag 1 is absent. The result's element type comes from the
        // one-item prototype list.
        vCircle = (ArrayList<CircleDetailItem>)_is.read(defaultCircleList, 1, true);
        // When an optional object tag is absent, the read returns null and overwrites whatever the
        // field held before.
        vTogetherCircle = (ArrayList<CircleDetailItem>)_is.read(defaultTogetherCircleList, 2, false);
        stUserInformation = (UserInformation)_is.read(defaultUserInformation, 3, false);
        vMyPostInfo = (ArrayList<MyPostInfo>)_is.read(defaultMyPostList, 4, false);
        // For optional ints the current field value is the fallback. On a freshly constructed
        // response, a missing tag 5 leaves iTotalPostNum at 0; on a reused instance, the old count
        // stays.
        iTotalPostNum = _is.read(iTotalPostNum, 5, false);
        stToUserInfo = (UserInfo)_is.read(defaultToUserInfo, 6, false);
        eUserRole = _is.read(eUserRole, 7, false);
        vMyCommentInfo = (ArrayList<MyCommentInfo>)_is.read(defaultMyCommentList, 8, false);
        iTotalCommentNum = _is.read(iTotalCommentNum, 9, false);
        stGlobalHonorInfo = (UserHonorInfo)_is.read(defaultGlobalHonorInfo, 10, false);
        iFollowCount = _is.read(iFollowCount, 11, false);
        iFansCount = _is.read(iFansCount, 12, false);
        eFollowRelation = _is.read(eFollowRelation, 13, false);
        // Unchecked cast; the map's key and value types come from the single prototype entry.
        mpUserHonor = (Map<String, UserHonorInfo>)_is.read(defaultUserHonorMap, 14, false);
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(bAllowView, "bAllowView");
        _ds.display(vCircle, "vCircle");
        _ds.display(vTogetherCircle, "vTogetherCircle");
        _ds.display(stUserInformation, "stUserInformation");
        _ds.display(vMyPostInfo, "vMyPostInfo");
        _ds.display(iTotalPostNum, "iTotalPostNum");
        _ds.display(stToUserInfo, "stToUserInfo");
        _ds.display(eUserRole, "eUserRole");
        _ds.display(vMyCommentInfo, "vMyCommentInfo");
        _ds.display(iTotalCommentNum, "iTotalCommentNum");
        _ds.display(stGlobalHonorInfo, "stGlobalHonorInfo");
        _ds.display(iFollowCount, "iFollowCount");
        _ds.display(iFansCount, "iFansCount");
        _ds.display(eFollowRelation, "eFollowRelation");
        _ds.display(mpUserHonor, "mpUserHonor");
    }

    public void displaySimple(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(bAllowView, true);
        _ds.displaySimple(vCircle, true);
        _ds.displaySimple(vTogetherCircle, true);
        _ds.displaySimple(stUserInformation, true);
        _ds.displaySimple(vMyPostInfo, true);
        _ds.displaySimple(iTotalPostNum, true);
        _ds.displaySimple(stToUserInfo, true);
        _ds.displaySimple(eUserRole, true);
        _ds.displaySimple(vMyCommentInfo, true);
        _ds.displaySimple(iTotalCommentNum, true);
        _ds.displaySimple(stGlobalHonorInfo, true);
        _ds.displaySimple(iFollowCount, true);
        _ds.displaySimple(iFansCount, true);
        _ds.displaySimple(eFollowRelation, true);
        _ds.displaySimple(mpUserHonor, false);
    }
}
