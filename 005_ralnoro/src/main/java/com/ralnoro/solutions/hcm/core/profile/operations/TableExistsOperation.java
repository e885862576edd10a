/*
 * Checks for a table by running a constant one-column select against the given name through the
 * inherited query machinery. The superclass hooks for attributes, keys, properties and row
 * decoding are filled with empty or null stubs, because no row content is read back.
 */
package com.ralnoro.solutions.hcm.core.profile.operations;

import com.ralnoro.solutions.hcm.core.data.PersistenceConstants;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.operations.SqlTableOperation;
import com.ralnoro.solutions.hcm.core.persistence.PersistentObject;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The TableExistsOperation is used to check whether a table
 * is present by running a probe query against it.
 *
 */
public  class TableExistsOperation extends  SqlTableOperation<PersistentObject> {
	
	public TableExistsOperation() {
		super(PersistenceConstants.SASProfileConstants.PROFILE_TABLE.toString());
	}
	
	/**
	 * Checks whether a table exists or not 
	 * @param table
	 * @throws HCMCoreException
	 */
	public void getTablesExist(String table) throws HCMCoreException  {
		// The table name is concatenated as given; the method returns nothing, so any outcome
		// reaches the caller only as the declared HCMCoreException.
		String sql = "Select 1 from "+table;
		queryUsing(sql);
	}

	protected List<String> getAttributes() {
		return new ArrayList<String>();
	}

	protected List<String> getKeyFields() {
		return null;
	}


	protected Map<String, String> getProperties(PersistentObject t) {
		return null;
	}
	
	protected PersistentObject decode(ResultSet result) {
		// Every row maps to a new empty object, and the result set is never read.
		return new PersistentObject();
		
	}
	
}
