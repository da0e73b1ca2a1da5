/*
 * Adds a picture grid to the base publisher. Image paths are held by PicGridManager, exchanged
 * with PicChooserUI through the PicSelectionManager singleton, and added from the camera through
 * takePhotoPath. Paths come from the piclists extra on first start and from saved state after
 * recreation. They also come from the singleton on each resume once it reports loaded. After those
 * updates updateSendButton runs, though after recreation that happens through the restored text
 * rather than here. The result intent adds the paths to the base text, and pictures alone count as
 * content.
 */
package com.dw.quan.publisher;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TableLayout;
import android.widget.Toast;

import com.dw.quan.R;
import com.dw.quan.detailquan.PhotoPickDialog;
import com.dw.quan.publisher.pic.PicChooserUI;
import com.dw.quan.publisher.pic.PicGridManager;
import com.dw.quan.publisher.pic.PicSelectionManager;
import com.dw.quan.ui.base.ToastUtil;
import com.dw.quan.util.CommonUtils;
import com.dw.quan.util.ImageUtils;

import java.util.ArrayList;

/**
 *  发布者Ui
 *
 */
public class PublisherActivity extends PublisherBaseActivity implements PhotoPickDialog.PhotoPickListener
{
	private TableLayout picTable;
	
	private PicGridManager picManager;
	private ViewGroup picContainer;
	private String takePhotoPath = null;
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		// Inflating the stub replaces it with the picture container and returns that container's
		// root.
		picContainer = (ViewGroup)((ViewStub)findViewById(R.id.pic_container)).inflate();
		
		picTable = (TableLayout)picContainer.findViewById(R.id.pic_grid_tbl);
		picManager = new PicGridManager(this,picTable);
		picManager.refresh();
		
		// A null state means first start; otherwise the grid and camera path are rebuilt from
		// onSaveInstanceState.
		if(savedInstanceState == null)
		{
			ArrayList<String> piclists = getIntent().getStringArrayListExtra("piclists");
			if(piclists != null && piclists.size() > 0)
			{
				picManager.setPaths(piclists);
			}
			
			// Runs after setPaths so that pictures passed in already enable send.
			updateSendButton();
			
			// When directlypickimglist is set, the album chooser opens at once; its choice is
			// picked up in onResume.
			boolean directpickimglist = getIntent().getBooleanExtra("directlypickimglist", false);
			if(directpickimglist)
			{
				Intent intent = new Intent();
				intent.setClass(this, PicChooserUI.class);
				startActivity(intent);
			}
		}
		else 
		{
			// Restoring takePhotoPath lets a camera result that arrives after recreation still
			// find its file.
			takePhotoPath = savedInstanceState.getString("takePhotoPath");
			ArrayList<String> list = savedInstanceState.getStringArrayList("selectPicList");
			picManager.setPaths(list);		
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);

		outState.putString("takePhotoPath", takePhotoPath);
		outState.putStringArrayList("selectPicList",picManager.getPaths());
	}

	@Override
	public void onResume()
	{
		// The chooser's choice replaces the grid, and reset makes it apply only once. An empty
		// selection hands setPaths an empty list.
		if(PicSelectionManager.getInstance().isLoaded())
		{
			ArrayList<String> nativeList = new ArrayList<String>();

			ArrayList<String> select = PicSelectionManager.getInstance().getList();
			if(select.size() > 0)
			{
				nativeList.addAll(select);
			}
			PicSelectionManager.getInstance().reset();
			
			picManager.setPaths(nativeList);
			
			updateSendButton();
		}
		
		// super.onResume runs last, after the grid and send button are updated.
		super.onResume();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		
		switch(requestCode)
		{
		// Only request 5 is handled. On RESULT_OK the photo at takePhotoPath is passed to
		// scanMediaFile and appended to the grid.
		case 5:
			if(resultCode == Activity.RESULT_OK)
			{
				ImageUtils.scanMediaFile(PublisherActivity.this,takePhotoPath);
				rebuildPicWigdet();
			}
			break;
		}
	}
	public void rebuildPicWigdet()
	{
		ArrayList<String> piclist  = picManager.getPaths();
		// A new list is built so the list returned by getPaths is not changed here. Grid [a, b]
		// with photo p becomes [a, b, p].
		ArrayList<String> nativeList = new ArrayList<String>(piclist);
		nativeList.add(takePhotoPath);
		
		// Stored in the singleton as well, matching what onTakePictureFromAlbumCallback does
		// before opening the chooser.
		PicSelectionManager.getInstance().setList(nativeList);
		picManager.setPaths(nativeList);
		
		updateSendButton();
	}

	@Override
	public void onNoBackgroundCallback()
	{

	}

	@Override
	public void onTakePictureFromAlbumCallback()
	{
		Intent intent = new Intent();
		intent.setClass(PublisherActivity.this, PicChooserUI.class);
		ArrayList<String> piclist  = picManager.getPaths();
		intent.putStringArrayListExtra("piclists",piclist);
		
		// The current paths go both into the extra and into the singleton, which onResume reads
		// back once the chooser returns.
		PicSelectionManager.getInstance().setList(piclist);
		startActivity(intent);
	}

	@Override
	public void onOpenCameraCallback()
	{
		// The camera needs mounted external storage; otherwise a "没有SD卡" toast shows and
		// takePhotoPath is left unchanged.
		if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
		{
			takePhotoPath = CommonUtils.getStoragePath();
			
			// No photo is taken when getStoragePath returns null.
			if(takePhotoPath !=null)
				CommonUtils.takePhoto(this, takePhotoPath);
		}
		else 
		{
			ToastUtil.show(this, "没有SD卡", Toast.LENGTH_SHORT);
		}
	}

	@Override
	protected Intent buildResultIntent()
	{
		Intent intent = super.buildResultIntent();
		intent.putStringArrayListExtra("piclists", picManager.getPaths());
		return intent;
	}

	@Override
	protected boolean hasUnsavedContent()
	{
		// picManager can still be null here. The base onCreate restores saved text after adding
		// its text listener, and that runs updateSendButton, and so this method, before picManager
		// is created.
		ArrayList<String> piclist  = null;
		if(picManager != null)
		{
			piclist  = picManager.getPaths();
		}
		return (piclist != null && piclist.size() > 0) || super.hasUnsavedContent();
	}
}
