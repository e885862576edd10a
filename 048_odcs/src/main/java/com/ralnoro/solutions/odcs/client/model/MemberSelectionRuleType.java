/*
 * Enumerates the 18 member selection rules, each a numeric code plus a flag triple {self, rollups,
 * leaves}, where self is 0 or 1 and rollups and leaves are 0 (none), 1 (children) or 2
 * (descendents). The code equals self*9 + rollups*3 + leaves, so {1,1,2} gives 9+3+2 = 14. Rules
 * are looked up by code through a static map, or by flags through a scan over the constants,
 * starting from booleans, ints or XML-style strings.
 */
package com.ralnoro.solutions.odcs.client.model;

import java.io.Serializable;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * Flag values are {self, rollups, leaves}: 0 = exclude, 1 = children, 2 = descendents.
 *
 */
public enum MemberSelectionRuleType implements Serializable
{
	EXCLUDE((short)0, new short[]{0,0,0}),
	INCLUDE_CHILD_LEAVES((short)1, new short[]{0,0,1}),
	INCLUDE_DESCENDENT_LEAVES((short)2, new short[]{0,0,2}),
	INCLUDE_CHILD_ROLLUPS((short)3, new short[]{0,1,0}),
	INCLUDE_CHILDREN((short)4, new short[]{0,1,1}),
	INCLUDE_CHILD_ROLLUPS_AND_DESCENDENT_LEAVES((short)5, new short[]{0,1,2}),
	INCLUDE_DESCENDENT_ROLLUPS((short)6, new short[]{0,2,0}),
	INCLUDE_DESCENDENT_ROLLUPS_AND_CHILD_LEAVES((short)7, new short[]{0,2,1}),
	INCLUDE_DESCENDENTS((short)8, new short[]{0,2,2}),
	INCLUDE_SELF((short)9, new short[]{1,0,0}),
	INCLUDE_SELF_AND_CHILD_LEAVES((short)10, new short[]{1,0,1}),
	INCLUDE_SELF_AND_DESCENDENT_LEAVES((short)11, new short[]{1,0,2}), // MemberAndItsLeafDescendants
	INCLUDE_SELF_AND_CHILD_ROLLUPS((short)12, new short[]{1,1,0}),
	INCLUDE_SELF_AND_CHILDREN((short)13, new short[]{1,1,1}),
	INCLUDE_SELF_AND_CHILD_ROLLUPS_AND_DESCENDENT_LEAVES((short)14, new short[]{1,1,2}),
	INCLUDE_SELF_AND_DESCENDENT_ROLLUPS((short)15, new short[]{1,2,0}),
	INCLUDE_SELF_AND_DESCENDENT_ROLLUPS_AND_CHILD_LEAVES((short)16, new short[]{1,2,1}),
	INCLUDE_SELF_AND_DESCENDENTS((short)17, new short[]{1,2,2});
	
	private short value;
	private short[] flagValues;
	
	private static final short Exclude_Value=0;
	private static final short Include_Child = 1;
	private static final short Include_Descendent = 2;
	private static final Map<Short,MemberSelectionRuleType> msrtMap = new HashMap<Short,MemberSelectionRuleType>();		
	static {
		for (MemberSelectionRuleType msrType : EnumSet.allOf(MemberSelectionRuleType.class))
			msrtMap.put(new Short(msrType.getValue()), msrType);
	}
	
	private MemberSelectionRuleType(short value, short[] flagValues) {
		this.value = value;
		this.flagValues = flagValues;
	}
	
	public short getValue() {
		return value;
	}
	
	/**
	 * Hands out the constant's own array, not a copy; callers must not write to it, since the flag
	 * checks and the lookup by flags read it.
	 */
	public short[] getFlagValues(){
		return flagValues;
	}
	
	public boolean isIncludeSelf(){
		return flagValues[0] == Include_Child;
	}

	public boolean isIncludeChildRollups(){
		return flagValues[1] == Include_Child;
	}
	
	public boolean isIncludeDescendentRollups(){
		return flagValues[1] == Include_Descendent;
	}

	public boolean isIncludeChildLeaves(){
		return flagValues[2] == Include_Child;
	}
	
	public boolean isIncludeDescendentLeaves(){
		return flagValues[2] == Include_Descendent;
	}
	
	/**
	 * Returns null for a code that has no constant, such as -1 or 18.
	 */
	public static final MemberSelectionRuleType getRuleType(short type){
		return msrtMap.get(new Short(type));
	}
	
	public static final MemberSelectionRuleType getRuleType(boolean self, String includeRollups, String includeLeaves){
		// Example: self true with "1" and "n" gives flags {1,1,2}, which is
		// INCLUDE_SELF_AND_CHILD_ROLLUPS_AND_DESCENDENT_LEAVES.
		short inclSelf = (short)(!self ? 0 : 1);
		short inclRollups = convertXMLString(includeRollups);
		short inclLeaves = convertXMLString(includeLeaves);
		return MemberSelectionRuleType.getRuleType(inclSelf, inclRollups, inclLeaves);
	}

	public static final MemberSelectionRuleType getRuleType(boolean self, int includeRollups, int includeLeaves){
		short inclSelf = (short)(!self ? 0 : 1);
		// The casts narrow with wrap-around, so an int of 65538 becomes 2.
		short inclRollups = (short)includeRollups;
		short inclLeaves = (short)includeLeaves;
		return MemberSelectionRuleType.getRuleType(inclSelf, inclRollups, inclLeaves);
	}
	
	public static final MemberSelectionRuleType getRuleType(short inclSelf, short inclRollups, short inclLeaves){
		// Linear scan over all 18 constants; returns null when no triple matches, for example a
		// rollups value of 3.
		for (MemberSelectionRuleType msrType : EnumSet.allOf(MemberSelectionRuleType.class)){
			short[] flagValues = msrType.getFlagValues();
			if ( flagValues[0] == inclSelf &&
					flagValues[1] == inclRollups &&
					flagValues[2] == inclLeaves ){
				return msrType;
			}
		}
		return null;
	}
	
	/**
	 * Accepts exactly "0", "1" or "n" in either case; anything else throws RuntimeException, and a
	 * null string throws NullPointerException from the equals call.
	 */
	private static final short convertXMLString(String inclValue){
		if(inclValue.equals("0")) {
			return 0;
		} else if(inclValue.equals("1")) {
			return 1;
		} else if(inclValue.equalsIgnoreCase("n")) {
			return 2;
		} else {
			throw new RuntimeException("Unexpected value for Include/Exclude MemberSelectionRuleDTO object: "+inclValue);
		}
	}
}
