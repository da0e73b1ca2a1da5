package com.dw.quan;

import com.facebook.soloader.SoLoader;

/**
 * Robolectric's stand-in for QuanApplication: the host sets Fresco's native loader to test mode first.
 */
public class TestQuanApplication extends QuanApplication {

    @Override
    public void onCreate() {
        // Must come before super.onCreate(), which runs the app's setup.
        SoLoader.setInTestMode();
        super.onCreate();
    }
}
