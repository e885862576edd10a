/*
 * Paints the inherited arrow twice, the copy shifted by GAP pixels along the arrow's axis, and
 * widens the icon's size on that axis to fit.
 */
package com.ralnoro.solutions.app.visuals;

import java.awt.Graphics;

import javax.swing.SwingConstants;

/**
 * Two arrows one behind the other, pointing the same way (a "more"/"less" toggle).
 */
public class DoubleArrowIcon extends ArrowIcon {
    private static final int GAP = 3;

    public int getIconWidth() {
        // A horizontal arrow grows by GAP in width only: SIZE plus 3 wide and SIZE high.
        return isVertical() ? SIZE : SIZE + GAP;
    }

    public int getIconHeight() {
        return isVertical() ? SIZE + GAP : SIZE;
    }

    protected void paintArrow(Graphics g, int x, int y) {
        super.paintArrow(g, x, y);
        // The copy is always shifted toward larger x or y, whichever way the arrow points.
        if (isVertical()) {
            super.paintArrow(g, x, y + GAP);
        } else {
            super.paintArrow(g, x + GAP, y);
        }
    }

    private boolean isVertical() {
        return getDirection() == SwingConstants.NORTH || getDirection() == SwingConstants.SOUTH;
    }
}
