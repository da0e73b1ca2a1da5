/*
 * Copies one PushData message into flat fields and adds when it arrived and when it takes effect.
 * It can be passed through a Parcel or through Java serialization.
 */
package com.dw.quan.push.parser;

import android.os.Parcel;
import android.os.Parcelable;

import com.dw.quan.MTT.PushData;

import java.io.Serializable;

/**
 * 未解析的push数据
 * @see PushData
 *
 */
public class RawPushData implements Parcelable,Serializable {	
	
	private static final long serialVersionUID = 7019631073002151374L;
	
	public int mAppId;

	public int mMsgId;

	/**
	 * Copied from cMsgType; PushProcessor uses it to group messages and to choose their handler.
	 */
	public int mType;
	
	/**
	 * Shares the PushData array rather than copying it, and may be null.
	 */
	public byte[] mBytes;
	
	/**
	 * uid
	 */
	public String mUid = "";
	
	/**
	 * 是否提醒
	 */
	public byte mRemindFlag = 0;
	
	/**
	 * 收到时间
	 */
	public long mReceivedAt;
	
	/**
	 *  生效时间
	 */
	public long mEffectTime = -1l;
	
	/**
	 * 0-不需要反馈 1-需要反馈
	 */
	public byte mNeedFeedback;
	
	/**
	 * 优先级
	 */
	public byte mPriority;
	
	public RawPushData() {
	}
	
	/**
	 * Must read the fields in exactly the order writeToParcel writes them: three ints, a byte
	 * array, a string, two longs, then three bytes.
	 */
	public RawPushData(Parcel in) {
		mAppId = in.readInt();
		mMsgId = in.readInt();
		mType = in.readInt();
		mBytes = in.createByteArray();
		mUid = in.readString();
		mReceivedAt = in.readLong();
		mEffectTime = in.readLong();
		mRemindFlag = in.readByte();
		mNeedFeedback = in.readByte();
		mPriority = in.readByte();
	}

	public RawPushData(PushData data) {
		mAppId = data.iAppId;
		mMsgId = data.iMsgId;
		mType = data.cMsgType;
		mBytes = data.vbData;
		mUid = data.sUid;
		mRemindFlag = data.cRemindFlag;
		mNeedFeedback = data.cNeedFeedBack;
		mPriority = data.cPriority;
		// Stamped with the local clock at construction; mEffectTime stays -1 until a tips message
		// sets it.
		mReceivedAt = System.currentTimeMillis();
	}

	public boolean isRemind(){
		// Only a flag of exactly 1 counts as a reminder.
		return mRemindFlag == 1;
	}
	
	public static final Parcelable.Creator<RawPushData> CREATOR = new Parcelable.Creator<RawPushData>() {
		public RawPushData createFromParcel(Parcel in) {
			return new RawPushData(in);
		}

		public RawPushData[] newArray(int size) {
			return new RawPushData[size];
		}
	};

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel out, int flags) {
		out.writeInt(mAppId);
		out.writeInt(mMsgId);
		out.writeInt(mType);
		out.writeByteArray(mBytes);
		out.writeString(mUid);
		out.writeLong(mReceivedAt);
		out.writeLong(mEffectTime);
		out.writeByte(mRemindFlag);
		out.writeByte(mNeedFeedback);
		out.writeByte(mPriority);
	}

}
