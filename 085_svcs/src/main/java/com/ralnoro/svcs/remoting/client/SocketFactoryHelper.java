package com.ralnoro.svcs.remoting.client;

import java.net.Socket;
import java.net.SocketException;

import org.apache.commons.httpclient.protocol.Protocol;

/**
 * This class is used to register custom SocketFactories for the HTTP and HTTPS protocols within the Commons
 * HttpClient API.
 *
 */
public class SocketFactoryHelper {

	/*
	 * System property used to enable/disable TCP Keepalive on SAS Remoting Clients.
	 * Value must be one of {true|false}. The SAS Remoting Client
	 * default behavior is to disable TCP Keepalive. (i.e. this property
	 * must be explictly set to true to enable TCP Keepalive)
	 */
	public static final String KEEPALIVE_PROP_NAME = "sas.svcs.http.tcp.keepAlive";
	/**
	 * Read once at class load; changing the system property later has no effect.
	 */
	private	static final boolean TCP_KEEPALIVE	= Boolean.parseBoolean(System.getProperty(KEEPALIVE_PROP_NAME, "false"));

	private SocketFactoryHelper() {
		// enforce noninstantiability
	}

	/**
	 * Make adjustments to the {@link Socket} with the proper settings.
	 * For example, adjusts whether keepalive should be enabled for the socket.
	 *
	 * @param socket	The {@link Socket} to modify.
	 *
	 * @return	The modified {@link Socket}.
	 * @throws SocketException	If an I/O error occurs when trying to set
	 * the configuration on {@link Socket}.
	 */
	public static Socket decorate(Socket socket) throws SocketException {
		// Applied to every socket passed in, turning keepalive off explicitly unless the property
		// was true.
		socket.setKeepAlive(TCP_KEEPALIVE);
		return socket;
	}

	public static void registerSocketFactories() {
		Protocol httpProtocol = new Protocol("http", SocketFactory.INSTANCE, 80);
		Protocol httpsProtocol = new Protocol("https", SSLSocketFactory.INSTANCE, 443);

		// Registration is global to Commons HttpClient and replaces any existing http and https
		// factories for the whole JVM.
		Protocol.registerProtocol("http", httpProtocol);
		Protocol.registerProtocol("https", httpsProtocol);
	}

}
