/*
 * Builds a black full-screen frame around a ViewPager whose inner adapter creates each page on
 * demand and loads its picture through ImageUtils. Tapping a page closes the screen. The picture
 * list is read once from the intent, and both the pager and the save button use it. Saving streams
 * the current picture from an HTTP connection or a local file into a new file on a worker thread,
 * then posts a toast with the outcome through the app handler.
 */
package com.dw.quan.publisher.pic;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.dw.quan.AppEngine;
import com.dw.quan.BaseActivity;
import com.dw.quan.ui.base.ToastUtil;
import com.dw.quan.util.CommonUtils;
import com.dw.quan.util.ImageUtils;
import com.dw.quan.util.StorageUtils;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

/**
 * Full-screen pager over the pictures in the "piclists" extra (local paths or URLs), opened at
 * "position". With "downloadPic" set, a save button copies the current picture into the
 * circle_save picture folder.
 */
public class PicPreviewActivity extends BaseActivity {

	private ArrayList<String> picList;
	private ViewPager pager;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		picList = getIntent().getStringArrayListExtra("piclists");
		if (picList == null) {
			// A missing extra becomes an empty list, so the pager has no pages and the save
			// button's index check never passes.
			picList = new ArrayList<String>();
		}

		FrameLayout root = new FrameLayout(this);
		root.setBackgroundColor(Color.BLACK);
		pager = new ViewPager(this);
		pager.setAdapter(new PreviewAdapter());
		root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

		if (getIntent().getBooleanExtra("downloadPic", false)) {
			Button saveButton = new Button(this);
			saveButton.setText("保存");
			saveButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// With an empty list the current item is 0 and the size is 0, so nothing is
					// saved.
					if (pager.getCurrentItem() < picList.size()) {
						savePicture(picList.get(pager.getCurrentItem()));
					}
				}
			});
			root.addView(saveButton, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.RIGHT));
		}
		setContentView(root);
		// Called after the adapter is attached; ViewPager clamps an index past the last page to
		// the last page.
		pager.setCurrentItem(getIntent().getIntExtra("position", 0));
	}

	private class PreviewAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return picList.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// Each page's key object is the view itself, the same one instantiateItem returns.
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			SimpleDraweeView imageView = new SimpleDraweeView(PicPreviewActivity.this);
			imageView.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
			ImageUtils.loadFrescoImage(imageView, picList.get(position));
			imageView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					finish();
				}
			});
			// The page is added to the container before it is returned, and destroyItem later
			// removes that same view.
			container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			return imageView;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}
	}

	/**
	 * Downloads (or copies) the picture on a background thread and reports the result in a toast.
	 */
	private void savePicture(final String path) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				String saved = null;
				InputStream in = null;
				OutputStream out = null;
				try {
					// A null directory skips the copy and leaves saved null, so the failure toast
					// is shown.
					String dir = StorageUtils.getCircleSaveDir();
					if (dir != null) {
						// Any path starting with "http", https included, is opened as a URL; every
						// other path is read as a local file.
						if (path.startsWith("http")) {
							HttpURLConnection connection = (HttpURLConnection) new URL(path).openConnection();
							in = connection.getInputStream();
						} else {
							in = new FileInputStream(path);
						}
						// The file name is the current time in milliseconds with a .jpg suffix, so
						// saves made at different moments get different names.
						File file = new File(dir, System.currentTimeMillis() + ".jpg");
						out = new FileOutputStream(file);
						byte[] buffer = new byte[8192];
						int read;
						// Copies in 8 KB chunks until read returns no more bytes.
						while ((read = in.read(buffer)) > 0) {
							out.write(buffer, 0, read);
						}
						out.flush();
						CommonUtils.scanMediaFile(file);
						// saved is set only after the copy, flush and scan finish without an
						// exception; any exception on the way leaves it null.
						saved = file.getAbsolutePath();
					}
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					try {
						if (in != null) in.close();
						if (out != null) out.close();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				final String message = saved != null ? "图片已保存到" + saved : "保存图片失败";
				// The toast is posted through the app handler instead of being shown from this
				// worker thread.
				AppEngine.getInstance().getHandler().post(new Runnable() {
					@Override
					public void run() {
						ToastUtil.show(PicPreviewActivity.this, message, Toast.LENGTH_SHORT);
					}
				});
			}
		}).start();
	}
}
