/*
 * Gives typed access to the shared message texts: each static method names one key and returns its
 * text, formatted with the method's arguments when it takes any. Every call looks the bundle up
 * afresh through ResourceBundle, which caches loaded bundles, and reads the default locale at that
 * moment, so a changed default locale shows on the next call. A key missing from the bundle makes
 * the call throw MissingResourceException.
 */
package com.ralnoro.solutions.rcp.commons.ui;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * The messages shared by the solutions plug-ins, from the bundle CommonResources of the default locale.
 */
public class CommonResources {
   /**
    * Base name of the properties bundle; ResourceBundle tries locale-suffixed variants of it first
    * and uses this base as the last fallback.
    */
   private static final String BUNDLE_NAME = "com.ralnoro.solutions.rcp.commons.ui.CommonResources";

   /**
    * No instances; all access is static.
    */
   private CommonResources() {
   }

   private static String text(final String key, final Object... args) {
      // The loader that loaded this class is passed, so the properties are searched on the same
      // class path as this class.
      String pattern = ResourceBundle.getBundle(BUNDLE_NAME, Locale.getDefault(), CommonResources.class.getClassLoader()).getString(key);
      // Without arguments the pattern comes back untouched, so quotes and braces in it stay
      // literal; with arguments MessageFormat reads single quotes as escapes and {0}, {1} as
      // argument slots.
      return args.length == 0 ? pattern : MessageFormat.format(pattern, args);
   }

   /**
    * Like every method here without arguments, returns the raw bundle text.
    */
   public static String Error_window_title() {
      return text("Error_window_title");
   }

   public static String Window_menu() {
      return text("Window_menu");
   }

   public static String LogonError_txt() {
      return text("LogonError_txt");
   }

   /**
    * handleUnknownException puts this after the exception's own message, or uses it alone.
    */
   public static String SeeLog_txt() {
      return text("SeeLog_txt");
   }

   public static String Column_Code_header_title() {
      return text("Column_Code_header_title");
   }

   public static String Column_Name_header_title() {
      return text("Column_Name_header_title");
   }

   public static String Column_Description_header_title() {
      return text("Column_Description_header_title");
   }

   public static String Msg_ContinuePrompt_txt() {
      return text("Msg_ContinuePrompt_txt");
   }

   public static String ETLStatus_validationError_txt() {
      return text("ETLStatus_validationError_txt");
   }

   public static String Warning_window_title() {
      return text("Warning_window_title");
   }

   public static String ETLStatus_invalid_txt() {
      return text("ETLStatus_invalid_txt");
   }

   /**
    * True_txt and False_txt are separate keys; no boolean is mapped to a text here, so callers
    * pick which to call.
    */
   public static String True_txt() {
      return text("True_txt");
   }

   public static String False_txt() {
      return text("False_txt");
   }

   public static String Properties_action_label() {
      return text("Properties_action_label");
   }

   public static String Name_control_label() {
      return text("Name_control_label");
   }

   /**
    * The three LoadStatus texts are separate keys; nothing here ties them to a status value.
    */
   public static String LoadStatus_success_txt() {
      return text("LoadStatus_success_txt");
   }

   public static String LoadStatus_inProgress_txt() {
      return text("LoadStatus_inProgress_txt");
   }

   public static String LoadStatus_error_txt() {
      return text("LoadStatus_error_txt");
   }

   public static String Duplicate_action_label() {
      return text("Duplicate_action_label");
   }

   public static String Description_control_label() {
      return text("Description_control_label");
   }

   public static String Delete_action_label() {
      return text("Delete_action_label");
   }

   public static String DateCellEditor_DateSelector_window_title() {
      return text("DateCellEditor_DateSelector_window_title");
   }

   /**
    * arg0 fills {0}; MessageFormat turns numbers and dates into text for the locale and writes a
    * null argument as null.
    */
   public static String ReadOnly_window_title_fmt(final Object arg0) {
      return text("ReadOnly_window_title_fmt", arg0);
   }

   public static String ColumnSelector_window_title() {
      return text("ColumnSelector_window_title");
   }

   public static String ColumnSelector_txt() {
      return text("ColumnSelector_txt");
   }

   public static String DualListSelector_Add_action_label() {
      return text("DualListSelector_Add_action_label");
   }

   public static String DualListSelector_AddAll_action_label() {
      return text("DualListSelector_AddAll_action_label");
   }

   public static String DualListSelector_Remove_action_label() {
      return text("DualListSelector_Remove_action_label");
   }

   public static String DualListSelector_RemoveAll_action_label() {
      return text("DualListSelector_RemoveAll_action_label");
   }

   public static String DualListSelector_Up_action_label() {
      return text("DualListSelector_Up_action_label");
   }

   public static String DualListSelector_Down_action_label() {
      return text("DualListSelector_Down_action_label");
   }

   public static String Column_Type_header_title() {
      return text("Column_Type_header_title");
   }

   public static String Column_PeriodType_header_title() {
      return text("Column_PeriodType_header_title");
   }

   public static String Column_DimensionType_header_title() {
      return text("Column_DimensionType_header_title");
   }

   public static String Code_control_label() {
      return text("Code_control_label");
   }

   /**
    * The LockFailed methods differ only by key; each puts arg0 into the {0} slot of its own
    * pattern.
    */
   public static String LockFailed_Properties_fmt_txt(final Object arg0) {
      return text("LockFailed_Properties_fmt_txt", arg0);
   }

   public static String LockFailed_Delete_fmt_txt(final Object arg0) {
      return text("LockFailed_Delete_fmt_txt", arg0);
   }

   public static String LockFailed_Copy_fmt_txt(final Object arg0) {
      return text("LockFailed_Copy_fmt_txt", arg0);
   }

   public static String LockFailed_Remove_fmt_txt(final Object arg0) {
      return text("LockFailed_Remove_fmt_txt", arg0);
   }

   public static String LockFailed_New_fmt_txt(final Object arg0) {
      return text("LockFailed_New_fmt_txt", arg0);
   }

   public static String LockFailed_Export_fmt_txt(final Object arg0) {
      return text("LockFailed_Export_fmt_txt", arg0);
   }

   /**
    * The Multi variants use their own keys and take one argument, as the single ones do.
    */
   public static String LockFailed_Multi_Delete_fmt_txt(final Object arg0) {
      return text("LockFailed_Multi_Delete_fmt_txt", arg0);
   }

   public static String LockFailed_Multi_Copy_fmt_txt(final Object arg0) {
      return text("LockFailed_Multi_Copy_fmt_txt", arg0);
   }

   public static String LockFailed_Multi_Properties_fmt_txt(final Object arg0) {
      return text("LockFailed_Multi_Properties_fmt_txt", arg0);
   }

   public static String LockFailed_Multi_Remove_fmt_txt(final Object arg0) {
      return text("LockFailed_Multi_Remove_fmt_txt", arg0);
   }

   public static String Delete_Confirm_window_title() {
      return text("Delete_Confirm_window_title");
   }

   /**
    * SolutionsCommonsUIUtils.confirmDelete fills this with the joined item names.
    */
   public static String Delete_Confirm_fmt(final Object arg0) {
      return text("Delete_Confirm_fmt", arg0);
   }

   public static String Remove_Confirm_window_title() {
      return text("Remove_Confirm_window_title");
   }

   /**
    * Filled the same way by confirmRemove.
    */
   public static String Remove_Confirm_fmt(final Object arg0) {
      return text("Remove_Confirm_fmt", arg0);
   }

   public static String Delete_Dependency_Warning_single_fmt(final Object arg0) {
      return text("Delete_Dependency_Warning_single_fmt", arg0);
   }

   public static String Delete_Dependency_Warning_multi_fmt(final Object arg0) {
      return text("Delete_Dependency_Warning_multi_fmt", arg0);
   }

   /**
    * The two arguments fill {0} and {1} in order.
    */
   public static String NameDescriptionTemplate_fmt(final Object arg0, final Object arg1) {
      return text("NameDescriptionTemplate_fmt", arg0, arg1);
   }

   public static String Identification_header_title() {
      return text("Identification_header_title");
   }

   public static String Name_required_txt() {
      return text("Name_required_txt");
   }

   /**
    * If the slot is a plain {0}, a number such as 1000 is printed with the locale's grouping, as
    * 1,000 in English.
    */
   public static String Name_tooLong_fmt_txt(final Object arg0) {
      return text("Name_tooLong_fmt_txt", arg0);
   }

   public static String Name_invalid_txt() {
      return text("Name_invalid_txt");
   }

   public static String Name_inUse_fmt_txt(final Object arg0) {
      return text("Name_inUse_fmt_txt", arg0);
   }

   /**
    * CopyName_fmt_txt takes one argument and CopyNameN_fmt_txt two; each only fills its own
    * pattern, and no numbering is worked out here.
    */
   public static String CopyName_fmt_txt(final Object arg0) {
      return text("CopyName_fmt_txt", arg0);
   }

   public static String CopyNameN_fmt_txt(final Object arg0, final Object arg1) {
      return text("CopyNameN_fmt_txt", arg0, arg1);
   }

   public static String Refresh_action_label() {
      return text("Refresh_action_label");
   }

   public static String StepCount_fmt_txt(final Object arg0, final Object arg1) {
      return text("StepCount_fmt_txt", arg0, arg1);
   }

   public static String Code_required_txt() {
      return text("Code_required_txt");
   }

   public static String Code_tooLong_fmt_txt(final Object arg0) {
      return text("Code_tooLong_fmt_txt", arg0);
   }

   public static String Code_invalid_txt() {
      return text("Code_invalid_txt");
   }

   public static String Code_inUse_fmt_txt(final Object arg0) {
      return text("Code_inUse_fmt_txt", arg0);
   }

   public static String Description_tooLong_fmt_txt(final Object arg0) {
      return text("Description_tooLong_fmt_txt", arg0);
   }

   public static String Description_invalid_txt() {
      return text("Description_invalid_txt");
   }

   /**
    * The parameter is named server here and user in User_tip, but both only fill {0}.
    */
   public static String Environment_tip(Object server) {
      return text("Environment_tip", server);
   }

   public static String User_tip(Object user) {
      return text("User_tip", user);
   }
}
