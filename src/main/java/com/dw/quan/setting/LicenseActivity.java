/*
 * Licence screen with two rows that open pages under the quan server URL (privacy licence and
 * complaint guide) in the app's web view, plus a version label built from the app version string.
 */
package com.dw.quan.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dw.quan.BaseActivity;
import com.dw.quan.R;
import com.dw.quan.ServerConfig;
import com.dw.quan.util.CommonUtils;

public class LicenseActivity extends BaseActivity{

	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_quan_license);
		findViewById(R.id.ll_privacy).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v)
			{
				CommonUtils.openWebViewActivity(LicenseActivity.this, ServerConfig.getQuanUrl() + "tagapp/circle/quan_license.html");
			}
		});

		findViewById(R.id.ll_complain).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v)
			{
				CommonUtils.openWebViewActivity(LicenseActivity.this, ServerConfig.getQuanUrl() + "tagapp/circle/complain_guide.html");
			}
		});
		String version = ServerConfig.getAppVersion();
		// The version is split at fixed offsets: the first five characters are the version and
		// everything from index 6 on is the build, skipping the separator at index 5; e.g.
		// "1.0.0.1234" shows "V1.0.0 build(1234)", while strings of six characters or fewer leave
		// the label as laid out.
		if(!TextUtils.isEmpty(version) && version.length() > 6)
		{
			((TextView)findViewById(R.id.tv_license_version)).setText(String.format("V%s build(%s)", version.substring(0, 5), version.substring(6, version.length())));
		}
	}
}
