package com.ralnoro.solutions.risk.rmx;

import com.ralnoro.risk.common.RiskSession;

import java.util.Map;

/**
 * Implementers of this interface save some set of values to permanent storage
 * and retrieve those values
 */
public interface RmxOptionsStore {
	/**
	 * Implementers of this interface save some type of values to permanent storage
	 * @param session The user session
	 * @param options options being saved
	 * @throws Exception the exception 
	 */
	public void save(RiskSession session, Map<String, String> options) throws Exception;
	/**
	 * Implementers of this interface load previously saved values from permanent storage
	 * @param session The user session
	 * @return the previously saved options
	 * @throws Exception the exception 
	 */
	public Map<String, String> load(RiskSession session) throws Exception;
}
