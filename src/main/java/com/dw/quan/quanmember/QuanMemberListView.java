/*
 * A member ListView whose bottom-of-list trigger hands loading on to its MemberListAdapter.
 */
package com.dw.quan.quanmember;

import android.content.Context;
import android.util.AttributeSet;

import com.dw.quan.ui.base.PullUpListView;

/**
 * 拉到底部自动加载更多的ListView
 */
public class QuanMemberListView extends PullUpListView {

    public QuanMemberListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public QuanMemberListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QuanMemberListView(Context context) {
        super(context);
    }

    /**
     * 当滑到底部时会调用该方法 
     */
    @Override
    public void loadMore() {
        // The cast requires the list's adapter to be a MemberListAdapter or a subclass such as
        // SearchMemberAdapter.
        MemberListAdapter realAdapter = (MemberListAdapter) getRealAdapter();
        realAdapter.loadMore();
    }

}
