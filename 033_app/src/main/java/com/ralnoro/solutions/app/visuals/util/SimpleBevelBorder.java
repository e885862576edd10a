/*
 * Draws a one-pixel frame whose colors come from the component's background at paint time, so it
 * follows later changes of the background.
 */
package com.ralnoro.solutions.app.visuals.util;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.border.AbstractBorder;

/**
 * A one-pixel bevel: 0 raised, 1 lowered.
 */
public class SimpleBevelBorder extends AbstractBorder {
    public static final int RAISED = 0;
    public static final int LOWERED = 1;

    private final int _type;

    public SimpleBevelBorder(int type) {
        _type = type;
    }

    public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
        Color light = c.getBackground().brighter();
        Color dark = c.getBackground().darker();
        // Raised draws top and left light and bottom and right dark; lowered swaps them. Any type
        // other than LOWERED paints as raised.
        g.setColor(_type == LOWERED ? dark : light);
        g.drawLine(x, y, x + width - 1, y);
        g.drawLine(x, y, x, y + height - 1);
        g.setColor(_type == LOWERED ? light : dark);
        g.drawLine(x, y + height - 1, x + width - 1, y + height - 1);
        g.drawLine(x + width - 1, y, x + width - 1, y + height - 1);
    }

    public Insets getBorderInsets(Component c) {
        // One pixel on every side, matching the single lines drawn.
        return new Insets(1, 1, 1, 1);
    }
}
