/*
 * Adds no methods to its remote parent and only declares the constant key string naming this
 * service.
 */
package com.ralnoro.solutions.odcs.ejb.interfaces;

import com.ralnoro.solutions.odcs.client.interfaces.CycleSeedingODCSInterfaceRemote;

public interface CycleSeedingODCSInterface
    extends CycleSeedingODCSInterfaceRemote
{

    public static final String SPRING_SERVICE_KEY = "odcs.cycleSeedingODCSService";
}
