package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ralnoro.solutions.odcs.client.CopyOptions;
import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.UpdateOptions;
import com.ralnoro.solutions.odcs.client.etl.ETLDimension;
import com.ralnoro.solutions.odcs.client.etl.ETLOptions;
import com.ralnoro.solutions.odcs.client.model.DimensionDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.HierarchyDTO;
import com.ralnoro.solutions.odcs.client.model.Localization;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import javax.ejb.EJBLocalObject;

/**
 * In-VM manager for dimensions; arrays and DTOs given here are shared with the bean, not copied by
 * the container.
 */
public interface DimensionManagerLocal extends EJBLocalObject {

    /**
     * Exports a dimension.
     */
    public ETLDimension etlDimension(ETLDimension origin, ETLOptions options, SecurityDTO sec);

    /**
     * Defines a dimension.
     */
    public void defineDimension(Integer uaid,
                                DimensionDTO dim_mdl,
                                MemberDTO[] members_mdl,
                                MemberPropertyValueDTO[][] properties_mdl,
                                HierarchyDTO hierarchy_mdl,
                                int[] path_indexes,
                                int[] lev2aid_indexes,
                                CreateOptions nocommit,
                                SecurityDTO sec);

    /**
     * Create a new dimension for a logical grouping of facts.
     * The dimension must have dimensionCode
     * and code values.
     */
    public DimensionDTO createDimension(DimensionDTO dimension, MemberDTO[] member_array, MemberPropertyValueDTO[][] values_array, CreateOptions options, SecurityDTO sec);

    /**
     * Create a new dimension for localizing the data
     * identified by aliasFor.
     * The new alias must have dimensionId and
     * name values.
     */
    public DimensionDTO createDimensionAlias(DimensionID aliasFor, DimensionDTO dimension, CreateOptions options, SecurityDTO sec);

    /**
     * Create a new dimension members and hierarchies by copying the specified
     * dimension members and hierarchies to a new dimension.
     */
    public DimensionDTO copyDimension(DimensionID oldDimension, DimensionDTO newDimension, CopyOptions options, SecurityDTO sec);

    /**
     * Update an existing dimension for a logical grouping of facts.  The DimensionDTO
     * dimension it must have one property specified, either id or dimensionCode.  A null
     * value in any other field means the field is not changed.
     * @param dimension the dimension to be updated.
     * @see UpdateOptions
     */
    public DimensionDTO updateDimension(DimensionDTO dimension, UpdateOptions options, SecurityDTO sec);

    /**
     * Update the localizations for a dimension.
     */
    public void updateDimension(DimensionID dimensionId, Localization[] localizations, UpdateOptions options, SecurityDTO sec);

    /**
     * Delete a dimension.  This will cause an error if the dimension is
     * used in a VCube.
     */
    public void deleteDimension(DimensionID dimensionId, DeleteOptions options, SecurityDTO sec);

    /**
     * Delete all dimensions of the given DimensionType. This will cause an
     * error if any of the dimensions are used in a VCube.
     */
    public void delete(DimensionTypeID dimensionTypeId, DeleteOptions options, SecurityDTO sec);

}
