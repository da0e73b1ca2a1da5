/*
 * Plays a one-off pulse on a view: it grows to 1.5 times its size about its centre, then one
 * reversed repeat shrinks it back, 150 ms each way or 300 ms in all. A null view does nothing.
 */
package com.dw.quan.ui.base;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

/**
 * The "like" animation: the view swells and shrinks back once.
 */
public class AnimationUtils2 {

	public static void playAnimation(Context context, View view) {
		if (view == null) {
			return;
		}
		ScaleAnimation animation = new ScaleAnimation(1.0f, 1.5f, 1.0f, 1.5f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		animation.setDuration(150);
		animation.setRepeatCount(1);
		animation.setRepeatMode(Animation.REVERSE);
		view.startAnimation(animation);
	}
}
