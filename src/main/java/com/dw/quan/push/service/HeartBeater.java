/*
 * Keeps the push connection alive. An AlarmManager alarm restarts PushService with the heartbeat
 * action, and each heartbeat either reconnects or sends a short frame. Each frame arms a 5-second
 * timeout on the handler: PushService.onAckReceived clears it through cancelTimeout, and otherwise
 * the handler asks the service to reconnect. register sends the registration command, and the
 * static helpers turn any JCE structure into an encoded Command. setConnection must be called
 * before register or a heartbeat frame is sent.
 */
package com.dw.quan.push.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;

import com.dw.quan.MTT.Command;
import com.dw.quan.MTT.JceEncoder;
import com.dw.quan.MTT.NetworkInfo2;
import com.dw.quan.MTT.PushReq;
import com.dw.quan.client.ClientInfo;
import com.dw.quan.push.connection.Packet;
import com.dw.quan.push.connection.StreamConnection;
import com.dw.quan.util.ByteUtil;
import com.dw.quan.util.Logger;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public class HeartBeater {
    /**
     * Runs on the looper given to the constructor, which is the PushService handler thread;
     * message 1 is the ack timeout posted by sendShortHeartbeat.
     */
    private class HeartbeatHandler extends Handler {

        public HeartbeatHandler(Looper loop) {
            super(loop);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
            case 1:
                Logger.logDebugTagged("HeartBeater", "----StreamConnection received ..MSG_SERVER_NO_RESPONSE----");
                if (PushService.getInstance() != null) {
                    PushService.getInstance().doReconnect();
                }
                break;
            }
        }
    }

    /**
     * Shared by every command built in the process; createCommand advances it before use, so the
     * first command carries 2.
     */
    private static byte requestId = 1;

    private HeartbeatHandler handler = null;
    private AlarmManager alarmManager = null;
    private StreamConnection connection = null;

    private long intervalSeconds = 3 * 60;
    /**
     * elapsedRealtime of the last heartbeat that passed the rate limit; at 0 the first one passes
     * once the device has been up for 3 minutes.
     */
    private long lastHeartbeatTime = 0;

    private HeartBeater() {
    }

    public HeartBeater(Looper looper) {
        assert PushService.getContext() != null;
        handler = new HeartbeatHandler(looper);
        alarmManager = (AlarmManager) PushService.getContext().getSystemService(PushService.ALARM_SERVICE);
    }

    public void setConnection(StreamConnection connection) {
        this.connection = connection;
    }

    /**
     * Raises values below 180 to 180, then replaces the alarm only when the period changes; for
     * example, 60 becomes 180 and does nothing while the period is already 180.
     */
    public void updateInterval(int interval) {
        if (interval < 3 * 60) {
            interval = 3 * 60;
        }

        if (intervalSeconds != interval) {
            cancelHeartbeat();
            scheduleHeartbeat(interval);
        }
    }

    /**
     * Arms the alarm first, then sends the registration packet; it returns true even when building
     * the packet failed and nothing was sent.
     */
    public boolean register(String ua) {
        scheduleHeartbeat(intervalSeconds);

        byte[] b = buildPacket(ua, true, (byte) 100);
        if (b != null) {
            Packet packet = new Packet(b);
            connection.sendPacket(packet);
        }
        Log.d("HeartBeater", "HEARTBEATE register");

        return true;
    }

    // request struct : packet len cmd
    private byte[] buildPacket(String ua, boolean appBackground, byte pushBusinessType) {

        // Starts at 2 because the length prefix counts its own two bytes: a 30-byte command gives
        // a 32-byte packet whose first short is 32.
        int packetLen = 2;
        byte[] b = null;

        byte[] byte2 = new byte[2];
        try {
            Command reqCommand = buildRegisterCommand(ua, appBackground, pushBusinessType);
            if (reqCommand != null) {
                JceOutputStream osHead = new JceOutputStream();
                reqCommand.writeTo(osHead);
                byte[] tmpBuf = osHead.toByteArray();
                packetLen += tmpBuf.length;
                ByteUtil.putShort(byte2, 0, (short) packetLen);
                b = new byte[(short) packetLen];
                System.arraycopy(byte2, 0, b, 0, byte2.length);
                System.arraycopy(tmpBuf, 0, b, byte2.length, tmpBuf.length);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return b;
    }

    private Command buildRegisterCommand(String ua, boolean appBackground, byte pushBusinessType) {
        byte[] data = serialize(new PushReq(ClientInfo.getInstance().getClientId().getBytes(), ua, 0, 4, getNetworkType(), null, null, pushBusinessType, null, buildHeartbeatPayload()));
        Command cmd = createCommand(data, 3);
        return cmd;
    }

    /**
     * Wi-Fi is checked first, so it wins over any cellular match; 0 means none of the four
     * matched.
     */
    public static byte getNetworkType() {
        byte networkType = 0;
        if (NetworkInfo2.isWifi())
            networkType = 1;
        else if (NetworkInfo2.is2G())
            networkType = 2;
        else if (NetworkInfo2.is3G())
            networkType = 3;
        else if (NetworkInfo2.is4G())
            networkType = 4;
        return networkType;
    }

    /**
     * The body is encoded with JceEncoder under PushService.encodeKey. requestId is a byte, so
     * after 127 the increment wraps to -128 and is reset to 0, which keeps ids non-negative.
     */
    public static Command createCommand(byte[] body, int cmdid) {
        Command cmd = new Command();
        cmd.shCmdId = (short) cmdid;
        cmd.vCmdBody = new JceEncoder(PushService.encodeKey).encode(body);
        requestId++;

        if (requestId < 0) {
            requestId = 0;
        }
        cmd.cReqId = requestId;

        return cmd;
    }

    public static byte[] serialize(JceStruct pkg) {
        JceOutputStream _os = new JceOutputStream();
        pkg.writeTo(_os);
        byte[] byteData = _os.toByteArray();
        return byteData;
    }

    /**
     * Periods outside 180 to 86400000 seconds, or a missing service instance, are ignored and
     * leave intervalSeconds unchanged. FLAG_CANCEL_CURRENT drops any earlier pending intent for
     * this action, so one alarm stays live.
     */
    public void scheduleHeartbeat(long interval) {
        if (PushService.getInstance() == null || interval < 180L
                || interval > 86400000L) {
            return;
        }
        intervalSeconds = interval;
        Intent intent = new Intent(PushService.getContext(), PushService.class);
        intent.setAction("com.dw.quan.pushservice.ACTION_HEARTBEAT");
        PendingIntent pIntent = PendingIntent.getService(PushService.getContext(), 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        long t = interval * 1000;
        long triggerTime = t + System.currentTimeMillis();
        alarmManager.set(AlarmManager.RTC, triggerTime, pIntent);
    }

    void doHeartbeat() {
        Logger.logDebugTagged("HeartBeater", "--HEARTBEATE doHeartbeat----nextHeartbeatinterval :" + intervalSeconds);

        // Rearms the alarm before any early return, so the chain of heartbeats continues even when
        // this round is skipped.
        scheduleHeartbeat(intervalSeconds);

        if (!NetworkInfo2.isNetworkAvailable()) {
            updateInterval(180);
            return;
        }

        long currtime = SystemClock.elapsedRealtime();
        // Alarms, network changes and the start-up message can all post heartbeats; any that
        // arrive within 180 seconds of the last accepted one are dropped.
        if (currtime - lastHeartbeatTime < 180000L) {
            Logger.logWarnTagged("HeartBeater", "--Heartbeat too quick, ignore----");
            return;
        }

        lastHeartbeatTime = currtime;

        PushService pushService = PushService.getInstance();
        if (!pushService.isConnected()) {
            pushService.doConnect();
        } else {
            sendShortHeartbeat();
        }
    }

    private void sendShortHeartbeat() {
        Logger.logDebugTagged("HeartBeater", "----HEARTBEATE doSendShortHeartbeat");

        // -252 marks a frame without payload, and -251 one followed by a two-byte payload length
        // and the payload. buildHeartbeatPayload returns null, so the frame sent is only the two
        // bytes of -252.
        int retval = -252;
        byte[] payload = buildHeartbeatPayload();
        byte[] data = null;

        if (payload != null && payload.length < 65535) {
            retval = -251;
            data = new byte[4 + payload.length];
            byte[] temp = new byte[2];
            ByteUtil.putShort(temp, 0, (short) payload.length);
            System.arraycopy(temp, 0, data, 2, 2);
            System.arraycopy(payload, 0, data, 4, payload.length);
        } else {
            data = new byte[2];
        }

        ByteUtil.putShort(data, 0, (short) retval);
        Packet packet = new Packet(data);

        // treat the server as unresponsive if no ack arrives within 5 seconds
        handler.removeMessages(1);
        // Removing first keeps a single pending timeout, so a second frame restarts the 5-second
        // window instead of stacking two.
        handler.sendEmptyMessageDelayed(1, 5000);

        connection.sendPacket(packet);
    }


    /**
     * Rebuilds an intent with the same component and action so the PendingIntent matches the one
     * scheduleHeartbeat registered, then cancels both it and its alarm.
     */
    public void cancelHeartbeat() {
        if (PushService.getInstance() == null) {
            return;
        }
        Logger.logDebugTagged("HeartBeater", "--HEARTBEATE cancel----");
        AlarmManager am = (AlarmManager) PushService.getContext().getSystemService(PushService.ALARM_SERVICE);
        Intent intent = new Intent(PushService.getContext(), PushService.class);
        intent.setAction("com.dw.quan.pushservice.ACTION_HEARTBEAT");
        PendingIntent pIntent = PendingIntent.getService(PushService.getContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        pIntent.cancel();
        am.cancel(pIntent);
    }

    public void cancelTimeout() {
        handler.removeMessages(1);
    }

    private byte[] buildHeartbeatPayload() {
        // heartbeats carry no payload
        return null;
    }
}
