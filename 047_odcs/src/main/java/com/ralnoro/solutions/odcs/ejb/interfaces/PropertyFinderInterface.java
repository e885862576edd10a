/*
 * Inherits the remote property finder methods and adds one constant key string for this service.
 */
package com.ralnoro.solutions.odcs.ejb.interfaces;

import com.ralnoro.solutions.odcs.client.interfaces.PropertyFinderInterfaceRemote;

public interface PropertyFinderInterface
    extends PropertyFinderInterfaceRemote
{
    public static final String SPRING_SERVICE_KEY = "odcs.propertyFinderService";
}
