/*
 * Collects database events raised inside a JTA transaction, grouped by the EventFactory that
 * publishes them, and hands each group to its factory when the transaction ends. With no
 * transaction in effect, fireEvent passes the single event straight to its factory. Otherwise the
 * shared instance's WeakHashMap maps the transaction to a HashMap from factory to TxnEvents, and
 * creating that map also registers an EventHandler for the transaction. A committed status sends
 * each group to factory.fireEvents, a rolled-back status sends it to factory.rollbackEvents, and
 * any other status drops it. The hasChangesPending methods query the current transaction's groups,
 * optionally for one entity id.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.j2ee.transaction.TransactionUtil;
import com.ralnoro.solutions.odcs.client.HasId;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.WeakHashMap;

import javax.transaction.Transaction;

import org.apache.log4j.Logger;

final public class TxnManager {
    static final Logger logger = Logger.getLogger(TxnManager.class);

    private static final TxnManager singleton = new TxnManager();

    public static TxnManager getInstance() {
        return singleton;
    }

    //pending events per transaction, grouped by factory
    private final WeakHashMap txnMap = new WeakHashMap();

    private TxnManager() {
    }

    /**
     * Returns the live per-factory map rather than a copy, or null when there is no transaction or
     * nothing has been queued yet; only the no-transaction case logs a warning.
     */
    public Map<EventFactory,TxnEvents> getPendingTxnEvents() {
        Map<EventFactory,TxnEvents> retval = null;

        Transaction txn = TransactionUtil.getTransaction();
        if(txn != null) {
            synchronized(txnMap) {
                retval = (Map<EventFactory,TxnEvents>)txnMap.get(txn);
            }
        } else {
            logger.warn("no transaction in effect, cannot retrieve pending events");
        }

        return retval;
    }

    class EventHandler implements TxnEventHandler {
        public void handleEvent(Transaction txn, int status) {
            if (status == javax.transaction.Status.STATUS_COMMITTED) {
                fireEvents(txn);
            } else if(status == javax.transaction.Status.STATUS_ROLLEDBACK) {
                rollbackEvents(txn);
            } else {
                removeEvents(txn);
            }
        }
    }

    public void fireEvent(DBEvent e, EventFactory factory) {
        Transaction txn = TransactionUtil.getTransaction();

        //if there is no transaction in effect, just fire the events now
        if (txn == null) {
            factory.fireEvents(Collections.singletonList(e));
            return;
        }

        Map events;
        synchronized (txnMap) {
            events = (Map)txnMap.get(txn);
            //if there are no events for this txn yet, set up a listener
            if (events == null) {
                TransactionListener.getListener(txn).
                    addEventHandler(new EventHandler());

                events = new HashMap();
                txnMap.put(txn, events);
            }
        }

        // Grouping by factory means each factory gets one call with all its events in the order
        // added. For example, A for F, B for G and C for F give F the list [A, C] and G the list
        // [B]. The order between factories follows HashMap iteration and is not defined.
        TxnEvents txnEvents = (TxnEvents)events.get(factory);
        if (txnEvents == null) {
            txnEvents = new TxnEvents();
            events.put(factory, txnEvents);
        }
        txnEvents.add(e);
    }

    void fireEvents(Transaction txn) {
        if (logger.isDebugEnabled())
            logger.debug("fireEvents(" + txn + ")");

        // The whole map leaves txnMap before any factory runs, so a second status callback for the
        // same transaction finds nothing to send.
        Map events = removeEvents(txn);
        Iterator it = events.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry)it.next();
            EventFactory factory = (EventFactory)entry.getKey();
            TxnEvents txnEvents = (TxnEvents)entry.getValue();
            factory.fireEvents(txnEvents.getEvents());
        }
    }

    Map removeEvents(Transaction txn) {
        synchronized (txnMap) {
            return (Map)txnMap.remove(txn);
        }
    }

    /**
     * Follows the same removal and iteration as fireEvents, but asks each factory to roll its
     * events back instead of publishing them.
     */
    void rollbackEvents(Transaction txn) {
        Map events = removeEvents(txn);
        Iterator it = events.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry)it.next();
            EventFactory factory = (EventFactory)entry.getKey();
            TxnEvents txnEvents = (TxnEvents)entry.getValue();
            factory.rollbackEvents(txnEvents.getEvents());
        }
    }

    /**
     * This overload and the next two wrap a single factory in a one-element array, or pass a null
     * id meaning any change.
     */
    boolean hasChangesPending(EventFactory factory) {
        return hasChangesPending(new EventFactory[] {factory});
    }

    boolean hasChangesPending(EventFactory factory, HasId id) {
        return hasChangesPending(new EventFactory[] {factory}, id);
    }

    public boolean hasChangesPending(EventFactory[] factories) {
        return hasChangesPending(factories, null);
    }

    /**
     * @param id If null, look for any change (for any entity). Otherwise look
     * for the given entity.
     */
    public boolean hasChangesPending(EventFactory[] factories, HasId id) {
        // Returns false when there is no transaction or no queued events. Otherwise the first
        // factory whose group passes the id test gives true. With factories {F, G} and id 7, a
        // missing F group is skipped, and G's recorded ids {3, 7} give true.
        Map events = getTxnEvents();
        if (events == null)
            return false;
        for (int i = 0; i < factories.length; i++) {
            TxnEvents txnEvents = (TxnEvents)events.get(factories[i]);
            if (txnEvents == null)
                continue;
            if (id == null || txnEvents.containsEntity(id))
                return true;
        }
        return false;
    }

    private Map getTxnEvents() {
        Transaction txn = TransactionUtil.getTransaction();
        if (txn == null)
            return null;
        synchronized (txnMap) {
            return (Map)txnMap.get(txn);
        }
    }

    /**
     * A transaction's map exists only after fireEvent has queued something for it, so true means
     * at least one event is pending.
     */
    public boolean hasChangesPending() {
        return getTxnEvents() != null;
    }

    /**
     * Keeps events in insertion order plus the sorted int ids of those entities that implement
     * HasId. Entities that do not implement HasId stay in the list but cannot be found by
     * containsEntity, and matching uses the id number alone.
     */
    class TxnEvents {
        private final List eventList = new ArrayList();
        private final Set entityKeys = new TreeSet();
        void add(DBEvent e) {
            eventList.add(e);
            Collection entities = e.getEntities();
            Iterator it = entities.iterator();
            while(it.hasNext()) {
                Object o = it.next();
                if(o instanceof HasId)
                    entityKeys.add(new Integer(((HasId)o).getId()));
            }
        }
        boolean containsEntity(HasId id) {
            return entityKeys.contains(new Integer(id.getId()));
        }
        List getEvents() {
            return eventList;
        }
    }
}
