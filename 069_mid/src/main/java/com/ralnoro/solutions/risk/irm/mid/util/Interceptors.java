/*
 * Wraps each session service call. It logs entry and exit, runs the call inside a transaction of
 * the session's persistence manager, retries it after a database deadlock, and passes any other
 * failure to the server's handler. In privateInvoke a loop begins a transaction, runs the
 * PrivateInvoker and commits. On failure it either rolls back and loops, or hands the failure over
 * and rethrows it. toCanonicalThrowable turns library exceptions into ServerException for remote
 * clients.
 */
package com.ralnoro.solutions.risk.irm.mid.util;

import com.ralnoro.solutions.risk.irm.mid.Server;
import com.ralnoro.solutions.risk.irm.mid.ServerInterface;
import com.ralnoro.solutions.risk.irm.mid.SessionImpl;
import com.ralnoro.solutions.risk.irm.mid.api.ServerException;
import com.ralnoro.solutions.risk.irm.mid.db.PersistenceManager;

import java.sql.SQLException;

/**
 * Wraps a service call of a session: method logging, the database transaction of the session, the
 * retry after a deadlock, and the handling of failures by the server.
 */
public final class Interceptors
{
    /**
     * The call itself, run inside the interceptor.
     */
    public interface PrivateInvoker
    {
        Object privateInvoke() throws Throwable;
    }

    private Interceptors()
    {
    }

    public static Object privateInvoke(Server server, SessionImpl session, SessionImpl oldSession,
            String className, String methodName, PrivateInvoker invoker, Object[] args) throws Throwable
    {
        // Same as the full form, with a database transaction.
        return privateInvoke(server, session, oldSession, className, methodName, invoker, args, false);
    }

    /**
     * Runs the invoker in a transaction of the session's persistence manager (none when noDBTnx is
     * set or the session has no manager). A deadlock of the outermost call is retried as often as
     * the server allows; other failures go to the server's handler, which rethrows them.
     */
    public static Object privateInvoke(Server server, SessionImpl session, SessionImpl oldSession,
            String className, String methodName, PrivateInvoker invoker, Object[] args, boolean noDBTnx)
            throws Throwable
    {
        ServerInterface realServer = server.getRealServer();
        // Retries left for this call; with 2 the invoker runs up to three times.
        int retries = server.getRetryAfterDeadlock();
        // Taken once, so the logged time covers all attempts and the sleeps between them.
        long clockBefore = System.currentTimeMillis();
        session.logMethodEntry(className, methodName, args);
        try
        {
            while (true)
            {
                // Looked up again on each attempt, and each attempt begins its own transaction.
                PersistenceManager pm = noDBTnx ? null : session.getPersistenceManager();
                if (pm != null)
                {
                    pm.beginTransaction();
                }
                // Read after beginTransaction, and a call without a manager counts as outermost. A
                // nested call is never retried: its failure is rethrown up to the enclosing call.
                boolean isOuterMost = pm == null || pm.isInOuterMostTxn();
                try
                {
                    Object result = invoker.privateInvoke();
                    if (pm != null)
                    {
                        pm.commit();
                    }
                    return result;
                }
                catch (Throwable t)
                {
                    // Retries only when this is the outermost transaction, retries remain, and the
                    // SQL exception that findJdbcSqlException picks from t carries a deadlock
                    // state.
                    if (isOuterMost && retries > 0 && isDeadlock(realServer.findJdbcSqlException(t)))
                    {
                        retries--;
                        if (pm != null)
                        {
                            // Rolls back this attempt's work before waiting and starting over.
                            pm.forceRollback(false);
                        }
                        Thread.sleep(server.getRetryAfterDeadlockDelay());
                        continue;
                    }
                    // The handler gets the manager and the outermost flag; t is rethrown
                    // afterwards in case the handler returns normally.
                    realServer.handleThrowableFromInvoke(t, pm, isOuterMost, methodName);
                    throw t;
                }
            }
        }
        finally
        {
            // Runs on every exit, whether the call succeeds or fails.
            session.logMethodExit(className, methodName, clockBefore);
        }
    }

    private static boolean isDeadlock(Throwable t)
    {
        if (!(t instanceof SQLException))
        {
            return false;
        }
        String state = ((SQLException) t).getSQLState();
        // A null SQL state matches neither constant, so it counts as no deadlock.
        return Server.DB2_ASTER_DEADLOCK_SQL_STATE.equals(state) || Server.ORACLE_DEADLOCK_SQL_STATE.equals(state);
    }

    /**
     * A failure that a remote client can rebuild: the JDK's and the product's own throwables stay
     * as they are; any other (a library's) becomes a ServerException with its text and trace.
     */
    public static Throwable toCanonicalThrowable(Throwable throwable)
    {
        String name = throwable.getClass().getName();
        // Classes under java., javax. or the product's own packages pass unchanged; an exception
        // from org.hibernate, for example, is converted.
        if (name.startsWith("java.") || name.startsWith("javax.") || name.startsWith("com.ralnoro.solutions."))
        {
            return throwable;
        }
        ServerException canonical = new ServerException(throwable.toString());
        // Only the text and the stack trace carry over; the original object is not kept.
        canonical.setStackTrace(throwable.getStackTrace());
        return canonical;
    }
}
