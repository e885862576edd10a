/*
 * Converts between formula scope text and a map from dimension type code to MemberScope arrays.
 * The constructor picks a parser by the text's first non-blank character, stores the resulting map
 * and treats a null map as invalid. toFormulaScopeMap wraps this and returns null on failure.
 * toFormulaScopeText goes the other way, rendering each map entry as a braced set and joining the
 * sets with " * ". convertMap turns the list parser's String arrays into MemberScope arrays,
 * keeping entry order.
 */
package com.ralnoro.solutions.odcs.client;

import com.ralnoro.solutions.util.ArrayUtil;
import com.ralnoro.solutions.util.ObjectUtil;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Parses formula scope text and converts it to a dimTypeCode -> member scopes Map.
 * Text starting with "[" is handled as list-style scope text, anything else as MDX.
 */
public class FormulaScopeMDXParser
{

	/**
	 * An entry emits nothing when its value is not a MemberScope array or is an empty one. delim
	 * stays empty until the first set is written, so the result has no leading " * ". For example,
	 * two one-member entries A and B give "{[A].x} * {[B].y}", where x and y are each member's
	 * toString.
	 */
	public static String toFormulaScopeText(Map dimTypeToMemberScopeMap)
	{
		StringBuffer sb = new StringBuffer();
		StringBuffer dimType = new StringBuffer();
		String delim = "";
		for (Iterator it = dimTypeToMemberScopeMap.entrySet().iterator(); it.hasNext();)
		{
			Map.Entry entry = (Map.Entry)it.next();
			String dimTypeCode = (String)entry.getKey();

			// The prefix buffer is reused, so it is cleared for each entry before the escaped code
			// is wrapped as "[code].".
			dimType.setLength(0);
			dimType.append('[');
			Util.appendMdxEscapedCode(dimType, dimTypeCode);
			dimType.append(']').append('.');

			if (entry.getValue() instanceof MemberScope[])
			{
				MemberScope[] members = (MemberScope[])entry.getValue();
				boolean returnVal = isPureExcludes(members);
				
				if (members != null && members.length > 0)
				{
					sb.append(delim).append('{');

					String sep = "";
					int count = 0;
					for (int m = 0; m < members.length; m++)
					{
						// When every scope is an exclude, the set opens with the dimension's
						// _allmembers_for_scope_ token, and sep becomes a comma so that the first
						// member follows it.
						if (returnVal && count == 0)
						{
							sb.append(dimType);
							sb.append("_allmembers_for_scope_");
							sep = ",";
						}
						
						Object[] parms = members[m].getFunctionArguments();
						if (parms == null)
						{
							sb.append(sep);
							String memberString = members[m].toString();
							
							sb.append(dimType);
							sb.append(memberString);							
						}
						else {
							sb.append(sep);
							
							String functionName = members[m].toIncludesLabel();
							// A property call is written as the bare function name, without the
							// dimension prefix.
							if (functionName.equalsIgnoreCase("property"))
							{
								sb.append(functionName);
							}
							else
							{
								String memberString = members[m].toString();
								
								sb.append(dimType);
								sb.append(memberString);
							}
							sb.append("(");
							for (int i = 0; i < parms.length; i++)
							{
								if (i > 0)
									sb.append(',');
								
								// String arguments are wrapped in double quotes and other
								// arguments use toString, so 5 and "a" give (5,"a").
								if (parms[i] instanceof String )
								{
									sb.append("\"");
									sb.append(((String)parms[i]).toString());
									sb.append("\"");
								}
								else
								{
									sb.append(parms[i].toString());
								}
							}
							sb.append(")");
						}
							
						count++;
						sep = ",";
					}
	
					sb.append('}');
					delim = " * ";
				}
			}
		}

		return sb.toString();
	}
	
	 /**
	  * Returns true for null or empty input. It also returns true when each non-null label is
	  * exclude or property and any property is preceded by an exclude. Null labels are skipped.
	  * Labels [exclude, property] give true, while [property, exclude] and [include] give false.
	  */
	 private static boolean isPureExcludes(MemberScope[] scopes)
	 {
		boolean returnBool = true;
		boolean hasStandAloneExclude = false;
		
		if (scopes != null && scopes.length > 0)
		{
			for (int m = 0; m < scopes.length; m++)
			{
				String includeString = scopes[m].toIncludesLabel();
				if (includeString != null)
				{
					if (!(includeString.equalsIgnoreCase("exclude") ||
							includeString.equalsIgnoreCase("property")))
					{
						returnBool = false;
						break;
					}	
					if (includeString.equalsIgnoreCase("exclude"))
						hasStandAloneExclude = true;
					else if (includeString.equalsIgnoreCase("property") &&
							!hasStandAloneExclude)
					{
						returnBool = false;
						break;
					}				
				}
			}
		}
		
	    return returnBool;
	}

	/**
	 * Return a dimTypeCode -> memberCodes[] map for the given formula scope.
	 */
	public static Map toFormulaScopeMap(String formulaScopeText)
	{
		FormulaScopeMDXParser p = new FormulaScopeMDXParser(formulaScopeText);
		if (p.isValid())
			return p.getDimTypeToMembersMap();
		else
			return null;
	}


	private final String formulaScopeText;
	private final boolean isValid;
	private final Map dimTypeToMemberScopes;


	public FormulaScopeMDXParser(String scopeText)
	{
		ObjectUtil.affirmNotNull("scopeText", scopeText);

		formulaScopeText = scopeText;
		Map map;
		if (scopeText.trim().startsWith("["))
		{
			// Only the map is taken here; the list parser's own validity flag is not consulted.
			// Validity depends only on the map being non-null. Its member codes become MemberScope arrays.
			Map parsed = new FormulaScopeParser(scopeText).getDimTypeToMembersMap();
			map = parsed == null ? null : convertMap(parsed);
		}
		else
		{
			// Any text not starting with a bracket takes the MDX path, and a null result from it
			// marks the parser invalid.
			map = new FormulaDelegate(null, null).toFormulaScopeMap(formulaScopeText);
		}
		dimTypeToMemberScopes = map;
		isValid = map != null;
	}// ctor


	/**
	 * Returns the dimTypeToMemberScopes map that was derived from the formula scope text.
	 */
	public Map getDimTypeToMembersMap()
	{
		return dimTypeToMemberScopes;
	}


	/**
	 * Returns the formulaScopeText submitted at construction time.
	 */
	public String getFormulaScopeText()
	{
		return formulaScopeText;
	}


	/**
	 * Returns true if the dimTypeToMemberScopes is OK.
	 */
	public boolean isValid()
	{
		return isValid;
	}


	public String toString()
	{
		StringBuffer sb = new StringBuffer();
		sb.append("FormulaScopeMDXParser: ").append(formulaScopeText).append('\n');

		// The isValid line is written only when a map exists.
		if (dimTypeToMemberScopes != null)
		{
			for (Iterator iter = dimTypeToMemberScopes.keySet().iterator(); iter.hasNext();)
			{
				String dimTypeCode = (String)iter.next();
				MemberScope[] memberCodes = (MemberScope[])dimTypeToMemberScopes.get(dimTypeCode);
				sb.append(dimTypeCode).append(": ");
				sb.append(ArrayUtil.toString(memberCodes, ",")).append('\n');
			}

			sb.append("isValid: ").append(isValid).append('\n');
		}

		return sb.toString();
	}// toString


	/**
	 * Converts a Map from ODCS Impl. to this client-side Map.
	 */
	public static Map convertMap(Map oldMap)
	{
		return convertMap(oldMap, false);
	}


	/**
	 * Converts a Map from ODCS Impl. to this client-side Map.
	 */
	public static Map convertMap(Map oldMap, boolean isDot3PlanningFormula)
	{
		// LinkedHashMap keeps the source map's iteration order, and toFormulaScopeText later
		// follows that order.
		Map newMap = new LinkedHashMap();

		for (Iterator iter = oldMap.entrySet().iterator(); iter.hasNext();)
		{
			Map.Entry entry = (Map.Entry)iter.next();
			String dimType = (String)entry.getKey();
			// Each value must be a String array. With the flag set, every member is wrapped with
			// the "leaves" argument; otherwise the single-argument constructor is used.
			String[] members = (String[])entry.getValue();
			MemberScope[] ms = new MemberScope[members.length];
			for (int m = 0; m < members.length; m++)
			{
				if (isDot3PlanningFormula)
				{
					ms[m] = new MemberScope(members[m], "leaves");
				}
				else
				{
					ms[m] = new MemberScope(members[m]);
				}
			}
			newMap.put(dimType, ms);
		}
		return newMap;
	}

}// FormulaScopeMDXParser
