/*
 * Adapts a list of CircleSubject entries into grid cells that each show the subject's trimmed
 * name. The list is handed in through setCategories and read directly on every call, so getCount
 * reports 0 until a list is set. getView reuses recycled cells through a holder stored in the
 * view's tag.
 */
package com.dw.quan.categorycirclelist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dw.quan.R;
import com.dw.quan.data.jce.circle.CircleSubject;

import java.util.ArrayList;

public class CategoryAdapter extends BaseAdapter {

	private ArrayList<CircleSubject> categories;

	private Context context;

	class CategoryViewHolder {
		public TextView name;
	}

	public CategoryAdapter(Context context) {
		this.context = context;
	}

	/**
	 * The list is kept by reference, so the caller must call notifyDataSetChanged afterwards for
	 * the grid to redraw.
	 */
	public void setCategories(ArrayList<CircleSubject> categories) {
		this.categories = categories;
	}

	@Override
	public int getCount() {
		return categories == null ? 0 : categories.size();
	}

	@Override
	public Object getItem(int position) {
		return categories.get(position);
	}

	@Override
	public long getItemId(int arg0) {
		// Every item reports id 0.
		return 0;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		if (categories == null) {
			return null;
		}
		CircleSubject circle = categories.get(position);
		if (circle == null) {
			return null;
		}

		CategoryViewHolder holder;
		// A null view means there is no recycled cell, so a new one is inflated and its holder is
		// attached once.
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.category_item,
					null);
			holder = new CategoryViewHolder();
			holder.name = (TextView) view.findViewById(R.id.name);
			view.setTag(holder);
		} else {
			holder = (CategoryViewHolder) view.getTag();
		}
		holder.name.setText(circle.getName().trim());
		return view;
	}

}
