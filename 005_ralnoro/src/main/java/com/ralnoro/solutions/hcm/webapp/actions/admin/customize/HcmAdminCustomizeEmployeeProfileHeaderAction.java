/*
 * Struts action that lists the header attributes of an employee profile and, on a permitted save,
 * replaces them with the submitted ordered selection. The profile id is read from the request, or
 * from the session if absent, and stored back in the session. A write happens only when the
 * command is "savaChanges", the profile appears in the write-permitted document list and the
 * changed flag is "true". Each request then prepares the data source, the dual list selector and
 * either an apply-changes link or a read-only notice for HcmAdminCustomizeSearch.jsp, sets the
 * menus and forwards. getAction reports the required security keys to the base class.
 */
package com.ralnoro.solutions.hcm.webapp.actions.admin.customize;

import com.ralnoro.framework.webapp.helpers.StrutsHelper;
import com.ralnoro.framework.webapp.helpers.VisualsHelper;
import com.ralnoro.framework.webapp.util.Messages;
import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.solutions.hcm.core.admin.brokers.AdminCustomizeBroker;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.profile.domain.ProfileHeaderAttr;
import com.ralnoro.solutions.hcm.core.security.dto.SecurityDTO;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction;
import com.ralnoro.solutions.hcm.webapp.i18n.RB;
import com.ralnoro.solutions.hcm.webapp.menu.helper.HCMMenuHelper;
import com.ralnoro.solutions.hcm.webapp.util.HCMObjectSecurityKey;
import com.ralnoro.solutions.hcm.webapp.util.HCMWebConstants;
import com.ralnoro.solutions.hcm.webapp.util.HCMWebCustomizeUtil;
import com.ralnoro.solutions.hcm.webapp.util.HCMWebDataUtil;
import com.ralnoro.solutions.hcm.webapp.util.HcmWebUtil;
import com.ralnoro.solutions.hcm.webapp.util.RequestTypeDTO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * 
 * @hidden
 *         Administration action responsible for managing the Employee Profile
 *         header attributes. Provides the list of header attributes available
 *         for customization for the Employee Profile chosen by user.
 * 
 */
public class HcmAdminCustomizeEmployeeProfileHeaderAction extends HCMBaseAction {

	/**
	 * Static Logger
	 */
	private static final LoggerInterface logger = HcmCoreUtil
			.getLogger(HcmAdminCustomizeEmployeeProfileHeaderAction.class.getName());

	/**
	 * 
	 * @hidden
	 *         This action lists the header attributes of the selected Employee
	 *         profile and saves the changed selection.
	 * 
	 */
	@Override
	public ActionForward executeSpecific(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws HCMCoreException {

		HttpSession session = request.getSession();
		String selectedProfile = request
				.getParameter(HCMWebConstants.RequestParameterConstants.AdminCustomizeEEPSelectedProfileNode.toString());
		// An empty or missing parameter reuses the profile kept in the session from the previous
		// request.
		if (selectedProfile == null || selectedProfile.equals(""))
			selectedProfile = (String) session
					.getAttribute(HCMWebConstants.SessionAttributeConstants.AdminCustomizeEEPSelectedProfileNode.toString());

		// The profile is stored back even if unchanged, keeping the session in step for later
		// requests to this or related customize actions.
		session.setAttribute(HCMWebConstants.SessionAttributeConstants.AdminCustomizeEEPSelectedProfileNode.toString(),
				selectedProfile);
		SecurityDTO securityDTO = (SecurityDTO) session.getAttribute("HCMSecurityDTO");
		List<String> docList;
		try {
			// Any exception here leaves an empty permission list, which makes the page read-only
			// rather than failing.
			docList = HCMWebCustomizeUtil.getFailSafeWritePermittedEEPDocumentList(request);
		} catch (Exception e) {
			docList = new ArrayList<String>();
			logger.error("Error while fetching document permission.", e);
		}
		boolean isDocWritePermitted = docList.contains(selectedProfile);
		request.setAttribute("MESSAGE_LOC", HCMWebConstants.MessageLocationConstants.AdminCustomizeEEPSearch.toString());

		String cmd = request.getParameter(HCMWebConstants.RequestParameterConstants.AdminGeneralCommand.toString());
		// Without write permission, a save request is handled like a display, with the read-only
		// notice added later.
		if ("savaChanges".equals(cmd) && isDocWritePermitted) {
			String targetTablesList = request
					.getParameter(HCMWebConstants.RequestParameterConstants.AdminCustomizeEEPSelectedSearchableColumns.toString());
			String categoriesChanged = request
					.getParameter(HCMWebConstants.RequestParameterConstants.AdminCustomizeEEPSearchableColumnsChangedFlag.toString());
			// The flag must be exactly "true"; otherwise the submitted list is ignored.
			if ("true".equals(categoriesChanged)) {
				String tableName = request
						.getParameter(HCMWebConstants.RequestParameterConstants.AdminCustomizeEEPTableName.toString());
				// The ordered selection is comma separated. For example, "X,Y," splits to "X" and
				// "Y", because split drops trailing empty strings.
				String[] targetListArray = targetTablesList.split(",");
				// The existing header rows are read before deletion so retained attributes keep
				// their L and D styles, stored at index 0 and 1.
				Map<String, List<String>> styleAttributeMap = new HashMap<String, List<String>>();
				List<ProfileHeaderAttr> profileHeaderList = AdminCustomizeBroker.getProfileHeaderList(selectedProfile);
				for (ProfileHeaderAttr profileHeaderAttr : profileHeaderList) {
					List<String> styleList = new ArrayList<String>();
					styleList.add(profileHeaderAttr.getLStyle());
					styleList.add(profileHeaderAttr.getDStyle());
					styleAttributeMap.put(profileHeaderAttr.getAttributeValue(), styleList);
				}
				// The full header set of the profile is replaced, not merged, so unselected
				// attributes disappear.
				AdminCustomizeBroker.deleteAllEmployeeProfileHeader(selectedProfile);
				// j counts only saved rows. For example, ",X,Y" saves X with order 1 and Y with
				// order 2.
				for (int i = 0, j = 1; i < targetListArray.length; i++) {
					if (!targetListArray[i].equals("")) {
						tableName = "";
						String lStyle = "";
						String dStyle = "";
						List<String> styleList = styleAttributeMap.get(targetListArray[i]);
						// Attributes not previously in the header have no map entry and get empty
						// styles.
						if (styleList != null && styleList.size() == 2) {
							lStyle = styleList.get(0);
							dStyle = styleList.get(1);
						}
						AdminCustomizeBroker.saveEmployeeProfileHeader(selectedProfile, targetListArray[i], tableName,
								lStyle, dStyle, j++);
					}
				}
				Messages messages = VisualsHelper.getMessages(request);
				String msg = RB.getString("Admin.Customize.employeeprofile.header.save.message.txt",
						HcmWebUtil.getHCMLocale(request));
				messages.addInfo(msg);
				logger.info("Header Attributes for EEP " + selectedProfile + " modified successfully.");
				// The profile update event is raised only after rows were rewritten.
				HCMWebCustomizeUtil.sendUpdateEventAlertForProfile(selectedProfile, request);
			}
		}

		request.setAttribute(HCMWebConstants.RequestAttributeConstants.AdminCustomizeEEPSelectedProfileNode.toString(),
				selectedProfile);
		request.setAttribute(HCMWebConstants.RequestAttributeConstants.AdminCustomizeEEPActionName.toString(),
				"HcmAdminCustomizeEmployeeProfileHeader.do");
		// The header data source is the one for the whole profile, not per category.
		String dataSource = AdminCustomizeBroker.getDataSourceForEmployeeProfile(selectedProfile);
		// A missing table only adds an error message, and rendering continues.
		if(!HCMWebCustomizeUtil.isTableExists(dataSource)){
			VisualsHelper.getMessages(request).addError(
					RB.formatString("Admin.Customize.actions.datasource.missing.error.txt",
							HcmWebUtil.getHCMLocale(request), selectedProfile, dataSource));
		}
		request.setAttribute(HCMWebConstants.RequestAttributeConstants.AdminCustomizeEEPTableName.toString(), dataSource);
		request.setAttribute(HCMWebConstants.RequestAttributeConstants.AdminCustomizeEEPPageMessage.toString(),
				"Admin.Customize.employeeprofile.profileheader.label.txt");
		// The target list is loaded after any save, so the selector shows the stored order.
		request.setAttribute(HCMWebConstants.RequestAttributeConstants.AdminCustomizeEEPDualListSelector.toString(),
				HCMWebCustomizeUtil.getCustomizeColumnDualListSelector(HCMWebCustomizeUtil
						.getCustomizeProfileHeaderTargetList(selectedProfile), dataSource, HcmWebUtil
						.getHCMLocale(request)));
		request.setAttribute(HCMWebConstants.RequestAttributeConstants.AdminCustomizeContent.toString(),
				"HcmAdminCustomizeSearch.jsp");
		// In read-only mode the apply-changes slot is cleared and the message includes the session
		// user's name.
		if (!isDocWritePermitted) {
			request.setAttribute(HCMWebConstants.RequestAttributeConstants.AdminGeneralApplyChanges.toString(), "");
			VisualsHelper.getMessages(request).addInfo(
					RB.formatString("Admin.Customize.employeeprofiledetails.readonly.profile.message.txt",
							selectedProfile, securityDTO.getUserName(), HcmWebUtil.getHCMLocale(request)));
		} else {
			// The placeholders {image}, {url} and {text} in this row template are used with the
			// edit-profile-header key to build the apply-changes markup.
			String template = "<tr><td><table><tr><td class=\"commonLabel\"><img src=\"{image}\" /></td><td class=\"commonLabel\"><a href=\"{url}\">{text}</a></td></tr></table></td></tr>";
			request.setAttribute(
					HCMWebConstants.RequestAttributeConstants.AdminGeneralApplyChanges.toString(),
					HCMWebDataUtil.getApplyChangesCode(
							HCMObjectSecurityKey.AdminCustomizeConstants.HCM_ADMIN_CUSTOMIZE_EDIT_EEP_PROFILE_HEADER.toString(), template,
							request));
		}

		logger.debug("Listing of search attributes for EEP :" + selectedProfile);

		// The menus are set on every path so the forwarded page can render the customize tab as
		// selected.
		HCMMenuHelper.setMenus(HCMWebConstants.MenuConstants.AdminPrimaryMenu.toString(), HCMWebConstants.MenuConstants.CustomizeSecondaryMenu
				.toString(), request);
		HCMMenuHelper.setSelectedMenus(HCMWebConstants.MenuConstants.AdminPrimaryMenu.toString(), HCMWebConstants.MenuConstants.CustomizeTab
				.toString(), request);

		return StrutsHelper.forward(mapping, request);
	}

	/**
	 * 
	 * @hidden
	 *         This method is used to get the corresponding action of this page.
	 * @return RequestTypeDTO
	 */
	@Override
	public RequestTypeDTO getAction(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) {
		// The admin link key always applies; the edit-profile-header key is required only when the
		// command is a save.
		List<String> actionList = new ArrayList<String>();
		actionList.add(HCMObjectSecurityKey.HomePageConstants.HCM_HOME_PAGE_ADMIN_LINK.toString());
		String command = request.getParameter(HCMWebConstants.RequestParameterConstants.AdminGeneralCommand.toString());

		if ("savaChanges".equals(command)) {
			actionList.add(HCMObjectSecurityKey.AdminCustomizeConstants.HCM_ADMIN_CUSTOMIZE_EDIT_EEP_PROFILE_HEADER.toString());
		}
		return new RequestTypeDTO(actionList);
	}
}
