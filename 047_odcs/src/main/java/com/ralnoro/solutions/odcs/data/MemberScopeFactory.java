package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.collections.FastRelationshipTree;
import com.ralnoro.solutions.odcs.client.MemberScope;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.HierarchyTree;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.MemberSelectionRule;
import com.ralnoro.solutions.odcs.client.model.MemberSelectionRuleType;
import com.ralnoro.solutions.odcs.client.model.OperatorType;
import com.ralnoro.solutions.odcs.client.soap.MemberPropertyFilterRule;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class MemberScopeFactory extends MemberSelectionAbstractFactory {
	private static final Logger logger = Logger.getLogger(MemberScopeFactory.class);
	
	// Singleton
	private static final MemberScopeFactory SINGLETON = new MemberScopeFactory();
	public static MemberScopeFactory getInstance() {
		return SINGLETON;
	}

	/**
	 * Maps an expression code from a scope's function arguments to an operator value. The letter
	 * prefix gives the value kind, and the EQ/NE codes map to the same operator for every kind.
	 */
	Map<String, String> operationTypeMap;
	final String MEMBER_VC_SUFFIX = ".VC";

	private MemberScopeFactory() {
		operationTypeMap = new HashMap<String, String>();
		operationTypeMap.put("S_EQ", OperatorType.EQUALS.getValue());
		operationTypeMap.put("S_NE", OperatorType.NOT_EQUALS.getValue());
		operationTypeMap.put("B_EQ", OperatorType.EQUALS.getValue());
		operationTypeMap.put("B_NE", OperatorType.NOT_EQUALS.getValue());
		operationTypeMap.put("N_EQ", OperatorType.EQUALS.getValue());
		operationTypeMap.put("N_NE", OperatorType.NOT_EQUALS.getValue());
		operationTypeMap.put("N_GE", OperatorType.GREATER_THAN_EQUALS.getValue());
		operationTypeMap.put("N_GT", OperatorType.GREATER_THAN.getValue());
		operationTypeMap.put("N_LE", OperatorType.LESS_THAN_EQUALS.getValue());
		operationTypeMap.put("N_LT", OperatorType.LESS_THAN.getValue());
		operationTypeMap.put("N_BETWEEN", OperatorType.INCLUSIVE_BETWEEN.getValue());
		operationTypeMap.put("N_NOT_BETWEEN", OperatorType.EXCLUSIVE_NOT_BETWEEN.getValue());
		operationTypeMap.put("I_EQ", OperatorType.EQUALS.getValue());
		operationTypeMap.put("I_NE", OperatorType.NOT_EQUALS.getValue());
		operationTypeMap.put("I_GE", OperatorType.GREATER_THAN_EQUALS.getValue());
		operationTypeMap.put("I_GT", OperatorType.GREATER_THAN.getValue());
		operationTypeMap.put("I_LE", OperatorType.LESS_THAN_EQUALS.getValue());
		operationTypeMap.put("I_LT", OperatorType.LESS_THAN.getValue());
		operationTypeMap.put("I_BETWEEN", OperatorType.INCLUSIVE_BETWEEN.getValue());
		operationTypeMap.put("I_NOT_BETWEEN", OperatorType.EXCLUSIVE_NOT_BETWEEN.getValue());
		operationTypeMap.put("D_EQ", OperatorType.EQUALS.getValue());
		operationTypeMap.put("D_NE", OperatorType.NOT_EQUALS.getValue());
		operationTypeMap.put("D_GE", OperatorType.GREATER_THAN_EQUALS.getValue());
		operationTypeMap.put("D_GT", OperatorType.GREATER_THAN.getValue());
		operationTypeMap.put("D_LE", OperatorType.LESS_THAN_EQUALS.getValue());
		operationTypeMap.put("D_LT", OperatorType.LESS_THAN.getValue());
		operationTypeMap.put("D_BETWEEN", OperatorType.INCLUSIVE_BETWEEN.getValue());
		operationTypeMap.put("D_NOT_BETWEEN", OperatorType.EXCLUSIVE_NOT_BETWEEN.getValue());
		
	}
	
	
	/**
	 * With no scopes, or none that yield rule member ids, every member of the tree, VCs included,
	 * is kept before property filters run. Otherwise the selection rules decide the set.
	 */
	public Set<MemberID> getMembers(MemberScope[] mbrScopes, FastRelationshipTree frt,
			HierarchyID hierId, Timestamp asOf) {

		Set<MemberID> mbrIds = null;

		int[] msrMbrIds = new int[0];
		int[] msrTypes = new int[0];
		boolean[] isIncludeVCs = new boolean[0];
		MemberPropertyFilterRule[] mpfRules = new MemberPropertyFilterRule[0];

		if ((mbrScopes != null) && (mbrScopes.length > 0)) {

			List<Integer> msrMbrIdList = new ArrayList<Integer> ();
			List<Integer> msrTypeList = new ArrayList<Integer> ();
			List<Boolean> isIncludeVCList = new ArrayList<Boolean> ();
			List<MemberPropertyFilterRule> mpfRuleList = new ArrayList<MemberPropertyFilterRule> ();

			analyzeMemberScopes(hierId, mbrScopes, msrMbrIdList, msrTypeList,
					isIncludeVCList, mpfRuleList, asOf);

			// Drop the placeholders of codes that were not found, together with their type and VC flag.
			for (int i = msrMbrIdList.size() - 1; i >= 0; i--) {
				if (msrMbrIdList.get(i) == null) {
					msrMbrIdList.remove(i);
					if (i < msrTypeList.size())
						msrTypeList.remove(i);
					isIncludeVCList.remove(i);
				}
			}

			// convert the lists to arrays.
			int len = msrMbrIdList.size();
			// An empty list leaves the zero-length array, which later selects the whole tree.
			if (len > 0) {
				msrMbrIds = new int[len];
				for (int i = 0; i < len; i++)
					msrMbrIds[i] = msrMbrIdList.get(i).intValue();
			}

			len = msrTypeList.size();
			if (len > 0) {
				msrTypes = new int[len];
				for (int i = 0; i < len; i++)
					msrTypes[i] = msrTypeList.get(i).intValue();
			}

			len = isIncludeVCList.size();
			if (len > 0) {
				isIncludeVCs = new boolean[len];
				for (int i = 0; i < len; i++)
					isIncludeVCs[i] = isIncludeVCList.get(i).booleanValue();
			}

			len = mpfRuleList.size();
			if (len > 0) {
				mpfRules = new MemberPropertyFilterRule[len];
				mpfRules = mpfRuleList.toArray(mpfRules);
			}
		}

		// add vc to the fast relationship tree
		HierarchyTree tree = addVirtualChildrenToTree(msrMbrIds, msrTypes,
				isIncludeVCs, new HierarchyTree(frt));

		if (msrMbrIds.length == 0) {
			// Add all members to this Set
			mbrIds = new HashSet<MemberID>(tree.getAllMembers());
		} else {
			// Apply Rules to obtain the final Set of members
			mbrIds = applyMemberRules(msrMbrIds, msrTypes, tree);
		}

		// Apply Member Property Filter Rules
		mbrIds = applyMemberPropertyFilterRules(mpfRules, mbrIds, hierId, asOf);
		
		return mbrIds;
	}
	
	
	/**
	 * Fills the three per-rule lists in step, one entry per scope that is neither type 8 nor 9, so
	 * index i refers to the same rule in each.
	 */
	private void analyzeMemberScopes(HierarchyID hierId,
			MemberScope[] mbrScopes, List<Integer> msrMbrIds, List<Integer> msrTypes,
			List<Boolean> isIncludeVCs, List<MemberPropertyFilterRule> mpfRules, Timestamp asOf) {

		// List of member codes that needs to be used to retrieve the dimension
		// member id. The dimension member id will be added to the msrMbrIds list.
		List<String> msrMbrCds = new ArrayList<String> ();

		for (MemberScope mbrScope : mbrScopes) {
			String mbrName = mbrScope.getMemberName();
			int includes = mbrScope.getIncludes();
			Object[] funcArgs = mbrScope.getFunctionArguments();
			
			// includes 8 and 9 do not select members by code; 9 builds a
			// member property filter rule from the function arguments.
			if ((includes == 8) ||
					(includes == 9)) {
				
				if (includes == 8) {
					// not handled here
				} else if (includes == 9) {
					//[1]       --> property code
					//[2]       --> expression code ('S_EQ', 'N_GE', etc)
					//[3]..[n]  --> property values
					
					assert funcArgs.length > 3;
					String propertyCode = (String)funcArgs[1];
					
					String[] values = new String[funcArgs.length - 3];
					for (int i = 0; i < values.length; i++) {
						values[i] = (String)funcArgs[i + 3];
					}
					
					String operatorType = operationTypeMap.get(funcArgs[2]);

					// Create the Filter Rule and add to the list
					MemberPropertyFilterRule mpfRule = new MemberPropertyFilterRule(
							propertyCode, operatorType, values);

					mpfRules.add(mpfRule);
				}
			}
			else {
				msrMbrCds.add(mbrName);
				// The VC flag is true only when there is exactly one function argument equal to
				// "true", ignoring case, and never for type 1.
				if ((includes == 1)
						|| (funcArgs == null) || (funcArgs.length != 1)
						|| (!(((String) funcArgs[0])
								.equalsIgnoreCase("true")))) {
					isIncludeVCs.add(Boolean.FALSE);
				} else {
					isIncludeVCs.add(Boolean.TRUE);
				}
				
				// An includes value outside the listed cases adds no type, so msrTypes can become
				// shorter than the other lists.
				switch (includes) {
				case 1:
				case 12:
					msrTypes.add(new Integer(MemberSelectionRuleType.INCLUDE_SELF.getValue()));
					break;
				case 2:
					msrTypes.add(new Integer(MemberSelectionRuleType.INCLUDE_SELF_AND_CHILDREN.getValue()));
					break;
				case 3:
					msrTypes.add(new Integer(MemberSelectionRuleType.INCLUDE_SELF_AND_DESCENDENTS.getValue()));
					break;
				case 4:
					msrTypes.add(new Integer(MemberSelectionRuleType.INCLUDE_SELF_AND_DESCENDENT_LEAVES.getValue()));
					break;
				case 5:
					msrTypes.add(new Integer(MemberSelectionRuleType.INCLUDE_CHILDREN.getValue()));
					break;
				case 6:
					msrTypes.add(new Integer(MemberSelectionRuleType.INCLUDE_DESCENDENTS.getValue()));
					break;
				case 7:
					msrTypes.add(new Integer(MemberSelectionRuleType.INCLUDE_DESCENDENT_LEAVES.getValue()));
					break;
				case 10:
					msrTypes.add(new Integer(MemberSelectionRuleType.INCLUDE_DESCENDENT_ROLLUPS.getValue()));
					break;
				case 11:
					msrTypes.add(new Integer(MemberSelectionRuleType.INCLUDE_SELF_AND_DESCENDENT_ROLLUPS.getValue()));
					break;
				case 13:
					msrTypes.add(new Integer(MemberSelectionRuleType.EXCLUDE.getValue()));
					break;
				}
			}
		}

		
		
		// if msrMbrCds is not empty, populate msrMbrIds by retrieving the
		// corresponding dimension member id.
		if (!msrMbrCds.isEmpty()) {
			// strip off '.VC' suffix from member code and use it to retrieve
			// dimension member id.
			HashSet<String> dimMbrCdSet = new HashSet<String> ();
			for (String msrMbrCd: msrMbrCds) {
				dimMbrCdSet.add(truncateVCSuffix(msrMbrCd));
			}
			
			String [] dimMbrCds = new String[dimMbrCdSet.size()];
			dimMbrCds = dimMbrCdSet.toArray(dimMbrCds);
			
			HierarchyFactory hf = HierarchyFactory.getInstance();
			Hierarchy hier = hf.get(hierId, asOf);

			// Find and get the Members
			Member[] mbrs = MemberFactory.getInstance().find(new Integer(hier.getIntDimId()), dimMbrCds, asOf);

			// Walks the original list, not the set, so ids stay aligned with the types and VC
			// flags recorded above.
			for (String msrMbrCd: msrMbrCds) {
				dimMbrCdSet.add(truncateVCSuffix(msrMbrCd));
				int idx = indexOf(mbrs, truncateVCSuffix(msrMbrCd));
				if (idx >= 0) {
					if (isMemberCodeVC(msrMbrCd)) {
						// A negated id marks the member's virtual child.
						msrMbrIds.add(new Integer(-mbrs[idx].getId()));
					}
					else {
						msrMbrIds.add(new Integer(mbrs[idx].getId()));
					}
				} else {
					// Add null to the list so that the order won't be messed up
					if (logger.isEnabledFor(Level.WARN)) {
						logger.warn("Can't find dimMbrId by " + msrMbrCd);
					}
					// A null placeholder keeps the lists aligned when a code is not found.
					msrMbrIds.add(null);
				}
			}
		}
	}

	
	private int indexOf(Member[] mbrs, String mbrCd) {

		for (int i = 0; i < mbrs.length; i++) {
			if (mbrs[i].getCode().equals(mbrCd)) {
				return i;
			}
		}
		
		return -1;
	}

	
	private String truncateVCSuffix(String mbrCd) {

		// Three characters are removed, the length of ".VC"; the suffix test ignores case.
		if(isMemberCodeVC(mbrCd))
				mbrCd = mbrCd.substring(0, mbrCd.length() - 3);
		return mbrCd;
	}
	

	private boolean isMemberCodeVC(String mbrCd) {
		boolean isVC = false;
		int length = mbrCd.length();
		// The code must be longer than the suffix, so ".VC" on its own is not a VC code.
		if ((length > 3) &&
				(mbrCd.substring(length-3, length).equalsIgnoreCase(MEMBER_VC_SUFFIX)))
				isVC = true;
		return isVC;
	}
	

	/**
	 * Create a copy of the FastRelationshipTree passed in
	 * and add the Virtual Children relationship
	 * for each MemberSelectionRule.  A logical VC is represented by a member
	 * id in the HashSet with a negative value.
	 * 
	 */
	private HierarchyTree addVirtualChildrenToTree(int[] msrMbrIds, 
								    int[] msrTypes, 
								    boolean[] isIncludeVCs, 
								    HierarchyTree treeNoVCs) {

		HierarchyTree tree = null;
		// Get all the members from the tree HashSet
		Set<MemberID> allMbrIds = new HashSet<MemberID>(treeNoVCs.getAllMembers());

		// Make a copy of the FastRelationshipTree.
		FastRelationshipTree frt = treeNoVCs.getTree().copy();
		// Create a set of VCs for looping through and adding
		Set<Integer> vcMbrIds = new HashSet<Integer>();
		
		// Every non-leaf member gets a VC by default.
		for (MemberID mbrId: allMbrIds) {
			// For leaf members, this addition is not needed
			if (!treeNoVCs.isLeaf(mbrId)) {
				Integer vc = new Integer(-(mbrId.getId()));
				vcMbrIds.add(vc);
			}
		}
			
		// if msrMbrIds is null or length is zero, we have no scopes.  No need to 
		// check for Virtual Children. Or, if there are scopes...apply these scopes
		// to the tree.
		if ((msrMbrIds != null) && (msrMbrIds.length > 0)) {
			// Just a safety check
			assert msrMbrIds.length == msrTypes.length;
			assert msrMbrIds.length == isIncludeVCs.length;
			
			for (int i = 0; i < msrMbrIds.length; i++) {
				// Create the MemberSelectionRule object
				MemberSelectionRule msr = new MemberSelectionRule(msrMbrIds[i], msrTypes[i]);

				MemberID msrMbrId = msr.getMemberID();
				
				// A rule on a VC member only adds or removes that VC
				if (msrMbrId.isVC()) {

					boolean needVC = (!msr.isExclude() && isIncludeVCs[i])? true : false;
					Integer vc = msrMbrId.toInteger();
					if (needVC && !vcMbrIds.contains(vc)) {
						vcMbrIds.add(vc);
					} else if (!needVC && vcMbrIds.contains(vc)) {
						vcMbrIds.remove(vc);
					}
				} else {
					
					// Add VCs to the new FastRelationshipTree only if the
					// following conditions have been satisfied.
					// 1. The rule is not an exclude rule AND 'INCLUDE VC' has
					// been selected
					// 2. The rule is an exclude rule AND 'INCLUDE VC' has not
					// been selected

					boolean needVC = false;
					// A non-exclude rule that includes VCs adds them, and so does an exclude rule
					// that does not include VCs; every other combination removes them. Later rules
					// override earlier ones for the same VC.
					if ((!msr.isExclude() && isIncludeVCs[i]) || (msr.isExclude() && !isIncludeVCs[i]))
						needVC = true;

					// get all non leaf members including itself if it's not leaf
					List<MemberID> mbrIds = treeNoVCs.getAllNonLeafMembers(msrMbrId);
					
					for (MemberID mbrId: mbrIds) {
						// For leaf members, this addition is not needed
						if (!treeNoVCs.isLeaf(mbrId)) {
							Integer vc = new Integer(-(mbrId.getId()));
							if (needVC && !vcMbrIds.contains(vc)) {
								vcMbrIds.add(vc);
							} else if (!needVC && vcMbrIds.contains(vc)) {
								vcMbrIds.remove(vc);
							}
						}
					}
				}
			}
		} 
			
		// These are the VCs to add to the FastRelationshipTree that we are YET to return
		for (Integer vcMbrId: vcMbrIds) {
			// Each VC is attached as a child of its parent, whose id is the absolute value of the
			// VC id.
			frt.addChild(vcMbrId.intValue(), Math.abs(vcMbrId.intValue()));
		}
		
		tree = new HierarchyTree(frt);
		
		return tree;
	}
	

	/**
	 * Create a Set of Members by applying the MemberSelectionRules
	 * to the tree.
	 * 
	 */
	public Set<MemberID> applyMemberRules(int[] msrMbrIds, int[] msrTypes,
			HierarchyTree tree) {

		Set<MemberID> mbrIds = new HashSet<MemberID>();

		// Just a safety check
		assert msrMbrIds.length == msrTypes.length;

		// Adjust the starting set for the case where all rules are exclude rules
		mbrIds = excludeOnlyRulesAdjustment(mbrIds, msrTypes, tree);

		// Order the MemberSelectionRules before applying them
		TreeSet<MemberSelectionRule> orderedMbrRules = orderMemberRules(msrMbrIds, msrTypes, tree);		

		// for each rule, update the Set to 
		// comply with that rule.
		for (MemberSelectionRule msr : orderedMbrRules) {

			MemberID mbrId = msr.getMemberID();
                
			// VC and Leaf is handled slightly differently when compared to a non-leaf member
			if (mbrId.isVC() || tree.isLeaf(mbrId)) {
			    if (msr.isIncludeSelf() || isMemberNotIncluded(msr.getMemberSelectionRuleType())) {
					mbrIds.add(mbrId);
			    } else {
			    	mbrIds.remove(mbrId);
			    }
			} else {				
		            MemberID vcMbrId = new MemberID(mbrId.getId(), true);
		            
		            // Get the descendants including the VCs
		            List<MemberID> treeMbrIds = tree.getDescendants(msr.getMemberID(), true);
		            // Checked before removal, so the VC is restored with self only if it was in
		            // the subtree.
		            boolean includeVC = treeMbrIds.contains(vcMbrId);
		            
		            // Remove all children and descendants of this member.  
		            // They'll be added in again if required
		            mbrIds.removeAll(treeMbrIds);
		            				            
		            // If we should include self, do so
		            if (msr.isIncludeSelf()) {
		                mbrIds.add(mbrId);		
		                
		                // Include the VC only if it is part of the result of the
		                // descendants
			        	if (includeVC) {
					    mbrIds.add(vcMbrId);
			        	}
		            }
			
			    // Applies the rule to the children.
			    // It returns true, if any member was added
			    boolean isChildMbrIdAdded = applyChildrenMemberRule(msr, tree, mbrIds);
			
			    // Applies the rule to the descendants.
				// It returns true, if any member was added
			    boolean isDescendantMbrIdAdded = applyDescendantMemberRule(msr, tree, mbrIds);
			    
				// Add self back if the rule type does not include the member itself
				// and no children or descendants were added
			if (isMemberNotIncluded(msr.getMemberSelectionRuleType()) && 
				    !isChildMbrIdAdded && !isDescendantMbrIdAdded) {
				mbrIds.add(mbrId);
			}
			}
		} // for (MemberSelectionRule msr : orderedMbrRules)

		return mbrIds;
	}

	
	/**
	 * For exclude rules, only the VC children are added to the set;
	 * other rules use the default behaviour.
	 * 
	 * Returns true if any member was added.
	 * 
	 */
	
	protected boolean applyChildrenMemberRule(MemberSelectionRule msr, HierarchyTree tree,
			Set<MemberID> mbrIds) {
	
		// An exclude rule adds back only VC children, so the real children stay removed.
		if (msr.isExclude()) {		
			boolean isMbrIdAdded = false;
		    List<MemberID> treeMbrIds = tree.getChildren(msr.getMemberID());
		    for (MemberID mbrId : treeMbrIds) {
			if (mbrId.isVC()) {
			    mbrIds.add(mbrId);
			    isMbrIdAdded = true;
			}
		    }
		return isMbrIdAdded;
		} else {
			return super.applyChildrenMemberRule(msr, tree, mbrIds);
		}
	
	}
			
	/**
	 * For exclude rules, only the VC descendants are added to the set;
	 * other rules use the default behaviour.
	 * 
	 * Returns true if any member was added.
	 */
	protected boolean applyDescendantMemberRule(MemberSelectionRule msr, HierarchyTree tree, Set<MemberID> mbrIds) {

		if (msr.isExclude()) {
			boolean isMbrIdAdded = false;

			List<MemberID> treeMbrIds = tree.getDescendants(msr.getMemberID(), false);

			for (MemberID mbrId : treeMbrIds) {
				if (mbrId.isVC()) {
					mbrIds.add(mbrId);
					isMbrIdAdded = true;
				}
			}
			return isMbrIdAdded;
		} else {
			return super.applyDescendantMemberRule(msr, tree, mbrIds);
		}
	}

	// Helper function that indicates if this rule type does not include
	// the member itself
	private boolean isMemberNotIncluded(MemberSelectionRuleType msrType) {
	    if ((msrType == MemberSelectionRuleType.INCLUDE_CHILDREN) ||
		(msrType == MemberSelectionRuleType.INCLUDE_DESCENDENTS) ||
		(msrType == MemberSelectionRuleType.INCLUDE_DESCENDENT_LEAVES) ||
		(msrType == MemberSelectionRuleType.INCLUDE_DESCENDENT_ROLLUPS))
	    	return true;
	    else
		return false;
	}

} //class end MemberScopeFactory
