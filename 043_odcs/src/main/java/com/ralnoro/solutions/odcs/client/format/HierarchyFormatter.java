package com.ralnoro.solutions.odcs.client.format;

import com.ralnoro.solutions.odcs.client.interfaces.ODCSMetaDataBean;
import com.ralnoro.solutions.odcs.client.model.DimensionDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.HierarchyDTO;
import com.ralnoro.solutions.odcs.client.model.HierarchyTree;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.PropertyID;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Formats the available hierarchies and a selected hierarchy
 * as HTML.
 */
public class HierarchyFormatter extends BaseFormatter
{
	public static final String INDENT		= "&nbsp;&nbsp;&nbsp;&nbsp;";
	/**
	 * Property codes requested when the properties button is pressed; their order has no effect on
	 * the output.
	 */
	public static final String ptyCodes[]	= new String[]
	{
		"AccountBehavior", "ExchangeRateType", "BasisData", "RollForwardMethod", "SourceAccounts", "Formula", "Level"
	};

	/**
	 * Request parameters this formatter reads from the params map.
	 */
	protected static final String names[] = new String[] 
		{ "uri", "hierarchy", "ptys", "asof" };

	public HierarchyFormatter()
	{
		setParameterNames(names);
	}

	/**
	 * Format the hierarchy list and current hierarchy in HTML
	 */
	public void formatAsHTML(PrintWriter out, HashMap params) throws IOException
	{
		ODCSMetaDataBean metaDataBean	= FormatHelper.getMDBean();

		// Include list of hierarchies in a form to let the
		// user pick one to display.
		includeHierarchyList(params, out, metaDataBean);

		// Display the selected hierarchy
		includeHierarchy(params, out, metaDataBean);
	}

	/**
	 * Construct a selection list of Hierarchies to be displayed to
	 * the user and add it to a form.
	 */
	public void includeHierarchyList(HashMap params, PrintWriter out, ODCSMetaDataBean metaDataBean) throws IOException
	{
		String actionName			= (String)params.get("uri");
		String requestedHierarchy	= (String)params.get("hierarchy");
		String fmtHierarchyName		= getFormattedHierarchyName(requestedHierarchy);

		StringBuffer sb = new StringBuffer();
		sb.append("<form action=\"").append(escapeHtml(actionName)).append("\" method=\"get\">");
		
		// Fetch the available hierarchies
		String[] hierarchies = getHierarchies(metaDataBean);

		// Place the names in the select section of a form
		sb.append("<select name=\"hierarchy\" size=\"1\">");

		for (int h = 0; h < hierarchies.length; h++)
		{
			String fmtThisHierarchyName = getFormattedHierarchyName(hierarchies[h]);

			// This only changes the local copy; the option matching below still uses
			// fmtHierarchyName, which stays null, so nothing is marked selected when no hierarchy
			// was requested.
			if (requestedHierarchy == null && h == 0)
			{
				requestedHierarchy = fmtThisHierarchyName;
			}

			sb.append("<option value=\"");
			sb.append(escapeHtml(hierarchies[h]));
			sb.append("\"");
			// Matching is done on the display form, so both sides must come from
			// getFormattedHierarchyName.
			if (fmtThisHierarchyName.equals(fmtHierarchyName))
			{
				sb.append(" selected");
			}
			sb.append(">");
			sb.append(escapeHtml(fmtThisHierarchyName));
			sb.append("</option>");
		}
		sb.append("</select>&nbsp;&nbsp;");
		sb.append("<input type=\"submit\" value=\"Display\">");
		sb.append("&nbsp;&nbsp;");
		// Pressing this button sends a non-null "ptys" parameter, which makes includeHierarchy
		// fetch and show member properties.
		sb.append("<input type=\"submit\" name=\"ptys\" value=\"ODCSProperties\">");
		sb.append("</form>");

		out.println(sb);
		out.println("</center>");
	}

	/**
	 * Include a listing in the HTML output describing a specified hierarchy
	 */
	public void includeHierarchy(HashMap params, PrintWriter out, ODCSMetaDataBean metaDataBean) throws IOException
	{
		String requestedHierarchy	= (String)params.get("hierarchy");
		// Only the presence of "ptys" counts; its value is never read.
		boolean zeroProperties		= (params.get("ptys") != null);

		if (requestedHierarchy == null)
		{
			return;
		}
		
		out.println("<p>");

		// Determine asOf Date
		String asofString = (String)params.get("asof");
		Locator useLocator = null;
		if (asofString != null)
		{
			// "asof" must be epoch milliseconds; any other text throws NumberFormatException out
			// of this method.
			useLocator = new Locator(new Date(Long.parseLong(asofString)));
		}

		// Determine Dimension and Hierarchy ID
		int dimID		= getDimension(requestedHierarchy);
		int hierID		= getHierarchy(requestedHierarchy);
		String hierCd	= getHierarchyName(requestedHierarchy);

		// Get hierarchy Tree
		HierarchyTree tree = FormatHelper.getHierarchyTree(metaDataBean, dimID, hierID, useLocator);

		// Find currently active member
		MemberID defaultMemberID = FormatHelper.getDefaultMember(metaDataBean, dimID, hierID);

		StringBuffer sb = new StringBuffer();
		sb.append("<center><h2>");
		sb.append(escapeHtml(hierCd));
		if (useLocator != null)
		{
			sb.append(" as of ").append(useLocator.getAsOfDate());
		}
		sb.append("</h2><p>Dimension ");
		sb.append(dimID);
		sb.append(", Hierarchy ");
		sb.append(hierID);
		sb.append(", ");
		sb.append(tree.size());
		sb.append(" Members");

		sb.append("</center>");

		out.println(sb);
		List root = tree.getChildren();

		// Start the preformatted listing
		out.println("<dir><dir><pre>");

		// Fetch Properties
		Map ptyMap		= null;
		Map ptyCodeMap	= null;
		if (zeroProperties)
		{
			ptyCodeMap				= FormatHelper.getPropertyIDToCodeMap(metaDataBean);
			List memberIDList		= tree.getAllMembers();
			MemberID[] memberIDs	= (MemberID[])memberIDList.toArray(new MemberID[memberIDList.size()]);
			// Only the codes listed in ptyCodes are requested, for every member of the tree in one
			// call.
			ptyMap					= FormatHelper.getMemberProperties(metaDataBean, new DimensionID(dimID), memberIDs, ptyCodes, useLocator);
		}

		// Show hierarchy starting with root nodes
		for (Iterator i = root.iterator(); i.hasNext(); )
		{
			MemberID memberID = (MemberID)i.next();
			dumpKids(tree, out, memberID, 0, defaultMemberID, ptyMap, ptyCodeMap);
		}

		// End the preformatted listing
		out.println("</pre></dir></dir>");
	}

	/**
	 * Display a Hierarchy on request
	 */
	protected void dumpKids(HierarchyTree tree, PrintWriter out, MemberID memberID, int indent, MemberID defaultMemberID,
		Map ptyMap, Map ptyCodeMap)
	{
		//
		// Construct a buffer with the member ID
		//
		StringBuffer sb = new StringBuffer();
		indent(indent, sb);
		sb.append(memberID.getUntypedID());

		//
		// Append information from the MemberDTO
		//
		MemberDTO dto = (MemberDTO)tree.getData(memberID);
		if (dto != null)
		{
			// Append code
			sb.append(" ");
			String withholdName = dto.getCode();
			sb.append(escapeHtml(withholdName));

			// If name is non-null and different from code, include it
			String nm = dto.getName();
			// The name is shown only when it adds something beyond the code; otherwise a non-empty
			// description takes its place.
			if (nm != null && !nm.equals(withholdName))
			{
				sb.append("/");
				sb.append(escapeHtml(nm));

				// Otherwise, append the description
			}else
			{
				nm = dto.getDescription();
				if (nm != null && nm.length() > 0)
				{
					sb.append("/");
					sb.append(escapeHtml(nm));
				}
			}

			// Add (NON-ADDITIVE) if the value is non-additive
			if (dto.getType() == MemberDTO.MEMBER_TYPE_NON_ADDITIVE)
			{
				sb.append(" (NON-ADDITIVE)");
			}

			// Mark the default read member
			if (dto.getID().equals(defaultMemberID))
			{
				sb.append(" (Default Read)");
			}
		}

		// Append Member Properties
		if (ptyMap != null)
		{
			sb.append("     <i><font size=-1>");
			Map ptyMapForMember = (Map)ptyMap.get(memberID);
			if (ptyMapForMember != null)
			{
				for (Iterator i = ptyMapForMember.keySet().iterator(); i.hasNext(); )
				{
					PropertyID id	= (PropertyID)i.next();
					String value	= (String)ptyMapForMember.get(id);
					if (value != null && value.length() > 0)
					{
						// ptyCodeMap is non-null whenever ptyMap is, since both are set together
						// in includeHierarchy.
						String name	= (String)ptyCodeMap.get(id);
						sb.append(" ").append(escapeHtml(name)).append("=").append(escapeHtml(value));
					}
				}
			}
			sb.append("</font></i>");
		}

		//
		// Output the buffer to the output stream
		//
		out.println(sb);

		List children = tree.getChildren(memberID);
		for (Iterator x = children.iterator(); x.hasNext(); )
		{
			MemberID childID = (MemberID)x.next();
			// Depth grows by one per level, and each level adds one INDENT of four non-breaking
			// spaces.
			dumpKids(tree, out, childID, indent + 1, defaultMemberID, ptyMap, ptyCodeMap);
		}
	}

	/**
	 * Make spaces for the tree indent
	 */
	protected void indent(int indent, StringBuffer sb)
	{
		for (int i = 0; i < indent; i++)
		{
			sb.append(INDENT);
		}
	}

	/**
	 * Get the Dimension ID from the full hierarchy name
	 */
	protected int getDimension(String hierarchyName)
	{
		int rc = -1;
		if (hierarchyName != null)
		{
			int c1 = hierarchyName.indexOf(",");
			if (c1 > 0)
			{
				// Text before the first comma must be an integer, otherwise a
				// NumberFormatException escapes; a comma at index 0 or no comma at all yields -1.
				// For "5,12,ACCT" this returns 5.
				rc = Integer.parseInt(hierarchyName.substring(0, c1));
			}
		}
		return rc;
	}

	/**
	 * Get the Hierarchy ID from the full hierarchy name
	 */
	protected int getHierarchy(String hierarchyName)
	{
		int rc = -1;
		if (hierarchyName != null)
		{
			int c1 = hierarchyName.indexOf(",");
			if (c1 > 0)
			{
				int c2 = hierarchyName.indexOf(",", c1+1);
				if (c2 > c1)
				{
					// For "5,12,ACCT" the text between the first two commas gives 12; one comma
					// only, or non-numeric text there, returns -1 or throws.
					rc = Integer.parseInt(hierarchyName.substring(c1+1, c2));
				}
			}
		}
		return rc;
	}

	/**
	 * Extract the hierarchy name from the full hierarchy name
	 */
	protected String getHierarchyName(String hierarchyName)
	{
		if (hierarchyName != null)
		{
			int c1 = hierarchyName.indexOf(",");
			if (c1 > 0)
			{
				int c2 = hierarchyName.indexOf(",", c1+1);
				if (c2 > c1)
				{
					// Everything after the second comma is kept, so a code that itself contains
					// commas survives whole: "5,12,A,B" gives "A,B". A string with fewer than two
					// commas is returned unchanged.
					hierarchyName = hierarchyName.substring(c2+1);
				}
			}
		}
		return hierarchyName;
	}

	/**
	 * Format a hierarchy name for the user
	 */
	protected String getFormattedHierarchyName(String hierarchyName)
	{
		if (hierarchyName != null)
		{
			int c1 = hierarchyName.indexOf(",");
			if (c1 > 0)
			{
				int c2 = hierarchyName.indexOf(",", c1+1);
				if (c2 > c1)
				{
					// "5,12,ACCT" becomes "12 - ACCT (dim 5)"; this display form is what the
					// select list compares against to mark the current option.
					StringBuffer sb = new StringBuffer();
					sb.append(hierarchyName.substring(c1+1, c2));
					sb.append(" - ");
					sb.append(hierarchyName.substring(c2+1));
					sb.append(" (dim ");
					sb.append(hierarchyName.substring(0,  c1));
					sb.append(")");
					hierarchyName = sb.toString();
				}
			}
		}
		return hierarchyName;
	}

	/**
	 * Escape text for inclusion in HTML
	 */
	private static String escapeHtml(String text)
	{
		if (text == null)
		{
			// Null passes through so callers can escape optional fields without checking first.
			return null;
		}
		StringBuffer sb = new StringBuffer(text.length());
		for (int i = 0; i < text.length(); i++)
		{
			char c = text.charAt(i);
			switch (c)
			{
				case '<':	sb.append("&lt;");		break;
				case '>':	sb.append("&gt;");		break;
				case '&':	sb.append("&amp;");		break;
				case '"':	sb.append("&quot;");	break;
				case '\'':	sb.append("&#39;");		break;
				default:	sb.append(c);
			}
		}
		return sb.toString();
	}

	//--------------------------------------------------------------------------
	//-- Build up code to query the ODCSMetaDataBean
	//--------------------------------------------------------------------------

	/**
	 * Get the "dimension,hierarchy,code" names of all hierarchies,
	 * sorted by hierarchy ID and then dimension ID
	*/
	protected String[] getHierarchies(ODCSMetaDataBean metaDataBean) throws IOException
	{
		Object x = null;

		try
		{
			//
			// Build up the list of dimensionID from the DimensionDTO[] returned from
			// getDimensions(null, null) on the MetaDataBean as we walk through
			// each hierarchyID from the HierarchyDTO[] elements returned from for each
			// dimensionID call to the getHierarchies(null, dimensionID, null).
			//
			Map ids = new TreeMap();
			DimensionDTO[] dims		= metaDataBean.getDimensions(null, null);
			if (dims != null)
			{
				for (int i = 0; i < dims.length; i++)
				{
					DimensionID dimID		= dims[i].getID();
					HierarchyDTO[] hiers	= metaDataBean.getHierarchies(null, dimID, null);
					if (hiers != null)
					{
						for (int j = 0; j < hiers.length; j++)
						{
							// Build key
							StringBuffer sb = new StringBuffer();
							sb.append(dims[i].getID().getUntypedID());
							sb.append(",");
							sb.append(hiers[j].getID().getUntypedID());
							sb.append(",");
							String cd = hiers[j].getCode();
							sb.append(cd);
							String key = sb.toString();

							// Build sort value
							long sortingVal = (hiers[j].getID().getUntypedID().longValue() << 32);
							sortingVal += dims[i].getID().getUntypedID().longValue();

							// Insert key into hierarchy map
							ids.put(new Long(sortingVal), key);
						}
					}
				}
			}

			// Transfer hierarchy names into an array
			String[] rc = new String[ids.size()];
			int j = 0;
			for (Iterator i = ids.entrySet().iterator(); i.hasNext(); )
			{
				Map.Entry entry = (Map.Entry)i.next();
				rc[j++] = (String)entry.getValue();
			}

			return rc;

		}catch (Exception e)
		{
			// Every failure, including runtime errors from the bean, is rethrown as IOException
			// with the original attached as its cause.
			IOException ee = new IOException(e.getMessage());
			ee.initCause(e);
			throw ee;
		}
	}
}
