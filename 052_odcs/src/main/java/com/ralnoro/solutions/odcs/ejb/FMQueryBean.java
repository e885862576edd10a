package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.data.transaction.Now;
import com.ralnoro.solutions.odcs.ODCSConfig;
import com.ralnoro.solutions.odcs.client.AxisTupleElement;
import com.ralnoro.solutions.odcs.client.ElimRuleQuery;
import com.ralnoro.solutions.odcs.client.ElimRuleQueryException;
import com.ralnoro.solutions.odcs.client.ElimRuleResultElement;
import com.ralnoro.solutions.odcs.client.ElimRuleResultSet;
import com.ralnoro.solutions.odcs.client.ElimRuleSpecificationError;
import com.ralnoro.solutions.odcs.client.FactQueryResults;
import com.ralnoro.solutions.odcs.client.InvalidCurrencyException;
import com.ralnoro.solutions.odcs.client.MDVector;
import com.ralnoro.solutions.odcs.client.ODCSEJBException;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.client.QueryOptions;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.MemberIdSet;
import com.ralnoro.solutions.odcs.client.model.PropertyID;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.client.query.InterCompFactQueryOptions;
import com.ralnoro.solutions.odcs.client.query.QueryResult;
import com.ralnoro.solutions.odcs.client.query.Selector;
import com.ralnoro.solutions.odcs.data.Dimension;
import com.ralnoro.solutions.odcs.data.DimensionFactory;
import com.ralnoro.solutions.odcs.data.DimensionTypeFactory;
import com.ralnoro.solutions.odcs.data.LocaleFactory;
import com.ralnoro.solutions.odcs.data.MemberPropertyValue;
import com.ralnoro.solutions.odcs.data.MemberPropertyValueFactory;
import com.ralnoro.solutions.odcs.query.QueryCube;
import com.ralnoro.solutions.odcs.query.QueryCubeFactory;
import com.ralnoro.solutions.odcs.query.QueryRuntime;
import com.ralnoro.solutions.odcs.query.fm.ElimFactQuery;
import com.ralnoro.solutions.odcs.query.fm.FMQuery;
import com.ralnoro.solutions.odcs.query.fm.InterCompElimQuery;
import com.ralnoro.solutions.odcs.query.fm.InterCompFactQuery;
import com.ralnoro.solutions.odcs.query.fm.NetInterCoElimQuery;
import com.ralnoro.solutions.odcs.util.BitArray;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;
import com.ralnoro.solutions.odcs.util.PropertyUtil;
import com.ralnoro.solutions.odcs.util.SecurityUtil;
import com.ralnoro.solutions.security.dto.SecurityDTO;
import com.ralnoro.solutions.util.NaNConstants;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class FMQueryBean extends QueryBean {

	private void throwIfNotSuperUser(SecurityDTO userSecurityDTO) {
		if (!SecurityUtil.getInstance().isSuperUser(userSecurityDTO))
			throw new ODCSEJBException("superuser priveleges are required");
	}

	public ElimRuleResultSet elimQuery(VCubeID vCubeID, ElimRuleQuery query, SecurityDTO userSecurityDTO) {

		if (!query.verifyRequiredFields())
			throw new ODCSEJBException("missing required field");

		if (userSecurityDTO == null && ODCSConfig.USE_SECURITY)
			throw new ODCSRuntimeException("No security context provided for ODCS query");

		QueryRuntime queryRunTime = createQueryRuntime(vCubeID, (QueryOptions) null);

		switch (query.getQueryType()) {
		case 1: // interco Elims
			return executeElimFactQuery(userSecurityDTO, vCubeID, queryRunTime, query);
		case 2: // net interco elims
			return executeElimFactQuery(userSecurityDTO, vCubeID, queryRunTime, query);
		case 3: // reporting entity query
			return reportingEntityQuery(userSecurityDTO, vCubeID, queryRunTime, query);
		default:
			throw new ODCSEJBException("unknown query type");
		}

	}

	public FactQueryResults factQuery(VCubeID vCubeID, Selector[] selectors, QueryOptions queryOptions,
			SecurityDTO userSecurityDTO) {

		if (userSecurityDTO == null && ODCSConfig.USE_SECURITY)
			throw new ODCSRuntimeException("No security context provided for ODCS query");

		if (queryOptions instanceof InterCompFactQueryOptions) {

			logQueryStart("factQuery() - starting query: ", logger, vCubeID, selectors, queryOptions, userSecurityDTO);

			long executionStartTime = 0;
			if (logger.isDebugEnabled())
				executionStartTime = System.currentTimeMillis();

			FactQueryResults factQueryResults = interCompFactQuery(vCubeID, selectors,
					createQueryRuntime(vCubeID, queryOptions), (InterCompFactQueryOptions) queryOptions,
					userSecurityDTO);

			// A non-zero start time means debug was enabled when the query began, so the timing is
			// logged only in that case.
			if (executionStartTime != 0) {
				long executionTime = System.currentTimeMillis() - executionStartTime;
				logger.info(new StringBuffer().append("factQuery() - executed query in ").append(executionTime)
						.toString());
			}

			return factQueryResults;
		}

		return super.factQuery(vCubeID, selectors, queryOptions, userSecurityDTO);
	}

	private FactQueryResults interCompFactQuery(VCubeID vCubeID, Selector ss[], QueryRuntime queryRuntime,
			InterCompFactQueryOptions queryOptions, SecurityDTO userSecurityDTO) {

		ReorderedSelectors reorderedSelectors = getOrderedSelectors(vCubeID, ss, queryRuntime.getQueryCube(), true);

		// Superusers query without the permission filter.
		boolean usePermissionsFlag = !SecurityUtil.getInstance().isSuperUser(userSecurityDTO);

		InterCompFactQuery query = new InterCompFactQuery(userSecurityDTO, vCubeID.intValue(),
				reorderedSelectors.orderedSelectors, queryRuntime, queryOptions, usePermissionsFlag);

		query.execute();

		FactQueryResults queryResults = (FactQueryResults) query.getResultObject();

		if (queryOptions.isStatsIncluded()) {
			queryResults.addStatValues(query.getQueryStats().getValues());
		}

		return queryResults;
	}

	protected MDVector executeQuery(SecurityDTO userSecurityDTO, VCubeID vCubeID, Selector orderedSelectors[],
			QueryRuntime queryRuntime, QueryOptions queryOptions, int dimTypeIds[], boolean usePermissionsFlag) {
		long queryStartTime = System.currentTimeMillis();
		MDVector cube;

		// Find the currency selector (role 5), searching from the end.
		// The index found refers to the orderedSelectors array.
		short currencySelectorIdx = -1;
		// The search runs from the end, so if several selectors have the currency role, the last
		// one wins. dimTypeIds must line up index-for-index with orderedSelectors.
		for (int i = orderedSelectors.length - 1; i >= 0; --i) {
			if (DimensionTypeFactory.getInstance().get(new DimensionTypeID(dimTypeIds[i]),
					com.ralnoro.solutions.data.transaction.Now.getTimestamp()).getRole() == 5) {
				currencySelectorIdx = (short) i;
				break;
			}
		}

		// The split path runs only when the currency selector holds more than one member. A single
		// currency or no currency selector takes the plain single-query path.
		if (currencySelectorIdx != -1 && orderedSelectors[currencySelectorIdx].getMemberIDs().length > 1) {
			int numMbrs = orderedSelectors[currencySelectorIdx].getMemberIDs().length;
			DimensionID dimID = orderedSelectors[currencySelectorIdx].getDimensionID();
			HierarchyID hierID = orderedSelectors[currencySelectorIdx].getHierarchyID();
			Selector savedCurrencySelector = orderedSelectors[currencySelectorIdx];
			Selector currencySelector;
			MDVector allCubes[] = new MDVector[numMbrs];

			int numSolutionFacts = 0;
			int[] initializedFactsList = queryRuntime.getFactRuntime().getNumberInitializedFacts();
			for (int j = 0; j < initializedFactsList.length; ++j) {
				numSolutionFacts += initializedFactsList[j];
			}

			numSolutionFacts -= queryRuntime.getFactRuntime().getExcludedCount(true);

			// Opens the need for initialization
			queryRuntime.setQueryRelevantArray(new BitArray(numSolutionFacts));
			queryRuntime.setSubqueryRelevantArray(new BitArray(numSolutionFacts));
			// These flags make the first query fill the relevant arrays. Later iterations reuse
			// the same QueryRuntime and arrays.
			queryRuntime.setInitializeQueryRelevantArray(true);
			queryRuntime.setInitializeSubqueryRelevantArray(true);

			// One query per currency member; the selector is restored afterwards
			for (int i = 0; i < allCubes.length; ++i) {
				currencySelector = new Selector(dimID, hierID, new MemberID[] { savedCurrencySelector.getMemberIDs()[i] });
				currencySelector.setCanonicalIndex(currencySelectorIdx);
				// The caller's orderedSelectors array is changed in place for each run. Line 204
				// restores the original selector, but only if no query throws first.
				orderedSelectors[currencySelectorIdx] = currencySelector;
				FMQuery query;
				query = new FMQuery(userSecurityDTO, vCubeID.intValue(),
						orderedSelectors,
						queryRuntime,
						queryOptions,
						true,
						usePermissionsFlag,
						queryOptions.isUseMultipleThreads());

				query.execute();

				cube = query.getQuerySolution().getCube();
				allCubes[i] = cube;

				if (queryOptions.isStatsIncluded()) {
					cube.addStatValues(query.getFMQueryStats().getValues());
				}

				if (queryOptions.isReturnMissingXrates()) {
					cube.addMissingXRates(query.getMissingXrates());
				}
			}
			orderedSelectors[currencySelectorIdx] = savedCurrencySelector;
			// The per-currency cubes are combined along currencySelectorIdx. This return skips
			// setTotalQueryTime, which only the single-query path reaches.
			return new MDVector(allCubes, currencySelectorIdx, null, false);
		} else {
			FMQuery query = new FMQuery(userSecurityDTO, vCubeID.intValue(),
					orderedSelectors,
					queryRuntime,
					queryOptions,
					true,
					usePermissionsFlag,
					queryOptions.isUseMultipleThreads());

			query.execute();

			cube = query.getQuerySolution().getCube();

			if (queryOptions.isStatsIncluded()) {
				cube.addStatValues(query.getQueryStats().getValues());
			}

			if (queryOptions.isReturnMissingXrates()) {
				cube.addMissingXRates(query.getMissingXrates());
			}
		}

		cube.setTotalQueryTime(System.currentTimeMillis() - queryStartTime);

		return cube;
	}

	private ElimRuleResultSet executeElimFactQuery(SecurityDTO userSecurityDTO, VCubeID vCubeID,
			QueryRuntime queryRuntime, ElimRuleQuery elimQuery) {

		// Convert the elim query slicers into Selectors
		Selector[] selectors = convertSlicers(elimQuery.getSlicers());

		// Elim/Net Elim functions require certain attributes about the selectors
		ElimSelectors elimRuntimeSelectors = prepSelectorsForElims(selectors, queryRuntime.getQueryCube(), elimQuery.getCreditAccountMembers(), elimQuery.getDebitAccountMembers());
		selectors = elimRuntimeSelectors.selectors;

		ReorderedSelectors reorderedSelectors = getOrderedSelectors(vCubeID, selectors, queryRuntime.getQueryCube(),
				false);

		// The superuser check comes after the selector preparation, so selector validation errors
		// are reported before permission errors.
		throwIfNotSuperUser(userSecurityDTO);

		ElimFactQuery query = null;

		switch (elimQuery.getQueryType()) {
		case 1:
			query = new InterCompElimQuery(userSecurityDTO, vCubeID.intValue(), reorderedSelectors.orderedSelectors,
					queryRuntime, elimQuery, false);
			break;
		case 2:
			query = new NetInterCoElimQuery(userSecurityDTO, vCubeID.intValue(), reorderedSelectors.orderedSelectors,
					queryRuntime, elimQuery, false);
			break;
		default:
			throw new UnsupportedOperationException("unknown query type");
		}

		query.execute();

		return (ElimRuleResultSet) query.getResultObject();
	}

	private ElimSelectors prepSelectorsForElims(Selector[] selectors, QueryCube queryCube, MemberID[] creditAccounts, MemberID[] debitAccounts) {
		
		ElimSelectors es = new ElimSelectors();
		
		// Four slots are reserved ahead of the caller's selectors, for org, trader, account and
		// currency, in that order.
		Selector[] newSelectors = new Selector[selectors.length + 4];
		int timeSelectorIndex = -1;
		short timeDimTypeIdx = -1;

		// Verify that the selectors are there. Some must be exactly 1 member
		for (int i = 0; i < selectors.length; ++i) {
			Dimension dim = DimensionFactory.getInstance().get(selectors[i].getDimensionID(), Now.getTimestamp());
			int role = DimensionTypeFactory.getInstance().get(new DimensionTypeID(dim.getDimTypeId()), Now.getTimestamp()).getRole();
			switch (role) {
			case 1: // account
				throw new ODCSEJBException("Account selectors not allowed in ElimFactQuery");
			case 3: // analysis
				if (selectors[i].getMemberIDs().length > 1)
					throw new ODCSEJBException("Only single analysis member allowed in ElimFactQuery");
				break;
			case 5: // currency
				throw new ODCSEJBException("Currency selectors not allowed in ElimFactQuery");
			case 7: // organization
				throw new ODCSEJBException("Org selectors not allowed in ElimFactQuery");
			case 11: // time
				timeSelectorIndex = i;
				if (selectors[i].getMemberIDs().length > 1)
					throw new ODCSEJBException("Only single time member allowed in ElimFactQuery");
				// The time member's index is looked up in the cube. If it is not found, the leaf
				// check below receives whatever index getMemberIdx returns.
				timeDimTypeIdx = queryCube.getDimTypeIdxForRole(11);
				// The time member must be a leaf
				short timeSelectorMbrIdx = queryCube.getMemberIdx(timeDimTypeIdx, selectors[i].getMemberIDs()[0].getId());
				if (!queryCube.getHierarchyTrees()[timeDimTypeIdx].isLeaf(timeSelectorMbrIdx)) {
					throw new ODCSEJBException("Time member must be leaf in ElimFactQuery");
				}
				break;
			case 12: // trader
				throw new ODCSEJBException("Trader selectors not allowed in ElimFactQuery");
			}
		}

		short orgDimTypeIndex = queryCube.getDimTypeIdxForRole(7);
		short tranDimTypeIndex = queryCube.getDimTypeIdxForRole(12);
		short curDimTypeIndex = queryCube.getDimTypeIdxForRole(5);
		short[] orgChildren = queryCube.getHierarchyTrees()[orgDimTypeIndex].children();
		MemberID orgMbrIds[] = new MemberID[orgChildren.length];
		for (int i = 0; i < orgMbrIds.length; ++i) {
			orgMbrIds[i] = new MemberID(queryCube.getMemberId(orgDimTypeIndex, orgChildren[i]));
		}
		
		short[] currencyChildren = queryCube.getHierarchyTrees()[curDimTypeIndex].children();
		MemberID currencyIds[] = new MemberID[currencyChildren.length];
		for (int i = 0; i < currencyIds.length; i++)
			currencyIds[i] = new MemberID(queryCube.getMemberId(
					curDimTypeIndex, currencyChildren[i]));
		
		Selector orgSelector = new Selector(new DimensionID(queryCube.getDimensionIds()[orgDimTypeIndex]), new HierarchyID(queryCube.getHierarchyIds()[orgDimTypeIndex]), orgMbrIds);
		// The trader selector is given the org member ids, the children of the org root.
		// Intercompany traders are matched to orgs by id.
		Selector tranSelector = new Selector(new DimensionID(queryCube.getDimensionIds()[tranDimTypeIndex]), new HierarchyID(queryCube.getHierarchyIds()[tranDimTypeIndex]), orgMbrIds);
		Selector curSelector = new Selector(new DimensionID(queryCube.getDimensionIds()[curDimTypeIndex]), new HierarchyID(queryCube.getHierarchyIds()[curDimTypeIndex]), currencyIds);
		
		
		short accountDimTypeIndex = queryCube.getDimTypeIdxForRole(1);
		Selector accountSelector = getConcatenatedAxis(creditAccounts, debitAccounts, accountDimTypeIndex, queryCube);
		
		// First check account behavior, if all accounts are not of the same acct behavior, throw exception
		MemberIdSet mis = new MemberIdSet(new DimensionID(queryCube.getDimensionIds()[accountDimTypeIndex]), accountSelector.getMemberIDs());

		MemberPropertyValue mpvs[];
		int propIds[] = new int[] { PropertyUtil.getAccountBehaviorId().intValue() };
		LocaleID[] localeIds = new LocaleID[] { LocaleFactory.getInstance().getDefaultLocaleIds()[0] };
		
		mpvs = MemberPropertyValueFactory.getInstance().find( new MemberIdSet[] { mis }, propIds, localeIds, com.ralnoro.solutions.data.transaction.Now.getTimestamp());
		Object behaviorVal = null;
		Object currVal = null;

		// All accounts must share one behavior value. A mix raises ElimRuleSpecificationError
		// before any query runs.
		for (int i = 0; i < mpvs.length; i++) {
			if (mpvs[i].getPropId() == propIds[0]) {
				if (behaviorVal == null) {
					behaviorVal = mpvs[i].getValue();
				} else if (!behaviorVal.equals(mpvs[i].getValue())) {
					throw new ElimRuleSpecificationError(false, true);
				}
			}
		}

		// Develop the selectors
		if (behaviorVal.equals("Balance")) {
			// find range of balance time selections
			CompressedIndexTree cit = queryCube.getHierarchyTrees()[timeDimTypeIdx];
			int valTimeId = selectors[timeSelectorIndex].getMemberIDs()[0].intValue();
			
			short currIdx = queryCube.getMemberIdx(timeDimTypeIdx, valTimeId);
			short parentIdx = cit.parent(currIdx);
			
			// we start with the current time, then go up to the root
			// and add the preceding siblings at each level
			ArrayList alSelId = new ArrayList();
			alSelId.add(new Integer(valTimeId));
			for ( ; parentIdx != -1; currIdx = parentIdx, parentIdx = cit.parent(currIdx) ) {
				// From a start up to the top level ( for which parent is -1 )
				short[] children = cit.children(parentIdx);
				for ( int j=0; j < children.length; ++j ) {
					if ( children[j] == currIdx )
						break;
					int childId = queryCube.getMemberId(timeDimTypeIdx, children[j]);
					
					alSelId.add(new Integer(childId));	
				}
			}
			short[] rootChildren = cit.children();
			for ( int i =0 ; i < rootChildren.length; ++i ) {
				if ( rootChildren[i] == currIdx )
					break;
				int rootChildId = queryCube.getMemberId(timeDimTypeIdx, rootChildren[i]);
				alSelId.add(new Integer(rootChildId));	
			}
			
			MemberID ids[] = new MemberID[alSelId.size()];
			for ( int k=0; k < ids.length; ++k ) {
				Integer aInt = (Integer) alSelId.get(k);
				ids[k] = new MemberID(aInt.intValue());
			}
			// This changes the caller's time Selector object in place, replacing its single member
			// with the accumulated set.
			selectors[timeSelectorIndex].setMemberIDs(ids);
		}
		
		newSelectors[0] = orgSelector;
		newSelectors[1] = tranSelector;
		newSelectors[2] = accountSelector;
		newSelectors[3] = curSelector;
		System.arraycopy(selectors, 0, newSelectors, 4, selectors.length);
		
		es.selectors = newSelectors;
		// currVal is never assigned, so xrateTypeCode is always null.
		es.xrateTypeCode = (String) currVal;
		
		return es;
	}
	
	private class ElimSelectors {
		Selector[] selectors;
		String xrateTypeCode;
	} 
	/**
	 * Each slicer becomes a single-member selector, and the input order is kept.
	 */
	private Selector[] convertSlicers(AxisTupleElement[] slicers) {
		Selector[] sSelectors = new Selector[slicers.length];

		for (int i = 0; i < slicers.length; ++i) {
			sSelectors[i] = new Selector(slicers[i].getDimensionId(), slicers[i].getHierarchyId(),
					new MemberID[] { slicers[i].getMemberId() });
		}
		return sSelectors;
	}
	
	/**
	 * Executes a reporting entity elimination query.  Basic algorithm:<br>
	 * 1. Partition the input org hierarchy into functional currency groups<br>
	 * 2. For each currency group, create a set of selectors to use for an FMQuery:<br>
	 * &nbsp;&nbsp;&nbsp;&nbsp; a. Org hierarchy axis<br>
	 * &nbsp;&nbsp;&nbsp;&nbsp; b. Functional currency axis<br>
	 * &nbsp;&nbsp;&nbsp;&nbsp; c. Account selector containing the input credit/debit account members<br>
	 * &nbsp;&nbsp;&nbsp;&nbsp; d. Input slice selectors<br>
	 * 3. Execute an fmquery for each functional currency group<br>
	 * 4. Post-process the input FMQuery results to remove redundancies<br>  
	 */
	private ElimRuleResultSet reportingEntityQuery(SecurityDTO userSecurityDTO, VCubeID vCubeID, QueryRuntime queryRuntime, ElimRuleQuery elimQuery) {
		
		throwIfNotSuperUser(userSecurityDTO);
		
		QueryCube queryCube = queryRuntime.getQueryCube();
		short currencyDimTypeIdx = queryCube.getDimTypeIdxForRole(5);

		// An org property name with no value is treated as the flag value "True".
		if( elimQuery.getOrgPropertyName() != null && elimQuery.getOrgPropertyValue() == null ) {
			elimQuery.setOrgProperty( elimQuery.getOrgPropertyName(), "True" );
		} 
			
		if( logger.isInfoEnabled() ) {
			logger.info(new StringBuffer().append("Reporting Entity Query -- ").append(elimQuery.toString()).toString());		
		}
		
		long queryStartTime = 0;
		if( logger.isDebugEnabled() || logger.isInfoEnabled() )
			queryStartTime = System.currentTimeMillis();
		
		long timeStartTime = 0;
		int dfltCurrencyId = queryCube.getHierarchyDefaultMemberIds()[currencyDimTypeIdx];
		Integer dfltCurrencyIdInteger = new Integer(dfltCurrencyId);

		// build a list of all valid currency members
		int[] validCurrencyIds = queryCube.getMemberIds(currencyDimTypeIdx);
		// The ids are sorted so that binarySearch below is valid. The default currency must be one
		// of them, or InvalidCurrencyException is thrown.
		Arrays.sort(validCurrencyIds);

		// verify that default currency id is in list of valid currency ids
		int valIdIdx = Arrays.binarySearch(validCurrencyIds, dfltCurrencyId);
		if ( valIdIdx < 0 ) {
			throw new InvalidCurrencyException( new MemberID(dfltCurrencyId), 
					new HierarchyID(queryCube.getHierarchyIds()[currencyDimTypeIdx]), 
					new DimensionID(queryCube.getDimensionIds()[currencyDimTypeIdx]));	
		}
		
		// Need credit and debit member sets
		short accountDimTypeIdx = queryCube.getDimTypeIdxForRole(1);
		Selector accountSelector = getConcatenatedAxis(elimQuery.getCreditAccountMembers(), elimQuery.getDebitAccountMembers(), accountDimTypeIdx, queryCube);

		// Build the analysis selector using the org property specification
		short orgDimTypeIdx = queryCube.getDimTypeIdxForRole(7);		
		Selector analysisSelector = getHierarchyAxis(orgDimTypeIdx, elimQuery.getOrgPropertyName(), elimQuery.getOrgPropertyValue(), queryCube);
		
		ElimRuleResultSet orsFinal = new ElimRuleResultSet();
		orsFinal.setResults(new ElimRuleResultElement[0]);
		

		// Check for the case where there are no analysis members
		// satisfying the analysis property constraints
		if( analysisSelector.getMemberIDs().length == 0 ) {
			orsFinal.setResults(new ElimRuleResultElement[0]);
			return orsFinal;
		}
		
		
		// get the Functional Currency Property value for the org members in the slicer
		MemberIdSet orgMis = new MemberIdSet(new DimensionID(queryCube.getDimensionIds()[orgDimTypeIdx]),
				analysisSelector.getMemberIDs());
		MemberPropertyValue[] mpvs;

		int propertyIds[] = new int[] { PropertyUtil.getFunctionalCurrencyId().intValue() };
		LocaleID localeIds[] = new LocaleID[] { LocaleFactory.getInstance().getDefaultLocaleIds()[0] };
		mpvs = MemberPropertyValueFactory.getInstance().find(new MemberIdSet[] { orgMis }, propertyIds, localeIds,
				com.ralnoro.solutions.data.transaction.Now.getTimestamp());

		// Now build a map of analysis member id to functional currency id
		// If there are no property values returned for an org, use the default currency id
		// If there is a property value but it is not in the list of valid currency ids, use
		// the default currency id.
		HashMap mapMemberToCurrency = new HashMap();
		Integer currencyIdInteger;
		
		for (int i = 0; i < mpvs.length; i++) {
			
			// This uses position i in the analysis selector, which assumes the find result lines
			// up with the member order whenever an entry is null.
			if( mpvs[i] == null ) {
				mapMemberToCurrency.put( new Integer(analysisSelector.getMemberIDs()[i].intValue()), dfltCurrencyIdInteger );
				continue;
			}

			String currencyIdString = (String) mpvs[i].getValue();
			Integer mbrIdInt = new Integer(mpvs[i].getMbrId());
		
			// null and empty string currency id's default to default currency id
			if( currencyIdString == null  || "".equals(currencyIdString.trim()) ) {
				mapMemberToCurrency.put( mbrIdInt, dfltCurrencyIdInteger );
				continue;
			}
			
			try {
				
				currencyIdInteger = null;
				// A currency value that is numeric but not a valid id falls back to the default. A
				// non-numeric value is rejected with the org member id.
				currencyIdInteger = new Integer( currencyIdString );
				
				valIdIdx = Arrays.binarySearch(validCurrencyIds, currencyIdInteger.intValue() );
				
				if ( valIdIdx < 0 ) {
					// Invalid currency is replaced with the default currency
					currencyIdInteger = dfltCurrencyIdInteger;
				}
				
			} catch( NumberFormatException nfe ) {
				// Non-numeric currency's throw an exception
				throw new InvalidCurrencyException( new MemberID(mbrIdInt.intValue()), 
						new HierarchyID(queryCube.getHierarchyIds()[orgDimTypeIdx]), 
						new DimensionID(queryCube.getDimensionIds()[orgDimTypeIdx]));
			}

			mapMemberToCurrency.put( mbrIdInt, currencyIdInteger );
		}
		
		// Now build the map from currency -> hashset of org members
		HashMap mapCurrencyToMember = new HashMap();
		HashSet orgMemberSet;
		MemberID orgMemberId;
		for( int i=0; i < analysisSelector.getMemberIDs().length; i++ ) {
			orgMemberId = analysisSelector.getMemberIDs()[i];
			// An org with no returned property value is not in the map and is grouped under the
			// default currency.
			currencyIdInteger = (Integer) mapMemberToCurrency.get( orgMemberId.toInteger() );
			if( currencyIdInteger == null )
				currencyIdInteger = dfltCurrencyIdInteger;
			orgMemberSet = (HashSet) mapCurrencyToMember.get( currencyIdInteger );
			if( orgMemberSet == null ) {
				orgMemberSet = new HashSet();
				mapCurrencyToMember.put( currencyIdInteger, orgMemberSet);
			}
			orgMemberSet.add(orgMemberId);
		}
		
		// Create a currency axis selector with a stub member selected
		// We will configure each iteration to use the current currency
		Selector currencyAxis = new Selector();
		currencyAxis.setDimensionID(new DimensionID(queryCube.getDimensionIds()[currencyDimTypeIdx]));
		currencyAxis.setHierarchyID(new HierarchyID(queryCube.getHierarchyIds()[currencyDimTypeIdx]));
		
		// Now to build the fmquery selectors for each functional currency set.
		// First convert the slicers to selectors
		Selector[] sliceSelectors = convertSlicers(elimQuery.getSlicers());
				
		// Separate ordinal references for the org, currency and account axes
		int orgAxisIdx = 0;
		int currAxisIdx = 1;
		int accountAxisIdx = 2;
		
		// The order is fixed as org at 0, currency at 1 and account at 2. Solution indices below
		// rely on this layout, and the slicers start at 3.
		Selector[] selectors = new Selector[ 3 + sliceSelectors.length];
		selectors[orgAxisIdx] = analysisSelector;
		selectors[accountAxisIdx] = accountSelector;
		selectors[currAxisIdx] = currencyAxis;

		for( int i=0; i < sliceSelectors.length; ++i ) {
			selectors[i+3] = sliceSelectors[i];
		}

		ArrayList orsElims = new ArrayList();
		QueryResult queryResult;
		int prevCurrencyId = -1;
		Set orgMemberIds;
		
		// For each member id in the currency group, get the query result
		// and extract the org results only for the input orgs in the group
		for( Iterator it = mapCurrencyToMember.entrySet().iterator(); it.hasNext(); ) {

			Map.Entry me = (Map.Entry) it.next();

			// Set the current currency id in the currency selector
			currencyIdInteger = (Integer) me.getKey();
			MemberID firstCurrencyId = new MemberID(currencyIdInteger.intValue());
			// The selectors array is reused. Only the currency member changes for each group, and
			// one FMQuery runs per distinct functional currency.
			currencyAxis.setMemberIDs(new MemberID[] {firstCurrencyId});
			
			// The list of org ids for extracting results for the current currency group
			orgMemberIds = (Set) me.getValue();  
						
			if (logger.isDebugEnabled()) {
				timeStartTime = System.currentTimeMillis();
			}
			
			queryResult = query(vCubeID, selectors, null, userSecurityDTO, false);

			if (logger.isDebugEnabled()) {
				long timeElapsed = System.currentTimeMillis() - timeStartTime;
				logger.debug(new StringBuffer().append("FMQuery execution required ").append(timeElapsed).append("ms").toString());
				timeStartTime = System.currentTimeMillis();
			}

			
			int numAccounts = accountSelector.getMemberIDs().length;	
			int numOrgs = analysisSelector.getMemberIDs().length;
			// Every other axis stays at index 0. This assumes each slicer and the currency axis
			// hold a single member.
			int[] indices = new int[ selectors.length ];
			Arrays.fill(indices, 0);
			
			ElimRuleResultElement orre;
			HashMap orrMap = new HashMap();
			
			// Retrieve the organization values summed over the accounts
			for( int i=0; i < numOrgs; i++ ) {
				double d = 0;
				indices[orgAxisIdx] = i;
				for( int j=0; j < numAccounts; j++ ) {
					indices[accountAxisIdx] = j;
					d += queryResult.getSolution().get(indices);
				}
				
				// Check for xrate errors and throw the exception if one occurred
				validateReturnValue(d, firstCurrencyId);

				MemberID orgMbr = (MemberID) analysisSelector.getMemberIDs()[i];
				
				orrMap.put( orgMbr.toInteger(), new ElimRuleResultElement(orgMbr, null, firstCurrencyId, d, 0) );
			}

			// Need to filter redundant elims in orgs mapped to the same functional currency
			processRedundantElims(queryCube.getHierarchyTrees()[orgDimTypeIdx], orrMap);
			
			// Finally, extract elim values intended for this outer loop's org group
			for( Iterator orrIt = orrMap.values().iterator(); orrIt.hasNext(); ) {
				ElimRuleResultElement rre = (ElimRuleResultElement) orrIt.next();
				// Eliminate entries that are zero and for org not in current group	
				if( rre.getOrgValue() != 0 && orgMemberIds.contains(rre.getOrgMember()))
						orsElims.add(rre);
			}			
		}
		
		// Set the elims found into the results
		ElimRuleResultElement[] orsFinalArray = (ElimRuleResultElement[]) orsElims.toArray(new ElimRuleResultElement[0]);
		orsFinal.setResults(orsFinalArray);
		
		if( logger.isInfoEnabled() ) {
			long timeElapsed = System.currentTimeMillis() - queryStartTime;
			logger.info(new StringBuffer().append("FMQuery (rep ent) processing required ").append(timeElapsed).append("ms").toString());
			logger.info( orsFinal.toString() );
		}

		return orsFinal;		
	}

	/**
	 * Postprocessing to remove redundant elims for cases where orgs in the hierarchy
	 * are assigned to the same functional currency.  Processing starts at the top-level
	 * members of the org tree and recurses downward; each org's value is reduced by the
	 * original values of its nearest descendants found in the map.
	 * 
	 * @param tree
	 * @param orrMap
	 */
	private void processRedundantElims( CompressedIndexTree tree, HashMap orrMap) {

		short[] children;
		
		children = tree.children();

		for( int i=0; i < children.length; i++ ) {
			processRedundantElims( children[i], tree, orrMap );
		}
	}

	/**
	 * Postprocessing to remove redundant elims for cases where orgs in the hierarchy
	 * are assigned to the same functional currency.  
	 */
	private double processRedundantElims( short current, CompressedIndexTree tree, HashMap orrMap ) {

		double redundantElims = 0;
		short[] children = tree.children(current);

		for( int i=0; i < children.length; i++ ) {
			if( !tree.isVC(children[i])) {
				redundantElims += processRedundantElims(children[i], tree, orrMap);
			}
		}

		ElimRuleResultElement er;
		er = (ElimRuleResultElement)orrMap.get( new Integer(tree.id(current)) );
		
		if( er != null ) {
			double currElim = er.getOrgValue();
			// Worked example: a parent worth 100 with one mapped child worth 30 is stored as 70,
			// and 100 (not 70) is passed up to the grandparent.
			er.setOrgValue( currElim - redundantElims );
			// The unreduced value is passed up, so each ancestor subtracts this whole subtree only
			// once.
			redundantElims = currElim;
		}
		
		return redundantElims;
	}
			
	/**
	 * Credit accounts come first, then debit accounts. A null array counts as empty. When both are
	 * empty this returns null rather than an empty selector.
	 */
	private Selector getConcatenatedAxis(MemberID[] creditAccounts, MemberID[] debitAccounts, short accountDimTypeIdx, QueryCube queryCube) {
		int numCreditAccounts = 0;
		int numDebitAccounts = 0;
		
		if( creditAccounts != null )
			numCreditAccounts = creditAccounts.length;
		
		if( debitAccounts != null )
			numDebitAccounts = debitAccounts.length;
		
		MemberID[] accounts = new MemberID[numCreditAccounts + numDebitAccounts];
		if( accounts.length == 0)
			return null;
					
		if( creditAccounts != null )
			System.arraycopy(creditAccounts, 0, accounts, 0, creditAccounts.length);
		if( debitAccounts != null )
			System.arraycopy(debitAccounts, 0, accounts, numCreditAccounts, debitAccounts.length);
		
		return new Selector(new DimensionID(queryCube.getDimensionIds()[accountDimTypeIdx]), new HierarchyID(
				queryCube.getHierarchyIds()[accountDimTypeIdx]), accounts);
	}

	/**
	 * Members whose property matches the value but that are not in the cube's org hierarchy, where
	 * idx is -1, are dropped.
	 */
	private Selector getHierarchyAxis(short orgDimTypeIdx, String orgPropertyName, Object orgPropertyValue, QueryCube queryCube) {
		LocaleID localeIds[] = new LocaleID[] { LocaleFactory.getInstance().getDefaultLocaleIds()[0] };
		Integer orgDimId = new Integer(queryCube.getInternalDimensionIds()[orgDimTypeIdx]);
		CompressedIndexTree cit;
		cit = queryCube.getHierarchyTrees()[orgDimTypeIdx];
		
		int propertyId = propFactory.getId(orgPropertyName);
		MemberPropertyValue[] mpvs =
			mpvFactory.find(orgDimId, 
				new PropertyID(propertyId), orgPropertyValue, localeIds, queryCube.getAsOf(orgDimTypeIdx));
		ArrayList alMbrIds = new ArrayList();
		for( int i=0; i < mpvs.length; i++ ) {
			int mbrId = mpvs[i].getMbrId();
			if( cit.idx(mbrId) != -1 )
				alMbrIds.add(new MemberID(mbrId));
		}
		MemberID[] mbrIds = (MemberID[]) alMbrIds.toArray(new MemberID[alMbrIds.size()]);
		
		return new Selector(new DimensionID(queryCube.getDimensionIds()[orgDimTypeIdx]), new HierarchyID(
				queryCube.getHierarchyIds()[orgDimTypeIdx]), mbrIds);	
		
	}
	
	private void validateReturnValue( double d, MemberID currencyId ) {
		// Only a NaN value throws. Finite values, including zero, pass.
		if (Double.isNaN(d)) {
			ElimRuleQueryException ere = new ElimRuleQueryException(d);
			if( NaNConstants.isNaNDueToMissingExchangeRate(d) ) {
				ere.setCurrencyID(currencyId);
			}
			throw ere;
		}
	}

	protected QueryRuntime createQueryRuntime(VCubeID vcubeID) {
		return QueryCubeFactory.getInstance().find(vcubeID).newFMQueryRuntime();
	}

}
