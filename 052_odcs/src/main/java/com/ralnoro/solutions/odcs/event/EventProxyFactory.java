/*
 * Caches one SimpleSocketServer per remote address and port. Each is created on first request with
 * keep-alive set, so later lookups for that endpoint get the same instance.
 */
package com.ralnoro.solutions.odcs.event;

import com.ralnoro.solutions.odcs.client.event.SimpleSocketServer;

import java.net.InetAddress;
import java.util.HashMap;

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

  public SimpleSocketServer getEventProxy(InetAddress remoteAddress, int remotePort)
  {
    // The key is the address's toString, then ':', then the port, so one host on two ports gets
    // two entries.
    String name = new StringBuffer().append(remoteAddress).append(":").append(remotePort).toString();
    SimpleSocketServer socketClient;

    synchronized (proxies) {
      if ((socketClient = (SimpleSocketServer)proxies.get(name)) == null) {
        try {
          socketClient = new SimpleSocketServer(remoteAddress, remotePort);
        } catch (java.net.UnknownHostException uhe) {
          // An unknown host becomes an unchecked IllegalArgumentException, and nothing is cached.
          throw (IllegalArgumentException)new IllegalArgumentException().initCause(uhe);
        }
        socketClient.setKeepAlive(true);
        proxies.put(name, socketClient);
      }
    }
    return socketClient;
  }
}
