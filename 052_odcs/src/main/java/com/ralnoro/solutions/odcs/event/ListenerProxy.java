/*
 * Base for listener proxies that wrap a SimpleSocketServer. Two proxies are equal when their
 * clients are equal, which lets EventManager skip a second registration for the same endpoint.
 */
package com.ralnoro.solutions.odcs.event;

import com.ralnoro.solutions.odcs.client.event.SimpleSocketServer;

public class ListenerProxy
{
  protected final SimpleSocketServer client;

  protected ListenerProxy(SimpleSocketServer client)
  {
    this.client = client;
  }

  public boolean equals(Object object) 
  {
    if (object instanceof ListenerProxy) {
      return client.equals(((ListenerProxy)object).client);
    } else {
      return false;
    }
  }
}
