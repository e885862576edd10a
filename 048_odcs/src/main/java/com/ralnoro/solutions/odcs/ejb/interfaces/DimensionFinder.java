package com.ralnoro.solutions.odcs.ejb.interfaces;

import com.ralnoro.solutions.odcs.client.model.DimensionDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.rmi.RemoteException;
import java.sql.Timestamp;

import javax.ejb.EJBObject;

/**
 * This class allows external clients to retrieve a set of Dimensions, optionally using a Locator.  Clients
 * can retrieve the entire set of dimensions, or dimensions of specific types, if they have permission.
 *
 */
public interface DimensionFinder extends EJBObject {
    /**
     * Gets the aliases of a dimension as of the given timestamp.
     */
    public DimensionID[] getDimensionAliases(final DimensionID _dimensionID, final Timestamp _asOfDate, final SecurityDTO _oSecurity) throws RemoteException;

    /**
     * Finds dimensions either by id objects or by id number strings; the Locator is optional.
     */
    public DimensionDTO[] findDimensions(final DimensionID[] _dimensionIDs, final Locator _oLocator, final SecurityDTO _oSecurity) throws RemoteException;
    public DimensionDTO[] findDimensions(final String[] _idNums, final Locator _oLocator, final SecurityDTO _oSecurity) throws RemoteException;

    /**
     * Gets all dimensions, or only those of one type, limited by the caller's permissions.
     */
    public DimensionDTO[] getDimensions(final Locator _oLocator, final SecurityDTO _oSecurity) throws RemoteException;
    public DimensionDTO[] getDimensions(final DimensionTypeID _dimensionTypeID, final Locator _oLocator, final SecurityDTO _oSecurity) throws RemoteException;
}
