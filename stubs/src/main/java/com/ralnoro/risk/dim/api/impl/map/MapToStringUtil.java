// Stand-in for the risk environment API's trace writer of nested maps and lists.
package com.ralnoro.risk.dim.api.impl.map;

import java.util.Collection;
import java.util.Map;

import org.apache.log4j.Logger;

public class MapToStringUtil {
    /** Writes the value at trace level, one line per map entry or list item, nested ones indented by the prefix. */
    public static void writeToStringBuffer(String title, Object value, String prefix, Logger log) {
        if (!log.isTraceEnabled()) {
            return;
        }
        StringBuilder sb = new StringBuilder(title);
        append(sb, value, prefix == null ? "" : prefix, "  ");
        log.trace(sb);
    }

    private static void append(StringBuilder sb, Object value, String prefix, String indent) {
        if (value instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                sb.append('\n').append(prefix).append(indent).append(e.getKey()).append(" = ");
                append(sb, e.getValue(), prefix, indent + "  ");
            }
        } else if (value instanceof Collection) {
            int i = 0;
            for (Object o : (Collection<?>) value) {
                sb.append('\n').append(prefix).append(indent).append('[').append(i++).append("] ");
                append(sb, o, prefix, indent + "  ");
            }
        } else if (value instanceof Object[]) {
            append(sb, java.util.Arrays.asList((Object[]) value), prefix, indent);
        } else {
            sb.append(value);
        }
    }
}
