/*
 * Makes the Tab key move through a JTable according to its selection mode instead of the default
 * handling. With cell selection it jumps to the next editable cell and starts editing it. With row
 * selection it selects the next row, and with column selection the next column, wrapping to the
 * start. Every other keystroke, and Tab when no selection mode applies, goes to JTable's own key
 * binding.
 */
package com.ralnoro.solutions.itms.slm.app.visuals.util;

import java.awt.event.KeyEvent;
import java.util.Vector;

import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

public class AbstractTable extends JTable {
    public AbstractTable() {
    }
    
    public AbstractTable(TableModel dm) {
        super(dm);
    }
    
    public AbstractTable(int numRows, int numColumns) {
        super(numRows, numColumns);
    }
    
    public AbstractTable(Object[][] rowData, Object[] columnNames) {
        super(rowData, columnNames);
    }
    
    public AbstractTable(Vector rowData, Vector columnNames) {
        super(rowData, columnNames);
    }

    public AbstractTable(TableModel dm, TableColumnModel cm) {
        super(dm, cm);
    }

    public AbstractTable(TableModel dm, TableColumnModel cm, 
                         ListSelectionModel sm) {
        super(dm, cm, sm);
    }

    protected boolean processKeyBinding(KeyStroke ks, KeyEvent e, 
                                        int condition, boolean pressed) {
        boolean retValue;

        // Identity comparison works because KeyStroke.getKeyStroke hands out shared instances; a
        // Tab with any modifier does not match and falls through to super.
        if (ks == KeyStroke.getKeyStroke(KeyEvent.VK_TAB, 0)) {
            if (getCellSelectionEnabled()) {
                return tabThroughEditableCells();
            } else if (getRowSelectionAllowed()) {
                return tabThroughRows();
            } else if (getColumnSelectionAllowed()) {
                return tabThroughColumns();
            }
        }
       
        retValue = super.processKeyBinding(ks, e, condition, pressed);

        return retValue;
    }

    /**
     * Starts the scan one cell to the right of the selected cell, or at the first column of the
     * next row when the selection is in the last column. Example with 3 rows, 4 columns and cell
     * (1,3) selected: startRow 2, startCol 0; with (2,3) selected, startRow wraps to 0.
     */
    private boolean tabThroughEditableCells() {
        int rowCount = this.getRowCount();
        int colCount = this.getColumnCount();
        int currentRow = this.getSelectedRow();
        int currentCol = this.getSelectedColumn();
        int startRow = 0, startCol = 0;

        // An empty table returns false without handing the key to super.
        if (rowCount <= 0) {
            return false;
        }

        if (currentRow >= 0 && currentCol >= 0) {
            if (currentCol == colCount - 1) {
                startRow = (currentRow + 1) % rowCount;
            } else {
                startRow = currentRow;
            }

            startCol = (currentCol + 1) % colCount;

            for (int i = startRow; i < rowCount; i++) {
                // The inner loop starts at startCol only on the first row and at column 0 on the
                // rows that follow. The scan also stops at the
                // last row instead of wrapping past it.
                for (int j = (i == startRow) ? startCol : 0; j < colCount; j++) {
                    if (this.isCellEditable(i, j)) {
                        // The previously selected cell's editor is told to stop editing before the
                        // selection moves, so its pending value is committed before the next cell
                        // opens.
                        this.getCellEditor(currentRow, currentCol).stopCellEditing();
                        this.changeSelection(i, j, false, false);
                        this.editCellAt(i, j);
                        return true;
                    }
                }
            }

            // With no editable cell after the current one, the selection stays put and Tab is
            // reported as not handled.
            return false;
        } else {
            // With nothing selected, the first editable cell in row-major order is selected and
            // edited; true is returned even if no cell is editable.
            setDefaultCellSelection(rowCount, colCount);
        }

        return true;
    }

    private void setDefaultCellSelection(int rowCount, int columnCount) {
        for (int i = 0; i < rowCount; i++) {
            for (int j = 0; j < columnCount; j++) {
                if (this.isCellEditable(i, j)) {
                    this.changeSelection(i, j, false, false);
                    this.editCellAt(i, j);
                    return;
                }
            }
        }
    }

    private boolean tabThroughRows() {
        int rowCount = this.getRowCount();

        if (rowCount > 0) {
            int currentRow = this.getSelectedRow();

            this.clearSelection();

            // A selected row of -1 becomes row 0, and the last row wraps to 0: with 3 rows, row 2
            // gives (2+1)%3 = 0.
            int nextRow = (currentRow + 1) % rowCount;

            this.setRowSelectionInterval(nextRow, nextRow);

            return true;
        } else {
            return false;
        }
    }

    private boolean tabThroughColumns() {
        int colCount = this.getColumnCount();

        if (colCount > 0) {
            int currentCol = this.getSelectedColumn();

            this.clearSelection();

            // Same wrap as for rows; when no column is selected, column 0 is chosen.
            int nextCol = (currentCol + 1) % colCount;

            this.setColumnSelectionInterval(nextCol, nextCol);

            return true;
        } else {
            return false;
        }
    }
}
