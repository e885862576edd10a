package com.ralnoro.solutions.risk.data;

import com.ralnoro.risk.common.RiskSession;

import java.util.List;
import java.util.Map;

/**
 * Interface for table editing. 
 * 
 *
 */
public interface TableEditor {
	
	/**
	 * Setups the <TableEditor> instance.
	 * @param session The session
	 * @param masterTable The name of the orginal table.
	 * @param workingTable A copy of the table.
	 */
	public void setup(RiskSession session,String masterTable,String workingTable);
	
	/** Updates the  working table with values.
	 * @param values Map of maps with open table row objects to update.
	 *  The key of the outer map is a rownumber and the inner map is a set of columns and values
	 *  for a particular row.   
	 * @throws Exception
	 */
	public void setValues(Map<String, Map<String,Object>> values)throws Exception;
	
	/**
	 * Saves the edited table under the name of the master table. 
	 * @throws Exception
	 */
	public void save()throws Exception;
	/**
	 * Inserts rows into the working table.
	 * @param values Map of maps with open table row objects to insert.
	 *  The key of the outer map is a rownumber and the inner map is a set of columns and values
	 *  for a particular row.   
	 * @throws Exception
	 */
	void insert(Map<String, Map<String,Object>> values)throws Exception;
	
	/**
	 * Deletes rows in the working table.
	 * @param rowsToDelete Deletes rows given by their row number
	 * @throws Exception
	 */
	void delete(List<Double> rowsToDelete)throws Exception;
	/**
	 * Closes the editor, saving changes if desired.
	 * @param save If true, saves edited table under the name of the master table.
	 * @throws Exception
	 */
	public void close(boolean save) throws Exception;
	/**
	 * Gets the physical name of working table name.
	 * @return the working table name
	 */
	public String getWorkingTable();
	/**
	 * Gets logical name of the master table name.
	 * @return the master table name
	 */
	public String getMasterTable();
}
