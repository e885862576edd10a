/*
 * Adds no methods to its remote parent; it only fixes a service key string.
 */
package com.ralnoro.solutions.odcs.ejb.interfaces;

import com.ralnoro.solutions.odcs.client.interfaces.CPOInterfaceRemote;

public interface CPOInterface
    extends CPOInterfaceRemote
{
    public static final String SPRING_SERVICE_KEY = "odcs.cpoService";
}
