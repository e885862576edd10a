package com.ralnoro.solutions.odcs.query.base;

import EDU.oswego.cs.dl.util.concurrent.Sync;
import EDU.oswego.cs.dl.util.concurrent.WriterPreferenceReadWriteLock;

import com.ralnoro.solutions.odcs.ODCSConfig;
import com.ralnoro.solutions.odcs.client.MDVector;
import com.ralnoro.solutions.odcs.client.NotFoundException;
import com.ralnoro.solutions.odcs.client.QueryBeanException;
import com.ralnoro.solutions.odcs.client.SingleDimAxis;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.QualifiedMemberID;
import com.ralnoro.solutions.odcs.data.factories.BaseFactory;
import com.ralnoro.solutions.odcs.data.factories.FactoryHolder;
import com.ralnoro.solutions.odcs.util.ODCSLogger;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.SQLException;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.SortedSet;
import java.util.TimeZone;
import java.util.TreeSet;

/**
 * File-based ODCS query history logging class.
 */
public class QueryLog {

  public static final String HISTORY_LOG_FILE = "odcs-query-history.log";

  /**
   * Size in bytes above which the default log is rotated before the next append.
   */
  public static final long MAX_HISTORY_LOG_FILE_SIZE = 300000L;

  public static final char HISTORY_SEPARATOR = ',';

  public static final String QUALIFIED_PREFIX = "QUALIFIED[";
  public static final String QUALIFIED_SUFFIX = "]";

  /** maximum number of results to save to query history log */
  public static int MAX_RESULTS = 10000;

  /** marker in history log entries indicating the beginning of "flattened" result data */
  public static final String RESULTS_FOLLOW = "*QueryLog.RESULTS_FOLLOW*";

  /** suffix appended to query ID to indicate the query results */
  public static final String RESULTS_ID_SUFFIX = "-R";

  /**
   * Written into every entry so readers can tell which field layout the line uses.
   */
  public static final int VERSION = 4;

  /**
   * "Special" suffix of member ids (in query history entries) to
   * indicate that the member is a virtual child member.
   */
  public static final String MEMBER_VIRTUAL_CHILD = ".VC";

  /** normal is zero; 1 = VC */
  public static final int MEMBER_FLAG_VC = 1;

  private static ODCSLogger logger = new ODCSLogger(QueryLog.class.getName());

  /**
   * write lock serializing access to the query history log files
   */
  private static Sync writeLock =
      new WriterPreferenceReadWriteLock().writeLock();

  /**
   * Log the given query to the query history for this ODCS instance.
   *
   * @param vcube The BaseVCube against which the query was executed (used to get
   *   the real names of entities referenced in the query).
   * @param query The executed query.
   * @exception QueryBeanException on error getting query parameter values.
   */
  public static String log(BaseVCube vcube, BaseQuery query,
                           SingleDimAxis[] filterCells) throws
      NotFoundException, QueryBeanException, SQLException {
    return log(null, vcube, query, filterCells, null);
  }

  /**
   * Log the given query to the query history for this ODCS instance.
   *
   * @param queryId ID value for this query (used to recreate the given query).
   * @param vcube   The BaseVCube against which the query was executed (used to
   *   get the real names of entities referenced in the query).
   * @param query   The executed query.
   * @return an id for the results that were logged
   * @exception QueryBeanException on error getting query parameter values.
   */
  public static String log(String queryId, BaseVCube vcube,
                           BaseQuery query, SingleDimAxis[] filterCells,
                           MDVector queryResults) throws NotFoundException,
                           QueryBeanException, SQLException {

    // Results larger than MAX_RESULTS suppress the whole entry, not just the result snapshot. In
    // that case the returned id is still the incoming one, possibly null.
    boolean save = ODCSConfig.LOG_QUERY_HISTORY;

    if (save) {
      if (queryResults != null) {
        /** don't save the results if it's too big */
        if (queryResults.size() > MAX_RESULTS) {
          save = false;
        }
      }
    }

    if (save) {
      StringBuffer buf = new StringBuffer();

      if (queryId == null) {
        queryId = getID();
      }

      // For example, generated id "3f-7" becomes "3f-7-R" when results are attached.
      if (queryResults != null) {
        queryId += RESULTS_ID_SUFFIX;
      }

      // write [id] date,version
      buf.append(queryId);
      buf.append(HISTORY_SEPARATOR);
      buf.append(new Date().toString());
      buf.append(HISTORY_SEPARATOR);
      buf.append(VERSION);

      // write user name
      SecurityDTO secDTO = query.getSecurityDTO();
      String userName = "";
      if (secDTO != null) {
        userName = secDTO.getUserName();
      }

      buf.append(HISTORY_SEPARATOR);
      buf.append(userName);

      // write db url
      buf.append(HISTORY_SEPARATOR);
      // Opens a database connection on every logged query. It yields "" if that fails.
      buf.append(QueryLog.getDatabaseURL());

      // write query type
      buf.append(HISTORY_SEPARATOR);
      buf.append(query.getClass().getName());

      // write query parameters
      buf.append(HISTORY_SEPARATOR);
      Map queryParameters = query.getQueryParameters();
      // A null or empty parameter map is written as count 0 with no key/value pairs following.
      if ( (queryParameters == null) || (queryParameters.size() == 0)) {
        buf.append("0");
      }
      else {
        buf.append(queryParameters.size());

        for (Iterator iter = queryParameters.entrySet().iterator();
             iter.hasNext(); ) {
          Map.Entry entry = (Map.Entry) iter.next();

          buf.append(HISTORY_SEPARATOR);
          buf.append(encodeName(String.valueOf(entry.getKey())));
          buf.append(HISTORY_SEPARATOR);
          buf.append(encodeName(String.valueOf(entry.getValue())));
        }
      }

      // write vcube id
      buf.append(HISTORY_SEPARATOR);
      
      if (vcube != null) {
        buf.append(vcube.getVCubeDTO().getID());
      } else {
        // if no vcube, see if results has vcube
        if (queryResults != null) {
          buf.append(queryResults.getVCubeID());
        } else {
          buf.append("0");
        }
      }

      // write axes
      buf.append(HISTORY_SEPARATOR);
      // filterCells must be non-null here. An empty array writes count 0 and no axes.
      buf.append(filterCells.length);

      for (int iAxis = 0; iAxis < filterCells.length; ++iAxis) {
        DimensionID dimensionID = filterCells[iAxis].getDimensionID();
        HierarchyID hierarchyID = filterCells[iAxis].getHierarchyID();
        MemberID[] memberIDs = filterCells[iAxis].getMemberIDs();
        MemberID[] excludedMemberIDs = filterCells[iAxis].
            getExcludedMemberIDs();

        // write [dimension]
        buf.append(HISTORY_SEPARATOR);
        buf.append(dimensionID.getId());
        buf.append(HISTORY_SEPARATOR);
        // Without a vcube, the name field is left empty but its separator is still written, so
        // field positions stay fixed.
        if (vcube != null) {
          buf.append(encodeName(vcube.getDimensionCode(dimensionID)));
        }

        // write [hierarchy]
        buf.append(HISTORY_SEPARATOR);
        buf.append(hierarchyID.getId());
        buf.append(HISTORY_SEPARATOR);
        if (vcube != null) {
          buf.append(encodeName(vcube.getHierarchyCode(dimensionID,
                                                       hierarchyID)));
        }

        // write member count
        buf.append(HISTORY_SEPARATOR);
        buf.append(memberIDs.length);

        // for each member
        for (int iMember = 0; iMember < memberIDs.length; ++iMember) {
          // write member id
          buf.append(HISTORY_SEPARATOR);

          String qualifier = null;

          if (memberIDs[iMember] instanceof QualifiedMemberID) {
            qualifier = ( (QualifiedMemberID) memberIDs[iMember]).getQualifier();
          }

          // A virtual child is marked by appending ".VC" to its id, e.g. "42.VC".
          buf.append(memberIDs[iMember].getId());
          if (memberIDs[iMember].getIsVirtualChild()) {
            buf.append(MEMBER_VIRTUAL_CHILD);
          }

          // write member name
          buf.append(HISTORY_SEPARATOR);

          // append the qualifier
          if (qualifier != null) {
            buf.append(QUALIFIED_PREFIX).append(qualifier).
                append(QUALIFIED_SUFFIX);
          }

          // append the member name
          String memberName = "";
          if (vcube != null) {
            try {
              memberName = encodeName(vcube.getMemberCode(dimensionID,
                  memberIDs[iMember]));
            } catch (NotFoundException nfe) {
              // if the member can't be found, just log "UNKNOWN"
              memberName = "UNKNOWN";
            }
          }
          buf.append(memberName);
        }

        /**
         * write excluded member count (NOTE: this is followed only by the
         * excluded member ids for this axis)
         */
        int excludedMembersLength = 0;
        if (excludedMemberIDs != null) {
          excludedMembersLength = excludedMemberIDs.length;
        }
        buf.append(HISTORY_SEPARATOR);
        buf.append(excludedMembersLength);

        // write each excluded member
        for (int iExcludedMember = 0; iExcludedMember < excludedMembersLength;
             ++iExcludedMember) {

          // write excluded member id
          buf.append(HISTORY_SEPARATOR);
          buf.append(excludedMemberIDs[iExcludedMember].getId());
          if (excludedMemberIDs[iExcludedMember].getIsVirtualChild()) {
            buf.append(MEMBER_VIRTUAL_CHILD);
          }

          // excluded names are not saved.  only IDs
        }
      }

      /**
       * if query results were supplied, save a snapshot of them as well
       */
      if (queryResults != null) {

        // write flag
        buf.append(HISTORY_SEPARATOR).append(RESULTS_FOLLOW);

        buf.append(HISTORY_SEPARATOR).append(queryResults.size());
        for (int iResult = 0; iResult < queryResults.size(); ++iResult) {
          buf.
              append(HISTORY_SEPARATOR).
              append(queryResults.get(iResult));
        }
      }

      logToQueryHistory(buf.toString());
    }

    return queryId;
  }
  
  /**
   * Write query string to query history
   *
   * @param log the string to append to the logfile
   * @exception QueryBeanException on Exception
   */
  private static void logToQueryHistory(String log) throws QueryBeanException {
    logToQueryHistory(HISTORY_LOG_FILE, log);
  }

  /**
   * Write query string to query history
   *
   * @param fileName the file to append to (to bypass default log file)
   * @param log the string to append to the logfile
   * @exception QueryBeanException on Exception
   */
  public static void logToQueryHistory(String fileName, String log) throws
      QueryBeanException {
    FileOutputStream fos = null;
    boolean locked = false;

    try {
      writeLock.acquire();
      locked = true;

      File logFile = new File(fileName);

      /**
       * only the default history log is rotated, once it exceeds the
       * maximum size
       */
       if ((HISTORY_LOG_FILE.equals(fileName)) && (logFile != null)
           && (logFile.exists())
           && (logFile.length() > MAX_HISTORY_LOG_FILE_SIZE)) {
         rotateHistoryLogs();
       }

      // write the entry
      fos = new FileOutputStream(logFile, true);
      fos.write(log.getBytes());

      // write newline
      fos.write('\n');
    }
    catch (IOException io) {
      logger.error(io.getMessage(), io);

      QueryBeanException qbe = new QueryBeanException(io.getMessage());
      qbe.initCause(io);
      throw qbe;
    } catch (InterruptedException ie) {
      logger.error(ie.getMessage(), ie);

      /**
       * don't bother throwing an exception - just log the error and keep truckin
       */
    }
    finally {
      try {
        if (fos != null) {
          fos.close();
          fos = null;
        }
      }
      catch (IOException ioe) {
        // discard IO errors
      }

      if (locked) {
        writeLock.release();
      }
    }
  }


  /**
   * update a specific query history entry.
   *
   * @param fileName the history log file to update
   * @param entryId the value from each entry that uniquely identifies the entry
   * @param comment comment to append to update entry
   * @exception IOException on error
   */
  public static void updateQueryHistory(String fileName,
                                        String entryId,
                                        String comment) throws IOException {
    // The trailing separator makes the match exact on the id field, so id "a-1" does not match a
    // line starting "a-10,".
    String searchFor = entryId + HISTORY_SEPARATOR;

    FileReader fr = null;
    BufferedReader br = null;

    File tempFile = null;
    FileOutputStream fos = null;

    try {
      writeLock.acquire();

      String matchingEntry = null;

      File logFile = new File(fileName);
      fr = new FileReader(logFile);
      br = new BufferedReader(fr);

      // create the temp output file
      String tempFileName = HISTORY_LOG_FILE + "-temp" +
                       (System.currentTimeMillis() % 100000L);
      tempFile = new File(tempFileName);
      fos = new FileOutputStream(tempFile);

      // read through the file looking for matching entry
      while (true) {
        // Lines before the match are copied unchanged.
        String line = br.readLine();

        if (line == null) {
          break;
        }
        else if (line.startsWith(searchFor)) {
          matchingEntry = line;
          break;
        }

        fos.write(line.getBytes());
        fos.write('\n');
      }

      // if found, do the update
      if (matchingEntry != null) {
        QueryLogInfo queryLogInfo = new QueryLogInfo(matchingEntry);
        String oldComment = queryLogInfo.getComment();
        if (oldComment == null) {
          oldComment = "";
        }

        // The old comment is cut off the end of the line. A separator is added if needed so the
        // new comment becomes the last field.
        String oldEntryNoComment =
            matchingEntry.substring(0,
                                    matchingEntry.length() - oldComment.length());
        if (oldEntryNoComment.charAt(oldEntryNoComment.length() - 1) !=
            HISTORY_SEPARATOR) {
          oldEntryNoComment = oldEntryNoComment + HISTORY_SEPARATOR;
        }

        comment = oldEntryNoComment + comment;

        fos.write(comment.getBytes());
        fos.write('\n');

        /**
         * The matching entry was updated; copy remainder of file to the temp
         * file
         */
        for (; ; ) {
          String line = br.readLine();
          if (line == null) {
            break;
          }

          fos.write(line.getBytes());
          fos.write('\n');
        }

        // **** overwrite the history file

        fos.close();
        fos = null;
        fr.close();
        fr = null;

        // The original is replaced by delete-then-rename. Setting tempFile to null keeps the
        // finally block from deleting the renamed file.
        logFile.delete();
        tempFile.renameTo(logFile);
        tempFile = null;
      }
      else {

        // no matching entry was found; throw an error
        throw new IOException("Unable to find log entry " + entryId + " in " +
                              logFile);
      }

    }
    catch (InterruptedException ie) {
      /**
       * don't bother throwing an exception - just log the error and keep on
       * truckin
       */
      logger.error(ie.getMessage(), ie);
    }
    finally {
      if (fr != null) {
        try {
          fr.close();
        }
        catch (IOException ioe) {
          // discard IO errors
        }
      }

      if (fos != null) {
        try {
          fos.close();
        }
        catch (IOException ioe) {
          // discard IO errors
        }
      }

      // Reached with a non-null tempFile only when no match was found or an error occurred. The
      // partial copy is discarded.
      if (tempFile != null) {
        tempFile.delete();
      }

      writeLock.release();
    }
  }


  /**
   * Rotate the history log files. It's expected that the current history log
   * file exceeds the max size, so it will be renamed to
   * "odcs-query-history.log#####", where "#####" is a five-digit number one
   * greater than that of the latest archived log (starting at 00001). When the
   * latest archived log is numbered 99999 it is deleted and its number reused.
   */
  private static void rotateHistoryLogs() {
    File logFile = new File(HISTORY_LOG_FILE);

    if (logFile.exists()) {
      // Sorted list of archives plus the base name. Because the base name sorts before any
      // suffixed name, the last element is the base name only when no archive exists, giving
      // suffix 0.
      String[] priorHistoryLogs = getHistoryLogs(true);

      /**
       * if there are no archived logs, start with zero; else take the number
       * of the last archived log
       */
      int newNumericSuffix = 0;

      if (priorHistoryLogs.length > 0) {
        String lastHistoryLog = priorHistoryLogs[priorHistoryLogs.length - 1];
        if (!lastHistoryLog.equals(HISTORY_LOG_FILE)) {
          newNumericSuffix =
              Integer.parseInt(lastHistoryLog.substring(HISTORY_LOG_FILE.
                  length()));
        }

        // Numbering tops out at 99999. That archive is dropped and its number reused, so later
        // rotations keep overwriting slot 99999.
        if (newNumericSuffix == 99999) {
          // delete the last archived log so its number can be reused
          new File(lastHistoryLog).delete();
          newNumericSuffix = 99998;
        }
      }

      String newLogName;
      ++newNumericSuffix;

      // build file name
      StringBuffer buf = new StringBuffer(HISTORY_LOG_FILE);
      if (newNumericSuffix < 10000) {
        buf.append("0");
      }
      if (newNumericSuffix < 1000) {
        buf.append("0");
      }
      if (newNumericSuffix < 100) {
        buf.append("0");
      }
      if (newNumericSuffix < 10) {
        buf.append("0");
      }
      buf.append(newNumericSuffix);

      newLogName = buf.toString();

      // rename the file
      logFile.renameTo(new File(newLogName));
    }
  }


   /**
   * Return an array of the relative path names of the history logs.
   *
   * @return an array of the relative path names of the history logs; this
   *   includes the active history log as well as any prior history logs (see
   *   rotateHistoryLogs); the array is sorted alphabetically.
   */
  public static String[] getHistoryLogs() {
    return getHistoryLogs(false);
  }

  /**
   * Same as getHistoryLogs with addtional boolean parm identifying whether we
   * want to retrieve archived logs only
   *
   * @param archivedLogsOnly - if true, only get archived logs (with the
   *   extension)
   */
  public static String[] getHistoryLogs(boolean archivedLogsOnly) {
    // figure the files in the "current" directory
    File curDir = new File(".");

    // file names will automatically sort alphabetically
    SortedSet sortedSet = new TreeSet();

    // add each file that starts with the name of the default history log file
    File[] fileNames = curDir.listFiles();
    for (int i = 0; i < fileNames.length; i++) {
      String fileName = fileNames[i].getName();
      if (fileName.startsWith(HISTORY_LOG_FILE)) {
        // Any text after the base name. An empty addendum means the active log itself.
        String addendum = fileName.substring(HISTORY_LOG_FILE.length());
        
        /**
         * this file is exactly the history log file - add it regardless of
         * archivedLogsOnly flag
         */
        if (addendum.length() == 0) {
            sortedSet.add(fileName);
        }
        else if (archivedLogsOnly) {
          // only want the archived logs
          if (addendum.length() == 5) {

            // make sure the following stuff is a five-digit number
            boolean isValidArchivedHistoryLog = true;
            for (int c = 0; c < addendum.length(); c++) {
              if (!Character.isDigit(addendum.charAt(c))) {
                isValidArchivedHistoryLog = false;
                break;
              }
            }

            // file name matches the pattern of an archived history log
            if (isValidArchivedHistoryLog) {
              sortedSet.add(fileName);
            }
          }
        } else {
          sortedSet.add(fileName);
        }
      } // end if start with default history file name
    } // end for

    // return as an array
    return (String[]) sortedSet.toArray(new String[sortedSet.size()]);
  }


  /**
   * Replace commas with ^'s for saving a name to the log. This prevents any
   * hassle with the flat-text format of the query history log file.
   *
   * @param name The name to encode.
   * @return The encoded name.
   */
  public static String encodeName(String name) {
    String s = "";
    if (name != null) {
      s = name.replace(',', '^');
    }
    return s;
  }

  /**
   * Decode a name previously "encoded" by encodeName().
   *
   * @param name The encoded name.
   * @return The decoded name.
   */
  public static String decodeName(String name) {
    String s = "";
    if (name != null) {
      s = name.replace('^', ',');
    }

    return s;
  }

  /**
   * Extract the qualifier from the given member full name.
   *
   * @param fullName
   * @return the qualifier is the given full name has one, null otherwise.
   */
  public static String getQualifier(String fullName) {
    String qualifier = null;

    if ( (fullName != null) && (fullName.startsWith(QUALIFIED_PREFIX))) {
      int suffixIndex = fullName.indexOf(QUALIFIED_SUFFIX);
      // Requires at least one character between the brackets. "QUALIFIED[]x" yields null.
      if (suffixIndex > QUALIFIED_PREFIX.length()) {
        qualifier = fullName.substring(QUALIFIED_PREFIX.length(), suffixIndex);
      }
    }

    return qualifier;
  }

  /**
   * Get the JDBC URL to the OLAP DB.
   *
   * @return The URL to the OLAP DB, or an empty string on error.
   */
  protected static String getDatabaseURL() {
    String url = "";

    Connection conn = null;
    BaseFactory vcubeFactory = FactoryHolder.getFactoryHolder().getVCubeFactory();
    try {

      conn = vcubeFactory.getConnection();
      DatabaseMetaData metaData = conn.getMetaData();
      url = metaData.getURL();
    } catch (Exception exception) {}
    finally {
      BaseFactory.close(conn);
    }

    return url;
  }

  /**
   * Format a time value for printing.
   *
   * @param time A time value in milliseconds.
   * @return The supplied time value formatted as "HH:mm:ss.SSS".
   */
  public static String timePrint(long time) {
    // UTC is used so a duration prints as elapsed time. For example, 3723004 ms gives
    // "01:02:03.004". Values of 24 hours or more wrap around.
    SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss.SSS");
    sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
    Date date = new Date(time);
    return sdf.format(date);
  }

  public static String intPrint(int value) {
    // Uses the default locale's grouping. For example, 12345 may print as "12,345".
    NumberFormat intFormatter = NumberFormat.getIntegerInstance();
    return intFormatter.format(value);
  }

  /** query id prefix derived from the lock's hash code */
  private static String idPrefix =
      Integer.toHexString(writeLock.hashCode()) +
      "-";
  private static int sequence = 0;

  /**
   * Synchronized so concurrent callers never get the same sequence number. For example, the 10th
   * id ends in "-a".
   */
  static synchronized String getID() {
    StringBuffer buf = new StringBuffer(idPrefix);
    buf.append(Integer.toHexString(++sequence));
    return buf.toString();
  }

}
