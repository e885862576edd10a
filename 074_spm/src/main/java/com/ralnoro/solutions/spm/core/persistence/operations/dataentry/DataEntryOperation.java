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

/**
 * This is a class whose purpose is to perform operations on a data entry.
 * 
 * @see DataEntry
 * @see LabeledEntityOperation
 */
public class DataEntryOperation extends LabeledEntityOperation {

  private static Logger logger = Logger.getLogger(DataEntryOperation.class.getName());
  /**
   * Boolean flags are stored as the strings "1" and "0".
   */
  private static final String TRUE = "1";
  private static final String FALSE = "0";
  private static final String EMSG_ERROR_GETTING_LIST = "dataentry.emsg.get.form.list.fmt";
  private static final String EMSG_ERROR_DELETING_WORKFLOW_INSTANCE = "dataentry.emsg.delete.workflow.fmt";
  
  private DataEntryElementOperation _deeop;
  private DataEntryContainerOperation _decop;
  private DataEntryPendingMetricOperation _depmop;
  
  /**
   * Constructs a DataEntryOperation object which is used to operate on
   * DataEntry objects.
   * 
   * @param entityKey The key used by the persistent layer
   * @see com.ralnoro.solutions.spm.core.persistence.operations.LabeledEntityOperation
   */
  public DataEntryOperation(String entityKey) {
    super ( entityKey, "DataEntry" );
    // The helper operations share this entity key so that cascading deletes run against the same
    // persistence layer.
    _deeop = new DataEntryElementOperation(entityKey);
    _decop = new DataEntryContainerOperation(entityKey);
    _depmop = new DataEntryPendingMetricOperation(entityKey);
  }

  protected PersistentObject decode(PersistentObject po) throws Exception {
    DataEntry dataEntry = (DataEntry)po;
    // The label is decoded first, and then the default culture of the owning project is attached,
    // so every loaded entry carries the culture of its project.
    this.decodeLabel(dataEntry);
    /*
     * get and set the default culture
     */
    String cultureId = getDefaultCultureForProjectId(dataEntry.getProjectId() );
    dataEntry.setDefaultCulture(cultureId);
    return dataEntry;
  }
  
  /**
   * The keys must match the column names used by the persistence statements; some are upper case,
   * and that case must be kept.
   */
  protected Map getProperties(PersistentObject po) {
    Map props = new HashMap();
    DataEntry dataEntry = (DataEntry)po;
    props.put("id", dataEntry.getId() );
    props.put("projectid", dataEntry.getProjectId() );
    props.put("workflowid", dataEntry.getWorkflowId() );
    // Integer fields are stored as decimal strings, for example a formstatus of 2 becomes "2".
    props.put("workflow", Integer.toString(dataEntry.getWorkflow()) );
    props.put("columnselectionid", dataEntry.getColumnSelectionId() );
    props.put("lastmodifieddate", getDateString(dataEntry.getLastModifiedDate()) );
    props.put("ownerid", dataEntry.getOwnerId() );
    props.put("formstatus", Integer.toString(dataEntry.getFormstatus()) );
    props.put("rowpagingsize", Integer.toString(dataEntry.getRowpagingsize()) );
    props.put("colpagingsize", Integer.toString(dataEntry.getColpagingsize()) );
    props.put("linkid", dataEntry.getLinkid() );
    props.put("SELECTEDELEMENTTYPEID", dataEntry.getSelectedelementtypeid() );
    props.put("VIEWBY", Integer.toString(dataEntry.getViewby()) );
    props.put("entryflag", Integer.toString(dataEntry.getEntryflag()) );
    props.put("approveflag", Integer.toString(dataEntry.getApproveflag()) );
    props.put("viewstart", getDateString(dataEntry.getViewstart()) );
    props.put("viewend", getDateString(dataEntry.getViewend()) );

    // Each boolean flag below is stored as TRUE or FALSE, so a false value writes "0" rather than
    // leaving the key out.
    if ( dataEntry.isGroupbymetricattr() ) {
      props.put("groupbymetricattr", TRUE );
    }
    else {
      props.put("groupbymetricattr", FALSE );
    }

    if ( dataEntry.isCanchangedates() ) {
      props.put("canchangedates", TRUE );
    }
    else {
      props.put("canchangedates", FALSE );
    }

    if ( dataEntry.isNotifyentry() ) {
      props.put("NOTIFYENTRY", TRUE );
    }
    else {
      props.put("NOTIFYENTRY", FALSE );
    }

    if ( dataEntry.isNotifyapprove() ) {
      props.put("NOTIFYAPPROVE", TRUE );
    }
    else {
      props.put("NOTIFYAPPROVE", FALSE );
    }
    if ( dataEntry.isRecurring() ) {
        props.put("recurring", TRUE );
      }
      else {
        props.put("recurring", FALSE );
      }
    return props;
  }
  
  /**
   * A data entry has a single id key, unlike its element and container associations.
   */
  protected Map getKeyValues(PersistentObject po) {
    HashMap values = new HashMap();
    DataEntry dataEntry = (DataEntry)po;
    values.put("id", dataEntry.getId() );
    return values;
  }
  
  /**
   * This is used by the internationalized persistent framework to determine the default
   * culture id for label strings.
   * 
   * @param labeledEntity The labeled entity of whose label strings cultural affinity needs
   * to be determined
   * @return The default culture id for the labeled entity and its label strings
   * @throws SPMException An error occured during persistence operations
   */
  protected String getDefaultCultureId(LabeledEntity labeledEntity) throws SPMException {
    // The culture comes from the project, so all entries of one project share the same default
    // culture.
    String cultureId = null;
    DataEntry dataEntry = (DataEntry)labeledEntity;
    try {
      cultureId = getDefaultCultureForProjectId(dataEntry.getProjectId() );
    }
    catch (Exception e) {
      logger.error(e);
      throw new SPMException(e);
    }
    return cultureId;                
  }
  
/**
 * Gets an entry object for a specified id
 * 
 * @param id The id of an entry
 * @return The entry object for a specified id
 * @throws SPMException An error occured during persistence operations
 */
  public DataEntry  getDataEntryForId (String id) throws SPMException {
    try {
      DataEntry dataEntry = (DataEntry) this.getPersistentObjectForId ( id );
      return dataEntry;
    }
    catch (Exception e) {
      logger.error ( e );
      throw new SPMException ( e );
    }
  }

 /**
  * Gets entries for a specified project
  * @param projectId The id of a project
  * @return A list of entries for the project
  * @throws SPMException An error occured during persistence operations
  */
 public List getDataEntriesForProject(String projectId) throws SPMException {
   List results = new ArrayList();
   String emsg;
   try {
     results = queryForList("getDataEntryForProjectId", projectId);
   } catch (SPMException spme) {
     emsg = RB.generateMessage(EMSG_ERROR_GETTING_LIST, projectId);
     throw new SPMException(emsg);
   } catch (Exception e) {
     logger.error(e);
     emsg = RB.generateMessage(EMSG_ERROR_GETTING_LIST, projectId);
     throw new SPMException(emsg);
   }
   return results;
 }

 /**
  * Gets entries for a specified project
  * 
  * @param projectId The id of a project
  * @return A list of entries for the project
  * @throws SPMException An error occured during persistence operations
  */
 public List getDataEntriesForProjectNoWorkflow(String projectId) throws SPMException {
   List results = new ArrayList();
   String emsg;
   try {
     // This runs the same query as getDataEntriesForProject, so the two methods currently return
     // the same result.
     results = queryForList("getDataEntryForProjectId", projectId);
   } catch (SPMException spme) {
     emsg = RB.generateMessage(EMSG_ERROR_GETTING_LIST, projectId);
     throw new SPMException(emsg);
   } catch (Exception e) {
     logger.error(e);
     emsg = RB.generateMessage(EMSG_ERROR_GETTING_LIST, projectId);
     throw new SPMException(emsg);
   }
   return results;
 }

  /**
   * Stores a specified entry in the persistent layer
   * 
   * @param dataEntry The entry that needs to be persisted
   * @throws SPMException An error occured during persistence operations
   */
  public void store( DataEntry dataEntry ) throws SPMException {
    /*
     * get the last modified date from the system and set it for when the entry gets
     * updated
     * 
     * first, get the system date
     */
    Date today = new Date();
    // The last modified date is set on the object before the transaction begins, so it stays
    // changed even if the store is rolled back.
    Timestamp timeStamp = new Timestamp(today.getTime());
    dataEntry.setLastModifiedDate(timeStamp);
    try {
      // The store runs in its own thread-based transaction and is rolled back on any failure
      // before SPMException is thrown.
      SpmThreadBasedTransaction.begin();
      super.store( dataEntry );
      SpmThreadBasedTransaction.commit();
    }
    catch ( Exception e ) {
      logger.error(e);
      SpmThreadBasedTransaction.rollback();
      throw new SPMException (e);
    }
  }

  /**
   * Deletes a specified entry in the persistent layer
   * 
   * @param dataEntry The entry that needs to be deleted
   * @throws SPMException An error occured during persistence operations
   */
  public void delete(DataEntry dataEntry) throws SPMException {
    String emsg;
    try {
      super.delete( dataEntry);
    } catch (Exception e) {
      logger.error ( e );
      // The message names both the entry id and the project id, and the original cause is not
      // passed on.
      emsg = RB.generateMessage(EMSG_ERROR_DELETING_WORKFLOW_INSTANCE, dataEntry.getId(),
      dataEntry.getProjectId() );
      throw new SPMException(emsg);
    }
  }

  /**
   * Deletes all entries in the persistent layer for a specified projectId.
   * 
   * @param projectId The id of a project
   * @throws SPMException An error occured during persistence operations
   */
  public void deleteDataEntriesForProjectId(String projectId) throws SPMException {
    try {                
      super.delete("deleteDataEntriesForProjectId", projectId, new HashMap());
    }
    catch ( Exception e ) {
      logger.error ( e );
      throw new SPMException ( e );
    }
  }

  /**
   * Removes a scorecard from associated entrys
   * 
   * @param scorecard The scorecard that needs to be removed
   * @throws Exception An error occured during persistence operations
   */
  public void removeScorecardFromAssociatedDataEntryForms(Scorecard scorecard) throws Exception {
    // A null list makes the callee collect the scorecard and all of its children.
    removeScorecardsFromAssociatedDataEntryForms(null, scorecard);
  }

  /*
   * Deletes the entry elements, containers and pending metrics for the specified
   * scorecard ids from every entry of the scorecard's project. When scIds is null,
   * the scorecard and all of its children are used.
   * 
   * @param scIds The ids of scorecards that are to be deleted
   * @param scorecard The top level scorecard whose associated scorecards need to be deleted
   * @throws Exception An error occured during persistence operations
   */
  public void removeScorecardsFromAssociatedDataEntryForms(List scIds, Scorecard scorecard)
    throws Exception {
      List forms = this.getDataEntriesForProject(scorecard.getProjectId());
      // With no entries in the project nothing is deleted, and the child list is not built.
      if (forms.size() > 0) {
        if (scIds == null) {
          // The top scorecard is added first, and then its children are appended to the same list.
          scIds = new ArrayList();
          scIds.add(scorecard.getId());
          scorecard.getFlatListOfAllChildren(scIds, true);
        }
        Iterator i = forms.iterator();
        while(i.hasNext()) {
          String dataEntryId = ((DataEntry)i.next()).getId();
          // Elements, containers and pending metrics are all removed for each entry, but not in a
          // shared transaction, so a failure partway leaves the earlier deletes in place.
          _deeop.deleteDataEntryElementsForContainerId(dataEntryId, scIds);
          _decop.deleteDataEntryContainersForContainerId(dataEntryId, scIds);
          _depmop.deleteDataEntryPendingMetricsForContainerId(dataEntryId, scIds);
        }
      }
    }

  /**
   * set the status for a particular data entry
   * @param id the data entry id
   * @param status the new status
   * @throws SPMException if operations fail
   */
  public void setStatusForDataEntry(String id, int status)
    throws SPMException {
      try {
        DataEntry dataEntry = this.getDataEntryForId(id);
        dataEntry.setFormstatus(status);
        // Storing through this class also refreshes the last modified date.
        this.store(dataEntry);
      } catch (Exception e) {
        logger.error(e);
        throw new SPMException(e);
      }
    }

  /**
   * Collects SQL Strings for DataEntry objects associated with a specified project
   * 
   * @param project The project for which SQL String representations of associated
   * objects are being collected
   * @param ans The repository of SQL String representations
   * @param dumpOpts The options specified for dumping out objects
   * @throws Exception An error occured during persistence operations
   * @see com.ralnoro.solutions.spm.core.persistence.DumpOptions
   */
  public void collectDumpStringsForProject(Project project, List ans, DumpOptions dumpOpts)
    throws Exception {
      List dataEntries = getDataEntriesForProject(project.getId());
      collectDumpStrings(dataEntries.iterator(), ans, dumpOpts);
  }

  /**
   * Collects SQL Strings for a DataEntry object
   * 
   * @param po The DataEntry for which SQL String representation is being collected
   * @param ans The repository of SQL String representations
   * @param dumpOpts The options specified for dumping out objects
   * @throws Exception An error occured during persistence operations
   * @see com.ralnoro.solutions.spm.core.persistence.DumpOptions
   */
  public void collectDumpStrings(PersistentObject po, List ans, DumpOptions dumpOpts)
    throws Exception {
      // The entry row is dumped first, followed by its dependent rows.
      super.collectDumpStrings(po, ans, dumpOpts);
      DataEntry de = (DataEntry)po;
      // Container associations are not included in this dump.
      new DataEntryElementOperation(this.get_sciEntityKey()).collectDumpStringsForDataEntry(de, ans, dumpOpts);
      new DataEntryPendingMetricOperation(this.get_sciEntityKey()).collectDumpStringsForDataEntry(de, ans, dumpOpts);
      new DataEntryPeriodTypeOperation(this.get_sciEntityKey()).collectDumpStringsForDataEntry(de, ans, dumpOpts);
      new DataEntryWorkflowOperation(this.get_sciEntityKey()).collectDumpStringsForDataEntry(de, ans, dumpOpts);
  }

  /**
   * @return The name of entry must be unique for a project. To force the LabeledEntityOperation to enforce
   * this rule, we have to return the projectid.
   * 
   */
  protected Map getNameScopeRule(LabeledEntity labeledEntity) {
    // Returning the project id limits name uniqueness to a single project; the same name may be
    // used in different projects.
    DataEntry de = (DataEntry)labeledEntity;
    Map props = new HashMap();
    props.put("projectid", de.getProjectId() );
    return props;
  }

}
