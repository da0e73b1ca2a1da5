// Stand-in for the Tencent JCE/WUP library, written for this project (not the original code).
package com.qq.taf.jce;

import java.util.Collection;
import java.util.Map;

/**
 * Appends a readable text form of struct fields. display writes one "name: value" line per
 * field, indented by level tabs, with nested structs, lists and maps on their own lines;
 * displaySimple writes compact values separated by '|'. Primitives arrive boxed.
 */
public final class JceDisplayer {
    private final StringBuilder sb;
    private final int level;

    public JceDisplayer(StringBuilder sb, int level) {
        this.sb = sb;
        this.level = level;
    }

    public JceDisplayer display(Object v, String name) {
        indent(level);
        if (name != null) {
            sb.append(name).append(": ");
        }
        if (v instanceof JceStruct) {
            sb.append("{\n");
            ((JceStruct) v).display(sb, level + 1);
            indent(level);
            sb.append('}');
        } else if (v instanceof Collection) {
            sb.append(((Collection<?>) v).size()).append(", [\n");
            JceDisplayer inner = new JceDisplayer(sb, level + 1);
            for (Object e : (Collection<?>) v) {
                inner.display(e, null);
            }
            indent(level);
            sb.append(']');
        } else if (v instanceof Map) {
            sb.append(((Map<?, ?>) v).size()).append(", {\n");
            JceDisplayer inner = new JceDisplayer(sb, level + 1);
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                StringBuilder key = new StringBuilder();
                simple(key, e.getKey());
                inner.display(e.getValue(), key.toString());
            }
            indent(level);
            sb.append('}');
        } else {
            simple(sb, v);
        }
        sb.append('\n');
        return this;
    }

    public JceDisplayer displaySimple(Object v, boolean separator) {
        simple(sb, v);
        if (separator) {
            sb.append('|');
        }
        return this;
    }

    private void indent(int n) {
        for (int i = 0; i < n; i++) {
            sb.append('\t');
        }
    }

    private static void simple(StringBuilder out, Object v) {
        if (v instanceof JceStruct) {
            out.append('{');
            ((JceStruct) v).displaySimple(out, 0);
            out.append('}');
        } else if (v instanceof byte[]) {
            for (byte b : (byte[]) v) {
                out.append(Character.forDigit((b >> 4) & 15, 16)).append(Character.forDigit(b & 15, 16));
            }
        } else if (v instanceof Collection) {
            out.append('[');
            String sep = "";
            for (Object e : (Collection<?>) v) {
                out.append(sep);
                simple(out, e);
                sep = ",";
            }
            out.append(']');
        } else if (v instanceof Map) {
            out.append('{');
            String sep = "";
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                out.append(sep);
                simple(out, e.getKey());
                out.append(':');
                simple(out, e.getValue());
                sep = ",";
            }
            out.append('}');
        } else {
            out.append(v);
        }
    }
}
