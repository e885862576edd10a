/*
 * Turns intercompany fact records into elimination totals keyed by org, trader, reporting currency
 * and any fine-grained dimensions. The constructor precomputes each org member's functional
 * currency, the layout of the elimination key, and which account-axis positions use a simple rate
 * fixed to the first time member. processFactRecord skips unusable org/trader pairs, orders the
 * pair by the subclass's isCredit, converts the value into the reporting org's currency through
 * xRateCube, logs missing rates, and adds it to a credit or debit sum. postProcess drops near-zero
 * nets and builds the ElimRuleResultSet. The reusable arrays elimIndexes and xrateLookupTuple are
 * overwritten for each fact, so facts must be processed one at a time.
 */
package com.ralnoro.solutions.odcs.query.fm;

import com.ralnoro.solutions.odcs.ODCSConfig;
import com.ralnoro.solutions.odcs.client.ElimQueryOptions;
import com.ralnoro.solutions.odcs.client.ElimRuleResultElement;
import com.ralnoro.solutions.odcs.client.ElimRuleResultSet;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.MemberIdFactory;
import com.ralnoro.solutions.odcs.client.query.FactQueryOptions;
import com.ralnoro.solutions.odcs.data.MemberPropertyValue;
import com.ralnoro.solutions.odcs.data.MemberPropertyValueFactory;
import com.ralnoro.solutions.odcs.query.Axis;
import com.ralnoro.solutions.odcs.query.IndexAxis;
import com.ralnoro.solutions.odcs.query.QueryFact;
import com.ralnoro.solutions.odcs.query.QueryParameters;
import com.ralnoro.solutions.odcs.query.QueryRuntime;
import com.ralnoro.solutions.odcs.util.AccountUtil;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;
import com.ralnoro.solutions.odcs.util.PropertyUtil;
import com.ralnoro.solutions.util.ArrayUtil;

import java.util.Arrays;
import java.util.HashSet;
import java.util.TreeMap;

import org.apache.log4j.Logger;

public abstract class ElimFactQuery extends AbstractFMFactQuery {
	private static final Logger logger = Logger.getLogger(ElimFactQuery.class);

	protected abstract boolean isCredit();

	private final CompressedIndexTree orgTree;
	private final short orgIdx;
	private final short traderIdx;
	private final short currencyIdx;
	private final short currencyElimIndex;
	protected final short orgElimIndex;
	protected final short traderElimIndex;

	private final HashSet missingRates = new HashSet();
	private final short[] orgCurrIdxs;
	protected final short acctIdx;
	private final short xrateTypeIdx;
	private final int numCurrencies;
	private final short timeIdx;
	private final short timeMembIdx;
    private final MemberID timeId;
    
	private final short[] xrateLookupTuple;
	protected final ElimQueryOptions queryOptions;
	private final boolean[] simpleBalAndFlowYTDAccts;
	private final int[] scratch1;
	private final int[] scratch2;
	private final short[] mdvCurrIdxs;
	private final short[] elimAxisIndexes;
	protected final short[] elimIndexes;
	private final short allMbrIdx;
	private final short extMbrIdx;
	private final int curncSetting;
	private final TreeMap elims = new TreeMap(ArrayUtil.SHORT_ARRAY_COMPARATOR);

	protected ElimFactQuery(final IndexAxis[] indexAxes, final QueryRuntime runtime, final Axis[] axes,
	        final FactQueryOptions options, final QueryParameters parameters) {
		super(indexAxes, runtime, axes, options, parameters);

		if (options instanceof ElimQueryOptions) {
			this.queryOptions = (ElimQueryOptions) options;
		} else {
			throw new ODCSRuntimeException("Invalid options for ElimFactQuery");
		}
		this.curncSetting = queryOptions.getCurrencySetting();


		/*
		 * we need to set up a number of things: 1) orgCurrIdxs[].  create array the cardinality of the org dimension.
		 * 		for leaf nodes in the org hierarchyTree tree, get the functional currency.  if no value is found,
		 * 		use the default currency member.  populate orgCurrIdxs with the currency index of the org member.
		 */
		acctIdx	   = (short) queryCube.getDimTypeIdxForRole(1);
		orgIdx		= (short) queryCube.getDimTypeIdxForRole(7);
		traderIdx 	= (short) queryCube.getDimTypeIdxForRole(12);
		currencyIdx	= (short) queryCube.getDimTypeIdxForRole(5);
		xrateTypeIdx = fmInfo.getXRateTypeIdx();

		numCurrencies = queryCube.getCardinality(currencyIdx);

		orgTree					= queryCube.getHierarchyTrees()[orgIdx];
		// These member indexes get no functional currency below, and facts whose org, trader or
		// chosen reporting org equals one of them are skipped.
		short allMbrRollUpIdx	    = orgTree.idx("ALL");
		allMbrIdx	                = orgTree.vc(allMbrRollUpIdx);
		extMbrIdx	                = orgTree.idx("EXT");

		orgCurrIdxs = new short[queryCube.getCardinality(orgIdx)];

		// Maps a currency index to its position in mdvCurrIdxs, with -1 for unseen; for example,
		// org currencies 4, 4, 2 give work [4, 2], currMDVIdxs[4]=0 and currMDVIdxs[2]=1.
		short[] currMDVIdxs = new short[queryCube.getCardinality(currencyIdx)];
		Arrays.fill(currMDVIdxs, (short) -1);

		short currCount		    = 0;
		short[] work		    = new short[currMDVIdxs.length];
		short dfltCurrIdx	    = (short) queryCube.getDefaultMemberIndex(currencyIdx);

		// get a mpv matcher
		MemberPropertyValueFactory.MPVs mpvs	= queryCube.getMPVs( orgIdx );
		int propId						    = PropertyUtil.getFunctionalCurrencyId().intValue();
		MemberID mbrId						= new MemberID();
		for (short i = 0; i < orgCurrIdxs.length; i++) {
			// These members keep the array's initial value 0 in orgCurrIdxs.
			if (i == allMbrRollUpIdx || i == allMbrIdx || i == extMbrIdx) {
                // pretend we have no curency
            } else {
				mbrId.setId( orgTree.id( i ) );
				MemberPropertyValue mpv	= mpvs.find(mbrId, propId, null);
				if (mpv == null) {
					// Throws only when a member lacks the property and the currency dimension has
					// no default member.
					if (dfltCurrIdx < 0) {
						throw new IllegalStateException("the CURRENCY hierarchy has no default member and member " + queryCube.getMemberCode(orgIdx, i) + " has no functional currency");
					}
					orgCurrIdxs[i] = dfltCurrIdx;
					if (currMDVIdxs[dfltCurrIdx] < 0) {
						work[currCount] = dfltCurrIdx;
						currMDVIdxs[dfltCurrIdx]	= currCount++;
					}
				} else { // mpv not null
					// The property value is a currency member id held as a string; a negative cube
					// index means that currency isn't in this cube.
					int id          = Integer.parseInt((String) mpv.getValue());
					orgCurrIdxs[i]  = queryCube.getMemberIdx(currencyIdx, id);
					if (orgCurrIdxs[i] < 0) {
						throw new IllegalStateException("the functional currency for member " + queryCube.getMemberCode(orgIdx, i) + " isn't in cube "+queryCube.getVCubeCode());
					}
					if (currMDVIdxs[orgCurrIdxs[i]] < 0) {
						work[currCount] = orgCurrIdxs[i];
						currMDVIdxs[orgCurrIdxs[i]]	= currCount++;
					}
				}
            }
		}
		mdvCurrIdxs = new short[currCount];
		System.arraycopy(work, 0, mdvCurrIdxs, 0, currCount);

		DimensionTypeID[] fineGrains = queryOptions.getFineGrainedDims();
		// Key layout is org at 0, trader at 1, currency at 2, then the fine-grained dimensions in
		// option order; for example, two fine-grained dimensions give a key of length 5.
		elimAxisIndexes	= new short[3 + fineGrains.length];
		elimIndexes			= new short[elimAxisIndexes.length];

		orgElimIndex = 0;
		elimAxisIndexes[orgElimIndex] = orgIdx;

		traderElimIndex = 1;
		elimAxisIndexes[traderElimIndex] = traderIdx;

		currencyElimIndex = 2;
		elimAxisIndexes[currencyElimIndex] = currencyIdx;

		for (int i = 0; i < fineGrains.length; i++) {
			short dimIdx = queryCube.getDimTypeIdx(fineGrains[i].intValue());
			assert dimIdx != orgIdx;
			assert dimIdx != traderIdx;
			assert dimIdx != currencyIdx;
			elimAxisIndexes[3 + i] = dimIdx;
		}

		// The tuple holds the rate type at 0, the target currency at 1, and then every fact member
		// index shifted by two, so dimension d sits at d + 2.
		xrateLookupTuple	= new short[queryCube.getDimTypeCount() + 2];
		scratch1			= new int[xrateLookupTuple.length];
		scratch2			= new int[xrateLookupTuple.length];

		// now find all the simple balance and flow ytd accounts
		short[] acctMbrIdxs = axes[acctIdx].getMemberIdxs();
		MemberID[] acctMbrIds = new MemberID[acctMbrIdxs.length];
		for (int i = 0; i < acctMbrIds.length; i++) {
			acctMbrIds[i] = new MemberID(queryCube.getMemberId(acctIdx, acctMbrIdxs[i]));
		}
		simpleBalAndFlowYTDAccts = new boolean[acctMbrIds.length];

		mpvs = queryCube.getMPVs(acctIdx);

		int bhvrPropId = PropertyUtil.getAccountBehaviorId().intValue();
		int xrateTypePropId = PropertyUtil.getAccountXRateTypeId().intValue();

		// Indexed by position on the account axis, not by cube index; accounts with no rate-type
		// property, or a complex one, stay false.
		for (int i = 0; i < acctMbrIds.length; i++) {
			MemberPropertyValue mpv = mpvs.find(acctMbrIds[i], xrateTypePropId, null);
			if (mpv != null && !AccountUtil.isComplexXrateType(mpv.getValue())) {
				mpv = mpvs.find(acctMbrIds[i], bhvrPropId, null);
				simpleBalAndFlowYTDAccts[i] = AccountUtil.isBalance(mpv) || (ODCSConfig.FLOWYTD && AccountUtil.isFlow(mpv));
			}
		}

		timeIdx	= (short) queryCube.getDimTypeIdxForRole(11);
 		// Used both to pin the lookup time for simple accounts and as the period recorded on
 		// missing rates.
 		timeMembIdx	= axes[timeIdx].getMemberIdxs()[0];  // the first time member
        timeId = new MemberID(queryCube.getMemberId(timeIdx, timeMembIdx));
	}

	@Override
	protected void processFactRecord(final QueryFact fact) {
        short[] factMbrIdxs = fact.getMemberIdxs();
		short traderMbrIdx  = factMbrIdxs[traderIdx];
		if (traderMbrIdx == allMbrIdx || traderMbrIdx == extMbrIdx) {
			return;
        }
        short orgMbrIdx     = factMbrIdxs[orgIdx];
        
		if (orgMbrIdx == allMbrIdx || orgMbrIdx == extMbrIdx) {
			return;
		}
		if (orgMbrIdx == traderMbrIdx) return;

		// fill out the eliminationIndex array
		for (int i = 0; i < elimAxisIndexes.length; i++) {
			elimIndexes[i] = factMbrIdxs[elimAxisIndexes[i]];
		}

		boolean credit      = this.isCredit();
		short repOrgIdx;
		// The debit branch swaps org and trader, so a credit fact with org A and trader B and a
		// debit fact with org B and trader A share the key (A, B) and the same Elim; the first
		// argument of getOrgIdxForCurrency is always the key's org.
		if (credit) {
			repOrgIdx = getOrgIdxForCurrency(orgMbrIdx, traderMbrIdx);
		} else {
			// swap them to make our lives easier
			elimIndexes[orgElimIndex] 		= traderMbrIdx;
			elimIndexes[traderElimIndex]	= orgMbrIdx;
			repOrgIdx = getOrgIdxForCurrency(traderMbrIdx, orgMbrIdx);
		}

		if (repOrgIdx == allMbrIdx || repOrgIdx == extMbrIdx) {
			return;
        }

        // build the exchange-rate lookup tuple: rate type, target currency, then the fact's members
		System.arraycopy(fact.getMemberIdxs(), 0, xrateLookupTuple, 2, xrateLookupTuple.length - 2);
		// selectedIndices[acctIdx] is the fact's position on the account axis; for simple accounts
		// the rate is taken at the first time member instead of the fact's own period.
		if (simpleBalAndFlowYTDAccts[selectedIndices[acctIdx]]) {
			xrateLookupTuple[timeIdx + 2]      = timeMembIdx;
		}
		xrateLookupTuple[0]                 = fmInfo.getFMAccount(fact.memberIdxs[acctIdx]).getXRateTypeIdx();
		// The reporting currency also goes into the key, so sums are grouped by target currency.
		short repCrncIdx                = orgCurrIdxs[repOrgIdx];
		xrateLookupTuple[1]                 = repCrncIdx;

		elimIndexes[currencyElimIndex] = repCrncIdx;

        double value = fact.getValue();

        // Compares the target currency with the fact's own currency at offset 2; when they match,
        // the value is kept unconverted.
        if ( xrateLookupTuple[1] != xrateLookupTuple[currencyIdx + 2] ) {
            double rate = xRateCube.lookup(xrateLookupTuple, scratch1, scratch2);
            value *= rate;

            if ( Double.isNaN( rate ) ) {
            	short fromIdx = fact.memberIdxs[currencyIdx];
                MemberID fromCurrency   = new MemberID(queryCube.getMemberId(currencyIdx, fromIdx) );
        		short toIdx = xrateLookupTuple[1];
                MemberID toCurrency     = new MemberID(queryCube.getMemberId(currencyIdx, xrateLookupTuple[1]) );
                MemberID xrateTypeId    = new MemberID(queryCube.getMemberId(xrateTypeIdx, xrateLookupTuple[0]) );
                ExchangeRateDTO missingRate = new ExchangeRateDTO(xrateTypeId, fromCurrency, toCurrency, timeId, 0.0);
                // Packs from, to and rate type into one int; with 10 currencies, from 3, to 5 and
                // type 1, this gives 300 + 50 + 1 = 351.
                int index = fromIdx * numCurrencies * numCurrencies + toIdx * numCurrencies + xrateLookupTuple[0];
                missingRate.setIndex( index );
                missingRates.add( missingRate );
            }
        }

		// The comparator compares array contents, so the reused elimIndexes array can be the
		// lookup key; it is cloned on insert because the next fact overwrites it.
		Elim elim = (Elim) elims.get(elimIndexes);

		if (elim == null) {
			elim = new Elim();
			elim.idxs = (short[]) elimIndexes.clone();
			elims.put(elim.idxs, elim);
		}
		if (credit) {
			elim.credit += value;
		} else {
			elim.debit += value;
		}
	}

	@Override
	protected void postProcess() {
		MemberIdFactory mbrf = new MemberIdFactory();
		double threshold = queryOptions.getEliminationThreshold();
		Object[] myelims = new Object[elims.size()];
		elims.values().toArray(myelims);
		elims.clear();
		int ignored = 0;
		for (int i = 0; i < myelims.length; i++) {
			Elim elim = (Elim) myelims[i];
			// Nets credit plus debit; for example, credit 100 and debit -99.5 with threshold 1
			// give 0.5, so the entry is dropped.
			if (Math.abs(elim.credit + elim.debit) < threshold) {
				ignored++;
				myelims[i] = null;
			} else {
				short[] elimIdxs	= elim.idxs;
				short org			= elimIdxs[orgElimIndex];
				short trader		= elimIdxs[traderElimIndex];
				short curnc			= elimIdxs[currencyElimIndex];

				MemberID[] fineGrain = null;
				if (elimIdxs.length > 3) {
					fineGrain = new MemberID[elimIdxs.length - 3];
					for (int j = 0; j < fineGrain.length; j++) {
						int mbrId = queryCube.getMemberId(elimAxisIndexes[j + 3], elimIdxs[j + 3]);
						fineGrain[j] = mbrf.get(mbrId);
					}
				}
				myelims[i] = new ElimRuleResultElement(
				    mbrf.get(queryCube.getMemberId(orgIdx, org)),
					mbrf.get(queryCube.getMemberId(traderIdx, trader)),
					mbrf.get(queryCube.getMemberId(currencyIdx, curnc)),
					fineGrain, elim.credit, elim.debit);
			}
		}
		// Dropped entries were set to null and counted, so this array holds exactly the kept
		// elements in map key order.
		ElimRuleResultElement[] elts = new ElimRuleResultElement[myelims.length - ignored];

		int j = 0;
		for (int i = 0; i < myelims.length; i++) {
			Object o = myelims[i];

			if (o != null) {
				elts[j++] = (ElimRuleResultElement) o;
			}
		}

		ElimRuleResultSet elimResults = new ElimRuleResultSet();
		elimResults.setFineGrainedDims(queryOptions.getFineGrainedDims());
		elimResults.setMissingXRates(missingRates);
		elimResults.setResults(elts);
		results = elimResults;
	}

	/**
	 * The first argument is the key's org and the second its trader; setting 2 picks the trader,
	 * setting 3 picks the org, setting 1 asks orgTree.idom for both, and any other value throws.
	 */
	protected short getOrgIdxForCurrency(short creditMemberIdx, short debitMemberIdx) {
		switch (curncSetting) {
			case 1 : {
				return (short) orgTree.idom(creditMemberIdx, debitMemberIdx);
			}  
			case 2 : {
				return debitMemberIdx;
			}
			case 3 : {
				return creditMemberIdx;
			}
			default : {
				throw new UnsupportedOperationException(Integer.toString(curncSetting));
			}
		}
	}


	/**
	 * One accumulator per distinct key: idxs is a private copy of the key, and credit and debit
	 * hold the summed converted values.
	 */
	final static class Elim {
		short[] idxs;

		double credit;

		double debit;
	}
}
