/*
 * Lets clients open a portfolio cube and then filter, page through and close portfolio data
 * connections that are held in the session under a string id. openPortfolioCube requires an open
 * playpen and returns the factory's handle; the other calls find a connection by conId through
 * SessionUtil.
 */
package com.ralnoro.solutions.risk.rmx.flex;

import com.ralnoro.risk.common.RiskSession;
import com.ralnoro.risk.common.data.DataConnection;
import com.ralnoro.risk.common.data.DataConnectionFactory;
import com.ralnoro.risk.common.data.QueryOptions;
import com.ralnoro.solutions.risk.flex.BlazeProxy;
import com.ralnoro.solutions.risk.rmx.Playpen;
import com.ralnoro.solutions.risk.rmx.SessionStateManager;
import com.ralnoro.solutions.risk.rmx.SessionUtil;
import com.ralnoro.solutions.risk.rmx.hp.HpPortfolioCubeConnectionFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class PortfolioService extends BlazeProxy<DataConnectionFactory> {
	private Logger log = Logger.getLogger(PortfolioService.class);
	
	private SessionStateManager _sessionStateManager;
	private HpPortfolioCubeConnectionFactory _hpPortfolioCubeConnectionFactory;
	
	public Object openPortfolioCube(int portfolioId) throws Exception {
		RiskSession session = getSession();
		Playpen playpen = _sessionStateManager.getPlaypenContext(session);
		if (playpen == null) {
			throw new IllegalStateException();
		}
	
		// The handle is returned unchanged; no connection is registered or tracked here.
		Object handle = _hpPortfolioCubeConnectionFactory.open(session, portfolioId);
		return handle;
	}
	
	/**
	 * Builds QueryOptions from the filter, column criteria and ordering, and returns the row count
	 * the connection reports after applying them; an unknown conId fails with
	 * IllegalArgumentException.
	 */
	public int applyViewCriteria(String conId, String adhocFilter, String columnCriteria, String orderByClause) throws Exception {
		RiskSession session = getSession();
		DataConnection connection = SessionUtil.getPortfolioDataConnection(session, conId);
		if (connection == null) {
			throw new IllegalArgumentException("Connection not found");
		}
		int nrows = connection.applyQueryOptions(new QueryOptions(adhocFilter, columnCriteria, orderByClause));
		return nrows;
	}
	
	/**
	 * Returns the requested page's rows together with the conId and pageNo that were asked for; an
	 * unknown conId fails with IllegalArgumentException.
	 */
	public Map<String, Object> readPortfolioPage(int pageNo, String conId) throws Exception {
		log.debug("Reading page " + pageNo);
		RiskSession session = getSession();
		DataConnection connection = SessionUtil.getPortfolioDataConnection(session, conId);
		if (connection == null) {
			throw new IllegalArgumentException("Connection not found");
		}
		Map<String, Object> result = new HashMap<String, Object>();
		List<Object[]> data = connection.readPage(pageNo);
		result.put("data", data);
		result.put("id", conId);
		result.put("pageNo", pageNo);
		return result;
	}
	
	/**
	 * An id with no connection does nothing; a known connection is closed before its entry is
	 * removed from the map SessionUtil returned, so a later call with the same id is a no-op.
	 */
	public void closeDataConnection(String conId) throws Exception {
		RiskSession session = getSession();
		Map<String, DataConnection> connections = SessionUtil.getPortfolioDataConnections(session);
		DataConnection connection = connections.get(conId);
		if (connection != null) {
			connection.close();
			connections.remove(conId);
		}
	}
	
	public void setHpPortfolioCubeConnectionFactory(HpPortfolioCubeConnectionFactory factory) {
		_hpPortfolioCubeConnectionFactory = factory;
	}
	
	public void setSessionStateManager(SessionStateManager manager) {
		_sessionStateManager = manager;
	}
}
