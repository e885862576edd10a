// Stand-in for the platform's column model of a table view bean: the columns in the order they are added.
package com.ralnoro.servlet.tbeans.tableview;

public class DefaultTableColumnModel extends javax.swing.table.DefaultTableColumnModel implements TableColumnModel {

	private static final long serialVersionUID = 1L;
}
