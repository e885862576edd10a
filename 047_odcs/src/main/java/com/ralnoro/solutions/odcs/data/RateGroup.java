/*
 * Abstract versioned entity identified by a code, the base for rate groups.
 */
package com.ralnoro.solutions.odcs.data;

public abstract class RateGroup extends TypicalVersionedEntity {

	RateGroup(){}
	public RateGroup(String code){
		super(code);
	}
}
