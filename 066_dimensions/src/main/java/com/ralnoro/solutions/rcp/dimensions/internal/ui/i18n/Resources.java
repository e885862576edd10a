package com.ralnoro.solutions.rcp.dimensions.internal.ui.i18n;

import com.ralnoro.text.util.NLS;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class Resources extends NLS {
	private static final String BUNDLE_NAME = "com.ralnoro.solutions.rcp.dimensions.internal.ui.i18n.Resources"; //$NON-NLS-1$

	private static final Locale defaultLocale = Locale.getDefault();
	private static Map locales = new HashMap();

	private String Validation_Error_Move_Source_Member_unknown_fmt_txt;

	private String Validation_Error_Duplicate_Member_unknown_fmt_txt;

	private String Pane_Member_Properties_Account_BalanceType_Credit_radio_label;

	private String Member_CustomProperties_Add_action_label;

	private String New_Dimension_tip;

	private String Validation_Error_Delete_Member_NoLongerExists_fmt_txt;

	private String Validation_Error_Delete_DataLocale_DataLocale_NoLongerExists_fmt_txt;

	private String DimensionType_TypeName_txt;

	private String Column_DataLocales_DefaultCurrent_fmt_txt;

	private String Find_Options_Account_IntercompanyType_header_title;

	private String Validation_Error_Edit_DataLocale_DataLocale_NoLongerExists_fmt_txt;

	private String Validation_Error_New_Dimension_DimensionType_NoLongerExists_fmt_txt;

	private String DataLocale_Delete_LockComment_txt;

	private String Validation_Error_Move_Source_Member_NotPartOfHierarchy_fmt_txt;

	private String Column_Intercompany_header_title;

	private String DataLocales_Default_tip;

	private String Delete_Hierarchy_multi_tip;

	private String Properties_CustomProperty_tip;

	private String Column_AccountType_header_title;

	private String Delete_Hierarchy_single_tip;

	private String Hierarchy_Delete_LockError_txt;

	private String Validation_Error_Duplicate_Dimension_NoLongerExists_fmt_txt;

	private String Export_Dimension_error_unknown_txt;

	private String Member_New_PeriodType_summary_txt;

	private String Move_Down_HierarchyMember_action_label;

	private String Properties_DataLocale_tip;

	private String Delete_DimensionType_single_tip;

	private String Member_CustomProperties_Dialog_Value_header_title;

	private String DimensionType_New_window_title;

	private String Column_DataLocales_CountryRegion_header_title;

	private String Validation_Error_SetDefault_Member_NotPartOfHierarchy_fmt_txt;

	private String Member_New_CreationMethod_Choice_CopyFromOtherDimensions_txt;

	private String Hierarchy_New_LockComment_txt;

	private String Find_Options_Account_IntercompanyType_allValues_txt;

	private String Dimension_TypeName_txt;

	private String Member_New_IDPage_description_txt;

	private String DimensionMember_Selector_Add_Members_window_title_fmt;

	private String Member_Add_CreationMethod_header_title;

	private String Validation_Error_Add_Source_Hierarchy_NoLongerExists_fmt_txt;

	private String CustomProperty_New_wizard_Identification_header_title;

	private String Member_CustomProperties_Dialog_window_title;

	private String Properties_Member_multi_tip;

	private String Duplicate_Hierarchy_tip;

	private String Member_CopyMember_NothingSelected_error_txt;

	private String Delete_DimensionType_error_singleSelection_unknown_fmt_txt;

	private String Validation_Error_Duplicate_Member_NoLongerExists_fmt_txt;

	private String Hierarchy_SetDefault_Member_LockError_txt;

	private String CustomProperty_New_wizard_Type_groupbox_title;

	private String Validation_Error_Move_Target_Member_NoLongerInHierarchy_fmt_txt;

	private String SetDefault_Warning_txt;

	private String Validation_Error_Delete_DataLocale_unknown_fmt_txt;

	private String Pane_Member_Properties_Account_Error_InvalidAccountType_txt;

	private String Member_New_FormulaType_ChangeWarning_txt;

	private String Member_New_FormulaTargets_description_txt;

	private String Hierarchy_TypeName_txt;

	private String SetDefault_Member_action_label;

	private String DimensionMembers_Duplicate_LockComment_txt;

	private String Pane_Member_Properties_Account_Error_MissingBasisData_txt;

	private String HierarchyMember_Remove_LockComment_txt;

	private String DataLocale_SetDefault_LockComment_txt;

	private String Member_New_FormulaType_header_title;

	private String Member_New_REData_summary_txt;

	private String Delete_DimensionType_multi_tip;

	private String Validation_Error_SetDefault_Member_NoLongerInHierarchy_fmt_txt;

	private String Validation_Error_Remove_Member_NotPartOfHierarchy_fmt_txt;

	private String Find_Options_Org_FunctionalCurrency_control_label;

	private String CalendarTemplate_Edit_LockComment_txt;

	private String Dimension_ETLExport_window_title;

	private String ShowMembers_tab_title_fmt;

	private String Hierarchy_Delete_Members_Multi_LockFailed_fmt_txt;

	private String Export_Dimension_tip;

	private String Validation_Error_Edit_Dimension_NoDimension_txt;

	private String Validation_Error_Load_Dimension_Dimension_NoLongerExists_fmt_txt;

	private String DataLocale_Edit_LockError_txt;

	private String Member_New_PeriodType_header_title;

	private String Dimension_ETLOperation_NoAuditDetails_Warning_txt;

	private String Column_FormulaType_header_title;

	private String New_DimensionMember_action_label;

	private String Pane_Member_Properties_Account_AccountType_control_label;

	private String Delete_Calendar_multi_tip;

	private String Edit_CustomProperties_action_label;

	private String Load_Dimension_tip;

	private String Validation_Error_Remove_Member_NoLongerExists_fmt_txt;

	private String Load_Dimension_action_label;

	private String Hierarchy_New_DefaultMemberPage_description_txt;

	private String New_DimensionMember_tip;

	private String Member_New_FunctionalCurrency_summary_txt;

	private String Validation_Error_Add_Target_Member_NoLongerInHierarchy_fmt_txt;

	private String New_DimensionMember_retiredCodeWarning_txt;

	private String SetDefault_Member_tip;

	private String Member_New_BalanceTypePage_header_title;

	private String Delete_CustomProp_error_singleSelection_unknown_fmt_txt;

	private String Find_Options_Org_ReportingEntity_allValues_txt;

	private String Member_New_ReportingEntity_summary_txt;

	private String Validation_Error_Add_Target_Member_NotPartOfHierarchy_fmt_txt;

	private String DualSelector_Selected_control_label;

	private String Validation_Error_Duplicate_Calendar_unknown_fmt_txt;

	private String New_DimensionMembers_locked_fmt_txt;

	private String Validation_Error_Edit_Dimension_NoLongerExists_fmt_txt;

	private String Validation_Error_Duplicate_Calendar_Calendar_NoLongerExists_fmt_txt;

	private String Dimension_New_IDPage_header_title;

	private String ShowHierarchies_tip;

	private String Validation_Error_Delete_Hierarchy_unknown_fmt_txt;

	private String CustomProperty_IdPage_Type_control_label;

	private String Member_New_Period_description_txt;

	private String Validation_Error_Duplicate_Hierarchy_NoHierarchy_txt;

	private String Validation_Error_Add_Target_Dimension_NoLongerExists_fmt_txt;

	private String Member_CopyMember_description_txt;

	private String Validation_Error_Delete_DimensionType_DimensionType_NoLongerExists_fmt_txt;

	private String DefaultHierarchyMember_Prompt_window_title;

	private String Properties_DimensionType_tip;

	private String Dimension_ETLLoad_NONEMember_checkbox_label;

	private String Add_Member_tip;

	private String Validation_Error_Edit_Member_NoMember_txt;

	private String DoubleClickCommand_error_unknown_fmt_txt;

	private String Delete_Dimension_single_secondary_message_txt;

	private String Delete_Hierarchy_Members_error_singleSelection_unknown_fmt_txt;

	private String Validation_Error_Move_Target_Dimension_NoLongerExists_fmt_txt;

	private String HierarchyMember_Remove_LockError_txt;

	private String Delete_DimensionMember_error_singleSelection_noLongerExists_fmt_txt;

	private String Delete_Hierarchy_Members_error_multiSelection_unknown_fmt_txt;

	private String Validation_Error_Remove_NotAMember_txt;

	private String ShowHierarchies_multi_tip;

	private String DimensionMember_Selector_Code_action_label_fmt;

	private String Hierarchy_SetDefault_Member_LockComment_txt;

	private String Delete_Dimension_single_tip;

	private String Validation_Error_Add_Target_Hierarchy_unknown_fmt_txt;

	private String Validation_Error_Remove_Member_Dimension_NoLongerExists_fmt_txt;

	private String Delete_CustomProperty_tip;

	private String DimensionType_New_IDPage_description_txt;

	private String Delete_Hierarchy_error_txt;

	private String Delete_DimensionMember_error_multiSelection_noLongerExists_fmt_txt;

	private String Hierarchy_Copy_LockComment_txt;

	private String Member_New_REFrequency_summary_txt;

	private String New_Dimension_error_unknown_txt;

	private String Validation_Error_Dimension_unknown_fmt_txt;

	private String DimensionMembers_Duplicate_LockError_txt;

	private String HierarchyMember_Move_LockError_txt;

	private String ExportDimension_Error_DimTypeUnSupported_fmt_txt;

	private String Member_New_RESource_header_title;

	private String Remove_HierarchyMember_HasChildren_multi_txt;

	private String Column_RollsUp_header_title;

	private String ShowHierarchies_error_fmt_txt;

	private String Member_New_Period_Error_txt;

	private String Member_New_Span_summary_txt;

	private String Validation_Error_Duplicate_Member_Dimension_NoLongerExists_fmt_txt;

	private String Validation_Error_Move_Source_Member_NoLongerExists_fmt_txt;

	private String Add_Member_action_label;

	private String Member_New_ExchangeRateType_Choice_Default_fmt_txt;

	private String DimensionMember_Selector_Add_action_label;

	private String Property_Edit_LockComment_txt;

	private String Member_New_RESource_summary_txt;

	private String Task_Delete_DimensionMember_multi_name_txt;

	private String Member_Add_CreationMethod_description_txt;

	private String Validation_Error_SetDefault_Member_Dimension_NoLongerExists_fmt_txt;

	private String DimensionType_Edit_LockComment_txt;

	private String Validation_Error_New_Hierarchy_NoDimension_txt;

	private String Pane_Member_Properties_Account_Error_MissingXRateType_txt;

	private String Member_New_FormulaType_summary_txt;

	private String Pane_Member_Properties_Account_Error_MissingAccountType_txt;

	private String Validation_Error_Member_unknown_fmt_txt;

	private String Validation_Error_Duplicate_Member_NoMembers_txt;

	private String Pane_Member_Properties_Account_ExchangeRateType_control_label;

	private String Find_Options_Account_IntercompanyType_control_label;

	private String Remove_HierarchyMember_progressMessage_member_fmt_txt;

	private String Hierarchy_New_CreatingHierarchy_TaskMsg_txt;

	private String Delete_Dimension_multi_secondary_message_txt;

	private String Delete_DataLocale_single_tip;

	private String ShowMembers_tip;

	private String Dimension_NewMembers_LockError_txt;

	private String Dimension_ETLLoad_Users_checkbox_label;

	private String Validation_Error_Remove_Member_unknown_fmt_txt;

	private String Validation_Error_Edit_DataLocale_unknown_fmt_txt;

	private String Dimension_New_IDPage_description_txt;

	private String DataLocale_SetDefault_LockError_txt;

	private String Validation_Error_Move_Target_Hierarchy_unknown_fmt_txt;

	private String Validation_Error_SetDefault_DataLocale_DataLocale_NoLongerExists_fmt_txt;

	private String Find_Options_Account_AccountType_allValues_txt;

	private String Hierarchy_New_IDPage_description_txt;

	private String Member_New_CTASource_description_txt;

	private String Pane_Member_Properties_Account_RollForwardMethod_control_label;

	private String Validation_Error_Copy_Source_Member_unknown_fmt_txt;

	private String HierarchyMember_Move_LockComment_txt;

	private String Validation_Error_Calendar_unknown_fmt_txt;

	private String Validation_Error_SetDefault_Member_unknown_fmt_txt;

	private String New_CustomProperty_action_label;

	private String Find_Options_CustomProperties_PropertyType_header_title;

	private String Hierarchy_Add_LockError_txt;

	private String Column_ReportingEntity_header_title;

	private String Pane_Member_Properties_Account_BalanceType_Debit_radio_label;

	private String Dimension_Delete_LockComment_txt;

	private String Validation_Error_Move_Target_Member_NoLongerExists_fmt_txt;

	private String Column_StartDate_header_title;

	private String Property_TypeName_txt;

	private String Member_New_Period_summary_txt;

	private String Member_CustomProperties_Add_Property_control_label;

	private String Remove_HierarchyMember_progressMessage_updating_txt;

	private String Property_Edit_LockError_txt;

	private String DimensionMember_Copy_LockError_txt;

	private String Find_Option_Dimension_DimensionType_allValues_txt;

	private String Validation_Error_Export_Dimension_NoDimension_txt;

	private String Validation_Error_Hierarchy_NoLongerExists_fmt_txt;

	private String ExportDimension_Error_MissingColumns_fmt_txt;

	private String ExportDimension_Warning_txt;

	private String Member_New_FunctionalCurrency_description_txt;

	private String Move_HierarchyMember_locked_fmt_txt;

	private String Export_Dimension_locked_txt;

	private String Delete_Dimension_error_multiSelection_unknown_fmt_txt;

	private String Dimension_New_LockError_txt;

	private String Validation_Error_Move_Source_Hierarchy_NoLongerExists_fmt_txt;

	private String ShowMembers_error_fmt_txt;

	private String Dimension_New_window_title;

	private String CalendarTemplate_Copy_LockError_txt;

	private String Member_New_Period_header_title;

	private String Validation_Error_New_Member_Dimension_NoLongerExists_fmt_txt;

	private String Export_Dimension_action_label;

	private String DefaultHierarchyMember_Prompt_fmt_txt;

	private String Find_Options_Org_ReportingEntity_control_label;

	private String Validation_Error_Delete_Calendar_unknown_fmt_txt;

	private String Find_Option_Dimension_DimensionType_header_title;

	private String Validation_Error_Member_NoLongerInHierarchy_fmt_txt;

	private String DimensionMembers_Delete_LockComment_txt;

	private String Delete_DimensionMember_single_tip;

	private String Member_New_BalanceTypePage_summary_txt;

	private String DimensionMember_TypeName_txt;

	private String Member_New_SelectMember_description_txt;

	private String DataLocale_Delete_LockError_txt;

	private String Delete_DimensionMember_error_multiSelection_unknown_fmt_txt;

	private String Dimension_ETLLoad_ProgressMessage_fmt_txt;

	private String LoadStatus_Warning_txt;

	private String New_Hierarchy_tip;

	private String Delete_DimensionType_secondary_message_txt;

	private String Hierarchy_New_DefaultMemberPage_header_title;

	private String Property_Type_boolean_txt;

	private String Load_Dimension_locked_txt;

	private String Duplicate_Hierarcy_action_label;

	private String Validation_Error_Delete_Members_AllInHierarchies_txt;

	private String Member_New_REData_header_title;

	private String Column_Property_Value_header_title;

	private String Move_Down_HierarchyMember_tip;

	private String Validation_Error_Context_NotAHierarchyOrMember_fmt_txt;

	private String Member_New_window_title;

	private String Move_HierarchyMember_tip;

	private String Validation_Error_Export_Dimension_Dimension_NoLongerExists_fmt_txt;

	private String Dimension_ETLLoad_window_title;

	private String Hierarchy_Copy_TaskName_txt;

	private String Member_New_SelectMember_header_title;

	private String Delete_Hierarchy_Members_error_singleSelection_dependency_txt;

	private String Delete_Hierarchy_error_multiSelection_unknown_fmt_txt;

	private String Member_CustomProperties_Dialog_Update_header_title;

	private String Validation_Error_Edit_Property_unknown_fmt_txt;

	private String Duplicate_CustomProperty_tip;

	private String Member_New_REFrequency_header_title;

	private String Member_CustomProperties_Columns_action_label;

	private String New_CustomProperty_tip;

	private String Search_Dimensions_elementName_txt;

	private String Member_New_AccountTypePage_DefaultType_Template_fmt_txt;

	private String Property_Type_date_txt;

	private String Validation_Error_Duplicate_Dimension_NoDimension_txt;

	private String Validation_Error_Edit_Calendar_unknown_fmt_txt;

	private String Column_BalanceType_header_title;

	private String DataLocale_TypeName_txt;

	private String Dimension_ETLExport_Users_checkbox_label;

	private String Hierarchy_Edit_LockComment_txt;

	private String Remove_HierarchyMember_HasChildren_single_txt;

	private String Member_New_ExchangeRateType_description_txt;

	private String Edit_CustomProperties_multi_tip;

	private String Delete_DimensionMember_error_referenced_fmt_txt;

	private String New_DimensionType_tip;

	private String ShowMembers_action_label;

	private String Move_HierarchyMember_action_label;

	private String DataLocales_Default_action_label;

	private String Search_CustomProperties_elementName_txt;

	private String Find_Options_Org_FunctionalCurrency_header_title;

	private String ExportDimension_InProgress_txt;

	private String Dimension_Copy_window_title;

	private String Validation_Error_Hierarchy_unknown_fmt_txt;

	private String Warning_window_title;

	private String ExportDimension_Error_DefaultLanguageError_fmt_txt;

	private String Dimension_ETLExport_description_txt;

	private String Member_New_ReportingEntity_description_txt;

	private String DimensionMembers_Delete_LockError_txt;

	private String Validation_Error_Delete_Member_NoMembers_txt;

	private String Delete_Dimension_error_singleSelection_unknown_fmt_txt;

	private String Delete_Hierarchy_Members_error_multiSelection_dependency_txt;

	private String Hierarchy_Copy_LockError_txt;

	private String Remove_HierarchyMember_action_label;

	private String Validation_Error_Context_NotAMember_fmt_txt;

	private String Find_Options_Account_AccountType_control_label;

	private String Hierarchy_Copy_CreatingHierarchy_TaskMsg_txt;

	private String DefaultHierarchyMember_Selector_window_title;

	private String Edit_CustomProperties_single_tip;

	private String Validation_Error_DimensionType_unknown_fmt_txt;

	private String Dimension_ETLExport_SecuritySettings_checkbox_label;

	private String Member_New_ReportingEntity_header_title;

	private String Member_CustomProperties_Add_New_tip;

	private String Hierarchy_New_LockError_txt;

	private String Validation_Error_Member_NotPartOfHierarchy_fmt_txt;

	private String Member_Edit_LockComment_txt;

	private String Move_HierarchyMember_TargetLocation_error_txt;

	private String New_DimensionMember_error_unknown_fmt_txt;

	private String Member_New_PeriodTypes_header_title;

	private String Member_New_Calendar_summary_txt;

	private String Delete_DimensionType_tip;

	private String Validation_Error_Delete_DimensionType_NoDimensionTypes_txt;

	private String Member_CustomProperties_Add_window_title;

	private String Delete_Hierarchy_DeleteMembers_control_label;

	private String ExportDimension_Success_txt;

	private String Member_CustomProperties_Remove_action_label;

	private String Member_New_Span_description_txt;

	private String Validation_Error_Delete_Hierarchy_NoHierarchies_txt;

	private String Validation_Error_Add_Target_Member_unknown_fmt_txt;

	private String Column_DataLocales_Current_fmt_txt;

	private String Find_Option_Dimension_DimensionType_control_label;

	private String Find_Options_CustomProperties_PropertyType_allValues_txt;

	private String CustomProperty_New_wizard_Type_date_radio_label;

	private String Delete_DimensionMember_error_singleSelection_hierDependency_fmt_txt;

	private String Validation_Error_Add_Source_Member_NoLongerExists_fmt_txt;

	private String Member_New_CTASource_header_title;

	private String Validation_Error_Delete_Member_Dimension_NoLongerExists_fmt_txt;

	private String Hierarchy_New_TaskName_txt;

	private String FormulaType_Driver_txt;

	private String Validation_Error_Delete_Property_NoProperties_txt;

	private String Member_New_AccountTypePage_description_txt;

	private String Member_New_Intercompany_description_txt;

	private String Member_New_REFrequency_description_txt;

	private String Dimension_Copy_LockError_txt;

	private String Member_New_AccountTypePage_header_title;

	private String Delete_DimensionMember_error_multiSelection_hierDependency_fmt_txt;

	private String DimensionMember_Selector_Remove_action_label;

	private String Column_DataLocales_Default_fmt_txt;

	private String Validation_Error_Edit_Hierarchy_unknown_fmt_txt;

	private String Member_CustomProperties_Add_Value_control_label;

	private String Member_New_FormulaTargets_summary_txt;

	private String Delete_CustomProp_error_multiSelection_unknown_fmt_txt;

	private String ExportDimension_Error_DDSDimTypeMissing_fmt_txt;

	private String Member_New_Calendar_description_txt;

	private String Validation_Error_Property_unknown_fmt_txt;

	private String Properties_Hierarchy_tip;

	private String FormulaType_Reporting_txt;

	private String Member_CopyMember_DuplicateCode_fmt_txt;

	private String Dimension_ETLLoad_SecuritySettings_checkbox_label;

	private String Remove_HierarchyMember_error_singleSelection_unknown_fmt_txt;

	private String CustomProperty_New_wizard_window_title;

	private String Member_Edit_LockError_txt;

	private String Pane_Member_Properties_Account_Error_MissingRollForwardMethod_txt;

	private String Member_New_YearId_description_txt;

	private String Hierarchy_New_IDPage_header_title;

	private String Delete_DimensionMember_multi_tip;

	private String HierarchyMember_TypeName_txt;

	private String Copy_DimensionMember_locked_fmt_txt;

	private String Find_Options_Account_ExchangeRateType_allValues_txt;

	private String Validation_Error_Duplicate_Calendar_NoCalendar_txt;

	private String Hierarchy_SetDefault_Member_LockFailed_txt;

	private String Identification_Error_ReservedCode_fmt_txt;

	private String Validation_Error_DataLocale_unknown_fmt_txt;

}
