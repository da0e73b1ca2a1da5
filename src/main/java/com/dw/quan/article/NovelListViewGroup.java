/*
 * A vertical LinearLayout that lists novels: addNovelView fills a caller-supplied row view with
 * one novel's cover, name, author and category, then appends it, so rows appear in call order.
 */
package com.dw.quan.article;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dw.quan.R;
import com.dw.quan.data.jce.circle.NovelInfo;
import com.dw.quan.image.ImageLoaderManager;
import com.dw.quan.ui.base.CustomNetworkImageView;

public class NovelListViewGroup extends LinearLayout {
	
	public NovelListViewGroup(Context context) {
		this(context, null);
		initOrientation();
	}
	
	public NovelListViewGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
		initOrientation();
	}

	public NovelListViewGroup(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initOrientation();
	}
	
	/**
	 * Every constructor calls this, so the group always stacks its rows vertically.
	 */
	private void initOrientation(){
		this.setOrientation(LinearLayout.VERTICAL);
	}

	/**
	 * The row view v must hold the cover, name, author, classify and divider views under these
	 * ids, with the cover as a CustomNetworkImageView, or the lookups and casts fail.
	 */
	public void addNovelView (View v , NovelInfo novel, boolean isFirst) {
		CustomNetworkImageView iv = (CustomNetworkImageView) v.findViewById(R.id.layout_novel_cover);
		TextView tvBookName = (TextView) v.findViewById(R.id.layout_novel_name);
		TextView tvAuthor = (TextView) v.findViewById(R.id.layout_novel_author);
		TextView tvClassify = (TextView) v.findViewById(R.id.layout_novel_classify);
		View vDivider = v.findViewById(R.id.layout_novel_divider);
		
		iv.setImageUrl(novel.sCoverPic, ImageLoaderManager.getInstance().getImageLoader());
		tvBookName.setText(novel.sBookName);
		tvAuthor.setText("作者：" + novel.sAuthor);
		tvClassify.setText("分类：" + novel.sClassify);
		
		// Only a row added with isFirst true shows its divider.
		if(isFirst){
			vDivider.setVisibility(View.VISIBLE);
		}else{
			vDivider.setVisibility(View.GONE);
		}
		
		super.addView(v);
	}
}
