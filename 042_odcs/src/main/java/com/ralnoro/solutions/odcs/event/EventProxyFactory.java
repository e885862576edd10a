/*
 * Caches one SimpleSocketServer per address and port in a single shared factory, creating it with
 * keep-alive on first request and returning that same object afterwards.
 */
package com.ralnoro.solutions.odcs.event;

import com.ralnoro.solutions.odcs.client.event.SimpleSocketServer;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.HashMap;

/**
 * Returns a SimpleSocketServer proxy for a server address and port.  The same
 * proxy instance will be returned for any given server:port.
 */
public final class EventProxyFactory
{

	private static final EventProxyFactory singleton = new EventProxyFactory();

	public static EventProxyFactory getInstance()
	{
		return singleton;
	}
	
	private final HashMap proxies = new HashMap();
	
	private EventProxyFactory()
	{
	}

	/** Creates or returns the SimpleSocketServer for the specified server address and port.
	 * @param addr
	 * @param port
	 * @return the cached or newly created SimpleSocketServer
	 */
	public SimpleSocketServer getEventProxy(InetAddress addr, int port)
	{
		// The key uses InetAddress.toString, which includes the host name when one is known.
		String key = addr + ":" + port;
		// Lookup and creation both run under the map's lock, so two callers asking for the same
		// key get one proxy.
		synchronized (proxies)
		{
			SimpleSocketServer client = (SimpleSocketServer)proxies.get(key);
			if (client == null)
			{
				try
				{
					client = new SimpleSocketServer(addr, port);
				}
				catch (UnknownHostException x)
				{
					// Rethrown as an unchecked exception with the original as cause; nothing is
					// cached.
					throw (IllegalArgumentException)new IllegalArgumentException().initCause(x);
				}
				client.setKeepAlive(true);
				proxies.put(key, client);
			}
			return client;
		}
	}

}
