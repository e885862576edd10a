package com.ralnoro.solutions.j2ee.transaction;

import java.util.Random;

import javax.transaction.Status;
import javax.transaction.Transaction;

import org.apache.log4j.Logger;

/**
 * Provides an <i>correlatable</i> identifier within the scope of a transaction.
 * Once set, it stays until the end of the transaction.
 */
public final class TransactionLog
{
    // ==== variables ========================================================

    static final Logger logger =
            Logger.getLogger(TransactionLog.class);

    /**
     * Replicated (true) and usable outside a transaction (false); each transaction gets a new id
     * the first time it is read.
     */
    static final TransactionLocal ID = new TransactionLocal(
        TransactionLog.class.getName(), true, false)
    {
        final String prefix;

        // a random prefix makes collisions with another server's ids unlikely
        {
            String s = Integer.toHexString(new Random().nextInt());
            // Keeps at most four hex digits of a random int, e.g. "7f3a" from "7f3a91c2"; a short
            // result such as "1f" is kept whole.
            prefix = s.substring(0, Math.min(4, s.length()));
        }
        
        // Guarded by this: the counter is per process, so the prefix tells servers apart.
        int lastId = 0;

        protected Object initialValue()
        {
            int id;
            synchronized (this)
            {
                id = ++lastId;
            }

            // The leading space is part of the returned id; the listener gets the id without it.
            String s = " "+prefix+'-'+id;

            // only need to register a listener if the infrastructure likes logging..
            if (TransactionLog.logger.isInfoEnabled())
                new TransactionLog.TransactionListener(s.substring(1)).register();

            return s;
        }
        
        // Outside a transaction this returns "" instead of creating an id.
        public Object get() {
        	Transaction t = TransactionUtil.getTransaction();
        	if (t==null)
        	{
        		return "";
        	}
        	else {
                return get(t);        		
        	}
        }
    };

    // ==== operations =======================================================

    /** Returns an identifier unique within a transaction. */
    public static String getId()
    {
        try
        {
            // Any failure, including a missing transaction manager, yields "" so that logging
            // never throws.
            return (String) ID.get();
        }
        catch (Exception x)
        {
            return "";
        }
    }

    // ==== inner classes ====================================================

    /** Used to listen to the COMMITTED and ROLLEDBACK */
    private static class TransactionListener extends AbstractSynchronization
    {
        private final String id;

        TransactionListener(String id)
        {
            this.id = id;
        }

        public void afterCompletion(int status)
        {
            // Other final statuses are not logged.
            if (status == Status.STATUS_COMMITTED)
                logger.info(id+" COMMITTED");
            else if (status == Status.STATUS_ROLLEDBACK)
                logger.info(id+" ROLLEDBACK");
        }
    }
}
