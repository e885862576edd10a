// Stand-in for the WebSphere admin client factory: there is no WebSphere admin server to connect to here.
package com.ibm.websphere.management;

import java.util.Properties;

public final class AdminClientFactory {

	private AdminClientFactory() {
	}

	/**
	 * This stub always throws, whatever the properties; WebSphere's factory returns a client
	 * connected to the admin server at that host and port.
	 */
	public static AdminClient createAdminClient(Properties properties) throws Exception {
		throw new Exception("No WebSphere admin server at " + properties.getProperty("host") + ":"
				+ properties.getProperty("port"));
	}
}
