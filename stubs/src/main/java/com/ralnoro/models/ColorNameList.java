// Stand-in for the platform's com.ralnoro.models.ColorNameList (color names and the colors they stand for).
package com.ralnoro.models;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;
import java.util.NoSuchElementException;

/**
 * The named colors of java.awt.Color and, if asked, the desktop colors of java.awt.SystemColor,
 * by lowercase name.
 */
public class ColorNameList {
    private final Map<String, java.awt.Color> colors = new HashMap<String, java.awt.Color>();

    public ColorNameList(boolean includeSysColors) {
        add(java.awt.Color.class);
        if (includeSysColors)
            add(java.awt.SystemColor.class);
    }

    private void add(Class cls) {
        for (Field f : cls.getFields())
            if (Modifier.isStatic(f.getModifiers()) && java.awt.Color.class.isAssignableFrom(f.getType()))
                try {
                    colors.put(f.getName().toLowerCase(), (java.awt.Color) f.get(null));
                } catch (IllegalAccessException e) {
                    // public fields only
                }
    }

    /** @throws NoSuchElementException if no color has that name */
    public java.awt.Color getColor(String name) {
        java.awt.Color color = name == null ? null : colors.get(name.toLowerCase());
        if (color == null)
            throw new NoSuchElementException(name);
        return color;
    }
}
