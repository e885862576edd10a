/*
 * Shows a list model of row objects as a Swing table whose columns are the visible entries of a
 * column list. Three listeners connect it to its sources. Row-model events become the same row
 * events of the table. Column-list events and changes of a column's "visible" property rebuild the
 * cached visible columns and fire a structure change. Cells are worked out on demand in getValue,
 * so the visible-column list is the only cached state, and columnsChanged must rebuild it whenever
 * the columns or their visibility change.
 */
package com.ralnoro.solutions.app.visuals.util;

import com.ralnoro.util.transforms.TransformException;
import com.ralnoro.util.transforms.TransformInputOutputInterface;
import com.ralnoro.util.transforms.TransformInterface;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ListModel;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;
import javax.swing.table.AbstractTableModel;

/**
 * A table of the objects of a list model, one row each, and one column for each visible
 * {@link ColumnInfo}: a cell is the column's transform of the row's object (a column not
 * transformed shows the object itself; a tree column's cells are of the column's type, for its
 * renderer: the object itself where it is one, else the transform of it). A change of the objects,
 * of the columns or of a column's visibility is told to the table.
 */
public class ColumnInfoTableModel extends AbstractTableModel {
    /**
     * Every column, hidden ones included. Additions and removals are only observed when the list
     * is also a ListModel.
     */
    private List _columnInfo = new ArrayList();
    /**
     * The visible columns in list order. Table column indexes refer to this list, so it is
     * replaced as a whole by columnsChanged and never edited in place.
     */
    private List _visible = new ArrayList();
    /**
     * Never null, because setModel turns null into an empty DefaultListModel, so the row listener
     * always has a model to attach to.
     */
    private ListModel _model = new DefaultListModel();

    /**
     * Passes the row model's list events on as the same range of table rows: the event's index0
     * and index1 become the first and last table row.
     */
    private final ListDataListener _modelListener = new ListDataListener() {
        public void intervalAdded(ListDataEvent e) {
            fireTableRowsInserted(e.getIndex0(), e.getIndex1());
        }

        public void intervalRemoved(ListDataEvent e) {
            fireTableRowsDeleted(e.getIndex0(), e.getIndex1());
        }

        // A contents change may touch any rows, so the whole table is refreshed.
        public void contentsChanged(ListDataEvent e) {
            fireTableDataChanged();
        }
    };

    /**
     * Any event of a column list that is itself a ListModel rebuilds the visible columns, whatever
     * range it reports.
     */
    private final ListDataListener _columnsListener = new ListDataListener() {
        public void intervalAdded(ListDataEvent e) {
            columnsChanged();
        }

        public void intervalRemoved(ListDataEvent e) {
            columnsChanged();
        }

        public void contentsChanged(ListDataEvent e) {
            columnsChanged();
        }
    };

    /**
     * Attached to every column; property changes other than "visible" are ignored here.
     */
    private final PropertyChangeListener _visibleListener = new PropertyChangeListener() {
        public void propertyChange(PropertyChangeEvent evt) {
            if ("visible".equals(evt.getPropertyName())) {
                columnsChanged();
            }
        }
    };

    public ColumnInfoTableModel() {
        _model.addListDataListener(_modelListener);
    }

    public ColumnInfoTableModel(List columnInfo) {
        this();
        setColumnInfo(columnInfo);
    }

    public ColumnInfoTableModel(List columnInfo, ListModel model) {
        this(columnInfo);
        setModel(model);
    }

    /** The objects of the rows. */
    public ListModel getModel() {
        return _model;
    }

    public void setModel(ListModel model) {
        // The listener leaves the old model first, so that model's later events no longer reach
        // this table.
        _model.removeListDataListener(_modelListener);
        _model = model == null ? new DefaultListModel() : model;
        _model.addListDataListener(_modelListener);
        // The row count and every cell may differ with the new model, hence a full data change.
        fireTableDataChanged();
    }

    /** All the columns, the hidden ones too. */
    public List getColumnInfo() {
        return _columnInfo;
    }

    public void setColumnInfo(List columnInfo) {
        // Detaches from the old list and its columns before replacing them, so they stop
        // rebuilding this table.
        if (_columnInfo instanceof ListModel) {
            ((ListModel) _columnInfo).removeListDataListener(_columnsListener);
        }
        for (Object info : _columnInfo) {
            ((ColumnInfo) info).removePropertyChangeListener(_visibleListener);
        }
        // A null list becomes an empty one, which gives a column count of zero.
        _columnInfo = columnInfo == null ? new ArrayList() : columnInfo;
        if (_columnInfo instanceof ListModel) {
            ((ListModel) _columnInfo).addListDataListener(_columnsListener);
        }
        // Builds the visible cache and registers the visibility listener on each new column.
        columnsChanged();
    }

    private void columnsChanged() {
        List visible = new ArrayList();
        for (Object info : _columnInfo) {
            ColumnInfo column = (ColumnInfo) info;
            // Removing before adding makes each rebuild re-register the listener on columns that
            // were already observed, rather than add another registration.
            column.removePropertyChangeListener(_visibleListener);
            column.addPropertyChangeListener(_visibleListener);
            if (column.isVisible()) {
                visible.add(column);
            }
        }
        _visible = visible;
        // A structure change makes the table read its columns again through getColumnCount and
        // getColumnName.
        fireTableStructureChanged();
    }

    /** The visible column at the index. */
    public ColumnInfo getColumnInfo(int column) {
        // Indexes count visible columns only: with A hidden and B and C visible, index 0 is B.
        return (ColumnInfo) _visible.get(column);
    }

    /** The index of the visible column with the id; -1 when none has it. */
    public int getColumnIndex(String id) {
        for (int i = 0; i < _visible.size(); i++) {
            // Only visible columns are searched, so the id of a hidden column gives -1.
            if (getColumnInfo(i).getID().equals(id)) {
                return i;
            }
        }
        return -1;
    }

    /** The object of the row. */
    public Object getRowObject(int row) {
        return _model.getElementAt(row);
    }

    public int getRowCount() {
        return _model.getSize();
    }

    public int getColumnCount() {
        return _visible.size();
    }

    public String getColumnName(int column) {
        return getColumnInfo(column).getName();
    }

    public Class getColumnClass(int column) {
        ColumnInfo info = getColumnInfo(column);
        // A transform that declares its output class decides the class, so the table can pick a
        // renderer for the transformed values. A tree column is never treated as transformed here.
        if (isTransformed(info) && info.getTransform() instanceof TransformInputOutputInterface) {
            return ((TransformInputOutputInterface) info.getTransform()).getOutputClass();
        }
        // Otherwise the column's declared type is used, or Object when the column declares none.
        return info.getType() == null ? Object.class : info.getType();
    }

    /**
     * A transform applies to a column's values only when the column has one, marks its values as
     * transformed, and is not the tree column.
     */
    private static boolean isTransformed(ColumnInfo info) {
        return info.getTransform() != null && info.isValueTransformed() && !info.isTreeColumn();
    }

    public Object getValueAt(int row, int column) {
        return getValue(getRowObject(row), column);
    }

    /** The cell of the object in the column: the column's transform of it, or the object. */
    protected Object getValue(Object item, int column) {
        ColumnInfo info = getColumnInfo(column);
        // A tree column normally passes its object through unchanged. When the column has a value
        // transform and a type, and the object is not of that type, the transform is applied
        // instead. For example, a column of type String given a non-String item returns
        // transform(item).
        boolean treeCellOfOtherType = item != null && info.isTreeColumn() && info.getTransform() != null && info.isValueTransformed()
                && info.getType() != null && !info.getType().isInstance(item);
        // In every other case the row object itself is the cell.
        if (!isTransformed(info) && !treeCellOfOtherType) {
            return item;
        }
        TransformInterface transform = info.getTransform();
        try {
            return transform.transform(item);
        } catch (TransformException e) {
            // A transform that fails gives an empty cell (null) instead of stopping the table from
            // painting.
            return null;
        }
    }
}
