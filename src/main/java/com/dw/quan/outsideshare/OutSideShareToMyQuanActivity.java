/*
 * Takes a web page shared from another app and validates its extras: url, title, a thumbnail given
 * as a file path or raw bytes, an optional summary and an optional appname. It packs them into
 * shareBundle and lists the user's circles of type 3. The list is filled from CircleManager's
 * cache, or through a list command whose onSuccess and onFail both reload the adapter. Tapping a
 * circle passes its id and the bundle to ShareUrlPublisherActivity and closes this screen. A
 * failed or cancelled login under request code 7 also closes it.
 */
package com.dw.quan.outsideshare;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import com.dw.quan.BaseActivity;
import com.dw.quan.R;
import com.dw.quan.data.Circle;
import com.dw.quan.data.command.CommandErrorMessages;
import com.dw.quan.data.command.IDataCommand;
import com.dw.quan.data.CircleManager;
import com.dw.quan.data.DataCommandFactory;
import com.dw.quan.login.LoginActivity;
import com.dw.quan.login.LoginConfig;
import com.dw.quan.myquan.CircleListAdapter;
import com.dw.quan.ui.base.ToastUtil;
import com.dw.quan.util.FileUtil;
import com.dw.quan.util.Logger;
import com.dw.quan.util.StorageUtils;
import com.dw.quan.account.AccountManager;

import java.io.File;
import java.util.ArrayList;

/**
 * 分享到我的圈子
 *
 */
public class OutSideShareToMyQuanActivity extends BaseActivity
{
	private ListView listView = null;
	private CircleListAdapter adapter = null;
	private Bundle shareBundle = new Bundle();
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_outsidesharedtomyquan);
		
		// On a missing field, a failed thumbnail write or a caught exception, no view or data is
		// set up.
		if(!checkIntentData())
		{
			finish();
		}
		else
		{
			InitView();
			InitData();
			
			
			// Without a login it asks for an interactive one that comes back here instead of opening
			// the main screen, and handles the answer under request code 7 in onActivityResult.
			if(!AccountManager.getInstance().isLoggedIn()){
				Intent intent = new Intent();
				intent.setClass(this, LoginActivity.class);
				LoginConfig.getInstance().setEnterMain(false);
				LoginConfig.getInstance().setCancelable(true);
				startActivityForResult(intent, 7);
			}
		}
	}
	
	/**
	 * 检查意图数据
	 */
	protected boolean checkIntentData() {

		// Stays false on every early return and when an exception is caught, which makes onCreate
		// finish the activity.
		boolean bData = false;
		
		Intent intent = getIntent();
		
		try{
			String url = intent.getStringExtra("url");
			if(url == null || url.length() <= 0)
			{
				finish();
				return bData;
			}
			
			String title = intent.getStringExtra("title");
			if(title == null || title.length() <=0)
			{
				finish();
				return bData;
			}
			
			String localImagepath = intent.getStringExtra("thumbimagepath");
			// A thumbnail is required. Without a path, raw image bytes are written to a temporary
			// PNG and that file's path is used instead.
			if(localImagepath == null || localImagepath.length() <= 0)
			{
				//检查传递过来的图像流
				byte[] bmp = intent.getByteArrayExtra("thumbimagebytes");
				// A null array, or one of 12 bytes or fewer, ends the activity just like a missing
				// path.
				if(bmp != null && bmp.length > 12)
				{
					Logger.logDebugTagged("data", "bmp:"+bmp+"len:"+bmp.length/1024+"k");
					String dir = StorageUtils.getTempImageDir();
					if(dir == null)
					{
						finish();
						return bData;
					}

					// Mixes the current time with the url's hash to vary the name. For example, a
					// time of 1000 and a hash of 5 give share_wp_thumb1005.png. The hash may be
					// negative.
					long stamp = System.currentTimeMillis()+url.hashCode();
					String filename = "share_wp_thumb"+stamp +".png";
					
					File tempFile = new File(dir,filename);
					// A file left with the same name is removed before the bytes are written.
					if(tempFile.exists())
					{
						tempFile.delete();
					}
					
					if( !FileUtil.writeBytesToFile(tempFile, bmp))
					{
						finish();
						return bData;
					}
					
					localImagepath = tempFile.getAbsolutePath();
				}
				else
				{
					finish();
					return bData;
				}
			}
			
			// The summary is not checked and may be stored as null.
			String summary = intent.getStringExtra("summary");
			
			
			shareBundle.putString("url", url);
			shareBundle.putString("title", title);
			shareBundle.putString("summary", summary);
			shareBundle.putString("imgpath", localImagepath);
			
			Logger.logDebugTagged("share", intent.getStringExtra("appname"));
			// The appname is optional and is passed on as it came, possibly null.
			shareBundle.putString("appname", intent.getStringExtra("appname"));
			
			bData = true;
		}catch(Exception e)
		{
			e.printStackTrace();
		}
		return bData;
	}
	public void InitView()
	{
		((Button)findViewById(R.id.back)).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				finish();
			}
		});
		
		
		listView = (ListView)findViewById(R.id.list);
		listView.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
		
		adapter = new CircleListAdapter();
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id)
			{
				// Items come from the list's adapter, and a null item is ignored.
				Circle circle = (Circle) parent.getAdapter()
						.getItem(position);
				if(circle != null)
				{
					Intent intent = new Intent(OutSideShareToMyQuanActivity.this,ShareUrlPublisherActivity.class);
					intent.putExtra("circleid", circle.getCircleId());
					intent.putExtra("webpage", shareBundle);
					startActivity(intent);
					// Finishing removes this chooser from the back stack, so leaving the publisher
					// does not return here.
					finish();
				}
			}
		});
		
	}
	public void InitData()
	{
		// A cached non-empty list of type 3 is shown at once; otherwise the same type is requested
		// in refreshData.
		ArrayList<Circle> circles = CircleManager.getInstance().getCircleList(3);
		if (circles != null && circles.size() > 0)
		{
			adapter.loadCircles();
		}
		else
		{
			refreshData();
		}
	}

	@Override
	public void refreshData()
	{
		ArrayList<Integer> params = new ArrayList<Integer>();
		params.add(3);

		// The result arrives in this activity's onSuccess or onFail.
		IDataCommand cmd = DataCommandFactory.getInstance().getCircleList(
				params, false, false, false, false, false, false, false, OutSideShareToMyQuanActivity.this);
		putDataCommand(cmd);
	}
	@Override
	public void onSuccess(IDataCommand command, long cmdId, int requestId)
	{
		super.onSuccess(command,cmdId,requestId);
		if(command.getCommand() == IDataCommand.Command.CMD_GET_CIRCLE_LIST)
		{
			adapter.loadCircles();
		}
	}

	@Override
	public void onFail(IDataCommand command, long cmdId, int nError)
	{
		super.onFail(command,cmdId,nError);
		
		ToastUtil.show(this, CommandErrorMessages.getErrorMessage(nError), Toast.LENGTH_SHORT);
		
		// The adapter is reloaded even after a failed fetch, after the error toast.
		if(command.getCommand() == IDataCommand.Command.CMD_GET_CIRCLE_LIST)
		{
			adapter.loadCircles();
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data){

		switch (requestCode) {
		case 7:
		{
			// Undoes the enterMain and cancelable settings made in onCreate before looking at the
			// outcome.
			LoginConfig.getInstance().setEnterMain(true);
			LoginConfig.getInstance().setCancelable(false);
			if (resultCode == Activity.RESULT_OK) 
			{
				try
				{
					// If data is null, the exception is caught below and the activity finishes.
					boolean bLoginSuccess = data.getBooleanExtra("loginsuccess", false);
					if(bLoginSuccess){
						// Circles are fetched only once a login succeeded.
						refreshData();
					}else{
						finish();
					}
				}catch(Exception e)
				{
					e.printStackTrace();
					finish();
				}
			} 
			else 
			{
				finish();
			}
		}
		// Case 7 falls through to this break, which does nothing more.
		default:
				break;
		}
	}
}
