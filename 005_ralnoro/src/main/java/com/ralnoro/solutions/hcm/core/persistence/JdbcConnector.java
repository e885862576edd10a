package com.ralnoro.solutions.hcm.core.persistence;

import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.util.ClassUtil;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * A generalized JDBC database connection source.
 *
 */
public abstract class JdbcConnector
{
    /**
     * Get a connection.
     * @return an open JDBC connection.
     * @throws HCMCoreException 
     */
    abstract public Connection getConnection() throws HCMCoreException;
    
    /**
     * Close the connection.
     */
    public void closeConnection(Connection conn)
    {
        try
        {
            // A commit is attempted before close; its SQLException is logged, and a null conn
            // ends up here as a caught Throwable that is logged.
            conn.commit();
        }
        catch (SQLException se)
        {
            PersistenceLog.error(ClassUtil.getClassName(this) +
            		se);
        }
        catch (Throwable ex)
        {
        PersistenceLog.error(ClassUtil.getClassName(this) +
        		ex);
        }
        finally
        {
            try
            {
                // The close runs in finally, so it is attempted whatever happened in the commit.
                if (conn != null)
                {
                    conn.close();
                }
            }
            catch (SQLException sq)
            {
                PersistenceLog.error(ClassUtil.getClassName(this) +
                		"JdbcConnector.COULD_NOT_CLOSE_CONNECTION" +sq);
            }
        }
    }
}
