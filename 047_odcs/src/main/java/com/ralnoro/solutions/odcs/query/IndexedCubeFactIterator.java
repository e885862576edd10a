package com.ralnoro.solutions.odcs.query;

import com.ralnoro.solutions.odcs.ODCSConfig;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeRole;
import com.ralnoro.solutions.odcs.collections.IndexIterator;
import com.ralnoro.solutions.odcs.collections.IndexSet;
import com.ralnoro.solutions.odcs.fact.CompressedFactList;
import com.ralnoro.solutions.odcs.formulas.CubeFormulasInfo;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.apache.commons.lang.ArrayUtils;
import org.apache.log4j.Logger;

/**
 * Fact iterator that looks up the requested members through the indexed fact list
 * iterator instead of scanning every fact in the cube.
 * 
 * This subclasses NonIndexedCubeFactIterator to reuse its fill and iteration logic.
 */
public final class IndexedCubeFactIterator 
								extends NonIndexedCubeFactIterator {
	
	// local reference to the logger
	public static final Logger logger = Logger.getLogger(IndexedCubeFactIterator.class);
	
	/**
	 * These are the members that the user has requested (but not including members
	 * that are added for computed measures)
	 */
	private IndexSet[] requestedMemberIdxs = null;
	
	// these are the members that we want to include in the index (and may include more than the
	// requested members to support computed measures)
	private Set<Integer>[] members = null;
	
	// reference to the cube being worked with
	private QueryCube queryCube;
	
	/**
	 * This gives us a mapping of index values for the slicer-specific index to the
	 * dimTypeCode that it is an index for
	 */
	private int[] queryCubeIdxMappings;
	
	/**
	 * Constructor for the class
	 */
	@SuppressWarnings("unchecked")
	public IndexedCubeFactIterator(QueryCube queryCube, 
									CubeFactInfo factInfo, 
									CompressedFactList[] factLists, 
									CubeFact fact, 
									IndexSet[] requestedMemberIdxs, 
									IndexSet[] formulaDerivedMemberIdxs,
									CubeFormulasInfo formulasInfo) {
		// call the super class constructor without the fact set setup; it is performed
		// at the end of this constructor once the member sets are known
		super(queryCube, 
				factInfo, 
				factLists, 
				fact, 
				requestedMemberIdxs, 
				false);
		
		// start timer
		long start = System.currentTimeMillis();
		
		// save a reference to the requested members
		this.requestedMemberIdxs = requestedMemberIdxs;
		// The query cube is saved before setupFactSet runs, because the indexed lookup there needs
		// it. The super constructor was passed false so it would not call the overriding
		// setupFactSet while the members array is still null.
		this.queryCube = queryCube;
		
		// get a mapping of dimtype codes to index offsets
		int intOrgIdx = -1;
		// intOrgSetNumber is a position in members and queryCubeIdxMappings, not a cube column. It
		// is read before the column is added, and role 7 is always indexable, so it equals the
		// slot that column gets just below.
		int intOrgSetNumber = -1;
		String[] codes = queryCube.getDimTypeCodes();
		int[] roles = queryCube.getDimTypeRoles();
		ArrayList<Integer> columns = new ArrayList<Integer>();
		for (int i = 0; i < roles.length; i++) {
			if (roles[i] == 7) {
				intOrgIdx = i;			// org is a special case, we may have to explode VCs
				intOrgSetNumber = columns.size();
			}
			if (isIndexableRole(roles[i])) {
				columns.add(i);
			}
		}
		
		// convey that into a simple array
		queryCubeIdxMappings = ArrayUtils.toPrimitive(columns.toArray(new Integer[0]));
		
		// one member set per indexable column
		members = (HashSet<Integer>[])new HashSet[queryCubeIdxMappings.length];
		
		// members added only because of formulas, tracked for the debug statistics
		HashSet<Integer>[] formulaIdxs = (HashSet<Integer>[])new HashSet[queryCubeIdxMappings.length];
		
		// intialize the member sets
		for (int i = 0; i < members.length; i++) {
			// formulaIdxs is filled only when debug is on and feeds only the statistics at the
			// end; it never changes which facts are read.
			members[i] = new HashSet<Integer>();
			formulaIdxs[i] = new HashSet<Integer>();
			if (logger.isDebugEnabled()) {
				int colIdx = queryCubeIdxMappings[i];
				// formulaDerivedMemberIdxs may be null or shorter than the cube's column list, so
				// both are checked before indexing.
				if ((formulaDerivedMemberIdxs != null) && (colIdx < formulaDerivedMemberIdxs.length) && (formulaDerivedMemberIdxs[colIdx].size() > 0)) {
					IndexIterator iter = formulaDerivedMemberIdxs[colIdx].iterator();
					int idx = -1;
					// The iterator returns a negative value once it is exhausted.
					while ((idx = iter.next()) >=0) {
						formulaIdxs[i].add(idx);
					}
				}
			}
		}
		
		// this is just a set used later to add members for ICE
		Set<Integer> vcIdxs = new HashSet<Integer>();
		
		// walk through the query members
		for (int i = 0; i < queryCubeIdxMappings.length; i++) {
			
			// get the index offset for this set
			int columnIdx = queryCubeIdxMappings[i];

			// and get the set of indexes for this dimension provided by the query cube
			if (columnIdx < requestedMemberIdxs.length) {
				// A column at or beyond requestedMemberIdxs.length gets no requested members and
				// falls through to the all-members fallback below.
				CompressedIndexTree tree = queryCube.getHierarchyTrees()[columnIdx];
				IndexIterator iter = requestedMemberIdxs[columnIdx].iterator();
				int mbrIdx = -1;
				while ((mbrIdx = iter.next()) >= 0) {
					members[i].add(mbrIdx);
					// VC members are collected only on the org column; vcIdxs is used only by the
					// ICE expansion.
					if ((columnIdx == intOrgIdx) && (tree.isVC(mbrIdx))) {
						
						// save off the index
						vcIdxs.add(mbrIdx);
					}
				}
			} 
			// An empty set would match no facts, so every index 0..max is added instead; a max of
			// 4 gives the five members 0 to 4.
			if (members[i].size() == 0) {
				
				// no members requested, so fall back to every member of the hierarchy
				CompressedIndexTree tree = queryCube.getHierarchyTrees()[columnIdx];
				int max = tree.getMaxIndex();
				for (int j = 0; j <= max; j++) {
					members[i].add(j);
				}
				if (logger.isDebugEnabled()) {
					String hc = queryCube.getHierarchyCodes()[columnIdx];
					logger.debug("failsafe: selecting all members of hierarchy " + hc + " for indexer inclusion");
				}
			}
		}
	
		// do we need to do some stuff special for ICE?
		boolean doICE = ODCSConfig.ICE_ENABLED && queryCube.supportsICE();
		// The ICE step indexes the org tree with intOrgIdx and so relies on the cube having a role
		// 7 column.
		if (doICE) {
			// we need the members in the org tree
			CompressedIndexTree tree = queryCube.getHierarchyTrees()[intOrgIdx];
			
			// collect all descendants of the parent of each VC
			Set<Integer> addSet = new HashSet<Integer>();
			// Taking all descendants of each VC's parent also pulls in the VC's siblings and their
			// subtrees.
			Iterator<Integer> vcIdxIter = vcIdxs.iterator();
			while (vcIdxIter.hasNext()) {
				
				// get the org idx
				int orgIdx = vcIdxIter.next();
				
				// get the parent member
				int parentIdx = tree.parent(orgIdx);
				// A parent of -1 is treated as no parent, and that VC adds nothing.
				if (parentIdx != -1) {
					
					// get all the descendants of the parent
					int[] descendantIdxs = tree.descendants(parentIdx);
					
					// were there any descendant members found?
					if ((descendantIdxs != null) && (descendantIdxs.length > 0)) {
					
						// go through all the descendant members found
						for (int i = 0; i < descendantIdxs.length; i++) {
						
							// and save the idx
							addSet.add(descendantIdxs[i]);
						}
					}
				}
			}
			
			// OK, add the members to the set that we're going to request in the index
			members[intOrgSetNumber].addAll(addSet);
		}
		
		// now that we have the members the way we need them, convert them to simple arrays
		int memberIdxs[][] = new int[queryCubeIdxMappings.length][];
		// HashSet iteration order is unspecified, so these arrays are in no particular order.
		for (int i = 0; i < queryCubeIdxMappings.length; i++) {
			ArrayList<Integer> membersIdxArrayList = new ArrayList<Integer>();
			Iterator<Integer> iter = members[i].iterator();
			while (iter.hasNext()) {
				Integer idx = iter.next();
				membersIdxArrayList.add(idx);
			}
			memberIdxs[i] = ArrayUtils.toPrimitive(membersIdxArrayList.toArray(new Integer[0]));
		}
		
		// now, lookup the formula operands of the requested members so that we can include the dependencies
		int[][] measureIdxs = formulasInfo.getFormulaOperandIdxs(
								queryCube, 
								queryCubeIdxMappings,
								memberIdxs);
		
		// This must run before the operands are added below, so contains() still sees only
		// query-derived members and every new operand is counted as formula-derived.
		if (logger.isDebugEnabled()) {
			for (int i = 0; i < measureIdxs.length; i++) {
				if (measureIdxs[i] != null) {
					for (int j = 0; j < measureIdxs[i].length; j++) {
						int k = measureIdxs[i][j];
						if (!members[i].contains(k)) {
							formulaIdxs[i].add(k);
						}
					}
				} 
			}
		}
		
		// and need to add them to the set
		if (measureIdxs != null) {
			// Rows of measureIdxs line up with the member slots (indexable columns), not with cube
			// columns.
			for (int i = 0; i < measureIdxs.length; i++) {
				if (measureIdxs[i] != null) {
					for (int j = 0; j < measureIdxs[i].length; j++) {
						
						// add the operand member index to the member set
						members[i].add(measureIdxs[i][j]);
					}
				}
			}
		}
		
		// Everything above works on tree indices; from here on members holds member ids, which is
		// what getIndexedFactListIterator receives. Index-based additions must happen before this
		// loop.
		for (int i = 0; i < members.length; i++) {
						
			// get the column idx
			int columnIdx = queryCubeIdxMappings[i];
									
			// get the tree for the column
			CompressedIndexTree tree = queryCube.getHierarchyTrees()[columnIdx];

			// walk through the members of the set
			Set<Integer> temp = new HashSet<Integer>();
			Iterator<Integer> iterator = members[i].iterator();
			while (iterator.hasNext()) {
				
				// get the member index
				Integer idx = iterator.next();
										
				// and map it to the member id
				int id = tree.id(idx);
				temp.add(id);
			}
			members[i] = temp;
		}
		
		// report the timing and the member set sizes
		if (logger.isDebugEnabled()) {
			long end = System.currentTimeMillis();
			logger.debug("Query slicer member set explosion completed in " + (end - start) + " msecs");
			
			// The formula sets are converted to ids too, so their sizes can be compared with the
			// id-based member sets.
			for (int i = 0; i < formulaIdxs.length; i++) {
				// get the column idx
				int columnIdx = queryCubeIdxMappings[i];
									
				// get the tree for the column
				CompressedIndexTree tree = queryCube.getHierarchyTrees()[columnIdx];
				
				HashSet<Integer> temp = new HashSet<Integer>();
				Iterator<Integer> iterator = formulaIdxs[i].iterator();
				while (iterator.hasNext()) {
					
					// get the member index
					Integer idx = iterator.next();
											
					// and map it to the member id
					int id = tree.id(idx);
					temp.add(id);
				}
				
				formulaIdxs[i] = temp;
			}
			
			for (int i = 0; i < members.length; i++) {
				int total = members[i].size();
				int formula = formulaIdxs[i].size();
				// The query count is derived, e.g. 120 total with 20 formula members reports 100
				// from the query.
				int query = total - formula;
				logger.debug("    " + codes[queryCubeIdxMappings[i]] + " contains " + total + "/" + query + "/" + formula + " (total/query/formula) members");
			}
		}
		
		// finally, perform the fact set "setup" now that we know what to include
		setupFactSet();
	}	
	
	/**
	 * This overrides the function in the superclass to use the indexed fact list
	 * iterator for the members collected in the constructor
	 */
	protected void setupFactSet() {
		// and ask for an iterator
		currentFactIterator = factLists[currentFactSetIdx].getIndexedFactListIterator(queryCube, factInfo, queryCubeIdxMappings, members, currentFactSetIdx);
		// Both mappings belong to the current fact set and are refreshed each time next() moves to
		// another set.
		fsDimTypeIdxs = factInfo.getFsDimTypeIdxs()[currentFactSetIdx];
		fsMemberIdxs = factInfo.getFsMemberIdxs()[currentFactSetIdx];		
	}
	
	// rules about what roles we can/can't index
	public static boolean isIndexableRole(int role) {
		// Role 7 is always indexed; the others depend on configuration flags, and any other role
		// is never indexed.
		switch (role) {

		case DimensionTypeRole.ACCOUNT:
			return ODCSConfig.CFL_INDEXING_ACCOUNT;
		
		case DimensionTypeRole.ANALYSIS:
			return ODCSConfig.CFL_INDEXING_ANALYSIS;
			
		case DimensionTypeRole.INT_ORG:
			return true;
			
		case DimensionTypeRole.SOURCE:
			return ODCSConfig.CFL_INDEXING_SOURCE;

		case DimensionTypeRole.OTHER:
			return ODCSConfig.CFL_INDEXING_OTHER;
			
		default:
			return false;
		}
	}
}
