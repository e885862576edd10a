package com.ralnoro.solutions.risk.irm.server.engine;

import com.ralnoro.solutions.risk.irm.mid.Startup;
import com.ralnoro.solutions.risk.irm.server.core.publish.Subscriber;
import com.ralnoro.solutions.risk.irm.server.core.publish.SubscriberEvent;
import com.ralnoro.solutions.risk.irm.server.model.ConfigurationSet;
import com.ralnoro.solutions.risk.irm.server.model.DataArea;
import com.ralnoro.solutions.risk.irm.server.model.FederatedArea;
import com.ralnoro.solutions.risk.irm.server.platform.PlatformConnection;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * This class enables looking up data configuration sets.
 */
public class ConfigurationSetService implements Startup, Subscriber {
	private static final Logger Logger = LogManager.getLogger(ConfigurationSetService.class);
	private static String CONFIGURATION_SET = "configuration_set";
	private static String CONFIG_SET_ID = "config_set_id";
	private static String CONFIGURATION_SET_DESC = "configuration_set_desc";
	private static String CONFIG_SET_LIBNAME = "dfaglbl";
	private static String WORK_LIBNAME = "WORK";
	private List<ConfigurationSet> _configurationSets = new ArrayList<ConfigurationSet>();
	private boolean _initialized = false;

	/**
	 * Create a new ConfigurationSetService.
	 */
	public ConfigurationSetService() {
	}

	/**
	 * @return the default configuration set or null, if there is none.
	 */
	public ConfigurationSet getDefaultConfigSet() {
		ConfigurationSet value = null;
		for (ConfigurationSet item : _configurationSets) {
			// Returns the first set flagged as default. addConfigurationSet only ever flags the
			// first set added.
			if (item.isDefault() && item.isDefault()) {
				value = item;
				break;
			}
		}
		return value;
	}

	/**
	 * @return the id of the default configuration set or null, if there is none
	 */
	public String getDefaultConfigSetId() {
		String value = null;
		ConfigurationSet item = getDefaultConfigSet();
		if (item != null) {
			value = item.getId();
		}
		return value;
	}

	/**
	 * @param configSetKey
	 *            - the key of the configuration set to look up.
	 * @return the matching configuration set or null, if there is no match.
	 */
	public ConfigurationSet getConfigSet(long configSetKey) {
		ConfigurationSet value = null;
		for (ConfigurationSet item : _configurationSets) {
			if (item.getKey() == configSetKey) {
				value = item;
				break;
			}
		}
		return value;
	}

	/**
	 * @param configSetId
	 *            the id of the configuration set to look up.
	 * @return the matching configuration set or null, if there is no match.
	 */
	public ConfigurationSet getConfigSet(String configSetId) {
		// A null or empty id never matches.
		if (!StringUtils.isNotEmpty(configSetId)) {
			return null;
		}

		ConfigurationSet value = null;
		for (ConfigurationSet item : _configurationSets) {
			// Ids are compared ignoring case, so "ABC" and "abc" count as duplicates when sets are
			// added.
			if (item.getId() != null && item.getId().equalsIgnoreCase(configSetId)) {
				value = item;
				break;
			}
		}
		return value;
	}

	/**
	 * @param configSet
	 *            - the configuration set to add.
	 * @return true, if the configuration set was added. False, if the same configuration set is already added.
	 */
	public boolean addConfigurationSet(ConfigurationSet configSet) {
		if (configSet == null) {
			return false;
		}
		// The duplicate check and the add happen under one lock. That keeps the
		// first-becomes-default rule and de-duplication consistent across concurrent loads.
		synchronized (this) {
			if (getConfigSet(configSet.getId()) != null) {
				Logger.debug("Configuration set " + configSet.getId() + " already added!");
				return false;// duplicate entry
			}

			// the first configuration set becomes the default
			if (_configurationSets.size() == 0) {
				configSet.setDefault(true);
			}
			_configurationSets.add(configSet);
		}
		Logger.debug("Added Configuration set " + configSet.getId() + ".");
		return true;
	}

	/**
	 * Returns the live internal list, not a copy. Callers iterating it can race with additions
	 * made under the lock.
	 */
	public List<ConfigurationSet> getConfigSets() {
		return _configurationSets;
	}

	@Override
	public void start() {
		synchronized (this) {
			if (!_initialized) {
				Logger.info("Starting ConfigurationSetService...");
				try {
					// Load failures are logged so the service still subscribes and can be filled
					// later through refresh events.
					loadConfigurationSets();
				} catch (Exception e) {
					Logger.error(e);
					Logger.error("Cannot load configuration sets. See previous errors!");
				}

				// subscribe for events
				ComputationServerEngine.getInstance().getPublisher().addSubscriber(this, "LANDING_AREA_UPDATED");
				ComputationServerEngine.getInstance().getPublisher().addSubscriber(this, "CONFIGURATION_SETS_REFRESH");
				Logger.info("Started ConfigurationSetService.");
			}
		}
		// This is set outside the synchronized block, even when start() ran before.
		_initialized = true;
	}

	@Override
	public void stop() {
		synchronized (this) {
			if (_initialized) {
				_initialized = false;
				Logger.info("Stopped ConfigurationSetService...");
			}
		}
	}

	@Override
	public boolean isStarted() {
		return _initialized;
	}

	/**
	 * Handle the subscriber notification event.
	 */
	@Override
	public boolean onNotify(SubscriberEvent event) {
		String id = event.getID();
		Logger.debug("Received notification event: " + id);
		FileVersionService fileService = ComputationServerEngine.getInstance().getFileVersionService();
		if (StringUtils.equalsIgnoreCase(id, "LANDING_AREA_UPDATED")) {
			// LANDING_AREA_UPDATED resolves the area with findFederatedArea, while the refresh
			// event uses getFederatedArea. Both pass the event's object id.
			FederatedArea fa = fileService.findFederatedArea(event.getObjectId());
			refreshConfigurationSets(fa);
		} else if (StringUtils.equalsIgnoreCase(id, "CONFIGURATION_SETS_REFRESH")) {
			FederatedArea fa = fileService.getFederatedArea(event.getObjectId());
			refreshConfigurationSets(fa);
		}
		return true;
	}

	/**
	 * Load configuration sets from the global directories of each federated area.
	 */
	private Collection<ConfigurationSet> loadConfigurationSets() {
		Set<ConfigurationSet> configurationSets = new HashSet<ConfigurationSet>();
		FileVersionService fileService = ComputationServerEngine.getInstance().getFileVersionService();
		Collection<FederatedArea> fas = fileService.getFederatedAreas();
		for (FederatedArea fa : fas) {
			Collection<ConfigurationSet> set = loadConfigurationSets(fa);
			if (set.size() > 0) {
				configurationSets.addAll(set);
			}
		}
		return configurationSets;
	}

	/**
	 * Reload the configuration sets for a federated area.
	 * 
	 * @param fa
	 *            - the federated area to refresh configuration sets for.
	 */
	private void refreshConfigurationSets(FederatedArea fa) {
		// A refresh only adds sets that are not already known. Sets removed from the table stay in
		// the list.
		loadConfigurationSets(fa);
	}

	/**
	 * Load configuration sets from a federated area. Configuration sets are looked up in the "global" directory of the federated area.
	 * 
	 * @param fa
	 *            - the federated area to load configuration sets from.
	 */
	private synchronized Collection<ConfigurationSet> loadConfigurationSets(FederatedArea fa) {
		// The returned collection holds only sets that were newly added by this call. Duplicates
		// are left out even if they are present in the table.
		Set<ConfigurationSet> configurationSets = new HashSet<ConfigurationSet>();
		if (fa == null) {
			Logger.error("Cannot load configuration sets. Federated area is null !");
			return configurationSets;
		}
		if (fa.getLandingArea() == null || fa.getLandingArea().getBaseDate() == null) {
			Logger.debug("No configuration sets loaded from federated area " + fa + " !");
			return configurationSets;
		}

		FileVersionService fileService = ComputationServerEngine.getInstance().getFileVersionService();
		DataArea base = fa.getLandingArea().getBaseDate();
		// For example, a root "/data/fa1" gives "/data/fa1/global". The SAS table is preferred
		// over the CSV file.
		String globalPath = fileService.normalizePath(base.getRootPath()) + '/' + "global";
		Logger.debug("Loading configuration sets from: " + globalPath);

		// check if the table exists
		String configSetPath = globalPath + '/' + CONFIGURATION_SET + '.' + "sas7bdat";
		// does the SAS table exist
		boolean sasFileFound = fileService.validatePath(configSetPath, false, false);
		boolean csvFileFound = false;
		if (!sasFileFound) {
			Logger.debug("Did not find SAS configuration set file: " + configSetPath);
			configSetPath = globalPath + '/' + CONFIGURATION_SET + '.' + "csv";
			// does the CSV table exist?
			csvFileFound = fileService.validatePath(configSetPath, false, false);
			if (csvFileFound) {
				Logger.debug("Found CSV configuration set file: " + configSetPath);
			}
		}

		// no configuration table found
		if (!sasFileFound && !csvFileFound) {
			Logger.warn("Loaded 0 configuration sets from " + globalPath + ". No configuration set table found !");
			return configurationSets;
		}

		// retrieve all configuration sets
		String libname = CONFIG_SET_LIBNAME;
		PlatformConnection platformConnection = ComputationServerEngine.getInstance().getPlatformConnection();

		if (csvFileFound && !sasFileFound) {
			// sas file was not found but csv
			boolean csvError = false;
			// convert csv to a sas table
			libname = WORK_LIBNAME;
			try {
				StringBuffer buffer = new StringBuffer();
				buffer.append("proc import datafile=").append("\"").append(configSetPath).append("\"").append("\n");
				buffer.append("out=").append(CONFIGURATION_SET).append("\n");
				buffer.append("dbms=csv").append("\n");
				buffer.append("replace;").append("\n");
				buffer.append("getnames=yes;");
				buffer.append(";;;;\n");
				buffer.append("run;");
				platformConnection.submit(buffer.toString());
				String log = platformConnection.getlog();
				Logger.debug(log);
				// Failure is detected only by "ERROR:" appearing in the returned SAS log text.
				if (StringUtils.containsIgnoreCase(log, "ERROR:")) {
					Logger.error("Cannot import configuration sets from " + configSetPath);
					csvError = true;
				}
			} catch (Exception e) {
				csvError = true;
				Logger.error(e.getMessage(), e);
			}
			if (csvError) {
				return configurationSets;
			}
		}

		try {
			String path = globalPath;
			if (fa.getRemoteRootPath() != null) {
				// The path is rewritten to the remote root because the libname is resolved by the
				// SAS server, not locally.
				path = globalPath.replace(fa.getRootPath(), fa.getRemoteRootPath());
			}
			if (!StringUtils.equalsIgnoreCase(libname, WORK_LIBNAME)) {
				platformConnection.submit("libname " + libname + " '" + path + "';");
			}
		} catch (Exception e) {
			Logger.error(e.getMessage(), e);
			return configurationSets;
		}

		Connection conn = null;
		Statement stmt = null;
		ResultSet rs = null;
		int i = 0;
		try {
			conn = platformConnection.getSqlConnection();
			stmt = platformConnection.createStatement(conn);
			String sql = "SELECT * from " + libname + "." + CONFIGURATION_SET;
			Logger.debug("loadConfigurationSets:SQL: " + sql);
			rs = stmt.executeQuery("select * from " + libname + "." + CONFIGURATION_SET);
			while (rs.next()) {
				String value = rs.getString(CONFIG_SET_ID);
				if (StringUtils.isEmpty(value)) {
					continue;
				}
				value = value.trim();
				ConfigurationSet set = new ConfigurationSet();
				set.setId(value);
				set.setName(value);
				// The key is derived from the id's hash. Distinct ids can collide, and
				// getConfigSet(long) then returns the first match. Math.abs of Integer.MIN_VALUE
				// stays negative.
				set.setKey(Math.abs(set.getId().hashCode()));
				value = rs.getString(CONFIGURATION_SET_DESC);
				if (!StringUtils.isEmpty(value)) {
					set.setDescription(value.trim());
				}

				// logic for de-duplicating configuration sets is taken care of in addConfigurationSet
				if (addConfigurationSet(set)) {
					configurationSets.add(set);
					i++;
				}
			}
		} catch (SQLException e) {
			Logger.error("loadConfigurationSets:SQLException : ", e);
			Logger.debug("loadConfigurationSets:platformConnection.getlog() : " + platformConnection.getlog());
		} finally {
			try {
				platformConnection.safeClose(rs, stmt, conn);
			} finally {
				// The libname is cleared even after SQL errors, so the next load can reassign it.
				if (!StringUtils.equalsIgnoreCase(libname, WORK_LIBNAME)) {
					try {
						Logger.debug("loadConfigurationSets:Submitting: libname " + libname + " clear;");
						platformConnection.submit("libname " + libname + " clear;");
					} catch (Exception e) {
						Logger.error("loadConfigurationSets:Exception thrown while clearing libname: " + libname, e);
					}
				}
			}
		}
		Logger.debug("Loaded " + i + " configuration sets from " + fa);
		return configurationSets;
	}

	/**
	 * Setting the parameters to null has no effect on the caller's references.
	 */
	protected void close(ResultSet rs, Statement stmt) {
		if (rs != null) {
			try {
				rs.close();
				rs = null;
			} catch (SQLException e) {
				Logger.error(e);
			}
		}

		if (stmt != null) {
			try {
				stmt.close();
				stmt = null;
			} catch (SQLException e) {
				Logger.error(e);
			}
		}
	}
}
