/*
 * Builds one seven-column grid per page for an emoticon keyboard. Each grid has deleteIndex
 * emoticon cells followed by a delete cell at position deleteIndex, and the cell at a given
 * position shows emoticon page * deleteIndex + position. Taps on any cell, including the delete
 * cell, go to the context's item-click listener with the cell position.
 */
package com.dw.quan.emoticon;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dw.quan.text.TextFormatter;

/**
 * Pages of 20 emoticons and a delete cell; a tap goes to the listener the context is.
 */
public class EmoticonPagerAdapter extends PagerAdapter {

	public static final int deleteIndex = 20;

	private final Context context;

	public EmoticonPagerAdapter(Context context) {
		this.context = context;
	}

	public int getPageCount() {
		// Integer division counts only full pages of 20; a count of 60 gives 3 pages.
		return TextFormatter.EMOTICON_COUNT / deleteIndex;
	}

	@Override
	public int getCount() {
		return getPageCount();
	}

	@Override
	public Object instantiateItem(ViewGroup container, final int page) {
		GridView grid = new GridView(context);
		grid.setNumColumns(7);
		grid.setAdapter(new BaseAdapter() {
			@Override
			public int getCount() {
				// 20 emoticons plus the delete cell make 21 cells, or 3 rows of 7.
				return deleteIndex + 1;
			}

			@Override
			public Object getItem(int position) {
				return position;
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// Cells are at least 32 dp high and the emoticon is drawn at two thirds of that,
				// e.g. 64 px and 42 px at density 2.
				int size = (int) (32 * context.getResources().getDisplayMetrics().density);
				if (position == deleteIndex) {
					TextView delete = new TextView(context);
					delete.setText("⌫");
					delete.setGravity(android.view.Gravity.CENTER);
					delete.setMinHeight(size);
					return delete;
				}
				ImageView image = new ImageView(context);
				image.setMinimumHeight(size);
				// Page 2, position 3 shows emoticon 43.
				image.setImageDrawable(TextFormatter.getEmoticon(page * deleteIndex + position, size * 2 / 3));
				return image;
			}
		});
		// The context must implement AdapterView.OnItemClickListener, or this cast throws
		// ClassCastException.
		grid.setOnItemClickListener((AdapterView.OnItemClickListener) context);
		container.addView(grid);
		return grid;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
