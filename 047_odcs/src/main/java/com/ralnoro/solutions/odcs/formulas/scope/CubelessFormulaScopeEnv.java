/*
 * Scope environment that needs no cube: it invents dimension type and member indexes on demand,
 * accepts every name as valid, and records the member scopes that a validation pass reports. dMap
 * maps each dimension type code to a map of its member codes, and an index is simply the insertion
 * position within those maps. LHSScope runs the MDX validator over this env and then reads the
 * recorded scopes back through getScopeMap, so validate calls must come before that read.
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

public class CubelessFormulaScopeEnv extends AbstractFormulaScopeEnv implements FormulaScopeEnv
	{

	private LinkedHashMap dMap = new LinkedHashMap();
	private int maxMembersPerDim;

	public CubelessFormulaScopeEnv(int maxMembersPerDimension)
	{
		// The target dimension type and member are both fixed at 0.
		super(0, 0);
		maxMembersPerDim = maxMembersPerDimension;
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.solutions.formula.mdx.runtime.FormulaScopeEnv#getDimensionType(java.lang.String)
	 */
	public int getDimensionType(String dimTypeCode) throws FormulaScopeException
	{
		int index = -1;
		// Unknown codes are registered, so the index is the next position: registering A and then
		// B gives 0 and 1, and asking for A again returns 0 through a linear scan.
		if (!dMap.containsKey(dimTypeCode)) 
		{
			index = dMap.size();
			dMap.put(dimTypeCode, new LinkedHashMap());
		} 
		else 
		{
			index = index(dMap, dimTypeCode);
		}
		return index;
	}

	// position of a key in the map's iteration order
	private int index(Map map, String target)
	{
		// The cost is linear in the map size; the method returns -1 when the key is absent.
		int i = 0;
		for (Iterator keys = map.keySet().iterator(); keys.hasNext();)
		{
			String key = (String) keys.next();
			if (key.equals(target))
			{
				return i;
			}
			i++;
		}
		
		// not found
		return -1;
	}
	
	// key at a position in the map's iteration order
	private String key(Map map, int position)
	{
		int j = 0;
		for (Iterator keys = map.keySet().iterator(); keys.hasNext();)
		{
			String key = (String)keys.next();
			if (j == position)
			{
				return key;
			}
			j++;
		}
		
		// not found
		return null;
	}
	
	/* (non-Javadoc)
	 * @see com.ralnoro.solutions.formula.mdx.runtime.FormulaScopeEnv#getDimensionTypeCode(int)
	 */
	public String getDimensionTypeCode(int dimTypeIdx) throws FormulaScopeException
	{
		return key(dMap, dimTypeIdx);
	}

	/* 
	 * @see com.ralnoro.solutions.formula.mdx.runtime.FormulaScopeEnv#getMember(int, java.lang.String)
	 */
	public int getMember(int dimTypeIdx, String memberCode) throws FormulaScopeException
	{
		// The dimension type must already be registered; an unknown index leaves members null, and
		// the index lookup then throws NullPointerException.
		String dtCode = key(dMap, dimTypeIdx);
		Map members = (Map)dMap.get(dtCode);
		int mbrIdx = index(members, memberCode);
		// Unknown member codes are added under their own code. This never returns a negative
		// index, so BaseArgumentList never reports a bad member for this env.
		if (mbrIdx == -1)
		{
			mbrIdx = members.size();
			members.put(memberCode, memberCode);
		}
		return mbrIdx;
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.solutions.formula.mdx.runtime.FormulaScopeEnv#getMemberCode(int, int)
	 */
	public String getMemberCode(int dimTypeIdx, int mbrIdx) throws FormulaScopeException
	{
		String dtCode = key(dMap, dimTypeIdx);
		Map members = (Map)dMap.get(dtCode);
		if (members != null)
			return key(members, mbrIdx);
		else
			return null;
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.solutions.formula.mdx.runtime.FormulaScopeEnv#isValidDimensionType(java.lang.String)
	 */
	public boolean isValidDimensionType(String dimType) throws FormulaScopeException
	{
		return true;
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.solutions.formula.mdx.runtime.FormulaScopeEnv#isValidMember(java.lang.String, java.lang.String)
	 */
	public boolean isValidMember(String dimType, String memberCode) throws FormulaScopeException
	{
		return true;
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.solutions.formula.mdx.runtime.FormulaScopeEnv#maxMembersPerDimension(int)
	 */
	public int maxMembersPerDimension(int dimTypetypeIdx) throws FormulaScopeException
	{
		// Every dimension type gets the same limit, taken from the constructor. LHSScope passes a
		// quarter of the scope text length, so a 40-character scope allows 10.
		return this.maxMembersPerDim;
	}


	/* (non-Javadoc)
	 * @see com.ralnoro.solutions.formula.mdx.runtime.FormulaScopeEnv#newArgumentList(com.ralnoro.solutions.formula.mdx.runtime.FormulaFunction, int)
	 */
	public ArgumentList newArgumentList(FormulaFunction forFunction, int size)
	{
		return BaseArgumentList.getArgumentList(this, forFunction, size);
	}
		

	/* (non-Javadoc)
	 * @see com.ralnoro.solutions.formula.mdx.runtime.FormulaScopeEnv#newMemberSet(int)
	 */
	public MemberSet newMemberSet(int dimTypeIdx) throws FormulaScopeException
	{

		return new ODCSMemberSet(this, dimTypeIdx);
	}

	public MemberSet newMemberSet(String dimTypeCode) throws FormulaScopeException
	{
		int dimTypeIndex = getDimensionType(dimTypeCode);
		return newMemberSet(dimTypeIndex);
	}
	
	private Map dtToMemberScope;
	private Map getDimTypeToMemberScopeMap()
	{
		if(dtToMemberScope == null) dtToMemberScope = new LinkedHashMap();
		return dtToMemberScope;
	}

	
	public boolean validate(String dimType, String memberCode, String expression, Object[] args)
	{
    
    try{
      // The all-members marker without a member code is accepted but not recorded.
      if (memberCode == null && expression.equalsIgnoreCase("_allmembers_for_scope_"))
          return true;

      Object[] newValues = null;
      if (expression != null)
      {
        if (args == null || args.length == 0)
        {
          // With no arguments, an include kind above 1 gets the single value "true"; kind 1, zero
          // or a negative kind leaves the values null.
          int includeInt = MemberScope.toIncludesInt(expression);

          // for includes other than 1 the value defaults to "true"
          String[] trueValue = null;
          if (includeInt > 0 && includeInt != 1)
          {
            trueValue = new String[1];
            trueValue[0] = "true";
            newValues = trueValue;
          }

        }      
        else
        {
          // copy the values array
          newValues = new Object[args.length];
          // Copied so that the stored scope does not share the caller's array.
          System.arraycopy(args, 0, newValues, 0, args.length);

        }
      }
      
      
      MemberScope scope = new MemberScope(memberCode, expression, newValues);
      
      Map dtMap = getDimTypeToMemberScopeMap();
      Map mbrMap = (Map)dtMap.get(dimType);
      if(mbrMap == null)
      {
        mbrMap = new LinkedHashMap();
        dtMap.put(dimType, mbrMap);
      }
                  
      // A second scope for the same member code in a dimension type replaces the first and keeps
      // the first one's insertion position.
      mbrMap.put(memberCode, scope); // memberCode doubles as the natural key into the member map 
       
      
    }catch (IllegalArgumentException iae)
    {
        // An IllegalArgumentException while building the scope reports the entry as invalid, and
        // nothing is recorded for it.
        return false;
    }
    
    return true;

	}
	
	private static final MemberScope[] MemberScope_ARRAY_TEMPLATE = new MemberScope[0];
  /**
   * 
   * @return Map (0 or more entries) with each value being an array of MemberScope instances
   */
	public Map getScopeMap()
	{
	  Map scopeMap = new LinkedHashMap();
	  for(Iterator dims = getDimTypeToMemberScopeMap().entrySet().iterator(); dims.hasNext();)
	  {
	    Map.Entry entry = (Map.Entry)dims.next();
	    
	    
	    Map membersMap = (Map)entry.getValue();
      // Removes the marker from the stored map itself, so it stays gone for later calls too.
      if(membersMap.containsKey("_allmembers_for_scope_")) membersMap.remove("_allmembers_for_scope_");
	    // Values keep insertion order, so the array lists member scopes in the order validate
	    // recorded them.
	    MemberScope[] memberScopes =
	      (MemberScope[])new ArrayList(membersMap.values()).toArray(MemberScope_ARRAY_TEMPLATE);
	    
	    scopeMap.put(entry.getKey(), memberScopes);
	  } // dims
	  return scopeMap;
	}
}
