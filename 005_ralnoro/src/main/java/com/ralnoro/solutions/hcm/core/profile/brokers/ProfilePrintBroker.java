package com.ralnoro.solutions.hcm.core.profile.brokers;

import com.ralnoro.framework.audit.Logger;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.services.StoredProcessService;

import java.util.HashMap;

/**
 * Broker for printing profile document.
 */
public class ProfilePrintBroker {
	/**
	 * Debug-level logging only, so it is silent unless debug is enabled for this class.
	 */
	final static private Logger logger = Logger.getLogger(ProfilePrintBroker.class);
	public final static String className = "com.ralnoro.solutions.hcm.core.profile.brokers.ProfilePrintBroker";

	/**
	 * Executes the specified stored process.
	 * @param sci SessionContextInterface
	 * @param storedProcessName String
	 * @param parameters HashMap
	 * @param options HashMap
	 * @return String
	 * @throws HCMCoreException
	 */
	public static synchronized String executeStoredProcess(SessionContextInterface sci, String storedProcessName, HashMap parameters,HashMap options)
			throws HCMCoreException {
		logger.debug("executeStoredProcess : IN");
		return StoredProcessService.executeStoredProcess(sci,storedProcessName, parameters, options);
    }

}
