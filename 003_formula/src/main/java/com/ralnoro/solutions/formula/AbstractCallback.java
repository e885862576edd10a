package com.ralnoro.solutions.formula;

/**
 * Default implementation of the formula callback.  Most lookups throw
 * UnsupportedOperationException, the setters do nothing and the remaining
 * queries return null or false.
 * 
 * Implementors of the callback are expected to extend this class and 
 * override the methods they support.
 */


public class AbstractCallback implements FormulaCallBackInterface {
    /**
     * AbstractCallback is not to be used as an instantiable object and so
     * the constructor is protected.
     */
    protected AbstractCallback() {
    }
    
    
    /* (non-Javadoc)
     * @see com.ralnoro.solutions.formula.FormulaCallBackInterface#isNumeric(java.lang.String)
     */
    public boolean isNumeric(String element) {
        // Subclasses that support numeric checks must override this, because the default throws
        // UnsupportedOperationException for every input, null included.
        throw new UnsupportedOperationException();
    }

    /* (non-Javadoc)
     * @see com.ralnoro.solutions.formula.FormulaCallBackInterface#isString(java.lang.String)
     */
    public boolean isString(String element) {
        // Every lookup here throws until overridden, so callers get an unchecked exception, not
        // false, from a callback that does not support it.
        throw new UnsupportedOperationException();
    }

    /* (non-Javadoc)
     * @see com.ralnoro.solutions.formula.FormulaCallBackInterface#isValidDimName(java.lang.String)
     */
    public boolean isValidDimName(String input) {
        // Dimension name checks are unsupported by default and throw for any input.
        throw new UnsupportedOperationException();
    }

    /* (non-Javadoc)
     * @see com.ralnoro.solutions.formula.FormulaCallBackInterface#isValidDimElement(java.lang.String, java.lang.String)
     */
    public boolean isValidDimElement(String dimName, String element) {
        // Dimension and element pair checks are unsupported by default and throw for any pair.
        throw new UnsupportedOperationException();
    }
    
    /**
     * Unlike the lookups, this default returns null and ignores its arguments, so callers must
     * allow a null map from a callback that does not override it.
     */
    public java.util.HashMap namesMapNames(String[] dimNames,String[] elementNames,boolean[] valid) {     
        // Null, not an empty map, is the default result.
        return null;
    }
    
    /* (non-Javadoc)
     * @see com.ralnoro.solutions.formula.FormulaCallBackInterface#isValidSymbol(java.lang.String)
     */
    public boolean isValidSymbol(String id) {
        // Symbol checks are unsupported by default and throw for any input.
        throw new UnsupportedOperationException();
    }

    /* (non-Javadoc)
     * @see com.ralnoro.solutions.formula.FormulaCallBackInterface#isSpecialFormula(java.lang.String, java.lang.Object, java.lang.Object, java.lang.Object)
     */
    public boolean isSpecialFormula(String id, Object backCallback,Object symbol,Object formula) {
        // By default no formula is treated as special, so this returns false for every id and
        // never throws.
        return false;
    }

    /* (non-Javadoc)
     * @see com.ralnoro.solutions.formula.FormulaCallBackInterface#getSymbolValueN(java.lang.String)
     */
    public double getSymbolValueN(String name) {
        // Symbol values have no default; each typed getter throws until overridden.
        throw new UnsupportedOperationException();
    }

    /* (non-Javadoc)
     * @see com.ralnoro.solutions.formula.FormulaCallBackInterface#getSymbolValueC(java.lang.String)
     */
    public String getSymbolValueC(String name) {
        throw new UnsupportedOperationException();
    }

    /* (non-Javadoc)
     * @see com.ralnoro.solutions.formula.FormulaCallBackInterface#getSymbolValueB(java.lang.String)
     */
    public boolean getSymbolValueB(String name) {
        throw new UnsupportedOperationException();
    }

    /* (non-Javadoc)
     * @see com.ralnoro.solutions.formula.FormulaCallBackInterface#getCellValueN(java.lang.Object, java.lang.String[], java.lang.Object)
     */
    public double getCellValueN(Object target, java.lang.String[] dnames, Object obj) {
        // All nine getCellValue overloads throw by default, so a subclass must override every
        // overload its formulas reach, not just one per type.
        throw new UnsupportedOperationException();
    }

    /* (non-Javadoc)
     * @see com.ralnoro.solutions.formula.FormulaCallBackInterface#getCellValueN(java.lang.Object, java.lang.String[], java.lang.String[])
     */
    public double getCellValueN(Object target, java.lang.String[] dnames, String[] enames) {
        throw new UnsupportedOperationException();
    }

    /* (non-Javadoc)
     * @see com.ralnoro.solutions.formula.FormulaCallBackInterface#getCellValueN(java.lang.Object, java.lang.String)
     */
    public double getCellValueN(Object target, String formula) {
        throw new UnsupportedOperationException();
    }
    
    /* (non-Javadoc)
     * @see com.ralnoro.solutions.formula.FormulaCallBackInterface#getCellValueC(java.lang.Object, java.lang.String[], java.lang.Object)
     */
    public String getCellValueC(Object target, java.lang.String[] dnames, Object obj) {
        throw new UnsupportedOperationException();
    }

    /* (non-Javadoc)
     * @see com.ralnoro.solutions.formula.FormulaCallBackInterface#getCellValueC(java.lang.Object, java.lang.String[], java.lang.String[])
     */
    public String getCellValueC(Object target, java.lang.String[] dnames, String[] enames) {
        throw new UnsupportedOperationException();
    }

    /* (non-Javadoc)
     * @see com.ralnoro.solutions.formula.FormulaCallBackInterface#getCellValueC(java.lang.Object, java.lang.String)
     */
    public String getCellValueC(Object target, String formula) {
        throw new UnsupportedOperationException();
    }
    
    /* (non-Javadoc)
     * @see com.ralnoro.solutions.formula.FormulaCallBackInterface#getCellValueB(java.lang.Object, java.lang.String[], java.lang.Object)
     */
    public boolean getCellValueB(Object target, java.lang.String[] dnames, Object obj) {
        throw new UnsupportedOperationException();
    }

    /* (non-Javadoc)
     * @see com.ralnoro.solutions.formula.FormulaCallBackInterface#getCellValueB(java.lang.Object, java.lang.String[], java.lang.String[])
     */
    public boolean getCellValueB(Object target, java.lang.String[] dnames, String[] enames) {
        throw new UnsupportedOperationException();
    }

    /* (non-Javadoc)
     * @see com.ralnoro.solutions.formula.FormulaCallBackInterface#getCellValueB(java.lang.Object, java.lang.String)
     */
    public boolean getCellValueB(Object target, String formula) {
        throw new UnsupportedOperationException();
    }
    
    /* (non-Javadoc)
     * @see com.ralnoro.solutions.formula.FormulaCallBackInterface#getDimRange(java.lang.Object, java.lang.String[], java.lang.String[], java.lang.String[])
     */
    public double[] getDimRange(Object target, java.lang.String[] dim, java.lang.String[] start, java.lang.String[] end) {
        // Range lookups throw by default.
        throw new UnsupportedOperationException();
    }
    
    /* (non-Javadoc)
     * @see com.ralnoro.solutions.formula.FormulaCallBackInterface#locateNextElementUsingRelativeIndex(java.lang.Object, java.lang.String, java.lang.String, int)
     */
    public String locateNextElementUsingRelativeIndex(Object target, String dimName,String dimElem,int index) {
        // Relative element moves throw by default, whatever the index.
        throw new UnsupportedOperationException();

    }
    
    /* (non-Javadoc)
     * @see com.ralnoro.solutions.formula.FormulaCallBackInterface#getUserDefinedNames(java.lang.String[], java.lang.String[])
     */
    public String[] getUserDefinedNames(String[] userDNames,String[] planDNames) {
        // User name mapping throws by default.
        throw new UnsupportedOperationException();
    }
    
    /* (non-Javadoc)
     * @see com.ralnoro.solutions.formula.FormulaCallBackInterface#setIsStaticExecute(boolean)
     */
    public void setIsStaticExecute(boolean isStaticExecute) {
        // Unlike the other setters, this one throws rather than ignoring its argument, so a
        // subclass used for static execution must override it.
        throw new UnsupportedOperationException();
    }
    
    /**
     * The default returns null, not an empty set, so callers must allow null when a callback does
     * not override it.
     */
    public java.util.Set getDependencySet() {
        return null;
    }
    
    /* (non-Javadoc)
     * @see com.ralnoro.solutions.formula.FormulaCallBackInterface#setCellValueN(java.lang.String, double)
     */
    public void setCellValueN(String planAddress, double value) throws Exception {
    }

    /* (non-Javadoc)
     * @see com.ralnoro.solutions.formula.FormulaCallBackInterface#setCellValueC(java.lang.String, java.lang.String)
     */
    public void setCellValueC(String planAddress, String value) throws Exception {
    }

    /* (non-Javadoc)
     * @see com.ralnoro.solutions.formula.FormulaCallBackInterface#setCellValueB(java.lang.String, boolean)
     */
    public void setCellValueB(String planAddress, boolean value) throws Exception {
    }

    /* (non-Javadoc)
     * @see com.ralnoro.solutions.formula.FormulaCallBackInterface#setCellValueO(java.lang.String, java.lang.Object)
     */
    public void setCellValueO(String planAddress, Object value) throws Exception {
    }
    
    /* (non-Javadoc)
     * @see com.ralnoro.solutions.formula.FormulaCallBackInterface#setFormulaTarget(java.lang.Object)
     */
    public void setFormulaTarget(Object target) {
    }
}
