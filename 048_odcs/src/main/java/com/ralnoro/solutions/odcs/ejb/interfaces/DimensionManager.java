/*
 * Remote EJB interface for defining and changing dimensions: bulk ETL loading, creation with
 * members and member property values, aliasing, copying, updating and deleting. Every operation
 * carries a SecurityDTO plus an options object matching its kind, and returns the resulting
 * DimensionDTO where one is produced.
 */
package com.ralnoro.solutions.odcs.ejb.interfaces;

import com.ralnoro.solutions.odcs.client.CopyOptions;
import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.UpdateOptions;
import com.ralnoro.solutions.odcs.client.etl.ETLDimensionDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

/**
 * This class supports the definition and manipulation of dimensions in ODCS.
 *
 */
public interface DimensionManager extends EJBObject {
    public void etlDimensions(final DimensionTypeID _dimTypeID, final ETLDimensionDTO[] _edims, final CreateOptions _oCreateOptions, final SecurityDTO _oSecurity) throws RemoteException;

    /**
     * Takes the dimension together with its members and a two-dimensional array of member property
     * values, so all of them are supplied in one call.
     */
    public DimensionDTO createDimension(final DimensionDTO _newdim, final MemberDTO[] _newmembs, final MemberPropertyValueDTO[][] _newmpvs, final CreateOptions _oCreateOptions, final SecurityDTO _oSecurity) throws RemoteException;

    /**
     * The alias is described by _dim and refers to the existing dimension _origdimID.
     */
    public DimensionDTO createDimensionAlias(final DimensionID _origdimID, final DimensionDTO _dim, CreateOptions _oCreateOptions, final SecurityDTO _oSecurity) throws RemoteException;

    /**
     * The source is identified by ID, while _d describes the target dimension.
     */
    public DimensionDTO copyDimension(final DimensionID _sourceDimensionID, final DimensionDTO _d, final CopyOptions _oCopyOptions, final SecurityDTO _oSecurity) throws RemoteException;

    public DimensionDTO updateDimension(final DimensionDTO _d, final UpdateOptions _oUpdateOptions, final SecurityDTO _oSecurity) throws RemoteException;

  // Deletion
    public void deleteDimension(final DimensionID _oDimensionID, final DeleteOptions _oDeleteOptions, final SecurityDTO _oSecurity) throws RemoteException;

}
