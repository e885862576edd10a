/*
 * Registers remote clients as listeners for data-change events and reports the current server
 * time. A register call obtains a socket proxy for the given address and port from
 * EventProxyFactory and wraps it as either a plain or a vetoable listener. addListeners then walks
 * the requested event classes in order and hands that one listener to the event manager singleton
 * that matches each class. The same routing serves both register methods, and addListener picks
 * the listener overload at run time. The Class objects it compares against are looked up by name
 * once and cached in static fields that every instance shares.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.data.transaction.Now;
import com.ralnoro.solutions.odcs.client.event.ODCSChangedListener;
import com.ralnoro.solutions.odcs.client.event.SimpleSocketServer;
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
import com.ralnoro.solutions.odcs.event.VetoableODCSChangeListenerProxy;
import com.ralnoro.solutions.security.dto.SecurityDTO;
import com.ralnoro.solutions.util.ObjectUtil;

import java.net.InetAddress;
import java.sql.Timestamp;
import java.util.Date;
import java.util.EventListener;

public class AdminBean extends AbstractStatelessSessionBean {

    // begin CHECKSTYLE:DESIGN:OFF
    static Class dimensionChangeEventClass;
    /**
     * Each of these static fields caches the Class of one event type; it starts null and is filled
     * the first time addListeners needs it, so later calls skip the Class.forName lookup.
     */
    static Class dimensionTypeChangeEventClass;
    static Class exchangeRateChangeEventClass;
    static Class exchangeRateGroupChangeEventClass;
    static Class exchangeRateSetChangeEventClass;
    static Class factChangeEventClass;
    static Class factSetChangeEventClass;
    static Class hierarchyChangeEventClass;
    static Class hierarchyDefaultMemberChangeEventClass;
    static Class hierarchyMemberChangeEventClass;
    static Class memberChangeEventClass;
    static Class memberPropertyValueChangeEventClass;
    static Class pRateChangeEventClass;
    static Class pRateGroupChangeEventClass;
    static Class pRateSetChangeEventClass;
    static Class propertyChangeEventClass;
    /**
     * This is the base event type, used only to choose between the two rejection messages at the
     * end of the addListeners loop.
     */
    static Class odcsChangeEventClass;
    // end CHECKSTYLE:DESIGN:ON

    public void registerChangeEventListener(InetAddress inetAddress, int port, Class[] clazzes, SecurityDTO sec) {
    	// begin CHECKSTYLE:DESIGN:OFF
	    ObjectUtil.touch(sec);
		
		// The proxy is fetched before any event class is checked, so the factory is asked for it
		// even when the array is empty or later rejected.
		final SimpleSocketServer eventProxy = EventProxyFactory.getInstance().getEventProxy(inetAddress, port);
		final ODCSChangedListener eventListener = new ODCSChangedListenerProxy(eventProxy); 
		// One listener object is shared by every manager named in clazzes.
		addListeners(clazzes, eventListener);
	}
	
		/**
		 * Routes by the listener's run-time type: a VetoableODCSChangeListener goes to the
		 * vetoable overload, and anything else is cast to ODCSChangedListener. A listener that
		 * implements neither interface fails here with ClassCastException.
		 */
		private void addListener(EventManager eventManager, EventListener eventListener) {
			if (eventListener instanceof VetoableODCSChangeListener) {
				eventManager.addListener((VetoableODCSChangeListener)eventListener);
			} else {
				eventManager.addListener((ODCSChangedListener)eventListener);
			}
		}
		
		/**
		 * A null array throws NullPointerException at clazzes.length, and an empty array registers
		 * nothing. Classes are handled in array order and the method stops at the first
		 * unsupported one. For example, {FactChangeEvent, String} registers with FactEventManager
		 * and then throws for String, and that first registration is not undone.
		 */
		private void addListeners(Class[] clazzes, EventListener eventListener) {

			for (int i = 0; i < clazzes.length; i++) {

				final Class clazz = clazzes[i];

				// The comparison uses ==, so only the exact class matches and a subclass of a
				// listed event falls through to the checks at the end. Each test loads and caches
				// its Class on first use, and continue skips the remaining tests once a manager
				// has been found.
				if (clazz == (dimensionChangeEventClass == null ? (dimensionChangeEventClass = classForName("com.ralnoro.solutions.odcs.client.event.DimensionChangeEvent")) : dimensionChangeEventClass)) {
					addListener(DimensionEventManager.getInstance(), eventListener);
					continue;
				}
				if (clazz == (dimensionTypeChangeEventClass == null ? (dimensionTypeChangeEventClass = classForName("com.ralnoro.solutions.odcs.client.event.DimensionTypeChangeEvent")) : dimensionTypeChangeEventClass)) {
					addListener(DimensionTypeEventManager.getInstance(), eventListener);
					continue;
				}
				if (clazz == (exchangeRateChangeEventClass == null ? (exchangeRateChangeEventClass = classForName("com.ralnoro.solutions.odcs.client.event.ExchangeRateChangeEvent")) : exchangeRateChangeEventClass)) {
					addListener(ExchangeRateEventManager.getInstance(), eventListener);
					continue;
				}
				if (clazz == (exchangeRateGroupChangeEventClass == null ? (exchangeRateGroupChangeEventClass = classForName("com.ralnoro.solutions.odcs.client.event.ExchangeRateGroupChangeEvent")) : exchangeRateGroupChangeEventClass)) {
					addListener(ExchangeRateGroupEventManager.getInstance(), eventListener);
					continue;
				}
				if (clazz == (exchangeRateSetChangeEventClass == null ? (exchangeRateSetChangeEventClass = classForName("com.ralnoro.solutions.odcs.client.event.ExchangeRateSetChangeEvent")) : exchangeRateSetChangeEventClass)) {
					addListener(ExchangeRateSetEventManager.getInstance(), eventListener);
					continue;
				}
				if (clazz == (factChangeEventClass == null ? (factChangeEventClass = classForName("com.ralnoro.solutions.odcs.client.event.FactChangeEvent")) : factChangeEventClass)) {
					addListener(FactEventManager.getInstance(), eventListener);
					continue;
				}
				if (clazz == (factSetChangeEventClass == null ? (factSetChangeEventClass = classForName("com.ralnoro.solutions.odcs.client.event.FactSetChangeEvent")) : factSetChangeEventClass)) {
					addListener(FactSetEventManager.getInstance(), eventListener);
					continue;
				}
				if (clazz == (hierarchyChangeEventClass == null ? (hierarchyChangeEventClass = classForName("com.ralnoro.solutions.odcs.client.event.HierarchyChangeEvent")) : hierarchyChangeEventClass)) {
					addListener(HierarchyEventManager.getInstance(), eventListener);
					continue;
				}
				if (clazz == (hierarchyDefaultMemberChangeEventClass == null ? (hierarchyDefaultMemberChangeEventClass = classForName("com.ralnoro.solutions.odcs.client.event.HierarchyDefaultMemberChangeEvent")) : hierarchyDefaultMemberChangeEventClass)) {
					addListener(HierarchyDefaultMemberEventManager.getInstance(), eventListener);
					continue;
				}
				if (clazz == (hierarchyMemberChangeEventClass == null ? (hierarchyMemberChangeEventClass = classForName("com.ralnoro.solutions.odcs.client.event.HierarchyMemberChangeEvent")) : hierarchyMemberChangeEventClass)) {
					addListener(HierarchyMemberEventManager.getInstance(), eventListener);
					continue;
				}
				if (clazz == (memberChangeEventClass == null ? (memberChangeEventClass = classForName("com.ralnoro.solutions.odcs.client.event.MemberChangeEvent")) : memberChangeEventClass)) {
					addListener(MemberEventManager.getInstance(), eventListener);
					continue;
				}
				// Member property value events go to the same MemberEventManager as member events.
				// Listing both classes in one call therefore adds the listener to that manager
				// twice.
				if (clazz == (memberPropertyValueChangeEventClass == null ? (memberPropertyValueChangeEventClass = classForName("com.ralnoro.solutions.odcs.client.event.MemberPropertyValueChangeEvent")) : memberPropertyValueChangeEventClass)) {
					addListener(MemberEventManager.getInstance(), eventListener);
					continue;
				}
				if (clazz == (pRateChangeEventClass == null ? (pRateChangeEventClass = classForName("com.ralnoro.solutions.odcs.client.event.PRateChangeEvent")) : pRateChangeEventClass)) {
					addListener(PRateEventManager.getInstance(), eventListener);
					continue;
				}
				if (clazz == (pRateGroupChangeEventClass == null ? (pRateGroupChangeEventClass = classForName("com.ralnoro.solutions.odcs.client.event.PRateGroupChangeEvent")) : pRateGroupChangeEventClass)) {
					addListener(PRateGroupEventManager.getInstance(), eventListener);
					continue;
				}
				if (clazz == (pRateSetChangeEventClass == null ? (pRateSetChangeEventClass = classForName("com.ralnoro.solutions.odcs.client.event.PRateSetChangeEvent")) : pRateSetChangeEventClass)) {
					addListener(PRateSetEventManager.getInstance(), eventListener);
					continue;
				}
				if (clazz == (propertyChangeEventClass == null ? (propertyChangeEventClass = classForName("com.ralnoro.solutions.odcs.client.event.PropertyChangeEvent")) : propertyChangeEventClass)) {
					addListener(PropertyEventManager.getInstance(), eventListener);
					continue;
				}
				// The class is an ODCSChangeEvent subtype that matched none of the exact tests
				// above, for example a subclass of FactChangeEvent. A null element also reaches
				// this point and throws NullPointerException from isAssignableFrom.
				if ((odcsChangeEventClass == null ? (odcsChangeEventClass = classForName("com.ralnoro.solutions.odcs.client.event.ODCSChangeEvent")) : odcsChangeEventClass).isAssignableFrom(clazz)) {
					throw new IllegalArgumentException("the event type \"" + clazz.getName() + "\" is not supported (ask and it shall be done)");
				}
				throw new IllegalArgumentException("the event type \"" + clazz.getName() + "\" is not derived from \"" + (odcsChangeEventClass == null ? (odcsChangeEventClass = classForName("com.ralnoro.solutions.odcs.client.event.ODCSChangeEvent")) : odcsChangeEventClass).getName() + "\" and thus cannot be supported"); 
			}	
		}
	// end CHECKSTYLE:DESIGN:ON

    public void registerVetoableChangeEventListener(InetAddress inetAddress, int port, Class[] clazzes, SecurityDTO sec) {
		// In each public method sec is passed only to ObjectUtil.touch and is not used otherwise.
		ObjectUtil.touch(sec);
		
		final SimpleSocketServer eventProxy = EventProxyFactory.getInstance().getEventProxy(inetAddress, port);
		// The proxy is typed as EventListener, so addListener chooses the overload from its
		// run-time type rather than from this declaration.
		final EventListener eventListener = new VetoableODCSChangeListenerProxy(eventProxy); 
		addListeners(clazzes, eventListener);
	}
	
		/**
		 * This turns the checked ClassNotFoundException into NoClassDefFoundError, an Error. That
		 * lets the lazy lookups run inside expressions without a try block and makes a missing
		 * event class fail the calling method.
		 */
		static Class classForName(String className) {
			try {
				return Class.forName(className);
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		}

	public Timestamp getTimestamp(SecurityDTO sec) {
        ObjectUtil.touch(sec);
        // The time comes from Now and not from the client.
        return Now.getTimestamp();
    }

    public Date getDateTime(SecurityDTO sec) {
	    ObjectUtil.touch(sec);
	    return Now.getDateTime();
    }
}
