/*
 * Gives subclasses table-level helpers over JDBC: it builds SQL text for creating, dropping,
 * checking and counting tables or for building INSERT prefixes, and runs it on a connection opened
 * just for that call. Each helper closes its statement (and result set) and then its connection in
 * a finally block, and rethrows any SQLException unchecked as ODCSRuntimeException. getConnection
 * picks the source: a DriverManager URL from the jdbc.url system property when one is set, or else
 * the container data source named by the caller. getIdBlock hands out blocks of entity ids through
 * the shared key generator.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.SASSolutionsException;
import com.ralnoro.solutions.data.client.DataException;
import com.ralnoro.solutions.data.client.DataHelper;
import com.ralnoro.solutions.data.client.KeyGenDelegate;
import com.ralnoro.solutions.data.locator.ConnectionLocator;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.List;

/**
 * For managing related tables within a database.
 */
public abstract class DBTableFactory
{
   /**
    * Read once when the class loads; when set, getConnection ignores every data source name and
    * opens connections through DriverManager.
    */
   private static final String JDBC_URL = System.getProperty("jdbc.url");

   /**
    * Allocates blocks of entity ids.
    */
   protected static final KeyGenDelegate keyGenDelegate = new KeyGenDelegate();

   /**
    * Creates a table with the given columns, keyed on the first column.
    *
    * @param dataSource the data source
    * @param tableName  the table name
    * @param columns    the DBColumn list
    */
   protected void createTable(String dataSource, String tableName, List columns)
   {
      // Example: columns ID and NAME on table T give "CREATE TABLE T (<ID sql>, <NAME sql>,
      // PRIMARY KEY  (ID)) ENGINE=...", so the first column is always the key and the list must
      // not be empty.
      StringBuilder sqlString = new StringBuilder(256);

      sqlString.append("CREATE TABLE ");
      sqlString.append(tableName);
      sqlString.append(" (");
      for (int i = 0; i < columns.size(); i++)
      {
         if (i > 0)
            sqlString.append(", ");
         sqlString.append(((DBColumn) columns.get(i)).toSQL());
      }
      sqlString.append(", PRIMARY KEY  (");
      sqlString.append(((DBColumn) columns.get(0)).getName());
      sqlString.append(")");
      sqlString.append(")");
      // MySQL table options; the utf8_bin collation compares strings by their binary value, so
      // comparisons are case sensitive.
      sqlString.append(" ENGINE=InnoDB DEFAULT CHARSET=utf8 COLLATE=utf8_bin;");

      Connection c = null;
      Statement s = null;
      try
      {
         // A fresh connection per call means no transaction spans several helper calls.
         c = getConnection(dataSource);
         s = c.createStatement();
         s.execute(sqlString.toString());
      }
      catch (SQLException e)
      {
         throw new ODCSRuntimeException(e);
      }
      finally
      {
         DataHelper.close(s);
         DataHelper.close(c);
      }
   }

   protected void dropTable(String dataSource, String tableName)
   {
      StringBuilder sqlString = new StringBuilder(256);

      // IF EXISTS makes dropping a missing table a no-op instead of an SQLException.
      sqlString.append("DROP TABLE IF EXISTS ");
      sqlString.append(tableName);
      sqlString.append(";");

      Connection c = null;
      Statement s = null;
      try
      {
         c = getConnection(dataSource);
         s = c.createStatement();
         s.execute(sqlString.toString());
      }
      catch (SQLException e)
      {
         throw new ODCSRuntimeException(e);
      }
      finally
      {
         DataHelper.close(s);
         DataHelper.close(c);
      }
   }

   public boolean tableExists(String dataSource, String tableName)
   {
      StringBuilder sqlString = new StringBuilder(256);

      sqlString.append("SHOW TABLE STATUS WHERE NAME");
      // Here the table name goes into a quoted string literal through escapeLiteral, while the
      // other helpers append it directly as an identifier.
      sqlString.append("='" + escapeLiteral(tableName) + "';");

      Connection c = null;
      Statement s = null;
      try
      {
         c = getConnection(dataSource);
         s = c.createStatement();
         // first() reports whether the status query returned any row, meaning a table with that
         // name exists.
         return s.executeQuery(sqlString.toString()).first();
      }
      catch (SQLException e)
      {
         throw new ODCSRuntimeException(e);
      }
      finally
      {
         DataHelper.close(s);
         DataHelper.close(c);
      }
   }   

   // Escapes a value for use inside a single-quoted SQL string literal.
   private static String escapeLiteral(String value)
   {
      // A null name passes through, and the concatenation then produces the text ='null'.
      if (value == null)
         return null;
      // Example: O'x\y becomes O''x\\y.
      return value.replace("\\", "\\\\").replace("'", "''");
   }

   protected int count(String dataSource, String tableName)
   {
      StringBuilder sqlString = new StringBuilder(256);
      sqlString.append("SELECT COUNT(*) FROM ");
      sqlString.append(tableName);

      Connection con = null;
      PreparedStatement ps = null;
      ResultSet rs = null;
      try
      {
         con = getConnection(dataSource);
         ps = con.prepareStatement(sqlString.toString());
         rs = ps.executeQuery();
         // COUNT(*) without GROUP BY yields exactly one row, so the result of next() is not
         // checked.
         rs.next();
         return rs.getInt(1);
      }
      catch (SQLException e)
      {
         throw new ODCSRuntimeException(e);
      }
      finally
      {
         DataHelper.close(rs);
         DataHelper.close(ps);
         DataHelper.close(con);
      }
   }

   /**
    * @param countWhereClause Complete SQL with count(*) and where clause.
    * @return count
    */
   protected int countWithWhereClause(String dataSource, String countWhereClause)
   {
      Connection con = null;
      Statement st = null;
      ResultSet rs = null;
      try
      {
         con = getConnection(dataSource);
         st = con.createStatement();
         // The caller's statement runs as given; the count is read from the first column of the
         // first row.
         rs = st.executeQuery(countWhereClause);
         rs.next();
         return rs.getInt(1);
      }
      catch (SQLException e)
      {
         throw new ODCSRuntimeException(e);
      }
      finally
      {
         DataHelper.close(rs);
         DataHelper.close(st);
         DataHelper.close(con);
      }
   }

   protected int executeUpdate(String dataSource, String sqlString)
   {
      Connection c = null;
      Statement s = null;
      try
      {
         c = getConnection(dataSource);
         s = c.createStatement();
         // Returns the affected row count as reported by the driver.
         int count = s.executeUpdate(sqlString);
         return count;
      }
      catch (SQLException e)
      {
         throw new ODCSRuntimeException(e);
      }
      finally
      {
         DataHelper.close(s);
         DataHelper.close(c);
      }
   }

   public static String createInsertSQL(String tableName, String[] columns)
   {
      StringBuilder sb = new StringBuilder(256);
      // Builds only the prefix, e.g. ("T", {"A","B"}) gives "INSERT INTO T (A,B)"; columns needs
      // at least one element, or columns[0] throws.
      sb.append("INSERT INTO ").append(tableName);
      sb.append(" (").append(columns[0]);
      for (int i = 1; i < columns.length; i++)
         sb.append(',').append(columns[i]);
      sb.append(')');
      return new String(sb.toString());
   }

   /**
    * @param dataSource Not used when the jdbc.url system property is set.
    * @return Connection
    * @throws SQLException
    */
   public static Connection getConnection(String dataSource)
      throws SQLException
   {
      // Both branches return a new connection that the caller must close.
      if (JDBC_URL != null)
         return DriverManager.getConnection(JDBC_URL);
      else
      {
         try
         {
            ConnectionLocator cl = ConnectionLocator.getInstance();
            return cl.getConnectionFromContainerByDataSource(dataSource);
         }
         catch (SASSolutionsException x)
         {
            // Lookup failures come back as ODCSRuntimeException, while SQLException from either
            // branch reaches the caller unchanged.
            throw new ODCSRuntimeException(x);
         }
      }
   }

   /**
    * Return a starting number to allocate the specified amount of entity ids.
    * @param count The number of entity ids to block.
    * @param entityKeySpace The entity key space, or null to get 0.
    * @return The first id of the block.
    */
   protected int getIdBlock(int count, String entityKeySpace)
   {
      // A null key space returns 0 without calling the key generator, and key generator failures
      // are rethrown as ODCSRuntimeException.
      if (entityKeySpace == null)
         return 0;
      try
      {
         return keyGenDelegate.getKeyBlock(entityKeySpace, count);
      }
      catch (DataException x)
      {
         throw new ODCSRuntimeException(x);
      }
   }
}
