/*
 * Holds a table's name, row count and columns, keyed by the upper-cased column name so lookups
 * ignore case while iteration keeps the order the columns were given in.
 */
package com.ralnoro.solutions.risk.data;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class DefaultTableMetadata implements TableMetadata
{
  private String _name;
  private int _rowCount;
  private Map<String, ColumnMetadata> _columns = new LinkedHashMap<String, ColumnMetadata>();
  
  public DefaultTableMetadata(String name, List<ColumnMetadata> columns, int rowCount)
  {
    _name = name;
    for (ColumnMetadata column : columns)
    {
      // Locale.ENGLISH keeps upper-casing independent of the default locale; names differing only
      // in case collapse, the later column replacing the earlier one in its original position.
      _columns.put(column.getName().toUpperCase(Locale.ENGLISH), column);
    }
    _rowCount = rowCount;
  }
  
  public List<ColumnMetadata> getColumns() throws Exception
  {
    return new ArrayList<ColumnMetadata>(_columns.values());
  }
  
  public ColumnMetadata getColumn(String columnName)
  {
    return _columns.get(columnName.toUpperCase(Locale.ENGLISH));
  }

  public String getName() throws Exception
  {
    return _name;
  }

  public int getRowCount() throws Exception
  {
    return _rowCount;
  }
}
