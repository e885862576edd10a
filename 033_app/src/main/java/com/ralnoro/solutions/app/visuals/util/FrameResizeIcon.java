/*
 * Paints a fixed square grip icon, reporting one size for both its width and height.
 */
package com.ralnoro.solutions.app.visuals.util;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

/**
 * The diagonal grip drawn in the corner of a status bar.
 */
public class FrameResizeIcon implements Icon {
    private static final int SIZE = 12;

    public int getIconWidth() {
        return SIZE;
    }

    public int getIconHeight() {
        return SIZE;
    }

    public void paintIcon(Component c, Graphics g, int x, int y) {
        // i takes 3, 7 and 11, so there are three ridges; each is a white line from the bottom
        // edge to the right edge, with a gray line one pixel further in.
        for (int i = 3; i < SIZE; i += 4) {
            g.setColor(Color.white);
            g.drawLine(x + i, y + SIZE - 1, x + SIZE - 1, y + i);
            g.setColor(Color.gray);
            g.drawLine(x + i + 1, y + SIZE - 1, x + SIZE - 1, y + i + 1);
        }
    }
}
