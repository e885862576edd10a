// Stand-in for the platform's HTML table view bean: the page of rows (start to end row) it shows of its table, with
// the renderers of its rows and cells, and the form (with its additional parameters) its commands post; or the columns
// it is given (a column model) that a component of its own writes.
package com.ralnoro.servlet.tbeans.tableview.html;

import java.io.PrintWriter;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

import com.ralnoro.servlet.tbeans.StyleInfo;
import com.ralnoro.servlet.tbeans.form.html.Form;
import com.ralnoro.servlet.tbeans.tableview.BaseTableView;
import com.ralnoro.servlet.tbeans.tableview.DefaultTableColumnModel;
import com.ralnoro.servlet.tbeans.tableview.TableColumnModel;
import com.ralnoro.util.SimpleTemplate;

public class TableView extends BaseTableView implements Serializable {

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

	private TableModel model;
	private final Map<String, String> additionalParameters = new LinkedHashMap<String, String>();
	private final Form formObject = new Form("sas_TableView_FORM");
	private SimpleTemplate urlTemplate;
	private boolean rowHeaderVisible = true;
	private final Map<String, StyleInfo> styles = new LinkedHashMap<String, StyleInfo>();
	/** Renderers over ranges: first row (1-based), last row (-1: to the end), step, and for cells the same of the columns. */
	private final List<Object[]> rowRenderers = new ArrayList<Object[]>();
	private final List<Object[]> cellRenderers = new ArrayList<Object[]>();

	void setModel(TableModel model) { this.model = model; }
	void setStyleInfo(String name, StyleInfo style) { styles.put(name, style); }

	public void setAdditionalParameter(String name, String value) { additionalParameters.put(name, value); }
	public void setAdditionalParameters(Map<String, String> parameters) { additionalParameters.putAll(parameters); }
	public Form getFormObject() { return formObject; }
	public void setURLTemplate(SimpleTemplate urlTemplate) { this.urlTemplate = urlTemplate; }
	public void setRowHeaderVisible(boolean rowHeaderVisible) { this.rowHeaderVisible = rowHeaderVisible; }

	public void setRowRenderer(int firstRow, int lastRow, int step, DefaultTableRowRenderer renderer) {
		rowRenderers.add(new Object[] { firstRow, lastRow, step, renderer });
	}

	/** The cell renderer of those rows and columns (1-based); null takes back a renderer set on them. */
	public void setCellRenderer(int firstRow, int lastRow, int rowStep, int firstColumn, int lastColumn, int columnStep, DefaultTableCellRenderer renderer) {
		cellRenderers.add(new Object[] { firstRow, lastRow, rowStep, firstColumn, lastColumn, columnStep, renderer });
	}

	public int getColumnCount() { return model.getColumnCount(); }

	private boolean autoCreateColumnsFromModel = true;
	private TableColumnModel columnModel;

	/** Whether the columns are those of the model (else those of the column model given). */
	public void setAutoCreateColumnsFromModel(boolean autoCreate) { autoCreateColumnsFromModel = autoCreate; }
	public void setColumnModel(TableColumnModel columnModel) { this.columnModel = columnModel; }

	/** The columns of the table: those given, else those of the model, each identified by its name. */
	public TableColumnModel getColumnModel() {
		if (!autoCreateColumnsFromModel && columnModel != null)
			return columnModel;
		DefaultTableColumnModel columns = new DefaultTableColumnModel();
		for (int c = 0; c < model.getColumnCount(); c++) {
			TableColumn column = new TableColumn(c);
			column.setIdentifier(model.getColumnName(c));
			columns.addColumn(column);
		}
		return columns;
	}

	private static boolean in(Object[] range, int offset, int index) {
		int first = (Integer) range[offset], last = (Integer) range[offset + 1], step = (Integer) range[offset + 2];
		return index >= first && (last < 0 || index <= last) && (index - first) % step == 0;
	}

	private static String text(Object value) {
		return value == null ? "" : String.valueOf(value).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	private static String styleClass(StyleInfo style) {
		return style == null || style.getClassid() == null ? "" : " class=\"" + style.getClassid() + "\"";
	}

	/** Writes the form with its additional parameters and the page of rows of the table. */
	void write(PrintWriter out) {
		formObject.writeHeader(out);
		com.ralnoro.servlet.util.BaseUtil.writeAdditionalParameters(additionalParameters, out);
		out.println("<table" + styleClass(styles.get("TABLEVIEW_STYLE")) + ">");
		out.print("<tr" + styleClass(styles.get("TABLEVIEW_COLUMN_HEADER_STYLE")) + ">" + (rowHeaderVisible ? "<th></th>" : ""));
		for (int c = 0; c < model.getColumnCount(); c++)
			out.print("<th>" + text(model.getColumnName(c)) + "</th>");
		out.println("</tr>");
		int last = Math.min(model.getRowCount(), startRow + rowPageSize);
		for (int r = startRow; r < last; r++) {
			DefaultTableRowRenderer row = null;
			for (Object[] range : rowRenderers)
				row = in(range, 0, r + 1) ? (DefaultTableRowRenderer) range[3] : row;
			out.print("<tr" + styleClass(row == null ? null : row.getStyleInfo()) + ">" + (rowHeaderVisible ? "<th>" + (r + 1) + "</th>" : ""));
			for (int c = 0; c < model.getColumnCount(); c++) {
				DefaultTableCellRenderer cell = null;
				for (Object[] range : cellRenderers)
					cell = in(range, 0, r + 1) && in(range, 3, c + 1) ? (DefaultTableCellRenderer) range[6] : cell;
				out.print("<td>" + (cell == null ? text(model.getValueAt(r, c)) : cell.render(model, r)) + "</td>");
			}
			out.println("</tr>");
		}
		out.println("</table>");
		formObject.writeFooter(out);
	}
}
