package com.ralnoro.solutions.odcs.client.services.ejb;

import javax.ejb.EJBObject;

/**
 * provide remote access to validation services
 */
public interface Validator extends EJBObject, com.ralnoro.solutions.odcs.client.services.Validator {
	// no additional methods
}
