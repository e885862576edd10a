/*
 * Builds one Hibernate SessionFactory from an XML configuration plus fixed PostgreSQL driver and
 * batch-size settings, and hands it to subclasses through getSessionFactory. The two setters
 * choose another configuration resource and an extra properties file, and they only take effect if
 * called before start. start and stop synchronize on the instance and check the protected
 * _initialized flag; in the shown code only ShellDataAccessService sets and clears that flag. The
 * validate helpers reject a null argument with a RuntimeException.
 */
package com.ralnoro.solutions.risk.irm.server.persistence;

import com.ralnoro.solutions.risk.irm.mid.Startup;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Properties;

import org.apache.commons.lang.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.hibernate.SessionFactory;
import org.hibernate.cfg.Configuration;

public abstract class DataAccessService implements Startup {
	private static final Logger Logger = LogManager.getLogger(DataAccessService.class);
	
	protected boolean _initialized = false;
	
	private Configuration _configuration;
	private SessionFactory _sessionFactory;
	private String _configurationResource;
	private String _hibernatePropertiesResource;
	
	@Override
	public void start() {
	    synchronized(this) {
	    	if(!_initialized) {
		    	// These settings are added before configure runs, so the XML resource and any
		    	// properties file are applied on top of them.
		    	Properties extraProperties = new Properties();
		    	extraProperties.put("hibernate.connection.driver_class", "org.postgresql.Driver");
		    	extraProperties.put("hibernate.jdbc.batch_size", "50");
		    	
				// A SessionFactory is set up once for an application.
		    	_configuration = new Configuration();
		    	_configuration.addProperties(extraProperties);
		    	// With no custom resource, the classpath default hibernate.cfg.xml is used and the
		    	// properties file setting is ignored.
		    	if(_configurationResource == null) {
		    		_configuration.configure("hibernate.cfg.xml");
		    	} else {
		    		_configuration.configure(_configurationResource);
		    		if(StringUtils.isNotEmpty(_hibernatePropertiesResource)) {
			    		try {
			    			// The value is opened as a filesystem path, not a classpath resource.
			    			// A load failure is only logged, so the factory below is still built
			    			// without those properties.
			    			InputStream stream = new FileInputStream(_hibernatePropertiesResource);
			    			Properties properies = new Properties();
			    			properies.load(stream);
			    			_configuration.addProperties(properies);
			    		} catch(Exception e) {
			    			Logger.error("Cannot start data service!");
			    			Logger.error(e.getMessage(), e);
			    		}
		    		}
		    	}
		    	_sessionFactory = _configuration.buildSessionFactory();
	    	}
	    }
	}
	
	public void stop() {
	    synchronized(this) {
	    	if(_initialized) {
	    		if(_sessionFactory != null && !_sessionFactory.isClosed()) {
	    			_sessionFactory.close();
	    		}
	    	}
	    }
	}

	@Override
	public boolean isStarted() {
		return _initialized;
	}
	
	public void setConfigurationResource(String value) {
		_configurationResource = value;
	}
	
	public void setHibernatePropertiesResource(String value) {
		_hibernatePropertiesResource = value;
	}
	
	public SessionFactory getSessionFactory() {
		return _sessionFactory;
	}
	
	/**
	 * Uses the class name as the message, so a null produces e.g. "Invalid object:
	 * java.lang.String".
	 */
	protected void validate(Object obj, Class theClass) {
		validate(obj, theClass.getName());
	}
	
	protected void validate(Object obj, String message) {
		if(obj == null) {
			throw new RuntimeException("Invalid object: " + message);
		}
	}

}
