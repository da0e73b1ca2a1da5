package com.dw.quan.fragment;

import android.content.Context;
import android.util.AttributeSet;

import com.dw.quan.ui.base.PullUpListView;

public class HotPostFragmentListView extends PullUpListView {
    public HotPostFragmentListView(Context paramContext, AttributeSet paramAttributeSet,
            int paramInt) {
        super(paramContext, paramAttributeSet, paramInt);
    }

    public HotPostFragmentListView(Context paramContext, AttributeSet paramAttributeSet) {
        super(paramContext, paramAttributeSet);
    }

    public HotPostFragmentListView(Context paramContext) {
        super(paramContext);
    }

    /**
     * Paging is driven by the adapter, so the real adapter set on this list must be a
     * PostListAdapter or this cast throws.
     */
    @Override
    public void loadMore() {
        ((PostListAdapter)getRealAdapter()).onLoadMore();
    }
}
