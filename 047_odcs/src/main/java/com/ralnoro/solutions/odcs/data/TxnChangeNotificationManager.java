/*
 * Holds ODCS change events raised inside a JTA transaction until that transaction commits, or
 * delivers them at once when no transaction is in effect. The single shared instance maps each
 * Transaction to a list of queued event/listener pairs. The first event queued for a transaction
 * also registers an EventHandler with that transaction's TransactionListener. When the handler
 * sees a committed status it takes the list out of the map and calls every listener. On any other
 * status it discards the list unsent.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.j2ee.transaction.TransactionUtil;
import com.ralnoro.solutions.odcs.client.event.ODCSChangeEvent;
import com.ralnoro.solutions.odcs.client.event.ODCSChangedListener;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.WeakHashMap;

import javax.transaction.Transaction;

import org.apache.log4j.Logger;

final public class TxnChangeNotificationManager {
    static final Logger logger = Logger.getLogger(TxnChangeNotificationManager.class);

    private static final TxnChangeNotificationManager singleton = new TxnChangeNotificationManager();

    public static TxnChangeNotificationManager getInstance() {
        return singleton;
    }

    //pending events per transaction
    private final WeakHashMap txnMap = new WeakHashMap();

    private TxnChangeNotificationManager() {
    }

    class EventHandler implements TxnEventHandler {
        /**
         * Any status except STATUS_COMMITTED, such as a rollback, removes the queued events
         * without delivering any of them.
         */
        public void handleEvent(Transaction txn, int status) {
            if (status == javax.transaction.Status.STATUS_COMMITTED) {
                if(logger.isDebugEnabled()) logger.debug("EventHandler fireEvents("+txn+")");
                fireEvents(txn);
            } else {
                if(logger.isDebugEnabled()) logger.debug("EventHandler removeEvents("+txn+")");
                removeEvents(txn);
            }
        }
    }

    public void fireEvent(ODCSChangeEvent e, ODCSChangedListener[] listeners) {
        Transaction txn = TransactionUtil.getTransaction();

        //if there is no transaction in effect, just fire the events now
        if (txn == null) {
            if(logger.isDebugEnabled()) logger.debug("There is no transaction in effect. Fire event now. Event info: "+e);
            fireEvents(e, listeners);
            return;
        }
        synchronized (txnMap) {
            List events = (List)txnMap.get(txn);
            //if there are no events for this txn yet, set up a listener
            if (events == null) {
                TransactionListener.getListener(txn).
                    addEventHandler(new EventHandler());
                events = new LinkedList();
                txnMap.put(txn,events);
                if(logger.isDebugEnabled()) logger.debug("Adding events to Transaction Map.");
            }

            // Appending to a LinkedList keeps delivery in call order: events e1, e2, e3 queued in
            // one transaction reach listeners as e1, e2, e3 after commit.
            events.add(new TxnEvents(e, listeners));
        }

    }

    /**
     * The list is removed under the lock first and listeners then run outside it, so listener code
     * never executes while holding txnMap.
     */
    void fireEvents(Transaction txn) {
        List events = removeEvents(txn);
        Iterator it = events.iterator();
        while (it.hasNext()) {
            TxnEvents event = (TxnEvents)it.next();
            if (logger.isDebugEnabled()) logger.debug("Fire event.  Type: "+event.getEvent().getType());
            fireEvents(event.getEvent(), event.getListeners());
        }
    }

    /**
     * Listeners run synchronously in array order; one that throws stops delivery to those after
     * it.
     */
    private void fireEvents(ODCSChangeEvent event, ODCSChangedListener[] listeners) {
        for (int i = 0; i < listeners.length; i ++)
            listeners[i].odcsChanged(event);
    }

    /**
     * Returns the removed list, or null when nothing was queued for the transaction.
     */
    List removeEvents(Transaction txn) {
        synchronized (txnMap) {
            return (List)txnMap.remove(txn);
        }
    }

    /**
     * Keeps the caller's listener array by reference, pairing it with its event until commit.
     */
    private class TxnEvents {
        private final ODCSChangeEvent event;
        private final ODCSChangedListener[] listeners;
        public TxnEvents(ODCSChangeEvent event, ODCSChangedListener[] listeners) {
            this.event=event;
            this.listeners=listeners;
        }
        public ODCSChangeEvent getEvent() {
            return event;
        }
        public ODCSChangedListener[] getListeners() {
            return listeners;
        }
    }
}
