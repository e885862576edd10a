/*
 * Converts between a formula scope string such as [acct="A"][dept='B','C'] and a map from
 * dimension type code to an array of member codes. The text constructor scans bracketed elements
 * with operandElementPattern, strips optional quotes and surrounding spaces from each code with
 * codePattern, fills the map and records validity and the end of the last element. The map
 * constructor goes the other way and rebuilds the text. There are no setters: callers check
 * isValid, then read getDimTypeToMembersMap, and toString reports the stop position when parsing
 * failed.
 */
package com.ralnoro.solutions.odcs.client;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class FormulaScopeParser
{
    private final String formulaScopeText;
    private final Map  dimTypeToMembers;   // String dimTypeCode vs. String[] memberCodes
    /**
     * Starts true; the text constructor clears it on any match failure or leftover trailing text,
     * and the map constructor leaves it true.
     */
    private boolean    isValid = true;
    /**
     * End offset of the last matched element, shown by toString on failure; stays 0 when no
     * element matched.
     */
    private int        lastCharPos;

    // sample formula scope string: [acct="Gross Margin (PUP)"][account="Gross Margin"][department='Domestic Trading']

    public static final String OPERAND_ELEMENT_REGEX = "\\s*\\[([^=\\]]+)=([^\\]]+)\\]\\s*";

    public static final Pattern operandElementPattern =
        Pattern.compile(OPERAND_ELEMENT_REGEX, Pattern.CASE_INSENSITIVE);


    public static final String SINGLE_QUOTE_CODE_REGEX = "(?:'(\\S+(?:.*\\S+)*)'){1}";
    public static final String DOUBLE_QUOTE_CODE_REGEX = "(?:\"(\\S+(?:.*\\S+)*)\"){1}";
    public static final String UNQUOTED_CODE_REGEX = "(?:(\\S+(?:.*\\S+)*)){1}";
    /**
     * Three alternatives tried in order, each with one capturing group: 1 for a double-quoted
     * code, 2 for single-quoted, 3 for unquoted. Outer whitespace is dropped, so ' "Gross Margin"
     * ' yields Gross Margin in group 1.
     */
    public static final String CODE_REGEX =
        "\\s*(?:" +
        DOUBLE_QUOTE_CODE_REGEX + "|" +
        SINGLE_QUOTE_CODE_REGEX + "|" +
        UNQUOTED_CODE_REGEX +
        "){1}\\s*";

    public static final Pattern codePattern = Pattern.compile(CODE_REGEX, Pattern.CASE_INSENSITIVE);


    /**
     *    [P_DIM_TYPE_1="M_CODE_1"]                                // single type, single member          ok
     *    [P_DIM_TYPE_2="M_CODE_1","M_CODE_2"]                     // single type, multiple members       ok
     *    [P_DIM_TYPE_3="M_CODE_1"][P_DIM_TYPE_4="M_CODE_2"]       // multiple types, one member each     ok
     */
    public FormulaScopeParser(final String formulaScopeText)
    {
        if (!(Utils.isNullOrEmpty(formulaScopeText)))
        {
            this.formulaScopeText = formulaScopeText;
            this.dimTypeToMembers = new HashMap();
            Matcher elemMatcher = operandElementPattern.matcher(formulaScopeText);
            this.lastCharPos = 0;

            while (elemMatcher.find())                              // for each element in the text:
            {
                this.lastCharPos = elemMatcher.end();               // in case of parse exception

                if (elemMatcher.groupCount() != 2)
                {
                    this.isValid = false;
                    break;
                }

                String dimTypeText = elemMatcher.group(1);
                String membersText = elemMatcher.group(2);

                String dimType = null;
                Matcher codeMatcher = codePattern.matcher(dimTypeText);

                if (!(codeMatcher.matches()))
                {
                    this.isValid = false;
                    break;
                }

                int groupCount = codeMatcher.groupCount();

                // Only the group of the alternative that matched is non-null, and that string
                // becomes the map key.
                for (int i = 1; i <= groupCount; i++)   // for each regex group containing a dim type in the text ...
                {
	    			String s = codeMatcher.group(i);
	    			
                    if (s != null)
                    {
                        if (dimType != null)
                        {
                            this.isValid = false;
                            break;
                        }

					   dimType = s;
                    }
                }

                List memberList = new ArrayList();
                // Every comma splits, even one inside quotes, and each piece must match
                // codePattern alone. Example: "M1", 'M2' gives pieces that yield M1 from group 1
                // and M2 from group 2.
                String[] memberTexts = membersText.split(",");

                // each comma-separated member code is matched on its own
                for (int i =0; i < memberTexts.length; i++)
                {
                    String memberText = memberTexts[i];
                    Matcher memberCodeMatcher = codePattern.matcher(memberText);

                    if (!(memberCodeMatcher.matches()))
                    {
                        this.isValid = false;
                        break;
                    }

                    int memberCodeGroupCount = memberCodeMatcher.groupCount();

                    for (int k = 1; k <= memberCodeGroupCount; k++)   // for each regex group containing a member code in the text ...
                    {
                        String s = memberCodeMatcher.group(k);

                        if (s != null)
                        {
                            memberList.add(s);
                        }
                    }
                }

                // now generate an array of member code strings out of the actual memberList we just generated
                String[] memberCodes = (String[]) memberList.toArray(new String[memberList.size()]);

                // A dimension type that appears twice replaces the earlier entry, so only the last
                // element's members are kept.
                this.dimTypeToMembers.put(dimType, memberCodes);
            }

            // Trailing text marks the result invalid. Example: [acct="A"] x has length 12, but the
            // last match ends at 11 after swallowing the space, so isValid becomes false. Text
            // with no element leaves the position at 0 and fails the same way.
            if (this.lastCharPos != formulaScopeText.length())
            {
                this.isValid = false;
            }
        }

        else
        {
            this.formulaScopeText = null;
            this.dimTypeToMembers = null;
            this.isValid = false;
        }
    }


    /**
     * Builds the text from a map of String codes to String arrays, quoting each member in the
     * map's key iteration order; {acct=[A,B]} gives [acct="A","B"]. isValid stays true and
     * lastCharPos stays 0.
     */
    public FormulaScopeParser(final Map dimTypeCodeToMemberCodes)
    {
        if (dimTypeCodeToMemberCodes == null || dimTypeCodeToMemberCodes.size() == 0)
        {
            throw new IllegalArgumentException("null or empty dimTypeCodeToMemberCodes Map");
        }

        // Later changes to the caller's map show through getDimTypeToMembersMap but not in
        // formulaScopeText, which is built once below.
        this.dimTypeToMembers = dimTypeCodeToMemberCodes;   // just hang on to the incoming Map - no copy
        StringBuffer sb = new StringBuffer();
        Iterator itr = dimTypeCodeToMemberCodes.keySet().iterator();

        while (itr.hasNext())
        {
            String dimTypeCode = (String) itr.next();
            String[] memberCodes = (String[]) dimTypeCodeToMemberCodes.get(dimTypeCode);
            sb.append("[");
            sb.append(dimTypeCode).append("=");

            for (int i = 0; i < memberCodes.length; i++)
            {
                if (i > 0)
                {
                    sb.append(",");
                }

                sb.append("\"").append(memberCodes[i]).append("\"");
            }

            sb.append("]");
        }

        this.formulaScopeText = sb.toString();
    }


    /**
     * Returns the live map, not a copy; null when the text constructor got null or empty text.
     */
    public Map getDimTypeToMembersMap()
    {
        return this.dimTypeToMembers;
    }


    public String toString()
    {
        StringBuffer sb = new StringBuffer();
        sb.append("FormulaScopeParser: ").append(this.formulaScopeText).append("\n");

        if (this.dimTypeToMembers != null)
        {
            Iterator itr = this.dimTypeToMembers.keySet().iterator();

            while (itr.hasNext())
            {
                String dimTypeCode = (String) itr.next();
                String[] memberCodes = (String[]) this.dimTypeToMembers.get(dimTypeCode);
                sb.append(dimTypeCode).append(": ").append(Utils.toString(memberCodes)).append("\n");
            }
        }

        if (!(this.isValid))
        {
            sb.append("*** a parsing error occurred near position ").append(this.lastCharPos).append(" ***\n");
        }

        return sb.toString();
    }


    public String getFormulaScopeText()
    {
        return this.formulaScopeText;
    }


    public boolean isValid()
    {
        return this.isValid;
    }


    public int getLastCharPos()
    {
        return this.lastCharPos;
    }
}
