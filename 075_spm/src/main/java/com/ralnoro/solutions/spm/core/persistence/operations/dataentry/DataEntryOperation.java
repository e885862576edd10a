/*
 * Persists data-entry forms, which carry a localized label, and coordinates the child records
 * attached to each form. getProperties and getKeyValues build the write and key maps. decode and
 * getDefaultCultureId tie label handling to the default culture of the owning project, and
 * getNameScopeRule limits the label scope to that project. store stamps the modification time and
 * wraps the write in a thread-based transaction. Two child operations held as fields delete a
 * removed scorecard's rows from every form of its project, while dumping creates fresh child
 * operations to append element, pending-metric, period-type and workflow records after each form.
 */
package com.ralnoro.solutions.spm.core.persistence.operations.dataentry;

import com.ralnoro.solutions.spm.core.exception.SPMException;
import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.DumpOptions;
import com.ralnoro.solutions.spm.core.persistence.PersistentObject;
import com.ralnoro.solutions.spm.core.persistence.SpmThreadBasedTransaction;
import com.ralnoro.solutions.spm.core.persistence.domain.LabeledEntity;
import com.ralnoro.solutions.spm.core.persistence.domain.Project;
import com.ralnoro.solutions.spm.core.persistence.domain.Scorecard;
import com.ralnoro.solutions.spm.core.persistence.domain.dataentry.DataEntry;
import com.ralnoro.solutions.spm.core.persistence.operations.LabeledEntityOperation;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class DataEntryOperation extends LabeledEntityOperation {

  private static Logger logger = Logger.getLogger(DataEntryOperation.class.getName());
  /**
   * Boolean flags are written as the strings "1" and "0" rather than as Java booleans.
   */
  private final static String TRUE          = "1";
  private final static String FALSE         = "0";
  /**
   * Resource-bundle keys for RB.generateMessage; the project or form ids are passed along as
   * arguments.
   */
  private static final String EMSG_ERROR_GETTING_LIST  = "dataentry.emsg.get.form.list.fmt";
  private static final String EMSG_ERROR_DELETING_WORKFLOW_INSTANCE = "dataentry.emsg.delete.workflow.fmt";

  /**
   * Both are created once in the constructor with this operation's entity key, and only
   * removeScorecardFromAssociatedDataEntryForms uses them.
   */
  private DataEntryElementOperation _deeop;
  private DataEntryPendingMetricOperation _depmop;

  public DataEntryOperation(String entityKey) {
    super(entityKey,"DataEntry");
    _deeop  = new DataEntryElementOperation(entityKey);
    _depmop = new DataEntryPendingMetricOperation(entityKey);
  }

  protected PersistentObject decode(PersistentObject po) throws Exception {
    // Decodes the label first, then looks up the default culture of the form's project and stores
    // it on the form.
    DataEntry dataEntry = (DataEntry) po;
    this.decodeLabel(dataEntry);
    String cultureId = getDefaultCultureForProjectId(dataEntry.getProjectId());
    ((DataEntry)dataEntry).setDefaultCulture(cultureId);
    return dataEntry;
  }

  protected Map getProperties(PersistentObject po) {
    Map props = new HashMap();
    DataEntry dataEntry = (DataEntry) po;
    props.put("id",dataEntry.getId());
    props.put("projectid",dataEntry.getProjectId());
    props.put("workflowid",dataEntry.getWorkflowId());
    // Primitive int fields are boxed and dates go through getDateString, so every map value is an
    // object.
    props.put("workflow", new Integer(dataEntry.getWorkflow()));
    props.put("columnselectionid",dataEntry.getColumnSelectionId());
    props.put("lastmodifieddate",getDateString(dataEntry.getLastModifiedDate()));
    props.put("ownerid",dataEntry.getOwnerId());
    props.put("formstatus",new Integer(dataEntry.getFormstatus()));
    props.put("rowpagingsize",new Integer(dataEntry.getRowpagingsize()));
    props.put("colpagingsize",new Integer(dataEntry.getColpagingsize()));
    props.put("linkid",dataEntry.getLinkid());
    props.put("SELECTEDELEMENTTYPEID",dataEntry.getSelectedelementtypeid());
    props.put("VIEWBY", new Integer(dataEntry.getViewby()));
    props.put("entryflag", new Integer(dataEntry.getEntryflag()));
    props.put("viewstart",getDateString(dataEntry.getViewstart()));
    props.put("viewend",getDateString(dataEntry.getViewend()));

    // Each boolean flag becomes TRUE or FALSE. For example, a recurring form is written with
    // recurring set to "1" and a non-recurring one with "0".
    if (dataEntry.isGroupbymetricattr())
      props.put("groupbymetricattr",TRUE);
    else
      props.put("groupbymetricattr",FALSE);


    if (dataEntry.isCanchangedates())
      props.put("canchangedates",TRUE);
    else
      props.put("canchangedates",FALSE);

    if (dataEntry.isNotifyentry())
      props.put("NOTIFYENTRY",TRUE);
    else
      props.put("NOTIFYENTRY",FALSE);

    if (dataEntry.isNotifyapprove())
      props.put("NOTIFYAPPROVE",TRUE);
    else
      props.put("NOTIFYAPPROVE",FALSE);

    if (dataEntry.isRecurring())
      props.put("recurring",TRUE);
    else
      props.put("recurring",FALSE);

    return props;
  }

  protected Map getKeyValues(PersistentObject po) {
    HashMap values = new HashMap();
    DataEntry dataEntry = (DataEntry) po;
    values.put("id",dataEntry.getId());
    return values;
  }

  /**
   * Performs the same culture lookup as decode, but here any failure is logged and rethrown as
   * SPMException.
   */
  protected String getDefaultCultureId(LabeledEntity labeledEntity) throws SPMException {
    String cultureId = null;
    DataEntry dataEntry = (DataEntry) labeledEntity;
    try {
      cultureId = getDefaultCultureForProjectId(dataEntry.getProjectId());
    } catch (Exception e) {
      logger.error(e);
      throw new SPMException(e);
    }
    return cultureId;
  }

  public DataEntry getDataEntryForId(String id) throws SPMException {
    DataEntry dataEntry;

    try {
      dataEntry = (DataEntry)getPersistentObjectForId(id);
    } catch (Exception e) {
      logger.error(e);
      throw new SPMException(e);
    }

    return dataEntry;
  }

  public List getDataEntriesForProject(String projectId)  throws SPMException{
    List results = new ArrayList();
    String emsg;
    try {
      results = queryForList("getDataEntryForProjectId", projectId);
    } catch (SPMException spme) {
      emsg = RB.generateMessage(EMSG_ERROR_GETTING_LIST,projectId);
      throw new SPMException(emsg);
    } catch (Exception e) {
      logger.error(e);
      emsg = RB.generateMessage(EMSG_ERROR_GETTING_LIST,projectId);
      throw new SPMException(emsg);
    }

    return results;

  }
  /**
   * Runs the same statement, with the same argument and error handling, as
   * getDataEntriesForProject.
   */
  public List getDataEntriesForProjectNoWorkflow(String projectId)
      throws SPMException {
    List results = new ArrayList();
    String emsg;
    try {
      results = queryForList("getDataEntryForProjectId", projectId);
    } catch (SPMException spme) {
      emsg = RB.generateMessage(EMSG_ERROR_GETTING_LIST, projectId);
      throw new SPMException(emsg);
    }
    catch (Exception e) {
      logger.error(e);
      emsg = RB.generateMessage(EMSG_ERROR_GETTING_LIST, projectId);
      throw new SPMException(emsg);
    }

    return results;

  }


  /**
   * There is no wrapping here: any query failure propagates as thrown.
   */
  public String getProjectIdForDataEntry(String dataEntryId) throws Exception {
    return (String)queryForString("getProjectIdForDataEntryId",dataEntryId);
  }

  public void store(DataEntry dataEntry) throws SPMException {
    // The timestamp is set on the caller's object before the transaction begins, so the object
    // stays changed even when the write is rolled back.
    Date today = new Date();
    Timestamp timeStamp = new Timestamp(today.getTime());
    dataEntry.setLastModifiedDate(timeStamp);

    // Begin, store and commit run in that order on the current thread's transaction. Any exception
    // among them, including one from begin or commit, triggers a rollback before it is wrapped.
    try {
      SpmThreadBasedTransaction.begin();
      super.store(dataEntry);
      SpmThreadBasedTransaction.commit();
    } catch (Exception e) {
      logger.error(e);
      SpmThreadBasedTransaction.rollback();
      throw new SPMException(e);
    }
  }

  public void delete(DataEntry dataEntry)   throws SPMException {
    try {
      super.delete(dataEntry);
    } catch (Exception e) {
      logger.error(e);
      // The localized message receives the form id and the project id; the original exception is
      // logged but not kept as the cause.
      String emsg = RB.generateMessage(EMSG_ERROR_DELETING_WORKFLOW_INSTANCE,dataEntry.getId(),dataEntry.getProjectId());
      throw new SPMException(emsg);
    }
  }

  public void deleteDataEntriesForProjectId(String projectId) throws SPMException {
    try {
      delete("deleteDataEntriesForProjectId", projectId, new HashMap());
    } catch (Exception e) {
      logger.error(e);
      throw new SPMException(e);
    }
  }

  /**
   * Loads every form of the scorecard's project and builds an id list from the scorecard. For each
   * form it then deletes the element rows and after them the pending-metric rows whose container
   * is in that list. The two child deletes do not wrap their exceptions, so a failure on one form
   * propagates and ends the loop.
   */
  public void removeScorecardFromAssociatedDataEntryForms(Scorecard scorecard) throws Exception {
    List forms = getDataEntriesForProject(scorecard.getProjectId());
    // If the project has no forms, the method returns without touching any child rows.
    if(forms.size() > 0) {
      List scIds = new ArrayList();
      // The scorecard's own id goes in first; getFlatListOfAllChildren then receives the list and
      // true.
      scIds.add(scorecard.getId());
      scorecard.getFlatListOfAllChildren(scIds,true);
      Iterator i = forms.iterator();
      while(i.hasNext()) {
        String dataEntryId = ((DataEntry)((Object)i.next())).getId();
        _deeop.deleteDataEntryElementsForContainerId(dataEntryId,scIds);
        _depmop.deleteDataEntryPendingMetricsForContainerId(dataEntryId,scIds);
      }
    }
  }


  /**
   * Reloads the form, sets its status and saves it through store, so the last-modified date is
   * refreshed and the write runs in its own transaction.
   */
  public void setStatusForDataEntry(String id, int status) throws SPMException {
    try {
      DataEntry dataEntry = getDataEntryForId(id);
      dataEntry.setFormstatus(status);
      store(dataEntry);
    } catch (Exception e) {
      logger.error(e);
      throw new SPMException(e);
    }
  }

  /**
   * Dumps every form of the project by passing their iterator to the inherited collectDumpStrings
   * overload.
   */
  public void collectDumpStringsForProject( Project project, List ans, DumpOptions dumpOpts) throws Exception {
    List dataEntries = getDataEntriesForProject(project.getId());
    collectDumpStrings(dataEntries.iterator(), ans, dumpOpts);
  }


  /**
   * Writes the form itself through the superclass first. It then appends element, pending-metric,
   * period-type and workflow lines in that order, each through a fresh child operation with this
   * operation's entity key.
   */
  public void collectDumpStrings(PersistentObject po, List ans, DumpOptions dumpOpts ) throws Exception {
    super.collectDumpStrings(po,ans,dumpOpts);
    DataEntry de = (DataEntry)po;

    DataEntryElementOperation deeop = new DataEntryElementOperation(this.get_sciEntityKey());
    deeop.collectDumpStringsForDataEntry(de,ans,dumpOpts);

    DataEntryPendingMetricOperation depmop = new DataEntryPendingMetricOperation(this.get_sciEntityKey());
    depmop.collectDumpStringsForDataEntry(de,ans,dumpOpts);

    DataEntryPeriodTypeOperation deptop = new DataEntryPeriodTypeOperation(this.get_sciEntityKey());
    deptop.collectDumpStringsForDataEntry(de,ans,dumpOpts);

    DataEntryWorkflowOperation dewop = new DataEntryWorkflowOperation(this.get_sciEntityKey());
    dewop.collectDumpStringsForDataEntry(de,ans,dumpOpts);
  }

  // The following is an override of a method given in the super class LabeledEntityOperation
  protected Map getNameScopeRule(LabeledEntity labeledEntity) {
    // The scope map holds only the form's projectid.
    DataEntry de = (DataEntry) labeledEntity;

    Map props = new HashMap();
    props.put("projectid",de.getProjectId());

    return props;
  }

}
