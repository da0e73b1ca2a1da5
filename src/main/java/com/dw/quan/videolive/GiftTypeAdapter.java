/*
 * Supplies a RecyclerView with one cell per entry of LivePushUtil.filterNames. Each cell shows the
 * sample image and name at its position, and the cell at selectedIndex shows a marker. selectIndex
 * only records the index and reports a change; nothing here calls a notify method, so the caller
 * must refresh the list for the marker to move.
 */
package com.dw.quan.videolive;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dw.quan.AppEngine;
import com.dw.quan.R;
import com.dw.quan.ui.base.BaseRecyclerAdapter;

/**
 * Grid of the live filters (LivePushUtil.filterNames and sampleImageIds) with one selected marker.
 */
public class GiftTypeAdapter extends BaseRecyclerAdapter {
    /**
     * Index into the filter lists; sampleImageIds must be at least as long as filterNames, which
     * sets the item count.
     */
    private int selectedIndex = 0;

    public GiftTypeAdapter( int selectedIndex){
        this.selectedIndex = selectedIndex;
    }
    /**
     * 选择索引，索引改变时返回true
     */
    public boolean selectIndex(int index){
        // Returns false when index equals the current one, so a caller can skip the refresh; e.g.
        // selectIndex(2) while selectedIndex is 2 leaves state untouched.
        boolean changed = false;
        if(selectedIndex != index){
            changed = true;
            selectedIndex = index;
        }
        return changed;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the root element's layout_width and layout_height are not
        // applied and RecyclerView gives the cell default layout params.
        View inflateView = LayoutInflater.from(AppEngine.getInstance().getContext()).inflate(R.layout.item_gift_type, null);
        GiftTypeViewHolder holder = new GiftTypeViewHolder(inflateView);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return LivePushUtil.filterNames.length;
    }

    private class GiftTypeViewHolder extends BaseViewHolder {
        View itemView;
        public GiftTypeViewHolder( View itemView) {
            super(itemView);
            this.itemView = itemView;
        }
        @Override
        public void bind( int position) {
            super.bind( position);
            ImageView giftIcon = (ImageView)itemView.findViewById(R.id.gift_type_icon);
            giftIcon.setImageResource(LivePushUtil.sampleImageIds[position]);
            TextView giftTypeName = (TextView)itemView.findViewById(R.id.gift_type_name);
            giftTypeName.setText(LivePushUtil.filterNames[position]);
            // Both branches set visibility because holders are reused: a holder that last showed
            // the marker at another position would otherwise keep it.
            if(selectedIndex == position)
                itemView.findViewById(R.id.gift_type_selected).setVisibility(View.VISIBLE);
            else
                itemView.findViewById(R.id.gift_type_selected).setVisibility(View.GONE);
        }
    }
}
