package com.ralnoro.solutions.profitability.client;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

/**
 * This class handles MRU functions for the application
 * 
 */
public class ServerLogonHistory {

	private ServerLogonHistory() { }

	/**
	 * Represents a single logon.
	 */
	public static class LogonInfo {

		/**
		 * Constructs and initializes a LogonInfo object
		 * 
		 * @param usePeer
		 * @param userName
		 * @param host
		 * @param port
		 * @param model
		 * @tag LogonInfo.LogonInfo
		 */
		public LogonInfo(boolean usePeer, String userName, String host, String port, String model) {
			usePeerAuthentication = usePeer;
			this.userName = userName;
			this.host = host;
			this.port = port;
			this.model = model; 
		}
		public boolean usePeerAuthentication;
		public String userName;
		public String host;
		public String port;
		public String model;
	}
	
	/**
	 * Returns list of LogonInfo objects.
	 * 
	 * @return List of LogonInfo objects.
	 * @tag ServerLogonHistory.Logons
	 */
	public List getLogons() {
		// Returns a copy in key order; changing the list does not change the history.
		ArrayList logonList = new ArrayList();
		for (Iterator iLoginInfo = logons.values().iterator(); iLoginInfo.hasNext(); ) {
			logonList.add(iLoginInfo.next());
		}
		return logonList;
	}

	/**
	 * Obtains list of server logon entries from user preference store, and
	 * returns the list as a ServerLogonHistory object.
	 * 
	 * @throws BackingStoreException Exception that indicates the preferences store is corrupted.
	 * @tag ServerLogonHistory.fetch
	 */
	public static ServerLogonHistory fetch() throws BackingStoreException {
		ServerLogonHistory history = new ServerLogonHistory();
		Preferences prefApplication = Preferences.userNodeForPackage(history.getClass());
		Preferences prefLastLogins = prefApplication.node(PrefStrings.LastLogins);
		String[] logins = prefLastLogins.childrenNames();
		for (int iLoginNum = 0; iLoginNum < logins.length; iLoginNum++) {
			Preferences prefLogin = prefLastLogins.node(logins[iLoginNum]);
			String usePeerString = prefLogin.get(PrefStrings.LoginUsePeer, "0");
			// The "0" default does not parse as true, so a missing value means peer authentication
			// is off.
			boolean usePeer = Boolean.parseBoolean(usePeerString);
			String user = prefLogin.get(PrefStrings.LoginUser, "");
			String host = prefLogin.get(PrefStrings.LoginHost, "");
			String port = prefLogin.get(PrefStrings.LoginPort, "");
			String model = prefLogin.get(PrefStrings.Model, "");
			// Entries missing a user, host or port are dropped when read.
			if (user.length() > 0 && host.length() > 0 && port.length() > 0) {
				LogonInfo loginInfo = new LogonInfo(usePeer, user, host, port, model);
				history.logons.put(logins[iLoginNum], loginInfo);
			}
		}
		return history;
	}

	/**
	 * Adds a logon entry as the most recent one.
	 * 
	 * @param info the logon to add
	 * @tag ServerLogonHistory.add
	 */
	public void addLogon(LogonInfo info)
	{
		// Keys are not important, because they cannot be guaranteed stable when
		// preferences are updated. Only the order of the logon entries in the 
		// map is important, because that is how they will eventually be stored.
		logons.put("0", info);
		// We only support host-based MRU.  We keep track of host by updating it here.
		lastHost = info.host;
	}
	
	/**
	 * Saves list of server logon entries to user preference store.
	 * 
	 * @throws BackingStoreException Exception that indicates the preferences store is corrupted.
	 * @tag ServerLogonHistory.save
	 */
	public void save() throws BackingStoreException {
		Preferences prefApplication = Preferences.userNodeForPackage(getClass());
		Preferences prefLastLogins = prefApplication.node(PrefStrings.LastLogins);

		// remove all previous user logon entries.
		String[] logins = prefLastLogins.childrenNames();
		for (int iLoginNum = 0; iLoginNum < logins.length; iLoginNum++) {
			// Every stored entry is removed first, so the store holds only what this object has.
			prefLastLogins.node(logins[iLoginNum]).removeNode();
		}

		// Store a new set of logon entries, based on the content of this object.
		// The LogonInfo object stored in 'logons' for the current user logon will 
		// be the first in the map.  It is given key "1" so it will be the first stored in preferences.
		Iterator iLogonInfo = logons.values().iterator();
		// At most 8 entries are kept; skipped entries still use up a slot number, so numbering can
		// have gaps.
		for (int loginNum = 1; iLogonInfo.hasNext() && loginNum <= 8; loginNum++) {
			LogonInfo logonInfo = (LogonInfo) iLogonInfo.next();
			// Only the most recent entry for the last logged on host is kept.
			if( loginNum == 1 || !logonInfo.host.equalsIgnoreCase( lastHost ) )
			{
				Preferences prefLogin = prefLastLogins.node(Integer.toString(loginNum));
				prefLogin.put(PrefStrings.LoginUsePeer, Boolean.toString(logonInfo.usePeerAuthentication));
				prefLogin.put(PrefStrings.LoginUser, logonInfo.userName);
				prefLogin.put(PrefStrings.LoginHost, logonInfo.host);
				prefLogin.put(PrefStrings.LoginPort, logonInfo.port);
				prefLogin.put(PrefStrings.Model, logonInfo.model);
				prefLogin.flush();
			}
		}
	}
	
	private static class PrefStrings 
	{
		/**
		 * The version is part of the node name, so a different version reads a separate history.
		 */
		public static final String LastLogins = "LastLogins" + Application.getVersion();
		public static final String LoginUsePeer = "LoginUsePeer";
		public static final String LoginUser = "LoginUser";
		public static final String LoginHost = "LoginHost";
		public static final String LoginPort = "LoginPort";
		public static final String Model = "Model";
	}
	
	/**
	 * A TreeMap orders entries by key string, which sets the save order; "10" would sort before
	 * "2".
	 */
	private Map logons = new TreeMap();
	private String lastHost = "";
}
