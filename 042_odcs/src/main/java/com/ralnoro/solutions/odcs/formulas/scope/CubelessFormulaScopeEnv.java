/*
 * Provides a scope environment for validating formula scopes without a cube, inventing indexes for
 * dimension type and member codes the first time each code is seen. Codes are kept in
 * insertion-ordered maps, so an index is simply a key's position, and the reverse lookups walk the
 * keys to find it. Every dimension and member is accepted as valid. A separate lazily built map
 * records one MemberScope per dimension type and member code through validate. getScopeMap then
 * turns those records into dimension type code to MemberScope array, which is what LHSScope.toMap
 * returns after MDX validation.
 */
package com.ralnoro.solutions.odcs.formulas.scope;

import com.ralnoro.solutions.formula.mdx.runtime.ArgumentList;
import com.ralnoro.solutions.formula.mdx.runtime.FormulaFunction;
import com.ralnoro.solutions.formula.mdx.runtime.FormulaScopeEnv;
import com.ralnoro.solutions.formula.mdx.runtime.FormulaScopeException;
import com.ralnoro.solutions.formula.mdx.runtime.MemberSet;
import com.ralnoro.solutions.odcs.client.MemberScope;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Defines and implements the environment that functions will 
 * execute in. Used for validation without a cube
 * 
 * 
 */
public class CubelessFormulaScopeEnv extends AbstractFormulaScopeEnv implements FormulaScopeEnv {
	
	/**
	 * Dimension type code to a map of member code to member code, both insertion-ordered. Entries
	 * are only ever added, so an index handed out earlier keeps pointing at the same code.
	 */
	private LinkedHashMap dMap = new LinkedHashMap();
	/**
	 * Returned for every dimension; LHSScope builds this class with a quarter of the scope text's
	 * length.
	 */
	private int maxMembersPerDim;
	private Map dtToMemberScope; // dimension type code -> (member code -> MemberScope)
	
	public CubelessFormulaScopeEnv(int maxMembersPerDim) {
		super(0, 0);
		this.maxMembersPerDim = maxMembersPerDim;
	}
	/* (non-Javadoc)
	 * @see com.ralnoro.solutions.formula.mdx.runtime.FormulaScopeEnv#getDimensionType(java.lang.String)
	 */
	public int getDimensionType(String dimTypeCode) throws FormulaScopeException {
		int index = -1;
		// A new code gets the map size before insertion as its index: for example, codes "A" then
		// "B" get 0 and 1, and asking for "A" again walks the keys and returns 0.
		if(!dMap.containsKey(dimTypeCode)) {
			index = dMap.size();
			dMap.put(dimTypeCode, new LinkedHashMap());
		} else {
			index = index(dMap,dimTypeCode);
		}
		return index;
	}
	
	/**
	 * Walks the keys in iteration order and returns the position of code, or -1 if it is absent.
	 */
	private int index(Map map, String code) {
		int i = 0;
		for (Iterator keys = map.keySet().iterator(); keys.hasNext();) {
			String key = (String) keys.next();
			if(key.equals(code)) {
				return i;
			} 
			i++;
		}
		return -1;
	}
	
	/**
	 * Inverse of index: returns the key at position idx, or null when idx is negative or past the
	 * end.
	 */
	private String key(Map map, int idx) {
		int j = 0;
		for (Iterator keys = map.keySet().iterator(); keys.hasNext();) {
			String key = (String) keys.next();
			if(j == idx) {
				return key;
			} 
			j++;
		}
		return null;
	}
	
	/* (non-Javadoc)
	 * @see com.ralnoro.solutions.formula.mdx.runtime.FormulaScopeEnv#getDimensionTypeCode(int)
	 */
	public String getDimensionTypeCode(int dimTypeIdx) throws FormulaScopeException {
		return key(dMap,dimTypeIdx);
	}
	
	/* (non-Javadoc)
	 * @see com.ralnoro.solutions.formula.mdx.runtime.FormulaScopeEnv#getMember(int, java.lang.String)
	 */
	public int getMember(int dimTypeIdx, String memberCode) throws FormulaScopeException {
		// dimTypeIdx must be an index already returned by getDimensionType; otherwise dtCode and
		// members are null here.
		String dtCode = key(dMap,dimTypeIdx); 
		Map members = (Map) dMap.get(dtCode);
		int mbrIdx = index(members, memberCode);
		// Unknown member codes are registered on first sight, so lookups do not fail: for example,
		// a third new code in a dimension gets index 2.
		if(mbrIdx == -1) {
			mbrIdx = members.size();
			members.put(memberCode, memberCode);
		}
		return mbrIdx;
	}
	
	/* (non-Javadoc)
	 * @see com.ralnoro.solutions.formula.mdx.runtime.FormulaScopeEnv#getMemberCode(int, int)
	 */
	public String getMemberCode(int dimTypeIdx, int mbrIdx) throws FormulaScopeException {
		String dtCode = key(dMap,dimTypeIdx);
		Map members = (Map) dMap.get(dtCode);
		// Unlike getMember, an unknown dimension index yields null here and registers nothing.
		if (members != null) {
			return key(members, mbrIdx);
		}
		return null;
	}
	
	/* (non-Javadoc)
	 * @see com.ralnoro.solutions.formula.mdx.runtime.FormulaScopeEnv#isValidDimensionType(java.lang.String)
	 */
	public boolean isValidDimensionType(String dimTypeCode) throws FormulaScopeException {
		// assume always valid
		return true;
	}
	
	/* (non-Javadoc)
	 * @see com.ralnoro.solutions.formula.mdx.runtime.FormulaScopeEnv#isValidMember(java.lang.String, java.lang.String)
	 */
	public boolean isValidMember(String dimTypeCode, String memberCode) throws FormulaScopeException {
		// assume always valid
		return true;
	}
	
	/* (non-Javadoc)
	 * @see com.ralnoro.solutions.formula.mdx.runtime.FormulaScopeEnv#maxMembersPerDimension(int)
	 */
	public int maxMembersPerDimension(int dimTypeIdx) throws FormulaScopeException {
		// Gives the same cap for each dimension, whatever the index.
		return maxMembersPerDim;
	}
	
	/**
	 * @return a blank argumentList suitable for use in an executeO call on MDX
	 */
	public ArgumentList newArgumentList(FormulaFunction forFunction, int numArgs) {
		return BaseArgumentList.getArgumentList(this, forFunction, numArgs);
	}

	/**
	 * @return a blank memberset suitable for use in an executeO call on MDX
	 */
	public MemberSet newMemberSet(int dimTypeIdx) throws FormulaScopeException {
		return new ODCSMemberSet(this, dimTypeIdx);
	}
	
	
	
	/**
	 * @return a blank memberset suitable for use in an executeO call on MDX
	 */
	public MemberSet newMemberSet(String dimTypeCode) throws FormulaScopeException {
		// Registers the dimension code if it is new, so an unknown code still yields a member set.
		int dimTypeIndex = getDimensionType(dimTypeCode);
		return newMemberSet(dimTypeIndex);
	}	
	
	/* BEGIN lazy load */
	private Map getDimTypeToMemberScopeMap() {
		if (dtToMemberScope == null) {
			dtToMemberScope = new LinkedHashMap();
		}
		return dtToMemberScope; 
	}
	
	/**
	 * Stores the scope under dimension type and member code. Repeating the same pair replaces the
	 * earlier scope but keeps its original position. Returns false only when the MemberScope
	 * constructor throws IllegalArgumentException.
	 */
	public boolean validate(String dimTypeCode, String memberCode, String function, Class[] args) {
		try {
			MemberScope scope = new MemberScope(memberCode, function);
			Map dtMap = getDimTypeToMemberScopeMap();
			Map mbrMap = (Map) dtMap.get(dimTypeCode);
			if (mbrMap == null) {
				mbrMap = new LinkedHashMap();
				dtMap.put(dimTypeCode, mbrMap);
			}
			mbrMap.put(memberCode, scope);
			return true;
		} catch (IllegalArgumentException e) {
			return false;
		} 
	}
	
	/**
	 * The empty typed array makes toArray return MemberScope[] rather than Object[].
	 */
	private static final MemberScope[] MemberScope_ARRAY_TEMPLATE = new MemberScope[0];
	/**
	 * Builds a fresh map each call, keeping dimensions and members in the order validate first
	 * recorded them.
	 */
	public Map getScopeMap() {
		Map scopeMap = new LinkedHashMap();
		for (Iterator dims = getDimTypeToMemberScopeMap().entrySet().iterator(); dims.hasNext();) {
			Map.Entry entry = (Map.Entry) dims.next();
			Map membersMap = (Map) entry.getValue();
			MemberScope[] members = (MemberScope[]) new ArrayList(membersMap.values()).toArray(MemberScope_ARRAY_TEMPLATE);
			scopeMap.put(entry.getKey(), members);
		}
		return scopeMap;
	}
	/* END lazy load */
}
