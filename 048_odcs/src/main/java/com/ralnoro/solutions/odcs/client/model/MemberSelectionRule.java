/*
 * Pairs one member ID with a selection rule type and a hierarchy level, and forwards the include
 * flags to the rule type. Rules sort by hierarchy level, then by member ID, while equality and
 * hash use only the member ID and the rule type's numeric code, so the level set through
 * setHierarchyLevel never affects them.
 */
package com.ralnoro.solutions.odcs.client.model;

import java.io.Serializable;

public class MemberSelectionRule
    implements Serializable, Comparable<MemberSelectionRule> {

	private static final long serialVersionUID = 1L;
	private final MemberID mbrId;
	private final MemberSelectionRuleType msrType;
	private int hierLevel;

	public MemberSelectionRule(int memID, int ruleType){
		mbrId = new MemberID(memID);
		// Looks the code up in the rule type table; a code outside 0 to 17 yields a null rule
		// type, and later flag, hash or equality calls then throw NullPointerException.
		msrType = MemberSelectionRuleType.getRuleType((short)ruleType);
	}
	
	public MemberSelectionRule(MemberID memID, MemberSelectionRuleType ruleType){
		mbrId = memID;
		this.msrType = ruleType;
	}
	
	public MemberID getMemberID(){
		return mbrId;
	}
	
	public MemberSelectionRuleType getMemberSelectionRuleType(){
		return msrType;
	}
	
	public void setHierarchyLevel(int hierLevel){
		this.hierLevel = hierLevel;
	}
	
	public int getHierarchyLevel(){
		return hierLevel;
	}
	
	public boolean isIncludeSelf(){
		return msrType.isIncludeSelf();
	}
	
	public boolean isIncludeChildRollups(){
		return msrType.isIncludeChildRollups();
	}
	
	public boolean isIncludeDescendentRollups(){
		return msrType.isIncludeDescendentRollups();
	}

	public boolean isIncludeChildLeaves(){
		return msrType.isIncludeChildLeaves();
	}
	
	public boolean isIncludeDescendentLeaves(){
		return msrType.isIncludeDescendentLeaves();
	}
	
	public boolean isExclude(){
		return msrType.equals(MemberSelectionRuleType.EXCLUDE);
	}
	
	/**
	 * These predicates match one exact rule type only: a rule of INCLUDE_SELF (code 9) also
	 * includes the member but is not reported as member-and-children.
	 */
	public boolean isMemberAndItsChildren(){
		return msrType.equals(MemberSelectionRuleType.INCLUDE_SELF_AND_CHILDREN);
	}

	public boolean isMemberAndItsLeafDescendants(){
		return msrType.equals(MemberSelectionRuleType.INCLUDE_SELF_AND_DESCENDENT_LEAVES);
	}

	public boolean isLeafDescendantsOfMember(){
		return msrType.equals(MemberSelectionRuleType.INCLUDE_DESCENDENT_LEAVES);
	}

	public boolean isChildrenOfMember(){
		return msrType.equals(MemberSelectionRuleType.INCLUDE_CHILDREN);
	}

	public int compareTo(MemberSelectionRule that){
		// Lower hierarchy levels sort first, for example level 1 before level 3 (1 - 3 = -2);
		// equal levels fall back to comparing member IDs.
		int result = this.hierLevel - that.hierLevel;
		if (result == 0){
			result = getMemberID().compareTo(that.getMemberID());
		}
		return result;
	}
	
	public int hashCode() { 
        int result = 17;
        result = 37*result + mbrId.hashCode();
        result = 37*result + msrType.getValue();
        return result;
    }

	public boolean equals(Object obj){
		if (obj instanceof MemberSelectionRule) {
			MemberSelectionRule comp = (MemberSelectionRule) obj;
			return mbrId.equals(comp.getMemberID())
						&& msrType.getValue() == comp.msrType.getValue();
		}
		return false;
	}
	
	public String toString() {
    	StringBuilder sb = new StringBuilder("Member Selection Rule - Id: ");
    	sb.append(mbrId).append(", MemberSelectionRuleType: ").append(msrType.getValue());
    	return sb.toString();
    }
}
