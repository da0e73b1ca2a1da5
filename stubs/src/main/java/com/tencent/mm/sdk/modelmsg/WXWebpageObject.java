// Stand-in for the WeChat open SDK (com.tencent.mm.sdk), written for this project from the app's calls (not the SDK's code).
package com.tencent.mm.sdk.modelmsg;

import android.os.Bundle;

/**
 * A shared web page link.
 */
public class WXWebpageObject implements WXMediaMessage.IMediaObject {
    private static final String KEY_URL = "_wxstandin_webpage_url";

    public String webpageUrl;

    public WXWebpageObject() {
    }

    public WXWebpageObject(String webpageUrl) {
        this.webpageUrl = webpageUrl;
    }

    @Override
    public int type() {
        return TYPE_WEBPAGE;
    }

    @Override
    public void serialize(Bundle bundle) {
        bundle.putString(KEY_URL, webpageUrl);
    }

    @Override
    public void unserialize(Bundle bundle) {
        webpageUrl = bundle.getString(KEY_URL);
    }
}
