package com.ralnoro.solutions.rcp.dimensions.internal.ui.i18n;

import com.ralnoro.text.util.NLS;

import java.text.MessageFormat;

public class Resources extends NLS {

    private static final java.util.Locale defaultLocale = java.util.Locale.getDefault();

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
    private String Properties_Dimension_tip;
    private String Pane_Member_Properties_Account_BalanceType_txt;
    private String Add_HierarchyMember_TargetMember_locked_fmt_txt;
    private String Validation_Error_Property_NoLongerExists_fmt_txt;
    private String Member_New_RESource_description_txt;
    private String Member_New_CreationMethod_header_title;
    private String Validation_Error_SetDefault_Member_Hierarchy_NoLongerExists_fmt_txt;
    private String Pane_Member_Properties_Account_Error_MissingBalanceType_txt;
    private String Column_FunctionalCurrency_header_title;
    private String Validation_Error_Calendar_NoLongerExists_fmt_txt;
    private String Validation_Error_Edit_Property_NoProperty_txt;
    private String Properties_DimensionMember_tip;
    private String Member_New_AccountTypePage_summary_txt;
    private String Copy_DimensionMembers_locked_txt;
    private String Member_New_Intercompany_header_title;
    private String Pane_Member_Properties_Account_Intercompany_checkbox_label;
    private String Remove_HierarchyMember_multi_tip;

    private String Task_Delete_DimensionMember_single_name_txt_impl() {
        return Task_Delete_DimensionMember_single_name_txt;
    }

    public static String Validation_Error_Remove_Member_Hierarchy_NoLongerExists_fmt_txt(Object arg0) {
        return getLocaleMessages(defaultLocale).Validation_Error_Remove_Member_Hierarchy_NoLongerExists_fmt_txt_impl(arg0);
    }

    public static String Validation_Error_Remove_Member_Hierarchy_NoLongerExists_fmt_txt(java.util.Locale locale, Object arg0) {
        return getLocaleMessages(locale).Validation_Error_Remove_Member_Hierarchy_NoLongerExists_fmt_txt_impl(arg0);
    }

    private String Validation_Error_Remove_Member_Hierarchy_NoLongerExists_fmt_txt_impl(Object arg0) {
        return MessageFormat.format(Validation_Error_Remove_Member_Hierarchy_NoLongerExists_fmt_txt, arg0);
    }

    public static String Hierarchy_New_InitializingHierarchy_TaskMsg_txt() {
        return getLocaleMessages(defaultLocale).Hierarchy_New_InitializingHierarchy_TaskMsg_txt_impl();
    }

    public static String Hierarchy_New_InitializingHierarchy_TaskMsg_txt(java.util.Locale locale) {
        return getLocaleMessages(locale).Hierarchy_New_InitializingHierarchy_TaskMsg_txt_impl();
    }

    private String Hierarchy_New_InitializingHierarchy_TaskMsg_txt_impl() {
        return Hierarchy_New_InitializingHierarchy_TaskMsg_txt;
    }

    public static String Add_HierarchyMember_TargetHierarchy_locked_fmt_txt(Object arg0) {
        return getLocaleMessages(defaultLocale).Add_HierarchyMember_TargetHierarchy_locked_fmt_txt_impl(arg0);
    }

    public static String Add_HierarchyMember_TargetHierarchy_locked_fmt_txt(java.util.Locale locale, Object arg0) {
        return getLocaleMessages(locale).Add_HierarchyMember_TargetHierarchy_locked_fmt_txt_impl(arg0);
    }

    private String Add_HierarchyMember_TargetHierarchy_locked_fmt_txt_impl(Object arg0) {
        return MessageFormat.format(Add_HierarchyMember_TargetHierarchy_locked_fmt_txt, arg0);
    }

    public static String Member_New_CreationMethod_Choice_Create_txt() {
        return getLocaleMessages(defaultLocale).Member_New_CreationMethod_Choice_Create_txt_impl();
    }

    public static String Member_New_CreationMethod_Choice_Create_txt(java.util.Locale locale) {
        return getLocaleMessages(locale).Member_New_CreationMethod_Choice_Create_txt_impl();
    }

    private String Member_New_CreationMethod_Choice_Create_txt_impl() {
        return Member_New_CreationMethod_Choice_Create_txt;
    }

    public static String ExportDimension_Error_txt() {
        return getLocaleMessages(defaultLocale).ExportDimension_Error_txt_impl();
    }

    public static String ExportDimension_Error_txt(java.util.Locale locale) {
        return getLocaleMessages(locale).ExportDimension_Error_txt_impl();
    }

    private String ExportDimension_Error_txt_impl() {
        return ExportDimension_Error_txt;
    }

    public static String Delete_DimensionMember_error_singleSelection_unknown_fmt_txt(Object arg0, Object arg1) {
        return getLocaleMessages(defaultLocale).Delete_DimensionMember_error_singleSelection_unknown_fmt_txt_impl(arg0, arg1);
    }

    public static String Delete_DimensionMember_error_singleSelection_unknown_fmt_txt(java.util.Locale locale, Object arg0, Object arg1) {
        return getLocaleMessages(locale).Delete_DimensionMember_error_singleSelection_unknown_fmt_txt_impl(arg0, arg1);
    }

    private String Delete_DimensionMember_error_singleSelection_unknown_fmt_txt_impl(Object arg0, Object arg1) {
        return MessageFormat.format(Delete_DimensionMember_error_singleSelection_unknown_fmt_txt, arg0, arg1);
    }

    public static String Validation_Error_Delete_Dimension_NoLongerExists_fmt_txt(Object arg0) {
        return getLocaleMessages(defaultLocale).Validation_Error_Delete_Dimension_NoLongerExists_fmt_txt_impl(arg0);
    }

    public static String Validation_Error_Delete_Dimension_NoLongerExists_fmt_txt(java.util.Locale locale, Object arg0) {
        return getLocaleMessages(locale).Validation_Error_Delete_Dimension_NoLongerExists_fmt_txt_impl(arg0);
    }

    private String Validation_Error_Delete_Dimension_NoLongerExists_fmt_txt_impl(Object arg0) {
        return MessageFormat.format(Validation_Error_Delete_Dimension_NoLongerExists_fmt_txt, arg0);
    }

    public static String Validation_Error_Edit_DimensionType_NoDimensionType_txt() {
        return getLocaleMessages(defaultLocale).Validation_Error_Edit_DimensionType_NoDimensionType_txt_impl();
    }

    public static String Validation_Error_Edit_DimensionType_NoDimensionType_txt(java.util.Locale locale) {
        return getLocaleMessages(locale).Validation_Error_Edit_DimensionType_NoDimensionType_txt_impl();
    }

    private String Validation_Error_Edit_DimensionType_NoDimensionType_txt_impl() {
        return Validation_Error_Edit_DimensionType_NoDimensionType_txt;
    }

    public static String Dimension_ETLExport_SASLibrary_control_label() {
        return getLocaleMessages(defaultLocale).Dimension_ETLExport_SASLibrary_control_label_impl();
    }

    public static String Dimension_ETLExport_SASLibrary_control_label(java.util.Locale locale) {
        return getLocaleMessages(locale).Dimension_ETLExport_SASLibrary_control_label_impl();
    }

    private String Dimension_ETLExport_SASLibrary_control_label_impl() {
        return Dimension_ETLExport_SASLibrary_control_label;
    }

    public static String Validation_Error_Edit_DataLocale_NoDataLocale_txt() {
        return getLocaleMessages(defaultLocale).Validation_Error_Edit_DataLocale_NoDataLocale_txt_impl();
    }

    public static String Validation_Error_Edit_DataLocale_NoDataLocale_txt(java.util.Locale locale) {
        return getLocaleMessages(locale).Validation_Error_Edit_DataLocale_NoDataLocale_txt_impl();
    }

    private String Validation_Error_Edit_DataLocale_NoDataLocale_txt_impl() {
        return Validation_Error_Edit_DataLocale_NoDataLocale_txt;
    }

    public static String Validation_Error_Edit_DimensionType_DimensionType_NoLongerExists_fmt_txt(Object arg0) {
        return getLocaleMessages(defaultLocale).Validation_Error_Edit_DimensionType_DimensionType_NoLongerExists_fmt_txt_impl(arg0);
    }

    public static String Validation_Error_Edit_DimensionType_DimensionType_NoLongerExists_fmt_txt(java.util.Locale locale, Object arg0) {
        return getLocaleMessages(locale).Validation_Error_Edit_DimensionType_DimensionType_NoLongerExists_fmt_txt_impl(arg0);
    }

    private String Validation_Error_Edit_DimensionType_DimensionType_NoLongerExists_fmt_txt_impl(Object arg0) {
        return MessageFormat.format(Validation_Error_Edit_DimensionType_DimensionType_NoLongerExists_fmt_txt, arg0);
    }

    public static String Validation_Error_Delete_Member_AllInHierarchies_fmt_txt(Object arg0) {
        return getLocaleMessages(defaultLocale).Validation_Error_Delete_Member_AllInHierarchies_fmt_txt_impl(arg0);
    }

    public static String Validation_Error_Delete_Member_AllInHierarchies_fmt_txt(java.util.Locale locale, Object arg0) {
        return getLocaleMessages(locale).Validation_Error_Delete_Member_AllInHierarchies_fmt_txt_impl(arg0);
    }

    private String Validation_Error_Delete_Member_AllInHierarchies_fmt_txt_impl(Object arg0) {
        return MessageFormat.format(Validation_Error_Delete_Member_AllInHierarchies_fmt_txt, arg0);
    }

    public static String Validation_Error_Delete_DimensionType_unknown_fmt_txt(Object arg0) {
        return getLocaleMessages(defaultLocale).Validation_Error_Delete_DimensionType_unknown_fmt_txt_impl(arg0);
    }

    public static String Validation_Error_Delete_DimensionType_unknown_fmt_txt(java.util.Locale locale, Object arg0) {
        return getLocaleMessages(locale).Validation_Error_Delete_DimensionType_unknown_fmt_txt_impl(arg0);
    }

    private String Validation_Error_Delete_DimensionType_unknown_fmt_txt_impl(Object arg0) {
        return MessageFormat.format(Validation_Error_Delete_DimensionType_unknown_fmt_txt, arg0);
    }

    public static String Member_New_CreationMethod_Choice_SelectFromThisDimension_txt() {
        return getLocaleMessages(defaultLocale).Member_New_CreationMethod_Choice_SelectFromThisDimension_txt_impl();
    }

    public static String Member_New_CreationMethod_Choice_SelectFromThisDimension_txt(java.util.Locale locale) {
        return getLocaleMessages(locale).Member_New_CreationMethod_Choice_SelectFromThisDimension_txt_impl();
    }

    private String Member_New_CreationMethod_Choice_SelectFromThisDimension_txt_impl() {
        return Member_New_CreationMethod_Choice_SelectFromThisDimension_txt;
    }

    public static String Load_Dimension_error_unknown_txt() {
        return getLocaleMessages(defaultLocale).Load_Dimension_error_unknown_txt_impl();
    }

    public static String Load_Dimension_error_unknown_txt(java.util.Locale locale) {
        return getLocaleMessages(locale).Load_Dimension_error_unknown_txt_impl();
    }

    private String Load_Dimension_error_unknown_txt_impl() {
        return Load_Dimension_error_unknown_txt;
    }

    public static String CustomProperty_New_wizard_Identification_description_txt() {
        return getLocaleMessages(defaultLocale).CustomProperty_New_wizard_Identification_description_txt_impl();
    }

    public static String CustomProperty_New_wizard_Identification_description_txt(java.util.Locale locale) {
        return getLocaleMessages(locale).CustomProperty_New_wizard_Identification_description_txt_impl();
    }

    private String CustomProperty_New_wizard_Identification_description_txt_impl() {
        return CustomProperty_New_wizard_Identification_description_txt;
    }

    public static String Find_Options_Org_FunctionalCurrency_allValues_txt() {
        return getLocaleMessages(defaultLocale).Find_Options_Org_FunctionalCurrency_allValues_txt_impl();
    }

    public static String Find_Options_Org_FunctionalCurrency_allValues_txt(java.util.Locale locale) {
        return getLocaleMessages(locale).Find_Options_Org_FunctionalCurrency_allValues_txt_impl();
    }

    private String Find_Options_Org_FunctionalCurrency_allValues_txt_impl() {
        return Find_Options_Org_FunctionalCurrency_allValues_txt;
    }

    public static String Properties_Dimension_tip() {
        return getLocaleMessages(defaultLocale).Properties_Dimension_tip_impl();
    }

    public static String Properties_Dimension_tip(java.util.Locale locale) {
        return getLocaleMessages(locale).Properties_Dimension_tip_impl();
    }

    private String Properties_Dimension_tip_impl() {
        return Properties_Dimension_tip;
    }

    public static String Pane_Member_Properties_Account_BalanceType_txt() {
        return getLocaleMessages(defaultLocale).Pane_Member_Properties_Account_BalanceType_txt_impl();
    }

    public static String Pane_Member_Properties_Account_BalanceType_txt(java.util.Locale locale) {
        return getLocaleMessages(locale).Pane_Member_Properties_Account_BalanceType_txt_impl();
    }

    private String Pane_Member_Properties_Account_BalanceType_txt_impl() {
        return Pane_Member_Properties_Account_BalanceType_txt;
    }

    public static String Add_HierarchyMember_TargetMember_locked_fmt_txt(Object arg0) {
        return getLocaleMessages(defaultLocale).Add_HierarchyMember_TargetMember_locked_fmt_txt_impl(arg0);
    }

    public static String Add_HierarchyMember_TargetMember_locked_fmt_txt(java.util.Locale locale, Object arg0) {
        return getLocaleMessages(locale).Add_HierarchyMember_TargetMember_locked_fmt_txt_impl(arg0);
    }

    private String Add_HierarchyMember_TargetMember_locked_fmt_txt_impl(Object arg0) {
        return MessageFormat.format(Add_HierarchyMember_TargetMember_locked_fmt_txt, arg0);
    }

    public static String Validation_Error_Property_NoLongerExists_fmt_txt(Object arg0) {
        return getLocaleMessages(defaultLocale).Validation_Error_Property_NoLongerExists_fmt_txt_impl(arg0);
    }

    public static String Validation_Error_Property_NoLongerExists_fmt_txt(java.util.Locale locale, Object arg0) {
        return getLocaleMessages(locale).Validation_Error_Property_NoLongerExists_fmt_txt_impl(arg0);
    }

    private String Validation_Error_Property_NoLongerExists_fmt_txt_impl(Object arg0) {
        return MessageFormat.format(Validation_Error_Property_NoLongerExists_fmt_txt, arg0);
    }

    public static String Member_New_RESource_description_txt() {
        return getLocaleMessages(defaultLocale).Member_New_RESource_description_txt_impl();
    }

    public static String Member_New_RESource_description_txt(java.util.Locale locale) {
        return getLocaleMessages(locale).Member_New_RESource_description_txt_impl();
    }

    private String Member_New_RESource_description_txt_impl() {
        return Member_New_RESource_description_txt;
    }

    public static String Member_New_CreationMethod_header_title() {
        return getLocaleMessages(defaultLocale).Member_New_CreationMethod_header_title_impl();
    }

    public static String Member_New_CreationMethod_header_title(java.util.Locale locale) {
        return getLocaleMessages(locale).Member_New_CreationMethod_header_title_impl();
    }

    private String Member_New_CreationMethod_header_title_impl() {
        return Member_New_CreationMethod_header_title;
    }

    public static String Validation_Error_SetDefault_Member_Hierarchy_NoLongerExists_fmt_txt(Object arg0) {
        return getLocaleMessages(defaultLocale).Validation_Error_SetDefault_Member_Hierarchy_NoLongerExists_fmt_txt_impl(arg0);
    }

    public static String Validation_Error_SetDefault_Member_Hierarchy_NoLongerExists_fmt_txt(java.util.Locale locale, Object arg0) {
        return getLocaleMessages(locale).Validation_Error_SetDefault_Member_Hierarchy_NoLongerExists_fmt_txt_impl(arg0);
    }

    private String Validation_Error_SetDefault_Member_Hierarchy_NoLongerExists_fmt_txt_impl(Object arg0) {
        return MessageFormat.format(Validation_Error_SetDefault_Member_Hierarchy_NoLongerExists_fmt_txt, arg0);
    }

    public static String Pane_Member_Properties_Account_Error_MissingBalanceType_txt() {
        return getLocaleMessages(defaultLocale).Pane_Member_Properties_Account_Error_MissingBalanceType_txt_impl();
    }

    public static String Pane_Member_Properties_Account_Error_MissingBalanceType_txt(java.util.Locale locale) {
        return getLocaleMessages(locale).Pane_Member_Properties_Account_Error_MissingBalanceType_txt_impl();
    }

    private String Pane_Member_Properties_Account_Error_MissingBalanceType_txt_impl() {
        return Pane_Member_Properties_Account_Error_MissingBalanceType_txt;
    }

    public static String Column_FunctionalCurrency_header_title() {
        return getLocaleMessages(defaultLocale).Column_FunctionalCurrency_header_title_impl();
    }

    public static String Column_FunctionalCurrency_header_title(java.util.Locale locale) {
        return getLocaleMessages(locale).Column_FunctionalCurrency_header_title_impl();
    }

    private String Column_FunctionalCurrency_header_title_impl() {
        return Column_FunctionalCurrency_header_title;
    }

    public static String Validation_Error_Calendar_NoLongerExists_fmt_txt(Object arg0) {
        return getLocaleMessages(defaultLocale).Validation_Error_Calendar_NoLongerExists_fmt_txt_impl(arg0);
    }

    public static String Validation_Error_Calendar_NoLongerExists_fmt_txt(java.util.Locale locale, Object arg0) {
        return getLocaleMessages(locale).Validation_Error_Calendar_NoLongerExists_fmt_txt_impl(arg0);
    }

    private String Validation_Error_Calendar_NoLongerExists_fmt_txt_impl(Object arg0) {
        return MessageFormat.format(Validation_Error_Calendar_NoLongerExists_fmt_txt, arg0);
    }

    public static String Validation_Error_Edit_Property_NoProperty_txt() {
        return getLocaleMessages(defaultLocale).Validation_Error_Edit_Property_NoProperty_txt_impl();
    }

    public static String Validation_Error_Edit_Property_NoProperty_txt(java.util.Locale locale) {
        return getLocaleMessages(locale).Validation_Error_Edit_Property_NoProperty_txt_impl();
    }

    private String Validation_Error_Edit_Property_NoProperty_txt_impl() {
        return Validation_Error_Edit_Property_NoProperty_txt;
    }

    public static String Properties_DimensionMember_tip() {
        return getLocaleMessages(defaultLocale).Properties_DimensionMember_tip_impl();
    }

    public static String Properties_DimensionMember_tip(java.util.Locale locale) {
        return getLocaleMessages(locale).Properties_DimensionMember_tip_impl();
    }

    private String Properties_DimensionMember_tip_impl() {
        return Properties_DimensionMember_tip;
    }

    public static String Member_New_AccountTypePage_summary_txt() {
        return getLocaleMessages(defaultLocale).Member_New_AccountTypePage_summary_txt_impl();
    }

    public static String Member_New_AccountTypePage_summary_txt(java.util.Locale locale) {
        return getLocaleMessages(locale).Member_New_AccountTypePage_summary_txt_impl();
    }

    private String Member_New_AccountTypePage_summary_txt_impl() {
        return Member_New_AccountTypePage_summary_txt;
    }

    public static String Copy_DimensionMembers_locked_txt() {
        return getLocaleMessages(defaultLocale).Copy_DimensionMembers_locked_txt_impl();
    }

    public static String Copy_DimensionMembers_locked_txt(java.util.Locale locale) {
        return getLocaleMessages(locale).Copy_DimensionMembers_locked_txt_impl();
    }

    private String Copy_DimensionMembers_locked_txt_impl() {
        return Copy_DimensionMembers_locked_txt;
    }

    public static String Member_New_Intercompany_header_title() {
        return getLocaleMessages(defaultLocale).Member_New_Intercompany_header_title_impl();
    }

    public static String Member_New_Intercompany_header_title(java.util.Locale locale) {
        return getLocaleMessages(locale).Member_New_Intercompany_header_title_impl();
    }

    private String Member_New_Intercompany_header_title_impl() {
        return Member_New_Intercompany_header_title;
    }

    public static String Pane_Member_Properties_Account_Intercompany_checkbox_label() {
        return getLocaleMessages(defaultLocale).Pane_Member_Properties_Account_Intercompany_checkbox_label_impl();
    }

    public static String Pane_Member_Properties_Account_Intercompany_checkbox_label(java.util.Locale locale) {
        return getLocaleMessages(locale).Pane_Member_Properties_Account_Intercompany_checkbox_label_impl();
    }

    private String Pane_Member_Properties_Account_Intercompany_checkbox_label_impl() {
        return Pane_Member_Properties_Account_Intercompany_checkbox_label;
    }

    public static String Remove_HierarchyMember_multi_tip() {
        return getLocaleMessages(defaultLocale).Remove_HierarchyMember_multi_tip_impl();
    }
}
