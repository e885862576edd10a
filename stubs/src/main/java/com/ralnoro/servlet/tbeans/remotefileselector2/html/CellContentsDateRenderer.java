// Stand-in for the platform's date cell renderer of the HTML remote file selector: a date in the format it is given.
package com.ralnoro.servlet.tbeans.remotefileselector2.html;

import java.text.DateFormat;
import java.util.Date;

import com.ralnoro.servlet.tbeans.tableview.html.DefaultTableCellRenderer;

public class CellContentsDateRenderer extends DefaultTableCellRenderer {

	private static final long serialVersionUID = 1L;

	private final DateFormat format;

	public CellContentsDateRenderer(DateFormat format) {
		this.format = format;
	}

	protected String getText(Object value) {
		return value instanceof Date ? format.format((Date) value) : super.getText(value);
	}
}
