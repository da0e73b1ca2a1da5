/*
 * Shows a one-line or multi-line text editor, set up from the launch Intent's extras (max lines,
 * length cap, numbers only, title, starting text, hint), and returns the edited text to the
 * caller. onCreate reads the extras, sets up the field and buttons, and adds a text watcher that
 * enables confirm only while the field has text. onClick then finishes with RESULT_CANCELED, or
 * with RESULT_OK and the trimmed text under "editcontent".
 */
package com.dw.quan.quansetting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dw.quan.R;

/**
 * 单行或多行编辑活动
 */
public class EditTextActivity extends Activity implements View.OnClickListener {

	private TextView titleView;
	private EditText contentEditText;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edittext);
		titleView = (TextView) findViewById(R.id.title);
		contentEditText = (EditText) findViewById(R.id.editText);
		
		Intent intent = getIntent();
		// Defaults when the extras are absent: one line, 200 characters and any input type.
		final int maxLines = intent.getIntExtra("maxlines", 1);
		final int maxLength = intent.getIntExtra("maxlength", 200);
		final boolean onlyNumber = intent.getBooleanExtra("onlynumber", false);
		String title = getIntent().getStringExtra("title");
		if(title!=null&&title.length()>0) {
			titleView.setText(title);
		} else {
			titleView.setText("详情");
		}
		final String editcontent = intent.getStringExtra("editcontent");
		final String hintText = intent.getStringExtra("hintText");

		contentEditText.setMaxLines(maxLines);
		// setFilters replaces any filters set by the layout, so this length cap is the only
		// filter. For example, with maxlength 10 an 11th character is rejected.
		final InputFilter[] FilterArray = new InputFilter[1];
		FilterArray[0] = new InputFilter.LengthFilter(maxLength);
		contentEditText.setFilters(FilterArray);
		contentEditText.setText(editcontent);
		contentEditText.setHint(hintText);
		//设置输入类型为数字
		if(onlyNumber) {
			contentEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
		}
		contentEditText.requestFocus();
		
		Button cancelButton = (Button) findViewById(R.id.cancel);
		final Button confirmButton = (Button) findViewById(R.id.confirm);
		cancelButton.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
		
		// The watcher fires only on changes, so the starting state of confirm must be set here
		// from the initial text.
		if(editcontent==null||editcontent.length()==0) {
			confirmButton.setEnabled(false);
		}
		contentEditText.addTextChangedListener (new TextWatcher(){
			@Override
			public void onTextChanged(CharSequence s, int start, int before,int count) {
				// Checks the field's whole text rather than the changed span, so deleting the last
				// character disables confirm.
				if(contentEditText.getText().length()<1){
					confirmButton.setEnabled(false);
				} else {
					confirmButton.setEnabled(true);
				}
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,int after) { }
			@Override
			public void afterTextChanged(Editable s) { }
        });
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}
	
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.cancel) {
			setResult(RESULT_CANCELED);
			finish();
		} else if (v.getId() == R.id.confirm) {
			// Trimming means input of only spaces returns an empty string, even though confirm was
			// enabled.
			String contentString = contentEditText.getText().toString().trim();
			if (contentString == null) contentString = "";
			Intent intent = new Intent();
			intent.putExtra("editcontent", contentString);
			setResult(RESULT_OK, intent);
			finish();
		}
	}
}
