/*
 * Declares the remote operations a client uses on paged table data: open a table or run a query,
 * read pages by connection id, close the connection, and fetch or format single cell values. Every
 * operation except close returns a String-keyed map.
 */
package com.ralnoro.solutions.risk.flex;

import java.io.Serializable;
import java.util.Map;

/**
 * An Interface for a web service proxy that returns DataSets to FLEX UI.
 * 
 */
public interface DataServiceInterface {


	public Map<String, Object> query(String query, int pageSize)
			throws Exception;

	public Map<String, Object> query(String query, int pageSize,
			Serializable context) throws Exception;

	public Map<String, Object> open(String tableName, int pageSize)
			throws Exception;

	public Map<String, Object> readPage(int pageNo, String conId)
			throws Exception;

	public void close(String conId) throws Exception;

	public Map<String, Object> getRawValue(int row, String column, String conId)
			throws Exception;

	public Map<String, Object> formatValue(String column, Object value,
			String conId) throws Exception;

}
