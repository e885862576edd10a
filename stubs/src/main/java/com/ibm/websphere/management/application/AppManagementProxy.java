// Stand-in for the WebSphere application management proxy (no WebSphere server here).
package com.ibm.websphere.management.application;

import java.util.Hashtable;
import java.util.Vector;

import com.ibm.websphere.management.AdminClient;

public interface AppManagementProxy {

	/**
	 * This stub always throws; in WebSphere this method returns an application management proxy
	 * that works through the given client's connection.
	 */
	static AppManagementProxy getJMXProxyForClient(AdminClient client) throws Exception {
		throw new Exception("No WebSphere admin server");
	}

	Vector listApplications(Hashtable preferences, String sessionId) throws Exception;
}
