/*
 * Gathers the fixed values that the batch import and export code shares: the tokens and formats
 * for delimited records, numeric slots for readers, writers and imported object types, operation,
 * security, threshold and keyword codes, header keys with their column order, and return codes.
 * Many concepts come in parallel forms: display text, an "_IDX" digit string and an int code. The
 * int code and the digit string agree where both exist. The arrays fix an order by position, so an
 * entry's index carries meaning alongside its value. The class holds no methods and no mutable
 * fields of its own.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.constants;

/**
 * BatchOperations Constants related to BMF.
 * <p/>
 */
public class BatchOperationsConstants {

    /**
     * The value is the constant's own name, and String.equals is case-sensitive, so only that
     * exact uppercase text matches it.
     */
    public static final String DEFAULT_TEMPLATE = "DEFAULT_TEMPLATE"; //$NON-NLS-1$
    
    /**
     * Like DEFAULT_TEMPLATE, the value repeats the constant name, so a field holding it can be
     * told apart from real data only if that data never contains the same uppercase word.
     */
    public static final String ERROR_VALUE = "ERROR_VALUE"; //$NON-NLS-1$
    
/* *********************************************************
* reading/writing constants
 * *********************************************************/
    /**
     * default delimiter
     */
    public static final String DELIMITER = ","; //$NON-NLS-1$

    /**
     * newline
     */
    public static final String NEWLINE = "\n"; //$NON-NLS-1$

    /**
     * carriage return
     */
    public static final String CR = "\r"; //$NON-NLS-1$

    /**
     * Blank
     */
    public static final String BLANK = " "; //$NON-NLS-1$
	
    /**
     * Comma
     */
    public static final String COMMA = ","; //$NON-NLS-1$
	
    /**
     * empty string
     */
    public static final String EMPTY_STRING = ""; //$NON-NLS-1$

    /**
     * Hyphen
     */
    public static final String HYPHEN = "-"; //$NON-NLS-1$

    /**
     * BMF PARM separator
     */
    public static final String VBAR_SEPARATOR = "|"; //$NON-NLS-1$

    /*
     * Input date format - MM/dd/yyyy
     */
    public static final String INPUT_DATE_FORMAT = "MM/dd/yyyy"; //$NON-NLS-1$

    /*
     * Month format - MMyyyy
     */
    public static final String MONTH_FORMAT = "MMyyyy"; //$NON-NLS-1$

    /*
     * Period Type - Float
     */
    public static final String FLOAT_PERIOD = "Float"; //$NON-NLS-1$

    /*
     * " is null" suffix
     */
    public static final String ISNULL = " is null"; //$NON-NLS-1$

    /*
     * Target
     */
    public static final String TARGET = "Target"; //$NON-NLS-1$

    /*
     * Root Object Id
     */
    public static final String ROOT_OBJECT = "0"; //$NON-NLS-1$

    /*
     * Linked Element Type not used
     */
    public static final String ELEMENT_UNLINKED = "0"; //$NON-NLS-1$
    
    /*
     * UTF-8 Encoding type
     */
    public static final String UTF8_ENCODING = "UTF-8"; //$NON-NLS-1$
    
    /*
     * Selected flag
     */
    public static final String SELECTED = "1"; //$NON-NLS-1$
    
    /*
     * not selected flag
     */
    public static final String NOT_SELECTED = "0"; //$NON-NLS-1$
    
/* *********************************************************
 * SPMReaders
 * *********************************************************/
    /**
     *  Data readers
     */
    public static final int DATA_READERS = 12;
    /**
     * Reader slots 0 through 11 fill every index below DATA_READERS (12), so an array sized with
     * DATA_READERS holds exactly one slot per reader and none is left over. Adding a reader means
     * raising DATA_READERS by one, or the new index falls outside that array.
     */
    public static final int SCORECARD_READER = 0;
    /**
     * Element, attribute and cell share numbers 1 to 3 with their writer counterparts and with
     * ELEMENT_IDX to CELL_IDX. The sets part ways after that.
     */
    public static final int ELEMENT_READER = 1;
    public static final int ATTRIBUTE_READER = 2;
    public static final int CELL_READER = 3;
    /**
     * SETUP_READER is 4, but SETUP_WRITER is 8 and SETUP_IDX is 7, so a setup index taken from one
     * table cannot be used to address another.
     */
    public static final int SETUP_READER = 4;
    /**
     * PROJECT is the only slot past 3 that has the same number, 5, as a reader and as a writer.
     */
    public static final int PROJECT_READER = 5;
    /**
     * RANGE_READER is 6 while RANGE_WRITER is 4 and RANGE_IDX is 10. Reader, writer and
     * object-type numbers are separate sequences.
     */
    public static final int RANGE_READER = 6;
    public static final int CELLFORMAT_READER = 7;
    public static final int DIAGRAMS_READER = 8;
    /**
     * CELLTEMP and VALUES (9 and 10) have reader slots but no writer constants, which is why
     * DATA_READERS is two larger than SPM_WRITERS.
     */
    public static final int CELLTEMP_READER = 9;
    public static final int VALUES_READER = 10;
    /**
     * LINKS_READER takes the last slot, 11, which is DATA_READERS minus one.
     */
    public static final int LINKS_READER = 11;

/* *********************************************************
 * SPM Writers
 * *********************************************************/
    public static final int SPM_WRITERS = 10;
    /**
     * Writer slots 0 through 9 fill every index below SPM_WRITERS (10), one per writer. A new
     * writer needs SPM_WRITERS raised to match.
     */
    public static final int SCORECARD_WRITER = 0;
    public static final int ELEMENT_WRITER = 1;
    public static final int ATTRIBUTE_WRITER = 2;
    public static final int CELL_WRITER = 3;
    /**
     * RANGE_WRITER is 4 here but RANGE_READER is 6. The writer list is ordered independently of
     * the reader list above it.
     */
    public static final int RANGE_WRITER = 4;
    public static final int PROJECT_WRITER = 5;
    public static final int CELLFORMAT_WRITER = 6;
    public static final int DIAGRAMS_WRITER = 7;
    /**
     * SETUP_WRITER comes late at 8, whereas SETUP_READER is 4, so writer order does not mirror
     * reader order.
     */
    public static final int SETUP_WRITER = 8;
    /**
     * LINK_WRITER is 9, the highest writer slot, equal to SPM_WRITERS minus one. The matching
     * reader, LINKS_READER, is 11.
     */
    public static final int LINK_WRITER = 9;

    /*
     * Default StringBuffer size
     */
    public static final int STRINGBUFFER_DEFAULT = 256;

    /*
     * Invalid Folder Characters (for export folder)
     */
    public static final String INVALID_FOLDER_CHARACTERS[] = {
    					"!", "@", 
    					"#", "$", "%", "&", "*", "(", ")", "+", "-", "=", "{", "}",
    					"|", "[", "]", "\\", ":", ";", "<", ">", "?", ",", "/", "}"
    };
    
    /*
     * Replacement Character for Invalid Folder Characters (for export folder)
     */
    
    public static final String REPLACEMENT_CHARACTER = "_"; 
    
/* *********************************************************
 * Scorecard constants
 * *********************************************************/
    
    /*
     * Max length of Scorecard code
     */
    public static final int SCORECARD_CODE_MAX = 36;

/* *********************************************************
 * Period Type constants
 * *********************************************************/
    
    /*
     * Monthly period type
     */
    public static final String PERIODTYPE_MONTH = "Month"; //$NON-NLS-1$

    /*
     * Quarter Year period type
     */
    public static final String PERIODTYPE_QYEAR = "Quarter Year"; //$NON-NLS-1$

    /*
     * Yearly period type
     */
    public static final String PERIODTYPE_YEAR = "Year"; //$NON-NLS-1$

    /*
     *  Multiyear period type
     */
    public static final String PERIODTYPE_MYEAR = "Multiyear"; //$NON-NLS-1$
    
    /*
     * Period Types array
     */
    public static final String PERIODTYPES[] = {PERIODTYPE_MONTH, 
						PERIODTYPE_QYEAR, 
						PERIODTYPE_YEAR, 
						PERIODTYPE_MYEAR};

	/* *********************************************************
     * CellType constants
     * *********************************************************/
        
        /*
         * Manual
         */
        public static final String CELLTYPE_MANUAL = "MANUAL"; //$NON-NLS-1$

        /*
         * Manual Index
         */
        public static final String CELLTYPE_MANUAL_IDX = "1"; //$NON-NLS-1$

        /*
         * Formula
         */
        public static final String CELLTYPE_FORMULA = "FORMULA"; //$NON-NLS-1$
    
        /*
         * Formula index
         */
        public static final String CELLTYPE_FORMULA_IDX = "2"; //$NON-NLS-1$
    
        /*
         * Measure
         */
        public static final String CELLTYPE_MEASURE = "MEASURE"; //$NON-NLS-1$

        /*
         * Undefined
         */
        public static final String CELLTYPE_UNDEFINED = "UNDEFINED"; //$NON-NLS-1$
        
        
    /*
     * Manual
     */
    public static final int CELL_CELLTYPE_MANUAL = 1;

    /*
     * Formula
     */
    public static final int CELL_CELLTYPE_FORMULA = 2;

    /*
     * Measure
     */
    public static final int CELL_CELLTYPE_MEASURE = 3;

    /*
     * Undefined
     */
    public static final int CELL_CELLTYPE_UNDEFINED = -1; 
    
    	    
/* *********************************************************
 * AttributeDefinition Category constants
 * *********************************************************/
    /**
     * Attribution Category Constants
     */
    public static final String ATTRCATEGORY_TEXT_STRING = "TEXT"; //$NON-NLS-1$
    /**
     * The digit string "1" matches ATTRCATEGORY_TEXT = 1 further down. For example,
     * Integer.parseInt on this value yields the int category for text.
     */
    public static final String ATTRCATEGORY_TEXT_STRING_IDX = "1"; //$NON-NLS-1$
    public static final String ATTRCATEGORY_EMAIL_STRING = "EMAIL"; //$NON-NLS-1$
    /**
     * "2" matches ATTRCATEGORY_EMAIL = 2.
     */
    public static final String ATTRCATEGORY_EMAIL_STRING_IDX = "2"; //$NON-NLS-1$
    public static final String ATTRCATEGORY_DATE_STRING = "DATE"; //$NON-NLS-1$
    /**
     * "3" matches ATTRCATEGORY_DATE = 3.
     */
    public static final String ATTRCATEGORY_DATE_STRING_IDX = "3"; //$NON-NLS-1$
    public static final String ATTRCATEGORY_URL_STRING = "URL"; //$NON-NLS-1$
    public static final String ATTRCATEGORY_URL_STRING_IDX = "4"; //$NON-NLS-1$
    /**
     * The text "ELEMENT TYPE" is identical to KEYWORD_ELEMENT_TYPE, so a plain text comparison
     * cannot tell an attribute category from that import keyword without knowing which column it
     * came from.
     */
    public static final String ATTRCATEGORY_ELEMENT_STRING = "ELEMENT TYPE"; //$NON-NLS-1$
    /**
     * "5" matches ATTRCATEGORY_ELEMENT = 5.
     */
    public static final String ATTRCATEGORY_ELEMENT_STRING_IDX = "5"; //$NON-NLS-1$
    public static final String ATTRCATEGORY_LINK_STRING = "LINK"; //$NON-NLS-1$
    /**
     * "4" matches ATTRCATEGORY_LINK = 4.
     */
    public static final String ATTRCATEGORY_LINK_STRING_IDX = "4"; //$NON-NLS-1$

    /*
     *  Element type names
     */
    public static final String ELEMENT_TYPE_PROJECT_STRING = "PROJECT"; //$NON-NLS-1$
    /**
     * "SCORECARD" is also the text of KEYWORD_SCORECARD, and "PROJECT" above it is also the text
     * of KEYWORD_LINKTYPE_PROJECT, so matching by text alone does not identify which list a value
     * belongs to.
     */
    public static final String ELEMENT_TYPE_SCORECARD_STRING = "SCORECARD"; //$NON-NLS-1$
    /**
     * The digit forms number the two element types from 1: project is "1" and scorecard is "2".
     */
    public static final String ELEMENT_TYPE_PROJECT_STRING_IDX = "1"; //$NON-NLS-1$
    public static final String ELEMENT_TYPE_SCORECARD_STRING_IDX = "2"; //$NON-NLS-1$

    /*
     *  Element type codes
     */
    public static final String ELEMENT_TYPE_PROJECT = "P"; //$NON-NLS-1$
    /**
     * Single-letter codes, "P" above and "S" here, are a third form of the same two element types,
     * beside the names and the digit strings.
     */
    public static final String ELEMENT_TYPE_SCORECARD = "S"; //$NON-NLS-1$

    /*
     * Attribute Definition category
     */
    public static final int ATTRCATEGORY_INVALID = -1; 
    /**
     * Valid categories run from 1 to 5, and ATTRCATEGORY_INVALID is -1. Because 0 is not assigned,
     * an int that was never set to a category is also outside the valid range.
     */
    public static final int ATTRCATEGORY_TEXT = 1; 
    /**
     * Each int category from here down has a digit-string twin among the ATTRCATEGORY_*_STRING_IDX
     * constants with the same number.
     */
    public static final int ATTRCATEGORY_EMAIL = 2; 
    public static final int ATTRCATEGORY_DATE = 3; 
    /**
     * LINK takes 4 and ELEMENT takes 5. This order differs from the string declarations above,
     * where ELEMENT is listed before LINK.
     */
    public static final int ATTRCATEGORY_LINK = 4; 
    /**
     * ELEMENT = 5 is the highest category, so a range check for valid categories runs from
     * ATTRCATEGORY_TEXT to this value.
     */
    public static final int ATTRCATEGORY_ELEMENT = 5; 

/* *********************************************************
 * Batch Operations constants
 * *********************************************************/

    /**
     * Batch OP types
     */
    public static final int BATCHOP_MODIFY = 1; // update existing
    /**
     * The op codes are small positive ints from 1 to 5, and none is 0, so a default int field
     * never reads as a valid operation.
     */
    public static final int BATCHOP_DELETE = 2; // delete existing
    /**
     * ADD is 3, and OPCODE_FOR_MIGRATE below is built from it with String.valueOf, giving the text
     * "3". Changing this number changes the code that migration writes.
     */
    public static final int BATCHOP_ADD = 3; // add new object with GUID
    /**
     * CREATE (4) is not one of the entries in BATCH_OPERATIONS, so a loop over that array passes
     * over modify, delete, add and ignore only.
     */
    public static final int BATCHOP_CREATE = 4; // create new scorecard
    /**
     * IGNORE is 5, but in BATCH_OPERATIONS it is the fourth and last entry, after ADD, because
     * CREATE is left out of that array.
     */
    public static final int BATCHOP_IGNORE = 5; // ignore this record

    /*
     * BatchOP order for processing - modify, delete, add, ignore
     */
    public static final int BATCH_OPERATIONS[] = {
								    BATCHOP_MODIFY, 
								    BATCHOP_DELETE, 
								    BATCHOP_ADD,
								    BATCHOP_IGNORE
								    };

    /*
     * Operation code written on exported lines when migrating: a migrate import accepts only add
     */
    public static final String OPCODE_FOR_MIGRATE = String.valueOf(BATCHOP_ADD);

    /**
     * Security constants
     */
    public static final String SECURITY_IDENTITY_USER = "User"; //$NON-NLS-1$
    /**
     * The identity names have digit twins, "1" for User and "2" for Group, on the next lines.
     */
    public static final String SECURITY_IDENTITY_GROUP = "Group"; //$NON-NLS-1$
    /**
     * The digit strings count from 1, but SECURITY_IDENTITY_TYPES counts from 0. For example,
     * Group is "2" here and sits at index 1 in the array.
     */
    public static final String SECURITY_IDENTITY_USER_IDX = "1"; //$NON-NLS-1$
    public static final String SECURITY_IDENTITY_GROUP_IDX = "2"; //$NON-NLS-1$

    /**
     * Array positions are the identity digit minus one: index 0 is User ("1") and index 1 is Group
     * ("2").
     */
    public static final String SECURITY_IDENTITY_TYPES[] = {
								    SECURITY_IDENTITY_USER, 
								    SECURITY_IDENTITY_GROUP
								    };

    /**
     * "All" is the display word for full permission. The letter set it stands for is in
     * SECURITY_PERM_FULL.
     */
    public static final String SECURITY_PERMISSION_FULL = "All"; //$NON-NLS-1$
    /**
     * Each permission has a single char form and a display word. Read is 'R' with "Read".
     */
    public static final char SECURITY_PERMISSION_READ = 'R';
    public static final String SECURITY_PERMISSION_READ_STRING = "Read"; //$NON-NLS-1$
    /**
     * Update is 'U' with "Update".
     */
    public static final char SECURITY_PERMISSION_UPDATE = 'U';
    public static final String SECURITY_PERMISSION_UPDATE_STRING = "Update"; //$NON-NLS-1$
    /**
     * Delete is 'D' with "Delete".
     */
    public static final char SECURITY_PERMISSION_DELETE = 'D';
    public static final String SECURITY_PERMISSION_DELETE_STRING = "Delete"; //$NON-NLS-1$
    /**
     * Administer is 'A' with "Administer".
     */
    public static final char SECURITY_PERMISSION_ADMIN = 'A';
    public static final String SECURITY_PERMISSION_ADMIN_STRING = "Administer"; //$NON-NLS-1$

    /**
     * The four permission chars are listed in the order read, update, delete, administer. A loop
     * over this array visits them in that order.
     */
    public static final char SECURITY_PERMISSIONS[] = {
								    SECURITY_PERMISSION_READ, 
								    SECURITY_PERMISSION_UPDATE,
								    SECURITY_PERMISSION_DELETE, 
								    SECURITY_PERMISSION_ADMIN
    };

    /**
     * This string contains each of 'R', 'U', 'D' and 'A' from SECURITY_PERMISSIONS, together with
     * lowercase 'r' and 'u' and the letter 'C'. Its length is 7.
     */
    public static final String SECURITY_PERM_FULL = "CRrUuDA"; //$NON-NLS-1$
    /**
     * Holds both 'R' and 'r', so a search for either case of the letter finds a match here.
     */
    public static final String SECURITY_PERM_READ = "Rr"; //$NON-NLS-1$
    /**
     * Holds both 'U' and 'u', in the same way as SECURITY_PERM_READ.
     */
    public static final String SECURITY_PERM_UPDATE = "Uu"; //$NON-NLS-1$
    /**
     * Delete has only the uppercase letter, so a lowercase 'd' is not found in this string.
     */
    public static final String SECURITY_PERM_DELETE = "D"; //$NON-NLS-1$
    public static final String SECURITY_PERM_ADMIN = "A"; //$NON-NLS-1$

    /**
     * Security op codes
     */
    public static final int SECURITY_MODIFY = 1; // update existing
    /**
     * The security op codes reuse the batch numbers 1 to 3 for modify, delete and add.
     */
    public static final int SECURITY_DELETE = 2; // delete existing
    /**
     * ADD has the highest value but is first in SECURITY_OPERATIONS, which runs add, delete,
     * modify. That is the reverse of the numeric order and differs from BATCH_OPERATIONS, where
     * modify comes first.
     */
    public static final int SECURITY_ADD = 3; // add new entry

    /*
     * Operations for processing - add, delete, modify
     */
    public static final int SECURITY_OPERATIONS[] = {
								    SECURITY_ADD,
								    SECURITY_DELETE,
								    SECURITY_MODIFY
    };

/* *********************************************************
 * Threshold constants
 * *********************************************************/

    /**
     * Threshold interval types
     */
    public static final String THRESHOLD_LT = "<"; 
    /**
     * These operators are one or two characters long. A parser that checks single-char forms first
     * would take the "<" of "<=" or "<>" on its own, so the longer forms must be matched before
     * "<", ">" and "=".
     */
    public static final String THRESHOLD_GT = ">"; 
    public static final String THRESHOLD_LE = "<="; 
    public static final String THRESHOLD_GE = ">="; 
    public static final String THRESHOLD_EQ = "="; 
    /**
     * Inequality is written "<>", not "!=".
     */
    public static final String THRESHOLD_NE = "<>"; 
    /**
     * "none" appears both as an operator value here and as entry 0 of THRESHOLD_TYPES.
     */
    public static final String THRESHOLD_NONE = "none"; 

    /**
     * The array position equals the THRESHOLD_TYPE_* int below. For example, index 2 is "label"
     * and THRESHOLD_TYPE_LABEL is 2, so one number can both select the name and identify the type.
     */
    public static final String THRESHOLD_TYPES[] = {
								    THRESHOLD_NONE, 
								    "value", 
								    "label", 
								    "grade",
								    "normalizedvalue"
    };

    /**
     * THRESHOLD_TYPE_NONE is 0, so it matches the first array entry, THRESHOLD_NONE.
     */
    public static final int THRESHOLD_TYPE_NONE = 0;
    public static final int THRESHOLD_TYPE_VALUE = 1;
    public static final int THRESHOLD_TYPE_LABEL = 2;
    public static final int THRESHOLD_TYPE_GRADE = 3;
    /**
     * NORMVALUE is 4, the last index of THRESHOLD_TYPES, which has 5 entries.
     */
    public static final int THRESHOLD_TYPE_NORMVALUE = 4;
    /**
     * The digit strings repeat the int types as text. For example, "4" below pairs with
     * THRESHOLD_TYPE_NORMVALUE = 4 and with "normalizedvalue" at array index 4.
     */
    public static final String THRESHOLD_NONE_IDX = "0";
    public static final String THRESHOLD_VALUE_IDX = "1";
	public static final String THRESHOLD_LABEL_IDX = "2";
	public static final String THRESHOLD_GRADE_IDX = "3";
	public static final String THRESHOLD_NORMALIZEDVALUE_IDX = "4";

/* *********************************************************
 * Misc. constants
 * *********************************************************/

    /**
     * Periodicity options
     */
    public static final String ALL_PERIOD_TYPES = "ALL"; 
    /**
     * "MULTIYEAR" is uppercase while PERIODTYPE_MYEAR is "Multiyear", so String.equals between the
     * two is false and only equalsIgnoreCase matches them.
     */
    public static final String MULTIYEAR_PERIOD_TYPES = "MULTIYEAR"; 

    /**
     * TableView result types
     */
    public static final int RESULT_TYPE_GUID = 1;
    /**
     * The two result types are 1 and 2. Neither is 0, so an unset int matches neither.
     */
    public static final int RESULT_TYPE_RELATIVE = 2;

/* *********************************************************
 * BMF specific constants
 * *********************************************************/

    /*
     * files, operations, and object types
     */
    public static final String BMF_CREATE = "bmf.operation.create.txt";
    /**
     * Like BMF_CREATE above, these values are dotted lowercase identifiers ending in ".txt", not
     * the operation words. The operation words themselves are the BMF_*_ARG constants.
     */
    public static final String BMF_GET = "bmf.operation.get.txt";
    /**
     * The modify key ends in "modify", while BMF_MOD_INDEX below shortens the name to "MOD".
     */
    public static final String BMF_MODIFY = "bmf.operation.modify.txt";

    /*
     * helper indexes
     */
    public static final int BMF_CREATE_INDEX = 1;
    /**
     * The helper indexes count from 1 (create 1, get 2, modify 3), so they do not line up with
     * 0-based array positions.
     */
    public static final int BMF_GET_INDEX = 2;
    /**
     * Modify is 3, the highest helper index.
     */
    public static final int BMF_MOD_INDEX = 3;

    /**
     * Argument words are uppercase, so a case-sensitive comparison rejects "get".
     */
    public static final String BMF_GET_ARG = "GET"; //$NON-NLS-1$
    public static final String BMF_CREATE_ARG = "CREATE"; //$NON-NLS-1$
    public static final String BMF_MODIFY_ARG = "MODIFY"; //$NON-NLS-1$
    public static final String BMF_TEST_ARG = "TEST"; //$NON-NLS-1$
    /**
     * The two formula test arguments both begin with "TEST", so matching by prefix would not
     * separate them from BMF_TEST_ARG. Only a full-text comparison tells the three apart.
     */
    public static final String BMF_TESTFCONST_ARG = "TESTFORMULACONSTANT"; //$NON-NLS-1$
    public static final String BMF_TESTFCALLBACK_ARG = "TESTFORMULACALLBACK"; //$NON-NLS-1$
    public static final String BMF_GETTABLEVIEW_ARG = "GETTABLEVIEW"; //$NON-NLS-1$
    /**
     * The constant is named CLEANTABLEVIEW, but the word it holds is "CLEANUPTABLEVIEW".
     */
    public static final String BMF_CLEANTABLEVIEW_ARG = "CLEANUPTABLEVIEW"; //$NON-NLS-1$

    /**
     * The plural and singular object types are separate keys, differing only by the trailing "s"
     * before ".txt".
     */
    public static final String SCORECARDS = "bmf.object.type.scorecards.txt";
    public static final String SCORECARD = "bmf.object.type.scorecard.txt";

    /**
     * This key ends in ".fmt" rather than ".txt", like the IMSG_BMF_* keys further down.
     */
    public static final String PROCESS_START = "bmf.imsg.process.start.fmt";

/* *********************************************************
 * Import Source Type
 * *********************************************************/

    public static final int IMPORT_SOURCETYPE_DATASET = 1; 
    /**
     * Source types count from 1 to 4. UNKNOWN is the positive value 4, unlike UNKNOWN_IDX, which
     * is -1.
     */
    public static final int IMPORT_SOURCETYPE_SPREADSHEET = 2; 
    public static final int IMPORT_SOURCETYPE_IMAP = 3; 
    /**
     * Since UNKNOWN is 4 and not negative, a check that a source type is valid must also exclude
     * this value.
     */
    public static final int IMPORT_SOURCETYPE_UNKNOWN = 4;
    
/* *********************************************************
 * Headers
 * *********************************************************/

    public static final String HEADER_NOT_USED = "bmf.header.notused.txt";
    /**
     * Every HEADER_* value from here on has the form "bmf.header." followed by dotted lowercase
     * words and ".txt". HEADER_ID is the one header constant that does not follow this pattern.
     */
    public static final String HEADER_REFERENCE_NUM = "bmf.header.reference.number.txt";
    public static final String HEADER_REFERENCE_NUM_CONTAINER = "bmf.header.reference.number.container.txt";
    /**
     * The scorecard ID, name and parent keys are in SCORECARD_HEADERS, at positions 1, 2 and 3.
     */
    public static final String HEADER_SCORECARD_ID = "bmf.header.scorecard.id.txt";
    public static final String HEADER_SCORECARDNAME = "bmf.header.scorecard.name.txt";
    public static final String HEADER_SCORECARDPARENT = "bmf.header.scorecard.parent.txt";
    /**
     * HEADER_SCORECARD_CODE is not one of the entries in SCORECARD_HEADERS.
     */
    public static final String HEADER_SCORECARD_CODE = "bmf.header.scorecard.code.txt";
    /**
     * The value has no ".id" part, "bmf.header.container.txt", so a search for "container.id" will
     * not find it. It is position 4 of ELEMENT_HEADERS.
     */
    public static final String HEADER_CONTAINER_ID = "bmf.header.container.txt";
    /**
     * Container name follows container ID at position 5 of ELEMENT_HEADERS.
     */
    public static final String HEADER_CONTAINER_NAME = "bmf.header.container.name.txt";
    public static final String HEADER_ELEMENT_TYPE = "bmf.header.element.type.txt";
    public static final String HEADER_ELEMENT_TYPE_REFNUM = "bmf.header.element.type.refnum.txt";
    public static final String HEADER_ELEMENT_TYPE_ID = "bmf.header.element.type.id.txt";
    /**
     * The element-type name key is the only element-type header in ELEMENT_HEADERS, at position 6.
     */
    public static final String HEADER_ELEMENT_TYPE_NAME = "bmf.header.element.type.name.txt";
    public static final String HEADER_ELEMENT_TYPE_NEWNAME = "bmf.header.element.type.newname.txt";
    public static final String HEADER_ELEMENT_TYPE_TYPE = "bmf.header.element.type.type.txt";
    public static final String HEADER_ELEMENT_TYPE_DESC = "bmf.header.element.type.desc.txt";
    public static final String HEADER_ELEMENT_TYPE_NEWDESC = "bmf.header.element.type.newdesc.txt";
    public static final String HEADER_ELEMENT_TYPE_IMAGE = "bmf.header.element.type.image.txt";
    public static final String HEADER_ELEMENT_TYPE_FONT_COLOR = "bmf.header.element.type.font.color.txt";
    public static final String HEADER_ELEMENT_TYPE_BACK_COLOR = "bmf.header.element.type.back.color.txt";
    public static final String HEADER_ELEMENT_TYPE_SHAPE = "bmf.header.element.type.shape.txt";
    /**
     * Element link is at position 10 of ELEMENT_HEADERS, after the periodicity and period columns.
     */
    public static final String HEADER_ELEMENT_LINK = "bmf.header.element.link.txt";
    public static final String HEADER_ELEMENT_LINK_REFNUM = "bmf.header.element.link.refnum.txt";
    public static final String HEADER_ELEMENTDESC = "bmf.header.element.desc.txt";
    public static final String HEADER_ELEMENT_REFNUM = "bmf.header.element.refnum.txt";
    /**
     * Element name and description sit at positions 2 and 3 of ELEMENT_HEADERS, after the element
     * ID at position 1.
     */
    public static final String HEADER_ELEMENTNAME = "bmf.header.element.name.txt";
    /**
     * This key is "attribute.category", which is separate from HEADER_ATTRIBUTE_DEF_CAT
     * ("attribute.def.category"). The two are distinct values.
     */
    public static final String HEADER_CATEGORY = "bmf.header.attribute.category.txt";
    public static final String HEADER_CATEGORY_LABEL = "bmf.header.attribute.category.label.txt";
    public static final String HEADER_ATTRIBUTE_TEXT = "bmf.header.attribute.text.txt";
    public static final String HEADER_ATTRIBUTE_URL = "bmf.header.attribute.url.txt";
    public static final String HEADER_ATTRIBUTE_EMAIL = "bmf.header.attribute.email.txt";
    public static final String HEADER_ATTRIBUTE_DATE = "bmf.header.attribute.date.txt";
    public static final String HEADER_ATTRIBUTE_ELEMENT = "bmf.header.attribute.element.txt"; 
    /**
     * The value includes "linked", "bmf.header.attribute.linked.element.orig.txt", although the
     * constant name does not.
     */
    public static final String HEADER_ATTRIBUTE_ELEMENT_ORIG = "bmf.header.attribute.linked.element.orig.txt"; 
    public static final String HEADER_ATTRIBUTE_DEF = "bmf.header.attribute.def.txt";
    public static final String HEADER_ATTRIBUTE_DEF_ID = "bmf.header.attribute.def.id.txt";
    public static final String HEADER_ATTRIBUTE_DEF_LABEL = "bmf.header.attribute.def.label.txt";
    public static final String HEADER_ATTRIBUTE_DEF_DESC = "bmf.header.attribute.def.desc.txt";
    public static final String HEADER_ATTRIBUTE_DEF_CAT = "bmf.header.attribute.def.category.txt";
    public static final String HEADER_ATTRIBUTE_DEF_MULTSEL = "bmf.header.attribute.def.mult.select.txt";
    public static final String HEADER_ATTRIBUTE_DEF_ELEMENTATTR_ID = "bmf.header.attribute.def.element.attribute.id.txt";
    /**
     * Metric-attribute headers exist in two families: "cell.metric.attribute" here and
     * "metric.attribute" in the HEADER_MATTR_* constants. They are different strings.
     */
    public static final String HEADER_METRIC_ATTRIBUTE = "bmf.header.cell.metric.attribute.txt"; 
    public static final String HEADER_METRIC_ATTRIBUTE_ID = "bmf.header.cell.metric.attribute.id.txt"; 
    public static final String HEADER_PERIODICITY_STRING = "bmf.header.cell.periodicity.string.txt"; 
    public static final String HEADER_PERIOD = "bmf.header.cell.period.txt"; 
    public static final String HEADER_CELL_TYPE = "bmf.header.cell.type.txt"; 
    public static final String HEADER_CELL_TYPE_STRING = "bmf.header.cell.type.string.txt"; 
    public static final String HEADER_CELL_TEXT = "bmf.header.cell.text.txt"; 
    /**
     * The value is "bmf.header.cell.range.txt", with no ".id" part, although the constant ends in
     * _ID.
     */
    public static final String HEADER_CELLRANGE_ID = "bmf.header.cell.range.txt";
    public static final String HEADER_CELLRANGE_NAME = "bmf.header.cell.range.name.txt";
    public static final String HEADER_THRESHOLD = "bmf.header.cell.threshold.txt"; 
    public static final String HEADER_THRESHOLD_INTERVAL = "bmf.header.cell.threshold.interval.txt"; 
    public static final String HEADER_THRESHOLD_OPERATOR = "bmf.header.cell.threshold.operator.txt"; 
    public static final String HEADER_THRESHOLD_OPERATOR_STRING = "bmf.header.cell.threshold.operator.string.txt"; 
    public static final String HEADER_VALUE = "bmf.header.cell.value.txt"; 
    public static final String HEADER_VALUE_STRING = "bmf.header.cell.value.string.txt"; 
    public static final String HEADER_ELEMENT_COLUMN = "bmf.header.cell.element.column.txt"; 
    /**
     * Operation code is entry 0 of both SCORECARD_HEADERS and ELEMENT_HEADERS, so in either layout
     * the first column is the op code.
     */
    public static final String HEADER_OPERATIONCODE = "bmf.header.operation.code.txt";
    /**
     * Owner and order are shared columns: positions 4 and 5 in SCORECARD_HEADERS, and 11 and 12 in
     * ELEMENT_HEADERS.
     */
    public static final String HEADER_OWNER = "bmf.header.owner.txt";
    public static final String HEADER_ORDER = "bmf.header.order.txt";
    /**
     * The four security columns end both header arrays in the same order: op code, identity,
     * identity type, permissions. They fill positions 6 to 9 for scorecards and 13 to 16 for
     * elements.
     */
    public static final String HEADER_SECOPCODE = "bmf.header.security.opcode.txt";
    public static final String HEADER_SECIDENTITY = "bmf.header.security.identity.txt";
    public static final String HEADER_SECIDTYPE = "bmf.header.security.id.type.txt";
    public static final String HEADER_SECPERMISSIONS = "bmf.header.security.permissions.txt";
    /**
     * Periodicity, period start and period end are in ELEMENT_HEADERS only, at positions 7, 8 and
     * 9.
     */
    public static final String HEADER_PERIODICITY = "bmf.header.periodicity.txt";
    public static final String HEADER_PROJECT_ELEMENTS = "bmf.header.project.elements.txt";
    public static final String HEADER_PERIOD_START = "bmf.header.period.start.txt";
    public static final String HEADER_PERIOD_END = "bmf.header.period.end.txt";
    /**
     * The element ID key is position 1 of ELEMENT_HEADERS.
     */
    public static final String HEADER_ELEMENTID = "bmf.header.element.id.txt";
    public static final String HEADER_TEMPLATE_NAME = "bmf.header.template.name.txt";
    public static final String HEADER_TEMPLATE_NEWNAME = "bmf.header.template.new.name.txt";
    public static final String HEADER_TEMPLATE_LANGUAGE = "bmf.header.template.language.txt";
    public static final String HEADER_TEMPLATEID = "bmf.header.template.id.txt";
    public static final String HEADER_TEMPLATE_REFNUM = "bmf.header.template.refnum.txt";
    /**
     * This key is "metric.attribute.id", which differs from HEADER_METRIC_ATTRIBUTE_ID
     * ("cell.metric.attribute.id").
     */
    public static final String HEADER_MATTR_ID = "bmf.header.metric.attribute.id.txt";
    public static final String HEADER_MATTR_NAME = "bmf.header.metric.attribute.name.txt";
    public static final String HEADER_MATTR_NEWNAME = "bmf.header.metric.attribute.newname.txt";
    public static final String HEADER_MATTR = "bmf.header.metric.attribute.txt";
    public static final String HEADER_KEYWORD = "bmf.header.keyword.txt";
    public static final String HEADER_PROJECT_NAME = "bmf.header.project.name.txt";
    public static final String HEADER_PROJECT_ID = "bmf.header.project.id.txt";
    public static final String HEADER_PROJECT_NEWNAME = "bmf.header.project.newname.txt";
    public static final String HEADER_PROJECT_DIMLINK = "bmf.header.project.dim.link.txt";
    public static final String HEADER_PROJECT_DESC = "bmf.header.project.desc.txt";
    public static final String HEADER_PROJECT_NEWDESC = "bmf.header.project.newdesc.txt";
    public static final String HEADER_PROJECT_DIMENSION = "bmf.header.project.dim.txt";
    public static final String HEADER_PROJECT_HIERARCHY = "bmf.header.project.hier.txt";
    public static final String HEADER_PROJECT_TIME_DIMENSION = "bmf.header.project.time.dim.txt";
    public static final String HEADER_PROJECT_TIME_HIERARCHY = "bmf.header.project.time.hier.txt";
    public static final String HEADER_RANGE_NAME = "bmf.header.range.name.txt";
    public static final String HEADER_RANGE_REFNUM = "bmf.header.range.refnum.txt";
    public static final String HEADER_RANGE_ID = "bmf.header.range.id.txt";
    public static final String HEADER_RANGE_DESC = "bmf.header.range.desc.txt";
    public static final String HEADER_RANGE_NEWDESC = "bmf.header.range.newdesc.txt";
    public static final String HEADER_RANGE_INTERVAL_NUMBER = "bmf.header.range.interval.number.txt";
    public static final String HEADER_RANGE_INTERVAL_BOUND = "bmf.header.range.interval.bound.txt";
    public static final String HEADER_RANGE_INTERVAL_OPERATOR = "bmf.header.range.interval.operator.txt";
    public static final String HEADER_RANGE_INTERVAL_LABEL = "bmf.header.range.interval.label.txt";
    public static final String HEADER_RANGE_INTERVAL_GRADE = "bmf.header.range.interval.grade.txt";
    public static final String HEADER_RANGE_INTERVAL_NORMVALUE = "bmf.header.range.interval.norm.value.txt";
    public static final String HEADER_RANGE_INTERVAL_COLOR = "bmf.header.range.interval.color.txt";
    public static final String HEADER_RANGE_INTERVAL_ICON = "bmf.header.range.interval.icon.txt";
    public static final String HEADER_RANGE_INTERVAL_FORMULA = "bmf.header.range.interval.formula.txt";
    public static final String HEADER_RANGE_SPECIAL_TYPE = "bmf.header.range.special.type.txt";
    /**
     * From and to dates are under "filter" in the key text, whereas the matching import keywords
     * are FROMDATE and TODATE.
     */
    public static final String HEADER_FROMDATE = "bmf.header.filter.fromdate.txt";
    public static final String HEADER_TODATE = "bmf.header.filter.todate.txt";
    public static final String HEADER_COLUMN_REFNUM = "bmf.header.column.refnum.txt";
    public static final String HEADER_FORMAT = "bmf.header.format.txt"; 
    public static final String HEADER_FORMAT_TYPE = "bmf.header.format.type.txt";
    public static final String HEADER_FORMAT_WIDTH = "bmf.header.format.width.txt";
    public static final String HEADER_FORMAT_DECWIDTH = "bmf.header.format.dec.width.txt";
    public static final String HEADER_FORMAT_SIZE_COL = "bmf.header.format.size.column.txt";
    public static final String HEADER_FORMAT_ALIGN = "bmf.header.format.alignment.txt";
    public static final String HEADER_FORMAT_TEXT_STYLE = "bmf.header.format.text.style.txt";
    public static final String HEADER_FORMAT_TEXT_COLOR = "bmf.header.format.text.color.txt";
    public static final String HEADER_FORMAT_BACKGROUND = "bmf.header.format.background.txt";
    /**
     * The value carries ".id." ("column.id.nomodify") although the constant name has no ID.
     */
    public static final String HEADER_COLUMN_NOMODIFY = "bmf.header.column.id.nomodify.txt";
    public static final String HEADER_DIAGRAMID = "bmf.header.diagram.id.txt";
    public static final String HEADER_COLUMN = "bmf.header.column.txt";
    public static final String HEADER_DATE_VALUE = "bmf.header.date.value.txt";
    /**
     * The value sits under "template.language", "bmf.header.template.language.id.txt", although
     * the constant is named LANGUAGE_ID.
     */
    public static final String HEADER_LANGUAGE_ID = "bmf.header.template.language.id.txt";

    /*
     * Scorecard & Element record headers
     */
    public static final String SCORECARD_HEADERS[] = {
								    HEADER_OPERATIONCODE,
								    HEADER_SCORECARD_ID,
								    HEADER_SCORECARDNAME,
								    HEADER_SCORECARDPARENT,
								    HEADER_OWNER,
								    HEADER_ORDER,
								    HEADER_SECOPCODE,
								    HEADER_SECIDENTITY,
								    HEADER_SECIDTYPE,
								    HEADER_SECPERMISSIONS
    };
    /**
     * The element layout has 17 columns to the scorecard layout's 10. The op code is first, owner
     * and order are at 11 and 12, and the four security columns are at 13 to 16, so the shared
     * columns end up at different positions in the two layouts.
     */
    public static final String ELEMENT_HEADERS[] = {
								    HEADER_OPERATIONCODE,
								    HEADER_ELEMENTID, 
								    HEADER_ELEMENTNAME, 
								    HEADER_ELEMENTDESC, 
								    HEADER_CONTAINER_ID,
								    HEADER_CONTAINER_NAME,
								    HEADER_ELEMENT_TYPE_NAME,
								    HEADER_PERIODICITY,
								    HEADER_PERIOD_START, 
								    HEADER_PERIOD_END, 
								    HEADER_ELEMENT_LINK,
								    HEADER_OWNER,
								    HEADER_ORDER,
								    HEADER_SECOPCODE,
								    HEADER_SECIDENTITY,
								    HEADER_SECIDTYPE,
								    HEADER_SECPERMISSIONS
    };
    
    /**
     * Unlike the other HEADER_* constants, this value is a plain word and not a "bmf.header" key.
     */
    public static final String HEADER_ID = "BatchOperationsBrokerHeader";

	/* *********************************************************
     * Imported File object ids
     * *********************************************************/

        public static final int UNKNOWN_IDX = -1; 
        /**
         * SCORECARD to CELL (0 to 3) share numbers with the reader constants. From TEMPLATE on,
         * the object ids follow their own sequence.
         */
        public static final int SCORECARD_IDX = 0; 
        public static final int ELEMENT_IDX = 1; 
        public static final int ATTRIBUTE_IDX = 2; 
        public static final int CELL_IDX = 3; 
        /**
         * TEMPLATE_IDX is 4, while KEYWORD_TEMPLATE_IDX is "1". The object ids and the keyword
         * digit strings are separate numberings.
         */
        public static final int TEMPLATE_IDX = 4; 
        public static final int ELEMENT_TYPE_IDX = 5; 
        public static final int METRIC_ATTRIBUTE_IDX = 6; 
        /**
         * SETUP_IDX is 7, but SETUP_READER is 4 and SETUP_WRITER is 8.
         */
        public static final int SETUP_IDX = 7; 
        public static final int PROJECT_IDX = 8; 
        public static final int PROJECT_GENERAL_IDX = 9; 
        /**
         * RANGE_IDX is 10. Its sub-sections RANGE_GENERAL, RANGE_INTERVAL and RANGE_SPECIAL are
         * 19, 20 and 21, not adjacent to it.
         */
        public static final int RANGE_IDX = 10; 
        public static final int FILTER_IDX = 11; 
        /**
         * FROMDATE, TODATE and PERIODICITY are 12, 13 and 14, which are also the digit strings of
         * their KEYWORD_*_IDX constants. For most other entries the two numberings differ.
         */
        public static final int FROMDATE_IDX = 12; 
        public static final int TODATE_IDX = 13; 
        public static final int PERIODICITY_IDX = 14; 
        public static final int ATTRIBUTE_DEF_IDX = 15; 
        public static final int TEMPLATE_PERMISSIONS_IDX = 16; 
        public static final int CELLFORMAT_IDX = 17; 
        public static final int PROJECT_PERMISSIONS_IDX = 18; 
        public static final int RANGE_GENERAL_IDX = 19; 
        public static final int RANGE_INTERVAL_IDX = 20; 
        public static final int RANGE_SPECIAL_IDX = 21; 
        public static final int DIAGRAMS_IDX = 22; 
        public static final int VALUES_IDX = 23; 
        public static final int DATASET_IDX = 24; 
        public static final int LINK_IDX = 25; 
        /**
         * LINKPARM_IDX is 26, the highest object id. The ids therefore run from 0 to 26, and
         * UNKNOWN_IDX, at -1, is never a valid array index.
         */
        public static final int LINKPARM_IDX = 26; 

    /**
     *  How many index fields in SPM Imported Objects
     */
    public static final int OBJECT_TYPE_INDICES = 28; 
    
/* *********************************************************
 * Import Keywords
 * *********************************************************/

    public static final String KEYWORD_TEMPLATE = "TEMPLATE"; //$NON-NLS-1$
    /**
     * "ELEMENT TYPE" contains a space, so splitting a line on BLANK would break this keyword into
     * two tokens.
     */
    public static final String KEYWORD_ELEMENT_TYPE = "ELEMENT TYPE"; //$NON-NLS-1$
    /**
     * Like ELEMENT TYPE, this keyword and METRIC ATTRIBUTE and TEMPLATE PERMISSIONS each contain a
     * space.
     */
    public static final String KEYWORD_ATTRIBUTE_DEFINITION = "ATTRIBUTE DEFINITION"; //$NON-NLS-1$
    public static final String KEYWORD_METRIC_ATTRIBUTE = "METRIC ATTRIBUTE"; //$NON-NLS-1$
    public static final String KEYWORD_TEMPLATE_PERMISSIONS = "TEMPLATE PERMISSIONS"; //$NON-NLS-1$
    public static final String KEYWORD_GENERAL = "GENERAL"; //$NON-NLS-1$
    public static final String KEYWORD_PERMISSIONS = "PERMISSIONS"; //$NON-NLS-1$
    public static final String KEYWORD_INTERVAL = "INTERVAL"; //$NON-NLS-1$
    public static final String KEYWORD_SPECIAL = "SPECIAL"; //$NON-NLS-1$
    public static final String KEYWORD_SCORECARD = "SCORECARD"; //$NON-NLS-1$
    public static final String KEYWORD_FROMDATE = "FROMDATE"; //$NON-NLS-1$
    public static final String KEYWORD_TODATE = "TODATE"; //$NON-NLS-1$
    public static final String KEYWORD_PERIODICITY = "PERIODICITY"; //$NON-NLS-1$
    /**
     * This keyword joins its words with an underscore, "PROJECT_ELEMENTS", unlike the
     * space-separated keywords above.
     */
    public static final String KEYWORD_PROJECT_ELEMENTS = "PROJECT_ELEMENTS"; //$NON-NLS-1$
    public static final String KEYWORD_KEYWORD = "KEYWORD"; //$NON-NLS-1$
    public static final String KEYWORD_LINKPARM = "LINKPARM"; //$NON-NLS-1$
    public static final String KEYWORD_YES = "YES"; //$NON-NLS-1$
    public static final String KEYWORD_NO = "NO"; //$NON-NLS-1$
    public static final String KEYWORD_LINKTYPE_EXTERNAL = "EXTERNAL"; //$NON-NLS-1$
    /**
     * "PROJECT" is the same text as ELEMENT_TYPE_PROJECT_STRING.
     */
    public static final String KEYWORD_LINKTYPE_PROJECT = "PROJECT"; //$NON-NLS-1$
    public static final String KEYWORD_LINKTYPE_PORTAL = "PORTAL"; //$NON-NLS-1$
    /**
     * The constant says STOREDPROC, but the word it holds is "STOREDPROCESS".
     */
    public static final String KEYWORD_LINKTYPE_STOREDPROC = "STOREDPROCESS"; //$NON-NLS-1$
    public static final String KEYWORD_LINKTYPE_WEBREPORT = "WEBREPORT"; //$NON-NLS-1$
    public static final String KEYWORD_LINKTYPE_IMAP = "IMAP"; //$NON-NLS-1$
    public static final String KEYWORD_LINKTYPE_FMREPORT = "FMREPORT"; //$NON-NLS-1$
    public static final String KEYWORD_LINKTYPE_DIRECTIVE = "DIRECTIVE"; //$NON-NLS-1$
    public static final String KEYWORD_LINKTYPE_FILE = "FILE"; //$NON-NLS-1$

    /*
     * Keyword indexes
     */
    public static final String KEYWORD_KEYWORD_IDX = "0"; //$NON-NLS-1$
    /**
     * The keyword digit strings run from "0" to "45" without gaps. "0" is KEYWORD_KEYWORD_IDX on
     * the line above.
     */
    public static final String KEYWORD_TEMPLATE_IDX = "1"; //$NON-NLS-1$
    public static final String KEYWORD_ELEMENT_TYPE_IDX = "2"; //$NON-NLS-1$
    public static final String KEYWORD_ATTRIBUTE_DEFINITION_IDX = "3"; //$NON-NLS-1$
    public static final String KEYWORD_METRIC_ATTRIBUTE_IDX = "4"; //$NON-NLS-1$
    public static final String KEYWORD_TEMPLATE_PERMISSIONS_IDX = "5"; //$NON-NLS-1$
    public static final String KEYWORD_GENERAL_IDX = "6"; //$NON-NLS-1$
    public static final String KEYWORD_PERMISSIONS_IDX = "7"; //$NON-NLS-1$
    public static final String KEYWORD_INTERVAL_IDX = "8"; //$NON-NLS-1$
    public static final String KEYWORD_SPECIAL_IDX = "9"; //$NON-NLS-1$
    /**
     * PROJECT_ELEMENTS is "10" and SCORECARD is "11", so the numeric order does not follow the
     * order in which the keyword texts are declared.
     */
    public static final String KEYWORD_PROJECT_ELEMENTS_IDX = "10"; //$NON-NLS-1$
    public static final String KEYWORD_SCORECARD_IDX = "11"; //$NON-NLS-1$
    public static final String KEYWORD_FROMDATE_IDX = "12"; //$NON-NLS-1$
    public static final String KEYWORD_TODATE_IDX = "13"; //$NON-NLS-1$
    public static final String KEYWORD_PERIODICITY_IDX = "14"; //$NON-NLS-1$
    /**
     * "15" and "16" number FLOAT_PERIOD and ALL_PERIOD_TYPES, which are values not declared among
     * the KEYWORD_* text constants.
     */
    public static final String KEYWORD_FLOAT_IDX = "15"; //$NON-NLS-1$
    public static final String KEYWORD_ALL_PERIOD_TYPES_IDX = "16"; //$NON-NLS-1$
    public static final String KEYWORD_LINKPARM_IDX = "17"; //$NON-NLS-1$
    public static final String KEYWORD_LINKTYPE_EXTERNAL_IDX = "18"; //$NON-NLS-1$
    public static final String KEYWORD_LINKTYPE_PROJECT_IDX = "19"; //$NON-NLS-1$
    public static final String KEYWORD_LINKTYPE_PORTAL_IDX = "20"; //$NON-NLS-1$
    public static final String KEYWORD_LINKTYPE_STOREDPROC_IDX = "21"; //$NON-NLS-1$
    public static final String KEYWORD_LINKTYPE_WEBREPORT_IDX = "22"; //$NON-NLS-1$
    public static final String KEYWORD_LINKTYPE_IMAP_IDX = "23"; //$NON-NLS-1$
    public static final String KEYWORD_LINKTYPE_FMREPORT_IDX = "24"; //$NON-NLS-1$
    /**
     * Link parameters run from "25" to "41". Apart from LINKPARM itself, none of them has a
     * KEYWORD_* text constant in this class.
     */
    public static final String KEYWORD_LINKPARM_NONE_IDX = "25"; //$NON-NLS-1$
    public static final String KEYWORD_LINKPARM_ENTITYKEY_IDX = "26"; //$NON-NLS-1$ 
    public static final String KEYWORD_LINKPARM_PROJECTNAME_IDX = "27"; //$NON-NLS-1$
    public static final String KEYWORD_LINKPARM_PROJECTID_IDX = "28"; //$NON-NLS-1$
    public static final String KEYWORD_LINKPARM_SCORECARDNAME_IDX = "29"; //$NON-NLS-1$
    public static final String KEYWORD_LINKPARM_SCORECARDID_IDX = "30"; //$NON-NLS-1$
    public static final String KEYWORD_LINKPARM_ELEMENTNAME_IDX = "31"; //$NON-NLS-1$
    public static final String KEYWORD_LINKPARM_ELEMENTID_IDX = "32"; //$NON-NLS-1$
    public static final String KEYWORD_LINKPARM_COLUMNNAME_IDX = "33"; //$NON-NLS-1$
    public static final String KEYWORD_LINKPARM_COLUMNID_IDX = "34"; //$NON-NLS-1$
    public static final String KEYWORD_LINKPARM_PERIODID_IDX = "35"; //$NON-NLS-1$
    public static final String KEYWORD_LINKPARM_PERIODNAME_IDX = "36"; //$NON-NLS-1$
    public static final String KEYWORD_LINKPARM_PERIODSTART_IDX = "37"; //$NON-NLS-1$
    public static final String KEYWORD_LINKPARM_PERIODEND_IDX = "38"; //$NON-NLS-1$
    public static final String KEYWORD_LINKPARM_DISPLAYDATE_IDX = "39"; //$NON-NLS-1$
    public static final String KEYWORD_LINKPARM_METRICVALUE_IDX = "40"; //$NON-NLS-1$
    public static final String KEYWORD_LINKPARM_METRICTEXT_IDX = "41"; //$NON-NLS-1$
    /**
     * YES and NO are "42" and "43", numbered after the link parameters even though their texts are
     * declared before the link types.
     */
    public static final String KEYWORD_YES_IDX = "42"; //$NON-NLS-1$
    public static final String KEYWORD_NO_IDX = "43"; //$NON-NLS-1$
    public static final String KEYWORD_LINKTYPE_DIRECTIVE_IDX = "44"; //$NON-NLS-1$
    /**
     * DIRECTIVE ("44") and FILE ("45") come last, after YES and NO, although their text constants
     * are declared with the other link types.
     */
    public static final String KEYWORD_LINKTYPE_FILE_IDX = "45"; //$NON-NLS-1$

    /*
     * Range Interval status
     */
    public static final int RANGE_MISSING = 1;
    /**
     * Range status codes are 1 and 2 (missing, unresolved). Neither is 0.
     */
    public static final int RANGE_UNRESOLVED = 2;

    /*
     * Maximum expected length of image path
     */
    public static final int IMAGE_PATH_MAX = 100; 
     
    /*
     * Maximum expected chars of a color code
     */
    public static final int COLOR_MAX = 100; 
    
/* *********************************************************
 * Diagram constants
 * *********************************************************/

    /*
     * Diagram element names
     */
    public static final String DIAGRAM_TOP_ELEMENT_NAME = "SpmDiagrams"; //$NON-NLS-1$
    /**
     * The two element names differ only by the trailing "s": "SpmDiagrams" for the top element and
     * "SpmDiagram" for each diagram.
     */
    public static final String DIAGRAM_DIAGRAM_NAME = "SpmDiagram"; //$NON-NLS-1$

/* *********************************************************
 * IMsg keys
 * *********************************************************/
    // read results messages
    public static final String IMSG_BMF_READING = "bmf.imsg.reading.fmt";
    /**
     * Like PROCESS_START, this key ends in ".fmt", not ".txt".
     */
    public static final String IMSG_BMF_BUILDING = "bmf.imsg.building.fmt";

/* *********************************************************
 * Return codes
 * *********************************************************/

	// read result return codes
	public static final int RC_ALL_OK = 0;
	/**
	 * The read results run from 0 to 6, and RC_ALL_OK is 0. The file codes below also start at 0,
	 * so RC_ERRORS (1) has the same value as RC_FILE_NULL (1). A code can only be interpreted when
	 * it is known which set it came from.
	 */
	public static final int RC_ERRORS = 1;
	/**
	 * RC_IN_PROGRESS is 2, the same number as RC_FILE_NOT_FOUND.
	 */
	public static final int RC_IN_PROGRESS = 2;
	/**
	 * RC_FAILED is 3, the same number as RC_FILE_NOT_READ.
	 */
	public static final int RC_FAILED = 3;

	/**
	 * RC_ROLE_FAILED is 4, the same number as RC_FOLDER_NULL.
	 */
	public static final int RC_ROLE_FAILED = 4;

	/**
	 * RC_TEMPLATE_DELETED is 5, the same number as RC_FOLDER_NOT_FOUND.
	 */
	public static final int RC_TEMPLATE_DELETED = 5;

	/**
	 * RC_PROJECT_DELETED is 6, the highest read result and the same number as RC_FOLDER_NOT_WRITE.
	 */
	public static final int RC_PROJECT_DELETED = 6;
	

	// RC_FILE_xxx file checking related return codes
	public static final int RC_FILE_OK = 0;

    /** File is null. */
	public static final int RC_FILE_NULL = 1;

    /** File does not exist. */
	public static final int RC_FILE_NOT_FOUND = 2;

    /** File cannot be read. */
	public static final int RC_FILE_NOT_READ = 3;

	// folder return codes
    /** Folder is null. */
	public static final int RC_FOLDER_NULL = 4;

    /** Folder does not exist. */
	public static final int RC_FOLDER_NOT_FOUND = 5;

    /** Folder cannot be written. */
	public static final int RC_FOLDER_NOT_WRITE = 6;

    /** Content is not a folder. */
	public static final int RC_FOLDER_NOT_FOLDER = 7;
	
	 /** Error Creating Folder. */
    public static final int RC_ERROR_CREATING_FOLDER = 8;
	
/* *********************************************************
 * constants for delete
 * *********************************************************/
	public static final String DELETE_TOKEN = "#"; //$NON-NLS-1$

	
	
/* *********************************************************
 * constants for selected cell format fields
 * *********************************************************/
	public static final int CFTEXTSTYLES_INDICES = 5;
	/**
	 * The style indices 0 to 4 fill every slot below CFTEXTSTYLES_INDICES (5), so an array of that
	 * size holds one flag per style. WRAP at 4 is the last slot.
	 */
	public static final int CFTEXTSTYLES_BOLD = 0;
	public static final int CFTEXTSTYLES_ITALIC = 1;
	public static final int CFTEXTSTYLES_UNDERLINE = 2;
	public static final int CFTEXTSTYLES_STRIKE = 3;
	/**
	 * Adding a style after WRAP means raising CFTEXTSTYLES_INDICES to 6, or the new index falls
	 * outside the array.
	 */
	public static final int CFTEXTSTYLES_WRAP = 4;
	                                               
	/**
	 * The digit strings repeat the int style indices. For example, "2" pairs with
	 * CFTEXTSTYLES_UNDERLINE = 2.
	 */
	public static final String CFTEXTSTYLES_BOLD_IDX = "0"; //$NON-NLS-1$
	public static final String CFTEXTSTYLES_ITALIC_IDX = "1"; //$NON-NLS-1$
	public static final String CFTEXTSTYLES_UNDERLINE_IDX = "2"; //$NON-NLS-1$
	public static final String CFTEXTSTYLES_STRIKE_IDX = "3"; //$NON-NLS-1$
	/**
	 * "4" pairs with CFTEXTSTYLES_WRAP = 4, the last style index.
	 */
	public static final String CFTEXTSTYLES_WRAP_IDX = "4"; //$NON-NLS-1$

/* *********************************************************
 * Log4J related
 * *********************************************************/

    // log4j logging related
    public static final String BMF_LOG4J_CATEGORY_PACKAGE = "com.ralnoro.solutions.spm.core.persistence.batch";
    /**
     * The category string on the line above is the parent of this class's own package. Log4j
     * categories are hierarchical, so loggers named below that prefix, this package included, fall
     * under it. The appender name is the short word "BMF".
     */
    public static final String BMF_LOG4J_APPENDER_NAME = "BMF";

	// License related
	public static final String LICENSE_VALID = "true";
}
