/*
 * Loads data entry forms together with their period types, pending metric values, workflow records
 * and elements, and decides which forms a user may see. The public entry points either fetch one
 * form through getDataEntry or list a project's forms. Both then build a DataEntryAggregateObject
 * by reloading the form and calling the fetch helpers through the operation objects passed in.
 * Members of the modeler or administrators group bypass workflow checks. Other users get a form
 * only if DataEntryWorkflowUtil accepts it, except forms whose workflow type is neither 1 nor 2,
 * which every caller of the project listing gets. No state is shared beyond the static logger and
 * the message keys.
 */
package com.ralnoro.solutions.spm.core.persistence.brokers.dataentry;

import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.solutions.spm.core.exception.SPMException;
import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.domain.dataentry.DataEntry;
import com.ralnoro.solutions.spm.core.persistence.domain.dataentry.DataEntryAggregateObject;
import com.ralnoro.solutions.spm.core.persistence.domain.dataentry.DataEntryElement;
import com.ralnoro.solutions.spm.core.persistence.domain.dataentry.DataEntryPendingMetric;
import com.ralnoro.solutions.spm.core.persistence.domain.dataentry.DataEntryPeriodType;
import com.ralnoro.solutions.spm.core.persistence.domain.dataentry.DataEntryWorkflow;
import com.ralnoro.solutions.spm.core.persistence.operations.dataentry.DataEntryElementOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.dataentry.DataEntryOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.dataentry.DataEntryPendingMetricOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.dataentry.DataEntryPeriodTypeOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.dataentry.DataEntryWorkflowOperation;
import com.ralnoro.solutions.spm.core.security.SecurityMgr;
import com.ralnoro.solutions.spm.core.util.CoreHelper;
import com.ralnoro.svcs.userinfo.client.IdentityDetails;
import com.ralnoro.svcs.userinfo.client.UserDetails;
import com.ralnoro.svcs.userinfo.client.UserInfoServiceInterface;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * All members are static and each call receives the persistence operation objects it needs, so the
 * class holds no per-call state.
 */
public class DataEntryGetUtil
{
  /**
   * Every failure is logged here before being rethrown as an SPMException, and the visibility
   * trace in getDataEntry is written only at debug level.
   */
  private static Logger logger = Logger.getLogger(DataEntryGetUtil.class.getName());

  // Error message
  private static final String EMSG_GET = "dataentry.emsg.get.fmt";
  /**
   * These are resource keys formatted by RB.generateMessage with the form id as their only
   * argument; each fetch helper uses its own key, but the callers that wrap the helpers replace it
   * with EMSG_GET.
   */
  private static final String EMSG_GET_PERIOD_TYPES = "dataentry.emsg.period.type.get.fmt";
  private static final String EMSG_GET_ELEMENT = "dataentry.emsg.element.get.fmt";
  private static final String EMSG_GET_WORKFLOW = "dataentry.emsg.workflow.get.fmt";
  private static final String EMSG_GET_PENDING_METRIC = "dataentry.emsg.pending.metric.get.fmt";

  /**
   * These are debug-trace keys for getDataEntry, each formatted with the user name and then the
   * form id.
   */
  private static final String IMSG_FORM_VISIBILITY_BEGIN = "dataentry.imsg.form.visibility.start.fmt";
  private static final String IMSG_FORM_VISIBILITY_END = "dataentry.imsg.form.visibility.end.fmt";
  private static final String IMSG_FORM_VISIBILITY_GROUP_ADMIN = "dataentry.imsg.form.visibility.admin.group.membership.fmt";
  private static final String IMSG_FORM_VISIBILITY_GROUP_OTHER = "dataentry.imsg.form.visibility.other.group.membership.fmt";
  private static final String IMSG_FORM_VISIBILITY_TASK_ACTIVE = "dataentry.imsg.form.visibility.task.active.fmt";
  private static final String IMSG_FORM_VISIBILITY_TASK_NOT_ACTIVE = "dataentry.imsg.form.visibility.task.inactive.fmt";

  /**
   * Returns the built forms of a project that the caller may see. Administrators and modelers get
   * every form in the order the operation returned them. For other users, forms whose workflow
   * type is not 1 or 2 are built first and the workflow-filtered ones are appended after them, so
   * the order can differ from the stored order: forms typed [3, 1, 0] come back as 3, 0, then 1 if
   * it passes the filter.
   */
  public static ArrayList<DataEntryAggregateObject> getDataEntryFormsForProjectId(
      String projectId, UserContextInterface userContext,
      DataEntryOperation dataEntryOperation,
      DataEntryElementOperation dataEntryElementOperation,
      DataEntryPeriodTypeOperation dataEntryPeriodTypeOperation,
      DataEntryPendingMetricOperation dataEntryPendingMetricOperation,
      DataEntryWorkflowOperation dataEntryWorkflowOperation)
      throws SPMException
  {
    ArrayList<DataEntryAggregateObject> results = new ArrayList<DataEntryAggregateObject>();
    try {
      // Retrieve all the data entry forms for this project
      List formList = dataEntryOperation.getDataEntriesForProject(projectId);
      // isAdmin may throw; like any failure below, that is caught and rethrown as an SPMException
      // carrying only the original message.
      if (!isAdmin(userContext)) {
        // If the user trying to see the form is not an administrator or
        // modeler, then filter each individual form
        // so that the form is only returned if this user should be able to see
        // the form
        List formsWithWorkflow = getFormsWithWorkflow(formList, results,
            dataEntryOperation, dataEntryElementOperation,
            dataEntryPeriodTypeOperation, dataEntryPendingMetricOperation,
            dataEntryWorkflowOperation);
        // Filtering uses the user name from the context and only sees the type 1 and 2 forms,
        // because results already holds the others at this point.
        List filteredList = DataEntryWorkflowUtil.filterListForWorkflow(
            formsWithWorkflow, projectId, userContext.getName());
        Iterator iter = filteredList.iterator();
        while (iter.hasNext()) {
          DataEntry dataEntry = (DataEntry) iter.next();
          DataEntryAggregateObject aggregateObject = getDataEntryComponents(
              dataEntry, dataEntryOperation, dataEntryElementOperation,
              dataEntryPeriodTypeOperation, dataEntryPendingMetricOperation,
              dataEntryWorkflowOperation);
          results.add(aggregateObject);
        }
      } else {
        // The user is an administrator or modeler, so just retrieve all the
        // elements in order to be able to build the complete form
        Iterator iter = formList.iterator();
        while (iter.hasNext()) {
          DataEntry dataEntry = (DataEntry) iter.next();
          DataEntryAggregateObject aggregateObject = getDataEntryComponents(
              dataEntry, dataEntryOperation, dataEntryElementOperation,
              dataEntryPeriodTypeOperation, dataEntryPendingMetricOperation,
              dataEntryWorkflowOperation);
          results.add(aggregateObject);
        }
      }
      return results;
    } catch (SPMException spme) {
      // One failing form aborts the whole listing, so no partial results are returned.
      logger.error(spme);
      throw new SPMException(spme.getMessage());
    } catch (Exception e) {
      logger.error(e);
      throw new SPMException(e.getMessage());
    }
  }

  /**
   * Builds one form with only the elements tied to the given scorecard. Returns null, not an
   * exception, when workflow hides the form from a non-admin user. A missing form or any fetch
   * failure surfaces as an SPMException with the generic EMSG_GET message for the form id.
   */
  public static DataEntryAggregateObject getDataEntryFormForScorecardId(
      String dataEntryId, String scorecardId, String projectId,
      UserContextInterface userContext, DataEntryOperation dataEntryOperation,
      DataEntryElementOperation dataEntryElementOperation,
      DataEntryPeriodTypeOperation dataEntryPeriodTypeOperation,
      DataEntryPendingMetricOperation dataEntryPendingMetricOperation,
      DataEntryWorkflowOperation dataEntryWorkflowOperation)
      throws SPMException
  {
    DataEntryAggregateObject aggregateObject = null;
    String emsg;
    try {
      DataEntry dataEntry = getDataEntry(dataEntryId, true, userContext,
          dataEntryOperation);
      if (dataEntry != null) {
        aggregateObject = new DataEntryAggregateObject();
        aggregateObject = getDataEntryComponentsForScorecardId(dataEntry,
            scorecardId, dataEntryOperation, dataEntryElementOperation,
            dataEntryPeriodTypeOperation, dataEntryPendingMetricOperation,
            dataEntryWorkflowOperation);
        // Replaces the form that getEverythingButElements reloaded with the instance already
        // fetched and checked by getDataEntry.
        aggregateObject.setDataEntry(dataEntry);
      }
      return aggregateObject;
    } catch (SPMException spme) {
      logger.error(spme);
      // Messages from nested failures, including the more specific helper keys, are logged but
      // replaced by the generic one.
      emsg = RB.generateMessage(EMSG_GET, dataEntryId);
      throw new SPMException(emsg);
    } catch (Exception e) {
      logger.error(e);
      emsg = RB.generateMessage(EMSG_GET, dataEntryId);
      throw new SPMException(emsg);
    }
  }

  /**
   * Fetches one form and, when considerWorkflow is true, checks whether the user may see it.
   * Returns the form, or null when DataEntryWorkflowUtil.canUserSeeForm denies a non-admin user.
   * With considerWorkflow false the form is returned to anyone and no visibility trace is logged.
   */
  public static DataEntry getDataEntry(String dataEntryId,
      boolean considerWorkflow, UserContextInterface userContext,
      DataEntryOperation dataEntryOperation)
      throws SPMException
  {
    DataEntry result = null;
    String emsg;
    try {
      // The isDebugEnabled guard skips formatting the message when debug logging is off.
      if (considerWorkflow && logger.isDebugEnabled()) {
        logger.debug(RB.generateMessage(IMSG_FORM_VISIBILITY_BEGIN,
            userContext.getName(), dataEntryId));
      }
      DataEntry dataEntry = dataEntryOperation.getDataEntryForId(dataEntryId);
      if (dataEntry == null) {
        // This exception is caught just below and rethrown with the same key, so a missing form
        // and a failed lookup look the same to callers.
        throw new SPMException(RB.generateMessage(EMSG_GET, dataEntryId));
      }

      // The form exists; now check whether the user belongs to the
      // administrator or modeler group.
      boolean canSeeForm = true;
      // isAdmin is evaluated even when considerWorkflow is false, so a failed group lookup fails
      // this call in either mode.
      boolean isAnAdmin = isAdmin(userContext);
      if (considerWorkflow && logger.isDebugEnabled()) {
        if (isAnAdmin) {
          logger.debug(RB.generateMessage(IMSG_FORM_VISIBILITY_GROUP_ADMIN,
              userContext.getName(), dataEntryId));
        } else {
          logger.debug(RB.generateMessage(IMSG_FORM_VISIBILITY_GROUP_OTHER,
              userContext.getName(), dataEntryId));
        }
      }

      /* If the user trying to see the form is not an administrator or
         modeler, then we need to check with the workflow whether the given
         user is allowed to see the form. */
      if (considerWorkflow && !isAnAdmin) {
        // The check uses the project id stored on the form, not one supplied by the caller.
        canSeeForm = DataEntryWorkflowUtil.canUserSeeForm(dataEntry,
              dataEntry.getProjectId(), userContext.getName());
          if (logger.isDebugEnabled()) {
              if (canSeeForm) {
                  logger.debug(RB.generateMessage(IMSG_FORM_VISIBILITY_TASK_ACTIVE,
                          userContext.getName(), dataEntryId));
              } else {
                  logger.debug(RB.generateMessage(
                          IMSG_FORM_VISIBILITY_TASK_NOT_ACTIVE,
                          userContext.getName(), dataEntryId));
              }
              // The end marker is logged only on this non-admin branch; admin users get the group
              // line without it.
              logger.debug(RB.generateMessage(IMSG_FORM_VISIBILITY_END,
                      userContext.getName(), dataEntryId));
          }
      }
      // canSeeForm stays true for admins and whenever workflow is ignored.
      if (canSeeForm)
        result = dataEntry;
      return result;
    } catch (SPMException spme) {
      logger.error(spme);
      emsg = RB.generateMessage(EMSG_GET, dataEntryId);
      throw new SPMException(emsg);
    } catch (Exception e) {
      logger.error(e);
      emsg = RB.generateMessage(EMSG_GET, dataEntryId);
      throw new SPMException(emsg);
    }
  }

  /**
   * Behaves like the overload below with considerWorkflow set to true.
   */
  public static DataEntryAggregateObject getDataEntryWithComponents(
      String dataEntryId, UserContextInterface userContext,
      DataEntryOperation dataEntryOperation,
      DataEntryElementOperation dataEntryElementOperation,
      DataEntryPeriodTypeOperation dataEntryPeriodTypeOperation,
      DataEntryPendingMetricOperation dataEntryPendingMetricOperation,
      DataEntryWorkflowOperation dataEntryWorkflowOperation)
      throws SPMException
  {
    return getDataEntryWithComponents(dataEntryId, true, userContext,
        dataEntryOperation, dataEntryElementOperation,
        dataEntryPeriodTypeOperation, dataEntryPendingMetricOperation,
        dataEntryWorkflowOperation);
  }

  /**
   * Fetches the form through getDataEntry and, if it is visible, builds all its elements plus its
   * period types, pending metrics and workflow records. Returns null when the form is hidden from
   * the user.
   */
  public static DataEntryAggregateObject getDataEntryWithComponents(
      String dataEntryId, boolean considerWorkflow,
      UserContextInterface userContext, DataEntryOperation dataEntryOperation,
      DataEntryElementOperation dataEntryElementOperation,
      DataEntryPeriodTypeOperation dataEntryPeriodTypeOperation,
      DataEntryPendingMetricOperation dataEntryPendingMetricOperation,
      DataEntryWorkflowOperation dataEntryWorkflowOperation)
      throws SPMException
  {
    DataEntryAggregateObject aggregateObject = null;
    String emsg;
    try {
      DataEntry dataEntry = getDataEntry(dataEntryId, considerWorkflow,
          userContext, dataEntryOperation);
      if (dataEntry != null) {
        aggregateObject = new DataEntryAggregateObject();
        aggregateObject = getDataEntryComponents(dataEntry, dataEntryOperation,
            dataEntryElementOperation, dataEntryPeriodTypeOperation,
            dataEntryPendingMetricOperation, dataEntryWorkflowOperation);
        // As in the scorecard variant, the checked instance overwrites the reloaded one.
        aggregateObject.setDataEntry(dataEntry);
      }
      return aggregateObject;
    } catch (SPMException spme) {
      logger.error(spme);
      emsg = RB.generateMessage(EMSG_GET, dataEntryId);
      throw new SPMException(emsg);
    } catch (Exception e) {
      logger.error(e);
      emsg = RB.generateMessage(EMSG_GET, dataEntryId);
      throw new SPMException(emsg);
    }
  }

  /**
   * Returns true when the user belongs to the modeler group or the administrators group. The
   * second lookup runs only when the first returns false, and lookup failures propagate as
   * Exception.
   */
  public static boolean isAdmin(UserContextInterface userContext)
      throws Exception
  {
    if (SecurityMgr.isUserMemberOfGroup(userContext,
        "Strategy Management Modeler Group")
        || SecurityMgr.isUserMemberOfGroup(userContext,
            "Strategy Management Administrators Group")) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * Expands a name into a list of users. Each identity found by searchIdentities is either a group
   * or role, whose members are added, or another identity, whose name is added as is. Duplicates
   * are kept, so a user in two matched groups appears twice. A null or empty search result gives
   * an empty list.
   */
  public static ArrayList<String> getMembersOfGroup(String group,
      UserContextInterface userContext)
      throws Exception
  {
    ArrayList<String> groupUserIds = new ArrayList<String>();
    UserInfoServiceInterface userInfoService = CoreHelper.getUserInfoServiceInterface();
    List identities = userInfoService.searchIdentities(group);
    if (identities == null || identities.isEmpty()) {
      return groupUserIds;
    }
    Iterator iter = identities.iterator();
    while (iter.hasNext()) {
      IdentityDetails identityDetails = (IdentityDetails) iter.next();
      if (identityDetails.isGroup() || identityDetails.isRole()) {
        // Query the user ids of the members of this group or role
        List newMembers = userInfoService.getMembersUserDetails(identityDetails.getName());
        Iterator iter2 = newMembers.iterator();
        while (iter2.hasNext()) {
          UserDetails userDetails = (UserDetails) iter2.next();
          groupUserIds.add(userDetails.getId());
        }
      } else {
        // A plain identity contributes its name while group members contribute their id, so the
        // list holds both kinds of value.
        groupUserIds.add(identityDetails.getName());
      }
    }
    return groupUserIds;
  }

  /**
   * Does the same assembly as getDataEntryComponents, but the element query is narrowed to the
   * scorecard id.
   */
  private static DataEntryAggregateObject getDataEntryComponentsForScorecardId(
      DataEntry dataEntry, String scorecardId,
      DataEntryOperation dataEntryOperation,
      DataEntryElementOperation dataEntryElementOperation,
      DataEntryPeriodTypeOperation dataEntryPeriodTypeOperation,
      DataEntryPendingMetricOperation dataEntryPendingMetricOperation,
      DataEntryWorkflowOperation dataEntryWorkflowOperation)
      throws SPMException
  {
    DataEntryAggregateObject aggregateObject = new DataEntryAggregateObject();
    String dataEntryId = dataEntry.getId();
    String emsg;
    try {
      // Any failure from the helpers, including their specific message keys, is rethrown below as
      // the generic EMSG_GET for this form.
      getEverythingButElements(dataEntry, aggregateObject, dataEntryOperation,
          dataEntryPeriodTypeOperation, dataEntryPendingMetricOperation,
          dataEntryWorkflowOperation);

      // Now get the elements
      ArrayList<DataEntryElement> dataEntryElements = getDataEntryElementsForScorecardId(
          dataEntryId, scorecardId, dataEntryElementOperation);
      aggregateObject.setDataEntryElements(dataEntryElements);
      return aggregateObject;
    } catch (SPMException spme) {
      logger.error(spme);
      emsg = RB.generateMessage(EMSG_GET, dataEntryId);
      throw new SPMException(emsg);
    } catch (Exception e) {
      logger.error(e);
      emsg = RB.generateMessage(EMSG_GET, dataEntryId);
      throw new SPMException(emsg);
    }
  }

  /**
   * Builds the full aggregate for a form that is already loaded: the non-element parts come from
   * getEverythingButElements, followed by all of the form's elements.
   */
  private static DataEntryAggregateObject getDataEntryComponents(
      DataEntry dataEntry, DataEntryOperation dataEntryOperation,
      DataEntryElementOperation dataEntryElementOperation,
      DataEntryPeriodTypeOperation dataEntryPeriodTypeOperation,
      DataEntryPendingMetricOperation dataEntryPendingMetricOperation,
      DataEntryWorkflowOperation dataEntryWorkflowOperation)
      throws SPMException
  {
    DataEntryAggregateObject aggregateObject = new DataEntryAggregateObject();
    String dataEntryId = dataEntry.getId();
    String emsg;
    try {
      getEverythingButElements(dataEntry, aggregateObject, dataEntryOperation,
          dataEntryPeriodTypeOperation, dataEntryPendingMetricOperation,
          dataEntryWorkflowOperation);

      // Now get the elements
      ArrayList<DataEntryElement> dataEntryElements = getDataEntryElements(
          dataEntryId, dataEntryElementOperation);
      aggregateObject.setDataEntryElements(dataEntryElements);
      return aggregateObject;
    } catch (SPMException spme) {
      logger.error(spme);
      emsg = RB.generateMessage(EMSG_GET, dataEntryId);
      throw new SPMException(emsg);
    } catch (Exception e) {
      logger.error(e);
      emsg = RB.generateMessage(EMSG_GET, dataEntryId);
      throw new SPMException(emsg);
    }
  }

  /**
   * Fills the aggregate with the form, its period types, its pending metric values and its
   * workflow records, each queried by the form id. Exceptions are left for the caller to wrap.
   */
  private static void getEverythingButElements(DataEntry dataEntry,
      DataEntryAggregateObject aggregateObject,
      DataEntryOperation dataEntryOperation,
      DataEntryPeriodTypeOperation dataEntryPeriodTypeOperation,
      DataEntryPendingMetricOperation dataEntryPendingMetricOperation,
      DataEntryWorkflowOperation dataEntryWorkflowOperation)
      throws SPMException, Exception
  {
    // Reload the form by its id
    String dataEntryId = dataEntry.getId();
    // The parameter is reassigned to a fresh copy from the store, so the aggregate holds the
    // reloaded form. The single-form public methods later replace it with their own instance,
    // while project listings keep this one. If the reload returns null, the aggregate's form is
    // null but the other queries still run on the id.
    dataEntry = dataEntryOperation.getDataEntryForId(dataEntryId);

    // Set the form into the return object
    aggregateObject.setDataEntry(dataEntry);

    // Now get the period types
    ArrayList<DataEntryPeriodType> dataEntryPeriodTypes = getDataEntryPeriodTypes(
        dataEntryId, dataEntryPeriodTypeOperation);
    aggregateObject.setDataEntryPeriodTypes(dataEntryPeriodTypes);

    // Now get the metric values
    ArrayList<DataEntryPendingMetric> dataEntryMetricValues = getDataEntryPendingMetricValues(
        dataEntryId, dataEntryPendingMetricOperation);
    aggregateObject.setDataEntryPendingMetrics(dataEntryMetricValues);

    // Now get the workflow objects
    ArrayList<DataEntryWorkflow> dataEntryWorkflow = getDataEntryWorkflowObjects(
        dataEntryId, dataEntryWorkflowOperation);
    aggregateObject.setDataEntryWorkflow(dataEntryWorkflow);
  }

  /**
   * Each fetch helper copies the query result into a new ArrayList. A null result makes the copy
   * throw, which, like any query failure, becomes an SPMException with the helper's own key.
   */
  private static ArrayList<DataEntryPeriodType> getDataEntryPeriodTypes(
      String dataEntryId,
      DataEntryPeriodTypeOperation dataEntryPeriodTypeOperation)
      throws SPMException
  {
    try {
      List periodTypes = dataEntryPeriodTypeOperation.getDataEntryPeriodTypesForDataEntryId(dataEntryId);
      ArrayList<DataEntryPeriodType> dataEntryPeriods = new ArrayList<DataEntryPeriodType>(
          periodTypes);
      return dataEntryPeriods;
    } catch (Exception e) {
      logger.error(e);
      throw new SPMException(RB.generateMessage(EMSG_GET_PERIOD_TYPES,
          dataEntryId));
    }
  }

  /**
   * Returns every element of the form, with no scorecard restriction.
   */
  private static ArrayList<DataEntryElement> getDataEntryElements(
      String dataEntryId,
      DataEntryElementOperation dataEntryElementOperation)
      throws SPMException
  {
    try {
      List elementEntries = dataEntryElementOperation.getDataEntryElementsForDataEntryId(dataEntryId);
      ArrayList<DataEntryElement> dataEntryElements = new ArrayList<DataEntryElement>(
          elementEntries);
      return dataEntryElements;
    } catch (Exception e) {
      logger.error(e);
      throw new SPMException(RB.generateMessage(EMSG_GET_ELEMENT, dataEntryId));
    }
  }

  /**
   * Returns the pending metric values stored for the form, or fails with the pending-metric key.
   */
  private static ArrayList<DataEntryPendingMetric> getDataEntryPendingMetricValues(
      String dataEntryId,
      DataEntryPendingMetricOperation dataEntryPendingMetricOperation)
      throws SPMException
  {
    try {
      List pendingValues = dataEntryPendingMetricOperation.getDataEntryPendingMetricForDataEntryId(dataEntryId);
      ArrayList<DataEntryPendingMetric> dataEntryPendingValues = new ArrayList<DataEntryPendingMetric>(
          pendingValues);
      return dataEntryPendingValues;
    } catch (Exception e) {
      logger.error(e);
      throw new SPMException(RB.generateMessage(EMSG_GET_PENDING_METRIC,
          dataEntryId));
    }
  }

  /**
   * Returns the workflow records stored for the form, or fails with the workflow key.
   */
  private static ArrayList<DataEntryWorkflow> getDataEntryWorkflowObjects(
      String dataEntryId,
      DataEntryWorkflowOperation dataEntryWorkflowOperation)
      throws SPMException
  {
    try {
      List workflowObjects = dataEntryWorkflowOperation.getDataEntryWorkflowForDataEntryId(dataEntryId);
      ArrayList<DataEntryWorkflow> dataEntryWorkflowObjects = new ArrayList<DataEntryWorkflow>(
          workflowObjects);
      return dataEntryWorkflowObjects;
    } catch (Exception e) {
      logger.error(e);
      throw new SPMException(RB.generateMessage(EMSG_GET_WORKFLOW, dataEntryId));
    }
  }

  /**
   * Differs from getDataEntryElements only in also restricting the query to the scorecard id, and
   * it shares the EMSG_GET_ELEMENT key.
   */
  private static ArrayList<DataEntryElement> getDataEntryElementsForScorecardId(
      String dataEntryId, String scorecardId,
      DataEntryElementOperation dataEntryElementOperation)
      throws SPMException
  {
    try {
      List elementEntries = dataEntryElementOperation
          .getDataEntryElementsForDataEntryIdAndScorecardId(dataEntryId,
              scorecardId);
      ArrayList<DataEntryElement> dataEntryElements = new ArrayList<DataEntryElement>(
          elementEntries);
      return dataEntryElements;
    } catch (Exception e) {
      logger.error(e);
      throw new SPMException(RB.generateMessage(EMSG_GET_ELEMENT, dataEntryId));
    }
  }

  /**
   * Adds the complete forms of workflow types other than 1 and 2 to the
   * results and returns the forms of workflow type 1 or 2, which still have
   * to be filtered for the user.
   */
  private static List getFormsWithWorkflow(List formList,
      ArrayList<DataEntryAggregateObject> results,
      DataEntryOperation dataEntryOperation,
      DataEntryElementOperation dataEntryElementOperation,
      DataEntryPeriodTypeOperation dataEntryPeriodTypeOperation,
      DataEntryPendingMetricOperation dataEntryPendingMetricOperation,
      DataEntryWorkflowOperation dataEntryWorkflowOperation)
      throws SPMException
  {
    // The list is sized to the whole input, the most it can ever hold.
    ArrayList formsWithWorkflow = new ArrayList(formList.size());
    Iterator iter = formList.iterator();
    while (iter.hasNext()) {
      DataEntry dataEntry = (DataEntry) iter.next();
      // Only workflow types 1 and 2 are held back for filtering; any other value, including 0 or a
      // negative one, takes the default branch.
      int workflowType = dataEntry.getWorkflow();
      switch (workflowType) {
        case 1:
        case 2:
          // Need to filter this for this Data Entry workflow to check that the
          // user can see this form
          formsWithWorkflow.add(dataEntry);
          break;
        default:
          // No filtering needed, the complete form goes straight to the results
          DataEntryAggregateObject aggregateObject = getDataEntryComponents(
              dataEntry, dataEntryOperation, dataEntryElementOperation,
              dataEntryPeriodTypeOperation, dataEntryPendingMetricOperation,
              dataEntryWorkflowOperation);
          // results is the caller's list, so these forms land there before any filtered ones. Each
          // is built right away, so one failing form stops the scan and the caller's listing.
          results.add(aggregateObject);
          break;
      }
    }
    return formsWithWorkflow;
  }
}
