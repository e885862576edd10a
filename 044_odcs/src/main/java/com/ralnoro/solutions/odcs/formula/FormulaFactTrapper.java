package com.ralnoro.solutions.odcs.formula;

import com.ralnoro.solutions.odcs.query.base.VCubeInfo;
import com.ralnoro.solutions.odcs.util.ArrayTrie;
import com.ralnoro.solutions.odcs.util.MapTrie;
import com.ralnoro.solutions.odcs.util.Permuter;

import java.util.Arrays;

/**
 * This class keeps track of base fact keys that are trapped by formulas
 * and holds the id of that formula.
 * 
 * The trapper is given the set of formulas
 * and their scopes.  Then it can be queried to see
 * if a given fact needs to be trapped.
 */
public final class FormulaFactTrapper {

	private final VCubeInfo vcubeInfo;
	private final MapTrie mapTrie;
	/**
	 * Template of one wildcard per cube dimension, copied into each new trap key so dimensions
	 * outside a scope match any member.
	 */
	private final Integer[] wildCards;
	private boolean built = false;
	private ArrayTrie arrayTrie;
	
	public FormulaFactTrapper(VCubeInfo vcubeInfo) {
		this.vcubeInfo = vcubeInfo;
		mapTrie = new MapTrie();
		wildCards = new Integer[vcubeInfo.getDimIds().length];
		Arrays.fill(wildCards, MapTrie.WILD);
	}
	
	/**
	 * Add a trap for the given scope.
	 * @param dimType dim of the member for which this is a scope
	 * @param member id of member for which this is a scope
	 * @param otherDimTypes further dims of the scope
	 * @param otherMembers member ids per further dim
	 * @param trapValue value stored for the trapped facts
	 */
	public void addTrap(
			int dimType,
			int member,
			int[] otherDimTypes,
			int[][] otherMembers,
			int trapValue) {
		
		// Traps are fixed once build() has copied the map trie into the array trie; later
		// additions would never be seen by lookups.
		if(built) {
			throw new IllegalStateException("can't add once built");
		}
		// Puts the formula's own dimension first, ahead of the scope dimensions, so it lines up
		// with the single-member list built below.
		int[] dimTypes = new int[otherDimTypes.length+1];
		dimTypes[0] = dimType;
		System.arraycopy(otherDimTypes, 0, dimTypes, 1, otherDimTypes.length);		
		
		int[][] members = new int[otherMembers.length+1][];
		members[0] = new int[]{member};
		System.arraycopy(otherMembers, 0, members, 1, otherMembers.length);
		addTrap(dimTypes, members, trapValue);
	}

	/**
	 * Add a trap for the given scope.
	 * @param dimTypes dims of the scope
	 * @param members member ids per dim
	 * @param trapValue value stored for the trapped facts
	 */
	public void addTrap(int[] dimTypes, int[][] members, int trapValue) {
		if(built) {
			throw new IllegalStateException("can't add once built");
		}
		
		// Slots are indexed by fact position, not by the order of dimTypes; each dimension is
		// mapped to its fact index below.
		Integer[] integers = new Integer[vcubeInfo.getDimIds().length];
		System.arraycopy(wildCards, 0, integers, 0, wildCards.length);
		int[] factIndexes = new int[dimTypes.length];
		for(int i=0; i < dimTypes.length; i++) {
			int factIndex = vcubeInfo.getFactIndexForDim(dimTypes[i]);
			factIndexes[i] = factIndex;
		}
		// iterate over the members to add all combos of Integers
		Permuter permuter = new Permuter(members);
		// One trie entry is added per combination of members, e.g. 2 members on one dim and 3 on
		// another give 6 keys with the same trap value.
		while(permuter.next()) {
			int[] permutation = permuter.permutation;
			for(int i=0; i < permutation.length; i++) {
				int factIndex=factIndexes[i];
        // The key array is reused across permutations; every listed slot is overwritten each pass
        // and unlisted slots stay wild.
        integers[factIndex]=new Integer(permutation[i]);
			}
			// add the members with the trap value
			mapTrie.add(integers, new Integer(trapValue));		
		}
	}
	
	/**
	 * Must be called before isTrapped or isTrappedByFormula, which read the array trie and it is
	 * null until then.
	 */
	public void build() {
		arrayTrie = new ArrayTrie(mapTrie);
		built = true;
	}
	
	public boolean isTrapped(int[] ids) {
		Integer id = (Integer)arrayTrie.find(ids);
		return id != null;
	}
	
	/**
	 * Returns the stored trap value, or -1 when no trap matches the given fact ids.
	 */
	public int isTrappedByFormula(int[] ids) {
		Integer id = (Integer)arrayTrie.find(ids);
		return id != null ? id.intValue() : -1;
	}

	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("Formula Fact Trapper: \n");
		sb.append(mapTrie.toString());
		return sb.toString();
	}

}
