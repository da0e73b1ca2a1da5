/*
 * Decodes the JCE payload bytes of a push into a typed message struct; each parse method picks the
 * struct class and delegates to decode.
 */
package com.dw.quan.push.parser;

import com.dw.quan.MTT.AppMsg;
import com.dw.quan.MTT.CommMsg;
import com.dw.quan.MTT.TipsMsg;
import com.dw.quan.data.jce.circle.CirclePushNotifyInfo;
import com.dw.quan.data.jce.circle.PushLetterInfo;
import com.dw.quan.data.jce.circle.PushMsgInfo;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 根据RawPushData获取对应的comm数据
 * 
 * @see RawPushData
 * @see CommMsg
 * 
 */
public class PushDecoder {
	public static TipsMsg parseTips(RawPushData pushData) {
		return decode(TipsMsg.class, pushData.mBytes);
	}

	public static AppMsg parseApp(RawPushData pushData) {
		return decode(AppMsg.class, pushData.mBytes);
	}

	public static CommMsg parseComm(RawPushData pushData) {
		return decode(CommMsg.class, pushData.mBytes);
	}
	
	public static CommMsg parseCommBytes(byte[] bytes) {
		return decode(CommMsg.class, bytes);
	}
	
	public static CirclePushNotifyInfo parseCircleNotify(byte[] bytes) {
		return decode(CirclePushNotifyInfo.class, bytes);
	}
	
	public static PushMsgInfo parsePushMsg(byte[] bytes) {
		return decode(PushMsgInfo.class, bytes);
	}
	
	public static PushLetterInfo parsePushLetter(byte[] bytes) {
		return decode(PushLetterInfo.class, bytes);
	}
	
	/**
	 * Returns null for null or empty input and for any failure, including a class without an
	 * accessible no-arg constructor or a malformed payload, so callers must check for null.
	 * Strings are read as UTF-8.
	 */
	public static <T extends JceStruct> T decode(Class<T> clazz, byte[] bytes) {
		T data = null;
		if (bytes != null && bytes.length != 0) {
			try {
				// A fresh instance is created for each call and filled in place by readFrom.
				data = clazz.newInstance();
				JceInputStream open = new JceInputStream(bytes);
				open.setServerEncoding("UTF-8");
				data.readFrom(open);
			} catch (Exception ignored) {
				data = null;
			}
		}
		return data;
	}
}
