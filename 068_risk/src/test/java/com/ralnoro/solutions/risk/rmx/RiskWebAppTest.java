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
    public void sessionListsEntitiesAndUnknownPlaypenIsRefused() throws Exception {
        AMFConnection amf = new AMFConnection();
        amf.connect(url);
        try {
            Map<?, ?> info = (Map<?, ?>) amf.call("sessionService.getSessionInfo");
            Object entities = info.get("entities");
            assertEquals(Arrays.asList("Bank A", "Bank B"), Arrays.asList(entities instanceof Object[] ? (Object[]) entities : ((java.util.List<?>) entities).toArray()));
            assertEquals("1.0", info.get("version"));
            amf.call("sessionService.setEntityContext", "Bank A");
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
