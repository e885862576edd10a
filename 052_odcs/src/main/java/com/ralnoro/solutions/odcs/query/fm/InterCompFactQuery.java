package com.ralnoro.solutions.odcs.query.fm;

import com.ralnoro.solutions.odcs.client.query.InterCompFactQueryOptions;
import com.ralnoro.solutions.odcs.client.query.Selector;
import com.ralnoro.solutions.odcs.data.CompressedFact;
import com.ralnoro.solutions.odcs.query.QueryRuntime;
import com.ralnoro.solutions.odcs.query.QueryUtil;
import com.ralnoro.solutions.security.dto.SecurityDTO;

public final class InterCompFactQuery extends AbstractFMFactQuery {
    // Members
	private final short orgIdx;
	private final short traderIdx;
	private final short extIdx;

	public InterCompFactQuery(SecurityDTO pSecurityDTO, int pMaxResults, Selector[] pSelectionCriteria,
            QueryRuntime pQueryRuntime, InterCompFactQueryOptions pQueryOptions, boolean pAllowUnmappedCurrency) {
        super(pSecurityDTO, pMaxResults, pSelectionCriteria, pQueryRuntime, pQueryOptions.getMaxFacts(),
                pQueryOptions.isExcludeInvalidFacts(), pAllowUnmappedCurrency);
        
        // init convenience variables
        orgIdx = fmInfo.getOrgIdx();
        traderIdx = fmInfo.getTraderIdx();
        extIdx = fmInfo.getTraderEXTMemberIdx();
    }

    /**
     * Returns true when the fact was relevant, even if it was not added. A return of false means
     * the fact was filtered out.
     */
    protected boolean processFactRecord(CompressedFact factRecord, int recordIdx) {
        // keep track of fact count
        queryStats.getValues().filteredFacts++;

        // ignore facts not matching selection criteria
        if (!QueryUtil.isFactRelevant(factRecord, axes, selectedIndices)) {
            return false;
        }

        // ignore excluded fact records
        boolean doExclude = hasExcludedMembers ? QueryUtil.isFactRecordExcluded(factRecord, axesWithExcludedMembs, excludedMembAxisIdxs)
                : false;
        if (doExclude) {
            return false;
        }

        // residual intercompany check, fact has dimension for inter-company
        // members, but not marked as such
        // do not return inter-company ledger entries, but report as relevant
        short memberIdxs[] = factRecord.getMemberIdxs();
        // Facts that trade with their own org or with EXT count as relevant but are not collected.
        if (memberIdxs[traderIdx] == memberIdxs[orgIdx] || memberIdxs[traderIdx] == extIdx) {
            return true;
        }

        // check if max record threshold is reached
        if (facts.size() == maxFacts) {
            completed = false;
        } else {
            // add record if valid
            addFact(factRecord);
        }
        return true;
    }
}
