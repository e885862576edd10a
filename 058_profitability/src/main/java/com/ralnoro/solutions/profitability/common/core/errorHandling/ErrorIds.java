/*
 * Defines the integer message IDs that callers pass when creating ErrorMessage nodes.
 * ErrorMessage's private lookup maps each of these IDs to a resource key, and every constant
 * declared here has such a mapping. The values run from 1001 to 1071 with some numbers left
 * unassigned. A new ID therefore needs both a constant here and an AddErrorToMap entry in
 * ErrorMessage, otherwise getMessageString falls back to placeholder text. An ID carries no error
 * level; the level comes from the ErrorLevelMsgs that creates the node.
 */
package com.ralnoro.solutions.profitability.common.core.errorHandling;

/**
 * ErrorIds is a "container class" for all error IDs that can be generated.<br>
 * These values are mapped to resource keys in ErrorMessage.  When a new error ID is added,
 * a matching resource key needs to be added as well.
 */
public interface ErrorIds {

    /**
     * Fields of an interface are implicitly public, static and final, so the modifiers here are
     * redundant, and any class implementing ErrorIds can use these names unqualified.
     */
    public static final int IMP_INVALID_DIMENSION = 1001;
    public static final int IMP_MISSING_SRC_FILE = 1002;
    public static final int IMP_INVALID_SRC_FILE = 1003;
    public static final int MISSING_ACTION = 1004;
    public static final int INVALID_ACTION = 1005;
    public static final int IMP_FAILED = 1006;
    public static final int UNEXPECTED_ERROR = 1007;
    public static final int MODEL_CREATE_FAILED =  1008;
    public static final int IMP_TIME_DIM_TABLE_FAILED = 1009;
    public static final int IMP_ANALYSIS_TABLE_FAILED = 1010;
    public static final int IMP_BEHAVIOR_TABLE_FAILED = 1011;
    public static final int IMP_RPT_HIERARCHY_FAILED = 1012;
    public static final int IMP_RPT_LAYOUT_FAILED = 1013;
    /**
     * The numbering skips 1014 here, and later 1018, 1022, 1023, 1025, 1032 and 1033; an
     * unregistered number passed to ErrorMessage yields !MissingErrorStringFor! followed by the
     * number.
     */
    public static final int IMP_TRAN_TLBGRP_FAILED = 1015;
    public static final int IMP_TRAN_TLBCOL_FAILED = 1016;
    public static final int INVLAID_COL_TYPE = 1017;
    public static final int ADD_COL_FAILED = 1019;
    public static final int IMP_TRAN_TABLE_FAILED = 1020;
    public static final int INVALID_TIME_DIM_MEMBER = 1021;
    public static final int IMP_ASGN_RULE_FAILED = 1024;
    public static final int IMP_BEHR_ASGN = 1026;
    public static final int ADD_RPT_FAILED = 1027;
    public static final int INVALID_SUMMARY_RPT = 1028;
    public static final int INVALID_DETAIL_RPT = 1029;
    public static final int INVALID_TABLE = 1030;
    public static final int MISSING_LIBREF_ALIAS = 1031;
    public static final int CANNOT_FIND_PHYSICAL_TABLE = 1034;
    public static final int MDL_NULL_FROM_PARENT_OP = 1035;
    public static final int EXP_MISSING_DEST_FILE = 1036; 
    public static final int EXP_INVALID_DEST_FILE = 1037;
    public static final int EXP_ASGN_RULE_FAILED = 1038;
    public static final int EXP_BEHAVIOR_RULE_FAILED = 1039;
    /**
     * Not every ID denotes a failure: this one maps to a warning resource key, OP_CANCELED_BY_USER
     * to a fatal one, and the two SUCCESS IDs below to success texts.
     */
    public static final int ANALYSIS_VIEW_EXISTS = 1040;
    public static final int IMP_MISSING_REQUIRED_COLUMN = 1041;
    public static final int IMP_INVALID_TRAN_TABLE_GRP = 1042;
    public static final int IMP_INVALID_TRAN_TABLE_REF = 1043;
    public static final int IMP_ADD_TRAN_TABLE_FAILED = 1044;
    public static final int IMP_ADD_ASSIGN_RULE_FAILED = 1045;
    public static final int IMP_CANNOT_FIND_MODEL = 1046;
    public static final int IMP_INVALID_XML = 1047;
    public static final int IMP_INVALID_RULE = 1048;
    public static final int IMP_SAVE_BEH_ASGN_FAILED = 1049;
    public static final int IMP_INVALID_MEASURE = 1050;
    public static final int INVALID_REPOSITORY = 1051;
    public static final int EXP_INVALID_MODEL = 1052;
    public static final int OP_CANCELED_BY_USER = 1053;
    public static final int OP_COMPLETE_CANNOT_CANCEL = 1054;
    public static final int IMP_INVALID_DETAIL_COLUMN = 1055;
    public static final int OP_MODEL_NOT_ACCESSIBLE = 1056;
    public static final int IMP_ASSIGNMENT_RULES_ERRORS = 1057;
    public static final int IMP_ASSOCIATIONS_ERRORS = 1058;
    public static final int IMP_ASSIGNMENT_RULES_SUCCESS = 1059;
    public static final int IMP_ASSOCIATIONS_SUCCESS = 1060;
    public static final int IMP_DUPLICATE_REPORT_HIERARCHY_TABLE = 1061;
    public static final int IMP_DUPLICATE_REPORT_LAYOUT_TABLE = 1062;
    public static final int IMP_MODEL_NAME_TOO_LONG = 1063;
    public static final int IMP_NAME_TOO_LONG = 1064;
    public static final int IMP_BLANK_NAME = 1065;
    public static final int IMP_MODEL_NAME_BLANK = 1066;
    public static final int IMP_INVALID_DIMENSION_TABLE_COLUMNS = 1067;
    /**
     * The CALC IDs map to CalcTask resource keys, while most others map to ImportTask, ExportTask,
     * Task or Operation keys.
     */
    public static final int CALC_INVALID_NUMBER_OF_SESSIONS = 1068;
    public static final int CALC_INVALID_PERIOD = 1069;
    public static final int CALC_INVALID_ROW_COUNT = 1070;
    public static final int CALC_INVALID_LIBRARY = 1071;

}
