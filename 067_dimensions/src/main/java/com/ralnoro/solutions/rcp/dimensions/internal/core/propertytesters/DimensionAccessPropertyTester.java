package com.ralnoro.solutions.rcp.dimensions.internal.core.propertytesters;

import com.ralnoro.solutions.rcp.dimensions.internal.core.DimensionsRoleUtils;

import org.eclipse.core.expressions.PropertyTester;

/**
 * The <code>DimensionAccessPropertyTester</code> allows the ability to determine if the current user can edit
 * dimensions.
 * 
 * 
 */
public class DimensionAccessPropertyTester extends PropertyTester {

	/** The dimensions access property. */
	private static final String DIMENSIONS_ACCESS_PROPERTY_NAME = "canEditDimensions";

	/** {@inheritDoc} */
	@Override
	public boolean test(Object receiver, final String property, Object[] args, Object expectedValue) {
		// Neither the receiver nor the expected value is consulted. The result depends only on the
		// current user's right to edit the dimensions workspace.
		if (DIMENSIONS_ACCESS_PROPERTY_NAME.equals(property)) {
			return DimensionsRoleUtils.canEditDimensionsWorkspace();
		}
		return false;
	}

}
