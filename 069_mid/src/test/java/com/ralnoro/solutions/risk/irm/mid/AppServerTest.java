/*
 * Starts the server once for all tests and then uses it as a remote client would: creating a
 * session and calling it, logging in, using the admin service over HTTP invoker, and being refused
 * with an unknown session. startServer picks a free port, copies the Tomcat home into a temporary
 * directory, sets the system properties the server reads, starts AppServer and points
 * SessionFactory at it. stopServer stops the server after the last test. Server and tests share
 * one JVM, so a test can compare the client proxy with the server-side session object.
 */
package com.ralnoro.solutions.risk.irm.mid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ralnoro.solutions.risk.irm.mid.api.BipSecurityException;
import com.ralnoro.solutions.risk.irm.mid.api.Session;
import com.ralnoro.solutions.risk.irm.mid.api.SessionFactory;
import com.ralnoro.solutions.risk.irm.mid.api.SessionProxy;
import com.ralnoro.solutions.risk.irm.mid.management.api.ServerAdminService;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.Base64;
import java.util.Locale;
import java.util.stream.Stream;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.remoting.RemoteInvocationFailureException;
import org.springframework.remoting.httpinvoker.HttpInvokerProxyFactoryBean;

/**
 * Starts the mid-tier (embedded Tomcat with its web app) on a free localhost port and calls its
 * session services over HTTP, as a client of the mid-tier does.
 */
public class AppServerTest
{
    private static AppServer appServer;
    private static String port;

    @BeforeClass
    public static void startServer() throws IOException
    {
        // Port 0 lets the operating system choose a free port; the socket is closed at once so the
        // server can bind that port.
        try (ServerSocket socket = new ServerSocket(0))
        {
            port = String.valueOf(socket.getLocalPort());
        }
        // Each run gets a copy of the Tomcat tree under a new temporary directory.
        Path home = Files.createTempDirectory("irm-mid");
        copyTree(new File("../069_mid/src/main/tomcat").toPath(), home);
        // These are set before AppServer is created, since the server reads them when it starts.
        System.setProperty("com.ralnoro.solutions.risk.irm.mid.noWIP", "true");
        System.setProperty("com.ralnoro.solutions.risk.irm.mid.port", port);
        System.setProperty("com.ralnoro.solutions.risk.irm.mid.soap.catalina.home", home.toString());
        appServer = new AppServer();
        appServer.start();
        // Sessions created after this call talk to the server just started.
        SessionFactory.setHostAndPort("localhost", port);
    }

    @AfterClass
    public static void stopServer()
    {
        appServer.stop();
    }

    private static void copyTree(Path from, Path to) throws IOException
    {
        try (Stream<Path> paths = Files.walk(from))
        {
            // Files.walk lists a directory before its contents, so each directory exists before
            // files are copied into it; the root maps to the home directory itself.
            for (Path p : (Iterable<Path>) paths::iterator)
            {
                // Resolving the relative path as a string keeps it independent of the source
                // path's file system.
                Path target = to.resolve(from.relativize(p).toString());
                if (Files.isDirectory(p))
                {
                    Files.createDirectories(target);
                }
                else
                {
                    Files.copy(p, target, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    @Test
    public void sessionCallsRunInTheServerSession()
    {
        Session session = SessionFactory.createSession();
        // Finds the server-side session by the client's id, which works only because client and
        // server share one JVM.
        SessionImpl serverSession = SessionManagerImpl.findSession(session.getId());
        assertNotNull(serverSession);

        session.setClientLocale(Locale.GERMANY);
        // A setter called on the client proxy must change the server-side object.
        assertEquals(Locale.GERMANY, serverSession.getClientLocale());
        assertTrue(session.heartbeat());
        assertNotNull(serverSession.getLastHeartbeatTime());
    }

    @Test
    public void signsInAnApplicationUserAndRefusesAnUnknownOne() throws Exception
    {
        Session session = SessionFactory.createSession();
        // User name and password are sent Base64-encoded.
        session.login(base64("irmuser"), base64("irmuser"), "DefaultAuth");
        assertEquals("irmuser", session.getUser().getName());
        assertNotNull(session.getUser().getLastLoginDate());

        try
        {
            SessionFactory.createSession().login(base64("stranger"), base64("stranger"), "DefaultAuth");
            fail("a user the application does not list must be refused");
        }
        catch (BipSecurityException e)
        {
            // The refusal message names the user.
            assertTrue(e.getMessage(), e.getMessage().contains("stranger"));
        }
    }

    private static String base64(String text)
    {
        return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void adminServiceReportsTheRunningServer()
    {
        HttpInvokerProxyFactoryBean proxy = new HttpInvokerProxyFactoryBean();
        proxy.setServiceInterface(ServerAdminService.class);
        proxy.setServiceUrl("http://localhost:" + port + "/siiserver/remoting/ServerAdminService");
        // Outside a Spring container, afterPropertiesSet must be called by hand before getObject.
        proxy.afterPropertiesSet();
        ServerAdminService admin = (ServerAdminService) proxy.getObject();

        // The service must report the port chosen in startServer.
        assertEquals(Integer.parseInt(port), admin.getServerPort());
        assertEquals("IRM Mid-Tier 1.0", admin.getServerName());
        assertNotNull(admin.getServerStartTime());
    }

    @Test
    public void callOfAnUnknownSessionIsRefused()
    {
        // A proxy for a session id that the server never created.
        Session unknown = SessionProxy.createSessionProxy(-42L, SessionFactory.getContext());
        try
        {
            unknown.heartbeat();
            fail("a call without a server session must fail");
        }
        catch (RemoteInvocationFailureException e)
        {
            // The server's IllegalStateException arrives as the cause of the remoting failure, and
            // its message holds the id.
            assertTrue(e.getCause() instanceof IllegalStateException);
            assertTrue(e.getCause().getMessage(), e.getCause().getMessage().contains("-42"));
        }
    }
}
