/*
 * Looks up the Swing bridge's user texts in a properties bundle. Every public getter passes one
 * fixed key to text, which fetches the bundle for the current default locale. text returns the
 * pattern as stored, or, when the getter takes arguments, fills it in with MessageFormat. The
 * class holds no state but the bundle name and cannot be instantiated. getResourceBundle is also
 * public for callers that want the bundle itself or another locale's. Getters with and without
 * parameters treat quotes and braces in the stored text differently, so each entry must be written
 * for the kind of getter that reads it.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.bridge;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * The messages of the Swing bridge, from the bundle Resources beside this class; each getter reads the key of its own name
 * (getter name without "get") and fills in its arguments.
 */
public final class Resources {

    /**
     * A dotted base name; ResourceBundle resolves it to Resources.properties and locale variants
     * such as Resources_fr.properties in this package's folder, or to a class of that name.
     */
    private static final String BUNDLE_NAME = "com.ralnoro.solutions.rcp.dimensions.internal.bridge.Resources";

    /**
     * Private, so the class is only ever used through its static methods.
     */
    private Resources() {
    }

    /**
     * Reads Locale.getDefault() on every call, so a later change of the default locale affects the
     * next text fetched. ResourceBundle caches loaded bundles, so repeat calls do not reread the
     * file.
     */
    public static ResourceBundle getResourceBundle() {
        return getResourceBundle(Locale.getDefault());
    }

    /**
     * Searches with this class's own loader, so the bundle is found beside the class whatever the
     * thread's context loader is. A locale with no file of its own falls back to less specific
     * variants, for example fr_CA to fr, then to the default locale's files or the base file. If
     * even the base file is missing, getBundle throws MissingResourceException.
     */
    public static ResourceBundle getResourceBundle(Locale locale) {
        return ResourceBundle.getBundle(BUNDLE_NAME, locale, Resources.class.getClassLoader());
    }

    /**
     * Every getter ends here. A key missing from the bundle makes getString throw
     * MissingResourceException at the call, not when the class loads. With arguments, {0} takes
     * the first and {1} the second, so a pattern "{1} of {0}" with "a" and "b" gives "b of a".
     */
    private static String text(String key, Object... args) {
        String pattern = getResourceBundle().getString(key);
        // Without arguments the pattern is returned untouched, so quotes and braces show exactly
        // as stored. Through MessageFormat, a single apostrophe starts a quoted part and is
        // dropped, and "''" prints one apostrophe. A pattern "Can''t" therefore shows "Can''t"
        // from a getter without parameters and "Can't" from one with them.
        return args.length == 0 ? pattern : MessageFormat.format(pattern, args);
    }

    /**
     * Like every getter without parameters, returns the stored entry with no formatting at all, so
     * a {0} written in its pattern would appear literally.
     */
    public static String getAddActionLabel() {
        return text("AddActionLabel");
    }

    public static String getAddEllipsisActionLabel() {
        return text("AddEllipsisActionLabel");
    }

    public static String getAddEllipsisTip() {
        return text("AddEllipsisTip");
    }

    public static String getAddTip() {
        return text("AddTip");
    }

    public static String getAddUserDialogTitleTxt() {
        return text("AddUserDialogTitleTxt");
    }

    public static String getAddUserDialogUsersOnlyTitleTxt() {
        return text("AddUserDialogUsersOnlyTitleTxt");
    }

    /**
     * The one parameter is passed as a single Object, so even null or an array stays one argument.
     * Null prints as "null", and an Object[] is not spread over {0} and {1}.
     */
    public static String getAuditEntryTransformInvalidTypeExFmtTxt(Object arg0) {
        return text("AuditEntryTransformInvalidTypeExFmtTxt", arg0);
    }

    public static String getAuditPaneActionColLabelTxt() {
        return text("AuditPaneActionColLabelTxt");
    }

    public static String getAuditPaneDateColLabelTxt() {
        return text("AuditPaneDateColLabelTxt");
    }

    public static String getAuditPanePropNameColLabelTxt() {
        return text("AuditPanePropNameColLabelTxt");
    }

    public static String getAuditPanePropNewValueColLabelTxt() {
        return text("AuditPanePropNewValueColLabelTxt");
    }

    public static String getAuditPanePropOldValueColLabelTxt() {
        return text("AuditPanePropOldValueColLabelTxt");
    }

    public static String getAuditPaneTitleTxt() {
        return text("AuditPaneTitleTxt");
    }

    public static String getAuditPaneUserColLabelTxt() {
        return text("AuditPaneUserColLabelTxt");
    }

    /**
     * A Number argument is formatted with the default locale's number format, so 1234 becomes
     * "1,234" under Locale.US. A Date uses the locale's date and time format, and any other object
     * prints through toString.
     */
    public static String getBaseObjectPropertiesFmtTxt(Object arg0) {
        return text("BaseObjectPropertiesFmtTxt", arg0);
    }

    public static String getColumnAccountBalanceTypeFilterAllValueTxt() {
        return text("ColumnAccountBalanceTypeFilterAllValueTxt");
    }

    public static String getColumnAccountBalanceTypeLabelTxt() {
        return text("ColumnAccountBalanceTypeLabelTxt");
    }

    public static String getColumnAccountExchangeRateTypeFilterAllValueTxt() {
        return text("ColumnAccountExchangeRateTypeFilterAllValueTxt");
    }

    public static String getColumnAccountExchangeRateTypeLabelTxt() {
        return text("ColumnAccountExchangeRateTypeLabelTxt");
    }

    public static String getColumnAccountIntercompanyFilterAllValueTxt() {
        return text("ColumnAccountIntercompanyFilterAllValueTxt");
    }

    public static String getColumnAccountIntercompanyLabelTxt() {
        return text("ColumnAccountIntercompanyLabelTxt");
    }

    public static String getColumnAccountTypeFilterAllValueTxt() {
        return text("ColumnAccountTypeFilterAllValueTxt");
    }

    public static String getColumnAccountTypeLabelTxt() {
        return text("ColumnAccountTypeLabelTxt");
    }

    public static String getColumnDimensionLabelTxt() {
        return text("ColumnDimensionLabelTxt");
    }

    public static String getColumnDimensionTypeLabelTxt() {
        return text("ColumnDimensionTypeLabelTxt");
    }

    public static String getColumnFormulaCountHeaderTitle() {
        return text("ColumnFormulaCountHeaderTitle");
    }

    public static String getColumnFormulaRangeMemberSelectionRuleTxt() {
        return text("ColumnFormulaRangeMemberSelectionRuleTxt");
    }

    public static String getColumnFormulaRankTxt() {
        return text("ColumnFormulaRankTxt");
    }

    public static String getColumnFormulaTypeHeaderTitle() {
        return text("ColumnFormulaTypeHeaderTitle");
    }

    public static String getColumnHierarchyLabelTxt() {
        return text("ColumnHierarchyLabelTxt");
    }

    public static String getColumnMemberAdditiveLabelTxt() {
        return text("ColumnMemberAdditiveLabelTxt");
    }

    public static String getColumnMemberCodeLabelTxt() {
        return text("ColumnMemberCodeLabelTxt");
    }

    public static String getColumnMemberDefaultHeaderTitle() {
        return text("ColumnMemberDefaultHeaderTitle");
    }

    public static String getColumnMemberHierarchiesAllEntryTxt() {
        return text("ColumnMemberHierarchiesAllEntryTxt");
    }

    public static String getColumnMemberHierarchiesLabelTxt() {
        return text("ColumnMemberHierarchiesLabelTxt");
    }

    public static String getColumnMemberHierarchiesNotInAHierarchyTxt() {
        return text("ColumnMemberHierarchiesNotInAHierarchyTxt");
    }

    public static String getColumnMemberInHierarchyLabelTxt() {
        return text("ColumnMemberInHierarchyLabelTxt");
    }

    public static String getColumnMemberLabelTxt() {
        return text("ColumnMemberLabelTxt");
    }

    public static String getColumnMetadataEntityCodeLabelTxt() {
        return text("ColumnMetadataEntityCodeLabelTxt");
    }

    public static String getColumnMetadataEntityDescriptionLabelTxt() {
        return text("ColumnMetadataEntityDescriptionLabelTxt");
    }

    public static String getColumnMetadataEntityIdLabelTxt() {
        return text("ColumnMetadataEntityIdLabelTxt");
    }

    public static String getColumnMetadataEntityNameLabelTxt() {
        return text("ColumnMetadataEntityNameLabelTxt");
    }

    public static String getColumnOrgFunctionalCurrencyLabelTxt() {
        return text("ColumnOrgFunctionalCurrencyLabelTxt");
    }

    public static String getColumnOrgReportingEntityFilterAllValueTxt() {
        return text("ColumnOrgReportingEntityFilterAllValueTxt");
    }

    public static String getColumnOrgReportingEntityLabelTxt() {
        return text("ColumnOrgReportingEntityLabelTxt");
    }

    public static String getColumnTimeEndDateLabelTxt() {
        return text("ColumnTimeEndDateLabelTxt");
    }

    public static String getColumnTimePeriodTypeNameLabelTxt() {
        return text("ColumnTimePeriodTypeNameLabelTxt");
    }

    public static String getColumnTimeStartDateLabelTxt() {
        return text("ColumnTimeStartDateLabelTxt");
    }

    public static String getCommentCellEditorCommentTitleTxt() {
        return text("CommentCellEditorCommentTitleTxt");
    }

    public static String getCommentCellEditorViewCommentTxt() {
        return text("CommentCellEditorViewCommentTxt");
    }

    /**
     * Takes two arguments, for {0} and {1}. A placeholder with no matching argument, such as {2},
     * is left in the result as written.
     */
    public static String getDefaultListColumnModelAllEntryFmt(Object arg0, Object arg1) {
        return text("DefaultListColumnModelAllEntryFmt", arg0, arg1);
    }

    public static String getDefaultLocaleNotationSymbolTxt() {
        return text("DefaultLocaleNotationSymbolTxt");
    }

    /**
     * An unquoted brace in this pattern that does not form a placeholder makes MessageFormat throw
     * IllegalArgumentException, so literal braces must be quoted as '{'.
     */
    public static String getDefaultLocaleSymbolNoteFmtTxt(Object arg0) {
        return text("DefaultLocaleSymbolNoteFmtTxt", arg0);
    }

    public static String getDeleteActionLabel() {
        return text("DeleteActionLabel");
    }

    public static String getDeleteEllipsisActionLabel() {
        return text("DeleteEllipsisActionLabel");
    }

    public static String getDeleteEllipsisTip() {
        return text("DeleteEllipsisTip");
    }

    public static String getDeleteTip() {
        return text("DeleteTip");
    }

    public static String getDetailsTxt() {
        return text("DetailsTxt");
    }

    public static String getDialogLockWarningTitleTxt() {
        return text("DialogLockWarningTitleTxt");
    }

    public static String getEditEllipsisActionLabel() {
        return text("EditEllipsisActionLabel");
    }

    public static String getEditEllipsisTip() {
        return text("EditEllipsisTip");
    }

    /**
     * Even this fallback message comes from the bundle: text does no fallback of its own, so a
     * missing key throws here too.
     */
    public static String getFatalErrorDefaultMsgTxt() {
        return text("FatalErrorDefaultMsgTxt");
    }

    public static String getFatalErrorDialogTitleTxt() {
        return text("FatalErrorDialogTitleTxt");
    }

    public static String getGeneralTxt() {
        return text("GeneralTxt");
    }

    public static String getGroupBoxLabelIdentificationTxt() {
        return text("GroupBoxLabelIdentificationTxt");
    }

    public static String getHistoryPaneActionColumnLabelTxt() {
        return text("HistoryPaneActionColumnLabelTxt");
    }

    public static String getHistoryPaneCommentColumnLabelTxt() {
        return text("HistoryPaneCommentColumnLabelTxt");
    }

    public static String getHistoryPaneDateColumnLabelTxt() {
        return text("HistoryPaneDateColumnLabelTxt");
    }

    public static String getHistoryPaneTabTitleTxt() {
        return text("HistoryPaneTabTitleTxt");
    }

    public static String getHistoryPaneTitleTxt() {
        return text("HistoryPaneTitleTxt");
    }

    public static String getHistoryPaneUserColumnLabelTxt() {
        return text("HistoryPaneUserColumnLabelTxt");
    }

    /**
     * A separate key from PaneIdentificationErrorInvalidCodeFmtTxt further down, so the two texts
     * are changed independently even though both take one argument.
     */
    public static String getIdentificationErrorInvalidCodeFmtTxt(Object arg0) {
        return text("IdentificationErrorInvalidCodeFmtTxt", arg0);
    }

    /**
     * A String argument goes into {0} as is, with no number or date formatting.
     */
    public static String getIdentificationErrorInvalidDescriptionFmtTxt(Object arg0) {
        return text("IdentificationErrorInvalidDescriptionFmtTxt", arg0);
    }

    /**
     * Quotes inside the argument are copied unchanged; only the stored pattern is subject to
     * MessageFormat's quoting rules.
     */
    public static String getIdentificationErrorInvalidNameFmtTxt(Object arg0) {
        return text("IdentificationErrorInvalidNameFmtTxt", arg0);
    }

    public static String getIdentificationErrorNoCodeTxt() {
        return text("IdentificationErrorNoCodeTxt");
    }

    public static String getIdentificationErrorNoDescriptionTxt() {
        return text("IdentificationErrorNoDescriptionTxt");
    }

    public static String getIdentificationErrorNoNameTxt() {
        return text("IdentificationErrorNoNameTxt");
    }

    public static String getIdentificationFieldCodeTxt() {
        return text("IdentificationFieldCodeTxt");
    }

    public static String getIdentificationFieldDescriptionTxt() {
        return text("IdentificationFieldDescriptionTxt");
    }

    public static String getIdentificationFieldNameTxt() {
        return text("IdentificationFieldNameTxt");
    }

    public static String getLabels508ControlLabel() {
        return text("Labels508ControlLabel");
    }

    public static String getLocaleHeaderTitle() {
        return text("LocaleHeaderTitle");
    }

    /**
     * The pattern is formatted again on every call, so the label follows whatever default locale
     * is set at that moment.
     */
    public static String getLocaleLabelDefaultFmtTxt(Object arg0) {
        return text("LocaleLabelDefaultFmtTxt", arg0);
    }

    public static String getMemberSetSelectorMemberLabelTxt() {
        return text("MemberSetSelectorMemberLabelTxt");
    }

    public static String getMoveDownActionLabel() {
        return text("MoveDownActionLabel");
    }

    public static String getMoveDownTip() {
        return text("MoveDownTip");
    }

    public static String getMoveUpActionLabel() {
        return text("MoveUpActionLabel");
    }

    public static String getMoveUpTip() {
        return text("MoveUpTip");
    }

    public static String getMsgEditUnableToObtainLockTxt() {
        return text("MsgEditUnableToObtainLockTxt");
    }

    public static String getMsgErrorDialogCreationTxt() {
        return text("MsgErrorDialogCreationTxt");
    }

    public static String getMsgErrorPanelCreationTxt() {
        return text("MsgErrorPanelCreationTxt");
    }

    public static String getMsgErrorWizardCreationTxt() {
        return text("MsgErrorWizardCreationTxt");
    }

    public static String getMsgInitializingDialogTxt() {
        return text("MsgInitializingDialogTxt");
    }

    public static String getMsgInitializingFormulaEditorTxt() {
        return text("MsgInitializingFormulaEditorTxt");
    }

    public static String getMsgInitializingHistoryTxt() {
        return text("MsgInitializingHistoryTxt");
    }

    public static String getMsgInitializingPropertiesWindowTxt() {
        return text("MsgInitializingPropertiesWindowTxt");
    }

    public static String getMsgInitializingWizardTxt() {
        return text("MsgInitializingWizardTxt");
    }

    public static String getMsgNewMemberCopyBuildingListOfMembersTxt() {
        return text("MsgNewMemberCopyBuildingListOfMembersTxt");
    }

    public static String getMsgNewUnableToObtainLockTxt() {
        return text("MsgNewUnableToObtainLockTxt");
    }

    public static String getMsgResurrectedMemberWarningTxt() {
        return text("MsgResurrectedMemberWarningTxt");
    }

    public static String getMsgRetiredMemberCodesControlLabel() {
        return text("MsgRetiredMemberCodesControlLabel");
    }

    /**
     * The argument prints through toString unless it is a Number or Date, so an exception given
     * here would show its class name followed by its message.
     */
    public static String getMsgValidateFormulaErrorFmtTxt(Object arg0) {
        return text("MsgValidateFormulaErrorFmtTxt", arg0);
    }

    public static String getMsgValidateFormulaTxt() {
        return text("MsgValidateFormulaTxt");
    }

    /**
     * Two arguments, {0} then {1}; the pattern decides their order and may use either one more
     * than once.
     */
    public static String getNameDescriptionTemplateFmtTxt(Object arg0, Object arg1) {
        return text("NameDescriptionTemplateFmtTxt", arg0, arg1);
    }

    public static String getNewActionLabel() {
        return text("NewActionLabel");
    }

    public static String getNewEllipsisActionLabel() {
        return text("NewEllipsisActionLabel");
    }

    public static String getNewEllipsisTip() {
        return text("NewEllipsisTip");
    }

    public static String getNewTip() {
        return text("NewTip");
    }

    public static String getNoTxt() {
        return text("NoTxt");
    }

    public static String getOptionSelectorPageNoOptionsSelectedTxt() {
        return text("OptionSelectorPageNoOptionsSelectedTxt");
    }

    public static String getPaneCalendarMemberFormatsDaysLabelTxt() {
        return text("PaneCalendarMemberFormatsDaysLabelTxt");
    }

    public static String getPaneCalendarMemberFormatsHalfYearsLabelTxt() {
        return text("PaneCalendarMemberFormatsHalfYearsLabelTxt");
    }

    public static String getPaneCalendarMemberFormatsMonthsLabelTxt() {
        return text("PaneCalendarMemberFormatsMonthsLabelTxt");
    }

    public static String getPaneCalendarMemberFormatsQuarterYearsLabelTxt() {
        return text("PaneCalendarMemberFormatsQuarterYearsLabelTxt");
    }

    public static String getPaneCalendarMemberFormatsTitleTxt() {
        return text("PaneCalendarMemberFormatsTitleTxt");
    }

    public static String getPaneCalendarMemberFormatsWeeksLabelTxt() {
        return text("PaneCalendarMemberFormatsWeeksLabelTxt");
    }

    public static String getPaneCalendarMemberFormatsYearsLabelTxt() {
        return text("PaneCalendarMemberFormatsYearsLabelTxt");
    }

    public static String getPaneCalendarMonthPatternTitleTxt() {
        return text("PaneCalendarMonthPatternTitleTxt");
    }

    public static String getPaneCalendarYearEndDayLabelTxt() {
        return text("PaneCalendarYearEndDayLabelTxt");
    }

    public static String getPaneCalendarYearEndMonthLabelTxt() {
        return text("PaneCalendarYearEndMonthLabelTxt");
    }

    public static String getPaneCalendarYearEndTitleTxt() {
        return text("PaneCalendarYearEndTitleTxt");
    }

    public static String getPaneDimensionMembersEditorLoadOnlyTxt() {
        return text("PaneDimensionMembersEditorLoadOnlyTxt");
    }

    public static String getPaneDimensionMembersEditorStructurallyReadOnlyTxt() {
        return text("PaneDimensionMembersEditorStructurallyReadOnlyTxt");
    }

    public static String getPaneExternalTradingDimensionLabelTxt() {
        return text("PaneExternalTradingDimensionLabelTxt");
    }

    public static String getPaneExternalTradingExternalMemberLabelTxt() {
        return text("PaneExternalTradingExternalMemberLabelTxt");
    }

    public static String getPaneExternalTradingRootMemberLabelTxt() {
        return text("PaneExternalTradingRootMemberLabelTxt");
    }

    public static String getPaneFindDialogTitleTxt() {
        return text("PaneFindDialogTitleTxt");
    }

    public static String getPaneFindKeywordFieldLabelTxt() {
        return text("PaneFindKeywordFieldLabelTxt");
    }

    public static String getPaneFindMatchCaseLabelTxt() {
        return text("PaneFindMatchCaseLabelTxt");
    }

    public static String getPaneFindMemberAccountAccountTypeSelectorLabelTxt() {
        return text("PaneFindMemberAccountAccountTypeSelectorLabelTxt");
    }

    public static String getPaneFindMemberAccountBalanceTypeSelectorLabelTxt() {
        return text("PaneFindMemberAccountBalanceTypeSelectorLabelTxt");
    }

    public static String getPaneFindMemberAccountDialogTitleTxt() {
        return text("PaneFindMemberAccountDialogTitleTxt");
    }

    public static String getPaneFindMemberAccountExchangeRateTypeSelectorLabelTxt() {
        return text("PaneFindMemberAccountExchangeRateTypeSelectorLabelTxt");
    }

    public static String getPaneFindMemberAccountIntercompanySelectorLabelTxt() {
        return text("PaneFindMemberAccountIntercompanySelectorLabelTxt");
    }

    public static String getPaneFindMemberFindNextButtonLabelTxt() {
        return text("PaneFindMemberFindNextButtonLabelTxt");
    }

    public static String getPaneFindMemberMemberNotFoundTxt() {
        return text("PaneFindMemberMemberNotFoundTxt");
    }

    public static String getPaneFindMemberMoreLessButtonLessLabelTxt() {
        return text("PaneFindMemberMoreLessButtonLessLabelTxt");
    }

    public static String getPaneFindMemberMoreLessButtonMoreLabelTxt() {
        return text("PaneFindMemberMoreLessButtonMoreLabelTxt");
    }

    public static String getPaneFindMemberOrgDialogTitleTxt() {
        return text("PaneFindMemberOrgDialogTitleTxt");
    }

    public static String getPaneFindMemberOrgFuncCurrencySelectorLabelTxt() {
        return text("PaneFindMemberOrgFuncCurrencySelectorLabelTxt");
    }

    public static String getPaneFindMemberOrgReportingEntitySelectorLabelTxt() {
        return text("PaneFindMemberOrgReportingEntitySelectorLabelTxt");
    }

    public static String getPaneFindMemberSearchOptionsLabelTxt() {
        return text("PaneFindMemberSearchOptionsLabelTxt");
    }

    public static String getPaneFindSearchCodeLabelTxt() {
        return text("PaneFindSearchCodeLabelTxt");
    }

    public static String getPaneFindSearchDescriptionLabelTxt() {
        return text("PaneFindSearchDescriptionLabelTxt");
    }

    public static String getPaneFindSearchNameLabelTxt() {
        return text("PaneFindSearchNameLabelTxt");
    }

    public static String getPaneFindWholeWordOnlyLabelTxt() {
        return text("PaneFindWholeWordOnlyLabelTxt");
    }

    /**
     * A pattern with no {0} simply ignores the argument rather than failing.
     */
    public static String getPaneFormulaDefaultOperandsAddItemActionLabelFmtTxt(Object arg0) {
        return text("PaneFormulaDefaultOperandsAddItemActionLabelFmtTxt", arg0);
    }

    public static String getPaneFormulaDefaultOperandsDefaultMemberControlLabel() {
        return text("PaneFormulaDefaultOperandsDefaultMemberControlLabel");
    }

    public static String getPaneFormulaDefaultOperandsDefaultMemberRadioLabel() {
        return text("PaneFormulaDefaultOperandsDefaultMemberRadioLabel");
    }

    public static String getPaneFormulaDefaultOperandsDefaultMemberTxt() {
        return text("PaneFormulaDefaultOperandsDefaultMemberTxt");
    }

    /**
     * The argument's text is inserted as it is and not parsed again, so braces inside it do not
     * become placeholders.
     */
    public static String getPaneFormulaDefaultOperandsMemberSelectorWindowTitleFmtTxt(Object arg0) {
        return text("PaneFormulaDefaultOperandsMemberSelectorWindowTitleFmtTxt", arg0);
    }

    public static String getPaneFormulaDefaultOperandsSelectedMemberRadioLabel() {
        return text("PaneFormulaDefaultOperandsSelectedMemberRadioLabel");
    }

    public static String getPaneFormulaEditorInsertActionLabel() {
        return text("PaneFormulaEditorInsertActionLabel");
    }

    public static String getPaneFormulaEditorMembersControlLabel() {
        return text("PaneFormulaEditorMembersControlLabel");
    }

    public static String getPaneFormulaEditorMembersHierarchyLoadMsgTxt() {
        return text("PaneFormulaEditorMembersHierarchyLoadMsgTxt");
    }

    public static String getPaneFormulaEditorMembersTabTitle() {
        return text("PaneFormulaEditorMembersTabTitle");
    }

    public static String getPaneFormulaEditorMembersHierarchyWindowTitle() {
        return text("PaneFormulaEditorMembersHierarchyWindowTitle");
    }

    public static String getPaneFormulaEditorRatesControlLabel() {
        return text("PaneFormulaEditorRatesControlLabel");
    }

    public static String getPaneFormulaEditorRatesTabTitle() {
        return text("PaneFormulaEditorRatesTabTitle");
    }

    public static String getPaneFormulaExpressionCopyFromContinueQuestionTxt() {
        return text("PaneFormulaExpressionCopyFromContinueQuestionTxt");
    }

    /**
     * Formatted with a one-element argument array, so a {1} in this pattern would stay in the
     * output literally.
     */
    public static String getPaneFormulaExpressionCopyFromReplaceWarningFmtTxt(Object arg0) {
        return text("PaneFormulaExpressionCopyFromReplaceWarningFmtTxt", arg0);
    }

    public static String getPaneFormulaExpressionErrorInvalidExpressionTxt() {
        return text("PaneFormulaExpressionErrorInvalidExpressionTxt");
    }

    public static String getPaneFormulaExpressionErrorNoExpressionTxt() {
        return text("PaneFormulaExpressionErrorNoExpressionTxt");
    }

    public static String getPaneFormulaExpressionSpecifyOperandsCheckboxLabel() {
        return text("PaneFormulaExpressionSpecifyOperandsCheckboxLabel");
    }

    public static String getPaneFormulaExpressionTabTitle() {
        return text("PaneFormulaExpressionTabTitle");
    }

    public static String getPaneFormulaExpressionWindowTitle() {
        return text("PaneFormulaExpressionWindowTitle");
    }

    public static String getPaneFormulaIdentificationTabTitle() {
        return text("PaneFormulaIdentificationTabTitle");
    }

    public static String getPaneFormulaIdentificationWindowTitle() {
        return text("PaneFormulaIdentificationWindowTitle");
    }

    public static String getPaneFormulaMemberSelectorDimensionOrHierarchyControlLabel() {
        return text("PaneFormulaMemberSelectorDimensionOrHierarchyControlLabel");
    }

    public static String getPaneFormulaMemberSelectorMembersControlLabel() {
        return text("PaneFormulaMemberSelectorMembersControlLabel");
    }

    public static String getPaneFormulaPropertiesWindowTitle() {
        return text("PaneFormulaPropertiesWindowTitle");
    }

    /**
     * Distinct from the parameterless getPaneFormulaPropertiesWindowTitle just above: that one
     * returns its own key's text raw, while this one runs a different key through MessageFormat.
     */
    public static String getPaneFormulaPropertiesWindowTitleFmtTxt(Object arg0) {
        return text("PaneFormulaPropertiesWindowTitleFmtTxt", arg0);
    }

    public static String getPaneFormulaRangeAddItemActionLabelFmtTxt(Object arg0) {
        return text("PaneFormulaRangeAddItemActionLabelFmtTxt", arg0);
    }

    public static String getPaneFormulaRangeControlLabel() {
        return text("PaneFormulaRangeControlLabel");
    }

    public static String getPaneFormulaRangeIncludeTypeLeavesTxt() {
        return text("PaneFormulaRangeIncludeTypeLeavesTxt");
    }

    public static String getPaneFormulaRangeIncludeTypeMemberAndDescendantsTxt() {
        return text("PaneFormulaRangeIncludeTypeMemberAndDescendantsTxt");
    }

    public static String getPaneFormulaRangeIncludeTypeMemberTxt() {
        return text("PaneFormulaRangeIncludeTypeMemberTxt");
    }

    public static String getPaneFormulaRangeMemberSelectorWindowTitleFmtTxt(Object arg0) {
        return text("PaneFormulaRangeMemberSelectorWindowTitleFmtTxt", arg0);
    }

    public static String getPaneFormulaRangeTabTitle() {
        return text("PaneFormulaRangeTabTitle");
    }

    public static String getPaneFormulaRangeWindowTitle() {
        return text("PaneFormulaRangeWindowTitle");
    }

    /**
     * Null passed here prints the word "null" in place of {0}, because the argument is still
     * wrapped as one element.
     */
    public static String getPaneFormulaScopeMsgNoDimensionsOrMembersFmtTxt(Object arg0) {
        return text("PaneFormulaScopeMsgNoDimensionsOrMembersFmtTxt", arg0);
    }

    public static String getPaneFormulaTypeControlLabel() {
        return text("PaneFormulaTypeControlLabel");
    }

    public static String getPaneFormulaTypeDriverInfoTxt() {
        return text("PaneFormulaTypeDriverInfoTxt");
    }

    public static String getPaneFormulaTypeDriverRadioLabel() {
        return text("PaneFormulaTypeDriverRadioLabel");
    }

    public static String getPaneFormulaTypeDriverTxt() {
        return text("PaneFormulaTypeDriverTxt");
    }

    public static String getPaneFormulaTypeEditActionLabel() {
        return text("PaneFormulaTypeEditActionLabel");
    }

    public static String getPaneFormulaTypeModelingInfoTxt() {
        return text("PaneFormulaTypeModelingInfoTxt");
    }

    public static String getPaneFormulaTypeModelingRadioLabel() {
        return text("PaneFormulaTypeModelingRadioLabel");
    }

    public static String getPaneFormulaTypeModelingTxt() {
        return text("PaneFormulaTypeModelingTxt");
    }

    public static String getPaneFormulaTypeMoreInformationActionLongLabel() {
        return text("PaneFormulaTypeMoreInformationActionLongLabel");
    }

    public static String getPaneFormulaTypeReportingInfoTxt() {
        return text("PaneFormulaTypeReportingInfoTxt");
    }

    public static String getPaneFormulaTypeReportingRadioLabel() {
        return text("PaneFormulaTypeReportingRadioLabel");
    }

    public static String getPaneFormulaTypeReportingTxt() {
        return text("PaneFormulaTypeReportingTxt");
    }

    /**
     * A Number argument gets locale grouping unless the pattern gives its own format, for example
     * {0,number,#}, which prints 1234 without separators.
     */
    public static String getPaneFormulaValueClippedLabelActionLabelFmtTxt(Object arg0) {
        return text("PaneFormulaValueClippedLabelActionLabelFmtTxt", arg0);
    }

    public static String getPaneFormulaValueEditActionLabel() {
        return text("PaneFormulaValueEditActionLabel");
    }

    public static String getPaneFormulaValueImportActionLabel() {
        return text("PaneFormulaValueImportActionLabel");
    }

    public static String getPaneFormulaValueImportWindowTitle() {
        return text("PaneFormulaValueImportWindowTitle");
    }

    public static String getPaneFormulaValueValidateActionLabel() {
        return text("PaneFormulaValueValidateActionLabel");
    }

    public static String getPaneFormulaValueValidateNoFormulaTextTxt() {
        return text("PaneFormulaValueValidateNoFormulaTextTxt");
    }

    public static String getPaneFormulasControlLabel() {
        return text("PaneFormulasControlLabel");
    }

    public static String getPaneFormulasDriverCellValueTxt() {
        return text("PaneFormulasDriverCellValueTxt");
    }

    public static String getPaneFormulasDuplicateActionLabel() {
        return text("PaneFormulasDuplicateActionLabel");
    }

    public static String getPaneFormulasDuplicateTip() {
        return text("PaneFormulasDuplicateTip");
    }

    public static String getPaneFormulasErrorNoFormulasTxt() {
        return text("PaneFormulasErrorNoFormulasTxt");
    }

    public static String getPaneFormulasModelingCellValueTxt() {
        return text("PaneFormulasModelingCellValueTxt");
    }

    public static String getPaneFormulasNewFormulaActionLabel() {
        return text("PaneFormulasNewFormulaActionLabel");
    }

    public static String getPaneFormulasNewFormulaTip() {
        return text("PaneFormulasNewFormulaTip");
    }

    public static String getPaneFormulasReportingCellValueTxt() {
        return text("PaneFormulasReportingCellValueTxt");
    }

    public static String getPaneFormulasTabTitle() {
        return text("PaneFormulasTabTitle");
    }

    /**
     * An Integer argument is grouped under Locale.US, so 12000 shows as "12,000" unless the
     * pattern sets another number format.
     */
    public static String getPaneFormulasWarningBroadScopeFmtTxt(Object arg0) {
        return text("PaneFormulasWarningBroadScopeFmtTxt", arg0);
    }

    public static String getPaneFormulasWindowTitle() {
        return text("PaneFormulasWindowTitle");
    }

    public static String getPaneIdentificationCodeTxt() {
        return text("PaneIdentificationCodeTxt");
    }

    public static String getPaneIdentificationDescriptionTxt() {
        return text("PaneIdentificationDescriptionTxt");
    }

    /**
     * Kept apart from getIdentificationErrorInvalidCodeFmtTxt above; each reads its own key with
     * the same single-argument handling.
     */
    public static String getPaneIdentificationErrorInvalidCodeFmtTxt(Object arg0) {
        return text("PaneIdentificationErrorInvalidCodeFmtTxt", arg0);
    }

    public static String getPaneIdentificationNameTxt() {
        return text("PaneIdentificationNameTxt");
    }

    public static String getPaneLockDetailsAcquiredDateLabelTxt() {
        return text("PaneLockDetailsAcquiredDateLabelTxt");
    }

    public static String getPaneLockDetailsCommentLabelTxt() {
        return text("PaneLockDetailsCommentLabelTxt");
    }

    public static String getPaneLockDetailsDetailsButtonLabelTxt() {
        return text("PaneLockDetailsDetailsButtonLabelTxt");
    }

    public static String getPaneLockDetailsDialogTitleTxt() {
        return text("PaneLockDetailsDialogTitleTxt");
    }

    public static String getPaneLockDetailsExpirationDateLabelTxt() {
        return text("PaneLockDetailsExpirationDateLabelTxt");
    }

    public static String getPaneLockDetailsMachineLabelTxt() {
        return text("PaneLockDetailsMachineLabelTxt");
    }

    public static String getPaneLockDetailsUserLabelTxt() {
        return text("PaneLockDetailsUserLabelTxt");
    }

    public static String getPaneMemberSelectorDialogTitleTxt() {
        return text("PaneMemberSelectorDialogTitleTxt");
    }

    public static String getPaneMemberSelectorSourceAccountsDialogTitleTxt() {
        return text("PaneMemberSelectorSourceAccountsDialogTitleTxt");
    }

    public static String getPanePropertiesMemberAccountREDataLabelTxt() {
        return text("PanePropertiesMemberAccountREDataLabelTxt");
    }

    public static String getPanePropertiesMemberAccountSourceAccountLabelTxt() {
        return text("PanePropertiesMemberAccountSourceAccountLabelTxt");
    }

    public static String getPaneMetadataEntitySelectorAddButtonLabelTxt() {
        return text("PaneMetadataEntitySelectorAddButtonLabelTxt");
    }

    public static String getPaneMetadataEntitySelectorDownButtonTooltipTxt() {
        return text("PaneMetadataEntitySelectorDownButtonTooltipTxt");
    }

    public static String getPaneMetadataEntitySelectorLabelDefaultButtonLabelTxt() {
        return text("PaneMetadataEntitySelectorLabelDefaultButtonLabelTxt");
    }

    public static String getPaneMetadataEntitySelectorLabelDefaultLabelTxt() {
        return text("PaneMetadataEntitySelectorLabelDefaultLabelTxt");
    }

    public static String getPaneMetadataEntitySelectorRemoveButtonLabelTxt() {
        return text("PaneMetadataEntitySelectorRemoveButtonLabelTxt");
    }

    public static String getPaneMetadataEntitySelectorTableTabTxt() {
        return text("PaneMetadataEntitySelectorTableTabTxt");
    }

    public static String getPaneMetadataEntitySelectorUpButtonTooltipTxt() {
        return text("PaneMetadataEntitySelectorUpButtonTooltipTxt");
    }

    public static String getPanePeriodFormatsDayLongCountTxt() {
        return text("PanePeriodFormatsDayLongCountTxt");
    }

    public static String getPanePeriodFormatsDayLongNameTxt() {
        return text("PanePeriodFormatsDayLongNameTxt");
    }

    public static String getPanePeriodFormatsDayMediumCountTxt() {
        return text("PanePeriodFormatsDayMediumCountTxt");
    }

    public static String getPanePeriodFormatsDayShortCountTxt() {
        return text("PanePeriodFormatsDayShortCountTxt");
    }

    public static String getPanePeriodFormatsDayShortNameTxt() {
        return text("PanePeriodFormatsDayShortNameTxt");
    }

    public static String getPanePeriodFormatsHalfYearLongCountTxt() {
        return text("PanePeriodFormatsHalfYearLongCountTxt");
    }

    public static String getPanePeriodFormatsHalfYearMediumCountTxt() {
        return text("PanePeriodFormatsHalfYearMediumCountTxt");
    }

    public static String getPanePeriodFormatsHalfYearShortCountTxt() {
        return text("PanePeriodFormatsHalfYearShortCountTxt");
    }

    public static String getPanePeriodFormatsMonthLongCountTxt() {
        return text("PanePeriodFormatsMonthLongCountTxt");
    }

    public static String getPanePeriodFormatsMonthLongNameTxt() {
        return text("PanePeriodFormatsMonthLongNameTxt");
    }

    public static String getPanePeriodFormatsMonthMediumCountTxt() {
        return text("PanePeriodFormatsMonthMediumCountTxt");
    }

    public static String getPanePeriodFormatsMonthShortCountTxt() {
        return text("PanePeriodFormatsMonthShortCountTxt");
    }

    public static String getPanePeriodFormatsMonthShortNameTxt() {
        return text("PanePeriodFormatsMonthShortNameTxt");
    }

    public static String getPanePeriodFormatsQuarterYearLongCountTxt() {
        return text("PanePeriodFormatsQuarterYearLongCountTxt");
    }

    public static String getPanePeriodFormatsQuarterYearMediumCountTxt() {
        return text("PanePeriodFormatsQuarterYearMediumCountTxt");
    }

    public static String getPanePeriodFormatsQuarterYearShortCountTxt() {
        return text("PanePeriodFormatsQuarterYearShortCountTxt");
    }

    public static String getPanePeriodFormatsWeekLongCountTxt() {
        return text("PanePeriodFormatsWeekLongCountTxt");
    }

    public static String getPanePeriodFormatsWeekMediumCountTxt() {
        return text("PanePeriodFormatsWeekMediumCountTxt");
    }

    public static String getPanePeriodFormatsWeekNoneTxt() {
        return text("PanePeriodFormatsWeekNoneTxt");
    }

    public static String getPanePeriodFormatsWeekShortCountTxt() {
        return text("PanePeriodFormatsWeekShortCountTxt");
    }

    public static String getPanePeriodFormatsYearLongCountTxt() {
        return text("PanePeriodFormatsYearLongCountTxt");
    }

    public static String getPanePeriodFormatsYearMediumCountTxt() {
        return text("PanePeriodFormatsYearMediumCountTxt");
    }

    public static String getPanePeriodFormatsYearShortCountTxt() {
        return text("PanePeriodFormatsYearShortCountTxt");
    }

    public static String getPanePropertiesMemberEndDateLabelTxt() {
        return text("PanePropertiesMemberEndDateLabelTxt");
    }

    public static String getPanePropertiesMemberOrgFunctionalCurrencyLabelTxt() {
        return text("PanePropertiesMemberOrgFunctionalCurrencyLabelTxt");
    }

    public static String getPanePropertiesMemberOrgTabTitleTxt() {
        return text("PanePropertiesMemberOrgTabTitleTxt");
    }

    public static String getPanePropertiesMemberStartDateLabelTxt() {
        return text("PanePropertiesMemberStartDateLabelTxt");
    }

    public static String getPropertiesActionLabel() {
        return text("PropertiesActionLabel");
    }

    public static String getPropertiesTip() {
        return text("PropertiesTip");
    }

    public static String getPropertiesTxt() {
        return text("PropertiesTxt");
    }

    public static String getRemoveActionLabel() {
        return text("RemoveActionLabel");
    }

    public static String getRemoveEllipsisActionLabel() {
        return text("RemoveEllipsisActionLabel");
    }

    public static String getRemoveEllipsisTip() {
        return text("RemoveEllipsisTip");
    }

    public static String getRemoveTip() {
        return text("RemoveTip");
    }

    public static String getReportingEntityTxt() {
        return text("ReportingEntityTxt");
    }

    public static String getSecurityMsgAccessDeniedTxt() {
        return text("SecurityMsgAccessDeniedTxt");
    }

    public static String getSecurityPanePropsAddButtonLabelTxt() {
        return text("SecurityPanePropsAddButtonLabelTxt");
    }

    /**
     * Fills {0} from the one argument; extra placeholders in the pattern stay as written.
     */
    public static String getSecurityPanePropsPermsFmtTxt(Object arg0) {
        return text("SecurityPanePropsPermsFmtTxt", arg0);
    }

    public static String getSecurityPanePropsRemoveButtonLabelTxt() {
        return text("SecurityPanePropsRemoveButtonLabelTxt");
    }

    public static String getSecurityPanePropsTitleTxt() {
        return text("SecurityPanePropsTitleTxt");
    }

    public static String getSecurityPanePropsUsersTxt() {
        return text("SecurityPanePropsUsersTxt");
    }

    public static String getSelectUserGroupPaneSearchTextLabelTxt() {
        return text("SelectUserGroupPaneSearchTextLabelTxt");
    }

    public static String getSelectUserGroupPaneTitleTxt() {
        return text("SelectUserGroupPaneTitleTxt");
    }

    public static String getSelectUserPaneIdColumnLabelTxt() {
        return text("SelectUserPaneIdColumnLabelTxt");
    }

    public static String getSelectUserPaneNameColumnLabelTxt() {
        return text("SelectUserPaneNameColumnLabelTxt");
    }

    public static String getSelectUserPaneSearchTextLabelTxt() {
        return text("SelectUserPaneSearchTextLabelTxt");
    }

    public static String getSelectUserPaneTypeColumnLabelTxt() {
        return text("SelectUserPaneTypeColumnLabelTxt");
    }

    public static String getTextSearchPanelSearchButtonLabelTxt() {
        return text("TextSearchPanelSearchButtonLabelTxt");
    }

    public static String getViewAuditTrailCommandGetHistoryActionMapErrorTxt() {
        return text("ViewAuditTrailCommandGetHistoryActionMapErrorTxt");
    }

    /**
     * Same single-argument handling as the log variant below, but read from its own key, so the
     * two messages may differ.
     */
    public static String getViewAuditTrailCommandLoadAuditTrailErrorFmtTxt(Object arg0) {
        return text("ViewAuditTrailCommandLoadAuditTrailErrorFmtTxt", arg0);
    }

    public static String getViewAuditTrailCommandLoadAuditTrailLogFmtTxt(Object arg0) {
        return text("ViewAuditTrailCommandLoadAuditTrailLogFmtTxt", arg0);
    }

    public static String getWarningTxt() {
        return text("WarningTxt");
    }

    public static String getWizardCopyFormulaWindowTitle() {
        return text("WizardCopyFormulaWindowTitle");
    }

    public static String getWizardCopyMemberTitleTxt() {
        return text("WizardCopyMemberTitleTxt");
    }

    public static String getWizardCopyMembersTitleTxt() {
        return text("WizardCopyMembersTitleTxt");
    }

    public static String getWizardLoadDimensionPageIntroDescrTxt() {
        return text("WizardLoadDimensionPageIntroDescrTxt");
    }

    public static String getWizardLoadDimensionTitle() {
        return text("WizardLoadDimensionTitle");
    }

    public static String getWizardNewFormulaWindowTitle() {
        return text("WizardNewFormulaWindowTitle");
    }

    public static String getWizardPageCopyMemberIDPurposeTxt() {
        return text("WizardPageCopyMemberIDPurposeTxt");
    }

    public static String getWizardPageCopyMembersIDCopyProgressMessageTxt() {
        return text("WizardPageCopyMembersIDCopyProgressMessageTxt");
    }

    public static String getWizardPageCopyMembersIDMemberLabelsControlLabel() {
        return text("WizardPageCopyMembersIDMemberLabelsControlLabel");
    }

    public static String getWizardPageCopyMembersIDPurposeTxt() {
        return text("WizardPageCopyMembersIDPurposeTxt");
    }

    public static String getWizardPageCopyMembersIDSourceMemberHeaderTitle() {
        return text("WizardPageCopyMembersIDSourceMemberHeaderTitle");
    }

    public static String getWizardPageCopyMembersIDTitleTxt() {
        return text("WizardPageCopyMembersIDTitleTxt");
    }

    public static String getWizardPageFormulaDefaultOperandsHeaderTitle() {
        return text("WizardPageFormulaDefaultOperandsHeaderTitle");
    }

    public static String getWizardPageFormulaExpressionHeaderTitle() {
        return text("WizardPageFormulaExpressionHeaderTitle");
    }

    public static String getWizardPageFormulaExpressionPurposeTxt() {
        return text("WizardPageFormulaExpressionPurposeTxt");
    }

    public static String getWizardPageFormulaIdentificationHeaderTitle() {
        return text("WizardPageFormulaIdentificationHeaderTitle");
    }

    public static String getWizardPageFormulaIdentificationPurposeTxt() {
        return text("WizardPageFormulaIdentificationPurposeTxt");
    }

    public static String getWizardPageFormulaRangeHeaderTitle() {
        return text("WizardPageFormulaRangeHeaderTitle");
    }

    public static String getWizardPageFormulaRangePurposeTxt() {
        return text("WizardPageFormulaRangePurposeTxt");
    }

    public static String getWizardPageFormulaTypeChangeWarningTxt() {
        return text("WizardPageFormulaTypeChangeWarningTxt");
    }

    public static String getWizardPageFormulaTypeChangeWarningWindowTitle() {
        return text("WizardPageFormulaTypeChangeWarningWindowTitle");
    }

    public static String getWizardPageFormulaTypeHeaderTitle() {
        return text("WizardPageFormulaTypeHeaderTitle");
    }

    public static String getWizardPageFormulaTypePurposeTxt() {
        return text("WizardPageFormulaTypePurposeTxt");
    }

    /**
     * One argument for {0}; a Date passed here would be printed in the default locale's short date
     * and time form.
     */
    public static String getWizardPageNewMemberCopyMemberDuplicateCodeFmtTxt(Object arg0) {
        return text("WizardPageNewMemberCopyMemberDuplicateCodeFmtTxt", arg0);
    }

    public static String getWizardPageNewMemberCopyMemberNothingSelectedTxt() {
        return text("WizardPageNewMemberCopyMemberNothingSelectedTxt");
    }

    public static String getWizardPageNewMemberCopyMemberPurposeTxt() {
        return text("WizardPageNewMemberCopyMemberPurposeTxt");
    }

    public static String getWizardPageNewMemberCopyMemberTitleTxt() {
        return text("WizardPageNewMemberCopyMemberTitleTxt");
    }

    public static String getWizardPageNewMemberPeriodTitleTxt() {
        return text("WizardPageNewMemberPeriodTitleTxt");
    }

    public static String getWizardPageNewMemberPeriodTypeTitleTxt() {
        return text("WizardPageNewMemberPeriodTypeTitleTxt");
    }

    public static String getWizardPageNewMemberSelectMemberPeriodTypeErrorTxt() {
        return text("WizardPageNewMemberSelectMemberPeriodTypeErrorTxt");
    }

    public static String getWizardPageNewMemberSelectMemberPurposeTxt() {
        return text("WizardPageNewMemberSelectMemberPurposeTxt");
    }

    public static String getWizardPageNewMemberSelectMemberTitleTxt() {
        return text("WizardPageNewMemberSelectMemberTitleTxt");
    }

    public static String getWizardPageSASLibraryLibrariesControlLabel() {
        return text("WizardPageSASLibraryLibrariesControlLabel");
    }

    public static String getWizardPageSASLibraryNoSelectionErrorTxt() {
        return text("WizardPageSASLibraryNoSelectionErrorTxt");
    }

    /**
     * Fetched afresh on each call rather than kept in a field, so a caller that stores the
     * returned text keeps the old language after the default locale changes.
     */
    public static String getYesTxt() {
        return text("YesTxt");
    }
}
