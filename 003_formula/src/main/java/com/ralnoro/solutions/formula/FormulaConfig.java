/*
 * Static engine settings: a local-transactions switch, held in a volatile field so that a change
 * made by one thread is seen by the others, and the fixed JNDI name ODCSDS of the formula tables'
 * data source.
 */
package com.ralnoro.solutions.formula;

/**
 * Engine-wide settings. Local transactions: the engine commits its own JDBC work on the
 * connections it opens (see data.locator.ConnectionLocator) rather than joining a container
 * transaction.
 */
public final class FormulaConfig {

    private static volatile boolean localTransactionsEnabled = true;

    private FormulaConfig() {
    }

    public static boolean isLocalTransactionsEnabled() {
        return localTransactionsEnabled;
    }

    public static void setLocalTransactionsEnabled(boolean enabled) {
        localTransactionsEnabled = enabled;
    }

    /**
     * The JNDI name of the data source of the formula tables (the one the persistence factories
     * use).
     */
    public static String getDataSourceName() {
        return "ODCSDS";
    }
}
