/*
 * Shows and saves a user's alert subscriptions for one workspace object. The object's path comes
 * from the sbipurl request parameter or, failing that, from the form. It is resolved in the
 * workspace repository to an id that ties every alert to the object. A save command deletes the
 * alert ids listed in the session's deleteList and registers one alert for each ticked event kind:
 * refreshed, moved or deleted. Any other command except cancel fills the form from the user's
 * existing alerts that mention the object, and replaceAlertTypeInName strips the name suffixes
 * that save appended.
 */
package com.ralnoro.solutions.hcm.webapp.actions.workspace;

import com.ralnoro.framework.webapp.helpers.StrutsHelper;
import com.ralnoro.framework.webapp.helpers.VisualsHelper;
import com.ralnoro.framework.webapp.util.Messages;
import com.ralnoro.services.information.RepositoryInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.metadata.PathUrl;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction;
import com.ralnoro.solutions.hcm.webapp.actions.workspace.forms.WorkspaceAlertForm;
import com.ralnoro.solutions.hcm.webapp.i18n.RB;
import com.ralnoro.solutions.hcm.webapp.util.HCMContentUtility;
import com.ralnoro.solutions.hcm.webapp.util.HcmWebUtil;
import com.ralnoro.solutions.hcm.webapp.util.NavigationUtility;
import com.ralnoro.solutions.hcm.webapp.util.RequestTypeDTO;
import com.ralnoro.svcs.alerts.client.Alert;
import com.ralnoro.svcs.alerts.client.AlertCondition;
import com.ralnoro.svcs.alerts.client.AlertsServiceInterface;
import com.ralnoro.svcs.webapp.servlet.WebappServicesFacadeInterface;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * This action class is used to set workspace alerts.
 * 
 */

public class OpenWorkspaceAlertsAction extends HCMBaseAction {

    /**
     * Provides the session context from which the user and the repository are taken.
     */
    private WebappServicesFacadeInterface ServicesDelegate = null;

    private AlertsServiceInterface alertService = null;

    /**
     * Sets the alert service used to read, register and delete alerts.
     * 
     * @param alertsService
     */
    public void setAlertService(AlertsServiceInterface alertsService) {
        this.alertService = alertsService;
    }

    public void setServicesDelegate(WebappServicesFacadeInterface servicesDelegate) {
        ServicesDelegate = servicesDelegate;
    }

    /**
     * 
     * Display the Workspace Alert Dialog.
     * 
     * @return ActionForward
     * @throws Exception
     */
    @Override
    public ActionForward executeSpecific(ActionMapping mapping, ActionForm form,
                                         HttpServletRequest request, HttpServletResponse response)
        throws Exception {
        WorkspaceAlertForm alertForm = (WorkspaceAlertForm)form;

        // A parameter value wins and is copied into the form, so the path carries over into the
        // posted form on the next request; without the parameter the value posted in the form is
        // used.
        String sbipUrl = request.getParameter("sbipurl");
        String command = alertForm.getCommand();
        // A missing command is treated as empty, which falls through to the dialog setup below.
        if (command == null) {
            command = "";
        }
        if (sbipUrl == null) {
            sbipUrl = alertForm.getSbip();
        } else {
            alertForm.setSbip(sbipUrl);
        }
        SessionContextInterface sci =
            ServicesDelegate.getSessionContext(request);
        UserContextInterface uci = sci.getUserContext();
        String userId = uci.getName();

        // The repository lookup and the metadata id are resolved for every command, cancel
        // included, before any command is examined.
        RepositoryInterface repos =
            uci.getRepository(WorkspaceFilters.WS_REPOSITORY);
        MetadataInterface mi = repos.getObjectByPath(new PathUrl(sbipUrl));
        // metaid is the subject of each alert condition and also part of each alert's target
        // parameters, where the dialog setup later searches for it.
        String metaid = mi.getReposId();

        // Cancel is a very simple operation so get it out of the way
        if (command.equals("cancel")) {
            return mapping.findForward("success");
        }
        //SAVE CODE
        if (command.equals("save")) {
            // Name of the alert
            String alertName = alertForm.getAlertName();
            // Selected delivery method
            String deliveryMethod = alertForm.getSelectedDelivery();
            // Delete the alerts listed in the session
            List<Long> deleteList =
                (List<Long>)request.getSession().getAttribute("deleteList");
            // Ids listed in the session's deleteList are deleted before any new alert is
            // registered.
            for (int i = 0; i < deleteList.size(); i++) {
                Long alertId = deleteList.get(i);
                alertService.delete(alertId);
            }
            // Look to see if the user wants to see the Refresh Alert Event
            boolean updateAndRefresh = alertForm.getUpdateOrRefresh();
            // Each of the three flags below registers a separate alert with a single condition on
            // this object; ticking all three registers three alerts.
            if (updateAndRefresh) {
                // Create an Alert Condition
                ArrayList<AlertCondition> conditions =
                    new ArrayList<AlertCondition>();
                AlertCondition ac =
                    new AlertCondition(metaid, 4,
                                       HCMContentUtility.ALERT_REFRESHED);
                conditions.add(ac);
                // Add the refreshed message to the Alert Name

                String updateMessage =
                    RB.get("HCM.workspace.alerts.refreshed.message.txt",
                            HcmWebUtil.getHCMLocale(request));
                String newAlertName = alertName;

                // The event message is appended only if the name does not already contain it: with
                // message text R, "Payroll" becomes "Payroll R", while "Payroll R" stays as it is.
                if (newAlertName.indexOf(updateMessage) == -1) {
                    newAlertName = newAlertName + " " + updateMessage;
                }
                // Create one of these for each Alert event type.
                Alert alert =
                    new Alert(HCMContentUtility.SAS_Solutions_HCM_Refreshed,
                              userId,
                              Short.parseShort(deliveryMethod),
                              newAlertName, "SASHumanCapital",
                              "init_action=open&sbipurl=" + sbipUrl +
                              "&metaid=" + metaid, conditions);
                // The constructor above parses the delivery key with Short.parseShort, which
                // throws NumberFormatException for non-numeric input; the keys offered by
                // setupAlertForm are 4, 5 and 6. The active flag from the form applies to every
                // alert saved in this request.
                alert.setActive(alertForm.getActive());
                alertService.register(alert);
            }
            boolean moved = alertForm.getMoved();
            if (moved) {
                //Create an Alert Condition
                ArrayList<AlertCondition> conditions =
                    new ArrayList<AlertCondition>();
                AlertCondition ac =
                    new AlertCondition(metaid, 4,
                                       HCMContentUtility.ALERT_MOVED);
                conditions.add(ac);
                // Add the moved message to the Alert Name

                String moveMessage =
                    RB.get("HCM.workspace.alerts.moved.message.txt",
                            HcmWebUtil.getHCMLocale(request));
                String newAlertName = alertName;

                // Same suffix rule as for the refresh alert, using the moved message.
                if (newAlertName.indexOf(moveMessage) == -1) {
                    newAlertName = newAlertName + " " + moveMessage;
                }
                // Create one of these for each Alert event type.
                Alert alert =
                    new Alert(HCMContentUtility.SAS_Solutions_HCM_Moved,
                              userId, Short.parseShort(deliveryMethod),
                              newAlertName, "SASHumanCapital",
                              "init_action=open&sbipurl=" + sbipUrl +
                              "&metaid=" + metaid, conditions);
                alert.setActive(alertForm.getActive());
                alertService.register(alert);
            }
            boolean deleted = alertForm.getDeleted();
            if (deleted) {
                //Create an Alert Condition
                ArrayList<AlertCondition> conditions =
                    new ArrayList<AlertCondition>();
                AlertCondition ac =
                    new AlertCondition(metaid, 4,
                                       HCMContentUtility.ALERT_DELETED);
                conditions.add(ac);
                // Add the deleted message to the Alert Name

                String deleteMessage =
                    RB.get("HCM.workspace.alerts.delete.message.txt",
                            HcmWebUtil.getHCMLocale(request));
                String newAlertName = alertName;

                if (newAlertName.indexOf(deleteMessage) == -1) {
                    newAlertName = newAlertName + " " + deleteMessage;
                }
                // Create one of these for each Alert event type.
                Alert alert =
                    new Alert(HCMContentUtility.SAS_Solutions_HCM_Deleted,
                              userId, Short.parseShort(deliveryMethod),
                              newAlertName, null, "init_action=open&sbipurl=" +
                              sbipUrl + "&metaid=" + metaid,
                              conditions);
                // Unlike the other two, the deleted alert is built with null where the others pass
                // "SASHumanCapital".
                alert.setActive(alertForm.getActive());
                alertService.register(alert);
            }
            // The info message is queued on the request's messages before forwarding to success.
            Messages messages = VisualsHelper.getMessages(request);
            messages.addInfo(RB.get("HCM.workspace.alerts.success.saved.txt",
                               HcmWebUtil.getHCMLocale(request)));
            return mapping.findForward("success");
        }

        //DEFAULT CODE TO SETUP DIALOG.
        alertForm.setName(mi.getName());
        alertForm.setAlertName(mi.getName());
        // Sets the delivery choices and selects 4 as the default, which a matching existing alert
        // overrides.
        setupAlertForm(request, alertForm);
        //Setup the values that the user would typically expect to see
        List<Alert> userAlerts = alertService.getSubscribedAlerts(userId);
        List<Long> alertIds = new ArrayList<Long>();
        // Walks all of the user's subscribed alerts; only those whose target parameters contain
        // metaid affect the form.
        for (int i = 0; i < userAlerts.size(); i++) {
            Alert alert = userAlerts.get(i);
            String alertParms = alert.getTargetParms();
            // A plain substring test on the target string built at save time,
            // "init_action=open&sbipurl=...&metaid=<id>"; each match is collected and ticks the
            // box for its event kind.
            if (alertParms.indexOf(metaid) != -1) {
                alertIds.add(new Long(alert.getId()));
                String eventName = alert.getEventName();
                if (eventName.equals(HCMContentUtility.SAS_Solutions_HCM_Deleted)) {
                    alertForm.setDeleted(true);
                }
                if (eventName.equals(HCMContentUtility.SAS_Solutions_HCM_Refreshed)) {
                    alertForm.setUpdateOrRefresh(true);
                }
                if (eventName.equals(HCMContentUtility.SAS_Solutions_HCM_Moved)) {
                    alertForm.setMoved(true);
                }
                // Delivery, active flag and name are overwritten by each match, so with several
                // matching alerts the last one in the list decides them.
                alertForm.setSelectedDelivery(Short.toString(alert.getDeliveryType()));
                alertForm.setActive(alert.isActive());
                // Strips the event suffixes added at save time, so "Payroll R" shows as "Payroll".
                alertForm.setAlertName(replaceAlertTypeInName(request,
                                                              alert.getName()));
            }
        }
        // The ids of all matching alerts are handed to the form.
        alertForm.setAlertIds(alertIds);

        VisualsHelper.setPageTitle(RB.get("HMC.workspace.alert.title.txt",
                                   HcmWebUtil.getHCMLocale(request)),request);
        VisualsHelper.setTitleAddOn(mi.getName(),request);
        NavigationUtility.clearBackToLink(request);
        return StrutsHelper.forward(mapping, request);
    }

    /**
     * Set up the form with information which tells the JSP which options 
     * the user can select from when creating an alert specification ...
     * 
     * @param request
     * @param alertForm
     * @throws HCMCoreException
     */
    private static void setupAlertForm(HttpServletRequest request,
                                       WorkspaceAlertForm alertForm) throws HCMCoreException {
        // Set up the array of delivery method keys and labels.
        String[] deliveryMethodIds = new String[] {
            Short.toString((short)4),
			Short.toString((short)5),
			Short.toString((short)6)};
        // Keys and labels are parallel arrays: 4 pairs with the portal label, 5 with email and 6
        // with both.
        alertForm.setDeliveryKeys(deliveryMethodIds);
        Locale locale = HcmWebUtil.getHCMLocale(request);
        String[] deliveryMethodLabels = new String[] {
            RB.get("HCM.workspace.alerts.display.portal.txt", locale),
            RB.get("HCM.workspace.alerts.display.email.txt", locale),
        	RB.get("HCM.workspace.alerts.display.both.txt", locale)};
        alertForm.setDeliveryLabels(deliveryMethodLabels);
        // The default selection is the first key, 4.
        alertForm.setSelectedDelivery(Short.toString((short)4));
    }

    @Override
    public RequestTypeDTO getAction(ActionMapping mapping, ActionForm form,
                                    HttpServletRequest request, HttpServletResponse response) {

        // Every request of this action is reported with the ALLOW_UNSECURED_OLS_ACTION_ID request
        // type.
        return new RequestTypeDTO("ALLOW_UNSECURED_OLS_ACTION_ID");
    }

    /**
     * Removes every occurrence of each of the three localized event messages, then trims: "Payroll
     * R M" loses R, then M, leaving "Payroll  ", which trims to "Payroll".
     */
    private static String replaceAlertTypeInName(HttpServletRequest request,
                                                 String name) {
        String updateMessage =
            RB.get("HCM.workspace.alerts.refreshed.message.txt",
                    HcmWebUtil.getHCMLocale(request));
        String moveMessage =
            RB.get("HCM.workspace.alerts.moved.message.txt", HcmWebUtil.getHCMLocale(request));
        String deleteMessage =
            RB.get("HCM.workspace.alerts.delete.message.txt",
                    HcmWebUtil.getHCMLocale(request));
        // The messages are literal text, not patterns
        name = name.replace(updateMessage, "");
        name = name.replace(moveMessage, "");
        name = name.replace(deleteMessage, "");
        // Trimming also drops the space that save inserts before each message.
        return name.trim();
    }
}
