/*
 * Lazily created singleton that builds a PostgreSQL JDBC URL from three system properties read
 * through SystemPropertyManager. init must run before getDatabaseUrl, which otherwise returns
 * null. Once init succeeds, later init calls return at once.
 */
package com.ralnoro.solutions.risk.irm.server.persistence;

import com.ralnoro.solutions.risk.irm.server.core.SystemPropertyManager;

import org.apache.commons.lang.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class DatabaseManager {
	private static final Logger Logger = LogManager.getLogger(DatabaseManager.class);

	private static DatabaseManager Instance;
	
	private boolean _initialized = false;
	private String _defaultDatabaseUrl;
	
	public static synchronized DatabaseManager getInstance() {
		if(Instance == null) {
			Instance = new DatabaseManager();
		}
		return Instance;
	}
	
	private DatabaseManager() {
	}
	
	public void init() {
		synchronized (this) {
			if(_initialized) {
				return;
			} 
			// If this throws, _initialized stays false, so a later init call tries again.
			loadDefaultDatabaseUrl(); 
			_initialized = true;
		}
	}
	
	public String getDatabaseUrl() {
		return _defaultDatabaseUrl;
	}
	
	private void loadDefaultDatabaseUrl() {
		String host = 
				SystemPropertyManager.getInstance().waitOnSystemProperty("com.ralnoro.solutions.risk.irm.mid.dbhost2", 10);
		String name = 
				SystemPropertyManager.getInstance().waitOnSystemProperty("com.ralnoro.solutions.risk.irm.mid.dbname2", 5);
		String port = 
				SystemPropertyManager.getInstance().waitOnSystemProperty("com.ralnoro.solutions.risk.irm.mid.dbport2", 5);
		
		// Checked in the order host, name, port, and the first empty value raises; null counts as
		// empty.
		if(StringUtils.isEmpty(host)) {
			throw new RuntimeException("Invalid database host !");
		} else if(StringUtils.isEmpty(name)) {
			throw new RuntimeException("Invalid database name !");
		} else if(StringUtils.isEmpty(port)) {
			throw new RuntimeException("Invalid database port !");
		}
		
		_defaultDatabaseUrl = "jdbc:postgresql://" + host + ":" + port + "/" + name;
	}
}
