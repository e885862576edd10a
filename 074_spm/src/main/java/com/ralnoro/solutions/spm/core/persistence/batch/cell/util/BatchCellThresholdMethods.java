package com.ralnoro.solutions.spm.core.persistence.batch.cell.util;

import com.ralnoro.solutions.spm.core.exception.SPMException;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchCacheBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchCellBean;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchGenericValueException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchIgnoreExceptionException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchOperatorException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchThresholdValueException;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsErrorBroker;
import com.ralnoro.solutions.spm.core.persistence.brokers.OperationsObjectBroker;
import com.ralnoro.solutions.spm.core.persistence.domain.range.Interval;
import com.ralnoro.solutions.spm.core.persistence.domain.range.Range;
import com.ralnoro.solutions.spm.core.util.Utility;

import java.io.IOException;
import java.util.Collection;
import java.util.Iterator;

import org.apache.log4j.Logger;

/**
 * Provides methods for threshold information in an Cell batch file.
 */
public class BatchCellThresholdMethods {

    private static Logger logger = Logger.getLogger(BatchCellThresholdMethods.class.getName());

    /**
     * Message keys passed to BatchOperatorException; the first reports an unknown operator, the
     * second an operator that does not suit the threshold type.
     */
    private static final String OPERATOR_TYPE = "bmf.emsg.operator.operator.type.txt";
    private static final String THRESHOLD_TYPE = "bmf.emsg.operator.threshold.type.txt";

    /**
     * Selects whether label or grade lookups read the interval name or its grade string.
     */
    public static final int VALIDATE_FOR_LABEL = 1;
    public static final int VALIDATE_FOR_GRADE = 2;

    //------------------------------------------------ Public Methods

    /**
     * Validates the global threshold data.
     *
     * @param bBean - the bean to hold the data.
     * @param cultureId - the id associated with the entity.
     * @param cacheBean - the cache object that stores identifier, object and other data used across lines while processing a batch file.
     * @param operationsBroker - OperationsObjectBroker instance for the request.
     * @param errorBroker - an error broker for the batch file.
     *
     * @throws BatchIgnoreExceptionException - an exception that is used during processing of a batch file to allow processing to continue when an invalid is found.
     * @throws IOException - when unable to write to the error file.
     */
    public static void validateGlobalThreshold(BatchCellBean bBean, String cultureId,
            BatchCacheBean cacheBean,
            OperationsObjectBroker operationsBroker,
            BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException, IOException, SPMException {

        // Interval types as returned by getThresholdType: 0 none, 1 value, 2 label, 3 grade, 4
        // normalized value.
        int intervalType = bBean.getTgIntervalType();

        // The operator is checked first for every type, so an unknown type (including 0) fails
        // here before any range lookup is done.
        validateThresholdOperator(bBean, intervalType, errorBroker);

        //now validate the value ranges (2 = label, 3 = grade, 4 = normalized value)
        switch (intervalType) {
            case 2:
                // The range id comes from the cache range table by the bean's range name; a
                // missing entry gives a null id, which ends in the invalid value error below.
                validateThresholdTypeLabelOrGrade(bBean, cultureId, cacheBean.getRangeTable().get(bBean.getRangeName()), operationsBroker, errorBroker, VALIDATE_FOR_LABEL);
                break;
            case 3:
                validateThresholdTypeLabelOrGrade(bBean, cultureId, cacheBean.getRangeTable().get(bBean.getRangeName()), operationsBroker, errorBroker, VALIDATE_FOR_GRADE);
                break;
            case 4:
                validateThresholdTypeNormalizedValue(bBean, cultureId, cacheBean.getRangeTable().get(bBean.getRangeName()), operationsBroker, errorBroker);
                break;
            // Type 1 compares against a raw value, so no interval lookup is needed after the
            // operator check.
            default:
                break;
        }
    }

    /**
     * Translates the local integer value of the operator to its local String value for a threshold.
     *
     * @param opCode - the code of the threshold operator.
     *
     * @return String instance as the value of the threshold operator associated with the code passed as parameter.
     */
    public static String convertThresholdOperatorCode(int opCode) {
        String value;

        // Codes match those produced by convertThresholdOperator, so the two methods round-trip; 0
        // or any unknown code yields "none".
        switch (opCode) {
            case 1:
                value = "<";
                break;
            case 2:
                value = "<=";
                break;
            case 3:
                value = ">";
                break;
            case 4:
                value = ">=";
                break;
            case 5:
                value = "=";
                break;
            case 6:
                value = "<>";
                break;
            default:
                value = "none";
                break;
        }

        return value;
    }

    /**
     * Returns null when the range or interval id is not found, or when any lookup throws; errors
     * are only logged.
     */
    public static Double getIntervalNormalizedValueForIntervalId(String rangeId, String intervalId, String cultureId, OperationsObjectBroker operationsBroker) {
        Double value = null;
        try {
            Range range = operationsBroker.getRangeOperation().getRangeForId(rangeId);
            Collection intervals = range.getIntervals();
            Iterator iter = intervals.iterator();


            boolean found = false;
            // Stops at the first interval with a matching id, so duplicate ids resolve to the
            // earliest one.
            while (iter.hasNext() && !found) {
                Interval interval = (Interval) iter.next();
                if (interval.getId().equals(intervalId)) {
                    found = true;
                    value = new Double(interval.getValue());
                }
            }

        } catch (Exception e) {
            logger.error(e);
        }
        return value;
    }

    /**
     * Any type other than VALIDATE_FOR_LABEL reads the grade string; returns null when nothing
     * matches or a lookup throws.
     */
    public static String getIntervalLabelOrGradeForIntervalId(String rangeId, String intervalId, String cultureId, int type, OperationsObjectBroker operationsBroker) {
        String name = null;
        try {
            Range range = operationsBroker.getRangeOperation().getRangeForId(rangeId);
            Collection intervals = range.getIntervals();
            Iterator iter = intervals.iterator();


            boolean found = false;
            while (iter.hasNext() && !found) {
                Interval interval = (Interval) iter.next();
                if (interval.getId().equals(intervalId)) {
                    found = true;
                    if (type == VALIDATE_FOR_LABEL)
                        name = interval.getNameForCultureId(cultureId);
                    else
                        name = interval.getGradeString(cultureId);

                }
            }

        } catch (Exception e) {
            logger.error(e);
        }
        return name;
}

    //------------------------------------------------ Private Methods

    /**
     * Validates that the normalized value matches an interval in the range.
     *
     * @param bBean - the bean to hold the data.
     * @param cultureId - the id associated with the entity.
     * @param rangeId - the range Id.
     * @param operationsBroker - OperationsObjectBroker instance for the request.
     * @param errorBroker - an error broker for the batch file.
     *
     * @throws BatchIgnoreExceptionException - an exception that is used during processing of a batch file to allow processing to continue when an invalid is found.
     * @throws IOException - when unable to write to the error file.
     */
    private static void validateThresholdTypeNormalizedValue(BatchCellBean bBean, String cultureId,
            String rangeId,
            OperationsObjectBroker operationsBroker,
            BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException, IOException {
        boolean err = false;

        Double value = bBean.getTgThresholdValue();
        // Checked before the range lookup, so a null value is reported as blank rather than as an
        // unmatched interval.
        validateThresholdDoubleValue(value, errorBroker);

        try {
            Range range = operationsBroker.getRangeOperation().getRangeForId(rangeId);
            Collection intervals = range.getIntervals();
            Iterator iter = intervals.iterator();


            boolean found = false;
            while (iter.hasNext() && !found) {
                Interval interval = (Interval) iter.next();
                Double intervalValue = new Double(interval.getValue());
                // Matching uses Double.compareTo, so the value must equal the interval value
                // exactly; for example 2.5 matches an interval of 2.5 but not 2.50001.
                if (value.compareTo(intervalValue) == 0) {
                    found = true;
                    // The first interval whose value matches sets the bean's interval id; later
                    // intervals with the same value are ignored.
                    bBean.setIntervalId(interval.getId());
                }
            }

            if (!found) {
                err = true;
            }
        } catch (Exception e) {
            // A missing range (null id or lookup failure) lands here and is reported as the same
            // invalid value error as no match.
            logger.error(e);
            err = true;
        }


        if (err) {
            try {
                // The specific exception is built only to format the line message, then rethrown
                // as BatchIgnoreExceptionException so the batch skips this line and continues.
                throw new BatchThresholdValueException("bmf.object.input.file.cell.txt", errorBroker.getCurrentLineNumber(), "bmf.header.cell.threshold.txt", "bmf.emsg.cell.threshold.normvalue.invalid.txt");
            } catch (BatchThresholdValueException btve) {
                logger.error(btve);
                throw new BatchIgnoreExceptionException(btve.getMessage());
            }
        }
    }

    /**
     * Validates that the threshold label or grade value is valid.
     *
     * @param bBean - the bean to hold the data.
     * @param cultureId - the id associated with the entity.
     * @param rangeId - the id of the range.
     * @param operationsBroker - OperationsObjectBroker instance for the request.
     * @param errorBroker - an error broker for the batch file.
     * @param validateType - a type indicating is validation is for a label or grade.
     *
     * @throws BatchIgnoreExceptionException - an exception that is used during processing of a batch file to allow processing to continue when an invalid is found.
     * @throws IOException - when unable to write to the error file.
     */
    private static void validateThresholdTypeLabelOrGrade(BatchCellBean bBean, String cultureId,
            String rangeId,
            OperationsObjectBroker operationsBroker,
            BatchOperationsErrorBroker errorBroker,
            int validateType) throws BatchIgnoreExceptionException, IOException {
        boolean err = false;

        String rangeValue = bBean.getTgThresholdStringValue();
        validateThresholdStringValue(rangeValue, errorBroker);

        try {
            Range range = operationsBroker.getRangeOperation().getRangeForId(rangeId);
            Collection intervals = range.getIntervals();
            Iterator iter = intervals.iterator();


            boolean found = false;
            while (iter.hasNext() && !found) {
                Interval interval = (Interval) iter.next();
                if (validateType == VALIDATE_FOR_LABEL) {
                    // Label and grade comparisons ignore case, so "high" in the file matches an
                    // interval named "High".
                    if (interval.getName(cultureId).equalsIgnoreCase(rangeValue)) {
                        found = true;
                        bBean.setIntervalId(interval.getId());
                    }
                } else if (validateType == VALIDATE_FOR_GRADE) {
                    if (interval.getGradeString(cultureId).equalsIgnoreCase(rangeValue)) {
                        found = true;
                        bBean.setIntervalId(interval.getId());
                    }
                }
            }

            if (!found) {
                err = true;
            }
        } catch (Exception e) {
            logger.error(e);
            err = true;
        }


        if (err) {
            try {
                throw new BatchThresholdValueException("bmf.object.input.file.cell.txt", errorBroker.getCurrentLineNumber(), "bmf.header.cell.threshold.txt", "bmf.emsg.cell.threshold.value.invalid.txt");
            } catch (BatchThresholdValueException btve) {
                logger.error(btve);
                throw new BatchIgnoreExceptionException(btve.getMessage());
            }
        }
    }

    /**
     * Validates that a threshold string value is not blank.
     *
     * @param value - the threshold value to validate.
     * @param errorBroker - an error broker for the batch file.
     *
     * @throws BatchIgnoreExceptionException - an exception that is used during processing of a batch file to allow processing to continue when an invalid is found.
     * @throws IOException - when unable to write to the error file.
     */
    private static void validateThresholdStringValue(String value, BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException, IOException {

        // A blank string value is reported as blank before any range lookup is tried.
        if (Utility.isBlank(value)) {
            try {
                throw new BatchThresholdValueException("bmf.object.input.file.cell.txt", errorBroker.getCurrentLineNumber(), "bmf.header.cell.threshold.txt", "bmf.emsg.blank.txt");
            } catch (BatchThresholdValueException btve) {
                logger.error(btve);
                throw new BatchIgnoreExceptionException(btve.getMessage());
            }
        }
    }

    /**
     * Validates that a threshold double value is not null.
     *
     * @param value - the threshold value to validate.
     * @param errorBroker - an error broker for the batch file.
     *
     * @throws BatchIgnoreExceptionException - an exception that is used during processing of a batch file to allow processing to continue when an invalid is found.
     * @throws IOException - when unable to write to the error file.
     */
    private static void validateThresholdDoubleValue(Double value, BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException, IOException {

        if (value == null) {
            try {
                throw new BatchThresholdValueException("bmf.object.input.file.cell.txt", errorBroker.getCurrentLineNumber(), "bmf.header.cell.threshold.txt", "bmf.emsg.blank.txt");
            } catch (BatchThresholdValueException btve) {
                logger.error(btve);
                throw new BatchIgnoreExceptionException(btve.getMessage());
            }
        }
    }

    /**
     * Validates that the threshold operator is valid for threshold interval type.
     *
     * @param bBean - the bean to hold valid data.
     * @param intervalType - the type of interval.
     * @param errorBroker - an error broker for the batch file.
     *
     * @throws BatchIgnoreExceptionException - an exception that is used during processing of a batch file to allow processing to continue when an invalid is found.
     * @throws IOException - when unable to write to the error file.
     */
    private static void validateThresholdOperator(BatchCellBean bBean,
            int intervalType,
            BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException, IOException {
        boolean validOperator = false;

        String operatorString = bBean.getTgOperatorString();

        // Type 1 only accepts ordering operators (<, >, <=, >=); types 2 to 4 only accept = and
        // <>; any other type leaves the operator invalid.
        switch (intervalType) {
            case 1:
                validOperator = isValidThresholdOperationValue(operatorString);
                break;
            case 2:
            case 3:
            case 4:
                validOperator = isValidThresholdOperationValueOther(operatorString);
                break;
            default:
                break;
        }

        if (!validOperator) {

            try {
                throw new BatchOperatorException(OPERATOR_TYPE, "bmf.object.input.file.cell.txt", errorBroker.getCurrentLineNumber(), "bmf.header.cell.threshold.operator.txt", errorBroker.getLocale());
            } catch (BatchOperatorException boe) {
                logger.error(boe);
                throw new BatchIgnoreExceptionException(boe.getMessage());
            }
        }

        /// test that the operator and the threshold type are ok.
        int operator = convertThresholdOperator(operatorString);
        // This second check repeats the type rules with numeric codes and only fails if the two
        // rule sets ever disagree.
        if (!isValidOperatorForThresholdType(operator, intervalType)) {
            try {
                throw new BatchOperatorException(THRESHOLD_TYPE, "bmf.object.input.file.cell.txt", errorBroker.getCurrentLineNumber(), "bmf.header.cell.threshold.operator.txt", errorBroker.getLocale());
            } catch (BatchOperatorException boe) {
                logger.error(boe);
                throw new BatchIgnoreExceptionException(boe.getMessage());
            }
        }

        //set the operator
        bBean.setTgOperator(operator);

    }

    /**
     * Gets the threshold type value.
     *
     * @param thresholdType - a String instance with the value of the threshold type.
     * @param errorBroker - an error broker for the batch file.
     *
     * @return The integer value of the threshold type.
     *
     * @throws BatchIgnoreExceptionException - an exception that is used during processing of a batch file to allow processing to continue when an invalid is found.
     * @throws IOException - when unable to write to the error file.
     */
    public static int getThresholdType(String thresholdType,
            BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException, IOException {

        // A blank type is treated the same as "0" or "none" and gives 0 rather than an error.
        if (Utility.isBlank(thresholdType)) {
            return 0;
        }

        // Names match regardless of case, but digits must be exact; for example "Grade" gives 3
        // while " 3" with a space is rejected.
        String thresholdLower = thresholdType.toLowerCase();

        if (thresholdType.equals("0")
                || thresholdLower.equals("none")) {
            return 0;
        } else if (thresholdType.equals("1")
                || thresholdLower.equals("value")) {
            return 1;
        } else if (thresholdType.equals("2")
                || thresholdLower.equals("label")) {
            return 2;
        } else if (thresholdType.equals("3")
                || thresholdLower.equals("grade")) {
            return 3;
        } else if (thresholdType.equals("4")
                || thresholdLower.equals("normalizedvalue")) {
            return 4;
        } else {

            try {
                throw new BatchGenericValueException("bmf.object.input.file.cell.txt",
                        thresholdType,
                        errorBroker.getCurrentLineNumber(),
                        "bmf.emsg.cell.threshold.type.txt", "bmf.header.cell.threshold.interval.txt");
            } catch (BatchGenericValueException bgve) {
                logger.error(bgve);
                throw new BatchIgnoreExceptionException(bgve.getMessage());
            }
        }
    }

    /**
     * Determines if the operator string passed as parameter represents a valid threshold operator value.
     *
     * @param op - String instance with the threshold operator value.
     *
     * @return <code>true</code> - if the string passed as parameter represents a valid threshold operator value. <br/><code>false</code> - otherwise.
     */
    private static boolean isValidThresholdOperationValue(String op) {

        if (Utility.isBlank(op)) {
            return false;
        } else if (op.equals("<")) {
            return true;
        } else if (op.equals(">")) {
            return true;
        } else if (op.equals("<=")) {
            return true;
        } else if (op.equals(">=")) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * Determines if the operator string passed as parameter represents a valid threshold operator value.
     *
     * @param op - String instance with the threshold operator value.
     *
     * @return <code>true</code> - if the string passed as parameter represents a valid threshold operator value. <br/><code>false</code> - otherwise.
     */
    private static boolean isValidThresholdOperationValueOther(String op) {

        if (Utility.isBlank(op)) {
            return false;
        } else if (op.equals("=")) {
            return true;
        } else if (op.equals("<>")) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * Determines if the operator is valid for the threshold interval type integer value.
     *
     * @param operator - the operator value.
     * @param type - the type of interval.
     *
     * @return <code>true</code> - if the threshold operator is valid for threshold interval type passed in.<br/><code>false</code> otherwise.
     */
    private static boolean isValidOperatorForThresholdType(int operator, int type) {

        // For type 1 every known operator code is accepted; all other types accept only 5 (=) and
        // 6 (<>).
        if (type == 1) {
            if (operator == 0) {
                return false;
            }
        } else {
            if ((operator == 5)
                    || (operator == 6)) {
            } else {
                return false;
            }
        }

        return true;
    }

    /**
     * Converts a String instance as the value of an threshold operator to the associated integer value.
     *
     * @param operator - the String instance with the String representation of the operator value.
     *
     * @return The integer value associated with the threshold operator passed as parameter.
     */
    private static int convertThresholdOperator(String operator) {
        // These codes must stay in step with convertThresholdOperatorCode, for example "<=" gives
        // 2 and converts back to "<=".
        int opCode;

        // A null operator would throw here; callers reach this only after the string was checked
        // to be non-blank.
        if (operator.equals("<")) {
            opCode = 1;
        } else if (operator.equals(">")) {
            opCode = 3;
        } else if (operator.equals("<=")) {
            opCode = 2;
        } else if (operator.equals(">=")) {
            opCode = 4;
        } else if (operator.equals("=")) {
            opCode = 5;
        } else if (operator.equals("<>")) {
            opCode = 6;
        } else {
            opCode = 0;
        }

        return opCode;
    }
}
