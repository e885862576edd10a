/*
 * Paints a small arrow in a 7-pixel square. paintIcon picks the colour, then paintArrow builds
 * three points for the direction and either fills them as a triangle or draws them as a line.
 */
package com.ralnoro.solutions.app.visuals;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Polygon;

import javax.swing.Icon;
import javax.swing.SwingConstants;

/**
 * A small arrow pointing in one of the {@link SwingConstants} directions (NORTH, EAST, SOUTH,
 * WEST); style 1 draws a filled triangle, style 2 an open chevron. The colour follows the
 * component's foreground until one is set.
 */
public class ArrowIcon implements Icon {
    protected static final int SIZE = 7;

    private Color _arrowColor;
    private int _arrowStyle = 1;
    private int _direction = SwingConstants.SOUTH;

    public void setArrowColor(Color color) {
        _arrowColor = color;
    }

    public void setArrowStyle(int style) {
        _arrowStyle = style;
    }

    public void setDirection(int direction) {
        _direction = direction;
    }

    public int getDirection() {
        return _direction;
    }

    public int getIconWidth() {
        return SIZE;
    }

    public int getIconHeight() {
        return SIZE;
    }

    public void paintIcon(Component c, Graphics g, int x, int y) {
        // The colour is chosen at each paint, so a null colour tracks the component's current
        // foreground.
        g.setColor(_arrowColor != null ? _arrowColor : c.getForeground());
        paintArrow(g, x, y);
    }

    /** Draws one arrow in the icon's square whose top left corner is at x, y. */
    protected void paintArrow(Graphics g, int x, int y) {
        // With SIZE 7, e is 6 and m is 3; for SOUTH at 0,0 the points are (0,2), (3,5), (6,2),
        // with the tip pointing down at the centre.
        int e = SIZE - 1;
        int m = e / 2;
        int[] xs;
        int[] ys;
        switch (_direction) {
        case SwingConstants.NORTH:
            xs = new int[] { x, x + m, x + e };
            ys = new int[] { y + e - 2, y + 1, y + e - 2 };
            break;
        case SwingConstants.EAST:
            xs = new int[] { x + 2, x + e - 1, x + 2 };
            ys = new int[] { y, y + m, y + e };
            break;
        case SwingConstants.WEST:
            xs = new int[] { x + e - 2, x + 1, x + e - 2 };
            ys = new int[] { y, y + m, y + e };
            break;
        // Any direction other than NORTH, EAST or WEST, SOUTH included, draws the downward arrow.
        default:
            xs = new int[] { x, x + m, x + e };
            ys = new int[] { y + 2, y + e - 1, y + 2 };
            break;
        }
        // Only style 2 draws the open line; every other style value fills the triangle.
        if (_arrowStyle == 2) {
            g.drawPolyline(xs, ys, 3);
        } else {
            g.fillPolygon(new Polygon(xs, ys, 3));
        }
    }
}
