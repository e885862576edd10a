// Stand-in for the platform event of the event broker: a named message with its sender, properties and body.
package com.ralnoro.services.events;

import java.util.Map;

public interface EventInterface {

	void setIdentity(String identity);

	void setCredentials(String name, String password, String domain);

	/** Credentials of a platform session: its key and the name of the lock it holds. */
	void setCredentials(String sessionKey, String lockName);

	void setPriority(int priority);

	void setFrom(String from);

	void setResponseType(String responseType);

	void setProperties(Map properties);

	void setBody(String body);

	/** The event as XML text. */
	Object serialize(int flags);
}
