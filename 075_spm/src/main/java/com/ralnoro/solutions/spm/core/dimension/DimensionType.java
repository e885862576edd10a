/*
 * Value object holding a dimension type's id, code, name and description.
 */
package com.ralnoro.solutions.spm.core.dimension;

public class DimensionType extends DimensionEntityBase {
	
	public DimensionType(int id, String code, String name, String description) {
		super(id, code, name, description);
	}

}
