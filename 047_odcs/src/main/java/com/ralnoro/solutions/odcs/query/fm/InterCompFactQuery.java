package com.ralnoro.solutions.odcs.query.fm;

import com.ralnoro.solutions.odcs.client.query.FactQueryOptions;
import com.ralnoro.solutions.odcs.query.Axis;
import com.ralnoro.solutions.odcs.query.QueryFact;
import com.ralnoro.solutions.odcs.query.QueryParameters;
import com.ralnoro.solutions.odcs.query.QueryRuntime;

/**
 * Implementation of financial management interco fact query
 * Applies rules to omit intercompany row if the trader is the same as the
 * organization for that row, or is the external member.
 */
public final class InterCompFactQuery extends AbstractFMFactQuery {

	/** cached values for org, trader, and external member indexes. */
	private final int orgIdx, traderIdx, extIdx;

	/** constructor - passes on parameters to parent and caches some stuff. */
	public InterCompFactQuery(
			QueryRuntime runtime,
			Axis[] axes,
			FactQueryOptions options,
			QueryParameters parameters) {
		super(runtime, axes, options, parameters);
		
		//set up quick lookups
		orgIdx = fmInfo.getOrgIdx(); 
		traderIdx = fmInfo.getTraderIdx(); 
		extIdx = fmInfo.getTraderEXTMemberIdx();
	}




	protected void processFactRecord(QueryFact fact) {
		int [] members = fact.getMemberIdxs();
		// Same-org and external trader rows are dropped before the fact cap is checked, so they
		// never use up space.
		if (members[traderIdx] == members[orgIdx] || members[traderIdx] == extIdx) {
			//skip facts whose trader is the organization itself or external
			return;
		}
		//keep count up proper
		if (facts.size() == maxFacts) {
	        completed = false;
		} else {
			addFact(fact);
		}
	}
}
