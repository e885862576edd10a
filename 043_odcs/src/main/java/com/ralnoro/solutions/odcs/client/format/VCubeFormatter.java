/*
 * Renders an HTML page where the user picks one virtual cube from a drop-down. Once a cube is
 * chosen, it shows that cube's header, properties, hierarchies, fact sets, exchange rate sets and
 * P-rate sets as tables. formatAsHTML looks up three remote beans through JNDI, keeps them in
 * fields, then calls includeVCubeList and includeVCube in that order. includeVCube loads the
 * chosen cube into the vcubeDTO field and its role-3 dimension into analysisDimID before calling
 * the section methods, which read those fields and render nothing while vcubeDTO is null. Each
 * section collects its rows in a StringBuffer, escapes names, codes and values taken from the
 * data, and prints the buffer at the end.
 */
package com.ralnoro.solutions.odcs.client.format;

import com.ralnoro.solutions.odcs.client.ExchangeRateDelegate;
import com.ralnoro.solutions.odcs.client.NotFoundException;
import com.ralnoro.solutions.odcs.client.PRateDelegate;
import com.ralnoro.solutions.odcs.client.interfaces.ODCSFactsBean;
import com.ralnoro.solutions.odcs.client.interfaces.ODCSFactsBeanHome;
import com.ralnoro.solutions.odcs.client.interfaces.ODCSMetaDataBean;
import com.ralnoro.solutions.odcs.client.interfaces.ODCSMetaDataBeanHome;
import com.ralnoro.solutions.odcs.client.interfaces.ODCSVCubesBean;
import com.ralnoro.solutions.odcs.client.interfaces.ODCSVCubesBeanHome;
import com.ralnoro.solutions.odcs.client.model.DimensionDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateSetDTO;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID;
import com.ralnoro.solutions.odcs.client.model.FactSetDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.HierarchyDTO;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.PRateSetDTO;
import com.ralnoro.solutions.odcs.client.model.PRateSetID;
import com.ralnoro.solutions.odcs.client.model.PropertyID;
import com.ralnoro.solutions.odcs.client.model.VCubeDTO;
import com.ralnoro.solutions.odcs.client.model.VCubeExchangeRateDTO;
import com.ralnoro.solutions.odcs.client.model.VCubeHierarchyDTO;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.client.model.VCubePRateDTO;
import com.ralnoro.solutions.odcs.client.model.VCubePropertyValueDTO;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.Date;
import java.util.HashMap;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.rmi.PortableRemoteObject;
import javax.servlet.ServletException;

/**
 * Selects one of the local virtual cubes
 * to display some of its contents.
 *
 */
public class VCubeFormatter extends BaseFormatter {

    public static final String INDENT = "&nbsp;&nbsp;&nbsp;&nbsp;";

    /**
     * Remote session beans created anew by each formatAsHTML call. Every include method reads
     * them, so they must be set before any of those methods runs.
     */
    private ODCSVCubesBean             vcBean;
    private ODCSMetaDataBean           mdBean;
    private ODCSFactsBean              factsBean;
    /**
     * Set by includeVCube from the cube's role-3 dimension and used by the exchange-rate and
     * P-rate sections to resolve analysis member names. It keeps the previous cube's value until
     * includeVCube assigns it again, and it sits beside vcubeDTO, which is likewise set only
     * there.
     */
    private DimensionID                analysisDimID;

    // Shared local virtual cube variables
    private VCubeDTO                   vcubeDTO;
    
    /**
     * Names of the two request parameters this page reads: uri for the form action and vcube for
     * the selected cube. The constructor hands them to the base class.
     */
    private static final String[] names = {"uri", "vcube"};

    public VCubeFormatter() {
    	setParameterNames(names);
    }

    /**
     * Produces the whole page: creates the three beans, writes the head and body, then the
     * selector and the selected cube's details. Any Exception, including the ServletException from
     * includePRates, is rethrown as an IOException that carries the original as its cause. A
     * NoClassDefFoundError from loadClass is an Error, so it passes through unwrapped.
     */
    public void formatAsHTML(PrintWriter out, HashMap formParms)
            throws IOException {
        try {

            Context initial = new InitialContext();

            Object objref;
            ODCSVCubesBeanHome vcbeh;
            ODCSMetaDataBeanHome mdbeh;
            ODCSFactsBeanHome factsBeanHome;

            objref = initial.lookup("sas/solutions/odcs/VCube");
            // The Class given to narrow is loaded by the first call and cached in a static field,
            // and later calls reuse it. The same pattern repeats for the other two homes.
            vcbeh = (ODCSVCubesBeanHome)PortableRemoteObject.narrow(objref, vCubesBeanHomeClass == null ? vCubesBeanHomeClass = loadClass("com.ralnoro.solutions.odcs.client.interfaces.ODCSVCubesBeanHome") : vCubesBeanHomeClass);
            vcBean = vcbeh.create();

            objref = initial.lookup("sas/solutions/odcs/MetaData");
            mdbeh = (ODCSMetaDataBeanHome)PortableRemoteObject.narrow(objref, metaDataBeanHomeClass == null ? metaDataBeanHomeClass = loadClass("com.ralnoro.solutions.odcs.client.interfaces.ODCSMetaDataBeanHome") : metaDataBeanHomeClass);
            mdBean = mdbeh.create();

            objref = initial.lookup("sas/solutions/odcs/Fact");
            factsBeanHome = (ODCSFactsBeanHome)PortableRemoteObject.narrow(objref, factsBeanHomeClass == null ? factsBeanHomeClass = loadClass("com.ralnoro.solutions.odcs.client.interfaces.ODCSFactsBeanHome") : factsBeanHomeClass);
            factsBean = factsBeanHome.create();

            out.println("<!-- Copyright (c) 2003-2004 by Example Software Ltd., Anytown. All Rights Reserved. -->");

            out.println("<html><head><title>ODCS" + " VCube Viewer" + "</title>");
            out.println("</head>");

            StringBuffer sb = new StringBuffer();

            sb.append("<body");
            sb.append(" bgcolor=\"F1EACB\">");
            out.println(sb);

            out.println("<p><center>" +
                        "<h1>ODCS Virtual Cube Viewer</h1>");
            out.println("<p>");

            // Order matters here. The selector comes first, and includeVCube then sets the fields
            // that the detail sections read.
            includeVCubeList(formParms, out);
            includeVCube(formParms, out);

            out.println("</body></html>");

        } 
        catch (Exception e) {
            IOException ioe = new IOException(e.getMessage());
            ioe.initCause(e);
            throw ioe;
        }
    }

    /**
     * Builds a GET form whose drop-down lists every cube returned for the VCubes bean. Each option
     * value is the untyped ID, so submitting sends vcube with that ID back to uri. A missing uri
     * parameter makes escapeHtml write the text null as the form action.
     */
    public void includeVCubeList(HashMap formParms,
                                 PrintWriter out)
            throws Exception {

        String uri = (String)formParms.get("uri");
        VCubeID vcubeID = FormatHelper.getVCubeParm(formParms);
        VCubeDTO[] vcubes = FormatHelper.getVCubeDTOs(vcBean);
        VCubeID currentID;

        StringBuffer sb = new StringBuffer();

        out.println("<center>");

        sb.append("<form action=\"").append(escapeHtml(uri)).append("\" method=\"get\">");

        sb.append("<select name=\"vcube\" size=\"1\">");
        
        for (int i = 0; i < vcubes.length; i++) {

            currentID = vcubes[i].getID();

            sb.append("<option value=\"");
            sb.append(currentID.getUntypedID());

            sb.append("\"");

            // With no vcube parameter the first option is preselected. For example, cubes A and B
            // with no parameter show A selected, yet includeVCube shows no details until the form
            // is submitted. Otherwise the option whose ID equals the parameter gets the selected
            // attribute.
            if ((vcubeID == null && i == 0) ||
                (vcubeID != null && vcubeID.equals(currentID))) {

                sb.append(" selected");
            }

            sb.append(">");
            // The visible label uses the ID's own string form, not the untyped ID used as the
            // option value.
            sb.append(vcubes[i].getID());
            sb.append(" - ");
            sb.append(escapeHtml(vcubes[i].getName()));
            sb.append("</option>");
        }

        sb.append("</select>&nbsp;&nbsp;");
        sb.append("<input type=\"submit\" value=\"Display\">");
        sb.append("</form>");

        out.println(sb);
        out.println("</center>");
    }

    /**
     * Does nothing when the request has no vcube parameter. Otherwise it loads the cube, stores it
     * and its analysis dimension in fields, and lays out a one-column table whose rows are filled
     * in turn by the header table and the five section methods.
     */
    public void includeVCube(HashMap formParms,
                             PrintWriter out)
            throws Exception {

        // Get the virtual cube to use.
        VCubeID vcubeID = FormatHelper.getVCubeParm(formParms);

        if (vcubeID != null) {

            // Get the virtual cube data transfer object.
            vcubeDTO = FormatHelper.getVCube(vcBean, vcubeID);
            // Role 3 is the analysis dimension
            analysisDimID = vcubeDTO.getDimensionIdByRole(3);

            out.println("<center>");
            out.println("<table border=\"0\">");

            out.println("<tr><td align=left>");

            StringBuffer sb = new StringBuffer();

            sb.append("<p></p><h3>VCube:</h3>");
            sb.append("<table border=\"1\">");
            sb.append("<tr><th>ID</th><th>Code</th>" +
                      "<th>Name</th><th>Descr</th></tr>");
            sb.append("<tr>");
            sb.append("<td>").append(vcubeDTO.getID().getUntypedID()).append("</td>");
            sb.append("<td>").append(escapeHtml(vcubeDTO.getCode())).append("</td>");
            sb.append("<td>").append(escapeHtml(vcubeDTO.getName())).append("</td>");
            sb.append("<td>").append(escapeHtml(vcubeDTO.getDescription())).append("</td>");
            sb.append("</tr>");
            sb.append("</table>");

            out.println(sb);

            out.println("</tr>");

            out.println("<tr><td align=left>");

            includeVCubeProperties(out);

            out.println("</tr>");

            out.println("<tr><td align=left>");

            includeHierarchies(out);

            out.println("</tr>");

            out.println("<tr><td align=left>");

            includeFactSets(out);

            out.println("</tr>");

            out.println("<tr><td align=left>");

            includeExchangeRates(out);

            out.println("</tr>");

            out.println("<tr><td align=left>");

            includePRates(out);

            out.println("</tr>");

            out.println("</table>");

            out.println("</center>");
        }
    }

    /**
     * Lists each property value of the current cube, with its property name looked up in the
     * metadata bean. The TotalAfterImport property is treated specially: its value is read as a
     * member ID in the cube's role-14 dimension and shown together with that member's name.
     */
    public void includeVCubeProperties(PrintWriter out) throws Exception {

        if (vcubeDTO != null) {

            VCubePropertyValueDTO[] vcValues =
                vcBean.getVCubePropertyValues(null, vcubeDTO.getID(), null);
            PropertyID afterImportPropID = null;

            // If the metadata has no property of that name, afterImportPropID stays null and every
            // value is printed plain.
            try {
                afterImportPropID =
                    mdBean.getProperty(null, "TotalAfterImport", null).getID();
            } 
            catch (NotFoundException nfe) {
            }

            StringBuffer sb = new StringBuffer();

            sb.append("<p>" + "<br>" + "<h3>Properties:</h3>");
            out.println("<table border=\"1\">");
            out.println("<tr><th>Property</th><th>Value</th></tr>");

            for (int i = 0; i < vcValues.length; i++) {

                PropertyID propID = vcValues[i].getPropertyID();
                String propName =
                    mdBean.getProperty(null, propID, null).getName();
                String value = vcValues[i].getValue();

                sb.append("<tr>");

                sb.append("<td>").append(escapeHtml(propName)).append("</td>");

                // Example: value 17 whose member resolves to the name Q gives the cell 17 - Q. If
                // the member lookup throws NotFoundException, the cell shows just 17. A value that
                // does not parse as an integer raises NumberFormatException, which this catch does
                // not cover, so it leaves the method.
                if (afterImportPropID != null &&
                    afterImportPropID.equals(propID)) {

                    String memberName = null;

                    try {

                        DimensionID calendarDimID =
                            vcubeDTO.getDimensionIdByRole(14);

                        memberName =
                            mdBean.getMember(null,
                                             new MemberID(
                                                 Integer.parseInt(value)),
                                             calendarDimID, null).getName();

                        sb.append("<td>").append(escapeHtml(value)).append(" - ").append(escapeHtml(memberName)).
                                append("</td>");

                    } 
                    catch (NotFoundException nfe) {

                        sb.append("<td>").append(escapeHtml(value)).append("</td>");
                    }

                } 
                else {

                    sb.append("<td>").append(escapeHtml(value)).append("</td>");
                }

                sb.append("</tr>");
            }

            sb.append("</table>");
            out.println(sb);
        }
    }

    /**
     * Writes one row per fact set ID listed on the cube, showing the set's ID, code, name and fact
     * count.
     */
    public void includeFactSets(PrintWriter out) throws Exception {

        if (vcubeDTO != null) {

            StringBuffer sb = new StringBuffer();

            sb.append("<p>" + "<br>" + "<h3>Fact Sets:</h3>");
            out.println("<table border=\"1\">");
            out.println("<tr><th>ID</th><th>Code</th>" +
                        "<th>Name</th><th>Facts</th></tr>");

            FactSetID[] factSetIDs = vcubeDTO.getFactSetIDs();

            for (int i = 0; i < factSetIDs.length; i++) {

                FactSetDTO factSetDTO =
                    FormatHelper.getFactSet(factsBean, factSetIDs[i]);
                // countFacts receives an array of null MemberIDs whose length equals the set's
                // number of dimension type IDs. For example, three dimension types give new
                // MemberID[3] with every entry null.
                int numFacts =
                    factsBean.countFacts(null, factSetIDs[i],
                                         new MemberID[
                                         factSetDTO.getDimensionTypeIDs().
                                         length]);

                sb.append("<tr>");

                sb.append("<td>").append(factSetDTO.getID()).append("</td>");

                sb.append("<td>").append(escapeHtml(factSetDTO.getCode())).append("</td>");
                sb.append("<td>").append(escapeHtml(factSetDTO.getName())).append("</td>");
                sb.append("<td>").append(numFacts).append("</td>");

                sb.append("</tr>");
            }

            sb.append("</table>");
            out.println(sb);
        }
    }

    /**
     * Writes one row per hierarchy assignment of the cube: role, dimension name, a link to the
     * hierarchy view in DataTab.do, and the as-of date when one is set.
     */
    public void includeHierarchies(PrintWriter out) throws Exception {

        if (vcubeDTO != null) {

            String uri =
                "DataTab.do?_action=hierarchy&_node=hierarchy&hierarchy=";

            StringBuffer sb = new StringBuffer();

            sb.append("<p>" + "<br>" + "<h3>Hierarchies:</h3>");
            out.println("<table border=\"1\">");
            out.println("<tr><th>Role</th><th>Dimension</th>" +
                        "<th>Hierarchy</th><th>As Of</th></tr>");

            VCubeHierarchyDTO[] vchDTOs = vcubeDTO.getHierarchies();

            for (int i = 0; i < vchDTOs.length; i++) {

                DimensionID dimensionID = vchDTOs[i].getDimensionID();
                DimensionDTO dimensionDTO =
                    FormatHelper.getDimension(
                        mdBean, dimensionID);

                HierarchyID hierarchyID = vchDTOs[i].getHierarchyID();
                HierarchyDTO hierarchyDTO =
                    FormatHelper.getHierarchy(
                        mdBean, hierarchyID, dimensionID);

                sb.append("<tr>");

                sb.append("<td>").append(vchDTOs[i].getRole()).append(
                        "</td>");

                sb.append("<td>").append(escapeHtml(dimensionDTO.getName())).append(
                        "</td>");

                Date asOfDate = vchDTOs[i].getAsOfDate();

                sb.append("<td>").append("<a href=\"");

                StringBuffer params = new StringBuffer();

                // The hierarchy parameter joins the dimension ID, the hierarchy ID and the escaped
                // hierarchy name with commas. If the IDs print as 5 and 9 and the name is Main, a
                // link with an as-of date ends in hierarchy=5,9,Main&asof= followed by the date's
                // milliseconds since the epoch.
                params.append(uri).append(dimensionID);
                params.append(",").append(hierarchyID);
                params.append(",").append(escapeHtml(hierarchyDTO.getName()));

                if (asOfDate != null) {
                   params.append("&asof=").append(asOfDate.getTime());
                }

                sb.append(params.toString());

                sb.append("\">");
                sb.append(hierarchyDTO.getID());
                sb.append(" - ");
                sb.append(escapeHtml(hierarchyDTO.getName()));
                sb.append("</a>").append("</td>");

                sb.append("<td>");

                if (asOfDate != null) {
                    // Printed with Date.toString, so the cell shows the JVM's default format and
                    // time zone, while the link carries milliseconds.
                    sb.append(asOfDate);
                }

                sb.append("</td>");
                sb.append("</tr>");
            }

            sb.append("</table>");
            out.println(sb);
        }
    }

    /**
     * Each exchange-rate entry of the cube names an analysis member and an exchange rate group.
     * The group is fetched through a new ExchangeRateDelegate, and one row is written per set in
     * it. Two entries whose groups hold three sets and one set therefore give four rows, with each
     * entry's member name repeated on its rows.
     */
    public void includeExchangeRates(PrintWriter out) throws Exception {

        if (vcubeDTO != null) {

            String uri = "DataTab.do?_action=exchangeRate&_node=exchangeRate";

            VCubeExchangeRateDTO[] vcerDTOs =
                vcubeDTO.getExchangeRates();

            StringBuffer sb = new StringBuffer();

            sb.append("<p>" + "<br>" + "<h3>Exchange Rate Sets:</h3>");
            out.println("<table border=\"1\">");
            out.println("<tr><th>Analysis Member</th><th>Exchange Rate Set</th>" +
                        "<th>Entries</th></tr>");

            for (int i = 0; i < vcerDTOs.length; i++) {

                MemberID analysisMemberID = vcerDTOs[i].getAnalysisMember();
                // Resolved in analysisDimID, which includeVCube must have set for the current cube
                // before this runs.
                String memberName =
                    FormatHelper.getMember(mdBean, analysisMemberID,
                                           analysisDimID).getName();

                ExchangeRateSetID[] erSetIDs =
                    new ExchangeRateDelegate().getExchangeRateGroup(vcerDTOs[i].getExchangeRateGroupId()).getExchageRateSetIds();

                for (int j = 0; j < erSetIDs.length; j++) {

                    ExchangeRateSetDTO erSetDTO =
                        FormatHelper.getExchangeRateSet(
                            mdBean, erSetIDs[j]);

                    sb.append("<tr>");

                    sb.append("<td>").append(escapeHtml(memberName)).append("</td>");

                    sb.append("<td>").append("<a href=\"");

                    StringBuffer params = new StringBuffer();

                    // Builds uri&vcube=<cube ID>&xrs=<set ID> from the string forms of the two
                    // IDs.
                    params.append(uri);
                    params.append("&vcube=");
                    params.append(vcubeDTO.getID());
                    params.append("&xrs=");
                    params.append(erSetDTO.getID());
                    sb.append(params);

                    sb.append("\">");
                    sb.append(erSetDTO.getID().getId()).append(" - ");
                    sb.append(escapeHtml(erSetDTO.getName()));
                    sb.append("</a>").append("</td>");
                                     
                    // The Entries column is left as a non-breaking space, since no count is
                    // computed for exchange rate sets.
                    sb.append("<td>").append("&nbsp;").append("</td>");
                    sb.append("</tr>");
                }
            }

            sb.append("</table>");
            out.println(sb);
        }
    }

    /**
     * Works like includeExchangeRates, but goes through PRateDelegate and the facts bean. It also
     * counts P-rates per set with a null-filled MemberID array sized to the set's dimension types,
     * as includeFactSets does for facts. Any Exception here is wrapped in a ServletException with
     * the original as its cause, and formatAsHTML in turn wraps that in an IOException.
     */
    public void includePRates(PrintWriter out) throws Exception {

        try {

            if (vcubeDTO != null) {

                VCubePRateDTO[] vcprDTOs = vcubeDTO.getPRates();
                String uri = "DataTab.do?_action=prateSet&_node=prateSet&id=";
                StringBuffer sb = new StringBuffer();

                sb.append("<p>" + "<br>" + "<h3>P-Rate Sets:</h3>");
                out.println("<table border=\"1\">");
                out.println("<tr><th>Analysis Member</th>" +
                            "<th>P-Rate Set</th><th>Facts</th></tr>");

                for (int i = 0; i < vcprDTOs.length; i++) {

                    MemberID analysisMemberID = vcprDTOs[i].getAnalysisMember();
                    String memberName =
                        FormatHelper.getMember(mdBean, analysisMemberID,
                                               analysisDimID).getName();

                    PRateSetID[] prSetIDs = new PRateDelegate().getPRateGroup(vcprDTOs[i].getPRateGroupId()).getPrateSetIds();

                    for (int j = 0; j < prSetIDs.length; j++) {

                        PRateSetDTO prSetDTO =
                            FormatHelper.getPRateSet(
                                factsBean, prSetIDs[j]);

                        int numPRates =
                            factsBean.countPRates(null, prSetIDs[j],
                                                  new MemberID[prSetDTO.getDimensionTypeIDs().
                                                               length]);

                        sb.append("<tr>");
                        sb.append("<td>").append(escapeHtml(memberName)).append("</td>");
                        sb.append("<td>");
                        // The link uses getId() of the set ID, so id= takes that raw value rather
                        // than the ID object's string form used in the other links.
                        sb.append("<a href=\"").append(uri).append(prSetDTO.
                                getID().getId());
                        sb.append("\">");
                        sb.append(prSetDTO.getID().getId()).append(" - ");
                        sb.append(escapeHtml(prSetDTO.getName()));
                        sb.append("</a>");
                        sb.append("</td>");
                        sb.append("<td>").append(numPRates).append("</td>");
                        sb.append("</tr>");
                    }
                }

                sb.append("</table>");
                out.println(sb);
            }

        } 
        catch (Exception e) {
           ServletException se = new ServletException(e.getMessage());
           se.initCause(e);
           throw se;
        }
    }


    /**
     * Replaces the five HTML-special characters with entities and copies every other character
     * unchanged. A null value becomes the text null through String.valueOf. Example: a<b & "c"
     * becomes a&lt;b &amp; &quot;c&quot;.
     */
    private static String escapeHtml(Object value) {
        String s = String.valueOf(value);
        StringBuffer buf = new StringBuffer(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '<':  buf.append("&lt;");   break;
                case '>':  buf.append("&gt;");   break;
                case '&':  buf.append("&amp;");  break;
                case '"':  buf.append("&quot;"); break;
                case '\'': buf.append("&#39;");  break;
                default:   buf.append(c);
            }
        }
        return buf.toString();
    }

    /**
     * Cache for the Class objects passed to PortableRemoteObject.narrow, filled on first use by
     * formatAsHTML.
     */
    static java.lang.Class vCubesBeanHomeClass;
    static java.lang.Class metaDataBeanHomeClass;
    static java.lang.Class factsBeanHomeClass;

    /**
     * Loads the class by name through Class.forName and turns a missing class into
     * NoClassDefFoundError. Because that is an Error, the catch of Exception in formatAsHTML does
     * not wrap it.
     */
    static java.lang.Class loadClass(String className) {
       try {
          return Class.forName(className);
       }
       catch (ClassNotFoundException cnfe) {
          throw new NoClassDefFoundError(cnfe.getMessage());
       }
    }
}
