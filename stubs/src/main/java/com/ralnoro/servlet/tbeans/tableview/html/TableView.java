// Stand-in for the platform's HTML table view bean: the page of rows (start to end row) it shows of its rows.
package com.ralnoro.servlet.tbeans.tableview.html;

import java.io.Serializable;

public class TableView implements Serializable {

	private static final long serialVersionUID = 1L;

	private int startRow;
	private int endRow;
	private int rowCount;
	private int rowPageSize = 10;

	public int getStartRow() { return startRow; }
	public void setStartRow(int startRow) { this.startRow = startRow; }
	public int getEndRow() { return endRow; }
	public void setEndRow(int endRow) { this.endRow = endRow; }
	public int getRowCount() { return rowCount; }
	public void setRowCount(int rowCount) { this.rowCount = rowCount; }
	public int getRowPageSize() { return rowPageSize; }
	public void setRowPageSize(int rowPageSize) { this.rowPageSize = rowPageSize; }
}
