/*
 * Gives FormulaCallBackInterface a default body for every method, so a subclass overrides only the
 * callbacks it supports. Most of the lookups, the symbol reads and the cell reads throw
 * UnsupportedOperationException. The two name-mapping methods and getDependencySet return null,
 * isSpecialFormula returns false, and the value setters and setFormulaTarget do nothing, so
 * calling one of them that is not overridden fails silently instead of raising an error.
 */
package com.ralnoro.solutions.spm.formula;

import com.ralnoro.solutions.formula.FormulaCallBackInterface;

import java.util.HashMap;
import java.util.Set;

/**
 * This is an Abstract throw Exception Implementation class of the FormulaCallBackInterface
 */
public class AbstractCallback implements FormulaCallBackInterface
{
    /**
     * Protected, so code outside this package can get an instance only through a subclass; the
     * class holds no state that needs setting up.
     */
    protected AbstractCallback()
    {
    }

    /**
     * The symbol and name checks throw instead of answering false, so a subclass that leaves them
     * as they are fails at the first query instead of treating every name as invalid.
     */
    public boolean isNumeric(String symbol)
    {
        throw (new java.lang.UnsupportedOperationException());
    }

    public boolean isString(String symbol)
    {
        throw (new java.lang.UnsupportedOperationException());
    }

    public boolean isValidDimName(String dimName)
    {
        throw (new java.lang.UnsupportedOperationException());
    }

    public boolean isValidDimElement(String dimName, String dimElement)
    {
        throw (new java.lang.UnsupportedOperationException());
    }

    /**
     * Returns null instead of throwing, so a caller gets no error here and has to check for null
     * before it uses the map.
     */
    public HashMap namesMapNames(String[] dimNameArray, String[] elementNameArray, boolean[] isExpressionArray)
    {
        return null;
    }

    public HashMap namesMapNamesForReal(String[] dimNameArray, String[] elementNameArray, boolean[] isExpressionArray)
    {
        return null;
    }

    public boolean isValidSymbol(String symbolName)
    {
        throw (new java.lang.UnsupportedOperationException());
    }

    /**
     * Answers false for every input and ignores its arguments, so by default no formula is treated
     * as special.
     */
    public boolean isSpecialFormula(String type, Object oTarget, Object oDimensionTypeName, Object oElementName)
    {
        return false;
    }

    public String getInputValue()
    {
        throw (new java.lang.UnsupportedOperationException());
    }

    /**
     * There is one symbol read for each value kind, shown by the return types: N for double, C for
     * String and B for boolean.
     */
    public double getSymbolValueN(String name)
    {
        throw (new java.lang.UnsupportedOperationException());
    }

    public String getSymbolValueC(String name)
    {
        throw (new java.lang.UnsupportedOperationException());
    }

    public boolean getSymbolValueB(String name)
    {
        throw (new java.lang.UnsupportedOperationException());
    }

    /**
     * Each value kind has three cell-read overloads: by dimension names plus a cell object, by
     * parallel arrays of dimension and element names, or by a single cell name. All nine throw.
     */
    public double getCellValueN(Object oIdArray, String[] dimNameArray, Object cellName)
    {
        throw (new java.lang.UnsupportedOperationException());
    }

    public double getCellValueN(Object oIdArray, String[] dimNameArray, String[] elementNameArray)
    {
        throw (new java.lang.UnsupportedOperationException());
    }

    public double getCellValueN(Object oIdArray, String cellName)
    {
        throw (new java.lang.UnsupportedOperationException());
    }

    public String getCellValueC(Object oIdArray, String[] dimNameArray, Object cellName)
    {
        throw (new java.lang.UnsupportedOperationException());
    }

    public String getCellValueC(Object oIdArray, String[] dimNameArray, String[] elementNameArray)
    {
        throw (new java.lang.UnsupportedOperationException());
    }

    public String getCellValueC(Object oIdArray, String cellName)
    {
        throw (new java.lang.UnsupportedOperationException());
    }

    public boolean getCellValueB(Object oIdArray, String[] dimNameArray, Object cellName)
    {
        throw (new java.lang.UnsupportedOperationException());
    }

    public boolean getCellValueB(Object oIdArray, String[] dimNameArray, String[] elementNameArray)
    {
        throw (new java.lang.UnsupportedOperationException());
    }

    public boolean getCellValueB(Object oIdArray, String cellName)
    {
        throw (new java.lang.UnsupportedOperationException());
    }

    public double [] getDimRange(Object oIdArray, String[] dimNameArray, String[] element1Array, String[] element2Array)
    {
        throw (new java.lang.UnsupportedOperationException());
    }

    public String locateNextElementUsingRelativeIndex(Object oIdArray, String dimensionName, String elementName, int displacement)
    {
        throw (new java.lang.UnsupportedOperationException());
    }

    public String[] getUserDefinedNames(String[] dimNames, String[] elementNames)
    {
        throw (new java.lang.UnsupportedOperationException());
    }

    /**
     * Unlike the value setters below, this setter throws, so turning static execution on or off
     * needs an override.
     */
    public void setIsStaticExecute(boolean isStaticExecute)
    {
        throw (new java.lang.UnsupportedOperationException());
    }

    public Set getDependencySet()
    {
        return null;
    }

    /**
     * The four setCellValue writers do nothing and never throw the Exception they declare, so a
     * write sent to a subclass that does not override them is silently dropped.
     */
    public void setCellValueN(String macroName, double value) throws Exception
    {
    }

    public void setCellValueC(String macroName, String value) throws Exception
    {
    }

    public void setCellValueB(String macroName, boolean value) throws Exception
    {
    }

    public void setCellValueO(String macroName, Object value) throws Exception
    {
    }

    public void setFormulaTarget(Object oTarget)
    {
    }
}
