/*
 * Bottom sheet of post actions laid out as a grid of four columns, each row a quarter of the
 * screen width tall. Share and forward buttons are always shown. Delete, pin and essence buttons
 * are detached from the top row and added back only when the article screen allows them, with
 * blank views padding the grid. Clicks close the sheet and hand the action to ArticleActivity, and
 * pinning first asks for confirmation in a TopConfirmDialog.
 */
package com.dw.quan.article;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import com.dw.quan.AppEngine;
import com.dw.quan.data.Post;
import com.dw.quan.myquan.ForwardQuanListActivity;
import com.dw.quan.ui.base.TopConfirmDialog;
import com.dw.quan.util.CommonUtils;

import java.util.ArrayList;

public class PostActionDialog extends Dialog implements View.OnClickListener{

	public ArticleActivity activity = null;
	private LinearLayout topLayout;
	private LinearLayout bottomLayout;
	private TopConfirmDialog topDialog;
	private LinearLayout.LayoutParams buttonParams;
	private Post post;
	private Button deleteButton;
	private Button topButton;
	private Button essenceButton;


	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	public PostActionDialog(ArticleActivity activity,Post post) {

		super(activity);

		requestWindowFeature(Window.FEATURE_NO_TITLE);

		this.activity=activity;
		this.post=post;
		setContentView(2130903131);
		topLayout=(LinearLayout)findViewById(2131558926);
		LinearLayout.LayoutParams params=(LinearLayout.LayoutParams)topLayout.getLayoutParams();
		// Row height equals a quarter of the screen width, matching the four-column grid.
		params.height=CommonUtils.getScreenWidth()/4;
		topLayout.setLayoutParams(params);
		bottomLayout=(LinearLayout)findViewById(2131558932);
		params=(LinearLayout.LayoutParams)bottomLayout.getLayoutParams();
		params.height=CommonUtils.getScreenWidth()/4;
		bottomLayout.setLayoutParams(params);
		Button wxButton=(Button)findViewById(2131558933);
		Button friendButton=(Button)findViewById(2131558927);
		Button forwardButton=(Button)findViewById(2131558928);
		
		deleteButton=(Button)findViewById(2131558929);
		topButton=(Button)findViewById(2131558930);
		essenceButton=(Button)findViewById(2131558931);

		// A view can have only one parent, so these must be detached before the loop re-adds them;
		// otherwise addView would throw IllegalStateException.
		topLayout.removeView(deleteButton);
		topLayout.removeView(topButton);
		topLayout.removeView(essenceButton);
		
		wxButton.setOnClickListener(this);
		friendButton.setOnClickListener(this);
		forwardButton.setOnClickListener(this);
		deleteButton.setOnClickListener(this);
		topButton.setOnClickListener(this);
		essenceButton.setOnClickListener(this);

		ArrayList<View> buttonList=new ArrayList<View>();
		
		if(activity.shouldShowDelBtn()){
			buttonList.add(deleteButton);
		}
		if(activity.shouldShowTopAndEssenceBtn()){
			buttonList.add(topButton);
			buttonList.add(essenceButton);
		}
		int btnCount=buttonList.size();
		int totalBtn=btnCount+2;
		// Rounds up to whole rows of four: 0 optional buttons give 2 slots and 1 row, and 3 give 5
		// slots and 2 rows.
		int rowCount=(totalBtn+3)/4;
		if(rowCount>1){
			bottomLayout.setVisibility(View.VISIBLE);
		}else{
			bottomLayout.setVisibility(View.GONE);
		}
		buttonParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
		buttonParams.weight=1;

		// The first two slots of the top row are taken by fixed buttons; pad the rest with empty views
		for(int i=0;i<rowCount*4-2;i++){
			LinearLayout ll=topLayout;
			// With 3 optional buttons the loop runs for 6 slots. i 0 and 1 fill the top row with
			// delete and pin, and i 2 to 5 go to the bottom row with essence and three blank
			// views.
			if(2+i>=4){
				ll=bottomLayout;
			}
			if(i<btnCount){
				ll.addView(buttonList.get(i),buttonParams);
			}else{
				View v=new View(this.getContext());
				ll.addView(v,buttonParams);
			}
		}

		// A post of category 1, or one already marked nice, gets the undo label for that button;
		// the same category check decides the pin click below.
		if(post.getPostCategory()==1){
			topButton.setText("取消置顶");
		}
		if(post.isNicePost()){
			essenceButton.setText("取消精华");
		}

		// Anchors the sheet to the bottom at full width with a transparent background.
		Window window = getWindow();
		WindowManager.LayoutParams wl = window.getAttributes();

		wl.gravity = Gravity.BOTTOM;
		wl.width=WindowManager.LayoutParams.MATCH_PARENT;

		window.setAttributes(wl);
		window.setWindowAnimations(2131230943);
		window.setBackgroundDrawable(new ColorDrawable(0));

	}
	
	@Override
	@SuppressWarnings("deprecation")
	public void onClick(View v){
		// Every click dismisses this sheet first, before the chosen action opens its own screen or
		// dialog.
		dismiss();
		switch (v.getId()) {
		// Both share buttons open the same ShareDialog.
		case 2131558933:
		case 2131558927:
			new ShareDialog(activity,null,post,false,null).show();
			break;
		case 2131558928:
			Intent it=new Intent(activity,ForwardQuanListActivity.class);
			it.putExtra("postid", post.getPid());
			activity.startActivity(it);
			break;
		case 2131558929:
			activity.deletePost();
			break;
		case 2131558930:
			if(activity!=null&&post!=null){
				boolean topPost=(post.getPostCategory()!=1);
				if(!topPost){//如果本来就是置顶帖,则取消置顶
					activity.topCurrentPost(null);
					return;
				}
				// The optional pinned title is the summary cut to 20 characters. A 35-character
				// summary keeps only its first 20, and a null summary becomes empty.
				String postText=post.getSummaryText();
				if(postText==null){
					postText="";
				}
				if(postText.length()>20){
					postText=postText.substring(0,20);
				}
				final String pinnedTitle=postText;
				topDialog=new TopConfirmDialog(activity,post.hasVote(),post.hasImages());
				// The confirm listener passes the title only when the dialog's box is checked.
				// Both listeners cancel the dialog, close the input 200 ms later on the engine
				// handler and then drop the dialog reference.
				topDialog.setButtonListeners(new View.OnClickListener(){

					@Override
					public void onClick(View v) {
						if(activity!=null){
							activity.topCurrentPost(topDialog.isChecked()?pinnedTitle:null);
						}
						topDialog.cancel();
						AppEngine.getInstance().getHandler().postDelayed(new Runnable(){

							@Override
							public void run() {
								activity.closeInput();
							}
							
						},200);
						topDialog=null;
					}
					
				},new View.OnClickListener(){

					@Override
					public void onClick(View v) {
						topDialog.cancel();
						AppEngine.getInstance().getHandler().postDelayed(new Runnable(){

							@Override
							public void run() {
								activity.closeInput();
							}
							
						},200);
						topDialog=null;						
					}
					
				});
				topDialog.show();
			}
			break;
		case 2131558931:
			if(activity!=null){
				activity.addEssence();
			}
			break;
		default:
			break;
		}
	}
}
