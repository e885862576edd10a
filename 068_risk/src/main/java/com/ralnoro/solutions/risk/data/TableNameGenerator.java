package com.ralnoro.solutions.risk.data;

/**
 * Interface for DB table name generation. 
 */
public interface TableNameGenerator {

	/**
	 * Returns a new table name.
	 *  
	 * @param prefix string prepended to the name
	 * @return the new name
	 */
	public String newTableName(String prefix);

}
