/*
 * Read-only description of a table: its name, row count and column metadata.
 */
package com.ralnoro.solutions.risk.data;

import java.util.List;

public interface TableMetadata
{
  int getRowCount() throws Exception;
  
  String getName() throws Exception;
  
  List<ColumnMetadata> getColumns() throws Exception;

  ColumnMetadata getColumn(String columnName) throws Exception;
}
