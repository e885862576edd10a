/*
 * Checks TableUtil's mappings between view rows, model rows and objects through a JTableController
 * whose model filters and sorts a ColumnInfo table. Also checks that hiding a ColumnInfo removes
 * its column from the JTable.
 */
package com.ralnoro.solutions.app.visuals.util;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Comparator;

import javax.swing.JTable;

import org.junit.Test;

/**
 * The table rules the dimension client's selectors rest on: a row of a sorted and filtered table
 * gives back its object (and an object its row), also after the objects change, and a hidden
 * column leaves the table.
 */
public class JTableControllerTest {

    /** Codes shown by length then text; their upper case in a second column. */
    private static JTable table(DefaultListModel objects, ColumnInfo upper) {
        // Sorts by length first and then alphabetically, so a < bb < ccc and bb < dd.
        ColumnInfo code = new ColumnInfo("code", "Code", String.class, null,
                Comparator.comparing(String::length).thenComparing(Comparator.naturalOrder()));
        DefaultListModel columns = new DefaultListModel(Arrays.asList(code, upper));
        JTable table = new JTable();
        JTableController controller = new JTableController(table);
        controller.setModel(new FilteredTableModel(new ColumnInfoTableModel(columns, objects)));
        controller.setSortingEnabled(true);
        // The table starts sorted in ascending order; a second sortColumn call on the same column
        // reverses the order.
        controller.getSortAdapter().sortColumn("Code");
        return table;
    }

    @Test
    public void rowsOfTheSortedAndFilteredViewGiveBackTheirObjects() {
        DefaultListModel objects = new DefaultListModel(Arrays.asList("ccc", "a", "xbb", "bb"));
        JTable table = table(objects, new ColumnInfo("upper", "Upper", String.class, value -> value.toString().toUpperCase()));
        FilteredTableModel filtered = (FilteredTableModel) JTableController.getController(table).getModel();
        filtered.addFilter(object -> !object.toString().startsWith("x"));

        // The model rows are ccc 0, a 1, xbb 2 and bb 3; the filter drops xbb and the sort gives
        // a, bb, ccc. So view row 1 is model row 3, ccc is view row 2, and a filtered-out object
        // has no view row (-1).
        assertEquals(Arrays.asList("a", "bb", "ccc"), TableUtil.getRowObjects(table));
        assertEquals("BB", table.getValueAt(1, 1));
        assertEquals(3, TableUtil.convertRowIndexForDataModel(table, 1));
        assertEquals(2, TableUtil.getRowObjectIndexForView(table, "ccc"));
        assertEquals(-1, TableUtil.getRowObjectIndexForView(table, "xbb"));

        // The new object becomes model row 4 and sorts between bb and ccc, at view row 2.
        objects.add("dd");
        assertEquals(Arrays.asList("a", "bb", "dd", "ccc"), TableUtil.getRowObjects(table));
        assertEquals(2, TableUtil.convertRowIndexForView(table, 4));

        JTableController.getController(table).getSortAdapter().sortColumn("Code");
        // Sorting on Code a second time reverses the order, putting the longest first.
        assertEquals(Arrays.asList("ccc", "dd", "bb", "a"), TableUtil.getRowObjects(table));
    }

    @Test
    public void aHiddenColumnLeavesTheTable() {
        ColumnInfo upper = new ColumnInfo("upper", "Upper", String.class, value -> value.toString().toUpperCase());
        JTable table = table(new DefaultListModel(Arrays.asList("a")), upper);
        assertEquals(2, table.getColumnCount());
        upper.setVisible(false);
        assertEquals(1, table.getColumnCount());
        assertEquals("Code", table.getColumnName(0));
    }
}
