/*
 * Local EJB view offering the same two operations without RemoteException; it does not extend the
 * plain contract.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import java.io.Serializable;
import java.util.Map;

import javax.ejb.EJBLocalObject;

public interface TransactionPropertiesLocal extends EJBLocalObject {
    public Map setProperty(String key, Serializable value);
    public Map getPropertiesMap();
}
