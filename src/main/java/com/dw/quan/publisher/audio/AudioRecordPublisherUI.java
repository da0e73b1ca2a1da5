/*
 * Lets the user review a recorded audio clip before publishing it. It shows the duration passed
 * in, plays the file, and returns to the caller with a true or false result_value. Confirm and
 * back both finish with RESULT_OK, so callers must read result_value to tell them apart. Record
 * again opens AudioRecordUI on top and leaves this screen open.
 */
package com.dw.quan.publisher.audio;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.dw.quan.R;
import com.dw.quan.audio.AudioPlayer;

public class AudioRecordPublisherUI extends Activity implements View.OnClickListener{
	private TextView durationText;
	private EditText titleEdit;
	private int duration;
	private String filePath;
	private Button confirmButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.audio_record_publisher);
		// The duration defaults to 0 seconds when the extra is absent.
		duration = getIntent().getIntExtra("duration", 0);
		filePath = getIntent().getStringExtra("filepath");
		((Button)findViewById(R.id.back)).setOnClickListener(this);
		confirmButton = (Button) findViewById(R.id.publish_confirm);
		confirmButton.setOnClickListener(this);
		titleEdit = (EditText) findViewById(R.id.title_edit);
		durationText = (TextView) findViewById(R.id.duration_text);
		durationText.setText(duration+"秒");
		((ImageButton)findViewById(R.id.play_btn)).setOnClickListener(this);
		((Button)findViewById(R.id.record_again)).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.publish_confirm:
			Intent intent = new Intent();
			intent.putExtra("result_value", true);
			setResult(RESULT_OK, intent);
			finish();
			break;
		case R.id.play_btn:
			// The entry gets the file's size from File.length, which is 0 for a file that does not
			// exist.
			AudioPlayer.getInstance().play(new AudioEntry(filePath, duration, new java.io.File(filePath).length()), null);
			break;
		case R.id.record_again:
			// intent is declared in the publish_confirm case. Java keeps it in scope for the later
			// cases, but each case must assign it before using it.
			intent = new Intent();
			intent.setClass(this, AudioRecordUI.class);
			startActivity(intent);
			break;
		case R.id.back:
			 intent = new Intent();
			 intent.putExtra("result_value", false);

			setResult(RESULT_OK, intent);
			finish();
			break;
		default:
			break;
		}
		
	}

}
