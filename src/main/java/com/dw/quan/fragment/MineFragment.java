/*
 * Drives the personal page: it shows the current account's avatar and nickname, a new-message
 * badge, and rows that open the message centre, publications, settings, cash and
 * live-authentication screens. The message count is requested through refreshData, which waits for
 * the view using the inherited viewCreated and needRefresh flags. The response arrives in
 * onSuccess, which redraws the badge from ContextCache and mirrors it on MainActivity. Admin
 * accounts also get two tools: one opens a post from a pasted link, and one sends a filter word as
 * a command whose outcome is reported through onSuccess and onFail.
 */
package com.dw.quan.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dw.quan.MainActivity;
import com.dw.quan.AppEngine;
import com.dw.quan.R;
import com.dw.quan.account.AccountManager;
import com.dw.quan.article.ArticleActivity;
import com.dw.quan.data.ContextCache;
import com.dw.quan.data.command.CommandErrorMessages;
import com.dw.quan.data.command.GetNewMsgCommand;
import com.dw.quan.data.command.IDataCommand;
import com.dw.quan.data.command.SetFilterWordCommand;
import com.dw.quan.data.jce.circle.UserInfo;
import com.dw.quan.getmoney.QueryLiveAccount;
import com.dw.quan.mymessage.MsgCenterActivity;
import com.dw.quan.mypublish.MyPublishActivity;
import com.dw.quan.setting.SettingActivity;
import com.dw.quan.ui.base.ToastUtil;
import com.dw.quan.util.CommonUtils;
import com.dw.quan.util.ImageUtils;
import com.dw.quan.util.Logger;
import com.dw.quan.videolive.VideoLiveAuthenticateActivity;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 我的页面
 */
public class MineFragment extends CommandFragment {

	/**
	 * Row views are looked up once in onCreateView and stay null until then, which is why
	 * updateMsgNum tests msgLayout before touching anything.
	 */
	private RelativeLayout msgLayout = null;
	private RelativeLayout publishLayout = null;
	private RelativeLayout settingLayout = null;
	private RelativeLayout urlLayout = null;
	private RelativeLayout filterLayout = null;

	/**
	 * The badge inside msgLayout is hidden with INVISIBLE rather than GONE, so the row keeps its
	 * layout when the count is zero.
	 */
	private TextView msgNumView;

	private View liveAuthLayout;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		Logger.logDebugTagged("msg", "MineFragment--onCreate,this=" + this);
		super.onCreate(savedInstanceState);
		initData();
	}

	/**
	 * This runs from onCreate, normally before any view exists, so refreshData only marks
	 * needRefresh here and onCreateView later performs the request.
	 */
	private void initData() {
		refreshData();
	}

	@Override
	public void refreshData() {
		// The badge cannot be drawn without a view, so the work is deferred by setting
		// needRefresh, which onCreateView checks after binding the fields.
		if (!viewCreated) {
			needRefresh = true;
		} else {
			// Any pending message-count request is cancelled before a new one starts, so at most
			// one is tracked at a time.
			if(hasCommand(IDataCommand.Command.CMD_GET_NEW_MSG)){
				cancelCommand(IDataCommand.Command.CMD_GET_NEW_MSG);
			}
			startCommand(new GetNewMsgCommand(this));
			// The badge is drawn at once from the cached count and drawn again in onSuccess when
			// the fresh count arrives.
			updateMsgNum();
			Logger.logDebugTagged("refreshData", "----MineFragment----refreshData");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		Logger.logDebugTagged("msg", "MineFragment--onCreateView,mFragmentView=" + rootView);
		// The inflated view is kept in rootView and reused when the fragment view is recreated; in
		// that case only the header is refreshed, because the listeners and row fields are already
		// bound.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragmetn_mine, container,
					false);

			msgLayout = (RelativeLayout) rootView
					.findViewById(R.id.fragment_mine_msg_lay);
			publishLayout = (RelativeLayout) rootView
					.findViewById(R.id.fragment_mine_message_lay);
			settingLayout = (RelativeLayout) rootView
					.findViewById(R.id.fragment_mine_setting_lay);
			urlLayout = (RelativeLayout) rootView
					.findViewById(R.id.fragment_mine_url_lay);
			filterLayout = (RelativeLayout) rootView
					.findViewById(R.id.fragment_mine_filter_lay);

			msgNumView = (TextView) msgLayout
					.findViewById(R.id.fragment_msglayout_number);

			liveAuthLayout = rootView.findViewById(R.id.fragment_mine_liveauth_lay);
			setClickListeners();

			// This is set only after every field is bound, because refreshData and updateMsgNum
			// rely on those fields.
			viewCreated = true;

		}else{
			updateUserInfo();
		}
		// needRefresh stays true until a message-count success, so a deferred or failed request is
		// retried on each onCreateView.
		if (needRefresh) {
			refreshData();
		}
		return rootView;
	}

	/**
	 * The header is rebuilt from AccountManager on every resume, so nickname or avatar changes
	 * show up when returning to this page. It reads rootView and must not run before
	 * onCreateView.
	 */
	public void updateUserInfo() {
		SimpleDraweeView imageView = (SimpleDraweeView) rootView
				.findViewById(R.id.fragment_mine_avatar);
		// A fresh UserInfo snapshot is built on each call, and the header click listener that uses
		// it is replaced each time.
		final UserInfo userInfo = new UserInfo();
		userInfo.setEAccountType(AccountManager.getInstance().getAccountType());
		userInfo.setSUserId(AccountManager.getInstance().getCurrentUserId());
		userInfo.setSFaceIcon(AccountManager.getInstance().getFaceIcon());
		userInfo.setSNickname(AccountManager.getInstance().getNickname());

		View userInfoLayout=rootView.findViewById(R.id.fragment_mine_user_layout);
		userInfoLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AppEngine.getInstance().openUserCenter(getActivity(), userInfo);
			}
		});
		ImageUtils.loadFrescoImage(imageView, AccountManager.getInstance().getFaceIcon());
		TextView userNameView = ((TextView) rootView.findViewById(R.id.fragment_mine_nick));
		userNameView.setText(AccountManager.getInstance().getNickname());
	}

	@Override
	public void onResume() {
		super.onResume();
		// This runs on every resume, including the first one after onCreateView, which is where
		// the header is first filled.
		updateUserInfo();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	/** 数据请求成功 */
	@Override
	public void onSuccess(IDataCommand command, long requestId, int index) {
		super.onSuccess(command, requestId, index);
		// Results are dispatched by command kind; any kind not listed falls to the empty default.
		switch (command.getCommand()) {
			case CMD_GET_NEW_MSG:
				updateMsgNum();
				// This is the only place the flag is cleared, so deferred refreshing stops once a
				// count has actually arrived.
				needRefresh = false;
				break;
			case CMD_DEL_POST:{
				ToastUtil.show(getContext(), "删除帖子成功！", Toast.LENGTH_LONG);
				// If the clipboard still holds a circle link, it is emptied so the open-by-link
				// dialog, which pre-fills from the clipboard, does not offer the deleted post
				// again.
				String content = CommonUtils.getClipboardText(getContext());
				if(content != null && CommonUtils.isCircleUrl(content)){
					CommonUtils.copyToClipboard(getContext(), "");
				}
				break;
			}
			case CMD_SET_FILTER_WORD:{
				ToastUtil.show(getContext(), "设置成功！", Toast.LENGTH_LONG);
				break;
			}
			default:
				break;
		}
	}

	@Override
	public void onFail(IDataCommand command, long requestId, int index) {
		super.onFail(command, requestId, index);
		switch (command.getCommand()) {
			case CMD_SET_FILTER_WORD:{
				// For a failed filter-word request, the command's result is cast directly to
				// String and shown as the message.
				String text = (String)command.getResult();
				ToastUtil.show(getContext(), text, Toast.LENGTH_LONG);
				break;
			}
			default:
				// Other failures show the text mapped from the error index.
				ToastUtil.show(getActivity(),
						CommandErrorMessages.getErrorMessage(index), Toast.LENGTH_SHORT);
				break;
		}
	}

	private void setClickListeners() {
		msgLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getActivity(), MsgCenterActivity.class);
				// The message centre opens on the tab cached for the current user id.
				intent.putExtra("type", ContextCache.getInstance().getMsgCenterTab(AccountManager.getInstance().getCurrentUserId()));
				getActivity().startActivity(intent);
			}
		});

		publishLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getActivity(), MyPublishActivity.class);
				startActivity(intent);
			}
		});

		settingLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getActivity(), SettingActivity.class);
				startActivity(intent);
			}
		});
		// 管理工具：按链接打开帖子、设置过滤词
		if(AccountManager.getInstance().isAdmin() || AccountManager.getInstance().isSuperAdmin()){
			// Both admin rows are made visible and wired only for admin or super-admin accounts;
			// otherwise they keep the layout's own visibility. The check runs once per created
			// view, so a role change shows only after the view is rebuilt.
			urlLayout.setVisibility(View.VISIBLE);
			urlLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					final EditText editText = new EditText(getContext());
					editText.setHint("input url");
					String content = CommonUtils.getClipboardText(getContext());
					// The input is pre-filled only when the clipboard text passes isCircleUrl.
					if(content != null && CommonUtils.isCircleUrl(content)){
						editText.setText(content);
					}
					// The positive button is given a null listener here, and its real click
					// handler is attached in onShow, because getButton returns the button only
					// once the dialog is shown. A view listener set this way does not dismiss the
					// dialog, so invalid input keeps it open.
					final AlertDialog dialog = new AlertDialog.Builder(getContext())
							.setTitle("").setView(editText).setCancelable(false).setPositiveButton("确定", null).setNegativeButton("取消", null).create();
					dialog.setOnShowListener(new DialogInterface.OnShowListener() {
						@Override
						public void onShow(DialogInterface dialogInterface) {
							dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View view) {
									String circleId = null;
									String postId = null;
									String content = editText.getText().toString();
									circleId = CommonUtils.extractQFolder(content);
									postId = CommonUtils.extractTrailingIds(content);
									// Both a circle id and a post id must be extracted from the
									// text; if either is null, the invalid-link toast is shown and
									// the dialog stays open.
									if(circleId != null && postId != null){
										dialog.dismiss();
										Intent intent = new Intent(getActivity(), ArticleActivity.class);
										intent.putExtra("postid", postId);
										intent.putExtra("circleid", circleId);
										// Only the ids come from the link, so the circle name is
										// sent empty and the origin as COMEFROM_UNKNOWN.
										intent.putExtra("circlename", "");
										intent.putExtra("gotocomment", false);
										intent.putExtra("comefrom", ArticleActivity.COMEFROM_UNKNOWN);
										startActivityForResult(intent, 21);
									}else{
										ToastUtil.show(getContext(), "无效帖子链接！", Toast.LENGTH_LONG);
									}
								}
							});
						}
					});
					dialog.show();
				}
			});
			filterLayout.setVisibility(View.VISIBLE);
			filterLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					final EditText editText = new EditText(getContext());
					editText.setHint("input filter word");
					// The same deferred positive-button pattern as the link dialog is used, so an
					// empty word leaves the dialog open.
					final AlertDialog dialog = new AlertDialog.Builder(getContext())
							.setTitle("").setView(editText).setCancelable(false).setPositiveButton("确定", null).setNegativeButton("取消", null).create();
					dialog.setOnShowListener(new DialogInterface.OnShowListener() {
						@Override
						public void onShow(DialogInterface dialogInterface) {
							dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View view) {
									String word = editText.getText().toString();
									// TextUtils.isEmpty rejects only the empty string, so a word
									// made of spaces is still sent.
									if(!TextUtils.isEmpty(word)){
										dialog.dismiss();
										// The fragment is passed as the callback target, so the
										// outcome returns to onSuccess or onFail under
										// CMD_SET_FILTER_WORD.
										startCommand(new SetFilterWordCommand(word, MineFragment.this));
									}else{
										ToastUtil.show(getContext(), "请输入正确过滤词！", Toast.LENGTH_LONG);
									}
								}
							});
						}
					});
					dialog.show();
				}
			});
		}

		// The cash row is looked up inline rather than kept in a field, since nothing else in this
		// class touches it.
		rootView.findViewById(R.id.fragment_mine_cash_lay)
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(getActivity(), QueryLiveAccount.class);
						startActivity(intent);
					}
				});
		liveAuthLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getActivity(), VideoLiveAuthenticateActivity.class);
				startActivity(intent);
			}
		});
	}

	/**
	 * Only visibility changes here; the text stays as updateMsgNum last set it. The call does
	 * nothing before onCreateView because msgNumView is still null.
	 */
	public void setMsgNumVisible(boolean visible) {
		Logger.logDebugTagged("msg", "msg NumView=" + msgNumView);
		if (msgNumView != null) {
			if (visible) {
				msgNumView.setVisibility(View.VISIBLE);
			} else {
				msgNumView.setVisibility(View.INVISIBLE);
			}
		}
	}

	public void updateMsgNum() {
		// msgLayout and msgNumView are bound together in onCreateView, so testing msgLayout also
		// guards msgNumView.
		if (msgLayout != null) {
			if (ContextCache.getInstance().getNewMsgCount(AccountManager.getInstance().getCurrentUserId()) > 0) {
				msgNumView.setVisibility(View.VISIBLE);
				int num = ContextCache.getInstance().getNewMsgCount(AccountManager.getInstance().getCurrentUserId());
				// Counts above 99 are capped: 5 shows "5", while 100 or 150 show "99+".
				String npStr = num > 99 ? "99+" : num + "";
				msgNumView.setText(npStr);
				// The badge is resized after its text is set, since the text width changes with
				// the number of digits.
				CommonUtils.makeViewSquare(msgNumView, 2);
				// The host's tab tip mirrors the badge only when the host is MainActivity;
				// getActivity is null once the fragment is detached.
				if(getActivity() != null && getActivity() instanceof MainActivity){
					((MainActivity) getActivity()).setMessageTipsVisible(true);
				}
			} else {
				msgNumView.setVisibility(View.INVISIBLE);

				if(getActivity() != null && getActivity() instanceof MainActivity){
					((MainActivity) getActivity()).setMessageTipsVisible(false);
				}
			}
		}
	}
}
