// Stand-in for the platform's sortable view of a table model: rows shown in the order of the sorted columns, each compared with its comparator (else by natural order).
package com.ralnoro.swing.models;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;

public class SortableTableModelAdapter extends AbstractTableModel {

	private static final long serialVersionUID = 1L;

	public static final int ASCENDING = 0;

	public static final int DESCENDING = 1;

	private TableModel model;

	private final Map<String, Comparator> comparators = new HashMap<String, Comparator>();

	private String[] sortedColumns = new String[0];

	private int[] sortedDirections = new int[0];

	/** The model row shown at each row of this view. */
	private List<Integer> rows = new ArrayList<Integer>();

	public SortableTableModelAdapter(TableModel model) {
		setModel(model);
	}

	public TableModel getModel() {
		return model;
	}

	public void setModel(TableModel model) {
		if (this.model != null) {
			this.model.removeTableModelListener(modelListener);
		}
		this.model = model;
		model.addTableModelListener(modelListener);
		sortColumns(sortedColumns, sortedDirections);
	}

	/** A change of the model sorts its rows again (new columns are shown as they are). */
	private final TableModelListener modelListener = new TableModelListener() {
		public void tableChanged(TableModelEvent e) {
			boolean structure = e.getFirstRow() == TableModelEvent.HEADER_ROW;
			sortColumns(sortedColumns, sortedDirections);
			if (structure) {
				fireTableStructureChanged();
			}
		}
	};

	public void setColumnComparator(String column, Comparator comparator) {
		comparators.put(column, comparator);
	}

	/** The comparator of the columns that have none of their own. */
	private Comparator defaultComparator;

	public void setDefaultComparator(Comparator comparator) {
		defaultComparator = comparator;
	}

	public String[] getSortedColumns() {
		return sortedColumns;
	}

	public int[] getSortedDirections() {
		return sortedDirections;
	}

	/** Sorts on the column: ascending, or the other way when it was sorted on it ascending. */
	public void sortColumn(String column) {
		boolean ascending = sortedColumns.length == 1 && sortedColumns[0].equals(column) && sortedDirections[0] == ASCENDING;
		sortColumn(column, ascending ? DESCENDING : ASCENDING);
	}

	public void sortColumn(String column, int direction) {
		sortColumns(new String[] { column }, new int[] { direction });
	}

	public void sortColumns(final String[] columns, final int[] directions) {
		sortedColumns = columns;
		sortedDirections = directions;
		rows = new ArrayList<Integer>();
		for (int i = 0; i < model.getRowCount(); i++) {
			rows.add(i);
		}
		Collections.sort(rows, new Comparator<Integer>() {
			public int compare(Integer a, Integer b) {
				for (int i = 0; i < columns.length; i++) {
					int column = model.getColumnCount() == 0 ? -1 : findModelColumn(columns[i]);
					if (column < 0) {
						continue;
					}
					int result = compareValues(comparators.containsKey(columns[i]) ? comparators.get(columns[i]) : defaultComparator, model.getValueAt(a, column), model.getValueAt(b, column));
					if (result != 0) {
						return directions[i] == DESCENDING ? -result : result;
					}
				}
				return 0;
			}
		});
		fireTableDataChanged();
	}

	private int findModelColumn(String name) {
		for (int i = 0; i < model.getColumnCount(); i++) {
			if (name.equals(model.getColumnName(i))) {
				return i;
			}
		}
		return -1;
	}

	private static int compareValues(Comparator comparator, Object a, Object b) {
		if (comparator != null) {
			return comparator.compare(a, b);
		}
		if (a == null || b == null) {
			return a == null ? (b == null ? 0 : -1) : 1;
		}
		return a instanceof Comparable ? ((Comparable) a).compareTo(b) : a.toString().compareTo(b.toString());
	}

	/** The row of this view that shows the model's row; -1 when none does. */
	public int convertRowIndexToView(int modelRow) {
		return rows.indexOf(modelRow);
	}

	/** The model row shown at the row of this view. */
	public int convertRowIndexToModel(int row) {
		return rows.get(row);
	}

	public int getRowCount() {
		return rows.size();
	}

	public int getColumnCount() {
		return model.getColumnCount();
	}

	public String getColumnName(int column) {
		return model.getColumnName(column);
	}

	public Class<?> getColumnClass(int column) {
		return model.getColumnClass(column);
	}

	public Object getValueAt(int row, int column) {
		return model.getValueAt(rows.get(row), column);
	}

	public void setValueAt(Object value, int row, int column) {
		model.setValueAt(value, rows.get(row), column);
	}

	/** A cell is editable as the model's cell that it shows. */
	public boolean isCellEditable(int row, int column) {
		return model.isCellEditable(rows.get(row), column);
	}
}
