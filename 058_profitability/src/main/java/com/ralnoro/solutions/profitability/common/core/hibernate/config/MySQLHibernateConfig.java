/*
 * Builds the Hibernate property set for a MySQL connection step by step: the constructor sets
 * driver, dialect, batching and serializable isolation and registers the InnoDB dialect with
 * HibernateUtil, and the setters add credentials and the URL. setDatabaseSchemaorCatalog must be
 * called before setHostInfo, since the URL is formatted from the database name held at that
 * moment.
 */
package com.ralnoro.solutions.profitability.common.core.hibernate.config;

import com.ralnoro.solutions.profitability.common.core.interfaces.IHibernateConfig;
import com.ralnoro.solutions.profitability.common.core.utils.HibernateUtil;

import java.text.MessageFormat;
import java.util.Properties;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.dialect.MySQL5InnoDBDialect;

public class MySQLHibernateConfig implements IHibernateConfig {
	
	public MySQLHibernateConfig() {
		props.put( "hibernate.dialect", MYSQLDIALECT);
		props.put("hibernate.connection.driver_class", "com.mysql.jdbc.Driver");
        props.put("hibernate.transaction.factory_class", "org.hibernate.transaction.JDBCTransactionFactory");   
        props.put("hibernate.order_updates", "true");                
        props.put("hibernate.jdbc.batch_size", "500");
        props.put("hibernate.connection.isolation",Integer.toString(java.sql.Connection.TRANSACTION_SERIALIZABLE));
		props.put("hibernate.c3p0.max_statements", "100");
		HibernateUtil.setDialect(new MySQL5InnoDBDialect());
	}
	
	public Properties getProperties() {
		return props;
	}

	public void setHostInfo(String hostname,String portNum) {		
		host = hostname;
		if (portNum.length() > 0)
			port = portNum;
		String connectionURL = MessageFormat.format(MySQLHibernateConfig.CONNECTIONURLFORMAT, host,port,dbName);
		_log.debug("Connection URL: " + connectionURL);
		props.put("hibernate.connection.url", connectionURL);
	}

	public void setUserInfo(String username,String password) {
		props.put("hibernate.connection.username", username);
		props.put("hibernate.connection.password", password);
	}
	
	/**
	 * The given properties are ignored; the alias and SSPI setters below do nothing, and no naming
	 * strategy is returned.
	 */
	public void setProperties(Properties props) {
		
	}
	
	public void setDatabaseSchemaorCatalog(String catalogOrSchemaName){
		dbName = catalogOrSchemaName;
	}
	
	public void setAliasOrInstance(String aliasName){
		
	}
	
	public void setUseSSPI(){
		
	}

	public SAS9xNamingStrategy getNamingStrategy() {
		return null;
	}
	
	private Properties props = new Properties();
	private String dbName = "";
	private String host = "";
	private String port = "3306" ;
	private static final String CONNECTIONURLFORMAT = "jdbc:mysql://{0}:{1}/{2}?allowLoadLocalInfile=true";	
	private static final String MYSQLDIALECT = "org.hibernate.dialect.MySQL5InnoDBDialect";
	private static final Log _log = LogFactory
	.getLog(SQLServerHibernateConfig.class);	
}
