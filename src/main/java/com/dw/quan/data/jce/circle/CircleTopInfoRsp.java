/*
 * Carries the data of one circle as 37 Jce-tagged fields, tags 0 to 36: strings, counters,
 * booleans, enum-valued ints, nested structs and lists. writeTo and readFrom walk the same tags in
 * ascending order. Tags 0 to 4 are required on read, and every later tag is optional. Static
 * cache_ objects act as decoding templates for the nested structs and lists. A few getters expose
 * single fields, and display and displaySimple render the fields as text.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * 圈子
 */
public final class CircleTopInfoRsp extends JceStruct implements Cloneable
{
    /**
     * Static templates shared by all instances. readFrom passes them only so the reader knows
     * which struct or list element type to build for each tag.
     */
    static UserInfo cache_stOwner = new UserInfo();
    static int cache_eUserState = 0;
    static CircleResourceModule cache_stCircleResourceModel = new CircleResourceModule();
    static int cache_eCircleUserRole = 0;
    static ScoreLevelInfo cache_stScoreLevelInfo = new ScoreLevelInfo();
    static int cache_eStatus = 0;
    static int cache_eSubject = 0;
    static ArrayList<Banner> cache_vBanner = new ArrayList<Banner>();
    static ArrayList<Integer> cache_vSupportPublishType = new ArrayList<Integer>();
    static ArrayList<CircleResourceModule> cache_vecCircleResource = new ArrayList<CircleResourceModule>();
    static CircleComponentSet cache_stComponentSet = new CircleComponentSet();
    static int cache_eBusinessId = 0;
    static int cache_eCircleCreateType = 0;
    static int cache_eCheckInType = 0;

    // prototype entries tell the Jce reader which element types to decode
    static {
        cache_vBanner.add(new Banner());
        cache_vSupportPublishType.add(0);
        cache_vecCircleResource.add(new CircleResourceModule());
    }

    public String sCircleName = "";
    public String sImage = "";
    public String sBackGroundImage = "";
    /**
     * readFrom reads tag 3 as required. writeTo emits it with no null check, unlike the optional
     * structs below.
     */
    public UserInfo stOwner = null;
    public int iFollowCount = 0;
    public String sBrief = "";
    public int eUserState = 0;
    /**
     * bIsOwner, bFollowApprove and bHasCheckin start as true, and readFrom keeps that value when
     * tags 7, 8 or 13 are missing. A stream that ends after tag 4 therefore decodes all three as
     * true, not false.
     */
    public boolean bIsOwner = true;
    public boolean bFollowApprove = true;
    public int iTotalPostNum = 0;
    public CircleResourceModule stCircleResourceModel = null;
    public int iVisitNum = 0;
    public int eCircleUserRole = 0;
    public boolean bHasCheckin = true;
    public ScoreLevelInfo stScoreLevelInfo = null;
    /**
     * These enum-backed ints store the enum's numeric value. If tags 15, 16, 27 or 30 are absent,
     * readFrom leaves these constructor values in place, because each read passes the field as its
     * fallback.
     */
    public int eStatus = ECircleStatus.USE.getValue();
    public int eSubject = ECircleSubject.UNKNOWN.getValue();
    public ArrayList<Banner> vBanner = null;
    public ArrayList<Integer> vSupportPublishType = null;
    public ArrayList<CircleResourceModule> vecCircleResource = null;
    public CircleComponentSet stComponentSet = null;
    public int iContinuousCheckinDays = 0;
    public String sHomepageUrl = "";
    public String sCircleDetailUrl = "";
    public String sCircleId = "";
    public String sCheckInResultUrl = "";
    public String sFollowResultUrl = "";
    public int eBusinessId = EResourceBusiness.RESOURCE_CIRCLE.value();
    public int eCircleCreateType = 0;
    public String sHomepageImage = "";
    public int eCheckInType = ECheckInType.NORMAL.getValue();
    public String sFollowResultUrl2 = "";
    public String sMsgUrl = "";
    public boolean bOpenReward = false;
    /**
     * Starts at 1 rather than 0. That 1 is what a decode without tag 34 leaves behind.
     */
    public int iCircleTabState = 1;
    public int iCertificationStatus = 0;
    public boolean bIsCertified = false;

    public CircleTopInfoRsp() {

    }

    /**
     * Bean-style accessors that return the fields unchanged.
     */
    public int getIFollowCount() {
        return iFollowCount;
    }

    public boolean isBFollowApprove() {
        return bFollowApprove;
    }

    /**
     * getICircleUserRole and getICircleCreateType return the e-prefixed fields eCircleUserRole and
     * eCircleCreateType.
     */
    public int getICircleUserRole() {
        return eCircleUserRole;
    }

    public int getICircleCreateType() {
        return eCircleCreateType;
    }

    /**
     * 3 when the circle asks its live anchors for real names.
     */
    public int getCertificationStatus() {
        return iCertificationStatus;
    }

    public boolean isCertified() {
        return bIsCertified;
    }

    /**
     * Compares the fields one by one through JceUtil.equals in declaration order and stops at the
     * first mismatch. A null argument yields false.
     */
    public boolean equals(Object o) {
        if (o == null)
            return false;

        CircleTopInfoRsp other = (CircleTopInfoRsp) o;
        return (
                JceUtil.equals(this.sCircleName, other.sCircleName) &&
                        JceUtil.equals(this.sImage, other.sImage) &&
                        JceUtil.equals(this.sBackGroundImage, other.sBackGroundImage) &&
                        JceUtil.equals(this.stOwner, other.stOwner) &&
                        JceUtil.equals(this.iFollowCount, other.iFollowCount) &&
                        JceUtil.equals(this.sBrief, other.sBrief) &&
                        JceUtil.equals(this.eUserState, other.eUserState) &&
                        JceUtil.equals(this.bIsOwner, other.bIsOwner) &&
                        JceUtil.equals(this.bFollowApprove, other.bFollowApprove) &&
                        JceUtil.equals(this.iTotalPostNum, other.iTotalPostNum) &&
                        JceUtil.equals(this.stCircleResourceModel, other.stCircleResourceModel) &&
                        JceUtil.equals(this.iVisitNum, other.iVisitNum) &&
                        JceUtil.equals(this.eCircleUserRole, other.eCircleUserRole) &&
                        JceUtil.equals(this.bHasCheckin, other.bHasCheckin) &&
                        JceUtil.equals(this.stScoreLevelInfo, other.stScoreLevelInfo) &&
                        JceUtil.equals(this.eStatus, other.eStatus) &&
                        JceUtil.equals(this.eSubject, other.eSubject) &&
                        JceUtil.equals(this.vBanner, other.vBanner) &&
                        JceUtil.equals(this.vSupportPublishType, other.vSupportPublishType) &&
                        JceUtil.equals(this.vecCircleResource, other.vecCircleResource) &&
                        JceUtil.equals(this.stComponentSet, other.stComponentSet) &&
                        JceUtil.equals(this.iContinuousCheckinDays, other.iContinuousCheckinDays) &&
                        JceUtil.equals(this.sHomepageUrl, other.sHomepageUrl) &&
                        JceUtil.equals(this.sCircleDetailUrl, other.sCircleDetailUrl) &&
                        JceUtil.equals(this.sCircleId, other.sCircleId) &&
                        JceUtil.equals(this.sCheckInResultUrl, other.sCheckInResultUrl) &&
                        JceUtil.equals(this.sFollowResultUrl, other.sFollowResultUrl) &&
                        JceUtil.equals(this.eBusinessId, other.eBusinessId) &&
                        JceUtil.equals(this.eCircleCreateType, other.eCircleCreateType) &&
                        JceUtil.equals(this.sHomepageImage, other.sHomepageImage) &&
                        JceUtil.equals(this.eCheckInType, other.eCheckInType) &&
                        JceUtil.equals(this.sFollowResultUrl2, other.sFollowResultUrl2) &&
                        JceUtil.equals(this.sMsgUrl, other.sMsgUrl) &&
                        JceUtil.equals(this.bOpenReward, other.bOpenReward) &&
                        JceUtil.equals(this.iCircleTabState, other.iCircleTabState)
        );
    }
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }
    /**
     * Object.clone makes a shallow copy. A clone shares stOwner, the nested modules and all three
     * lists with the original, so copy them before changing either side.
     */
    public Object clone()
    {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert (false); // 不可能
        }
        return o;
    }
    /**
     * Tags must match readFrom one for one and rise in field order. A new field takes the next
     * unused tag, 37, in both methods. Renumbering an existing tag stops streams encoded with the
     * current numbering from decoding correctly.
     */
    public void writeTo(JceOutputStream _os) {
        // Tags 0 to 4 are written without null checks, and readFrom reads them as required. After
        // that, object and string fields are written only when non-null.
        _os.write(this.sCircleName, 0);
        _os.write(this.sImage, 1);
        _os.write(this.sBackGroundImage, 2);
        _os.write(this.stOwner, 3);
        _os.write(this.iFollowCount, 4);
        if (null != this.sBrief) {
            _os.write(this.sBrief, 5);
        }
        _os.write(this.eUserState, 6);
        _os.write(this.bIsOwner, 7);
        _os.write(this.bFollowApprove, 8);
        _os.write(this.iTotalPostNum, 9);
        // A null module drops tag 10 from the stream. The reader then has nothing to decode for it
        // and returns its default for an absent struct.
        if (null != this.stCircleResourceModel) {
            _os.write(this.stCircleResourceModel, 10);
        }
        _os.write(this.iVisitNum, 11);
        _os.write(this.eCircleUserRole, 12);
        _os.write(this.bHasCheckin, 13);
        if (null != this.stScoreLevelInfo) {
            _os.write(this.stScoreLevelInfo, 14);
        }
        _os.write(this.eStatus, 15);
        _os.write(this.eSubject, 16);
        // The three lists follow the same rule. A null list omits its tag (17, 18 or 19), while an
        // empty list is still written as an empty list. Readers must handle both cases.
        if (null != this.vBanner) {
            _os.write(this.vBanner, 17);
        }
        if (null != this.vSupportPublishType) {
            _os.write(this.vSupportPublishType, 18);
        }
        if (null != this.vecCircleResource) {
            _os.write(this.vecCircleResource, 19);
        }
        if (null != this.stComponentSet) {
            _os.write(this.stComponentSet, 20);
        }
        _os.write(this.iContinuousCheckinDays, 21);
        if (null != this.sHomepageUrl) {
            _os.write(this.sHomepageUrl, 22);
        }
        if (null != this.sCircleDetailUrl) {
            _os.write(this.sCircleDetailUrl, 23);
        }
        if (null != this.sCircleId) {
            _os.write(this.sCircleId, 24);
        }
        if (null != this.sCheckInResultUrl) {
            _os.write(this.sCheckInResultUrl, 25);
        }
        if (null != this.sFollowResultUrl) {
            _os.write(this.sFollowResultUrl, 26);
        }
        // Primitive and boolean fields have no null case and are always written. For example,
        // eBusinessId goes out at tag 27 even while it holds its constructor default.
        _os.write(this.eBusinessId, 27);
        _os.write(this.eCircleCreateType, 28);
        if (null != this.sHomepageImage) {
            _os.write(this.sHomepageImage, 29);
        }
        _os.write(this.eCheckInType, 30);
        if (null != this.sFollowResultUrl2) {
            _os.write(this.sFollowResultUrl2, 31);
        }
        if (null != this.sMsgUrl) {
            _os.write(this.sMsgUrl, 32);
        }
        // Tags 33 to 36 are written unconditionally, so even an untouched instance emits
        // bOpenReward false, iCircleTabState 1, iCertificationStatus 0 and bIsCertified false.
        _os.write(this.bOpenReward, 33);
        _os.write(this.iCircleTabState, 34);
        _os.write(this.iCertificationStatus, 35);
        _os.write(this.bIsCertified, 36);
    }

    /**
     * Only tags 0 to 4 are read as required. Each optional primitive or boolean read passes the
     * field itself as fallback, so a missing tag keeps the current value. Optional string and
     * struct reads take no fallback, and their result replaces the field outright.
     */
    public void readFrom(JceInputStream _is) {
        this.sCircleName = _is.readString(0, true);
        this.sImage = _is.readString(1, true);
        this.sBackGroundImage = _is.readString(2, true);
        // cache_stOwner only tells the reader to build a UserInfo. The cast restores the static
        // type of the returned object.
        this.stOwner = (UserInfo) _is.read(cache_stOwner, 3, true);
        this.iFollowCount = _is.read(this.iFollowCount, 4, true);
        this.sBrief = _is.readString(5, false);
        this.eUserState = _is.read(this.eUserState, 6, false);
        this.bIsOwner = _is.read(this.bIsOwner, 7, false);
        this.bFollowApprove = _is.read(this.bFollowApprove, 8, false);
        this.iTotalPostNum = _is.read(this.iTotalPostNum, 9, false);
        // Optional struct reads follow the same template pattern for tags 10, 14 and 20. When the
        // tag is present, the reader builds a CircleResourceModule, ScoreLevelInfo or
        // CircleComponentSet.
        this.stCircleResourceModel = (CircleResourceModule) _is.read(cache_stCircleResourceModel, 10, false);
        this.iVisitNum = _is.read(this.iVisitNum, 11, false);
        this.eCircleUserRole = _is.read(this.eCircleUserRole, 12, false);
        this.bHasCheckin = _is.read(this.bHasCheckin, 13, false);
        this.stScoreLevelInfo = (ScoreLevelInfo) _is.read(cache_stScoreLevelInfo, 14, false);
        this.eStatus = _is.read(this.eStatus, 15, false);
        this.eSubject = _is.read(this.eSubject, 16, false);
        // The unchecked casts depend on the template lists. Each list's single entry selects
        // Banner, Integer or CircleResourceModule as the element type the reader builds.
        this.vBanner = (ArrayList<Banner>) _is.read(cache_vBanner, 17, false);
        this.vSupportPublishType = (ArrayList<Integer>) _is.read(cache_vSupportPublishType, 18, false);
        this.vecCircleResource = (ArrayList<CircleResourceModule>) _is.read(cache_vecCircleResource, 19, false);
        this.stComponentSet = (CircleComponentSet) _is.read(cache_stComponentSet, 20, false);
        this.iContinuousCheckinDays = _is.read(this.iContinuousCheckinDays, 21, false);
        // From tag 22 onward, strings are optional. A stream without these tags yields whatever
        // readString returns for an absent tag, not the "" set at construction.
        this.sHomepageUrl = _is.readString(22, false);
        this.sCircleDetailUrl = _is.readString(23, false);
        this.sCircleId = _is.readString(24, false);
        this.sCheckInResultUrl = _is.readString(25, false);
        this.sFollowResultUrl = _is.readString(26, false);
        this.eBusinessId = _is.read(this.eBusinessId, 27, false);
        this.eCircleCreateType = _is.read(this.eCircleCreateType, 28, false);
        this.sHomepageImage = _is.readString(29, false);
        this.eCheckInType = _is.read(this.eCheckInType, 30, false);
        this.sFollowResultUrl2 = _is.readString(31, false);
        this.sMsgUrl = _is.readString(32, false);
        this.bOpenReward = _is.read(this.bOpenReward, 33, false);
        this.iCircleTabState = _is.read(this.iCircleTabState, 34, false);
        this.iCertificationStatus = _is.read(this.iCertificationStatus, 35, false);
        this.bIsCertified = _is.read(this.bIsCertified, 36, false);
    }

    /**
     * Writes one labelled entry per field through JceDisplayer at the given indent level, nesting
     * into stOwner and the other structs and lists.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sCircleName, "sCircleName");
        _ds.display(this.sImage, "sImage");
        _ds.display(this.sBackGroundImage, "sBackGroundImage");
        _ds.display(this.stOwner, "stOwner");
        _ds.display(this.iFollowCount, "iFollowCount");
        _ds.display(this.sBrief, "sBrief");
        _ds.display(this.eUserState, "eUserState");
        _ds.display(this.bIsOwner, "bIsOwner");
        _ds.display(this.bFollowApprove, "bFollowApprove");
        _ds.display(this.iTotalPostNum, "iTotalPostNum");
        _ds.display(this.stCircleResourceModel, "stCircleResourceModel");
        _ds.display(this.iVisitNum, "iVisitNum");
        _ds.display(this.eCircleUserRole, "eCircleUserRole");
        _ds.display(this.bHasCheckin, "bHasCheckin");
        _ds.display(this.stScoreLevelInfo, "stScoreLevelInfo");
        _ds.display(this.eStatus, "eStatus");
        _ds.display(this.eSubject, "eSubject");
        _ds.display(this.vBanner, "vBanner");
        _ds.display(this.vSupportPublishType, "vSupportPublishType");
        _ds.display(this.vecCircleResource, "vecCircleResource");
        _ds.display(this.stComponentSet, "stComponentSet");
        _ds.display(this.iContinuousCheckinDays, "iContinuousCheckinDays");
        _ds.display(this.sHomepageUrl, "sHomepageUrl");
        _ds.display(this.sCircleDetailUrl, "sCircleDetailUrl");
        _ds.display(this.sCircleId, "sCircleId");
        _ds.display(this.sCheckInResultUrl, "sCheckInResultUrl");
        _ds.display(this.sFollowResultUrl, "sFollowResultUrl");
        _ds.display(this.eBusinessId, "eBusinessId");
        _ds.display(this.eCircleCreateType, "eCircleCreateType");
        _ds.display(this.sHomepageImage, "sHomepageImage");
        _ds.display(this.eCheckInType, "eCheckInType");
        _ds.display(this.sFollowResultUrl2, "sFollowResultUrl2");
        _ds.display(this.sMsgUrl, "sMsgUrl");
        _ds.display(this.bOpenReward, "bOpenReward");
        _ds.display(this.iCircleTabState, "iCircleTabState");
    }
    /**
     * Each true asks for a separator after the value, so only the final call, for iCircleTabState,
     * passes false and the line has no trailing separator.
     */
    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(this.sCircleName, true);
        _ds.displaySimple(this.sImage, true);
        _ds.displaySimple(this.sBackGroundImage, true);
        _ds.displaySimple(this.stOwner, true);
        _ds.displaySimple(this.iFollowCount, true);
        _ds.displaySimple(this.sBrief, true);
        _ds.displaySimple(this.eUserState, true);
        _ds.displaySimple(this.bIsOwner, true);
        _ds.displaySimple(this.bFollowApprove, true);
        _ds.displaySimple(this.iTotalPostNum, true);
        _ds.displaySimple(this.stCircleResourceModel, true);
        _ds.displaySimple(this.iVisitNum, true);
        _ds.displaySimple(this.eCircleUserRole, true);
        _ds.displaySimple(this.bHasCheckin, true);
        _ds.displaySimple(this.stScoreLevelInfo, true);
        _ds.displaySimple(this.eStatus, true);
        _ds.displaySimple(this.eSubject, true);
        _ds.displaySimple(this.vBanner, true);
        _ds.displaySimple(this.vSupportPublishType, true);
        _ds.displaySimple(this.vecCircleResource, true);
        _ds.displaySimple(this.stComponentSet, true);
        _ds.displaySimple(this.iContinuousCheckinDays, true);
        _ds.displaySimple(this.sHomepageUrl, true);
        _ds.displaySimple(this.sCircleDetailUrl, true);
        _ds.displaySimple(this.sCircleId, true);
        _ds.displaySimple(this.sCheckInResultUrl, true);
        _ds.displaySimple(this.sFollowResultUrl, true);
        _ds.displaySimple(this.eBusinessId, true);
        _ds.displaySimple(this.eCircleCreateType, true);
        _ds.displaySimple(this.sHomepageImage, true);
        _ds.displaySimple(this.eCheckInType, true);
        _ds.displaySimple(this.sFollowResultUrl2, true);
        _ds.displaySimple(this.sMsgUrl, true);
        _ds.displaySimple(this.bOpenReward, true);
        _ds.displaySimple(this.iCircleTabState, false);
    }

}
