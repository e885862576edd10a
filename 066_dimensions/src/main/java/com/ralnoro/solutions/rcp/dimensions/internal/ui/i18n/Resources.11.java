package com.ralnoro.solutions.rcp.dimensions.internal.ui.i18n;

import com.ralnoro.text.util.NLS;

import java.text.MessageFormat;
import java.util.Locale;

public class Resources extends NLS {

	private final static Locale defaultLocale = Locale.getDefault();

	// +-----------------------------------------------------------------+
	// | private fields |
	// +-----------------------------------------------------------------+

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

	private String Pane_Member_Properties_Account_Error_MissingSourceAccounts_txt;

	private String DataLocale_Edit_LockComment_txt;

	private String Find_Options_Account_ExchangeRateType_control_label;

	private String CalendarTemplate_Copy_LockComment_txt;

	private String Task_Delete_DimensionMember_single_name_txt;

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

}
