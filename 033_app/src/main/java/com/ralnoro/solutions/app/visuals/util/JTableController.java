/*
 * Attaches sorting, column toggling and type-to-select to an existing JTable, and stores itself on
 * the table so static helpers can reach it. Sorting wraps the model in a SortableTableModelAdapter
 * that the table shows, while _model keeps the unwrapped model so that sorting can be switched off
 * and setModel can route a new model to the right place. Column facts come from the
 * ColumnInfoTableModel that TableUtil finds under the views, read fresh on each use.
 */
package com.ralnoro.solutions.app.visuals.util;

import com.ralnoro.swing.models.SortableTableModelAdapter;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.List;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.TableModel;

/**
 * What a table offers on its model: sorting on a header click (the rows of a sorted view, each
 * column compared with its {@link ColumnInfo}'s comparator), reordering columns, showing or hiding
 * columns from the header's popup, and selecting the next row whose first cell starts with a typed
 * letter. The table keeps its controller, found again by {@link #getController(JTable)}.
 */
public class JTableController implements ColumnInfoOwnerInterface {
    private static final String KEY = JTableController.class.getName();

    private final JTable _table;
    /**
     * The model under the sort adapter, or the table's own model while sorting is off; enabling
     * sorting replaces it with whatever the table shows then.
     */
    private TableModel _model;
    private SortableTableModelAdapter _sortAdapter;
    private boolean _visibleColumnTogglingEnabled = true;
    private boolean _patternMatchingEnabled;

    public JTableController(JTable table) {
        _table = table;
        _model = table.getModel();
        table.putClientProperty(KEY, this);
        table.getTableHeader().addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                // columnAtPoint gives a view column (-1 outside any), and sorting goes by the
                // column's name, so reordered columns still sort the right one.
                int column = _table.getTableHeader().columnAtPoint(e.getPoint());
                if (_sortAdapter != null && column >= 0 && SwingUtilities.isLeftMouseButton(e)) {
                    _sortAdapter.sortColumn(_table.getColumnName(column));
                }
            }

            // Some platforms raise the popup trigger on press and others on release, so both are
            // passed on; popup itself tests isPopupTrigger.
            public void mousePressed(MouseEvent e) {
                popup(e);
            }

            public void mouseReleased(MouseEvent e) {
                popup(e);
            }
        });
        table.addKeyListener(new KeyAdapter() {
            public void keyTyped(KeyEvent e) {
                // Only letters and digits select; space, punctuation and other keys leave the
                // selection alone.
                if (_patternMatchingEnabled && Character.isLetterOrDigit(e.getKeyChar())) {
                    selectNextStartingWith(String.valueOf(e.getKeyChar()));
                }
            }
        });
    }

    /** The controller of the table; null when it has none. */
    public static JTableController getController(JTable table) {
        return (JTableController) table.getClientProperty(KEY);
    }

    public JTable getTable() {
        return _table;
    }

    /** The model of the table's data (the table shows its sorted view while sorting is on). */
    public TableModel getModel() {
        return _model;
    }

    public void setModel(TableModel model) {
        _model = model;
        // While sorting, the table keeps showing the adapter: the new model goes under it, and its
        // columns' comparators are set again.
        if (_sortAdapter != null) {
            _sortAdapter.setModel(model);
            setComparators();
        } else {
            _table.setModel(model);
        }
    }

    /** The sorted view of the model; null while sorting is off. */
    public SortableTableModelAdapter getSortAdapter() {
        return _sortAdapter;
    }

    public boolean isSortingEnabled() {
        return _sortAdapter != null;
    }

    /** Sorting on sorts the model that the table shows at that moment, set through this controller or on the table. */
    public void setSortingEnabled(boolean enabled) {
        if (enabled == isSortingEnabled()) {
            return;
        }
        if (enabled) {
            // Taken from the table rather than from _model, so a model set straight on the table
            // is the one sorted; disabling restores it later.
            _model = _table.getModel();
            _sortAdapter = new SortableTableModelAdapter(_model);
            setComparators();
            _table.setModel(_sortAdapter);
        } else {
            _sortAdapter = null;
            _table.setModel(_model);
        }
    }

    private void setComparators() {
        // Null when the data under the views is no ColumnInfoTableModel; then no comparator is
        // set, and columns without one are not passed on either.
        TableModel data = TableUtil.getColumnModel(_model);
        if (data != null) {
            List columns = ((ColumnInfoTableModel) data).getColumnInfo();
            for (Object column : columns) {
                ColumnInfo info = (ColumnInfo) column;
                if (info.getComparator() != null) {
                    _sortAdapter.setColumnComparator(info.getName(), info.getComparator());
                }
            }
        }
    }

    /** The columns of the column table model under the table's views (empty without one). */
    public List getColumnInfo() {
        TableModel data = TableUtil.getColumnModel(_model);
        return data == null ? new java.util.ArrayList() : ((ColumnInfoTableModel) data).getColumnInfo();
    }

    /** Shows the column as it now is: its visibility, and the preferred width of the visible columns. */
    public void columnInfoChanged(ColumnInfo columnInfo) {
        TableModel data = TableUtil.getColumnModel(_model);
        // A structure change lets the table rebuild its columns from the model's current column
        // set; the widths below are then set on those columns.
        if (data instanceof ColumnInfoTableModel) {
            ((ColumnInfoTableModel) data).fireTableStructureChanged();
        }
        for (int i = 0; i < _table.getColumnCount(); i++) {
            // Each view column is mapped to its model index to find its ColumnInfo; a width of
            // zero or less, or -1 when there is no column model, keeps the current width.
            int width = data == null ? -1 : ((ColumnInfoTableModel) data).getColumnInfo(_table.convertColumnIndexToModel(i)).getPreferredWidth();
            if (width > 0) {
                _table.getColumnModel().getColumn(i).setPreferredWidth(width);
            }
        }
    }

    public void setColumnReorderingEnabled(boolean enabled) {
        _table.getTableHeader().setReorderingAllowed(enabled);
    }

    /** Whether the header's popup shows or hides the columns (those not required). */
    public void setVisibleColumnTogglingEnabled(boolean enabled) {
        _visibleColumnTogglingEnabled = enabled;
    }

    /** Whether a typed letter selects the next row whose first cell starts with it. */
    public void setPatternMatchingEnabled(boolean enabled) {
        _patternMatchingEnabled = enabled;
    }

    private void popup(MouseEvent e) {
        TableModel data = TableUtil.getColumnModel(_model);
        if (!e.isPopupTrigger() || !_visibleColumnTogglingEnabled || data == null) {
            return;
        }
        // The menu is built anew on each trigger, so each check mark shows the column's visibility
        // at that moment; required columns are listed but cannot be changed.
        JPopupMenu menu = new JPopupMenu();
        for (Object column : ((ColumnInfoTableModel) data).getColumnInfo()) {
            final ColumnInfo info = (ColumnInfo) column;
            final JCheckBoxMenuItem item = new JCheckBoxMenuItem(info.getName(), info.isVisible());
            item.setEnabled(!info.isRequired());
            item.addActionListener(event -> info.setVisible(item.isSelected()));
            menu.add(item);
        }
        menu.show(e.getComponent(), e.getX(), e.getY());
    }

    private void selectNextStartingWith(String prefix) {
        int rows = _table.getRowCount();
        int start = _table.getSelectedRow();
        // Starts just below the selected row and wraps around, checking the selected row last.
        // With 5 rows and row 3 selected, it checks 4, 0, 1, 2, 3; with none selected (-1), it
        // starts at row 0. With no rows, the loop does not run.
        for (int i = 1; i <= rows; i++) {
            int row = (start + i) % rows;
            Object value = _table.getValueAt(row, 0);
            // Compares only the first view column's text, ignoring case; cells holding null are
            // skipped.
            if (value != null && value.toString().toLowerCase().startsWith(prefix.toLowerCase())) {
                TableUtil.selectRow(row, _table);
                return;
            }
        }
    }
}
