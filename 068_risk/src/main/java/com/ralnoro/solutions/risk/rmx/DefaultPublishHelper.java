/*
 * Publishes to WebDAV. It builds a server URL from a content server's first TCP/IP connection,
 * then makes each missing folder of a path on that server, one level at a time. ensureDavPath
 * walks the path segments and calls ensureCollection with the path built so far; that method
 * creates the collection only when it does not exist. Each check opens its DAVResource with
 * credentials generated from the user context's authentication server.
 */
package com.ralnoro.solutions.risk.rmx;

import com.ralnoro.services.information.metadata.HttpServerInterface;
import com.ralnoro.services.information.metadata.TCPIPConnectionInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.services.user.UserIdentityInterface;
import com.ralnoro.services.webdav.ConnectionInfo;
import com.ralnoro.services.webdav.DAVResource;

import java.util.List;

import org.apache.log4j.Logger;

public class DefaultPublishHelper implements PublishHelper {

	private static final String SLASH = "/";
	private Logger log = Logger.getLogger(DefaultPublishHelper.class);

	/* (non-Javadoc)
	 * @see com.ralnoro.solutions.risk.rmx.PublishHelper#ensureDavPath(com.ralnoro.services.user.UserContextInterface, com.ralnoro.services.information.metadata.HttpServerInterface, java.lang.String, java.lang.String)
	 */
	@Override
	public DAVResource ensureDavPath(UserContextInterface uci, HttpServerInterface contentServer,
			String serverUrl, String path) throws Exception {
		if (log.isDebugEnabled()) {
			log.debug("Ensuring path " + path + " at " + serverUrl);
		}
		// Example: for server URL U and path "/a//b/", the empty segments are skipped, collections
		// are ensured at U/a and then U/a/b, and the resource for b is returned. A path with no
		// segments returns null.
		String[] pathElements = path.split(SLASH);
		String growingPath = serverUrl;
		DAVResource resource = null;
		for (String pathElement : pathElements) {
			if (pathElement.trim().length() < 1){
				continue; // ignore zero length elements
			}
			resource = ensureCollection(uci, growingPath, pathElement);
			growingPath += SLASH + pathElement;

		}
		return resource;
	}

	private DAVResource ensureCollection(UserContextInterface uci, String path,
			String collectionName) throws Exception {
		// New credentials are generated for every collection, so once per path segment.
		UserIdentityInterface ui = uci.getAuthServer().generatePassword(null);
		String resourcePath = null;
		// Adds a slash only when the base lacks one, so a base ending in a slash gives no double
		// slash.
		if (!path.endsWith(SLASH)) {
			resourcePath = path + SLASH + collectionName;
		} else {
			resourcePath = path + collectionName;
		}
		if (log.isDebugEnabled()) {
			log.debug("ensuring collection at " + resourcePath);
		}
		ConnectionInfo c = new ConnectionInfo(resourcePath, (String) ui
				.getPrincipal(), (String) ui.getCredential());
		DAVResource resource = new DAVResource(c);

		if (!resource.exists()) {
			if (log.isDebugEnabled()) {
				log.debug("collection doesn't exist, creating " + resourcePath);
			}
			resource.makeCollection();
		}
		return resource;
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.solutions.risk.rmx.PublishHelper#getServerUrl(com.ralnoro.services.information.metadata.HttpServerInterface)
	 */
	@Override
	public String getServerUrl(HttpServerInterface contentServer) throws Exception {
		List connections = contentServer.getSourceConnections();
		for (Object o : connections) {
			if (o instanceof TCPIPConnectionInterface) {
				TCPIPConnectionInterface connection = (TCPIPConnectionInterface) o;
				String protocol = connection.getApplicationProtocol();
				String host = connection.getHost();
				int port = connection.getPort();
				return protocol + "://" + host + ":" + port;
			}
		}
		throw new RmxException("rmx.dav.connection.not.found");
	}

}
