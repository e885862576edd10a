package com.ralnoro.solutions.rcp.dimensions.internal.ui.i18n;

import com.ralnoro.text.util.NLS;

import java.text.MessageFormat;
import java.util.Locale;

// Localized message accessors, each offering a default-locale and an explicit-locale static lookup,
// plus formatted variants that fill in message arguments.
public class Resources extends NLS {

	private static final Locale defaultLocale = Locale.getDefault();

	private String Remove_HierarchyMember_multi_tip;
	private String Validation_Error_Edit_Calendar_NoCalendar_txt;
	private String Column_EndDate_header_title;
	private String ExportDimension_Error_GenericWriteError_fmt_txt;
	private String Property_Type_string_txt;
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

}
