/*
 * Handles the dialog that creates a geographic analysis document, driven by the command parameter.
 * After an authorization check, cancel leaves the dialog and save validates the submitted name,
 * description and folder before creating the document through GeoAnalysisDocumentBroker. An empty
 * or unrecognized command redisplays the dialog. The folder tree shown in the dialog is built once
 * per session and cached as contentTree. After a save passes validation, the new document's GUID
 * is placed in the request as guid before forwarding to refresh.
 */
package com.ralnoro.solutions.hcm.webapp.actions.geoanalysis;

import com.ralnoro.framework.audit.Logger;
import com.ralnoro.framework.webapp.helpers.StrutsHelper;
import com.ralnoro.framework.webapp.helpers.VisualsHelper;
import com.ralnoro.framework.webapp.servlet.ServicesDelegate;
import com.ralnoro.framework.webapp.util.Messages;
import com.ralnoro.framework.webapp.util.ThemeHelper;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.servlet.tbeans.models.TreeNode;
import com.ralnoro.solutions.content.managers.ManagerFactory;
import com.ralnoro.solutions.content.managers.folder.FolderManager;
import com.ralnoro.solutions.hcm.core.geoanalysis.brokers.GeoAnalysisDocumentBroker;
import com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction;
import com.ralnoro.solutions.hcm.webapp.actions.orgchart.OrgChartNewAction;
import com.ralnoro.solutions.hcm.webapp.forms.geoanalysis.GeographicPropertiesForm;
import com.ralnoro.solutions.hcm.webapp.i18n.RB;
import com.ralnoro.solutions.hcm.webapp.util.ContentToTreeModel;
import com.ralnoro.solutions.hcm.webapp.util.HcmWebUtil;
import com.ralnoro.solutions.hcm.webapp.util.SessionHandler;

import java.util.HashMap;
import java.util.Locale;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.swing.tree.TreeModel;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * specifies actions triggered from the Create Geographic Analysis Dialog box.
 * Ok will create a new document, saves the document and returns to index with
 * the created document. Cancel returns to the index page with no document
 * created.
 */
public class GeographicAnalysisNewAction extends HCMBaseAction
{

	/** logger for org chart new action. */
	private static final Logger logger = Logger
			.getLogger(OrgChartNewAction.class);

	/** base key to retrieve resource bundle value. */
	private final String RB_KEY = "GeographicAnalysis.";

	/** content type for the created document. */
	private static final String GEOANALYSIS_CONTENT_TYPE = "GeographicAnalysis";

	/** default geographic property type for the created document. */
	private static final String GEOANALYSIS_PROPERTY_TYPE = "Geographic_Analysis";

	/** action forward refresh, refreshes index with new document. */
	private final String GEOANALYSIS_FORWARD_REFRESH = "refresh";

	/**
	 * executes the actions specified in this action. saves document and returns
	 * to index with new geographic analysis document or cancel and return to
	 * index with nothing created.
	 * 
	 * @see com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction#executeSpecific(org.apache.struts.action.ActionMapping,
	 *      org.apache.struts.action.ActionForm,
	 *      javax.servlet.http.HttpServletRequest,
	 *      javax.servlet.http.HttpServletResponse)
	 */
	public ActionForward executeSpecific(ActionMapping mapping,
			ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception
	{

		boolean debugLoggingEnabled = logger.isDebugEnabled();
		try
		{
			if (debugLoggingEnabled)
			{
				logger.debug("IN");
			}

			HttpSession session = request.getSession();
			SessionContextInterface context = ServicesDelegate
					.getSessionContext(request);
			UserContextInterface userContext = ServicesDelegate
					.getUserContext(request);
			if (session.getAttribute("HCM.SessionHandler") == null)
			{
				session.setAttribute("HCM.SessionHandler",
						new SessionHandler(context.getEntityKey()));
			}

			// A missing command becomes the empty string, which marks the dialog's first display
			// and keeps the comparisons below free of null checks.
			String command = request.getParameter("command");
			if (command == null)
			{
				command = "";
			}

			Locale locale = ServicesDelegate.getUserLocale(request);

			// Security add document
			try
			{
				// Creating a document requires authorize to pass with the arguments 2 and 8; an
				// exception from the check is treated as a refusal.
				if (!com.ralnoro.solutions.hcm.core.security.SecurityManager
						.authorize(context, 2, 8))
				{
					request.setAttribute("HcmErrorKey", RB.getString(RB_KEY
							+ "security.new.txt", locale));
					return StrutsHelper.forward(mapping, "securityerror");
				}
			}
			catch (Exception e)
			{
				request.setAttribute("HcmErrorKey", RB.getString(
						"Security.exception.txt", locale));
				return StrutsHelper.forward(mapping, "securityerror");
			}

			// Handle cancel
			if ("cancel".equalsIgnoreCase(command))
			{
				// Cancel leaves before any tree or form work is done.
				return StrutsHelper.forward(mapping, "cancel");
			}

			else
			{
				VisualsHelper.setPageTitle(RB.getString(RB_KEY
						+ "new.title.txt", locale), request);

				// The form is rebuilt from request parameters on every call and, unlike in
				// GeographicAnalysisAction, is not kept in the session.
				GeographicPropertiesForm geoproperties = new GeographicPropertiesForm(
						context);

				geoproperties.setGeoName(request.getParameter("geoName"));
				geoproperties.setGeoDesc(request.getParameter("geoDesc"));

				geoproperties.setTreeId(request.getParameter("tree"));

				TreeModel contentTree = (TreeModel) session
						.getAttribute("contentTree");
				if (contentTree == null)
				{
					// The folder tree is built only once per session, from the content type held
					// on the session context and a Folder manager, and is reused by later dialog
					// requests.
					contentTree = ContentToTreeModel.getTreeModel(false,
							(String) context
									.getAttribute("contentType"),
							(FolderManager) ManagerFactory.getManager(
									"Folder", context), context,
							ServicesDelegate.getUserLocale(request));
					session.setAttribute("contentTree", contentTree);
				}

				// The default folder is the tree node named after the user; failing that, it is
				// the first child of the root.
				TreeNode treeNode = HcmWebUtil.searchNodeByName(contentTree,
						(TreeNode) contentTree.getRoot(), userContext.getName());

				if (treeNode == null)
				{
					treeNode = (TreeNode) contentTree.getChild(contentTree
							.getRoot(), 0);
				}

				if ("".equals(command))
				{
					// Only on first display does the default folder replace the tree parameter; on
					// save the submitted tree id is kept.
					geoproperties.setTreeId(treeNode.getName());
				}

				request.setAttribute("treeimage", ThemeHelper.getThemePath(
						"IMAGE", true, request));
				request.setAttribute("geoproperties", geoproperties);

				// Handle save
				if ("save".equalsIgnoreCase(command))
				{
					Messages messages = VisualsHelper.getMessages(request);
					// Failed validation saves the messages, tags them newgeoanalysis and falls
					// through to redisplay the dialog with the entered values.
					if (!geoproperties.validateFields(context, messages, locale))
					{
						VisualsHelper.saveMessages(request, messages);
						request.setAttribute(
								"MESSAGE_STOP", null);
						request.setAttribute("MESSAGE_LOC",
								"newgeoanalysis");

						// return new action page
					}
					else
					{

						if (geoproperties.getGeoDesc() == null)
						{
							// A missing description is stored as an empty string.
							geoproperties.setGeoDesc("");
						}

						if (debugLoggingEnabled)
						{
							logger.debug("SAVE :" + geoproperties.toString());
						}

						HashMap properties = GeoAnalysisDocumentBroker
								.getDefaultProperties(context);

						if (debugLoggingEnabled)
						{
							logger.debug(properties.toString());
						}

						// The document is created with this class's content and property type
						// constants and the broker's default properties.
						HashMap returnValue = GeoAnalysisDocumentBroker
								.createNewDocument(context,
										GeographicAnalysisNewAction.GEOANALYSIS_CONTENT_TYPE,
										geoproperties.getTreeId(), geoproperties
												.getGeoName(),
										geoproperties.getGeoDesc(), null,
										GeographicAnalysisNewAction.GEOANALYSIS_PROPERTY_TYPE,
										properties, null);

						if (debugLoggingEnabled)
						{
							logger.debug("SAVE : " + returnValue.toString());
						}

						Messages messages_obj = VisualsHelper
								.getMessages(request);

						if (returnValue != null)
						{
							// The new document's guid goes into the request so the next action in
							// the chain can open it.
							String guid = (String) returnValue
									.get("GUID");
							String name = (String) returnValue
									.get("NAME");
							request.setAttribute(
									"guid", guid);
						}

						VisualsHelper.saveMessages(request, messages_obj);

						request
								.setAttribute("MESSAGE_STOP",
										null);
						request.setAttribute("MESSAGE_LOC",
								"neworgchart");

						// close and refresh dialog
						return StrutsHelper.forward(mapping,
								this.GEOANALYSIS_FORWARD_REFRESH);
					}
				}

				// Handle cancel
				if ("cancel".equalsIgnoreCase(command))
				{
					return StrutsHelper.forward(mapping,
							"cancel");
				}

			}
		}
		catch (Exception e)
		{
			// Every exception is logged and rethrown unchanged.
			logger.error(e, e);
			throw e;
		}
		// The dialog is redisplayed on first display, after a validation failure, or for an
		// unrecognized command.
		return StrutsHelper.forwardDialog(mapping, request);
	}// end method

} // end class
