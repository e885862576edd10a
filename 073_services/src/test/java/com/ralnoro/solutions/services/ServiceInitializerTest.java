/*
 * Starts ServiceInitializer in a child JVM with a copy of the test configuration on a free port,
 * waits for its ready message, then acts as its remote client. It sends an event that the child
 * must print, then opens a session and must get the same user back from it. A reader thread
 * gathers all the child's output, which is the message of every failing assertion, and the child
 * is destroyed in finally.
 */
package com.ralnoro.solutions.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.ServerSocket;
import java.util.Properties;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.ralnoro.services.discovery.DiscoveryService;
import com.ralnoro.services.discovery.DiscoveryServiceInterface;
import com.ralnoro.services.events.broker.EventBrokerServiceInterface;
import com.ralnoro.services.session.SessionServiceInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.services.user.UserServiceInterface;
import com.ralnoro.solutions.services.util.SASServicesFactory;

/**
 * The deployer run as a program of its own; this JVM is its client.
 */
public class ServiceInitializerTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void deployedServicesAreReachedFromAnotherJvmUntilTheDeployerStops() throws Exception {
        Properties properties = new Properties();
        properties.load(getClass().getClassLoader().getResourceAsStream("config/remoteservices.properties"));
        // Binding port 0 lets the system choose a free port; the socket is closed at once so the
        // child can bind that port itself.
        try (ServerSocket free = new ServerSocket(0)) {
            properties.setProperty("port", String.valueOf(free.getLocalPort()));
        }
        File file = folder.newFile("remoteservices.properties");
        try (FileOutputStream out = new FileOutputStream(file)) {
            properties.store(out, null);
        }
        // Runs the same java binary and classpath as this JVM; error output is merged into
        // standard output so one stream holds everything the child prints.
        Process deployer = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(), "-cp",
                System.getProperty("java.class.path"), ServiceInitializer.class.getName(), file.getPath(), "-verbose")
                .redirectErrorStream(true).start();
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // transferTo copies until the child's output ends, so this thread finishes once the child
        // is destroyed.
        Thread reader = new Thread(() -> {
            try (InputStream in = deployer.getInputStream()) {
                in.transferTo(printed);
            } catch (Exception ignored) {
                // the deployer stopped
            }
        });
        reader.start();
        try {
            long end = System.currentTimeMillis() + 60000;
            // Stops on the ready message, on the child exiting, or after 60 seconds; the same
            // deadline also bounds the wait for the event below.
            while (!printed.toString().contains("Services are deployed and running.") && deployer.isAlive()
                    && System.currentTimeMillis() < end) {
                Thread.sleep(100);
            }
            // The extra pause means a child that exits soon after announcing readiness fails the
            // liveness assertion.
            Thread.sleep(2000);
            assertTrue(printed.toString(), deployer.isAlive());

            DiscoveryServiceInterface discovery = new DiscoveryService();
            // The client is bound with the same properties file the child was started with.
            SASServicesFactory.bindRemoteServices(file.toURI().toString(), discovery);
            EventBrokerServiceInterface broker = (EventBrokerServiceInterface) SASServicesFactory
                    .getService(EventBrokerServiceInterface.class, discovery);
            // Success is judged only by the child printing the event text.
            broker.sendAsyncEvent("<Event>from the client JVM</Event>", null);
            while (!printed.toString().contains("event: <Event>from the client JVM</Event>") && System.currentTimeMillis() < end) {
                Thread.sleep(100);
            }
            assertTrue(printed.toString(), printed.toString().contains("event: <Event>from the client JVM</Event>"));
            // the user and session services come as copies, which this JVM keeps: a session it opens is found again
            UserContextInterface user = ((UserServiceInterface) SASServicesFactory.getService(UserServiceInterface.class, discovery))
                    .newUser("solutionsadmin", null, null);
            // The key of the new session is used below to fetch that session again.
            String key = ((SessionServiceInterface) SASServicesFactory.getService(SessionServiceInterface.class, discovery))
                    .newSessionContext(user).getEntityKey();
            assertEquals(user, ((SessionServiceInterface) SASServicesFactory.getService(SessionServiceInterface.class, discovery))
                    .getSessionContext(user, key).getUserContext());
        } finally {
            // destroy runs even after a failed assertion and ends the reader's stream; join then
            // waits at most ten seconds for the reader.
            deployer.destroy();
            reader.join(10000);
        }
    }
}
