/*
 * Local, in-process counterpart of the DimensionManager remote interface, with the same ETL,
 * create, alias, copy, update and delete operations but no RemoteException. It adds
 * defineDimension, which takes a dimension with its members, property values and a hierarchy in
 * one call, and a delete by dimension type. Every method takes a SecurityDTO.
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
import com.ralnoro.solutions.odcs.client.model.HierarchyDTO;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import javax.ejb.EJBLocalObject;

/**
 * This class supports the definition and manipulation of dimensions in ODCS.
 *
 */
public interface DimensionManagerLocal extends EJBLocalObject {

    public void etlDimensions(final DimensionTypeID _dimTypeID, final ETLDimensionDTO[] _edims, final CreateOptions _oCreateOptions, final SecurityDTO _oSecurity);

    /**
     * Defines a dimension in one call from the DTO, its members, a two-dimensional array of
     * property values and a HierarchyDTO with two int arrays. Only this local view offers it, and
     * _execID is an Integer object rather than an int.
     */
    public void defineDimension(final Integer _execID,
                                final DimensionDTO _dim,
                                final MemberDTO[] _membs,
                                final MemberPropertyValueDTO[][] _mpvs,
                                final HierarchyDTO _h,
                                final int[] _hmbrIDs,
                                final int[] _hExcpMbrIDs,
                                final CreateOptions _oCreateOptions,
                                final SecurityDTO _oSecurity);

    public DimensionDTO createDimension(final DimensionDTO _newdim, final MemberDTO[] _newmembs, final MemberPropertyValueDTO[][] _newmpvs, final CreateOptions _oCreateOptions, final SecurityDTO _oSecurity);

    public DimensionDTO createDimensionAlias(final DimensionID _origdimID, final DimensionDTO _dim, CreateOptions _oCreateOptions, final SecurityDTO _oSecurity);

    /** Copies a dimension structure from one dimension to another aliased dimension.
     */
    public DimensionDTO copyDimension(final DimensionID _sourceDimensionID, final DimensionDTO _d, final CopyOptions _oCopyOptions, final SecurityDTO _oSecurity);

    /**
     * Changes are described by the whole DimensionDTO, with UpdateOptions steering the update.
     */
    public DimensionDTO updateDimension(final DimensionDTO _d, final UpdateOptions _oUpdateOptions, final SecurityDTO _oSecurity);

    public void deleteDimension(final DimensionID _oDimensionID, final DeleteOptions _oDeleteOptions, final SecurityDTO _oSecurity);

    /**
     * Deletes by DimensionTypeID rather than DimensionID, and this operation exists only on the
     * local interface.
     */
    public void delete(final DimensionTypeID _oDimensionTypeID, final DeleteOptions _oDeleteOptions, final SecurityDTO _oSecurity);
}
