/*
 * A pull-up list for novel chapters. After the base load-more handling, it asks its adapter for
 * the next page of chapters.
 */
package com.dw.quan.novel;

import android.content.Context;
import android.util.AttributeSet;

import com.dw.quan.ui.base.PullUpListView;

public class ChapterListView extends PullUpListView {

	public ChapterListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public ChapterListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ChapterListView(Context context) {
		super(context);
	}

	@Override
	public void loadMore() {
	    // The cast requires the list's adapter to be a NovelChapterAdapter; any other adapter
	    // throws ClassCastException here.
	    super.loadMore();
		((NovelChapterAdapter) getRealAdapter()).loadNextPage();
	}

}
