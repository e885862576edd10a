/*
 * Supplies Hibernate with transactions by passing every call to one JDBCTransactionFactory, so it
 * behaves exactly like plain JDBC transactions. configure and createTransaction reach the same
 * delegate, so whatever configure sets up is what createTransaction works with.
 */
package com.ralnoro.solutions.profitability.common.core.hibernate.transaction;

import java.util.Properties;

import org.hibernate.ConnectionReleaseMode;
import org.hibernate.HibernateException;
import org.hibernate.Transaction;
import org.hibernate.jdbc.JDBCContext;
import org.hibernate.transaction.JDBCTransactionFactory;
import org.hibernate.transaction.TransactionFactory;

/**
 * Transactions on a model library of the analytics server's datasets: JDBC transactions on the
 * library's connection (SAS9xHibernateConfig names this factory).
 */
public class SAS9xTransactionFactory implements TransactionFactory {

    /**
     * Each factory instance gets its own delegate, so one factory's configuration never reaches
     * another's transactions.
     */
    private final TransactionFactory jdbc = new JDBCTransactionFactory();

    public Transaction createTransaction(JDBCContext jdbcContext, Context context) throws HibernateException {
        return jdbc.createTransaction(jdbcContext, context);
    }

    public void configure(Properties props) throws HibernateException {
        jdbc.configure(props);
    }

    public ConnectionReleaseMode getDefaultReleaseMode() {
        return jdbc.getDefaultReleaseMode();
    }

    public boolean isTransactionManagerRequired() {
        return jdbc.isTransactionManagerRequired();
    }

    public boolean areCallbacksLocalToHibernateTransactions() {
        return jdbc.areCallbacksLocalToHibernateTransactions();
    }

    public boolean isTransactionInProgress(JDBCContext jdbcContext, Context context, Transaction transaction) {
        return jdbc.isTransactionInProgress(jdbcContext, context, transaction);
    }
}
