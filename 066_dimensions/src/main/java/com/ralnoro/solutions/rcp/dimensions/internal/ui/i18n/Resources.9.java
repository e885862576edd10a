package com.ralnoro.solutions.rcp.dimensions.internal.ui.i18n;

import com.ralnoro.text.util.NLS;

import java.text.MessageFormat;
import java.util.Locale;

/**
 * Localized message accessors, each with a default-locale form and an
 * explicit-locale form; formatted messages are filled in with MessageFormat.
 */
public class Resources extends NLS {

	private static final Locale defaultLocale = Locale.getDefault();
	
	/* Properties */
	private String Member_New_YearId_description_txt, Hierarchy_New_IDPage_header_title,
			Delete_DimensionMember_multi_tip, HierarchyMember_TypeName_txt, Copy_DimensionMember_locked_fmt_txt,
			Find_Options_Account_ExchangeRateType_allValues_txt,
			Validation_Error_Duplicate_Calendar_NoCalendar_txt,
			Hierarchy_SetDefault_Member_LockFailed_txt,
			Identification_Error_ReservedCode_fmt_txt,
			Validation_Error_DataLocale_unknown_fmt_txt,
			Delete_Hierarchy_error_singleSelection_unknown_fmt_txt,
			New_DimensionType_action_label,
			Dimension_NewMembers_LockComment_txt,
			Member_New_FormulaType_description_txt,
			Validation_Error_Edit_Hierarchy_Hierarchy_NoLongerExists_fmt_txt,
			Duplicate_Calendar_tip,
			Validation_Error_Duplicate_Hierarchy_Hierarchy_NoLongerExists_fmt_txt,
			CustomProperty_New_wizard_Type_character_radio_label,
			Remove_HierarchyMember_defaultMember_multi_txt,
			ExportDimension_Error_DupePropMbrCode_fmt_txt,
			Members_Edit_LockError_txt, Task_Delete_DimensionType_name_txt,
			Validation_Error_Member_NoLongerExists_fmt_txt,
			Find_Options_Account_AccountType_header_title,
			Validation_Error_Delete_Member_SomeInHierarchies_txt,
			Remove_HierarchyMember_error_multiSelection_unknown_fmt_txt,
			Column_DataLocales_Language_header_title,
			Property_Type_number_integer_txt, Property_Delete_LockComment_txt,
			Member_New_REData_description_txt,
			CalendarTemplate_Delete_LockError_txt,
			ExportDimension_Error_MissingTable_fmt_txt,
			Validation_Error_Delete_Property_unknown_fmt_txt,
			Delete_DataLocale_multi_tip, Dimension_Export_LockError_txt,
			ShowHierarchies_tab_title_fmt, Delete_SystemProperty_Warning_txt; 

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

}
