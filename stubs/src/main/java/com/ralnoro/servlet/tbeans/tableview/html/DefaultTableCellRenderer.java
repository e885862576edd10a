// Stand-in for the platform's table cell renderer: the cell shown through its contents renderer.
package com.ralnoro.servlet.tbeans.tableview.html;

import java.io.Serializable;

import javax.swing.table.TableModel;

public class DefaultTableCellRenderer implements Serializable {

	private static final long serialVersionUID = 1L;

	private final CellContentsSimpleTemplateRenderer contentsRenderer;

	public DefaultTableCellRenderer(CellContentsSimpleTemplateRenderer contentsRenderer) {
		this.contentsRenderer = contentsRenderer;
	}

	public String render(TableModel model, int row) {
		return contentsRenderer.render(model, row);
	}
}
