package com.ralnoro.solutions.risk.irm.server.taskexec;

import com.ralnoro.solutions.risk.irm.mid.db.Database;
import com.ralnoro.solutions.risk.irm.mid.db.PersistenceManager;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Properties;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * A helper class for getting a Connection
 * 
 * This class is not intended to provide any pooling or caching.  
 * It is the responsibility of the client to manage the connection
 * after it is created.
 *
 */
public class ConnectionHelper {
	
    static final Logger logger = LogManager.getLogger(ConnectionHelper.class);

    /**
     * Gets a JDBC Connection for the transactional database.
     * 
     * @param autoCommit should the autoCommit flag of the Connection be set
     * @return a JDBC Connection 
     * @throws SQLException if an error occurs getting the Connection 
     */
    public static Connection getTransactionalConnection(boolean autoCommit) throws SQLException {
        Database db = PersistenceManager.getTransactDatabase();
        String url = db.getDatabaseUrl();
        String userid = db.getUser();
        String password = db.getPassword();
        Properties props = new Properties();
        props.setProperty("user", userid);
        props.setProperty("password", password);
        // The caller owns the returned connection and must close it; nothing here pools or tracks
        // it.
        Connection out = DriverManager.getConnection(url, props);
        out.setAutoCommit(autoCommit);
        return out;
    }
    
    /**
     * Generates the next DML key from the specified sequence.
     * 
     * @param conn the connection to use for getting the next key
     * @param seqName Name of the sequence maintained by the database
     * @return the next key 
     * @throws SQLException an error occurs getting the key
     */
    public static long getNextSequenceKey(Connection conn, String seqName)
            throws SQLException {

        // The sequence name is concatenated into the SQL text, so it must be a plain sequence
        // identifier; quotes in it would break the statement. NEXTVAL with a single quoted
        // argument follows PostgreSQL syntax.
        String query = "SELECT NEXTVAL('" + seqName + "');";

        Statement stmt = null;
        ResultSet rs = null;
        long out;
        try {
            logger.debug("SQL: " + query);
            stmt = conn.createStatement();
            rs = stmt.executeQuery(query);
            // The result of next() is not checked; a query returning no row makes getLong throw an
            // SQLException instead of returning a key.
            rs.next();
            
            out = rs.getLong(1);

            // Closing and nulling here on success leaves the finally block with nothing to do; on
            // failure it closes whatever is still open.
            rs.close();
            rs = null;
            stmt.close();
            stmt = null;
        } finally {
            if(stmt != null) {
                stmt.close();
                stmt = null;
            }
            if(rs != null) {
                rs.close();
                rs = null;
            }
        } // end finally

        return out;
    }
    
    /**
     * Utility method for building a prepared SQL IN clause
     *  with the specified number of parameters.
     * @param varName the name of the variable/column to be used in the IN clause
     * @param nEntries the number of parameters to be used in the IN clause
     *  
     * @return The IN clause containing the specified number of parameters
     */
    public static String buildPreparedInClause(String varName, int nEntries) {
        // With nEntries of zero this yields "col IN ()", which most databases reject, so callers
        // should pass at least one entry. Example: ("ID", 3) gives "ID IN (?,?,?)".
        StringBuffer buf = new StringBuffer(varName);
        buf.append(" IN (");
        for(int i = 0; i < nEntries; i++) {
            buf.append('?');
            if(i < nEntries - 1) {
                buf.append(',');
            }
        }
        buf.append(')');
        String out = buf.toString();
        return out;
    }
}
