/*
 * Turns a collection of Column metadata into table rows, one four-element ArrayList per column
 * holding the SAS column name, description, length as an Integer, and type, in that order.
 * getElements hands these rows to a viewer, and the column indexes 0 to 3 of a row follow this
 * order.
 */
package com.ralnoro.solutions.profitability.client.ui.viewers;

import com.ralnoro.solutions.profitability.client.interfaces.IInputColumnModel;
import com.ralnoro.solutions.profitability.common.core.data.metadata.Column;
import com.ralnoro.solutions.profitability.common.core.exceptions.base.ProfitabilityManagementException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * One row per table column: name, description, length and type
 */
public class PreviewInputColumnModel implements IInputColumnModel
{
	public PreviewInputColumnModel(Collection columns) throws ProfitabilityManagementException
	{
		initialize(columns);
	}

	/**
	 * Build the rows from the given columns
	 * 
	 * 
	 * @param columns collection of table columns
	 */

	private void initialize(Collection columns) 
	{
		// A null collection throws here, and every element must be a Column or the cast fails.
		Iterator iter = columns.iterator();
		while (iter.hasNext()) 
		{
			Column element = (Column)iter.next();

			ArrayList list = new ArrayList(4);
			// The loop and switch only append the four fields in the fixed order 0 to 3.
			for (int i = 0; i < 4; i++) {
				switch (i) {
				case 0: 
					list.add(element.getSasColumnName());
					break;
				case 1:
					list.add(element.getDescription());
					break;
				case 2:
					list.add(new Integer(element.getSasColumnLength()));
					break;
				case 3:
					list.add(element.getSasColumnType());
					break;
				}
			}

			this.columns.add(list);
		}
	}

	public Object[] getElements() 
	{
		return columns.toArray();
	}

	/**
	 * getElements returns a new array, but it holds the same row lists.
	 */
	ArrayList columns = new ArrayList();  
}
