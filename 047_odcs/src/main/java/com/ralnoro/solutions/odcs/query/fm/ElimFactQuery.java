package com.ralnoro.solutions.odcs.query.fm;

import com.ralnoro.solutions.odcs.ODCSConfig;
import com.ralnoro.solutions.odcs.client.ElimQueryOptions;
import com.ralnoro.solutions.odcs.client.ElimRuleResultElement;
import com.ralnoro.solutions.odcs.client.ElimRuleResultSet;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeRole;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.MemberIdFactory;
import com.ralnoro.solutions.odcs.client.query.FactQueryOptions;
import com.ralnoro.solutions.odcs.data.MemberPropertyValue;
import com.ralnoro.solutions.odcs.data.MemberPropertyValueFactory;
import com.ralnoro.solutions.odcs.query.Axis;
import com.ralnoro.solutions.odcs.query.QueryFact;
import com.ralnoro.solutions.odcs.query.QueryParameters;
import com.ralnoro.solutions.odcs.query.QueryRuntime;
import com.ralnoro.solutions.odcs.rates.XRateCube;
import com.ralnoro.solutions.odcs.util.AccountUtil;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;
import com.ralnoro.solutions.odcs.util.PropertyUtil;
import com.ralnoro.solutions.util.ArrayUtil;

import java.util.Arrays;
import java.util.HashSet;
import java.util.TreeMap;

import org.apache.log4j.Logger;

/**
 * Base implementation of elimination queries using fact processing.
 */
public abstract class ElimFactQuery extends AbstractFMFactQuery {
	private static final Logger logger = Logger.getLogger(ElimFactQuery.class);


	// smart member indexes
	private final CompressedIndexTree orgTree;
	private final int orgIdx;
	private final int traderIdx;
	private final int currencyIdx;
	private final int currencyElimIndex;

	protected final int orgElimIndex;
	protected final int traderElimIndex;
	private final HashSet missingRates = new HashSet();

	// map of org member idx -> functional currency member idx
	private final int []orgCurrIdxs;

	// index of the ACCOUNT dimension
	protected final int acctIdx;

	
	/** Index of the XRATE_TYPE dimension in the query cube. */
	private final int xrateTypeIdx;

	private final int numCurrencies;
	// index of the TIME dimension in the query cube
	private final int timeIdx;

	// selected time member, used for rate lookups of time-sensitive accounts
	private final int timeMembIdx;
	private final MemberID timeId;

	/** buffer for lookup into the exchange rate cube */
	private final int[] xrateLookupTuple;

	/** options for this query */
	protected final ElimQueryOptions queryOptions;

	/** array telling whether each selected account member is "simple time-sensitive",
	 * i.e. its xrate type is not complex and it is a balance account, or a flow account when flows are YTD (based on configuration). */
	private final boolean[] simpleBalAndFlowYTDAccts;

	/** temp for looking up exchange rate cell values */
	private final int[] scratch1, scratch2;

	/** the distinct functional currency indexes used by the org members. */
	private final int[] mdvCurrIdxs;

	/** indexes of grouping axes for elims (org, trader, currency, etc.). */
	private final int[] elimAxisIndexes;

	/** buffer for elimination member indexes (use during processFactRecord). */
	protected final int[] elimIndexes;

	/** org index of All member. */
	private final int allMbrIdx;
	/** org index of External member. */
	private final int extMbrIdx;
	
	/** eliminations keyed by their coordinates for fast lookup. */
	private final TreeMap elims = new TreeMap(ArrayUtil.INT_ARRAY_COMPARATOR);

	/** how to select the currency association for an elim cell. */
	private final int curncSetting;
	
	/** xchange rate cube to use for currency translations. */
	private final XRateCube xRateCube;

	/** Constructor - see parent.
	 */
	protected ElimFactQuery(
			QueryRuntime runtime,
			Axis[] axes,
			FactQueryOptions options,
			QueryParameters parameters) {
		super(runtime, axes, options, parameters);

		// The cast to ElimQueryOptions below relies on this check; any other options type is
		// rejected before any field is set.
		if (!(options instanceof ElimQueryOptions)) {
			throw new ODCSRuntimeException(
					"Invalid options for ElimFactQuery");
		}

		
		xRateCube = queryRuntime.getXRateCube();
		queryOptions = (ElimQueryOptions) options;
		curncSetting = queryOptions.getCurrencySetting();

		// dimension roles: 1 = account, 7 = org, 12 = trader, 5 = currency
		acctIdx = queryCube.getDimTypeIdxForRole( DimensionTypeRole.ACCOUNT );
		orgIdx = queryCube.getDimTypeIdxForRole( DimensionTypeRole.INT_ORG );
		traderIdx = queryCube.getDimTypeIdxForRole( DimensionTypeRole.TRADER );
		currencyIdx = queryCube.getDimTypeIdxForRole( DimensionTypeRole.CURRENCY );
		
		xrateTypeIdx = fmInfo.getXRateTypeIdx();
		numCurrencies = queryCube.getCardinality(currencyIdx);
		//get all rollup handling indexes
		orgTree = queryCube.getHierarchyTrees()[orgIdx];
		// allMbrIdx is the tree's vc() of the ALL index, which can differ from the ALL index
		// itself, so both are skipped in the loop below.
		int allMbrRollUpIdx = orgTree.idx("ALL");
		allMbrIdx = orgTree.vc(allMbrRollUpIdx);
		extMbrIdx = orgTree.idx("EXT");
		
		//create an array to define each functional currency for each child so we can quickly navigate to the right one
		orgCurrIdxs = new int[ queryCube.getCardinality(orgIdx) ];
		// Maps a currency member index to its position in mdvCurrIdxs, with -1 meaning not yet
		// seen; work holds the distinct currencies in first-seen order. For example, org
		// currencies 4, 2, 4 give mdvCurrIdxs [4, 2].
		int []currMDVIdxs = new int[queryCube.getCardinality(currencyIdx)];
		Arrays.fill(currMDVIdxs, -1);
		int[] work = new int[currMDVIdxs.length];
		final int dfltCurrIdx = queryCube.getDefaultMemberIndex(currencyIdx);
		
		//get the functional currency for each org member
		MemberPropertyValueFactory.MPVs mpvs = queryCube.getMPVs(orgIdx);
		int propId = PropertyUtil.getFunctionalCurrencyId().intValue();
		int currCount = 0;
		MemberID mbrId = new MemberID();
		for( int i = 0; i < orgCurrIdxs.length; i++ ) {
			
			//skip the ALL and EXT members
			if (i == allMbrRollUpIdx || i == allMbrIdx ||  i == extMbrIdx)
				continue;
			
			mbrId.setId(orgTree.id(i));
			MemberPropertyValue mpv = mpvs.find(mbrId, propId, null); 
			//the property value is the currency member id; fall back to the default currency if missing
			if (mpv == null) {
				// A negative default index means the CURRENCY hierarchy has no default member, so
				// an org without a functional currency can't be resolved.
				if (dfltCurrIdx < 0) {
					throw new IllegalStateException("the CURRENCY hierarchy has no default member and member "+
							queryCube.getMemberCode(orgIdx, i)+" has no functional currency");
				}
				orgCurrIdxs[i] = dfltCurrIdx;
				if (currMDVIdxs[dfltCurrIdx] < 0) {
					work[currCount] =  dfltCurrIdx;
					currMDVIdxs[dfltCurrIdx] = currCount++;
				}
			} else {
				// The property value must be a numeric member id string; anything else throws
				// NumberFormatException.
				int id = Integer.parseInt( (String)mpv.getValue() );
				orgCurrIdxs[i] = queryCube.getMemberIdx(currencyIdx, id);
				if (orgCurrIdxs[i] < 0) {
					throw new IllegalStateException("the functional currency for member "+queryCube.getMemberCode(orgIdx, i)+" isn't in cube "+queryCube.getVCubeCode());
				}
				if (currMDVIdxs[orgCurrIdxs[i]] < 0) {
					work[currCount] = orgCurrIdxs[i];
					currMDVIdxs[ orgCurrIdxs[i] ] = currCount++;
				}
			}
			
		}
		mdvCurrIdxs = new int[currCount];
		System.arraycopy(work, 0, mdvCurrIdxs, 0, currCount);

		//set up grouping for elimination members
		DimensionTypeID[] fineGrains = queryOptions.getFineGrainedDims();
		// Fixed layout: slot 0 org, 1 trader, 2 currency, then the fine-grained dimensions in the
		// order the options give them.
		elimAxisIndexes = new int[3+fineGrains.length];
		elimIndexes = new int[elimAxisIndexes.length];
		
		orgElimIndex = 0;
		elimAxisIndexes[orgElimIndex] = orgIdx;
		traderElimIndex = 1;
		elimAxisIndexes[traderElimIndex] = traderIdx;
		currencyElimIndex = 2;
		elimAxisIndexes[currencyElimIndex] = currencyIdx;
		
		for( int i = 0; i < fineGrains.length; i++ ) {
			int dimIdx = queryCube.getDimTypeIdx( fineGrains[i].intValue() );
			assert(dimIdx != orgIdx);
			assert(dimIdx != traderIdx);
			assert(dimIdx != currencyIdx);
			elimAxisIndexes[i+3] = dimIdx;
		}
		
		//initialize array for future use
		xrateLookupTuple = new int[queryCube.getDimTypeCount()+2];
		scratch1 = new int[xrateLookupTuple.length];;
		scratch2 = new int[xrateLookupTuple.length];;

		//determine which of the selected account members is time-sensitive (see comments at the declaration end of this)
		final int[] acctMbrIdxs = axes[acctIdx].getMemberIdxs();
		MemberID []acctMbrIds = new MemberID[ acctMbrIdxs.length ];	
		for (int i = 0; i < acctMbrIds.length; i++) {
			acctMbrIds[i] = new MemberID( queryCube.getMemberId(acctIdx, acctMbrIdxs[i]) );
		}
		simpleBalAndFlowYTDAccts = new boolean[acctMbrIds.length];
		mpvs = queryCube.getMPVs(acctIdx);
		int bhvrPropId = PropertyUtil.getAccountBehaviorId().intValue();
		int xrateTypePropId = PropertyUtil.getAccountXRateTypeId().intValue();
		// Accounts with no xrate type property, or a complex one, stay false and are not treated
		// as time-sensitive.
		for( int i = 0; i < acctMbrIds.length; i++ ) {
			//get the member's x-rate member for finding out whether it's simple type
			MemberPropertyValue mpv = mpvs.find(acctMbrIds[i], xrateTypePropId, null);
			if (mpv != null && !AccountUtil.isComplexXrateType(mpv.getValue()) ) {
				//simple xrate type: check the account behavior
				mpv = mpvs.find(acctMbrIds[i], bhvrPropId, null);
				simpleBalAndFlowYTDAccts[i] = AccountUtil.isBalance(mpv) || (ODCSConfig.FLOWYTD && AccountUtil.isFlow(mpv)); 
			}
		}
		
		//find out the selected time member (role 11 = time)
		timeIdx = queryCube.getDimTypeIdxForRole( DimensionTypeRole.TIME );
		// Only the first selected time member is used for rate lookups and for missing-rate
		// reports.
		timeMembIdx = axes[timeIdx].getMemberIdxs()[0];
		timeId = new MemberID( queryCube.getMemberId(timeIdx, timeMembIdx) );
	}

	/** whether the current fact counts on the credit side of the elimination. */
	protected abstract boolean isCredit();
	
	/**
	 * Rows with ALL or EXT as org or trader, or with org equal to trader, are dropped; the rest
	 * are converted to the chosen org's functional currency and summed per elimination key.
	 */
	protected void processFactRecord(QueryFact fact) {

		int []factMbrIdxs = fact.getMemberIdxs();
		
		// eliminate any rows with trader = ALL
		// eliminate any rows with trader = EXT
		final int traderMbrIdx = factMbrIdxs[traderIdx];
		if (traderMbrIdx == allMbrIdx) {
			return;
		}
		if (traderMbrIdx == extMbrIdx) {
			return;
		}
		
		// eliminate any rows with organization = ALL or EXT
		int orgMbrIdx = factMbrIdxs[orgIdx];
		if (orgMbrIdx == allMbrIdx ) {
			return;
		}
		if (orgMbrIdx == extMbrIdx) {
			return;
		}

		// eliminate any rows with trader = organization
		if (orgMbrIdx == traderMbrIdx)
			return; // everything balances trivially
		
		//put other dimension counts into the tuple
		for(int i = 0; i < elimAxisIndexes.length; i++) {
			elimIndexes[i] = factMbrIdxs[ elimAxisIndexes[i] ]; 
		}
		
		//retract organization grouping and put credit and debit organization idx in appropriate place
		boolean credit = isCredit();
		int repOrgIdx;
		if (credit) {
			repOrgIdx = getOrgIdxForCurrency(orgMbrIdx, traderMbrIdx);
		} else {
			// For a debit fact, org and trader are swapped so it lands on the same key as the
			// matching credit fact.
			elimIndexes[orgElimIndex] = traderMbrIdx;
			elimIndexes[traderElimIndex] = orgMbrIdx;
			repOrgIdx = getOrgIdxForCurrency(traderMbrIdx, orgMbrIdx);
		}

		// Common-ancestor resolution can return ALL or EXT, which have no functional currency
		// entry.
		if (repOrgIdx == allMbrIdx) {
			return;
		}
		if (repOrgIdx == extMbrIdx) {
			return;
		}
		
		System.arraycopy(fact.getMemberIdxs(), 0, xrateLookupTuple, 2, xrateLookupTuple.length-2); 
		// Time-sensitive accounts take their rate at the selected time member instead of the
		// fact's own time.
		if ( simpleBalAndFlowYTDAccts[ selectedIndices[acctIdx] ]) {
			//account is time-sensitive
			xrateLookupTuple[timeIdx+2] = timeMembIdx;
		}
		
		//build a key
		xrateLookupTuple[0] = fmInfo.getFMAccount( fact.memberIdxs[acctIdx] ).getXRateTypeIdx();
		xrateLookupTuple[1] = orgCurrIdxs[repOrgIdx];
		//put the financial and functional currency in the elim grouping
		elimIndexes[currencyElimIndex] = xrateLookupTuple[1];
		
		//value stays unchanged when the fact is already in the target currency
		double value = fact.getValue();
		
		// Compares the target currency with the fact's currency, which sits at currencyIdx+2 in
		// the lookup tuple.
		if (xrateLookupTuple[1] != xrateLookupTuple[currencyIdx+2]) {
			double rate=xRateCube.lookup(xrateLookupTuple, scratch1, scratch2);
			// A missing rate is NaN, so the NaN value is still summed into the elimination, and
			// the rate is also reported.
			value *= rate;
			//if rate is not there, put missing rate into result
			if (Double.isNaN(rate)) {
				int fromIdx = fact.memberIdxs[currencyIdx];
				MemberID fromCurrency = new MemberID( this.queryCube.getMemberId(currencyIdx, fromIdx));
				int toIdx = xrateLookupTuple[1];
				MemberID toCurrency = new MemberID( this.queryCube.getMemberId(currencyIdx, xrateLookupTuple[1]));
				MemberID xrateTypeId = new MemberID( this.queryCube.getMemberId(xrateTypeIdx, xrateLookupTuple[0]));
				ExchangeRateDTO missingRate = new ExchangeRateDTO(xrateTypeId, fromCurrency, toCurrency, timeId, 0.0);
				// Packs the from currency, to currency and xrate type into one number. With 10
				// currencies, from 3, to 5 and type 1 this gives 300+50+1=351.
				int index = ((fromIdx * numCurrencies * numCurrencies) + (toIdx * numCurrencies) + (xrateLookupTuple[0]));
				missingRate.setIndex(index);

				missingRates.add(missingRate);
			}
		}		

		// The map compares int arrays by content; the key is cloned because elimIndexes is reused
		// for every fact.
		Elim elim = (Elim)elims.get(elimIndexes);
		if (elim == null) {
			elim = new Elim();
			elim.idxs = elimIndexes.clone();
			elims.put(elim.idxs, elim);
		}

		//sum into either credit or debit based on if its a credit or debit fact
		if (credit) {
			// credit, someone owes money
			elim.credit += value;
		} else {
			// debit, we owe money
			elim.debit += value;
		}
	}

	protected void postProcess() {
		MemberIdFactory mbrf = new MemberIdFactory();
		
		//select only the elims that aren't less than threshold and convert indices to big objects
		double threshold = queryOptions.getEliminationThreshold();
		// The values are copied out and the map cleared, so the array becomes the only holder of
		// the eliminations.
		final Object[] myelims = new Object[elims.size()];
		elims.values().toArray(myelims);
		elims.clear();

		int ignored = 0;
		for (int i = 0; i < myelims.length; i++) {
			final Elim elim = (Elim)myelims[i];
			// Credit and debit are added together, so offsetting sides net out; a NaN total fails
			// this test and is kept.
			if (Math.abs(elim.credit + elim.debit) < threshold) {
				++ignored;
				myelims[i] = null;
				continue;
			}
			
			final int[] elimIdxs = elim.idxs;
			final int org = elimIdxs[orgElimIndex];
			final int trader = elimIdxs[traderElimIndex];
			final int curnc = elimIdxs[currencyElimIndex];
			
			MemberID[] fineGrain = null;
			if (elimIdxs.length > 3) {
				fineGrain = new MemberID[ elimIdxs.length - 3 ];
				for( int j = 0; j < fineGrain.length; j++ ) {
					final int mbrId = queryCube.getMemberId( elimAxisIndexes[j+3], elimIdxs[j+3] );
					fineGrain[j] = mbrf.get(mbrId);
				}
			}

			myelims[i] = new ElimRuleResultElement(
					mbrf.get( queryCube.getMemberId(orgIdx, org) ),
					mbrf.get( queryCube.getMemberId(traderIdx, trader) ),
					mbrf.get( queryCube.getMemberId(currencyIdx, curnc) ),
					fineGrain, 
					elim.credit, elim.debit);
		}
		
		//convert our list to the response structure
		final ElimRuleResultElement[] elts = new ElimRuleResultElement[myelims.length - ignored];
		int j = 0;
		for (int i = 0; i < myelims.length; i++) {
			Object o = myelims[i];
			if (o != null) {
				elts[j++] = (ElimRuleResultElement)o;
			}
		}
		
		final ElimRuleResultSet elimResults = new ElimRuleResultSet();
		elimResults.setFineGrainedDims( queryOptions.getFineGrainedDims());
		elimResults.setMissingXRates(this.missingRates);
		elimResults.setResults(elts);
		
		this.results = elimResults;
	}
	
	/** get the org member whose functional currency is used for the org and trader of this fact.
	 * This function depends on the setting for currency settings,
	 * which is copied into curncSetting in the constructor
	 * (1 = common ancestor, 2 = debit org, 3 = credit org).*/
	protected int getOrgIdxForCurrency(int creditMemberIdx, int debitMemberIdx) {
		// Any setting other than 1, 2 or 3 fails on the first fact that reaches it.
		switch (curncSetting) {
		case 1:
			return orgTree.idom(creditMemberIdx, debitMemberIdx);			
		case 2:
			return debitMemberIdx;
		case 3:
			return creditMemberIdx;
		default:
			throw new UnsupportedOperationException(Integer.toString(curncSetting));
		}
	}
	
	/** container class for counting up eliminations. */
	static final class Elim {
		int [] idxs;//coordinates in odcs cube's space (kept in order org, trader, currency, fine granularities)
		double credit;
		double debit;
	}
}
