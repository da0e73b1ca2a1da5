/*
 * Holds a shortened, summary form of a post as a JCE struct. It uses the same 19-field tag layout
 * as PostFieldDetail, except that tag 1 carries sTextSummary. writeTo emits the fields under tags
 * 0 to 18 and skips null references, and readFrom reads them back in the same order using the
 * shared static prototypes. Tag numbers must therefore match between the two methods. display and
 * displaySimple print the same fields in that order for logging.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class PostFieldSummary extends com.qq.taf.jce.JceStruct implements Cloneable
{

    /**
     * New summaries carry empty strings at tags 1 and 6 and a null for every other nested value.
     * eFieldFlag and eContentType start at 0, and eFrom starts at ECommentFrom.NORMAL's value.
     */
    public PostFieldSummary()
    {
        eFieldFlag = 0;
        sTextSummary = "";
        vImages = null;
        vVoices = null;
        stVote = null;
        stWebPage = null;
        sPostTitle = "";
        stVideoInfo = null;
        stHtmlInfo = null;
        vNovels = null;
        vReferNews = null;
        vMixInfo = null;
        eContentType = 0;
        eFrom = ECommentFrom.NORMAL.getValue();
        vBanner = null;
        stLiveChannelInfo = null;
        stTalkInfo = null;
        mpParams = null;
        stLbs = null;
    }

    public int eFieldFlag;
    public String sTextSummary;
    public String getSTextSummary()
    {
        return sTextSummary;
    }
    public ArrayList<ImageInfo> vImages;
    /**
     * Hands out the live list reference, so callers that change it change this summary.
     */
    public ArrayList<ImageInfo> getVImages()
    {
        return vImages;
    }
    public ArrayList<VoiceInfo> vVoices;
    public VoteInfo stVote;
    public VoteInfo getStVote()
    {
        return stVote;
    }
    public WebPage stWebPage;
    public String sPostTitle;
    public VideoInfo stVideoInfo;
    public HtmlInfo stHtmlInfo;
    public ArrayList<NovelInfo> vNovels;
    public ArrayList<WebPage> vReferNews;
    public ArrayList<MixInfo> vMixInfo;
    public int eContentType;
    public int eFrom;
    public ArrayList<Banner> vBanner;
    public LiveChannelInfo stLiveChannelInfo;
    public TalkInfo stTalkInfo;
    public Map<String, String> mpParams;
    public LbsInfo stLbs;
    
    /**
     * Every field takes part in the comparison through JceUtil.equals, including the nested lists,
     * structs and map. Passing null returns false.
     */
    public boolean equals(Object o)
    {
        if(null != o) {
            PostFieldSummary t = (PostFieldSummary) o;
            return (com.qq.taf.jce.JceUtil.equals(eFieldFlag, t.eFieldFlag)) && (com.qq.taf.jce.JceUtil.equals(sTextSummary, t.sTextSummary)) && (com.qq.taf.jce.JceUtil.equals(vImages, t.vImages)) && (com.qq.taf.jce.JceUtil.equals(vVoices, t.vVoices)) && (com.qq.taf.jce.JceUtil.equals(stVote, t.stVote)) && (com.qq.taf.jce.JceUtil.equals(stWebPage, t.stWebPage)) && (com.qq.taf.jce.JceUtil.equals(sPostTitle, t.sPostTitle)) && (com.qq.taf.jce.JceUtil.equals(stVideoInfo, t.stVideoInfo)) && (com.qq.taf.jce.JceUtil.equals(stHtmlInfo, t.stHtmlInfo)) && (com.qq.taf.jce.JceUtil.equals(vNovels, t.vNovels)) && (com.qq.taf.jce.JceUtil.equals(vReferNews, t.vReferNews)) && (com.qq.taf.jce.JceUtil.equals(vMixInfo, t.vMixInfo)) && (com.qq.taf.jce.JceUtil.equals(eContentType, t.eContentType)) && (com.qq.taf.jce.JceUtil.equals(eFrom, t.eFrom)) && (com.qq.taf.jce.JceUtil.equals(vBanner, t.vBanner)) && (com.qq.taf.jce.JceUtil.equals(stLiveChannelInfo, t.stLiveChannelInfo)) && (com.qq.taf.jce.JceUtil.equals(stTalkInfo, t.stTalkInfo)) && (com.qq.taf.jce.JceUtil.equals(mpParams, t.mpParams)) && (com.qq.taf.jce.JceUtil.equals(stLbs, t.stLbs));
        }
        else {
            return false;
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

    /**
     * super.clone copies only the field references, so the clone and this summary share every
     * list, nested struct and the map.
     */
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
     * A null reference produces no tag at all rather than an empty value. The ints at tags 0, 12
     * and 13 are always emitted.
     */
    public void writeTo(com.qq.taf.jce.JceOutputStream _os)
    {
        _os.write(eFieldFlag, 0);
        // An empty string still passes this check and is written. Only null leaves tag 1 out.
        if(null != sTextSummary)
        {
            _os.write(sTextSummary, 1);
        }
        if(null != vImages)
        {
            _os.write(vImages, 2);
        }
        if(null != vVoices)
        {
            _os.write(vVoices, 3);
        }
        if(null != stVote)
        {
            _os.write(stVote, 4);
        }
        if(null != stWebPage)
        {
            _os.write(stWebPage, 5);
        }
        if(null != sPostTitle)
        {
            _os.write(sPostTitle, 6);
        }
        if(null != stVideoInfo)
        {
            _os.write(stVideoInfo, 7);
        }
        if(null != stHtmlInfo)
        {
            _os.write(stHtmlInfo, 8);
        }
        if(null != vNovels)
        {
            _os.write(vNovels, 9);
        }
        if(null != vReferNews)
        {
            _os.write(vReferNews, 10);
        }
        if(null != vMixInfo)
        {
            _os.write(vMixInfo, 11);
        }
        _os.write(eContentType, 12);
        _os.write(eFrom, 13);
        if(null != vBanner)
        {
            _os.write(vBanner, 14);
        }
        if(null != stLiveChannelInfo)
        {
            _os.write(stLiveChannelInfo, 15);
        }
        if(null != stTalkInfo)
        {
            _os.write(stTalkInfo, 16);
        }
        if(null != mpParams)
        {
            _os.write(mpParams, 17);
        }
        if(null != stLbs)
        {
            _os.write(stLbs, 18);
        }
    }

    @SuppressWarnings("unchecked")
    public void readFrom(JceInputStream _is)
    {
        // Tag 0 must be present. All remaining tags are optional.
        this.eFieldFlag = _is.read(eFieldFlag, 0, true);
        this.sTextSummary = _is.readString(1, false);
        // The prototype list's single element tells the decoder which struct to build for each
        // entry, and the cast assumes it matches the field's element type.
        this.vImages = (ArrayList<ImageInfo>) _is.read(cache_vImages, 2, false);
        this.vVoices = (ArrayList<VoiceInfo>) _is.read(cache_vVoices, 3, false);
        this.stVote = (VoteInfo) _is.read(cache_stVote, 4, false);
        this.stWebPage = (WebPage) _is.read(cache_stWebPage, 5, false);
        this.sPostTitle = _is.readString(6, false);
        this.stVideoInfo = (VideoInfo) _is.read(cache_stVideoInfo, 7, false);
        this.stHtmlInfo = (HtmlInfo) _is.read(cache_stHtmlInfo, 8, false);
        this.vNovels = (ArrayList<NovelInfo>) _is.read(cache_vNovels, 9, false);
        this.vReferNews = (ArrayList<WebPage>) _is.read(cache_vReferNews, 10, false);
        this.vMixInfo = (ArrayList<MixInfo>) _is.read(cache_vMixInfo, 11, false);
        // The field's present value is handed in as the default, so it survives when the stream
        // has no tag 12. The same holds for eFrom at tag 13.
        this.eContentType = _is.read(eContentType, 12, false);
        this.eFrom = _is.read(eFrom, 13, false);
        this.vBanner = (ArrayList<Banner>) _is.read(cache_vBanner, 14, false);
        this.stLiveChannelInfo = (LiveChannelInfo) _is.read(cache_stLiveChannelInfo, 15, false);
        this.stTalkInfo = (TalkInfo) _is.read(cache_stTalkInfo, 16, false);
        // The map prototype's single entry gives the String key and value types for decoding.
        this.mpParams = (Map<String, String>) _is.read(cache_mpParams, 17, false);
        this.stLbs = (LbsInfo) _is.read(cache_stLbs, 18, false);
    }

    /**
     * Appends each field labelled with its name, at indentation _level, in tag order.
     */
    public void display(StringBuilder _sb, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_sb, _level);
        _ds.display(eFieldFlag, "eFieldFlag");
        _ds.display(sTextSummary, "sTextSummary");
        _ds.display(vImages, "vImages");
        _ds.display(vVoices, "vVoices");
        _ds.display(stVote, "stVote");
        _ds.display(stWebPage, "stWebPage");
        _ds.display(sPostTitle, "sPostTitle");
        _ds.display(stVideoInfo, "stVideoInfo");
        _ds.display(stHtmlInfo, "stHtmlInfo");
        _ds.display(vNovels, "vNovels");
        _ds.display(vReferNews, "vReferNews");
        _ds.display(vMixInfo, "vMixInfo");
        _ds.display(eContentType, "eContentType");
        _ds.display(eFrom, "eFrom");
        _ds.display(vBanner, "vBanner");
        _ds.display(stLiveChannelInfo, "stLiveChannelInfo");
        _ds.display(stTalkInfo, "stTalkInfo");
        _ds.display(mpParams, "mpParams");
        _ds.display(stLbs, "stLbs");
    }

    public void displaySimple(StringBuilder _sb, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_sb, _level);
        // Each value is followed by a separator because of the true flag. Only the last call, for
        // stLbs, passes false so nothing trails it.
        _ds.displaySimple(eFieldFlag, true);
        _ds.displaySimple(sTextSummary, true);
        _ds.displaySimple(vImages, true);
        _ds.displaySimple(vVoices, true);
        _ds.displaySimple(stVote, true);
        _ds.displaySimple(stWebPage, true);
        _ds.displaySimple(sPostTitle, true);
        _ds.displaySimple(stVideoInfo, true);
        _ds.displaySimple(stHtmlInfo, true);
        _ds.displaySimple(vNovels, true);
        _ds.displaySimple(vReferNews, true);
        _ds.displaySimple(vMixInfo, true);
        _ds.displaySimple(eContentType, true);
        _ds.displaySimple(eFrom, true);
        _ds.displaySimple(vBanner, true);
        _ds.displaySimple(stLiveChannelInfo, true);
        _ds.displaySimple(stTalkInfo, true);
        _ds.displaySimple(mpParams, true);
        _ds.displaySimple(stLbs, false);
    }

    // Prototype values that tell readFrom which element types to decode.
    static int cache_eFieldFlag;
    static ArrayList<ImageInfo> cache_vImages;
    static ArrayList<VoiceInfo> cache_vVoices;
    static VoteInfo cache_stVote;
    static WebPage cache_stWebPage;
    static VideoInfo cache_stVideoInfo;
    static HtmlInfo cache_stHtmlInfo;
    static ArrayList<NovelInfo> cache_vNovels;
    static ArrayList<WebPage> cache_vReferNews;
    static ArrayList<MixInfo> cache_vMixInfo;
    static int cache_eContentType;
    static int cache_eFrom;
    static ArrayList<Banner> cache_vBanner;
    static LiveChannelInfo cache_stLiveChannelInfo;
    static TalkInfo cache_stTalkInfo;
    static Map<String, String> cache_mpParams;
    static LbsInfo cache_stLbs;

    /**
     * Class-load-time setup shared by all instances. Lists get one sample element and the map one
     * entry, so readFrom has an element type to decode into. These objects must keep those
     * contents for decoding to stay correct.
     */
    static 
    {
        cache_eFieldFlag = 0;
        cache_vImages = new ArrayList();
        cache_vImages.add(new ImageInfo());
        cache_vVoices = new ArrayList();
        cache_vVoices.add(new VoiceInfo());
        cache_stVote = new VoteInfo();
        cache_stWebPage = new WebPage();
        cache_stVideoInfo = new VideoInfo();
        cache_stHtmlInfo = new HtmlInfo();
        cache_vNovels = new ArrayList();
        cache_vNovels.add(new NovelInfo());
        cache_vReferNews = new ArrayList();
        cache_vReferNews.add(new WebPage());
        cache_vMixInfo = new ArrayList();
        cache_vMixInfo.add(new MixInfo());
        cache_eContentType = 0;
        cache_eFrom = 0;
        cache_vBanner = new ArrayList();
        cache_vBanner.add(new Banner());
        cache_stLiveChannelInfo = new LiveChannelInfo();
        cache_stTalkInfo = new TalkInfo();
        cache_mpParams = new HashMap();
        cache_mpParams.put("", "");
        cache_stLbs = new LbsInfo();
    }
}
