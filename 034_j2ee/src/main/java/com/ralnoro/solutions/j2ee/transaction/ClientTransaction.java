package com.ralnoro.solutions.j2ee.transaction;

/** Used by {@link TransactionUtil#execute} to execute client transactions. */
public interface ClientTransaction {
    /**
     * Wraps any logic that needs to be executed within a transaction.  If this method
     * does not complete normally ({@code return}, then the transaction will be marked
     * for rollback.
     */
    void run() throws Throwable;
    
    /** Called if the transaction is rolledback. */
    void onRollback();
}
