/*
 * Turns each audit-log row, an ArrayList of cell values, into text for a JFace table. Column 4
 * holds an Integer operation code that maps to a localized label, and column 3 holds a Double
 * datetime converted through SASDateTimeFormat and shown as a date string. Other cells, and those
 * two columns when their value has another type, fall through to generic formatting. Any exception
 * while reading a cell is logged and gives an empty string, so one bad row does not stop the
 * others being drawn.
 */
package com.ralnoro.solutions.profitability.client.ui.application.auditlog;

import com.ralnoro.solutions.profitability.client.ui.application.Resources;
import com.ralnoro.solutions.profitability.client.ui.viewers.PreviewInputTableModel;
import com.ralnoro.text.SASDateTimeFormat;

import java.util.ArrayList;
import java.util.Calendar;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class AuditLogLabelProvider extends LabelProvider implements ITableLabelProvider {
	// Constructors
	public AuditLogLabelProvider() {
		
	}
	public AuditLogLabelProvider(PreviewInputTableModel md) {  
	      model= md;  
	}

	/**
	 * Never supplies an image; when handed the table model itself, it only stores it in model.
	 */
	public Image getColumnImage(Object element, int columnIndex) {
		if (element instanceof PreviewInputTableModel) {	
			model= (PreviewInputTableModel) element;
			model.getNumOfRecords();			
		} 
		
		return null;
	}

	public String getText(Object element) {
		return super.getText(element);
	}

	public boolean isLabelProperty(Object element, String property) {
		return super.isLabelProperty(element, property);
	}

	/**
	 * Rows must be ArrayLists; any other element, or an index past the row's size, throws and is
	 * caught below, giving "".
	 */
	public final String getColumnText(Object element, int columnIndex) {
		try {
			Object cellValue = ((ArrayList) element).get(columnIndex);		
			
			if (columnIndex == 4) {	// Column 4 is the OperationType
				// "None" is returned for a null cell and for codes outside 1 to 9, since no case
				// then overwrites it; a non-Integer value drops to the generic formatting below.
				String value = "None";
				
				if (cellValue ==null)
					return value;
	
				if (cellValue instanceof Integer)	{
					Integer columnValue = (Integer) cellValue;
					switch (columnValue) {
						case 1:
							value = Resources.getString("AuditLogLabelProvider.Column.Operation.Type.Insert.txt");
							break;
						case 2:
							value = Resources.getString("AuditLogLabelProvider.Column.Operation.Type.Update.txt");
							break;
						case 3:
							value = Resources.getString("AuditLogLabelProvider.Column.Operation.Type.Delete.txt");
							break;
						case 4:
							value = Resources.getString("AuditLogLabelProvider.Column.Operation.Type.Import.txt");
							break;
						case 5:
							value = Resources.getString("AuditLogLabelProvider.Column.Operation.Type.Export.txt");
							break;
						case 6:
							value = Resources.getString("AuditLogLabelProvider.Column.Operation.Type.GenerateCube.txt");
							break;
						case 7:
							value = Resources.getString("AuditLogLabelProvider.Column.Operation.Type.UserLogIn.txt");
							break;
						case 8:
							value = Resources.getString("AuditLogLabelProvider.Column.Operation.Type.ModelChange.txt");
							break;
						case 9:
							value = Resources.getString("AuditLogLabelProvider.Column.Operation.Type.Calculate.txt");
							break;
					}
					
					return value;
				}
			}
			else if (columnIndex == 3) {	// Column 3 is the OperationDatetime	
				// Only Double values are converted; other types in column 3 go to the generic
				// formatting, and a failed conversion returns the empty date string.
				if (cellValue instanceof Double) {
					Double value = (Double) cellValue;
					String date ="";

					try {	
						long dateValue = SASDateTimeFormat.SASDateTimeToJavaDate(value);
						Calendar calendar = Calendar.getInstance();
						calendar.setTimeInMillis(dateValue);
						// Date.toString renders the instant in the JVM's default time zone and
						// fixed English format.
						date = calendar.getTime().toString();
						return date;										
					}
					catch (Exception e) {
						log.error(e);
						System.out.println(e.getMessage());
						return date;	
					}
				}				
			}				
			
			if (cellValue == null) {						
				return "";
			}
			else if (cellValue instanceof java.lang.String) {
				String columnValue = (String) cellValue;
	
				// Both branches return the trimmed text, so a blank cell shows as "".
				if (columnValue.trim().length() > 0)	{
					return columnValue.trim();
				}
				else {
					return columnValue.trim();
				}
			}
			
			else if (cellValue instanceof java.lang.Double) 	{
				Double columnValue = (Double) cellValue;
				return columnValue.toString();
			}
			else if (cellValue instanceof java.lang.Integer) 	{
				Integer columnValue = (Integer) cellValue;
				return columnValue.toString();
			}
			else {
				// Any other type is shown through toString, trimmed.
				return cellValue.toString().trim();
			}
			
		} catch (Exception e) {
			log.error(e);
			System.out.println(e);
			return "";
		}
	}
	/**
	 * Written by the constructor and by getColumnImage, but not read when building labels.
	 */
	private PreviewInputTableModel model;
	private static final Log log = LogFactory
	.getLog(AuditLogLabelProvider.class);	
}
