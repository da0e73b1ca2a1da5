/*
 * Bottom-sheet dialog offering camera, album and no-background choices plus cancel. It inflates a
 * replaceable layout and wires its buttons to itself. Each click becomes at most one call on an
 * optional PhotoPickListener, and the dialog is dismissed on every button. The caller sets the
 * listener and, if needed, another layout before the dialog is first shown, since onCreate reads
 * the layout at that point.
 */
package com.dw.quan.detailquan;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;

import com.dw.quan.R;

public class PhotoPickDialog extends Dialog implements View.OnClickListener{
	Context context;
	private int layoutResId = R.layout.photo_picker_dialog;
	
	public PhotoPickDialog(Context context) {
		super(context, R.style.PhotoPickDialog);
		this.context = context;
	}

	public interface PhotoPickListener {
		public void onOpenCameraCallback();

		public void onTakePictureFromAlbumCallback();

		public void onNoBackgroundCallback();
	}

	public void setListener(PhotoPickListener listener) {
		this.listener = listener;
	}

	private PhotoPickListener listener;
	
	/**
	 * Takes effect only if called before onCreate runs on the first show(). A replacement layout
	 * must still contain the take_picture, album_picture and cancel_btn ids, while no_background
	 * may be absent.
	 */
	public void setLayoutResId(int layoutResId) {
		this.layoutResId = layoutResId;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(layoutResId);
		initButtons();
		// Sizing and gravity are applied after setContentView so the sheet spans the full width,
		// sits at the bottom and keeps its content height.
		getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		WindowManager.LayoutParams wl = this.getWindow().getAttributes();
		wl.gravity = Gravity.BOTTOM;
		getWindow().setAttributes(wl);
		getWindow().setWindowAnimations(R.style.DialogBottomBottom);
	}

	private void initButtons() {
		Button button = (Button) findViewById(R.id.take_picture);
		button.setOnClickListener(this);
		button = (Button) findViewById(R.id.album_picture);
		button.setOnClickListener(this);
		button = (Button) findViewById(R.id.no_background);
		if (button != null) {
			button.setOnClickListener(this);
		}
		button = (Button) findViewById(R.id.cancel_btn);
		button.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.take_picture:
			if (listener != null) {
				listener.onOpenCameraCallback();
			}
			dismiss();
			break;
		case R.id.album_picture:
			dismiss();
			if (listener != null) {
				listener.onTakePictureFromAlbumCallback();
			}
			break;
		case R.id.no_background:
			if (listener != null) {
				listener.onNoBackgroundCallback();
			}
			dismiss();
			break;
		case R.id.cancel_btn:
			dismiss();
			break;
		default:
			break;
		}
	}
}
