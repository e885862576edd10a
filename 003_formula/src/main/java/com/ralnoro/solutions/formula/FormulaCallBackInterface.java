package com.ralnoro.solutions.formula;

import java.util.HashMap;
import java.util.Set;

/**
 *
 * The <code>FormulaCallBackInterface</code> interface...supports all the
 * operations of the formula engine that professional services personel 
 * might want to implement.
 *
 */

/**
 * An interface that allows a "callback" to see portions of the operation
 * of formula.  It allows the save, execution or validation to be 
 * given an implementation which matches up the back-end thread
 * that generated the request, or a mock object during testing.
 */

public interface FormulaCallBackInterface {
    /**
     * Indicates the target of the operation that is currently being 
     * performed.  It is a back door for passing in a user defined value.  
     * The exact value is user defined and specific to a site.  The 
     * way in which it can be used appears below.  
     * <p>To be in compliance
     * this value should be placed on the callback instance created by a
     * setFormulaTarget method.  It can then be retrieved by the 
     * formula part !DNAMES|!LITERAL|!FUNCTION constructions. Do not 
     * call setFormulaTarget until the execute, validate of getDependentsOnList
     * operation is really for this particular target.. 
     * <p>This is the identifier passed to the, <i>execute, validate</i> 
     * or <i>getDependentsOnList</i> method.  
     * @param target user defined identifier.
     */
    public void setFormulaTarget(Object target);
    
    
    /**
     * <p>Determines the numeric value associated with symbolName.
     * The <i>target</i> parameter can be set with a called to 
     * <i>setFormulaTarget</i>  and otherwise it can be used to  
     * specialize instances to match unique and user defined requirements 
     * for this particular <i>target</i>.
     * @param symbolName symbol name, a symbol is an identifier in formula 
     * language that can represent a number, character string or boolean
     * value.
     * @return double numerical result value
     * @throws Exception as required by the architecture.
     */
    public double getSymbolValueN(java.lang.String symbolName) throws Exception;
    
    
    /**
     * <p>Determines the character string value associated with symbolName.
     * @param symbolName symbol name, a symbol is an identifier in formula 
     * language that can represent a number, character string or boolean 
     * value.
     * @return String character string result value
     * @throws Exception as required by the architecture.
     */
    public String getSymbolValueC(java.lang.String symbolName) throws Exception;
    
    /**
     * <p>Determines the boolean value associated with symbolName.
     * @param symbolName symbol name, a symbol is an identifier in formula 
     * language that can represent a number, character string or boolean 
     * value.
     * @return boolean result value
     * @throws Exception as required by the architecture.
     */
    public boolean getSymbolValueB(java.lang.String symbolName) throws Exception;
    
    
    /**
     * Determines if a symbol is defined.
     * @param sym name of the symbol to be checked.
     * @return boolean is the symbol defined or not.
     */
    public boolean isValidSymbol(java.lang.String sym);
    
    /**
     * <p>Determine if the element (string value) is a valid numeric.
     * @param element element to be checked
     * @return true or false
     */
    public boolean isNumeric(String element);
    
    /**
     * <p>Determine if the element (string value) is a valid string by checking whether
     * it is begin/end with one single quote mark,if the string is used in a condition 
     * statement,it is begin/end with two single quote marks.
     * @param element element to be checked
     * @return true or false
     */
    public boolean isString(String element);
    
    /** 
     * <p>Determines the numeric value at the given address, using the list of dimension names 
     * and elements indicated.
     * The method is called from several
     * different points in the evaluation process, and hence is passed
     * a <i>target</i> when this call is generated.
     * It is a good idea to store and retrieve data from
     * a relocatable version associated with the <i>target</i> or
     * run.
     * @param target target information for the calling method
     * @param dimensionNames is an array of dimensions to match.
     * @param dest an object equivlanet to the names of dimensionNames, that contains
     *   overrides to the defaults for those dimensions.  Order is ignored.
     * @return value the value at the given address
     * @throws requires a throws clause to statisfy the architectural requirements
     */
    public double getCellValueN(Object target, java.lang.String[] dimensionNames,Object dest) throws Exception;    
    
    /** 
     * <p>Determines the numeric value at the given address, using the list of dimension names 
     * and elements indicated.
     * The method is called from several
     * different points in the evaluation process, and hence is passed
     * a <i>target</i> when this call is generated.
     * It is a good idea to store and retrieve data from
     * a relocatable version associated with the <i>target</i> or
     * run.
     * @param target target information for the calling method
     * @param dimensionNames is an array of dimensions to match.
     * @param elementNames an array of overrides corresponding to the dimension names.
     * @return value the value at the given address
     * @throws requires a throws clause to statisfy the architectural requirements
     */    
    public double getCellValueN(Object target, java.lang.String[] dimensionNames,java.lang.String[] elementNames)throws Exception;
    
    /** 
     * Determines the numeric value at the given dest where dest is quoted as
     * a list of overriden dimension nodes or elements, with the operators
     * &, | and @ or not.
     * The evaluation process makes a call to this method with the target
     * resulting from the preprocessing step.
     * @param target target information for the calling method
     * @param dest overridden destination
     * @return value the value at the given address
     * @throws requires a throws clause to statisfy the architectural requirements
     */      
    public double getCellValueN(Object target, java.lang.String dest)throws Exception;
    
    
    /** 
     * <p>Determines the character string value at the given address, using the list of dimension names 
     * and elements indicated.
     * The method is called from several
     * different points in the evaluation process, and hence is passed
     * a <i>target</i> when this call is generated.
     * It is a good idea to store and retrieve data from
     * a relocatable version associated with the <i>target</i> or
     * run.
     * @param target target information for the calling method
     * @param dimensionNames is an array of dimensions to match.
     * @param dest an object equivlanet to the names of dimensionNames, that contains
     *   overrides to the defaults for those dimensions.  Order is ignored.
     * @return value the value at the given address
     * @throws requires a throws clause to statisfy the architectural requirements
     */
    public String getCellValueC(Object target, java.lang.String[] dimensionNames,Object dest)throws Exception;
 
    /** 
     * <p>Determines the character string value at the given address, using the list of dimension names 
     * and elements indicated.
     * The method is called from several
     * different points in the evaluation process, and hence is passed
     * a <i>target</i> when this call is generated.
     * It is a good idea to store and retrieve data from
     * a relocatable version associated with the <i>target</i> or
     * run.
     * @param target target information for the calling method
     * @param dimensionNames is an array of dimensions to match.
     * @param elementNames an array of overrides corresponding to the dimension names.
     * @return value the value at the given address
     * @throws requires a throws clause to statisfy the architectural requirements
     */
    public String getCellValueC(Object target, java.lang.String[] dimensionNames,java.lang.String[] elementNames)throws Exception;

    /** 
     * Determines the character string value at the given dest where dest is in
     * the list of dimensions or elements that has been set up by a call to
     * !DNAMES, !LITERAL or !FUNCTION split by & or |.
     * @param target target information for the calling method
     * @param dest overridden destination
     * @return value the value at the given address
     * @throws requires a throws clause to statisfy the architectural requirements
     */
    public String getCellValueC(Object target, java.lang.String dest)throws Exception;
    
    
    /** 
     * <p>Determines the boolean value at the given address, using the list of dimension names 
     * and elements indicated.
     * The method is called from several
     * different points in the evaluation process, and hence is passed
     * a <i>target</i> when this call is generated.
     * It is a good idea to store and retrieve data from
     * a relocatable version associated with the <i>target</i> or
     * run.
     * @param target target information for the calling method
     * @param dimensionNames is an array of dimensions to match.
     * @param dest an object equivlanet to the names of dimensionNames, that contains
     *   overrides to the defaults for those dimensions.  Order is ignored.
     * @return value the value at the given address
     * @throws requires a throws clause to statisfy the architectural requirements
     */
    public boolean getCellValueB(Object target, java.lang.String[] dimensionNames,Object dest) throws Exception;

    
    /** 
     * <p>Determines the boolean value at the given address, using the list of dimension names 
     * and elements indicated.
     * The method is called from several
     * different points in the evaluation process, and hence is passed
     * a <i>target</i> when this call is generated.
     * It is a good idea to store and retrieve data from
     * a relocatable version associated with the <i>target</i> or
     * run.
     * @param target target information for the calling method
     * @param dimensionNames is an array of dimensions to match.
     * @param elementNames an array of overrides corresponding to the dimension names.
     * @return value the value at the given address
     * @throws requires a throws clause to statisfy the architectural requirements
     */
    public boolean getCellValueB(Object target, java.lang.String[] dimensionNames,java.lang.String[] elementNames) throws Exception;

    /** 
     * Determines the boolean value at the given dest where dest is quoted as
     * a list of overriden dimension nodes or elements, with the operators
     * &, | and @ or not.
     * The method call is generated by the result of the "preprocessing" step of formula so that the
     * dest will be valid when presented.  
     * @param target target information for the calling method
     * @param dest overridden destination
     * @return value the value at the given address
     * @throws requires a throws clause to statisfy the architectural requirements
     */
    public boolean getCellValueB(Object target, java.lang.String dest)throws Exception;
    
    /**
     * <p>Determine if the dimension name is a valid name in the application.
     * @param dimName name of the dimension to be checked
     * @return true or false
     */
    public boolean isValidDimName(java.lang.String dimName);
    
    /**
     * <p>Determine if the dimension name and element name is a valid pair.
     * @param dimName name of the dimension to be checked
     * @param elementName name of the element to be checked
     * @return true or false
     */
    public boolean isValidDimElement(java.lang.String dimName,java.lang.String elementName);
    
    /**
     * <p>Returns a list of pairs of doubles which mark out the extents of the
     * range. For each element in <i>elementNames</i>, this method first checks
     * whether the element is in the outline list of <i>dimensionNames</i>.
     * If so takes the first and last children, and <b> no others.</b>
     * If there a nodes at the some levels which are not children the must be ignored.  
     * The use of the strings is that subsequent filtering 
     * by elementNames overrides the access.
     * <p>If not then it uses the advanced memebr formulas and aggregation package to
     * generate the first and last leaf children. 
     * @param target target information for the calling method
     * @param dimensionNames list of dimension names
     * @param elementNames2c list of element list, the start of the range
     * @param elementNames3c list of element list, the end of the range
     * @return the elements between the specified range
     * @throws requires a throws clause to statisfy the architectural requirements
     */
    public double[] getDimRange(Object target, java.lang.String[] dimensionNames, java.lang.String[] elementNames2c, java.lang.String[] elementNames3c) throws Exception;
    
    
    
    /**
     * Determine element in the specified dimension through the relative index offset
     * earlier in outline order.
     * @param dimensionName dimension name accessed
     * @param memName current start point
     * @param value 1 = forward, 0 = same, -1 = backward
     * @return element name after movement
     * @throws requires a throws clause to statisfy the architectural requirements
     */
    public String locateNextElementUsingRelativeIndex(Object target, String dimensionName, String memName,int value) throws Exception;
    
    /**
     * <p>Based on user dimension names and plan dimensions names, 
     * this method returns  the user element names (corresponding to the length of the planDNames and elements assembled in that order. 
     * This is used to handle filter conditions.
     * <p>It is always called with a list that is equal to the 
     * dimensions on an application. 
     * <p>The check is whether the dimelement strings
     * corresponding to each planDName is on is or is a descendent of 
     * the corresponding userDName member.  The result is the is dimelement string.
     * <p>It the userDName is null then this is an indication from the running method
     * that there is no constraint and so passing any corresponding string is OK.
     * @param userDNames list of dimension names.
     * @param elements list of corresponding elements.  May contain null.
     * @return array of user selected Elements corresponding to the application tree
     * @throws requires a throws clause to statisfy the architectural requirements
     */
    public String[] getUserDefinedNames(String[] userDNames,String elements[]) throws Exception;
    
    /**
     * <p>Maps dimension names to the names used in the formula.
     * @param dimNames list of dimension names
     * @param elementNames list of corresponding names
     * @param valid flags for each entry
     * @return map of names
     * @throws requires a throws clause to statisfy the architectural requirements
     */
    public HashMap namesMapNames(String[] dimNames,String[] elementNames,boolean[] valid) throws Exception;
    
    /**
     * <p>Sets the static execute flag in the callback plugin.  Static execution is
     * meant to avoid use of methods which access data at runtime, and only provides
     * a context for processing formulas without data access.
     * @param isStaticExecute if true, the engine is allowed to establish indirect as false
     */
    public void setIsStaticExecute(boolean isStaticExecute);
    
    /**
     * Returns the set collected by the callback; the default in AbstractCallback is null, so a
     * caller must allow a null result.
     */
    public Set getDependencySet();
    
    /**
     * <p>Determines whether the formula needs special handling by the callback.
     * @param id formula identifier
     * @return true if the formula is special
     */
    public boolean isSpecialFormula(String id, Object backCallback,Object symbol,Object formula);
    
    
    
    /**
     * <p>Sets the value at the given address to the indicated numeric value.
     * @param address destination stored cell address
     * @param value value to be placed at the basis.
     */
    public void setCellValueN(String address, double value) throws Exception;
    
    /**
     * <p>Sets the value at the given address to the indicated string value.
     * @param address destination stored cell address
     * @param value value to be placed at the basis.
     */
    public void setCellValueC(String address, String value) throws Exception;

    
    /**
     * <p>Sets the value at the given address to the indicated boolean value.
     * @param address destination stored cell address
     * @param value value to be placed at the basis.
     */
    public void setCellValueB(String address, boolean value)  throws Exception;

    
    /**
     * <p>Sets the value at the given address to the indicated object value.  This method
     * is useful in extensions where the calling plugin can provide
     * provide a specialize object.
     * @param address destination stored cell address
     * @param value value to be placed at the basis
     */
    public void setCellValueO(String address, Object value) throws Exception;

}
