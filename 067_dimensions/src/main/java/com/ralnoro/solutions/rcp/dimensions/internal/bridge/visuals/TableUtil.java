/*
 * Static helpers that turn a row count into a table viewport height and back, and that enable or
 * grey out a table together with its header.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals;

import java.awt.Dimension;

import javax.swing.JComponent;
import javax.swing.JTable;

/**
 * Sizes and enablement of the bridge's tables.
 */
public class TableUtil {

    /** The number of rows the table's viewport shows. */
    public static int getVisibleRowCount(JTable table) {
        // Integer division drops partial rows: a 100 pixel viewport with 16 pixel rows gives 6.
        return table.getPreferredScrollableViewportSize().height / table.getRowHeight();
    }

    /** Sizes the table's viewport to show the number of rows, and lays out the component around it. */
    public static void setVisibleRowCount(JComponent component, JTable table, int rows) {
        Dimension size = table.getPreferredScrollableViewportSize();
        // The width is kept; only the height changes, so 10 rows of 16 pixels give a height of
        // 160.
        table.setPreferredScrollableViewportSize(new Dimension(size.width, rows * table.getRowHeight()));
        // Revalidating the component makes its layout pick up the new preferred size.
        component.revalidate();
    }

    /** Enables or disables the table and its header; a disabled table shows its cells greyed. */
    public static void setTableEnabled(JTable table, boolean enabled) {
        table.setEnabled(enabled);
        // A table can have no header, and the null check skips it in that case.
        if (table.getTableHeader() != null) {
            table.getTableHeader().setEnabled(enabled);
        }
        // The look and feel's disabled label colour is what greys the cells; setEnabled alone
        // leaves the foreground unchanged.
        table.setForeground(enabled ? javax.swing.UIManager.getColor("Table.foreground") : javax.swing.UIManager.getColor("Label.disabledForeground"));
    }
}
