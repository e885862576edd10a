/*
 * Builds one Hibernate SessionFactory from a Database's connection settings and a configuration
 * resource, then opens a single Session from it on first request. The constructor registers
 * classic count, avg and sum functions on the Configuration. initialize must run once before
 * getSession. It copies the URL, credentials, isolation level, dialect, driver and validation
 * query into properties, loads the configuration, builds the factory and passes the Database to
 * the connection provider.
 */
package com.ralnoro.solutions.risk.irm.mid.db.hibernate;

import com.ralnoro.solutions.risk.irm.mid.db.Database;
import com.ralnoro.solutions.risk.irm.mid.db.api.PersistenceException;

import java.sql.SQLException;
import java.util.Properties;

import org.apache.log4j.Logger;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.cfg.Configuration;
import org.hibernate.dialect.function.ClassicAvgFunction;
import org.hibernate.dialect.function.ClassicCountFunction;
import org.hibernate.dialect.function.ClassicSumFunction;
import org.hibernate.impl.SessionFactoryImpl;

/**
 * <p/>
 * HibernateSession wraps a set of Hibernate objects (Session/Factory/Configuration)
 * with an API that provides a mechanism to initialize the Hibernate Session.
 */
public class HibernateSession
{
    private final static Logger logger = Logger.getLogger(HibernateSession.class);
    protected Session _session;
    protected SessionFactory _sessionFactory;
    /**
     * Created at construction so the SQL functions can be registered on it before initialize adds
     * properties and loads the resource.
     */
    protected Configuration _configuration = new Configuration();

    /**
     * Current Constructor
     */
    public HibernateSession()
    {
        // register the classic aggregate functions
        _configuration.addSqlFunction("count", new ClassicCountFunction());
        _configuration.addSqlFunction("avg", new ClassicAvgFunction());
        _configuration.addSqlFunction("sum", new ClassicSumFunction());
    }

    public SessionFactory getSessionFactory()
    {
        return _sessionFactory;
    }

    public Configuration getConfiguration()
    {
        return _configuration;
    }

    /**
     * Returns the instance stored Hibernate Session.
     *
     * @return current Hibernate Session
     */
    public Session getSession()
    {
        // Opens the session on the first call and returns that same instance afterwards; called
        // before initialize, _sessionFactory is still null and this throws NullPointerException.
        if ( _session == null )
            _session = _sessionFactory.openSession();

        return _session;
    }

    public void initialize( Database database, String configResource ) throws HibernateException
    {
        if ( database == null )
            throw new HibernateException( "Cannot initialize HibernateSession. No database provided." );

        // Initialization is allowed once per instance: a second call throws instead of replacing
        // the existing factory.
        if ( _sessionFactory != null )
            throw new HibernateException( "HibernateSession already initialized." );

        logger.debug( "Initializing Hibernate session with resource: " + configResource );

        Properties props = new Properties();
        try {
            props.put( "hibernate.connection.url", database.getDatabaseUrl() );
            props.put( "hibernate.connection.username", database.getUser() );
            props.put( "hibernate.connection.password", database.getPassword() );

            // A level of 0 leaves the isolation property unset; any other level, e.g. 2, is stored
            // as the string "2".
            if ( database.getTransactionIsolationLevel() != 0 )
                props.put( "hibernate.connection.isolation", new Integer( database.getTransactionIsolationLevel() ).toString() );

            props.put( "hibernate.dialect", database.getHibernateDialect() );
            props.put( "hibernate.connection.driver_class", database.getJdbcDriverClassName() );

            String schemaPrefix = database.getSchema();

            if ( schemaPrefix == null )
                schemaPrefix = "";
            else
                schemaPrefix += ".";

            props.put( "hibernate.dbcp.validationQuery", database.getValidationQuery() );

        } catch ( SQLException e ) {
            // If any Database getter fails, the failure surfaces as PersistenceException before
            // the configuration is touched, because setProperties is never reached.
            throw new PersistenceException( e );
        }

        // Hands the gathered connection settings to the Configuration before the resource is
        // loaded.
        _configuration.setProperties( props );

        // load either the standard Hibernate configuration
        //      or a non-standard configuration file?
        if ( ( configResource == null ) || configResource.length() == 0 ) {
            // A null or empty resource name falls back to the no-argument configure(), which reads
            // Hibernate's standard configuration file from the classpath.
            logger.warn( "~ Creating a Hibernate session with default configuration..." );
            _configuration.configure();
        } else
            _configuration.configure( configResource );

        // The cast below requires the built factory to be a SessionFactoryImpl whose connection
        // provider is a DBCPConnectionProvider, otherwise ClassCastException is thrown after the
        // factory is already stored.
        _sessionFactory = _configuration.buildSessionFactory();

        // in order to set the db on this object we must cast to the implementation of ConnectionProvider
        // we use that to get at the getters/setters
        ( ( DBCPConnectionProvider ) ( ( SessionFactoryImpl ) _sessionFactory ).getConnectionProvider() ).setDB( database );
    }
}
