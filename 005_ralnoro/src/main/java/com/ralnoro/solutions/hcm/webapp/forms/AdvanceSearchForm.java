package com.ralnoro.solutions.hcm.webapp.forms;

import org.apache.struts.action.ActionForm;

/**
 * Class for making the Search Form Bean for Advance Search
 */

public class AdvanceSearchForm extends ActionForm 
{
	private static final long serialVersionUID = -7787596703664127257L;
	/**
	 * Number of rows the form was built for; each per-row array below has this length.
	 */
	int rowNum = 0;
	/**
	 * Constructor to set the Grow Length of the variables used
	 * @param length
	 */	
	public AdvanceSearchForm(int length)
	{
		// All six arrays share one length, so a given index addresses the same row in each of
		// them.
		this.rowNum = length;
		// Array slots start as null until the matching setter fills them.
		this.boolOperator = new String[length];
		this.openBrackets = new String[length];
		this.Column = new String[length];
		this.operator = new String[length];
		this.colValue = new String[length];
		this.CloseBrackets = new String[length];	
	}
	/**
	 * Class Variables
	 */
	private String[] boolOperator;
	private String[] openBrackets ;
	private String[] Column;
	private String[] operator;
	private String[] colValue;
	private String[] CloseBrackets;
	/**
	 * Setting Value of Boolean Operator
	 * @param length
	 * @param value
	 */
	public void setBoolOperator(int length, String value) 
	{
		// The index must be between 0 and length-1 from the constructor. For example, a form built
		// with 3 accepts 0, 1 or 2; any other index throws ArrayIndexOutOfBoundsException.
		this.boolOperator[length] = value;
	}

	/**
	 * Setting Value of the Open Bracket
	 * @param length
	 * @param value
	 */

	public void setOpenBrackets(int length, String value) 
	{
		this.openBrackets[length] = value;
	}
	/**
	 * Setting the Column Value
	 * @param length
	 * @param value
	 */
	public void setColumn(int length, String value) 
	{
		this.Column[length] = value;
	}
	/**
	 * Setting the Operator Value
	 * @param length
	 * @param value
	 */
	public void setOperator(int length, String value) 
	{
		this.operator[length] = value;
	}
	/**
	 * Setting the Column Value
	 * @param length
	 * @param value
	 */
	public void setColValue(int length, String value) 
	{
		this.colValue[length] = value;
	}
	/**
	 * Setting the Close Bracket Value
	 * @param length
	 * @param value
	 */
	public void setCloseBrackets(int length, String value) 
	{
		this.CloseBrackets[length] = value;
	}
	/**
	 * Method to get the Value of the Close Brackets
	 * @param length
	 * @return
	 */
	public String getCloseBrackets(int length) 
	{
		// A row whose value was never set returns null here.
		return this.CloseBrackets[length];
	}
	/**
	 * Get Method to get Operator
	 * @param length
	 * @return
	 */
	public String getOperator(int length) 
	{
		return this.operator[length];
	}
	/**
	 * Get Method to get Column
	 * @param length
	 * @return
	 */
	public String getColumn(int length) 
	{
		return this.Column[length];
	}
	/**
	 * Get Method to get Open Brackets
	 * @param length
	 * @return
	 */
	public String getOpenBrackets(int length) 
	{
		return this.openBrackets[length];
	}
	/**
	 * Get Method to get the Boolean Operator
	 * @param length
	 * @return
	 */
	public String getBoolOperator(int length) 
	{
		return this.boolOperator[length];
	}
	/**
	 * Get Method to get the Column Value
	 * @param length
	 * @return
	 */
	public String getColValue(int length) 
	{
		return this.colValue[length];
	}
	/**
	 * Get Method to get the Row Count
	 * @return
	 */
	public int getRowNum() 
	{
		return rowNum;
	}
	/**
	 * Set Method to set the Row Count
	 * @param rowNum
	 */
	public void setRowNum(int rowNum) 
	{
		// This only changes the stored count. The arrays keep the length given to the constructor,
		// so indexes are still bounded by that length.
		this.rowNum = rowNum;
	}
}
