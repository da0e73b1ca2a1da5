/*
 * Builds and shows the action menu for one post as a popup anchored to a view. It resolves the
 * post from PostCache or else PostManager. It then hides items by the post's state, the caller's
 * position and the current user's role, sizes the popup to its content and places it above or
 * below the anchor. Each remaining item gets a click handler that re-reads the post, confirms
 * where needed, sends a data command or calls an activity method, and dismisses the popup.
 * deletePost is shared by the delete and ban paths.
 */
package com.dw.quan.detailquan;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.Html;
import android.text.Spanned;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.dw.quan.BaseActivity;
import com.dw.quan.R;
import com.dw.quan.data.Circle;
import com.dw.quan.data.CircleManager;
import com.dw.quan.data.DataCommandFactory;
import com.dw.quan.data.Post;
import com.dw.quan.data.PostCache;
import com.dw.quan.data.PostManager;
import com.dw.quan.data.command.CommandCallback;
import com.dw.quan.data.command.SinkPostCommand;
import com.dw.quan.data.jce.circle.Comment;
import com.dw.quan.account.AccountManager;
import com.dw.quan.ui.base.ConfirmDialog;
import com.dw.quan.ui.base.TopPostDialog;
import com.dw.quan.ui.base.ToastUtil;
import com.dw.quan.util.CommonUtils;
import com.dw.quan.util.Logger;

public class PostMenu {
	/**
	 * Returns silently when the view or activity is null or the post is in neither store. A
	 * position of -1 leaves only delete visible and makes delete send its command directly.
	 */
	public static void showPostMenu(final BaseActivity activity,
			final View anchorView, final int position, final String circleId, final String postId, boolean bGuest, boolean circleAdminstrator) {
		if (anchorView == null || activity == null) {
			return;
		}

		Post post = PostCache.getInstance().getPost(postId);
		if (post == null) {
			post = PostManager.getInstance().getPost(postId);
		}
		
		if(post == null) {
			return;
		}
		
		// 通过布局填充器获得一个xml文件的实例
		LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View contentView = layoutInflater.inflate(R.layout.mypost, null);
		// 通过获得的LayouInflater来获得一个View
		View deleteItem = contentView.findViewById(R.id.menu_delete); // 删除帖子
		View banItem = contentView.findViewById(R.id.menu_ban);	 	//	删除并禁言
		View topItem = contentView.findViewById(R.id.menu_top);	 	//	首页置顶
		View niceItem = contentView.findViewById(R.id.menu_nice);	// 精华帖
		View floatItem = contentView.findViewById(R.id.menu_float_up);	 	//	浮顶
		View sinkItem = contentView.findViewById(R.id.menu_sink);	// 沉底
		// With position -1 or a post state other than 4, only delete remains. Past that, super
		// admins and guests see every item except ban on their own posts. Admins and circle
		// administrators see only delete on their own posts, and everything but sink and float on
		// others'. A plain owner sees only delete, and any other user keeps the layout's defaults.
		if (position == -1 || post.getState() != 4) {
			banItem.setVisibility(View.GONE);
			topItem.setVisibility(View.GONE);
			niceItem.setVisibility(View.GONE);
			sinkItem.setVisibility(View.GONE);
			floatItem.setVisibility(View.GONE);
		} else if (AccountManager.getInstance().isSuperAdmin() || bGuest) {
			if (AccountManager.getInstance().isPostOwner(post)) {
				banItem.setVisibility(View.GONE);
			}
		} else if (AccountManager.getInstance().isAdmin() || circleAdminstrator) {
			if (AccountManager.getInstance().isPostOwner(post)) {
				banItem.setVisibility(View.GONE);
				topItem.setVisibility(View.GONE);
				niceItem.setVisibility(View.GONE);
				sinkItem.setVisibility(View.GONE);
				floatItem.setVisibility(View.GONE);
			} else {
				sinkItem.setVisibility(View.GONE);
				floatItem.setVisibility(View.GONE);
			}
		} else if (AccountManager.getInstance().isPostOwner(post)) {
			banItem.setVisibility(View.GONE);
			topItem.setVisibility(View.GONE);
			niceItem.setVisibility(View.GONE);
			sinkItem.setVisibility(View.GONE);
			floatItem.setVisibility(View.GONE);
		}

		// Measuring with UNSPECIFIED lets the content report its natural size, which becomes the
		// fixed popup size and feeds the placement maths below.
		contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
		final int popupWindowWidth = contentView.getMeasuredWidth();
		int popupWindowheight = contentView.getMeasuredHeight();
		// 初始化PopuWindow的宽高
		final PopupWindow popupWindow = new PopupWindow(contentView, popupWindowWidth, popupWindowheight);
		// Outside touches together with focus let a tap elsewhere close the popup.
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());

		// 设置popupWindow显示的位置，参数为：parent, gravity, x，y偏移量
		int[] anchorViewloc = new int[2];
		anchorView.getLocationInWindow(anchorViewloc);
		// Centres the popup over the anchor: an anchor at x 100 and 200 wide with a 120-wide popup
		// gives 100 + 100 - 60 = 140.
		int x = anchorViewloc[0] + anchorView.getWidth()/2 - popupWindowWidth / 2;
		int y;
		// If placing the popup below would reach the screen bottom (anchor top plus popup height
		// plus status bar), it opens above the anchor with the down arrow. Otherwise it opens 8/7
		// of the anchor height below the anchor's top, so a 70-pixel anchor puts it 80 pixels
		// down.
		if (anchorViewloc[1] + popupWindowheight + CommonUtils.getStatusBarHeight() >= CommonUtils.getScreenHeight()) {
			y = anchorViewloc[1] - popupWindowheight - anchorView.getHeight() / 7;
			contentView.findViewById(R.id.ic_to_bottom_arrow).setVisibility(View.VISIBLE);
			contentView.findViewById(R.id.ic_to_top_arrow).setVisibility(View.GONE);
			popupWindow.setAnimationStyle(R.style.PopupAnimationToTop);
		} else {
			y = anchorViewloc[1] + anchorView.getHeight() * 8 / 7;
			contentView.findViewById(R.id.ic_to_bottom_arrow).setVisibility(View.GONE);
			contentView.findViewById(R.id.ic_to_top_arrow).setVisibility(View.VISIBLE);
			popupWindow.setAnimationStyle(R.style.PopupAnimationToBottom);
		}
		
		popupWindow.showAtLocation(anchorView, (Gravity.TOP | Gravity.LEFT), x, y);

		if (deleteItem.getVisibility() == View.VISIBLE) {
			deleteItem.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View arg0) {
					ConfirmDialog dlg = new ConfirmDialog(activity, "确认删除此帖吗？",
							new OnClickListener() {
								@Override
								public void onClick(View arg0) {
									// With position -1 the delete command goes straight out;
									// otherwise deletePost decides by the post's state whether to
									// ask the server or drop the post locally.
									if (position == -1) {
										activity.putDataCommand(DataCommandFactory
												.getInstance().delPost(circleId,
														postId, "", 1, activity));
									} else {
										deletePost(circleId, postId, activity);
									}
								}
							}, true);
					dlg.show();
					popupWindow.dismiss();
				}
			});
		}

		if (banItem.getVisibility() == View.VISIBLE) {
			// Ban needs the poster's info for the nickname and for the forbid command, so without
			// it the item is hidden.
			if (post.getPosterInfo() == null) {
				banItem.setVisibility(View.GONE);
			} else {
				final String nickname = post.getPosterInfo().sNickname;
				banItem.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View arg0) {
						if (position != -1) {
							Spanned message = Html	.fromHtml("确认删除此贴并禁言<br/><b><font color='#69917a'> &nbsp; " +
																			nickname +
																			" </font></b>?" +
																			"<br/>1.将禁言三天时间 <br/> 2.可在圈成员列表长按取消禁言");
							ConfirmDialog dlg = new ConfirmDialog(activity, message,
									new OnClickListener() {
										@Override
										public void onClick(View arg0) {
											// Deletes first, then issues the forbid command only
											// if the post is still in PostCache with poster info
											// at that moment.
											deletePost(circleId, postId, activity);
											Post post = PostCache.getInstance().getPost(postId);
											if (post != null && post.getPosterInfo() != null) {
												activity.putDataCommand(DataCommandFactory
														.getInstance()
														.forbiddenSayUser(circleId,
														post.getPosterInfo(), 2, 1, 4,
														false, activity)); 
											}
										}
									}, true);
							dlg.show();
							popupWindow.dismiss();
						}
					}
				});
			}
		}

		if (topItem.getVisibility() == View.VISIBLE) {
			// The selected state mirrors the post's current value: category 1 here, isNicePost and
			// isSpecialPost for the items below.
			if (post.getPostCategory() == 1) // 确定首页置顶是否被按下
			{
				topItem.setSelected(true);// 按下
			} else {
				topItem.setSelected(false);
			}
			topItem.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View arg0) {
					// Each handler re-reads the post from PostCache at click time, so the flags
					// are current and a post evicted since the menu opened makes the click send
					// nothing.
					final Post post = PostCache.getInstance().getPost(postId);
					if (post != null) {
						String postContent = post.getSummaryText();
						if (postContent.length() > 20) {
							postContent.substring(0, 20);
						}

						final TopPostDialog topDialog = new TopPostDialog(
								activity, post.hasVote(), post.hasImages());
						// Both dialog buttons cancel and reset the dialog; only the first calls
						// topPost, passing the dialog's checkbox state.
						topDialog.setButtonListeners(new OnClickListener() {
							@Override
							public void onClick(View arg0) {
								if (activity != null) {
									activity.topPost(circleId, postId, topDialog.isChecked());
								}
								topDialog.cancel();
								topDialog.reset();
							}
						}, new OnClickListener() {
							@Override
							public void onClick(View arg0) {
								topDialog.cancel();
								topDialog.reset();
							}
						});
						topDialog.show();
						popupWindow.dismiss();
					}
				}
			});
		}

		if (niceItem.getVisibility() == View.VISIBLE) {
			if (post.isNicePost())// 判断按钮是否被按下
			{
				niceItem.setSelected(true);// 选中了
			} else {
				niceItem.setSelected(false);
			}
			niceItem.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View arg0) {
					Post post = PostCache.getInstance().getPost(postId);
					if (post != null) {
						// Sending the opposite of the current flag makes the item a toggle.
						int nicePost = post.isNicePost() ? 0 : 1; // 0为不加精，1加精
						activity.putDataCommand(DataCommandFactory.getInstance()
								.nicePost(circleId, postId, (Comment) null, nicePost, (CommandCallback) activity));
					}
					popupWindow.dismiss();
				}

			});
		}
		
		if (sinkItem.getVisibility() == View.VISIBLE) {
			sinkItem.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View arg0) {
					Post post = PostCache.getInstance().getPost(postId);
					if (post != null) {
						// Sink has no selected state; every click sends the same command.
						activity.addDataCommand(new SinkPostCommand(circleId,postId,1,activity));
					}
					popupWindow.dismiss();
				}
			});
		}
		
		if (floatItem.getVisibility() == View.VISIBLE) {
			if (post.isSpecialPost()) { // 确定浮顶是否被按下
				floatItem.setSelected(true);// 按下
			} else {
				floatItem.setSelected(false);
			}
			floatItem.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View arg0) {
					final Post post = PostCache.getInstance().getPost(postId);
					if (post != null) {
						activity.floatUpPost(circleId, postId);
					}
					popupWindow.dismiss();

				}
			});
		}
	}
	
	/**
	 * Acts by post state. State 4 sends a delete command to the server. States 2 and 3 remove the
	 * id from the cached circle, refresh the activity and show a success toast, with no request
	 * made. A post found in neither store, or in any other state, is left untouched.
	 */
	public static void deletePost(String circleId , String postId,
			BaseActivity activity){
		Post post = PostCache.getInstance().getPost(postId);
		if(post == null){
			post = PostManager.getInstance().getPost(postId);
		}
		if(post != null){
			if(post.getState() == 4){
				activity.putDataCommand(DataCommandFactory.getInstance()
						.delPost(circleId, postId,"", 1 , activity));
			}else if(post.getState() == 3 || post.getState() == 2){
				Circle circle = CircleManager.getInstance().getCircle(circleId);
				if (circle != null) {
					Logger.logDebugTagged("datacommand", "remove sending failed post:" + circle.getCircleId() + "post id " + postId);
					circle.removeId(postId);
				}
				activity.refreshData();
				ToastUtil.show(activity, "删除成功" , Toast.LENGTH_SHORT);
			}
		}
	}
}
