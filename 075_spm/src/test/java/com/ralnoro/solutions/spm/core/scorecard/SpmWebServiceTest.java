package com.ralnoro.solutions.spm.core.scorecard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ralnoro.solutions.spm.core.persistence.brokers.ProjectBroker;
import com.ralnoro.solutions.spm.core.persistence.domain.Project;
import com.ralnoro.solutions.spm.core.util.CoreHelper;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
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

    private static Server server;

    private static String base;

    @BeforeClass
    public static void start() throws Exception {
        server = new Server(0);
        WebAppContext webapp = new WebAppContext(new File(System.getProperty("user.dir"), "../075_spm/src/main/webapp").getCanonicalPath(), "/spm");
        webapp.setParentLoaderPriority(true);
        webapp.setThrowUnavailableOnStartupException(true);
        server.setHandler(webapp);
        server.start();
        base = "http://localhost:" + ((ServerConnector) server.getConnectors()[0]).getLocalPort() + "/spm/";
    }

    @AfterClass
    public static void stop() throws Exception {
        server.stop();
    }

    private static HttpURLConnection post(String path, String contentType, String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(base + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", contentType);
        connection.setRequestProperty("SOAPAction", "\"\"");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        return connection;
    }

    private static String read(HttpURLConnection connection) throws Exception {
        try (InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static String call(String operation, String parameters) throws Exception {
        return read(post("services/SpmWS", "text/xml; charset=utf-8", "<soapenv:Envelope xmlns:soapenv="
                + "\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:spm=\"urn:SpmWS\"><soapenv:Body><spm:" + operation + ">"
                + parameters + "</spm:" + operation + "></soapenv:Body></soapenv:Envelope>"));
    }

    @Test
    public void signedOnClientReadsAProjectDocument() throws Exception {
        assertEquals(403, post("logon", "application/x-www-form-urlencoded", "user=spmadmin&password=wrong").getResponseCode());
        String logonId = read(post("logon", "application/x-www-form-urlencoded", "user=spmadmin&password=spmadmin"));
        Project project = new ProjectBroker(logonId).createProject(CoreHelper.getRemoteSessionService().getSessionContext(logonId),
                "Served", "", "SPMProject", null, "tmpl1", null, null, null, null, null, 0, Locale.US);

        String document = call("getProjectDocument", "<sasLogonID>" + logonId + "</sasLogonID><projectID>" + project.getId() + "</projectID>");
        assertTrue(document, document.contains("getProjectDocumentReturn") && document.contains("Served"));

        String refused = call("getProjectDocument", "<sasLogonID>nobody</sasLogonID><projectID>" + project.getId() + "</projectID>");
        assertTrue(refused, refused.contains("<soapenv:Fault>"));

        String template = call("getTemplateDocument", "<sasLogonID>" + logonId + "</sasLogonID><templateID>tmpl1</templateID>");
        assertTrue(template, template.contains("getTemplateDocumentReturn") && template.contains("&lt;/styles&gt;"));
    }
}
