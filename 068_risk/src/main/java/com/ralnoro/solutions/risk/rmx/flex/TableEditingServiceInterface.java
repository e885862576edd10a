/*
 * Declares the remote table-editing operations: openTableForEditing takes a table name and returns
 * a result map, and the other five operations act on a working table name, with setValues, insert
 * and delete receiving their data as Flex ArrayCollections.
 */
package com.ralnoro.solutions.risk.rmx.flex;

import flex.messaging.io.ArrayCollection;

import java.util.Map;

public interface TableEditingServiceInterface {

  public Map<String, Object> openTableForEditing(String tableName) throws Exception;

  public Map<String, Object> save(String workingTableName, Object token) throws Exception;

  public Map<String, Object> close(String workingTableName, boolean save, Object token) throws Exception;

  public void setValues(String workingTableName, ArrayCollection values) throws Exception;

  public void insert(String workingTableName, ArrayCollection values) throws Exception;

  public void delete(String workingTableName, ArrayCollection rows) throws Exception;

}
