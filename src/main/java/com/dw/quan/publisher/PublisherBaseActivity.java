/*
 * Base screen for writing a post in a circle. It holds a text editor, a send button enabled only
 * while hasUnsavedContent is true, an emoticon panel paged by a ViewPager that swaps with the soft
 * keyboard, and @-mentions chosen in AtFriendActivity. Typing '@' or pressing the at button opens
 * the picker under request code 200, and the chosen users are read from InviteCache and appended
 * to the text. Send returns RESULT_OK with buildResultIntent; back calls onCancelPublish and
 * returns RESULT_CANCELED. circleId and the editor text survive recreation through saved state.
 */
package com.dw.quan.publisher;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import com.dw.quan.AppEngine;
import com.dw.quan.BaseActivity;
import com.dw.quan.R;
import com.dw.quan.article.AtFriendActivity;
import com.dw.quan.data.jce.circle.UserInfo;
import com.dw.quan.emoticon.EmoticonPageIndicator;
import com.dw.quan.emoticon.EmoticonPagerAdapter;
import com.dw.quan.invitefriend.InviteCache;
import com.dw.quan.text.TextFormatter;
import com.dw.quan.util.KeyboardUtil;
import com.dw.quan.util.Logger;

import java.util.ArrayList;

/**
 * 发布者的基类，有表情输入和@用户的功能
 * 
 *
 */
public class PublisherBaseActivity extends BaseActivity implements TextWatcher,View.OnClickListener,AdapterView.OnItemClickListener
{
	protected String circleId;
	protected EditText contentEdit;
	protected Button sendButton;
	
	protected Button emoticonButton;
	protected Button keyboardButton;
	
	protected View emoticonPanel;
	protected ViewPager emoticonPager ;
	
	/**
	 * Set only by the emoticon, keyboard and editor click handlers, alongside the panel's
	 * visibility.
	 */
	protected boolean emoticonPanelShown = false;
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		
		setContentView(R.layout.activity_publisher);
		
		((Button)findViewById(R.id.back)).setOnClickListener(this);
		sendButton = (Button)findViewById(R.id.done);
		sendButton.setOnClickListener(this);
		sendButton.addTextChangedListener(this);
		
		
		emoticonButton = (Button)findViewById(R.id.emoticon_button);
		emoticonButton.setOnClickListener(this);
		
		keyboardButton = (Button)findViewById(R.id.keyboard_button);
		keyboardButton.setOnClickListener(this);
		
		((ImageButton)findViewById(R.id.at_button)).setOnClickListener(this);
		emoticonPanel = findViewById(R.id.emoticon_panel);
		emoticonPager = (ViewPager)emoticonPanel.findViewById(R.id.pagerView);
		
		EmoticonPagerAdapter adapter = new EmoticonPagerAdapter(this);
		emoticonPager.setAdapter(adapter);
		
		EmoticonPageIndicator pageIndicator = (EmoticonPageIndicator)emoticonPanel.findViewById(R.id.indicator);
		pageIndicator.setViewPager(emoticonPager);
		pageIndicator.setPageCount(adapter.getCount());
		emoticonPager.setCurrentItem(0);
		
		
		contentEdit = (EditText)findViewById(R.id.post_text);
		
		// Tapping the editor slides a visible panel down but leaves the emoticon and keyboard
		// buttons as they are.
		contentEdit.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				
				if(emoticonPanel.getVisibility() == View.VISIBLE)
				{
					emoticonPanel.setVisibility(View.INVISIBLE);
					Animation animation = AnimationUtils.loadAnimation(PublisherBaseActivity.this,R.anim.bottom_down);
					emoticonPanel.startAnimation(animation);
					
					emoticonPanelShown = false;
				}
					
			}
		});
		
		// The listener is added before the saved text is restored, so setText runs onTextChanged
		// and updateSendButton. A restored text consisting only of "@" also opens the picker.
		contentEdit.addTextChangedListener(this);
		
		if (savedInstanceState != null) 
		{
			String text = savedInstanceState.getString("editText");
			if (text != null) 
			{
				contentEdit.setText(text);
			}
			
			String circleid = savedInstanceState.getString("circleid");
			// When circleid is missing from saved state, circleId keeps its null default.
			if(circleid != null)
			{
				this.circleId  = circleid;
			}
		}
		else 
		{
			Intent intent = getIntent();
			circleId = intent.getStringExtra("circleid");
		}
	}
	@Override
	protected void onSaveInstanceState(Bundle outState) 
	{
		super.onSaveInstanceState(outState);
		outState.putString("circleid", this.circleId);
		if (contentEdit.getText() != null ) 
		{
			outState.putString("editText",contentEdit.getText().toString());
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) 
		{
		case 200:
		{
			if(resultCode == Activity.RESULT_OK)
			{
				// A null selection breaks out of the switch, skipping the delayed keyboard
				// handling as well.
				ArrayList<UserInfo> selectedUsers = InviteCache.getInstance().getSelectedUsers();
				if(selectedUsers == null)
				{
					break;
				}
				for(UserInfo user : selectedUsers)
				{
					TextFormatter.getInstance().appendUser(contentEdit, user);
				}
			}
			
			// Unless the emoticon panel is open, the keyboard is hidden 200 ms later on
			// AppEngine's handler, and the emoticon button is shown in place of the keyboard
			// button.
			if(!this.emoticonPanelShown)
			{
				AppEngine.getInstance().getHandler().postDelayed(new Runnable()
				{			
					@Override
					public void run()
					{
						KeyboardUtil.hideKeyboard(contentEdit);
						
						emoticonButton.setVisibility(View.VISIBLE);
						keyboardButton.setVisibility(View.INVISIBLE);
					}
				}, 200);
			}
			
		}
		break;
		}
		
		
	}
	

	@Override
	public void onClick(View v)
	{
		
		switch(v.getId())
		{
		case R.id.back:
		{
			onCancelPublish();
			
			setResult(Activity.RESULT_CANCELED, null);
			finish();
		}
		break;
		case R.id.done:
		{
			// buildResultIntent lets subclasses add extras, such as picture paths, to the returned
			// intent.
			setResult(Activity.RESULT_OK,buildResultIntent());
			finish();
		}
		break;
		case R.id.at_button:
		{
			Intent intent = new Intent();
			intent.setClass(this, AtFriendActivity.class);
			intent.putExtra("circleid", circleId);
			startActivityForResult(intent, 200);
		}
		break;
		case R.id.emoticon_button:
		{
			// Pressing it while the panel is already shown does nothing.
			if(!emoticonPanelShown)
			{
				emoticonPanel.setVisibility(View.VISIBLE);
				emoticonPanelShown = true;
				
				Animation animation = AnimationUtils.loadAnimation(PublisherBaseActivity.this,R.anim.bottom_up);
				emoticonPanel.startAnimation(animation);
				
				KeyboardUtil.hideKeyboard(contentEdit);
				
				emoticonButton.setVisibility(View.INVISIBLE);
				keyboardButton.setVisibility(View.VISIBLE);
			}

			break;
		}
		case R.id.keyboard_button:
		{
			// The panel is closed only if open, but the keyboard is shown and the buttons swapped
			// in either case.
			if(emoticonPanelShown)
			{
				emoticonPanel.setVisibility(View.INVISIBLE);
				Animation animation = AnimationUtils.loadAnimation(PublisherBaseActivity.this,R.anim.bottom_down);
				emoticonPanel.startAnimation(animation);
				
				emoticonPanelShown = false;
			}
			
			KeyboardUtil.showKeyboard(contentEdit);
			
			emoticonButton.setVisibility(View.VISIBLE);
			keyboardButton.setVisibility(View.INVISIBLE);
			break;
		}
		
		}
		
		
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id)
	{
		// Each page holds 20 emoticons, and position 20 deletes one. Page 2, position 3 gives
		// index 2*20+3 = 43.
		if(emoticonPager != null)
		{
			if(position == 20)
			{
				TextFormatter.getInstance().deleteEmoticon(contentEdit);
			}
			else
			{
				int emoticonIndex = this.emoticonPager.getCurrentItem() * 20 + position;
				Logger.logDebugTagged("emoji", "selecte emoji index:"+emoticonIndex);
				TextFormatter.getInstance().insertEmoticon(contentEdit, emoticonIndex);
			}
		}
		
	}
	
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count)
	{
		updateSendButton();
		
		// count == 1 means a single character was inserted at start. Typing "@" opens the picker,
		// but pasting "@ab" (count 3) does not.
		if ((s != null) && (count == 1) && (s.charAt(start) == '@'))
		{
			Intent intent = new Intent();
			intent.setClass(this, AtFriendActivity.class);
			intent.putExtra("circleid", circleId);
			startActivityForResult(intent, 200);
		}
		
	}

	@Override
	public void afterTextChanged(Editable s)
	{
		
	}
	/**
	 * Carries only the untrimmed editor text under postcontent; subclasses add their own extras to
	 * this intent.
	 */
	protected Intent buildResultIntent()
	{
		String content = contentEdit.getText().toString();
		
		Intent i = new Intent();
		i.putExtra("postcontent", content);
		return i;
	}
	/**
	 * Empty hook that the back button calls before cancelling.
	 */
	protected void onCancelPublish(){}
	
	protected boolean hasUnsavedContent()
	{
		// Counts untrimmed length, so text of a single space already enables send.
		return contentEdit.getText().length() > 0;
	}
	/**
	 * Final, so subclasses change the rule only through hasUnsavedContent.
	 */
	protected final void updateSendButton()
	{
		if(hasUnsavedContent())
		{
			sendButton.setEnabled(true);
		}
		else
		{
			sendButton.setEnabled(false);
		}
	}
	
}
