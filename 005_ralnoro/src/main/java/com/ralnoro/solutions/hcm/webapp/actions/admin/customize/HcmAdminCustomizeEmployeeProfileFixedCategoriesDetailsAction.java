/*
 * Struts action that displays the ordered attribute list chosen for one fixed category of an
 * employee profile and, on a permitted save, replaces that list. The profile and category ids come
 * from request parameters, fall back to the session, and are written back to the session so later
 * requests keep the same selection. A save runs only when the command is "savaChanges", the
 * profile is in the user's write-permitted document list and the changed flag is "true". After any
 * save, every request fills the attributes read by the shared HcmAdminCustomizeSearch.jsp page,
 * sets the menus and forwards. getAction tells the base class which security keys the request
 * needs.
 */
package com.ralnoro.solutions.hcm.webapp.actions.admin.customize;

import com.ralnoro.framework.webapp.helpers.StrutsHelper;
import com.ralnoro.framework.webapp.helpers.VisualsHelper;
import com.ralnoro.framework.webapp.util.Messages;
import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.solutions.hcm.core.admin.brokers.AdminCustomizeBroker;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.profile.domain.ProfileCategoryAttr;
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
 *         Helps in customizing the fixed category attributes for a given
 *         Employee profile.
 * 
 */
public class HcmAdminCustomizeEmployeeProfileFixedCategoriesDetailsAction extends HCMBaseAction {

	/**
	 * Static Logger
	 */
	private static final LoggerInterface logger = HcmCoreUtil
			.getLogger(HcmAdminCustomizeEmployeeProfileFixedCategoriesDetailsAction.class.getName());

	/**
	 * 
	 * @hidden
	 *         This action is responsbile for customizing a given fixed category
	 *         attributes for an Employee profile.
	 */
	@Override
	public ActionForward executeSpecific(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws HCMCoreException {

		HttpSession session = request.getSession();
		String selectedProfile = request
				.getParameter(HCMWebConstants.RequestParameterConstants.AdminCustomizeEEPSelectedProfileNode.toString());
		String categoryId = request
				.getParameter(HCMWebConstants.RequestParameterConstants.AdminCustomizeEEPSelectedFixedCategoryNode.toString());
		// A missing or empty parameter falls back to the id stored in the session, so a request
		// that omits the ids keeps the last selected profile and category.
		if (selectedProfile == null || selectedProfile.equals(""))
			selectedProfile = (String) session
					.getAttribute(HCMWebConstants.SessionAttributeConstants.AdminCustomizeEEPSelectedProfileNode.toString());
		if (categoryId == null || categoryId.equals(""))
			categoryId = (String) session
					.getAttribute(HCMWebConstants.SessionAttributeConstants.AdminCustomizeEEPSelectedFixedCategoryNode.toString());

		// Both ids are written back on every request; if neither the request nor the session holds
		// a value, null is stored.
		session.setAttribute(HCMWebConstants.SessionAttributeConstants.AdminCustomizeEEPSelectedProfileNode.toString(),
				selectedProfile);
		session.setAttribute(HCMWebConstants.SessionAttributeConstants.AdminCustomizeEEPSelectedFixedCategoryNode.toString(),
				categoryId);
		SecurityDTO securityDTO = (SecurityDTO) session.getAttribute("HCMSecurityDTO");
		List<String> docList;
		try {
			// If fetching permissions throws, the list is empty, so the profile is shown read-only
			// instead of the request failing.
			docList = HCMWebCustomizeUtil.getFailSafeWritePermittedEEPDocumentList(request);
		} catch (Exception e) {
			docList = new ArrayList<String>();
			logger.error("Error while fetching document permission.", e);
		}
		request.setAttribute("MESSAGE_LOC", HCMWebConstants.MessageLocationConstants.AdminCustomizeEEPSearch.toString());

		boolean isDocWritePermitted = docList.contains(selectedProfile);
		String cmd = request.getParameter(HCMWebConstants.RequestParameterConstants.AdminGeneralCommand.toString());

		// A save command without write permission falls through to display only, and the read-only
		// notice is added further down.
		if ("savaChanges".equals(cmd) && isDocWritePermitted) {
			String targetTablesList = request
					.getParameter(HCMWebConstants.RequestParameterConstants.AdminCustomizeEEPSelectedSearchableColumns.toString());
			String categoriesChanged = request
					.getParameter(HCMWebConstants.RequestParameterConstants.AdminCustomizeEEPSearchableColumnsChangedFlag.toString());
			// When the flag is not "true", nothing is written and the page is just redisplayed.
			if ("true".equals(categoriesChanged)) {
				String tableName = request
						.getParameter(HCMWebConstants.RequestParameterConstants.AdminCustomizeEEPTableName.toString());
				// Attribute values arrive comma separated in their new order. For example, "A,,B"
				// splits into "A", "" and "B", and the empty element is skipped by the loop below.
				String[] targetListArray = targetTablesList.split(",");
				// Styles of the current attributes are captured before the delete, so attributes
				// that stay selected keep their label and data styles.
				Map<String, List<String>> styleAttributeMap = new HashMap<String, List<String>>();
				List<ProfileCategoryAttr> profileCategoryList = AdminCustomizeBroker
						.getProfileCategoryAttrList(selectedProfile, categoryId);
				for (ProfileCategoryAttr profileCategoryAttr : profileCategoryList) {
					List<String> styleList = new ArrayList<String>();
					// Index 0 holds the L style and index 1 the D style; the lookup below reads
					// them back in that order.
					styleList.add(profileCategoryAttr.getLStyle());
					styleList.add(profileCategoryAttr.getDStyle());
					// If two stored attributes share a value, the later one's styles win.
					styleAttributeMap.put(profileCategoryAttr.getAttributeValue(), styleList);
				}
				// The whole set for this profile and category is deleted and re-inserted, so any
				// attribute missing from the submitted list is dropped.
				AdminCustomizeBroker.deleteAllEmployeeProfileCategoryAttr(selectedProfile, categoryId);
				// i walks the submitted array, but j advances only when a row is saved. With
				// "A,,B", A gets order 1 and B gets order 2, so the order numbers stay
				// consecutive.
				for (int i = 0, j = 1; i < targetListArray.length; i++) {
					if (!targetListArray[i].equals("")) {
						tableName = "";
						String lStyle = "";
						String dStyle = "";
						List<String> styleList = styleAttributeMap.get(targetListArray[i]);
						// Newly added attributes have no map entry and are saved with empty
						// styles.
						if (styleList != null && styleList.size() == 2) {
							lStyle = styleList.get(0);
							dStyle = styleList.get(1);
						}
						AdminCustomizeBroker.saveEmployeeProfileCategoryAttr(selectedProfile, categoryId,
								targetListArray[i], tableName, lStyle, dStyle, j++);
					}
				}
				Messages messages = VisualsHelper.getMessages(request);
				String msg = RB.getString("Admin.Customize.employeeprofile.search.generic.save.message.txt",
						HcmWebUtil.getHCMLocale(request));
				messages.addInfo(msg);
				logger.info("Fixed Category " + categoryId + " Attributes for EEP " + selectedProfile
						+ " modified successfully.");
				// Listeners for the profile are notified only after a save that actually changed
				// the data.
				HCMWebCustomizeUtil.sendUpdateEventAlertForProfile(selectedProfile, request);
			}
		}
		request.setAttribute(HCMWebConstants.RequestAttributeConstants.AdminCustomizeEEPSelectedProfileNode.toString(),
				selectedProfile);
		request.setAttribute(HCMWebConstants.RequestAttributeConstants.AdminCustomizeEEPSelectedFixedCategoryNode.toString(),
				categoryId);
		request.setAttribute(HCMWebConstants.RequestAttributeConstants.AdminCustomizeEEPActionName.toString(),
				"HcmAdminCustomizeEmployeeProfileFixedCategoriesDetails.do");
		// The category name and data source are looked up after any save, so the page reflects the
		// current state.
		String categoryName = HCMWebCustomizeUtil.getCategoryNameFromCategoryId(categoryId, selectedProfile);
		request.setAttribute(HCMWebConstants.RequestAttributeConstants.AdminCustomizeEEPCategoryName.toString(), categoryName);
		String dataSource = HCMWebCustomizeUtil.getDataSourceForCategory(selectedProfile, categoryId);
		// A missing table adds an error message, but the page is still built and forwarded.
		if(!HCMWebCustomizeUtil.isTableExists(dataSource)){
			VisualsHelper.getMessages(request).addError(
					RB.formatString("Admin.Customize.actions.datasource.missing.error.txt",
							HcmWebUtil.getHCMLocale(request), selectedProfile, dataSource));
		}
		request.setAttribute(HCMWebConstants.RequestAttributeConstants.AdminCustomizeEEPTableName.toString(), dataSource);
		request.setAttribute(HCMWebConstants.RequestAttributeConstants.AdminCustomizeEEPPageMessage.toString(),
				"Admin.Customize.employeeprofile.fixedcategories.label.txt");
		// The target list is read back after the save, so the dual list selector shows the newly
		// stored order.
		request.setAttribute(
				HCMWebConstants.RequestAttributeConstants.AdminCustomizeEEPDualListSelector.toString(),
				HCMWebCustomizeUtil.getCustomizeColumnDualListSelector(HCMWebCustomizeUtil
						.getCustomizeProfileFixedCategoriesTargetList(selectedProfile, categoryId, dataSource),
						dataSource, HcmWebUtil.getHCMLocale(request)));
		request.setAttribute(HCMWebConstants.RequestAttributeConstants.AdminCustomizeContent.toString(),
				"HcmAdminCustomizeSearch.jsp");

		// When the profile is read-only, the apply-changes markup is empty and an info message
		// names the profile and the user from the session's security DTO.
		if (!isDocWritePermitted) {
			request.setAttribute(HCMWebConstants.RequestAttributeConstants.AdminGeneralApplyChanges.toString(), "");
			VisualsHelper.getMessages(request).addInfo(
					RB.formatString("Admin.Customize.employeeprofiledetails.readonly.profile.message.txt",
							selectedProfile, securityDTO.getUserName(), HcmWebUtil.getHCMLocale(request)));
		} else {
			// The row template has {image}, {url} and {text} placeholders and is passed with the
			// edit-fixed-category key to build the apply-changes link.
			String template = "<tr><td><table><tr><td class=\"commonLabel\"><img src=\"{image}\" /></td><td class=\"commonLabel\"><a href=\"{url}\">{text}</a></td></tr></table></td></tr>";
			request.setAttribute(
					HCMWebConstants.RequestAttributeConstants.AdminGeneralApplyChanges.toString(),
					HCMWebDataUtil.getApplyChangesCode(
							HCMObjectSecurityKey.AdminCustomizeConstants.HCM_ADMIN_CUSTOMIZE_EDIT_FIXED_CATEGORY_DETAILS.toString(),
							template, request));
		}

		logger.debug("Listing of fixed category " + categoryId + " attribute for EEP : " + selectedProfile);
		// Both menu calls are needed on every path, because the forwarded page renders the admin
		// menus from these request settings.
		HCMMenuHelper.setMenus(HCMWebConstants.MenuConstants.AdminPrimaryMenu.toString(), HCMWebConstants.MenuConstants.CustomizeSecondaryMenu
				.toString(), request);
		HCMMenuHelper.setSelectedMenus(HCMWebConstants.MenuConstants.AdminPrimaryMenu.toString(), HCMWebConstants.MenuConstants.CustomizeTab
				.toString(), request);

		return StrutsHelper.forward(mapping, request);
	}

	/**
	 * 
	 * @hidden
	 *         This method provides information about the action to the base
	 *         class for access validation.
	 * @return RequestTypeDTO
	 */
	@Override
	public RequestTypeDTO getAction(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) {
		// The admin link key is always required; the edit key is added only for the save command,
		// so a plain display needs less access than a save.
		List<String> actionList = new ArrayList<String>();
		actionList.add(HCMObjectSecurityKey.HomePageConstants.HCM_HOME_PAGE_ADMIN_LINK.toString());
		String command = request.getParameter(HCMWebConstants.RequestParameterConstants.AdminGeneralCommand.toString());

		if ("savaChanges".equals(command)) {
			actionList.add(HCMObjectSecurityKey.AdminCustomizeConstants.HCM_ADMIN_CUSTOMIZE_EDIT_FIXED_CATEGORY_DETAILS.toString());
		}
		return new RequestTypeDTO(actionList);
	}
}
