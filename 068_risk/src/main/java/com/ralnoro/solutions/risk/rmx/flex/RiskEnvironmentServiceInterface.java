/*
 * Declares a single call that returns time grids as a string-keyed map.
 */
package com.ralnoro.solutions.risk.rmx.flex;

import java.util.Map;

public interface RiskEnvironmentServiceInterface {
	public Map<String, Object> getTimeGrids() throws Exception;

}
