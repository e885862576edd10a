/*
 * Moves one workspace item to another folder when the form command is "save"; any other command,
 * or none, just forwards to "success". The item is found by its path in the workspace repository,
 * then moved and updated. After that, an alert event describing the move is sent, HCM content for
 * the old path is deleted, and the session's shortcut list is rebuilt. All of these steps share
 * one try block, so any exception adds a failure message and is logged. The forward is "success"
 * in both outcomes.
 */
package com.ralnoro.solutions.hcm.webapp.actions.workspace;

import com.ralnoro.framework.webapp.helpers.VisualsHelper;
import com.ralnoro.framework.webapp.util.Messages;
import com.ralnoro.services.information.RepositoryInterface;
import com.ralnoro.services.information.metadata.FolderInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.metadata.PathUrl;
import com.ralnoro.services.information.metadata.dataexplorer.OMRUtils;
import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.webapp.actions.HCMInitAction;
import com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction;
import com.ralnoro.solutions.hcm.webapp.actions.workspace.forms.WorkspaceMoveForm;
import com.ralnoro.solutions.hcm.webapp.i18n.RB;
import com.ralnoro.solutions.hcm.webapp.util.HCMContentUtility;
import com.ralnoro.solutions.hcm.webapp.util.HcmWebUtil;
import com.ralnoro.solutions.hcm.webapp.util.RequestTypeDTO;
import com.ralnoro.svcs.events.alerts.SimpleAlertableEvent;
import com.ralnoro.svcs.events.client.messages.NotificationVariable;
import com.ralnoro.svcs.events.client.senders.EventSenderInterface;
import com.ralnoro.svcs.webapp.servlet.WebappServicesFacadeInterface;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Responsible for moving items on the Workspace
 * 
 */
public class SaveWorkspaceMoveAction extends HCMBaseAction {
	/**
	 * Reference to the <code>WebappServicesFacadeInterface</code> implementation.
	 * Provided by IOC.
	 */
	private WebappServicesFacadeInterface ServicesDelegate;

	/**
	 * Sender for the move alert; injected through setEventSender and used once for each completed
	 * move.
	 */
	private EventSenderInterface sender;

	public void setServicesDelegate(WebappServicesFacadeInterface s) {
		this.ServicesDelegate = s;
	}

	public void setEventSender(EventSenderInterface s) {
		this.sender = s;
	}

	private static final LoggerInterface logger = HcmCoreUtil.getLogger(SaveWorkspaceMoveAction.class.getName());

	/**
	 * @see com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction#executeSpecific
	 *      (org.apache.struts.action.ActionMapping,
	 *      org.apache.struts.action.ActionForm,
	 *      javax.servlet.http.HttpServletRequest,
	 *      javax.servlet.http.HttpServletResponse)
	 */
	@Override
	public ActionForward executeSpecific(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws HCMCoreException {
		Messages messages = VisualsHelper.getMessages(request);

		WorkspaceMoveForm wmForm = (WorkspaceMoveForm) form;

		String sbipUrl = wmForm.getSbip();
		String moveTo = wmForm.getFolderSbip();
		String command = wmForm.getCommand();
		// A null command becomes "", so the equals check below cannot throw and simply falls
		// through to the forward.
		if (command == null)
			command = ""; //$NON-NLS-1$
		if (command.equals("save")) { //$NON-NLS-1$
			try {
				SessionContextInterface sci = this.ServicesDelegate.getSessionContext(request);
				UserContextInterface uci = sci.getUserContext();
				RepositoryInterface repos = uci.getRepository(WorkspaceFilters.WS_REPOSITORY);
				MetadataInterface mi = repos.getObjectByPath(new PathUrl(sbipUrl));
				// The old display path, the repository id and the name are read before moveTo. The
				// "moved to" variable below is read from the same object after update, giving the
				// new location.
				String currentPath = mi.getPathUrl().getDisplayPath();
				String metaid = mi.getReposId();
				String movedItem = mi.getName();
				FolderInterface newFolder = OMRUtils.getFolderForPath(sci, new PathUrl(moveTo), false);
				mi.moveTo(newFolder);
				mi.update();

				SimpleAlertableEvent event = new SimpleAlertableEvent(
						HCMContentUtility.SAS_Solutions_HCM_Moved);
				// The condition map holds a single entry: the moved item's repository id mapped to
				// ALERT_MOVED.
				Map<String, Object> conditions = new HashMap<String, Object>();
				conditions.put(metaid, HCMContentUtility.ALERT_MOVED);
				// Five notification variables are attached, in order: item name, the acting user's
				// name, old path, new path, and an open directive built for the item.
				List<NotificationVariable> vars = new ArrayList<NotificationVariable>();
				NotificationVariable var = new NotificationVariable(
						HCMContentUtility.NOTIFICATION_TARGET_DESCRIPTION, movedItem);
				vars.add(var);
				var = new NotificationVariable(HCMContentUtility.NOTIFICATION_USER_NAME, uci
						.getName());
				vars.add(var);
				var = new NotificationVariable(HCMContentUtility.NOTIFICATION_MOVED_FROM, currentPath);
				vars.add(var);
				var = new NotificationVariable(HCMContentUtility.NOTIFICATION_MOVED_TO, mi.getPathUrl()
						.getDisplayPath());
				vars.add(var);
				var = new NotificationVariable(HCMContentUtility.NOTIFICATION_DIRECTIVE,
						HCMContentUtility.getHCMOpenDirective(request, mi));
				vars.add(var);
				event.setNotificationVariables(vars);
				event.setAlertableConditions(conditions);
				this.sender.send(event);

				// Runs after the event is sent and uses the original sbipUrl, so it addresses the
				// item's former path rather than its new one.
				HCMContentUtility.deleteHCMContent(sbipUrl);

				HCMInitAction.setupShortcutList(sci, request);

				messages.addInfo(RB.get("HCM.workspace.move.success.txt", HcmWebUtil //$NON-NLS-1$
						.getHCMLocale(request)));
			} catch (Exception e) {
				e.printStackTrace();
				messages.addError(RB.get("HCM.workspace.move.failure.txt", HcmWebUtil //$NON-NLS-1$
						.getHCMLocale(request)));
				logger.error(e);
			}
		}

		// A completed move and a failed one both return "success"; only the info or error message
		// tells them apart.
		return mapping.findForward("success"); //$NON-NLS-1$
	}

	/**
	 * @see com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction#getAction(org.
	 *      apache.struts.action.ActionMapping,
	 *      org.apache.struts.action.ActionForm,
	 *      javax.servlet.http.HttpServletRequest,
	 *      javax.servlet.http.HttpServletResponse)
	 */
	@Override
	public RequestTypeDTO getAction(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) {
		// No security check for this action
		return new RequestTypeDTO("ALLOW_UNSECURED_OLS_ACTION_ID"); //$NON-NLS-1$
	}
}
