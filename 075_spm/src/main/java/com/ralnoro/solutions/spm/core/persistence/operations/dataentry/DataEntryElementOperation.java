/*
 * Reads, writes and deletes the rows that link a data-entry form to its elements, keyed on the
 * pair dataEntryId and elementid. It extends CompoundKeyedOperations and supplies the hooks that
 * superclass uses: a property map for writes, the key field names, the key values of one object,
 * and a decode step that returns objects unchanged. The public finders and deleters pass statement
 * names and parameter maps to the inherited query and delete helpers. Most of them log failures
 * and rethrow them as SPMException. DataEntryOperation holds one instance to prune elements when a
 * scorecard is removed, and it creates another when dumping a form.
 */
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

public class DataEntryElementOperation extends CompoundKeyedOperations {

  private static Logger logger = Logger.getLogger(DataEntryElementOperation.class.getName());

  public DataEntryElementOperation(String entityKey) {
    // Every instance passes the fixed name DataEntryElements to the superclass, and only the
    // caller's entity key varies.
    super(entityKey, "DataEntryElements");
  }

  protected PersistentObject decode(PersistentObject po) throws Exception {
    return po;
  }

  /**
   * The write map holds the two key fields plus orderNum, and its key names match those returned
   * by getKeyFields.
   */
  protected Map getProperties(PersistentObject po) {
    Map props = new HashMap();
    DataEntryElement dataEntryElement = (DataEntryElement) po;
    props.put("dataEntryId", dataEntryElement.getDataEntryId());
    props.put("elementid", dataEntryElement.getElementid());
    props.put("orderNum", dataEntryElement.getOrderNum());
    return props;
  }

  protected List getKeyFields() {
    List results = new ArrayList(2);
    results.add("dataEntryId");
    results.add("elementid");
    return results;
  }

  /**
   * Returns only the key part of getProperties, using exactly the names listed by getKeyFields, so
   * the two lists have to change together.
   */
  protected Map getKeyValues(PersistentObject po) {
    Map props = new HashMap();
    DataEntryElement dataEntryElement = (DataEntryElement) po;
    props.put("dataEntryId", dataEntryElement.getDataEntryId());
    props.put("elementid", dataEntryElement.getElementid());
    return props;
  }

  public List getDataEntryElementsForDataEntryId(String dataEntryId) throws SPMException {
    // The query result replaces this empty list; on failure the method throws instead, so callers
    // never receive the placeholder.
    List results = new ArrayList();
    try {
      results = queryForList("getDataEntryElementsForDataEntryId", dataEntryId);
    } catch (Exception e) {
      logger.error(e);
      throw new SPMException(e);
    }

    return results;
  }

  public List getDataEntryElementsForDataEntryIdAndScorecardId(String dataEntryId, String scorecardId) throws SPMException {
    // The scorecard key is spelled scorecardid in lower case, while dataEntryId keeps its capital
    // I.
    Map props = new HashMap();
    List results = new ArrayList();

    props.put("dataEntryId", dataEntryId);
    props.put("scorecardid", scorecardId);

    try {
      results = queryForList("getDataEntryElementsForDataEntryIdAndScorecardId", props);
    } catch (Exception e) {
      logger.error(e);
      throw new SPMException(e);
    }

    return results;
  }

  public String getFirstDataEntryElementIdForDataEntryId(String dataEntryId) throws SPMException {
    String result;
    try {
      result = (String) queryForString("getFirstDataEntryElementIdForDataEntryId", dataEntryId);
      return result;
    } catch (Exception e) {
      logger.error(e);
      throw new SPMException(e);
    }
  }

  public List getPeriodTypesForDataEntryId(String dataEntryId) throws SPMException {
    List results = new ArrayList();

    try {
      // Unlike the other finders, this one uses the three-argument queryForList and passes false.
      results = queryForList("getPeriodTypesForDataEntryId", dataEntryId, false);
    } catch (Exception e) {
      logger.error(e);
      throw new SPMException(e);
    }

    return results;
  }

  public void store(DataEntryElement dataEntryElement) throws SPMException {
    try {
      super.store(dataEntryElement);
    } catch (Exception e) {
      logger.error(e);
      throw new SPMException(e);
    }
  }

  /**
   * Calls deleteUsing with no statement name and a map holding only dataEntryId.
   */
  public void deleteForDataEntry(String dataEntryId) throws SPMException {
    HashMap props = new HashMap();

    try {
      props.put("dataEntryId", dataEntryId);
      deleteUsing(props);
    } catch (Exception e) {
      logger.error(e);
      throw new SPMException(e);
    }
  }

  public void deleteDataEntryElementsForProjectId(String projectId) throws SPMException {
    try {
      delete("deleteDataEntryElementsForProjectId", projectId, new HashMap());
    } catch (Exception e) {
      logger.error(e);
      throw new SPMException(e);
    }
  }

  /**
   * Unlike the methods above, failures here are neither logged nor wrapped, so the raw exception
   * reaches callers such as DataEntryOperation.removeScorecardFromAssociatedDataEntryForms. The
   * whole containerIds list goes in as a single value under containerid.
   */
  public void deleteDataEntryElementsForContainerId
    (String dataEntryId, List containerIds) throws Exception {
    Map props = new HashMap();
    props.put("dataEntryId",dataEntryId);
    props.put("containerid",containerIds);
    deleteUsing("deleteDataEntryElementsForDataEntryAndContainerId",props);
  }

  public void deleteDataEntryElementsForElementIds(List ids) throws Exception {
    delete("deleteDataEntryElementsForElementIds",ids);
  }

  /**
   * Loads every element of the form and hands their iterator, together with ans and the options,
   * to the inherited collectDumpStrings overload.
   */
  public void collectDumpStringsForDataEntry(DataEntry dataEntry, List ans, DumpOptions dumpOpts) throws Exception {
    List results = this.getDataEntryElementsForDataEntryId(dataEntry.getId());
    collectDumpStrings(results.iterator(), ans, dumpOpts);
  }


  /**
   * Adds one SQL string for the given object; dumpOpts is not consulted here.
   */
  public void collectDumpStrings(PersistentObject po, List ans, DumpOptions dumpOpts ) throws Exception {
    ans.add(getSqlStringForDump(po));
  }



}
