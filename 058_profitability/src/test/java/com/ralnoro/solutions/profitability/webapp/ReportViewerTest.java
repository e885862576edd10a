/*
 * Starts the web application in an embedded Jetty server over a test installation that holds one
 * model with a hierarchy, a layout and a summary report, then fetches pages over HTTP and checks
 * their text. The model and the server are built once for the class in serve and shared by both
 * tests; stop shuts the server down after them.
 */
package com.ralnoro.solutions.profitability.webapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import javax.servlet.jsp.JspFactory;

import org.apache.jasper.runtime.JspFactoryImpl;
import org.apache.tomcat.InstanceManager;
import org.apache.tomcat.SimpleInstanceManager;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.ralnoro.solutions.profitability.common.core.TestInstallation;
import com.ralnoro.solutions.profitability.common.core.data.model.DimensionTable;
import com.ralnoro.solutions.profitability.common.core.data.model.Model;
import com.ralnoro.solutions.profitability.common.core.data.model.ReportHierarchy;
import com.ralnoro.solutions.profitability.common.core.data.model.ReportLayout;
import com.ralnoro.solutions.profitability.common.core.data.model.SummaryReport;
import com.ralnoro.solutions.profitability.common.core.services.ModelService;
import com.ralnoro.solutions.profitability.common.core.services.connection.ClientServerConnection;

public class ReportViewerTest {

    private static Server jetty;
    private static String base;
    private static Model model;

    @BeforeClass
    public static void serve() throws Exception {
        ClientServerConnection server = TestInstallation.connect();
        model = TestInstallation.newModel("Insurance");
        // Stays null when the model has no dimension table named ACCOUNTS, and the hierarchy is
        // then built with null.
        DimensionTable accounts = null;
        for (Object dimension : model.getDimensionTables())
            if (((DimensionTable) dimension).getSasTableName().equals("ACCOUNTS"))
                accounts = (DimensionTable) dimension;
        ReportHierarchy hierarchy = new ReportHierarchy(model, accounts);
        hierarchy.setName("Accounts");
        model.addReportHierarchy(hierarchy);
        ReportLayout layout = new ReportLayout(hierarchy, TestInstallation.table("LAYOUT"));
        layout.setName("Profit and loss");
        hierarchy.addLayoutTable(layout);
        SummaryReport report = new SummaryReport();
        report.setName("Claims by account");
        report.setCubeName("CLAIMS");
        report.setReportLayout(layout);
        model.addSummaryReport(report);
        // Stored through the service before the server starts, so it exists when the pages are
        // requested.
        new ModelService(server).addModel(model);
        // Port 0 lets the system choose a free port; the real one is read back from the first
        // connector once the server has started.
        jetty = new Server(0);
        WebAppContext web = new WebAppContext(new File(TestInstallation.PART, "src/main/webapp").getPath(), "/pm");
        // Classes are looked up in the test's class path before the web application's own.
        web.setParentLoaderPriority(true);
        // Jasper takes the instance manager from this context attribute when it creates JSP and
        // tag instances.
        web.setAttribute(InstanceManager.class.getName(), new SimpleInstanceManager());
        JspFactory.setDefaultFactory(new JspFactoryImpl());
        jetty.setHandler(web);
        jetty.start();
        base = "http://localhost:" + ((ServerConnector) jetty.getConnectors()[0]).getLocalPort() + "/pm/";
    }

    @AfterClass
    public static void stop() throws Exception {
        jetty.stop();
    }

    @Test
    public void summaryReportsPageListsTheReportsOfTheModel() throws Exception {
        // selectedModel takes the id that the model got when it was stored.
        HttpURLConnection c = (HttpURLConnection) new URL(base + "GetSummaryReports.do?selectedModel=" + model.getId()).openConnection();
        String page;
        // HttpURLConnection gives only an error stream for status codes of 400 and above, so
        // reading that stream keeps the page text for the assertion messages.
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        assertEquals(200, c.getResponseCode());
        assertTrue(page, page.contains("Summary Reports"));
        assertTrue(page, page.contains("selected>Insurance</option>"));
        assertTrue(page, page.contains("<li>Claims by account (pmdata.ANALYSIS)</li>"));
    }

    @Test
    public void preferencesPageLinksBackToTheReportsAndAnotherDirectiveIsNotServed() throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(base + "Preferences.do").openConnection();
        String page;
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        assertEquals(200, c.getResponseCode());
        // HttpURLConnection follows the redirect, so getURL is the final address, which must be
        // the Director.
        assertTrue(c.getURL().toString(), c.getURL().getPath().endsWith("/pm/Director"));
        assertTrue(page, page.contains("<a href=\"/pm/GetSummaryReports.do?saspfs_sessionid=pmadmin@localhost\">"));
        // A request for the logoff directive must be answered with 404.
        assertEquals(404, ((HttpURLConnection) new URL(base + "Director?_directive=SASLogoff").openConnection()).getResponseCode());
    }
}
