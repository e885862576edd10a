package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.ODCSConfig;
import com.ralnoro.solutions.odcs.client.FactQueryResults;
import com.ralnoro.solutions.odcs.client.MDVector;
import com.ralnoro.solutions.odcs.client.ODCSEJBException;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.client.QueryOptions;
import com.ralnoro.solutions.odcs.client.Utils;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.client.query.MatchingFactQueryOptions;
import com.ralnoro.solutions.odcs.client.query.NonLeafFactQueryOptions;
import com.ralnoro.solutions.odcs.client.query.QueryResult;
import com.ralnoro.solutions.odcs.client.query.Selector;
import com.ralnoro.solutions.odcs.client.util.Permuter;
import com.ralnoro.solutions.odcs.data.CompressedFactFactory;
import com.ralnoro.solutions.odcs.data.CompressedFactList;
import com.ralnoro.solutions.odcs.data.VCubeFactSet;
import com.ralnoro.solutions.odcs.data.VCubeFactSetFactory;
import com.ralnoro.solutions.odcs.query.MatchingFactQuery;
import com.ralnoro.solutions.odcs.query.NonLeafFactQuery;
import com.ralnoro.solutions.odcs.query.Query;
import com.ralnoro.solutions.odcs.query.QueryCube;
import com.ralnoro.solutions.odcs.query.QueryCubeFactory;
import com.ralnoro.solutions.odcs.query.QueryRuntime;
import com.ralnoro.solutions.odcs.util.SecurityUtil;
import com.ralnoro.solutions.security.dto.SecurityDTO;
import com.ralnoro.solutions.util.ArrayUtil;
import com.ralnoro.solutions.util.ObjectUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * ODCS Query Bean
 */
public class QueryBean extends AbstractStatelessSessionBean 
{
	static Class queryBeanClass;   
	/**
	 * queryBeanClass is declared above and is still null here, so the class is loaded once by name
	 * and kept in the field; this runs during static initialization.
	 */
	static final Logger logger = Logger.getLogger(queryBeanClass == null ? (queryBeanClass = classForName("com.ralnoro.solutions.odcs.ejb.QueryBean")) : queryBeanClass);
  
	/**
	 * Execute the passed-in fact query.
	 * 
	 * @param vCubeId The VCube Id to query
	 * @param selectors The selectors of the query.
	 * @param queryOptions The options governing the query
	 * @param security The security context of the user making the query
	 * @return The fact query results
	 */
	public FactQueryResults factQuery(VCubeID vCubeId, Selector[] selectors, QueryOptions queryOptions, SecurityDTO security)
	{
    // A null context is refused only when ODCSConfig.USE_SECURITY is on; with security off the
    // query runs with a null context.
    if (security == null && ODCSConfig.USE_SECURITY)
      throw new ODCSRuntimeException("No security context provided for ODCS query");
    
		// Zero means the query is not being timed; the elapsed time is logged only when debug
		// logging set a start time.
		long startTime = 0;

		logQueryStart("factQuery() - starting query: ", logger, vCubeId, selectors, queryOptions, security);
		if (logger.isDebugEnabled())
		{
			startTime = System.currentTimeMillis();
		}

		// create the appropriate QueryRuntime containing the fact lists we need
		QueryRuntime queryRuntime = createQueryRuntime(vCubeId, queryOptions);

		
		// execute the requested query and get the query result
		FactQueryResults queryResults;
		// Only these two option types are handled; any other options, including null, end in
		// ODCSEJBException after the runtime has been built.
		if (queryOptions instanceof NonLeafFactQueryOptions) 
		{
			queryResults = nonLeafFactQuery(vCubeId, selectors, queryRuntime, (NonLeafFactQueryOptions)queryOptions, security);
		} 
		else if (queryOptions instanceof MatchingFactQueryOptions) 
		{
			queryResults = matchingFactQuery(vCubeId, selectors, queryRuntime, (MatchingFactQueryOptions)queryOptions, security);
		} 
		else 
		{
			throw new ODCSEJBException("Unknown fact query type");
		}

		if (startTime != 0)
		{
			long stopTime = System.currentTimeMillis();
			long elapsedTime = stopTime - startTime;
			logger.debug("factQuery() - executed query in " + elapsedTime +"ms");
		}

		// return the result
		return queryResults;
	}


	private FactQueryResults nonLeafFactQuery(VCubeID vCubeId, Selector[] selectors, QueryRuntime queryRuntime, NonLeafFactQueryOptions queryOptions, SecurityDTO security) 
	{
		// Passing true fills each dimension that has no requested selector with its top hierarchy
		// members, not just the default member.
		ReorderedSelectors reorderedSelectors = getOrderedSelectors(vCubeId, selectors, queryRuntime.getQueryCube(), true);

		// The restriction flag is true for every caller that isSuperUser does not accept.
		boolean restrictForBlanks = !SecurityUtil.getInstance().isSuperUser(security);

		// perform the query with a NonLeafFactQuery
		NonLeafFactQuery query = new NonLeafFactQuery(security, vCubeId.intValue(),
					reorderedSelectors.orderedSelectors, queryRuntime, queryOptions, restrictForBlanks);
		query.execute();

		// build the fact query result object to return to the client
		FactQueryResults queryResults = (FactQueryResults)query.getResultObject();

		// add select statistics values
		if (queryOptions.isStatsIncluded()) 
		{
			queryResults.addStatValues(query.getQueryStats().getValues());
		}

		// return the results
		return queryResults;
	}

	private FactQueryResults matchingFactQuery(VCubeID vCubeId, Selector[] selectors, QueryRuntime queryRuntime, MatchingFactQueryOptions queryOptions, SecurityDTO security)
	{
		ReorderedSelectors reorderedSelectors = getOrderedSelectors(vCubeId, selectors, queryRuntime.getQueryCube(), true);

		boolean restrictForWrittenBack = !SecurityUtil.getInstance().isSuperUser(security);

		// perform the query...
		MatchingFactQuery query = new MatchingFactQuery(security, vCubeId.intValue(),
					reorderedSelectors.orderedSelectors, queryRuntime, queryOptions, restrictForWrittenBack);
		query.execute();

		// build the fact query result object to return to the client
		FactQueryResults queryResults = (FactQueryResults)query.getResultObject();

		// add select statistics values
		if (queryOptions.isStatsIncluded()) 
		{
			queryResults.addStatValues(query.getQueryStats().getValues());
		}

		// return the results
		return queryResults;
	}

	/**
	 * Execute the passed-in query.
	 * 
	 * @param vCubeID The VCube Id to query
	 * @param selectors The selectors of the query.
	 * @param qOptions The options governing the query
	 * @param security The security context of the user making the query
	 * @return The query result
	 */
	public QueryResult query(VCubeID vCubeID, Selector[] selectors, QueryOptions qOptions, SecurityDTO security)
	{
		// The public entry point always applies security; only subclasses can call the overload
		// with applySecurity false.
		return query(vCubeID, selectors, qOptions, security, true);
	}

	/**
	 * Execute the passed in query, with security application being optional.
	 * 
	 * @param vCubeID The VCube Id to query
	 * @param selectors The selectors of the query.
	 * @param qOptions The options governing the query
	 * @param security The security context of the user making the query
	 * @param applySecurity If security should be applied or not
	 * @return The query result
	 */
	protected QueryResult query(VCubeID vCubeID, Selector[] selectors, QueryOptions qOptions, SecurityDTO security, boolean applySecurity)
	{
		long startTime = 0;

		logQueryStart("executeQuery() - starting query: ", logger, vCubeID, selectors, qOptions, security);
		if (logger.isDebugEnabled())
		{
			startTime = System.currentTimeMillis();
		}

    // Unlike factQuery, this check comes after the start is logged, so a missing context is still
    // logged as "null".
    if (security == null && ODCSConfig.USE_SECURITY) 
    {
			throw new ODCSRuntimeException("No security context provided for ODCS query");
		}

		// If there are no options use the default options.
		if (qOptions == null) 
		{
			qOptions = QueryOptions.getDefaultOptions();
		}

		// create the appropriate QueryRuntime containing the fact lists we need
		QueryRuntime queryRuntime = createQueryRuntime(vCubeID, qOptions);

		// reorder the selectors based on the query cube of the cube we will be querying
		ReorderedSelectors reorderedSelectors = getOrderedSelectors(vCubeID, selectors, queryRuntime.getQueryCube(), false);
		Selector[] reorderedSels = reorderedSelectors.orderedSelectors;
		boolean didReorder = reorderedSelectors.didReorder;
		int[] orderMap = reorderedSelectors.orderMap;

		if (logger.isDebugEnabled() && didReorder) 
		{
			logger.debug("Reordered selectors: " + ArrayUtil.toString(reorderedSels, ","));
		}

		// See if query will return any non-excluded members
		// If not, return empty MDVector of the appropriate size
		if (!hasNonExcludedMembs(reorderedSels)) 
		{
			// Empty MDVector constructor will set up the appropriate size
			MDVector mdv = new MDVector(vCubeID, selectors);
			// The empty vector is sized from the caller's selectors, not the reordered ones, so
			// the shape matches the request and the query is never run.
			return new QueryResult(vCubeID, mdv);
		}

		boolean returningStats = (qOptions != null) && qOptions.isStatsIncluded();

		// execute the query

		MDVector queryVector = executeQuery(security, vCubeID, reorderedSels, queryRuntime,
				qOptions, reorderedSelectors.dimTypeIds, applySecurity);

		if (didReorder) 
		{
			// A reorder may have been reported although the dimensions with
			// more than one member are still in the same order as requested.
			// In that case set didReorder = false.
			int[] paramIds = new int[selectors.length];
			int[] secIds = new int[reorderedSels.length];
			int numParamDims = 0;
			int numSecDims = 0;
			for (int i = 0; i < reorderedSels.length; i++) 
			{
				if (reorderedSels[i].size() > 1) 
				{
					secIds[numSecDims++] = reorderedSels[i].getDimensionID().intValue();
				}
				// reorderedSels can be longer than selectors when automatic selectors were added.
				if (i < selectors.length) 
				{
					if (selectors[i].size() > 1) 
					{
						paramIds[numParamDims++] = selectors[i].getDimensionID().intValue();
					}
				}
			}

			if (Arrays.equals(paramIds, secIds)) 
			{
				didReorder = false;
			}
		}

		// make sure the results vector pointer contains an MDVector
		// with the user's original selectors arrangement
		MDVector result = null;
		// The result always has the caller's selector order and sizes.
		int[] dimCards = new int[selectors.length];
		for (int i = 0; i < selectors.length; i++) 
		{
			dimCards[i] = selectors[i].size();
		}

		if (didReorder) 
		{
			// The query ran with reordered selectors, so map the results
			// back into the user's selector order.
			int[][] secToParamMap = new int[reorderedSels.length][];
			for (int i = 0; i < reorderedSels.length; i++) 
			{
				secToParamMap[i] = new int[reorderedSels[i].size()];
			}

			result = new MDVector(vCubeID, dimCards);

			// Fill in the entries from the query vector into the correct
			// place in the array 'result'.
			// The dimension orders are given by the orderMap
			Permuter perm = new Permuter(secToParamMap);
			int[] rslts = new int[selectors.length];
			while (perm.next()) 
			{
				// Make the member index array in the user's order from the
				// query's order.
				for (int i = 0; i < orderMap.length; i++) 
				{
					// Automatic dimensions have no slot in the caller's result. In query() they
					// carry a single default member, so dropping them loses no cells. Example:
					// orderMap [1,-1,0] with indexes [2,0,4] gives rslts [4,2].
					if (orderMap[i] == -1)
						continue;
					rslts[orderMap[i]] = perm.currentIndexes[i];
				}
				// Now it should be in the user's order and we can put it into
				// the MDVector.
				result.set(rslts, queryVector.get(perm.currentIndexes));
			}
			// The remapped vector is new, so stats and missing exchange rates must be copied from
			// the query vector; the unmapped branch keeps them already.
			if (returningStats) 
			{
				result.setStatValues(queryVector.getStatValues());
			}
			if (qOptions.isReturnMissingXrates()) 
			{
				result.addMissingXRates(queryVector.getMissingXRates());
			}
		} 
		else 
		{
			result = queryVector;
			// The query vector is reused as is, but its cardinalities are reset to the caller's
			// selector sizes.
			result.setDimCardinalities(dimCards);
		}

		if (startTime != 0)
		{
			long stopTime = System.currentTimeMillis();
			long elapsedTime = stopTime - startTime;
			logger.debug("executeQuery() - executed query in " + elapsedTime +"ms");
		}

		// return the result
		return new QueryResult(vCubeID, result);
	}

	/**
	 * Execute the passed-in query using a Query.
	 * 
	 * @param securityContext The identity of the user making the query
	 * @param vCubeID The VCube Id to query
	 * @param reorderedSels The selectors in query order.
	 * @param queryRuntime The RunTime for the query
	 * @param qOptions The options for this query
	 * @param dimTypeIds The Dim Type IDs for the vcube being queried
	 * @param queryIsSecured If true, hierarchical security restrictions are applied to the query, 
	 *                       otherwise they are not.
	 * @return MDVector with the result of the query.
	 */
	protected MDVector executeQuery(SecurityDTO securityContext,
			VCubeID vCubeID,
			Selector[] reorderedSels,
			QueryRuntime queryRuntime,
			QueryOptions qOptions,
			int[] dimTypeIds,
      boolean queryIsSecured) 
  {
    ObjectUtil.touch(dimTypeIds); // code hygene
    
		Query query = new Query(securityContext, vCubeID.intValue(),
				reorderedSels, queryRuntime, false, true, queryIsSecured, qOptions.isUseMultipleThreads());

		query.execute();
		MDVector queryCube = query.getQuerySolution().getCube();
		
		// add select statistics values
		if (qOptions.isStatsIncluded()) 
		{
			queryCube.addStatValues(query.getQueryStats().getValues());
		}

		// return the results
		return queryCube;
	}

	// Orders the requested selectors by the dimensions of the query cube, creating
	// automatic selectors for dimensions that have no requested selector.
	protected ReorderedSelectors getOrderedSelectors(VCubeID vCubeID, Selector[] reqSels, QueryCube queryCube, boolean includeAllMembers) 
	{
		ReorderedSelectors qResults = new ReorderedSelectors();

		qResults.origSelectors = reqSels;

		int numQueryDims = queryCube.getDimTypeIds().length;

		// Place the original selectors in a suitable structure
		HashMap origSelMap = new HashMap();
		for (int i = 0; i < reqSels.length; i++) 
		{
			// A dimension requested twice keeps only its last index here. Both still count in
			// reqSels.length, so the size check below throws. Lookups build a new DimensionID, so
			// matching depends on its equals and hashCode.
			origSelMap.put(reqSels[i].getDimensionID(), new Integer(i));
		}

		// Now place the selectors in the order specified by the query cube.
		// Automatic selectors are only created when there were no original
		// selectors on the query for that dimension.

		Selector[] qSels = new Selector[numQueryDims];

			// But first create an orderMap - which maps an index of the ordered
			// selectors to the index of the original selector - required when
			// re-ordering final results.

			int[] orderMap = new int[numQueryDims];
			qResults.orderMap = orderMap;

			// And set the name for this ordered list of selectors
			qResults.orderedSelectors = qSels;
			qResults.dimTypeIds = new int[numQueryDims];

			boolean reordered = false;
			int numQueryRollupSels = 0;
			for (short indx = 0; indx < numQueryDims; indx++) 
			{
				qResults.dimTypeIds[indx] = queryCube.getDimTypeIds()[indx];
				DimensionID dimID = new DimensionID(queryCube.getDimensionIds()[indx]);
				Integer origSelIndex = (Integer)origSelMap.get(dimID);
				if (origSelIndex != null) 
				{
					// This is set as soon as any requested selector lands at a position other than
					// the one the caller gave it.
					if (!reordered && (indx != origSelIndex.intValue()))
						reordered = true;
					qSels[indx] = reqSels[origSelIndex.intValue()];
					// orderMap is indexed by query-cube position; it holds the caller's index, or
					// -1 for an automatic selector.
					orderMap[indx] = origSelIndex.intValue();
				} 
				else 
				{
					// Get all the top members of this dimension/hierarchy tree.
					// We will use this as the selection for this dimension

					numQueryRollupSels++;
					// Indicate this is one of the 'new' selections we put in
					// automatically
					orderMap[indx] = -1;

					HierarchyID hierID = new HierarchyID(queryCube.getHierarchyIds()[indx]);

					if (includeAllMembers) 
					{
						// construct an auto selector based on the top members of the hierarchy
						short[] topMembers = queryCube.getHierarchyTrees()[indx].children();
						MemberID[] memIds = new MemberID[topMembers.length];
						for (int j = 0; j < memIds.length; j++)
						{
							memIds[j] = new MemberID(queryCube.getMemberId(indx, topMembers[j]));
						}
						// A hierarchy with no top members gets an empty selector, which is then
						// given the default member below.
						if (memIds.length == 0) 
						{
							qSels[indx] = new Selector(dimID, hierID);
						} 
						else 
						{
							qSels[indx] = new Selector(dimID, hierID, memIds);
						}
					} 
					else 
					{
						// Make up a Selector with no members; the default member
						// is filled in below.
						qSels[indx] = new Selector(dimID, hierID);
					}
				}
				// The canonical index is the selector's position in the query cube.
				qSels[indx].setCanonicalIndex(indx);
				
				// The member ids in a selection should be the default member if...
				if ( qSels[indx].getMemberIDs()==null || qSels[indx].getMemberIDs().length==0 )
				{
					int defMemId = queryCube.getHierarchyDefaultMemberIds()[indx];
					
					// -1 means there is no default member. Dimensions with role 15 or 16 are let
					// through and get member id -1.
					if ( (defMemId == -1) 
							&& ((queryCube.getDimTypeRoles()[indx]!=15)
								&&queryCube.getDimTypeRoles()[indx]!=16))
					{
						// There is no default member for this hierarchy, we throw the exception.
						// This error is about the hierarchy
						throw new com.ralnoro.solutions.odcs.client.ODCSRuntimeException(
								"No default mbr for dim " + qSels[indx].getDimensionID() + ", hier " + qSels[indx].getHierarchyID() + ".  Cannot create default selector.");
					}
					
					// set the member id to the default
					qSels[indx].setMemberIDs(new MemberID[]{ new MemberID( defMemId )});
				}
			}
			qResults.didReorder = reordered;

			// Every requested selector must match a cube dimension. Example: a cube with 3
			// dimensions, 3 requested and one unmatched gives 1 rollup, so 4 is expected and this
			// throws.
			int expectedQuerySels = numQueryRollupSels + reqSels.length;
			if (expectedQuerySels != numQueryDims) 
			{
				throw new com.ralnoro.solutions.odcs.client.ODCSRuntimeException(
						"Invalid selectors for vcube " + vCubeID.intValue()
								+ ".  NumAxes=" + numQueryDims + ", should be" 
								+ expectedQuerySels + ".  Selectors: " 
								+ ArrayUtil.toString(reqSels, ",")
								+ ", vc dim ids: " + Utils.toString(queryCube.getDimensionIds())
								+ ", vc hier ids: " + Utils.toString(queryCube.getHierarchyIds()));
			}

		// Return the organized selection data items
		return qResults;
	}

	/**
	 * This method checks the selectors passed in and checks that at least 
	 * one element on each selector will return data when the data is 
	 * queried. 
	 *
	 * If any selector has no element that will return data
	 * then the method will return false, otherwise, it will return true.
	 *
	 * @param selectors The array of selectors to check.
	 *
	 * @return boolean True if there is possibly data in the query, false if 
	 *                 there is definitely no data in the query.
	 */
	private boolean hasNonExcludedMembs(Selector[] selectors) 
	{
		// By the time query() calls this, every selector has at least the default member. A
		// selector with no members would make this return false.
		for (int i = 0; i < selectors.length; i++) 
		{
			MemberID[] mbrs = selectors[i].getMemberIDs();
			MemberID[] exclMbrs = selectors[i].getExcludedMemberIDs();
			// loop to make sure all selections are excluded
			if (exclMbrs.length >= mbrs.length) 
			{
				boolean foundNonExcl = false;
				for (int j = 0; j < mbrs.length && !foundNonExcl; j++) 
				{
					if (!contains(mbrs[j], exclMbrs))
						foundNonExcl = true;
				}

				// Didn't find any selection that wasn't excluded
				if (!foundNonExcl) 
				{
					// Return false since not enough data
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * Linear search using MemberID.equals.
	 */
	private boolean contains(MemberID memId, MemberID[] exclMembs) 
	{
		for (int i = 0; i < exclMembs.length; i++) 
		{
			if (memId.equals(exclMembs[i]))
				return true;
		}
		return false;
	}

	
	/**
	 * This method creates a QueryRuntime structure for the given
	 * vcube id based on the given query options.
	 *
	 * @param vcubeid The vcube id to use to query the cube.
	 * @param queryOptions The QueryOptions object that describes
	 *                     the options and the fact list requirements
	 *                     for running the query.
	 *
	 * @return The QueryRuntime structure to use in running the query.
	 */
	protected QueryRuntime createQueryRuntime(VCubeID vcubeid, QueryOptions queryOptions) {
		// create the QueryRuntime for the query
		QueryRuntime queryRuntime = createQueryRuntime(vcubeid);

		// 	if this is a matching fact query that filters facts by
		// object type ID and object ID, set it up.
		if (queryOptions != null
			&& queryOptions instanceof MatchingFactQueryOptions
			&& MatchingFactQuery.fillIdsInQuery(queryOptions))
		{

				// get the VCubeFactSets for the VCube
				List factSets = (List)VCubeFactSetFactory.getInstance().find(vcubeid);

				// create a CompressedFactList array to hold all the necessary fact
					// lists for this VCube
				CompressedFactList[] factLists = new CompressedFactList[factSets.size()];

				// for each VCubeFactSet, add the corresponding CompressedFactList to the FactQueryRuntime
				for (int i=0; i<factSets.size(); i++) 
				{
						// factLists[i] corresponds to factSets.get(i) and holds only facts with
						// the option's object type id and object id.
						VCubeFactSet factSet = (VCubeFactSet)factSets.get(i);

					// get the CompressedFactList wtih only the given Object Type ID and Object ID from the FactSet
					factLists[i] = CompressedFactFactory.getInstance().getFactsWithObjectIds(
									factSet.getFactSetId(),
							((MatchingFactQueryOptions)queryOptions).getObjectTypeId(), 
							((MatchingFactQueryOptions)queryOptions).getObjectId());
				}

				// set the filtered FactLists into the QueryRuntime
				queryRuntime.setFactLists( factLists );
		}

		// return the new QueryRuntime
		return queryRuntime;
	}
		
	

	/**
	 * This method creates a QueryRuntime structure for the given
	 * vcube id.
	 *
	 * @param vcubeid The vcube id to use to query the cube.
	 *
	 * @return The QueryRuntime structure to use in running the query.
	 */
	protected QueryRuntime createQueryRuntime(VCubeID vcubeid) 
	{
		// Each call builds a new runtime from the query cube found for this vcube id.
		QueryCube qCube = QueryCubeFactory.getInstance().find( vcubeid );
		return qCube.newQueryRuntime();
	}
	
	

	protected void logQueryStart(String msg, Logger log,
			VCubeID vCubeID, Selector[] reqSels,
			QueryOptions qOptions, SecurityDTO securityContext) {
		// The message is built only when info logging is on. reqSels must not be null, or this
		// throws before any security check in query().
		if (log.isInfoEnabled()) 
		{
			StringBuffer sb = new StringBuffer();
			if (msg != null)
				sb.append(msg).append(" ");
			// A null context is written as "null", so logging works when security is off.
			sb.append("user: ").append(securityContext == null ? "null" : securityContext.getUserName());
			sb.append("; vCubeId: ").append(vCubeID).append("; selectors: ");
			for (int i=0; i<reqSels.length; i++) 
			{
				if (i != 0)sb.append(", ");
				sb.append( "[" + i +"]=" + reqSels[i] );
			}
			sb.append("; queryOptions: " + qOptions );

			log.info(sb);
		}
	}

	/**
	 * orderedSelectors and dimTypeIds are indexed by query-cube dimension. orderMap maps each of
	 * those positions to an index in origSelectors, or -1 for an automatic selector.
	 */
	class ReorderedSelectors 
	{
		Selector[] origSelectors;
		Selector[] orderedSelectors;
		int[] orderMap;
		boolean didReorder;
		int[] dimTypeIds;
	}
  
  //-----------------------------
  //
  // class methods
  //
  //-----------------------------
  
  static Class classForName(String className) {
    // The checked exception is rethrown as an Error, so this can be used in a static field
    // initializer.
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException cnfe) {
      throw new NoClassDefFoundError(cnfe.getMessage());
    }
  }
}
