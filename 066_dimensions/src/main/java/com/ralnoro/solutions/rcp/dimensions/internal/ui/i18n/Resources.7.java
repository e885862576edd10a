package com.ralnoro.solutions.rcp.dimensions.internal.ui.i18n;

import com.ralnoro.text.util.NLS;

import java.text.MessageFormat;
import java.util.Locale;

public class Resources extends NLS {
  /** The locale used by the accessors that take no locale argument. */
  private static final Locale defaultLocale = Locale.getDefault();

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
}
