/*
 * Wraps a single TCPIPConnection, which ConfigurationBinder reaches to read a port.
 */
package com.ralnoro.webapp.beans;

public class SourceConnections {
	private TCPIPConnection tcpIPConnection;

	public TCPIPConnection getTcpIPConnection() {
		return tcpIPConnection;
	}

	public void setTcpIPConnection(TCPIPConnection tcpIPConnection) {
		this.tcpIPConnection = tcpIPConnection;
	}
}
