package com.ralnoro.solutions.risk.irm.server.io;

import com.ralnoro.solutions.risk.irm.mid.appconfig.ApplicationConfig;
import com.ralnoro.solutions.risk.irm.mid.appconfig.WorkspaceInfo;
import com.ralnoro.solutions.risk.irm.server.utils.ServerLocaleHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Static helpers that learn, per workspace server index, the remote OS, host name, CPU count and
 * SAS version and release, and cache them in this class and in the System properties.
 */
public class RemoteUtils {

	// property for specifying number of cores
	// when considering remote sas processes
	// anticipates input to be integer number
	// of cores per remote sas host to be used
	public final static String MAX_IRM_CORES_PROP = "com.ralnoro.solutions.risk.irm.server.maxcores";
	/**
	 * Declared but not read by any method of this class.
	 */
	public final static String NUM_IO_CORES_PROP = "com.ralnoro.solutions.risk.irm.server.io.cores";

	/**
	 * Resolved once by getMaximumNumberOfCoresToUse and kept for the life of the class, so later
	 * changes to the System property are not seen.
	 */
	private static Integer _maxCoresToUse = null;

	// base keys for remote-related properties
	// These keys will be tacked on the front
	// of a workspace server reference number
	// to make these workspace server-specific
	// remote execution property keys.
	public final static String[] remotePropertyKeysBase = {
		"com.ralnoro.solutions.risk.irm.server.io.remote.os.",
		"com.ralnoro.solutions.risk.irm.server.io.remote.hostname.",
		"com.ralnoro.solutions.risk.irm.server.io.remote.numcpu.",
		"com.ralnoro.solutions.risk.irm.server.io.remote.sasversion.",
		"com.ralnoro.solutions.risk.irm.server.io.remote.sasrelease."
	};

	private final static Logger logger =
			LogManager.getLogger(RemoteUtils.class);

	// private constants
	private final static String SAS_WIN_SYSSCP_VALUE = "WIN";
	/**
	 * SYSSCP values matched case-insensitively and rewritten to the short forms "WIN" and "LAX"
	 * that isWindows and isLinux compare against.
	 */
	private final static String SAS_LAX_SYSSCP_VALUE = "LIN X64";

	private final static String REMOTE_ACTION =
			"REMOTE_PROPERTIES";
	/**
	 * Per-index cache checked before the System properties. Every map in this class is a plain
	 * HashMap, so only the synchronized loader guards this one.
	 */
	private static Map<Integer, Properties> _remoteProperties =
			new HashMap<Integer, Properties>();

	/**
	 * Must match the DATA step name and the RRC variable written by getRemotePropertiesCode, or no
	 * properties come back.
	 */
	private final static String RESULT_DATASET = "WORK.IRMREMOTERESULT";
	private final static String RESULT_VARIABLE = "RRC";

	// number of cpus per workspace server index
	private static Map<Integer, Integer> _nWSCPUs =
			new HashMap<Integer, Integer>();

	/**
	 * Always throws; callers treat this as the end of their control flow.
	 */
	private static void logAndThrowRemoteUtilsRuntimeException
	  (String msg, Throwable t) {
		RemoteUtilsRuntimeException e = null;
		if (t == null) {
			e = new RemoteUtilsRuntimeException(msg);
		} else {
			e = new RemoteUtilsRuntimeException(msg, t);
		}
		logger.error(msg, e);
		throw e;
	}

	/**
	 * <p>Creates the code needed to return the remote
	 * computing environment properties from the
	 * workspace server.</p>
	 *
	 * @param wsIdx - the workspace server index
	 * @return the code needed to return the remote
	 * environment properties.
	 */
	public static String[] getRemotePropertiesCode(int wsIdx) {
		// The generated lines come as a fixed set of five, one per entry of remotePropertyKeysBase
		// and in the same order. Each row holds "key.wsIdx=value", so index 2 yields rows such as
		// "...remote.numcpu.2=&SYSNCPU".
		List<String> codeList = new ArrayList<String>();
		codeList.add("/* Save the previous value of CPUCOUNT */");
		// CPUCOUNT is saved first and restored at the end, so the session option is only changed
		// for the short time needed to read &SYSNCPU.
		codeList.add("%LET OLDNCPU=%SYSFUNC(GETOPTION(CPUCOUNT,KEYWORD));");
		codeList.add("/* Set the CPUCOUNT to the actual number */");
		codeList.add("OPTIONS CPUCOUNT=ACTUAL;");
		codeList.add("/* Get all the properties */");
		codeList.add("DATA WORK.IRMREMOTERESULT;");
		codeList.add("  LENGTH RRC $ 200;");
		codeList.add("  RRC=\"com.ralnoro.solutions.risk.irm.server.io.remote.os." + wsIdx + "=&SYSSCP\";");
		codeList.add("  OUTPUT;");
		codeList.add("  RRC=\"com.ralnoro.solutions.risk.irm.server.io.remote.hostname." + wsIdx + "=&SYSHOSTNAME\";");
		codeList.add("  OUTPUT;");
		codeList.add("  RRC=\"com.ralnoro.solutions.risk.irm.server.io.remote.numcpu." + wsIdx + "=&SYSNCPU\";");
		codeList.add("  OUTPUT;");
		codeList.add("  RRC=\"com.ralnoro.solutions.risk.irm.server.io.remote.sasversion." + wsIdx + "=&SYSVER\";");
		codeList.add("  OUTPUT;");
		codeList.add("  RRC=\"com.ralnoro.solutions.risk.irm.server.io.remote.sasrelease." + wsIdx + "=&SYSVLONG\";");
		codeList.add("  OUTPUT;");
		codeList.add("RUN;");
		codeList.add("/* Put the CPUCOUNT back like we found it */");
		codeList.add("OPTIONS &OLDNCPU;");
		String[] out = new String[codeList.size()];
		for (int i = 0; i < codeList.size(); i++) {
			out[i] = codeList.get(i);
		}
		return(out);
	}

	/**
	 * Copies host name and CPU count into the WorkspaceInfo only where it still holds null or 0,
	 * so values that are already configured win. A numcpu value that is not an integer throws
	 * NumberFormatException.
	 */
	private static void fillInWorkspaceServerInfo
	  (int wsIdx, WorkspaceInfo wsInfo, Properties props) {
		if (wsInfo == null || props == null) {
			String msg = "Could not fill in workspace information " +
			  "for index=" + wsIdx;
			logger.debug(msg);
			return;
		}
		Object keyObj = null;
		String key = null;
		String val = null;
		for (Iterator it = props.keySet().iterator(); it.hasNext(); ) {
			keyObj = it.next();
			key = keyObj.toString();
			val = props.getProperty(key);
			// fill in the hostname if we're missing it
			if (key.startsWith
			  ("com.ralnoro.solutions.risk.irm.server.io.remote.hostname.")) {
				if (wsInfo.getHostname() == null) {
					String msg = "Filling '" + val + "' as hostname on " +
					  "workspace information for index=" + wsIdx;
					logger.debug(msg);
					wsInfo.setHostname(val);
				}
			// fill in the number of cpus if we're missing it
			} else if (key.startsWith
			  ("com.ralnoro.solutions.risk.irm.server.io.remote.numcpu.")) {
				if (wsInfo.getnCPUs() == 0) {
					int n = Integer.parseInt(val);
					String msg = "Filling nCPUs=" + n + " on " +
					  "workspace information for index=" + wsIdx;
					logger.debug(msg);
					wsInfo.setnCPUs(n);
				}
			}
		}
	}

	/**
	 * Loads the remote environment properties for a workspace server.
	 * Properties are taken from the values cached by previous calls,
	 * then from the {@link System} properties.  If not all of them
	 * are found there, they are populated by submitting sas
	 * code (see {@link #getRemotePropertiesCode(int)}) to the workspace
	 * server and then stored in the {@link System} object
	 * for later access.
	 * @param wsIdx - the workspace server index
	 * @return the loaded environment properties for the
	 * remote workspace server.
	 */
	public synchronized static Properties
	  loadRemoteEnvironmentProperties(int wsIdx) {

		// The loader is synchronized so that two callers cannot both submit code to the server for
		// the same index.
		WorkspaceInfo wsInfo =
		  ApplicationConfig.getWorkspaceServerInfo(wsIdx); 

		Properties out = new Properties();
		Properties props = null;
		String key = null;
		String val = null;


		// look for values already loaded from previous calls to
		// this application container instance..
		if (_remoteProperties != null) {
			// A cache hit returns a copy, so callers cannot change the cached Properties through
			// the returned object.
			props = _remoteProperties.get(new Integer(wsIdx));
			if (props != null) {
				for (Iterator it = props.keySet().iterator(); it.hasNext(); ) {
					key = it.next().toString();
					val = props.getProperty(key);
					out.setProperty(key, val);
				}
				//fill in miscellaneous missing properties
				//into the workspace port information
				fillInWorkspaceServerInfo(wsIdx, wsInfo, props);
				return(out);
			}
		}

		// Try checking already loaded system properties.
		for (int iProp = 0; iProp < remotePropertyKeysBase.length; iProp++) {
			key = remotePropertyKeysBase[iProp] + wsIdx;
			val = System.getProperty(key);
			if (val != null) {
				out.setProperty(key, val);
			}
		}
		// If all the properties were found, return
		if (out.size() == remotePropertyKeysBase.length) {

			// Make sure these get into the properties map we'll return and memory
			props = new Properties();
			_remoteProperties.put(new Integer(wsIdx), props);
			// This relies on out holding exactly the five keys, in the order of
			// remotePropertyKeysBase.
			for (int i = 0; i < out.size(); i++) {
				key = remotePropertyKeysBase[i] + wsIdx;
				val = out.getProperty(key);
				props.setProperty(key, val);
			}

			//fill in miscellaneous missing properties
			//into the workspace port information
			fillInWorkspaceServerInfo(wsIdx, wsInfo, props);
			return(out);
		}

		WorkspaceServerWorkerInterface ws = null;

		try {
			// Not found yet, so ask the workspace server for it..
			ws = new WorkspaceServerWorker(wsIdx);

			// Look up remote environment info from workspace server.
			String[] code = RemoteUtils.getRemotePropertiesCode(wsIdx);

			// extract the variables results
			ws.executeSASCode(code, REMOTE_ACTION);
			props = ws.getPropertyResultValues
			  (RESULT_DATASET, RESULT_VARIABLE, REMOTE_ACTION);
			// The map is cached before OS normalization on purpose. It is the same object, so the
			// "WIN"/"LAX" rewrite below also reaches the cache.
			_remoteProperties.put(new Integer(wsIdx), props);

			// normalize the sas SYSSCP values to "WIN" and "LAX"
			// so they're more reusable down stream.
			String s = props.getProperty
			("com.ralnoro.solutions.risk.irm.server.io.remote.os." + wsIdx);
			if (s != null) {
				if (s.equalsIgnoreCase(SAS_WIN_SYSSCP_VALUE)) {
					props.setProperty
					("com.ralnoro.solutions.risk.irm.server.io.remote.os." + wsIdx,
					  "WIN");
				} else if (s.equalsIgnoreCase(SAS_LAX_SYSSCP_VALUE)) {
					props.setProperty
					("com.ralnoro.solutions.risk.irm.server.io.remote.os." + wsIdx,
					  "LAX");
				}
			}

			//fill in miscellaneous missing properties
			//into the workspace port information
			fillInWorkspaceServerInfo(wsIdx, wsInfo, props);

			// get all the properties returned
			for (Iterator it = props.keySet().iterator(); it.hasNext();) {
				key = it.next().toString();
				val = props.getProperty(key);
				if (val == null) {
					continue;

				// cache the property value in the system properties so it doesn't
				// need to be looked up again
				} else {
					// Writing into the System properties lets later calls and other methods, such
					// as isWindows and getNumberOfCPUsOnWorkspaceServer, find the values without a
					// server call.
					System.setProperty(key, val);
					out.setProperty(key, val);
				}
			}
		} catch(IOException e) {
			logAndThrowRemoteUtilsRuntimeException
			  (e.getMessage(), e);
		} catch(Exception e) {
			String msg = ServerLocaleHelper.getFormattedMessage
			  ("irm.server.error.unableToGetWSServer.fmt.txt",
			    REMOTE_ACTION);
			logAndThrowRemoteUtilsRuntimeException(msg, e);
		} finally {
			// The worker is destroyed even on failure. If destroy itself fails, its exception
			// replaces any exception already being thrown.
			try {
				if (ws != null) {
					ws.destroy();
				}
			} catch (Exception e) {
				RemoteUtilsRuntimeException re =
				  new RemoteUtilsRuntimeException(e.getMessage(), e);
				logger.error(e.getMessage(), re);
				throw re;
			}
		}
		return(out);
	}

	/**
	 * <p>Determines if the remote workspace server execution
	 * environment is windows type (e.g.  as opposed to
	 * linux unix).</p>
	 *
	 * @return true if the remote workspace server operating
	 * system is of the windows type, otherwise false.
	 */
	public static boolean isWindows() {
		// Only workspace server index 1 is consulted. The value is "WIN" only after normalization,
		// so a raw SYSSCP string counts as neither Windows nor Linux.
		String key = "com.ralnoro.solutions.risk.irm.server.io.remote.os.1";
		String type = System.getProperty(key);
		Properties props = null;
		if (type == null) {
			props = loadRemoteEnvironmentProperties
			  (1);
			type = (props == null) ? null : props.getProperty
			  (key);
		}
		if (type == null) {
			logger.debug("Remote OS type was null!");
			return(false);
		}
		return (type.equals("WIN"));
	}

	/**
	 * <p>Determines if the remote workspace server execution
	 * environment is linux type (as opposed to windows).</p>
	 *
	 * @return true if the remote workspace server operating
	 * system is of the linux type, otherwise false.
	 */
	public static boolean isLinux() {
		String key = "com.ralnoro.solutions.risk.irm.server.io.remote.os.1";
		String type = System.getProperty(key);
		Properties props = null;
		if (type == null) {
			props = loadRemoteEnvironmentProperties
			  (1);
			type = (props == null) ? null : props.getProperty
			  (key);
		}
		if (type == null) {
			logger.debug("Remote OS type was null!");
			return false;
		}
		return (type.equals("LAX"));
	}

	/**
	 * <p>Determines the number of cpus on the workspace server,
	 * or returns the default workspace server cpu count if the
	 * number of cpus for this workspace server couldn't
	 * otherwise be determined.</p>
	 *
	 * @param wsIdx - the workspace server index
	 * @param defaultValue - the default value the number of cpus to
	 * return if it couldn't otherwise be determined
	 * @return the number of cpus on the workspace server, or
	 * the default number of cpus as specified above if it
	 * couldn't be determined.
	 */
	public static int getNumberOfCPUsOnWorkspaceServer
	   (int wsIdx, int defaultValue) {

		// The first result for an index is cached permanently, including the default. A later call
		// with a different defaultValue therefore still gets the first answer.
		Integer key = new Integer(wsIdx);
		Integer cpusThisHost = _nWSCPUs.get(key);
		if (cpusThisHost != null) {
			return(cpusThisHost.intValue());
		}

		String wshost = System.getProperty
		  ("com.ralnoro.solutions.risk.irm.server.io.remote.hostname." + wsIdx);
		String wscores = System.getProperty
		  ("com.ralnoro.solutions.risk.irm.server.io.remote.numcpu." + wsIdx);
		// The CPU count is read only from the System properties and is used only when the host
		// name is also present. This method never queries the server itself.
		if (wshost != null && wscores != null) {
			try {
				int nCPUs = Integer.parseInt(wscores);
				Integer hostCPUs = new Integer(nCPUs);
				_nWSCPUs.put(key, hostCPUs);
			} catch(NumberFormatException e) {
				String localHost = "localhost";
				String msg = ServerLocaleHelper.getFormattedMessage
				  ("irm.server.warn.failedToGetWSProps.fmt.txt",
				   new Object[] {localHost, new Integer(defaultValue)} );
				logger.warn(msg, e);
				Integer defaultCPUs = new Integer(defaultValue);
				_nWSCPUs.put(key, defaultCPUs);
				return(defaultCPUs.intValue());
			}

			Integer out = _nWSCPUs.get(key);
			String msg = ServerLocaleHelper.getFormattedMessage
			  ("irm.server.info.wsHostAndCores.fmt.txt",
			   new Object[] {wshost, out} );
			logger.info(msg);
			return(out.intValue());
		}

		String localHost = "localhost";
		String msg = ServerLocaleHelper.getFormattedMessage
		  ("irm.server.warn.failedToGetWSProps.fmt.txt",
		   new Object[] {localHost, new Integer(defaultValue)} );
		logger.warn(msg);
		Integer localCPUs = new Integer(defaultValue);
		_nWSCPUs.put(key, localCPUs);
		return(localCPUs.intValue());
	}

	/**
	 * <p>Gets the maximum number of cpus to use for
	 * multi-cpu workspace server code submission.</p>
	 *
	 * @param defaultValue - the default value to return
	 * if the maximum number of cpus isn't specified.
	 * @return the maximum number of cpus to use from
	 * the workspace server (per host)
	 */
	public static int getMaximumNumberOfCoresToUse(int defaultValue) {
		// Unsynchronized lazy initialization. A race here only recomputes the same value.
		if (_maxCoresToUse != null) {
			return(_maxCoresToUse.intValue());
		}
		String s = System.getProperty("com.ralnoro.solutions.risk.irm.server.maxcores");
		if (s == null) {
			String msg = "Maximum number of cores property '" +
			  MAX_IRM_CORES_PROP + "' was not specified, " +
			  "using default maximum number of cores of: " +
			   Integer.toString(defaultValue);
			logger.debug(msg);
			_maxCoresToUse = new Integer(defaultValue);
		} else {
			try {
				int tmp = Integer.parseInt(s);
				// Zero, negative and non-numeric values all fall back to defaultValue and log a
				// warning.
				if (tmp <= 0) {
					_maxCoresToUse = new Integer(defaultValue);
					String msg = ServerLocaleHelper.getFormattedMessage
					  ("irm.server.warn.maxCoresOverrideInvalid.fmt.txt",
					   new Object[] {Integer.toString(tmp), _maxCoresToUse} );
					logger.warn(msg);
				} else {
					_maxCoresToUse = new Integer(tmp);
					String msg = ServerLocaleHelper.getFormattedMessage
					  ("irm.server.info.maxCoresOverride.fmt.txt",
					   new Object[] {_maxCoresToUse});
					logger.info(msg);
				}
			} catch (NumberFormatException e) {
				_maxCoresToUse = new Integer(defaultValue);
				String msg = ServerLocaleHelper.getFormattedMessage
				  ("irm.server.warn.maxCoresOverrideInvalid.fmt.txt",
				   new Object[] {s, _maxCoresToUse});
				logger.warn(msg);
			}
		}
		return(_maxCoresToUse.intValue());
	}

	public RemoteUtils() {}
}
