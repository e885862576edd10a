/*
 * Works out which cells of a multidimensional query are computed by formulas, and which operand
 * members must be fetched to compute them. The constructor drives the whole pass. It finds the
 * axes whose dimension carries formulas and, when there are several, widens them with implicit
 * operands. It then registers each formula member as a FormulaInfo and recursively enumerates the
 * target tuples of each formula, collecting their operands per dimension. Per-axis map and list
 * arrays created in the constructor are threaded through every method as shared mutable state,
 * together with one ODCSFormulaFact that accumulates crossings, precedence rules and counters. The
 * collected operands end up on the query as a separate set of single-dimension axes.
 */
package com.ralnoro.solutions.odcs.query.base;

import com.ralnoro.solutions.collections.FastIntMap;
import com.ralnoro.solutions.collections.FastRelationshipTree;
import com.ralnoro.solutions.formula.persistence.FormulaType;
import com.ralnoro.solutions.odcs.ODCSConfig;
import com.ralnoro.solutions.odcs.client.NotFoundException;
import com.ralnoro.solutions.odcs.client.QueryBeanException;
import com.ralnoro.solutions.odcs.client.SingleDimAxis;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.QualifiedMemberID;
import com.ralnoro.solutions.odcs.formula.FormulaObject;
import com.ralnoro.solutions.odcs.formula.FormulaScopeObject;
import com.ralnoro.solutions.odcs.formula.ODCSFormulaFact;
import com.ralnoro.solutions.odcs.formula.ODCSFormulaRunTime;
import com.ralnoro.solutions.odcs.query.fms.FMSVCube;
import com.ralnoro.solutions.odcs.query.fms.axes.FMSAxis;
import com.ralnoro.solutions.odcs.util.CellSet;
import com.ralnoro.solutions.odcs.util.ODCSLogger;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

/**
 * Does all its work in the constructor; the instance itself is handed to FormulaDependencyTree
 * while formula members are being found.
 */
public class FormulaResolution {
	/**
	 * Static and shared by all instances; info-level output carries per-axis crossing counts,
	 * timings and the optimal order.
	 */
	protected static ODCSLogger logger = new ODCSLogger(FormulaResolution.class.getName());
	/**
	 * Fact usage summary of the query's virtual cube. It supplies the trie order length and the
	 * usage-based dimension order, plus the member-used and crossing-valid checks that prune
	 * crossings.
	 */
	private VCubeFactSummary vCubeFactSummary;

	public FormulaResolution(BaseQuery query,
		BaseVCube cube,
		SingleDimAxis[] singleDimAxes)
		throws NotFoundException, QueryBeanException, SQLException {
		// Each per-axis array below is sized by the number of query axes.
		com.ralnoro.solutions.odcs.query.base.Axis[] queryAxes = query.queryAxes;
		this.vCubeFactSummary = query.getVCube().getVcubeFactSummary();
		int size = queryAxes.length;
		// excludedMemberSets, formulaTypeMaps and descendantMaps are indexed by query axis
		// position. operandMaps and crossingCounts are later indexed by fact dimension index, so
		// fact indexes must stay below the axis count.
		HashSet[] excludedMemberSets = new HashSet[size];
		ArrayList[] formulaInfoLists = new ArrayList[size];
		HashMap[] operandMaps = new HashMap[size];
		HashMap[] formulaTypeMaps = new HashMap[size];
		HashMap[] nestedFormulaMaps = new HashMap[size];
		HashMap[] descendantMaps = new HashMap[size];
		int[] crossingCounts = new int[size];
		HashSet[] axisMemberSets = new HashSet[size];
		// Counts axes whose dimension has at least one formula. Zero ends construction early, and
		// a value above 1 switches later member lists to include implicit extras.
		int formulaAxisCount = 0;
		for (int i = 0; i < size; ++i) {
			operandMaps[i] = new HashMap();
			descendantMaps[i] = new HashMap();
			crossingCounts[i] = 0;
			com.ralnoro.solutions.odcs.query.base.Axis axis = queryAxes[i];
			// A null map and an empty map both mean the dimension has no formulas.
			FastIntMap formulaMap = FormulaBehaviorHelper.formulaMapInThisDimension(cube, axis.getDimensionID().intValue());
			int formulaMapSize = (formulaMap != null) ? formulaMap.size() : 0;
			if ((formulaMap != null) && (formulaMapSize > 0))
				++formulaAxisCount;
			MemberID[] memberIDs = null;
			// FMS axes are read through their original axis, because that is where extra members
			// are added later.
			if (axis instanceof FMSAxis)
				memberIDs = ((FMSAxis) axis).getOrigAxis().getMemberIDs();
			else
				memberIDs = axis.getMemberIDs();
			// Snapshot of the member keys already on each axis. expandMemberID grows it so an
			// implicit operand is never appended twice or on top of a queried member.
			axisMemberSets[i] = FormulaBehaviorHelper.memberIDToHashSet(memberIDs);
		}
		ODCSFormulaFact formulaFact = null;

		if (formulaAxisCount == 0)
		{
			return;
		}
		// Implicit operands are added only when formulas sit on more than one axis; with a single
		// formula axis the plain member lists are used throughout.
		if (formulaAxisCount > 1) {
			expandMemberID(query, cube, axisMemberSets);
		}

		formulaFact = findFormulaMembersInTheQuery(
			query,
			cube,
			singleDimAxes,
			operandMaps,
			excludedMemberSets,
			formulaInfoLists,
			formulaTypeMaps,
			nestedFormulaMaps,
			descendantMaps,
			formulaAxisCount);
		// Null means no queried member or formula descendant was found to carry a formula, so
		// nothing else is set up.
		if (formulaFact == null)
			return;
		query.setUpODCSFormulaFact(formulaFact);
		createFormulaCrossing(query,
                              cube,
                              formulaFact,
                              operandMaps,
                              excludedMemberSets,
                              formulaInfoLists,
                              formulaTypeMaps,
                              nestedFormulaMaps,
                              descendantMaps,
                              crossingCounts,
                              formulaAxisCount);

		// Generation leaves the counts of fully walked axes negative; this turns them back into
		// positive totals before logging.
		calculatePredictCrossings(queryAxes, crossingCounts);

		// One formula map per fact dimension, found through the cube's fact-index-to-dimension
		// mapping; entries are null for dimensions without formulas.
		FastIntMap[] formulaModelsByFactDim = new FastIntMap[cube.getFactTupleSize()];
		VCubeInfo vcubeInfo = cube.getVCubeInfo();
		for (int i = 0; i < formulaModelsByFactDim.length; ++i) {
			int dim = vcubeInfo.getDimForFactIndex(i);
			formulaModelsByFactDim[i] = FormulaBehaviorHelper.formulaMapInThisDimension(cube, dim);
		}
		formulaFact.setFormulasByFactDimension(formulaModelsByFactDim);
	}

	/**
	 * For every formula member on a formula-bearing axis, adds the members its absolute formula
	 * depends on as extra axis members. Virtual children and members without formulas are skipped.
	 * The set array passed in is the constructor's per-axis snapshot of existing member keys,
	 * which the callee extends to prevent duplicates.
	 */
	protected void expandMemberID(BaseQuery query,
		BaseVCube cube,
		HashSet[] excludedMemberSets)
		throws NotFoundException, QueryBeanException, SQLException {
		com.ralnoro.solutions.odcs.query.base.Axis[] queryAxes = query.queryAxes;
		int size = queryAxes.length;
		for (int i = 0; i < size; ++i) {
			com.ralnoro.solutions.odcs.query.base.Axis axis = queryAxes[i];
			DimensionID dimID = axis.getDimensionID();
			FastIntMap formulaTypeMap = FormulaBehaviorHelper.formulaTypeMapInThisDimension(cube, dimID.intValue());
			if (formulaTypeMap == null)
				continue;

			MemberID[] memberIDList = null;
			if (axis instanceof FMSAxis)
				memberIDList = ((FMSAxis) axis).getOrigAxis().getMemberIDs();
			else
				memberIDList = axis.getMemberIDs();

			for (int j = 0; j < memberIDList.length; ++j) {
				MemberID memberID = memberIDList[j];
				String memberIDTuple = FormulaBehaviorHelper.oneMemberIDTupleToString(memberID, "");

				String formulaTarget = null;
				formulaTarget = FormulaBehaviorHelper.hasFormula(cube, dimID, memberID);
				boolean isVirtualChild = memberID.getIsVirtualChild();
				if ((formulaTarget == null) || (isVirtualChild)) {
					continue;
				}
				addImplicitFormulaOperandsIntoMemberID(query, cube, axis, excludedMemberSets[i], dimID, memberID, formulaTarget);
			}
		}
	}

	/**
	 * Applies only to formulas with absolute addressing on an FMSVCube, whose dependency graph
	 * lists the operands; in every other case it returns without change. Each dependency that is
	 * not already in the set and is not itself a formula member is recorded in the set and
	 * appended to the original axis. getMembersWithExtras then sees it.
	 */
	protected void addImplicitFormulaOperandsIntoMemberID(BaseQuery query,
		BaseVCube cube,
		Axis axis,
		HashSet excludedMemberSets,
		DimensionID dimID,
		MemberID memberID,
		String formulaTarget)
		throws NotFoundException, QueryBeanException, SQLException {
		if (!FormulaBehaviorHelper.isAbsoluteFormulaAddressingType(cube, dimID, formulaTarget)) {
			return;
		}
		Collection dependencies = null;
		if ((cube instanceof FMSVCube))
			dependencies = (Collection) ((FMSVCube) cube).getDependencyGraph().getDependencies(memberID);
		else {
			return;
		}

		for (Iterator dIter = dependencies.iterator(); dIter.hasNext();) {
			MemberID implicitMemberID = (MemberID) dIter.next();
			String implicitString = FormulaBehaviorHelper.oneMemberIDTupleToString(implicitMemberID, "");
			if ((excludedMemberSets.contains(implicitString)) ||
				(FormulaBehaviorHelper.hasFormula(cube, dimID, implicitMemberID) != null)) {
				continue;
			}
			// Recording the key before appending keeps a dependency shared by several formulas
			// from being appended more than once.
			excludedMemberSets.add(implicitString);

			Axis _orig = null;
			if ((axis instanceof FMSAxis))
				_orig = ((FMSAxis) axis).getOrigAxis();
			else {
				_orig = axis;
			}
			_orig.addExtraMember(implicitMemberID);
		}
	}

	/**
	 * Registers every formula member on each axis into formulaInfoLists and formulaTypeMaps, plus
	 * formula members found among the descendants of queried aggregates. It also fills
	 * excludedMemberSets from the single-dimension axes and records the query/fact index mappings
	 * and the time, currency and account axes. Returns a new ODCSFormulaFact with its dependency
	 * tree, or null when no formula member was counted.
	 */
	protected ODCSFormulaFact findFormulaMembersInTheQuery(BaseQuery query,
                                                           BaseVCube cube,
                                                           SingleDimAxis[] singleDimAxes,
                                                           HashMap[] operandMaps,
                                                           HashSet[] excludedMemberSets,
                                                           ArrayList[] formulaInfoLists,
                                                           HashMap[] formulaTypeMaps,
                                                           HashMap[] nestedFormulaMaps,
                                                           HashMap[] descendantMaps,
                                                           int formulaAxisCount)
		throws NotFoundException, QueryBeanException, SQLException {
		ODCSFormulaFact formulaFact = null;
		com.ralnoro.solutions.odcs.query.base.Axis[] queryAxes = query.queryAxes;
		int queryAxesLength = queryAxes.length;

		// Counts every non-null isItFormula result, including repeat hits on an already registered
		// member; only whether it ends above zero matters.
		int formulaMembers = 0;
		DimensionID[] queryDimIDArray = new DimensionID[queryAxesLength];
		int[] factIndexFromQueryIndex = new int[queryAxesLength];
		int[] queryIndexFromFactIndex = new int[queryAxesLength];
		// -1 means the query has no axis with that role.
		int timeFactIndex = -1; int timeQueryIndex = -1;
		int currencyFactIndex = -1; int currencyQueryIndex = -1;
		int accountFactIndex = -1; int accountQueryIndex = -1;
		int totalDimensionsHaveFormulas = 0;
		boolean[] dimensionsInFormulaMap = new boolean[queryAxesLength];
		int[] formulaMemberIDPosition = new int[queryAxesLength];
		// A length above zero makes createFormulaCrossing merge the usage order into the trie
		// order.
		int userDefinedTrieLength = this.vCubeFactSummary.getTrieOrder().length;

		FormulaBehaviorHelper.getFactDimIndexArray(queryAxes);
		for (int i = 0; i < queryAxesLength; ++i) {
			Axis axis = queryAxes[i];
			formulaInfoLists[i] = new ArrayList();
			DimensionID dimID = axis.getDimensionID();
			int dimIDInt = dimID.intValue();
			queryDimIDArray[i] = dimID;
			dimensionsInFormulaMap[i] = false;

			int role = axis.getRole();
			FastRelationshipTree frt = axis.getFRT();
			int index = axis.getFactDimIndex();
			// Role codes 1, 11 and 5 select the time, currency and account axes; if several axes
			// share a role, the last one wins.
			if (role == 1) {
				timeFactIndex = index;
				timeQueryIndex = i;
			} else if (role == 11) {
				currencyFactIndex = index;
				currencyQueryIndex = i;
			} else if (role == 5) {
				accountFactIndex = index;
				accountQueryIndex = i;
			}

			// Axes with a negative fact index leave both mappings at their default 0.
			if (index >= 0) {
				queryIndexFromFactIndex[index] = i;
				factIndexFromQueryIndex[i] = index;
			}

			FastIntMap formulaMap = FormulaBehaviorHelper.formulaMapInThisDimension(cube, dimIDInt);
			FastIntMap formulaTypeMap = FormulaBehaviorHelper.formulaTypeMapInThisDimension(cube, dimIDInt);

			MemberID[] memberIDList1;
			// Must match the member-list choice in genFormulaCrossing, since the formulas
			// registered here are the ones enumerated there.
			if (formulaAxisCount == 1)
				if (axis instanceof FMSAxis)
					memberIDList1 = ((FMSAxis) axis).getOrigAxis().getMemberIDs();
				else
					memberIDList1 = axis.getMemberIDs();
			else {
				if (axis instanceof FMSAxis)
					memberIDList1 = ((FMSAxis) axis).getOrigAxis().getMembersWithExtras();
				else {
					memberIDList1 = axis.getMembersWithExtras();
				}

			}

			// singleDimAxes may be shorter than the axes. An axis beyond its end, or one with no
			// excluded list, keeps a null set, which means nothing is excluded.
			if (i < singleDimAxes.length) {
				MemberID[] excludedMemberIDList = singleDimAxes[i].getExcludedMemberIDs();
				if (excludedMemberIDList != null) {
					excludedMemberSets[i] = FormulaBehaviorHelper.memberIDToHashSet(excludedMemberIDList);
				}

			}

			// Both maps stay null for dimensions without a formula type map, so any later lookup
			// must first know the axis has formulas.
			formulaTypeMaps[i] = null;
			nestedFormulaMaps[i] = null;
			descendantMaps[i] = new HashMap();
			if (formulaTypeMap != null) {
				formulaTypeMaps[i] = new HashMap();
				nestedFormulaMaps[i] = new HashMap();
			}
			for (int j = 0; j < memberIDList1.length; ++j) {
				MemberID memberID = memberIDList1[j];

				if (formulaTypeMap != null) {
					String memberIDTuple = FormulaBehaviorHelper.oneMemberIDTupleToString(memberID, "");

					// Excluded members are never registered, even when they carry a formula.
					if ((excludedMemberSets[i] == null) || (!excludedMemberSets[i].contains(memberIDTuple))) {
						String formula = isItFormula(query, cube, dimID, memberID, formulaInfoLists[i], formulaTypeMaps[i]);

						if (formula != null)
							++formulaMembers;
					}
				}
			}
			if (formulaMap != null) {
				// The second pass looks below queried aggregates that are not formulas themselves,
				// so a formula member hidden under an aggregate also gets a FormulaInfo. Leaves
				// and virtual children have nothing to expand.
				for (int j = 0; j < memberIDList1.length; ++j) {
					MemberID memberID = memberIDList1[j];
					int memberIDInt = memberID.intValue();
					String memberIDTuple = FormulaBehaviorHelper.oneMemberIDTupleToString(memberID, "");
					if (formulaTypeMaps[i].containsKey(memberIDTuple))
						continue;
					if ((memberID.getIsVirtualChild()) || (frt.isLeaf(memberIDInt))) {
						continue;
					}

					ArrayList descendantList = FormulaBehaviorHelper.getFormulaDescendant(dimID, memberID, formulaMap, frt);

					String qualifierForEXRT = null;
					String defaultQualifier = "PTD";
					// On the currency axis, descendants inherit the aggregate's qualifier so that
					// their keys match the qualified form, with PTD as the fallback when the
					// aggregate has none.
					if ((memberID instanceof QualifiedMemberID) && (role == 11)) {
						qualifierForEXRT = ((QualifiedMemberID) memberID).getQualifier();
						if (qualifierForEXRT == null) {
							qualifierForEXRT = defaultQualifier;
						}
					}

					int descendantListSize = descendantList.size();
					for (int dIndex = 0; dIndex < descendantListSize; ++dIndex) {
						int _descendantMemberIDInt = ((Integer) descendantList.get(dIndex)).intValue();
						MemberID _descendantMemberID = new MemberID(_descendantMemberIDInt);
						if (role == 11) {
							_descendantMemberID = new QualifiedMemberID(_descendantMemberID, qualifierForEXRT);
						} else if ((timeQueryIndex == i) &&
							(FormulaBehaviorHelper.getAccountExchangeRateType(query, _descendantMemberIDInt) != -1));

						String descendantMemberIDTuple = FormulaBehaviorHelper.oneMemberIDTupleToString(_descendantMemberID, "");
						// Exclusion is tested on the possibly qualified key, so an exclusion only
						// matches when it carries the same qualifier.
						if ((excludedMemberSets[i] != null) && (excludedMemberSets[i].contains(descendantMemberIDTuple))) {
							continue;
						}
						if (!formulaTypeMaps[i].containsKey(descendantMemberIDTuple)) {
							String hasFormulaTarget3 = isItFormula(query, cube, dimID, _descendantMemberID, formulaInfoLists[i], formulaTypeMaps[i]);

							if (hasFormulaTarget3 != null)
								++formulaMembers;
						}
					}
				}
				// An axis counts toward totalDimensionsHaveFormulas only when its type map ended
				// up non-empty; a total above 1 later turns on precedence-ordered processing.
				if (formulaTypeMaps[i].size() > 0) {
					dimensionsInFormulaMap[i] = true;
					++totalDimensionsHaveFormulas;
				}

			}

		}

		// FormulaDependencyTree receives this instance and the same lists, so it sees the
		// registered formulas in the order they were added.
		if (formulaMembers > 0) {
			formulaFact = FormulaBehaviorHelper.createFormulaFact(query,
				queryAxesLength,
				queryDimIDArray,
				timeFactIndex,
				timeQueryIndex,
				currencyFactIndex,
				currencyQueryIndex,
				accountFactIndex,
				accountQueryIndex,
				queryIndexFromFactIndex,
				factIndexFromQueryIndex,
				totalDimensionsHaveFormulas,
				dimensionsInFormulaMap,
				formulaTypeMaps,
				formulaMemberIDPosition,
				userDefinedTrieLength);

			FormulaDependencyTree _formulaDependencyTree = new FormulaDependencyTree(query,
				cube,
				this,
				queryAxes,
				formulaFact,
				formulaInfoLists,
				formulaTypeMaps,
				queryAxesLength);
			formulaFact.setFormulaDependencyTree(_formulaDependencyTree);
		}

		return formulaFact;
	}

	/**
	 * Turns each axis count that generation made negative back into a positive value and logs the
	 * per-axis totals, reading each count at the axis's fact index.
	 */
	protected boolean calculatePredictCrossings(Axis[] queryAxes, int[] crossingCounts) {
		boolean useCCMap = false;
		long totalNodeCount = 0L;
		int queryAxesLength = crossingCounts.length;
		if (logger.isInfoEnabled()) {
			String logInfo = "The total formula crossings was based on the following calculations:";
			logger.info(logInfo);
		}
		for (int i = 0; i < queryAxesLength; ++i) {
			Axis axis = queryAxes[i];
			DimensionID dimID = axis.getDimensionID();
			int index = axis.getFactDimIndex();
			// Example: -7 becomes 7, while a count that is already zero or positive is left as it
			// is.
			if (crossingCounts[index] < 0) {
				crossingCounts[index] = (-crossingCounts[index]);
			}

			if (!logger.isInfoEnabled())
				continue;
			String logInfo = new StringBuffer().append("DimensionID=").append(dimID).append(":Role(").append(axis.getRole()).append("): ").append(crossingCounts[index]).append(" nodes").toString();
			logger.info(logInfo);
		}

		return useCCMap;
	}

	/**
	 * Fixes the dimension order for enumeration, then calls genFormulaCrossing from optimal
	 * position 0 for every registered FormulaInfo, axis by axis in precedence order. It finishes
	 * by copying the crossing total into the query statistics and storing an operand axis set on
	 * the query, or null when no operand was collected. crossingMemberIDArray and
	 * targetMemberTuple are indexed by fact index and reused across all formulas.
	 */
	protected void createFormulaCrossing(BaseQuery query,
                                         BaseVCube cube,
                                         ODCSFormulaFact formulaFact,
                                         HashMap[] operandMaps,
                                         HashSet[] excludedMemberSets,
                                         ArrayList[] formulaInfoLists,
                                         HashMap[] formulaTypeMaps,
                                         HashMap[] nestedFormulaMaps,
                                         HashMap[] descendantMaps,
                                         int[] crossingCounts,
                                         int formulaAxisCount)
		throws NotFoundException, QueryBeanException, SQLException {
		com.ralnoro.solutions.odcs.query.base.Axis[] queryAxes = query.queryAxes;
		int size = queryAxes.length;
		int[] crossingMemberIDArray = new int[size];
		int[] crossingMemberIndexArray = new int[size];
		MemberID[] targetMemberTuple = new MemberID[size];


		CellSet allFormulaCells = formulaFact.getNestedFormulaCells();


		// Formula precedence order of the cube's dimensions, translated next into query axis
		// positions.
		DimensionID[] formulaPrecedenceIDArray = cube.getFormulaPrecedenceOrderDimensionIDs();


		DimensionID[] originalQueryDimIDArray = (DimensionID[]) formulaFact.getDimIDArray();


		int[] precedenceXToOrigQuery = FormulaBehaviorHelper.getDimensionPrecedenceOrderForFormula(formulaPrecedenceIDArray, originalQueryDimIDArray);
		int[] suggestedOptimalOrder = this.vCubeFactSummary.getOptimalDimensionOrderBasedOnUsageCount();


		// With a user-defined trie order, the usage order is merged into it; only the first size
		// entries of the suggested order are copied for that.
		if (formulaFact.getUserDefinedTrieLength() > 0) {
			int[] _array = new int[size];
			System.arraycopy(suggestedOptimalOrder, 0, _array, 0, size);


			suggestedOptimalOrder = FormulaBehaviorHelper.includeUsageOrderIntoTrieOrder(formulaFact, this.vCubeFactSummary, _array);
		}

		// With formulas on more than one dimension, the usage order is re-ranked by precedence and
		// the precedence array is reversed in place, so the outer loop starts with the dimension
		// that is last in precedence. Example: [2, 0, 1] becomes [1, 0, 2].
		if (formulaFact.getTotalDimensionsHaveFormulas() > 1) {
			int[] _array = new int[size];
			System.arraycopy(suggestedOptimalOrder, 0, _array, 0, size);


			suggestedOptimalOrder = FormulaBehaviorHelper.getUsageDimensionPrecedenceOrder(formulaFact, precedenceXToOrigQuery, _array);


			_array = new int[size];
			System.arraycopy(precedenceXToOrigQuery, 0, _array, 0, size);


			// reverse the precedence order
			int start = 0;
			for (int s = size - 1; s >= 0; --s) {
				precedenceXToOrigQuery[(start++)] = _array[s];
			}

		}


		// From here on the fact maps optimal positions to fact indexes, which
		// getOptimalOriginalQueryIndex depends on.
		formulaFact.setOptimalDimensionOrderArray(suggestedOptimalOrder);

		// Logs, for each optimal position, the dimension id reached through its fact index and
		// query index.
		if (formulaFact.isInfoEnabled()) {
			int[] optimalDimensionOrderArray = formulaFact.getOptimalDimensionOrderArray();
			for (int i = 0; i < optimalDimensionOrderArray.length; ++i) {
				if (i == 0) {
					String infoMsg = new StringBuffer().append("The optimal query performance order is:").toString();
					logger.info(infoMsg);
				}

				int opt = i;


				int fact_index = formulaFact.getFactIndexFromOptimalDimensionOrderArray(opt);

				int axisIndex = formulaFact.getQueryIndexFromFactIndex(fact_index);

				DimensionID dimID = originalQueryDimIDArray[axisIndex];
				String dimID_int = new StringBuffer().append("").append(dimID.intValue()).toString();

				String optStr = new StringBuffer().append("").append(opt).toString();
				String infoMsg = new StringBuffer().append("The optimal order index ").append(optStr).append(" with dimension id ").append(dimID_int).toString();

				logger.info(infoMsg);
			}
		}


		for (int i = 0; i < size; ++i)
		{
			// precedenceXToOrigQuery holds query axis positions, so index addresses the per-axis
			// lists directly.
			int index = precedenceXToOrigQuery[i];


			ArrayList infoList = formulaInfoLists[index];
			// Axes without formulas are skipped, which also guarantees that the do-while below
			// starts on a non-empty list.
			if ((infoList == null) || (infoList.size() == 0))
				continue;
			long timeStart = 0L;
			int formulaFactIndex = queryAxes[index].getFactDimIndex();

			int queryIndex = index;

			int formulaListIndex = 0;
			// The list size is re-read on every pass, so nested formulas that isItFormula appends
			// to this axis's list during generation are processed in the same loop.
			do
			{
				if (formulaFact.isInfoEnabled()) {
					timeStart = new Long(System.currentTimeMillis()).longValue();
				}
				FormulaInfo formulaInfo = (FormulaInfo) infoList.get(formulaListIndex);

				String target = formulaInfo.getFormulaTarget();
				String type = formulaInfo.getFormulaType();
				// Pins the formula axis to the formula member. genFormulaCrossing passes over that
				// axis and writes only the slots of the other axes.
				crossingMemberIDArray[formulaFactIndex] = formulaInfo.getMemberValue();
				targetMemberTuple[formulaFactIndex] = formulaInfo.getMemberID();
				FormulaType addressingType = formulaInfo.getFormulaAddressingType();
				boolean isDistributive = addressingType == FormulaType.DISTRIBUTIVE;
				int queryAxesLength = queryAxes.length;
				// A fresh all-false flag array per formula, in which genFormulaCrossing records
				// for each axis whether the chosen member was a plain leaf.
				boolean[] tempDimensionsInFormulaMap = new boolean[queryAxesLength];

				int trieLength = formulaFact.getUserDefinedTrieLength();
				String qualifierForEXRT = null;

				// Only a qualified time member supplies a qualifier. A vc qualifier is dropped and
				// replaced by PTD, and an unqualified member or a non-time axis leaves the
				// qualifier null.
				if (queryIndex == formulaFact.getTimeQueryIndex()) {
					MemberID memberID = formulaInfo.getMemberID();
					if ((memberID instanceof QualifiedMemberID)) {
						qualifierForEXRT = ((QualifiedMemberID) memberID).getQualifier();
						if ("vc".equalsIgnoreCase(qualifierForEXRT)) {
							qualifierForEXRT = null;
						}
						if (qualifierForEXRT == null) {
							qualifierForEXRT = "PTD";
						}
					}

				}

				// The formula axis is counted unconditionally, unlike the other axes, whose counts
				// stop once they turn negative.
				++crossingCounts[formulaFactIndex];


				int axisIndex = 0;
				formulaFact.initializePreLoop();

				formulaFact.addFormulaInfo(target, formulaInfo);
				genFormulaCrossing(query,
                                   cube,
                                   formulaFact,
                                   formulaInfo,
                                   crossingMemberIDArray,
                                   queryAxes,
                                   axisIndex,
                                   queryIndex,
                                   size,
                                   targetMemberTuple,
                                   operandMaps,
                                   formulaTypeMaps,
                                   formulaFactIndex,
                                   formulaInfoLists,
                                   nestedFormulaMaps,
                                   allFormulaCells,
                                   excludedMemberSets,
                                   qualifierForEXRT,
                                   descendantMaps,
                                   crossingCounts,
                                   formulaAxisCount,
                                   crossingMemberIndexArray,
                                   tempDimensionsInFormulaMap,
                                   trieLength);
				if (formulaFact.isInfoEnabled()) {
					long timeEnd = new Long(System.currentTimeMillis()).longValue();
					long duration = timeEnd - timeStart;
					double durationInSec = duration / 1000.0D;

					String msg = new StringBuffer().append("Formula ").append(target).append("(").append(formulaInfo.getMemberValue()).append(") addressing type=").append(addressingType).append(" formula type= ").append(type).append(" in ").append(durationInSec).append(" seconds").toString();

					logger.info(msg);

					msg = new StringBuffer().append("Summary 1: Total actual formula crossings: ").append(formulaInfo.getTotalFormulaCrossings()).toString();

					logger.info(msg);

					msg = new StringBuffer().append("Summary 2: Total recursive formula crossings: ").append(formulaInfo.getTotalGenCrossings()).toString();

					logger.info(msg);
				}
				++formulaListIndex;
			}
			while (formulaListIndex < infoList.size());
        }

		if (formulaFact.isInfoEnabled()) {
			String msg = new StringBuffer().append("Final Formulas Summary 1: Total actual formula crossings: ").append(formulaFact.getTotalFormulaCrossings()).toString();

			logger.info(msg);

			msg = new StringBuffer().append("Final Formulas Summary 2: Total recursive formula crossings: ").append(formulaFact.getTotalGenCrossings()).toString();

			logger.info(msg);

			msg = new StringBuffer().append("Final Formulas Summary 3: Total reporting formula crossings: ").append(formulaFact.getTotalPostProcessFormulas()).toString();

			logger.info(msg);

			msg = new StringBuffer().append("Final Formulas Summary 4: Total formula operands in the formula subquery: ").append(formulaFact.getFormulaOperandCount()).toString();

			logger.info(msg);
		}

		query.queryStats.getValues().basicFormulaCellCount = formulaFact.getTotalFormulaCrossings();

		SingleDimAxis[] formulaOperandsAxis = null;
		// With no operands, null is stored and the query gets no operand axes.
		if (formulaFact.getFormulaOperandCount() > 0) {
			formulaOperandsAxis = createFormulaOperandAxis(formulaFact, operandMaps, queryAxes);

		}

		query.setFormulaOperandAxis(formulaOperandsAxis);
	}

	// Walks the axes in optimal order, recursing once per chosen member; a complete tuple becomes a formula crossing.
	void genFormulaCrossing(BaseQuery query,
		BaseVCube cube,
		ODCSFormulaFact formulaFact,
		FormulaInfo formulaInfo,
		int[] crossingMemberIDArray,
		com.ralnoro.solutions.odcs.query.base.Axis[] queryAxes,
		int axisIndex,
		int formulaIndex,
		int size,
		MemberID[] targetMemberTuple,
		HashMap[] operandMaps,
		HashMap[] formulaTypeMaps,
		int formulaFactIndex,
		ArrayList[] formulaInfoLists,
		HashMap[] nestedFormulaMaps,
		CellSet allFormulaCells,
		HashSet[] excludedMemberSets,
		String qualifierForEXRT,
		HashMap[] descendantMaps,
		int[] crossingCounts,
		int formulaAxisCount,
		int[] crossingMemberIndexArray,
		boolean[] dimensionsInFormulaMap,
		int trieLength)
		throws QueryBeanException, NotFoundException, SQLException {
		// axisIndex is a position in the optimal order, not a query index. formulaIndex is the
		// query index of the formula's axis, and formulaFactIndex is its fact index.
		String target = formulaInfo.getFormulaTarget();
		String type = formulaInfo.getFormulaType();

		// Both counters tick on every call, including pass-throughs for the formula axis and calls
		// that end on a duplicate, so they measure recursion work rather than crossings.
		formulaFact.incrementTotalGenCrossings();

		formulaInfo.incrementTotalGenCrossings();

		// Base case: every position has been given a member, so targetMemberTuple is a complete
		// crossing.
		if (axisIndex >= size) {
			// A tuple already registered in the fact is dropped, which keeps one crossing per
			// distinct tuple when an aggregate path and a descendant path reach the same cell.
			if (FormulaBehaviorHelper.isAlreadyInFormulaFactMemberIDHashMap(query, formulaFact, targetMemberTuple))
				return;
			int arrayLength = crossingMemberIDArray.length;
			// The shared arrays are overwritten as the recursion backtracks, so the stored target
			// and the operand search work on copies that keep this crossing's values.
			int[] tempCrossingValues = new int[arrayLength];
			MemberID[] tempTargetMemberTuple = new MemberID[arrayLength];
			for (int i = 0; i < arrayLength; ++i) {
				tempCrossingValues[i] = crossingMemberIDArray[i];
				tempTargetMemberTuple[i] = targetMemberTuple[i];
			}
			DimensionID dimID = (DimensionID) formulaFact.getAccountDimensionID();

			// The account type of the crossing's account member is looked up here; NonFrequency
			// crossings are also counted as reporting formulas.
			MemberID accountID = targetMemberTuple[formulaFact.getAccountFactIndex()];

			String accountType = FormulaBehaviorHelper.getAccountType(cube, dimID, accountID);
			if (accountType.equalsIgnoreCase("NonFrequency")) {
				formulaFact.addAnotherTotalPostProcessFormulas();
			}

			FormulaBehaviorHelper.addFormulaTarget(formulaFact, target, tempTargetMemberTuple, formulaIndex, formulaFactIndex, type, accountType);

			if (formulaFact.isDebugEnabled()) {
				String memberIDTuple = FormulaBehaviorHelper.memberIDTupleToString(targetMemberTuple);
				String msg = new StringBuffer().append("Generate formula crossing at ").append(memberIDTuple).append(" on the formula member ").append(target).toString();

				logger.debug(msg);
			}

			if (formulaFact.isInfoEnabled()) {
				// Tested before this crossing is added, so counts of 0, 500000, 1000000 and so on
				// are logged, including the very first crossing.
				int formulaCrossings = formulaInfo.getTotalFormulaCrossings();
				if (formulaCrossings % 500000 == 0) {
					String memberIDTuple = FormulaBehaviorHelper.memberIDTupleToString(targetMemberTuple);
					String msg = new StringBuffer().append("Formula Crossings ").append(formulaCrossings).append(" was generated at ").append(memberIDTuple).append(" on the formula member ").append(target).toString();

					logger.info(msg);
				}
			}

			// The operand search always receives a qualifier: PTD when none was set.
			String timeQualifierCopy = qualifierForEXRT;
			if (timeQualifierCopy == null) {
				timeQualifierCopy = "PTD";
			}

			genFormulaOperands(query,
				cube,
				queryAxes,
				formulaFact,
				tempTargetMemberTuple,
				operandMaps,
				formulaTypeMaps,
				formulaFactIndex,
				formulaIndex,
				formulaInfoLists,
				nestedFormulaMaps,
				allFormulaCells,
				excludedMemberSets,
				formulaInfo,
				accountType,
				timeQualifierCopy);
			formulaFact.addAnotherFormulaCrossings();
			formulaInfo.addAnotherFormulaCrossings();
			return;
		}

		// Converts the optimal position into the query axis that varies at this depth.
		int queryIndex = getOptimalOriginalQueryIndex(formulaFact, axisIndex);


		// The formula's own axis is fixed at the formula member, so this depth is passed through
		// without choosing a member.
		if (queryIndex == formulaIndex) {
			++axisIndex;
			genFormulaCrossing(query,
				cube,
				formulaFact,
				formulaInfo,
				crossingMemberIDArray,
				queryAxes,
				axisIndex,
				formulaIndex,
				size,
				targetMemberTuple,
				operandMaps,
				formulaTypeMaps,
				formulaFactIndex,
				formulaInfoLists,
				nestedFormulaMaps,
				allFormulaCells,
				excludedMemberSets,
				qualifierForEXRT,
				descendantMaps,
				crossingCounts,
				formulaAxisCount,
				crossingMemberIndexArray,
				dimensionsInFormulaMap,
				trieLength);
			return;
		}
		Axis axis = queryAxes[queryIndex];
		boolean isTimeAxis = queryIndex == formulaFact.getTimeQueryIndex();
		boolean isCurrencyAxis = queryIndex == formulaFact.getCurrencyQueryIndex();
		FastRelationshipTree frt = axis.getFRT();
		int axisDimIndex = axis.getFactDimIndex();

		MemberID[] memberIDList = null;
		// Same member-list choice as in findFormulaMembersInTheQuery; extras exist only when
		// several axes carry formulas.
		if (formulaAxisCount == 1)
			if (axis instanceof FMSAxis)
				memberIDList = ((FMSAxis) axis).getOrigAxis().getMemberIDs();
			else {
				memberIDList = axis.getMemberIDs();
			}

		else {
			if (axis instanceof FMSAxis)
				memberIDList = ((FMSAxis) axis).getOrigAxis().getMembersWithExtras();
			else {
				memberIDList = axis.getMembersWithExtras();
			}

		}

		int memberIDCount = memberIDList.length;
		int memberXValue = 0;
		boolean hasFormula = true;
		FormulaType addressingType = formulaInfo.getFormulaAddressingType();
		boolean isDistributiveAddressing = addressingType == FormulaType.DISTRIBUTIVE;

		boolean isSemiDist = false;

		boolean myMemberIsInAnnotationFormula = false;
		// When hasFormula is true, each queried member on this axis is used as it stands rather
		// than expanded into descendants. This is the case for distributive Leaf formulas and for
		// All formulas.
		if (((isDistributiveAddressing) && (type.equalsIgnoreCase("Leaf"))) || (type.equalsIgnoreCase("All"))) {
			hasFormula = true;
		} else {
			hasFormula = false;
			// The formula's right-hand side refers to this dimension when its flag at this fact
			// index is set.
			if ((formulaInfo.getDimensionsInRHSByFactIndexes())[axis.getFactDimIndex()]) {
				myMemberIsInAnnotationFormula = true;
			}


			// Semi-distributive formulas take aggregates directly on dimensions their right-hand
			// side does not mention.
			if ((formulaInfo.isSemiDist()) && (!(myMemberIsInAnnotationFormula))) {
				isSemiDist = true;
			}
		}
		// Constant annotations, right-hand-side dimensions, time axes and currency axes are all
		// exempt from the usage and associativity pruning below.
		boolean isConstantAnnotation = (addressingType == FormulaType.CONSTANT) || (addressingType == FormulaType.CONSTANTABSOLUTE) || (addressingType == FormulaType.CONSTANTRELATIVE);


		boolean isFormulaReferenced = formulaInfo.isUnAssociativeFormula();
		FormulaObject formula = null;
		String formulaNumberStr = formulaInfo.getFormulaTarget();
		// The target string must parse as an integer id. A non-numeric target throws
		// NumberFormatException, and an unknown id throws QueryBeanException.
		int formulaID = Integer.parseInt(formulaNumberStr);
		formula = cube.getFormulaMap().getFormula(formulaID);

		if (formula == null)
		{
			throw new QueryBeanException(new StringBuffer().append("can't find formula for id ").append(formulaID).toString()); }
		// With a scope, members outside it are skipped; in the descendant branch each descendant
		// is tested on its own.
		FormulaScopeObject scope = formula.getScope();
		boolean hasScope = (scope != null);

		int dimIDInt = axis.getDimensionID().intValue();
		FastIntMap formulaMap = FormulaBehaviorHelper.formulaMapInThisDimension(cube, dimIDInt);

		int formulaMapSize = 0;
		if (formulaMap != null)
			formulaMapSize = formulaMap.size();
		boolean checkIfMemberHasFormula = false;
		// Members that are formulas themselves are looked for only when several axes carry
		// formulas and this dimension has some.
		if ((formulaAxisCount > 1) && (formulaMapSize > 0)) {
			checkIfMemberHasFormula = true;
		}

		// Axes flagged in this array refer to relative members, which exempts them from
		// associative pruning.
		boolean[] relativeMemberArray = formulaInfo.getDimensionsTypesBooleanArrayWithRelativeMembers();

		for (int m = 0; m < memberIDCount; ++m) {
			MemberID memberID = memberIDList[m];
			memberXValue = memberID.intValue();
			// Each time member supplies its own qualifier, defaulting to PTD, which is passed down
			// to deeper levels and to the base case.
			if (isTimeAxis) {
				qualifierForEXRT = FormulaBehaviorHelper.getTimeQualifier(memberID);
				if (qualifierForEXRT == null) {
					qualifierForEXRT = "PTD";
				}

			}

			boolean isLeaf = frt.isLeaf(memberXValue);
			boolean isVirtualChild = memberID.getIsVirtualChild();
			// A lone non-leaf time member on a semi-distributive formula is expanded into
			// descendants instead of being used directly.
			if ((formulaInfo.isSemiDist()) && (isSemiDist) && (isTimeAxis) && (memberIDCount == 1) &&
				(!(isLeaf))) {
				isSemiDist = false;
			}
			// First branch: the member itself becomes this axis's coordinate. Leaves and virtual
			// children have nothing below them, and hasFormula or semi-distributive formulas take
			// aggregates as they are.
			if ((isLeaf) || (isVirtualChild) || (hasFormula) || (isSemiDist)) {
				if ((hasScope) && (!(scope.isInScope(dimIDInt, memberXValue)))) {
					logger.debug(new StringBuffer().append("skipping member ").append(memberXValue).toString());
				}
				else
				{
					// The flag is cleared first and set again only on the pruning path, so it
					// reflects this member and not an earlier one in the loop.
					dimensionsInFormulaMap[queryIndex] = false;

					// allLeavesSoFar is true only for a leaf whose earlier positions in the
					// optimal order all hold plain leaves. The formula's own axis is never flagged
					// here, so any axis after it in the order sees false.
					boolean allLeavesSoFar = true;
					if (isLeaf) {
						for (int k = 0; k < axisIndex; ++k) {
							int tempQueryIndex = getOptimalOriginalQueryIndex(formulaFact, k);

							if (!(dimensionsInFormulaMap[tempQueryIndex])) {
								allLeavesSoFar = false;
								break;
							}
						}
					} else {
						allLeavesSoFar = false;
					}

					crossingMemberIDArray[axisDimIndex] = memberXValue;

					MemberID crossingMember = memberID;

					if ((isTimeAxis) && (qualifierForEXRT != null)) {
						crossingMember = new QualifiedMemberID(crossingMember, qualifierForEXRT);
					}
					int target_int = crossingMember.intValue();
					boolean isMemberInFormulaAxes = false;
					if (checkIfMemberHasFormula) {
						isMemberInFormulaAxes = FormulaBehaviorHelper.hasFormula(cube, dimIDInt, target_int) != null;
					}

					// Only a plain leaf crossing with nothing formula-related on this axis may be
					// pruned; every other member goes straight on to recurse.
					if (((isLeaf) || (isVirtualChild)) && (allLeavesSoFar) && (!(isMemberInFormulaAxes)) && (!(hasFormula)) &&
						(!(isSemiDist)) && (!(isConstantAnnotation)) && (!(myMemberIsInAnnotationFormula))
						&& (!(isTimeAxis)) && (!(isCurrencyAxis))) {
						dimensionsInFormulaMap[queryIndex] = true;
						int m_da_sn = axis.getFactDimIndex();

						// A member never used in the fact data cannot produce a value, so its
						// crossing is skipped.
						if (!vCubeFactSummary.isMemberUsed(m_da_sn, target_int)) {
							continue;
						}
						if ((ODCSConfig.USE_ASSOCIATIVE_PRUNING) && (!(isFormulaReferenced)) &&
							((relativeMemberArray == null) || (!(relativeMemberArray[axisDimIndex])))) {
							// crossingMemberIndexArray is indexed by optimal position, unlike
							// crossingMemberIDArray. The prefix of length axisIndex + 1 is
							// checked, so at position 2 the entries 0 to 2 are tested together.
							crossingMemberIndexArray[axisIndex] = target_int;

							if (!vCubeFactSummary.isCrossingValid(crossingMemberIndexArray, axisIndex + 1)) {
								continue;
							}
						}
					}

					targetMemberTuple[axisDimIndex] = crossingMember;
					// A negative count means this axis was already fully walked once, so further
					// nodes are not counted.
					if (crossingCounts[axisDimIndex] >= 0) {
						crossingCounts[axisDimIndex] += 1;
					}
					// axisIndex is restored after the call so that the next member in this loop
					// recurses at the same depth.
					++axisIndex;
					genFormulaCrossing(query,
						cube,
						formulaFact,
						formulaInfo,
						crossingMemberIDArray,
						queryAxes,
						axisIndex,
						formulaIndex,
						size,
						targetMemberTuple,
						operandMaps,
						formulaTypeMaps,
						formulaFactIndex,
						formulaInfoLists,
						nestedFormulaMaps,
						allFormulaCells,
						excludedMemberSets,
						qualifierForEXRT,
						descendantMaps,
						crossingCounts,
						formulaAxisCount,
						crossingMemberIndexArray,
						dimensionsInFormulaMap,
						trieLength);
					--axisIndex;
				}

			}
			else
			{
				// Second branch: an aggregate under a formula that needs finer cells. Its
				// flattened descendants, cached per axis in descendantMaps, are each tried as
				// coordinates.
				for (int myMemberDescendant : FormulaBehaviorHelper.getDescendantsToFlatArray(descendantMaps[queryIndex], memberXValue, frt, true))
				{
					if ((hasScope) && (!(scope.isInScope(dimIDInt, myMemberDescendant)))) {
						logger.debug(new StringBuffer().append("Summary: skipping member ").append(myMemberDescendant).toString());
					}
					else
					{
						boolean isMemberContainsFormula = false;
						if (checkIfMemberHasFormula) {
							isMemberContainsFormula = FormulaBehaviorHelper.hasFormula(cube, dimIDInt, myMemberDescendant) != null;
						}
						// Pruning works as in the first branch but without the all-leaves-so-far
						// test, and each pruned descendant is counted.
						if ((!(isConstantAnnotation)) && (!(myMemberIsInAnnotationFormula)) &&
							(!(isCurrencyAxis)) && (!(isMemberContainsFormula))
							&& (!(isTimeAxis))) {
							int m_da_sn = axis.getFactDimIndex();
							if (!vCubeFactSummary.isMemberUsed(m_da_sn, myMemberDescendant)) {
								continue;
							}
							if ((ODCSConfig.USE_ASSOCIATIVE_PRUNING) && (!(isFormulaReferenced))) {
								if ((relativeMemberArray == null) ||
									(!(relativeMemberArray[axisDimIndex]))) {
									crossingMemberIndexArray[axisIndex] = myMemberDescendant;

									if (!vCubeFactSummary.isCrossingValid(crossingMemberIndexArray, axisIndex + 1)) {
										formulaFact.addAssociativePruningCount();
										int prunedCount = formulaFact.getAssociativePruningCount();
										// Logs at multiples of 10000 above 10000, so 10000 itself
										// is not logged but 20000 is.
										if ((prunedCount > 10000) && (prunedCount % 10000 == 0)) {
											logger.info(new StringBuffer().append("Associative pruning:").append(prunedCount).toString());
										}
										continue;
									}
								}
							}

						}

						// Non-leaf descendants are kept only for Leaf formulas, and then as
						// virtual-child elements. With ODCS_FORMULA_OMIT_VC only the aggregate
						// itself is kept, and only off the time axis; without it, any non-leaf
						// descendant off the time axis is kept.
						boolean isDescendantMemberLeaf = frt.isLeaf(myMemberDescendant);
						boolean omitElementForQuery = false;
						if ((ODCSConfig.ODCS_FORMULA_OMIT_VC) && (myMemberDescendant == memberXValue)
							&& (!(isTimeAxis))) {
							omitElementForQuery = true;
						}
						if (!(isDescendantMemberLeaf)) {
							if (!(type.equalsIgnoreCase("Leaf"))) {
								continue;
							}

							if (ODCSConfig.ODCS_FORMULA_OMIT_VC) {
								if (!(omitElementForQuery)) continue;
							}
							else {
								if (isTimeAxis) {
									continue;
								}
								omitElementForQuery = true;
							}

						}
						else if (type.equalsIgnoreCase("All")) {
							continue;
						}

						crossingMemberIDArray[axisDimIndex] = myMemberDescendant;

						MemberID crossingMember = new MemberID(myMemberDescendant);
						// Set to true even for a non-leaf descendant kept as a virtual child, so
						// deeper positions treat this axis like a leaf in their allLeavesSoFar
						// check.
						dimensionsInFormulaMap[queryIndex] = true;
						crossingMemberIndexArray[axisIndex] = myMemberDescendant;
						if ((isTimeAxis) && (qualifierForEXRT != null)) {
							crossingMember = new QualifiedMemberID(crossingMember, qualifierForEXRT);
						}
						if (omitElementForQuery) {
							crossingMember.setIsVirtualChild(true);
						}
						if (crossingCounts[axisDimIndex] >= 0) {
							crossingCounts[axisDimIndex] += 1;
						}
						targetMemberTuple[axisDimIndex] = crossingMember;
						++axisIndex;
						genFormulaCrossing(query,
							cube,
							formulaFact,
							formulaInfo,
							crossingMemberIDArray,
							queryAxes,
							axisIndex,
							formulaIndex,
							size,
							targetMemberTuple,
							operandMaps,
							formulaTypeMaps,
							formulaFactIndex,
							formulaInfoLists,
							nestedFormulaMaps,
							allFormulaCells,
							excludedMemberSets,
							qualifierForEXRT,
							descendantMaps,
							crossingCounts,
							formulaAxisCount,
							crossingMemberIndexArray,
							dimensionsInFormulaMap,
							trieLength);
						--axisIndex;
					}
				}
				// For non-Leaf formulas the aggregate itself is also a crossing after its
				// descendants; hasFormula is always false in this branch, so the type alone
				// decides.
				if ((!(type.equalsIgnoreCase("Leaf"))) || (hasFormula)) {
					crossingMemberIDArray[axisDimIndex] = memberXValue;
					MemberID crossingMember = memberID;
					if ((isTimeAxis) && (qualifierForEXRT != null)) {
						crossingMember = new QualifiedMemberID(crossingMember, qualifierForEXRT);
					}

					targetMemberTuple[axisDimIndex] = crossingMember;
					crossingMemberIndexArray[axisIndex] = memberXValue;

					// False because the aggregate is not a leaf, which turns off leaf pruning at
					// deeper positions on this path.
					dimensionsInFormulaMap[queryIndex] = false;

					++axisIndex;
					genFormulaCrossing(query,
						cube,
						formulaFact,
						formulaInfo,
						crossingMemberIDArray,
						queryAxes,
						axisIndex,
						formulaIndex,
						size,
						targetMemberTuple,
						operandMaps,
						formulaTypeMaps,
						formulaFactIndex,
						formulaInfoLists,
						nestedFormulaMaps,
						allFormulaCells,
						excludedMemberSets,
						qualifierForEXRT,
						descendantMaps,
						crossingCounts,
						formulaAxisCount,
						crossingMemberIndexArray,
						dimensionsInFormulaMap,
						trieLength);
					--axisIndex;
				}
			}
		}
		// a negative count marks the axis as already counted
		int _crossing = crossingCounts[axisDimIndex];
		// Only positive counts are negated, so an axis that recorded nothing stays at 0 and keeps
		// counting on a later walk.
		if (_crossing > 0)
			crossingCounts[axisDimIndex] = (-crossingCounts[axisDimIndex]);
	}

	/**
	 * Null or PA, in any case, gives false. Otherwise a normal hierarchy gives true, and an
	 * alternative hierarchy gives true unless the qualifier is PTD. Example: ("ptd", true) gives
	 * false and ("ptd", false) gives true.
	 */
	boolean needAnotherTimeQualifier(String qualifierForEXRT, boolean isAlternativeHierarchy) {
		if (qualifierForEXRT == null) {
			return false;
		}
		boolean qualifierForPA = false;
		boolean qualifierForPTD = false;
		qualifierForPA = qualifierForEXRT != null ? qualifierForEXRT.equalsIgnoreCase("PA") : false;

		qualifierForPTD = qualifierForEXRT != null ? qualifierForEXRT.equalsIgnoreCase("PTD") : false;

		if (qualifierForPA) {
			return false;
		}
		if (!(isAlternativeHierarchy))
			return true;

		if (!(qualifierForPTD)) {
			return true;
		}
		return false;
	}

	/**
	 * Returns the formula target of the member, or null when it has none. The first time a member
	 * key is seen, its formula type goes into formulaTypeMap and one FormulaInfo is appended to
	 * formulaInfoList. Later calls return the target without adding anything, so the map doubles
	 * as the duplicate guard for the list.
	 */
	public String isItFormula(BaseQuery query,
		BaseVCube cube,
		DimensionID dimID,
		MemberID memberID,
		ArrayList formulaInfoList,
		HashMap formulaTypeMap)
		throws QueryBeanException {
		String formula = null;
		formula = FormulaBehaviorHelper.hasFormula(cube, dimID, memberID);
		if (formula != null) {
			int memberIDInt = memberID.intValue();
			String type = null;
			type = FormulaBehaviorHelper.hasFormulaType(cube, dimID, memberID);

			String memberIDTuple = FormulaBehaviorHelper.oneMemberIDTupleToString(memberID, "");
			if (formulaTypeMap.containsKey(memberIDTuple)) {
				return formula;
			}
			formulaTypeMap.put(memberIDTuple, type);
			FormulaType addressingType = FormulaBehaviorHelper.getFormulaAddressingType(cube, dimID, formula);

			ODCSFormulaRunTime odcsFormulaRunTime = query.getODCSFormulaRunTime();
			// The type entry is already stored when this step runs, so after a failure here a
			// repeat call returns the target without creating a FormulaInfo.
			try {
				HashSet dimensionTypesHashSet = odcsFormulaRunTime.getDimensionTypesHashSet(formula);

				FormulaInfo formulaInfo = new FormulaInfo(dimID, memberIDInt, formula, memberID, type, addressingType, dimensionTypesHashSet, query, formulaTypeMap);

				formulaInfoList.add(formulaInfo);
			} catch (Exception e) {
				throw new QueryBeanException();
			}
		}
		return formula;
	}

	/**
	 * Collects the operands for one crossing. Absolute formulas copy their precomputed operand
	 * sets and, when some operands are unresolved, register those as nested formulas. Other
	 * formulas get their operand tuples from the helper. If the target member is in this axis's
	 * nested-formula map, the target tuple is then also added to allFormulaCells.
	 */
	void genFormulaOperands(BaseQuery query,
                            BaseVCube cube,
                            Axis[] queryAxes,
                            ODCSFormulaFact formulaFact,
                            MemberID[] targetMemberTuple,
                            HashMap[] operandMaps,
                            HashMap[] formulaTypeMaps,
                            int formulaFactIndex,
                            int formulaIndex,
                            ArrayList[] formulaInfoLists,
                            HashMap[] nestedFormulaMaps,
                            CellSet allFormulaCells,
                            HashSet[] excludedMemberSets,
                            FormulaInfo formulaInfo,
                            String accountType,
                            String qualifierForEXRT)
		throws QueryBeanException, SQLException {
		String target = formulaInfo.getFormulaTarget();
		String type = formulaInfo.getFormulaType();
		ArrayList memberTupleList = null;
		if (formulaInfo.isFormulaAbsoluteAddressing())
		{
			addAbsoluteFormulaOperands(formulaInfo, operandMaps, formulaFact, targetMemberTuple, formulaFactIndex, qualifierForEXRT);

			if (!(formulaInfo.getHasUnResolved())) {
				return;
			}
			addAbsoluteNestedFormulaMember(query,
				cube,
				formulaInfo,
				operandMaps,
				targetMemberTuple,
				formulaFact,
				formulaTypeMaps,
				formulaFactIndex,
				formulaIndex,
				formulaInfoLists);

			formulaInfo.setHasUnResolved();
			return;
		}

		memberTupleList = FormulaBehaviorHelper.getFormulaOperandsTuple(query, formulaFact, target, targetMemberTuple, type, accountType, qualifierForEXRT, formulaInfo);

		if (memberTupleList.size() > 0) {
			genFormulaOperandsFact(query, cube, formulaInfo, queryAxes, formulaFact, memberTupleList, targetMemberTuple, operandMaps, formulaTypeMaps, formulaFactIndex, formulaIndex, formulaInfoLists, nestedFormulaMaps, allFormulaCells, excludedMemberSets);

		}

		MemberID mID = targetMemberTuple[formulaFactIndex];
		int targetMemberIDInt = mID.intValue();
		MemberID targetMemberID = targetMemberTuple[formulaFactIndex];
		String memberIDTuple = FormulaBehaviorHelper.oneMemberIDTupleToString(formulaFact.getMemberIDHashMap(), targetMemberID, "");

		if (nestedFormulaMaps[formulaIndex].containsKey(memberIDTuple))
			FormulaBehaviorHelper.insertIntoNestedFormulaHashMap(targetMemberTuple, allFormulaCells, !(formulaInfo.getFormulaType().equalsIgnoreCase("Leaf")));
	}

	/**
	 * Fills operandMaps, keyed by fact index, from the formula's optimized operand maps, keyed by
	 * query index. Each axis map is copied only once per formula; the resolved flag then sends
	 * later crossings to the else branch, which adds the crossing's own member on every axis other
	 * than the formula's. Operand counts rise only for newly added keys.
	 */
	void addAbsoluteFormulaOperands(FormulaInfo info, HashMap[] operandMaps, ODCSFormulaFact fact, MemberID[] targetMemberTuple, int formulaFactIndex, String qualifierForEXRT)
	{
		int size = operandMaps.length;
		HashMap[] originalMaps = info.getOptimizedOperandsMemberHashMap();
		String formulaTarget = info.getMemberString();
		int timeIndex = fact.getTimeQueryIndex();
		MemberID qualifiedMemberID = null;
		for (int j = 0; j < size; ++j)
		{
			int index = fact.getFactIndexFromQueryIndex(j);
			if ((originalMaps[j] != null) && (!(info.areAllOptimizeResolved(j))))
			{
				Iterator iter = originalMaps[j].entrySet().iterator();
				while (iter.hasNext()) {
					Map.Entry entry = (Map.Entry) iter.next();
					String key1 = (String) entry.getKey();
					// Time keys are plain member ints, rebuilt here as qualified IDs with the
					// current qualifier, so one time member under two qualifiers gives two keys.
					if (j == timeIndex) {
						int memberIDInt = Integer.parseInt(key1);
						MemberID memberID = new MemberID(memberIDInt);
						qualifiedMemberID = new QualifiedMemberID(memberID, qualifierForEXRT);
						key1 = qualifiedMemberID.toString();
					}
					// The formula member is never its own operand, and keys already present are
					// not counted twice.
					if ((formulaTarget.equals(key1)) || (operandMaps[index].containsKey(key1))) {
						continue;
					}
					MemberID value1 = null;
					if (j != timeIndex)
						value1 = (MemberID) entry.getValue();
					else {
						value1 = qualifiedMemberID;
					}
					operandMaps[index].put(key1, value1);

					fact.addAnotherFormulaOperandCount();
				}
				info.setAllOptimizeResolved(j);
			} else if (formulaFactIndex != index) {
				MemberID memberID = targetMemberTuple[index];
				String key = FormulaBehaviorHelper.oneMemberIDTupleToString(memberID, "");
				if (operandMaps[index].containsKey(key)) {
					continue;
				}
				operandMaps[index].put(key, memberID);

				fact.addAnotherFormulaOperandCount();
			}
		}
	}

	/**
	 * For each unresolved operand, registers it as a formula member when it has a formula, so its
	 * FormulaInfo joins the list createFormulaCrossing is walking. It also adds the operand to the
	 * formula axis's operand map and records a precedence rule from the target member to it. Any
	 * failure during registration becomes a QueryBeanException.
	 */
	void addAbsoluteNestedFormulaMember(BaseQuery query,
		BaseVCube cube,
		FormulaInfo info,
		HashMap[] operandMaps,
		MemberID[] targetMemberTuple,
		ODCSFormulaFact fact,
		HashMap[] formulaTypeMaps,
		int formulaFactIndex,
		int formulaIndex,
		ArrayList[] formulaInfoLists)
		throws QueryBeanException, SQLException {
		MemberID mID = targetMemberTuple[formulaFactIndex];
		int targetMemberIDInt = mID.intValue();
		MemberID targetMemberID = targetMemberTuple[formulaFactIndex];
		DimensionID dimID = info.getDimensionID();
		ArrayList unResolvedOperandArrayList = info.getUnResolvedOperandArrayList();
		int operandsNumber = unResolvedOperandArrayList.size();
		for (int k = 0; k < operandsNumber; ++k) {
			MemberID unResolvedOperand = (MemberID) unResolvedOperandArrayList.get(k);
			try {
				String tempStr = isItFormula(query, cube, dimID, unResolvedOperand, formulaInfoLists[formulaIndex], formulaTypeMaps[formulaIndex]);
			}
			catch (Exception e) {
				throw new QueryBeanException();
			}

			String key = FormulaBehaviorHelper.oneMemberIDTupleToString(unResolvedOperand, "");

			if (!operandMaps[formulaFactIndex].containsKey(key)) {
				operandMaps[formulaFactIndex].put(key, unResolvedOperand);

				fact.addAnotherFormulaOperandCount();
			}

			FormulaBehaviorHelper.genPrecedenceRule(fact, targetMemberID, formulaFactIndex, unResolvedOperand, formulaIndex);
		}
	}

	/**
	 * Adds the members of every operand tuple to the per-fact-index operand maps, then handles the
	 * tuple's member on the formula axis. If that member is not yet registered and is not a
	 * formula, each of its formula descendants gets its own tuple, cell entry, precedence rule and
	 * circular check, and the original tuple is dropped. Otherwise the tuple itself gets a cell
	 * entry and a precedence rule, plus a circular check when the rule reports an operand.
	 */
	void genFormulaOperandsFact(BaseQuery query,
                                BaseVCube cube,
                                FormulaInfo info,
                                Axis[] queryAxes,
                                ODCSFormulaFact fact,
                                ArrayList operandTupleList,
                                MemberID[] targetMemberTuple,
                                HashMap[] operandMaps,
                                HashMap[] formulaTypeMaps,
                                int formulaFactIndex,
                                int formulaIndex,
                                ArrayList[] formulaInfoLists,
                                HashMap[] nestedFormulaMaps,
                                CellSet allFormulaCells,
                                HashSet[] excludedMemberSets)
		throws QueryBeanException, SQLException {
		MemberID targetMemberID = targetMemberTuple[formulaFactIndex];
		// Stays -1 unless the formula sits on the account axis.
		int accountEXRT = -1;
		int da_sn = fact.getAccountFactIndex();
		if (formulaFactIndex == da_sn) {
			accountEXRT = FormulaBehaviorHelper.getAccountExchangeRateType(fact, query, targetMemberID);
		}

		int size = operandTupleList.size();
		for (int i = 0; i < size; ++i) {
			MemberID[] memberTuple = (MemberID[]) operandTupleList.get(i);

			int memberTupleSize = memberTuple.length;
			for (int j = 0; j < memberTupleSize; ++j) {
				// Tuple positions are fact indexes, matching the way operandMaps is indexed.
				HashMap tempHashMap = operandMaps[j];
				MemberID operand = memberTuple[j];
				String memberIDTuple = FormulaBehaviorHelper.oneMemberIDTupleToString(fact.getMemberIDHashMap(), operand, "");

				if ((accountEXRT != -1) && (j == da_sn) &&
					(accountEXRT != FormulaBehaviorHelper.getAccountExchangeRateType(fact, query, operand))) {
					MemberID da_sn_exrt = new QualifiedMemberID(operand, new Integer(accountEXRT).toString());

					String memberIDTuple_exrt = FormulaBehaviorHelper.oneMemberIDTupleToString(fact.getMemberIDHashMap(), da_sn_exrt, "");

					if (fact.isDebugEnabled()) {
						String msg = new StringBuffer().append("The account exchange rate will be propagated from ").append(memberIDTuple).append(" to ").append(memberIDTuple_exrt).toString();

						logger.debug(msg);
					}
				}

				if (tempHashMap.containsKey(memberIDTuple)) {
					continue;
				}
				tempHashMap.put(memberIDTuple, operand);

				fact.addAnotherFormulaOperandCount();
			}

			MemberID _targetMemberID = memberTuple[formulaFactIndex];
			int _targetMemberIDInt = _targetMemberID.intValue();
			String _memberIDTuple = FormulaBehaviorHelper.oneMemberIDTupleToString(fact.getMemberIDHashMap(), _targetMemberID, "");

			if (!formulaTypeMaps[formulaIndex].containsKey(_memberIDTuple)) {
				DimensionID dimID = null;
				MemberID memberID = null;
				String tempStr = "";

				dimID = fact.getDimID(formulaIndex);
				memberID = _targetMemberID;
				try {
					tempStr = isItFormula(query, cube, dimID, memberID, formulaInfoLists[formulaIndex], formulaTypeMaps[formulaIndex]);
				} catch (Exception e) {
					throw new QueryBeanException();
				}

				if (tempStr == null) {
					ArrayList descendantList = FormulaBehaviorHelper.getFormulaDescendant(cube, query, fact, dimID, memberID, formulaIndex);

					int sizeDescendant = (descendantList != null) ? descendantList.size() : 0;
					// A non-formula operand with no formula descendants contributes only its
					// members to the operand maps; no cell or precedence rule is recorded for it.
					if (sizeDescendant == 0) {
						continue;
					}

					for (int j = 0; j < sizeDescendant; ++j) {
						int memberIDIntTemp = ((Integer) descendantList.get(j)).intValue();
						MemberID _descendantMemberID = new MemberID(memberIDIntTemp);
						if (formulaIndex == fact.getAccountQueryIndex()) {
						}
						// Copy of the operand tuple with the descendant substituted on the formula
						// axis.
						MemberID[] newMemberTuple = new MemberID[memberTupleSize];
						for (int m = 0; m < memberTupleSize; ++m) {
							newMemberTuple[m] = memberTuple[m];
						}
						newMemberTuple[formulaFactIndex] = _descendantMemberID;

						String tempStr2 = "";
						// Tuples already registered as crossings skip registration and go straight
						// to the cell and precedence steps.
						if (!(FormulaBehaviorHelper.isAlreadyInFormulaFactMemberIDHashMap(query, fact, newMemberTuple))) {
							try {
								tempStr2 = isItFormula(query, cube, dimID, _descendantMemberID, formulaInfoLists[formulaIndex], formulaTypeMaps[formulaIndex]);
							} catch (Exception e) {
								throw new QueryBeanException();
							}

							if (tempStr2 == null) {
								continue;
							}

							FormulaBehaviorHelper.updateNestedFormulaHashMap(fact, !(info.getFormulaType().equalsIgnoreCase("Leaf")), tempStr2, _descendantMemberID, formulaIndex, nestedFormulaMaps, allFormulaCells);
						}

						FormulaBehaviorHelper.insertIntoNestedFormulaHashMap(newMemberTuple, allFormulaCells, !(info.getFormulaType().equalsIgnoreCase("Leaf")));

						boolean hasOperand = FormulaBehaviorHelper.genPrecedenceRule(fact, targetMemberTuple, formulaFactIndex, newMemberTuple, formulaIndex);

						if (hasOperand) {
							formualCicularValidation(query, fact, targetMemberTuple, newMemberTuple, formulaFactIndex, formulaIndex);

							HashMap _map = operandMaps[formulaFactIndex];
							String _key = FormulaBehaviorHelper.oneMemberIDTupleToString(fact.getMemberIDHashMap(), _descendantMemberID, "");
							if (_map.containsKey(_key)) {
								continue;
							}
							_map.put(_key, _descendantMemberID);

							fact.addAnotherFormulaOperandCount();
						}
					}

					// Skips the tuple-level handling below, since the descendants have replaced
					// this tuple.
					continue;
				}
			}
			// Reached when the formula-axis member is a formula or was already registered.
			FormulaBehaviorHelper.insertIntoNestedFormulaHashMap(memberTuple, allFormulaCells, !(info.getFormulaType().equalsIgnoreCase("Leaf")));

			boolean hasOperand = FormulaBehaviorHelper.genPrecedenceRule(fact, targetMemberTuple, formulaFactIndex, memberTuple, formulaIndex);

			if (hasOperand) {
				formualCicularValidation(query, fact, targetMemberTuple, memberTuple, formulaFactIndex, formulaIndex);
			}

		}

		return;
	}

	/**
	 * Checks one target/operand pair for a circular reference, but only when isSelfReferenced
	 * reports the operand tuple. A two-level map from target key to operand keys caches checked
	 * pairs, so each pair is tested once; pairs with equal keys are never cached and are checked
	 * again. A circular pair throws QueryBeanException naming both member ints.
	 */
	void formualCicularValidation(BaseQuery query,
		ODCSFormulaFact fact,
		MemberID[] targetMemberTuple,
		MemberID[] nestedMemberTuple,
		int formulaFactIndex,
		int formulaIndex)
		throws QueryBeanException {
		// The fact's current tuple is set on every call, even when the check itself is skipped.
		fact.setFactMemberIDTuple(targetMemberTuple);
		if (FormulaBehaviorHelper.isSelfReferenced(query, nestedMemberTuple) != -1) {
			HashMap secondLevelHashMap;
			MemberID nestedMemberID = nestedMemberTuple[formulaFactIndex];
			MemberID targetMemberID = targetMemberTuple[formulaFactIndex];
			HashMap formulaCircularHashMap = fact.getFormulaCircularHashMap();
			String targetMemberIDTuple = FormulaBehaviorHelper.oneMemberIDTupleToString(fact.getMemberIDHashMap(), targetMemberID, "");

			boolean firstLevelHash = formulaCircularHashMap.containsKey(targetMemberIDTuple);
			String nestedMemberIDTuple = FormulaBehaviorHelper.oneMemberIDTupleToString(fact.getMemberIDHashMap(), nestedMemberID, "");


			if (firstLevelHash) {
				secondLevelHashMap = (HashMap) formulaCircularHashMap.get(targetMemberIDTuple);
				if (secondLevelHashMap.containsKey(nestedMemberIDTuple))
					return;
			}
			if (FormulaBehaviorHelper.isFormulaCircularlyReferenced(query, fact, targetMemberTuple, formulaFactIndex, nestedMemberTuple, formulaIndex)) {
				int pointedMemberIDInt = nestedMemberID.intValue();
				int referrerMemberIDInt = targetMemberID.intValue();
				throw new QueryBeanException(new StringBuffer().append("Fail to execute formulas because a circular reference was detected between the member ").append(pointedMemberIDInt).append(" and the member ").append(referrerMemberIDInt).toString());
			}

			if (!(targetMemberIDTuple.equalsIgnoreCase(nestedMemberIDTuple))) {
				if (firstLevelHash) {
					secondLevelHashMap = (HashMap) formulaCircularHashMap.get(targetMemberIDTuple);
				} else {
					secondLevelHashMap = new HashMap();
					formulaCircularHashMap.put(targetMemberIDTuple, secondLevelHashMap);
				}
				secondLevelHashMap.put(nestedMemberIDTuple, nestedMemberIDTuple);
			}
		}
	}

	/**
	 * Builds one SingleDimAxis per query axis from the operand map at that axis's fact index,
	 * keeping the axis's dimension, hierarchy and excluded members. The result is indexed by fact
	 * index, and member order follows HashMap iteration rather than the query order.
	 */
	protected SingleDimAxis[] createFormulaOperandAxis(ODCSFormulaFact formulaFact, HashMap[] operandMaps, com.ralnoro.solutions.odcs.query.base.Axis[] queryAxes)
		throws NotFoundException, QueryBeanException {
		int size = operandMaps.length;
		SingleDimAxis[] formulaOperandsAxis = new SingleDimAxis[size];
		if (formulaFact.isInfoEnabled()) {
			String msg = new StringBuffer().append("Start to Generate FormulaSubQuery Axis:").toString();

			logger.info(msg);
		}
		for (int i = 0; i < size; ++i) {
			com.ralnoro.solutions.odcs.query.base.Axis axis = queryAxes[i];

			DimensionID dimID = axis.getDimensionID();
			HierarchyID hierarchyID = axis.getHierarchyID();
			int factDimIndex = axis.getFactDimIndex();
			HashMap memberMap = operandMaps[factDimIndex];
			int mapSize = memberMap.size();
			MemberID[] memberIDArray = (MemberID[]) memberMap.values().toArray(new MemberID[mapSize]);
			if (formulaFact.isInfoEnabled()) {
				String dimIDString = new Integer(dimID.intValue()).toString();
				String roleString = new Integer(axis.getRole()).toString();
				String hierarchyIDString = new Integer(hierarchyID.intValue()).toString();

				String msg = new StringBuffer().append("DimensionID=").append(dimIDString).append(" Role(").append(roleString).append(")").append(" HierarchyID=").append(hierarchyIDString).append(": ").toString();

				for (int j = 0; j < mapSize; ++j) {
					MemberID mID = memberIDArray[j];
					if (j > 0)
						msg = new StringBuffer().append(msg).append(", ").toString();
					String memberIDTuple = FormulaBehaviorHelper.oneMemberIDTupleToString(mID, "");
					msg = new StringBuffer().append(msg).append(memberIDTuple).toString();
				}
				logger.info(msg);
			}
			SingleDimAxis singleDimAxis = new SingleDimAxis(dimID, hierarchyID, memberIDArray);

			singleDimAxis.setExcludedMemberIDs(axis.getExcludedMemberIDs());

			formulaOperandsAxis[factDimIndex] = singleDimAxis;
		}
		if (formulaFact.isInfoEnabled()) {
			String msg = new StringBuffer().append("End to Generate FormulaSubQuery Axis:").toString();

			logger.info(msg);
		}
		return formulaOperandsAxis;
	}

	/**
	 * Maps a position in the optimal order to a query axis index in two steps: position to fact
	 * index, then fact index to query index. It depends on the optimal order that
	 * createFormulaCrossing stores on the fact.
	 */
	public int getOptimalOriginalQueryIndex(ODCSFormulaFact formulaFact, int i) {
		int fact_index = formulaFact.getFactIndexFromOptimalDimensionOrderArray(i);
		int axisIndex = formulaFact.getQueryIndexFromFactIndex(fact_index);

		return axisIndex;
	}
}
