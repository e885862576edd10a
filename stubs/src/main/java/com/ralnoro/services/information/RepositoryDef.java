// Stand-in for the platform's com.ralnoro.services.information.RepositoryDef: where a WebDAV repository is (host, port, domain, base folder, protocol).
package com.ralnoro.services.information;

public class RepositoryDef {

    private final String host;
    private final String port;
    private final String domain;
    private final String base;
    private final String protocol;

    public RepositoryDef(String host, String port, String domain, String base, String protocol) {
        this.host = host;
        this.port = port;
        this.domain = domain;
        this.base = base;
        this.protocol = protocol;
    }

    public String getHost() {
        return host;
    }

    public String getPort() {
        return port;
    }

    public String getDomain() {
        return domain;
    }

    public String getBase() {
        return base;
    }

    public String getProtocol() {
        return protocol;
    }
}
