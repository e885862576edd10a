package com.ralnoro.solutions.odcs.metadata;

import com.ralnoro.framework.commons.SASFrameworkException;
import com.ralnoro.solutions.SASSolutionsException;
import com.ralnoro.solutions.audit.AuditException;
import com.ralnoro.solutions.audit.client.AuditDelegate;
import com.ralnoro.solutions.object.client.ObjectIdentifierDelegate;
import com.ralnoro.solutions.odcs.client.ReferentialConstraintException;
import com.ralnoro.solutions.odcs.metadata.event.ODCSChangeEvent;
import com.ralnoro.solutions.odcs.metadata.event.ODCSChangedListener;
import com.ralnoro.solutions.odcs.metadata.event.VetoableODCSChangeListener;

import java.util.Collection;
import java.util.HashSet;

import javax.swing.event.EventListenerList;

/**
 * Abstract superclass for all metadata helper classes in this package.  It
 * maintains an EventListenerList for register and notification of
 * VetoableODCSChangeListener and ODCSChangedListener instances, and contains
 * methods shared by all helper subclasses.
 */
abstract public class AbstractHelper {
    /**
     * The four audit ids are looked up once per class load; any lookup failure is rethrown as
     * IllegalStateException, so the class fails to initialize and no helper can be created.
     */
    protected static final int odcsSolutionId;
    protected static final int updateActionTypeId;
    protected static final int hierObjectClassId;
    protected static final int mbrObjectClassId;
    static {
        // to support auditing
        try {
            AuditDelegate audit = new AuditDelegate();
            ObjectIdentifierDelegate objid = new ObjectIdentifierDelegate();
            odcsSolutionId = audit.getSolutionId("ODCS");
            updateActionTypeId = audit.getAction("ODCS", "Update");
            hierObjectClassId = objid.getObjectType("ODCS", "odcs/hierarchy");
            mbrObjectClassId = objid.getObjectType("ODCS", "odcs/member");
        } catch (AuditException e) {
            throw (IllegalStateException)new IllegalStateException().initCause(e);
        } catch (SASSolutionsException e) {
            throw (IllegalStateException)new IllegalStateException().initCause(e);
        } catch (SASFrameworkException e) {
            throw (IllegalStateException)new IllegalStateException().initCause(e);
        }
    }

    /**
     * Holds pairs of listener class and listener; every loop below steps by two from the end,
     * reading the class at i and the listener at i+1.
     */
    private EventListenerList listenerList = new EventListenerList();

    /**
     * Default constructor
     */
    protected AbstractHelper() {
        super();
    }

    /**
     * Add a VetoableODCSChangeListener.  The listener will be notified of all
     * impending delete events fired by this helper.  A listener that is
     * already registered is not added again.
     */
    public synchronized void addListener(VetoableODCSChangeListener listener) {
        // Duplicates are found by identity, not equals, so two equal but distinct listeners are
        // both kept.
        Object[] listeners = listenerList.getListenerList();
        for (int i=listeners.length-2; i>=0; i-=2) {
            // The class is resolved on first use and stored; a failed lookup surfaces as
            // NoClassDefFoundError from loadClass.
            if (listeners[i] == (vetoableODCSChangeListenerClass==null ? (vetoableODCSChangeListenerClass = loadClass("com.ralnoro.solutions.odcs.metadata.event.VetoableODCSChangeListener")) : vetoableODCSChangeListenerClass)) {
                if (listeners[i+1] == listener) {
                    return;
                }
            }
        }
        listenerList.add((vetoableODCSChangeListenerClass==null ? (vetoableODCSChangeListenerClass = loadClass("com.ralnoro.solutions.odcs.metadata.event.VetoableODCSChangeListener")) : vetoableODCSChangeListenerClass), listener);
    }
    static Class vetoableODCSChangeListenerClass;

    /**
     * Add a ODCSChangedListener.  The listener will be notified of all
     * non-delete-pending events fired by this helper.  A listener that is
     * already registered is not added again.
     */
    public synchronized void addListener(ODCSChangedListener listener) {
        // Same identity check as the vetoable variant; a listener registered under both interfaces
        // is held once per type.
        Object[] listeners = listenerList.getListenerList();
        for (int i=listeners.length-2; i>=0; i-=2) {
            if (listeners[i] == (odcsChangedListenerClass==null ? (odcsChangedListenerClass = loadClass("com.ralnoro.solutions.odcs.metadata.event.ODCSChangedListener")) : odcsChangedListenerClass)) {
                if (listeners[i+1] == listener) {
                    return;
                }
            }
        }
        listenerList.add((odcsChangedListenerClass==null ? (odcsChangedListenerClass = loadClass("com.ralnoro.solutions.odcs.metadata.event.ODCSChangedListener")) : odcsChangedListenerClass), listener);
    }
    static Class odcsChangedListenerClass;

    /**
     * Send a delete pending event to all registered VetoableODCSChangeListener
     * instances.  All vetoes generated by all listeners are collected into a
     * Collection, and this collection is wrapped into a
     * ReferentialConstraintException if it is not empty.  This type of
     * exception is used to denote a violation of a relational constraint.
     */
    protected void fireDeletePendingEvent(ODCSChangeEvent e) throws ReferentialConstraintException {
        // 4 is the delete pending event type
        if (e.getType() != 4) {
            throw new IllegalArgumentException();
        }
        // A set, so identical vetoes from several listeners are reported once.
        Collection c = new HashSet();
        Object[] l = listenerList.getListenerList();
        // Listeners are visited in reverse order of registration, and every one is called even
        // after an earlier veto.
        for (int i=l.length-2; i>=0; i-=2) {
            if ( l[i] == (vetoableODCSChangeListenerClass==null ? (vetoableODCSChangeListenerClass = loadClass("com.ralnoro.solutions.odcs.metadata.event.VetoableODCSChangeListener")) : vetoableODCSChangeListenerClass) ) {
                ((VetoableODCSChangeListener)l[i+1]).vetoableODCSChange(e, c);
            }
        }
        // Only a non-empty veto set aborts; with no listeners the delete proceeds.
        if (c.size() != 0) {
            throw new ReferentialConstraintException(c.toArray());
        }
    }

    /**
     * Send any event other than a delete pending event to all registered
     * ODCSChangedListener instances.
     */
    protected void fireChangeEvent(ODCSChangeEvent e) {
        // Delete pending events must go through fireDeletePendingEvent so that vetoes are
        // collected.
        if (e.getType() == 4) {
            throw new IllegalArgumentException();
        }
        // Not synchronized; getListenerList returns the array in place when called, so listeners
        // added during dispatch are not seen by this pass.
        Object[] l = listenerList.getListenerList();
        for (int i=l.length-2; i>=0; i-=2) {
            if ( l[i] == (odcsChangedListenerClass==null ? (odcsChangedListenerClass = loadClass("com.ralnoro.solutions.odcs.metadata.event.ODCSChangedListener")) : odcsChangedListenerClass) ) {
                ((ODCSChangedListener)l[i+1]).odcsChanged(e);
            }
        }
    }

    /**
     * A missing class is turned into an Error, so callers need no checked exception handling.
     */
    static Class loadClass(String clazz) {
        try {
            return Class.forName(clazz);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
} // end of AbstractHelper
