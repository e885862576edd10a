/*
 * Stages facts in a local text file and bulk-loads them into a fact set through a temporary table.
 * writeFact buffers facts, and whenever bufferSize is reached flushBuffer writes the non-zero ones
 * as space-separated lines and flushes the file. close writes the rest, runs MySQL LOAD DATA LOCAL
 * INFILE into tempTable, then has a FactDelegate import that table into the fact set.
 * openForWriting must come first: without an open file nothing is written and close does no load.
 */
package com.ralnoro.solutions.odcs.client.op.pipes;

import com.ralnoro.solutions.data.locator.ConnectionLocator;
import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.FactDelegate;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.client.Utils;
import com.ralnoro.solutions.odcs.client.model.FactDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.apache.log4j.Logger;

public class LoadDataInfileWriter implements FactPipeWriter {

  private final static Logger logger = Logger.getLogger(LoadDataInfileWriter.class);

  /**
   * Written after each fact; it has to match the LINES TERMINATED BY clause of the load statement.
   */
  private final static String newline = "\r\n";

  protected File outputFile;
  protected BufferedWriter outputWriter;
  protected String dataSourceName;
  protected FactSetID factSetID;
  protected List buffer;
  protected int bufferSize;
  protected int factCount;
  protected int factIdx;

  protected int objectId;
  protected int objectType;
  protected boolean overrideObjectId;
  protected String tempTable;
  protected SecurityContext sec;

  /**
   * Fails with IllegalArgumentException on a null or empty temporary table name; the output file
   * is only opened by openForWriting.
   */
  public LoadDataInfileWriter(String dataSourceName, FactSetID factSetID, File outputFile, int bufferSize, String tempTable, SecurityContext sec) {
    this.dataSourceName = dataSourceName;
    this.factSetID = factSetID;
    this.outputFile = outputFile;
    this.bufferSize = bufferSize;
    this.tempTable = tempTable;
    this.sec = sec; 
    if (tempTable == null || tempTable.length() == 0) {
      throw new IllegalArgumentException("no temporary table name specified ");
    }

    this.overrideObjectId = false;
    this.objectType = 0;
    this.objectId = 0;

    this.outputWriter = null;

    this.buffer = new LinkedList();
  }

  public void clearObjectTypeAndId() {
    this.overrideObjectId = false;
    this.objectType = 0;
    this.objectId = 0;
  }

  /**
   * The override is read in flushBuffer, not in writeFact, so it also applies to facts already
   * buffered when it is set or cleared.
   */
  public void setObjectTypeAndId(int objType, int objId) {
    this.overrideObjectId = true;
    this.objectType = objType;
    this.objectId = objId;
  }

  /**
   * Columns are in the order flushBuffer writes its fields, which is the order LOAD DATA fills
   * them; TYPE=myISAM is MySQL syntax. The table named by tempTable needs this layout before close
   * loads into it.
   */
  public static String createTempTableSQL(String tableName) {
    StringBuffer createSQL = new StringBuffer("CREATE TABLE ");
    createSQL.append(tableName);
    createSQL.append(" ( FACT_IDX INT(11),");
    createSQL.append("   CONCAT_MEMBER_IDS VARCHAR(255) NOT NULL default '',");
    createSQL.append("   FACT_VALUE DOUBLE NOT NULL default 0,");
    createSQL.append("   OBJECT_TYPE_ID INT(11) NOT NULL default 0,");
    createSQL.append("   OBJECT_ID INT(11) NOT NULL default 0");
    createSQL.append("   )TYPE=myISAM");

    return createSQL.toString();
  }

  private void flushBuffer() {
    // While no file is open this does nothing and the buffer is kept.
    if (this.outputWriter != null && this.buffer.size() > 0) {
      try {
        Iterator iter = this.buffer.iterator();
        while (iter.hasNext()) {
          StringBuilder sb = new StringBuilder(256);
          FactDTO fact = (FactDTO) iter.next();
          // Zero-valued facts are skipped and use no index, so FACT_IDX stays consecutive: values
          // 5, 0, 7 get indices 1 and 2.
          if (fact.getValue() != 0) {
            sb.append(this.factIdx++);
            sb.append(' ');
            // Fields are split on single spaces, so this member-ID string has to contain none to
            // stay in one CONCAT_MEMBER_IDS field.
            sb.append(Utils.toString(fact.getMemberIds()));
            sb.append(' ');
            sb.append(fact.getValue());
            sb.append(' ');
            if (this.overrideObjectId) {
              sb.append(this.objectType);
            }
            else {
              sb.append(fact.getObjectTypeID());
            }
            sb.append(' ');
            if (this.overrideObjectId) {
              sb.append(this.objectId);
            }
            else {
              sb.append(fact.getObjectID());
            }
            sb.append(newline);

            this.outputWriter.write(sb.toString());
          }
        }
        // Flushing after every batch means the file on disk is complete when close starts the
        // load.
        this.outputWriter.flush();
      }
      catch (Exception e) {
        throw new ODCSRuntimeException("unable to flush INFILE buffer", e);
      }
      finally {
        // Cleared even on failure, so a batch that failed to write is not retried.
        this.buffer.clear();
      }
    }
  }

  /** {@inheritDoc} */
  public int getFactCount() {
    // Counts every writeFact call since openForWriting, including zero-valued facts that never
    // reach the file.
    return this.factCount;
  }

  /** {@inheritDoc} */
  public void close() throws IOException {
    Connection conn = null;
    Statement stmt = null;

    // only load when the pipe has been opened for writing, to avoid an empty load
    if (this.outputWriter != null) {
      try {
        // first, flush the remaining items in the buffer first.
        flushBuffer();

        // create the SQL query
        ConnectionLocator cl = ConnectionLocator.getInstance();
        conn = cl.getConnectionFromContainerByDataSource(this.dataSourceName);
        stmt = conn.createStatement();

        // Backslashes become forward slashes because MySQL would read a backslash inside the
        // quoted file name as an escape.
        String sql = new StringBuilder().append("LOAD DATA LOCAL INFILE '").append(this.outputFile.getAbsolutePath().replace('\\', '/')).append("' INTO TABLE ").append(this.tempTable)
            .append(" ").append("FIELDS TERMINATED BY ' ' ").append("LINES TERMINATED BY '\\r\\n';").toString();

        // The timing covers both the load and the import, and the integer division logs anything
        // under a second as 0.
        long t0 = System.currentTimeMillis();
        stmt.execute(sql);

        FactDelegate factDlgt = new FactDelegate();
        factDlgt.importFacts(this.factSetID, this.tempTable, new CreateOptions(), sec);
        long t1 = System.currentTimeMillis();
        logger.debug("LOAD DATA INFILE time:" + ((t1 - t0) / 1000) + " seconds");
      }
      catch (Exception e) {
        throw new ODCSRuntimeException("unable to flush INFILE to tables", e);
      }
      finally {
        if (stmt != null) {
          try {
            stmt.close();
          }
          catch (SQLException e) {
            logger.error("unable to close SQL statement", e);
          }
        }
        if (conn != null) {
          try {
            conn.close();
          }
          catch (SQLException e) {
            logger.error("unable to close SQL connection", e);
          }
        }
        // Setting the writer to null makes a second close a no-op and lets openForWriting run
        // again.
        if (this.outputWriter != null) {
          this.outputWriter.close();
          this.outputWriter = null;
        }
      }
    }
  }

  /** {@inheritDoc} */
  public void openForWriting() throws IOException {
    try {
      // This error is caught below and wrapped again as an initialization failure.
      if (this.outputWriter != null) {
        throw new ODCSRuntimeException("Cannot reopen a pipe, please call close() first");
      }

      // FileWriter replaces any earlier content, and the index restarts at 1 for each opening.
      this.outputWriter = new BufferedWriter(new FileWriter(this.outputFile));
      this.factCount = 0;
      this.factIdx = 1;
    }
    catch (Exception e) {
      throw new ODCSRuntimeException("unable to initialize INFILE writer", e);
    }
  }

  /** {@inheritDoc} */
  public void writeFact(FactDTO fact) throws IOException {
    this.factCount++;
    this.buffer.add(fact);
    if (this.buffer.size() >= this.bufferSize) {
      flushBuffer();
    }
  }

  /**
   * If the pipe is still open, collection flushes, loads and imports it.
   */
  public void finalize() {
    try {
      this.close();
    }
    catch (IOException e) {
      logger.error("unable to close the pipe on finalize", e);
    }
  }
}
