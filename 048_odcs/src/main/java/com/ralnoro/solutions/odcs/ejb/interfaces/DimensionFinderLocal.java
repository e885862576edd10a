package com.ralnoro.solutions.odcs.ejb.interfaces;

import com.ralnoro.solutions.odcs.client.model.DimensionDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.sql.Timestamp;

import javax.ejb.EJBLocalObject;

/**
 * This class allows external clients to retrieve a set of Dimensions, optionally using a Locator.  Clients
 * can retrieve the entire set of dimensions, or dimensions of specific types, if they have permission.
 *
 */
public interface DimensionFinderLocal extends EJBLocalObject {
    /**
     * In-process twin of DimensionFinder; these calls declare no RemoteException.
     */
    public DimensionID[] getDimensionAliases(final DimensionID _dimensionID, final Timestamp _asOfDate, final SecurityDTO _oSecurity);

    /**
     * Finds dimensions either by id objects or by id number strings.
     */
    public DimensionDTO[] findDimensions(final DimensionID[] _dimensionIDs, final Locator _oLocator, final SecurityDTO _oSecurity);
    public DimensionDTO[] findDimensions(final String[] _idNums, final Locator _oLocator, final SecurityDTO _oSecurity);

    /**
     * Gets all dimensions, or only those of one type.
     */
    public DimensionDTO[] getDimensions(final Locator _oLocator, final SecurityDTO _oSecurity);
    public DimensionDTO[] getDimensions(final DimensionTypeID _dimensionTypeID, final Locator _oLocator, final SecurityDTO _oSecurity);

}
