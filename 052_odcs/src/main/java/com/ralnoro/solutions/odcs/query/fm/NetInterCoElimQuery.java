package com.ralnoro.solutions.odcs.query.fm;

import com.ralnoro.solutions.odcs.client.ElimRuleResultElement;
import com.ralnoro.solutions.odcs.client.ElimRuleResultSet;
import com.ralnoro.solutions.odcs.client.QueryOptions;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.query.Selector;
import com.ralnoro.solutions.odcs.query.QueryRuntime;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.util.ArrayList;

public final class NetInterCoElimQuery extends ElimFactQuery {
   
    public NetInterCoElimQuery(SecurityDTO securityDTO, int maxResults, Selector[] selectionCriteria, QueryRuntime queryRuntime,
            QueryOptions queryOptions, boolean allowUnmappedCurrency) {
        super(securityDTO, maxResults, selectionCriteria, queryRuntime, queryOptions, allowUnmappedCurrency);
    }

    protected void postProcess() {
        // create array to keep track of elimination results
        ArrayList newResults = new ArrayList();
        
        // get members to be skipped
        short allOrgIdx = queryCube.getMemberIdxByCode(orgIdx, "ALL");
        short extOrgIdx = queryCube.getMemberIdxByCode(orgIdx, "EXT");
        
        // declare keys used for map lookups
        int[] creditorKey = new int[3];
        int[] debtorKey = new int[3];
        
        // look for intercompany eliminations
        short memberCount = orgTree.size();
        // Only visits pairs where creditor < debtor, so each unordered pair of orgs is checked
        // once. For n orgs that is n*(n-1)/2 pairs, for example 3 for n=3.
        for (short creditorOrgMemberIdx = 0; creditorOrgMemberIdx < memberCount; creditorOrgMemberIdx++) {
            // ignore special members
            if(creditorOrgMemberIdx == allOrgIdx || creditorOrgMemberIdx == extOrgIdx) {
                continue;
            }

            // init partial creditor key
            creditorKey[1] = creditorOrgMemberIdx;

            // init partial debtor key
            debtorKey[0] = creditorOrgMemberIdx;
            
            // The cast guards short overflow only as far as memberCount fits in a short.
            for (short debtorOrgMemberIdx = (short) (creditorOrgMemberIdx + 1); debtorOrgMemberIdx < memberCount; debtorOrgMemberIdx++) {
                // ignore special members
                if(debtorOrgMemberIdx == allOrgIdx || debtorOrgMemberIdx == extOrgIdx) {
                    continue;
                }
                
                // get organization and currency indexes
                short creditOrgCurrIdx = getOrgIdxForCurrency(creditorOrgMemberIdx, debtorOrgMemberIdx);
                short usedOrgCurrMemberIdx = orgCurrIdxs[creditOrgCurrIdx];
                short usedMDVIdx = currMDVIdxs[usedOrgCurrMemberIdx];

                // init remaining keys
                creditorKey[0] = debtorOrgMemberIdx;
                creditorKey[2] = usedMDVIdx;
                debtorKey[1] = debtorOrgMemberIdx;
                debtorKey[2] = usedMDVIdx;

                // Make the calculations
                double debitsBFromA = credits.get(debtorKey); // B is debtor, owes debits # when A sends debit
                double creditsAToB = debits.get(debtorKey); // A is creditor, receives credit # when B sends credit
                // combine
                double netFromA = debitsBFromA + creditsAToB;
                double debitsAFromB = debits.get(creditorKey); // A is debtor, receives credits # when reverse entries are posted
                double creditsBToA = credits.get(creditorKey); // B is creditor, owes credits # when reverse entries are posted
                // combine
                double netFromB = debitsAFromB + creditsBToA;

                // check threshold
                if (Double.isNaN(netFromA) || Double.isNaN(netFromB) ||
                    (Math.abs(netFromA + netFromB) >= elimThreshold)) {
                    // construct elimination result element
                    ElimRuleResultElement newResult = new ElimRuleResultElement(
                            new MemberID(queryCube.getMemberId(orgIdx, (short) creditorOrgMemberIdx)),
                            new MemberID(queryCube.getMemberId(traderIdx, (short) debtorOrgMemberIdx)), new MemberID(
                                    queryCube.getMemberId(currencyIdx, (short) usedOrgCurrMemberIdx)), netFromA, netFromB);
                    newResults.add(newResult);
                }
            }
        }

        // store results
        ElimRuleResultSet results = new ElimRuleResultSet();
        results.setMissingXRates(missingRates);
        results.setResults((ElimRuleResultElement[]) newResults.toArray(new ElimRuleResultElement[newResults.size()]));
        resultObject = results;
    }
}
