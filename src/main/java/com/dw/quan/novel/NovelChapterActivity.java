/*
 * Shows a circle's novel as a header with the novel's intro and a paged chapter list, and lets the
 * user toggle the list between two index orders. On create it resolves the resource id from the
 * circle, reads the cached intro and chapters, starts fetch commands, and then builds the views.
 * Results arrive through onSuccess and onFail, which reload the adapter from the
 * ResourceDataManager cache and set the footer state. reflushDataList fetches later pages, using
 * the last cached chapter as its cursor. Tapping a chapter opens NovelDetailActivity, and a
 * changed-data flag returned from it is passed on to this screen's caller when the user goes back.
 */
package com.dw.quan.novel;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dw.quan.BaseActivity;
import com.dw.quan.R;
import com.dw.quan.data.Circle;
import com.dw.quan.data.CircleManager;
import com.dw.quan.data.DataCommandFactory;
import com.dw.quan.data.ResourceDataManager;
import com.dw.quan.data.command.CommandErrorMessages;
import com.dw.quan.data.command.IDataCommand;
import com.dw.quan.data.jce.circle.CircleResourceModule;
import com.dw.quan.data.jce.circle.ResourceIntro;
import com.dw.quan.data.jce.circle.ResourceSerial;
import com.dw.quan.data.jce.circle.ResourceSerialItem;
import com.dw.quan.image.ImageLoaderManager;
import com.dw.quan.outsideshare.WebViewActivity;
import com.dw.quan.ui.base.CustomNetworkImageView;
import com.dw.quan.ui.base.ToastUtil;

import java.util.ArrayList;

public class NovelChapterActivity extends BaseActivity {
	
	String circleId = "";
	/**
	 * resourceId and businessId keep these defaults when the circle or its resource module is
	 * missing, and the defaults are then sent as they are in lookups and commands.
	 */
	String resourceId = "";
	int businessId = 1;
	
	ResourceIntro resourceIntro = null;
	ArrayList<ResourceSerialItem> resourceSerialItems;
	ChapterListView chapterListView = null;
	NovelChapterAdapter chapterAdapter = null;
	/**
	 * The current chapter order, 1 or 0. It keys the cache lookups and fetch commands and is
	 * passed to the detail screen.
	 */
	int indexOrder = 1;
	/**
	 * Cleared once a fetch reports the end of the list, which stops reflushDataList. It is set
	 * back to true only when the order is toggled.
	 */
	boolean hasMore = true;
	/**
	 * Set when the detail screen reports changed data, so that onBackPressed can report the change
	 * to this screen's caller.
	 */
	private boolean dataChanged = false;
	private View headerView = null;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.novel_chapterlist_main);
		Intent intent = getIntent();
		circleId = intent.getStringExtra("circleid");
		// A missing or empty circle id closes the screen at once, and nothing is loaded.
		if(circleId == null || !(circleId.length() > 0)){
			finish();
		}else{
			Circle circle = CircleManager.getInstance().getCircle(circleId);
			CircleResourceModule circleResourceModule = circle != null ? circle.getResourceModule() : null;
			if(circleResourceModule != null){
				resourceId = circleResourceModule.sResourceId;
				businessId = circleResourceModule.eBusinessId;
			}
			// loadInitialData must run before initViews, because initViews reads the cached intro
			// and chapter list that loadInitialData fills in.
			loadInitialData();
			initViews();
		}
	}
	
	void initViews(){
		((Button)findViewById(R.id.back)).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		chapterListView = (ChapterListView) findViewById(R.id.chapterList);
		chapterAdapter = new NovelChapterAdapter(this);
		LayoutInflater inflater = LayoutInflater.from(this);
		headerView = (View) inflater.inflate(R.layout.novel_chapterlist_header, null);
		chapterListView.initFooterView();
		chapterListView.addHeaderView(headerView);
		// Cached chapters are shown at once with an empty footer. Otherwise the loading text stays
		// until onSuccess or onFail replaces it.
		if(resourceSerialItems != null && resourceSerialItems.size() > 0){
			chapterListView.setFootStatus("", false);
			chapterAdapter.setData(resourceSerialItems);
		}else{
			chapterListView.setFootStatus("正在加载中...", false);
		}
		chapterListView.setAdapter(chapterAdapter);
		chapterListView.setOnItemClickListener(new AdapterView.OnItemClickListener(){

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				// A tap on the header row gets a null item from the adapter that wraps the header,
				// so the null check ignores it.
				ResourceSerialItem serialItem = (ResourceSerialItem) arg0.getAdapter().getItem(arg2);
				if(serialItem != null){
					Intent intent = new Intent();
					intent.setClass(NovelChapterActivity.this, NovelDetailActivity.class);
					intent.putExtra("circleid", circleId);
					intent.putExtra("resourceid", serialItem.stSerial.sResourceId);
					intent.putExtra("serialid", serialItem.stSerial.sSerialId);
					intent.putExtra("businessid", serialItem.stSerial.eBusinessId);
					intent.putExtra("indexorder", indexOrder);
					// This is the index into the adapter's rows: with one header, tapping list row
					// 3 sends position 2.
					intent.putExtra("position", arg2 - chapterListView.getHeaderViewsCount());
					intent.putExtra("postid", serialItem.stSerial.sPostId);
					intent.putExtra("resourcetitle", serialItem.stSerial.sName);
					intent.putExtra("novelbrief", serialItem.stSerial.sBrief);
					intent.putExtra("weburl", serialItem.stSerial.sSerialWebUrl);
					// Request code 25 is matched in onActivityResult.
					startActivityForResult(intent, 25);
				}
				
			}});
		
		updateHeaderView();
		Button outSourceBtn = (Button) findViewById(R.id.outsit_btn);
		// The button is hidden here when there is no web address; updateHeaderView shows it again
		// once an intro with an address arrives.
		if(resourceIntro == null || resourceIntro.sResourceWebUrl == null || resourceIntro.sResourceWebUrl.equals("")){
			outSourceBtn.setVisibility(View.GONE);
		}
		outSourceBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				String url = resourceIntro.sResourceWebUrl;
				Intent intent = new Intent(NovelChapterActivity.this, WebViewActivity.class);
				intent.putExtra("url", url);
				startActivity(intent);
			}
		});
		LinearLayout orderLayout = (LinearLayout) findViewById(R.id.order_layout);
		orderLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ImageView orderImage = (ImageView) headerView.findViewById(R.id.order_img);
				TextView orderText = (TextView) headerView.findViewById(R.id.order_text);
				// Toggles between 1 (shown as 正序) and 0 (shown as 逆序); cached items for the new
				// order are shown at once, otherwise a fetch is started, which may page on again.
				hasMore = true;
				if(indexOrder == 0){
					indexOrder = 1;
					orderImage.setImageResource(R.drawable.positive_icon);
					orderText.setText("正序");
				}else{
					indexOrder = 0;
					orderImage.setImageResource(R.drawable.reverse_icon);
					orderText.setText("逆序");
				}
				// The cached chapters for the new order are used if there are any; an empty cache
				// starts a fetch through reflushDataList instead.
				ArrayList<ResourceSerialItem> serialItems = ResourceDataManager.getInstance().getSerialItems(indexOrder, resourceId);
				if(serialItems == null || serialItems.size() == 0){
					reflushDataList();
				}else{
					resourceSerialItems = serialItems;
					chapterAdapter.setData(resourceSerialItems);
				}
			}
		});
		
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only results from the detail screen that come back with RESULT_OK are handled, and the
		// adapter is redrawn so the chapter rows can show the change.
		if(requestCode == 25 && resultCode == RESULT_OK){
			boolean temp = data.getBooleanExtra("dataChanged", false);
			if(temp){
				chapterAdapter.notifyDataSetChanged();
				dataChanged = true;
			}
		}
	}

	@Override
	public void onBackPressed() {
		// The result is set only when something changed, so a visit with no changes leaves the
		// default result in place.
		if(dataChanged){
			Intent intent = new Intent();
			intent.putExtra("dataChanged", dataChanged);
			setResult(RESULT_OK, intent);
		}
		super.onBackPressed();
	}

	public void reflushDataList(){
		// No fetch starts when the end of the list was reached, or when isCommandExist is true for
		// the serial-list command, so a second page request is not queued while one is reported as
		// existing.
		if(!hasMore || isCommandExist(IDataCommand.Command.CMD_GETRESOURCESEARIAL_LIST)){
			return;
		}
		if(chapterListView != null){
			chapterListView.setFootStatus("正在加载中...", true);
		}
		resourceSerialItems = ResourceDataManager.getInstance().getSerialItems(indexOrder, resourceId);
		ResourceSerial resourceSerial;
		String serialId = "";
		long serialTime = 0;
		// The last cached chapter for this order gives the cursor, and its id and time ask for the
		// items after it. With nothing cached, the empty id and zero time match the first-page
		// request in loadInitialData.
		resourceSerial = ResourceDataManager.getInstance().getLastSerial(indexOrder, resourceId);
		if(resourceSerial != null){
			serialId = resourceSerial.sSerialId;
			serialTime = resourceSerial.lTime;
		}
		IDataCommand dataCommand = DataCommandFactory.getInstance().createSerialListCommand(businessId, 
				resourceId, serialId, serialTime, indexOrder, this);
		putDataCommand(dataCommand);
	}
	
	
	void updateHeaderView(){
		// Without an intro nothing changes. onSuccess calls this method again once the intro
		// command completes.
		if(resourceIntro != null){
			Button outSourceBtn = (Button) findViewById(R.id.outsit_btn);
			if(resourceIntro == null || resourceIntro.sResourceWebUrl == null || resourceIntro.sResourceWebUrl.equals("")){
				outSourceBtn.setVisibility(View.GONE);
			}else{
				outSourceBtn.setVisibility(View.VISIBLE);
			}
			((TextView)findViewById(R.id.chapterHeader)).setText(resourceIntro.sName);
			//about novel intro
			CustomNetworkImageView novelImage = (CustomNetworkImageView) headerView.findViewById(R.id.resource_image);
			if(novelImage != null){
				novelImage.setImageUrl(resourceIntro.sImage, ImageLoaderManager.getInstance().getImageLoader());
			}
			((TextView)headerView.findViewById(R.id.resource_title)).setText(resourceIntro.sName);
			((TextView)headerView.findViewById(R.id.resource_author)).setText("作者："+ resourceIntro.sAuthor);
			((TextView)headerView.findViewById(R.id.resource_type)).setText("分类："+ resourceIntro.sClass);
			((TextView)headerView.findViewById(R.id.resource_brief)).setText(resourceIntro.sBrief);
			
		}
		
	}
	/**
	 * Reads the cache first so initViews can show stored data. The intro is fetched only if it is
	 * not cached, while the first chapter page is always requested, with an empty id and zero time
	 * as the cursor.
	 */
	void loadInitialData(){
		resourceIntro = ResourceDataManager.getInstance().getResourceIntro(resourceId);
		resourceSerialItems = ResourceDataManager.getInstance().getSerialItems(indexOrder, resourceId);
		if(resourceIntro == null){
			IDataCommand dataCommand = DataCommandFactory.getInstance().createResourceIntroCommand(1, resourceId, this);
			putDataCommand(dataCommand);
		}
		IDataCommand dataCommand = DataCommandFactory.getInstance().createSerialListCommand(businessId, resourceId, "", 0, indexOrder, this);
		putDataCommand(dataCommand);
	}
	@Override
	public void onSuccess(IDataCommand cmd, long requestTime, int seqno) {
		super.onSuccess(cmd, requestTime, seqno);
		switch (cmd.getCommand()) {
		case CMD_GETRESOURCEINTRO:
			// The intro is read again from ResourceDataManager rather than taken from cmd.
			resourceIntro = ResourceDataManager.getInstance().getResourceIntro(resourceId);
			updateHeaderView();
			break;
		case CMD_GETRESOURCESEARIAL_LIST:
			// The whole list for the current order is reloaded from the cache into the adapter. A
			// seqno of 0 ends paging and shows the no-more footer; any other value clears the
			// footer.
			chapterAdapter.setData(ResourceDataManager.getInstance().getSerialItems(indexOrder, resourceId));
			if(seqno == 0){
				chapterListView.setFootStatus("已经没有更多内容了...", false);
				hasMore = false;
			}else{
				chapterListView.setFootStatus("", false);
			}
			break;
		default:
			break;
		}
	}
	
	@Override
	public void onFail(IDataCommand cmd, long requestTime, int seqno) {
		super.onFail(cmd, requestTime, seqno);
		// Only chapter-list failures are handled here. 100002 ends paging like a seqno of 0 in
		// onSuccess, and 100001 shows the network text in the footer without ending paging. Other
		// codes show their CommandErrorMessages text as a toast and leave the footer as it was.
		if(cmd.getCommand() == IDataCommand.Command.CMD_GETRESOURCESEARIAL_LIST){
			if(seqno == 100002){
				hasMore = false;
				chapterListView.setFootStatus("已经没有更多内容了...", false);
			}else if(seqno == 100001){
				chapterListView.setFootStatus("网络异常，请检查网络...", false);
			}else{
				String errString = CommandErrorMessages.getErrorMessage(seqno);
				ToastUtil.show(this, errString, Toast.LENGTH_SHORT);
			}
		}
	}

}
