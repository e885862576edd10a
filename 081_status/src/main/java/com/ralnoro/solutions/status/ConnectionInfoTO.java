/*
 * Mutable bean for one server connection of the status data, with a getter and setter for each
 * field and a second port setter that parses text.
 */
package com.ralnoro.solutions.status;

import java.io.Serializable;

/**
 * A server connection of the site: its name, the component it serves, protocol, host and port.
 */
public class ConnectionInfoTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private String name;

	private String deployedComponent;

	private String protocol;

	private String host;

	private int port;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDeployedComponent() {
		return deployedComponent;
	}

	public void setDeployedComponent(String deployedComponent) {
		this.deployedComponent = deployedComponent;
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

	/** A port given as text; text that is no number leaves the port 0. */
	public void setPort(String port) {
		try {
			// The text is trimmed before parsing, so " 8080 " gives 8080; a null, "abc" or an
			// out-of-range number throws a RuntimeException that the catch turns into port 0.
			this.port = Integer.parseInt(port.trim());
		} catch (RuntimeException e) {
			this.port = 0;
		}
	}
}
