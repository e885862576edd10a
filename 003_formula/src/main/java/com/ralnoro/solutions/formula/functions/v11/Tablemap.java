/*
 * Reads one row from a database table and returns it as a HashMap keyed both by column name and by
 * position within each type (TableColumnNumeric1, TableColumnString1, and so on). The public
 * overloads supply defaults and all lead to the seven-argument static tablemap. That method
 * normalises the column list, looks up each column's type in TableMetadataDelegate metadata,
 * builds and runs the select, then fills the map from the first or the last row. Columns of type N
 * are stored as Double and type C as String. Errors are logged via RB_KEY-prefixed Message keys
 * and answered with null.
 */
package com.ralnoro.solutions.formula.functions.v11;

import com.ralnoro.solutions.data.cache.helper.OMRColumnMetaData;
import com.ralnoro.solutions.data.client.TableMetadataDelegate;
import com.ralnoro.solutions.data.locator.ConnectionLocator;
import com.ralnoro.text.Message;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.HashMap;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * <p>
 * This function returns a row of values, to be held in memory, from a database table.
 * The values are mapped both by column name and by position, as TableColumnNumeric&lt;n&gt;
 * for numeric columns and TableColumnString&lt;n&gt; for character columns.
 * <p>
 * Syntax: tablemap(table, whereClause, columns, index)
 * <p>
 * Arguments:
 * <ul>
 * <li>table - Is the table from where the column values are to be returned.</li>
 * <li>whereClause - Is either null or a valid SQL where clause without the "where" keyword.</li>
 * <li>columns - Are the names of the columns to return the values for, separated by spaces or
 * commas.</li>
 * <li>index - This is an optional argument which specifies which occurrence of the where
 * clause should be processed: 1 for the first, -1 for the last. If the optional argument is not
 * specified the first occurrence is processed.</li>
 * </ul>
 * </p>
 */
public final class Tablemap {

  /**
   * Prefix for message keys, giving for example Tablemap.badIndex.fmt.txt.
   */
  private static final String RB_KEY = "Tablemap.";

  static Class tablemapClass;

  /**
   * tablemapClass is null during class initialisation, so loadClass resolves the class by name and
   * caches it before the logger is built.
   */
  private static final Logger logger = Logger.getLogger(tablemapClass == null
      ? (tablemapClass = loadClass("com.ralnoro.solutions.formula.functions.v11.Tablemap")) : tablemapClass);

  public Object tablemap(String table, String whereClause, String columnName) {
    return tablemap(table, whereClause, columnName, 1, null);
  }

  /**
   * fileCached is true only when empty or a single Y or y. It must not be null, because length()
   * is called on it directly.
   */
  public Object tablemap(String tableName, String whereClause, String columns, String fileCached) {
    int len = fileCached.length();
    boolean newfFileCached = len == 0 || (len == 1 && fileCached.equalsIgnoreCase("Y"));
    return tablemap(tableName, whereClause, columns, 1, null, newfFileCached, true);
  }

  public Object tablemap(String table, String whereClause, String columnName, int index) {
    return tablemap(table, whereClause, columnName, index, null);
  }

  /**
   * A non-null sql replaces the generated query, and columns is then not required.
   */
  static Object tablemap(String table, String whereClause, String columns, int index, String sql) {
    return tablemap(table, whereClause, columns, index, sql, true, true);
  }

  static Object tablemap(String table, String whereClause, String columns, int index, String sql, boolean doCheck) {
    return tablemap(table, whereClause, columns, index, sql, true, doCheck);
  }

  /**
   * Returns null for a blank column list, a bad index or any exception, and an empty map when the
   * query yields no row.
   */
  static Object tablemap(String table, String whereClause, String columns, int index, String sql, boolean fileCached,
      boolean doCheck) {

    if (table == null || table.length() == 0) {
      Message msg = new Message(RB.getResources(), RB_KEY + "blankTable.fmt.txt");
      logger.error(msg.toString());
    }

    if (sql == null && (columns == null || columns.length() == 0)) {
      Message msg = new Message(RB.getResources(), RB_KEY + "blankColumn.fmt.txt");
      logger.error(msg.toString());
      return null;
    }

    if (index != 1 && index != -1) {
      Message msg = new Message(RB.getResources(), RB_KEY + "badIndex.fmt.txt");
      logger.error(msg.toString());
      return null;
    }

    HashMap retValue = new HashMap();
    Object saveValue = null;
    Connection conn = null;
    Statement statement = null;
    ResultSet result = null;

    String[] columnNames = null;
    int[] columnIndex = null;
    String[] columnTypes = null;

    try {
      conn = ConnectionLocator.getInstance().getConnection(table, false);
      String queryStr = null;
      boolean colValid = false;
      if (sql != null) {
        queryStr = sql;
      } else {
        int cLen = 0;
        if (doCheck) {
          List columnList = new TableMetadataDelegate().getTableMetadata(table).getColumns();
          int colSize = columnList.size();
          // Runs of spaces and commas collapse into single commas, so " ID, NAME  PRICE" becomes
          // "ID,NAME,PRICE". This normalised string is also what goes into the select list.
          columns = columns.trim().replaceAll("[ ,]+", ",");
          if (columns.indexOf(",") >= 0) {
            columnNames = columns.split(",");
          } else {
            columnNames = new String[1];
            columnNames[0] = columns;
          }

          if (columnNames == null) {
            Message msg = new Message(RB.getResources(), RB_KEY + "undefinedColumn.fmt.txt", columns,
                table);
            throw new Exception(msg.toString());
          }

          cLen = columnNames.length;

          // Find definition for each column specified
          if (cLen > 0) {
            // columnIndex and columnTypes run parallel to columnNames. columnTypes decides how
            // each column is read further down.
            columnIndex = new int[cLen];
            columnTypes = new String[cLen];
          }
          for (int i = 0; i < cLen; i++) {
            colValid = false;

            // Find definition for the current column
            for (int x = 0; x < colSize; x++) {
              OMRColumnMetaData col = (OMRColumnMetaData) columnList.get(x);
              // Matching ignores case, but the map later uses the caller's spelling as the key,
              // and getDouble and getString look the column up by that spelling.
              if (col.getName().equalsIgnoreCase(columnNames[i])) {
                colValid = true;
                columnIndex[i] = x;
                columnTypes[i] = col.getSASType();
                break;
              }
            }

            // An unknown column raises an Exception carrying the undefinedColumn message. The
            // catch below logs it inside the bad message and the method returns null.
            if (!colValid) {
              Message msg = new Message(RB.getResources(),
                  RB_KEY + "undefinedColumn.fmt.txt", columnNames[i], table);
              throw new Exception(msg.toString());
            }
          }
        }

        String tbl = table;
        cLen = columnNames.length;

        // For example, table CARS, columns ID,NAME and where ID=3 give select ID,NAME from CARS
        // where ID=3.
        if (whereClause != null && whereClause.length() != 0) {
          queryStr = new StringBuffer().append("select").append(" ").append(columns).append(" from ")
              .append(tbl).append(" where ")
              .append(whereClause).toString();
        } else {
          queryStr = new StringBuffer().append("select").append(" ").append(columns).append(" from ").append(tbl)
              .toString();
        }
      }

      statement = conn.createStatement();
      result = statement.executeQuery(queryStr);

      boolean dataReturned = false;

      // Only the first row is read here, and with index 1 this is the whole answer.
      if (result.next()) {
        if (!result.wasNull()) {
          int numCount = 1;
          int strCount = 1;
          for (int i = 0; i < columnNames.length; i++) {
            String colName = columnNames[i];
            String colType = columnTypes[i];

            // For example, columns ID(N), NAME(C) and PRICE(N) fill TableColumnNumeric1 and ID,
            // TableColumnString1 and NAME, then TableColumnNumeric2 and PRICE. getDouble gives 0.0
            // for a SQL NULL.
            if (colType.equalsIgnoreCase("N")) {
              double colValue = result.getDouble(colName);
              String posColName = "TableColumnNumeric" + numCount;
              retValue.put(posColName, new Double(colValue));
              retValue.put(colName, new Double(colValue));
              ++numCount;

            } else if (colType.equalsIgnoreCase("C")) {
              String colValue = result.getString(colName);
              String posColName = "TableColumnString" + strCount;
              retValue.put(posColName, colValue);
              retValue.put(colName, colValue);
              ++strCount;
            }

            // This is set for every column of any type, so any first row enables the last-row pass
            // below.
            dataReturned = true;
          }
        }
      }
      // For index -1 the remaining rows are walked, and only the row for which isLast() is true
      // rewrites the entries. The counters restart at 1, so the same positional keys are
      // overwritten. With a single row, the first row's values stay.
      if (index != 1 && dataReturned) {
        int numCount = 1;
        int strCount = 1;
        while (result.next()) {
          if (result.isLast()) {
            for (int i = 0; i < columnNames.length; i++) {
              String colName = columnNames[i];
              String colType = columnTypes[i];

              if (colType.equalsIgnoreCase("N")) {
                double colValue = result.getDouble(colName);
                String posColName = "TableColumnNumeric" + numCount;
                retValue.put(posColName, new Double(colValue));
                retValue.put(colName, new Double(colValue));
                ++numCount;

              } else if (colType.equalsIgnoreCase("C")) {
                String colValue = result.getString(colName);
                String posColName = "TableColumnString" + strCount;
                retValue.put(posColName, colValue);
                retValue.put(colName, colValue);
                ++strCount;
              }
            }
          }
        }
      }
    } catch (Exception e) {
      // Any failure, including an undefined column, is logged and the whole map is discarded in
      // favour of null.
      String eMsg = e.getMessage();
      Message msg = new Message(RB.getResources(), RB_KEY + "bad.fmt.txt", eMsg);
      logger.error(msg.toString());
      retValue = null;
    } finally {
      // Closes the statement, the result set and then the connection. A failure here also discards
      // the map and returns null, even after a successful read.
      try {
        if (statement != null) {
          statement.close();
        }

        if (result != null) {
          result.close();
        }

        if (conn != null) {
          conn.close();
        }
      } catch (Exception e) {
        String eMsg = e.getMessage();
        Message msg = new Message(RB.getResources(), RB_KEY + "bad.fmt.txt", eMsg);
        logger.error(msg.toString());
        retValue = null;
      }
    }

    return retValue;
  }

  /**
   * Builds the same AND-joined equality where clause as Tablec from parallel name and value
   * arrays. columnToReturn may list several columns separated by spaces or commas, and the
   * metadata check always runs.
   */
  public Object tablemap(String tableName, String[] columnNames, String[] columnValues, String columnToReturn,
      String fileCached) throws Exception {
    String whereClause = "";

    StringBuffer sb = new StringBuffer();
    int nb = columnNames.length;

    for (int i = 0; i < nb; i++) {
      String colName = columnNames[i];
      // Double embedded quotes so the value stays a single SQL literal
      String colValue = columnValues[i] == null ? null : columnValues[i].replace("'", "''");

      // For example, NAME with o'k gives NAME='o''k', and a null value gives NAME='null'.
      String condition = colName + "=" + "'" + colValue + "'";

      if (i > 0) {
        sb.append(" AND ");
      }
      sb.append(condition);
    }

    if (sb.length() != 0) {
      whereClause = sb.toString();
    }

    int len = fileCached.length();
    boolean newfFileCached = len == 0 || (len == 1 && fileCached.equalsIgnoreCase("Y"));
    return tablemap(tableName, whereClause, columnToReturn, 1, null, newfFileCached, true);
  }

  /**
   * Converts ClassNotFoundException into NoClassDefFoundError, so a missing class fails static
   * initialisation.
   */
  static Class loadClass(String className) {
    Class theClass = null;
    try {
      theClass = Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
    return theClass;
  }
}
