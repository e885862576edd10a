/*
 * Runs raw SQL for one entity type inside the thread's HCM transaction and turns each result row
 * into a persistent object through the subclass's decode. execute calls
 * HcmThreadBasedTransaction.begin, locks the thread's connection, delegates to executeOn and
 * commits, rolling back on any failure. One JdbcConnector, created reflectively when the class
 * loads, is shared by every subclass and backs getJdbcConnection and closeJdbcConnection.
 */
package com.ralnoro.solutions.hcm.core.operations;

import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.persistence.HcmThreadBasedTransaction;
import com.ralnoro.solutions.hcm.core.persistence.JdbcConnector;
import com.ralnoro.solutions.hcm.core.persistence.PersistentObject;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

/**
 * The Class AbstractSqlOperation is the superclass for the sql operations
 *
 * @param E the Entity that this sqlop will handle
 */
public abstract class AbstractSqlOperation<E extends PersistentObject> {

    private static JdbcConnector _connector = null;
    /**
     * connector Factory
     */
    static {
        // If the connector class cannot be loaded or instantiated, the static initializer throws
        // an Error, so this class and every subclass fail to initialize.
        try {
            Class<?> c = null;
            c = Class.forName("com.ralnoro.solutions.hcm.core.persistence.HcmConnector");
            _connector = (JdbcConnector) c.newInstance();
        } catch (Exception ex) {
            throw new java.lang.Error("Could not create connector:" + ex, ex);
        }
    }

    /**
     * Close jdbc connection.
     *
     * @param conn the conn
     */
    protected void closeJdbcConnection(Connection conn) {
        _connector.closeConnection(conn);
    }

    /**
     * Construct an instance of type E based on a ResultSet
     * @param rs the ResultSet
     */
    protected abstract E decode(ResultSet rs) throws HCMCoreException;

    /**
     * Execute the sql statement
     *
     * @param sql the sql
     *
     */
    protected  List<E>  execute(String sql) throws HCMCoreException {
        // The connection, commit and rollback all come from HcmThreadBasedTransaction, not from
        // the static connector.
        List<E> ans = new ArrayList<E>();
        HcmThreadBasedTransaction.begin();
        // need to synchronize on the connection
        Connection conn = HcmThreadBasedTransaction.getConnection();
       synchronized (conn) {
            try {
                // commit sits inside the try, so a failed commit also triggers rollback and is
                // reported together with the SQL text.
                ans = executeOn(sql, conn);
                HcmThreadBasedTransaction.commit();
            } catch (Exception e) {
                HcmThreadBasedTransaction.rollback();
                HCMCoreException hcmCoreEx = new HCMCoreException(
                        "Exception @AbstractSqlOperation.executeOn()," + e.toString() + " Implicated SQL is: "
                        + sql, e);
                throw hcmCoreEx;

            }
        }

        return ans;

    }

    /**
     * Executes the sql and returns the decoded rows.
     *
     * @param sql  the sql
     * @param conn the connection
     * @return the list
     */
    private List<E> executeOn(String sql, Connection conn) throws HCMCoreException {
        Statement stmt = null;
        List<E> ans = new ArrayList<E>();
        try {
            stmt = conn.createStatement();
        } catch (SQLException ex) {
            HCMCoreException hcmCoreEx = new HCMCoreException(
                    "SQLException @@AbstractSqlOperation.executeOn()", ex);
            throw hcmCoreEx;
        }
        try {
        // This is true only when the first result is a ResultSet; for INSERT, UPDATE or DELETE the
        // empty list is returned.
        boolean hasResults;
        try {
            hasResults = stmt.execute(sql);
        } catch (SQLException e) {
            HCMCoreException hcmCoreEx = new HCMCoreException(
                    "SQLException @AbstractSqlOperation.executeOn(), " + e.getMessage() + " Offending SQL is: " + sql, e);
            throw hcmCoreEx;
        }
        if (hasResults) {
            ans = new ArrayList<E>();
            ResultSet rs;
            try {
                rs = stmt.getResultSet();
                while (rs.next()) {
                    E po = decode(rs);
                    // Marking decoded rows as stored makes getSqlStringForStore choose UPDATE
                    // instead of INSERT for them later.
                    po.setStoredInDb(true);
                    ans.add(po);
                }
            } catch (SQLException e) {
                HCMCoreException hcmCoreEx = new HCMCoreException("SQLException @AbstractSqlOperation.executeOn()", e);
                throw hcmCoreEx;
            }
        }
        } finally {
            // The outer try begins only after the statement exists, so stmt is non-null here and
            // is closed on every path, decode failures included.
            try {
                stmt.close();
            } catch (SQLException e) {
                // closing the statement also closes its result set; a close failure is ignored
            }
        }

        return ans;
    }

    /**
     * Gets the jdbc connection.
     *
     * @return the connection
     * @throws HCMCoreException 
     */
    protected Connection getJdbcConnection() throws HCMCoreException {
        Connection ans = null;
        try {
            ans = _connector.getConnection();
            if (null == ans) {
                // This exception is thrown inside the try and caught below, so a null connection
                // also surfaces as "Could not get connection", with this exception as its cause.
                throw new HCMCoreException("Exception @AbstractSqlOperation.getJdbcConnection()," + 
                        "unable to obtain connection");
            }
            return ans;
        } catch (Exception e) {
            throw new HCMCoreException("Exception @AbstractSqlOperation.getJdbcConnection()," + 
                    "Could not get connection" , e);
        }

    }
 
}
