package com.ralnoro.solutions.j2ee.transaction;

import com.ralnoro.solutions.SASSolutionsRuntimeException;
import com.ralnoro.solutions.framework.config.locator.LookupException;
import com.ralnoro.solutions.j2ee.naming.JNDISupport;
import com.ralnoro.solutions.j2ee.util.JBossHelper;
import com.ralnoro.solutions.j2ee.util.WebLogicHelper;
import com.ralnoro.solutions.j2ee.util.WebSphereHelper;

import javax.transaction.HeuristicMixedException;
import javax.transaction.HeuristicRollbackException;
import javax.transaction.NotSupportedException;
import javax.transaction.RollbackException;
import javax.transaction.SystemException;
import javax.transaction.Transaction;
import javax.transaction.TransactionManager;
import javax.transaction.UserTransaction;

import org.apache.log4j.Logger;

public final class TransactionUtil
{
    private static final Logger logger =
            Logger.getLogger(TransactionUtil.class);

	/**
	 * Returns the current Transaction associated with the calling thread.  Returns {@code null}
	 * if there there is no transaction.
	 * @throws IllegalStateException failure communicating with the inner workings of the app server
	 */
	public static Transaction getTransaction()
            throws IllegalStateException
    {
		TransactionManager mgr = getTransactionManager();
		try
        {
			// getTransactionManager never returns null here unless a helper does, so this only
			// guards against a helper returning null.
			if (mgr==null)
                return null;

			return mgr.getTransaction();
		}
		catch (SystemException e)
        {
		    String msg = "can't get current transaction";
            IllegalStateException x = new IllegalStateException(msg);
			x.initCause(e);
            logger.error(msg, x);
			throw x;
		}
	}


	/**
	 * Returns the container's {@link TransactionManager}, using the one cached at class
	 * initialization if it was available.
	 * @throws IllegalStateException failure communicating with the inner workings of the app server
	 */
	public static TransactionManager getTransactionManager() throws IllegalStateException
    {
		// The cached manager is used if class initialization found one; otherwise the helpers are
		// asked again on every call.
		if (LazyTxnMgr.txnMgr!=null)
			return LazyTxnMgr.txnMgr;
		
		return getTransactionManagerViaJNDI();
	}

	/**
	 * Returns the container's {@link TransactionManager} via the container-specific helper.
	 * Throws {@link SASSolutionsRuntimeException} if the container is not supported.
	 */
	static TransactionManager getTransactionManagerViaJNDI()
    {
        if (WebLogicHelper.isWebLogic())
            return WebLogicHelper.getTransactionManager();
        else if (WebSphereHelper.isWebSphere())
            return WebSphereHelper.getTransactionManager();
        else if (JBossHelper.isJBoss())
            return JBossHelper.getTransactionManager();
        else
            throw new SASSolutionsRuntimeException("hmm, this isn't WebLogic or WebSphere");
	}

    public static UserTransaction getUserTransaction() {
        try {
            // Only the standard java:comp/UserTransaction name is looked up, in the environment
            // chosen for that name.
            return (UserTransaction)new JNDISupport().lookup("java:comp/UserTransaction");
        }
        catch (LookupException x) {
            logger.error("can't find the UserTransaction", x);
            // Returning null makes execute() return false without running the client.
            return null;
        }
    }
	
    /**
     * Executes clientTransaction inside of a JTA transaction.  <em>clientTransaction</em> must be non-null.
     * An attempt to create and begin a {@link UserTransaction} will be made.  In the case of failure, no
     * other methods of <em>clientTransaction</em> will be called and the method will return false.  In the
     * case of success, <em>clientTransaction</em>'s {@link ClientTransaction#run()} method will be called.
     * Then, if the method throws an exception or if there are container-level failures, the transaction
     * will be roll backed up.  For clients that override {@link ClientTransaction#onRollback()}, that
     * method will be called.
     *
     * @param clientTransaction The transaction to execute.
     */
    public static boolean execute(ClientTransaction clientTransaction) {
        return execute(clientTransaction, -1);
    }
        
    /**
     * Executes clientTransaction inside of a JTA transaction.  <em>clientTransaction</em> must be non-null,
     * and <em>timeout</em>, if positive, defines the timeout in seconds that the transaction will begin on.
     * An attempt to create and begin a {@link UserTransaction} will be made.  In the case of failure, no
     * other methods of <em>clientTransaction</em> will be called and the method will return false.  In the
     * case of success, <em>clientTransaction</em>'s {@link ClientTransaction#run()} method will be called.
     * Then, if the method throws an exception or if there are container-level failures, the transaction
     * will be roll backed up.  For clients that override {@link ClientTransaction#onRollback()}, that
     * method will be called.
     *
     * @param clientTransaction The transaction to execute.
     * @param timeout If <= 0, the default container timeout will be used.  For greater than zero
     * this is the number of seconds for the timeout.
     */
    public static boolean execute(ClientTransaction clientTransaction, int timeout) {
        if (clientTransaction==null) {
            String msg =
                "ClientTransaction is null.  A non-null ClientTransaction argument is required.";
            throw new IllegalArgumentException(msg);
        }
        
        UserTransaction txn = getUserTransaction();
        if (txn==null)
            return false;
        
        // timeout <= 0 keeps the container default.
        if (timeout > 0) {
            try {
                txn.setTransactionTimeout(timeout);
            }
            catch (SystemException ex) {
                txn = null;
                return false;
            }
        }

        Throwable error;
        try {
            txn.begin();
            error = null;
        }
        catch (NotSupportedException ex) {
            txn = null;
            return false;
        }
        catch (SystemException ex) {
            txn = null;
            return false;
        }
        
        // Throwable is caught, so even Errors from run() lead to rollback rather than propagating.
        try {
            clientTransaction.run();
        }
        catch (Throwable t) {
            error = t;
        }
        
        if (error==null) {
        
            try {
                txn.commit();
                return true;
            }
            catch (HeuristicMixedException ex) {
                error = ex;
            }
            catch (SystemException ex) {
                error = ex;
            }
            catch (RollbackException ex) {
                error = ex;
            }
            catch (HeuristicRollbackException ex) {
                error = ex;
            }
        }
        
        // Covers both a failure in run() and a failed commit. A rollback after a failed commit may
        // itself fail, and that failure is only logged.
        if (error!=null) {
            try {
                logger.error("Error executing client transaction.", error);
                // A RollbackException from commit means the container has already rolled back.
                if (!(error instanceof RollbackException))
                    txn.rollback();
                // onRollback runs only if the transaction was rolled back; a RuntimeException from
                // rollback or onRollback is not caught here.
                clientTransaction.onRollback();
            }
            catch (SystemException ex) {
                logger.error("Error rolling back client transaction.", ex);
            }
        }
        
        // Every path that does not commit returns false.
        return false;
    }

    // ==== inner classes ====================================================

	private static final class LazyTxnMgr
	{
		static final TransactionManager txnMgr;

		static
		{
			TransactionManager tm = null;
			try
            {
				// Initialization must not fail on an unsupported container, so the exception is
				// swallowed and txnMgr stays null.
				tm = getTransactionManagerViaJNDI();
			}
			catch (Exception x)
            {
				// lets figure it out later...
			}
			txnMgr = tm;
		}
	}
}
