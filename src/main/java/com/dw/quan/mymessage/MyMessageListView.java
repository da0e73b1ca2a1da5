/*
 * A PullUpListView that, when the user pulls up past the end, runs the base loading behaviour and
 * then calls requestRefresh() on the list's adapter when getRealAdapter() returns a
 * MyMessageAdapter. Any other adapter gets only the base behaviour.
 */
package com.dw.quan.mymessage;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListAdapter;

import com.dw.quan.ui.base.PullUpListView;

public class MyMessageListView extends PullUpListView {
    public MyMessageListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public MyMessageListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyMessageListView(Context context) {
        super(context);
    }

    @Override
    public void loadMore() {
        super.loadMore();
        ListAdapter adapter = getRealAdapter();

        if (adapter instanceof MyMessageAdapter) {
            MyMessageAdapter messageAdapter = (MyMessageAdapter) adapter;
            messageAdapter.requestRefresh();
        }
    }
}
