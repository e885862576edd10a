/*
 * Holds database change events raised within a JTA transaction, grouped by the EventFactory that
 * raised them, and passes each factory its whole list once the transaction commits. With no active
 * transaction, fireEvent hands the single event straight to its factory. The first event in a
 * transaction registers a TransactionListener for it. That listener fires the events on commit and
 * drops them on any other outcome. The same per-transaction state also answers whether the current
 * transaction has pending changes, optionally narrowed to one entity id.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.j2ee.transaction.AbstractSynchronization;
import com.ralnoro.solutions.j2ee.transaction.TransactionUtil;
import com.ralnoro.solutions.odcs.client.HasId;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeSet;
import java.util.WeakHashMap;

import javax.transaction.Status;
import javax.transaction.Transaction;

import org.apache.log4j.Logger;

public final class TxnManager {

    static final Logger logger = Logger.getLogger(TxnManager.class);


    private static final TxnManager singleton = new TxnManager();

    public static TxnManager getInstance() {
        return singleton;
    }


    /**
     * Maps each transaction to a HashMap from EventFactory to TxnEvents; the outer map is accessed
     * under its own lock.
     */
    private final WeakHashMap txnMap = new WeakHashMap();


    private TxnManager() {}


    void fireEvent(DBEvent e, EventFactory factory) {

        Transaction txn = TransactionUtil.getTransaction();

        if (txn == null) {
            factory.fireEvents( Collections.singletonList(e) );
            return;
        }

        HashMap map;
        synchronized (txnMap) {
            map = (HashMap) txnMap.get(txn);
            if (map == null) {
                (new TransactionListener(txn)).register(txn);
                map = new HashMap();
                txnMap.put(txn, map);
            }
        }

        // One TxnEvents exists for each factory within a transaction, so at commit each factory
        // receives all of its events as one list, in arrival order.
        TxnEvents txnEvents = (TxnEvents) map.get(factory);
        if (txnEvents == null) {
            txnEvents = new TxnEvents();
            map.put(factory, txnEvents);
        }
        txnEvents.add(e);
    }


    /**
     * Iterates over a HashMap, so the order in which factories fire is unspecified. An exception
     * from one factory skips the rest and is logged by afterCompletion.
     */
    void fireEvents(Transaction txn) {

        HashMap map = removeEvents(txn);

        Iterator itr = map.entrySet().iterator();
        while (itr.hasNext()) {
            Map.Entry e = (Map.Entry) itr.next();
            EventFactory factory = (EventFactory) e.getKey();
            TxnEvents txnEvents = (TxnEvents) e.getValue();
            factory.fireEvents(txnEvents.getEvents());
        }
    }


    HashMap removeEvents(Transaction txn) {
        synchronized (txnMap) {
            return (HashMap) txnMap.remove(txn);
        }
    }


    boolean hasChangesPending(EventFactory factory) {
        return hasChangesPending(new EventFactory[] { factory });
    }


    boolean hasChangesPending(EventFactory factory, HasId id) {
        return hasChangesPending(new EventFactory[] { factory }, id);
    }


    public boolean hasChangesPending(EventFactory[] factories) {
        return hasChangesPending(factories, null);
    }


    /**
     * Returns true if any listed factory has queued events in the current transaction. When id is
     * given, one of those events must also have carried a HasId entity with that id, so id 42
     * matches only events whose entities include one with getId() 42. With no transaction it
     * returns false.
     */
    public boolean hasChangesPending(EventFactory[] factories, HasId id) {

        HashMap map = getTxnEvents();
        if (map == null) return false;

        for (int i=0; i < factories.length; i++) {
            TxnEvents txnEvents = (TxnEvents) map.get(factories[i]);
            if (txnEvents != null && (id == null || txnEvents.containsEntity(id))) {
                return true;
            }
        }

        return false;
    }


    private HashMap getTxnEvents() {
        Transaction txn = TransactionUtil.getTransaction();
        if (txn == null) return null;

        HashMap map;
        synchronized (txnMap) {
            map = (HashMap) txnMap.get(txn);
        }
        return map;
    }


    /**
     * True as soon as one event has been queued in the current transaction, whatever the factory.
     */
    public boolean hasChangesPending() {
        return (getTxnEvents() != null);
    }


    private class TransactionListener extends AbstractSynchronization {

        private final Transaction txn;

        TransactionListener(Transaction txn) {
            this.txn = txn;
        }

        /**
         * Same completion handling as TxnChangeNotificationManager: the context class loader is
         * swapped only for the commit path and restored in finally, and exceptions are logged and
         * never rethrown.
         */
        public void afterCompletion(int status) {

            ClassLoader cl = null;
            try {

                if (status == Status.STATUS_COMMITTED) {

                    cl = Thread.currentThread().getContextClassLoader();
                    Thread.currentThread().setContextClassLoader(this.getClass().getClassLoader());

                    fireEvents(txn);

                } else {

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

        private final ArrayList eventList = new ArrayList();
        private final TreeSet entityKeys = new TreeSet();

        /**
         * Keeps the event and records the ids of its HasId entities; entities without HasId are
         * still fired, but containsEntity never reports them.
         */
        void add(DBEvent e) {
            eventList.add(e);

            for (Iterator iter = e.getEntities().iterator(); iter.hasNext();) {
                Object entity = iter.next();
                if (entity instanceof HasId) {
                    entityKeys.add( new Integer( ((HasId)entity).getId() ));
                }
            }
        }

        boolean containsEntity(HasId id) {
            return entityKeys.contains(new Integer(id.getId()));
        }

        ArrayList getEvents() {
            return eventList;
        }
    }

}
