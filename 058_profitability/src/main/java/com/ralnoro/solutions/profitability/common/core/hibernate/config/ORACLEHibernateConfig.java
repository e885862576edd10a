/*
 * Builds the Hibernate property set for an Oracle thin-driver connection. The constructor sets
 * driver, dialect, batching and serializable isolation, points the oracle.net.tns_admin system
 * property at NETWORK/ADMIN under the ORACLE_HOME system property, and registers the Oracle 10g
 * dialect with HibernateUtil. setAliasOrInstance supplies the service name and must come before
 * setHostInfo, which builds the URL from it.
 */
package com.ralnoro.solutions.profitability.common.core.hibernate.config;

import com.ralnoro.solutions.profitability.common.core.interfaces.IHibernateConfig;
import com.ralnoro.solutions.profitability.common.core.utils.HibernateUtil;

import java.sql.Connection;
import java.text.MessageFormat;
import java.util.Properties;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.dialect.Oracle10gDialect;

public class ORACLEHibernateConfig implements IHibernateConfig {
	
	public ORACLEHibernateConfig(){
		props.put( "hibernate.dialect", ORACLEDIALECT);
		props.put("hibernate.connection.driver_class", "oracle.jdbc.driver.OracleDriver");                   
        props.put("hibernate.order_updates", "true");                
        props.put("hibernate.jdbc.batch_size", "500");
        props.put("hibernate.connection.isolation",Integer.toString(Connection.TRANSACTION_SERIALIZABLE));
		props.put("hibernate.c3p0.max_statements", "100");
		 // ORACLE_HOME is read as a Java system property, not an environment variable; if it is
		 // unset, the path starts with the text null.
		 String oraHome = System.getProperty("ORACLE_HOME");
		 System.setProperty("oracle.net.tns_admin", oraHome + ORACLEHibernateConfig.FILE_SEPARATOR+  "NETWORK" +
				 	ORACLEHibernateConfig.FILE_SEPARATOR + "ADMIN");
		 HibernateUtil.setDialect(new Oracle10gDialect());
	}
	
	public Properties getProperties() {
		
		return props;
	}

	public void setHostInfo(String hostname,String portNum) {		
		
		// An empty port becomes 1521; for host db1 and service ORCL the URL is a description block
		// with host=db1, port=1521 and SERVICE_NAME=ORCL, asking for a dedicated server.
		if (portNum.length() == 0)
			portNum = DEFAULT_ORA_PORT;
		
		String connectionURL = MessageFormat.format(ORACLEHibernateConfig.CONNECTIONURLFORMAT, hostname,portNum,aliasName);
		_log.debug("Connection URL: " + connectionURL);
		props.put("hibernate.connection.url", connectionURL);
	}

	public void setUserInfo(String username,String password) {
		props.put("hibernate.connection.username", username);
		props.put("hibernate.connection.password", password);
	}
	
	/**
	 * Ignored, as are the schema and SSPI setters below.
	 */
	public void setProperties(Properties props) {
		
	}
	public void setDatabaseSchemaorCatalog(String catalogOrSchemaName){
		
	}
	
	public void setAliasOrInstance(String aliasName){
		this.aliasName = aliasName;
	}
	
	public void setUseSSPI(){
		
	}

	public SAS9xNamingStrategy getNamingStrategy() {
		return null;
	}
	
	private Properties props = new Properties();
	private String aliasName = "";
	private static final String ORACLEDIALECT = "org.hibernate.dialect.Oracle10gDialect";
	private static final String CONNECTIONURLFORMAT = "jdbc:oracle:thin:@(description=(ADDRESS_LIST=(address=(host={0})(protocol=tcp)(port={1})))(connect_data=(SERVICE_NAME={2}))(SERVER=DEDICATED))";
	private static final Log _log = LogFactory
	.getLog(ORACLEHibernateConfig.class);		
	private static final String FILE_SEPARATOR = System.getProperty("file.separator");
	private static final String DEFAULT_ORA_PORT = "1521";


}
