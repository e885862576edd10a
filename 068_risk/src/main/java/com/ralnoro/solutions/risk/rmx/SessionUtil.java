/*
 * Static accessors that keep the playpen, the active entity and the portfolio data connections as
 * attributes of a RiskSession, so every caller sharing a session sees the same values.
 */
package com.ralnoro.solutions.risk.rmx;

import com.ralnoro.risk.common.RiskSession;
import com.ralnoro.risk.common.data.DataConnection;

import java.util.HashMap;
import java.util.Map;

/**
 * Provides a central location for methods related to the active entity and/or playpen from the session   
 */
public class SessionUtil {
	private static final String PLAYPEN_KEY = "current.playpen";
	
	private static final String PORTFOLIO_DATA_CONNECTIONS = "portfolio.data.connections";
	
	public static Playpen getPlaypenContext(RiskSession session) {
		return (Playpen) session.getAttribute(PLAYPEN_KEY);
	}
	
	public static void setPlaypenContext(RiskSession session, Playpen playpen) {
		 session.setAttribute(PLAYPEN_KEY, playpen);
	}

	public static void setActiveEntity(RiskSession session,
			UserEntityContext userEntityContext) {
		 // The entity is stored under the UserEntityContext class name, so a session holds at most
		 // one active entity.
		 session.setAttribute(UserEntityContext.class.getName(), userEntityContext);
	}
	
	public static UserEntityContext getActiveEntity(RiskSession session) {
		return (UserEntityContext) session.getAttribute(UserEntityContext.class.getName());
	}
	
	public static Map<String, DataConnection> getPortfolioDataConnections(RiskSession session) {
		Map<String, DataConnection> connections = (Map<String,DataConnection>)
			session.getAttribute(PORTFOLIO_DATA_CONNECTIONS);
		// The map is created and stored on first use, so later calls return that same instance and
		// entries added by callers persist in the session.
		if (connections == null) {
			connections = new HashMap<String, DataConnection>();
			session.setAttribute(PORTFOLIO_DATA_CONNECTIONS, connections);
		}
		return connections;
	}
	
	
	public static DataConnection getPortfolioDataConnection(RiskSession session, String connectionId) {
		Map<String, DataConnection> connections = getPortfolioDataConnections(session);
		// Returns null when no connection is registered for the id.
		return connections.get(connectionId);
		
	}
	
	

}
