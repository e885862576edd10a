/*
 * Checks TransactionUtil.execute against a recording UserTransaction bound in an in-memory JNDI.
 * Each test compares two traces: the transaction calls execute made, in order, and the client
 * callbacks it triggered. The transaction object is static and shared by all tests, so its trace
 * and failure flag are reset before each one, while the client trace lives in the test instance.
 */
package com.ralnoro.solutions.j2ee.transaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ralnoro.solutions.j2ee.naming.JNDISupport;

import javax.transaction.RollbackException;
import javax.transaction.Status;
import javax.transaction.UserTransaction;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class TransactionUtilTest
{
    /** The container's UserTransaction, recording what it is asked to do. */
    static class RecordingUserTransaction implements UserTransaction
    {
        /**
         * Each call appends its name and a space, so the order of calls can be compared as one
         * string.
         */
        final StringBuilder calls = new StringBuilder();
        /** The container rolls back at commit, which leaves the thread without a transaction. */
        boolean rolledBackAtCommit;

        public void begin() { calls.append("begin "); }
        public void commit() throws RollbackException
        {
            calls.append("commit ");
            if (rolledBackAtCommit)
                throw new RollbackException("rolled back at commit");
        }
        /**
         * When the container already rolled back, rollback throws and records nothing, so no
         * rollback appears in that test's trace.
         */
        public void rollback()
        {
            if (rolledBackAtCommit)
                throw new IllegalStateException("no transaction");
            calls.append("rollback ");
        }
        public void setRollbackOnly() { calls.append("rollbackOnly "); }
        /**
         * Always reports no transaction, whatever calls came before.
         */
        public int getStatus() { return Status.STATUS_NO_TRANSACTION; }
        public void setTransactionTimeout(int seconds) { calls.append("timeout ").append(seconds).append(' '); }
    }

    private static final RecordingUserTransaction txn = new RecordingUserTransaction();

    /**
     * JUnit builds a new test instance per test, so this trace starts empty each time without a
     * reset.
     */
    private final StringBuilder client = new StringBuilder();

    @BeforeClass
    public static void bindUserTransaction() throws Exception
    {
        System.setProperty("java:comp.java.naming.factory.initial", "org.osjava.sj.MemoryContextFactory");
        System.setProperty("java:comp.org.osjava.sj.jndi.shared", "true");
        System.setProperty("java:comp.org.osjava.sj.jndi.ignoreClose", "true");
        System.setProperty("java:comp.org.osjava.sj.delimiter", "/");
        // The java:comp properties above route this name to the in-memory store, where execute is
        // expected to find the transaction.
        new JNDISupport().bind("java:comp/UserTransaction", txn);
    }

    @Before
    public void clearCalls()
    {
        txn.calls.setLength(0);
        txn.rolledBackAtCommit = false;
    }

    private ClientTransaction clientThat(final boolean fails)
    {
        return new ClientTransaction()
        {
            public void run()
            {
                client.append("run ");
                if (fails)
                    throw new IllegalStateException("client failed");
            }

            public void onRollback()
            {
                client.append("onRollback ");
            }
        };
    }

    @Test
    public void executeRunsTheClientInATransactionThatItCommits()
    {
        assertTrue(TransactionUtil.execute(clientThat(false), 30));
        // The timeout is set before begin, and only through this overload: the tests without one
        // expect no timeout call.
        assertEquals("timeout 30 begin commit ", txn.calls.toString());
        assertEquals("run ", client.toString());
    }

    @Test
    public void executeRollsBackAndTellsTheClientWhenTheClientFails()
    {
        assertFalse(TransactionUtil.execute(clientThat(true)));
        assertEquals("begin rollback ", txn.calls.toString());
        assertEquals("run onRollback ", client.toString());
    }

    @Test
    public void aCommitThatTheContainerRollsBackReturnsFalseAndTellsTheClient()
    {
        txn.rolledBackAtCommit = true;
        // Commit throws RollbackException; for false to come back, execute must handle that
        // exception, and any IllegalStateException from a rollback attempt, and still call
        // onRollback.
        assertFalse(TransactionUtil.execute(clientThat(false)));
        assertEquals("begin commit ", txn.calls.toString());
        assertEquals("run onRollback ", client.toString());
    }
}
