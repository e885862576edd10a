/*
 * Mutable bean for one configured repository: name, protocol, host, port, domain, base and the
 * automatic connection flag, each with a plain getter and setter. Fields start at null, 0 and
 * false, and setters store values unchecked, so a port of 0 may mean it was never set.
 */
package com.ralnoro.solutions.status;

import java.io.Serializable;

/**
 * A repository that the information service is configured with.
 */
public class RepositoryInfoTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private String repositoryName;

	private String protocol;

	private String host;

	private int port;

	private String domain;

	private String base;

	private boolean autoConnect;

	public String getRepositoryName() {
		return repositoryName;
	}

	public void setRepositoryName(String repositoryName) {
		this.repositoryName = repositoryName;
	}

	public String getProtocol() {
		return protocol;
	}

	public void setProtocol(String protocol) {
		this.protocol = protocol;
	}

	public String getHost() {
		return host;
	}

	public void setHost(String host) {
		this.host = host;
	}

	public int getPort() {
		return port;
	}

	public void setPort(int port) {
		this.port = port;
	}

	public String getDomain() {
		return domain;
	}

	public void setDomain(String domain) {
		this.domain = domain;
	}

	public String getBase() {
		return base;
	}

	public void setBase(String base) {
		this.base = base;
	}

	public boolean isAutoConnect() {
		return autoConnect;
	}

	public void setAutoConnect(boolean autoConnect) {
		this.autoConnect = autoConnect;
	}
}
