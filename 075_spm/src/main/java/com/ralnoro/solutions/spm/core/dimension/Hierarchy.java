/*
 * Value object holding a hierarchy's id, code, name and description.
 */
package com.ralnoro.solutions.spm.core.dimension;

public class Hierarchy extends DimensionEntityBase {
	
	public Hierarchy(int id, String code, String name, String description) {
		super(id, code, name, description);
	}

}
