package com.ralnoro.solutions.odcs.formulas.functions;

/**
 * This function class represents a relative dimension reference to the member's
 * parent for an implicitly specified dimension type.  The function transforms
 * the member index from the implicit source dimension type to the corresponding
 * parent member index in the same dimension.  Failure conditions include the lack of a
 * defined parent member.
 *
 */
public final class Parent extends Ancestor {
	
	
	/**
	 * Class constructor.
	 * 
	 * @param dimTypeCode the implicit dimension type code for which this function transforms
	 *        member index references
	 */
	public Parent(String dimTypeCode) {
		// One generation up with no fallback generations.
		super(dimTypeCode, 1, 0);
	}

	/**
	 * fallbackGens is handed to Ancestor unchanged; the generation count stays 1.
	 */
	public Parent(String dimTypeCode, int fallbackGens) {
		super(dimTypeCode, 1, fallbackGens);
	}

	public Parent(NestableIndexFunction nestedFunction) {
		super(nestedFunction, 1, 0);
	}
	
	public Parent(NestableStringFunction nestedFunction) {
		// Same as the two-argument form with no fallback generations.
		this(nestedFunction, 0);
	}
	
	public Parent(NestableStringFunction nestedFunction, int fallbackGens) {
		super(nestedFunction, 1, fallbackGens);
	}
	
	public Parent(NestableIndexFunction nestedFunction, int fallbackGens) {
		super(nestedFunction, 1, fallbackGens);
	}
	
}
