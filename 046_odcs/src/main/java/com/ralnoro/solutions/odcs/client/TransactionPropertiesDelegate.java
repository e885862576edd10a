/*
 * Forwards reads and writes of transaction properties to a TransactionProperties service, which it
 * looks up on first use and keeps for later calls. A RemoteException from the service is rethrown
 * wrapped in an unchecked RuntimeException.
 */
package com.ralnoro.solutions.odcs.client;

import com.ralnoro.solutions.odcs.client.services.TransactionProperties;
import com.ralnoro.solutions.odcs.client.util.ServicesUtils;
import com.ralnoro.solutions.util.ObjectUtil;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.util.Map;

public class TransactionPropertiesDelegate {

	private TransactionProperties mngr;
	
	/**
	 * Gets the map of transaction properties.
	 */
	public Map getPropertiesMap() {
		try {
		return getMngr().getPropertiesMap();
		} catch (RemoteException e) {
			throw new RuntimeException(e);
		}
	}
	
	/**	
	 * Sets a property value.
	 * 
	 * The key must not be <code>null</code>.
	 */
	public Map setProperty(String hashKey, Serializable object) {
		// The key is checked before the service is looked up, so a null key is rejected without a
		// remote call.
		ObjectUtil.affirmNotNull(hashKey);
		
		try {
		  return getMngr().setProperty(hashKey, object);
		} catch (RemoteException e) {
			throw new RuntimeException(e);
		}
	}
	
	private TransactionProperties getMngr() {
		if (mngr == null) {
			mngr = 
			  (TransactionProperties) ServicesUtils.getService(TransactionProperties.class);
		}
		return mngr;
	}
}
