// Stand-in for the platform's column of a table view bean: a column of the model, with the renderers of its cells and header.
package com.ralnoro.servlet.tbeans.tableview;

import com.ralnoro.servlet.tbeans.tableview.html.DefaultTableCellRenderer;

public class TableColumn extends javax.swing.table.TableColumn {

	private static final long serialVersionUID = 1L;

	private DefaultTableCellRenderer contentsRenderer;
	private DefaultTableCellRenderer headerContentsRenderer;

	public TableColumn(int modelIndex) {
		super(modelIndex);
	}

	/** The renderer of the column's cells; null: their values as text. */
	public DefaultTableCellRenderer getTableCellRenderer() { return contentsRenderer; }
	public void setCellRenderer(DefaultTableCellRenderer renderer) { contentsRenderer = renderer; }
	/** The renderer of the column's header; null: its header value as text. */
	public DefaultTableCellRenderer getTableHeaderRenderer() { return headerContentsRenderer; }
	public void setHeaderRenderer(DefaultTableCellRenderer renderer) { headerContentsRenderer = renderer; }
}
