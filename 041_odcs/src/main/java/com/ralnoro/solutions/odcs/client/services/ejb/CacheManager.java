/*
 * Remote client view of CacheManager, adding EJBObject to its business methods.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import javax.ejb.EJBObject;

public interface CacheManager extends EJBObject, com.ralnoro.solutions.odcs.client.services.CacheManager {
}
