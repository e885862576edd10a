/*
 * Enforces per-user access rights on dimension types, dimensions, hierarchies and properties by
 * fetching the caller's actions from a lazily obtained security manager and testing their
 * permission bits. The single-object check methods throw on denial, while the array get methods
 * return the permitted subset in input order; the array check variants call those with whole set
 * to true so that a denial throws instead. For read or update requests, checks cascade upward: a
 * hierarchy to its dimensions, a dimension to its dimension type, with the ids lined up as rows of
 * a matrix that filterObjects walks column by column. Super users bypass every check. Separately,
 * resolvePermission(VCubeID, int) builds, for each hierarchy of a virtual cube, the set of member
 * ids the user is denied.
 */
package com.ralnoro.solutions.odcs.util;

import com.ralnoro.solutions.data.transaction.Now;
import com.ralnoro.solutions.odcs.client.AccessDeniedException;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.client.model.BaseEntityDTO;
import com.ralnoro.solutions.odcs.client.model.BaseEntityID;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeRole;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberDimensionTypeIdSet;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.PropertyID;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.data.Dimension;
import com.ralnoro.solutions.odcs.data.DimensionFactory;
import com.ralnoro.solutions.odcs.data.DimensionType;
import com.ralnoro.solutions.odcs.data.DimensionTypeFactory;
import com.ralnoro.solutions.odcs.data.Hierarchy;
import com.ralnoro.solutions.odcs.data.HierarchyFactory;
import com.ralnoro.solutions.odcs.data.HierarchyMember;
import com.ralnoro.solutions.odcs.data.HierarchyMemberFactory;
import com.ralnoro.solutions.odcs.data.Member;
import com.ralnoro.solutions.odcs.data.MemberFactory;
import com.ralnoro.solutions.odcs.data.MemberPropertyValueFactory;
import com.ralnoro.solutions.odcs.data.TypicalSlowlyChangingEntity;
import com.ralnoro.solutions.odcs.data.VCubeHierarchy;
import com.ralnoro.solutions.odcs.data.VCubeHierarchyFactory;
import com.ralnoro.solutions.security.client.ClientException;
import com.ralnoro.solutions.security.client.PermissionDistiller;
import com.ralnoro.solutions.security.client.SecurityManagementInterfaceRemote;
import com.ralnoro.solutions.security.client.SolutionsSecurityUtil;
import com.ralnoro.solutions.security.dto.ActionDTO;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Final with a private constructor, so it is used only through static methods; its one piece of
 * mutable static state is the cached security manager.
 */
public final class SecurityChecker {

    private static final DimensionFactory dimFactory = DimensionFactory.getInstance();
    /**
     * Permissions are bit flags, so a request may combine them; for example 12 is update plus
     * delete, and resolvePermission maps it to 14.
     */
    public static final int READ_PERMISSION  = 2;
    public static final int UPDATE_PERMISSION = 4;
    public static final int DELETE_PERMISSION = 8;
    /**
     * 6 is READ_PERMISSION | UPDATE_PERMISSION. The cascade tests use the raw request: a read or
     * update (2 & 6 != 0) also checks the parent objects, while a pure delete (8 & 6 == 0) checks
     * only the object itself.
     */
    private static final int CASCADE_PERMISSION_MASK = 6;

    /**
     * Left null until the first call to getSecurityManager, which then caches the bean from
     * ServerUtil for every later check.
     */
    private static SecurityManagementInterfaceRemote securityManager;
    /**
     * Every lookup of user and group actions in this class goes through this getter, so the bean
     * is fetched once and then reused.
     */
    public static SecurityManagementInterfaceRemote getSecurityManager() {
    	if (securityManager == null) {
    		securityManager = ServerUtil.getSecurityBean(securityManager);
    	}
    	
    	return securityManager;
    }
    
	private SecurityChecker() {
	    // Nothing to see here. SecurityChecker is just a collection of static
	    // methods.
    }

    /**
     * Throws when the user lacks the requested permission on one dimension type; returns quietly
     * for super users.
     */
    public static void checkDimensionTypeAccessible(DimensionTypeID dimTypeId,
    		int permission) {
        try {
            if (SolutionsSecurityUtil.isSuperUser()) {
                return;
            }
            // The resolved value is what gets tested against the actions, so an update request (4)
            // becomes 6 and also requires read rights.
            int permissionType = resolvePermission(permission);
            // One object id with one object type yields one collection, so only permissions[0] is
            // examined.
            Collection[] permissions = getSecurityManager().getActionsForUserAndGroup(
                    new String[]{dimTypeId.toString()},
                    new String[]{"odcs/dimension_type"});

            if (!checkAccess(permissions[0], permissionType)) {
                throw new AccessDeniedException("ACCESSED_DENIED:odcs/dimension_type:" + dimTypeId, dimTypeId);
            }
        } catch (Exception x) {
            // Exceptions raised in the try, including failures of the remote security call, leave
            // wrapped in ODCSRuntimeException.
            throw new ODCSRuntimeException(x);
        }
    }

    /**
     * Checks one dimension and, for read or update requests, also the dimension type it belongs to
     * as of the locator's timestamp.
     */
    public static void checkDimensionAccessible(DimensionID dimId,
    		int permission, Locator loc) {
    	// A null id passes without any lookup, unlike the other single-object checks.
    	if (dimId == null) return;
        try {
            if (SolutionsSecurityUtil.isSuperUser()) {
                return;
            }
            int permissionType = resolvePermission(permission);
            Collection[] permissions = getSecurityManager().getActionsForUserAndGroup(
                    new String[]{dimId.toString()},
                    new String[]{"odcs/dimension"});
            if (!checkAccess(permissions[0], permissionType)) {
                throw new AccessDeniedException("ACCESSED_DENIED:odcs/dimension:" + dimId, dimId);
            }
            if ((permission & CASCADE_PERMISSION_MASK) == 0) {
                return; // Don't need to do the cascaded permission check.
            }
            DimensionFactory df = DimensionFactory.getInstance();
            // When no dimension exists at that timestamp, the type check is skipped and the call
            // succeeds on the dimension check alone.
            Dimension dim = df.find(dimId, LocatorUtil.getTimestamp(loc));
            if (dim != null) {
                DimensionTypeID dimTypeId = new DimensionTypeID(dim.getDimTypeId());
                permissions = getSecurityManager().getActionsForUserAndGroup(
                        new String[]{dimTypeId.toString()},
                        new String[]{"odcs/dimension_type"});
                if (!checkAccess(permissions[0], permissionType)) {
                    throw new AccessDeniedException("ACCESSED_DENIED:odcs/dimension_type:" + dimTypeId, dimTypeId);
                }
            }
        } catch (Exception x) {
            throw new ODCSRuntimeException(x);
        }
    }

    /**
     * Checks one hierarchy, then for read or update requests every dimension sharing the
     * hierarchy's internal dimension and each of their dimension types.
     */
    public static void checkHierarchyAccessible(HierarchyID hierId,
    		int permission, Locator loc) {
        try {
            if (SolutionsSecurityUtil.isSuperUser()) {
                return;
            }
            int permissionType = resolvePermission(permission);
            Collection[] permissions = getSecurityManager().getActionsForUserAndGroup(
                    new String[]{hierId.toString()},
                    new String[]{"odcs/hierarchy"});
            if (!checkAccess(permissions[0], permissionType)) {
                throw new AccessDeniedException("ACCESSED_DENIED:odcs/hierarchy:" + hierId, hierId);
            }
            if ((permission & CASCADE_PERMISSION_MASK) == 0) {
                return; // Don't need to do the cascaded permission check.
            }
            
            HierarchyFactory hf = HierarchyFactory.getInstance();
            Hierarchy hier = hf.find(hierId, LocatorUtil.getTimestamp(loc));
            // A hierarchy not found at the locator's timestamp passes on its own check alone.
            if (hier == null) {
                return;
            }
            
            Integer intDimId = new Integer(hier.getIntDimId());
            // All dimension ids mapped to the hierarchy's internal dimension at that time; each
            // must pass its own check and its type's check, and the first failure throws.
            ArrayList dimIds = dimFactory.getDimIds(intDimId, LocatorUtil.getTimestamp(loc));
            
            for (int i=0; i < dimIds.size(); i++) {
                permissions = getSecurityManager().getActionsForUserAndGroup(
                        new String[]{dimIds.get(i).toString()},
                        new String[]{"odcs/dimension"});
                if (!checkAccess(permissions[0], permissionType)) {
                    throw new AccessDeniedException("ACCESSED_DENIED:odcs/dimension:" 
                            + dimIds.get(i), (DimensionID)dimIds.get(i));
                }
                
                // The dimension is found again by id so that its dimension type can be checked as
                // well.
                DimensionFactory df = DimensionFactory.getInstance();
                Dimension dim = df.find(((DimensionID)dimIds.get(i)),
                		LocatorUtil.getTimestamp(loc));
                DimensionTypeID dimTypeId = new DimensionTypeID(dim.getDimTypeId());
                permissions = getSecurityManager().getActionsForUserAndGroup(
                        new String[]{dimTypeId.toString()},
                        new String[]{"odcs/dimension_type"});
                if (!checkAccess(permissions[0], permissionType)) {
                    throw new AccessDeniedException("ACCESSED_DENIED:odcs/dimension_type:" + dimTypeId, dimTypeId);
                }
            }
            
        } catch (Exception x) {
            throw new ODCSRuntimeException(x);
        }
    }

    /**
     * Single-property check with no cascade; properties have no parent objects in this class.
     */
    public static void checkPropertyAccessible(PropertyID propId,
    		int permission) {
        try {
            if (SolutionsSecurityUtil.isSuperUser()) {
                return;
            }
            int permissionType = resolvePermission(permission);
            Collection[] permissions = getSecurityManager().getActionsForUserAndGroup(
                    new String[]{propId.toString()},
                    new String[]{"odcs/property"});
            if (!checkAccess(permissions[0], permissionType)) {
                throw new AccessDeniedException("ACCESSED_DENIED:odcs/property:" + propId, propId);
            }
        } catch (Exception x) {
            throw new ODCSRuntimeException(x);
        }
    }
    
    /**
     * Calls the filtering variant with whole set to true and discards its result, so the only
     * effect is the exception when any id is denied.
     */
    public static void checkAccessibleDimensionTypes(DimensionTypeID[] dimTypeIds,
    		int permissionType) {
        getAccessibleDimensionTypes(dimTypeIds, permissionType, true);
    }

    public static DimensionTypeID[] getAccessibleDimensionTypes(DimensionTypeID[] dimTypeIds,
    		int permission) {
        return getAccessibleDimensionTypes(dimTypeIds, permission, false);
    }

    /**
     * Returns the accessible dimension types, or throws if whole is true and any is denied.
     * Example: [A, B, C] with B denied returns [A, C] when whole is false.
     */
    public static DimensionTypeID[] getAccessibleDimensionTypes(DimensionTypeID[] 
            dimTypeIds, int permission, boolean whole) {
        try {
            // Super users and empty input get the very same array back, with no call to the
            // security manager.
            if (SolutionsSecurityUtil.isSuperUser() || dimTypeIds.length == 0) {
                return dimTypeIds;
            }
            int permissionType = resolvePermission(permission);
            // A null object id is passed instead of a specific one; the returned actions are
            // matched to the ids locally in filterObjects.
            Collection[] permissions = getSecurityManager().getActionsForUserAndGroup(
                    new String[]{null}, new String[]{"odcs/dimension_type"});
            BaseEntityID[][] objectIds = (DimensionTypeID[][]) null; 
            objectIds = new DimensionTypeID[1][];
            objectIds[0] = dimTypeIds;
            Set tempResult = filterObjects("odcs/dimension_type",
            		objectIds, permissions, permissionType);
            // When every id passed, the caller's own array is returned rather than a copy.
            // Duplicates in the input shrink the set, so they take the slower path below, which
            // keeps them.
            if (tempResult.size() == dimTypeIds.length) {
                return dimTypeIds;
            }
            if (whole) {
                for (int i=0; i < dimTypeIds.length; i++) {
                    if (!tempResult.contains(dimTypeIds[i])) {
                        throw new AccessDeniedException("ACCESSED_DENIED: At least one dimension type is not accessible");
                    }
                }
            }
            // Rebuilt from the input order rather than from the set, so the result keeps the
            // caller's ordering and any duplicates of accessible ids.
            List result = new ArrayList(tempResult.size());
            for (int i=0; i < dimTypeIds.length; i++) {
                if (tempResult.contains(dimTypeIds[i])) {
                    result.add(dimTypeIds[i]);
                }
            }
            return (DimensionTypeID[]) result.toArray(new DimensionTypeID[result.size()]);

        } catch (Exception e) {
            throw new ODCSRuntimeException(e);
        }
       
    }

    public static void checkAccessibleDimensions(DimensionID[] dimIds,
    		int permissionType, Locator loc) {
        getAccessibleDimensions(dimIds, permissionType, true, loc);
    }

    public static DimensionID[] getAccessibleDimensions(DimensionID[] dimIds,
    		int permission, Locator loc) {
        return getAccessibleDimensions(dimIds, permission, false, loc);
    }

    /**
     * Same filtering as for dimension types, with an optional cascade to each dimension's type for
     * read or update requests.
     */
    public static DimensionID[] getAccessibleDimensions(DimensionID[] dimIds,
    		int permission, boolean whole, Locator loc) {
        try {
            // Super users and empty input get the very same array back.
            if (SolutionsSecurityUtil.isSuperUser() || dimIds.length == 0) {
                return dimIds;
            }
            int permissionType = resolvePermission(permission);
            BaseEntityID[][] objectIds = (BaseEntityID[][])null;
            Collection[] permissions = null;
            
            /*
             * As for doing the deep permission check, the number of dim IDs will be the same as the number of dim type IDs. 
             */
            if ((permission & CASCADE_PERMISSION_MASK) != 0) {
                // Builds row 0 of dimension ids and row 1 of their dimension type ids, so column i
                // pairs a dimension with its own type.
                DimensionFactory df = DimensionFactory.getInstance();
                Dimension[] dims = df.find(dimIds, LocatorUtil.getTimestamp(loc));
                // Dimensions not found at the timestamp are dropped. Example: ids [d1, d2, d3]
                // where d2 is missing give two columns, d1 and d3.
                TypicalSlowlyChangingEntity[] noNullDims = removeNulls(dims);
                DimensionTypeID[] dimTypeIds = new DimensionTypeID[noNullDims.length];
                for (int i=0; i<noNullDims.length; i++) {
                    dimTypeIds[i] = new DimensionTypeID(((Dimension)noNullDims[i]).getDimTypeId());
                }
                objectIds = new BaseEntityID[2][];
                objectIds[1] = dimTypeIds;
                // When any dimension was dropped, row 0 is rebuilt from the found entities so it
                // stays aligned with row 1.
                if (noNullDims.length != dims.length) {
                    DimensionID[] newDimIds = new DimensionID[noNullDims.length];
                    for (int i=0; i<noNullDims.length; i++) {
                        newDimIds[i] = new DimensionID(noNullDims[i].getId());
                    }
                    objectIds[0] = newDimIds;
                } else {
                    objectIds[0] = dimIds;
                }
                // The object types are listed in the same order as the rows of objectIds, because
                // filterObjects pairs permissions[j] with row j.
                permissions = getSecurityManager().getActionsForUserAndGroup(
                        new String[]{null, null},
                        new String[]{"odcs/dimension", "odcs/dimension_type"});
            } else {
                // Without the cascade only row 0 is checked, against the dimension actions alone.
                permissions = getSecurityManager().getActionsForUserAndGroup(
                        new String[]{null}, new String[]{"odcs/dimension"});
                objectIds = new BaseEntityID[1][];
                objectIds[0] = dimIds;
            }
            Set tempResult = filterObjects("odcs/dimension",
            		objectIds, permissions, permissionType);
            
            // The count is taken from the null-free row, so when every found dimension passes, the
            // full input array is returned, unresolved ids included; those ids never enter
            // tempResult, so below they are left out of a filtered result and never cause a throw.
            if (tempResult.size() == objectIds[0].length) {
                return dimIds;
            }
            if (whole) {
                for (int i=0; i < objectIds[0].length; i++) {
                    if (!tempResult.contains(objectIds[0][i])) {
                        throw new AccessDeniedException("ACCESSED_DENIED: At least one dimension is not accessible");
                    }
                }
            }
            // Filters the original input so the result keeps the caller's order.
            List result = new ArrayList(tempResult.size());
            for (int i=0; i < dimIds.length; i++) {
                if (tempResult.contains(dimIds[i])) {
                    result.add(dimIds[i]);
                }
            }
            return (DimensionID[]) result.toArray(new DimensionID[result.size()]);

        } catch (Exception e) {
            throw new ODCSRuntimeException(e);
        }
       
    }
    
    public static void checkAccessibleHierarchies(HierarchyID[] hierIds,
    		int permissionType, Locator loc) {
        getAccessibleHierarchies(hierIds, permissionType, true, loc);
    }

    public static HierarchyID[] getAccessibleHierarchies(HierarchyID[] hierIds,
    		int permission, Locator loc) {
        return getAccessibleHierarchies(hierIds, permission, false, loc);
    }
    
    /**
     * Filters hierarchies; for read or update requests each hierarchy must also pass for its
     * dimension and that dimension's type.
     */
    public static HierarchyID[] getAccessibleHierarchies(HierarchyID[] hierIds,
    		int permission, boolean whole, Locator loc) {
        try {
            // Super users and empty input get the very same array back.
            if (SolutionsSecurityUtil.isSuperUser() || hierIds.length == 0) {
                return hierIds;
            }
            BaseEntityID[][] objectIds = (BaseEntityID[][])null;
            Collection[] permissions = null;
            int permissionType = resolvePermission(permission);
            if ((permission & CASCADE_PERMISSION_MASK) != 0) {
                // Try to check the dimension type the hierarchy is belongs to.
                HierarchyFactory hf = HierarchyFactory.getInstance();
                Hierarchy[] hiers = hf.find(hierIds, LocatorUtil.getTimestamp(loc));
                TypicalSlowlyChangingEntity[] noNullHiers = removeNulls(hiers);
                // When none of the hierarchies exist at the timestamp, the input is returned
                // unchanged with no security lookup.
                if (noNullHiers.length == 0) {
                    return hierIds;
                }
                DimensionID[] dimIds = new DimensionID[noNullHiers.length];
                for (int i=0; i<dimIds.length; i++) {
                    // The dimension id is taken from the absolute value of the hierarchy's
                    // internal dimension id, so -5 and 5 both yield dimension id 5.
                    dimIds[i] = new DimensionID(Math.abs(((Hierarchy)noNullHiers[i]).getIntDimId()));
                }
                // Row 0 must line up with dimIds, so missing hierarchies are dropped here in the
                // same way as from noNullHiers.
                HierarchyID[] newHierIds = hierIds;
                if (hiers.length != noNullHiers.length) {
                    newHierIds = new HierarchyID[noNullHiers.length];
                    for (int i=0; i<noNullHiers.length; i++) {
                        newHierIds[i] = new HierarchyID(noNullHiers[i].getId());
                    }
                }
                DimensionFactory df = DimensionFactory.getInstance();
                Dimension[] dims = null;
                // get is expected to throw when a derived id does not resolve. The recovery then
                // swaps in the first dimension id of the same internal dimension. It indexes the
                // null-free hierarchies by i, which lines up with dimIds.
                try {
                    dims = df.get(dimIds, LocatorUtil.getTimestamp(loc));
                } catch (ODCSRuntimeException e) {
                    // To recover, find all dimension IDs of the internal dimension
                    // and keep the original DimensionID if it is among them.
                    for (int i=0; i<dimIds.length; i++) {
                        // The recovery looks up dimension ids by the hierarchy's raw internal id,
                        // not by the absolute value used above.
                        Integer intDimId = (Integer)((Hierarchy)noNullHiers[i]).getIntDimId();

                        // Get list of all dim-ids
                        ArrayList tempDimIds = df.getDimIds(intDimId, LocatorUtil.getTimestamp(loc));

                        // Find best fit.
                        boolean found = false;
                        for (Iterator itr = tempDimIds.iterator(); itr.hasNext();) {
                            if (((DimensionID) itr.next()).intValue() == dimIds[i].intValue()) {
                                found = true;
                                break;
                            }
                        }
                        if (!found) {
                            // With no exact match, the first dimension id listed for the internal
                            // dimension stands in for this column.
                            dimIds[i] = (DimensionID) tempDimIds.get(0);
                        }
                    }
                    // After the recovery, find is used rather than get, so a second unresolved id
                    // does not raise the same exception again.
                    dims = df.find(dimIds, LocatorUtil.getTimestamp(loc));
                }
                DimensionTypeID[] dimTypeIds = new DimensionTypeID[dims.length];
                for (int i=0; i<dims.length; i++) {
                    dimTypeIds[i] = new DimensionTypeID(dims[i].getDimTypeId());
                }
                // Three aligned rows: column i holds a hierarchy, its dimension and that
                // dimension's type, matched below with the three object types in the same order.
                objectIds = new BaseEntityID[3][];
                objectIds[0] = newHierIds;
                objectIds[1] = dimIds;
                objectIds[2] = dimTypeIds;
                permissions = getSecurityManager().getActionsForUserAndGroup(
                        new String[]{null, null, null},
                        new String[]{"odcs/hierarchy", "odcs/dimension", "odcs/dimension_type"});
            } else { // If there's not cascading security check
                // Without the cascade only the hierarchy actions are consulted.
                objectIds = new BaseEntityID[1][];
                objectIds[0] = hierIds;
                permissions = getSecurityManager().getActionsForUserAndGroup(
                        new String[]{null}, new String[]{"odcs/hierarchy"});
            }
            Set tempResult = filterObjects("odcs/hierarchy",
            		objectIds, permissions, permissionType);
            
            // Compared against row 0, which lacks unresolved hierarchies; when every found
            // hierarchy passes, the caller's full array comes back.
            if (tempResult.size() == objectIds[0].length) {
                return hierIds;
            }
            if (whole) {
                for (int i=0; i < objectIds[0].length; i++) {
                    if (!tempResult.contains(objectIds[0][i])) {
                        throw new AccessDeniedException("ACCESSED_DENIED: At least one hierarchy is not accessible");
                    }
                }
            }

            List result = new ArrayList(tempResult.size());
            for (int i=0; i < hierIds.length; i++) {
                if (tempResult.contains(hierIds[i])) {
                    result.add(hierIds[i]);
                }
            }
            return (HierarchyID[]) result.toArray(new HierarchyID[result.size()]);

        } catch (Exception e) {
            // Unlike the other methods, the wrapper takes the original message as its own and
            // keeps the original exception as its cause.
            ODCSRuntimeException wrapperException = new ODCSRuntimeException(e.getMessage());
            wrapperException.initCause(e);
            throw wrapperException;
        }
       
    }

    public static void checkAccessibleProperties(PropertyID[] propIds,
    		int permissionType) {
        getAccessibleProperties(propIds, permissionType, true);
    }

    public static PropertyID[] getAccessibleProperties(PropertyID[] propIds,
    		int permission) {
        return getAccessibleProperties(propIds, permission, false);
    }

    /**
     * Filters properties; with whole set to true any denial throws.
     */
    public static PropertyID[] getAccessibleProperties(PropertyID[] propIds,
    		int permission, boolean whole) {
        try {
            // Super users and empty input get the very same array back.
            if (SolutionsSecurityUtil.isSuperUser() || propIds.length == 0) {
                return propIds;
            }
            int permissionType = resolvePermission(permission);
            Collection[] permissions = getSecurityManager().getActionsForUserAndGroup(
                    new String[]{null}, new String[]{"odcs/property"});
            PropertyID[][] objectIds = (PropertyID[][]) null; 
            objectIds = new PropertyID[1][];
            objectIds[0] = propIds;
            Set tempResult = filterObjects("odcs/property",
            		objectIds, permissions, permissionType);
            // Whole is decided by comparing counts rather than by testing each id as the other
            // filters do.
            if (whole && (propIds.length != tempResult.size())) {
                throw new AccessDeniedException("ACCESSED_DENIED:At least one property is not accessible");
            }
            // Built from the input order, keeping only ids present in the accessible set.
            List result = new ArrayList(tempResult.size());
            for (int i=0; i < propIds.length; i++) {
                if (tempResult.contains(propIds[i])) {
                    result.add(propIds[i]);
                }
            }
            return (PropertyID[]) result.toArray(new PropertyID[result.size()]);

        } catch (Exception e) {
            throw new ODCSRuntimeException(e);
        }
    }

    /**
     * Returns the column-0 ids whose every row passes. Row j of objectIds is judged only against
     * permissions[j], so both arrays must have the same length and order, and every row must be at
     * least as long as row 0.
     */
    private static Set filterObjects(String objType,
    		BaseEntityID[][] objectIds, Collection[] permissions, int permissionType) {
        Map[] permMaps = new Map[permissions.length];

        // Initialize the array of maps
        for (int i=0; i<permMaps.length; i++) {
            // Each map is keyed by the object id's string form, which is also how the ids are
            // looked up below.
            permMaps[i] = new HashMap();
        }

        //Convert each Collection into a Map for faster lookup
        for (int i=0; i<permMaps.length; i++) {
            Iterator itr = permissions[i].iterator();
            while (itr.hasNext()) {
                ActionDTO dto1 = (ActionDTO) itr.next();
                // When several actions exist for one object, at most one is kept per id in this
                // map.
                ActionDTO dto2 = (ActionDTO) permMaps[i].get(dto1.getObjId());
                // An existing entry is only replaced when it does not grant the permission
                if (dto2 != null && dto1.getDTOType() != 1) {
                    try {
                        if (!PermissionDistiller.arePermissionsEnabled(dto2.getPermissions(), permissionType)) {
                            permMaps[i].put(dto1.getObjId().toString(), dto1);
                        }
                    } catch (Exception e) {
                        throw new ODCSRuntimeException(e);
                    }
                } else {
                	permMaps[i].put(dto1.getObjId().toString(), dto1);
                }
            }
        }

        // Select the accessible objects from the given objectIds and the permissions
        Set accessibleObjects = new HashSet();
        ActionDTO dto = null;
        // Example with three rows: hierarchy H, dimension D and type T in column i. If T's action
        // lacks the permission, the inner loop breaks at j = 2 and H is not added.
        for (int i=0; i < objectIds[0].length; i++) {
            int j = 0;
            for (; j < objectIds.length; j++) {
                try {
                    if (objectIds[j][i] == null) {  // a missing ID makes the object inaccessible
                        break;
                    }
                    // An id with no stored action passes this row; only an action that lacks the
                    // permission blocks the object.
                    dto = (ActionDTO) permMaps[j].get(objectIds[j][i].toString());
                    if (dto != null) {
                        boolean keyTest = permMaps[j].containsKey(objectIds[j][i].toString());
                        boolean permTest = !PermissionDistiller.arePermissionsEnabled(dto.getPermissions(), permissionType);
                        if (keyTest && permTest) {
                            break;
                        }
                    }
                } catch (Exception e) {
                    throw new ODCSRuntimeException(e);
                }
            }
            // The inner loop reached its end only if no row broke out, meaning every row passed.
            if (j == objectIds.length) {
                accessibleObjects.add(objectIds[0][i]);
            }
        }
        return accessibleObjects;
    }

    /**
     * Decides one object from all its actions. The first DTO of type 1 decides alone. Otherwise
     * the result is true when the collection is empty or any action grants the permission: [deny,
     * grant] moves grant from -1 to 1 and returns true, while [deny, deny] returns false.
     */
    private static boolean checkAccess(Collection permissions,
    		int permissionType) throws ClientException {
        int grant = 0;
        for(Iterator it = permissions.iterator(); it.hasNext();) {
            ActionDTO aDTO = (ActionDTO)it.next();
            if(1 == aDTO.getDTOType()) {
                return PermissionDistiller.arePermissionsEnabled(aDTO.getPermissions(), permissionType);
            }
            if(PermissionDistiller.arePermissionsEnabled(aDTO.getPermissions(), permissionType)) {
                grant = 1;
            } else {
                // A denial is recorded only if nothing has granted yet, so an earlier grant is
                // never undone.
                if (grant == 0) {
                    grant = -1;
                }
            }   
        }
        return grant >= 0;
    }
    
    /**
     * Maps a filtered result back onto its input. A one-element array {true} or {false} stands for
     * all enabled or all disabled; otherwise there is one flag per base id.
     */
    public static boolean[] areObjectsEnabled(BaseEntityID[] baseIds,
    	BaseEntityID[] returnedIds) {
        if (baseIds.length == returnedIds.length) {
            return new boolean[]{true};
        } else if (returnedIds.length == 0) {
            return new boolean[]{false};
        }
        boolean[] b = new boolean[baseIds.length];
        // Walks both arrays in step, so returnedIds must be a subsequence of baseIds in the same
        // order, as the get methods above produce. Example: base [1, 2, 3] and returned [1, 3]
        // give [true, false, true]; flags after the last match stay false.
        for (int i=0, j=0; j<returnedIds.length && i<baseIds.length; i++) {
            if (returnedIds[j].intValue() == baseIds[i].intValue()) {
                j++;
                b[i] = true;
            } else {
                b[i] = false;
            }
        }
        return b;
    }

    /**
     * Given a virtualcube and permission, finds members within the virtualcube that have been denied for the given user, return MemberDimensionTypeIdSets that desc the found.
     */
    public static MemberDimensionTypeIdSet[] resolvePermission(
    		VCubeID vCubeId, int permissionType) {
        // Result slots line up with this list of the virtual cube's hierarchies.
        ArrayList<VCubeHierarchy> hierarchies = new ArrayList<VCubeHierarchy>();
        hierarchies.addAll(VCubeHierarchyFactory.getInstance().find(vCubeId));
        int len = hierarchies.size();
        CompressedIndexTree[] hierarchyTrees = new CompressedIndexTree[len];
        // One index serves all the parallel arrays below, so position i in each refers to the same
        // hierarchy.
        byte index = 0;
        DimensionTypeID[] dimTypeIds = new DimensionTypeID[len];
        int[] internalDimensionIds = new int[len];
        int[] dimensionIds = new int[len];
        int[] hierarchyIds = new int[len];
        int[] dimTypeRoles = new int[len];
        Member[][] allMembers = new Member[len][];

        // -1 means no hierarchy with the trader role has been seen; the last one seen wins.
        int traderDimTypeId = -1; 

        for (Iterator<VCubeHierarchy> iter = hierarchies.iterator(); iter.hasNext();) {
            dimTypeIds[index++] = new DimensionTypeID(iter.next().getDimTypeId());
        }
        // Dimension types are fetched at the current time and read by position, so the returned
        // array is expected to be in the same order as dimTypeIds.
        DimensionType[] dimTypes 
        	= DimensionTypeFactory.getInstance().find(dimTypeIds, Now.getTimestamp());
        index = 0;
        for (Iterator<VCubeHierarchy> iter = hierarchies.iterator(); iter.hasNext();) {
            VCubeHierarchy vh = iter.next();
            // A hierarchy without its own as-of time is resolved at the current time; that time is
            // then used for its dimension, members and property values.
            Timestamp asOf = (vh.getAsOf() == null) ? Now.getTimestamp() 
            	: vh.getAsOf();
            dimensionIds[index] = vh.getDimensionId();
            hierarchyIds[index] = vh.getHierarchyId();
            DimensionID dimId = new DimensionID(dimensionIds[index]);
            Dimension dim = DimensionFactory.getInstance().get(dimId, asOf);
            internalDimensionIds[index] = dim.getIntDimId();
            dimTypeRoles[index] = dimTypes[index].getRole();
            
            HierarchyMember[] hms
                = HierarchyMemberFactory.getInstance()
                    .find(new HierarchyID(hierarchyIds[index]), asOf);
            // All members of the internal dimension sorted by id, which together with the
            // hierarchy members forms the index tree below.
            allMembers[index] = MemberFactory.getInstance()
            		.find(new Integer(internalDimensionIds[index]), asOf)
                    .getAllSortedById();
            
            // The role picks how the tree is built: time hierarchies also get the member property
            // values, trader and source hierarchies pass false and all other roles pass true.
            switch (dimTypeRoles[index]) {
            case DimensionTypeRole.TIME: {
                MemberPropertyValueFactory.MPVs mpvs 
                		= MemberPropertyValueFactory.getInstance()
                	.find(new Integer(internalDimensionIds[index]), asOf);
                hierarchyTrees[index] = new CompressedIndexTree(
                		hms, allMembers[index], false, mpvs.getAll());
                break;
            }
            case DimensionTypeRole.TRADER:
                // Recorded so that the hierarchies of this dimension type are left out of the
                // result below.
                traderDimTypeId = dimTypeIds[index].intValue();
                hierarchyTrees[index] = new CompressedIndexTree(
                        hms, allMembers[index], false);                
                break;
            case DimensionTypeRole.SOURCE: {                
                hierarchyTrees[index] = new CompressedIndexTree(
                        hms, allMembers[index], false); 
                break;
            }                
            default:
                hierarchyTrees[index] = new CompressedIndexTree(hms, allMembers[index], true);
            }
            index++;
        }

        // Returns one boolean array per hierarchy, indexed by tree position, where false marks a
        // member the user is denied.
        boolean[][] bs 
        	= SecurityFilter.getPermittableMbrIdxs(internalDimensionIds,
        		hierarchyTrees, permissionType);
        
        // Slots skipped below stay null, so callers must expect null entries.
        MemberDimensionTypeIdSet[] mdtis = new MemberDimensionTypeIdSet[len];
        
        for (int i=0; i<bs.length; i++) {            
            // No entry is built when the filter gave nothing for a hierarchy or when it belongs to
            // the trader dimension type.
            if (bs[i] == null || bs[i].length == 0 || traderDimTypeId == dimTypeIds[i].intValue()) {
                continue;
            }
            mdtis[i] = new MemberDimensionTypeIdSet();
            
            mdtis[i].setDimensionTypeId(dimTypeIds[i]);
            Set<MemberID> mems = new HashSet<MemberID>(bs[i].length);
        
            for (int j=0; j<bs[i].length; j++) {
                // Only denied positions are collected; for a non-leaf node a second MemberID with
                // the flag set to true is added for the same id.
                if (!bs[i][j]) {
                    // The tree maps a position back to its member id.
                    int mId = hierarchyTrees[i].id(j);
                    
                    mems.add(new MemberID(mId));
                    
                    if(!hierarchyTrees[i].isLeaf(j)) {
                        mems.add(new MemberID(mId, true));
                    }
                }
            }
            
            mdtis[i].setMemberIds(mems.toArray(new MemberID[mems.size()]));
        }
        
        return mdtis;
    }
    
    /**
     * Returns the input array itself when it holds no nulls, otherwise a shorter copy in the same
     * order: [a, null, b] becomes [a, b].
     */
    private static TypicalSlowlyChangingEntity[] removeNulls(
    		TypicalSlowlyChangingEntity[] entities) {
        int nullCount = 0;
        for (int i=0; i<entities.length; i++) {
            if (entities[i] == null) {
                nullCount++;
            }
        }
        if (nullCount == 0) {
            return entities;
        }
        TypicalSlowlyChangingEntity[] newEntities
        	= new TypicalSlowlyChangingEntity[entities.length - nullCount];
        for (int i=0, j=0; i<entities.length; i++) {
            if (entities[i] != null) {
                newEntities[j++] = entities[i];
            }
        }
        return newEntities; 
    }
    
    /**
     * Adds the read bit to update and delete requests so they also require read rights: 4 becomes
     * 6, 8 becomes 10 and 12 becomes 14. Every other value, read included, is returned as given.
     */
    public static int resolvePermission(int permission) {
        switch(permission) {
        case 4:
            return 6;
        case 8:
            return 10;
        case 12:
            return 14;
        default:
            return permission;
        }
    }
    
    /**
     * Nulls out, in place, every DTO whose id is not in the filter, and returns the same array; a
     * null array is returned as null. Membership rests on the ids' equals and hashCode.
     */
    public static BaseEntityDTO[] filter(BaseEntityDTO[] dtos, BaseEntityID[] filter) {
    	if (dtos != null) {
	    	Set<BaseEntityID> filterSet = new HashSet<BaseEntityID>(filter.length);
	    	for (int i = 0; i < filter.length; i++) {
	    		filterSet.add(filter[i]);
	    	}
	    	
	        for (int j = 0; j < dtos.length; j++) {
	        	// Null slots are left as they are, and kept DTOs keep their positions.
	        	if (dtos[j] != null && !filterSet.contains(dtos[j].getBaseEntityID())) {
	        		dtos[j] = null;
	        	}
	        }
    	}
    	return dtos;
    }
}
