package com.ralnoro.solutions.rcp.dimensions.internal.ui.i18n;

import com.ralnoro.text.util.NLS;

import java.text.MessageFormat;
import java.util.Locale;

public class Resources extends NLS {

    private static final Locale defaultLocale = Locale.getDefault();

    // Non-static fields for storing all messages.

    public static String Validation_Error_Add_Target_Member_NoLongerInHierarchy_fmt_txt(Locale __locale, final Object _new_dimensionMember)
    {
        return getLocaleMessages(__locale).Validation_Error_Add_Target_Member_NoLongerInHierarchy_fmt_txt_impl(_new_dimensionMember);
    }

    private String Validation_Error_Add_Target_Member_NoLongerInHierarchy_fmt_txt_impl(final Object _new_dimensionMember)
    {
      return MessageFormat.format(Validation_Error_Add_Target_Member_NoLongerInHierarchy_fmt_txt, _new_dimensionMember);
    }

    private String Validation_Error_Add_Target_Member_NoLongerInHierarchy_fmt_txt;
    // Warning for a new member whose code matches a retired code
    public static String New_DimensionMember_retiredCodeWarning_txt() { return getLocaleMessages(defaultLocale).New_DimensionMember_retiredCodeWarning_txt_impl(); }
    public static String New_DimensionMember_retiredCodeWarning_txt(Locale __locale) { return getLocaleMessages(__locale).New_DimensionMember_retiredCodeWarning_txt_impl(); }

    private String New_DimensionMember_retiredCodeWarning_txt_impl() { return New_DimensionMember_retiredCodeWarning_txt; }
    private String New_DimensionMember_retiredCodeWarning_txt;
    public static String SetDefault_Member_tip() { return getLocaleMessages(defaultLocale).SetDefault_Member_tip_impl(); }
    public static String SetDefault_Member_tip(Locale __locale) { return getLocaleMessages(__locale).SetDefault_Member_tip_impl(); }

    private String SetDefault_Member_tip_impl() { return SetDefault_Member_tip; }
    private String SetDefault_Member_tip;
    public static String Member_New_BalanceTypePage_header_title() { return getLocaleMessages(defaultLocale).Member_New_BalanceTypePage_header_title_impl(); }
    public static String Member_New_BalanceTypePage_header_title(Locale __locale) { return getLocaleMessages(__locale).Member_New_BalanceTypePage_header_title_impl(); }

    private String Member_New_BalanceTypePage_header_title_impl() { return Member_New_BalanceTypePage_header_title; }
    private String Member_New_BalanceTypePage_header_title;
    public static String Delete_CustomProp_error_singleSelection_unknown_fmt_txt(Object name_sub_1, Object exceptionMessage_sub_2) { return getLocaleMessages(defaultLocale).Delete_CustomProp_error_singleSelection_unknown_fmt_txt_impl(name_sub_1, exceptionMessage_sub_2); }
    public static String Delete_CustomProp_error_singleSelection_unknown_fmt_txt(Locale __locale, Object name_sub_1, Object exceptionMessage_sub_2) { return getLocaleMessages(__locale).Delete_CustomProp_error_singleSelection_unknown_fmt_txt_impl(name_sub_1, exceptionMessage_sub_2); }

    private String Delete_CustomProp_error_singleSelection_unknown_fmt_txt_impl(Object name_sub_1, Object exceptionMessage_sub_2) { return MessageFormat.format(Delete_CustomProp_error_singleSelection_unknown_fmt_txt, name_sub_1, exceptionMessage_sub_2); }
    private String Delete_CustomProp_error_singleSelection_unknown_fmt_txt;
    public static String Find_Options_Org_ReportingEntity_allValues_txt() { return getLocaleMessages(defaultLocale).Find_Options_Org_ReportingEntity_allValues_txt_impl(); }
    public static String Find_Options_Org_ReportingEntity_allValues_txt(Locale __locale) { return getLocaleMessages(__locale).Find_Options_Org_ReportingEntity_allValues_txt_impl(); }

    private String Find_Options_Org_ReportingEntity_allValues_txt_impl() { return Find_Options_Org_ReportingEntity_allValues_txt; }
    private String Find_Options_Org_ReportingEntity_allValues_txt;
    public static String Member_New_ReportingEntity_summary_txt() { return getLocaleMessages(defaultLocale).Member_New_ReportingEntity_summary_txt_impl(); }
    public static String Member_New_ReportingEntity_summary_txt(Locale __locale) { return getLocaleMessages(__locale).Member_New_ReportingEntity_summary_txt_impl(); }

    private String Member_New_ReportingEntity_summary_txt_impl() { return Member_New_ReportingEntity_summary_txt; }
    private String Member_New_ReportingEntity_summary_txt;
    public static String Validation_Error_Add_Target_Member_NotPartOfHierarchy_fmt_txt(final Object _folder) { return getLocaleMessages(defaultLocale).Validation_Error_Add_Target_Member_NotPartOfHierarchy_fmt_txt_impl(_folder); }
    public static String Validation_Error_Add_Target_Member_NotPartOfHierarchy_fmt_txt(Locale __locale, final Object _folder) { return getLocaleMessages(__locale).Validation_Error_Add_Target_Member_NotPartOfHierarchy_fmt_txt_impl(_folder); }

    private String Validation_Error_Add_Target_Member_NotPartOfHierarchy_fmt_txt_impl(final Object _folder) { return MessageFormat.format(Validation_Error_Add_Target_Member_NotPartOfHierarchy_fmt_txt, _folder); }
    private String Validation_Error_Add_Target_Member_NotPartOfHierarchy_fmt_txt;
    // Label for the selected column in the dual selector
    public static String DualSelector_Selected_control_label() { return getLocaleMessages(defaultLocale).DualSelector_Selected_control_label_impl(); }
    public static String DualSelector_Selected_control_label(Locale __locale) { return getLocaleMessages(__locale).DualSelector_Selected_control_label_impl(); }

    private String DualSelector_Selected_control_label_impl() { return DualSelector_Selected_control_label; }
    private String DualSelector_Selected_control_label;
    public static String Validation_Error_Duplicate_Calendar_unknown_fmt_txt(Object exceptionMessage_sub_1) { return getLocaleMessages(defaultLocale).Validation_Error_Duplicate_Calendar_unknown_fmt_txt_impl(exceptionMessage_sub_1); }
    public static String Validation_Error_Duplicate_Calendar_unknown_fmt_txt(Locale __locale, Object exceptionMessage_sub_1) { return getLocaleMessages(__locale).Validation_Error_Duplicate_Calendar_unknown_fmt_txt_impl(exceptionMessage_sub_1); }

    private String Validation_Error_Duplicate_Calendar_unknown_fmt_txt_impl(Object exceptionMessage_sub_1) { return MessageFormat.format(Validation_Error_Duplicate_Calendar_unknown_fmt_txt, exceptionMessage_sub_1); }
    private String Validation_Error_Duplicate_Calendar_unknown_fmt_txt;
    public static String New_DimensionMembers_locked_fmt_txt(Object message) { return getLocaleMessages(defaultLocale).New_DimensionMembers_locked_fmt_txt_impl(message); }
    public static String New_DimensionMembers_locked_fmt_txt(Locale __locale, Object message) { return getLocaleMessages(__locale).New_DimensionMembers_locked_fmt_txt_impl(message); }

    private String New_DimensionMembers_locked_fmt_txt_impl(Object message) { return MessageFormat.format(New_DimensionMembers_locked_fmt_txt, message); }
    private String New_DimensionMembers_locked_fmt_txt;
    public static String Validation_Error_Edit_Dimension_NoLongerExists_fmt_txt(Object _dimension_name) { return getLocaleMessages(defaultLocale).Validation_Error_Edit_Dimension_NoLongerExists_fmt_txt_impl(_dimension_name); }
    public static String Validation_Error_Edit_Dimension_NoLongerExists_fmt_txt(Locale __locale, Object _dimension_name) { return getLocaleMessages(__locale).Validation_Error_Edit_Dimension_NoLongerExists_fmt_txt_impl(_dimension_name); }

    private String Validation_Error_Edit_Dimension_NoLongerExists_fmt_txt_impl(Object _dimension_name) { return MessageFormat.format(Validation_Error_Edit_Dimension_NoLongerExists_fmt_txt, _dimension_name); }
    private String Validation_Error_Edit_Dimension_NoLongerExists_fmt_txt;
    public static String Validation_Error_Duplicate_Calendar_Calendar_NoLongerExists_fmt_txt(Object _calendar_name) { return getLocaleMessages(defaultLocale).Validation_Error_Duplicate_Calendar_Calendar_NoLongerExists_fmt_txt_impl(_calendar_name); }
    public static String Validation_Error_Duplicate_Calendar_Calendar_NoLongerExists_fmt_txt(Locale __locale, Object _calendar_name) { return getLocaleMessages(__locale).Validation_Error_Duplicate_Calendar_Calendar_NoLongerExists_fmt_txt_impl(_calendar_name); }

    private String Validation_Error_Duplicate_Calendar_Calendar_NoLongerExists_fmt_txt_impl(Object _calendar_name) { return MessageFormat.format(Validation_Error_Duplicate_Calendar_Calendar_NoLongerExists_fmt_txt, _calendar_name); }
    private String Validation_Error_Duplicate_Calendar_Calendar_NoLongerExists_fmt_txt;
    public static String Dimension_New_IDPage_header_title() { return getLocaleMessages(defaultLocale).Dimension_New_IDPage_header_title_impl(); }
    public static String Dimension_New_IDPage_header_title(Locale __locale) { return getLocaleMessages(__locale).Dimension_New_IDPage_header_title_impl(); }

    private String Dimension_New_IDPage_header_title_impl() { return Dimension_New_IDPage_header_title; }
    private String Dimension_New_IDPage_header_title;
    public static String ShowHierarchies_tip() { return getLocaleMessages(defaultLocale).ShowHierarchies_tip_impl(); }
    public static String ShowHierarchies_tip(Locale __locale) { return getLocaleMessages(__locale).ShowHierarchies_tip_impl(); }

    private String ShowHierarchies_tip_impl() { return ShowHierarchies_tip; }
    private String ShowHierarchies_tip;
    public static String Validation_Error_Delete_Hierarchy_unknown_fmt_txt(Object _hierarchy_name) { return getLocaleMessages(defaultLocale).Validation_Error_Delete_Hierarchy_unknown_fmt_txt_impl(_hierarchy_name); }
    public static String Validation_Error_Delete_Hierarchy_unknown_fmt_txt(Locale __locale, Object _hierarchy_name) { return getLocaleMessages(__locale).Validation_Error_Delete_Hierarchy_unknown_fmt_txt_impl(_hierarchy_name); }

    private String Validation_Error_Delete_Hierarchy_unknown_fmt_txt_impl(Object _hierarchy_name) { return MessageFormat.format(Validation_Error_Delete_Hierarchy_unknown_fmt_txt, _hierarchy_name); }
    private String Validation_Error_Delete_Hierarchy_unknown_fmt_txt;
    public static String CustomProperty_IdPage_Type_control_label() { return getLocaleMessages(defaultLocale).CustomProperty_IdPage_Type_control_label_impl(); }
    public static String CustomProperty_IdPage_Type_control_label(Locale __locale) { return getLocaleMessages(__locale).CustomProperty_IdPage_Type_control_label_impl(); }

    private String CustomProperty_IdPage_Type_control_label_impl() { return CustomProperty_IdPage_Type_control_label; }
    private String CustomProperty_IdPage_Type_control_label;
    // Description for a period
    public static String Member_New_Period_description_txt() { return getLocaleMessages(defaultLocale).Member_New_Period_description_txt_impl(); }
    public static String Member_New_Period_description_txt(Locale __locale) { return getLocaleMessages(__locale).Member_New_Period_description_txt_impl(); }

    private String Member_New_Period_description_txt_impl() { return Member_New_Period_description_txt; }
    private String Member_New_Period_description_txt;
    public static String Validation_Error_Duplicate_Hierarchy_NoHierarchy_txt() { return getLocaleMessages(defaultLocale).Validation_Error_Duplicate_Hierarchy_NoHierarchy_txt_impl(); }
    public static String Validation_Error_Duplicate_Hierarchy_NoHierarchy_txt(Locale __locale) { return getLocaleMessages(__locale).Validation_Error_Duplicate_Hierarchy_NoHierarchy_txt_impl(); }

    private String Validation_Error_Duplicate_Hierarchy_NoHierarchy_txt_impl() { return Validation_Error_Duplicate_Hierarchy_NoHierarchy_txt; }
    private String Validation_Error_Duplicate_Hierarchy_NoHierarchy_txt;
    public static String Validation_Error_Add_Target_Dimension_NoLongerExists_fmt_txt(Object _dimension_name) { return getLocaleMessages(defaultLocale).Validation_Error_Add_Target_Dimension_NoLongerExists_fmt_txt_impl(_dimension_name); }
    public static String Validation_Error_Add_Target_Dimension_NoLongerExists_fmt_txt(Locale __locale, Object _dimension_name) { return getLocaleMessages(__locale).Validation_Error_Add_Target_Dimension_NoLongerExists_fmt_txt_impl(_dimension_name); }

    private String Validation_Error_Add_Target_Dimension_NoLongerExists_fmt_txt_impl(Object _dimension_name) { return MessageFormat.format(Validation_Error_Add_Target_Dimension_NoLongerExists_fmt_txt, _dimension_name); }
    private String Validation_Error_Add_Target_Dimension_NoLongerExists_fmt_txt;
    // Description for copying a member
    public static String Member_CopyMember_description_txt() { return getLocaleMessages(defaultLocale).Member_CopyMember_description_txt_impl(); }
    public static String Member_CopyMember_description_txt(Locale __locale) { return getLocaleMessages(__locale).Member_CopyMember_description_txt_impl(); }

    private String Member_CopyMember_description_txt_impl() { return Member_CopyMember_description_txt; }
    private String Member_CopyMember_description_txt;
    public static String Validation_Error_Delete_DimensionType_DimensionType_NoLongerExists_fmt_txt(Object _dimension_type_name) { return getLocaleMessages(defaultLocale).Validation_Error_Delete_DimensionType_DimensionType_NoLongerExists_fmt_txt_impl(_dimension_type_name); }
    public static String Validation_Error_Delete_DimensionType_DimensionType_NoLongerExists_fmt_txt(Locale __locale, Object _dimension_type_name) { return getLocaleMessages(__locale).Validation_Error_Delete_DimensionType_DimensionType_NoLongerExists_fmt_txt_impl(_dimension_type_name); }

    private String Validation_Error_Delete_DimensionType_DimensionType_NoLongerExists_fmt_txt_impl(Object _dimension_type_name) { return MessageFormat.format(Validation_Error_Delete_DimensionType_DimensionType_NoLongerExists_fmt_txt, _dimension_type_name); }
    private String Validation_Error_Delete_DimensionType_DimensionType_NoLongerExists_fmt_txt;
    public static String DefaultHierarchyMember_Prompt_window_title() { return getLocaleMessages(defaultLocale).DefaultHierarchyMember_Prompt_window_title_impl(); }
    public static String DefaultHierarchyMember_Prompt_window_title(Locale __locale) { return getLocaleMessages(__locale).DefaultHierarchyMember_Prompt_window_title_impl(); }

    private String DefaultHierarchyMember_Prompt_window_title_impl() { return DefaultHierarchyMember_Prompt_window_title; }
    private String DefaultHierarchyMember_Prompt_window_title;
    public static String Properties_DimensionType_tip() { return getLocaleMessages(defaultLocale).Properties_DimensionType_tip_impl(); }
    public static String Properties_DimensionType_tip(Locale __locale) { return getLocaleMessages(__locale).Properties_DimensionType_tip_impl(); }

    private String Properties_DimensionType_tip_impl() { return Properties_DimensionType_tip; }
    private String Properties_DimensionType_tip;
    public static String Dimension_ETLLoad_NONEMember_checkbox_label() { return getLocaleMessages(defaultLocale).Dimension_ETLLoad_NONEMember_checkbox_label_impl(); }
    public static String Dimension_ETLLoad_NONEMember_checkbox_label(Locale __locale) { return getLocaleMessages(__locale).Dimension_ETLLoad_NONEMember_checkbox_label_impl(); }

    private String Dimension_ETLLoad_NONEMember_checkbox_label_impl() { return Dimension_ETLLoad_NONEMember_checkbox_label; }
    private String Dimension_ETLLoad_NONEMember_checkbox_label;
    public static String Add_Member_tip() { return getLocaleMessages(defaultLocale).Add_Member_tip_impl(); }
    public static String Add_Member_tip(Locale __locale) { return getLocaleMessages(__locale).Add_Member_tip_impl(); }

    private String Add_Member_tip_impl() { return Add_Member_tip; }
    private String Add_Member_tip;
    // When attempting to edit a member that no longer exists
    public static String Validation_Error_Edit_Member_NoMember_txt() { return getLocaleMessages(defaultLocale).Validation_Error_Edit_Member_NoMember_txt_impl(); }
    public static String Validation_Error_Edit_Member_NoMember_txt(Locale __locale) { return getLocaleMessages(__locale).Validation_Error_Edit_Member_NoMember_txt_impl(); }

    private String Validation_Error_Edit_Member_NoMember_txt_impl() { return Validation_Error_Edit_Member_NoMember_txt; }
    private String Validation_Error_Edit_Member_NoMember_txt;
    public static String DoubleClickCommand_error_unknown_fmt_txt(Object exceptionMessage_sub_1) { return getLocaleMessages(defaultLocale).DoubleClickCommand_error_unknown_fmt_txt_impl(exceptionMessage_sub_1); }
    public static String DoubleClickCommand_error_unknown_fmt_txt(Locale __locale, Object exceptionMessage_sub_1) { return getLocaleMessages(__locale).DoubleClickCommand_error_unknown_fmt_txt_impl(exceptionMessage_sub_1); }

    private String DoubleClickCommand_error_unknown_fmt_txt_impl(Object exceptionMessage_sub_1) { return MessageFormat.format(DoubleClickCommand_error_unknown_fmt_txt, exceptionMessage_sub_1); }
    private String DoubleClickCommand_error_unknown_fmt_txt;
    public static String Delete_Dimension_single_secondary_message_txt() { return getLocaleMessages(defaultLocale).Delete_Dimension_single_secondary_message_txt_impl(); }
    public static String Delete_Dimension_single_secondary_message_txt(Locale __locale) { return getLocaleMessages(__locale).Delete_Dimension_single_secondary_message_txt_impl(); }

    private String Delete_Dimension_single_secondary_message_txt_impl() { return Delete_Dimension_single_secondary_message_txt; }
    private String Delete_Dimension_single_secondary_message_txt;
    public static String Delete_Hierarchy_Members_error_singleSelection_unknown_fmt_txt(Object exceptionMessage_sub_1) { return getLocaleMessages(defaultLocale).Delete_Hierarchy_Members_error_singleSelection_unknown_fmt_txt_impl(exceptionMessage_sub_1); }
    public static String Delete_Hierarchy_Members_error_singleSelection_unknown_fmt_txt(Locale __locale, Object exceptionMessage_sub_1) { return getLocaleMessages(__locale).Delete_Hierarchy_Members_error_singleSelection_unknown_fmt_txt_impl(exceptionMessage_sub_1); }

    private String Delete_Hierarchy_Members_error_singleSelection_unknown_fmt_txt_impl(Object exceptionMessage_sub_1) { return MessageFormat.format(Delete_Hierarchy_Members_error_singleSelection_unknown_fmt_txt, exceptionMessage_sub_1); }
    private String Delete_Hierarchy_Members_error_singleSelection_unknown_fmt_txt;
    public static String Validation_Error_Move_Target_Dimension_NoLongerExists_fmt_txt(Object _dimension_name) { return getLocaleMessages(defaultLocale).Validation_Error_Move_Target_Dimension_NoLongerExists_fmt_txt_impl(_dimension_name); }
    public static String Validation_Error_Move_Target_Dimension_NoLongerExists_fmt_txt(Locale __locale, Object _dimension_name) { return getLocaleMessages(__locale).Validation_Error_Move_Target_Dimension_NoLongerExists_fmt_txt_impl(_dimension_name); }

    private String Validation_Error_Move_Target_Dimension_NoLongerExists_fmt_txt_impl(Object _dimension_name) { return MessageFormat.format(Validation_Error_Move_Target_Dimension_NoLongerExists_fmt_txt, _dimension_name); }
    private String Validation_Error_Move_Target_Dimension_NoLongerExists_fmt_txt;
    public static String HierarchyMember_Remove_LockError_txt() { return getLocaleMessages(defaultLocale).HierarchyMember_Remove_LockError_txt_impl(); }
    public static String HierarchyMember_Remove_LockError_txt(Locale __locale) { return getLocaleMessages(__locale).HierarchyMember_Remove_LockError_txt_impl(); }

    private String HierarchyMember_Remove_LockError_txt_impl() { return HierarchyMember_Remove_LockError_txt; }
    private String HierarchyMember_Remove_LockError_txt;
    public static String Delete_DimensionMember_error_singleSelection_noLongerExists_fmt_txt(Object exceptionMessage_sub_1) { return getLocaleMessages(defaultLocale).Delete_DimensionMember_error_singleSelection_noLongerExists_fmt_txt_impl(exceptionMessage_sub_1); }
    public static String Delete_DimensionMember_error_singleSelection_noLongerExists_fmt_txt(Locale __locale, Object exceptionMessage_sub_1) { return getLocaleMessages(__locale).Delete_DimensionMember_error_singleSelection_noLongerExists_fmt_txt_impl(exceptionMessage_sub_1); }

    private String Delete_DimensionMember_error_singleSelection_noLongerExists_fmt_txt_impl(Object exceptionMessage_sub_1) { return MessageFormat.format(Delete_DimensionMember_error_singleSelection_noLongerExists_fmt_txt, exceptionMessage_sub_1); }
    private String Delete_DimensionMember_error_singleSelection_noLongerExists_fmt_txt;
    public static String Delete_Hierarchy_Members_error_multiSelection_unknown_fmt_txt(Object exceptionMessage_sub_1) { return getLocaleMessages(defaultLocale).Delete_Hierarchy_Members_error_multiSelection_unknown_fmt_txt_impl(exceptionMessage_sub_1); }
    public static String Delete_Hierarchy_Members_error_multiSelection_unknown_fmt_txt(Locale __locale, Object exceptionMessage_sub_1) { return getLocaleMessages(__locale).Delete_Hierarchy_Members_error_multiSelection_unknown_fmt_txt_impl(exceptionMessage_sub_1); }

    private String Delete_Hierarchy_Members_error_multiSelection_unknown_fmt_txt;
  } // End of Resources
