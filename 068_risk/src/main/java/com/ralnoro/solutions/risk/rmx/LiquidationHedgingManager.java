/*
 * Declares session-scoped operations on liquidation strategies: list, create, update, duplicate
 * and delete strategies, read or build their profiles, and manage their links to reserve groups,
 * cash-flow buckets and scenarios. Records are passed as string-keyed maps or lists of them, and
 * strategies are addressed by integer id.
 */
package com.ralnoro.solutions.risk.rmx;

import com.ralnoro.risk.common.RiskSession;

import java.util.List;
import java.util.Map;

public interface LiquidationHedgingManager {
	
	public List<Map<String, Object>> getLiquidationStrategies(RiskSession session) 
			throws Exception;

	public List<Map<String, Object>> getStrategyProfile(RiskSession session, int strategyId)
			throws Exception;
		
	public List<Map<String, Object>> getLiquidationReserveGroups(RiskSession session)
			throws Exception;
	
	public List<Map<String, Object>> createDefaultStrategyProfile(RiskSession session,
			int strategyId, Map<String, Object> params) throws Exception;

	/**
	 * The profile argument has the same List of Map shape that getStrategyProfile and
	 * createDefaultStrategyProfile return.
	 */
	public Map<String, Object> createLiquidationStrategy(RiskSession session, 
	        String strategyCode, String strategyName, int strategyType, 
	        String bucketMapName, List<Map<String, Object>> strategyProfile)
			throws Exception;

	public Map<String, Object> updateLiquidationStrategy(RiskSession session,
			int strategyId, Map<String, Object> params) throws Exception;
			
	public void updateAssociatedLiquidationStrategy(RiskSession session,
			int strategyId) throws Exception;	
	
	public void deleteLiquidationStrategies(RiskSession session,
			List<Integer> strategyIds) throws Exception;

	/**
	 * Takes the code and name for the copy separately from the id of the strategy being copied.
	 */
	public Map<String, Object> duplicateLiquidityStrategy(RiskSession session,
			int strategyId, String newCode, String newName) throws Exception;

	public List<Object> getAssociatedLiquidityReserveGroups(RiskSession session)
	        throws Exception;
	
    public List<Object> getAssociatedCashFlowBuckets(RiskSession session,
        int strategyId) throws Exception;

    public List<Map<String, Object>> getAssociatedLiquidityStrategies(RiskSession session, 
        int strategyType, String bucketId) throws Exception;
    
    /**
     * Here strategyType is a String, while getAssociatedScenarios and
     * getAssociatedLiquidityStrategies take it as an int.
     */
    public List<Map<String, Object>> getScenariosStrategyAssociation(RiskSession session,
        String strategyType) throws Exception;
    
    public void saveScenariosStrategyAssociation(RiskSession session,
            String strategyType, List<Map<String, Object>> assocList) throws Exception;
    
    public List<Map<String, Object>> readScenarioData(RiskSession session,
        String strategyType) throws Exception;
    
    public List<Object> getAssociatedScenarios(RiskSession session, int strategyType) throws Exception;
    
}
