// Stand-in for the designer's table model: rows are lists of values, one per column description.
package com.ralnoro.workspace;

import java.util.ArrayList;
import java.util.List;

public abstract class WsAbstractTableModel extends javax.swing.table.AbstractTableModel {
    protected WsAbstractTableColumn[] m_aColumns = new WsAbstractTableColumn[0];
    protected List m_lData = new ArrayList();
    protected int m_nRowInstances;
    public WsAbstractTableModel() { }
    protected void createColumnDefinitions() { }
    /** The values of a new row. */
    public List createDefaultRowValues() {
        m_nRowInstances++;
        List row = new ArrayList(m_aColumns.length);
        for (WsAbstractTableColumn c : m_aColumns) row.add(c.createDefaultValue());
        return row;
    }
    public abstract void moveDataToModel() throws com.ralnoro.metadata.remote.MdException, java.rmi.RemoteException;
    public abstract void moveDataToStore() throws com.ralnoro.metadata.remote.MdException, java.rmi.RemoteException;
    public abstract void populateStore() throws com.ralnoro.metadata.remote.MdException, java.rmi.RemoteException;
    public WsAbstractTableColumn getColumn(int i) { return m_aColumns[i]; }
    public int getColumnCount() { return m_aColumns.length; }
    public String getColumnName(int i) { return m_aColumns[i].getName(); }
    public int getRowCount() { return m_lData.size(); }
    public Object getValueAt(int row, int column) { return ((List) m_lData.get(row)).get(column); }
    public void setValueAt(Object value, int row, int column) {
        ((List) m_lData.get(row)).set(column, value);
        fireTableCellUpdated(row, column);
    }
    /** The column where editing of a new row starts. */
    public int getDefaultEditColumnIndex() { return 0; }
    public Class getColumnClass(int column) { return m_aColumns[column].getColumnClass(); }
    public boolean isCellEditable(int row, int column) { return m_aColumns[column].isEditable(); }
    public void insertRow(int row, List values) {
        m_lData.add(row, values);
        fireTableRowsInserted(row, row);
    }
    public void deleteRow(int row) {
        m_lData.remove(row);
        fireTableRowsDeleted(row, row);
    }
    public void clear() {
        m_lData.clear();
        fireTableDataChanged();
    }
    /** Tells the views that the rows were loaded. */
    public void fireTableModelPopulated() { fireTableDataChanged(); }
}
