/*
 * Remote EJB interface for managing dimension types: bulk ETL loading, batch creation, one-call
 * definition of a type with a dimension, members, property values and hierarchy, aliasing, update
 * and deletion. Every method takes a SecurityDTO and an options object matching its operation, and
 * may throw RemoteException.
 */
package com.ralnoro.solutions.odcs.ejb.interfaces;

import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.UpdateOptions;
import com.ralnoro.solutions.odcs.client.etl.ETLDimensionTypeDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.HierarchyDTO;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

/**
 * This class supports the management of dimension types
 *
 */
public interface DimensionTypeManager extends EJBObject {
    public void etlDimensionTypes(final ETLDimensionTypeDTO[] _dtypes, final CreateOptions _oCreateOptions, final SecurityDTO _oSecurity) throws RemoteException;
    /**
     * Creates a batch of types and returns an array of DTOs for them.
     */
    public DimensionTypeDTO[] createDimensionType(final DimensionTypeDTO[] _newtypes, final CreateOptions _oCreateOptions, final SecurityDTO _oSecurity) throws RemoteException;
    /**
     * Defines a type together with a DimensionDTO, its members, a two-dimensional array of member
     * property values and a HierarchyDTO with two int arrays, all in one call.
     */
    public void defineDimensionType(final DimensionTypeDTO _dimtype,
                                    final DimensionDTO _dim,
                                    final MemberDTO[] _membs,
                                    final MemberPropertyValueDTO[][] _mpvs,
                                    final HierarchyDTO _h,
                                    final int[] _hmbrIDs,
                                    final int[] _hExcpMbrIDs,
                                    final CreateOptions _oCreateOptions,
                                    final SecurityDTO _oSecurity) throws RemoteException;
    /**
     * Builds an alias of the existing type _orig, described by _dimType.
     */
    public DimensionTypeDTO createDimensionTypeAlias(final DimensionTypeID _orig, final DimensionTypeDTO _dimType, final CreateOptions _oCreateOptions, final SecurityDTO _oSecurity) throws RemoteException;

    public DimensionTypeDTO updateDimensionType(final DimensionTypeDTO _dimType, final UpdateOptions _oUpdateOptions, final SecurityDTO _oSecurity) throws RemoteException;
    
    /**
     * Deletion needs only the type ID plus DeleteOptions.
     */
    public void deleteDimensionType(final DimensionTypeID _oDimensionTypeID, final DeleteOptions _oDeleteOptions, final SecurityDTO _oSecurity) throws RemoteException;
}
