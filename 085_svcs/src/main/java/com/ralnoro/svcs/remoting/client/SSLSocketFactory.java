/*
 * Creates HTTPS sockets for Commons HttpClient and passes each one through
 * SocketFactoryHelper.decorate before HttpClient uses it.
 */
package com.ralnoro.svcs.remoting.client;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

import org.apache.commons.httpclient.params.HttpConnectionParams;
import org.apache.commons.httpclient.protocol.SSLProtocolSocketFactory;

/**
 * HTTPS sockets of Commons HttpClient, adjusted by {@link SocketFactoryHelper#decorate(Socket)}.
 */
public class SSLSocketFactory extends SSLProtocolSocketFactory {

	/**
	 * The class has no state of its own, so one shared instance serves every connection.
	 */
	public static final SSLSocketFactory INSTANCE = new SSLSocketFactory();

	@Override
	public Socket createSocket(String host, int port, InetAddress localAddress, int localPort,
			HttpConnectionParams params) throws IOException {
		// The superclass opens the socket with the same host, port, local binding and parameters.
		return SocketFactoryHelper.decorate(super.createSocket(host, port, localAddress, localPort, params));
	}
}
