/*
 * Drives the two pages of the beauty dialog: page 0 holds three seek bars for skin smoothing,
 * whitening and exposure, and page 1 holds a horizontal list of filters. Both pages read their
 * starting values from the static settings in LivePushUtil. They write changes back through its
 * setters, which also persist them, and forward each change to the optional LiveControlListener.
 * The adapter itself is the change listener of all three bars, so onProgressChanged tells them
 * apart by view id.
 */
package com.dw.quan.videolive;

import android.graphics.Rect;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.dw.quan.AppEngine;
import com.dw.quan.R;
import com.dw.quan.ui.base.BaseRecyclerAdapter;

import java.util.List;

public class BeautyPagerAdapter extends PagerAdapter implements SeekBar.OnSeekBarChangeListener {
    private List<String> titles;
    private LiveControlPanel.LiveControlListener listener;
    /**
     * Set only when page 1 is instantiated; the filter item click handler reads filterAdapter
     * through this field.
     */
    RecyclerView filterRecycler;
    GiftTypeAdapter filterAdapter;

    @Override
    public CharSequence getPageTitle(int position) {
        // A null list gives every tab a null title; a non-null list must hold at least getCount()
        // entries or get() throws.
        return titles != null ? titles.get(position) : null;
    }

    public BeautyPagerAdapter(List<String> titles, LiveControlPanel.LiveControlListener listener) {
        this.titles = titles;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // Fixed at two pages; instantiateItem treats every position other than 0 as the filter
        // page.
        return 2;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page's key object is its own root view, as returned by instantiateItem.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = null;
        if (position == 0) {
            view = LayoutInflater.from(AppEngine.getInstance().getContext())
                    .inflate(2130903133, null);

            SeekBar skinBar = (SeekBar) view.findViewById(R.id.skinSmoothBar);
            SeekBar whiteBar = (SeekBar) view.findViewById(R.id.whiteningBar);
            SeekBar exposureBar = (SeekBar) view.findViewById(R.id.exposureBar);
            skinBar.setOnSeekBarChangeListener(this);
            whiteBar.setOnSeekBarChangeListener(this);
            exposureBar.setOnSeekBarChangeListener(this);
            // The listener is attached before the saved values are set, so a value that differs
            // from the bar's current progress fires onProgressChanged, stores the same value again
            // and notifies the listener; fromUser is not checked there.
            skinBar.setProgress(LivePushUtil.beautyLevel);
            whiteBar.setProgress(LivePushUtil.whiteningLevel);
            exposureBar.setProgress(LivePushUtil.exposureLevel);
        } else {
            view = LayoutInflater.from(AppEngine.getInstance().getContext())
                    .inflate(2130903135, null);

            filterRecycler = (RecyclerView) view.findViewById(R.id.filterRecycler);
            // The adapter is built with the stored filter index from LivePushUtil.
            filterAdapter = new GiftTypeAdapter(LivePushUtil.filterType);
            filterRecycler.setAdapter(filterAdapter);
            filterRecycler.setLayoutManager(new LinearLayoutManager(
                    AppEngine.getInstance().getContext(), LinearLayoutManager.HORIZONTAL, false));
            // Gap between filter items, read from a dimension resource in pixels.
            int spacing = AppEngine.getInstance().getContext()
                    .getResources()
                    .getDimensionPixelSize(2131165197);
            filterRecycler.addItemDecoration(new SpacingDecoration(spacing));
            filterAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Nothing happens unless selectIndex returns true; then the list is redrawn,
                    // the listener gets the index, and only after that is the index stored.
                    if (filterAdapter.selectIndex(position)) {
                        filterAdapter.notifyDataSetChanged();
                        if (listener != null) {
                            listener.onFilterChanged(position);
                        }
                        LivePushUtil.setFilterType(position);
                    }
                }
            });
        }
        // The page must be added to the container by this method, and the same view is returned as
        // the key that isViewFromObject compares.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Adds the gap only to the left of items after adapter position 0, so there is no leading
     * space; with spacing 12 the offsets run 0, 12, 12, ...
     */
    public class SpacingDecoration extends RecyclerView.ItemDecoration {
        private int spacing;

        public SpacingDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            if (parent.getChildAdapterPosition(view) != 0) {
                outRect.left = spacing;
            }
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Exposure is reported on its own. Either beauty bar stores its own level and then sends
        // both current static levels together, so moving one bar resends the pair.
        if (seekBar.getId() == R.id.exposureBar) {
            if (listener != null) {
                listener.onExposureChanged(progress);
            }
            LivePushUtil.setExposureLevel(progress);
        } else {
            if (seekBar.getId() == R.id.skinSmoothBar) {
                LivePushUtil.setBeautyLevel(progress);
            } else if (seekBar.getId() == R.id.whiteningBar) {
                LivePushUtil.setWhiteningLevel(progress);
            }
            if (listener != null) {
                listener.onBeautyWhiteningChanged(LivePushUtil.beautyLevel, LivePushUtil.whiteningLevel);
            }
        }
    }
}
