package com.ralnoro.solutions.spm.core.persistence.batch.range;

import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.batch.BatchOperationsFileIO;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchIntervalBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchRangeBean;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchIgnoreExceptionException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchTokenCountException;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsErrorBroker;
import com.ralnoro.solutions.spm.core.util.CSVWriter;
import com.ralnoro.solutions.spm.core.util.Utility;

import java.io.IOException;

import org.apache.log4j.Logger;

/**
 * Batch operations are the ability to import large numbers of objects at one time.
 * This class parses and writes the delimited rows used for ranges and their intervals.
 * All of the methods in this file are class members.
 */
public class BatchRangeFileIO extends BatchOperationsFileIO {
    private static Logger logger = Logger.getLogger(BatchRangeFileIO.class.getName());

    /** Resource key for the various objets handled in this class. **/
    public static final String OBJECT_TYPE = "bmf.object.type.range.txt";

    /** Resource key for the various objets handled in this class. **/
    public static final String OBJECT_TYPE_GROUP = "bmf.object.type.ranges.txt";

    /** For a single interval based range, this is the interval number for the single interval. */
    public static final int RANGE_LOWER_BOUNDS_INTERVAL = 1;

    /** Resource key to identify the type of data being imported for a range. **/
    public static final String DATA_FILE_TYPE = "bmf.object.input.file.range.txt";

    /** Number of general headers for modify on ranges. **/
    public static final int RANGE_GENERAL_HEADERS_MODIFY = 5;

    /** Number of general headers for create on ranges. **/
    public static final int RANGE_GENERAL_HEADERS_CREATE = 4;

    /** Number of interval headers for ranges. **/
    public static final int RANGE_INTERVAL_HEADERS = 11;

    /** Number of special headers for ranges. **/
    public static final int RANGE_SPECIAL_HEADERS = 10;

    /** minimum range data field count for new process. **/
    private static final int RANGE_NEWRANGE_GENERAL_MINCOLS = 4;

    /** Field number for the MRF keyword. **/
    public static final int DFILE_POS_NEWRANGE_KEYWORD = 0;

    /** Field number for the user defined reference number. **/
    public static final int DFILE_POS_NEWRANGE_REFNUM = 1;

    /** Field number for the range name. **/
    private static final int DFILE_POS_NEWRANGE_RANGE_NAME = 2;

    /** Field number for the range description. **/
    private static final int DFILE_POS_NEWRANGE_DESC = 3;

    /** Minimum range data field count for new process. **/
    private static final int RANGE_NEWRANGE_INTERVAL_MINCOLS = 11;

    /** Field number for the MRF keyword. **/
    public static final int DFILE_POS_NEWRANGE_INTERVAL_KEYWORD = 0;

    /** Field number for the user defined reference number. **/
    private static final int DFILE_POS_NEWRANGE_INTERVAL_REF = 1;

    /** Field number for the range interval number. **/
    private static final int DFILE_POS_NEWRANGE_INTERVAL_NUM = 2;

    /** Field number for the minimum or maximum bound. **/
    private static final int DFILE_POS_NEWRANGE_INTERVAL_BOUND = 3;

    /** Field number for the interval operator. **/
    private static final int DFILE_POS_NEWRANGE_INTERVAL_OPERATOR = 4;

    /** Field number for the interval label. **/
    private static final int DFILE_POS_NEWRANGE_INTERVAL_LABEL = 5;

    /** Field number for the interval grade. **/
    private static final int DFILE_POS_NEWRANGE_INTERVAL_GRADE = 6;

    /** Field number for the interval norm value. **/
    private static final int DFILE_POS_NEWRANGE_NORM_VALUE = 7;

    /** Field number for the interval color. **/
    private static final int DFILE_POS_NEWRANGE_INTERVAL_COLOR = 8;

    /** Field number for the interval image. **/
    private static final int DFILE_POS_NEWRANGE_INTERVAL_IMAGE = 9;

    /** Field number for the interval formula. **/
    private static final int DFILE_POS_NEWRANGE_INTERVAL_FORMULA = 10;

    /** Minimum range data field count for new process. **/
    private static final int RANGE_NEWRANGE_SPECIAL_MINCOLS = 10;

    /** Field number for the MRF keyword. **/
    public static final int DFILE_POS_NEWRANGE_SPECIAL_KEYWORD = 0;

    /** Field number for the user defined reference number. **/
    private static final int DFILE_POS_NEWRANGE_SPECIAL_REF = 1;

    /** Field number for the special interval type. **/
    private static final int DFILE_POS_NEWRANGE_SPECIAL_TYPE = 2;

    /** Field number for the special interval grade. **/
    private static final int DFILE_POS_NEWRANGE_SPECIAL_GRADE = 6;

    /** Field number for the special interval norm value. **/
    private static final int DFILE_POS_NEWRANGE_SPECIAL_NORM = 7;

    /** Field number for the special interval color. **/
    private static final int DFILE_POS_NEWRANGE_SPECIAL_COLOR = 8;

    /** Field number for the special interval image. **/
    private static final int DFILE_POS_NEWRANGE_SPECIAL_IMAGE = 9;

    /** Field number for the special interval string value. **/
    private static final int DFILE_POS_NEWRANGE_SPECINTERVAL_TYPE = 2;

    /** Minimum range data field count for modify process. **/
    private static final int RANGE_MODRANGE_GENERAL_MINCOLS = 5;

    /** Field number for the MRF keyword. **/
    public static final int DFILE_POS_MODRANGE_KEYWORD = 0;

    /** Field number for the modify operation code. **/
    public static final int DFILE_POS_MODGENERAL_OPCODE = 1;

    /** Field number for the range identifier. **/
    public static final int DFILE_POS_MODGENERAL_RANGE_ID = 2;

    /** Field number for the range name. **/
    private static final int DFILE_POS_MODGENERAL_RANGE_NAME = 3;

    /** Field number for the range description. **/
    private static final int DFILE_POS_MODGENERAL_RANGE_DESC = 4;

    /** Minimum field counts for modify ranges. **/
    private static final int RANGE_MODRANGE_INTERVAL_MINCOLS = 11;

    /** Field number for the MRF keyword. **/
    public static final int DFILE_POS_MODINTERVAL_INTERVAL_KEYWORD = 0;

    /** Field number for the identifier of an interval in a range. **/
    private static final int DFILE_POS_MODINTERVAL_INTERVAL_ID = 1;

    /** Field number for the interval number. **/
    private static final int DFILE_POS_MODINTERVAL_INTERVAL_NUM = 2;

    /** Field number for the interval bound value. **/
    private static final int DFILE_POS_MODINTERVAL_INTERVAL_BOUND = 3;

    /** Field number for the interval operator. **/
    private static final int DFILE_POS_MODINTERVAL_INTERVAL_OPERATOR = 4;

    /** Field number for the interval label. **/
    private static final int DFILE_POS_MODINTERVAL_INTERVAL_LABEL = 5;

    /** Field number for the interval grade. **/
    private static final int DFILE_POS_MODINTERVAL_INTERVAL_GRADE = 6;

    /** Field number for the interval norm value. **/
    private static final int DFILE_POS_MODINTERVAL_INTERVAL_NORMVALUE = 7;

    /** Field number for the interval color. **/
    private static final int DFILE_POS_MODINTERVAL_INTERVAL_COLOR = 8;

    /** Field number for the interval image. **/
    private static final int DFILE_POS_MODINTERVAL_INTERVAL_IMAGE = 9;

    /** Field number for the interval formula string. **/
    private static final int DFILE_POS_MODINTERVAL_INTERVAL_FORMULA = 10;

    /** Minimum field count for modifying a special interval. **/
    private static final int RANGE_MODRANGE_SPECINTERVAL_MINCOLS = 10;

    /** Field number for the MRF keyword. **/
    public static final int DFILE_POS_MODINTERVAL_SPECIAL_KEYWORD = 0;

    /** Field number for the identifier for the special interval. **/
    public static final int DFILE_POS_MODINTERVAL_SPECIAL_ID = 1;

    /** Field number for the type of special interval. **/
    private static final int DFILE_POS_MODINTERVAL_SINTERVAL_TYPE = 2;

    /** Field number for the special interval grade. **/
    private static final int DFILE_POS_MODINTERVAL_SINTERVAL_GRADE = 6;

    /** Field number for the special interval norm value. **/
    private static final int DFILE_POS_MODINTERVAL_SINTERVAL_NORMVALUE = 7;

    /** Field number for the special interval color. **/
    private static final int DFILE_POS_MODINTERVAL_SINTERVAL_COLOR = 8;

    /** Field number for the special interval image. **/
    private static final int DFILE_POS_MODINTERVAL_SINTERVALL_IMAGE = 9;

    /** Start value for formula based intervals. **/
    public static final double FORMULA_INTERVAL_VALUE_START = 3.0;

    /**
     * Parses an interval row for a modified range. The row holds an identifier, the interval
     * number, the bound, operator, label, grade, norm, color, icon and formula, at positions 1 to
     * 10. The token count is checked first, before any field is read. The optional fields are
     * label, grade, norm, color, icon and formula.
     */
    public static BatchIntervalBean parseModIntervalData(String[] tok, BatchDataBean dataBean, BatchOperationsErrorBroker errorBroker)
        throws BatchIgnoreExceptionException, BatchTokenCountException, IOException {
        String id;
        int intervalNumber;
        Double bound = null, norm;
        String interval_operator = null;
        String label, grade, color, icon;
        String formulaString;

        BatchIntervalBean iBean = new BatchIntervalBean();

        // Make sure we have a minimum number of tokens or we are wasting our time.
        checkTokenCount(10, tok, OBJECT_TYPE, RANGE_MODRANGE_INTERVAL_MINCOLS, errorBroker);
        // Process our postion 1 identifier.
        id = getValue(OBJECT_TYPE, tok[DFILE_POS_MODINTERVAL_INTERVAL_ID], 65535, false, "bmf.header.range.id.txt", errorBroker);
        // The interval number is required. Its value decides whether the bound and operator
        // columns below are read at all.
        intervalNumber = getInteger(OBJECT_TYPE, tok[DFILE_POS_MODINTERVAL_INTERVAL_NUM], false, "bmf.header.range.interval.number.txt", errorBroker);
        // The lower bounds interval carries no bound or operator.
        if (intervalNumber != RANGE_LOWER_BOUNDS_INTERVAL) {
            bound = getDouble(OBJECT_TYPE, tok[DFILE_POS_MODINTERVAL_INTERVAL_BOUND], false, "bmf.header.range.interval.bound.txt", errorBroker);
            interval_operator = getValue(OBJECT_TYPE, tok[DFILE_POS_MODINTERVAL_INTERVAL_OPERATOR], 65535, false,
                                         "bmf.header.range.interval.operator.txt", errorBroker);
        }
        label = getLabel(OBJECT_TYPE, tok[DFILE_POS_MODINTERVAL_INTERVAL_LABEL], true, "bmf.header.range.interval.label.txt", errorBroker);
        grade = getLabel(OBJECT_TYPE, tok[DFILE_POS_MODINTERVAL_INTERVAL_GRADE], true, "bmf.header.range.interval.grade.txt", errorBroker);
        norm = getDouble(OBJECT_TYPE, tok[DFILE_POS_MODINTERVAL_INTERVAL_NORMVALUE], true, "bmf.header.range.interval.norm.value.txt", errorBroker);
        color = getValue(OBJECT_TYPE, tok[DFILE_POS_MODINTERVAL_INTERVAL_COLOR], 65535, true, "bmf.header.range.interval.color.txt",
                         errorBroker);
        icon = getValue(OBJECT_TYPE, tok[DFILE_POS_MODINTERVAL_INTERVAL_IMAGE], 65535, true, "bmf.header.range.interval.icon.txt",
                        errorBroker);
        formulaString = getValue(OBJECT_TYPE, tok[DFILE_POS_MODINTERVAL_INTERVAL_FORMULA], 65535, true,
                                 "bmf.header.range.interval.formula.txt", errorBroker);

        // stuff our results into our object.
        iBean.setId(id);
        iBean.setIntervalNumber(intervalNumber);
        iBean.setBound(bound);
        iBean.setIntervalOperator(interval_operator);
        iBean.setLabel(label);
        iBean.setGrade(grade);
        iBean.setNorm(norm);
        iBean.setColor(color);
        iBean.setIcon(icon);
        iBean.setFormulaString(formulaString);
        // A formula string that is null or blank leaves the interval not formula based. The raw
        // string is still stored either way.
        if (!Utility.isBlank(formulaString)) {
            iBean.setFormulaBasedInterval(true);
        }
        // Keyword type 20 marks a regular interval row. parseModIntervalSpecialData and
        // parseNewIntervalSpecialData use 21 for special rows.
        iBean.setKeywordType(20);

        return (iBean);
    }

    /**
     * Parses an interval row for a new range. It has the same layout as parseModIntervalData,
     * except that position 1 holds the user defined reference number instead of an identifier.
     */
    public static BatchIntervalBean parseNewIntervalData(String[] tok, BatchDataBean dataBean, BatchOperationsErrorBroker errorBroker)
        throws BatchIgnoreExceptionException, BatchTokenCountException, IOException {
        int refNum, intervalNumber;
        Double bound = null, norm;
        String interval_operator = null;
        String label, grade, color, icon;
        String formulaString;

        BatchIntervalBean iBean = new BatchIntervalBean();

        // Make sure we have a minimum number of tokens or we are wasting our time.
        checkTokenCount(10, tok, OBJECT_TYPE, RANGE_NEWRANGE_INTERVAL_MINCOLS, errorBroker);
        // Process our postion 1 identifier.
        refNum = getReferenceNumber(OBJECT_TYPE, tok[DFILE_POS_NEWRANGE_INTERVAL_REF], "bmf.header.reference.number.txt", false, errorBroker);

        // The interval number is required. Its value decides whether the bound and operator
        // columns below are read at all.
        intervalNumber = getInteger(OBJECT_TYPE, tok[DFILE_POS_NEWRANGE_INTERVAL_NUM], false, "bmf.header.range.interval.number.txt", errorBroker);
        // The lower bounds interval carries no bound or operator.
        if (intervalNumber != RANGE_LOWER_BOUNDS_INTERVAL) {
            bound = getDouble(OBJECT_TYPE, tok[DFILE_POS_NEWRANGE_INTERVAL_BOUND], false, "bmf.header.range.interval.bound.txt", errorBroker);
            interval_operator = getValue(OBJECT_TYPE, tok[DFILE_POS_NEWRANGE_INTERVAL_OPERATOR], 65535, false,
                                         "bmf.header.range.interval.operator.txt", errorBroker);
        }
        label = getLabel(OBJECT_TYPE, tok[DFILE_POS_NEWRANGE_INTERVAL_LABEL], true, "bmf.header.range.interval.label.txt", errorBroker);
        grade = getLabel(OBJECT_TYPE, tok[DFILE_POS_NEWRANGE_INTERVAL_GRADE], true, "bmf.header.range.interval.grade.txt", errorBroker);
        norm = getDouble(OBJECT_TYPE, tok[DFILE_POS_NEWRANGE_NORM_VALUE], true, "bmf.header.range.interval.norm.value.txt", errorBroker);
        color = getValue(OBJECT_TYPE, tok[DFILE_POS_NEWRANGE_INTERVAL_COLOR], 65535, true, "bmf.header.range.interval.color.txt",
                         errorBroker);
        icon = getValue(OBJECT_TYPE, tok[DFILE_POS_NEWRANGE_INTERVAL_IMAGE], 65535, true, "bmf.header.range.interval.icon.txt",
                        errorBroker);
        formulaString = getValue(OBJECT_TYPE, tok[DFILE_POS_NEWRANGE_INTERVAL_FORMULA], 65535, true,
                                 "bmf.header.range.interval.formula.txt", errorBroker);

        // stuff our results into our object.
        iBean.setRefNumber(refNum);
        iBean.setIntervalNumber(intervalNumber);
        iBean.setBound(bound);
        iBean.setIntervalOperator(interval_operator);
        iBean.setLabel(label);
        iBean.setGrade(grade);
        iBean.setNorm(norm);
        iBean.setColor(color);
        iBean.setIcon(icon);
        iBean.setFormulaString(formulaString);
        // A formula string that is null or blank leaves the interval not formula based. The raw
        // string is still stored either way.
        if (!Utility.isBlank(formulaString)) {
            iBean.setFormulaBasedInterval(true);
        }
        // Keyword type 20 marks a regular interval row. The special interval parsers use 21.
        iBean.setKeywordType(20);

        return (iBean);
    }

    /**
     * Parses a special interval row for a modified range. The row holds the identifier, the
     * special type, and then the grade, norm, color and icon at positions 6 to 9. Grade, norm,
     * color and icon are optional, while the identifier and type are required.
     */
    public static BatchIntervalBean parseModIntervalSpecialData(String[] tok, BatchDataBean dataBean, BatchOperationsErrorBroker errorBroker)
        throws BatchIgnoreExceptionException, BatchTokenCountException, IOException {
        String id, specialValueString;
        Double norm;
        String grade, color, icon;

        BatchIntervalBean iBean = new BatchIntervalBean();

        // Make sure we have a minimum number of tokens or we are wasting our time.
        checkTokenCount(10, tok, OBJECT_TYPE, RANGE_MODRANGE_SPECINTERVAL_MINCOLS, errorBroker);
        // Process our postion id.
        id = getValue(OBJECT_TYPE, tok[DFILE_POS_MODINTERVAL_SPECIAL_ID], 65535, false, "bmf.header.range.id.txt", errorBroker);
        // The special type is read as a required label from position 2. Positions 3 to 5 are not
        // read, which matches the three blank columns that writeRangeSpecialRow writes.
        specialValueString = getLabel(OBJECT_TYPE, tok[DFILE_POS_MODINTERVAL_SINTERVAL_TYPE], false, "bmf.header.range.special.type.txt", errorBroker);
        grade = getLabel(OBJECT_TYPE, tok[DFILE_POS_MODINTERVAL_SINTERVAL_GRADE], true, "bmf.header.range.interval.grade.txt", errorBroker);
        norm = getDouble(OBJECT_TYPE, tok[DFILE_POS_MODINTERVAL_SINTERVAL_NORMVALUE], true, "bmf.header.range.interval.norm.value.txt", errorBroker);
        color = getValue(OBJECT_TYPE, tok[DFILE_POS_MODINTERVAL_SINTERVAL_COLOR], 65535, true, "bmf.header.range.interval.color.txt",
                         errorBroker);
        icon = getValue(OBJECT_TYPE, tok[DFILE_POS_MODINTERVAL_SINTERVALL_IMAGE], 65535, true, "bmf.header.range.interval.icon.txt",
                        errorBroker);

        // stuff our results into our object.
        iBean.setId(id);
        iBean.setSpecialTypeString(specialValueString);
        iBean.setGrade(grade);
        iBean.setNorm(norm);
        iBean.setColor(color);
        iBean.setIcon(icon);
        // Keyword type 21 marks a special interval row. The regular interval parsers use 20.
        iBean.setKeywordType(21);

        return (iBean);
    }

    /**
     * Parses a special interval row for a new range. Its layout matches
     * parseModIntervalSpecialData, except that position 1 holds the reference number. The token
     * count is checked against the same ten column minimum.
     */
    public static BatchIntervalBean parseNewIntervalSpecialData(String[] tok, BatchDataBean dataBean, BatchOperationsErrorBroker errorBroker)
        throws BatchIgnoreExceptionException, BatchTokenCountException, IOException {
        int refNum;
        String specialValueString;
        Double norm;
        String grade, color, icon;

        BatchIntervalBean iBean = new BatchIntervalBean();

        // Make sure we have a minimum number of tokens or we are wasting our time.
        checkTokenCount(10, tok, OBJECT_TYPE, RANGE_MODRANGE_SPECINTERVAL_MINCOLS, errorBroker);
        // Process our postion id.
        refNum = getReferenceNumber(OBJECT_TYPE, tok[DFILE_POS_NEWRANGE_SPECIAL_REF], "bmf.header.reference.number.txt", false, errorBroker);
        // The special type is read as a required label from position 2. Positions 3 to 5 are not
        // read, which matches the three blank columns that writeRangeSpecialRow writes.
        specialValueString = getLabel(OBJECT_TYPE, tok[DFILE_POS_NEWRANGE_SPECIAL_TYPE], false, "bmf.header.range.special.type.txt", errorBroker);
        grade = getLabel(OBJECT_TYPE, tok[DFILE_POS_NEWRANGE_SPECIAL_GRADE], true, "bmf.header.range.interval.grade.txt", errorBroker);
        norm = getDouble(OBJECT_TYPE, tok[DFILE_POS_NEWRANGE_SPECIAL_NORM], true, "bmf.header.range.interval.norm.value.txt", errorBroker);
        color = getValue(OBJECT_TYPE, tok[DFILE_POS_NEWRANGE_SPECIAL_COLOR], 65535, true, "bmf.header.range.interval.color.txt",
                         errorBroker);
        icon = getValue(OBJECT_TYPE, tok[DFILE_POS_NEWRANGE_SPECIAL_IMAGE], 65535, true, "bmf.header.range.interval.icon.txt",
                        errorBroker);

        // stuff our results into our object.
        iBean.setRefNumber(refNum);
        iBean.setSpecialTypeString(specialValueString);
        iBean.setGrade(grade);
        iBean.setNorm(norm);
        iBean.setColor(color);
        iBean.setIcon(icon);
        // Keyword type 21 marks a special interval row. The regular interval parsers use 20.
        iBean.setKeywordType(21);

        return (iBean);
    }

    /**
     * Parse a general row for a new range. The row holds the keyword, the user defined reference number, the range name and the range
     * description.
     * 
     * @param tok The parsed input.
     * @param dataBean Context for the import processing
     * @param errorBroker the automatic exception handler.
     * @return the filled in BatchRangeBean.
     */
    public static BatchRangeBean parseNewRangeData(String[] tok, BatchDataBean dataBean, BatchOperationsErrorBroker errorBroker)
        throws BatchIgnoreExceptionException, BatchTokenCountException, IOException {
        int refNum;
        String rangeName, desc;

        BatchRangeBean rBean = new BatchRangeBean();

        // Make sure we have a minimum number of tokens or we are wasting our time.
        checkTokenCount(10, tok, OBJECT_TYPE, RANGE_NEWRANGE_GENERAL_MINCOLS, errorBroker);
        // Process out the reference number, range name and range description.
        refNum = getReferenceNumber(OBJECT_TYPE, tok[DFILE_POS_NEWRANGE_REFNUM], "bmf.header.reference.number.txt", false, errorBroker);
        rangeName = getLabel(OBJECT_TYPE, tok[DFILE_POS_NEWRANGE_RANGE_NAME], false, "bmf.header.range.name.txt", errorBroker);
        desc = getLabel(OBJECT_TYPE, tok[DFILE_POS_NEWRANGE_DESC], true, "bmf.header.range.desc.txt", errorBroker);

        // stuff our results into our object.
        rBean.setRefNumber(refNum);
        rBean.setRangeName(rangeName);
        rBean.setDescription(desc);
        // Every row parsed here gets operation code 4. parseModifyRangeData takes its operation
        // code from the row instead.
        rBean.setOperationCode(4);

        return (rBean);
    }

    /**
     * Parse a general row for a modified range. The row holds the keyword, the operation code, the range identifier (or reference number),
     * the range name and the range description.
     * 
     * @param tok The parsed input.
     * @param dataBean Context for the import processing
     * @param errorBroker the automatic exception handler.
     * @return the filled in BatchRangeBean.
     */
    public static BatchRangeBean parseModifyRangeData(String[] tok, BatchDataBean dataBean, BatchOperationsErrorBroker errorBroker)
        throws BatchIgnoreExceptionException, BatchTokenCountException, IOException {
        String id;
        String desc = null, rangeName = null;
        int operationCode, refnum;

        BatchRangeBean rBean = new BatchRangeBean();

        // Make sure we have a minimum number of tokens or we are wasting our time.
        checkTokenCount(10, tok, OBJECT_TYPE, RANGE_MODRANGE_GENERAL_MINCOLS, errorBroker);
        // Process out the operation code, range id, range name and range description.
        operationCode = getOperationCode(OBJECT_TYPE, tok[DFILE_POS_MODGENERAL_OPCODE], "bmf.header.operation.code.txt", errorBroker);
        rBean.setOperationCode(operationCode);
        // Operation code 5 reads nothing past the operation code, so the name and description stay
        // null. For any other code, the range identifier, name and description columns must be
        // present.
        if (operationCode != 5) {
            // For operation code 3, the identifier column holds a reference number. During a
            // migration it holds an identifier string instead, and the bean is marked as
            // identifier based.
            if (operationCode == 3) {
                if (dataBean.isMigrate()) {
                    id = getValue(OBJECT_TYPE, tok[DFILE_POS_MODGENERAL_RANGE_ID], 65535, false, "bmf.header.range.id.txt",
                                  errorBroker);
                    rBean.setId(id);
                    rBean.setGuidBased(true);
                }
                else {
                    refnum = getReferenceNumber(OBJECT_TYPE, tok[DFILE_POS_MODGENERAL_RANGE_ID], "bmf.header.range.id.txt", false, errorBroker);
                    rBean.setRefNumber(refnum);
                }
            }
            else {
                // Every operation code other than 3 and 5 treats the identifier column as an
                // identifier string, so the bean is always marked as identifier based here.
                id = getValue(OBJECT_TYPE, tok[DFILE_POS_MODGENERAL_RANGE_ID], 65535, false, "bmf.header.range.id.txt", errorBroker);
                rBean.setId(id);
                rBean.setGuidBased(true);
            }
            rangeName = getLabel(OBJECT_TYPE, tok[DFILE_POS_MODGENERAL_RANGE_NAME], false, "bmf.header.range.name.txt", errorBroker);
            desc = getLabel(OBJECT_TYPE, tok[DFILE_POS_MODGENERAL_RANGE_DESC], true, "bmf.header.range.desc.txt", errorBroker);
        }

        // stuff our results into our object.
        rBean.setRangeName(rangeName);
        rBean.setDescription(desc);

        return (rBean);
    }

    /**
     * Write a general row line of data into the file.
     * 
     * @param writer the open file descriptor.
     * @param lineData array to hold the data to be written. DO NOT FORGET data will be overwritten! (each time used) (as a performance item)
     * @param dataBean tells whether this is a migration export.
     * @param rBean the data from this object.
     * @param sb not used here.
     * @param displayShort use the value key or the long label key for the keyword.
     * @throws Exception in case things go a little crazy.
     */
    public static void writeRangeGeneralRow(CSVWriter writer, String[] lineData, BatchDataBean dataBean, BatchRangeBean rBean, StringBuilder sb,
                                            boolean displayShort) throws Exception {
        int j = 0;
        String value;

        if (displayShort) {
            value = "6";
        }
        else {
            value = "GENERAL";
        }
        // The keyword is "6" in short form and "GENERAL" otherwise. The keyword column is always
        // written first.
        lineData[j++] = value;
        // The op code column is blank unless migrating.
        if (dataBean.isMigrate()) {
            // The operation code column is written only for a migration export. Otherwise a single
            // space keeps the column in place, so the identifier always stays in position 2 and
            // matches DFILE_POS_MODGENERAL_RANGE_ID.
            lineData[j++] = OPCODE_FOR_MIGRATE;
        }
        else {
            lineData[j++] = " ";
        }
        lineData[j++] = rBean.getId();
        lineData[j++] = rBean.getRangeName();
        lineData[j++] = rBean.getDescription();
        // Only the first five entries of lineData are written. lineData is reused between calls,
        // so any entries past the fifth may still hold values from an earlier, longer row.
        writer.writeNext(lineData, RANGE_GENERAL_HEADERS_MODIFY);
    }

    /**
     * Write an interval line of data into the file.
     * 
     * @param writer the open file descriptor.
     * @param lineData array to hold the data to be written. DO NOT FORGET data will be overwritten! (each time used) (as a performance item)
     * @param dataBean not used here.
     * @param iBean the data from this object.
     * @param sb not used here.
     * @param displayShort use the value key or the long label key for the keyword.
     * @throws Exception in case things go a little crazy.
     */
    public static void writeRangeIntervalRow(CSVWriter writer, String[] lineData, BatchDataBean dataBean, BatchIntervalBean iBean, StringBuilder sb,
                                             boolean displayShort) throws Exception {
        int j = 0;
        String value;

        if (displayShort) {
            value = "8";
        }
        else {
            value = "INTERVAL";
        }
        // The keyword is "8" in short form and "INTERVAL" otherwise.
        lineData[j++] = value;
        lineData[j++] = iBean.getId();
        lineData[j++] = Integer.toString(iBean.getIntervalNumber());
        // The bound and norm are written with Double.toString, so a bound of 3 appears as "3.0".
        lineData[j++] = iBean.getBound().toString();
        lineData[j++] = iBean.getIntervalOperator();
        lineData[j++] = iBean.getLabel();
        lineData[j++] = iBean.getGrade();
        lineData[j++] = iBean.getNorm().toString();
        lineData[j++] = iBean.getColor();
        lineData[j++] = iBean.getIcon();
        // A null formula is written as a single space, so the formula column is never empty. On
        // import, a blank formula string leaves the interval not formula based.
        if (iBean.getFormulaString() != null) {
            lineData[j++] = iBean.getFormulaString();
        }
        else {
            lineData[j++] = " ";
        }
        // Exactly eleven columns are written, matching RANGE_INTERVAL_HEADERS and the eleven
        // columns that writeHeader2 writes.
        writer.writeNext(lineData, RANGE_INTERVAL_HEADERS);
    }

    /**
     * Write a special interval line of data into the file.
     * 
     * @param writer the open file descriptor.
     * @param lineData array to hold the data to be written. DO NOT FORGET data will be overwritten! (each time used) (as a performance item)
     * @param dataBean not used here.
     * @param iBean the data from this object.
     * @param sb not used here.
     * @param displayShort use the value key or the long label key for the keyword.
     * @throws Exception in case things go a little crazy.
     */
    public static void writeRangeSpecialRow(CSVWriter writer, String[] lineData, BatchDataBean dataBean, BatchIntervalBean iBean, StringBuilder sb,
                                            boolean displayShort) throws Exception {
        int j = 0;
        String value;

        if (displayShort) {
            value = "9";
        }
        else {
            value = "SPECIAL";
        }
        // The keyword is "9" in short form and "SPECIAL" otherwise.
        lineData[j++] = value;
        lineData[j++] = iBean.getId();
        // Interval type 2 is the missing interval, 3 the unresolved one.
        int intervalType = iBean.getIntervalType();
        // Only interval types 2 and 3 write a type column. In short form, type 2 is written as "1"
        // and type 3 as "2", so the short code is not the interval type itself.
        if (intervalType == 2) {
            if (displayShort) {
                lineData[j++] = "1";
            }
            else {
                lineData[j++] = "MISSING";
            }
        }
        else if (intervalType == 3) {
            if (displayShort) {
                lineData[j++] = "2";
            }
            else {
                lineData[j++] = "UNRESOLVED";
            }
        }
        // These three blanks fill the bound, operator and label positions (3 to 5) that special
        // rows share with interval rows. They keep grade, norm, color and icon at positions 6 to
        // 9, where parseNewIntervalSpecialData and parseModIntervalSpecialData read them back.
        lineData[j++] = " ";
        lineData[j++] = " ";
        lineData[j++] = " ";
        lineData[j++] = iBean.getGrade();
        lineData[j++] = iBean.getNorm().toString();
        lineData[j++] = iBean.getColor();
        lineData[j++] = iBean.getIcon();
        // Ten columns are written, matching RANGE_SPECIAL_HEADERS and the ten columns that
        // writeHeader3 writes.
        writer.writeNext(lineData, RANGE_SPECIAL_HEADERS);
    }

    /**
     * write the first header line, the one for general range data should be written first.
     * 
     * @param writer the open file descriptor.
     * @param isCreate write the headers for create rather than modify.
     * @param displayShort use the value key or the long label key for the keyword.
     * @throws Exception in case things go a little crazy.
     */
    public static void writeHeader1(CSVWriter writer, boolean isCreate, boolean displayShort) throws Exception {
        String[] headers;
        int i = 0;
        int len = 0;

        // The modify header has five columns, including the operation code column. The create
        // header has four columns and no operation code, with the reference number in place of the
        // identifier.
        if (!isCreate) {
            len = RANGE_GENERAL_HEADERS_MODIFY;
            headers = new String[len];
            if (displayShort) {
                headers[i++] = "0";
            }
            else {
                headers[i++] = "KEYWORD";
            }
            headers[i++] = RB.getString("bmf.header.operation.code.txt");
            headers[i++] = RB.getString("bmf.header.range.id.txt");
            headers[i++] = RB.getString("bmf.header.range.name.txt");
            headers[i++] = RB.getString("bmf.header.range.desc.txt");
        }
        else {
            len = RANGE_GENERAL_HEADERS_CREATE;
            headers = new String[len];
            if (displayShort) {
                headers[i++] = "0";
            }
            else {
                headers[i++] = RB.getString("KEYWORD");
            }
            headers[i++] = RB.getString("bmf.header.range.refnum.txt");
            headers[i++] = RB.getString("bmf.header.range.name.txt");
            headers[i++] = RB.getString("bmf.header.range.desc.txt");
        }
        // Only len entries are written, so each branch must fill exactly len headers.
        writer.writeNext(headers, len);
    }

    /**
     * write the second header line, the one for interval range data should be written second.
     * 
     * @param writer the open file descriptor.
     * @param isCreate write the headers for create rather than modify.
     * @param displayShort use the value key or the long label key for the keyword.
     * @throws Exception in case things go a little crazy.
     */
    public static void writeHeader2(CSVWriter writer, boolean isCreate, boolean displayShort) throws Exception {
        int i = 0;
        String[] headers = new String[RANGE_INTERVAL_HEADERS];

        if (displayShort) {
            headers[i++] = "0";
        }
        else {
            headers[i++] = "KEYWORD";
        }
        // A modify file puts an identifier in column 1, while a create file puts a reference
        // number there. The parsers expect the same choice.
        if (!isCreate) {
            headers[i++] = RB.getString("bmf.header.range.id.txt");
        }
        else {
            headers[i++] = RB.getString("bmf.header.range.refnum.txt");
        }
        headers[i++] = RB.getString("bmf.header.range.interval.number.txt");
        headers[i++] = RB.getString("bmf.header.range.interval.bound.txt");
        headers[i++] = RB.getString("bmf.header.range.interval.operator.txt");
        headers[i++] = RB.getString("bmf.header.range.interval.label.txt");
        headers[i++] = RB.getString("bmf.header.range.interval.grade.txt");
        headers[i++] = RB.getString("bmf.header.range.interval.norm.value.txt");
        headers[i++] = RB.getString("bmf.header.range.interval.color.txt");
        headers[i++] = RB.getString("bmf.header.range.interval.icon.txt");
        headers[i++] = RB.getString("bmf.header.range.interval.formula.txt");
        writer.writeNext(headers, RANGE_INTERVAL_HEADERS);
    }

    /**
     * write the third header line, the one for special range data should be written last.
     * 
     * @param writer the open file descriptor.
     * @param isCreate write the headers for create rather than modify.
     * @param displayShort use the value key or the long label key for the keyword.
     * @throws Exception in case things go a little crazy.
     */
    public static void writeHeader3(CSVWriter writer, boolean isCreate, boolean displayShort) throws Exception // print the header for exported
                                                                                                               // ranges
    {
        int i = 0;
        String[] headers = new String[RANGE_SPECIAL_HEADERS];

        if (displayShort) {
            headers[i++] = "0";
        }
        else {
            headers[i++] = "KEYWORD";
        }
        if (!isCreate) {
            headers[i++] = RB.getString("bmf.header.range.id.txt");
        }
        else {
            headers[i++] = RB.getString("bmf.header.range.refnum.txt");
        }
        headers[i++] = RB.getString("bmf.header.range.special.type.txt");
        // The three unused headers line up with the blank bound, operator and label columns in
        // special rows, so grade stays at position 6.
        headers[i++] = RB.getString("bmf.header.notused.txt");
        headers[i++] = RB.getString("bmf.header.notused.txt");
        headers[i++] = RB.getString("bmf.header.notused.txt");
        headers[i++] = RB.getString("bmf.header.range.interval.grade.txt");
        headers[i++] = RB.getString("bmf.header.range.interval.norm.value.txt");
        headers[i++] = RB.getString("bmf.header.range.interval.color.txt");
        headers[i++] = RB.getString("bmf.header.range.interval.icon.txt");
        writer.writeNext(headers, RANGE_SPECIAL_HEADERS);
    }
}
