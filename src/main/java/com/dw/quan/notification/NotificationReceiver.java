/*
 * Takes a push batch from the serializable "pushdata" extra and hands it to
 * NotificationController.handlePushData, which ignores a missing or empty list.
 */
package com.dw.quan.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dw.quan.MTT.PushData;

import java.util.ArrayList;

public class NotificationReceiver extends BroadcastReceiver{

	@Override
	public void onReceive(Context context, Intent intent){
		
		ArrayList<PushData> datas = (ArrayList<PushData>) intent.getSerializableExtra("pushdata");
		NotificationController.handlePushData(datas);
	}

}
