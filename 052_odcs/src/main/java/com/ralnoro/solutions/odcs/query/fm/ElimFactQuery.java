/*
 * Accumulates fact values for an elimination query into two three-dimensional vectors, credits and
 * debits, converting each value into every functional currency used by the organizations. The
 * constructor resolves dimension positions by role, builds the organization-to-currency tables and
 * flags balance accounts. processFactRecord then routes each relevant fact to credits or debits,
 * looks up a rate per currency slot and records unfound rates in missingRates.
 * getOrgIdxForCurrency picks which member's currency applies to an organization pair.
 */
package com.ralnoro.solutions.odcs.query.fm;

import com.ralnoro.solutions.odcs.client.ElimRuleQuery;
import com.ralnoro.solutions.odcs.client.MDVector;
import com.ralnoro.solutions.odcs.client.ODCSEJBException;
import com.ralnoro.solutions.odcs.client.QueryOptions;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateDTO;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.client.query.Selector;
import com.ralnoro.solutions.odcs.data.CompressedFact;
import com.ralnoro.solutions.odcs.data.LocaleFactory;
import com.ralnoro.solutions.odcs.data.MemberPropertyValue;
import com.ralnoro.solutions.odcs.data.MemberPropertyValueFactory;
import com.ralnoro.solutions.odcs.query.QueryRuntime;
import com.ralnoro.solutions.odcs.query.QueryUtil;
import com.ralnoro.solutions.odcs.util.AccountUtil;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;
import com.ralnoro.solutions.odcs.util.PropertyUtil;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.util.Arrays;
import java.util.HashSet;

public class ElimFactQuery extends AbstractFMFactQuery 
{
	/**
	 * Indexed as [organization member, trader member, currency slot]; each side is orgTree.size()
	 * by orgTree.size() by mdvCurrIdxs.length.
	 */
	protected final MDVector credits; 
	protected final MDVector debits;	
	protected final CompressedIndexTree orgTree;	
	protected final double elimThreshold;
	protected final short orgIdx, traderIdx, currencyIdx;
	/**
	 * Exchange-rate DTOs for lookups that returned NaN, added as facts are processed.
	 */
	protected final HashSet missingRates = new HashSet();

	/**
	 * orgCurrIdxs maps each organization member index to its functional currency member index;
	 * currMDVIdxs maps a currency member index to its slot in the vectors, or -1 when no
	 * organization uses it.
	 */
	protected final short[] orgCurrIdxs;
	protected final short[] currMDVIdxs;
		
	private final short acctIdx, xrateTypeIdx;
	private final int numCurrencies;
	private final short timeIdx, timeMembIdx;
	private final MemberID timeId;
	private final short numCredits;
	/**
	 * Slot 0 holds the rate type, slot 1 the target currency, and slots 2 onward a copy of the
	 * fact's member indices, so dimension d sits at d + 2; reused for every fact.
	 */
	private final short[] xrateLookupTuple;
	private final ElimRuleQuery queryOptions;
	/**
	 * Parallel to the account selector's members: true where the account behavior property marks a
	 * balance account.
	 */
	private final boolean[] balanceAccount; 
	private final int[] scratch1, scratch2;
	private final short[] mdvCurrIdxs;
		
	protected ElimFactQuery(SecurityDTO sdto, int cubeID, Selector[] selectors, QueryRuntime qrt, QueryOptions options, boolean factCount) 
	{
        super(sdto, cubeID, selectors, qrt, Integer.MAX_VALUE, true, factCount);
		// Only ElimRuleQuery carries the credit accounts, threshold and currency setting read
		// below.
		if (!(options instanceof ElimRuleQuery)) 
		{
			throw new ODCSEJBException("Invalid options for ElimFactQuery");
		}
		queryOptions = (ElimRuleQuery)options;
		// Account selections at positions below numCredits count as credits in processFactRecord;
		// with no credit members every fact goes to debits.
		this.numCredits = queryOptions.getCreditAccountMembers() != null 
						? (short) queryOptions.getCreditAccountMembers().length 
						: (short)0; 						
		this.elimThreshold = queryOptions.getEliminationThreshold();
		this.acctIdx = queryCube.getDimTypeIdxForRole(1);		// account role
		this.orgIdx = queryCube.getDimTypeIdxForRole(7);		// organization role
		this.traderIdx = queryCube.getDimTypeIdxForRole(12);	// trader role
		this.currencyIdx = queryCube.getDimTypeIdxForRole(5);	// currency role
		this.xrateTypeIdx = fmInfo.getXRateTypeIdx();
		this.numCurrencies = queryCube.getMemberIds(currencyIdx).length;
		this.orgTree = queryCube.getHierarchyTrees()[orgIdx];
		short size = orgTree.size();
        VCubeID id = new VCubeID(cubeID);
		
		// Pre-Compute the  Organization => Currency MemberIdx Mapping 
		{ 
			this.orgCurrIdxs = new short[queryCube.getCardinalities()[orgIdx]];
			this.currMDVIdxs = new short[queryCube.getCardinalities()[currencyIdx]];
			Arrays.fill(currMDVIdxs, (short) -1); 									
			short[] cmidx = new short[currMDVIdxs.length];                          
			int defCurr = queryCube.getHierarchyDefaultMemberIds()[currencyIdx];  
			short defCurrIdx = queryCube.getMemberIdx(currencyIdx, defCurr);        
			MemberPropertyValueFactory.MPVs mPVs = queryCube.getMPVs(orgIdx);
			int fCurrID = PropertyUtil.getFunctionalCurrencyId().intValue();
			LocaleID[] lids = LocaleFactory.getInstance().getDefaultLocaleIds();
			MemberPropertyValue mpv;
			short i = 0;
			MemberID mid = new MemberID();
			final int[] orgIDs = queryCube.getMemberIds(orgIdx); 
			// Slots are handed out in order of first use: if org A uses currency idx 3, B has no
			// property and falls back to default idx 0, and C uses 3, then mdvCurrIdxs is [3, 0],
			// currMDVIdxs[3] is 0 and currMDVIdxs[0] is 1.
			for (int j=0; j < orgIDs.length; j++) {
				mid.setId(orgIDs[j]);
				mpv = mPVs.find(mid, fCurrID, lids);
				if (mpv == null) {
					orgCurrIdxs[j] = defCurrIdx;			
					if (currMDVIdxs[defCurrIdx] < 0) {
						cmidx[i++] = defCurrIdx;
						currMDVIdxs[defCurrIdx] = (short) (i - 1);
					}
				}
				else {
					String funcCurr = (String) mpv.getValue();
					// The property holds the currency member ID as text; it is parsed and turned
					// into a member index.
					orgCurrIdxs[j] = queryCube.getMemberIdx(currencyIdx, Integer.parseInt(funcCurr)); // convert to member idx
				
					if ((currMDVIdxs[orgCurrIdxs[j]]) < 0) {                  // include in MDVectors 
						cmidx[i++] = orgCurrIdxs[j];						
						currMDVIdxs[orgCurrIdxs[j]] = (short) (i - 1);
					}
				}
			}
			// Trimmed to the number of distinct currencies, which sets the third vector dimension.
			this.mdvCurrIdxs = new short[i];
			System.arraycopy(cmidx, 0, mdvCurrIdxs, 0, i);
		}
		
		credits = new MDVector(id, new int[] {size, size, mdvCurrIdxs.length});
		debits = new MDVector(id, new int[] {size, size, mdvCurrIdxs.length});
		xrateLookupTuple = new short[queryCube.getDimTypeCount()+2];	// xrate type and currency are NOT included in a typical factquery
		scratch1 = new int[xrateLookupTuple.length];
		scratch2 = new int[xrateLookupTuple.length];
		MemberID[] balMembIDs = selectors[acctIdx].getMemberIDs();
		balanceAccount = new boolean[balMembIDs.length];
		MemberPropertyValueFactory.MPVs mPVs = queryCube.getMPVs(acctIdx);
		int balID = PropertyUtil.getAccountBehaviorId().intValue();
		LocaleID[] lids = LocaleFactory.getInstance().getDefaultLocaleIds();
		MemberPropertyValue mpv;
		for (int j=0; j < balMembIDs.length; j++) {
			mpv = mPVs.find(balMembIDs[j], balID, lids);
			balanceAccount[j] = AccountUtil.isBalance(mpv);
		}
		timeIdx = queryCube.getDimTypeIdxForRole(11);	// time role
		// Only the first selected time member is used, both for balance-account rates and in
		// missing-rate records.
		timeId = selectors[timeIdx].getMemberIDs()[0];
		timeMembIdx = queryCube.getMemberIdx(timeIdx, timeId.intValue());
	}

	protected boolean processFactRecord(CompressedFact rec, int sel) 
	{
		if (!QueryUtil.isFactRelevant(rec, axes, selectedIndices)) return false;
		
		MDVector target;
		double xrate;
		// selectedIndices[acctIdx] is the fact's position in the account selector, the same
		// position balanceAccount is indexed by.
		if (selectedIndices[acctIdx] < numCredits) target = credits;
		else target = debits;
		
		System.arraycopy(rec.getMemberIdxs(), 0, xrateLookupTuple, 2, xrateLookupTuple.length - 2);				
		if (balanceAccount[selectedIndices[acctIdx]]) xrateLookupTuple[timeIdx + 2] = timeMembIdx;                // convert balance sheet accounts at selected time
		xrateLookupTuple[0] = fmInfo.getFMAccount(rec.memberIdxs[acctIdx]).getXRateTypeIdx(); 		
		for (int i=0; i < mdvCurrIdxs.length; i++) 
		{
			xrateLookupTuple[1] = mdvCurrIdxs[i];
			xrate = 1.0;   // Default if currency same  
			// When the fact's own currency equals the target slot's currency the rate stays 1.0
			// and no lookup is made.
			if (xrateLookupTuple[1] != xrateLookupTuple[currencyIdx+2]) xrate = xRateCube.lookup(xrateLookupTuple, scratch1, scratch2);		
			if (Double.isNaN(xrate)) {
		 		short fccyIdx = rec.memberIdxs[currencyIdx];
				MemberID fcID = new MemberID(queryCube.getMemberId(currencyIdx, fccyIdx));
		 		short toccyIdx = xrateLookupTuple[1];
				MemberID tcID = new MemberID(queryCube.getMemberId(currencyIdx, xrateLookupTuple[1]));
				MemberID rtID = new MemberID(queryCube.getMemberId(xrateTypeIdx, xrateLookupTuple[0]));
				ExchangeRateDTO erd = new ExchangeRateDTO(rtID, fcID, tcID, timeId, 0.0);  
		 		// Combines source, target and rate type; e.g. with 4 currencies, from 1 to 2 with
		 		// rate type 0 gives 1*16 + 2*4 + 0 = 24.
		 		erd.setIndex(fccyIdx*numCurrencies*numCurrencies + toccyIdx*numCurrencies + xrateLookupTuple[0]);
		 		missingRates.add(erd);
		 	}			
			xrate = xrate*rec.getValue();
			// Summed into the cell for the fact's organization, trader and currency slot i, so one
			// fact touches mdvCurrIdxs.length cells.
			target.add(new int[] {rec.getMemberIdxs()[orgIdx], rec.getMemberIdxs()[traderIdx], i}, xrate);		
		}
		return true;
	}

	/**
	 * Setting 1 returns orgTree.idom of both members, 2 the second member, 3 the first, and any
	 * other value returns -1.
	 */
	protected short getOrgIdxForCurrency(short memb1, short memb2)  
	{
		switch (queryOptions.getCurrencySetting()) {
			case 1:
				return orgTree.idom(memb1,memb2);
			case 2:
			    return memb2;
			case 3:
			    return memb1;
			default:
				return -1;
		}		
	}	
}
