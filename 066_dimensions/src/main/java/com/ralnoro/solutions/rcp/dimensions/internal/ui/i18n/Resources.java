package com.ralnoro.solutions.rcp.dimensions.internal.ui.i18n;

import com.ralnoro.text.util.NLS;
import java.text.MessageFormat;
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

	private String Delete_Hierarchy_error_singleSelection_unknown_fmt_txt;

	private String New_DimensionType_action_label;

	private String Dimension_NewMembers_LockComment_txt;

	private String Member_New_FormulaType_description_txt;

	private String Validation_Error_Edit_Hierarchy_Hierarchy_NoLongerExists_fmt_txt;

	private String Duplicate_Calendar_tip;

	private String Validation_Error_Duplicate_Hierarchy_Hierarchy_NoLongerExists_fmt_txt;

	private String CustomProperty_New_wizard_Type_character_radio_label;

	private String Remove_HierarchyMember_defaultMember_multi_txt;

	private String ExportDimension_Error_DupePropMbrCode_fmt_txt;

	private String Members_Edit_LockError_txt;

	private String Task_Delete_DimensionType_name_txt;

	private String Validation_Error_Member_NoLongerExists_fmt_txt;

	private String Property_Type_number_integer_txt;

	private String Find_Options_Account_AccountType_header_title;

	private String Validation_Error_Delete_Member_SomeInHierarchies_txt;

	private String Remove_HierarchyMember_error_multiSelection_unknown_fmt_txt;

	private String Column_DataLocales_Language_header_title;

	private String Property_Delete_LockComment_txt;

	private String CalendarTemplate_Delete_LockError_txt;

	private String Member_New_REData_description_txt;

	private String Validation_Error_Delete_Property_unknown_fmt_txt;

	private String ExportDimension_Error_MissingTable_fmt_txt;

	private String Delete_DataLocale_multi_tip;

	private String Dimension_Export_LockError_txt;

	private String ShowHierarchies_tab_title_fmt;

	private String Delete_SystemProperty_Warning_txt;

	private String Validation_Error_Add_Target_Member_NoLongerExists_fmt_txt;

	private String Delete_DimensionMembers_error_referenced_txt;

	private String Validation_Error_Delete_DataLocale_NoDataLocales_txt;

	private String Dimension_Edit_LockError_txt;

	private String Member_New_ExchangeRateType_header_title;

	private String DimensionMembers_TypeName_txt;

	private String Hierarchy_Copy_window_title;

	private String FormulaType_Modeling_txt;

	private String Member_New_Span_header_title;

	private String Validation_Error_Delete_Hierarchy_Hierarchy_NoLongerExists_fmt_txt;

	private String Dimension_New_LockComment_txt;

	private String Dimension_Copy_LockComment_txt;

	private String Validation_Error_Delete_Property_Property_NoLongerExists_fmt_txt;

	private String Member_New_CTASource_summary_txt;

	private String Validation_Error_Add_NoSourceMembers_txt;

	private String DimensionMembers_Copy_LockComment_txt;

	private String Validation_Error_Dimension_NoLongerExists_fmt_txt;

	private String Validation_Error_Edit_Member_unknown_fmt_txt;

	private String Validation_Error_Load_Dimension_NoDimension_txt;

	private String Validation_Error_Add_Source_Dimension_NoLongerExists_fmt_txt;

	private String Validation_Error_Delete_Calendar_Calendar_NoLongerExists_fmt_txt;

	private String Find_Options_Account_BalanceType_allValues_txt;

	private String ShowHierarchies_action_label;

	private String Pane_Member_Properties_Formula_Warning_NotAllowedForAccountType_txt;

	private String Member_New_FormulaType_ChangeWarning_window_title;

	private String Validation_Error_Delete_Dimension_NoDimensions_txt;

	private String Validation_Error_Move_Source_Dimension_NoLongerExists_fmt_txt;

	private String ExportDimension_Error_AliasDim_fmt_txt;

	private String Member_New_CreationMethod_Choice_CreateWithFormulas_txt;

	private String Member_Add_window_title;

	private String Validation_Error_SetDefault_Member_NoMember_txt;

	private String Dimension_Export_LockComment_txt;

	private String CustomProperty_New_wizard_Type_integer_radio_label;

	private String Validation_Error_Add_Source_Member_unknown_fmt_txt;

	private String Dimension_Copy_task_msg_fmt_txt;

	private String Dimension_Copy_task_title_txt;

	private String Search_DimensionTypes_elementName_txt;

	private String Pane_ExportDimension_Title_txt;

	private String Member_New_SelectMember_NothingSelected_error_txt;

	private String Validation_Error_Delete_Calendar_NoCalendars_txt;

	private String Find_Options_Account_ExchangeRateType_header_title;

	private String Hierarchy_Add_LockComment_txt;

	private String CustomProperty_New_wizard_Type_number_radio_label;

	private String Remove_HierarchyMember_progressMessage_txt;

	private String DimensionsList_TypeName_txt;

	private String Duplicate_DimensionMember_multi_tip;

	private String Validation_Error_SetDefault_DataLocale_unknown_fmt_txt;

	private String Dimension_ETLExport_ProgressMessage_fmt_txt;

	private String CalendarTemplate_TypeName_txt;

	private String Pane_Member_Properties_Additive_checkbox_label;

	private String Member_New_YearId_header_title;

	private String DimensionMember_Selector_Code_Name_action_label_fmt;

	private String CalendarTemplate_Delete_LockComment_txt;

	private String Member_New_BalanceTypePage_Choice_Default_fmt_txt;

	private String Move_HierarchyMember_selector_window_title;

	private String Hierarchy_New_SettingDefaultMember_TaskMsg_txt;

	private String CustomProperty_New_wizard_Type_boolean_radio_label;

	private String Validation_Error_Remove_Members_unknown_txt;

	private String CalendarTemplate_Edit_LockError_txt;

	private String DimensionType_Delete_LockComment_txt;

	private String Move_Up_HierarchyMember_action_label;

	private String Dimension_New_DimensionTypePage_description;

	private String Validation_Error_SetDefault_Member_NoLongerExists_fmt_txt;

	private String Find_Options_Org_ReportingEntity_header_title;

	private String Member_New_Calendar_header_title;

	private String New_Dimension_action_label;

	private String Member_New_CreationMethod_description_txt;

	private String Validation_Error_DataLocale_NoLongerExists_fmt_txt;

	private String Property_Delete_LockError_txt;

	private String Properties_Member_tip;

	private String Member_CustomProperties_Add_InvalidValue_error_fmt_txt;

	private String DimensionType_Delete_LockError_txt;

	private String Column_FormulaCount_header_title;

	private String Find_Options_CustomProperties_PropertyType_control_label;

	private String Find_Options_Account_BalanceType_header_title;

	private String Member_New_PeriodTypes_summary_txt;

	private String Members_Edit_LockComment_txt;

	private String Page_DimensionType_header_title;

	private String Validation_Error_Edit_DimensionType_unknown_fmt_txt;

	private String Dimension_Delete_LockError_txt;

	private String Property_Type_number_double_txt;

	private String Validation_Error_Copy_Source_Member_NoLongerExists_fmt_txt;

	private String Hierarchy_Delete_Members_LockFailed_fmt_txt;

	private String Validation_Error_Move_Target_Member_NotPartOfHierarchy_fmt_txt;

	private String Remove_HierarchyMember_defaultMember_single_fmt_txt;

	private String DataLocale_Delete_Warning_fmt_txt;

	private String Copy_Dimension_tip;

	private String New_Hierarchy_action_label;

	private String Member_New_PeriodTypes_description_txt;

	private String Delete_DimensionMember_error_unknown_fmt_txt;

	private String Validation_Error_New_Hierarchy_Dimension_NoLongerExists_fmt_txt;

	private String Validation_Error_Add_Target_Hierarchy_NoLongerExists_fmt_txt;

	private String Validation_Error_Move_Target_Member_unknown_fmt_txt;

	private String Validation_Error_Edit_Hierarchy_NoHierarchy_txt;

	private String Validation_Error_Edit_Property_Property_NoLongerExists_fmt_txt;

	private String Validation_Error_Move_Target_Hierarchy_NoLongerExists_fmt_txt;

	private String DualSelector_Available_control_label;

	private String Hierarchy_New_window_title;

	private String Member_CopyMember_header_title;

	private String Move_Up_HierarchyMember_tip;

	private String Member_New_FunctionalCurrency_header_title;

	private String DimensionType_New_IDPage_header_title;

	private String Validation_Error_Edit_Calendar_Calendar_NoLongerExists_fmt_txt;

	private String Delete_Dimension_multi_tip;

	private String DataLocale_Edit_LockComment_txt;

	private String Find_Options_Account_ExchangeRateType_control_label;

	private String Pane_Member_Properties_Account_Error_MissingSourceAccounts_txt;

	private String CalendarTemplate_Copy_LockComment_txt;

	private String Task_Delete_DimensionMember_single_name_txt;

	private String Validation_Error_Remove_Member_Hierarchy_NoLongerExists_fmt_txt;

	private String Hierarchy_New_InitializingHierarchy_TaskMsg_txt;

	private String Add_HierarchyMember_TargetHierarchy_locked_fmt_txt;

	private String Member_New_CreationMethod_Choice_Create_txt;

	private String ExportDimension_Error_txt;

	private String Delete_DimensionMember_error_singleSelection_unknown_fmt_txt;

	private String Validation_Error_Delete_Dimension_NoLongerExists_fmt_txt;

	private String Validation_Error_Edit_DimensionType_NoDimensionType_txt;

	private String Dimension_ETLExport_SASLibrary_control_label;

	private String Validation_Error_Edit_DataLocale_NoDataLocale_txt;

	private String Validation_Error_Edit_DimensionType_DimensionType_NoLongerExists_fmt_txt;

	private String Validation_Error_Delete_Member_AllInHierarchies_fmt_txt;

	private String Validation_Error_Delete_DimensionType_unknown_fmt_txt;

	private String Member_New_CreationMethod_Choice_SelectFromThisDimension_txt;

	private String Load_Dimension_error_unknown_txt;

	private String CustomProperty_New_wizard_Identification_description_txt;

	private String Find_Options_Org_FunctionalCurrency_allValues_txt;

	private String Pane_Member_Properties_Account_BalanceType_txt;

	private String Properties_Dimension_tip;

	private String Member_New_RESource_description_txt;

	private String Add_HierarchyMember_TargetMember_locked_fmt_txt;

	private String Member_New_CreationMethod_header_title;

	private String Validation_Error_Property_NoLongerExists_fmt_txt;

	private String Pane_Member_Properties_Account_Error_MissingBalanceType_txt;

	private String Column_FunctionalCurrency_header_title;

	private String Validation_Error_SetDefault_Member_Hierarchy_NoLongerExists_fmt_txt;

	private String Validation_Error_Calendar_NoLongerExists_fmt_txt;

	private String Validation_Error_Edit_Property_NoProperty_txt;

	private String Properties_DimensionMember_tip;

	private String Member_New_AccountTypePage_summary_txt;

	private String Copy_DimensionMembers_locked_txt;

	private String Member_New_Intercompany_header_title;

	private String Pane_Member_Properties_Account_Intercompany_checkbox_label;

	private String Column_EndDate_header_title;

	private String Remove_HierarchyMember_multi_tip;

	private String Validation_Error_Edit_Calendar_NoCalendar_txt;

	private String Property_Type_string_txt;

	private String ExportDimension_Error_GenericWriteError_fmt_txt;

	private String Validation_Error_SetDefault_DataLocale_NoDataLocale_txt;

	private String Hierarchy_Edit_LockError_txt;

	private String Delete_DimensionMembers_error_unknown_fmt_txt;

	private String Member_New_ExchangeRateType_summary_txt;

	private String Duplicate_DimensionMember_single_tip;

	private String Validation_Error_Edit_Member_NoLongerExists_fmt_txt;

	private String Validation_Error_New_Dimension_DimensionType_unknown_fmt_txt;

	private String Member_New_PeriodType_description_txt;

	private String Validation_Error_Remove_Member_NoLongerInHierarchy_fmt_txt;

	private String Validation_Error_Context_NotADimension_fmt_txt;

	private String Delete_DimensionType_error_multiSelection_unknown_fmt_txt;

	private String Member_New_Intercompany_summary_txt;

	private String Column_ExchangeRateType_header_title;

	private String Find_Options_Account_BalanceType_control_label;

	private String Member_New_FormulaTargets_header_title;

	private String Member_New_BalanceTypePage_description_txt;

	private String Validation_Error_Duplicate_Hierarchy_unknown_fmt_txt;

	private String Member_New_CreationMethod_Choice_CreateUsingCalendarTemplate_txt;

	private String Validation_Error_Move_Source_Member_NoLongerInHierarchy_fmt_txt;

	private String Validation_Error_Copy_Source_Dimension_NoLongerExists_fmt_txt;

	private String ShowMembers_multi_tip;

	private String Member_New_IDPage_header_title;

	private String Validation_Error_Delete_Member_unknown_fmt_txt;

	private String Delete_Calendar_single_tip;

	private String Dimension_Edit_LockComment_txt;

	private String Delete_CustomProp_error_dependency_fmt_txt;

	private String DefaultHierarchyMember_control_label;

	private String Search_DimensionMembers_elementName_txt;

	private String Remove_HierarchyMember_single_tip;

	private String Hierarchy_Delete_LockComment_txt;

	private String Hierarchy_New_DefaultMemberPage_NoSelection_error_txt;

	static {
		locales.put(defaultLocale, new Resources(
				"com.ralnoro.solutions.rcp.dimensions.internal.ui.i18n.Resources",
				defaultLocale));
	}

	private static Resources getLocaleMessages(Locale locale) {
		synchronized (Resources.class) {
			Resources messages = (Resources) locales.get(locale);
			if (messages == null) {
				messages = new Resources(
						"com.ralnoro.solutions.rcp.dimensions.internal.ui.i18n.Resources",
						locale);
				locales.put(locale, messages);
			}
			return messages;
		}
	}

	private Resources(String bundleName, Locale locale) {
		initializeMessages(
				"com.ralnoro.solutions.rcp.dimensions.internal.ui.i18n.Resources",
				locale);
	}

	public static String Validation_Error_Move_Source_Member_unknown_fmt_txt(
			Object arg0) {
		return getLocaleMessages(defaultLocale)
				.Validation_Error_Move_Source_Member_unknown_fmt_txt_impl(arg0);
	}

	public static String Validation_Error_Move_Source_Member_unknown_fmt_txt(
			Locale locale, Object arg0) {
		return getLocaleMessages(locale)
				.Validation_Error_Move_Source_Member_unknown_fmt_txt_impl(arg0);
	}

	private String Validation_Error_Move_Source_Member_unknown_fmt_txt_impl(
			Object arg0) {
		return MessageFormat.format(
				Validation_Error_Move_Source_Member_unknown_fmt_txt,
				new Object[] { arg0 });
	}

	public static String Validation_Error_Duplicate_Member_unknown_fmt_txt(
			Object arg0) {
		return getLocaleMessages(defaultLocale)
				.Validation_Error_Duplicate_Member_unknown_fmt_txt_impl(arg0);
	}

	public static String Validation_Error_Duplicate_Member_unknown_fmt_txt(
			Locale locale, Object arg0) {
		return getLocaleMessages(locale)
				.Validation_Error_Duplicate_Member_unknown_fmt_txt_impl(arg0);
	}

	private String Validation_Error_Duplicate_Member_unknown_fmt_txt_impl(
			Object arg0) {
		return MessageFormat.format(
				Validation_Error_Duplicate_Member_unknown_fmt_txt,
				new Object[] { arg0 });
	}

	public static String Pane_Member_Properties_Account_BalanceType_Credit_radio_label() {
		return getLocaleMessages(defaultLocale)
				.Pane_Member_Properties_Account_BalanceType_Credit_radio_label_impl();
	}

	public static String Pane_Member_Properties_Account_BalanceType_Credit_radio_label(
			Locale locale) {
		return getLocaleMessages(locale)
				.Pane_Member_Properties_Account_BalanceType_Credit_radio_label_impl();
	}

	private String Pane_Member_Properties_Account_BalanceType_Credit_radio_label_impl() {
		return Pane_Member_Properties_Account_BalanceType_Credit_radio_label;
	}

	public static String Member_CustomProperties_Add_action_label() {
		return getLocaleMessages(defaultLocale)
				.Member_CustomProperties_Add_action_label_impl();
	}

	public static String Member_CustomProperties_Add_action_label(Locale locale) {
		return getLocaleMessages(locale)
				.Member_CustomProperties_Add_action_label_impl();
	}

	private String Member_CustomProperties_Add_action_label_impl() {
		return Member_CustomProperties_Add_action_label;
	}

	public static String New_Dimension_tip() {
		return getLocaleMessages(defaultLocale).New_Dimension_tip_impl();
	}

	public static String New_Dimension_tip(Locale locale) {
		return getLocaleMessages(locale).New_Dimension_tip_impl();
	}

	private String New_Dimension_tip_impl() {
		return New_Dimension_tip;
	}

	public static String Validation_Error_Delete_Member_NoLongerExists_fmt_txt(
			Object arg0) {
		return getLocaleMessages(defaultLocale)
				.Validation_Error_Delete_Member_NoLongerExists_fmt_txt_impl(arg0);
	}

	public static String Validation_Error_Delete_Member_NoLongerExists_fmt_txt(
			Locale locale, Object arg0) {
		return getLocaleMessages(locale)
				.Validation_Error_Delete_Member_NoLongerExists_fmt_txt_impl(arg0);
	}

	private String Validation_Error_Delete_Member_NoLongerExists_fmt_txt_impl(
			Object arg0) {
		return MessageFormat.format(
				Validation_Error_Delete_Member_NoLongerExists_fmt_txt,
				new Object[] { arg0 });
	}

	public static String Validation_Error_Delete_DataLocale_DataLocale_NoLongerExists_fmt_txt(
			Object arg0) {
		return getLocaleMessages(defaultLocale)
				.Validation_Error_Delete_DataLocale_DataLocale_NoLongerExists_fmt_txt_impl(arg0);
	}

	public static String Validation_Error_Delete_DataLocale_DataLocale_NoLongerExists_fmt_txt(
			Locale locale, Object arg0) {
		return getLocaleMessages(locale)
				.Validation_Error_Delete_DataLocale_DataLocale_NoLongerExists_fmt_txt_impl(arg0);
	}

	private String Validation_Error_Delete_DataLocale_DataLocale_NoLongerExists_fmt_txt_impl(
			Object arg0) {
		return MessageFormat.format(
				Validation_Error_Delete_DataLocale_DataLocale_NoLongerExists_fmt_txt,
				new Object[] { arg0 });
	}

	public static String DimensionType_TypeName_txt() {
		return getLocaleMessages(defaultLocale)
				.DimensionType_TypeName_txt_impl();
	}

	public static String DimensionType_TypeName_txt(Locale locale) {
		return getLocaleMessages(locale).DimensionType_TypeName_txt_impl();
	}

	private String DimensionType_TypeName_txt_impl() {
		return DimensionType_TypeName_txt;
	}

	public static String Column_DataLocales_DefaultCurrent_fmt_txt(Object arg0) {
		return getLocaleMessages(defaultLocale)
				.Column_DataLocales_DefaultCurrent_fmt_txt_impl(arg0);
	}

	public static String Column_DataLocales_DefaultCurrent_fmt_txt(
			Locale locale, Object arg0) {
		return getLocaleMessages(locale)
				.Column_DataLocales_DefaultCurrent_fmt_txt_impl(arg0);
	}

	private String Column_DataLocales_DefaultCurrent_fmt_txt_impl(Object arg0) {
		return MessageFormat.format(Column_DataLocales_DefaultCurrent_fmt_txt,
				new Object[] { arg0 });
	}

	public static String Find_Options_Account_IntercompanyType_header_title() {
		return getLocaleMessages(defaultLocale)
				.Find_Options_Account_IntercompanyType_header_title_impl();
	}

	public static String Find_Options_Account_IntercompanyType_header_title(
			Locale locale) {
		return getLocaleMessages(locale)
				.Find_Options_Account_IntercompanyType_header_title_impl();
	}

	private String Find_Options_Account_IntercompanyType_header_title_impl() {
		return Find_Options_Account_IntercompanyType_header_title;
	}

	public static String Validation_Error_Edit_DataLocale_DataLocale_NoLongerExists_fmt_txt(
			Object arg0) {
		return getLocaleMessages(defaultLocale)
				.Validation_Error_Edit_DataLocale_DataLocale_NoLongerExists_fmt_txt_impl(arg0);
	}

	public static String Validation_Error_Edit_DataLocale_DataLocale_NoLongerExists_fmt_txt(
			Locale locale, Object arg0) {
		return getLocaleMessages(locale)
				.Validation_Error_Edit_DataLocale_DataLocale_NoLongerExists_fmt_txt_impl(arg0);
	}

	private String Validation_Error_Edit_DataLocale_DataLocale_NoLongerExists_fmt_txt_impl(
			Object arg0) {
		return MessageFormat.format(
				Validation_Error_Edit_DataLocale_DataLocale_NoLongerExists_fmt_txt,
				new Object[] { arg0 });
	}

	public static String Validation_Error_New_Dimension_DimensionType_NoLongerExists_fmt_txt(
			Object arg0) {
		return getLocaleMessages(defaultLocale)
				.Validation_Error_New_Dimension_DimensionType_NoLongerExists_fmt_txt_impl(arg0);
	}

	/**
     * Error message when the dimension type for a new dimension no longer exists.
	 */
	public static String Validation_Error_New_Dimension_DimensionType_NoLongerExists_fmt_txt( 
		Locale locale, Object dimensionType ){
		return getLocaleMessages(locale).Validation_Error_New_Dimension_DimensionType_NoLongerExists_fmt_txt_impl( dimensionType );
	}

	private String Validation_Error_New_Dimension_DimensionType_NoLongerExists_fmt_txt_impl( Object dimensionType ) {
		return MessageFormat.format( Validation_Error_New_Dimension_DimensionType_NoLongerExists_fmt_txt, dimensionType );
	}
	/**
     * Lock comment for deleting a data locale.
	 */
	public static String DataLocale_Delete_LockComment_txt(  ){
		return getLocaleMessages(defaultLocale).DataLocale_Delete_LockComment_txt_impl(   );
	}
	public static String DataLocale_Delete_LockComment_txt( Locale locale ){
		return getLocaleMessages(locale).DataLocale_Delete_LockComment_txt_impl(   );
	}

	private String DataLocale_Delete_LockComment_txt_impl(  ) {
		return DataLocale_Delete_LockComment_txt;
	}
	/**
     * Error message when the source member of a move is not part of the hierarchy.
	 */
	public static String Validation_Error_Move_Source_Member_NotPartOfHierarchy_fmt_txt(  Object Node ){
		return getLocaleMessages(defaultLocale).Validation_Error_Move_Source_Member_NotPartOfHierarchy_fmt_txt_impl( Node );
	}
	public static String Validation_Error_Move_Source_Member_NotPartOfHierarchy_fmt_txt( Locale locale, Object Node ){
		return getLocaleMessages(locale).Validation_Error_Move_Source_Member_NotPartOfHierarchy_fmt_txt_impl( Node );
	}

	private String Validation_Error_Move_Source_Member_NotPartOfHierarchy_fmt_txt_impl( Object Node ) {
		return MessageFormat.format( Validation_Error_Move_Source_Member_NotPartOfHierarchy_fmt_txt, Node );
	}
	/**
     * Intercompany table column title.
	 */
	public static String Column_Intercompany_header_title(  ){
		return getLocaleMessages(defaultLocale).Column_Intercompany_header_title_impl(   );
	}
	public static String Column_Intercompany_header_title( Locale locale ){
		return getLocaleMessages(locale).Column_Intercompany_header_title_impl(   );
	}

	private String Column_Intercompany_header_title_impl(  ) {
		return Column_Intercompany_header_title;
	}
	/**
     * Tooltip for making a data locale the default.
	 */
	public static String DataLocales_Default_tip(  ){
		return getLocaleMessages(defaultLocale).DataLocales_Default_tip_impl(   );
	}
	public static String DataLocales_Default_tip( Locale locale ){
		return getLocaleMessages(locale).DataLocales_Default_tip_impl(   );
	}

	private String DataLocales_Default_tip_impl(  ) {
		return DataLocales_Default_tip;
	}
	/**
     * Tooltip for deleting multiple hierarchies.
	 */
	public static String Delete_Hierarchy_multi_tip(  ){
		return getLocaleMessages(defaultLocale).Delete_Hierarchy_multi_tip_impl(   );
	}
	public static String Delete_Hierarchy_multi_tip( Locale locale ){
		return getLocaleMessages(locale).Delete_Hierarchy_multi_tip_impl(   );
	}

	private String Delete_Hierarchy_multi_tip_impl(  ) {
		return Delete_Hierarchy_multi_tip;
	}
	/**
     * Tooltip for the custom property properties button.
	 */
	public static String Properties_CustomProperty_tip(  ){
		return getLocaleMessages(defaultLocale).Properties_CustomProperty_tip_impl(   );
	}
	public static String Properties_CustomProperty_tip( Locale locale ){
		return getLocaleMessages(locale).Properties_CustomProperty_tip_impl(   );
	}

	private String Properties_CustomProperty_tip_impl(  ) {
		return Properties_CustomProperty_tip;
	}
	/**
     * Account type table column title.
	 */
	public static String Column_AccountType_header_title(  ){
		return getLocaleMessages(defaultLocale).Column_AccountType_header_title_impl(   );
	}
	public static String Column_AccountType_header_title( Locale locale ){
		return getLocaleMessages(locale).Column_AccountType_header_title_impl(   );
	}

	private String Column_AccountType_header_title_impl(  ) {
		return Column_AccountType_header_title;
	}
	/**
     * Tooltip for deleting a single hierarchy.
	 */
	public static String Delete_Hierarchy_single_tip(  ){
		return getLocaleMessages(defaultLocale).Delete_Hierarchy_single_tip_impl(   );
	}
	public static String Delete_Hierarchy_single_tip( Locale locale ){
		return getLocaleMessages(locale).Delete_Hierarchy_single_tip_impl(   );
	}

	private String Delete_Hierarchy_single_tip_impl(  ) {
		return Delete_Hierarchy_single_tip;
	}
	/**
     * Error message for lock errors while deleting a hierarchy.
	 */
	public static String Hierarchy_Delete_LockError_txt(  ){
		return getLocaleMessages(defaultLocale).Hierarchy_Delete_LockError_txt_impl(   );
	}
	public static String Hierarchy_Delete_LockError_txt( Locale locale ){
		return getLocaleMessages(locale).Hierarchy_Delete_LockError_txt_impl(   );
	}

	private String Hierarchy_Delete_LockError_txt_impl(  ) {
		return Hierarchy_Delete_LockError_txt;
	}
	/**
     * Error message when the dimension to duplicate no longer exists.
	 */
	public static String Validation_Error_Duplicate_Dimension_NoLongerExists_fmt_txt(  Object dimensionName ){
		return getLocaleMessages(defaultLocale).Validation_Error_Duplicate_Dimension_NoLongerExists_fmt_txt_impl( dimensionName );
	}
	public static String Validation_Error_Duplicate_Dimension_NoLongerExists_fmt_txt( Locale locale, Object dimensionName ){
		return getLocaleMessages(locale).Validation_Error_Duplicate_Dimension_NoLongerExists_fmt_txt_impl( dimensionName );
	}

	private String Validation_Error_Duplicate_Dimension_NoLongerExists_fmt_txt_impl( Object dimensionName ) {
		return MessageFormat.format( Validation_Error_Duplicate_Dimension_NoLongerExists_fmt_txt, dimensionName );
	}
	/**
     * Unknown error when exporting a dimension.
	 */
	public static String Export_Dimension_error_unknown_txt(  ){
		return getLocaleMessages(defaultLocale).Export_Dimension_error_unknown_txt_impl(   );
	}
	public static String Export_Dimension_error_unknown_txt( Locale locale ){
		return getLocaleMessages(locale).Export_Dimension_error_unknown_txt_impl(   );
	}

	private String Export_Dimension_error_unknown_txt_impl(  ) {
		return Export_Dimension_error_unknown_txt;
	}
	/**
     * New period type page summary message.
	 */
	public static String Member_New_PeriodType_summary_txt(  ){
		return getLocaleMessages(defaultLocale).Member_New_PeriodType_summary_txt_impl(   );
	}
	public static String Member_New_PeriodType_summary_txt( Locale locale ){
		return getLocaleMessages(locale).Member_New_PeriodType_summary_txt_impl(   );
	}

	private String Member_New_PeriodType_summary_txt_impl(  ) {
		return Member_New_PeriodType_summary_txt;
	}
	/**
     * Label of the action that moves a hierarchy member down.
	 */
	public static String Move_Down_HierarchyMember_action_label(  ){
		return getLocaleMessages(defaultLocale).Move_Down_HierarchyMember_action_label_impl(   );
	}
	public static String Move_Down_HierarchyMember_action_label( Locale locale ){
		return getLocaleMessages(locale).Move_Down_HierarchyMember_action_label_impl(   );
	}

	private String Move_Down_HierarchyMember_action_label_impl(  ) {
		return Move_Down_HierarchyMember_action_label;
	}
	/**
     * Tooltip for the data locale properties button.
	 */
	public static String Properties_DataLocale_tip(  ){
		return getLocaleMessages(defaultLocale).Properties_DataLocale_tip_impl(   );
	}
	public static String Properties_DataLocale_tip( Locale locale ){
		return getLocaleMessages(locale).Properties_DataLocale_tip_impl(   );
	}

	private String Properties_DataLocale_tip_impl(  ) {
		return Properties_DataLocale_tip;
	}
	/**
     * Tooltip for deleting a single dimension type.
	 */
	public static String Delete_DimensionType_single_tip(  ){
		return getLocaleMessages(defaultLocale).Delete_DimensionType_single_tip_impl(   );
	}
	public static String Delete_DimensionType_single_tip( Locale locale ){
		return getLocaleMessages(locale).Delete_DimensionType_single_tip_impl(   );
	}

	private String Delete_DimensionType_single_tip_impl(  ) {
		return Delete_DimensionType_single_tip;
	}
	/**
     * Value column header of the member custom properties dialog.
	 */
	public static String Member_CustomProperties_Dialog_Value_header_title(  ){
		return getLocaleMessages(defaultLocale).Member_CustomProperties_Dialog_Value_header_title_impl(   );
	}
	public static String Member_CustomProperties_Dialog_Value_header_title( Locale locale ){
		return getLocaleMessages(locale).Member_CustomProperties_Dialog_Value_header_title_impl(   );
	}

	private String Member_CustomProperties_Dialog_Value_header_title_impl(  ) {
		return Member_CustomProperties_Dialog_Value_header_title;
	}
	/**
     * Window title for creating a dimension type.
	 */
	public static String DimensionType_New_window_title(  ){
		return getLocaleMessages(defaultLocale).DimensionType_New_window_title_impl(   );
	}
	public static String DimensionType_New_window_title( Locale locale ){
		return getLocaleMessages(locale).DimensionType_New_window_title_impl(   );
	}

	private String DimensionType_New_window_title_impl(  ) {
		return DimensionType_New_window_title;
	}
	/**
     * Country/region column header of the data locales table.
	 */
	public static String Column_DataLocales_CountryRegion_header_title(  ){
		return getLocaleMessages(defaultLocale).Column_DataLocales_CountryRegion_header_title_impl(   );
	}
	public static String Column_DataLocales_CountryRegion_header_title( Locale locale ){
		return getLocaleMessages(locale).Column_DataLocales_CountryRegion_header_title_impl(   );
	}

	private String Column_DataLocales_CountryRegion_header_title_impl(  ) {
		return Column_DataLocales_CountryRegion_header_title;
	}
	/**
     * Error message when the member to set as default is not part of the hierarchy.
	 */
	public static String Validation_Error_SetDefault_Member_NotPartOfHierarchy_fmt_txt(  Object Node ){
		return getLocaleMessages(defaultLocale).Validation_Error_SetDefault_Member_NotPartOfHierarchy_fmt_txt_impl( Node );
	}
	public static String Validation_Error_SetDefault_Member_NotPartOfHierarchy_fmt_txt( Locale locale, Object Node ){
		return getLocaleMessages(locale).Validation_Error_SetDefault_Member_NotPartOfHierarchy_fmt_txt_impl( Node );
	}

	private String Validation_Error_SetDefault_Member_NotPartOfHierarchy_fmt_txt_impl( Object Node ) {
		return MessageFormat.format( Validation_Error_SetDefault_Member_NotPartOfHierarchy_fmt_txt, Node );
	}
	/**
     * Creation method choice for copying members from other dimensions.
	 */
	public static String Member_New_CreationMethod_Choice_CopyFromOtherDimensions_txt(  ){
		return getLocaleMessages(defaultLocale).Member_New_CreationMethod_Choice_CopyFromOtherDimensions_txt_impl(   );
	}
	public static String Member_New_CreationMethod_Choice_CopyFromOtherDimensions_txt( Locale locale ){
		return getLocaleMessages(locale).Member_New_CreationMethod_Choice_CopyFromOtherDimensions_txt_impl(   );
	}

	private String Member_New_CreationMethod_Choice_CopyFromOtherDimensions_txt_impl(  ) {
		return Member_New_CreationMethod_Choice_CopyFromOtherDimensions_txt;
	}
	/**
     * Lock comment for creating a hierarchy.
	 */
	public static String Hierarchy_New_LockComment_txt(  ){
		return getLocaleMessages(defaultLocale).Hierarchy_New_LockComment_txt_impl(   );
	}
	public static String Hierarchy_New_LockComment_txt( Locale locale ){
		return getLocaleMessages(locale).Hierarchy_New_LockComment_txt_impl(   );
	}

	private String Hierarchy_New_LockComment_txt_impl(  ) {
		return Hierarchy_New_LockComment_txt;
	}
	/**
     * "All values" option of the account intercompany type find option.
	 */
	public static String Find_Options_Account_IntercompanyType_allValues_txt(  ){
		return getLocaleMessages(defaultLocale).Find_Options_Account_IntercompanyType_allValues_txt_impl(   );
	}
	public static String Find_Options_Account_IntercompanyType_allValues_txt( Locale locale ){
		return getLocaleMessages(locale).Find_Options_Account_IntercompanyType_allValues_txt_impl(   );
	}

	private String Find_Options_Account_IntercompanyType_allValues_txt_impl(  ) {
		return Find_Options_Account_IntercompanyType_allValues_txt;
	}
	/**
     * Dimension type name label.
	 */
	public static String Dimension_TypeName_txt(  ){
		return getLocaleMessages(defaultLocale).Dimension_TypeName_txt_impl(   );
	}
	public static String Dimension_TypeName_txt( Locale locale ){
		return getLocaleMessages(locale).Dimension_TypeName_txt_impl(   );
	}

	private String Dimension_TypeName_txt_impl(  ) {
		return Dimension_TypeName_txt;
	}
	/**
     * Description of the ID page of the new member wizard.
	 */
	public static String Member_New_IDPage_description_txt(  ){
		return getLocaleMessages(defaultLocale).Member_New_IDPage_description_txt_impl(   );
	}
	public static String Member_New_IDPage_description_txt( Locale locale ){
		return getLocaleMessages(locale).Member_New_IDPage_description_txt_impl(   );
	}

	private String Member_New_IDPage_description_txt_impl(  ) {
		return Member_New_IDPage_description_txt;
	}
	/**
     * Window title of the member selector for adding members.
	 */
	public static String DimensionMember_Selector_Add_Members_window_title_fmt(  Object dimensionType ){
		return getLocaleMessages(defaultLocale).DimensionMember_Selector_Add_Members_window_title_fmt_impl( dimensionType );
	}
	public static String DimensionMember_Selector_Add_Members_window_title_fmt( Locale locale, Object dimensionType ){
		return getLocaleMessages(locale).DimensionMember_Selector_Add_Members_window_title_fmt_impl( dimensionType );
	}

	private String DimensionMember_Selector_Add_Members_window_title_fmt_impl( Object dimensionType ) {
		return MessageFormat.format( DimensionMember_Selector_Add_Members_window_title_fmt, dimensionType );
	}
	/**
     * Creation method column title for adding members.
	 */
	public static String Member_Add_CreationMethod_header_title(  ){
		return getLocaleMessages(defaultLocale).Member_Add_CreationMethod_header_title_impl(   );
	}
	public static String Member_Add_CreationMethod_header_title( Locale locale ){
		return getLocaleMessages(locale).Member_Add_CreationMethod_header_title_impl(   );
	}

	private String Member_Add_CreationMethod_header_title_impl(  ) {
		return Member_Add_CreationMethod_header_title;
	}
	/**
     * Error message when the source hierarchy of an add operation no longer exists.
	 */
	public static String Validation_Error_Add_Source_Hierarchy_NoLongerExists_fmt_txt(  Object hierarchyName ){
		return getLocaleMessages(defaultLocale).Validation_Error_Add_Source_Hierarchy_NoLongerExists_fmt_txt_impl( hierarchyName );
	}
	public static String Validation_Error_Add_Source_Hierarchy_NoLongerExists_fmt_txt( Locale locale, Object hierarchyName ){
		return getLocaleMessages(locale).Validation_Error_Add_Source_Hierarchy_NoLongerExists_fmt_txt_impl( hierarchyName );
	}

	private String Validation_Error_Add_Source_Hierarchy_NoLongerExists_fmt_txt_impl( Object hierarchyName ) {
		return MessageFormat.format( Validation_Error_Add_Source_Hierarchy_NoLongerExists_fmt_txt, hierarchyName );
	}
	/**
     * Identification page header of the new custom property wizard.
	 */
	public static String CustomProperty_New_wizard_Identification_header_title(  ){
		return getLocaleMessages(defaultLocale).CustomProperty_New_wizard_Identification_header_title_impl(   );
	}
	public static String CustomProperty_New_wizard_Identification_header_title( Locale locale ){
		return getLocaleMessages(locale).CustomProperty_New_wizard_Identification_header_title_impl(   );
	}

	private String CustomProperty_New_wizard_Identification_header_title_impl(  ) {
		return CustomProperty_New_wizard_Identification_header_title;
	}
	/**
     * Window title of the member custom properties dialog.
	 */
	public static String Member_CustomProperties_Dialog_window_title(  ){
		return getLocaleMessages(defaultLocale).Member_CustomProperties_Dialog_window_title_impl(   );
	}
	public static String Member_CustomProperties_Dialog_window_title( Locale locale ){
		return getLocaleMessages(locale).Member_CustomProperties_Dialog_window_title_impl(   );
	}

	private String Member_CustomProperties_Dialog_window_title_impl(  ) {
		return Member_CustomProperties_Dialog_window_title;
	}
	/**
     * Tooltip for the properties button with multiple members.
	 */
	public static String Properties_Member_multi_tip(  ){
		return getLocaleMessages(defaultLocale).Properties_Member_multi_tip_impl(   );
	}
	public static String Properties_Member_multi_tip( Locale locale ){
		return getLocaleMessages(locale).Properties_Member_multi_tip_impl(   );
	}

	private String Properties_Member_multi_tip_impl(  ) {
		return Properties_Member_multi_tip;
	}
	/**
     * Tooltip for duplicating a hierarchy.
	 */
	public static String Duplicate_Hierarchy_tip(  ){
		return getLocaleMessages(defaultLocale).Duplicate_Hierarchy_tip_impl(   );
	}
	public static String Duplicate_Hierarchy_tip( Locale locale ){
		return getLocaleMessages(locale).Duplicate_Hierarchy_tip_impl(   );
	}

	private String Duplicate_Hierarchy_tip_impl(  ) {
		return Duplicate_Hierarchy_tip;
	}
	/**
     * Error message when copying a member with nothing selected.
	 */
	public static String Member_CopyMember_NothingSelected_error_txt(  ){
		return getLocaleMessages(defaultLocale).Member_CopyMember_NothingSelected_error_txt_impl(   );
	}
	public static String Member_CopyMember_NothingSelected_error_txt( Locale locale ){
		return getLocaleMessages(locale).Member_CopyMember_NothingSelected_error_txt_impl(   );
	}

	private String Member_CopyMember_NothingSelected_error_txt_impl(  ) {
		return Member_CopyMember_NothingSelected_error_txt;
	}
	/**
     * Error message when a single selected dimension type to delete is unknown.
	 */
	public static String Delete_DimensionType_error_singleSelection_unknown_fmt_txt(  Object dimensionTypeName, Object dimensionName ){
		return getLocaleMessages(defaultLocale).Delete_DimensionType_error_singleSelection_unknown_fmt_txt_impl( dimensionTypeName, dimensionName );
	}
	public static String Delete_DimensionType_error_singleSelection_unknown_fmt_txt( Locale locale, Object dimensionTypeName, Object dimensionName ){
		return getLocaleMessages(locale).Delete_DimensionType_error_singleSelection_unknown_fmt_txt_impl( dimensionTypeName, dimensionName );
	}

	private String Delete_DimensionType_error_singleSelection_unknown_fmt_txt_impl( Object dimensionTypeName, Object dimensionName ) {
		return MessageFormat.format( Delete_DimensionType_error_singleSelection_unknown_fmt_txt, dimensionTypeName, dimensionName );
	}
	/**
     * Error message when the member to duplicate no longer exists.
	 */
	public static String Validation_Error_Duplicate_Member_NoLongerExists_fmt_txt(  Object dimensionName ){
		return getLocaleMessages(defaultLocale).Validation_Error_Duplicate_Member_NoLongerExists_fmt_txt_impl( dimensionName );
	}
	public static String Validation_Error_Duplicate_Member_NoLongerExists_fmt_txt( Locale locale, Object dimensionName ){
		return getLocaleMessages(locale).Validation_Error_Duplicate_Member_NoLongerExists_fmt_txt_impl( dimensionName );
	}

	private String Validation_Error_Duplicate_Member_NoLongerExists_fmt_txt_impl( Object dimensionName ) {
		return MessageFormat.format( Validation_Error_Duplicate_Member_NoLongerExists_fmt_txt, dimensionName );
	}
	/**
     * Error message for lock errors while setting the default member of a hierarchy.
	 */
	public static String Hierarchy_SetDefault_Member_LockError_txt(  ){
		return getLocaleMessages(defaultLocale).Hierarchy_SetDefault_Member_LockError_txt_impl(   );
	}
	public static String Hierarchy_SetDefault_Member_LockError_txt( Locale locale ){
		return getLocaleMessages(locale).Hierarchy_SetDefault_Member_LockError_txt_impl(   );
	}

	private String Hierarchy_SetDefault_Member_LockError_txt_impl(  ) {
		return Hierarchy_SetDefault_Member_LockError_txt;
	}
	/**
     * Type group box title of the new custom property wizard.
	 */
	public static String CustomProperty_New_wizard_Type_groupbox_title(  ){
		return getLocaleMessages(defaultLocale).CustomProperty_New_wizard_Type_groupbox_title_impl(   );
	}
	public static String CustomProperty_New_wizard_Type_groupbox_title( Locale locale ){
		return getLocaleMessages(locale).CustomProperty_New_wizard_Type_groupbox_title_impl(   );
	}

	private String CustomProperty_New_wizard_Type_groupbox_title_impl(  ) {
		return CustomProperty_New_wizard_Type_groupbox_title;
	}
	/**
     * Error message when the target member of a move is no longer in the hierarchy.
	 */
	public static String Validation_Error_Move_Target_Member_NoLongerInHierarchy_fmt_txt(  Object Node ){
		return getLocaleMessages(defaultLocale).Validation_Error_Move_Target_Member_NoLongerInHierarchy_fmt_txt_impl( Node );
	}
	public static String Validation_Error_Move_Target_Member_NoLongerInHierarchy_fmt_txt( Locale locale, Object Node ){
		return getLocaleMessages(locale).Validation_Error_Move_Target_Member_NoLongerInHierarchy_fmt_txt_impl( Node );
	}

	private String Validation_Error_Move_Target_Member_NoLongerInHierarchy_fmt_txt_impl( Object Node ) {
		return MessageFormat.format( Validation_Error_Move_Target_Member_NoLongerInHierarchy_fmt_txt, Node );
	}

  /**
   * @return a localized message
   */
  public static String SetDefault_Warning_txt() { return getLocaleMessages(defaultLocale).SetDefault_Warning_txt_impl(); }
  public static String SetDefault_Warning_txt(Locale locale) { return getLocaleMessages(locale).SetDefault_Warning_txt_impl(); }
  private String SetDefault_Warning_txt_impl() { return SetDefault_Warning_txt; }

  /**
   * @return a localized message
   */
  public static String Validation_Error_Delete_DataLocale_unknown_fmt_txt(Object arg0) { return getLocaleMessages(defaultLocale).Validation_Error_Delete_DataLocale_unknown_fmt_txt_impl(arg0); }
  public static String Validation_Error_Delete_DataLocale_unknown_fmt_txt(Locale locale, Object arg0) { return getLocaleMessages(locale).Validation_Error_Delete_DataLocale_unknown_fmt_txt_impl(arg0); }
  private String Validation_Error_Delete_DataLocale_unknown_fmt_txt_impl(Object arg0) { return MessageFormat.format(Validation_Error_Delete_DataLocale_unknown_fmt_txt, arg0); }

  /**
   * @return a localized message
   */
  public static String Pane_Member_Properties_Account_Error_InvalidAccountType_txt() { return getLocaleMessages(defaultLocale).Pane_Member_Properties_Account_Error_InvalidAccountType_txt_impl(); }
  public static String Pane_Member_Properties_Account_Error_InvalidAccountType_txt(Locale locale) { return getLocaleMessages(locale).Pane_Member_Properties_Account_Error_InvalidAccountType_txt_impl(); }
  private String Pane_Member_Properties_Account_Error_InvalidAccountType_txt_impl() { return Pane_Member_Properties_Account_Error_InvalidAccountType_txt; }

  /**
   * @return a localized message
   */
  public static String Member_New_FormulaType_ChangeWarning_txt() { return getLocaleMessages(defaultLocale).Member_New_FormulaType_ChangeWarning_txt_impl(); }
  public static String Member_New_FormulaType_ChangeWarning_txt(Locale locale) { return getLocaleMessages(locale).Member_New_FormulaType_ChangeWarning_txt_impl(); }
  private String Member_New_FormulaType_ChangeWarning_txt_impl() { return Member_New_FormulaType_ChangeWarning_txt; }

  /**
   * @return a localized message
   */
  public static String Member_New_FormulaTargets_description_txt() { return getLocaleMessages(defaultLocale).Member_New_FormulaTargets_description_txt_impl(); }
  public static String Member_New_FormulaTargets_description_txt(Locale locale) { return getLocaleMessages(locale).Member_New_FormulaTargets_description_txt_impl(); }
  private String Member_New_FormulaTargets_description_txt_impl() { return Member_New_FormulaTargets_description_txt; }

  /**
   * @return a localized message
   */
  public static String Hierarchy_TypeName_txt() { return getLocaleMessages(defaultLocale).Hierarchy_TypeName_txt_impl(); }
  public static String Hierarchy_TypeName_txt(Locale locale) { return getLocaleMessages(locale).Hierarchy_TypeName_txt_impl(); }
  private String Hierarchy_TypeName_txt_impl() { return Hierarchy_TypeName_txt; }

  /**
   * @return a localized message
   */
  public static String SetDefault_Member_action_label() { return getLocaleMessages(defaultLocale).SetDefault_Member_action_label_impl(); }
  public static String SetDefault_Member_action_label(Locale locale) { return getLocaleMessages(locale).SetDefault_Member_action_label_impl(); }
  private String SetDefault_Member_action_label_impl() { return SetDefault_Member_action_label; }

  /**
   * @return a localized message
   */
  public static String DimensionMembers_Duplicate_LockComment_txt() { return getLocaleMessages(defaultLocale).DimensionMembers_Duplicate_LockComment_txt_impl(); }
  public static String DimensionMembers_Duplicate_LockComment_txt(Locale locale) { return getLocaleMessages(locale).DimensionMembers_Duplicate_LockComment_txt_impl(); }
  private String DimensionMembers_Duplicate_LockComment_txt_impl() { return DimensionMembers_Duplicate_LockComment_txt; }

  /**
   * @return a localized message
   */
  public static String Pane_Member_Properties_Account_Error_MissingBasisData_txt() { return getLocaleMessages(defaultLocale).Pane_Member_Properties_Account_Error_MissingBasisData_txt_impl(); }
  public static String Pane_Member_Properties_Account_Error_MissingBasisData_txt(Locale locale) { return getLocaleMessages(locale).Pane_Member_Properties_Account_Error_MissingBasisData_txt_impl(); }
  private String Pane_Member_Properties_Account_Error_MissingBasisData_txt_impl() { return Pane_Member_Properties_Account_Error_MissingBasisData_txt; }

  /**
   * @return a localized message
   */
  public static String HierarchyMember_Remove_LockComment_txt() { return getLocaleMessages(defaultLocale).HierarchyMember_Remove_LockComment_txt_impl(); }
  public static String HierarchyMember_Remove_LockComment_txt(Locale locale) { return getLocaleMessages(locale).HierarchyMember_Remove_LockComment_txt_impl(); }
  private String HierarchyMember_Remove_LockComment_txt_impl() { return HierarchyMember_Remove_LockComment_txt; }

  /**
   * @return a localized message
   */
  public static String DataLocale_SetDefault_LockComment_txt() { return getLocaleMessages(defaultLocale).DataLocale_SetDefault_LockComment_txt_impl(); }
  public static String DataLocale_SetDefault_LockComment_txt(Locale locale) { return getLocaleMessages(locale).DataLocale_SetDefault_LockComment_txt_impl(); }
  private String DataLocale_SetDefault_LockComment_txt_impl() { return DataLocale_SetDefault_LockComment_txt; }

  /**
   * @return a localized message
   */
  public static String Member_New_FormulaType_header_title() { return getLocaleMessages(defaultLocale).Member_New_FormulaType_header_title_impl(); }
  public static String Member_New_FormulaType_header_title(Locale locale) { return getLocaleMessages(locale).Member_New_FormulaType_header_title_impl(); }
  private String Member_New_FormulaType_header_title_impl() { return Member_New_FormulaType_header_title; }

  /**
   * @return a localized message
   */
  public static String Member_New_REData_summary_txt() { return getLocaleMessages(defaultLocale).Member_New_REData_summary_txt_impl(); }
  public static String Member_New_REData_summary_txt(Locale locale) { return getLocaleMessages(locale).Member_New_REData_summary_txt_impl(); }
  private String Member_New_REData_summary_txt_impl() { return Member_New_REData_summary_txt; }

  /**
   * @return a localized message
   */
  public static String Delete_DimensionType_multi_tip() { return getLocaleMessages(defaultLocale).Delete_DimensionType_multi_tip_impl(); }
  public static String Delete_DimensionType_multi_tip(Locale locale) { return getLocaleMessages(locale).Delete_DimensionType_multi_tip_impl(); }
  private String Delete_DimensionType_multi_tip_impl() { return Delete_DimensionType_multi_tip; }

  /**
   * @return a localized message
   */
  public static String Validation_Error_SetDefault_Member_NoLongerInHierarchy_fmt_txt(Object arg0) { return getLocaleMessages(defaultLocale).Validation_Error_SetDefault_Member_NoLongerInHierarchy_fmt_txt_impl(arg0); }
  public static String Validation_Error_SetDefault_Member_NoLongerInHierarchy_fmt_txt(Locale locale, Object arg0) { return getLocaleMessages(locale).Validation_Error_SetDefault_Member_NoLongerInHierarchy_fmt_txt_impl(arg0); }
  private String Validation_Error_SetDefault_Member_NoLongerInHierarchy_fmt_txt_impl(Object arg0) { return MessageFormat.format(Validation_Error_SetDefault_Member_NoLongerInHierarchy_fmt_txt, arg0); }

  /**
   * @return a localized message
   */
  public static String Validation_Error_Remove_Member_NotPartOfHierarchy_fmt_txt(Object arg0) { return getLocaleMessages(defaultLocale).Validation_Error_Remove_Member_NotPartOfHierarchy_fmt_txt_impl(arg0); }
  public static String Validation_Error_Remove_Member_NotPartOfHierarchy_fmt_txt(Locale locale, Object arg0) { return getLocaleMessages(locale).Validation_Error_Remove_Member_NotPartOfHierarchy_fmt_txt_impl(arg0); }
  private String Validation_Error_Remove_Member_NotPartOfHierarchy_fmt_txt_impl(Object arg0) { return MessageFormat.format(Validation_Error_Remove_Member_NotPartOfHierarchy_fmt_txt, arg0); }

  /**
   * @return a localized message
   */
  public static String Find_Options_Org_FunctionalCurrency_control_label() { return getLocaleMessages(defaultLocale).Find_Options_Org_FunctionalCurrency_control_label_impl(); }
  public static String Find_Options_Org_FunctionalCurrency_control_label(Locale locale) { return getLocaleMessages(locale).Find_Options_Org_FunctionalCurrency_control_label_impl(); }
  private String Find_Options_Org_FunctionalCurrency_control_label_impl() { return Find_Options_Org_FunctionalCurrency_control_label; }

  /**
   * @return a localized message
   */
  public static String CalendarTemplate_Edit_LockComment_txt() { return getLocaleMessages(defaultLocale).CalendarTemplate_Edit_LockComment_txt_impl(); }
  public static String CalendarTemplate_Edit_LockComment_txt(Locale locale) { return getLocaleMessages(locale).CalendarTemplate_Edit_LockComment_txt_impl(); }
  private String CalendarTemplate_Edit_LockComment_txt_impl() { return CalendarTemplate_Edit_LockComment_txt; }

  /**
   * @return a localized message
   */
  public static String Dimension_ETLExport_window_title() { return getLocaleMessages(defaultLocale).Dimension_ETLExport_window_title_impl(); }
  public static String Dimension_ETLExport_window_title(Locale locale) { return getLocaleMessages(locale).Dimension_ETLExport_window_title_impl(); }
  private String Dimension_ETLExport_window_title_impl() { return Dimension_ETLExport_window_title; }

  /**
   * @return a localized message
   */
  public static String ShowMembers_tab_title_fmt(Object arg0) { return getLocaleMessages(defaultLocale).ShowMembers_tab_title_fmt_impl(arg0); }
  public static String ShowMembers_tab_title_fmt(Locale locale, Object arg0) { return getLocaleMessages(locale).ShowMembers_tab_title_fmt_impl(arg0); }
  private String ShowMembers_tab_title_fmt_impl(Object arg0) { return MessageFormat.format(ShowMembers_tab_title_fmt, arg0); }

  /**
   * @return a localized message
   */
  public static String Hierarchy_Delete_Members_Multi_LockFailed_fmt_txt(Object arg0) { return getLocaleMessages(defaultLocale).Hierarchy_Delete_Members_Multi_LockFailed_fmt_txt_impl(arg0); }
  public static String Hierarchy_Delete_Members_Multi_LockFailed_fmt_txt(Locale locale, Object arg0) { return getLocaleMessages(locale).Hierarchy_Delete_Members_Multi_LockFailed_fmt_txt_impl(arg0); }
  private String Hierarchy_Delete_Members_Multi_LockFailed_fmt_txt_impl(Object arg0) { return MessageFormat.format(Hierarchy_Delete_Members_Multi_LockFailed_fmt_txt, arg0); }

  /**
   * @return a localized message
   */
  public static String Export_Dimension_tip() { return getLocaleMessages(defaultLocale).Export_Dimension_tip_impl(); }
  public static String Export_Dimension_tip(Locale locale) { return getLocaleMessages(locale).Export_Dimension_tip_impl(); }
  private String Export_Dimension_tip_impl() { return Export_Dimension_tip; }

  /**
   * @return a localized message
   */
  public static String Validation_Error_Edit_Dimension_NoDimension_txt() { return getLocaleMessages(defaultLocale).Validation_Error_Edit_Dimension_NoDimension_txt_impl(); }
  public static String Validation_Error_Edit_Dimension_NoDimension_txt(Locale locale) { return getLocaleMessages(locale).Validation_Error_Edit_Dimension_NoDimension_txt_impl(); }
  private String Validation_Error_Edit_Dimension_NoDimension_txt_impl() { return Validation_Error_Edit_Dimension_NoDimension_txt; }

  /**
   * @return a localized message
   */
  public static String Validation_Error_Load_Dimension_Dimension_NoLongerExists_fmt_txt(Object arg0) { return getLocaleMessages(defaultLocale).Validation_Error_Load_Dimension_Dimension_NoLongerExists_fmt_txt_impl(arg0); }
  public static String Validation_Error_Load_Dimension_Dimension_NoLongerExists_fmt_txt(Locale locale, Object arg0) { return getLocaleMessages(locale).Validation_Error_Load_Dimension_Dimension_NoLongerExists_fmt_txt_impl(arg0); }
  private String Validation_Error_Load_Dimension_Dimension_NoLongerExists_fmt_txt_impl(Object arg0) { return MessageFormat.format(Validation_Error_Load_Dimension_Dimension_NoLongerExists_fmt_txt, arg0); }

  /**
   * @return a localized message
   */
  public static String DataLocale_Edit_LockError_txt() { return getLocaleMessages(defaultLocale).DataLocale_Edit_LockError_txt_impl(); }
  public static String DataLocale_Edit_LockError_txt(Locale locale) { return getLocaleMessages(locale).DataLocale_Edit_LockError_txt_impl(); }
  private String DataLocale_Edit_LockError_txt_impl() { return DataLocale_Edit_LockError_txt; }

  /**
   * @return a localized message
   */
  public static String Member_New_PeriodType_header_title() { return getLocaleMessages(defaultLocale).Member_New_PeriodType_header_title_impl(); }
  public static String Member_New_PeriodType_header_title(Locale locale) { return getLocaleMessages(locale).Member_New_PeriodType_header_title_impl(); }
  private String Member_New_PeriodType_header_title_impl() { return Member_New_PeriodType_header_title; }

  /**
   * @return a localized message
   */
  public static String Dimension_ETLOperation_NoAuditDetails_Warning_txt() { return getLocaleMessages(defaultLocale).Dimension_ETLOperation_NoAuditDetails_Warning_txt_impl(); }
  public static String Dimension_ETLOperation_NoAuditDetails_Warning_txt(Locale locale) { return getLocaleMessages(locale).Dimension_ETLOperation_NoAuditDetails_Warning_txt_impl(); }
  private String Dimension_ETLOperation_NoAuditDetails_Warning_txt_impl() { return Dimension_ETLOperation_NoAuditDetails_Warning_txt; }

  /**
   * @return a localized message
   */
  public static String Column_FormulaType_header_title() { return getLocaleMessages(defaultLocale).Column_FormulaType_header_title_impl(); }
  public static String Column_FormulaType_header_title(Locale locale) { return getLocaleMessages(locale).Column_FormulaType_header_title_impl(); }
  private String Column_FormulaType_header_title_impl() { return Column_FormulaType_header_title; }

  /**
   * @return a localized message
   */
  public static String New_DimensionMember_action_label() { return getLocaleMessages(defaultLocale).New_DimensionMember_action_label_impl(); }
  public static String New_DimensionMember_action_label(Locale locale) { return getLocaleMessages(locale).New_DimensionMember_action_label_impl(); }
  private String New_DimensionMember_action_label_impl() { return New_DimensionMember_action_label; }

  /**
   * @return a localized message
   */
  public static String Pane_Member_Properties_Account_AccountType_control_label() { return getLocaleMessages(defaultLocale).Pane_Member_Properties_Account_AccountType_control_label_impl(); }
  public static String Pane_Member_Properties_Account_AccountType_control_label(Locale locale) { return getLocaleMessages(locale).Pane_Member_Properties_Account_AccountType_control_label_impl(); }
  private String Pane_Member_Properties_Account_AccountType_control_label_impl() { return Pane_Member_Properties_Account_AccountType_control_label; }

  /**
   * @return a localized message
   */
  public static String Delete_Calendar_multi_tip() { return getLocaleMessages(defaultLocale).Delete_Calendar_multi_tip_impl(); }
  public static String Delete_Calendar_multi_tip(Locale locale) { return getLocaleMessages(locale).Delete_Calendar_multi_tip_impl(); }
  private String Delete_Calendar_multi_tip_impl() { return Delete_Calendar_multi_tip; }

  /**
   * @return a localized message
   */
  public static String Edit_CustomProperties_action_label() { return getLocaleMessages(defaultLocale).Edit_CustomProperties_action_label_impl(); }
  public static String Edit_CustomProperties_action_label(Locale locale) { return getLocaleMessages(locale).Edit_CustomProperties_action_label_impl(); }
  private String Edit_CustomProperties_action_label_impl() { return Edit_CustomProperties_action_label; }

  /**
   * @return a localized message
   */
  public static String Load_Dimension_tip() { return getLocaleMessages(defaultLocale).Load_Dimension_tip_impl(); }
  public static String Load_Dimension_tip(Locale locale) { return getLocaleMessages(locale).Load_Dimension_tip_impl(); }
  private String Load_Dimension_tip_impl() { return Load_Dimension_tip; }

  /**
   * @return a localized message
   */
  public static String Validation_Error_Remove_Member_NoLongerExists_fmt_txt(Object arg0) { return getLocaleMessages(defaultLocale).Validation_Error_Remove_Member_NoLongerExists_fmt_txt_impl(arg0); }
  public static String Validation_Error_Remove_Member_NoLongerExists_fmt_txt(Locale locale, Object arg0) { return getLocaleMessages(locale).Validation_Error_Remove_Member_NoLongerExists_fmt_txt_impl(arg0); }
  private String Validation_Error_Remove_Member_NoLongerExists_fmt_txt_impl(Object arg0) { return MessageFormat.format(Validation_Error_Remove_Member_NoLongerExists_fmt_txt, arg0); }

  /**
   * @return a localized message
   */
  public static String Load_Dimension_action_label() { return getLocaleMessages(defaultLocale).Load_Dimension_action_label_impl(); }
  public static String Load_Dimension_action_label(Locale locale) { return getLocaleMessages(locale).Load_Dimension_action_label_impl(); }
  private String Load_Dimension_action_label_impl() { return Load_Dimension_action_label; }

  /**
   * @return a localized message
   */
  public static String Hierarchy_New_DefaultMemberPage_description_txt() { return getLocaleMessages(defaultLocale).Hierarchy_New_DefaultMemberPage_description_txt_impl(); }
  public static String Hierarchy_New_DefaultMemberPage_description_txt(Locale locale) { return getLocaleMessages(locale).Hierarchy_New_DefaultMemberPage_description_txt_impl(); }
  private String Hierarchy_New_DefaultMemberPage_description_txt_impl() { return Hierarchy_New_DefaultMemberPage_description_txt; }

  /**
   * @return a localized message
   */
  public static String New_DimensionMember_tip() { return getLocaleMessages(defaultLocale).New_DimensionMember_tip_impl(); }
  public static String New_DimensionMember_tip(Locale locale) { return getLocaleMessages(locale).New_DimensionMember_tip_impl(); }
  private String New_DimensionMember_tip_impl() { return New_DimensionMember_tip; }

  /**
   * @return a localized message
   */
  public static String Member_New_FunctionalCurrency_summary_txt() { return getLocaleMessages(defaultLocale).Member_New_FunctionalCurrency_summary_txt_impl(); }
  public static String Member_New_FunctionalCurrency_summary_txt(Locale locale) { return getLocaleMessages(locale).Member_New_FunctionalCurrency_summary_txt_impl(); }
  private String Member_New_FunctionalCurrency_summary_txt_impl() { return Member_New_FunctionalCurrency_summary_txt; }

  /**
   * @return a localized message
   */
  public static String Validation_Error_Add_Target_Member_NoLongerInHierarchy_fmt_txt(Object arg0) { return getLocaleMessages(defaultLocale).Validation_Error_Add_Target_Member_NoLongerInHierarchy_fmt_txt_impl(arg0); }

    // Non-static fields for storing all messages.

    public static String Validation_Error_Add_Target_Member_NoLongerInHierarchy_fmt_txt(Locale __locale, final Object _new_dimensionMember)
    {
        return getLocaleMessages(__locale).Validation_Error_Add_Target_Member_NoLongerInHierarchy_fmt_txt_impl(_new_dimensionMember);
    }

    private String Validation_Error_Add_Target_Member_NoLongerInHierarchy_fmt_txt_impl(final Object _new_dimensionMember)
    {
      return MessageFormat.format(Validation_Error_Add_Target_Member_NoLongerInHierarchy_fmt_txt, _new_dimensionMember);
    }
    // Warning for a new member whose code matches a retired code
    public static String New_DimensionMember_retiredCodeWarning_txt() { return getLocaleMessages(defaultLocale).New_DimensionMember_retiredCodeWarning_txt_impl(); }
    public static String New_DimensionMember_retiredCodeWarning_txt(Locale __locale) { return getLocaleMessages(__locale).New_DimensionMember_retiredCodeWarning_txt_impl(); }

    private String New_DimensionMember_retiredCodeWarning_txt_impl() { return New_DimensionMember_retiredCodeWarning_txt; }
    public static String SetDefault_Member_tip() { return getLocaleMessages(defaultLocale).SetDefault_Member_tip_impl(); }
    public static String SetDefault_Member_tip(Locale __locale) { return getLocaleMessages(__locale).SetDefault_Member_tip_impl(); }

    private String SetDefault_Member_tip_impl() { return SetDefault_Member_tip; }
    public static String Member_New_BalanceTypePage_header_title() { return getLocaleMessages(defaultLocale).Member_New_BalanceTypePage_header_title_impl(); }
    public static String Member_New_BalanceTypePage_header_title(Locale __locale) { return getLocaleMessages(__locale).Member_New_BalanceTypePage_header_title_impl(); }

    private String Member_New_BalanceTypePage_header_title_impl() { return Member_New_BalanceTypePage_header_title; }
    public static String Delete_CustomProp_error_singleSelection_unknown_fmt_txt(Object name_sub_1, Object exceptionMessage_sub_2) { return getLocaleMessages(defaultLocale).Delete_CustomProp_error_singleSelection_unknown_fmt_txt_impl(name_sub_1, exceptionMessage_sub_2); }
    public static String Delete_CustomProp_error_singleSelection_unknown_fmt_txt(Locale __locale, Object name_sub_1, Object exceptionMessage_sub_2) { return getLocaleMessages(__locale).Delete_CustomProp_error_singleSelection_unknown_fmt_txt_impl(name_sub_1, exceptionMessage_sub_2); }

    private String Delete_CustomProp_error_singleSelection_unknown_fmt_txt_impl(Object name_sub_1, Object exceptionMessage_sub_2) { return MessageFormat.format(Delete_CustomProp_error_singleSelection_unknown_fmt_txt, name_sub_1, exceptionMessage_sub_2); }
    public static String Find_Options_Org_ReportingEntity_allValues_txt() { return getLocaleMessages(defaultLocale).Find_Options_Org_ReportingEntity_allValues_txt_impl(); }
    public static String Find_Options_Org_ReportingEntity_allValues_txt(Locale __locale) { return getLocaleMessages(__locale).Find_Options_Org_ReportingEntity_allValues_txt_impl(); }

    private String Find_Options_Org_ReportingEntity_allValues_txt_impl() { return Find_Options_Org_ReportingEntity_allValues_txt; }
    public static String Member_New_ReportingEntity_summary_txt() { return getLocaleMessages(defaultLocale).Member_New_ReportingEntity_summary_txt_impl(); }
    public static String Member_New_ReportingEntity_summary_txt(Locale __locale) { return getLocaleMessages(__locale).Member_New_ReportingEntity_summary_txt_impl(); }

    private String Member_New_ReportingEntity_summary_txt_impl() { return Member_New_ReportingEntity_summary_txt; }
    public static String Validation_Error_Add_Target_Member_NotPartOfHierarchy_fmt_txt(final Object _folder) { return getLocaleMessages(defaultLocale).Validation_Error_Add_Target_Member_NotPartOfHierarchy_fmt_txt_impl(_folder); }
    public static String Validation_Error_Add_Target_Member_NotPartOfHierarchy_fmt_txt(Locale __locale, final Object _folder) { return getLocaleMessages(__locale).Validation_Error_Add_Target_Member_NotPartOfHierarchy_fmt_txt_impl(_folder); }

    private String Validation_Error_Add_Target_Member_NotPartOfHierarchy_fmt_txt_impl(final Object _folder) { return MessageFormat.format(Validation_Error_Add_Target_Member_NotPartOfHierarchy_fmt_txt, _folder); }
    // Label for the selected column in the dual selector
    public static String DualSelector_Selected_control_label() { return getLocaleMessages(defaultLocale).DualSelector_Selected_control_label_impl(); }
    public static String DualSelector_Selected_control_label(Locale __locale) { return getLocaleMessages(__locale).DualSelector_Selected_control_label_impl(); }

    private String DualSelector_Selected_control_label_impl() { return DualSelector_Selected_control_label; }
    public static String Validation_Error_Duplicate_Calendar_unknown_fmt_txt(Object exceptionMessage_sub_1) { return getLocaleMessages(defaultLocale).Validation_Error_Duplicate_Calendar_unknown_fmt_txt_impl(exceptionMessage_sub_1); }
    public static String Validation_Error_Duplicate_Calendar_unknown_fmt_txt(Locale __locale, Object exceptionMessage_sub_1) { return getLocaleMessages(__locale).Validation_Error_Duplicate_Calendar_unknown_fmt_txt_impl(exceptionMessage_sub_1); }

    private String Validation_Error_Duplicate_Calendar_unknown_fmt_txt_impl(Object exceptionMessage_sub_1) { return MessageFormat.format(Validation_Error_Duplicate_Calendar_unknown_fmt_txt, exceptionMessage_sub_1); }
    public static String New_DimensionMembers_locked_fmt_txt(Object message) { return getLocaleMessages(defaultLocale).New_DimensionMembers_locked_fmt_txt_impl(message); }
    public static String New_DimensionMembers_locked_fmt_txt(Locale __locale, Object message) { return getLocaleMessages(__locale).New_DimensionMembers_locked_fmt_txt_impl(message); }

    private String New_DimensionMembers_locked_fmt_txt_impl(Object message) { return MessageFormat.format(New_DimensionMembers_locked_fmt_txt, message); }
    public static String Validation_Error_Edit_Dimension_NoLongerExists_fmt_txt(Object _dimension_name) { return getLocaleMessages(defaultLocale).Validation_Error_Edit_Dimension_NoLongerExists_fmt_txt_impl(_dimension_name); }
    public static String Validation_Error_Edit_Dimension_NoLongerExists_fmt_txt(Locale __locale, Object _dimension_name) { return getLocaleMessages(__locale).Validation_Error_Edit_Dimension_NoLongerExists_fmt_txt_impl(_dimension_name); }

    private String Validation_Error_Edit_Dimension_NoLongerExists_fmt_txt_impl(Object _dimension_name) { return MessageFormat.format(Validation_Error_Edit_Dimension_NoLongerExists_fmt_txt, _dimension_name); }
    public static String Validation_Error_Duplicate_Calendar_Calendar_NoLongerExists_fmt_txt(Object _calendar_name) { return getLocaleMessages(defaultLocale).Validation_Error_Duplicate_Calendar_Calendar_NoLongerExists_fmt_txt_impl(_calendar_name); }
    public static String Validation_Error_Duplicate_Calendar_Calendar_NoLongerExists_fmt_txt(Locale __locale, Object _calendar_name) { return getLocaleMessages(__locale).Validation_Error_Duplicate_Calendar_Calendar_NoLongerExists_fmt_txt_impl(_calendar_name); }

    private String Validation_Error_Duplicate_Calendar_Calendar_NoLongerExists_fmt_txt_impl(Object _calendar_name) { return MessageFormat.format(Validation_Error_Duplicate_Calendar_Calendar_NoLongerExists_fmt_txt, _calendar_name); }
    public static String Dimension_New_IDPage_header_title() { return getLocaleMessages(defaultLocale).Dimension_New_IDPage_header_title_impl(); }
    public static String Dimension_New_IDPage_header_title(Locale __locale) { return getLocaleMessages(__locale).Dimension_New_IDPage_header_title_impl(); }

    private String Dimension_New_IDPage_header_title_impl() { return Dimension_New_IDPage_header_title; }
    public static String ShowHierarchies_tip() { return getLocaleMessages(defaultLocale).ShowHierarchies_tip_impl(); }
    public static String ShowHierarchies_tip(Locale __locale) { return getLocaleMessages(__locale).ShowHierarchies_tip_impl(); }

    private String ShowHierarchies_tip_impl() { return ShowHierarchies_tip; }
    public static String Validation_Error_Delete_Hierarchy_unknown_fmt_txt(Object _hierarchy_name) { return getLocaleMessages(defaultLocale).Validation_Error_Delete_Hierarchy_unknown_fmt_txt_impl(_hierarchy_name); }
    public static String Validation_Error_Delete_Hierarchy_unknown_fmt_txt(Locale __locale, Object _hierarchy_name) { return getLocaleMessages(__locale).Validation_Error_Delete_Hierarchy_unknown_fmt_txt_impl(_hierarchy_name); }

    private String Validation_Error_Delete_Hierarchy_unknown_fmt_txt_impl(Object _hierarchy_name) { return MessageFormat.format(Validation_Error_Delete_Hierarchy_unknown_fmt_txt, _hierarchy_name); }
    public static String CustomProperty_IdPage_Type_control_label() { return getLocaleMessages(defaultLocale).CustomProperty_IdPage_Type_control_label_impl(); }
    public static String CustomProperty_IdPage_Type_control_label(Locale __locale) { return getLocaleMessages(__locale).CustomProperty_IdPage_Type_control_label_impl(); }

    private String CustomProperty_IdPage_Type_control_label_impl() { return CustomProperty_IdPage_Type_control_label; }
    // Description for a period
    public static String Member_New_Period_description_txt() { return getLocaleMessages(defaultLocale).Member_New_Period_description_txt_impl(); }
    public static String Member_New_Period_description_txt(Locale __locale) { return getLocaleMessages(__locale).Member_New_Period_description_txt_impl(); }

    private String Member_New_Period_description_txt_impl() { return Member_New_Period_description_txt; }
    public static String Validation_Error_Duplicate_Hierarchy_NoHierarchy_txt() { return getLocaleMessages(defaultLocale).Validation_Error_Duplicate_Hierarchy_NoHierarchy_txt_impl(); }
    public static String Validation_Error_Duplicate_Hierarchy_NoHierarchy_txt(Locale __locale) { return getLocaleMessages(__locale).Validation_Error_Duplicate_Hierarchy_NoHierarchy_txt_impl(); }

    private String Validation_Error_Duplicate_Hierarchy_NoHierarchy_txt_impl() { return Validation_Error_Duplicate_Hierarchy_NoHierarchy_txt; }
    public static String Validation_Error_Add_Target_Dimension_NoLongerExists_fmt_txt(Object _dimension_name) { return getLocaleMessages(defaultLocale).Validation_Error_Add_Target_Dimension_NoLongerExists_fmt_txt_impl(_dimension_name); }
    public static String Validation_Error_Add_Target_Dimension_NoLongerExists_fmt_txt(Locale __locale, Object _dimension_name) { return getLocaleMessages(__locale).Validation_Error_Add_Target_Dimension_NoLongerExists_fmt_txt_impl(_dimension_name); }

    private String Validation_Error_Add_Target_Dimension_NoLongerExists_fmt_txt_impl(Object _dimension_name) { return MessageFormat.format(Validation_Error_Add_Target_Dimension_NoLongerExists_fmt_txt, _dimension_name); }
    // Description for copying a member
    public static String Member_CopyMember_description_txt() { return getLocaleMessages(defaultLocale).Member_CopyMember_description_txt_impl(); }
    public static String Member_CopyMember_description_txt(Locale __locale) { return getLocaleMessages(__locale).Member_CopyMember_description_txt_impl(); }

    private String Member_CopyMember_description_txt_impl() { return Member_CopyMember_description_txt; }
    public static String Validation_Error_Delete_DimensionType_DimensionType_NoLongerExists_fmt_txt(Object _dimension_type_name) { return getLocaleMessages(defaultLocale).Validation_Error_Delete_DimensionType_DimensionType_NoLongerExists_fmt_txt_impl(_dimension_type_name); }
    public static String Validation_Error_Delete_DimensionType_DimensionType_NoLongerExists_fmt_txt(Locale __locale, Object _dimension_type_name) { return getLocaleMessages(__locale).Validation_Error_Delete_DimensionType_DimensionType_NoLongerExists_fmt_txt_impl(_dimension_type_name); }

    private String Validation_Error_Delete_DimensionType_DimensionType_NoLongerExists_fmt_txt_impl(Object _dimension_type_name) { return MessageFormat.format(Validation_Error_Delete_DimensionType_DimensionType_NoLongerExists_fmt_txt, _dimension_type_name); }
    public static String DefaultHierarchyMember_Prompt_window_title() { return getLocaleMessages(defaultLocale).DefaultHierarchyMember_Prompt_window_title_impl(); }
    public static String DefaultHierarchyMember_Prompt_window_title(Locale __locale) { return getLocaleMessages(__locale).DefaultHierarchyMember_Prompt_window_title_impl(); }

    private String DefaultHierarchyMember_Prompt_window_title_impl() { return DefaultHierarchyMember_Prompt_window_title; }
    public static String Properties_DimensionType_tip() { return getLocaleMessages(defaultLocale).Properties_DimensionType_tip_impl(); }
    public static String Properties_DimensionType_tip(Locale __locale) { return getLocaleMessages(__locale).Properties_DimensionType_tip_impl(); }

    private String Properties_DimensionType_tip_impl() { return Properties_DimensionType_tip; }
    public static String Dimension_ETLLoad_NONEMember_checkbox_label() { return getLocaleMessages(defaultLocale).Dimension_ETLLoad_NONEMember_checkbox_label_impl(); }
    public static String Dimension_ETLLoad_NONEMember_checkbox_label(Locale __locale) { return getLocaleMessages(__locale).Dimension_ETLLoad_NONEMember_checkbox_label_impl(); }

    private String Dimension_ETLLoad_NONEMember_checkbox_label_impl() { return Dimension_ETLLoad_NONEMember_checkbox_label; }
    public static String Add_Member_tip() { return getLocaleMessages(defaultLocale).Add_Member_tip_impl(); }
    public static String Add_Member_tip(Locale __locale) { return getLocaleMessages(__locale).Add_Member_tip_impl(); }

    private String Add_Member_tip_impl() { return Add_Member_tip; }
    // When attempting to edit a member that no longer exists
    public static String Validation_Error_Edit_Member_NoMember_txt() { return getLocaleMessages(defaultLocale).Validation_Error_Edit_Member_NoMember_txt_impl(); }
    public static String Validation_Error_Edit_Member_NoMember_txt(Locale __locale) { return getLocaleMessages(__locale).Validation_Error_Edit_Member_NoMember_txt_impl(); }

    private String Validation_Error_Edit_Member_NoMember_txt_impl() { return Validation_Error_Edit_Member_NoMember_txt; }
    public static String DoubleClickCommand_error_unknown_fmt_txt(Object exceptionMessage_sub_1) { return getLocaleMessages(defaultLocale).DoubleClickCommand_error_unknown_fmt_txt_impl(exceptionMessage_sub_1); }
    public static String DoubleClickCommand_error_unknown_fmt_txt(Locale __locale, Object exceptionMessage_sub_1) { return getLocaleMessages(__locale).DoubleClickCommand_error_unknown_fmt_txt_impl(exceptionMessage_sub_1); }

    private String DoubleClickCommand_error_unknown_fmt_txt_impl(Object exceptionMessage_sub_1) { return MessageFormat.format(DoubleClickCommand_error_unknown_fmt_txt, exceptionMessage_sub_1); }
    public static String Delete_Dimension_single_secondary_message_txt() { return getLocaleMessages(defaultLocale).Delete_Dimension_single_secondary_message_txt_impl(); }
    public static String Delete_Dimension_single_secondary_message_txt(Locale __locale) { return getLocaleMessages(__locale).Delete_Dimension_single_secondary_message_txt_impl(); }

    private String Delete_Dimension_single_secondary_message_txt_impl() { return Delete_Dimension_single_secondary_message_txt; }
    public static String Delete_Hierarchy_Members_error_singleSelection_unknown_fmt_txt(Object exceptionMessage_sub_1) { return getLocaleMessages(defaultLocale).Delete_Hierarchy_Members_error_singleSelection_unknown_fmt_txt_impl(exceptionMessage_sub_1); }
    public static String Delete_Hierarchy_Members_error_singleSelection_unknown_fmt_txt(Locale __locale, Object exceptionMessage_sub_1) { return getLocaleMessages(__locale).Delete_Hierarchy_Members_error_singleSelection_unknown_fmt_txt_impl(exceptionMessage_sub_1); }

    private String Delete_Hierarchy_Members_error_singleSelection_unknown_fmt_txt_impl(Object exceptionMessage_sub_1) { return MessageFormat.format(Delete_Hierarchy_Members_error_singleSelection_unknown_fmt_txt, exceptionMessage_sub_1); }
    public static String Validation_Error_Move_Target_Dimension_NoLongerExists_fmt_txt(Object _dimension_name) { return getLocaleMessages(defaultLocale).Validation_Error_Move_Target_Dimension_NoLongerExists_fmt_txt_impl(_dimension_name); }
    public static String Validation_Error_Move_Target_Dimension_NoLongerExists_fmt_txt(Locale __locale, Object _dimension_name) { return getLocaleMessages(__locale).Validation_Error_Move_Target_Dimension_NoLongerExists_fmt_txt_impl(_dimension_name); }

    private String Validation_Error_Move_Target_Dimension_NoLongerExists_fmt_txt_impl(Object _dimension_name) { return MessageFormat.format(Validation_Error_Move_Target_Dimension_NoLongerExists_fmt_txt, _dimension_name); }
    public static String HierarchyMember_Remove_LockError_txt() { return getLocaleMessages(defaultLocale).HierarchyMember_Remove_LockError_txt_impl(); }
    public static String HierarchyMember_Remove_LockError_txt(Locale __locale) { return getLocaleMessages(__locale).HierarchyMember_Remove_LockError_txt_impl(); }

    private String HierarchyMember_Remove_LockError_txt_impl() { return HierarchyMember_Remove_LockError_txt; }
    public static String Delete_DimensionMember_error_singleSelection_noLongerExists_fmt_txt(Object exceptionMessage_sub_1) { return getLocaleMessages(defaultLocale).Delete_DimensionMember_error_singleSelection_noLongerExists_fmt_txt_impl(exceptionMessage_sub_1); }
    public static String Delete_DimensionMember_error_singleSelection_noLongerExists_fmt_txt(Locale __locale, Object exceptionMessage_sub_1) { return getLocaleMessages(__locale).Delete_DimensionMember_error_singleSelection_noLongerExists_fmt_txt_impl(exceptionMessage_sub_1); }

    private String Delete_DimensionMember_error_singleSelection_noLongerExists_fmt_txt_impl(Object exceptionMessage_sub_1) { return MessageFormat.format(Delete_DimensionMember_error_singleSelection_noLongerExists_fmt_txt, exceptionMessage_sub_1); }
    public static String Delete_Hierarchy_Members_error_multiSelection_unknown_fmt_txt(Object exceptionMessage_sub_1) { return getLocaleMessages(defaultLocale).Delete_Hierarchy_Members_error_multiSelection_unknown_fmt_txt_impl(exceptionMessage_sub_1); }
    public static String Delete_Hierarchy_Members_error_multiSelection_unknown_fmt_txt(Locale __locale, Object exceptionMessage_sub_1) { return getLocaleMessages(__locale).Delete_Hierarchy_Members_error_multiSelection_unknown_fmt_txt_impl(exceptionMessage_sub_1); }

	private String Pane_Member_Properties_Account_Error_MissingXRateType_txt_impl() {
		return Pane_Member_Properties_Account_Error_MissingXRateType_txt;
	}

	/**
	 * The default summary shown when selecting a formula type.
	 */
	public static String Member_New_FormulaType_summary_txt() {
		return getLocaleMessages(defaultLocale).Member_New_FormulaType_summary_txt_impl();
	}

	/**
	 * The default summary shown when selecting a formula type.
	 */
	public static String Member_New_FormulaType_summary_txt(Locale locale) {
		return getLocaleMessages(locale).Member_New_FormulaType_summary_txt_impl();
	}

	/**
	 * The default summary shown when selecting a formula type.
	 */
	private String Member_New_FormulaType_summary_txt_impl() {
		return Member_New_FormulaType_summary_txt;
	}

	public static String Pane_Member_Properties_Account_Error_MissingAccountType_txt() {
		return getLocaleMessages(defaultLocale).Pane_Member_Properties_Account_Error_MissingAccountType_txt_impl();
	}

	public static String Pane_Member_Properties_Account_Error_MissingAccountType_txt(Locale locale) {
		return getLocaleMessages(locale).Pane_Member_Properties_Account_Error_MissingAccountType_txt_impl();
	}

	private String Pane_Member_Properties_Account_Error_MissingAccountType_txt_impl() {
		return Pane_Member_Properties_Account_Error_MissingAccountType_txt;
	}

	public static String Validation_Error_Member_unknown_fmt_txt(Object value) {
		return getLocaleMessages(defaultLocale).Validation_Error_Member_unknown_fmt_txt_impl(value);
	}

	public static String Validation_Error_Member_unknown_fmt_txt(Locale locale, Object value) {
		return getLocaleMessages(locale).Validation_Error_Member_unknown_fmt_txt_impl(value);
	}

	private String Validation_Error_Member_unknown_fmt_txt_impl(Object value) {
		return MessageFormat.format(Validation_Error_Member_unknown_fmt_txt, value);
	}

	public static String Validation_Error_Duplicate_Member_NoMembers_txt() {
		return getLocaleMessages(defaultLocale).Validation_Error_Duplicate_Member_NoMembers_txt_impl();
	}

	public static String Validation_Error_Duplicate_Member_NoMembers_txt(Locale locale) {
		return getLocaleMessages(locale).Validation_Error_Duplicate_Member_NoMembers_txt_impl();
	}

	private String Validation_Error_Duplicate_Member_NoMembers_txt_impl() {
		return Validation_Error_Duplicate_Member_NoMembers_txt;
	}

	public static String Pane_Member_Properties_Account_ExchangeRateType_control_label() {
		return getLocaleMessages(defaultLocale).Pane_Member_Properties_Account_ExchangeRateType_control_label_impl();
	}

	public static String Pane_Member_Properties_Account_ExchangeRateType_control_label(Locale locale) {
		return getLocaleMessages(locale).Pane_Member_Properties_Account_ExchangeRateType_control_label_impl();
	}

	private String Pane_Member_Properties_Account_ExchangeRateType_control_label_impl() {
		return Pane_Member_Properties_Account_ExchangeRateType_control_label;
	}

	public static String Find_Options_Account_IntercompanyType_control_label() {
		return getLocaleMessages(defaultLocale).Find_Options_Account_IntercompanyType_control_label_impl();
	}

	public static String Find_Options_Account_IntercompanyType_control_label(Locale locale) {
		return getLocaleMessages(locale).Find_Options_Account_IntercompanyType_control_label_impl();
	}

	private String Find_Options_Account_IntercompanyType_control_label_impl() {
		return Find_Options_Account_IntercompanyType_control_label;
	}

	public static String Remove_HierarchyMember_progressMessage_member_fmt_txt(Object dimensionCode, Object hierarchyCode, Object memberValue) {
		return getLocaleMessages(defaultLocale).Remove_HierarchyMember_progressMessage_member_fmt_txt_impl(dimensionCode, hierarchyCode, memberValue);
	}

	public static String Remove_HierarchyMember_progressMessage_member_fmt_txt(Locale locale, Object dimensionCode, Object hierarchyCode, Object memberValue) {
		return getLocaleMessages(locale).Remove_HierarchyMember_progressMessage_member_fmt_txt_impl(dimensionCode, hierarchyCode, memberValue);
	}

	private String Remove_HierarchyMember_progressMessage_member_fmt_txt_impl(Object dimensionCode, Object hierarchyCode, Object memberValue) {
		return MessageFormat.format(Remove_HierarchyMember_progressMessage_member_fmt_txt, dimensionCode, hierarchyCode, memberValue);
	}

	public static String Hierarchy_New_CreatingHierarchy_TaskMsg_txt() {
		return getLocaleMessages(defaultLocale).Hierarchy_New_CreatingHierarchy_TaskMsg_txt_impl();
	}

	public static String Hierarchy_New_CreatingHierarchy_TaskMsg_txt(Locale locale) {
		return getLocaleMessages(locale).Hierarchy_New_CreatingHierarchy_TaskMsg_txt_impl();
	}

	private String Hierarchy_New_CreatingHierarchy_TaskMsg_txt_impl() {
		return Hierarchy_New_CreatingHierarchy_TaskMsg_txt;
	}

	public static String Delete_Dimension_multi_secondary_message_txt() {
		return getLocaleMessages(defaultLocale).Delete_Dimension_multi_secondary_message_txt_impl();
	}

	public static String Delete_Dimension_multi_secondary_message_txt(Locale locale) {
		return getLocaleMessages(locale).Delete_Dimension_multi_secondary_message_txt_impl();
	}

	private String Delete_Dimension_multi_secondary_message_txt_impl() {
		return Delete_Dimension_multi_secondary_message_txt;
	}

	public static String Delete_DataLocale_single_tip() {
		return getLocaleMessages(defaultLocale).Delete_DataLocale_single_tip_impl();
	}

	public static String Delete_DataLocale_single_tip(Locale locale) {
		return getLocaleMessages(locale).Delete_DataLocale_single_tip_impl();
	}

	private String Delete_DataLocale_single_tip_impl() {
		return Delete_DataLocale_single_tip;
	}

	public static String ShowMembers_tip() {
		return getLocaleMessages(defaultLocale).ShowMembers_tip_impl();
	}

	public static String ShowMembers_tip(Locale locale) {
		return getLocaleMessages(locale).ShowMembers_tip_impl();
	}

	private String ShowMembers_tip_impl() {
		return ShowMembers_tip;
	}

	public static String Dimension_NewMembers_LockError_txt() {
		return getLocaleMessages(defaultLocale).Dimension_NewMembers_LockError_txt_impl();
	}

	public static String Dimension_NewMembers_LockError_txt(Locale locale) {
		return getLocaleMessages(locale).Dimension_NewMembers_LockError_txt_impl();
	}

	private String Dimension_NewMembers_LockError_txt_impl() {
		return Dimension_NewMembers_LockError_txt;
	}

	public static String Dimension_ETLLoad_Users_checkbox_label() {
		return getLocaleMessages(defaultLocale).Dimension_ETLLoad_Users_checkbox_label_impl();
	}

	public static String Dimension_ETLLoad_Users_checkbox_label(Locale locale) {
		return getLocaleMessages(locale).Dimension_ETLLoad_Users_checkbox_label_impl();
	}

	private String Dimension_ETLLoad_Users_checkbox_label_impl() {
		return Dimension_ETLLoad_Users_checkbox_label;
	}

	public static String Validation_Error_Remove_Member_unknown_fmt_txt(Object value) {
		return getLocaleMessages(defaultLocale).Validation_Error_Remove_Member_unknown_fmt_txt_impl(value);
	}

	public static String Validation_Error_Remove_Member_unknown_fmt_txt(Locale locale, Object value) {
		return getLocaleMessages(locale).Validation_Error_Remove_Member_unknown_fmt_txt_impl(value);
	}

	private String Validation_Error_Remove_Member_unknown_fmt_txt_impl(Object value) {
		return MessageFormat.format(Validation_Error_Remove_Member_unknown_fmt_txt, value);
	}

	public static String Validation_Error_Edit_DataLocale_unknown_fmt_txt(Object value) {
		return getLocaleMessages(defaultLocale).Validation_Error_Edit_DataLocale_unknown_fmt_txt_impl(value);
	}

	public static String Validation_Error_Edit_DataLocale_unknown_fmt_txt(Locale locale, Object value) {
		return getLocaleMessages(locale).Validation_Error_Edit_DataLocale_unknown_fmt_txt_impl(value);
	}

	private String Validation_Error_Edit_DataLocale_unknown_fmt_txt_impl(Object value) {
		return MessageFormat.format(Validation_Error_Edit_DataLocale_unknown_fmt_txt, value);
	}

	/**
	 * Descriptive text shown on the ID Page of the New Dimension wizard
	 * 
	 */
	public static String Dimension_New_IDPage_description_txt() {
		return getLocaleMessages(defaultLocale).Dimension_New_IDPage_description_txt_impl();
	}

	/**
	 * Descriptive text shown on the ID Page of the New Dimension wizard
	 * 
	 */
	public static String Dimension_New_IDPage_description_txt(Locale locale) {
		return getLocaleMessages(locale).Dimension_New_IDPage_description_txt_impl();
	}

	/**
	 * Descriptive text shown on the ID Page of the New Dimension wizard
	 * 
	 */
	private String Dimension_New_IDPage_description_txt_impl() {
		return Dimension_New_IDPage_description_txt;
	}

	public static String DataLocale_SetDefault_LockError_txt() {
		return getLocaleMessages(defaultLocale).DataLocale_SetDefault_LockError_txt_impl();
	}

	public static String DataLocale_SetDefault_LockError_txt(Locale locale) {
		return getLocaleMessages(locale).DataLocale_SetDefault_LockError_txt_impl();
	}

	private String DataLocale_SetDefault_LockError_txt_impl() {
		return DataLocale_SetDefault_LockError_txt;
	}

	public static String Validation_Error_Move_Target_Hierarchy_unknown_fmt_txt(Object value) {
		return getLocaleMessages(defaultLocale).Validation_Error_Move_Target_Hierarchy_unknown_fmt_txt_impl(value);
	}

	public static String Validation_Error_Move_Target_Hierarchy_unknown_fmt_txt(Locale locale, Object value) {
		return getLocaleMessages(locale).Validation_Error_Move_Target_Hierarchy_unknown_fmt_txt_impl(value);
	}

	private String Validation_Error_Move_Target_Hierarchy_unknown_fmt_txt_impl(Object value) {
		return MessageFormat.format(Validation_Error_Move_Target_Hierarchy_unknown_fmt_txt, value);
	}

	public static String Validation_Error_SetDefault_DataLocale_DataLocale_NoLongerExists_fmt_txt(Object value) {
		return getLocaleMessages(defaultLocale).Validation_Error_SetDefault_DataLocale_DataLocale_NoLongerExists_fmt_txt_impl(value);
	}

	public static String Validation_Error_SetDefault_DataLocale_DataLocale_NoLongerExists_fmt_txt(Locale locale, Object value) {
		return getLocaleMessages(locale).Validation_Error_SetDefault_DataLocale_DataLocale_NoLongerExists_fmt_txt_impl(value);
	}

	private String Validation_Error_SetDefault_DataLocale_DataLocale_NoLongerExists_fmt_txt_impl(Object value) {
		return MessageFormat.format(Validation_Error_SetDefault_DataLocale_DataLocale_NoLongerExists_fmt_txt, value);
	}

	public static String Find_Options_Account_AccountType_allValues_txt() {
		return getLocaleMessages(defaultLocale).Find_Options_Account_AccountType_allValues_txt_impl();
	}

	public static String Find_Options_Account_AccountType_allValues_txt(Locale locale) {
		return getLocaleMessages(locale).Find_Options_Account_AccountType_allValues_txt_impl();
	}

	private String Find_Options_Account_AccountType_allValues_txt_impl() {
		return Find_Options_Account_AccountType_allValues_txt;
	}

	/**
	 * Descriptive text shown on the ID Page of the New Hierarchy wizard
	 * 
	 */
	public static String Hierarchy_New_IDPage_description_txt() {
		return getLocaleMessages(defaultLocale).Hierarchy_New_IDPage_description_txt_impl();
	}

	/**
	 * Descriptive text shown on the ID Page of the New Hierarchy wizard
	 * 
	 */
	public static String Hierarchy_New_IDPage_description_txt(Locale locale) {
		return getLocaleMessages(locale).Hierarchy_New_IDPage_description_txt_impl();
	}

	/**
	 * Descriptive text shown on the ID Page of the New Hierarchy wizard
	 * 
	 */
	private String Hierarchy_New_IDPage_description_txt_impl() {
		return Hierarchy_New_IDPage_description_txt;
	}

	public static String Member_New_CTASource_description_txt() {
		return getLocaleMessages(defaultLocale).Member_New_CTASource_description_txt_impl();
	}

	public static String Member_New_CTASource_description_txt(Locale locale) {
		return getLocaleMessages(locale).Member_New_CTASource_description_txt_impl();
	}

	private String Member_New_CTASource_description_txt_impl() {
		return Member_New_CTASource_description_txt;
	}

	public static String Pane_Member_Properties_Account_RollForwardMethod_control_label() {
		return getLocaleMessages(defaultLocale).Pane_Member_Properties_Account_RollForwardMethod_control_label_impl();
	}

	public static String Pane_Member_Properties_Account_RollForwardMethod_control_label(Locale locale) {
		return getLocaleMessages(locale).Pane_Member_Properties_Account_RollForwardMethod_control_label_impl();
	}

	private String Pane_Member_Properties_Account_RollForwardMethod_control_label_impl() {
		return Pane_Member_Properties_Account_RollForwardMethod_control_label;
	}

	public static String Validation_Error_Copy_Source_Member_unknown_fmt_txt(Object value) {
		return getLocaleMessages(defaultLocale).Validation_Error_Copy_Source_Member_unknown_fmt_txt_impl(value);
	}

	public static String Validation_Error_Copy_Source_Member_unknown_fmt_txt(Locale locale, Object value) {
		return getLocaleMessages(locale).Validation_Error_Copy_Source_Member_unknown_fmt_txt_impl(value);
	}

	private String Validation_Error_Copy_Source_Member_unknown_fmt_txt_impl(Object value) {
		return MessageFormat.format(Validation_Error_Copy_Source_Member_unknown_fmt_txt, value);
	}

	/**
	 * Hierarchy Member Move Lock Comment Text
	 * 
	 */
	public static String HierarchyMember_Move_LockComment_txt() {
		return getLocaleMessages(defaultLocale).HierarchyMember_Move_LockComment_txt_impl();
	}

	/**
	 * Hierarchy Member Move Lock Comment Text
	 * 
	 */
	public static String HierarchyMember_Move_LockComment_txt(Locale locale) {
		return getLocaleMessages(locale).HierarchyMember_Move_LockComment_txt_impl();
	}

	/**
	 * Hierarchy Member Move Lock Comment Text
	 * 
	 */
	private String HierarchyMember_Move_LockComment_txt_impl() {
		return HierarchyMember_Move_LockComment_txt;
	}

	public static String Validation_Error_Calendar_unknown_fmt_txt(Object value) {
		return getLocaleMessages(defaultLocale).Validation_Error_Calendar_unknown_fmt_txt_impl(value);
	}

	public static String Validation_Error_Calendar_unknown_fmt_txt(Locale locale, Object value) {
		return getLocaleMessages(locale).Validation_Error_Calendar_unknown_fmt_txt_impl(value);
	}

	private String Validation_Error_Calendar_unknown_fmt_txt_impl(Object value) {
		return MessageFormat.format(Validation_Error_Calendar_unknown_fmt_txt, value);
	}

	public static String Validation_Error_SetDefault_Member_unknown_fmt_txt(Object value) {
		return getLocaleMessages(defaultLocale).Validation_Error_SetDefault_Member_unknown_fmt_txt_impl(value);
	}

	public static String Validation_Error_SetDefault_Member_unknown_fmt_txt(Locale locale, Object value) {
		return getLocaleMessages(locale).Validation_Error_SetDefault_Member_unknown_fmt_txt_impl(value);
	}

	private String Validation_Error_SetDefault_Member_unknown_fmt_txt_impl(Object value) {
		return MessageFormat.format(Validation_Error_SetDefault_Member_unknown_fmt_txt, value);
	}

	/**
	 * The action label for creating a new custom property
	 * 
	 */
	public static String New_CustomProperty_action_label() {
		return getLocaleMessages(defaultLocale).New_CustomProperty_action_label_impl();
	}

	/**
	 * The action label for creating a new custom property
	 * 
	 */
	public static String New_CustomProperty_action_label(Locale locale) {
		return getLocaleMessages(locale).New_CustomProperty_action_label_impl();
	}

	/**
	 * The action label for creating a new custom property
	 * 
	 */
	private String New_CustomProperty_action_label_impl() {
		return New_CustomProperty_action_label;
	}

	public static String Find_Options_CustomProperties_PropertyType_header_title() {
		return getLocaleMessages(defaultLocale).Find_Options_CustomProperties_PropertyType_header_title_impl();
	}

	public static String Find_Options_CustomProperties_PropertyType_header_title(Locale locale) {
		return getLocaleMessages(locale).Find_Options_CustomProperties_PropertyType_header_title_impl();
	}

	private String Find_Options_CustomProperties_PropertyType_header_title_impl() {
		return Find_Options_CustomProperties_PropertyType_header_title;
	}

	public static String Hierarchy_Add_LockError_txt() {
		return getLocaleMessages(defaultLocale).Hierarchy_Add_LockError_txt_impl();
	}

	public static String Hierarchy_Add_LockError_txt(Locale locale) {
		return getLocaleMessages(locale).Hierarchy_Add_LockError_txt_impl();
	}

	private String Hierarchy_Add_LockError_txt_impl() {
		return Hierarchy_Add_LockError_txt;
	}

	public static String Column_ReportingEntity_header_title() {
		return getLocaleMessages(defaultLocale).Column_ReportingEntity_header_title_impl();
	}

	public static String Column_ReportingEntity_header_title(Locale locale) {
		return getLocaleMessages(locale).Column_ReportingEntity_header_title_impl();
	}

	private String Column_ReportingEntity_header_title_impl() {
		return Column_ReportingEntity_header_title;
	}

	public static String Pane_Member_Properties_Account_BalanceType_Debit_radio_label() {
		return getLocaleMessages(defaultLocale).Pane_Member_Properties_Account_BalanceType_Debit_radio_label_impl();
	}

	public static String Pane_Member_Properties_Account_BalanceType_Debit_radio_label(Locale locale) {
		return getLocaleMessages(locale).Pane_Member_Properties_Account_BalanceType_Debit_radio_label_impl();
	}

	private String Pane_Member_Properties_Account_BalanceType_Debit_radio_label_impl() {
		return Pane_Member_Properties_Account_BalanceType_Debit_radio_label;
	}

	/**
	 * Delete Dimension Lock Comment Text
	 * 
	 */
	public static String Dimension_Delete_LockComment_txt() {
		return getLocaleMessages(defaultLocale).Dimension_Delete_LockComment_txt_impl();
	}

	/**
	 * Delete Dimension Lock Comment Text
	 * 
	 */
	public static String Dimension_Delete_LockComment_txt(Locale locale) {
		return getLocaleMessages(locale).Dimension_Delete_LockComment_txt_impl();
	}

	/**
	 * Delete Dimension Lock Comment Text
	 * 
	 */
	private String Dimension_Delete_LockComment_txt_impl() {
		return Dimension_Delete_LockComment_txt;
	}

	public static String Validation_Error_Move_Target_Member_NoLongerExists_fmt_txt(Object value) {
		return getLocaleMessages(defaultLocale).Validation_Error_Move_Target_Member_NoLongerExists_fmt_txt_impl(value);
	}

	public static String Validation_Error_Move_Target_Member_NoLongerExists_fmt_txt(Locale locale, Object value) {
		return getLocaleMessages(locale).Validation_Error_Move_Target_Member_NoLongerExists_fmt_txt_impl(value);
	}

	private String Validation_Error_Move_Target_Member_NoLongerExists_fmt_txt_impl(Object value) {
		return MessageFormat.format(Validation_Error_Move_Target_Member_NoLongerExists_fmt_txt, value);
	}

	public static String Column_StartDate_header_title() {
		return getLocaleMessages(defaultLocale).Column_StartDate_header_title_impl();
	}

	public static String Column_StartDate_header_title(Locale locale) {
		return getLocaleMessages(locale).Column_StartDate_header_title_impl();
	}

	private String Column_StartDate_header_title_impl() {
		return Column_StartDate_header_title;
	}

	/**
	 * Text shown for the Name of a custom property type
	 * 
	 */
	public static String Property_TypeName_txt() {
		return getLocaleMessages(defaultLocale).Property_TypeName_txt_impl();
	}

	/**
	 * Text shown for the Name of a custom property type
	 * 
	 */
	public static String Property_TypeName_txt(Locale locale) {
		return getLocaleMessages(locale).Property_TypeName_txt_impl();
	}

	private String Property_TypeName_txt_impl(){
		return this.Property_TypeName_txt;
	}

	public static String Member_New_Period_summary_txt(){
		return getLocaleMessages(defaultLocale).Member_New_Period_summary_txt_impl();
	}

	public static String Member_New_Period_summary_txt(Locale locale){
		return getLocaleMessages(locale).Member_New_Period_summary_txt_impl();
	}

	private String Member_New_Period_summary_txt_impl(){
		return this.Member_New_Period_summary_txt;
	}

	public static String Member_CustomProperties_Add_Property_control_label(){
		return getLocaleMessages(defaultLocale).Member_CustomProperties_Add_Property_control_label_impl();
	}

	public static String Member_CustomProperties_Add_Property_control_label(Locale locale){
		return getLocaleMessages(locale).Member_CustomProperties_Add_Property_control_label_impl();
	}

	private String Member_CustomProperties_Add_Property_control_label_impl(){
		return this.Member_CustomProperties_Add_Property_control_label;
	}

	public static String Remove_HierarchyMember_progressMessage_updating_txt(){
		return getLocaleMessages(defaultLocale).Remove_HierarchyMember_progressMessage_updating_txt_impl();
	}

	public static String Remove_HierarchyMember_progressMessage_updating_txt(Locale locale){
		return getLocaleMessages(locale).Remove_HierarchyMember_progressMessage_updating_txt_impl();
	}

	private String Remove_HierarchyMember_progressMessage_updating_txt_impl(){
		return this.Remove_HierarchyMember_progressMessage_updating_txt;
	}

	public static String Property_Edit_LockError_txt(){
		return getLocaleMessages(defaultLocale).Property_Edit_LockError_txt_impl();
	}

	public static String Property_Edit_LockError_txt(Locale locale){
		return getLocaleMessages(locale).Property_Edit_LockError_txt_impl();
	}

	private String Property_Edit_LockError_txt_impl(){
		return this.Property_Edit_LockError_txt;
	}

	public static String DimensionMember_Copy_LockError_txt(){
		return getLocaleMessages(defaultLocale).DimensionMember_Copy_LockError_txt_impl();
	}

	public static String DimensionMember_Copy_LockError_txt(Locale locale){
		return getLocaleMessages(locale).DimensionMember_Copy_LockError_txt_impl();
	}

	private String DimensionMember_Copy_LockError_txt_impl(){
		return this.DimensionMember_Copy_LockError_txt;
	}

	public static String Find_Option_Dimension_DimensionType_allValues_txt(){
		return getLocaleMessages(defaultLocale).Find_Option_Dimension_DimensionType_allValues_txt_impl();
	}

	public static String Find_Option_Dimension_DimensionType_allValues_txt(Locale locale){
		return getLocaleMessages(locale).Find_Option_Dimension_DimensionType_allValues_txt_impl();
	}

	private String Find_Option_Dimension_DimensionType_allValues_txt_impl(){
		return this.Find_Option_Dimension_DimensionType_allValues_txt;
	}

	public static String Validation_Error_Export_Dimension_NoDimension_txt(){
		return getLocaleMessages(defaultLocale).Validation_Error_Export_Dimension_NoDimension_txt_impl();
	}

	public static String Validation_Error_Export_Dimension_NoDimension_txt(Locale locale){
		return getLocaleMessages(locale).Validation_Error_Export_Dimension_NoDimension_txt_impl();
	}

	private String Validation_Error_Export_Dimension_NoDimension_txt_impl(){
		return this.Validation_Error_Export_Dimension_NoDimension_txt;
	}

	public static String Validation_Error_Hierarchy_NoLongerExists_fmt_txt(Object arg0){
		return getLocaleMessages(defaultLocale).Validation_Error_Hierarchy_NoLongerExists_fmt_txt_impl(arg0);
	}

	public static String Validation_Error_Hierarchy_NoLongerExists_fmt_txt(Locale locale, Object arg0){
		return getLocaleMessages(locale).Validation_Error_Hierarchy_NoLongerExists_fmt_txt_impl(arg0);
	}

	private String Validation_Error_Hierarchy_NoLongerExists_fmt_txt_impl(Object arg0){
		return MessageFormat.format(this.Validation_Error_Hierarchy_NoLongerExists_fmt_txt, arg0);
	}

	public static String ExportDimension_Error_MissingColumns_fmt_txt(Object arg0, Object arg1){
		return getLocaleMessages(defaultLocale).ExportDimension_Error_MissingColumns_fmt_txt_impl(arg0,arg1);
	}

	public static String ExportDimension_Error_MissingColumns_fmt_txt(Locale locale, Object arg0, Object arg1){
		return getLocaleMessages(locale).ExportDimension_Error_MissingColumns_fmt_txt_impl(arg0,arg1);
	}

	private String ExportDimension_Error_MissingColumns_fmt_txt_impl(Object arg0, Object arg1){
		return MessageFormat.format(this.ExportDimension_Error_MissingColumns_fmt_txt, arg0, arg1);
	}

	public static String ExportDimension_Warning_txt(){
		return getLocaleMessages(defaultLocale).ExportDimension_Warning_txt_impl();
	}

	public static String ExportDimension_Warning_txt(Locale locale){
		return getLocaleMessages(locale).ExportDimension_Warning_txt_impl();
	}

	private String ExportDimension_Warning_txt_impl(){
		return this.ExportDimension_Warning_txt;
	}

	public static String Member_New_FunctionalCurrency_description_txt(){
		return getLocaleMessages(defaultLocale).Member_New_FunctionalCurrency_description_txt_impl();
	}

	public static String Member_New_FunctionalCurrency_description_txt(Locale locale){
		return getLocaleMessages(locale).Member_New_FunctionalCurrency_description_txt_impl();
	}

	private String Member_New_FunctionalCurrency_description_txt_impl(){
		return this.Member_New_FunctionalCurrency_description_txt;
	}

	public static String Move_HierarchyMember_locked_fmt_txt(Object arg0){
		return getLocaleMessages(defaultLocale).Move_HierarchyMember_locked_fmt_txt_impl(arg0);
	}

	public static String Move_HierarchyMember_locked_fmt_txt(Locale locale, Object arg0){
		return getLocaleMessages(locale).Move_HierarchyMember_locked_fmt_txt_impl(arg0);
	}

	private String Move_HierarchyMember_locked_fmt_txt_impl(Object arg0){
		return MessageFormat.format(this.Move_HierarchyMember_locked_fmt_txt, arg0);
	}

	public static String Export_Dimension_locked_txt(){
		return getLocaleMessages(defaultLocale).Export_Dimension_locked_txt_impl();
	}

	public static String Export_Dimension_locked_txt(Locale locale){
		return getLocaleMessages(locale).Export_Dimension_locked_txt_impl();
	}

	private String Export_Dimension_locked_txt_impl(){
		return this.Export_Dimension_locked_txt;
	}

	public static String Delete_Dimension_error_multiSelection_unknown_fmt_txt(Object arg0, Object arg1){
		return getLocaleMessages(defaultLocale).Delete_Dimension_error_multiSelection_unknown_fmt_txt_impl(arg0,arg1);
	}

	public static String Delete_Dimension_error_multiSelection_unknown_fmt_txt(Locale locale, Object arg0, Object arg1){
		return getLocaleMessages(locale).Delete_Dimension_error_multiSelection_unknown_fmt_txt_impl(arg0,arg1);
	}

	private String Delete_Dimension_error_multiSelection_unknown_fmt_txt_impl(Object arg0, Object arg1){
		return MessageFormat.format(this.Delete_Dimension_error_multiSelection_unknown_fmt_txt, arg0, arg1);
	}

	public static String Dimension_New_LockError_txt(){
		return getLocaleMessages(defaultLocale).Dimension_New_LockError_txt_impl();
	}

	public static String Dimension_New_LockError_txt(Locale locale){
		return getLocaleMessages(locale).Dimension_New_LockError_txt_impl();
	}

	private String Dimension_New_LockError_txt_impl(){
		return this.Dimension_New_LockError_txt;
	}

	public static String Validation_Error_Move_Source_Hierarchy_NoLongerExists_fmt_txt(Object arg0){
		return getLocaleMessages(defaultLocale).Validation_Error_Move_Source_Hierarchy_NoLongerExists_fmt_txt_impl(arg0);
	}

	public static String Validation_Error_Move_Source_Hierarchy_NoLongerExists_fmt_txt(Locale locale, Object arg0){
		return getLocaleMessages(locale).Validation_Error_Move_Source_Hierarchy_NoLongerExists_fmt_txt_impl(arg0);
	}

	private String Validation_Error_Move_Source_Hierarchy_NoLongerExists_fmt_txt_impl(Object arg0){
		return MessageFormat.format(this.Validation_Error_Move_Source_Hierarchy_NoLongerExists_fmt_txt, arg0);
	}

	public static String ShowMembers_error_fmt_txt(Object arg0){
		return getLocaleMessages(defaultLocale).ShowMembers_error_fmt_txt_impl(arg0);
	}

	public static String ShowMembers_error_fmt_txt(Locale locale, Object arg0){
		return getLocaleMessages(locale).ShowMembers_error_fmt_txt_impl(arg0);
	}

	private String ShowMembers_error_fmt_txt_impl(Object arg0){
		return MessageFormat.format(this.ShowMembers_error_fmt_txt, arg0);
	}

	public static String Dimension_New_window_title(){
		return getLocaleMessages(defaultLocale).Dimension_New_window_title_impl();
	}

	public static String Dimension_New_window_title(Locale locale){
		return getLocaleMessages(locale).Dimension_New_window_title_impl();
	}

	private String Dimension_New_window_title_impl(){
		return this.Dimension_New_window_title;
	}

	public static String CalendarTemplate_Copy_LockError_txt(){
		return getLocaleMessages(defaultLocale).CalendarTemplate_Copy_LockError_txt_impl();
	}

	public static String CalendarTemplate_Copy_LockError_txt(Locale locale){
		return getLocaleMessages(locale).CalendarTemplate_Copy_LockError_txt_impl();
	}

	private String CalendarTemplate_Copy_LockError_txt_impl(){
		return this.CalendarTemplate_Copy_LockError_txt;
	}

	public static String Member_New_Period_header_title(){
		return getLocaleMessages(defaultLocale).Member_New_Period_header_title_impl();
	}

	public static String Member_New_Period_header_title(Locale locale){
		return getLocaleMessages(locale).Member_New_Period_header_title_impl();
	}

	private String Member_New_Period_header_title_impl(){
		return this.Member_New_Period_header_title;
	}

	public static String Validation_Error_New_Member_Dimension_NoLongerExists_fmt_txt(Object arg0){
		return getLocaleMessages(defaultLocale).Validation_Error_New_Member_Dimension_NoLongerExists_fmt_txt_impl(arg0);
	}

	public static String Validation_Error_New_Member_Dimension_NoLongerExists_fmt_txt(Locale locale, Object arg0){
		return getLocaleMessages(locale).Validation_Error_New_Member_Dimension_NoLongerExists_fmt_txt_impl(arg0);
	}

	private String Validation_Error_New_Member_Dimension_NoLongerExists_fmt_txt_impl(Object arg0){
		return MessageFormat.format(this.Validation_Error_New_Member_Dimension_NoLongerExists_fmt_txt, arg0);
	}

	public static String Export_Dimension_action_label(){
		return getLocaleMessages(defaultLocale).Export_Dimension_action_label_impl();
	}

	public static String Export_Dimension_action_label(Locale locale){
		return getLocaleMessages(locale).Export_Dimension_action_label_impl();
	}

	private String Export_Dimension_action_label_impl(){
		return this.Export_Dimension_action_label;
	}

	public static String DefaultHierarchyMember_Prompt_fmt_txt(Object arg0){
		return getLocaleMessages(defaultLocale).DefaultHierarchyMember_Prompt_fmt_txt_impl(arg0);
	}

	public static String DefaultHierarchyMember_Prompt_fmt_txt(Locale locale, Object arg0){
		return getLocaleMessages(locale).DefaultHierarchyMember_Prompt_fmt_txt_impl(arg0);
	}

	private String DefaultHierarchyMember_Prompt_fmt_txt_impl(Object arg0){
		return MessageFormat.format(this.DefaultHierarchyMember_Prompt_fmt_txt, arg0);
	}

	public static String Find_Options_Org_ReportingEntity_control_label(){
		return getLocaleMessages(defaultLocale).Find_Options_Org_ReportingEntity_control_label_impl();
	}

	public static String Find_Options_Org_ReportingEntity_control_label(Locale locale){
		return getLocaleMessages(locale).Find_Options_Org_ReportingEntity_control_label_impl();
	}

	private String Find_Options_Org_ReportingEntity_control_label_impl(){
		return this.Find_Options_Org_ReportingEntity_control_label;
	}

	public static String Validation_Error_Delete_Calendar_unknown_fmt_txt(Object arg0){
		return getLocaleMessages(defaultLocale).Validation_Error_Delete_Calendar_unknown_fmt_txt_impl(arg0);
	}

	public static String Validation_Error_Delete_Calendar_unknown_fmt_txt(Locale locale, Object arg0){
		return getLocaleMessages(locale).Validation_Error_Delete_Calendar_unknown_fmt_txt_impl(arg0);
	}

	private String Validation_Error_Delete_Calendar_unknown_fmt_txt_impl(Object arg0){
		return MessageFormat.format(this.Validation_Error_Delete_Calendar_unknown_fmt_txt, arg0);
	}

	public static String Find_Option_Dimension_DimensionType_header_title(){
		return getLocaleMessages(defaultLocale).Find_Option_Dimension_DimensionType_header_title_impl();
	}

	public static String Find_Option_Dimension_DimensionType_header_title(Locale locale){
		return getLocaleMessages(locale).Find_Option_Dimension_DimensionType_header_title_impl();
	}

	private String Find_Option_Dimension_DimensionType_header_title_impl(){
		return this.Find_Option_Dimension_DimensionType_header_title;
	}

	public static String Validation_Error_Member_NoLongerInHierarchy_fmt_txt(Object arg0){
		return getLocaleMessages(defaultLocale).Validation_Error_Member_NoLongerInHierarchy_fmt_txt_impl(arg0);
	}

	public static String Validation_Error_Member_NoLongerInHierarchy_fmt_txt(Locale locale, Object arg0){
		return getLocaleMessages(locale).Validation_Error_Member_NoLongerInHierarchy_fmt_txt_impl(arg0);
	}

	private String Validation_Error_Member_NoLongerInHierarchy_fmt_txt_impl(Object arg0){
		return MessageFormat.format(this.Validation_Error_Member_NoLongerInHierarchy_fmt_txt, arg0);
	}

	public static String DimensionMembers_Delete_LockComment_txt(){
		return getLocaleMessages(defaultLocale).DimensionMembers_Delete_LockComment_txt_impl();
	}

	public static String DimensionMembers_Delete_LockComment_txt(Locale locale){
		return getLocaleMessages(locale).DimensionMembers_Delete_LockComment_txt_impl();
	}

	private String DimensionMembers_Delete_LockComment_txt_impl(){
		return this.DimensionMembers_Delete_LockComment_txt;
	}

	public static String Delete_DimensionMember_single_tip(){
		return getLocaleMessages(defaultLocale).Delete_DimensionMember_single_tip_impl();
	}

	public static String Delete_DimensionMember_single_tip(Locale locale){
		return getLocaleMessages(locale).Delete_DimensionMember_single_tip_impl();
	}

	private String Delete_DimensionMember_single_tip_impl(){
		return this.Delete_DimensionMember_single_tip;
	}

	public static String Member_New_BalanceTypePage_summary_txt(){
		return getLocaleMessages(defaultLocale).Member_New_BalanceTypePage_summary_txt_impl();
	}

	public static String Member_New_BalanceTypePage_summary_txt(Locale locale){
		return getLocaleMessages(locale).Member_New_BalanceTypePage_summary_txt_impl();
	}

	private String Member_New_BalanceTypePage_summary_txt_impl(){
		return this.Member_New_BalanceTypePage_summary_txt;
	}

	public static String DimensionMember_TypeName_txt(){
		return getLocaleMessages(defaultLocale).DimensionMember_TypeName_txt_impl();
	}

	public static String DimensionMember_TypeName_txt(Locale locale){
		return getLocaleMessages(locale).DimensionMember_TypeName_txt_impl();
	}

	private String DimensionMember_TypeName_txt_impl(){
		return this.DimensionMember_TypeName_txt;
	}

	public static String Member_New_SelectMember_description_txt(){
		return getLocaleMessages(defaultLocale).Member_New_SelectMember_description_txt_impl();
	}

	public static String Member_New_SelectMember_description_txt(Locale locale){
		return getLocaleMessages(locale).Member_New_SelectMember_description_txt_impl();
	}

	private String Member_New_SelectMember_description_txt_impl(){
		return this.Member_New_SelectMember_description_txt;
	}

	public static String DataLocale_Delete_LockError_txt(){
		return getLocaleMessages(defaultLocale).DataLocale_Delete_LockError_txt_impl();
	}

	public static String DataLocale_Delete_LockError_txt(Locale locale){
		return getLocaleMessages(locale).DataLocale_Delete_LockError_txt_impl();
	}

	private String DataLocale_Delete_LockError_txt_impl(){
		return this.DataLocale_Delete_LockError_txt;
	}

	public static String Delete_DimensionMember_error_multiSelection_unknown_fmt_txt(Object arg0, Object arg1){
		return getLocaleMessages(defaultLocale).Delete_DimensionMember_error_multiSelection_unknown_fmt_txt_impl(arg0,arg1);
	}

	public static String Delete_DimensionMember_error_multiSelection_unknown_fmt_txt(Locale locale, Object arg0, Object arg1){
		return getLocaleMessages(locale).Delete_DimensionMember_error_multiSelection_unknown_fmt_txt_impl(arg0,arg1);
	}

	private String Delete_DimensionMember_error_multiSelection_unknown_fmt_txt_impl(Object arg0, Object arg1){
		return MessageFormat.format(this.Delete_DimensionMember_error_multiSelection_unknown_fmt_txt, arg0, arg1);
	}

	public static String Dimension_ETLLoad_ProgressMessage_fmt_txt(Object arg0){
		return getLocaleMessages(defaultLocale).Dimension_ETLLoad_ProgressMessage_fmt_txt_impl(arg0);
	}

	public static String Dimension_ETLLoad_ProgressMessage_fmt_txt(Locale locale, Object arg0){
		return getLocaleMessages(locale).Dimension_ETLLoad_ProgressMessage_fmt_txt_impl(arg0);
	}

	private String Dimension_ETLLoad_ProgressMessage_fmt_txt_impl(Object arg0){
		return MessageFormat.format(this.Dimension_ETLLoad_ProgressMessage_fmt_txt, arg0);
	}

	public static String LoadStatus_Warning_txt(){
		return getLocaleMessages(defaultLocale).LoadStatus_Warning_txt_impl();
	}

	public static String LoadStatus_Warning_txt(Locale locale){
		return getLocaleMessages(locale).LoadStatus_Warning_txt_impl();
	}

	private String LoadStatus_Warning_txt_impl(){
		return this.LoadStatus_Warning_txt;
	}

	public static String New_Hierarchy_tip(){
		return getLocaleMessages(defaultLocale).New_Hierarchy_tip_impl();
	}

	public static String New_Hierarchy_tip(Locale locale){
		return getLocaleMessages(locale).New_Hierarchy_tip_impl();
	}

	private String New_Hierarchy_tip_impl(){
		return this.New_Hierarchy_tip;
	}

	public static String Delete_DimensionType_secondary_message_txt(){
		return getLocaleMessages(defaultLocale).Delete_DimensionType_secondary_message_txt_impl();
	}

  public static String Delete_DimensionType_secondary_message_txt(Locale locale)
  {
    return getLocaleMessages(locale).Delete_DimensionType_secondary_message_txt_impl();
  }

  private String Delete_DimensionType_secondary_message_txt_impl()
  {
    return Delete_DimensionType_secondary_message_txt;
  }

  public static String Hierarchy_New_DefaultMemberPage_header_title()
  {
    return getLocaleMessages(defaultLocale).Hierarchy_New_DefaultMemberPage_header_title_impl();
  }

  public static String Hierarchy_New_DefaultMemberPage_header_title(Locale locale)
  {
    return getLocaleMessages(locale).Hierarchy_New_DefaultMemberPage_header_title_impl();
  }

  private String Hierarchy_New_DefaultMemberPage_header_title_impl()
  {
    return Hierarchy_New_DefaultMemberPage_header_title;
  }

  public static String Property_Type_boolean_txt()
  {
    return getLocaleMessages(defaultLocale).Property_Type_boolean_txt_impl();
  }

  public static String Property_Type_boolean_txt(Locale locale)
  {
    return getLocaleMessages(locale).Property_Type_boolean_txt_impl();
  }

  private String Property_Type_boolean_txt_impl()
  {
    return Property_Type_boolean_txt;
  }

  public static String Load_Dimension_locked_txt()
  {
    return getLocaleMessages(defaultLocale).Load_Dimension_locked_txt_impl();
  }

  public static String Load_Dimension_locked_txt(Locale locale)
  {
    return getLocaleMessages(locale).Load_Dimension_locked_txt_impl();
  }

  private String Load_Dimension_locked_txt_impl()
  {
    return Load_Dimension_locked_txt;
  }

  public static String Duplicate_Hierarcy_action_label()
  {
    return getLocaleMessages(defaultLocale).Duplicate_Hierarcy_action_label_impl();
  }

  public static String Duplicate_Hierarcy_action_label(Locale locale)
  {
    return getLocaleMessages(locale).Duplicate_Hierarcy_action_label_impl();
  }

  private String Duplicate_Hierarcy_action_label_impl()
  {
    return Duplicate_Hierarcy_action_label;
  }

  public static String Validation_Error_Delete_Members_AllInHierarchies_txt()
  {
    return getLocaleMessages(defaultLocale).Validation_Error_Delete_Members_AllInHierarchies_txt_impl();
  }

  public static String Validation_Error_Delete_Members_AllInHierarchies_txt(Locale locale)
  {
    return getLocaleMessages(locale).Validation_Error_Delete_Members_AllInHierarchies_txt_impl();
  }

  private String Validation_Error_Delete_Members_AllInHierarchies_txt_impl()
  {
    return Validation_Error_Delete_Members_AllInHierarchies_txt;
  }

  public static String Member_New_REData_header_title()
  {
    return getLocaleMessages(defaultLocale).Member_New_REData_header_title_impl();
  }

  public static String Member_New_REData_header_title(Locale locale)
  {
    return getLocaleMessages(locale).Member_New_REData_header_title_impl();
  }

  private String Member_New_REData_header_title_impl()
  {
    return Member_New_REData_header_title;
  }

  public static String Column_Property_Value_header_title()
  {
    return getLocaleMessages(defaultLocale).Column_Property_Value_header_title_impl();
  }

  public static String Column_Property_Value_header_title(Locale locale)
  {
    return getLocaleMessages(locale).Column_Property_Value_header_title_impl();
  }

  private String Column_Property_Value_header_title_impl()
  {
    return Column_Property_Value_header_title;
  }

  public static String Move_Down_HierarchyMember_tip()
  {
    return getLocaleMessages(defaultLocale).Move_Down_HierarchyMember_tip_impl();
  }

  public static String Move_Down_HierarchyMember_tip(Locale locale)
  {
    return getLocaleMessages(locale).Move_Down_HierarchyMember_tip_impl();
  }

  private String Move_Down_HierarchyMember_tip_impl()
  {
    return Move_Down_HierarchyMember_tip;
  }

  public static String Validation_Error_Context_NotAHierarchyOrMember_fmt_txt(Object arg0)
  {
    return getLocaleMessages(defaultLocale).Validation_Error_Context_NotAHierarchyOrMember_fmt_txt_impl(arg0);
  }

  public static String Validation_Error_Context_NotAHierarchyOrMember_fmt_txt(Locale locale, Object arg0)
  {
    return getLocaleMessages(locale).Validation_Error_Context_NotAHierarchyOrMember_fmt_txt_impl(arg0);
  }

  private String Validation_Error_Context_NotAHierarchyOrMember_fmt_txt_impl(Object arg0)
  {
    return MessageFormat.format(Validation_Error_Context_NotAHierarchyOrMember_fmt_txt,
        new Object[]
        { arg0 });
  }

  public static String Member_New_window_title()
  {
    return getLocaleMessages(defaultLocale).Member_New_window_title_impl();
  }

  public static String Member_New_window_title(Locale locale)
  {
    return getLocaleMessages(locale).Member_New_window_title_impl();
  }

  private String Member_New_window_title_impl()
  {
    return Member_New_window_title;
  }

  public static String Move_HierarchyMember_tip()
  {
    return getLocaleMessages(defaultLocale).Move_HierarchyMember_tip_impl();
  }

  public static String Move_HierarchyMember_tip(Locale locale)
  {
    return getLocaleMessages(locale).Move_HierarchyMember_tip_impl();
  }

  private String Move_HierarchyMember_tip_impl()
  {
    return Move_HierarchyMember_tip;
  }

  public static String Validation_Error_Export_Dimension_Dimension_NoLongerExists_fmt_txt(Object arg0)
  {
    return getLocaleMessages(defaultLocale).Validation_Error_Export_Dimension_Dimension_NoLongerExists_fmt_txt_impl(
        arg0);
  }

  public static String Validation_Error_Export_Dimension_Dimension_NoLongerExists_fmt_txt(Locale locale, Object arg0)
  {
    return getLocaleMessages(locale).Validation_Error_Export_Dimension_Dimension_NoLongerExists_fmt_txt_impl(arg0);
  }

  private String Validation_Error_Export_Dimension_Dimension_NoLongerExists_fmt_txt_impl(Object arg0)
  {
    return MessageFormat.format(Validation_Error_Export_Dimension_Dimension_NoLongerExists_fmt_txt,
        new Object[]
        { arg0 });
  }

  public static String Dimension_ETLLoad_window_title()
  {
    return getLocaleMessages(defaultLocale).Dimension_ETLLoad_window_title_impl();
  }

  public static String Dimension_ETLLoad_window_title(Locale locale)
  {
    return getLocaleMessages(locale).Dimension_ETLLoad_window_title_impl();
  }

  private String Dimension_ETLLoad_window_title_impl()
  {
    return Dimension_ETLLoad_window_title;
  }

  public static String Hierarchy_Copy_TaskName_txt()
  {
    return getLocaleMessages(defaultLocale).Hierarchy_Copy_TaskName_txt_impl();
  }

  public static String Hierarchy_Copy_TaskName_txt(Locale locale)
  {
    return getLocaleMessages(locale).Hierarchy_Copy_TaskName_txt_impl();
  }

  private String Hierarchy_Copy_TaskName_txt_impl()
  {
    return Hierarchy_Copy_TaskName_txt;
  }

  public static String Member_New_SelectMember_header_title()
  {
    return getLocaleMessages(defaultLocale).Member_New_SelectMember_header_title_impl();
  }

  public static String Member_New_SelectMember_header_title(Locale locale)
  {
    return getLocaleMessages(locale).Member_New_SelectMember_header_title_impl();
  }

  private String Member_New_SelectMember_header_title_impl()
  {
    return Member_New_SelectMember_header_title;
  }

  public static String Delete_Hierarchy_Members_error_singleSelection_dependency_txt()
  {
    return getLocaleMessages(defaultLocale).Delete_Hierarchy_Members_error_singleSelection_dependency_txt_impl();
  }

  public static String Delete_Hierarchy_Members_error_singleSelection_dependency_txt(Locale locale)
  {
    return getLocaleMessages(locale).Delete_Hierarchy_Members_error_singleSelection_dependency_txt_impl();
  }

  private String Delete_Hierarchy_Members_error_singleSelection_dependency_txt_impl()
  {
    return Delete_Hierarchy_Members_error_singleSelection_dependency_txt;
  }

  public static String Delete_Hierarchy_error_multiSelection_unknown_fmt_txt(Object arg0, Object arg1)
  {
    return getLocaleMessages(defaultLocale).Delete_Hierarchy_error_multiSelection_unknown_fmt_txt_impl(arg0, arg1);
  }

  public static String Delete_Hierarchy_error_multiSelection_unknown_fmt_txt(Locale locale, Object arg0, Object arg1)
  {
    return getLocaleMessages(locale).Delete_Hierarchy_error_multiSelection_unknown_fmt_txt_impl(arg0, arg1);
  }

  private String Delete_Hierarchy_error_multiSelection_unknown_fmt_txt_impl(Object arg0, Object arg1)
  {
    return MessageFormat.format(Delete_Hierarchy_error_multiSelection_unknown_fmt_txt,
        new Object[]
        { arg0, arg1 });
  }

  public static String Member_CustomProperties_Dialog_Update_header_title()
  {
    return getLocaleMessages(defaultLocale).Member_CustomProperties_Dialog_Update_header_title_impl();
  }

  public static String Member_CustomProperties_Dialog_Update_header_title(Locale locale)
  {
    return getLocaleMessages(locale).Member_CustomProperties_Dialog_Update_header_title_impl();
  }

  private String Member_CustomProperties_Dialog_Update_header_title_impl()
  {
    return Member_CustomProperties_Dialog_Update_header_title;
  }

  public static String Validation_Error_Edit_Property_unknown_fmt_txt(Object arg0)
  {
    return getLocaleMessages(defaultLocale).Validation_Error_Edit_Property_unknown_fmt_txt_impl(arg0);
  }

  public static String Validation_Error_Edit_Property_unknown_fmt_txt(Locale locale, Object arg0)
  {
    return getLocaleMessages(locale).Validation_Error_Edit_Property_unknown_fmt_txt_impl(arg0);
  }

  private String Validation_Error_Edit_Property_unknown_fmt_txt_impl(Object arg0)
  {
    return MessageFormat.format(Validation_Error_Edit_Property_unknown_fmt_txt,
        new Object[]
        { arg0 });
  }

  public static String Duplicate_CustomProperty_tip()
  {
    return getLocaleMessages(defaultLocale).Duplicate_CustomProperty_tip_impl();
  }

  public static String Duplicate_CustomProperty_tip(Locale locale)
  {
    return getLocaleMessages(locale).Duplicate_CustomProperty_tip_impl();
  }

  private String Duplicate_CustomProperty_tip_impl()
  {
    return Duplicate_CustomProperty_tip;
  }

  public static String Member_New_REFrequency_header_title()
  {
    return getLocaleMessages(defaultLocale).Member_New_REFrequency_header_title_impl();
  }

  public static String Member_New_REFrequency_header_title(Locale locale)
  {
    return getLocaleMessages(locale).Member_New_REFrequency_header_title_impl();
  }

  private String Member_New_REFrequency_header_title_impl()
  {
    return Member_New_REFrequency_header_title;
  }

  public static String Member_CustomProperties_Columns_action_label()
  {
    return getLocaleMessages(defaultLocale).Member_CustomProperties_Columns_action_label_impl();
  }

  public static String Member_CustomProperties_Columns_action_label(Locale locale)
  {
    return getLocaleMessages(locale).Member_CustomProperties_Columns_action_label_impl();
  }

  private String Member_CustomProperties_Columns_action_label_impl()
  {
    return Member_CustomProperties_Columns_action_label;
  }

  public static String New_CustomProperty_tip()
  {
    return getLocaleMessages(defaultLocale).New_CustomProperty_tip_impl();
  }

  public static String New_CustomProperty_tip(Locale locale)
  {
    return getLocaleMessages(locale).New_CustomProperty_tip_impl();
  }

  private String New_CustomProperty_tip_impl()
  {
    return New_CustomProperty_tip;
  }

  public static String Search_Dimensions_elementName_txt()
  {
    return getLocaleMessages(defaultLocale).Search_Dimensions_elementName_txt_impl();
  }

  public static String Search_Dimensions_elementName_txt(Locale locale)
  {
    return getLocaleMessages(locale).Search_Dimensions_elementName_txt_impl();
  }

  private String Search_Dimensions_elementName_txt_impl()
  {
    return Search_Dimensions_elementName_txt;
  }

  public static String Member_New_AccountTypePage_DefaultType_Template_fmt_txt(Object arg0)
  {
    return getLocaleMessages(defaultLocale).Member_New_AccountTypePage_DefaultType_Template_fmt_txt_impl(arg0);
  }

  public static String Member_New_AccountTypePage_DefaultType_Template_fmt_txt(Locale locale, Object arg0)
  {
    return getLocaleMessages(locale).Member_New_AccountTypePage_DefaultType_Template_fmt_txt_impl(arg0);
  }

  private String Member_New_AccountTypePage_DefaultType_Template_fmt_txt_impl(Object arg0)
  {
    return MessageFormat.format(Member_New_AccountTypePage_DefaultType_Template_fmt_txt,
        new Object[]
        { arg0 });
  }

  public static String Property_Type_date_txt()
  {
    return getLocaleMessages(defaultLocale).Property_Type_date_txt_impl();
  }

  public static String Property_Type_date_txt(Locale locale)
  {
    return getLocaleMessages(locale).Property_Type_date_txt_impl();
  }

  private String Property_Type_date_txt_impl()
  {
    return Property_Type_date_txt;
  }

  public static String Validation_Error_Duplicate_Dimension_NoDimension_txt()
  {
    return getLocaleMessages(defaultLocale).Validation_Error_Duplicate_Dimension_NoDimension_txt_impl();
  }

  public static String Validation_Error_Duplicate_Dimension_NoDimension_txt(Locale locale)
  {
    return getLocaleMessages(locale).Validation_Error_Duplicate_Dimension_NoDimension_txt_impl();
  }

  private String Validation_Error_Duplicate_Dimension_NoDimension_txt_impl()
  {
    return Validation_Error_Duplicate_Dimension_NoDimension_txt;
  }

  public static String Validation_Error_Edit_Calendar_unknown_fmt_txt(Object arg0)
  {
    return getLocaleMessages(defaultLocale).Validation_Error_Edit_Calendar_unknown_fmt_txt_impl(arg0);
  }

  public static String Validation_Error_Edit_Calendar_unknown_fmt_txt(Locale locale, Object arg0)
  {
    return getLocaleMessages(locale).Validation_Error_Edit_Calendar_unknown_fmt_txt_impl(arg0);
  }

  private String Validation_Error_Edit_Calendar_unknown_fmt_txt_impl(Object arg0)
  {
    return MessageFormat.format(Validation_Error_Edit_Calendar_unknown_fmt_txt,
        new Object[]
        { arg0 });
  }

  public static String Column_BalanceType_header_title()
  {
    return getLocaleMessages(defaultLocale).Column_BalanceType_header_title_impl();
  }

  public static String Column_BalanceType_header_title(Locale locale)
  {
    return getLocaleMessages(locale).Column_BalanceType_header_title_impl();
  }

  private String Column_BalanceType_header_title_impl()
  {
    return Column_BalanceType_header_title;
  }

  public static String DataLocale_TypeName_txt()
  {
    return getLocaleMessages(defaultLocale).DataLocale_TypeName_txt_impl();
  }

  public static String DataLocale_TypeName_txt(Locale locale)
  {
    return getLocaleMessages(locale).DataLocale_TypeName_txt_impl();
  }

  private String DataLocale_TypeName_txt_impl()
  {
    return DataLocale_TypeName_txt;
  }

  public static String Dimension_ETLExport_Users_checkbox_label()
  {
    return getLocaleMessages(defaultLocale).Dimension_ETLExport_Users_checkbox_label_impl();
  }

  public static String Dimension_ETLExport_Users_checkbox_label(Locale locale)
  {
    return getLocaleMessages(locale).Dimension_ETLExport_Users_checkbox_label_impl();
  }

  private String Dimension_ETLExport_Users_checkbox_label_impl()
  {
    return Dimension_ETLExport_Users_checkbox_label;
  }

  public static String Hierarchy_Edit_LockComment_txt()
  {
    return getLocaleMessages(defaultLocale).Hierarchy_Edit_LockComment_txt_impl();
  }

  public static String Hierarchy_Edit_LockComment_txt(Locale locale)
  {
    return getLocaleMessages(locale).Hierarchy_Edit_LockComment_txt_impl();
  }

  private String Hierarchy_Edit_LockComment_txt_impl()
  {
    return Hierarchy_Edit_LockComment_txt;
  }

  public static String Remove_HierarchyMember_HasChildren_single_txt()
  {
    return getLocaleMessages(defaultLocale).Remove_HierarchyMember_HasChildren_single_txt_impl();
  }

  public static String Remove_HierarchyMember_HasChildren_single_txt(Locale locale)
  {
    return getLocaleMessages(locale).Remove_HierarchyMember_HasChildren_single_txt_impl();
  }

  private String Remove_HierarchyMember_HasChildren_single_txt_impl()
  {
    return Remove_HierarchyMember_HasChildren_single_txt;
  }

  public static String Member_New_ExchangeRateType_description_txt()
  {
    return getLocaleMessages(defaultLocale).Member_New_ExchangeRateType_description_txt_impl();
  }

  public static String Member_New_ExchangeRateType_description_txt(Locale locale)
  {
    return getLocaleMessages(locale).Member_New_ExchangeRateType_description_txt_impl();
  }

  private String Member_New_ExchangeRateType_description_txt_impl()
  {
    return Member_New_ExchangeRateType_description_txt;
  }

  public static String Edit_CustomProperties_multi_tip()
  {
    return getLocaleMessages(defaultLocale).Edit_CustomProperties_multi_tip_impl();
  }

  public static String Edit_CustomProperties_multi_tip(Locale locale)
  {
    return getLocaleMessages(locale).Edit_CustomProperties_multi_tip_impl();
  }

  private String Edit_CustomProperties_multi_tip_impl()
  {
    return Edit_CustomProperties_multi_tip;
  }

  public static String Delete_DimensionMember_error_referenced_fmt_txt(Object arg0)
  {
    return getLocaleMessages(defaultLocale).Delete_DimensionMember_error_referenced_fmt_txt_impl(arg0);
  }

  public static String Delete_DimensionMember_error_referenced_fmt_txt(Locale locale, Object arg0)
  {
    return getLocaleMessages(locale).Delete_DimensionMember_error_referenced_fmt_txt_impl(arg0);
  }

  private String Delete_DimensionMember_error_referenced_fmt_txt_impl(Object arg0)
  {
    return MessageFormat.format(Delete_DimensionMember_error_referenced_fmt_txt,
        new Object[]
        { arg0 });
  }

  public static String New_DimensionType_tip()
  {
    return getLocaleMessages(defaultLocale).New_DimensionType_tip_impl();
  }

  public static String New_DimensionType_tip(Locale locale)
  {
    return getLocaleMessages(locale).New_DimensionType_tip_impl();
  }

  private String New_DimensionType_tip_impl()
  {
    return New_DimensionType_tip;
  }

  public static String ShowMembers_action_label()
  {
    return getLocaleMessages(defaultLocale).ShowMembers_action_label_impl();
  }

  public static String ShowMembers_action_label(Locale locale)
  {
    return getLocaleMessages(locale).ShowMembers_action_label_impl();
  }

  private String ShowMembers_action_label_impl()
  {
    return ShowMembers_action_label;
  }

  public static String Move_HierarchyMember_action_label()
  {
    return getLocaleMessages(defaultLocale).Move_HierarchyMember_action_label_impl();
  }

  public static String Move_HierarchyMember_action_label(Locale locale)
  {
    return getLocaleMessages(locale).Move_HierarchyMember_action_label_impl();
  }

  private String Move_HierarchyMember_action_label_impl()
  {
    return Move_HierarchyMember_action_label;
  }

  public static String DataLocales_Default_action_label()
  {
    return getLocaleMessages(defaultLocale).DataLocales_Default_action_label_impl();
  }

  public static String DataLocales_Default_action_label(Locale locale)
  {
    return getLocaleMessages(locale).DataLocales_Default_action_label_impl();
  }

  private String DataLocales_Default_action_label_impl()
  {
    return DataLocales_Default_action_label;
  } 

	public static String Member_New_YearId_description_txt() {
		return getLocaleMessages(defaultLocale).Member_New_YearId_description_txt_impl();
	}

	public static String Member_New_YearId_description_txt(Locale locale) {
		return getLocaleMessages(locale).Member_New_YearId_description_txt_impl();
	}

	private String Member_New_YearId_description_txt_impl() {
		return Member_New_YearId_description_txt;
	}

	public static String Hierarchy_New_IDPage_header_title() {
		return getLocaleMessages(defaultLocale).Hierarchy_New_IDPage_header_title_impl();
	}

	public static String Hierarchy_New_IDPage_header_title(Locale locale) {
		return getLocaleMessages(locale).Hierarchy_New_IDPage_header_title_impl();
	}

	private String Hierarchy_New_IDPage_header_title_impl() {
		return Hierarchy_New_IDPage_header_title;
	}

	public static String Delete_DimensionMember_multi_tip() {
		return getLocaleMessages(defaultLocale).Delete_DimensionMember_multi_tip_impl();
	}

	public static String Delete_DimensionMember_multi_tip(Locale locale) {
		return getLocaleMessages(locale).Delete_DimensionMember_multi_tip_impl();
	}

	private String Delete_DimensionMember_multi_tip_impl() {
		return Delete_DimensionMember_multi_tip;
	}

	public static String HierarchyMember_TypeName_txt() {
		return getLocaleMessages(defaultLocale).HierarchyMember_TypeName_txt_impl();
	}

	public static String HierarchyMember_TypeName_txt(Locale locale) {
		return getLocaleMessages(locale).HierarchyMember_TypeName_txt_impl();
	}

	private String HierarchyMember_TypeName_txt_impl() {
		return HierarchyMember_TypeName_txt;
	}

	public static String Copy_DimensionMember_locked_fmt_txt(Object arg0) {
		return getLocaleMessages(defaultLocale).Copy_DimensionMember_locked_fmt_txt_impl(arg0);
	}

	public static String Copy_DimensionMember_locked_fmt_txt(Locale locale, Object arg0) {
		return getLocaleMessages(locale).Copy_DimensionMember_locked_fmt_txt_impl(arg0);
	}

	private String Copy_DimensionMember_locked_fmt_txt_impl(Object arg0) {
		return MessageFormat.format(Copy_DimensionMember_locked_fmt_txt, arg0);
	}

	public static String Find_Options_Account_ExchangeRateType_allValues_txt() {
		return getLocaleMessages(defaultLocale).Find_Options_Account_ExchangeRateType_allValues_txt_impl();
	}

	public static String Find_Options_Account_ExchangeRateType_allValues_txt(Locale locale) {
		return getLocaleMessages(locale).Find_Options_Account_ExchangeRateType_allValues_txt_impl();
	}

	private String Find_Options_Account_ExchangeRateType_allValues_txt_impl() {
		return Find_Options_Account_ExchangeRateType_allValues_txt;
	}

	public static String Validation_Error_Duplicate_Calendar_NoCalendar_txt() {
		return getLocaleMessages(defaultLocale).Validation_Error_Duplicate_Calendar_NoCalendar_txt_impl();
	}

	public static String Validation_Error_Duplicate_Calendar_NoCalendar_txt(Locale locale) {
		return getLocaleMessages(locale).Validation_Error_Duplicate_Calendar_NoCalendar_txt_impl();
	}

	private String Validation_Error_Duplicate_Calendar_NoCalendar_txt_impl() {
		return Validation_Error_Duplicate_Calendar_NoCalendar_txt;
	}

	public static String Hierarchy_SetDefault_Member_LockFailed_txt() {
		return getLocaleMessages(defaultLocale).Hierarchy_SetDefault_Member_LockFailed_txt_impl();
	}

	public static String Hierarchy_SetDefault_Member_LockFailed_txt(Locale locale) {
		return getLocaleMessages(locale).Hierarchy_SetDefault_Member_LockFailed_txt_impl();
	}

	private String Hierarchy_SetDefault_Member_LockFailed_txt_impl() {
		return Hierarchy_SetDefault_Member_LockFailed_txt;
	}

	public static String Identification_Error_ReservedCode_fmt_txt(Object arg0) {
		return getLocaleMessages(defaultLocale).Identification_Error_ReservedCode_fmt_txt_impl(arg0);
	}

	public static String Identification_Error_ReservedCode_fmt_txt(Locale locale, Object arg0) {
		return getLocaleMessages(locale).Identification_Error_ReservedCode_fmt_txt_impl(arg0);
	}

	private String Identification_Error_ReservedCode_fmt_txt_impl(Object arg0) {
		return MessageFormat.format(Identification_Error_ReservedCode_fmt_txt, arg0);
	}

	public static String Validation_Error_DataLocale_unknown_fmt_txt(Object arg0) {
		return getLocaleMessages(defaultLocale).Validation_Error_DataLocale_unknown_fmt_txt_impl(arg0);
	}

	public static String Validation_Error_DataLocale_unknown_fmt_txt(Locale locale, Object arg0) {
		return getLocaleMessages(locale).Validation_Error_DataLocale_unknown_fmt_txt_impl(arg0);
	}

	private String Validation_Error_DataLocale_unknown_fmt_txt_impl(Object arg0) {
		return MessageFormat.format(Validation_Error_DataLocale_unknown_fmt_txt, arg0);
	}

	public static String Delete_Hierarchy_error_singleSelection_unknown_fmt_txt(Object arg0, Object arg1) {
		return getLocaleMessages(defaultLocale).Delete_Hierarchy_error_singleSelection_unknown_fmt_txt_impl(arg0, arg1);
	}

	public static String Delete_Hierarchy_error_singleSelection_unknown_fmt_txt(Locale locale, Object arg0, Object arg1) {
		return getLocaleMessages(locale).Delete_Hierarchy_error_singleSelection_unknown_fmt_txt_impl(arg0, arg1);
	}

	private String Delete_Hierarchy_error_singleSelection_unknown_fmt_txt_impl(Object arg0, Object arg1) {
		return MessageFormat.format(Delete_Hierarchy_error_singleSelection_unknown_fmt_txt, arg0, arg1);
	}

	public static String New_DimensionType_action_label() {
		return getLocaleMessages(defaultLocale).New_DimensionType_action_label_impl();
	}

	public static String New_DimensionType_action_label(Locale locale) {
		return getLocaleMessages(locale).New_DimensionType_action_label_impl();
	}

	private String New_DimensionType_action_label_impl() {
		return New_DimensionType_action_label;
	}

	public static String Dimension_NewMembers_LockComment_txt() {
		return getLocaleMessages(defaultLocale).Dimension_NewMembers_LockComment_txt_impl();
	}

	public static String Dimension_NewMembers_LockComment_txt(Locale locale) {
		return getLocaleMessages(locale).Dimension_NewMembers_LockComment_txt_impl();
	}

	private String Dimension_NewMembers_LockComment_txt_impl() {
		return Dimension_NewMembers_LockComment_txt;
	}

	public static String Member_New_FormulaType_description_txt() {
		return getLocaleMessages(defaultLocale).Member_New_FormulaType_description_txt_impl();
	}

	public static String Member_New_FormulaType_description_txt(Locale locale) {
		return getLocaleMessages(locale).Member_New_FormulaType_description_txt_impl();
	}

	private String Member_New_FormulaType_description_txt_impl() {
		return Member_New_FormulaType_description_txt;
	}

	public static String Validation_Error_Edit_Hierarchy_Hierarchy_NoLongerExists_fmt_txt(Object arg0) {
		return getLocaleMessages(defaultLocale).Validation_Error_Edit_Hierarchy_Hierarchy_NoLongerExists_fmt_txt_impl(arg0);
	}

	public static String Validation_Error_Edit_Hierarchy_Hierarchy_NoLongerExists_fmt_txt(Locale locale, Object arg0) {
		return getLocaleMessages(locale).Validation_Error_Edit_Hierarchy_Hierarchy_NoLongerExists_fmt_txt_impl(arg0);
	}

	private String Validation_Error_Edit_Hierarchy_Hierarchy_NoLongerExists_fmt_txt_impl(Object arg0) {
		return MessageFormat.format(Validation_Error_Edit_Hierarchy_Hierarchy_NoLongerExists_fmt_txt, arg0);
	}

	public static String Duplicate_Calendar_tip() {
		return getLocaleMessages(defaultLocale).Duplicate_Calendar_tip_impl();
	}

	public static String Duplicate_Calendar_tip(Locale locale) {
		return getLocaleMessages(locale).Duplicate_Calendar_tip_impl();
	}

	private String Duplicate_Calendar_tip_impl() {
		return Duplicate_Calendar_tip;
	}

	public static String Validation_Error_Duplicate_Hierarchy_Hierarchy_NoLongerExists_fmt_txt(Object arg0) {
		return getLocaleMessages(defaultLocale).Validation_Error_Duplicate_Hierarchy_Hierarchy_NoLongerExists_fmt_txt_impl(arg0);
	}

	public static String Validation_Error_Duplicate_Hierarchy_Hierarchy_NoLongerExists_fmt_txt(Locale locale, Object arg0) {
		return getLocaleMessages(locale).Validation_Error_Duplicate_Hierarchy_Hierarchy_NoLongerExists_fmt_txt_impl(arg0);
	}

	private String Validation_Error_Duplicate_Hierarchy_Hierarchy_NoLongerExists_fmt_txt_impl(Object arg0) {
		return MessageFormat.format(Validation_Error_Duplicate_Hierarchy_Hierarchy_NoLongerExists_fmt_txt, arg0);
	}

	public static String CustomProperty_New_wizard_Type_character_radio_label() {
		return getLocaleMessages(defaultLocale).CustomProperty_New_wizard_Type_character_radio_label_impl();
	}

	public static String CustomProperty_New_wizard_Type_character_radio_label(Locale locale) {
		return getLocaleMessages(locale).CustomProperty_New_wizard_Type_character_radio_label_impl();
	}

	private String CustomProperty_New_wizard_Type_character_radio_label_impl() {
		return CustomProperty_New_wizard_Type_character_radio_label;
	}

	public static String Remove_HierarchyMember_defaultMember_multi_txt() {
		return getLocaleMessages(defaultLocale).Remove_HierarchyMember_defaultMember_multi_txt_impl();
	}

	public static String Remove_HierarchyMember_defaultMember_multi_txt(Locale locale) {
		return getLocaleMessages(locale).Remove_HierarchyMember_defaultMember_multi_txt_impl();
	}

	private String Remove_HierarchyMember_defaultMember_multi_txt_impl() {
		return Remove_HierarchyMember_defaultMember_multi_txt;
	}

	public static String ExportDimension_Error_DupePropMbrCode_fmt_txt(Object arg0, Object arg1, Object arg2) {
		return getLocaleMessages(defaultLocale).ExportDimension_Error_DupePropMbrCode_fmt_txt_impl(arg0, arg1, arg2);
	}

	public static String ExportDimension_Error_DupePropMbrCode_fmt_txt(Locale locale, Object arg0, Object arg1, Object arg2) {
		return getLocaleMessages(locale).ExportDimension_Error_DupePropMbrCode_fmt_txt_impl(arg0, arg1, arg2);
	}

	private String ExportDimension_Error_DupePropMbrCode_fmt_txt_impl(Object arg0, Object arg1, Object arg2) {
		return MessageFormat.format(ExportDimension_Error_DupePropMbrCode_fmt_txt, arg0, arg1, arg2);
	}

	public static String Members_Edit_LockError_txt() {
		return getLocaleMessages(defaultLocale).Members_Edit_LockError_txt_impl();
	}

	public static String Members_Edit_LockError_txt(Locale locale) {
		return getLocaleMessages(locale).Members_Edit_LockError_txt_impl();
	}

	private String Members_Edit_LockError_txt_impl() {
		return Members_Edit_LockError_txt;
	}

	public static String Task_Delete_DimensionType_name_txt() {
		return getLocaleMessages(defaultLocale).Task_Delete_DimensionType_name_txt_impl();
	}

	public static String Task_Delete_DimensionType_name_txt(Locale locale) {
		return getLocaleMessages(locale).Task_Delete_DimensionType_name_txt_impl();
	}

	private String Task_Delete_DimensionType_name_txt_impl() {
		return Task_Delete_DimensionType_name_txt;
	}

	public static String Validation_Error_Member_NoLongerExists_fmt_txt(Object arg0) {
		return getLocaleMessages(defaultLocale).Validation_Error_Member_NoLongerExists_fmt_txt_impl(arg0);
	}

	public static String Validation_Error_Member_NoLongerExists_fmt_txt(Locale locale, Object arg0) {
		return getLocaleMessages(locale).Validation_Error_Member_NoLongerExists_fmt_txt_impl(arg0);
	}

	private String Validation_Error_Member_NoLongerExists_fmt_txt_impl(Object arg0) {
		return MessageFormat.format(Validation_Error_Member_NoLongerExists_fmt_txt, arg0);
	}

	public static String Find_Options_Account_AccountType_header_title() {
		return getLocaleMessages(defaultLocale).Find_Options_Account_AccountType_header_title_impl();
	}

	public static String Find_Options_Account_AccountType_header_title(Locale locale) {
		return getLocaleMessages(locale).Find_Options_Account_AccountType_header_title_impl();
	}

	private String Find_Options_Account_AccountType_header_title_impl() {
		return Find_Options_Account_AccountType_header_title;
	}

	public static String Validation_Error_Delete_Member_SomeInHierarchies_txt() {
		return getLocaleMessages(defaultLocale).Validation_Error_Delete_Member_SomeInHierarchies_txt_impl();
	}

	public static String Validation_Error_Delete_Member_SomeInHierarchies_txt(Locale locale) {
		return getLocaleMessages(locale).Validation_Error_Delete_Member_SomeInHierarchies_txt_impl();
	}

	private String Validation_Error_Delete_Member_SomeInHierarchies_txt_impl() {
		return Validation_Error_Delete_Member_SomeInHierarchies_txt;
	}

	public static String Remove_HierarchyMember_error_multiSelection_unknown_fmt_txt(Object arg0, Object arg1) {
		return getLocaleMessages(defaultLocale).Remove_HierarchyMember_error_multiSelection_unknown_fmt_txt_impl(arg0, arg1);
	}

	public static String Remove_HierarchyMember_error_multiSelection_unknown_fmt_txt(Locale locale, Object arg0, Object arg1) {
		return getLocaleMessages(locale).Remove_HierarchyMember_error_multiSelection_unknown_fmt_txt_impl(arg0, arg1);
	}

	private String Remove_HierarchyMember_error_multiSelection_unknown_fmt_txt_impl(Object arg0, Object arg1) {
		return MessageFormat.format(Remove_HierarchyMember_error_multiSelection_unknown_fmt_txt, arg0, arg1);
	}

	public static String Column_DataLocales_Language_header_title() {
		return getLocaleMessages(defaultLocale).Column_DataLocales_Language_header_title_impl();
	}

	public static String Column_DataLocales_Language_header_title(Locale locale) {
		return getLocaleMessages(locale).Column_DataLocales_Language_header_title_impl();
	}

	private String Column_DataLocales_Language_header_title_impl() {
		return Column_DataLocales_Language_header_title;
	}

	public static String Property_Type_number_integer_txt() {
		return getLocaleMessages(defaultLocale).Property_Type_number_integer_txt_impl();
	}

	public static String Property_Type_number_integer_txt(Locale locale) {
		return getLocaleMessages(locale).Property_Type_number_integer_txt_impl();
	}

	private String Property_Type_number_integer_txt_impl() {
		return Property_Type_number_integer_txt;
	}

	public static String Property_Delete_LockComment_txt() {
		return getLocaleMessages(defaultLocale).Property_Delete_LockComment_txt_impl();
	}

	public static String Property_Delete_LockComment_txt(Locale locale) {
		return getLocaleMessages(locale).Property_Delete_LockComment_txt_impl();
	}

	private String Property_Delete_LockComment_txt_impl() {
		return Property_Delete_LockComment_txt;
	}

	public static String Member_New_REData_description_txt() {
		return getLocaleMessages(defaultLocale).Member_New_REData_description_txt_impl();
	}

	public static String Member_New_REData_description_txt(Locale locale) {
		return getLocaleMessages(locale).Member_New_REData_description_txt_impl();
	}

	private String Member_New_REData_description_txt_impl() {
		return Member_New_REData_description_txt;
	}

	public static String CalendarTemplate_Delete_LockError_txt() {
		return getLocaleMessages(defaultLocale).CalendarTemplate_Delete_LockError_txt_impl();
	}

	public static String CalendarTemplate_Delete_LockError_txt(Locale locale) {
		return getLocaleMessages(locale).CalendarTemplate_Delete_LockError_txt_impl();
	}

	private String CalendarTemplate_Delete_LockError_txt_impl() {
		return CalendarTemplate_Delete_LockError_txt;
	}

	public static String ExportDimension_Error_MissingTable_fmt_txt(Object arg0) {
		return getLocaleMessages(defaultLocale).ExportDimension_Error_MissingTable_fmt_txt_impl(arg0);
	}

	public static String ExportDimension_Error_MissingTable_fmt_txt(Locale locale, Object arg0) {
		return getLocaleMessages(locale).ExportDimension_Error_MissingTable_fmt_txt_impl(arg0);
	}

	private String ExportDimension_Error_MissingTable_fmt_txt_impl(Object arg0) {
		return MessageFormat.format(ExportDimension_Error_MissingTable_fmt_txt, arg0);
	}

	public static String Validation_Error_Delete_Property_unknown_fmt_txt(Object arg0) {
		return getLocaleMessages(defaultLocale).Validation_Error_Delete_Property_unknown_fmt_txt_impl(arg0);
	}

	public static String Validation_Error_Delete_Property_unknown_fmt_txt(Locale locale, Object arg0) {
		return getLocaleMessages(locale).Validation_Error_Delete_Property_unknown_fmt_txt_impl(arg0);
	}

	private String Validation_Error_Delete_Property_unknown_fmt_txt_impl(Object arg0) {
		return MessageFormat.format(Validation_Error_Delete_Property_unknown_fmt_txt, arg0);
	}

	public static String Delete_DataLocale_multi_tip() {
		return getLocaleMessages(defaultLocale).Delete_DataLocale_multi_tip_impl();
	}

	public static String Delete_DataLocale_multi_tip(Locale locale) {
		return getLocaleMessages(locale).Delete_DataLocale_multi_tip_impl();
	}

	private String Delete_DataLocale_multi_tip_impl() {
		return Delete_DataLocale_multi_tip;
	}

	public static String Dimension_Export_LockError_txt() {
		return getLocaleMessages(defaultLocale).Dimension_Export_LockError_txt_impl();
	}

	public static String Dimension_Export_LockError_txt(Locale locale) {
		return getLocaleMessages(locale).Dimension_Export_LockError_txt_impl();
	}

	private String Dimension_Export_LockError_txt_impl() {
		return Dimension_Export_LockError_txt;
	}

	public static String ShowHierarchies_tab_title_fmt(Object arg0) {
		return getLocaleMessages(defaultLocale).ShowHierarchies_tab_title_fmt_impl(arg0);
	}

	public static String ShowHierarchies_tab_title_fmt(Locale locale, Object arg0) {
		return getLocaleMessages(locale).ShowHierarchies_tab_title_fmt_impl(arg0);
	}

	private String ShowHierarchies_tab_title_fmt_impl(Object arg0) {
		return MessageFormat.format(ShowHierarchies_tab_title_fmt, arg0);
	}

	public static String Delete_SystemProperty_Warning_txt() {
		return getLocaleMessages(defaultLocale).Delete_SystemProperty_Warning_txt_impl();
	}
    private String Dimension_Copy_task_msg_fmt_txt_impl(final Object p0) {
        return java.text.MessageFormat.format(Dimension_Copy_task_msg_fmt_txt, p0);
    }
    public static String Dimension_Copy_task_title_txt() {
        return getLocaleMessages(defaultLocale).Dimension_Copy_task_title_txt_impl();
    }
    public static String Dimension_Copy_task_title_txt(final java.util.Locale locale) {
        return getLocaleMessages(locale).Dimension_Copy_task_title_txt_impl();
    }
    private String Dimension_Copy_task_title_txt_impl() {
        return Dimension_Copy_task_title_txt;
    }
    public static String Search_DimensionTypes_elementName_txt() {
        return getLocaleMessages(defaultLocale).Search_DimensionTypes_elementName_txt_impl();
    }
    public static String Search_DimensionTypes_elementName_txt(final java.util.Locale locale) {
        return getLocaleMessages(locale).Search_DimensionTypes_elementName_txt_impl();
    }
    private String Search_DimensionTypes_elementName_txt_impl() {
        return Search_DimensionTypes_elementName_txt;
    }
    public static String Member_New_SelectMember_NothingSelected_error_txt() {
        return getLocaleMessages(defaultLocale).Member_New_SelectMember_NothingSelected_error_txt_impl();
    }
    public static String Member_New_SelectMember_NothingSelected_error_txt(final java.util.Locale locale) {
        return getLocaleMessages(locale).Member_New_SelectMember_NothingSelected_error_txt_impl();
    }
    private String Member_New_SelectMember_NothingSelected_error_txt_impl() {
        return Member_New_SelectMember_NothingSelected_error_txt;
    }
    public static String Validation_Error_Delete_Calendar_NoCalendars_txt() {
        return getLocaleMessages(defaultLocale).Validation_Error_Delete_Calendar_NoCalendars_txt_impl();
    }
    public static String Validation_Error_Delete_Calendar_NoCalendars_txt(final java.util.Locale locale) {
        return getLocaleMessages(locale).Validation_Error_Delete_Calendar_NoCalendars_txt_impl();
    }
    private String Validation_Error_Delete_Calendar_NoCalendars_txt_impl() {
        return Validation_Error_Delete_Calendar_NoCalendars_txt;
    }
    public static String Pane_ExportDimension_Title_txt() {
        return getLocaleMessages(defaultLocale).Pane_ExportDimension_Title_txt_impl();
    }
    public static String Pane_ExportDimension_Title_txt(final java.util.Locale locale) {
        return getLocaleMessages(locale).Pane_ExportDimension_Title_txt_impl();
    }
    private String Pane_ExportDimension_Title_txt_impl() {
        return Pane_ExportDimension_Title_txt;
    }
    public static String Find_Options_Account_ExchangeRateType_header_title() {
        return getLocaleMessages(defaultLocale).Find_Options_Account_ExchangeRateType_header_title_impl();
    }
    public static String Find_Options_Account_ExchangeRateType_header_title(final java.util.Locale locale) {
        return getLocaleMessages(locale).Find_Options_Account_ExchangeRateType_header_title_impl();
    }
    private String Find_Options_Account_ExchangeRateType_header_title_impl() {
        return Find_Options_Account_ExchangeRateType_header_title;
    }
    public static String Hierarchy_Add_LockComment_txt() {
        return getLocaleMessages(defaultLocale).Hierarchy_Add_LockComment_txt_impl();
    }
    public static String Hierarchy_Add_LockComment_txt(final java.util.Locale locale) {
        return getLocaleMessages(locale).Hierarchy_Add_LockComment_txt_impl();
    }
    private String Hierarchy_Add_LockComment_txt_impl() {
        return Hierarchy_Add_LockComment_txt;
    }
    public static String CustomProperty_New_wizard_Type_number_radio_label() {
        return getLocaleMessages(defaultLocale).CustomProperty_New_wizard_Type_number_radio_label_impl();
    }
    public static String CustomProperty_New_wizard_Type_number_radio_label(final java.util.Locale locale) {
        return getLocaleMessages(locale).CustomProperty_New_wizard_Type_number_radio_label_impl();
    }
    private String CustomProperty_New_wizard_Type_number_radio_label_impl() {
        return CustomProperty_New_wizard_Type_number_radio_label;
    }
    public static String Remove_HierarchyMember_progressMessage_txt() {
        return getLocaleMessages(defaultLocale).Remove_HierarchyMember_progressMessage_txt_impl();
    }
    public static String Remove_HierarchyMember_progressMessage_txt(final java.util.Locale locale) {
        return getLocaleMessages(locale).Remove_HierarchyMember_progressMessage_txt_impl();
    }
    private String Remove_HierarchyMember_progressMessage_txt_impl() {
        return Remove_HierarchyMember_progressMessage_txt;
    }
    public static String DimensionsList_TypeName_txt() {
        return getLocaleMessages(defaultLocale).DimensionsList_TypeName_txt_impl();
    }
    public static String DimensionsList_TypeName_txt(final java.util.Locale locale) {
        return getLocaleMessages(locale).DimensionsList_TypeName_txt_impl();
    }
    private String DimensionsList_TypeName_txt_impl() {
        return DimensionsList_TypeName_txt;
    }
    public static String Duplicate_DimensionMember_multi_tip() {
        return getLocaleMessages(defaultLocale).Duplicate_DimensionMember_multi_tip_impl();
    }
    public static String Duplicate_DimensionMember_multi_tip(final java.util.Locale locale) {
        return getLocaleMessages(locale).Duplicate_DimensionMember_multi_tip_impl();
    }
    private String Duplicate_DimensionMember_multi_tip_impl() {
        return Duplicate_DimensionMember_multi_tip;
    }
    public static String Validation_Error_SetDefault_DataLocale_unknown_fmt_txt(final Object p0) {
        return getLocaleMessages(defaultLocale).Validation_Error_SetDefault_DataLocale_unknown_fmt_txt_impl(p0);
    }
    public static String Validation_Error_SetDefault_DataLocale_unknown_fmt_txt(final java.util.Locale locale, final Object p0) {
        return getLocaleMessages(locale).Validation_Error_SetDefault_DataLocale_unknown_fmt_txt_impl(p0);
    }
    private String Validation_Error_SetDefault_DataLocale_unknown_fmt_txt_impl(final Object p0) {
        return java.text.MessageFormat.format(Validation_Error_SetDefault_DataLocale_unknown_fmt_txt, p0);
    }
    public static String Dimension_ETLExport_ProgressMessage_fmt_txt(final Object p0) {
        return getLocaleMessages(defaultLocale).Dimension_ETLExport_ProgressMessage_fmt_txt_impl(p0);
    }
    public static String Dimension_ETLExport_ProgressMessage_fmt_txt(final java.util.Locale locale, final Object p0) {
        return getLocaleMessages(locale).Dimension_ETLExport_ProgressMessage_fmt_txt_impl(p0);
    }
    private String Dimension_ETLExport_ProgressMessage_fmt_txt_impl(final Object p0) {
        return java.text.MessageFormat.format(Dimension_ETLExport_ProgressMessage_fmt_txt, p0);
    }
    public static String CalendarTemplate_TypeName_txt() {
        return getLocaleMessages(defaultLocale).CalendarTemplate_TypeName_txt_impl();
    }
    public static String CalendarTemplate_TypeName_txt(final java.util.Locale locale) {
        return getLocaleMessages(locale).CalendarTemplate_TypeName_txt_impl();
    }
    private String CalendarTemplate_TypeName_txt_impl() {
        return CalendarTemplate_TypeName_txt;
    }
    public static String Pane_Member_Properties_Additive_checkbox_label() {
        return getLocaleMessages(defaultLocale).Pane_Member_Properties_Additive_checkbox_label_impl();
    }
    public static String Pane_Member_Properties_Additive_checkbox_label(final java.util.Locale locale) {
        return getLocaleMessages(locale).Pane_Member_Properties_Additive_checkbox_label_impl();
    }
    private String Pane_Member_Properties_Additive_checkbox_label_impl() {
        return Pane_Member_Properties_Additive_checkbox_label;
    }
    public static String DimensionMember_Selector_Code_Name_action_label_fmt(final Object p0, final Object p1) {
        return getLocaleMessages(defaultLocale).DimensionMember_Selector_Code_Name_action_label_fmt_impl(p0, p1);
    }
    public static String DimensionMember_Selector_Code_Name_action_label_fmt(final java.util.Locale locale, final Object p0, final Object p1) {
        return getLocaleMessages(locale).DimensionMember_Selector_Code_Name_action_label_fmt_impl(p0, p1);
    }
    private String DimensionMember_Selector_Code_Name_action_label_fmt_impl(final Object p0, final Object p1) {
        return java.text.MessageFormat.format(DimensionMember_Selector_Code_Name_action_label_fmt, p0, p1);
    }
    public static String Member_New_YearId_header_title() {
        return getLocaleMessages(defaultLocale).Member_New_YearId_header_title_impl();
    }
    public static String Member_New_YearId_header_title(final java.util.Locale locale) {
        return getLocaleMessages(locale).Member_New_YearId_header_title_impl();
    }
    private String Member_New_YearId_header_title_impl() {
        return Member_New_YearId_header_title;
    }
    public static String CalendarTemplate_Delete_LockComment_txt() {
        return getLocaleMessages(defaultLocale).CalendarTemplate_Delete_LockComment_txt_impl();
    }
    public static String CalendarTemplate_Delete_LockComment_txt(final java.util.Locale locale) {
        return getLocaleMessages(locale).CalendarTemplate_Delete_LockComment_txt_impl();
    }
    private String CalendarTemplate_Delete_LockComment_txt_impl() {
        return CalendarTemplate_Delete_LockComment_txt;
    }
    public static String Member_New_BalanceTypePage_Choice_Default_fmt_txt(final Object p0) {
        return getLocaleMessages(defaultLocale).Member_New_BalanceTypePage_Choice_Default_fmt_txt_impl(p0);
    }
    public static String Member_New_BalanceTypePage_Choice_Default_fmt_txt(final java.util.Locale locale, final Object p0) {
        return getLocaleMessages(locale).Member_New_BalanceTypePage_Choice_Default_fmt_txt_impl(p0);
    }
    private String Member_New_BalanceTypePage_Choice_Default_fmt_txt_impl(final Object p0) {
        return java.text.MessageFormat.format(Member_New_BalanceTypePage_Choice_Default_fmt_txt, p0);
    }
    public static String Move_HierarchyMember_selector_window_title() {
        return getLocaleMessages(defaultLocale).Move_HierarchyMember_selector_window_title_impl();
    }
    public static String Move_HierarchyMember_selector_window_title(final java.util.Locale locale) {
        return getLocaleMessages(locale).Move_HierarchyMember_selector_window_title_impl();
    }
    private String Move_HierarchyMember_selector_window_title_impl() {
        return Move_HierarchyMember_selector_window_title;
    }
    public static String Hierarchy_New_SettingDefaultMember_TaskMsg_txt() {
        return getLocaleMessages(defaultLocale).Hierarchy_New_SettingDefaultMember_TaskMsg_txt_impl();
    }
    public static String Hierarchy_New_SettingDefaultMember_TaskMsg_txt(final java.util.Locale locale) {
        return getLocaleMessages(locale).Hierarchy_New_SettingDefaultMember_TaskMsg_txt_impl();
    }
    private String Hierarchy_New_SettingDefaultMember_TaskMsg_txt_impl() {
        return Hierarchy_New_SettingDefaultMember_TaskMsg_txt;
    }
    public static String CustomProperty_New_wizard_Type_boolean_radio_label() {
        return getLocaleMessages(defaultLocale).CustomProperty_New_wizard_Type_boolean_radio_label_impl();
    }
    public static String CustomProperty_New_wizard_Type_boolean_radio_label(final java.util.Locale locale) {
        return getLocaleMessages(locale).CustomProperty_New_wizard_Type_boolean_radio_label_impl();
    }
    private String CustomProperty_New_wizard_Type_boolean_radio_label_impl() {
        return CustomProperty_New_wizard_Type_boolean_radio_label;
    }
    public static String Validation_Error_Remove_Members_unknown_txt() {
        return getLocaleMessages(defaultLocale).Validation_Error_Remove_Members_unknown_txt_impl();
    }
    public static String Validation_Error_Remove_Members_unknown_txt(final java.util.Locale locale) {
        return getLocaleMessages(locale).Validation_Error_Remove_Members_unknown_txt_impl();
    }
    private String Validation_Error_Remove_Members_unknown_txt_impl() {
        return Validation_Error_Remove_Members_unknown_txt;
    }
    public static String CalendarTemplate_Edit_LockError_txt() {
        return getLocaleMessages(defaultLocale).CalendarTemplate_Edit_LockError_txt_impl();
    }
    public static String CalendarTemplate_Edit_LockError_txt(final java.util.Locale locale) {
        return getLocaleMessages(locale).CalendarTemplate_Edit_LockError_txt_impl();
    }
    private String CalendarTemplate_Edit_LockError_txt_impl() {
        return CalendarTemplate_Edit_LockError_txt;
    }
    public static String DimensionType_Delete_LockComment_txt() {
        return getLocaleMessages(defaultLocale).DimensionType_Delete_LockComment_txt_impl();
    }
    public static String DimensionType_Delete_LockComment_txt(final java.util.Locale locale) {
        return getLocaleMessages(locale).DimensionType_Delete_LockComment_txt_impl();
    }
    private String DimensionType_Delete_LockComment_txt_impl() {
        return DimensionType_Delete_LockComment_txt;
    }
    public static String Move_Up_HierarchyMember_action_label() {
        return getLocaleMessages(defaultLocale).Move_Up_HierarchyMember_action_label_impl();
    }
    public static String Move_Up_HierarchyMember_action_label(final java.util.Locale locale) {
        return getLocaleMessages(locale).Move_Up_HierarchyMember_action_label_impl();
    }
    private String Move_Up_HierarchyMember_action_label_impl() {
        return Move_Up_HierarchyMember_action_label;
    }
    public static String Dimension_New_DimensionTypePage_description() {
        return getLocaleMessages(defaultLocale).Dimension_New_DimensionTypePage_description_impl();
    }
    public static String Dimension_New_DimensionTypePage_description(final java.util.Locale locale) {
        return getLocaleMessages(locale).Dimension_New_DimensionTypePage_description_impl();
    }
    private String Dimension_New_DimensionTypePage_description_impl() {
        return Dimension_New_DimensionTypePage_description;
    }
    public static String Validation_Error_SetDefault_Member_NoLongerExists_fmt_txt(final Object p0) {
        return getLocaleMessages(defaultLocale).Validation_Error_SetDefault_Member_NoLongerExists_fmt_txt_impl(p0);
    }
    public static String Validation_Error_SetDefault_Member_NoLongerExists_fmt_txt(final java.util.Locale locale, final Object p0) {
        return getLocaleMessages(locale).Validation_Error_SetDefault_Member_NoLongerExists_fmt_txt_impl(p0);
    }
    private String Validation_Error_SetDefault_Member_NoLongerExists_fmt_txt_impl(final Object p0) {
        return java.text.MessageFormat.format(Validation_Error_SetDefault_Member_NoLongerExists_fmt_txt, p0);
    }
    public static String Find_Options_Org_ReportingEntity_header_title() {
        return getLocaleMessages(defaultLocale).Find_Options_Org_ReportingEntity_header_title_impl();
    }
    public static String Find_Options_Org_ReportingEntity_header_title(final java.util.Locale locale) {
        return getLocaleMessages(locale).Find_Options_Org_ReportingEntity_header_title_impl();
    }
    private String Find_Options_Org_ReportingEntity_header_title_impl() {
        return Find_Options_Org_ReportingEntity_header_title;
    }
    public static String Member_New_Calendar_header_title() {
        return getLocaleMessages(defaultLocale).Member_New_Calendar_header_title_impl();
    }
    public static String Member_New_Calendar_header_title(final java.util.Locale locale) {
        return getLocaleMessages(locale).Member_New_Calendar_header_title_impl();
    }
    private String Member_New_Calendar_header_title_impl() {
        return Member_New_Calendar_header_title;
    }
    public static String New_Dimension_action_label() {
        return getLocaleMessages(defaultLocale).New_Dimension_action_label_impl();
    }
    public static String New_Dimension_action_label(final java.util.Locale locale) {
        return getLocaleMessages(locale).New_Dimension_action_label_impl();
    }
    private String New_Dimension_action_label_impl() {
        return New_Dimension_action_label;
    }
    public static String Member_New_CreationMethod_description_txt() {
        return getLocaleMessages(defaultLocale).Member_New_CreationMethod_description_txt_impl();
    }
    public static String Member_New_CreationMethod_description_txt(final java.util.Locale locale) {
        return getLocaleMessages(locale).Member_New_CreationMethod_description_txt_impl();
    }
    private String Member_New_CreationMethod_description_txt_impl() {
        return Member_New_CreationMethod_description_txt;
    }
    public static String Validation_Error_DataLocale_NoLongerExists_fmt_txt(final Object p0) {
        return getLocaleMessages(defaultLocale).Validation_Error_DataLocale_NoLongerExists_fmt_txt_impl(p0);
    }
    public static String Validation_Error_DataLocale_NoLongerExists_fmt_txt(final java.util.Locale locale, final Object p0) {
        return getLocaleMessages(locale).Validation_Error_DataLocale_NoLongerExists_fmt_txt_impl(p0);
    }
    private String Validation_Error_DataLocale_NoLongerExists_fmt_txt_impl(final Object p0) {
        return java.text.MessageFormat.format(Validation_Error_DataLocale_NoLongerExists_fmt_txt, p0);
    }
    public static String Property_Delete_LockError_txt() {
        return getLocaleMessages(defaultLocale).Property_Delete_LockError_txt_impl();
    }
    public static String Property_Delete_LockError_txt(final java.util.Locale locale) {
        return getLocaleMessages(locale).Property_Delete_LockError_txt_impl();
    }
    private String Property_Delete_LockError_txt_impl() {
        return Property_Delete_LockError_txt;
    }
    public static String Properties_Member_tip() {
        return getLocaleMessages(defaultLocale).Properties_Member_tip_impl();
    }
    public static String Properties_Member_tip(final java.util.Locale locale) {
        return getLocaleMessages(locale).Properties_Member_tip_impl();
    }
    private String Properties_Member_tip_impl() {
        return Properties_Member_tip;
    }
    public static String Member_CustomProperties_Add_InvalidValue_error_fmt_txt() {
        return getLocaleMessages(defaultLocale).Member_CustomProperties_Add_InvalidValue_error_fmt_txt_impl();
    }
    public static String Member_CustomProperties_Add_InvalidValue_error_fmt_txt(final java.util.Locale locale) {
        return getLocaleMessages(locale).Member_CustomProperties_Add_InvalidValue_error_fmt_txt_impl();
    }
    private String Member_CustomProperties_Add_InvalidValue_error_fmt_txt_impl() {
        return Member_CustomProperties_Add_InvalidValue_error_fmt_txt;
    }
    public static String DimensionType_Delete_LockError_txt() {
        return getLocaleMessages(defaultLocale).DimensionType_Delete_LockError_txt_impl();
    }
    public static String DimensionType_Delete_LockError_txt(final java.util.Locale locale) {
        return getLocaleMessages(locale).DimensionType_Delete_LockError_txt_impl();
    }
    private String DimensionType_Delete_LockError_txt_impl() {
        return DimensionType_Delete_LockError_txt;
    }
    public static String Column_FormulaCount_header_title() {
        return getLocaleMessages(defaultLocale).Column_FormulaCount_header_title_impl();
    }
    public static String Column_FormulaCount_header_title(final java.util.Locale locale) {
        return getLocaleMessages(locale).Column_FormulaCount_header_title_impl();
    }
    private String Column_FormulaCount_header_title_impl() {
        return Column_FormulaCount_header_title;
    }
    public static String Find_Options_CustomProperties_PropertyType_control_label() {
        return getLocaleMessages(defaultLocale).Find_Options_CustomProperties_PropertyType_control_label_impl();
    }

	// +-----------------------------------------------------------------+
	// | message accessors |
	// +-----------------------------------------------------------------+

	/**
	 * Returns the value of the message with the given key in the specified locale.
	 * 
	 * @param locale
	 *            the specified locale for the message being requested.
	 * @return the value of the message with the given key.
	 */
	public static String Find_Options_CustomProperties_PropertyType_control_label(java.util.Locale locale) {
		return getLocaleMessages(locale).Find_Options_CustomProperties_PropertyType_control_label_impl();
	}

	private String Find_Options_CustomProperties_PropertyType_control_label_impl() {
		return this.Find_Options_CustomProperties_PropertyType_control_label;
	}

	/**
	 * Returns the value of the message with the given key in the default locale.
	 * 
	 * @return the value of the message with the given key.
	 */
	public static String Find_Options_Account_BalanceType_header_title() {
		return getLocaleMessages(defaultLocale).Find_Options_Account_BalanceType_header_title_impl();
	}

	/**
	 * Returns the value of the message with the given key in the specified locale.
	 * 
	 * @param locale
	 *            the specified locale for the message being requested.
	 * @return the value of the message with the given key.
	 */
	public static String Find_Options_Account_BalanceType_header_title(java.util.Locale locale) {
		return getLocaleMessages(locale).Find_Options_Account_BalanceType_header_title_impl();
	}

	private String Find_Options_Account_BalanceType_header_title_impl() {
		return this.Find_Options_Account_BalanceType_header_title;
	}

	/**
	 * Returns the value of the message with the given key in the default locale.
	 * 
	 * @return the value of the message with the given key.
	 */
	public static String Member_New_PeriodTypes_summary_txt() {
		return getLocaleMessages(defaultLocale).Member_New_PeriodTypes_summary_txt_impl();
	}

	/**
	 * Returns the value of the message with the given key in the specified locale.
	 * 
	 * @param locale
	 *            the specified locale for the message being requested.
	 * @return the value of the message with the given key.
	 */
	public static String Member_New_PeriodTypes_summary_txt(java.util.Locale locale) {
		return getLocaleMessages(locale).Member_New_PeriodTypes_summary_txt_impl();
	}

	private String Member_New_PeriodTypes_summary_txt_impl() {
		return this.Member_New_PeriodTypes_summary_txt;
	}

	/**
	 * Returns the value of the message with the given key in the default locale.
	 * 
	 * @return the value of the message with the given key.
	 */
	public static String Members_Edit_LockComment_txt() {
		return getLocaleMessages(defaultLocale).Members_Edit_LockComment_txt_impl();
	}

	/**
	 * Returns the value of the message with the given key in the specified locale.
	 * 
	 * @param locale
	 *            the specified locale for the message being requested.
	 * @return the value of the message with the given key.
	 */
	public static String Members_Edit_LockComment_txt(java.util.Locale locale) {
		return getLocaleMessages(locale).Members_Edit_LockComment_txt_impl();
	}

	private String Members_Edit_LockComment_txt_impl() {
		return this.Members_Edit_LockComment_txt;
	}

	/**
	 * Returns the value of the message with the given key in the default locale.
	 * 
	 * @return the value of the message with the given key.
	 */
	public static String Page_DimensionType_header_title() {
		return getLocaleMessages(defaultLocale).Page_DimensionType_header_title_impl();
	}

	/**
	 * Returns the value of the message with the given key in the specified locale.
	 * 
	 * @param locale
	 *            the specified locale for the message being requested.
	 * @return the value of the message with the given key.
	 */
	public static String Page_DimensionType_header_title(java.util.Locale locale) {
		return getLocaleMessages(locale).Page_DimensionType_header_title_impl();
	}

	private String Page_DimensionType_header_title_impl() {
		return this.Page_DimensionType_header_title;
	}

	/**
	 * Returns the message with the given key in the default locale, formatted with the given argument.
	 * 
	 * @param ID
	 *            the value of ID
	 * @return the value of the message with the given key.
	 */
	public static String Validation_Error_Edit_DimensionType_unknown_fmt_txt(Object ID) {
		return getLocaleMessages(defaultLocale).Validation_Error_Edit_DimensionType_unknown_fmt_txt_impl(ID);
	}

	/**
	 * Returns the message with the given key in the specified locale, formatted with the given argument.
	 * 
	 * @param locale the specified locale for the message being requested.
	 * @param ID
	 *            the value of ID
	 * @return the value of the message with the given key.
	 */
	public static String Validation_Error_Edit_DimensionType_unknown_fmt_txt(java.util.Locale locale,Object ID) {
		return getLocaleMessages(locale).Validation_Error_Edit_DimensionType_unknown_fmt_txt_impl(ID);
	}

	private String Validation_Error_Edit_DimensionType_unknown_fmt_txt_impl(Object ID) {
		return MessageFormat.format( this.Validation_Error_Edit_DimensionType_unknown_fmt_txt, new Object[] {ID});
	}

	/**
	 * Returns the value of the message with the given key in the default locale.
	 * 
	 * @return the value of the message with the given key.
	 */
	public static String Dimension_Delete_LockError_txt() {
		return getLocaleMessages(defaultLocale).Dimension_Delete_LockError_txt_impl();
	}

	/**
	 * Returns the value of the message with the given key in the specified locale.
	 * 
	 * @param locale
	 *            the specified locale for the message being requested.
	 * @return the value of the message with the given key.
	 */
	public static String Dimension_Delete_LockError_txt(java.util.Locale locale) {
		return getLocaleMessages(locale).Dimension_Delete_LockError_txt_impl();
	}

	private String Dimension_Delete_LockError_txt_impl() {
		return this.Dimension_Delete_LockError_txt;
	}

	/**
	 * Returns the value of the message with the given key in the default locale.
	 * 
	 * @return the value of the message with the given key.
	 */
	public static String Property_Type_number_double_txt() {
		return getLocaleMessages(defaultLocale).Property_Type_number_double_txt_impl();
	}

	/**
	 * Returns the value of the message with the given key in the specified locale.
	 * 
	 * @param locale
	 *            the specified locale for the message being requested.
	 * @return the value of the message with the given key.
	 */
	public static String Property_Type_number_double_txt(java.util.Locale locale) {
		return getLocaleMessages(locale).Property_Type_number_double_txt_impl();
	}

	private String Property_Type_number_double_txt_impl() {
		return this.Property_Type_number_double_txt;
	}

	/**
	 * Returns the message with the given key in the default locale, formatted with the given argument.
	 * 
	 * @param ID
	 *            the value of ID
	 * @return the value of the message with the given key.
	 */
	public static String Validation_Error_Copy_Source_Member_NoLongerExists_fmt_txt(Object ID) {
		return getLocaleMessages(defaultLocale).Validation_Error_Copy_Source_Member_NoLongerExists_fmt_txt_impl(ID);
	}

	/**
	 * Returns the message with the given key in the specified locale, formatted with the given argument.
	 * 
	 * @param locale the specified locale for the message being requested.
	 * @param ID
	 *            the value of ID
	 * @return the value of the message with the given key.
	 */
	public static String Validation_Error_Copy_Source_Member_NoLongerExists_fmt_txt(java.util.Locale locale,Object ID) {
		return getLocaleMessages(locale).Validation_Error_Copy_Source_Member_NoLongerExists_fmt_txt_impl(ID);
	}

	private String Validation_Error_Copy_Source_Member_NoLongerExists_fmt_txt_impl(Object ID) {
		return MessageFormat.format(
			this.Validation_Error_Copy_Source_Member_NoLongerExists_fmt_txt,
			new Object[] { ID });
	}

	/**
	 * Returns the message with the given key in the default locale, formatted with the given argument.
	 * 
	 * @param ID
	 *            the value of ID
	 * @return the value of the message with the given key.
	 */
	public static String Hierarchy_Delete_Members_LockFailed_fmt_txt(Object ID) {
		return getLocaleMessages(defaultLocale).Hierarchy_Delete_Members_LockFailed_fmt_txt_impl(ID);
	}

	/**
	 * Returns the message with the given key in the specified locale, formatted with the given argument.
	 * 
	 * @param locale
	 *            the specified locale for the message being requested.
	 * @param ID
	 *            the value of ID
	 * @return the value of the message with the given key.
	 */
	public static String Hierarchy_Delete_Members_LockFailed_fmt_txt(java.util.Locale locale,Object ID) {
		return getLocaleMessages(locale).Hierarchy_Delete_Members_LockFailed_fmt_txt_impl(ID);
	}

	private String Hierarchy_Delete_Members_LockFailed_fmt_txt_impl(Object ID) {
		return MessageFormat.format(
			this.Hierarchy_Delete_Members_LockFailed_fmt_txt,
			new Object[] { ID });
	}

	/**
	 * Returns the message with the given key in the default locale, formatted with the given argument.
	 * 
	 * @param ID
	 *            the value of ID
	 * @return the value of the message with the given key.
	 */
	public static String Validation_Error_Move_Target_Member_NotPartOfHierarchy_fmt_txt(Object ID) {
		return getLocaleMessages(defaultLocale).Validation_Error_Move_Target_Member_NotPartOfHierarchy_fmt_txt_impl(ID);
	}

	/**
	 * Returns the message with the given key in the specified locale, formatted with the given argument.
	 * 
	 * @param locale the specified locale for the message being requested.
	 * @param ID
	 *            the value of ID
	 * @return the value of the message with the given key.
	 */
	public static String Validation_Error_Move_Target_Member_NotPartOfHierarchy_fmt_txt(java.util.Locale locale,Object ID) {
		return getLocaleMessages(locale).Validation_Error_Move_Target_Member_NotPartOfHierarchy_fmt_txt_impl(ID);
	}

	private String Validation_Error_Move_Target_Member_NotPartOfHierarchy_fmt_txt_impl(Object ID) {
		return MessageFormat.format(
			this.Validation_Error_Move_Target_Member_NotPartOfHierarchy_fmt_txt,
			new Object[] { ID });
	}

	/**
	 * Returns the message with the given key in the default locale, formatted with the given argument.
	 * 
	 * @param ID
	 *            the value of ID
	 * @return the value of the message with the given key.
	 */
	public static String Remove_HierarchyMember_defaultMember_single_fmt_txt(Object ID) {
		return getLocaleMessages(defaultLocale).Remove_HierarchyMember_defaultMember_single_fmt_txt_impl(ID);
	}

	/**
	 * Returns the message with the given key in the specified locale, formatted with the given argument.
	 * 
	 * @param locale the specified locale for the message being requested.
	 * @param ID
	 *            the value of ID
	 * @return the value of the message with the given key.
	 */
	public static String Remove_HierarchyMember_defaultMember_single_fmt_txt(java.util.Locale locale,Object ID) {
		return getLocaleMessages(locale).Remove_HierarchyMember_defaultMember_single_fmt_txt_impl(ID);
	}

	private String Remove_HierarchyMember_defaultMember_single_fmt_txt_impl(Object ID) {
		return MessageFormat.format(
			this.Remove_HierarchyMember_defaultMember_single_fmt_txt,
			new Object[] { ID });
	}

	/**
	 * Returns the message with the given key in the default locale, formatted with the given argument.
	 * 
	 * @param ID
	 *            the value of ID
	 * @return the value of the message with the given key.
	 */
	public static String DataLocale_Delete_Warning_fmt_txt(Object ID) {
		return getLocaleMessages(defaultLocale).DataLocale_Delete_Warning_fmt_txt_impl(ID);
	}

	/**
	 * Returns the message with the given key in the specified locale, formatted with the given argument.
	 * 
	 * @param locale the specified locale for the message being requested.
	 * @param ID
	 *            the value of ID
	 * @return the value of the message with the given key.
	 */
	public static String DataLocale_Delete_Warning_fmt_txt(java.util.Locale locale,Object ID) {
		return getLocaleMessages(locale).DataLocale_Delete_Warning_fmt_txt_impl(ID);
	}

	private String DataLocale_Delete_Warning_fmt_txt_impl(Object ID) {
		return MessageFormat.format(this.DataLocale_Delete_Warning_fmt_txt, new Object[] { ID });
	}

	/**
	 * Returns the value of the message with the given key in the default locale.
	 * 
	 * @return the value of the message with the given key.
	 */
	public static String Copy_Dimension_tip() {
		return getLocaleMessages(defaultLocale).Copy_Dimension_tip_impl();
	}

	/**
	 * Returns the value of the message with the given key in the specified locale.
	 * 
	 * @param locale
	 *            the specified locale for the message being requested.
	 * @return the value of the message with the given key.
	 */
	public static String Copy_Dimension_tip(java.util.Locale locale) {
		return getLocaleMessages(locale).Copy_Dimension_tip_impl();
	}

	private String Copy_Dimension_tip_impl() {
		return this.Copy_Dimension_tip;
	}

	/**
	 * Returns the value of the message with the given key in the default locale.
	 * 
	 * @return the value of the message with the given key.
	 */
	public static String New_Hierarchy_action_label() {
		return getLocaleMessages(defaultLocale).New_Hierarchy_action_label_impl();
	}

	/**
	 * Returns the value of the message with the given key in the specified locale.
	 * 
	 * @param locale
	 *            the specified locale for the message being requested.
	 * @return the value of the message with the given key.
	 */
	public static String New_Hierarchy_action_label(java.util.Locale locale) {
		return getLocaleMessages(locale).New_Hierarchy_action_label_impl();
	}

	private String New_Hierarchy_action_label_impl() {
		return this.New_Hierarchy_action_label;
	}

	/**
	 * Returns the value of the message with the given key in the default locale.
	 * 
	 * @return the value of the message with the given key.
	 */
	public static String Member_New_PeriodTypes_description_txt() {
		return getLocaleMessages(defaultLocale).Member_New_PeriodTypes_description_txt_impl();
	}

	/**
	 * Returns the value of the message with the given key in the specified locale.
	 * 
	 * @param locale
	 *            the specified locale for the message being requested.
	 * @return the value of the message with the given key.
	 */
	public static String Member_New_PeriodTypes_description_txt(java.util.Locale locale) {
		return getLocaleMessages(locale).Member_New_PeriodTypes_description_txt_impl();
	}

	private String Member_New_PeriodTypes_description_txt_impl() {
		return this.Member_New_PeriodTypes_description_txt;
	}

	/**
	 * Returns the message with the given key in the default locale, formatted with the given arguments.
	 * 
	 * @param memberId
	 *            the value of memberId
	 * @param env
	 *            the value of env
	 * @return the value of the message with the given key.
	 */
	public static String Delete_DimensionMember_error_unknown_fmt_txt(Object memberId,Object env) {
		return getLocaleMessages(defaultLocale).Delete_DimensionMember_error_unknown_fmt_txt_impl(memberId,env);
	}

	/**
	 * Returns the message with the given key in the specified locale, formatted with the given arguments.
	 * 
	 * @param locale the specified locale for the message being requested.
	 * @param memberId
	 *            the value of memberId
	 * @param env
	 *            the value of env
	 * @return the value of the message with the given key.
	 */
	public static String Delete_DimensionMember_error_unknown_fmt_txt(java.util.Locale locale,Object memberId,Object env) {
		return getLocaleMessages(locale).Delete_DimensionMember_error_unknown_fmt_txt_impl(memberId,env);
	}

	private String Delete_DimensionMember_error_unknown_fmt_txt_impl(Object memberId,Object env) {
		return MessageFormat.format( this.Delete_DimensionMember_error_unknown_fmt_txt, new Object[] {memberId,env});
	}

	/**
	 * Returns the message with the given key in the default locale, formatted with the given argument.
	 * 
	 * @param ID
	 *            the value of ID
	 * @return the value of the message with the given key.
	 */
	public static String Validation_Error_New_Hierarchy_Dimension_NoLongerExists_fmt_txt(Object ID) {
		return getLocaleMessages(defaultLocale).Validation_Error_New_Hierarchy_Dimension_NoLongerExists_fmt_txt_impl(ID);
	}

	/**
	 * Returns the message with the given key in the specified locale, formatted with the given argument.
	 * 
	 * @param locale the specified locale for the message being requested.
	 * @param ID
	 *            the value of ID
	 * @return the value of the message with the given key.
	 */
	public static String Validation_Error_New_Hierarchy_Dimension_NoLongerExists_fmt_txt(java.util.Locale locale,Object ID) {
		return getLocaleMessages(locale).Validation_Error_New_Hierarchy_Dimension_NoLongerExists_fmt_txt_impl(ID);
	}

	private String Validation_Error_New_Hierarchy_Dimension_NoLongerExists_fmt_txt_impl(Object ID) {
		return MessageFormat.format(
			this.Validation_Error_New_Hierarchy_Dimension_NoLongerExists_fmt_txt,
			new Object[] { ID });
	}

	/**
	 * Returns the message with the given key in the default locale, formatted with the given argument.
	 * 
	 * @param ID
	 *            the value of ID
	 * @return the value of the message with the given key.
	 */
	public static String Validation_Error_Add_Target_Hierarchy_NoLongerExists_fmt_txt(Object ID) {
		return getLocaleMessages(defaultLocale).Validation_Error_Add_Target_Hierarchy_NoLongerExists_fmt_txt_impl(ID);
	}

	/**
	 * Returns the message with the given key in the specified locale, formatted with the given argument.
	 * 
	 * @param locale the specified locale for the message being requested.
	 * @param ID
	 *            the value of ID
	 * @return the value of the message with the given key.
	 */
	public static String Validation_Error_Add_Target_Hierarchy_NoLongerExists_fmt_txt(java.util.Locale locale,Object ID) {
		return getLocaleMessages(locale).Validation_Error_Add_Target_Hierarchy_NoLongerExists_fmt_txt_impl(ID);
	}

	private String Validation_Error_Add_Target_Hierarchy_NoLongerExists_fmt_txt_impl(Object ID) {
		return MessageFormat.format(
			this.Validation_Error_Add_Target_Hierarchy_NoLongerExists_fmt_txt,
			new Object[] { ID });
	}

	/**
	 * Returns the message with the given key in the default locale, formatted with the given argument.
	 * 
	 * @param ID
	 *            the value of ID
	 * @return the value of the message with the given key.
	 */
	public static String Validation_Error_Move_Target_Member_unknown_fmt_txt(Object ID) {
		return getLocaleMessages(defaultLocale).Validation_Error_Move_Target_Member_unknown_fmt_txt_impl(ID);
	}

	/**
	 * Returns the message with the given key in the specified locale, formatted with the given argument.
	 * 
	 * @param locale the specified locale for the message being requested.
	 * @param ID
	 *            the value of ID
	 * @return the value of the message with the given key.
	 */
	public static String Validation_Error_Move_Target_Member_unknown_fmt_txt(java.util.Locale locale,Object ID) {
		return getLocaleMessages(locale).Validation_Error_Move_Target_Member_unknown_fmt_txt_impl(ID);
	}

	private String Validation_Error_Move_Target_Member_unknown_fmt_txt_impl(Object ID) {
		return MessageFormat.format(
			this.Validation_Error_Move_Target_Member_unknown_fmt_txt,
			new Object[] { ID });
	}

	/**
	 * Returns the value of the message with the given key in the default locale.
	 * 
	 * @return the value of the message with the given key.
	 */
	public static String Validation_Error_Edit_Hierarchy_NoHierarchy_txt() {
		return getLocaleMessages(defaultLocale).Validation_Error_Edit_Hierarchy_NoHierarchy_txt_impl();
	}

	/**
	 * Returns the value of the message with the given key in the specified locale.
	 * 
	 * @param locale
	 *            the specified locale for the message being requested.
	 * @return the value of the message with the given key.
	 */
	public static String Validation_Error_Edit_Hierarchy_NoHierarchy_txt(java.util.Locale locale) {
		return getLocaleMessages(locale).Validation_Error_Edit_Hierarchy_NoHierarchy_txt_impl();
	}

	private String Validation_Error_Edit_Hierarchy_NoHierarchy_txt_impl() {
		return this.Validation_Error_Edit_Hierarchy_NoHierarchy_txt;
	}

	/**
	 * Returns the message with the given key in the default locale, formatted with the given argument.
	 * 
	 * @param ID
	 *            the value of ID
	 * @return the value of the message with the given key.
	 */
	public static String Validation_Error_Edit_Property_Property_NoLongerExists_fmt_txt(Object ID) {
		return getLocaleMessages(defaultLocale).Validation_Error_Edit_Property_Property_NoLongerExists_fmt_txt_impl(ID);
	}

	/**
	 * Returns the message with the given key in the specified locale, formatted with the given argument.
	 * 
	 * @param locale the specified locale for the message being requested.
	 * @param ID
	 *            the value of ID
	 * @return the value of the message with the given key.
	 */
	public static String Validation_Error_Edit_Property_Property_NoLongerExists_fmt_txt(java.util.Locale locale,Object ID) {
		return getLocaleMessages(locale).Validation_Error_Edit_Property_Property_NoLongerExists_fmt_txt_impl(ID);
	}

	private String Validation_Error_Edit_Property_Property_NoLongerExists_fmt_txt_impl(Object ID) {
		return MessageFormat.format(
			this.Validation_Error_Edit_Property_Property_NoLongerExists_fmt_txt,
			new Object[] { ID });
	}

	/**
	 * Returns the message with the given key in the default locale, formatted with the given argument.
	 * 
	 * @param ID
	 *            the value of ID
	 * @return the value of the message with the given key.
	 */
	public static String Validation_Error_Move_Target_Hierarchy_NoLongerExists_fmt_txt(Object ID) {
		return getLocaleMessages(defaultLocale).Validation_Error_Move_Target_Hierarchy_NoLongerExists_fmt_txt_impl(ID);
	}

	/**
	 * Returns the message with the given key in the specified locale, formatted with the given argument.
	 * 
	 * @param locale the specified locale for the message being requested.
	 * @param ID
	 *            the value of ID
	 * @return the value of the message with the given key.
	 */
	public static String Validation_Error_Move_Target_Hierarchy_NoLongerExists_fmt_txt(java.util.Locale locale,Object ID) {
		return getLocaleMessages(locale).Validation_Error_Move_Target_Hierarchy_NoLongerExists_fmt_txt_impl(ID);
	}

	private String Validation_Error_Move_Target_Hierarchy_NoLongerExists_fmt_txt_impl(Object ID) {
		return MessageFormat.format(
			this.Validation_Error_Move_Target_Hierarchy_NoLongerExists_fmt_txt,
			new Object[] { ID });
	}

	/**
	 * Returns the value of the message with the given key in the default locale.
	 * 
	 * @return the value of the message with the given key.
	 */
	public static String DualSelector_Available_control_label() {
		return getLocaleMessages(defaultLocale).DualSelector_Available_control_label_impl();
	}

	/**
	 * Returns the value of the message with the given key in the specified locale.
	 * 
	 * @param locale
	 *            the specified locale for the message being requested.
	 * @return the value of the message with the given key.
	 */
	public static String DualSelector_Available_control_label(java.util.Locale locale) {
		return getLocaleMessages(locale).DualSelector_Available_control_label_impl();
	}

	private String DualSelector_Available_control_label_impl() {
		return this.DualSelector_Available_control_label;
	}

	/**
	 * Returns the value of the message with the given key in the default locale.
	 * 
	 * @return the value of the message with the given key.
	 */
	public static String Hierarchy_New_window_title() {
		return getLocaleMessages(defaultLocale).Hierarchy_New_window_title_impl();
	}

	/**
	 * Returns the value of the message with the given key in the specified locale.
	 * 
	 * @param locale
	 *            the specified locale for the message being requested.
	 * @return the value of the message with the given key.
	 */
	public static String Hierarchy_New_window_title(java.util.Locale locale) {
		return getLocaleMessages(locale).Hierarchy_New_window_title_impl();
	}

	private String Hierarchy_New_window_title_impl() {
		return this.Hierarchy_New_window_title;
	}

	/**
	 * Returns the value of the message with the given key in the default locale.
	 * 
	 * @return the value of the message with the given key.
	 */
	public static String Member_CopyMember_header_title() {
		return getLocaleMessages(defaultLocale).Member_CopyMember_header_title_impl();
	}

	/**
	 * Returns the value of the message with the given key in the specified locale.
	 * 
	 * @param locale
	 *            the specified locale for the message being requested.
	 * @return the value of the message with the given key.
	 */
	public static String Member_CopyMember_header_title(java.util.Locale locale) {
		return getLocaleMessages(locale).Member_CopyMember_header_title_impl();
	}

	private String Member_CopyMember_header_title_impl() {
		return this.Member_CopyMember_header_title;
	}

	/**
	 * Returns the value of the message with the given key in the default locale.
	 * 
	 * @return the value of the message with the given key.
	 */
	public static String Move_Up_HierarchyMember_tip() {
		return getLocaleMessages(defaultLocale).Move_Up_HierarchyMember_tip_impl();
	}

	/**
	 * Returns the value of the message with the given key in the specified locale.
	 * 
	 * @param locale
	 *            the specified locale for the message being requested.
	 * @return the value of the message with the given key.
	 */
	public static String Move_Up_HierarchyMember_tip(java.util.Locale locale) {
		return getLocaleMessages(locale).Move_Up_HierarchyMember_tip_impl();
	}

	private String Move_Up_HierarchyMember_tip_impl() {
		return this.Move_Up_HierarchyMember_tip;
	}

	/**
	 * Returns the value of the message with the given key in the default locale.
	 * 
	 * @return the value of the message with the given key.
	 */
	public static String Member_New_FunctionalCurrency_header_title() {
		return getLocaleMessages(defaultLocale).Member_New_FunctionalCurrency_header_title_impl();
	}

	/**
	 * Returns the value of the message with the given key in the specified locale.
	 * 
	 * @param locale
	 *            the specified locale for the message being requested.
	 * @return the value of the message with the given key.
	 */
	public static String Member_New_FunctionalCurrency_header_title(java.util.Locale locale) {
		return getLocaleMessages(locale).Member_New_FunctionalCurrency_header_title_impl();
	}

	private String Member_New_FunctionalCurrency_header_title_impl() {
		return this.Member_New_FunctionalCurrency_header_title;
	}

	/**
	 * Returns the value of the message with the given key in the default locale.
	 * 
	 * @return the value of the message with the given key.
	 */
	public static String DimensionType_New_IDPage_header_title() {
		return getLocaleMessages(defaultLocale).DimensionType_New_IDPage_header_title_impl();
	}

	/**
	 * Returns the value of the message with the given key in the specified locale.
	 * 
	 * @param locale
	 *            the specified locale for the message being requested.
	 * @return the value of the message with the given key.
	 */
	public static String DimensionType_New_IDPage_header_title(java.util.Locale locale) {
		return getLocaleMessages(locale).DimensionType_New_IDPage_header_title_impl();
	}

	private String DimensionType_New_IDPage_header_title_impl() {
		return this.DimensionType_New_IDPage_header_title;
	}

	/**
	 * Returns the message with the given key in the default locale, formatted with the given argument.
	 * 
	 * @param ID
	 *            the value of ID
	 * @return the value of the message with the given key.
	 */
	public static String Validation_Error_Edit_Calendar_Calendar_NoLongerExists_fmt_txt(Object ID) {
		return getLocaleMessages(defaultLocale).Validation_Error_Edit_Calendar_Calendar_NoLongerExists_fmt_txt_impl(ID);
	}

	/**
	 * Returns the message with the given key in the specified locale, formatted with the given argument.
	 * 
	 * @param locale the specified locale for the message being requested.
	 * @param ID
	 *            the value of ID
	 * @return the value of the message with the given key.
	 */
	public static String Validation_Error_Edit_Calendar_Calendar_NoLongerExists_fmt_txt(java.util.Locale locale,Object ID) {
		return getLocaleMessages(locale).Validation_Error_Edit_Calendar_Calendar_NoLongerExists_fmt_txt_impl(ID);
	}

	private String Validation_Error_Edit_Calendar_Calendar_NoLongerExists_fmt_txt_impl(Object ID) {
		return MessageFormat.format(
			this.Validation_Error_Edit_Calendar_Calendar_NoLongerExists_fmt_txt,
			new Object[] { ID });
	}

	/**
	 * Returns the value of the message with the given key in the default locale.
	 * 
	 * @return the value of the message with the given key.
	 */
	public static String Delete_Dimension_multi_tip() {
		return getLocaleMessages(defaultLocale).Delete_Dimension_multi_tip_impl();
	}

	/**
	 * Returns the value of the message with the given key in the specified locale.
	 * 
	 * @param locale
	 *            the specified locale for the message being requested.
	 * @return the value of the message with the given key.
	 */
	public static String Delete_Dimension_multi_tip(java.util.Locale locale) {
		return getLocaleMessages(locale).Delete_Dimension_multi_tip_impl();
	}

	private String Delete_Dimension_multi_tip_impl() {
		return this.Delete_Dimension_multi_tip;
	}

	/**
	 * Returns the value of the message with the given key in the default locale.
	 * 
	 * @return the value of the message with the given key.
	 */
	public static String Pane_Member_Properties_Account_Error_MissingSourceAccounts_txt() {
		return getLocaleMessages(defaultLocale).Pane_Member_Properties_Account_Error_MissingSourceAccounts_txt_impl();
	}

	/**
	 * Returns the value of the message with the given key in the specified locale.
	 * 
	 * @param locale
	 *            the specified locale for the message being requested.
	 * @return the value of the message with the given key.
	 */
	public static String Pane_Member_Properties_Account_Error_MissingSourceAccounts_txt(java.util.Locale locale) {
		return getLocaleMessages(locale).Pane_Member_Properties_Account_Error_MissingSourceAccounts_txt_impl();
	}

	private String Pane_Member_Properties_Account_Error_MissingSourceAccounts_txt_impl() {
		return this.Pane_Member_Properties_Account_Error_MissingSourceAccounts_txt;
	}

	/**
	 * Returns the value of the message with the given key in the default locale.
	 * 
	 * @return the value of the message with the given key.
	 */
	public static String DataLocale_Edit_LockComment_txt() {
		return getLocaleMessages(defaultLocale).DataLocale_Edit_LockComment_txt_impl();
	}

	/**
	 * Returns the value of the message with the given key in the specified locale.
	 * 
	 * @param locale
	 *            the specified locale for the message being requested.
	 * @return the value of the message with the given key.
	 */
	public static String DataLocale_Edit_LockComment_txt(java.util.Locale locale) {
		return getLocaleMessages(locale).DataLocale_Edit_LockComment_txt_impl();
	}

	private String DataLocale_Edit_LockComment_txt_impl() {
		return this.DataLocale_Edit_LockComment_txt;
	}

	/**
	 * Returns the value of the message with the given key in the default locale.
	 * 
	 * @return the value of the message with the given key.
	 */
	public static String Find_Options_Account_ExchangeRateType_control_label() {
		return getLocaleMessages(defaultLocale).Find_Options_Account_ExchangeRateType_control_label_impl();
	}

	/**
	 * Returns the value of the message with the given key in the specified locale.
	 * 
	 * @param locale
	 *            the specified locale for the message being requested.
	 * @return the value of the message with the given key.
	 */
	public static String Find_Options_Account_ExchangeRateType_control_label(java.util.Locale locale) {
		return getLocaleMessages(locale).Find_Options_Account_ExchangeRateType_control_label_impl();
	}

	private String Find_Options_Account_ExchangeRateType_control_label_impl() {
		return this.Find_Options_Account_ExchangeRateType_control_label;
	}

	/**
	 * Returns the value of the message with the given key in the default locale.
	 * 
	 * @return the value of the message with the given key.
	 */
	public static String CalendarTemplate_Copy_LockComment_txt() {
		return getLocaleMessages(defaultLocale).CalendarTemplate_Copy_LockComment_txt_impl();
	}

	/**
	 * Returns the value of the message with the given key in the specified locale.
	 * 
	 * @param locale
	 *            the specified locale for the message being requested.
	 * @return the value of the message with the given key.
	 */
	public static String CalendarTemplate_Copy_LockComment_txt(java.util.Locale locale) {
		return getLocaleMessages(locale).CalendarTemplate_Copy_LockComment_txt_impl();
	}

	private String CalendarTemplate_Copy_LockComment_txt_impl() {
		return this.CalendarTemplate_Copy_LockComment_txt;
	}

	/**
	 * Returns the value of the message with the given key in the default locale.
	 * 
	 * @return the value of the message with the given key.
	 */
	public static String Task_Delete_DimensionMember_single_name_txt() {
		return getLocaleMessages(defaultLocale).Task_Delete_DimensionMember_single_name_txt_impl();
	}

	/**
	 * Returns the value of the message with the given key in the specified locale.
	 * 
	 * @param locale
	 *            the specified locale for the message being requested.
	 * @return the value of the message with the given key.
	 */
	public static String Task_Delete_DimensionMember_single_name_txt(java.util.Locale locale) {
		return getLocaleMessages(locale).Task_Delete_DimensionMember_single_name_txt_impl();
	}

    private String Task_Delete_DimensionMember_single_name_txt_impl() {
        return Task_Delete_DimensionMember_single_name_txt;
    }

    public static String Validation_Error_Remove_Member_Hierarchy_NoLongerExists_fmt_txt(Object arg0) {
        return getLocaleMessages(defaultLocale).Validation_Error_Remove_Member_Hierarchy_NoLongerExists_fmt_txt_impl(arg0);
    }

    public static String Validation_Error_Remove_Member_Hierarchy_NoLongerExists_fmt_txt(java.util.Locale locale, Object arg0) {
        return getLocaleMessages(locale).Validation_Error_Remove_Member_Hierarchy_NoLongerExists_fmt_txt_impl(arg0);
    }

    private String Validation_Error_Remove_Member_Hierarchy_NoLongerExists_fmt_txt_impl(Object arg0) {
        return MessageFormat.format(Validation_Error_Remove_Member_Hierarchy_NoLongerExists_fmt_txt, arg0);
    }

    public static String Hierarchy_New_InitializingHierarchy_TaskMsg_txt() {
        return getLocaleMessages(defaultLocale).Hierarchy_New_InitializingHierarchy_TaskMsg_txt_impl();
    }

    public static String Hierarchy_New_InitializingHierarchy_TaskMsg_txt(java.util.Locale locale) {
        return getLocaleMessages(locale).Hierarchy_New_InitializingHierarchy_TaskMsg_txt_impl();
    }

    private String Hierarchy_New_InitializingHierarchy_TaskMsg_txt_impl() {
        return Hierarchy_New_InitializingHierarchy_TaskMsg_txt;
    }

    public static String Add_HierarchyMember_TargetHierarchy_locked_fmt_txt(Object arg0) {
        return getLocaleMessages(defaultLocale).Add_HierarchyMember_TargetHierarchy_locked_fmt_txt_impl(arg0);
    }

    public static String Add_HierarchyMember_TargetHierarchy_locked_fmt_txt(java.util.Locale locale, Object arg0) {
        return getLocaleMessages(locale).Add_HierarchyMember_TargetHierarchy_locked_fmt_txt_impl(arg0);
    }

    private String Add_HierarchyMember_TargetHierarchy_locked_fmt_txt_impl(Object arg0) {
        return MessageFormat.format(Add_HierarchyMember_TargetHierarchy_locked_fmt_txt, arg0);
    }

    public static String Member_New_CreationMethod_Choice_Create_txt() {
        return getLocaleMessages(defaultLocale).Member_New_CreationMethod_Choice_Create_txt_impl();
    }

    public static String Member_New_CreationMethod_Choice_Create_txt(java.util.Locale locale) {
        return getLocaleMessages(locale).Member_New_CreationMethod_Choice_Create_txt_impl();
    }

    private String Member_New_CreationMethod_Choice_Create_txt_impl() {
        return Member_New_CreationMethod_Choice_Create_txt;
    }

    public static String ExportDimension_Error_txt() {
        return getLocaleMessages(defaultLocale).ExportDimension_Error_txt_impl();
    }

    public static String ExportDimension_Error_txt(java.util.Locale locale) {
        return getLocaleMessages(locale).ExportDimension_Error_txt_impl();
    }

    private String ExportDimension_Error_txt_impl() {
        return ExportDimension_Error_txt;
    }

    public static String Delete_DimensionMember_error_singleSelection_unknown_fmt_txt(Object arg0, Object arg1) {
        return getLocaleMessages(defaultLocale).Delete_DimensionMember_error_singleSelection_unknown_fmt_txt_impl(arg0, arg1);
    }

    public static String Delete_DimensionMember_error_singleSelection_unknown_fmt_txt(java.util.Locale locale, Object arg0, Object arg1) {
        return getLocaleMessages(locale).Delete_DimensionMember_error_singleSelection_unknown_fmt_txt_impl(arg0, arg1);
    }

    private String Delete_DimensionMember_error_singleSelection_unknown_fmt_txt_impl(Object arg0, Object arg1) {
        return MessageFormat.format(Delete_DimensionMember_error_singleSelection_unknown_fmt_txt, arg0, arg1);
    }

    public static String Validation_Error_Delete_Dimension_NoLongerExists_fmt_txt(Object arg0) {
        return getLocaleMessages(defaultLocale).Validation_Error_Delete_Dimension_NoLongerExists_fmt_txt_impl(arg0);
    }

    public static String Validation_Error_Delete_Dimension_NoLongerExists_fmt_txt(java.util.Locale locale, Object arg0) {
        return getLocaleMessages(locale).Validation_Error_Delete_Dimension_NoLongerExists_fmt_txt_impl(arg0);
    }

    private String Validation_Error_Delete_Dimension_NoLongerExists_fmt_txt_impl(Object arg0) {
        return MessageFormat.format(Validation_Error_Delete_Dimension_NoLongerExists_fmt_txt, arg0);
    }

    public static String Validation_Error_Edit_DimensionType_NoDimensionType_txt() {
        return getLocaleMessages(defaultLocale).Validation_Error_Edit_DimensionType_NoDimensionType_txt_impl();
    }

    public static String Validation_Error_Edit_DimensionType_NoDimensionType_txt(java.util.Locale locale) {
        return getLocaleMessages(locale).Validation_Error_Edit_DimensionType_NoDimensionType_txt_impl();
    }

    private String Validation_Error_Edit_DimensionType_NoDimensionType_txt_impl() {
        return Validation_Error_Edit_DimensionType_NoDimensionType_txt;
    }

    public static String Dimension_ETLExport_SASLibrary_control_label() {
        return getLocaleMessages(defaultLocale).Dimension_ETLExport_SASLibrary_control_label_impl();
    }

    public static String Dimension_ETLExport_SASLibrary_control_label(java.util.Locale locale) {
        return getLocaleMessages(locale).Dimension_ETLExport_SASLibrary_control_label_impl();
    }

    private String Dimension_ETLExport_SASLibrary_control_label_impl() {
        return Dimension_ETLExport_SASLibrary_control_label;
    }

    public static String Validation_Error_Edit_DataLocale_NoDataLocale_txt() {
        return getLocaleMessages(defaultLocale).Validation_Error_Edit_DataLocale_NoDataLocale_txt_impl();
    }

    public static String Validation_Error_Edit_DataLocale_NoDataLocale_txt(java.util.Locale locale) {
        return getLocaleMessages(locale).Validation_Error_Edit_DataLocale_NoDataLocale_txt_impl();
    }

    private String Validation_Error_Edit_DataLocale_NoDataLocale_txt_impl() {
        return Validation_Error_Edit_DataLocale_NoDataLocale_txt;
    }

    public static String Validation_Error_Edit_DimensionType_DimensionType_NoLongerExists_fmt_txt(Object arg0) {
        return getLocaleMessages(defaultLocale).Validation_Error_Edit_DimensionType_DimensionType_NoLongerExists_fmt_txt_impl(arg0);
    }

    public static String Validation_Error_Edit_DimensionType_DimensionType_NoLongerExists_fmt_txt(java.util.Locale locale, Object arg0) {
        return getLocaleMessages(locale).Validation_Error_Edit_DimensionType_DimensionType_NoLongerExists_fmt_txt_impl(arg0);
    }

    private String Validation_Error_Edit_DimensionType_DimensionType_NoLongerExists_fmt_txt_impl(Object arg0) {
        return MessageFormat.format(Validation_Error_Edit_DimensionType_DimensionType_NoLongerExists_fmt_txt, arg0);
    }

    public static String Validation_Error_Delete_Member_AllInHierarchies_fmt_txt(Object arg0) {
        return getLocaleMessages(defaultLocale).Validation_Error_Delete_Member_AllInHierarchies_fmt_txt_impl(arg0);
    }

    public static String Validation_Error_Delete_Member_AllInHierarchies_fmt_txt(java.util.Locale locale, Object arg0) {
        return getLocaleMessages(locale).Validation_Error_Delete_Member_AllInHierarchies_fmt_txt_impl(arg0);
    }

    private String Validation_Error_Delete_Member_AllInHierarchies_fmt_txt_impl(Object arg0) {
        return MessageFormat.format(Validation_Error_Delete_Member_AllInHierarchies_fmt_txt, arg0);
    }

    public static String Validation_Error_Delete_DimensionType_unknown_fmt_txt(Object arg0) {
        return getLocaleMessages(defaultLocale).Validation_Error_Delete_DimensionType_unknown_fmt_txt_impl(arg0);
    }

    public static String Validation_Error_Delete_DimensionType_unknown_fmt_txt(java.util.Locale locale, Object arg0) {
        return getLocaleMessages(locale).Validation_Error_Delete_DimensionType_unknown_fmt_txt_impl(arg0);
    }

    private String Validation_Error_Delete_DimensionType_unknown_fmt_txt_impl(Object arg0) {
        return MessageFormat.format(Validation_Error_Delete_DimensionType_unknown_fmt_txt, arg0);
    }

    public static String Member_New_CreationMethod_Choice_SelectFromThisDimension_txt() {
        return getLocaleMessages(defaultLocale).Member_New_CreationMethod_Choice_SelectFromThisDimension_txt_impl();
    }

    public static String Member_New_CreationMethod_Choice_SelectFromThisDimension_txt(java.util.Locale locale) {
        return getLocaleMessages(locale).Member_New_CreationMethod_Choice_SelectFromThisDimension_txt_impl();
    }

    private String Member_New_CreationMethod_Choice_SelectFromThisDimension_txt_impl() {
        return Member_New_CreationMethod_Choice_SelectFromThisDimension_txt;
    }

    public static String Load_Dimension_error_unknown_txt() {
        return getLocaleMessages(defaultLocale).Load_Dimension_error_unknown_txt_impl();
    }

    public static String Load_Dimension_error_unknown_txt(java.util.Locale locale) {
        return getLocaleMessages(locale).Load_Dimension_error_unknown_txt_impl();
    }

    private String Load_Dimension_error_unknown_txt_impl() {
        return Load_Dimension_error_unknown_txt;
    }

    public static String CustomProperty_New_wizard_Identification_description_txt() {
        return getLocaleMessages(defaultLocale).CustomProperty_New_wizard_Identification_description_txt_impl();
    }

    public static String CustomProperty_New_wizard_Identification_description_txt(java.util.Locale locale) {
        return getLocaleMessages(locale).CustomProperty_New_wizard_Identification_description_txt_impl();
    }

    private String CustomProperty_New_wizard_Identification_description_txt_impl() {
        return CustomProperty_New_wizard_Identification_description_txt;
    }

    public static String Find_Options_Org_FunctionalCurrency_allValues_txt() {
        return getLocaleMessages(defaultLocale).Find_Options_Org_FunctionalCurrency_allValues_txt_impl();
    }

    public static String Find_Options_Org_FunctionalCurrency_allValues_txt(java.util.Locale locale) {
        return getLocaleMessages(locale).Find_Options_Org_FunctionalCurrency_allValues_txt_impl();
    }

    private String Find_Options_Org_FunctionalCurrency_allValues_txt_impl() {
        return Find_Options_Org_FunctionalCurrency_allValues_txt;
    }

    public static String Properties_Dimension_tip() {
        return getLocaleMessages(defaultLocale).Properties_Dimension_tip_impl();
    }

    public static String Properties_Dimension_tip(java.util.Locale locale) {
        return getLocaleMessages(locale).Properties_Dimension_tip_impl();
    }

    private String Properties_Dimension_tip_impl() {
        return Properties_Dimension_tip;
    }

    public static String Pane_Member_Properties_Account_BalanceType_txt() {
        return getLocaleMessages(defaultLocale).Pane_Member_Properties_Account_BalanceType_txt_impl();
    }

    public static String Pane_Member_Properties_Account_BalanceType_txt(java.util.Locale locale) {
        return getLocaleMessages(locale).Pane_Member_Properties_Account_BalanceType_txt_impl();
    }

    private String Pane_Member_Properties_Account_BalanceType_txt_impl() {
        return Pane_Member_Properties_Account_BalanceType_txt;
    }

    public static String Add_HierarchyMember_TargetMember_locked_fmt_txt(Object arg0) {
        return getLocaleMessages(defaultLocale).Add_HierarchyMember_TargetMember_locked_fmt_txt_impl(arg0);
    }

    public static String Add_HierarchyMember_TargetMember_locked_fmt_txt(java.util.Locale locale, Object arg0) {
        return getLocaleMessages(locale).Add_HierarchyMember_TargetMember_locked_fmt_txt_impl(arg0);
    }

    private String Add_HierarchyMember_TargetMember_locked_fmt_txt_impl(Object arg0) {
        return MessageFormat.format(Add_HierarchyMember_TargetMember_locked_fmt_txt, arg0);
    }

    public static String Validation_Error_Property_NoLongerExists_fmt_txt(Object arg0) {
        return getLocaleMessages(defaultLocale).Validation_Error_Property_NoLongerExists_fmt_txt_impl(arg0);
    }

    public static String Validation_Error_Property_NoLongerExists_fmt_txt(java.util.Locale locale, Object arg0) {
        return getLocaleMessages(locale).Validation_Error_Property_NoLongerExists_fmt_txt_impl(arg0);
    }

    private String Validation_Error_Property_NoLongerExists_fmt_txt_impl(Object arg0) {
        return MessageFormat.format(Validation_Error_Property_NoLongerExists_fmt_txt, arg0);
    }

    public static String Member_New_RESource_description_txt() {
        return getLocaleMessages(defaultLocale).Member_New_RESource_description_txt_impl();
    }

    public static String Member_New_RESource_description_txt(java.util.Locale locale) {
        return getLocaleMessages(locale).Member_New_RESource_description_txt_impl();
    }

    private String Member_New_RESource_description_txt_impl() {
        return Member_New_RESource_description_txt;
    }

    public static String Member_New_CreationMethod_header_title() {
        return getLocaleMessages(defaultLocale).Member_New_CreationMethod_header_title_impl();
    }

    public static String Member_New_CreationMethod_header_title(java.util.Locale locale) {
        return getLocaleMessages(locale).Member_New_CreationMethod_header_title_impl();
    }

    private String Member_New_CreationMethod_header_title_impl() {
        return Member_New_CreationMethod_header_title;
    }

    public static String Validation_Error_SetDefault_Member_Hierarchy_NoLongerExists_fmt_txt(Object arg0) {
        return getLocaleMessages(defaultLocale).Validation_Error_SetDefault_Member_Hierarchy_NoLongerExists_fmt_txt_impl(arg0);
    }

    public static String Validation_Error_SetDefault_Member_Hierarchy_NoLongerExists_fmt_txt(java.util.Locale locale, Object arg0) {
        return getLocaleMessages(locale).Validation_Error_SetDefault_Member_Hierarchy_NoLongerExists_fmt_txt_impl(arg0);
    }

    private String Validation_Error_SetDefault_Member_Hierarchy_NoLongerExists_fmt_txt_impl(Object arg0) {
        return MessageFormat.format(Validation_Error_SetDefault_Member_Hierarchy_NoLongerExists_fmt_txt, arg0);
    }

    public static String Pane_Member_Properties_Account_Error_MissingBalanceType_txt() {
        return getLocaleMessages(defaultLocale).Pane_Member_Properties_Account_Error_MissingBalanceType_txt_impl();
    }

    public static String Pane_Member_Properties_Account_Error_MissingBalanceType_txt(java.util.Locale locale) {
        return getLocaleMessages(locale).Pane_Member_Properties_Account_Error_MissingBalanceType_txt_impl();
    }

    private String Pane_Member_Properties_Account_Error_MissingBalanceType_txt_impl() {
        return Pane_Member_Properties_Account_Error_MissingBalanceType_txt;
    }

    public static String Column_FunctionalCurrency_header_title() {
        return getLocaleMessages(defaultLocale).Column_FunctionalCurrency_header_title_impl();
    }

    public static String Column_FunctionalCurrency_header_title(java.util.Locale locale) {
        return getLocaleMessages(locale).Column_FunctionalCurrency_header_title_impl();
    }

    private String Column_FunctionalCurrency_header_title_impl() {
        return Column_FunctionalCurrency_header_title;
    }

    public static String Validation_Error_Calendar_NoLongerExists_fmt_txt(Object arg0) {
        return getLocaleMessages(defaultLocale).Validation_Error_Calendar_NoLongerExists_fmt_txt_impl(arg0);
    }

    public static String Validation_Error_Calendar_NoLongerExists_fmt_txt(java.util.Locale locale, Object arg0) {
        return getLocaleMessages(locale).Validation_Error_Calendar_NoLongerExists_fmt_txt_impl(arg0);
    }

    private String Validation_Error_Calendar_NoLongerExists_fmt_txt_impl(Object arg0) {
        return MessageFormat.format(Validation_Error_Calendar_NoLongerExists_fmt_txt, arg0);
    }

    public static String Validation_Error_Edit_Property_NoProperty_txt() {
        return getLocaleMessages(defaultLocale).Validation_Error_Edit_Property_NoProperty_txt_impl();
    }

    public static String Validation_Error_Edit_Property_NoProperty_txt(java.util.Locale locale) {
        return getLocaleMessages(locale).Validation_Error_Edit_Property_NoProperty_txt_impl();
    }

    private String Validation_Error_Edit_Property_NoProperty_txt_impl() {
        return Validation_Error_Edit_Property_NoProperty_txt;
    }

    public static String Properties_DimensionMember_tip() {
        return getLocaleMessages(defaultLocale).Properties_DimensionMember_tip_impl();
    }

    public static String Properties_DimensionMember_tip(java.util.Locale locale) {
        return getLocaleMessages(locale).Properties_DimensionMember_tip_impl();
    }

    private String Properties_DimensionMember_tip_impl() {
        return Properties_DimensionMember_tip;
    }

    public static String Member_New_AccountTypePage_summary_txt() {
        return getLocaleMessages(defaultLocale).Member_New_AccountTypePage_summary_txt_impl();
    }

    public static String Member_New_AccountTypePage_summary_txt(java.util.Locale locale) {
        return getLocaleMessages(locale).Member_New_AccountTypePage_summary_txt_impl();
    }

    private String Member_New_AccountTypePage_summary_txt_impl() {
        return Member_New_AccountTypePage_summary_txt;
    }

    public static String Copy_DimensionMembers_locked_txt() {
        return getLocaleMessages(defaultLocale).Copy_DimensionMembers_locked_txt_impl();
    }

    public static String Copy_DimensionMembers_locked_txt(java.util.Locale locale) {
        return getLocaleMessages(locale).Copy_DimensionMembers_locked_txt_impl();
    }

    private String Copy_DimensionMembers_locked_txt_impl() {
        return Copy_DimensionMembers_locked_txt;
    }

    public static String Member_New_Intercompany_header_title() {
        return getLocaleMessages(defaultLocale).Member_New_Intercompany_header_title_impl();
    }

    public static String Member_New_Intercompany_header_title(java.util.Locale locale) {
        return getLocaleMessages(locale).Member_New_Intercompany_header_title_impl();
    }

    private String Member_New_Intercompany_header_title_impl() {
        return Member_New_Intercompany_header_title;
    }

    public static String Pane_Member_Properties_Account_Intercompany_checkbox_label() {
        return getLocaleMessages(defaultLocale).Pane_Member_Properties_Account_Intercompany_checkbox_label_impl();
    }

    public static String Pane_Member_Properties_Account_Intercompany_checkbox_label(java.util.Locale locale) {
        return getLocaleMessages(locale).Pane_Member_Properties_Account_Intercompany_checkbox_label_impl();
    }

    private String Pane_Member_Properties_Account_Intercompany_checkbox_label_impl() {
        return Pane_Member_Properties_Account_Intercompany_checkbox_label;
    }

    public static String Remove_HierarchyMember_multi_tip() {
        return getLocaleMessages(defaultLocale).Remove_HierarchyMember_multi_tip_impl();
    }

	public static String Remove_HierarchyMember_multi_tip(final Locale locale) {
		return getLocaleMessages(locale).Remove_HierarchyMember_multi_tip_impl();
	}

	private String Remove_HierarchyMember_multi_tip_impl() {
		return Remove_HierarchyMember_multi_tip;
	}

	public static String Validation_Error_Edit_Calendar_NoCalendar_txt() {
		return getLocaleMessages(defaultLocale).Validation_Error_Edit_Calendar_NoCalendar_txt_impl();
	}

	public static String Validation_Error_Edit_Calendar_NoCalendar_txt(final Locale locale) {
		return getLocaleMessages(locale).Validation_Error_Edit_Calendar_NoCalendar_txt_impl();
	}

	private String Validation_Error_Edit_Calendar_NoCalendar_txt_impl() {
		return Validation_Error_Edit_Calendar_NoCalendar_txt;
	}

	public static String Column_EndDate_header_title() {
		return getLocaleMessages(defaultLocale).Column_EndDate_header_title_impl();
	}

	public static String Column_EndDate_header_title(final Locale locale) {
		return getLocaleMessages(locale).Column_EndDate_header_title_impl();
	}

	private String Column_EndDate_header_title_impl() {
		return Column_EndDate_header_title;
	}

	public static String ExportDimension_Error_GenericWriteError_fmt_txt(final Object arg0, final Object arg1, final Object arg2) {
		return getLocaleMessages(defaultLocale).ExportDimension_Error_GenericWriteError_fmt_txt_impl(arg0, arg1, arg2);
	}

	public static String ExportDimension_Error_GenericWriteError_fmt_txt(final Locale locale, final Object arg0, final Object arg1, final Object arg2) {
		return getLocaleMessages(locale).ExportDimension_Error_GenericWriteError_fmt_txt_impl(arg0, arg1, arg2);
	}

	private String ExportDimension_Error_GenericWriteError_fmt_txt_impl(final Object arg0, final Object arg1, final Object arg2) {
		return MessageFormat.format(ExportDimension_Error_GenericWriteError_fmt_txt, arg0, arg1, arg2);
	}

	public static String Property_Type_string_txt() {
		return getLocaleMessages(defaultLocale).Property_Type_string_txt_impl();
	}

	public static String Property_Type_string_txt(final Locale locale) {
		return getLocaleMessages(locale).Property_Type_string_txt_impl();
	}

	private String Property_Type_string_txt_impl() {
		return Property_Type_string_txt;
	}

	public static String Validation_Error_SetDefault_DataLocale_NoDataLocale_txt() {
		return getLocaleMessages(defaultLocale).Validation_Error_SetDefault_DataLocale_NoDataLocale_txt_impl();
	}

	public static String Validation_Error_SetDefault_DataLocale_NoDataLocale_txt(final Locale locale) {
		return getLocaleMessages(locale).Validation_Error_SetDefault_DataLocale_NoDataLocale_txt_impl();
	}

	private String Validation_Error_SetDefault_DataLocale_NoDataLocale_txt_impl() {
		return Validation_Error_SetDefault_DataLocale_NoDataLocale_txt;
	}

	public static String Hierarchy_Edit_LockError_txt() {
		return getLocaleMessages(defaultLocale).Hierarchy_Edit_LockError_txt_impl();
	}

	public static String Hierarchy_Edit_LockError_txt(final Locale locale) {
		return getLocaleMessages(locale).Hierarchy_Edit_LockError_txt_impl();
	}

	private String Hierarchy_Edit_LockError_txt_impl() {
		return Hierarchy_Edit_LockError_txt;
	}

	public static String Delete_DimensionMembers_error_unknown_fmt_txt(final Object arg0) {
		return getLocaleMessages(defaultLocale).Delete_DimensionMembers_error_unknown_fmt_txt_impl(arg0);
	}

	public static String Delete_DimensionMembers_error_unknown_fmt_txt(final Locale locale, final Object arg0) {
		return getLocaleMessages(locale).Delete_DimensionMembers_error_unknown_fmt_txt_impl(arg0);
	}

	private String Delete_DimensionMembers_error_unknown_fmt_txt_impl(final Object arg0) {
		return MessageFormat.format(Delete_DimensionMembers_error_unknown_fmt_txt, arg0);
	}

	public static String Member_New_ExchangeRateType_summary_txt() {
		return getLocaleMessages(defaultLocale).Member_New_ExchangeRateType_summary_txt_impl();
	}

	public static String Member_New_ExchangeRateType_summary_txt(final Locale locale) {
		return getLocaleMessages(locale).Member_New_ExchangeRateType_summary_txt_impl();
	}

	private String Member_New_ExchangeRateType_summary_txt_impl() {
		return Member_New_ExchangeRateType_summary_txt;
	}

	public static String Duplicate_DimensionMember_single_tip() {
		return getLocaleMessages(defaultLocale).Duplicate_DimensionMember_single_tip_impl();
	}

	public static String Duplicate_DimensionMember_single_tip(final Locale locale) {
		return getLocaleMessages(locale).Duplicate_DimensionMember_single_tip_impl();
	}

	private String Duplicate_DimensionMember_single_tip_impl() {
		return Duplicate_DimensionMember_single_tip;
	}

	public static String Validation_Error_Edit_Member_NoLongerExists_fmt_txt(final Object arg0) {
		return getLocaleMessages(defaultLocale).Validation_Error_Edit_Member_NoLongerExists_fmt_txt_impl(arg0);
	}

	public static String Validation_Error_Edit_Member_NoLongerExists_fmt_txt(final Locale locale, final Object arg0) {
		return getLocaleMessages(locale).Validation_Error_Edit_Member_NoLongerExists_fmt_txt_impl(arg0);
	}

	private String Validation_Error_Edit_Member_NoLongerExists_fmt_txt_impl(final Object arg0) {
		return MessageFormat.format(Validation_Error_Edit_Member_NoLongerExists_fmt_txt, arg0);
	}

	public static String Validation_Error_New_Dimension_DimensionType_unknown_fmt_txt(final Object arg0) {
		return getLocaleMessages(defaultLocale).Validation_Error_New_Dimension_DimensionType_unknown_fmt_txt_impl(arg0);
	}

	public static String Validation_Error_New_Dimension_DimensionType_unknown_fmt_txt(final Locale locale, final Object arg0) {
		return getLocaleMessages(locale).Validation_Error_New_Dimension_DimensionType_unknown_fmt_txt_impl(arg0);
	}

	private String Validation_Error_New_Dimension_DimensionType_unknown_fmt_txt_impl(final Object arg0) {
		return MessageFormat.format(Validation_Error_New_Dimension_DimensionType_unknown_fmt_txt, arg0);
	}

	public static String Member_New_PeriodType_description_txt() {
		return getLocaleMessages(defaultLocale).Member_New_PeriodType_description_txt_impl();
	}

	public static String Member_New_PeriodType_description_txt(final Locale locale) {
		return getLocaleMessages(locale).Member_New_PeriodType_description_txt_impl();
	}

	private String Member_New_PeriodType_description_txt_impl() {
		return Member_New_PeriodType_description_txt;
	}

	public static String Validation_Error_Remove_Member_NoLongerInHierarchy_fmt_txt(final Object arg0) {
		return getLocaleMessages(defaultLocale).Validation_Error_Remove_Member_NoLongerInHierarchy_fmt_txt_impl(arg0);
	}

	public static String Validation_Error_Remove_Member_NoLongerInHierarchy_fmt_txt(final Locale locale, final Object arg0) {
		return getLocaleMessages(locale).Validation_Error_Remove_Member_NoLongerInHierarchy_fmt_txt_impl(arg0);
	}

	private String Validation_Error_Remove_Member_NoLongerInHierarchy_fmt_txt_impl(final Object arg0) {
		return MessageFormat.format(Validation_Error_Remove_Member_NoLongerInHierarchy_fmt_txt, arg0);
	}

	public static String Validation_Error_Context_NotADimension_fmt_txt(final Object arg0) {
		return getLocaleMessages(defaultLocale).Validation_Error_Context_NotADimension_fmt_txt_impl(arg0);
	}

	public static String Validation_Error_Context_NotADimension_fmt_txt(final Locale locale, final Object arg0) {
		return getLocaleMessages(locale).Validation_Error_Context_NotADimension_fmt_txt_impl(arg0);
	}

	private String Validation_Error_Context_NotADimension_fmt_txt_impl(final Object arg0) {
		return MessageFormat.format(Validation_Error_Context_NotADimension_fmt_txt, arg0);
	}

	public static String Delete_DimensionType_error_multiSelection_unknown_fmt_txt(final Object arg0, final Object arg1) {
		return getLocaleMessages(defaultLocale).Delete_DimensionType_error_multiSelection_unknown_fmt_txt_impl(arg0, arg1);
	}

	public static String Delete_DimensionType_error_multiSelection_unknown_fmt_txt(final Locale locale, final Object arg0, final Object arg1) {
		return getLocaleMessages(locale).Delete_DimensionType_error_multiSelection_unknown_fmt_txt_impl(arg0, arg1);
	}

	private String Delete_DimensionType_error_multiSelection_unknown_fmt_txt_impl(final Object arg0, final Object arg1) {
		return MessageFormat.format(Delete_DimensionType_error_multiSelection_unknown_fmt_txt, arg0, arg1);
	}

	public static String Member_New_Intercompany_summary_txt() {
		return getLocaleMessages(defaultLocale).Member_New_Intercompany_summary_txt_impl();
	}

	public static String Member_New_Intercompany_summary_txt(final Locale locale) {
		return getLocaleMessages(locale).Member_New_Intercompany_summary_txt_impl();
	}

	private String Member_New_Intercompany_summary_txt_impl() {
		return Member_New_Intercompany_summary_txt;
	}

	public static String Column_ExchangeRateType_header_title() {
		return getLocaleMessages(defaultLocale).Column_ExchangeRateType_header_title_impl();
	}

	public static String Column_ExchangeRateType_header_title(final Locale locale) {
		return getLocaleMessages(locale).Column_ExchangeRateType_header_title_impl();
	}

	private String Column_ExchangeRateType_header_title_impl() {
		return Column_ExchangeRateType_header_title;
	}

	public static String Find_Options_Account_BalanceType_control_label() {
		return getLocaleMessages(defaultLocale).Find_Options_Account_BalanceType_control_label_impl();
	}

	public static String Find_Options_Account_BalanceType_control_label(final Locale locale) {
		return getLocaleMessages(locale).Find_Options_Account_BalanceType_control_label_impl();
	}

	private String Find_Options_Account_BalanceType_control_label_impl() {
		return Find_Options_Account_BalanceType_control_label;
	}

	public static String Member_New_FormulaTargets_header_title() {
		return getLocaleMessages(defaultLocale).Member_New_FormulaTargets_header_title_impl();
	}

	public static String Member_New_FormulaTargets_header_title(final Locale locale) {
		return getLocaleMessages(locale).Member_New_FormulaTargets_header_title_impl();
	}

	private String Member_New_FormulaTargets_header_title_impl() {
		return Member_New_FormulaTargets_header_title;
	}

	public static String Member_New_BalanceTypePage_description_txt() {
		return getLocaleMessages(defaultLocale).Member_New_BalanceTypePage_description_txt_impl();
	}

	public static String Member_New_BalanceTypePage_description_txt(final Locale locale) {
		return getLocaleMessages(locale).Member_New_BalanceTypePage_description_txt_impl();
	}

	private String Member_New_BalanceTypePage_description_txt_impl() {
		return Member_New_BalanceTypePage_description_txt;
	}

	public static String Validation_Error_Duplicate_Hierarchy_unknown_fmt_txt(final Object arg0) {
		return getLocaleMessages(defaultLocale).Validation_Error_Duplicate_Hierarchy_unknown_fmt_txt_impl(arg0);
	}

	public static String Validation_Error_Duplicate_Hierarchy_unknown_fmt_txt(final Locale locale, final Object arg0) {
		return getLocaleMessages(locale).Validation_Error_Duplicate_Hierarchy_unknown_fmt_txt_impl(arg0);
	}

	private String Validation_Error_Duplicate_Hierarchy_unknown_fmt_txt_impl(final Object arg0) {
		return MessageFormat.format(Validation_Error_Duplicate_Hierarchy_unknown_fmt_txt, arg0);
	}

	public static String Member_New_CreationMethod_Choice_CreateUsingCalendarTemplate_txt() {
		return getLocaleMessages(defaultLocale).Member_New_CreationMethod_Choice_CreateUsingCalendarTemplate_txt_impl();
	}

	public static String Member_New_CreationMethod_Choice_CreateUsingCalendarTemplate_txt(
			final Locale locale) {
		return getLocaleMessages(locale).Member_New_CreationMethod_Choice_CreateUsingCalendarTemplate_txt_impl();
	}

	private String Member_New_CreationMethod_Choice_CreateUsingCalendarTemplate_txt_impl() {
		return Member_New_CreationMethod_Choice_CreateUsingCalendarTemplate_txt;
	}

	public static String Validation_Error_Move_Source_Member_NoLongerInHierarchy_fmt_txt(final Object arg0) {
		return getLocaleMessages(defaultLocale).Validation_Error_Move_Source_Member_NoLongerInHierarchy_fmt_txt_impl(arg0);
	}

	public static String Validation_Error_Move_Source_Member_NoLongerInHierarchy_fmt_txt(final Locale locale, final Object arg0) {
		return getLocaleMessages(locale).Validation_Error_Move_Source_Member_NoLongerInHierarchy_fmt_txt_impl(arg0);
	}

	private String Validation_Error_Move_Source_Member_NoLongerInHierarchy_fmt_txt_impl(final Object arg0) {
		return MessageFormat.format(Validation_Error_Move_Source_Member_NoLongerInHierarchy_fmt_txt, arg0);
	}

	public static String Validation_Error_Copy_Source_Dimension_NoLongerExists_fmt_txt(final Object arg0) {
		return getLocaleMessages(defaultLocale).Validation_Error_Copy_Source_Dimension_NoLongerExists_fmt_txt_impl(arg0);
	}

	public static String Validation_Error_Copy_Source_Dimension_NoLongerExists_fmt_txt(final Locale locale, final Object arg0) {
		return getLocaleMessages(locale).Validation_Error_Copy_Source_Dimension_NoLongerExists_fmt_txt_impl(arg0);
	}

	private String Validation_Error_Copy_Source_Dimension_NoLongerExists_fmt_txt_impl(final Object arg0) {
		return MessageFormat.format(Validation_Error_Copy_Source_Dimension_NoLongerExists_fmt_txt, arg0);
	}

	public static String ShowMembers_multi_tip() {
		return getLocaleMessages(defaultLocale).ShowMembers_multi_tip_impl();
	}

	public static String ShowMembers_multi_tip(final Locale locale) {
		return getLocaleMessages(locale).ShowMembers_multi_tip_impl();
	}

	private String ShowMembers_multi_tip_impl() {
		return ShowMembers_multi_tip;
	}

	public static String Member_New_IDPage_header_title() {
		return getLocaleMessages(defaultLocale).Member_New_IDPage_header_title_impl();
	}

	public static String Member_New_IDPage_header_title(final Locale locale) {
		return getLocaleMessages(locale).Member_New_IDPage_header_title_impl();
	}

	private String Member_New_IDPage_header_title_impl() {
		return Member_New_IDPage_header_title;
	}

	public static String Validation_Error_Delete_Member_unknown_fmt_txt(final Object arg0) {
		return getLocaleMessages(defaultLocale).Validation_Error_Delete_Member_unknown_fmt_txt_impl(arg0);
	}

	public static String Validation_Error_Delete_Member_unknown_fmt_txt(final Locale locale, final Object arg0) {
		return getLocaleMessages(locale).Validation_Error_Delete_Member_unknown_fmt_txt_impl(arg0);
	}

	private String Validation_Error_Delete_Member_unknown_fmt_txt_impl(final Object arg0) {
		return MessageFormat.format(Validation_Error_Delete_Member_unknown_fmt_txt, arg0);
	}

	public static String Delete_Calendar_single_tip() {
		return getLocaleMessages(defaultLocale).Delete_Calendar_single_tip_impl();
	}

	public static String Delete_Calendar_single_tip(final Locale locale) {
		return getLocaleMessages(locale).Delete_Calendar_single_tip_impl();
	}

	private String Delete_Calendar_single_tip_impl() {
		return Delete_Calendar_single_tip;
	}

	public static String Dimension_Edit_LockComment_txt() {
		return getLocaleMessages(defaultLocale).Dimension_Edit_LockComment_txt_impl();
	}

	public static String Dimension_Edit_LockComment_txt(final Locale locale) {
		return getLocaleMessages(locale).Dimension_Edit_LockComment_txt_impl();
	}

	private String Dimension_Edit_LockComment_txt_impl() {
		return Dimension_Edit_LockComment_txt;
	}

	public static String Delete_CustomProp_error_dependency_fmt_txt(final Object arg0) {
		return getLocaleMessages(defaultLocale).Delete_CustomProp_error_dependency_fmt_txt_impl(arg0);
	}

	public static String Delete_CustomProp_error_dependency_fmt_txt(final Locale locale, final Object arg0) {
		return getLocaleMessages(locale).Delete_CustomProp_error_dependency_fmt_txt_impl(arg0);
	}

	private String Delete_CustomProp_error_dependency_fmt_txt_impl(final Object arg0) {
		return MessageFormat
				.format(Delete_CustomProp_error_dependency_fmt_txt, arg0);
	}

	public static String DefaultHierarchyMember_control_label() {
		return getLocaleMessages(defaultLocale).DefaultHierarchyMember_control_label_impl();
	}

	public static String DefaultHierarchyMember_control_label(final Locale locale) {
		return getLocaleMessages(locale).DefaultHierarchyMember_control_label_impl();
	}

	private String DefaultHierarchyMember_control_label_impl() {
		return DefaultHierarchyMember_control_label ;
	}

	public static String Search_DimensionMembers_elementName_txt() {
		return getLocaleMessages(defaultLocale).Search_DimensionMembers_elementName_txt_impl();
	}

	public static String Search_DimensionMembers_elementName_txt(final Locale locale) {
		return getLocaleMessages(locale).Search_DimensionMembers_elementName_txt_impl();
	}

	private String Search_DimensionMembers_elementName_txt_impl() {
		return Search_DimensionMembers_elementName_txt ;
	}

	/**
	 * @return the tooltip of action to remove a member from a hierarchy
	 */
	public static String Remove_HierarchyMember_single_tip() {
		return getLocaleMessages(defaultLocale).Remove_HierarchyMember_single_tip_impl();
	}


	/**
	 * @return the tooltip of action to remove a member from a hierarchy
	 */
	public static String Remove_HierarchyMember_single_tip(final Locale locale) {
		return getLocaleMessages(locale).Remove_HierarchyMember_single_tip_impl();
	}

	/**
	 * @return the tooltip of action to remove a member from a hierarchy
	 */
	private String Remove_HierarchyMember_single_tip_impl() {
		return Remove_HierarchyMember_single_tip;
	}

	public static String Hierarchy_Delete_LockComment_txt() {
		return getLocaleMessages(defaultLocale).Hierarchy_Delete_LockComment_txt_impl();
	}

	public static String Hierarchy_Delete_LockComment_txt(final Locale locale) {
		return getLocaleMessages(locale).Hierarchy_Delete_LockComment_txt_impl();
	}

	private String Hierarchy_Delete_LockComment_txt_impl() {
		return Hierarchy_Delete_LockComment_txt ;
	}

	public static String Hierarchy_New_DefaultMemberPage_NoSelection_error_txt() {
		return getLocaleMessages(defaultLocale).Hierarchy_New_DefaultMemberPage_NoSelection_error_txt_impl();
	}

	public static String Hierarchy_New_DefaultMemberPage_NoSelection_error_txt(final Locale locale) {
		return getLocaleMessages(locale).Hierarchy_New_DefaultMemberPage_NoSelection_error_txt_impl();
	}

	private String Hierarchy_New_DefaultMemberPage_NoSelection_error_txt_impl() {
		return Hierarchy_New_DefaultMemberPage_NoSelection_error_txt ;
	}

	private String Delete_Hierarchy_Members_error_multiSelection_unknown_fmt_txt_impl(Object arg0) {
		return MessageFormat.format(Delete_Hierarchy_Members_error_multiSelection_unknown_fmt_txt, arg0);
	}

	private String Delete_SystemProperty_Warning_txt_impl() {
		return Delete_SystemProperty_Warning_txt;
	}

	private String Identification_Error_InvalidCode_txt;

	public static String Add_Member_action_label() {
		return getLocaleMessages(defaultLocale).Add_Member_action_label_impl();
	}

	public static String Add_Member_action_label(final Locale locale) {
		return getLocaleMessages(locale).Add_Member_action_label_impl();
	}

	private String Add_Member_action_label_impl() {
		return Add_Member_action_label;
	}

	public static String Column_DataLocales_Current_fmt_txt(final Object arg0) {
		return getLocaleMessages(defaultLocale).Column_DataLocales_Current_fmt_txt_impl(arg0);
	}

	public static String Column_DataLocales_Current_fmt_txt(final Locale locale, final Object arg0) {
		return getLocaleMessages(locale).Column_DataLocales_Current_fmt_txt_impl(arg0);
	}

	private String Column_DataLocales_Current_fmt_txt_impl(Object arg0) {
		return MessageFormat.format(Column_DataLocales_Current_fmt_txt, arg0);
	}

	public static String Column_DataLocales_Default_fmt_txt(final Object arg0) {
		return getLocaleMessages(defaultLocale).Column_DataLocales_Default_fmt_txt_impl(arg0);
	}

	public static String Column_DataLocales_Default_fmt_txt(final Locale locale, final Object arg0) {
		return getLocaleMessages(locale).Column_DataLocales_Default_fmt_txt_impl(arg0);
	}

	private String Column_DataLocales_Default_fmt_txt_impl(Object arg0) {
		return MessageFormat.format(Column_DataLocales_Default_fmt_txt, arg0);
	}

	public static String Column_RollsUp_header_title() {
		return getLocaleMessages(defaultLocale).Column_RollsUp_header_title_impl();
	}

	public static String Column_RollsUp_header_title(final Locale locale) {
		return getLocaleMessages(locale).Column_RollsUp_header_title_impl();
	}

	private String Column_RollsUp_header_title_impl() {
		return Column_RollsUp_header_title;
	}

	public static String CustomProperty_New_wizard_Type_date_radio_label() {
		return getLocaleMessages(defaultLocale).CustomProperty_New_wizard_Type_date_radio_label_impl();
	}

	public static String CustomProperty_New_wizard_Type_date_radio_label(final Locale locale) {
		return getLocaleMessages(locale).CustomProperty_New_wizard_Type_date_radio_label_impl();
	}

	private String CustomProperty_New_wizard_Type_date_radio_label_impl() {
		return CustomProperty_New_wizard_Type_date_radio_label;
	}

	public static String CustomProperty_New_wizard_Type_integer_radio_label() {
		return getLocaleMessages(defaultLocale).CustomProperty_New_wizard_Type_integer_radio_label_impl();
	}

	public static String CustomProperty_New_wizard_Type_integer_radio_label(final Locale locale) {
		return getLocaleMessages(locale).CustomProperty_New_wizard_Type_integer_radio_label_impl();
	}

	private String CustomProperty_New_wizard_Type_integer_radio_label_impl() {
		return CustomProperty_New_wizard_Type_integer_radio_label;
	}

	public static String CustomProperty_New_wizard_window_title() {
		return getLocaleMessages(defaultLocale).CustomProperty_New_wizard_window_title_impl();
	}

	public static String CustomProperty_New_wizard_window_title(final Locale locale) {
		return getLocaleMessages(locale).CustomProperty_New_wizard_window_title_impl();
	}

	private String CustomProperty_New_wizard_window_title_impl() {
		return CustomProperty_New_wizard_window_title;
	}

	public static String DefaultHierarchyMember_Selector_window_title() {
		return getLocaleMessages(defaultLocale).DefaultHierarchyMember_Selector_window_title_impl();
	}

	public static String DefaultHierarchyMember_Selector_window_title(final Locale locale) {
		return getLocaleMessages(locale).DefaultHierarchyMember_Selector_window_title_impl();
	}

	private String DefaultHierarchyMember_Selector_window_title_impl() {
		return DefaultHierarchyMember_Selector_window_title;
	}

	public static String Delete_CustomProp_error_multiSelection_unknown_fmt_txt(final Object arg0, final Object arg1) {
		return getLocaleMessages(defaultLocale).Delete_CustomProp_error_multiSelection_unknown_fmt_txt_impl(arg0, arg1);
	}

	public static String Delete_CustomProp_error_multiSelection_unknown_fmt_txt(final Locale locale, final Object arg0, final Object arg1) {
		return getLocaleMessages(locale).Delete_CustomProp_error_multiSelection_unknown_fmt_txt_impl(arg0, arg1);
	}

	private String Delete_CustomProp_error_multiSelection_unknown_fmt_txt_impl(Object arg0, Object arg1) {
		return MessageFormat.format(Delete_CustomProp_error_multiSelection_unknown_fmt_txt, arg0, arg1);
	}

	public static String Delete_CustomProperty_tip() {
		return getLocaleMessages(defaultLocale).Delete_CustomProperty_tip_impl();
	}

	public static String Delete_CustomProperty_tip(final Locale locale) {
		return getLocaleMessages(locale).Delete_CustomProperty_tip_impl();
	}

	private String Delete_CustomProperty_tip_impl() {
		return Delete_CustomProperty_tip;
	}

	public static String Delete_DimensionMembers_error_referenced_txt() {
		return getLocaleMessages(defaultLocale).Delete_DimensionMembers_error_referenced_txt_impl();
	}

	public static String Delete_DimensionMembers_error_referenced_txt(final Locale locale) {
		return getLocaleMessages(locale).Delete_DimensionMembers_error_referenced_txt_impl();
	}

	private String Delete_DimensionMembers_error_referenced_txt_impl() {
		return Delete_DimensionMembers_error_referenced_txt;
	}

	public static String Delete_DimensionType_tip() {
		return getLocaleMessages(defaultLocale).Delete_DimensionType_tip_impl();
	}

	public static String Delete_DimensionType_tip(final Locale locale) {
		return getLocaleMessages(locale).Delete_DimensionType_tip_impl();
	}

	private String Delete_DimensionType_tip_impl() {
		return Delete_DimensionType_tip;
	}

	public static String Delete_Dimension_error_singleSelection_unknown_fmt_txt(final Object arg0, final Object arg1) {
		return getLocaleMessages(defaultLocale).Delete_Dimension_error_singleSelection_unknown_fmt_txt_impl(arg0, arg1);
	}

	public static String Delete_Dimension_error_singleSelection_unknown_fmt_txt(final Locale locale, final Object arg0, final Object arg1) {
		return getLocaleMessages(locale).Delete_Dimension_error_singleSelection_unknown_fmt_txt_impl(arg0, arg1);
	}

	private String Delete_Dimension_error_singleSelection_unknown_fmt_txt_impl(Object arg0, Object arg1) {
		return MessageFormat.format(Delete_Dimension_error_singleSelection_unknown_fmt_txt, arg0, arg1);
	}

	public static String Delete_Dimension_single_tip() {
		return getLocaleMessages(defaultLocale).Delete_Dimension_single_tip_impl();
	}

	public static String Delete_Dimension_single_tip(final Locale locale) {
		return getLocaleMessages(locale).Delete_Dimension_single_tip_impl();
	}

	private String Delete_Dimension_single_tip_impl() {
		return Delete_Dimension_single_tip;
	}

	public static String Delete_Hierarchy_DeleteMembers_control_label() {
		return getLocaleMessages(defaultLocale).Delete_Hierarchy_DeleteMembers_control_label_impl();
	}

	public static String Delete_Hierarchy_DeleteMembers_control_label(final Locale locale) {
		return getLocaleMessages(locale).Delete_Hierarchy_DeleteMembers_control_label_impl();
	}

	private String Delete_Hierarchy_DeleteMembers_control_label_impl() {
		return Delete_Hierarchy_DeleteMembers_control_label;
	}

	public static String Delete_Hierarchy_Members_error_multiSelection_dependency_txt() {
		return getLocaleMessages(defaultLocale).Delete_Hierarchy_Members_error_multiSelection_dependency_txt_impl();
	}

	public static String Delete_Hierarchy_Members_error_multiSelection_dependency_txt(final Locale locale) {
		return getLocaleMessages(locale).Delete_Hierarchy_Members_error_multiSelection_dependency_txt_impl();
	}

	private String Delete_Hierarchy_Members_error_multiSelection_dependency_txt_impl() {
		return Delete_Hierarchy_Members_error_multiSelection_dependency_txt;
	}

	public static String DimensionMembers_Copy_LockComment_txt() {
		return getLocaleMessages(defaultLocale).DimensionMembers_Copy_LockComment_txt_impl();
	}

	public static String DimensionMembers_Copy_LockComment_txt(final Locale locale) {
		return getLocaleMessages(locale).DimensionMembers_Copy_LockComment_txt_impl();
	}

	private String DimensionMembers_Copy_LockComment_txt_impl() {
		return DimensionMembers_Copy_LockComment_txt;
	}

	public static String DimensionMembers_Copy_LockComment_txt(final Object arg0) {
		return getLocaleMessages(defaultLocale).DimensionMembers_Copy_LockComment_txt_impl(arg0);
	}

	public static String DimensionMembers_Copy_LockComment_txt(final Locale locale, final Object arg0) {
		return getLocaleMessages(locale).DimensionMembers_Copy_LockComment_txt_impl(arg0);
	}

	private String DimensionMembers_Copy_LockComment_txt_impl(Object arg0) {
		return MessageFormat.format(DimensionMembers_Copy_LockComment_txt, arg0);
	}

	public static String DimensionMembers_Delete_LockError_txt() {
		return getLocaleMessages(defaultLocale).DimensionMembers_Delete_LockError_txt_impl();
	}

	public static String DimensionMembers_Delete_LockError_txt(final Locale locale) {
		return getLocaleMessages(locale).DimensionMembers_Delete_LockError_txt_impl();
	}

	private String DimensionMembers_Delete_LockError_txt_impl() {
		return DimensionMembers_Delete_LockError_txt;
	}

	public static String DimensionMembers_Duplicate_LockError_txt() {
		return getLocaleMessages(defaultLocale).DimensionMembers_Duplicate_LockError_txt_impl();
	}

	public static String DimensionMembers_Duplicate_LockError_txt(final Locale locale) {
		return getLocaleMessages(locale).DimensionMembers_Duplicate_LockError_txt_impl();
	}

	private String DimensionMembers_Duplicate_LockError_txt_impl() {
		return DimensionMembers_Duplicate_LockError_txt;
	}

	public static String DimensionMembers_TypeName_txt() {
		return getLocaleMessages(defaultLocale).DimensionMembers_TypeName_txt_impl();
	}

	public static String DimensionMembers_TypeName_txt(final Locale locale) {
		return getLocaleMessages(locale).DimensionMembers_TypeName_txt_impl();
	}

	private String DimensionMembers_TypeName_txt_impl() {
		return DimensionMembers_TypeName_txt;
	}

	public static String DimensionType_Edit_LockComment_txt() {
		return getLocaleMessages(defaultLocale).DimensionType_Edit_LockComment_txt_impl();
	}

	public static String DimensionType_Edit_LockComment_txt(final Locale locale) {
		return getLocaleMessages(locale).DimensionType_Edit_LockComment_txt_impl();
	}

	private String DimensionType_Edit_LockComment_txt_impl() {
		return DimensionType_Edit_LockComment_txt;
	}

	public static String DimensionType_Edit_LockComment_txt(final Object arg0) {
		return getLocaleMessages(defaultLocale).DimensionType_Edit_LockComment_txt_impl(arg0);
	}

	public static String DimensionType_Edit_LockComment_txt(final Locale locale, final Object arg0) {
		return getLocaleMessages(locale).DimensionType_Edit_LockComment_txt_impl(arg0);
	}

	private String DimensionType_Edit_LockComment_txt_impl(Object arg0) {
		return MessageFormat.format(DimensionType_Edit_LockComment_txt, arg0);
	}

	public static String DimensionType_New_IDPage_description_txt() {
		return getLocaleMessages(defaultLocale).DimensionType_New_IDPage_description_txt_impl();
	}

	public static String DimensionType_New_IDPage_description_txt(final Locale locale) {
		return getLocaleMessages(locale).DimensionType_New_IDPage_description_txt_impl();
	}

	private String DimensionType_New_IDPage_description_txt_impl() {
		return DimensionType_New_IDPage_description_txt;
	}

	public static String Dimension_Copy_LockComment_txt() {
		return getLocaleMessages(defaultLocale).Dimension_Copy_LockComment_txt_impl();
	}

	public static String Dimension_Copy_LockComment_txt(final Locale locale) {
		return getLocaleMessages(locale).Dimension_Copy_LockComment_txt_impl();
	}

	private String Dimension_Copy_LockComment_txt_impl() {
		return Dimension_Copy_LockComment_txt;
	}

	public static String Dimension_Copy_LockComment_txt(final Object arg0) {
		return getLocaleMessages(defaultLocale).Dimension_Copy_LockComment_txt_impl(arg0);
	}

	public static String Dimension_Copy_LockComment_txt(final Locale locale, final Object arg0) {
		return getLocaleMessages(locale).Dimension_Copy_LockComment_txt_impl(arg0);
	}

	private String Dimension_Copy_LockComment_txt_impl(Object arg0) {
		return MessageFormat.format(Dimension_Copy_LockComment_txt, arg0);
	}

	public static String Dimension_Copy_LockError_txt() {
		return getLocaleMessages(defaultLocale).Dimension_Copy_LockError_txt_impl();
	}

	public static String Dimension_Copy_LockError_txt(final Locale locale) {
		return getLocaleMessages(locale).Dimension_Copy_LockError_txt_impl();
	}

	private String Dimension_Copy_LockError_txt_impl() {
		return Dimension_Copy_LockError_txt;
	}

	public static String Dimension_Copy_task_msg_fmt_txt(final Object arg0) {
		return getLocaleMessages(defaultLocale).Dimension_Copy_task_msg_fmt_txt_impl(arg0);
	}

	public static String Dimension_Copy_task_msg_fmt_txt(final Locale locale, final Object arg0) {
		return getLocaleMessages(locale).Dimension_Copy_task_msg_fmt_txt_impl(arg0);
	}

	public static String Dimension_Copy_window_title() {
		return getLocaleMessages(defaultLocale).Dimension_Copy_window_title_impl();
	}

	public static String Dimension_Copy_window_title(final Locale locale) {
		return getLocaleMessages(locale).Dimension_Copy_window_title_impl();
	}

	private String Dimension_Copy_window_title_impl() {
		return Dimension_Copy_window_title;
	}

	public static String Dimension_ETLExport_SecuritySettings_checkbox_label() {
		return getLocaleMessages(defaultLocale).Dimension_ETLExport_SecuritySettings_checkbox_label_impl();
	}

	public static String Dimension_ETLExport_SecuritySettings_checkbox_label(final Locale locale) {
		return getLocaleMessages(locale).Dimension_ETLExport_SecuritySettings_checkbox_label_impl();
	}

	private String Dimension_ETLExport_SecuritySettings_checkbox_label_impl() {
		return Dimension_ETLExport_SecuritySettings_checkbox_label;
	}

	public static String Dimension_ETLExport_description_txt() {
		return getLocaleMessages(defaultLocale).Dimension_ETLExport_description_txt_impl();
	}

	public static String Dimension_ETLExport_description_txt(final Locale locale) {
		return getLocaleMessages(locale).Dimension_ETLExport_description_txt_impl();
	}

	private String Dimension_ETLExport_description_txt_impl() {
		return Dimension_ETLExport_description_txt;
	}

	public static String Dimension_ETLLoad_SecuritySettings_checkbox_label() {
		return getLocaleMessages(defaultLocale).Dimension_ETLLoad_SecuritySettings_checkbox_label_impl();
	}

	public static String Dimension_ETLLoad_SecuritySettings_checkbox_label(final Locale locale) {
		return getLocaleMessages(locale).Dimension_ETLLoad_SecuritySettings_checkbox_label_impl();
	}

	private String Dimension_ETLLoad_SecuritySettings_checkbox_label_impl() {
		return Dimension_ETLLoad_SecuritySettings_checkbox_label;
	}

	public static String Dimension_Edit_LockError_txt() {
		return getLocaleMessages(defaultLocale).Dimension_Edit_LockError_txt_impl();
	}

	public static String Dimension_Edit_LockError_txt(final Locale locale) {
		return getLocaleMessages(locale).Dimension_Edit_LockError_txt_impl();
	}

	private String Dimension_Edit_LockError_txt_impl() {
		return Dimension_Edit_LockError_txt;
	}

	public static String Dimension_Export_LockComment_txt() {
		return getLocaleMessages(defaultLocale).Dimension_Export_LockComment_txt_impl();
	}

	public static String Dimension_Export_LockComment_txt(final Locale locale) {
		return getLocaleMessages(locale).Dimension_Export_LockComment_txt_impl();
	}

	private String Dimension_Export_LockComment_txt_impl() {
		return Dimension_Export_LockComment_txt;
	}

	public static String Dimension_Export_LockComment_txt(final Object arg0) {
		return getLocaleMessages(defaultLocale).Dimension_Export_LockComment_txt_impl(arg0);
	}

	public static String Dimension_Export_LockComment_txt(final Locale locale, final Object arg0) {
		return getLocaleMessages(locale).Dimension_Export_LockComment_txt_impl(arg0);
	}

	private String Dimension_Export_LockComment_txt_impl(Object arg0) {
		return MessageFormat.format(Dimension_Export_LockComment_txt, arg0);
	}

	public static String Dimension_New_LockComment_txt() {
		return getLocaleMessages(defaultLocale).Dimension_New_LockComment_txt_impl();
	}

	public static String Dimension_New_LockComment_txt(final Locale locale) {
		return getLocaleMessages(locale).Dimension_New_LockComment_txt_impl();
	}

	private String Dimension_New_LockComment_txt_impl() {
		return Dimension_New_LockComment_txt;
	}

	public static String Dimension_New_LockComment_txt(final Object arg0) {
		return getLocaleMessages(defaultLocale).Dimension_New_LockComment_txt_impl(arg0);
	}

	public static String Dimension_New_LockComment_txt(final Locale locale, final Object arg0) {
		return getLocaleMessages(locale).Dimension_New_LockComment_txt_impl(arg0);
	}

	private String Dimension_New_LockComment_txt_impl(Object arg0) {
		return MessageFormat.format(Dimension_New_LockComment_txt, arg0);
	}

	public static String ExportDimension_Error_AliasDim_fmt_txt(final Object arg0) {
		return getLocaleMessages(defaultLocale).ExportDimension_Error_AliasDim_fmt_txt_impl(arg0);
	}

	public static String ExportDimension_Error_AliasDim_fmt_txt(final Locale locale, final Object arg0) {
		return getLocaleMessages(locale).ExportDimension_Error_AliasDim_fmt_txt_impl(arg0);
	}

	private String ExportDimension_Error_AliasDim_fmt_txt_impl(Object arg0) {
		return MessageFormat.format(ExportDimension_Error_AliasDim_fmt_txt, arg0);
	}

	public static String ExportDimension_Error_DDSDimTypeMissing_fmt_txt(final Object arg0, final Object arg1) {
		return getLocaleMessages(defaultLocale).ExportDimension_Error_DDSDimTypeMissing_fmt_txt_impl(arg0, arg1);
	}

	public static String ExportDimension_Error_DDSDimTypeMissing_fmt_txt(final Locale locale, final Object arg0, final Object arg1) {
		return getLocaleMessages(locale).ExportDimension_Error_DDSDimTypeMissing_fmt_txt_impl(arg0, arg1);
	}

	private String ExportDimension_Error_DDSDimTypeMissing_fmt_txt_impl(Object arg0, Object arg1) {
		return MessageFormat.format(ExportDimension_Error_DDSDimTypeMissing_fmt_txt, arg0, arg1);
	}

	public static String ExportDimension_Error_DefaultLanguageError_fmt_txt(final Object arg0, final Object arg1) {
		return getLocaleMessages(defaultLocale).ExportDimension_Error_DefaultLanguageError_fmt_txt_impl(arg0, arg1);
	}

	public static String ExportDimension_Error_DefaultLanguageError_fmt_txt(final Locale locale, final Object arg0, final Object arg1) {
		return getLocaleMessages(locale).ExportDimension_Error_DefaultLanguageError_fmt_txt_impl(arg0, arg1);
	}

	private String ExportDimension_Error_DefaultLanguageError_fmt_txt_impl(Object arg0, Object arg1) {
		return MessageFormat.format(ExportDimension_Error_DefaultLanguageError_fmt_txt, arg0, arg1);
	}

	public static String ExportDimension_Error_DimTypeUnSupported_fmt_txt(final Object arg0) {
		return getLocaleMessages(defaultLocale).ExportDimension_Error_DimTypeUnSupported_fmt_txt_impl(arg0);
	}

	public static String ExportDimension_Error_DimTypeUnSupported_fmt_txt(final Locale locale, final Object arg0) {
		return getLocaleMessages(locale).ExportDimension_Error_DimTypeUnSupported_fmt_txt_impl(arg0);
	}

	private String ExportDimension_Error_DimTypeUnSupported_fmt_txt_impl(Object arg0) {
		return MessageFormat.format(ExportDimension_Error_DimTypeUnSupported_fmt_txt, arg0);
	}

	public static String ExportDimension_InProgress_txt() {
		return getLocaleMessages(defaultLocale).ExportDimension_InProgress_txt_impl();
	}

	public static String ExportDimension_InProgress_txt(final Locale locale) {
		return getLocaleMessages(locale).ExportDimension_InProgress_txt_impl();
	}

	private String ExportDimension_InProgress_txt_impl() {
		return ExportDimension_InProgress_txt;
	}

	public static String ExportDimension_Success_txt() {
		return getLocaleMessages(defaultLocale).ExportDimension_Success_txt_impl();
	}

	public static String ExportDimension_Success_txt(final Locale locale) {
		return getLocaleMessages(locale).ExportDimension_Success_txt_impl();
	}

	private String ExportDimension_Success_txt_impl() {
		return ExportDimension_Success_txt;
	}

	public static String Find_Option_Dimension_DimensionType_control_label() {
		return getLocaleMessages(defaultLocale).Find_Option_Dimension_DimensionType_control_label_impl();
	}

	public static String Find_Option_Dimension_DimensionType_control_label(final Locale locale) {
		return getLocaleMessages(locale).Find_Option_Dimension_DimensionType_control_label_impl();
	}

	private String Find_Option_Dimension_DimensionType_control_label_impl() {
		return Find_Option_Dimension_DimensionType_control_label;
	}

	public static String Find_Options_Account_AccountType_control_label() {
		return getLocaleMessages(defaultLocale).Find_Options_Account_AccountType_control_label_impl();
	}

	public static String Find_Options_Account_AccountType_control_label(final Locale locale) {
		return getLocaleMessages(locale).Find_Options_Account_AccountType_control_label_impl();
	}

	private String Find_Options_Account_AccountType_control_label_impl() {
		return Find_Options_Account_AccountType_control_label;
	}

	public static String Find_Options_Account_BalanceType_allValues_txt() {
		return getLocaleMessages(defaultLocale).Find_Options_Account_BalanceType_allValues_txt_impl();
	}

	public static String Find_Options_Account_BalanceType_allValues_txt(final Locale locale) {
		return getLocaleMessages(locale).Find_Options_Account_BalanceType_allValues_txt_impl();
	}

	private String Find_Options_Account_BalanceType_allValues_txt_impl() {
		return Find_Options_Account_BalanceType_allValues_txt;
	}

	public static String Find_Options_CustomProperties_PropertyType_allValues_txt() {
		return getLocaleMessages(defaultLocale).Find_Options_CustomProperties_PropertyType_allValues_txt_impl();
	}

	public static String Find_Options_CustomProperties_PropertyType_allValues_txt(final Locale locale) {
		return getLocaleMessages(locale).Find_Options_CustomProperties_PropertyType_allValues_txt_impl();
	}

	private String Find_Options_CustomProperties_PropertyType_allValues_txt_impl() {
		return Find_Options_CustomProperties_PropertyType_allValues_txt;
	}

	public static String Find_Options_Org_FunctionalCurrency_header_title() {
		return getLocaleMessages(defaultLocale).Find_Options_Org_FunctionalCurrency_header_title_impl();
	}

	public static String Find_Options_Org_FunctionalCurrency_header_title(final Locale locale) {
		return getLocaleMessages(locale).Find_Options_Org_FunctionalCurrency_header_title_impl();
	}

	private String Find_Options_Org_FunctionalCurrency_header_title_impl() {
		return Find_Options_Org_FunctionalCurrency_header_title;
	}

	public static String FormulaType_Driver_txt() {
		return getLocaleMessages(defaultLocale).FormulaType_Driver_txt_impl();
	}

	public static String FormulaType_Driver_txt(final Locale locale) {
		return getLocaleMessages(locale).FormulaType_Driver_txt_impl();
	}

	private String FormulaType_Driver_txt_impl() {
		return FormulaType_Driver_txt;
	}

	public static String FormulaType_Modeling_txt() {
		return getLocaleMessages(defaultLocale).FormulaType_Modeling_txt_impl();
	}

	public static String FormulaType_Modeling_txt(final Locale locale) {
		return getLocaleMessages(locale).FormulaType_Modeling_txt_impl();
	}

	private String FormulaType_Modeling_txt_impl() {
		return FormulaType_Modeling_txt;
	}

	public static String FormulaType_Reporting_txt() {
		return getLocaleMessages(defaultLocale).FormulaType_Reporting_txt_impl();
	}

	public static String FormulaType_Reporting_txt(final Locale locale) {
		return getLocaleMessages(locale).FormulaType_Reporting_txt_impl();
	}

	private String FormulaType_Reporting_txt_impl() {
		return FormulaType_Reporting_txt;
	}

	public static String HierarchyMember_Move_LockError_txt() {
		return getLocaleMessages(defaultLocale).HierarchyMember_Move_LockError_txt_impl();
	}

	public static String HierarchyMember_Move_LockError_txt(final Locale locale) {
		return getLocaleMessages(locale).HierarchyMember_Move_LockError_txt_impl();
	}

	private String HierarchyMember_Move_LockError_txt_impl() {
		return HierarchyMember_Move_LockError_txt;
	}

	public static String Hierarchy_Copy_CreatingHierarchy_TaskMsg_txt() {
		return getLocaleMessages(defaultLocale).Hierarchy_Copy_CreatingHierarchy_TaskMsg_txt_impl();
	}

	public static String Hierarchy_Copy_CreatingHierarchy_TaskMsg_txt(final Locale locale) {
		return getLocaleMessages(locale).Hierarchy_Copy_CreatingHierarchy_TaskMsg_txt_impl();
	}

	private String Hierarchy_Copy_CreatingHierarchy_TaskMsg_txt_impl() {
		return Hierarchy_Copy_CreatingHierarchy_TaskMsg_txt;
	}

	public static String Hierarchy_Copy_LockComment_txt() {
		return getLocaleMessages(defaultLocale).Hierarchy_Copy_LockComment_txt_impl();
	}

	public static String Hierarchy_Copy_LockComment_txt(final Locale locale) {
		return getLocaleMessages(locale).Hierarchy_Copy_LockComment_txt_impl();
	}

	private String Hierarchy_Copy_LockComment_txt_impl() {
		return Hierarchy_Copy_LockComment_txt;
	}

	public static String Hierarchy_Copy_LockComment_txt(final Object arg0) {
		return getLocaleMessages(defaultLocale).Hierarchy_Copy_LockComment_txt_impl(arg0);
	}

	public static String Hierarchy_Copy_LockComment_txt(final Locale locale, final Object arg0) {
		return getLocaleMessages(locale).Hierarchy_Copy_LockComment_txt_impl(arg0);
	}

	private String Hierarchy_Copy_LockComment_txt_impl(Object arg0) {
		return MessageFormat.format(Hierarchy_Copy_LockComment_txt, arg0);
	}

	public static String Hierarchy_Copy_LockError_txt() {
		return getLocaleMessages(defaultLocale).Hierarchy_Copy_LockError_txt_impl();
	}

	public static String Hierarchy_Copy_LockError_txt(final Locale locale) {
		return getLocaleMessages(locale).Hierarchy_Copy_LockError_txt_impl();
	}

	private String Hierarchy_Copy_LockError_txt_impl() {
		return Hierarchy_Copy_LockError_txt;
	}

	public static String Hierarchy_Copy_window_title() {
		return getLocaleMessages(defaultLocale).Hierarchy_Copy_window_title_impl();
	}

	public static String Hierarchy_Copy_window_title(final Locale locale) {
		return getLocaleMessages(locale).Hierarchy_Copy_window_title_impl();
	}

	private String Hierarchy_Copy_window_title_impl() {
		return Hierarchy_Copy_window_title;
	}

	public static String Hierarchy_New_LockError_txt() {
		return getLocaleMessages(defaultLocale).Hierarchy_New_LockError_txt_impl();
	}

	public static String Hierarchy_New_LockError_txt(final Locale locale) {
		return getLocaleMessages(locale).Hierarchy_New_LockError_txt_impl();
	}

	private String Hierarchy_New_LockError_txt_impl() {
		return Hierarchy_New_LockError_txt;
	}

	public static String Hierarchy_New_TaskName_txt() {
		return getLocaleMessages(defaultLocale).Hierarchy_New_TaskName_txt_impl();
	}

	public static String Hierarchy_New_TaskName_txt(final Locale locale) {
		return getLocaleMessages(locale).Hierarchy_New_TaskName_txt_impl();
	}

	private String Hierarchy_New_TaskName_txt_impl() {
		return Hierarchy_New_TaskName_txt;
	}

	public static String Hierarchy_SetDefault_Member_LockComment_txt() {
		return getLocaleMessages(defaultLocale).Hierarchy_SetDefault_Member_LockComment_txt_impl();
	}

	public static String Hierarchy_SetDefault_Member_LockComment_txt(final Locale locale) {
		return getLocaleMessages(locale).Hierarchy_SetDefault_Member_LockComment_txt_impl();
	}

	private String Hierarchy_SetDefault_Member_LockComment_txt_impl() {
		return Hierarchy_SetDefault_Member_LockComment_txt;
	}

	public static String Hierarchy_SetDefault_Member_LockComment_txt(final Object arg0) {
		return getLocaleMessages(defaultLocale).Hierarchy_SetDefault_Member_LockComment_txt_impl(arg0);
	}

	public static String Hierarchy_SetDefault_Member_LockComment_txt(final Locale locale, final Object arg0) {
		return getLocaleMessages(locale).Hierarchy_SetDefault_Member_LockComment_txt_impl(arg0);
	}

	private String Hierarchy_SetDefault_Member_LockComment_txt_impl(Object arg0) {
		return MessageFormat.format(Hierarchy_SetDefault_Member_LockComment_txt, arg0);
	}

	public static String Identification_Error_InvalidCode_txt() {
		return getLocaleMessages(defaultLocale).Identification_Error_InvalidCode_txt_impl();
	}

	public static String Identification_Error_InvalidCode_txt(final Locale locale) {
		return getLocaleMessages(locale).Identification_Error_InvalidCode_txt_impl();
	}

	private String Identification_Error_InvalidCode_txt_impl() {
		return Identification_Error_InvalidCode_txt;
	}

	public static String Member_Add_CreationMethod_description_txt() {
		return getLocaleMessages(defaultLocale).Member_Add_CreationMethod_description_txt_impl();
	}

	public static String Member_Add_CreationMethod_description_txt(final Locale locale) {
		return getLocaleMessages(locale).Member_Add_CreationMethod_description_txt_impl();
	}

	private String Member_Add_CreationMethod_description_txt_impl() {
		return Member_Add_CreationMethod_description_txt;
	}

	public static String Member_Add_window_title() {
		return getLocaleMessages(defaultLocale).Member_Add_window_title_impl();
	}

	public static String Member_Add_window_title(final Locale locale) {
		return getLocaleMessages(locale).Member_Add_window_title_impl();
	}

	private String Member_Add_window_title_impl() {
		return Member_Add_window_title;
	}

	public static String Member_CustomProperties_Add_New_tip() {
		return getLocaleMessages(defaultLocale).Member_CustomProperties_Add_New_tip_impl();
	}

	public static String Member_CustomProperties_Add_New_tip(final Locale locale) {
		return getLocaleMessages(locale).Member_CustomProperties_Add_New_tip_impl();
	}

	private String Member_CustomProperties_Add_New_tip_impl() {
		return Member_CustomProperties_Add_New_tip;
	}

	public static String Member_CustomProperties_Add_Value_control_label() {
		return getLocaleMessages(defaultLocale).Member_CustomProperties_Add_Value_control_label_impl();
	}

	public static String Member_CustomProperties_Add_Value_control_label(final Locale locale) {
		return getLocaleMessages(locale).Member_CustomProperties_Add_Value_control_label_impl();
	}

	private String Member_CustomProperties_Add_Value_control_label_impl() {
		return Member_CustomProperties_Add_Value_control_label;
	}

	public static String Member_CustomProperties_Add_window_title() {
		return getLocaleMessages(defaultLocale).Member_CustomProperties_Add_window_title_impl();
	}

	public static String Member_CustomProperties_Add_window_title(final Locale locale) {
		return getLocaleMessages(locale).Member_CustomProperties_Add_window_title_impl();
	}

	private String Member_CustomProperties_Add_window_title_impl() {
		return Member_CustomProperties_Add_window_title;
	}

	public static String Member_CustomProperties_Remove_action_label() {
		return getLocaleMessages(defaultLocale).Member_CustomProperties_Remove_action_label_impl();
	}

	public static String Member_CustomProperties_Remove_action_label(final Locale locale) {
		return getLocaleMessages(locale).Member_CustomProperties_Remove_action_label_impl();
	}

	private String Member_CustomProperties_Remove_action_label_impl() {
		return Member_CustomProperties_Remove_action_label;
	}

	public static String Member_Edit_LockComment_txt() {
		return getLocaleMessages(defaultLocale).Member_Edit_LockComment_txt_impl();
	}

	public static String Member_Edit_LockComment_txt(final Locale locale) {
		return getLocaleMessages(locale).Member_Edit_LockComment_txt_impl();
	}

	private String Member_Edit_LockComment_txt_impl() {
		return Member_Edit_LockComment_txt;
	}

	public static String Member_Edit_LockComment_txt(final Object arg0) {
		return getLocaleMessages(defaultLocale).Member_Edit_LockComment_txt_impl(arg0);
	}

	public static String Member_Edit_LockComment_txt(final Locale locale, final Object arg0) {
		return getLocaleMessages(locale).Member_Edit_LockComment_txt_impl(arg0);
	}

	private String Member_Edit_LockComment_txt_impl(Object arg0) {
		return MessageFormat.format(Member_Edit_LockComment_txt, arg0);
	}

	public static String Member_Edit_LockError_txt() {
		return getLocaleMessages(defaultLocale).Member_Edit_LockError_txt_impl();
	}

	public static String Member_Edit_LockError_txt(final Locale locale) {
		return getLocaleMessages(locale).Member_Edit_LockError_txt_impl();
	}

	private String Member_Edit_LockError_txt_impl() {
		return Member_Edit_LockError_txt;
	}

	public static String Member_New_AccountTypePage_description_txt() {
		return getLocaleMessages(defaultLocale).Member_New_AccountTypePage_description_txt_impl();
	}

	public static String Member_New_AccountTypePage_description_txt(final Locale locale) {
		return getLocaleMessages(locale).Member_New_AccountTypePage_description_txt_impl();
	}

	private String Member_New_AccountTypePage_description_txt_impl() {
		return Member_New_AccountTypePage_description_txt;
	}

	public static String Member_New_AccountTypePage_header_title() {
		return getLocaleMessages(defaultLocale).Member_New_AccountTypePage_header_title_impl();
	}

	public static String Member_New_AccountTypePage_header_title(final Locale locale) {
		return getLocaleMessages(locale).Member_New_AccountTypePage_header_title_impl();
	}

	private String Member_New_AccountTypePage_header_title_impl() {
		return Member_New_AccountTypePage_header_title;
	}

	public static String Member_New_CTASource_header_title() {
		return getLocaleMessages(defaultLocale).Member_New_CTASource_header_title_impl();
	}

	public static String Member_New_CTASource_header_title(final Locale locale) {
		return getLocaleMessages(locale).Member_New_CTASource_header_title_impl();
	}

	private String Member_New_CTASource_header_title_impl() {
		return Member_New_CTASource_header_title;
	}

	public static String Member_New_CTASource_summary_txt() {
		return getLocaleMessages(defaultLocale).Member_New_CTASource_summary_txt_impl();
	}

	public static String Member_New_CTASource_summary_txt(final Locale locale) {
		return getLocaleMessages(locale).Member_New_CTASource_summary_txt_impl();
	}

	private String Member_New_CTASource_summary_txt_impl() {
		return Member_New_CTASource_summary_txt;
	}

	public static String Member_New_Calendar_description_txt() {
		return getLocaleMessages(defaultLocale).Member_New_Calendar_description_txt_impl();
	}

	public static String Member_New_Calendar_description_txt(final Locale locale) {
		return getLocaleMessages(locale).Member_New_Calendar_description_txt_impl();
	}

	private String Member_New_Calendar_description_txt_impl() {
		return Member_New_Calendar_description_txt;
	}

	public static String Member_New_Calendar_summary_txt() {
		return getLocaleMessages(defaultLocale).Member_New_Calendar_summary_txt_impl();
	}

	public static String Member_New_Calendar_summary_txt(final Locale locale) {
		return getLocaleMessages(locale).Member_New_Calendar_summary_txt_impl();
	}

	private String Member_New_Calendar_summary_txt_impl() {
		return Member_New_Calendar_summary_txt;
	}

	public static String Member_New_CreationMethod_Choice_CreateWithFormulas_txt() {
		return getLocaleMessages(defaultLocale).Member_New_CreationMethod_Choice_CreateWithFormulas_txt_impl();
	}

	public static String Member_New_CreationMethod_Choice_CreateWithFormulas_txt(final Locale locale) {
		return getLocaleMessages(locale).Member_New_CreationMethod_Choice_CreateWithFormulas_txt_impl();
	}

	private String Member_New_CreationMethod_Choice_CreateWithFormulas_txt_impl() {
		return Member_New_CreationMethod_Choice_CreateWithFormulas_txt;
	}

	public static String Member_New_ExchangeRateType_Choice_Default_fmt_txt(final Object arg0) {
		return getLocaleMessages(defaultLocale).Member_New_ExchangeRateType_Choice_Default_fmt_txt_impl(arg0);
	}

	public static String Member_New_ExchangeRateType_Choice_Default_fmt_txt(final Locale locale, final Object arg0) {
		return getLocaleMessages(locale).Member_New_ExchangeRateType_Choice_Default_fmt_txt_impl(arg0);
	}

	private String Member_New_ExchangeRateType_Choice_Default_fmt_txt_impl(Object arg0) {
		return MessageFormat.format(Member_New_ExchangeRateType_Choice_Default_fmt_txt, arg0);
	}

	public static String Member_New_ExchangeRateType_header_title() {
		return getLocaleMessages(defaultLocale).Member_New_ExchangeRateType_header_title_impl();
	}

	public static String Member_New_ExchangeRateType_header_title(final Locale locale) {
		return getLocaleMessages(locale).Member_New_ExchangeRateType_header_title_impl();
	}

	private String Member_New_ExchangeRateType_header_title_impl() {
		return Member_New_ExchangeRateType_header_title;
	}

	public static String Member_New_FormulaTargets_summary_txt() {
		return getLocaleMessages(defaultLocale).Member_New_FormulaTargets_summary_txt_impl();
	}

	public static String Member_New_FormulaTargets_summary_txt(final Locale locale) {
		return getLocaleMessages(locale).Member_New_FormulaTargets_summary_txt_impl();
	}

	private String Member_New_FormulaTargets_summary_txt_impl() {
		return Member_New_FormulaTargets_summary_txt;
	}

	public static String Member_New_Intercompany_description_txt() {
		return getLocaleMessages(defaultLocale).Member_New_Intercompany_description_txt_impl();
	}

	public static String Member_New_Intercompany_description_txt(final Locale locale) {
		return getLocaleMessages(locale).Member_New_Intercompany_description_txt_impl();
	}

	private String Member_New_Intercompany_description_txt_impl() {
		return Member_New_Intercompany_description_txt;
	}

	public static String Member_New_PeriodTypes_header_title() {
		return getLocaleMessages(defaultLocale).Member_New_PeriodTypes_header_title_impl();
	}

	public static String Member_New_PeriodTypes_header_title(final Locale locale) {
		return getLocaleMessages(locale).Member_New_PeriodTypes_header_title_impl();
	}

	private String Member_New_PeriodTypes_header_title_impl() {
		return Member_New_PeriodTypes_header_title;
	}

	public static String Member_New_Period_Error_txt() {
		return getLocaleMessages(defaultLocale).Member_New_Period_Error_txt_impl();
	}

	public static String Member_New_Period_Error_txt(final Locale locale) {
		return getLocaleMessages(locale).Member_New_Period_Error_txt_impl();
	}

	private String Member_New_Period_Error_txt_impl() {
		return Member_New_Period_Error_txt;
	}

	public static String Member_New_REFrequency_description_txt() {
		return getLocaleMessages(defaultLocale).Member_New_REFrequency_description_txt_impl();
	}

	public static String Member_New_REFrequency_description_txt(final Locale locale) {
		return getLocaleMessages(locale).Member_New_REFrequency_description_txt_impl();
	}

	private String Member_New_REFrequency_description_txt_impl() {
		return Member_New_REFrequency_description_txt;
	}

	public static String Member_New_REFrequency_summary_txt() {
		return getLocaleMessages(defaultLocale).Member_New_REFrequency_summary_txt_impl();
	}

	public static String Member_New_REFrequency_summary_txt(final Locale locale) {
		return getLocaleMessages(locale).Member_New_REFrequency_summary_txt_impl();
	}

	private String Member_New_REFrequency_summary_txt_impl() {
		return Member_New_REFrequency_summary_txt;
	}

	public static String Member_New_RESource_header_title() {
		return getLocaleMessages(defaultLocale).Member_New_RESource_header_title_impl();
	}

	public static String Member_New_RESource_header_title(final Locale locale) {
		return getLocaleMessages(locale).Member_New_RESource_header_title_impl();
	}

	private String Member_New_RESource_header_title_impl() {
		return Member_New_RESource_header_title;
	}

	public static String Member_New_RESource_summary_txt() {
		return getLocaleMessages(defaultLocale).Member_New_RESource_summary_txt_impl();
	}

	public static String Member_New_RESource_summary_txt(final Locale locale) {
		return getLocaleMessages(locale).Member_New_RESource_summary_txt_impl();
	}

	private String Member_New_RESource_summary_txt_impl() {
		return Member_New_RESource_summary_txt;
	}

	public static String Member_New_ReportingEntity_description_txt() {
		return getLocaleMessages(defaultLocale).Member_New_ReportingEntity_description_txt_impl();
	}

	public static String Member_New_ReportingEntity_description_txt(final Locale locale) {
		return getLocaleMessages(locale).Member_New_ReportingEntity_description_txt_impl();
	}

	private String Member_New_ReportingEntity_description_txt_impl() {
		return Member_New_ReportingEntity_description_txt;
	}

	public static String Member_New_ReportingEntity_header_title() {
		return getLocaleMessages(defaultLocale).Member_New_ReportingEntity_header_title_impl();
	}

	public static String Member_New_ReportingEntity_header_title(final Locale locale) {
		return getLocaleMessages(locale).Member_New_ReportingEntity_header_title_impl();
	}

	private String Member_New_ReportingEntity_header_title_impl() {
		return Member_New_ReportingEntity_header_title;
	}

	public static String Member_New_Span_description_txt() {
		return getLocaleMessages(defaultLocale).Member_New_Span_description_txt_impl();
	}

	public static String Member_New_Span_description_txt(final Locale locale) {
		return getLocaleMessages(locale).Member_New_Span_description_txt_impl();
	}

	private String Member_New_Span_description_txt_impl() {
		return Member_New_Span_description_txt;
	}

	public static String Member_New_Span_header_title() {
		return getLocaleMessages(defaultLocale).Member_New_Span_header_title_impl();
	}

	public static String Member_New_Span_header_title(final Locale locale) {
		return getLocaleMessages(locale).Member_New_Span_header_title_impl();
	}

	private String Member_New_Span_header_title_impl() {
		return Member_New_Span_header_title;
	}

	public static String Member_New_Span_summary_txt() {
		return getLocaleMessages(defaultLocale).Member_New_Span_summary_txt_impl();
	}

	public static String Member_New_Span_summary_txt(final Locale locale) {
		return getLocaleMessages(locale).Member_New_Span_summary_txt_impl();
	}

	private String Member_New_Span_summary_txt_impl() {
		return Member_New_Span_summary_txt;
	}

	public static String Move_HierarchyMember_TargetLocation_error_txt() {
		return getLocaleMessages(defaultLocale).Move_HierarchyMember_TargetLocation_error_txt_impl();
	}

	public static String Move_HierarchyMember_TargetLocation_error_txt(final Locale locale) {
		return getLocaleMessages(locale).Move_HierarchyMember_TargetLocation_error_txt_impl();
	}

	private String Move_HierarchyMember_TargetLocation_error_txt_impl() {
		return Move_HierarchyMember_TargetLocation_error_txt;
	}

	public static String New_Dimension_error_unknown_txt() {
		return getLocaleMessages(defaultLocale).New_Dimension_error_unknown_txt_impl();
	}

	public static String New_Dimension_error_unknown_txt(final Locale locale) {
		return getLocaleMessages(locale).New_Dimension_error_unknown_txt_impl();
	}

	private String New_Dimension_error_unknown_txt_impl() {
		return New_Dimension_error_unknown_txt;
	}

	public static String Pane_Member_Properties_Account_Error_MissingRollForwardMethod_txt() {
		return getLocaleMessages(defaultLocale).Pane_Member_Properties_Account_Error_MissingRollForwardMethod_txt_impl();
	}

	public static String Pane_Member_Properties_Account_Error_MissingRollForwardMethod_txt(final Locale locale) {
		return getLocaleMessages(locale).Pane_Member_Properties_Account_Error_MissingRollForwardMethod_txt_impl();
	}

	private String Pane_Member_Properties_Account_Error_MissingRollForwardMethod_txt_impl() {
		return Pane_Member_Properties_Account_Error_MissingRollForwardMethod_txt;
	}

	public static String Pane_Member_Properties_Account_Error_MissingXRateType_txt() {
		return getLocaleMessages(defaultLocale).Pane_Member_Properties_Account_Error_MissingXRateType_txt_impl();
	}

	public static String Pane_Member_Properties_Account_Error_MissingXRateType_txt(final Locale locale) {
		return getLocaleMessages(locale).Pane_Member_Properties_Account_Error_MissingXRateType_txt_impl();
	}

	public static String Pane_Member_Properties_Formula_Warning_NotAllowedForAccountType_txt() {
		return getLocaleMessages(defaultLocale).Pane_Member_Properties_Formula_Warning_NotAllowedForAccountType_txt_impl();
	}

	public static String Pane_Member_Properties_Formula_Warning_NotAllowedForAccountType_txt(final Locale locale) {
		return getLocaleMessages(locale).Pane_Member_Properties_Formula_Warning_NotAllowedForAccountType_txt_impl();
	}

	private String Pane_Member_Properties_Formula_Warning_NotAllowedForAccountType_txt_impl() {
		return Pane_Member_Properties_Formula_Warning_NotAllowedForAccountType_txt;
	}

	public static String Properties_Hierarchy_tip() {
		return getLocaleMessages(defaultLocale).Properties_Hierarchy_tip_impl();
	}

	public static String Properties_Hierarchy_tip(final Locale locale) {
		return getLocaleMessages(locale).Properties_Hierarchy_tip_impl();
	}

	private String Properties_Hierarchy_tip_impl() {
		return Properties_Hierarchy_tip;
	}

	public static String Property_Edit_LockComment_txt() {
		return getLocaleMessages(defaultLocale).Property_Edit_LockComment_txt_impl();
	}

	public static String Property_Edit_LockComment_txt(final Locale locale) {
		return getLocaleMessages(locale).Property_Edit_LockComment_txt_impl();
	}

	private String Property_Edit_LockComment_txt_impl() {
		return Property_Edit_LockComment_txt;
	}

	public static String Property_Edit_LockComment_txt(final Object arg0) {
		return getLocaleMessages(defaultLocale).Property_Edit_LockComment_txt_impl(arg0);
	}

	public static String Property_Edit_LockComment_txt(final Locale locale, final Object arg0) {
		return getLocaleMessages(locale).Property_Edit_LockComment_txt_impl(arg0);
	}

	private String Property_Edit_LockComment_txt_impl(Object arg0) {
		return MessageFormat.format(Property_Edit_LockComment_txt, arg0);
	}

	public static String Remove_HierarchyMember_HasChildren_multi_txt() {
		return getLocaleMessages(defaultLocale).Remove_HierarchyMember_HasChildren_multi_txt_impl();
	}

	public static String Remove_HierarchyMember_HasChildren_multi_txt(final Locale locale) {
		return getLocaleMessages(locale).Remove_HierarchyMember_HasChildren_multi_txt_impl();
	}

	private String Remove_HierarchyMember_HasChildren_multi_txt_impl() {
		return Remove_HierarchyMember_HasChildren_multi_txt;
	}

	public static String Remove_HierarchyMember_action_label() {
		return getLocaleMessages(defaultLocale).Remove_HierarchyMember_action_label_impl();
	}

	public static String Remove_HierarchyMember_action_label(final Locale locale) {
		return getLocaleMessages(locale).Remove_HierarchyMember_action_label_impl();
	}

	private String Remove_HierarchyMember_action_label_impl() {
		return Remove_HierarchyMember_action_label;
	}

	public static String Remove_HierarchyMember_error_singleSelection_unknown_fmt_txt(final Object arg0, final Object arg1) {
		return getLocaleMessages(defaultLocale).Remove_HierarchyMember_error_singleSelection_unknown_fmt_txt_impl(arg0, arg1);
	}

	public static String Remove_HierarchyMember_error_singleSelection_unknown_fmt_txt(final Locale locale, final Object arg0, final Object arg1) {
		return getLocaleMessages(locale).Remove_HierarchyMember_error_singleSelection_unknown_fmt_txt_impl(arg0, arg1);
	}

	private String Remove_HierarchyMember_error_singleSelection_unknown_fmt_txt_impl(Object arg0, Object arg1) {
		return MessageFormat.format(Remove_HierarchyMember_error_singleSelection_unknown_fmt_txt, arg0, arg1);
	}

	public static String Search_CustomProperties_elementName_txt() {
		return getLocaleMessages(defaultLocale).Search_CustomProperties_elementName_txt_impl();
	}

	public static String Search_CustomProperties_elementName_txt(final Locale locale) {
		return getLocaleMessages(locale).Search_CustomProperties_elementName_txt_impl();
	}

	private String Search_CustomProperties_elementName_txt_impl() {
		return Search_CustomProperties_elementName_txt;
	}

	public static String ShowHierarchies_action_label() {
		return getLocaleMessages(defaultLocale).ShowHierarchies_action_label_impl();
	}

	public static String ShowHierarchies_action_label(final Locale locale) {
		return getLocaleMessages(locale).ShowHierarchies_action_label_impl();
	}

	private String ShowHierarchies_action_label_impl() {
		return ShowHierarchies_action_label;
	}

	public static String ShowHierarchies_error_fmt_txt(final Object arg0) {
		return getLocaleMessages(defaultLocale).ShowHierarchies_error_fmt_txt_impl(arg0);
	}

	public static String ShowHierarchies_error_fmt_txt(final Locale locale, final Object arg0) {
		return getLocaleMessages(locale).ShowHierarchies_error_fmt_txt_impl(arg0);
	}

	private String ShowHierarchies_error_fmt_txt_impl(Object arg0) {
		return MessageFormat.format(ShowHierarchies_error_fmt_txt, arg0);
	}

	public static String ShowHierarchies_multi_tip() {
		return getLocaleMessages(defaultLocale).ShowHierarchies_multi_tip_impl();
	}

	public static String ShowHierarchies_multi_tip(final Locale locale) {
		return getLocaleMessages(locale).ShowHierarchies_multi_tip_impl();
	}

	private String ShowHierarchies_multi_tip_impl() {
		return ShowHierarchies_multi_tip;
	}

	public static String Validation_Error_Add_NoSourceMembers_txt() {
		return getLocaleMessages(defaultLocale).Validation_Error_Add_NoSourceMembers_txt_impl();
	}

	public static String Validation_Error_Add_NoSourceMembers_txt(final Locale locale) {
		return getLocaleMessages(locale).Validation_Error_Add_NoSourceMembers_txt_impl();
	}

	private String Validation_Error_Add_NoSourceMembers_txt_impl() {
		return Validation_Error_Add_NoSourceMembers_txt;
	}

	public static String Validation_Error_Add_Source_Dimension_NoLongerExists_fmt_txt(final Object arg0) {
		return getLocaleMessages(defaultLocale).Validation_Error_Add_Source_Dimension_NoLongerExists_fmt_txt_impl(arg0);
	}

	public static String Validation_Error_Add_Source_Dimension_NoLongerExists_fmt_txt(final Locale locale, final Object arg0) {
		return getLocaleMessages(locale).Validation_Error_Add_Source_Dimension_NoLongerExists_fmt_txt_impl(arg0);
	}

	private String Validation_Error_Add_Source_Dimension_NoLongerExists_fmt_txt_impl(Object arg0) {
		return MessageFormat.format(Validation_Error_Add_Source_Dimension_NoLongerExists_fmt_txt, arg0);
	}

	public static String Validation_Error_Add_Source_Member_NoLongerExists_fmt_txt(final Object arg0) {
		return getLocaleMessages(defaultLocale).Validation_Error_Add_Source_Member_NoLongerExists_fmt_txt_impl(arg0);
	}

	public static String Validation_Error_Add_Source_Member_NoLongerExists_fmt_txt(final Locale locale, final Object arg0) {
		return getLocaleMessages(locale).Validation_Error_Add_Source_Member_NoLongerExists_fmt_txt_impl(arg0);
	}

	private String Validation_Error_Add_Source_Member_NoLongerExists_fmt_txt_impl(Object arg0) {
		return MessageFormat.format(Validation_Error_Add_Source_Member_NoLongerExists_fmt_txt, arg0);
	}

	public static String Validation_Error_Add_Source_Member_unknown_fmt_txt(final Object arg0) {
		return getLocaleMessages(defaultLocale).Validation_Error_Add_Source_Member_unknown_fmt_txt_impl(arg0);
	}

	public static String Validation_Error_Add_Source_Member_unknown_fmt_txt(final Locale locale, final Object arg0) {
		return getLocaleMessages(locale).Validation_Error_Add_Source_Member_unknown_fmt_txt_impl(arg0);
	}

	private String Validation_Error_Add_Source_Member_unknown_fmt_txt_impl(Object arg0) {
		return MessageFormat.format(Validation_Error_Add_Source_Member_unknown_fmt_txt, arg0);
	}

	public static String Validation_Error_Add_Target_Hierarchy_unknown_fmt_txt(final Object arg0) {
		return getLocaleMessages(defaultLocale).Validation_Error_Add_Target_Hierarchy_unknown_fmt_txt_impl(arg0);
	}

	public static String Validation_Error_Add_Target_Hierarchy_unknown_fmt_txt(final Locale locale, final Object arg0) {
		return getLocaleMessages(locale).Validation_Error_Add_Target_Hierarchy_unknown_fmt_txt_impl(arg0);
	}

	private String Validation_Error_Add_Target_Hierarchy_unknown_fmt_txt_impl(Object arg0) {
		return MessageFormat.format(Validation_Error_Add_Target_Hierarchy_unknown_fmt_txt, arg0);
	}

	public static String Validation_Error_Add_Target_Member_NoLongerExists_fmt_txt(final Object arg0) {
		return getLocaleMessages(defaultLocale).Validation_Error_Add_Target_Member_NoLongerExists_fmt_txt_impl(arg0);
	}

	public static String Validation_Error_Add_Target_Member_NoLongerExists_fmt_txt(final Locale locale, final Object arg0) {
		return getLocaleMessages(locale).Validation_Error_Add_Target_Member_NoLongerExists_fmt_txt_impl(arg0);
	}

	private String Validation_Error_Add_Target_Member_NoLongerExists_fmt_txt_impl(Object arg0) {
		return MessageFormat.format(Validation_Error_Add_Target_Member_NoLongerExists_fmt_txt, arg0);
	}

	public static String Validation_Error_Add_Target_Member_unknown_fmt_txt(final Object arg0) {
		return getLocaleMessages(defaultLocale).Validation_Error_Add_Target_Member_unknown_fmt_txt_impl(arg0);
	}

	public static String Validation_Error_Add_Target_Member_unknown_fmt_txt(final Locale locale, final Object arg0) {
		return getLocaleMessages(locale).Validation_Error_Add_Target_Member_unknown_fmt_txt_impl(arg0);
	}

	private String Validation_Error_Add_Target_Member_unknown_fmt_txt_impl(Object arg0) {
		return MessageFormat.format(Validation_Error_Add_Target_Member_unknown_fmt_txt, arg0);
	}

	public static String Validation_Error_Context_NotAMember_fmt_txt(final Object arg0) {
		return getLocaleMessages(defaultLocale).Validation_Error_Context_NotAMember_fmt_txt_impl(arg0);
	}

	public static String Validation_Error_Context_NotAMember_fmt_txt(final Locale locale, final Object arg0) {
		return getLocaleMessages(locale).Validation_Error_Context_NotAMember_fmt_txt_impl(arg0);
	}

	private String Validation_Error_Context_NotAMember_fmt_txt_impl(Object arg0) {
		return MessageFormat.format(Validation_Error_Context_NotAMember_fmt_txt, arg0);
	}

	public static String Validation_Error_Delete_Calendar_Calendar_NoLongerExists_fmt_txt(final Object arg0) {
		return getLocaleMessages(defaultLocale).Validation_Error_Delete_Calendar_Calendar_NoLongerExists_fmt_txt_impl(arg0);
	}

	public static String Validation_Error_Delete_Calendar_Calendar_NoLongerExists_fmt_txt(final Locale locale, final Object arg0) {
		return getLocaleMessages(locale).Validation_Error_Delete_Calendar_Calendar_NoLongerExists_fmt_txt_impl(arg0);
	}

	private String Validation_Error_Delete_Calendar_Calendar_NoLongerExists_fmt_txt_impl(Object arg0) {
		return MessageFormat.format(Validation_Error_Delete_Calendar_Calendar_NoLongerExists_fmt_txt, arg0);
	}

	public static String Validation_Error_Delete_DataLocale_NoDataLocales_txt() {
		return getLocaleMessages(defaultLocale).Validation_Error_Delete_DataLocale_NoDataLocales_txt_impl();
	}

	public static String Validation_Error_Delete_DataLocale_NoDataLocales_txt(final Locale locale) {
		return getLocaleMessages(locale).Validation_Error_Delete_DataLocale_NoDataLocales_txt_impl();
	}

	private String Validation_Error_Delete_DataLocale_NoDataLocales_txt_impl() {
		return Validation_Error_Delete_DataLocale_NoDataLocales_txt;
	}

	public static String Validation_Error_Delete_DimensionType_NoDimensionTypes_txt() {
		return getLocaleMessages(defaultLocale).Validation_Error_Delete_DimensionType_NoDimensionTypes_txt_impl();
	}

	public static String Validation_Error_Delete_DimensionType_NoDimensionTypes_txt(final Locale locale) {
		return getLocaleMessages(locale).Validation_Error_Delete_DimensionType_NoDimensionTypes_txt_impl();
	}

	private String Validation_Error_Delete_DimensionType_NoDimensionTypes_txt_impl() {
		return Validation_Error_Delete_DimensionType_NoDimensionTypes_txt;
	}

	public static String Validation_Error_Delete_Dimension_NoDimensions_txt() {
		return getLocaleMessages(defaultLocale).Validation_Error_Delete_Dimension_NoDimensions_txt_impl();
	}

	public static String Validation_Error_Delete_Dimension_NoDimensions_txt(final Locale locale) {
		return getLocaleMessages(locale).Validation_Error_Delete_Dimension_NoDimensions_txt_impl();
	}

	private String Validation_Error_Delete_Dimension_NoDimensions_txt_impl() {
		return Validation_Error_Delete_Dimension_NoDimensions_txt;
	}

	public static String Validation_Error_Delete_Hierarchy_Hierarchy_NoLongerExists_fmt_txt(final Object arg0) {
		return getLocaleMessages(defaultLocale).Validation_Error_Delete_Hierarchy_Hierarchy_NoLongerExists_fmt_txt_impl(arg0);
	}

	public static String Validation_Error_Delete_Hierarchy_Hierarchy_NoLongerExists_fmt_txt(final Locale locale, final Object arg0) {
		return getLocaleMessages(locale).Validation_Error_Delete_Hierarchy_Hierarchy_NoLongerExists_fmt_txt_impl(arg0);
	}

	private String Validation_Error_Delete_Hierarchy_Hierarchy_NoLongerExists_fmt_txt_impl(Object arg0) {
		return MessageFormat.format(Validation_Error_Delete_Hierarchy_Hierarchy_NoLongerExists_fmt_txt, arg0);
	}

	public static String Validation_Error_Delete_Hierarchy_NoHierarchies_txt() {
		return getLocaleMessages(defaultLocale).Validation_Error_Delete_Hierarchy_NoHierarchies_txt_impl();
	}

	public static String Validation_Error_Delete_Hierarchy_NoHierarchies_txt(final Locale locale) {
		return getLocaleMessages(locale).Validation_Error_Delete_Hierarchy_NoHierarchies_txt_impl();
	}

	private String Validation_Error_Delete_Hierarchy_NoHierarchies_txt_impl() {
		return Validation_Error_Delete_Hierarchy_NoHierarchies_txt;
	}

	public static String Validation_Error_Delete_Member_Dimension_NoLongerExists_fmt_txt(final Object arg0) {
		return getLocaleMessages(defaultLocale).Validation_Error_Delete_Member_Dimension_NoLongerExists_fmt_txt_impl(arg0);
	}

	public static String Validation_Error_Delete_Member_Dimension_NoLongerExists_fmt_txt(final Locale locale, final Object arg0) {
		return getLocaleMessages(locale).Validation_Error_Delete_Member_Dimension_NoLongerExists_fmt_txt_impl(arg0);
	}

	private String Validation_Error_Delete_Member_Dimension_NoLongerExists_fmt_txt_impl(Object arg0) {
		return MessageFormat.format(Validation_Error_Delete_Member_Dimension_NoLongerExists_fmt_txt, arg0);
	}

	public static String Validation_Error_Delete_Member_NoMembers_txt() {
		return getLocaleMessages(defaultLocale).Validation_Error_Delete_Member_NoMembers_txt_impl();
	}

	public static String Validation_Error_Delete_Member_NoMembers_txt(final Locale locale) {
		return getLocaleMessages(locale).Validation_Error_Delete_Member_NoMembers_txt_impl();
	}

	private String Validation_Error_Delete_Member_NoMembers_txt_impl() {
		return Validation_Error_Delete_Member_NoMembers_txt;
	}

	public static String Validation_Error_Delete_Property_NoProperties_txt() {
		return getLocaleMessages(defaultLocale).Validation_Error_Delete_Property_NoProperties_txt_impl();
	}

	public static String Validation_Error_Delete_Property_NoProperties_txt(final Locale locale) {
		return getLocaleMessages(locale).Validation_Error_Delete_Property_NoProperties_txt_impl();
	}

	private String Validation_Error_Delete_Property_NoProperties_txt_impl() {
		return Validation_Error_Delete_Property_NoProperties_txt;
	}

	public static String Validation_Error_Delete_Property_Property_NoLongerExists_fmt_txt(final Object arg0) {
		return getLocaleMessages(defaultLocale).Validation_Error_Delete_Property_Property_NoLongerExists_fmt_txt_impl(arg0);
	}

	public static String Validation_Error_Delete_Property_Property_NoLongerExists_fmt_txt(final Locale locale, final Object arg0) {
		return getLocaleMessages(locale).Validation_Error_Delete_Property_Property_NoLongerExists_fmt_txt_impl(arg0);
	}

	private String Validation_Error_Delete_Property_Property_NoLongerExists_fmt_txt_impl(Object arg0) {
		return MessageFormat.format(Validation_Error_Delete_Property_Property_NoLongerExists_fmt_txt, arg0);
	}

	public static String Validation_Error_DimensionType_unknown_fmt_txt(final Object arg0) {
		return getLocaleMessages(defaultLocale).Validation_Error_DimensionType_unknown_fmt_txt_impl(arg0);
	}

	public static String Validation_Error_DimensionType_unknown_fmt_txt(final Locale locale, final Object arg0) {
		return getLocaleMessages(locale).Validation_Error_DimensionType_unknown_fmt_txt_impl(arg0);
	}

	private String Validation_Error_DimensionType_unknown_fmt_txt_impl(Object arg0) {
		return MessageFormat.format(Validation_Error_DimensionType_unknown_fmt_txt, arg0);
	}

	public static String Validation_Error_Dimension_NoLongerExists_fmt_txt(final Object arg0) {
		return getLocaleMessages(defaultLocale).Validation_Error_Dimension_NoLongerExists_fmt_txt_impl(arg0);
	}

	public static String Validation_Error_Dimension_NoLongerExists_fmt_txt(final Locale locale, final Object arg0) {
		return getLocaleMessages(locale).Validation_Error_Dimension_NoLongerExists_fmt_txt_impl(arg0);
	}

	private String Validation_Error_Dimension_NoLongerExists_fmt_txt_impl(Object arg0) {
		return MessageFormat.format(Validation_Error_Dimension_NoLongerExists_fmt_txt, arg0);
	}

	public static String Validation_Error_Dimension_unknown_fmt_txt(final Object arg0) {
		return getLocaleMessages(defaultLocale).Validation_Error_Dimension_unknown_fmt_txt_impl(arg0);
	}

	public static String Validation_Error_Dimension_unknown_fmt_txt(final Locale locale, final Object arg0) {
		return getLocaleMessages(locale).Validation_Error_Dimension_unknown_fmt_txt_impl(arg0);
	}

	private String Validation_Error_Dimension_unknown_fmt_txt_impl(Object arg0) {
		return MessageFormat.format(Validation_Error_Dimension_unknown_fmt_txt, arg0);
	}

	public static String Validation_Error_Duplicate_Member_Dimension_NoLongerExists_fmt_txt(final Object arg0) {
		return getLocaleMessages(defaultLocale).Validation_Error_Duplicate_Member_Dimension_NoLongerExists_fmt_txt_impl(arg0);
	}

	public static String Validation_Error_Duplicate_Member_Dimension_NoLongerExists_fmt_txt(final Locale locale, final Object arg0) {
		return getLocaleMessages(locale).Validation_Error_Duplicate_Member_Dimension_NoLongerExists_fmt_txt_impl(arg0);
	}

	private String Validation_Error_Duplicate_Member_Dimension_NoLongerExists_fmt_txt_impl(Object arg0) {
		return MessageFormat.format(Validation_Error_Duplicate_Member_Dimension_NoLongerExists_fmt_txt, arg0);
	}

	public static String Validation_Error_Edit_Hierarchy_unknown_fmt_txt(final Object arg0) {
		return getLocaleMessages(defaultLocale).Validation_Error_Edit_Hierarchy_unknown_fmt_txt_impl(arg0);
	}

	public static String Validation_Error_Edit_Hierarchy_unknown_fmt_txt(final Locale locale, final Object arg0) {
		return getLocaleMessages(locale).Validation_Error_Edit_Hierarchy_unknown_fmt_txt_impl(arg0);
	}

	private String Validation_Error_Edit_Hierarchy_unknown_fmt_txt_impl(Object arg0) {
		return MessageFormat.format(Validation_Error_Edit_Hierarchy_unknown_fmt_txt, arg0);
	}

	public static String Validation_Error_Edit_Member_unknown_fmt_txt(final Object arg0) {
		return getLocaleMessages(defaultLocale).Validation_Error_Edit_Member_unknown_fmt_txt_impl(arg0);
	}

	public static String Validation_Error_Edit_Member_unknown_fmt_txt(final Locale locale, final Object arg0) {
		return getLocaleMessages(locale).Validation_Error_Edit_Member_unknown_fmt_txt_impl(arg0);
	}

	private String Validation_Error_Edit_Member_unknown_fmt_txt_impl(Object arg0) {
		return MessageFormat.format(Validation_Error_Edit_Member_unknown_fmt_txt, arg0);
	}

	public static String Validation_Error_Hierarchy_unknown_fmt_txt(final Object arg0) {
		return getLocaleMessages(defaultLocale).Validation_Error_Hierarchy_unknown_fmt_txt_impl(arg0);
	}

	public static String Validation_Error_Hierarchy_unknown_fmt_txt(final Locale locale, final Object arg0) {
		return getLocaleMessages(locale).Validation_Error_Hierarchy_unknown_fmt_txt_impl(arg0);
	}

	private String Validation_Error_Hierarchy_unknown_fmt_txt_impl(Object arg0) {
		return MessageFormat.format(Validation_Error_Hierarchy_unknown_fmt_txt, arg0);
	}

	public static String Validation_Error_Load_Dimension_NoDimension_txt() {
		return getLocaleMessages(defaultLocale).Validation_Error_Load_Dimension_NoDimension_txt_impl();
	}

	public static String Validation_Error_Load_Dimension_NoDimension_txt(final Locale locale) {
		return getLocaleMessages(locale).Validation_Error_Load_Dimension_NoDimension_txt_impl();
	}

	private String Validation_Error_Load_Dimension_NoDimension_txt_impl() {
		return Validation_Error_Load_Dimension_NoDimension_txt;
	}

	public static String Validation_Error_Member_NotPartOfHierarchy_fmt_txt(final Object arg0) {
		return getLocaleMessages(defaultLocale).Validation_Error_Member_NotPartOfHierarchy_fmt_txt_impl(arg0);
	}

	public static String Validation_Error_Member_NotPartOfHierarchy_fmt_txt(final Locale locale, final Object arg0) {
		return getLocaleMessages(locale).Validation_Error_Member_NotPartOfHierarchy_fmt_txt_impl(arg0);
	}

	private String Validation_Error_Member_NotPartOfHierarchy_fmt_txt_impl(Object arg0) {
		return MessageFormat.format(Validation_Error_Member_NotPartOfHierarchy_fmt_txt, arg0);
	}

	public static String Validation_Error_Move_Source_Dimension_NoLongerExists_fmt_txt(final Object arg0) {
		return getLocaleMessages(defaultLocale).Validation_Error_Move_Source_Dimension_NoLongerExists_fmt_txt_impl(arg0);
	}

	public static String Validation_Error_Move_Source_Dimension_NoLongerExists_fmt_txt(final Locale locale, final Object arg0) {
		return getLocaleMessages(locale).Validation_Error_Move_Source_Dimension_NoLongerExists_fmt_txt_impl(arg0);
	}

	private String Validation_Error_Move_Source_Dimension_NoLongerExists_fmt_txt_impl(Object arg0) {
		return MessageFormat.format(Validation_Error_Move_Source_Dimension_NoLongerExists_fmt_txt, arg0);
	}

	public static String Validation_Error_Move_Source_Member_NoLongerExists_fmt_txt(final Object arg0) {
		return getLocaleMessages(defaultLocale).Validation_Error_Move_Source_Member_NoLongerExists_fmt_txt_impl(arg0);
	}

	public static String Validation_Error_Move_Source_Member_NoLongerExists_fmt_txt(final Locale locale, final Object arg0) {
		return getLocaleMessages(locale).Validation_Error_Move_Source_Member_NoLongerExists_fmt_txt_impl(arg0);
	}

	private String Validation_Error_Move_Source_Member_NoLongerExists_fmt_txt_impl(Object arg0) {
		return MessageFormat.format(Validation_Error_Move_Source_Member_NoLongerExists_fmt_txt, arg0);
	}

	public static String Validation_Error_New_Hierarchy_NoDimension_txt() {
		return getLocaleMessages(defaultLocale).Validation_Error_New_Hierarchy_NoDimension_txt_impl();
	}

	public static String Validation_Error_New_Hierarchy_NoDimension_txt(final Locale locale) {
		return getLocaleMessages(locale).Validation_Error_New_Hierarchy_NoDimension_txt_impl();
	}

	private String Validation_Error_New_Hierarchy_NoDimension_txt_impl() {
		return Validation_Error_New_Hierarchy_NoDimension_txt;
	}

	public static String Validation_Error_Property_unknown_fmt_txt(final Object arg0) {
		return getLocaleMessages(defaultLocale).Validation_Error_Property_unknown_fmt_txt_impl(arg0);
	}

	public static String Validation_Error_Property_unknown_fmt_txt(final Locale locale, final Object arg0) {
		return getLocaleMessages(locale).Validation_Error_Property_unknown_fmt_txt_impl(arg0);
	}

	private String Validation_Error_Property_unknown_fmt_txt_impl(Object arg0) {
		return MessageFormat.format(Validation_Error_Property_unknown_fmt_txt, arg0);
	}

	public static String Validation_Error_Remove_Member_Dimension_NoLongerExists_fmt_txt(final Object arg0) {
		return getLocaleMessages(defaultLocale).Validation_Error_Remove_Member_Dimension_NoLongerExists_fmt_txt_impl(arg0);
	}

	public static String Validation_Error_Remove_Member_Dimension_NoLongerExists_fmt_txt(final Locale locale, final Object arg0) {
		return getLocaleMessages(locale).Validation_Error_Remove_Member_Dimension_NoLongerExists_fmt_txt_impl(arg0);
	}

	private String Validation_Error_Remove_Member_Dimension_NoLongerExists_fmt_txt_impl(Object arg0) {
		return MessageFormat.format(Validation_Error_Remove_Member_Dimension_NoLongerExists_fmt_txt, arg0);
	}

	public static String Validation_Error_Remove_NotAMember_txt() {
		return getLocaleMessages(defaultLocale).Validation_Error_Remove_NotAMember_txt_impl();
	}

	public static String Validation_Error_Remove_NotAMember_txt(final Locale locale) {
		return getLocaleMessages(locale).Validation_Error_Remove_NotAMember_txt_impl();
	}

	private String Validation_Error_Remove_NotAMember_txt_impl() {
		return Validation_Error_Remove_NotAMember_txt;
	}

	public static String Validation_Error_SetDefault_Member_Dimension_NoLongerExists_fmt_txt(final Object arg0) {
		return getLocaleMessages(defaultLocale).Validation_Error_SetDefault_Member_Dimension_NoLongerExists_fmt_txt_impl(arg0);
	}

	public static String Validation_Error_SetDefault_Member_Dimension_NoLongerExists_fmt_txt(final Locale locale, final Object arg0) {
		return getLocaleMessages(locale).Validation_Error_SetDefault_Member_Dimension_NoLongerExists_fmt_txt_impl(arg0);
	}

	private String Validation_Error_SetDefault_Member_Dimension_NoLongerExists_fmt_txt_impl(Object arg0) {
		return MessageFormat.format(Validation_Error_SetDefault_Member_Dimension_NoLongerExists_fmt_txt, arg0);
	}

	public static String Validation_Error_SetDefault_Member_NoMember_txt() {
		return getLocaleMessages(defaultLocale).Validation_Error_SetDefault_Member_NoMember_txt_impl();
	}

	public static String Validation_Error_SetDefault_Member_NoMember_txt(final Locale locale) {
		return getLocaleMessages(locale).Validation_Error_SetDefault_Member_NoMember_txt_impl();
	}

	private String Validation_Error_SetDefault_Member_NoMember_txt_impl() {
		return Validation_Error_SetDefault_Member_NoMember_txt;
	}

	public static String Warning_window_title() {
		return getLocaleMessages(defaultLocale).Warning_window_title_impl();
	}

	public static String Warning_window_title(final Locale locale) {
		return getLocaleMessages(locale).Warning_window_title_impl();
	}

	private String Warning_window_title_impl() {
		return Warning_window_title;
	}
}
