/*
 * Groups the callback that receives a loaded list of pictures.
 */
package com.dw.quan.publisher.pic;

import java.util.ArrayList;

public interface PicLoadCallbacks {
	public interface PicListCallback{
		void onPicListLoaded(ArrayList<PicItem> list);
	}
	
}
