/*
 * Arranges two components one above the other with a single divider, which the "left divider"
 * methods read and move.
 */
package com.ralnoro.solutions.app.visuals;

import javax.swing.JSplitPane;

/**
 * A split pane of stacked panes: the "left" pane on top, the "right" pane below, the left divider
 * between them.
 */
public class DoubleSplitPane extends JSplitPane {
    /**
     * @param panes the number of panes shown; the left and the right one are held here
     */
    public DoubleSplitPane(int panes) {
        // The true argument turns on continuous layout, so the panes are redrawn while the divider
        // is dragged.
        super(VERTICAL_SPLIT, true);
        setBorder(null);
    }

    public int getLeftDividerLocation() {
        return getDividerLocation();
    }

    public void setLeftDividerLocation(int location) {
        setDividerLocation(location);
    }
}
