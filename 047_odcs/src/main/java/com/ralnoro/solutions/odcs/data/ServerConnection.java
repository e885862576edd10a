/*
 * Mutable holder of connection settings filled through setters; nothing is checked, so unset
 * fields stay null or 0.
 */
package com.ralnoro.solutions.odcs.data;

/**
 * Where an ODCS server is served: host, port, type (1 master, 0 read-only) and its HTTP service.
 */
public class ServerConnection {
	private String host;
	private int port;
	private int serverType;
	private String httpServiceName;
	private String httpServiceRootUrl;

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

	public int getServerType() {
		return serverType;
	}

	public void setServerType(int serverType) {
		this.serverType = serverType;
	}

	public String getHTTPServiceName() {
		return httpServiceName;
	}

	public void setHTTPServiceName(String httpServiceName) {
		this.httpServiceName = httpServiceName;
	}

	public String getHTTPServiceRootUrl() {
		return httpServiceRootUrl;
	}

	public void setHTTPServiceRootUrl(String httpServiceRootUrl) {
		this.httpServiceRootUrl = httpServiceRootUrl;
	}

	public String toString() {
		// Uses only name, host and port: a service svc on host h, port 8080 prints svc at h:8080,
		// and an unset one prints null at null:0.
		return httpServiceName + " at " + host + ":" + port;
	}
}
