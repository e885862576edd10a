// Stand-in for the platform's definition of a repository: its name, and where it is (host, port, domain, base folder,
// protocol).
package com.ralnoro.services.information;

public class RepositoryDef {

	private final String name;

	private final String host;

	private final String port;

	private final String domain;

	private final String base;

	private final String protocol;

	public RepositoryDef(String host, String port, String domain, String base, String protocol) {
		this(null, host, port, domain, base, protocol);
	}

	public RepositoryDef(String name, String host, String port, String domain, String base, String protocol) {
		this.name = name;
		this.host = host;
		this.port = port;
		this.domain = domain;
		this.base = base;
		this.protocol = protocol;
	}

	public String getName() {
		return name;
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
