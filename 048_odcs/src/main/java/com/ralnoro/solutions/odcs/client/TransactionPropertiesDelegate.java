/*
 * Forwards reads and writes of transaction properties to a remote manager that getBean supplies
 * under the name "odcs.transactionPropertiesHttpService".
 */
package com.ralnoro.solutions.odcs.client;

import com.ralnoro.solutions.odcs.client.interfaces.TransactionPropertiesInterfaceRemote;
import com.ralnoro.solutions.odcs.client.util.ODCSBaseDelegate;
import com.ralnoro.solutions.util.ObjectUtil;

import java.io.Serializable;
import java.util.Map;

/**
 * Accessor methods to ODCS transaction properties.
 * 
 */
public class TransactionPropertiesDelegate extends ODCSBaseDelegate {
	private TransactionPropertiesInterfaceRemote mngr;

	public Map getPropertiesMap() {
		return getMngr().getPropertiesMap();
	}

	public Map setProperty(String hashKey, final Serializable object) {
		// The key goes through ObjectUtil.affirmNotNull before the remote call, while the value is
		// passed on unchecked.
		ObjectUtil.affirmNotNull(hashKey);
		return getMngr().setProperty(hashKey, object);
	}

	private TransactionPropertiesInterfaceRemote getMngr() {
		// Each call passes the current field to getBean and stores the result back, so the first
		// call starts from null.
		mngr = (TransactionPropertiesInterfaceRemote) getBean(mngr,
				"odcs.transactionPropertiesHttpService");
		return mngr;
	}
}
