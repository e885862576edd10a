// Stand-in for the platform's event: a named message with its sender, credentials, properties and body.
package com.ralnoro.services.events;

import java.util.Map;

public interface EventInterface {

	String getName();

	void setIdentity(String identity);

	void setCredentials(String user, String password, String domain);

	/** Credentials of a platform session: its key and the name of the lock it holds. */
	void setCredentials(String sessionKey, String lockName);

	void setPriority(int priority);

	void setFrom(String from);

	void setResponseType(String responseType);

	void setProperties(Map properties);

	Map getProperties();

	void setBody(String body);

	String getBody();

	/** The event as an XML document; the format number is reserved. */
	Object serialize(int format);
}
