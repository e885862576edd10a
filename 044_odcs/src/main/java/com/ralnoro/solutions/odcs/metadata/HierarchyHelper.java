package com.ralnoro.solutions.odcs.metadata;

import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.DuplicateException;
import com.ralnoro.solutions.odcs.client.InvalidCodeException;
import com.ralnoro.solutions.odcs.client.NotFoundException;
import com.ralnoro.solutions.odcs.client.ObsoleteReferenceException;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.HierarchyDTO;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.data.beans.ChildParent;
import com.ralnoro.solutions.odcs.data.beans.DefaultHierarchyMember;
import com.ralnoro.solutions.odcs.data.beans.Dimension;
import com.ralnoro.solutions.odcs.data.beans.Hierarchy;
import com.ralnoro.solutions.odcs.data.beans.HierarchyNLS;
import com.ralnoro.solutions.odcs.data.factories.FactoryHolder;
import com.ralnoro.solutions.odcs.data.factories.HierarchyFactory;
import com.ralnoro.solutions.odcs.data.factories.HierarchyNLSFactory;
import com.ralnoro.solutions.odcs.metadata.event.HierarchyChangeEvent;
import com.ralnoro.solutions.odcs.util.AuditUtil;
import com.ralnoro.solutions.odcs.util.ODCSLogger;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * @todo make sure hierarchy types match dimension types
 */
public final class HierarchyHelper extends AbstractHelper {
    private static final ODCSLogger log = new ODCSLogger(HierarchyHelper.class);
    private static final HierarchyFactory FACTORY = FactoryHolder
            .getFactoryHolder().getHierarchyFactory();
    private static final HierarchyNLSFactory NLS_FACTORY = FactoryHolder
            .getFactoryHolder().getHierarchyNLSFactory();
    private static final HierarchyHelper SINGLETON = new HierarchyHelper();

    // instance methods

    private HierarchyHelper() {
    }

    // statics

    public static HierarchyHelper getInstance() {
        return SINGLETON;
    }


    /**
     * The hierarchy and NLS lookups below all read through this cache, keyed by hierarchy record
     * key, so they reflect whatever the cache returns for the given Locator.
     */
    private static final HierarchyCache CACHE = new HierarchyCache();

    /**
     * creates a new instance of a {@link Hierarchy} for a {@link Dimension}
     * with a unique CODE.
     *
     * @throws DuplicateException
     *             if there already exists a Hierarchy for the given Dimension
     *             with the given CODE
     */
    public static HierarchyDTO createHierarchy(HierarchyDTO dto,
                                               DimensionID dimensionID) throws DuplicateException,
            NotFoundException, SQLException {
        // The duplicate check looks in the cache with a null Locator, so it sees the default view
        // and not any as-of view; a second hierarchy with the same code in the same dimension is
        // rejected before anything is written.
        if (getHierarchy(dimensionID, dto.getCode(), null) != null) {
            throw new DuplicateException("a hierarchy with CODE \""
                    + dto.getCode() + "\" already exists");
        }
        Dimension dim = DimensionHelper.getDimensionOrThrowNFE(dimensionID
                .intValue(), null);
        Hierarchy hier = toHierarchyInterface(dto, new Integer(dim
                .getInternalRecordKey()));
        HierarchyNLS nls = toHierarchyNLSInterface(dto, hier);
        // The hierarchy row must be created first because its record key is assigned here and the
        // NLS row is then pointed at it; the NLS built on the line above still carries the key the
        // hierarchy had before create.
        FACTORY.create(hier);
        nls.setHierarchyRecordKey(hier.getRecordKey());
        NLS_FACTORY.create(nls);

        HierarchyDTO createdDTO = hier.toDTO(nls);
        AuditUtil.getInstance().create(createdDTO);
        return createdDTO;
    }

    /**
     * deletes an instance of {@link Hierarchy}
     *
     * @param hierarchyID
     *            id of the hierarchy to delete
     */
    public static void removeHierarchy(HierarchyID hierarchyID,
                                       DeleteOptions options) throws SQLException, NotFoundException {
        // Deletion runs dependents first: default members, properties, parent-child relationships
        // and NLS rows are removed before the hierarchy row itself, so nothing is left referring
        // to a deleted hierarchy.
        final int hierarchyRecordKey = hierarchyID.intValue();
        final Hierarchy hier = getHierarchyOrThrowNFE(hierarchyRecordKey, null);
        // notify the deletePending listeners before performing actual delete (event type 4)
        HierarchyChangeEvent hce = new HierarchyChangeEvent(4, hierarchyID);
        // Delete-pending listeners run before any row is touched, so they can still read the
        // hierarchy; if one throws, nothing has been deleted yet.
        getInstance().fireDeletePendingEvent(hce);

        // remove any default hierarchy member references to this hierarchy
        DefaultHierarchyMemberHelper.remove(hierarchyRecordKey, options);

        // remove any hierarchy properties
        FactoryHolder.getFactoryHolder().getHierarchyPropertyFactory().delete(
            hierarchyID, options);

        // remove all parent child relationships for the hierarchy
        // this will also remove the dependent computed relationships
        ChildParentHelper.removeRelationships(hierarchyID, options);

        // deal with hier NLS
        NLS_FACTORY.delete(hierarchyID, options);
        FACTORY.delete(hier, options.isPurge());
        // The audit entry is built from the bean fetched before deletion, with no NLS data
        // attached.
        AuditUtil.getInstance().delete(hier.toDTO(null));

        // notify the delete hierarchy listeners (event type 3)
        hce = new HierarchyChangeEvent(3, hierarchyID);
        getInstance().fireChangeEvent(hce);
    }

    public static HierarchyDTO updateHierarchy(HierarchyDTO dto,
                                               DimensionID dimensionID, Locator l)
            throws NotFoundException, SQLException, InvalidCodeException {
        Hierarchy hier = getHierarchyOrThrowNFE(dto.getID().intValue(), l);
        Dimension dim = DimensionHelper.getDimension(dimensionID.getId(), l);
        // A hierarchy may not move to another dimension; a mismatch is reported as not found
        // rather than as an invalid update.
        if (hier.getDimensionInternalRecordKey() != dim.getInternalRecordKey()) {
            throw new NotFoundException("can't change the dim");
        }

        if (!hier.getCode().equals(dto.getCode())) {
            HelperUtil.throwInvalidUpdateCode(hier.getCode(), dto);
        }

        // Optimistic locking: the caller's revision must match the stored one for both the
        // hierarchy and its NLS row, otherwise the update is rejected as stale.
        if (hier.getRevision() != dto.getRevision()) {
            throw new ObsoleteReferenceException(dto.getRevision(), hier
                    .getRevision());
        }

        HierarchyNLS nls = getHierarchyNLSOrThrowNFE(hier.getRecordKey(), l);
        if (nls.getRevision() != dto.getNLSRevision()) {
            throw new ObsoleteReferenceException(dto.getNLSRevision(), nls
                    .getRevision());
        }

        HierarchyDTO oldDto = hier.toDTO(nls);

        // The cached beans are cloned before being changed so the cache never holds a half-updated
        // object if the write fails.
        hier = (Hierarchy) hier.clone();
        hier.update(dto);
        FACTORY.update(hier);

        nls = (HierarchyNLS) nls.clone();
        nls.update(dto);
        NLS_FACTORY.update(nls);

        // The old DTO was taken before the clones were changed, so the audit records a true before
        // and after.
        HierarchyDTO newDTO = hier.toDTO(nls);

        AuditUtil.getInstance().update(oldDto, newDTO);

        // notify the change hierarchy listeners (event type 2)
        HierarchyChangeEvent hce = new HierarchyChangeEvent(2, newDTO.getID());
        getInstance().fireChangeEvent(hce);
        return newDTO;
    }


    public static HierarchyID getHierarchyID(int hierarchyID) {
        return new HierarchyID(new Integer(hierarchyID));
    }

    /**
     * Get the default member for the specified hierarchy in the specified
     * dimension, falling back to the first child of the hierarchy tree
     * when no default member is set.
     */
    public static MemberID getHierarchyDefaultMember(HierarchyID hierarchyID,
                                                     DimensionID dimensionID, Locator l) throws SQLException {
        MemberID defaultMemberID = getHierarchyDefaultMemberOrNull(
                hierarchyID, dimensionID, l);

        // Fallback when no default is stored: the first child of the relationship tree becomes the
        // default; with an empty tree the result stays null.
        if (defaultMemberID == null) {
            log.error("there is no default member set for hierarchy "
                    + hierarchyID + ", dimension " + dimensionID);
            final RelationshipTree tree = RelationshipTreeHelper
                    .getTree(hierarchyID, l);
            final Iterator treeKids = tree.getChildren();
            if (treeKids.hasNext()) {
                Integer childMemberInternalRecordKey = (Integer) treeKids
                        .next();
                defaultMemberID = MemberHelper.getMemberID(childMemberInternalRecordKey);

            }
        }
        return defaultMemberID;
    }

    /**
     * Get the default member for the specified hierarchy in the specified
     * dimension
     *
     * @param hierarchyID the id of the hierarchy
     * @param dimensionID the id of the dimension
     * @throws SQLException if a sql error occurs
     */
    public static MemberID getHierarchyDefaultMemberOrNull(
            HierarchyID hierarchyID, DimensionID dimensionID, Locator l)
            throws SQLException {

        MemberID defaultMemberID = null;

        DefaultHierarchyMember dhm = DefaultHierarchyMemberHelper
                .getDefaultHierarchyMember(hierarchyID.intValue(), dimensionID
                        .intValue(), l);

        if (dhm != null) {
            defaultMemberID = MemberHelper.getMemberID(dhm
                    .getDefaultMemberRecordKey());
        }
        return defaultMemberID;
    }


    /**
     * @todo cache me
     */
    public static MemberID[] getMemberIds(int hierarchyInternalRecordKey, Locator l) throws
            SQLException {
        // The array has one entry per parent-child row, so a member that appears under several
        // parents is listed more than once.
        Collection c = ChildParentHelper.getRelationships(hierarchyInternalRecordKey, l);
        MemberID[] result = new MemberID[c.size()];
        Iterator values = c.iterator();
        for (int i = 0; i < result.length; i++) {
            ChildParent cp = (ChildParent) values.next();
            result[i] = new MemberID(cp.getChildMemberRecordKey());
        }
        return result;
    }

    public static Hierarchy getHierarchy(int hierarchyInternalRecordKey, Locator l) throws
            SQLException {
        return (Hierarchy) CACHE.getHierarchies(l).get(new Integer(hierarchyInternalRecordKey));
    }

    public static Hierarchy getHierarchy(DimensionID dimensionID, String code, Locator l)
            throws SQLException {
        final int dimensionInternalRecordKey = DimensionHelper.getInternalID(dimensionID.
                intValue(), l);
        // Linear scan over every cached hierarchy; the dimension key is translated to its internal
        // key first because hierarchies are stored against internal keys.
        Iterator i = CACHE.getHierarchies(l).values().iterator();
        while (i.hasNext()) {
            Hierarchy h = (Hierarchy) i.next();
            if (h.getDimensionInternalRecordKey() == dimensionInternalRecordKey && code.equals(
                    h.getCode())) {
                return h;
            }
        }
        return null;
    }

    public static Hierarchy getHierarchyOrThrowNFE(int hierarchyInternalRecordKey, Locator l) throws
            SQLException, NotFoundException {
        Hierarchy h = HierarchyHelper.getHierarchy(hierarchyInternalRecordKey, l);
        if (h == null) {
            // lookup by primary key
            HelperUtil.throwNotFound(FACTORY, 0,
                                     new Integer(hierarchyInternalRecordKey), l);
        }
        return h;
    }


    public static Hierarchy getHierarchyOrThrowNFE(DimensionID dimensionID, String code,
                                                   Locator l) throws SQLException, NotFoundException {
        Hierarchy h = getHierarchy(dimensionID, code, l);
        if (h == null) {
            // lookup by code
            HelperUtil.throwNotFound(FACTORY, 2, code, l);
        }
        return h;
    }

    public static List getHierarchies(int dimensionInternalRecordKey, Locator l) throws SQLException {
        Map cache = CACHE.getHierarchies(l);
        List l2 = new ArrayList();
        Iterator i = cache.entrySet().iterator();
        while (i.hasNext()) {
            Map.Entry e = (Map.Entry) i.next();
            Hierarchy hier = (Hierarchy) e.getValue();
            if (hier.getDimensionInternalRecordKey() == dimensionInternalRecordKey) {
                l2.add(hier);
            }
        }
        return l2;
    }



    public static HierarchyDTO getHierarchyDTO(HierarchyID id, Locator locator)
            throws SQLException, NotFoundException {
        return toDTO(getHierarchyOrThrowNFE(id.intValue(), locator), locator);
    }

    public static HierarchyDTO getHierarchyDTO(DimensionID dimId, String code, Locator locator)
            throws SQLException,
            NotFoundException {
        return toDTO(getHierarchyOrThrowNFE(dimId, code, locator), locator);
    }


    /**
     * @param dimId can be null
     */
    public static HierarchyDTO[] getHierarchies(DimensionID dimId, Locator locator)
            throws SQLException,
            NotFoundException {
        // A null dimension gives an empty array rather than an exception.
        HierarchyDTO[] rc = new HierarchyDTO[0];
        if (dimId != null) {
            rc = getHierarchies(DimensionHelper.getDimensionOrThrowNFE(dimId.intValue(), locator),
                                locator);
        }
        return rc;
    }


    public static HierarchyDTO[] getHierarchies(Dimension dim, Locator locator) throws
            SQLException {
        HierarchyDTO[] rc = new HierarchyDTO[0];
        return toDTOs(getHierarchies(dim.getInternalRecordKey(), locator), locator);
    }

    /**
     * Copy a hierarchy from one dimension to another. The primary user case
     * would be to allow multiple cubes to use the same dimension. However, the
     * hierarchies for that dimension would be distinct (although they could
     * start by sharing the same root members). Therefore they are
     * hierarchy-to-hierarchy copies; Both a new HIER_KEY (applies to both HIER
     * and HMEM) and new HMEM_KEY's apply. Additionally, the hierarchy default
     * member file, HMDS, must also be involved in the copy.
     *
     * @param newHierarchyAttributes attributes used for the new hierarchy created by this copy must not be null
     * @param sourceDimId id of the dimension containing the source hierarchy
     * @param sourceHierId id of the hierarchy to copy
     * @param targetDimId id of the target dimension where the new hierarchy will be copied
     * @param locator
     * @throws DuplicateException if a Hierarchy for the target dimension with the specified CODE already exists
     * @throws NotFoundException if the source hierarchy id does not exist
     * @return new hierarchy that was copied
     */
    public static HierarchyDTO copyHierarchy(HierarchyDTO newHierarchyAttributes,
                                             DimensionID sourceDimId, HierarchyID sourceHierId,
                                             DimensionID targetDimId, Locator locator)
            throws SQLException,
            NotFoundException {

        // Verify that the specified hierarchy code is allowed
        if (getHierarchy(sourceDimId, newHierarchyAttributes.getCode(), null) != null) {
            throw new DuplicateException("a hierarchy with CODE \"" + newHierarchyAttributes.getCode() + "\" already exists");
        }

        Hierarchy sourceHier = getHierarchyOrThrowNFE(sourceHierId.intValue(), locator);
        Dimension targetDim = DimensionHelper.getDimensionOrThrowNFE(sourceDimId.getId(), null);
        Timestamp asOf = HelperUtil.getAsOf(locator);

        // The hierarchy copy will result in a new hierarchy,
        // new hierarchy parent-child relationships, and new
        // hierarchy default members. However no new members
        // are required as the hierarchy parent-child relationships
        // just refer to different existing members.
        Integer oldHierKey = new Integer(sourceHierId.intValue());

        Hierarchy newHier = toHierarchyInterface(newHierarchyAttributes,
                                                 targetDim.getInternalRecordKey());

        // The copy always belongs to the default source system, whatever source system the
        // attributes carried.
        newHier.setSourceSystemRecordKey(SourceSystemHelper.getDefault());

        // Create the new hierarchy instance and then
        // copy all NLS rows for the hierarchy
        // create the new hierarchy
        FACTORY.create(newHier);

        // Create a NLS row for each row that had previously been created
        NLS_FACTORY.copyByHierarchy(sourceHier.getRecordKey(), newHier.getRecordKey(), asOf);

        // Make sure the newly created hier object is correct with user properties
        if (newHierarchyAttributes.getLocaleID() == null) {
            // Filling in the default locale here lets the changed check below compare against a
            // concrete locale.
            newHierarchyAttributes.setLocaleID(LocaleHelper.getDefaultLocaleID());
        }

        // update the current NLS row with any user changes -- if there are any
        HierarchyNLS newNLS = getHierarchyNLS(newHier.getRecordKey(), null);
        if (newNLS.changed(newHierarchyAttributes)) {
            newNLS = (HierarchyNLS) newNLS.clone();
            newNLS.setName(newHierarchyAttributes.getName());
            newNLS.setDescription(newHierarchyAttributes.getDescription());
            NLS_FACTORY.update(newNLS);
        }



        // create the parent-child relationships from the source hier
        // this will copy all parent-child relationships from the source hierarchy to the new one
        // we need to let this copy occur before we check the default hierarchy member
        HierarchyID newHierarchyID = new HierarchyID(newHier.getRecordKey());
        // The parent-child rows must exist before the default-member rows are copied, as the
        // comment above notes.
        ChildParentHelper.copy(newHierarchyID, sourceHierId, true, asOf);

        // Copy the default hierarchy member rows from the source hierarchy and dimension.
        //
        if (sourceHier.getDimensionInternalRecordKey() == targetDim.getInternalRecordKey()) {
            // if same dimension arbitrary-hierarchy-to-arbitrary-hierarchy copy: Get
            // all dimensions that share the same internal dimension rkey as the source
            // dimension and check the default hierarchy members for each, and copy
            // those that point to the source hierarchy over to this one. That way
            // a dimension that has not chosen to implement the arbitrary hierarchy copy
            // will still have a usable default hierarchy member.
            Integer newHierarchyInternalKey = newHierarchyID.toInteger();
            Collection dimensions = DimensionHelper.getDimensionsByInternalId(
                new Integer(sourceHier.getDimensionInternalRecordKey()), asOf);
            Iterator iterator = dimensions.iterator();
            while (iterator.hasNext()) {
                Dimension dims = (Dimension) iterator.next();
                final Integer dimInt = new Integer(dims.getRecordKey());

                DefaultHierarchyMemberHelper.copy(dimInt, newHierarchyInternalKey, dimInt,
                                                  oldHierKey,
                                                  asOf);
            }
        } else {
            // this is a cross dimension copy
            DefaultHierarchyMemberHelper.copy(sourceDimId.toInteger(), newHierarchyID.toInteger(),
                                              targetDimId.toInteger(),
                                              oldHierKey, asOf);
        }

        // Return the newly created hierarchy back as the DTO result the user requested
        HierarchyDTO newHierarchyDTO = toDTO(newHier, locator);
        AuditUtil.getInstance().create(newHierarchyDTO);
        return newHierarchyDTO;
    }

    // conversion methods
    private static Hierarchy toHierarchyInterface(HierarchyDTO dto, int dimensionInternalRecordKey) {
        // A DTO without an ID yields record key 0 until the factory assigns a real key on create.
        int hierarchyID = dto.getID() == null ? 0 : dto.getID().intValue();
        Hierarchy h = new Hierarchy(hierarchyID, null);
        h.setDimensionInternalRecordKey(dimensionInternalRecordKey);
        h.setCode(dto.getCode());
        h.setHidden(dto.isHidden());
        h.setSourceSystemRecordKey(HelperUtil.getSourceSystemID(dto).intValue());
        return h;
    }

    private static HierarchyNLS toHierarchyNLSInterface(HierarchyDTO dto, Hierarchy hier)
            throws SQLException {
        int localeID = HelperUtil.getLocaleID(dto).intValue();
        // The NLS row takes its validity window and source system from the hierarchy bean, so both
        // rows share the same from and to timestamps.
        HierarchyNLS nls = new HierarchyNLS(hier.getRecordKey(), localeID, hier.getFromTimestamp());
        nls.setName(dto.getName());
        nls.setDescription(dto.getDescription());
        nls.setToTimestamp(hier.getToTimestamp());
        nls.setSourceSystemRecordKey(hier.getSourceSystemRecordKey());
        return nls;
    }

    private static HierarchyNLS getHierarchyNLS(int hierarchyNlsRecordKey, Locator l) throws
            SQLException {
        return (HierarchyNLS) CACHE.getNLSMap(l).get(new Integer(hierarchyNlsRecordKey));
    }

    private static HierarchyNLS getHierarchyNLSOrThrowNFE(int hierarchyNlsRecordKey, Locator l) throws
            SQLException, NotFoundException {
        HierarchyNLS h = getHierarchyNLS(hierarchyNlsRecordKey, l);
        if (h == null) {
            throw new NotFoundException();
        }
        return h;
    }

    private static HierarchyDTO toDTO(Hierarchy h, Locator l) throws SQLException {
        HierarchyNLS nls = null;
        // NLS data is attached only when the Locator asks for locale data; otherwise the DTO
        // carries no name or description.
        if (HelperUtil.isLocaleDataIncluded(l)) {
            nls = getHierarchyNLS(h.getRecordKey(), l);
        }
        return h.toDTO(nls);
    }

    private static HierarchyDTO toDTO(Hierarchy h, Map nlsMap) throws SQLException {
        HierarchyNLS nls = null;
        if (nlsMap != null) {
            nls = (HierarchyNLS) nlsMap.get(new Integer(h.getRecordKey()));
        }
        return h.toDTO(nls);
    }

    private static HierarchyDTO[] toDTOs(Collection hierarchies, Locator l) throws SQLException {
        HierarchyDTO[] rc = new HierarchyDTO[0];
        if (hierarchies != null && hierarchies.size() > 0) {
            rc = new HierarchyDTO[hierarchies.size()];
            Iterator i = hierarchies.iterator();
            // The NLS map is fetched once for the whole list rather than once per hierarchy.
            Map nlsMap = CACHE.getNLSMap(l);
            int lpc = 0;
            while (i.hasNext()) {
                Hierarchy h = (Hierarchy) i.next();
                rc[lpc++] = toDTO(h, nlsMap);
            }
        }
        return rc;
    }
}
