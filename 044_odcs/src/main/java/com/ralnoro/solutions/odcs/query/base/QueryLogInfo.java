/*
 * Splits one comma-separated query log record into decoded tokens and reads them in a fixed order
 * with a single advancing index, so fields must appear exactly in the order read here. The
 * record's version number decides which sections are present. Version 2 adds the URL and query
 * type, version 3 the user name, and version 4 a parameter list. Axis member and sort-key tokens
 * go through setMember, which separates an integer ID from an optional suffix flag. After the
 * axes, an optional comment or a results block may follow.
 */
package com.ralnoro.solutions.odcs.query.base;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds information parsed from a query log line.
 */
public class QueryLogInfo 
{
	String id;
	String timestamp;
	int version;
	String userName;
	String databaseURL;
	String queryType;
	/**
	 * Stays null unless the version is 4 or above and the parameter count is positive.
	 */
	Map queryParameters;
	int vcube;
	QueryLogAxis[] axes;
	/**
	 * Stays null unless the results marker is present.
	 */
	double[] results;
	String comment = "";

	public QueryLogInfo(String rec)
	{
		// Too few tokens throws ArrayIndexOutOfBoundsException, and a non-numeric count or ID
		// throws NumberFormatException.
		String[] values = parseLogLine(rec);
		int idx = 0;

		// Required fields are first
		id = values[idx++];
		timestamp = values[idx++];
		version = Integer.parseInt(values[idx++]);

		// Version 3 adds the user name.
		if (version > 2)
			userName = values[idx++];
		// For versions below 3 no token is read, so the name falls back to an empty string rather
		// than null.
		if (userName == null)
			userName = "";

		// Database URL and query type are new with Version 2
		if (version > 1)
		{
			// For version 1 both stay null.
			databaseURL = values[idx++];
			queryType = values[idx++];
		}
		
		// Parameters are new with Version 4.
		if ( version > 3 )
		{
		   // Each parameter consumes two tokens, so a count of 2 reads name, value, name, value; a
		   // repeated name keeps the later value.
		   int pCount = Integer.parseInt( values[idx++] );
	       if ( pCount > 0 )
		   {
	    	   queryParameters = new HashMap();
		       for ( int i = 0; i < pCount; ++i )
		       {
				   String parmName = values[idx++];
				   String parmValue = values[idx++];
				   queryParameters.put( parmName, parmValue );
		       }
		   }
		}

		// The vcube and axis count are read for every version.
		vcube = Integer.parseInt(values[idx++]);
		int axisCount = Integer.parseInt(values[idx++]);
		axes = new QueryLogAxis[axisCount];

		for (int axIdx = 0; axIdx < axisCount; ++axIdx)
		{
			int dimID = Integer.parseInt(values[idx++]);
			String dimName = values[idx++];
			int selectorID = Integer.parseInt(values[idx++]);
			String selectorName = values[idx++];
			// Each member takes two tokens, ID then name, so a count of 2 reads e.g.
			// "5,North,7.VC,South".
			int memberCount = Integer.parseInt(values[idx++]);
			int[] memberIDs = new int[memberCount];
			String[] memberNames = new String[memberCount];
			int[] memberFlags = new int[memberCount];

			for (int mbrIdx = 0; mbrIdx < memberCount; ++mbrIdx)
			{
				setMember(values[idx++], memberIDs, memberFlags, mbrIdx);
				memberNames[mbrIdx] = values[idx++];
			}

			// Sort keys take one token each, with no names.
			int sortKeyCount = Integer.parseInt(values[idx++]);
			int[] sortKeyIDs = new int[sortKeyCount];
			int[] sortKeyFlags = new int[sortKeyCount];

			for (int keyIdx = 0; keyIdx < sortKeyCount; ++keyIdx)
			{
				setMember(values[idx++], sortKeyIDs, sortKeyFlags, keyIdx); 
			}

			axes[axIdx] = new QueryLogAxis(dimID, dimName, selectorID, selectorName, memberIDs, memberNames, memberFlags, sortKeyIDs, sortKeyFlags);
		}

		// Optional fields 
		// When Results follow, they are just an array of doubles
		if (idx < values.length)
		{
			comment = values[idx++];
			// Marker indicating that results follow
			if ("*QueryLog.RESULTS_FOLLOW*".equals(comment))
			{
				comment = "";
				int resCount = Integer.parseInt(values[idx++]);
				results = new double[resCount];
	
				for (int resIdx = 0; resIdx < resCount; ++resIdx)
				{
					results[resIdx] = Double.parseDouble(values[idx++]);
				}

				// A comment may still follow the last result value.
				if (idx < values.length)
					comment = values[idx++];
			}
		}
	}

	public String getID()
	{
		return id;
	}

	public String getTimestamp()
	{
		return timestamp;
	}

	public int getVersion()
	{
		return version;
	}

	public String getUserName()
	{
		return userName;
	}

	/**
	 * @return Parameters as a Map for easy lookup; a null return indicates no parameters.
	 */
	public Map getQueryParameters()
	{
		return queryParameters;
	}

	public int getVCube()
	{
		return vcube;
	}

	public String getDatabaseURL()
	{
		return databaseURL;
	}

	public String getQueryType()
	{
		return queryType;
	}

	public QueryLogAxis[] getAxes()
	{
		return axes;
	}

	public double[] getResults()
	{
		return results;
	}

	public String getComment()
	{
		return comment;
	}

	/**
	 * A null record yields an empty array, which makes the constructor fail on the first field.
	 * Splitting happens before decoding, so a comma can only survive inside a value if the writer
	 * encoded it. Empty pieces are kept: "a,,b" gives three tokens, and a trailing comma gives an
	 * empty last token.
	 */
	protected String[] parseLogLine(String rec)
	{
		List values = new ArrayList();
		int startIdx = 0;
		
		if (rec != null)
		{
			// The loop ends only through the break; for "a,b" it adds "a", resumes at index 2,
			// finds no comma and adds "b".
			for(int commaIdx = 0; startIdx >= 0; startIdx = commaIdx + 1)
			{
				commaIdx = rec.indexOf(',', startIdx);
				if (commaIdx < 0)
				{
					values.add(QueryLog.decodeName(rec.substring(startIdx)));
					break;
				}
				else
					values.add(QueryLog.decodeName(rec.substring(startIdx, commaIdx)));
			}
		}

		return (String[]) values.toArray(new String[values.size()]);
	}

	/**
	 * "12.VC" gives ID 12 with flag 1, while "12.X" or "12" gives ID 12 with flag 0. A period at
	 * position 0 falls to the plain parse and throws NumberFormatException.
	 */
	protected void setMember(String member, int[] memberIDs, int[] flags, int idx)
	{
		int memberFlags = 0;
		int memberID;
		int idxOfPeriod = member.indexOf(".");

		if (idxOfPeriod > 0)
		{
			memberID = Integer.parseInt(member.substring(0, idxOfPeriod));
			// ".VC" suffix marks the member with flag bit 1
			if (member.indexOf(".VC") > 0)
				memberFlags |= 1;
		}
		else
			memberID = Integer.parseInt(member);

		memberIDs[idx] = memberID;
		flags[idx] = memberFlags;
	}
}
