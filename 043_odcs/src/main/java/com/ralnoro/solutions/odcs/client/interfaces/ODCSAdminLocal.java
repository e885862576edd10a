package com.ralnoro.solutions.odcs.client.interfaces;

import javax.ejb.EJBLocalObject;

/**
 *
 * <p>Title: ODCSAdminLocal.java </p>
 *
 * <p>Description: ODCSAdminLocal is a local interface for admin functionalities</p>
 */
public interface ODCSAdminLocal extends EJBLocalObject {

	/**
	 * @method createTable
	 * @param schemaName
	 * @param tableName
	 */
	public void createTable(String schemaName, String tableName);
	
	/**
	 * @method dropTable
	 * @param schemaName
	 * @param tableName
	 */
	public void dropTable(String schemaName, String tableName);
}
