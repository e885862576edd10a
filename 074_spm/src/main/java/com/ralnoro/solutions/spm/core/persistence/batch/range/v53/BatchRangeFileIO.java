/*
 * Parses tokenized rows of a range batch input file into beans: one kind of bean for range headers
 * (BatchRangeBean) and another for their ordinary and special intervals (BatchIntervalBean). Each
 * static parse method reads fixed token positions named by the DFILE_POS constants. It hands each
 * token to a typed reader inherited from BatchOperationsFileIO, together with message keys and the
 * error broker, and then copies the results onto a fresh bean. Rows for new objects are identified
 * by reference number, while rows that modify existing objects mostly use an id string. Only the
 * two range parsers check the token count before indexing.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.range.v53;

import com.ralnoro.solutions.spm.core.persistence.batch.BatchOperationsFileIO;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchIntervalBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchRangeBean;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchIgnoreExceptionException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchTokenCountException;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsErrorBroker;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchTokenUtil;
import com.ralnoro.solutions.spm.core.util.Utility;

import java.io.IOException;

import org.apache.log4j.Logger;

/**
 * Holds only static parsers and column constants with no per-call shared state, so each row can be
 * parsed independently and in any order.
 */
public class BatchRangeFileIO extends BatchOperationsFileIO
{

    private static Logger logger = Logger.getLogger(BatchRangeFileIO.class.getName());

    /**
     * Minimum token count for a new-range row: keyword, reference number, name and description at
     * positions 0 to 3. parseNewRangeData checks this before reading tok[1] onward.
     */
    public static final int RANGE_NEWRANGE_GENERAL_MINCOLS = 4;

    public static final int DFILE_POS_NEWRANGE_KEYWORD = 0;
    public static final int DFILE_POS_NEWRANGE_REFNUM= 1;
    private static final int DFILE_POS_NEWRANGE_RANGE_NAME = 2;
    private static final int DFILE_POS_NEWRANGE_DESC = 3;

    /**
     * New-interval rows use positions 0 to 10, so eleven columns are needed; the formula at index
     * 10 is the last field read by parseNewIntervalData.
     */
    public static final int RANGE_NEWRANGE_INTERVAL_MINCOLS = 11;

    public static final int DFILE_POS_NEWRANGE_INTERVAL_KEYWORD = 0;
    private static final int DFILE_POS_NEWRANGE_INTERVAL_REF = 1;
    private static final int DFILE_POS_NEWRANGE_INTERVAL_NUM = 2;
    private static final int DFILE_POS_NEWRANGE_INTERVAL_BOUND = 3;
    private static final int DFILE_POS_NEWRANGE_INTERVAL_OPERATOR = 4;

    private static final int DFILE_POS_NEWRANGE_INTERVAL_LABEL = 5;

    private static final int DFILE_POS_NEWRANGE_INTERVAL_GRADE = 6;
    private static final int DFILE_POS_NEWRANGE_NORM_VALUE = 7;
    private static final int DFILE_POS_NEWRANGE_INTERVAL_COLOR = 8;
    private static final int DFILE_POS_NEWRANGE_INTERVAL_IMAGE = 9;
    private static final int DFILE_POS_NEWRANGE_INTERVAL_FORMULA = 10;



    /**
     * Special-interval rows need ten columns because the highest position read, the image, is 9.
     * Positions 3 to 5 have no constant here and are skipped, so grade, norm, color and image keep
     * the same indexes 6 to 9 as in ordinary interval rows.
     */
    public static final int RANGE_NEWRANGE_SPECIAL_MINCOLS = 10;

    public static final int DFILE_POS_NEWRANGE_SPECIAL_KEYWORD = 0;
    private static final int DFILE_POS_NEWRANGE_SPECIAL_REF = 1;
    private static final int DFILE_POS_NEWRANGE_SPECIAL_TYPE = 2;
    private static final int DFILE_POS_NEWRANGE_SPECIAL_GRADE = 6;
    private static final int DFILE_POS_NEWRANGE_SPECIAL_NORM = 7;
    private static final int DFILE_POS_NEWRANGE_SPECIAL_COLOR = 8;
    private static final int DFILE_POS_NEWRANGE_SPECIAL_IMAGE = 9;

    private static final int DFILE_POS_NEWRANGE_SPECINTERVAL_TYPE = 2;

    /**
     * Modify-range rows carry an operation code at position 1. This shifts the id, name and
     * description one column right compared with new-range rows, hence five columns instead of
     * four.
     */
    public static final int RANGE_MODRANGE_GENERAL_MINCOLS = 5;

    public static final int DFILE_POS_MODRANGE_KEYWORD = 0;
    public static final int DFILE_POS_MODGENERAL_OPCODE = 1;
    public static final int DFILE_POS_MODGENERAL_RANGE_ID = 2;
    private static final int DFILE_POS_MODGENERAL_RANGE_NAME = 3;
    private static final int DFILE_POS_MODGENERAL_RANGE_DESC = 4;

    public static final int RANGE_MODRANGE_INTERVAL_MINCOLS = 11;

    public static final int DFILE_POS_MODINTERVAL_INTERVAL_KEYWORD = 0;
    private static final int DFILE_POS_MODINTERVAL_INTERVAL_ID = 1;
    private static final int DFILE_POS_MODINTERVAL_INTERVAL_NUM = 2;
    private static final int DFILE_POS_MODINTERVAL_INTERVAL_BOUND = 3;
    private static final int DFILE_POS_MODINTERVAL_INTERVAL_OPERATOR = 4;

    private static final int DFILE_POS_MODINTERVAL_INTERVAL_LABEL = 5;

    private static final int DFILE_POS_MODINTERVAL_INTERVAL_GRADE = 6;
    private static final int DFILE_POS_MODINTERVAL_INTERVAL_NORMVALUE = 7;
    private static final int DFILE_POS_MODINTERVAL_INTERVAL_COLOR = 8;
    private static final int DFILE_POS_MODINTERVAL_INTERVAL_IMAGE = 9;
    private static final int DFILE_POS_MODINTERVAL_INTERVAL_FORMULA = 10;

    /**
     * Same layout as the new special row, except that position 1 holds an id string instead of a
     * reference number.
     */
    public static final int RANGE_MODRANGE_SPECINTERVAL_MINCOLS = 10;

    public static final int DFILE_POS_MODINTERVAL_SPECIAL_KEYWORD = 0;
    public static final int DFILE_POS_MODINTERVAL_SPECIAL_ID = 1;
    private static final int DFILE_POS_MODINTERVAL_SINTERVAL_TYPE = 2;
    private static final int DFILE_POS_MODINTERVAL_SINTERVAL_GRADE = 6;
    private static final int DFILE_POS_MODINTERVAL_SINTERVAL_NORMVALUE = 7;
    private static final int DFILE_POS_MODINTERVAL_SINTERVAL_COLOR = 8;
    private static final int DFILE_POS_MODINTERVAL_SINTERVALL_IMAGE = 9;

    /**
     * Builds an interval bean for a modify row, keyed by the id string at position 1 rather than a
     * reference number. Fields are read in column order, each through an inherited typed reader
     * with the error broker. The boolean argument is false for id, interval number, bound and
     * operator, and true for the other fields. tok is indexed up to 10 with no count check here,
     * so it must hold at least RANGE_MODRANGE_INTERVAL_MINCOLS entries.
     */
    public static BatchIntervalBean parseModIntervalData(String[] tok, BatchDataBean dataBean, BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException, BatchTokenCountException,
            IOException {

        Double bound = null;
        String operator = null;
        final BatchIntervalBean iBean = new BatchIntervalBean();
        // id
        final String id = getValue("bmf.object.input.file.range.txt", tok[DFILE_POS_MODINTERVAL_INTERVAL_ID], 65536, false,
                "bmf.header.range.id.txt", errorBroker);

        // Interval number
        final int intervalNumber = getInteger("bmf.object.input.file.range.txt", tok[DFILE_POS_MODINTERVAL_INTERVAL_NUM], false,
                "bmf.header.range.interval.number.txt", errorBroker);

        // Interval number 1 reads neither bound nor operator, so both stay null on the bean. For
        // example, number 1 with tok[3] = "10" still leaves bound null, while number 2 passes
        // tok[3] to getDouble and tok[4] to getValue.
        if (intervalNumber != 1) {
            bound = getDouble("bmf.object.input.file.range.txt", tok[DFILE_POS_MODINTERVAL_INTERVAL_BOUND], false,
                    "bmf.header.range.interval.bound.txt", errorBroker);
            operator = getValue("bmf.object.input.file.range.txt", tok[DFILE_POS_MODINTERVAL_INTERVAL_OPERATOR],
                    65536, false, "bmf.header.range.interval.operator.txt", errorBroker);
        }

        // Label
        final String label = getLabel("bmf.object.input.file.range.txt", tok[DFILE_POS_MODINTERVAL_INTERVAL_LABEL], true,
                "bmf.header.range.interval.label.txt", errorBroker);

        // Grade
        final String grade = getLabel("bmf.object.input.file.range.txt", tok[DFILE_POS_MODINTERVAL_INTERVAL_GRADE], true, "bmf.header.range.interval.grade.txt",
                errorBroker);
        // Norm Value
        final Double norm = getDouble("bmf.object.input.file.range.txt", tok[DFILE_POS_MODINTERVAL_INTERVAL_NORMVALUE], true,
                "bmf.header.range.interval.norm.value.txt", errorBroker);
        // Color
        final String color = getValue("bmf.object.input.file.range.txt", tok[DFILE_POS_MODINTERVAL_INTERVAL_COLOR], 65536, true,
                "bmf.header.range.interval.color.txt", errorBroker);
        // Image
        final String icon = getValue("bmf.object.input.file.range.txt", tok[DFILE_POS_MODINTERVAL_INTERVAL_IMAGE], 65536, true,
                "bmf.header.range.interval.icon.txt", errorBroker);

        // Formula string
        final String formula = getValue("bmf.object.input.file.range.txt", tok[DFILE_POS_MODINTERVAL_INTERVAL_FORMULA], 65536, true,
                "bmf.header.range.interval.formula.txt", errorBroker);

        // Setters run only after every reader has returned, so if a reader throws, the method
        // exits and no partly filled bean is returned.
        iBean.setId(id);
        iBean.setIntervalNumber(intervalNumber);
        iBean.setBound(bound);
        iBean.setIntervalOperator(operator);
        iBean.setLabel(label);
        iBean.setGrade(grade);
        iBean.setNorm(norm);
        iBean.setColor(color);
        iBean.setIcon(icon);
        iBean.setFormulaString(formula);
        // The formula flag is only ever set to true here; a blank formula leaves it at the
        // BatchIntervalBean default.
        if (!Utility.isBlank(formula)) {
            iBean.setFormulaBasedInterval(true);
        }
        // 20 marks beans built by the two ordinary interval parsers; the two special parsers set
        // 21 instead.
        iBean.setKeywordType(20);
        return iBean;
    }

    /**
     * Counterpart of parseModIntervalData for new rows. Position 1 is read with getReferenceNumber
     * and stored through setRefNumber, and no id is set. The column positions match those of the
     * modify row, and tok again needs at least RANGE_NEWRANGE_INTERVAL_MINCOLS entries because no
     * count check happens here.
     */
    public static BatchIntervalBean parseNewIntervalData(String[] tok, BatchDataBean dataBean, BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException,
            BatchTokenCountException, IOException {

        Double bound = null;
        String operator = null;
        final BatchIntervalBean iBean = new BatchIntervalBean();

        // ref number
        final int refNum = getReferenceNumber("bmf.object.input.file.range.txt", tok[DFILE_POS_NEWRANGE_INTERVAL_REF],
                "bmf.header.reference.number.txt", false, errorBroker);

        // Interval number
        final int intervalNumber = getInteger("bmf.object.input.file.range.txt", tok[DFILE_POS_NEWRANGE_INTERVAL_NUM], false,
                "bmf.header.range.interval.number.txt", errorBroker);

        // Same rule as the modify parser: only an interval number other than 1 brings a bound and
        // an operator, and both are read with false as the boolean flag.
        if (intervalNumber != 1) {
            bound = getDouble("bmf.object.input.file.range.txt", tok[DFILE_POS_NEWRANGE_INTERVAL_BOUND], false,
                    "bmf.header.range.interval.bound.txt", errorBroker);
            operator = getValue("bmf.object.input.file.range.txt", tok[DFILE_POS_NEWRANGE_INTERVAL_OPERATOR], 65536, false,
                    "bmf.header.range.interval.operator.txt", errorBroker);
        }

        // Label
        final String label = getLabel("bmf.object.input.file.range.txt", tok[DFILE_POS_NEWRANGE_INTERVAL_LABEL], true,
                "bmf.header.range.interval.label.txt", errorBroker);

        // Grade
        final String grade = getLabel("bmf.object.input.file.range.txt", tok[DFILE_POS_NEWRANGE_INTERVAL_GRADE], true, "bmf.header.range.interval.grade.txt",
                errorBroker);
        // Norm Value
        final Double norm = getDouble("bmf.object.input.file.range.txt", tok[DFILE_POS_NEWRANGE_NORM_VALUE], true,
                "bmf.header.range.interval.norm.value.txt", errorBroker);

        // Color
        final String color = getValue("bmf.object.input.file.range.txt", tok[DFILE_POS_NEWRANGE_INTERVAL_COLOR], 65536, true,
                "bmf.header.range.interval.color.txt", errorBroker);
        // Image
        final String icon = getValue("bmf.object.input.file.range.txt", tok[DFILE_POS_NEWRANGE_INTERVAL_IMAGE], 65536, true,
                "bmf.header.range.interval.icon.txt", errorBroker);

        // Formula string
        final String formulaString = getValue("bmf.object.input.file.range.txt", tok[DFILE_POS_NEWRANGE_INTERVAL_FORMULA], 65536, true,
                "bmf.header.range.interval.formula.txt", errorBroker);

        iBean.setRefNumber(refNum);
        iBean.setIntervalNumber(intervalNumber);
        iBean.setBound(bound);
        iBean.setIntervalOperator(operator);
        iBean.setLabel(label);
        iBean.setGrade(grade);
        iBean.setNorm(norm);
        iBean.setColor(color);
        iBean.setIcon(icon);
        iBean.setFormulaString(formulaString);
        // A non-blank formula marks the interval as formula based, exactly as in
        // parseModIntervalData.
        if (!Utility.isBlank(formulaString)) {
            iBean.setFormulaBasedInterval(true);
        }
        iBean.setKeywordType(20);
        return iBean;
    }

    /**
     * Parses a special-interval modify row: the id at position 1, the special type at 2 (read with
     * false as the flag), then grade, norm, color and image at 6 to 9. No bound, operator, label,
     * formula or interval number is read, so those stay unset on the bean. Indexing reaches tok[9]
     * without a count check here.
     */
    public static BatchIntervalBean parseModIntervalSpecialData(String[] tok, BatchDataBean dataBean, BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException,
            BatchTokenCountException, IOException {

        final BatchIntervalBean iBean = new BatchIntervalBean();

        // id
        final String id = getValue("bmf.object.input.file.range.txt", tok[DFILE_POS_MODINTERVAL_SPECIAL_ID], 65536, false,
                "bmf.header.range.id.txt", errorBroker);

        // special keyword
        final String specialValueString = getLabel("bmf.object.input.file.range.txt", tok[DFILE_POS_MODINTERVAL_SINTERVAL_TYPE], false,
                "bmf.header.range.special.type.txt", errorBroker);

        // Grade
        final String grade = getLabel("bmf.object.input.file.range.txt", tok[DFILE_POS_MODINTERVAL_SINTERVAL_GRADE], true, "bmf.header.range.interval.grade.txt",
                errorBroker);
        // Norm Value
        final Double norm = getDouble("bmf.object.input.file.range.txt", tok[DFILE_POS_MODINTERVAL_SINTERVAL_NORMVALUE], true,
                "bmf.header.range.interval.norm.value.txt", errorBroker);
        // Color
        final String color = getValue("bmf.object.input.file.range.txt", tok[DFILE_POS_MODINTERVAL_SINTERVAL_COLOR], 65536, true,
                "bmf.header.range.interval.color.txt", errorBroker);
        // Image
        final String icon = getValue("bmf.object.input.file.range.txt", tok[DFILE_POS_MODINTERVAL_SINTERVALL_IMAGE], 65536, true,
                "bmf.header.range.interval.icon.txt", errorBroker);

        iBean.setId(id);
        // The special type is stored as the string getLabel returned; this method maps it to
        // nothing else.
        iBean.setSpecialTypeString(specialValueString);
        iBean.setGrade(grade);
        iBean.setNorm(norm);
        iBean.setColor(color);
        iBean.setIcon(icon);
        iBean.setKeywordType(21);
        return iBean;
    }

    /**
     * New-row counterpart of parseModIntervalSpecialData. It takes a reference number from
     * position 1 instead of an id, otherwise reads the same columns 2 and 6 to 9, and sets keyword
     * type 21.
     */
    public static BatchIntervalBean parseNewIntervalSpecialData(String[] tok, BatchDataBean dataBean, BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException,
            BatchTokenCountException, IOException {

        final BatchIntervalBean iBean = new BatchIntervalBean();
        // refnumber
        final int refNum = getReferenceNumber("bmf.object.input.file.range.txt", tok[DFILE_POS_NEWRANGE_SPECIAL_REF],
                "bmf.header.reference.number.txt", false, errorBroker);

        // special keyword
        final String specialValueString = getLabel("bmf.object.input.file.range.txt", tok[DFILE_POS_NEWRANGE_SPECIAL_TYPE], false,
                "bmf.header.range.special.type.txt", errorBroker);

        // Grade
        final String grade = getLabel("bmf.object.type.range.txt", tok[DFILE_POS_NEWRANGE_SPECIAL_GRADE], true, "bmf.header.range.interval.grade.txt",
                errorBroker);
        // Norm Value
        final Double norm = getDouble("bmf.object.input.file.range.txt", tok[DFILE_POS_NEWRANGE_SPECIAL_NORM], true,
                "bmf.header.range.interval.norm.value.txt", errorBroker);
        // Color
        final String color = getValue("bmf.object.input.file.range.txt", tok[DFILE_POS_NEWRANGE_SPECIAL_COLOR], 65536, true,
                "bmf.header.range.interval.color.txt", errorBroker);
        // Image
        final String icon = getValue("bmf.object.input.file.range.txt", tok[DFILE_POS_NEWRANGE_SPECIAL_IMAGE], 65536, true,
                "bmf.header.range.interval.icon.txt", errorBroker);

        iBean.setRefNumber(refNum);
        iBean.setSpecialTypeString(specialValueString);
        iBean.setGrade(grade);
        iBean.setNorm(norm);
        iBean.setColor(color);
        iBean.setIcon(icon);
        iBean.setKeywordType(21);
        return iBean;
    }

    /**
     * Parses the header row of a new range. The token count is checked first, so that reading
     * positions 1 to 3 cannot run past the array. The name is read with false and the description
     * with true as the getLabel flag. Operation code 4 is fixed for every new range.
     */
    public static BatchRangeBean parseNewRangeData(String[] tok, BatchDataBean dataBean, BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException,
            BatchTokenCountException, IOException {
        final BatchRangeBean rBean = new BatchRangeBean();

        // Must run before any tok index is read, because the lines below use positions up to
        // RANGE_NEWRANGE_GENERAL_MINCOLS minus one.
        BatchTokenUtil.checkTokenCount(tok, "bmf.object.input.file.range.txt", "bmf.object.type.range.txt", RANGE_NEWRANGE_GENERAL_MINCOLS, errorBroker);
        final int refNum = getReferenceNumber("bmf.object.input.file.range.txt", tok[DFILE_POS_NEWRANGE_REFNUM], "bmf.header.reference.number.txt", false,
                errorBroker);

        final String rangeName = getLabel("bmf.object.input.file.range.txt", tok[DFILE_POS_NEWRANGE_RANGE_NAME], false,
                "bmf.header.range.name.txt", errorBroker);
        final String desc = getLabel("bmf.object.input.file.range.txt", tok[DFILE_POS_NEWRANGE_DESC], true, "bmf.header.range.desc.txt", errorBroker);

        rBean.setRefNumber(refNum);
        rBean.setRangeName(rangeName);
        rBean.setDescription(desc);
        // New ranges always get operation code 4, whereas modify rows take their code from the
        // file.
        rBean.setOperationCode(4);

        return rBean;
    }

    /**
     * Parses a modify-range row, whose operation code at position 1 decides how the rest is read.
     * Code 5 reads nothing past the code, so the bean gets null name and description and neither
     * an id nor a reference number. Code 3 reads position 2 as an id in migrate mode and as a
     * reference number otherwise. Any other code reads it as an id and marks the bean GUID based.
     */
    public static BatchRangeBean parseModifyRangeData(String[] tok, BatchDataBean dataBean, BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException,
            BatchTokenCountException, IOException {

        String desc = null;
        String rangeName = null;

        final BatchRangeBean rBean = new BatchRangeBean();

        // Five tokens are demanded even for code 5, which only reads position 1.
        BatchTokenUtil.checkTokenCount(tok, "bmf.object.input.file.range.txt", "bmf.object.type.range.txt", RANGE_MODRANGE_GENERAL_MINCOLS, errorBroker);

        final int operationCode = getOperationCode("bmf.object.input.file.range.txt", tok[DFILE_POS_MODGENERAL_OPCODE], "bmf.header.operation.code.txt",
                errorBroker);
        // The code is stored before branching, so every returned bean carries it, including code 5
        // beans, which get nothing else.
        rBean.setOperationCode(operationCode);
        // refnum and id start as 0 and null; only the chosen branch puts one of them onto the
        // bean.
        int refnum = 0;
        String id = null;

        // Example: code 3 outside migrate mode with tok[2] = "12" goes through getReferenceNumber
        // and leaves the GUID flag unset. Code 3 in migrate mode, or any code other than 3 and 5,
        // stores "12" as the id with the GUID flag true.
        if (operationCode != 5) {
            if (operationCode == 3) {
                // For Upgrade range reference number field could contain range id
                if (dataBean.isMigrate()) {
                    id = getValue("bmf.object.input.file.range.txt", tok[DFILE_POS_MODGENERAL_RANGE_ID], 65536, false,
                            "bmf.header.range.id.txt", errorBroker);
                    rBean.setId(id);
                    rBean.setGuidBased(true);
                }
                else {
                    refnum = getReferenceNumber("bmf.object.input.file.range.txt", tok[DFILE_POS_MODGENERAL_RANGE_ID], "bmf.header.range.id.txt", false,
                            errorBroker);
                    rBean.setRefNumber(refnum);
                }
            }
            else {
                id = getValue("bmf.object.input.file.range.txt", tok[DFILE_POS_MODGENERAL_RANGE_ID], 65536, false,
                        "bmf.header.range.id.txt", errorBroker);
                rBean.setId(id);
                rBean.setGuidBased(true);
            }
            // Name and description are read only when the code is not 5, after the identifier,
            // with the same getLabel flags as parseNewRangeData but one column further right.
            rangeName = getLabel("bmf.object.input.file.range.txt", tok[DFILE_POS_MODGENERAL_RANGE_NAME], false, "bmf.header.range.name.txt",
                    errorBroker);
            desc = getLabel("bmf.object.input.file.range.txt", tok[DFILE_POS_MODGENERAL_RANGE_DESC], true, "bmf.header.range.desc.txt", errorBroker);

        }

        // These are set for every code, so a code 5 bean explicitly receives null for both.
        rBean.setRangeName(rangeName);
        rBean.setDescription(desc);

        return rBean;
    }
}
