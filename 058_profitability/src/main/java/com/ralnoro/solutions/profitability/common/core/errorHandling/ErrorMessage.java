/*
 * Represents one reported problem as an error level, a message ID from ErrorIds and a growing list
 * of ErrorMessageEntry details, one for each occurrence added through addEntry. ErrorLevelMsgs
 * creates these nodes and sums their entry counts, so a message with no entries counts as zero.
 * Display text is resolved in two steps: a private static table maps the ID to a resource key, and
 * that key is passed to Resources.getString. The table is built once, when the class is
 * initialized, and is shared by every instance.
 */
package com.ralnoro.solutions.profitability.common.core.errorHandling;

import java.util.HashMap;
import java.util.Vector;

/**
 *A node which organizes error message entries.
 *
 */
public class ErrorMessage {
	/**
	 * Copied from the creating ErrorLevelMsgs; it is stored without checking it against the
	 * ErrorLevel constants.
	 */
	private int nErrLevel;    
	private int  nMessageId; 
	/**
	 * Each addEntry call appends one entry, so the size of this list is the number of occurrences
	 * recorded for this ID.
	 */
	private Vector vecErrorItems = new Vector();  // list of entries which is used to generate the error message
	/**
	 * Initialized together with the ErrorMessage class, so the ID-to-key table exists before any
	 * instance can call getMessageString.
	 */
	private static ErrorIdLookup lookup = ErrorIdLookup.getInstance(); // singleton

	/**
	 * constructor
	 */
	public ErrorMessage(int errLevel, int nMsgId) {
		this.nErrLevel = errLevel;
		this.nMessageId = nMsgId;
	}
	
	/**
	 * return number of entries in entry list
	 */
	public int getEntryCount() {
		return vecErrorItems.size();
	}
	
	/**
	 * return entries to caller
	 */
	public Vector getMsgEntries() {
		// Returns the live Vector rather than a copy, so entries a caller adds or removes change
		// getEntryCount and the totals in ErrorLevelMsgs.
		return vecErrorItems;
	}

         /**
	 * returns the resource string mapped to this message's id, or a
	 * placeholder text if no string is mapped
	 */
        public String getMessageString() {

                // Yields null when the ID was never registered in the lookup table.
                String errTxt = lookup.getErrTextById(nMessageId);
                // A null or empty key is treated as unregistered rather than passed on to
                // Resources.
                if(errTxt != null && errTxt.length() > 0) {
                    // The key is not the displayed text itself; Resources.getString resolves it,
                    // so ID 1002 gives the key ImportTask.Error.MissingSourceFile.txt, which is
                    // then looked up.
                    return Resources.getString(errTxt);
                }
                else {
                    // Fallback that keeps the ID visible: an unregistered ID such as 1014 produces
                    // !MissingErrorStringFor!1014.
                    return "!MissingErrorStringFor!"+nMessageId;
                }
        }
	
	/**
	 * return node level to caller
	 */
	public int getErrorLevel() {
		// The level is fixed at construction and has no setter, so a node stays at the level of
		// the ErrorLevelMsgs that created it.
		return nErrLevel;
	}

	/**
	 * add another entry to list 
	 */
	public void addEntry(){
		// The new entry keeps the empty detail string that ErrorMessageEntry starts with.
		ErrorMessageEntry entry = new ErrorMessageEntry();
		vecErrorItems.add(entry);
	}
	
	
	/**
	 * add another entry to list , sets optional details as well
	 */
	public void addEntry(String desc){
		ErrorMessageEntry entry = new ErrorMessageEntry();
		// The description is stored as given; a null argument replaces the empty default with
		// null.
		entry.setMessageDetail(desc);
		vecErrorItems.add(entry);
	}
	
        /*
         * lookup mechanism for error strings
         */
        private static class ErrorIdLookup {
            /**
             * Holds the single table object; getInstance is called only by the static lookup field
             * initializer of ErrorMessage.
             */
            private static ErrorIdLookup instance = null;

            public static ErrorIdLookup getInstance() {

                // The first call builds the table and later calls return the same object, so the
                // map is filled only once.
                if (instance == null) {
                    instance = new ErrorIdLookup();
                }

                return instance;
            }

            /**
             * Runs after the instance initializer below has created the map, even though that
             * block appears later in the source. Java runs instance initializers before the
             * constructor body, which is why AddErrorToMap can use the map here.
             */
            private ErrorIdLookup() {
                // Every ErrorIds constant is registered here, each with its own key; adding an ID
                // to ErrorIds without a line here leaves it on the placeholder text.
                AddErrorToMap(ErrorIds.IMP_INVALID_DIMENSION,               "ImportTask.Error.InvalidDimension.txt");
                AddErrorToMap(ErrorIds.IMP_MISSING_SRC_FILE,                "ImportTask.Error.MissingSourceFile.txt");
                AddErrorToMap(ErrorIds.IMP_INVALID_SRC_FILE,                "ImportTask.Error.InvalidSourceFile.txt");
                AddErrorToMap(ErrorIds.MISSING_ACTION,                      "ImportTask.Error.MissingAction.txt");
                AddErrorToMap(ErrorIds.INVALID_ACTION,                      "ImportTask.Error.InvalidAction.txt");
                AddErrorToMap(ErrorIds.IMP_FAILED,                          "ImportTask.Error.ImportFailed.txt");
                AddErrorToMap(ErrorIds.UNEXPECTED_ERROR,                    "Unexpected.Error.txt");
                AddErrorToMap(ErrorIds.MODEL_CREATE_FAILED,                 "ImportTask.Error.ModelCreateFailed.txt");
                AddErrorToMap(ErrorIds.IMP_TIME_DIM_TABLE_FAILED,           "ImportTask.Error.TimeDimTableFailed.txt");
                AddErrorToMap(ErrorIds.IMP_ANALYSIS_TABLE_FAILED,           "ImportTask.Error.AnalysisTableFailed.txt");
                AddErrorToMap(ErrorIds.IMP_BEHAVIOR_TABLE_FAILED,           "ImportTask.Error.BehaviorTableFailed.txt");
                AddErrorToMap(ErrorIds.IMP_RPT_HIERARCHY_FAILED,            "ImportTask.Error.RptHierarchyFailed.txt");
                AddErrorToMap(ErrorIds.IMP_RPT_LAYOUT_FAILED,               "ImportTask.Error.RptLayoutFailed.txt");
                AddErrorToMap(ErrorIds.IMP_TRAN_TLBGRP_FAILED,              "ImportTask.Error.TranTableGroupFailed.txt");
                AddErrorToMap(ErrorIds.IMP_TRAN_TLBCOL_FAILED,              "ImportTask.Error.TranTableColumnFailed.txt");
                AddErrorToMap(ErrorIds.INVLAID_COL_TYPE,                    "Task.Error.InvalidColumnType.txt");
                AddErrorToMap(ErrorIds.ADD_COL_FAILED,                      "Task.Error.AddColumnFailed.txt");
                AddErrorToMap(ErrorIds.IMP_TRAN_TABLE_FAILED,               "ImportTask.Error.TranTableImportFailed.txt");
                AddErrorToMap(ErrorIds.INVALID_TIME_DIM_MEMBER,             "Task.Error.InvalidTimeDimMember.txt");
                AddErrorToMap(ErrorIds.IMP_ASGN_RULE_FAILED,                "ImportTask.Error.AsgnRuleImportFailed.txt");
                AddErrorToMap(ErrorIds.IMP_BEHR_ASGN,                       "ImportTask.Error.BehaviorAssignment.txt");
                AddErrorToMap(ErrorIds.ADD_RPT_FAILED,                      "Task.Error.AddReportFailed.txt");
                AddErrorToMap(ErrorIds.INVALID_SUMMARY_RPT,                 "Task.Error.InvalidSummaryReport.txt");
                AddErrorToMap(ErrorIds.INVALID_DETAIL_RPT,                  "Task.Error.InvalidDetailReport.txt");
                AddErrorToMap(ErrorIds.INVALID_TABLE,                       "Task.Error.InvalidTable.txt");
                AddErrorToMap(ErrorIds.MISSING_LIBREF_ALIAS,        "ImportTask.Error.MissingLibrefAlias.txt");
                AddErrorToMap(ErrorIds.CANNOT_FIND_PHYSICAL_TABLE,          "Task.Error.CannotFindPhysicalTable.txt");
                AddErrorToMap(ErrorIds.MDL_NULL_FROM_PARENT_OP,             "Task.Error.ModelNullFromParentOp.txt");
                AddErrorToMap(ErrorIds.EXP_MISSING_DEST_FILE,               "ExportTask.Error.MissingDestinationFile.txt");
                AddErrorToMap(ErrorIds.EXP_INVALID_DEST_FILE,               "ExportTask.Error.InvalidDestinationFile.txt");
                AddErrorToMap(ErrorIds.EXP_ASGN_RULE_FAILED,                "ExportTask.Error.AssignmentRuleExportFailed.txt");
                AddErrorToMap(ErrorIds.EXP_BEHAVIOR_RULE_FAILED,            "ExportTask.Error.BehaviorRuleExportFailed.txt");
                // Key names carry their own severity words such as Warn, Fatal or Success, but the
                // severity reported to callers comes from the node's nErrLevel, not from the key.
                AddErrorToMap(ErrorIds.ANALYSIS_VIEW_EXISTS,                "Task.Warn.AnalysisViewAlreadyExists.txt");
                AddErrorToMap(ErrorIds.IMP_MISSING_REQUIRED_COLUMN,         "ImportTask.Error.MissingRequiredColumn.txt");
                AddErrorToMap(ErrorIds.IMP_INVALID_TRAN_TABLE_GRP,          "ImportTask.Error.InvalidTransactionTableGroup.txt");
                AddErrorToMap(ErrorIds.IMP_INVALID_TRAN_TABLE_REF,          "ImportTask.Error.InvalidTransactionTableReference.txt");
                AddErrorToMap(ErrorIds.IMP_ADD_TRAN_TABLE_FAILED,           "ImportTask.Error.AddTransactionTableFailed.txt");
                AddErrorToMap(ErrorIds.IMP_ADD_ASSIGN_RULE_FAILED,          "ImportTask.Error.AddAssignmentRuleFailed.txt");
                AddErrorToMap(ErrorIds.IMP_CANNOT_FIND_MODEL,               "ImportTask.Error.CannotFindModel.txt");
                AddErrorToMap(ErrorIds.IMP_INVALID_XML,                     "ImportTask.Error.InvalidXML.txt");
                AddErrorToMap(ErrorIds.IMP_INVALID_RULE,                    "ImportTask.Error.InvalidRule.txt");
                AddErrorToMap(ErrorIds.IMP_SAVE_BEH_ASGN_FAILED,            "ImportTask.Error.SaveBehaviorAssignmentFailed.txt");
                AddErrorToMap(ErrorIds.IMP_INVALID_MEASURE,                 "ImportTask.Error.InvalidMeasure.txt");
                AddErrorToMap(ErrorIds.INVALID_REPOSITORY,                  "Task.Error.InvalidRepository.txt");
                AddErrorToMap(ErrorIds.EXP_INVALID_MODEL,                   "ExportTask.Error.InvalidModel.txt");
                AddErrorToMap(ErrorIds.OP_CANCELED_BY_USER,                 "Task.Fatal.OperationCanceledByUser.txt");
                AddErrorToMap(ErrorIds.OP_COMPLETE_CANNOT_CANCEL,           "Task.Warning.OperationAlreadyCompleteCannotCancel.txt");
                AddErrorToMap(ErrorIds.IMP_INVALID_DETAIL_COLUMN,           "ImportTask.Error.InvalidDetailColumn.txt");
                AddErrorToMap(ErrorIds.OP_MODEL_NOT_ACCESSIBLE,             "Operation.Fatal.ModelNotAccessible.txt");
                AddErrorToMap(ErrorIds.IMP_ASSIGNMENT_RULES_ERRORS,         "Operation.Import.Assignment.Rules.ERROR.txt");
                AddErrorToMap(ErrorIds.IMP_ASSOCIATIONS_ERRORS,             "Operation.Import.Behavior.Associations.ERROR.txt");
                AddErrorToMap(ErrorIds.IMP_ASSIGNMENT_RULES_SUCCESS,        "Operation.Import.Assignment.Rules.Success.txt");
                AddErrorToMap(ErrorIds.IMP_ASSOCIATIONS_SUCCESS,            "Operation.Import.Behavior.Associations.Success.txt");
                AddErrorToMap(ErrorIds.IMP_DUPLICATE_REPORT_HIERARCHY_TABLE,"ImportTask.Error.DuplicateHierarchyTable.txt");
                AddErrorToMap(ErrorIds.IMP_DUPLICATE_REPORT_LAYOUT_TABLE,   "ImportTask.Error.DuplicateLayoutTable.txt");
                AddErrorToMap(ErrorIds.IMP_MODEL_NAME_TOO_LONG,             "ImportTask.Error.ModelNameTooLong.txt");
                AddErrorToMap(ErrorIds.IMP_NAME_TOO_LONG,                   "ImportTask.Error.NameTooLong.txt");
                AddErrorToMap(ErrorIds.IMP_MODEL_NAME_BLANK,                "ImportTask.Error.ModelNameBlank.txt");
                AddErrorToMap(ErrorIds.IMP_BLANK_NAME,                      "ImportTask.Error.BlankName.txt");
                AddErrorToMap(ErrorIds.IMP_INVALID_DIMENSION_TABLE_COLUMNS, "ImportTask.Error.InvalidDimensionTableColumns.txt");
                AddErrorToMap(ErrorIds.CALC_INVALID_NUMBER_OF_SESSIONS,     "CalcTask.Error.InvalidNumberOfSessions.txt");
                AddErrorToMap(ErrorIds.CALC_INVALID_PERIOD,                 "CalcTask.Error.InvalidPeriod.txt");
                AddErrorToMap(ErrorIds.CALC_INVALID_ROW_COUNT,              "CalcTask.Error.InvalidRowCount.txt");
                AddErrorToMap(ErrorIds.CALC_INVALID_LIBRARY,                "CalcTask.Error.InvalidLibrary.txt");
                
            }

            /**
             * HashMap.put replaces any earlier value, so registering the same ID twice keeps the
             * last key.
             */
            private void AddErrorToMap(int id, String strErr) {
                mapErrorIDToMessagesText.put(new Integer(id), strErr);
            }

            /**
             * Boxes the ID to match the Integer keys stored by AddErrorToMap; returns null for any
             * unregistered ID.
             */
            public String getErrTextById(int id) {
                Integer errId = new Integer(id);
                String msgText =(String) mapErrorIDToMessagesText.get(errId);
                return msgText;
            }

        /**
         * Maps Integer IDs to resource key strings; it is filled once by the constructor and only
         * read afterwards.
         */
        private HashMap mapErrorIDToMessagesText;

            {
                mapErrorIDToMessagesText = new HashMap();
            }
        }

}
