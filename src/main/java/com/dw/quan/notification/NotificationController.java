/*
 * Turns batches of push payloads into in-app broadcasts and one summary notification, and handles
 * taps on and dismissal of that notification. handlePushData decodes each item, broadcasts letters
 * and common messages, then posts notification 109999 with a running count kept in pushCount. The
 * notification's text and target tab come from the last item that was not skipped.
 * NotificationHandlerReceiver resets the count on dismissal or tap, and PushServiceControl
 * forwards remind, clear and chatting-user settings to PushService. The three static fields are
 * state shared across batches and changed by the setters and receivers.
 */
package com.dw.quan.notification;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.NotificationCompat;

import com.dw.quan.AppEngine;
import com.dw.quan.MTT.CommMsg;
import com.dw.quan.MTT.PushData;
import com.dw.quan.R;
import com.dw.quan.data.ChatLetter;
import com.dw.quan.data.jce.circle.CirclePushNotifyInfo;
import com.dw.quan.data.jce.circle.LetterField;
import com.dw.quan.data.jce.circle.PushLetterInfo;
import com.dw.quan.data.jce.circle.UserInfo;
import com.dw.quan.mymessage.MsgCenterActivity;
import com.dw.quan.push.parser.PushDecoder;
import com.dw.quan.push.service.PushService;
import com.dw.quan.util.Logger;

import java.util.ArrayList;

public class NotificationController {
	//推送通知的个数
	private static int pushCount = 0;
	/**
	 * Passed to buildNotification; when true the notification uses the default sound, vibration
	 * and lights.
	 */
	private static boolean remindEnabled = false;
	/**
	 * Letters whose sender id equals this value are broadcast but neither counted nor notified.
	 */
	private static String chattingUserId = "";


	/**
	 * Processes one batch; a null or empty batch returns without any notification.
	 */
	public static void handlePushData(ArrayList<PushData> datas) {

		if (datas == null || datas.size() <= 0) {
			return;
		}
		Logger.logDebugTagged("push", "received push");
		Context context = AppEngine.getInstance().getContext();

		String alertText = "";
		int type = 0;
		int skipped = 0;
		for (PushData pushData : datas) {
			// Taken before decoding each item; only the skip path below reads these values.
			String shownAlert = alertText;
			int shownType = type;
			// Items that fail to decode leave alertText and type as they were.
			CommMsg comMsg = PushDecoder.parseCommBytes(pushData.vbData);
			if (comMsg != null) {
				alertText = comMsg.sAlertText;

				CirclePushNotifyInfo info = PushDecoder
						.parseCircleNotify(comMsg.vAppMsgData);

				if (info != null) {
					Logger.logDebugTagged(
							"push",
							"push type: " + info.eNotifyType + " sTitle: "
									+ info.sTitle + " sContent: " + info.sContent
									+ " lTime: " + info.lTime);
					type = info.eNotifyType;

					//判断是否是私信
					if (type == 4){

						PushLetterInfo pushletterInfo = PushDecoder.parsePushLetter(info.vNotifyData);
						//广播收到的私信数据
						Intent letterIntent = new Intent("com.dw.quan.action.RECEIVE_CHAT_LETTER");
						UserInfo userInfo = new UserInfo();
						userInfo.sUserId = pushletterInfo.getFromUser().getUserId();
						userInfo.eAccountType = pushletterInfo.getFromUser().getAccountType();
						LetterField letterField = new LetterField();
						letterField.sText = pushletterInfo.getContent();
						ChatLetter chatLetter = new ChatLetter(pushletterInfo.sLetterId, userInfo, letterField, 1 , pushletterInfo.getTime());
						letterIntent.putExtra("chatletter", chatLetter);
						// Setting the package limits delivery to receivers inside this app.
						letterIntent.setPackage(context.getPackageName());
						context.sendBroadcast(letterIntent);
						//当前正在与此用户聊天时，不再显示通知
						// A skipped letter leaves the text and type of the items before it.
						if (userInfo.sUserId.equals(chattingUserId)) {
							alertText = shownAlert;
							type = shownType;
							skipped++;
							continue;
						}
					}
					else{
						//否则为普通消息
						PushDecoder.parsePushMsg(info.vNotifyData);
						//发送普通消息广播
						Intent msgIntent = new Intent("com.dw.quan.action.RECEIVE_COMMON_MSG");
						context.sendBroadcast(msgIntent);
					}
				}
			}
		}
		// Nothing is shown if every item was a letter from the chatted user: for example, a batch
		// of two such letters gives skipped 2, which equals size 2.
		if (skipped == datas.size())
			return;
		Logger.logDebugTagged("notification", "" + datas.size());
		// The count grows by every item in the batch except letters from the chatted user,
		// including ones that could not be decoded.
		pushCount += datas.size() - skipped;
		// Example: with pushCount at 1, a batch of 3 with one skipped letter raises it to 3, and
		// that number is formatted into notification_msg.
		String notificationMessage = context.getString(R.string.notification_msg, pushCount);

		// 清除通知时的意图
		Intent deleteIntent = new Intent();
		deleteIntent.setClass(context, NotificationHandlerReceiver.class);
		deleteIntent.setAction("com.dw.quan.action.NOTIFICATION_DEL");


		Intent pressIntent = new Intent(context, NotificationHandlerReceiver.class);
		// The tap target follows the last shown item. A letter opens the chat-letter tab, and
		// anything else opens the common message tab, including a batch where no item decoded
		// (type stays 0).
		if (type == 4)
			pressIntent.putExtra("type", MsgCenterActivity.TYPE_FRAG_CHAT_LETTER);
		else
			pressIntent.putExtra("type", MsgCenterActivity.TYPE_FRAG_COMMON_MSG);
		// This intent is wrapped below with FLAG_UPDATE_CURRENT, which replaces the extras of a
		// matching earlier PendingIntent, so a tap delivers the newest batch's tab type.
		pressIntent.setAction("com.dw.quan.action.NOTIFICATION_PRESS");


		Logger.logDebugTagged("notification", String.valueOf(remindEnabled));

		Bitmap main_icon = NotificationHelper.loadIcon(context);
		// The count message serves as both ticker and title, and the last alert text becomes the
		// body. The result is posted under the fixed id 109999, so each batch replaces the
		// previous notification instead of stacking.
		NotificationCompat.Builder builder = NotificationHelper.buildNotification(
				context, notificationMessage,
				alertText, notificationMessage, main_icon, R.drawable.ic_launcher, remindEnabled);

		// 点击跳转
		builder.setContentIntent(PendingIntent.getBroadcast(context, 0, pressIntent, PendingIntent.FLAG_UPDATE_CURRENT));

		// 消除通知的接口
		builder.setDeleteIntent(PendingIntent.getBroadcast(context, 0, deleteIntent, 0));

		// 发送通知
		NotificationHelper.notify(context, builder.build(), 109999, false);
	}

	public static void resetPushCount(){
		pushCount = 0;
	}

	public static void setRemindEnabled(boolean remindEnabled) {
		NotificationController.remindEnabled = remindEnabled;
	}

	public static void setChattingUserId(String chattingUserId) {
		NotificationController.chattingUserId = chattingUserId;
	}

	public static class NotificationHandlerReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {

			// DEL and PRESS both reset the count, so the next batch starts counting from zero.
			switch (intent.getAction()) {
				case "com.dw.quan.action.NOTIFICATION_DEL":

					Logger.logDebugTagged("notification", "received del intent");
					resetPushCount();
					break;
				case "com.dw.quan.action.NOTIFICATION_PRESS":

					// The incoming intent, with its type extra, is redirected to
					// MsgCenterActivity; NEW_TASK is required to start an activity from a receiver
					// context.
					intent.setClass(context, MsgCenterActivity.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(intent);
					resetPushCount();
					// Cancelling this id through NotificationHelper.cancel also asks PushService
					// to clear.
					NotificationHelper.cancel(109999);
					break;
			}
		}
	}

	/**
	 * Each method does nothing when AppEngine reports the push switch off; otherwise it starts
	 * PushService with a control action and any extra.
	 */
	public static class PushServiceControl{

		public static void sendRemindSwitch(boolean status) {
			if (!AppEngine.getInstance().isPushSwitchOn())
				return;
			Context context = AppEngine.getInstance().getContext();
			Intent intent = new Intent(context, PushService.class)
					.setAction("com.dw.quan.action.NOTIFICATION_CONTROL_REMIND");
			intent.putExtra("isNeedRemind", status); // true:需要提醒
			context.startService(intent);
		}

		public static void sendClear() {
			if (!AppEngine.getInstance().isPushSwitchOn())
				return;
			Context context = AppEngine.getInstance().getContext();
			context.startService(new Intent(context, PushService.class)
					.setAction("com.dw.quan.action.NOTIFICATION_CONTROL_CLEAR"));
		}


		public static void sendChattingUser(String userId) {
			if (!AppEngine.getInstance().isPushSwitchOn())
				return;
			Context context = AppEngine.getInstance().getContext();
			Intent intent = new Intent(context, PushService.class)
					.setAction("com.dw.quan.action.NOTIFICATION_CONTROL_WHOCHAT");
			intent.putExtra("chatingUserId", userId);
			context.startService(intent);
		}
	}
}
