package com.ralnoro.solutions.spm.core.persistence.operations.dataentry;

import com.ralnoro.solutions.spm.core.exception.SPMException;
import com.ralnoro.solutions.spm.core.persistence.DumpOptions;
import com.ralnoro.solutions.spm.core.persistence.PersistentObject;
import com.ralnoro.solutions.spm.core.persistence.domain.dataentry.DataEntry;
import com.ralnoro.solutions.spm.core.persistence.domain.dataentry.DataEntryElement;
import com.ralnoro.solutions.spm.core.persistence.operations.CompoundKeyedOperations;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * This is a class whose purpose is to perform operations on metrics for a particular data
 * entry, but one that has an overridden implementation to work with two primary keys rather
 * than only one primary key.
 * 
 * @see DataEntryElement
 * @see CompoundKeyedOperations
 */
public class DataEntryElementOperation extends CompoundKeyedOperations {

  private static Logger logger = Logger.getLogger(DataEntryElementOperation.class.getName());
  
  /**
   * Constructs a DataEntryElementOperation object which is used to operate on
   * DataEntryElement objects.
   * 
   * @param entityKey The key used by the persistent layer
   */
  public DataEntryElementOperation(String entityKey) {
    // The data entry id and the element id together form the compound key of each row.
    super ( entityKey, "DataEntryElements" );
  }

  /**
   * Rows need no translation after loading, so the object is returned unchanged.
   */
  protected PersistentObject decode(PersistentObject po) throws Exception {
    return po;
  }
  
  /**
   * The order number is stored with the row but is not part of the key, so changing it updates an
   * existing row instead of adding one.
   */
  protected Map getProperties(PersistentObject po) {
    Map props = new HashMap();
    DataEntryElement dataEntryElement = (DataEntryElement)po;
    props.put("dataEntryId", dataEntryElement.getDataEntryId() );
    props.put("elementid", dataEntryElement.getElementid() );
    props.put("orderNum", dataEntryElement.getOrderNum() );
    return props;
  }

  /**
   * Only the data entry id and the element id identify a row; orderNum is left out on purpose so
   * it can change freely.
   */
  protected List getKeyFields() {
    List results = new ArrayList(2);
    results.add("dataEntryId");
    results.add("elementid");
    return results;
  }

  /**
   * Must return the same fields as getKeyFields, or stores and deletes would match the wrong rows.
   */
  protected Map getKeyValues(PersistentObject po) {
    Map props = new HashMap();
    DataEntryElement dataEntryElement = (DataEntryElement)po;
    props.put("dataEntryId", dataEntryElement.getDataEntryId() );
    props.put("elementid", dataEntryElement.getElementid() );
    return props;
  }
  
  /**
   * Queries the table rows themselves, unlike getDataEntryElementsForDataEntryId, which uses a
   * different statement with the same argument.
   */
  public List getDataEntryElementsTableEntriesForDataEntryId(String dataEntryId) throws SPMException {
    List results = new ArrayList();
    try {
      results = queryForList("getDataEntryElementsTableEntriesForDataEntryId", dataEntryId);
    }
    catch (Exception e) {
      logger.error(e);
      throw new SPMException(e);
    }
    return results;                
  }
  
  /**
   * Used by the data entry framework to get metrics associated with a specified data entry
   * 
   * @param dataEntryId The id of a data entry
   * @return A list of metrics associated with the data entry
   * @throws SPMException An error occured during persistence operations
   */
  public List getDataEntryElementsForDataEntryId(String dataEntryId) throws SPMException {
    List results = new ArrayList();
    try {
      results = queryForList("getDataEntryElementsForDataEntryId", dataEntryId);
    }
    catch (Exception e) {
      logger.error(e);
      throw new SPMException(e);
    }
    return results;                
  }

  /**
   * Used by the data entry framework to get metrics associated with a specified data entry
   * 
   * @param dataEntryId The id of a data entry
   * @param scorecardId The id of a scorecard
   * @return A list of metrics associated with the data entry
   * @throws SPMException An error occured during persistence operations
   */
  public List getDataEntryElementsForDataEntryIdAndScorecardId(String dataEntryId, String scorecardId) throws SPMException {
    // The keys are the parameter names the query expects, including the lower-case "scorecardid".
    Map props = new HashMap();
    List results = new ArrayList();
    props.put("dataEntryId", dataEntryId);
    props.put("scorecardid", scorecardId);
    try {
      results = queryForList("getDataEntryElementsForDataEntryIdAndScorecardId", props);
    }
    catch (Exception e) {
      logger.error(e);
      throw new SPMException(e);
    }
    return results;                
  }

  /**
   * Used by the data entry framework to get the first element associated with a specified data entry
   * 
   * @param dataEntryId The id of a data entry
   * @return The first element associated with the data entry
   * @throws SPMException An error occured during persistence operations
   */
  public String getFirstDataEntryElementIdForDataEntryId(String dataEntryId) throws SPMException {
    try {
      // May return null when the data entry has no elements, since the value comes straight from
      // the query.
      String result = queryForString("getFirstDataEntryElementIdForDataEntryId", dataEntryId);
      return result;
    }
    catch (Exception e) {
      logger.error(e);
      throw new SPMException(e);
    }
  }

  /**
   * Used by the data entry framework to get the period types associated with a specified data entry
   * 
   * @param dataEntryId The id of a data entry
   * @return A list of period type associated with the data entry
   * @throws SPMException An error occured during persistence operations
   */
  public List getPeriodTypesForDataEntryId(String dataEntryId) throws SPMException {
    List results = new ArrayList();
    try {
      // The extra false argument selects a different query mode from the two-argument calls used
      // elsewhere in this class.
      results = queryForList("getPeriodTypesForDataEntryId", dataEntryId, false);
    }
    catch (Exception e) {
      logger.error(e);
      throw new SPMException(e);
    }
    return results;                
  }

  /**
   * Used by the data entry framework to get the scorecards associated with a specified data entry
   * 
   * @param dataEntryId The id of a data entry
   * @return A list of Scorecard associated with the data entry
   * @throws Exception An error occured during persistence operations
   */
  public List getScorecardsForDataEntryId(String dataEntryId) throws Exception {
    // Failures are not wrapped here and reach the caller as the original exception.
    return queryForList("getScorecardsForDataEntryIdWithLabels", dataEntryId);
  }

  /**
   * Stores a specified value for a DataEntryElement object in the persistent
   * layer.
   * 
   * @param dataEntryElement The DataEntryElement that is to be persisted.
   * @throws SPMException An error occured during persistence operations
   */
  public void store( DataEntryElement dataEntryElement ) throws SPMException {
    try {                
      super.store( dataEntryElement );
    }
    catch ( Exception e ) {
      logger.error(e);
      throw new SPMException (e);
    }
  }
  
  /**
   * Deletes association with a specified data entry in the persistent layer.
   * 
   * @param dataEntryId The id of a data entry whose data entry elements are to be deleted.
   * @throws SPMException An error occured during persistence operations
   */
  public void deleteForDataEntry(String dataEntryId) throws SPMException {
    // Only the data entry id is set, so every element row of that data entry matches the delete.
    HashMap props = new HashMap();
    try {
      props.put("dataEntryId", dataEntryId);       
      super.deleteUsing(props);
    }
    catch ( Exception e ) {
      logger.error ( e );
      throw new SPMException ( e );
    }
  }

  /**
   * Deletes all DataEntryElement object in the persistent layer for a specified projectId
   * 
   * @param projectId The id of a project
   * @throws SPMException An error occured during persistence operations
   */
  public void deleteDataEntryElementsForProjectId(String projectId) throws SPMException {
    try {                
      super.delete("deleteDataEntryElementsForProjectId", projectId, new HashMap());
    }
    catch ( Exception e ) {
      logger.error ( e );
      throw new SPMException ( e );
    }
  }

  /**
   * Deletes all DataEntryElement objects in the persistent layer for a specified
   * list of containerIds
   * 
   * @param dataEntryId The id of a data entry
   * @param containerIds a list of containerIds of the projects
   * @throws Exception An error occured during persistence operations
   */
  public void deleteDataEntryElementsForContainerId(String dataEntryId, List containerIds)
    throws Exception {
      // The container ids go under one key as a list so that a single statement removes all of
      // them for the data entry.
      Map props = new HashMap();
      props.put("dataEntryId", dataEntryId);
      props.put("containerid", containerIds);
      super.deleteUsing("deleteDataEntryElementsForDataEntryAndContainerId", props);
  }

  /**
   * Deletes all DataEntryElement objects in the persistent layer for a specified
   * list of element ids
   * 
   * @param ids a list of element ids to be deleted
   * @throws Exception An error occured during persistence operations
   */
  public void deleteDataEntryElementsForElementIds(List ids)
    throws Exception {
      // Deletes by element id across all data entries; failures reach the caller unwrapped.
      super.delete("deleteDataEntryElementsForElementIds", ids);
  }

  /**
   * Collects SQL Strings for DataEntryElement objects associated with a specified data entry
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
      // Uses the table-row query, so the dump holds the rows as they are stored in the table.
      List results = getDataEntryElementsTableEntriesForDataEntryId(dataEntry.getId());
      collectDumpStrings(results.iterator(), ans, dumpOpts);
  }

  /**
   * Collects SQL Strings for a DataEntryElement object
   * 
   * @param po The DataEntryElement for which SQL String representation is being
   * collected
   * @param ans The repository of SQL String representations
   * @param dumpOpts The options specified for dumping out objects
   * @throws Exception An error occured during persistence operations
   * @see com.ralnoro.solutions.spm.core.persistence.DumpOptions
   */
  public void collectDumpStrings(PersistentObject po, List ans, DumpOptions dumpOpts) throws Exception {
    // Adds exactly one SQL string for each element row; the dump options are not used here.
    ans.add(getSqlStringForDump(po));
  }
}
