/*
 * Starts a real HTTP endpoint on a free local port and publishes its URL as a system property
 * keyed by the component name. It then checks that a WebServiceBaseDelegate built with that
 * component name reaches the Greeter bean through the endpoint. The home is bound before the
 * server starts, and the server is stopped once after all tests.
 */
package com.ralnoro.solutions.j2ee.client;

import static org.junit.Assert.assertEquals;

import com.ralnoro.solutions.j2ee.sample.GreeterBean;
import com.ralnoro.solutions.j2ee.sample.GreeterHome;
import com.ralnoro.solutions.j2ee.webservice.JavaWebServiceEndpoint;
import com.sun.net.httpserver.HttpServer;

import java.net.URL;
import java.rmi.RemoteException;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class WebServiceBaseDelegateTest
{
    /**
     * The component name doubles as the system property key under which the endpoint URL is
     * published.
     */
    private static final String COMPONENT = "Greeter test WebServices";

    private static HttpServer server;

    /** An HTTP endpoint on this machine that hands each call to the generic EJB invoker. */
    @BeforeClass
    public static void startEndpoint() throws Exception
    {
        GreeterBean.bindHome();
        // Port 0 lets the system choose a free port, so the actual port is read back from the
        // server on the next line.
        server = JavaWebServiceEndpoint.serve(new URL("http://localhost:0/services"));
        System.setProperty(COMPONENT, "http://localhost:" + server.getAddress().getPort() + "/services");
    }

    @AfterClass
    public static void stopEndpoint()
    {
        server.stop(0);
    }

    @Test
    public void executeMethodRunsTheBeanMethodBehindTheEndpoint() throws Exception
    {
        WebServiceBaseDelegate delegate = new WebServiceBaseDelegate(GreeterHome.JNDI_NAME, GreeterHome.class.getName(), COMPONENT) {};
        assertEquals("Hello, World", delegate.executeMethod("greet", new Class[] {String.class}, new Object[] {"World"}, false));
    }

    @Test(expected = RemoteException.class)
    public void executeMethodFailsWithoutAnEndpointSetting() throws Exception
    {
        // No property named "No such WebServices" is set, so the delegate has no endpoint URL; the
        // test expects that to surface as RemoteException.
        new WebServiceBaseDelegate(GreeterHome.JNDI_NAME, "No such WebServices") {}.executeMethod("greet", new Class[] {String.class}, new Object[] {"World"}, false);
    }
}
