package com.ralnoro.solutions.risk.rmx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import flex.messaging.io.amf.client.AMFConnection;
import flex.messaging.io.amf.client.exceptions.ServerStatusException;

import java.io.File;
import java.util.Arrays;
import java.util.Map;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** The web application in Jetty, called over Flex remoting as its client does. */
public class RiskWebAppTest {
    private static Server server;
    private static String url;

    @BeforeClass
    public static void start() throws Exception {
        server = new Server(0);
        WebAppContext webapp = new WebAppContext(new File(System.getProperty("user.dir"), "../068_risk/src/main/webapp").getCanonicalPath(), "/risk");
        webapp.setParentLoaderPriority(true);
        webapp.setThrowUnavailableOnStartupException(true);
        server.setHandler(webapp);
        server.start();
        url = "http://localhost:" + ((ServerConnector) server.getConnectors()[0]).getLocalPort() + "/risk/messagebroker/amf";
    }

    @AfterClass
    public static void stop() throws Exception {
        server.stop();
    }

    @Test
    public void reportIsRetrievedOverHttpAndUnknownOneGivesTheErrorPage() throws Exception {
        String base = url.replace("/messagebroker/amf", "/files/resultFile");
        RiskContextTest.sql("create table if not exists RMX_REPORTS (REPORT_ID varchar(64) primary key, REPORT_NAME varchar(200), PLAYPEN varchar(200),"
            + " PUBLISHED char(1) default 'N', ACT_REPORT_NM varchar(200), MIME_TYPE varchar(100), LOG_NAME varchar(200), XBRL_REPORT varchar(200));"
            + "create table if not exists RMX_REPORT_FILES (REPORT_ID varchar(64), TYPE varchar(10), CONTENT clob);"
            + "merge into RMX_REPORTS key(REPORT_ID) values ('W1', 'Weekly', 'pp', 'N', 'weekly.html', null, 'weekly.log', null);"
            + "insert into RMX_REPORT_FILES values ('W1', 'REPORT', '<h1>Weekly</h1>'), ('W1', 'LOG', 'NOTE: done')");
        java.net.HttpURLConnection report = (java.net.HttpURLConnection) new java.net.URL(base + "?id=W1").openConnection();
        assertEquals("text/html", report.getContentType());
        assertEquals("<h1>Weekly</h1>", new String(report.getInputStream().readAllBytes(), "UTF-8"));
        java.net.HttpURLConnection log = (java.net.HttpURLConnection) new java.net.URL(base + "?id=W1&type=LOG").openConnection();
        assertEquals("NOTE: done", new String(log.getInputStream().readAllBytes(), "UTF-8"));
        assertTrue(log.getHeaderField("Content-disposition").contains("weekly.log"));
        java.net.HttpURLConnection missing = (java.net.HttpURLConnection) new java.net.URL(base + "?id=NONE").openConnection();
        assertTrue(new String(missing.getInputStream().readAllBytes(), "UTF-8").contains("could not be read"));
    }

    @Test
    public void tableIsExportedAsCsvWithItsLabelAsFileName() throws Exception {
        RiskContextTest.sql("create schema if not exists RD; drop table if exists RD.LIMITS;"
            + "create table RD.LIMITS (DESK varchar(20), LIMIT_AMT double); comment on table RD.LIMITS is 'Desk limits';"
            + "insert into RD.LIMITS values ('FX, spot', 10), ('Rates', 20)");
        java.net.HttpURLConnection csv = (java.net.HttpURLConnection) new java.net.URL(
            url.replace("/messagebroker/amf", "/files/tableExport") + "?table=rd.limits&excludeColumns=LIMIT_AMT&order=DESK").openConnection();
        assertEquals("DESK\r\n\"FX, spot\"\r\nRates\r\n", new String(csv.getInputStream().readAllBytes(), "UTF-8"));
        assertTrue(csv.getHeaderField("Content-Disposition").contains("Desk limits.csv"));
    }

    @Test
    public void sessionListsEntitiesAndPlaypenIsCreatedAndOpenedOverRemoting() throws Exception {
        AMFConnection amf = new AMFConnection();
        amf.connect(url);
        try {
            Map<?, ?> info = (Map<?, ?>) amf.call("sessionService.getSessionInfo");
            Object entities = info.get("entities");
            assertEquals(Arrays.asList("Bank A", "Bank B"), Arrays.asList(entities instanceof Object[] ? (Object[]) entities : ((java.util.List<?>) entities).toArray()));
            assertEquals("1.0", info.get("version"));
            amf.call("sessionService.setEntityContext", "Bank B");
            try {
                amf.call("playpenManagementService.createSharedPlaypen", "WEB", "over remoting", "MR");
                fail();
            } catch (ServerStatusException e) {
                assertTrue(String.valueOf(e.getData()), String.valueOf(e.getData()).contains("rmx.manage.playpens"));
            }
            amf.call("sessionService.setEntityContext", "Bank A");
            amf.call("playpenManagementService.createSharedPlaypen", "WEB", "over remoting", "MR");
            Map<?, ?> opened = (Map<?, ?>) amf.call("playpenService.openPlaypen", "WEB", false);
            assertEquals("over remoting", opened.get("description"));
            try {
                amf.call("playpenService.openPlaypen", "NOPE", false);
                fail();
            } catch (ServerStatusException e) {
                assertTrue(String.valueOf(e.getData()), String.valueOf(e.getData()).contains("rmx.playpen.not.found"));
            }
        } finally {
            amf.close();
        }
    }
}
