/*
 * Keeps a list that maps view rows to model rows, rebuilt by filter() whenever the model fires or
 * the filters change. Every cell access translates its row through that list, so the list must be
 * current before the table reads it, and each rebuild is followed by a table event. Row objects
 * come from TableUtil.getRowObject, and a row is kept only when every filter matches its object.
 */
package com.ralnoro.solutions.app.visuals.util;

import java.util.ArrayList;
import java.util.List;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;

/**
 * The rows of a table model whose objects every filter matches, in their order; a change of the
 * model or of the filters shows the rows again.
 */
public class FilteredTableModel extends AbstractTableModel implements TableModelListener {
    private final TableModel _model;
    /**
     * Applied in order and joined with AND; an empty list shows every row.
     */
    private final List _filters = new ArrayList();
    /** The model row shown at each row of this view. */
    private List _rows = new ArrayList();

    public FilteredTableModel(TableModel model) {
        _model = model;
        _model.addTableModelListener(this);
        // The map has to exist before the table asks for rows. No event is fired because no
        // listener can be attached yet.
        filter();
    }

    public TableModel getModel() {
        return _model;
    }

    public void addFilter(FilterInterface filter) {
        _filters.add(filter);
        filter();
        // Filtering runs before the event, so listeners read the new row count.
        fireTableDataChanged();
    }

    public void setFilters(FilterInterface[] filters) {
        _filters.clear();
        for (FilterInterface filter : filters) {
            _filters.add(filter);
        }
        filter();
        fireTableDataChanged();
    }

    public void clearFilters() {
        setFilters(new FilterInterface[0]);
    }

    private void filter() {
        List rows = new ArrayList();
        // Each model row is tested once. With five rows where rows 1 and 3 match, the map is [1,
        // 3], so view row 1 is model row 3.
        for (int row = 0; row < _model.getRowCount(); row++) {
            Object object = TableUtil.getRowObject(row, _model);
            boolean match = true;
            // Stops at the first filter that fails.
            for (int i = 0; match && i < _filters.size(); i++) {
                match = ((FilterInterface) _filters.get(i)).isMatch(object);
            }
            if (match) {
                rows.add(Integer.valueOf(row));
            }
        }
        _rows = rows;
    }

    /** The model row shown at the row of this view. */
    public int convertRowIndexToModel(int row) {
        return ((Integer) _rows.get(row)).intValue();
    }

    /** The row of this view that shows the model's row; -1 when it is filtered out. */
    public int convertRowIndexToView(int modelRow) {
        // A linear search through the map, so each call takes one pass over the shown rows.
        return _rows.indexOf(Integer.valueOf(modelRow));
    }

    public void tableChanged(TableModelEvent e) {
        filter();
        // A header-row event means the columns may have changed, so it is passed on as a structure
        // change. Any other event is passed on as a data change, because filtering may have moved
        // any row.
        if (e.getFirstRow() == TableModelEvent.HEADER_ROW) {
            fireTableStructureChanged();
        } else {
            fireTableDataChanged();
        }
    }

    public int getRowCount() {
        return _rows.size();
    }

    public int getColumnCount() {
        return _model.getColumnCount();
    }

    public String getColumnName(int column) {
        return _model.getColumnName(column);
    }

    public Class getColumnClass(int column) {
        return _model.getColumnClass(column);
    }

    public boolean isCellEditable(int row, int column) {
        // Edits and reads go to the model row, so the model's own editing rules apply.
        return _model.isCellEditable(convertRowIndexToModel(row), column);
    }

    public Object getValueAt(int row, int column) {
        return _model.getValueAt(convertRowIndexToModel(row), column);
    }

    public void setValueAt(Object value, int row, int column) {
        _model.setValueAt(value, convertRowIndexToModel(row), column);
    }
}
