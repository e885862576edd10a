/*
 * Formats rows of column metadata, each a list of name, description, length and type, as table
 * cell text. Type codes C and N become localized words, and any failure is logged and shown as an
 * empty cell.
 */
package com.ralnoro.solutions.profitability.client.ui.viewers;

import java.util.ArrayList;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class PreviewInputColumnLabelProvider extends LabelProvider implements ITableLabelProvider {
	private PreviewInputColumnModel model;

	public PreviewInputColumnLabelProvider(PreviewInputColumnModel md) {  
	      model= md;  
	}

	/**
	 * Never supplies an image; when handed the model itself it stores and prints it.
	 */
	public Image getColumnImage(Object element, int columnIndex) {
		if (element instanceof PreviewInputColumnModel) {	
			model= (PreviewInputColumnModel) element;
			System.out.println(model.toString());
		} 
		return null;
	}

	public final String getColumnText(Object element, int columnIndex) {
		try {
			// A non-list element or out-of-range index throws and is caught below, giving "".
			Object cellValue = ((ArrayList) element).get(columnIndex);
			if (cellValue == null) {						
				return "";
			}
			else if (cellValue instanceof java.lang.String) {
				String columnValue = (String) cellValue;
				
				// Codes match case-insensitively after trimming, so " c " shows the character
				// label; other strings show trimmed, and a blank one becomes "".
				if (columnValue.trim().length() > 0)	{
					if (columnValue.trim().equalsIgnoreCase("C")) {
						return Resources.getString("PreviewInputLabelProvider.Column.Value.Character.txt");
					}
					else if (columnValue.trim().equalsIgnoreCase("N")) {
						return Resources.getString("PreviewInputLabelProvider.Column.Value.Numeric.txt");
					}				
					else {
						return columnValue.trim();
					}
				}
				else {
					return columnValue.trim();
				}					
			}
			else if (cellValue instanceof java.lang.Double) 	{
				Double columnValue = (Double) cellValue;
				return columnValue.toString();
			}
			else {
				// Other values, such as the Integer length, use toString, trimmed.
				return cellValue.toString().trim();
			}
			
		} catch (Exception e) {
			log.error(e);
			System.out.println(e);
			
			return "";
		}
	}
	
	public String getText(Object element) {
		return super.getText(element);
	}

	private static final Log log = LogFactory
		.getLog(PreviewInputColumnLabelProvider.class);
}
