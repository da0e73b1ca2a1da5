// Stand-in for Tencent's live push SDK (com.tencent.rtmp), written for this project from the app's calls (not the SDK's code).
package com.tencent.rtmp;

import android.os.Bundle;

/**
 * Receives the pusher's events and its periodic status, on the main thread.
 */
public interface ITXLivePushListener {
    /** An event code (1001 connected, 1002 push began, 1003 camera opened, negative = error) and its details. */
    void onPushEvent(int event, Bundle param);

    /** Status of the running push, reported every 2 s (keys NET_SPEED, VIDEO_BITRATE, CPU_USAGE, ...). */
    void onNetStatus(Bundle status);
}
