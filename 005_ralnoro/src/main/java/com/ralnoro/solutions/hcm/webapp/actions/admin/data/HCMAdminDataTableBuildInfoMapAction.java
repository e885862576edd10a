/*
 * Builds an information map for an existing table in two steps of one dialog. When no command is
 * sent, it opens the dialog with an empty map name. On "OK" it validates the map name and table
 * name, takes the next SAS_INFOMAPS id, and builds and submits SAS code that creates the map. If
 * the SAS run ends with errors, the new id's entry is removed. Otherwise, older entries with the
 * same name whose metadata object no longer exists are deleted. A run with no errors goes to the
 * generic success page, and a failed one shows the dialog again with its messages.
 */
package com.ralnoro.solutions.hcm.webapp.actions.admin.data;

import com.ralnoro.framework.webapp.helpers.StrutsHelper;
import com.ralnoro.framework.webapp.helpers.VisualsHelper;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.Filter;
import com.ralnoro.services.information.MetadataServerInterface;
import com.ralnoro.services.information.metadata.IdFilter;
import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.solutions.hcm.core.admin.beans.HcmSASInfoMaps;
import com.ralnoro.solutions.hcm.core.admin.brokers.AdminDataBroker;
import com.ralnoro.solutions.hcm.core.admin.operations.HcmAllTableOperation;
import com.ralnoro.solutions.hcm.core.admin.operations.HcmSASInfoMapOperation;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.sasexecution.SASCodeSubmissionOperation;
import com.ralnoro.solutions.hcm.core.sasexecution.SASLogReader;
import com.ralnoro.solutions.hcm.core.security.dto.SecurityDTO;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction;
import com.ralnoro.solutions.hcm.webapp.i18n.RB;
import com.ralnoro.solutions.hcm.webapp.menu.helper.HCMMenuHelper;
import com.ralnoro.solutions.hcm.webapp.util.HCMObjectSecurityKey;
import com.ralnoro.solutions.hcm.webapp.util.HCMWebConstants;
import com.ralnoro.solutions.hcm.webapp.util.HCMWebDataUtil;
import com.ralnoro.solutions.hcm.webapp.util.HCMWebValidationUtil;
import com.ralnoro.solutions.hcm.webapp.util.HcmWebUtil;
import com.ralnoro.solutions.hcm.webapp.util.NavigationUtility;
import com.ralnoro.solutions.hcm.webapp.util.RequestTypeDTO;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class HCMAdminDataTableBuildInfoMapAction extends HCMBaseAction {

	/**
	 * Logs validation outcomes, failed SAS runs and metadata lookup failures.
	 */
	private static final LoggerInterface logger = HcmCoreUtil.getLogger(HCMAdminDataTableBuildInfoMapAction.class.getName());


	public ActionForward executeSpecific(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws HCMCoreException {
		String tableName = request.getParameter(HCMWebConstants.RequestParameterConstants.AdminDataTableName.toString());
		String tableDescription = request.getParameter(HCMWebConstants.RequestParameterConstants.AdminDataTableDescription.toString());
		// The table name and description go back to the request on every path, so the dialog keeps
		// them when it is shown again.
		request.setAttribute(HCMWebConstants.RequestAttributeConstants.AdminDataTableName.toString(), tableName);
		request.setAttribute(HCMWebConstants.RequestAttributeConstants.AdminDataTableDescription.toString(), tableDescription);
		request.setAttribute("MESSAGE_LOC", HCMWebConstants.MessageLocationConstants.AdminDataTableBuildInfoMap.toString());
		String cmd = request.getParameter(HCMWebConstants.RequestParameterConstants.AdminGeneralCommand.toString());

		// When cmd is non-null but not "OK", no work is done and errorFree stays true, so the
		// request goes straight to the success forward.
		if (cmd != null) {

			/*
			 * Once user presses "OK" button from Infomap page, 
			 * validate empty infomap name 
			 * validate non alphanumeric infomap name
			 * do the generation of infomap for the selected table
			 * remove stale entries of existing infomaps with same name
			 */

			boolean errorFree = true;
			if ("OK".equals(cmd)) {
				/*
				 * Once user presses "OK" button from Infomap page, validate the form and 
				 * execute the SAS Code. If the form is valid,
				 * go to Success page otherwise display the error message at same Infomap page.
				 * 
				 */
				String infoMapName = request.getParameter(HCMWebConstants.RequestParameterConstants.AdminDataInfoMapName.toString());

				/*
				 * If name of Infomap is blank (white space also treated as blank)
				 */
				if (HCMWebValidationUtil.isBlank(infoMapName.trim())) {
					errorFree = false;	// There is an error in submission
					VisualsHelper.getMessages(request).addError(RB.getString("Admin.Data.buildinfomap.error.blankinfomapname.message.txt", HcmWebUtil.getHCMLocale(request)));
					logger.info("Entered blank infomap name");
				}
				/*
				 * If name has special characters then it is not a valid infoMap name.
				 * HCMWebValidationUtil.isAlphanumericWithUnderScore(str) returns true if name contains letters, digits or
				 * underscore
				 */
				else if (!HCMWebValidationUtil.isAlphanumericWithUnderScore(infoMapName.trim())) {
					errorFree = false;
					VisualsHelper.getMessages(request).addError(RB.getString("Admin.Data.buildinfomap.error.nonalphanumericinfomapname.message.txt", HcmWebUtil.getHCMLocale(request)));
					logger.info(infoMapName.trim() + " contains non alphanumeric characters.");
				}
				/*
				 * The table name becomes part of the generated SAS code, so it has to be
				 * a plain SAS name made of letters, digits or underscore.
				 */
				else if (tableName == null || !HCMWebValidationUtil.isAlphanumericWithUnderScore(tableName)) {
					logger.info("Table name " + tableName + " contains non alphanumeric characters.");
					// Unlike the name checks, a bad table name throws instead of adding a page
					// message.
					throw new HCMCoreException("Invalid table name @HCMAdminDataTableBuildInfoMapAction.executeSpecific()");
				}
				else {

					// Same-name entries are gathered before the code is submitted, so the list
					// holds only entries that existed beforehand. The name match ignores case and
					// uses the trimmed name.
					List<HcmSASInfoMaps> infoMapList = AdminDataBroker.getInfoMapsList();
					List<HcmSASInfoMaps> targetedInfoMapList = new ArrayList<HcmSASInfoMaps>();
					Iterator<HcmSASInfoMaps> iter = infoMapList.iterator(); 
					HcmSASInfoMaps hcmSASInfoMaps;
					while (iter.hasNext())
					{
						hcmSASInfoMaps = iter.next();
						if (infoMapName.trim().equalsIgnoreCase(hcmSASInfoMaps.getInfoMapName())) {
							targetedInfoMapList.add(hcmSASInfoMaps);
						}
					}

					// The id goes into the map code, so id 17 gives "CD17". The type "0" and
					// security code 0 are passed to the code generator unchanged.
					int mapId = new HcmAllTableOperation().getNextIdForTable("SAS_INFOMAPS", "IMAP_ID");
					String mapCode = "CD" + mapId;
					String imapType = "0";
					int securityCode = 0;
					StringBuilder sasCode = new StringBuilder("%hcmlib;  /* to allocate hcmdata library */");
					sasCode.append(HcmCoreUtil.getLineSeparator());
					sasCode.append(HcmWebUtil.getSubmissionCredentials());
					sasCode.append(HcmCoreUtil.getLineSeparator());
					// For table "emp" this line reads "%let _tablenm=%upcase(emp);", and the
					// generator below receives "EMP".
					sasCode.append("%let _tablenm=%upcase(");
					sasCode.append(tableName);
					sasCode.append(");");
					sasCode.append(HcmCoreUtil.getLineSeparator());
					sasCode.append(HCMWebDataUtil.getSASCodeForCre8IMAP(mapId, imapType, tableName.toUpperCase(), infoMapName.trim(), securityCode, mapCode));

					SASLogReader sasLogReader = HcmWebUtil.submitSASCodeAsyncWithWait(sasCode.toString(), request);

					// Only SASERRORS counts as a failure. Every other status goes on to the
					// stale-entry cleanup.
					if(sasLogReader.getSASLogDTO().getStatus() == SASCodeSubmissionOperation.SASERRORS){
						//Remove the infomap from the database as the sas code was not executed successfully
						errorFree = false;
						VisualsHelper.getMessages(request).addError(RB.getString("metric.fm.plan.imap.fail.txt", HcmWebUtil.getHCMLocale(request)));
						logger.error("SAS code for infomap " + infoMapName.trim() + " of table " + tableName + " finished with errors");
						// This removes the entry under the id taken above, so a failed run leaves
						// no row for the new map.
						HCMWebDataUtil.removeInfoMapFromTable(mapId);
					} else {
						//For the existing infomaps with the same name, delete the entry
						//whose object no longer exists in metadata
						if (targetedInfoMapList.size() > 0) 
						{
							HttpSession session = request.getSession();
							SecurityDTO securityDTO = (SecurityDTO) session.getAttribute("HCMSecurityDTO");
							SessionContextInterface sci = securityDTO.getSci();
							MetadataServerInterface server = null;
							try {
								// If this lookup fails, the error is logged and server stays null.
								// The loop below then checks nothing and deletes no entries.
								server = (MetadataServerInterface) sci.getUserContext().getAuthServer();
							} catch (ServiceException e1) {
								logger.error("ServiceException while connecting to server", e1);
							} catch (RemoteException e1) {
								logger.error("RemoteException while connecting to server", e1);
							} catch (IllegalStateException e1) {
								logger.error("IllegalStateException while connecting to server", e1);
							}
							iter = targetedInfoMapList.iterator(); 
							while (iter.hasNext())
							{
								hcmSASInfoMaps = iter.next();
								String metadataid = hcmSASInfoMaps.getMetadataId();
								Filter filter = new IdFilter(metadataid);
								// Each entry is looked up by its stored metadata id as a
								// Transformation object.
								filter.setType("Transformation");
								try {
									if (server != null) {
										int count = server.getCountNoSecurity(filter, null);
										// An entry is deleted only when the server reports zero
										// matching objects. Lookup exceptions are logged and leave
										// the entry in place.
										if(count == 0){
											new HcmSASInfoMapOperation().delete(hcmSASInfoMaps);
										}
									}
								} catch (ServiceException e) {
									logger.error("ServiceException while checking for object", e);
								} catch (RemoteException e) {
									logger.error("RemoteException while checking for object", e);
								}
							}

						}
					}           	
				}
				// The trimmed name is set whether or not validation passed, so a redisplayed
				// dialog shows what the user entered.
				request.setAttribute(HCMWebConstants.RequestAttributeConstants.AdminDataTableInfoMapName.toString(), infoMapName.trim());
			}
			/*
			 * Select the table node in the navigator
			 */
			request.getSession().setAttribute(HCMWebConstants.SessionAttributeConstants.AdminDataDefaultSelectedNodeId.toString(), "table");
			// errorFree is false only after a blank or invalid map name, or after a SAS run that
			// ended with errors.
			if (errorFree) {
				/*
				 * If there is no error found, redirect to the Success page.
				 */
				logger.info("Infomap for table : " + tableName + " created successfully");
				return StrutsHelper.forward(mapping, HCMWebConstants.StrutsForwardConstants.AdminGenericSuccessForward.toString());
			}
		}

		/*
		 * Once user selects the popup menu action "Build Infomap..." from Tables node,
		 * open the Popup Page to accept the input from user to create the Infomap.
		 */
		if (cmd == null) {
			// The dialog's first display starts with an empty map name.
			request.setAttribute(HCMWebConstants.RequestAttributeConstants.AdminDataTableInfoMapName.toString(), "");
		}        

		logger.debug("Going to create infomap from existing table : " + tableName);

		VisualsHelper.setPageTitle(RB.getString("Admin.Data.visualhelper.buildinfomap.txt", HcmWebUtil.getHCMLocale(request)), request);

		HCMMenuHelper.setMenus(HCMWebConstants.MenuConstants.AdminPrimaryMenu.toString(), HCMWebConstants.MenuConstants.DataSecondaryMenu.toString(), request);

		HCMMenuHelper.setSelectedMenus(HCMWebConstants.MenuConstants.AdminPrimaryMenu.toString(), HCMWebConstants.MenuConstants.DataTab.toString(), request);

		/*
		 * Reset Back Link
		 */
		NavigationUtility.clearBackToLink(request);

		// This shows the dialog, both on first display and after any validation or SAS error.
		return StrutsHelper.forwardDialog(mapping, request);
	}


	/**
	 * The user needs both the admin home link key and the build-infomap key.
	 */
	public RequestTypeDTO getAction(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) {
		List<String> actionList = new ArrayList<String>();
		actionList.add(HCMObjectSecurityKey.HomePageConstants.HCM_HOME_PAGE_ADMIN_LINK.toString());
		actionList.add(HCMObjectSecurityKey.AdminDataConstants.HCM_ADMIN_DATA_BUILD_INFOMAP.toString());
		RequestTypeDTO action = new RequestTypeDTO(actionList);
		return action;
	}
}
