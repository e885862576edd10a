package com.ralnoro.solutions.formula;

import java.util.HashMap;
import java.util.TreeMap;

/**
 * Class code is a simple way of building a description of the names
 * functions and bringing them into the processing.
 */

public abstract class FunctionTableAbstract {
    /**
     * Treat all parameters normally, not as address objects specially
     */
    public static final int FunctionIsNotSpecial          = 0x00;
    /**
     * Expect an ObjectReference, a user defined element.
     */
    public static final int ParameterIsObjectReference    = 0x01;
    /**
     * The function uses a table defined through the direct access field
     */
    public static final int FunctionHasDirectAccessTable  = 0x02;
    /**
     * Expect a WhereClause, a constraint on how and address 
     * is to be interpreted.
     */
    public static final int ParameterIsWhereClause        = 0x04;
    /**
     * Expect an ObjectName (not ObjectReference)
     */
    public static final int ParameterIsNotObjectReference = 0x08;
    /**
     * Expect an Address to be user dimension name
     */
    public static final int ParameterHasDimensionType     = 0x10;
    /**
     * Expect an Address to have a member as parameter
     */
    public static final int ParameterHasMemberType        = 0x20;
    /**
     * Indicates that the function expects one, two  or three parameters
     */
    public static final int FunctionHasVaryingParameters  = 0x40;
    /**
     * Indicates that an address is only compatible with a group or member in the outline
     */
    public static final int AddressCompatibleWithMemberOnly  = 0x80;
    /**
     * The functionTable for looking up name matchers
     */
    private TreeMap functionMap;
    
    /**
     * Pervents instantiation by any means other than an extension class.
     */
    protected FunctionTableAbstract() {
    }
    
    /**
     * Builds the function map from the function table on first use.
     */
    private TreeMap getMap() {
        // The field is read once into a local so the map is built and published in a single
        // assignment.
        java.util.TreeMap functionMap = this.functionMap;
        if (functionMap == null) {
            functionMap = new TreeMap();
            String[][] functionTable = getFunctionTable();
            for (int i = 0;i < functionTable.length;++i) {
                // insert table entries
                String[] entry = functionTable[i];
                // Names are stored in lower case, and getFunction lower cases its argument, so
                // lookups ignore case; a later row with the same name replaces an earlier one.
                String function = entry[0].toLowerCase();
                // Each row must hold at least three entries in the order name, method, class,
                // while the constructor takes name, class, method.
                String method   = entry[1];
                String clazz    = entry[2];
                FunctionDefinition definition = new FunctionDefinition(function,clazz,method);
                functionMap.put(function,definition);
            }
            // The map is built from the table only on the first call and reused after that.
            this.functionMap = functionMap;
            return functionMap;
        } else {
            return functionMap;
        }
    }

    /**
     * @return String[][] the table of all definitions, one row per function
     *  holding function name, method and class.
     */ 
    protected abstract String[][] getFunctionTable();
    /**
     * @param functionName
     * @return int flags indicating the special behavior of the function name 
     *  under parse and validation.  These correspond to the static ints defined
     *  in this object
     */
    public abstract int whichSpecialModel(java.lang.String functionName);
    /**
     * @return boolean[] values for each input parameter. true if the parameter takes 
     * an UniqueIdentifier, an ID for an object in the outline.  
     * @throws Error if the method is not declared special
     */
    public abstract boolean[] parameterIsObjectReference(java.lang.String functionName);
    /**
     * @return boolean[] true if the parameter takes a @OC(where clause) as a parameter.  
     * This means that it is a proper subset of a @OC(calculation tuple) 
     * @throws Error if the method is not declared special
     */
    public abstract boolean[] parameterIsWhereClause(java.lang.String functionName);
    
    
    /**
     * @param functionName name of the function to look for
     * @return FunctionDefinition associated with the parameter name, or null
     *  if the name is not in the table.
     */
    public FunctionDefinition getFunction(java.lang.String functionName)
    {
        // A null function name throws NullPointerException; an unknown name returns null.
        return (FunctionDefinition) getMap().get(functionName.toLowerCase());
    }
    
    /**
     * @return HashMap of classes and facilities associated with this function
     */
    public HashMap getAddressFunctionsHashMap() {
        return null;
    }

    /**
     * The kind of a function parameter as the parser hands a parameter list to the table: each
     * value of the list is preceded by its kind.
     */
    public enum FormulaParameter { ParameterIsString, ParameterIsNumber }
}
