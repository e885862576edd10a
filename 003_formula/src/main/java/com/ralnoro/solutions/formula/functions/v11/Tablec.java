/*
 * Fetches one column value as a string from a database table, either by building a select
 * statement or by running a caller-supplied one, over a connection from ConnectionLocator. The
 * public overloads fill in defaults and all lead to the seven-argument static tablec. That method
 * validates its arguments, can check the column against TableMetadataDelegate metadata, runs the
 * query and keeps the first or the last row. Every failure is logged through a Message built from
 * an RB_KEY-prefixed key and is answered with an empty string instead of an exception.
 */
package com.ralnoro.solutions.formula.functions.v11;

import com.ralnoro.solutions.data.cache.helper.OMRColumnMetaData;
import com.ralnoro.solutions.data.client.TableMetadataDelegate;
import com.ralnoro.solutions.data.locator.ConnectionLocator;
import com.ralnoro.text.Message;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * <p>
 * This function returns a string value from a designated column in a database
 * table.
 * </p>
 * <p>
 * Syntax: tablec(table, whereClause, column, index)
 * <p>
 * Arguments:
 * <ul>
 * <li>table - Is the table from where the string is to be returned.</li>
 * <li>whereClause - Is either null or a valid SQL where clause without
 * the "where" keyword.</li>
 * <li>column - Is the name of the column to return the value for.</li>
 * <li>index - This is an optional argument which specifies which
 * occurrence of the where clause should be processed: 1 for the first, -1 for
 * the last. If the optional argument is not specified the first occurrence is
 * processed.</li>
 * </ul>
 * </p>
 */
public final class Tablec {

  /**
   * Prefix for message keys, giving for example Tablec.badIndex.fmt.txt.
   */
  private static final String RB_KEY = "Tablec.";

  static Class tablecClass;

  /**
   * tablecClass is still null during class initialisation, so loadClass resolves the class by name
   * and stores it before the logger is created.
   */
  private static final Logger logger = Logger.getLogger(tablecClass == null
      ? (tablecClass = loadClass("com.ralnoro.solutions.formula.functions.v11.Tablec")) : tablecClass);

  /**
   * Uses the first matching row (index 1) and the generated query.
   */
  public String tablec(String table, String whereClause, String columnName) {
    return tablec(table, whereClause, columnName, 1, null);
  }

  /**
   * fileCached counts as true when it is empty or a single Y in either case, so "N" or "YES" give
   * false. It must not be null, because length() is called on it directly.
   */
  public String tablec(String tableName, String whereClause, String columnName, String fileCached) {
    int len = fileCached.length();
    boolean newfFileCached = len == 0 || (len == 1 && fileCached.equalsIgnoreCase("Y"));
    return tablec(tableName, whereClause, columnName, 1, null, newfFileCached);
  }

  public String tablec(String table, String whereClause, String columnName, int index) {
    return tablec(table, whereClause, columnName, index, null);
  }

  /**
   * A non-null sql replaces the generated query, and columnName is then not required.
   */
  static String tablec(String table, String whereClause, String columnName, int index, String sql) {
    return tablec(table, whereClause, columnName, index, sql, true, true);
  }

  /**
   * Passing doCheck false skips the metadata lookup that confirms the column exists.
   */
  static String tablec(String table, String whereClause, String columnName, int index, String sql, boolean doCheck) {
    return tablec(table, whereClause, columnName, index, sql, true, doCheck);
  }

  /**
   * Returns an empty string alike for bad arguments, an unknown column, no rows, a SQL NULL and
   * any exception.
   */
  static String tablec(String table, String whereClause, String columnName, int index, String sql, boolean fileCached,
      boolean doCheck) {

    // Validate table
    if (table == null || table.length() == 0) {
      Message msg = new Message(RB.getResources(), RB_KEY + "blankTable.fmt.txt");
      logger.error(msg.toString());
      return "";
    }

    // Validate column or sql statement
    if (sql == null && (columnName == null || columnName.length() == 0)) {
      Message msg = new Message(RB.getResources(), RB_KEY + "blankColumn.fmt.txt");
      logger.error(msg.toString());
      return "";
    }

    // Validate index
    if (index != 1 && index != -1) {
      Message msg = new Message(RB.getResources(), RB_KEY + "badIndex.fmt.txt");
      logger.error(msg.toString());
      return "";
    }

    // Initialize
    String retValue = "";
    Object saveValue = null;
	Connection conn = null;
    Statement statement = null;
    ResultSet result = null;
    String queryStr = null;

    try {

      conn = ConnectionLocator.getInstance().getConnection(table, false);

      boolean colValid = false;

      // Custom SQL bypasses both column validation and query building. The first column of its
      // result is what gets returned.
      if (sql != null) {
        queryStr = sql;
      } else {

        // Validate column if necessary
        if (doCheck) {
          // The column lookup ignores case, so price matches a PRICE column.
          List columns = new TableMetadataDelegate().getTableMetadata(table).getColumns();
          int colSize = columns.size();
          for (int x = 0; x < colSize; x++) {
            OMRColumnMetaData col = (OMRColumnMetaData) columns.get(x);
            if (col.getName().equalsIgnoreCase(columnName)) {
              colValid = true;
              break;
            }
          }
          if (!colValid) {
            Message msg = new Message(RB.getResources(), RB_KEY + "undefinedColumn.fmt.txt", columnName, table);
            logger.error(msg.toString());
            return "";
          }
        }

        // Build query
        String tbl = table;
        String colName = columnName;

        // For example, table CARS, column MAKE and where ID=3 give select MAKE from CARS where
        // ID=3. The where text is inserted exactly as given.
        if (whereClause != null && whereClause.length() != 0) {
          queryStr = new StringBuffer().append("select").append(" ").append(colName).append(" from ")
              .append(tbl).append(" where ")
              .append(whereClause).toString();
        } else {
          queryStr = new StringBuffer().append("select").append(" ").append(colName).append(" from ").append(tbl)
              .toString();
        }
      }

      // Return value
      statement = conn.createStatement();
      result = statement.executeQuery(queryStr);
      boolean dataReturned = false;
      // With index 1 the loop stops after the first row. With -1 it keeps overwriting saveValue,
      // so the last row's value survives. Only result column 1 is ever read.
      while (result.next()) {
        dataReturned = true;
        Object curValue = result.getString(1);
        // wasNull is checked right after getString so that a SQL NULL becomes a Java null, which
        // later turns into an empty string.
        if (result.wasNull()) {
          curValue = null;
        }

        if (index == 1) {
          saveValue = curValue;
          break;
        } else {
          saveValue = curValue;
        }
      }

      // If no row came back, retValue keeps its initial empty string.
      if (dataReturned) {
        if (saveValue != null) {
          retValue = (String) saveValue;
        } else {
          retValue = "";
        }
      }
    } catch (Exception e) {
      // Errors from the connection, the metadata lookup or the query are logged with their message
      // and produce an empty result.
      String eMsg = e.getMessage();
      Message msg = new Message(RB.getResources(), RB_KEY + "bad.fmt.txt", eMsg);
      logger.error(msg.toString());
      retValue = "";
    } finally {
      // Resources close in the order statement, result set, connection. A failure here also resets
      // the result to empty, even after a successful read.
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
        retValue = "";
      }
    }

    return retValue;
  }

  /**
   * Builds an AND-joined equality where clause from parallel arrays. For example, names {A, B}
   * with values {x, o'k} give A='x' AND B='o''k'. columnValues must be at least as long as
   * columnNames. Empty arrays leave the where clause blank, which selects from the whole table.
   */
  public String tablec(String tableName, String[] columnNames, String[] columnValues, String columnToReturn,
      String fileCached) throws Exception {
    String whereClause = "";

    StringBuffer sb = new StringBuffer();
    int nb = columnNames.length;

    for (int i = 0; i < nb; i++) {
      String colName = columnNames[i];
      // Double embedded quotes so the value stays a single SQL literal
      String colValue = columnValues[i] == null ? null : columnValues[i].replace("'", "''");

      // A null value is appended as the text null, giving for example A='null'.
      String condition = new StringBuffer().append(colName).append("=").append("'").append(colValue).append("'")
          .toString();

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

    return tablec(tableName, whereClause, columnToReturn, 1, null, newfFileCached);

  }

  /**
   * Turns a missing class into NoClassDefFoundError, an Error that propagates out of static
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
