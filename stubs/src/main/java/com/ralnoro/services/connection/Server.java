// Stand-in for the maker's connection services: the address of a server.
package com.ralnoro.services.connection;

public class Server {
    private final String classIdentifier;
    private final String host;
    private final int port;
    private String securityPackage;

    public Server(String classIdentifier, String host, int port) {
        this.classIdentifier = classIdentifier;
        this.host = host;
        this.port = port;
    }

    public String getClassIdentifier() { return classIdentifier; }
    public String getHost() { return host; }
    public int getPort() { return port; }
    public String getSecurityPackage() { return securityPackage; }
    public void setSecurityPackage(String securityPackage) { this.securityPackage = securityPackage; }
}
