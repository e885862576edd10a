// Stand-in for the platform's com.ralnoro.awt.Color (a color written as "CXrrggbb").
package com.ralnoro.awt;

import com.ralnoro.models.ColorNameList;

/**
 * A color whose text is "CX" and its red, green and blue in hex.
 */
public class Color extends java.awt.Color {
    public Color(int rgb) {
        super(rgb);
    }

    /**
     * @param text "CXrrggbb", "#rrggbb", "0xrrggbb" or a color name
     * @return the color, or null for null
     * @throws IllegalArgumentException if the text is neither
     */
    public static Color newColor(String text) {
        if (text == null)
            return null;
        String t = text.trim();
        String upper = t.toUpperCase();
        String hex = upper.startsWith("CX") || upper.startsWith("0X") ? t.substring(2) : upper.startsWith("#") ? t.substring(1) : null;
        if (hex != null)
            return new Color(Integer.parseInt(hex, 16));
        try {
            return new Color(new ColorNameList(true).getColor(t).getRGB());
        } catch (java.util.NoSuchElementException e) {
            throw new IllegalArgumentException("not a color: " + text);
        }
    }

    public String toString() {
        return String.format("CX%06X", getRGB() & 0xFFFFFF);
    }
}
