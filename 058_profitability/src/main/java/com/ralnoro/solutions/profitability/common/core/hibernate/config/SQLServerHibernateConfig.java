package com.ralnoro.solutions.profitability.common.core.hibernate.config;

import com.ralnoro.solutions.profitability.common.core.interfaces.IHibernateConfig;
import com.ralnoro.solutions.profitability.common.core.utils.HibernateUtil;

import java.text.MessageFormat;
import java.util.Properties;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.dialect.SQLServerDialect;

/**
 * Hibernate configuration for a SQL Server connection.
 */
public class SQLServerHibernateConfig implements IHibernateConfig {

    /**
     * Initialize the properties for SQLServer
     */
    public SQLServerHibernateConfig() {
        // add properties for SQLServer connection
        props.put("hibernate.dialect", SQLSERVERDIALECT);
        props.put("hibernate.connection.driver_class", "com.microsoft.sqlserver.jdbc.SQLServerDriver");
        props.put("hibernate.transaction.factory_class", "org.hibernate.transaction.JDBCTransactionFactory");
        props.put("hibernate.order_updates", "true");
        props.put("hibernate.jdbc.batch_size", "500");
        // Hibernate reads this as a JDBC isolation level, and 8 is
        // java.sql.Connection.TRANSACTION_SERIALIZABLE.
        props.put("hibernate.connection.isolation", "8");
        props.put("hibernate.c3p0.max_statements", "100");
        // set the dialect property in the HibernateUtil class
        HibernateUtil.setDialect(new SQLServerDialect());
    }

    /**
     * Returns the sql server properties
     */
    @Override
    public Properties getProperties() {
        // Returns the live Properties object, so changes a caller makes to it also change this
        // configuration.
        return props;
    }

    /**
     * Sets the host name and port for sql server and rebuilds the connection URL
     */
    @Override
    public void setHostInfo(String hostName, String port) {
        host = hostName;
        // An empty port keeps the current value, which starts as 1433. A null port throws before
        // host or URL are used.
        if (port.length() > 0) {
            this.port = port;
        }
        String connectionURL = MessageFormat.format("jdbc:sqlserver://{0}:{1};databaseName={2}", host, this.port, dbName);
        _log.debug("Connection URL: " + connectionURL);
        props.put("hibernate.connection.url", connectionURL);
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.ralnoro.solutions.profitability.common.core.interfaces.IHibernateConfig
     * #setUserInfo(java.lang.String, java.lang.String)
     */
    @Override
    public void setUserInfo(String userName, String passWord) {
        // set the user name and password properties
        props.put("hibernate.connection.username", userName);
        props.put("hibernate.connection.password", passWord);
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.ralnoro.solutions.profitability.common.core.interfaces.IHibernateConfig
     * #setUseSSPI()
     */
    @Override
    public void setUseSSPI() {
        // need to re-set the URL in the props
        String connectionURL = MessageFormat.format("jdbc:sqlserver://{0}:{1};databaseName={2};integratedSecurity=true",
                host, port, dbName);
        _log.debug("Connection URL: " + connectionURL);
        // This replaces the URL built by setHostInfo, so call it after setHostInfo and
        // setDatabaseSchemaorCatalog. A later setHostInfo drops integratedSecurity=true again.
        props.put("hibernate.connection.url", connectionURL);
    }

    @Override
    public void setProperties(Properties props) {
    }

    @Override
    public SAS9xNamingStrategy getNamingStrategy() {
        return null;
    }

    @Override
    public void setDatabaseSchemaorCatalog(String name) {
        dbName = name;
    }

    @Override
    public void setAliasOrInstance(String name) {

    }

    private Properties props = new Properties();

    private String dbName = "";

    private String host = "";

    private String port = "1433";

    private static final String SQLSERVERDIALECT = "org.hibernate.dialect.SQLServerDialect";

    private static final Log _log = LogFactory.getLog(SQLServerHibernateConfig.class);

}
