/*
 * NetworkImageView that can also show a Bitmap supplied locally. setLocalImageBitmap stores the
 * bitmap and a flag, then posts a layout request. onLayout calls super first, where
 * NetworkImageView starts its URL load, then replaces the image with the local bitmap while the
 * flag is set. setImageUrl clears the flag, so the URL image is not covered afterwards.
 */
package com.dw.quan.ui.base;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.dw.quan.R;
import com.dw.quan.util.Logger;

/**
 * NetworkImageView 扩展，支持从本地设置图片
 */
public class CustomNetworkImageView extends NetworkImageView {

    protected int defaultImageResId = 0;
    
    // 从本地设置图片时，不显示缺省图等
    private boolean hasLocalImage;
    
    private Bitmap localImageBitmap;
   
    public CustomNetworkImageView(Context context, AttributeSet attrs, int defaultImgAttr)
    {
        super(context, attrs, defaultImgAttr);

        // Index 0 of the CircleNetworkImageView styleable is read as the default image resource; 0
        // when the attribute is absent.
        TypedArray a =  context.obtainStyledAttributes(attrs, R.styleable.CircleNetworkImageView, defaultImgAttr, 0);        
        defaultImageResId = a.getResourceId(0, 0);
        setDefaultImageResId(defaultImageResId);

        a.recycle();
    }
    
    public void setLocalImageBitmap(Bitmap bm){
    	Logger.logDebugTagged("img", "previous bmp : " + this.localImageBitmap + "now bmp:"+bm);
    	// A null bitmap clears the flag, so the next layout leaves the network image alone.
    	if(bm != null) {
    		hasLocalImage = true;
    	} else {
    		hasLocalImage = false;
    	}
    	
    	
    	this.localImageBitmap = bm;
    	
    	// Posting defers the layout request to the view's message queue; the layout pass that
    	// follows applies the bitmap in onLayout.
    	post(new Runnable() {
    		  @Override
    		  public void run() {
    			  requestLayout();
    		  }
    	});
		
    }
    
    @Override
    public void setImageUrl(String url, ImageLoader imageLoader) {
    	// Cleared before loading, so a stale local bitmap is not drawn over the URL image at the
    	// next layout.
    	hasLocalImage = false;
    	super.setImageUrl(url, imageLoader);
    }
    
    public CustomNetworkImageView(Context context) {
        this(context, null);
    }

    public CustomNetworkImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }   

	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {

		super.onLayout(changed, left, top, right, bottom);
		// 有本地图时显示本地图
		if(hasLocalImage) {
			// Runs after super.onLayout so the local bitmap replaces whatever the network load
			// set.
			setImageBitmap(localImageBitmap);
		}
		

	}
}
