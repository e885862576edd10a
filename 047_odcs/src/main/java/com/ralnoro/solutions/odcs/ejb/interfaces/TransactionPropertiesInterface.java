/*
 * Adds no operations to the remote transaction properties contract, only a constant key string
 * naming the service.
 */
package com.ralnoro.solutions.odcs.ejb.interfaces;

import com.ralnoro.solutions.odcs.client.interfaces.TransactionPropertiesInterfaceRemote;

public interface TransactionPropertiesInterface
    extends TransactionPropertiesInterfaceRemote
{
    public static final String SPRING_SERVICE_KEY = "odcs.transactionPropertiesService";
}
