package com.ralnoro.solutions.spm.core.formula;

import com.ralnoro.solutions.formula.FunctionTableAbstract;

import java.util.ArrayList;

/**
 * This class implements the <code>FunctionTableInterface</code> methods for SPM.
 */
public final class FormulaFunctionTable 
	extends FunctionTableAbstract 
	{
    
    /**
     * Returns the FUNCTION table implemented by clients.
     *
     * @return FUNCTION table.
     */
    public String[][] getFunctionTable() {
        return m_FunctionTable;
    }
    
    /**
     * Returns the following values are used to indicates the caller which model
     * of FUNCTION to use in lieu of the default corresponding function
     */
    public int whichSpecialModel( String functionN)
    {
    	// Zero means the function uses the default model.
    	int retVal = 0;
    	    	
    	// Add functions based on overridden models
       	
    	if ( functionN.equalsIgnoreCase(EnumFunction.CHILDREN.getFunctionName()))
       		retVal = 1;
       	
       	else if (functionN.equalsIgnoreCase(EnumFunction.RANGE.getFunctionName()))
       		retVal = 1;
       	
       	else if ( functionN.equalsIgnoreCase(EnumFunction.ATTRIBUTEISME.getFunctionName()))
       		retVal = 1;
       	
       	else if ( functionN.equalsIgnoreCase(EnumFunction.MYATTRIBUTE.getFunctionName()))
       		retVal = 1;
       	
       	else if ( functionN.equalsIgnoreCase(EnumFunction.ATTRIBUTE.getFunctionName()))
       		retVal = 1;
       	
       	else if ( functionN.equalsIgnoreCase(EnumFunction.CURRENT.getFunctionName()))
       		retVal = 16; 
       	
       	
       	return(retVal);
    }
    
    /**
     * Returns boolean array that indicates whether a the corresponding parameter argument is
     * is an object reference, such as a table name, period or dimension.
     * For example, the function <code>getCell()</code> expects a table name
     * as the first argument of the function. As such, position 0 of the array
     * has to be set to true.
     *
     * @param functionName function name implemented within this class.
     * @return array of boolean elements; position n has true if the
     *       parameter argument at postion n-1 is an object reference; otherwise false.
     */
    public boolean[] parameterIsObjectReference(String functionName) {
    	
    	// Only the listed functions flag their single first argument as an object reference; all
    	// others return null.
    	boolean[] paramFlags = null;
    	
    	if ( functionName.equalsIgnoreCase(EnumFunction.CHILDREN.getFunctionName()))
    	{
    		paramFlags = new boolean[1];
    		paramFlags[0] = true;
    	}
       	
       	else if ( functionName.equalsIgnoreCase(EnumFunction.RANGE.getFunctionName()))
       	{
    		paramFlags = new boolean[1];
    		paramFlags[0] = true;
       	}
       	
       	else if ( functionName.equalsIgnoreCase(EnumFunction.ATTRIBUTEISME.getFunctionName()))
       	{
    		paramFlags = new boolean[1];
    		paramFlags[0] = true;
       	}
       	
       	else if ( functionName.equalsIgnoreCase(EnumFunction.MYATTRIBUTE.getFunctionName()))
       	{
    		paramFlags = new boolean[1];
    		paramFlags[0] = true;
       	}
       	
       	else if ( functionName.equalsIgnoreCase(EnumFunction.ATTRIBUTE.getFunctionName()))
       	{
    		paramFlags = new boolean[1];
    		paramFlags[0] = true;
       	}

    	
    	// other functions are left null; the parser defaults
    	// those not specified to false.
        return paramFlags;
    }
    
    /**
     * Returns boolean array that indicates a which corresponding parameter argument is       
	 * a <code>where</code> clause expression.
     *
     * @param functionN function name implemented within this class.
     * @return always null for SPM.
     */
    public boolean[] parameterIsWhereClause(String functionN) {
        // Null tells the parser no parameter is a where clause.
        boolean[] bool = null;
        return bool;
    }
        
    
    /**
     * Validates the property of the argument of a SAS Formula function.
	 * Only required for multi-dimensional functions.
	 *
     * @param functionName function name being parsed.
	 * @param parameterArrayList parameter list
     * @return always returns false for SPM.
     */
	public boolean allPametersPropertiesValidated( String functionName, 
													ArrayList parameterArrayList ) 
    {
		// Always false for SPM, so no argument properties are reported as validated.
		boolean isValid = false;
		
		return (isValid);
	}
	    
            
    /**
     * Returns the language specific pass-through of a given function.
     *
	 * @param functionN function name being parsed.
	 * @param oPList parameter list
     * @return always returns null for SPM.
     */
    public String getLanguageSpecificPassThrough(String functionN, ArrayList oPList) 
    {
    	return null;
   	}
    
    /**
     * Each row is the upper-case function name, the function name as given and its implementing
     * class; TEST_FUNC and TEST_FUNC_EXC are registered like the rest.
     */
    private String[][] m_FunctionTable= 
    {
      { 
    	  EnumFunction.ATTRIBUTE.getFunctionName().toUpperCase(),
    	  EnumFunction.ATTRIBUTE.getFunctionName(),
    	  EnumFunction.ATTRIBUTE.getImplClass()
      },
      { 
    	EnumFunction.ATTRIBUTEISME.getFunctionName().toUpperCase(),
    	EnumFunction.ATTRIBUTEISME.getFunctionName(),
    	EnumFunction.ATTRIBUTEISME.getImplClass()
      },
      { 
    	EnumFunction.CHILDREN.getFunctionName().toUpperCase(),
    	EnumFunction.CHILDREN.getFunctionName(),
    	EnumFunction.CHILDREN.getImplClass()
      },
      { 
    	EnumFunction.CURRENT.getFunctionName().toUpperCase(),
    	EnumFunction.CURRENT.getFunctionName(),
    	EnumFunction.CURRENT.getImplClass()
      },
      { 
    	EnumFunction.MYATTRIBUTE.getFunctionName().toUpperCase(),
    	EnumFunction.MYATTRIBUTE.getFunctionName(),
    	EnumFunction.MYATTRIBUTE.getImplClass()
      },
      { 
    	EnumFunction.RANGE.getFunctionName().toUpperCase(),
    	EnumFunction.RANGE.getFunctionName(),
    	EnumFunction.RANGE.getImplClass()
      },
      {
    	EnumFunction.TEST_FUNC.getFunctionName().toUpperCase(),
   		EnumFunction.TEST_FUNC.getFunctionName(),
   		EnumFunction.TEST_FUNC.getImplClass()    	  
      },
      {
    	EnumFunction.TEST_FUNC_EXC.getFunctionName().toUpperCase(),
   		EnumFunction.TEST_FUNC_EXC.getFunctionName(),
   		EnumFunction.TEST_FUNC_EXC.getImplClass()    	  
      },
    };

}
