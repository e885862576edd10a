/*
 * Bundles a table with the scroll pane around it, and a JTableController and a
 * JTableItemSelectable built on the same table, handing them out through getters. It is not a
 * component itself: callers add getComponent() and set the model through setTableModel.
 */
package com.ralnoro.solutions.app.visuals;

import com.ralnoro.solutions.app.visuals.util.DefaultTableCellRenderer;
import com.ralnoro.solutions.app.visuals.util.JTableController;
import com.ralnoro.solutions.app.visuals.util.JTableItemSelectable;
import com.ralnoro.swing.visuals.util.IconMap;

import java.awt.ItemSelectable;

import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.TableModel;

/**
 * A table in a scroll pane, with its controller (sorting, columns) and its selection as an item
 * selectable; its cells show the icons of the icon map.
 */
public class JTablePane {
    private final JTable _table = new JTable();
    /**
     * Built around the table when the object is made, so getComponent and getScrollPane return
     * this same pane.
     */
    private final JScrollPane _scrollPane = new JScrollPane(_table);
    private final JTableController _controller;
    private final JTableItemSelectable _itemSelectable;
    private final IconMap _iconMap;

    public JTablePane(IconMap iconMap) {
        _iconMap = iconMap;
        // JTable picks a renderer by walking up the column class, so this Object renderer serves
        // every column without a closer match.
        _table.setDefaultRenderer(Object.class, new DefaultTableCellRenderer(iconMap, null));
        _controller = new JTableController(_table);
        _itemSelectable = new JTableItemSelectable(_table);
    }

    /** The component to show: the scroll pane around the table. */
    public JComponent getComponent() {
        return _scrollPane;
    }

    public JScrollPane getScrollPane() {
        return _scrollPane;
    }

    public JTable getTable() {
        return _table;
    }

    public IconMap getIconMap() {
        return _iconMap;
    }

    public JTableController getTableController() {
        return _controller;
    }

    public ItemSelectable getItemSelectable() {
        return _itemSelectable;
    }

    public void setTableModel(TableModel model) {
        _controller.setModel(model);
    }
}
