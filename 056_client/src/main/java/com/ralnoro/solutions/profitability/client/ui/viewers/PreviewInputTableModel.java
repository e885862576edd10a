package com.ralnoro.solutions.profitability.client.ui.viewers;

import java.util.ArrayList;

/**
 * Holds the rows shown in an input table preview
 */
public class PreviewInputTableModel 
{
	/**
	 * The given list is kept as is, not copied, and numOfRecords is the size at construction.
	 * Later changes to the list are not reflected in the count.
	 */
	public PreviewInputTableModel(ArrayList tables)
	{	
		list = tables;	
		numOfRecords = list.size();
	} 
	
	public Object[] getElements() 
	{
		return list.toArray();
	}
	
	public int getNumOfRecords() 
	{
		return numOfRecords;
	}

	ArrayList list = new ArrayList();  
	private int numOfRecords= -1;
}
