package com.ralnoro.solutions.spm.formula;

import com.ralnoro.services.session.SessionServiceInterface;
import com.ralnoro.svcs.keygen.client.KeygenServiceInterface;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Properties;

import javax.sql.DataSource;

/**
 * This class:
 *       Provides getters and setters for services that spring injects into 
 * the StrategyManager runtime.  Allows non spring managed objects to
 * get access to springs services.
 */
public final class FormulaSpringInjectionBean
{
    // The handle to the data source for the STM data.
    private static String dataSourceName;
    /**
     * All state is static, so there is one copy per class loader, shared by every caller; setters
     * called later replace the values for everyone.
     */
    private static DataSource dataSourceHandle;
    private static KeygenServiceInterface keygenService;
    private static SessionServiceInterface remoteSessionService;

    // Workspace server name.
    private static String    tableNWorkspaceServer;

    // JDBC connection settings used by getConnection()
    private static String jdbcUser;
    private static String jdbcPw;
    private static String jdbcUrl;

    /**
     * Used by spring
     * @param pdataSourceName
     */
    public static void setDataSourceName(String pdataSourceName)
    {
    	// Spring calls these static setters at startup; the getters return null until it has done
    	// so.
    	dataSourceName = pdataSourceName;
    }
    
    public static String getDataSourceName()
    {
    	return(dataSourceName);
    }
    
    /**
     * Used by spring.
     * @param pdataSourceHandle
     */
    public static void setDataSourceHandle( DataSource pdataSourceHandle )
    {
        dataSourceHandle = pdataSourceHandle;
    }

    public static DataSource getDataSourceHandle()
    {
        return dataSourceHandle;
    }
   
    /**
     * Used by spring.
     * @param pspringServiceInterface
     */
    public static void setKeygenService( KeygenServiceInterface pspringServiceInterface )
    {
        keygenService = pspringServiceInterface;
    }

    public static KeygenServiceInterface getKeygenService()
    {
        return (keygenService);
    }

    /**
     * This method is used by spring.
     * @param premoteSessionService
     */
    public static void setRemoteSessionService(SessionServiceInterface premoteSessionService)
    {
        remoteSessionService = premoteSessionService;
    }

    public static SessionServiceInterface getRemoteSessionService()
    {
        return (remoteSessionService);
    }
    public static void setTableNWorkspaceServer(String ptableNWorkspaceServer)
    {
    	tableNWorkspaceServer = ptableNWorkspaceServer;
    }

    public static String getTableNWorkspaceServer()
    {
    	return (tableNWorkspaceServer);
    }

    /**
     * Opens a new connection on every call, without the data source or any pool; the caller must
     * close it. If the JDBC settings were never set, the null values are passed on as they are.
     */
    public static Connection getConnection() throws SQLException
    {
	    Properties connectionProps = new Properties();
	    // Properties extends Hashtable, so put throws NullPointerException when jdbcUser or jdbcPw
	    // is null.
	    connectionProps.put("user", jdbcUser);
	    connectionProps.put("password", jdbcPw);
	
	    Connection conn = DriverManager.getConnection(jdbcUrl, connectionProps);
	    
	    return conn;
    }
    
    public static void setJdbcUser(String jdbcUser)
    {
    	FormulaSpringInjectionBean.jdbcUser = jdbcUser;
    }
    
    public static void setJdbcPw(String jdbcPw)
    {
    	FormulaSpringInjectionBean.jdbcPw = jdbcPw;
    }

    public static void setJdbcUrl(String jdbcUrl)
    {
    	FormulaSpringInjectionBean.jdbcUrl = jdbcUrl;
    }
}
