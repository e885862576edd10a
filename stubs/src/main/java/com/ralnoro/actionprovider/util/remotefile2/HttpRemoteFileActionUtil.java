// Stand-in for the platform's helper of an HTML remote file selector's actions.
package com.ralnoro.actionprovider.util.remotefile2;

public class HttpRemoteFileActionUtil extends RemoteFileActionUtil {

	private static final long serialVersionUID = 1L;
}
