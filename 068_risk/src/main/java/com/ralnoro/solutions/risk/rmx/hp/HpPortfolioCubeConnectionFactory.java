/*
 * Contract for turning a portfolio id within a session into an opened cube handle.
 */
package com.ralnoro.solutions.risk.rmx.hp;

import com.ralnoro.risk.common.RiskSession;

public interface HpPortfolioCubeConnectionFactory {
	public Object open(RiskSession session, int portfolioId) throws Exception;
}
