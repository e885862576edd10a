package com.ralnoro.solutions.risk.data;

import com.ralnoro.risk.common.RiskSession;
import com.ralnoro.risk.common.data.DataConnection;

/**
 * Interface that provides access to portfolio tables exposed as HP risk views.
 * 
 *
 */
public interface HpPortfolioDataConnectionFactory {
	
	/**
	 * Opens a connection to a portfolio view exposed by the HP Risk cube.
	 * @param session The session
	 * @param portfolioId The id of the portfolio according to the <PortfolioManager>.
	 * @param pageSize The number of rows in a page
	 * @return a connection to the portfolio view
	 * @throws Exception 
	 */
	public DataConnection open(RiskSession session,int portfolioId, int pageSize)throws Exception;

}
