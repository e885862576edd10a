/*
 * Renders an HTML page for browsing p-rate sets held by a remote facts bean: a form listing every
 * set, then, when an "id" parameter is present, a table of that set's rates. formatAsHTML looks up
 * and narrows the bean home through JNDI, creates the bean, writes the tooltip scaffolding, and
 * then calls includePRateSetList and includePRateSet in that order. Member cells carry mouseover
 * handlers that write into the "ToolTip" div emitted beforehand. Any failure is rethrown as an
 * IOException that keeps the original cause.
 */
package com.ralnoro.solutions.odcs.client.format;

import com.ralnoro.solutions.odcs.client.interfaces.ODCSFactsBean;
import com.ralnoro.solutions.odcs.client.interfaces.ODCSFactsBeanHome;
import com.ralnoro.solutions.odcs.client.interfaces.ODCSMetaDataBean;
import com.ralnoro.solutions.odcs.client.model.DimensionDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.FactDTO;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.PRateSetDTO;
import com.ralnoro.solutions.odcs.client.model.PRateSetID;

import java.io.IOException;
import java.io.PrintWriter;
import java.text.NumberFormat;
import java.util.HashMap;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.rmi.PortableRemoteObject;

public class PRateSetFormatter extends BaseFormatter
{
	/**
	 * Handed to the base class by the constructor; "id" chooses both the preselected option and
	 * the set whose table is drawn.
	 */
	private final static String[] names = {"uri", "id" };

	public PRateSetFormatter()
	{
		super();
		setParameterNames(names);
	}

	public void formatAsHTML(PrintWriter out, HashMap parameters) throws IOException
	{
		try
		{
			// Always true, so the tooltip header and div are always written.
			boolean toolTip = true;

			Context initial = new InitialContext();

			ODCSMetaDataBean metaDataBean = FormatHelper.getMDBean();

			Object objref = initial.lookup("sas/solutions/odcs/Fact");
			ODCSFactsBeanHome factsBeanHome = null;
			// Loaded once and cached in the static field, so later calls reuse the same Class.
			if (factsBeanHomeClass == null)
			{
				factsBeanHomeClass = loadClass("com.ralnoro.solutions.odcs.client.interfaces.ODCSFactsBeanHome");
			}
			// Remote references must be narrowed rather than cast to reach the home interface.
			factsBeanHome = (com.ralnoro.solutions.odcs.client.interfaces.ODCSFactsBeanHome)PortableRemoteObject.narrow(objref, factsBeanHomeClass);

			ODCSFactsBean factsBean = factsBeanHome.create();

			if (toolTip)
			{
				// Start tooltip
				addToolTipHeader(out);
				// The member links in includePRateSet name this div as their target, so it must be
				// written before them.
				out.println("<div id=\"ToolTip\"></div>");
			}

			includePRateSetList(parameters, factsBean, out);
			includePRateSet(parameters, factsBean, metaDataBean, out);

			out.println("<script language=\"javascript\">");
			out.println("    document.onmousemove=overhere;");
			out.println("</script>");
		}
		catch (Exception e)
		{
			// Wraps every Exception, including a NumberFormatException from a non-numeric id, in
			// the IOException the signature allows, keeping the cause.
			IOException e2 = new IOException(e.getMessage());
			e2.initCause(e);
			throw e2;
		}
	}

	public void includePRateSetList(HashMap parameters, ODCSFactsBean factsBean, PrintWriter out) throws Exception
	{
		String uri = (String)parameters.get("uri");
		String id_str = (String)parameters.get("id");
		PRateSetID pRateSetID_selected = null;
		if (id_str != null)
		{
			pRateSetID_selected = new PRateSetID(Integer.parseInt(id_str));
		}


		PRateSetDTO[] pRateSetDTOs = factsBean.getPRateSets(null, null);
		StringBuffer sb = new StringBuffer();

		out.println("<center>");

		sb.append("<form action=\"").append(escapeHtml(uri)).append("\" method=\"get\">");
		sb.append("<select name=\"id\" size=\"1\">");
		for (int i = 0; i < pRateSetDTOs.length; i++)
		{
			PRateSetID pRateSetID = pRateSetDTOs[i].getID();

			sb.append("<option value=\"");
			sb.append(pRateSetID.getUntypedID());
			sb.append("\"");
			// && binds tighter than ||. With no id, the first option is selected. With an id, only
			// the option whose ID equals it is selected, so an unknown id marks none.
			if ((pRateSetID_selected == null) && (i == 0)
					|| (pRateSetID_selected != null) && pRateSetID_selected.equals(pRateSetID))
				sb.append(" selected");
			sb.append(">");
			// The label uses the ID's string form, while the option value uses getUntypedID, which
			// is what comes back as "id".
			sb.append(pRateSetID);
			sb.append(" - ");
			sb.append(escapeHtml(pRateSetDTOs[i].getName()));
			sb.append("</option>");
		}
		sb.append("</select>&nbsp;&nbsp;");
		sb.append("<input type=\"submit\" value=\"Display\">");
		sb.append("</form>");

		out.println(sb);

		out.println("</center>");
	}

	public void includePRateSet(HashMap parameters, ODCSFactsBean factsBean, ODCSMetaDataBean metaDataBean, PrintWriter out) throws Exception
	{
		String id_str = (String)parameters.get("id");
		// Without an id, only the selection form is written.
		if (id_str == null)
			return;
		int id = Integer.parseInt(id_str);
		PRateSetID pRateSetID = new PRateSetID(id);

		PRateSetDTO pRateSetDTO = factsBean.getPRateSet(null, pRateSetID, null);
		DimensionTypeID[] dimensionTypeIDs = pRateSetDTO.getDimensionTypeIDs();

		StringBuffer sb = new StringBuffer();

		sb.append("<center>");
		sb.append("<table border=\"1\">");

		// Table headers
		sb.append("<tr>");
		sb.append("<th>ID</th>");
		// Columns follow dimensionTypeIDs order, and column j of each fact row indexes that same
		// array, so each fact's memberIDs must be in this order.
		for (int i = 0; i < dimensionTypeIDs.length; i++)
		{
			DimensionTypeDTO dimensionTypeDTO = metaDataBean.getDimensionType(null, dimensionTypeIDs[i], null);
			sb.append("<th>").append(dimensionTypeDTO.getCode()).append("</th>");
		}
		sb.append("<th>Value</th>");
		sb.append("</tr>");

		out.println(sb);

		NumberFormat numberFormat = getNumberFormat();

		FactDTO[] factDTOs = factsBean.getPRates(null, pRateSetID);
		int factCount = 0;
		for (int i = 0; i < factDTOs.length; i++)
		{
			sb = new StringBuffer();
			sb.append("<tr>");

			sb.append("<td align=\"right\">")
					.append(factDTOs[i].getID().getId())
					.append("</td>");

			MemberID[] memberIDs = factDTOs[i].getMemberIDs();
			for (int j = 0; j < memberIDs.length; j++)
			{
				MemberID memberID = memberIDs[j];
				MemberDTO memberDTO = null;

				sb.append("<td align=\"right\">");
				// Integer.MAX_VALUE is shown as a wildcard
				if (memberID.getId() == Integer.MAX_VALUE)
				{
					sb.append("*");
				}
				else
				{
					// Costs one lookup per dimension of the column's type for every non-wildcard
					// cell.
					String name = getPossibleMemberName(dimensionTypeIDs[j], memberID);
					if (name != null)
					{
						sb.append("<a href=\"javascript:void(0)\" onMouseover=\"EnterContent(");
						sb.append("'ToolTip','");
						// The name is escaped for HTML, then for the single-quoted script string,
						// then for HTML again because the script sits in an attribute. Example:
						// O'Neil becomes O&#39;Neil, then O&amp;#39;Neil, and the attribute
						// decodes back to O&#39;Neil.
						sb.append("Member ").append(memberID).append(" ").append(escapeHtml(escapeJs(escapeHtml(name)))).append("');");
						sb.append(" Activate();\"");
						sb.append(" onMouseout=\"deActivate()\">");
					}

					sb.append(memberID);

					if (name != null)
					{
						sb.append("</a>");
					}
				}
				sb.append("</td>");
			}

			sb.append("<td align=\"right\">");
			sb.append(numberFormat.format(factDTOs[i].getValue())).append("</td>");

			sb.append("</tr>");
			// Ends equal to factDTOs.length, since every fact adds a row.
			factCount++;
			out.println(sb);
		}

		out.println("</table>");

		out.println("<p><i>" + factCount + " rates</i>");

		out.println("</center>");
	}

	/**
	 * Returns null for null input, and StringBuffer.append writes that as the text "null".
	 */
	private static String escapeHtml(String s)
	{
		if (s == null)
			return null;
		StringBuffer sb = new StringBuffer(s.length());
		for (int i = 0; i < s.length(); i++)
		{
			char c = s.charAt(i);
			switch (c)
			{
				case '&': sb.append("&amp;"); break;
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '"': sb.append("&quot;"); break;
				case '\'': sb.append("&#39;"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}

	/**
	 * Unlike escapeHtml, this throws NullPointerException on null. Its only caller passes a name
	 * already checked for null.
	 */
	private static String escapeJs(String s)
	{
		StringBuffer sb = new StringBuffer(s.length());
		for (int i = 0; i < s.length(); i++)
		{
			char c = s.charAt(i);
			switch (c)
			{
				case '\\': sb.append("\\\\"); break;
				case '\'': sb.append("\\'"); break;
				case '"': sb.append("\\\""); break;
				case '\n': sb.append("\\n"); break;
				case '\r': sb.append("\\r"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}

	protected NumberFormat getNumberFormat()
	{
		// Uses the default locale. In an English locale, 1234.5 prints as 1,234.500 and
		// 0.123456789 as 0.12345679.
		NumberFormat nf = NumberFormat.getInstance();
		nf.setMaximumFractionDigits(8);
		nf.setMinimumFractionDigits(3);
		return nf;
	}


	protected String getPossibleMemberName(DimensionTypeID dimensionTypeID, MemberID memberID) throws Exception
	{
		// Returns the name from the first dimension of this type that holds the member, or null
		// when none does.
		DimensionDTO[] dimensionDTOs = FormatHelper.getDimensionDTOs(dimensionTypeID, null);
		for (int i = 0; i < dimensionDTOs.length; i++)
		{
			MemberDTO memberDTO = FormatHelper.getMemberDTO(dimensionDTOs[i].getID(), memberID, null);
			if (memberDTO != null)
			{
				return memberDTO.getName();
			}
		}
		return null;
	}

	static Class factsBeanHomeClass = null;

	/**
	 * A missing class becomes NoClassDefFoundError, an Error, so formatAsHTML's catch of Exception
	 * lets it through.
	 */
	static Class loadClass(String paramClassName)
	{
		try
		{
			return Class.forName(paramClassName);
		}
		catch (java.lang.ClassNotFoundException exc)
		{
			throw new java.lang.NoClassDefFoundError(exc.getMessage());
		}
	}
}
