package com.ralnoro.solutions.odcs.client;

import com.ralnoro.solutions.util.ArrayUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * This class parses List-style formula scope text:
 *
 * [dimtype=member,member,...]
 *
 * It consumes the following syntax:
 *
 * FormulaScopeText :==  (  OPERAND_ELEMENT )+
 * OPERAND_ELEMENT  :== "[" CODE_STRING "=" ( CODE_STRING ( "," CODE_STRING )* )? "]"
 * CODE_STRING :==  \s* (  ( QUOTED_CODE ) | ( UNQUOTED_CODE ) ) \s*
 * QUOTED_CODE :== ( "DQUOT" CODE "DQUOT" ) | ( "SQUOT" CODE "SQUOT" )
 * UNQUOTED_CODE :== CODE
 * CODE :== \S
 *
 * "'" and """ quoted codes can have spaces and embedded characters.
 */
public final class FormulaScopeParser implements Serializable
{
	private static final long serialVersionUID = 1L;

	/**
	 * Matches one "[lhs=rhs]" element with the whitespace around it. The lhs cannot contain '=' or
	 * ']', and the rhs cannot contain ']'.
	 */
	private static final String OPERAND_ELEMENT_REGEX =
		"\\s*" +
		/*op*/	  "\\[([^=\\]]+)=" + //lhs
		"([^\\]]*)" + //rhs
		"\\]\\s*";

	private static final Pattern operandElementPattern = Pattern.compile(OPERAND_ELEMENT_REGEX, Pattern.CASE_INSENSITIVE);

	/**
	 * A code starts and ends with a non-space character and may contain spaces or tabs inside,
	 * e.g. 'North East'.
	 */
	private static final String SINGLE_QUOTE_CODE_REGEX = "(?:'(\\S(?:[ \t\\S]*\\S)?)'){1}";
	private static final String DOUBLE_QUOTE_CODE_REGEX = "(?:\"(\\S(?:[ \t\\S]*\\S)?)\"){1}";
	private static final String UNQUOTED_CODE_REGEX = "(?:(\\S(?:[ \t\\S]*\\S)?)){1}";
	/**
	 * Exactly one of the three alternatives captures, so exactly one group is non-null after a
	 * match.
	 */
	private static final String CODE_REGEX = "\\s*" + "(?:" + DOUBLE_QUOTE_CODE_REGEX + "|" + SINGLE_QUOTE_CODE_REGEX + "|" + UNQUOTED_CODE_REGEX + "){1}" + "\\s*";
	private static final Pattern codePattern = Pattern.compile(CODE_REGEX, Pattern.CASE_INSENSITIVE);


	/**
	 * Returns a formulaScopeText constructed from the given Map.
	 */
	public static String toFormulaScopeText(Map<String,String[]> dimTypeCodeToMemberCodes)
	{
		StringBuilder sb = new StringBuilder();

		for (Map.Entry<String,String[]> e : dimTypeCodeToMemberCodes
				.entrySet())
		{
			String dimTypeCode = e.getKey();
			String[] memberCodes = e.getValue();
			sb.append("[");
			sb.append(dimTypeCode).append("=");
			for (int i = 0; i < memberCodes.length; i++)
			{
				if (i > 0)
					sb.append(",");
				sb.append("\"").append(memberCodes[i]).append("\"");
			}
			sb.append("]");
		}

		return sb.toString();
	}// toFormulaScopeText


	/**
	 * Init obj with given map.
	 */
	public FormulaScopeParser(Map<String,String[]> dimTypeCodeToMemberCodes)
	{
		this(toFormulaScopeText(dimTypeCodeToMemberCodes));
	}


	public FormulaScopeParser(String formulaScopeText)
	{
		// Null or empty text leaves both fields null and makes the parser invalid.
		if (Utils.isNullOrEmpty(formulaScopeText))
		{
			this.formulaScopeText = null;
			dimTypeToMembers = null;
			isValid = false;
		}
		else
		{
			this.formulaScopeText = formulaScopeText;
			dimTypeToMembers = new HashMap();
			Matcher operandElementMatcher = operandElementPattern.matcher(formulaScopeText);
			lastCharPos = 0;
			// find() may skip text between elements; that is caught afterwards only if the last
			// element does not end the text.
			while (operandElementMatcher.find())
			{
				lastCharPos = operandElementMatcher.end();
				int groupCount = operandElementMatcher.groupCount();
				if (groupCount != 2)
				{
					isValid = false;
					break; // from while
				}
				String lhs = operandElementMatcher.group(1);
				String rhs = operandElementMatcher.group(2);

				// parse lhs
				String dimTypeCode = null;
				Matcher dimTypeCodeMatcher = codePattern.matcher(lhs); // isolate code
				if (!dimTypeCodeMatcher.matches())
				{
					isValid = false;
					break; // from while
				}
				int dimTypeGroupCount = dimTypeCodeMatcher.groupCount();
				for (int i = 1; i <= dimTypeGroupCount; i++)
				{
					String code = dimTypeCodeMatcher.group(i);
					if (code != null)
					{
						// Defensive check for a second captured group. The break leaves only this
						// inner loop, so the outer element is still stored.
						if (dimTypeCode != null)
						{
							isValid = false;
							break;
						}
						dimTypeCode = code;
					}
				}

				// parse rhs
				ArrayList<String> memberCodeList = new ArrayList<String>();
				if (rhs.length() != 0)
				{
					// The rhs is split on every comma, including commas inside quotes, so a quoted
					// code cannot contain a comma. Trailing empty pieces are dropped by split.
					String[] rhsSplit = rhs.split(",");
					for (int i = 0; i < rhsSplit.length; i++)
					{
						String rhsElement = rhsSplit[i];
						Matcher memberCodeMatcher = codePattern.matcher(rhsElement); // isolate code
						if (!memberCodeMatcher.matches())
						{
							isValid = false;
							// Leaves only the member loop; the members collected so far are still
							// put into the map.
							break; // from for
						}
						int memberGroupCount = memberCodeMatcher.groupCount();
						for (int j = 1; j <= memberGroupCount; j++)
						{
							String code = memberCodeMatcher.group(j);
							if (code != null)
								memberCodeList.add(code);
						}
					}
				}
				// A repeated dimension code replaces the earlier entry. An empty rhs maps to an
				// empty array.
				dimTypeToMembers.put(dimTypeCode, memberCodeList.toArray(new String[memberCodeList.size()]));
			}// while

			// The text is valid only when the last element ends exactly at the end of the text.
			// For "[a=b]x" lastCharPos is 5 but the length is 6, so it fails. Text with no
			// elements leaves lastCharPos at 0 and fails too.
			if (lastCharPos != formulaScopeText.length())
				isValid = false;
		} //!null
	}// ctor


	/**
	 * Returns the dimTypeCode -> memberCodes[] map for the formulaScopeText submitted at construction time.
	 */
	public HashMap<String,String[]> getDimTypeToMembersMap()
	{
		return dimTypeToMembers;
	}


	/**
	 * Returns a description of the parsed text, its map and any parsing error.
	 */
	public String toString()
	{
		StringBuilder sb = new StringBuilder();

		sb.append("FormulaScopeParser: ").append(formulaScopeText).append("\n");

		if (dimTypeToMembers != null)
		{
			for (Map.Entry<String,String[]> entry : dimTypeToMembers.entrySet())
			{
				String dimTypeCode = entry.getKey();
				String[] memberCodes = entry.getValue();
				sb.append(dimTypeCode).append(": ");
				sb.append(ArrayUtil.toString(memberCodes, ",")).append("\n");
			}
		}
		if (!isValid)
		{
			sb.append("*** a parsing error occurred near position ").append(lastCharPos).append(" ***\n");
		}
		return sb.toString();
	}// toString


	public String getFormulaScopeText()
	{
		return formulaScopeText;
	}


	/**
	 * Returns true if the dimTypeToMemberCodes is OK.
	 */
	public boolean isValid()
	{
		return isValid;
	}


	/**
	 * Returns position of error.
	 */
	public int getLastCharPos()
	{
		return lastCharPos;
	}


	private final String formulaScopeText;
	private final HashMap<String,String[]> dimTypeToMembers;
	/**
	 * Starts true; the constructor clears it on the first problem found.
	 */
	private boolean isValid = true;
	private int lastCharPos;

}// FormulaScopeParser
