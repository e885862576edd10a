package com.ralnoro.solutions.formula;

/**
 * This interface class among others contains additional methods used mainly for
 * retrieving number(ids) from string(names).
 * */


public interface FormulaCallBackInterfaceV11 extends FormulaCallBackInterface 
{
    // Symbol
    
    /**
     * <p>Converts the name of the stored value into a runtime handle so that getSymbolValue
     * methods can be used.
     * @param name name of the symbol
     * @return Symbol identifier at runtime
     */
    public int getSymbolRK(java.lang.String name);
    
    /**
     * <p>Converts the name of the stored value into a runtime handle so that getSymbolValue
     * methods can be used.
     * @param name names of the symbol
     * @return Symbol[] identifiers at runtime
     */
    public int[] getSymbolArrayRK(java.lang.String[] name);
    
    
    
    // Dimension and members
    
    
    /**
     * Converts a dimension name into its runtime handle.
     * @param dimName dimension name
     * @return dimension identifier at runtime
     */
    public int getDimensionRK(java.lang.String dimName);
    
    /**
     * Converts a dimension element into its runtime handle.
     * @param dimName dimension name
     * @param dimElem element name
     * @return element identifier at runtime
     */
    public int getDimElementRK(java.lang.String dimName,java.lang.String dimElem);
    
    
    /**
     * Converts dimension names into their runtime handles.
     * @param dimName dimension names
     * @return dimension identifiers at runtime
     */
    public int[] getDimensionArrayRK(java.lang.String[] dimName);
    
    
    /**
     * Converts the elements of each dimension into runtime handles.
     * @param dimNames dimension names
     * @param dimElems element names per dimension
     * @return element identifiers at runtime
     */
    public int[][] getDimElemenArrayRK(java.lang.String[] dimNames,java.lang.String[][] dimElems);    
    
    /**
     * Converts one element per dimension into runtime handles.
     * @param dimNames dimension names
     * @param dimElems element names
     * @return element identifiers at runtime
     */
    public int[] getDimElemenArrayRK(java.lang.String[] dimNames,java.lang.String[] dimElems);
}
