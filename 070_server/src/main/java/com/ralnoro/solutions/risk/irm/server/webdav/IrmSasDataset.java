/*
 * Wraps one SAS dataset served through WebDAV, either the node data of a job flow instance or a
 * dataset in an FA, and derives files from it on request through the import/export service. Excel,
 * JSON and entity-filtered copies are made lazily. For each, the code asks the service for an
 * output path and then polls until that file exists and is non-empty. Excel and filtered results,
 * and unfiltered JSON, stay cached in fields until deleted. The lock key, built from the flow
 * instance and node data keys or equal to the dataset path, identifies the data to the servlet.
 */
package com.ralnoro.solutions.risk.irm.server.webdav;

import com.ralnoro.solutions.risk.irm.server.engine.ComputationServerEngine;
import com.ralnoro.solutions.risk.irm.server.io.File;
import com.ralnoro.solutions.risk.irm.server.model.JobFlowInstance;
import com.ralnoro.solutions.risk.irm.server.utils.ServerLocaleHelper;

import java.io.Serializable;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class IrmSasDataset implements Serializable {

  private static final long serialVersionUID = 1L;

  private static final Logger logger = LogManager.getLogger( IrmSasDataset.class );
  
  /**
   * Marker in the entity list meaning the user may see every entity; FA filtering then skips the
   * export and uses the source dataset as is.
   */
  public static String ALL_ENTIRY = "_ALLENTITY_";

  private String nodeDataPath;
  /**
   * Null, paired with parentFlowInstKey 0, for FA data; filterSasDataset uses that pair to pick
   * the FA branch.
   */
  private Long nodeDataKey;
  private long parentFlowInstKey;
  private File excelFile;
  private File filteredFile;
  private File _jsonFile;
  private String lockKey;
  private List<String> entityList;
  /**
   * Passed to every export and flow-filter call; it stays 0 for FA data.
   */
  private int rank=0;
  private boolean inFA = true;

  public boolean isInFA() {
    return inFA;
  }

  /**
   * IrmSasDataset associated to flow instance data
   * 
   * @param parentFlowInstKey
   * @param nodeDataKey
   * @param sasDatasetPath
   * @param inFa
   */
  public IrmSasDataset( long parentFlowInstKey, Long nodeDataKey, String sasDatasetPath, List<String> entityList, boolean inFa, int rank ) {
    this.nodeDataPath = sasDatasetPath;
    this.parentFlowInstKey = parentFlowInstKey;
    this.nodeDataKey = nodeDataKey;
    // nodeDataKey must be non-null here because it is unboxed for the servlet's lock-key builder.
    this.lockKey = IrmWebdavServlet.getUniqueIdOFDataInFlow( this.parentFlowInstKey, this.nodeDataKey.longValue() );
    this.inFA = inFa;
    this.entityList = entityList;
    this.rank = rank;
  }

  /**
   * IrmSasDataset associated to FA data
   * 
   * @param entityList
   * @param sasDatasetPath
   */
  public IrmSasDataset( List<String> entityList, String sasDatasetPath ) {
    this.nodeDataPath = sasDatasetPath;
    this.parentFlowInstKey = 0;
    this.nodeDataKey = null;
    // With no flow keys, the dataset path alone serves as the lock key.
    this.lockKey = sasDatasetPath;
    this.entityList = entityList;
    this.inFA = true;
  }

  public JobFlowInstance getParentFlowInstance() {
    return ComputationServerEngine.getInstance().getJobFlowService().getJobFlowInstance( parentFlowInstKey );
  }

  public String getLockKey() {
    return lockKey;
  }

  public File getExcelFile( boolean createdIfNotAvailable ) throws Exception {
    // Returns the cached file if there is one; with createdIfNotAvailable false and nothing cached
    // the result is null. Conversion errors are logged and rethrown.
    if( excelFile == null && createdIfNotAvailable ) {
      try {
        convertSasToExcel();
      } catch( Exception e ) {
        logger.error( "Caught exception during converting SAS dataset to Excel file for " + nodeDataPath, e );
        throw e;
      }
    }
    return excelFile;
  }

  private void convertSasToExcel() throws Exception {
    logger.debug( "Converting job flow data from SAS dataset to Excel. Flow Instance: " + getParentFlowInstance() + ", NodeData: " + getNodeDataKey() );
    File theExcelFile = null;
    try {
      String userId = IrmWebdavServlet.getInstance().getCurrentUserId();
      // The service hands back a path that may still be being written, hence the polling below.
      String tmpExcelFilePath = ComputationServerEngine.getInstance().getImportExportService().exportToExcel( parentFlowInstKey, getNodeDataKey(), userId, 0, this.rank );
      theExcelFile = new File( tmpExcelFilePath );
    } catch( Exception e ) {
      String msg_exportConvertExceptionThrown = ServerLocaleHelper.getFormattedMessage( "irm.server.error.exportConvertExceptionThrown.fmt.txt", new Object[] {"Excel", e.getMessage()});
      logger.error( msg_exportConvertExceptionThrown, e );
      throw e;
    }

    int retries = 0;
    // Polls every 200 ms and throws on the 150th pass, so the wait ends after 149 sleeps, about 30
    // seconds; an interrupt is only logged and the loop goes on.
    while( ( theExcelFile != null && !theExcelFile.exists() ) || theExcelFile.length() == 0 ) {
      try {
        retries++;
        if( retries == 150 ) {
          throw new IllegalStateException( "Exported excel file not found or empty after maximum retries." );
        }
        TimeUnit.MILLISECONDS.sleep( 200 );

      } catch( InterruptedException e ) {
        logger.debug( "interrupted waiting for the excel file to be written", e );
      }
    }
    // Cached only once the file is present and non-empty, so a failed conversion leaves excelFile
    // null and the next call tries again.
    excelFile = theExcelFile;

  }

  /**
   * Get json file
   * 
   * @param createdIfNotAvailable
   * @param keep
   * @param where
   * @return if keep == null && where == null, then the json file from cached will be used; If keep or where is not null, a new json will be created based on
   *         the filter defined in the keep or where spec.
   * @throws Exception
   */
  public File getJSONFile( boolean createdIfNotAvailable, String keep, String where ) throws Exception {
    // A keep or where filter gives a one-off file that is never cached, so every filtered call
    // runs a fresh export.
    boolean useCachedFile = keep == null && where == null;

    //cached file exits
    if( useCachedFile && _jsonFile != null ) {
      logger.trace( "Return cached json file: " + _jsonFile.getAbsolutePath() );
      return _jsonFile;
    }

    logger.trace( "createdIfNotAvailable: " + createdIfNotAvailable );
    //new file
    File theJSONFileOut = null;
    // After the early return the first part always holds, so creation depends on
    // createdIfNotAvailable alone; without it the result is null.
    if( ( !useCachedFile || _jsonFile == null ) && createdIfNotAvailable ) {
      try {
        theJSONFileOut = convertSasToJSON( keep, where );
        logger.trace( "created new json file: " + theJSONFileOut );
      } catch( Exception e ) {
        logger.error( "Caught exception during converting SAS dataset to JSON file for " + nodeDataPath, e );
        throw e;
      }
    }

    return theJSONFileOut;
  }

  private File convertSasToJSON( String keep, String where ) throws Exception {
    logger.debug( "Converting job flow data from SAS dataset to JSON. Flow Instance: " + getParentFlowInstance() + ", NodeData: " + getNodeDataKey() );
    boolean useCachedFile = keep == null && where == null;
    if( logger.isDebugEnabled() ) {
      logger.debug( "The caching of JSON file is " + Boolean.toString( useCachedFile ) );
    }

    File theJSONFile = null;
    try {
      String userId = IrmWebdavServlet.getInstance().getCurrentUserId();
      // keep and where go to the service, which builds the filtered JSON from them.
      String theJSONFilePath = ComputationServerEngine.getInstance().getImportExportService().exportToJSON( parentFlowInstKey, getNodeDataKey(), userId, 0, keep, where, this.rank );
      theJSONFile = new File( theJSONFilePath );
    } catch( Exception e ) {
      String msg_exportConvertExceptionThrown = ServerLocaleHelper.getFormattedMessage( "irm.server.error.exportConvertExceptionThrown.fmt.txt", new Object[] {"JSON", e.getMessage()});
      logger.error( msg_exportConvertExceptionThrown, e );
      throw e;
    }
    int retries = 0;
    // Same 200 ms polling with a 150-pass limit as the Excel export.
    while( ( theJSONFile != null && !theJSONFile.exists() ) || theJSONFile.length() == 0 ) {
      try {
        retries++;
        if( retries == 150 ) {
          throw new IllegalStateException( "Exported excel file not found or empty after maximum retries." );
        }
        TimeUnit.MILLISECONDS.sleep( 200 );
      } catch( InterruptedException e ) {
        logger.debug( "interrupted waiting for the excel file to be written", e );
      }
    }

    // Only the unfiltered result is kept, and getJSONFile later returns it from this field.
    if( useCachedFile ) {
      _jsonFile = theJSONFile;
    }
    return theJSONFile;
  }

  public void deleteExcelFile() {
    if( excelFile != null ) {
      // Clearing the field makes the next getExcelFile(true) export afresh.
      excelFile.delete();
      excelFile = null;
    }
  }

  public void filterSasDataset() {
    // Flow data is recognised by a non-zero instance key plus a node data key; the FA constructor
    // sets neither.
    if( parentFlowInstKey != 0 && getNodeDataKey() != null ) {
      filterSasDatasetOfFlow();
    } else if( isInFA() ) {
      filterSasDatasetOfFa();
    } else {
      logger.error( "Unexpected state of data:" + nodeDataPath + " - it should be either under FA Context or Flow Instance context. Filtering data by Entity was skipped." );
    }
  }

  private void filterSasDatasetOfFlow() {
    long instanceKey = parentFlowInstKey;

    File theFilteredFile = null;
    try {
      logger.debug( "Filtering job flow data (SAS dataset): " + instanceKey + ":" + getNodeDataKey() );
      // The service filters by the flow's entity and returns the path of a new temporary dataset.
      String tmpSasFilePath = ComputationServerEngine.getInstance().getImportExportService().filterDataByFlowEnity( instanceKey, getNodeDataKey(), this.rank );
      theFilteredFile = new File( tmpSasFilePath );

      int retries = 0;
      while( !theFilteredFile.exists() || theFilteredFile.length() == 0 ) {
        try {
          retries++;
          if( retries == 150 ) {
            throw new IllegalStateException( "Filtered SAS dataset was not found after maximum wait for 30 seconds." );
          }
          TimeUnit.MILLISECONDS.sleep( 200 );

        } catch( InterruptedException e ) {
          logger.debug( "interrupted waiting for the filtered file to be written", e );
        }
      }
      filteredFile = theFilteredFile;

    } catch( Exception e ) {
      // Errors here, the timeout included, are only logged, so filteredFile stays null.
      logger.error( "Caught exception during filtering SAS dataset by flow entity.", e );
    }
  }

  private void filterSasDatasetOfFa() {

    File theFilteredFile = null;
    try {
      logger.debug( "Filtering SAS dataset by user's accessible entities. path: " + nodeDataPath );
      String userId = IrmWebdavServlet.getInstance().getCurrentUserId();
      // With restricted entities, the service writes a copy that holds only the listed entities,
      // and the loop waits for it as in the flow branch.
      if( !entityList.contains(ALL_ENTIRY) ) {
        logger.debug( "Filtering data " + nodeDataPath + " by " + userId + "'s entity list: " + entityList );
        String[] entArray = new String[entityList.size()];
        entityList.toArray( entArray );
        String tmpSasFilePath = ComputationServerEngine.getInstance().getImportExportService().filterDataByUserEnityList( nodeDataPath, entArray, userId );
        theFilteredFile = new File( tmpSasFilePath );

        int retries = 0;
        while( !theFilteredFile.exists() || theFilteredFile.length() == 0 ) {
          try {
            retries++;
            if( retries == 150 ) {
              throw new IllegalStateException( "Filtered SAS dataset was not found after maximum wait for 30 seconds." );
            }
            TimeUnit.MILLISECONDS.sleep( 200 );
          } catch( InterruptedException e ) {
            logger.debug( "interrupted waiting for the filtered file to be written", e );
          }
        }
      }else{
        // Everything is visible, so the source dataset itself becomes the filtered file;
        // deleteFilteredFile relies on this to keep it.
        String tmpSasFilePath = nodeDataPath;
        logger.debug( "Filtering data by entity list was skipped since user " + userId + " has access to All Entitties." );
        theFilteredFile = new File( tmpSasFilePath );
      }

      filteredFile = theFilteredFile;
    } catch( Exception e ) {
      logger.error( "Caught exception during filtering SAS dataset by user entities.", e );
      // Unlike the flow branch, failure is rethrown; getFilteredFile catches it, so both branches
      // yield null there.
      throw new RuntimeException( "Failed to filter SAS Dataset in FA (" + nodeDataPath + ") by Entity list." );
    }

  }

  public File getFilteredFile( boolean createdIfNotAvailable ) {
    // Returns null when filtering failed or was not requested; a later call with
    // createdIfNotAvailable true tries again.
    if( filteredFile == null && createdIfNotAvailable ) {
      try {
        filterSasDataset();
      } catch( Exception e ) {
        logger.error( "Caught exception during filtering SAS dataset by Entity for " + nodeDataPath, e );
      }
    }
    return filteredFile;
  }

  public void deleteFilteredFile() {
    if( filteredFile != null ) {
      // Compares absolute paths so the source dataset, used as is for all-entity users, is not
      // deleted; only the field is cleared.
      if( !filteredFile.getAbsolutePath().equals( getUnfilteredFile().getAbsolutePath() ) ) {
        filteredFile.delete();
      }
      filteredFile = null;
    }
  }

  public Long getNodeDataKey() {
    return nodeDataKey;
  }

  public String getNodeDataPath() {
    return this.nodeDataPath;
  }

  public String[] getEntityArray() {
    // Fills a new array on each call, so changes to it do not reach entityList.
    String[] entArray = new String[entityList.size()];
    entityList.toArray( entArray );
    return entArray;
  }
  
  public File getUnfilteredFile(){
    // A new File on the source path, with no export or filter involved.
    File file = new File(nodeDataPath);
    return file;
  }

}
