/*
 * Finds the exchange rate for converting a fact's currency member into a target currency member.
 * The constructor resolves the currency, account, time and analysis fact indexes by role, picks
 * the default currency member as the target, and builds an exchange rate cube from the first rate
 * set that has rates. getRate returns 1.0 when no conversion applies. Otherwise it takes one of
 * two paths: a rate type mapped in prateTypeToMemberID goes to RateUtil with a key widened by a
 * to-currency slot, and any other type goes to the exchange rate cube. getCurrencyHelper derives
 * helpers that share this configuration but have another target or cubes per analysis member.
 */
package com.ralnoro.solutions.odcs.query.fms;

import com.ralnoro.solutions.collections.FastIntMap;
import com.ralnoro.solutions.collections.FastRelationshipTree;
import com.ralnoro.solutions.odcs.client.MDVector;
import com.ralnoro.solutions.odcs.client.NotFoundException;
import com.ralnoro.solutions.odcs.client.ODCSException;
import com.ralnoro.solutions.odcs.client.QueryBeanException;
import com.ralnoro.solutions.odcs.client.Utils;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.VCubeDTO;
import com.ralnoro.solutions.odcs.data.beans.DefaultHierarchyMember;
import com.ralnoro.solutions.odcs.data.beans.ExchangeRateSet;
import com.ralnoro.solutions.odcs.metadata.DefaultHierarchyMemberHelper;
import com.ralnoro.solutions.odcs.metadata.ExchangeRateCube;
import com.ralnoro.solutions.odcs.metadata.ExchangeRateHelper;
import com.ralnoro.solutions.odcs.metadata.ExchangeRateSetHelper;
import com.ralnoro.solutions.odcs.metadata.RateUtil;
import com.ralnoro.solutions.odcs.util.ODCSLogger;

import java.sql.SQLException;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public class VCubeCurrencyHelper
{
	/**
	 * One locator is used for every metadata and rate lookup in this class.
	 */
	private static final Locator locator = Locator.DEFAULT_SERVER_LOCALE_CURRENT_TIME_NO_NLS;
	private static final ODCSLogger logger = new ODCSLogger(VCubeCurrencyHelper.class.getName());
	private boolean isDebugEnabled;
	private int currencyDimID;
	private int currencyHierID;
	/**
	 * Fact indexes and member IDs start at -1 until the constructor fills them from the cube's
	 * roles.
	 */
	private int currencyFactIndex = -1;
	private int accountFactIndex = -1;
	private int accountDimID;
	private int timeFactIndex = -1;
	private int analysisFactIndex = -1;
	private int targetCurrencyMember = -1;
	/**
	 * Maps a rate type key to a member. If a type has an entry here, getRate uses the RateUtil
	 * path instead of the cube.
	 */
	private FastIntMap prateTypeToMemberID;
	private ExchangeRateCube exchangeRateCube;
	private Map exchangeRateCodeXref;
	private FastRelationshipTree timeTree;
	/**
	 * This is only set on helpers made by getCurrencyHelper. When it is non-null, the cube for the
	 * fact's analysis member replaces exchangeRateCube.
	 */
	private FastIntMap cubeByAnalysis;
	private int vcubeId;
	/**
	 * Holds the cube's dimension IDs with toCurrencyDimID appended, in the same order as the keys
	 * that getPRateOrInverse builds.
	 */
	private int[] dimIds;
	private int toCurrencyDimId = -1;
	private int xrateTypeNoneId = -1;
	private int currencyNoneMemberId = -1;

	/**
	 * Maps a from-currency member to the set of target members that have already been logged as
	 * missing a rate.
	 */
	Map fromMap = new TreeMap();

	public VCubeCurrencyHelper(
		VCubeDTO vcube, 
		Map exchangeRateCodeXref, 
		int toCurrencyDimID,
		MemberID currencyNoneMember,
		FastIntMap prateTypeToMember,
		FastRelationshipTree time

	) throws NotFoundException, SQLException {
		vcubeId = vcube.getID().intValue();
		int[] dimensionIDs = Utils.toIntArray(vcube.getDimensionIDs());
		
		// For example, dimension IDs {10,20,30} with toCurrencyDimID 99 give dimIds {10,20,30,99}.
		dimIds = new int[dimensionIDs.length+1];
		System.arraycopy(dimensionIDs, 0, dimIds, 0, dimensionIDs.length);
		dimIds[dimensionIDs.length] = toCurrencyDimID;
		
		toCurrencyDimId = toCurrencyDimID;
		if (currencyNoneMember != null) {
			currencyNoneMemberId = currencyNoneMember.intValue();
		}
		
		// dimension roles: 5 = currency, 1 = account, 11 = time, 3 = analysis
		this.currencyDimID = vcube.getDimensionIdByRole(5).intValue();
		this.currencyHierID = vcube.getHierarchyIdByRole(5).intValue();
		this.currencyFactIndex = vcube.getIndexByRole(5);
		this.accountDimID = vcube.getDimensionIdByRole(1).intValue();
		this.accountFactIndex = vcube.getIndexByRole(1);
		this.timeFactIndex = vcube.getIndexByRole(11);
		this.analysisFactIndex = vcube.getIndexByRole(3);
		this.exchangeRateCodeXref = exchangeRateCodeXref;
		this.prateTypeToMemberID = prateTypeToMember;
		this.timeTree = time;
		// The target member must be resolved before the cube is built, because the cube is created
		// for that member. getDefaultCurrencyMember depends on the currency hierarchy and
		// dimension IDs assigned above it.
		this.targetCurrencyMember = getDefaultCurrencyMember();
		this.exchangeRateCube = getExchangeRateCube(targetCurrencyMember);
		
		isDebugEnabled = logger.isDebugEnabled();

		// If the xref has no "None" entry, xrateTypeNoneId stays -1, and the no-conversion
		// shortcut then applies only to a rate type key of -1.
		Integer sysRateType = (Integer) this.exchangeRateCodeXref.get("None");
		
		if (sysRateType != null) {
			xrateTypeNoneId = sysRateType.intValue();
		}
	}   
	
	/**
	 * The copy shares the arrays and maps of the old helper by reference but builds its own cube
	 * for the new target. It starts with an empty fromMap and a null cubeByAnalysis.
	 */
	private VCubeCurrencyHelper(VCubeCurrencyHelper old, int targetCurrencyMember) throws SQLException {
		this.vcubeId = old.vcubeId;
		this.dimIds = old.dimIds;
		this.toCurrencyDimId = old.toCurrencyDimId;
		this.currencyDimID = old.currencyDimID;
		this.currencyHierID = old.currencyHierID;
		this.currencyFactIndex = old.currencyFactIndex;
		this.currencyNoneMemberId = old.currencyNoneMemberId;
		this.accountDimID = old.accountDimID;
		this.accountFactIndex = old.accountFactIndex;
		this.timeFactIndex = old.timeFactIndex;
		this.analysisFactIndex = old.analysisFactIndex;
		this.timeTree = old.timeTree;
		this.exchangeRateCodeXref = old.exchangeRateCodeXref;
		this.prateTypeToMemberID = old.prateTypeToMemberID;
		this.exchangeRateCube = getExchangeRateCube(targetCurrencyMember);
		this.targetCurrencyMember = targetCurrencyMember;
		this.xrateTypeNoneId = old.getXrateTypeNoneId();
	}
		
	public VCubeCurrencyHelper getCurrencyHelper(
		int targetCurrencyMem,
		FastIntMap cubeByAnalysis
	)
		throws SQLException
	{
		VCubeCurrencyHelper result = this;
		// Returns this helper when the target is unchanged and there are no cubes per analysis
		// member. For example, if the current target is 7, a request for 9 gives a new copy, while
		// a request for 7 with a null map gives back this helper.
		if (targetCurrencyMem != targetCurrencyMember || cubeByAnalysis != null) {
			result = new VCubeCurrencyHelper(this, targetCurrencyMem);
			result.cubeByAnalysis = cubeByAnalysis;
		}
		return result;
	}
	
	
	private ExchangeRateCube getExchangeRateCube(int targetCurrencyMem) throws SQLException {
		return ExchangeRateCube.create( getDefaultExchangeRateSet(), targetCurrencyMem, locator);
	}

	private int getDefaultCurrencyMember() throws SQLException, NotFoundException {
		DefaultHierarchyMember dhm = DefaultHierarchyMemberHelper.getDefaultHierarchyMember(currencyHierID, currencyDimID, locator);
		if (dhm == null) {
			throw new NotFoundException("No default member found for CURRENCY hierarchy (id="+currencyHierID+")");
		}
		return dhm.getDefaultMemberRecordKey();
	}

	/**
	 * Takes the first rate set, in the helper's iteration order, that has at least one exchange
	 * rate. If no set has any rates, -1 is returned and passed on to ExchangeRateCube.create.
	 */
	private int getDefaultExchangeRateSet() throws SQLException {
		int result = -1;
		Iterator iter = ExchangeRateSetHelper.getExchangeRateSets(locator).iterator();
		while (result < 0 && iter.hasNext()) {
			ExchangeRateSet xrateSet = (ExchangeRateSet) iter.next();
			if (ExchangeRateHelper.getExchangeRates(xrateSet.getRecordKey(), locator).size() > 0) {
				result = xrateSet.getRecordKey();
				if (isDebugEnabled) {
					logger.debug("using xrate set "+xrateSet.getRecordKey());
				}
			}
		}
		return result;
	}

	
	public double getRate(int xrateTypeKey, int[] factKey) throws QueryBeanException {
		// The checks run in order: a "None" rate type, a currency already equal to the target, and
		// then a none currency on either side. Each returns 1.0 before any lookup is made.
		if (xrateTypeKey == xrateTypeNoneId) {
			return 1.0;
		}
		
		int currencyMem = factKey[currencyFactIndex];
		
		if (currencyMem == targetCurrencyMember) {
			return 1.0;
		}
		
		if (currencyMem == currencyNoneMemberId || targetCurrencyMember == currencyNoneMemberId) {
			/* 
			 * if the fact member or the target currency member is none then
			 * don't do any currency conversion.
			 */
			return 1.0;
		}
		
		double rate = MDVector.MISSING_EXCHANGE_RATE_NAN;
		// The member found for the rate type, not the type key itself, is what getPRate receives
		// as its rate type.
		Integer prateTypeMember = (Integer) prateTypeToMemberID.get(xrateTypeKey);
		if (prateTypeMember != null) {
			rate = getPRate(prateTypeMember.intValue(), factKey);
		} else {
			// On the cube path, the time and analysis members are taken from the fact key at their
			// role indexes.
			int timeMem = factKey[timeFactIndex];
			int analysisMem = factKey[analysisFactIndex];
			rate = getRate(xrateTypeKey, timeMem, currencyMem, analysisMem);
		}
		return rate;
	}

	private double getPRate(
		int prateTypeKey,
		int[] factKey
	)
		throws QueryBeanException
	{
		double rate = MDVector.MISSING_EXCHANGE_RATE_NAN;
		// toCurrencyDimId is -1 only if the constructor received -1, and the RateUtil key needs
		// that extra dimension.
		if (toCurrencyDimId == -1) {
			throw new QueryBeanException("TO_CURRENCY not found");
		}
		
		try {
			int fromCurrencyMem = factKey[currencyFactIndex];
			
			// look for from->to 
			rate = getPRateOrInverse(prateTypeKey, factKey, fromCurrencyMem, targetCurrencyMember);
			if (Double.isNaN(rate)) {
				
				// look up from->none, and none->to assuming the triangulation is valid
				double rate1 = getPRateOrInverse(prateTypeKey, factKey, fromCurrencyMem, -2147483647);
				
				if (!Double.isNaN(rate1)) {
					double rate2 = getPRateOrInverse(prateTypeKey, factKey, -2147483647, targetCurrencyMember);
					
					if (!Double.isNaN(rate2)) {
						rate = rate1 * rate2;
					}
				}
			}
		} catch (NotFoundException e) {
			throw new QueryBeanException(e);
		} catch (ODCSException e) {
			throw new QueryBeanException(e);
		} catch (SQLException e) {
			throw new QueryBeanException(e);
		}
		
		return rate;
	}

	private double getPRateOrInverse(int prateTypeKey, int[] factKey, int fromCurrencyMem, int toCurrencyMem) throws NotFoundException, ODCSException, SQLException {
		
		long start = System.currentTimeMillis();
		
		double rate = MDVector.MISSING_EXCHANGE_RATE_NAN;

		// For example, with factKey [4,7,12], a currencyFactIndex of 1, from 7 and to 3, the
		// direct key is [4,7,12,3]. The inverse key is [4,3,12,7], and a stored 0.8 becomes 1.25.
		int[] xrateKey = new int[factKey.length + 1];
		System.arraycopy(factKey, 0, xrateKey, 0, factKey.length);
		xrateKey[factKey.length] = toCurrencyMem;
		xrateKey[currencyFactIndex] = fromCurrencyMem;

		rate = RateUtil.getRate( vcubeId, dimIds, xrateKey, prateTypeKey, locator);
		
		if (isDebugEnabled) {
			logger.debug("Lookup exchange PRate "+rate+" for "+prateTypeKey+" ,["+Utils.toString(xrateKey)+"] took "+(System.currentTimeMillis()-start)+" ms");
		}

		if (Double.isNaN(rate)) {
			// "from currency" / "to currency" rate not found.  try to find the inverse rate
			xrateKey[currencyFactIndex] = toCurrencyMem;
			xrateKey[factKey.length] = fromCurrencyMem;

			start = System.currentTimeMillis();

			rate = RateUtil.getRate( vcubeId, dimIds, xrateKey, prateTypeKey, locator);
			
			if (isDebugEnabled) {
				logger.debug("Lookup inverse exchange PRate "+rate+" for "+prateTypeKey+" ,["+Utils.toString(xrateKey)+"] took "+(System.currentTimeMillis()-start)+" ms");
			}

			if (!Double.isNaN(rate)) {
				rate = 1/rate;
			}
		}
		
		// A result that MDVector reports as NaN because of a missing PRate is replaced with
		// MISSING_EXCHANGE_RATE_NAN, so callers test for one marker.
		if (MDVector.isNaNDueToMissingPRate(rate)) {
			rate = MDVector.MISSING_EXCHANGE_RATE_NAN;
		}
		
		return rate;
	}
	
	/**
	 * Callers can reach this overload directly, so it repeats the same 1.0 shortcuts as the
	 * fact-key overload.
	 */
	public double getRate(int xrateTypeKey, int timeMem, int currencyMem, int analysisMem) {
		double rate = MDVector.MISSING_EXCHANGE_RATE_NAN;

		if (xrateTypeKey == xrateTypeNoneId) {
			return 1.0;
		}
		
		if (currencyMem == targetCurrencyMember) {
			return 1.0;
		}
		
		if (currencyMem == currencyNoneMemberId || targetCurrencyMember == currencyNoneMemberId) {
			/* 
			 * if the fact member or the target currency member is none then
			 * don't do any currency conversion.
			 */
			return 1.0;
		}

		ExchangeRateCube rateCube = exchangeRateCube;
		
		if (cubeByAnalysis != null) {
			/* use the exchange rate cube for the analysis member
			 * to get the appropriate fxcurve
			 */
			rateCube = (ExchangeRateCube) cubeByAnalysis.get(analysisMem);
		}

		
		// A null cube, including the case where cubeByAnalysis has no entry for the analysis
		// member, leaves the rate as the missing-rate NaN.
		if (rateCube != null) {
			
			rate = rateCube.getRate(
				currencyMem, 
				timeMem, 
				xrateTypeKey
			);
		}

		
		// isPrinted limits this message to the first miss for each from/target pair.
		if (isDebugEnabled && Double.isNaN(rate) && !isPrinted(currencyMem, targetCurrencyMember)) {
			logger.debug("No exchange rate for member "+currencyMem+" -> "+targetCurrencyMember+", time "+timeMem+", type "+xrateTypeKey+", using rate of " + rate);
		}
		
		return rate;
	}

	/**
	 * Returns false the first time a pair is seen and records it, then returns true on each later
	 * call. For example, 5->3 gives false and then true, while 5->4 still gives false. fromMap
	 * grows with every distinct pair.
	 */
	private boolean isPrinted(int currencyMem, int targetCurrencyMember2) {
		boolean result = false;
		Integer fromMem = new Integer(currencyMem);
		Integer toMem = new Integer(targetCurrencyMember2);
		Map toMap = (Map) fromMap.get(fromMem);
		if (toMap == null) {
			toMap = new TreeMap();
			fromMap.put(fromMem, toMap);
		}
		if ( toMap.get(toMem) == null) {
			toMap.put(toMem, toMem);
		} else {
			result = true;
		}
		return result;
	}

	public int getTargetCurrencyMember() {
		return targetCurrencyMember;
	}

	public int getCurrencyDimID() {
		return currencyDimID;
	}

	public int getCurrencyFactIndex() {
		return currencyFactIndex;
	}

	public int getCurrencyHierID() {
		return currencyHierID;
	}

	public Map getExchangeRateCodeXref() {
		return exchangeRateCodeXref;
	}

	/**
	 * Returns -1 when the xref had no "None" entry.
	 */
	public int getXrateTypeNoneId() {
		return xrateTypeNoneId;
	}

}
