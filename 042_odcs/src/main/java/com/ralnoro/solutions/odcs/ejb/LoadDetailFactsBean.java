package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.SASSolutionsException;
import com.ralnoro.solutions.data.locator.ConnectionLocator;
import com.ralnoro.solutions.odcs.ODCSConfig;
import com.ralnoro.solutions.odcs.client.ConnectionException;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.FactDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.client.op.consolidator.BaseConsolidator;
import com.ralnoro.solutions.odcs.client.op.consolidator.BucketConsolidator;
import com.ralnoro.solutions.odcs.client.op.consolidator.StreamingConsolidator;
import com.ralnoro.solutions.odcs.client.op.filters.CompositeFilter;
import com.ralnoro.solutions.odcs.client.op.pipes.BinaryFactPipe;
import com.ralnoro.solutions.odcs.client.op.pipes.CompositeFactPipeReader;
import com.ralnoro.solutions.odcs.client.op.pipes.FactPipeReader;
import com.ralnoro.solutions.odcs.client.op.pipes.FactPipeReaderWriter;
import com.ralnoro.solutions.odcs.client.op.pipes.FactPipeWriter;
import com.ralnoro.solutions.odcs.client.op.pipes.LoadDataInfileWriter;
import com.ralnoro.solutions.odcs.client.query.Selector;
import com.ralnoro.solutions.odcs.client.services.FactManager;
import com.ralnoro.solutions.odcs.client.util.ServicesUtils;
import com.ralnoro.solutions.odcs.data.FactSetDimTypeFactory;
import com.ralnoro.solutions.odcs.op.RemoteFactWriter;
import com.ralnoro.solutions.odcs.util.TimeStats;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.io.File;
import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Stateless bean that stages client-sent detail facts in local files under the data directory and
 * later trims, consolidates and writes them to the target fact set.
 */
public class LoadDetailFactsBean extends AbstractStatelessSessionBean {

  private static final Logger logger = Logger.getLogger(LoadDetailFactsBean.class);

  private static final String OP_DATA_DIR = "op";

  private static final String FACT_FILE_SUFFIX = ".fs";

  private static final String TRIM_FACT_FILE_PREFIX = "TRIM";

  private static final String LOAD_FACT_FILE_PREFIX = "LOAD";

  private static final String TEMP_TABLE_PREFIX = "SAS_FACT_TEMP_";

  @Override
  protected boolean slaveWritesValid() {
    return true;
  }

  /**
   * Push the facts sent from the client into local files.
   * 
   * @param facts - The detail facts
   * @param targetFactSetId - The detail factset id
   * @param securityContext - The current security context
   * 
   * @throws ConnectionException - Thrown when the fact file cannot be written
   */
  public void writeDetailFacts(FactDTO[] facts, FactSetID targetFactSetId, SecurityContext securityContext) throws ConnectionException {
    BinaryFactPipe factPipe = null;

    try {
      // The file name comes only from the fact set id, so a second write for the same id reuses
      // the same file.
      File factFile = getFactFile(targetFactSetId);
      // The second argument is passed as true here but not when the same file is reopened for
      // reading in loadDetailFacts.
      factPipe = new BinaryFactPipe(factFile, true);
      factPipe.openForWriting();

      for (int i = 0; i < facts.length; i++) {
        factPipe.writeFact(facts[i]);
      }

    } catch (IOException e) {
      throw new ConnectionException(e);
    } finally {
      if (factPipe != null) {
        factPipe.close();
      }
    }
  }

  /**
   * After a detail load from the client, this method cleans up the local temporary fact files.
   * 
   * @param factSetIds The fact files to clean up as local files, after load completes.
   * @param securityContext - The current security context
   * 
   * @throws ConnectionException - Thrown when a fact file cannot be accessed
   */
  public void cleanupDetailFacts(FactSetID[] factSetIds, SecurityContext securityContext) throws ConnectionException {
    try {
      // An id whose file never existed is harmless, because getFactFile creates an empty file that
      // the next line deletes.
      for (int i = 0; i < factSetIds.length; i++) {
        File factFile = getFactFile(factSetIds[i]);

        // A failed delete is only logged at debug level and never raised, so cleanup goes on with
        // the next id.
        boolean deleted = factFile.delete();

        if (logger.isDebugEnabled()) {
          logger.debug("factFile " + factFile.getName() + " deleted: " + deleted);
        }
      }

    } catch (IOException e) {
      throw new ConnectionException(e);
    }
  }

  /**
   * Get the fact file.
   * 
   * @param factSetId - The fact set id
   * 
   * @return File - The fact file
   * 
   * @throws IOException - If an I/O error occurs
   */
  private File getFactFile(FactSetID factSetId) throws IOException {
    // Every call makes sure the op directory exists, so callers never need to create it first.
    File dataDirectory = new File(ODCSConfig.DATA_DIR, OP_DATA_DIR);
    dataDirectory.mkdirs();

    String fileName = factSetId.getId() + FACT_FILE_SUFFIX;
    File factFile = new File(dataDirectory, fileName);
    // The file is created empty if missing and left untouched if present, so reading a source that
    // was never written yields an empty pipe rather than an error.
    factFile.createNewFile();

    return factFile;
  }

  /**
   * Reads the detail facts from the local fact files, trims and consolidates them,
   * and writes the result to the target fact set.
   * 
   * @param cubeId - The cube id
   * @param targetFactSetId - The target fact set id
   * @param sourceFactSetIds - The source fact set ids
   * @param trimSelectors - The trim selectors
   * @param securityContext - The current security context
   */
  public void loadDetailFacts(VCubeID cubeId, FactSetID targetFactSetId, FactSetID[] sourceFactSetIds, Selector[] trimSelectors,
      SecurityContext securityContext) {
    // Set only once createTempTable succeeds, so the finally block never drops a table that was
    // not created.
    boolean useTempTable = false;
    String tempTableName = null;
    // Every temp file is recorded here as soon as it exists, so the finally block deletes it on
    // both success and failure.
    List tempFiles = new ArrayList();

    // Two intervals are timed: read and trim first, then merge and write.
    TimeStats timeStats = new TimeStats(2);

    int factCount = 0;

    try {
      Map hierIdMap = ConsolidateFactsBean.getVCubeHierMap(cubeId);

      List factSetDimTypes = FactSetDimTypeFactory.getInstance().findByFactSetId(targetFactSetId);
      DimensionTypeID[] fsDimTypeIds = ConsolidateFactsBean.getFactSetDimTypeIds(factSetDimTypes);

      List factPipes = new ArrayList(sourceFactSetIds.length);

      for (int i = 0; i < sourceFactSetIds.length; i++) {
        File factFile = getFactFile(sourceFactSetIds[i]);
        factPipes.add(new BinaryFactPipe(factFile));
      }

      // Reads the source files one after another as a single stream of facts.
      FactPipeReader detailFactLoader = new CompositeFactPipeReader(factPipes);

      CompositeFilter trimCompositeFilter = ConsolidateFactsBean.createTrimFilter(targetFactSetId, trimSelectors, factSetDimTypes, hierIdMap);

      // create a local temporary file as the input pipe
      File dataDirectory = new File(ODCSConfig.DATA_DIR, OP_DATA_DIR);
      dataDirectory.mkdirs();
      // A unique temp name keeps concurrent loads in the same directory from writing over each
      // other's trim output.
      File trimFile = File.createTempFile(TRIM_FACT_FILE_PREFIX, null, dataDirectory);
      tempFiles.add(trimFile);

      FactPipeReaderWriter trimmedPipe = new BinaryFactPipe(trimFile);
      // Trimming is finished before consolidation, so the consolidator only sees facts that passed
      // the trim filter.
      CompositeFilter.filterFacts(detailFactLoader, trimmedPipe, trimCompositeFilter);

      timeStats.takeTiming();

      int trimmedFactCount = trimmedPipe.getFactCount();
      FactPipeWriter factWriter = null; // the writer strategy to use
      File loadDataInfile = null;

      // Small results go straight to the server. If the buffer size were 1000, 1000 trimmed facts
      // would be sent remotely and 1001 would go through a temp table.
      if (trimmedFactCount <= ODCSConfig.OP_FACT_BUFFER_SIZE && trimmedFactCount >= 0) {
        // write the trimmed facts straight to the server
        FactManager targetFactMgr = (FactManager) ServicesUtils.getEJB(FactManager.class);       
        factWriter = new RemoteFactWriter(targetFactSetId, targetFactMgr, securityContext);
      } else {
        // load the trimmed facts into a temp table in the DB
        loadDataInfile = File.createTempFile(LOAD_FACT_FILE_PREFIX, null, dataDirectory);
        tempFiles.add(loadDataInfile);
        // The table name is built from the target fact set id, so two loads into the same fact set
        // at the same time would use the same table.
        tempTableName = TEMP_TABLE_PREFIX + targetFactSetId;

        useTempTable = createTempTable(tempTableName);

        factWriter = new LoadDataInfileWriter(ODCSConfig.FACT_DATASOURCE_NAME, targetFactSetId, loadDataInfile, ODCSConfig.OP_FACT_BUFFER_SIZE,
            tempTableName, securityContext);
      }

      BaseConsolidator cons = null;
      if (ODCSConfig.OP_USE_BUCKET_CONSOLIDATOR) {
        cons = new BucketConsolidator(trimmedPipe, factWriter, dataDirectory, fsDimTypeIds, ConsolidateFactsBean.findBestBucketingDimType(hierIdMap),
            ODCSConfig.OP_BC_MAX_FILES);
      } else {
        cons = new StreamingConsolidator(trimmedPipe, factWriter, dataDirectory, ODCSConfig.OP_SC_MAX_OPEN_FILES, ODCSConfig.OP_SC_BUCKET_SIZE);
      }

      // Consolidation reads the trimmed pipe and pushes its output through whichever writer was
      // chosen above.
      cons.consolidate();
      timeStats.takeTiming();
      // Reads the writer's count of facts written, which can differ from the trimmed count after
      // consolidation; it stays 0 if an earlier step failed.
      factCount = factWriter.getFactCount();
    } catch (IOException e) {
      throw new ODCSRuntimeException("Failed to loadDetailData ", e);
    } finally {
      if (useTempTable) {
        // If the drop fails here, its exception leaves the finally block, replaces any earlier
        // exception and skips deletion of the temp files.
        dropTempTable(tempTableName);
      }

      // throw away all the temporary files
      Iterator tempFileIter = tempFiles.iterator();
      while (tempFileIter.hasNext()) {
        File tempFile = (File) tempFileIter.next();
        if (tempFile != null && tempFile.exists()) {
          tempFile.delete();
        }
      }

      if (logger.isDebugEnabled()) {
        logger.debug("Fact count for cubeId: " + cubeId + ", factSetId: " + targetFactSetId + " = " + factCount);
        logger.debug("Completed loadDetailFacts. OVERALL TIME:    " + timeStats.getTotal() + " (ms)");
        logger.debug("          loadDetailFacts. READ/TRIM TIME:   " + timeStats.getInterval(1) + " (ms)");
        logger.debug("          loadDetailFacts. MERGE/WRITE TIME: " + timeStats.getInterval(2) + " (ms)");
      }
    }
  }

  /**
   * Create a temp table to hold interim facts.
   * 
   * @param tempTableName The table name to use
   * 
   * @return boolean - Whether or not the table has been created
   */
  private boolean createTempTable(String tempTableName) {
    // Marks that an exception is already on its way out, so a close failure is logged rather than
    // thrown over it.
    boolean existingException = false;
    boolean tableCreated = false;
    Connection conn = null;
    Statement stmt = null;

    try {
      ConnectionLocator cl = ConnectionLocator.getInstance();
      conn = cl.getConnectionFromContainerByDataSource(ODCSConfig.FACT_DATASOURCE_NAME);
      stmt = conn.createStatement();
      stmt.execute(LoadDataInfileWriter.createTempTableSQL(tempTableName));
      tableCreated = true;

    } catch (SQLException e) {
      existingException = true;
      // tableCreated stays false on this path, but the caller never sees that value because the
      // exception propagates.
      throw new ODCSRuntimeException("failed to create temp table for facts ", e);
    } catch (SASSolutionsException e) {
      existingException = true;
      throw new ODCSRuntimeException("failed to create temp table for facts ", e);
    } finally {
      String errMsg = "Failed to close {0} when creating temp table " + tempTableName;
      closeDatabase(stmt, conn, existingException, errMsg);
    }

    return tableCreated;
  }

  /**
   * Clean up the temporary tables.
   * 
   * @param tempTableName - The table name to drop
   */
  private void dropTempTable(String tempTableName) {
    boolean existingException = false;
    Connection conn = null;
    Statement stmt = null;

    try {
      // The table name is put straight into the SQL, so it must be a valid identifier; the
      // trailing semicolon is sent to the database as written.
      String deleteTempTable = "DROP TABLE " + tempTableName + ";";

      // use the SS connection locator to get the connection from the container
      ConnectionLocator cl = ConnectionLocator.getInstance();
      conn = cl.getConnectionFromContainerByDataSource(ODCSConfig.FACT_DATASOURCE_NAME);
      stmt = conn.createStatement();
      stmt.execute(deleteTempTable);
    } catch (SQLException e) {
      existingException = true;
      throw new ODCSRuntimeException("Failed to drop temp table for facts ", e);
    } catch (SASSolutionsException e) {
      existingException = true;
      throw new ODCSRuntimeException("Failed to drop temp table for facts ", e);
    } finally {
      String errMsg = "Failed to close {0} when dropping temp table " + tempTableName;
      closeDatabase(stmt, conn, existingException, errMsg);
    }
  }

  /**
   * Close the database connections.
   * 
   * @param stmt The statement to close
   * @param conn The connection to close
   * @param existingException - Flag used to denote if an exception has been encountered
   * @param errMsg - The error message to use
   */
  private void closeDatabase(Statement stmt, Connection conn, boolean existingException, String errMsg) {
    try {
      if (stmt != null) {
        stmt.close();
      }
    } catch (SQLException e) {
      // The {0} in the message becomes "statement", or "connection" below.
      errMsg = MessageFormat.format(errMsg, "statement");
      // A close failure is thrown only when no earlier exception is in flight, so it never hides
      // the original cause.
      if (!existingException) {
        throw new ODCSRuntimeException(errMsg, e);
      } else {
        logger.warn(errMsg, e);
      }
    }

    // The connection is closed even if closing the statement failed and only logged a warning.
    try {
      if (conn != null) {
        conn.close();
      }
    } catch (SQLException e) {
      // If the statement close already failed, errMsg has no {0} left, so this second message
      // still names "statement".
      errMsg = MessageFormat.format(errMsg, "connection");
      if (!existingException) {
        throw new ODCSRuntimeException(errMsg, e);
      } else {
        logger.warn(errMsg, e);
      }
    }
  }
}
