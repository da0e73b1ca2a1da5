/*
 * Lets a user compose a vote post from a content text, an optional description, a grid of pictures
 * and two to nine option fields, then returns them to the caller in a RESULT_OK intent. A shared
 * text watcher re-checks the input on every edit, so the submit button is enabled only while the
 * content has at least five characters and two options are filled. Pictures arrive by two paths:
 * the album chooser hands its selection back through the PicSelectionManager singleton, read in
 * onResume, and the camera's output path is kept in takePhotoPath and added in onActivityResult.
 * Text, option values, picture paths and the camera path are saved in onSaveInstanceState and
 * rebuilt in onCreate.
 */
package com.dw.quan.publisher.vote;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;

import com.dw.quan.BaseActivity;
import com.dw.quan.R;
import com.dw.quan.detailquan.PhotoPickDialog;
import com.dw.quan.publisher.pic.PicChooserUI;
import com.dw.quan.publisher.pic.PicGridManager;
import com.dw.quan.publisher.pic.PicSelectionManager;
import com.dw.quan.ui.base.ClearEditText;
import com.dw.quan.ui.base.ToastUtil;
import com.dw.quan.util.CommonUtils;
import com.dw.quan.util.ImageUtils;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 投票编辑页
 */
public class VoteEditorActivity extends BaseActivity implements PhotoPickDialog.PhotoPickListener {
	private EditText contentEditText;
	private LinearLayout voteListLayout;
	/**
	 * Every option field in display order, the two from the layout first; its size drives the
	 * nine-field cap and the order of the returned vote list.
	 */
	private ArrayList<EditText> voteEditTexts;
	private Button submitButton;
	private TableLayout voteTableLayout;
	private ScrollView scrollView;
	/**
	 * Camera output path, set before the camera is launched; it is saved with the instance state
	 * so the photo can still be found if the activity is recreated while the camera is open.
	 */
	private String takePhotoPath;
	private PicGridManager picListManager;
	/**
	 * Number used in the hint of the newest option field; it starts at 2 for the two layout
	 * fields, so the first added field is hinted 选项3.
	 */
	private int optionCounter = 2;

	protected final static Context placeholderContext = null;

	/**
	 * Attached to the content field and to every option field, so any edit re-runs the validity
	 * check; the description field has no watcher and does not affect the button.
	 */
	private TextWatcher inputWatcher = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			if (checkInputContentValid()) {
				submitButton.setEnabled(true);
			} else {
				submitButton.setEnabled(false);
			}
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void afterTextChanged(Editable s) {

		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_vote_editor);
		setNeedWindowBackground(true);
		// initView must run first because it creates picListManager and contentEditText, and
		// initVoteList must fill voteEditTexts before the restore below reads its size.
		initView();
		initVoteList();
		if (savedInstanceState != null) {
			takePhotoPath = savedInstanceState.getString("takePhotoPath");

			ArrayList<String> selectPicList = savedInstanceState.getStringArrayList("selectPicList");
			picListManager.setPaths(selectPicList);

			ArrayList<String> voteTitleList = savedInstanceState.getStringArrayList("voteList");
			int voteAreadyAddNum = voteEditTexts.size();
			// Restores options by position, so blank entries saved by getVoteItemList keep later
			// options in their own slots; the loop stops once nine fields exist.
			for (int i = 0; i < voteTitleList.size(); i++) {
				// reuse the existing option fields before adding new ones
				EditText edit = i < voteAreadyAddNum ? voteEditTexts.get(i) : addVoteEditText(false);
				edit.setText(voteTitleList.get(i));
				if (voteEditTexts.size() >= 9) {
					break;
				}
			}
			contentEditText.setText(savedInstanceState.getString("editText"));
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("takePhotoPath", takePhotoPath);
		outState.putString("editText", contentEditText.getText().toString());
		outState.putStringArrayList("selectPicList", picListManager.getPaths());
		// getVoteItemList keeps blank options as empty strings so the restore loop in onCreate can
		// put each text back into its own field.
		outState.putStringArrayList("voteList", getVoteItemList());
	}

	public void initView() {
		Button cancel = (Button) findViewById(R.id.title_btn_left);
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				VoteEditorActivity.this.finish();
			}
		});
		submitButton = (Button) findViewById(R.id.title_btn_right);
		// Starts disabled; only inputWatcher turns it on, after a valid edit.
		submitButton.setEnabled(false);
		submitButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				String content = contentEditText.getText().toString().trim();
				ArrayList<String> list = picListManager.getPaths();
				// Blank options are dropped, so the caller gets only the filled ones, in field
				// order.
				ArrayList<String> votelist = getVoteList();
				EditText editText = (EditText) findViewById(R.id.vote_edit_description);
				String description = editText.getText().toString().trim();
				Intent intent = new Intent();
				intent.putExtra("postcontent", content);
				intent.putExtra("postdescription", description);
				intent.putStringArrayListExtra("piclists", list);
				intent.putStringArrayListExtra("votelist", votelist);
				intent.putExtra("realname", true);
				VoteEditorActivity.this.setResult(RESULT_OK, intent);
				VoteEditorActivity.this.finish();
			}
		});

		contentEditText = (EditText) findViewById(R.id.vote_edit_text);
		contentEditText.addTextChangedListener(inputWatcher);

		voteTableLayout = (TableLayout) findViewById(R.id.vote_edit_table);
		picListManager = new PicGridManager(this, voteTableLayout);
		picListManager.refresh();

		voteListLayout = (LinearLayout) findViewById(R.id.vote_edit_listview);
		scrollView = (ScrollView) findViewById(R.id.vote_edit_scroll);

		Button addButton = (Button) findViewById(R.id.vote_add_btn);
		addButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				addVoteEditText(true);
				// Two layout fields plus seven added ones reach the cap of nine, after which the
				// button is hidden.
				if (voteEditTexts.size() >= 9) {
					v.setVisibility(View.GONE);
				}
			}
		});
	}

	public EditText addVoteEditText(boolean shouldscroll) {
		float density = getResources().getDisplayMetrics().density;
		EditText edit = new ClearEditText(this);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				(int) (48 * density));
		edit.setLayoutParams(params);
		edit.setBackgroundResource(R.drawable.vote_edit_item_bkg);
		edit.setGravity(Gravity.CENTER);
		optionCounter++;
		edit.setHint(String.format("选项%d", optionCounter));
		edit.setSingleLine(true);
		edit.requestFocus();
		edit.addTextChangedListener(inputWatcher);
		voteListLayout.addView(edit, voteListLayout.getChildCount());
		voteEditTexts.add(edit);

		// Scrolls only after the next layout pass, when the new field has a size; the listener
		// removes itself first so it fires once rather than on every later layout, and the version
		// check is needed because removeOnGlobalLayoutListener exists only from Jelly Bean on.
		if (shouldscroll) {
			voteListLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
				@SuppressLint("NewApi")
				@Override
				public void onGlobalLayout() {
					if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
						voteListLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
					} else {
						voteListLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
					}
					scrollView.scrollBy(0, 96);
				}
			});
		}
		return edit;
	}

	public boolean checkInputContentValid() {
		String content = contentEditText.getText().toString().trim();
		// Content must be at least five characters after trimming; for example "  abcd " trims to
		// four and fails.
		if (content == null || content.length() < 5) {
			return false;
		}
		int count = 0;
		for (EditText v : voteEditTexts) {
			String option = v.getText().toString().trim();
			if (option != null && option.length() > 0) {
				count++;
			}
			// Returns as soon as a second filled option is seen; with options "A", "", "B" the
			// count reaches 2 at the third field.
			if (count > 1) {
				return true;
			}
		}
		return false;
	}

	public void initVoteList() {
		EditText edit;
		voteEditTexts = new ArrayList<EditText>();
		edit = (EditText) findViewById(R.id.vote_edit_item_1);
		voteEditTexts.add(edit);
		edit.addTextChangedListener(inputWatcher);
		edit = (EditText) findViewById(R.id.vote_edit_item_2);
		voteEditTexts.add(edit);
		edit.addTextChangedListener(inputWatcher);
	}

	public ArrayList<String> getVoteList() {
		ArrayList<String> voteList = new ArrayList<String>();
		for (EditText v : voteEditTexts) {
			String text = v.getText().toString().trim();
			if (!TextUtils.isEmpty(text)) {
				voteList.add(text);
			}
		}
		// Returns null rather than an empty list when no option is filled.
		return voteList.size() > 0 ? voteList : null;
	}

	/**
	 * 返回投票项列表，未压缩为空,<br>
	 * 和返回getVoteList()不同
	 */
	public ArrayList<String> getVoteItemList() {
		ArrayList<String> voteList = new ArrayList<String>();
		for (EditText v : voteEditTexts) {
			String text = v.getText().toString().trim();
			if (!TextUtils.isEmpty(text)) {
				voteList.add(text);
			} else {
				voteList.add("");
			}
		}
		// Every field adds an entry, so null comes back only when there are no fields at all.
		return voteList.size() > 0 ? voteList : null;
	}

	@Override
	public void onResume() {
		// The chooser started from onTakePictureFromAlbumCallback leaves its selection in the
		// singleton; it is copied into a fresh list and the singleton reset so the same selection
		// is not applied again on the next resume.
		if (PicSelectionManager.getInstance().isLoaded()) {
			ArrayList<String> picList = new ArrayList<String>();
			ArrayList<String> piclists = PicSelectionManager.getInstance().getList();
			if (piclists.size() > 0) {
				picList.addAll(piclists);
			}
			PicSelectionManager.getInstance().reset();
			picListManager.setPaths(picList);
		}
		super.onResume();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
			case 5:
				if (resultCode == RESULT_OK) {
					// 同步相册
					ImageUtils.scanMediaFile(this, takePhotoPath);
					// The new photo is appended after the pictures already in the grid, and the
					// singleton is given the same list to keep it in step with the grid.
					ArrayList<String> newPhotos = picListManager.getPaths();
					ArrayList<String> selectedPhotos = new ArrayList<String>();
					selectedPhotos.addAll(newPhotos);
					selectedPhotos.add(takePhotoPath);
					PicSelectionManager.getInstance().setList(selectedPhotos);
					picListManager.setPaths(selectedPhotos);
				}
				break;
		}
	}

	@Override
	public void onTakePictureFromAlbumCallback() {
		Intent intent = new Intent();
		intent.setClass(this, PicChooserUI.class);
		ArrayList<String> photoList = picListManager.getPaths();
		intent.putStringArrayListExtra("piclists", photoList);
		// Seeds the singleton with the current grid so the chooser starts from it; the chosen
		// pictures come back through onResume, not onActivityResult.
		PicSelectionManager.getInstance().setList(photoList);
		startActivity(intent);
	}

	@Override
	public void onOpenCameraCallback() {
		// Only runs with external storage mounted; otherwise a toast is shown and takePhotoPath
		// keeps its previous value.
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			takePhotoPath = CommonUtils.getStoragePath();
			CommonUtils.takePhoto(this, takePhotoPath);
		} else {
			ToastUtil.show(this, "没有SD卡", 0);
		}

	}

	@Override
	public void onNoBackgroundCallback() {
	}

}
