/*
 * Exposes liquidity hedging strategy operations to remote callers, mostly by passing the caller's
 * session on to the liquidation hedging manager. Nearly every public method first gets the session
 * and calls getPlaypen, so it fails with IllegalStateException unless the session has an open
 * playpen; getCashFlowBucketSpecifications and the setters skip that check. The four collaborators
 * arrive through setters and must all be set before any call. The analysis save and load methods
 * translate between the client's shape (scenario "name" plus a list of selected strategy keys) and
 * the stored shape (scenario_id plus a single liquidation_strategy_rk).
 */
package com.ralnoro.solutions.risk.rmx.flex;

import com.ralnoro.risk.common.RiskSession;
import com.ralnoro.solutions.risk.flex.BlazeProxy;
import com.ralnoro.solutions.risk.rmx.AnalysisInputType;
import com.ralnoro.solutions.risk.rmx.LiquidationHedgingManager;
import com.ralnoro.solutions.risk.rmx.Playpen;
import com.ralnoro.solutions.risk.rmx.SessionStateManager;
import com.ralnoro.solutions.risk.rmx.StressTestingManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Service class for getting data back for Liquidity Hedging Strategy  
 */
public class LiquidityHedgingService extends BlazeProxy<Void> {
	
	/**
	 * Receives nearly all strategy, reserve group and scenario calls; set through
	 * setLiquidityHedgingManager.
	 */
	private LiquidationHedgingManager _liquidityHedgingManager;
	/**
	 * Used only by getScenarios, to run the stress test that writes the scenario dataset.
	 */
	private StressTestingManager _stressTestingManager;
	/**
	 * Used only by getCashFlowBucketSpecifications to look up time grids.
	 */
	private RiskEnvironmentServiceInterface _riskEnvironmentService;
	/**
	 * Supplies the session's playpen context that getPlaypen checks.
	 */
	private SessionStateManager _sessionStateManager;
	
	protected Logger _log = Logger.getLogger(LiquidityHedgingService.class);
	
	
    /**
     * Returns all liquidation strategies for the session; getLiquidityHedgingAnalysis also calls
     * this to match strategy keys, which repeats the session and playpen lookup.
     */
    public List<Map<String, Object>> getLiquidityStrategies() throws Exception {
        RiskSession session = getSession();

        // Enforce that there is a playpen context
        getPlaypen(session);
        
        return _liquidityHedgingManager.getLiquidationStrategies(session);
    }
    
    
    public List<Map<String, Object>> getStrategyProfile(int id) throws Exception {
        RiskSession session = getSession();

        // Enforce that there is a playpen context
        getPlaypen(session);
        
        return _liquidityHedgingManager.getStrategyProfile(session, id);
    }

    
    public List<Map<String, Object>> getLiquidityReserveGroups() throws Exception {
        RiskSession session = getSession();

        // Enforce that there is a playpen context
        getPlaypen(session);
            
        return _liquidityHedgingManager.getLiquidationReserveGroups(session);
    }
    
    
    /**
     * Unlike the other read methods, this performs no playpen check; it unwraps the list stored
     * under "timeGrids" in the environment service's time grid map.
     */
    public List<Map<String, Object>> getCashFlowBucketSpecifications() throws Exception {
    	return (List<Map<String, Object>>)_riskEnvironmentService.getTimeGrids().get("timeGrids");
    }
    
    
    /**
     * Delegates building a default strategy profile for one reserve group and the given time grid
     * map; the manager decides the profile contents.
     */
    public List<Map<String, Object>> createDefaultStrategy(int liquidityReserveGroupId, Map<String, Object> timeGrid) throws Exception {
        RiskSession session = getSession();

        // Enforce that there is a playpen context
        getPlaypen(session);

        return _liquidityHedgingManager.createDefaultStrategyProfile(session, liquidityReserveGroupId, timeGrid);
    }
    
    
    public Map<String, Object> createStrategy(
    		String name,
    		String description,
    		int liquidityReserveGroupId,
    		String timeGridName,
    		List<Map<String, Object>> profiles
	) throws Exception {
        RiskSession session = getSession();

        // Enforce that there is a playpen context
        getPlaypen(session);

        Map<String, Object> liquidityStrategy = _liquidityHedgingManager.createLiquidationStrategy(session, name, description, liquidityReserveGroupId, timeGridName, profiles);
        return liquidityStrategy;
    }
    
    /**
     * properties holds the fields to change; which keys are accepted is decided by the manager.
     */
    public Map<String, Object> updateStrategy(int liquidityStrategyId, Map<String, Object> properties) throws Exception {
        RiskSession session = getSession();
        
     // Enforce that there is a playpen context
        getPlaypen(session);
        
        return _liquidityHedgingManager.updateLiquidationStrategy(session, liquidityStrategyId, properties);
    }
    
    public void updateAssociatedLiquidationStrategy(int liquidityReserveGroupRk) throws Exception {
        RiskSession session = getSession();
        
        // Enforce that there is a playpen context
           getPlaypen(session);
           
         _liquidityHedgingManager.updateAssociatedLiquidationStrategy(session, liquidityReserveGroupRk);    
        
    }
    
    /**
     * Passes the whole list of strategy keys to the manager in one call.
     */
    public void deleteStrategies(List<Integer> id) throws Exception {
        RiskSession session = getSession();
        
        // Enforce that there is a playpen context
           getPlaypen(session);
           
        _liquidityHedgingManager.deleteLiquidationStrategies(session, id);        
    }
    
    public Map<String, Object> duplicateLiquidityStrategy(int liquidationStrategyId, String name, String description) throws Exception {
    	
        RiskSession session = getSession();
        
        // Enforce that there is a playpen context
           getPlaypen(session);
           
        return _liquidityHedgingManager.duplicateLiquidityStrategy(session, liquidationStrategyId, name, description);    
    }
    
    public List<Object> getAssociatedLiquidityReserveGroups() throws Exception {
        RiskSession session = getSession();
        
        // Enforce that there is a playpen context
           getPlaypen(session);
           
        return _liquidityHedgingManager.getAssociatedLiquidityReserveGroups(session);           
    }
    
    public List<Object> getAssociatedCashFlowBuckets(int liquidityReserveGroupId) throws Exception {
        RiskSession session = getSession();
        
        // Enforce that there is a playpen context
           getPlaypen(session);
           
        return _liquidityHedgingManager.getAssociatedCashFlowBuckets(session, liquidityReserveGroupId);           
    }
    
    public List<Map<String, Object>> getAssociatedLiquidityStrategies(int liquidityReserveGroupId, String timeGrid) throws Exception {
        RiskSession session = getSession();
        
        // Enforce that there is a playpen context
           getPlaypen(session);
    
        return _liquidityHedgingManager.getAssociatedLiquidityStrategies(session, liquidityReserveGroupId, timeGrid);           
    }
    
    
    /**
     * Selects by reserve group with no time grid filter (null), while the overload below selects
     * by time grid and passes -1 for the group. Both return the strategy list under "strategies"
     * and the strategy-to-scenario map under "strategiesSceanrioAssoc".
     */
    public Map<String, Object> getAssociatedStrategiesAndSceanrios(int liquidityReserveGroupId) throws Exception {
        RiskSession session = getSession();
        
        // Enforce that there is a playpen context
           getPlaypen(session);
           
        Map<String, Object> strategyScenarioAssoc = new HashMap<String, Object>();
        // Each strategy map in this list is modified by addAssociatedScenarios, so the
        // "strategies" entry carries the scenarios as well.
        List<Map<String, Object>> associatedStrategies = _liquidityHedgingManager.getAssociatedLiquidityStrategies(session, liquidityReserveGroupId, null);           
        Map<Integer,List<Object>> assoc = addAssociatedScenarios(session, associatedStrategies);
        strategyScenarioAssoc.put("strategies", associatedStrategies);
        // An empty association map is sent as null, so the client sees null rather than an empty
        // object when no strategy has scenarios.
        strategyScenarioAssoc.put("strategiesSceanrioAssoc", assoc.size() > 0 ? assoc : null);
        
        return strategyScenarioAssoc;   
    }
    
    
    
    /**
     * Same result shape as the group-based overload, but selects by time grid and passes -1 as the
     * group key.
     */
    public Map<String, Object> getAssociatedStrategiesAndSceanrios(String timeGrid) throws Exception {
        RiskSession session = getSession();
        
        // Enforce that there is a playpen context
           getPlaypen(session);
           
        Map<String, Object> strategyScenarioAssoc = new HashMap<String, Object>();
        List<Map<String, Object>> associatedStrategies = _liquidityHedgingManager.getAssociatedLiquidityStrategies(session, -1, timeGrid);           
        Map<Integer,List<Object>> assoc = addAssociatedScenarios(session, associatedStrategies);
        strategyScenarioAssoc.put("strategies", associatedStrategies);
        strategyScenarioAssoc.put("strategiesSceanrioAssoc", assoc.size() > 0 ? assoc : null);
        
        
        return strategyScenarioAssoc;   
    }
    
    /**
     * Looks up scenarios for each strategy, writing them into that strategy's map under
     * "scenarios" and collecting them by strategy key. Example: strategies with keys 3 (two
     * scenarios) and 5 (none) give {3: [two scenarios]}, and only the map for 3 gains a
     * "scenarios" entry.
     */
    private Map<Integer,List<Object>> addAssociatedScenarios(RiskSession session, List<Map<String, Object>> strategies) throws Exception {
    	Map<Integer,List<Object>> strategyScenarioAssoc = new HashMap<Integer,List<Object>>();
        for(Map<String, Object> strategy: strategies) {
            // Unboxing cast; a strategy map without an integer "liquidation_strategy_rk" throws
            // here.
            int strategyRk = (Integer)strategy.get("liquidation_strategy_rk");
            List<Object> scenarios = _liquidityHedgingManager.getAssociatedScenarios(session, strategyRk);
            // Strategies with a null or empty scenario list are left untouched and left out of the
            // result.
            if(scenarios != null && scenarios.size() > 0) {
                strategy.put("scenarios", scenarios);
                strategyScenarioAssoc.put(strategyRk, scenarios);
            }
        }
        return strategyScenarioAssoc;
    }
    
    
    public List<Map<String, Object>> getScenariosStrategyAssociation(String configSetId) throws Exception {
        RiskSession session = getSession();

        // Enforce that there is a playpen context
        getPlaypen(session);
        
        return _liquidityHedgingManager.getScenariosStrategyAssociation(session, configSetId);
    }
    
    public void saveScenariosStrategyAssociation(String configSetId, List<Map<String, Object>> scenarioStrategyAssoication) throws Exception {
        RiskSession session = getSession();

        // Enforce that there is a playpen context
        getPlaypen(session);
        
        _liquidityHedgingManager.saveScenariosStrategyAssociation(session, configSetId, scenarioStrategyAssoication);
    }
    
    
    /**
     * Converts the client's selected scenario-strategy entries into stored association rows and
     * saves them under configTypeCode.
     */
    public void saveLiquidityHedgingAnalysis(String configTypeCode, Map<String, Object> liquidityReserveStrategy) throws Exception {
        RiskSession session = getSession();

        // Enforce that there is a playpen context
        getPlaypen(session);
        
        List<Map<String, Object>> scenarioStrategyAssociation = new ArrayList<Map<String, Object>>();
        // Each entry is expected to hold the scenario under "name" and a list of strategy keys
        // under the selected-liquidity-strategy code.
        List<Map<String, Object>> selectedScenarioStrategyAssociations = (List<Map<String, Object>>)liquidityReserveStrategy.get(AnalysisInputType.SELECTED_STRATEGY_SCENARIOS.getCode());
         
        if (selectedScenarioStrategyAssociations != null && selectedScenarioStrategyAssociations.size() > 0) {
            for (int i = 0; i < selectedScenarioStrategyAssociations.size(); i++) {
                Map<String, Object> obj = selectedScenarioStrategyAssociations.get(i);
                Map<String, Object> lrsMap = new HashMap<String, Object>();
                // The client's "name" becomes the stored "scenario_id".
                lrsMap.put("scenario_id", obj.get("name"));
                // Only the first selected key is stored, so a present list is expected to hold at
                // least one element; with no list the row carries only scenario_id.
                List<Integer> selectLSList = (List<Integer>) obj.get(AnalysisInputType.SELECTED_LIQUIDITY_STRATEGY.getCode());
                if(selectLSList != null) {
                    lrsMap.put("liquidation_strategy_rk", selectLSList.get(0));
                }
                scenarioStrategyAssociation.add(lrsMap);
            }
            
            _log.debug("\n   saveLiquidityHedgingAnalysis : scenario liquidity strategy associations found");
            
        } else {
            _log.debug("\n   saveLiquidityHedgingAnalysis : scenario liquidity strategy associations not found");
        }
        
        // Saved even when nothing was selected, in which case an empty list is passed.
        _liquidityHedgingManager.saveScenariosStrategyAssociation(session, configTypeCode, scenarioStrategyAssociation);
    }
    
    /**
     * Inverse of saveLiquidityHedgingAnalysis: rebuilds the client's scenario-strategy list from
     * the stored rows and also reports a reserve group key and a time grid, taken from the first
     * stored row whose strategy is found among the session's strategies.
     */
    public Map<String, Object> getLiquidityHedgingAnalysis(String configTypeCode) throws Exception {
        RiskSession session = getSession();

        // Enforce that there is a playpen context
        getPlaypen(session);
        
        // array collections of liquidity reserve groups, scenarios and strategies
        Map<String, Object> analysis = new HashMap<String, Object>();
        
        // Holds the matched strategy map; only used inside the loop.
        Map<String, Object> lhaConfigData = null;
        
        // selected time grids and liquidity reserve groups
        List<String> timeGridIds = new ArrayList<String>();
        List<Integer> liquidityReserveGroupRks = new ArrayList<Integer>();
        
        // Stored rows with scenario_id and liquidation_strategy_rk, in the shape written by
        // saveLiquidityHedgingAnalysis.
        List<Map<String, Object>> scenarioStrategyAssociation = _liquidityHedgingManager.getScenariosStrategyAssociation(session, configTypeCode);
        // List of Liquidity Strategies
        List<Map<String, Object>> liquidityStrategies = getLiquidityStrategies();
        
        // List of maps of scenario & its selected strategy
        List<Map<String, Object>> scenarioStrategyList = new ArrayList<Map<String, Object>>();
        for (int i = 0; i < scenarioStrategyAssociation.size(); i++) {
            Map<String, Object> scenarioStratObj = new HashMap<String, Object>();
            Map<String, Object> scenStrat = scenarioStrategyAssociation.get(i);
            String scenarioName = (String) scenStrat.get("scenario_id");
            scenarioStratObj.put("name", scenarioName);
            
            // set selected strategy if it exists
            List<Integer> selectLSList = new ArrayList<Integer>();
            // May be null when the row has no strategy; it is still added, so each selected list
            // has exactly one element, possibly null.
            Integer liquidation_strategy_rk = (Integer) scenStrat.get("liquidation_strategy_rk");
            selectLSList.add(liquidation_strategy_rk);
            scenarioStratObj.put(AnalysisInputType.SELECTED_LIQUIDITY_STRATEGY.getCode(), selectLSList);
            
            // Load time grids & LG data only when there is a strategy selection (and when time grid not already found)
            int numTimeGrids = timeGridIds == null ?  0 : timeGridIds.size();
            // Both lists are created above, so the null guards never apply and these are plain
            // sizes.
            int numResGrpRks = liquidityReserveGroupRks == null ?  0 : liquidityReserveGroupRks.size();
            
            // A lookup happens only for a real key (not null, not -1) and only while no match has
            // been recorded; each match adds to both lists at once, so after the first match every
            // later row is skipped. Example: rows (A, -1), (B, 7), (C, 9) skip A, match 7 for B
            // giving one group and one grid, and never look up 9; if 7 were not among the
            // strategies, C would be tried next.
            if ( liquidation_strategy_rk != null && liquidation_strategy_rk.intValue() != -1 && (numTimeGrids == 0 || numResGrpRks == 0) ) {
                for (int l=0; l<liquidityStrategies.size(); l++) {
                    Map<String, Object> liqStrat = liquidityStrategies.get(l);
                    // Unboxing cast; a strategy without an integer "liquidation_strategy_rk"
                    // throws here.
                    if ( ((Integer)liqStrat.get("liquidation_strategy_rk")).intValue() == liquidation_strategy_rk.intValue()) {
                        lhaConfigData = liqStrat; 
                        Integer groupRk = (Integer)  lhaConfigData.get("group_rk");
                        liquidityReserveGroupRks.add(groupRk);
                        
                        String timeGridId = (String)  lhaConfigData.get("time_grid_id");
                        timeGridIds.add(timeGridId);
                        // Stops at the first matching strategy, so at most one group and one grid
                        // are added.
                        break;
                    }
                }
            }
            // Added whether or not a strategy was found, so the output has one entry per stored
            // row, in the same order.
            scenarioStrategyList.add(scenarioStratObj);
        }       

        // set the scenario - strategy list
        analysis.put(AnalysisInputType.SELECTED_STRATEGY_SCENARIOS.getCode(), scenarioStrategyList);

        // time grid
        analysis.put(AnalysisInputType.SELECTED_TIME_GRID.getCode(), timeGridIds);  
        // liquidity group rks 
        analysis.put(AnalysisInputType.SELECTED_LIQUIDITY_RESERVE_GROUP.getCode(), liquidityReserveGroupRks);
        
        // The time grid and reserve group lists are either both empty (no match) or hold one
        // element each.
        return analysis;      
    }
    
    
    public List<Object> getAssociatedScenarios(int liquidationStrategyRk) throws Exception {
        RiskSession session = getSession();
        
     // Enforce that there is a playpen context
        getPlaypen(session);
        
        return _liquidityHedgingManager.getAssociatedScenarios(session, liquidationStrategyRk);
    }
    
    
    /**
     * Runs the stress test for configTypeCode into a fixed dataset name, then reads the scenario
     * rows back from that name; the read depends on the write happening first.
     */
    public List<Map<String, Object>> getScenarios(String configTypeCode) throws Exception {
        RiskSession session = getSession();
        
     // Enforce that there is a playpen context
        getPlaypen(session);
        
		// Both calls below must use this same name.
		String outputDataset = "work.scenarioDataset";
        _stressTestingManager.getStressTest(session, configTypeCode, outputDataset);
		return _liquidityHedgingManager.readScenarioData(session, outputDataset);
    }
    
    
    public void setRiskEnvironmentService(RiskEnvironmentServiceInterface service) {
    	_riskEnvironmentService = service;
    }
    
    
    public void setStressTestingManager(StressTestingManager manager) {
    	_stressTestingManager = manager;
    }
    
    /**
     * Returns the session's playpen context, failing if no playpen is open.
     */
    private Playpen getPlaypen(RiskSession session) throws Exception {
        
        // Each guarded method calls this only for the check and ignores the returned playpen.
        Playpen playpen = _sessionStateManager.getPlaypenContext(session);
        if (playpen == null) {
            // Thrown before any manager call, so nothing is read or changed without an open
            // playpen.
            throw new IllegalStateException("rmx.no.playpen.open");
        }
        
        return playpen;
    }
    
    
	public void setLiquidityHedgingManager(LiquidationHedgingManager manager) {
		_liquidityHedgingManager = manager;
	}
	
	public void setSessionStateManager( SessionStateManager manager ){
		_sessionStateManager = manager;
	}
}
