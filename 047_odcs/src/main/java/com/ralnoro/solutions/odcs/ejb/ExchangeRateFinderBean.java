/*
 * Looks up exchange-rate groups, rate sets, stored rates and rate types, and turns them into
 * client DTOs. Groups and sets are loaded from the factories inherited from ODCSBaseBean. Their
 * localized rows and related lists are then fetched for the same groups or sets and handed
 * together to a DTO mill. Rate types are members of a dimension chosen as of the locator's
 * timestamp and are read through the injected MemberFinderInterface. getExchangeRateSets and
 * getExchangeRateGroups wrap the find methods and turn a null entry into NotFoundRuntimeException.
 * getExchangeRate and getExchangeRateConversions compute rates, the first from a query cube and
 * the second from an in-memory QuickRate built over one set.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.NotFoundRuntimeException;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateDTO;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupDTO;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupID;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateSetDTO;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.MemberIdFactory;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.data.Rate;
import com.ralnoro.solutions.odcs.data.XRateGroupFactory;
import com.ralnoro.solutions.odcs.data.XRateGroupNLS;
import com.ralnoro.solutions.odcs.data.XRateGroupNLSFactory;
import com.ralnoro.solutions.odcs.data.XRateSet;
import com.ralnoro.solutions.odcs.data.XRateSetNLS;
import com.ralnoro.solutions.odcs.ejb.interfaces.ExchangeRateFinderInterface;
import com.ralnoro.solutions.odcs.ejb.interfaces.MemberFinderInterface;
import com.ralnoro.solutions.odcs.query.CubeFactInfo;
import com.ralnoro.solutions.odcs.query.QueryCubeFactory;
import com.ralnoro.solutions.odcs.query.QueryCubeWrapper;
import com.ralnoro.solutions.odcs.query.QueryRuntime;
import com.ralnoro.solutions.odcs.query.fm.CubeFMInfo;
import com.ralnoro.solutions.odcs.rates.QuickRate;
import com.ralnoro.solutions.odcs.rates.QuickRateGroup;
import com.ralnoro.solutions.odcs.rates.QuickRateSet;
import com.ralnoro.solutions.odcs.util.LocatorUtil;
import com.ralnoro.solutions.odcs.util.RowMajor;
import com.ralnoro.solutions.odcs.util.XRateTypeUtil;
import com.ralnoro.solutions.util.ArrayUtil;
import com.ralnoro.solutions.util.CollectionUtil;
import com.ralnoro.solutions.util.NaNConstants;
import com.ralnoro.solutions.util.ObjectUtil;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeMap;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

//=====================================================================================================
@Scope(value = "singleton")
@Service(value = "odcs.exchangeRateFinderService")
// JTA transaction attributes for methods
@Transactional(propagation = Propagation.REQUIRED, timeout = 600, rollbackFor = Exception.class)
//=====================================================================================================
public class ExchangeRateFinderBean extends ODCSBaseBean implements ExchangeRateFinderInterface
{
	private static final long serialVersionUID = 1L;

  /**
   * Used only to time getExchangeRates when debug logging is on.
   */
  private static final Logger logger = Logger.getLogger(ExchangeRateFinderBean.class);

//	----------------------------- MEMBER VARIABLES 

	@Autowired
	private MemberFinderInterface memberFinder;

//	============================ EJB LIFECYCLE METHODS/CALLBACKS ============================

	public ExchangeRateFinderBean()
	{
		super();
	}

//	============================ IMPLEMENTED INTERFACE ============================


	/**
	 * 
	 * @ejb.interface-method
	 */
	public String[] getXRateGroupCodes() {
		// The factory's codes are returned as a String array in list order; an empty list gives an
		// empty array.
		ArrayList list = XRateGroupFactory.getInstance().getCodes();
		
		return (String[])list.toArray(new String[list.size()]);
	}

	/**
	* Business method. Find ExchangeRateGroups
	* @ejb.interface-method
	*/
	@Override
	public ExchangeRateGroupDTO[] findExchangeRateGroups(
    ExchangeRateGroupID[] ids, Locator loc) {
    //
    List groups = xrateGroupFactory.find(Arrays.asList(ids));
    //
    LocaleID[] localeIds = getRateGroupLocaleIds(loc);
		// Localizations are fetched by the requested IDs, while lookthrus, precedences and target
		// currencies are fetched by the loaded group objects, and the mill combines all five.
		XRateGroupNLS[] nlss = (XRateGroupNLS[])XRateGroupNLSFactory.getInstance().find(ids, localeIds);
		ArrayList[] lookthrus = xrateGroupLookthruFactory.find(groups);
		ArrayList[] precs = xrateGroupPrecedenceFactory.find(groups);
		ArrayList[] tgtCurrs = xrateGroupTgtCurrencyFactory.find(groups);
		//
		return xrateGroupDTOMill.toDTOs(groups, nlss, lookthrus, precs, tgtCurrs);
	}
  
  /**
   * Business method. Find ExchangeRateSets.
   * @ejb.interface-method
   */
  @Override
  public ExchangeRateSetDTO[] findExchangeRateSets(
      ExchangeRateSetID[] ids, Locator loc) {
		List sets = xrateSetFactory.find(Arrays.asList(ids));
		return findExchangeRateSets(sets, loc);
  }
  
  /**
   * Shared by the ID, code and find-all lookups of sets, so localization and dimension-type
   * loading stays in one place.
   */
  private ExchangeRateSetDTO[] findExchangeRateSets(List sets, Locator loc) {
		XRateSetNLS[] nlss = null;
		int[][] dts = null;
		//
		if (sets.contains(ObjectUtil.nonNull)) {
			nlss = (XRateSetNLS[])
					xrateSetNLSFactory.find(sets, LocatorUtil.getLocaleIds(loc));
			dts = xrateSetDimTypeFactory.find(sets);
		}
		//
		return xrateSetDTOMill.toDTOs(sets, nlss, dts);
  }

	/**
	* Business method. Not written to be performed as a batch.
	* @ejb.interface-method
	*/
	public ExchangeRateSetDTO getExchangeRateSet(
      ExchangeRateSetID xrateSetId, Locator loc) {
		ExchangeRateSetDTO[] dtos = getExchangeRateSets(new ExchangeRateSetID[] {xrateSetId}, loc);
    //
    return dtos[0];
  }

	/**
	* Business method.
	* @ejb.interface-method
	*/
	public ExchangeRateSetDTO[] getExchangeRateSets(ExchangeRateSetID[] xrateSetIds, Locator loc) {
		ExchangeRateSetDTO[] dtos = findExchangeRateSets(xrateSetIds, loc);
		// The first null entry in the result marks a missing set, and x is also used to index
		// xrateSetIds, so the result must line up with the requested IDs by position.
		int x = ArrayUtil.indexOfNull(dtos);
		if (x >= 0) {
			throw new NotFoundRuntimeException(xrateSetIds[x].toString());
		}
		return dtos;
	}

	/**
	* Business method. Find all ExchangeRateSets.
	* @ejb.interface-method
	*/
	public ExchangeRateSetDTO[] getExchangeRateSets(Locator loc)
	{
		ArrayList sets = xrateSetFactory.find();
		return findExchangeRateSets(sets, loc);
	}

	/**
	 * Business method.
	 * @ejb.interface-method
	 */
	public ExchangeRateDTO[] getExchangeRates(ExchangeRateSetID setId)
	{
    //
    long start = 0l;
    // start stays 0 when debug is off, and that later skips the timing log.
    if (logger.isDebugEnabled())
      start = System.currentTimeMillis();
    //
		ArrayList xrates = xrateFactory.find(setId);
		ExchangeRateDTO[] dtos = xrateDTOMill.toDTOs(xrates);
    //
    if (start != 0L)
      logger.debug("getExchangeRates(" + setId + ") took " + 
        (System.currentTimeMillis() - start) + "ms");
    //
		return dtos;
	}

	/**
	 * Business method.
	 * @ejb.interface-method
	 */
	public MemberDTO[] findExchangeRateTypes(MemberID[] mbrIds, Locator loc) {
    //
		Timestamp asof = LocatorUtil.getTimestamp(loc);
		// The rate-type dimension is resolved as of the locator's timestamp, so members are looked
		// up in the dimension that applies at that time.
		Integer intDimId = XRateTypeUtil.getDefaultIntDimensionId(asof);
    //
		return memberFinder.findMembers(intDimId, mbrIds, loc); //// DTOs
	}


	/**
	 * Business method.
	 * @ejb.interface-method
	 */
	public MemberDTO[] findExchangeRateTypes(String[] codes, Locator loc)
	{
		Timestamp asof = LocatorUtil.getTimestamp(loc);
		Integer intDimId = XRateTypeUtil.getDefaultIntDimensionId(asof);
		return memberFinder.findMembersByCode(intDimId, codes, loc); //// DTOs
	}


	/**
	 * Business method.
	 * @ejb.interface-method
	 */
	public ExchangeRateSetDTO[] findExchangeRateSets(String[] codes, Locator loc)
	{
		// Sets are fetched by code with findForced, then go through the same shared conversion as
		// the ID lookups.
		List sets = xrateSetFactory.findForced(codes);
		return findExchangeRateSets(sets, loc);
	}

	/**
	 * Business method.
	 * @ejb.interface-method
	 */
	public ExchangeRateGroupDTO getExchangeRateGroup(ExchangeRateGroupID xrateGroupId, Locator loc)
	{
		// getExchangeRateGroups throws NotFoundRuntimeException when the group is missing, so
		// dtos[0] is not null here.
		ExchangeRateGroupDTO[] dtos = getExchangeRateGroups(new ExchangeRateGroupID[] {xrateGroupId}, loc);
		return dtos[0];
	}

	/**
	 * Business method.
	 * @ejb.interface-method
	 */
	public ExchangeRateGroupDTO[] getExchangeRateGroups(ExchangeRateGroupID[] xrateGroupIds, Locator loc)
	{
		ExchangeRateGroupDTO[] dtos = findExchangeRateGroups(xrateGroupIds, loc);
		int x = ArrayUtil.indexOfNull(dtos);
		if (x >= 0)
			throw new NotFoundRuntimeException(xrateGroupIds[x].toString());
		return dtos;
	}

	/**
	 * Business method.
	 * 
	 * @ejb.interface-method
	 */
	public ExchangeRateGroupDTO[] findExchangeRateGroups(String[] codes, Locator loc) {
		// Unlike the ID form, localizations here are fetched by the loaded groups rather than by
		// the requested IDs.
		List groups = xrateGroupFactory.findForced(codes);
		//
		XRateGroupNLS[] nlss = (XRateGroupNLS[])XRateGroupNLSFactory.getInstance().find(groups, getRateGroupLocaleIds(loc));
		ArrayList[] lookthrus = xrateGroupLookthruFactory.find(groups);
		ArrayList[] precs = xrateGroupPrecedenceFactory.find(groups);
		ArrayList[] tgtCurrs = xrateGroupTgtCurrencyFactory.find(groups);
		//
		return xrateGroupDTOMill.toDTOs(groups, nlss, lookthrus, precs, tgtCurrs);
	}

	/**
	 * Business method.
	 * 
	 * @ejb.interface-method
	 */
	public ExchangeRateGroupDTO[] findExchangeRateGroups(Locator loc) {
		// Same assembly as the code form, applied to every group the factory returns.
		ArrayList groups = xrateGroupFactory.find();
		//
		XRateGroupNLS[] nlss = (XRateGroupNLS[])XRateGroupNLSFactory.getInstance().find(groups, getRateGroupLocaleIds(loc));
		ArrayList[] lookthrus = xrateGroupLookthruFactory.find(groups);
		ArrayList[] precs = xrateGroupPrecedenceFactory.find(groups);
		ArrayList[] tgtCurrs = xrateGroupTgtCurrencyFactory.find(groups);
		//
		return xrateGroupDTOMill.toDTOs(groups, nlss, lookthrus, precs, tgtCurrs);
	}

	/**
	 * Business method. Returns all ExchangeRateTypes
	 * @ejb.interface-method
	 */
	public MemberDTO[] getExchangeRateTypes(Locator loc)
	{
		Timestamp asof = LocatorUtil.getTimestamp(loc);
		Integer intDimId = XRateTypeUtil.getDefaultIntDimensionId(asof);
		return memberFinder.getMembers(intDimId, loc);
	}

	/**
	 * Business method.
	 * @ejb.interface-method
	 */
	public double getExchangeRate(VCubeID vCubeId, MemberID[] tuple, MemberID toCurrencyMbrId)
	{
		// The query runtime built from this cube supplies the FM info, the fact info and the
		// exchange-rate cube used below.
		final QueryCubeWrapper wrapper = QueryCubeFactory.getInstance().find(vCubeId);
		// query runtime segments needed for the rate lookup
		final int mask = 179;
		QueryRuntime rt = wrapper.newQueryRuntime(mask);
		final CubeFMInfo fmInfo = rt.getFMInfo();
		final CubeFactInfo factInfo = rt.getFactInfo();
		// Only the first row of the dimension-type index mapping is used; entry i gives the
		// position in tuple to read for query cube dimension i.
		final int[] cubeFactMappings = factInfo.getCubeDimTypeIdxs()[0];
		final int[] cubeTuple = new int[rt.getQueryCube().getDimTypeCount()];
		// For example, mappings {2, 0, 1} turn the caller's tuple {a, b, c} into {c, a, b}; tuple
		// needs an entry at every mapped position, or the loop throws
		// ArrayIndexOutOfBoundsException.
		for(int i = 0; i < cubeTuple.length; ++i) {
			cubeTuple[i] = tuple[cubeFactMappings[i]].intValue();
		}
		//
		return fmInfo.getXRate(rt.getXRateCube(), rt.getQueryCube(), cubeTuple, toCurrencyMbrId.getId());
	}

	/**
	 * Business method. Returns the ExchangeRates of a set for a rate type and time member.
	 * @ejb.interface-method
	 */
	public ExchangeRateDTO[] getExchangeRates(ExchangeRateSetID xrateSetId, MemberID xrateTypeMbrId, MemberID timeMbrId)
	{
		ArrayList all = xrateFactory.find(xrateSetId, xrateTypeMbrId, timeMbrId);
		return xrateDTOMill.toDTOs(all);
	}

	/**
	 * Business method. Returns the ExchangeRates of a set for a rate type, time member and target currency.
	 * @ejb.interface-method
	 */
	public ExchangeRateDTO[] getExchangeRates(ExchangeRateSetID xrateSetId, MemberID xrateTypeMbrId, MemberID timeMbrId, MemberID toCurrencyMbrId)
	{
		ArrayList all = xrateFactory.find(xrateSetId, xrateTypeMbrId, timeMbrId, toCurrencyMbrId);
		return xrateDTOMill.toDTOs(all);
	}

	/**
	 * Business method.
	 * @ejb.interface-method
	 */
	public ExchangeRateDTO[][] getExchangeRateConversions(ExchangeRateSetID setId, MemberID[][] mbrIds)
	{
		// The set must exist, because its base currency member is needed to build the QuickRate
		// below.
		XRateSet set = (XRateSet)xrateSetFactory.find(setId);
		if(set == null) {
			throw new IllegalArgumentException("XRateSet " + setId + " doesn't exist");
		}
		int[] dts = xrateSetDimTypeFactory.find(setId);
		ArrayList rates = xrateFactory.find(setId);
		QuickRateSet qrs = new QuickRateSet(dts, rates);
		QuickRateGroup qrg = new QuickRateGroup(dts, new QuickRateSet[] {qrs} );
		// Positions 1 and 2 passed here are the same two xing positions that are swapped for the
		// reverse lookup below.
		QuickRate qr = new QuickRate(qrg, 1, 2, set.getBaseCurrencyMember(), true, NaNConstants.MISSING_EXCHANGE_RATE_NAN);
		// rm enumerates every combination of one entry from each row of mbrIds, and fwdRates and
		// revRates hold one result per combination at the same index.
		RowMajor rm = new RowMajor(RowMajor.getCardinality(mbrIds));
		int size = rm.size();
		ExchangeRateDTO[] fwdRates = new ExchangeRateDTO[size];
		ExchangeRateDTO[] revRates = new ExchangeRateDTO[size];
		// rateMap orders the stored rates with Rate.comparator, so a direct rate can be found by
		// its member tuple and its index copied onto the DTO.
		TreeMap rateMap = new TreeMap(Rate.comparator);
		CollectionUtil.toMap(rateMap, rates);
		int[] xing = new int[mbrIds.length];
		MemberIdFactory mf = new MemberIdFactory();
		for(int i = 0; i < size; ++i) {
			// denormalize writes per-dimension positions into xing, and blah then replaces them
			// with member ids; the same xing array is reused on every pass.
			rm.denormalize(i, xing);
      
      blah(xing, mbrIds);
			//
			int index = qr.flatIndex(xing);
			double rate = qr.lookup(index);
			fwdRates[i] = new ExchangeRateDTO(mf.get(xing), rate);
			//
			if(!qr.isDerivedRate(index)) {
				Rate r = (Rate)rateMap.get(xing);
				if(r != null) {
					fwdRates[i].setIndex(r.getIndex());
				}
			}
			//
			//// Reverse
			int tmp = xing[1];
			xing[1] = xing[2];
			xing[2] = tmp;
			index = qr.flatIndex(xing);
			rate = qr.lookup(index);
			revRates[i] = new ExchangeRateDTO(mf.get(xing), rate);
			//
			if(!qr.isDerivedRate(index)) {
				Rate r = (Rate)rateMap.get(xing);
				if(r != null) {
					revRates[i].setIndex(r.getIndex());
				}
			}
		}
		// Row 0 holds the forward rates and row 1 the reverse rates, both in rm order.
		return new ExchangeRateDTO[][] {fwdRates, revRates};
	}
  
  // Replaces each per-dimension position in xing with the id of the member at that position.
  private void blah(int[] xing, MemberID[][] mbrIds) {
    // Entry i of xing indexes row i of mbrIds; for example, xing {1, 0} with mbrIds {{p, q}, {r}}
    // becomes the ids of q and r, and xing must be no longer than mbrIds.
    for (int i=0; i<xing.length; i++) {
      xing[i] = mbrIds[i][xing[i]].intValue();
    } 
  }

}
