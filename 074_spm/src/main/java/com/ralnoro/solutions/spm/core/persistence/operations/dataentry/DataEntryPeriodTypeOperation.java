package com.ralnoro.solutions.spm.core.persistence.operations.dataentry;

import com.ralnoro.solutions.spm.core.exception.SPMException;
import com.ralnoro.solutions.spm.core.persistence.DumpOptions;
import com.ralnoro.solutions.spm.core.persistence.PersistentObject;
import com.ralnoro.solutions.spm.core.persistence.domain.dataentry.DataEntry;
import com.ralnoro.solutions.spm.core.persistence.domain.dataentry.DataEntryPeriodType;
import com.ralnoro.solutions.spm.core.persistence.operations.CompoundKeyedOperations;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * This is a class whose purpose is to associate metrics in a particular data
 * entry with period types that are applicable to the metrics.
 * 
 * @see DataEntryPeriodType
 * @see CompoundKeyedOperations
 */
public class DataEntryPeriodTypeOperation extends CompoundKeyedOperations {

  private static Logger logger = Logger.getLogger(DataEntryPeriodTypeOperation.class.getName());
  
  /**
   * Constructs a DataEntryPeriodTypeOperation object which is used to operate on
   * DataEntryPeriodType objects.
   * 
   * @param entityKey The key used by the persistent layer
   */
  public DataEntryPeriodTypeOperation(String entityKey) {
    // Each row links a data entry to one period type, and that pair forms the compound key.
    super ( entityKey, "DataEntryPeriodTypes" );
  }

  /**
   * Rows need no translation after loading, so the object is returned unchanged.
   */
  protected PersistentObject decode(PersistentObject po) throws Exception {
    return po;
  }
  
  protected Map getProperties(PersistentObject po) {
    Map props = new HashMap();
    DataEntryPeriodType dataEntryPeriodType = (DataEntryPeriodType)po;
    props.put("dataEntryId", dataEntryPeriodType.getDataEntryId() );
    // The order number is stored but is not part of the key, so reordering updates the existing
    // rows.
    props.put("periodType", dataEntryPeriodType.getPeriodType());
    props.put("orderNum", dataEntryPeriodType.getOrderNum());
    return props;
  }

  /**
   * Must match the fields returned by getKeyValues; orderNum is left out so it can change without
   * changing which row is meant.
   */
  protected List getKeyFields() {
    List results = new ArrayList(2);
    results.add("dataEntryId");
    results.add("periodType");
    return results;
  }

  protected Map getKeyValues(PersistentObject po) {
    Map props = new HashMap();
    DataEntryPeriodType dataEntryPeriodType = (DataEntryPeriodType)po;
    props.put("dataEntryId", dataEntryPeriodType.getDataEntryId() );
    props.put("periodType", dataEntryPeriodType.getPeriodType());
    return props;
  }
  
  /**
   * Returns all period-type rows for one data entry; failures are logged and rethrown as
   * SPMException.
   */
  public List getDataEntryPeriodTypesForDataEntryId(String dataEntryId) throws SPMException {
    List results = new ArrayList();
    try {
      results = queryForList("getDataEntryPeriodTypesForDataEntryId", dataEntryId);
    }
    catch (Exception e) {
      logger.error(e);
      throw new SPMException(e);
    }
    return results;                
  }
  
  /**
   * Stores a specified value for a DataEntryPeriodType object in the persistent
   * layer.
   * 
   * @param dataEntryPeriodType The DataEntryPeriodType that is to be persisted.
   * @throws SPMException An error occured during persistence operations
   */
  public void store( DataEntryPeriodType dataEntryPeriodType ) throws SPMException {
    try {                
      super.store( dataEntryPeriodType );
    }
    catch ( Exception e ) {
      logger.error(e);
      throw new SPMException (e);
    }
  }
  
  /**
   * Deletes all associations for names of period types applicable to metrics in a specified
   * data entry.
   * 
   * @param dataEntryId The id of a data entry whose associations with period types
   * is to be deleted
   * @throws SPMException An error occured during persistence operations
   */
  public void deleteForDataEntry(String dataEntryId) throws SPMException {
    // Only the data entry id is set, so every period-type row of that data entry is deleted.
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
   * Deletes associations for names of period types applicable to metrics in a specified
   * project.
   * 
   * @param projectId The id of a project whose associations with period types
   * is to be deleted
   * @throws SPMException An error occured during persistence operations
   */
  public void deleteDataEntryPeriodTypesForProjectId(String projectId) throws SPMException {
    try {                
      // Removes the rows for every data entry of the project in a single statement.
      super.delete("deleteDataEntryPeriodTypesForProjectId", projectId, new HashMap());
    }
    catch ( Exception e ) {
      logger.error ( e );
      throw new SPMException ( e );
    }
  }

  /**
   * Collects SQL Strings for DataEntryPeriodType objects associated with a specified data entry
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
      // A failed load is reported as an SPMException by the query method.
      List results = getDataEntryPeriodTypesForDataEntryId(dataEntry.getId());
      collectDumpStrings(results.iterator(), ans, dumpOpts);
  }
  
  /**
   * Collects SQL Strings for a DataEntryPeriodType object
   * 
   * @param po The DataEntryPeriodType for which SQL String representation is being collected
   * @param ans The repository of SQL String representations
   * @param dumpOpts The options specified for dumping out objects
   * @throws Exception An error occured during persistence operations
   * @see com.ralnoro.solutions.spm.core.persistence.DumpOptions
   */
  public void collectDumpStrings(PersistentObject po, List ans, DumpOptions dumpOpts) throws Exception {
    // Adds exactly one SQL string for each row; the dump options are not used here.
    ans.add(getSqlStringForDump(po));
  }

}
