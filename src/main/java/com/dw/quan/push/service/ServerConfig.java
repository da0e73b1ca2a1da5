/*
 * Process-wide static store for the push settings passed in by the app: guid, app id, a
 * registration list and socket addresses. save and load keep them in server_config.bin under the
 * data directory as byte-length-prefixed strings, each list preceded by a one-byte count.
 * nextAddress walks the socket list round-robin to build connection settings.
 */
package com.dw.quan.push.service;

import android.text.TextUtils;

import com.dw.quan.AppEngine;
import com.dw.quan.push.connection.SocketConfig;
import com.dw.quan.util.StorageUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.net.MalformedURLException;
import java.util.ArrayList;

public class ServerConfig {

    private static String guid;
    private static String appId;
    private static ArrayList<String> regList;

    private static ArrayList<String> socketList;

    /**
     * -1 not yet checked, 0 file found missing (later loads do nothing until save sets 1), 1 saved
     * or loaded.
     */
    private static byte loadState = -1;

    /**
     * Starts at -1 so the first call uses entry 0; with three addresses, calls return entries 0,
     * 1, 2, 0 and so on.
     */
    private static int serverIndex = -1;

    public static SocketConfig nextAddress() {
        // Returns null for a missing list, an empty entry or an address SocketConfig rejects;
        // doConnect then waits for the next attempt.
        if (socketList == null || socketList.size() < 1) {
            return null;
        }

        int size = socketList.size();
        serverIndex++;
        String addr = socketList.get(serverIndex % size);
        if (TextUtils.isEmpty(addr)) {
            return null;
        }

        SocketConfig config = null;
        try {
            config = new SocketConfig(addr);
            config.setSoTimeout(0);
            config.setConnectTimeout(20 * 1000);
        } catch (MalformedURLException e) {
            e.printStackTrace();
            config = null;
        }

        return config;
    }

    public static void setRegList(ArrayList<String> regList) {
        ServerConfig.regList = regList;
    }

    public static void setSocketList(ArrayList<String> socketList) {
        ServerConfig.socketList = socketList;
    }

    public static void setAppId(String appId) {
        ServerConfig.appId = appId;
    }

    public static void setGuid(String guid) {
        ServerConfig.guid = guid;
    }

    public static void save() {
        AppEngine.getInstance().getContext();
        File dir = StorageUtils.getDataDir();
        File file = new File(dir, "server_config.bin");
        FileOutputStream fos = null;

        try {
            fos = new FileOutputStream(file);
            writeString(fos, guid);
            writeString(fos, appId);
            // write(int) stores one byte, so each count and string length must stay at or below
            // 255 to read back intact.
            fos.write(regList.size());
            for (String reg : regList) {
                writeString(fos, reg);
            }
            fos.write(socketList.size());
            for (String addr : socketList) {
                writeString(fos, addr);
            }
            fos.flush();
            // Set only after a full write; a null list throws before this point, leaving the state
            // unchanged.
            loadState = 1;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fos != null)
                try {
                    fos.close();
                } catch (Exception e) {
                }
        }
    }

    public static void load() {
        AppEngine.getInstance().getContext();
        File dir = StorageUtils.getDataDir();
        File file = new File(dir, "server_config.bin");
        if (loadState == 0) {
            return;
        }

        // The existence check runs only on the first load; once the state is 1, each call rereads
        // the file.
        if (loadState < 0) {
            if (!file.exists()) {
                loadState = 0;
                return;
            }
        }
        loadState = 1;

        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);
            ServerConfig.guid = readString(fis);
            ServerConfig.appId = readString(fis);
            int size = fis.read();
            ServerConfig.regList = new ArrayList<String>(size);
            for (int i = 0; i < size; i++) {
                ServerConfig.regList.add(readString(fis));
            }
            size = fis.read();
            ServerConfig.socketList = new ArrayList<String>(size);
            for (int i = 0; i < size; i++) {
                ServerConfig.socketList.add(readString(fis));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void writeString(FileOutputStream fos, String value) throws Exception {
        if (fos == null) {
            return;
        }

        // Null and empty both become a single 0 byte and read back as an empty string; other
        // lengths count bytes of the default charset, not characters.
        if (TextUtils.isEmpty(value)) {
            fos.write(0);
        } else {
            byte[] data = value.getBytes();
            fos.write(data.length);
            fos.write(data);
        }
    }

    private static String readString(FileInputStream fis) throws Exception {

        if (fis == null) {
            return "";
        }

        String value = "";
        // At end of file, read gives -1 and the array allocation throws; load catches it and keeps
        // the fields read so far.
        int len = fis.read();
        if (len == 0) {
            value = "";
        } else {
            byte[] buff = new byte[len];
            fis.read(buff);
            value = new String(buff);
        }

        return value;
    }

    public static String getGuid() {
        return guid;
    }
}
