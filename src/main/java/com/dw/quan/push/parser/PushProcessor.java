/*
 * Acts as the connection's PacketListener and turns received frames into push handling.
 * isValidLength treats large lengths as heartbeat echoes and lets other frames through. onPacket
 * holds a wake lock while the frame is decoded as a Command, decrypted if needed, then decoded as
 * a PushRsp whose interval and cookie go to PushService. Messages in a successful response are
 * grouped by type and dispatched. Feedback acknowledgements are posted to a Handler that frames
 * and sends them on its Looper thread, reconnecting first if needed.
 */
package com.dw.quan.push.parser;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.SparseArray;

import com.dw.quan.MTT.AppMsg;
import com.dw.quan.MTT.Command;
import com.dw.quan.MTT.JceEncoder;
import com.dw.quan.MTT.MsgFeedBackInfo;
import com.dw.quan.MTT.PushAckReq;
import com.dw.quan.MTT.PushData;
import com.dw.quan.MTT.PushRsp;
import com.dw.quan.MTT.TipsMsg;
import com.dw.quan.push.connection.Packet;
import com.dw.quan.push.connection.PacketListener;
import com.dw.quan.push.connection.StreamConnection;
import com.dw.quan.push.service.HeartBeater;
import com.dw.quan.push.service.PushService;
import com.dw.quan.util.ByteUtil;
import com.dw.quan.util.Logger;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * 处理各类下行push的数据
 * 
 */
public class PushProcessor implements PacketListener {
	private StreamConnection connection = null;
	private FeedbackHandler handler = null;

	public PushProcessor(){
		if(PushService.getInstance().getLooper()!=null){
			// Uses the service's Looper when it has one; otherwise the no-arg Handler binds to the
			// Looper of the constructing thread.
			handler = new FeedbackHandler(PushService.getInstance().getLooper());
		}else {
			handler = new FeedbackHandler();
		}
	}
	
	public void setConnection(StreamConnection conn) {
		this.connection = conn;
	}
	
	/**
	 * Returning false makes the parser skip the frame, so echoes are never read, and neither is
	 * any frame that arrives while no PushService instance exists.
	 */
	public boolean isValidLength(int len) {
		boolean ret = false;
		if(PushService.getInstance() != null) {
			if(len >= 0xff00) {
				//heartbeat echo
				PushService.getInstance().onAckReceived();
			} else if(len>0) {
				ret = true;
			}
		}
		return ret;
	}

	public void onPacket(Packet p) {
		if(PushService.getInstance() != null) {
			byte[] data = p.getData();
			if(data != null ) {
				PushService.getInstance().onAckReceived();
				// The finally block releases the wake lock even when decoding throws.
				PushService.getInstance().acquireWakeLock();
				try {
					handleCommand(data);
				} finally {
					PushService.getInstance().releaseWakeLock();
				}
			}
		}
	}

	private void handleCommand(byte[] data) {
		if(data == null ) {
			return;
		}
		
		Command cmd = new Command();
		try {
			JceInputStream ji = new JceInputStream(data);
			ji.setServerEncoding("utf8");
			// Commands that cannot be decoded are dropped after the stack trace is printed.
			cmd.readFrom(ji);
		}catch(Exception e) {
			e.printStackTrace();
			return;
		}
		if (cmd.vCmdBody != null) {
			int len = cmd.vCmdBody.length;
		}
		byte[] dataBody = cmd.vCmdBody;
		if (dataBody != null) {
			// Command id 2 carries a plain PushRsp and id 4 one encrypted with
			// PushService.encodeKey; other ids, and data that fails to decrypt, are ignored.
			if (cmd.shCmdId == 2) {
				handleResponse(dataBody);
			} else if (cmd.shCmdId == 4) {
				byte[] decodedData = new JceEncoder(PushService.encodeKey).decode(dataBody);
				if (decodedData != null)
					handleResponse(decodedData);
			}
		}
	}

	private void handleResponse(byte[] data) {
		if(PushService.getInstance() == null) {
			return;
		}
		
		PushRsp rsp = new PushRsp();
		try {
			JceInputStream ji = new JceInputStream(data);
			ji.setServerEncoding("utf8");
			rsp.readFrom(ji);
		}catch(Exception e) {
			e.printStackTrace();
			return;
		}
		
		int phase = rsp.eRtnCode;
		int interval = rsp.iNextInterval;
		
		Logger.logWarnTagged("PushRespProcessor","-----PushRsp.eRtnCode:" + phase + ",NextInterval:"+interval + ",cKeepAlive:"+(rsp.cKeepAlive != (byte)0?true:false));
		// Interval and cookie are applied for every decoded response, whatever its return code.
		PushService.getInstance().setHeartbeatInterval(interval);
		PushService.getInstance().setCookie(rsp.vCookie);
        
		// Code 0 dispatches the messages before notifying the service, and code 1 stops the
		// service; any other code, -3 included, changes nothing more.
		if(phase==0) {
			ArrayList<PushData> lastList = rsp.vMsgData;
			if (lastList != null && !lastList.isEmpty()) {
				dispatchPushes(lastList);
				PushService.getInstance().onMessagesReceived(lastList);
			}
		} else if(phase!=-3) {
            if (phase == 1) {
                PushService.getInstance().stopPositively();
            }
        }
		
	}
	
	private boolean hasPayload(PushData pushData) {
		if (pushData.vbData != null) {
			return true;
		}
		return false;
	}
	
	private void dispatchPushes(ArrayList<PushData> all) {
        if (all.size() == 1) {// 仅有一条数据，无需分组，不进行批量处理
            PushData pushData = all.get(0);
            if (hasPayload(pushData)) {
                dispatchByType(new RawPushData(pushData));
            }
            return;
        }
        
        // With several messages, items without a payload are dropped and the rest are grouped by
        // cMsgType. SparseArray iterates its keys in ascending order, so types [2, 1, 2] first
        // dispatch group 1 with the second item, then group 2 with the first and third items in
        // arrival order.
        SparseArray<ArrayList<RawPushData>> sa = new SparseArray<ArrayList<RawPushData>>();
        
        // 分组
        for(PushData pushData : all) {
        	if (!hasPayload(pushData)) {
        		continue;
        	}
        	
        	ArrayList<RawPushData> rawPushs = sa.get(pushData.cMsgType);
        	if (rawPushs == null) {
        		rawPushs = new ArrayList<RawPushData>();
        		sa.put(pushData.cMsgType, rawPushs);
        	}
        	rawPushs.add(new RawPushData(pushData));
        }
        
        final int size = sa.size();
        for (int i = 0; i < size; i++) {
        	int msgType = sa.keyAt(i);
        	ArrayList<RawPushData> rawPushs = sa.valueAt(i);
            dispatchGroup(msgType, rawPushs);
        }
	}

	private void dispatchByType(RawPushData push) {
		// Type 1 is tips, type 2 an app message and type 4 a comm message; any other type is
		// ignored.
		switch (push.mType) {
		case 1:
			handleTips(push);
			break;
        case 2:
        	handleAppMsg(push);
        	break;
		case 4:
			if (isProcessable(push)) {
				PushDecoder.parseComm(push);
			}
			
			break;
		}
	}

	private void handleTips(RawPushData push) {
		TipsMsg tips = PushDecoder.parseTips(push);
		if (tips != null) {
			// Type-0 tips go to handleTipsEvent; other tips record their effect time and queue a
			// feedback with status 0 when the push asks for one.
			if (tips.bTipsType == 0) {
				handleTipsEvent(push.mAppId, push.mMsgId, tips, push.isRemind());
			} else {
				push.mEffectTime = tips.iEffectTime;
				if (push.mNeedFeedback == 1) {
					queueFeedback(push.mAppId, push.mMsgId, (byte) 0);
				}
			}
		}
	}
	
	private void handleTipsEvent(int appId, int msgId, TipsMsg tips, boolean vibrate) {
		if (tips.bTipsType != 0 || tips.stEvent.eType == 4) {
            return;
        }
	}

	private void dispatchGroup(int msgType, ArrayList<RawPushData> rawPushs) {
		if (rawPushs.isEmpty()) {
			return;
		}
		
		// Type-4 groups pass through handleBatch first, which may empty the list. A single
		// remaining item goes to dispatchByType. Larger groups of types 1 and 2 are dispatched
		// item by item, and larger groups of any other type, type 4 included, go to handleUnknown.
		if (msgType == 4) {
			handleBatch(rawPushs);
			if (rawPushs.isEmpty()) {
				return;
			}
		}
		
		if (rawPushs.size() == 1) {
			dispatchByType(rawPushs.get(0));
			return;
		}
		
		switch (msgType) {
        case 1:
        case 2:{
        	for (RawPushData push : rawPushs) {
        		dispatchByType(push);
        	}
        	break;
        }
		default:
			for (RawPushData push : rawPushs) {
				handleUnknown(push);
			}
			break;
		}
	}
	
	private void handleBatch(ArrayList<RawPushData> rawPushs) {
	}

    private boolean isProcessable(RawPushData push) {
        return true;
    }

	private void handleUnknown(RawPushData push) {
		switch (push.mType) {
        default:
        	break;
		}
	}
	
	private void handleAppMsg(RawPushData push) {
        AppMsg appmsg = PushDecoder.parseApp(push);
        if (appmsg != null) {
        	// Feedback is queued only when the message decoded and the push requests it.
        	if (push.mNeedFeedback == 1) {
        		queueFeedback(push.mAppId, push.mMsgId, (byte) 0);
        	}
        	
        	if (!TextUtils.isEmpty(appmsg.sIconText)) {
        	}
        }
	}

	/**
	 * 发送反馈消息
	 * @param msgFeedBackInfoList  accumulated collected msgs
	 * @param isDisconnect  true,all feedback msg had send,will disconnect socket
	 */
	void sendFeedback(ArrayList<MsgFeedBackInfo> msgFeedBackInfoList, boolean isDisconnect) {
        if (msgFeedBackInfoList != null) {
        	// Runs on the handler's Looper thread. If reconnecting or sending throws, the
        	// exception is swallowed and this acknowledgement is lost. When isDisconnect is true,
        	// the workers are torn down after the send.
        	Command command = buildAckCommand(msgFeedBackInfoList, !connection.isConnected());
        	if (command != null) {
        		byte[] data = encodeFramed(command);
	            try {
					if(!connection.isConnected()){
						connection.reconnect();
					}
					
					Packet p = new Packet(data);
					connection.sendPacket(p);
					if(isDisconnect){
						//remove all worker[PacketWriter,PacketReader]
						connection.disconnectIfRunning();
					}
				}catch (Exception e) {
				}
        	}
        }
	}
	
	/**
	 * Returns null for an empty list; otherwise wraps the encoded PushAckReq in a command with id
	 * 9.
	 */
	private Command buildAckCommand(ArrayList<MsgFeedBackInfo> msgList, boolean saveToDatabase) {
		if (msgList.isEmpty()) {
			return null;
		}
		
		PushAckReq pushAckReq = new PushAckReq(msgList);

		return HeartBeater.createCommand(encodeStruct(pushAckReq),
				9);
	}
	
	public void queueFeedback(int appId, int msgId, byte status) {
		final ArrayList<MsgFeedBackInfo> msgList = new ArrayList<MsgFeedBackInfo>();
		msgList.add(new MsgFeedBackInfo(appId, msgId, status));
		// obtainMessage with only an object leaves arg1 at 0, so feedback queued here never
		// disconnects after sending.
		handler.obtainMessage(0, msgList).sendToTarget();
	}

	private byte[] encodeStruct(JceStruct struct) {
		JceOutputStream jo = new JceOutputStream();
		struct.writeTo(jo);
		return jo.toByteArray();
	}

	/**
	 * Prefixes a 2-byte length that counts itself, as the parser expects: a 30-byte payload gives
	 * a 32-byte frame whose prefix holds 32. The length is a short, so a payload of 32766 bytes or
	 * more wraps it negative and the array allocation throws.
	 */
	private byte[] encodeFramed(JceStruct struct) {
		byte[] data = encodeStruct(struct);
		short len = (short) (data.length + 2);
		byte[] frame = new byte[len];
		ByteUtil.putShort(frame, 0, len);
		System.arraycopy(data, 0, frame, 2, data.length);
		return frame;
	}
	
    /**
     * 私有消息队列
     */
    private class FeedbackHandler extends Handler {
    	public FeedbackHandler() {
    		// Empty
    	}
    	
    	public FeedbackHandler(Looper looper) {
    		super(looper);
    	}

        @SuppressWarnings("unchecked")
		@Override
        public void handleMessage(Message msg) {
            // Only what 0 is handled; a non-zero arg1 asks sendFeedback to disconnect afterwards.
            switch (msg.what) {
            case 0:
            	final ArrayList<MsgFeedBackInfo> msgList = (ArrayList<MsgFeedBackInfo>)msg.obj;
                boolean isDisconnect = msg.arg1 != 0;
            	sendFeedback(msgList, isDisconnect);
                break;
            }
        }
    }
}
