/*
 * Manages dimension types through static methods that all share one cache. Create and alias paths
 * check that the role and code are unique before inserting the bean and then its NLS row, and they
 * audit the result. Updates check the code, role and both revisions before writing clones of the
 * bean and its NLS row. Deletes first remove every dimension of the type, then the type's own
 * rows. Reads look up the cache by record key, code or role and build DTOs, adding NLS data only
 * when the Locator includes locale data. Update and delete fire events through the singleton
 * instance.
 */
package com.ralnoro.solutions.odcs.metadata;

import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.InvalidCodeException;
import com.ralnoro.solutions.odcs.client.NotFoundException;
import com.ralnoro.solutions.odcs.client.ODCSCreateException;
import com.ralnoro.solutions.odcs.client.ObsoleteReferenceException;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.data.beans.Dimension;
import com.ralnoro.solutions.odcs.data.beans.DimensionType;
import com.ralnoro.solutions.odcs.data.beans.DimensionTypeNLS;
import com.ralnoro.solutions.odcs.data.factories.DimensionTypeFactory;
import com.ralnoro.solutions.odcs.data.factories.DimensionTypeNLSFactory;
import com.ralnoro.solutions.odcs.data.factories.FactoryHolder;
import com.ralnoro.solutions.odcs.metadata.event.DimensionTypeChangeEvent;
import com.ralnoro.solutions.odcs.util.AuditUtil;
import com.ralnoro.solutions.util.CollectionUtil;

import java.sql.SQLException;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The static methods use the single private instance only to fire the delete-pending and change
 * events.
 */
public final class DimensionTypeHelper extends AbstractHelper {

    private static final DimensionTypeFactory FACTORY = FactoryHolder.getFactoryHolder().getDimensionTypeFactory();
    
    private static final DimensionTypeNLSFactory NLS_FACTORY
            = FactoryHolder.getFactoryHolder().getDimensionTypeNLSFactory();
  
    
    /**
     * This one cache serves every lookup here, by record key, by code, by role and for NLS rows,
     * and each read passes the caller's Locator through.
     */
    private static final DimensionTypeCache CACHE = new DimensionTypeCache();

    private static final DimensionTypeHelper SINGLETON = new DimensionTypeHelper();
    
    private DimensionTypeHelper() {

    }
    
    public static DimensionTypeHelper getInstance() {
        return SINGLETON;
    }
    
    /**
     * Builds the NLS row before the insert, so create sets its dimension-type key again from the
     * bean after the factory has inserted the bean.
     */
    public static DimensionTypeDTO createDimensionType(
            DimensionTypeDTO dto) throws SQLException {

        DimensionType dimensionType = toDimensionType(dto);
        
        return create(dimensionType,
                toDimensionTypeNLS(dto, dimensionType));
    }
    
    /**
     * The role and code checks read the cache before anything is written, so either failure leaves
     * no rows behind.
     */
    private static DimensionTypeDTO create(DimensionType dt, DimensionTypeNLS nls)
            throws SQLException {
        
        // role 0 ("OTHER") may have multiple providers
        if (dt.getRole() != 0) { 
            // Uses a null Locator. Any existing type with the same non-zero role blocks the
            // create: asking for a second role-11 type fails, and the message names the first
            // type's code.
            DimensionType[] d = getDimensionTypesByRole(dt.getRole(), null);
            if (d != null && d.length > 0) {
                throw new ODCSCreateException("a DimensionType with role=" + dt.getRole()
                        + " already exists (code=" + d[0].getCode() + "), only the role \"OTHER\" "
                        + "is allowed multiple providers");
            }
        }
        
        // Codes must be unique across types, and a clash is raised through
        // HelperUtil.throwDuplicate.
        if (getDimensionType(dt.getCode(), null) != null) {
            HelperUtil.throwDuplicate(FACTORY, 2,
                    dt.getCode());
        }
        
        
        // The bean is inserted first because the NLS row reads the bean's record key after this
        // insert.
        FACTORY.create(dt);
        
        nls.setDimensionTypeRecordKey(dt.getRecordKey());
        NLS_FACTORY.create(nls);
        
        // The audited and returned DTO combines the inserted bean and its NLS row.
        DimensionTypeDTO dto = dt.toDTO(nls);
        AuditUtil.getInstance().create(dto);
        
        return dto;
    }
    
    /**
     * An alias is a new type with its own code and NLS row, but it carries the source type's
     * internal record key. It passes the same role and code checks as a plain create, so an alias
     * given a non-zero role that is already taken is rejected.
     */
    public static DimensionTypeDTO createAlias(DimensionTypeID id,
            DimensionTypeDTO dto, Locator locator)
    throws SQLException {
        // Reads the source with the caller's Locator, and a missing source raises
        // ODCSCreateException instead of NotFoundException.
        DimensionType dt = getDimensionType(id.getId(), locator);
        if (dt == null) {
            throw new ODCSCreateException("the source dimension type id="
                    + id + " doesn't exist");
        }

        DimensionType alias = toDimensionType(dto);
        // Replaces the internal key that toDimensionType derived from the DTO's id.
        alias.setInternalRecordKey(dt.getInternalRecordKey());
        
        return create(alias,
                toDimensionTypeNLS(dto, alias));
    }
    
    /**
     * The type must be in the cache under a null Locator, or NotFoundException is thrown before
     * any event or delete. Completion is signalled by a second event, fired after the audit.
     */
    public static void deleteDimensionType(DimensionTypeID dimTypeId,
            DeleteOptions options)
            throws SQLException, NotFoundException {
        
        DimensionType dt = 
            getDimensionTypeOrThrowNFE(dimTypeId.intValue(), null);
        
        DimensionTypeChangeEvent pendingEvent =
                new DimensionTypeChangeEvent(4, dimTypeId);
        // Fired before any row is removed.
        getInstance().fireDeletePendingEvent(pendingEvent);

        //now delete dimensions
        Collection dims = DimensionHelper.getDimensions(dt.getRecordKey(), null);
        // Each dimension of the type is deleted with the same options before the type's own NLS
        // and bean rows are.
        for (Iterator i = dims.iterator(); i.hasNext(); ) {
            Dimension dim = (Dimension)i.next();
            DimensionHelper.deleteDimension(new DimensionID(dim.getRecordKey()), options);
        }
        
        NLS_FACTORY.delete(dimTypeId, options);
                
        // Only the purge flag reaches the bean delete, while the NLS delete receives the whole
        // options object.
        FACTORY.delete(dt, options.isPurge());

        // The audit uses the bean loaded before the delete, converted without NLS data.
        AuditUtil.getInstance().delete(
            (DimensionTypeDTO)dt.toDTO());
        DimensionTypeChangeEvent event =
                new DimensionTypeChangeEvent(3, dimTypeId);
        getInstance().fireChangeEvent(event);
    }
    
    /**
     * Optimistic update: the code and role are fixed, and the DTO must carry the current revision
     * of both the bean and its NLS row. For example, a DTO read at revision 3 fails with
     * ObsoleteReferenceException once the cached bean is at revision 4.
     */
    public static DimensionTypeDTO updateDimensionType(DimensionTypeDTO dto)
                    throws SQLException, NotFoundException, InvalidCodeException {
        
        //
        // load or stop
        //
        DimensionType dt = getDimensionTypeOrThrowNFE(
                dto.getID().getId(), null);
        
        if (!dt.getCode().equals(dto.getCode())) {
            throw new InvalidCodeException("can't change the CODE");
        }
        
        if (dt.getRole() != dto.getRole()) {
            throw new IllegalArgumentException("a DimType's \"ROLE\" cannot be changed");
        }
            

        if (dt.getRevision() != dto.getRevision()) {
            throw new ObsoleteReferenceException(dto.getRevision(), dt.getRevision());
        }
        
        // The NLS row is read under a null Locator and keyed by the type's record key.
        DimensionTypeNLS nls = getDimensionTypeNLSOrThrowNFE(dt.getRecordKey(), null);

        if (nls.getRevision() != dto.getNLSRevision()) {
            throw new ObsoleteReferenceException(dto.getNLSRevision(), nls.getRevision());
        }
        
        //
        // store the current state of the object as the 'before'
        //
        DimensionTypeDTO before = dt.toDTO(nls);

        //
        // use a clone for the update
        //
        DimensionType dtClone = (DimensionType) dt.clone();
        // The DTO's changes go into the clones, so the cached originals are left unmodified by
        // update(); the before snapshot was taken from those originals.
        dtClone.update(dto);
        
        FACTORY.update(dtClone);
        
        DimensionTypeNLS nlsClone = (DimensionTypeNLS) nls.clone();
        nlsClone.update(dto);
        
        NLS_FACTORY.update(nlsClone);
        
        //
        // augment the DTO with the info from the DB
        //
        DimensionTypeDTO after = dtClone.toDTO(nlsClone);

        //
        // audit it
        //
        AuditUtil.getInstance().update(before, after);
        
        //
        // fire an event
        //
        DimensionTypeChangeEvent event = new DimensionTypeChangeEvent(
                2, after.getID());
        // Listeners hear about the change only after both writes and the audit have completed.
        getInstance().fireChangeEvent(event);
        
        return after;
    }
    
    /**
     * Throws NotFoundException rather than returning null.
     */
    public static DimensionTypeDTO getDimensionType(
            DimensionTypeID dimTypeId,
            Locator locator)
                    throws SQLException, NotFoundException {
        DimensionType dt = 
            getDimensionTypeOrThrowNFE(dimTypeId.intValue(), locator);
        return toDTO(dt, locator);
    }
    
    public static DimensionTypeDTO getDimensionTypeDTO(
            String code,
            Locator locator)
                    throws SQLException, NotFoundException {
        // Same as the id lookup, but keyed by code.
        DimensionType dt = getDimensionTypeOrThrowNFE(code, locator);
        return toDTO(dt, locator);
    }
    
    public static DimensionTypeDTO[] getDimensionTypes(Locator locator)
            throws SQLException {
        // Converts every cached type, fetching the NLS map once for all of them.
        Map c = CACHE.getDimensionTypes(locator);
        return toDTOs(HelperUtil.toCollection(c), locator);
    }
    
    public static Map getDimensionTypeMap(Locator locator)
            throws SQLException {
        // Keyed by boxed Integer record key, the same key getDimensionType(int, Locator) uses.
        return CACHE.getDimensionTypes(locator);
    }

    /**
     * Returns an array of DimensionTypes having the given role, or an empty array.
     */
    public static DimensionType[] getDimensionTypesByRole(int role, Locator locator)
        throws SQLException {

        Collection c = HelperUtil.toCollection(
                CACHE.getDimensionTypesForRole(role, locator));
        
        // The array is sized to the collection, so it is filled exactly and an empty collection
        // gives a zero-length array.
        return (DimensionType[])c.toArray(new DimensionType[c.size()]);
    }

    /**
     * Returns an array of DimensionTypeDTOs having the given role, or an empty array.
     */
    public static DimensionTypeDTO[] getDimensionTypeDTOsByRole(int role, Locator locator)
        throws SQLException {

        return toDTOs(getDimensionTypesByRole(role, locator), locator);
    }

    /**
     * Returns null when no type has this record key.
     */
    public static DimensionType getDimensionType(int dimTypeRecordKey, Locator locator)
            throws SQLException {
        Map m = CACHE.getDimensionTypes(locator);
        return (DimensionType) m.get(new Integer(dimTypeRecordKey));
    }
    
    public static DimensionType getDimensionType(String dimTypeCode, Locator locator)
        throws SQLException {
        // Returns null for an unknown code, which create relies on for its duplicate check.
        return (DimensionType) CACHE.getDimensionTypesByCode(locator).get(dimTypeCode);
    }
    
    static DimensionType getDimensionTypeOrThrowNFE(int dimTypeRecordKey, Locator locator)
    throws SQLException, NotFoundException {
        DimensionType dt = getDimensionType(dimTypeRecordKey, locator);
        if (dt == null) {
            // Delegates the NotFoundException to HelperUtil.throwNotFound with the boxed key and
            // the Locator.
            HelperUtil.throwNotFound(FACTORY,
                    0,
                    new Integer(dimTypeRecordKey), locator);
        }
        return dt;
    }

    public static DimensionType getDimensionTypeOrThrowNFE(String dimTypeCode, Locator locator)
        throws SQLException, NotFoundException {
        DimensionType dt = getDimensionType(dimTypeCode, locator);
        if (dt == null) {
            HelperUtil.throwNotFound(FACTORY,
                2, dimTypeCode, locator);
        }
        return dt;
    }

    public static DimensionTypeID[] getIdsAcrossAllTime(
                Integer sourceSystemRecordKey) 
            throws SQLException {
        // Reads from the factory and bypasses the cache. Each id is converted with
        // DimensionType.ID_TRANSFORM into an array sized to the list.
        List ids = FACTORY.findIdsAcrossAllTime(sourceSystemRecordKey);
        DimensionTypeID[] array = new DimensionTypeID[ids.size()];
        CollectionUtil.toArray(ids, DimensionType.ID_TRANSFORM, array);
        return array;
    }
    
    private static DimensionType toDimensionType(DimensionTypeDTO dto) {
        // A DTO without an id gives record key 0 and internal key 0. With id 5 the record key is 5
        // and the internal key is -5.
        int id = dto.getID() == null ? 0 : dto.getID().getId();
        DimensionType dt = new DimensionType(id, null);
        dt.setCode(dto.getCode());
        dt.setSourceSystemRecordKey(
                HelperUtil.getSourceSystemID(dto).intValue());
        dt.setRole(dto.getRole());
        dt.setInternalRecordKey(-id);
        return dt;
    }
    
    /**
     * The row takes the bean's record key, time range and source system, plus the name and
     * description under the DTO's locale.
     */
    private static DimensionTypeNLS toDimensionTypeNLS(
            DimensionTypeDTO dto, DimensionType dt)
            throws SQLException {
        
        int localeRecordKey = HelperUtil.getLocaleID(dto).intValue();
        
        DimensionTypeNLS dtNls = new DimensionTypeNLS(
                dt.getRecordKey(),
                localeRecordKey,
                dt.getFromTimestamp());
        dtNls.setName(dto.getName());
        dtNls.setDescription(dto.getDescription());
        
        dtNls.setToTimestamp(dt.getToTimestamp());
        dtNls.setSourceSystemRecordKey(dt.getSourceSystemRecordKey());
        
        return dtNls;
    }
    
    public static DimensionTypeID getDimensionTypeID(int recordKey) {
        return new DimensionTypeID(recordKey);
    }
    
    private static DimensionTypeNLS getDimensionTypeNLSOrThrowNFE(
                int dimTypeRecordKey, Locator locator)
                        throws SQLException, NotFoundException {
        DimensionTypeNLS nls = getDimensionTypeNLS(dimTypeRecordKey, locator);
        if (nls == null) {
            // Unlike the bean lookups, a missing NLS row throws a NotFoundException with no
            // message.
            throw new NotFoundException();
        }
        return nls;
    }

    private static DimensionTypeNLS getDimensionTypeNLS(int dimTypeRecordKey, Locator locator)
            throws SQLException {
        Map m = CACHE.getNLSMap(locator);
        return (DimensionTypeNLS) m.get(new Integer(dimTypeRecordKey));
    }

    /**
     * Fetches the NLS map only when the Locator includes locale data; otherwise the DTO gets a
     * null NLS row.
     */
    private static DimensionTypeDTO toDTO(DimensionType br, Locator locator)
            throws SQLException {
        Map m = null;
        if (HelperUtil.isLocaleDataIncluded(locator)) {
            m = CACHE.getNLSMap(locator);
        }
        return toDTO(br, m, locator);
    }
    
    private static DimensionTypeDTO toDTO(DimensionType br, Map m, Locator locator) {
        
        DimensionTypeNLS nls = null;
        
        // Checks the Locator again, so a map passed in is ignored when locale data is off.
        if (m != null && HelperUtil.isLocaleDataIncluded(locator)) {
            nls = (DimensionTypeNLS) m.get(new Integer(br.getRecordKey()));
        }
        
        return br.toDTO(nls);
    }
    
    /**
     * Null or empty input gives a zero-length array. Otherwise the NLS map is fetched once and
     * reused for every element.
     */
    private static DimensionTypeDTO[] toDTOs(Collection c,
            Locator locator) throws SQLException {
        
        DimensionTypeDTO[] dtos = new DimensionTypeDTO[0];
        
        if (c == null || c.size() <= 0) {
            return dtos;
        }
        
        Map m = null;
        if (HelperUtil.isLocaleDataIncluded(locator)) {
            m = CACHE.getNLSMap(locator);
        }
        dtos = new DimensionTypeDTO[c.size()];
        int i = 0;
        for (Iterator iter = c.iterator(); iter.hasNext(); ) {
            dtos[i++] = toDTO((DimensionType) iter.next(), m, locator);
        }
        return dtos;
    }
    
    private static DimensionTypeDTO[] toDTOs(DimensionType[] a,
            Locator locator) throws SQLException {
        DimensionTypeDTO[] dtos = new DimensionTypeDTO[a.length];
        for (int i = 0; i < a.length; i++) {
            // Each element fetches the NLS map again through toDTO(DimensionType, Locator).
            dtos[i] = toDTO(a[i], locator);
        }
        return dtos;
    }
    
    /**
     * Returns the ID of the one and only dimension type with the given role.
     * @throws NotFoundException if there is no DimensionType with the given role
     *         or there is more than one DimensionType with the given role 
     */
    public static int getIdByRole(int role, Locator locator)
        throws NotFoundException, SQLException {
        DimensionType[] dts = getDimensionTypesByRole(role, locator);
        // Any count other than exactly one, including zero, throws NotFoundException with this
        // message.
        if (dts.length != 1) {
            throw new NotFoundException("There is more than one DimensionType with role "
                    + role + "!");
        }
        return dts[0].getRecordKey();
    }

    /**
     * Returns the one and only dimension type with role TIME.
     */
    public static int getTimeRecordKey(Locator locator)
        throws NotFoundException, SQLException {
        return getIdByRole(11, locator);
    }

    /**
     * Returns the one and only dimension type with role ORGANIZATION.
     */
    public static int getOrgRecordKey(Locator locator)
        throws NotFoundException, SQLException {
        return getIdByRole(7, locator);
    }
    
    /**
     * Returns the one and only dimension type with role ANALYSIS
     */
    public static int getAnalysisRecordKey(Locator locator)
        throws NotFoundException, SQLException {
        return getIdByRole(3, locator);
    }

    /**
     * Returns the one and only dimension type with role ACCOUNT
     */
    public static int getAccountRecordKey(Locator locator)
        throws NotFoundException, SQLException {
        return getIdByRole(1, locator);
    }

    /**
     * Returns the one and only dimension type with role VALUE TYPE
     */
    public static int getValueTypeRecordKey(Locator locator)
        throws NotFoundException, SQLException {
        return getIdByRole(5, locator);
    }
}
