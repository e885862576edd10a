package com.ralnoro.solutions.risk.rmx.datamart;

import com.ralnoro.risk.common.RiskSession;
import com.ralnoro.risk.common.mva.MvaBridge;
import com.ralnoro.risk.common.mva.SubmitUtils;
import com.ralnoro.risk.common.util.DefaultLock;
import com.ralnoro.risk.common.util.Lockable;
import com.ralnoro.solutions.risk.rmx.SessionUtil;
import com.ralnoro.solutions.risk.rmx.UserEntityContext;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Provides access to the Solution Enrichment Data Mart (SEDM). See <code>DefaultPrivateSolutionDataMart</code> 
 * for the private data mart.
 */
public class DefaultSolutionDataMart extends MvaBridge implements
		SolutionDataMart {

	/** SWS name for getting the run date for the solution data mart */
	private static final String SDM_RUN_DATE_RETRIEVER = "sdmRunDateRetriever";
	/** SWS name for getting the config versions for a component and config set */
	private static final String CONFIG_VERSION_RETRIEVER_FOR_COMPONENT_AND_CONFIG_SET = "configVersionRetrieverForComponentAndConfigSet";
	/** SWS name for getting the config sets for a component */
	private static final String CONFIG_SET_FOR_COMPONENT_RETRIEVER = "configSetForComponentRetriever";

	/** lock for SEDM */
	private Lockable<RiskSession> _lock = ((Lockable<RiskSession>) new DefaultLock(this));

	public DefaultSolutionDataMart() {
		super();
	}

	/**
	 * @see SolutionDataMart#getConfigurationSetsForComponent(RiskSession, String)
	 */
	public List<Map<String, Object>> getConfigurationSetsForComponent(com.ralnoro.risk.common.RiskSession session,
			String component)
			throws Exception {
		// The component is upper-cased before escaping. A null component is sent as an empty
		// COMPONENT argument.
		if (component!=null) {
			component = component.toUpperCase();
		}
		UserEntityContext context = SessionUtil.getActiveEntity(session);
    	// An active entity is required before any SAS request is sent.
    	if (context==null) {
    		throw new IllegalStateException("User entity context has not been set");
    	}
		Map<String,Object> args = new HashMap<String, Object>();
		if (component!=null) {
			args.put("COMPONENT", SubmitUtils.escapeForMacroArgument(component));
		}
		else {
			args.put("COMPONENT", "");
		}
		
		return executeWithTableResult(session, CONFIG_SET_FOR_COMPONENT_RETRIEVER, args);
	}
	
	/**
	 * @see SolutionDataMart#getConfigurationForConfigSetAndComponent(RiskSession, String, String)
	 */
	public List<Map<String, Object>> getConfigurationForConfigSetAndComponent(com.ralnoro.risk.common.RiskSession session,
			String configSet, String component)
			throws Exception {
		// Blank or whitespace-only values are rejected, but the untrimmed value is what gets sent.
		if (configSet==null || configSet.trim().length()<1) {
			throw new IllegalArgumentException("configSet must be specified");
		}
		if (component==null || component.trim().length()<1) {
			throw new IllegalArgumentException("component must be specified");
		}
		UserEntityContext context = SessionUtil.getActiveEntity(session);
    	if (context==null) {
    		throw new IllegalStateException("User entity context has not been set");
    	}
		Map<String,Object> args = new HashMap<String, Object>();
		args.put("CONFIGSET", SubmitUtils.escapeForMacroArgument(configSet));
		// Only the component is upper-cased; the config set keeps its case.
		args.put("COMPONENT", SubmitUtils.escapeForMacroArgument(component.toUpperCase()));
		return executeWithTableResult(session, CONFIG_VERSION_RETRIEVER_FOR_COMPONENT_AND_CONFIG_SET, args);
	}
	
	/**
	 * Gets the <code>RiskSession</code> that currently holds the lock.
	 * 
	 * @return the current holder. May be <code>null</code>.
	 */
	public synchronized RiskSession getLockHolder() {
		// Synchronized on this object. Returns null when no session holds the lock.
		return _lock.getLockHolder();
	}
	
	
	public Map<String, Object> getRunDate(com.ralnoro.risk.common.RiskSession session) throws Exception {
		// Called without arguments, and the result map is returned unchanged.
		Map<String,Object> m = executeWithMapResult(session, SDM_RUN_DATE_RETRIEVER, 
				null);
		
		return m;
	}
}
