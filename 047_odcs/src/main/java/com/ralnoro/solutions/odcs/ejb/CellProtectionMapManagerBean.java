/*
 * Turns stored cell protection rules into a protection map over a multidimensional scope: one
 * short of level bits per cell, laid out row-major with the last dimension varying fastest. Rules
 * come from the rule manager, plus filter-member-combination rules parsed from the query. Scope
 * and rule members are resolved through per-call hierarchy tree caches, and each rule's bits are
 * set or cleared on every crossing of its members. Reconciliation adds a range rule, writable
 * time/analysis rules and a final bit cleanup. Entry points narrow the query's bitmask, change
 * selectors in place and then restore the mask, so call order on a shared query matters.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.collections.FastRelationshipTree;
import com.ralnoro.solutions.data.transaction.Now;
import com.ralnoro.solutions.odcs.client.AxisDescriptor;
import com.ralnoro.solutions.odcs.client.CellMetadataResponse;
import com.ralnoro.solutions.odcs.client.DataProtectionQuery;
import com.ralnoro.solutions.odcs.client.MDShortVector;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.client.QueryOptions;
import com.ralnoro.solutions.odcs.client.QuerySizeExceededRuntimeException;
import com.ralnoro.solutions.odcs.client.SliceResponse;
import com.ralnoro.solutions.odcs.client.finance.WritebackSupport;
import com.ralnoro.solutions.odcs.client.model.CellProtectionRuleDTO;
import com.ralnoro.solutions.odcs.client.model.DimTypeMemberSelectorDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeRole;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.HierarchyTree;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.MemberSelectionRuleType;
import com.ralnoro.solutions.odcs.client.model.SliceDescriptor;
import com.ralnoro.solutions.odcs.client.model.VCubeDTO;
import com.ralnoro.solutions.odcs.client.model.VCubeHierarchyDTO;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.client.query.Selector;
import com.ralnoro.solutions.odcs.client.soap.MemberPropertyFilterRule;
import com.ralnoro.solutions.odcs.client.soap.MemberSelectionHierarchyRule;
import com.ralnoro.solutions.odcs.client.soap.SingleDimAxis;
import com.ralnoro.solutions.odcs.client.util.CompressionUtil;
import com.ralnoro.solutions.odcs.data.DimensionType;
import com.ralnoro.solutions.odcs.data.DimensionTypeFactory;
import com.ralnoro.solutions.odcs.data.HierarchyMember;
import com.ralnoro.solutions.odcs.data.HierarchyMemberFactory;
import com.ralnoro.solutions.odcs.data.MemberSelectionRuleFactory;
import com.ralnoro.solutions.odcs.data.VCubeHierarchy;
import com.ralnoro.solutions.odcs.data.VCubeHierarchyFactory;
import com.ralnoro.solutions.odcs.ejb.interfaces.CellProtectionMapManagerInterface;
import com.ralnoro.solutions.odcs.ejb.interfaces.CellProtectionRuleManagerInterface;
import com.ralnoro.solutions.odcs.ejb.interfaces.FMWritebackInterface;
import com.ralnoro.solutions.odcs.ejb.interfaces.FormulaFinderInterface;
import com.ralnoro.solutions.odcs.ejb.interfaces.HierarchyFinderInterface;
import com.ralnoro.solutions.odcs.ejb.interfaces.MemberFinderInterface;
import com.ralnoro.solutions.odcs.ejb.interfaces.VCubeFinderInterface;
import com.ralnoro.solutions.odcs.util.DebugUtil;
import com.ralnoro.solutions.odcs.util.SliceToCubeMetadataAdapter;
import com.ralnoro.solutions.security.client.SuperUserUtility;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.StringTokenizer;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * Registered as a singleton Spring service. Every public method runs in a required transaction
 * with a 600-second timeout that rolls back on any Exception, checked ones included. The bean
 * keeps no per-call state in fields: tree caches and index buffers are created per call and passed
 * down.
 */
@Scope(value = BeanDefinition.SCOPE_SINGLETON)
@Service("odcs.cellProtectionMapManagerService")
@Transactional(propagation=Propagation.REQUIRED, timeout=600, rollbackFor=Exception.class)
public class CellProtectionMapManagerBean extends ODCSBaseBean implements CellProtectionMapManagerInterface {

	private static final long serialVersionUID = 1L;

	/**
	 * Debug messages are wrapped in isDebugEnabled checks, so string building such as the rank
	 * dumps in flattenSelector only happens when debug logging is on.
	 */
	private static Logger log = Logger.getLogger(CellProtectionMapManagerBean.class);

	/**
	 * Source of the stored rules, queried by virtual cube, optional form set and form ids, and a
	 * level bitmask; getRules and the Selector-based overloads call it.
	 */
	@Autowired
	private CellProtectionRuleManagerInterface cprManager;

	@Autowired
	private MemberFinderInterface memberFinder;
	
	@Autowired
	private HierarchyFinderInterface hierarchyFinder;

	@Autowired
	private VCubeFinderInterface vcubeFinder;

	/**
	 * Supplies the writeback support from which writable time by analysis crossings are read; both
	 * reconciliation helpers call it under a super-user context.
	 */
	@Autowired
	private FMWritebackInterface fmWriteback;

	/**
	 * Used only when bit 0x0800 of the query bitmask is set, to fill the vector with formula cells
	 * instead of starting from an empty one.
	 */
	@Autowired
	private FormulaFinderInterface formulaFinder;
	
	/**
	 * Delegates to an adapter that is handed this bean, so the adapter can call back into the
	 * other entry points. The call is timed and the elapsed time is logged at INFO level.
	 */
	@Override
	public CellMetadataResponse getCellMetadata(int queryOptions, DataProtectionQuery query, SliceDescriptor sliceDescriptor) {
		if (log.isDebugEnabled()) {
            log.debug("called getCellMetadata()");
        }
		SliceToCubeMetadataAdapter adapter = new SliceToCubeMetadataAdapter(this);
        long time = System.currentTimeMillis();
        CellMetadataResponse res = adapter.getCellMetadata(queryOptions, query, sliceDescriptor);
        time = DebugUtil.logTimePassedSince(log, Level.INFO, "Finished getCellMetadata()", time);
        if (log.isDebugEnabled()) {
            log.debug("Finished getCellMetadata() with response");
        }
        return res;
	}
	
	
	/**
	 * Loads rules through getRules, which replaces a zero query bitmask with 0x7FFF on the query
	 * itself, then maps them over the scope. A null pMapArray is allowed: it is sized from the
	 * scope later, while early exits with nothing to protect return a zero-length array.
	 */
	@Override
	public short[] getCellMetadata(int queryOptions, DataProtectionQuery query, DimTypeMemberSelectorDTO[] cubeScope, short[] pMapArray) {
		CellProtectionRuleDTO[] rules = getRules(query);
		pMapArray = getProtectedCells(query, cubeScope, rules, pMapArray);
		return pMapArray;
	}
	
	/**
	 * The response carries the query's bitmask as read after getRules, so a caller that sent zero
	 * gets 0x7FFF back.
	 */
	@Override
	public CellMetadataResponse getCellMetadata(int queryOptions, DataProtectionQuery query,
			DimTypeMemberSelectorDTO[] cubeScope) {
		short[]pMapArray = getCellMetadata(queryOptions, query, cubeScope, (short[])null);
		CellMetadataResponse metadata = new CellMetadataResponse(pMapArray, query.getBitMask());
		return metadata;
	}
	
	/**
	 * Rules are passed as null, so they are loaded with the form set, the form and the
	 * write-security flag of the query, and reconciliation rules are processed.
	 */
	public MDShortVector getProtectedCells(DataProtectionQuery query, Selector[] cubeScope, MDShortVector vector) {
		return getProtectedCells(query, cubeScope, null, null, vector, true);
	}
	
	private MDShortVector getProtectedCells(DataProtectionQuery query, Selector[] cubeScope, CellProtectionRuleDTO[] rules, 
			Map<DimensionTypeID, VCubeHierarchy> idToHierarchyMap, MDShortVector vector, boolean processReconcileRules) {
		// Bit 0x0800 asks for formula cells, and the formula finder fills the supplied vector.
		// Otherwise an empty vector is built from the selector member counts when none, or one
		// with no cardinalities, is given, so a caller's partly filled vector keeps its values.
		if ((query.getBitMask() & 0x0800) != 0) { //is formula writeblock requested
			QueryOptions queryOptions = new QueryOptions();;
			formulaFinder.findFormulaCells(query.getVCubeId(), cubeScope, queryOptions, false, vector);
		} else { //regular slice
			if (vector == null || vector.getDimCardinalities() == null || vector.getDimCardinalities().length == 0) // create the vector if null or empty 
				vector = createMDShortVector(cubeScope);
		}
		// The vector holds only non-zero cells as a map from flat index to bits. They are copied
		// into a dense array of vector.size(), so rule bits are added on top of the existing
		// values rather than replacing them.
		short[] pMapArray = null;
		if (vector != null) {
			pMapArray = new short[vector.size()];
			for (Entry<Integer, Short> entry : vector.getIndexMap().entrySet()) {
				pMapArray[entry.getKey()] = entry.getValue().shortValue();
			}
		}
		// shortToMap writes the dense result back against the vector's cardinalities, and its
		// return value goes to the caller.
		pMapArray = getProtectedCells(query, cubeScope, rules, idToHierarchyMap, pMapArray, processReconcileRules);
		return MDShortVector.shortToMap(pMapArray, vector);
	} 

	private short[] getProtectedCells(
			DataProtectionQuery query,
			Selector[] cubeScope, 
			CellProtectionRuleDTO[] rules, 
			Map<DimensionTypeID, VCubeHierarchy> idToHierarchyMap,
			short[] pMapArray,
			boolean processReconcileRules) {
		// Stored rules are fetched only when the caller gave none. Bit 0x1000 of the query bitmask
		// decides whether member write security is applied to them.
		if (rules == null)
			rules = cprManager.getCellProtectionRules(query.getVCubeId(), Integer.valueOf(query.getFormSetId()), Integer.valueOf(query.getFormId()), true, checkMemberWriteSecurity(query));
		// A missing or empty array is sized to the product of the selector member counts;
		// createMDShortVector throws if any selector has no members.
		if (pMapArray == null || pMapArray.length == 0) {
			MDShortVector vector = createMDShortVector(cubeScope);
			pMapArray = new short[vector.size()];
		}
		// Rules name dimension types while Selector names dimensions, so the scope is converted
		// before the DimTypeMemberSelectorDTO overload does the work.
		DimTypeMemberSelectorDTO[] scope = convertSelector(query.getVCubeId(), cubeScope);
		pMapArray = getProtectedCells(query, scope, rules, idToHierarchyMap, pMapArray, processReconcileRules);
		return pMapArray;
	}

	/**
	 * Cardinalities come straight from each selector's member count, in selector order. Example:
	 * selectors with 3 and 4 members give a 12-cell vector. A selector with no members throws
	 * instead of yielding an empty vector.
	 */
	private MDShortVector createMDShortVector(Selector[] cubeScope) {
		int[] dimCardinalities = new int[cubeScope.length];
		for (int i = 0; i < cubeScope.length; i++) {
			dimCardinalities[i] = cubeScope[i].getMemberIDs().length;
			if (dimCardinalities[i] == 0) {
				throw new ODCSRuntimeException("Dimension " + cubeScope[i].getDimensionID() + " has no members");
			}
		}
		return new MDShortVector(dimCardinalities);
	}

	/**
	 * Returns a two-element array: the protection vector over the read scope and, per reconcile
	 * dimension type, a map from member id to the level it rolls up to, trimmed to members seen in
	 * held cells. Reconciliation rules are resolved once here, so both scope passes below run with
	 * processReconcileRules false.
	 */
	public Object[] getReconcileCells(DataProtectionQuery query, Selector[] cubeScopeR, Selector[] cubeScopeW) {
		if (log.isDebugEnabled()) {
			log.debug("Start getReconcileCells ..., vcubeId: " + query.getVCubeId());
		}
		CellProtectionRuleDTO[] rules = cprManager.getCellProtectionRules(query.getVCubeId(), Integer.valueOf(query.getFormSetId()), Integer.valueOf(query.getFormId()), true, checkMemberWriteSecurity(query));
		List<VCubeHierarchy> hierarchies = VCubeHierarchyFactory.getInstance().find(query.getVCubeId());
		// Hierarchies of the cube are keyed by dimension type id. The same map is passed to every
		// later step instead of being rebuilt by each.
		Map<DimensionTypeID, VCubeHierarchy> idToHierarchyMap = new HashMap<DimensionTypeID, VCubeHierarchy>(cubeScopeR.length);
		for (VCubeHierarchy hie : hierarchies) {
			idToHierarchyMap.put(new DimensionTypeID(hie.getDimTypeId()), hie);
		}

		int bitMask = query.getBitMask();
		// Bit 0x80 is the level given to the range rule built in resolveReconciliationRules. It is
		// added to the query's mask for the duration of this call so that rule is applied, and the
		// original mask is restored before returning.
		query.setBitMask((bitMask) | 0x80); //on the fly
		
		DimTypeMemberSelectorDTO[] scopeR = convertSelector(query.getVCubeId(), cubeScopeR);
		// objs[0] is the filtered rule array including the range rule; objs[1] is the
		// member-in-range map per reconcile dimension type. Resolving may also append a SOURCE
		// dimension type to the query's reconcile lists.
		Object[] objs = resolveReconciliationRules(query, scopeR, rules, idToHierarchyMap);
		short[] pMapArray = getProtectedCells(query, cubeScopeR, (CellProtectionRuleDTO[]) objs[0], idToHierarchyMap, (short[]) null, false);
		// A write scope is layered onto the read-scope array. It must therefore have the same
		// number of selectors, the same dimension at each position and the same member count at
		// each position, so that flat indices address the same cell coordinates in both.
		if (cubeScopeW != null) { //write scope != read scope
			if (cubeScopeR.length != cubeScopeW.length)
				throw new ODCSRuntimeException("Read and write scopes don't have matching selector length");
			for (int i =0; i<cubeScopeR.length; i++) {
				if (cubeScopeR[i].getMemberIDs().length != cubeScopeW[i].getMemberIDs().length ||
						cubeScopeR[i].getDimensionID().intValue() != cubeScopeW[i].getDimensionID().intValue()) {
					throw new ODCSRuntimeException("Read and write scope dimension or member don't match exactly");
				}
			}
			// The array from the read pass is passed in, so write-scope rule bits are combined
			// with it instead of being computed from scratch.
			pMapArray = getProtectedCells(query, cubeScopeW, (CellProtectionRuleDTO[]) objs[0], idToHierarchyMap, pMapArray, false);
		}
		Map<DimensionTypeID, Map<Integer, Integer>> memberInRangeMap = (Map<DimensionTypeID, Map<Integer, Integer>>)objs[1];
		// Keeps in the range map only the reconcile members that occur in a held cell of the
		// combined array. The map is changed in place, so rets[1] reflects the trimming.
		retainHeldCellMembers(query, scopeR, pMapArray, idToHierarchyMap, memberInRangeMap);
		// Clean-up runs with processReconcile false and the caller's original mask. Cells keep
		// only bits the caller asked for, and the on-the-fly 0x80 is dropped unless the caller had
		// it.
		cleanUpMap(pMapArray, false, bitMask); //reset the bits for reconciliation
		
		// The vector is rebuilt from the read scope only, which is why the write scope must match
		// its shape.
		MDShortVector vector = createMDShortVector(cubeScopeR);
		MDShortVector.shortToMap(pMapArray, vector);

		query.setBitMask(bitMask);
		Object[] rets = new Object[2];
		rets[0] = vector;
		rets[1] = memberInRangeMap;
		if (log.isDebugEnabled()) {
			log.debug("End getReconcileCells ..., vcubeId: " + query.getVCubeId());
		}
		return rets;
	}
	
	/**
	 * Returns one compressed string per distinct set of dimension types used together by a rule. A
	 * negative formSetId loads the cube's rules alone, otherwise the form set's rules; in both
	 * cases only the 0x78 bits of bitMask are requested. Parsed filter-member-combination rules
	 * are appended whatever bitMask holds. Output order follows HashMap iteration, not rule order.
	 */
	@Override
	public String[] getRuleParticipatingDimensionTypeIds(int vcubeId, int formSetId, int bitMask, String filterMemberCombinations) {
		VCubeID vCubeId = new VCubeID(vcubeId);
		CellProtectionRuleDTO[] rules = null;
		if (formSetId < 0) {
			rules = cprManager.getCellProtectionRules(vCubeId, bitMask & 0x78);
		} else {
			rules = cprManager.getCellProtectionRules(new VCubeID(vcubeId), Integer.valueOf(formSetId), null, true, bitMask & 0x78);
		}
		if (filterMemberCombinations != null && filterMemberCombinations.length() > 0) {
			CellProtectionRuleDTO[] fmcRules = parseFMCs(filterMemberCombinations, vCubeId);
			if (fmcRules != null && fmcRules.length > 0) {
				CellProtectionRuleDTO[] allRules = new CellProtectionRuleDTO[rules.length + fmcRules.length];
				System.arraycopy(rules, 0, allRules, 0, rules.length);
				System.arraycopy(fmcRules, 0, allRules, rules.length, fmcRules.length);
				rules = allRules;
			}
		}
		// The key is the sorted ids joined by underscores, so rules over the same dimension types
		// in any selector order collapse. Example: one rule with types 7 and 3 and another with 3
		// and 7 both give key 3_7 and a single entry holding {3, 7}.
		Map<String, int[]> stringToDimTypeIds = new HashMap<String, int[]>();
		for (int i=0; i<rules.length; i++) {
			int[] dimTypeIds = new int[rules[i].getDimTypeMemberSelectors().length];
			for (int j=0; j<dimTypeIds.length; j++) {
				dimTypeIds[j] = rules[i].getDimTypeMemberSelectors()[j].getDimensionTypeId().intValue();
			}
			Arrays.sort(dimTypeIds);
			StringBuilder sb = new StringBuilder();
			for (int j=0; j<dimTypeIds.length; j++) {
				if (sb.length() > 0)
					sb.append('_');
				sb.append(dimTypeIds[j]);
			}
			stringToDimTypeIds.put(sb.toString(), dimTypeIds);
		}
		String[] dimTypeIdStrings = new String[stringToDimTypeIds.size()];
		int i = 0;
		for (int[] dimTypeCombo : stringToDimTypeIds.values()) {
			// The sorted id array, not the key string, is what gets compressed for the result.
			dimTypeIdStrings[i++] = CompressionUtil.compressIntArrayToString(dimTypeCombo);
		}
		return dimTypeIdStrings;
	}
	
	/**
	 * Maps each Selector's dimension to the dimension type of the cube hierarchy built on it,
	 * keeping the selector's member ids. Each selector's dimension must belong to a hierarchy of
	 * the cube for the lookup to find one.
	 */
	private DimTypeMemberSelectorDTO[] convertSelector(VCubeID vcubeId, Selector[] cubeScope) {
		List<VCubeHierarchy> hierarchies = VCubeHierarchyFactory.getInstance().find(vcubeId);

		Map<DimensionID, VCubeHierarchy> dimToDtoMap = new HashMap<DimensionID, VCubeHierarchy>(cubeScope.length);
		for (VCubeHierarchy hie : hierarchies) {
			dimToDtoMap.put(new DimensionID(hie.getDimensionId()), hie);
		}
		DimTypeMemberSelectorDTO[] scope = new DimTypeMemberSelectorDTO[cubeScope.length];
		for (int i = 0; i < cubeScope.length; i++) {
			scope[i] = new DimTypeMemberSelectorDTO();
			DimensionID dimId = cubeScope[i].getDimensionID();
			VCubeHierarchy vCubeHierarchy = dimToDtoMap.get(dimId);
			scope[i].setDimensionTypeId(new DimensionTypeID(vCubeHierarchy.getDimTypeId()));
			scope[i].setMemberIds(cubeScope[i].getMemberIDs());
		}
		return scope;
	}
	/**
	 * Convenience form with no precomputed hierarchy map, so the map is loaded from the cube, and
	 * with reconciliation rules processed when the mask asks for them.
	 */
	public short[] getProtectedCells(
			DataProtectionQuery query, 
			DimTypeMemberSelectorDTO[] cubeScope, 
			CellProtectionRuleDTO[] rules, 
			short[] pMapArray) {
		return getProtectedCells(query, cubeScope, rules, null, pMapArray, true);
	}

	/**
	 * Each call through here gets fresh tree caches. Hierarchy trees are therefore loaded at most
	 * once per hierarchy within a call and are never shared between calls.
	 */
	public short[] getProtectedCells(
			DataProtectionQuery query, 
			DimTypeMemberSelectorDTO[] cubeScope, 
			CellProtectionRuleDTO[] rules, 
			Map<DimensionTypeID, VCubeHierarchy> idToHierarchyMap,
			short[] pMapArray,
			boolean processReconcileRules) {
		Map<HierarchyID, FastRelationshipTree> nonVCTreeCache = new HashMap<HierarchyID, FastRelationshipTree>();
		Map<HierarchyID, FastRelationshipTree> vcTreeCache = new HashMap<HierarchyID, FastRelationshipTree>();
		return getProtectedCells(query, cubeScope, rules, idToHierarchyMap, pMapArray, processReconcileRules, nonVCTreeCache, vcTreeCache);
	}
	/**
	 * Core mapper. It resolves the scope members, then filters and extends the rules. For every
	 * rule it walks all crossings of the flattened member lists like an odometer, setting the
	 * rule's level bits for rule type 0 or clearing them for rule type 1 in the flat array.
	 */
	public short[] getProtectedCells(
			DataProtectionQuery query, 
			DimTypeMemberSelectorDTO[] cubeScope, 
			CellProtectionRuleDTO[] rules, 
			Map<DimensionTypeID, VCubeHierarchy> idToHierarchyMap,
			short[] pMapArray,
			boolean processReconcileRules, 
			Map<HierarchyID, FastRelationshipTree> nonVCTreeCache,
			Map<HierarchyID, FastRelationshipTree> vcTreeCache) {
		long startTime = System.currentTimeMillis();
		// With no query, or a query mask of zero, all fifteen low bits count as requested;
		// otherwise the query mask decides which rule levels apply.
		int ruleMask = 0x7FFF;
		if (query != null) {
			if (query.getBitMask() != 0)
				ruleMask = query.getBitMask();
			// Filter-member-combination rules from the query are appended here, so callers pass
			// only stored rules.
			rules = processFMCs(query, rules);
		}

		// A zero-length array means "not computed yet". It is replaced by a full-size array only
		// once rules are known to apply, so each early return hands back an empty array that means
		// no cell is protected.
		if (pMapArray == null)
			pMapArray = new short[0]; 

		int dimTypeSize = cubeScope.length;
		if (query == null && (rules == null || rules.length == 0)) {
			return pMapArray;
		}
		// A read-only table keeps only the 0x78 bits of the mask, the same time/analysis
		// restriction other entry points apply.
		if (query != null && query.isReadOnlyTable()) { //read only cube; hold & other non-ta bits are off
			ruleMask &= 0x78; 
		}
		// 952 is 0x3B8, that is the 0x380 bits plus 0x38. When the mask has none of them and every
		// rule carries at least one 0x38 bit, the array is returned untouched.
		int offBits = 952;
		if ((ruleMask & offBits) == 0 && rules.length > 0) { //seeing every thing at business rules and time stamps
			boolean allVis = true; 
			for (CellProtectionRuleDTO rule : rules) {
				if ((rule.getLevel() & 0x38) == 0) {
					allVis = false;
					break;
				}
			}
			if (allVis)
				return pMapArray;
		}
		// Without a query, rules are non-empty at this point because of the earlier check, so the
		// cube comes from the first rule.
		VCubeID vCubeId = query != null ? query.getVCubeId() : rules[0].getVcubeId();
		if (idToHierarchyMap == null) {
			List<VCubeHierarchy> hierarchies = VCubeHierarchyFactory.getInstance().find(vCubeId);
			idToHierarchyMap = new HashMap<DimensionTypeID, VCubeHierarchy>(cubeScope.length);
			for (VCubeHierarchy hie : hierarchies) {
				idToHierarchyMap.put(new DimensionTypeID(hie.getDimTypeId()), hie);
			}
		}
		boolean isRollupsWritable = true; //default writeable
		if (query != null)
			isRollupsWritable = query.isRollupsWriteable();
		// expandedScope receives, per dimension type, the resolved scope members plus all their
		// ancestors. flattenSelector uses it to drop rules that name no member in or above the
		// scope.
		Map<DimensionTypeID, Set<MemberID>> expandedScope = new HashMap<DimensionTypeID, Set<MemberID>>(cubeScope.length);
		Set<MemberID>[] memberSet = createScope(cubeScope, idToHierarchyMap, expandedScope, nonVCTreeCache, vcTreeCache);
		if (memberSet == null) { //a scope dimension has no members; nothing to protect
			return pMapArray;
		}

		if (log.isDebugEnabled()) {
			log.debug("Finishing creating scope, timed used: " + (System.currentTimeMillis() - startTime));
		}

		// Any 0x380 bit triggers reconciliation handling. The loop finds the scope dimensions
		// whose types have the TIME and ANALYSIS roles. If several match, the last one wins; a
		// missing role leaves its set null and its id 0.
		if ((ruleMask & 0x380) != 0) { // any time reconcile
			if (log.isDebugEnabled()) {
				log.debug("Start resolving reconciliation rules ..., rule count " + rules.length);
			}
			Set<MemberID> timeMemberSet = null;
			Set<MemberID> analysisMemberSet = null;
			int timeDimTypeId = 0;
			int analysisDimTypeId = 0;
			for (int i = 0; i < cubeScope.length; i++) {
				DimensionType dimType = DimensionTypeFactory.getInstance().get(cubeScope[i].getDimensionTypeId(), Now.getTimestamp());
				if (dimType.getRole() == DimensionTypeRole.TIME) {
					timeDimTypeId = dimType.getId();
					timeMemberSet = memberSet[i];
				}
				if (dimType.getRole() == DimensionTypeRole.ANALYSIS) {
					analysisDimTypeId = dimType.getId();
					analysisMemberSet = memberSet[i];
				}
			}
			// The writable time/analysis rules get level 0x4000. Forcing that bit into the local
			// mask makes the rule filter below keep them even when the caller's mask lacks it.
			// Reconciliation then drops out-of-range held rules and adds the range rule.
			if (processReconcileRules) {
				rules = resolveWritableAnalysisTimeMembers(query, rules, timeMemberSet);
				ruleMask |= 0x4000; //override toggle bit if any ta bits are on
				rules = (CellProtectionRuleDTO[]) resolveReconciliationRules(query, cubeScope, rules, idToHierarchyMap)[0];
			} else {
				// Callers that already resolved reconciliation, such as getReconcileCells, take
				// this branch. It only splits held rules into single crossings and removes those
				// on non-writable time/analysis crossings.
				rules = removeHeldRulesWithNonWritableAnalysisTimeMembers(query, rules, timeDimTypeId, timeMemberSet, analysisDimTypeId, analysisMemberSet);
			}
			if (log.isDebugEnabled()) {
				log.debug("End resolving reconciliation rules ..., rule count " + rules.length);
			}
		}
		if (rules == null || rules.length == 0) {
			return pMapArray;
		}

		// Cardinalities are the sizes of the resolved member sets, while cell coordinates come
		// from positions in the selectors' member arrays. Multipliers follow row-major order.
		// Example: sizes 2, 3 and 4 give multipliers 12, 4 and 1 and a 24-cell map.
		int[] dimCardinalities = new int[dimTypeSize];
		int[] dimMultipliers = new int[dimTypeSize];
		for (int i = 0; i < dimTypeSize; i++) {
			dimCardinalities[i] = memberSet[i].size();
			if (dimCardinalities[i] == 0) {
				throw new ODCSRuntimeException("Dimension type " + cubeScope[i].getDimensionTypeId() + " has no members");
			}
		}
		int cubeScopeSize = setCardinalities(dimCardinalities, dimMultipliers);
		// Only here does an empty array become a full-size one. A caller-supplied array keeps its
		// length and its existing bits.
		if (pMapArray == null || pMapArray.length == 0) {
			pMapArray = new short[cubeScopeSize];
		}

		// dimIndexPtr[d] is the position in the rule's member list for dimension d.
		// lastFlatIndex[d] is the flat index of the cell with dimensions up to d at their current
		// positions and all later dimensions at their first listed member. Moving dimension d adds
		// its stride times the rank change, and the result is copied to every later slot.
		int[] dimIndexPtr = new int[dimTypeSize];
		int[] crossing = new int[dimTypeSize];
		int[] lastFlatIndex = new int[dimTypeSize];

		// Selector flattening reads hierarchy members and trees under a super-user context. The
		// finally block unsets it even when flattening throws.
		SuperUserUtility su = new SuperUserUtility();

		// Each member's position in its selector's member array is its coordinate. ranks[d] is
		// refilled by flattenSelector for each rule.
		Map<MemberID, Integer>[] memberRankMaps = getMemberRankMaps(cubeScope);
		int [][] ranks = new int[dimTypeSize][];

		if (log.isDebugEnabled()) {
			log.debug("Start processing rules, timed used: " + (System.currentTimeMillis() - startTime) ); 
		}
		ruleLoop:
		for (int i = 0; i < rules.length; i++) {
			CellProtectionRuleDTO rule = rules[i];
			// A rule applies only if its level shares a bit with the mask.
			if ((rule.getLevel() & ruleMask) == 0)
				continue;
			// A rule at an ignored level is skipped only when it also names one of the dimension
			// types listed to ignore; a rule that meets just one of the two conditions still
			// applies.
			if (query != null) {
				//skip rules of the ignored levels that contain one of the SCF dim types to ignore
				if ((rule.getLevel() & query.getIgnoreRuleBitMask()) > 0 && containSCFDimType(rule, query.getDimTypeInRuleToIgnore())) {
					continue;
				}
			}
			// A rule with no members in any selector covers the whole scope. Its level bits are
			// ORed into or cleared from every cell, by rule type, as for other rules.
			if (coverAllCells(rule)) { //all cells covered
				for (int c = 0; c < pMapArray.length; c++) {
					if (rule.getRuleType() == 1)
						pMapArray[c] &= (~rule.getLevel());
					else
						pMapArray[c] |= rule.getLevel();
				}
				continue;
			}
			MemberID[][] memIds = null;
			try {
				if (log.isDebugEnabled()) {
					log.debug("Start flatterning selector for rule " + i +", timed used: " + (System.currentTimeMillis() - startTime));
				}
				su.setSuper();
				memIds = flattenSelector(cubeScope, expandedScope, rule, memberSet, idToHierarchyMap, memberRankMaps, ranks,isRollupsWritable, nonVCTreeCache, vcTreeCache);
				if (log.isDebugEnabled()) {
					log.debug("End flatterning selector for rule " + i +", timed used: " + (System.currentTimeMillis() - startTime));
				}
			} finally {
				su.unSetSuper();
			}
			// null means the rule cannot touch any scope cell: a rule dimension type is missing
			// from the scope, no rule member lies in or above the scope, or an intersection came
			// out empty.
			if (memIds == null) {
				continue;
			}
			// Every dimension starts at the first member of its flattened list. normalize turns
			// those ranks into the first cell's flat index, which seeds every lastFlatIndex slot.
			for (int j = 0; j < dimTypeSize; j++) {
				dimIndexPtr[j] = 0;
				crossing[j] = ranks[j][0];
			}
			int flatIndex = normalize(crossing, dimCardinalities, dimMultipliers);
			for (int j = 0; j < dimTypeSize; j++) {
				lastFlatIndex[j] = flatIndex;
			}
			// The last dimension moves first. Because flattenSelector keeps scope order, ranks
			// ascend and cells are visited in increasing flat-index order.
			int movingDim = dimTypeSize - 1;

			// The first crossing is written before the loop. Unknown rule types throw here, so a
			// bad rule fails on its first cell.
			switch(rule.getRuleType()) {
			case 0:
				pMapArray[lastFlatIndex[movingDim]] |= rule.getLevel();
				break;
			case 1:
				pMapArray[lastFlatIndex[movingDim]] &= (~rule.getLevel());
				break;
			default:
				throw new ODCSRuntimeException("Invalid rule type " + rule.getRuleType() + " for rule id " + rule.getId());
			}
			// Each pass finds the rightmost dimension that can still advance, steps it, resets all
			// dimensions to its right to their first member and writes the new cell. Example: with
			// multipliers 3 and 1 and rule ranks {0,1} and {0,2}, the cells written are 0, 2, 3
			// and 5, which is every pairing.
			while (movingDim >= 0) {
				int movedDim = movingDim;
				boolean moved = false;
				do {
					if (dimIndexPtr[movingDim] + 1 < memIds[movingDim].length) {
						dimIndexPtr[movingDim]++;
						moved = true;
						movedDim = movingDim;
						break;
					}
				} while (--movingDim >= 0);

				// No dimension can advance, so every crossing of this rule has been written and
				// the next rule starts.
				if (!moved) {
					continue ruleLoop;
				}

				// Inner dimensions restart at list position 0, which the lastFlatIndex invariant
				// relies on.
				while (movingDim < dimTypeSize - 1)
					dimIndexPtr[++movingDim] = 0;
				if (memIds[movingDim][0].intValue() == MemberID.WILDCARD.intValue()) {
					lastFlatIndex[movingDim] += dimMultipliers[movingDim];
				} else {
					// The flat index moves by the stride of the advanced dimension times the gap
					// between its new and previous ranks. Later dimensions inherit the result
					// because they have just reset to their first member.
					int rank2 = ranks[movedDim][dimIndexPtr[movedDim]];
					int rank1 = ranks[movedDim][dimIndexPtr[movedDim] - 1];
					lastFlatIndex[movedDim] += dimMultipliers[movedDim] * (rank2 - rank1);
				}
				for (int k = movedDim + 1; k < dimTypeSize; k++)
					lastFlatIndex[k] = lastFlatIndex[movedDim];
				switch(rule.getRuleType()) {
				case 0:
					pMapArray[lastFlatIndex[movedDim]] |= rule.getLevel();
					break;
				case 1:
					pMapArray[lastFlatIndex[movedDim]] &= (~rule.getLevel());
					break;
				default:
					throw new ODCSRuntimeException("Invalid rule type " + rule.getRuleType() + " for rule id " + rule.getId());
				}
				moved = false;
			}
			if (log.isDebugEnabled()) {
				log.debug("Finishing rule " + i +", timed used: " + (System.currentTimeMillis() - startTime));
			}
		}

		// Clean-up runs only when reconciliation was resolved here. It reads the query mask, which
		// still holds 0x4000 if writable time/analysis rules were added.
		if (processReconcileRules && (ruleMask & 0x380) != 0) {
			cleanUpMap(pMapArray, processReconcileRules, query.getBitMask());
		}
		// The 0x4000 bit that resolveWritableAnalysisTimeMembers may set on the query is removed,
		// so it does not carry into the caller's later calls.
		query.setBitMask(query.getBitMask() & (~0x4000)); //clear the writable time / analysis bit set on the fly
		if (log.isDebugEnabled()) {
			log.debug("Protection rules: " + rules.length + ", scope size: " + cubeScopeSize);
			log.debug("Time used to resolve protection rules to map is " + (System.currentTimeMillis() - startTime) + " ms");
		}
		return pMapArray;
	}
	
	/**
	 * Finds an unprotected crossing and returns its slicers together with a protection map. The
	 * first attempt pins each slicer dimension to its current member. Only if that yields no
	 * unprotected cell is every navigable slicer member tried.
	 */
	@Override
	public SliceResponse getValidSlice(DataProtectionQuery dpq, SliceDescriptor currentSlice, SingleDimAxis[] navigableSlicerMembers) {
		if (log.isDebugEnabled())
			log.debug("Start getValidSlice");
		DimTypeMemberSelectorDTO[] scope = getScope(dpq.getVCubeId(), currentSlice, navigableSlicerMembers, true);
		SliceResponse response = getValidSliceForScope(dpq, currentSlice, scope);
		if (response == null) { //if the current slicer members give no valid slice, try all navigable slicer members
			scope = getScope(dpq.getVCubeId(), currentSlice, navigableSlicerMembers, false);
			response = getValidSliceForScope(dpq, currentSlice, scope);
		}
		return response;
	}

	
	private SliceResponse getValidSliceForScope(DataProtectionQuery dpq, SliceDescriptor currentSlice, DimTypeMemberSelectorDTO[] scope) {
		// navigableScope keeps the full selector array. scope is reassigned to a subset holding
		// the same selector objects, so member changes made through either one show in both.
		DimTypeMemberSelectorDTO[] navigableScope = scope;
		if (log.isDebugEnabled()) {
			for (DimTypeMemberSelectorDTO dtms : scope) {
				log.debug("Dim type ID in full scope " + dtms.getDimensionTypeId());
			}
		}
		// Rule retrieval and the first protection map use only the 0x78 bits. The caller's mask is
		// restored after the first map, before the final map is built.
		int bitmask = dpq.getBitMask();
		dpq.setBitMask(bitmask & 0x78); // only time / analysis related bits.
		CellProtectionRuleDTO[] rules = getRules(dpq);
		
		// process FMC rules
		CellProtectionRuleDTO[] rulesIncludeFMCs = processFMCs(dpq, rules);
		
		// Dimensions named by no rule, whether stored or filter-member-combination, cannot change
		// protection. Dropping them shrinks the product searched for the first unprotected cell.
		scope = reduceScopeByRules(rulesIncludeFMCs, scope);
		if (log.isDebugEnabled()) {
			for (DimTypeMemberSelectorDTO dtms : scope) {
				log.debug("Dim type ID in reduced scope " + dtms.getDimensionTypeId());
			}
		}
		// dimTypeNotUsed ends up holding the navigable dimension types that the reduction dropped.
		Set<DimensionTypeID> dimTypeNotUsed = new HashSet<DimensionTypeID>(navigableScope.length);
		for (DimTypeMemberSelectorDTO dtms : navigableScope) dimTypeNotUsed.add(dtms.getDimensionTypeId());
		for (DimTypeMemberSelectorDTO dtms : scope) dimTypeNotUsed.remove(dtms.getDimensionTypeId());
		int[] dimCardinalities = new int[scope.length];
		int[] dimMultipliers = new int[scope.length];
		for (int i = 0; i < scope.length; i++) {
			dimCardinalities[i] = scope[i].getMemberIds().length;
			if (dimCardinalities[i] == 0) {
				throw new ODCSRuntimeException("Dimension type " + scope[i].getDimensionTypeId() + " has no members");
			}
		}
		int cubeScopeSize = setCardinalities(dimCardinalities, dimMultipliers);
		if (log.isDebugEnabled())
			log.debug("Scope size is " + cubeScopeSize);
		
		Map<HierarchyID, FastRelationshipTree> nonVCTreeCache = new HashMap<HierarchyID, FastRelationshipTree>();
		Map<HierarchyID, FastRelationshipTree> vcTreeCache = new HashMap<HierarchyID, FastRelationshipTree>();
		short[] pMapArray = null;
		// Stored rules are fetched again with the narrowed mask. Filter-member-combination rules
		// are appended inside getProtectedCells.
		CellProtectionRuleDTO[] queryRules = getRules(dpq); 
		pMapArray = getProtectedCells(dpq, scope, queryRules, null, pMapArray, true, nonVCTreeCache, vcTreeCache);
		dpq.setBitMask(bitmask);
		int flatIndex = -1;
		int[] cv;
		
		// The first zero cell is the valid slice. An index past the array end also counts, since
		// an empty array means nothing was protected. Example: a zero-length result gives flat
		// index 0, the first member of every dimension.
		for (int i=0; i<cubeScopeSize; i++) {
			if (i >= pMapArray.length || pMapArray[i] == 0) {
				flatIndex = i;
				break;
			}
		}
		
		if (flatIndex >= 0) { //found a cell no protection rule applies to
			cv = new int[scope.length];
			// denormalize turns the flat index into a position per reduced-scope dimension, and
			// those positions pick each slicer's member below.
			denormalize(flatIndex, cv, dimCardinalities, dimMultipliers);
			if (log.isDebugEnabled()) {
				log.debug("First non protected flat index is " + flatIndex);
			}
		} else { //no valid slice
			if (log.isDebugEnabled())
				log.debug("No valid slice");
			return null;
		}
		// Dropped dimensions that are slicers are pinned, with a self-only rule, to the first
		// member of the current slice's slicer, since no rule constrains them.
		if (navigableScope.length != scope.length) {
			AxisDescriptor currentSlicers = currentSlice.getSlicers();
			for (int i=0; i<currentSlicers.getDimTypeIds().length; i++) 
				for (DimTypeMemberSelectorDTO dtms : navigableScope) {
					if (dimTypeNotUsed.contains(dtms.getDimensionTypeId()) && dtms.getDimensionTypeId().intValue()==currentSlicers.getDimTypeIds()[i]) {
						MemberID[] memIds = new MemberID[1];
						memIds[0] = new MemberID(currentSlicers.getMemberIds()[i][0]);
						dtms.setMemberIds(memIds);
						byte[] selRules = new byte[1];
						selRules[0] = DimTypeMemberSelectorDTO.SELF_ONLY;
						dtms.setMemberSelectionRule(selRules);
						if (log.isDebugEnabled()) {
							log.debug("Set slicer members to use current slice, dim type id " + dtms.getDimensionTypeId() + ", memId " + memIds[0]);
						}
						break;
					}
				}
		}
		// update slicers in navigableScope
		AxisDescriptor slicers = currentSlice.getSlicers();
		int[] slicerDimTypeIds = new int[slicers.getDimTypeIds().length];
		String [] memIds = new String[slicerDimTypeIds.length];
		byte[] msr = {DimTypeMemberSelectorDTO.SELF_ONLY};
		Map<DimensionTypeID, DimTypeMemberSelectorDTO> newSelectors = new HashMap<DimensionTypeID, DimTypeMemberSelectorDTO>();
		// For each slicer dimension type present in both scopes, the member at the found cell's
		// coordinate becomes the new slicer and is recorded in compressed form. A slicer not found
		// there keeps its current first member in a new selector, and its slots in
		// slicerDimTypeIds and memIds stay 0 and null.
		slicerLoop:
		for (int i=0; i<slicers.getDimTypeIds().length; i++) {
			int dtId = slicers.getDimTypeIds()[i];
			int memId;
			String memIdString;
			for (int j=0; j<scope.length; j++) {
				if (dtId == scope[j].getDimensionTypeId().intValue()) {
					for (int k=0; k<navigableScope.length; k++) {
						if (navigableScope[k].getDimensionTypeId().intValue() == dtId) {
							slicerDimTypeIds[i] = dtId;
							memId =  scope[j].getMemberIds()[cv[j]].intValue();
							memIdString = CompressionUtil.compressIntArrayToString(new int[] {memId});
								memIds[i] = memIdString;
							navigableScope[k].setMemberIds(new MemberID[]{new MemberID(memId)});
							navigableScope[k].setMemberSelectionRule(msr);
							if (log.isDebugEnabled()) {
								log.debug("Overriding slicer member from the visible cell, dim type id " + dtId + ", memId " + memId);
							}
							continue slicerLoop;
						}
					}
				}
			}
			DimTypeMemberSelectorDTO  selector= new DimTypeMemberSelectorDTO();
			selector.setDimensionTypeId(new DimensionTypeID(dtId));
			selector.setMemberIds(new MemberID[] {new MemberID(slicers.getMemberIds()[i][0])});
			selector.setMemberSelectionRule(msr);
			newSelectors.put(selector.getDimensionTypeId(), selector);
		}
		// Navigable selectors fill in every dimension type not already keyed, so the new
		// single-member slicer selectors take precedence.
		for (DimTypeMemberSelectorDTO selector : navigableScope) {
			if (newSelectors.get(selector.getDimensionTypeId()) == null) {
				newSelectors.put(selector.getDimensionTypeId(), selector);
			}
		}
		// These rules are fetched with the caller's restored mask, so the final map covers every
		// requested level and not just time/analysis.
		CellProtectionRuleDTO[] newSelRules = getRules(dpq);

		// Selector order is the HashMap's iteration order, so the returned map's cell layout
		// follows that order rather than the scope's.
		DimTypeMemberSelectorDTO[] newSelArray = new DimTypeMemberSelectorDTO[newSelectors.size()];
		newSelArray = newSelectors.values().toArray(newSelArray);
		pMapArray = getProtectedCells(dpq, newSelArray, newSelRules, null, (short[]) null, true, nonVCTreeCache, vcTreeCache);

		CellMetadataResponse res = new CellMetadataResponse(pMapArray, dpq.getBitMask());
		if (log.isDebugEnabled()) {
			log.debug("Get protection map for the valid slice");
		}
		slicers = new AxisDescriptor();
		slicers.setDimTypeIds(slicerDimTypeIds);
		slicers.setCompressedMemberIds(memIds);
		SliceResponse sliceResponse = new SliceResponse(res);
		sliceResponse.setSlicers(slicers);
		return sliceResponse;
	}
	
	/**
	 * Returns the rule-relevant dimensions trimmed to members that occur in at least one
	 * unprotected cell, or an empty array when every member does. Selectors of cubeScope are
	 * modified in place, because the reduced scope holds the same objects.
	 */
	@Override
	public DimTypeMemberSelectorDTO[] getRequiredMembersWithReducedScope(
			DataProtectionQuery query, DimTypeMemberSelectorDTO[] cubeScope) {
		if (log.isDebugEnabled())
			log.debug("Start getRequiredMembers()");
		if (cubeScope == null || cubeScope.length < 1)
			throw new ODCSRuntimeException("No scope is given");
		// Only the 0x78 bits are used while rules are loaded and the map is built. The caller's
		// mask is restored before the result is examined.
		int bitMask = query.getBitMask();
		query.setBitMask(bitMask & 0x78); //reset to time / analysis related bits
		CellProtectionRuleDTO[] rules = getRules(query);
		CellProtectionRuleDTO[] rulesIncludeFMCs = processFMCs(query, rules); //include F-M Combination
		DimTypeMemberSelectorDTO[] reducedScope = reduceScopeByRules(rulesIncludeFMCs, cubeScope);
		if (log.isDebugEnabled()) {
			log.debug("Scope dim type reduced by " + (cubeScope.length - reducedScope.length));
			for (DimTypeMemberSelectorDTO selector : reducedScope) {
				log.debug("DimType id: " + selector.getDimensionTypeId());
			}
		}
		// The stored rules are passed without the filter-member-combination rules.
		// getProtectedCells appends those itself from the query, so they are not added twice.
		short[] pMapArray = getProtectedCells(query, reducedScope, rules, null);
		if (log.isDebugEnabled()) {
			log.debug("getRules() return " + rules.length + " rules");
			if (pMapArray == null) {
				log.debug("getProtectedCells() return null");
			} else {
				log.debug("getProtectedCells() return vector size: " + pMapArray.length);
			}
		}
		query.setBitMask(bitMask);

		if (pMapArray == null) { //no limit on dim members
			return new DimTypeMemberSelectorDTO[0];
		}

		int dimTypeSize = reducedScope.length;
		int[] dimCardinalities = new int[dimTypeSize];
		int[] dimMultipliers = new int[dimTypeSize];
		for (int i = 0; i < dimTypeSize; i++) {
			dimCardinalities[i] = reducedScope[i].getMemberIds().length;
			if (dimCardinalities[i] == 0) {
				throw new ODCSRuntimeException("Dimension type " + reducedScope[i].getDimensionTypeId() + " has no members");
			}
		}
		int cubeScopeSize = setCardinalities(dimCardinalities, dimMultipliers);
		// memberOffset[d] is where dimension d starts in the flat flag array memIdIndex. Example:
		// dimensions with 3 and 2 members give offsets 0 and 3 and a total of 5 flags.
		int[] memberOffset = new int[reducedScope.length];
		int memberSize = reducedScope[0].getMemberIds().length;
		memberOffset[0] = 0;
		for (int i=1; i<reducedScope.length; i++) {
			memberOffset[i] = memberSize;
			memberSize += reducedScope[i].getMemberIds().length;
		}
		int[] memIdIndex = new int[memberSize];
		int count = 0;
		int[] cv = new int[reducedScope.length];

		// listPtr walks the protected (non-zero) cells in order, and every cell below
		// nextNonZeroFlatIndex is unprotected. Past the array's end the index is
		// Integer.MAX_VALUE, so a short or empty array leaves the remaining cells unprotected.
		int listPtr = 0;
		int nextNonZeroFlatIndex = Integer.MAX_VALUE;
		while(listPtr < pMapArray.length && pMapArray[listPtr] == 0) listPtr++;
		if (listPtr < pMapArray.length)
			nextNonZeroFlatIndex = listPtr;
		// Each unprotected cell flags its member in every dimension, and the loop stops once all
		// members are flagged. Example: members a,b by c,d with map 0,5,0,5 flag a and c, then b,
		// leaving d unflagged; the second dimension is reduced to c.
		for (int i=0; i<cubeScopeSize && count<memberSize; i++) {
			if (i<nextNonZeroFlatIndex) {
				denormalize(i, cv, dimCardinalities, dimMultipliers);
				for (int j=0; j<cv.length; j++) {
					int idx = memberOffset[j] + cv[j];
					if (memIdIndex[idx] == 0) {
						memIdIndex[idx] = 1;
						count++;
					}
				}
			} else {
				// Reaching a protected cell only advances the pointer to the next protected one;
				// the cell itself flags nothing.
				listPtr++;
				while(listPtr < pMapArray.length && pMapArray[listPtr] == 0) listPtr++;
				if (listPtr < pMapArray.length)
					nextNonZeroFlatIndex = listPtr;
				else 
					nextNonZeroFlatIndex = Integer.MAX_VALUE;
			}
		}
		if (log.isDebugEnabled())
			log.debug("getRequiredMembers(): resolve non zero cells");

		// Every member of every dimension occurs in some unprotected cell, so nothing can be
		// removed. An empty array tells callers there is no reduction.
		if (count == memberSize) { //all members are required
			if (log.isDebugEnabled())
				log.debug("getRequiredMembers(): All members are required");
			return new DimTypeMemberSelectorDTO[0];
		}

		// Only dimensions that lost members are rewritten. The kept members keep their selection
		// rules, or get SELF_ONLY when the selector had none.
		for (int i=0; i<reducedScope.length; i++) {
			List<MemberID> memIdList = new ArrayList<MemberID>(reducedScope[i].getMemberIds().length);
			List<Byte> memSelectRule = new ArrayList<Byte>(reducedScope[i].getMemberIds().length);
			byte[] msrs = reducedScope[i].getMemberSelectionRule();
			for (int j=0; j<reducedScope[i].getMemberIds().length; j++) {
				if (memIdIndex[memberOffset[i]+j] == 1) { //required member
					memIdList.add(reducedScope[i].getMemberIds()[j]);
					if (msrs == null) { //if no msr pass in, add the implicit one
						memSelectRule.add(DimTypeMemberSelectorDTO.SELF_ONLY);
					} else { //add the pass in one
						memSelectRule.add(msrs[j]);
					}
				}
			}
			if ((memIdList.size()) < reducedScope[i].getMemberIds().length) { //reduced
				MemberID[] memIds = memIdList.toArray(new MemberID[0]);
				reducedScope[i].setMemberIds(memIds);
				byte[] memRules = new byte[memSelectRule.size()];
				for (int j=0; j<memRules.length; j++) memRules[j] = memSelectRule.get(j);
				reducedScope[i].setMemberSelectionRule(memRules);
			}
		}
		if (log.isDebugEnabled()) {
			log.debug("getRequiredMembers(): Required members:\n");
			for (DimTypeMemberSelectorDTO dimTypeDto : cubeScope) {
				log.debug("Dim type id: " + dimTypeDto.getDimensionTypeId() + ":" + dimTypeDto.getSelector());
			}
		}
		if (log.isDebugEnabled())
			log.debug("End getRequiredMembersWithReducedScope()");
		return reducedScope;
	}

	/**
	 * Merges the reduction back into the full scope. An empty result keeps cubeScope as it is.
	 * Otherwise each reduced selector replaces the selector with the same dimension type, found in
	 * one forward pass because reduceScopeByRules keeps cubeScope's order.
	 */
	public DimTypeMemberSelectorDTO[] getRequiredMembers(
			DataProtectionQuery query, DimTypeMemberSelectorDTO[] cubeScope) {
		DimTypeMemberSelectorDTO[] reducedScope = getRequiredMembersWithReducedScope(query, cubeScope);
		if (reducedScope.length == 0) { //all members required
			return cubeScope;
		}
		// Equal length means no dimension was dropped, so the reduced array already stands for the
		// whole scope.
		if (reducedScope.length == cubeScope.length) { //no more members required
			return reducedScope;
		}
		int reducedScopeIdx = 0;
		for (int i=0; i<cubeScope.length && reducedScopeIdx < reducedScope.length; i++) {
			if (cubeScope[i].getDimensionTypeId().intValue() == reducedScope[reducedScopeIdx].getDimensionTypeId().intValue()) {
				cubeScope[i] = reducedScope[reducedScopeIdx++];
			}
		}
		if (log.isDebugEnabled())
			log.debug("End getRequiredMembers()");
		return cubeScope;
	}
	
	/**
	 * Builds one selector per slicer, row, column and write-default dimension type and resolves
	 * each through its hierarchy. Members are then sorted by id and selectors by dimension type
	 * id, so the scope layout does not depend on axis placement.
	 */
	private DimTypeMemberSelectorDTO[] getScope(VCubeID vCubeId, SliceDescriptor slice, SingleDimAxis[] navigableSlicerMembers, boolean limitToCurrentSlice) {
		List<VCubeHierarchy> hierarchies = VCubeHierarchyFactory.getInstance().find(vCubeId);
		Map<DimensionID, VCubeHierarchy> dimToDtoMap = new HashMap<DimensionID, VCubeHierarchy>(hierarchies.size());
		Map<DimensionTypeID, VCubeHierarchy> dimTypeToDtoMap = new HashMap<DimensionTypeID, VCubeHierarchy>(hierarchies.size());
		for (VCubeHierarchy hie : hierarchies) {
			dimToDtoMap.put(new DimensionID(hie.getDimensionId()), hie);
			dimTypeToDtoMap.put(new DimensionTypeID(hie.getDimTypeId()), hie);
		}
		AxisDescriptor rows = slice.getRows();
		AxisDescriptor cols = slice.getColumns();
		int[] rowDTIds = rows.getDimTypeIds();
		int[][] rowMemIds = rows.getMemberIds();
		int[] colDTIds = cols.getDimTypeIds();
		int[][] colMemIds = cols.getMemberIds();
		AxisDescriptor defs = slice.getWriteDefaults();
		int defSize = defs == null ? 0 : defs.getDimTypeIds().length;
		int i = 0;
		AxisDescriptor slicers = slice.getSlicers();
		int[] dimTypeIds = slicers.getDimTypeIds();
		if (dimTypeIds == null) {
			dimTypeIds = new int[0];
		}
		// The array holds slicers, rows, columns and write defaults in that order until the final
		// sort.
		DimTypeMemberSelectorDTO[] selectors = new DimTypeMemberSelectorDTO[dimTypeIds.length + rowDTIds.length + colDTIds.length + defSize];
		// With limitToCurrentSlice false, a slicer takes every member of the navigable axis on the
		// same dimension type. Otherwise, or when no navigable axis matches, it takes the first
		// member of the current slicer.
		for (int idx = 0; idx < dimTypeIds.length; idx++) {
			MemberID[] memIds = null;
			for (SingleDimAxis sda : navigableSlicerMembers) {
				VCubeHierarchy hie = dimToDtoMap.get(new DimensionID(sda.getDimensionID()));
				if (hie.getDimTypeId() != dimTypeIds[idx])
					continue;  // only copy those that are in the current slice is set
				if (!limitToCurrentSlice) {
					memIds = new MemberID[sda.getMemberIDs().length];
					for (int j = 0; j < memIds.length; j++) {
						memIds[j] = new MemberID(sda.getMemberIDs()[j]);
					}
				}
				break;
			}
			if (memIds == null) {
				memIds = new MemberID[1];
				memIds[0] = slicers.getMemberIDs()[idx][0];
			}
			byte[] selRules = new byte[memIds.length];
			Arrays.fill(selRules, DimTypeMemberSelectorDTO.SELF_ONLY);
			selectors[i] = new DimTypeMemberSelectorDTO();
			selectors[i].setDimensionTypeId(new DimensionTypeID(dimTypeIds[idx]));
			selectors[i].setMemberIds(memIds);
			selectors[i].setMemberSelectionRule(selRules);
			i++;
		}
		
		for (int j = 0; j < rowDTIds.length; j++) {
			MemberID[] memIds = new MemberID[rowMemIds[j].length];
			byte[] selRules = new byte[memIds.length];
			Arrays.fill(selRules, DimTypeMemberSelectorDTO.SELF_ONLY);
			for (int k = 0; k < memIds.length; k++) {
				memIds[k] = new MemberID(rowMemIds[j][k]);
			}
			selectors[i] = new DimTypeMemberSelectorDTO();
			selectors[i].setDimensionTypeId(new DimensionTypeID(rowDTIds[j]));
			selectors[i].setMemberIds(memIds);
			selectors[i].setMemberSelectionRule(selRules);
			i++;
		}
		for (int j = 0; j < colDTIds.length; j++) {
			MemberID[] memIds = new MemberID[colMemIds[j].length];
			byte[] selRules = new byte[memIds.length];
			Arrays.fill(selRules, DimTypeMemberSelectorDTO.SELF_ONLY);
			for (int k = 0; k < memIds.length; k++) {
				memIds[k] = new MemberID(colMemIds[j][k]);
			}
			selectors[i] = new DimTypeMemberSelectorDTO();
			selectors[i].setDimensionTypeId(new DimensionTypeID(colDTIds[j]));
			selectors[i].setMemberIds(memIds);
			selectors[i].setMemberSelectionRule(selRules);
			i++;
		}
		if (defs != null) {
			int[] defDTIds = defs.getDimTypeIds();
			int[][] defMemIds = defs.getMemberIds();
			for (int j = 0; j < defDTIds.length; j++) {
				MemberID[] memIds = new MemberID[defMemIds[j].length];
				byte[] selRules = new byte[memIds.length];
				Arrays.fill(selRules, DimTypeMemberSelectorDTO.SELF_ONLY);
				for (int k = 0; k < memIds.length; k++) {
					memIds[k] = new MemberID(defMemIds[j][k]);
				}
				selectors[i] = new DimTypeMemberSelectorDTO();
				selectors[i].setDimensionTypeId(new DimensionTypeID(defDTIds[j]));
				selectors[i].setMemberIds(memIds);
				selectors[i].setMemberSelectionRule(selRules);
				i++;
			}
		}

		Map<HierarchyID, FastRelationshipTree> nonVCTreeCache = new HashMap<HierarchyID, FastRelationshipTree>();
		Map<HierarchyID, FastRelationshipTree> vcTreeCache = new HashMap<HierarchyID, FastRelationshipTree>();
		// Each selector is resolved with VC members included. When the resolved set's size differs
		// from the given member count, the selector is replaced by the resolved members, all with
		// SELF_ONLY.
		for (DimTypeMemberSelectorDTO selector : selectors) {
			MemberSelectionHierarchyRule mshr = new MemberSelectionHierarchyRule();
			// Covert the selection rules to an MSHR
			int[] memIds = new int[selector.getMemberIds().length];
			int[] sels = new int[memIds.length];
			for (int j = 0; j < memIds.length; j++) {
				memIds[j] = selector.getMemberIds()[j].getId();
				sels[j] = selector.getMemberSelectionRule()[j];
			}
			mshr.setDimensionTypeID(selector.getDimensionTypeId().intValue());
			mshr.setMemberIds(memIds);
			mshr.setMemberSelectionRuleTypes(sels);
			mshr.setIncludeVCs(true);
			VCubeHierarchy hie = dimTypeToDtoMap.get(selector.getDimensionTypeId());
			Set<MemberID> mIds = findMemberIdSet(new HierarchyID(hie.getHierarchyId()), mshr, hie.getAsOf(), false, nonVCTreeCache, vcTreeCache);
			if (mIds.size() != selector.getMemberIds().length) {
				MemberID[] memberIds = new MemberID[mIds.size()];
				selector.setMemberIds(mIds.toArray(new MemberID[0]));
				byte[] ss = new byte[memberIds.length];
				Arrays.fill(ss, DimTypeMemberSelectorDTO.SELF_ONLY);
				selector.setMemberSelectionRule(ss);
			}
			// Sorting by member id fixes each member's rank, which is its cell coordinate in the
			// protection map.
			sortMemberMSR(selector); //sort the set of members to get the right ranking on them
		}
		// Sorting by dimension type id makes the selector order, and so the cell layout,
		// independent of which axis each dimension sits on.
		Arrays.sort(selectors, new Comparator() {
			@Override
			public int compare(Object o1, Object o2) {
				DimTypeMemberSelectorDTO s1 = (DimTypeMemberSelectorDTO)o1;
				DimTypeMemberSelectorDTO s2 = (DimTypeMemberSelectorDTO)o2;
				return s1.getDimensionTypeId().compareTo(s2.getDimensionTypeId());
			}
		});
		return selectors;
	}
	/**
	 * Computes row-major strides from the right: the last dimension's multiplier is 1, and each
	 * earlier one is the next dimension's cardinality times its multiplier. Returns the total cell
	 * count, or 0 when there are no dimensions. Example: 2, 3 and 4 give multipliers 12, 4 and 1
	 * and a size of 24.
	 */
	public static int setCardinalities(int[] dimCardinalities, int[] dimMultipliers) {

		if (log.isDebugEnabled()) {
			StringBuilder sb = new StringBuilder();
			long scopeSize = 1L;
			for (int i = dimCardinalities.length - 1; i >= 0; i--) {
				sb.append(dimCardinalities[i]);
				if (i > 0)
					sb.append(" X ");
				scopeSize *= dimCardinalities[i];
			}
			log.debug("Cardinalities of dimensions: " + sb.toString());
			log.debug("Scope size: " + scopeSize);
		}

		// Products are taken in long and checked before narrowing, so a scope larger than
		// Integer.MAX_VALUE cells throws QuerySizeExceededRuntimeException instead of wrapping.
		long size = 1L;
		for (int i = dimCardinalities.length - 1; i >= 0; i--) {

			size = (i == dimCardinalities.length - 1) ? 1 : ((long) dimCardinalities[i + 1] * (long) dimMultipliers[i + 1]);

			checkSize(size);

			dimMultipliers[i] = (int) size;
		}

		// After the loop, size holds the first dimension's multiplier; multiplied by its
		// cardinality it gives the full size.
		if (dimCardinalities.length > 0) {
			size *= dimCardinalities[0];

			checkSize(size);

			if (log.isDebugEnabled()) {
				log.debug("setCardinalities(): Cube size: " + size);
			}
			return (int) size;
		} else {
			return 0;
		}
	}

	private static void checkSize(long size) {
		if (size > Integer.MAX_VALUE) {
			throw new QuerySizeExceededRuntimeException("Cube size of " + size + " exceeds " + Integer.MAX_VALUE, size, Integer.MAX_VALUE);
		}
	}

	/**
	 * The flat index is the sum of each coordinate times its multiplier, with every coordinate
	 * checked against its cardinality. Example: coordinates 1, 2 and 3 with multipliers 12, 4 and
	 * 1 give 23.
	 */
	private int normalize(int[] cv, int[] dimCardinalities, int[] dimMultipliers) {
		int flatIndex;

		if (dimCardinalities.length == 0) {
			throw new ArrayIndexOutOfBoundsException("CubeScope initialized with no dimension info; abort");
		}

		flatIndex = 0;

		for (int i = 0; i < dimCardinalities.length; i++) {

			if (cv[i] < 0 || cv[i] >= dimCardinalities[i]) {
				throw new ArrayIndexOutOfBoundsException("Dimension " + i + " request " + cv[i] + " out of range 0.." + (dimCardinalities[i] - 1));
			}

			flatIndex += (cv[i] * dimMultipliers[i]);
		}

		return flatIndex;
	}

	/**
	 * Inverse of normalize: divides by each multiplier from the first dimension on and carries the
	 * remainder. Example: 23 with multipliers 12, 4 and 1 gives 1, then 11 gives 2, then 3 gives
	 * 3. No range check is done.
	 */
	private void denormalize(int offset, int[] cv, int[] dimCardinalities, int[] dimMultipliers) {

		for (int i = 0; i < dimCardinalities.length; i++) {
			int dimOffset = offset / dimMultipliers[i];
			offset -= (dimOffset * dimMultipliers[i]);
			cv[i] = dimOffset;
		}
	}

	/**
	 * Turns one rule into a member list per scope dimension, each list holding scope members in
	 * scope order, and fills ranks with their positions. Dimensions the rule does not name take
	 * the full scope member list. Returns null when the rule cannot hit any scope cell.
	 */
	private MemberID[][] flattenSelector(
			DimTypeMemberSelectorDTO[] cubeScope, 
			Map<DimensionTypeID, Set<MemberID>> expandedScope,
			CellProtectionRuleDTO rule, 
			Set<MemberID>[] memberInScope, 
			Map<DimensionTypeID, VCubeHierarchy> idToHierarchyMap,
			Map<MemberID, Integer>[] memberRankMaps,
			int[][] ranks,
			boolean isRollupsWriteable, 
			Map<HierarchyID, FastRelationshipTree> nonVCTreeCache,
			Map<HierarchyID, FastRelationshipTree> vcTreeCache) {
		if (log.isDebugEnabled()) {
			log.debug("Flattern selectors for rule " + rule.getId());
		}
		// Scope positions keyed by dimension type let the rule's selectors, which may come in any
		// order, be placed into the right slot.
		Map<DimensionTypeID, Integer> dimTypeToIndex = new HashMap<DimensionTypeID, Integer>(cubeScope.length);
		for (int i = 0; i < cubeScope.length; i++) {
			dimTypeToIndex.put(cubeScope[i].getDimensionTypeId(), i);
		}
		MemberID[][] returnMemIds = new MemberID[cubeScope.length][];
		Set<MemberID> memberSet = new HashSet<MemberID>();
		DimTypeMemberSelectorDTO[] selectors = rule.getDimTypeMemberSelectors();
		// A rule with more selectors than the scope has dimensions cannot be placed and is skipped
		// with a warning.
		if (cubeScope.length < selectors.length) {
			log.warn("Cell protection rule has more dimensions than scope, skip");
			return null;
		}

		VCubeHierarchy hier;
		for (int i = 0; i < selectors.length; i++) {
			hier = idToHierarchyMap.get(selectors[i].getDimensionTypeId());
			Integer idxInteger = dimTypeToIndex.get(selectors[i].getDimensionTypeId());
			// A rule naming a dimension type outside the scope is skipped entirely; it is not
			// applied to the other dimensions.
			if (idxInteger == null) {
				log.warn("Dim type " + selectors[i].getDimensionTypeId() + " is in rule but not in scope");
				return null;
			}
			int returnArrayIdx = idxInteger.intValue();
			memberSet.clear();
			MemberID[] memIds = selectors[i].getMemberIds();
			boolean noMemberInExpandedScope = true;
			// A rule member counts if it is a scope member, an ancestor of one, or the wildcard.
			// With no expanded set for the type, the rule is rejected at once.
			Set<MemberID> expandedScopeSet = expandedScope.get(selectors[i].getDimensionTypeId());
			if (expandedScopeSet != null && expandedScopeSet.size() > 0) { //check if the rule has any members in the expanded scope 
				for (MemberID memId : memIds) {
					if (expandedScopeSet.contains(memId) || memId.intValue() == MemberID.WILDCARD.intValue()) {
						noMemberInExpandedScope = false;
						break;
					}
				}
			}
			if (noMemberInExpandedScope) {
				return null; // no member in expanded scope. no further check
			}
			byte[] selRules = selectors[i].getMemberSelectionRule();
			if (hier == null) {
				selRules = null; // these are for units. The unit is not in the scope. We will be doing nothing with it
			}

			// Without selection rules, the given ids are simply intersected with the resolved
			// scope set.
			if (selRules == null || selRules.length == 0) { // no MSRs; simple intersection
				for (int j = 0; j < memIds.length; j++) {
					if (memberInScope[returnArrayIdx].contains(memIds[j])) {
						memberSet.add(memIds[j]);
					}
				}
			} else { 
				// A single wildcard member stands for every member of the hierarchy at its as-of
				// time, again limited to the scope set.
				if (memIds.length == 1 && memIds[0].intValue() == MemberID.WILDCARD.intValue()) { //do wildcard
					HierarchyMember[] hierMbrs = hierMbrFactory.find(new HierarchyID(hier.getHierarchyId()), getTimestamp(hier.getAsOf()));
					for (HierarchyMember mbr : hierMbrs) {
						MemberID mId = new MemberID(mbr.getId());
						if (memberInScope[returnArrayIdx].contains(mId)) {
							memberSet.add(mId);
						}
					}
				} else {
					int[] msrMbrIds = new int[memIds.length];
					int[] msrTypes = new int[memIds.length];
					for (int j = 0; j < memIds.length; j++) {
						msrMbrIds[j] = memIds[j].intValue();
						msrTypes[j] = selRules[j];
					}
					// Convert the rule to an MSHR
					MemberSelectionHierarchyRule mshr = new MemberSelectionHierarchyRule(selectors[i].getDimensionTypeId().intValue(), true);
					//include VC and parent variants when the rule level has VC or member roll-up bits
					boolean includeVCOrParent = (rule.getLevel() & 0x1007) != 0;
					mshr.setMemberIds(msrMbrIds);
					mshr.setMemberSelectionRuleTypes(msrTypes);
					mshr.setIncludeVCs(true);
					if (log.isDebugEnabled()) {
						log.debug("Find members by MSR");
					}
					Set<MemberID> mIds = findMemberIdSet(new HierarchyID(hier.getHierarchyId()), mshr, hier.getAsOf(), includeVCOrParent, nonVCTreeCache, vcTreeCache);
					if (log.isDebugEnabled()) {
						log.debug("Found members by MSR, size " + mIds.size());
					}
					memberSet.addAll(mIds);
				}
			}

			// An empty resolution on any rule dimension means no cell matches, so the whole rule
			// is skipped.
			if (memberSet.size() == 0) {
				if (log.isDebugEnabled()) {
					log.debug("Rule " + rule.getId() + ": DimTypeId " + selectors[i].getDimensionTypeId() + " has no members" );
				}
				return null;
			}

			// The resolved set is filtered through the scope's member array. The list then follows
			// scope order and every member has a rank; members outside the scope are dropped here.
			List<MemberID> mIds = new ArrayList<MemberID>(memberSet.size());
			MemberID[] scopeMemIds = cubeScope[returnArrayIdx].getMemberIds();
			for (int l = 0; l < scopeMemIds.length; l++) {
				if (memberSet.contains(scopeMemIds[l])) {
					mIds.add(scopeMemIds[l]);
				}
			}
			if (mIds.size() == 0) {
				if (log.isDebugEnabled()) {
					log.debug("Rule " + rule.getId() + ": DimTypeId " + selectors[i].getDimensionTypeId() + " has no members in scope");
				}
				return null;
			}
			returnMemIds[returnArrayIdx] = mIds.toArray(new MemberID[mIds.size()]);
		}
		// Dimensions the rule leaves open get the full scope list, so every crossing with them is
		// covered.
		for (int i = 0; i < returnMemIds.length; i++) {
			if (returnMemIds[i] == null)
				returnMemIds[i] = cubeScope[i].getMemberIds();
			ranks[i] = new int[returnMemIds[i].length];
			for (int j = 0; j < returnMemIds[i].length; j++) {
				// The rank lookup succeeds for every member because all lists were built from the
				// scope arrays. A member listed twice in a scope array maps to its last position.
				ranks[i][j] = memberRankMaps[i].get(returnMemIds[i][j]).intValue();
			}
		}
		if (log.isDebugEnabled()) {
			log.debug("Finishing flatterning selectors");
			for (int i = 0; i < ranks.length; i++) {
				StringBuilder sb = new StringBuilder();
				sb.append("DimTypeId: ").append(cubeScope[i].getDimensionTypeId()).append(": ");
				int j;
				for (j = 0; j < ranks[i].length - 1; j++) {
					sb.append(ranks[i][j]).append(',');
				}
				sb.append(ranks[i][j]);
				log.debug(sb.toString());
			}
		}
		return returnMemIds;
	}

	/**
	 * Resolves a member selection rule to member ids. When every rule type is INCLUDE_SELF, the
	 * ids are taken as given and no tree is needed. Otherwise the hierarchy tree, or its VC
	 * variant, comes from the per-call caches, and the member rules and property filters are
	 * applied to it.
	 */
	private Set<MemberID> findMemberIdSet(
			HierarchyID hierId, 
			MemberSelectionHierarchyRule hierRule, 
			Timestamp asOf, 
			boolean includeVCOrParent,
			Map<HierarchyID, FastRelationshipTree> nonVCTreeCache,
			Map<HierarchyID, FastRelationshipTree> vcTreeCache) {
		asOf = getTimestamp(asOf);
		if (hierRule.getMemberSelectionRuleTypes() != null) {
			short self = MemberSelectionRuleType.INCLUDE_SELF.getValue();
			boolean allSelf = true;
			for (int i = 0; i < hierRule.getMemberSelectionRuleTypes().length; i++) {
				if (hierRule.getMemberSelectionRuleTypes()[i] != self) {
					allSelf = false;
					break;
				}
			}
			if (allSelf) {
				HierarchyMember[] hms = HierarchyMemberFactory.getInstance().find(hierId, asOf);
				// Every parent id in the hierarchy is a non-leaf member. Only such positive ids
				// get their true-flagged variant, while negative ids get a false-flagged variant.
				Set<MemberID> nonLeafMemberIds = new HashSet<MemberID>(hms.length);
				for (HierarchyMember hm : hms) {
					nonLeafMemberIds.add(new MemberID(hm.getParentId()));
				}
				int[] memberIds = hierRule.getMemberIds();
				Set<MemberID> mbrIds = new HashSet<MemberID>(memberIds.length * 2);
				for (int memId : memberIds) {
					MemberID mId = new MemberID(memId);
					mbrIds.add(mId);
					if (includeVCOrParent) { // protect prefix and VC versions
						if (memId > 0) {
							if (nonLeafMemberIds.contains(mId)) {
								mbrIds.add(new MemberID(memId, true));
							}
						} else {
							mbrIds.add(new MemberID(memId, false)); 
						}
					}
				}
				return mbrIds;
			}
		}
		// Trees are cached per hierarchy id only, so the as-of time matters only on the first
		// fetch for that id while the caches live.
		FastRelationshipTree tree = nonVCTreeCache.get(hierId);
		if (tree == null) {
			tree = hierTreeFactory.getFRT(hierId, asOf);
			nonVCTreeCache.put(hierId, tree);
		}
		// The VC tree is a copy with a child -id under every positive non-leaf id, so selection
		// rules can reach VC members. It is built once per hierarchy and cached apart from the
		// plain tree.
		if (hierRule.isIncludeVCs()) {
			FastRelationshipTree vcTree = vcTreeCache.get(hierId);
			if (vcTree == null) {
				int[] treeMbrIds = tree.getPreOrderArray();
				vcTree = tree.copy();
				for (int id : treeMbrIds) {
					if (id > 0 && !tree.isLeaf(id)) {
						vcTree.addChild(-id, id);
					}
				}
				vcTreeCache.put(hierId, vcTree);
			}
			tree = vcTree;
		}
		Set<MemberID> mbrIds = null;
		int[] msrMbrIds = hierRule.getMemberIds();
		HierarchyTree hierTree = new HierarchyTree(tree);
		// An empty member list selects the whole tree in pre-order.
		if (msrMbrIds == null || msrMbrIds.length == 0) {
			mbrIds = new HashSet<MemberID>(tree.size());
			int[] treeMbrIds = tree.getPreOrderArray();
			for(int id : treeMbrIds) {
				mbrIds.add(new MemberID(id));
			}
		} else {
			int[] msrTypes = hierRule.getMemberSelectionRuleTypes();
			mbrIds = MemberSelectionRuleFactory.getInstance().applyMemberRules(msrMbrIds, msrTypes, hierTree);
		}
		MemberPropertyFilterRule[] mpfRules = hierRule.getMemberPropertyFilterRules();
		mbrIds = MemberSelectionRuleFactory.getInstance().applyMemberPropertyFilterRules(mpfRules, mbrIds, hierId, asOf);
		List<MemberID> implicitMembers = null;
		// Each VC member adds its positive counterpart, and each non-leaf member adds its
		// true-flagged variant, so a rule on one also covers the other.
		if (includeVCOrParent) { // protect prefix and VC versions
			Iterator<MemberID> itr = mbrIds.iterator();
			while (itr.hasNext()) {
				MemberID m = itr.next();
				if (m.isVC()) {
					if (implicitMembers == null)
						implicitMembers = new ArrayList<MemberID>();
					implicitMembers.add(new MemberID(Math.abs(m.getId())));
				} else if (!tree.isLeaf(m.intValue())) {
					if (implicitMembers == null)
						implicitMembers = new ArrayList<MemberID>();
					implicitMembers.add(new MemberID(m.getId(), true));
				}
			}
			if (implicitMembers != null && implicitMembers.size() > 0) {
				mbrIds.addAll(implicitMembers);
			}
		}
		return mbrIds;
	}


	/**
	 * Resolves every scope selector to a member set in selector order. The first empty set makes
	 * the whole result null, which getProtectedCells treats as nothing to protect. The expanded
	 * scope, when requested, is built alongside.
	 */
	private Set<MemberID>[] createScope(
			DimTypeMemberSelectorDTO[] selectors, 
			Map<DimensionTypeID, VCubeHierarchy> idToHierarchyMap,
			Map<DimensionTypeID, Set<MemberID>> expandedScope,
			Map<HierarchyID, FastRelationshipTree> nonVCTreeCache,
			Map<HierarchyID, FastRelationshipTree> vcTreeCache) {
		Set<MemberID>[] memberSet = new Set[selectors.length];
		for (int i = 0; i < selectors.length; i++) {
			memberSet[i] = resolveMSRs(selectors[i], idToHierarchyMap, nonVCTreeCache, vcTreeCache);
			if (memberSet[i].size() == 0) {
				return null;
			}
			if (expandedScope != null) {
				DimensionTypeID dimTypeId = selectors[i].getDimensionTypeId();
				if (log.isDebugEnabled()) {
					log.debug("Creating expanded scope for dim type " + dimTypeId);
				}
				getExpandedScope(expandedScope, dimTypeId, idToHierarchyMap.get(dimTypeId), memberSet[i]);
				if (log.isDebugEnabled()) {
					log.debug("Done expanded scope for dim type " + dimTypeId
							+ ", scope size: " + memberSet[i].size() 
							+ ", expanded scope size: " + expandedScope.size());
				}
			}
		}
		return memberSet;
	}

	/**
	 * Adds each scope member and all its ancestors, using the tree at the current time. A negative
	 * member also adds its positive counterpart with a false flag and climbs from that id. The
	 * climb stops at the root, where getParent returns -1, or at the first ancestor already
	 * present, whose own ancestors were added before. Example: for siblings 5 and 6 under 2 under
	 * 1, member 5 adds 2 and 1, and member 6 stops at 2.
	 */
	private Set<MemberID> getExpandedScope(
			Map<DimensionTypeID, Set<MemberID>> expandedScope,
			DimensionTypeID dimTypeId,
			VCubeHierarchy hier,
			Set<MemberID> scopeMemberIds) {
		Set<MemberID> expandedScopeMemberIds = new HashSet<MemberID>(scopeMemberIds.size() << 1);
		expandedScope.put(dimTypeId, expandedScopeMemberIds);
		FastRelationshipTree tree = hierTreeFactory.getFRT(new HierarchyID(hier.getHierarchyId()), Now.getTimestamp());
		for (MemberID memId : scopeMemberIds) {
			expandedScopeMemberIds.add(memId);
			int tempMemId = memId.intValue();
			if (memId.intValue() < 0) {
				tempMemId = Math.abs(memId.intValue());
				expandedScopeMemberIds.add(new MemberID(tempMemId, false));
			}
			while((tempMemId = tree.getParent(tempMemId)) != -1) {
				boolean isNew = expandedScopeMemberIds.add(new MemberID(tempMemId));
				if (!isNew) { //already done the cascade
					break;
				}
			}
		}
		return expandedScopeMemberIds;
	}

	/**
	 * Same resolution as in flattenSelector, but without intersecting with a scope and without VC
	 * or parent variants. A dimension type without a cube hierarchy keeps its members as given.
	 */
	private Set<MemberID> resolveMSRs(
			DimTypeMemberSelectorDTO selector,
			Map<DimensionTypeID, VCubeHierarchy> idToHierarchyMap,
			Map<HierarchyID, FastRelationshipTree> nonVCTreeCache,
			Map<HierarchyID, FastRelationshipTree> vcTreeCache) {
		MemberID[] memIds = selector.getMemberIds();
		byte[] selRules = selector.getMemberSelectionRule();

		Set<MemberID> memberSet = new HashSet<MemberID>(memIds.length);
		DimensionTypeID dimTypeId = selector.getDimensionTypeId();
		VCubeHierarchy hier = idToHierarchyMap.get(dimTypeId);
		if (hier == null) { //no hierarchy in the cube; take the members as given
			selRules = null;
		}
		if (selRules == null || selRules.length == 0) { // no MSRs; take the members as given
			for (int j = 0; j < memIds.length; j++) {
				memberSet.add(memIds[j]);
			}
		} else {
			if (memIds.length == 1 && memIds[0].intValue() == MemberID.WILDCARD.intValue()) { //do wildcard to get all members 
				HierarchyMember[] hierMbrs = hierMbrFactory.find(new HierarchyID(hier.getHierarchyId()), getTimestamp(hier.getAsOf()));
				for (HierarchyMember mbr : hierMbrs) {
					memberSet.add(new MemberID(mbr.getId()));
				}
			} else {
				int[] msrMbrIds = new int[memIds.length];
				int[] msrTypes = new int[memIds.length];
				for (int j = 0; j < memIds.length; j++) {
					msrMbrIds[j] = memIds[j].intValue();
					msrTypes[j] = selRules[j];
				}
				// Convert the rule to an MSHR
				MemberSelectionHierarchyRule mshr = new MemberSelectionHierarchyRule(selector.getDimensionTypeId().intValue(), true);
				mshr.setMemberIds(msrMbrIds);
				mshr.setMemberSelectionRuleTypes(msrTypes);

				Set<MemberID> mIds = findMemberIdSet(new HierarchyID(hier.getHierarchyId()), mshr, hier.getAsOf(), false, nonVCTreeCache, vcTreeCache);
				memberSet.addAll(mIds);
			}
		} 
		return memberSet;
	}

	// Used to get the maps by which we figure out how to order the members with respect to their occurrence in the scope
	private Map<MemberID, Integer>[] getMemberRankMaps(DimTypeMemberSelectorDTO[] scope) {
		// Map values are positions in the selector's member array, the coordinates normalize works
		// with. A member repeated in the array keeps its last position.
		Map<MemberID, Integer>[] maps = new Map[scope.length];
		for (int i = 0; i < scope.length; i++) {
			MemberID[] memIds = scope[i].getMemberIds();
			maps[i] = new HashMap<MemberID, Integer>(memIds.length);
			for (int j = 0; j < memIds.length; j++) {
				maps[i].put(memIds[j], j);
			}
		}
		return maps;
	}
	
	/**
	 * Parses rules from a string in which ';' separates rules, ',' separates selectors, and each
	 * selector is dimTypeId:memberId. Every rule gets level 64 (0x40, the bit processFMCs checks)
	 * and rule type 0, so it sets bits. Example: "3:10,5:-20;3:11" gives two rules, the first
	 * holding a true-flagged member -20. A token without ':' throws ODCSRuntimeException, and
	 * non-numeric ids throw NumberFormatException.
	 */
	private CellProtectionRuleDTO[] parseFMCs(String fmc, VCubeID vcubeId) {
		StringTokenizer st = new StringTokenizer(fmc, ";");
		int ruleCount = st.countTokens();
		CellProtectionRuleDTO[] rules = new CellProtectionRuleDTO[ruleCount];
		int i = 0;
		while (st.hasMoreTokens()) {
			String rule = st.nextToken();
			rules[i] = new CellProtectionRuleDTO();
			rules[i].setLevel(64);
			rules[i].setVcubeId(vcubeId);
			rules[i].setRuleType(0);
			StringTokenizer st1 = new StringTokenizer(rule, ",");
			DimTypeMemberSelectorDTO[] selectors = new DimTypeMemberSelectorDTO[st1.countTokens()];
			rules[i].setDimTypeMemberSelectors(selectors);
			int j = 0;
			while (st1.hasMoreTokens()) {
				String dtm = st1.nextToken();
				int idx = dtm.indexOf(':');
				if (idx < 0) {
					throw new ODCSRuntimeException("Invalid FMC rule string " + fmc);
				}
				String dtIdStr = dtm.substring(0, idx);
				String mIdStr = dtm.substring(idx+1);
				DimTypeMemberSelectorDTO selector = new DimTypeMemberSelectorDTO();
				selector.setDimensionTypeId(new DimensionTypeID(Integer.parseInt(dtIdStr)));
				int memId = Integer.parseInt(mIdStr);
				if (memId < 0) { 
					selector.setMemberIds(new MemberID[]{new MemberID(memId, true)});
				} else {
					selector.setMemberIds(new MemberID[]{new MemberID(memId)});
				}
				selector.setMemberSelectionRule(new byte[]{DimTypeMemberSelectorDTO.SELF_ONLY});
				selectors[j] = selector;
				j++;
			}
			i++;
		}
		return rules;
	}

	/**
	 * True when any selector of the rule is on one of the given dimension types.
	 */
	private boolean containSCFDimType(CellProtectionRuleDTO rule, DimensionTypeID[] dimTypeIds) {
		for (DimTypeMemberSelectorDTO dtms : rule.getDimTypeMemberSelectors()) {
			for (int i=0;i<dimTypeIds.length; i++) {
				if (dtms.getDimensionTypeId().intValue() == dimTypeIds[i].intValue())
					return true;
			}
		}
		return false;
	}
	
	/**
	 * Returns the rules to apply and the member-in-range map per reconcile dimension type. Without
	 * reconcile dimensions, held rules (0x300 bits) are dropped and the map is empty. Otherwise a
	 * range rule at level 128 is built. Reconcile dimensions take their range members and the
	 * other dimensions take their leaf or VC scope members. Out-of-range held rules are then
	 * removed and the range rule is appended.
	 */
	private Object[] resolveReconciliationRules(DataProtectionQuery query, DimTypeMemberSelectorDTO[] cubeScope, CellProtectionRuleDTO[] rules, Map<DimensionTypeID, VCubeHierarchy> idToHierarchyMap) {
		Object[] returnObj = new Object[2];
		int[] reconcileDimTypeId = query.getReconcileDimTypeId(); 
		if (reconcileDimTypeId == null || reconcileDimTypeId.length == 0) {
			List<CellProtectionRuleDTO>remainingRules = new ArrayList<CellProtectionRuleDTO>(rules.length);
			for (int i=0; i<rules.length; i++) {
				if ((rules[i].getLevel() & 0x300) == 0)
					remainingRules.add(rules[i]);
			}
			if (remainingRules.size() != rules.length) {
				rules = remainingRules.toArray(new CellProtectionRuleDTO[0]);
			}
			returnObj[0] = rules;
			returnObj[1] =  new HashMap<DimensionTypeID, Map<Integer,Integer>>();
			return returnObj;
		}
		//test it out if the source dim type is a reconcile dimension
		L1: for (DimTypeMemberSelectorDTO dt : cubeScope) {
			// Only the first scope dimension with the SOURCE role is examined. If it is missing
			// from the reconcile list, it is appended with a max level of 1000000 so it rolls up
			// to its topmost parent. Both arrays are written back on the query and remain there
			// after this call.
			VCubeHierarchy vh = idToHierarchyMap.get(dt.getDimensionTypeId());
			if (vh != null) {
				DimensionType dimType = DimensionTypeFactory.getInstance().get(dt.getDimensionTypeId(), Now.getTimestamp());
				if (dimType.getRole() == DimensionTypeRole.SOURCE) {
					for (int j = 0; j<reconcileDimTypeId.length; j++) {
						if (reconcileDimTypeId[j] == dimType.getId()) {
							break L1;
						}
					}
					//source dim not in the reconcile dim list add to this list; otherwise not adding
					// reallocate the arrays to add this dim
					int [] tmp = new int[reconcileDimTypeId.length+1];
					System.arraycopy(reconcileDimTypeId,  0, tmp, 0, reconcileDimTypeId.length);
					reconcileDimTypeId = tmp;
					reconcileDimTypeId[reconcileDimTypeId.length-1] = dimType.getId();
					query.setReconcileDimTypeId(reconcileDimTypeId);
					int[] maxLevels = query.getReconcileHierarchyMaxLevel();
					tmp = new int[maxLevels.length+1];
					System.arraycopy(maxLevels, 0, tmp, 0, maxLevels.length);
					maxLevels = tmp;
					maxLevels[maxLevels.length-1] = 1000000; //rollup to topmost parent
					query.setReconcileHierarchyMaxLevel(maxLevels);
					if (log.isDebugEnabled()) {
						log.debug("Adding Source as reconciliation dimension");
					}
					break;
				}
			}
		}
		// Computed after the SOURCE dimension may have been added, so that dimension gets a range
		// too.
		Map<DimensionTypeID, Map<Integer, Integer>> memberInRangeMap  = getMemberInRange(query, cubeScope, idToHierarchyMap);
		CellProtectionRuleDTO rangeRuleDto = new CellProtectionRuleDTO();
		rangeRuleDto.setLevel(128);
		rangeRuleDto.setOrder(1);
		rangeRuleDto.setProtectType(0);
		rangeRuleDto.setTargetObjectId(query.getFormSetId());
		rangeRuleDto.setVcubeId(query.getVCubeId());
		// The selector array has one slot per scope dimension. Reconcile dimensions fill the first
		// slots, and the remaining scope dimensions follow through the shared index i.
		DimTypeMemberSelectorDTO[] selectors = new DimTypeMemberSelectorDTO[cubeScope.length];
		rangeRuleDto.setDimTypeMemberSelectors(selectors); 
		int i;
		// Every key of the range map becomes a member of the range rule, whatever level it rolled
		// up to.
		for (i=0; i<reconcileDimTypeId.length; i++) {
			DimensionTypeID dimTypeId = new DimensionTypeID(reconcileDimTypeId[i]);
			Map<Integer, Integer> rangeMemberIds = memberInRangeMap.get(dimTypeId);
			selectors[i] = new DimTypeMemberSelectorDTO();
			selectors[i].setDimensionTypeId(dimTypeId);
			MemberID[] memberIds = new MemberID[rangeMemberIds.size()];
			int j=0;
			for (Integer memberId : rangeMemberIds.keySet()) {
				memberIds[j++] = new MemberID(memberId);
			}
			selectors[i].setMemberIds(memberIds);
			byte[] msr = new byte[rangeMemberIds.size()];
			Arrays.fill(msr, DimTypeMemberSelectorDTO.SELF_ONLY);
			selectors[i].setMemberSelectionRule(msr);
		}
		Set<DimensionTypeID> allowNonLeafMemberInRange = null;
		int[] dtIds = query.getDimTypeIdsAllowNonLeafMemberInRange();
		if (dtIds != null) {
			allowNonLeafMemberInRange = new HashSet<DimensionTypeID>(dtIds.length);
			for (int j=0; j<dtIds.length; j++) {
				allowNonLeafMemberInRange.add(new DimensionTypeID(dtIds[j]));
			}
		}
		Map<HierarchyID, FastRelationshipTree> nonVCTreeCache = new HashMap<HierarchyID, FastRelationshipTree>();
		Map<HierarchyID, FastRelationshipTree> vcTreeCache = new HashMap<HierarchyID, FastRelationshipTree>();
		for (DimTypeMemberSelectorDTO cubeSelector : cubeScope) {
			int j=0;
			for (; j<reconcileDimTypeId.length; j++) {
				if (reconcileDimTypeId[j] == cubeSelector.getDimensionTypeId().intValue()) {
					break;
				}
			}
			// A scope dimension that is not reconciled is limited to its leaf members. Leaves are
			// computed relative to the query's hierarchy rule for that type (all hierarchy members
			// if the rule lists none) or, failing that, the scope members. VC members stay, and
			// dimension types allowed non-leaf members keep all their scope members.
			if (j==reconcileDimTypeId.length) { //cube dim not declared as reconciled dim
				DimensionTypeID dimTypeId = cubeSelector.getDimensionTypeId();
				VCubeHierarchy hier = idToHierarchyMap.get(dimTypeId);
				HierarchyID hierId = new HierarchyID(hier.getHierarchyId());
				HierarchyMember[] hms = HierarchyMemberFactory.getInstance().find(hierId, Now.getTimestamp());
				Set<MemberID> memberIdSet = null;
				if (query.getHierarchyRules() != null) {
					for (int k=0; k<query.getHierarchyRules().length; k++) {
						if (query.getHierarchyRules()[k].getDimensionTypeID() == dimTypeId.intValue()) {
							if (query.getHierarchyRules()[k].getMemberIds() == null ||
									query.getHierarchyRules()[k].getMemberIds().length == 0) {//all members of the hierarchy
								memberIdSet = new HashSet<MemberID>();
								for (HierarchyMember hm : hms) {
									memberIdSet.add(new MemberID(hm.getChildId()));
									memberIdSet.add(new MemberID(hm.getParentId()));
								}
							} else {
								memberIdSet = findMemberIdSet(hierId, query.getHierarchyRules()[k], hier.getAsOf(), false, nonVCTreeCache, vcTreeCache);
							}
							break;
						}
					}
				}
				if (memberIdSet == null || memberIdSet.size() == 0) { //use the scope members
					memberIdSet = new HashSet<MemberID>();
					for (MemberID memId : cubeSelector.getMemberIds()) {
						memberIdSet.add(memId);
					}
				}
				Set<MemberID> leafMemberSet = getLeafMembers(hms, memberIdSet);
				List<MemberID> memberToInclude = new ArrayList<MemberID>();
				for (MemberID memId : cubeSelector.getMemberIds()) {
					if (allowNonLeafMemberInRange != null && allowNonLeafMemberInRange.contains(dimTypeId)) {
						memberToInclude.add(memId);
					} else if (memId.isVC() || leafMemberSet.contains(memId)) {
						memberToInclude.add(memId);
					}
				}
				selectors[i] = new DimTypeMemberSelectorDTO();
				selectors[i].setDimensionTypeId(dimTypeId);
				MemberID[] memberIds = memberToInclude.toArray(new MemberID[0]);
				selectors[i].setMemberIds(memberIds);
				byte[] msr = new byte[memberIds.length];
				Arrays.fill(msr, DimTypeMemberSelectorDTO.SELF_ONLY);
				selectors[i++].setMemberSelectionRule(msr);
			}
		}
		List<CellProtectionRuleDTO> ruleList = null;
		// Held rules are filtered against the range map before the range rule is appended last.
		// With no rules, the range rule is the only one.
		if (rules != null && rules.length>0) {
			ruleList = removeOutOfRangeHeldCells(query, rules, memberInRangeMap);
			ruleList.add(rangeRuleDto);
			returnObj[0] = ruleList.toArray(new CellProtectionRuleDTO[0]);
		} else {
			returnObj[0] = new CellProtectionRuleDTO[] {rangeRuleDto};
		}
		returnObj[1] = memberInRangeMap;
		return returnObj;
	}
	
	/**
	 * For each reconcile dimension type, builds a map from member id to the level at which it
	 * rolls up. Candidates come from the query's hierarchy rule for the type, else from the scope
	 * members, and VC (negative) scope members are kept apart. reconcileMaxLevel is read in
	 * parallel with the reconcile type ids.
	 */
	private Map<DimensionTypeID, Map<Integer, Integer>> getMemberInRange(
			DataProtectionQuery query,
			DimTypeMemberSelectorDTO[] cubeScope,
			Map<DimensionTypeID, VCubeHierarchy> idToHierarchyMap) {
		if (log.isDebugEnabled()) {
			log.debug("Start getMemberInRange ... ");
		}
		int[] reconcileDimTypeId = query.getReconcileDimTypeId();
		int[] reconcileMaxLevel = query.getReconcileHierarchyMaxLevel();
		Map<DimensionTypeID, Map<Integer, Integer>> rangeMemberMap = new HashMap<DimensionTypeID, Map<Integer,Integer>>(reconcileDimTypeId.length);
		for (int i=0; i<reconcileDimTypeId.length; i++) {
			DimensionTypeID dimTypeId = new DimensionTypeID(reconcileDimTypeId[i]);
			if (log.isDebugEnabled())
				log.debug("In getMemberInRange, dimTypeId: " + dimTypeId);
			VCubeHierarchy vhDto = idToHierarchyMap.get(dimTypeId);
			HierarchyTree tree = hierarchyFinder.getTree(new HierarchyID(vhDto.getHierarchyId()), null);
			FastRelationshipTree frTree = tree.getTree();
			MemberSelectionHierarchyRule mshr = null;
			Integer[] memIds = null;
			Set<MemberID> vcInScope = null;
			Set<Integer> memberInScope = new HashSet<Integer>(); //member in the actual cube scope, no parent, vc or wildcards.
			if (query.getHierarchyRules() != null) {
				for (int j=0; j<query.getHierarchyRules().length; j++) {
					if (query.getHierarchyRules()[j].getDimensionTypeID() == reconcileDimTypeId[i]) {
						mshr = query.getHierarchyRules()[j];
						break;
					}
				}
			}
			Set<MemberID> memberSet = null;
			if (mshr != null) {
				memberSet = MemberSelectionRuleFactory.getInstance().getMembers(mshr, frTree, new HierarchyID(vhDto.getHierarchyId()), vhDto.getAsOf() == null ? Now.getTimestamp() : vhDto.getAsOf());
			}
			for (DimTypeMemberSelectorDTO selector : cubeScope) {
				if (selector.getDimensionTypeId().intValue() != reconcileDimTypeId[i])
					continue;
				if (memberSet == null) {
					memberSet = new HashSet<MemberID>(selector.getMemberIds().length);
					for (MemberID memId : selector.getMemberIds())
						memberSet.add(memId);
				}
				vcInScope = new HashSet<MemberID>(selector.getMemberIds().length);
				for (MemberID memId : selector.getMemberIds()) {
					if (memId.intValue() < 0) { //separate vc members and all members in scope
						vcInScope.add(memId);
					} else {
						memberInScope.add(memId.toInteger());
					}
				}
				// VC scope members always join the candidate set, even when it came from the
				// hierarchy rule.
				memberSet.addAll(vcInScope);
				break;
			}
			memIds = new Integer[memberSet.size()];
			int j=0;
			for (MemberID memId : memberSet) {
				memIds[j++] = memId.toInteger();
			}

			Map<Integer, Integer> rangeMemberIds = null; //result map
			if (memIds != null && memIds.length > 0) {
				// multiple top level nodes: include the complete sub tree under un-selected top level nodes
				Map<Integer, Integer> memberInRange = memberNotSelected(memIds, frTree);
				// roll up parents whose descendants are all in range, up to the max level
				rangeMemberIds = getRangeMembers(frTree, reconcileMaxLevel[i], memberSet, memberInRange);
				//keep only rolled up members that are in scope
				Iterator<Entry<Integer, Integer>> itr = rangeMemberIds.entrySet().iterator();
				// Entries marked -1 (never selected) and members outside the positive scope
				// members are removed, so a rolled-up parent that is not in scope is dropped too.
				while(itr.hasNext()) {
					Entry<Integer, Integer> entry = itr.next();
					if (entry.getValue().intValue() != -1 && memberInScope.contains(entry.getKey())) //rolled up level member in scope
						continue;
					itr.remove();
				}
				if (vcInScope != null) {
					for (MemberID vc : vcInScope) { //add back the VC member in scope in case the VC member has not been added above
						rangeMemberIds.put(vc.toInteger(), Integer.valueOf(0));
					}
				}
				// VC scope members and negative candidates are put back with level 0 after the
				// filter, which would otherwise remove them.
				for (j = 0; j < memIds.length; j++) { //add back negative member ids
					if (memIds[j].intValue() < 0) {
						rangeMemberIds.put(memIds[j], 0);
					}
				}
			} else {
				rangeMemberIds = new HashMap<Integer, Integer>(); //size 0 map
			}
			rangeMemberMap.put(dimTypeId, rangeMemberIds);
		}
		if (log.isDebugEnabled()) {
			log.debug("End getMemberInRange ... ");
		}
		return rangeMemberMap;
	}

	/**
	 * When the selection does not cover the whole tree, every top-level node and descendant that
	 * was not selected is put in the map with -1, so getRangeMembers treats it as already in
	 * range. If the sizes match, the map starts empty.
	 */
	private Map<Integer, Integer> memberNotSelected(Integer[] memIds, FastRelationshipTree frTree) {
		Map<Integer, Integer> memberInRange = new HashMap<Integer, Integer>();
		if (frTree.size() != memIds.length) { // multiple top levels
			Set<Integer> memberSelected = new HashSet<Integer>(memIds.length);
			for (Integer memId : memIds)
				memberSelected.add(memId);
			Iterator<Integer> itr = frTree.getChildren();
			while (itr.hasNext()) {
				Integer root = itr.next();
				if (!memberSelected.contains(root))
					memberInRange.put(root, -1);
				Iterator<Integer> branchItr = frTree.getDescendants(root.intValue());
				while (branchItr.hasNext()) {
					Integer node = branchItr.next();
					if (!memberSelected.contains(node)) 
						memberInRange.put(node, -1);
				}
			}
		}
		return memberInRange;
	}

	// return key -- member id; value: -1 not reconciled member or maxLevel or actual level at which the member can be rolled up to
	private Map<Integer, Integer> getRangeMembers (FastRelationshipTree tree, int maxLevel, Set<MemberID> memberInRangeBeforeLevelFilter, Map<Integer, Integer> memberInRange) {
		// For levels 0 to maxLevel, a node joins at level l when every descendant is already in
		// the map. Leaves qualify at level 0 unless their VC counterpart (-id) is among the
		// candidates. Nodes found at a level are added only after the whole scan, so a parent
		// lands above its last descendant. Example: a node with two leaf children gets the leaves
		// at 0 and itself at 1. Scanning stops early once the map holds every tree node; a
		// negative maxLevel returns null.
		if (log.isDebugEnabled()) {
			log.debug("maxLevel: " + maxLevel + ", tree: " + tree);
		}
		if (maxLevel < 0)
			return null;
		Set<Integer> memberInRangeBeforeLevelFilterInteger = new HashSet<Integer>(memberInRangeBeforeLevelFilter.size());
		for (MemberID memId : memberInRangeBeforeLevelFilter)
			memberInRangeBeforeLevelFilterInteger.add(memId.toInteger());
		
		Set<Integer> memberInLevel = new HashSet<Integer>();
		for (int l = 0; l <= maxLevel; l++) {
			memberInLevel.clear();
			Iterator<Integer> child = tree.getChildren();
			while (child.hasNext()) {
				Integer ch = child.next(); //top level child
				Iterator<Integer> branchChildren  = tree.getDescendants(ch.intValue(), true);
				while (branchChildren.hasNext()) {
					Integer parent = branchChildren.next(); //level first order, left to right
					if (memberInRange.containsKey(parent)) //already in range
						continue;
					boolean allDescendantsInRange = true;
					Iterator<Integer> nodeChildren = tree.getDescendants(parent.intValue());
					while (nodeChildren.hasNext()) {
						Integer nodeChild = nodeChildren.next();
						if (!memberInRange.containsKey(nodeChild)) {
							allDescendantsInRange = false;
							break;
						}
					}
					if (allDescendantsInRange && l==0) { //a leaf node, use vc member as the predecessor to get the range
						Integer vc = Integer.valueOf(- parent.intValue());
						if (memberInRangeBeforeLevelFilterInteger.contains(vc)) {
							allDescendantsInRange = false;
						}
					}
					if (allDescendantsInRange) {
						memberInLevel.add(parent);
					}
				}
			}

			if (log.isDebugEnabled()) {
				log.debug("memberInLevel at level: " + l + ", " + memberInLevel);
			}
			for (Integer parent: memberInLevel) {
				memberInRange.put(parent, Integer.valueOf(l));
			}
			if (log.isDebugEnabled()) {
				log.debug("memberInRange at level: " + l + ", " + memberInRange);
			}
			if (memberInRange.size() < tree.size()) { //hasn't covered the tree yet
				continue;
			} else {
				if (log.isDebugEnabled()) {
					log.debug("Finishing processing the tree size: " + tree.size());
				}
				break;
			}
		}
		if (log.isDebugEnabled()) {
			log.debug("Final memberInRange: " + memberInRange);
		}
		return memberInRange;
	}

	/**
	 * Keeps every non-held rule. A held rule with bit 0x100 stays only if its target id equals the
	 * query's form set id, and one with 0x200 only if it equals the form id. Each of its selectors
	 * on a reconcile dimension type must also name at least one member present in the range map,
	 * at any level.
	 */
	private List<CellProtectionRuleDTO> removeOutOfRangeHeldCells(
			DataProtectionQuery query,
			CellProtectionRuleDTO[] rules, 
			Map<DimensionTypeID, Map<Integer, Integer>> rangeMemberMap) {
		if (log.isDebugEnabled()) {
			log.debug("Start removeOutOfRangeHeldCells ... ");
		}
		List<CellProtectionRuleDTO>remainingRules = new ArrayList<CellProtectionRuleDTO>(rules.length); 
		Set<DimensionTypeID>dimTypeIds = rangeMemberMap.keySet();
		for (int i=0; i<rules.length; i++) {
			if ((rules[i].getLevel() & 0x300) == 0) {
				remainingRules.add(rules[i]);
			} else {
				if (((rules[i].getLevel() & 0x100) == 0) || 
						(rules[i].getTargetObjectId() == query.getFormSetId())) {
					if (((rules[i].getLevel() & 0x200) == 0) ||
							(rules[i].getTargetObjectId() == query.getFormId())) {
						CellProtectionRuleDTO rule;
						rule = rules[i];
						DimTypeMemberSelectorDTO[] selectors = rule.getDimTypeMemberSelectors();
						boolean allMemberInRange = true;
						for (int j=0; j<selectors.length; j++) {
							if (dimTypeIds.contains(selectors[j].getDimensionTypeId())) {
								Map<Integer, Integer> memberInRange = rangeMemberMap.get(selectors[j].getDimensionTypeId());
								if (memberInRange == null)
									continue;
								MemberID[] memIds = selectors[j].getMemberIds();
								int k;
								for (k=0; k<memIds.length; k++) { 
									if (memberInRange.get(memIds[k].toInteger()) != null)
										break;
								}
								if (k == memIds.length) { //inner loop scan every member
									allMemberInRange = false;
									break;
								}
							}
						}
						if (allMemberInRange)
							remainingRules.add(rule);
					}
				}
			}
		}
		if (log.isDebugEnabled()) {
			log.debug("End removeOutOfRangeHeldCells ... ");
		}
		return remainingRules;
	}

	//update the member ids by intersecting the actual members stored in the reconciled writeback
	private Map<DimensionTypeID, Map<Integer, Integer>> retainHeldCellMembers(
			DataProtectionQuery query,
			DimTypeMemberSelectorDTO[] scope,
			short[] pMapArray,
			Map<DimensionTypeID,VCubeHierarchy> idToHierarchyMap,
			Map<DimensionTypeID, Map<Integer, Integer>> rangeMemberMap) {
		// Cells with a 775 (0x307) bit and no 2168 (0x878) bit count as held. For each such cell,
		// the members on reconcile dimension types are collected. Every range map is then cut down
		// to those keys, or emptied when none were seen. The map is changed in place and returned.
		// pMapArray must be laid out over this scope for denormalize to give the right
		// coordinates.
		int nonHoldableBits = 2168;
		int dimTypeSize = scope.length;
		int[] dimCardinalities = new int[dimTypeSize];
		int[] dimMultipliers = new int[dimTypeSize];
		for (int i = 0; i < dimTypeSize; i++) {
			dimCardinalities[i] = scope[i].getMemberIds().length;
			if (dimCardinalities[i] == 0) {
				throw new ODCSRuntimeException("Dimension type " + scope[i].getDimensionTypeId() + " has no members");
			}
		}
		setCardinalities(dimCardinalities, dimMultipliers);
		Map<DimensionTypeID, Set<Integer>> heldMembers = new HashMap<DimensionTypeID, Set<Integer>>(rangeMemberMap.size());
		int[] cv = new int[dimTypeSize];
		int holdOrProtected = 775;
		for (int i=0; i<pMapArray.length; i++) {
			if (pMapArray[i] == 0 || ((pMapArray[i] & holdOrProtected) == 0) || (pMapArray[i] & nonHoldableBits) != 0) //unheld or non holdable cells
				continue;
			denormalize(i, cv, dimCardinalities, dimMultipliers);
			for (int j=0; j<dimTypeSize; j++) {
				boolean isReconcileDimType = false;
				for (int k=0; k<query.getReconcileDimTypeId().length; k++) {
					if (scope[j].getDimensionTypeId().intValue() == query.getReconcileDimTypeId()[k]) {
						isReconcileDimType = true;
						break;
					}
				}
				if (isReconcileDimType) {
					MemberID memId = scope[j].getMemberIds()[cv[j]];
					Set<Integer> memSet = heldMembers.get(scope[j].getDimensionTypeId());
					if (memSet == null) {
						memSet = new HashSet<Integer>();
						heldMembers.put(scope[j].getDimensionTypeId(), memSet);
					}
					memSet.add(memId.toInteger());
				}
			}
		}
		for (Map.Entry<DimensionTypeID, Map<Integer, Integer>> entry : rangeMemberMap.entrySet()) {
			Set<Integer> memSet = heldMembers.get(entry.getKey());
			if (memSet != null) {
				entry.getValue().keySet().retainAll(memSet);
			} else {
				entry.getValue().keySet().clear();
			}
		}
		return rangeMemberMap;
	}

	/**
	 * Adds one rule per writable time member in the scope, at level 16384 (0x4000) with rule type
	 * 0, crossing that time member with all of its writable analysis members. Writeback support
	 * comes from the form template of the form set when the form id is not positive, else from the
	 * form. When rules are added, the query's mask gets 0x4000, which getProtectedCells clears
	 * again.
	 */
	private CellProtectionRuleDTO[] resolveWritableAnalysisTimeMembers(DataProtectionQuery query, CellProtectionRuleDTO[] rules, Set<MemberID>timeMemberSet) {
		//hold is only enabled by writable cells; add the writable ta cell rules in case the header doesn't cover it.
		CellProtectionRuleDTO[] allRules = rules;
		WritebackSupport ws = null; 
		SuperUserUtility su = new SuperUserUtility();
		try {
			su.setSuper();
			if (query.getFormId() <= 0) {
				ws = fmWriteback.getWritebackSupport("FM_TEMPLATE", query.getFormSetId());
			} else {
				ws = fmWriteback.getWritebackSupport("FMS", query.getFormId());
			}
		} finally {
			su.unSetSuper();
		}
		// No writeback support, or no time members in scope, leaves the rules unchanged.
		if (ws != null && timeMemberSet != null && timeMemberSet.size() > 0) {
			Map<MemberID, Set<MemberID>> writableTimeToAnalysisMemberMap = ws.getWritableTimeAnalysisCrossings(query.getTableId(),false);
			if (writableTimeToAnalysisMemberMap == null || writableTimeToAnalysisMemberMap.size() == 0) {
				if (log.isInfoEnabled())
					log.info("No writable time x analysis crossings found!");
				return rules;
			}
			VCubeDTO vcubeDto = vcubeFinder.getVCube(query.getVCubeId(), null);
			VCubeHierarchyDTO timeH = vcubeDto.getVCubeHierarchyByRole(DimensionTypeRole.TIME);
			VCubeHierarchyDTO analysisH = vcubeDto.getVCubeHierarchyByRole(DimensionTypeRole.ANALYSIS);
			List<CellProtectionRuleDTO> taRuleList = new ArrayList<CellProtectionRuleDTO>();
			for (Entry<MemberID, Set<MemberID>> entry : writableTimeToAnalysisMemberMap.entrySet()) {
				if (!timeMemberSet.contains(entry.getKey()))
					continue;
				CellProtectionRuleDTO taRule = new CellProtectionRuleDTO();
				taRule.setVcubeId(query.getVCubeId());
				taRule.setLevel(16384); 
				taRule.setRuleType(0);
				taRule.setTargetObjectId(query.getVCubeId().intValue());
				DimTypeMemberSelectorDTO[] selectors = new DimTypeMemberSelectorDTO[2];
				selectors[0] = new DimTypeMemberSelectorDTO();
				selectors[0].setDimensionTypeId(timeH.getDimensionType());
				selectors[0].setMemberIds(new MemberID[]{entry.getKey()});
				selectors[0].setMemberSelectionRule(new byte[] {DimTypeMemberSelectorDTO.SELF_ONLY});
				selectors[1] = new DimTypeMemberSelectorDTO();
				MemberID[] analysisMems = entry.getValue().toArray(new MemberID[0]);
				byte[] msrs = new byte[analysisMems.length];
				Arrays.fill(msrs, DimTypeMemberSelectorDTO.SELF_ONLY);
				selectors[1].setDimensionTypeId(analysisH.getDimensionType());
				selectors[1].setMemberIds(analysisMems);
				selectors[1].setMemberSelectionRule(msrs);
				taRule.setDimTypeMemberSelectors(selectors);
				taRuleList.add(taRule);
				if (log.isDebugEnabled()) {
					log.debug("Adding writable time / analysis rule for time " + selectors[0].getSelector() + " and analysis " + selectors[1].getSelector());
				}
			}
			if (taRuleList.size() > 0) {
				int ruleCount = rules == null ? 0 : rules.length;
				allRules = new CellProtectionRuleDTO[ruleCount + taRuleList.size()];
				if (ruleCount >0) 
					System.arraycopy(rules, 0, allRules, 0, ruleCount);
				for (CellProtectionRuleDTO taRule: taRuleList) allRules[ruleCount++] = taRule; 
				query.setBitMask(query.getBitMask() | 0x4000); //set toggle bit to know there are writable time / analysis rules
			}
		}
		return allRules;
	}
	
	/**
	 * Splits each held rule (0x300 bits) that has several time or analysis members into one copy
	 * per time by analysis pair. It then removes held rules whose time member has no writable
	 * analysis member in scope, or whose analysis member is not writable for that time.
	 */
	private CellProtectionRuleDTO[] removeHeldRulesWithNonWritableAnalysisTimeMembers(
			DataProtectionQuery query,
			CellProtectionRuleDTO[] rules,
			int timeDimTypeId,
			Set<MemberID> timeMemberSet,
			int analysisDimTypeId,
			Set<MemberID> analysisMemberSet) {
		WritebackSupport ws = null; 
		SuperUserUtility su = new SuperUserUtility();
		try {
			su.setSuper();
			if (query.getFormId() <= 0) {
				ws = fmWriteback.getWritebackSupport("FM_TEMPLATE", query.getFormSetId());
			} else {
				ws = fmWriteback.getWritebackSupport("FMS", query.getFormId());
			}
		} finally {
			su.unSetSuper();
		}
		List<CellProtectionRuleDTO>allRules;
		if (ws != null && timeMemberSet != null && timeMemberSet.size() > 0) {
			Map<MemberID, Set<MemberID>> writableTimeToAnalysisMemberMap = ws.getWritableTimeAnalysisCrossings(query.getTableId(),false);
			if (writableTimeToAnalysisMemberMap == null || writableTimeToAnalysisMemberMap.size() == 0) {
				return rules;
			}
			// Writable crossings are limited to time members in scope, and each time member's
			// analysis members are limited to those in the analysis scope set.
			Map<MemberID, Set<MemberID>> writableTAMemberMap = new HashMap<MemberID, Set<MemberID>>();
			for (Entry<MemberID, Set<MemberID>> entry : writableTimeToAnalysisMemberMap.entrySet()) {
				if (!timeMemberSet.contains(entry.getKey()))
					continue; //time not in scope, not necessary to be processed
				Set<MemberID> analysisMembers = new HashSet<MemberID>(entry.getValue());
				analysisMembers.retainAll(analysisMemberSet);
				writableTAMemberMap.put(entry.getKey(), analysisMembers);
			}
			allRules = new ArrayList<CellProtectionRuleDTO>(rules.length);
			for (int r=0; r<rules.length; r++) { //split held rules into single time x analysis crossings
				if ((rules[r].getLevel() & 0x300) == 0) {
					allRules.add(rules[r]);
				} else {
					int timeDimTypeIndex = -1;
					int analysisDimTypeIndex = -1;
					DimTypeMemberSelectorDTO[] selectors = rules[r].getDimTypeMemberSelectors();
					Set<MemberID> analysisMembers = null;
					for (int i=0; i<selectors.length; i++) {
						if (selectors[i].getDimensionTypeId().intValue() == timeDimTypeId) {
							timeDimTypeIndex = i;
							break;
						}
					}
					for (int i=0; i<selectors.length; i++) {
						if (selectors[i].getDimensionTypeId().intValue() == analysisDimTypeId) {
							analysisDimTypeIndex = i;
							break;
						}
					}
					// Held rules must name both the time and the analysis dimension types for
					// these selector lookups to find an index.
					MemberID[] timeIds = selectors[timeDimTypeIndex].getMemberIds();
					MemberID[] analysisIds = selectors[analysisDimTypeIndex].getMemberIds();
					if (timeIds.length > 1 || analysisIds.length > 1) {
						for (int i=0; i<timeIds.length; i++) {
							for (int j=0; j<analysisIds.length; j++) {
								CellProtectionRuleDTO taRule = new CellProtectionRuleDTO(rules[r]);
								taRule.getDimTypeMemberSelectors()[timeDimTypeIndex].setMemberIds(new MemberID[] {timeIds[i]});
								taRule.getDimTypeMemberSelectors()[analysisDimTypeIndex].setMemberIds(new MemberID[] {analysisIds[j]});
								allRules.add(taRule);
							}
						}
					} else {
						allRules.add(rules[r]);
					}
				}
			}
			// After splitting, each held rule names one time member and one analysis member, so
			// only the first of each is checked.
			Iterator<CellProtectionRuleDTO> itr = allRules.iterator();
			L4: while (itr.hasNext()) {
				CellProtectionRuleDTO rule = itr.next();
				if ((rule.getLevel() & 0x300) == 0) {
					continue;
				}
				DimTypeMemberSelectorDTO[] selectors = rule.getDimTypeMemberSelectors();
				Set<MemberID> analysisMembers = null;
				for (int i=0; i<selectors.length; i++) {
					if (selectors[i].getDimensionTypeId().intValue() == timeDimTypeId) {
						MemberID timeId = selectors[i].getMemberIds()[0];
						analysisMembers = writableTAMemberMap.get(timeId);
						if (analysisMembers == null || analysisMembers.size() == 0) { //no writable analysis member for this time member
							itr.remove();
							if (log.isDebugEnabled()) {
								log.debug("Rule " + rule.getId() + " is removed due to no writable analysis member for time member " + timeId);
							}
							continue L4;
						}
					}
				}
				for (int i=0; i<selectors.length; i++) {
					if (selectors[i].getDimensionTypeId().intValue() == analysisDimTypeId) {
						MemberID analysisId = selectors[i].getMemberIds()[0];
						if (analysisMembers == null || !analysisMembers.contains(analysisId)) {
							itr.remove();
							if (log.isDebugEnabled()) {
								log.debug("Rule " + rule.getId() + " is removed due to analysis member " + analysisId + " is not writable");
							}
						}
						break;
					}
				}
				
			}
		} else {
			// With no writeback support or no time members, hold rules are dropped and non-hold
			// rules are kept.
			allRules = new ArrayList<CellProtectionRuleDTO>(rules.length);
			for (int r=0; r<rules.length; r++) {
				if ((rules[r].getLevel() & 0x300) == 0)
					allRules.add(rules[r]);
			}
		}
		return allRules.toArray(new CellProtectionRuleDTO[0]);
	}

	/**
	 * Returns memberIdSet with every member that is an ancestor of another set member removed; the
	 * caller's set itself is changed. Parents outside the set are tracked as dummies, so chains
	 * through them still mark a set ancestor. The second pass repeats the walk from those dummies
	 * so rows listed before their child's row are still reached.
	 */
	private Set<MemberID> getLeafMembers(HierarchyMember[] hms, Set<MemberID> memberIdSet) {
		Set<MemberID> parentMemberSet = new HashSet<MemberID>(memberIdSet.size());
		Set<MemberID> dummyParentSet = new HashSet<MemberID>();
		for (HierarchyMember hm : hms) {
			MemberID cId = new MemberID(hm.getChildId());
			MemberID pId = new MemberID(hm.getParentId());
			if (memberIdSet.contains(cId) || dummyParentSet.contains(cId)) {
				if (memberIdSet.contains(pId)) {
					parentMemberSet.add(pId);
				} else {
					dummyParentSet.add(pId);
				}
			}
		}
		for (HierarchyMember hm : hms) {
			MemberID cId = new MemberID(hm.getChildId());
			if (dummyParentSet.contains(cId)) {
				MemberID pId = new MemberID(hm.getParentId());
				if (memberIdSet.contains(pId)) {
					parentMemberSet.add(pId);
				} else {
					dummyParentSet.add(pId);
				}
			}
		}
		memberIdSet.removeAll(parentMemberSet);
		return memberIdSet;
	}

	/**
	 * Bit 0x1000 of the query mask asks for member write security on the stored rules.
	 */
	private boolean checkMemberWriteSecurity(DataProtectionQuery query) {
		return (query.getBitMask() & 0x1000) != 0;
	}

	/**
	 * Form set and form ids go to the rule manager only when positive, else as null. A zero mask
	 * is replaced by 0x7FFF on the query itself, and that change persists for the caller. A mask
	 * with no bit inside 0x7FFF yields no rules.
	 */
	private CellProtectionRuleDTO[] getRules(DataProtectionQuery query) {
		CellProtectionRuleDTO[] rules;
		Integer formSetId = null;
		Integer formId = null;
		if (query.getFormSetId() > 0)
			formSetId = query.getFormSetId();
		if (query.getFormId() > 0)
			formId = query.getFormId();
		if (query.getBitMask() == 0)
			query.setBitMask(0x7FFF);
		if ((query.getBitMask() & 0x7FFF) != 0) {
			rules = cprManager.getCellProtectionRules(query.getVCubeId(), formSetId, formId, true, 
					query.getBitMask());
		} else {
			rules = new CellProtectionRuleDTO[0];
		}
		return rules;
	}

	/**
	 * Keeps, in scope order, only the selectors whose dimension type appears in some rule. If
	 * there are no rules, or the number of distinct rule dimension types equals the scope length,
	 * the scope is returned unchanged.
	 */
	private DimTypeMemberSelectorDTO[] reduceScopeByRules(
			CellProtectionRuleDTO[] rules,
			DimTypeMemberSelectorDTO[] cubeScope) {
		if (rules == null || rules.length == 0)
			return cubeScope;
		Set<DimensionTypeID> dimTypeIdSet = new HashSet<DimensionTypeID>(cubeScope.length);
		for (CellProtectionRuleDTO rule : rules) {
			for (DimTypeMemberSelectorDTO selector : rule.getDimTypeMemberSelectors()) {
				dimTypeIdSet.add(selector.getDimensionTypeId());
			}
		}
		if (dimTypeIdSet.size() == cubeScope.length) {
			return cubeScope;
		}
		Set<DimensionTypeID> scopeDimTypeIds = new HashSet<DimensionTypeID>(cubeScope.length);
		for (DimTypeMemberSelectorDTO selector : cubeScope) {
			scopeDimTypeIds.add(selector.getDimensionTypeId());
		}
		dimTypeIdSet.retainAll(scopeDimTypeIds);
		DimTypeMemberSelectorDTO[] reducedScope = new DimTypeMemberSelectorDTO[dimTypeIdSet.size()];
		int i = 0;
		for (DimTypeMemberSelectorDTO selector : cubeScope) {
			if (dimTypeIdSet.contains(selector.getDimensionTypeId())) {
				reducedScope[i++] = selector;
			}
		}
		return reducedScope;
	}
	/**
	 * 14456 is 0x3878 and 17280 is 0x4380. A cell without 0x80 loses its 0x4380 bits. A cell with
	 * 0x80 loses them too if it has any 0x3878 bit or, in reconcile mode, lacks 0x4000; otherwise
	 * reconcile mode strips only 0x4000. Cells with 0x80 are then masked with bitMask. Example in
	 * reconcile mode: 0x4080 becomes 0x80 masked by bitMask, while 0x0080 becomes 0. Only changed
	 * cells are written back.
	 */
	private void cleanUpMap(short[] pMapArray, boolean processReconcile, int bitMask) {
		int bitsPreventHold = 14456;
		int taHoldableNheld = 17280;
		for (int i=0; i<pMapArray.length; i++) {
			int bits = pMapArray[i];
			int value = bits;
			if ((bits & 0x80) == 0) {
				value = bits & (~taHoldableNheld); //leave alone the visible and editable cell
			} else {
				if ((bits & bitsPreventHold) != 0 || (processReconcile && (bits & 0x4000) == 0)) {
					value = bits & (~(taHoldableNheld));
				} else {
					if (processReconcile) {
						value = bits & (~0x4000);
					}
				}
				value &= bitMask; //only keep the used bits
			}
			if (value != bits)
				pMapArray[i] = (short)value;
		}
		
	}
	/**
	 * Sorts members by integer id and moves each selection rule with its member, so both arrays
	 * stay aligned. The rule array must be as long as the member array.
	 */
	private void sortMemberMSR(DimTypeMemberSelectorDTO selector) {
		final MemberID[] memIds = selector.getMemberIds();
		byte[] msrs = selector.getMemberSelectionRule();
		Integer[] idx = new Integer[memIds.length];
		for (int i = 0; i < idx.length; i++) idx[i] = i;
		Arrays.sort(idx, new Comparator<Integer>() {
			@Override
			public int compare(Integer i1, Integer i2) {
				return memIds[i1].toInteger().compareTo(memIds[i2].toInteger());
			}
		});
		MemberID[] sortedMemIds = new MemberID[memIds.length];
		byte[] sortedMSRs = new byte[msrs.length];
		for (int i = 0; i < memIds.length; i++) {
			sortedMemIds[i] = memIds[idx[i]];
			sortedMSRs[i] = msrs[idx[i]];
		}
		selector.setMemberIds(sortedMemIds);
		selector.setMemberSelectionRule(sortedMSRs);
	}

	/**
	 * True when every selector has no members, and also for a rule with no selectors;
	 * getProtectedCells then applies the rule to every cell.
	 */
	private boolean coverAllCells(CellProtectionRuleDTO rule) {
		DimTypeMemberSelectorDTO[] selectors = rule.getDimTypeMemberSelectors();
		for (DimTypeMemberSelectorDTO selector : selectors) {
			MemberID[] memIds = selector.getMemberIds();
			if (memIds.length > 0) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Appends filter-member-combination rules after the given rules only when the query has a
	 * non-empty string and its mask (0x7FFF if zero) includes 0x40, the level parseFMCs assigns.
	 * The given array must be non-null; it is returned as is when nothing is appended.
	 */
	private CellProtectionRuleDTO[] processFMCs(DataProtectionQuery query, CellProtectionRuleDTO[] rules) {
		String fmc = query.getFilterMemberCombinationRules();
		int ruleMask = query.getBitMask() == 0 ? 0x7FFF : query.getBitMask();
		if (fmc != null && fmc.length() > 0 && (ruleMask & 0x40) != 0) {
			CellProtectionRuleDTO[] fmcRules = parseFMCs(fmc, query.getVCubeId());
			if (fmcRules != null && fmcRules.length > 0) {
				CellProtectionRuleDTO[] allRules = new CellProtectionRuleDTO[rules.length + fmcRules.length];
				System.arraycopy(rules, 0, allRules, 0, rules.length);
				System.arraycopy(fmcRules, 0, allRules, rules.length, fmcRules.length);
				return allRules;
			}
		} //no fmc rules
		return rules;
	}
}
