/*
 * Reads CAS connection settings from system properties. When all of them are present and the sync
 * period is positive, it registers a CASStateSynchronizer background task with
 * BackgroundTaskService. start runs this setup under the instance lock until the setup has
 * completed once. stop removes the task by class name whenever CAS settings were found, then
 * clears the started flag so that a later start repeats the setup. The synchronized getInstance
 * creates the shared instance on first use.
 */
package com.ralnoro.solutions.risk.irm.server.cas;

import com.ralnoro.solutions.risk.irm.mid.Startup;
import com.ralnoro.solutions.risk.irm.mid.util.RepositoryHelper;
import com.ralnoro.solutions.risk.irm.server.admin.BackgroundTaskService;
import com.ralnoro.solutions.risk.irm.server.admin.CASStateSynchronizer;
import com.ralnoro.solutions.risk.irm.server.engine.ComputationServiceBase;
import com.ralnoro.solutions.risk.irm.server.utils.ServerLocaleHelper;

import java.util.Date;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 *  		This service checks whether a CAS installation is configured and, if so,
 *  		registers a CAS state synchronizer background task with the
 *  		BackgroundTaskService.
 *  
 */

public class CASManagementService extends ComputationServiceBase implements Startup {

	private static final Logger _logger = LogManager.getLogger(CASManagementService.class);
	
	/**
	 * The task is added and removed by this class name, so start and stop must match.
	 */
	private static final String CAS_STATE_SYNC_CLASS_NAME = CASStateSynchronizer.class.getName();
	private static final long  DEFAULT_SYNC_IN_SECONDS = 60;
	
	private String _casHost  		 = null;
	private String _casPort  		 = null;
	private String _casConnectHost   = null;
	private String _casConnectPort   = null;
	private String _casConnectUserid = null;
	private String _casConnectPassword = null;
	
	private boolean _hasCAS = false;
	private boolean _initialized = false;
	
	private static CASManagementService _instance = null;
	
	// prevent instantiation:
	protected CASManagementService() {
		super();
		
	}
	

	
	
	// get a specific long property or a default value if can't read
	private long getLongProperty(String propName, long defaultValue) {
		
		String s = System.getProperty("com.ralnoro.solutions.risk.irm.server.taskexec.syncperiod");
		
		// A missing value logs the default and returns it. An unparsable value such as "1m" logs a
		// warning and returns the default. A value of "120" returns 120.
		if (s == null) {
			String msg = ServerLocaleHelper.getFormattedMessage(
					"irm.server.info.nullLongProp.fmt.txt",
					new Object[] { propName, new Long(defaultValue) });
			_logger.info(msg);
			return defaultValue;
		}
		
		long out = defaultValue;
		try {
			out = Long.parseLong(s);
			ServerLocaleHelper.getFormattedMessage(
					"irm.server.info.usingLongProp.fmt.txt",
					new Object[] { new Long(out), propName });

		} catch (NumberFormatException e) {
			String msg = ServerLocaleHelper.getFormattedMessage(
					"irm.server.warn.invalidLongProp.fmt.txt",
					new Object[] { s, propName, new Long(defaultValue) });
			out = defaultValue;
			_logger.warn(msg, e);
		}
		return out;
	}

	
	private void initialize() {
	
		if (_initialized) return;
		
		_casHost   		 = System.getProperty("com.ralnoro.solutions.risk.irm.server.taskexec.cashost");
		_casPort   		 = System.getProperty("com.ralnoro.solutions.risk.irm.server.taskexec.casport");
		
		_casConnectHost   = System.getProperty("com.ralnoro.solutions.risk.irm.server.taskexec.cas_connect_host");
		_casConnectPort   = System.getProperty("com.ralnoro.solutions.risk.irm.server.taskexec.cas_connect_port");
		
		_casConnectUserid   = System.getProperty("com.ralnoro.solutions.risk.irm.mid.dbuserid");
		_casConnectPassword = System.getProperty("com.ralnoro.solutions.risk.irm.mid.dbpassword");
		// The password is converted before the presence check, so the check tests the converted
		// value.
		_casConnectPassword = RepositoryHelper.toClear(_casConnectPassword);

		// All six values are required. If any is missing, no task is registered, but the service
		// still ends up marked as started.
		if ((_casHost   == null) || 
			(_casPort   == null) ||
			(_casConnectHost 	== null) ||
			(_casConnectPort 	== null) ||
			(_casConnectUserid 	== null) ||
			(_casConnectPassword == null)) {
		
			_logger.info("No CAS installation found, one or more required properties were not present.");
			_hasCAS = false;
		} else {
		
			_logger.info("CAS is running on host '" + _casHost + "' at port " + _casPort
					+ ", connecting through host '" + _casConnectHost + "' at port " + _casConnectPort
					+ " using userid '" + _casConnectUserid + "'.");
			
			_hasCAS = true;
		}
		
		if (hasCAS()) {
			long interval = getLongProperty("com.ralnoro.solutions.risk.irm.server.taskexec.syncperiod", DEFAULT_SYNC_IN_SECONDS);
			// A period of zero or less disables the synchronizer. For example, syncperiod=0
			// registers nothing, while an absent property gives 60.
			if (interval <= 0) {
				_initialized = true;
				_logger.info("CAS state synchronizer background task is turned off.");
				return;
			}
			
			_logger.info("Adding CAS state synchronizer background task.");
			boolean ok = 
				BackgroundTaskService.getInstance().addBackgroundTask(
						             CAS_STATE_SYNC_CLASS_NAME, 
						             interval, 
						             new Date(), 
						             true);
			// A failed registration is only logged and the service is still marked as started, so
			// a retry needs stop and then start.
			if (!ok) {
				_logger.warn("Could not add CAS state synchronizer background task!");
			}

		}
		
		// Because the flag is set last, an exception thrown earlier leaves it false, and the next
		// start reruns the whole setup.
		_initialized = true;

	}



	private boolean hasCAS() {
		return _hasCAS;
	}



	/**
	 * Accessor for getting a singleton of the CASManagementService.
	 * 
	 * @return - CASManagmentService instance
	 */
	public synchronized static CASManagementService getInstance() {
		if (_instance != null)
			return _instance;

		_instance = new CASManagementService();

		return _instance;
	}

	@Override
	public boolean isStarted() {
		return _initialized;
	}

	@Override
	public void start() {
		
		synchronized (this) {
			// The early return keeps the task from being registered twice.
			if (_initialized) return;
		
			_logger.info("Starting CAS Management Service...");
			initialize();
			
			_logger.info("Started CAS Managment Service...");
			
		}

	}

	@Override
	public void stop() {
		
		synchronized (this) {
			_logger.info("Stopping CAS Management Service...");
			
			// Removal is attempted even when the period disabled the task or registration failed.
			if (hasCAS()) {
				_logger.info("Removing CAS state synchronizer background task.");
				BackgroundTaskService.getInstance().removeBackgroundTask(CAS_STATE_SYNC_CLASS_NAME, 0L);
			}
			
			_initialized = false;
			_logger.info("Stopped CAS Management Service...");
		}
				
	}

	
}
