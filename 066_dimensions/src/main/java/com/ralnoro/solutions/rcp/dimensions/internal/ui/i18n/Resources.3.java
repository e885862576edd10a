package com.ralnoro.solutions.rcp.dimensions.internal.ui.i18n;

import com.ralnoro.text.util.NLS;

import java.text.MessageFormat;
import java.util.Locale;

// Localized message and label lookups; each message has accessors for the default locale and/or
// a given locale, backed by an instance resolved through getLocaleMessages(Locale).
public class Resources extends NLS {
    private static final Locale defaultLocale = Locale.getDefault();
    private String Validation_Error_New_Dimension_DimensionType_NoLongerExists_fmt_txt;
    private String DataLocale_Delete_LockComment_txt;
    private String Validation_Error_Move_Source_Member_NotPartOfHierarchy_fmt_txt;
    private String Column_Intercompany_header_title;
    private String DataLocales_Default_tip;
    private String Delete_Hierarchy_multi_tip;
    private String Properties_CustomProperty_tip;
    private String Column_AccountType_header_title;
    private String Delete_Hierarchy_single_tip;
    private String Hierarchy_Delete_LockError_txt;
    private String Validation_Error_Duplicate_Dimension_NoLongerExists_fmt_txt;
    private String Export_Dimension_error_unknown_txt;
    private String Member_New_PeriodType_summary_txt;
    private String Move_Down_HierarchyMember_action_label;
    private String Properties_DataLocale_tip;
    private String Delete_DimensionType_single_tip;
    private String Member_CustomProperties_Dialog_Value_header_title;
    private String DimensionType_New_window_title;
    private String Column_DataLocales_CountryRegion_header_title;
    private String Validation_Error_SetDefault_Member_NotPartOfHierarchy_fmt_txt;
    private String Member_New_CreationMethod_Choice_CopyFromOtherDimensions_txt;
    private String Hierarchy_New_LockComment_txt;
    private String Find_Options_Account_IntercompanyType_allValues_txt;
    private String Dimension_TypeName_txt;
    private String Member_New_IDPage_description_txt;
    private String DimensionMember_Selector_Add_Members_window_title_fmt;
    private String Member_Add_CreationMethod_header_title;
    private String Validation_Error_Add_Source_Hierarchy_NoLongerExists_fmt_txt;
    private String CustomProperty_New_wizard_Identification_header_title;
    private String Member_CustomProperties_Dialog_window_title;
    private String Properties_Member_multi_tip;
    private String Duplicate_Hierarchy_tip;
    private String Member_CopyMember_NothingSelected_error_txt;
    private String Delete_DimensionType_error_singleSelection_unknown_fmt_txt;
    private String Validation_Error_Duplicate_Member_NoLongerExists_fmt_txt;
    private String Hierarchy_SetDefault_Member_LockError_txt;
    private String CustomProperty_New_wizard_Type_groupbox_title;
    private String Validation_Error_Move_Target_Member_NoLongerInHierarchy_fmt_txt;

	/**
     * Error message when the dimension type for a new dimension no longer exists.
	 */
	public static String Validation_Error_New_Dimension_DimensionType_NoLongerExists_fmt_txt( 
		Locale locale, Object dimensionType ){
		return getLocaleMessages(locale).Validation_Error_New_Dimension_DimensionType_NoLongerExists_fmt_txt_impl( dimensionType );
	}

	private String Validation_Error_New_Dimension_DimensionType_NoLongerExists_fmt_txt_impl( Object dimensionType ) {
		return MessageFormat.format( Validation_Error_New_Dimension_DimensionType_NoLongerExists_fmt_txt, dimensionType );
	}
	/**
     * Lock comment for deleting a data locale.
	 */
	public static String DataLocale_Delete_LockComment_txt(  ){
		return getLocaleMessages(defaultLocale).DataLocale_Delete_LockComment_txt_impl(   );
	}
	public static String DataLocale_Delete_LockComment_txt( Locale locale ){
		return getLocaleMessages(locale).DataLocale_Delete_LockComment_txt_impl(   );
	}

	private String DataLocale_Delete_LockComment_txt_impl(  ) {
		return DataLocale_Delete_LockComment_txt;
	}
	/**
     * Error message when the source member of a move is not part of the hierarchy.
	 */
	public static String Validation_Error_Move_Source_Member_NotPartOfHierarchy_fmt_txt(  Object Node ){
		return getLocaleMessages(defaultLocale).Validation_Error_Move_Source_Member_NotPartOfHierarchy_fmt_txt_impl( Node );
	}
	public static String Validation_Error_Move_Source_Member_NotPartOfHierarchy_fmt_txt( Locale locale, Object Node ){
		return getLocaleMessages(locale).Validation_Error_Move_Source_Member_NotPartOfHierarchy_fmt_txt_impl( Node );
	}

	private String Validation_Error_Move_Source_Member_NotPartOfHierarchy_fmt_txt_impl( Object Node ) {
		return MessageFormat.format( Validation_Error_Move_Source_Member_NotPartOfHierarchy_fmt_txt, Node );
	}
	/**
     * Intercompany table column title.
	 */
	public static String Column_Intercompany_header_title(  ){
		return getLocaleMessages(defaultLocale).Column_Intercompany_header_title_impl(   );
	}
	public static String Column_Intercompany_header_title( Locale locale ){
		return getLocaleMessages(locale).Column_Intercompany_header_title_impl(   );
	}

	private String Column_Intercompany_header_title_impl(  ) {
		return Column_Intercompany_header_title;
	}
	/**
     * Tooltip for making a data locale the default.
	 */
	public static String DataLocales_Default_tip(  ){
		return getLocaleMessages(defaultLocale).DataLocales_Default_tip_impl(   );
	}
	public static String DataLocales_Default_tip( Locale locale ){
		return getLocaleMessages(locale).DataLocales_Default_tip_impl(   );
	}

	private String DataLocales_Default_tip_impl(  ) {
		return DataLocales_Default_tip;
	}
	/**
     * Tooltip for deleting multiple hierarchies.
	 */
	public static String Delete_Hierarchy_multi_tip(  ){
		return getLocaleMessages(defaultLocale).Delete_Hierarchy_multi_tip_impl(   );
	}
	public static String Delete_Hierarchy_multi_tip( Locale locale ){
		return getLocaleMessages(locale).Delete_Hierarchy_multi_tip_impl(   );
	}

	private String Delete_Hierarchy_multi_tip_impl(  ) {
		return Delete_Hierarchy_multi_tip;
	}
	/**
     * Tooltip for the custom property properties button.
	 */
	public static String Properties_CustomProperty_tip(  ){
		return getLocaleMessages(defaultLocale).Properties_CustomProperty_tip_impl(   );
	}
	public static String Properties_CustomProperty_tip( Locale locale ){
		return getLocaleMessages(locale).Properties_CustomProperty_tip_impl(   );
	}

	private String Properties_CustomProperty_tip_impl(  ) {
		return Properties_CustomProperty_tip;
	}
	/**
     * Account type table column title.
	 */
	public static String Column_AccountType_header_title(  ){
		return getLocaleMessages(defaultLocale).Column_AccountType_header_title_impl(   );
	}
	public static String Column_AccountType_header_title( Locale locale ){
		return getLocaleMessages(locale).Column_AccountType_header_title_impl(   );
	}

	private String Column_AccountType_header_title_impl(  ) {
		return Column_AccountType_header_title;
	}
	/**
     * Tooltip for deleting a single hierarchy.
	 */
	public static String Delete_Hierarchy_single_tip(  ){
		return getLocaleMessages(defaultLocale).Delete_Hierarchy_single_tip_impl(   );
	}
	public static String Delete_Hierarchy_single_tip( Locale locale ){
		return getLocaleMessages(locale).Delete_Hierarchy_single_tip_impl(   );
	}

	private String Delete_Hierarchy_single_tip_impl(  ) {
		return Delete_Hierarchy_single_tip;
	}
	/**
     * Error message for lock errors while deleting a hierarchy.
	 */
	public static String Hierarchy_Delete_LockError_txt(  ){
		return getLocaleMessages(defaultLocale).Hierarchy_Delete_LockError_txt_impl(   );
	}
	public static String Hierarchy_Delete_LockError_txt( Locale locale ){
		return getLocaleMessages(locale).Hierarchy_Delete_LockError_txt_impl(   );
	}

	private String Hierarchy_Delete_LockError_txt_impl(  ) {
		return Hierarchy_Delete_LockError_txt;
	}
	/**
     * Error message when the dimension to duplicate no longer exists.
	 */
	public static String Validation_Error_Duplicate_Dimension_NoLongerExists_fmt_txt(  Object dimensionName ){
		return getLocaleMessages(defaultLocale).Validation_Error_Duplicate_Dimension_NoLongerExists_fmt_txt_impl( dimensionName );
	}
	public static String Validation_Error_Duplicate_Dimension_NoLongerExists_fmt_txt( Locale locale, Object dimensionName ){
		return getLocaleMessages(locale).Validation_Error_Duplicate_Dimension_NoLongerExists_fmt_txt_impl( dimensionName );
	}

	private String Validation_Error_Duplicate_Dimension_NoLongerExists_fmt_txt_impl( Object dimensionName ) {
		return MessageFormat.format( Validation_Error_Duplicate_Dimension_NoLongerExists_fmt_txt, dimensionName );
	}
	/**
     * Unknown error when exporting a dimension.
	 */
	public static String Export_Dimension_error_unknown_txt(  ){
		return getLocaleMessages(defaultLocale).Export_Dimension_error_unknown_txt_impl(   );
	}
	public static String Export_Dimension_error_unknown_txt( Locale locale ){
		return getLocaleMessages(locale).Export_Dimension_error_unknown_txt_impl(   );
	}

	private String Export_Dimension_error_unknown_txt_impl(  ) {
		return Export_Dimension_error_unknown_txt;
	}
	/**
     * New period type page summary message.
	 */
	public static String Member_New_PeriodType_summary_txt(  ){
		return getLocaleMessages(defaultLocale).Member_New_PeriodType_summary_txt_impl(   );
	}
	public static String Member_New_PeriodType_summary_txt( Locale locale ){
		return getLocaleMessages(locale).Member_New_PeriodType_summary_txt_impl(   );
	}

	private String Member_New_PeriodType_summary_txt_impl(  ) {
		return Member_New_PeriodType_summary_txt;
	}
	/**
     * Label of the action that moves a hierarchy member down.
	 */
	public static String Move_Down_HierarchyMember_action_label(  ){
		return getLocaleMessages(defaultLocale).Move_Down_HierarchyMember_action_label_impl(   );
	}
	public static String Move_Down_HierarchyMember_action_label( Locale locale ){
		return getLocaleMessages(locale).Move_Down_HierarchyMember_action_label_impl(   );
	}

	private String Move_Down_HierarchyMember_action_label_impl(  ) {
		return Move_Down_HierarchyMember_action_label;
	}
	/**
     * Tooltip for the data locale properties button.
	 */
	public static String Properties_DataLocale_tip(  ){
		return getLocaleMessages(defaultLocale).Properties_DataLocale_tip_impl(   );
	}
	public static String Properties_DataLocale_tip( Locale locale ){
		return getLocaleMessages(locale).Properties_DataLocale_tip_impl(   );
	}

	private String Properties_DataLocale_tip_impl(  ) {
		return Properties_DataLocale_tip;
	}
	/**
     * Tooltip for deleting a single dimension type.
	 */
	public static String Delete_DimensionType_single_tip(  ){
		return getLocaleMessages(defaultLocale).Delete_DimensionType_single_tip_impl(   );
	}
	public static String Delete_DimensionType_single_tip( Locale locale ){
		return getLocaleMessages(locale).Delete_DimensionType_single_tip_impl(   );
	}

	private String Delete_DimensionType_single_tip_impl(  ) {
		return Delete_DimensionType_single_tip;
	}
	/**
     * Value column header of the member custom properties dialog.
	 */
	public static String Member_CustomProperties_Dialog_Value_header_title(  ){
		return getLocaleMessages(defaultLocale).Member_CustomProperties_Dialog_Value_header_title_impl(   );
	}
	public static String Member_CustomProperties_Dialog_Value_header_title( Locale locale ){
		return getLocaleMessages(locale).Member_CustomProperties_Dialog_Value_header_title_impl(   );
	}

	private String Member_CustomProperties_Dialog_Value_header_title_impl(  ) {
		return Member_CustomProperties_Dialog_Value_header_title;
	}
	/**
     * Window title for creating a dimension type.
	 */
	public static String DimensionType_New_window_title(  ){
		return getLocaleMessages(defaultLocale).DimensionType_New_window_title_impl(   );
	}
	public static String DimensionType_New_window_title( Locale locale ){
		return getLocaleMessages(locale).DimensionType_New_window_title_impl(   );
	}

	private String DimensionType_New_window_title_impl(  ) {
		return DimensionType_New_window_title;
	}
	/**
     * Country/region column header of the data locales table.
	 */
	public static String Column_DataLocales_CountryRegion_header_title(  ){
		return getLocaleMessages(defaultLocale).Column_DataLocales_CountryRegion_header_title_impl(   );
	}
	public static String Column_DataLocales_CountryRegion_header_title( Locale locale ){
		return getLocaleMessages(locale).Column_DataLocales_CountryRegion_header_title_impl(   );
	}

	private String Column_DataLocales_CountryRegion_header_title_impl(  ) {
		return Column_DataLocales_CountryRegion_header_title;
	}
	/**
     * Error message when the member to set as default is not part of the hierarchy.
	 */
	public static String Validation_Error_SetDefault_Member_NotPartOfHierarchy_fmt_txt(  Object Node ){
		return getLocaleMessages(defaultLocale).Validation_Error_SetDefault_Member_NotPartOfHierarchy_fmt_txt_impl( Node );
	}
	public static String Validation_Error_SetDefault_Member_NotPartOfHierarchy_fmt_txt( Locale locale, Object Node ){
		return getLocaleMessages(locale).Validation_Error_SetDefault_Member_NotPartOfHierarchy_fmt_txt_impl( Node );
	}

	private String Validation_Error_SetDefault_Member_NotPartOfHierarchy_fmt_txt_impl( Object Node ) {
		return MessageFormat.format( Validation_Error_SetDefault_Member_NotPartOfHierarchy_fmt_txt, Node );
	}
	/**
     * Creation method choice for copying members from other dimensions.
	 */
	public static String Member_New_CreationMethod_Choice_CopyFromOtherDimensions_txt(  ){
		return getLocaleMessages(defaultLocale).Member_New_CreationMethod_Choice_CopyFromOtherDimensions_txt_impl(   );
	}
	public static String Member_New_CreationMethod_Choice_CopyFromOtherDimensions_txt( Locale locale ){
		return getLocaleMessages(locale).Member_New_CreationMethod_Choice_CopyFromOtherDimensions_txt_impl(   );
	}

	private String Member_New_CreationMethod_Choice_CopyFromOtherDimensions_txt_impl(  ) {
		return Member_New_CreationMethod_Choice_CopyFromOtherDimensions_txt;
	}
	/**
     * Lock comment for creating a hierarchy.
	 */
	public static String Hierarchy_New_LockComment_txt(  ){
		return getLocaleMessages(defaultLocale).Hierarchy_New_LockComment_txt_impl(   );
	}
	public static String Hierarchy_New_LockComment_txt( Locale locale ){
		return getLocaleMessages(locale).Hierarchy_New_LockComment_txt_impl(   );
	}

	private String Hierarchy_New_LockComment_txt_impl(  ) {
		return Hierarchy_New_LockComment_txt;
	}
	/**
     * "All values" option of the account intercompany type find option.
	 */
	public static String Find_Options_Account_IntercompanyType_allValues_txt(  ){
		return getLocaleMessages(defaultLocale).Find_Options_Account_IntercompanyType_allValues_txt_impl(   );
	}
	public static String Find_Options_Account_IntercompanyType_allValues_txt( Locale locale ){
		return getLocaleMessages(locale).Find_Options_Account_IntercompanyType_allValues_txt_impl(   );
	}

	private String Find_Options_Account_IntercompanyType_allValues_txt_impl(  ) {
		return Find_Options_Account_IntercompanyType_allValues_txt;
	}
	/**
     * Dimension type name label.
	 */
	public static String Dimension_TypeName_txt(  ){
		return getLocaleMessages(defaultLocale).Dimension_TypeName_txt_impl(   );
	}
	public static String Dimension_TypeName_txt( Locale locale ){
		return getLocaleMessages(locale).Dimension_TypeName_txt_impl(   );
	}

	private String Dimension_TypeName_txt_impl(  ) {
		return Dimension_TypeName_txt;
	}
	/**
     * Description of the ID page of the new member wizard.
	 */
	public static String Member_New_IDPage_description_txt(  ){
		return getLocaleMessages(defaultLocale).Member_New_IDPage_description_txt_impl(   );
	}
	public static String Member_New_IDPage_description_txt( Locale locale ){
		return getLocaleMessages(locale).Member_New_IDPage_description_txt_impl(   );
	}

	private String Member_New_IDPage_description_txt_impl(  ) {
		return Member_New_IDPage_description_txt;
	}
	/**
     * Window title of the member selector for adding members.
	 */
	public static String DimensionMember_Selector_Add_Members_window_title_fmt(  Object dimensionType ){
		return getLocaleMessages(defaultLocale).DimensionMember_Selector_Add_Members_window_title_fmt_impl( dimensionType );
	}
	public static String DimensionMember_Selector_Add_Members_window_title_fmt( Locale locale, Object dimensionType ){
		return getLocaleMessages(locale).DimensionMember_Selector_Add_Members_window_title_fmt_impl( dimensionType );
	}

	private String DimensionMember_Selector_Add_Members_window_title_fmt_impl( Object dimensionType ) {
		return MessageFormat.format( DimensionMember_Selector_Add_Members_window_title_fmt, dimensionType );
	}
	/**
     * Creation method column title for adding members.
	 */
	public static String Member_Add_CreationMethod_header_title(  ){
		return getLocaleMessages(defaultLocale).Member_Add_CreationMethod_header_title_impl(   );
	}
	public static String Member_Add_CreationMethod_header_title( Locale locale ){
		return getLocaleMessages(locale).Member_Add_CreationMethod_header_title_impl(   );
	}

	private String Member_Add_CreationMethod_header_title_impl(  ) {
		return Member_Add_CreationMethod_header_title;
	}
	/**
     * Error message when the source hierarchy of an add operation no longer exists.
	 */
	public static String Validation_Error_Add_Source_Hierarchy_NoLongerExists_fmt_txt(  Object hierarchyName ){
		return getLocaleMessages(defaultLocale).Validation_Error_Add_Source_Hierarchy_NoLongerExists_fmt_txt_impl( hierarchyName );
	}
	public static String Validation_Error_Add_Source_Hierarchy_NoLongerExists_fmt_txt( Locale locale, Object hierarchyName ){
		return getLocaleMessages(locale).Validation_Error_Add_Source_Hierarchy_NoLongerExists_fmt_txt_impl( hierarchyName );
	}

	private String Validation_Error_Add_Source_Hierarchy_NoLongerExists_fmt_txt_impl( Object hierarchyName ) {
		return MessageFormat.format( Validation_Error_Add_Source_Hierarchy_NoLongerExists_fmt_txt, hierarchyName );
	}
	/**
     * Identification page header of the new custom property wizard.
	 */
	public static String CustomProperty_New_wizard_Identification_header_title(  ){
		return getLocaleMessages(defaultLocale).CustomProperty_New_wizard_Identification_header_title_impl(   );
	}
	public static String CustomProperty_New_wizard_Identification_header_title( Locale locale ){
		return getLocaleMessages(locale).CustomProperty_New_wizard_Identification_header_title_impl(   );
	}

	private String CustomProperty_New_wizard_Identification_header_title_impl(  ) {
		return CustomProperty_New_wizard_Identification_header_title;
	}
	/**
     * Window title of the member custom properties dialog.
	 */
	public static String Member_CustomProperties_Dialog_window_title(  ){
		return getLocaleMessages(defaultLocale).Member_CustomProperties_Dialog_window_title_impl(   );
	}
	public static String Member_CustomProperties_Dialog_window_title( Locale locale ){
		return getLocaleMessages(locale).Member_CustomProperties_Dialog_window_title_impl(   );
	}

	private String Member_CustomProperties_Dialog_window_title_impl(  ) {
		return Member_CustomProperties_Dialog_window_title;
	}
	/**
     * Tooltip for the properties button with multiple members.
	 */
	public static String Properties_Member_multi_tip(  ){
		return getLocaleMessages(defaultLocale).Properties_Member_multi_tip_impl(   );
	}
	public static String Properties_Member_multi_tip( Locale locale ){
		return getLocaleMessages(locale).Properties_Member_multi_tip_impl(   );
	}

	private String Properties_Member_multi_tip_impl(  ) {
		return Properties_Member_multi_tip;
	}
	/**
     * Tooltip for duplicating a hierarchy.
	 */
	public static String Duplicate_Hierarchy_tip(  ){
		return getLocaleMessages(defaultLocale).Duplicate_Hierarchy_tip_impl(   );
	}
	public static String Duplicate_Hierarchy_tip( Locale locale ){
		return getLocaleMessages(locale).Duplicate_Hierarchy_tip_impl(   );
	}

	private String Duplicate_Hierarchy_tip_impl(  ) {
		return Duplicate_Hierarchy_tip;
	}
	/**
     * Error message when copying a member with nothing selected.
	 */
	public static String Member_CopyMember_NothingSelected_error_txt(  ){
		return getLocaleMessages(defaultLocale).Member_CopyMember_NothingSelected_error_txt_impl(   );
	}
	public static String Member_CopyMember_NothingSelected_error_txt( Locale locale ){
		return getLocaleMessages(locale).Member_CopyMember_NothingSelected_error_txt_impl(   );
	}

	private String Member_CopyMember_NothingSelected_error_txt_impl(  ) {
		return Member_CopyMember_NothingSelected_error_txt;
	}
	/**
     * Error message when a single selected dimension type to delete is unknown.
	 */
	public static String Delete_DimensionType_error_singleSelection_unknown_fmt_txt(  Object dimensionTypeName, Object dimensionName ){
		return getLocaleMessages(defaultLocale).Delete_DimensionType_error_singleSelection_unknown_fmt_txt_impl( dimensionTypeName, dimensionName );
	}
	public static String Delete_DimensionType_error_singleSelection_unknown_fmt_txt( Locale locale, Object dimensionTypeName, Object dimensionName ){
		return getLocaleMessages(locale).Delete_DimensionType_error_singleSelection_unknown_fmt_txt_impl( dimensionTypeName, dimensionName );
	}

	private String Delete_DimensionType_error_singleSelection_unknown_fmt_txt_impl( Object dimensionTypeName, Object dimensionName ) {
		return MessageFormat.format( Delete_DimensionType_error_singleSelection_unknown_fmt_txt, dimensionTypeName, dimensionName );
	}
	/**
     * Error message when the member to duplicate no longer exists.
	 */
	public static String Validation_Error_Duplicate_Member_NoLongerExists_fmt_txt(  Object dimensionName ){
		return getLocaleMessages(defaultLocale).Validation_Error_Duplicate_Member_NoLongerExists_fmt_txt_impl( dimensionName );
	}
	public static String Validation_Error_Duplicate_Member_NoLongerExists_fmt_txt( Locale locale, Object dimensionName ){
		return getLocaleMessages(locale).Validation_Error_Duplicate_Member_NoLongerExists_fmt_txt_impl( dimensionName );
	}

	private String Validation_Error_Duplicate_Member_NoLongerExists_fmt_txt_impl( Object dimensionName ) {
		return MessageFormat.format( Validation_Error_Duplicate_Member_NoLongerExists_fmt_txt, dimensionName );
	}
	/**
     * Error message for lock errors while setting the default member of a hierarchy.
	 */
	public static String Hierarchy_SetDefault_Member_LockError_txt(  ){
		return getLocaleMessages(defaultLocale).Hierarchy_SetDefault_Member_LockError_txt_impl(   );
	}
	public static String Hierarchy_SetDefault_Member_LockError_txt( Locale locale ){
		return getLocaleMessages(locale).Hierarchy_SetDefault_Member_LockError_txt_impl(   );
	}

	private String Hierarchy_SetDefault_Member_LockError_txt_impl(  ) {
		return Hierarchy_SetDefault_Member_LockError_txt;
	}
	/**
     * Type group box title of the new custom property wizard.
	 */
	public static String CustomProperty_New_wizard_Type_groupbox_title(  ){
		return getLocaleMessages(defaultLocale).CustomProperty_New_wizard_Type_groupbox_title_impl(   );
	}
	public static String CustomProperty_New_wizard_Type_groupbox_title( Locale locale ){
		return getLocaleMessages(locale).CustomProperty_New_wizard_Type_groupbox_title_impl(   );
	}

	private String CustomProperty_New_wizard_Type_groupbox_title_impl(  ) {
		return CustomProperty_New_wizard_Type_groupbox_title;
	}
	/**
     * Error message when the target member of a move is no longer in the hierarchy.
	 */
	public static String Validation_Error_Move_Target_Member_NoLongerInHierarchy_fmt_txt(  Object Node ){
		return getLocaleMessages(defaultLocale).Validation_Error_Move_Target_Member_NoLongerInHierarchy_fmt_txt_impl( Node );
	}
	public static String Validation_Error_Move_Target_Member_NoLongerInHierarchy_fmt_txt( Locale locale, Object Node ){
		return getLocaleMessages(locale).Validation_Error_Move_Target_Member_NoLongerInHierarchy_fmt_txt_impl( Node );
	}

	private String Validation_Error_Move_Target_Member_NoLongerInHierarchy_fmt_txt_impl( Object Node ) {
		return MessageFormat.format( Validation_Error_Move_Target_Member_NoLongerInHierarchy_fmt_txt, Node );
	}
}
