/*
 * Runs the web application in an embedded Jetty on a free port and talks to it over HTTP. A form
 * POST to logon returns a logon ID, and SOAP envelopes posted to services/SpmWS call operations by
 * name with that ID. Test data is created in process through the brokers with the same ID, which
 * works because the web application loads its classes parent first and so shares the test's
 * classes. Every test depends on start having run, and each creates a project with a distinct
 * name.
 */
package com.ralnoro.solutions.spm.core.scorecard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ralnoro.solutions.spm.core.dimension.Dimension;
import com.ralnoro.solutions.spm.core.dimension.DimensionBroker;
import com.ralnoro.solutions.spm.core.persistence.brokers.DiagramBroker;
import com.ralnoro.solutions.spm.core.persistence.brokers.ProjectBroker;
import com.ralnoro.solutions.spm.core.persistence.domain.Element;
import com.ralnoro.solutions.spm.core.persistence.domain.Project;
import com.ralnoro.solutions.spm.core.persistence.domain.Scorecard;
import com.ralnoro.solutions.spm.core.persistence.operations.ElementOperation;
import com.ralnoro.solutions.spm.core.util.CoreHelper;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The scorecard web service as 075_spm's web application serves it in Jetty: a client signs on (the sign-on stand-in
 * answers its logon ID) and calls SpmWS by SOAP with that logon ID; an unknown logon ID is refused with a fault. The
 * web application's context (spm-context.xml) names the formula engine's database and deploys its session service
 * for the JVM: a JVM of its own.
 */
public class SpmWebServiceTest {

    /**
     * Started once for the class in start and stopped in stop.
     */
    private static Server server;

    /**
     * Root URL of the deployed app, ending in /spm/, so paths are appended without a leading
     * slash.
     */
    private static String base;

    @BeforeClass
    public static void start() throws Exception {
        // Port 0 lets the operating system pick a free port, and the real port is read from the
        // first connector after start.
        server = new Server(0);
        // The webapp directory is resolved from user.dir through ../075_spm. The test therefore
        // runs from 075_spm itself or from any directory beside it.
        WebAppContext webapp = new WebAppContext(new File(System.getProperty("user.dir"), "../075_spm/src/main/webapp").getCanonicalPath(), "/spm");
        // Parent-first class loading makes the webapp use the test's own classes, so class-level
        // state such as CoreHelper's services is the same on both sides.
        webapp.setParentLoaderPriority(true);
        // Makes a failing context startup throw out of server.start(), rather than leaving Jetty
        // running with an unavailable app and unclear HTTP errors later.
        webapp.setThrowUnavailableOnStartupException(true);
        server.setHandler(webapp);
        server.start();
        // getLocalPort holds the real port only after start, which is why base is built last.
        base = "http://localhost:" + ((ServerConnector) server.getConnectors()[0]).getLocalPort() + "/spm/";
    }

    @AfterClass
    public static void stop() throws Exception {
        server.stop();
    }

    /**
     * Returns the connection with its body sent but the response not yet read. Callers can then
     * ask for the status code or pass the connection to read.
     */
    private static HttpURLConnection post(String path, String contentType, String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(base + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", contentType);
        // A SOAP 1.1 request carries a SOAPAction header, and an empty quoted value names no
        // action.
        connection.setRequestProperty("SOAPAction", "\"\"");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        return connection;
    }

    private static String read(HttpURLConnection connection) throws Exception {
        // Statuses of 400 and above are read from the error stream, because getInputStream throws
        // for them. This is how a SOAP fault body comes back as text instead of an exception.
        try (InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * Wraps the parameter XML, given as raw child elements, in a SOAP 1.1 envelope whose operation
     * element is in the urn:SpmWS namespace. Parameter values are inserted without escaping.
     */
    private static String call(String operation, String parameters) throws Exception {
        return read(post("services/SpmWS", "text/xml; charset=utf-8", "<soapenv:Envelope xmlns:soapenv="
                + "\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:spm=\"urn:SpmWS\"><soapenv:Body><spm:" + operation + ">"
                + parameters + "</spm:" + operation + "></soapenv:Body></soapenv:Envelope>"));
    }

    @Test
    public void signedOnClientReadsAProjectDocument() throws Exception {
        // A wrong password gets HTTP 403, and the right one returns the logon ID as the whole
        // response body.
        assertEquals(403, post("logon", "application/x-www-form-urlencoded", "user=spmadmin&password=wrong").getResponseCode());
        String logonId = read(post("logon", "application/x-www-form-urlencoded", "user=spmadmin&password=spmadmin"));
        // The project is created through the broker in this JVM, using the ID that the web app
        // issued.
        Project project = new ProjectBroker(logonId).createProject(CoreHelper.getRemoteSessionService().getSessionContext(logonId),
                "Served", "", "SPMProject", null, "tmpl1", null, null, null, null, null, 0, Locale.US);

        String document = call("getProjectDocument", "<sasLogonID>" + logonId + "</sasLogonID><projectID>" + project.getId() + "</projectID>");
        // Passing the reply as the message prints the full SOAP response when the assertion fails.
        assertTrue(document, document.contains("getProjectDocumentReturn") && document.contains("Served"));

        // An unknown logon ID makes the service answer with a SOAP fault, which read returns as
        // text.
        String refused = call("getProjectDocument", "<sasLogonID>nobody</sasLogonID><projectID>" + project.getId() + "</projectID>");
        assertTrue(refused, refused.contains("<soapenv:Fault>"));

        String template = call("getTemplateDocument", "<sasLogonID>" + logonId + "</sasLogonID><templateID>tmpl1</templateID>");
        // The template document travels escaped inside the SOAP string, so the match is on
        // &lt;/styles&gt; rather than a raw tag.
        assertTrue(template, template.contains("getTemplateDocumentReturn") && template.contains("&lt;/styles&gt;"));
    }

    /** A KPI's target in the one period of the time hierarchy TIME (its ALL member 5, odcs-data.sql), found by names. */
    @Test
    public void kpiCellValueAndScorecardDiagramAreServed() throws Exception {
        String logonId = read(post("logon", "application/x-www-form-urlencoded", "user=spmadmin&password=spmadmin"));
        DimensionBroker dimensions = new DimensionBroker(logonId, 0);
        Dimension time = dimensions.getDimensionForCode("TIME");
        // Unlike the project in the first test, this one is bound to the TIME dimension and its
        // TIME hierarchy.
        Project project = new ProjectBroker(logonId).createProject(CoreHelper.getRemoteSessionService().getSessionContext(logonId),
                "Mapped", "", "SPMProject", null, "tmpl1", time, dimensions.getHierarchyForCode(time, "TIME"), null, null, null, 0, Locale.US);
        Element kpi = new Element();
        kpi.setName("Sales", "en");
        kpi.setContainerId(((Scorecard) project.getScorecards().get(0)).getId());
        kpi.setElementTypeId("kpi");
        kpi.setPeriodType("ALL_YEARS");
        new ElementOperation(logonId).store(kpi);
        ElementColumnRequest target = new ElementColumnRequest();
        target.setValue(kpi.getId(), "00000000-0000-0000-0000-0000000000a2", "5", 12.5);
        // Writes 12.5 through the same request path the web tier uses. The SOAP reads below reach
        // it by names only.
        new SpmBusinessDelegate(logonId).handleRequest(target);
        // The diagram covers element type kpi in the KPI's scorecard, and its document must list
        // the KPI's id.
        String diagram = new DiagramBroker(logonId).createScorecardDiagram("Map", kpi.getContainerId(),
                Collections.singletonList("kpi"), Collections.emptyList(), "tmpl1", null).getId();

        // Everything is addressed by display name (template, project, scorecard, element type,
        // element and attribute label), plus a timestamp in milliseconds.
        String value = call("getSpmCellValue", "<sasLogonID>" + logonId + "</sasLogonID><templateName>Scorecard template</templateName>"
                + "<projectName>Mapped</projectName><scorecardName>Scorecard</scorecardName><elementTypeName>KPI</elementTypeName>"
                + "<elementName>Sales</elementName><attrLabel>Target</attrLabel><asOfDate>1719705600000</asOfDate>");
        // The match on ">12.5</getSpmCellValueReturn>" checks that the value is the whole content
        // of the return element.
        assertTrue(value, value.contains(">12.5</getSpmCellValueReturn>"));
        String unknown = call("getSpmCellValue", "<sasLogonID>" + logonId + "</sasLogonID><templateName>Scorecard template</templateName>"
                + "<projectName>Mapped</projectName><scorecardName>Scorecard</scorecardName><elementTypeName>KPI</elementTypeName>"
                + "<elementName>Sales</elementName><attrLabel>Forecast</attrLabel><asOfDate>1719705600000</asOfDate>");
        // The attribute label Forecast still gets a normal return, not a fault.
        assertTrue(unknown, unknown.contains("getSpmCellValueReturn") && !unknown.contains("<soapenv:Fault>"));
        String document = call("getDiagramDocument", "<sasLogonID>" + logonId + "</sasLogonID><diagramID>" + diagram
                + "</diagramID><as_Of>2024-06-30T00:00:00Z</as_Of>");
        // The diagram XML is escaped inside the reply, so the KPI's id follows &lt;elementid&gt;.
        assertTrue(document, document.contains("&lt;elementid&gt;" + kpi.getId()));
    }

    /** Cells of two KPIs of one template read in one call, each for its own attribute: the second reads its Target. */
    @Test
    public void cellValuesOfOneTemplateReadEachRequestedAttribute() throws Exception {
        String logonId = read(post("logon", "application/x-www-form-urlencoded", "user=spmadmin&password=spmadmin"));
        DimensionBroker dimensions = new DimensionBroker(logonId, 0);
        Dimension time = dimensions.getDimensionForCode("TIME");
        Project project = new ProjectBroker(logonId).createProject(CoreHelper.getRemoteSessionService().getSessionContext(logonId),
                "Listed", "", "SPMProject", null, "tmpl1", time, dimensions.getHierarchyForCode(time, "TIME"), null, null, null, 0, Locale.US);
        String scorecardId = ((Scorecard) project.getScorecards().get(0)).getId();
        // Both KPIs get the value 12.5 written the same way, and nothing else.
        for (String name : new String[] { "Sales", "Costs" }) {
            Element kpi = new Element();
            kpi.setName(name, "en");
            kpi.setContainerId(scorecardId);
            kpi.setElementTypeId("kpi");
            kpi.setPeriodType("ALL_YEARS");
            new ElementOperation(logonId).store(kpi);
            ElementColumnRequest target = new ElementColumnRequest();
            target.setValue(kpi.getId(), "00000000-0000-0000-0000-0000000000a2", "5", 12.5);
            new SpmBusinessDelegate(logonId).handleRequest(target);
        }

        // SpmWS is called directly in this JVM, not over SOAP. The two requests ask Sales for
        // Actual and Costs for Target.
        List cells = new SpmWS().getSpmCellValues(logonId, Arrays.asList(
                new SPMCellValueDTO("Scorecard template", "Listed", "Scorecard", "KPI", "Sales", "Actual", 1719705600000L),
                new SPMCellValueDTO("Scorecard template", "Listed", "Scorecard", "KPI", "Costs", "Target", 1719705600000L)), false);
        // Index 1 is read as the second request, Costs. Its map holds the value under the label
        // Target as the text "12.5".
        assertEquals("12.5", ((SPMCellValueDTO) cells.get(1)).getMetricAttrValues().get("Target"));
    }
}
