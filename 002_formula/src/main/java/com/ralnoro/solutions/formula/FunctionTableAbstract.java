package com.ralnoro.solutions.formula;

import java.util.Arrays;

/**
 *	This abstract class provides a table-driven lookup of the class and method that implement 
 *	a Formula function.
 *	<p>
 *	Subclasses implement <code>getFunctionTable()</code>, which returns a two-dimensional array 
 *	describing the functions, and the methods that describe special parameter handling.
 */
 
public abstract class FunctionTableAbstract {
	
	// Codes describing special treatment of functions
    public final int FunctionIsNotSpecial = 0;
    /**
     * The codes are distinct powers of two, so they can be combined as bit flags, for example 1 |
     * 4 = 5 for an object-reference parameter plus a WHERE clause; 0 means no flag is set.
     */
    public final int ParameterIsObjectReference = 1;
    public final int FunctionHasDirectAccessTable = 2;
    public final int ParameterIsWhereClause = 4;
    public final int ParameterIsNotObjectReference = 8;
    public final int ParameterHasDimensionType = 16;

				
	/**
     *  Returns the Formula function table.
     *
	 *	@return				an array of function descriptions.  Column 0 holds the Formula function name; 
	 *						<code>findImplementingClassMethod</code> also reads columns 1 and 2.
	 */
     public abstract String[][] getFunctionTable();
	 
	/**
	 *	Given the name of a function, this method returns an integer code that determines whether the 
	 *	function requires special treatment for some of its parameters.
	 *	
	 *	@param	functionName	the name of the function.
	 *
	 *	@return					an integer that explains the function's special treatment of parameters.
	 */
	 public abstract int whichSpecialModel(String functionName);
	 
	/**
	 *	Returns what parameters (if any) require an object instead of a number, string, or Boolean value.
	 *
	 *	@param	functionName	the string name of the function.
	 *
	 *	@return					a Boolean array that indicates whether parameters require object references. 
	 *							Each <code>true</code> value indicates this parameter location.
	 */
	 public abstract boolean[] parameterIsObjectReference(String functionName);
	 
	 /**
	 *	Returns what parameters (if any) require a WHERE clause.
	 *
	 *	@param	functionName	the string name of the function.
	 *
	 *	@return					a Boolean array that indicates whether parameters require a table and WHERE clause. 
	 *							Each <code>true</code> value indicates this parameter location.
	 */
	 public abstract boolean[] parameterIsWhereClause(String functionName);
	 
	 
   /**
	 *	Extracts the function names (column 0) from a Formula function table.
	 *
	 *	@param	inputTable		the Formula function table.
	 *
	 *	@return   the function names, in table order.
	 */
	public String[] getNameTable(String[][] inputTable) {
		// Every row must have a column 0, and the result keeps table order, so it is sorted only
		// if the table is.
		String[] nameTable = new String[inputTable.length];
		for (int i = 0; i < nameTable.length; ++i)
			nameTable[i] = inputTable[i][0];
		return nameTable;
	}
	  
  /**
   *	Looks up the specified function name in the Formula function table and returns the 
   *	corresponding class/method entries.
   *
   *	@param	functionName		the name of the function; it is matched in upper case.
   *
   *	@param	inputTable		the Formula function table.
   *
   *	@param	nameTable		the sorted function names used for the binary search.
   *
   *	@return				<code>null</code> if the function name isn't found; otherwise a two-element 
   * 						array holding column 2 followed by column 1 of the matching table row.
	 */
	public String[] findImplementingClassMethod(String functionName, String[][] inputTable, String[] nameTable) {
		
		// Lookup is case-insensitive; the search is binary.
		String upperCaseFunctionName = functionName.toUpperCase();
	
		// INT is looked up as INTVALUE, so the table needs an INTVALUE row, and a row named INT is
		// never found.
		if (upperCaseFunctionName.equals("INT"))
			upperCaseFunctionName = "INTVALUE";
			
		// Binary search needs nameTable in ascending String order, and the found index is also
		// used to index inputTable, so both must list the rows in the same order. If a name
		// appears twice, either row may be returned.
		int index = Arrays.binarySearch(nameTable, upperCaseFunctionName);
		if (index < 0)
			return null;

		// Matching rows need at least three columns, or this throws
		// ArrayIndexOutOfBoundsException.
		String methodName = (inputTable[index])[2];
		String functionTypeName = (inputTable[index])[1];
		
	    Object classMethodString = null;								 
	         								 
  		// The output order is column 2 first, then column 1, the reverse of the table layout.
  		String[] methodTable = new String[2];
	    methodTable[0] = methodName;
	    methodTable[1] = functionTypeName;
		return methodTable;
	}	
}
