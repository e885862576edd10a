package com.ralnoro.solutions.rcp.dimensions.internal.ui.i18n;

import com.ralnoro.text.util.NLS;

import java.text.MessageFormat;
import java.util.Locale;

public class Resources extends NLS {
	private static final Locale defaultLocale = Locale.getDefault();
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

}
