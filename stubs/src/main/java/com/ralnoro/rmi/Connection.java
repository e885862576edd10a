// Stand-in for the platform's connection to the analytics server; connects to an in-memory stand-in server.
package com.ralnoro.rmi;

public class Connection {
    private InMemoryServer server;
    private boolean connected;
    private final Rocf classFactory = new Rocf();

    public void connect() {
        if (server == null) {
            server = new InMemoryServer();
        }
        connected = true;
    }

    public void disconnect() {
        connected = false;
    }

    public boolean isConnected() {
        return connected;
    }

    public Rocf getClassFactory() {
        return classFactory;
    }

    InMemoryServer getServer() {
        return server;
    }
}
