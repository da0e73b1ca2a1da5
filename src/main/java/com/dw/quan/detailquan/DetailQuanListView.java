/*
 * Extends a pull-to-refresh list with a lazily inflated loading footer and a hasMore flag that
 * callers set and read to decide whether to request another page. The footer must be created with
 * inflateFooter before showFooter is called, because showFooter uses the footer views without a
 * null check.
 */
package com.dw.quan.detailquan;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.dw.quan.AppEngine;
import com.dw.quan.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class DetailQuanListView extends PullToRefreshListView{

	private View footerView = null;
	private boolean hasMore = true;
	
	private TextView footerText;
	private View footerProgress;
	
	public DetailQuanListView(Context context) {
		super(context);
	}	
	
	  public DetailQuanListView(Context context, AttributeSet attrs) {
	        super(context, attrs);
	        // Only this constructor hides the pull indicator; the one-argument constructor leaves
	        // the library default.
	        setShowIndicator(false);
	    }
	  
	  public void setHasMore(boolean hasMore){
		  this.hasMore = hasMore;
	  }
	  
	  public boolean isHasMore(){
		  return this.hasMore;
	  }
	  
	  public void inflateFooter(){
			// The footer is inflated once and reused on later calls, but addFooterView runs on
			// every call.
			if(this.footerView == null){
				footerView = LayoutInflater.from(AppEngine.getInstance().getContext()).inflate
						(R.layout.pulltorefresh_loading_footer, (ViewGroup) this.getRefreshableView(), false);	
				footerText = (TextView) footerView.findViewById(R.id.footerText);
				footerProgress = (View) footerView.findViewById(R.id.footerProgress);
			}
				
			if(this.footerView!=null){
				((ListView)this.getRefreshableView()).addFooterView(this.footerView);
			}
			
	  }
	  
	  public void showFooter(String text, boolean loading){
		  if(loading)
			  footerProgress.setVisibility(View.VISIBLE);
		  else
			  footerProgress.setVisibility(View.INVISIBLE);
		  footerText.setText(text);
		  this.footerView.setVisibility(View.VISIBLE);
	  }
	  
	  public void setFooterViewVisible(boolean bVisible){
		  if(this.footerView!=null){
			  // GONE rather than INVISIBLE, so a hidden footer takes no space at the end of the
			  // list.
			  this.footerView.setVisibility(bVisible?View.VISIBLE:View.GONE);
		  }
	  }
}
