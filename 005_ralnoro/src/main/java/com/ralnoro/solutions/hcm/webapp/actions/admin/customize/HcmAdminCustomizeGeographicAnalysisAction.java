/*
 * Serves the admin page that links geographic analysis levels to map tables and link columns, and
 * the list of actions offered on that page. For a saveChanges command, executeSpecific builds one
 * SASGeoMapping per posted level and validates them. Only when every check passes does it replace
 * all stored mappings and the data source; otherwise, and on any other command, the page is filled
 * from what was posted or stored. The mappings, combo-box models and selected data source are then
 * copied into request attributes for HcmAdminCustomizeGeographicAnalysis.jsp.
 * processActionsComponents saves or deletes actions and puts a dual-list selector in the session,
 * and getAction requires the edit permission for save and delete.
 */
package com.ralnoro.solutions.hcm.webapp.actions.admin.customize;

import com.ralnoro.framework.webapp.helpers.StrutsHelper;
import com.ralnoro.framework.webapp.helpers.VisualsHelper;
import com.ralnoro.framework.webapp.util.Messages;
import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.servlet.tbeans.dualselector.html.DualListSelector;
import com.ralnoro.servlet.tbeans.form.html.Form;
import com.ralnoro.servlet.tbeans.form.html.ListBox;
import com.ralnoro.servlet.tbeans.html.Button;
import com.ralnoro.servlet.tbeans.html.Label;
import com.ralnoro.solutions.hcm.core.admin.beans.SASGeoMapping;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction;
import com.ralnoro.solutions.hcm.webapp.actions.forms.HcmAdminCustomizeActionsForm;
import com.ralnoro.solutions.hcm.webapp.i18n.RB;
import com.ralnoro.solutions.hcm.webapp.menu.helper.HCMMenuHelper;
import com.ralnoro.solutions.hcm.webapp.util.HCMObjectSecurityKey;
import com.ralnoro.solutions.hcm.webapp.util.HCMWebConstants;
import com.ralnoro.solutions.hcm.webapp.util.HCMWebCustomizeActionUtil;
import com.ralnoro.solutions.hcm.webapp.util.HCMWebCustomizeUtil;
import com.ralnoro.solutions.hcm.webapp.util.HCMWebDataUtil;
import com.ralnoro.solutions.hcm.webapp.util.HCMWebValidationUtil;
import com.ralnoro.solutions.hcm.webapp.util.HcmWebUtil;
import com.ralnoro.solutions.hcm.webapp.util.RequestTypeDTO;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class HcmAdminCustomizeGeographicAnalysisAction extends HCMBaseAction {

	private static final LoggerInterface logger = HcmCoreUtil
			.getLogger(HcmAdminCustomizeGeographicAnalysisAction.class.getName());

	/**
	 * Returns the forward that StrutsHelper picks for this mapping. The request attribute names
	 * and their per-level number suffixes are what the page reads, so they must stay in step with
	 * the JSP. errorFree stays true on a plain view and is also passed on to decide whether a
	 * success message is shown for the actions list.
	 */
	@Override
	public ActionForward executeSpecific(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws HCMCoreException {
		HcmAdminCustomizeActionsForm actionForm = (HcmAdminCustomizeActionsForm) form;

		/* 'MESSAGE_LOC' is to specify the location for messages */
		request.setAttribute("MESSAGE_LOC",
				HCMWebConstants.MessageLocationConstants.AdminCustomizeGeoAnalysis.toString());
		// Stays null unless a save was posted; a null list later selects the stored-mappings path
		// and clears fromApplyChanges.
		List<SASGeoMapping> sasGeoMappingList = null;
		boolean errorFree = true;
		String command = actionForm.getCommand();
		boolean fromApplyChanges = true;
		if ("saveChanges".equals(command)) {
			sasGeoMappingList = new ArrayList<SASGeoMapping>();
			fromApplyChanges = true;
			String totalLevel = request.getParameter(
					HCMWebConstants.RequestParameterConstants.AdminCustomizeTotalLevel.toString());
			String dataSource = request.getParameter(
					HCMWebConstants.RequestParameterConstants.AdminCustomizeGeoDataSourceComboBox.toString());

			// totalLevel is the number of level rows posted; Integer.parseInt throws
			// NumberFormatException if it is absent or not numeric, and a count of zero passes
			// validation with an empty list.
			int levelCount = Integer.parseInt(totalLevel);

			// One flag per kind of error, so each kind is reported and logged once per save
			// however many levels break it, while errorFree records that any check failed.
			boolean blankTableLinkColumnErrorFree = true;
			boolean blankMapLinkColumnErrorFree = true;
			boolean blankMapDefaultValueErrorFree = true;
			boolean blankMapLevelErrorFree = true;
			boolean blankLevelNameErrorFree = true;
			boolean invalidCharacterLevelNameErrorFree = true;

			// Levels are numbered from 1, and each row's fields come from parameters named by a
			// prefix plus that number, e.g. row 3's level name is the level-name prefix followed
			// by 3.
			for (int i = 1; i <= levelCount; i++) {
				SASGeoMapping sasGeoMapping = new SASGeoMapping();
				String levelName = request.getParameter(
						HCMWebConstants.RequestParameterConstants.AdminCustomizeGeoLevelNameTextPrefix.toString() + i);
				String mapLevel = request.getParameter(
						HCMWebConstants.RequestParameterConstants.AdminCustomizeGeoMapLevelComboPrefix.toString() + i);
				String mapLinkColumn = request.getParameter(
						HCMWebConstants.RequestParameterConstants.AdminCustomizeGeoMapLinkColumnComboPrefix.toString()
								+ i);
				String mapDefaultValue = request.getParameter(
						HCMWebConstants.RequestParameterConstants.AdminCustomizeGeoMapDefaultValueComboPrefix
								.toString() + i);
				String tableLinkColumn = request.getParameter(
						HCMWebConstants.RequestParameterConstants.AdminCustomizeGeoTableLinkComboPrefix.toString() + i);

				// The bean keeps the raw posted combo values, so the map name here is a table id
				// rather than a table name, which is why the display loop parses it as a number.
				sasGeoMapping.setLevelNo(i);
				sasGeoMapping.setLevelName(levelName);
				sasGeoMapping.setMapName(mapLevel);
				sasGeoMapping.setMapLevelName(mapLinkColumn);
				sasGeoMapping.setMapDefaultValue(mapDefaultValue);
				sasGeoMapping.setLinkField(tableLinkColumn);

				// Every row is added even when it fails validation, so the page shows again what
				// the user entered.
				sasGeoMappingList.add(sasGeoMapping);

				// check if Map level or Level name is set, then table link
				// column should also be specified
				if (!(mapLevel.equals("") && levelName.trim().equals(""))) {
					if (tableLinkColumn.equals("") && blankTableLinkColumnErrorFree) {
						errorFree = false;
						blankTableLinkColumnErrorFree = false;
						VisualsHelper.getMessages(request)
								.addError(RB.getString(
										"Admin.Customize.geographicanalysis.error.blanktablelinkcolumn.txt",
										HcmWebUtil.getHCMLocale(request)));
						logger.info("Table Link Column is blank for level " + i);
					}
				}
				// Choosing a map level also requires both its map link column and its default
				// value.
				if (!mapLevel.equals("")) {
					if (mapLinkColumn.equals("") && blankMapLinkColumnErrorFree) {
						errorFree = false;
						blankMapLinkColumnErrorFree = false;
						VisualsHelper.getMessages(request)
								.addError(RB.getString(
										"Admin.Customize.geographicanalysis.error.blankmaplinkcolumn.txt",
										HcmWebUtil.getHCMLocale(request)));
						logger.info("Map Link Column is blank for level " + i);
					}

					if (mapDefaultValue.equals("") && blankMapDefaultValueErrorFree) {
						errorFree = false;
						blankMapDefaultValueErrorFree = false;
						VisualsHelper.getMessages(request)
								.addError(RB.getString(
										"Admin.Customize.geographicanalysis.error.blankmapdefaultvalue.txt",
										HcmWebUtil.getHCMLocale(request)));
						logger.info("Map Default Value is blank for level " + i);
					}
				}

				// check if Level name is specified, then map level should be
				// specified
				// and vice versa
				if (mapLevel.equals("") || levelName.trim().equals("")) {
					if (!(mapLevel.equals("") && levelName.trim().equals(""))) {
						if (mapLevel.equals("") && blankMapLevelErrorFree) {
							errorFree = false;
							blankMapLevelErrorFree = false;
							VisualsHelper.getMessages(request)
									.addError(RB.getString(
											"Admin.Customize.geographicanalysis.error.blankmaplevel.txt",
											HcmWebUtil.getHCMLocale(request)));
							logger.info("Map Level is blank for level " + i);
						} else if (levelName.trim().equals("") && blankLevelNameErrorFree) {
							errorFree = false;
							blankLevelNameErrorFree = false;
							VisualsHelper.getMessages(request)
									.addError(RB.getString(
											"Admin.Customize.geographicanalysis.error.blanklevelname.txt",
											HcmWebUtil.getHCMLocale(request)));
							logger.info("Level Name is blank for level " + i);
						}
					}
				}

				// Applied to every row, unused ones included.
				if (!HCMWebValidationUtil.isAlphanumericWithSpaceAndUnderScore(levelName)
						&& invalidCharacterLevelNameErrorFree) {
					errorFree = false;
					invalidCharacterLevelNameErrorFree = false;
					VisualsHelper.getMessages(request)
							.addError(RB.getString(
									"Admin.Customize.geographicanalysis.error.invalidcharacterlevelname.txt",
									HcmWebUtil.getHCMLocale(request)));
					logger.info("Level Name contains invalid characters for level " + i);
				}

			}

			// apply changes..
			if (errorFree) {
				HCMWebCustomizeUtil.deleteAllGeoMappings();
				HCMWebCustomizeUtil.saveGeoMappingDataSource(dataSource);
				// Re-reads each row's parameters from the request. Rows whose map level is null or
				// the text undefined are skipped and end up with no stored mapping; otherwise the
				// posted table id is turned into its table name before saving.
				for (int i = 1; i <= levelCount; i++) {
					String levelName = request.getParameter(
							HCMWebConstants.RequestParameterConstants.AdminCustomizeGeoLevelNameTextPrefix.toString()
									+ i);
					String mapLevel = request.getParameter(
							HCMWebConstants.RequestParameterConstants.AdminCustomizeGeoMapLevelComboPrefix.toString()
									+ i);
					String mapLinkColumn = request.getParameter(
							HCMWebConstants.RequestParameterConstants.AdminCustomizeGeoMapLinkColumnComboPrefix
									.toString() + i);
					String mapDefaultValue = request.getParameter(
							HCMWebConstants.RequestParameterConstants.AdminCustomizeGeoMapDefaultValueComboPrefix
									.toString() + i);
					String tableLinkColumn = request.getParameter(
							HCMWebConstants.RequestParameterConstants.AdminCustomizeGeoTableLinkComboPrefix.toString()
									+ i);

					if (mapLevel != null && !mapLevel.equals("undefined")) {
						HCMWebCustomizeUtil.saveGeoMappings(i, levelName,
								HCMWebDataUtil.getTableFromTableId(mapLevel).getHcmTableName(), mapLinkColumn,
								mapDefaultValue, tableLinkColumn);
					}
				}
				logger.info("Geographic Analysis Mapping modified successfully.");
			}
		}

		// Reached on a plain view or any command other than saveChanges; the stored mappings hold
		// table names in their map name.
		if (sasGeoMappingList == null) {
			sasGeoMappingList = HCMWebCustomizeUtil.getSASGeoMappingList();
			fromApplyChanges = false;
		}

		// The level count is passed as text, and each field is keyed by its prefix plus the level
		// number, matching the parameter names the form posts back.
		request.setAttribute(HCMWebConstants.RequestAttributeConstants.AdminCustomizeTotalLevel.toString(),
				sasGeoMappingList.size() + "");
		int lTableId = 0;
		for (SASGeoMapping geoMapping : sasGeoMappingList) {
			int currentLevel = geoMapping.getLevelNo();
			request.setAttribute(
					HCMWebConstants.RequestAttributeConstants.AdminCustomizeLevelNamePrefix.toString() + currentLevel,
					geoMapping.getLevelName());
			if (fromApplyChanges) {
				// After a save the map name holds the posted combo value, which is a table id.
				// Stored mappings hold a table name, which is converted back to its id. An empty
				// or undefined posted value is shown as 0.
				String postedMapName = geoMapping.getMapName();
				if (postedMapName == null || postedMapName.equals("") || postedMapName.equals("undefined")) {
					lTableId = 0;
				} else {
					lTableId = Integer.parseInt(postedMapName);
				}
			} else {
				// Converts the stored table name into the id that the map-level combo uses.
				lTableId = HCMWebCustomizeUtil.getTableId(geoMapping.getMapName());
			}
			request.setAttribute(
					HCMWebConstants.RequestAttributeConstants.AdminCustomizeMapLevelPrefix.toString() + currentLevel,
					lTableId + "");
			request.setAttribute(
					HCMWebConstants.RequestAttributeConstants.AdminCustomizeMapLinkColumnPrefix.toString()
							+ currentLevel,
					geoMapping.getMapLevelName());
			request.setAttribute(
					HCMWebConstants.RequestAttributeConstants.AdminCustomizeMapDefaultValuePrefix.toString()
							+ currentLevel,
					geoMapping.getMapDefaultValue());
			request.setAttribute(
					HCMWebConstants.RequestAttributeConstants.AdminCustomizeTableLinkPrefix.toString() + currentLevel,
					geoMapping.getLinkField());
		}

		// The keys of this model are used as data source table ids by the fallback below.
		Map<String, String> masterTableMap = HCMWebCustomizeUtil.getDataSourceComboBoxModel();
		request.setAttribute(
				HCMWebConstants.RequestAttributeConstants.AdminCustomizeDataSourceComboBoxModel.toString(),
				masterTableMap);

		// After a save the posted data source is kept, even when validation failed; on any other
		// request the stored selection is used.
		String tableId = request.getParameter(
				HCMWebConstants.RequestParameterConstants.AdminCustomizeGeoDataSourceComboBox.toString());
		if (!fromApplyChanges) {
			tableId = HCMWebCustomizeUtil.getSelectedDataSource();
		}

		// If the chosen table does not exist, the first key of the combo model is selected instead
		// and an error is added; with an empty model the original id is kept.
		if (!HCMWebCustomizeUtil.isTableIdExists(tableId)) {
			Object[] keys = masterTableMap.keySet().toArray();
			if (keys != null && keys.length > 0) {
				tableId = keys[0].toString();
			}
			VisualsHelper.getMessages(request)
					.addError(RB.formatString("Admin.Customize.geoanalysis.table.missing.error.txt",
							HcmWebUtil.getHCMLocale(request)));
		}

		request.setAttribute(HCMWebConstants.RequestAttributeConstants.AdminCustomizeSelectedDataSource.toString(),
				tableId);

		request.setAttribute(
				HCMWebConstants.RequestAttributeConstants.AdminCustomizeMapLevelComboBoxModel.toString(),
				HCMWebCustomizeUtil.getCustomizeGeoAnalysisMapLevelComboBoxModel());
		// The table link column choices depend on the selected data source, so this must come
		// after tableId is settled.
		request.setAttribute(
				HCMWebConstants.RequestAttributeConstants.AdminCustomizeTableLinkColumnComboBoxModel.toString(),
				HCMWebCustomizeUtil.getHCMCustomizeGeoAnalysisTableLinkColumnComboBoxModel(tableId));

		// {image}, {url} and {text} are placeholders in this row markup, handed to
		// getApplyChangesCode together with the edit-geo security key.
		String template = "<tr><td><table><tr><td class=\"commonLabel\"><img src=\"{image}\" /></td><td class=\"commonLabel\"><a href=\"{url}\">{text}</a></td></tr></table></td></tr>";
		request.setAttribute(HCMWebConstants.RequestAttributeConstants.AdminGeneralApplyChanges.toString(),
				HCMWebDataUtil.getApplyChangesCode(
						HCMObjectSecurityKey.AdminCustomizeConstants.HCM_ADMIN_CUSTOMIZE_EDIT_GEO.toString(), template,
						request));

		// Runs after the mapping work so that errorFree can gate the success message; it also
		// handles the delete_action command.
		processActionsComponents(actionForm, request, errorFree);

		// Names the JSP that renders this content.
		request.setAttribute(HCMWebConstants.RequestAttributeConstants.AdminCustomizeContent.toString(),
				"HcmAdminCustomizeGeographicAnalysis.jsp");

		logger.debug("Listing of Geographic Analysis Mappings.");

		/* set menu bar (Primary and Secondary Menus) */
		HCMMenuHelper.setMenus(HCMWebConstants.MenuConstants.AdminPrimaryMenu.toString(),
				HCMWebConstants.MenuConstants.CustomizeSecondaryMenu.toString(), request);

		/*
		 * set menu bar (Primary and Secondary Menus) specific Action/ Tab
		 * selected
		 */
		HCMMenuHelper.setSelectedMenus(HCMWebConstants.MenuConstants.AdminPrimaryMenu.toString(),
				HCMWebConstants.MenuConstants.CustomizeTab.toString(), request);

		return StrutsHelper.forward(mapping, request);
	}

	/**
	 * This method is to process the actions components.
	 * 
	 * @param actionForm
	 * @param request
	 * @param errorFree
	 * @throws HCMCoreException
	 */
	private void processActionsComponents(HcmAdminCustomizeActionsForm actionForm, HttpServletRequest request,
			boolean errorFree) throws HCMCoreException {
		// The session holds the selector built at the end of this method.
		HttpSession session = request.getSession();
		// The profile key and module id together identify this page's action list; they are set on
		// the form and used in every action lookup and save below.
		String profileId = "GeoAnalysis";
		int moduleId = 2;
		String command = actionForm.getCommand();

		actionForm.setProfileKey(profileId);
		actionForm.setModuleIdy(moduleId);
		if ("saveChanges".equals(command)) {
			// hcm_actions_listbox is the name given to the target list box below, so the posted
			// values are the actions in the selected list; a missing parameter gives null.
			String[] selectedActions = request.getParameterValues("hcm_actions_listbox");
			Messages messages = VisualsHelper.getMessages(request);
			try {
				HCMWebCustomizeActionUtil.setSelectedActions(selectedActions, profileId, moduleId);
				// The success message appears only when the geographic mappings also passed
				// validation; a failure to save actions adds an error and is logged without
				// stopping the page.
				if (errorFree) {
					messages.addInfo(RB.get("Admin.Customize.employeeprofiledetails.apply.change.success.txt",
							HcmWebUtil.getHCMLocale(request)));
				}
			} catch (HCMCoreException ex) {
				messages.addError(RB.get("Admin.Customize.employeeprofiledetails.apply.change.error.txt",
						HcmWebUtil.getHCMLocale(request)));
				logger.error("Exception occured. Stack Trace : ", ex);
			}
			// Clearing the command leaves no pending save on the form.
			actionForm.setCommand("");
		} else if ("delete_action".equals(command)) {
			String deleteId = actionForm.getDeleteActionId();
			// An empty or absent id does nothing; a non-numeric id makes Integer.parseInt throw
			// NumberFormatException.
			if (deleteId != null && deleteId.length() > 0) {
				int actionId = Integer.parseInt(deleteId);

				HCMWebCustomizeActionUtil.deleteAction(actionId);
			}
		}

		// Both lists are built after any save or delete above, so they show the updated state.
		DualListSelector dsl = new DualListSelector();

		// 2 = available actions, 1 = selected actions
		dsl.setModel(
				HCMWebCustomizeActionUtil.getAvailableActions(moduleId, profileId, 2, request));
		dsl.setTargetModel(
				HCMWebCustomizeActionUtil.getAvailableActions(moduleId, profileId, 1, request));

		dsl.setFormEnabled(false);
		dsl.setMultipleSelections(true);
		dsl.setFormObject(new Form("HcmAdminCustomizeActionsForm"));

		// The selector's move and submit buttons are hidden and its form is disabled.
		Button downButton = (Button) dsl.getComponent("DUALSELECTOR_DOWN_BUTTON");
		Button upButton = (Button) dsl.getComponent("DUALSELECTOR_UP_BUTTON");
		Button submitButton = (Button) dsl.getComponent("DUALSELECTOR_SUBMIT_BUTTON");
		downButton.setVisible(false);
		upButton.setVisible(false);
		submitButton.setVisible(false);

		Label sourceLabel = (Label) dsl.getComponent("DUALSELECTOR_SOURCE_LABEL");
		Label targetLabel = (Label) dsl.getComponent("DUALSELECTOR_TARGET_LABEL");
		sourceLabel.setText(RB.get("Admin.Customize.available.actions.label.txt",
				HcmWebUtil.getHCMLocale(request)));
		targetLabel.setText(RB.get("Admin.Customize.selected.actions.label.txt",
				HcmWebUtil.getHCMLocale(request)));

		ListBox sourceListBox = (ListBox) dsl.getComponent("DUALSELECTOR_SOURCE");
		ListBox targetListBox = (ListBox) dsl.getComponent("DUALSELECTOR_TARGET");
		// Both lists pass the chosen option's value to the page script setSelectedAction when the
		// selection changes.
		sourceListBox.setOnChange("setSelectedAction(this.options[selectedIndex].value)");
		targetListBox.setOnChange("setSelectedAction(this.options[selectedIndex].value)");
		// Renamed so the target list posts under the parameter read on saveChanges.
		targetListBox.setName("hcm_actions_listbox");
		// Stored in the session under actions_selector, replacing any selector from an earlier
		// request.
		session.setAttribute("actions_selector", dsl);
	}

	/**
	 * Lists the permissions a user must hold: the admin home link always, plus the geographic edit
	 * permission when the command request parameter is saveChanges or delete_action.
	 */
	@Override
	public RequestTypeDTO getAction(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) {
		/* List of required Actions (for which user should have permission) */
		List<String> actionList = new ArrayList<String>();
		actionList.add(HCMObjectSecurityKey.HomePageConstants.HCM_HOME_PAGE_ADMIN_LINK.toString());

		String command = request
				.getParameter(HCMWebConstants.RequestParameterConstants.AdminGeneralCommand.toString());
		if ("saveChanges".equals(command) || "delete_action".equals(command)) {
			actionList.add(HCMObjectSecurityKey.AdminCustomizeConstants.HCM_ADMIN_CUSTOMIZE_EDIT_GEO
					.toString());
		}
		return new RequestTypeDTO(actionList);
	}

}
