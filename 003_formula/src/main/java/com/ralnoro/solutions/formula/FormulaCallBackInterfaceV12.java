package com.ralnoro.solutions.formula;

import java.util.HashSet;

/**
 * 
 * This interface will have additional functionality added to it over time and
 * gradually expose internal aspects of the formula extension to the version 1.2
 * syntax.
 * 
 * */

public interface FormulaCallBackInterfaceV12 extends FormulaCallBackInterface 
{
    /**
     * Operand is the abstract base class for 
     <strong>numeric</strong>, <strong>boolean</strong> and <strong>string</strong> i<strong>operand</strong>s.
     * @return Fully qualified Java name of the @Java(operand) class 
     */
    public java.lang.String getOperandClass();
    
    /**
     * Range is the abstract base class for 
     <strong>numeric</strong>, <strong>boolean</strong> and <strong>string</strong> i<strong>rangeoperand</strong>s.
     * 
     * @return Fully qualified Java name of the @Java(operand) class 
     */
    public java.lang.String getRangeClass();    
    
    
    
    /**
     * BaseAddressElement is a static inner class of BaseAddress.
     * 
     * @return Fully qualified Java name of the @Java(BaseAddressElement) class 
     */
    public java.lang.String getBaseAddressElementClass();
    
    
    /**
     * This is the value of the getBaseClassName for an
     @AbsoluteAddress.
     * @return string value of getBaseClassName
     */
    public java.lang.String getAbsoluteAddressClass();
    
    
    /**
     * Includers that wish to recognize a cell address node in a @OC(formula tree) 
     use this string as the value for their 
     @Java(getBaseClassName) implementation.
     * @return the fully qualified JAVA name for the BaseAddress subclass.
     */
    public java.lang.String getBaseClassName();
    
    /**
     * Returns the functionPackageHashSet
     * @return HashSet of Strings of the names of imported packages.  "." separates levels.
     */
    public HashSet getFunctionPackageHashSet();


    /**
     * True when the dimension type of that name is a time type of the host (a formula naming one
     * answers hasTimeType() with true); none by default.
     */
    default boolean isTimeDimName(String dimName) {
        return false;
    }
}
