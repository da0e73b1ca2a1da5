/*
 * Shows the accounts related to one user and lets the viewer forbid or unforbid them as a group,
 * or by the user's GUID or IMEI. InitData sends a GetUserRelativeInfoCommand. On success the
 * related accounts plus the user's own entry go into userRelatives, and the all-accounts, GUID and
 * IMEI buttons appear with labels taken from the response. Each button's handler picks its action
 * from the button's current label, and each success handler rewrites that label, so the label
 * carries the forbid state between taps. All clicks, back included, go through this activity's
 * onClick.
 */
package com.dw.quan.usercenter;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.dw.quan.BaseActivity;
import com.dw.quan.R;
import com.dw.quan.data.DataCommandFactory;
import com.dw.quan.data.command.CommandErrorMessages;
import com.dw.quan.data.command.ForbidCommand;
import com.dw.quan.data.command.ForbidSayCommand;
import com.dw.quan.data.command.GetUserRelativeInfoCommand;
import com.dw.quan.data.command.IDataCommand;
import com.dw.quan.data.jce.circle.UserAccount;
import com.dw.quan.data.jce.circle.UserInfo;
import com.dw.quan.data.jce.circle.UserRelativeInfo;
import com.dw.quan.data.jce.circle.UserRelativeInfoRsp;
import com.dw.quan.ui.base.ConfirmDialog;
import com.dw.quan.ui.base.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;

public class UserInfoActivity extends BaseActivity implements OnClickListener {
	private ListView listView = null;
	private UserInfoAdapter adapter = null;
	private UserAccount userAccount = new UserAccount();
	private String userId = "";
	private String nickname = "";
	private int accountType = 2;
	private View headerView;
	/**
	 * guid and imei come from the last response whose stInfo was set; the GUID and IMEI buttons
	 * send them when confirmed.
	 */
	private String guid = null;
	private String imei = null;
	/**
	 * Null until the first successful fetch, then rebuilt as a fresh list per response; read by
	 * getUserDatalist and the all-accounts dialogs.
	 */
	private ArrayList<UserRelativeInfo> userRelatives = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.usercenter_userinfo);
		Intent intent = getIntent();
		userId = intent.getStringExtra("userid");
		nickname = intent.getStringExtra("nickname");
		accountType = intent.getIntExtra("eAccountType",
				2);
		userAccount.setUserId(userId);
		userAccount.setAccountType(accountType);
		InitView();
		InitData();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		adapter.activity = null;
	}

	public void InitView() {
		((Button) findViewById(R.id.userinfo_button_back))
				.setOnClickListener(this);

		// 初始化listview
		listView = (ListView) findViewById(R.id.userinfolist);
		listView.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
		// 创建HeaderView
		LayoutInflater mInflater = LayoutInflater.from(this);
		headerView = mInflater.inflate(R.layout.usercenter_info_header, null);
		// Added before setAdapter; on older Android versions ListView rejects headers added after
		// an adapter is set.
		listView.addHeaderView(headerView);
		adapter = new UserInfoAdapter(this);
		listView.setAdapter(adapter);
	}

	public void InitData() {
		// Skipped while a user-info request is already pending.
		if (!isCommandExist(IDataCommand.Command.CMD_GET_ALL_USERINFO)) {
			GetUserRelativeInfoCommand cmd = new GetUserRelativeInfoCommand(
					userAccount, this);
			addDataCommand(cmd);
		}
	}

	/**
	 * Returns the list itself, not a copy; null before the first successful response.
	 */
	public ArrayList<UserRelativeInfo> getUserDatalist() {
		return userRelatives;
	}

	@Override
	public void onSuccess(final IDataCommand command, long timeToken,
			int sequenceId) {
		super.onSuccess(command, timeToken, sequenceId);
		switch (command.getCommand()) {
		case CMD_GET_ALL_USERINFO: {
			Serializable respColl = command.getResult();
			// A result of any other type is ignored, leaving the list and every button unchanged.
			if (respColl instanceof UserRelativeInfoRsp) {
				UserRelativeInfoRsp rsp = (UserRelativeInfoRsp) respColl;
				// userRelatives is a copy of the response's list with the user's own entry appended,
				// so a second fetch does not add that entry twice.
				userRelatives = rsp.vRelativeUsers != null ? new ArrayList<UserRelativeInfo>(rsp.vRelativeUsers)
						: new ArrayList<UserRelativeInfo>();
				// If stInfo is null, guid and imei keep values from an earlier response and no own
				// entry is added.
				if (rsp.stInfo != null) {
					guid = rsp.stInfo.sGuid;
					imei = rsp.stInfo.sImei;
					if (rsp.stInfo.stUserInfo != null) {
						userRelatives.add(rsp.stInfo);
					}
				}

				// Shown when at least one entry exists; the listener is attached only here, so
				// userRelatives is set whenever its dialogs run.
				if (userRelatives != null && userRelatives.size() > 0) {
					// 显示禁言该用户关联的所有账户的按钮
					Button forbidAllBtn = (Button) findViewById(R.id.forbidAllButton);
					forbidAllBtn.setVisibility(View.VISIBLE);
					forbidAllBtn.setOnClickListener(this);
				}

				if (guid != null && guid.length() > 0) {
					// 当前guid是否可以被禁言
					Button guidBtn = (Button) findViewById(R.id.guidForbidBtn);
					guidBtn.setVisibility(View.VISIBLE);
					guidBtn.setOnClickListener(this);
					// The label mirrors the GUID forbid flag: 解禁 when already forbidden, 禁言
					// otherwise, and onClick reads it back to choose the operation.
					if (rsp.stInfo.bGuidForbidden) {
						guidBtn.setText("解禁");
					} else {
						guidBtn.setText("禁言");
					}
					TextView guidText = (TextView) findViewById(R.id.user_center_guid_text);
					guidText.setText(guid);
				}

				if (imei != null && imei.length() > 0) {
					// 当前imei是否可以被禁言
					Button imeiBtn = (Button) findViewById(R.id.imeiForbiddenBtn);
					imeiBtn.setVisibility(View.VISIBLE);
					imeiBtn.setOnClickListener(this);
					if (rsp.stInfo.bImeiForbidden) {
						imeiBtn.setText("解禁");
					} else {
						imeiBtn.setText("禁言");
					}
					TextView imeiText = (TextView) findViewById(R.id.user_center_imei_text);
					imeiText.setText(imei);
				}

				adapter.notifyDataSetChanged();
			}
			break;
		}

		case CMD_FORBID_GUID_OR_IMEI: {
			ForbidCommand forbidCmd = (ForbidCommand) command;
			if (!TextUtils.isEmpty(forbidCmd.getGuidKey())) {
				// 更新guid禁言按钮
				Button guidBtn = (Button) findViewById(R.id.guidForbidBtn);
				// Operate 1 is reported as a forbid (see the toast below), so the label switches
				// to 解禁; any other value restores 禁言.
				if (forbidCmd.getOperate() == 1) {
					guidBtn.setText("解禁");
				} else {
					guidBtn.setText("禁言");
				}
			}

			// onClick sends exactly one key, with the other null, so usually only one of these two
			// blocks runs.
			if (!TextUtils.isEmpty(forbidCmd.getImeiKey())) {
				Button imeiBtn = (Button) findViewById(R.id.imeiForbiddenBtn);
				if (forbidCmd.getOperate() == 1) {
					imeiBtn.setText("解禁");
				} else {
					imeiBtn.setText("禁言");
				}
			}

			if (forbidCmd.getOperate() == 1) {
				ToastUtil.show(this, "禁言成功！！！", Toast.LENGTH_SHORT);
			} else {
				ToastUtil.show(this, "解除禁言成功！！！", Toast.LENGTH_SHORT);
			}
		}
			break;
			
		case CMD_FORBIDDEN_SAY:
			ForbidSayCommand forbidSayCmd = (ForbidSayCommand)command;
			Button btn = (Button) findViewById(R.id.forbidAllButton);
			// Type 1 is reported as forbidding all and the label becomes 解禁所有账户, which onClick
			// maps to the unforbid call; other types restore the forbid label.
			if (forbidSayCmd.getOperateType() == 1) {
				ToastUtil.show(this, "禁言关联所有账户成功！！！", Toast.LENGTH_SHORT);
				btn.setText("解禁所有账户");
			} else {
				ToastUtil.show(this, "解禁关联所有账户成功！！！", Toast.LENGTH_SHORT);
				btn.setText("禁言所有账户");
			}
			break;
		}
	}

	@Override
	public void onFail(IDataCommand command, long timeToken, int errcode) {
		// Any failure, of any command, only shows the mapped error text; labels and lists stay as
		// they were.
		super.onFail(command, timeToken, errcode);

		ToastUtil.show(this, CommandErrorMessages.getErrorMessage(errcode),
				Toast.LENGTH_SHORT);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.userinfo_button_back:
			finish();
			break;
		case R.id.forbidAllButton:
			Button btn = (Button) v;
			CharSequence label = btn.getText();
			// Only the exact label 解禁所有账户 takes the unforbid path; any other label sends the
			// forbid call.
			if (label.equals("解禁所有账户")) {
				Spanned tips = Html.fromHtml("确认解除禁言 <b><font color='#69917a'>"
						+ nickname + "</b> 关联的所有账户？");
				new ConfirmDialog(UserInfoActivity.this, tips,
						new OnClickListener() {
							@Override
							public void onClick(View v) {
								// Collects each entry's stUserInfo at confirm time, covering the
								// latest fetch; the two calls differ only in the third argument, 2
								// here and 1 below.
								ArrayList<UserInfo> users = new  ArrayList<UserInfo>();
								for (UserRelativeInfo ui : userRelatives) {
									users.add(ui.stUserInfo);
								}
								
								putDataCommand(DataCommandFactory.getInstance().forbiddenSayUsers(users, 1, 2, UserInfoActivity.this));
							}
						}, true).show();
			} else {
				// 禁言所有账户
				Spanned tips = Html.fromHtml("确认永久禁言并删除 <b><font color='#69917a'>"
						+ nickname + "</b> 关联的所有账户？");
				new ConfirmDialog(UserInfoActivity.this, tips,
						new OnClickListener() {
							@Override
							public void onClick(View v) {
								ArrayList<UserInfo> users = new  ArrayList<UserInfo>();
								for (UserRelativeInfo ui : userRelatives) {
									users.add(ui.stUserInfo);
								}
								
								putDataCommand(DataCommandFactory.getInstance().forbiddenSayUsers(users, 1, 1, UserInfoActivity.this));
							}
						}, true).show();
			}
			break;
		case R.id.guidForbidBtn:
			// guid禁言或取消禁言
			Button guidBtn = (Button) findViewById(R.id.guidForbidBtn);
			CharSequence text = guidBtn.getText();
			// The 禁言 label sends operate 1 with guid and a null IMEI, and the other label sends
			// operate 2; the IMEI branch below mirrors this with imei in the last key position.
			if (text.equals("禁言")) {
				Spanned guidTips = Html.fromHtml("确认永久禁言当前GUID？");
				new ConfirmDialog(UserInfoActivity.this, guidTips,
						new OnClickListener() {
							@Override
							public void onClick(View v) {
								putDataCommand(DataCommandFactory
										.getInstance()
										.forbidGuidOrImei(
												userAccount,
												1,
												guid, null,
												UserInfoActivity.this));
							}
						}, true).show();
			} else {
				Spanned guidTips = Html.fromHtml("确认解除禁言当前GUID？");
				new ConfirmDialog(UserInfoActivity.this, guidTips,
						new OnClickListener() {
							@Override
							public void onClick(View v) {
								putDataCommand(DataCommandFactory
										.getInstance()
										.forbidGuidOrImei(
												userAccount,
												2,
												guid, null, UserInfoActivity.this));
							}
						}, true).show();
			}
			break;
		case R.id.imeiForbiddenBtn:
			// imei禁言或取消禁言
			Button imeiBtn = (Button) findViewById(R.id.imeiForbiddenBtn);
			CharSequence imeiText = imeiBtn.getText();
			if (imeiText.equals("禁言")) {
				Spanned imeiTips = Html.fromHtml("确认永久禁言当前IMEI？");
				new ConfirmDialog(UserInfoActivity.this, imeiTips,
						new OnClickListener() {
							@Override
							public void onClick(View v) {
								putDataCommand(DataCommandFactory
										.getInstance()
										.forbidGuidOrImei(
												userAccount,
												1,
												null, imei,
												UserInfoActivity.this));
							}
						}, true).show();
			} else {
				Spanned imeiTips = Html.fromHtml("确认解除禁言当前IMEI？");
				new ConfirmDialog(UserInfoActivity.this, imeiTips,
						new OnClickListener() {
							@Override
							public void onClick(View v) {
								putDataCommand(DataCommandFactory
										.getInstance()
										.forbidGuidOrImei(
												userAccount,
												2,
												null, imei, UserInfoActivity.this));
							}
						}, true).show();
			}
			break;
		}
	}
}
