/*
 * Builds its title bar and four-column grid in code, then asks for picture-read permission before
 * filling the grid. The grid adapter is created only in loadAlbum, so until a permission callback
 * runs the adapter field is null, and Done then closes without storing anything. The adapter
 * reports the chosen count through updateSelectCount and asks for previews through
 * goToPreviewMode. The limit and the pre-chosen paths are read from the intent both at creation
 * and again when the album loads.
 */
package com.dw.quan.publisher.pic;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dw.quan.BaseActivity;
import com.dw.quan.DataCommandHelper;
import com.dw.quan.ui.base.ToastUtil;

import java.util.ArrayList;

/**
 * Album picker: shows the recent pictures in a grid with selection toggles. The extras
 * "piclists" (already chosen paths) and "maxSelectCount" (default 9) set it up. "Done" hands the
 * chosen paths back through PicSelectionManager and closes; cancel closes without touching it.
 */
public class PicChooserUI extends BaseActivity implements PicGridAdapter.SelectionListener, View.OnClickListener {

	private PicGridAdapter adapter;
	private GridView grid;
	private Button doneButton;
	private Button cancelButton;
	private int maxSelectCount;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		float density = getResources().getDisplayMetrics().density;

		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);

		LinearLayout titleBar = new LinearLayout(this);
		titleBar.setOrientation(LinearLayout.HORIZONTAL);
		titleBar.setGravity(Gravity.CENTER_VERTICAL);
		cancelButton = new Button(this);
		cancelButton.setText("取消");
		cancelButton.setOnClickListener(this);
		titleBar.addView(cancelButton);
		TextView title = new TextView(this);
		title.setText("相册");
		title.setGravity(Gravity.CENTER);
		// Zero width with weight 1 lets the title take all the space left between the two buttons.
		titleBar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		doneButton = new Button(this);
		doneButton.setOnClickListener(this);
		titleBar.addView(doneButton);
		// 48 dp in pixels; at density 2.0 the bar is 96 px tall.
		root.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (48 * density)));

		grid = new GridView(this);
		grid.setNumColumns(4);
		grid.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
		grid.setHorizontalSpacing((int) (2 * density));
		grid.setVerticalSpacing((int) (2 * density));
		// Zero height with weight 1 makes the grid fill whatever height the title bar leaves.
		root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
		setContentView(root);

		maxSelectCount = getIntent().getIntExtra("maxSelectCount", 9);
		ArrayList<String> chosen = getIntent().getStringArrayListExtra("piclists");
		// Sets the Done label before the album loads; two incoming paths with the default limit
		// give a count of 2/9.
		updateSelectCount(chosen != null ? chosen.size() : 0);

		// From SDK 33 on, reading pictures needs READ_MEDIA_IMAGES; older versions use the
		// permission constant from DataCommandHelper.
		String permission = Build.VERSION.SDK_INT >= 33 ? "android.permission.READ_MEDIA_IMAGES" : DataCommandHelper.PERMISSION_READ;
		permissionHelper.requestPermission(this, "请求访问相册", new DataCommandHelper.PermissionCallback() {
			@Override
			public void onGranted() {
				loadAlbum();
			}

			@Override
			public void onDenied() {
				ToastUtil.show(PicChooserUI.this, "没有读取相册的权限", Toast.LENGTH_SHORT);
				// After a denial the album is still loaded, following the toast, so the grid gets
				// an adapter either way.
				loadAlbum();
			}
		}, permission);
	}

	/**
	 * Starts the album query and marks the pictures passed in "piclists" as chosen.
	 */
	private void loadAlbum() {
		adapter = new PicGridAdapter(this, null, this);
		adapter.setMaxSelectCount(maxSelectCount);
		ArrayList<String> chosen = getIntent().getStringArrayListExtra("piclists");
		if (chosen != null) {
			// The adapter gets a copy, so it never holds the intent's own list.
			adapter.setSelectedPaths(new ArrayList<String>(chosen));
		}
		grid.setAdapter(adapter);
	}

	@Override
	public void onClick(View v) {
		if (v == doneButton && adapter != null) {
			// Only Done stores the selection; cancel, or Done before the adapter exists, just
			// closes the screen.
			PicSelectionManager.getInstance().setList(adapter.getSelectedPaths());
		}
		finish();
	}

	@Override
	public void updateSelectCount(int count) {
		// The label shows the current count over the limit, e.g. 3 of 9 chosen gives "(3/9)".
		doneButton.setText("完成(" + count + "/" + maxSelectCount + ")");
	}

	@Override
	public void goToPreviewMode(int index) {
		Intent intent = new Intent();
		intent.setClass(this, PicPreviewActivity.class);
		// The preview receives every path the adapter holds, not only the chosen ones, and opens
		// at the tapped index.
		intent.putStringArrayListExtra("piclists", adapter.getAllPaths());
		intent.putExtra("position", index);
		startActivity(intent);
	}
}
