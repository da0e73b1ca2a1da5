/*
 * Shows an untitled, non-cancelable dialog with a tip text and two buttons. The caller's listener
 * handles cancel_btn, while confirm_btn and the back key only cancel the dialog. A non-empty
 * backtext makes the cancel label read "返回" followed by that text.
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

public class OneButtonDialog extends Dialog
{
	public OneButtonDialog(Context context, String tip, String backtext, View.OnClickListener back )
	{
		super(context);
		
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_onebutton);
		setCancelable(false);

		Button btn = ((Button) findViewById(R.id.cancel_btn));
		btn.setOnClickListener(back);
		
		if(backtext != null && backtext.length() > 0)
		{
			String backbtnText = "返回" + backtext;
			btn.setText(backbtnText);
		}

		btn = ((Button) findViewById(R.id.confirm_btn));
		btn.setOnClickListener(
			new View.OnClickListener() 
			{
				@Override
				public void onClick(View v) 
				{
					cancel();
				}
			}
		);

		TextView txt = (TextView)findViewById(R.id.tips);
		txt.setText(tip);
		
		// Color value 0 is fully transparent, so the window adds no background of its own behind
		// the layout.
		getWindow().setBackgroundDrawable(new ColorDrawable(0));
	}
	

	@Override
	public void onBackPressed()
	{
		// With setCancelable(false) the default back handling would leave the dialog open, so this
		// override closes it anyway.
		this.cancel();
	}
}
