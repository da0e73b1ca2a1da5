// Stand-in for the Tencent JCE/WUP library, written for this project (not the original code).
package com.qq.taf.jce;

import java.lang.reflect.Constructor;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import static com.qq.taf.jce.JceOutputStream.*;

/**
 * Reads the format written by {@link JceOutputStream}. Fields are found by tag, so tags that a
 * reader does not ask for are skipped and absent optional tags give the default (or null for
 * objects). Reads in increasing tag order cost one pass; other orders also work.
 */
public final class JceInputStream {
    private final byte[] buf;
    private final int start;
    private final int end;
    private int cursor;
    private Charset charset;

    public JceInputStream(byte[] data) {
        // Strings default to UTF-8 here, while the library's stream uses GBK until
        // setServerEncoding is called.
        this(data, 0, data.length, UTF8);
    }

    private JceInputStream(byte[] buf, int start, int end, Charset charset) {
        this.buf = buf;
        this.start = start;
        this.end = end;
        this.cursor = start;
        this.charset = charset;
    }

    public void setServerEncoding(String encoding) {
        charset = Charset.forName(encoding);
    }

    public boolean read(boolean d, int tag, boolean required) {
        int p = find(tag, required);
        return p < 0 ? d : num(p) != 0;
    }

    public byte read(byte d, int tag, boolean required) {
        int p = find(tag, required);
        return p < 0 ? d : (byte) num(p);
    }

    public short read(short d, int tag, boolean required) {
        int p = find(tag, required);
        return p < 0 ? d : (short) num(p);
    }

    public int read(int d, int tag, boolean required) {
        int p = find(tag, required);
        return p < 0 ? d : (int) num(p);
    }

    public long read(long d, int tag, boolean required) {
        int p = find(tag, required);
        return p < 0 ? d : num(p);
    }

    public float read(float d, int tag, boolean required) {
        int p = find(tag, required);
        return p < 0 ? d : (float) real(p);
    }

    public double read(double d, int tag, boolean required) {
        int p = find(tag, required);
        return p < 0 ? d : real(p);
    }

    /** Returns null when the tag is absent and not required. */
    public String readString(int tag, boolean required) {
        int p = find(tag, required);
        return p < 0 ? null : (String) value(p, "");
    }

    /** Returns null when the tag is absent and not required. */
    public byte[] read(byte[] proto, int tag, boolean required) {
        int p = find(tag, required);
        return p < 0 ? null : (byte[]) value(p, proto);
    }

    /**
     * Reads a value shaped like proto: a boxed primitive, String, byte[], a JceStruct (a new
     * instance of proto's class is filled), a Collection (its first element is the element
     * prototype; an ArrayList is returned) or a Map (its first entry gives key and value
     * prototypes; a HashMap is returned). Returns null when the tag is absent and not required.
     */
    @SuppressWarnings("unchecked")
    public <T> T read(T proto, int tag, boolean required) {
        int p = find(tag, required);
        return p < 0 ? null : (T) value(p, proto);
    }

    /** Position of the field with this tag, searching from the last match onward first. */
    private int find(int tag, boolean required) {
        // The second pass finds a tag read out of order, while the library scans only forward and
        // gives the default, or throws if the tag is required.
        for (int pass = 0; pass < 2; pass++) {
            int p = pass == 0 ? cursor : start;
            int stop = pass == 0 ? end : cursor;
            while (p < stop) {
                int next = skip(p);
                if ((buf[p + 1] & 0xff) == tag) {
                    cursor = next;
                    return p;
                }
                p = next;
            }
        }
        if (required) {
            throw new JceDecodeException("required tag " + tag + " is missing");
        }
        return -1;
    }

    /** Checks the field at p and returns the position just after it. */
    private int skip(int p) {
        need(p, 2);
        int body = p + 2;
        int n;
        // Each head here is a type byte followed by a tag byte, while the library packs both into
        // one byte, so the library's bytes do not decode here.
        switch (buf[p]) {
            case BYTE: n = 1; break;
            case SHORT: n = 2; break;
            case INT: case FLOAT: n = 4; break;
            case LONG: case DOUBLE: n = 8; break;
            case STRING: case BYTES: case LIST: case MAP: case STRUCT:
                n = 4 + (int) get(body, 4);
                if (n < 4) {
                    throw new JceDecodeException("negative length at " + p);
                }
                break;
            default:
                throw new JceDecodeException("unknown type " + buf[p] + " at " + p);
        }
        need(body, n);
        return body + n;
    }

    private void need(int p, int n) {
        if (p < start || n < 0 || p + n > end || p + n < 0) {
            throw new JceDecodeException("data ends too early at " + p);
        }
    }

    private long get(int p, int n) {
        need(p, n);
        long v = 0;
        for (int i = 0; i < n; i++) {
            v = (v << 8) | (buf[p + i] & 0xff);
        }
        return v;
    }

    /**
     * Any integer width is accepted and the callers' casts cut it down, and real() takes integers
     * too, while the library throws on such type mismatches.
     */
    private long num(int p) {
        switch (buf[p]) {
            case BYTE: return buf[p + 2];
            case SHORT: return (short) get(p + 2, 2);
            case INT: return (int) get(p + 2, 4);
            case LONG: return get(p + 2, 8);
            default: throw mismatch(p, "number");
        }
    }

    private double real(int p) {
        switch (buf[p]) {
            case FLOAT: return Float.intBitsToFloat((int) get(p + 2, 4));
            case DOUBLE: return Double.longBitsToDouble(get(p + 2, 8));
            default: return num(p);
        }
    }

    private static JceDecodeException mismatch(int p, String wanted) {
        return new JceDecodeException("field at " + p + " is not a " + wanted);
    }

    private Object value(int p, Object proto) {
        int type = buf[p];
        int body = p + 2;
        if (proto == null) { // no prototype: decode to the natural Java type
            switch (type) {
                case BYTE: proto = (byte) 0; break;
                case SHORT: proto = (short) 0; break;
                case INT: proto = 0; break;
                case LONG: proto = 0L; break;
                case FLOAT: proto = 0f; break;
                case DOUBLE: proto = 0d; break;
                case STRING: proto = ""; break;
                case BYTES: proto = new byte[0]; break;
                case LIST: proto = Collections.emptyList(); break;
                case MAP: proto = Collections.emptyMap(); break;
                default: throw new JceDecodeException("struct at " + p + " has no prototype");
            }
        }
        if (proto instanceof Boolean) {
            return num(p) != 0;
        } else if (proto instanceof Byte) {
            return (byte) num(p);
        } else if (proto instanceof Short) {
            return (short) num(p);
        } else if (proto instanceof Integer) {
            return (int) num(p);
        } else if (proto instanceof Long) {
            return num(p);
        } else if (proto instanceof Float) {
            return (float) real(p);
        } else if (proto instanceof Double) {
            return real(p);
        }
        boolean isString = proto instanceof String;
        if (isString || proto instanceof byte[]) {
            if (type != (isString ? STRING : BYTES)) {
                throw mismatch(p, isString ? "string" : "byte array");
            }
            int n = (int) get(body, 4);
            return isString ? new String(buf, body + 4, n, charset)
                    : Arrays.copyOfRange(buf, body + 4, body + 4 + n);
        }
        int from = body + 4;
        int to = skip(p);
        if (proto instanceof JceStruct) {
            if (type != STRUCT) {
                throw mismatch(p, "struct");
            }
            JceStruct s = newInstance(proto.getClass());
            s.readFrom(new JceInputStream(buf, from, to, charset));
            return s;
        } else if (proto instanceof Collection) {
            if (type != LIST) {
                throw mismatch(p, "list");
            }
            Iterator<?> it = ((Collection<?>) proto).iterator();
            Object elem = it.hasNext() ? it.next() : null;
            JceInputStream in = new JceInputStream(buf, from, to, charset);
            ArrayList<Object> out = new ArrayList<Object>();
            for (int i = 0, n = (int) get(from, 4), q = from + 4; i < n; i++, q = in.skip(q)) {
                out.add(in.value(in.check(q), elem));
            }
            return out;
        } else if (proto instanceof Map) {
            if (type != MAP) {
                throw mismatch(p, "map");
            }
            Iterator<? extends Map.Entry<?, ?>> it = ((Map<?, ?>) proto).entrySet().iterator();
            Map.Entry<?, ?> entry = it.hasNext() ? it.next() : null;
            JceInputStream in = new JceInputStream(buf, from, to, charset);
            HashMap<Object, Object> out = new HashMap<Object, Object>();
            for (int i = 0, n = (int) get(from, 4), q = from + 4; i < n; i++) {
                Object k = in.value(in.check(q), entry == null ? null : entry.getKey());
                q = in.skip(q);
                out.put(k, in.value(in.check(q), entry == null ? null : entry.getValue()));
                q = in.skip(q);
            }
            return out;
        }
        throw new JceDecodeException("cannot decode into " + proto.getClass().getName());
    }

    /** Validates the field at q (bounds and type) before its value is read. */
    private int check(int q) {
        skip(q);
        return q;
    }

    private static JceStruct newInstance(Class<?> cls) {
        try {
            Constructor<?> c = cls.getDeclaredConstructor();
            c.setAccessible(true);
            return (JceStruct) c.newInstance();
        } catch (Exception e) {
            throw new JceDecodeException("cannot create " + cls.getName(), e);
        }
    }
}
