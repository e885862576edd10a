package com.ralnoro.solutions.odcs.client.services.ejb;

import javax.ejb.EJBObject;

/**
 * This interface provides remote query access.
 */
public interface Query extends EJBObject, com.ralnoro.solutions.odcs.client.services.Query {
	// No additional methods
}
