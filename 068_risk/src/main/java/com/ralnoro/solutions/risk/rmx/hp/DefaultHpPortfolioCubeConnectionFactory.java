/*
 * Opens a cube for a portfolio. The portfolio record comes from the portfolio manager, and its
 * cube name and optional filter go into an open request. The HP risk service then returns an
 * opaque handle. Both collaborators are injected through setters and must be set before open is
 * called.
 */
package com.ralnoro.solutions.risk.rmx.hp;

import com.ralnoro.analytics.riskhp.mid.HPRiskServicesInterface;
import com.ralnoro.analytics.riskhp.mid.requests.OpenCubeRequest;
import com.ralnoro.risk.common.RiskSession;
import com.ralnoro.solutions.risk.rmx.PortfolioManager;

import java.util.Map;

public class DefaultHpPortfolioCubeConnectionFactory implements
		HpPortfolioCubeConnectionFactory {
	
	private HPRiskServicesInterface _hpRisk;
	private PortfolioManager _portfolioManager;
	
	public Object open(RiskSession session, int portfolioId) throws Exception {
		Map<String,Object> portfolio = _portfolioManager.getPortfolio(session, portfolioId);
		
		String cubeName = (String)portfolio.get("portfolio_cube");
		OpenCubeRequest openRequest = new OpenCubeRequest(cubeName, 4);
		
		String filterName = (String)portfolio.get("filter_name");
		// A null or empty filter name leaves the request without a portfolioFilter parameter.
		if (filterName != null && filterName.length() > 0) {
			openRequest.setParm("portfolioFilter", filterName);
		}
		
		Object handle = _hpRisk.openCube(openRequest);
		return handle;
	}
	
	public void setHpRiskServices(HPRiskServicesInterface hpRisk) {
		this._hpRisk = hpRisk;
	}
	
	public void setPortfolioManager(PortfolioManager manager) {
		this._portfolioManager = manager;
	}

}
