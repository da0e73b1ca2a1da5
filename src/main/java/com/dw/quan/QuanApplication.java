package com.dw.quan;

import android.app.Application;

import com.facebook.drawee.backends.pipeline.Fresco;

/**
 * Gives the engine its context before any screen or manager needs it, and starts the image loader.
 */
public class QuanApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		// The engine gets its context first, so code run later in startup can already read it.
		AppEngine.getInstance().setContext(this);
		Fresco.initialize(this);
	}
}
