/*
 * Remote EJB interface for fetching dimension types, either all of them or those matching string
 * IDs, type IDs or dimension IDs. Each query takes a Locator and a SecurityDTO.
 */
package com.ralnoro.solutions.odcs.ejb.interfaces;

import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

/**
 * This class supports the fetching of dimension types.
 *
 */
public interface DimensionTypeFinder extends EJBObject {
	public DimensionTypeDTO[] getDimensionTypes(final int _defaultDay, final Locator _oLocator, final SecurityDTO _oSecurity) throws RemoteException;
	public DimensionTypeDTO[] getDimensionTypes(final Locator _oLocator, final SecurityDTO _oSecurity) throws RemoteException;

	/**
	 * String _idNums gives a third way to name types alongside the typed ID overloads.
	 */
	public DimensionTypeDTO[] findDimensionTypes(final String[] _idNums, final Locator _oLocator, final SecurityDTO _oSecurity) throws RemoteException;
	public DimensionTypeDTO[] findDimensionTypes(final DimensionTypeID[] _dimensionTypeIDs, final Locator _oLocator, final SecurityDTO _oSecurity) throws RemoteException;
	/**
	 * Takes dimension IDs instead of type IDs or string IDs, so callers can start from dimensions.
	 */
	public DimensionTypeDTO[] findDimensionTypes(final DimensionID[] _dimensionIDs, final Locator _oLocator, final SecurityDTO _oSecurity) throws RemoteException;
}
