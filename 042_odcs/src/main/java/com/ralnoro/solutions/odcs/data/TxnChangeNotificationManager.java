/*
 * Delays delivery of ODCS change events until the current JTA transaction commits. fireEvent
 * delivers at once when no transaction is active; otherwise it queues the event with its listeners
 * under that transaction. The first event queued for a transaction registers a TransactionListener
 * for it. After completion the queue is delivered in insertion order if the transaction committed,
 * or dropped otherwise. The weak map shared by these paths is guarded by synchronizing on it.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.j2ee.transaction.AbstractSynchronization;
import com.ralnoro.solutions.j2ee.transaction.TransactionUtil;
import com.ralnoro.solutions.odcs.client.event.ODCSChangeEvent;
import com.ralnoro.solutions.odcs.client.event.ODCSChangedListener;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.WeakHashMap;

import javax.transaction.Status;
import javax.transaction.Transaction;

import org.apache.log4j.Logger;

public final class TxnChangeNotificationManager {

    static final Logger logger = Logger.getLogger(TxnChangeNotificationManager.class);


    private static final TxnChangeNotificationManager singleton = new TxnChangeNotificationManager();

    public static TxnChangeNotificationManager getInstance() {
        return singleton;
    }


    /**
     * Maps each transaction to a list of TxnEvents; the map is weak-keyed, and every access is
     * made while holding its lock.
     */
    private final WeakHashMap txnMap = new WeakHashMap();


    private TxnChangeNotificationManager() {}

    public void fireEvent(ODCSChangeEvent e, ODCSChangedListener[] listeners) {

        Transaction txn = TransactionUtil.getTransaction();

        if (txn == null) {

            if (logger.isDebugEnabled()) logger.debug("There is no transaction in effect.  Fire event now.  Event info: " + e.toString());

            fireEvents(e, listeners);
            return;
        }

        synchronized (txnMap) {
            List events = (List) txnMap.get(txn);
            // A listener is registered only together with a new list, so one transaction gets one
            // listener, and the callback always finds the list it needs.
            if (events == null) {
                (new TransactionListener(txn)).register(txn);
                events = new LinkedList();
                txnMap.put(txn, events);

                if (logger.isDebugEnabled()) logger.debug("Adding events to Transaction Map.");
            }

            events.add( new TxnEvents(e, listeners) );
        }

    }

    /**
     * Delivers the queued events in the order they were added. An exception from any listener
     * stops the remaining deliveries and reaches afterCompletion, which logs it.
     */
    void fireEvents(Transaction txn) {
        List events = removeEvents(txn);
        for (Iterator itr = events.iterator(); itr.hasNext();) {
            TxnEvents txnEvents = (TxnEvents) itr.next();

            if (logger.isDebugEnabled()) logger.debug("Fire event.  Type: " + txnEvents.getEvent().getType());

            fireEvents(txnEvents.getEvent(), txnEvents.getListeners());
        }
    }


    /**
     * Calls the listeners in array order, on the calling thread.
     */
    private void fireEvents(ODCSChangeEvent event, ODCSChangedListener[] listeners) {
        for (int i = 0; i < listeners.length; i++) {
            listeners[i].odcsChanged(event);
        }
    }


    /**
     * Removing the entry, rather than reading it, means each transaction's events are delivered or
     * discarded at most once; it returns null if nothing was queued.
     */
    List removeEvents(Transaction txn) {
        synchronized (txnMap) {
            return (List) txnMap.remove(txn);
        }
    }


    private class TransactionListener extends AbstractSynchronization {

        private final Transaction txn;

        TransactionListener(Transaction txn) {
            this.txn = txn;
        }

        /**
         * On commit, the thread's context class loader is switched to this class's loader while
         * events fire and restored in finally; cl stays null on other paths, so no restore happens
         * there. No exception leaves this method.
         */
        public void afterCompletion(int status) {

            ClassLoader cl = null;
            try {
                if (status == Status.STATUS_COMMITTED) {
                    if (logger.isDebugEnabled()) logger.debug("TransactionListener, afterCompletion STATUS_COMMITTED.");

                    cl = Thread.currentThread().getContextClassLoader();
                    Thread.currentThread().setContextClassLoader(this.getClass().getClassLoader());
                    fireEvents(txn);
                } else {

                    if (logger.isDebugEnabled()) logger.debug("TransactionListener, afterCompletion / removeEvents.");

                    removeEvents(txn);
                }
            }
            catch (Exception x) {
                logger.fatal("an exception occured in a transaction callback", x);
            }
            finally {
                if (cl != null) Thread.currentThread().setContextClassLoader(cl);
            }
        }
    }


    private class TxnEvents {
        private final ODCSChangeEvent event;
        private final ODCSChangedListener[] listeners;
        public TxnEvents(ODCSChangeEvent event, ODCSChangedListener[] listeners) {
            this.event     = event;
            this.listeners = listeners;
        }
        public ODCSChangeEvent getEvent() {
            return this.event;
        }
        public ODCSChangedListener[] getListeners() {
            return this.listeners;
        }
    }
}
