/*
 * Debug dialog that shows the account's guid and auth token; tapping either row copies that value
 * to the clipboard, shows a toast and closes the dialog.
 */
package com.dw.quan.setting;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.dw.quan.R;
import com.dw.quan.account.AccountManager;
import com.dw.quan.ui.base.ToastUtil;
import com.dw.quan.util.CommonUtils;

public class DebugInfoDialog extends Dialog{

	public DebugInfoDialog(Context context) {
		super(context);
		// Must run before setContentView, because Android rejects window features requested after
		// the content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_debug_info);
		setCancelable(true);
		
		findViewById(R.id.ll_slot_guid).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The value is read again from AccountManager at tap time, not taken from the
				// label text set below.
				CommonUtils.copyToClipboard(v.getContext(), AccountManager.getInstance().getGuid());
				ToastUtil.show(context, "guid已复制到剪粘板！", Toast.LENGTH_SHORT);
				DebugInfoDialog.this.dismiss();
			}
		});
		
		findViewById(R.id.ll_slot_token).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				CommonUtils.copyToClipboard(v.getContext(), AccountManager.getInstance().getAuthKey());
				ToastUtil.show(context, "AccessToken已复制到剪粘板！", Toast.LENGTH_SHORT);
				DebugInfoDialog.this.dismiss();
			}
		});
		((TextView)findViewById(R.id.tv_guid)).setText("Guid: " + AccountManager.getInstance().getGuid());
		((TextView)findViewById(R.id.tv_token)).setText("Token: " + AccountManager.getInstance().getAuthKey());
		
		// A transparent window background means only the layout's own background is drawn around
		// the content.
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
	}
}
