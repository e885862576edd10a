/*
 * Opens a portfolio as a data connection. It looks up the portfolio record, opens that record's HP
 * Risk cube (with the portfolio's filter when one is set), and wraps the returned handle in an
 * HpPortfolioDataConnection with the requested page size. The portfolio manager and risk services
 * must be injected first.
 */
package com.ralnoro.solutions.risk.data;

import com.ralnoro.analytics.riskhp.mid.HPRiskServicesInterface;
import com.ralnoro.analytics.riskhp.mid.data.HpPortfolioDataConnection;
import com.ralnoro.analytics.riskhp.mid.requests.OpenCubeRequest;
import com.ralnoro.risk.common.RiskSession;
import com.ralnoro.risk.common.data.DataConnection;
import com.ralnoro.solutions.risk.rmx.PortfolioManager;

import java.util.Map;

/**
 * Portfolio connection factory that knows how to open a portfolio via the HP Risk cube. 
 * 
 * @see HpPortfolioDataConnection
 *
 */
public class DefaultHpPortfolioDataConnectionFactory implements
		HpPortfolioDataConnectionFactory {
	/**
	 * Keys read from the portfolio map returned by the portfolio manager.
	 */
	private static final String FILTER_NAME_KEY = "filter_name";
	private static final String CUBE_KEY = "cube";
	
	private HPRiskServicesInterface _hpRisk;
	private PortfolioManager _portfolioManager;
	
	
	public DataConnection open(RiskSession session, int portfolioId, int pageSize) throws Exception {
		Map<String,Object> portfolio = _portfolioManager.getPortfolio(session, portfolioId);
		String cubeName = (String) portfolio.get(CUBE_KEY);
		 
		OpenCubeRequest openRequest = new OpenCubeRequest(cubeName, 4);
		String filterName = (String) portfolio.get(FILTER_NAME_KEY);
		// A null or empty filter name opens the cube without a portfolio filter.
		if (filterName != null && filterName.length() > 0) {
			openRequest.setParm("portfolioFilter", filterName);
		}
		Object handle = _hpRisk.openCube(openRequest);
		// The connection reads through the cube handle opened above, using the same services
		// instance.
		DataConnection con = new HpPortfolioDataConnection(_hpRisk, handle, cubeName, pageSize) ;
		return con;
	}

	public void setHpRiskServices(HPRiskServicesInterface hpRisk) {
		_hpRisk=hpRisk;
		
	}

	public void setPortfolioManager(PortfolioManager manager) {
		_portfolioManager=manager;
	}

}
