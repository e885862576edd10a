/*
 * Static helpers behind the admin customize screens, split into three jobs. Some build view
 * models: dual-list column selectors, tree, table and combo models (mostly passed on to sibling
 * utility classes), and the where-clause text and '|' and '&' joined strings sent back to pages.
 * Others read and write profile, template and geographic-mapping settings through
 * AdminCustomizeBroker; copying a profile inserts the profile row first and then every child row
 * under the new id. The rest work out the current user's permissions on documents from the
 * SecurityDTO held in the session under "HCMSecurityDTO". The class keeps no shared state except
 * its logger, so every call stands alone.
 */
package com.ralnoro.solutions.hcm.webapp.util;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.InformationServiceInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.servlet.tbeans.dualselector.html.DualListSelector;
import com.ralnoro.servlet.tbeans.form.html.Form;
import com.ralnoro.servlet.tbeans.html.Button;
import com.ralnoro.servlet.tbeans.html.Label;
import com.ralnoro.servlet.tbeans.menus.menubar.html.SimpleMenuBar;
import com.ralnoro.solutions.hcm.core.admin.beans.DefaultSearchColumns;
import com.ralnoro.solutions.hcm.core.admin.beans.EmployeeProfile;
import com.ralnoro.solutions.hcm.core.admin.beans.GeneralVO;
import com.ralnoro.solutions.hcm.core.admin.beans.HcmMetaColumn;
import com.ralnoro.solutions.hcm.core.admin.beans.HcmMetaTable;
import com.ralnoro.solutions.hcm.core.admin.beans.SASGeoMapping;
import com.ralnoro.solutions.hcm.core.admin.brokers.AdminCustomizeBroker;
import com.ralnoro.solutions.hcm.core.admin.brokers.AdminDataBroker;
import com.ralnoro.solutions.hcm.core.admin.operations.HcmAllTableOperation;
import com.ralnoro.solutions.hcm.core.admin.operations.HcmMetaTableOperation;
import com.ralnoro.solutions.hcm.core.common.domain.DefaultProperty;
import com.ralnoro.solutions.hcm.core.common.domain.SASTemplate;
import com.ralnoro.solutions.hcm.core.common.operations.DefaultPropertiesOperation;
import com.ralnoro.solutions.hcm.core.common.operations.SASTemplatesOperation;
import com.ralnoro.solutions.hcm.core.data.PersistenceConstants;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.metadata.EmployeeProfileInterface;
import com.ralnoro.solutions.hcm.core.metadata.GeographicAnalysisInterface;
import com.ralnoro.solutions.hcm.core.metadata.OrganizationAnalysisInterface;
import com.ralnoro.solutions.hcm.core.orgchart.domain.HierarchyMapping;
import com.ralnoro.solutions.hcm.core.profile.domain.Profile;
import com.ralnoro.solutions.hcm.core.profile.domain.ProfileCategory;
import com.ralnoro.solutions.hcm.core.profile.domain.ProfileCategoryAttr;
import com.ralnoro.solutions.hcm.core.profile.domain.ProfileHeaderAttr;
import com.ralnoro.solutions.hcm.core.profile.domain.ProfileSearchAttr;
import com.ralnoro.solutions.hcm.core.profile.domain.ProfileSummaryAttr;
import com.ralnoro.solutions.hcm.core.profile.util.ProfileUtil;
import com.ralnoro.solutions.hcm.core.security.access.DocumentAccessControl;
import com.ralnoro.solutions.hcm.core.security.access.model.PermissionDTO;
import com.ralnoro.solutions.hcm.core.security.access.model.PermissionsViewTO;
import com.ralnoro.solutions.hcm.core.security.authorization.model.IdentityDTO;
import com.ralnoro.solutions.hcm.core.security.authorization.model.PermissionTypeVO;
import com.ralnoro.solutions.hcm.core.security.authorization.model.PermissionVO;
import com.ralnoro.solutions.hcm.core.security.authorization.util.IdentityHelper;
import com.ralnoro.solutions.hcm.core.security.dto.SecurityDTO;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.core.xactions.beans.HCMExternalAction;
import com.ralnoro.solutions.hcm.core.xactions.beans.HCMExternalActionParameter;
import com.ralnoro.solutions.hcm.core.xactions.operations.HCMExternalActionOperation;
import com.ralnoro.solutions.hcm.core.xactions.operations.HCMExternalActionParameterOperation;
import com.ralnoro.solutions.hcm.webapp.actions.admin.model.DualListNameDescriptionModel;
import com.ralnoro.solutions.hcm.webapp.i18n.RB;
import com.ralnoro.solutions.hcm.webapp.menu.helper.HCMMenuHelper;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListModel;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;
import javax.swing.tree.DefaultTreeModel;

/**
 * 
 * This class provides methods
 * which are used by the beans, action event handlers and jsps.
 *
 *
 */
public final class HCMWebCustomizeUtil {
	/**
	 * Shared logger for the warnings and errors raised while deleting profiles, resolving
	 * permissions and sending update alerts.
	 */
	private static final LoggerInterface logger = HcmCoreUtil.getLogger(HCMWebCustomizeUtil.class.getName());
	/**
	 * Private so the class is used only through its static methods and never instantiated.
	 */
	private HCMWebCustomizeUtil() {
		
	}
	/**
	 * A TreeModel representing Orgchart customize hierarchy.
	 *  
	 * @param locale Locale of the User
	 * @return TreeModel	
	 * @throws HCMCoreException
	 */
	public static DefaultTreeModel getHCMCustomizeTreeModel(Locale locale) throws HCMCoreException {
		// Passes straight through to the tree utility; the locale is used only for the labels of
		// the tree that comes back.
		return HCMWebCustomizeTreeUtil.getHCMCustomizeTreeModel(locale);
	}
	
	/**
	 * Table model for template of given type.
	 * @param templateType Type of the template.
	 * @param locale Locale of the User
	 * @return table model for template of given type.
	 * @throws HCMCoreException
	 */
	public static TableModel getHCMCustomizeTemplateTableModel(String templateType, Locale locale) throws HCMCoreException {
		// Passes through to the table utility; templateType picks which templates fill the rows.
		return HCMWebCustomizeTableUtil.getHCMCustomizeTemplateTableModel(templateType, locale);
	}
	
	/**
	 * Table model for the fixed categories of the given profile.
	 * @param profileId Profile Id
	 * @param locale Locale
	 * @return Table model for the fixed categories
	 * @throws HCMCoreException HCMCoreException
	 */
	public static DefaultTableModel getEmployeeProfileFixedCategoriesTableModel(String profileId, Locale locale) throws HCMCoreException {
		// Passes through to the table utility, which builds the rows for the given profile's fixed
		// categories.
		return HCMWebCustomizeTableUtil.getEmployeeProfileFixedCategoriesTableModel(profileId, locale);
	}
	
	/**
	 * Table model for the employee profiles.
	 * @param locale Locale
	 * @return Table model for the profiles
	 * @throws HCMCoreException HCMCoreException
	 */
	public static TableModel getHCMCustomizeEmployeeProfileTableModel(Locale locale) throws HCMCoreException {
		// Passes through to the table utility, which builds the table of employee profiles for
		// this locale.
		return HCMWebCustomizeTableUtil.getHCMCustomizeEmployeeProfileTableModel(locale);
	}
	
	/**
	 * Populates Dual List Column models.
	 * @param tableName Table name
	 * @param targetList Target list
	 * @return Dual List Column Model
	 * @throws HCMCoreException HCMCoreException 
	 */
	public static DualListNameDescriptionModel getCustomizeColumnListModels(String tableName, List<String> targetList) throws HCMCoreException {
		// The model holds four parallel lists, source names and descriptions and target names and
		// descriptions; entry i of a name list always pairs with entry i of its description list.
		DualListNameDescriptionModel dualListNameDescriptionModel = new DualListNameDescriptionModel();
		// Only the first meta table matching the name is used. If none matches, columnsList stays
		// empty and the method returns an empty source and an empty target.
		List<HcmMetaTable> tableIdList = AdminCustomizeBroker.getTableIdForTable(tableName);
		// columnNameList and columnLabelList record every column, hidden or not, so that target
		// entries can later be found by name and given their label.
		List<String> columnNameList = new ArrayList<String>();
		List<String> columnLabelList = new ArrayList<String>();
		List<HcmMetaColumn> columnsList = new ArrayList<HcmMetaColumn>();
		if ((tableIdList != null) && (tableIdList.size() > 0)) {
			String tableId = tableIdList.get(0).getId() + "";
			columnsList = AdminCustomizeBroker.getColumnsForTableId(tableId);
		}
		int columnsListSize = columnsList.size();
		String columnName = "";
		String columnLabel = "";
		for (int i = 0; i < columnsListSize; ++i) {
			columnName = columnsList.get(i).getHcmColumnName();
			columnLabel = columnsList.get(i).getColumnLabel();
			columnNameList.add(columnName);
			columnLabelList.add(columnLabel);
			// A column goes to the source only if it is not already selected and isHidden is 0.
			// Example: columns A (shown), B (hidden), C (shown) with target [C] give a source of
			// [A].
			if (!targetList.contains(columnName) && (columnsList
					.get(i).getIsHidden() == 0)) {
				dualListNameDescriptionModel.getSourceNameModel().addElement(columnName);
				dualListNameDescriptionModel.getSourceDescriptionModel().addElement(columnLabel);
			}
		}
		int index;
		// Targets are added in targetList order, not table order, so a saved ordering is kept.
		// Names unknown to the table are dropped, and the hidden flag is not checked here.
		// Example: target [C, X, B] gives [C, B].
		for (String targetColumn : targetList) {
			if (columnNameList.contains(targetColumn)) {
				// indexOf returns the first match, so if a column name appears twice the first
				// column's label is used.
				index = columnNameList.indexOf(targetColumn);
				columnName = columnNameList.get(index);
				columnLabel = columnLabelList.get(index);
				dualListNameDescriptionModel.getTargetNameModel().addElement(columnName);
				dualListNameDescriptionModel.getTargetDescriptionModel().addElement(columnLabel);
			}
		}
		return dualListNameDescriptionModel;
	}
	
	/**
	 * Populates Dual List Column models with the searchable columns.
	 * @param tableName Table name
	 * @param targetList Target list
	 * @return Dual List Column Model
	 * @throws HCMCoreException HCMCoreException
	 */
	public static DualListNameDescriptionModel getCustomizeSearchableColumnListModels(String tableName, List<String> targetList) throws HCMCoreException {
		// Same procedure as getCustomizeColumnListModels, except the source is further limited to
		// columns flagged as searchable.
		DualListNameDescriptionModel dualListNameDescriptionModel = new DualListNameDescriptionModel();
		List<HcmMetaTable> tableIdList = AdminCustomizeBroker.getTableIdForTable(tableName);
		List<String> columnNameList = new ArrayList<String>();
		List<String> columnLabelList = new ArrayList<String>();
		List<HcmMetaColumn> columnsList = new ArrayList<HcmMetaColumn>();
		if ((tableIdList != null) && (tableIdList.size() > 0)) {
			String tableId = tableIdList.get(0).getId() + "";
			columnsList = AdminCustomizeBroker.getColumnsForTableId(tableId);
		}
		int columnsListSize = columnsList.size();
		String columnName = "";
		String columnLabel = "";
		for (int i = 0; i < columnsListSize; ++i) {
			columnName = columnsList.get(i).getHcmColumnName();
			columnLabel = columnsList.get(i).getColumnLabel();
			columnNameList.add(columnName);
			columnLabelList.add(columnLabel);
			// Source columns must be unselected, not hidden (isHidden 0) and searchable
			// (isSearchable 1). Columns already in targetList still appear in the target even if
			// they fail the searchable test.
			if ((!targetList.contains(columnName)) && (columnsList.get(i).getIsHidden() == 0) && (columnsList.get(i).getIsSearchable() == 1)) {
				dualListNameDescriptionModel.getSourceNameModel().addElement(columnName);
				dualListNameDescriptionModel.getSourceDescriptionModel().addElement(columnLabel);
			}
		}
		int index;
		// The target keeps targetList order, and names that do not belong to the table are
		// skipped, as in the non-searchable version.
		for (String targetColumn : targetList) {
			if (columnNameList.contains(targetColumn)) {
				index = columnNameList.indexOf(targetColumn);
				columnName = columnNameList.get(index);
				columnLabel = columnLabelList.get(index);
				dualListNameDescriptionModel.getTargetNameModel().addElement(columnName);
				dualListNameDescriptionModel.getTargetDescriptionModel().addElement(columnLabel);
			}
		}
		return dualListNameDescriptionModel;
	}
	
	/**
	 * List of the column names.
	 * @param selectedColumnsList List of default search columns
	 * @return List of the column names
	 */
	public static List<String> getColumnNameList(List<DefaultSearchColumns> selectedColumnsList) {
		// Returns the column names in the same order as the given list, one entry per element,
		// duplicates included.
		List<String> columnNameList = new ArrayList<String>();
		int selectedColumnsListSize = selectedColumnsList.size();
		for (int i = 0; i < selectedColumnsListSize; ++i) {
			columnNameList.add(selectedColumnsList.get(i).getColumnName());
		}
		return columnNameList;
	}
	
	/**
	 * Employee profile ComboBox model.
	 * @return employee profile ComboBox model
	 * @throws HCMCoreException HCMCoreException
	 */
	public static DefaultComboBoxModel getEmployeeProfileTemplateComboBoxModel() throws HCMCoreException {
		// Passes through to the combo box utility for the list of employee profile templates.
		return HCMWebCustomizeComboBoxUtil.getEmployeeProfileTemplateComboBoxModel();
	}
	
	/**
	 * Employee profile table ComboBox model.
	 * @return employee profile table ComboBox model
	 * @throws HCMCoreException HCMCoreException
	 */
	public static DefaultComboBoxModel getEmployeeProfileTableComboBoxModel() throws HCMCoreException {
		// Passes through to the combo box utility for the list of employee profile tables.
		return HCMWebCustomizeComboBoxUtil.getEmployeeProfileTableComboBoxModel();
	}
	
	/**
	 * Employee profile type ComboBox model.
	 * @param locale Locale
	 * @return employee profile type ComboBox
	 */
	public static DefaultComboBoxModel getEmployeeProfileTypesComboBoxModel(Locale locale) {
		// Passes through to the combo box utility; the locale picks the text of the profile type
		// entries.
		return HCMWebCustomizeComboBoxUtil.getEmployeeProfileTypesComboBoxModel(locale);
	}
	
	/**
	 * Organization analysis Radio box model.
	 * @param locale Locale of the User.
	 * @return organization analysis Radio box model.
	 */
	public static DefaultListModel getOrganizationAnalysisRadioBoxModel(Locale locale) {
		// Passes through to the combo box utility; the radio choices come back as a list model
		// with localized text.
		return HCMWebCustomizeComboBoxUtil.getOrganizationAnalysisRadioBoxModel(locale);
	}
	/**
	 * Geographic analysis Table Link Column ComboBox model.
	 * @param tableId Table Id
	 * @return Geographic analysis Table Link Column ComboBox model
	 * @throws HCMCoreException HCMCoreException
	 */
	public static Map<String, String> getHCMCustomizeGeoAnalysisTableLinkColumnComboBoxModel(String tableId) throws HCMCoreException {
		// Passes through to the combo box utility; the returned map is built from the columns of
		// the given table id.
		return HCMWebCustomizeComboBoxUtil.getHCMCustomizeGeoAnalysisTableLinkColumnComboBoxModel(tableId);
	}
	
	/**
	 * Geographic analysis Map Level ComboBox model
	 * @return Geographic analysis Map Level ComboBox model
	 * @throws HCMCoreException HCMCoreException
	 */
	public static Map<String, String> getCustomizeGeoAnalysisMapLevelComboBoxModel() throws HCMCoreException {
		// Passes through to the combo box utility for the map level choices.
		return HCMWebCustomizeComboBoxUtil.getCustomizeGeoAnalysisMapLevelComboBoxModel();
	}
	
	/**
	 * List of the columns with Map Link Column item type. 
	 * @param mapTableId Map Table Id
	 * @return List of the columns with Map Link Column item type
	 * @throws HCMCoreException HCMCoreException
	 */
	public static List<HcmMetaColumn> getCustomizeGeoAnalysisMapLinkColumnList(String mapTableId) throws HCMCoreException {
		// Returns the broker's ordered column list for the table id exactly as received; no
		// filtering is done here.
		return AdminCustomizeBroker.getOrderedColumnsForTableId(mapTableId);
	}
	
	/**
	 * List of the columns with Map Default Value item type
	 * @param tableId Table Id
	 * @param mapLinkColumn Map Link Column
	 * @param whereClause Where Clause
	 * @return List of the columns with Map Default Value item type
	 * @throws HCMCoreException HCMCoreException
	 */
	public static List<HcmMetaTable> getCustomizeGeoAnalysisMapDefaultValueList(String tableId, String mapLinkColumn, String whereClause) throws HCMCoreException {
		// Looks up the table name for the id, then has the broker query default values on the link
		// column. The where clause is passed on unchanged. If the id matches no table, the
		// getHcmTableName call fails.
		return AdminCustomizeBroker.getMapDefaultValuesList(
				(new HcmMetaTableOperation()).getHcmMetaTable(tableId).getHcmTableName(), mapLinkColumn, whereClause);
	}
	/**
	 * Dual list selector instance for Customize column (Source contains Available
	 * columns, Target contains selected columns).
	 * @param targetList Target list
	 * @param sourceTableName Source table name
	 * @param locale Locale of the User
	 * @throws HCMCoreException HCMCoreException
	 * @return Dual list selector instance for Customize column
	 */
	public static DualListSelector getCustomizeColumnDualListSelector(List<String> targetList,
			String sourceTableName, Locale locale) throws HCMCoreException {
		// Builds a dual-list selector with the available columns on the left and the selected ones
		// on the right. The element id, form name and trigger functions are identical to those in
		// getCustomizeSearchableColumnDualListSelector; only the model-building call differs.
		DualListSelector dualListSelector = new DualListSelector();
		dualListSelector.setId("customizesearchablecolumnsduallistselector");
		// The four models must all come from the same call so that the name and description lists
		// stay index-aligned inside the selector.
		DualListNameDescriptionModel dualListNameDescriptionModel = getCustomizeColumnListModels(sourceTableName, targetList);
		dualListSelector.setModel(dualListNameDescriptionModel.getSourceNameModel());
		dualListSelector.setDescriptionModel(dualListNameDescriptionModel.getSourceDescriptionModel());
		dualListSelector.setTargetModel(dualListNameDescriptionModel.getTargetNameModel());
		dualListSelector.setTargetDescriptionModel(dualListNameDescriptionModel.getTargetDescriptionModel());
		dualListSelector.setTemplateFileName("DualListSelector.html");
		// The selector is tied to this form; page script functions run through the pre-source and
		// pre-target triggers before items are moved.
		dualListSelector.setFormObject(new Form("CustomizeSearchableColumnsForm"));
		dualListSelector.setMultipleSelections(true);
		dualListSelector.setPreSourceTrigger("onPreSourceTrigger()");
		dualListSelector.setPreTargetTrigger("onPreTargetTrigger()");
		// Each built-in button is looked up by its component key and cast to Button. If a key
		// returned nothing, the setter calls that follow would fail.
		Button rightButton = ((Button) dualListSelector.
				getComponent("DUALSELECTOR_RIGHT_BUTTON"));
		rightButton.setImage("images/ArrowRightAdd.gif");
		rightButton.setTitle(RB.getString("Admin.Customize.duallistselector.movetotarget.txt", locale));
		Button rightAllButton = ((Button) dualListSelector.
				getComponent("DUALSELECTOR_RIGHT_ALL_BUTTON"));
		rightAllButton.setImage("images/ArrowRightAddAll.gif");
		rightAllButton.setTitle(RB.getString("Admin.Customize.duallistselector.movealltotarget.txt", locale));
		// The move-all buttons are switched on explicitly, while the single-move and reorder
		// buttons only get an image and a localized tooltip.
		rightAllButton.setVisible(true);
		Button leftButton = ((Button) dualListSelector.
				getComponent("DUALSELECTOR_LEFT_BUTTON"));
		leftButton.setImage("images/ArrowLeftAdd.gif");
		leftButton.setTitle(RB.getString("Admin.Customize.duallistselector.movetosource.txt", locale));
		Button leftAllButton = ((Button) dualListSelector.
				getComponent("DUALSELECTOR_LEFT_ALL_BUTTON"));
		leftAllButton.setImage("images/ArrowLeftAddAll.gif");
		leftAllButton.setTitle(RB.getString("Admin.Customize.duallistselector.movealltosource.txt", locale));
		leftAllButton.setVisible(true);
		Button downButton = ((Button) dualListSelector.
				getComponent("DUALSELECTOR_DOWN_BUTTON"));
		downButton.setImage("images/ArrowDownSelector.gif");
		downButton.setTitle(RB.getString("Admin.Customize.duallistselector.movedown.txt", locale));
		Button upButton = ((Button) dualListSelector.
				getComponent("DUALSELECTOR_UP_BUTTON"));
		upButton.setImage("images/ArrowUpSelector.gif");
		upButton.setTitle(RB.getString("Admin.Customize.duallistselector.moveup.txt", locale));
		// The selector's own submit button is hidden; the surrounding form is expected to post the
		// selection.
		dualListSelector.setSubmitButtonVisible(false);
		// The source and target headings are looked up by component key and get localized text
		// from the resource bundle.
		Label sourceLabel = ((Label) dualListSelector.
				getComponent("DUALSELECTOR_SOURCE_LABEL"));
		Label targetLabel = ((Label) dualListSelector.
				getComponent("DUALSELECTOR_TARGET_LABEL"));
		sourceLabel.setText(RB.getString("Admin.Customize.search.availablecolumns.label.txt", locale));
		targetLabel.setText(RB.getString("Admin.Customize.search.selectedcolumns.label.txt", locale));
		return dualListSelector;
	}
	
	/**
	 * Dual list selector instance for Customize searchable column.
	 * (Source contains Available columns, Target contains selected columns)
	 * @param targetList Target list
	 * @param sourceTableName Source table name
	 * @param locale Locale
	 * @throws HCMCoreException HCMCoreException
	 * @return Dual list selector instance for Customize searchable column
	 */
	public static DualListSelector getCustomizeSearchableColumnDualListSelector(List<String> targetList,
			String sourceTableName, Locale locale) throws HCMCoreException {
		// Same selector as getCustomizeColumnDualListSelector, but the models come from
		// getCustomizeSearchableColumnListModels, so the source holds only searchable columns.
		DualListSelector dualListSelector = new DualListSelector();
		dualListSelector.setId("customizesearchablecolumnsduallistselector");
		// All four selector models are taken from this one model object to keep names and
		// descriptions aligned by index.
		DualListNameDescriptionModel dualListNameDescriptionModel = getCustomizeSearchableColumnListModels(sourceTableName, targetList);
		dualListSelector.setModel(dualListNameDescriptionModel.getSourceNameModel());
		dualListSelector.setDescriptionModel(dualListNameDescriptionModel.getSourceDescriptionModel());
		dualListSelector.setTargetModel(dualListNameDescriptionModel.getTargetNameModel());
		dualListSelector.setTargetDescriptionModel(dualListNameDescriptionModel.getTargetDescriptionModel());
		dualListSelector.setTemplateFileName("DualListSelector.html");
		dualListSelector.setFormObject(new Form("CustomizeSearchableColumnsForm"));
		dualListSelector.setMultipleSelections(true);
		dualListSelector.setPreSourceTrigger("onPreSourceTrigger()");
		dualListSelector.setPreTargetTrigger("onPreTargetTrigger()");
		// Button setup is identical to the non-searchable selector: image and localized tooltip
		// for each arrow, with the move-all buttons made visible.
		Button rightButton = ((Button) dualListSelector.
				getComponent("DUALSELECTOR_RIGHT_BUTTON"));
		rightButton.setImage("images/ArrowRightAdd.gif");
		rightButton.setTitle(RB.getString("Admin.Customize.duallistselector.movetotarget.txt", locale));
		Button rightAllButton = ((Button) dualListSelector.
				getComponent("DUALSELECTOR_RIGHT_ALL_BUTTON"));
		rightAllButton.setImage("images/ArrowRightAddAll.gif");
		rightAllButton.setTitle(RB.getString("Admin.Customize.duallistselector.movealltotarget.txt", locale));
		rightAllButton.setVisible(true);
		Button leftButton = ((Button) dualListSelector.
				getComponent("DUALSELECTOR_LEFT_BUTTON"));
		leftButton.setImage("images/ArrowLeftAdd.gif");
		leftButton.setTitle(RB.getString("Admin.Customize.duallistselector.movetosource.txt", locale));
		Button leftAllButton = ((Button) dualListSelector.
				getComponent("DUALSELECTOR_LEFT_ALL_BUTTON"));
		leftAllButton.setImage("images/ArrowLeftAddAll.gif");
		leftAllButton.setTitle(RB.getString("Admin.Customize.duallistselector.movealltosource.txt", locale));
		leftAllButton.setVisible(true);
		Button downButton = ((Button) dualListSelector.
				getComponent("DUALSELECTOR_DOWN_BUTTON"));
		downButton.setImage("images/ArrowDownSelector.gif");
		downButton.setTitle(RB.getString("Admin.Customize.duallistselector.movedown.txt", locale));
		Button upButton = ((Button) dualListSelector.
				getComponent("DUALSELECTOR_UP_BUTTON"));
		upButton.setImage("images/ArrowUpSelector.gif");
		upButton.setTitle(RB.getString("Admin.Customize.duallistselector.moveup.txt", locale));
		// The submit button is hidden here too, and the two list headings get localized text.
		dualListSelector.setSubmitButtonVisible(false);
		Label sourceLabel = ((Label) dualListSelector.
				getComponent("DUALSELECTOR_SOURCE_LABEL"));
		Label targetLabel = ((Label) dualListSelector.
				getComponent("DUALSELECTOR_TARGET_LABEL"));
		sourceLabel.setText(RB.getString("Admin.Customize.search.availablecolumns.label.txt", locale));
		targetLabel.setText(RB.getString("Admin.Customize.search.selectedcolumns.label.txt", locale));
		return dualListSelector;
	}
	
	/**
	 * Current Employee Profile.
	 * @return current employee profile
	 * @throws HCMCoreException HCMCoreException
	 */
	public static String getSelectedEmployeeProfile() throws HCMCoreException {
		// Assumes the broker always returns a default profile; if it returned null, getProfileId
		// would throw a NullPointerException.
		EmployeeProfile employeeProfile = AdminCustomizeBroker.getDefaultSelectedEmployeeProfile();
		return employeeProfile.getProfileId();
	}
	
	/**
	 * Profile details for profile.
	 * @param profileId Profile Id
	 * @return profile details for profile
	 * @throws HCMCoreException HCMCoreException
	 */
	public static EmployeeProfile getProfileDetailsForProfileId(String profileId) throws HCMCoreException {
		// Passes through to the broker, which returns the full profile record for the id.
		return AdminCustomizeBroker.getProfileDetailsForProfileId(profileId);
	}
	
	/**
	 * Profile context menu.
	 * @param request HttpServletRequest
	 * @param response HttpServletResponse
	 * @return Profile context menu.
	 * @throws HCMCoreException HCMCoreException
	 */
	public static SimpleMenuBar getEmployeeProfileDropDownMenu(
			final HttpServletRequest request, final HttpServletResponse response) throws HCMCoreException {
		// The menu is fetched under a fixed context-menu key and checked against the request.
		// Request and response are then attached to the menu because it renders with them.
		SimpleMenuBar menuBar = HCMMenuHelper.getSecuredContextMenu("AdminCustomizeTabProfileContextMenu", request);
		menuBar.setRequest(request);
		menuBar.setResponse(response);
		return menuBar;
	}
	
	/**
	 * Where Clause from map.
	 * @param selectionDetailMap Selection details
	 * @return Where Clause
	 */
	public static String createWhereClauseFromMap(Map<String, List<String>> selectionDetailMap) {
		// Both keys must be present in the map, or isEmpty throws a NullPointerException. The
		// value list must be at least as long as the name list, since it is read by the same
		// index.
		List<String> columnNameList = selectionDetailMap.get("columnnamelist");
		List<String> columnValueList = selectionDetailMap.get("columnvaluelist");
		StringBuilder whereClause = new StringBuilder("");
		// Without column names the result is the empty string, so callers can append it to a query
		// with no further checks.
		if (!columnNameList.isEmpty()) {
			whereClause.append(" where ");
			int columnNameListSize = columnNameList.size();
			// Each pair becomes "name = 'value' AND ". Example: names [dept, loc] with values [HR,
			// a'b] give " where dept = 'HR' AND loc = 'a''b' ". The trailing space stays because
			// only four characters are removed afterwards.
			for (int i = 0; i < columnNameListSize; ++i) {
				whereClause.append(columnNameList.get(i));
				whereClause.append(" = '");
				whereClause.append(escapeSqlLiteral(columnValueList.get(i)));
				whereClause.append("' AND ");
			}
			// strip the trailing "AND "
			whereClause.delete(whereClause.length() - 4, whereClause.length());
		}
		return whereClause.toString();
	}
	
	/**
	 * Doubles each single quote so the value can sit inside a single-quoted SQL literal: a'b
	 * becomes a''b. A null comes back as null, and StringBuilder.append then writes the text
	 * "null" between the quotes.
	 */
	private static String escapeSqlLiteral(String value) {
		if (value == null) {
			return null;
		}
		return value.replace("'", "''");
	}
	
	/**
	 * Value from Session.
	 * @param sessionVariable Session Variable
	 * @param session HTTPSession
	 * @return Value from Session
	 */
	public static String getValueFromSession(String sessionVariable, HttpSession session) {
		// The attribute is cast to String, so an attribute of another type throws a
		// ClassCastException. A missing attribute gives "" rather than null.
		String string = (String) session.getAttribute(sessionVariable);
		if (string == null) {
			string = "";
		}
		return string;
	}
	
	/**
	 * List of header attributes for profile, which are stored in the DB.
	 * @param selectedProfile Selected profile
	 * @return List of header attributes for profile, which are stored in the DB
	 * @throws HCMCoreException HCMCoreException
	 */
	public static List<String> getCustomizeProfileHeaderTargetList(String selectedProfile) throws HCMCoreException {
		// Returns the header attribute values in the order the broker returns them, one entry per
		// stored row.
		List<String> list = new ArrayList<String>();
		List<ProfileHeaderAttr> profileHeaderList = AdminCustomizeBroker.getProfileHeaderList(selectedProfile);
		int profileHeaderListSize = profileHeaderList.size();
		for (int i = 0; i < profileHeaderListSize; ++i) {
			String attributeValue = profileHeaderList.get(i).getAttributeValue();
			list.add(attributeValue);
		}
		return list;
	}
	
	/**
	 * List of search attributes for profile, which are stored in the DB. 
	 * @param selectedProfile Selected profile
	 * @return List of search attributes for profile, which are stored in the DB
	 * @throws HCMCoreException HCMCoreException
	 */
	public static List<String> getCustomizeProfileSearchTargetList(String selectedProfile) throws HCMCoreException {
		// Returns the search attribute values in broker order; it produces the target list for the
		// search column selector.
		List<String> list = new ArrayList<String>();
		List<ProfileSearchAttr> profileSearchList = AdminCustomizeBroker.getProfileSearchList(selectedProfile);
		int profileSearchListSize = profileSearchList.size();
		for (int i = 0; i < profileSearchListSize; ++i) {
			String attributeValue = profileSearchList.get(i).getAttributeValue();
			list.add(attributeValue);
		}
		return list;
	}
	
	/**
	 * List of summary attributes for profile, stored in the DB.
	 * @param selectedProfile Selected profile
	 * @return List of summary attributes for profile, stored in the DB
	 * @throws HCMCoreException HCMCoreException
	 */
	public static List<String> getCustomizeProfileListTargetList(String selectedProfile) throws HCMCoreException {
		// Returns the summary attribute values in broker order, one per stored row.
		List<String> list = new ArrayList<String>();
		List<ProfileSummaryAttr> profileSummaryList = AdminCustomizeBroker.getProfileSummaryList(selectedProfile);
		int profileSummaryListSize = profileSummaryList.size();
		for (int i = 0; i < profileSummaryListSize; ++i) {
			String attributeValue = profileSummaryList.get(i).getAttributeValue();
			list.add(attributeValue);
		}
		return list;
	}
	
	/**
	 * List of fixed category attributes for profile, which are stored in the DB.
	 * Attributes whose column no longer exists in the data source are deleted.
	 * @param selectedProfile Selected profile
	 * @param categoryId Category Id
	 * @param dataSource Data source
	 * @return List of fixed category attributes for profile, which are stored in the DB
	 * @throws HCMCoreException HCMCoreException
	 */
	public static List<String> getCustomizeProfileFixedCategoriesTargetList(
			String selectedProfile, String categoryId,
			String dataSource) throws HCMCoreException {
		// Unlike the other target-list methods, this one changes stored data: attributes whose
		// column is no longer in the data source table are deleted while the list is built.
		List<String> list = new ArrayList<String>();
		List<String> columnNameList = new ArrayList<String>();
		List<ProfileCategoryAttr> profileCategoryList = AdminCustomizeBroker.getProfileCategoryAttrList(selectedProfile, categoryId);
		int profileCategoryListSize = profileCategoryList.size();
		// Table columns are loaded only if the category has attributes, which avoids broker calls
		// for an empty category.
		if (profileCategoryListSize > 0) {
			List<HcmMetaColumn> columnList = new ArrayList<HcmMetaColumn>();
			List<HcmMetaTable> hcmMetaTableList = AdminCustomizeBroker.getTableIdForTable(dataSource);
			// If no meta table matches dataSource, columnNameList stays empty, and the loop below
			// then deletes every attribute of the category.
			if ((hcmMetaTableList != null) && (hcmMetaTableList.size() > 0)) {
				int tableId = AdminCustomizeBroker.getTableIdForTable(dataSource).get(0).getId();
				columnList = AdminCustomizeBroker.getColumnsForTableId(tableId + "");
			}
			for (HcmMetaColumn hcmMetaColumn : columnList) {
				columnNameList.add(hcmMetaColumn.getHcmColumnName());
			}
		}
		// Example: stored attributes [A, Z] with table columns [A, B] return [A] and delete Z from
		// the profile category.
		for (int i = 0; i < profileCategoryListSize; ++i) {
			String attributeValue = profileCategoryList.get(i).getAttributeValue();
			if (columnNameList.contains(attributeValue)) {
				list.add(attributeValue);
			} else {
				AdminCustomizeBroker.deleteProfileCategoryAttr(selectedProfile,
						categoryId, attributeValue);
			}
		}
		return list;
	}
	
	/**
	 * Default Attribute for Org Analysis.
	 * @return default attribute for Org Analysis
	 * @throws HCMCoreException HCMCoreException
	 */
	public static String getOrganizationAnalysisDefaultAttribute() throws HCMCoreException {
		// Reads the default property stored under the keys "Org", 1 and "NodeAttributes". The
		// broker must return a property, because its value is read without a null check.
		DefaultProperty defaultProperties = AdminCustomizeBroker.getDefaultPropertiesFor(
				"Org", 1,
				"NodeAttributes");
		return defaultProperties.getDefaultValue();
	}
	
	/**
	 * Copy Employee Profile.
	 * @param currentEmployeeProfile Current employee profile
	 * @param newEmployeeProfile New employee profile
	 * @param newEmployeeProfileDescription New employee profile description
	 * @throws HCMCoreException HCMCoreException
	 */
	public static void copyEmployeeProfile(String currentEmployeeProfile, String newEmployeeProfile,
			String newEmployeeProfileDescription) throws HCMCoreException {
		// The source profile is loaded first because every copied field and all the child rows are
		// read from it.
		EmployeeProfile employeeProfile = AdminCustomizeBroker.getEmployeeProfile(currentEmployeeProfile);
		EmployeeProfile latestEmployeeProfile = new EmployeeProfile();
		// The new profile id also becomes its name. It is never the default (isDefault 0), and its
		// stored flag is cleared before it is inserted.
		latestEmployeeProfile.setProfileId(newEmployeeProfile);
		latestEmployeeProfile.setProfileName(newEmployeeProfile);
		latestEmployeeProfile.setDescription(newEmployeeProfileDescription);
		latestEmployeeProfile.setDataSource(employeeProfile.getDataSource());
		latestEmployeeProfile.setKeyAttr(employeeProfile.getKeyAttr());
		latestEmployeeProfile.setLinkAttr(employeeProfile.getLinkAttr());
		latestEmployeeProfile.setIsDefault(0);
		latestEmployeeProfile.setHideEmployeeNodes(employeeProfile.getHideEmployeeNodes());
		latestEmployeeProfile.setHideDepartmentNodes(employeeProfile.getHideDepartmentNodes());
		latestEmployeeProfile.setDefaultHierarchy(employeeProfile.getDefaultHierarchy());
		latestEmployeeProfile.setDetailTemplateId(employeeProfile.getDetailTemplateId());
		latestEmployeeProfile.setAdvanceSearchStatus(employeeProfile.getAdvanceSearchStatus());
		latestEmployeeProfile.setLStyle(employeeProfile.getLStyle());
		latestEmployeeProfile.setDStyle(employeeProfile.getDStyle());
		latestEmployeeProfile.setStoredInDb(false);
		// The profile row is inserted before any child row, so that summary, header, search,
		// category, attribute and external-action rows copied under the new id have a parent to
		// point to.
		AdminCustomizeBroker.insertEmployeeProfile(latestEmployeeProfile);
		
		// The copies run one after another with no rollback; if one fails, the rows already
		// written stay in place.
		copySummaryAttribute(employeeProfile, latestEmployeeProfile);
		copyHeaderAttribute(employeeProfile, latestEmployeeProfile);
		copySearchAttribute(employeeProfile, latestEmployeeProfile);
		copyFixedCategories(employeeProfile, latestEmployeeProfile);
		copyFixedCategoryAttributes(employeeProfile, latestEmployeeProfile);
		copyExternalActions(employeeProfile, latestEmployeeProfile);
	}

	private static void copyExternalActions(EmployeeProfile originalProfile,
			EmployeeProfile newProfile) throws HCMCoreException {
		HCMExternalActionOperation externalActionOperation = new HCMExternalActionOperation();
		// Fetches the source profile's external actions with the second argument "1". A null list
		// means there is nothing to copy.
		List<HCMExternalAction> externalActionList = externalActionOperation.getActions(originalProfile.getProfileId(), "1");
		if (externalActionList != null) {
			HCMExternalActionParameterOperation externalActionParameterOperation = new HCMExternalActionParameterOperation();
			// The next free ids for both the action and the parameter tables are read once, before
			// the loop. After that they are increased locally for each row written.
			int nextActionId = (new HcmAllTableOperation()).getNextIdForTable(PersistenceConstants.SASXActionsConstants.HCM_XACTIONS_TABLE.toString(), PersistenceConstants.SASXActionsConstants.HCM_XACTIONS_ACTION_ID.toString());
			int nextParamId = (new HcmAllTableOperation()).getNextIdForTable(PersistenceConstants.SASXActionParamsConstants.HCM_XACTIONPARAM_TABLE.toString(), PersistenceConstants.SASXActionParamsConstants.HCM_XACTIONPARAM_PARAM_ID.toString());
			int actionId;
			for (HCMExternalAction hcmExternalAction : externalActionList) {
				// The original action id is saved before it is overwritten, because the parameters
				// must still be looked up under the source action.
				actionId = hcmExternalAction.getActionId();
				// The fetched action object itself is given the new id, the new profile key and a
				// cleared stored flag, and is then stored as the copy.
				hcmExternalAction.setActionId(nextActionId);
				hcmExternalAction.setProfileKey(newProfile.getProfileId());
				hcmExternalAction.setStoredInDb(false);
				externalActionOperation.store(hcmExternalAction);
				// Example: with nextActionId 10 and nextParamId 50, a first action with two
				// parameters becomes action 10 with parameters 50 and 51, and a second action with
				// one parameter becomes 11 with 52.
				List<HCMExternalActionParameter> externalActionParameterList = externalActionParameterOperation.getActionParameters(actionId+"");
				if (externalActionParameterList != null) {
					for (HCMExternalActionParameter hcmExternalActionParameter : externalActionParameterList) {
						hcmExternalActionParameter.setParamId(nextParamId);
						hcmExternalActionParameter.setActionId(nextActionId);
						hcmExternalActionParameter.setStoredInDb(false);
						externalActionParameterOperation.store(hcmExternalActionParameter);
						++nextParamId;
					}
				}
				++nextActionId;
			}
		}
	}

	private static void copyFixedCategoryAttributes(EmployeeProfile originalProfile,
			EmployeeProfile newProfile) throws HCMCoreException {
		// Copies every category attribute row to the new profile, keeping category id, value, data
		// source, styles and attribute id. A non-numeric attribute id makes Integer.parseInt throw
		// NumberFormatException.
		List<ProfileCategoryAttr> profileCategoryAttrList = AdminCustomizeBroker.getProfileCategoryAttributeList(originalProfile.getProfileId());
		for (ProfileCategoryAttr profileCategoryAttr : profileCategoryAttrList) {
			AdminCustomizeBroker.saveEmployeeProfileCategoryAttr(newProfile.getProfileId(), profileCategoryAttr.getCategoryId(),
					profileCategoryAttr.getAttributeValue(), profileCategoryAttr.getDataSource(), profileCategoryAttr.getLStyle(), profileCategoryAttr.getDStyle(),
					Integer.parseInt(profileCategoryAttr.getCategoryAttributeId()));
		}
	}

	private static void copyFixedCategories(EmployeeProfile originalProfile,
			EmployeeProfile newProfile) throws HCMCoreException {
		// Copies each fixed category with the same numeric category id, so the attribute rows
		// copied afterwards still match their category.
		List<ProfileCategory> profileCategoryList = AdminCustomizeBroker.getProfileListsForProfileId(originalProfile.getProfileId());
		for (ProfileCategory profileCategory : profileCategoryList) {
			AdminCustomizeBroker.saveFixedCategories(newProfile.getProfileId(), Integer.parseInt(profileCategory.getCategoryId()),
					profileCategory.getCategoryLabel(), profileCategory.getDataSource(), profileCategory.getLStyle(), profileCategory.getDStyle(), profileCategory.getCategoryType());
		}
	}

	private static void copySearchAttribute(EmployeeProfile originalProfile, EmployeeProfile newProfile) throws HCMCoreException {
		// Copies the search attributes, keeping each one's value, styles and numeric search
		// attribute id.
		List<ProfileSearchAttr> profileSearchAttrList = AdminCustomizeBroker.getProfileSearchList(originalProfile.getProfileId());
		for (ProfileSearchAttr profileSearchAttr : profileSearchAttrList) {
			AdminCustomizeBroker.saveEmployeeProfileSearch(newProfile.getProfileId(), profileSearchAttr.getAttributeValue(),
					profileSearchAttr.getLStyle(), profileSearchAttr.getDStyle(), Integer.parseInt(profileSearchAttr.getSearchAttrId()));
		}
	}

	private static void copyHeaderAttribute(EmployeeProfile originalProfile, EmployeeProfile newProfile) throws HCMCoreException {
		// Copies the header attributes, keeping each one's value, data source, styles and numeric
		// header attribute id.
		List<ProfileHeaderAttr> profileHeaderAttrList = AdminCustomizeBroker.getProfileHeaderList(originalProfile.getProfileId());
		for (ProfileHeaderAttr profileHeaderAttr : profileHeaderAttrList) {
			AdminCustomizeBroker.saveEmployeeProfileHeader(newProfile.getProfileId(), profileHeaderAttr.getAttributeValue(),
					profileHeaderAttr.getDatasource(), profileHeaderAttr.getLStyle(), profileHeaderAttr.getDStyle(), Integer.parseInt(profileHeaderAttr.getHeaderAttrId()));
		}
	}

	private static void copySummaryAttribute(EmployeeProfile originalProfile, EmployeeProfile newProfile) throws HCMCoreException {
		// Copies the summary attributes, keeping each one's value, table, styles and numeric
		// summary attribute id.
		List<ProfileSummaryAttr> profileSummaryAttrList = AdminCustomizeBroker.getProfileSummaryList(originalProfile.getProfileId());
		for (ProfileSummaryAttr profileSummaryAttr : profileSummaryAttrList) {
			AdminCustomizeBroker.saveEmployeeProfileSummary(newProfile.getProfileId(),
					profileSummaryAttr.getAttributeValue(), profileSummaryAttr.getAttributeTable(),
					profileSummaryAttr.getLStyle(), profileSummaryAttr.getDStyle(),
					Integer.parseInt(profileSummaryAttr.getSummaryAttributeId()));
		}
	}
	
	/**
	 * Delete Employee profile Document.
	 * @param document Metadata interface
	 * @return true if document is deleted successfully
	 * @throws HCMCoreException HCMCoreException
	 */
	public static boolean deleteEmployeeProfile(MetadataInterface document) throws HCMCoreException {
		// Starts empty so the warning below still has a value if getName itself throws.
		String employeeProfileName = "";
		boolean successfullyDeleted = true;
		try {
			employeeProfileName = document.getName();
			// The document must implement EmployeeProfileInterface; a ClassCastException here is
			// not caught.
			String docId = ((EmployeeProfileInterface) document).getDocumentId();
			// The document is deleted first and the callback runs after it. If either throws a
			// ServiceException or RemoteException, the broker record is kept and false is
			// returned.
			document.delete();
			ProfileUtil.deleteEmployeeProfileCallback(docId);
		} catch (ServiceException e) {
			logger.warn("Cannot delete " + employeeProfileName + " due to ServiceException. " + e);
			successfullyDeleted = false;
		} catch (RemoteException e) {
			logger.warn("Cannot delete " + employeeProfileName + " due to RemoteException. " + e);
			successfullyDeleted = false;
		}
		if (successfullyDeleted) {
			// The stored profile data is removed only once the document and its callback have both
			// succeeded.
			AdminCustomizeBroker.deleteEmployeeProfile(employeeProfileName);
		}
		return successfullyDeleted;
	}
	
	/**
	 * Columns List.
	 * @param selectedTable Selected table
	 * @return Columns List.
	 * @throws HCMCoreException HCMCoreException
	 */
	public static List<HcmMetaColumn> getColumnsList(String selectedTable) throws HCMCoreException {
		// Passes through to the broker for the columns of the named table.
		return AdminCustomizeBroker.getColumnsList(selectedTable);
	}
	
	/**
	 * String of list of HCMMetaColumns separated by '&'.
	 * @param metaColumnList Meta column list
	 * @return String of list of HCMMetaColumns separated by '&'
	 */
	public static String HCMMetaColumnListToAjaxString(List<HcmMetaColumn> metaColumnList) {
		// Each column is written as "name|name" and the pairs are joined by '&'. Example: columns
		// A and B give "A|A&B|B".
		StringBuilder builder = new StringBuilder();
		for (HcmMetaColumn hcmMetaColumn : metaColumnList) {
			builder.append(hcmMetaColumn.getHcmColumnName());
			builder.append('|');
			builder.append(hcmMetaColumn.getHcmColumnName());
			builder.append('&');
		}
		// Removes the final '&'. An empty list leaves the builder empty, and deleteCharAt(-1) then
		// throws StringIndexOutOfBoundsException.
		builder.deleteCharAt(builder.length() - 1);
		return builder.toString();
	}
	
	/**
	 * String of list of HCMMetaColumns separated by '&'.
	 * @param customizeGeoAnalysisMapLinkColumnList Geographic analysis meta column list
	 * @return String of list of HCMMetaColumns separated by '&'
	 */
	public static String listToString(List<HcmMetaColumn> customizeGeoAnalysisMapLinkColumnList) {
		// Same format as HCMMetaColumnListToAjaxString, but the part after '|' is the column
		// label. Example: A with label Alpha gives "A|Alpha".
		StringBuilder builder = new StringBuilder();
		for (HcmMetaColumn hcmMetaColumn : customizeGeoAnalysisMapLinkColumnList) {
			builder.append(hcmMetaColumn.getHcmColumnName());
			builder.append('|');
			builder.append(hcmMetaColumn.getColumnLabel());
			builder.append('&');
		}
		// Removes the final '&'; the list must not be empty or this throws
		// StringIndexOutOfBoundsException.
		builder.deleteCharAt(builder.length() - 1);
		return builder.toString();
	}
	
	/**
	 * Where Clause string
	 * @param selectedColumnArray Selected column array
	 * @param selectedDefaultValuesArray Selected default values array
	 * @return Where Clause
	 */
	public static String getWhere(String[] selectedColumnArray, String[] selectedDefaultValuesArray) {
		// Returns "" when no columns are given; otherwise the result starts with " where ".
		StringBuilder builder = new StringBuilder("");
		if (selectedColumnArray.length > 0) {
			builder.append(" where ");
			// The loop runs over the values array and reads the column array at the same index.
			// Each value is run through HCMGeoWebUtil.HandleSpecialCharacters and written back
			// into the caller's array.
			for (int i = 0; i < selectedDefaultValuesArray.length; ++i) {
				builder.append(' ');
				builder.append(selectedColumnArray[i]);
				builder.append(" = '");
				selectedDefaultValuesArray[i] = HCMGeoWebUtil.HandleSpecialCharacters(selectedDefaultValuesArray[i]);
				builder.append(selectedDefaultValuesArray[i]);
				// Example: columns [A, B] with values [x, y] give " where  A = 'x' and B = 'y'"
				// once the last " and" is removed; note the two spaces after where.
				builder.append("' and");
			}
			// strip the trailing " and"
			builder.delete(builder.length() - 4, builder.length());
		}
		return builder.toString();
	}
	
	/**
	 * String of list of HCM meta tables separated by '&'.
	 * @param customizeGeoAnalysisMapDefaultValueList Geographic analysis meta tables list
	 * @return String of list of HCM meta tables separated by '&'
	 */
	public static String listToString2(List<HcmMetaTable> customizeGeoAnalysisMapDefaultValueList) {
		// Each table name is written twice as "name|name" and the pairs are joined by '&'.
		// Example: tables T1 and T2 give "T1|T1&T2|T2".
		StringBuilder builder = new StringBuilder();
		for (HcmMetaTable hcmMetaTable : customizeGeoAnalysisMapDefaultValueList) {
			builder.append(hcmMetaTable.getHcmTableName());
			builder.append('|');
			builder.append(hcmMetaTable.getHcmTableName());
			builder.append('&');
		}
		// Removes the final '&'; an empty list makes deleteCharAt throw
		// StringIndexOutOfBoundsException.
		builder.deleteCharAt(builder.length() - 1);
		return builder.toString();
	}
	
	/**
	 * Save Geographic mappings.
	 * @param level Level
	 * @param levelName Level name
	 * @param mapLevel Map level
	 * @param mapLinkColumn Map Link column
	 * @param mapDefaultValue Map Default value
	 * @param tableLinkColumn Table Link column
	 * @throws HCMCoreException HCMCoreException
	 */
	public static void saveGeoMappings(int level, String levelName, String mapLevel, String mapLinkColumn,
			String mapDefaultValue, String tableLinkColumn) throws HCMCoreException {
		// Passes through to the broker, which saves one geographic mapping level with its link
		// columns and default value.
		AdminCustomizeBroker.saveGeoMappings(level, levelName, mapLevel, mapLinkColumn, mapDefaultValue, tableLinkColumn);
	}
	
	/**
	 * List of SAS Geo Mappings.
	 * @return list of SAS Geo Mappings
	 * @throws HCMCoreException HCMCoreException
	 */
	public static List<SASGeoMapping> getSASGeoMappingList() throws HCMCoreException {
		// Passes through to the broker for all stored geographic mappings.
		return AdminCustomizeBroker.getSASGeoMappingList();
	}
	
	/**
	 * TableId for given table name.
	 * @param mapName Map Name
	 * @return TableId for given table name
	 * @throws HCMCoreException HCMCoreException
	 */
	public static int getTableId(String mapName) throws HCMCoreException {
		// Uses the id of the first meta table matching the name. If nothing matches, get(0) throws
		// IndexOutOfBoundsException.
		return AdminCustomizeBroker.getTableIdForTable(mapName).get(0).getId();
	}
	
	/**
	 * As the name specifies, converts String list to String array.
	 * @param stringList String list
	 * @return String array
	 */
	public static String[] listToArray(List<String> stringList) {
		// Copies the elements by index into a new array of the same size and order; an empty list
		// gives an empty array.
		int size = stringList.size();
		String[] array = new String[size];
		for (int i = 0; i < size; ++i) {
			array[i] = stringList.get(i);
		}
		return array;
	}
	
	/**
	 * Delete all Geographic mappings.
	 * @throws HCMCoreException HCMCoreException
	 */
	public static void deleteAllGeoMappings() throws HCMCoreException {
		// Passes through to the broker, which removes every geographic mapping.
		AdminCustomizeBroker.deleteAllGeoMappings();
	}
	
	/**
	 * Map of the data source.
	 * @return Map of the data source
	 * @throws HCMCoreException HCMCoreException
	 */
	public static Map<String, String> getDataSourceComboBoxModel() throws HCMCoreException {
		// Passes through to the combo box utility, which returns the data source choices as a map.
		return HCMWebCustomizeComboBoxUtil.getDataSourceComboBoxModel();
	}
	
	/**
	 * Selected data source.
	 * @return selected data source
	 * @throws HCMCoreException HCMCoreException
	 */
	public static String getSelectedDataSource() throws HCMCoreException {
		// Reads the same "Geo", 1, "GeoMapReferenceTableId" property that saveGeoMappingDataSource
		// writes, so the screen shows the last saved value.
		return AdminCustomizeBroker.getDefaultPropertiesFor(
				"Geo", 1,
				"GeoMapReferenceTableId").getDefaultValue();
	}
	
	/**
	 * List of the Tables.
	 * @return list of the Tables
	 * @throws HCMCoreException HCMCoreException
	 */
	public static List<HcmMetaTable> getTableList() throws HCMCoreException {
		// Passes through to the broker for all meta tables.
		return AdminCustomizeBroker.getTableList();
	}
	
	/**
	 * Delete all Profile categories.
	 * @param profileId Profile Id
	 * @throws HCMCoreException HCMCoreException
	 */
	public static void deleteAllProfileCategory(String profileId) throws HCMCoreException {
		// Passes through to the broker, which removes every category of the profile.
		AdminCustomizeBroker.deleteAllProfileCategory(profileId);
	}
	
	/**
	 * Save fixed categories.
	 * @param profileId Profile Id
	 * @param categoryId Category Id
	 * @param categoryName Category name
	 * @param dataSource Data source
	 * @param lStyle LStyle
	 * @param dStyle DStyle
	 * @param categoryType Category type
	 * @throws HCMCoreException HCMCoreException
	 */
	public static void saveFixedCategories(String profileId, int categoryId, String categoryName,
			String dataSource, String lStyle, String dStyle, String categoryType) throws HCMCoreException {
		// Passes through to the broker, which saves one fixed category row for the profile.
		AdminCustomizeBroker.saveFixedCategories(profileId, categoryId, categoryName, dataSource, lStyle, dStyle, categoryType);
	}
	
	/**
	 * Returns the data source of a category; if the category has none, it
	 * returns the data source associated to the employee profile.
	 * @param selectedProfile Profile Id
	 * @param categoryId Category Id
	 * @return Data source for category
	 * @throws HCMCoreException HCMCoreException
	 */
	public static String getDataSourceForCategory(String selectedProfile, String categoryId) throws HCMCoreException {
		
		// A null or empty category data source falls back to the profile's own data source.
		// Example: a category with "" uses the profile's table instead.
		String dataSource = AdminCustomizeBroker.getDataSourceForCategory(selectedProfile, categoryId);
		
		if(dataSource == null || dataSource.equals(""))
		{
			dataSource = AdminCustomizeBroker.getDataSourceForEmployeeProfile(selectedProfile);
		}
		return dataSource;
	}
	
	/**
	 * Save Employee Profile as Document.
	 * @param employeeProfile Employee Profile
	 * @param employeeProfileDescription Employee Profile description
	 * @param path Path
	 * @param request HttpServletRequest
	 * @param sci SessionContextInterface
	 * @param infoService InfoService
	 * @return true if employee profile is saved successfully
	 * @throws HCMCoreException HCMCoreException
	 */
	public static boolean saveEmployeeProfileDocument(String employeeProfile,
			String employeeProfileDescription, String path, HttpServletRequest request,
			SessionContextInterface sci, InformationServiceInterface infoService) throws HCMCoreException {
		// The document is written under the given folder path first. The profile record is saved
		// only if that write succeeds, and it uses the item guid from the same utility instance.
		HCMContentUtility hcmUtil = new HCMContentUtility("EmployeeProfile");
		hcmUtil.setName(employeeProfile);
		hcmUtil.setFolderSbip(path);
		boolean success = hcmUtil.writeHCMPublicType(sci, infoService, request);
		if (success) {
			Profile profile = new Profile();
			profile.setProfileId(employeeProfile);
			profile.setName(employeeProfile);
			profile.setDescription(employeeProfileDescription);
			String userName;
			try {
				// If reading the user name fails, the HCMCoreException is thrown after the
				// document has already been written but before the profile record is saved.
				userName = sci.getUserContext().getName();
			} catch (RemoteException e) {
				throw new HCMCoreException("Remote Exception Occured while getting user name", e);
				
			} catch (IllegalStateException e) {
				throw new HCMCoreException("Illegal State Exception Occured while getting user name", e);
			}
			AdminCustomizeBroker.saveEmployeeProfileInXMLDB(hcmUtil.getItemGuid(), profile, userName);
		}
		return success;
	}
	
	/**
	 * Save modified templates.
	 * @param sasTemplateList SAS Template list
	 * @throws HCMCoreException HCMCoreException
	 */
	public static void saveTemplates(List<SASTemplate> sasTemplateList) throws HCMCoreException {
		// Each incoming template is matched to its stored copy by id. Only name, type and default
		// flag are copied over, so every other stored field keeps its value.
		for (SASTemplate template : sasTemplateList) {
			// The broker must find a template for every id; a null result makes the setter below
			// throw a NullPointerException.
			SASTemplate sasTemplate = AdminCustomizeBroker.getSASTemplate(template.getTemplateId() + "");
			sasTemplate.setTemplateName(template.getTemplateName());
			sasTemplate.setTemplateType(template.getTemplateType());
			sasTemplate.setIsDefault(template.getIsDefault());
			// The stored flag is set to true before storing, which marks the row as one that
			// already exists.
			sasTemplate.setStoredInDb(true);
			(new SASTemplatesOperation()).store(sasTemplate);
		}
	}

	/**
	 * Get list of hierarchies and attributes stored in the DB.
	 * @param tableName Table name
	 * @return list of hierarchies and attributes
	 * @throws HCMCoreException HCMCoreException
	 */
	public static List<HierarchyMapping> getHierarchyMappingsForTable(String tableName) throws HCMCoreException {
		// Passes through to the broker for the hierarchy mappings stored for the table.
		return AdminCustomizeBroker.getHierarchyMappingsForTable(tableName);
	}
	
	/**
	 * Map based on table name.
	 * @param metaTables HCM Meta tables list
	 * @return Map based on table name
	 */
	public static Map<String, HcmMetaTable> populateMapBasedOnTableName(List<HcmMetaTable> metaTables) {
		// Keys are the table names. If two tables share a name, the later one replaces the earlier
		// in the map.
		Map<String, HcmMetaTable> map = new HashMap<String, HcmMetaTable>();
		for (HcmMetaTable hcmMetaTable : metaTables) {
			map.put(hcmMetaTable.getHcmTableName(), hcmMetaTable);
		}
		return map;
	}
	
	/**
	 * Save edited Employee Profile.
	 * @param profileName Profile Name
	 * @param templateName Template Name
	 * @param dataSource Data source
	 * @param keyAttribute Key Attribute
	 * @param linkAttribute Link Attribute
	 * @param hierarchy Hierarchy
	 * @param hideEmployeeNodes Hide Employee Nodes
	 * @param hideDepartmentNodes Hide Department Nodes
	 * @throws HCMCoreException HCMCoreException
	 */
	public static void saveEditedEmployeeProfile(String profileName, String templateName, String dataSource,
			String keyAttribute, String linkAttribute, String hierarchy, int hideEmployeeNodes, int hideDepartmentNodes) throws HCMCoreException {
		// Passes through to the broker, which saves the edited profile fields in one call.
		AdminCustomizeBroker.saveEditedEmployeeProfile(profileName, templateName, dataSource, keyAttribute, linkAttribute,
				hierarchy, hideEmployeeNodes, hideDepartmentNodes);
	}
	
	/**
	 * Save Geo Mapping Data source.
	 * @param dataSource Data source
	 * @throws HCMCoreException HCMCoreException
	 */
	public static void saveGeoMappingDataSource(String dataSource) throws HCMCoreException {
		// Loads the geographic reference property that getSelectedDataSource reads, replaces its
		// value and stores it back as an existing row.
		DefaultProperty defaultProperty = AdminCustomizeBroker.getDefaultPropertiesFor(
				"Geo", 1,
				"GeoMapReferenceTableId");
		defaultProperty.setDefaultValue(dataSource);
		defaultProperty.setStoredInDb(true);
		(new DefaultPropertiesOperation()).store(defaultProperty);
	}
	
	/**
	 * Get category name from category id.
	 * @param categoryId Category Id
	 * @param selectedProfile Profile Id
	 * @return Category name from category id
	 * @throws HCMCoreException HCMCoreException
	 */
	public static String getCategoryNameFromCategoryId(String categoryId, String selectedProfile) throws HCMCoreException {
		// Passes through to the broker for the name of the category within that profile.
		return AdminCustomizeBroker.getCategoryNameFromCategoryId(categoryId, selectedProfile);	
	}
	
	/**
	 * Template type list.
	 * @param locale Locale of the User
	 * @return Template type list
	 */
	public static List<GeneralVO> getTemplateTypeList(Locale locale) {
		// Always exactly two entries, home page first, then employee profile. The keys
		// HOME_TEMPLATE and EMPPROFILE_TEMPLATE are the template type values;
		// getDefaultEEPTemplateId uses the second.
		List<GeneralVO> templateTypeList = new ArrayList<GeneralVO>();
		
		templateTypeList.add(new GeneralVO("HOME_TEMPLATE", RB.
				getString("Admin.Customize.templates.type.homepage.txt", locale)));
		templateTypeList.add(new GeneralVO("EMPPROFILE_TEMPLATE", RB.
				getString("Admin.Customize.templates.type.employeeprofile.txt", locale)));
		
		return templateTypeList;
	}
	
	/**
	 * Table model for Admin Customize Template.
	 * @param locale Locale of the User
	 * @return Table model for Admin Customize Template.
	 */
	public static DefaultTableModel getTemplatesTableModel(Locale locale) {
		// Passes through to the table utility for the templates table.
		return HCMWebCustomizeTableUtil.getTemplatesTableModel(locale);
	}
	
	/**
	 * Add new template.
	 * @param name Name
	 * @param description Description
	 * @param fileName Filename
	 * @param templateType Template type
	 * @throws HCMCoreException HCMCoreException
	 */
	public static void addNewTemplate(String name, String description, String fileName,
			String templateType) throws HCMCoreException {
		// Passes through to the broker, which creates the template record.
		AdminCustomizeBroker.addNewTemplate(name, description, fileName, templateType);
	}
	
	/**
	 * Delete Profile attribute for modified data source.
	 * @param profileName Profile Name
	 * @param documentList List of Metadata interface
	 * @throws HCMCoreException HCMCoreException
	 */
	public static void deleteProfileAttributeForModifiedDataSource(String profileName,
			List<MetadataInterface> documentList) throws HCMCoreException {
		// Stored attributes are removed through the broker first, then the callback runs with the
		// document list.
		AdminCustomizeBroker.deleteProfileAttributeForModifiedDataSource(profileName);
		ProfileUtil.deleteProfileAttributeForModifiedDataSourceCallback(profileName, documentList);
	}
	
	/**
	 * Returns all authorized document list with the specified permission type.
	 * @param request HttpServletRequest
	 * @param documentType Document type
	 * @param permissionType Permission type
	 * @return List of the authorized document with the specified permission type 
	 * @throws Exception
	 */
	public static List<String> getAuthorizedDocumentWithPermissionType(
			HttpServletRequest request, String documentType, String permissionType) throws Exception {
		// Needs the SecurityDTO stored in the session under "HCMSecurityDTO"; without it the calls
		// below fail.
		SecurityDTO securityDTO = (SecurityDTO) request.getSession().getAttribute("HCMSecurityDTO");
		
		List<MetadataInterface> documentList = HcmCoreUtil.getHCMDocuments(securityDTO, documentType);
		
		List<String> documentNameList = new ArrayList<String>();
		
		List<PermissionVO> documnetPermissionList = getAuthorizedDocumentPermissions(securityDTO, documentList);
		
		// A document is listed if any of its permission entries matches the type and is granted.
		// The break stops one entry set from adding the name twice, but a document with both
		// direct and inherited sets can still appear twice.
		for (PermissionVO permissionVO : documnetPermissionList){
			List<PermissionTypeVO> permissionTypeVOList = permissionVO.getPermissionTypeList();
			for (PermissionTypeVO permissionTypeVO : permissionTypeVOList) {
				if (permissionTypeVO.getPermissionType().equals(permissionType) && permissionTypeVO.isPermitted()) {
					documentNameList.add(permissionVO.getDocumentName());
					break;
				}
			}
		}
		return documentNameList;
	}
	
	/**
	 * Returns all authorized document's permission list.
	 * @param securityDTO
	 * @param documentList document list
	 * @return List of the PermissionVO 
	 * @throws Exception
	 */
	public static List<PermissionVO> getAuthorizedDocumentPermissions(
			SecurityDTO securityDTO, List<MetadataInterface> documentList) throws Exception {
		
		// Gathers at most one identity, the one whose name equals the current user name;
		// permissions are read for that identity only.
		List<IdentityDTO> interestedIdentityDTO = new ArrayList<IdentityDTO>();
		List<IdentityDTO> identityDTOList = null;
		
		identityDTOList = IdentityHelper.getIdentities(
					securityDTO.getSci(), securityDTO.getUserName(), true, false, false);
			
		if (identityDTOList != null) {
			for (IdentityDTO identityDTO : identityDTOList) {
				// only the identity of the current user is of interest
				if (identityDTO.getName().equals(securityDTO.getUserName())) {
					
					interestedIdentityDTO.add(identityDTO);
					break;
				}
			}
		}
		
		List<PermissionVO> authorizedDocumentList = new ArrayList<PermissionVO>();
		DocumentAccessControl accessControl = new DocumentAccessControl();
		
		// Each document can add up to two PermissionVO entries, one for its direct permissions and
		// one for its inherited ones. If no identity matched, both stay null and the document adds
		// nothing.
		for(MetadataInterface document : documentList) {
			PermissionsViewTO permissionsViewTO = accessControl.getPermissionForIdentity(
					document, interestedIdentityDTO, securityDTO.getSci());
			
			Set<PermissionDTO> permissions = null;
			Set<PermissionDTO> inheritedpermissions = null;
			if(interestedIdentityDTO.size() > 0 && permissionsViewTO != null) {
				permissions = permissionsViewTO.getPermissions(interestedIdentityDTO.get(0));
				inheritedpermissions = permissionsViewTO.getInheritedPermissions(interestedIdentityDTO.get(0));
			}
			
			if(permissions != null) {
				List<PermissionTypeVO> permissionTypeList = new ArrayList<PermissionTypeVO>();
				for(PermissionDTO permissionDTO: permissions) {
					PermissionTypeVO permissionTypeVO = new PermissionTypeVO();
					permissionTypeVO.setPermissionType(permissionDTO.getAction());
					permissionTypeVO.setPermitted(permissionDTO.isGranted());
					permissionTypeVO.setInherited(permissionDTO.isInherited());
					permissionTypeList.add(permissionTypeVO);
				}
				
				PermissionVO permissionVO = new PermissionVO();
				// Every document must implement EmployeeProfileInterface, because the id is read
				// through that cast.
				permissionVO.setDocumentId(((EmployeeProfileInterface) document).getDocumentId());
				permissionVO.setDocumentName(document.getName());
				permissionVO.setPermissionTypeList(permissionTypeList);
				authorizedDocumentList.add(permissionVO);
			}
			
			// Inherited permissions go into a separate PermissionVO with the same id and name, so
			// callers see two entries for such a document.
			if(inheritedpermissions != null) {
				List<PermissionTypeVO> permissionTypeList = new ArrayList<PermissionTypeVO>();
				for(PermissionDTO permissionDTO: inheritedpermissions) {
					PermissionTypeVO permissionTypeVO = new PermissionTypeVO();
					permissionTypeVO.setPermissionType(permissionDTO.getAction());
					permissionTypeVO.setPermitted(permissionDTO.isGranted());
					permissionTypeVO.setInherited(permissionDTO.isInherited());
					permissionTypeList.add(permissionTypeVO);
				}
				
				PermissionVO permissionVO = new PermissionVO();
				permissionVO.setDocumentId(((EmployeeProfileInterface) document).getDocumentId());
				permissionVO.setDocumentName(document.getName());
				permissionVO.setPermissionTypeList(permissionTypeList);
				authorizedDocumentList.add(permissionVO);
			}
		}
		
		
		return authorizedDocumentList;
	}
	
	/**
	 * Returns the write-permitted employee profile names already stored in the request under the
	 * known attribute. Only when that attribute is missing are they computed from the user's
	 * permissions, and the computed list is not stored back into the request.
	 */
	@SuppressWarnings("unchecked")
	public static List<String> getFailSafeWritePermittedEEPDocumentList(HttpServletRequest request) throws Exception {
		List<String> authorizedEEPDocumentList = (List<String>) request.getAttribute(HCMWebConstants.RequestAttributeConstants.AdminCustomizeEEPWritePermittedDocumentList.toString());
		if (authorizedEEPDocumentList == null) {
			authorizedEEPDocumentList = getAuthorizedDocumentWithPermissionType(request, "EmployeeProfile",
					"WriteMetadata");
		}
		return authorizedEEPDocumentList;
	}
	
	/**
	 * Returns document's permission map list for the passed uri.
	 * @param request HttpServletRequest
	 * @param URI
	 * @param documentType Document type
	 * @return Map of the permissions map 
	 * @throws HCMCoreException HCMCoreException
	 */
	public static Map<String, String> getDocumentPermissionsMapList(HttpServletRequest request, String URI, String documentType) throws HCMCoreException {
		
		// Maps each permission type to "true" or "false" for the first document found at the URI.
		Map<String, String> permMap = new HashMap<String, String>();
		SecurityDTO securityDTO = (SecurityDTO) request.getSession().getAttribute("HCMSecurityDTO");
		
		SessionContextInterface sci = securityDTO.getSci();
		
		// Documents are resolved by URI with the session's context and information service, not by
		// document type.
		List<MetadataInterface> documentList = HcmCoreUtil.getHCMDocumentsByURI(sci, securityDTO.getInfoService(), URI);
		
		try {
			
			List<PermissionVO> documentPermissionList = getAuthorizedHCMDocumentPermissions(securityDTO, documentList, documentType);
			
			
			PermissionVO permissionVO = null;
			// Only the first PermissionVO is used, which is the direct set when there is one. With
			// no documents or no permissions an empty map is returned.
			if (documentPermissionList != null && documentPermissionList.size() != 0) {
				permissionVO = documentPermissionList.get(0);
			} else {
				
				return permMap;
			}
			
			List<PermissionTypeVO> permissionTypeVOList = permissionVO.getPermissionTypeList();
			// If the same permission type appears twice, the later entry replaces the earlier one
			// in the map.
			for (PermissionTypeVO permissionTypeVO : permissionTypeVOList) {
				permMap.put(permissionTypeVO.getPermissionType(), Boolean.toString(permissionTypeVO.isPermitted()));
			}
		} catch (Exception e) {
			// Any failure is logged, wrapped in HCMCoreException, logged again and rethrown, so
			// callers only have to handle HCMCoreException from this part.
			logger.error(e);
			HCMCoreException hcmCoreEx = new HCMCoreException("Exception @HCMWebCustomizeUtil.getDocumentPermissionsMapList()", e);
			logger.error(hcmCoreEx);
			throw hcmCoreEx;
		}
		
		return permMap;
	}
	
	/**
	 * Returns all authorized Org Analysis and Geographic Analysis document's permission list.
	 * @param securityDTO 
	 * @param documentList document list
	 * @param documentType Document type
	 * @return List of the PermissionVO 
	 * @throws Exception
	 */
	private static List<PermissionVO> getAuthorizedHCMDocumentPermissions(
			SecurityDTO securityDTO, List<MetadataInterface> documentList,
			String documentType) throws Exception {
		
		// Same identity selection as getAuthorizedDocumentPermissions: only the identity whose
		// name equals the current user is kept.
		List<IdentityDTO> interestedIdentityDTO = new ArrayList<IdentityDTO>();
		List<IdentityDTO> identityDTOList = null;
		
		identityDTOList = IdentityHelper.getIdentities(securityDTO.getSci(), securityDTO.getUserName(), true, false, false);
			
		if (identityDTOList != null) {
			for (IdentityDTO identityDTO : identityDTOList) {
				// only the identity of the current user is of interest
				if (identityDTO.getName().equals(securityDTO.getUserName())) {
					
					interestedIdentityDTO.add(identityDTO);
					break;
				}
			}
		}
		
		List<PermissionVO> authorizedDocumentList = new ArrayList<PermissionVO>();
		DocumentAccessControl accessControl = new DocumentAccessControl();
		
		for(MetadataInterface document : documentList) {
			String documentId = "";
			// The document id is read through the interface that matches documentType. Any other
			// type leaves the id as "", while permissions are still collected.
			if (documentType.equals("OrganizationAnalysis")) {
				documentId = ((OrganizationAnalysisInterface) document).getDocumentId();
			} else if (documentType.equals("GeographicAnalysis")) {
				documentId = ((GeographicAnalysisInterface) document).getDocumentId();
			}
			
			PermissionsViewTO permissionsViewTO = accessControl.getPermissionForIdentity(
					document, interestedIdentityDTO, securityDTO.getSci());
			
			Set<PermissionDTO> permissions = null;
			Set<PermissionDTO> inheritedpermissions = null;
			// Without a matching identity or a permission view, both sets stay null and the
			// document adds no entry.
			if(interestedIdentityDTO.size() > 0 && permissionsViewTO != null) {
				permissions = permissionsViewTO.getPermissions(interestedIdentityDTO.get(0));
				inheritedpermissions = permissionsViewTO.getInheritedPermissions(interestedIdentityDTO.get(0));
			}
			
			if(permissions != null) {
				List<PermissionTypeVO> permissionTypeList = new ArrayList<PermissionTypeVO>();
				for(PermissionDTO permissionDTO: permissions) {
					PermissionTypeVO permissionTypeVO = new PermissionTypeVO();
					permissionTypeVO.setPermissionType(permissionDTO.getAction());
					permissionTypeVO.setPermitted(permissionDTO.isGranted());
					permissionTypeVO.setInherited(permissionDTO.isInherited());
					permissionTypeList.add(permissionTypeVO);
				}
				
				PermissionVO permissionVO = new PermissionVO();
				permissionVO.setDocumentId(documentId);
				permissionVO.setDocumentName(document.getName());
				permissionVO.setPermissionTypeList(permissionTypeList);
				authorizedDocumentList.add(permissionVO);
			}
			
			// Inherited permissions become a second PermissionVO, so one document can give two
			// entries, direct first and then inherited.
			if(inheritedpermissions != null) {
				List<PermissionTypeVO> permissionTypeList = new ArrayList<PermissionTypeVO>();
				for(PermissionDTO permissionDTO: inheritedpermissions) {
					PermissionTypeVO permissionTypeVO = new PermissionTypeVO();
					permissionTypeVO.setPermissionType(permissionDTO.getAction());
					permissionTypeVO.setPermitted(permissionDTO.isGranted());
					permissionTypeVO.setInherited(permissionDTO.isInherited());
					permissionTypeList.add(permissionTypeVO);
				}
				
				PermissionVO permissionVO = new PermissionVO();
				permissionVO.setDocumentId(documentId);
				permissionVO.setDocumentName(document.getName());
				permissionVO.setPermissionTypeList(permissionTypeList);
				authorizedDocumentList.add(permissionVO);
			}
		}
		
		
		return authorizedDocumentList;
	}
	
	/**
	 * Returns the id of the first default employee profile template, or "" when none is marked
	 * default.
	 */
	public static String getDefaultEEPTemplateId() throws HCMCoreException {
		String defaultEEPTemplateId = "";
		List<SASTemplate> sasTemplateList = AdminCustomizeBroker.getDefaultTemplate("EMPPROFILE_TEMPLATE");
		if (sasTemplateList != null && sasTemplateList.size() > 0) {
			defaultEEPTemplateId = sasTemplateList.get(0).getTemplateId() + "";
		}
		return defaultEEPTemplateId;
	}

	/**
	 * Checks whether table with specified name exists in the list of tables stored in the 
	 * database or not.
	 * @param tableName table name
	 * @return true if it exists else false
	 * @throws HCMCoreException HCMCoreException 
	 */
	public static boolean isTableExists(String tableName) throws HCMCoreException {
		// Compares table names ignoring case, so "employees" matches a stored "EMPLOYEES".
		boolean exists = false;
		List<HcmMetaTable> metaTableList = AdminDataBroker.getHCMMetaTables();
		for (HcmMetaTable hcmMetaTable : metaTableList) {
			if (hcmMetaTable.getHcmTableName().equalsIgnoreCase(tableName)) {
				exists = true;
				break;
			}
		}
		return exists;
	}
	
	/**
	 * Checks whether column with specified name exists in the list of metacolumns or not.
	 * @param columnName column name
	 * @param metaColumnList list of columns
	 * @return true if column with the specified name exists else false
	 */
	public static boolean isColumnExists(String columnName, List<HcmMetaColumn> metaColumnList) {
		// Compares column names ignoring case; an empty list returns false.
		boolean exists = false;
		for (HcmMetaColumn hcmMetaColumn : metaColumnList) {
			if (hcmMetaColumn.getHcmColumnName().equalsIgnoreCase(columnName)) {
				exists = true;
				break;
			}
		}
		return exists;
	}
	
	/**
	 * Checks whether detailed template with specified id exists in the list of templates or not
	 * @param detailTemplateId detail template id
	 * @return true if template exists else false
	 * @throws HCMCoreException
	 */
	public static boolean isDetailedTemplateExists(String detailTemplateId) throws HCMCoreException{
		// The template exists exactly when the broker finds one for the id.
		boolean exists = true;
		SASTemplate sasTemplate = AdminCustomizeBroker.getSASTemplate(detailTemplateId);
		if(sasTemplate == null) {
			exists = false;
		}
		return exists;
	}

	/**
	 * Checks whether table with specified tableId exists in the list of tables stored in the 
	 * database or not.
	 * @param tableId table id
	 * @return true if it exists else false
	 * @throws HCMCoreException HCMCoreException 
	 */
	public static boolean isTableIdExists(String tableId) throws HCMCoreException {
		// Compares the id as text, so "7" matches id 7 but "07" does not.
		boolean exists = false;
		List<HcmMetaTable> metaTableList = AdminDataBroker.getHCMMetaTables();
		for (HcmMetaTable hcmMetaTable : metaTableList) {
			if ((hcmMetaTable.getId()+"").equalsIgnoreCase(tableId)) {
				exists = true;
				break;
			}
		}
		return exists;
	}

	/**
	 * Insert key attribute to employee profile summary attribute table and,
	 * if it differs from the key attribute, the link attribute as well.
	 * @param profileName Profile Name
	 * @param keyAttribute Key Attribute
	 * @param linkAttribute Link Attribute
	 * @param dataSource Data source
	 * @throws HCMCoreException HCMCoreException 
	 */
	public static void populateKeyLinkAttrInAttrTable(String profileName, String keyAttribute, String linkAttribute,
			String dataSource) throws HCMCoreException {
		// Both attributes are saved with empty style strings.
		String lStyle = "";
		String dStyle = "";
		// The key attribute always gets summary attribute id 1. The link attribute gets id 2 only
		// when it differs, so equal key and link give one row, not two.
		if (keyAttribute.equals(linkAttribute)) {
			AdminCustomizeBroker.saveEmployeeProfileSummary(profileName, keyAttribute, dataSource, lStyle, dStyle, 1);
		} else {
			AdminCustomizeBroker.saveEmployeeProfileSummary(profileName, keyAttribute, dataSource, lStyle, dStyle, 1);
			AdminCustomizeBroker.saveEmployeeProfileSummary(profileName, linkAttribute, dataSource, lStyle, dStyle, 2);
		}
	}
	
	/**
	 * Update Key and Link attributes.
	 * @param profileName Profile Name
	 * @param keyAttribute Key attribute
	 * @param linkAttribute Link attribute
	 * @param dataSource Data source
	 * @throws HCMCoreException HCMCoreException
	 */
	public static void updateAttributesForLinkAndKey(String profileName, String keyAttribute, 
			String linkAttribute, String dataSource) throws HCMCoreException{
		AdminCustomizeBroker.updateKeyAndLinkAttributes(profileName, keyAttribute, linkAttribute, dataSource);
	}
	
	/**
	 * Send update event alert for Profile.
	 * @param selectedProfile Profile Id
	 * @param request HttpServletRequest
	 */
	public static void sendUpdateEventAlertForProfile(String selectedProfile, HttpServletRequest request) {
		// Needs the session's SecurityDTO under "HCMSecurityDTO" to list the employee profile
		// documents.
		SecurityDTO securityDTO = (SecurityDTO) request.getSession().getAttribute("HCMSecurityDTO");
		List<MetadataInterface> documentList = HcmCoreUtil.getHCMDocuments(securityDTO, "EmployeeProfile");
		MetadataInterface document = null;
		if (documentList != null) {
			// Searches the profile documents by name. The timestamp is updated before the match is
			// recorded, so if the update throws, document stays null and no alert is sent.
			for (MetadataInterface _document : documentList) {
				try {
					String documentName = _document.getName();
					if (documentName.equals(selectedProfile)) {
						HcmWebUtil.updateTimeStamp(_document);
						document = _document;
						break;
					}
				} catch (RemoteException | ServiceException e) {
					logger.error("Remote Exception while updating Employee Profile " + selectedProfile);
				}
			}
		}
		// An alert is sent only for a matched document whose timestamp was updated; the outcome is
		// logged either way and nothing is returned.
		if (document != null) {
			boolean alertSent = HcmWebUtil.sendUpdateEventAlert(request, document);
			if (alertSent) {
				logger.info("Successfully sent refresh alert for " + selectedProfile);
			} else {
				logger.info("Could not send refresh alert for " + selectedProfile);
			}
		}
	}
}
