package com.ralnoro.solutions.rcp.dimensions.internal.ui.i18n;

import com.ralnoro.text.util.NLS;

public class Resources extends NLS {

    private static final java.util.Locale defaultLocale = java.util.Locale.getDefault();

    private String Dimension_Copy_task_msg_fmt_txt;
    private String Dimension_Copy_task_msg_fmt_txt_impl(final Object p0) {
        return java.text.MessageFormat.format(Dimension_Copy_task_msg_fmt_txt, p0);
    }

    private String Dimension_Copy_task_title_txt;
    public static String Dimension_Copy_task_title_txt() {
        return getLocaleMessages(defaultLocale).Dimension_Copy_task_title_txt_impl();
    }
    public static String Dimension_Copy_task_title_txt(final java.util.Locale locale) {
        return getLocaleMessages(locale).Dimension_Copy_task_title_txt_impl();
    }
    private String Dimension_Copy_task_title_txt_impl() {
        return Dimension_Copy_task_title_txt;
    }

    private String Search_DimensionTypes_elementName_txt;
    public static String Search_DimensionTypes_elementName_txt() {
        return getLocaleMessages(defaultLocale).Search_DimensionTypes_elementName_txt_impl();
    }
    public static String Search_DimensionTypes_elementName_txt(final java.util.Locale locale) {
        return getLocaleMessages(locale).Search_DimensionTypes_elementName_txt_impl();
    }
    private String Search_DimensionTypes_elementName_txt_impl() {
        return Search_DimensionTypes_elementName_txt;
    }

    private String Member_New_SelectMember_NothingSelected_error_txt;
    public static String Member_New_SelectMember_NothingSelected_error_txt() {
        return getLocaleMessages(defaultLocale).Member_New_SelectMember_NothingSelected_error_txt_impl();
    }
    public static String Member_New_SelectMember_NothingSelected_error_txt(final java.util.Locale locale) {
        return getLocaleMessages(locale).Member_New_SelectMember_NothingSelected_error_txt_impl();
    }
    private String Member_New_SelectMember_NothingSelected_error_txt_impl() {
        return Member_New_SelectMember_NothingSelected_error_txt;
    }

    private String Validation_Error_Delete_Calendar_NoCalendars_txt;
    public static String Validation_Error_Delete_Calendar_NoCalendars_txt() {
        return getLocaleMessages(defaultLocale).Validation_Error_Delete_Calendar_NoCalendars_txt_impl();
    }
    public static String Validation_Error_Delete_Calendar_NoCalendars_txt(final java.util.Locale locale) {
        return getLocaleMessages(locale).Validation_Error_Delete_Calendar_NoCalendars_txt_impl();
    }
    private String Validation_Error_Delete_Calendar_NoCalendars_txt_impl() {
        return Validation_Error_Delete_Calendar_NoCalendars_txt;
    }

    private String Pane_ExportDimension_Title_txt;
    public static String Pane_ExportDimension_Title_txt() {
        return getLocaleMessages(defaultLocale).Pane_ExportDimension_Title_txt_impl();
    }
    public static String Pane_ExportDimension_Title_txt(final java.util.Locale locale) {
        return getLocaleMessages(locale).Pane_ExportDimension_Title_txt_impl();
    }
    private String Pane_ExportDimension_Title_txt_impl() {
        return Pane_ExportDimension_Title_txt;
    }

    private String Find_Options_Account_ExchangeRateType_header_title;
    public static String Find_Options_Account_ExchangeRateType_header_title() {
        return getLocaleMessages(defaultLocale).Find_Options_Account_ExchangeRateType_header_title_impl();
    }
    public static String Find_Options_Account_ExchangeRateType_header_title(final java.util.Locale locale) {
        return getLocaleMessages(locale).Find_Options_Account_ExchangeRateType_header_title_impl();
    }
    private String Find_Options_Account_ExchangeRateType_header_title_impl() {
        return Find_Options_Account_ExchangeRateType_header_title;
    }

    private String Hierarchy_Add_LockComment_txt;
    public static String Hierarchy_Add_LockComment_txt() {
        return getLocaleMessages(defaultLocale).Hierarchy_Add_LockComment_txt_impl();
    }
    public static String Hierarchy_Add_LockComment_txt(final java.util.Locale locale) {
        return getLocaleMessages(locale).Hierarchy_Add_LockComment_txt_impl();
    }
    private String Hierarchy_Add_LockComment_txt_impl() {
        return Hierarchy_Add_LockComment_txt;
    }

    private String CustomProperty_New_wizard_Type_number_radio_label;
    public static String CustomProperty_New_wizard_Type_number_radio_label() {
        return getLocaleMessages(defaultLocale).CustomProperty_New_wizard_Type_number_radio_label_impl();
    }
    public static String CustomProperty_New_wizard_Type_number_radio_label(final java.util.Locale locale) {
        return getLocaleMessages(locale).CustomProperty_New_wizard_Type_number_radio_label_impl();
    }
    private String CustomProperty_New_wizard_Type_number_radio_label_impl() {
        return CustomProperty_New_wizard_Type_number_radio_label;
    }

    private String Remove_HierarchyMember_progressMessage_txt;
    public static String Remove_HierarchyMember_progressMessage_txt() {
        return getLocaleMessages(defaultLocale).Remove_HierarchyMember_progressMessage_txt_impl();
    }
    public static String Remove_HierarchyMember_progressMessage_txt(final java.util.Locale locale) {
        return getLocaleMessages(locale).Remove_HierarchyMember_progressMessage_txt_impl();
    }
    private String Remove_HierarchyMember_progressMessage_txt_impl() {
        return Remove_HierarchyMember_progressMessage_txt;
    }

    private String DimensionsList_TypeName_txt;
    public static String DimensionsList_TypeName_txt() {
        return getLocaleMessages(defaultLocale).DimensionsList_TypeName_txt_impl();
    }
    public static String DimensionsList_TypeName_txt(final java.util.Locale locale) {
        return getLocaleMessages(locale).DimensionsList_TypeName_txt_impl();
    }
    private String DimensionsList_TypeName_txt_impl() {
        return DimensionsList_TypeName_txt;
    }

    private String Duplicate_DimensionMember_multi_tip;
    public static String Duplicate_DimensionMember_multi_tip() {
        return getLocaleMessages(defaultLocale).Duplicate_DimensionMember_multi_tip_impl();
    }
    public static String Duplicate_DimensionMember_multi_tip(final java.util.Locale locale) {
        return getLocaleMessages(locale).Duplicate_DimensionMember_multi_tip_impl();
    }
    private String Duplicate_DimensionMember_multi_tip_impl() {
        return Duplicate_DimensionMember_multi_tip;
    }

    private String Validation_Error_SetDefault_DataLocale_unknown_fmt_txt;
    public static String Validation_Error_SetDefault_DataLocale_unknown_fmt_txt(final Object p0) {
        return getLocaleMessages(defaultLocale).Validation_Error_SetDefault_DataLocale_unknown_fmt_txt_impl(p0);
    }
    public static String Validation_Error_SetDefault_DataLocale_unknown_fmt_txt(final java.util.Locale locale, final Object p0) {
        return getLocaleMessages(locale).Validation_Error_SetDefault_DataLocale_unknown_fmt_txt_impl(p0);
    }
    private String Validation_Error_SetDefault_DataLocale_unknown_fmt_txt_impl(final Object p0) {
        return java.text.MessageFormat.format(Validation_Error_SetDefault_DataLocale_unknown_fmt_txt, p0);
    }

    private String Dimension_ETLExport_ProgressMessage_fmt_txt;
    public static String Dimension_ETLExport_ProgressMessage_fmt_txt(final Object p0) {
        return getLocaleMessages(defaultLocale).Dimension_ETLExport_ProgressMessage_fmt_txt_impl(p0);
    }
    public static String Dimension_ETLExport_ProgressMessage_fmt_txt(final java.util.Locale locale, final Object p0) {
        return getLocaleMessages(locale).Dimension_ETLExport_ProgressMessage_fmt_txt_impl(p0);
    }
    private String Dimension_ETLExport_ProgressMessage_fmt_txt_impl(final Object p0) {
        return java.text.MessageFormat.format(Dimension_ETLExport_ProgressMessage_fmt_txt, p0);
    }

    private String CalendarTemplate_TypeName_txt;
    public static String CalendarTemplate_TypeName_txt() {
        return getLocaleMessages(defaultLocale).CalendarTemplate_TypeName_txt_impl();
    }
    public static String CalendarTemplate_TypeName_txt(final java.util.Locale locale) {
        return getLocaleMessages(locale).CalendarTemplate_TypeName_txt_impl();
    }
    private String CalendarTemplate_TypeName_txt_impl() {
        return CalendarTemplate_TypeName_txt;
    }

    private String Pane_Member_Properties_Additive_checkbox_label;
    public static String Pane_Member_Properties_Additive_checkbox_label() {
        return getLocaleMessages(defaultLocale).Pane_Member_Properties_Additive_checkbox_label_impl();
    }
    public static String Pane_Member_Properties_Additive_checkbox_label(final java.util.Locale locale) {
        return getLocaleMessages(locale).Pane_Member_Properties_Additive_checkbox_label_impl();
    }
    private String Pane_Member_Properties_Additive_checkbox_label_impl() {
        return Pane_Member_Properties_Additive_checkbox_label;
    }

    private String DimensionMember_Selector_Code_Name_action_label_fmt;
    public static String DimensionMember_Selector_Code_Name_action_label_fmt(final Object p0, final Object p1) {
        return getLocaleMessages(defaultLocale).DimensionMember_Selector_Code_Name_action_label_fmt_impl(p0, p1);
    }
    public static String DimensionMember_Selector_Code_Name_action_label_fmt(final java.util.Locale locale, final Object p0, final Object p1) {
        return getLocaleMessages(locale).DimensionMember_Selector_Code_Name_action_label_fmt_impl(p0, p1);
    }
    private String DimensionMember_Selector_Code_Name_action_label_fmt_impl(final Object p0, final Object p1) {
        return java.text.MessageFormat.format(DimensionMember_Selector_Code_Name_action_label_fmt, p0, p1);
    }

    private String Member_New_YearId_header_title;
    public static String Member_New_YearId_header_title() {
        return getLocaleMessages(defaultLocale).Member_New_YearId_header_title_impl();
    }
    public static String Member_New_YearId_header_title(final java.util.Locale locale) {
        return getLocaleMessages(locale).Member_New_YearId_header_title_impl();
    }
    private String Member_New_YearId_header_title_impl() {
        return Member_New_YearId_header_title;
    }

    private String CalendarTemplate_Delete_LockComment_txt;
    public static String CalendarTemplate_Delete_LockComment_txt() {
        return getLocaleMessages(defaultLocale).CalendarTemplate_Delete_LockComment_txt_impl();
    }
    public static String CalendarTemplate_Delete_LockComment_txt(final java.util.Locale locale) {
        return getLocaleMessages(locale).CalendarTemplate_Delete_LockComment_txt_impl();
    }
    private String CalendarTemplate_Delete_LockComment_txt_impl() {
        return CalendarTemplate_Delete_LockComment_txt;
    }

    private String Member_New_BalanceTypePage_Choice_Default_fmt_txt;
    public static String Member_New_BalanceTypePage_Choice_Default_fmt_txt(final Object p0) {
        return getLocaleMessages(defaultLocale).Member_New_BalanceTypePage_Choice_Default_fmt_txt_impl(p0);
    }
    public static String Member_New_BalanceTypePage_Choice_Default_fmt_txt(final java.util.Locale locale, final Object p0) {
        return getLocaleMessages(locale).Member_New_BalanceTypePage_Choice_Default_fmt_txt_impl(p0);
    }
    private String Member_New_BalanceTypePage_Choice_Default_fmt_txt_impl(final Object p0) {
        return java.text.MessageFormat.format(Member_New_BalanceTypePage_Choice_Default_fmt_txt, p0);
    }

    private String Move_HierarchyMember_selector_window_title;
    public static String Move_HierarchyMember_selector_window_title() {
        return getLocaleMessages(defaultLocale).Move_HierarchyMember_selector_window_title_impl();
    }
    public static String Move_HierarchyMember_selector_window_title(final java.util.Locale locale) {
        return getLocaleMessages(locale).Move_HierarchyMember_selector_window_title_impl();
    }
    private String Move_HierarchyMember_selector_window_title_impl() {
        return Move_HierarchyMember_selector_window_title;
    }

    private String Hierarchy_New_SettingDefaultMember_TaskMsg_txt;
    public static String Hierarchy_New_SettingDefaultMember_TaskMsg_txt() {
        return getLocaleMessages(defaultLocale).Hierarchy_New_SettingDefaultMember_TaskMsg_txt_impl();
    }
    public static String Hierarchy_New_SettingDefaultMember_TaskMsg_txt(final java.util.Locale locale) {
        return getLocaleMessages(locale).Hierarchy_New_SettingDefaultMember_TaskMsg_txt_impl();
    }
    private String Hierarchy_New_SettingDefaultMember_TaskMsg_txt_impl() {
        return Hierarchy_New_SettingDefaultMember_TaskMsg_txt;
    }

    private String CustomProperty_New_wizard_Type_boolean_radio_label;
    public static String CustomProperty_New_wizard_Type_boolean_radio_label() {
        return getLocaleMessages(defaultLocale).CustomProperty_New_wizard_Type_boolean_radio_label_impl();
    }
    public static String CustomProperty_New_wizard_Type_boolean_radio_label(final java.util.Locale locale) {
        return getLocaleMessages(locale).CustomProperty_New_wizard_Type_boolean_radio_label_impl();
    }
    private String CustomProperty_New_wizard_Type_boolean_radio_label_impl() {
        return CustomProperty_New_wizard_Type_boolean_radio_label;
    }

    private String Validation_Error_Remove_Members_unknown_txt;
    public static String Validation_Error_Remove_Members_unknown_txt() {
        return getLocaleMessages(defaultLocale).Validation_Error_Remove_Members_unknown_txt_impl();
    }
    public static String Validation_Error_Remove_Members_unknown_txt(final java.util.Locale locale) {
        return getLocaleMessages(locale).Validation_Error_Remove_Members_unknown_txt_impl();
    }
    private String Validation_Error_Remove_Members_unknown_txt_impl() {
        return Validation_Error_Remove_Members_unknown_txt;
    }

    private String CalendarTemplate_Edit_LockError_txt;
    public static String CalendarTemplate_Edit_LockError_txt() {
        return getLocaleMessages(defaultLocale).CalendarTemplate_Edit_LockError_txt_impl();
    }
    public static String CalendarTemplate_Edit_LockError_txt(final java.util.Locale locale) {
        return getLocaleMessages(locale).CalendarTemplate_Edit_LockError_txt_impl();
    }
    private String CalendarTemplate_Edit_LockError_txt_impl() {
        return CalendarTemplate_Edit_LockError_txt;
    }

    private String DimensionType_Delete_LockComment_txt;
    public static String DimensionType_Delete_LockComment_txt() {
        return getLocaleMessages(defaultLocale).DimensionType_Delete_LockComment_txt_impl();
    }
    public static String DimensionType_Delete_LockComment_txt(final java.util.Locale locale) {
        return getLocaleMessages(locale).DimensionType_Delete_LockComment_txt_impl();
    }
    private String DimensionType_Delete_LockComment_txt_impl() {
        return DimensionType_Delete_LockComment_txt;
    }

    private String Move_Up_HierarchyMember_action_label;
    public static String Move_Up_HierarchyMember_action_label() {
        return getLocaleMessages(defaultLocale).Move_Up_HierarchyMember_action_label_impl();
    }
    public static String Move_Up_HierarchyMember_action_label(final java.util.Locale locale) {
        return getLocaleMessages(locale).Move_Up_HierarchyMember_action_label_impl();
    }
    private String Move_Up_HierarchyMember_action_label_impl() {
        return Move_Up_HierarchyMember_action_label;
    }

    private String Dimension_New_DimensionTypePage_description;
    public static String Dimension_New_DimensionTypePage_description() {
        return getLocaleMessages(defaultLocale).Dimension_New_DimensionTypePage_description_impl();
    }
    public static String Dimension_New_DimensionTypePage_description(final java.util.Locale locale) {
        return getLocaleMessages(locale).Dimension_New_DimensionTypePage_description_impl();
    }
    private String Dimension_New_DimensionTypePage_description_impl() {
        return Dimension_New_DimensionTypePage_description;
    }

    private String Validation_Error_SetDefault_Member_NoLongerExists_fmt_txt;
    public static String Validation_Error_SetDefault_Member_NoLongerExists_fmt_txt(final Object p0) {
        return getLocaleMessages(defaultLocale).Validation_Error_SetDefault_Member_NoLongerExists_fmt_txt_impl(p0);
    }
    public static String Validation_Error_SetDefault_Member_NoLongerExists_fmt_txt(final java.util.Locale locale, final Object p0) {
        return getLocaleMessages(locale).Validation_Error_SetDefault_Member_NoLongerExists_fmt_txt_impl(p0);
    }
    private String Validation_Error_SetDefault_Member_NoLongerExists_fmt_txt_impl(final Object p0) {
        return java.text.MessageFormat.format(Validation_Error_SetDefault_Member_NoLongerExists_fmt_txt, p0);
    }

    private String Find_Options_Org_ReportingEntity_header_title;
    public static String Find_Options_Org_ReportingEntity_header_title() {
        return getLocaleMessages(defaultLocale).Find_Options_Org_ReportingEntity_header_title_impl();
    }
    public static String Find_Options_Org_ReportingEntity_header_title(final java.util.Locale locale) {
        return getLocaleMessages(locale).Find_Options_Org_ReportingEntity_header_title_impl();
    }
    private String Find_Options_Org_ReportingEntity_header_title_impl() {
        return Find_Options_Org_ReportingEntity_header_title;
    }

    private String Member_New_Calendar_header_title;
    public static String Member_New_Calendar_header_title() {
        return getLocaleMessages(defaultLocale).Member_New_Calendar_header_title_impl();
    }
    public static String Member_New_Calendar_header_title(final java.util.Locale locale) {
        return getLocaleMessages(locale).Member_New_Calendar_header_title_impl();
    }
    private String Member_New_Calendar_header_title_impl() {
        return Member_New_Calendar_header_title;
    }

    private String New_Dimension_action_label;
    public static String New_Dimension_action_label() {
        return getLocaleMessages(defaultLocale).New_Dimension_action_label_impl();
    }
    public static String New_Dimension_action_label(final java.util.Locale locale) {
        return getLocaleMessages(locale).New_Dimension_action_label_impl();
    }
    private String New_Dimension_action_label_impl() {
        return New_Dimension_action_label;
    }

    private String Member_New_CreationMethod_description_txt;
    public static String Member_New_CreationMethod_description_txt() {
        return getLocaleMessages(defaultLocale).Member_New_CreationMethod_description_txt_impl();
    }
    public static String Member_New_CreationMethod_description_txt(final java.util.Locale locale) {
        return getLocaleMessages(locale).Member_New_CreationMethod_description_txt_impl();
    }
    private String Member_New_CreationMethod_description_txt_impl() {
        return Member_New_CreationMethod_description_txt;
    }

    private String Validation_Error_DataLocale_NoLongerExists_fmt_txt;
    public static String Validation_Error_DataLocale_NoLongerExists_fmt_txt(final Object p0) {
        return getLocaleMessages(defaultLocale).Validation_Error_DataLocale_NoLongerExists_fmt_txt_impl(p0);
    }
    public static String Validation_Error_DataLocale_NoLongerExists_fmt_txt(final java.util.Locale locale, final Object p0) {
        return getLocaleMessages(locale).Validation_Error_DataLocale_NoLongerExists_fmt_txt_impl(p0);
    }
    private String Validation_Error_DataLocale_NoLongerExists_fmt_txt_impl(final Object p0) {
        return java.text.MessageFormat.format(Validation_Error_DataLocale_NoLongerExists_fmt_txt, p0);
    }

    private String Property_Delete_LockError_txt;
    public static String Property_Delete_LockError_txt() {
        return getLocaleMessages(defaultLocale).Property_Delete_LockError_txt_impl();
    }
    public static String Property_Delete_LockError_txt(final java.util.Locale locale) {
        return getLocaleMessages(locale).Property_Delete_LockError_txt_impl();
    }
    private String Property_Delete_LockError_txt_impl() {
        return Property_Delete_LockError_txt;
    }

    private String Properties_Member_tip;
    public static String Properties_Member_tip() {
        return getLocaleMessages(defaultLocale).Properties_Member_tip_impl();
    }
    public static String Properties_Member_tip(final java.util.Locale locale) {
        return getLocaleMessages(locale).Properties_Member_tip_impl();
    }
    private String Properties_Member_tip_impl() {
        return Properties_Member_tip;
    }

    private String Member_CustomProperties_Add_InvalidValue_error_fmt_txt;
    public static String Member_CustomProperties_Add_InvalidValue_error_fmt_txt() {
        return getLocaleMessages(defaultLocale).Member_CustomProperties_Add_InvalidValue_error_fmt_txt_impl();
    }
    public static String Member_CustomProperties_Add_InvalidValue_error_fmt_txt(final java.util.Locale locale) {
        return getLocaleMessages(locale).Member_CustomProperties_Add_InvalidValue_error_fmt_txt_impl();
    }
    private String Member_CustomProperties_Add_InvalidValue_error_fmt_txt_impl() {
        return Member_CustomProperties_Add_InvalidValue_error_fmt_txt;
    }

    private String DimensionType_Delete_LockError_txt;
    public static String DimensionType_Delete_LockError_txt() {
        return getLocaleMessages(defaultLocale).DimensionType_Delete_LockError_txt_impl();
    }
    public static String DimensionType_Delete_LockError_txt(final java.util.Locale locale) {
        return getLocaleMessages(locale).DimensionType_Delete_LockError_txt_impl();
    }
    private String DimensionType_Delete_LockError_txt_impl() {
        return DimensionType_Delete_LockError_txt;
    }

    private String Column_FormulaCount_header_title;
    public static String Column_FormulaCount_header_title() {
        return getLocaleMessages(defaultLocale).Column_FormulaCount_header_title_impl();
    }
    public static String Column_FormulaCount_header_title(final java.util.Locale locale) {
        return getLocaleMessages(locale).Column_FormulaCount_header_title_impl();
    }
    private String Column_FormulaCount_header_title_impl() {
        return Column_FormulaCount_header_title;
    }

    private String Find_Options_CustomProperties_PropertyType_control_label;
    public static String Find_Options_CustomProperties_PropertyType_control_label() {
        return getLocaleMessages(defaultLocale).Find_Options_CustomProperties_PropertyType_control_label_impl();
    }
}
