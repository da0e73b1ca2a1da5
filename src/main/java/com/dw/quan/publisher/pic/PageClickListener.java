/*
 * Callback that receives the clicked view and its page index.
 */
package com.dw.quan.publisher.pic;

import android.view.View;

interface PageClickListener{

	public void onPageClickListener(View view, int index); 
}
