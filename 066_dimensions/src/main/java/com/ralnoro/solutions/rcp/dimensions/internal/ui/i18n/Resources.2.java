package com.ralnoro.solutions.rcp.dimensions.internal.ui.i18n;

import com.ralnoro.text.util.NLS;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class Resources extends NLS {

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
}
