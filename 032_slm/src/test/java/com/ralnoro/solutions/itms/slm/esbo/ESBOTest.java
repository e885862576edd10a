/*
 * Exercises the SLM facades and proxy wrappers against a live Connection. It covers the entity
 * life cycle (create, save, list, rename, delete), folder–service associations, server-session
 * environment checks, and reporting of a lost connection. The last tests start a server on a free
 * local port, show that objects are stored where the connection points, and check the error for an
 * unanswered port. Every test starts from a reset facade state and a freshly connected Connection.
 */
package com.ralnoro.solutions.itms.slm.esbo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ralnoro.entities.Entity;
import com.ralnoro.rmi.Connection;
import com.ralnoro.rmi.RemoteRuntimeException;
import com.ralnoro.solutions.itms.slm.ConnectionLostException;
import com.ralnoro.solutions.itms.slm.ObjectNotSavedException;
import com.ralnoro.solutions.itms.slm.proxies._rprxRemoteSLMSERVERSESSIONServer;
import com.ralnoro.solutions.itms.slm.proxywrappers.Service;
import com.ralnoro.solutions.itms.slm.proxywrappers.ServiceFolder;

import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

public class ESBOTest {
    /**
     * A new connection is made before each test, so no test sees another's open session.
     */
    private Connection con;

    @Before
    public void connect() {
        // The reset must come before connecting, so facades cached by an earlier test are not
        // reused with the new connection.
        ITMSESBO.resetForNewEnvironment();
        con = new Connection();
        con.connect();
    }

    @Test
    public void serviceIsCreatedRenamedAndDeletedThroughItsFacade() throws Exception {
        ITMSESBO esbo = ITMSESBO.factory(ITMSESBO.SERVICE, con);
        Entity service = esbo.newInstance();
        // Before its first save, a new entity carries the ID "-1.0".
        assertEquals("-1.0", service.getAttribute("ID"));
        service.setAttribute("NAME", "Mail");
        esbo.save(service);

        List services = esbo.list();
        assertEquals(1, services.size());
        Entity listed = (Entity) services.get(0);
        assertEquals("Mail", listed.getAttribute("NAME"));
        // TYPE was never set by the test, so the facade fills it from the facade kind, here
        // SERVICE.
        assertEquals("SERVICE", listed.getAttribute("TYPE"));

        listed.setAttribute("NAME", "Mail relay");
        esbo.save(listed);
        // Saving an entity that is already listed changes it in place, so the first listed entity
        // now carries the new name.
        assertEquals("Mail relay", ((Entity) esbo.list().get(0)).getAttribute("NAME"));

        esbo.delete(listed);
        assertEquals(0, esbo.list().size());
    }

    /** A saved folder "Network" holding the saved service "DNS". */
    private static ServiceFolder networkWithDNS(Connection con) throws Exception {
        ServiceFolder folder = new ServiceFolder(con);
        folder.setName("Network");
        folder.save();
        Service service = new Service(con);
        service.setName("DNS");
        service.save();
        folder.addService(service);
        return folder;
    }

    @Test
    public void proxyWrapperFollowsAssociationsByReflection() throws Exception {
        ServiceFolder folder = networkWithDNS(con);
        Service service = (Service) folder.getServices().get(0);

        List items = folder.getServices();
        assertEquals(1, items.size());
        assertEquals("DNS", ((Service) items.get(0)).getName());
        // Reopening the folder by its ID, wrapped as a Double, reads the stored name back from the
        // connection.
        assertEquals("Network", new ServiceFolder(con, new Double(folder.getID())).getName());
        assertEquals(folder.getID(), service.getParent().getID());
        // A top-level folder has no parent, so getParent returns null.
        assertNull(folder.getParent());
    }

    @Test(expected = ObjectNotSavedException.class)
    public void anUnsavedObjectCannotBeAssociated() throws Exception {
        ServiceFolder folder = new ServiceFolder(con);
        folder.save();
        folder.addService(new Service(con));
    }

    @Test
    public void serverSessionVerifiesItsEnvironment() throws Exception {
        SLMServerSessionESBO session = new SLMServerSessionESBO(con);
        session.setUsername("slmadmin");
        // A freshly made temporary directory gives verifyEnvironment an existing path, and for it
        // the result is "OK".
        session.setEnvironmentPath(Files.createTempDirectory("slmenv").toString());
        assertEquals("OK", session.verifyEnvironment());
        assertEquals("slmadmin", session.getUsername());
    }

    @Test
    public void lostConnectionIsReported() throws Exception {
        ITMSESBO esbo = ITMSESBO.factory(ITMSESBO.CONTRACT, con);
        // The first check passes while connected. Only the check after disconnect must raise
        // ConnectionLostException.
        esbo.verifyState();
        con.disconnect();
        try {
            esbo.verifyState();
            fail("a lost connection must be reported");
        } catch (ConnectionLostException expected) {
        }
    }

    @Test
    public void anObjectiveRemovedFromAServiceIsCleared() throws Exception {
        ITMSESBO services = ITMSESBO.factory(ITMSESBO.SERVICE, con);
        Entity service = services.newInstance();
        service.setAttribute("NAME", "Mail");
        services.save(service);
        ITMSESBO objectives = ITMSESBO.factory(ITMSESBO.OBJECTIVE, con);
        Entity objective = objectives.newInstance();
        objectives.save(objective);
        List one = Collections.singletonList(objective);

        services.setAssociation(service, MeasurableNodeESBO.AVAILOBJECTIVE, one);
        assertEquals(1, services.getAssociation(service, MeasurableNodeESBO.AVAILOBJECTIVE).size());
        // Removing the same one-element list leaves the association empty, going from size 1 back
        // to size 0.
        services.removeAssociation(service, MeasurableNodeESBO.AVAILOBJECTIVE, one);
        assertEquals(0, services.getAssociation(service, MeasurableNodeESBO.AVAILOBJECTIVE).size());
    }

    @Test
    public void aContractTreeRootFromAnEarlierFacadeIsBrowsed() throws Exception {
        Entity root = ITMSESBO.factory(ITMSESBO.CONTRACTTREEROOT, con).newInstance();
        // The reset falls between creating the root and browsing it, so a root from an earlier
        // facade must still be accepted. It has no children.
        ITMSESBO.resetForNewEnvironment();
        assertEquals(0, ITMSESBO.factory(ITMSESBO.CONTRACTTREEROOT, con).getChildren(root).size());
    }

    @Test
    public void aNewUsernameOfAServerConnectionIsKept() throws Exception {
        ITRMConnectionESBO connections = (ITRMConnectionESBO) ITMSESBO.factory(ITMSESBO.ITRMCONNECTION, con);
        Entity connection = connections.newInstance();
        connections.setUsername(connection, "slmadmin");
        assertEquals("slmadmin", connections.getUsername(connection));
    }

    private static Connection remote(int port) {
        Connection remote = new Connection();
        remote.setHost("localhost");
        remote.setPort(port);
        remote.connect();
        return remote;
    }

    private static int freePort() throws Exception {
        // Binding port 0 lets the system pick an unused port. The socket is closed on return, so
        // only the number is kept.
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    @Test
    public void objectsLiveOnTheRemoteServerThatTheConnectionNames() throws Exception {
        int port = freePort();
        // main returns after starting the server on the given port, so the test can connect to it
        // right away.
        _rprxRemoteSLMSERVERSESSIONServer.main(new String[] { String.valueOf(port) });
        ServiceFolder folder = networkWithDNS(remote(port));

        List services = new ServiceFolder(remote(port), new Double(folder.getID())).getServices();
        assertEquals("DNS", ((Service) services.get(0)).getName());
        // The objects were created only on the remote server, so the local connection lists no
        // services.
        assertEquals(0, ITMSESBO.factory(ITMSESBO.SERVICE, con).list().size());
    }

    @Test
    public void aRemoteServerThatDoesNotAnswerIsNamed() throws Exception {
        try {
            remote(freePort());
            fail("no server answers there");
        } catch (RemoteRuntimeException expected) {
            assertTrue(expected.getMessage(), expected.getMessage().startsWith("No remote-object server at rmi://localhost:"));
        }
    }
}
