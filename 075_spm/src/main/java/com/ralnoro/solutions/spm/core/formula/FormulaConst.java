package com.ralnoro.solutions.spm.core.formula;

/**
 * Constants used by the SPM formula classes.
 */


public final class FormulaConst
{
	/**
	 * Holds only constants; never instantiated.
	 */
	private FormulaConst() {}
   
    /**
     * The Formula project's name.
     */
    public static final String SPM_FORMULA_PROJECT_NAME = "spm_core";
    
    /**
     * Numeric result type.
     */
    public static final String FORMULA_RESULT_TYPE_NUM = "n";
    /**
     * String result type.
     */
    public static final String FORMULA_RESULT_TYPE_STRING = "s";
    /**
     * Boolean result type.
     */
    public static final String FORMULA_RESULT_TYPE_BOOL = "b";
    
    /**
     * Object result type.
     */
    public static final String FORMULA_RESULT_TYPE_OBJECT = "o";
    
    /**
     * Symbol in the map that indicates result is numeric. This is keyed against the
     * calculated value.
     */
    public static final String FORMULA_NUMERIC_RESULT = "TableColumnNumeric1";
    
    /**
     * Symbol in the map that indicates the result is a string. This is keyed against the calculated value.
     */
    public static final String FORMULA_STRING_RESULT  = "TableColumnString1";
    
	/**
     * Name of the element id dimension attribute that is to be used to obtain
     * the corresponding the value from the measure value table of columns
     * during user function <i>measureValue()</i> execution.
     */
    public static final String KEYWORD_MEASURE_RK = "MEASURE_RK";
    
    
    /**
     * This is the name of the user defined function documented with
	 * <code>FormulaUserFunctionsInterface</code>.
     */
    public static final String FUNCTION_MEAS_VALUE = "measureValue" ;

    /**
     * This is the name of the user defined function documented with
	 * <code>FormulaUserFunctionsInterface</code>.
     */
    public static final String FUNCTION_TABLEN = "tableN";

    /**
     * This is the name of the user defined function documented with
	 * <code>FormulaUserFunctionsInterface</code>.
     */
    public static final String FUNCTION_TABLEMAP = "tableMap";

    /**
     * Row selector for the first row of a <code>tableN</code> value.
     */
    public static final int TABLEN_GET_VALUE_FIRST_ROW = 1;

    /**
     * Row selector for the last row of a <code>tableN</code> value.
     */
    public static final int TABLEN_GET_VALUE_LAST_ROW = -1;
    
    /**
     * Formula's leftbrack
     */
    public static final String LBRACKET = "["; 
    
    /**
     * Formula's right bracket
     */
    public static final String RBRACKET = "]";
    
    /**
     * Formula's equal sign
     */
    public static final String EQUAL = "=";
    
    
    /**
     * SPM current function <i>current('PER')</i>.
     */
    public static final String CURRENT_PER = "current('PER')";

 
    /**
     * SPM current function <i>current('DIM')</i>.
     */
    public static final String CURRENT_DIM = "current('DIM')";    
   
    /**
     * This is returned if there's no period cover.
     */
    public static final double[] EMPTY_DOUBLE = new double[0];

    /**
     * Represents a missing value.
     */
    public static final double[] MISSING_DOUBLE = new double[] { Double.NaN };

    /**
     * SPM's FS template for a <code>MEASURE_REF</code> using, which is used for tables. Template for <code>MEASURE_REF</code>using
     * <code>tableN</code> for a <code>[DIM=attr]</code> shaped cell, which is
     * used for tables.
     */
    public static final String MEAS_REF_FORMULA_TOKEN_ORG = "tablen(''{0}'', [{1}={2}][{3}={4}]{5}, ''{6}{7}'')";

    /**
     * SPM's FS template for a <code>MEASURE_REF</code> using, which is used for tables. Template for <code>MEASURE_REF</code>using
     * <code>tableMap</code> for a <code>[DIM=attr]</code> shaped cell, which is
     * used for tables.
     */
    public static final String MEAS_REF_FORMULA_TOKEN_DIRECTIVE_ORG = "tableMap(''{0}'', [{1}={2}][{3}={4}]{5}, ''{6} {7}'')";
    
    
    /**
     * SPM's FS template for a <code>MEASURE_REF</code> using, which is used for tables. Template for <code>MEASURE_REF</code>using
     * <code>tableN</code> for a <code>[DIM=attr]</code> shaped cell, which is
     * used for tables.
     */
    public static final String MEAS_REF_FORMULA_TOKEN = "tablen(''{0}'',[{1}={2}]{3},''{4}{5}'' )";

    /**
     * SPM's FS template for a <code>MEASURE_REF</code> using, which is used for tables. Template for <code>MEASURE_REF</code>using
     * <code>tableMap</code> for a <code>[DIM=attr]</code> shaped cell, which is
     * used for tables.
     */
    public static final String MEAS_REF_FORMULA_TOKEN_DIRECTIVE = "tableMap(''{0}'',[{1}={2}]{3},''{4} {5}'' )";
  
    /**
     * SPM's FS template for a <code>MEASURE_REF</code> using, which is used for tables. Template for <code>MEASURE_REF</code>using
     * <code>tableN</code> for a <code>[PER][DIM]</code> shaped cell, which is
     * used for tables.
     */
    public static final String MEAS_REF_FORMULA_TOKEN_ORG_PER = "tablen(''{0}'', [{1}={2}][{3}={4}][{5}={6}]{7}, ''{8}{9}'', '''')";

    /**
     * SPM's FS template for a <code>MEASURE_REF</code> using, which is used for tables. Template for <code>MEASURE_REF</code>using
     * <code>tableMap</code> for a <code>[PER][DIM]</code> shaped cell, which is
     * used for tables.
     */
    public static final String MEAS_REF_FORMULA_TOKEN_DIRECTIVE_ORG_PER = "tableMap(''{0}'', [{1}={2}][{3}={4}][{5}={6}]{7}, ''{8} {9}'','''')";
  
    /**
     * SPM's FS template for a <code>MEASURE_REF</code> using, which is used for tables. Template for <code>MEASURE_REF</code>using
     * <code>tableN</code> for a <code>[PER][DIM]</code> shaped cell names
     * instead of indecies, which is used for tables.
     */
    public static final String MEAS_REF_FORMULA_TOKEN_PER = "tablen(''{0}'',[{1}={2}][{3}={4}]{5},''{6}{7}'','''' )";

    /**
     * SPM's FS template for a <code>MEASURE_REF</code> using, which is used for tables. Template for <code>MEASURE_REF</code>using
     * <code>tableMap</code> for a <code>[PER][DIM]</code> shaped cell names
     * instead of indecies, which is used for tables.
     */
    public static final String MEAS_REF_FORMULA_TOKEN_DIRECTIVE_PER = "tableMap(''{0}'',[{1}={2}][{3}={4}]{5},''{6} {7}'','''')";
    
}
