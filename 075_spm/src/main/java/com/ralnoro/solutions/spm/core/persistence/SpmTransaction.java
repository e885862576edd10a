/*
 * Contract for a transaction object: start and end bracket the work, getTheConnection exposes its
 * JDBC connection, forceTheTransactionClosed closes it.
 */
package com.ralnoro.solutions.spm.core.persistence;

import java.sql.Connection;
import java.sql.SQLException;

public interface SpmTransaction {

    public abstract void start() throws SQLException;

    public abstract void end() throws SQLException;

    public abstract Connection getTheConnection();

    public abstract void forceTheTransactionClosed();

}
