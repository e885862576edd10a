package com.ralnoro.solutions.rcp.dimensions.internal.ui.i18n;

import com.ralnoro.text.util.NLS;

import java.text.MessageFormat;
import java.util.Locale;

public class Resources extends NLS
{
  private static final Locale defaultLocale = Locale.getDefault();

  /**
   * @return a localized message
   */
  public static String SetDefault_Warning_txt() { return getLocaleMessages(defaultLocale).SetDefault_Warning_txt_impl(); }
  public static String SetDefault_Warning_txt(Locale locale) { return getLocaleMessages(locale).SetDefault_Warning_txt_impl(); }
  private String SetDefault_Warning_txt_impl() { return SetDefault_Warning_txt; }
  private String SetDefault_Warning_txt;

  /**
   * @return a localized message
   */
  public static String Validation_Error_Delete_DataLocale_unknown_fmt_txt(Object arg0) { return getLocaleMessages(defaultLocale).Validation_Error_Delete_DataLocale_unknown_fmt_txt_impl(arg0); }
  public static String Validation_Error_Delete_DataLocale_unknown_fmt_txt(Locale locale, Object arg0) { return getLocaleMessages(locale).Validation_Error_Delete_DataLocale_unknown_fmt_txt_impl(arg0); }
  private String Validation_Error_Delete_DataLocale_unknown_fmt_txt_impl(Object arg0) { return MessageFormat.format(Validation_Error_Delete_DataLocale_unknown_fmt_txt, arg0); }
  private String Validation_Error_Delete_DataLocale_unknown_fmt_txt;

  /**
   * @return a localized message
   */
  public static String Pane_Member_Properties_Account_Error_InvalidAccountType_txt() { return getLocaleMessages(defaultLocale).Pane_Member_Properties_Account_Error_InvalidAccountType_txt_impl(); }
  public static String Pane_Member_Properties_Account_Error_InvalidAccountType_txt(Locale locale) { return getLocaleMessages(locale).Pane_Member_Properties_Account_Error_InvalidAccountType_txt_impl(); }
  private String Pane_Member_Properties_Account_Error_InvalidAccountType_txt_impl() { return Pane_Member_Properties_Account_Error_InvalidAccountType_txt; }
  private String Pane_Member_Properties_Account_Error_InvalidAccountType_txt;

  /**
   * @return a localized message
   */
  public static String Member_New_FormulaType_ChangeWarning_txt() { return getLocaleMessages(defaultLocale).Member_New_FormulaType_ChangeWarning_txt_impl(); }
  public static String Member_New_FormulaType_ChangeWarning_txt(Locale locale) { return getLocaleMessages(locale).Member_New_FormulaType_ChangeWarning_txt_impl(); }
  private String Member_New_FormulaType_ChangeWarning_txt_impl() { return Member_New_FormulaType_ChangeWarning_txt; }
  private String Member_New_FormulaType_ChangeWarning_txt;

  /**
   * @return a localized message
   */
  public static String Member_New_FormulaTargets_description_txt() { return getLocaleMessages(defaultLocale).Member_New_FormulaTargets_description_txt_impl(); }
  public static String Member_New_FormulaTargets_description_txt(Locale locale) { return getLocaleMessages(locale).Member_New_FormulaTargets_description_txt_impl(); }
  private String Member_New_FormulaTargets_description_txt_impl() { return Member_New_FormulaTargets_description_txt; }
  private String Member_New_FormulaTargets_description_txt;

  /**
   * @return a localized message
   */
  public static String Hierarchy_TypeName_txt() { return getLocaleMessages(defaultLocale).Hierarchy_TypeName_txt_impl(); }
  public static String Hierarchy_TypeName_txt(Locale locale) { return getLocaleMessages(locale).Hierarchy_TypeName_txt_impl(); }
  private String Hierarchy_TypeName_txt_impl() { return Hierarchy_TypeName_txt; }
  private String Hierarchy_TypeName_txt;

  /**
   * @return a localized message
   */
  public static String SetDefault_Member_action_label() { return getLocaleMessages(defaultLocale).SetDefault_Member_action_label_impl(); }
  public static String SetDefault_Member_action_label(Locale locale) { return getLocaleMessages(locale).SetDefault_Member_action_label_impl(); }
  private String SetDefault_Member_action_label_impl() { return SetDefault_Member_action_label; }
  private String SetDefault_Member_action_label;

  /**
   * @return a localized message
   */
  public static String DimensionMembers_Duplicate_LockComment_txt() { return getLocaleMessages(defaultLocale).DimensionMembers_Duplicate_LockComment_txt_impl(); }
  public static String DimensionMembers_Duplicate_LockComment_txt(Locale locale) { return getLocaleMessages(locale).DimensionMembers_Duplicate_LockComment_txt_impl(); }
  private String DimensionMembers_Duplicate_LockComment_txt_impl() { return DimensionMembers_Duplicate_LockComment_txt; }
  private String DimensionMembers_Duplicate_LockComment_txt;

  /**
   * @return a localized message
   */
  public static String Pane_Member_Properties_Account_Error_MissingBasisData_txt() { return getLocaleMessages(defaultLocale).Pane_Member_Properties_Account_Error_MissingBasisData_txt_impl(); }
  public static String Pane_Member_Properties_Account_Error_MissingBasisData_txt(Locale locale) { return getLocaleMessages(locale).Pane_Member_Properties_Account_Error_MissingBasisData_txt_impl(); }
  private String Pane_Member_Properties_Account_Error_MissingBasisData_txt_impl() { return Pane_Member_Properties_Account_Error_MissingBasisData_txt; }
  private String Pane_Member_Properties_Account_Error_MissingBasisData_txt;

  /**
   * @return a localized message
   */
  public static String HierarchyMember_Remove_LockComment_txt() { return getLocaleMessages(defaultLocale).HierarchyMember_Remove_LockComment_txt_impl(); }
  public static String HierarchyMember_Remove_LockComment_txt(Locale locale) { return getLocaleMessages(locale).HierarchyMember_Remove_LockComment_txt_impl(); }
  private String HierarchyMember_Remove_LockComment_txt_impl() { return HierarchyMember_Remove_LockComment_txt; }
  private String HierarchyMember_Remove_LockComment_txt;

  /**
   * @return a localized message
   */
  public static String DataLocale_SetDefault_LockComment_txt() { return getLocaleMessages(defaultLocale).DataLocale_SetDefault_LockComment_txt_impl(); }
  public static String DataLocale_SetDefault_LockComment_txt(Locale locale) { return getLocaleMessages(locale).DataLocale_SetDefault_LockComment_txt_impl(); }
  private String DataLocale_SetDefault_LockComment_txt_impl() { return DataLocale_SetDefault_LockComment_txt; }
  private String DataLocale_SetDefault_LockComment_txt;

  /**
   * @return a localized message
   */
  public static String Member_New_FormulaType_header_title() { return getLocaleMessages(defaultLocale).Member_New_FormulaType_header_title_impl(); }
  public static String Member_New_FormulaType_header_title(Locale locale) { return getLocaleMessages(locale).Member_New_FormulaType_header_title_impl(); }
  private String Member_New_FormulaType_header_title_impl() { return Member_New_FormulaType_header_title; }
  private String Member_New_FormulaType_header_title;

  /**
   * @return a localized message
   */
  public static String Member_New_REData_summary_txt() { return getLocaleMessages(defaultLocale).Member_New_REData_summary_txt_impl(); }
  public static String Member_New_REData_summary_txt(Locale locale) { return getLocaleMessages(locale).Member_New_REData_summary_txt_impl(); }
  private String Member_New_REData_summary_txt_impl() { return Member_New_REData_summary_txt; }
  private String Member_New_REData_summary_txt;

  /**
   * @return a localized message
   */
  public static String Delete_DimensionType_multi_tip() { return getLocaleMessages(defaultLocale).Delete_DimensionType_multi_tip_impl(); }
  public static String Delete_DimensionType_multi_tip(Locale locale) { return getLocaleMessages(locale).Delete_DimensionType_multi_tip_impl(); }
  private String Delete_DimensionType_multi_tip_impl() { return Delete_DimensionType_multi_tip; }
  private String Delete_DimensionType_multi_tip;

  /**
   * @return a localized message
   */
  public static String Validation_Error_SetDefault_Member_NoLongerInHierarchy_fmt_txt(Object arg0) { return getLocaleMessages(defaultLocale).Validation_Error_SetDefault_Member_NoLongerInHierarchy_fmt_txt_impl(arg0); }
  public static String Validation_Error_SetDefault_Member_NoLongerInHierarchy_fmt_txt(Locale locale, Object arg0) { return getLocaleMessages(locale).Validation_Error_SetDefault_Member_NoLongerInHierarchy_fmt_txt_impl(arg0); }
  private String Validation_Error_SetDefault_Member_NoLongerInHierarchy_fmt_txt_impl(Object arg0) { return MessageFormat.format(Validation_Error_SetDefault_Member_NoLongerInHierarchy_fmt_txt, arg0); }
  private String Validation_Error_SetDefault_Member_NoLongerInHierarchy_fmt_txt;

  /**
   * @return a localized message
   */
  public static String Validation_Error_Remove_Member_NotPartOfHierarchy_fmt_txt(Object arg0) { return getLocaleMessages(defaultLocale).Validation_Error_Remove_Member_NotPartOfHierarchy_fmt_txt_impl(arg0); }
  public static String Validation_Error_Remove_Member_NotPartOfHierarchy_fmt_txt(Locale locale, Object arg0) { return getLocaleMessages(locale).Validation_Error_Remove_Member_NotPartOfHierarchy_fmt_txt_impl(arg0); }
  private String Validation_Error_Remove_Member_NotPartOfHierarchy_fmt_txt_impl(Object arg0) { return MessageFormat.format(Validation_Error_Remove_Member_NotPartOfHierarchy_fmt_txt, arg0); }
  private String Validation_Error_Remove_Member_NotPartOfHierarchy_fmt_txt;

  /**
   * @return a localized message
   */
  public static String Find_Options_Org_FunctionalCurrency_control_label() { return getLocaleMessages(defaultLocale).Find_Options_Org_FunctionalCurrency_control_label_impl(); }
  public static String Find_Options_Org_FunctionalCurrency_control_label(Locale locale) { return getLocaleMessages(locale).Find_Options_Org_FunctionalCurrency_control_label_impl(); }
  private String Find_Options_Org_FunctionalCurrency_control_label_impl() { return Find_Options_Org_FunctionalCurrency_control_label; }
  private String Find_Options_Org_FunctionalCurrency_control_label;

  /**
   * @return a localized message
   */
  public static String CalendarTemplate_Edit_LockComment_txt() { return getLocaleMessages(defaultLocale).CalendarTemplate_Edit_LockComment_txt_impl(); }
  public static String CalendarTemplate_Edit_LockComment_txt(Locale locale) { return getLocaleMessages(locale).CalendarTemplate_Edit_LockComment_txt_impl(); }
  private String CalendarTemplate_Edit_LockComment_txt_impl() { return CalendarTemplate_Edit_LockComment_txt; }
  private String CalendarTemplate_Edit_LockComment_txt;

  /**
   * @return a localized message
   */
  public static String Dimension_ETLExport_window_title() { return getLocaleMessages(defaultLocale).Dimension_ETLExport_window_title_impl(); }
  public static String Dimension_ETLExport_window_title(Locale locale) { return getLocaleMessages(locale).Dimension_ETLExport_window_title_impl(); }
  private String Dimension_ETLExport_window_title_impl() { return Dimension_ETLExport_window_title; }
  private String Dimension_ETLExport_window_title;

  /**
   * @return a localized message
   */
  public static String ShowMembers_tab_title_fmt(Object arg0) { return getLocaleMessages(defaultLocale).ShowMembers_tab_title_fmt_impl(arg0); }
  public static String ShowMembers_tab_title_fmt(Locale locale, Object arg0) { return getLocaleMessages(locale).ShowMembers_tab_title_fmt_impl(arg0); }
  private String ShowMembers_tab_title_fmt_impl(Object arg0) { return MessageFormat.format(ShowMembers_tab_title_fmt, arg0); }
  private String ShowMembers_tab_title_fmt;

  /**
   * @return a localized message
   */
  public static String Hierarchy_Delete_Members_Multi_LockFailed_fmt_txt(Object arg0) { return getLocaleMessages(defaultLocale).Hierarchy_Delete_Members_Multi_LockFailed_fmt_txt_impl(arg0); }
  public static String Hierarchy_Delete_Members_Multi_LockFailed_fmt_txt(Locale locale, Object arg0) { return getLocaleMessages(locale).Hierarchy_Delete_Members_Multi_LockFailed_fmt_txt_impl(arg0); }
  private String Hierarchy_Delete_Members_Multi_LockFailed_fmt_txt_impl(Object arg0) { return MessageFormat.format(Hierarchy_Delete_Members_Multi_LockFailed_fmt_txt, arg0); }
  private String Hierarchy_Delete_Members_Multi_LockFailed_fmt_txt;

  /**
   * @return a localized message
   */
  public static String Export_Dimension_tip() { return getLocaleMessages(defaultLocale).Export_Dimension_tip_impl(); }
  public static String Export_Dimension_tip(Locale locale) { return getLocaleMessages(locale).Export_Dimension_tip_impl(); }
  private String Export_Dimension_tip_impl() { return Export_Dimension_tip; }
  private String Export_Dimension_tip;

  /**
   * @return a localized message
   */
  public static String Validation_Error_Edit_Dimension_NoDimension_txt() { return getLocaleMessages(defaultLocale).Validation_Error_Edit_Dimension_NoDimension_txt_impl(); }
  public static String Validation_Error_Edit_Dimension_NoDimension_txt(Locale locale) { return getLocaleMessages(locale).Validation_Error_Edit_Dimension_NoDimension_txt_impl(); }
  private String Validation_Error_Edit_Dimension_NoDimension_txt_impl() { return Validation_Error_Edit_Dimension_NoDimension_txt; }
  private String Validation_Error_Edit_Dimension_NoDimension_txt;

  /**
   * @return a localized message
   */
  public static String Validation_Error_Load_Dimension_Dimension_NoLongerExists_fmt_txt(Object arg0) { return getLocaleMessages(defaultLocale).Validation_Error_Load_Dimension_Dimension_NoLongerExists_fmt_txt_impl(arg0); }
  public static String Validation_Error_Load_Dimension_Dimension_NoLongerExists_fmt_txt(Locale locale, Object arg0) { return getLocaleMessages(locale).Validation_Error_Load_Dimension_Dimension_NoLongerExists_fmt_txt_impl(arg0); }
  private String Validation_Error_Load_Dimension_Dimension_NoLongerExists_fmt_txt_impl(Object arg0) { return MessageFormat.format(Validation_Error_Load_Dimension_Dimension_NoLongerExists_fmt_txt, arg0); }
  private String Validation_Error_Load_Dimension_Dimension_NoLongerExists_fmt_txt;

  /**
   * @return a localized message
   */
  public static String DataLocale_Edit_LockError_txt() { return getLocaleMessages(defaultLocale).DataLocale_Edit_LockError_txt_impl(); }
  public static String DataLocale_Edit_LockError_txt(Locale locale) { return getLocaleMessages(locale).DataLocale_Edit_LockError_txt_impl(); }
  private String DataLocale_Edit_LockError_txt_impl() { return DataLocale_Edit_LockError_txt; }
  private String DataLocale_Edit_LockError_txt;

  /**
   * @return a localized message
   */
  public static String Member_New_PeriodType_header_title() { return getLocaleMessages(defaultLocale).Member_New_PeriodType_header_title_impl(); }
  public static String Member_New_PeriodType_header_title(Locale locale) { return getLocaleMessages(locale).Member_New_PeriodType_header_title_impl(); }
  private String Member_New_PeriodType_header_title_impl() { return Member_New_PeriodType_header_title; }
  private String Member_New_PeriodType_header_title;

  /**
   * @return a localized message
   */
  public static String Dimension_ETLOperation_NoAuditDetails_Warning_txt() { return getLocaleMessages(defaultLocale).Dimension_ETLOperation_NoAuditDetails_Warning_txt_impl(); }
  public static String Dimension_ETLOperation_NoAuditDetails_Warning_txt(Locale locale) { return getLocaleMessages(locale).Dimension_ETLOperation_NoAuditDetails_Warning_txt_impl(); }
  private String Dimension_ETLOperation_NoAuditDetails_Warning_txt_impl() { return Dimension_ETLOperation_NoAuditDetails_Warning_txt; }
  private String Dimension_ETLOperation_NoAuditDetails_Warning_txt;

  /**
   * @return a localized message
   */
  public static String Column_FormulaType_header_title() { return getLocaleMessages(defaultLocale).Column_FormulaType_header_title_impl(); }
  public static String Column_FormulaType_header_title(Locale locale) { return getLocaleMessages(locale).Column_FormulaType_header_title_impl(); }
  private String Column_FormulaType_header_title_impl() { return Column_FormulaType_header_title; }
  private String Column_FormulaType_header_title;

  /**
   * @return a localized message
   */
  public static String New_DimensionMember_action_label() { return getLocaleMessages(defaultLocale).New_DimensionMember_action_label_impl(); }
  public static String New_DimensionMember_action_label(Locale locale) { return getLocaleMessages(locale).New_DimensionMember_action_label_impl(); }
  private String New_DimensionMember_action_label_impl() { return New_DimensionMember_action_label; }
  private String New_DimensionMember_action_label;

  /**
   * @return a localized message
   */
  public static String Pane_Member_Properties_Account_AccountType_control_label() { return getLocaleMessages(defaultLocale).Pane_Member_Properties_Account_AccountType_control_label_impl(); }
  public static String Pane_Member_Properties_Account_AccountType_control_label(Locale locale) { return getLocaleMessages(locale).Pane_Member_Properties_Account_AccountType_control_label_impl(); }
  private String Pane_Member_Properties_Account_AccountType_control_label_impl() { return Pane_Member_Properties_Account_AccountType_control_label; }
  private String Pane_Member_Properties_Account_AccountType_control_label;

  /**
   * @return a localized message
   */
  public static String Delete_Calendar_multi_tip() { return getLocaleMessages(defaultLocale).Delete_Calendar_multi_tip_impl(); }
  public static String Delete_Calendar_multi_tip(Locale locale) { return getLocaleMessages(locale).Delete_Calendar_multi_tip_impl(); }
  private String Delete_Calendar_multi_tip_impl() { return Delete_Calendar_multi_tip; }
  private String Delete_Calendar_multi_tip;

  /**
   * @return a localized message
   */
  public static String Edit_CustomProperties_action_label() { return getLocaleMessages(defaultLocale).Edit_CustomProperties_action_label_impl(); }
  public static String Edit_CustomProperties_action_label(Locale locale) { return getLocaleMessages(locale).Edit_CustomProperties_action_label_impl(); }
  private String Edit_CustomProperties_action_label_impl() { return Edit_CustomProperties_action_label; }
  private String Edit_CustomProperties_action_label;

  /**
   * @return a localized message
   */
  public static String Load_Dimension_tip() { return getLocaleMessages(defaultLocale).Load_Dimension_tip_impl(); }
  public static String Load_Dimension_tip(Locale locale) { return getLocaleMessages(locale).Load_Dimension_tip_impl(); }
  private String Load_Dimension_tip_impl() { return Load_Dimension_tip; }
  private String Load_Dimension_tip;

  /**
   * @return a localized message
   */
  public static String Validation_Error_Remove_Member_NoLongerExists_fmt_txt(Object arg0) { return getLocaleMessages(defaultLocale).Validation_Error_Remove_Member_NoLongerExists_fmt_txt_impl(arg0); }
  public static String Validation_Error_Remove_Member_NoLongerExists_fmt_txt(Locale locale, Object arg0) { return getLocaleMessages(locale).Validation_Error_Remove_Member_NoLongerExists_fmt_txt_impl(arg0); }
  private String Validation_Error_Remove_Member_NoLongerExists_fmt_txt_impl(Object arg0) { return MessageFormat.format(Validation_Error_Remove_Member_NoLongerExists_fmt_txt, arg0); }
  private String Validation_Error_Remove_Member_NoLongerExists_fmt_txt;

  /**
   * @return a localized message
   */
  public static String Load_Dimension_action_label() { return getLocaleMessages(defaultLocale).Load_Dimension_action_label_impl(); }
  public static String Load_Dimension_action_label(Locale locale) { return getLocaleMessages(locale).Load_Dimension_action_label_impl(); }
  private String Load_Dimension_action_label_impl() { return Load_Dimension_action_label; }
  private String Load_Dimension_action_label;

  /**
   * @return a localized message
   */
  public static String Hierarchy_New_DefaultMemberPage_description_txt() { return getLocaleMessages(defaultLocale).Hierarchy_New_DefaultMemberPage_description_txt_impl(); }
  public static String Hierarchy_New_DefaultMemberPage_description_txt(Locale locale) { return getLocaleMessages(locale).Hierarchy_New_DefaultMemberPage_description_txt_impl(); }
  private String Hierarchy_New_DefaultMemberPage_description_txt_impl() { return Hierarchy_New_DefaultMemberPage_description_txt; }
  private String Hierarchy_New_DefaultMemberPage_description_txt;

  /**
   * @return a localized message
   */
  public static String New_DimensionMember_tip() { return getLocaleMessages(defaultLocale).New_DimensionMember_tip_impl(); }
  public static String New_DimensionMember_tip(Locale locale) { return getLocaleMessages(locale).New_DimensionMember_tip_impl(); }
  private String New_DimensionMember_tip_impl() { return New_DimensionMember_tip; }
  private String New_DimensionMember_tip;

  /**
   * @return a localized message
   */
  public static String Member_New_FunctionalCurrency_summary_txt() { return getLocaleMessages(defaultLocale).Member_New_FunctionalCurrency_summary_txt_impl(); }
  public static String Member_New_FunctionalCurrency_summary_txt(Locale locale) { return getLocaleMessages(locale).Member_New_FunctionalCurrency_summary_txt_impl(); }
  private String Member_New_FunctionalCurrency_summary_txt_impl() { return Member_New_FunctionalCurrency_summary_txt; }
  private String Member_New_FunctionalCurrency_summary_txt;

  /**
   * @return a localized message
   */
  public static String Validation_Error_Add_Target_Member_NoLongerInHierarchy_fmt_txt(Object arg0) { return getLocaleMessages(defaultLocale).Validation_Error_Add_Target_Member_NoLongerInHierarchy_fmt_txt_impl(arg0); }
}
