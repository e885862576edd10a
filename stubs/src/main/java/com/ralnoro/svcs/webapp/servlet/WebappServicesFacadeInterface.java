// Stand-in for the platform web application's services facade: the platform session of an entity key.
package com.ralnoro.svcs.webapp.servlet;

import com.ralnoro.services.session.SessionContextInterface;

public interface WebappServicesFacadeInterface {

	SessionContextInterface getSessionContext(String entityKey) throws Exception;
}
