package com.ralnoro.storage.olap;

/**

The type of a TupleElement.

*/

public class TupleElementType {
	/**
	 * Instances exist only as the constants below. The constructor is private, so identity
	 * comparison with == is the intended test.
	 */
	private final String enum_type;
	private TupleElementType(String enumType) { 
		enum_type = enumType; 
	}

	/**
	 * Returns the display label passed to the constructor.
	 */
	@Override
	public String toString() {
		return enum_type;
	}

	/**

	A total tuple element. 

	*/
	public static final TupleElementType TOTAL = new TupleElementType("Total");


	/**

	A subtotal tuple element. 

	*/
	public static final TupleElementType SUBTOTAL = new TupleElementType("Subtotal");



	/**

	A member tuple element that represents a type of measure.

	*/
	public static final TupleElementType MEASURE = new TupleElementType("Measure");



	public static final TupleElementType UNSPECIFIED = new TupleElementType("Unspecified");
}
