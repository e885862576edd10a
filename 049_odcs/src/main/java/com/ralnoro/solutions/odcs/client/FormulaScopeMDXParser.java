package com.ralnoro.solutions.odcs.client;

import com.ralnoro.solutions.util.ArrayUtil;
import com.ralnoro.solutions.util.ObjectUtil;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Holds one scope string together with its parsed map form, and offers static conversions between
 * the text and map forms.
 */
public class FormulaScopeMDXParser  
{
    final private String formulaScopeText;
    final private boolean                 isValid;
    final private Map<String,?>  dimTypeToMemberScopes;
	    
	/**
	 * Converts from the <code>Map</code> representation of a scope to the MDX <code>String</code>
	 * representation.
	 *
	 * @param map a <code>Map</code> that maps a dim type to a collection of members
	 * @return the MDX representation for the scope that the <code>Map</code> represents
	 * @see #toFormulaScopeMap
	 */

	public static String toFormulaScopeText(Map map) {
		StringBuffer sb = new StringBuffer();

		StringBuffer dimType = new StringBuffer();

		String delim = "";

		Iterator dtypes = map.entrySet().iterator();

		while (dtypes.hasNext()) {
			Map.Entry entry = (Map.Entry) dtypes.next();

			String dimTypeCode = (String) entry.getKey();

			// Build the "[dimType]." prefix used for each member of this dim type,
			// WITHOUT the {}'s around it.
			dimType.setLength(0);
			dimType.append('[');
			Util.appendMdxEscapedCode( dimType, dimTypeCode);
			dimType.append(']').append('.');
			if (entry.getValue() instanceof MemberScope[]) {
				MemberScope[] members = (MemberScope[]) entry.getValue();

				// The exclude-only check runs once per dim type, before the loop, so the
				// placeholder decision covers the whole member set rather than each member.
				boolean  pureExclude = isPureExcludes(members);

				if (members != null && members.length > 0) {
					sb.append(delim).append('{');

					String sep = "";
					int count = 0;

					for (int m = 0; m < members.length; m++) {
						// When every entry is an exclude, a placeholder member
						// "_allmembers_for_scope_" is written first in the set because the MDX
						// parser rejects a scope made only of excludes. It is added once, on the
						// first pass (count == 0), and sep is set so that the real first member
						// follows it after a comma.
						if ((pureExclude) && (count == 0)){
							// when scope is all exclude, we need to bring in an fake "_allmembers_for_scope_" because
							// MDX parser does not allow a scope with all "excludes"
							sb.append(dimType);
							sb.append("_allmembers_for_scope_");
							sep = ",";
						}
						// Is this a basic member or a function-style entry?
						Object[] parms = members[m].getFunctionArguments();
						
						if (parms == null) {
							sb.append(sep);
							String memberString = members[m].toString();
							sb.append(dimType);
							sb.append(memberString);
						}
						else {
							sb.append(sep);
							String functionName = members[m].toIncludesLabel();
							// A "property" function is written bare, as property(...), without the
							// [dimType]. prefix or member text. Every other function entry is
							// written as [dimType].member(args).
							if (functionName.equalsIgnoreCase("property")){
								sb.append(functionName);
							}
							else{
								String memberString = members[m].toString();
								sb.append(dimType);
								sb.append(memberString);
							}
							sb.append("(");
							for (int i = 0; i < parms.length; i++) {
								if (i > 0) { sb.append(','); }
								// String arguments are wrapped in double quotes and other
								// arguments are written with toString(). For example, the
								// arguments {"x", 2} become ("x",2). Quotes inside a string
								// argument are written as they stand.
								if (parms[i] instanceof String) {
									sb.append("\"");
									sb.append(((String)parms[i]).toString());
									sb.append("\"");
								}
								else {
									sb.append(parms[i].toString());									
								}
							}
							sb.append(")");
						}										
						count++;
						sep = ",";
					}
					sb.append('}');

					// The delimiter is set only after a non-empty member set is written, so the
					// first segment has no leading " * ". Dim types whose value is null, empty or
					// not a MemberScope[] are skipped entirely. For example, two dim types give
					// {[A].a1,[A].a2} * {[B].b1}.
					delim = " * "; // crossjoin between each dim type segment
				}
			}
		}

		return sb.toString();
	}
	
	private static boolean isPureExcludes(MemberScope[]  scopes) {
		// determines if the scope only has exclude	

		boolean  returnBool = true;
		
		boolean hasStandAloneExclude = false;
		// A null or empty array counts as pure exclude and returns true, but the caller emits
		// nothing for such arrays, so no placeholder appears.
		if (scopes != null && scopes.length > 0) {
			for (int m = 0; m < scopes.length; m++) {
				String includeString = scopes[m].toIncludesLabel();
				
				// An entry whose label is null (a plain member) neither sets nor clears the
				// result. So a set of plain members with no labelled entries still returns true
				// here.
				if (includeString != null) {
					// see if there is something other than exclude or property
					if (!includeString.equalsIgnoreCase("exclude") && !includeString.equalsIgnoreCase("property")){
						returnBool = false;
						break;
					}
					else if (includeString.equalsIgnoreCase("exclude")){						
						hasStandAloneExclude = true;
					}
					else if (includeString.equalsIgnoreCase("property") && !hasStandAloneExclude){
						returnBool = false;
						break;
					}
				}				
			}
		}
		return returnBool;
	}

	/**
	 * Converts from the <code>String</code>
	 * representation of a scope to its <code>Map</code>
	 * representation, with dim type code as the key and an array of
	 * <code>MemberScope</code> objects as its value.
	 *
	 * @param text a <code>String</code> representation
	 * for a scope
	 * @return the <code>Map</code> representation for the
	 * scope that the <code>String</code> text represents, or null
	 * if the text is not valid
	 * @see #toFormulaScopeText
	 */
	public static Map toFormulaScopeMap( String   text ) {
		// The constructor rejects null text, so a null argument throws instead of returning null.
		FormulaScopeMDXParser p = new FormulaScopeMDXParser( text);
		if ( p.isValid() )
		{
			return p.getDimTypeToMembersMap();
		}
		else
		{
			return null;
		}
	}


	/**
	 * Creates a new <code>FormulaScopeMDXParser</code> instance.
	 * @param scopeText the scope text to parse
	 */

    public FormulaScopeMDXParser( String    scopeText)
    {
        ObjectUtil.affirmNotNull( "scopeText", scopeText );

        formulaScopeText = scopeText;

        Map<String,?> map;

        // Text that starts with "[" after trimming is parsed locally. Any other text is sent to
        // the server-side FormulaManager through a new delegate with no locator, which needs a
        // remote call.
        if ( scopeText.trim().startsWith( "[" ) )
        {
            // MDX parser
            Map<String, String[]> parsed = new FormulaScopeParser( scopeText  ).getDimTypeToMembersMap();
            map = ( parsed == null ) ? null : convertMap( parsed );
        }
        else
        {
            // defer to the server-side parser
            map = new FormulaDelegate( null, null ).toFormulaScopeMap( formulaScopeText );
        }

        dimTypeToMemberScopes = map;

        // Validity is simply whether a map came back. A null map from either parser marks the text
        // invalid, and toFormulaScopeMap then returns null.
        isValid               = (map != null);
    }


    
    public Map<String,?> getDimTypeToMembersMap()
    {
        return dimTypeToMemberScopes;
    }

    
    public String getFormulaScopeText()
    {
        return formulaScopeText;
    }


    public boolean isValid()
    {
        return isValid;
    }


    @Override
    public String toString()
    {
        StringBuffer sb = new StringBuffer();

        sb.append( "FormulaScopeMDXParser: " ).append( formulaScopeText ).append( '\n' );

        // The isValid line is only appended when a map exists. An invalid parser prints just its
        // text.
        if ( dimTypeToMemberScopes != null )
        {
            Iterator iter = dimTypeToMemberScopes.keySet().iterator();

            while ( iter.hasNext() )
            {
                String dimTypeCode = (String)iter.next();

                // This cast assumes every value is a MemberScope[]. A map holding another value
                // type would throw ClassCastException here.
                MemberScope[] memberCodes = (MemberScope[])dimTypeToMemberScopes.get( dimTypeCode );

                sb.append( dimTypeCode ).append( ": " );

                sb.append( ArrayUtil.toString( memberCodes, "," ) ).append( '\n' );
            }

            sb.append( "isValid: " ).append( isValid ).append( '\n' );
        }
        return sb.toString();
    }

    public static Map<String, MemberScope[]>  convertMap(Map<String, String[]>  oldMap)
    {
    	// Defaults to plain member scopes with no "leaves" qualifier.
    	return convertMap(oldMap, false);
    }
    
    public static Map<String, MemberScope[]>  convertMap(Map<String, String[]>  oldMap, boolean isDot3PlanningFormula)
    {
    	// A LinkedHashMap keeps the dim types in the input map's iteration order, which fixes the
    	// order of the crossjoin segments when the map is turned back into text.
    	Map<String, MemberScope[]>  newMap = new LinkedHashMap<String, MemberScope[]>();
    	
	    Iterator<Map.Entry<String, String[]>> iter = oldMap.entrySet().iterator();

	    while ( iter.hasNext() ){
	    	Map.Entry<String, String[]> entry = iter.next();
	    	
	    	String                      dimType = entry.getKey();
	    	String[]                    members = entry.getValue();
	    	
	    	// The output array has one MemberScope per input string. A null member array for any
	    	// key throws NullPointerException.
	    	MemberScope[]                  ms = new MemberScope[members.length];
	    	
	    	for (int m = 0; m < members.length; m++){
	    		// For this flag, every member is given the "leaves" qualifier. Otherwise a plain
	    		// member scope is built.
	    		if (isDot3PlanningFormula){
	    			ms[m] = new MemberScope(members[m], "leaves");
	    		}else {
	    			ms[m] = new MemberScope(members[m]);
	    		}
	    	}
	    	newMap.put(dimType, ms);
	    }
    	return newMap;
    }

}
