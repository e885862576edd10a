package com.ralnoro.solutions.itms.omil;

/**
 * 
 * This represents an interface that can convert metadata information into
 * a namespace to a SAS function call, SAS macro, or some other mechanism
 * that represents the semantics of the class that implements the interface,
 */
public interface PrivateCodeInterface
{

	
	/**
	 * Initialize generation of SAS code to represent the implementor.
	 */
	public void initializePrivateCode();

	/**
	 * Produces a block of code into the buf that represents the semantics of the implementor. For example,
	 * if this object were a transformation that sums between two numbers, the buf buffer would contain
	 * the SAS code necessary to sum numeric values in a SAS analysis variable.
	 * @param buf the StringBuffer that will be populated with the generated code.
	 */
	public void generatePrivateCode(StringBuffer buf);

}
