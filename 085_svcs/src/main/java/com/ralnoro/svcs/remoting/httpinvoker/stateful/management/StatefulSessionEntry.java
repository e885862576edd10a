/*
 * Records one session's holder through a weak reference, together with the user name captured when
 * the entry was made. getService and getServiceClassName return null once the holder is collected
 * or holds no service, and that null is what the manager treats as a stale entry.
 */
package com.ralnoro.svcs.remoting.httpinvoker.stateful.management;

import com.ralnoro.svcs.remoting.httpinvoker.stateful.StatefulServiceHolderInterface;

import java.lang.ref.WeakReference;

/**
 * An entry for a single stateful session.
 */
public class StatefulSessionEntry
{
    public StatefulSessionEntry(StatefulServiceHolderInterface holder, String user)
    {
	// The weak reference keeps this entry from holding the holder alive; it lasts only while other
	// code references it.
	this.serviceHolder = new WeakReference<StatefulServiceHolderInterface>(holder);
	this.userInfo = user;
    }

    public Object getService()
    {
	StatefulServiceHolderInterface holder = serviceHolder.get();
	if (holder != null)
	{
	    return holder.getStatefulService();
	}
	return null;
    }

    public String getServiceClassName()
    {
	StatefulServiceHolderInterface holder = serviceHolder.get();
	if (holder != null)
	{
	    Object service = holder.getStatefulService();
	    if (service != null)
	    {
		return service.getClass().getName();
	    }
	}
	return null;
    }

    public String getUserInfo()
    {
	return userInfo;
    }

    private WeakReference<StatefulServiceHolderInterface> serviceHolder;

    private String userInfo;
}
