/*
 * Gives static access to the iBATIS statement, batch, transaction and cache calls, forwarding each
 * one to the client that SqlMapConfig returns at the moment of the call. A transaction follows the
 * iBATIS order: startTransaction, then the statements, then commitTransaction, then endTransaction
 * in a finally block. endTransaction rolls back when no commit has happened. Updates are grouped
 * by calling startBatch before them and executeBatch after them.
 */
package com.ralnoro.solutions.spm.core.persistence.sqlmap;

import com.ibatis.sqlmap.client.SqlMapClient;

import java.sql.SQLException;
import java.util.List;

/**
 * Static access to the statements of the shared iBATIS client of {@link SqlMapConfig}; the calls
 * join the transaction that the current thread has started on it.
 */
public class SqlClient {

    /**
     * The client is fetched on every call rather than kept in a field, so whatever instance
     * SqlMapConfig holds at that time is the one used.
     */
    private static SqlMapClient client() {
        return SqlMapConfig.getSqlMapInstance();
    }

    public static List queryForList(String id, Object parameter) throws SQLException {
        return client().queryForList(id, parameter);
    }

    public static Object queryForObject(String id, Object parameter) throws SQLException {
        return client().queryForObject(id, parameter);
    }

    public static Object insert(String id, Object parameter) throws SQLException {
        return client().insert(id, parameter);
    }

    public static int update(String id, Object parameter) throws SQLException {
        return client().update(id, parameter);
    }

    public static int delete(String id, Object parameter) throws SQLException {
        return client().delete(id, parameter);
    }

    public static void startBatch() throws SQLException {
        client().startBatch();
    }

    /**
     * Returns the row count that iBATIS reports for the statements queued since startBatch.
     */
    public static int executeBatch() throws SQLException {
        return client().executeBatch();
    }

    public static void startTransaction() throws SQLException {
        client().startTransaction();
    }

    public static void commitTransaction() throws SQLException {
        client().commitTransaction();
    }

    public static void endTransaction() throws SQLException {
        client().endTransaction();
    }

    public static void flushDataCache(String cacheId) {
        client().flushDataCache(cacheId);
    }
}
