/*
 * Builds lock descriptions for metadata operations on dimension types, dimensions, hierarchies,
 * members, custom properties, fiscal calendars and data locales. Each public factory wraps its
 * target in a new ApplicationLock and attaches ServerLock entries. Each entry holds a key from
 * ApplicationLockUtils.getLockKey, a localized type label, a display code and a lock type of 0 or
 * 1, which this file's own comments call a view lock and an edit lock. Private helpers add the
 * shared list locks: a type's dimension list, a dimension's member list and its member-create key,
 * each repeated for alias dimensions at lock type 0. Plural factories build one lock per item and
 * bundle them in an ApplicationLockManager, throwing ApplicationLockingException if any slot is
 * null. Lookup failures surface as ApplicationLockingException, naming the code of the entity that
 * failed.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.ui;

import com.ralnoro.solutions.data.dto.FiscalCalendarDTO;
import com.ralnoro.solutions.odcs.client.model.DataLocale;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.olap.DimensionType;
import com.ralnoro.solutions.odcs.client.olap.MemberTree;
import com.ralnoro.solutions.odcs.client.olap.OLAPUtilities;
import com.ralnoro.solutions.rcp.commons.core.CollectionUtils;
import com.ralnoro.solutions.rcp.commons.core.applocking.ApplicationLock;
import com.ralnoro.solutions.rcp.commons.core.applocking.ApplicationLockManager;
import com.ralnoro.solutions.rcp.commons.core.applocking.ApplicationLockUtils;
import com.ralnoro.solutions.rcp.commons.core.applocking.ApplicationLockingException;
import com.ralnoro.solutions.rcp.commons.core.applocking.IApplicationLock;
import com.ralnoro.solutions.rcp.commons.core.applocking.IApplicationLockManager;
import com.ralnoro.solutions.rcp.commons.core.applocking.ServerLock;
import com.ralnoro.solutions.rcp.dimensions.core.DimensionCoreUtils;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.i18n.Resources;
import com.ralnoro.storage.olap.DimensionInterface;
import com.ralnoro.storage.olap.HierarchyInterface;
import com.ralnoro.storage.olap.MemberInterface;
import com.ralnoro.storage.olap.MetadataEntityInterface;
import com.ralnoro.storage.olap.OLAPException;
import com.ralnoro.storage.olap.PropertyInterface;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Holds only constants and static factories; every call builds a brand-new lock object and nothing
 * is cached or shared between calls.
 */
public class DimensionLockUtils
{

    /**
     * Appended after a "/" to a dimension type's lock key to name the lock on that type's list of
     * dimensions; with a base key K the result is "K/dimensions".
     */
    private static final String  DIMENSION_TYPE_DIMENSIONS_SUFFIX     = "dimensions";

    /**
     * Suffix for locking a dimension's members.
     */
    private static final String DIMENSION_MEMBERS_SUFFIX = "members";

    /**
     * Locking suffix for creating dimension members 
     */
    private static final String DIMENSION_MEMBERS_CREATE_SUFFIX = DIMENSION_MEMBERS_SUFFIX + ".create";

    /**
     * Returns one delete lock per dimension type inside a manager; an empty array yields a manager
     * with zero locks, while a null array fails with NullPointerException on length.
     */
    public static IApplicationLockManager getDimensionTypesDeleteLock(
            DimensionType[] dimTypes)
    {
        // The runtime element type is ApplicationLock, so storing any other IApplicationLock
        // implementation here would throw ArrayStoreException; the per-item factories must keep
        // returning ApplicationLock instances.
        IApplicationLock[] myLocks = new ApplicationLock[dimTypes.length];
        // cnt caches the length once, and slot i is filled from dimTypes[i], so the lock array
        // lines up index for index with the input.
        for (int cnt = dimTypes.length, i = 0; i < cnt; i++)
        {
            myLocks[i] = DimensionLockUtils.getDimensionTypeDeleteLock(dimTypes[i]);
        }

        // A single null slot rejects the whole batch instead of handing back a manager that covers
        // only some of the types.
        if (CollectionUtils.containsNulls(myLocks))
        {
            throw new ApplicationLockingException(
                    "Unable to get delete locks for all dimension types.");
        }
        return new ApplicationLockManager(myLocks);
    }
    
    /**
     * Combines lock type 1 on the type's own key with lock type 1 on its dimension list, so the
     * list is held at the same level as the type being deleted.
     */
    public static IApplicationLock getDimensionTypeDeleteLock(DimensionType dimType)
    {
        IApplicationLock appLock = new ApplicationLock(dimType, false);
        // Computed once because the code serves both as the lock's display value and as part of
        // the error message below.
        String dimTypeCode = DimensionCoreUtils.getCode(dimType);
        appLock.addServerLock(new ServerLock(
                ApplicationLockUtils.getLockKey(dimType),
                Resources.DimensionType_TypeName_txt(),
                dimTypeCode,
                1));

        try
        {   
            // The helper resolves the dimension type from the entity it is given; if that resolves
            // to null it throws IllegalArgumentException, which this catch does not wrap.
            addDimensionTypeDimensionListLocks(
                    appLock, 
                    dimType, 
                    1);
        }
        catch (OLAPException ex)
        {
            // The cause is kept, and the type code in the message tells the caller which type
            // failed.
            throw new ApplicationLockingException(
                    "Unable to add dimensions list lock for dimension type: "
                            + dimTypeCode, ex);
        }

        return appLock;
    }
    
    /**
     * Unlike the delete lock, editing a type adds only the type's own key at lock type 1 and no
     * dimension list lock.
     */
    public static IApplicationLock getDimensionTypeEditLock(DimensionType dimensionType)
    {    
        IApplicationLock appLock = new ApplicationLock(dimensionType, false);
        appLock.addServerLock(new ServerLock(
                ApplicationLockUtils.getLockKey(dimensionType),
                Resources.DimensionType_TypeName_txt(),
                DimensionCoreUtils.getCode(dimensionType),
                1));
        return appLock;
    }

    /**
     * Same batching pattern as getDimensionTypesDeleteLock: one delete lock per dimension, in
     * input order, or an ApplicationLockingException if any slot is null.
     */
    public static IApplicationLockManager getDimensionsDeleteLock(
            DimensionInterface[] dimensions)
    {
        IApplicationLock[] myLocks = new ApplicationLock[dimensions.length];
        for (int cnt = dimensions.length, i = 0; i < cnt; i++)
        {
            myLocks[i] = DimensionLockUtils.getDimensionDeleteLock(dimensions[i]);
        }

        if (CollectionUtils.containsNulls(myLocks))
        {
            throw new ApplicationLockingException(
                    "Unable to get delete locks for all dimensions.");
        }
        return new ApplicationLockManager(myLocks);    
    }

    /**
     * Builds three levels: lock type 1 on the dimension itself, lock type 0 on its type's
     * dimension list, and lock type 1 on its own member list. The helpers add alias list keys at
     * lock type 0.
     */
    public static IApplicationLock getDimensionDeleteLock(DimensionInterface dimension)
    {
        IApplicationLock appLock = new ApplicationLock(dimension, false);
        appLock.addServerLock(new ServerLock(
                ApplicationLockUtils.getLockKey(dimension),
                Resources.Dimension_TypeName_txt(),
                DimensionCoreUtils.getCode(dimension),
                1));

        // The type is fetched up front so it can be passed to the list helper and named in the
        // error message; a null type makes the helper throw IllegalArgumentException before that
        // message is built.
        DimensionType dimType = OLAPUtilities.getDimensionType(dimension);
        try
        {
            // Passing the type rather than the dimension means the helper's alias step depends on
            // what OLAPUtilities.getDimension returns for a type, whereas addDimensionEditLock
            // passes the dimension itself.
            addDimensionTypeDimensionListLocks(
                    appLock, 
                    dimType, 
                    0);
        }
        catch (OLAPException ex)
        {
            throw new ApplicationLockingException(
                    "Unable to add dimension list locks for dimension type: "
                            + DimensionCoreUtils.getCode(dimType), ex);
        }
        
        try
        {
            // Here the member list is held at lock type 1, while the hierarchy and member
            // factories below hold it at lock type 0.
            addDimensionMemberListLocks(
                    appLock, 
                    dimension, 
                    1);
        }
        catch (OLAPException ex)
        {
            throw new ApplicationLockingException(
                    "Unable to add member list lock for dimension: "
                            + DimensionCoreUtils.getCode(dimension), ex);
        }

        return appLock;
    }

    /**
     * Returns a lock that can be used for creating a new dimension of the given dimension type.
     */
    public static IApplicationLock getDimensionNewLock(DimensionType dimType)
    {
        // No key for an existing dimension is added, because none exists yet; the wrapper holds
        // the type, and the only server lock is the type's dimension list at lock type 0.
        IApplicationLock appLock = new ApplicationLock(dimType, false);
        try 
        {
            // Lock the dimension type list
            addDimensionTypeDimensionListLocks(
                    appLock, 
                    dimType, 
                    0);

        }
        catch (OLAPException ex) 
        {
            
            // The cause is preserved, but the message does not name the type, unlike the other
            // dimension factories.
            throw new ApplicationLockingException(
                    "Failed locking list of dimensions.", ex);
        }
        return appLock;
    }

    /**
     * Returns a lock that can be used to duplicate a Dimension.
     */
    public static IApplicationLock getDimensionDuplicateLock(DimensionInterface dimension)
    {
        // Produces exactly the same server locks, at the same lock types, as
        // getDimensionDeleteLock for the same dimension.
        IApplicationLock appLock = new ApplicationLock(dimension, false);
        appLock.addServerLock(new ServerLock(
                ApplicationLockUtils.getLockKey(dimension),
                Resources.Dimension_TypeName_txt(),
                DimensionCoreUtils.getCode(dimension),
                1));

        // Resolved separately so the error message below can name the type; the helper resolves it
        // again from the value passed in.
        DimensionType dimType = OLAPUtilities.getDimensionType(dimension);
        try
        {
            // Lock the dimension type list
            addDimensionTypeDimensionListLocks(
                    appLock, 
                    dimType, 
                    0);
        }
        catch (OLAPException ex)
        {
            throw new ApplicationLockingException(
                    "Unable to add dimension list locks for dimension type: "
                            + DimensionCoreUtils.getCode(dimType), ex);
        }
        
        try
        {
            // The member list goes in at lock type 1, matching the delete and export factories.
            addDimensionMemberListLocks(
                    appLock, 
                    dimension,
                    1);
        }
        catch (OLAPException ex)
        {
            throw new ApplicationLockingException(
                    "Unable to add member list lock for dimension: "
                            + DimensionCoreUtils.getCode(dimension), ex);
        }

        return appLock;
    }

    /**
     * Returns a lock that can be used to perform a dimension export
     */
    public static IApplicationLock getDimensionExportLock(DimensionInterface dimension)
    {
        // Export uses the same three server locks as delete and duplicate: dimension at 1, type
        // dimension list at 0, member list at 1.
        IApplicationLock appLock = new ApplicationLock(dimension, false);
        appLock.addServerLock(new ServerLock(
                ApplicationLockUtils.getLockKey(dimension),
                Resources.Dimension_TypeName_txt(),
                DimensionCoreUtils.getCode(dimension),
                1));

        // Lock the dimension type list
        DimensionType dimType = OLAPUtilities.getDimensionType(dimension);
        try
        {
            // A null type from OLAPUtilities surfaces as IllegalArgumentException from the helper,
            // not as the ApplicationLockingException below.
            addDimensionTypeDimensionListLocks(
                    appLock, 
                    dimType, 
                    0);
        }
        catch (OLAPException ex)
        {
            throw new ApplicationLockingException(
                    "Unable to add dimension list locks for dimension type: "
                            + DimensionCoreUtils.getCode(dimType), ex);
        }
        
        try
        {
            // The member-list lock and its alias entries are added only after the type-list step
            // has succeeded, because any exception above ends the method first.
            addDimensionMemberListLocks(
                    appLock, 
                    dimension,
                    1);
        }
        catch (OLAPException ex)
        {
            throw new ApplicationLockingException(
                    "Unable to add member list lock for dimension: "
                            + DimensionCoreUtils.getCode(dimension), ex);
        }
        
        return appLock;
    }

    /**
     * Returns a lock that can be used for viewing/editing a given dimension,
     * and all of its aliases.
     */
    public static IApplicationLock getDimensionEditLock(DimensionInterface dim)
    {
        // The dimension's own edit and list locks go in first; alias locks are appended after
        // them, so a failure while fetching aliases throws before the method returns.
        IApplicationLock appLock = new ApplicationLock(dim, false);
        addDimensionEditLock(appLock, dim);
        
        // Lock any alias dimensions if there are any.
        DimensionType dimType = OLAPUtilities.getDimensionType(dim);
        // Only organization and trader types get their aliases locked; for any other type, or a
        // null type, the lock covers just the dimension.
        if (dimType != null
            && (dimType.isOrganization() || dimType.isTrader()))
        {
            try
            {
                // The null and empty checks make a missing alias array behave like having no
                // aliases.
                DimensionInterface[] aliases = OLAPUtilities.getDimensionAliases(dim);
                if (aliases != null
                    && aliases.length > 0)
                {
                    for (DimensionInterface alias : aliases)
                    {
                        // Each alias gets a full edit lock of its own plus its own list locks, so
                        // a dimension with two aliases yields at least three lock-type-1 dimension
                        // keys.
                        addDimensionEditLock(appLock, alias);
                    }
                }
            }
            catch (OLAPException ex)
            {
                // Wraps the lookup failure with its cause; the locks already added to appLock are
                // discarded along with it because nothing is returned.
                throw new ApplicationLockingException("Failed to lock dimension aliases.", ex);
            }
        }
        
        return appLock;
    }
    
    /**
     * Adds an "edit" lock for a single Dimension to a given ApplicationLock.
     */
    private static void addDimensionEditLock(IApplicationLock appLock, DimensionInterface dim)
    {
        // Lock type 1 on the dimension's own key, labelled with the dimension type name and
        // showing the dimension code.
        appLock.addServerLock(new ServerLock(
                ApplicationLockUtils.getLockKey(dim),
                Resources.Dimension_TypeName_txt(),
                DimensionCoreUtils.getCode(dim),
                1));
        
        // Lock the list of dimensions
        try
        {
            // Passing the dimension itself lets the helper resolve both the type and the aliases,
            // so alias types' dimension lists are also locked at lock type 0.
            addDimensionTypeDimensionListLocks(
                    appLock, 
                    dim, 
                    0);
        }
        catch (OLAPException ex)
        {
            // Any OLAPException from type or alias resolution is reported here with a generic
            // message; the dimension code is not included.
            throw new ApplicationLockingException("Failed locking list of Dimensions.", ex);
        }
    }

    public static IApplicationLock getHierarchyNewLock(DimensionInterface dimension)
    {
        // Only the dimension's member list (and alias member lists) at lock type 0 is added; no
        // hierarchy key is involved because the wrapper holds the dimension.
        IApplicationLock appLock = new ApplicationLock(dimension, false);

        try
        {
            addDimensionMemberListLocks(
                    appLock, 
                    dimension, 
                    0);
        }
        catch (OLAPException ex)
        {
            throw new ApplicationLockingException("Failed locking list of members.", ex);
        }

        return appLock;
    }

    public static IApplicationLock getHierarchyDuplicateLock(HierarchyInterface hierarchy)
    {
        IApplicationLock appLock = new ApplicationLock(hierarchy, false);
        // Lock type 1 on the source hierarchy; duplicate, delete and edit of a hierarchy all build
        // this same pair of server locks.
        appLock.addServerLock(new ServerLock(
                ApplicationLockUtils.getLockKey(hierarchy),
                Resources.Hierarchy_TypeName_txt(),
                DimensionCoreUtils.getCode(hierarchy),
                1));
        
        try
        {
            // hierarchy.getDimension() runs inside the try, so an OLAPException from it is also
            // reported as a member-list failure.
            addDimensionMemberListLocks(
                    appLock, 
                    hierarchy.getDimension(), 
                    0);
        }
        catch (OLAPException ex)
        {
            throw new ApplicationLockingException("Failed locking list of members.", ex);
        }


        return appLock;
    }
    
    /**
     * One delete lock per hierarchy, bundled in input order; any null slot throws
     * ApplicationLockingException instead of returning a partial manager.
     */
    public static IApplicationLockManager getHierarchiesDeleteLock(HierarchyInterface[]  hierarchies)
    {
        IApplicationLock[] myLocks = new ApplicationLock[hierarchies.length];
        for (int cnt = hierarchies.length, i = 0; i < cnt; i++)
        {
            myLocks[i] = DimensionLockUtils.getHierarchyDeleteLock(hierarchies[i]);
        }

        if (CollectionUtils.containsNulls(myLocks))
        {
            throw new ApplicationLockingException(
                    "Unable to get delete locks for all hierarchies.");
        }
        return new ApplicationLockManager(myLocks);
    
    }

    /**
     * Returns a lock that can be used to delete a Hierarchy.
     */
    public static IApplicationLock getHierarchyDeleteLock(HierarchyInterface hierarchy)
    {
        // Identical in content to getHierarchyDuplicateLock: hierarchy at lock type 1 and the
        // owning dimension's member list at 0.
        IApplicationLock appLock = new ApplicationLock(hierarchy, false);
        appLock.addServerLock(new ServerLock(
                ApplicationLockUtils.getLockKey(hierarchy),
                Resources.Hierarchy_TypeName_txt(),
                DimensionCoreUtils.getCode(hierarchy),
                1));
        
        try
        {
            addDimensionMemberListLocks(
                    appLock, 
                    hierarchy.getDimension(), 
                    0);
        }
        catch (OLAPException ex)
        {
            throw new ApplicationLockingException("Failed locking list of members.", ex);
        }

        return appLock;
    }

    /**
     * Returns a lock that can be used to set the default member of a given Hierarchy.
     */
    public static IApplicationLock getHierarchySetDefaultMemberLock(MemberInterface member)
    {
        // The hierarchy is resolved before anything is built, so a failed lookup throws without
        // producing a lock.
        HierarchyInterface hierarchy = null;
        try {
            hierarchy = OLAPUtilities.getHierarchy(member);
        }
        catch (OLAPException ex) {
            // This route keeps the OLAPException as the cause; the null route below throws the
            // same message with no cause.
            throw new ApplicationLockingException(
                    "Failed to get hierarchy for member: "
                        + DimensionCoreUtils.getCode(member), ex);
        }
        if (hierarchy == null) {
            throw new ApplicationLockingException(
                    "Failed to get hierarchy for member: "
                        + DimensionCoreUtils.getCode(member));
        }

        // The wrapper holds the member, while the first server lock below is keyed on its
        // hierarchy.
        IApplicationLock appLock = new ApplicationLock(member, false);
        // The key comes from the hierarchy but the display code comes from the member, so the lock
        // is on the hierarchy while its label names the member.
        appLock.addServerLock(new ServerLock(
                ApplicationLockUtils.getLockKey(hierarchy),
                Resources.Hierarchy_TypeName_txt(),
                DimensionCoreUtils.getCode(member),
                1));
        
        try
        {
            // Member-list locks sit between the hierarchy lock and the member's own lock, in the
            // order they are added.
            addDimensionMemberListLocks(
                    appLock, 
                    member.getDimension(), 
                    0);
        }
        catch (OLAPException ex)
        {
            throw new ApplicationLockingException("Failed locking list of members.", ex);
        }
        
        // Lock the member, to MEMBER.VIEW
        appLock.addServerLock(new ServerLock(
                ApplicationLockUtils.getLockKey(member),
                Resources.HierarchyMember_TypeName_txt(),
                DimensionCoreUtils.getCode(member),
                0));

        // Result holds three groups: hierarchy key at 1, member list keys at 0, and the member key
        // at 0.
        return appLock;
    }

    /**
     * Returns a lock that can be used for viewing/editing a given hierarchy, and all of its members.
     */
    public static IApplicationLock getHierarchyEditLock(HierarchyInterface hierarchy)
    {
        // Despite the javadoc, no per-member keys are added; members are covered only through the
        // dimension's member list at lock type 0.
        IApplicationLock appLock = new ApplicationLock(hierarchy, false);
        appLock.addServerLock(new ServerLock(
                ApplicationLockUtils.getLockKey(hierarchy),
                Resources.Hierarchy_TypeName_txt(),
                DimensionCoreUtils.getCode(hierarchy),
                1));
        
        try
        {
            // Lock the list of members
            addDimensionMemberListLocks(
                    appLock, 
                    hierarchy.getDimension(), 
                    0);
        }
        catch (OLAPException ex)
        {
            throw new ApplicationLockingException("Failed locking list of members.", ex);
        }
        return appLock;
    }

    /**
     * Returns a lock that can be used for viewing/editing a given member.
     */
    public static IApplicationLock getMemberEditLock(MemberInterface member)
    {
        // Lock type 1 on the member key, labelled with the hierarchy-member type name, not the
        // dimension-member name used by duplicate and delete.
        IApplicationLock appLock = new ApplicationLock(member, false);
        appLock.addServerLock(new ServerLock(
                ApplicationLockUtils.getLockKey(member),
                Resources.HierarchyMember_TypeName_txt(),
                DimensionCoreUtils.getCode(member),
                1));
        
        try
        {
            // Lock the list of members
            addDimensionMemberListLocks(
                    appLock, 
                    member.getDimension(), 
                    0);
        }
        catch (OLAPException ex)
        {
            throw new ApplicationLockingException("Failed locking list of members.", ex);
        }
        
        return appLock;
    }

    /**
     * Returns a lock manager that can be used to lock a collection of Members for edit purposes.
     */
    public static IApplicationLockManager getMembersEditLock(MemberInterface[] members)
    {
        // One edit lock per member in input order; an empty array yields an empty manager and a
        // null array throws NullPointerException.
        IApplicationLock[] myLocks = new ApplicationLock[members.length];
        for (int cnt = members.length, i = 0; i < cnt; i++)
        {
            myLocks[i] = DimensionLockUtils.getMemberEditLock(members[i]);
        }

        // Rejects the batch if any slot is null, without returning a partial manager.
        if (CollectionUtils.containsNulls(myLocks))
        {
            throw new ApplicationLockingException(
                    "Unable to get edit locks for all members.");
        }
        return new ApplicationLockManager(myLocks);
    }

    /**
     * Returns a lock that can be used to create a new Member in a Dimension.
     */
    public static IApplicationLock getMemberNewLock(DimensionInterface dimension)
    {
        // For dimension D with one alias A this builds four server locks: D/members at 0,
        // A/members at 0, D/members.create at 1 and A/members.create at 0.
        IApplicationLock appLock = new ApplicationLock(dimension, false);

        // Lock the list of members of the dimension
        try
        {
            addDimensionMemberListLocks(
                    appLock, 
                    dimension,
                    0);
        }
        catch (OLAPException ex)
        {
            throw new ApplicationLockingException(
                    "Unable to add dimension member list locks for dimension: "
                            + DimensionCoreUtils.getCode(dimension), ex);
        }
        
        try
        {
            // Acquire a create lock on the dimension
            addCreateDimensionMemberLocks(
                    appLock, 
                    dimension, 
                    1);
        }
        catch (OLAPException ex)
        {
            throw new ApplicationLockingException(
                    "Unable to add dimension member create locks for dimension: "
                            + DimensionCoreUtils.getCode(dimension), ex);
        }

        return appLock;
    }

    /**
     * Returns a lock that can be used to duplicate the given member.
     */
    public static IApplicationLock getMemberDuplicateLock(MemberInterface member)
    {
        IApplicationLock appLock = new ApplicationLock(member, false);

        DimensionInterface dimension = null;
        try 
        {
            // OLAPUtilities.getDimension is used here rather than member.getDimension(), and its
            // failure is only logged.
            dimension = OLAPUtilities.getDimension(member);
        }
        catch (OLAPException ex) 
        {
            // The exception is logged and swallowed; dimension stays null, so the null check below
            // raises the error without the original cause.
            DimensionsUIActivator.logError(DimensionLockUtils.class, ex);
        }
        if (dimension == null) {
            throw new ApplicationLockingException(
                    "Unable to get dimension for member: "
                            + DimensionCoreUtils.getCode(member));
        }

        // Get an edit lock on the member
        appLock.addServerLock(new ServerLock(
                ApplicationLockUtils.getLockKey(member),
                Resources.DimensionMember_TypeName_txt(),
                DimensionCoreUtils.getCode(member),
                1));

        // Lock the list of members of the member's dimension
        try
        {
            addDimensionMemberListLocks(
                    appLock, 
                    dimension,
                    0);
        }
        catch (OLAPException ex)
        {
            throw new ApplicationLockingException(
                    "Unable to add dimension member list locks for dimension: "
                            + DimensionCoreUtils.getCode(dimension), ex);
        }   

        try
        {
            // Acquire a create lock on the dimension
            addCreateDimensionMemberLocks(
                    appLock, 
                    dimension, 
                    1);
        }
        catch (OLAPException ex)
        {
            throw new ApplicationLockingException(
                    "Unable to add dimension member create locks for dimension: "
                            + DimensionCoreUtils.getCode(dimension), ex);
        }
        return appLock;
    }
    /**
     * Returns a lock manager holding a duplicate lock for each of the given members.
     */
    public static IApplicationLockManager getMembersDuplicateLock(MemberInterface[] members)
    {
        // Each member gets its own full duplicate lock, so two members of the same dimension
        // repeat that dimension's list and create entries in separate locks.
        IApplicationLock[] myLocks = new ApplicationLock[members.length];
        for (int cnt = members.length, i = 0; i < cnt; i++)
        {
            myLocks[i] = DimensionLockUtils.getMemberDuplicateLock(members[i]);
        }

        if (CollectionUtils.containsNulls(myLocks))
        {
            throw new ApplicationLockingException(
                    "Unable to get duplicate locks for all members.");
        }
        return new ApplicationLockManager(myLocks);
    
    }

    /**
     * The parent may be a hierarchy or a member, and both resolve a dimension and hierarchy; the
     * tree supplies the members to be added, and a null tree adds no member keys.
     */
    public static IApplicationLock getMembersAddLock(
            MetadataEntityInterface    parent,
            MemberTree    members)
    {
        // The wrapper holds the parent, not the new members.
        IApplicationLock appLock = new ApplicationLock(parent, false);

        DimensionInterface dimension = null;
        HierarchyInterface hierarchy = null;
        // Lookups must both succeed before any server lock is added.
        try {
            dimension = OLAPUtilities.getDimension(parent);
            if (dimension == null) {
                throw new ApplicationLockingException(
                        "Unable to get dimension for parent: "
                                + DimensionCoreUtils.getCode(parent));
            }
            hierarchy = OLAPUtilities.getHierarchy(parent);
            if (hierarchy == null) {
                throw new ApplicationLockingException(
                        "Unable to get hierarchy for parent: "
                                + DimensionCoreUtils.getCode(parent));
            }
        }
        catch (OLAPException ex) {
            // Only OLAPException reaches here; the ApplicationLockingException thrown inside the
            // try passes straight out. If getDimension threw, dimension is still null and the
            // dimension message is used. If getHierarchy threw, dimension is already set and the
            // hierarchy message is used. Neither keeps the cause.
            if (dimension == null) {
                throw new ApplicationLockingException(
                        "Unable to get dimension for parent: "
                                + DimensionCoreUtils.getCode(parent));
            }
            else {
                throw new ApplicationLockingException(
                        "Unable to get hierarchy for parent: "
                                + DimensionCoreUtils.getCode(parent));
            }
        }

        // Lock the hierarchy
        appLock.addServerLock(new ServerLock(
            ApplicationLockUtils.getLockKey(hierarchy),
            Resources.Hierarchy_TypeName_txt(),
            DimensionCoreUtils.getCode(hierarchy),
            1));

        // Lock the parent member
        if (parent instanceof MemberInterface) {
            // Only a member parent gets a key of its own at lock type 0; a hierarchy parent is
            // covered solely by the hierarchy lock above.
            appLock.addServerLock(new ServerLock(
                    ApplicationLockUtils.getLockKey(parent),
                    Resources.HierarchyMember_TypeName_txt(),
                    DimensionCoreUtils.getCode(parent),
                    0));
        }
        
        // Lock the list of members of the dimension
        try
        {
            // The member list of the resolved dimension and its aliases goes in at lock type 0.
            addDimensionMemberListLocks(
                    appLock, 
                    dimension,
                    0);
        }
        catch (OLAPException ex)
        {
            throw new ApplicationLockingException(
                    "Unable to add dimension member list locks for dimension: "
                            + DimensionCoreUtils.getCode(dimension), ex);
        }
        
        try
        {

            // Acquire a create lock on the dimension
            addCreateDimensionMemberLocks(
                    appLock, 
                    dimension, 
                    1);
        }
        catch (OLAPException ex)
        {
            throw new ApplicationLockingException(
                    "Unable to add dimension member create locks for dimension: "
                            + DimensionCoreUtils.getCode(dimension), ex);
        }
        
        // Lock all new members
        if (members != null) {
            // Each member from the tree gets lock type 0 with the hierarchy-member label. Adding
            // two members under member P gives: hierarchy at 1, P at 0, member lists at 0, create
            // keys at 1 for the dimension and 0 for aliases, then two member keys at 0.
            for (MemberInterface member : members) {
                appLock.addServerLock(new ServerLock(
                        ApplicationLockUtils.getLockKey(member),
                        Resources.HierarchyMember_TypeName_txt(),
                        DimensionCoreUtils.getCode(member),
                        0));
            }
        }

        return appLock;
    }

    public static IApplicationLock getHierarchyMemberMoveLock(
            MetadataEntityInterface    parent,
            MemberInterface member)
    {
        // The wrapper holds the moving member; the parent is the destination, and it may be a
        // hierarchy or a member.
        IApplicationLock appLock = new ApplicationLock(member, false);

        DimensionInterface dimension = null;
        HierarchyInterface hierarchy = null;
        try {
            // Here the dimension comes from member.getDimension() rather than OLAPUtilities, and
            // it is resolved inside the try so its OLAPException is handled below.
            dimension = member.getDimension();
            if (dimension == null) {
                throw new ApplicationLockingException(
                        "Unable to get dimension for member: "
                                + DimensionCoreUtils.getCode(member));
            }
            hierarchy = OLAPUtilities.getHierarchy(member);
            if (hierarchy == null) {
                throw new ApplicationLockingException(
                        "Unable to get hierarchy for member: "
                                + DimensionCoreUtils.getCode(member));
            }
        }
        catch (OLAPException ex) {
            // The null test on dimension tells which lookup failed: a null dimension means
            // getDimension threw, otherwise getHierarchy did.
            if (dimension == null) {
                throw new ApplicationLockingException(
                        "Unable to get dimension for member: "
                                + DimensionCoreUtils.getCode(member));
            }
            else {
                throw new ApplicationLockingException(
                        "Unable to get hierarchy for member: "
                                + DimensionCoreUtils.getCode(member));
            }
        }

        // Lock the hierarchy
        appLock.addServerLock(new ServerLock(
            ApplicationLockUtils.getLockKey(hierarchy),
            Resources.Hierarchy_TypeName_txt(),
            DimensionCoreUtils.getCode(hierarchy),
            1));

        // Lock the parent member
        if (parent instanceof MemberInterface) {
            // Only a member destination gets its own key at lock type 0.
            appLock.addServerLock(new ServerLock(
                    ApplicationLockUtils.getLockKey(parent),
                    Resources.HierarchyMember_TypeName_txt(),
                    DimensionCoreUtils.getCode(parent),
                    0));
        }
        
        // Lock the member
        appLock.addServerLock(new ServerLock(
                ApplicationLockUtils.getLockKey(member),
                Resources.HierarchyMember_TypeName_txt(),
                DimensionCoreUtils.getCode(member),
                0));
        
        appLock.addServerLock(new ServerLock(
                ApplicationLockUtils.getLockKey(hierarchy),
                Resources.Hierarchy_TypeName_txt(),
                DimensionCoreUtils.getCode(hierarchy),
                1));

        // Lock the list of members of the dimension
        try
        {
            // No create key is taken, since a move adds no member; only the member list at 0 and
            // the alias lists at 0.
            addDimensionMemberListLocks(
                    appLock, 
                    dimension,
                    0);
        }
        catch (OLAPException ex)
        {
            throw new ApplicationLockingException(
                    "Unable to add dimension member list locks for dimension: "
                            + DimensionCoreUtils.getCode(dimension), ex);
        }
        return appLock;
    }

    /**
     * Returns a lock that can be used to remove a list of Members from a hierarchy.
     */
    public static IApplicationLock getMembersRemoveLock(List<MemberInterface> members)
    {
        // A null target is used because the lock spans several members; an empty list returns a
        // lock with no server locks.
        IApplicationLock appLock = new ApplicationLock(null, false);

        // Each member is resolved and locked in turn, so a lookup failure on a later member throws
        // away the locks already built for earlier ones.
        for (MemberInterface member : members) {
            DimensionInterface dimension = null;
            HierarchyInterface hierarchy = null;
            try {
                dimension = member.getDimension();
                if (dimension == null) {
                    throw new ApplicationLockingException(
                            "Unable to get dimension for member: "
                                    + DimensionCoreUtils.getCode(member));
                }
                hierarchy = OLAPUtilities.getHierarchy(member);
                if (hierarchy == null) {
                    throw new ApplicationLockingException(
                            "Unable to get hierarchy for member: "
                                    + DimensionCoreUtils.getCode(member));
                }
            }
            catch (OLAPException ex) {
                if (dimension == null) {
                    throw new ApplicationLockingException(
                            "Unable to get dimension for member: "
                                    + DimensionCoreUtils.getCode(member));
                }
                else {
                    throw new ApplicationLockingException(
                            "Unable to get hierarchy for member: "
                                    + DimensionCoreUtils.getCode(member));
                }
            }
            
            // Lock the hierarchy
            appLock.addServerLock(new ServerLock(
                ApplicationLockUtils.getLockKey(hierarchy),
                Resources.Hierarchy_TypeName_txt(),
                DimensionCoreUtils.getCode(hierarchy),
                1));
            
            // Each removed member is held at lock type 0 with the hierarchy-member label.
            appLock.addServerLock(new ServerLock(
                    ApplicationLockUtils.getLockKey(member),
                    Resources.HierarchyMember_TypeName_txt(),
                    DimensionCoreUtils.getCode(member),
                    0));
    
            // Lock the list of members of the dimension
            try
            {
                // Added per member, so members of one dimension repeat the same member-list keys
                // within this single lock.
                addDimensionMemberListLocks(
                        appLock, 
                        dimension,
                        0);
            }
            catch (OLAPException ex)
            {
                throw new ApplicationLockingException(
                        "Unable to add dimension member list locks for dimension: "
                                + DimensionCoreUtils.getCode(dimension), ex);
            }
        }
        return appLock;
    }

    public static IApplicationLockManager getMembersRemoveLock(Map<HierarchyInterface,List<MemberInterface>> membersByHierarchy)
    {
        // Sized by entry count, giving one remove lock per hierarchy group; the map keys are not
        // read, only the member lists.
        IApplicationLock[] myLocks = new ApplicationLock[membersByHierarchy.size()];
        int i = 0; 
        for (Iterator<Map.Entry<HierarchyInterface,List<MemberInterface>>> itr = membersByHierarchy.entrySet().iterator(); itr.hasNext();)
        {
            // i advances with the iterator, so slot order follows the map's own iteration order.
            myLocks[i++] = DimensionLockUtils.getMembersRemoveLock(itr.next().getValue());
        }

        // Any null slot aborts the batch and no manager is returned.
        if (CollectionUtils.containsNulls(myLocks))
        {
            throw new ApplicationLockingException(
                    "Unable to get remove locks for all members.");
        }

        return new ApplicationLockManager(myLocks);
    }

    public static IApplicationLock getMemberDeleteLock(MemberInterface member)
    {
        // Same shape as getMemberDuplicateLock without the create key: member at 1 and member
        // lists at 0.
        IApplicationLock appLock = new ApplicationLock(member, false);

        DimensionInterface dimension = null;
        try 
        {
            dimension = OLAPUtilities.getDimension(member);
        }
         catch (OLAPException ex) 
        {
            // Logged and swallowed; the null check below then throws without the cause.
            DimensionsUIActivator.logError(DimensionLockUtils.class, ex);
        }
        if (dimension == null) {
            throw new ApplicationLockingException(
                    "Unable to get dimension for member: "
                            + DimensionCoreUtils.getCode(member));
        }

        // Get an edit lock on the member
        appLock.addServerLock(new ServerLock(
                ApplicationLockUtils.getLockKey(member),
                Resources.DimensionMember_TypeName_txt(),
                DimensionCoreUtils.getCode(member),
                1));

        // Lock the list of members of the dimension
        try
        {
            addDimensionMemberListLocks(
                    appLock, 
                    dimension, 
                    0);
        }
        catch (OLAPException ex)
        {
            throw new ApplicationLockingException(
                    "Unable to add dimension member list locks for dimension: "
                            + DimensionCoreUtils.getCode(dimension), ex);
        }
        return appLock;
    }

    public static IApplicationLockManager getMembersDeleteLock(MemberInterface[] members)
    {
        // One delete lock per member in input order; a null slot aborts the batch.
        IApplicationLock[] myLocks = new ApplicationLock[members.length];
        for (int cnt = members.length, i = 0; i < cnt; i++)
        {
            myLocks[i] = DimensionLockUtils.getMemberDeleteLock(members[i]);
        }

        if (CollectionUtils.containsNulls(myLocks))
        {
            throw new ApplicationLockingException(
                    "Unable to get delete locks for all members.");
        }
        return new ApplicationLockManager(myLocks);
    
    }

    public static IApplicationLock getMembersCopyLock(Collection<MemberInterface> membersToCopy)
    {
        // A null target is used because the lock spans many members, possibly across dimensions.
        IApplicationLock appLock = new ApplicationLock(null, false);

        // Collects the ids of dimensions already locked, so each dimension's member list is added
        // only once.
        Collection<DimensionID> dimIds = new ArrayList<DimensionID>(membersToCopy.size());
        for (MemberInterface member : membersToCopy) {
            DimensionInterface dimension = null;
            try 
            {
                dimension = member.getDimension();
                if (dimension == null) {
                    throw new ApplicationLockingException(
                            "Unable to get dimension for member: "
                                    + DimensionCoreUtils.getCode(member));
                }
            }
             catch (OLAPException ex) 
            {
                // Only OLAPException is caught; the message repeats the null case and the cause is
                // not attached.
                throw new ApplicationLockingException(
                        "Unable to get dimension for member: "
                                + DimensionCoreUtils.getCode(member));
            }

            DimensionID dimId = OLAPUtilities.getId(dimension);
            // List containment relies on DimensionID equality. With members m1 and m2 in dimension
            // A and m3 in B, the list locks for A are added on m1, skipped on m2 and added for B
            // on m3.
            if (!dimIds.contains(dimId)) {
                // Lock the list of members, on all dimensions of the selected members
                try
                {
                    addDimensionMemberListLocks(
                            appLock, 
                            dimension, 
                            0);
                }
                catch (OLAPException ex)
                {
                    throw new ApplicationLockingException(
                            "Unable to add dimension member list locks for dimension: "
                                    + DimensionCoreUtils.getCode(dimension), ex);
                }
                dimIds.add(dimId);
            }

            // Get a view lock on the member
            appLock.addServerLock(new ServerLock(
                    ApplicationLockUtils.getLockKey(member),
                    Resources.DimensionMember_TypeName_txt(),
                    DimensionCoreUtils.getCode(member),
                    0));
        }

        return appLock;
    }

    /**
     * Returns a lock that can be used for viewing/editing a given property.
     */
    public static IApplicationLock getPropertyEditLock(PropertyInterface property)
    {
        // One server lock at lock type 1 on the property; no dimension or list keys are involved.
        IApplicationLock appLock = new ApplicationLock(property, false);
        appLock.addServerLock(new ServerLock(
                ApplicationLockUtils.getLockKey(property),
                Resources.Property_TypeName_txt(),
                DimensionCoreUtils.getCode(property),
                1));
        return appLock;
    }

    public static IApplicationLock getPropertyDeleteLock(PropertyInterface property)
    {
        // Builds exactly the same single server lock as getPropertyEditLock.
        IApplicationLock appLock = new ApplicationLock(property, false);
        appLock.addServerLock(new ServerLock(
                ApplicationLockUtils.getLockKey(property),
                Resources.Property_TypeName_txt(),
                DimensionCoreUtils.getCode(property),
                1));
        return appLock;
    }

    public static IApplicationLockManager getPropertiesDeleteLock(PropertyInterface[]  properties)
    {
        // One delete lock per property in input order; an empty array gives an empty manager.
        IApplicationLock[] myLocks = new ApplicationLock[properties.length];
        for (int cnt = properties.length, i = 0; i < cnt; i++)
        {
            myLocks[i] = DimensionLockUtils.getPropertyDeleteLock(properties[i]);
        }

        if (CollectionUtils.containsNulls(myLocks))
        {
            throw new ApplicationLockingException(
                    "Unable to get delete locks for all custom properties.");
        }
        return new ApplicationLockManager(myLocks);
    
    }

    public static IApplicationLock getCalendarEditLock(FiscalCalendarDTO calendarTemplate)
    {
        // A null calendar returns null instead of throwing; the plural delete factory relies on
        // this to detect bad entries.
        if (calendarTemplate == null) {
            return null;
        }
        // The calendar's name, not a code from DimensionCoreUtils, is what the lock shows.
        IApplicationLock appLock = new ApplicationLock(calendarTemplate, false);
        appLock.addServerLock(new ServerLock(
                ApplicationLockUtils.getLockKey(calendarTemplate),
                Resources.CalendarTemplate_TypeName_txt(),
                calendarTemplate.getName(),
                1));
        return appLock;
    }

    public static IApplicationLock getCalendarDuplicateLock(FiscalCalendarDTO calendarTemplate)
    {
        if (calendarTemplate == null) {
            return null;
        }
        // Same single lock-type-1 server lock as the edit lock.
        IApplicationLock appLock = new ApplicationLock(calendarTemplate, false);
        appLock.addServerLock(new ServerLock(
                ApplicationLockUtils.getLockKey(calendarTemplate),
                Resources.CalendarTemplate_TypeName_txt(),
                calendarTemplate.getName(),
                1));
        
        return appLock;
    }

    public static IApplicationLock getCalendarDeleteLock(FiscalCalendarDTO calendar)
    {
        if (calendar == null) {
            return null;
        }
        // Same single lock-type-1 server lock as edit and duplicate.
        IApplicationLock appLock = new ApplicationLock(calendar, false);
        appLock.addServerLock(new ServerLock(
                ApplicationLockUtils.getLockKey(calendar),
                Resources.CalendarTemplate_TypeName_txt(),
                calendar.getName(),
                1));
        return appLock;
    }

    public static IApplicationLockManager getCalendarsDeleteLock(FiscalCalendarDTO[] calendars)
    {
        // A null entry produces a null slot here, so for example [c1, null] reaches the check
        // below and throws.
        IApplicationLock[] myLocks = new ApplicationLock[calendars.length];
        for (int cnt = calendars.length, i = 0; i < cnt; i++)
        {
            myLocks[i] = DimensionLockUtils.getCalendarDeleteLock(calendars[i]);
        }

        if (CollectionUtils.containsNulls(myLocks))
        {
            throw new ApplicationLockingException(
                    "Unable to get delete locks for all calendars.");
        }
        return new ApplicationLockManager(myLocks);    
    }

    public static IApplicationLock getDataLocaleEditLock(DataLocale dataLocale)
    {
        // Null input returns null, which makes getDataLocalesDeleteLock reject a batch that
        // contains a null entry.
        if (dataLocale == null) {
            return null;
        }
        IApplicationLock appLock = new ApplicationLock(dataLocale, false);
        // The display value is the locale's display name from getLocale(), not a code.
        appLock.addServerLock(new ServerLock(
                ApplicationLockUtils.getLockKey(dataLocale),
                Resources.DataLocale_TypeName_txt(),
                dataLocale.getLocale().getDisplayName(),
                1));
        return appLock;
    }

    public static IApplicationLock getDataLocaleSetDefaultLock(DataLocale dataLocale)
    {
        if (dataLocale == null) {
            return null;
        }
        // Builds the same server lock as getDataLocaleEditLock.
        IApplicationLock appLock = new ApplicationLock(dataLocale, false);
        appLock.addServerLock(new ServerLock(
                ApplicationLockUtils.getLockKey(dataLocale),
                Resources.DataLocale_TypeName_txt(),
                dataLocale.getLocale().getDisplayName(),
                1));
        
        return appLock;
    }

    public static IApplicationLock getDataLocaleDeleteLock(DataLocale dataLocale)
    {
        if (dataLocale == null) {
            return null;
        }
        // Same single lock-type-1 lock as edit and set-default.
        IApplicationLock appLock = new ApplicationLock(dataLocale, false);
        appLock.addServerLock(new ServerLock(
                ApplicationLockUtils.getLockKey(dataLocale),
                Resources.DataLocale_TypeName_txt(),
                dataLocale.getLocale().getDisplayName(),
                1));
        return appLock;
    }
    
    public static IApplicationLockManager getDataLocalesDeleteLock(DataLocale[] dataLocales)
    {
        // One delete lock per locale in input order; null entries yield null slots and trip the
        // check below.
        IApplicationLock[] myLocks = new ApplicationLock[dataLocales.length];
        for (int cnt = dataLocales.length, i = 0; i < cnt; i++)
        {
            myLocks[i] = DimensionLockUtils.getDataLocaleDeleteLock(dataLocales[i]);
        }

        if (CollectionUtils.containsNulls(myLocks))
        {
            throw new ApplicationLockingException(
                    "Unable to get delete locks for all data locales.");
        }
        return new ApplicationLockManager(myLocks);
    }

    /**
     * Adds the lock on a dimension type's dimension list at the given lock type. If the entity
     * resolves to a dimension, it also adds the dimension-list locks of each alias's type at lock
     * type 0.
     */
    private static void addDimensionTypeDimensionListLocks(
            IApplicationLock    appLock,
            MetadataEntityInterface    dimTypeOrDim,
            int         lockType)
        throws OLAPException
    {
        // Accepts either a type or a dimension; OLAPUtilities resolves the type in both cases.
        DimensionType dimType = OLAPUtilities.getDimensionType(dimTypeOrDim);
        if (dimType == null) {
            // IllegalArgumentException is not an OLAPException, so callers' catch blocks do not
            // wrap it and it reaches their callers unchanged.
            throw new IllegalArgumentException("Unable to get the dimension type for entity: " + dimTypeOrDim);
        }
        // The key is the type's key plus "/dimensions"; only this entry uses the caller's lock
        // type.
        appLock.addServerLock(new ServerLock(
                getDimensionsListLockKey(dimType),
                Resources.DimensionsList_TypeName_txt(),
                dimType.getName(),
                lockType));
        
        // Lock the alias Dimension Types as well
        DimensionInterface dim = OLAPUtilities.getDimension(dimTypeOrDim);
        // A null dimension skips the alias step, leaving just the single type-list lock.
        if (dim != null) {
            DimensionInterface[] aliases = OLAPUtilities.getDimensionAliases(dim);
            if (aliases != null
                && aliases.length > 0)
            {
                for (int cnt = aliases.length, i = 0; i < cnt; i++) 
                {
                    DimensionType aliasDimType = OLAPUtilities.getDimensionType(aliases[i]);
                    // Alias type lists are always at lock type 0, whatever lockType the caller
                    // asked for.
                    appLock.addServerLock(new ServerLock(
                            getDimensionsListLockKey(aliasDimType),
                            Resources.DimensionsList_TypeName_txt(),
                            aliasDimType.getName(),
                            0));            
                }
            }
        }
    }

    private static void addDimensionMemberListLocks(
            IApplicationLock    appLock,
            DimensionInterface  dim,
            int         lockType)
        throws OLAPException
    {
        // The key is the dimension's key plus "/members", taken at the caller's lock type.
        appLock.addServerLock(new ServerLock(
                getDimensionMembersLockKey(dim),
                Resources.DimensionMembers_TypeName_txt(),
                DimensionCoreUtils.getCode(dim),
                lockType));
        
        // Lock the alias dimensions as well
        DimensionInterface[] aliases = OLAPUtilities.getDimensionAliases(dim);
        // A null or empty alias array means only the dimension's own list key is added.
        if (aliases != null
            && aliases.length > 0)
        {
            for (int cnt = aliases.length, i = 0; i < cnt; i++) 
            {
                // Aliases get their own member-list keys, always at lock type 0.
                appLock.addServerLock(new ServerLock(
                        getDimensionMembersLockKey(aliases[i]),
                        Resources.DimensionMembers_TypeName_txt(),
                        DimensionCoreUtils.getCode(aliases[i]),
                        0));            
            }
        }
    }
    
    private static void addCreateDimensionMemberLocks(
            IApplicationLock    appLock,
            DimensionInterface  dim,
            int         lockType)
        throws OLAPException
    {
        // The key is the dimension's key plus "/members.create", which never matches the
        // "/members" list key, so both can be held together.
        appLock.addServerLock(new ServerLock(
                getCreateDimensionMembersLockKey(dim),
                Resources.DimensionMembers_TypeName_txt(),
                DimensionCoreUtils.getCode(dim),
                lockType));
        
        // Lock the alias dimensions as well
        DimensionInterface[] aliases = OLAPUtilities.getDimensionAliases(dim);
        if (aliases != null
            && aliases.length > 0)
        {
            for (int cnt = aliases.length, i = 0; i < cnt; i++) 
            {
                // Alias create keys are fixed at lock type 0, whatever lockType the caller asked
                // for.
                appLock.addServerLock(new ServerLock(
                        getCreateDimensionMembersLockKey(aliases[i]),
                        Resources.DimensionMembers_TypeName_txt(),
                        DimensionCoreUtils.getCode(aliases[i]),
                        0));            
            }
        }
    }
    
    /**
     * Parameter is Object so any entity getLockKey accepts can be passed; for base key K the
     * result is "K/members".
     */
    private static String getDimensionMembersLockKey(Object dim)
    {
        StringBuilder builder = new StringBuilder();    
        builder.append(ApplicationLockUtils.getLockKey(dim));
        builder.append("/");
        builder.append(DIMENSION_MEMBERS_SUFFIX);
        return builder.toString();
    }

    /**
     * For base key K the result is "K/dimensions", naming the lock on a type's dimension list.
     */
    private static String getDimensionsListLockKey(Object dimType)
    {
        StringBuilder builder = new StringBuilder();    
        builder.append(ApplicationLockUtils.getLockKey(dimType));
        builder.append("/");
        builder.append(DIMENSION_TYPE_DIMENSIONS_SUFFIX);
        return builder.toString();
    }

    /**
     * For base key K the result is "K/members.create", distinct from "K/members" by the ".create"
     * tail.
     */
    private static String getCreateDimensionMembersLockKey(Object dim)
    {
        StringBuilder builder = new StringBuilder();    
        builder.append(ApplicationLockUtils.getLockKey(dim));
        builder.append("/");
        builder.append(DIMENSION_MEMBERS_CREATE_SUFFIX);
        return builder.toString();
    }

}
