/*
 * Keeps one TransactionListener per JTA transaction, registered with the transaction when it is
 * first requested. Handlers added to it run once, in the order added, after the transaction
 * completes. Afterwards the transaction's entry is dropped from the shared map.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.j2ee.transaction.AbstractSynchronization;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

import javax.transaction.Status;
import javax.transaction.Transaction;

import org.apache.log4j.Logger;

public class TransactionListener extends AbstractSynchronization
{
    static final Logger logger = Logger.getLogger( TransactionListener.class );

	/**
	 * Weak keys let a finished transaction be garbage-collected even if its entry was never
	 * removed. All access is synchronized on the map itself.
	 */
	static final WeakHashMap txnMap = new WeakHashMap();

	/**
	 * Lookup and creation happen under the lock. register runs outside it and only in the thread
	 * that created the listener, so a transaction is registered once.
	 */
	public static TransactionListener getListener( Transaction txn )
	{
		TransactionListener listener = null;
		TransactionListener newListener = null;

		synchronized ( txnMap ) {
			listener = (TransactionListener)txnMap.get(txn);
			if ( listener == null ) {
				newListener = listener = new TransactionListener(txn);
				txnMap.put( txn, listener );
			}
		}

		if ( newListener != null)
		    newListener.register(txn);

		return listener;
	}

	/**
	 * Held weakly so the listener does not keep its transaction reachable. get() returns null once
	 * it has been collected.
	 */
	private WeakReference txn;
	private ConcurrentLinkedQueue evtHandlers;

	private TransactionListener( Transaction txn )
	{
		this.txn = new WeakReference(txn);
		evtHandlers = new ConcurrentLinkedQueue();
	}

	public void addEventHandler( TxnEventHandler evtHandler )
	{
		evtHandlers.add(evtHandler);
	}

	/**
	 * Each handler is removed before it runs, so it runs at most once. An exception from one
	 * handler skips the rest and is only logged. The finally block always removes the map entry.
	 */
	public void afterCompletion(int status)
	{
        try {

            if ( logger.isDebugEnabled() )
                logger.debug("afterCompletion(" + getStatus(status) + "):" + txn);

            Iterator evtHandlerIter = evtHandlers.iterator();
            while ( evtHandlerIter.hasNext() )
            {
                TxnEventHandler evtHandler = (TxnEventHandler)evtHandlerIter.next();
                evtHandlerIter.remove();
                evtHandler.handleEvent( (Transaction)txn.get(), status );
            }

        } catch ( Exception x ) {
            logger.fatal( "Exception occured in a transaction callback", x );
        } finally {
            synchronized ( txnMap ) {
                txnMap.remove( (Transaction)txn.get() );
            }
        }
	}    
    
    /**
     * Turns a javax.transaction.Status code into a readable name for logging; unrecognized codes
     * give "Status.STATUS_UNKNOWN".
     */
    public static String getStatus( int status )
    {
        String statusText;
        switch ( status ) {
            case Status.STATUS_ACTIVE:
                statusText = "Status.STATUS_ACTIVE";
                break;
            case Status.STATUS_MARKED_ROLLBACK:
                statusText = "Status.STATUS_MARKED_ROLLBACK";
                break;
            case Status.STATUS_PREPARED:
                statusText = "Status.STATUS_PREPARED";
                break;
            case Status.STATUS_COMMITTED:
                statusText = "Status.STATUS_COMMITTED";
                break;
            case Status.STATUS_ROLLEDBACK:
                statusText = "Status.STATUS_ROLLEDBACK";
                break;
            case Status.STATUS_NO_TRANSACTION:
                statusText = "Status.STATUS_NO_TRANSACTION";
                break;
            case Status.STATUS_PREPARING:
                statusText = "Status.STATUS_PREPARING";
                break;
            case Status.STATUS_COMMITTING:
                statusText = "Status.STATUS_COMMITTING";
                break;
            case Status.STATUS_ROLLING_BACK:
                statusText = "Status.STATUS_ROLLING_BACK";
                break;
            default:
                statusText = "Status.STATUS_UNKNOWN";
                break;
        }
        return statusText;
    }

}
