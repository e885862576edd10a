/*
 * Static helpers for tables whose models are stacks of SortableTableModelAdapter and
 * FilteredTableModel views over a data model. Row indices are translated through every layer in
 * turn, either down to the data model or up to the table's view, and a row's object is read from
 * whatever sits at the bottom. Searching and selecting by object combine the two: each table row
 * is mapped down to its object and compared, and the matching view row is selected.
 */
package com.ralnoro.solutions.app.visuals.util;

import com.ralnoro.swing.models.SortableTableModelAdapter;

import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.table.TableModel;

/**
 * Rows of tables whose models wrap one another (sorted, filtered views over a
 * {@link ColumnInfoTableModel}): the object a row shows, the row that shows an object, selection.
 */
public class TableUtil {

    /** The model under the sorted and filtered views of the model. */
    public static TableModel getDataModel(TableModel model) {
        // Peels off views in any order and number; the first model that is neither kind is
        // returned.
        while (true) {
            if (model instanceof SortableTableModelAdapter) {
                model = ((SortableTableModelAdapter) model).getModel();
            } else if (model instanceof FilteredTableModel) {
                model = ((FilteredTableModel) model).getModel();
            } else {
                return model;
            }
        }
    }

    /** The column table model under the views of the model; null when there is none. */
    public static TableModel getColumnModel(TableModel model) {
        TableModel data = getDataModel(model);
        return data instanceof ColumnInfoTableModel ? data : null;
    }

    /** The row of the data model that the row of the view shows. */
    public static int convertRowIndexForDataModel(JTable table, int row) {
        return convertRowIndexForDataModel(table.getModel(), row);
    }

    private static int convertRowIndexForDataModel(TableModel model, int row) {
        // Each layer maps its row to the row of the model beneath it; a negative result stops the
        // walk and is returned. For a sorted view over a filter, view row 0 might go to filtered
        // row 4, then to data row 9.
        while (row >= 0) {
            if (model instanceof SortableTableModelAdapter) {
                row = ((SortableTableModelAdapter) model).convertRowIndexToModel(row);
                model = ((SortableTableModelAdapter) model).getModel();
            } else if (model instanceof FilteredTableModel) {
                row = ((FilteredTableModel) model).convertRowIndexToModel(row);
                model = ((FilteredTableModel) model).getModel();
            } else {
                break;
            }
        }
        return row;
    }

    /** The row of the table that shows the row of the data model; -1 when none does. */
    public static int convertRowIndexForView(JTable table, int row) {
        return convertRowIndexForView(table.getModel(), row);
    }

    private static int convertRowIndexForView(TableModel model, int row) {
        if (row < 0) {
            return row;
        }
        if (model instanceof SortableTableModelAdapter) {
            SortableTableModelAdapter sorted = (SortableTableModelAdapter) model;
            // Recurses to the bottom first, then converts on the way back up, so the data row
            // becomes the innermost view's row before the outer view's row.
            return sorted.convertRowIndexToView(convertRowIndexForView(sorted.getModel(), row));
        }
        if (model instanceof FilteredTableModel) {
            FilteredTableModel filtered = (FilteredTableModel) model;
            return filtered.convertRowIndexToView(convertRowIndexForView(filtered.getModel(), row));
        }
        return row;
    }

    /** The object that the row of the model shows: the row object of the data model under it; null for no row of the model. */
    public static Object getRowObject(int row, TableModel model) {
        // Bounds are checked against the outermost model, the one whose rows are given.
        if (row < 0 || row >= model.getRowCount()) {
            return null;
        }
        int dataRow = convertRowIndexForDataModel(model, row);
        TableModel data = getDataModel(model);
        if (data instanceof ColumnInfoTableModel) {
            return ((ColumnInfoTableModel) data).getRowObject(dataRow);
        }
        if (data instanceof DefaultTreeTableModelAdapter) {
            return ((DefaultTreeTableModelAdapter) data).getNode(dataRow);
        }
        // Any other data model gives its first column's value, or null when it has no columns.
        return data.getColumnCount() == 0 ? null : data.getValueAt(dataRow, 0);
    }

    public static Object getRowObject(int row, JTable table) {
        return getRowObject(row, table.getModel());
    }

    /** The objects of the table's rows, in the table's order. */
    public static List getRowObjects(JTable table) {
        List objects = new ArrayList();
        for (int row = 0; row < table.getRowCount(); row++) {
            // Each row is unwrapped from the outer model, so the sorted and filtered order is
            // kept.
            objects.add(getRowObject(row, table.getModel()));
        }
        return objects;
    }

    /** The objects of the rows of the table. */
    public static List getRowObjects(int[] rows, JTable table) {
        List objects = new ArrayList();
        for (int row : rows) {
            objects.add(getRowObject(row, table.getModel()));
        }
        return objects;
    }

    /** The row of the table that shows the object; -1 when none does. */
    public static int getRowObjectIndexForView(JTable table, Object object) {
        // Returns a view row, because the scan runs over the table's outermost model.
        return getRowObjectIndex(table.getModel(), object);
    }

    private static int getRowObjectIndex(TableModel model, Object object) {
        // A linear scan that unwraps every row, costing one lookup through all the layers for each
        // row; the first equal row wins, and a null object matches a row whose object is null.
        for (int row = 0; row < model.getRowCount(); row++) {
            Object rowObject = getRowObject(row, model);
            if (rowObject == null ? object == null : rowObject.equals(object)) {
                return row;
            }
        }
        return -1;
    }

    public static void selectRow(int row, JTable table) {
        selectCell(row, -1, table);
    }

    public static void selectCell(int row, int column, JTable table) {
        selectCell(row, column, table, true);
    }

    /** Selects the cell (the whole row when the column is -1), scrolled into view if asked. */
    public static void selectCell(int row, int column, JTable table, boolean scroll) {
        // A row out of range clears the selection instead, so a lookup that found nothing (-1)
        // deselects.
        if (row < 0 || row >= table.getRowCount()) {
            table.clearSelection();
            return;
        }
        table.setRowSelectionInterval(row, row);
        // With a column of -1 or one out of range, the column selection is left as it is.
        if (column >= 0 && column < table.getColumnCount()) {
            table.setColumnSelectionInterval(column, column);
        }
        if (scroll) {
            // A whole-row selection scrolls to the row's first cell.
            Rectangle cell = table.getCellRect(row, Math.max(column, 0), true);
            table.scrollRectToVisible(cell);
        }
    }

    public static void selectRowObject(JTable table, Object object) {
        selectRow(getRowObjectIndexForView(table, object), table);
    }

    public static void selectRowObjects(JTable table, Object[] objects) {
        selectRowObjects(table, table.getModel(), objects);
    }

    public static void selectRowObjects(JTable table, List objects) {
        selectRowObjects(table, objects.toArray());
    }

    /** Selects the rows of the model (the table's) that show the objects. */
    public static void selectRowObjects(JTable table, TableModel model, Object[] objects) {
        ListSelectionModel selection = table.getSelectionModel();
        // The old selection is dropped even when none of the objects is found.
        selection.clearSelection();
        int first = -1;
        for (Object object : objects) {
            // Objects that no row shows are skipped; duplicates select the same row again.
            int row = getRowObjectIndex(model, object);
            if (row >= 0) {
                selection.addSelectionInterval(row, row);
                // Keeps the row of the first object found in the array's order, which need not be
                // the topmost row, for scrolling.
                first = first < 0 ? row : first;
            }
        }
        if (first >= 0) {
            table.scrollRectToVisible(table.getCellRect(first, 0, true));
        }
    }

    /** Sorts the table on the column (its name) when the table is sorted by a controller. */
    public static void sortColumn(JTable table, String column) {
        JTableController controller = JTableController.getController(table);
        // Does nothing without a controller or while its sorting is off.
        if (controller != null && controller.getSortAdapter() != null) {
            controller.getSortAdapter().sortColumn(column);
        }
    }

    /** Escape in the table no longer cancels its editing, so a dialog's cancel gets it. */
    public static void removeCancelAction(JTable table) {
        table.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke("ESCAPE"), "none");
    }
}
