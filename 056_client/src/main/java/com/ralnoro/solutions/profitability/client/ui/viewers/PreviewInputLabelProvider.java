/*
 * Formats each preview row, an ArrayList of cell values, as text per column: strings trimmed,
 * Doubles through the default locale's number format, Integers and other values through toString,
 * and null as empty. Any failure is logged and shown as an empty cell.
 */
package com.ralnoro.solutions.profitability.client.ui.viewers;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class PreviewInputLabelProvider extends LabelProvider implements ITableLabelProvider {
	private PreviewInputTableModel model;

	public PreviewInputLabelProvider(PreviewInputTableModel md) {  
	      model= md;  
	}

	/**
	 * Never returns an image; storing the model is its only effect.
	 */
	public Image getColumnImage(Object element, int columnIndex) {
		if (element instanceof PreviewInputTableModel) {	
			model= (PreviewInputTableModel) element;
			model.getNumOfRecords();			
		} 
		return null;
	}

	public final String getColumnText(Object element, int columnIndex) {
		try {
			// Rows must be ArrayLists; anything else or an out-of-range index is caught below and
			// gives "".
			Object cellValue = ((ArrayList) element).get(columnIndex);
			if (cellValue == null) {						
				return "";
			}
			else if (cellValue instanceof java.lang.String) {
				String columnValue = (String) cellValue;

				if (columnValue.trim().length() > 0)	{
					return columnValue.trim();
				}
				else {
					return columnValue.trim();
				}
			}
			else if (cellValue instanceof java.lang.Double) 	{
				Double columnValue = (Double) cellValue;
				// Default-locale grouping and at most three fraction digits apply, e.g. 1234.5678
				// shows as "1,234.568" under an English locale.
				NumberFormat format = NumberFormat.getInstance(java.util.Locale.getDefault());
				return format.format(columnValue.doubleValue());
				}
			else if (cellValue instanceof java.lang.Integer) 	{
				Integer columnValue = (Integer) cellValue;
				return columnValue.toString();
			}
			else {
				return cellValue.toString().trim();
			}
		} catch (Exception e) {
			log.error(e);
			System.out.println(e);

			return "";
		}
	}

	
	private static final Log log = LogFactory
	.getLog(PreviewInputLabelProvider.class);
	final String nullString = Resources.getString("PreviewInputLabelProvider.Column.Data.Null.txt");
	
}
