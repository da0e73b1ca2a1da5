/*
 * Settings screen that builds its toggles and rows from stored preferences and AppEngine or
 * ServerConfig state, then handles their taps in one onClick switch. The push and
 * circle-visibility toggles send a ModifyUserSettingCommand, and only when its result reaches
 * onSuccess are both toggles' states written to the settings preferences and the push service
 * started or stopped. Check-update queues an UpgradeCommand, whose response showUpgradeDialog
 * turns into a dialog. The at-friend and release-server toggles write preferences directly, with
 * no server round trip.
 */
package com.dw.quan.setting;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.dw.quan.AppEngine;
import com.dw.quan.BaseActivity;
import com.dw.quan.R;
import com.dw.quan.ServerConfig;
import com.dw.quan.data.CircleManager;
import com.dw.quan.data.DataCommandFactory;
import com.dw.quan.data.command.CommandCallback;
import com.dw.quan.data.command.CommandErrorMessages;
import com.dw.quan.data.command.IDataCommand;
import com.dw.quan.data.command.ModifyUserSettingCommand;
import com.dw.quan.data.command.UpgradeCommand;
import com.dw.quan.data.jce.circle.UpgradeRsp;
import com.dw.quan.detailquan.DetailQuanActivity;
import com.dw.quan.notification.NotificationController;
import com.dw.quan.ui.base.ConfirmDialog;
import com.dw.quan.ui.base.ProgressDialogManager;
import com.dw.quan.ui.base.ToastUtil;
import com.dw.quan.util.IntentUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 设置界面
 * 
 */
public class SettingActivity extends BaseActivity implements
		View.OnClickListener, CommandCallback {
	
	/**
	 * SETTING_PUSH_SWITCH matches the literal "push_switch" key that onSuccess writes;
	 * SETTING_PUSH_SWITCH_REMIND keys the at-friend reminder flag.
	 */
	public final static String SETTING_PUSH_SWITCH = "push_switch";
	public final static String SETTING_PUSH_SWITCH_REMIND = "push_switch_remind";
	private final String officialCircleId = "q_21051121022_1410877139514691";
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_setting);
		
		initViews();
	}
	
	/**
	 * Set in onDestroy so that an upgrade response arriving after the activity has finished does
	 * not try to show a dialog on it.
	 */
	boolean destroyed = false;
	@Override
	public void onDestroy()
	{
		super.onDestroy();
		destroyed = true;
	}
	
	/**
	 * Each toggle's starting state comes from the same place its handler writes: push from
	 * AppEngine, at-friend and visibility from preferences, and release from ServerConfig.
	 */
	void initViews()
	{
		// 返回按钮
		Button btnBack = (Button) findViewById(R.id.btn_back);
		btnBack.setOnClickListener(this);
		
		// 注销登录
		Button btnLogout = (Button) findViewById(R.id.btn_logout);
		btnLogout.setOnClickListener(this);

		// This is the same preferences file, keyed by AppEngine's settings key, that onClick and
		// onSuccess write to.
		SharedPreferences settings = getSharedPreferences(AppEngine.getInstance().getSettingsKey(), MODE_PRIVATE);
		
		ToggleButton tbPushSwitch = (ToggleButton) findViewById(R.id.tb_push_switch);
		tbPushSwitch.setOnClickListener(this);
		if (AppEngine.getInstance().isPushSwitchOn()) {
			tbPushSwitch.setChecked(true);
		} else {
			tbPushSwitch.setChecked(false);
		}
		
		// 艾特提醒开关
		boolean isPushOn = settings.getBoolean(SETTING_PUSH_SWITCH_REMIND, true);
		ToggleButton tbAtFriendSwitch = (ToggleButton) findViewById(R.id.tb_at_friend_switch);
		tbAtFriendSwitch.setOnClickListener(this);
		tbAtFriendSwitch.setChecked(isPushOn);

		// 圈子可见
		int circleVisibleStatus = settings.getInt("circle_visible", 1);
		ToggleButton tbCircleVisible = (ToggleButton) findViewById(R.id.tb_circle_visible_switch);
		tbCircleVisible.setOnClickListener(this);
		if (circleVisibleStatus == 1) {
			tbCircleVisible.setChecked(true);
		} else {
			tbCircleVisible.setChecked(false);
		}
		
		// 检查更新
		RelativeLayout rlCheckUpdate = (RelativeLayout) findViewById(R.id.rl_check_update);
		rlCheckUpdate.setOnClickListener(this);

		RelativeLayout rlOfficialCircle = (RelativeLayout)findViewById(R.id.rl_official_circle);
		rlOfficialCircle.setOnClickListener(this);
		// 显示当前版本号
		TextView tvVersion = (TextView) findViewById(R.id.tv_version);
		tvVersion.setText(ServerConfig.getAppVersion());
		
		//打开"release server"开关
		if (ServerConfig.IS_DEBUG_SERVER) {
			View svReleaseSwitch = findViewById(R.id.ll_slot_release_switch);
			svReleaseSwitch.setVisibility(View.VISIBLE);
			
			View vRelease = findViewById(R.id.ll_release_server);
			vRelease.setVisibility(View.VISIBLE);
			
			ToggleButton tbRelease = (ToggleButton)findViewById(R.id.tb_release);
			tbRelease.setOnClickListener(this);
			if (ServerConfig.isReleaseServer()) {
				tbRelease.setChecked(true);
			} else {
				tbRelease.setChecked(false);
			}
		}
		
		findViewById(R.id.slot_debug_info).setOnClickListener(this);
		findViewById(R.id.slot_privacy).setOnClickListener(this);
		
	}

	@Override
	public void onClick(View v) {

		// ToggleButton flips its checked state before calling the listener, so the toggle cases
		// below read isChecked as the new value.
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
		case R.id.btn_logout:
			AppEngine.getInstance().logoutAndReset();
			ProgressDialogManager.getInstance().showProgress(SettingActivity.this, "正在退出登录...", false);
			break;
		case R.id.rl_check_update:
			// 检查更新
			if (!isCommandExist(IDataCommand.Command.CMD_UPGRADE)) {
				addDataCommand(new UpgradeCommand(this));
			}
			break;
		case R.id.rl_official_circle: {
			// Requests the official circle's top info only when it is not cached; the detail
			// activity opens right away either way, without waiting for that request.
			if(CircleManager.getInstance().getCircle(officialCircleId) == null)
			{
				DataCommandFactory.getInstance().getCircleTopInfo(officialCircleId, null);
			}
			Intent intent = new Intent();
			intent.setClass(this,  DetailQuanActivity.class);
			intent.putExtra("circleid", officialCircleId);
			intent.putExtra("backBtnText", "设置");
			startActivity(intent);
		}
			break;
		case R.id.tb_push_switch: {
			ToggleButton tb = (ToggleButton) findViewById(R.id.tb_push_switch);
			// Setting key 1 is push and key 0 is circle visibility, each sent as the string "true"
			// or "false"; preferences are written only later, in onSuccess.
			Map<Integer, String> mUserSetting = new HashMap<Integer, String>();
			if (tb.isChecked()) {
				mUserSetting.put(1, "true");
			} else {
				mUserSetting.put(1, "false");
			}
			addDataCommand(new ModifyUserSettingCommand(mUserSetting, this));
		}
			break;
		
		case R.id.tb_at_friend_switch: {
			ToggleButton tb = (ToggleButton) findViewById(R.id.tb_at_friend_switch);
			SharedPreferences setting = getSharedPreferences(AppEngine.getInstance().getSettingsKey(), MODE_PRIVATE);
			SharedPreferences.Editor editor = setting.edit();
			boolean isChecked = tb.isChecked();
			// Applied at once: the push service is told and the flag is saved, with no server
			// command.
			NotificationController.PushServiceControl.sendRemindSwitch(isChecked);
			editor.putBoolean(SETTING_PUSH_SWITCH_REMIND, isChecked);
			editor.commit();
		}
			break;
		case R.id.tb_circle_visible_switch: {
			ToggleButton tb = (ToggleButton) findViewById(R.id.tb_circle_visible_switch);
			Map<Integer, String> mUserSetting = new HashMap<Integer, String>();
			if (tb.isChecked()) {
				mUserSetting.put(0, "true");
			} else {
				mUserSetting.put(0, "false");
			}
			addDataCommand(new ModifyUserSettingCommand(mUserSetting, this));
		}
			break;
		case R.id.tb_release: {
			SharedPreferences settings = this.getSharedPreferences(AppEngine.getInstance().getSettingsKey(), MODE_PRIVATE);
			SharedPreferences.Editor editor = settings.edit();
			ToggleButton toggleButton = (ToggleButton) findViewById(R.id.tb_release);
			// The choice is stored as 1 or 0 and mirrored into ServerConfig, and it is committed
			// before caches are cleared and refreshed.
			if (toggleButton.isChecked()) {
				editor.putInt("release_server", 1);
				ServerConfig.setReleaseServer(true);
			} else {
				editor.putInt("release_server", 0);
				ServerConfig.setReleaseServer(false);
			}
			editor.commit();
			AppEngine.getInstance().clearCachesAndRefresh();
			break;
		}
		case R.id.slot_debug_info:
		{
			new DebugInfoDialog(this).show();
			break;
		}
		case R.id.slot_privacy:
		{
			IntentUtils.startActivityWithExtras(this, LicenseActivity.class);
		}
		default:
			break;
		}

	}

	@Override
	public void onSuccess(IDataCommand command, long id, int data) {
		super.onSuccess(command, id, data);
		
		switch (command.getCommand()) {
		case CMD_UPGRADE:
			// A data value of 0 means success; any other value leaves the screen unchanged.
			if(data == 0)
			{
				if(destroyed)
					return;
				UpgradeCommand upgradeCommand = (UpgradeCommand)command;
				showUpgradeDialog(upgradeCommand.upgradeRsp);
			}

			break;
		case CMD_MODIFY_SETTING: {
			SharedPreferences settings = this.getSharedPreferences(AppEngine.getInstance().getSettingsKey(), MODE_PRIVATE);
			SharedPreferences.Editor editor = settings.edit();
			if(data == 0)
			{
				// Both toggles are recorded from their current checked state, whichever setting
				// the command changed; e.g. after push is turned off, circle_visible is rewritten
				// with its unchanged value, push_switch becomes 0 and the push service is stopped.
				ToggleButton tb = (ToggleButton)findViewById(R.id.tb_circle_visible_switch);
				if(tb.isChecked())
				{
					editor.putInt("circle_visible", 1);
				}
				else
				{
					editor.putInt("circle_visible", 0);
				}
				
				tb = (ToggleButton)findViewById(R.id.tb_push_switch);
				if(tb.isChecked())
				{
					editor.putInt("push_switch", 1);
					AppEngine.getInstance().startPushService();
				}
				else
				{
					editor.putInt("push_switch", 0);
					AppEngine.getInstance().stopPushService();
				}
				editor.commit();
			}

			break;
		}

		default:
			
			break;
		}

	}

	@Override
	public void onFail(IDataCommand command, long id, int data) {
		super.onFail(command, id, data);
		
		// The error code in data is mapped to a message for the toast.
		ToastUtil.show(this, CommandErrorMessages.getErrorMessage(data), Toast.LENGTH_SHORT);
	}
	
	void showUpgradeDialog(final UpgradeRsp upgradeRsp)
	{
		// eNoticeType 0 means up to date, 1 and 2 both show the update text with a link action,
		// and any other value shows nothing.
		if(upgradeRsp.eNoticeType == 0)
		{
			ConfirmDialog dialog = new ConfirmDialog(this, "当前已是最新版本", null, false);
			dialog.show();
		}
		else 
		if(upgradeRsp.eNoticeType == 1 || upgradeRsp.eNoticeType == 2)
		{
			ConfirmDialog dialog = new ConfirmDialog(this, 
					upgradeRsp.sText, 
					new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
	    		            if (upgradeRsp.sUrl!= null) {
	    		    			// Html.fromHtml decodes entities such as &amp; in the URL before
	    		    			// it is parsed and opened in a browsable activity.
	    		    			Uri uri = Uri.parse(Html.fromHtml(upgradeRsp.sUrl).toString());
	    		    			Intent intent1 = new Intent(Intent.ACTION_VIEW, uri);  
	    		    			intent1.addCategory(Intent.CATEGORY_DEFAULT);
	    		    			intent1.addCategory(Intent.CATEGORY_BROWSABLE);
	    		    			intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	    		                startActivity(intent1);  
	    		            }
						}
					}, true);
			dialog.show();
		}

		
	}

}
