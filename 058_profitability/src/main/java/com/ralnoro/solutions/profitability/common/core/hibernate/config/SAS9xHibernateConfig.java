/*
 * Builds the Hibernate property set for a SAS IOM connection, with its own driver, dialect,
 * transaction factory and naming strategy, autocommit on and read-uncommitted isolation. Unlike
 * the other configurations it merges extra properties through setProperties and returns the shared
 * SAS9xNamingStrategy. It does not set a dialect in HibernateUtil.
 */
package com.ralnoro.solutions.profitability.common.core.hibernate.config;

import com.ralnoro.solutions.profitability.common.core.interfaces.IHibernateConfig;

import java.sql.Connection;
import java.text.MessageFormat;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

public class SAS9xHibernateConfig implements IHibernateConfig {
	
	public SAS9xHibernateConfig(){
		props.put( "hibernate.dialect", SAS9xDIALECT );
		props.put("hibernate.connection.driver_class", connectionDRIVER);
        props.put("hibernate.transaction.factory_class", "com.ralnoro.solutions.profitability.common.core.hibernate.transaction.SAS9xTransactionFactory");
        props.put("namingstrategy", "com.ralnoro.solutions.profitability.common.core.hibernate.config.SAS9xNamingStrategy");
        props.put("hibernate.order_updates", "true");                
        props.put("hibernate.jdbc.batch_size", "500");
        props.put("hibernate.connection.isolation",Integer.toString(Connection.TRANSACTION_READ_UNCOMMITTED));
        props.put("hibernate.connection.autocommit", "true");
	}
	
	public Properties getProperties() {
		
		return props;
	}

	public void setHostInfo(String hostname,String portNum) {		
		
		String connectionURL = MessageFormat.format(SAS9xHibernateConfig.connectionURLFormat, hostname,portNum);
		props.put("hibernate.connection.url", connectionURL);
	}

	public void setUserInfo(String username,String password) {
		props.put("hibernate.connection.username", username);
		props.put("hibernate.connection.password", password);
	}
	
	public void setProperties(Properties props) {
		Map.Entry element;
		// Copies every entry, replacing existing keys; a non-String key or value throws
		// ClassCastException.
		for (Iterator iter = props.entrySet().iterator(); iter.hasNext();) {
			element = (Map.Entry) iter.next();
			this.props.put((String)element.getKey(),(String)element.getValue());
		}
	}	

	public SAS9xNamingStrategy getNamingStrategy() {
		return SAS9xNamingStrategy.getInstance();
	}
	
	public void setDatabaseSchemaorCatalog(String catalogOrSchemaName){
		
	}
	
	public void setAliasOrInstance(String aliasName){
		
	}
	
	public void setUseSSPI(){
		
	}
	
	private Properties props = new Properties();
	private static final String connectionURLFormat = "jdbc:sasiom://{0}:{1}";
	private static final String connectionDRIVER = "com.ralnoro.rio.MVADriver";
	private static final String SAS9xDIALECT = "com.ralnoro.solutions.profitability.common.core.hibernate.dialect.SAS9xDatasetDialect";

	   
}
