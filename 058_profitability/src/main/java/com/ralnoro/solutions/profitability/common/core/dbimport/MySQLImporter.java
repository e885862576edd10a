/*
 * Stages rows for one of two tables in a pipe-delimited file under the user's home directory, then
 * loads that file into MySQL with one LOAD DATA LOCAL INFILE statement. beforeImport must come
 * first: it takes a pooled connection, picks the table and opens the file writer. addRowToDatabase
 * then writes each row, and finishImport closes the writer, runs the load, closes the statement
 * and connection and deletes the file. The two map loaders use the same connection, so they belong
 * between beforeImport and finishImport.
 */
package com.ralnoro.solutions.profitability.common.core.dbimport;

import com.ralnoro.solutions.profitability.common.core.data.model.Model;
import com.ralnoro.solutions.profitability.common.core.data.model.TransactionTableGroup;
import com.ralnoro.solutions.profitability.common.core.exceptions.base.ProfitabilityManagementException;
import com.ralnoro.solutions.profitability.common.core.interfaces.IPooledConnection;
import com.ralnoro.solutions.profitability.common.core.interfaces.IServer;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * <pre>
 * Class MySQLImporter
 * 
 * Description:  Contains methods needed to import SQL rule and assignment files
 * to the database.
 * </pre>
 */

public class MySQLImporter implements IDbBulkImporter {
  private Connection conn = null;
  private Model model;
  private IServer server;
  private PrintWriter out = null;
  private String fileName = "";
  private String tableName = "";
  private int type = 0;
  private static final String bcpFileName = "BCP_FILE.bcp";
  private static final Log log = LogFactory.getLog(SQLSERVERImporter.class);
  /**
   * In MessageFormat a doubled single quote yields one literal quote, so the file name lands
   * quoted, e.g. '/home/u//BCP_FILE.bcp'. The row terminator matches the CRLF written by
   * addRowToDatabase.
   */
  private static final String BULKLOAD_STRING =
    "LOAD DATA CONCURRENT LOCAL INFILE ''{0}'' INTO TABLE `{1}` FIELDS TERMINATED BY ''|'' "
      + "LINES TERMINATED BY ''\\r\\n''  ";

  public MySQLImporter(IServer server, Model model) {
    super();
    this.server = server;
    this.model = model;
  }

  public void beforeImport(int type) throws ProfitabilityManagementException {
    try {
      IPooledConnection iPoolConn =
        server.getConnection(
          server.getServerConfiguration().getDBHibernateConfiguration(),
          server.getServerConfiguration().getDatabaseInfo().getDatabaseType());
      // The connection is set before type and tableName, so a failed lookup leaves those
      // unchanged.
      conn = iPoolConn.getConnection();
    }
    catch (ProfitabilityManagementException e) {
      throw e;
    }
    this.type = type;
    // choose the target table
    switch (type) {
      case ImportIntoTableType.AssignmentRuleTable :
        tableName = "AssignmentRule";
        break;
      case ImportIntoTableType.BehaviorAssignmentTable :
        tableName = "BehaviorAssignment";
        break;
      // Any other type leaves tableName as it was, empty on a fresh instance.
      default :
        break;
    }
    String sasCodeFolder = System.getProperty("user.home");
    // Doubles each backslash, e.g. C:\Users\x becomes C:\\Users\\x, so backslashes survive MySQL's
    // string-literal escaping when the path is put into the load statement.
    sasCodeFolder = sasCodeFolder.replaceAll("\\\\", "\\\\\\\\");
    // get the file name
    fileName =
      sasCodeFolder
        + System.getProperty("file.separator")
        + System.getProperty("file.separator")
        + bcpFileName;
    try {
      // FileWriter truncates any file left at this path by an earlier import.
      out = new PrintWriter(new FileWriter(fileName));
    }
    catch (IOException e) {
      log.error(e);
      throw new ProfitabilityManagementException(e);
    }
  }

  public void finishImport() throws ProfitabilityManagementException {
    log.debug("MySQLImporter.finishImport()");
    // Closing first ensures every written row is on disk before MySQL reads the file.
    out.close();
    Statement stmt = null;
    try {
      stmt = conn.createStatement();

      String bulkSQL =
        MessageFormat.format(BULKLOAD_STRING, new Object[] { fileName, tableName });

      // The count is the number of rows the load affected.
      int count = stmt.executeUpdate(bulkSQL);
      log.debug("MySQLImporter.finishImport():: Import count = " + count);
    }
    catch (SQLException e) {
      log.error(e);
      log.debug("MySQLImporter.finishImport():: " + e);
      throw new ProfitabilityManagementException(Resources.getString("Importer.BULK.LOAD.Failure.Reason.txt"), e);
      
    }
    finally {
      if (stmt != null) {
        try {
          stmt.close();
          // A close failure of either statement or connection is ignored.
          conn.close();
        }
        catch (SQLException e) {}
      }
      // delete file when import is done
      File file = new File(fileName);
      // Deletion runs whether the load succeeded or failed.
      file.delete();
    }
  }

  public String getAssociationTableFullName() {
    return "`BehaviorAssignment`";
  }

  public int getImportIntoTableType() {
    return (type);
  }

  public String getRuleTableFullName() {

    return "`AssignmentRule`";
  }

  /**
   * Writes values in list order separated by '|', e.g. ["a", 5, "b"] gives "a|5|b\r\n". An element
   * that is neither String nor Integer prints nothing but still gets its separator, so column
   * positions hold.
   */
  public void addRowToDatabase(ArrayList values)
    throws ProfitabilityManagementException {
    // write to file
    int index = 1;
    for (Iterator iter = values.iterator(); iter.hasNext();) {
      Object element = iter.next();
      if (element instanceof String) {
        out.print((String) element);
      }
      else if (element instanceof Integer) {
        out.print((Integer) element);
      }
      if (index++ < values.size()) {
        out.print("|");
      }
    }
    // ends the row as the load statement expects (CRLF)
    out.print("\r\n");
    // Flushing per row keeps the file current even if finishImport is never reached.
    out.flush();
  }

  /**
   * <pre>
   * Creates a "lookup" map of the Behavior Rule Assignments 
   * before an import occurs.
   * @return HashMap
   * </pre>
   */
  public HashMap loadBehaviorAssignmentMap()
    throws ProfitabilityManagementException {
    // Builds a map from trimmed BehaviorId text to RuleId text for the current model; rows whose
    // RuleId is not an Integer are skipped.
    String sql =
      "SELECT `BehaviorId`, `RuleId` FROM "
        + getAssociationTableFullName()
        + " WHERE `ModelId`="
        + model.getId().toString();

    Statement stmt = null;
    ResultSet rs = null;
    HashMap behaviorAssignmentMap = new HashMap();
    try {
      try {
        stmt = conn.createStatement();
        rs = stmt.executeQuery(sql);
        while (rs.next()) {
          Object objBehaviorId = rs.getObject("BehaviorId");
          Object objRuleId = rs.getObject("RuleId");
          if (objBehaviorId != null && objRuleId != null) {
            if (objRuleId instanceof Integer) {
              Integer ruleID = (Integer) objRuleId;
              // A repeated BehaviorId overwrites the earlier entry.
              behaviorAssignmentMap.put(
                objBehaviorId.toString().trim(),
                ruleID.toString());
            }
          }
        }
      }
      catch (SQLException e) {
        log.error(e);
        throw new ProfitabilityManagementException(Resources.getString("Importer.Load.BehaviorAssignment.Map.ERROR.txt"), e);
      }
    }
    finally {
      try {
        if (rs != null)
          rs.close();
        if (stmt != null)
          stmt.close();
      }
      catch (SQLException e1) {
        throw new ProfitabilityManagementException(Resources.getString("Importer.Load.BehaviorAssignment.Map.ERROR.txt"), e1);
      }
    }
    return behaviorAssignmentMap;
  }

  /**
   * <pre>
   * Creates a "lookup" map of the Rules 
   * before an import occurs.
   * @return HashMap
   * </pre>
   */
  public HashMap loadRuleKeyMap() throws ProfitabilityManagementException {
    // Collects the model's group ids as a comma list, e.g. groups 3 and 7 give "IN (3,7)". With no
    // groups the SQL becomes "IN ()", which MySQL rejects, ending in the wrapped error below.
    StringBuffer groupIds = new StringBuffer();
    ResultSet rs = null;
    Statement stmt = null;
    HashMap ruleKeyMap = new HashMap();
    try {
      try {
        stmt = conn.createStatement();
        Iterator iGroup = model.getTransactionTableGroups().iterator();
        while (iGroup.hasNext()) {
          TransactionTableGroup group =
            (TransactionTableGroup) iGroup.next();
          if (groupIds.length() > 0) {
            groupIds.append(",");
          }
          groupIds.append(group.getId());
        }
        String sql =
          "SELECT `Id`, `Name` FROM "
            + getRuleTableFullName()
            + " WHERE `TableGroupId` IN ("
            + groupIds.toString()
            + ")";
        rs = stmt.executeQuery(sql);
        while (rs.next()) {
          // getInt yields 0 for a NULL Id, so only the name check can skip a row.
          Integer Id = new Integer(rs.getInt("Id"));
          String sName = rs.getString("Name");
          if (Id != null && sName != null) {
            // Keys are names lowercased in the default locale; the first row for a name wins and
            // later duplicates are skipped.
            if (!ruleKeyMap.containsKey(sName.toLowerCase(Locale.getDefault()))) {
              log.debug("Loaded Rule name: " + sName.toString());
              ruleKeyMap.put(
                sName.toLowerCase(Locale.getDefault()).trim(),
                Id.toString());
            }
          }
        }
      }
      catch (SQLException e) {
        log.error(e);
        throw new ProfitabilityManagementException(Resources.getString("Importer.Load.RuleKey.Map.ERROR.txt"), e);
      }
    }
    finally {
      try {
        if (rs != null)
          rs.close();
        if (stmt != null)
          stmt.close();
      }
      catch (SQLException e1) {
        throw new ProfitabilityManagementException(Resources.getString("Importer.Load.RuleKey.Map.ERROR.txt"), e1);
      }
    }
    return ruleKeyMap;
  }
  
  /**
   * This importer supplies no success message.
   */
  public StringBuilder getSuccessMessage() {
    return null;
  }


}
