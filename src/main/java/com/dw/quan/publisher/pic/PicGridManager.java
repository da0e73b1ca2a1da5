/*
 * Lays out chosen picture paths as a TableLayout grid with columns cells per row, followed by an
 * add cell, and at most maxCount cells in all. Rows and cell views are cached by index and reused
 * on each refresh. Clicking the add cell opens a PhotoPickDialog whose listener is the context, so
 * the context must implement PhotoPickDialog.PhotoPickListener. Clicking a picture starts
 * PicPreviewActivity for result with the path list and the picture's position.
 */
package com.dw.quan.publisher.pic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;

import com.dw.quan.R;
import com.dw.quan.detailquan.PhotoPickDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PicGridManager implements View.OnClickListener{

	public int columns=4;
	public int maxCount=9;
	private ArrayList<String> paths=new ArrayList<String>();
	private Map<Integer, View> viewCache = new HashMap<Integer, View>();
	private Map<Integer, TableRow> rowCache = new HashMap<Integer, TableRow>();
	private TableLayout table;
	protected Context context;
	ImageLoader imageLoader = new ImageLoader();

	public PicGridManager(Context context,TableLayout tableLayout){
		this.context=context;
		this.table=tableLayout;
		init();
	}
	
	private void init(){
		
	}
	
	/**
	 * Clears the previous list, adopts the caller's list instance and rebuilds the grid.
	 */
	public void setPaths(ArrayList<String> paths) {
		this.paths.clear();
		this.paths=paths;
		refresh();
	}

	public ArrayList<String> getPaths(){
		return this.paths;
	}
	
	/**
	 * count includes the add cell at index count-1. Example: 5 paths and 4 columns give row 0 with
	 * pictures 0-3 and row 1 with picture 4 plus the add cell. With 9 or more paths and maxCount
	 * 9, the loop stops at index 9, so the add cell is not shown.
	 */
	public void refresh(){
		table.removeAllViews();
		int count=paths.size()+1;
		int index=0;
		int row=0;
		while(index<count){
			TableRow tableRow=getRow(row);
			// Clearing the cached row lets its cached cells be added again, since an Android view
			// can have only one parent.
			tableRow.removeAllViews();
			for (int i = 0; i < columns && index < count && index<maxCount; i++,index++) {
				View contentView=getItemView(index);
				ImageView imageView=(ImageView)contentView.findViewById(R.id.add_image);
				if(index==count-1){
					imageView.setBackgroundResource(R.drawable.publisher_btn_add);
					imageView.setImageDrawable(null);
					// Tag -1 marks the add cell for onClick, while picture cells carry their
					// index.
					contentView.setTag(-1);
				}else{
					String path=paths.get(index);
					imageView.setBackgroundDrawable(null);
					
					Bitmap bitmap = PicCache.getInstance().getBitmap(path); 
					if(bitmap==null){
						imageView.setImageResource(R.drawable.publisher_defaultpic);
						imageLoader.loadImage(imageView, path, index);
					}else{
						imageView.setImageBitmap(bitmap);
					}
					
					imageView.setTag(path);
					contentView.setTag(index);
				}
				contentView.setOnClickListener(this);
				TableRow.LayoutParams rowParams=new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT);
				contentView.setLayoutParams(rowParams);
				tableRow.addView(contentView);
			}
			
			if(tableRow.getChildCount()>0){
				table.addView(tableRow);
			}
			// Stops once maxCount cells are placed, even if more paths remain.
			if(index>=maxCount){
				break;
			}
			row++; 
		}
	}
	
	
	private TableRow getRow(int row) {
		TableRow tableRow = rowCache.get(row);
		if (tableRow == null) {
			tableRow = new TableRow(context);
			rowCache.put(row, tableRow);
		}
		return tableRow;
	}

	
	private View getItemView(int index) {
		View view = viewCache.get(index);
		if (view == null) {
			view = createItemView();
			viewCache.put(index, view);
		}
		return view;
	}
	
	public View createItemView(){
		return View.inflate(context, R.layout.album_add_picture, null);
	}

	/**
	 * Picture clicks need the context to be an Activity, and the result comes back with request
	 * code 2.
	 */
	public void onClick(View v) {
		if (v.getTag()!=null) {
			int position=(Integer) v.getTag();
			if (position==-1) {
				PhotoPickDialog photoPickDialog= new PhotoPickDialog(context);
				photoPickDialog.setListener((PhotoPickDialog.PhotoPickListener) context);
				photoPickDialog.show();
			}else{
				Intent intent = new Intent();
				intent.setClass(context, PicPreviewActivity.class);
				intent.putStringArrayListExtra("piclists", paths);
				intent.putExtra("position", position);
				((Activity)context).startActivityForResult(intent, 2);
			}
		}
	}


}
