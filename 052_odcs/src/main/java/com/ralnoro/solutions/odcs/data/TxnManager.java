/*
 * Buffers database change events per JTA transaction and per event factory, and fires them only
 * after that transaction commits; with no transaction present, fireEvent hands the event to its
 * factory at once. txnMap maps each transaction to a map from factory to its buffered events, and
 * each access to txnMap holds its lock. The first event of a transaction registers a
 * synchronization whose afterCompletion fires the buffered events on commit and discards them
 * otherwise. The hasChangesPending methods tell callers whether the current transaction already
 * holds events, optionally for given factories or a given entity id.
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

    /**
     * The class is loaded by name once and cached in loadedClass before the logger is created.
     */
    final static Logger logger = Logger.getLogger(
        TxnManager.loadedClass == null ?
        TxnManager.loadedClass = classForName("com.ralnoro.solutions.odcs.data.TxnManager") :
        TxnManager.loadedClass);

    private static final TxnManager singleton = new TxnManager();

    public static TxnManager getInstance () {
        return singleton;
    }

    /**
     * Weak keys let a transaction's entry be dropped once nothing else refers to the transaction
     * object.
     */
    private final WeakHashMap txnMap = new WeakHashMap();

    private TxnManager () {
    }
    
    void fireEvent (DBEvent evt, EventFactory factory) {
        Transaction txn = TransactionUtil.getTransaction();
        if (txn == null) {
            factory.fireEvents(Collections.singletonList(evt));
        } else {
            HashMap map;

            // the listener is registered and the event map created
            // together under the lock on txnMap
            synchronized (txnMap) {
                map = (HashMap)txnMap.get(txn);
                // First event in this transaction: register the completion callback and create its
                // map.
                if (map == null) {
                    new TransactionListener(txn).register(txn);
                    txnMap.put(txn, map = new HashMap());
                }
            }

            // Events are grouped by factory and kept in arrival order within each group.
            TxnEvents txnEvts = (TxnEvents)map.get(factory);
            if (txnEvts == null) {
                map.put(factory, txnEvts = new TxnEvents());
            }
            txnEvts.add(evt);
        }
    }

    void fireEvents (Transaction txn) {
        // The entry is taken out of txnMap before firing, and each factory then receives its whole
        // list in one fireEvents call.
        HashMap map = removeEvents(txn);
        for (Iterator it = map.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry me = (Map.Entry)it.next();
            ((EventFactory)me.getKey()).fireEvents
                (((TxnEvents)me.getValue()).getEvents());
        }
    }

    HashMap removeEvents (Transaction txn) {
        synchronized (txnMap) {
            return (HashMap)txnMap.remove(txn);
        }
    }

    boolean hasChangesPending (EventFactory eFactory) {
        return hasChangesPending(new EventFactory[] { eFactory });
    }

    boolean hasChangesPending (EventFactory eFactory, HasId client) {
        return hasChangesPending(new EventFactory[] { eFactory }, client);
    }

    public boolean hasChangesPending (EventFactory[] eFactories) {
        return hasChangesPending(eFactories, null);
    }

    public boolean hasChangesPending
        (EventFactory[] eFactories, HasId client)
    {
        HashMap map;
        // No transaction, or no events buffered yet in it, means nothing is pending.
        if ((map = getTxnEvents()) == null) {
            return false;
        }
        for (int i = 0; i < eFactories.length; ++i) {
            TxnEvents evts =
                (TxnEvents)map.get(eFactories[i]);
            // A null client matches any buffered events for the factory; otherwise the client's id
            // must be among the buffered entities.
            if (evts != null &&
                (client == null || evts.containsEntity(client)))
            {
                return true;
            }
        }
        return false;
    }

    private HashMap getTxnEvents () {
        Transaction txn = TransactionUtil.getTransaction();
        if (txn == null) {
            return null;
        }
        synchronized (txnMap) {
            return (HashMap)txnMap.get(txn);
        }
    }

    /**
     * True once any event has been buffered in the current transaction.
     */
    public boolean hasChangesPending () {
        return getTxnEvents() != null;
    }

    private class TxnEvents {
        private final ArrayList eventList = new ArrayList();
        /**
         * Ids of the HasId entities seen in this factory's events; entities without ids are not
         * tracked, and containsEntity compares by id only.
         */
        private final TreeSet entityKeys = new TreeSet();
        void add (DBEvent evt) {
            eventList.add(evt);
            for (Iterator it = evt.getEntities().iterator();
                it.hasNext(); )
            {
                Object e = it.next();
                if (e instanceof HasId) {
                    entityKeys.add(new Integer(((HasId)e).getId()));
                }
            }
        }
        boolean containsEntity (HasId o) {
            return entityKeys.contains(new Integer(o.getId()));
        }
        ArrayList getEvents () {
            return eventList;
        }
    }

	private class TransactionListener extends AbstractSynchronization {
		private final Transaction txn;
		TransactionListener(Transaction txn) {
			this.txn = txn;
		}
		public void afterCompletion(int status) {
            ClassLoader loader = null;
			try {
				if (status == Status.STATUS_COMMITTED) {
                    // fire the events with this class's loader as the
                    // context class loader, restored afterwards
                    loader = Thread.currentThread().getContextClassLoader();
                    Thread.currentThread().setContextClassLoader(
                        getClass().getClassLoader());
					fireEvents(txn);
				} else {
					// Rolled back or otherwise not committed: the buffered events are dropped
					// unfired.
					removeEvents(txn);
				}
			} catch (Exception arg) {
                // Exceptions are logged at fatal level and not rethrown from the callback.
                logger.fatal(
                    "an exception occured in a transaction callback", arg);
			} finally {
                if (loader != null) {
                    Thread.currentThread().setContextClassLoader(loader);
                }
            }
		}
	}

	static Class loadedClass;
    /**
     * Converts a missing class into NoClassDefFoundError carrying the same message.
     */
    static Class classForName (String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException cnfx) {
            throw new NoClassDefFoundError(cnfx.getMessage());
        }
    }
}
