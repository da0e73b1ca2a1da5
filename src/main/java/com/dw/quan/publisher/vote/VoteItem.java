/*
 * Draws one vote option as a layout holding an option label and a percentage label, with a rounded
 * bar along its bottom edge whose width follows votePercent. The bar and the percentage label show
 * only after setHasVoted(true), which also disables the item. The two labels are looked up in
 * onFinishInflate, so setHasVoted and setSelected need the item to have been inflated from a
 * layout with those child ids.
 */
package com.dw.quan.publisher.vote;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dw.quan.R;

/**
 * 投票选项<br>
 * 投票项 = 圆角长方形 + 投票内容标签(TextView) +<br>
 * 该项总票数已占总比例(TextView)
 */
public class VoteItem extends RelativeLayout {
	private RectF progressRect = new RectF();
	private Paint paint = new Paint();
	private Path path = new Path();
	private int progressLineColor = getContext().getResources().getColor(R.color.vote_result_item_bkg);
	private int lineHeight = 0;

	private TextView voteTextView = null;
	private TextView percentTextView = null;
	private int votePercent = 14;
	private boolean hasVoted = false;
	private int votedTextColor = 0;
	private int unvotedTextColor = 0;

	public VoteItem(Context context) {
		this(context, null);
	}

	public VoteItem(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public VoteItem(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// A layout skips onDraw unless told it draws; the bar is drawn there.
		setWillNotDraw(false);
		votePercent = 80;
		TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.com_dw_quan_publisher_VoteItem, 0,
				0);
		try {
			// Styled attribute values at index 0 and 1 give the bar color and its height in
			// pixels; without them the color falls back to opaque green and the height to 14.
			progressLineColor = a
					.getColor(0, 0xFF00FF00);
			lineHeight = a.getDimensionPixelSize(1, 14);
		} finally {
			a.recycle();
		}

		votedTextColor = context.getResources().getColor(R.color.vote_result_item_bkg);
		unvotedTextColor = context.getResources().getColor(R.color.vote_result_item_bkg);

	}

	public void setProgressLineColor(int color) {
		progressLineColor = color;
	}

	public void setHasVoted(boolean value) {
		if (value) {
			hasVoted = true;
			invalidate();
			percentTextView.setVisibility(View.VISIBLE);
			setEnabled(false);
			voteTextView.setTextColor(votedTextColor);
		} else {
			hasVoted = false;
			percentTextView.setVisibility(View.INVISIBLE);
			setEnabled(true);
			voteTextView.setTextColor(unvotedTextColor);
		}
	}

	public void setVoteText(String vote) {
		if (voteTextView != null) {
			voteTextView.setText(vote);
		}
	}

	/**
	 * Also reached by animateVotePercent through the votePercent property, so each animation step
	 * updates the label and redraws the bar.
	 */
	public void setVotePercent(int percent) {
		if (percentTextView != null) {
			percentTextView.setText(String.format("%d%%", percent));
		}
		votePercent = percent;
		invalidate();
	}

	public int getVotePercent() {
		return votePercent;
	}

	public void animateVotePercent(int percent) {
		// ObjectAnimator finds setVotePercent and getVotePercent by the property name, so renaming
		// them breaks the animation; it runs from 0 to the target over 500 ms.
		ObjectAnimator anim = ObjectAnimator.ofInt(this, "votePercent", 0, percent).setDuration(500);
		anim.start();
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		voteTextView = (TextView)findViewById(R.id.vote_item_text);
		percentTextView = (TextView)findViewById(R.id.vote_item_percent);
	}

	@Override
	public void setSelected(boolean pressed) {
		super.setSelected(pressed);
		if (pressed) {
			percentTextView.setTextColor(this.unvotedTextColor);
		} else {
			percentTextView.setTextColor(this.votedTextColor);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (hasVoted) {
			paint.setColor(progressLineColor);
			paint.setStyle(Paint.Style.FILL);
			paint.setAntiAlias(true);
			// Integer arithmetic from the left edge: a 300 px wide item at 80 percent gets a 240
			// px bar, lineHeight tall at the bottom.
			progressRect.set(0, getHeight() - lineHeight, getWidth() * votePercent / 100, getHeight());
			canvas.drawRoundRect(progressRect, 8, 8, paint);
		}
	}
}
