package com.ralnoro.solutions.hcm.core.security.dataaccess.data;

import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.security.dto.SecurityDTO;

import java.sql.ResultSet;
import java.util.Set;

/**
 * Extends the standard Connection with logic for the data security parsing.
 *
 */
public interface SecureConnection {
	/**
	 * The query goes through security rewriting; execute, in contrast, passes SQL through
	 * unchanged.
	 */
	public ResultSet executeSecure(String query, SecurityDTO secDTO) throws HCMCoreException;
	public ResultSet execute(String query) throws HCMCoreException;
	/**
	 * Releases the underlying JDBC connection; returned ResultSets become unusable after this
	 * call.
	 */
	public void close() throws HCMCoreException;
	/**
	 * Returns the columns removed from the where clause of the last query
	 * this should be called immediately before or after calling executeSecure
	 */
	public Set<String> getRemovedWhereColumns() throws HCMCoreException;
	/**
	 * Returns the columns removed from the having clause of the last query
	 * this should be called immediately before or after calling executeSecure
	 */
	public Set<String> getRemovedHavingColumns() throws HCMCoreException;
}
