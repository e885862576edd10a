// Stand-in for the platform's object utilities: a dump of an object's fields for its toString, a parameter marked as used.
package com.ralnoro.framework.commons.util;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public final class ObjectUtil {
    private ObjectUtil() {
    }

    /** Marks a parameter as used; does nothing. */
    public static void touch(Object o) {
    }

    /** The class's simple name and its instance fields, name=value, in declaration order. */
    public static StringBuilder dump(Object o) {
        StringBuilder sb = new StringBuilder(o.getClass().getSimpleName()).append('[');
        String sep = "";
        for (Field f : o.getClass().getDeclaredFields()) {
            if (Modifier.isStatic(f.getModifiers())) {
                continue;
            }
            f.setAccessible(true);
            try {
                sb.append(sep).append(f.getName()).append('=').append(f.get(o));
            } catch (IllegalAccessException e) {
                sb.append(sep).append(f.getName()).append("=?");
            }
            sep = ", ";
        }
        return sb.append(']');
    }
}
