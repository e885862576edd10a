/*
 * Maps SPM cell alerts, each keyed by an element, column and period, onto records held by a remote
 * alerts service. Inserts register one service record per recipient, and loads merge all matching
 * records back into a single DTOAlert. Updates delete and re-register records so that rebuilt
 * target parameters or names take effect. Registration type 1 selects the global-threshold event
 * and type 0 the personal-threshold event, and the same short value is passed to the service
 * queries. The private finders turn a null service reply into an ExceptionNotification, but the
 * user-specific paths hand results straight on.
 */
package com.ralnoro.solutions.spm.core.persistence.brokers;

import com.ralnoro.solutions.spm.core.EnumCoreModule;
import com.ralnoro.solutions.spm.core.ResourceMgr;
import com.ralnoro.solutions.spm.core.notification.DTOAlert;
import com.ralnoro.solutions.spm.core.notification.ExceptionNotification;
import com.ralnoro.solutions.spm.core.persistence.domain.ColumnDefinition;
import com.ralnoro.solutions.spm.core.persistence.domain.Element;
import com.ralnoro.solutions.spm.core.persistence.domain.ElementColumn;
import com.ralnoro.solutions.spm.core.persistence.operations.ColumnDefinitionOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.ElementOperation;
import com.ralnoro.solutions.spm.core.util.CoreHelper;
import com.ralnoro.svcs.alerts.client.Alert;
import com.ralnoro.svcs.alerts.client.AlertCondition;
import com.ralnoro.svcs.alerts.client.AlertsServiceInterface;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * This class is a DataBroker for accessing SES alerts<br>
 * that refer to Elements/Columns and reads, stores, updates them <p>
 * Registration type 1 is an assigned alert, 0 is a personal (opted-in) alert.
 * </p>
 *
 */
public class AlertBroker extends DataBroker {
    
    /**
     * Client fetched once from CoreHelper in the constructor; every query, register and delete
     * call in this class goes through it.
     */
    private AlertsServiceInterface alertService = null;

    /**
     * Read only by the validating insert path, to confirm that the element exists before anything
     * is registered.
     */
    private ElementOperation eo = null;
    
    /**
     * Both collaborators are built here, so any exception from creating them or fetching the
     * service reaches the caller of the constructor.
     */
    public AlertBroker(String entityKey) throws Exception {
        super(entityKey);
        eo = new ElementOperation(entityKey);
        alertService = CoreHelper.getAlertService();
    }
    
    /**
     * The four public insert methods differ only in the registration type they fix (1 assigned, 0
     * opted-in) and in whether validation runs before registering.
     */
    public void insertAssignedAlert(DTOAlert dtoAlert, ElementColumn ec)
    throws Exception {
        insertAlert(dtoAlert, ec,  (short) 1, false);
    }

     public void insertOptedInAlert(DTOAlert dtoAlert, ElementColumn ec)
    throws Exception {
        insertAlert(dtoAlert, ec,  (short) 0, false);
    }

    public void insertAssignedAlertWithValidation(DTOAlert dtoAlert, ElementColumn ec)
    throws Exception {
        insertAlert(dtoAlert, ec,  (short) 1, true);
    }

    public void insertOptedInAlertWithValidation(DTOAlert dtoAlert, ElementColumn ec)
    throws Exception {
        insertAlert(dtoAlert, ec,  (short) 0, true);
    }

    /**
     * With validate set, the checks run in a fixed order: the element exists, then the column
     * definition exists, then no alert of this type covers the cell. The first failure throws an
     * ExceptionNotification with a localized message and nothing is registered. Without validate,
     * registerAlert runs with no checks.
     */
    private void insertAlert(DTOAlert dtoAlert, ElementColumn ec, short regType,
                             boolean validate)
    throws Exception {
        if (validate) {
            Element e = this.eo.getElementWithId(dtoAlert.getElementId());
            if (e == null) {
                String formatStr =
                    ResourceMgr.getResourceString(
                        EnumCoreModule.DATA, "ElementNotFound.ex.fmt.txt");
                Object[] formatArgs = { dtoAlert.getElementId() };
                String formattedStr = MessageFormat.format(formatStr, formatArgs);
                throw new ExceptionNotification(formattedStr);
            }
            ColumnDefinitionOperation cdo =
                new ColumnDefinitionOperation(this.get_sciEntityKey());
            ColumnDefinition cd = cdo.getColumnDefinitionForId(dtoAlert.getColumnId());
            if (cd == null) {
                throw new ExceptionNotification(
                    ResourceMgr.getResourceString(
                        EnumCoreModule.DATA, "columnNotExist.ex.txt"));
            }
            // The duplicate check matches on event name, cell conditions and registration type,
            // not on recipients, so any existing alert of this type on the cell blocks the insert.
            if (alertExists(dtoAlert, regType)) {
                throw new ExceptionNotification(
                    ResourceMgr.getResourceString(
                        EnumCoreModule.NOTIFICATION, "userAlertAlreadyExists.ex.txt"));
            }
        }
        registerAlert(dtoAlert, ec, regType);
    }

    /**
     * delete alerts for all element and column combinations present in the collection of poList
     * @param poList
     * @throws Exception
     */
    public void deleteAlertsForElementColumns(List poList)
    throws Exception {
        // Each entry must be an ElementColumn, or the cast throws a ClassCastException. Every cell
        // is deleted through deleteAlerts, so records of both registration types go.
        Iterator i = poList.iterator();
        while (i.hasNext()) {
            ElementColumn ec = (ElementColumn) i.next();
            deleteAlerts(ec.getElementId(), ec.getColumnId(), ec.getPeriodId());
        }
    }

    /**
     * delete alerts for all the elements present
     * in the collection of elements
     * @param poList
     * @throws Exception
     */
    public void deleteAlertsForElements(List poList)
    throws Exception {
        // One DTO is reused for all elements. Only its element id is reset before each search, so
        // successive searches differ only in that id.
        DTOAlert dtoAlert = new DTOAlert();
        Iterator i = poList.iterator();
        while (i.hasNext()) {
            Element e = (Element) i.next();
            dtoAlert.setElementId(e.getId());
            List alerts = findAlertsContaining(dtoAlert);
            if (alerts!=null && alerts.size()>0) {
                deleteAlerts(alerts);
            }
        }
    }

    /**
     * delete alerts for all the element ids present
     * in the collection of element ids
     * @param eidList
     * @throws Exception
     */
    public void deleteAlertsForElementIds(List eidList)
    throws Exception {
        // Entries must be String element ids. Empty or null search results are skipped instead of
        // being passed to deleteAlerts.
        DTOAlert dtoAlert = new DTOAlert();
        Iterator i = eidList.iterator();
        while (i.hasNext()) {
            dtoAlert.setElementId((String) i.next());
            List alerts = findAlertsContaining(dtoAlert);
            if (alerts!=null && alerts.size()>0) {
                deleteAlerts(alerts);
            }
        }
     }

    /**
     * deleteAlerts(elementId, columnId, periodId) deletes both globally assigned and
     * personal (opted-in) alerts on the ElementId/ColumnId/PeriodId combination,
     * regardless of the recipients.
     */
    public void deleteAlerts(String elementId, String columnId, String periodId)
    throws Exception {
        // An empty result deletes nothing. A null result never arrives here, because
        // findAlertsContaining already turns it into an exception.
        DTOAlert dtoAlert = new DTOAlert(elementId, columnId, periodId);
        List alerts = findAlertsContaining(dtoAlert);
        deleteAlerts(alerts);
    }

   /**
     * Delete opt-in only, where the subscriber is known
     */
    public void deleteOptedInAlerts(String elementId, String columnId, String periodId,
    String userId)
    throws Exception {
        deleteAlerts(elementId, columnId, periodId, (short) 0, userId);
    }

   /**
     * Delete assigned only, where subscribers unknown
     */
    public void deleteAssignedAlerts(String elementId, String columnId, String periodId)
    throws Exception {
        deleteAlerts(elementId, columnId, periodId, (short) 1, null);
    }

    /**
     * Delete alerts of the given registration type for the given user
     */
    public void deleteAlerts(String elementId, String columnId, String periodId,
        short regType, String userId) throws Exception
    {
         // Queries the service directly with user and type filters, so a null reply is not
         // converted into an ExceptionNotification on this path.
         DTOAlert dtoAlert = new DTOAlert(elementId, columnId, periodId);
         List alerts = alertService.findWithConditions(
                dtoAlert.getCellConditions(), regType, userId);
         deleteAlerts(alerts);
    }

    /**
     * Deletes all alerts generated by SPM, both global and personal threshold alerts.
     */
    public void deleteAllAlerts() throws Exception
    {
        // Removes every record of both threshold events by event name alone, across all cells and
        // subscribers.
        List alerts = alertService.findByEventName("SAS.Solutions.SpmGlobalThreshold");
        deleteAlerts(alerts);
        alerts = alertService.findByEventName("SAS.Solutions.SpmPersonalThreshold");
        deleteAlerts(alerts);
    }

    /**
     * Load the assigned alert for a specific cellset (element, column and
     * period combination). Returns null if there is none.
     */
    public DTOAlert loadAssignedAlert(String elementId, String columnId, String periodId)
    throws Exception {
        return loadAlert(elementId, columnId, periodId, (short) 1);
    }

    /**
     * Load the opted-in alert of the given user for a specific cellset (element, column
     * and period combination). Returns null if there is none.
     */
	public DTOAlert loadOptedInAlert(String elementId, String columnId, String periodId,
    String userId) throws Exception {
        return loadAlert(elementId, columnId, periodId, (short) 0, userId);
    }

    /*
     * Load the most specific alert for each cell in the entity. The most specific
     * alert is the globally assigned alert. Personal alerts are overridden by the
     * global alert and otherwise ignored.
     */
    public List loadAlertsForElementColumns(List poList)
    throws Exception {

        List dtos = new ArrayList();

        Iterator i = poList.iterator();
        while (i.hasNext()) {
            ElementColumn ec = (ElementColumn) i.next();
            // look for a global. If that fails look for an opt-in
            DTOAlert dtoAlert = loadAlert(ec.getElementId(), ec.getColumnId(),
                ec.getPeriodId(), (short) 1);
            // Type 1 is tried first, so when a cell has both kinds only the assigned alert is
            // returned. The opted-in fallback is not limited to any user, so it merges opted-in
            // records of every subscriber on that cell.
            if (dtoAlert==null)
                dtoAlert = loadAlert(ec.getElementId(), ec.getColumnId(),
                    ec.getPeriodId(), (short) 0);

            // dto is null if no alert exists for this cell
            if (dtoAlert!=null)
                dtos.add(dtoAlert);
        }
        // Cells with no alert add nothing, so the result can be shorter than poList and its
        // positions need not line up with poList.
        return dtos;
    }

     public void updateAlerts(ElementColumn ec)
    throws Exception {

        // Every matching record, of either registration type, is deleted and then registered again
        // with its target directive and parameters rebuilt from ec. The id returned by register is
        // not stored.
        DTOAlert dtoAlert = new DTOAlert(ec.getElementId(), ec.getColumnId(), ec.getPeriodId());
        List alerts = findAlertsContaining(dtoAlert);
        Iterator ii = alerts.iterator();
        while (ii.hasNext()) {
            Alert sesAlert = (Alert)ii.next();
            alertService.delete(sesAlert.getId());
            setAlertDirectiveParams(sesAlert, ec);
            alertService.register(sesAlert);
        }
    }

    public void updateAlerts(Element element)
    throws Exception {
        // Only the element id is set on the DTO, so the search conditions are built from that id
        // alone.
        DTOAlert dtoAlert = new DTOAlert();
        dtoAlert.setElementId(element.getId());
        List alerts = findAlertsContaining(dtoAlert);

        ColumnDefinitionOperation cdo =
            new ColumnDefinitionOperation(this.get_sciEntityKey());

        String columnId = null;
        Iterator ii = alerts.iterator();
        while (ii.hasNext()) {
            Alert sesAlert = (Alert) ii.next();
            if (sesAlert != null) {
                // The column id comes from the first condition whose attribute is COL, and the new
                // name is built from it and the element's name.
                List conds = sesAlert.getConditions();
                Iterator i = conds.iterator();
                // retrieve columnId from ses conditions
                while (i.hasNext()) {
                    AlertCondition thisCond = (AlertCondition) i.next();
                    if (thisCond.getAttribute().equals("COL")) {
                        columnId = (String) thisCond.getValue();
                        break;
                    }
                }
                // Records whose column has no definition are skipped and keep their current name.
                if (columnId != null) {
                    ColumnDefinition cd = cdo.getColumnDefinitionForId(columnId);
                    if (cd == null) {
                        continue;
                    }
                    // create name for the alert
                    String newName =
                        createAlertName(element.getName(), cd.getName());
                    sesAlert.setName(newName.toString());
                    // The renamed record is deleted and registered again instead of being changed
                    // in place on the service.
                    alertService.delete(sesAlert.getId());
                    // register sesAlert
                    alertService.register(sesAlert);
                }
            }
        }
    }

    /**
     * An element name of 68 characters or fewer is kept whole, and a longer one is cut to 67. A
     * metric name of 28 or fewer is kept whole, and a longer one is cut to 27. For example, names
     * of 70 and 30 characters give 67 + 3 + 27 = 97 characters. The longest result is 68 + 3 + 28
     * = 99, within the buffer's initial capacity of 100. A null name throws a
     * NullPointerException.
     */
    public String createAlertName(String elementName, String metricName) {
        // create name for the alert
        StringBuffer alertName = new StringBuffer(100);
        if (elementName.length()<69)
            alertName.append(elementName);
        else
            alertName.append(elementName.substring(0, 67)); //truncate
        alertName.append(" - ");
        if (metricName.length()<29)
            alertName.append(metricName);
        else
            alertName.append(metricName.substring(0,27)); //truncate
        return alertName.toString();
    }

    /**
     * Looks up by the event name for regType and the cell conditions for all subscribers. Returns
     * null when nothing matches; otherwise it returns the DTO merged by loadDTO.
     */
    private DTOAlert loadAlert(String elementId, String columnId, String periodId,
    short regType) throws Exception {

        DTOAlert dtoAlert = new DTOAlert(elementId, columnId, periodId);
        List alerts = findAlertsContaining(dtoAlert, regType);
        if (alerts ==null || alerts.size() < 1) {
            return null;
        }
        else {
           return loadDTO(dtoAlert, alerts);
        }
    }

    /**
     * Unlike the four-argument form, this narrows the lookup to one user through
     * findWithConditions and does not pass an event name.
     */
    private DTOAlert loadAlert(String elementId, String columnId, String periodId,
    short regType, String userId) throws Exception {

        DTOAlert dtoAlert = new DTOAlert(elementId, columnId, periodId);
        List alerts = alertService.findWithConditions(
            dtoAlert.getCellConditions(), regType, userId);

        if (alerts ==null || alerts.size() < 1) {
            return null;
        }
        else {
            return loadDTO(dtoAlert, alerts);
        }
    }

    /**
     * Shared fields come from the first record only: id, delivery type, trimmed name, conditions,
     * registration type and target settings. Every record, the first included, adds its subscriber
     * as a recipient. For example, three records on one cell give the first record's id and three
     * recipients. A null record name would throw on trim.
     */
    private DTOAlert loadDTO(DTOAlert dtoAlert, List alerts) throws Exception {

        Alert sesAlert = (Alert) alerts.get(0);

        dtoAlert.setId(sesAlert.getId());
        dtoAlert.setOutputMedia(sesAlert.getDeliveryType());
        dtoAlert.setName(sesAlert.getName().trim());
        dtoAlert.setConditions(sesAlert.getConditions());
        dtoAlert.setRegistrationType(sesAlert.getRegistrationType());
        dtoAlert.setTargetDirective(sesAlert.getTargetDirective());
        dtoAlert.setTargetParms(sesAlert.getTargetParms());
        dtoAlert.setTargetUrl(sesAlert.getTargetUrl());

        Iterator i = alerts.iterator();
        while (i.hasNext()) {
            sesAlert = (Alert)i.next();
            dtoAlert.addRecipient(sesAlert.getSubscriber());
        }
        return dtoAlert;
    }

   // retrieve alerts from SES that match the cell conditions of dtoAlert
    private List findAlertsContaining(DTOAlert dtoAlert) throws Exception {

        // No event name or registration type is passed, so records of both types match. A null
        // reply is reported with the DTO's text in the message, and an empty list is returned as
        // it is.
        List alerts = alertService.findWithConditions(dtoAlert.getCellConditions());
        if (alerts == null) {
            String formatStr =
                ResourceMgr.getResourceString(
                EnumCoreModule.NOTIFICATION, "alertIdNotExistSes.fmt.txt");
            Object[] formatArgs = {dtoAlert.toString()};
            String formattedStr = MessageFormat.format(formatStr, formatArgs);
            throw new ExceptionNotification(formattedStr);
        }
        return alerts;

    }

   // retrieve alerts of the given registration type from SES that match the cell conditions of dtoAlert
    private List findAlertsContaining(DTOAlert dtoAlert, short regType) throws Exception {
        String eventName;
        // Any regType other than 0 maps to the global event, the same mapping that registerAlert
        // uses when it names events.
        if (regType == 0)
            eventName = "SAS.Solutions.SpmPersonalThreshold";
        else
            eventName = "SAS.Solutions.SpmGlobalThreshold";
        List alerts = alertService.findByEventName(eventName, dtoAlert.getCellConditions(), regType);
        if (alerts == null) {
            String formatStr =
                ResourceMgr.getResourceString(
                    EnumCoreModule.NOTIFICATION, "alertIdNotExistSes.fmt.txt");
            Object[] formatArgs = { dtoAlert.toString() };
            String formattedStr = MessageFormat.format(formatStr, formatArgs);
            throw new ExceptionNotification(formattedStr);
        }
        return alerts;
    }

    private boolean alertExists(DTOAlert dtoAlert, short regType) throws Exception {
        List alerts = findAlertsContaining(dtoAlert, regType);
        if (alerts != null && alerts.size() > 0)
            return true;
        return false;
    }

    private void registerAlert(DTOAlert dtoAlert, ElementColumn ec, short regType)
    throws Exception {
        // Each recipient gets its own service record with the same name, delivery type, conditions
        // and target settings. Only the first registered id is written back into dtoAlert. With no
        // recipients, nothing is registered and the DTO id is left unchanged.
        String alertName = dtoAlert.getName();
        short deliveryType = dtoAlert.getOutputMedia();
        String eventName;
        if (regType == 0)
            eventName = "SAS.Solutions.SpmPersonalThreshold";
        else
            eventName = "SAS.Solutions.SpmGlobalThreshold";

        Alert currAlert = null;
        List conds = dtoAlert.getConditions();

        //register alert for each recipient
        List recipients = dtoAlert.getRecipients();
        int numRecipients = recipients.size();
        for (int i = 0; i < numRecipients; i++) {
            currAlert = new Alert();
            currAlert.setEventName(eventName);
            currAlert.setSubscriber( (String) recipients.get(i));
            currAlert.setDeliveryType(deliveryType);
            currAlert.setName(alertName);
            currAlert.setApplication("Strategy Mgmt 5.3");
            currAlert.setRegistrationType(regType);
            currAlert.setActive(true);

            setAlertDirectiveParams(currAlert, ec);

            // The condition list taken from dtoAlert is handed to every record built in this loop.
            currAlert.setConditions(conds);

            long id = alertService.register(currAlert);

            //store id of the first registered alert in dtoAlert
            if (i == 0) {
                dtoAlert.setId(id);
            }
        }
    }

    /**
     * A non-empty link id selects the ViewLink directive, with linkid, eid, cid and pid joined as
     * a query string, for example linkid=L1&eid=E2&cid=C3&pid=P4. Otherwise the OpenSPMScorecard
     * directive gets only the element and period ids. The values are appended without URL
     * encoding.
     */
    private void setAlertDirectiveParams(Alert currAlert, ElementColumn ec) {
        String linkId = ec.getLinkId();
        if (linkId != null && linkId.length() > 0) {
            currAlert.setTargetDirective("ViewLink");
            StringBuffer targetParms = new StringBuffer();
            targetParms.append("linkid");
                targetParms.append("=");
                targetParms.append(linkId);
                targetParms.append("&");
                targetParms.append("eid");
                targetParms.append("=");
                targetParms.append(ec.getElementId());
                targetParms.append("&");
                targetParms.append("cid");
                targetParms.append("=");
                targetParms.append(ec.getColumnId());
                targetParms.append("&");
                targetParms.append("pid");
                targetParms.append("=");
                targetParms.append(ec.getPeriodId());
            currAlert.setTargetParms(targetParms.toString());
        }
        //otherwise build standard url with standard parms
        else {
            Object[] formatArgs = { ec.getElementId(), ec.getPeriodId() };
            String directiveParams =
                MessageFormat.format("CM_jordan={0}&Spm_period_id={1}", formatArgs);
            currAlert.setTargetDirective("OpenSPMScorecard");
            currAlert.setTargetParms(directiveParams);
        }
    }

    /**
     * Deletes one service record per entry by its id. Entries must be Alert instances, and a null
     * list throws a NullPointerException.
     */
    private void deleteAlerts(List alerts) throws Exception {
        Iterator ii = alerts.iterator();
        while (ii.hasNext()) {
            Alert sesAlert = (Alert)ii.next();
            alertService.delete(sesAlert.getId());
        }
    }

}
