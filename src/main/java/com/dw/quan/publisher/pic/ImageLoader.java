/*
 * Decodes local image files into small bitmaps off the main thread and shows them in ImageViews
 * with a fade. loadImage tags the view with the path, posts a decode to one of ThreadManager's two
 * decode threads, caches a successful result in PicCache, then posts a BitmapSetTask back to the
 * main thread. The view tag is the shared state: the decode job and the set task each compare it
 * with their path. A recycled view that was retagged for another path therefore skips the stale
 * work.
 */
package com.dw.quan.publisher.pic;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.widget.ImageView;

import com.dw.quan.util.ImageUtils;
import com.dw.quan.util.Logger;

/**
 * 图片加载器
 * 
 */
public class ImageLoader {

	public ImageLoader() {

	}

	/**
	 * 获取图片
	 * 
	 * @param view
	 * @param url
	 * @param priority
	 */
	public void loadImage(final ImageView view, final String url, int priority) {
		// The same tag means a load for this path was already requested on this view, so nothing
		// is posted.
		String urltag = (String) view.getTag();

		if (urltag == url) {
			return;
		}

		view.setTag(url);
		// priority also selects the thread: ThreadManager takes it modulo 2, so adjacent positions
		// alternate threads, and a negative value drops the job.
		ThreadManager.getInstance().postDecode(new Runnable() {

			public void run() {
				String imagetag = (String) view.getTag();
				if (imagetag == url || imagetag == null) {
					Logger.logDebugTagged("grid", "asyncLoadImage:" + url);
					Bitmap bitmap = decodeBitmap(url);

					if (bitmap != null) {
						PicCache.getInstance().putBitmap(url, bitmap);
					}

					BitmapSetTask task = new BitmapSetTask(view, bitmap, url);

					ThreadManager.getInstance().postToMain(task);
				} else {
					Logger.logDebugTagged("grid", "asyncLoadImage has been cancel");
				}

			}
		}, priority);
	}

	class BitmapSetTask implements Runnable {

		private ImageView view;
		private Bitmap bitmap;
		private String url;

		public BitmapSetTask(ImageView view, Bitmap bitmap, String url) {
			this.view = view;
			this.bitmap = bitmap;
			this.url = url;
		}

		public void run() {
			String imagetag = String.valueOf(view.getTag());
			if (view != null && imagetag == url) {
				setBitmapWithFade(view, bitmap, true);
			}

		}
	}

	private void setBitmapWithFade(ImageView view, Bitmap bitmap, boolean fade) {
		if (fade) {
			Drawable[] drawables = new Drawable[2];
			drawables[0] = new ColorDrawable(android.R.color.transparent);
			drawables[1] = new BitmapDrawable(bitmap);
			TransitionDrawable td = new TransitionDrawable(drawables);
			td.setCrossFadeEnabled(true);
			view.setImageDrawable(td);
			td.startTransition(300);
		} else {
			view.setImageBitmap(bitmap);
		}
	}

	/**
	 * Decodes in two passes. The first reads only the dimensions. The second decodes in RGB_565
	 * with a sample size that ImageUtils computes for a 100 by 100 target. All densities are set
	 * to 160 so no density scaling applies. Out of memory yields null.
	 */
	public Bitmap decodeBitmap(String url) {
		Bitmap bitmap = null;
		try {
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			options.inPreferredConfig = Bitmap.Config.RGB_565;
			options.inDensity = 160;
			options.inTargetDensity = 160;
			options.inScreenDensity = 160;
			BitmapFactory.decodeFile(url, options);
			options.inJustDecodeBounds = false;
			options.inSampleSize = ImageUtils.computeInSampleSize(options.outWidth, options.outHeight, 100, 100);
			bitmap = BitmapFactory.decodeFile(url, options);
		} catch (OutOfMemoryError e) {
			Logger.logDebugTagged("img", "loadImageFromUrl : out of memory image: " + url);

		}
		return bitmap;
	}

}
