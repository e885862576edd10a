/*
 * Bundles one user's workspace connection, the factory that made it, the user's OmrConnection and
 * a JDBC connection provider chosen at construction. Callers take SQL connections with
 * getSqlConnection and must return each one through releaseSqlConnection or safeClose. With the
 * pooled provider an unreturned connection stays counted as allocated, and once the pool limit is
 * reached later callers block. Code submission and log flushing share the object's lock, so calls
 * on one instance reach the workspace language service one at a time. close tears everything down
 * in a fixed order.
 */
package com.ralnoro.solutions.risk.irm.server.platform;

import com.ralnoro.iom.SAS.IWorkspace;
import com.ralnoro.services.connection.ConnectionInterface;
import com.ralnoro.services.connection.platform.PlatformConnectionFactoryInterface;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class PlatformConnection  {
    private static final Logger Logger = LogManager.getLogger(PlatformConnection.class);
    /**
     * Only "true", "yes" or "Y", in any case, select the pooled provider; any other value, or
     * none, selects the single shared connection.
     */
    private static final String POOLED_CONNECTION_PROVIDER = "com.ralnoro.solutions.risk.irm.server.platform.platformConnection.usePooledConnectionProvider";

    private PlatformConnectionFactoryInterface _cxf;
    private ConnectionInterface _cx;
    private IWorkspace _iWorkspace;
    private OmrConnection _omrConnection;

    /**
     * Either a SingleConnectionProvider, where every acquire returns the same connection and
     * release does nothing, or a PooledConnectionProvider that blocks once maxPoolSize connections
     * are out.
     */
    private IConnectionProvider _provider;

    public PlatformConnection(PlatformConnectionFactoryInterface factory, ConnectionInterface cx, IWorkspace iWorkspace, OmrConnection omrConnection) {
        _cxf = factory;
        _cx = cx;
        _iWorkspace = iWorkspace;
        _omrConnection = omrConnection;

        String value = System.getProperty(POOLED_CONNECTION_PROVIDER);
        Logger.info("Configuration value of usePooledConnectionProvider: " + value);

        if (StringUtils.isEmpty(value) || !(value.equalsIgnoreCase("true")|| value.equalsIgnoreCase("yes")|| value.equalsIgnoreCase("Y"))) {
            _provider = new SingleConnectionProvider(_iWorkspace.DataService());
            Logger.info("Using SingleConnectionProvider");
        } else {
            // Pool size trace: unset keeps 5, "10" gives 10, "abc" logs a warning and keeps 5, and
            // "0" or "-3" logs a warning and resets to 5.
            int maxPoolSize = 5;
            String maxPoolSizeValue = System.getProperty(PooledConnectionProvider.MAX_POOL_SIZE);
            if (!StringUtils.isEmpty(maxPoolSizeValue)) {
                try {
                    maxPoolSize = Integer.parseInt(maxPoolSizeValue);
                } catch (NumberFormatException nfe) {
                    Logger.warn("Invalid value: " + maxPoolSizeValue + " for connection pool size were configured, So default connection pool size 5 will be used");
                }

                // A failed parse leaves 5 in place, so this check only fires for numbers that did
                // parse.
                if (maxPoolSize <= 0) {
                    Logger.warn("Max connection pool size can not be set to <= 0, So default connection pool size 5 will be used");
                    maxPoolSize = 5;
                }
            }
            _provider = new PooledConnectionProvider(_iWorkspace.DataService(), maxPoolSize);
            Logger.info("Using PooledConnectionProvider with maxPoolSize value: " + maxPoolSize);
        }
    }

    public boolean isValid() {
        // Validity tracks only the OMR connection, which close sets to null, so an instance
        // reports invalid after a successful close.
        return _omrConnection != null;
    }

    /**
     * Return the SQL connection.
     *
     * @return Connection - The pooled connection.
     */
    public Connection getSqlConnection() throws SQLException {
        // May block under the pooled provider until another caller releases a connection.
        return _provider.acquireConnection();
    }

    /**
     * return a connection to the pool.
     */
    public void releaseSqlConnection(Connection conn) throws SQLException{
        // The pooled provider rejects, with IllegalArgumentException, a connection it did not hand
        // out or one already released.
        _provider.releaseConnection(conn);
    }

    /**
     * Create and return a Statement.
     */
    public Statement createStatement(Connection conn) {
        // Any failure, including SQLException, comes back as an unchecked RuntimeException.
        try {
            return conn.createStatement();
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Convenience method to close the database resources and the connection.
     *
     * @param rs - The ResultSet to close.
     * @param stmt - The Statement to close.
     * @param conn - The connection to release.
     */
    public void safeClose(ResultSet rs, Statement stmt, Connection conn){
         // Each later step runs in a finally, so a failure closing the result set still closes the
         // statement and releases the connection; null arguments are skipped.
         try {
              if (rs != null)
                 rs.close();
         } catch(SQLException sqle) {
              Logger.error("SQLException while closing the resultset: ", sqle);
         } finally {
              try {
              if (stmt != null)
                 stmt.close();
         } catch(SQLException sqle) {
              Logger.error("SQLException while closing the statement : ",
        sqle);
         } finally {
                // Any exception from releasing, not just SQLException, is logged and swallowed, so
                // safeClose never fails on release.
                try{
                        if (conn != null)
                                releaseSqlConnection(conn);
                }catch(Exception ex){
                        Logger.error("Exception while releasing the connection : ", ex);
                }
         }
     }
    }
    /**
     * submit the command.
     *
     * @param command
     */
    public synchronized void submit(String command)  {
        // Synchronized with the other workspace calls so that submissions and log flushes on one
        // instance do not interleave.
        try {
            _iWorkspace.LanguageService().Submit(command);
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }


    /**
     * submit the command lines.
     *
     * @param lines
     */
    public synchronized void submit(String[] lines)   {
        try {
            _iWorkspace.LanguageService().SubmitLines(lines);
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * @return IWorkspace object.
     */
    public IWorkspace getWorkspace() {
        return _iWorkspace;
    }

    /**
     * Flush and return the workspace log.
     */
    public synchronized String getlog() {
        try {
            // Checked workspace errors are wrapped in RuntimeException, as in both submit methods.
            return _iWorkspace.LanguageService().FlushLog(999999);
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Close the workspace connection, the OMR connection and the connection provider.
     */
    public synchronized void close()  {
        // Order: workspace connection, factory admin interface, OMR session, then the JDBC
        // provider. The first failure aborts the remaining steps and is rethrown wrapped.
        try {
            _cx.close();
            _cxf.getAdminInterface().destroy();
            // The OMR connection is destroyed and dropped only once; a second close skips this
            // step.
            if (_omrConnection != null) {
                _omrConnection.destroy();
                _omrConnection = null;
            }
            _provider.shutdown();
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public OmrConnection getOmrConnection() {
        return _omrConnection;
    }

}
