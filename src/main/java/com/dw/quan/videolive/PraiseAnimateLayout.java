/*
 * Spawns icons that float up from the bottom centre of this layout along a random cubic Bézier
 * curve while fading and growing, and removes each one at the end. setTheme picks the icon set and
 * sizes one LayoutParams from it, and onMeasure caches the layout size. Each showPraise call adds
 * a new ImageView and starts a set that runs a path animator and a fade and scale set together for
 * durationMs. Views leave only in the end listener, so many icons can be in flight at once.
 */
package com.dw.quan.videolive;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dw.quan.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class PraiseAnimateLayout extends RelativeLayout {
	private int itemHeight;
	private int itemWidth;
	private int measuredWidth, measuredHeight;
	List<Drawable> drawables = new ArrayList<>();
	private RelativeLayout.LayoutParams itemParams;
	private Random random = new Random();
	/**
	 * It is static and public, so a change affects every instance. It is read when each animation
	 * is built, so animations already running keep their old length.
	 */
	public static int durationMs = 3000;

	public PraiseAnimateLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setTheme(0);
	}
	/**
	 * Any theme other than 1 gives the four-icon set.
	 */
	public void setTheme(int theme){
		drawables.clear();
		Drawable drawable;
		if(theme == 1) {

			drawable = getResources().getDrawable(R.drawable.vl_jinbi_praise);
			drawables.add(drawable);

			drawable = getResources().getDrawable(R.drawable.vl_juzi_praise);
			drawables.add(drawable);
		}else {

			drawable = getResources().getDrawable(R.drawable.vl_bl_praise);
			drawables.add(drawable);
			drawable = getResources().getDrawable(R.drawable.vl_red_praise);
			drawables.add(drawable);
			drawable = getResources().getDrawable(R.drawable.vl_yellow_praise);
			drawables.add(drawable);
			drawable = getResources().getDrawable(R.drawable.vl_green_praise);
			drawables.add(drawable);
		}

		// Item size comes from the last drawable added, so every icon in a set is laid out at that
		// size.
		itemHeight = drawable.getIntrinsicHeight();
		itemWidth = drawable.getIntrinsicWidth();
		// This single LayoutParams object is shared by every icon view added later.
		itemParams = new RelativeLayout.LayoutParams(itemWidth, itemHeight);
		itemParams.addRule(RelativeLayout.CENTER_HORIZONTAL, TRUE);
		itemParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, TRUE);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Cached for the path math; showPraise shows nothing before the first measure, since
		// random.nextInt(0) would throw.
		measuredWidth = getMeasuredWidth();
		measuredHeight = getMeasuredHeight();
	}

	public void showPraise() {
		if (measuredWidth == 0 || measuredHeight == 0)
			return;
		final ImageView img = new ImageView(getContext());
		img.setImageDrawable(drawables.get(random.nextInt(drawables.size())));
		img.setLayoutParams(itemParams);
		addView(img);

		AnimatorSet set = buildAnimatorSet(img);
		set.start();

	}

	/**
	 * build animation
	 */
	private AnimatorSet buildAnimatorSet(final ImageView img) {
		// The alpha here goes from 1 to 0, and the path animator also calls setAlpha on each
		// frame. Both drive transparency over the same duration.
		ObjectAnimator alpha = ObjectAnimator.ofFloat(img, "alpha", 1, 0);
		ObjectAnimator scaleX = ObjectAnimator.ofFloat(img, "scaleX", 0.5f, 0.8f);
		ObjectAnimator scaleY = ObjectAnimator.ofFloat(img, "scaleY", 0.5f, 0.8f);
        final AnimatorSet scaleDown = new AnimatorSet();
		scaleDown.playTogether(alpha, scaleX, scaleY);
		scaleDown.setDuration(durationMs);
        scaleDown.setTarget(img);
        ValueAnimator bezierValueAnimator = buildPathAnimator(img);
		final AnimatorSet finalSet = new AnimatorSet();
		finalSet.playTogether(bezierValueAnimator, scaleDown);
		finalSet.setTarget(img);
		// Removing the view at the end keeps finished icons from piling up as children.
		finalSet.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				removeView(img);
			}
		});
		return finalSet;
	}

	/**
	 * path animation
	 */
	private ValueAnimator buildPathAnimator(final ImageView img) {
        // Example with width 400, height 800 and 40×40 icons. The start is (180, 760) and control
        // point 1 has y in [400, 800). Control point 2 has y in [0, 400), and the end sits on the
        // top edge with x in [0, 400).
        PointF pointF2 = randomPoint(2);
		PointF pointF1 = randomPoint(1);
		PointF pointF3 = new PointF(measuredWidth / 2 - itemWidth / 2, measuredHeight - itemHeight);
		PointF pointF4 = new PointF(random.nextInt(measuredWidth), 0);
		ValueAnimator va = ObjectAnimator.ofObject(new BezierEvaluator(pointF1, pointF2), pointF3, pointF4);
		va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			public void onAnimationUpdate(ValueAnimator animation) {
				PointF myPoint = (PointF) animation.getAnimatedValue();
                img.setX(myPoint.x);
                img.setY(myPoint.y);
                img.setAlpha(1 - animation.getAnimatedFraction());
			}
		});
		va.setTarget(img);
		va.setDuration(durationMs);
		return va;
	}

	/**
	 * Random control point
	 */
	private PointF randomPoint(int index) {
		PointF pointF = new PointF();
		// x is in [0, measuredWidth). Index 1 puts y in the lower half [h/2, h) and index 2 puts
		// it in the upper half [0, h/2). Any other index leaves y at 0.
		pointF.x = random.nextInt(measuredWidth);

        if(index == 1) {
            pointF.y = random.nextInt(measuredHeight/2) + measuredHeight/2;
        }else if(index == 2){
            pointF.y = random.nextInt(measuredHeight/2);
        }
		return pointF;
	}

	/**
	 * Evaluates a cubic Bézier whose ends are the animator's start and end values and whose two
	 * inner control points stay fixed for each icon.
	 */
	public class BezierEvaluator implements TypeEvaluator {
		PointF pointF1;
		PointF pointF2;

		@Override
		public Object evaluate(float time, Object startValue, Object endValue) {

			return interpolate(time, (PointF) startValue, (PointF) endValue);
		}

		public BezierEvaluator(PointF pointF1, PointF pointF2) {
			this.pointF1 = pointF1;
			this.pointF2 = pointF2;
		}

		/**
		 * Three order Bezier curve
		 */
		public PointF interpolate(float time, PointF startValue, PointF endValue) {
			PointF resultPointF = new PointF();
			// B(t) = P0 * (1-t)^3 + 3 * P1 * t * (1-t)^2 + 3 * P2 * t^2 * (1-t)
			// + Pn * t^3
            resultPointF.x = startValue.x * (1.0f - time) * (1.0f - time) * (1.0f - time) + 3 * pointF1.x * time
					* (1 - time) * (1 - time) + 3 * pointF2.x * time * time * (1 - time) + endValue.x * time * time * time;
			resultPointF.y = startValue.y * (1.0f - time) * (1.0f - time) * (1.0f - time) + 3 * pointF1.y * time
					* (1 - time) * (1 - time) + 3 * pointF2.y * time * time * (1 - time) + endValue.y * time * time * time;
            return resultPointF;
		}
	}
}
