// Stand-in for the platform grid layout whose columns and rows take the size of their largest component.
package com.ralnoro.visuals;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

/**
 * rows or cols may be 0 (as many as needed). Components fill their cell horizontally and/or
 * vertically as asked; extra room in the container is spread over the columns and rows when
 * spreadExtraSpace is set. Gravity values are kept for the callers that set them.
 */
public class AutoSizingGridLayout implements LayoutManager {
    private final int rows;
    private final int cols;
    private final int hgap;
    private final int vgap;
    private final boolean fillWidth;
    private final boolean fillHeight;
    private final boolean spreadExtraSpace;
    private boolean ignoreNonVisible;
    private int gridGravity;
    private int defaultCellGravity;

    public AutoSizingGridLayout(int rows, int cols) {
        this(rows, cols, 0, 0);
    }

    public AutoSizingGridLayout(int rows, int cols, int hgap, int vgap) {
        this(rows, cols, hgap, vgap, true, false, false);
    }

    public AutoSizingGridLayout(int rows, int cols, int hgap, int vgap, boolean fillWidth, boolean fillHeight,
            boolean spreadExtraSpace) {
        this.rows = rows;
        this.cols = cols;
        this.hgap = hgap;
        this.vgap = vgap;
        this.fillWidth = fillWidth;
        this.fillHeight = fillHeight;
        this.spreadExtraSpace = spreadExtraSpace;
    }

    public void setIgnoreSizeOfNonVisibleComponents(boolean ignore) {
        ignoreNonVisible = ignore;
    }

    public void setGridGravity(int gravity) {
        gridGravity = gravity;
    }

    public void setDefaultCellGravity(int gravity) {
        defaultCellGravity = gravity;
    }

    private int remainderRow = -1;
    private int remainderColumn = -1;
    private com.ralnoro.visuals.adapters.ProportionalSpacePartitioner columnPartitioner;

    /** The row that takes the extra height of the container (1 is the first row). */
    public void setRemainderRow(int row) {
        remainderRow = row - 1;
    }

    /** The column that takes the extra width of the container (1 is the first column). */
    public void setRemainderColumn(int column) {
        remainderColumn = column - 1;
    }

    /** Shares the container's width among the columns. */
    public void setColumnSpacePartitioner(com.ralnoro.visuals.adapters.ProportionalSpacePartitioner partitioner) {
        columnPartitioner = partitioner;
    }

    public void addLayoutComponent(String name, Component comp) {
    }

    public void removeLayoutComponent(Component comp) {
    }

    private int columnCount(int n) {
        if (cols > 0) {
            return cols;
        }
        return rows > 0 ? (n + rows - 1) / rows : Math.max(1, n);
    }

    private int[][] sizes(Container parent, boolean preferred) {
        int n = parent.getComponentCount();
        int c = columnCount(n);
        int r = Math.max(1, (n + c - 1) / c);
        int[] widths = new int[c];
        int[] heights = new int[r];
        for (int i = 0; i < n; i++) {
            Component comp = parent.getComponent(i);
            if (ignoreNonVisible && !comp.isVisible()) {
                continue;
            }
            Dimension d = preferred ? comp.getPreferredSize() : comp.getMinimumSize();
            widths[i % c] = Math.max(widths[i % c], d.width);
            heights[i / c] = Math.max(heights[i / c], d.height);
        }
        return new int[][] {widths, heights};
    }

    private Dimension size(Container parent, boolean preferred) {
        int[][] s = sizes(parent, preferred);
        Insets in = parent.getInsets();
        int w = in.left + in.right + hgap * (s[0].length - 1);
        int h = in.top + in.bottom + vgap * (s[1].length - 1);
        for (int i = 0; i < s[0].length; i++) {
            w += s[0][i];
        }
        for (int i = 0; i < s[1].length; i++) {
            h += s[1][i];
        }
        return new Dimension(w, h);
    }

    public Dimension preferredLayoutSize(Container parent) {
        return size(parent, true);
    }

    public Dimension minimumLayoutSize(Container parent) {
        return size(parent, false);
    }

    public void layoutContainer(Container parent) {
        int[][] s = sizes(parent, true);
        int[] widths = s[0];
        int[] heights = s[1];
        Insets in = parent.getInsets();
        Dimension pref = preferredLayoutSize(parent);
        int extraH = Math.max(0, parent.getHeight() - pref.height);
        if (spreadExtraSpace) {
            int extraW = Math.max(0, parent.getWidth() - pref.width) / widths.length;
            for (int i = 0; i < widths.length && remainderColumn < 0; i++) {
                widths[i] += extraW;
            }
            for (int i = 0; i < heights.length && remainderRow < 0; i++) {
                heights[i] += extraH / heights.length;
            }
        } else if (fillWidth && widths.length == 1) {
            widths[0] = Math.max(widths[0], parent.getWidth() - in.left - in.right);
        }
        if (remainderColumn >= 0 && remainderColumn < widths.length && !spreadExtraSpace) {
            widths[remainderColumn] += Math.max(0, parent.getWidth() - pref.width);
        }
        if (remainderRow >= 0 && remainderRow < heights.length) {
            heights[remainderRow] += extraH;
        }
        if (remainderColumn >= 0 && remainderColumn < widths.length) {
            widths[remainderColumn] += Math.max(0, parent.getWidth() - pref.width);
        }
        if (columnPartitioner != null) {
            widths = columnPartitioner.partition(parent.getWidth() - in.left - in.right - hgap * (widths.length - 1), widths);
        }
        int y = in.top;
        for (int row = 0, i = 0; row < heights.length; row++) {
            int x = in.left;
            for (int col = 0; col < widths.length && i < parent.getComponentCount(); col++, i++) {
                Component comp = parent.getComponent(i);
                Dimension d = comp.getPreferredSize();
                comp.setBounds(x, y, fillWidth ? widths[col] : Math.min(d.width, widths[col]),
                        fillHeight ? heights[row] : Math.min(d.height, heights[row]));
                x += widths[col] + hgap;
            }
            y += heights[row] + vgap;
        }
    }
}
