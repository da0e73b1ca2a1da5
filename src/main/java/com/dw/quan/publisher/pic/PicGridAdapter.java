/*
 * Backs a grid of one album's pictures, each cell with a check toggle, and tracks which paths are
 * selected. The constructor starts an asynchronous album load, and the callback swaps the item
 * list on the main handler. getView shows a cached bitmap, or a placeholder while ImageLoader
 * decodes. Selection is a list of paths capped by maxSelectCount, and each change is reported to
 * SelectionListener. Tapping a cell asks the listener to open preview at that position.
 */
package com.dw.quan.publisher.pic;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.dw.quan.R;
import com.dw.quan.image.ImageThread;
import com.dw.quan.util.Logger;

import java.util.ArrayList;

public class PicGridAdapter extends BaseAdapter implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, PicLoadCallbacks.PicListCallback {

	public interface SelectionListener {
		public void updateSelectCount(int count);

		public void goToPreviewMode(int index);
	}

	private ArrayList<PicItem> items = new ArrayList<PicItem>();
	private ArrayList<String> selectedPaths = new ArrayList<String>();
	private ImageLoader imageLoader = new ImageLoader();
	private Context context;
	/**
	 * Upper bound on selected paths, default 9. With a value of 1, a new check replaces the
	 * previous selection.
	 */
	private int maxSelectCount = 9;
	private SelectionListener listener;

	public PicGridAdapter(Context context, String albumId, SelectionListener listener) {
		this.context = context;
		this.listener = listener;

		AlbumLoader.getInstance().loadAlbum(albumId, this);
	}

	public void setMaxSelectCount(int count) {
		this.maxSelectCount = count;
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		return 0;
	}

	public View getView(int position, View view, ViewGroup parent) {
		View rootView = view;
		ViewHolder holder;

		PicItem item = items.get(position);


		if (item == null) {
			return null;
		}

		// A cell is inflated only when no recycled view is given. Its ViewHolder is stored as the
		// root's tag, which onClick relies on.
		if (rootView == null) {
			rootView = LayoutInflater.from(context).inflate(R.layout.album_cell, null);
			holder = new ViewHolder();
			holder.imageView = (ImageView) rootView.findViewById(R.id.image);
			holder.toggleButton = (ToggleButton) rootView.findViewById(R.id.btn_select);
			rootView.setTag(holder);
		} else {
			holder = (ViewHolder) rootView.getTag();
			// Listeners are removed before reuse so that setChecked below doesn't fire
			// onCheckedChanged and change the selection for the old position.
			rootView.setOnClickListener(null);
			holder.toggleButton.setOnCheckedChangeListener(null);
			Logger.logDebugTagged("img", "resused.. grid item...position:" + position + "\n original url:" + (String) holder.imageView.getTag() + "\n current url:" + item.path);
		}

		// The position is kept in the holder for onClick and in the toggle's tag for
		// onCheckedChanged.
		holder.position = position;

		Bitmap bitmap = PicCache.getInstance().getBitmap(item.path);

		if (bitmap == null) {
			holder.imageView.setImageResource(R.drawable.publisher_defaultpic);
			// The position doubles as ImageLoader's priority, which picks the decode thread.
			imageLoader.loadImage(holder.imageView, item.path, position);
		} else {
			holder.imageView.setImageBitmap(bitmap);
			// Tagging with the path on a cache hit keeps the tag current, so a pending decode for
			// an earlier path sees a different tag and is not applied.
			holder.imageView.setTag(item.path);
		}

		if (selectedPaths.contains(item.path))
			holder.toggleButton.setChecked(true);
		else
			holder.toggleButton.setChecked(false);

		rootView.setOnClickListener(this);
		holder.toggleButton.setOnCheckedChangeListener(this);
		holder.toggleButton.setTag(position);
		return rootView;
	}

	public void onClick(View view) {
		if (view.getTag() != null && view.getTag() instanceof ViewHolder) {
			ViewHolder holder = (ViewHolder) view.getTag();
			PicItem path = items.get(holder.position);
			if (path != null) {
				listener.goToPreviewMode(holder.position);
			}
		}
	}

	class ViewHolder {
		public ImageView imageView;
		public ToggleButton toggleButton;
		public int position;
	}

	/**
	 * Adds the path on check and removes it on uncheck, ignoring duplicates. At the cap with a max
	 * of 1, the old selection is cleared, the grid is redrawn and the new path is added. At any
	 * other cap, the toggle is reset without firing this listener, a toast is shown, and
	 * SelectionListener is not told. Example: max 9 with 9 selected: checking a tenth unchecks it
	 * and returns.
	 */
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (buttonView instanceof ToggleButton) {

			int index = (Integer) buttonView.getTag();
			PicItem item = items.get(index);
			if (isChecked) {
				if (!selectedPaths.contains(item.path)) {
					if (selectedPaths.size() >= maxSelectCount) {
						if (maxSelectCount == 1) {
							selectedPaths.clear();
							notifyDataSetChanged();
						} else {
							buttonView.setOnCheckedChangeListener(null);
							buttonView.setChecked(false);
							buttonView.setOnCheckedChangeListener(this);

							Toast toast = Toast.makeText(context, "\u5df2\u7ecf\u8fbe\u5230\u6700\u5927\u53ef\u9009\u62e9\u7684\u56fe\u7247\u6570\u91cf....", Toast.LENGTH_SHORT);
							toast.setGravity(Gravity.CENTER, 0, 0);
							toast.show();
							return;
						}
					}
					selectedPaths.add(item.path);
				}
			} else {
				if (selectedPaths.contains(item.path)) {
					selectedPaths.remove(item.path);
				}
			}

			listener.updateSelectCount(selectedPaths.size());

		}
	}

	public ArrayList<String> getSelectedPaths() {
		return selectedPaths;
	}

	/**
	 * Adopts the given list itself rather than a copy, so later toggles change the caller's list.
	 */
	public void setSelectedPaths(ArrayList<String> paths) {
		Logger.logDebugTagged("preview", "setPicSelectLists size :" + paths.size());
		this.selectedPaths = paths;
	}

	/**
	 * Returns one entry per item, in order, with an empty string where the item or its path is
	 * null, so each index matches its grid position.
	 */
	public ArrayList<String> getAllPaths() {
		ArrayList<String> ret = new ArrayList<String>();
		for (int i = 0; i < items.size(); i++) {
			PicItem item = items.get(i);
			if (item != null && item.path != null) {
				ret.add(item.path);
			} else {
				ret.add("");
			}
		}
		return ret;
	}

	@Override
	public void onPicListLoaded(final ArrayList<PicItem> list) {
		// Items are replaced and redrawn together on the main handler.
		ImageThread.getInstance().getMainHandler().post(new Runnable() {
			@Override
			public void run() {
				items = list;
				notifyDataSetChanged();
			}
		});
	}

	
}
