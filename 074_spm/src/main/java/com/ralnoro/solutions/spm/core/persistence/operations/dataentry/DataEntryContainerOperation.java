package com.ralnoro.solutions.spm.core.persistence.operations.dataentry;

import com.ralnoro.solutions.spm.core.exception.SPMException;
import com.ralnoro.solutions.spm.core.persistence.DumpOptions;
import com.ralnoro.solutions.spm.core.persistence.PersistentObject;
import com.ralnoro.solutions.spm.core.persistence.domain.dataentry.DataEntry;
import com.ralnoro.solutions.spm.core.persistence.domain.dataentry.DataEntryContainer;
import com.ralnoro.solutions.spm.core.persistence.operations.CompoundKeyedOperations;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * This is a class whose purpose is to perform operations on a data entry association
 * with a container, but one that has an overridden implementation to work with two
 * primary keys rather than only one primary key.
 * 
 * @see DataEntryContainer
 * @see CompoundKeyedOperations
 */
public class DataEntryContainerOperation extends CompoundKeyedOperations {

  private static Logger logger = Logger.getLogger(DataEntryContainerOperation.class.getName());
  
  /**
   * Constructs a DataEntryContainerOperation object which is used to operate on
   * DataEntryContainer objects.
   * 
   * @param entityKey The key used by the persistent layer
   */
  public DataEntryContainerOperation(String entityKey) {
    // The second argument names the table or statement group this operation works on; the data
    // entry and container ids together form its compound key.
    super ( entityKey, "DataEntryContainers" );
  }

  /**
   * Rows need no translation after loading, so the object is returned unchanged.
   */
  protected PersistentObject decode(PersistentObject po) throws Exception {
    return po;
  }
  
  /**
   * The map keys must match the property names used by the persistence statements, including the
   * lower-case "containerid".
   */
  protected Map getProperties(PersistentObject po) {
    Map props = new HashMap();
    DataEntryContainer dataEntryContainer = (DataEntryContainer)po;
    props.put("dataEntryId", dataEntryContainer.getDataEntryId() );
    props.put("containerid", dataEntryContainer.getContainerid() );
    return props;
  }

  /**
   * Both fields make up the compound key, so a container may be linked to many data entries and a
   * data entry to many containers, but each pair only once.
   */
  protected List getKeyFields() {
    List results = new ArrayList(2);
    results.add("dataEntryId");
    results.add("containerid");
    return results;
  }

  /**
   * Holds the same two values as getProperties because the association has no columns besides its
   * key.
   */
  protected Map getKeyValues(PersistentObject po) {
    Map props = new HashMap();
    DataEntryContainer dataEntryContainer = (DataEntryContainer)po;
    props.put("dataEntryId", dataEntryContainer.getDataEntryId() );
    props.put("containerid", dataEntryContainer.getContainerid() );
    return props;
  }
  
  /**
   * Returns every container association for one data entry; any failure is logged and rethrown as
   * an SPMException.
   */
  public List getDataEntryContainersForDataEntryId(String dataEntryId) throws SPMException {
    // This empty list is always replaced by the query result or left behind by the exception, so
    // it is never returned as is.
    List results = new ArrayList();
    try {
      results = queryForList("getDataEntryContainersForDataEntryId", dataEntryId);
    }
    catch (Exception e) {
      logger.error(e);
      throw new SPMException(e);
    }
    return results;                
  }
  
  /**
   * Stores a specified value for a DataEntryContainer object in the persistent
   * layer.
   * 
   * @param dataEntryContainer The DataEntryContainer that is to be persisted.
   * @throws SPMException An error occured during persistence operations
   */
  public void store( DataEntryContainer dataEntryContainer ) throws SPMException {
    try {                
      super.store( dataEntryContainer );
    }
    catch ( Exception e ) {
      logger.error(e);
      throw new SPMException (e);
    }
  }
  
  /**
   * Deletes the DataEntryContainer objects of a specified data entry in the persistent
   * layer.
   * 
   * @param dataEntryId The id of a data entry whose containers are to be deleted.
   * @throws SPMException An error occured during persistence operations
   */
  public void deleteForDataEntry(String dataEntryId) throws SPMException {
    try {                
      // The statement is named for a form id but is passed the data entry id, so the two ids refer
      // to the same value here.
      super.delete("deleteDataEntryContainersForFormId", dataEntryId, new HashMap());
    }
    catch ( Exception e ) {
      logger.error ( e );
      throw new SPMException ( e );
    }
  }

  /**
   * Deletes all DataEntryContainer object in the persistent
   * layer for a specified projectId.
   * 
   * @param projectId The id of a project
   * @throws SPMException An error occured during persistence operations
   */
  public void deleteDataEntryContainersForProjectId(String projectId) throws SPMException {
    try {                
      super.delete("deleteDataEntryContainersForProjectId", projectId, new HashMap());
    }
    catch ( Exception e ) {
      logger.error ( e );
      throw new SPMException ( e );
    }
  }

  /**
   * Deletes all DataEntryContainer object in the persistent layer for a specified
   * list of containerIds
   * 
   * @param dataEntryId The id of a data entry
   * @param containerIds a list of containerIds of the projects
   * @throws Exception An error occured during persistence operations
   */
  public void deleteDataEntryContainersForContainerId(String dataEntryId, List containerIds)
    throws Exception {
      // The container ids are passed as a list under one key so that a single statement can delete
      // all of them for the data entry.
      Map props = new HashMap();
      props.put("dataEntryId", dataEntryId);
      props.put("containerid", containerIds);
      // Unlike the other methods here, failures are not wrapped and reach the caller as the
      // original exception.
      super.deleteUsing("deleteDataEntryContainersForDataEntryAndContainerId", props);
  }

  /**
   * Collects SQL Strings for DataEntryContainer objects associated with a specified data entry
   * 
   * @param dataEntry The data entry for which SQL String representations of associated
   * objects are being collected
   * @param ans The repository of SQL String representations
   * @param dumpOpts The options specified for dumping out objects
   * @throws Exception An error occured during persistence operations
   * @see com.ralnoro.solutions.spm.core.persistence.DumpOptions
   */
  public void collectDumpStringsForDataEntry(DataEntry dataEntry, List ans, DumpOptions dumpOpts)
    throws Exception {
      // The associations are loaded through the public query, so a failed load is reported as an
      // SPMException.
      List results = getDataEntryContainersForDataEntryId(dataEntry.getId());
      collectDumpStrings(results.iterator(), ans, dumpOpts);
  }

  /**
   * Collects SQL Strings for DataEntryContainer objects
   * 
   * @param po The DataEntryContainer for which SQL String representation is being collected
   * @param ans The repository of SQL String representations
   * @param dumpOpts The options specified for dumping out objects
   * @throws Exception An error occured during persistence operations
   * @see com.ralnoro.solutions.spm.core.persistence.DumpOptions
   */
  public void collectDumpStrings(PersistentObject po, List ans, DumpOptions dumpOpts) throws Exception {
    // Adds exactly one SQL string for each association; the dump options are not used for these
    // rows.
    ans.add(getSqlStringForDump(po));
  }

}
