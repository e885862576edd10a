/*
 * Stores pending metric values entered on a data-entry form, one row per form, user, element,
 * period and column. Like the element operations, it extends CompoundKeyedOperations and supplies
 * a write map, the five key field names, matching key values and a pass-through decode. Finders
 * select by form, by form and user, or by the full key, some with ordered variants. Deleters
 * remove rows by form, user, single record, project, container list or column. Most failures are
 * logged and rethrown as SPMException.
 */
package com.ralnoro.solutions.spm.core.persistence.operations.dataentry;

import com.ralnoro.solutions.spm.core.exception.SPMException;
import com.ralnoro.solutions.spm.core.persistence.DumpOptions;
import com.ralnoro.solutions.spm.core.persistence.PersistentObject;
import com.ralnoro.solutions.spm.core.persistence.domain.dataentry.DataEntry;
import com.ralnoro.solutions.spm.core.persistence.domain.dataentry.DataEntryPendingMetric;
import com.ralnoro.solutions.spm.core.persistence.operations.CompoundKeyedOperations;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class DataEntryPendingMetricOperation extends CompoundKeyedOperations {
  private static Logger logger = Logger.getLogger(DataEntryPendingMetricOperation.class.getName());

  public DataEntryPendingMetricOperation(String entityKey) {
    super(entityKey,"DataEntryPendingMetric");
  }

  protected PersistentObject decode(PersistentObject po) throws Exception {
    return po;
  }

  /**
   * status is written as a decimal string, so a status of 2 becomes "2".
   */
  protected Map getProperties(PersistentObject po) {
    Map props = new HashMap();
    String value;

    DataEntryPendingMetric dataEntryPendingMetric = (DataEntryPendingMetric) po;
    props.put("dataEntryId",dataEntryPendingMetric.getDataEntryId());
    props.put("userid",dataEntryPendingMetric.getUserid());
    props.put("elementid",dataEntryPendingMetric.getElementid());
    props.put("periodid",dataEntryPendingMetric.getPeriodid());
    props.put("columnid",dataEntryPendingMetric.getColumnid());
    props.put("status",Integer.toString(dataEntryPendingMetric.getStatus()));

    // A missing value stays null instead of being converted. Otherwise the Double's toString is
    // used, so 12.5 becomes "12.5" and 1.0E7 keeps that exponent form.
    Double doubleValue = dataEntryPendingMetric.getMETRICVALUE();
    if (doubleValue == null) {
      value = null;
    } else {
      value = doubleValue.toString();
    }
    props.put("METRICVALUE",value);
    props.put("metrictextvalue",dataEntryPendingMetric.getMetrictextvalue());

    return props;
  }

  /**
   * getKeyValues and getPendingValueForkey use these same five names as map keys.
   */
  protected List getKeyFields() {
    List results = new ArrayList();
    results.add("dataEntryId");
    results.add("userid");
    results.add("elementid");
    results.add("periodid");
    results.add("columnid");
    return results;
  }

  protected Map getKeyValues(PersistentObject po) {
    Map props = new HashMap();

    DataEntryPendingMetric dataEntryPendingMetric = (DataEntryPendingMetric) po;
    props.put("dataEntryId",dataEntryPendingMetric.getDataEntryId());
    props.put("userid",dataEntryPendingMetric.getUserid());
    props.put("elementid",dataEntryPendingMetric.getElementid());
    props.put("periodid",dataEntryPendingMetric.getPeriodid());
    props.put("columnid",dataEntryPendingMetric.getColumnid());
    return props;
  }

  /**
   * Selects every pending row of the form regardless of user; dumping also uses this list.
   */
  public List getDataEntryPendingMetricForDataEntryId(String dataEntryId) throws SPMException {
    List results = new ArrayList();
    try {
      results = queryForList("getDataEntryPendingMetricForDataEntryId",dataEntryId);
    } catch (Exception e) {
      logger.error(e);
      throw new SPMException(e);
    }
    return results;
  }

  /**
   * Differs from the unordered finder only in the statement name.
   */
  public List getDataEntryPendingMetricForDataEntryIdOrdered(String dataEntryId) throws SPMException {
    List results = new ArrayList();
    try {
      results = queryForList("getDataEntryPendingMetricForDataEntryIdOrdered",dataEntryId);
    } catch (Exception e) {
      logger.error(e);
      throw new SPMException(e);
    }
    return results;
  }

  public DataEntryPendingMetric getPendingValueForkey(String dataEntryId, String elementId, String columnId, String periodId, String userId) throws SPMException {
    // Holds whatever queryForObject returns, cast to DataEntryPendingMetric.
    DataEntryPendingMetric pendingValue = null;

    // The parameters arrive in the order element, column, period, user after the form id, but the
    // map keys are the lower-case names from getKeyFields.
    Map props = new HashMap();
    props.put("dataEntryId",dataEntryId);
    props.put("periodid",periodId);
    props.put("columnid",columnId);
    props.put("elementid",elementId);
    props.put("userid",userId);
    try {
      pendingValue = (DataEntryPendingMetric) queryForObject("getDataEntryPendingMetric",props);
    } catch (Exception e) {
      logger.error(e);
      throw new SPMException(e);
    }
    return pendingValue;
  }

  /**
   * Both ids go into one map under the keys dataEntryId and userid.
   */
  public List getDataEntryPendingMetricForDataEntryIdAndUserId(String dataEntryId, String userId) throws SPMException {
    List results = new ArrayList();
    HashMap props = new HashMap();
    try {
      props.put("dataEntryId",dataEntryId);
      props.put("userid",userId);
      results = queryForList("getDataEntryPendingMetricForDataEntryIdAndUserId",props);
    } catch (Exception e) {
      logger.error(e);
      throw new SPMException(e);
    }
    return results;
  }

  public List getDataEntryPendingMetricForDataEntryIdAndUserIdOrdered(String dataEntryId, String userId) throws SPMException {
    List results = new ArrayList();
    HashMap props = new HashMap();
    try {
      props.put("dataEntryId",dataEntryId);
      props.put("userid",userId);
      results = queryForList("getDataEntryPendingMetricForDataEntryIdAndUserIdOrdered",props);
    } catch (Exception e) {
      logger.error(e);
      throw new SPMException(e);
    }
    return results;
  }

  public void store(DataEntryPendingMetric dataEntryPendingMetric) throws SPMException {
    try {
      super.store(dataEntryPendingMetric);
    } catch (Exception e) {
      logger.error(e);
      throw new SPMException(e);
    }

  }

  /**
   * Calls deleteUsing with no statement name and only dataEntryId in the map, as the element
   * operations do.
   */
  public void deleteForDataEntry(String dataEntryId) throws SPMException {
    HashMap props = new HashMap();
    try {
      props.put("dataEntryId",dataEntryId);
      deleteUsing(props);
    } catch (Exception e) {
      logger.error(e);
      throw new SPMException(e);
    }
  }

  public void deleteDataEntryPendingMetricRecordsForUser(String dataEntryId, String userId) throws SPMException {
    HashMap props = new HashMap();
    try {
      props.put("dataEntryId",dataEntryId);
      // This map uses the key userId, whereas the finders use userid.
      props.put("userId",userId);
      deleteUsing("deleteDataEntryPendingMetricRecordsForUser", props);
    } catch (Exception e) {
      logger.error(e);
      throw new SPMException(e);
    }
  }

  /**
   * Builds its own map instead of calling getKeyValues, with the camel-cased keys elementId,
   * columnId, periodId and userId.
   */
  public void deleteDataEntryPendingMetric(DataEntryPendingMetric dataEntry) throws SPMException {
    HashMap props = new HashMap();
    try {
      props.put("dataEntryId", dataEntry.getDataEntryId());
      props.put("elementId", dataEntry.getElementid());
      props.put("columnId", dataEntry.getColumnid());
      props.put("periodId", dataEntry.getPeriodid());
      props.put("userId",dataEntry.getUserid());
      deleteUsing("deleteDataEntryPendingMetricRecord", props);
    } catch (Exception e) {
      logger.error(e);
      throw new SPMException(e);
    }
  }

  /**
   * Deletes by project id through the three-argument delete with an empty extra map.
   */
  public void deleteDataEntryPendingMetricsForProjectId(String projectId) throws SPMException {
    try {
      delete("deleteDataEntryPendingMetricsForProjectId", projectId, new HashMap());
    } catch (Exception e) {
      logger.error(e);
      throw new SPMException(e);
    }
  }

  /**
   * Failures propagate unlogged and unwrapped. removeScorecardFromAssociatedDataEntryForms calls
   * this for each form after the element delete.
   */
  public void deleteDataEntryPendingMetricsForContainerId
    (String dataEntryId, List containerIds) throws Exception {
    Map props = new HashMap();
    props.put("dataEntryId",dataEntryId);
    props.put("containerid",containerIds);
    deleteUsing("deleteDataEntryPendingMetricsForDataEntryAndContainerId",props);
  }

  /**
   * Although it is declared to throw Exception, every failure is logged and turned into
   * SPMException.
   */
  public void deleteDataEntryPendingMetricsForColumnId(String cid) throws Exception {
    try {
      delete("deleteDataEntryPendingMetricsForColumnId", cid, new HashMap());
    } catch (Exception e) {
      logger.error(e);
      throw new SPMException(e);
    }
  }


  /**
   * Hands the form's pending metrics to the inherited iterator overload of collectDumpStrings.
   */
  public void collectDumpStringsForDataEntry(DataEntry dataEntry, List ans, DumpOptions dumpOpts) throws Exception {
    List results = this.getDataEntryPendingMetricForDataEntryId(dataEntry.getId());
    collectDumpStrings(results.iterator(), ans, dumpOpts);
  }

  /**
   * Adds a single SQL string built by getSqlStringForDump; dumpOpts is ignored.
   */
  public void collectDumpStrings(PersistentObject po, List ans, DumpOptions dumpOpts ) throws Exception {
    ans.add(getSqlStringForDump(po));
  }

}
