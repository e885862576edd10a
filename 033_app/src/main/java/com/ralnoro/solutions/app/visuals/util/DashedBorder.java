/*
 * Paints a one-pixel dotted rectangle just inside the component's bounds and reserves one pixel on
 * each side for it.
 */
package com.ralnoro.solutions.app.visuals.util;

import java.awt.BasicStroke;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;

import javax.swing.border.AbstractBorder;

/**
 * A one-pixel dashed line around a component in its foreground colour (a focus mark).
 */
public class DashedBorder extends AbstractBorder {

    public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
        // Draws on a copy of the graphics, so the colour and stroke do not carry over to later
        // painting. The copy is disposed at the end.
        Graphics2D g2 = (Graphics2D) g.create();
        g2.setColor(c.getForeground());
        // The dash pattern of one pixel on and one off gives alternating pixels.
        g2.setStroke(new BasicStroke(1, BasicStroke.CAP_BUTT, BasicStroke.JOIN_BEVEL, 1, new float[] { 1, 1 }, 0));
        // Subtracting one from width and height keeps the right and bottom lines inside the area.
        g2.drawRect(x, y, width - 1, height - 1);
        g2.dispose();
    }

    public Insets getBorderInsets(Component c) {
        return new Insets(1, 1, 1, 1);
    }
}
