package com.ralnoro.solutions.odcs.data;

import javax.transaction.Transaction;

/**
 * Callback for a transaction's completion status, registered through TransactionListener by the
 * notification managers.
 */
interface TxnEventHandler {
    /**
     * Called when a registered Transaction changes status
     * if status is commited the events for the transaction should
     * be fired. If the transaction is rolledback, the events should not be fired.
     * @param transaction transaction object
     * @param status transaction status. See javax.transaction.Status.java for
     * the possible values
     */
    void handleEvent(Transaction transaction, int status);
}
