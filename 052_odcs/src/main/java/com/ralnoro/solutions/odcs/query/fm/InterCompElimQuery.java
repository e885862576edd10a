/*
 * Reports inter-company elimination mismatches once the inherited fact processing has filled the
 * credits and debits totals. postProcess checks every ordered pair of distinct organization
 * members, skipping ALL and EXT. A pair is recorded when either total is NaN or the absolute value
 * of their sum reaches the elimination threshold. The findings, together with the inherited
 * missing exchange rates, become the query's result object.
 */
package com.ralnoro.solutions.odcs.query.fm;

import com.ralnoro.solutions.odcs.client.ElimRuleResultElement;
import com.ralnoro.solutions.odcs.client.ElimRuleResultSet;
import com.ralnoro.solutions.odcs.client.QueryOptions;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.query.Selector;
import com.ralnoro.solutions.odcs.query.QueryRuntime;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.util.ArrayList;

public final class InterCompElimQuery extends ElimFactQuery {
    public InterCompElimQuery(SecurityDTO securityDTO, int maxResults, Selector[] selectionCriteria, QueryRuntime queryRuntime,
            QueryOptions queryOptions, boolean allowUnmappedCurrency) {
        super(securityDTO, maxResults, selectionCriteria, queryRuntime, queryOptions, allowUnmappedCurrency);
    }

    protected void postProcess() {
        // create array to hold result elements
        ArrayList findings = new ArrayList();
        
        // If ALL or EXT is absent its index is -1, which no loop index equals, so nothing is
        // skipped on its account.
        short allOrgIdx = queryCube.getMemberIdxByCode(orgIdx, "ALL");
        short extOrgIdx = queryCube.getMemberIdxByCode(orgIdx, "EXT");
        
        // declare keys used for map lookups
        int[] creditKey = new int[3];
        // Both keys are reused across iterations. creditKey[0] and debitKey[1] are set once per
        // creditor and the other slots once per pair, so every slot is current before each lookup.
        int[] debitKey = new int[3];
        
        // look for inter-company eliminations
        short memberCount = orgTree.size();
        for (short creditorMemberIdx = 0; creditorMemberIdx < memberCount; creditorMemberIdx++) {
            // ignore special members
            if(creditorMemberIdx == allOrgIdx || creditorMemberIdx == extOrgIdx) {
                continue;
            }
            
            // init creditor key
            creditKey[0] = creditorMemberIdx;

            // init debtor key
            debitKey[1] = creditorMemberIdx;

            for (short debtorMemberIdx = 0; debtorMemberIdx < memberCount; debtorMemberIdx++) {
                // can't have inter-company eliminations within org
                if(creditorMemberIdx == debtorMemberIdx) {
                    continue;
                }
                // ignore special members
                if(debtorMemberIdx == allOrgIdx || debtorMemberIdx == extOrgIdx) {
                    continue;
                }
                
                // get organization and currency indexes
                short creditOrgCurrIdx = getOrgIdxForCurrency(creditorMemberIdx, debtorMemberIdx);
                // The pair picks an index into orgCurrIdxs, giving a currency member; that
                // member's entry in currMDVIdxs fills the third key slot.
                short usedOrgCurrMemberIdx = orgCurrIdxs[creditOrgCurrIdx];
                short usedMDVIdx = currMDVIdxs[usedOrgCurrMemberIdx];

                // initialize keys
                creditKey[1] = debtorMemberIdx;
                creditKey[2] = usedMDVIdx;
                debitKey[0] = debtorMemberIdx;
                debitKey[2] = usedMDVIdx;

                // get totals
                double totalAsCreditor = credits.get(creditKey);
                // The keys mirror each other: for creditor 3, debtor 5 and MDV 7, credits is read
                // at {3,5,7} and debits at {5,3,7}.
                double totalAsDebtor = debits.get(debitKey);
                
                // check if total exceeds threshold for reporting
                if (Double.isNaN(totalAsCreditor) || Double.isNaN(totalAsDebtor) ||
                    (Math.abs(totalAsCreditor + totalAsDebtor) >= elimThreshold)) {

                    // construct results
                    ElimRuleResultElement result = new ElimRuleResultElement(
                            new MemberID(queryCube.getMemberId(orgIdx, (short) creditorMemberIdx)),
                            new MemberID(queryCube.getMemberId(traderIdx, (short) debtorMemberIdx)), 
                            new MemberID(queryCube.getMemberId(currencyIdx, (short) usedOrgCurrMemberIdx)),
                            totalAsCreditor, totalAsDebtor);
                    // With a threshold of 5, totals 100 and -100 sum to 0 and are skipped, while
                    // 100 and -90 sum to 10 and are reported. A NaN total is reported whatever the
                    // threshold.
                    findings.add(result);
                }
            }
            
        }
        // store results
        ElimRuleResultSet results = new ElimRuleResultSet();
        results.setMissingXRates(missingRates);
        results.setResults((ElimRuleResultElement[]) findings.toArray(new ElimRuleResultElement[findings.size()]));
        // This replaces any earlier resultObject rather than merging into it.
        resultObject = results;
    }
}
