/*
 * Shows an untitled, non-cancelable dialog with a tip and two buttons, both routed through its own
 * onClick. That handler dismisses the dialog and then calls the caller's back or confirm listener,
 * if one was given. A non-empty backtext turns the cancel label into "返回" plus that text. With no
 * back-key override, setCancelable(false) keeps the back key from closing it.
 */
package com.dw.quan.outsideshare;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.dw.quan.R;

public class TwoButtonDialog extends Dialog implements View.OnClickListener
{
	View.OnClickListener backListener;
	View.OnClickListener confirmListener;
	
	public TwoButtonDialog(Context context, String tip, String backtext, View.OnClickListener back, View.OnClickListener confirm)
	{
		super(context);
		
		backListener = back;
		confirmListener = confirm;
		
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_twobutton);
		setCancelable(false);

		Button btn = ((Button) findViewById(R.id.cancel_btn));
		btn.setOnClickListener(this);
		
		if(backtext != null && backtext.length() > 0)
		{
			String backbtnText = "返回" + backtext;
			btn.setText(backbtnText);
		}

		btn = ((Button) findViewById(R.id.confirm_btn));
		btn.setOnClickListener(this);

		TextView txt = (TextView)findViewById(R.id.tips);
		txt.setText(tip);
		
		// Color value 0 is fully transparent, leaving only the layout's own look.
		getWindow().setBackgroundDrawable(new ColorDrawable(0));
	}

	@Override
	public void onClick(View v) {
		
		if(v.getId() == R.id.cancel_btn)
		{
			// The dialog is already dismissed when the listener runs. Either listener may be null,
			// in which case the click only closes the dialog.
			dismiss();
			if(backListener != null)
			{
				backListener.onClick(v);
			}
		}
		else if(v.getId() == R.id.confirm_btn)
		{
			dismiss();
			if(confirmListener != null)
			{
				confirmListener.onClick(v);
			}
		}
		
	}
}
