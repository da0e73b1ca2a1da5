/*
 * Queries the device's external image store for one album's pictures and hands them back through a
 * callback. loadAlbum posts an AlbumQueryTask to ImageThread's worker. The task calls queryAlbum,
 * which picks the recent query or a bucket query. Both queries share one projection and a
 * newest-first order by _ID, and both fill their list through readCursor, which keeps only rows
 * whose file still exists on disk. The callback is called from the task's run on whatever thread
 * ImageThread uses, so receivers such as PicGridAdapter move to the main handler themselves.
 */
package com.dw.quan.publisher.pic;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDiskIOException;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.MediaStore.Images.ImageColumns;
import android.util.Log;

import com.dw.quan.AppEngine;
import com.dw.quan.image.ImageThread;
import com.dw.quan.util.CommonUtils;

import java.util.ArrayList;

/**
 * Singleton whose context comes from AppEngine; album queries run through ImageThread.postToWorker.
 */
public class AlbumLoader implements PicLoadCallbacks {
	private static AlbumLoader instance;
	protected Context context;
	private ContentResolver resolver;
	private static final String tag = AlbumLoader.class.getSimpleName();

	private Uri imageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
	private Uri thumbnailUri = MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI;


	/**
	 * Creates the instance and runs init on first use, so resolver is set before any query runs.
	 */
	public static AlbumLoader getInstance() {
		if (instance == null) {
			instance = new AlbumLoader();
			instance.init();
		}
		return instance;
	}

	public void init(){
		context = AppEngine.getInstance().getContext();
		resolver = context.getContentResolver();
	}
	
	public void loadAlbum(String albumId, PicListCallback listener){
		ImageThread.getInstance().postToWorker(new AlbumQueryTask(albumId, listener));
	}
	
	private String[] getProjection(){
		return new String[] { ImageColumns._ID, ImageColumns.DATA, ImageColumns.DATE_MODIFIED, ImageColumns.ORIENTATION, ImageColumns.SIZE };
	}
	
	/**
	 * A null id or the string $RecentAlbumId selects the recent query, capped at 100 pictures. Any
	 * other value is taken as a bucket id, capped at 800.
	 */
	public ArrayList<PicItem> queryAlbum(String bucket){
		ArrayList<PicItem> ret = new ArrayList<PicItem>();
		if(bucket==null||"$RecentAlbumId".equals(bucket)){
			ret = queryRecent(100,100,false);
		}else{
			ret = queryBucket(bucket,100,800,false);
		}
		return ret;
	}
	
	/**
	 * Lists images over 10000 bytes from every bucket, newest first, stopping after cat_limit
	 * existing files.
	 */
	private ArrayList<PicItem> queryRecent(int type, int cat_limit,boolean useThum){
		ArrayList<PicItem> ret = new ArrayList<PicItem>();
		
		Uri.Builder builder = MediaStore.Images.Media.EXTERNAL_CONTENT_URI.buildUpon();
		builder.appendQueryParameter("limit", String.valueOf(cat_limit));
		Uri query = builder.build();

		// the selection closes the WHERE clause early to group results by file path
		Cursor cursor = resolver.query(
				imageUri,
				getProjection(), 
				"_size>10000 ) GROUP BY (_data",
				null,
				getSortOrder()
			);
		
		// An exception while reading is logged, and whatever was added before it is still
		// returned.
		try {
			if(cursor!=null){
				readCursor(cursor,ret,type,cat_limit,useThum);
			}
		} catch (Exception e) {
			Log.d(tag,e.getMessage());
		} finally {
			if(cursor!=null){
				cursor.close();
			}
		}
		return ret; 
	}
	
	/**
	 * Selects rows whose BUCKET_ID equals the bucket argument, which is bound as a selection
	 * parameter.
	 */
	private ArrayList<PicItem> queryBucket(String bucket,int type, int cat_limit,boolean useThum){
		ArrayList<PicItem> ret = new ArrayList<PicItem>();
		String selection = ImageColumns.BUCKET_ID + "=?";
		
		try {
			Cursor cursor = resolver.query(
					imageUri,
					getProjection(), 
					selection,  
					new String[] { bucket }, 
					getSortOrder()
				);
			if(cursor!=null){
				try {
					readCursor(cursor,ret,type,cat_limit,useThum);
				} catch (Exception e) {
					Log.d(tag,e.getMessage());
				} finally {
					cursor.close();
				}
			}
		} catch (SQLiteDiskIOException e) {
			CommonUtils.showToast("打开相册出错，"+e.getMessage());
		}
		return ret; 
	}
	
	/**
	 * Walks from the first row and adds a PicItem with orientation and path for each row whose
	 * file exists, until cat_limit items are added or the rows run out. Missing files don't count
	 * toward the limit. Example: cat_limit 100, 150 rows, 10 missing among the first 110: the walk
	 * stops after row 110.
	 */
	private static void readCursor(Cursor cursor, ArrayList<PicItem> ret, int type, int cat_limit,boolean useThumb){
		if (cursor.getCount()<=0) {
			return;
		}
		
		String path = null;
		Long oritation;
		int count = 0;

		if (cursor.moveToFirst()) {
			do {
				path = cursor.getString(cursor.getColumnIndexOrThrow(ImageColumns.DATA));
				oritation = cursor.getLong(cursor.getColumnIndexOrThrow(ImageColumns.ORIENTATION));
				if(CommonUtils.fileExists(path)){
					ret.add(new PicItem(oritation, path, null));
					count++;
				}
			} while (count<cat_limit && cursor.moveToNext());
		}
		cursor.close();
	}
	
	private String getSortOrder() {
		String sortOrder = ImageColumns._ID + " desc";
		return sortOrder;
	}
	
	/**
	 * Carries one request onto the worker. run reports the list, which may be empty but is never
	 * null.
	 */
	private class AlbumQueryTask implements Runnable {
		String albumId;
		PicListCallback listener;
		public AlbumQueryTask(String albumId, PicListCallback listener) {
			this.albumId = albumId;
			this.listener = listener;
		}

		@Override
		public void run() {
			ArrayList<PicItem> ret = queryAlbum(albumId);
			listener.onPicListLoaded(ret);
		}
	}

	
	
	
}
