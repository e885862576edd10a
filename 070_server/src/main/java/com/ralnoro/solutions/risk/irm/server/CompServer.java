package com.ralnoro.solutions.risk.irm.server;

import com.ralnoro.solutions.risk.irm.mid.AppServer;
import com.ralnoro.solutions.risk.irm.mid.util.patterns.observer.Publisher;

/**
 * <code>CompServer</code> Singleton holding the publisher of the computation
 * server; its main method starts, runs and stops an application server.
 */
public class CompServer {

    /**
     * Main. Start and run the server in the main thread.
     */
    public static void main(String[] args) throws Exception {
        // Forces the singleton and its publisher to exist before the application server starts.
        CompServer.getServer();

        AppServer appServer = new AppServer();
        try {
            appServer.start();
            appServer.run();
            appServer.stop();
            // Exit code 0 only after start, run and stop all return; any throwable in between
            // exits with 2.
            System.exit(0);
        } catch (Throwable t) {
            t.printStackTrace();
            System.exit(2);
        }
    }

    private static CompServer theServer;
    private Publisher _publisher;

    private CompServer() {
        _publisher = new Publisher();
    }

    /**
     * Synchronized so concurrent first calls cannot create two instances.
     */
    public synchronized static CompServer getServer() {
        if (theServer == null) {
            theServer = new CompServer();
        }
        return theServer;
    }

    public Publisher getPublisher() {
        return (_publisher);
    }

}
