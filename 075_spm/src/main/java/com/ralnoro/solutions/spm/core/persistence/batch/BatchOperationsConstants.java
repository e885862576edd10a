/*
 * Holds the string, character and integer constants shared by the batch operations package:
 * separators and date patterns, enumerated type and operation codes, security permission letters,
 * properties keys for messages and column headers, object type and reader indices, and return
 * codes. The class has no methods; other code reads its static fields directly. String and
 * primitive fields are compile-time constants, which Java copies into each class that uses them,
 * so changing one means recompiling those classes too. Several concepts appear in parallel forms
 * (a display string, an int code and an array of listed values), and these forms have to be kept
 * in step by hand.
 */
package com.ralnoro.solutions.spm.core.persistence.batch;

/**
 * Constants used by the batch operations classes.
 */
public class BatchOperationsConstants {

  public static final String DEFAULT_TEMPLATE = "DEFAULT_TEMPLATE";
  /**
   * DELIMITER and COMMA (below) hold the same comma character but are separate fields, so changing
   * one leaves the other as it is.
   */
  public static final String DELIMITER = ",";
  public static final String NEWLINE = "\n";
  /**
   * CR followed by NEWLINE gives the two-character "\r\n" line ending, while NEWLINE alone is just
   * the line feed.
   */
  public static final String CR = "\r";
  public static final String BLANK = " ";
  public static final String COMMA = ",";
  public static final String EMPTY_STRING = "";
  public static final String HYPHEN = "-";
  public static final String VBAR_SEPARATOR = "|";
  /**
   * Pattern letters follow Java date formatting: MM is a two-digit month, dd a two-digit day and
   * yyyy a four-digit year, so the month comes first, slashes separate the fields, and a fully
   * padded value is ten characters long.
   */
  public static final String INPUT_DATE_FORMAT = "MM/dd/yyyy";
  /**
   * Six characters: a two-digit month followed directly by a four-digit year, with no separator
   * and no day field.
   */
  public static final String MONTH_FORMAT = "MMyyyy";
  public static final String FLOAT_PERIOD = "Float";
  /**
   * The leading space lets this be appended straight after a name; for example, TARGET + ISNULL
   * gives "Target is null".
   */
  public static final String ISNULL = " is null";
  public static final String TARGET = "Target";
  /**
   * ROOT_OBJECT, ELEMENT_UNLINKED and NOT_SELECTED all hold "0", so a "0" value alone does not say
   * which of these meanings applies.
   */
  public static final String ROOT_OBJECT = "0";
  public static final String ELEMENT_UNLINKED = "0";
  /**
   * Standard charset name, accepted by Java wherever a charset is given by name.
   */
  public static final String UTF8_ENCODING = "UTF-8";

  // selected / not selected flag strings
  public static final String SELECTED = "1";
  /**
   * Selection flags are strings, not booleans or ints, so they are compared as text: "1" for
   * selected and "0" for not selected.
   */
  public static final String NOT_SELECTED = "0";
  
  // constants for data reader arrays
  public static final int DATA_READERS = 9;
  /**
   * The reader slots run from 0 to 8 with one constant each, which exactly fills the DATA_READERS
   * count of 9; adding a reader means adding a new index and raising that count together.
   */
  public static final int SCORECARD_READER = 0;
  public static final int ELEMENT_READER = 1;
  public static final int ATTRIBUTE_READER = 2; 
  public static final int CELL_READER = 3;
  /**
   * Reader indices match the object type indices further down only for scorecard, element,
   * attribute and cell (0 to 3). From here on they differ: setup is 4 here but SETUP_IDX is 7, and
   * project is 5 here but PROJECT_IDX is 8, so the two sets cannot be swapped.
   */
  public static final int SETUP_READER = 4;
  public static final int PROJECT_READER = 5;
  public static final int RANGE_READER = 6;
  public static final int CELLFORMAT_READER = 7;
  public static final int DIAGRAMS_READER = 8;
  
  public static final int STRINGBUFFER_DEFAULT = 256;
  
  /**
   * Each entry is a one-character string. "\\" is the Java escape for a single backslash, and "-"
   * is the same character as HYPHEN.
   */
  public static final String [] INVALID_FOLDER_CHARACTERS = { "!", "@", "#", "$", "%",
                                                       "&", "*", "(", ")", "+",
                                                       "-", "=", "{", "}", "|",
                                                       "[", "]", "\\", ":", ";",
                                                       "<", ">", "?", ",", "/",
                                                       "}"};
  /**
   * The replacement is a single underscore, which is not itself in INVALID_FOLDER_CHARACTERS, so
   * putting it in place of those characters cannot bring one of them back.
   */
  public static final String REPLACEMENT_CHARACTER = "_";
  
  // Enumerated values for PeriodTypes and CellTypes
  public static final String PERIODTYPE_MONTH   = "Month";
  /**
   * Period type strings are mixed case, and "Quarter Year" contains a space, so they match only
   * when written exactly this way.
   */
  public static final String PERIODTYPE_QYEAR   = "Quarter Year";
  public static final String PERIODTYPE_YEAR    = "Year";
  /**
   * "Multiyear" differs in case from MULTIYEAR_PERIOD_TYPES ("MULTIYEAR"), so a case-sensitive
   * equals between the two returns false.
   */
  public static final String PERIODTYPE_MYEAR   ="Multiyear";
  /**
   * Positions 0 to 3 are month, quarter year, year and multiyear in that order; adding new entries
   * at the end keeps the existing positions unchanged.
   */
  public static final String [] PERIODTYPES = {PERIODTYPE_MONTH, PERIODTYPE_QYEAR, PERIODTYPE_YEAR, PERIODTYPE_MYEAR};
  
  /**
   * The strings pair with the int codes below by name: MANUAL with 1, FORMULA with 2, MEASURE with
   * 3 and UNDEFINED with -1. The negative value lies outside the positive code range.
   */
  public static final String CELLTYPE_MANUAL    = "MANUAL";
  public static final String CELLTYPE_FORMULA   = "FORMULA";
  public static final String CELLTYPE_MEASURE   = "MEASURE";
  public static final String CELLTYPE_UNDEFINED = "UNDEFINED";
  public static final int CELL_CELLTYPE_MANUAL    = 1;
  public static final int CELL_CELLTYPE_FORMULA   = 2;
  public static final int CELL_CELLTYPE_MEASURE   = 3;
  public static final int CELL_CELLTYPE_UNDEFINED = -1;
  /**
   * Holds only the manual and formula strings, so a membership test on this array accepts "MANUAL"
   * and "FORMULA" and rejects "MEASURE" and "UNDEFINED". For the two entries it holds, array index
   * plus one gives the int code; for example, FORMULA at index 1 maps to 2.
   */
  public static final String[] CELL_CELLTYPES = { CELLTYPE_MANUAL, CELLTYPE_FORMULA };
  
  // values used for attribute category strings
  public static final String ATTRCATEGORY_TEXT_STRING      = "TEXT";
  /**
   * Category strings are upper case. The element category is "ELEMENT TYPE", with a space, which
   * is the same text as KEYWORD_ELEMENT_TYPE.
   */
  public static final String ATTRCATEGORY_EMAIL_STRING      = "EMAIL";
  public static final String ATTRCATEGORY_DATE_STRING    = "DATE";
  /**
   * URL has a string form here but no matching ATTRCATEGORY int below, where the codes 1 to 5
   * cover text, email, date, link and element.
   */
  public static final String ATTRCATEGORY_URL_STRING       = "URL";
  public static final String ATTRCATEGORY_ELEMENT_STRING   = "ELEMENT TYPE";
  public static final String ATTRCATEGORY_LINK_STRING      = "LINK";
  
  // element type strings and ids  
  public static final String ELEMENT_TYPE_PROJECT_STRING   = "PROJECT";
  /**
   * The long form "SCORECARD" equals KEYWORD_SCORECARD; the one-letter values "P" and "S" below
   * are the short codes for the same two element types.
   */
  public static final String ELEMENT_TYPE_SCORECARD_STRING = "SCORECARD";
  public static final String ELEMENT_TYPE_PROJECT          = "P";
  public static final String ELEMENT_TYPE_SCORECARD        = "S";
  
  /**
   * -1 lies outside the valid codes 1 to 5. Link is 4 and element is 5, which is the reverse of
   * the order of their strings above.
   */
  public static final int ATTRCATEGORY_INVALID = -1;
  public static final int ATTRCATEGORY_TEXT      = 1;
  public static final int ATTRCATEGORY_EMAIL     = 2;
  public static final int ATTRCATEGORY_DATE      = 3;
  public static final int ATTRCATEGORY_LINK      = 4;
  public static final int ATTRCATEGORY_ELEMENT   = 5;
  
  // values used for batchOperationCode strings
  public static final int BATCHOP_MODIFY = 1;
  /**
   * Operation codes run from 1 to 5 with no zero, so an int left at its default of 0 matches none
   * of them.
   */
  public static final int BATCHOP_DELETE = 2;
  public static final int BATCHOP_ADD = 3;
  public static final int BATCHOP_CREATE = 4;
  public static final int BATCHOP_IGNORE = 5;
  /**
   * Lists modify, delete, add and ignore but not create (4), so a lookup in this array does not
   * find code 4.
   */
  public static final int [] BATCH_OPERATIONS = {BATCHOP_MODIFY, BATCHOP_DELETE, BATCHOP_ADD, BATCHOP_IGNORE};
  
  // values used for security labels
  public static final String SECURITY_IDENTITY_USER = "User";
  public static final String SECURITY_IDENTITY_GROUP = "Group";
  /**
   * Index 0 is "User" and index 1 is "Group".
   */
  public static final String [] SECURITY_IDENTITY_TYPES = {SECURITY_IDENTITY_USER, SECURITY_IDENTITY_GROUP};
  
  // values used for security permissions (internal and display strings)
  public static final String SECURITY_PERMISSION_FULL = "All";
  /**
   * Each permission has a one-character internal code and a display word. SECURITY_PERMISSION_FULL
   * ("All") is a display word with no single character of its own.
   */
  public static final char   SECURITY_PERMISSION_READ = 'R';
  public static final String SECURITY_PERMISSION_READ_STRING = "Read";
  public static final char   SECURITY_PERMISSION_UPDATE = 'U';
  public static final String SECURITY_PERMISSION_UPDATE_STRING = "Update";
  public static final char   SECURITY_PERMISSION_DELETE = 'D';
  public static final String SECURITY_PERMISSION_DELETE_STRING = "Delete";
  public static final char   SECURITY_PERMISSION_ADMIN = 'A';
  public static final String SECURITY_PERMISSION_ADMIN_STRING = "Administer";
  /**
   * The order is read, update, delete, administer, which is the same order as the display words
   * above.
   */
  public static final char [] SECURITY_PERMISSIONS = {SECURITY_PERMISSION_READ,
                                                     SECURITY_PERMISSION_UPDATE,
                                                     SECURITY_PERMISSION_DELETE,
                                                     SECURITY_PERMISSION_ADMIN};
  /**
   * Equals "C" followed by the four strings below joined in order: "C" + "Rr" + "Uu" + "D" + "A"
   * gives "CRrUuDA". Every character of those four strings therefore also appears in this one.
   */
  public static final String SECURITY_PERM_FULL = "CRrUuDA";
  /**
   * Read and update each carry an upper-case and a lower-case letter, while delete and admin carry
   * one upper-case letter each. Character comparison is case-sensitive, so 'R' and 'r' count as
   * different letters.
   */
  public static final String SECURITY_PERM_READ = "Rr";
  public static final String SECURITY_PERM_UPDATE = "Uu";
  public static final String SECURITY_PERM_DELETE = "D";
  public static final String SECURITY_PERM_ADMIN = "A";
  
  // values used for security batchOperationCode strings
  public static final int SECURITY_MODIFY = BATCHOP_MODIFY;
  /**
   * Security operation codes reuse the batch values, so security modify, delete and add are 1, 2
   * and 3, the same ints as BATCHOP_MODIFY, BATCHOP_DELETE and BATCHOP_ADD.
   */
  public static final int SECURITY_DELETE = BATCHOP_DELETE;
  public static final int SECURITY_ADD    = BATCHOP_ADD;
  /**
   * The order is add, delete, modify, which gives the values 3, 2, 1, so an entry's position in
   * this array is not its code.
   */
  public static final int [] SECURITY_OPERATIONS = {SECURITY_ADD, SECURITY_DELETE, SECURITY_MODIFY};

  // values used for threshold condition strings
  public static final String THRESHOLD_LT = "<";
  public static final String THRESHOLD_GT = ">";
  /**
   * "<=" and "<>" both begin with "<", and ">=" begins with ">", so telling these operators apart
   * needs a whole-string comparison rather than a test on the first character.
   */
  public static final String THRESHOLD_LE = "<=";
  public static final String THRESHOLD_GE = ">=";
  public static final String THRESHOLD_EQ = "==";
  public static final String THRESHOLD_NE = "<>";
  public static final String THRESHOLD_NONE = "NONE";
  /**
   * Seven entries in the order <, >, <=, >=, ==, <>, NONE. THRESHOLD_NONE is also one of the two
   * THRESHOLD_TYPES.
   */
  public static final String [] THRESHOLD_OPERATORS = {THRESHOLD_LT, THRESHOLD_GT, THRESHOLD_LE,
                                                       THRESHOLD_GE, THRESHOLD_EQ, THRESHOLD_NE,
                                                       THRESHOLD_NONE};
  /**
   * The first type is the lower-case literal "value"; the second is the shared upper-case "NONE".
   */
  public static final String [] THRESHOLD_TYPES = {"value", THRESHOLD_NONE};
  /**
   * "ALL" and "MULTIYEAR" are upper case, so neither equals any of the mixed-case entries in
   * PERIODTYPES.
   */
  public static final String ALL_PERIOD_TYPES = "ALL";
  public static final String MULTIYEAR_PERIOD_TYPES = "MULTIYEAR";
  
  // result type values
  public static final int RESULT_TYPE_GUID = 1;
  /**
   * The result types are 1 for GUID and 2 for relative; no result type uses 0.
   */
  public static final int RESULT_TYPE_RELATIVE = 2;
  
  // BMF Properties file
  public static final String BMF_CREATE = "bmf.operation.create.txt";
  /**
   * These values, like the other bmf.* strings below, are keys ending in .txt rather than the text
   * itself; the block comment further down calls them properties file keywords.
   */
  public static final String BMF_GET = "bmf.operation.get.txt";
  public static final String BMF_MODIFY = "bmf.operation.modify.txt";
  
  // BMF helper type indices
  public static final int BMF_CREATE_INDEX = 1;
  /**
   * Helper indices start at 1 and run create, get, modify, while the argument strings below run
   * get, create, modify, so index order and argument order differ.
   */
  public static final int BMF_GET_INDEX = 2;
  public static final int BMF_MOD_INDEX = 3;
  
  // BMF helper arguments
  public static final String BMF_GET_ARG = "GET";
  /**
   * Argument words are upper case. TEST has no matching helper index above.
   */
  public static final String BMF_CREATE_ARG = "CREATE";
  public static final String BMF_MODIFY_ARG = "MODIFY";
  public static final String BMF_TEST_ARG = "TEST";
  
  public static final String BMF_GETTABLEVIEW_ARG = "GETTABLEVIEW";
  /**
   * The field name says CLEANTABLEVIEW, but its value is "CLEANUPTABLEVIEW"; the value is the text
   * that gets compared.
   */
  public static final String BMF_CLEANTABLEVIEW_ARG = "CLEANUPTABLEVIEW";
  
  /** 
   * .properties file keywords
   *  
   */
  
  // BMF Properties file
  public static final String SCORECARDS           = "bmf.object.type.scorecards.txt";
  /**
   * SCORECARDS and SCORECARD differ only by the plural, both in the field name and in the key.
   */
  public static final String SCORECARD            = "bmf.object.type.scorecard.txt";
  public static final String PROCESS_START        = "bmf.imsg.process.start.txt";
  public static final String PROCESS_END          = "bmf.imsg.process.end.txt";
  public static final String PROCESSING           = "bmf.imsg.processing.txt";
  public static final String HEADER_NOT_USED      = "bmf.header.notused.txt";

  /**
   * Header keys follow the form bmf.header.<area>.<field>.txt; each field holds a key, not the
   * column heading itself.
   */
  public static final String HEADER_REFERENCE_NUM        = "bmf.header.reference.number.txt";
  public static final String HEADER_REFERENCE_NUM_CONTAINER        = "bmf.header.reference.number.container.txt";
  public static final String HEADER_SCORECARD_ID           = "bmf.header.scorecard.id.txt";
  public static final String HEADER_SCORECARDNAME          = "bmf.header.scorecard.name.txt";
  public static final String HEADER_SCORECARDPARENT        = "bmf.header.scorecard.parent.txt";
  /**
   * This key ends in "container.txt" with no "id", unlike the field name.
   */
  public static final String HEADER_CONTAINER_ID           = "bmf.header.container.txt";
  public static final String HEADER_CONTAINER_NAME         = "bmf.header.container.name.txt";
  public static final String HEADER_ELEMENT_TYPE           = "bmf.header.element.type.txt";
  public static final String HEADER_ELEMENT_TYPE_REFNUM	   = "bmf.header.element.type.refnum.txt";
  public static final String HEADER_ELEMENT_TYPE_ID        = "bmf.header.element.type.id.txt";
  public static final String HEADER_ELEMENT_TYPE_NAME      = "bmf.header.element.type.name.txt";
  public static final String HEADER_ELEMENT_TYPE_NEWNAME   = "bmf.header.element.type.newname.txt";
  public static final String HEADER_ELEMENT_TYPE_TYPE      = "bmf.header.element.type.type.txt";
  public static final String HEADER_ELEMENT_TYPE_DESC      = "bmf.header.element.type.desc.txt";
  public static final String HEADER_ELEMENT_TYPE_NEWDESC   = "bmf.header.element.type.newdesc.txt";
  public static final String HEADER_ELEMENT_TYPE_IMAGE     = "bmf.header.element.type.image.txt";
  public static final String HEADER_ELEMENT_TYPE_FONT_COLOR = "bmf.header.element.type.font.color.txt";
  public static final String HEADER_ELEMENT_TYPE_BACK_COLOR = "bmf.header.element.type.back.color.txt";
  public static final String HEADER_ELEMENT_TYPE_SHAPE      = "bmf.header.element.type.shape.txt";
  public static final String HEADER_ELEMENT_LINK		   	   = "bmf.header.element.link.txt";
  public static final String HEADER_ELEMENT_LINK_REFNUM	   	   = "bmf.header.element.link.refnum.txt";
  public static final String HEADER_ELEMENTDESC            = "bmf.header.element.desc.txt";
  public static final String HEADER_ELEMENT_REFNUM		   = "bmf.header.element.refnum.txt";
  public static final String HEADER_ELEMENTNAME            = "bmf.header.element.name.txt";
  public static final String HEADER_CATEGORY               = "bmf.header.attribute.category.txt";
  public static final String HEADER_CATEGORY_LABEL         = "bmf.header.attribute.category.label.txt";
  public static final String HEADER_ATTRIBUTE_TEXT         = "bmf.header.attribute.text.txt";
  public static final String HEADER_ATTRIBUTE_URL          = "bmf.header.attribute.url.txt";
  public static final String HEADER_ATTRIBUTE_EMAIL        = "bmf.header.attribute.email.txt";
  public static final String HEADER_ATTRIBUTE_DATE         = "bmf.header.attribute.date.txt";
  public static final String HEADER_ATTRIBUTE_ELEMENT      = "bmf.header.attribute.element.txt";
  /**
   * The key contains "linked.element.orig", a longer path than the field name suggests.
   */
  public static final String HEADER_ATTRIBUTE_ELEMENT_ORIG = "bmf.header.attribute.linked.element.orig.txt";
  public static final String HEADER_ATTRIBUTE_DEF          = "bmf.header.attribute.def.txt";
  public static final String HEADER_ATTRIBUTE_DEF_ID       = "bmf.header.attribute.def.id.txt";
  public static final String HEADER_ATTRIBUTE_DEF_LABEL    = "bmf.header.attribute.def.label.txt";
  public static final String HEADER_ATTRIBUTE_DEF_DESC     = "bmf.header.attribute.def.desc.txt";
  public static final String HEADER_ATTRIBUTE_DEF_CAT      = "bmf.header.attribute.def.category.txt";
  public static final String HEADER_ATTRIBUTE_DEF_MULTSEL  = "bmf.header.attribute.def.mult.select.txt";
  public static final String HEADER_ATTRIBUTE_DEF_ELEMENTATTR_ID    = "bmf.header.attribute.def.element.attribute.id.txt";
  /**
   * Keys under "cell.metric.attribute" are separate from the HEADER_MATTR_* keys under
   * "metric.attribute" further down, although both name a metric attribute.
   */
  public static final String HEADER_METRIC_ATTRIBUTE       = "bmf.header.cell.metric.attribute.txt";
  public static final String HEADER_METRIC_ATTRIBUTE_ID    = "bmf.header.cell.metric.attribute.id.txt";
  public static final String HEADER_PERIODICITY_STRING     = "bmf.header.cell.periodicity.string.txt";
  public static final String HEADER_PERIOD                 ="bmf.header.cell.period.txt";
  public static final String HEADER_CELL_TYPE              ="bmf.header.cell.type.txt";
  public static final String HEADER_CELL_TYPE_STRING       ="bmf.header.cell.type.string.txt";
  public static final String HEADER_ACTION                 ="bmf.header.cell.action.txt";
  public static final String HEADER_ACTION_PARMS           ="bmf.header.cell.action.parms.txt";
  public static final String HEADER_CELLRANGE_ID           ="bmf.header.cell.range.txt";
  public static final String HEADER_CELLRANGE_NAME         ="bmf.header.cell.range.name.txt";
  public static final String HEADER_THRESHOLD              ="bmf.header.cell.threshold.txt";
  public static final String HEADER_THRESHOLD_INTERVAL     ="bmf.header.cell.threshold.interval.txt";
  public static final String HEADER_THRESHOLD_OPERATOR     ="bmf.header.cell.threshold.operator.txt";
  public static final String HEADER_THRESHOLD_OPERATOR_STRING     ="bmf.header.cell.threshold.operator.string.txt";
  public static final String HEADER_VALUE                  ="bmf.header.cell.value.txt";
  public static final String HEADER_VALUE_STRING           ="bmf.header.cell.value.string.txt";
  public static final String HEADER_ELEMENTID_NOMOD        = "bmf.header.element.id.nomodify.txt";
  public static final String HEADER_METRICATTR_NOMOD       ="bmf.header.cell.metric.attribute.nomodify.txt";
  public static final String HEADER_PERIOD_NOMOD           ="bmf.header.cell.period.nomodify.txt";
  public static final String HEADER_ELEMENT_COLUMN         ="bmf.header.cell.element.column.txt";
  public static final String HEADER_OPERATIONCODE          = "bmf.header.operation.code.txt";
  /**
   * Owner, order and the four security keys that follow form the shared tail of both header arrays
   * below.
   */
  public static final String HEADER_OWNER                  = "bmf.header.owner.txt";
  public static final String HEADER_ORDER                  = "bmf.header.order.txt";
  public static final String HEADER_SECOPCODE              = "bmf.header.security.opcode.txt";
  public static final String HEADER_SECIDENTITY            = "bmf.header.security.identity.txt";
  public static final String HEADER_SECIDTYPE              = "bmf.header.security.id.type.txt";
  public static final String HEADER_SECPERMISSIONS         = "bmf.header.security.permissions.txt";
  public static final String HEADER_PERIODICITY            = "bmf.header.periodicity.txt";
  public static final String HEADER_PROJECT_ELEMENTS       = "bmf.header.project.elements.txt";
  public static final String HEADER_PERIOD_START           = "bmf.header.period.start.txt";
  public static final String HEADER_PERIOD_END             = "bmf.header.period.end.txt";

  public static final String HEADER_ELEMENTID              = "bmf.header.element.id.txt";
  public static final String HEADER_TEMPLATE_NAME          = "bmf.header.template.name.txt";
  public static final String HEADER_TEMPLATE_NEWNAME       = "bmf.header.template.new.name.txt";
  public static final String HEADER_TEMPLATE_LANGUAGE      = "bmf.header.template.language.txt";
  public static final String HEADER_TEMPLATEID   		   = "bmf.header.template.id.txt";
  public static final String HEADER_TEMPLATE_REFNUM   		   = "bmf.header.template.refnum.txt";
  public static final String HEADER_MATTR_ID               = "bmf.header.metric.attribute.id.txt";
  public static final String HEADER_MATTR_NAME             = "bmf.header.metric.attribute.name.txt";
  public static final String HEADER_MATTR_NEWNAME          = "bmf.header.metric.attribute.newname.txt";
  public static final String HEADER_MATTR        		   = "bmf.header.metric.attribute.txt";
  public static final String HEADER_KEYWORD                = "bmf.header.keyword.txt";
  public static final String HEADER_PROJECT_NAME	   = "bmf.header.project.name.txt";	
  public static final String HEADER_PROJECT_ID	   	   = "bmf.header.project.id.txt";	
  public static final String HEADER_PROJECT_NEWNAME	               = "bmf.header.project.newname.txt";	
  public static final String HEADER_PROJECT_DIMLINK    			   = "bmf.header.project.dim.link.txt";	
  public static final String HEADER_PROJECT_DESC					 = "bmf.header.project.desc.txt";	
  public static final String HEADER_PROJECT_NEWDESC					 = "bmf.header.project.newdesc.txt";	
  public static final String HEADER_PROJECT_DIMENSION  			 = "bmf.header.project.dim.txt";	
  public static final String HEADER_PROJECT_HIERARCHY  			 = "bmf.header.project.hier.txt";	
  public static final String HEADER_PROJECT_TIME_DIMENSION  		 = "bmf.header.project.time.dim.txt";	
  public static final String HEADER_PROJECT_TIME_HIERARCHY  		 = "bmf.header.project.time.hier.txt";	
  public static final String HEADER_RANGE_NAME           = "bmf.header.range.name.txt";
  public static final String HEADER_RANGE_REFNUM           = "bmf.header.range.refnum.txt";
  public static final String HEADER_RANGE_ID             = "bmf.header.range.id.txt";
  public static final String HEADER_RANGE_DESC           = "bmf.header.range.desc.txt";
  public static final String HEADER_RANGE_NEWDESC        = "bmf.header.range.newdesc.txt";
  /**
   * Each range interval key names one field of an interval: number, bound, operator, label, grade,
   * normalised value, color, icon and formula.
   */
  public static final String HEADER_RANGE_INTERVAL_NUMBER = "bmf.header.range.interval.number.txt";
  public static final String HEADER_RANGE_INTERVAL_BOUND = "bmf.header.range.interval.bound.txt";
  public static final String HEADER_RANGE_INTERVAL_OPERATOR = "bmf.header.range.interval.operator.txt";
  public static final String HEADER_RANGE_INTERVAL_LABEL = "bmf.header.range.interval.label.txt";
  public static final String HEADER_RANGE_INTERVAL_GRADE = "bmf.header.range.interval.grade.txt";
  public static final String HEADER_RANGE_INTERVAL_NORMVALUE = "bmf.header.range.interval.norm.value.txt";
  public static final String HEADER_RANGE_INTERVAL_COLOR = "bmf.header.range.interval.color.txt";
  public static final String HEADER_RANGE_INTERVAL_ICON = "bmf.header.range.interval.icon.txt";
  public static final String HEADER_RANGE_INTERVAL_FORMULA = "bmf.header.range.interval.formula.txt";
  public static final String HEADER_RANGE_SPECIAL_TYPE  = "bmf.header.range.special.type.txt";

  /**
   * The from and to date keys sit under a "filter" area, unlike the period start and end keys,
   * which sit directly under "header".
   */
  public static final String HEADER_FROMDATE = "bmf.header.filter.fromdate.txt";
  public static final String HEADER_TODATE = "bmf.header.filter.todate.txt";
  public static final String HEADER_COLUMN_REFNUM           = "bmf.header.column.refnum.txt";
  public static final String HEADER_FORMAT          = "bmf.header.format.txt";
  public static final String HEADER_FORMAT_TYPE = "bmf.header.format.type.txt";
  public static final String HEADER_FORMAT_WIDTH = "bmf.header.format.width.txt";
  public static final String HEADER_FORMAT_DECWIDTH = "bmf.header.format.dec.width.txt";
  public static final String HEADER_FORMAT_SIZE_COL = "bmf.header.format.size.column.txt";
  public static final String HEADER_FORMAT_ALIGN = "bmf.header.format.alignment.txt";
  public static final String HEADER_FORMAT_TEXT_STYLE = "bmf.header.format.text.style.txt";
  public static final String HEADER_FORMAT_TEXT_COLOR = "bmf.header.format.text.color.txt";
  public static final String HEADER_FORMAT_BACKGROUND = "bmf.header.format.background.txt";
  public static final String HEADER_COLUMN_NOMODIFY         = "bmf.header.column.id.nomodify.txt";
  public static final String HEADER_DIAGRAMID    		   = "bmf.header.diagram.id.txt";
  /**
   * The language id key is nested under template ("template.language.id"), beside
   * HEADER_TEMPLATE_LANGUAGE.
   */
  public static final String HEADER_LANGUAGE_ID	   		   = "bmf.header.template.language.id.txt";

  
  // header arrays
  public static final String [] SCORECARD_HEADERS = { HEADER_OPERATIONCODE,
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
   * SCORECARD_HEADERS above holds 10 keys and this array holds 17. Both begin with the operation
   * code key and end with the same six keys, from owner through security permissions, so the two
   * arrays differ only in the keys between those ends.
   */
  public static final String [] ELEMENT_HEADERS = { HEADER_OPERATIONCODE,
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
   * Unlike the bmf keys, this value is a plain identifier with no dots and no .txt suffix.
   */
  public static final String HEADER_ID = "BatchOperationsBrokerHeader";
     
  // object type indices
  public static final int UNKNOWN_IDX = -1;
  /**
   * -1 is a valid int but not a valid array index, so it cannot index a table sized by
   * OBJECT_TYPE_INDICES.
   */
  public static final int SCORECARD_IDX = 0;
  public static final int ELEMENT_IDX = 1;
  public static final int ATTRIBUTE_IDX = 2;
  public static final int CELL_IDX = 3;
  /**
   * From TEMPLATE_IDX onward, these values no longer line up with the reader constants above; only
   * 0 to 3 coincide.
   */
  public static final int TEMPLATE_IDX = 4;
  public static final int ELEMENT_TYPE_IDX = 5;
  public static final int METRIC_ATTRIBUTE_IDX = 6;
  public static final int SETUP_IDX = 7;
  public static final int PROJECT_IDX = 8;
  public static final int PROJECT_GENERAL_IDX = 9;
  public static final int RANGE_IDX = 10;
  public static final int FILTER_IDX = 11;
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

  /**
   * The named indices run from 0 to 22, so 23 slots would hold them. A count of 24 gives slots 0
   * to 23, leaving 23 without a named constant, so one more index up to 23 fits without changing
   * this count.
   */
  public static final int OBJECT_TYPE_INDICES = 24;
  
  // keyword constants
  public static final String KEYWORD_TEMPLATE = "TEMPLATE";
  /**
   * Keywords are upper case, and most separate words with a space, as in "ELEMENT TYPE".
   * KEYWORD_PROJECT_ELEMENTS uses an underscore instead, so each keyword must be matched exactly
   * as written.
   */
  public static final String KEYWORD_ELEMENT_TYPE = "ELEMENT TYPE";
  public static final String KEYWORD_ATTRIBUTE_DEFINITION = "ATTRIBUTE DEFINITION";
  public static final String KEYWORD_METRIC_ATTRIBUTE = "METRIC ATTRIBUTE";
  public static final String KEYWORD_TEMPLATE_PERMISSIONS = "TEMPLATE PERMISSIONS";
  public static final String KEYWORD_GENERAL       = "GENERAL";
  public static final String KEYWORD_PERMISSIONS       = "PERMISSIONS";
  public static final String KEYWORD_INTERVAL       = "INTERVAL";
  public static final String KEYWORD_SPECIAL       = "SPECIAL";
  public static final String KEYWORD_SCORECARD     = "SCORECARD";
  public static final String KEYWORD_FROMDATE     = "FROMDATE";
  public static final String KEYWORD_TODATE     = "TODATE";
  public static final String KEYWORD_PERIODICITY     = "PERIODICITY";
  public static final String KEYWORD_PROJECT_ELEMENTS = "PROJECT_ELEMENTS";
  public static final String KEYWORD_KEYWORD          = "KEYWORD";
  

// range constants
  public static final int RANGE_MISSING = 1;
  /**
   * Missing is 1 and unresolved is 2. RANGE_LOWER_BOUNDS_INTERVAL is also 1, so these ints are
   * distinct only within their own group.
   */
  public static final int RANGE_UNRESOLVED = 2;
  public static final int RANGE_LOWER_BOUNDS_INTERVAL = 1;
  
// limits
  public static final int IMAGE_PATH_MAX = 100;
  /**
   * Image path and color limits share the value 100 but are separate fields, so either can change
   * without affecting the other.
   */
  public static final int COLOR_MAX = 100;

  public static final String DIAGRAM_TOP_ELEMENT_NAME = "SpmDiagrams";
  /**
   * The two diagram names differ only by the trailing "s" in "SpmDiagrams", so a comparison has to
   * include the whole name.
   */
  public static final String DIAGRAM_DIAGRAM_NAME = "SpmDiagram";

  
  // Locale-specific information
  public static final String IMSG_BMF_READING = "bmf.imsg.reading.txt";
  /**
   * These message keys use the same bmf.imsg form as PROCESS_START, PROCESS_END and PROCESSING
   * above.
   */
  public static final String IMSG_BMF_BUILDING = "bmf.imsg.building.txt";
  
// return codes used for method return values
  public static final int RC_ALL_OK = 0;
  /**
   * Return codes start at 0 for success; the other outcomes are 1 for errors, 2 for failed, 3 for
   * role failed, and 4 and 5 for a deleted template or project.
   */
  public static final int RC_ERRORS = 1;
  public static final int RC_FAILED = 2;
  public static final int RC_ROLE_FAILED = 3;
  public static final int RC_TEMPLATE_DELETED = 4;
  public static final int RC_PROJECT_DELETED = 5;

  /**
   * File codes form a separate set that reuses 0 to 2, so RC_FILE_NULL equals RC_ERRORS (1) and
   * RC_FILE_NOT_FOUND equals RC_FAILED (2). A returned int can be read only once it is known which
   * set the method returns.
   */
  public static final int RC_FILE_OK = 0;
  public static final int RC_FILE_NULL = 1;
  public static final int RC_FILE_NOT_FOUND = 2;

  
}
