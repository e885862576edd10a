package com.ralnoro.solutions.odcs.formula;

/**
 * Holds the dimension names and values of a formula operand,
 * together with its table or function.
 */
public class ODCSFormulaOperand {

	
	/**
	 * Position i of dimNameArray pairs with position i of dimValueArray.
	 */
	String[] dimNameArray = null;
	String[] dimValueArray = null;
	String tableOrFunction = null;
	
	public ODCSFormulaOperand(String[] dimNameArray,String[] dimValueArray,String tableOrFunction){
		this.dimNameArray = dimNameArray;
		this.dimValueArray = dimValueArray;
		this.tableOrFunction = tableOrFunction;
	}
	
	public String[] getDimNameArray(){
		return this.dimNameArray;
	}
	
	public String[] getDimValueArray(){
		return this.dimValueArray;
	}
	
	public String getTableOrFunction(){
		return this.tableOrFunction;
	}

}
