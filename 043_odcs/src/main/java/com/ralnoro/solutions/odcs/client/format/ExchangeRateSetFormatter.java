/*
 * Renders exchange rate sets as HTML pages from request parameters held in a HashMap. formatAsHTML
 * writes the tooltip script, then branches on "mode". Any value other than "view" gives a form for
 * choosing a set, the chosen set's details and a table of its rates, each rate with a "View In
 * Cube" link. Those links come back with mode=view plus xrs, time, type and to, which doView turns
 * into a from-by-from rate matrix with colour marks for inverse and derived rates. Member ids are
 * shown with tooltips of their names, which come from a cube's member maps or from per-instance
 * caches filled through getPossibleMemberName.
 */
package com.ralnoro.solutions.odcs.client.format;

import com.ralnoro.solutions.collections.FastIntMap;
import com.ralnoro.solutions.odcs.client.interfaces.ODCSMetaDataBean;
import com.ralnoro.solutions.odcs.client.interfaces.ODCSVCubesBean;
import com.ralnoro.solutions.odcs.client.interfaces.ODCSVCubesBeanHome;
import com.ralnoro.solutions.odcs.client.model.DimensionDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateDTO;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateSetDTO;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateTable;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateTypeDTO;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateTypeID;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.VCubeDTO;
import com.ralnoro.solutions.odcs.client.model.VCubeID;

import java.io.IOException;
import java.io.PrintWriter;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Map;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.rmi.PortableRemoteObject;
import javax.servlet.ServletException;

/**
 * Formats exchange rate sets and their rates as HTML.
 *
 */

public class ExchangeRateSetFormatter extends BaseFormatter {

    /**
     * Registers the seven request parameter names that formatAsHTML and its helpers read.
     */
    public ExchangeRateSetFormatter() {
        setParameterNames(names);
    }

    /*
     * Public format methods ------------------------------------------------------
     */

    /**
     * Support the formatAsHTML use case.
     *
     * @param out The writer to use when formatting.
     * @param parms parms the parameters needed to invoke the formatter.
     *
     * @throws IOException in the event of general failures
     */
    public void formatAsHTML(PrintWriter out, HashMap parms)
            throws IOException
    {
        // Any exception from the helpers, including a NumberFormatException from a bad numeric
        // parameter, is caught below and rethrown as an IOException.
        try {
            HashMap parameters = parms;
            String mode = (String) parameters.get("mode");

            // Tooltips show member names when hovering over ids
            boolean bHyperlinkflag = true;

            ODCSMetaDataBean mdb;
            mdb = FormatHelper.getMDBean();

            // The tooltip header and the ToolTip div go first because every member link written
            // afterwards calls EnterContent on that div.
            if (bHyperlinkflag) {
                addToolTipHeader(out);
                out.println("<div id=\"ToolTip\"></div>");
            }

            // A missing mode, like any value other than "view", takes the list branch.
            if ("view".equals(mode)) {
                doView(parms, mdb, out);
            }
            else {
                includeExchangeRateSetList(parms, mdb, out);

                includeExchangeRateSet(parms, mdb, out);
            }

            // Tooltip code: track the mouse so the tooltip follows it
            out.println("<script language=\"javascript\">");
            out.println("    document.onmousemove=overhere;");
            out.println("</script>");
        }
        catch (Exception ex) {
            // The original exception is kept as the cause so its stack trace is not lost.
            IOException iox = new IOException(ex.getMessage());
            iox.initCause(ex);
            throw iox;
        }
    }

    /*
     * Helper methods -------------------------------------------------------------
     */

    public void includeExchangeRateSetList(HashMap parameters,
                                           ODCSMetaDataBean odcsmdb,
                                           PrintWriter out)
            throws Exception
    {
        // The form posts back to this uri with method get, so the chosen set arrives as the "xrs"
        // parameter on the next request.
        String myURI = (String) parameters.get("uri");

        ExchangeRateSetID selectedExchangeRateSetIdParm =
                FormatHelper.getExchangeRateSetParm(parameters);

        ExchangeRateSetDTO[] exchangeRateSetDTOs =
                FormatHelper.getExchangeRateSetDTOs(odcsmdb);

        // The whole form is built in one buffer and written with a single println.
        StringBuffer sb = new StringBuffer();

        out.println("<center>");
        sb.append("<form action=\"");
        // The uri is escaped because it sits inside a double-quoted attribute.
        sb.append(escapeAttribute(myURI));
        sb.append("\" method=\"get\">");

        sb.append("<select name=\"xrs\" size=\"1\">");
        for (int i = 0; i < exchangeRateSetDTOs.length; i++) {
            ExchangeRateSetID xrsID = exchangeRateSetDTOs[i].getID();

            sb.append("<option value=\"");
            sb.append(xrsID.getUntypedID());
            sb.append("\"");

            // With no xrs parameter the first option is preselected; otherwise only the option
            // whose ID equals the parameter is. If nothing matches, no option is marked and the
            // browser falls back to showing the first one.
            if (selectedExchangeRateSetIdParm == null && i == 0 ||
                    selectedExchangeRateSetIdParm != null &&
                    selectedExchangeRateSetIdParm.equals(xrsID))
                sb.append(" selected");

            sb.append(">");
            sb.append(exchangeRateSetDTOs[i].getID());
            sb.append(" - ");
            sb.append(exchangeRateSetDTOs[i].getName());

            sb.append("</option>");
        }
        sb.append("</select>&nbsp;&nbsp;");

        sb.append("<input type=\"submit\" value=\"Display\">");
        sb.append("</form>");

        // Printing the StringBuffer writes its toString form.
        out.println(sb);
        out.println("</center>");
    }

    /**
     * Writes nothing unless the request names a set, so the first visit shows only the chooser
     * form.
     */
    public void includeExchangeRateSet(HashMap parameters,
                                       ODCSMetaDataBean odcsmdb,
                                       PrintWriter out)
            throws Exception
    {
        ExchangeRateSetID selectedExchangeRateSetIdParm =
                FormatHelper.getExchangeRateSetParm(parameters);

        if (selectedExchangeRateSetIdParm != null) {
            ExchangeRateSetDTO selectedExchangeRateSet =
                    FormatHelper.getExchangeRateSet(
                            odcsmdb, selectedExchangeRateSetIdParm);

            out.println("<center>");
            out.println("<table border=\"0\">");

            out.println("<tr><td align=left>");

            // The code, name and description are escaped for HTML, while the numeric untyped ID is
            // appended as it is.
            StringBuffer sb = new StringBuffer();

            sb.append("<p><h3>ExchangeRateSet:</h3>");
            sb.append("<table border=\"1\">");

            sb.append("<tr><th>ID</th><th>Code</th><th>Name</th><th>Description</th></tr>");
            sb.append("<tr>");

            sb.append("<td>").append(selectedExchangeRateSet.getID().getUntypedID()).append("</td>");
            sb.append("<td>").append(escapeAttribute(selectedExchangeRateSet.getCode())).append("</td>");
            sb.append("<td>").append(escapeAttribute(selectedExchangeRateSet.getName())).append("</td>");
            sb.append("<td>").append(escapeAttribute(selectedExchangeRateSet.getDescription())).append("</td>");

            sb.append("</tr>");
            sb.append("</table>");

            out.println(sb);
            out.println("</tr>");

            out.println("<tr><td align=left>");
            // The rate table goes into the second row of the outer layout table, under the set's
            // header table.
            includeExchangeRates(parameters, odcsmdb,
                    selectedExchangeRateSet, out);

            out.println("</tr>");
            out.println("</table>");
            out.println("</center>");
        }
    }

    /**
     * Lists every rate in the set as one row: the type name, the time, from and to member ids each
     * with a name tooltip, the formatted rate, and a link back with mode=view. A null set writes
     * nothing.
     */
    public void includeExchangeRates(HashMap parameters,
                                     ODCSMetaDataBean odcsmdb,
                                     ExchangeRateSetDTO selectedExchangeRateSet,
                                     PrintWriter out)
            throws Exception
    {
        if (selectedExchangeRateSet != null) {
            String myURI = (String) parameters.get("uri");


            //
            // Get a handle to the VCubes EJB and then a list of the
            // VCubes.
            //
            Context ctx = new InitialContext();
            // The VCubes bean is looked up and created on each call, and it is used only to read
            // the cube named by the "vcube" parameter.
            Object objref = ctx.lookup("sas/solutions/odcs/VCube");
            // The home Class is loaded once and stored in the static cachedVCubesBeanHomeClass, so
            // later calls reuse it.
            ODCSVCubesBeanHome vChome = (ODCSVCubesBeanHome)
                    PortableRemoteObject.narrow(objref, cachedVCubesBeanHomeClass == null ? (cachedVCubesBeanHomeClass = classForName("com.ralnoro.solutions.odcs.client.interfaces.ODCSVCubesBeanHome")) : cachedVCubesBeanHomeClass);
            ODCSVCubesBean vcb = vChome.create();


            ExchangeRateTypeDTO[] xrtDTOs = odcsmdb.getExchangeRateTypes(
                    null, null);

            // Maps each rate type ID to its name so each row can show the name with a single
            // lookup.
            Map xrtID2NameMap = new HashMap();
            for (int i = 0; i < xrtDTOs.length; i++) {
                xrtID2NameMap.put(xrtDTOs[i].getID(), xrtDTOs[i].getName());
            }

            // The nulls in this call and in getExchangeRateTypes above are passed as given, with
            // the set ID as the only filter here.
            ExchangeRateDTO[] exchangeRateDTOs = odcsmdb.getExchangeRates(
                    null, selectedExchangeRateSet.getID(), null);

            // We will use indexes "0=TimeMemberID, 1=FromMemberID, 2=ToMemberID"
            // with role values 11 (time) and 5 (from and to).  The roleId's
            // are used when we don't have obtained the name to id map from the
            // cube.  The list of possible value names is very large, so we need
            // to obtain them dynamically.
            FastIntMap[] roleName2IDMaps = null;
            final int nRoles = 3;
            final int[] roleIds = { 11,
                                    5,
                                    5,
                                    };
            boolean useFastMap = false;
            // A cube is used only when the "vcube" parameter names one and getVCube returns it.
            // Otherwise useFastMap stays false and each name is resolved through
            // getPossibleMemberName and its caches.
            VCubeID vcube_id = FormatHelper.getVCubeParm(parameters);
            if (vcube_id!=null) {
              VCubeDTO vcubedto = FormatHelper.getVCube(vcb,vcube_id);
              if (vcubedto!=null) {
                useFastMap=true;
                roleName2IDMaps = new FastIntMap[ nRoles];
                roleName2IDMaps[0] = FormatHelper.getMemberNames(odcsmdb, vcubedto.getDimensionIdByRole(roleIds[0]));
                roleName2IDMaps[1] = FormatHelper.getMemberNames(odcsmdb, vcubedto.getDimensionIdByRole(roleIds[1]));
                // The to column shares the from column's map because both use the same role id.
                roleName2IDMaps[2] = roleName2IDMaps[1];
              }
            }



            // One format object is reused for every rate in this table.
            NumberFormat fmt = getNumberFormat();

            StringBuffer sb = new StringBuffer();

            sb.append("<p><p><h3>Exchange Rates:</h3>");
            sb.append("<table border=\"1\">");

            sb.append("<tr><th>Type</th><th>Time</th><th>From</th><th>To</th><th>Rate</th><th></th></tr>");

            // The header is written before the loop, and each row is then built in a fresh buffer
            // and printed as soon as it is done.
            out.println(sb);

            for (int i = 0; i < exchangeRateDTOs.length; i++) {
                ExchangeRateDTO exchangeRate = exchangeRateDTOs[i];

                sb = new StringBuffer();

                sb.append("<tr>");

                // A type ID missing from the map gives null, which StringBuffer appends as the
                // text "null".
                String xrtName = (String) xrtID2NameMap.get(
                        exchangeRate.getExchangeRateTypeID());
                sb.append("<td>").append(xrtName).append("</td>");

                // The positions here match roleIds and roleName2IDMaps, that is 0 for time, 1 for
                // from and 2 for to, so j picks both the member and its role.
                int[] memberIds = {
                    exchangeRate.getTimeMemberID().intValue(),
                    exchangeRate.getFromMemberID().intValue(),
                    exchangeRate.getToMemberID().intValue() };

                for (int j = 0; j < memberIds.length; j++) {
                    sb.append("<td align=\"right\">");

                    String memberName = null;
                    int mid = memberIds[j];

                    // Load based on what method we need to use
                    if (useFastMap) {
                      // A member missing from the cube's map gives null, and the id is then
                      // printed without a tooltip.
                      memberName = (String) roleName2IDMaps[j].get(mid);
                    }
                    else {
                      try {
                          // Any failure in the lookup shows "UNKNOWN" instead of failing the page,
                          // while a null result leaves the id without a tooltip.
                          memberName = this.getPossibleMemberName(roleIds[j], mid);

                      } catch (Exception ex) {
                          memberName = "UNKNOWN";
                      }
                    }

                    // Print out the member id with mouseover to name
                	if (memberName !=null) {
                      // The name passes through escapeTooltipText because it lands inside a
                      // single-quoted JavaScript string that is itself inside a double-quoted
                      // attribute.
                      sb.append("<a href=\"javascript:void(0)\" onMouseover=\"EnterContent('ToolTip','");
                      sb.append("Member ").append(mid).append(" ").append(escapeTooltipText(memberName));
                      sb.append("'); Activate();\" onMouseout=\"deActivate()\">");
                	}
                    // The bare member id is always printed, so a cell without a name still shows
                    // its id.
                    sb.append(mid);
                	if (memberName!=null) {
                      sb.append("</a>");
                           	    
                	}
                    sb.append("</td>");
                }
                sb.append("<td");
                // A NaN rate shows as a centred dash instead of being formatted.
                if (Double.isNaN(exchangeRate.getRate())) {
                    sb.append(" align=\"center\">-");
                }
                else {
                    sb.append(" align=\"right\">");
                    sb.append(fmt.format(exchangeRate.getRate()));
                }
                sb.append("</td>");
                // The link carries set, time, type and to, which are exactly the four integers
                // doView requires; the from member is left out because the view lists every from
                // member.
                sb.append("<td><a href=\"").append(escapeAttribute(myURI));
                sb.append("?mode=view&xrs=").
                        append(selectedExchangeRateSet.getID().getId());
                sb.append("&time=").
                        append(exchangeRate.getTimeMemberID().getId());
                sb.append("&type=").
                        append(exchangeRate.getExchangeRateTypeID().getId());
                sb.append("&to=").
                        append(exchangeRate.getToMemberID().getId());
                sb.append("\">View In Cube</a></td>");

                sb.append("</tr>");
                out.println(sb);
            }

            sb = new StringBuffer();
            sb.append("</table>");
            out.println(sb);
        }
    }

    public void doView(HashMap parameters, ODCSMetaDataBean odcsmdb,
                       PrintWriter out) throws Exception
    {
        // Each of the four parameters must be present and numeric, or the view stops before any
        // output. These come from the "View In Cube" link written by includeExchangeRates.
        int xrsId = getRequiredIntParam(parameters, "xrs");
        int timeId = getRequiredIntParam(parameters, "time");
        int typeId = getRequiredIntParam(parameters, "type");
        int toId = getRequiredIntParam(parameters, "to");

        ExchangeRateTypeDTO[] xrtDTOs = odcsmdb.getExchangeRateTypes(
                null, null);

        Map xrtID2NameMap = new HashMap();
        for (int i = 0; i < xrtDTOs.length; i++) {
            xrtID2NameMap.put(xrtDTOs[i].getID(), xrtDTOs[i].getName());
        }

        // The ID is built from the int so it can serve as a key into xrtID2NameMap and in the
        // table queries below.
        ExchangeRateTypeID xrtID = new ExchangeRateTypeID(typeId);

        StringBuffer sb = new StringBuffer();

        sb.append("<p><center><table>");
        sb.append("<tr><td>Exchange Rate Set</td><td>").append(xrsId).append("</td></tr>");
        sb.append("<tr><td>Exchange Rate Type</td><td>").
                append(typeId).append(" - ");
        // An unknown type ID appends "null" as its name.
        sb.append(xrtID2NameMap.get(xrtID)).append("</td></tr>");
        sb.append("<tr><td>Time Member</td><td>").append(timeId);
        sb.append(" - ").append(
                getPossibleMemberName(11, timeId));

        sb.append("</td></tr>");
        sb.append("</table>");
        out.println(sb);

        sb = new StringBuffer();
        sb.append("<p><table><tr><td>");

        sb.append("<table border=\"1\">");
        out.println(sb);

        // This first query, filtered by the to member, is used only for its list of from members,
        // which sets both axes of the matrix.
        ExchangeRateTable xrt =
                odcsmdb.getExchangeRateTable(
                    null, new ExchangeRateSetID(xrsId), new MemberID(timeId),
                    xrtID, null, new MemberID(toId), null);

        int[] fromMemberIds = xrt.getFromMembers();
        MemberID[] fromMemberIDs = new MemberID[fromMemberIds.length];
        for (int i = 0; i < fromMemberIds.length; i++) {
            fromMemberIDs[i] = new MemberID(fromMemberIds[i]);
        }

        // Passing the same member list as both from and to returns one table per from member. Row
        // i reads xrtables[i], and its rates and flags are indexed by column j, so the array is
        // taken to have one entry per from member in the same order.
        ExchangeRateTable[] xrtables =
            odcsmdb.getExchangeRateTable(
                null, new ExchangeRateSetID(xrsId), new MemberID(timeId),
                xrtID, fromMemberIDs, fromMemberIDs, null);

        NumberFormat fmt = getNumberFormat();

        // Names are looked up once here so the header row and the row labels can share them; a
        // null name prints the id without a tooltip.
        String[] memberNames = new String[fromMemberIds.length];
        for (int i = 0; i < memberNames.length; i++) {
            memberNames[i] = getPossibleMemberName(
                5, fromMemberIds[i]);
        }

        sb = new StringBuffer();
        // The "From" heading spans one column for each member.
        sb.append("<tr><th></th><th colspan=\"").append(fromMemberIds.length);
        sb.append("\">From</th></tr>");

        sb.append("<tr><th></th>");
        for (int i = 0; i < fromMemberIds.length; i++) {
            sb.append("<th>");

            // Print out the member id with mouseover to name
            if (memberNames[i]!=null)  {
              sb.append("<a href=\"javascript:void(0)\" onMouseover=\"EnterContent('ToolTip','");
              sb.append("Member ").append(fromMemberIds[i]).append(" ").append(escapeTooltipText(memberNames[i]));
              sb.append("'); Activate();\" onMouseout=\"deActivate()\">");
            }
            sb.append(fromMemberIds[i]);
            
            if (memberNames[i]!=null) {
              sb.append("</a>");
            }
            sb.append("</th>");
        }
        sb.append("</tr>");
        out.println(sb);

        // These flags record whether any cell was coloured, so the legend below lists only the
        // colours that appear.
        boolean bInverseFound = false;
        boolean bDerivedFound = false;

        for (int i = 0; i < fromMemberIds.length; i++) {
            sb = new StringBuffer();

            sb.append("<tr>");
            sb.append("<th>");

            // Print out the member id with mouseover to name
            if (memberNames[i]!=null) {
            sb.append("<a href=\"javascript:void(0)\" onMouseover=\"EnterContent('ToolTip','");
            sb.append("Member ").append(fromMemberIds[i]).append(" ").append(escapeTooltipText(memberNames[i]));
            sb.append("'); Activate();\" onMouseout=\"deActivate()\">");
            }
            sb.append(fromMemberIds[i]);
            if (memberNames[i]!=null)
            sb.append("</a>");
            sb.append("</th>");

            // A null flags array leaves every cell uncoloured.
            double[] rates = xrtables[i].getRates();
            byte[] rates_flags = xrtables[i].getFlags();


            for (int j = 0; j < fromMemberIds.length; j++) {
                sb.append("<td");

                // Inverse is checked first, so a rate flagged both inverse and derived is coloured
                // as inverse.
                if (rates_flags != null) {

                  // INVERSE
                  if (ExchangeRateTable.isRateInverse(rates_flags[j])) {
                      sb.append(" bgcolor=\"#00CCFF\"");
                      bInverseFound = true;
                  }
                  else
                  // DERIVED
                  if (ExchangeRateTable.isRateDerived(rates_flags[j])) {
                      sb.append(" bgcolor=\"#CCCCFF\"");
                      bDerivedFound = true;
                  }
                }

                // NaN cells show a dash and never get a derived-path tooltip.
                if (Double.isNaN(rates[j])) {
                    sb.append(" align=\"center\">-");
                }
                else {
                    sb.append(" align=\"right\">");

                    // A non-null path turns the formatted rate into a tooltip link that describes
                    // the path.
                    int rates_derivedPath[] = xrtables[i].getDerivedPath(j);

                    if (rates_derivedPath != null) {
                        sb.append("<a href=\"javascript:void(0)\" onMouseover=\"EnterContent('ToolTip','");
                        sb.append("Derived rate path ");

                        // The loop steps over the path two entries at a time, since i_path also
                        // advances inside the append. For example, {3,7,7,9} gives "Derived rate
                        // path 3->7 and 7->9".
                        for (int i_path=0; i_path < rates_derivedPath.length; i_path++) {
                            if (i_path > 0)
                                sb.append(" and ");

                            // Path entries come in from/to pairs
                            sb.append(rates_derivedPath[i_path++]).append("->").
                                append(rates_derivedPath[i_path]);
                        }

                        sb.append("'); Activate();\" onMouseout=\"deActivate()\">");
                        sb.append(fmt.format(rates[j]));
                        sb.append("</a>");
                    }
                    else
                        sb.append(fmt.format(rates[j]));
                }

                sb.append("</td>");
            }
            sb.append("</tr>");

            out.println(sb);
        }
        // Closes the matrix table and the outer layout table, adding a blank spacer cell to the
        // right.
        out.println("</table></td><td>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;</td></tr></table>");

        sb = new StringBuffer();
        sb.append("<p><p><table>");

        // The legend reuses the same colours as the cells, and each line appears only if its flag
        // was set during the loop.
        if (bInverseFound) {
            sb.append("<tr><td>Inverse rate=</td><td bgcolor=\"#00CCFF\">&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;</td></tr>");
        }

        if (bDerivedFound) {
            // Derived
            sb.append("<tr><td>Derived rate=</td><td bgcolor=\"#CCCCFF\">&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;</td></tr>");
        }

        sb.append("</table>");
        out.println(sb);
    }

    /**
     * Throws ServletException when the parameter is absent. A value that is not an integer makes
     * parseInt throw NumberFormatException, so "42" gives 42 and "4x" fails.
     */
    protected int getRequiredIntParam(HashMap parms, String parmName)
            throws ServletException
    {
        String s = (String) parms.get(parmName);

        if (s == null)
            throw new ServletException("Missing " + parmName + " parameter");

        return Integer.parseInt(s);
    }

    /**
     * Builds a new default-locale format on each call, showing 3 to 8 fraction digits. In a US
     * locale, 1.5 prints as "1.500" and 0.123456789 as "0.12345679".
     */
    protected NumberFormat getNumberFormat() {
        NumberFormat fmt = NumberFormat.getInstance();
        fmt.setMaximumFractionDigits(8);
        fmt.setMinimumFractionDigits(3);
        return fmt;
    }

    /**
     * Replaces the five HTML-special characters with entities and returns null for null input. For
     * example, a"b<c becomes a&quot;b&lt;c.
     */
    private static String escapeAttribute(String s) {
        if (s == null)
            return null;
        StringBuffer buf = new StringBuffer(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '&': buf.append("&amp;"); break;
                case '<': buf.append("&lt;"); break;
                case '>': buf.append("&gt;"); break;
                case '"': buf.append("&quot;"); break;
                case '\'': buf.append("&#39;"); break;
                default: buf.append(c);
            }
        }
        return buf.toString();
    }

    /**
     * Needs a non-null input, since html.length() is called on the escaped value. After the first
     * HTML escape, backslashes and line breaks are escaped for the JavaScript string literal.
     */
    private static String escapeTooltipText(String s) {
        String html = escapeAttribute(s);
        StringBuffer buf = new StringBuffer(html.length());
        for (int i = 0; i < html.length(); i++) {
            char c = html.charAt(i);
            switch (c) {
                case '\\': buf.append("\\\\"); break;
                case '\n': buf.append("\\n"); break;
                case '\r': buf.append("\\r"); break;
                default: buf.append(c);
            }
        }
        // Escaping a second time protects the entities made in the first pass. For example, a'b
        // becomes a&#39;b, then a&amp;#39;b in the attribute, which the browser decodes back to
        // a&#39;b inside the script string, so the quote cannot end the string.
        return escapeAttribute(buf.toString());
    }

    /**
     * Goes through every dimension type with the given role and every dimension of each type, and
     * returns the name from the first dimension that has the member. It returns "UNKNOWN" if a
     * member fetch throws IOException, and null if no dimension has the member. Other exceptions
     * propagate to the caller.
     */
    protected String getPossibleMemberName(int role, int memberId)
            throws Exception
    {
        MemberID memberID = new MemberID(memberId);

        Integer myRole = new Integer(role);

        // Types for each role are fetched once per formatter instance and then read from
        // typeDTOMap.
        DimensionTypeDTO[] dtDTOs = (DimensionTypeDTO[]) typeDTOMap.get(myRole);
        if (dtDTOs == null) {
            dtDTOs = FormatHelper.getDimensionTypeDTOsByRole(role, null);
            typeDTOMap.put(myRole, dtDTOs);
        }

        for (int i = 0; i < dtDTOs.length; i++) {
        	
            DimensionTypeID dtID = dtDTOs[i].getID();

            // The dimensions of each type are cached the same way in dimDTOMap, keyed by the
            // DimensionTypeID.
            DimensionDTO[] dDTOs = (DimensionDTO[]) dimDTOMap.get(dtID);
            if (dDTOs == null) {
                dDTOs = FormatHelper.getDimensionDTOs(dtID, null);
                
                dimDTOMap.put(dtID, dDTOs);
            }

            for (int j = 0; j < dDTOs.length; j++) {
            	
            	try {
            
 
                 DimensionID dID = dDTOs[j].getID();

                 // The cache key is the dimension ID's string form followed directly by the member
                 // ID's string form.
                 String key = String.valueOf(dID) + String.valueOf(memberID);

                 MemberDTO memberDTO = (MemberDTO) memberDTOMap.get(key);
                 if (memberDTO == null) {
                     memberDTO =
                             FormatHelper.getMemberDTO(dID, memberID, null);

                     memberDTOMap.put(key, memberDTO);
                 }

                 // A dimension without this member moves on to the next dimension.
                 if (memberDTO == null)
                     continue;

                 return memberDTO.getName();
            	}
            	catch (java.io.IOException ex) {
            		// The first IOException ends the search at once, without trying the remaining
            		// dimensions.
            		return "UNKNOWN";
            	}
            }
        }

        // Reached only when no dimension of any type with this role returns a member.
        return null;
    }

    /*
     * Private fields -------------------------------------------------------------
     */

    private static final String[] names = {"mode", "xrs", "uri", "vcube", "time", "type", "to"};

    /**
     * These three caches live for the life of the instance and are never cleared, so the same
     * formatter returns the same lookups across calls.
     */
    private HashMap typeDTOMap = new HashMap();
    private HashMap dimDTOMap = new HashMap();
    private HashMap memberDTOMap = new HashMap();

    /**
     * Loads a class by name, rethrowing a missing class as NoClassDefFoundError.
     *
     * @param x the fully qualified class name
     * @return the loaded class
     */
    static Class classForName(String x) {
        // Turns a ClassNotFoundException into NoClassDefFoundError, so a missing class fails as an
        // Error instead of a checked exception.
        try {
             return Class.forName(x);
        }catch (ClassNotFoundException ex) {
             throw new NoClassDefFoundError(ex.getMessage());
        }
   }
   /**
    * Stays null until includeExchangeRates first narrows the VCubes home, then holds that Class
    * for all instances.
    */
   static Class cachedVCubesBeanHomeClass;

}
