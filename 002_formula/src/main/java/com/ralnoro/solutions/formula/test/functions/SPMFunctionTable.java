/*
 * Supplies the formula engine's function table for the test functions by extending
 * FunctionTableAbstract. getFunctionTable returns rows that pair a formula function name with the
 * static method name and the fully qualified class that implements it. The other methods describe
 * traits of each function, keyed by the same names and matched without regard to case: a
 * special-model code, which parameters are object references, which parameters have defaults and
 * which are where clauses. Names that are not listed get 0 or null, so a new function needs a
 * table row and, for any trait, a branch in the matching method.
 */
package com.ralnoro.solutions.formula.test.functions;

import com.ralnoro.solutions.formula.FunctionTableAbstract;

public class SPMFunctionTable extends FunctionTableAbstract {
    
    /**
     * Matching ignores case, so "range" also gives 1; any name not listed, such as BWVAR, falls
     * through to 0. A null name throws NullPointerException.
     */
    public int whichSpecialModel(String functionName)
    {
        int model = 0;
        
        if(functionName.equalsIgnoreCase("CHILDREN"))
        {
            model = 1;
        }
        
        else if(functionName.equalsIgnoreCase("RANGE"))
        {
            model = 1;
        }    
        else if(functionName.equalsIgnoreCase("PRATE"))
        {
            model = 8;
        } 
        else if(functionName.equalsIgnoreCase("CURRENT"))
        {
            model = 16;
        }    
        else if(functionName.equalsIgnoreCase("NEXT"))
        {
            model = 16;
        }        
        else if(functionName.equalsIgnoreCase("PREVIOUS"))
        {
            model = 16;
        }
        return model;
    }

    /**
     * Returns one flag for each leading parameter that is an object reference: BWVAR marks two,
     * the listed array-taking functions mark one, and any other name yields null rather than an
     * empty array, so a caller that indexes the result must handle null.
     */
    public boolean[] parameterIsObjectReference(String functionName)
    {
        boolean isObjectRef[] = null;
        
        if(functionName.equalsIgnoreCase("BWVAR"))
        {
            isObjectRef = new boolean[2];
            isObjectRef[0] = true;
            isObjectRef[1] = true;
        }
        else if(functionName.equalsIgnoreCase("CHILDREN"))
        {            
            isObjectRef = new boolean[1];
            isObjectRef[0] = true;
        }        
        else  if(functionName.equalsIgnoreCase("MTD"))
        {
            isObjectRef = new boolean[1];
            isObjectRef[0] = true;
        }
        else  if(functionName.equalsIgnoreCase("QTD"))
        {
            isObjectRef = new boolean[1];
            isObjectRef[0] = true;
        }        
        else if(functionName.equalsIgnoreCase("RANGE"))
        {
            isObjectRef = new boolean[1];
            isObjectRef[0] = true;
        }
        else if(functionName.equalsIgnoreCase("VIRTUALCHILD"))
        {
            isObjectRef = new boolean[1];
            isObjectRef[0] = true;
        }    
        else if(functionName.equalsIgnoreCase("WTD"))
        {
            isObjectRef = new boolean[1];
            isObjectRef[0] = true;
        }
        else if(functionName.equalsIgnoreCase("YTD"))
        {
            isObjectRef = new boolean[1];
            isObjectRef[0] = true;
        }       
        return isObjectRef;
    }  
    
    public boolean[] parameterIsWhereClause(String functionName)
    {   
        // No function has where-clause parameters; null is returned for every name.
        return null;
    }
    
    /**
     * Flags a default value for the single parameter of CURRENT, CURRENTLABEL, NEXT and PREVIOUS;
     * every other name yields null.
     */
    public boolean[] parameterHasDefault(String functionName)
    {
        boolean bArray[] = null;
        
        if(functionName.equalsIgnoreCase("CURRENT"))
        {            
            bArray = new boolean[1];
            bArray[0] = true;
        }        
        else  if(functionName.equalsIgnoreCase("CURRENTLABEL"))
        {
            bArray = new boolean[1];
            bArray[0] = true;
        }
        else  if(functionName.equalsIgnoreCase("NEXT"))
        {
            bArray = new boolean[1];
            bArray[0] = true;
        }
        else if(functionName.equalsIgnoreCase("PREVIOUS"))
        {
            bArray = new boolean[1];
            bArray[0] = true;
        }                         
        return bArray;
    }    
    
    /**
     * Returns the instance's own array, not a copy, so any change a caller makes is seen by later
     * calls.
     */
    public String [][] getFunctionTable( )
    {
        return functionTable;
    }
    
    /**
     * Each row is {formula name, static method name, implementing class}; for example
     * TESTFUNCTION1D resolves to FunctionTest.testfunction1d. Several rows may share one class, as
     * the four FunctionTest rows do.
     */
    String [][] functionTable = 
    {  
        {"BWVAR", "bwvar", "com.ralnoro.solutions.formula.test.functions.Bwvar"},
        {"CHILDREN", "children", "com.ralnoro.solutions.formula.test.functions.Children"},
        {"CURRENT", "current", "com.ralnoro.solutions.formula.test.functions.Current"},
        {"GLOBALVALUEC", "globalvaluec", "com.ralnoro.solutions.formula.test.functions.Globalvaluec"},
        {"GLOBALVALUEN", "globalvaluen", "com.ralnoro.solutions.formula.test.functions.Globalvaluen"},
        {"MTD", "mtd", "com.ralnoro.solutions.formula.test.functions.Mtd"},
        {"PRATE", "prate", "com.ralnoro.solutions.formula.test.functions.Prate"},
        {"PREFERENCE", "preference", "com.ralnoro.solutions.formula.test.functions.Preference"},
        {"QTD", "qtd", "com.ralnoro.solutions.formula.test.functions.Qtd"},
        {"RANGE", "range", "com.ralnoro.solutions.formula.test.functions.Range"},
        {"TESTFUNCTION", "testfunction", "com.ralnoro.solutions.formula.test.functions.FunctionTest"},
        {"TESTFUNCTION1D", "testfunction1d", "com.ralnoro.solutions.formula.test.functions.FunctionTest"},
        {"TESTFUNCTION1S", "testfunction1s", "com.ralnoro.solutions.formula.test.functions.FunctionTest"},
        {"TESTFUNCTION_EXC", "testfunction_exc", "com.ralnoro.solutions.formula.test.functions.FunctionTest"},                       
        {"VIRTUALCHILD", "virtualchild", "com.ralnoro.solutions.formula.test.functions.Virtualchild"},
        {"WTD", "wtd", "com.ralnoro.solutions.formula.test.functions.Wtd"},
        {"YTD", "ytd", "com.ralnoro.solutions.formula.test.functions.Ytd"},
    };
}
