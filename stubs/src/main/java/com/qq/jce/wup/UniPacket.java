// Stand-in for the Tencent JCE/WUP library, written for this project (not the original code).
package com.qq.jce.wup;

import com.qq.taf.jce.JceDecodeException;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;

import java.util.HashMap;

/**
 * A request or response envelope: servant name, function name, request id and named values.
 * Each value is kept as its own encoded bytes (the value written at tag 0), so getByClass can
 * decode it with whatever prototype the caller gives. encode() writes a magic number, version,
 * request id, servant, function and the name-to-bytes map as one tagged record.
 */
public class UniPacket {
    private static final int MAGIC = 0x554e4950;
    private static final HashMap<String, byte[]> VALUES_PROTO = new HashMap<String, byte[]>();

    static {
        VALUES_PROTO.put("", new byte[0]);
    }

    private int version = 2;
    private int requestId;
    private String servantName = "";
    private String funcName = "";
    private String encodeName = "UTF-8";
    private HashMap<String, byte[]> values = new HashMap<String, byte[]>();

    public void useVersion3() {
        version = 3;
    }

    public void setEncodeName(String encodeName) {
        this.encodeName = encodeName;
    }

    public void setRequestId(int requestId) {
        this.requestId = requestId;
    }

    public int getRequestId() {
        return requestId;
    }

    public void setServantName(String servantName) {
        this.servantName = servantName;
    }

    public String getServantName() {
        return servantName;
    }

    public void setFuncName(String funcName) {
        this.funcName = funcName;
    }

    public String getFuncName() {
        return funcName;
    }

    public void put(String name, Object value) {
        if (name == null || value == null) {
            throw new IllegalArgumentException("UniPacket.put needs a name and a value");
        }
        JceOutputStream os = new JceOutputStream();
        os.setServerEncoding(encodeName);
        os.write(value, 0);
        values.put(name, os.toByteArray());
    }

    /**
     * The bytes start straight with the tagged fields, while the library's encode puts a four-byte
     * total length first and throws if servant or function name is empty.
     */
    public byte[] encode() {
        JceOutputStream os = new JceOutputStream();
        os.setServerEncoding(encodeName);
        os.write(MAGIC, 0);
        os.write(version, 1);
        os.write(requestId, 2);
        os.write(servantName, 3);
        os.write(funcName, 4);
        os.write(values, 5);
        return os.toByteArray();
    }

    /** Replaces this packet's contents; throws JceDecodeException if data is not a packet. */
    public void decode(byte[] data) {
        JceInputStream is = new JceInputStream(data);
        is.setServerEncoding(encodeName);
        if (is.read(0, 0, true) != MAGIC) {
            throw new JceDecodeException("not a UniPacket");
        }
        version = is.read(version, 1, true);
        requestId = is.read(0, 2, true);
        servantName = is.readString(3, false);
        funcName = is.readString(4, false);
        values = is.read(VALUES_PROTO, 5, true);
    }

    /** Decodes the named value into a new object shaped like proto; null if the name is absent. */
    public <T> T getByClass(String name, T proto) {
        byte[] raw = values.get(name);
        if (raw == null) {
            return null;
        }
        JceInputStream is = new JceInputStream(raw);
        is.setServerEncoding(encodeName);
        return is.read(proto, 0, true);
    }
}
