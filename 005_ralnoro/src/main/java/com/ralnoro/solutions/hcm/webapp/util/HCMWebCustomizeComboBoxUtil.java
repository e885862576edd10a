package com.ralnoro.solutions.hcm.webapp.util;

import com.ralnoro.servlet.tbeans.models.JavaScriptNode;
import com.ralnoro.solutions.hcm.core.admin.beans.HcmMetaColumn;
import com.ralnoro.solutions.hcm.core.admin.beans.HcmMetaTable;
import com.ralnoro.solutions.hcm.core.admin.brokers.AdminCustomizeBroker;
import com.ralnoro.solutions.hcm.core.admin.brokers.AdminDataBroker;
import com.ralnoro.solutions.hcm.core.common.domain.SASTemplate;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.orgchart.domain.HierarchyMapping;
import com.ralnoro.solutions.hcm.webapp.i18n.RB;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListModel;

/**
 * This class encapsulates all the utility methods required for construction of
 * necessary ComboBoxModel in the Customize screen.
 */
public final class HCMWebCustomizeComboBoxUtil {
	/**
	 * Private No Arg Constructor to avoid the instantiation of this class.
	 */
	private HCMWebCustomizeComboBoxUtil() {
	}

	/**
	 * This method builds and returns a JavascriptNode for each employee profile template.
	 * 
	 * @return DefaultComboBoxModel populated with employee profile templates
	 * @exception HCMCoreException
	 */
	public static DefaultComboBoxModel getEmployeeProfileTemplateComboBoxModel() throws HCMCoreException {
		// Each entry shows the template name and carries the template id as a string, so the
		// selected value is the id, not the name.
		List<SASTemplate> templatesList = AdminCustomizeBroker.getTemplateListOfType("EMPPROFILE_TEMPLATE");
		DefaultComboBoxModel templateComboBoxModel = new DefaultComboBoxModel();
		for (SASTemplate templates : templatesList) {
			JavaScriptNode templateNode = new JavaScriptNode();
			templateNode.setText(templates.getTemplateName());
			// Concatenating with "" turns the numeric id into a string; the combo value is always
			// text.
			templateNode.setValue(templates.getTemplateId() + "");
			templateComboBoxModel.addElement(templateNode);
		}
		return templateComboBoxModel;
	}

	/**
	 * This method builds and returns a JavascriptNode for each visible info table.
	 * 
	 * @return DefaultComboBoxModel populated with the info tables
	 * @exception HCMCoreException
	 */
	public static DefaultComboBoxModel getEmployeeProfileTableComboBoxModel() throws HCMCoreException {
		DefaultComboBoxModel tableComboBoxModel = new DefaultComboBoxModel();
		// The meta tables are keyed by table name here, so each hierarchy mapping's info table
		// name can be resolved to its metadata.
		Map<String, HcmMetaTable> tableNameMap = HCMWebCustomizeUtil.populateMapBasedOnTableName(AdminDataBroker.getHCMMetaTables());
		List<HierarchyMapping> hierarchyMappingList = AdminDataBroker.getUniqueInfoTableNames();
		// Collects only the columns named _lastrec; their table ids mark which tables have that
		// column.
		List<HcmMetaColumn> metaColumnList = AdminDataBroker.getMetaColumnListForColumnName("_lastrec");
		// Ids are stored as strings so they can be compared with the string form of a table id in
		// isHistoryCheckTrue.
		List<String> tableIdList = new ArrayList<String>();

		for (HcmMetaColumn hcmMetaColumn : metaColumnList) {
			tableIdList.add(hcmMetaColumn.getTableId() + "");
		}

		for (HierarchyMapping hierarchyMapping : hierarchyMappingList) {
			String tableName = hierarchyMapping.getInfoTableName();
			// An info table name with no matching meta table yields null and is skipped by the
			// check below.
			HcmMetaTable hcmMetaTable = tableNameMap.get(tableName);

			// A table is listed only when it has metadata, is not hidden (isHidden equal to 0),
			// and passes the history check.
			if ((hcmMetaTable != null) && ((hcmMetaTable.getIsHidden() == 0) && isHistoryCheckTrue(hcmMetaTable, tableIdList))) {
				JavaScriptNode tableNode = new JavaScriptNode();
				// The visible text joins description and table name, e.g. "Jobs(JOB_INFO)"; the
				// value is the bare table name.
				tableNode.setText(hcmMetaTable.getDescription() + "(" + hcmMetaTable.getHcmTableName() + ")");
				tableNode.setValue(hcmMetaTable.getHcmTableName());
				tableComboBoxModel.addElement(tableNode);
			}
		}

		return tableComboBoxModel;
	}

	/**
	 * This method checks whether the specified <tt>HcmMetaTable</tt> is either not a history table
	 * or a history table with a <tt>_lastrec</tt> column.
	 * 
	 * @param hcmMetaTable
	 *            <tt>HcmMetaTable</tt> to be checked
	 * @param tableIdList
	 *            list of ids of tables with <tt>_lastrec</tt> column
	 * 
	 * @return boolean representing whether the specified <tt>HcmMetaTable</tt> passes the history check
	 */
	private static boolean isHistoryCheckTrue(HcmMetaTable hcmMetaTable, List<String> tableIdList) {
		boolean returnValue = false;

		// Only tables flagged as history (isHistory equal to 1) need a _lastrec column; any other
		// flag value passes outright.
		if (hcmMetaTable.getIsHistory() == 1) {
			// The table id is converted to a string because tableIdList holds string ids;
			// comparing the raw value would never match.
			if (tableIdList.contains(hcmMetaTable.getId() + "")) {
				returnValue = true;
			}
		}
		else {
			returnValue = true;
		}

		return returnValue;
	}

	/**
	 * This method returns the GeoAnalysisColumnComboBoxModel.
	 * 
	 * @param tableId
	 *            table ID
	 * @return Map with the table's column names and their corresponding labels
	 * @exception HCMCoreException
	 */
	public static Map<String, String> getHCMCustomizeGeoAnalysisTableLinkColumnComboBoxModel(String tableId) throws HCMCoreException {
		List<HcmMetaColumn> columnList = AdminCustomizeBroker.getOrderedColumnsForTableId(tableId);
		// A LinkedHashMap keeps the column order returned by the broker; a duplicate column name
		// keeps its first position but takes the last label.
		Map<String, String> columnMap = new LinkedHashMap<String, String>();

		for (HcmMetaColumn hcmMetaColumn : columnList) {
			columnMap.put(hcmMetaColumn.getHcmColumnName(), hcmMetaColumn.getColumnLabel());
		}

		return columnMap;
	}

	/**
	 * This method returns the map level tables keyed by table id.
	 * 
	 * @return Map
	 * @exception HCMCoreException
	 */
	public static Map<String, String> getCustomizeGeoAnalysisMapLevelComboBoxModel() throws HCMCoreException {
		List<HcmMetaTable> mapTableList = AdminCustomizeBroker.getMapLevelColumns();
		// A HashMap gives no defined order, so callers cannot rely on the order of the map levels;
		// a repeated id keeps only the last table name.
		Map<String, String> mapLevelMap = new HashMap<String, String>();

		for (HcmMetaTable hcmMetaTable : mapTableList) {
			mapLevelMap.put(hcmMetaTable.getId() + "", hcmMetaTable.getHcmTableName());
		}

		return mapLevelMap;
	}

	/**
	 * This method returns the employeeProfileTypes ComboBox Model.
	 * 
	 * @param locale
	 *            <tt>Locale</tt> specifying the locale for localizing the data.
	 * 
	 * @return the employeeProfileTypes ComboBox Model
	 */
	public static DefaultComboBoxModel getEmployeeProfileTypesComboBoxModel(Locale locale) {
		DefaultComboBoxModel hierarchyComboBoxModel = new DefaultComboBoxModel();
		JavaScriptNode externalLinkNode = new JavaScriptNode();
		// For every profile type the localized label is used as both text and value, so the stored
		// value changes with the locale.
		externalLinkNode.setText(RB.getString("Admin.Customize.employeeprofiledetail.types.externallink.label.txt", locale));
		externalLinkNode.setValue(RB.getString("Admin.Customize.employeeprofiledetail.types.externallink.label.txt", locale));
		JavaScriptNode informationMapNode = new JavaScriptNode();
		informationMapNode.setText(RB.getString("Admin.Customize.employeeprofiledetail.types.informationmap.label.txt", locale));
		informationMapNode.setValue(RB.getString("Admin.Customize.employeeprofiledetail.types.informationmap.label.txt", locale));
		JavaScriptNode webReportNode = new JavaScriptNode();
		webReportNode.setText(RB.getString("Admin.Customize.employeeprofiledetail.types.webreport.label.txt", locale));
		webReportNode.setValue(RB.getString("Admin.Customize.employeeprofiledetail.types.webreport.label.txt", locale));
		JavaScriptNode webServiceNode = new JavaScriptNode();
		webServiceNode.setText(RB.getString("Admin.Customize.employeeprofiledetail.types.webservice.label.txt", locale));
		webServiceNode.setValue(RB.getString("Admin.Customize.employeeprofiledetail.types.webservice.label.txt", locale));
		JavaScriptNode sasStoredProcessNode = new JavaScriptNode();
		sasStoredProcessNode.setText(RB.getString("Admin.Customize.employeeprofiledetail.types.sasstoredprocess.label.txt", locale));
		sasStoredProcessNode.setValue(RB.getString("Admin.Customize.employeeprofiledetail.types.sasstoredprocess.label.txt", locale));
		// Entries are added in this fixed order, which is the order they appear in the combo box.
		hierarchyComboBoxModel.addElement(externalLinkNode);
		hierarchyComboBoxModel.addElement(informationMapNode);
		hierarchyComboBoxModel.addElement(webReportNode);
		hierarchyComboBoxModel.addElement(webServiceNode);
		hierarchyComboBoxModel.addElement(sasStoredProcessNode);
		return hierarchyComboBoxModel;
	}

	/**
	 * This method returns the radio box DefaultListModel.
	 * 
	 * @param locale
	 *            <tt>Locale</tt> specifying the locale for localizing the data.
	 * 
	 * @return the radio box list model
	 */
	public static DefaultListModel getOrganizationAnalysisRadioBoxModel(Locale locale) {
		DefaultListModel model = new DefaultListModel();
		JavaScriptNode namedNode = new JavaScriptNode();
		namedNode.setText(RB.getString("Admin.Customize.organizationanalysis.name.radiobox.txt", locale));
		// Unlike the text, the values NAME, DESCRIPTION and MGRNM do not depend on the locale.
		namedNode.setValue("NAME");
		JavaScriptNode descriptionNode = new JavaScriptNode();
		descriptionNode.setText(RB.getString("Admin.Customize.organizationanalysis.description.radiobox.txt", locale));
		descriptionNode.setValue("DESCRIPTION");
		JavaScriptNode codeNode = new JavaScriptNode();
		codeNode.setText(RB.getString("Admin.Customize.organizationanalysis.managername.radiobox.txt", locale));
		codeNode.setValue("MGRNM");
		model.addElement(namedNode);
		model.addElement(descriptionNode);
		model.addElement(codeNode);

		return model;
	}

	/**
	 * Returns a Map with Datasource Combo Box Model.
	 * 
	 * @return the Data source Combo Box Model
	 * @exception HCMCoreException
	 */
	public static Map<String, String> getDataSourceComboBoxModel() throws HCMCoreException {
		List<HcmMetaTable> masterTableList = AdminCustomizeBroker.getAllMasterTableList();
		// Keyed by table id as a string; with a HashMap the iteration order is undefined and a
		// duplicate id keeps the last table name.
		Map<String, String> masterTableMap = new HashMap<String, String>();

		for (HcmMetaTable hcmMetaTable : masterTableList) {
			masterTableMap.put(hcmMetaTable.getId() + "", hcmMetaTable.getHcmTableName());
		}

		return masterTableMap;
	}
}
