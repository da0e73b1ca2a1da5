/*
 * Holds the VoteItem rows of a vote and turns a tap on a row into a call to the registered
 * listener with that row's index. Each row is inflated from vote_item and tagged with its child
 * index when added, which onClick reads back. The container's own tag decides whether taps count:
 * a Post must be in state 4, a Comment always passes, and any other tag ignores the tap. After the
 * listener is called, voteSubmitted blocks further touches to the rows.
 */
package com.dw.quan.publisher.vote;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.dw.quan.R;
import com.dw.quan.data.Post;
import com.dw.quan.data.jce.circle.Comment;
import com.dw.quan.util.Logger;

public class VoteItemContainer extends LinearLayout implements View.OnClickListener {
	private LayoutInflater inflater = null;
	private VoteItemListener listener = null;
	private boolean voteSubmitted = false;

	public interface VoteItemListener {

		/**
		 * @param index
		 *            item index, start at 0
		 */
		abstract public boolean onVoteItemSelected(VoteItemContainer container, int index);
	}

	public VoteItemContainer(Context context) {
		this(context, null);
	}

	public VoteItemContainer(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public VoteItemContainer(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		inflater = LayoutInflater.from(context);
	}

	public void setOnVoteItemListener(VoteItemListener l) {
		listener = l;
	}

	public VoteItem addVoteItem(String title, int votePercent, boolean hasVoted, int progressBarColor) {
		VoteItem item = (VoteItem)inflater.inflate(R.layout.vote_item, this, false);
		if (item == null) {
			return null;
		}
		item.setVoteText(title);
		item.setVotePercent(votePercent);
		// The tag is the child count before adding, so rows are numbered 0, 1, 2 and match
		// getChildAt as long as only rows are added.
		item.setTag(getChildCount());
		addView(item);
		item.setOnClickListener(this);
		item.setHasVoted(hasVoted);
		item.setProgressLineColor(progressBarColor);
		return item;
	}

	public VoteItem getVoteItem(int index) {
		View item = getChildAt(index);
		return (VoteItem)item;
	}

	public void setHasVoted(boolean hasVoted) {
		this.voteSubmitted = hasVoted;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Intercepting every event keeps touches from reaching the rows once a vote is in, so no
		// row click fires.
		if (voteSubmitted) {
			return true;
		} else {
			return super.onInterceptTouchEvent(ev);
		}
	}

	@Override
	public void onClick(View v) {
		Object tag = getTag();
		if (tag instanceof Post) {
			Post post = (Post)tag;
			if (post == null || post.getState() != 4) {
				Logger.logDebugTagged("vote", "vote state is not SEND_SUCCESS ");
				return;
			}
			VoteItem item = (VoteItem)v;
			int position = (Integer)item.getTag();
			
			item.setSelected(true);
			
			// Without a listener the tap still marks the row as selected, but the container stays
			// open for more taps.
			if (listener != null) {
				listener.onVoteItemSelected(this, position);
				voteSubmitted = true; // 投票处理完毕之后，相当于已经得到结果，所以设置为已投票的状态
			}
		} else if (tag instanceof Comment) {

			VoteItem item = (VoteItem)v;
			int position = (Integer)item.getTag();
			
			item.setSelected(true);
			
			if (listener != null) {
				listener.onVoteItemSelected(this, position);
				voteSubmitted = true; // 投票处理完毕之后，相当于已经得到结果，所以设置为已投票的状态
			}
		}
	}
}
