/*
 * Wraps the SimpleSocketServer a listener proxy talks through; two proxies are equal when their
 * servers are equal, which lets EventManager skip duplicate registrations.
 */
package com.ralnoro.solutions.odcs.event;

import com.ralnoro.solutions.odcs.client.event.SimpleSocketServer;

/** Proxy base class for event client/server proxies.
 */
public class ListenerProxy
{
    protected final SimpleSocketServer  client;

    protected ListenerProxy(SimpleSocketServer client)
    {
    	this.client = client;
    }

    public boolean equals(Object o)
    {
    	if (o instanceof ListenerProxy)
    		return client.equals(((ListenerProxy)o).client);
    	else
    		return false;
    }
}
