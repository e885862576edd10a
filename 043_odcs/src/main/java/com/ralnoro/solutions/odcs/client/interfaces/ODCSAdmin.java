package com.ralnoro.solutions.odcs.client.interfaces;

import com.ralnoro.solutions.odcs.client.ValidateOptions;
import com.ralnoro.solutions.odcs.client.ValidationResult;
import com.ralnoro.solutions.odcs.client.model.DimensionID;

import java.rmi.RemoteException;
import java.util.Collection;

import javax.ejb.EJBObject;

/**
 * <p>
 * @file ODCSAdmin.java
 * Description: ODCSAdmin is remote interface for admin functionality
 */
public interface ODCSAdmin extends EJBObject {

	/**
	 * @method validate
	 * @param dimensionID
	 * @param options
	 * @return a <code>ValidationResult</code>
	 * @throws RemoteException
	 */
	public ValidationResult validate(DimensionID dimensionID,
	                                 ValidateOptions options)
	    throws RemoteException;

	/**
	 * @param dimensionID
	 * @param memberIDs
	 * @param options
	 * @return a <code>ValidationResult</code>
	 * @throws RemoteException
	 */
	public ValidationResult validate(DimensionID dimensionID,
	                                 Collection memberIDs,
	                                 ValidateOptions options)
	    throws RemoteException;

}
