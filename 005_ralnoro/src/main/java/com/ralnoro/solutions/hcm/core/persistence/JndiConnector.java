/*
 * Provides JDBC connections for subclasses such as HcmConnector by asking the shared
 * ConnectionFactory for the data source named by the "DBConnJNDI" configuration property. The
 * constructors take a data source name, but getConnection reads the property on each call rather
 * than using that argument.
 */
package com.ralnoro.solutions.hcm.core.persistence;

import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.security.dataaccess.data.ConnectionFactory;
import com.ralnoro.solutions.hcm.core.security.dataaccess.data.ConnectionFactoryImpl;
import com.ralnoro.solutions.hcm.core.util.ConfigurationUtility;

import java.sql.Connection;
import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.NamingException;
import javax.sql.DataSource;

/**
 * An abstract DBConnector implementation that relies on JNDI lookups for connectivity.  
 *
 */
public abstract class JndiConnector extends JdbcConnector
{
	/**
     * The DataSource.
     */
    protected DataSource _datasource;
    
    /**
     * The context.
     */
    protected Context _namingContext;

	public JndiConnector(Hashtable ht, String datasourceName) throws NamingException {
		
	}

	/**
     * Constructor.
     * @param datasourceName the data source name.
     */
    public JndiConnector(String datasourceName) throws NamingException
    {
        // Passes the JVM system properties, a Hashtable, as the environment argument of the
        // two-argument constructor.
        this(System.getProperties(), datasourceName);
    }
    
	/**
	 * Obtain a JDBC connection from the connection factory.
	 */
	@Override
	public Connection getConnection() throws HCMCoreException 
    {
        Connection connection = null;

        try {
        	ConnectionFactory factory = ConnectionFactoryImpl.getInstance(); 
        	// The factory is fetched again on each call, and the lookup key is the same property
        	// HcmConnector hands to its constructor.
        	connection = factory.getConnection( 
        	ConfigurationUtility.getPropertyValue("DBConnJNDI" ));
        }

        catch (HCMCoreException e) {
        	// Factory failures are rewrapped as a new HCMCoreException with this method as
        	// context, keeping the original as cause.
        	HCMCoreException hcmCoreEx = new HCMCoreException("SASSolutionsException @JndiConnection.getConnection()",e);
			throw hcmCoreEx;
        }
		
       
                
        return connection;
    }

	  
}
