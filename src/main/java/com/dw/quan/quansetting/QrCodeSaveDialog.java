/*
 * Builds a white column of two buttons in code and pins the dialog window to the bottom at full
 * width over a transparent background. Both buttons share one click handler. The handler closes
 * the sheet first and calls saveQrCodeToFile on the QR code activity only when the save button was
 * tapped.
 */
package com.dw.quan.quansetting;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * Bottom sheet of the QR code screen: saves the code card as a picture, or cancels.
 */
public class QrCodeSaveDialog extends Dialog implements View.OnClickListener {

	private QuanQrCodeActivity activity;
	private Button saveButton;

	public QrCodeSaveDialog(QuanQrCodeActivity activity) {
		super(activity);
		this.activity = activity;
		// The no-title feature is requested before setContentView, which Android requires.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		LinearLayout root = new LinearLayout(activity);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setBackgroundColor(Color.WHITE);
		saveButton = new Button(activity);
		saveButton.setText("保存到手机");
		saveButton.setOnClickListener(this);
		root.addView(saveButton, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		Button cancelButton = new Button(activity);
		cancelButton.setText("取消");
		cancelButton.setOnClickListener(this);
		root.addView(cancelButton, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		setContentView(root);

		Window window = getWindow();
		WindowManager.LayoutParams wl = window.getAttributes();
		wl.gravity = Gravity.BOTTOM;
		wl.width = WindowManager.LayoutParams.MATCH_PARENT;
		window.setAttributes(wl);
		// A transparent window background leaves only the white column visible.
		window.setBackgroundDrawable(new ColorDrawable(0x00000000));
	}

	@Override
	public void onClick(View v) {
		dismiss();
		// Buttons are compared by reference; cancel falls through and only closes the sheet.
		if (v == saveButton) {
			activity.saveQrCodeToFile();
		}
	}
}
