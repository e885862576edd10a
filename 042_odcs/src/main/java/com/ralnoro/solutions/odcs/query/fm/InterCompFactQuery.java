/*
 * Gathers raw intercompany facts, skipping those whose trader equals the org or is the trader EXT
 * member. Once maxFacts facts are held, later facts are dropped and completed is set to false, so
 * callers can tell the list was cut short.
 */
package com.ralnoro.solutions.odcs.query.fm;

import com.ralnoro.solutions.odcs.client.query.FactQueryOptions;
import com.ralnoro.solutions.odcs.query.Axis;
import com.ralnoro.solutions.odcs.query.IndexAxis;
import com.ralnoro.solutions.odcs.query.QueryFact;
import com.ralnoro.solutions.odcs.query.QueryParameters;
import com.ralnoro.solutions.odcs.query.QueryRuntime;

public final class InterCompFactQuery extends AbstractFMFactQuery {

	private final short orgIdx;
	private final short traderIdx;
	private final short extIdx;

	public InterCompFactQuery(final IndexAxis[] indexAxes, final QueryRuntime runtime, final Axis[] axes,
	        final FactQueryOptions options, final QueryParameters parameters) {
		super(indexAxes, runtime, axes, options, parameters);
		orgIdx      = fmInfo.getOrgIdx();
		traderIdx   = fmInfo.getTraderIdx();
		extIdx      = fmInfo.getTraderEXTMemberIdx();
	}

	@Override
	protected void processFactRecord(final QueryFact fact) {
		short[] members = fact.getMemberIdxs();
		// Both checks compare member indexes; extIdx comes from fmInfo rather than being looked up
		// here.
		if (members[traderIdx] == members[orgIdx] || members[traderIdx] == extIdx) {
			return;
		}
		if ( facts.size() == maxFacts ) {
			completed = false;
		} else {
            addFact( fact );
        }
	}

}
