// Stand-in for Tencent's live push SDK (com.tencent.rtmp), written for this project from the app's calls (not the SDK's code).
package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The view the camera preview is drawn into. In this stand-in it is a plain FrameLayout: no camera
 * picture is drawn, so its lifecycle calls have nothing to do.
 */
public class TXCloudVideoView extends FrameLayout {

    public TXCloudVideoView(Context context) {
        super(context);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }
}
