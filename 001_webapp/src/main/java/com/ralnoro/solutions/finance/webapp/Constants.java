/*
 * Defines the string constants, plus one int, shared across the web application: Struts action
 * paths and forward names, dispatch method names, lookup keys, message resource keys, URL
 * punctuation and checkbox states. Every field is static and the class cannot be instantiated.
 * Callers read values straight off the class, often joining several into one URL.
 */
package com.ralnoro.solutions.finance.webapp;

/**
 * This class contains everything except Spring bean IDs,
 * see the SpringBeanConstants class.
 */
public final class Constants
{
    /**
     * Private, and the class is final, so no instance or subclass can exist.
     */
    private Constants()
    {
        // Do nothing
    }

    public final static String ACTION_LIST_HELPER = "actionListHelper";
    public final static String ACTION_LIST_HELPER_FOR_HIERARCHY_VIEW = "actionListHelperForHierarchyView";
    public final static String ACTION_PROVIDER = "actionprovider";
    public final static String ADDCOMMENT_DO = "AddComment.do";
    /**
     * Joining these pieces builds query strings. For example, LISTVIEW_DO + QUESTION_MARK + METHOD
     * + EQUALS + SORT_METHOD gives "ListView.do?method=sort", and AMPERSAND separates any further
     * name=value pairs.
     */
    public final static String AMPERSAND = "&";
    public final static String BACK_URL_MAP = "backUrlMap";
    public final static String COLLAPSE_ALL_METHOD = "collapseAll";
    public final static String COLON = ":";
    public final static String COMMENT_ID = "c_id";
    public final static String COMMENTS_ACTION = "CommentsAction.do";
    public final static String COMMENTS_ACTION_VIEW_COMMENT_DETAIL_METHOD = "viewCommentDetail";
    public final static String COMMENTS_ACTION_VIEW_COMMENTS_METHOD = "viewComments";
    public final static String CONNECTION_RESET_BY_PEER = "connectionResetByPeer";
    /**
     * Holds literal message text, not a key, so an equals comparison with an exception message
     * matches only this exact wording, case and punctuation included.
     */
    public final static String CONNECTION_RESET_BY_PEER_SOCKET_WRITE_ERROR = "Connection reset by peer: socket write error";
    public final static String CONTEXT_PATH = "contextPath";
    public final static String DO = ".do";
    /**
     * Same ending as the message keys in this class, but those keys spell ".txt" out in their
     * literals rather than appending this constant.
     */
    public final static String DOT_TXT = ".txt";
    public final static String DYNAMIC_MENU = "dynamicMenu";
    public final static String OPEN_ACTION_OPEN_FORM_IN_EXCEL_METHOD = "openFormInExcel";
    public final static String OPEN_ACTION_OPEN_FORM_IN_WEB_DATA_ENTRY_METHOD = "openFormInWebDataEntry";
    public final static String OPEN_FORM_ACTION = "OpenFormAction.do";
    /**
     * Read from the line.separator system property once, when the class is initialized, so it is
     * the running JVM's separator (for example "\n" on Linux), not a fixed value.
     */
    public static final String NEWLINE = System.getProperty("line.separator");
    public static final String EDIT_MODE = "EDITMODE";
    public static final String ENV_FACTORY_LOCATION = "env.factory.location";
    public static final String EQUALS = "=";
    public static final String EXPAND_ALL_METHOD = "expandAll";
    public static final String EXPAND_NODE_METHOD = "expandNode";
    public static final String EXPAND_OR_COLLAPSE_ALL_FOR_NODE_METHOD = "expandOrCollapseAllForNode";
    public static final String EXPAND_OR_COLLAPSE_NODE_METHOD = "expandOrCollapseNode";
    public final static String FORMS_DOT_STATUS_DOT_CHECKEDOUT_DOT_TXT = "Forms.Status.CheckedOut.txt";
    public final static String FORMSUMMARY_DO = "FormSummary.do";
    /**
     * These four literals repeat one name with and without SLASH and DO. "/" + "ListView" + ".do"
     * gives SLASH_LISTVIEW_DO, but each value is written out in full, so renaming the action means
     * editing all four by hand.
     */
    public final static String LISTVIEW = "ListView";
    public final static String LISTVIEW_DO = "ListView.do";
    public final static String LAUNCHEXCEL_DO = "LaunchExcel.do";
    public final static String SLASH = "/";
    public final static String SLASH_LISTVIEW = "/ListView";
    public final static String SLASH_LISTVIEW_DO = "/ListView.do";
    /**
     * Same four-way pattern as the ListView group; keep these four values in step.
     */
    public final static String HIERARCHYVIEW = "HierarchyView";
    public final static String HIERARCHYVIEW_DO = "HierarchyView.do";
    public final static String SLASH_HIERARCHYVIEW = "/HierarchyView";
    public final static String SLASH_HIERARCHYVIEW_DO = "/HierarchyView.do";
    /**
     * Starts with a lowercase h, so it is a different string from HIERARCHYVIEW; Struts forward
     * names are looked up by exact, case-sensitive match.
     */
    public final static String HIERARCHYVIEW_FORWARD = "hierarchyView";
    public final static String FORM_ACTION = "formAction";
    public final static String FORM_ID_TOKEN = "<<form id>>";
    /**
     * Ends with a dot, so it becomes a full key only once a suffix is appended, as in
     * FORMLIST_DOT_STATE_DOT + name.
     */
    public final static String FORMLIST_DOT_STATE_DOT = "formList.state.";
    // Name of TableViewComposite bean containing the FormList Form List
    public final static String FORM_LIST_TABLE_VIEW_COMPOSITE_NAME = "formListTableViewComposite1";
    public final static String FORWARD_LAUNCH_EXCEL = "launchExcel";
    public static final String HIERARCHY_VIEW_FORM = "HierarchyViewForm";
    /**
     * The value's spelling differs from the constant's name, so look the key up through this
     * constant rather than retyping the text.
     */
    public static final String HIERARCHY_VIEW_MODEL_HEADERS = "hierachyViewModelHeaders";
    public static final String HIERARCHY_VIEW_TREE_MODEL = "hierarchyViewTreeModel";
    public static final String HIERARCHY_VIEW_TREE_TABLE = "hierarchyViewTreeTable";
    public static final String INVOKE_ACTION_CANCEL = "invokeActionCancel";
    public static final String INVOKE_ACTION_ERROR = "invokeActionError";
    public static final String INVOKE_ACTION_SUCCESS = "invokeActionSuccess";
    public static final String LOCALIZED_ERROR_MESSAGE = "localizedErrorMessage";
    /**
     * HTTP header name; header names are case-insensitive, so the capital L does not affect
     * matching.
     */
    public static final String LOCATION = "Location";
    public final static String LOOKUP_PATH_FOR_REQUEST = "lookupPathForRequest";
    /**
     * Names the request parameter that a Struts dispatch action reads to choose which method to
     * run; the *_METHOD constants hold its values, e.g. method=collapseAll.
     */
    public final static String METHOD = "method";
    public static final String MULTI_APPROVE_ACTION_METHOD = "multiApprove";
    public static final String MULTI_RECALL_ACTION_METHOD = "multiRecall";
    public static final String MULTI_REJECT_ACTION_METHOD = "multiReject";
    public static final String MULTI_SUBMIT_ACTION_METHOD = "multiSubmit";
    public static final String MULTIPLE_FORM_COMMAND_ACTION = "MultipleFormCommand.do";
    public static final String MULTIPLE_FORM_COMMAND_ACTION_METHOD = "multipleFormCommandActionMethod";
    public static final String ORIGINATING_REQUEST_URI = "originatingRequestURI";
    public final static String POP_MENU_COMPONENT_ID = "popupMenuComponentId";
    public static final String QUERY_STRING = "queryString";
    public static final String QUESTION_MARK = "?";
    /**
     * HttpServletRequest.getHeader ignores case, so this lowercase name still finds the header
     * however the client spelled it.
     */
    public static final String REFERER = "referer";
    public static final String REFRESH_METHOD = "refresh";
    public static final String RETURN_TO_HIERARCHY_VIEW_FORWARD = "returnToHierarchyView";
    public static final String RETURN_TO_LIST_VIEW_FORWARD = "returnToListView";
    public static final String RETURN_TO_FORM_LIST_FORWARD = "returnToFormList";
    public static final String RETURN_TO_FORM_SUMMARY_FORWARD = "returnToFormSummary";
    /**
     * AbstractDispatchActionSupport.getReturnToForwardName reads this parameter as a forward name
     * and falls back to INVOKE_ACTION_SUCCESS when it is absent or only whitespace.
     */
    public static final String RETURN_TO_FORWARD = "returnToForward";
    public static final String SAS_DEVELOPMENT_MODE = "sas.development.mode";
    public static final String SAS_FINANCE_CONTEXT_ROOT = "SASFinance";
    public static final String SAS_TESTING_COOKIE_NAME = "sas.testing.cookie";
    /**
     * Separator between a URL scheme and host, as in "https" + "://" + host.
     */
    public static final String SEMICOLON_SLASH_SLASH = "://";
    public static final String SHOW_HIERARCHY_METHOD = "showHierarchy";
    public static final String SORT_METHOD = "sort";
    public static final String SUBJECT = "subject";
    public static final String TABLE_HEADER_MENU = "TableHeaderMenu";
    public static final String TARGET_MAPPING = "targetMapping";
    public static final String TARGET_MAPPING_ACTION_METHOD = "targetMappingActionMethod";
    /**
     * Uppercase, so String.equals against "true" returns false; only a case-insensitive comparison
     * treats the two as equal.
     */
    public static final String TRUE = "TRUE";
    public static final String VIEW_TYPE = "viewType";
    // Default Struts action for Web Data Entry.
    public static final String WEB_DATA_ENTRY_DEFAULT_STRUTS_ACTION = "/formView.do";

    // MessageResource keys and values
    public final static String MULTI_OPERATION_MENU_NO_FORMS_SELECTED_MESSAGE_KEY = "FormList.MultipleOperationMenu.NoFormsSelected.txt";
    public final static String MULTI_OPERATION_MENU_EMPTY_MENU_MESSAGE_KEY = "FormList.MultipleOperationMenu.EmptyMenu.txt";
    public final static String MULTI_OPERATION_MENU_ONE_FORM_SELECTED_EMPTY_MENU_MESSAGE_KEY = "FormList.MultipleOperationMenu.OneFormSelectedEmptyMenu.txt";

    // FormSummary keys
    public static final String DEFAULT_METHOD = "defaultMethod";
    /**
     * Same text as COMMENTS_ACTION_VIEW_COMMENTS_METHOD, but one is a forward name and the other a
     * method name; changing one does not change the other.
     */
    public static final String VIEW_COMMENTS_FORWARD = "viewComments";

    // Context Constants
    public static final String WDE_UNAVAILABLE_PAGE_TITLE = "wdeUnavailablePageTitle";    

    /**
     * Constants for invalid table list row.
     */
    public static final int INVALID_ROW = Integer.MIN_VALUE;

    /**
     * Constant for an empty string.
     */
    public static final String EMPTY_STRING = "";

    /**
     * Constants for checkbox row.
     */
    public static final String CHECKED = "checked";
    /**
     * Shares EMPTY_STRING's value, so it is a different string from UNCHECKED; a check against one
     * will not match the other.
     */
    public static final String NOT_CHECKED = EMPTY_STRING;
    public static final String UNCHECKED = "unchecked";
    /**
     * SLASH_MULTISELECTCHECKBOX_DO equals SLASH + MULTISELECTCHECKBOX + DO, but all three values
     * are written out as literals and must be kept in step by hand.
     */
    public static final String MULTISELECTCHECKBOX = "MultiSelectCheckbox";
    public static final String MULTISELECTCHECKBOX_DO = "MultiSelectCheckbox.do";
    public static final String SLASH_MULTISELECTCHECKBOX_DO =  "/MultiSelectCheckbox.do";
}
