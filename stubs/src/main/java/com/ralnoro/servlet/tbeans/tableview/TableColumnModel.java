// Stand-in for the platform's column model of a table view bean: its columns (TableColumn).
package com.ralnoro.servlet.tbeans.tableview;

public interface TableColumnModel extends javax.swing.table.TableColumnModel {
}
