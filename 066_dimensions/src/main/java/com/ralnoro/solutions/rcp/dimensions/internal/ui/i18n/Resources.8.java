package com.ralnoro.solutions.rcp.dimensions.internal.ui.i18n;

import com.ralnoro.text.util.NLS;

import java.text.MessageFormat;
import java.util.Locale;

/**
 * Localized message accessors. Each public static accessor resolves a message for a given
 * locale (or the default locale) through the shared per-locale lookup, and the private
 * instance methods return or format the text.
 */
public class Resources extends NLS
{

  private static final Locale defaultLocale = Locale.getDefault();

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
}
