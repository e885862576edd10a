package com.ralnoro.solutions.formula;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * This interface allows Formula to read data without explicitly binding to a particular data API.
 * An implementation of this interface provides the checking and getting of scalar values, cell
 * values of multidimensional arrays, dimensions and dimension elements that a Formula refers to.
 * <p>
 * Formula calls the methods of an implementation of this interface to get the value of a
 * Formula and to validate it.
 *
 * @see Formula
 * @see FormulaIO
 */
public interface FormulaCallBackInterface {

	/**
	 * Returns the object that is passed into this interface from the caller.
	 * 
	 * @return the object that was passed into this interface from the caller.
	 *
	 */
	public Object getClientInfo();

	/**
	 * Returns the number value of the scalar.
	 *
	 * @param symbolName			the name of the scalar.
	 *
	 * @return						the number value of the scalar.
	 *
	 * @exception Exception			if the scalar has a string or Boolean value or if an 
	 * 								unexpected event occurs.
	 */
	public double getSymbolValueN(String symbolName) throws Exception;

	/**
	 * Returns the string value of the scalar.
	 *
	 * @param symbolName			the name of the scalar.
	 *
	 * @return						the string value of the scalar.
	 *
	 * @exception Exception			if the scalar has a number or Boolean value or if an 
	 * 								unexpected event occurs.
	 */
	public String getSymbolValueC(String symbolName) throws Exception;
	
	/**
	 * Returns the Boolean value of the scalar.
	 *
	 * @param symbolName			the name of the scalar.
	 *
	 * @return						the Boolean value of the scalar.
	 *
	 * @exception Exception			if the scalar has a number or string value or if an unexpected 
	 * 								event occurs.
	 */
	public boolean getSymbolValueB(String symbolName) throws Exception;
	
	/**
	 * Returns the full name of the scalar.
	 *
	 * @param symbolName			the name of the scalar.
	 *
	 * @return						the full name of the scalar.
	 */
	public String getSymbolName(String symbolName);
	
	/**
	 * Returns whether the specified scalar exists in the database.
	 *
	 * @param symbolName			the name of the scalar.
	 * 
	 * @return						<code>true</code> if the scalar exists in the database.
	 */
	public boolean isValidSymbol(String symbolName);
	
	/**
	 * Indicates whether the <code>subSymbol0</code> is directly followed by the 
	 * <code>subSymbol1</code> in the database.
	 * 
	 * @param subSymbol0			the first scalar.
	 * @param subSymbol1			the second scalar.
	 *
	 * @return						<code>true</code> if the scalar exists in the database and 
	 * 								<code>subSymbol0</code> is directly followed by 
	 * <code>subSymbol1</code>.
	 */
	public boolean isValidSymbolOrder(String subSymbol0, String subSymbol1);
	
	/**
	 * Returns a number array to represent an element or a range of number elements.
	 *
	 * @param name0					the name of the scalar to represent an element.
	 * @param name1					the name of the scalar to represent a range of number elements.
	 * 
	 * @return						an array to represent an element or a range of number elements.
	 *
	 * @exception Exception			if a value type of the scalar isn't number or if an error occurs.
	 */
	public double[] getRange(String name0, String name1) throws Exception;
	
	/**
	 * Returns whether a scalar value type is number.
	 *
	 * @param symbolName			the name of the scalar.
	 *
	 * @return						<code>true</code> if a value type of the scalar is number.
	 */
	public boolean isNumeric(String symbolName);

	/**
	 * Returns whether a scalar value type is string.
	 *
	 * @param symbolName			the name of the scalar.
	 *
	 * @return						<code>true</code> if a value type of the scalar is string.
	 */
	public boolean isString(String symbolName);

	/**
	 * Returns whether a scalar value type is Boolean.
	 *
	 * @param symbolName			the name of the scalar.
	 *
	 * @return						<code>true</code> if a value type of the scalar is Boolean.
	 */
	public boolean isBoolean(String symbolName);
		
	/**
	 * Returns a cell array that lexically represents a multidimensional array position.
	 *
	 * @return						a cell array that lexically represents a multidimensional array 
	 * 								position.
	 */
	public Object getCurrentCellIndex();
		
	/**
	 * Returns the number value of the multidimensional array.
	 *
	 * @param cellIndex				an array that represents a unique point in the multidimensional 
	 * 								array using attributes of subscripts in lexical order.
	 * @param dimNames				the name of the array to represent the dimension name.
	 * @param dimValues				the name of the array to represent the dimension value.
	 * 
	 * @return						the number value of the multidimensional array.
	 *
	 * @exception Exception			if the multidimensional array has a string or Boolean value or if an error occurs.
	 */
	public double getCellValueN(Object cellIndex, String[] dimNames, Object dimValues) throws Exception;

	/**
	 * Returns the number value of the multidimensional array.
	 *
	 * @param cellIndex				an array that represents a unique point in the multidimensional 
	 * 								array using attributes of subscripts in lexical order.
	 * @param dimNames				the name of the array to represent the dimension name.
	 * @param dimValues				the name of the array to represent the dimension value.
	 * 
	 * @return						the number value of the multidimensional array.
	 *
	 * @exception Exception			if the multidimensional array has a string or Boolean value or if an error occurs.
	 */
	public double getCellValueN(Object cellIndex, String[] dimNames, String[] dimValues) throws Exception;
			
	/**
	 * Returns the number value of a one-dimensional array in a dimension.
	 *
	 * @param cellIndex				an array that represents a unique point in the one-dimensional 
	 * 								array using attributes of subscripts in lexical order.
	 * @param dimName				the name of the dimension for which the one-dimensional array 
	 * 								is fully qualified.
	 * 
	 * @return						the number value of the one-dimensional array.
	 *
	 * @exception Exception			if the multidimensional array has a string or Boolean value or 
	 * 								if an error occurs.
	 */
	public double getCellValueN(Object cellIndex, String dimName) throws Exception;
	
	/**
	 * Returns the string value of the multidimensional array.
	 *
	 * @param cellIndex				an array that represents a unique point in the multidimensional 
	 * 								array using attributes of subscripts in lexical order.
	 * @param dimNames				the name of the array to represent the dimension name.
	 * @param dimValues				the name of the array to represent the dimension value.
	 * 
	 * @return						the string value of the multidimensional array.
	 *
	 * @exception Exception			if the multidimensional array has a number or Boolean value or 
	 * 								if an error occurs.
	 */
	public String getCellValueC(Object cellIndex, String[] dimNames, Object dimValues) throws Exception;
	
	/**
	 * Returns the string value of the multidimensional array.
	 *
	 * @param cellIndex				an array that represents a unique point in the multidimensional 
	 * 								array using attributes of subscripts in lexical order.
	 * @param dimNames				the name of the array to represent the dimension name.
	 * @param dimValues				the name of the array to represent the dimension value.
	 * 
	 * @return						the string value of the multidimensional array.
	 *
	 * @exception Exception			if the multidimensional array has a number or Boolean value or 
	 * 								if an error occurs.
	 */
	public String getCellValueC(Object cellIndex, String[] dimNames, String[] dimValues) throws Exception;
	
	/**
	 * Returns the string value of a one-dimensional array in a dimension.
	 *
	 * @param cellIndex				an array that represents a unique point in the one-dimensional 
	 * 								array using attributes of subscripts in lexical order.
	 * @param dimName				the name of the dimension for which the one-dimensional array 
	 * 								is fully qualified.
	 * 
	 * @return						the string value of the one-dimensional array.
	 *
	 * @exception Exception			if the multidimensional array has a number or Boolean value or 
	 * 								if an error occurs.
	 */
	public String getCellValueC(Object cellIndex, String dimName) throws Exception;
		
	/**
	 * Returns the Boolean value of the multidimensional array.
	 *
	 * @param cellIndex				an array that represents a unique point in the multidimensional 
	 * 								array using attributes of subscripts in lexical order.
	 * @param dimNames				the name of the array to represent the dimension name.
	 * @param dimValues				the name of the array to represent the dimension value.
	 * 
	 * @return						the Boolean value of the multidimensional array.
	 *
	 * @exception Exception			if the multidimensional array has a number or string value or if an error occurs.
	 */
	public boolean getCellValueB(Object cellIndex, String[] dimNames, Object dimValues) throws Exception;

	/**
	 * Returns the Boolean value of the multidimensional array.
	 *
	 * @param cellIndex				an array that represents a unique point in the multidimensional 
	 * 								array using attributes of subscripts in lexical order.
	 * @param dimNames				the name of the array to represent the dimension name.
	 * @param dimValues				the name of the array to represent the dimension value.
	 * 
	 * @return						the Boolean value of the multidimensional array.
	 *
	 * @exception Exception			if the multidimensional array has a number or string value or if an error occurs.
	 */
	public boolean getCellValueB(Object cellIndex, String[] dimNames, String[] dimValues) throws Exception;
	
	/**
	 * Returns the Boolean value of a one-dimensional array in a dimension.
	 *
	 * @param cellIndex				an array that represents a unique point in the one-dimensional 
	 * 								array using attributes of subscripts in lexical order.
	 * @param dimName				the name of the dimension for which the one-dimensional array 
	 * 								is fully qualified.
	 * 
	 * @return						the Boolean value of the one-dimensional array.
	 *
	 * @exception Exception			if the multidimensional array has a number or a string value or 
	 * 								if an error occurs.
	 */
	public boolean getCellValueB(Object cellIndex, String dimName) throws Exception;
		
	/**
	 * Returns whether the specified dimension exists in the database.
	 *
	 * @param dimName				the name of the dimension.
	 * 
	 * @return						<code>true</code> if database has this dimension.
	 */
	public boolean isValidDimName(String dimName);

	/**
	 * Returns whether the specified dimension element exists in the database.
	 *
	 * @param dimName				the name of the dimension.
	 * @param dimValue				the value of the dimension element.
	 * 
	 * @return						<code>true</code> if database has this dimension element.
	 */
	public boolean isValidDimElement(String dimName, String dimValue);

	/**
	 * Indicates whether the <code>dimMember0</code> is directly followed by the 
	 * <code>dimMember1</code> in the database.
	 * 
	 * @param dimName				the name of the dimension.
	 * @param dimMember0			the value of one dimension element.
	 * @param dimMember1			the value of a second dimension element.
	 *
	 * @return						<code>true</code> if the database has the dimension and 
	 * 								<code>dimMember0</code> is directly followed by 
	 * 								<code>dimMember1</code>.
	 */
	public boolean isValidDimElementOrder(String dimName, String dimMember0, String dimMember1);

	/**
	 * Returns a number array to represent a one-dimensional array in a dimension.
	 *
	 * @param cellIndex				an array that represents a unique point in the one-dimensional 
	 * 								array using attributes of subscripts in lexical order.
	 * @param dimNames				the names of the dimensions for which the one-dimensional array 
	 * 								is fully qualified.
	 * @param start					the first elements used to construct the array.
	 * @param end					the last elements used to construct the array.
	 * 
	 * @return						an array to represent a one-dimensional array in a dimension.
	 *
	 * @exception Exception			if a value type of the array is a string or Boolean or if an error occurs.
	 */
	public double[] getDimRange(Object cellIndex, String[] dimNames, String[] start, String[] end) throws Exception;
	
	/**
	 * Returns the dimension value of the one-dimensional array, which is an element relatively 
	 * dislocated from a base element of the specified dimension.
	 *
	 * @param cellIndex				an array that represents a unique point in the one-dimensional 
	 * 								array using attributes of subscripts in lexical order.
	 * @param dimName				the name of the dimension for which the one-dimensional array 
	 * 								is fully qualified.
	 * @param base					a base element of the specified dimension.
	 * @param indicator				a number that dislocates the array from a base element; it can be 
	 * 								a positive, zero, or negative number.
	 * 
	 * @return						the dimension value.
	 *
	 * @exception Exception			if an error occurs.
	 */
	public String locateNextElementUsingRelativeIndex(Object cellIndex, String dimName, String base, int indicator) throws Exception;
	
	/**
	 * Returns whether a value type of the one-dimensional array is number.
	 *
	 * @param dimNames				the names of dimensions for which the one-dimensional array 
	 * 								is fully qualified.
	 * @param dimValues				the values of dimensions for which the one-dimensional array 
	 * 								is fully qualified.
	 * 
	 * @return						<code>true</code> if a value type of the array results in number.
	 */
	public boolean isNumeric(String[] dimNames, String[] dimValues);

	/**
	 * Returns whether a value type of the one-dimensional array is string.
	 *
	 * @param dimNames				the names of dimensions for which the one-dimensional array 
	 * 								is fully qualified.
	 * @param dimValues				the values of dimensions for which the one-dimensional array 
	 * 								is fully qualified.
	 * 
	 * @return						<code>true</code> if a value type of the array results in string.
	 */
	public boolean isString(String[] dimNames, String[] dimValues);

	/**
	 * Returns whether a value type of the one-dimensional array is Boolean.
	 *
	 * @param dimNames				the names of dimensions for which the one-dimensional array 
	 * 								is fully qualified.
	 * @param dimValues				the values of dimensions for which the one-dimensional array 
	 * 								is fully qualified.
	 * 
	 * @return						<code>true</code> if a value type of the array results in Boolean.
	 */
	public boolean isBoolean(String[] dimNames, String[] dimValues);
		
	/**
	 * Returns a dimension element label.
	 *
	 * @param dimMember				the name of a dimension element.
	 * 
	 * @return						the label of the dimension element.
	 *
	 * @exception Exception			if an error occurs.
	 */
	public String getDimElementLabel(String dimMember) throws Exception;

	/**
	 * Returns a dimension element name.
	 *
	 * @param dimMember				the label of a dimension element.
	 * 
	 * @return						the name of the dimension element. 
	 *
	 * @exception Exception			if an error occurs.
	 */
	public String getDimElementName(String dimMember) throws Exception;
	
	/**
	 * Returns the string array of user-defined names that are used in Formula.
	 *
	 * @param dimNames				the name of the dimension array.
	 * @param dimValues				the value of dimension elements array.
	 * 
	 * @return						the string array of user-defined names.
	 *
	 * @exception Exception			if an error occurs.
	 */
	public String[] getUserDefinedNames(String[] dimNames, String[] dimValues) throws Exception;
	
	/**
	 * Returns the <code>HashMap</code> that maps user-defined names to the names that are used 
	 * in the database.
	 *
	 * @param dimNames				the name of the dimension array.
	 * @param dimValues				the value of dimension elements array.
	 * @param mbr					flags for the dimension members.
	 * 
	 * @return						the HashMap that maps user-defined names to database names.
	 *
	 * @exception Exception			if an error occurs.
	 */
	public HashMap namesMapNames(String[] dimNames, String[] dimValues, boolean[] mbr) throws Exception;

	/**
	 * Returns the SQL statement object.
	 * 
	 * @return						the SQL statement object.
	 */
	public Object getSQLStatement();
	
	/**
	 * Passes the dynamic or static Formula property into this interface.  Set to <code>true</code> 
	 * if the property is static.
	 * 
	 * @see FormulaIO
	 */
	public void setIsStaticExecute(boolean isStaticExecute);
			
	/**
	 * Returns the operand list that is used in static execution.
	 *
	 * @return						the operand list that is used in static execution.
	 */
	public ArrayList getStaticExecuteOperandList();
	
	/**
	 * Returns whether the function requires special evaluation by Formula.
	 * 
	 * @param functionID			the function ID.
	 * 
	 * @param argumentLow			the first additional argument.
	 * 
	 * @param romanID				the second additional argument.
	 * 
	 * @param isEnabled				the third additional argument.
	 * 
	 * @return						whether the function requires special evaluation by the Formula.
	 */
	public boolean isSpecialFormula(String functionID, Object argumentLow, Object romanID, Object isEnabled);
}
