/*
 * Gives a base for formula callbacks in which each FormulaCallBackInterface method is a stub that
 * throws UnsupportedOperationException. A subclass overrides only the lookups its client system
 * supports. Any other call fails at runtime rather than at compile time, so the compiler or
 * runtime reports the unsupported feature only when a formula actually uses it.
 */
package com.ralnoro.solutions.formula;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Being abstract with a protected constructor, this class can only be used through a subclass,
 * which inherits a complete implementation of the interface.
 */
public abstract class AbstractCallback implements FormulaCallBackInterface {

    // Subclasses must be able to instantiate
    protected AbstractCallback() {
    }

    // These methods are all UnsupportedOperations unless the
    // subclass implements them.
    public boolean isNumeric(String aParmName) {
        // UnsupportedOperationException is unchecked, so none of these stubs needs a throws
        // clause, and callers are not forced to handle it.
        throw new UnsupportedOperationException();
    }

    public boolean isString(String aParmName) {
        throw new UnsupportedOperationException();
    }

    public boolean isValidDimName(String aDimName) {
        throw new UnsupportedOperationException();
    }

    public boolean isValidDimElement(String aDimName, String aDimElementName) {
        throw new UnsupportedOperationException();
    }

    public boolean isValidDimElementOrder(String aDimName, String aDimElementName, String aDimElementNameAnchor) {
        throw new UnsupportedOperationException();
    }

    /**
     * This overload takes parallel arrays, where element i of aDimElementNames belongs to
     * dimension i of aDimNames. Overriding the single-name isNumeric does not cover it, because
     * each overload throws separately.
     */
    public boolean isNumeric(String[] aDimNames, String[] aDimElementNames) {
        throw new UnsupportedOperationException();
    }

    public boolean isString(String[] aDimNames, String[] aDimElementNames) {
        throw new UnsupportedOperationException();
    }

    /**
     * Declared with a raw HashMap, so an overriding subclass may return any key and value types,
     * and callers must cast the entries themselves.
     */
    public HashMap namesMapNames(String[] aDimNames, String[] aDimElementNames, boolean [] aCrossProduct) {
        throw new UnsupportedOperationException();
    }

    public double getSymbolValueN(String aSymbolName) {
        throw new UnsupportedOperationException();
    }

    public String getSymbolValueC(String aSymbolName) {
        throw new UnsupportedOperationException();
    }

    public boolean getSymbolValueB(String aSymbolName) {
        throw new UnsupportedOperationException();
    }

    /**
     * The three getCellValueN overloads address a cell in different ways: by a current cell index
     * object, by dimension and element name arrays, or by a cell name. A subclass must override
     * each form its formulas reach.
     */
    public double getCellValueN(Object context, String[] aDimNames, Object aCurrentCellIndexObject) {
         throw new UnsupportedOperationException();
    }

    public double getCellValueN(Object context, String[] aDimNames, String[] aDimElementNames) {
         throw new UnsupportedOperationException();
    }

    public double getCellValueN(Object context, String aCellName) {
         throw new UnsupportedOperationException();
    }

    public String getCellValueC(Object context, String[] aDimNames, Object aCurrentCellIndexObject) {
       throw new UnsupportedOperationException();
    }

    public String getCellValueC(Object context, String[] aDimNames, String[] aDimElementNames) {
      throw new UnsupportedOperationException();
    }

    public String getCellValueC(Object context, String aCellName) {
      throw new UnsupportedOperationException();
    }

    public boolean getCellValueB(Object context, String[] aDimNames, Object aCurrentCellIndexObject) {
        throw new UnsupportedOperationException();
    }

    public boolean getCellValueB(Object context, String[] aDimNames, String[] aDimElementNames) {
        throw new UnsupportedOperationException();
    }

    public boolean getCellValueB(Object context, String aCellName) {
        throw new UnsupportedOperationException();
    }

    /**
     * Like getRange below, this returns its values as a double array, and it stays unsupported
     * until a subclass overrides it.
     */
    public double[] getDimRange(Object context, String[] aDimNames, String[] aDimElementNames, String[] aSelectedNames) {
        throw new UnsupportedOperationException();
    }

    public String locateNextElementUsingRelativeIndex(Object aCurrentCellIndexObject, String aCurrentDimElementName,
                String aDimName, int aRelativeIndex) {
        throw new UnsupportedOperationException();
    }

    /**
     * Formula.getTransmutedFormulaText calls this for each operand and stops replacing text on a
     * null return. A subclass there must return either null or an array indexed like aDimNames.
     */
    public String[] getUserDefinedNames(String[] aDimNames, String[] aDimElementNames) {
        throw new UnsupportedOperationException();
    }

    public Object getClientInfo() {
        throw new UnsupportedOperationException();
    }

    public String getSymbolName(String aSymbolName) {
        throw new UnsupportedOperationException();
    }

    public boolean isValidSymbol(String aSymbolName) {
        throw new UnsupportedOperationException();
    }

    public boolean isValidSymbolOrder(String aSymbolName, String aSymbolNameAnchor) {
        throw new UnsupportedOperationException();
    }

    public double[] getRange(String aStartElementName, String aEndElementName) {
        throw new UnsupportedOperationException();
    }

    public boolean isBoolean(String aParmName) {
        throw new UnsupportedOperationException();
    }

    public Object getCurrentCellIndex() {
        throw new UnsupportedOperationException();
    }

    public boolean isBoolean(String[] aDimNames, String[] aDimElementNames) {
        throw new UnsupportedOperationException();
    }

    public String getDimElementLabel(String aDimElementName) {
        throw new UnsupportedOperationException();
    }

    public String getDimElementName(String aDimElementLabel) {
        throw new UnsupportedOperationException();
    }

    public Object getSQLStatement() {
        throw new UnsupportedOperationException();
    }

    /**
     * Formula.staticExecute calls setIsStaticExecute(true), then execute, then
     * getStaticExecuteOperandList, and finally resets the flag to false. A callback used for
     * static execution must therefore override both this method and the list getter.
     */
    public void setIsStaticExecute(boolean aIsStaticExecute) {
        throw new UnsupportedOperationException();
    }

    public ArrayList getStaticExecuteOperandList() {
        throw new UnsupportedOperationException();
    }
    
    /**
     * The model name, keys and context are typed as Object, so their meaning is set entirely by
     * the overriding subclass.
     */
    public boolean isSpecialFormula(String aFormulaId, Object aModelName, Object aKeys, Object aContext) {
        throw new UnsupportedOperationException();
    }
}
