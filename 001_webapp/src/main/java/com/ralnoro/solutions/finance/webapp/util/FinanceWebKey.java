/*
 * Holds only public static final String constants, with no methods or state, so the class is a
 * single place to look up shared names, short tokens and dotted message-style keys. Most values
 * are plain literals. Only the %-prefixed parameter constants are built from other constants here.
 * Several literals merely equal a join of other constants written out separately, for example
 * "editSort" or "formList.filter.onlyformsrequiringattention.action.key". Editing one side of such
 * a pair leaves the other unchanged, so both must be kept in step by hand.
 */
package com.ralnoro.solutions.finance.webapp.util;

/**
 * Class which defines keys used by the finance web application.
 */
public class FinanceWebKey {
	/**
	 * Nonbreaking space may be used in places where a space is required in a
	 * View.
	 */
	public static final String NBSP = "&nbsp;";
	
	/**
	 * The four extension values are upper-case and carry no leading dot: "XLS", not ".xls". A
	 * suffix taken from a file name must have its dot removed and be upper-cased before it equals
	 * one of these.
	 */
	public static final String WORD_EXTENSION = "DOC";
	public static final String PDF_EXTENSION = "PDF";
	public static final String EXCEL_EXTENSION = "XLS";
	public static final String POWERPOINT_EXTENSION = "PPT";
	
	public static final String FMS_DATA_RECORDS_PER_PAGE = "DataRecordsPerPage";
	public static final String FMS_USER_REFRESH_FLAG = "userRefreshFlag";
	public static final String FMS_SORT_KEY = "sort";
	public static final String FMS_SELECTED_FORM_ID = "selectedFormId";
	public static final String FMS_SELECTED_FORM_TYPE = "selectedFormType";
	/**
	 * The literal is preceded by a tab inside the declaration, but the value itself starts
	 * directly with "hierarchy".
	 */
	public static final String FMS_HIERARCHY_VIEW_TREETABLE_INITIALLY_COLLAPSED  = 	"hierarchyViewTreeTableInitiallyCollapsed";
	public static final String FMS_FORMLIST_TABLE = "FormListTable";
	public static final String FMS_FORMHISTORY_TABLE = "FormHistoryTable";
	
	/**
	 * These three share the dotted prefix "App.Server.", unlike the camel-case names around them,
	 * and differ only in the last segment.
	 */
	public static final String FMS_APP_SERVER_HOST = "App.Server.Host";
	public static final String FMS_APP_SERVER_PORT = "App.Server.Port";
	public static final String FMS_APP_SERVER_PATH = "App.Server.Path";
	public static final String FMS_SYSTEM_DEFINITION_XML = "SystemDefXML";
	public static final String FMS_DAV_LOCATION_XML = "DavLocationXML";
	public static final String FMS_FORM_COMMAND = "command";
	public static final String FMS_FORM_DESCRIPTION = "formDesc";
	public static final String FMS_AUTOMATIC_TESTING_TOOL = "automaticTestTool";
	public static final String FMS_FORM_OBJECT_TYPE_ID = "formObjectTypeId";
	public static final String FMS_FORM_DUE_DATE = "formDueDate";
	public static final String FMS_FORM_STATUS = "formStatus";
	public static final String COMMENT_MANAGER_URL = "commentManagerURL";
	public static final String FM_HISTORY_RETURN_MAP = "FM_HISTORY_RETURN_MAP";
	/**
	 * Same value as FORM ("form"), so the two compare equal, but they are separate literals and
	 * changing one does not change the other.
	 */
	public static final String FORM_BROWSE = "form";
	public static final String FORM_EDIT = "form_edit";
	public static final String FORM_CHILD_BROWSE = "form_child_browse";
	/**
	 * Unlike the FORM_BROWSE/FORM_EDIT pair, in this pair the browse value carries the suffix
	 * ("form_child_browse") and the edit value is the bare "form_child".
	 */
	public static final String FORM_CHILD_EDIT = "form_child";
	/**
	 * Both filter-dialog keys share the prefix "FormFilterDialog." and the suffix
	 * ".action.label.txt", and differ only in the button segment.
	 */
	public static final String FORMFILTERDIALOG_DOT_CLEARFILTERBUTTON_DOT_ACTION_DOT_LABEL_DOT_TXT = "FormFilterDialog.ClearFilterButton.action.label.txt";
	public static final String FORMFILTERDIALOG_DOT_HELPBUTTON_DOT_ACTION_DOT_LABEL_DOT_TXT = "FormFilterDialog.HelpButton.action.label.txt";
	public static final String HISTORY = "history";
	public static final String ALL_BUDGET_FORMS = "allForms";
	public static final String ALL_FORMS_REFRESHED_TIMESTAMP = "allFormsRefreshedTimestamp";
	public static final String ATTACHMENT_TABLE = "AttachmentListTable";
	public static final String AUTHORS_LIST = "Authors";
	public static final String REVIEWERS_LIST = "Reviewers";
	public static final String FMS_SHOW_AS_SELECTED_ROW = "rowNumberToSelect";
	public static final String FMS_RETURN_TO = "returnTo";
	public static final String FORM_SUMMARY = "FormSummary";
	public static final String DISPLAY_AUTHOR_COMMENT = "displayAuthorComment";
	public static final String COMMENT_LIST = "commentList";
	public static final String COMMENT_AUTHOR = "commentAuthor";
	public static final String COMMENT_ID = "commentId";
	public static final String COMMENT_SUBJECT = "commentSubject";
	public static final String COMMENT_TEXT = "commentText";
	public static final String COMMENT_CREATED_ON = "commentCreatedDate";
	public static final String COMMENT_RETIRED_ON = "commentRetiredDate";
	public static final String COMMENT_ATTACHMENTS = "commentAttachments";
	public static final String COMMENT_ATTACHMENTS_PATH = "commentAttachmentsPath";
	/**
	 * Same value "Sort" as SORT below. It is also the suffix that every *_SORT key in this class
	 * ends with.
	 */
	public static final String SORT_COMPARATOR_CLASS_NAME_PREFIX = "Sort";
	public static final String ACTION = "action";
	public static final String ATTACHMENT = "attachment";
	public static final String BUDGET = "budget";
	public static final String COMMENT = "comment";
	public static final String DATE = "date";
	public static final String OVERDUE = "overdue";
	public static final String STATUS = "status";
	public static final String TARGET = "target";
	public static final String TARGET_MEMBER = "targetMember";
	public static final String EDIT = "edit";
	public static final String TYPE = "type";
	public static final String CLEAR = "clear";
	/**
	 * Duplicate of FORM_BROWSE's value "form".
	 */
	public static final String FORM = "form";
	public static final String DUE_DATE = "dueDate";
	public static final String USER = "user";
	public static final String TIME = "time";
	public static final String FORM_IDO = "formIDO";
	public static final String FORM_URL = "formURL";
	public static final String FORM_MULTI_SELECT_IS_CHECKED = "formMultiSelectIsChecked";
	public static final String MENU_KEY = "menu";
	/**
	 * Equal to SORT_COMPARATOR_CLASS_NAME_PREFIX. A change to either one breaks that equality.
	 */
	public static final String SORT = "Sort";
	/**
	 * Each sort key equals a lower-case token above followed by SORT. For example, EDIT "edit" +
	 * "Sort" gives "editSort", and DATE + SORT gives "dateSort". These keys are written as
	 * literals, so renaming a token does not update them.
	 */
	public static final String FMS_EDIT_SORT = "editSort";
	public static final String FMS_ATTACHMENT_SORT = "attachmentSort";
	public static final String FMS_BUDGET_SORT = "budgetSort";
	public static final String FMS_TARGET_SORT = "targetSort";
	public static final String FMS_OVERDUE_SORT = "overdueSort";
	public static final String FMS_DATE_SORT = "dateSort";
	public static final String FMS_STATUS_SORT = "statusSort";
	public static final String FMS_ACTION_SORT = "actionSort";
	/**
	 * Capitalized suffix that each *Filter key below ends with.
	 */
	public static final String FILTER = "Filter";
	/**
	 * Same pattern as the sort keys: TYPE + FILTER is "typeFilter", and CLEAR + FILTER is
	 * "clearFilter". Again, these are separate literals.
	 */
	public static final String FMS_FILTER_TYPE = "typeFilter";
	public static final String FMS_FILTER_BUDGET = "budgetFilter";
	public static final String FMS_FILTER_TARGET = "targetFilter";
	public static final String FMS_FILTER_STATUS = "statusFilter";
	public static final String FMS_CLEAR_FILTER = "clearFilter";
	public static final String ALL_OR_ONLY_THOSE_REQUIRING_ATTENTION = "allOrThoseRequiringAttention";
	/**
	 * "All" and "OnlyThoseRequiringAttention" are capitalized, while ALLFORMS and
	 * ONLYFORMSREQUIRINGATTENTION are all lower-case. A case-sensitive equals between the two
	 * families never matches.
	 */
	public static final String ALL = "All";
	public static final String ONLY_THOSE_REQUIRING_ATTENTION = "OnlyThoseRequiringAttention";
	public static final String FORM_TARGET_MEMBER_LIST = "targetMemberList";
	public static final String FORM_TYPE_LIST = "formTypeList";
	public static final String FORM_NAME_LIST = "formNameList";
	public static final String FORM_STATUS_LIST = "formStatusList";
	/**
	 * Lower-case words. String.equals is case-sensitive, so "Ascending" does not equal ASCENDING.
	 */
	public static final String DESCENDING = "descending";
	public static final String ASCENDING = "ascending";
	public static final String FILTER_UPDATE = "filterupdate";
	public static final String FORM_LIST_AND_HIERARCHY_VIEW_TABS = "FormListInboxAndHierarchyViewTabs";	
	/**
	 * The two tab menu values are "InboxTab" and "HierarchyViewTab", without a "Menu" ending,
	 * while the secondary and edit menu values do end in "Menu".
	 */
	public static final String INBOX_TAB_MENU = "InboxTab";
	public static final String LISTVIEW_SECONDARY_MENU = "ListViewSecondaryMenu";
	public static final String HIERARCHYVIEW_SECONDARY_MENU = "HierarchyViewSecondaryMenu";
	public static final String FORM_EDIT_MENU = "FormEditMenu";
	public static final String HIERARCHY_VIEW_TAB_MENU = "HierarchyViewTab";
	public static final String BOTTOM_UP_TABLE_MENU = "TableBottomUp";
	public static final String TOP_DOWN_TABLE_MENU = "TableTopDown";
	public static final String FORM_LIST_HIERARCHY_VIEW = "formListHierarchyView";
	public static final String DAV_FILE_SERVLET_URL = "FinanceDAVFileServletURL";
	public static final String ATTACHMENTS = "attachments";
	/**
	 * A dotted prefix that already ends in a dot, so the appended segment needs no separator of
	 * its own.
	 */
	public static final String FORMLIST_ACTION_DOT = "formList.action.";
	/**
	 * "formList.filter." begins LIST_IS_FILTERED, FORMLIST_FILTER_INFO_FMT_TXT,
	 * CHECKEDFORMS_PROPERTY and both ONLYFORMSREQUIRINGATTENTION properties.
	 * FORMLIST_DOT_FILTEROPTIONS_DOT_ALL_DOT_TXT does not start with it, because "filteroptions"
	 * has no dot after "filter".
	 */
	public static final String FORMLIST_DOT_FILTER_DOT = "formList.filter.";
	public static final String FORMLIST_DOT_FILTEROPTIONS_DOT_ALL_DOT_TXT = "formList.filteroptions.all.txt";
	/**
	 * A suffix starting with a dot, so it can follow a segment directly: "formList.filter." +
	 * "targetmember" + ".control.label" gives "formList.filter.targetmember.control.label".
	 */
	public static final String DOT_CONTROL_DOT_LABEL = ".control.label";
	/**
	 * These segments are all lower-case with no separators, matching the middle parts of the
	 * composed "formList.filter." keys.
	 */
	public static final String TARGETMEMBER = "targetmember";
	public static final String FORMNAME = "formname";
	public static final String FORMSTATUS = "formstatus";
	public static final String FORMTYPE = "formtype";
	public static final String ALLFORMS = "allforms";
	public static final String ONLYFORMSREQUIRINGATTENTION = "onlyformsrequiringattention";
	/**
	 * Like DOT_CONTROL_DOT_LABEL, this suffix carries its own leading dot.
	 */
	public static final String DOT_ACTION_DOT_KEY = ".action.key";
	public static final String FORMLIST_ACTION_ADDCOMMENT = "ADDCOMMENT";
	/**
	 * FormHistoryTableModel appends this after an action name: "form.history.action." + "Submit" +
	 * ".txt".
	 */
	public static final String DOT_TXT = ".txt";
	public static final String FORM_TYPE = "formType";
	/**
	 * Equals FORMLIST_DOT_FILTER_DOT + ONLYFORMSREQUIRINGATTENTION + ".checkbox.label.txt".
	 * CHECKEDFORMS_PROPERTY ends with the same suffix.
	 */
	public static final String ONLYFORMSREQUIRINGATTENTION_PROPERTY = "formList.filter.onlyformsrequiringattention.checkbox.label.txt";
	/**
	 * Equals FORMLIST_DOT_FILTER_DOT + ONLYFORMSREQUIRINGATTENTION + DOT_ACTION_DOT_KEY character
	 * for character, but it is a separate literal.
	 */
	public static final String ONLYFORMSREQUIRINGATTENTION_ACTIONKEY_PROPERTY = "formList.filter.onlyformsrequiringattention.action.key";
	public static final String CHECKEDFORMS_PROPERTY = "formList.filter.checkedforms.checkbox.label.txt";
	public static final String CLEARFILTERS = "clearfilters";
	/**
	 * UNDO_CHECKOUT_DIALOG_TITLE_KEY equals this prefix + WINDOW_TITLE. The warning and confirm
	 * keys also start with it.
	 */
	public static final String FORMS_DOT_UNDOCHECKOUT_DOT_DIALOG_DOT = "Forms.UndoCheckout.Dialog.";
 	/**
 	 * The edit and view messages each come as a plain ".txt" key and a ".fmt.txt" twin. The
 	 * viewOrEdit group has only ".fmt.txt" forms.
 	 */
 	public static final String FORM_DOT_EDIT_DOT_FAILED_DOT_TXT = "form.edit.failed.txt";
	public static final String FORM_DOT_EDIT_DOT_FAILED_DOT_FMT_DOT_TXT = "form.edit.failed.fmt.txt";
	public static final String FORM_DOT_VIEW_DOT_FAILED_DOT_TXT = "form.view.failed.txt";
	public static final String FORM_DOT_VIEW_DOT_FAILED_DOT_FMT_DOT_TXT = "form.view.failed.fmt.txt";
	public static final String FORM_DOT_VIEWOREDIT_DOT_FAILED_DOT_FMT_DOT_TXT = "form.viewOrEdit.failed.fmt.txt";
	public static final String FORM_DOT_VIEWOREDIT_DOT_FAILEDWITHADMINNOTIFIED_DOT_FMT_DOT_TXT = "form.viewOrEdit.failedWithAdminNotified.fmt.txt";
	public static final String FORM_DOT_VIEWOREDIT_DOT_FAILEDWITHSUGGESTION_DOT_FMT_DOT_TXT = "form.viewOrEdit.failedWithSuggestion.fmt.txt";
	public static final String SUGGESTION_DOT_LOGINAGAIN_DOT_TXT = "suggestion.loginAgain.txt";
	public static final String FORM_DOT_COULDNOTDETERMINETHEFORMID_DOT_TXT = "form.couldNotDetermineTheFormId.txt";
	public static final String FORM_DOT_COULDNOTDETERMINETHEFORMTYPE_DOT_TXT = "form.couldNotDetermineTheFormType.txt";
	public static final String FORM_DOT_EXCELCANONLYBEUSEDTOVIEWOREDITFINANCIALFORMS_DOT_TXT = "form.excelCanOnlyBeUsedToViewOrEditFinancialForms.txt";	
	public static final String FORM_DOT_FORMTEMPLATEISMISSING_DOT_TXT= "form.formTemplateIsMissing.txt"; 
	public static final String ACTION_PREFIX = "Action";
	/**
	 * Button words are capitalized ("Ok", not "OK"), and exact comparisons against them are
	 * case-sensitive.
	 */
	public static final String OK = "Ok";
	public static final String CANCEL = "Cancel";
	public static final String YES = "Yes";
	public static final String NO = "No";
	public static final String HELP = "Help";
	/**
	 * Same value as WINDOW_TITLE. It does not share the "pagetitle." prefix of PAGETITLE_FMT_TXT.
	 */
	public static final String PAGETITLE_TXT = "window.title";
	public static final String PAGETITLE_FMT_TXT = "pagetitle.fmt.txt";
	public static final String FORM_LABEL_TXT = "form.label.txt";
	/**
	 * Duplicate of PAGETITLE_TXT's value "window.title".
	 */
	public static final String WINDOW_TITLE = "window.title";
	public static final String HEADER_TITLE = "header.title";
	public static final String ACTION_LABEL = "action.label";
	/**
	 * Differs from FORMLIST_FILTER_INFO_FMT_TXT only in the ".fmt" segment before ".txt".
	 */
	public static final String LIST_IS_FILTERED = "formList.filter.info.txt";
	public static final String FORMLIST_FILTER_INFO_FMT_TXT = "formList.filter.info.fmt.txt";
	public static final String FILTER_SUMMARY = "filterSummary";
	public static final String ACTION_INTRAAPP_BACKTOFORMMANAGER = "IntraappBackToFormManager";
	public static final String ACTION_BACKTOFORMDETAILS = "BackToFormDetails";
	public static final String ACTION_INTRAAPP_BACKTOHIERARCHYVIEW = "IntraappBackToHierarchyView";
	public static final String FORM_SUMMARY_ERROR_FORWARD = "formSummaryError";
	/**
	 * Prefix joined to the key constants below. For example, "%" + "FORMID" gives
	 * FORM_ID_PARAMETER = "%FORMID".
	 */
	public static final String PARAMETER_PREFIX = "%";
	public static final String FORM_ID_PARAMETER_KEY = "FORMID";
	/**
	 * Because this is derived from PARAMETER_PREFIX, changing that prefix changes all three
	 * derived parameters.
	 */
	public static final String FORM_ID_PARAMETER = PARAMETER_PREFIX+FORM_ID_PARAMETER_KEY;
	public static final String FORM_TYPE_PARAMETER_KEY = "FORMTYPE";
	public static final String FORM_TYPE_PARAMETER = PARAMETER_PREFIX + FORM_TYPE_PARAMETER_KEY;
	public static final String FORM_NAME_PARAMETER_KEY = "FORMNAME";
	public static final String FORM_NAME_PARAMETER = PARAMETER_PREFIX + FORM_NAME_PARAMETER_KEY;
	/**
	 * Written out as "%NODENAME" rather than built from PARAMETER_PREFIX, so it does not follow a
	 * change to that prefix.
	 */
	public static final String NODE_NAME_PARAMETER = "%NODENAME";
	/**
	 * Success and fail keys share "Forms.UndoCheckout.Message." and differ only in the status
	 * segment before ".fmt.txt".
	 */
	public static final String UNDO_CHECKOUT_SUCCESS_MSG_KEY="Forms.UndoCheckout.Message.Success.fmt.txt";
	public static final String UNDO_CHECKOUT_FAIL_MSG_KEY="Forms.UndoCheckout.Message.Fail.fmt.txt";
	public static final String UNDO_CHECKOUT_DIALOG_TITLE_KEY = "Forms.UndoCheckout.Dialog.window.title";
	public static final String UNDO_CHECKOUT_DIALOG_WARNING_KEY = "Forms.UndoCheckout.Dialog.Warning.fmt.txt";
	public static final String UNDO_CHECKOUT_DIALOG_CONFIRM_KEY = "Forms.UndoCheckout.Dialog.Confirm.fmt.txt";
	public static final String UNDO_CHECKOUT_MESSAGE_YOURFORM_KEY = "Forms.UndoCheckout.Message.YourForm.txt";
	public static final String UNDO_CHECKOUT_MESSAGE_YOURFORM_FAIL_KEY = "Forms.UndoCheckout.YourForm.Message.Fail.txt";
	public static final String FORM_CHECKED_OUT = "InEdit_WO";
	public static final String BLANK_IMAGE_NAME = "blank";
	public static final String ERROR_FORWARD = "error";
	public static final String NODE_NAME = "nodeName";
	/**
	 * Uses an underscore ("form_id"), unlike the camel-case id names such as FMS_SELECTED_FORM_ID.
	 * These are distinct strings and never compare equal.
	 */
	public static final String WEBAPP_FORM_ID_KEY = "form_id";
	public static final String FORM_LIST_FORMTABLEMODEL_REFRESHED_TIMESTAMP = "formListFormTableModelRefreshedTimestamp";
	/**
	 * Distinct from OVERDUE ("overdue"): the value is "overdueForm".
	 */
	public static final String FORM_DUE_DATE_OVERDUE_STYLE = "overdueForm";
	public static final String CHECKED_FORMS = "checkedForms";
	public static final String MULTIPLE_FORM_SELECTION_KEY = "multipleFormSelections";
	public static final String CHECK_ALL_APPLIES_TO_FORM_ID_AND_TYPES = "affectedFormIdAndTypes";

}
