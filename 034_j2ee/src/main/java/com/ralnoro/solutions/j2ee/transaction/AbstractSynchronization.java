package com.ralnoro.solutions.j2ee.transaction;

import com.ralnoro.solutions.SASSolutionsRuntimeException;

import javax.transaction.RollbackException;
import javax.transaction.Synchronization;
import javax.transaction.SystemException;
import javax.transaction.Transaction;

/**
 * Offers a bit of convenience when using transaction {@link Synchronization} listeners.
 */
public abstract class AbstractSynchronization implements Synchronization
{
    /** Register with the current transaction if there is one. */
    public void register()
    {
        // With no current transaction, nothing is registered.
        register(TransactionUtil.getTransaction());
    }

    /** Register on the specified transaction iff the transaction is non-null. */
    public void register(Transaction txn)
    {
        if (txn==null)
            return;

        try
        {
            txn.registerSynchronization(this);
        }
        catch (SystemException x)
        {
            // Every registration failure is turned into an unchecked exception, so callers need no
            // throws clause.
            throw new SASSolutionsRuntimeException(x);
        }
        catch (RollbackException x)
        {
            throw new SASSolutionsRuntimeException(x);
        }
        catch (IllegalStateException x)
        {
            throw new SASSolutionsRuntimeException(x);
        }
    }

    /**
     * Empty defaults, so subclasses override only the callback they need.
     */
    public void beforeCompletion()
    {
    }

    public void afterCompletion(int status)
    {
    }
}
