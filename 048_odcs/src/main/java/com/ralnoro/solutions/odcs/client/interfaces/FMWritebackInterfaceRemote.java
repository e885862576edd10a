/*
 * Declares three groups of calls: per-cube, per-user writeback tokens; period-lock rules keyed by
 * virtual cube ID; and the writeback and formula-execution calls. Token methods take a cube name
 * and an int user ID, with set, get, validate, remove, remove-many and clear operations.
 * Period-lock rules are set for a Set of cube IDs in one call, read per cube ID, and one cube ID
 * can be linked to a base cube ID.
 */
package com.ralnoro.solutions.odcs.client.interfaces;

import com.ralnoro.solutions.odcs.client.FormulaPersistFactsOptions;
import com.ralnoro.solutions.odcs.client.WritebackOptions;
import com.ralnoro.solutions.odcs.client.finance.WritebackSupport;
import com.ralnoro.solutions.odcs.client.model.CellProtectionRuleDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.client.query.CubeWritebackDTO;
import com.ralnoro.solutions.odcs.client.query.MDXTuple;
import com.ralnoro.solutions.odcs.client.query.WritebackResult;

import java.util.List;
import java.util.Map;
import java.util.Set;

public interface FMWritebackInterfaceRemote
{
   
    public static final String SPRING_SERVICE_KEY =
        "odcs.fmWritebackHttpService";

	/**
	 * Takes only a cube name and a WritebackSupport, while its reader getWritebackSupport also
	 * needs a user ID.
	 */
	void setToken(String cubeName, WritebackSupport writebackSupport);
	
	WritebackSupport getWritebackSupport(
		String cubeName,
		int userID);


    void removeTokens(String cubeName, int[] userIDs);
    void removeToken(String cubeName, int userID);
	/**
	 * Takes only the cube name, so it covers every user of that cube, where removeTokens takes an
	 * explicit user ID array.
	 */
	void clearTokens(String cubeName);

    boolean isTokenValid(String cubeName, int userID, String token);

    void setPeriodLockRules(Set<VCubeID> vCubeIDs,
                            List<CellProtectionRuleDTO> cellProtectionRuleDTOs );
    List<CellProtectionRuleDTO> getPeriodLockRules(VCubeID vCubeID);

    Set<VCubeID> getVCubeIDWithPeriodLockRules();
    void linkVCubeIDToPeriodLockRules(VCubeID vCubeID, VCubeID baseVCubeID);

    /**
     * Takes an array of cube writeback DTOs with WritebackOptions and returns an array of
     * WritebackResult.
     */
    WritebackResult[] executeWriteback(
		String cubeName,
		int userID,
		CubeWritebackDTO[] cws,
		WritebackOptions options);

	/**
	 * Takes a raw Map for the source selection, so its key and value types are unchecked at
	 * compile time; maxFacts is a primitive int and the result is an int.
	 */
	int executeFormulas(VCubeID vCubeID,
						Map sourceSelection,
						DimensionTypeID definingDimensionID,
						FactSetID factSetID,
						int maxFacts,
						MDXTuple[] slicer,
						FormulaPersistFactsOptions options);

}
