package com.ralnoro.solutions.odcs.client;

import com.ralnoro.solutions.odcs.client.model.DimensionDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.HierarchyDTO;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.model.Localization;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO;
import com.ralnoro.solutions.odcs.client.services.DimensionTypeFinder;
import com.ralnoro.solutions.odcs.client.services.DimensionTypeManager;
import com.ralnoro.solutions.odcs.client.util.ServicesUtils;
import com.ralnoro.solutions.security.dto.SecurityDTO;
import com.ralnoro.solutions.util.ArrayUtil;
import com.ralnoro.solutions.util.ObjectUtil;

import java.rmi.RemoteException;

/**
 * Delegate to provide easier access to the DimensionType services. 
 */
public final class DimensionTypeDelegate {
    private final SecurityDTO security;
    private final Locator locator;
    /**
     * Created on first use by getMngr() and kept for the life of this delegate; it is never reset,
     * so a failed remote call keeps reusing the same service object.
     */
    private DimensionTypeManager mngr;
    /**
     * Created on first use by getFinder(); every finder-based lookup in this class goes through
     * this one instance.
     */
    private DimensionTypeFinder fndr;

    /**
     * Default constructor, no <code>Locator</code> or <code>Security</code> specified.
     */
    public DimensionTypeDelegate() {
        // Both defaults stay null, so the no-argument overloads pass a null Locator and null
        // SecurityDTO to the services, and callers must use the explicit overloads to give either.
        this(null, null);
    }

    /**
     * Create a Delegate with the specified <code>Locator</code> and
     * <code>Security</code> that will be used by default when accessing services.
     *
     * @param locator the <code>Locator</code> to be used by default.
     * @param security the <code>SecurityDTO</code> to be used by default.
     */
    public DimensionTypeDelegate(Locator locator, SecurityDTO security) {
        this.locator = locator;
        this.security = security;
    }

    /**
     * The whole definition is one remote call, and no argument is checked here. The arrays are
     * passed through as given, so any agreement between members, mpv, positions and ordinals is
     * left to the manager.
     */
    public void defineDimensionType(DimensionTypeDTO dto, DimensionDTO dimension, MemberDTO[] members, MemberPropertyValueDTO[][] mpv, HierarchyDTO hierarchy, int[] positions, int[] ordinals, CreateOptions options) {

        try {
            // The security given at construction is always used here; this method has no overload
            // that takes another SecurityDTO or Locator.
            getMngr().defineDimensionType(dto, dimension, members, mpv, hierarchy, positions, ordinals, options, security);
        } catch (RemoteException e) {
            // Every RemoteException in this class is wrapped in the unchecked
            // ODCSRuntimeException, so callers need no throws clause but still have to expect
            // remote failure.
            throw new ODCSRuntimeException(e);
        }
    }

    /**
     * Get all DimensionTypes used for the specified role in the default Cube.
     *
     * @param role the role of the DimensionType, as defined in
     *  <code>DimensionType.ROLE_OPTIONS</code>
     * @return 0 or more DimensionTypeDTOs.
     * @exception ODCSRuntimeException if an exception occurs.
     */
    public DimensionTypeDTO[] getDimensionTypes(int role) {
        return getDimensionTypes(role, locator, security);
    }

    /**
     * Get all DimensionTypes used for the specified role in the specified Cube.
     *
     * @param role the role of the DimensionType, as defined in
     *  <code>DimensionType.ROLE_OPTIONS</code>
     * @param locator the <code>Locator</code>, indicating the Cube value.
     * @param security the <code>Security</code>.
     * @return 0 or more DimensionTypeDTOs.
     * @exception ODCSRuntimeException if an exception occurs.
     */
    public DimensionTypeDTO[] getDimensionTypes(int role, Locator locator, SecurityDTO security) {
        try {
            return getFinder().getDimensionTypes(role, locator, security);
        } catch (RemoteException e) {
            throw new ODCSRuntimeException(e);
        }
    }

    /**
     * Get the DimensionType in the default context for the given role, failing if
     * the role is not found or there are more than one DimensionType with this role.
     *
     * @param role the role of the DimensionType, as defined in
     *  <code>DimensionType.ROLE_OPTIONS</code>
     * @return the <code>DimensionTypeDTO</code> for this role.
     * @exception NotFoundRuntimeException if the DimensionType did not exist.
     * @exception ODCSRuntimeException if an exception occurs.
     */
    public DimensionTypeDTO getDimensionType(int role) {
        return getDimensionType(role, locator, security);
    }

    /**
     * Get the DimensionType in the specified context for the given role, failing if
     * the role is not found or there are more than one DimensionType with this role.
     *
     * @param role the role of the DimensionType, as defined in
     *  <code>DimensionType.ROLE_OPTIONS</code>
     *
     * @param locator the <code>Locator</code>, indicating the Cube value.
     * @param security the <code>Security</code>.
     * @return the <code>DimensionTypeDTO</code> for this role.
     * @exception NotFoundRuntimeException if the DimensionType did not exist.
     * @exception ODCSRuntimeException if an exception occurs.
     */
    public DimensionTypeDTO getDimensionType(int role, Locator locator, SecurityDTO security) {
        // A role may map to any number of types; this overload insists on exactly one and turns
        // other counts into exceptions.
        DimensionTypeDTO[] dimTypes = getDimensionTypes(role, locator, security);

        // The single-match case is tested first, so the common path returns without checking the
        // other counts.
        if (dimTypes.length == 1) return dimTypes[0];

        // The role number becomes the not-found message, e.g. role 3 gives "3".
        if (dimTypes.length == 0) throw new NotFoundRuntimeException(String.valueOf(role));

        // More than one match is an error, not a choice. For two matches on role 3 the message is
        // "expected 1, found 2 for role 3".
        throw new ODCSRuntimeException("expected 1, found " + dimTypes.length + " for role " + role);
    }

    /**
     * Get the DimensionType for the specified Dimension, failing if no such DimensionType
     * exists.
     *
     * @param dimId the <code>DimensionID</code>.
     * @return the <code>DimensionTypeDTO</code>.
     * @exception NotFoundRuntimeException if the DimensionType did not exist.
     * @exception ODCSRuntimeException if an exception occurs.
     */
    public DimensionTypeDTO getDimensionType(DimensionID dimId) {
        return getDimensionType(dimId, locator, security);
    }

    /**
     * Get the DimensionType for the specified Dimension, failing if no such DimensionType
     * exists.
     *
     * @param dimId the <code>DimensionID</code>.
     * @param locator the <code>Locator</code>, indicating the Cube value.
     * @param security the <code>Security</code>.
     * @return the <code>DimensionTypeDTO</code>.
     *
     * @exception NotFoundRuntimeException if the DimensionType did not exist.
     * @exception ODCSRuntimeException if an exception occurs.
     */
    public DimensionTypeDTO getDimensionType(DimensionID dimId, Locator locator, SecurityDTO security) {
        // A single id is wrapped as a one-element array so that the batch path's null checks and
        // not-found handling apply. Index 0 is always present because the batch call either throws
        // or returns one entry per id.
        return getDimensionTypes(new DimensionID[]{dimId}, locator, security)[0];
    }

    /**
     * Get the DimensionType for the specified Dimensions, failing if any
     * do not have a DimensionType.
     *
     * @param dimIds the <code>DimensionID</code>s.
     * @return the <code>DimensionTypeDTO</code>; the indexes
     *  correspond to the index of the <code>DimensionID</code>.
     *
     * @exception NotFoundRuntimeException if a DimensionType did not exist.
     * @exception ODCSRuntimeException if an exception occurs.
     */
    public DimensionTypeDTO[] getDimensionTypes(DimensionID[] dimIds) {
        return getDimensionTypes(dimIds, locator, security);
    }

    /**
     * Get the DimensionType for the specified Dimensions, failing if any
     * do not have a DimensionType.
     *
     * @param dimIds the <code>DimensionID</code>s.
     * @param locator the <code>Locator</code>, indicating the Cube value.
     * @param security the <code>Security</code>.
     * @return the <code>DimensionTypeDTO</code>; the indexes
     *  correspond to the index of the <code>DimensionID</code>.
     *
     * @exception NotFoundRuntimeException if a DimensionType did not exist.
     * @exception ODCSRuntimeException if an exception occurs.
     */
    public DimensionTypeDTO[] getDimensionTypes(DimensionID[] dimIds, Locator locator, SecurityDTO security) {
        try {
            // The array and every element must be non-null before the remote call, so a bad id
            // fails locally instead of on the server.
            ObjectUtil.affirmNotNull("dimIds", dimIds);
            ArrayUtil.affirmNoNulls("dimIds", dimIds);
            DimensionTypeDTO[] ret = getFinder().findDimensionTypesByDimension(dimIds, locator, security);

            // The finder marks a dimension with no type by a null at the same index. Only the
            // first null is reported; for ids [a, b, c] with nulls at 1 and 2, the exception names
            // b.
            int index = ArrayUtil.indexOfNull(ret);
            if (index >= 0) {
                // This relies on the result lining up index for index with dimIds; a shorter
                // result would give the wrong id in the message.
                throw new NotFoundRuntimeException(dimIds[index].toString());
            }
            return ret;
        } catch (RemoteException e) {
            throw new ODCSRuntimeException(e);
        }
    }

    /**
     * Get all DimensionTypes for the default <code>Locator</code>.
     *
     * @return 0 or more DimensionTypeDTOs.
     * @exception ODCSRuntimeException if an exception occurs.
     */
    public DimensionTypeDTO[] getDimensionTypes() {
        return getDimensionTypes(locator, security);
    }

    /**
     * Get all DimensionTypes for the specified <code>Locator</code>.
     *
     * @param locator the <code>Locator</code>.
     * @param security the <code>Security</code>.
     * @return 0 or more DimensionTypeDTOs.
     * @exception ODCSRuntimeException if an exception occurs.
     */
    public DimensionTypeDTO[] getDimensionTypes(Locator locator, SecurityDTO security) {
        try {
            return getFinder().getDimensionTypes(locator, security);
        } catch (RemoteException e) {
            throw new ODCSRuntimeException(e);
        }
    }

    /**
     * Get the DimensionType for the specified DimensionTypeID, failing if no such DimensionType
     * exists.
     * @param dimTypeId the <code>DimensionTypeID</code>.
     * @return the <code>DimensionTypeDTO</code>.
     * @exception ODCSRuntimeException if an exception occurs.
     * @exception NotFoundRuntimeException if the DimensionType did not exist.
     */
    public DimensionTypeDTO getDimensionType(DimensionTypeID dimTypeId) {
        return getDimensionType(dimTypeId, locator, security);
    }

    /**
     * Get the DimensionType for the specified DimensionTypeID, failing if no such DimensionType
     * exists.
     *
     * @param dimTypeId the <code>DimensionTypeID</code>.
     * @param locator the <code>Locator</code>.
     * @param security the <code>Security</code>.
     * @return the <code>DimensionTypeDTO</code>.
     * @exception ODCSRuntimeException if an exception occurs.
     * @exception NotFoundRuntimeException if the DimensionType did not exist.
     */
    public DimensionTypeDTO getDimensionType(DimensionTypeID dimTypeId, Locator locator, SecurityDTO security) {
        // This goes through the batch getDimensionTypes, so a missing type throws
        // NotFoundRuntimeException instead of returning null.
        return getDimensionTypes(new DimensionTypeID[]{dimTypeId}, locator, security)[0];
    }

    /**
     * Get the DimensionTypes for the specified DimensionTypeIDs, failing if any
     * are not found.
     *
     * @param dimTypeIds the <code>DimensionTypeID</code>s.
     * @return the <code>DimensionTypeDTO</code>s for
     *  these <code>DimensionTypeID</code>s.
     * @exception ODCSRuntimeException if an exception occurs.
     * @exception NotFoundRuntimeException if a DimensionType did not exist for a DimensionTypeID.
     */
    public DimensionTypeDTO[] getDimensionTypes(DimensionTypeID[] dimTypeIds) {
        return getDimensionTypes(dimTypeIds, locator, security);
    }

    /**
     * Find the DimensionType for the specified DimensionTypeID.  Unlike <code>getDimensionType</code>, this
     * method does not fail when no DimensionType with this id exists, but returns null.
     * @param dimTypeId the <code>DimensionTypeID</code>.
     * @return the DimensionType, or null if the DimensionType did not exist.
     * @exception ODCSRuntimeException if an exception occurs.
     */
    public DimensionTypeDTO findDimensionType(DimensionTypeID dimTypeId) {
        return findDimensionType(dimTypeId, locator, security);
    }

    /**
     * Find the DimensionType for the specified DimensionTypeID.  Unlike <code>getDimensionType</code>, this
     * method does not fail when no DimensionType with this id exists, but returns null.
     *
     * @param dimTypeId the <code>DimensionTypeID</code>.
     * @param locator the <code>Locator</code>.
     * @param security the <code>Security</code>.
     * @return the <code>DimensionTypeDTO</code>.
     * @exception ODCSRuntimeException if an exception occurs.
     */
    public DimensionTypeDTO findDimensionType(DimensionTypeID dimTypeId, Locator locator, SecurityDTO security) {
        // Unlike the get variant, a missing type gives a null at index 0, which is returned as is.
        return findDimensionTypes(new DimensionTypeID[]{dimTypeId}, locator, security)[0];
    }

    /**
     * Find the DimensionTypes for the specified DimensionTypeIDs.  Unlike <code>getDimensionTypes</code>,
     * this method does not fail when a DimensionType for any of the specified ids does not exists; rather,
     * the corresponding entry in the return array is null.
     *
     * @param dimTypeIds the <code>DimensionTypeID</code>s.
     * @return the DimensionTypes; the corresponding entry in the return array is null if the
     *  DimensionType did not exist.
     * @exception ODCSRuntimeException if an exception occurs.
     */
    public DimensionTypeDTO[] findDimensionTypes(DimensionTypeID[] dimTypeIds) {
        return findDimensionTypes(dimTypeIds, locator, security);
    }

    /**
     * Find the DimensionTypes for the specified DimensionTypeIDs.  Unlike <code>getDimensionTypes</code>,
     * this method does not fail when a DimensionType for any of the specified ids does not exists; rather,
     * the corresponding entry in the return array is null.
     *
     * @param dimTypeIds the <code>DimensionTypeID</code>s.
     * @param locator the <code>Locator</code>.
     * @param security the <code>Security</code>.
     * @return the <code>DimensionTypeDTO</code>s; the corresponding
     * entry in the return array is null if the DimensionType did not exist.
     * @exception ODCSRuntimeException if an exception occurs.
     */
    public DimensionTypeDTO[] findDimensionTypes(DimensionTypeID[] dimTypeIds, Locator locator, SecurityDTO security) {
        try {
            // Only the array and its elements are checked. An empty array is allowed and passed to
            // the finder unchanged.
            ObjectUtil.affirmNotNull("dimTypeIds", dimTypeIds);
            ArrayUtil.affirmNoNulls("dimTypeIds", dimTypeIds);
            return getFinder().findDimensionTypes(dimTypeIds, locator, security);
        } catch (RemoteException e) {
            throw new ODCSRuntimeException(e);
        }
    }

    /**
     * Get the DimensionTypes for the specified DimensionTypeIDs, failing if any
     * are not found.
     *
     * @param dimTypeIds the <code>DimensionTypeID</code>s.
     *
     * @param locator the <code>Locator</code>.
     * @param security the <code>Security</code>.
     * @return the <code>DimensionTypeDTOs</code> for these <code>DimensionTypeIDs</code>.
     * @exception ODCSRuntimeException if an exception occurs.
     * @exception NotFoundRuntimeException if a DimensionType did not exist for a DimensionTypeID.
     */
    public DimensionTypeDTO[] getDimensionTypes(DimensionTypeID[] dimTypeIds, Locator locator, SecurityDTO security) {
        // Find-then-check: the lookup allows nulls, and this step turns the first null into
        // NotFoundRuntimeException carrying the matching id.
        DimensionTypeDTO[] ret = findDimensionTypes(dimTypeIds, locator, security);
        int index = ArrayUtil.indexOfNull(ret);
        if (index >= 0) {
            // The id at the index of the first null is used for the message; this relies on the
            // result having the same order as dimTypeIds.
            throw new NotFoundRuntimeException(dimTypeIds[index].toString());
        }
        return ret;
    }

    /**
     * Find the dimension type for the specified code.
     * @param code the dimension type code.
     * @return the <code>DimensionTypeDTO</code>.
     * @exception ODCSRuntimeException if an exception occurs.
     */
    public DimensionTypeDTO findDimensionType(String code) {
        return findDimensionType(code, locator, security);
    }

    /**
     * Find the dimension type for the specified code.
     *
     * @param code the dimension type code.
     * @param locator the <code>Locator</code>.
     * @param security the <code>Security</code>.
     * @return the <code>DimensionTypeDTO</code>.  Null if the DimensionType was not found.
     * @exception ODCSRuntimeException if an exception occurs.
     */
    public DimensionTypeDTO findDimensionType(String code, Locator locator, SecurityDTO security) {
        // A null code is caught by affirmNoNulls in the batch call, not passed to the finder.
        return findDimensionTypes(new String[]{code}, locator, security)[0];
    }

    /**
     * Get the dimension type for the specified code.
     * @param code the dimension type code.
     * @return the <code>DimensionTypeDTO</code>.
     * @exception NotFoundRuntimeException if the DimensionType is not found.
     * @exception ODCSRuntimeException if an exception occurs.
     */
    public DimensionTypeDTO getDimensionType(String code) {
        return getDimensionType(code, locator, security);
    }

    /**
     * Get the dimension type for the specified code.
     *
     * @param code the dimension type code.
     * @param locator the <code>Locator</code>.
     * @param security the <code>Security</code>.
     * @return the <code>DimensionTypeDTO</code>.
     * @exception NotFoundRuntimeException if the DimensionType is not found.
     * @exception ODCSRuntimeException if an exception occurs.
     */
    public DimensionTypeDTO getDimensionType(String code, Locator locator, SecurityDTO security) {
        DimensionTypeDTO ret = findDimensionType(code, locator, security);
        // This null check is the only difference from findDimensionType(String); the code itself
        // is the exception message.
        if (ret == null) throw new NotFoundRuntimeException(code);
        return ret;
    }

    /**
     * Find the dimension types for the specified codes.
     * @param codes the dimension type codes.
     * @return the <code>DimensionTypeDTO</code>s.
     * @exception ODCSRuntimeException if an exception occurs.
     */
    public DimensionTypeDTO[] findDimensionTypes(String[] codes) {
        return findDimensionTypes(codes, locator, security);
    }

    /**
     * Find the dimension types for the specified codes.
     *
     * @param codes the dimension type codes.
     * @param locator the <code>Locator</code>.
     * @param security the <code>Security</code>.
     * @return the <code>DimensionTypeDTO</code>s.  Null if a DimensionType is not found.
     * @exception ODCSRuntimeException if an exception occurs.
     */
    public DimensionTypeDTO[] findDimensionTypes(String[] codes, Locator locator, SecurityDTO security) {
        try {
            ObjectUtil.affirmNotNull("codes", codes);
            ArrayUtil.affirmNoNulls("codes", codes);
            // No not-found check is made here; entries the finder leaves null are returned to the
            // caller unchanged.
            return getFinder().findDimensionTypesByCode(codes, locator, security);
        } catch (RemoteException e) {
            throw new ODCSRuntimeException(e);
        }
    }

    /**
     * Create a dimension type.
     * @param dto the <code>DimensionTypeDTO</code> to create.
     *
     * @param options the <code>CreateOptions</code> to use.
     * @return the created <code>DimensionTypeDTO</code>.
     *
     * @exception ODCSRuntimeException if an exception occurs.
     */
    public DimensionTypeDTO createDimensionType(DimensionTypeDTO dto, CreateOptions options) {
        return createDimensionType(dto, options, security);
    }

    /**
     * Create a dimension type.
     *
     * @param dto the <code>DimensionTypeDTO</code> to create.
     * @param security the <code>Security</code> in which to perform the create.
     * @param options the <code>CreateOptions</code> to use.
     * @return the created <code>DimensionTypeDTO</code>.
     *
     * @exception ODCSRuntimeException if an exception occurs.
     */
    public DimensionTypeDTO createDimensionType(DimensionTypeDTO dto, CreateOptions options, SecurityDTO security) {

        DimensionTypeDTO[] ret = createDimensionTypes(new DimensionTypeDTO[]{dto}, options, security);
        // A null batch result gives null instead of an index error. A non-null result must have at
        // least one element or ret[0] throws.
        return ret == null ? null : ret[0];
    }

    /**
     * Create dimension types.
     * @param dtos the <code>DimensionTypeDTO</code>s to create.
     * @param options the <code>CreateOptions</code> to use.
     * @return the created <code>DimensionTypeDTO</code>s.
     * @exception ODCSRuntimeException if an exception occurs.
     */
    public DimensionTypeDTO[] createDimensionTypes(DimensionTypeDTO[] dtos, CreateOptions options) {
        return createDimensionTypes(dtos, options, security);
    }

    /**
     * Create dimension types.
     *
     * @param dtos the <code>DimensionTypeDTO</code>s to create.
     * @param security the <code>Security</code> in which to perform the create.
     * @param options the <code>CreateOptions</code> to use.
     * @return the created <code>DimensionTypeDTO</code>s.
     *
     * @exception ODCSRuntimeException if an exception occurs.
     */
    public DimensionTypeDTO[] createDimensionTypes(DimensionTypeDTO[] dtos, CreateOptions options, SecurityDTO security) {

        try {
            // The label in the null-check messages is "dimTypes", not the parameter name dtos.
            ObjectUtil.affirmNotNull("dimTypes", dtos);
            ArrayUtil.affirmNoNulls("dimTypes", dtos);
            // All DTOs go to the manager in one call, so whether a partial batch is created is up
            // to the manager.
            return getMngr().createDimensionType(dtos, options, security);
        } catch (RemoteException e) {
            throw new ODCSRuntimeException(e);
        }
    }

    /**
     * Create an alias for the target dimension type.
     * @param aliasId the <code>DimensionTypeID</code> to use.
     * @param target the <code>DimensionTypeDTO</code>
     *  to create the alias for.
     * @param options the <code>CreateOptions</code> to use.
     * @return the <code>DimensionTypeDTO</code> of the
     *  created alias.
     * @exception ODCSRuntimeException if an exception occurs.
     */
    public DimensionTypeDTO createDimensionTypeAlias(DimensionTypeID aliasId,
    DimensionTypeDTO target,
    CreateOptions options) {

        return createDimensionTypeAlias(aliasId, target, options, security);
    }

    /**
     * Create an alias for the target dimension type.
     *
     * @param aliasId the <code>DimensionTypeID</code> to use.
     * @param target the <code>DimensionTypeDTO</code>
     *  to create the alias for.
     * @param security the <code>Security</code> in which to perform the create.
     * @param options the <code>CreateOptions</code> to use.
     * @return the <code>DimensionTypeDTO</code> of the
     *  created alias.
     *
     * @exception ODCSRuntimeException if an exception occurs.
     */
    public DimensionTypeDTO createDimensionTypeAlias(DimensionTypeID aliasId,
    DimensionTypeDTO target,
    CreateOptions options,
    SecurityDTO security) {
        try {
            ObjectUtil.affirmNotNull("aliasId", aliasId);
            // options is not checked and is passed through, null included.
            ObjectUtil.affirmNotNull("dimType", target);
            return getMngr().createDimensionTypeAlias(aliasId, target, options, security);
        } catch (RemoteException e) {
            throw new ODCSRuntimeException(e);
        }
    }

    /**
     * Update a dimension type.
     * @param dimensionType the <code>DimensionTypeDTO</code> to update.
     * @param options the <code>UpdateOptions</code> to use.
     * @return the updated <code>DimensionTypeDTO</code>.
     * @exception ODCSRuntimeException if an exception occurs.
     */
    public DimensionTypeDTO updateDimensionType(DimensionTypeDTO dimensionType,
    UpdateOptions options) {
        return updateDimensionType(dimensionType, options, security);
    }

    /**
     * Update a dimension type.
     *
     * @param dimensionType the <code>DimensionTypeDTO</code> to update.
     * @param options the <code>UpdateOptions</code> to use.
     * @param security the <code>Security</code> in which to perform the update.
     * @return the updated <code>DimensionTypeDTO</code>.
     * @exception ODCSRuntimeException if an exception occurs.
     */
    public DimensionTypeDTO updateDimensionType(DimensionTypeDTO dimensionType,
    UpdateOptions options,
    SecurityDTO security) {
        try {
            // Only the DTO is checked; a null options value reaches the manager.
            ObjectUtil.affirmNotNull("dto", dimensionType);
            return getMngr().updateDimensionType(dimensionType, options, security);
        } catch (RemoteException e) {
            throw new ODCSRuntimeException(e);
        }
    }

    /**
     * Delete a dimension type.
     *
     * @param dimTypeId the <code>DimensionTypeID</code> to delete.
     * @param options the <code>DeleteOptions</code> to use.
     * @exception ODCSRuntimeException if an exception occurs.
     */
    public void deleteDimensionType(DimensionTypeID dimTypeId,
    DeleteOptions options) {

        deleteDimensionType(dimTypeId, options, security);
    }

    /**
     * Delete a dimension type.
     *
     * @param dimTypeId the <code>DimensionTypeID</code> to delete.
     * @param options the <code>DeleteOptions</code> to use.
     * @param security the <code>Security</code>.
     * @exception ODCSRuntimeException if an exception occurs.
     */
    public void deleteDimensionType(DimensionTypeID dimTypeId,
    DeleteOptions options,
    SecurityDTO security) {

        try {
            // A null id fails here with a local error, before any service lookup or remote call.
            ObjectUtil.affirmNotNull("dimTypeId", dimTypeId);
            getMngr().deleteDimensionType(dimTypeId, options, security);
        } catch (RemoteException e) {
            throw new ODCSRuntimeException(e);
        }
    }

    /**
     * Get the <code>Security</code> specified during the construction of this delegate.
     * @return the <code>Security</code>.
     */
    public SecurityDTO getSecurityDTO() {
        return security;
    }

    /**
     * Get the <code>Locator</code> specified during the construction of this delegate.
     * @return the <code>Locator</code>.
     */
    public Locator getLocator() {
        return locator;
    }
    /**
     * Shared by all instances, so Class.forName runs at most once per class loader unless two
     * threads race on the first load, which only repeats the same lookup.
     */
    private static Class dimensionTypeManagerClass;

    private DimensionTypeManager getMngr() {
        if (mngr == null) {
            // The assignment inside the conditional both caches the Class and passes it to
            // getService. This check and the one on mngr are not synchronized, so concurrent first
            // calls may each fetch a service.
            mngr = (DimensionTypeManager) ServicesUtils.getService(
                    dimensionTypeManagerClass == null ? dimensionTypeManagerClass = loadClass("com.ralnoro.solutions.odcs.client.services.DimensionTypeManager") : dimensionTypeManagerClass);
        }
        return mngr;
    }
    private static Class dimensionTypeFinderClass;

    private DimensionTypeFinder getFinder() {
        if (fndr == null) {
            // Same lazy pattern as getMngr: load the interface class once, then ask ServicesUtils
            // for an implementation and cast it to the finder type.
            fndr = (DimensionTypeFinder) ServicesUtils.getService(
                    dimensionTypeFinderClass == null ?
                    dimensionTypeFinderClass = loadClass("com.ralnoro.solutions.odcs.client.services.DimensionTypeFinder") : dimensionTypeFinderClass);

        }
        return fndr;
    }

    /**
     * Get localized names.
     *
     * @param id the <code>DimensionTypeID</code> for which to get the name.
     * @param locales the <code>LocaleID</code>s for which to get the name.
     * @return the corresponding name localizations.
     * @exception ODCSRuntimeException if an exception occurs.
     */
    public Localization[] getLocalizations(DimensionTypeID id, LocaleID[] locales) {

        // The id is checked outside the try, so this failure is never wrapped as
        // ODCSRuntimeException. locales is passed on unchecked.
        ObjectUtil.affirmNotNull("dimTypeId", id);
        try {
            // Unlike most methods here, there is no overload with a SecurityDTO argument; the
            // construction-time security is always used.
            return getFinder().getLocalizations(id, locales, security);
        } catch (RemoteException e) {
            throw new ODCSRuntimeException(e);
        }
    }

    /**
     * Update the localized names.
     *
     * @param id the <code>DimensionTypeID</code> for which to update the name.
     * @param l10ns the <code>Localization</code>s to update.
     * @param options the <code>UpdateOptions</code> to use.
     *
     * @exception ODCSRuntimeException if an exception occurs.
     */
    public void updateDimensionType(DimensionTypeID id, Localization[] l10ns, UpdateOptions options) {

        ObjectUtil.affirmNotNull("dimTypeId", id);
        // affirmNoNulls runs before affirmNotEmpty, so a null or empty array is reported by
        // whichever of these checks catches it first.
        ArrayUtil.affirmNoNulls("l10ns", l10ns);
        // At least one localization is required; an empty update is refused before any remote
        // call.
        ArrayUtil.affirmNotEmpty("l10ns", l10ns);
        try {
            getMngr().updateDimensionType(id, l10ns, options, security);
        } catch (RemoteException e) {
            throw new ODCSRuntimeException(e);
        }
    }
    static Class loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException cnfe) {
            // A missing service interface is treated as a broken deployment, so an Error is thrown
            // instead of a checked exception, and the static caches stay null.
            throw new NoClassDefFoundError(cnfe.getMessage());
        }
    }
}
