/*
 * Adapts a JTable's row selection to the item selection that actions use. The selection listener
 * fires once a change settles, and fireItemsSelected reports it through getSelectedObjects, which
 * maps each selected view row through TableUtil to the row object under any sort or filter view.
 */
package com.ralnoro.solutions.app.visuals.util;

import javax.swing.JTable;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * The selected rows of a table, as seen by its actions: the row objects under the table's views
 * (or the row indices, unless they are converted to objects). A change of the selection is told
 * to the item listeners: the first selected object as selected, or a deselection.
 */
public class JTableItemSelectable extends AbstractItemSelectable {
    private final JTable _table;
    private boolean _convertIndicesToObjects = true;

    public JTableItemSelectable(JTable table) {
        _table = table;
        table.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent e) {
                // Skips the events of a drag in progress, so listeners hear once for each finished
                // change.
                if (!e.getValueIsAdjusting()) {
                    fireItemsSelected();
                }
            }
        });
    }

    /** Tells the item listeners of the current selection. */
    protected void fireItemsSelected() {
        Object[] selected = getSelectedObjects();
        // The first selected row's object stands for the whole selection; with nothing selected,
        // null is reported as a deselection.
        fireItemStateChanged(selected == null ? null : selected[0], selected != null);
    }

    public JTable getTable() {
        return _table;
    }

    public void setConvertIndicesToObjects(boolean convert) {
        _convertIndicesToObjects = convert;
    }

    /** The selected rows' objects (or indices); null when no row is selected. */
    public Object[] getSelectedObjects() {
        int[] rows = _table.getSelectedRows();
        if (rows.length == 0) {
            return null;
        }
        Object[] objects = new Object[rows.length];
        for (int i = 0; i < rows.length; i++) {
            // These are view indices, and they are passed on unconverted when conversion is off.
            objects[i] = _convertIndicesToObjects ? TableUtil.getRowObject(rows[i], _table.getModel())
                    : Integer.valueOf(rows[i]);
        }
        return objects;
    }
}
