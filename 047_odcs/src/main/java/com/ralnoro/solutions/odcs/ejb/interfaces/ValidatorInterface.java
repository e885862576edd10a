/*
 * Adds only a constant key string naming this service to the remote validator contract.
 */
package com.ralnoro.solutions.odcs.ejb.interfaces;

import com.ralnoro.solutions.odcs.client.interfaces.ValidatorInterfaceRemote;

public interface ValidatorInterface
    extends ValidatorInterfaceRemote
{
    public static final String SPRING_SERVICE_KEY = "odcs.validatorService";
}
