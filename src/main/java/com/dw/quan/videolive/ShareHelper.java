/*
 * Builds and sends share messages for a live video page to WeChat or QQ. Both paths first check
 * that the target app is installed; if not, they show a toast and return. The link is a fixed base
 * plus the sub url, and the text comes from buildShareText. WeChat gets a webpage message sent
 * through WeChatApiManager's API, while QQ is handed to QQShareManager.
 */
package com.dw.quan.videolive;

import android.app.Activity;

import com.dw.quan.AppEngine;
import com.dw.quan.ServerConfig;
import com.dw.quan.login.QQShareManager;
import com.dw.quan.login.WeChatApiManager;
import com.dw.quan.ui.base.ToastUtil;
import com.dw.quan.util.CommonUtils;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;

/**
 * 视频直播分享辅助类
 */
public class ShareHelper {

    /**
     * 分享基础链接
     */
    private static final String shareBaseUrl = ServerConfig.getQuanUrl() + "zhibo/";

    /**
     * 根据分享SubUrl生成分享Url
     */
    private static String buildShareUrl(String shareSubUrl) {
        // Plain concatenation, so shareSubUrl is appended directly after "zhibo/", for example
        // "zhibo/abc".
        String shareUrl = shareBaseUrl + shareSubUrl;
        return shareUrl;
    }

    /**
     * 构造分享内容
     */
    private static String buildShareText(String desc, int sharePageType) {
        String text;
        // Only page type 2 selects the replay wording. Any other value, including the default 1,
        // gets the currently-live wording.
        if (sharePageType == 2) {
            text = "我直播了“" + desc + "”，精彩都在这里喽~！";
        } else {
            text = "我正在直播“" + desc + "”，再不看就晚了！";
        }
        return text;
    }

    /**
     * 生成唯一Id
     */
    private static String makeUniqueId(String prefix) {
        if (prefix == null) {
            // A null prefix gives the bare millisecond timestamp. Two calls within the same
            // millisecond produce the same id.
            return String.valueOf(System.currentTimeMillis());
        }
        return prefix + System.currentTimeMillis();
    }

    /**
     * 分享给微信
     *
     * @param shareSubUrl   分享二级链接
     * @param title         标题
     * @param isShareTimeline 是否是分享到微信朋友圈
     * @param thumb         缩略图
     * @param sharePageValue 分享所在页面:1-视频直播/录制页(默认),2-回放视频页
     */
    public static void shareToWeChat(String logTag, String shareSubUrl, String title, boolean isShareTimeline, byte[] thumb, int sharePageValue) {
        if (!CommonUtils.isWeChatInstalled()) {
            ToastUtil.showToast(AppEngine.getInstance().getContext(), "您还未安装微信，请先安装微信", 1);
            return;
        }
        final IWXAPI wxApi = WeChatApiManager.getInstance().getApi();
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        WXMediaMessage wxMedia = new WXMediaMessage();

        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = buildShareUrl(shareSubUrl);

        wxMedia.mediaObject = webpage;
        // The timeline shows only the title, so the generated text goes there. A chat share shows
        // the plain title plus the text as its description.
        if (isShareTimeline) {
            wxMedia.title = buildShareText(title, sharePageValue);
        } else {
            wxMedia.title = title;
            wxMedia.description = buildShareText(title, sharePageValue);
        }
        wxMedia.thumbData = thumb;

        // The transaction tags this request with "CircleLivePage" followed by the current
        // millisecond time.
        req.transaction = makeUniqueId("CircleLivePage");
        req.message = wxMedia;

        if (isShareTimeline) {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        } else {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        }
        wxApi.sendReq(req);
    }

    /**
     * 分享给QQ
     *
     * @param shareSubUrl    分享二级链接
     * @param title          标题
     * @param imgUrl         分享图片Url
     * @param sharePageValue 分享所在页面:1-视频直播/录制页(默认),2-回放视频页
     */
    public static void shareToQQ(final Activity context, String logTag, String shareSubUrl, String title, String imgUrl, int sharePageValue) {
        if (!CommonUtils.isQqInstalled()) {
            ToastUtil.showToast(AppEngine.getInstance().getContext(), "您还未安装手机QQ，请先安装手机QQ", 1);
            return;
        }
        // title serves both as the QQ title and as the description that is quoted inside the
        // generated share text.
        QQShareManager.getInstance().shareToQQ(context, title, buildShareText(title, sharePageValue), buildShareUrl(shareSubUrl), imgUrl);
    }

}
