// Stand-in for the WeChat open SDK (com.tencent.mm.sdk), written for this project from the app's calls (not the SDK's code).
package com.tencent.mm.sdk.modelmsg;

import android.os.Bundle;

/**
 * The message of a share: title, description, thumbnail and one media object.
 */
public class WXMediaMessage {
    private static final String KEY_PRESENT = "_wxstandin_message";
    private static final String KEY_TITLE = "_wxstandin_message_title";
    private static final String KEY_DESCRIPTION = "_wxstandin_message_description";
    private static final String KEY_THUMB = "_wxstandin_message_thumbdata";
    private static final String KEY_MEDIA_TYPE = "_wxstandin_message_mediatype";

    /** What a message carries (a web page, an image...). */
    public interface IMediaObject {
        int TYPE_UNKNOWN = 0;
        int TYPE_WEBPAGE = 1;
        int TYPE_IMAGE = 2;

        int type();

        void serialize(Bundle bundle);

        void unserialize(Bundle bundle);
    }

    public String title;
    public String description;
    public byte[] thumbData;
    public IMediaObject mediaObject;

    public WXMediaMessage() {
    }

    public WXMediaMessage(IMediaObject mediaObject) {
        this.mediaObject = mediaObject;
    }

    void toBundle(Bundle bundle) {
        bundle.putBoolean(KEY_PRESENT, true);
        bundle.putString(KEY_TITLE, title);
        bundle.putString(KEY_DESCRIPTION, description);
        bundle.putByteArray(KEY_THUMB, thumbData);
        if (mediaObject != null) {
            bundle.putInt(KEY_MEDIA_TYPE, mediaObject.type());
            mediaObject.serialize(bundle);
        }
    }

    static WXMediaMessage fromBundle(Bundle bundle) {
        if (!bundle.getBoolean(KEY_PRESENT, false)) {
            return null;
        }
        WXMediaMessage message = new WXMediaMessage();
        message.title = bundle.getString(KEY_TITLE);
        message.description = bundle.getString(KEY_DESCRIPTION);
        message.thumbData = bundle.getByteArray(KEY_THUMB);
        IMediaObject media = null;
        // Only web page and image media are rebuilt in this stub, and any other type leaves
        // mediaObject null, while the WeChat SDK also has text, music, video and other media
        // objects.
        switch (bundle.getInt(KEY_MEDIA_TYPE, IMediaObject.TYPE_UNKNOWN)) {
            case IMediaObject.TYPE_WEBPAGE:
                media = new WXWebpageObject();
                break;
            case IMediaObject.TYPE_IMAGE:
                media = new WXImageObject();
                break;
            default:
                break;
        }
        if (media != null) {
            media.unserialize(bundle);
        }
        message.mediaObject = media;
        return message;
    }
}
