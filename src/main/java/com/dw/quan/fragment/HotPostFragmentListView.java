/*
 * Hot-post list view that forwards each pull-up load-more request to its PostListAdapter, which
 * calls HotPostFragment.loadMore.
 */
package com.dw.quan.fragment;

import android.content.Context;
import android.util.AttributeSet;

import com.dw.quan.ui.base.PullUpListView;

public class HotPostFragmentListView extends PullUpListView {
    public HotPostFragmentListView(Context context, AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);
    }

    public HotPostFragmentListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HotPostFragmentListView(Context context) {
        super(context);
    }

    /**
     * The cast requires the wrapped adapter to be a PostListAdapter, which is what HotPostFragment
     * sets.
     */
    @Override
    public void loadMore() {
        ((PostListAdapter)getRealAdapter()).onLoadMore();
    }
}
