/*
 * Holds the string action IDs for table row commands as constants. TableRowWorkflowCommand pairs
 * seven of these IDs with workflow action names.
 */
package com.ralnoro.solutions.finance.webapp.util;

/**
 * For now, this class holds all of the actionIds used on the actionPopup
 */
public class TableRowCommandKeys {

    /**
     * Private, so the class only serves as a holder of constants.
     */
    private TableRowCommandKeys() {
        super();
    }

    /**
     * Approve, reject, submit, submit-approve, push, push-to-all and recall are the handles
     * TableRowWorkflowCommand.forHandle looks up. Changing one of their values changes which
     * handle that command answers to.
     */
    public static final String APPROVE = "TableRowApprove";

    public static final String REJECT = "TableRowReject";

    public static final String VIEW = "TableRowView";

    public static final String SUBMIT = "TableRowSubmit";

    public static final String SUBMIT_APPROVE = "TableRowSubmitApprove";

    public static final String PUSH = "TableRowPush";

    public static final String PUSH_TO_ALL = "TableRowPushToAll";

    public static final String RECALL = "TableRowRecall";

    public static final String FORM_DETAILS = "TableRowFormDetails";

    public static final String OPEN_FORM_IN_WEB_DATA_ENTRY = "TableRowOpenFormInWebDataEntry";

    public static final String OPEN_FORM_IN_EXCEL = "TableRowOpenFormInExcel";

    public static final String VIEW_FORM = "TableRowViewForm";

    public static final String COMMENTS = "TableRowComments";

    public static final String ADD_COMMENT = "TableRowAddComment";

    public static final String UNDO_CHECKOUT = "TableRowUndoCheckOut";

    public static final String COLLAPSE_ALL = "TableRowCollapseAll";

    public static final String EXPAND_ALL = "TableRowExpandAll";

    /**
     * Unlike the other keys, this value has no TableRow prefix.
     */
    public static final String REFRESH = "Refresh";

}
