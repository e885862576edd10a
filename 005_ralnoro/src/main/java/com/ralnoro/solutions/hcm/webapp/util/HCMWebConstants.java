/*
 * Holds the string keys the web layer uses for request attributes, session attributes, request
 * parameters, menus, forwards, buttons, message locations and email template fields, with each
 * group as an enum nested in one interface. Every enum keeps its string in a final field set by
 * the constructor and returns it from toString. A constant used where a String is built, through
 * concatenation or String.valueOf, therefore yields the key and not the constant's identifier. The
 * enums share no state and need no call order.
 */
package com.ralnoro.solutions.hcm.webapp.util;

/**
 * Declares no methods or fields, only nested enums, which are implicitly public and static; a
 * class that implements it can name those enums without the HCMWebConstants qualifier.
 */
public interface HCMWebConstants {
	
	//Request Attribute Constants
	public enum RequestAttributeConstants {
		/**
		 * Keys for request attributes. For example AdminGeneralPageTitle.toString() returns
		 * "PageTitle", while name() still returns "AdminGeneralPageTitle"; Enum.valueOf matches
		 * identifiers only, so valueOf("PageTitle") throws IllegalArgumentException, and finding a
		 * constant by its key means scanning values() and comparing toString().
		 */
		AdminCustomizeContent("customizecontent"),
		AdminDataContent("content"),
		AdminGeneralApplyChanges("applychanges"),
		/**
		 * Keys are case-sensitive strings, and this one starts with a capital letter while most of
		 * its neighbours are all lowercase, so the exact text matters when the same key is spelled
		 * out anywhere else.
		 */
		AdminGeneralPageTitle("PageTitle"),
		AdminSelectedTable("selectedtable"),
		CustomizeEmployeeProfileTableModel("customizeemployeeprofiletablemodel"),
		CustomizeHomePageTemplateTableModel("customizehomepagetemplatetablemodel"),
		CustomizeEmployeeDetailTemplateTableModel("customizeemployeedetailtemplatetablemodel"),
		AdminDataHierarchyTableModel("hierarchiestablemodel"),
		AdminDataHierarchyDetailsTableModel("mappingdetailtablemodel"),
		AdminCustomizeEEPDropDownMenu("employeeprofiledropdownmenu"),
		AdminCustomizeSelectedEEP("selectedemployeeprofile"),
		AdminCustomizeEEPFolderTreeModel("employeeprofilefoldertreemodel"),
		AdminCustomizeEEPCopyFolderTreeModel("employeeprofilecopyfoldertreemodel"),
		AdminCustomizeEEPSelectedFolderId("employeeprofileselectedtreeid"),
		AdminCustomizeEEPSelectedFolderPath("employeeprofileselectedtreepath"),
		AdminCustomizeEEPAddTemplateComboBoxModel("newemployeeprofiletemplatecomboboxmodel"),
		AdminCustomizeEEPAddDataSourceComboBoxModel("newemployeeprofiletablecomboboxmodel"),
		AdminCustomizeCurrentEmployeeProfile("currentEmployeeProfile"),
		/**
		 * "selectedprofilenode" and "selectedfixedcategorynode" also appear in
		 * SessionAttributeConstants and RequestParameterConstants; constants of different enum
		 * types are never equal to each other, but their toString() results are.
		 */
		AdminCustomizeEEPSelectedProfileNode("selectedprofilenode"),
		AdminCustomizeEEPSelectedFixedCategoryNode("selectedfixedcategorynode"),
		AdminCustomizeEEPActionName("actionname"),
		AdminCustomizeEEPCategoryName("categoryname"),
		/**
		 * AdminCustomizeEEPTableName and AdminDataTableName further down both map to "tablename",
		 * so either constant names the same key; changing one value separates them.
		 */
		AdminCustomizeEEPTableName("tablename"),
		AdminCustomizeEEPPageMessage("pagemessage"),
		AdminCustomizeEEPDualListSelector("customizesearchablecolumnsduallistselector"),
		AdminCustomizeEEPFixedCategoryModel("customizefixedcategorytablemodel"),
		AdminCustomizeEEPFixedCategoryTableList("customizefixedcategorymastertablelist"),
		AdminCustomizeOrgAnalysisSelectedAttr("selectedattribute"),
		AdminCustomizeOrgAnalysisRadioBoxModel("organizationanalysisradioboxmodel"),
		AdminCustomizeTemplateAddTypeList("templatetypelist"),
		AdminCustomizeTemplateAddTableModel("customizetemplatestablemodel"),
		AdminCustomizeTotalLevel("totallevel"),
		/**
		 * From here through AdminCustomizeTableLinkPrefix the values end in an underscore, unlike
		 * the whole-key values around them, and their names mark them as prefixes.
		 */
		AdminCustomizeLevelNamePrefix("levelname_"),
		AdminCustomizeMapLevelPrefix("selectedmaplevel_"),
		AdminCustomizeMapLinkColumnPrefix("selectedmaplinkcolumn_"),
		AdminCustomizeMapDefaultValuePrefix("selectedmapdefaultvalue_"),
		AdminCustomizeTableLinkPrefix("selectedtablelink_"),
		AdminCustomizeDataSourceComboBoxModel("datasourcecomboboxmodel"),
		AdminCustomizeSelectedDataSource("selecteddatasource"),
		AdminCustomizeMapLevelComboBoxModel("maplevelcomboboxmodel"),
		AdminCustomizeTableLinkColumnComboBoxModel("tablelinkcolumncomboboxmodel"),
		AdminDataTableAddTableList("hcmaddtabletablelist"),
		AdminDataTableAddFileTypeList("filetypelist"),
		/**
		 * "tableid" and "tablename" are also the values of the same-named constants in
		 * RequestParameterConstants.
		 */
		AdminDataTableId("tableid"),
		AdminDataTableName("tablename"),
		AdminDataFormatContextMenu("formatsdropdownmenubar"),
		AdminDataMapHierarchies("maphierarchies"),
		AdminDataHierarchyInfoSource("selectedinformationsource"),
		AdminDataTableDescription("tabledescription"),
		AdminDataTableContextMenu("tablesdropdownmenubar"),
		AdminDataTableDetailsContextMenu("tabledetailsdropdownmenubar"),
		AdminDataTableDetailsFormatsNumList("tabledetailsformatsNumlist"),
		AdminDataTableDetailsFormatsCharList("tabledetailsformatsCharlist"),
		AdminDataTableDetailsApplyAndPropogateChanges("applyandpropogatechanges"),
		AdminDataTableSasCode("sascode"),
		AdminSecurityHierarchySelectedSecuritySettings("selectedseuritysettings"),
		AdminSecurityHierarchyPowerUserGroup("powerusergroup"),
		AdminSecurityHierarchyTemplateComboModel("securitytemplatecomboboxmodel"),
		AdminSecurityHierarchyTemplateTableModel("securitytemplatetablemodel"),
		/**
		 * Unlike most values here, "SelectedNodeId" and "rightContent" use mixed case;
		 * RequestParameterConstants.AdminSecuritySelecteNodeId is "selectNodeId", a different
		 * string.
		 */
		AdminSecuritySelectedNodeId("SelectedNodeId"),
		AdminSecurityRightContent("rightContent"),
		AdminCustomizeTemplateSelectedTypeList("selectedTypeList"),
		
		AdminDataCopyTableName("copyTableName"),
		AdminDataTableInfoMapName("tableInfoMapName"),
		AdminCustomizeEEPCopyName("copyEEPName"),
		AdminCustomizeEEPCopyDescription("copyEEPDesc"),
		AdminCustomizeEEPWritePermittedDocumentList("writePermittedEEPDocumentList"),
		AdminDataBuildFormatsCatalog("buildformatscatalog"),
		AdminDataRunJob("runjob"),
		/**
		 * The semicolon ends the constant list, and the field and constructor must follow it; a
		 * new constant goes before it and must pass its key string.
		 */
		AdminDataRebuildInfoMaps("rebuildinfomaps");
		/**
		 * Assigned once per constant when the enum initializes and never changed afterwards, so
		 * toString gives the same key for the life of the class.
		 */
		private final String value;
		/**
		 * Enum constructors cannot be called from outside, so the declared constants are the only
		 * instances and each carries exactly the string passed here.
		 */
		private RequestAttributeConstants(String value) {
			this.value = value;
		}
		/**
		 * Returns the key instead of the default identifier; reordering or renaming constants
		 * changes ordinal() and name() but leaves these strings as they are.
		 */
		@Override
		public String toString() {
			return this.value;
		}
	}
	
	//Session Attribute Constants
	public enum SessionAttributeConstants {
		/**
		 * Keys for session attributes. The customize and data areas keep separate default node id
		 * and node name keys, so a selection stored for one area does not overwrite the other's.
		 */
		AdminCustomizeDefaultSelectedNodeId("defaultCustomizeSelectedNodeId"),
		AdminDataDefaultSelectedNodeId("defaultSelectedNodeId"),
		AdminCustomizeDefaultSelectedNodeName("defaultSelectedCustomizeNodeName"),
		AdminDataDefaultSelectedNodeName("defaultSelectedNodeName"),
		AdminDataTableTableModel("tablestablemodel"),
		AdminDataTableDetailsTableModel("tablesdetailstablemodel"),
		AdminDataFormatTableModel("formatstablemodel"),
		/**
		 * "FormatsTableView" and "AdminDataTableModel_View" keep their capitals and underscore;
		 * these keys must be matched exactly.
		 */
		AdminDataFormatFormatTableView("FormatsTableView"),
		AdminDataViewTableTableModel("AdminDataTableModel_View"),
		AdminDataTreeModel("datatreemodel"),
		/**
		 * The same identifier AdminSelectedTable maps to "adminselectedtable" here but to
		 * "selectedtable" in RequestAttributeConstants and RequestParameterConstants, so the enum
		 * type decides which key is used.
		 */
		AdminSelectedTable("adminselectedtable"),
		AdminCustomizeTreeModel("customizetreemodel"),
		AdminCustomizeEEPSelectedProfileNode("selectedprofilenode"),
		AdminCustomizeEEPSelectedFixedCategoryNode("selectedfixedcategorynode"),
		AdminDataHierarchySelectedHierarchyNode("selectedhierarchysnode"),
		AdminDataTableViewColumnNameList("columnnamelist"),
		AdminDataTableViewColumnLableList("columnlabellist");
		
		private final String value;
		private SessionAttributeConstants(String value) {
			this.value = value;
		}
		@Override
		public String toString() {
			return this.value;
		}
	}
	//Request Parameter Constants
	public enum RequestParameterConstants {
		/**
		 * Keys for request parameters. Some of these values also appear in the attribute enums
		 * above, for example "currentEmployeeProfile", "totallevel" and "tabledescription".
		 */
		AdminGeneralCommand("command"),
		AdminCustomizeTemplateDeleteTemplateFileName("templatefilename"),
		AdminCustomizeTemplateDeleteTemplateType("templatetype"),
		AdminCustomizeTemplateHomePageComboBox("homepagecombobox"),
		AdminCustomizeTemplateEEPComboBox("employeeprofilecombobox"),
		AdminCustomizeTemplateHomePageSize("homepagetemplatesize"),
		AdminCustomizeTemplateEEPSize("empproftemplatesize"),
		AdminCustomizeDefaultEEPRadio("defaultremployeeprofileadiobutton"),
		AdminCustomizeCurrentEmployeeProfile("currentEmployeeProfile"),
		AdminCustomizeEEPAddProfileNameTextBox("employeeprofilenametextbox"),
		AdminCustomizeEEPAddProfieDescTextArea("employeeprofiledescriptiontextarea"),
		AdminCustomizeEEPAddTemplateComboBox("employeeprofileaddtemplatecombobox"),
		AdminCustomizeEEPAddDatasourceComboBox("employeeprofileadddatasourcecombobox"),
		AdminCustomizeEEPAddKeyAttrComboBox("employeeprofilekeyattributecombobox"),
		AdminCustomizeEEPAddLinkAttrComboBox("employeeprofilelinkattributecombobox"),
		AdminCustomizeEEPAddHierarchyComboBox("employeeprofileaddhierarchycombobox"),
		AdminCustomizeEEPAddViewNodeCheckBox("employeeprofileviewnodecheckbox"),
		AdminCustomizeEEPAddViewDeptNodeCheckBox("employeeprofileviewdeptnodecheckbox"),
		AdminCustomizeEEPAddFolderPath("employeeprofilefolderpath"),
		AdminCustomizeEEPCopyNewProfileName("newprofilename"),
		AdminCustomizeEEPCopyProfileDesc("employeeprofilecopydescriptiontextarea"),
		AdminCustomizeEEPSelectedProfileNode("selectedprofilenode"),
		AdminCustomizeEEPSelectedFixedCategoryNode("selectedfixedcategorynode"),
		AdminCustomizeEEPSelectedSearchableColumns("selectedsearchablecolumns"),
		AdminCustomizeEEPSearchableColumnsChangedFlag("searchablecolumnschangedflag"),
		/**
		 * "tablename" is also the value of AdminDataTableName below, so the two constants name the
		 * same parameter.
		 */
		AdminCustomizeEEPTableName("tablename"),
		AdminCustomizeEEPSelectedColumnDesc("selectedsearchablecolumnsdescription"),
		AdminCustomizeTotalLevel("totallevel"),
		AdminCustomizeEEPCategoryTextPrefix("categorynametext_"),
		AdminCustomizeEEPSourceTablePrefix("sourcetablecombo_"),
		AdminCustomizeEEPCategoryIdPrefix("categoryidhidden_"),
		AdminSelectedTable("selectedtable"),
		AdminCustomizeOrgAnalysisRadioBox("organizationanalysisradiobox"),
		AdminCustomizeAddTemplateNameTextPrefix("templatenametext_"),
		AdminCustomizeAddTemplateDescPrefix("templatedescriptiontext_"),
		AdminCustomizeAddTemplateFileNameTextPrefix("templatefilenametext_"),
		AdminCustomizeAddTemplateTypeComboPrefix("templatetypecombo_"),
		AdminCustomizeTemplateHiddenHomePageIdPrefix("hiddenhomepageid_"),
		AdminCustomizeTemplateHomePageTextPrefix("homepagetextbox_"),
		AdminCustomizeTemplateHiddenEEPIdPrefix("hiddenemployeeprofileid_"),
		AdminCustomizeTemplateEEPTextPrefix("employeeprofiletextbox_"),
		AdminCustomizeGeoDataSourceComboBox("datasourcecombo"),
		AdminCustomizeGeoLevelNameTextPrefix("levelnametext_"),
		AdminCustomizeGeoMapLevelComboPrefix("maplevelcombo_"),
		AdminCustomizeGeoMapLinkColumnComboPrefix("maplinkcolumncombo_"),
		AdminCustomizeGeoMapDefaultValueComboPrefix("mapdefaultvaluecombo_"),
		AdminCustomizeGeoTableLinkComboPrefix("tablelinkcombo_"),
		AdminDataTableAddDescription("description"),
		AdminDataTableAddIsMaster("isMaster"),
		AdminDataTableAddIsHistory("isHistory"),
		AdminDataTableAddIsMapTable("isMapTable"),
		AdminDataTableAddUseFormat("useFormat"),
		AdminDataTableAddIsHidden("isHidden"),
		AdminDataTableAddAllowSecurity("allowSecurity"),
		AdminDataTableAddRegister("register"),
		AdminDataTableAddInfoMap("informationmap"),
		AdminDataTableAddTableRadio("addtableradio"),
		AdminDataTableAddExistingTable("existingtable"),
		AdminDataTableAddFileType("filetype"),
		AdminDataTableAddSourceText("sourcetext"),
		AdminDataTableAddTableNameText("tablenametext"),
		AdminDataTableAddReplaceTable("replaceTable"),
		AdminDataTableAddCreateETLJob("createETLJob"),
		AdminDataTableId("tableid"),
		AdminDataTableName("tablename"),
		AdminDataNewTableName("newtablename"),
		AdminDataFormatCurrentFormat("currentformat"),
		AdminDataHierarchySelectedHierarchyNode("selectedhierarchysnode"),
		AdminDataHierarchyMappingCombo("hierarchymappingcombobox"),
		AdminDataHierarchySelectedEmployeeIcon("selectedEmployeeIcon"),
		AdminDataHierarchySelectedDeptIcon("selectedDepartmentIcon"),
		AdminDataHierarchyCode("hierarchycode"),
		AdminDataTableDescription("tabledescription"),
		AdminDataInfoMapName("infomapname"),
		AdminDataSelectedColumn("selectedcolumn"),
		AdminDataTableLabelPrefix("tablelabeltext_"),
		/**
		 * AdminDataTableDetailsHiddenTableIdPrefix also has the value "hiddenTableId_", so the
		 * table and table-details prefixes are the same text.
		 */
		AdminDataTableHiddenTableIdPrefix("hiddenTableId_"),
		AdminDataTableIsMasterTablePrefix("mastertablecheckbox_"),
		AdminDataTableIsHistoryTablePrefix("historytablecheckbox_"),
		AdminDataTableIsMapTablePrefix("maptablecheckbox_"),
		AdminDataTableFormatPrefix("formatcheckbox_"),
		AdminDataTableIsHiddenPrefix("hidetablecheckbox_"),
		AdminDataTableDetailsSelectedTableNode("selectedtablesnode"),
		/**
		 * From here through AdminDataTableDetailsRangePrefix the prefix values have no trailing
		 * underscore, unlike most other prefixes in this enum.
		 */
		AdminDataTableDetailsColumnLabelPrefix("columnLableTextBox"),
		AdminDataTableDetailsHiddenTableIdPrefix("hiddenTableId_"),
		AdminDataTableDetailsFormatPrefix("formatTextBox"),
		AdminDataTableDetailsSymbolPrefix("symbolTextBox"),
		AdminDataTableDetailsUseFormatPrefix("useFormatTextBox"),
		AdminDataTableDetailsIsSearchablePrefix("isSearchableTextBox"),
		AdminDataTableDetailsAnalysisColumnPrefix("analysisColumnTextBox"),
		AdminDataTableDetailsHideColumnPrefix("hideColumnTextBox"),
		AdminDataTableDetailsCountPrefix("countTetxtBox"),
		AdminDataTableDetailsMinPrefix("minTextBox"),
		AdminDataTableDetailsMaxPrefix("maxTextBox"),
		AdminDataTableDetailsSumPrefix("sumTextBox"),
		AdminDataTableDetailsNMissPrefix("numberMissingTextBox"),
		AdminDataTableDetailsUnAssignedSumSgPrefix("unAssignedSumSgTextBox"),
		AdminDataTableDetailsAvgPrefix("avgTextBox"),
		AdminDataTableDetailsRangePrefix("rangeTextBox"),
		AdminSecurityTemplateComboBox("securitytemplatecombobox"),
		AdminSecurityRowCount("rowcount"),
		AdminSecurityHierarchyLinkFieldTextBoxPrefix("linkfieldtextbox_"),
		AdminSecurityHierarchyCodePrefix("hierarchycode_"),
		AdminSecurityHierarchyPowerUserText("powerusergrouptext"),
		AdminSecurityModuleNode("modulenode"),
		/**
		 * "selectNodeId" differs in both wording and case from
		 * RequestAttributeConstants.AdminSecuritySelectedNodeId, which is "SelectedNodeId".
		 */
		AdminSecuritySelecteNodeId("selectNodeId"),
		AdminDataIsPopulated("ispopulated");
		private final String value;
		private RequestParameterConstants(String value) {
			this.value = value;
		}
		@Override
		public String toString(){
			return this.value;
		}
	}
	//Primary and Secondary menu Constants
	public enum MenuConstants {
		/**
		 * The primary menu key and the three tab keys are separate from the three secondary menu
		 * keys, and each tab has one secondary menu whose value starts with "SecondaryMenu".
		 */
		AdminPrimaryMenu("HCMAdminMenu"),
		CustomizeTab("customize"),
		DataTab("data"),
		SecurityTab("security"),
		CustomizeSecondaryMenu("SecondaryMenuCustomize"),
		DataSecondaryMenu("SecondaryMenuData"),
		SecuritySecondaryMenu("SecondaryMenuSecurity");
		private final String value;
		private MenuConstants(String value){
			this.value = value;
		}
		@Override
		public String toString() {
			return this.value;
		}
	}
	//Struts Forward Constants
	public enum StrutsForwardConstants {
		/**
		 * Forward names. AdminDataForward is "admin" while AdminCustomizeForward is
		 * "admincustomize", so the value cannot be derived from the constant name.
		 */
		AdminGenericSuccessForward("success"),
		AdminGenericDefaultForward("appcontent"),
		AdminCustomizeForward("admincustomize"),
		AdminDataForward("admin"),
		AdminCustomizeTemplateForward("templates"),
		AdminCustomizeSearchForward("search"),
		AdminCustomizeEmployeeProfileForward("employeeprofile"),
		AdminCustomizeEmployeeProfileDetailsForward("employeeprofiledetails"),
		AdminCustomizeEEPListForward("employeeprofilelist"),
		AdminCustomizeEEPHeaderForward("employeeprofileheader"),
		AdminCustomizeEEPSearchForward("employeeprofilesearch"),
		AdminCustomizeEEPFixedCategoriesForward("fixedcategories"),
		AdminCustomizeEEPFixedCategoriesDetailsForward("fixedcategoriesdetails"),
		AdminCustomizeOrgAnalysisForward("organizationalanalysis"),
		AdminCustomizeGeoAnalysisForward("geographicanalysis"),
		AdminCustomizeEmployeeInformationForward("employeeinformation"),
		AdminDataTableForward("table"),
		AdminDataTableDetailsForward("tabledetails"),
		AdminDataHierarchiesForward("hierarchies"),
		AdminDataHierarchiesDetailsForward("hierarchiesdetails"),
		AdminDataFormatsForward("formats"),
		AdminDataFormatDetailsForward("formatdetails"),
		AdminDataCubesForward("cubes"),
		AdminDataInfoMapForward("infomaps"),
		AdminDataMetricsForward("metrics"),
		AdminDataPlansForward("plans"),		
		AdminDataPlanMetricsForward("planmetrics");
		private final String value;
		private StrutsForwardConstants(String value) {
			this.value = value;
		}
		@Override
		public String toString(){
			return this.value;
		}
	}
	//Button Constants
	public enum ButtonConstants {
		/**
		 * Button keys use mixed case. AdminDataTableSasCode here is "SASCodeButton", while the
		 * constant of the same name in RequestAttributeConstants is "sascode".
		 */
		AdminCustomizeEEPAddButton("AddEmployeeProfile"),
		AdminCustomizeEEPCopyButton("CopyEmployeeProfile"),
		AdminCustomizeEEPFixedCategory("addLevel"),
		AdminCustomizeAddTemplate("AddTemplates"),
		AdminDataTableAddViewSASCode("ViewSASCode"),
		AdminDataTableAdd("DataTableAdd"),
		AdminDataTableCopy("DataCopyTable"),
		AdminDataTableBuildInfoMap("DataBuildInfoMap"),
		AdminDataTableViewClose("ExportCloseButton"),
		AdminDataTableSasCode("SASCodeButton");
		private final String value;
		private ButtonConstants(String value){
			this.value = value;
		}
		@Override
		public String toString(){
			return this.value;
		}
	}
	//Message Location Constants
	public enum MessageLocationConstants {
		/**
		 * For AdminCustomizeGeoAnalysis, AdminCustomizeTemplates,
		 * AdminCustomizeEmployeeInformation, AdminDataTables and AdminSecurityHierarchies, name()
		 * and toString() return the same text; for the rest they differ, for example
		 * AdminCustomizeEEP returns "AdminCustomizeEmployeeProfile".
		 */
		AdminCustomizeEEP("AdminCustomizeEmployeeProfile"),
		AdminCustomizeEEPAdd("AdminCustomizeEmpProfileAdd"),
		AdminCustomizeEEPCopy("AdminCustomizeEmpProfileCopy"),
		AdminCustomizeEEPSearch("AdminCustomizeSearch"),
		AdminCustomizeEEPFixedCategory("AdminCustomizeEmpProfileFixedCategory"),
		AdminCustomizeOrgAnalysis("AdminCustomizeOrganizationAnalysis"),
		AdminCustomizeGeoAnalysis("AdminCustomizeGeoAnalysis"),
		AdminCustomizeTemplates("AdminCustomizeTemplates"),
		AdminCustomizeEmployeeInformation("AdminCustomizeEmployeeInformation"),
		AdminDataTableAdd("AdminDataAddTable"),
		AdminDataTableCopy("AdminDataCopyTable"),
		AdminDataHierarchyDetails("AdminDataHierarchiesDetails"),
		AdminDataTableBuildInfoMap("AdminDataBuildInfoMap"),
		AdminDataTables("AdminDataTables"),
		AdminDataTableDetails("AdminDataTablesDetails"),
		AdminSecurityHierarchies("AdminSecurityHierarchies");
		private final String value;
		private MessageLocationConstants(String value){
			this.value = value;
		}
		@Override
		public String toString(){
			return this.value;
		}
		
	}
	//Email Template Constants
	public enum EmailTemplateConstannts {
		/**
		 * Email field keys are all lowercase, except Send, whose value "SendEmail" differs in case
		 * and wording from its identifier.
		 */
		To("to"),
		CC("cc"),
		BCC("bcc"),
		Subject("subject"),
		Body("body"),
		Footer("footer"),
		Disclaimer("disclaimer"),
		Send("SendEmail");
		private final String value;
		private EmailTemplateConstannts (String value){
			this.value = value;
		}
		@Override
		public String toString(){
			return this.value;
		}
	}
}
