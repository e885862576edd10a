package com.ralnoro.solutions.odcs.client.interfaces;

import com.ralnoro.solutions.odcs.client.ODCSException;
import com.ralnoro.solutions.odcs.client.OLAPResultSet;
import com.ralnoro.solutions.odcs.client.QueryOptions;
import com.ralnoro.solutions.odcs.client.SingleDimAxis;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.rmi.RemoteException;

/**
 * Contains the remote methods that can be accessed via the home interface.
 */
public interface ODCSQueryBeanInterface {

    /**
     * Return the a set of facts for the specified dimension cordinates.
     */
    public OLAPResultSet executeCubeQuery(SecurityDTO securityDTO, VCubeID vCubeID, SingleDimAxis[] metadataAxes, Locator locator)
            throws ODCSException, RemoteException;

    /**
     * A query specifying an optional number of facts to return.
     */
    public OLAPResultSet executeCubeQuery(SecurityDTO securityDTO, VCubeID vCubeID, SingleDimAxis[] metadataAxes, Locator locator, QueryOptions queryOptions)
            throws ODCSException, RemoteException;

}
