/*
 * Creates plain HTTP sockets for Commons HttpClient and passes each one through
 * SocketFactoryHelper.decorate before it is returned.
 */
package com.ralnoro.svcs.remoting.client;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

import org.apache.commons.httpclient.params.HttpConnectionParams;
import org.apache.commons.httpclient.protocol.DefaultProtocolSocketFactory;

/**
 * Plain HTTP sockets of Commons HttpClient, adjusted by {@link SocketFactoryHelper#decorate(Socket)}.
 */
public class SocketFactory extends DefaultProtocolSocketFactory {

	/**
	 * The class holds no state of its own, so this one instance can be registered once and shared.
	 */
	public static final SocketFactory INSTANCE = new SocketFactory();

	@Override
	public Socket createSocket(String host, int port, InetAddress localAddress, int localPort,
			HttpConnectionParams params) throws IOException {
		// The superclass connects as usual; only the returned socket is changed.
		return SocketFactoryHelper.decorate(super.createSocket(host, port, localAddress, localPort, params));
	}
}
