// Stand-in for the platform's template cell-contents renderer: the template with %COLUMN replaced by that column's value of the row.
package com.ralnoro.servlet.tbeans.tableview.html;

import java.io.Serializable;

import javax.swing.table.TableModel;

public class CellContentsSimpleTemplateRenderer implements Serializable {

	private static final long serialVersionUID = 1L;

	private String template;

	public String getTemplate() { return template; }
	public void setTemplate(String template) { this.template = template; }

	/** The template of that row, longer column names replaced first. */
	public String render(TableModel model, int row) {
		Integer[] columns = new Integer[model.getColumnCount()];
		for (int c = 0; c < columns.length; c++) {
			columns[c] = c;
		}
		java.util.Arrays.sort(columns, (a, b) -> model.getColumnName(b).length() - model.getColumnName(a).length());
		String text = template;
		for (int c : columns) {
			Object value = model.getValueAt(row, c);
			text = text.replace("%" + model.getColumnName(c), value == null ? "" : String.valueOf(value));
		}
		return text;
	}
}
