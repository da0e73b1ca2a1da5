// Stand-in for the Tencent JCE/WUP library, written for this project (not the original code).
package com.qq.taf.jce;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collection;
import java.util.Map;

/**
 * Writes fields in this project's own tagged format. Each field is a type byte, a tag byte
 * (0..255) and a big-endian body. STRING and BYTES bodies are a 4-byte length plus the bytes.
 * LIST, MAP and STRUCT bodies are a 4-byte byte length followed by the content: LIST is a count
 * plus elements tagged 0, MAP is a count plus key (tag 0) / value (tag 1) pairs, STRUCT is the
 * struct's own fields. Null values are not written at all.
 */
public final class JceOutputStream {
    /**
     * Not the JCE wire format: the real library packs type and tag into one head byte and writes
     * integers at the smallest width that fits, so it cannot read these bytes.
     */
    static final int BYTE = 0, SHORT = 1, INT = 2, LONG = 3, FLOAT = 4, DOUBLE = 5,
            STRING = 6, BYTES = 7, LIST = 8, MAP = 9, STRUCT = 10;
    static final Charset UTF8 = Charset.forName("UTF-8");

    private byte[] buf = new byte[128];
    private int len;
    private Charset charset = UTF8;

    public void setServerEncoding(String encoding) {
        charset = Charset.forName(encoding);
    }

    public byte[] toByteArray() {
        return Arrays.copyOf(buf, len);
    }

    public void write(boolean v, int tag) {
        write((byte) (v ? 1 : 0), tag);
    }

    public void write(byte v, int tag) {
        head(BYTE, tag);
        raw(v, 1);
    }

    public void write(short v, int tag) {
        head(SHORT, tag);
        raw(v, 2);
    }

    public void write(int v, int tag) {
        head(INT, tag);
        raw(v, 4);
    }

    public void write(long v, int tag) {
        head(LONG, tag);
        raw(v, 8);
    }

    public void write(float v, int tag) {
        head(FLOAT, tag);
        raw(Float.floatToIntBits(v), 4);
    }

    public void write(double v, int tag) {
        head(DOUBLE, tag);
        raw(Double.doubleToLongBits(v), 8);
    }

    public void write(String v, int tag) {
        if (v != null) {
            blob(STRING, tag, v.getBytes(charset));
        }
    }

    public void write(byte[] v, int tag) {
        if (v != null) {
            blob(BYTES, tag, v);
        }
    }

    public void write(Collection<?> v, int tag) {
        if (v == null) {
            return;
        }
        int mark = open(LIST, tag);
        raw(v.size(), 4);
        for (Object e : v) {
            write(notNull(e), 0);
        }
        close(mark);
    }

    public void write(Map<?, ?> v, int tag) {
        if (v == null) {
            return;
        }
        int mark = open(MAP, tag);
        raw(v.size(), 4);
        for (Map.Entry<?, ?> e : v.entrySet()) {
            write(notNull(e.getKey()), 0);
            write(notNull(e.getValue()), 1);
        }
        close(mark);
    }

    public void write(JceStruct v, int tag) {
        if (v == null) {
            return;
        }
        int mark = open(STRUCT, tag);
        v.writeTo(this);
        close(mark);
    }

    /** Picks the encoding from the runtime type of v. */
    public void write(Object v, int tag) {
        if (v == null) {
            return;
        } else if (v instanceof Boolean) {
            write(((Boolean) v).booleanValue(), tag);
        } else if (v instanceof Byte) {
            write(((Byte) v).byteValue(), tag);
        } else if (v instanceof Short) {
            write(((Short) v).shortValue(), tag);
        } else if (v instanceof Integer) {
            write(((Integer) v).intValue(), tag);
        } else if (v instanceof Long) {
            write(((Long) v).longValue(), tag);
        } else if (v instanceof Float) {
            write(((Float) v).floatValue(), tag);
        } else if (v instanceof Double) {
            write(((Double) v).doubleValue(), tag);
        } else if (v instanceof String) {
            write((String) v, tag);
        } else if (v instanceof byte[]) {
            write((byte[]) v, tag);
        } else if (v instanceof Collection) {
            write((Collection<?>) v, tag);
        } else if (v instanceof Map) {
            write((Map<?, ?>) v, tag);
        } else if (v instanceof JceStruct) {
            write((JceStruct) v, tag);
        } else {
            throw new IllegalArgumentException("cannot encode " + v.getClass().getName());
        }
    }

    private static Object notNull(Object v) {
        if (v == null) {
            throw new IllegalArgumentException("null element in list or map");
        }
        return v;
    }

    private void head(int type, int tag) {
        if (tag < 0 || tag > 255) {
            throw new IllegalArgumentException("tag out of range: " + tag);
        }
        raw(type, 1);
        raw(tag, 1);
    }

    private void ensure(int n) {
        if (len + n > buf.length) {
            buf = Arrays.copyOf(buf, Math.max(buf.length * 2, len + n));
        }
    }

    private void raw(long v, int n) {
        ensure(n);
        for (int i = n - 1; i >= 0; i--) {
            buf[len++] = (byte) (v >>> (8 * i));
        }
    }

    private void blob(int type, int tag, byte[] b) {
        head(type, tag);
        raw(b.length, 4);
        ensure(b.length);
        System.arraycopy(b, 0, buf, len, b.length);
        len += b.length;
    }

    /** Writes the head and a length placeholder; returns where the content starts. */
    private int open(int type, int tag) {
        head(type, tag);
        raw(0, 4);
        return len;
    }

    private void close(int mark) {
        int end = len;
        len = mark - 4;
        raw(end - mark, 4);
        len = end;
    }
}
