/*
 * Shows one circle's settings screen and lets the owner edit it and other users follow, unfollow
 * or view it. onCreate finds the circle from the "circleId" extra, sets userState, builds the
 * views for that role, then queues member-list and top-info data commands; their replies in
 * onSuccess and onFail refresh the count, the avatars and the follow button. Edits to the name,
 * brief, head icon and background are held in text views and fields, not written to the circle,
 * and exit() compares them with the circle to build the result intent. Images come through
 * PhotoPickDialog callbacks, and editingHeadIcon decides whether a pick replaces the head icon or
 * the background.
 */
package com.dw.quan.quansetting;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.dw.quan.AppEngine;
import com.dw.quan.BaseActivity;
import com.dw.quan.R;
import com.dw.quan.data.Circle;
import com.dw.quan.data.CircleManager;
import com.dw.quan.data.DataCommandFactory;
import com.dw.quan.data.command.DisbandCircleCommand;
import com.dw.quan.data.command.FollowCircleCommand;
import com.dw.quan.data.command.IDataCommand;
import com.dw.quan.data.command.UnfollowCircleCommand;
import com.dw.quan.data.jce.circle.CircleMemberItem;
import com.dw.quan.detailquan.PhotoPickDialog;
import com.dw.quan.account.AccountManager;
import com.dw.quan.publisher.pic.PicChooserUI;
import com.dw.quan.publisher.pic.PicSelectionManager;
import com.dw.quan.quanmember.CircleMemberCache;
import com.dw.quan.quanmember.QuanMemberActivity;
import com.dw.quan.quanmemberranking.QuanMemberRankingActivity;
import com.dw.quan.ui.base.ConfirmDialog;
import com.dw.quan.ui.base.ProgressDialogManager;
import com.dw.quan.ui.base.ToastUtil;
import com.dw.quan.util.BitmapUtil;
import com.dw.quan.util.CommonUtils;
import com.dw.quan.util.ImageUtils;
import com.dw.quan.util.Logger;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

public class QuanSettingActivity extends BaseActivity implements View.OnClickListener,
        PhotoPickDialog.PhotoPickListener {
	/**
	 * Path the camera writes to; saved in instance state so it survives recreation while the
	 * camera is in front, and read back in onActivityResult case 5.
	 */
	private String takePhotoPath;
	/**
	 * Its scroll offset is saved in onSaveInstanceState and restored after the first layout in
	 * onCreate.
	 */
	private View scrollView;

	// 圈子成员
	private SimpleDraweeView[] memberAvatars = null;
	// 圈子头像
	private SimpleDraweeView headIcon = null;
	// 圈子背景
	private SimpleDraweeView bgImage = null;
	/**
	 * Shared object from CircleManager; follow/unfollow/disband successes change its count, state
	 * and status directly, while name and brief edits are only compared against it in exit().
	 */
	private Circle circle;
	private String circleId;
	private TextView nameText;
	// 圈子简介
	private String brief;
	private TextView briefText;
	private Button followButton;
	// 判断是否需要审批
	private ToggleButton verifyToggle;
	// 判断是否可见
	private ToggleButton visibleToggle;
	private RelativeLayout verifyLayout;

	/**
	 * Set by the head or background click before the pick dialog opens, and read later when a
	 * camera or album result arrives to choose which image it replaces.
	 */
	private boolean editingHeadIcon = true;
	// 0为圈主状态，1为成员状态，2为非成员状态，3为黑名单状态
	private int userState;

	/**
	 * null means unchanged; exit() sends any non-null value as an extra, and for the background an
	 * empty string (set by onNoBackgroundCallback) marks a removed background.
	 */
	private String newHeadIcon = null;
	private String newBgImage = null;
	// 关注状态是否过改变
	private boolean followStateChanged = false;
	// 圈子是否被圈主解散 true圈子被解散，false圈子未解散
	private boolean quanDestroyed = false;
	// 成员是否被圈主移除 true 有成员被圈主移除
	private boolean hasRemoveMember = false;
	/**
	 * Set only after a successful unfollow; exit() then forces followStateChanged true so the
	 * caller always gets RESULT_OK.
	 */
	private boolean quanExited = false;

	/**
	 * If the circle is no longer in CircleManager the screen closes at once; otherwise saved state
	 * is read before initUserState, and initUserState must run before initView because initView
	 * and updateFollowBtnState branch on userState.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_quan_setting);

		Intent i = getIntent();
		circleId = i.getStringExtra("circleId");
		circle = CircleManager.getInstance().getCircle(circleId);
		if (circle == null) {
			ToastUtil.show(this, "圈子已经不存在！", Toast.LENGTH_SHORT);
			finish();
			return;
		}

		int scrollY = 0;
		if (savedInstanceState != null) {
			takePhotoPath = savedInstanceState.getString("takePhotoPath");
			scrollY = savedInstanceState.getInt("scrollY");
		}
		initUserState();
		initView();
		initData();

		// 重建Activity时恢复Activity状态
		if (scrollY > 0) {
			// Final copy so the anonymous listener can capture the offset.
			final int scrollOffset = scrollY;
			// Scrolling is deferred to the first global layout so the content has its size; the
			// listener removes itself first so it runs only once, using the pre-Jelly Bean method
			// name on older APIs.
			scrollView.getViewTreeObserver().addOnGlobalLayoutListener(
			    new ViewTreeObserver.OnGlobalLayoutListener() {
				    @SuppressLint("NewApi")
				    @Override
				    public void onGlobalLayout() {
					    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
						    scrollView.getViewTreeObserver()
						        .removeGlobalOnLayoutListener(this);
					    } else {
						    scrollView.getViewTreeObserver()
						        .removeOnGlobalLayoutListener(this);
					    }

					    scrollView.scrollTo(0, scrollOffset);
				    }
			    });
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("takePhotoPath", takePhotoPath);
		outState.putInt("scrollY", scrollView.getScrollY());
	}

	/**
	 * Priority order: blacklist (follow state 3, blocked) wins over ownership, ownership wins over join
	 * state. Join states 0, 2 and 3 count as non-member, and any other value counts as member.
	 */
	public void initUserState() {
		if (circle.getFollowState() == 3) { // 黑名单状态
			userState = 3;
		} else if (circle.getOwner().getSUserId().equalsIgnoreCase(
		    AccountManager.getInstance().getCurrentUserId())) { // 圈主状态
			userState = 0;
		} else if ((circle.getFollowState() == 0)
		    || (circle.getFollowState() == 2)
		    || (circle.getFollowState() == 3)) {
			// 非成员
			userState = 2;
		} else {
			// 成员状态
			userState = 1;
		}
	}

	/**
	 * Binds views and fills them from the circle; the owner (userState 0) keeps the edit areas,
	 * while everyone else gets a read-only layout with statistics, background and toggles hidden
	 * and a text describing how to join.
	 */
	public void initView() {
		scrollView = this.findViewById(R.id.srlcy_4_scroll);
		briefText = (TextView) this.findViewById(R.id.tv_4_about);
		followButton = (Button) this.findViewById(R.id.btn_4_follow);
		headIcon = (SimpleDraweeView) this.findViewById(R.id.imgv_4_head);
		bgImage = (SimpleDraweeView) this.findViewById(R.id.imgv_4_bg);
		verifyToggle = (ToggleButton) this.findViewById(R.id.tb_4_verify);
		visibleToggle = (ToggleButton) this.findViewById(R.id.visible);
		verifyLayout = (RelativeLayout) this.findViewById(R.id.rl_11);

		// Turning approval off hides the extra verify row and forces visibleToggle on, so the
		// visibility choice only stays off while approval is required.
		verifyToggle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (verifyToggle.isChecked()) {
					verifyLayout.setVisibility(View.VISIBLE);
				} else {
					verifyLayout.setVisibility(View.GONE);
					visibleToggle.setChecked(true);
				}
			}
		});
		// 圈子有效
		if (circle != null) {
			nameText = (TextView) this.findViewById(R.id.tv_4_name);
			nameText.setText(circle.getCircleName());
			// 圈主的昵称
			TextView managerName = (TextView) this
			    .findViewById(R.id.tv_4_manager);
			managerName.setText(circle.getOwner().sNickname);

			final TextView memberNum = (TextView) this
			    .findViewById(R.id.tv_4_member_num);
			// Member count shown as the number followed by the unit character, e.g. 12 becomes
			// "12人".
			memberNum.setText(String.format("%d人", circle.getFollowCount()));

			// A remote URL is preferred; when it is null or empty the locally stored image path is
			// loaded instead, and the background below follows the same rule.
			String circleIconUrl = circle.getImage();
			if (circleIconUrl != null && circleIconUrl.length() > 0) {
				ImageUtils.loadFrescoImage(headIcon, circleIconUrl);
			} else {
				ImageUtils.loadFrescoImage(headIcon, circle.getLocalImage());
			}

			String circleBackgroundIconUrl = circle.getBackgroundImage();
			if (circleBackgroundIconUrl != null
			    && circleBackgroundIconUrl.length() > 0) {
				ImageUtils.loadFrescoImage(bgImage, circleBackgroundIconUrl);
			} else {
				ImageUtils.loadFrescoImage(bgImage, circle.getLocalBgImage());
			}

			brief = circle.getBrief();

			// The placeholder prompt is shown only to the owner; exit() turns that exact text back
			// into an empty brief so the prompt is never reported as a change.
			if (TextUtils.isEmpty(brief) && userState == 0) {
				briefText.setText("为你的圈子写个介绍吧");
			} else {
				briefText.setText(circle.getBrief());
			}
			// 是否按钮
			verifyToggle.setChecked(circle.isFollowApprove());
			if (circle.isFollowApprove()) {
				verifyLayout.setVisibility(View.VISIBLE);
			} else {
				verifyLayout.setVisibility(View.GONE);
			}
			visibleToggle.setChecked(circle.isVisible());

			// Four avatar slots, all hidden here until fillCircleMemberList loads member faces
			// into them.
			if (memberAvatars == null) {
				memberAvatars = new SimpleDraweeView[4];
			}

			memberAvatars[0] = (SimpleDraweeView) this
			    .findViewById(R.id.imgv_4_memhead0);
			memberAvatars[1] = (SimpleDraweeView) this
			    .findViewById(R.id.imgv_4_memhead1);
			memberAvatars[2] = (SimpleDraweeView) this
			    .findViewById(R.id.imgv_4_memhead2);
			memberAvatars[3] = (SimpleDraweeView) this
			    .findViewById(R.id.imgv_4_memhead3);

			for (int i = 0; i < memberAvatars.length; ++i) {
				memberAvatars[i].setVisibility(View.GONE);
			}

			// Every clickable area routes to this activity's onClick, which switches on the view
			// id.
			View headArea = this.findViewById(R.id.rl_4_head);
			headArea.setOnClickListener(this);

			View bgArea = this.findViewById(R.id.rl_4_bg);
			bgArea.setOnClickListener(this);

			View backView = this.findViewById(R.id.imgv_4_back);
			backView.setOnClickListener(this);

			View memHeadArea = this.findViewById(R.id.rl_4_memhead);
			memHeadArea.setOnClickListener(this);

			View rankingArea = this.findViewById(R.id.rl_12);
			rankingArea.setOnClickListener(this);

			View qrCodeArea = this.findViewById(R.id.rl_4_qrcode);
			qrCodeArea.setOnClickListener(this);

			View statisticsArea = this.findViewById(R.id.rl_4_statistics);
			statisticsArea.setOnClickListener(this);

			View nameArea = this.findViewById(R.id.rl_4_name);
			nameArea.setOnClickListener(this);

			final View briefArea = this.findViewById(R.id.rl_4_brief);
			briefArea.setOnClickListener(this);

			followButton.setOnClickListener(this);
			// 设置提交按钮的状态
			updateFollowBtnState();

			final TextView verifyeText = (TextView) this
			    .findViewById(R.id.tv_16);
			final TextView verifyeDesText = (TextView) this
			    .findViewById(R.id.tv_17);

			if (userState == 0) { // 圈主状态
				verifyeText.setText("权限设置");
			} else {
				// Non-owners lose the statistics and background rows and all edit areas are
				// disabled, so their taps never reach onClick.
				statisticsArea.setVisibility(View.GONE);
				bgArea.setVisibility(View.GONE);
				View bgLine = this.findViewById(R.id.v_4_bg_line);
				bgLine.setVisibility(View.GONE);
				briefText.setEnabled(false);
				headArea.setEnabled(false);
				nameArea.setEnabled(false);
				briefArea.setEnabled(false);

				verifyToggle.setVisibility(View.GONE);
				verifyLayout.setVisibility(View.GONE);

				verifyeText.setText("圈权限");
				if (circle.isFollowApprove()) {
					verifyeDesText.setText("申请成为圈成员需要验证");
				} else {
					verifyeDesText.setText("申请成为圈成员不需要验证");
				}

				// INVISIBLE rather than GONE keeps the space of these divider images in the
				// layout.
				ImageView icon1 = (ImageView) this
				    .findViewById(R.id.v_4_divide_line0);
				icon1.setVisibility(View.INVISIBLE);

				ImageView icon2 = (ImageView) this
				    .findViewById(R.id.v_4_divide_line1);
				icon2.setVisibility(View.INVISIBLE);

				ImageView icon3 = (ImageView) this
				    .findViewById(R.id.v_4_divide_line2);
				icon3.setVisibility(View.INVISIBLE);

				ImageView icon4 = (ImageView) this
				    .findViewById(R.id.v_4_divide_line3);
				icon4.setVisibility(View.INVISIBLE);

				// 圈成员的人能否加入
				final TextView joinText = (TextView) this
				    .findViewById(R.id.tv_4_join);

				if (circle.isFollowApprove()) {
					// 需要圈主审核才能加入
					joinText.setText("圈主审核可加入");
				} else {
					joinText.setText("所有人可加入");
				}

				joinText.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Queues the member list and the circle's top info; their replies come back through onSuccess,
	 * which redraws the avatars or the member count.
	 */
	public void initData() {
		putDataCommand(DataCommandFactory.getInstance()
		    .getQuanMemberList(circleId, 0, 10, this));
		putDataCommand(DataCommandFactory.getInstance()
		    .getCircleTopInfo(circleId, this));
	}

	/**
	 * For the owner each edited value is compared with the circle and only differences become
	 * extras; e.g. renaming alone gives one "newname" extra, changeNum 1 and RESULT_OK, while no
	 * change gives RESULT_CANCELED. For other users only the follow change is reported. Both paths
	 * finish the activity.
	 */
	public void exit() {
		Intent intent = new Intent();
		if (userState == 0) { // 圈主才做退出的检査
			String newBrief = briefText.getText().toString();
			// The owner's empty brief is shown as the prompt text, so that text is mapped back to
			// "" before comparing with circle.getBrief().
			if (newBrief.equals("为你的圈子写个介绍吧")) {
				newBrief = "";
			}
			int changeNum = 0;
			if (!circle.getBrief().equals(newBrief)) {
				intent.putExtra("newbrief", newBrief);
				++changeNum;
			}
			String newName = nameText.getText().toString();
			if (!circle.getCircleName().equals(newName)) {
				intent.putExtra("newname", newName);
				++changeNum;
			}

			if (this.verifyToggle.isChecked() != circle.isFollowApprove()) {
				intent.putExtra("needverify", this.verifyToggle.isChecked());
				++changeNum;
			}

			if (this.visibleToggle.isChecked() != circle.isVisible()) {
				intent.putExtra("isvisible", this.visibleToggle.isChecked());
				++changeNum;
			}
			if (null != newHeadIcon) {
				intent.putExtra("headicon", newHeadIcon);
				++changeNum;
			}
			if (null != newBgImage) {
				intent.putExtra("bgimage", newBgImage);
				++changeNum;
			}
			if (quanDestroyed) {
				intent.putExtra("quandestroyed", quanDestroyed);
				++changeNum;
			}
			if (this.hasRemoveMember) {
				intent.putExtra("hasRemoveMember", true);
				++changeNum;
			}

			if (changeNum > 0) {
				setResult(Activity.RESULT_OK, intent);
			} else {
				setResult(Activity.RESULT_CANCELED, intent);
			}
			finish();

		} else {
			// Leaving the circle always counts as a follow change even though followStateChanged
			// is toggled, not set, on each success.
			if (quanExited) {
				intent.putExtra("quanexited", quanExited);
				followStateChanged = true;
			}

			if (followStateChanged) {
				intent.putExtra("followStateChanged", followStateChanged);
				setResult(Activity.RESULT_OK, intent);
			} else {
				setResult(Activity.RESULT_CANCELED);
			}
			finish();
		}

	}

	/**
	 * The path is stored in the field before the camera starts so onActivityResult can find the
	 * photo; with no mounted external storage only a toast is shown.
	 */
	@Override
	public void onOpenCameraCallback() {
		if (Environment.getExternalStorageState().equals(
		    Environment.MEDIA_MOUNTED)) {
			takePhotoPath = CommonUtils.getStoragePath();

			CommonUtils.takePhoto(this, takePhotoPath);
		} else {
			ToastUtil.show(this, "没有SD卡", Toast.LENGTH_SHORT);
		}
	}

	/**
	 * Clears the background on screen at once and records "" so exit() reports the background as
	 * removed.
	 */
	@Override
	public void onNoBackgroundCallback() {
		newBgImage = "";
		bgImage.setImageResource(R.drawable.transparent);
	}

	/**
	 * Started without a request code, so the picked image returns through PicSelectionManager and
	 * is read in onResume; maxSelectCount 1 limits it to one picture.
	 */
	@Override
	public void onTakePictureFromAlbumCallback() {
		Intent intent = new Intent();

		intent.setClass(this, PicChooserUI.class);
		intent.putExtra("maxSelectCount", 1);

		startActivity(intent);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
			// Treated as the camera result: the photo at takePhotoPath is added to the media store
			// and shown as the head icon or background according to editingHeadIcon.
			case 5: {
				if (resultCode == RESULT_OK) {
					ImageUtils.scanMediaFile(this, takePhotoPath);
					Logger.logDebugTagged("img", "img: "
					    + takePhotoPath);

					if (editingHeadIcon) {
						newHeadIcon = takePhotoPath;
						ImageUtils.loadFrescoImage(headIcon, newHeadIcon);
					} else {
						newBgImage = takePhotoPath;
						ImageUtils.loadFrescoImage(bgImage, newBgImage);
					}
				}
				break;
			}
			// Return from the member screen; when members were removed the count is reread from
			// the shared circle and the avatars and disband button are refreshed, and
			// hasRemoveMember makes exit() report a change.
			case 101: {
				if (resultCode == RESULT_OK) {
					if (data != null) {
						hasRemoveMember = data.getBooleanExtra(
						    "removemember", false);
						if (hasRemoveMember) {
							final TextView memberNum = (TextView) this
							    .findViewById(R.id.tv_4_member_num);
							memberNum.setText(String.format("%d人", circle.getFollowCount()));

							fillCircleMemberList();
							updateFollowBtnState();
						}
					}
				}
				break;
			}
			// Returned name only updates the text view; exit() compares it with the circle name
			// later.
			case 102: {
				if (resultCode == RESULT_OK) {
					if (data != null) {
						String newName = data
						    .getStringExtra("editcontent");
						nameText.setText(newName);
					}
				}
				break;
			}
			// Stored in brief as well so the next edit opens with this text.
			case 103: {
				if (resultCode == RESULT_OK) {
					if (data != null) {
						this.brief = data
						    .getStringExtra("editcontent");
						this.briefText.setText(brief);
					}
				}
				break;
			}
		}
	}

	@Override
	public void onBackPressed() {
		exit();
	}

	/**
	 * Chooses the button per role: hidden for blacklist, follow/join for non-members,
	 * leave/unfollow for members, disband for the owner. The wording depends on whether joining
	 * needs approval. Disband is enabled only while the follow count is at most 1, e.g. 1 (the
	 * owner alone) enables it and 3 disables it.
	 */
	public void updateFollowBtnState() {
		if (userState == 3) {
			followButton.setVisibility(View.GONE);
		} else if (userState == 2) { // 显示关注圈子
			followButton.setVisibility(View.VISIBLE);
			if (circle.isFollowApprove()) {
				followButton.setText("加入圈子");
			} else {
				followButton.setText("关注圈子");
			}
			followButton.setBackgroundResource(R.drawable.quansetting_follow_btn_bkg);
		} else if (userState == 0) {
			followButton.setVisibility(View.VISIBLE);
			followButton.setText("解散圈子");
			followButton.setBackgroundResource(R.drawable.quansetting_exitquan_btn);
			if (circle.getFollowCount() <= 1) {
				followButton.setEnabled(true);
			} else {
				followButton.setEnabled(false);
			}
		} else if (userState == 1) { // 显示退出圈子
			followButton.setVisibility(View.VISIBLE);

			if (circle.isFollowApprove()) {
				followButton.setText("退出圈子");
			} else {
				followButton.setText("取消关注");
			}

			followButton.setBackgroundResource(R.drawable.quansetting_exitquan_btn);
		}
	}

	/**
	 * Each command updates the shared circle first and then the views that read from it, so the
	 * count text and button always reflect the new circle values.
	 */
	@Override
	public void onSuccess(IDataCommand cmd, long seq, int result) {
		super.onSuccess(cmd, seq, result);

		switch (cmd.getCommand()) {
			case CMD_FOLLOW_CIRCLE: {
				// Result 1 means the user is now in, so count and state are raised and the user
				// becomes a member; result 2 only shows the pending-approval toast and leaves
				// every state unchanged.
				if (result == 1) { // 已经关注圈子或者不用审核加入圈子
					if (!circle.isFollowApprove()) {
						ToastUtil.show(this, "关注圈子成功...", Toast.LENGTH_SHORT);
					} else {
						ToastUtil.show(this, "加入圈子成功...", Toast.LENGTH_SHORT);
					}
					circle.setFollowCount(circle.getFollowCount() + 1);
					circle.setFollowState(1);

					final TextView memberNum = (TextView) this
					    .findViewById(R.id.tv_4_member_num);
					memberNum.setText(String.format("%d人", circle.getFollowCount()));

					userState = 1;
					// Toggled rather than set, so a follow and an undo within one visit leave it
					// false.
					followStateChanged = !followStateChanged;
					updateFollowBtnState();
				} else if (result == 2) { // 申请已经发出，等待圈主验证
					ToastUtil.show(this, "申请已发出，等待圈主验证...", Toast.LENGTH_SHORT);
				}
				break;
			}
			case CMD_UNFOLLOW_CIRCLE: {
				if (!circle.isFollowApprove()) {
					ToastUtil.show(this, "取消关注成功...", Toast.LENGTH_SHORT);
				} else {
					ToastUtil.show(this, "退出圈子成功...", Toast.LENGTH_SHORT);
				}
				circle.setFollowState(0);
				circle.setFollowCount(circle.getFollowCount() - 1);

				final TextView memberNum = (TextView) this
				    .findViewById(R.id.tv_4_member_num);
				memberNum.setText(String.format("%d人", circle.getFollowCount()));
				userState = 2;
				followStateChanged = !followStateChanged;
				// Unfollowing closes the screen at once through exit(), which reports both
				// quanexited and followStateChanged.
				quanExited = true;
				updateFollowBtnState();
				exit();
				break;
			}
			case CMD_DISBAND_CIRCLE: {
				ProgressDialogManager.getInstance().dismiss();
				ToastUtil.show(this, "解散圈子成功...", Toast.LENGTH_SHORT);
				// Status 2 marks the circle as deleted for other screens reading the shared
				// object; the created-circle count is then refetched without a listener before
				// exit() reports quandestroyed.
				circle.setStatus(2); // 证明已经删除掉了！
				followButton.setVisibility(View.GONE);
				DataCommandFactory.getInstance().getCreateCircleNum(null);

				this.quanDestroyed = true;
				exit();

				break;
			}

			case CMD_GET_MEMBER_LIST: {
				fillCircleMemberList();
				break;
			}
			case CMD_GET_CIRCLE_TOP_INFO: {
				final TextView memberNum = (TextView) this
				    .findViewById(R.id.tv_4_member_num);
				memberNum.setText(String.format("%d人", circle.getFollowCount()));
				break;
			}
		}

	}

	/**
	 * The progress dialog is dismissed only for disband because only the disband confirmation
	 * shows it; the follow failure with code -311 gets its own message.
	 */
	@Override
	public void onFail(IDataCommand cmd, long seq, int errCode) {
		super.onFail(cmd, seq, errCode);

		if (cmd.getCommand() == IDataCommand.Command.CMD_FOLLOW_CIRCLE) {
			if (errCode == -311) {
				ToastUtil.show(this, "关注圈子失败,等待圈主审批！", Toast.LENGTH_SHORT);
			} else {
				ToastUtil.show(this, "关注圈子失败", Toast.LENGTH_SHORT);
			}
		} else if (cmd.getCommand() == IDataCommand.Command.CMD_UNFOLLOW_CIRCLE) {
			ToastUtil.show(this, "退出圈子失败", Toast.LENGTH_SHORT);
		} else if (cmd.getCommand() == IDataCommand.Command.CMD_DISBAND_CIRCLE) {
			ProgressDialogManager.getInstance().dismiss();
			ToastUtil.show(this, "解散圈子失败", Toast.LENGTH_SHORT);
		}
	}

	/**
	 * Album picks are read before super.onResume(); the manager is reset after copying so the same
	 * pick is not applied on a later resume, and only the first path is used.
	 */
	@Override
	public void onResume() {
		ArrayList<String> picList = new ArrayList<String>();

		ArrayList<String> pictures = PicSelectionManager.getInstance().getList();
		if (pictures.size() > 0) {
			picList.addAll(pictures);
			PicSelectionManager.getInstance().reset();
		}

		if (picList.size() > 0) {
			if (editingHeadIcon) {
				newHeadIcon = picList.get(0);

				ImageUtils.loadFrescoImage(headIcon, newHeadIcon);
			} else {
				newBgImage = picList.get(0);
				ImageUtils.loadFrescoImage(bgImage, newBgImage);
			}
		}

		super.onResume();
	}

	/**
	 * Snapshots the head icon view and scales it so the longer side is 100 px with aspect kept;
	 * e.g. 300x200 gives 100x66 (integer division) and 200x400 gives 50x100. Returns null when no
	 * drawing cache or a zero size is available, and the result is sent as the member screen's
	 * "circleicon" extra.
	 */
	public byte[] getCircleIconBitmap() {
		byte[] data = null;
		final int MAX_BMP_SIZE = 100;
		headIcon.setDrawingCacheEnabled(true);
		Bitmap ret = headIcon.getDrawingCache();
		headIcon.buildDrawingCache();
		if (ret == null) {
			Logger.logErrorTagged("apptest",
			    "QuanSettingActivity -- getCircleIconBitmap -- ret == null ");
		} else {

			int oriW = ret.getWidth();
			int oriH = ret.getHeight();
			if (oriW == 0 || oriH == 0) {
				Logger.logErrorTagged("apptest",
				    "QuanSettingActivity -- getCircleIconBitmap -- oriW == 0 || oriH == 0 ");
				return data;
			}

			int tarW = 0;
			int tarH = 0;

			if (oriH >= oriW) {
				tarH = MAX_BMP_SIZE;
				tarW = (tarH * oriW) / oriH;
			} else {
				tarW = MAX_BMP_SIZE;
				tarH = (tarW * oriH) / oriW;
			}

			Bitmap tarBMP = BitmapUtil.scaleBitmap(ret, tarW, tarH, false);

			data = BitmapUtil.compressToBytes(tarBMP);
			headIcon.setDrawingCacheEnabled(false);

			ret.recycle();
			tarBMP.recycle();

			if (data == null) {
				Logger.logErrorTagged("apptest",
				    "QuanSettingActivity -- getCircleIconBitmap -- ret == null ");
			} else {
				Logger.logVerboseTagged("apptest",
				    "QuanSettingActivity -- getCircleIconBitmap -- ret.length = "
				        + data.length);
			}
		}

		return data;
	}

	/**
	 * The follow button acts by role: the owner must confirm before disbanding, and the progress
	 * dialog opens only after confirmation; members unfollow, non-members follow, and blacklisted
	 * users never see the button.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_4_follow: { // 处理关注按钮的点击事件
				if (userState == 0) { // 圈主解散圈子
					new ConfirmDialog(this, "确认解散圈子？\n圈子内所有内容将丢失",
					    new View.OnClickListener() {
						    @Override
						    public void onClick(View v) {
							    addDataCommand(new DisbandCircleCommand(
							        circleId, QuanSettingActivity.this));
							    ProgressDialogManager.getInstance().show(
							        QuanSettingActivity.this, "请稍等...", false);
						    }
					    }, true).show();
				} else if (userState == 1) { // 用户取消关注
					addDataCommand(new UnfollowCircleCommand(circleId, this));
				} else if (userState == 2) { // 用户关注该圈子 或者加入该圈子
					addDataCommand(new FollowCircleCommand(null, circleId,
					    null, this));
				}
				break;
			}
			// Head and background use different pick dialog layouts; editingHeadIcon is set first
			// because the result arrives later through a callback.
			case R.id.rl_4_head: {
				editingHeadIcon = true;

				PhotoPickDialog dlg = new PhotoPickDialog(this);
				dlg.setLayoutResId(R.layout.choose_image);
				dlg.setListener(this);
				dlg.show();

				break;
			}
			case R.id.rl_4_bg: {
				editingHeadIcon = false;

				PhotoPickDialog dlg = new PhotoPickDialog(this);
				dlg.setLayoutResId(R.layout.quan_setting_choose_bg_image);
				dlg.setListener(this);
				dlg.show();

				break;
			}
			// Opened for result 101 so removals made there come back to onActivityResult; the icon
			// bytes may be null.
			case R.id.rl_4_memhead: { // 圈子成员界面
				Intent intent = new Intent(this, QuanMemberActivity.class);
				intent.putExtra("circleid", circleId);
				byte[] iconBuff = getCircleIconBitmap();
				intent.putExtra("circleicon",
				    iconBuff);
				startActivityForResult(intent, 101);
				break;
			}
			case R.id.rl_4_qrcode: {
				Intent intent = new Intent(this, QuanQrCodeActivity.class);
				intent.putExtra("circleid", circleId);
				startActivity(intent);
				break;
			}
			case R.id.rl_12: {
				Intent intent = new Intent(this,
				    QuanMemberRankingActivity.class);
				intent.putExtra("circleid", circleId);
				startActivityForResult(intent, 104);
				break;
			}
			case R.id.imgv_4_back: { // 返回
				exit();
				break;
			}
			// Name edits use request 102 with maxlength 12, while the brief below uses 103,
			// maxlength 32 and the placeholder as hint text.
			case R.id.rl_4_name: {
				Intent intent = new Intent(this, EditTextActivity.class);
				intent.putExtra("title",
				    "圈名");
				intent.putExtra("editcontent",
				    nameText.getText().toString());
				intent.putExtra("maxlines",
				    10);
				intent.putExtra("maxlength",
				    12);
				startActivityForResult(intent, 102);
				break;
			}
			case R.id.rl_4_brief: {
				Intent intent = new Intent(this, EditTextActivity.class);
				intent.putExtra("title",
				    "介绍");
				intent.putExtra("editcontent",
				    this.brief);
				intent.putExtra("maxlines",
				    10);
				intent.putExtra("maxlength",
				    32);
				intent.putExtra("hintText", "为你的圈子写个介绍吧");
				startActivityForResult(intent, 103);
				break;
			}
			case R.id.rl_4_statistics: {
				Intent intent = new Intent(this, QuanStateInfoActivity.class);
				intent.putExtra("circleid", circleId);
				startActivity(intent);
				break;
			}
		}
	}

	/**
	 * With more than four members the first four faces load; otherwise each member gets a slot and
	 * the rest are hidden, e.g. two members show slots 0 and 1 and hide 2 and 3. A null or empty
	 * list leaves the slots as they were. The width check runs afterwards in both cases.
	 */
	public void fillCircleMemberList() {
		final ArrayList<CircleMemberItem> memberList = CircleMemberCache
		    .getInstance().getMembers(circleId);

		if (memberList != null && memberList.size() > 0) {
			if (memberList.size() > 4) {
				for (int i = 0; i < 4; ++i) {
					memberAvatars[i].setVisibility(View.VISIBLE);

					ImageUtils.loadFrescoImage(memberAvatars[i],
					    memberList.get(i).stUser.getSFaceIcon());
				}
			} else {
				for (int i = 0; i < 4; ++i) {
					if (i < memberList.size()) {
						memberAvatars[i].setVisibility(View.VISIBLE);

						ImageUtils.loadFrescoImage(memberAvatars[i],
						    memberList.get(i).stUser.getSFaceIcon());
					} else {
						memberAvatars[i].setVisibility(View.GONE);
					}
				}
			}
		}

		updateAvatarVisibility();
	}

	/**
	 * Converts the pixel gap between the label and the count text to dp and allows one slot per 44
	 * dp; e.g. a 150 px gap at density 1.5 is 100 dp, giving 2 slots, so slots 2 and 3 are hidden.
	 * Before layout both edges read 0, giving 0 slots. When 4 or more fit, nothing is changed.
	 */
	private void updateAvatarVisibility() {
		final float density = AppEngine.getInstance().getContext()
		    .getResources().getDisplayMetrics().density;

		final View leftView = this.findViewById(R.id.tv_5);
		final View rightView = this.findViewById(R.id.tv_4_member_num);

		final int left = leftView.getRight();
		final int right = rightView.getLeft();

		int availableWidthDp = (int) ((right - left) / density);

		// each avatar slot takes 44dp
		int availableAvatarCount = availableWidthDp / 44;

		if (availableAvatarCount < 4) {
			for (int i = 0; i < 4; ++i) {
				if (i < availableAvatarCount) {
					memberAvatars[i].setVisibility(View.VISIBLE);
				} else {
					memberAvatars[i].setVisibility(View.GONE);
				}
			}
		}
	}
}
