/*
 * Validates the threshold part of one parsed batch cell row and converts between threshold
 * operator strings and their numeric codes. validateGlobalThreshold first checks the operator
 * against the threshold type, then, for label, grade or normalized-value thresholds, scans the
 * intervals of the row's range for a match. The match's interval id is written back into the
 * BatchCellBean, and the operator code is stored there too. Each validation failure is built as a
 * specific batch exception, logged, and rethrown as a BatchIgnoreExceptionException that carries
 * only its message. The class is stateless apart from its logger and constants.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.cell;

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
 * Every member is static, so callers use the class directly and no instance state is shared
 * between rows; all per-row state lives in the BatchCellBean passed in.
 */
public class BatchCellThresholdMethods 
{
    // logger
    private static Logger logger = Logger.getLogger(BatchCellThresholdMethods.class.getName());
    
    /**
     * Message key for the object type, passed into every exception this class builds so that each
     * error is reported against cell rows.
     */
    private static final String OBJECT_TYPE = "bmf.object.type.cell.txt";
    
    // Properties error messages
    private static final String OPERATOR_TYPE               = "bmf.emsg.operator.operator.type.txt";    
    /**
     * The two operator errors differ only in this key: OPERATOR_TYPE is used when the operator
     * string is not allowed for the type, THRESHOLD_TYPE when its converted code fails
     * isValidOperatorForThresholdType.
     */
    private static final String THRESHOLD_TYPE              = "bmf.emsg.operator.threshold.type.txt";
    
    // Validation types
    public static final int VALIDATE_FOR_LABEL = 1;
    /**
     * These two values are passed as the validateType or type argument to choose between interval
     * names (1) and grade strings (2); any other value matches neither branch in
     * validateThresholdTypeLabelOrGrade.
     */
    public static final int VALIDATE_FOR_GRADE = 2;
        
	///////////////////////////////////////////////////////////////////////////
	// Validation
	///////////////////////////////////////////////////////////////////////////
    
    /**
     * @param  bBean - Bean object holding parsed data.
     * @param  cultureId - Culture Id.
     * @param  cacheBean - Cache bean holding range ids by range name.
     * @param  operationsBroker - Operations broker object.
     * @param  errorBroker - Error broker holding data regarding batch
     * @throws BatchIgnoreExceptionException
     * @throws IOException
     * @throws SPMException
     */
    public static void validateGlobalThreshold (BatchCellBean bBean,
                                               String cultureId,
                                               BatchCacheBean cacheBean,
                                               OperationsObjectBroker operationsBroker,
                                               BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException, IOException, SPMException
    {
        
        // Validate cell thresholds.
        
        // 1. The threshold operator must be valid for the threshold type.
        
        // 2. If the threshold type is "none", flag an error.
        
        // 3. IF the threshold type is Label or Grade, then validate it is defined under the
        // range id used.
        
        // 4. If the threshold type is normalized value, then the value must equal an
        // interval value under the range id used.  
                
        int intervalType = bBean.getTgIntervalType();

        // Validate threshold operator and threshold type
        validateThresholdOperator(bBean,intervalType, errorBroker);
        
        // Validate threshold value
        switch ( intervalType )
        {                
            // Type 1 (value) has no case here, so a value threshold is checked only for its
            // operator; type 0 ("none") and unknown types never reach this switch, because
            // validateThresholdOperator finds no allowed operator for them and throws first.
            case 2: // label
                // The range id handed on is fetched from the cache bean's range table, using the
                // range name parsed for this row.
                validateThresholdTypeLabelOrGrade(bBean, cultureId, cacheBean.getRangeTable().get(bBean.getRangeName()), operationsBroker, errorBroker,BatchCellThresholdMethods.VALIDATE_FOR_LABEL);                          
                break;
            
            case 3: // grade
                
                validateThresholdTypeLabelOrGrade(bBean, cultureId, cacheBean.getRangeTable().get(bBean.getRangeName()), operationsBroker, errorBroker,BatchCellThresholdMethods.VALIDATE_FOR_GRADE); 
                
                break;
                
            // The normalized-value check reads the numeric threshold value, whereas labels and
            // grades read the string value.
            case 4: // normalized value
                
                validateThresholdTypeNormalizedValue(bBean, cultureId, cacheBean.getRangeTable().get(bBean.getRangeName()),operationsBroker, errorBroker);
            
                break;
                            
        }
        
    }
	
    ///////////////////////////////////////////////////////////////////////////
    // Convertors
    ///////////////////////////////////////////////////////////////////////////
    
    public static String convertThresholdOperatorCode(int opCode)
    {
        // Inverse of convertThresholdOperator: for example, "<=" converts to 2, and 2 converts
        // back to "<=".
        String value;// Convert operator code to operator string
        
        switch (opCode)
        {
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
                                                        
            // Code 0, which convertThresholdOperator returns for an unknown string, and any code
            // outside 1 to 6 both give "none".
            default:
                value = "none";
                break;
            
        }   
        
        return value;
    }
    
    /**
     * Looks up the range by id and returns the value of the interval with the given id, boxed as a
     * Double; it returns null when no interval id matches or when the lookup throws. cultureId is
     * not read.
     */
    public static Double getIntervalNormalizedValueForIntervalId(String rangeId, String intervalId, String cultureId, OperationsObjectBroker operationsBroker)
    {
        Double value = null;
        
        try
        {
            Range range = operationsBroker.getRangeOperation().getRangeForId(rangeId);
            
            Collection intervals = range.getIntervals();
            
            Iterator iter = intervals.iterator();
            
            boolean found = false;
            
            // Linear scan that stops at the first interval whose id equals intervalId, so with
            // duplicate ids the earliest one wins.
            while (iter.hasNext() && !found)
            {

                Interval interval = (Interval) iter.next();
                
                if (interval.getId().equals(intervalId))
                {
                    found = true;
                    value = new Double (interval.getValue());
                }
                
            }
            
            if (!found)
            {
                int i = 1;
            }
            
        }
        catch(Exception e)
        {
            // Any failure during lookup or iteration is logged here and not rethrown, so the
            // caller sees only a null result.
            logger.error(e);
            int i = 1;
        }
        
        return value;
    }
    
    /**
     * Same scan as getIntervalNormalizedValueForIntervalId, but it returns the culture-specific
     * text of the matching interval instead of its value. The result is null when nothing matches
     * or the lookup throws.
     */
    public static String getIntervalLabelOrGradeForIntervalId(String rangeId, String intervalId, String cultureId, int type, OperationsObjectBroker operationsBroker)
    {
        String name = null;
        
        try
        {
            Range range = operationsBroker.getRangeOperation().getRangeForId(rangeId);
            
            Collection intervals = range.getIntervals();
            
            Iterator iter = intervals.iterator();
            
            boolean found = false;
            
            while (iter.hasNext() && !found)
            {

                Interval interval = (Interval) iter.next();
                
                if (interval.getId().equals(intervalId))
                {
                    found = true;
                    
                    // Only VALIDATE_FOR_LABEL selects the interval name; every other type value,
                    // not just VALIDATE_FOR_GRADE, returns the grade string.
                    if (type == BatchCellThresholdMethods.VALIDATE_FOR_LABEL)
                    {
                        name = interval.getNameForCultureId(cultureId);
                    }
                    else
                    {
                        name = interval.getGradeString (cultureId);
                    }
                }
            }
            
            if (!found)
            {
                int i = 1;
            }
            
        }
        catch(Exception e)
        {
            logger.error(e);
            int i = 1;
        }
        
        return name;
    }
        
	///////////////////////////////////////////////////////////////////////////
	// Local Methods
	///////////////////////////////////////////////////////////////////////////
    
    private static void validateThresholdTypeNormalizedValue(BatchCellBean bBean, String cultureId, String rangeId, OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException, IOException
    {
        // The flag gathers both "no interval matched" and "lookup threw" into one error path, so
        // both cases report the same invalid-normalized-value message.
        boolean err = false;
        
        Double value = bBean.getTgThresholdValue();
        
        // Throws for a null value before the scan, so the compareTo call below never runs on null.
        validateThresholdDoubleValue(value,errorBroker);
        
        try
        {
            // If rangeId is unknown or the lookup fails, the exception is caught below and
            // reported as an invalid value, not as a separate range error.
            Range range = operationsBroker.getRangeOperation().getRangeForId(rangeId);
            
            Collection intervals = range.getIntervals();
            
            Iterator iter = intervals.iterator();
            
            boolean found = false;
            
            while (iter.hasNext() && !found)
            {

                Interval interval = (Interval) iter.next();
                
                Double intervalValue = new Double (interval.getValue());
                
                // Double.compareTo needs an exact match: for example, a threshold of 2.5 matches
                // an interval whose value is 2.5 but not one at 2.49. Unlike ==, it treats 0.0 and
                // -0.0 as different and NaN as equal to itself.
                if (value.compareTo(intervalValue) == 0)
                {
                    found = true;
                    // The first matching interval's id is recorded in the bean for later use; the
                    // loop then stops, so later intervals with the same value are never
                    // considered.
                    bBean.setIntervalId(interval.getId());
                }
                
            }
            
            if (!found)
            {
                err = true;
            }
            
        }
        catch(Exception e)
        {
            logger.error(e);
            err = true;
        }
        
        if (err)
        {
            try 
            {
                // Built and caught at once so that the specific exception, with the current line
                // number and message keys, is logged; only its message goes out in the
                // BatchIgnoreExceptionException.
                throw new BatchThresholdValueException(BatchCellThresholdMethods.OBJECT_TYPE,
                                                       errorBroker.getCurrentLineNumber(),
                                                       "bmf.header.cell.threshold.txt",
                                                       "bmf.emsg.cell.threshold.normvalue.invalid.txt");
            }
            catch (BatchThresholdValueException btve)
            {
                logger.error(btve);
                throw new BatchIgnoreExceptionException(btve.getMessage());
            }                   
        }
    }
    
    /**
     * Matches the row's threshold string against either the interval names or the grade strings of
     * the range, as chosen by validateType. On success it stores the matched interval id in the
     * bean; otherwise it throws with the invalid-value message.
     */
    private static void validateThresholdTypeLabelOrGrade(BatchCellBean bBean, String cultureId, String rangeId, OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker, int validateType) throws BatchIgnoreExceptionException, IOException
    {
        boolean err = false;
        
        String rangeValue = bBean.getTgThresholdStringValue();
        
        // A blank string throws the blank-value error here, before the range is read.
        validateThresholdStringValue(rangeValue,errorBroker);                                     
        
        try
        {
            Range range = operationsBroker.getRangeOperation().getRangeForId(rangeId);
            
            Collection intervals = range.getIntervals();
            
            Iterator iter = intervals.iterator();
            
            boolean found = false;
            
            while (iter.hasNext() && !found)
            {

                Interval interval = (Interval) iter.next();
                
                // The comparison ignores case, so a threshold of "gold" matches an interval named
                // "Gold" in the given culture; no trimming is done, so surrounding spaces prevent
                // a match.
                if ( (validateType == BatchCellThresholdMethods.VALIDATE_FOR_LABEL) && 
                     (interval.getName(cultureId).equalsIgnoreCase(rangeValue)) )
                {
                    found = true;
                    bBean.setIntervalId(interval.getId());
                }
                else if ( (validateType == BatchCellThresholdMethods.VALIDATE_FOR_GRADE) && 
                     (interval.getGradeString(cultureId).equalsIgnoreCase(rangeValue)) )
                {
                    // Grade matches are recorded the same way as label matches, and the scan stops
                    // at the first interval that matches.
                    found = true;
                    bBean.setIntervalId(interval.getId());
                }
            }
            
            if (!found)
            {
                err = true;
            }
            
        }
        catch(Exception e)
        {
            logger.error(e);
            err = true;
        }
        
        // Reached when no interval matched, when validateType was neither constant, or when the
        // range lookup threw.
        if (err)
        {
            try 
            {
                throw new BatchThresholdValueException(BatchCellThresholdMethods.OBJECT_TYPE,
                                                       errorBroker.getCurrentLineNumber(),
                                                       "bmf.header.cell.threshold.txt",
                                                       "bmf.emsg.cell.threshold.value.invalid.txt");
            }
            catch (BatchThresholdValueException btve)
            {
                logger.error(btve);
                throw new BatchIgnoreExceptionException(btve.getMessage());
            }                   
        }
                
    }
    
    /**
     * Uses the blank-value message key; only blankness is checked here, and whether the string
     * exists in the range is left to the caller's scan.
     */
    private static void validateThresholdStringValue(String value, BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException, IOException 
    {
        // Report a blank threshold value with nested catch.                                        
        if (Utility.isBlank(value))
        {
            try 
            {
                throw new BatchThresholdValueException(BatchCellThresholdMethods.OBJECT_TYPE,
                                                       errorBroker.getCurrentLineNumber(),
                                                       "bmf.header.cell.threshold.txt",
                                                       "bmf.emsg.blank.txt" );
            }
            catch (BatchThresholdValueException btve)
            {
                logger.error(btve);
                throw new BatchIgnoreExceptionException(btve.getMessage());
            }                
        }
        
    }
    
    /**
     * Only null is rejected; zero, negative and NaN values pass and are left to the interval
     * comparison.
     */
    private static void validateThresholdDoubleValue(Double value, BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException, IOException 
    {
        if (value == null)
        {
            try 
            {
                throw new BatchThresholdValueException(BatchCellThresholdMethods.OBJECT_TYPE,
                                                       errorBroker.getCurrentLineNumber(),
                                                       "bmf.header.cell.threshold.txt",
                                                       "bmf.emsg.blank.txt" );
            }
            catch (BatchThresholdValueException btve)
            {
                logger.error(btve);
                throw new BatchIgnoreExceptionException(btve.getMessage());
            }                   
        }

    }
    
    /**
     * Checks the operator in two stages, first as a string against the set allowed for the type,
     * then as a code against the type. It stores the code in the bean only when both stages pass,
     * so the bean's operator is set only for an accepted row.
     */
    private static void validateThresholdOperator(BatchCellBean bBean, int intervalType, BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException, IOException
    {
        boolean validOperator = false;
        
        String operatorString = bBean.getTgOperatorString();
        
        /* The allowed operators depend on the threshold type. */
        
        switch (intervalType)
        {
            // Value thresholds accept only the ordering operators <, <=, > and >=.
            case 1: // value
                validOperator = BatchCellThresholdMethods.isValidThresholdOperationValue(operatorString);
            
                break;
            
            // Label, grade and normalized-value thresholds accept only = and <>; there is no case
            // for type 0 or unknown types, so validOperator stays false and the row is rejected
            // below.
            case 2: // label
            case 3: // grade
            case 4: // normalized value

                validOperator = BatchCellThresholdMethods.isValidThresholdOperationValueOther(operatorString);
            
                break;             
        }

        
        // This first failure uses the OPERATOR_TYPE key and the locale from the error broker.
        if (!validOperator)
        {
            // Invalid threshold operator
            try 
            {
                throw new BatchOperatorException(            
                        BatchCellThresholdMethods.OPERATOR_TYPE,
                        BatchCellThresholdMethods.OBJECT_TYPE,
                        errorBroker.getCurrentLineNumber(),                    
                        "bmf.header.cell.threshold.operator.txt",
                        errorBroker.getLocale());
            }
            catch (BatchOperatorException boe)
            {
                logger.error(boe);
                throw new BatchIgnoreExceptionException(boe.getMessage());
            } 
        }
        
        // Get threshold operator code
        int operator = convertThresholdOperator(operatorString);
        
        // check for valid threshold type and operator
        if ( !isValidOperatorForThresholdType(operator,intervalType) )
        {
            // The second check runs on the numeric code: for example, "<=" with type 1 becomes
            // code 2, which is non-zero and passes, while a code other than 5 or 6 under types 2
            // to 4 fails with the THRESHOLD_TYPE key.
            try 
            {
                throw new BatchOperatorException(            
                        BatchCellThresholdMethods.THRESHOLD_TYPE,
                        BatchCellThresholdMethods.OBJECT_TYPE,
                        errorBroker.getCurrentLineNumber(),                    
                        "bmf.header.cell.threshold.operator.txt",
                        errorBroker.getLocale());
            }
            catch (BatchOperatorException boe)
            {
                logger.error(boe);
                throw new BatchIgnoreExceptionException(boe.getMessage());
            }  
        }
        
        /* Store the threshold operator code (one from 1 to 6) in the bean. */
        bBean.setTgOperator(operator);        
  
    }
	///////////////////////////////////////////////////////////////////////////
	// Static Methods
	///////////////////////////////////////////////////////////////////////////
    
    public static int getThresholdType(String thresholdType,  BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException, IOException
    {
                      
        // Accepts either the digit or the name of a type. A blank input yields 0 ("none") and does
        // not throw; the resulting 0 is later rejected by validateThresholdOperator.
        if (Utility.isBlank(thresholdType))
        {
            return 0;
        }
        else
        {
            String thresholdLower = thresholdType.toLowerCase();
            // Digits are compared against the string exactly, so " 2" or "02" do not match. Names
            // are compared in lower case, so "Label" and "LABEL" both give 2.
            if (thresholdType.equals("0") || thresholdLower.equals("none"))
            {
              return 0;
            }
            else if (thresholdType.equals("1") || thresholdLower.equals("value"))
            {
               return 1;
            }
            else if (thresholdType.equals("2") || thresholdLower.equals("label"))
            {
              return 2;
            }
            else   
            {  
                // The name for type 4 must be written without spaces, so "NormalizedValue" gives 4
                // but "normalized value" falls through to the error below.
                if (thresholdType.equals("3") || thresholdLower.equals("grade"))
                {
                    return 3;
                }
                else if (thresholdType.equals("4") || thresholdLower.equals("normalizedvalue"))
                {
                    return 4;
                }
                else 
                {                    
                    // Any other text is reported with the raw input string included in the
                    // exception, and then rethrown as an ignore exception.
                    try 
                    {
                        throw new BatchGenericValueException(BatchCellThresholdMethods.OBJECT_TYPE,
                                                                  thresholdType,
                                                                  errorBroker.getCurrentLineNumber(),
                                                                  "bmf.emsg.cell.threshold.type.txt",
                                                                  "bmf.header.cell.threshold.interval.txt");
                    }
                    catch (BatchGenericValueException bgve)
                    {
                        logger.error(bgve);
                        throw new BatchIgnoreExceptionException(bgve.getMessage());
                    }
                    
                }
            }
            
        }
    }
    
    /**
     * Exact, case-sensitive match on the four ordering operators; spaces around them, as in " <",
     * or the forms "=<" and "=>", are rejected.
     */
    private static boolean isValidThresholdOperationValue (String op)
    {
        if (Utility.isBlank(op))            
        {
            return false;
        }
        else if (op.equals("<"))
        {   
            return true;
        }
        else if (op.equals(">"))
        {
            return true;
        }
        else if (op.equals("<="))
        {
            return true;
        }
        else if (op.equals(">="))
        {
            return true;
        }
        else
        {
            return false;
        }
        
    }
    
    /**
     * Only the equality operators = and <> pass; other inequality spellings such as "!=" are
     * rejected.
     */
    private static boolean isValidThresholdOperationValueOther (String op)
    {
        if (Utility.isBlank(op))            
        {
            return false;
        }
        else if (op.equals("="))
        {   
            return true;
        }
        else if (op.equals("<>"))
        {
            return true;
        }
        else
        {
            return false;
        }
        
    }

    /*
     * Maps an operator string to its operator code (0 if unknown).
     */
    private static int convertThresholdOperator (String operator)
    {
        // The codes are the same ones convertThresholdOperatorCode turns back into strings: < 1,
        // <= 2, > 3, >= 4, = 5, <> 6.
        int opCode;// Convert to operator code
        
        if (operator.equals("<"))
        {
            opCode = 1;
        }
        else if (operator.equals(">"))
        {
            opCode = 3;
        }
        else if (operator.equals("<="))
        {
            opCode = 2;
        }
        else if (operator.equals(">="))
        {
            opCode = 4;
        }
        else if (operator.equals("="))
        {
            opCode = 5;
        }
        else if (operator.equals("<>"))
        {
            opCode = 6;
        }  
        else 
        {
            opCode = 0;
        }
        
        return opCode;  // set in bean object
        
    }
    
    /*
     * Checks that operator matches category -- for example, neither OK to have less_than
     * for a label operator nor to have an unassigned operator (per convertThresholdOperator())
     * with a 'Value' category.
     */
    private static boolean isValidOperatorForThresholdType (int operator, int type)
    {
        // Type 1 accepts any known operator code, so only code 0 fails.
        if (type == 1)
        {
            if (operator == 0)
            {
                return false;
            }
            
        }
        else
        {
            // Every type other than 1, including 0 and unknown values, requires code 5 or 6.
            if (!(operator == 5 || 
                  operator == 6)  )
            {
                return false;
            }                
        }
        
        return true;
    }

}
