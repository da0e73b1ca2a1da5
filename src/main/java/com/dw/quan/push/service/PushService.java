/*
 * Long-running service that owns the push connection and a background handler thread on which
 * connect, disconnect and heartbeat work runs. Intents from the app, the heartbeat alarm and the
 * connectivity receiver arrive in onStartCommand. They become handler messages (1 connect, 2
 * disconnect, 3 heartbeat, 4 release wake lock) or notification settings. A static instance, set
 * in onCreate and cleared on shutdown and destroy, lets HeartBeater and the receiver reach the
 * service. Incoming data and acks return through onMessagesReceived and onAckReceived.
 */
package com.dw.quan.push.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.PowerManager;
import android.text.TextUtils;

import com.dw.quan.AppEngine;
import com.dw.quan.MTT.ByteCodec;
import com.dw.quan.MTT.NetworkInfo2;
import com.dw.quan.MTT.PushData;
import com.dw.quan.notification.NotificationController;
import com.dw.quan.push.connection.ExceptionListener;
import com.dw.quan.push.connection.SocketConfig;
import com.dw.quan.push.connection.StreamConnection;
import com.dw.quan.push.parser.PushProcessor;
import com.dw.quan.util.Logger;

import java.util.ArrayList;

public class PushService extends Service {

    // 16-byte key used to encrypt command bodies
    public static final byte[] encodeKey = new byte[16];
    private static PushService instance = null;

    private StreamConnection connection = null;
    private HeartBeater heartBeater = null;
    private PushHandler handler = null;
    private HandlerThread handlerThread = null;
    private PushProcessor parser;
    private byte[] cookie = null;

    private WifiManager.WifiLock wifiLock;

    /**
     * Wake locks are reference-counted by default, so each acquireWakeLock must be paired with one
     * releaseWakeLock.
     */
    private PowerManager.WakeLock wakeLock;

    public void acquireWakeLock() {
        wakeLock.acquire();
    }

    public void releaseWakeLock() {
        wakeLock.release();
    }

    @Override
    public void onCreate() {
        Logger.logDebugTagged("PushService", "->->->->->->PushService onCreate ----");
        super.onCreate();

        // Set before HeartBeater is built, because its constructor gets the context through
        // getContext, which reads this field.
        instance = this;

        initHandlerThread();

        PowerManager pmManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        wakeLock = pmManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "PushService");

        // HeartBeater shares this thread's looper, so its ack timeout runs on the same thread as
        // connect and heartbeat work.
        heartBeater = new HeartBeater(handlerThread.getLooper());
        parser = new PushProcessor();

        // First heartbeat after 10 seconds; with no connection yet, it connects instead of sending
        // a frame.
        handler.sendEmptyMessageDelayed(3, 10 * 1000);

        WifiManager wm = (WifiManager)getSystemService(WIFI_SERVICE);
        wifiLock = wm.createWifiLock("PushService");
        wifiLock.acquire();
    }

    @Override
    public IBinder onBind(Intent arg0) {
        return null;
    }

    public static PushService getInstance() {
        return instance;
    }

    public Looper getLooper() {
        return instance.handlerThread != null ? instance.handlerThread.getLooper() : null;
    }

    @Override
    public void onDestroy() {
        Logger.logErrorTagged("PushService", "<-<-<-<-<-<-PushService onDestroy ----");
        if (connection != null) {
            connection.disconnectIfRunning();
        }
        handlerThread.quit();
        instance = null;
        wifiLock.release();
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // With START_STICKY the system may restart the service with a null intent; nothing is done
        // and the service stays sticky.
        if (intent == null) {
            Logger.logErrorTagged("PushService", "--PushService--onStartCommand---- intent == null");
            return Service.START_STICKY;
        }
        String action = intent.getAction();
        Logger.logDebugTagged("PushService", "--PushService--onStartCommand----action = " + action);
        // Stores the server settings from the extras, persists them and queues a connect. Message
        // 4 is queued behind it so the wake lock taken here is released after the connect has run.
        if ("com.dw.quan.pushservice.ACTION_DEFAULT".equals(action)) {
            acquireWakeLock();
            ServerConfig.setAppId(intent.getStringExtra("appid"));
            ServerConfig.setGuid(intent.getStringExtra("guid"));
            ServerConfig.setRegList(intent.getStringArrayListExtra("reglist"));
            ServerConfig.setSocketList(intent.getStringArrayListExtra("socketlist"));
            ServerConfig.save();
            getInstance().requestConnect();
            handler.sendEmptyMessage(4);
        } else if ("com.dw.quan.pushservice.ACTION_HEARTBEAT".equals(action)) {
            // Message 3 runs doHeartbeat, and message 4, queued behind it on the same thread,
            // releases the lock taken here.
            acquireWakeLock();
            handler.sendEmptyMessage(3);
            handler.sendEmptyMessage(4);
        } else if ("com.dw.quan.pushservice.ACTION_SHUTDOWN".equals(action)) {
            // Closes the socket, removes the alarm and clears the instance before stopSelf, so the
            // receiver starts the service again on the next network change while the push switch
            // is on.
            if (isConnected()) {
                connection.disconnectIfRunning();
            }
            heartBeater.cancelHeartbeat();
            instance = null;
            stopSelf();
            Logger.logDebugTagged("PushService", "--PushService stoped.----");
        } else if ("com.dw.quan.action.NOTIFICATION_CONTROL_REMIND".equals(action)) {
            boolean isNeedRemind = intent.getBooleanExtra("isNeedRemind", true);
            Logger.logDebugTagged("PushService", "--PushService notification set isNeedRemind-" + String.valueOf(isNeedRemind));
            NotificationController.setRemindEnabled(isNeedRemind);
        } else if ("com.dw.quan.action.NOTIFICATION_CONTROL_CLEAR".equals(action)) {
            Logger.logDebugTagged("PushService", "--PushService notification clearNewMessageCount--");
            NotificationController.resetPushCount();
        } else if ("com.dw.quan.action.NOTIFICATION_CONTROL_WHOCHAT".equals(action)) {
            String chatuin = intent.getStringExtra("chatingUserId");
            Logger.logDebugTagged("PushService", "--PushService notification set who chat--" + chatuin);
            NotificationController.setChattingUserId(chatuin);
        }
        return Service.START_STICKY;
    }

    public void triggerHeartbeat() {
        acquireWakeLock();
        handler.sendEmptyMessage(3);
        handler.sendEmptyMessage(4);
    }

    public static Context getContext() {
        // Falls back to the engine's context when no service runs, so HeartBeater and ServerConfig
        // still get a context.
        return instance != null ? instance.getApplicationContext() : AppEngine.getInstance().getContext();
    }

    /**
     * Keeps the cookie in memory and writes it to the push_settings preferences; null is stored as
     * an empty string.
     */
    public void setCookie(byte[] cookie) {
        this.cookie = cookie;
        saveCookie(cookie);
    }

    private void saveCookie(byte[] cookie) {
        String value;
        if (cookie == null) {
            value = "";
        } else {
            value = ByteCodec.encodeToString(this.cookie, 0);
        }
        SharedPreferences sp = getSharedPreferences("push_settings", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("pref_cookie", value);
        editor.commit();
    }

    /**
     * Clears the 5-second no-response timer armed by the last heartbeat frame, so no reconnect
     * follows.
     */
    public void onAckReceived() {
        Logger.logDebugTagged("PushService", "--PushService ack received from server. ----");
        heartBeater.cancelTimeout();
    }

    public void onMessagesReceived(ArrayList<PushData> datas) {
        Logger.logDebugTagged("PushService", "----PushService onReceived msgs: " + datas.size());
        NotificationController.handlePushData(datas);

        Intent ceIntent = new Intent("com.dw.quan.action.RECEIVE_PUSH");
        ceIntent.putExtra("pushdata", datas);
        // setPackage limits the broadcast to receivers in this app.
        ceIntent.setPackage(getPackageName());
        sendBroadcast(ceIntent);
    }

    /**
     * HeartBeater.updateInterval raises values below 180 seconds to 180.
     */
    public void setHeartbeatInterval(int interval) {
        heartBeater.updateInterval(interval);
    }

    /**
     * Quitting the thread drops any queued messages; the connection itself is closed later in
     * onDestroy.
     */
    public void stopPositively() {
        Logger.logDebugTagged("PushService", "--push service is being stoped positively.----");
        heartBeater.cancelHeartbeat();
        handlerThread.quit();
        instance = null;
        stopSelf();
    }

    /**
     * Only logs socket errors; recovery comes from the heartbeat timeout and the next alarm.
     */
    private final ExceptionListener connectionListener = new ExceptionListener() {

        @Override
        public void onError(Exception ex) {
            Logger.logDebugTagged("PushService", "---- connectionClosedOnError ----");
        }
    };

    boolean isConnected() {
        return connection != null && connection.isConnected();
    }

    /**
     * Runs on the handler thread. An empty guid means the static settings were lost, for example
     * after a process restart, so they are reloaded from file. Each call takes the next socket
     * address, rotating through the list. The one StreamConnection is wired to the parser in both
     * directions before reconnect and then registered; any exception is logged and left for the
     * next heartbeat to retry.
     */
    void doConnect() {
        Logger.logDebugTagged("PushService", "----PushService.doConnect ----11111");
        if (!NetworkInfo2.isNetworkAvailable()) {
            return;
        }

        if (isConnected()) {
            return;
        }

        if (TextUtils.isEmpty(ServerConfig.getGuid())) {
            ServerConfig.load();
        }

        SocketConfig address = ServerConfig.nextAddress();
        if (address == null) {
            assert false;
            return;
        }

        try {
            Logger.logVerboseTagged("PushService", "----PushService.doConnect ---- start...");

            if (connection == null) {
                connection = new StreamConnection();
            }

            connection.setPacketListener(parser);
            parser.setConnection(connection);
            connection.setConfig(address);
            connection.reconnect();
            connection.addErrorListener(connectionListener);
            heartBeater.setConnection(connection);

            // Register
            heartBeater.register(com.dw.quan.ServerConfig.getUserAgent());
        } catch (Exception ex) {
            Logger.logErrorTagged("PushService", "----PushService.doConnect ----exception = " + ex.getMessage());
        }
    }

    /**
     * Disconnecting first makes isConnected false so doConnect proceeds, and doConnect moves on to
     * the next server address.
     */
    void doReconnect() {
        Logger.logDebugTagged("PushService", "--PushService.doReconnect-----");
        if (connection != null) {
            connection.disconnectIfRunning();
        }
        doConnect();
    }

    public void requestConnect() {
        // Skips sending when a connect is already queued, so repeated starts produce one connect.
        if (!handler.hasMessages(1)) {
            handler.sendEmptyMessage(1);
        }
    }

    private void initHandlerThread() {
        handlerThread = new HandlerThread("PushService", 10);
        handlerThread.start();
        handler = new PushHandler(handlerThread.getLooper());
    }

    class PushHandler extends Handler {

        public PushHandler(Looper loop) {
            super(loop);
        }

        @Override
        public void dispatchMessage(Message msg) {

            // Holds the wake lock while each message is handled and catches exceptions, so one
            // failing message does not end the thread.
            acquireWakeLock();
            try {
                super.dispatchMessage(msg);
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                releaseWakeLock();
            }
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
            case 1:
                Logger.logDebugTagged("PushService", "----PushService--doConnect----MSG_CONNECT");
                doConnect();
                break;
            case 2:
                Logger.logDebugTagged("PushService", "----PushService--disconnect----MSG_DISCONNECT");
                connection.disconnectIfRunning();
                break;
            case 3:
                heartBeater.doHeartbeat();
                break;
            case 4:
                // Releases the lock taken by whoever queued message 4 behind their work.
                releaseWakeLock();
                break;
            default:
                super.handleMessage(msg);
            }
        }
    }
}
