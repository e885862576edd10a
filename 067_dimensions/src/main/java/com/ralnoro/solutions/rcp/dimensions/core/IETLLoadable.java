/*
 * Declares a single accessor for an implementing object's DimensionID.
 */
package com.ralnoro.solutions.rcp.dimensions.core;

import com.ralnoro.solutions.odcs.client.model.DimensionID;

public interface IETLLoadable {

	public DimensionID getDimensionId();
}
