// Stand-in for the platform's connection to the analytics server; connects to an in-memory stand-in server, and with a
// port, the remote objects are those of the remote-object server whose RMI registry listens at the host and port.
package com.ralnoro.rmi;

import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;

public class Connection {
    private InMemoryServer server;
    private boolean connected;
    private Rocf classFactory = new Rocf();
    private String host;
    private int port;
    private String serverArchitecture;
    private String persistedName;
    private String command;
    private boolean logTrap;
    private String username;
    private String password;
    private final java.util.Map prompts = new java.util.HashMap();

    /**
     * A session signed on without a user name runs as the user of this machine, as a local server would. The
     * session's own services stay in memory; a remote-object server named by the port must answer.
     */
    public void connect() {
        if (isRemote()) {
            try {
                registry().list();
            } catch (Exception e) {
                throw new RemoteRuntimeException("No remote-object server at " + url() + ": " + e.getMessage());
            }
        }
        if (server == null) {
            server = new InMemoryServer();
        }
        if (username == null) {
            username = System.getProperty("user.name");
        }
        connected = true;
    }

    public void disconnect() {
        connected = false;
    }

    public boolean isConnected() {
        return connected;
    }

    /** Same as disconnect: the session ends. */
    public void stop() {
        disconnect();
    }

    public Rocf getClassFactory() {
        return classFactory;
    }

    public void setClassFactory(Rocf classFactory) {
        this.classFactory = classFactory;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public void setServerArchitecture(String architecture) {
        this.serverArchitecture = architecture;
    }

    public void setPersistedName(String name) {
        this.persistedName = name;
    }

    public void setCommand(String command) {
        this.command = command;
    }

    public void setLogTrap(boolean logTrap) {
        this.logTrap = logTrap;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /** The prompts and timeouts of a scripted sign-on; kept for the session, unused in memory. */
    public void setUsernamePrompt(String prompt) {
        prompts.put("UsernamePrompt", prompt);
    }

    public void setUsernamePromptTimeout(String timeout) {
        prompts.put("UsernamePromptTimeout", timeout);
    }

    public void setPasswordPrompt(String prompt) {
        prompts.put("PasswordPrompt", prompt);
    }

    public void setPasswordPromptTimeout(String timeout) {
        prompts.put("PasswordPromptTimeout", timeout);
    }

    public void setCommandPrompt(String prompt) {
        prompts.put("CommandPrompt", prompt);
    }

    public void setCommandPromptTimeout(String timeout) {
        prompts.put("CommandPromptTimeout", timeout);
    }

    public void setPortPrompt(String prompt) {
        prompts.put("PortPrompt", prompt);
    }

    public void setPortPromptTimeout(String timeout) {
        prompts.put("PortPromptTimeout", timeout);
    }

    /** Whether the remote objects are those of a remote-object server (a port is given). */
    public boolean isRemote() {
        return port > 0;
    }

    Registry registry() throws java.rmi.RemoteException {
        return LocateRegistry.getRegistry(host, port);
    }

    String url() {
        return "rmi://" + host + ":" + port;
    }

    InMemoryServer getServer() {
        return server;
    }
}
