/*
 * Lets the user write text to accompany a shared web page in one circle, showing the page's
 * thumbnail and title from the webpage bundle. Publish is enabled only while the trimmed text is
 * non-empty. Pressing it hands the circle id, circle type 3, the bundle and the text to
 * DetailQuanActivity and closes this screen. The onSuccess and onFail callbacks only show toasts.
 */
package com.dw.quan.outsideshare;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.dw.quan.BaseActivity;
import com.dw.quan.R;
import com.dw.quan.data.command.CommandCallback;
import com.dw.quan.data.command.CommandErrorMessages;
import com.dw.quan.data.command.IDataCommand;
import com.dw.quan.detailquan.DetailQuanActivity;
import com.dw.quan.ui.base.ToastUtil;
import com.dw.quan.util.ImageUtils;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 *  分享网页的发帖入口
 *
 */
public class ShareUrlPublisherActivity extends BaseActivity implements View.OnClickListener,CommandCallback
{
	private String circleId;
	private EditText contentEdit;
	private Button publishButton;
	
	private Bundle webpageBundle;
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_webpagepublisher);
		
		Intent intent = getIntent();
		this.circleId = intent.getStringExtra("circleid");
		// Both circleid and the webpage bundle are required; without either, the activity finishes
		// before any view is wired.
		if(circleId == null || circleId.length() <= 0)
		{
			finish();
			return;
		}
		
		
		webpageBundle = intent.getBundleExtra("webpage");
		if(webpageBundle == null)
		{
			finish();
			return;
		}
		
		((Button)findViewById(R.id.back)).setOnClickListener(this);
		
		publishButton = (Button)findViewById(R.id.done);
		publishButton.setOnClickListener(this);
		// Starts disabled because the editor starts empty.
		publishButton.setEnabled(false);
		
		contentEdit = (EditText)findViewById(R.id.post_text);
		contentEdit.addTextChangedListener(new TextWatcher(){

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count)
			{
				// Reads the editor rather than s and trims it. Text of only spaces, such as "  ",
				// keeps publish disabled.
				String txt = contentEdit.getText().toString().trim();
				if(TextUtils.isEmpty(txt))
				{
					publishButton.setEnabled(false);
				}
				else
				{
					publishButton.setEnabled(true);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after)
			{
				
			}

			@Override
			public void afterTextChanged(Editable s)
			{
				
			}
		});
		
		
		SimpleDraweeView thumbView = (SimpleDraweeView) findViewById(R.id.webpicthumb);
		// The thumbnail loads only when imgpath is set, which the sharing screen always does.
		if(webpageBundle.getString("imgpath") != null)
		{
			ImageUtils.loadFrescoImage(thumbView, webpageBundle.getString("imgpath"));
		}
		
		TextView txtTitleView = (TextView) findViewById(R.id.webtitle);
		txtTitleView.setText(webpageBundle.getString("title"));
		
	}

	@Override
	public void onClick(View v)
	{	
		switch(v.getId())
		{
		case R.id.back:
		{
			setResult(Activity.RESULT_CANCELED, null);
			finish();
		}
		break;
		case R.id.done:
		{
			String content = contentEdit.getText().toString().trim();
			// Empty text is checked again at click time as a second guard beside the disabled
			// button.
			if(TextUtils.isEmpty(content))
			{
				ToastUtil.show(this, "请输入内容后分享 ...", Toast.LENGTH_SHORT);
				return;
			}
			
			Intent intent = new Intent(this,DetailQuanActivity.class);
			intent.putExtra("circleid", this.circleId);
			intent.putExtra("circletype", 3);
			intent.putExtra("webpage", webpageBundle);
			intent.putExtra("posttxt", content);
			
			// The finish right after this leaves request code 2 without any handler in this class.
			startActivityForResult(intent,2);
			
			finish();
			
		}
		break;
		}
		
		
	}
	

	@Override
	public void onSuccess(IDataCommand command, long cmdId, int requestId)
	{
		super.onSuccess(command, cmdId, requestId);
		
		
		ToastUtil.show(this, "writePost success", Toast.LENGTH_SHORT);
				
		
	}

	@Override
	public void onFail(IDataCommand command, long cmdId, int errorCode)
	{
		super.onFail(command, cmdId, errorCode);
		
		ToastUtil.show(this, CommandErrorMessages.getErrorMessage(errorCode), Toast.LENGTH_SHORT);
	}
	
	
}
