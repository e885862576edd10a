package com.ralnoro.solutions.odcs.dispatcher;

import com.ralnoro.solutions.odcs.ODCSConfig;
import com.ralnoro.solutions.odcs.client.ElimRuleQueryException;
import com.ralnoro.solutions.odcs.client.ElimRuleResultElement;
import com.ralnoro.solutions.odcs.client.MDVector;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.client.QueryOptions;
import com.ralnoro.solutions.odcs.client.TemporaryCalculatedMember;
import com.ralnoro.solutions.odcs.client.Utils;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeRole;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.PropertyID;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.client.query.FactQueryOptions;
import com.ralnoro.solutions.odcs.client.query.InterCompFactQueryOptions;
import com.ralnoro.solutions.odcs.client.query.MatchingFactQueryOptions;
import com.ralnoro.solutions.odcs.client.query.Selector;
import com.ralnoro.solutions.odcs.client.util.Permuter;
import com.ralnoro.solutions.odcs.collections.IndexSet;
import com.ralnoro.solutions.odcs.data.CompressedFactFactory;
import com.ralnoro.solutions.odcs.data.MemberPropertyValue;
import com.ralnoro.solutions.odcs.data.MemberPropertyValueFactory;
import com.ralnoro.solutions.odcs.data.PropertyFactory;
import com.ralnoro.solutions.odcs.data.VCubeFactSet;
import com.ralnoro.solutions.odcs.data.VCubeFactSetFactory;
import com.ralnoro.solutions.odcs.fact.CompressedFact;
import com.ralnoro.solutions.odcs.fact.CompressedFactList;
import com.ralnoro.solutions.odcs.fact.CompressedIdxs;
import com.ralnoro.solutions.odcs.fact.CompressedList;
import com.ralnoro.solutions.odcs.fact.CompressedListAdditional;
import com.ralnoro.solutions.odcs.fact.CompressedListRowMajor;
import com.ralnoro.solutions.odcs.fact.CompressedListWithIds;
import com.ralnoro.solutions.odcs.processor.QueryData;
import com.ralnoro.solutions.odcs.query.IndexAxis;
import com.ralnoro.solutions.odcs.query.MatchingFactQuery;
import com.ralnoro.solutions.odcs.query.QueryCube;
import com.ralnoro.solutions.odcs.query.QueryCubeFactory;
import com.ralnoro.solutions.odcs.query.QueryCubeWrapper;
import com.ralnoro.solutions.odcs.query.QueryRuntime;
import com.ralnoro.solutions.odcs.query.fm.CubeFMInfo;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;
import com.ralnoro.solutions.odcs.util.SecurityFilter;
import com.ralnoro.solutions.security.client.SolutionsSecurityUtil;
import com.ralnoro.solutions.util.ArrayUtil;
import com.ralnoro.solutions.util.NaNConstants;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * <code>Canonicalizer</code> - object "canonicalizes" queries - remaps
 * to cube dim/mbr/etc.ordering, reorders axes, reorders results on the way out,
 * performs any other holistic tasks, etc...
 */
public final class Canonicalizer {

	/**
	 * log4j Logger object for this class.
	 */
	private static final Logger logger = Logger.getLogger(Canonicalizer.class);

	/**
	 * getOrderedSelectors returns a ReorderedSelectors object containing an
	 * object that contains the selectors in outDimTypeIds order, an array of
	 * int[]'s of the out order indexes for each axis (coordinate), and a
	 * boolean observing whether or not the axes were reordered...
	 * @param origSelectors original ordered selectors, to be reordered...
	 * @param queryCube QueryCube
	 * @return ReorderedSelectors
	 */
	static ReorderedSelectors getOrderedSelectors(
		VCubeID vCubeId, Selector[] origSelectors, QueryCube queryCube, boolean ignoreMissingAxes
	) {
		ReorderedSelectors reorderedSelectors = new ReorderedSelectors();

		final int numAxes = queryCube.getDimTypeIds().length;
		final HashMap dimMap = new HashMap();
		// Maps each client dimension to its selector position; if a dimension is repeated, the
		// later selector wins.
		for (int i=0; i<origSelectors.length; i++) dimMap.put(origSelectors[i].getDimensionID(), new Integer(i));
		Selector[] orderedSelectors = new Selector[numAxes];
		int[] order = new int[numAxes];
		reorderedSelectors.orderMap = order;
		reorderedSelectors.orderedSelectors = orderedSelectors;
		reorderedSelectors.dimTypeIds = new int[numAxes];
		boolean reorder = false;
		int defaultDimCount = 0;
		for (int i=0; i<numAxes; i++) {
			reorderedSelectors.dimTypeIds[i] = queryCube.getDimTypeIds()[i];
			final DimensionID dimId = new DimensionID(queryCube.getDimensionIds()[i]);
			final Integer index = (Integer) dimMap.get(dimId);
			if (index != null) {
				// A single axis out of position marks the whole query as reordered;
				// mapToClientOrdering later decides whether the reorder actually changes the cell
				// layout.
				if (!reorder && i != index.intValue()) {
					reorder = true;
				}
				orderedSelectors[i] = origSelectors[index.intValue()];
				order[i] = index.intValue();
			}
			else {
				defaultDimCount++;
				order[i] = -1;
				final HierarchyID hierID = new HierarchyID(queryCube.getHierarchyIds()[i]);
				// With ignoreMissingAxes the missing axis selects the hierarchy roots rather than
				// a wildcard; a tree with no roots falls back to the wildcard.
				if (!ignoreMissingAxes) {
					orderedSelectors[i] = new Selector(dimId, hierID); // wildcard: selects everything...
				} else {
					final CompressedIndexTree tree = queryCube.getHierarchyTrees()[i];
					final int[] roots = tree.children();
					final MemberID[] membs = new MemberID[roots.length];
					for (int j = 0; j < membs.length; j++) {
						membs[j] = new MemberID(queryCube.getMemberId(i, roots[j]));
					}
					if (membs.length == 0) {
						orderedSelectors[i] = new Selector(dimId, hierID); // wildcard: selects everything...
					} else {
						orderedSelectors[i] = new Selector(dimId, hierID, membs); // selects the hierarchy roots
					}
				}
			}
			// Record the cube position so eliminated dimensions can later be mapped back after
			// selectors are reordered or dropped.
			orderedSelectors[i].setCanonicalIndex(i); // remember canonical index for mapping eliminated dimensions

			// set memberIds as appropriate...
			if ((orderedSelectors[i].getMemberIDs() == null) || (orderedSelectors[i].getMemberIDs().length == 0)) {
				final int defaultMember = queryCube.getHierarchyDefaultMemberIds()[i];
				// Roles 15 and 16 may have no default member; any other role without one cannot
				// build a default selector, and the query fails. For those two roles the selector
				// gets member id -1.
				if ((defaultMember == -1) && (queryCube.getDimTypeRoles()[i] != 15) && (queryCube.getDimTypeRoles()[i] != 16))
					throw new ODCSRuntimeException(
						"No default mbr for dim " + orderedSelectors[i].getDimensionID() +
						", hier " + orderedSelectors[i].getHierarchyID() + ".  Cannot create default selector.");
				orderedSelectors[i].setMemberIDs(new MemberID[] {new MemberID(defaultMember)});
			}
		}
		reorderedSelectors.didReorder = reorder;

		// Every cube axis is filled either from a client selector or by a default; if the counts
		// disagree, some client selector named a dimension that is not in the cube (or a dimension
		// twice), so the query is rejected.
		final int correctSize = defaultDimCount + origSelectors.length;
		if (correctSize != numAxes)
			throw new ODCSRuntimeException(
				"Invalid selectors for vcube " + vCubeId.intValue() +
				".  NumAxes=" + numAxes + ", should be" + correctSize +
				".  Selectors: " + ArrayUtil.toString(origSelectors, ",") +
				", vc dim ids: " + Utils.toString(queryCube.getDimensionIds()) +
				", vc hier ids: " + Utils.toString(queryCube.getHierarchyIds()));

		if (logger.isDebugEnabled()) {
			if (reorder)
				logger.debug("Reordered selectors: " + ArrayUtil.toString(orderedSelectors, ","));
		}
		return reorderedSelectors;
	}

	/**
	 * Takes server ordered results and orders the wrapped result back into the
	 * client's order.  If both the client and server have the same ordering,
	 * the original result is returned.
	 * @param mdVector results in outBasket axes order.
	 * @param reorderedSelectors result from getOrderedSelectors(origSelectors)
	 * @param origSelectors original client query selectors
	 * @param options query options deciding whether stats and missing xrates are carried over
	 * @return MDVector, representing dataArray reordered into origSelectors order
	 */
	static MDVector mapToClientOrdering(Selector[] origSelectors, ReorderedSelectors reorderedSelectors, MDVector mdVector, QueryOptions options) {
		final Selector[] orderedSelectors = reorderedSelectors.orderedSelectors; // returns axes in outBasket order
		boolean reorder = reorderedSelectors.didReorder;
		final int[] order = reorderedSelectors.orderMap;

		// no reordering needed if the axes with more than one member appear in the same order
		if (reorder) {
			final int[] origDimIds = new int[orderedSelectors.length]; // max possible length - drop members with size 1 to size already known...
			final int[] orderedDimIds = new int[orderedSelectors.length];
			int origIndex = 0, reorderedIndex = 0;
			for (int i=0; i<orderedSelectors.length; i++) {
				// Only axes with more than one member take part in the comparison, so axes of size
				// 1 may sit anywhere without forcing a copy; the unused tail of both arrays stays
				// 0.
				if (orderedSelectors[i].size() > 1) orderedDimIds[reorderedIndex++] = orderedSelectors[i].getDimensionID().intValue(); // drop mems of size 1 ...
				if (i < origSelectors.length) if (origSelectors[i].size() > 1) origDimIds[origIndex++] = origSelectors[i].getDimensionID().intValue();
			}

			// If the multi-member axes appear in the same relative order, the flat cell layout is
			// identical and the server vector can be returned as is.
			if (Arrays.equals(origDimIds, orderedDimIds)) reorder = false;
		}

		final int[] origCards = new int[origSelectors.length];
		for (int i=0; i<origSelectors.length; i++)
			origCards[i] = origSelectors[i].size();

		MDVector clientVector;
		if (!reorder) {
			clientVector = mdVector;
			// The server vector carries cardinalities for every cube axis; resetting them to the
			// client's selectors makes defaulted axes disappear from the shape.
			clientVector.setDimCardinalities(origCards); // needed when dims not specified in selectors
		}
		else {
			final int[][] orderedRanges = new int[orderedSelectors.length][];
			for (int i=0; i<orderedSelectors.length; i++)
				orderedRanges[i] = new int[orderedSelectors[i].size()];
			clientVector = new MDVector(origCards);
			final Permuter permuter = new Permuter(orderedRanges);
			final int[] clientIndexes = new int[origSelectors.length];
			// Walks every cell in server order and writes it to the client position; axes with
			// order -1 were added by the server and have no client coordinate, so they are
			// skipped.
			while (permuter.next()) {
				for (int i=0; i<order.length; i++) {
					if (order[i] != -1) clientIndexes[order[i]] = permuter.currentIndexes[i];
				}
				clientVector.set(clientIndexes, mdVector.get(permuter.currentIndexes));
			}
			//decide if we need to carry over the stats / xrates as well.
			if (options != null && options.isStatsIncluded()){
				clientVector.setStatValues(mdVector.getStatValues());
			}
			if (options != null && options.isReturnMissingXrates()) {
				clientVector.addMissingXRates(mdVector.getMissingXRates());
			}
		}

		return clientVector;
	}

	/**
	 * Returns false if any dimension of any axis has only excluded members.
	 */
	static boolean hasNonExcludedMembs(IndexAxis[] axes) {
		for (int i=0; i<axes.length; i++) {
			for (int j=0; j<axes[i].getDimensionality(); j++) {
				final int[] membs = axes[i].getDimMemberIdxs(j);
				IndexSet excluded = axes[i].getDimExcludedMemberIdxs(j);
				boolean hasNonExcluded = false;
				for (int k=0; k<membs.length; k++) {
	                if (!excluded.contains(membs[k])){
	                hasNonExcluded = true;
	                break;
	                }
                }
				// A single dimension whose members are all excluded empties the whole query, so
				// the answer is false at once.
				if (!hasNonExcluded) return false;
			}
	}
		return true;
	}

	static boolean hasNonExcludedMembs(Selector[] reorderedSelectors) {
		for (int i=0; i<reorderedSelectors.length; i++) {
			final MemberID[] membs = reorderedSelectors[i].getMemberIDs();
			final MemberID[] exclusions = reorderedSelectors[i].getExcludedMemberIDs();
			// Only when there are at least as many exclusions as members can every member be
			// excluded; otherwise the selector surely keeps one.
			if (exclusions.length >= membs.length) {
				boolean hasNonExcluded = false;
				for (int j=0; j<membs.length; j++) {
					if (!contains(membs[j], exclusions)) {
						hasNonExcluded = true;
		}
			}
				if (!hasNonExcluded) return false;
	}
		}
		return true;
	}

	private static boolean contains(MemberID m, MemberID[] arr) {
		for (int i=0; i<arr.length; i++)
			if (m.equals(arr[i])) return true;
		return false;
	}

	/**
	 * Returns an empty CompressedFactList for the specified factSetId.
	 * Useful when query processing should be limited to certain a factSetIds...
	 */
	private static CompressedFactList createEmptyFactList(int factSetId) {
		final FactSetID fsid = new FactSetID(factSetId);
		final CompressedFactList compFactList = CompressedFactFactory.getInstance(fsid).get();
		final int[] dimTypeIds = compFactList.getDimTypeIds();
		final CompressedIdxs emptyIdxs = new CompressedIdxs(dimTypeIds.length, true);
		final CompressedListRowMajor emptyCLRM = new CompressedListRowMajor(new FactSetID(factSetId), dimTypeIds.length);
		emptyCLRM.findColumnsToIndex(fsid);
		final CompressedFactList emptyCFL = new CompressedFactList(factSetId, dimTypeIds, emptyCLRM, emptyIdxs);
		return emptyCFL;
	}

	/**
	 * Returns an empty CompressedFactList for the specified factSetId.
	 * Useful when query processing should be limited to certain a factSetIds,
	 * and we need to maintain the client ids in the facts for the computation of
	 * object matching.
	 */
	private static CompressedFactList createEmptyFactListWithIds(int factSetId) {
		final CompressedFactList compFactList = CompressedFactFactory.getInstance(new FactSetID(factSetId)).get();
		final int[] dimTypeIds = compFactList.getDimTypeIds();
		final CompressedIdxs emptyIdxs = new CompressedIdxs(dimTypeIds.length, true);
		final CompressedListWithIds emptyWithIds = new CompressedListWithIds(new ArrayList<CompressedFact>());
		final CompressedFactList emptyCFL = new CompressedFactList(factSetId, dimTypeIds, emptyWithIds, emptyIdxs);
		return(emptyCFL);
	}

	/**
	 * @param origOptions QueryOptions
	 */
	public static QueryData createQueryData(VCubeID vCubeId, QueryOptions origOptions) {
		return createQueryData(vCubeId, origOptions, null, null);
	}


	public static QueryData createQueryData(VCubeID vCubeId, QueryOptions origOptions, Selector[] selectors){
		return createQueryData(vCubeId, origOptions, null, selectors);
	}

	/**
	 * Create a QueryRuntime based on a vcube and options.
	 * @param origOptions
	 * @param tcmInfo
	 * @return
	 */
	public static QueryData createQueryData(VCubeID vCubeId, QueryOptions origOptions, Collection<TemporaryCalculatedMember> tcmInfo) {
		return createQueryData(vCubeId, origOptions, tcmInfo, null);
	}

	public static QueryData createQueryData(VCubeID vCubeId, QueryOptions origOptions, Collection<TemporaryCalculatedMember> tcmInfo, Selector[] selectors){
		long start = 0;
		if (logger.isInfoEnabled())
			start = System.currentTimeMillis();

		QueryData queryData = null;
		QueryRuntime queryRuntime = null;
		Set factSetIdSet = null;
		if (origOptions instanceof MatchingFactQueryOptions) {
			final FactSetID[] factSetIds = ((MatchingFactQueryOptions) origOptions).getFactSetIds();
			if (factSetIds != null && factSetIds.length > 0) {
				factSetIdSet = new HashSet();
				factSetIdSet.addAll(Arrays.asList(factSetIds));
			}
		}

		CompressedFactList[] overrideFactLists = null;
		// Queries that need object ids load per fact set lists carrying the ids; fact sets outside
		// the requested set get empty id-carrying lists so the array stays aligned with the
		// vcube's fact sets.
		if (origOptions instanceof FactQueryOptions && MatchingFactQuery.fillIdsInQuery((FactQueryOptions) origOptions)) {
			final List vcFactSets = VCubeFactSetFactory.getInstance().find(vCubeId);
			overrideFactLists = new com.ralnoro.solutions.odcs.fact.CompressedFactList[vcFactSets.size()];
			for (int i=0; i<vcFactSets.size(); i++) {
				final int factSetId = ((VCubeFactSet) vcFactSets.get(i)).getFactSetId();
				if (factSetIdSet != null && !factSetIdSet.contains(new FactSetID(factSetId))) {
					overrideFactLists[i] = createEmptyFactListWithIds(factSetId);
				} else {
					overrideFactLists[i] = CompressedFactFactory.getInstance(new FactSetID(factSetId)).getFactsWithObjectIds(vCubeId, factSetId, ((MatchingFactQueryOptions) origOptions).getObjectTypeId(), ((MatchingFactQueryOptions) origOptions).getObjectId(), selectors);
				}
			}
			assert origOptions.getAdditionalFacts() == null : "Don't support additional facts on fact queries that need ids";
		} else if (origOptions.getAdditionalFacts() != null) {
			final List vcFactSets = VCubeFactSetFactory.getInstance().find(vCubeId);
			overrideFactLists = new com.ralnoro.solutions.odcs.fact.CompressedFactList[vcFactSets.size()];
			for (int i=0; i<overrideFactLists.length; i++) {
				final int factSetId = ((VCubeFactSet) vcFactSets.get(i)).getFactSetId();
				final FactSetID fsId = new FactSetID(factSetId);
				if (factSetIdSet != null && !factSetIdSet.contains(fsId)) {
					overrideFactLists[i] = createEmptyFactList(fsId.getId());
				} else if (origOptions.getAdditionalFacts()[i] == null || origOptions.getAdditionalFacts()[i].length == 0) {
					overrideFactLists[i] = CompressedFactFactory.getInstance(fsId).buildOrGet().getFactList();
				}else {
					final CompressedFactList orig = CompressedFactFactory.getInstance(fsId).buildOrGet().getFactList();
					final CompressedList backingList = orig.getCompressedList();
					// A list that already supports appending is reused; otherwise the row-major
					// list is wrapped so the cached original is not appended to.
					if (backingList instanceof CompressedListAdditional) {
						overrideFactLists[i] = orig;
					}else {
						final CompressedListRowMajor rowMajor = (CompressedListRowMajor) orig.getCompressedList();
						// wrap the row-major list so that the additional facts can be appended
						final CompressedListAdditional newList = new CompressedListAdditional(rowMajor);
						overrideFactLists[i] = new CompressedFactList(orig.getFactSetId(), orig.getDimTypeIds(), newList, orig.getCompressedIdxs());
					}
					overrideFactLists[i].add(origOptions.getAdditionalFacts()[i]);
				}
			}
		} else if (factSetIdSet != null) {
			final List vcFactSets = VCubeFactSetFactory.getInstance().find(vCubeId);
			overrideFactLists = new com.ralnoro.solutions.odcs.fact.CompressedFactList[vcFactSets.size()];
			for (int i=0; i<vcFactSets.size(); i++) {
				final int factSetId = ((VCubeFactSet) vcFactSets.get(i)).getFactSetId();
				final FactSetID fsId = new FactSetID(factSetId);
				if (factSetIdSet.contains(fsId)) {
					overrideFactLists[i] = CompressedFactFactory.getInstance(fsId).get();
				} else {
					overrideFactLists[i] = createEmptyFactList(factSetId);
				}
			}
		}

		final QueryCubeWrapper cww = QueryCubeFactory.getInstance().find(vCubeId);
		final int queryType = origOptions.getQueryType();
		switch (queryType) {
			case QueryOptions.QUERY_TYPE_BASE:
			case QueryOptions.QUERY_TYPE_FINANCE:
				// For fact queries bit 0x40 is added to the mask; for other queries that bit is
				// cleared from the mask, since 191 does not include it.
				int mask = 191;
				if (origOptions instanceof FactQueryOptions)
					mask |= 0x40;
				queryRuntime = cww.newQueryRuntime(mask, origOptions, overrideFactLists, tcmInfo);
				break;
			default:
				throw new ODCSRuntimeException("Unsupported Query Type");
		}
		if (origOptions instanceof InterCompFactQueryOptions) {
			final CubeFMInfo info = queryRuntime.getFMInfo();
			if (info == null) {
			throw new ODCSRuntimeException(
				"Unsupported operation.  " +
				"QueryRuntime.getFMInfo() returns null for a query using " +
				"InterCompFactQueryOptions.");
		}
			// A trader index of -1 means the vcube has no trader dimension, which intercompany
			// queries require.
			if (info.getTraderIdx() == -1) {
			throw new ODCSRuntimeException(
				"Unsupported operation.  InterCompFactQueryOptions object " +
				"is passed into a FM Query where the VCube does not contain a " +
				"TRADER Dimension.");
		}
		}
		queryData = new QueryData(queryRuntime);
		// Overridden fact lists or pending facts differ from what a client may have cached, so
		// facts must be sent with the results.
		if (overrideFactLists != null || queryRuntime.getContainsPendingFacts())
			queryData.setForceFactTransmission(true);
		if (start != 0) {
			final long total = System.currentTimeMillis() - start;
			logger.info("Loaded query data in " + total + "ms");
	}

		return queryData;
	}


	static void logQueryStart(String msg, Logger log, VCubeID vCubeId, Selector[] selectors, QueryOptions opts) {
		if (log.isInfoEnabled()) {
			final StringBuffer sb = new StringBuffer();
			if (msg != null) sb.append(msg).append(" ");
			sb.append("user: ").append(SolutionsSecurityUtil.getUserName());
			sb.append("; vCubeId: ").append(vCubeId).append("; selectors: ");
			for (int i=0; i<selectors.length; i++) {
				if (i != 0) sb.append(", ");
				sb.append("[" + i + "]=" + selectors[i]);
	}
			sb.append("; queryOptions: " + opts);
			log.info(sb);
		}
	}

	/**
	 * Removes duplicate eliminates into eliminates assigned to parents.
	 * 
	 * @param orgTree
	 * @param elimMap
	 */
	static void processRedundantElims(CompressedIndexTree orgTree, HashMap elimMap) {
		final int[] roots = orgTree.children();
		for (int i = 0; i < roots.length; i++) {
			processRedundantElims(roots[i], orgTree, elimMap);
		}
	}

	/**
	 * Removes duplicate eliminates into eliminates assigned to parents.
	 * 
	 * @param memb
	 * @param orgTree
	 * @param elimMap
	 * @return
	 */
	private static double processRedundantElims(int memb, CompressedIndexTree orgTree, HashMap elimMap) {
		// Returns the original value of the nearest eliminated ancestor-or-self, or the sum of
		// those below; a node with an elimination subtracts its children's eliminated amount from
		// its own, e.g. parent 100 with child eliminations 30 and 20 keeps 50, and 100 is passed
		// upward.
		double sum = 0.0;
		final int[] kids = orgTree.children(memb);
		for (int i = 0; i < kids.length; i++) {
			// Children flagged by isVC are not descended into, so their eliminations are not
			// counted in the parent's sum.
			if (!orgTree.isVC(kids[i])) {
				sum += processRedundantElims(kids[i], orgTree, elimMap);
			}
		}
		final Integer memberID = new Integer(orgTree.id(memb));
		ElimRuleResultElement currentElim = (ElimRuleResultElement) elimMap.get(memberID);
		if (currentElim != null) {
			final double retValue = currentElim.getOrgValue();
			currentElim.setOrgValue(retValue - sum);
			sum = retValue;
	}
		return sum;
	}


    static Selector getConcatenatedAxis(MemberID[] m1, MemberID[] m2, int dimIdx, QueryCube cube) {
		final int len1 = m1 != null ? m1.length : 0;
		final int len2 = m2 != null ? m2.length : 0;
		final MemberID[] concatMembs = new MemberID[len1 + len2];
		// Both inputs null or empty yields null rather than a selector with no members.
		if (concatMembs.length == 0) {
			return null;
		}
		if (m1 != null) {
			System.arraycopy(m1, 0, concatMembs, 0, m1.length);
		}
		if (m2 != null) {
			System.arraycopy(m2, 0, concatMembs, len1, m2.length);
		}
		return new Selector(
				new DimensionID(cube.getDimensionIds()[dimIdx]),
				new HierarchyID(cube.getHierarchyIds()[dimIdx]),
				concatMembs);
    }

	/**
	 * Returns a Hierarchy Axis (Selector) for a vc dim idx, property code, and
	 * property value given.
	 * @param dimIdx
	 * @param propCode
	 * @param propVal
	 * @param cube
	 * @return
	 */
	static Selector getHierarchyAxis(int dimIdx, String propCode, Object propVal, QueryCube cube) {
		final Integer dimInt = new Integer(cube.getInternalDimensionIds()[dimIdx]);
		final CompressedIndexTree tree = cube.getHierarchyTrees()[dimIdx];
		final int propId = PropertyFactory.getInstance().getId(propCode);
		final MemberPropertyValue[] mpvs = MemberPropertyValueFactory.getInstance().find(
				dimInt, new PropertyID(propId), propVal, null, cube.getAsOf(dimIdx));
		if (mpvs.length == 0) return null;
		final ArrayList membs = new ArrayList();
		for (int i=0; i<mpvs.length; i++) {
			final int mid = mpvs[i].getMbrId();
			// Property values may name members outside this cube's hierarchy; those are dropped,
			// and if none remain the result is null.
			if (tree.idx(mid) != -1) { // validate that the member is contained in cube hierarchy
				membs.add(new MemberID(mid));
			}
		}
		if (membs.size() == 0) return null;
		final MemberID[] membArr = (MemberID[]) membs.toArray(new MemberID[membs.size()]);
		return new Selector(
			new DimensionID(cube.getDimensionIds()[dimIdx]),
			new HierarchyID(cube.getHierarchyIds()[dimIdx]), membArr);
	}

	static void validateReturnValue(double d, MemberID currency) {
		if (Double.isNaN(d)) {
			ElimRuleQueryException x = new ElimRuleQueryException(d);
			// Only NaNs caused by a missing exchange rate carry the currency, so callers can
			// report which rate is missing.
			if (NaNConstants.isNaNDueToMissingExchangeRate(d)) {
				x.setCurrencyID(currency);
			}
			throw (x);
		}
	}

	/**
	 * Modify the mdVector values to NaNConstants.SECURITY_NAN for the specified axes members and user not allowed
	 * to see them with the current security settings   
	 * @param mdVector the matrix to modify
	 * @param queryCube cube containing the coordinates relative to the mdVector and indexes
	 * @param axes axes containing the mdVector coordinates
	 */
	static void secure(MDVector mdVector, QueryCube queryCube, IndexAxis[] axes) {
		final boolean[][] alloweds = SecurityFilter.getReadableMbrIdxs(
				queryCube.getInternalDimensionIds(),
				queryCube.getHierarchyTrees());

		int count = 0;
		final int traderIdx = queryCube.getDimTypeIdxForRole(DimensionTypeRole.TRADER);
		boolean[] explicitDimensions = new boolean[queryCube.getMaxMbrIdxsLength()];
		boolean slicerNotAllowed = false;

		// iterate over the axes, last axis first
		axisLoop: for (int i = axes.length -1; i >= 0; i--) {
			final int[] dimsInAxis = axes[i].getCubeDimIdxs();
			for (int j=0; j<dimsInAxis.length; j++) {
				final int cubeDimIdx = dimsInAxis[j];
				// Dimension indexes beyond the explicit array are neither marked nor secured.
				if (cubeDimIdx < explicitDimensions.length) {
					explicitDimensions[cubeDimIdx] = true;
					if (!ODCSConfig.MEMBER_SECURITY_IGNORE_TRADER || cubeDimIdx != traderIdx) {   // filter out traders
						final int[] mbrIdxs = axes[i].getDimMemberIdxs(j);
						if (alloweds[cubeDimIdx] != null) {
							for (int k=0; k<mbrIdxs.length; k++) {
								// Indexes outside the readable table, such as negative indexes,
								// are left unmasked.
								if (mbrIdxs[k] >= 0 && mbrIdxs[k] < alloweds[cubeDimIdx].length) {  // member must exist in hierarchy to be restricted
									if (!alloweds[cubeDimIdx][mbrIdxs[k]]) {
										// A forbidden slicer member affects every cell, so the
										// loop stops and the whole vector is masked below.
										if (axes[i].isSlicer()) {
											if (logger.isDebugEnabled()) {
												logger.debug("masked all cells due to slicer member:" +
														queryCube.getDimensionCodes()[cubeDimIdx] +
														'.' + queryCube.getMemberCode(cubeDimIdx, mbrIdxs[k]) +
														" for user \"" + SolutionsSecurityUtil.getUserName() + '"');
											}
											slicerNotAllowed = true;
											break axisLoop;
										}
										// Masks the cell at axis i, position k; count is for the
										// debug total only.
										mdVector.set(i, k, NaNConstants.SECURITY_NAN);
										count++;
									}
								}
	                }
	            }
            }
            }
		}
		}

		if (!slicerNotAllowed) {
			boolean defaultNotAllowed = false;
			// check the default member for explicitly not specifies dimension
			for (int i = 0; i < explicitDimensions.length; i++) {
				if (!explicitDimensions[i] && (!ODCSConfig.MEMBER_SECURITY_IGNORE_TRADER || i != traderIdx)) { // filter out traders
					final int defaultMember = queryCube.getDefaultMemberIndex(i);
					// An unreadable default member on an implied dimension hides every cell,
					// because every cell is read through that member.
					if (alloweds[i] != null && !alloweds[i][defaultMember]) {
						if (logger.isDebugEnabled()) {
							logger.debug("masked all cells due to default read member:" +
									queryCube.getDimensionCodes()[i] +
									'.' + queryCube.getMemberCode(i, defaultMember) +
									" for user \"" + SolutionsSecurityUtil.getUserName() + '"');
						}
						defaultNotAllowed = true;
						break;
					}
				}
            }
			if (defaultNotAllowed) {
				mdVector.fill(NaNConstants.SECURITY_NAN);
			}
    	} else {
			mdVector.fill(NaNConstants.SECURITY_NAN);
		}

		if (logger.isDebugEnabled()) {
			logger.debug("masked "+ count + '/' + mdVector.size() +
					" cells for user \"" + SolutionsSecurityUtil.getUserName() + '"');
		}
	}

	/**
	 *  Merges the formulaResults array with the queryResults array
	 * @param queryMDVectors the results to populate
	 * @param formulaMDVectors result set to merge values with queryMDVectors
	 * @return the resultant mdvector from this merge
	 */
	static MDVector[] mergeResults (MDVector[] queryMDVectors, MDVector[] formulaMDVectors) {

		assert queryMDVectors.length == formulaMDVectors.length;
		for (int i=0; i<queryMDVectors.length; i++) {
			assert formulaMDVectors[i].size() == queryMDVectors[i].size();
			final double[] queryValues = queryMDVectors[i].toArray();
			final double[] formulaValues = formulaMDVectors[i].toArray();
			for (int j = 0; j < formulaValues.length; j++) {
				// Zero formula values leave the query value untouched, which also keeps the
				// query's NaN markers in place where the formula adds nothing.
				if (formulaValues[j] != 0) { // skip zero contributions
					queryMDVectors[i].set(j, queryValues[j] + formulaValues[j]);
				}
			}
			// Only the first stat values entry is merged, and only if the query vector has stats.
			if (queryMDVectors[i].getStatValues() != null && queryMDVectors[i].getStatValues().size() > 0) {
			queryMDVectors[i].getStatValues(0).mergeStatValues(formulaMDVectors[i].getStatValues(0));
		}
		}
		return queryMDVectors;
	}
}
