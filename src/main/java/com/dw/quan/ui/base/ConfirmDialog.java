/*
 * Shows a message with OK and cancel buttons. Back presses and outside taps do not close it, so
 * the user must press a button. Every constructor leads into the six-argument one, which wires
 * both buttons to this class's onClick. A null button text keeps the layout's label.
 */
package com.dw.quan.ui.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.dw.quan.R;

/**
 * Asks the user to confirm a message. Each button dismisses the dialog first and then calls its
 * listener; a null listener only dismisses. Without a cancel button only the OK button is shown.
 */
public class ConfirmDialog extends Dialog implements View.OnClickListener {

	private View.OnClickListener okListener;
	private View.OnClickListener cancelListener;

	public ConfirmDialog(Context context, CharSequence message, View.OnClickListener ok, boolean showCancel) {
		this(context, message, ok, null, null, null);
		// Hiding works here because the constructor called above has already set the content view.
		if (!showCancel) {
			findViewById(R.id.cancel_btn).setVisibility(View.GONE);
		}
	}

	public ConfirmDialog(Context context, CharSequence message, View.OnClickListener ok, View.OnClickListener cancel) {
		this(context, message, ok, cancel, null, null);
	}

	public ConfirmDialog(Context context, CharSequence message, View.OnClickListener ok, String okText, String cancelText) {
		this(context, message, ok, null, okText, cancelText);
	}

	public ConfirmDialog(Context context, CharSequence message, View.OnClickListener ok, View.OnClickListener cancel,
			String okText, String cancelText) {
		super(context);
		okListener = ok;
		cancelListener = cancel;

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_twobutton);
		// Not cancelable, so neither back nor an outside touch closes the dialog without a button
		// press.
		setCancelable(false);

		Button okButton = (Button) findViewById(R.id.confirm_btn);
		okButton.setOnClickListener(this);
		if (okText != null) {
			okButton.setText(okText);
		}
		Button cancelButton = (Button) findViewById(R.id.cancel_btn);
		cancelButton.setOnClickListener(this);
		if (cancelText != null) {
			cancelButton.setText(cancelText);
		}
		((TextView) findViewById(R.id.tips)).setText(message);

		// Colour 0 is fully transparent, so the layout's own background shows instead of the
		// dialog's frame.
		getWindow().setBackgroundDrawable(new ColorDrawable(0));
	}

	@Override
	public void onClick(View v) {
		dismiss();
		// Any view other than the OK button counts as cancel.
		if (v.getId() == R.id.confirm_btn) {
			if (okListener != null) {
				okListener.onClick(v);
			}
		} else if (cancelListener != null) {
			cancelListener.onClick(v);
		}
	}
}
