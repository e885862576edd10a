package com.ralnoro.solutions.risk.irm.server.taskexec;

import com.ralnoro.solutions.risk.irm.server.engine.ComputationServerEngine;
import com.ralnoro.solutions.risk.irm.server.engine.FileVersionService;
import com.ralnoro.solutions.risk.irm.server.io.FileUtils;
import com.ralnoro.solutions.risk.irm.server.io.IOUtils;
import com.ralnoro.solutions.risk.irm.server.io.RemoteUtils;
import com.ralnoro.solutions.risk.irm.server.membership.UserManager;
import com.ralnoro.solutions.risk.irm.server.model.FederatedArea;
import com.ralnoro.solutions.risk.irm.server.task.JobFlowTask;
import com.ralnoro.solutions.risk.irm.server.task.MvaExecutionException;
import com.ralnoro.solutions.risk.irm.server.task.TaskData;
import com.ralnoro.solutions.risk.irm.server.utils.FederatedAreaFile;
import com.ralnoro.solutions.risk.irm.server.utils.FederatedAreaRoot;
import com.ralnoro.solutions.risk.irm.server.utils.FederatedContent;
import com.ralnoro.solutions.risk.irm.server.utils.ServerLocaleHelper;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.omg.CORBA.COMM_FAILURE;
import org.omg.CORBA.NO_MEMORY;
import org.omg.CORBA.NO_PERMISSION;
import org.omg.CORBA.OBJECT_NOT_EXIST;

/**
 * Helpers that build SAS code lines, collect library references and federated area arrays,
 * and check execution results.
 */
public class SASHelper {

    private static final Logger logger = LogManager.getLogger(SASHelper.class);

   /**
    * Creates the header section for a DATA step that generates an execution
    * data set.
    *
    * @param tableName table/data set name, never <code>null</code>
    * @param codeList list of code lines to append. Cannot be <code>null</code>.
    * @param extraColumnNames extra column names to add, or <code>null</code> if none. If not
    * <code>null</code>, must have same length as <code>extraColumnIsString</code> and <code>extraColumnLengths</code>.
    * @param extraColumnIsString parallel array of booleans, one entry for each column in
    * <code>extraColumnNames</code>, indicating whether the column is a SAS string datatype (<code>true</code>) or numeric
    * datatype (<code>false</code>).
    * @param extraColumnLengths integer array representing column lengths, one entry for each column in
    * <code>extraColumnNames</code>
    * @param comment comment to add to beginning of table, or <code>null</code> if none
    * @return number of lines added to the list, plus one for the closing statement
    */
   public static int createExecutionDataSetHeaderCode(String tableName, List<String> codeList, String[] extraColumnNames, boolean[] extraColumnIsString, int[] extraColumnLengths, String comment)
   {
      int nAdded = 0;
      final StringBuffer buf = new StringBuffer();

      // The comment is inserted before the DATA line, so it counts toward the returned total.
      if (comment != null)
      {
         codeList.add("/* " + comment + " */");
         ++nAdded;
      }

      buf.append("DATA ");
      buf.append(tableName);
      buf.append(";");
      codeList.add(buf.toString());
      ++nAdded;

      // add extra columns from caller, if any
      if ((extraColumnNames != null) && (extraColumnIsString != null) && (extraColumnLengths != null) && (extraColumnNames.length > 0) && (extraColumnIsString.length > 0) && (extraColumnLengths.length > 0))
      {
         buf.setLength(0);

         buf.append("  LENGTH");

         // For example, names {"rate", "id"}, isString {false, true} and lengths {8, 32} give "
         // LENGTH RATE 8 ID $ 32;". Names are upper-cased and string columns get the "$ " marker.
         for (int iExtra = 0; iExtra < extraColumnNames.length; iExtra++)
         {
            buf.append(" ");
            String name = extraColumnNames[iExtra].toUpperCase();
            buf.append(name);
            buf.append(" ");
            buf.append(extraColumnIsString[iExtra] ? "$ " : "");
            buf.append(Integer.toString(extraColumnLengths[iExtra]));
         }

         buf.append(";");
         codeList.add(buf.toString());
         ++nAdded;
      }

      // The fixed status columns are declared on a single line: "  LENGTH LIBNAME $ 255 BASENAME $
      // 255 ... IRMRC 8 IRMNOBS 8 ... MACRO_VALUE $ 255 ;". Numeric columns take length 8 and have
      // no "$".
      buf.setLength(0);
      buf.append("  LENGTH ");

      // LIBNAME
      buf.append("LIBNAME");
      buf.append(" $ ");
      buf.append(255);
      buf.append(" ");

      // BASENAME
      buf.append("BASENAME");
      buf.append(" $ ");
      buf.append(255);
      buf.append(" ");

      // EXT
      buf.append("EXT");
      buf.append(" $ ");
      buf.append(255);
      buf.append(" ");

      // URL
      buf.append("URL");
      buf.append(" $ ");
      buf.append(255);
      buf.append(" ");

      // URLDESC
      buf.append("URLDESC");
      buf.append(" $ ");
      buf.append(255);
      buf.append(" ");

      // IRMRC
      buf.append("IRMRC");
      buf.append(" 8 ");

      // IRMNOBS
      buf.append("IRMNOBS");
      buf.append(" 8 ");

      // EXCEP_NAME
      buf.append("EXCEP_NAME");
      buf.append(" $ ");
      buf.append(255);
      buf.append(" ");

      // EXCEP_MSG
      buf.append("EXCEP_MSG");
      buf.append(" $ ");
      buf.append(255);
      buf.append(" ");

      // MACRO_NAME
      buf.append("MACRO_NAME");
      buf.append(" $ ");
      buf.append(255);
      buf.append(" ");

      // MACRO_VALUE
      buf.append("MACRO_VALUE");
      buf.append(" $ ");
      buf.append(255);
      buf.append(" ");

      buf.append(";");
      codeList.add(buf.toString());
      ++nAdded;

      codeList.add("  DECLARE JAVAOBJ pr;");
      ++nAdded;

      // KEEP limits the output data set to these eleven status columns.
      buf.setLength(0);
      buf.append("  KEEP ");
      buf.append("LIBNAME");
      buf.append(" ");
      buf.append("BASENAME");
      buf.append(" ");
      buf.append("EXT");
      buf.append(" ");
      buf.append("URL");
      buf.append(" ");
      buf.append("URLDESC");
      buf.append(" ");
      buf.append("IRMRC");
      buf.append(" ");
      buf.append("IRMNOBS");
      buf.append(" ");
      buf.append("EXCEP_NAME");
      buf.append(" ");
      buf.append("EXCEP_MSG");
      buf.append(" ");
      buf.append("MACRO_NAME");
      buf.append(" ");
      buf.append("MACRO_VALUE");
      buf.append(";");
      codeList.add(buf.toString());
      ++nAdded;

      // Every status column starts as blank ("") or numeric missing (.), so a row written before
      // any value is set carries no leftover data.
      buf.setLength(0);
      buf.append("LIBNAME");
      buf.append("=\"\";");
      codeList.add(buf.toString());
      ++nAdded;

      buf.setLength(0);
      buf.append("BASENAME");
      buf.append("=\"\";");
      codeList.add(buf.toString());
      ++nAdded;

      buf.setLength(0);
      buf.append("EXT");
      buf.append("=\"\";");
      codeList.add(buf.toString());
      ++nAdded;

      buf.setLength(0);
      buf.append("URL");
      buf.append("=\"\";");
      codeList.add(buf.toString());
      ++nAdded;

      buf.setLength(0);
      buf.append("URLDESC");
      buf.append("=\"\";");
      codeList.add(buf.toString());
      ++nAdded;

      buf.setLength(0);
      buf.append("IRMRC");
      buf.append("=.;");
      codeList.add(buf.toString());
      ++nAdded;

      buf.setLength(0);
      buf.append("IRMNOBS");
      buf.append("=.;");
      codeList.add(buf.toString());
      ++nAdded;

      buf.setLength(0);
      buf.append("EXCEP_NAME");
      buf.append("=\"\";");
      codeList.add(buf.toString());
      ++nAdded;

      buf.setLength(0);
      buf.append("EXCEP_MSG");
      buf.append("=\"\";");
      codeList.add(buf.toString());
      ++nAdded;

      buf.setLength(0);
      buf.append("MACRO_NAME");
      buf.append("=\"\";");
      codeList.add(buf.toString());
      ++nAdded;

      buf.setLength(0);
      buf.append("MACRO_VALUE");
      buf.append("=\"\";");
      codeList.add(buf.toString());
      ++nAdded;

      // This raises the count without adding a line to codeList, so the return value is one more
      // than the lines actually added, matching the documented "plus one for the closing
      // statement".
      buf.append(";");
      ++nAdded;
      
      return nAdded;
   }

   /**
    * Create header for the table that receives execution information such as
    * return codes and error information.
    */
   private static int createExecutionSQLHeaderCode(String tableName, List<String> codeList)
   {
      // The whole CREATE TABLE statement is built as one code line, so this always returns 1.
      // LIBNAME, BASENAME, EXT and the exception and macro columns are VARCHAR(255), and IRMRC and
      // IRMNOBS are INTEGER.
      final StringBuffer buf = new StringBuffer();

      buf.append("CREATE TABLE ");
      buf.append(tableName);
      buf.append(" (");

      // LIBNAME
      buf.append("LIBNAME");
      buf.append(" VARCHAR(");
      buf.append(255);
      buf.append("), ");

      // BASENAME
      buf.append("BASENAME");
      buf.append(" VARCHAR(");
      buf.append(255);
      buf.append("), ");

      // EXT
      buf.append("EXT");
      buf.append(" VARCHAR(");
      buf.append(255);
      buf.append("), ");

      // IRMRC
      buf.append("IRMRC");
      buf.append(" INTEGER, ");

      // IRMNOBS
      buf.append("IRMNOBS");
      buf.append(" INTEGER, ");

      // EXCEP_NAME
      buf.append("EXCEP_NAME");
      buf.append(" VARCHAR(");
      buf.append(255);
      buf.append("), ");

      // EXCEP_MSG
      buf.append("EXCEP_MSG");
      buf.append(" VARCHAR(");
      buf.append(255);
      buf.append("), ");

      // MACRO_NAME
      buf.append("MACRO_NAME");
      buf.append(" VARCHAR(");
      buf.append(255);
      buf.append("), ");

      // MACRO_VALUE
      buf.append("MACRO_VALUE");
      buf.append(" VARCHAR(");
      buf.append(255);
      buf.append(")");

      buf.append(")");
      codeList.add(buf.toString());
      return 1;
   }

   /**
    * For example, ("WORK.X", {"A", "B"}) gives "SELECT A, B FROM WORK.X". An empty columnNames
    * gives "SELECT  FROM WORK.X".
    */
   private static String buildSelectStatement(String dsName, String[] columnNames)
   {
      String out = null;
      StringBuffer buf = new StringBuffer("SELECT ");
      for (int iCol = 0; iCol < columnNames.length; iCol++)
      {
         buf.append(columnNames[iCol]);
         if (iCol < (columnNames.length - 1))
         {
            buf.append(", ");
         }
      }

      buf.append(" FROM " + dsName);
      out = buf.toString();
      return out;
   }

   /**
    * Gets the execution results stored in the given data set for a task.
    *
    * @param targetIn either a database connection that is already open, or a {@link MvaExecutionInterface}
    * instance from which the connection can be obtained. Cannot be <code>null</code>.
    * @param taskIn the task that ran and for which the results are being requested
    * @param dsNameIn data set name to query in the database on the other side of <code>targetIn</code>, never <code>null</code>
    * @param columnNames column names to query in <code>dsNameIn</code>
    * @param columnTypes column types for each of the columns: 0 for integer, 1 for string; other values are skipped
    * @param nullOK array of length <code>columnNames.length</code>, where each item indicates whether the corresponding entry in
    * <code>columnNames</code> can contain <code>null</code> values (<code>true</code>) or not (<code>false</code>).
    * @return list of maps, where each map represents a row retrieved and each key represents a column name, and the values are column values
    * of type defined by the corresponding entry in <code>columnTypes</code>.
    * @throws MvaExecutionException if there was an error getting the results
    */
   public static List<Map<String, Object>> getExecutionResults(Object targetIn, JobFlowTask taskIn, String dsNameIn, String[] columnNames, int[] columnTypes, boolean[] nullOK) throws MvaExecutionException
   {
      logger.debug("Getting execution results for task ID='" + taskIn.getId() + "' ('" + taskIn.getName() + "') for " + columnNames.length + " columns.");

      List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
      // A null target is rejected before any connection work, using a localized message that
      // carries the task ID and name.
      if (targetIn == null)
      {
          String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.nullws.fmt.txt", new Object[]{taskIn.getId(), taskIn.getName()});
          throw new IllegalArgumentException(msg);
      }

      boolean closeConnection = false;
      Connection theConn = null;
      Statement stmt = null;
      ResultSet rs = null;
      String query = null;
      try
      {
         // A Connection passed in belongs to the caller and stays open. Only a connection obtained
         // from the workspace is closed in finally. targetIn must be one of these two types,
         // because otherwise theConn stays null and createStatement throws NullPointerException.
         if (targetIn instanceof Connection)
         {
            closeConnection = false;
            theConn = ((Connection) targetIn);
         }
         else if (targetIn instanceof MvaExecutionInterface)
         {
            logger.debug("Getting connection from workspace to check results for task ID='" + taskIn.getId() + "' ('" + taskIn.getName() + "')");
            closeConnection = true;
            theConn = ((MvaExecutionInterface) targetIn).getJDBCConnection();
         }
         query = buildSelectStatement(dsNameIn, columnNames);
         logger.debug("SQL: " + query);

         stmt = theConn.createStatement();
         rs = stmt.executeQuery(query);

         while (rs.next())
         {
             Map<String, Object> curMap = new HashMap<String, Object>();
             out.add(curMap);
            for (int iCol = 0; iCol < columnNames.length; iCol++)
            {
               // columnTypes and nullOK must be at least as long as columnNames. A type other than
               // 0 or 1 leaves that key out of the row map.
               switch (columnTypes[iCol])
               {
               case 0:
                  // getInt returns 0 for SQL NULL, so integer columns are never null in the result
                  // and nullOK is not consulted for them.
                  int iTmp = rs.getInt(iCol + 1);
                  curMap.put(columnNames[iCol], new Integer(iTmp));
                  break;
               case 1:
                  String s = rs.getString(iCol + 1);
                  // When nullOK is false, a NULL string becomes "", so callers can use the value
                  // without a null check.
                  s = nullOK[iCol] ? s : (s == null ? "" : s);
                  curMap.put(columnNames[iCol], s);
                  break;
               }
            }
         }

         // The result set and statement are nulled after closing so that finally does not close
         // them a second time.
         rs.close();
         rs = null;

         stmt.close();
         stmt = null;
      }
      catch (SQLException e)
      {
         MvaExecutionException mve = new MvaExecutionException(e.getMessage(), e);
         throw mve;
      }
      finally
      {
         try
         {
            if (rs != null)
            {
               rs.close();
               rs = null;
            }
            if (stmt != null)
            {
               stmt.close();
               stmt = null;
            }
            if (closeConnection)
            {
               if ((theConn != null))
               {
                  logger.debug("Closing connection from workspace to check results for task ID='" + taskIn.getId() + "' ('" + taskIn.getName() + "')");
                  theConn.close();
               }
            }
         }
         catch (SQLException e)
         {
            String msg = ServerLocaleHelper.getMessage("irm.server.warn.couldNotCloseJDBC.txt");
            logger.warn(msg, e);
         }

         logger.debug("Done getting execution results for task ID='" + taskIn.getId() + "' ('" + taskIn.getName() + "')");
      }

      return out;
   }

    /**
     * Returns <code>true</code> if the execution status data set that contains execution results
     * already exists in <code>codeList</code>, and <code>false</code> if not.
     * 
     * @param codeList list of data step or macro code lines to search, can be <code>null</code>
     * @return <code>true</code> if the execution status data set that contains execution results
     * already exists in <code>codeList</code>, and <code>false</code> if not
     * 
     * @see #createExecutionDataSetHeaderCode(String, List, String[], boolean[], int[], String)
     */
    private static boolean executionResultsDataSetExists(List<String> codeList)
    {
        // This is a substring match, so any line containing "DATA WORK.IRMEXECSTATUS", with or
        // without a prefix or suffix, counts as present.
        if ((codeList != null) && (codeList.size() > 0))
        {
            String searchString = "DATA WORK.IRMEXECSTATUS";
            for (int i = 0; i < codeList.size(); i++)
            {
                String cur = codeList.get(i);
                if ((cur != null) && (cur.indexOf(searchString) >= 0))
                {
                    logger.debug("Result data set 'WORK.IRMEXECSTATUS' has already been created.");
                    return true;
                }
            }

            return false;
        }
        else
        {
            logger.debug("Result data set 'WORK.IRMEXECSTATUS' has not yet been created.");
            return false;
        }
    }

   
   /**
    * Determines whether the code to create the table that stores
    * status results during execution has already been created.
    * 
    * @param codeList the list of SAS/SQL code lines to check, can be <code>null</code>.
    * 
    * @return <code>true</code> if the status results table has already been created
    * in <code>codeList</code>.
    */
   private static boolean executionResultsTableExists(List<String> codeList)
   {
      // Unlike the data set check, a line counts only if it equals the search string as a whole,
      // ignoring case.
      if ((codeList != null) && (codeList.size() > 0))
      {
         String searchString = "CREATE TABLE WORK.IRMEXECSTATUS";
         for (int i = 0; i < codeList.size(); i++)
         {
            String cur = codeList.get(i);
            if ((cur != null) && (cur.equalsIgnoreCase(searchString)))
            {
              logger.debug("Result table 'WORK.IRMEXECSTATUS' has already been created.");
               return true;
            }
         }

         return false;
      }
      else
      {
         logger.debug("Result table 'WORK.IRMEXECSTATUS' has not yet been created.");
         return false;
      }
   }

   
   /**
    * Adds non-null code lines of <code>theCodeIn</code> to <code>codeList</code> and returns the
    * number of non-null lines added.
    * 
    * @param theCodeIn the array of code lines to add, can be <code>null</code> or contain <code>null</code> entries
    * @param theTask the task for which the code is being added, used for debugging only and not <code>null</code>
    * @param codeList the list of string code lines to which the non-null code lines are appended, not <code>null</code>.
    * @return number of entries added to <code>codeList</code>.
    */
   public static int accumulateSASCode(String[] theCodeIn, JobFlowTask theTask, List<String> codeList)
   {
      // theTask is dereferenced for logging in both branches, so it must never be null, even when
      // no code is added.
      if ((theCodeIn != null) && (codeList != null))
      {
         int nAdded = 0;
         for (int i = 0; i < theCodeIn.length; i++)
         {
            String s = theCodeIn[i];
            if (s != null)
            {
               codeList.add(s);
               ++nAdded;
            }
         }

         logger.debug("Added " + nAdded + " code lines for task ID='" + theTask.getId() + "' ('" + theTask.getName() + "')");
         return nAdded;
      }
      else
      {
         logger.debug("No code added for task ID='" + theTask.getId() + "' ('" + theTask.getName() + "')");
         return 0;
      }
   }
   
   /**
    * Determines whether the throwable represents some fatal error that indicates the current
    * workspace should no longer be used.
    * 
    * @param in the throwable to check, can be <code>null</code>, in which case this function will
    * return <code>false</code>.
    * @return <code>true</code> if the exception is definitely fatal, <code>false</code> if some other condition.
    */
   public static boolean isFatalException(Throwable in)
   {
      if (in == null)
      {
         return false;
      }

      // This is checked first, so a cancelled task is never treated as fatal, whatever its cause.
      if (in instanceof CancelTaskExecutionException)
      {
         // a cancelled task is not a failure
         return false;
      }

      boolean out = false;
      String msg = "";
      // Only the direct cause is inspected, not deeper causes. With the else-if order, the first
      // matching type decides which message is logged.
      Throwable cause = in.getCause();
      if (in instanceof OBJECT_NOT_EXIST)
      {
         msg = in.getMessage();
         out = true;
      }
      else if ((cause != null) && (cause instanceof OBJECT_NOT_EXIST))
      {
         msg = cause.getMessage();
         out = true;
      }
      else if (in instanceof COMM_FAILURE)
      {
         msg = in.getMessage();
         out = true;
      }
      else if ((cause != null) && (cause instanceof COMM_FAILURE))
      {
         msg = cause.getMessage();
         out = true;
      }
      else if (in instanceof NO_MEMORY)
      {
         msg = in.getMessage();
         out = true;
      }
      else if ((cause != null) && (cause instanceof NO_MEMORY))
      {
         msg = cause.getMessage();
         out = true;
      }
      else if (in instanceof NO_PERMISSION)
      {
         msg = in.getMessage();
         out = true;
      }
      else if ((cause != null) && (cause instanceof NO_PERMISSION))
      {
         msg = cause.getMessage();
         out = true;
      }

      if (out)
      {
         logger.debug("Fatal workspace exception: " + msg, in);
      }

      return out;
   }

   public static void addDeletePathsCode(List<String> pathsIn, List<String> codeList)
   {
      // Paths are expanded bottom-up so that files are deleted before the folders that contain
      // them. FDELETE cannot remove a folder that still has entries.
      List<String> allPaths = FileUtils.getAllFilesAndFoldersBottomUp(pathsIn);
      codeList.add("DATA _NULL_;");
      // RCTMP receives each function's return code, and the code is not checked, so a failed
      // delete does not stop the step.
      codeList.add("  LENGTH RCTMP 8 FREF $ 8;");
      for (String curPath : allPaths)
      {
         // quotes are doubled so the path stays inside the SAS string literal
         String safePath = curPath == null ? null : curPath.replace("'", "''");
         codeList.add("  RCTMP=FILENAME(FREF, '" + safePath + "');");
         codeList.add("  RCTMP=FDELETE(FREF);");
         // Assigning a blank path clears the fileref, so FREF can be reused for the next path.
         codeList.add("  RCTMP=FILENAME(FREF, ' ');");
      }
      codeList.add("RUN;");
   }

   private static void addOrderedLibrefs(String paFaId, Set<TaskData> data, Map<String, List<FederatedAreaFile>> libsToFAFile, boolean isCASAction)
   {
      for (TaskData curData : data)
      {

         // Only entries whose libref is not already valid are collected here. Null entries are
         // skipped.
         if ((curData != null) && (!curData.isLibrefValid()))
         {
            if (!CASHelper.isCASOnlyTable(curData))
            {
               // CAS-only tables are skipped
               String libname = curData.getLibname().toUpperCase();
               // fall back to the persistent area's FA ID
               String faId = curData.getFederatedAreaId();
               faId = faId == null ? paFaId : faId;
               String path = IOUtils.normalizePath(curData.getPath());
               // A non-collection entry is a single file, so its library path is the parent
               // folder.
               if (!curData.isCollection())
               {
                  path = IOUtils.getStringBeforeLastSlash(path);
               }

               logger.debug("LIBNAME '" + libname + "' is from FA ID='" + faId + "' with path '" + path + "'.");

               List<FederatedAreaFile> pathsForThisLib = libsToFAFile.get(libname);
               if (pathsForThisLib == null)
               {
                  pathsForThisLib = new ArrayList<FederatedAreaFile>();
                  libsToFAFile.put(libname, pathsForThisLib);
               }
               
               // Each libref's list is kept in descending federated ID order using
               // String.compareTo, which compares text rather than numbers ("9" sorts above "10").
               // For example, [FA3, FA1] plus FA2 gives [FA3, FA2, FA1].
               if (pathsForThisLib.size() <= 0)
               {
                  pathsForThisLib.add(new FederatedAreaFile(faId, path));
               }
               else
               {
                  // linear search for the insert position, keeping FA IDs in descending order
                  boolean wasInserted = false;
                  for (int i = 0; i < pathsForThisLib.size(); i++)
                  {
                     FederatedAreaFile curFile = pathsForThisLib.get(i);
                     // If the same path is met before the insert position, nothing is added, so a
                     // folder is listed once for that libref.
                     if (path.compareTo(curFile.getFilename()) == 0)
                     {
                        wasInserted = true;
                        break;
                     }
                     
                     if (faId.compareTo(curFile.getFederatedID()) > 0)
                     {
                        pathsForThisLib.add(i, new FederatedAreaFile(faId, path));
                        wasInserted = true;
                        break;
                     }
                  }
      
                  // The ID is not greater than any existing entry, so it goes at the end as the
                  // lowest.
                  if (!wasInserted)
                  {
                     pathsForThisLib.add(new FederatedAreaFile(faId, path));
                  }
               }
            }
         }
      }
   }

   public static Map<String, List<String>> getSimpleLibrefs(FederatedContent helper, JobFlowTask taskIn)
   {
      boolean isCASAction = false;
      Map<String, List<String>> libToSortedPaths = new HashMap<String, List<String>>();
      Map<String, List<FederatedAreaFile>> libsToFAFile = new HashMap<String, List<FederatedAreaFile>>();

      logger.debug("Getting simple librefs for task ID='" + taskIn.getId() + "' ('" + taskIn.getName() + "')");

      String paFaId = helper.getPersistentAreaFederatedId();

      logger.debug("Process input libraries for task ID='" + taskIn.getId() + "' ('" + taskIn.getName() + "')");
      // Inputs are processed before outputs, and both go into one map, so a libref used on both
      // sides gets one merged, ordered path list.
      addOrderedLibrefs(paFaId, taskIn.getInputData(), libsToFAFile, isCASAction);

      logger.debug("Process output libraries for task ID='" + taskIn.getId() + "' ('" + taskIn.getName() + "')");
      addOrderedLibrefs(paFaId, taskIn.getOutputData(), libsToFAFile, isCASAction);

      // reformat into list of strings
      for (String libname : libsToFAFile.keySet())
      {
         List<FederatedAreaFile> thesePaths = libsToFAFile.get(libname);
         if ( (thesePaths == null) || (thesePaths.size() <= 0))
         {
            logger.debug("No paths for libname '" + libname + "'");
         }
         
         logger.debug("Processing paths for libname '" + libname + "'.");

         List<String> paths = new ArrayList<String>();
         libToSortedPaths.put(libname, paths);
         
         for (FederatedAreaFile curFile : thesePaths)
         {
            String path = curFile.getFilename();
            logger.debug("Adding path '" + path + "'.");

            paths.add(path);
         }
      }
      
      return libToSortedPaths;
   }

   public static String getIRMPooledFolderPath(JobFlowTask theTask) throws IllegalStateException
   {
       // A missing "pooled_folder" property raises IllegalStateException instead of returning
       // null. Any other value is returned through toString().
       Object tmp = theTask.getTaskProperty("pooled_folder");
       if (tmp == null) {
           String msg = ServerLocaleHelper.getFormattedMessage("irm.server.warn.noPooledFolder.fmt.txt", new Object[]{theTask.getId(), theTask.getName()});
           IllegalStateException ise = new IllegalStateException(msg);
           throw ise;
       }
       String pooledFolder = tmp.toString();
       return pooledFolder;
   }

   public static String buildLauncherClasspath(FederatedContent helper)
   {
      String highestReferenceFA = helper.getHighestReferenceFederatedId();
      String pathSep = RemoteUtils.isWindows() ? ";" : ":";
      String out = "";
      StringBuffer buf = new StringBuffer();
      boolean first = true;
      String[] allIds = helper.getAllFederatedAreas();
      // IDs are compared as text. An ID greater than the highest reference ID is left out of the
      // classpath.
      for (String curId : allIds)
      {
          if (curId.compareTo(highestReferenceFA)  > 0)
          {
              logger.debug("Skipping launcher classpath for federated ID '" + curId + "' because it is greater than id '" + highestReferenceFA + "'");
          }
          else {
              logger.debug("Adding launcher classpath for federated ID '" + curId + "' because it is less than or equal to the id '" + highestReferenceFA + "'");
              FederatedAreaRoot faRoot = helper.getFederateAreaRoot(curId);

              // For example, roots /a and /b on a non-Windows host give
              // "/a/source/java/bootstrap:/b/source/java/bootstrap". Windows uses ";". If every ID
              // is skipped, the result is "".
              if (!first)
              {
                  buf.append(pathSep);
              }
    
              buf.append(faRoot.getRootPath() + "/source/java/bootstrap");
              first = false;
          }
      }

      out = buf.toString();

      logger.debug("Returning launcher classpath '" + out + "'");
      return out;
   }

   public static void buildFederatedAreaArrays(FederatedContent fedHelper, String limitFedId, StringBuffer idsArray, StringBuffer rootsArray, StringBuffer readonlyArray, String userid)
   {
      // collect all federated area IDs
      String[] allRegularFedIds = fedHelper.getAllFederatedAreas();
      String[] allFedIds = allRegularFedIds;
      
      FileVersionService service = ComputationServerEngine.getInstance().getFileVersionService();
      
      // A null userid falls back to the current user from UserManager. If no user federated area
      // is found, pfaId stays null and only regular areas are listed.
      if (userid == null)
      {
    	  UserManager um = UserManager.getInstance();
    	  userid = um == null ? null : um.getCurrentUserName();
      }

      FederatedArea userFa = service == null ? null : service.getUserFederatedArea(userid);
      String pfaId = userFa == null ? null : userFa.getId();

      if (pfaId != null)
      {
    	  // add user's FA as first item
    	  allFedIds = new String[allRegularFedIds.length + 1];
    	  allFedIds[0] = pfaId;
    	  for (int i = 0; i < allRegularFedIds.length; i++)
    	  {
    		  allFedIds[i + 1] = allRegularFedIds[i];
    	  }
      }
      
      // With limitFedId null, every area is included. If it equals the user's area ID, every area,
      // including the user's, is included. For any other value, the user's area is dropped, along
      // with every area whose ID sorts above limitFedId.
      boolean skipPfa = limitFedId == null ? false : (pfaId == null ? true : (!limitFedId.equals(pfaId)));
      boolean includeAllFas = limitFedId == null ? true : (pfaId == null ? false : limitFedId.equals(pfaId));
      int nAdded = 0;

      for (String curFedId : allFedIds)
      {
      	String faRootPath = null;
      	String readOnlyFlag = null;
      	// The root and read-only flag are looked up before the skip test, so even areas that are
      	// skipped are resolved.
      	if ((pfaId != null) && curFedId.equals(pfaId))
      	{
      		// user's FA root comes from the user's federated area and is writable
              faRootPath = IOUtils.normalizePath(userFa.getRootPath());
              readOnlyFlag = "0";
      	}
      	else
      	{
              FederatedAreaRoot faRoot = fedHelper.getFederateAreaRoot(curFedId);
              faRootPath = IOUtils.normalizePath(faRoot.getRootPath());
              readOnlyFlag = faRoot.isReadOnly() ? "1" : "0";
      	}

          if (((pfaId != null) && curFedId.equals(pfaId) && skipPfa) ||
              ((!includeAllFas) && (limitFedId != null) && (curFedId.compareTo(limitFedId) > 0)))
          {
             continue;
          }
          else
          {
              // The first included area opens each declaration, and later ones add ", value". For
              // example, IDs "A" and "B" give ARRAY FAIDS[2] $ 255 ("A", "B");.
              if (nAdded <= 0)
              {
                  idsArray.append("ARRAY FAIDS[] $ 255 (\"" + curFedId + "\"");
                  rootsArray.append("ARRAY FAROOTS[] $ 255 (\"" + faRootPath + "\"");
                  readonlyArray.append("ARRAY FARDONLY[] 8 (" + readOnlyFlag);
              }
              else
              {
                  idsArray.append(", \"" + curFedId + "\"");
                  rootsArray.append(", \"" + faRootPath + "\"");
                  readonlyArray.append(", " + readOnlyFlag);
              }

              ++nAdded;
          }
      }

      // If no area is included, each buffer receives only ");", with no declaration and no "[" to
      // fill in.
      idsArray.append(");");
      rootsArray.append(");");
      readonlyArray.append(");");

      // put the element count inside the brackets of each array declaration
      for (int i = 0; i < idsArray.length(); i++)
      {
          char curChar = idsArray.charAt(i);
          if (curChar == '[')
          {
              idsArray.insert(i + 1, Integer.toString(nAdded));
              break;
          }
      }

      for (int i = 0; i < rootsArray.length(); i++)
      {
          char curChar = rootsArray.charAt(i);
          if (curChar == '[')
          {
              rootsArray.insert(i + 1, Integer.toString(nAdded));
              break;
          }
      }
      
      for (int i = 0; i < readonlyArray.length(); i++)
      {
          char curChar = readonlyArray.charAt(i);
          if (curChar == '[')
          {
              readonlyArray.insert(i + 1, Integer.toString(nAdded));
              break;
          }
      }
   }
}
