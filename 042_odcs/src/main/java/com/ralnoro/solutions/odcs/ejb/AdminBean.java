/*
 * Serves the server's current time and registers remote listeners for change events. A
 * registration call gets a socket client for the given host and port from EventProxyFactory and
 * wraps it in a plain or a vetoable listener proxy. addListeners then walks the requested event
 * classes and adds that one proxy to the singleton event manager for each class. The managers are
 * process-wide singletons, so a registration outlives the call and is shared by every bean
 * instance. A class the dispatch chain does not know aborts the call with
 * IllegalArgumentException.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.data.transaction.Now;
import com.ralnoro.solutions.odcs.client.event.DimensionChangeEvent;
import com.ralnoro.solutions.odcs.client.event.DimensionTypeChangeEvent;
import com.ralnoro.solutions.odcs.client.event.ExchangeRateChangeEvent;
import com.ralnoro.solutions.odcs.client.event.ExchangeRateGroupChangeEvent;
import com.ralnoro.solutions.odcs.client.event.ExchangeRateSetChangeEvent;
import com.ralnoro.solutions.odcs.client.event.FactChangeEvent;
import com.ralnoro.solutions.odcs.client.event.FactSetChangeEvent;
import com.ralnoro.solutions.odcs.client.event.HierarchyChangeEvent;
import com.ralnoro.solutions.odcs.client.event.HierarchyDefaultMemberChangeEvent;
import com.ralnoro.solutions.odcs.client.event.HierarchyMemberChangeEvent;
import com.ralnoro.solutions.odcs.client.event.MemberChangeEvent;
import com.ralnoro.solutions.odcs.client.event.MemberPropertyValueChangeEvent;
import com.ralnoro.solutions.odcs.client.event.ODCSChangeEvent;
import com.ralnoro.solutions.odcs.client.event.ODCSChangedListener;
import com.ralnoro.solutions.odcs.client.event.PRateChangeEvent;
import com.ralnoro.solutions.odcs.client.event.PRateGroupChangeEvent;
import com.ralnoro.solutions.odcs.client.event.PRateSetChangeEvent;
import com.ralnoro.solutions.odcs.client.event.PropertyChangeEvent;
import com.ralnoro.solutions.odcs.client.event.SimpleSocketServer;
import com.ralnoro.solutions.odcs.client.event.VCubeChangeEvent;
import com.ralnoro.solutions.odcs.client.event.VetoableODCSChangeListener;
import com.ralnoro.solutions.odcs.event.DimensionEventManager;
import com.ralnoro.solutions.odcs.event.DimensionTypeEventManager;
import com.ralnoro.solutions.odcs.event.EventManager;
import com.ralnoro.solutions.odcs.event.EventProxyFactory;
import com.ralnoro.solutions.odcs.event.ExchangeRateEventManager;
import com.ralnoro.solutions.odcs.event.ExchangeRateGroupEventManager;
import com.ralnoro.solutions.odcs.event.ExchangeRateSetEventManager;
import com.ralnoro.solutions.odcs.event.FactEventManager;
import com.ralnoro.solutions.odcs.event.FactSetEventManager;
import com.ralnoro.solutions.odcs.event.HierarchyDefaultMemberEventManager;
import com.ralnoro.solutions.odcs.event.HierarchyEventManager;
import com.ralnoro.solutions.odcs.event.HierarchyMemberEventManager;
import com.ralnoro.solutions.odcs.event.MemberEventManager;
import com.ralnoro.solutions.odcs.event.ODCSChangedListenerProxy;
import com.ralnoro.solutions.odcs.event.PRateEventManager;
import com.ralnoro.solutions.odcs.event.PRateGroupEventManager;
import com.ralnoro.solutions.odcs.event.PRateSetEventManager;
import com.ralnoro.solutions.odcs.event.PropertyEventManager;
import com.ralnoro.solutions.odcs.event.VCubeEventManager;
import com.ralnoro.solutions.odcs.event.VetoableODCSChangeListenerProxy;
import com.ralnoro.solutions.util.ObjectUtil;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.net.InetAddress;
import java.sql.Timestamp;
import java.util.Date;
import java.util.EventListener;

public class AdminBean extends AbstractStatelessSessionBean {

	public Timestamp getTimestamp(SecurityContext sec) {

		// Here and in every other method of this bean, the security context is only passed to
		// ObjectUtil.touch; it changes neither the time returned nor which listeners are
		// registered.
		ObjectUtil.touch(sec);
		
		return Now.getTimestamp();
		
	}

	public Date getDateTime(SecurityContext sec) {

		ObjectUtil.touch(sec);
		
		return Now.getDateTime();
		
	}

	public void registerChangeEventListener(
		InetAddress hostName,
		int port,
		Class[] typeNames,
		SecurityContext sec)
	{
		ObjectUtil.touch(sec);

		EventProxyFactory proxyFactory = EventProxyFactory.getInstance();
		// Both register methods get the client the same way; only the proxy class wrapped around
		// it differs, and addListener uses that class to pick the manager overload.
		SimpleSocketServer client = proxyFactory.getEventProxy(hostName, port);

		// A new proxy object is created on every call, so whether a second registration for the
		// same host and port counts as a duplicate is left to the event managers.
		EventListener listener = new ODCSChangedListenerProxy(client);

		addListeners(typeNames, listener);
		
	}

	/**
	 * Chooses the manager overload by the listener's runtime type. The vetoable check comes first,
	 * so a listener implementing both interfaces is registered only as vetoable, and one
	 * implementing neither fails the cast in the else branch with ClassCastException.
	 */
	private void addListener(EventManager mgr, EventListener listener) {

		if (listener instanceof VetoableODCSChangeListener) {
			
			mgr.addListener((VetoableODCSChangeListener)listener);
			
		}
		else {
			
			mgr.addListener((ODCSChangedListener)listener);
			
		}
		
	}
	
	/**
	 * Registers the listener once per array entry, in array order. A null array throws
	 * NullPointerException at types.length and an empty one registers nothing. When an entry is
	 * rejected, the entries before it stay registered because nothing is rolled back, and a class
	 * listed twice is passed to its manager twice.
	 */
	private void addListeners(Class[] types, EventListener listener) {

		for (int i = 0; i < types.length; i++) {
			
			Class clazz = types[i];
			
			// Matching is by class identity, not assignability, so a subclass of a listed event
			// class does not match its entry and ends up in the final else branch.
			if (clazz == DimensionChangeEvent.class) {
				
				addListener(DimensionEventManager.getInstance(), listener);
				
			}
			else if (clazz == DimensionTypeChangeEvent.class) {
				
				addListener(DimensionTypeEventManager.getInstance(), listener);
				
			}
			else if (clazz == ExchangeRateChangeEvent.class) {
				
				addListener(ExchangeRateEventManager.getInstance(), listener);
				
			}
			else if (clazz == ExchangeRateGroupChangeEvent.class) {
				
				addListener(ExchangeRateGroupEventManager.getInstance(), listener);
				
			}
			else if (clazz == ExchangeRateSetChangeEvent.class) {
				
				addListener(ExchangeRateSetEventManager.getInstance(), listener);
				
			}
			else if (clazz == FactChangeEvent.class) {
				
				addListener(FactEventManager.getInstance(), listener);
				
			}
			else if (clazz == FactSetChangeEvent.class) {
				
				addListener(FactSetEventManager.getInstance(), listener);
				
			}
			else if (clazz == HierarchyChangeEvent.class) {
				
				addListener(HierarchyEventManager.getInstance(), listener);
				
			}
			else if (clazz == HierarchyDefaultMemberChangeEvent.class) {
				
				addListener(HierarchyDefaultMemberEventManager.getInstance(), listener);
				
			}
			else if (clazz == HierarchyMemberChangeEvent.class) {
				
				addListener(HierarchyMemberEventManager.getInstance(), listener);
				
			}
			else if (clazz == MemberChangeEvent.class) {
				
				addListener(MemberEventManager.getInstance(), listener);
				
			}
			else if (clazz == MemberPropertyValueChangeEvent.class) {
				
				addListener(MemberEventManager.getInstance(), listener);
				
			}
			else if (clazz == PRateChangeEvent.class) {
				
				addListener(PRateEventManager.getInstance(), listener);
				
			}
			else if (clazz == PRateGroupChangeEvent.class) {
				
				addListener(PRateGroupEventManager.getInstance(), listener);
				
			}
			else if (clazz == PRateSetChangeEvent.class) {
				
				addListener(PRateSetEventManager.getInstance(), listener);
				
			}
			else if (clazz == PropertyChangeEvent.class) {
				
				addListener(PropertyEventManager.getInstance(), listener);
				
			}
			else if (clazz == VCubeChangeEvent.class) {
				
				addListener(VCubeEventManager.getInstance(), listener);
				
			}
			else {
				
				// A null entry fails here with NullPointerException from isAssignableFrom instead
				// of producing either message.
				if (ODCSChangeEvent.class.isAssignableFrom(clazz)) {
					
					throw new IllegalArgumentException(
							"the event type \""
							+ clazz.getName()
							+ "\" is not supported (ask and it shall be done)");
					
				}
				else {
					
					throw new IllegalArgumentException(
							"the event type \""
							+ clazz.getName()
							+ "\" is not derived from \""
							+ ODCSChangeEvent.class.getName()
							+ "\" and thus cannot be supported");
					
				}
				
			}
			
		}
		
	}
	
	public void registerVetoableChangeEventListener(
		InetAddress hostName,
		int port,
		Class[] typeNames,
		SecurityContext sec)
	{

		ObjectUtil.touch(sec);

		EventProxyFactory proxyFactory = EventProxyFactory.getInstance();
		SimpleSocketServer client = proxyFactory.getEventProxy(hostName, port);

		// Only the proxy class differs from registerChangeEventListener, so addListener takes the
		// VetoableODCSChangeListener overload of each manager.
		EventListener listener = new VetoableODCSChangeListenerProxy(client);

		addListeners(typeNames, listener);
		
	}

}
