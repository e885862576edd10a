/*
 * Creates, reads, updates, deletes and copies dimension members, each stored as a Member row plus
 * a locale-specific MemberNLS row, both tied to the dimension's internal record key. Writes go
 * through the static member and NLS factories, and reads go through one shared MemberHelperCache
 * keyed by internal dimension id and Locator. Creates and copies give each new row a revision one
 * above the last row found for the same code or member, and reject a code whose last row is still
 * in effect. Updates compare both revisions on the DTO with the current rows before changing
 * clones of them. Each write is recorded through AuditUtil, and updates and deletes also fire
 * member change events through the singleton instance.
 */
package com.ralnoro.solutions.odcs.metadata;

import com.ralnoro.solutions.SASSolutionsException;
import com.ralnoro.solutions.collections.FastRelationshipTree;
import com.ralnoro.solutions.data.transaction.Now;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.DuplicateException;
import com.ralnoro.solutions.odcs.client.InvalidCodeException;
import com.ralnoro.solutions.odcs.client.MetaDataBeanException;
import com.ralnoro.solutions.odcs.client.NotFoundException;
import com.ralnoro.solutions.odcs.client.ODCSEJBException;
import com.ralnoro.solutions.odcs.client.ObsoleteReferenceException;
import com.ralnoro.solutions.odcs.client.ReferentialConstraintException;
import com.ralnoro.solutions.odcs.client.Utils;
import com.ralnoro.solutions.odcs.client.model.DimensionDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionMemberCodeSet;
import com.ralnoro.solutions.odcs.client.model.DimensionMemberDTOSet;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.SourceSystemID;
import com.ralnoro.solutions.odcs.data.beans.ChildParent;
import com.ralnoro.solutions.odcs.data.beans.DimTypeMember;
import com.ralnoro.solutions.odcs.data.beans.Dimension;
import com.ralnoro.solutions.odcs.data.beans.DimensionType;
import com.ralnoro.solutions.odcs.data.beans.Member;
import com.ralnoro.solutions.odcs.data.beans.MemberNLS;
import com.ralnoro.solutions.odcs.data.beans.MemberPropertyValue;
import com.ralnoro.solutions.odcs.data.beans.ToDTO;
import com.ralnoro.solutions.odcs.data.caches.DimTypeMemberCache;
import com.ralnoro.solutions.odcs.data.factories.FactoryHolder;
import com.ralnoro.solutions.odcs.data.factories.MemberFactory;
import com.ralnoro.solutions.odcs.data.factories.MemberNLSFactory;
import com.ralnoro.solutions.odcs.metadata.event.MemberChangeEvent;
import com.ralnoro.solutions.odcs.util.AuditUtil;
import com.ralnoro.solutions.odcs.util.SecurityUtil;
import com.ralnoro.solutions.security.client.ActionManagerDelegate;
import com.ralnoro.solutions.security.client.ClientException;
import com.ralnoro.solutions.security.dto.ActionDTO;
import com.ralnoro.solutions.security.dto.GroupActionDTO;
import com.ralnoro.solutions.security.dto.SecurityDTO;
import com.ralnoro.solutions.security.dto.UserActionDTO;
import com.ralnoro.solutions.user.client.UserManagerDelegate;
import com.ralnoro.solutions.user.util.UserDataException;
import com.ralnoro.solutions.util.CollectionUtil;

import java.rmi.RemoteException;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.ejb.CreateException;
import javax.ejb.FinderException;
import javax.ejb.RemoveException;

/**
 * Keeps no per-instance state; all operations are static, and the singleton gives static code an
 * instance on which to call the inherited fireChangeEvent and fireDeletePendingEvent.
 */
public final class MemberHelper extends AbstractHelper {
    /**
     * Factories are looked up once at class load and shared by every create, update, delete and
     * copy below.
     */
    private final static MemberFactory FACTORY = FactoryHolder.getFactoryHolder().getMemberFactory();
    private final static MemberNLSFactory NLS_FACTORY = FactoryHolder.getFactoryHolder().getMemberNLSFactory();
    /**
     * Every member and NLS read in this class goes through this cache, so writes made here are
     * seen by reads only as far as the cache reflects them.
     */
    private final static MemberHelperCache CACHE = new MemberHelperCache();
    /**
     * Static fields initialise in textual order, so the factories and the cache are already set
     * when this instance is built.
     */
    private static final MemberHelper SINGLETON = new MemberHelper();

    /**
     * Private, so SINGLETON is the one instance that getInstance can hand out.
     */
    private MemberHelper() {
        super();
    }

    public static MemberHelper getInstance() {
        return SINGLETON;
    }

    /**
     * Inserts one member and its NLS row into the dimension and returns the DTO built from both.
     * When the dimension type already has a record key for the code, the new row reuses it and its
     * revision continues the last row in this dimension; otherwise the factory creates a brand-new
     * member. A DuplicateException is thrown when the code has a row still in effect in this
     * dimension or in any other dimension of the same type.
     */
    public static MemberDTO createMember(final MemberDTO dto, final DimensionID dimensionID) throws DuplicateException, NotFoundException, SQLException {
        final Dimension dimension = DimensionHelper.getDimensionOrThrowNFE(dimensionID.getId(), null);
        // Member and NLS rows store the internal record key, not the dimension's own id;
        // dimensions sharing one internal key are treated as aliases by the copy methods.
        final Integer dimensionInternalID = new Integer(dimension.getInternalRecordKey());

        final Member member = toMember(dto, dimensionInternalID);
        // The NLS is built from the member before its record key is settled in the create path, so
        // its member key is set again just before the NLS insert.
        final MemberNLS nls = toMemberNLS(dto, member);

        final DimensionTypeID dimensionTypeID = new DimensionTypeID(dimension.getDimensionTypeRecordKey());
        DimTypeMember dtm = DimTypeMemberHelper.getInstance().get(dimensionTypeID, dto.getCode());

        // a "DimTypeMember" holds the record key already used for this code within the dimension type
        if (dtm != null) {
            member.setRecordKey(dtm.id);
            // Starting value; it is replaced below when this dimension already has an earlier row
            // for the code.
            member.setRevision(1);

            // we'll still have to find the last record to see if revision++ (or 1) or throw Duplicate..
            final List dimensions = DimensionHelper.getDimensions(dimensionTypeID.intValue(), null);
            // Internal ids of every dimension of the type, so findLasts can return the code's last
            // row in each of them, not only in this one.
            final Integer[] dimensionInternalIDs = (Integer[])CollectionUtil.toArray(dimensions, Dimension.INT_ID_TRANSFORM, new Integer[dimensions.size()]);
            final List members = FACTORY.findLasts(dimensionInternalIDs, dto.getCode());
            for (int i = 0; i < members.size(); ++i) {
                final Member m = (Member)members.get(i);
                // A last row in this dimension either blocks the create (still in effect) or sets
                // the next revision: a last row of revision 3 whose to-timestamp has passed gives
                // revision 4.
                if (m.getDimensionInternalRecordKey() == dimension.getInternalRecordKey()) {
                    // A row is in effect while its to-timestamp is still after the current time.
                    if (m.getToTimestamp().after(Now.getTimestamp())) {
                        HelperUtil.throwDuplicate(FACTORY, 4, dto.getCode());
                    }
                    member.setRevision(m.getRevision() + 1);
                } else {
                    // A row still in effect in another dimension of the type means the member
                    // already lives there, so it must be copied rather than created.
                    if (m.getToTimestamp().after(Now.getTimestamp())) {
                        DuplicateException de = new DuplicateException("the Member \"" + dto.getCode() + "\" (id=" + dtm.id + ") exists in Dimension \"" + dimension.getCode() + "\" (id=" + dimension.getRecordKey() + "), use copy() instead of create()");
                        throw de;
                    }
                }
            }

            // insert is used rather than create because the record key has already been taken from
            // the dimension-type entry.
            FACTORY.insert(member, false);
        } else {
            // no member with this code exists yet in the dimension type
            FACTORY.create(member);
        }

        // Read after both branches so it holds the reused key or the one produced by create.
        final Integer recordKey = new Integer(member.getRecordKey());

        final Integer nlsLocaleRecordKey = new Integer(nls.getLocaleRecordKey());
        // Looks up the last NLS row for this member, dimension and locale; its revision decides
        // the new NLS revision.
        MemberNLS last = NLS_FACTORY.findLast(dimensionInternalID, recordKey, nlsLocaleRecordKey);
        if (last == null) {
            nls.setRevision(1);
        } else {
            nls.setRevision(last.getRevision() + 1);  // all revisions are 1 more than the last
        }

        // Copies the final member key onto the NLS, which was built before create could supply it.
        nls.setMemberRecordKey(member.getRecordKey());
        NLS_FACTORY.insert(nls);

        final MemberDTO result = (MemberDTO)member.toDTO(nls);

        // Audited after both inserts, so a failed insert leaves no audit entry.
        AuditUtil.getInstance().create(result);

        return result;
    }

    /**
     * Batch form of createMember that splits the DTOs into codes new to the dimension type and
     * codes it already knows. Any known code returned by FACTORY.find across the type's dimensions
     * fails the whole batch before anything is written. The returned array lists the new members
     * first and then the already-known ones, each group in input order, so it does not follow the
     * input order as a whole.
     */
    public static MemberDTO[] createMembers(final MemberDTO[] dtos, final DimensionID dimensionID) throws DuplicateException, NotFoundException, SQLException {
        final Dimension dimension = DimensionHelper.getDimensionOrThrowNFE(dimensionID.intValue(), null);
        final Integer dimensionInternalID = new Integer(dimension.getInternalRecordKey());
        final DimensionTypeID dimensionTypeID = new DimensionTypeID(dimension.getDimensionTypeRecordKey());
        // One cache for the type serves both the split below and the record keys reused for known
        // codes.
        final DimTypeMemberCache dtmCache = DimTypeMemberHelper.getInstance().getCache(dimensionTypeID);

        // newDTOs and newMembers grow together, as do existingDTOs and existingMemberCodes, so
        // equal indexes refer to the same input DTO.
        final List newDTOs = new ArrayList(dtos.length);
        final List existingDTOs = new ArrayList(dtos.length);
        final List existingMemberCodes = new ArrayList(dtos.length);
        final List newMembers = new ArrayList(dtos.length);
        final List existingMembers = new ArrayList(dtos.length);

        for (int i = 0; i < dtos.length; ++i) {
            final MemberDTO dto = dtos[i];

            // codes without a "DimTypeMember" are new to the dimension type and get a new record key
            if (dtmCache.get(dto.getCode()) == null) {
                newDTOs.add(dto);
                newMembers.add(toMember(dto, dimensionInternalID.intValue()));
            } else {
                existingDTOs.add(dto);
                existingMemberCodes.add(dto.getCode());
            }
        }

        // Internal ids of every dimension of the type, so a code used in any of them is caught.
        final List dimensions = CollectionUtil.toList(DimensionHelper.getDimensions(dimensionTypeID.intValue(), null), Dimension.INT_ID_TRANSFORM);
        final List duplicates = FACTORY.find(dimensions, existingMemberCodes);
        // Lists every offending code in one message, for example "A", "B", rather than stopping at
        // the first.
        if (duplicates.size() > 0) {
            final StringBuffer duplicateCodes = new StringBuffer();
            for (int i = 0; i < duplicates.size(); ++i) {
                final Member m = (Member)duplicates.get(i);
                if (i > 0) {
                    duplicateCodes.append(", ");
                }
                duplicateCodes.append("\"").append(m.getCode()).append("\"");
            }

            throw new DuplicateException("the following member codes are already in use (copy() must be used instead): " + duplicateCodes.toString());
        }

        // this builds a map of the last Member records for the given Dimension by Member Code
        // if one is found for a supplied code its revision is continued, otherwise no previous record existed
        Map lastMembers = CollectionUtil.toMap(FACTORY.findLasts(dimensionInternalID, existingMemberCodes), Member.CODE_TRANSFORM);
        // For each known code the record key comes from the type cache and the revision from the
        // last row in this dimension, e.g. a last revision of 2 gives 3, and no last row gives 1.
        for (int i = 0; i < existingDTOs.size(); ++i) {
            MemberDTO dto = (MemberDTO)existingDTOs.get(i);
            Member member = toMember(dto, dimensionInternalID);
            member.setRecordKey(dtmCache.get(dto.getCode()).id);

            Member last = (Member)lastMembers.get(dto.getCode());  // if this member didn't exist prior, last will be null
            if (last == null) {
                member.setRevision(1);
            } else {
                member.setRevision(last.getRevision() + 1);
            }
            existingMembers.add(member);
        }

        // Members are written before their NLS rows are built, so toMemberNLS reads the record
        // keys left by create.
        FACTORY.create(newMembers);
        FACTORY.insert(existingMembers);

        ArrayList result = new ArrayList(dtos.length);
        ArrayList allMemberNLS = new ArrayList(dtos.length);

        // newMembers and newDTOs share indexes, so the i-th member is paired with the DTO it came
        // from.
        for (int i = 0; i < newMembers.size(); ++i) {
            Member member = (Member)newMembers.get(i);
            MemberDTO dto = (MemberDTO)newDTOs.get(i);
            MemberNLS nls = toMemberNLS(dto, member);
            // A newly created member has no earlier NLS row, so its NLS revision starts at 1
            // without a lookup.
            nls.setRevision(1);
            allMemberNLS.add(nls);
            MemberDTO memberDTO = (MemberDTO)member.toDTO(nls);
            result.add(memberDTO);
        }

        // IDs of the known-code members, used to fetch their last NLS rows in a single call.
        final List allMemberIDs = CollectionUtil.toList(existingMembers, Member.ID_TRANSFORM);

        // this makes a map of all of the last MemberNLSs by MemberID
        Map lastMemberNLSs = CollectionUtil.toMap(NLS_FACTORY.findLasts(dimensionInternalID, allMemberIDs), MemberNLS.ID_TRANSFORM);
        // existingMembers was filled in the same order as existingDTOs, so the same index pairs
        // each member with its DTO.
        for (int i = 0; i < existingMembers.size(); ++i) {
            Member member = (Member)existingMembers.get(i);
            MemberDTO dto = (MemberDTO)existingDTOs.get(i);
            MemberNLS nls = toMemberNLS(dto, member);

            // get this MemberNLS record by the ID
            MemberNLS last = (MemberNLS)lastMemberNLSs.get(new MemberID(member.getRecordKey()));
            if (last == null) {
                nls.setRevision(1);
            } else {
                nls.setRevision(last.getRevision() + 1);  // all revisions are 1 more than the last
            }
            allMemberNLS.add(nls);

            MemberDTO memberDTO = (MemberDTO)member.toDTO(nls);
            result.add(memberDTO);
        }

        // One insert covers the NLS rows of both groups, after all member rows are written.
        NLS_FACTORY.insert(allMemberNLS);  // insert ALL
        AuditUtil.getInstance().create(result);

        return (MemberDTO[])result.toArray(new MemberDTO[result.size()]);
    }

    /**
     * Validates one DTO against the current member and NLS rows, then applies it to the passed
     * objects, which the caller later writes. Checks run in this order: same internal dimension,
     * unchanged code, matching member revision, matching NLS revision. For example, a DTO carrying
     * revision 2 against a stored revision 3 raises ObsoleteReferenceException(2, 3). It also
     * records the audit entry and fires the change event, both before the caller writes anything.
     */
    private static void prepareMemberUpdate(final MemberDTO dto, final DimensionID dimensionID, final Locator locator, Member member, MemberNLS nls) throws NotFoundException, SQLException, InvalidCodeException {
        final Integer dimensionInternalID = DimensionHelper.getInternalIdOrThrow(dimensionID, locator);
        // A member stays in its dimension; a DTO sent through a different internal dimension is
        // refused.
        if (member.getDimensionInternalRecordKey() != dimensionInternalID.intValue()) {
            final NotFoundException nfe = new NotFoundException("can't change the dim");
            throw nfe;
        }

        if (!member.getCode().equals(dto.getCode())) {
            HelperUtil.throwInvalidUpdateCode(member.getCode(), dto);
        }

        int dtoRevision = dto.getRevision();
        if (member.getRevision() != dtoRevision) {
            throw new ObsoleteReferenceException(dtoRevision, member.getRevision());
        }

        int nlsRevision = dto.getNLSRevision();
        if (nls.getRevision() != nlsRevision) {
            throw new ObsoleteReferenceException(nlsRevision, nls.getRevision());
        }

        // Snapshot taken before update so the audit can compare the old values with the new ones.
        final MemberDTO oldDTO = (MemberDTO)member.toDTO(nls);

        member.update(dto);
        nls.update(dto);

        final MemberDTO newDTO = (MemberDTO)member.toDTO(nls);

        AuditUtil.getInstance().update(oldDTO, newDTO);

        // Every dimension sharing the internal key is listed in the event, so aliases of the
        // dimension are included.
        final Collection dims = DimensionHelper.getDimensionsByInternalId(dimensionInternalID, null);
        final DimensionID[] dimIDs = (DimensionID[])CollectionUtil.toArray(dims, Dimension.ID_TRANSFORM, DimensionID.class);
        // Built with the same type value that processDelete uses for its post-delete change event.
        final MemberChangeEvent memberEvent = new MemberChangeEvent(3, dimIDs, dimensionInternalID, newDTO.getID());
        getInstance().fireChangeEvent(memberEvent);
    }

    /**
     * Loads the current member and NLS rows, validates and applies the DTO to clones of them, then
     * writes the member row before the NLS row. The returned DTO is built from the written clones.
     */
    public static MemberDTO updateMember(final MemberDTO dto, final DimensionID dimensionID, final Locator locator) throws NotFoundException, SQLException, InvalidCodeException {
        // prepareMemberUpdate changes these clones rather than the objects returned by the cache
        // lookups.
        final Member member = (Member)getMemberOrThrow(dimensionID, dto.getID(), locator).clone();
        final MemberNLS nls = (MemberNLS)getMemberNLSOrThrow(DimensionHelper.getInternalIdOrThrow(dimensionID, locator), dto.getID(), locator).clone();
        prepareMemberUpdate(dto, dimensionID, locator, member, nls);

        FACTORY.update(member);
        NLS_FACTORY.update(nls);

        return (MemberDTO)member.toDTO(nls);
    }

    /**
     * Updates many members in one call and returns their DTOs in input order. A DTO that fails
     * validation stops the call before any row is written, though audit entries and change events
     * for the DTOs before it have already been raised inside prepareMemberUpdate.
     */
    public static List updateMembers(final List dtos, final DimensionID dimensionID, final Locator locator) throws NotFoundException, SQLException, InvalidCodeException {
        final Iterator iter = dtos.iterator();
        final List updatedDTOs = new ArrayList(dtos.size());

        final ArrayList members = new ArrayList(dtos.size());
        final ArrayList nlses = new ArrayList(dtos.size());

        // Resolved once for the NLS lookups; prepareMemberUpdate still resolves the dimension
        // again for each DTO.
        final Integer dimensionInternalID = DimensionHelper.getInternalIdOrThrow(dimensionID, locator);

        // all updates are validated before any of them is written
        while (iter.hasNext()) {
            final MemberDTO dto = (MemberDTO)iter.next();
            final Member member = (Member)getMemberOrThrow(dimensionID, dto.getID(), locator).clone();
            final MemberNLS nls = (MemberNLS)getMemberNLSOrThrow(dimensionInternalID, dto.getID(), locator).clone();
            prepareMemberUpdate(dto, dimensionID, locator, member, nls);

            members.add(member);
            nlses.add(nls);
        }

        // members and nlses were filled in step, so index i pairs each member with its NLS and
        // keeps the result in input order.
        for (int i = 0; i < members.size(); ++i) {
            final Member member = (Member)members.get(i);
            FACTORY.update(member);
            final MemberNLS nls = (MemberNLS)nlses.get(i);
            NLS_FACTORY.update(nls);
            updatedDTOs.add(i, member.toDTO(nls));
        }

        return updatedDTOs;
    }

    /**
     * Deletes one member with its property values and NLS rows. The pending-delete event goes out
     * before any row is touched, so anything thrown from fireDeletePendingEvent stops the delete.
     * The change event follows the audit, after all rows are gone.
     */
    private static void processDelete(final Member member, final Integer dimensionInternalID, final DeleteOptions options) throws SQLException {
        final Collection dimensions = DimensionHelper.getDimensionsByInternalId(dimensionInternalID, null);

        final MemberID memberID = getMemberID(member.getRecordKey());
        final DimensionID[] dimIDs = (DimensionID[])CollectionUtil.toArray(dimensions, Dimension.ID_TRANSFORM, DimensionID.class);
        // Event type 4 goes to fireDeletePendingEvent here and in fireDeletePendingEvents; type 3
        // is used for the change event after the delete.
        final MemberChangeEvent memberPendingDeleteEvent = new MemberChangeEvent(4, dimIDs, dimensionInternalID, memberID);
        getInstance().fireDeletePendingEvent(memberPendingDeleteEvent);

        // Dependent rows go first: property values, then NLS rows, then the member row itself.
        MemberPropertyValueHelper.deleteMemberPropertyValues(dimensionInternalID, memberID, options);
        NLS_FACTORY.delete(memberID, dimensionInternalID, options);
        // The member delete receives only the purge flag, while the property and NLS deletes
        // receive the whole options object.
        FACTORY.delete(member, options.isPurge());
        // Audited without NLS data, since the NLS rows were just deleted.
        AuditUtil.getInstance().delete(member.toDTO(null));

        final MemberChangeEvent memberChangeEvent = new MemberChangeEvent(3, dimIDs, dimensionInternalID, memberID);
        getInstance().fireChangeEvent(memberChangeEvent);
    }

    /**
     * Resolves the dimension and member, throwing NotFoundException for either, then deletes
     * through processDelete.
     */
    public static void deleteMember(final DimensionID dimensionID, final MemberID memberID, final DeleteOptions options) throws SQLException, NotFoundException {
        final Dimension dimension = DimensionHelper.getDimensionOrThrowNFE(dimensionID.intValue(), null);
        final Integer dimensionInternalID = new Integer(dimension.getInternalRecordKey());

        final Member member = getMemberOrThrow(dimensionID, memberID, null);
        processDelete(member, dimensionInternalID, options);
    }

    /**
     * Looks up every member before deleting any, so an unknown ID throws NotFoundException with
     * nothing deleted. Each member is then deleted on its own, with its own pending and change
     * events.
     */
    public static void deleteMembers(final DimensionID dimensionID, final Collection memberIDs, final DeleteOptions options) throws SQLException, NotFoundException {
        final Dimension dimension = DimensionHelper.getDimensionOrThrowNFE(dimensionID.intValue(), null);
        final Integer dimensionInternalID = new Integer(dimension.getInternalRecordKey());

        ArrayList members = new ArrayList(memberIDs.size());
        for (Iterator i = memberIDs.iterator(); i.hasNext(); ) {
            final MemberID memberID = (MemberID)i.next();
            final Member member = getMemberOrThrow(dimensionID, memberID, null);
            members.add(member);
        }

        for (Iterator i = members.iterator(); i.hasNext(); ) {
            final Member member = (Member)i.next();
            processDelete(member, dimensionInternalID, options);
        }
    }

    /**
     * Fires one pending-delete event per member, before the bulk delete in
     * deleteMembers(DimensionID, DeleteOptions).
     */
    private static void fireDeletePendingEvents(final Integer dimensionInternalID, final DimensionID[] dimensionIDs, final Collection members) throws ReferentialConstraintException {
        final Iterator memberIter = members.iterator();
        while (memberIter.hasNext()) {
            final Member member = (Member)memberIter.next();
            final MemberID memberID = new MemberID(member.getRecordKey());
            final MemberChangeEvent memberDeleteChangedEvent = new MemberChangeEvent(4, dimensionIDs, dimensionInternalID, memberID);
            getInstance().fireDeletePendingEvent(memberDeleteChangedEvent);
        }
    }

    /**
     * Fires one change event per member; it is called after the rows are deleted.
     */
    private static void fireChangeEvents(final Integer dimensionInternalID, final DimensionID[] dimensionIDs, final Collection members) {
        final Iterator memberIter = members.iterator();
        while (memberIter.hasNext()) {
            final Member member = (Member)memberIter.next();
            final MemberID memberID = new MemberID(member.getRecordKey());
            final MemberChangeEvent memberDeleteChangedEvent = new MemberChangeEvent(3, dimensionIDs, dimensionInternalID, memberID);
            getInstance().fireChangeEvent(memberDeleteChangedEvent);
        }
    }

    /**
     * Deletes every member of the dimension with bulk deletes rather than one per member. The
     * member collection is read before the deletes and reused afterwards for the audit and the
     * change events, so they describe the members that were removed. Pending-delete events for all
     * members go out before any row is deleted.
     */
    public static void deleteMembers(final DimensionID dimensionID, final DeleteOptions options) throws SQLException, NotFoundException {
        final Integer dimensionInternalID = DimensionHelper.getInternalIdOrThrow(dimensionID, null);
        final DimensionID[] dimIDs = DimensionHelper.getDimensionIds(dimensionInternalID, null);
        // Read through the cache with a null locator, so the set of members comes from a null
        // Locator read, not from a caller-chosen as-of date.
        final Collection members = getMemberMap(dimensionInternalID, null).values();

        // events...
        fireDeletePendingEvents(dimensionInternalID, dimIDs, members);

        MemberPropertyValueHelper.deleteMemberPropertyValues(dimensionInternalID, options);
        NLS_FACTORY.delete(dimensionInternalID, options);
        FACTORY.delete(dimensionInternalID, options);
        // Builds the audit DTOs from the Member rows alone, with no NLS data.
        final List dtos = CollectionUtil.toList(members, ToDTO.DTO_TRANSFORM);
        AuditUtil.getInstance().delete(dtos);

        // events...
        fireChangeEvents(dimensionInternalID, dimIDs, members);
    }

    /**
     * Reads the member by ID through the cache and adds NLS data when the locator asks for it; a
     * missing member raises NotFoundException.
     */
    public static MemberDTO getMemberDTO(final DimensionID dimensionID, final MemberID memberID, final Locator locator) throws SQLException, NotFoundException {
        return toDTO(getMemberOrThrow(dimensionID, memberID, locator), locator);
    }

    /**
     * Same as the ID form but looks the member up by code within the dimension.
     */
    public static MemberDTO getMemberDTO(final DimensionID dimensionID, final String code, final Locator locator) throws SQLException, NotFoundException {
        return toDTO(getMemberOrThrow(dimensionID, code, locator), locator);
    }

    /**
     * Returns a DTO for every member the cache holds for the dimension at this locator, in the
     * member map's iteration order.
     */
    public static MemberDTO[] getMemberDTOs(final DimensionID dimensionID, final Locator locator) throws SQLException, NotFoundException {
        final Integer dimensionInternalID = DimensionHelper.getInternalIdOrThrow(dimensionID, locator);
        final Map members = getMemberMap(dimensionInternalID, locator);
        final Map memberNLSes = getMemberNLSMap(dimensionInternalID, locator);

        final MemberDTO[] result = new MemberDTO[members.size()];
        Iterator iter = members.entrySet().iterator();
        for (int i = 0; i < result.length; ++i) {
            final Map.Entry entry = (Map.Entry)iter.next();
            final Integer key = (Integer)entry.getKey();
            // The NLS map shares the member map's record-key keys; a member with no NLS row gets
            // null passed to toDTO.
            result[i] = (MemberDTO)((Member)entry.getValue()).toDTO((MemberNLS)memberNLSes.get(key));
        }

        return result;
    }

    /**
     * Same member set as getMemberDTOs but as raw Member rows.
     */
    public static Member[] getMembers(final DimensionID dimensionID, final Locator locator) throws SQLException, NotFoundException {
        final Map members = getMembers(DimensionHelper.getInternalIdOrThrow(dimensionID, locator), locator);
        return (Member[])members.values().toArray(new Member[members.size()]);
    }

    /**
     * Turns each relationship of the hierarchy into the MemberID of its child, in relationship
     * order, and then reads those members from the dimension. Slots whose child is not in the
     * dimension's member map come back null.
     */
    public static MemberDTO[] getMemberDTOs(final DimensionID dimensionID, final HierarchyID hierarchyID, final Locator locator) throws SQLException, NotFoundException {
        final List rels = ChildParentHelper.getRelationships(hierarchyID.intValue(), locator);
        MemberID[] memberIDs = new MemberID[rels.size()];
        int index = 0;
        for (Iterator i = rels.iterator(); i.hasNext(); ) {
            final ChildParent cp = (ChildParent)i.next();
            final int memberRecordKey = cp.getChildMemberRecordKey();
            final MemberID memberID = getMemberID(memberRecordKey);
            memberIDs[index++] = memberID;
        }

        return getMemberDTOs(dimensionID, memberIDs, locator);
    }

    /**
     * The result has one slot per requested ID, in the same order; a slot stays null when the ID
     * is not in the member map for this locator.
     */
    public static MemberDTO[] getMemberDTOs(final DimensionID dimensionID, final MemberID[] memberIDs, final Locator locator) throws SQLException, NotFoundException {
        final Integer dimensionInternalID = DimensionHelper.getInternalIdOrThrow(dimensionID, locator);
        final Map memberMap = getMemberMap(dimensionInternalID, locator);
        final Map memberNLSes = getMemberNLSMap(dimensionInternalID, locator);

        final MemberDTO[] result = new MemberDTO[memberIDs.length];
        for (int i = 0; i < memberIDs.length; ++i) {
            final MemberID memberID = memberIDs[i];
            final Integer memberRecordKey = memberID.toInteger();
            final Member member = (Member)memberMap.get(memberRecordKey);
            if (member != null) {
                // if mapped then a non-deleted member was found
                result[i] = (MemberDTO)member.toDTO((MemberNLS)memberNLSes.get(memberRecordKey));
            }
        }

        return result;
    }

    /**
     * Same as the ID form but keyed by member code: one slot per requested code, null when the
     * code is not in the map.
     */
    public static MemberDTO[] getMemberDTOs(final DimensionID dimensionID, final String[] memberCodes, final Locator locator) throws SQLException, NotFoundException {
        final Integer dimensionInternalID = DimensionHelper.getInternalIdOrThrow(dimensionID, locator);
        final Map memberMap = getMemberMapByCode(dimensionInternalID, locator);
        final Map memberNLSes = getMemberNLSMap(dimensionInternalID, locator);

        final MemberDTO[] result = new MemberDTO[memberCodes.length];
        for (int i = 0; i < memberCodes.length; ++i) {
            final String memberCode = memberCodes[i];
            final Member member = (Member)memberMap.get(memberCode);
            if (member != null) {
                // if mapped then a non-deleted member was found
                final Integer memberRecordKey = new Integer(member.getRecordKey());
                result[i] = (MemberDTO)member.toDTO((MemberNLS)memberNLSes.get(memberRecordKey));
            }
        }

        return result;
    }

    // one locator copy is shared by all of the sets; only its as of date changes per set
    public static DimensionMemberDTOSet[] getMembersByCode(final DimensionMemberCodeSet[] dimensionMemberCodeSets, final Locator locator) throws SQLException, NotFoundException {
        // With no locator the lookup uses the default locale and a null second constructor
        // argument; otherwise a clone is used so setting the as-of date never changes the caller's
        // locator.
        final Locator tmpLocator;
        if (locator == null) {
            tmpLocator = new Locator(new LocaleID[] { LocaleHelper.getDefaultLocaleID() }, null);
        } else {
            tmpLocator = (Locator)locator.clone();
        }

        final DimensionMemberDTOSet[] sets = new DimensionMemberDTOSet[dimensionMemberCodeSets.length];
        for (int i = 0; i < sets.length; ++i) {
            sets[i] = new DimensionMemberDTOSet();

            // set the as of timestamp for the current operation
            // (if the raw time is less than 0, then it will be null)
            tmpLocator.setAsOfDate(dimensionMemberCodeSets[i].getAsofDateTime() < 0 ? null : new Timestamp(dimensionMemberCodeSets[i].getAsofDateTime()));

            // find the dimension; sets with an unknown dimension get no members
            DimensionDTO dimDTO = null;
            // A set whose dimension code is unknown keeps no DimensionDTO and no members, and the
            // loop moves on to the next set.
            try {
                dimDTO = DimensionHelper.getDimensionDTO(dimensionMemberCodeSets[i].getDimensionCode(), tmpLocator);
                sets[i].setDimensionDTO(dimDTO);
            } catch (NotFoundException nfe) {
                continue;
            }

            // get the member records
            final MemberDTO[] dtos = MemberHelper.getMemberDTOs(dimDTO.getID(), dimensionMemberCodeSets[i].getMemberCodes(), tmpLocator);
            sets[i].setMemberDTOs(dtos);
        }

        return sets;
    }

    /**
     * Copies the listed members from the source dimension, read as of copyAsOfDate, into the
     * target dimension, read at a null Locator. IDs not present in the source at that date are
     * skipped without error. Aliased dimensions and dimensions of different types are rejected
     * with IllegalArgumentException before anything is written.
     */
    public static void copyMembers(final DimensionID targetDimensionID, final DimensionID sourceDimensionID, MemberID[] memberIDs, final Timestamp copyAsOfDate, final SourceSystemID sourceSystemID) throws SQLException, NotFoundException {
        final Locator srcLocator = new Locator(copyAsOfDate, null);
        final Dimension sourceDimension = DimensionHelper.getDimension(sourceDimensionID.getId(), srcLocator);
        final Integer sourceDimensionInternalID = new Integer(sourceDimension.getInternalRecordKey());
        // Loaded before the checks below, but only used once both of them pass.
        final Map allMembers = getMembers(sourceDimensionInternalID, srcLocator);
        final Dimension targetDimension = DimensionHelper.getDimension(targetDimensionID.getId(), null);
        if (targetDimension.getInternalRecordKey() == sourceDimensionInternalID.intValue()) {
            throw new IllegalArgumentException("the source and target Dimensions are aliases of one another, there is no need to copy between them");
        }

        final DimensionType sourceDimensionType = DimensionTypeHelper.getDimensionTypeOrThrowNFE(sourceDimension.getDimensionTypeRecordKey(), srcLocator);
        final DimensionType targetDimensionType = DimensionTypeHelper.getDimensionTypeOrThrowNFE(targetDimension.getDimensionTypeRecordKey(), null);
        // Types are compared by internal record key, so a target whose type row differs only by
        // its outer id still passes.
        if (sourceDimensionType.getInternalRecordKey() != targetDimensionType.getInternalRecordKey()) {
            throw new IllegalArgumentException("the source Dimension is not of the same DimensionType as the target Dimension, Members cannot be copied between them");
        }

        final ArrayList membersList = new ArrayList(memberIDs.length);
        for (int i = 0; i < memberIDs.length; ++i) {
            final Member member = (Member)allMembers.get(memberIDs[i].toInteger());
            if (member != null) {
                membersList.add(member);
            }
        }

        copyMembersImpl(targetDimension, sourceDimension, membersList, sourceSystemID, copyAsOfDate);
    }

    /**
     * Copies a single member into the target dimension and returns its DTO read back from the
     * target with a null locator. The ID stays the same because copied rows are clones that keep
     * the source record key. Aliased dimensions and dimensions of different types are rejected
     * with MetaDataBeanException. The default source system is used, and the as-of time comes from
     * the source locator.
     */
    public static MemberDTO copyMember(final MemberID memberID, final DimensionID sourceDimensionID, final DimensionID targetDimensionID, final Locator srcLocator) throws SQLException, NotFoundException, MetaDataBeanException {
        final Dimension sourceDimension = DimensionHelper.getDimension(sourceDimensionID.getId(), srcLocator);
        final Member srcMember = getMemberOrThrow(sourceDimensionID, memberID, srcLocator);
        final Dimension targetDimension = DimensionHelper.getDimension(targetDimensionID.getId(), null);
        if (sourceDimension.getInternalRecordKey() == targetDimension.getInternalRecordKey()) {
            throw new MetaDataBeanException("Cannot copy between aliased dimensions");
        }

        // Compares the dimension-type record keys directly, whereas the bulk copyMembers compares
        // the types' internal keys.
        if (sourceDimension.getDimensionTypeRecordKey() != targetDimension.getDimensionTypeRecordKey()) {
            throw new MetaDataBeanException("Cannot copy across dimension types");
        }

        SourceSystemID sourceSystemID = SourceSystemHelper.getDefaultSourceSystemID();
        Timestamp copyAsOfDate = HelperUtil.getAsOfTimestamp(srcLocator);

        final ArrayList members = new ArrayList(1);
        members.add(srcMember);
        copyMembersImpl(targetDimension, sourceDimension, members, sourceSystemID, copyAsOfDate);

        MemberDTO result = getMemberDTO(targetDimensionID, memberID, null);
        return result;
    }

    /**
     * Clones each source member into the target dimension under the given source system and works
     * out its revision from the last row in the target with the same code. Returns the rows it
     * inserted, which are later used for the audit.
     */
    private static List copyMemberRecords(Integer dimensionInternalID, Collection members, SourceSystemID sourceSystemID) throws SQLException {
        final List codes = CollectionUtil.toList(members, Member.CODE_TRANSFORM);
        final List lastMembers = FACTORY.findLasts(dimensionInternalID, codes);

        // this is a map of the last Member records (by Member Code) in the target dimension,
        // needed to determine the next revision number
        final Map lastCopies = CollectionUtil.toMap(lastMembers, Member.CODE_TRANSFORM);

        ArrayList toInsert = new ArrayList(members.size());
        for (Iterator iter = members.iterator(); iter.hasNext();) {
            final Member src = (Member)iter.next();
            final Member last = (Member)lastCopies.get(src.getCode());
            // The clone keeps the source record key, so the copy is the same member seen in
            // another dimension.
            final Member member = (Member)src.clone();
            member.setDimensionInternalRecordKey(dimensionInternalID.intValue());
            member.setSourceSystemRecordKey(sourceSystemID.intValue());

            if (last == null) {
                member.setRevision(1);
            } else {
                // A last row still in effect means the member is already live in the target, so
                // the copy is refused as a duplicate.
                if (last.getToTimestamp().after(Now.getTimestamp())) {
                    HelperUtil.throwDuplicate(FACTORY, 4, last.getCode());
                } else {
                    // Reaching here means the code's last target row has expired; a last row of
                    // revision 2 with the same record key gives the copy revision 3.
                    if (last.getRecordKey() != src.getRecordKey()) {
                        // the last record with this code belongs to a different member
                        throw new IllegalStateException("last=" + last.getRecordKey() + " src=" + src.getRecordKey() + " code=\"" + src.getCode() + "\"");
                    }
                    member.setRevision(last.getRevision() + 1);
                }
            }
            toInsert.add(member);
        }

        // insert rather than create, as each clone already carries its record key.
        FACTORY.insert(toInsert, false);
        return toInsert;
    }

    /**
     * Copies members together with everything attached to them, in this order: member rows, NLS
     * rows, property values, security grants, user links, and finally the audit of the inserted
     * rows. An empty collection returns at once with nothing written or audited. The source record
     * keys are used for every lookup, and because copied members keep them they also identify the
     * rows in the target.
     */
    private static void copyMembersImpl(Dimension targetDimension, Dimension sourceDimension, Collection members, SourceSystemID sourceSystemID, Timestamp copyAsOfDate) throws SQLException {
        if (members.size() == 0) {
            return;
        }

        final Integer targetDimensionInternalID = new Integer(targetDimension.getInternalRecordKey());
        final Integer sourceDimensionInternalID = new Integer(sourceDimension.getInternalRecordKey());

        final List toInsert = copyMemberRecords(targetDimensionInternalID, members, sourceSystemID);
        // Plain Integer record keys for the NLS and property-value lookups.
        List memberRecordKeys = CollectionUtil.toList(members, Member.INTEGER_TRANSFORM);
        copyNLSRecords(targetDimensionInternalID,
                       sourceDimensionInternalID,
                       memberRecordKeys,
                       copyAsOfDate,
                       sourceSystemID);

        // Copy property values
        final List memberIDs = CollectionUtil.toList(members, Member.ID_TRANSFORM);
        MemberPropertyValueHelper.copy(targetDimensionInternalID, sourceDimensionInternalID, memberIDs, memberRecordKeys, copyAsOfDate);

        copySecurityRecords(sourceDimension, members, targetDimensionInternalID.intValue());
        copyUserRecords(sourceDimension, members, targetDimension, sourceSystemID);

        final List dtos = CollectionUtil.toList(toInsert, ToDTO.DTO_TRANSFORM);
        AuditUtil.getInstance().create(dtos);
    }

    /**
     * Hands the member record keys to the user service, which copies the user-to-member links from
     * the source dimension to the target. The dimensions are passed by their own record keys, not
     * their internal keys. A UserDataException is rethrown wrapped in ODCSEJBException.
     */
    private static void copyUserRecords(final Dimension sourceDimension, final Collection copiedMembers, final Dimension targetDimension, final SourceSystemID sourceSystemID) {
        int[] members = new int[copiedMembers.size()];
        int index = 0;
        for (Iterator iter = copiedMembers.iterator(); iter.hasNext(); ++index) {
            Member member = (Member)iter.next();
            members[index] = member.getRecordKey();
        }

        try {
            final SecurityDTO securityDTO = SecurityUtil.getCaller();
            UserManagerDelegate delegate = new UserManagerDelegate();
            delegate.copyUserXMembers(sourceDimension.getRecordKey(),
                                      members,
                                      targetDimension.getRecordKey(),
                                      sourceSystemID.intValue(),
                                      securityDTO);

        } catch (UserDataException e) {
            throw new ODCSEJBException(e);

        }
    }

    /**
     * Copies security grants in four steps: build a user query and a group query for each member
     * on its target object id, remove any grants already there, point the same queries at the
     * source object ids, and re-create the grants found there on the target ids. For two members
     * with keys 7 and 9, the query array holds user/group for 7 and then user/group for 9, and
     * olddimrecs holds 7, 7, 9, 9. Checked exceptions are rethrown wrapped in ODCSEJBException.
     */
    private static void copySecurityRecords(final Dimension sourceDimension, final Collection copiedMembers, final int targetDimensionInternalID) {
        try {
            // security is kept per ObjType and compound ObjId (dimension/member), so the
            // grants already on the target members are removed and the grants of the
            // source members are re-created for the target members

            ActionDTO[] olddtos = new ActionDTO[copiedMembers.size() * 2];  // x2 because there is a user and a group action per member
            int[] olddimrecs = new int[olddtos.length];  // member record keys, matching order with the above

            final SecurityDTO securityDTO = SecurityUtil.getCaller();
            final ActionManagerDelegate delegate = new ActionManagerDelegate();
            final Iterator iter = copiedMembers.iterator();

            int index = 0;
            while (iter.hasNext()) {
                // one user and one group query per member, used for the bulk gets below
                final Member member = (Member)iter.next();
                final String newobjid = Utils.getCompoundObjectId(targetDimensionInternalID, member.getRecordKey());

                olddtos[index] = new UserActionDTO();
                olddtos[index].setObjType("ODCSQuery");
                olddtos[index].setObjId(newobjid);
                olddimrecs[index] = member.getRecordKey();
                ++index;

                olddtos[index] = new GroupActionDTO();
                olddtos[index].setObjType("ODCSQuery");
                olddtos[index].setObjId(newobjid);
                olddimrecs[index] = member.getRecordKey();
                ++index;
            }

            // get all of the user and group grants/actions already on the target members
            final Collection[] oldgrants = delegate.getActionsByObjTypeAndObjId(olddtos, securityDTO);
            // Total grant count over all query results; zero skips the remove call.
            int oldcount = 0;
            for (int i = 0; i < oldgrants.length; ++i) {
                oldcount += oldgrants[i].size();
            }

            // if there are actions then remove them so the copied ones can take their place
            if (oldcount > 0) {
                final List activerecs = new ArrayList(oldcount);
                for (int i = 0; i < oldgrants.length; ++i) {
                    final Iterator oldgrantiter = oldgrants[i].iterator();
                    while (oldgrantiter.hasNext()) {
                        final ActionDTO actIt = (ActionDTO)oldgrantiter.next();
                        // Result collection i is matched to olddimrecs[i], so each grant is tied
                        // back to the member of the query at the same index.
                        actIt.setObjId(Utils.getCompoundObjectId(targetDimensionInternalID, olddimrecs[i]));
                        activerecs.add(actIt);
                    }
                }

                // remove existing actions
                ActionDTO[] toRemove = new ActionDTO[activerecs.size()];
                toRemove = (ActionDTO[])activerecs.toArray(toRemove);
                delegate.removeAction(toRemove, securityDTO);
            }

            // point the queries at the source members
            for (int i = 0; i < olddtos.length; ++i) {
                final String srcobjid = Utils.getCompoundObjectId(sourceDimension.getInternalRecordKey(), olddimrecs[i]);
                olddtos[i].setObjId(srcobjid);
            }

            // get the grants of the source members
            final Collection[] newgrants = delegate.getActionsByObjTypeAndObjId(olddtos, securityDTO);
            int newcount = 0;
            for (int i = 0; i < newgrants.length; ++i) {
                newcount += newgrants[i].size();
            }

            // re-create them with the same attributes on the target members
            if (newcount > 0) {
                final List creates = new ArrayList(newcount);
                for (int i = 0; i < newgrants.length; ++i) {
                    final Iterator createiter = newgrants[i].iterator();
                    while (createiter.hasNext()) {
                        final ActionDTO crecs = (ActionDTO)createiter.next();
                        // Only the object id is changed, so every other attribute of the source
                        // grant is kept on the new one.
                        crecs.setObjId(Utils.getCompoundObjectId(targetDimensionInternalID, olddimrecs[i]));
                        creates.add(crecs);
                    }
                }
                ActionDTO[] toCreate = new ActionDTO[creates.size()];
                toCreate = (ActionDTO[])creates.toArray(toCreate);
                delegate.createAction(toCreate, securityDTO); // create the new records for the new ids
            }
        } catch (RemoteException e) {
            ODCSEJBException xx = new ODCSEJBException(e);
            throw xx;
        } catch (SASSolutionsException e) {
            ODCSEJBException xx = new ODCSEJBException(e);
            throw xx;
        } catch (ClientException e) {
            ODCSEJBException xx = new ODCSEJBException(e);
            throw xx;
        } catch (FinderException e) {
            ODCSEJBException xx = new ODCSEJBException(e);
            throw xx;
        } catch (CreateException e) {
            ODCSEJBException xx = new ODCSEJBException(e);
            throw xx;
        } catch (RemoveException e) {
            ODCSEJBException xx = new ODCSEJBException(e);
            throw xx;
        }
    }

    /**
     * Copies the source NLS rows in effect at copyAsOfDate for the given members into the target
     * dimension under the given source system. Revisions follow the last target row with the same
     * NLS key, and a last row still in effect raises DuplicateException. All rows are inserted
     * together at the end, so a duplicate anywhere means none of them is written.
     */
    private static void copyNLSRecords(Integer targetDimensionInternalID, Integer sourceDimensionInternalID, List memberRecordKeys, Timestamp copyAsOfDate, SourceSystemID sourceSystemID) throws SQLException {
        // Taken once, so every row is compared against the same moment.
        final Timestamp now = Now.getTimestamp();

        // this is a map of the last MemberNLS records (by NLS key) in the target dimension,
        // needed to determine the next revision number
        final Map lastToIDs = CollectionUtil.toMap(NLS_FACTORY.findLasts(targetDimensionInternalID, memberRecordKeys), MemberNLS.NLS_KEY_TRANSFORM);

        // now we will go get the models that we are copying from...
        List fromIDs = NLS_FACTORY.find(sourceDimensionInternalID, memberRecordKeys, copyAsOfDate);

        ArrayList toInsert = new ArrayList(fromIDs.size());
        for (Iterator iter = fromIDs.iterator(); iter.hasNext();) {
            final MemberNLS from = (MemberNLS)iter.next();
            final MemberNLS to = (MemberNLS)from.clone();
            to.setDimensionInternalRecordKey(targetDimensionInternalID.intValue());
            to.setSourceSystemRecordKey(sourceSystemID.intValue());

            final MemberNLS last = (MemberNLS)lastToIDs.get(from.toNLSKey());  // find the last one for the 'to' dimension
            if (last == null) {
                to.setRevision(1);
            } else {
                // A last target row that has expired, for example at revision 1, gives the copy
                // revision 2.
                if (last.getToTimestamp().after(now)) {
                    throw new DuplicateException("oddly, there is a MemberNLS already in effect: " + last);
                } else {
                    to.setRevision(last.getRevision() + 1);  // all revisions are 1 more than the last
                }
            }

            toInsert.add(to);
        }

        NLS_FACTORY.insert(toInsert, false);
    }

    /**
     * Copies every member of the from dimension as of copyAsOfDate into the to dimension; unlike
     * the public copy methods it makes no alias or dimension-type check.
     */
    static void copyMembers(Dimension from, Dimension to, SourceSystemID sourceSystemID, Timestamp copyAsOfDate) throws SQLException {
        Locator srcLocator = new Locator(copyAsOfDate, null);
        final Integer fromInternalKey = new Integer(from.getInternalRecordKey());
        copyMembersImpl(to, from, getMembers(fromInternalKey, srcLocator).values(), sourceSystemID, copyAsOfDate);
    }

    /**
     * Same as getMember by ID but raises NotFoundException through HelperUtil instead of returning
     * null.
     */
    public static Member getMemberOrThrow(final DimensionID dimensionID, final MemberID memberID, final Locator locator) throws SQLException, NotFoundException {
        final Member result = getMember(dimensionID, memberID, locator);
        if (result == null) {
            HelperUtil.throwNotFound(FACTORY, 0, memberID, locator);
        }

        return result;
    }

    /**
     * Returns one DTO for each property value that matches propertyCode and value, in the order of
     * that list, with each member and NLS looked up at the same locator.
     */
    public static MemberDTO[] getMemberDTOsWithProperty(final DimensionID dimensionID, final String propertyCode, final String value, final Locator locator) throws NotFoundException, SQLException {
        final Integer dimensionInternalRecordKey = DimensionHelper.getInternalId(dimensionID, locator);

        final List memberPropertyValues = MemberPropertyValueHelper.getMemberPropertyValues(dimensionInternalRecordKey, propertyCode, value, locator);

        final Map members = getMemberMap(dimensionInternalRecordKey, locator);
        final Map memberNLSes = getMemberNLSMap(dimensionInternalRecordKey, locator);
        final MemberDTO[] toReturn = new MemberDTO[memberPropertyValues.size()];
        for (int dx = 0; dx < memberPropertyValues.size(); ++dx) {
            final MemberPropertyValue memberPropertyValue = (MemberPropertyValue)memberPropertyValues.get(dx);
            final Integer memberRecordKey = new Integer(memberPropertyValue.getMemberRecordKey());
            // Both maps are keyed by the member record key taken from the property value row.
            toReturn[dx] = ((Member)members.get(memberRecordKey)).toDTO((MemberNLS)memberNLSes.get(memberRecordKey));
        }
        return toReturn;
    }

    /**
     * Applies the same property filter, then keeps only the members the hierarchy's relationship
     * tree holds, in their original order.
     */
    public static MemberDTO[] getMemberDTOsWithProperty(final DimensionID dimensionID, final HierarchyID hierarchyID, final String propertyCode, final String value, final Locator locator) throws NotFoundException, SQLException {
        MemberDTO[] memberDTOs = MemberHelper.getMemberDTOsWithProperty(dimensionID, propertyCode, value, locator);

        final FastRelationshipTree relTree = RelationshipTreeHelper.getTree(hierarchyID, locator);
        final List result = new ArrayList(memberDTOs.length);

        for (int i = 0; i < memberDTOs.length; ++i) {
            final MemberID memID = memberDTOs[i].getID();
            if (relTree.getArrayIndex(memID.intValue()) >= 0) {
                // if non negative then this relationship was found
                result.add(memberDTOs[i]);
            }
        }

        return (MemberDTO[])result.toArray(new MemberDTO[result.size()]);
    }

    /**
     * Resolves the internal dimension id, throwing NotFoundException if unknown, and returns null
     * when the member is not in the cache for this locator.
     */
    public static Member getMember(final DimensionID dimensionID, final MemberID memberID, final Locator locator) throws SQLException, NotFoundException {
        return getMember(DimensionHelper.getInternalIdOrThrow(dimensionID, locator), memberID, locator);
    }

    /**
     * Reads from the cached member map keyed by record key; null when absent.
     */
    public static Member getMember(final Integer dimensionInternalID, final MemberID memberID, final Locator locator) throws SQLException {
        return (Member)getMemberMap(dimensionInternalID, locator).get(memberID.toInteger());
    }

    /**
     * Reads from the cached code map; null when the code is unknown at this locator.
     */
    public static Member getMember(final Integer dimensionInternalID, final String code, final Locator locator) throws SQLException {
        return (Member)getMemberMapByCode(dimensionInternalID, locator).get(code);
    }

    /**
     * Same map as the internal-id form, after resolving the dimension or throwing
     * NotFoundException.
     */
    public static Map getMemberMapByCode(final DimensionID dimensionID, final Locator locator) throws SQLException, NotFoundException {
        return getMemberMapByCode(DimensionHelper.getInternalIdOrThrow(dimensionID, locator), locator);
    }

    public static Map getMemberMapByCode(final Integer dimensionInternalID, final Locator locator) throws SQLException {
        return CACHE.getMemberMapByCode(dimensionInternalID, locator);
    }

    /**
     * Same as getMember by code but raises NotFoundException through HelperUtil instead of
     * returning null.
     */
    public static Member getMemberOrThrow(final DimensionID dimensionID, final String code, final Locator locator) throws SQLException, NotFoundException {
        final Member result = getMember(dimensionID, code, locator);
        if (result == null) {
            HelperUtil.throwNotFound(FACTORY, 4, code, locator);
        }

        return result;
    }

    /**
     * Resolves the dimension at the given locator, throwing NotFoundException if unknown, then
     * looks the code up under its internal key.
     */
    public static Member getMember(final DimensionID dimensionID, final String code, final Locator locator) throws SQLException, NotFoundException {
        final Dimension dimensionToUse = DimensionHelper.getDimensionOrThrowNFE(dimensionID.intValue(), locator);
        final Integer dimensionRecordKey = new Integer(dimensionToUse.getInternalRecordKey());

        return getMember(dimensionRecordKey, code, locator);
    }

    /**
     * Builds a map from member record key to DTO; NLS data is added only when the locator asks for
     * locale data, otherwise each DTO is built with a null NLS.
     */
    public static Map getMemberDTOMap(final Integer dimensionInternalID, final Locator locator) throws SQLException {
        final Map memberMap = getMemberMap(dimensionInternalID, locator);
        final Map memberDTOMap = new HashMap();
        Map memberNLSMap = null;
        if (HelperUtil.isLocaleDataIncluded(locator)) {
            memberNLSMap = getMemberNLSMap(dimensionInternalID, locator);
        }

        final Set entries = memberMap.entrySet();
        for (Iterator i = entries.iterator(); i.hasNext();) {
            final Map.Entry entry = (Map.Entry)i.next();
            final Integer memberRecordKey = (Integer)entry.getKey();
            final Member member = (Member)entry.getValue();
            MemberNLS nls = null;
            if (memberNLSMap != null) {
                nls = (MemberNLS)memberNLSMap.get(memberRecordKey);
            }
            memberDTOMap.put(memberRecordKey, member.toDTO(nls));
        }

        return memberDTOMap;
    }

    /**
     * Collects the MemberIDs of members whose type equals the value tested below, scanning every
     * member of the dimension at this locator.
     */
    public static Set getNonAdditiveMemberSet(final DimensionID dimensionID, final Locator locator) throws NotFoundException, SQLException {
        final Map members = getMemberMap(dimensionID, locator);
        final Set nonAdditiveMemberIDSet = new HashSet();
        final Collection st = members.values();
        for (Iterator i = st.iterator(); i.hasNext();) {
            final Member member = (Member)i.next();
            if (member.getType() == 2) {  // non-additive member type
                final MemberID memberID = new MemberID(member.getRecordKey());
                nonAdditiveMemberIDSet.add(memberID);
            }
        }

        return nonAdditiveMemberIDSet;
    }

    /**
     * Package-private convenience that resolves the dimension id, throwing NotFoundException if
     * unknown.
     */
    static Map getMemberMap(final DimensionID dimensionID, final Locator locator) throws SQLException, NotFoundException {
        return getMemberMap(DimensionHelper.getInternalIdOrThrow(dimensionID, locator), locator);
    }

    /**
     * getMemberMap and getMembers both read CACHE.getMembers, so they return the same map.
     */
    public static Map getMemberMap(final Integer dimensionInternalID, final Locator locator) throws SQLException {
        return CACHE.getMembers(dimensionInternalID, locator);
    }

    private static Map getMembers(final Integer dimensionInternalID, final Locator locator) throws SQLException {
        return CACHE.getMembers(dimensionInternalID, locator);
    }

    /**
     * Wraps a raw record key as a MemberID.
     */
    public static MemberID getMemberID(final int memberRecordKey) {
        return new MemberID(new Integer(memberRecordKey));
    }

    /**
     * NLS rows keyed by member record key, as held by the cache for this dimension and locator.
     */
    public static Map getMemberNLSMap(final Integer dimensionInternalID, final Locator locator) throws SQLException {
        return CACHE.getNLSMap(dimensionInternalID, locator);
    }

    /**
     * Builds an unsaved Member from a DTO: a null DTO ID gives record key 0, while an ID of 12
     * gives 12. Type, code, dimension and source system are copied in; revision is not set here
     * and is left to the callers.
     */
    protected static Member toMember(final MemberDTO dto, final int dimensionInternalID) {
        final MemberID memID = dto.getID();
        final int memberRecordKey = memID == null ? 0 : memID.intValue();

        final Member member = new Member(memberRecordKey, null);
        member.setType(dto.getType());
        member.setCode(dto.getCode());
        member.setDimensionInternalRecordKey(dimensionInternalID);
        final SourceSystemID sourceSystemID = HelperUtil.getSourceSystemID(dto);
        member.setSourceSystemRecordKey(sourceSystemID.intValue());
        return member;
    }

    /**
     * Builds an unsaved NLS row from the DTO's locale, name and description and the member's
     * current record key, dimension, timestamps and source system. Its revision is not set here
     * and is left to the callers.
     */
    protected static MemberNLS toMemberNLS(final MemberDTO dto, final Member member) throws SQLException {
        final int localeRecordKey = HelperUtil.getLocaleID(dto).intValue();

        final MemberNLS result = new MemberNLS(member.getRecordKey(), member.getDimensionInternalRecordKey(), localeRecordKey, member.getFromTimestamp());
        result.setName(dto.getName());
        result.setDescription(dto.getDescription());

        // the nls shares the member's time range
        result.setToTimestamp(member.getToTimestamp());

        result.setSourceSystemRecordKey(member.getSourceSystemRecordKey());

        return result;
    }

    /**
     * Reads from the cached NLS map; null when the member has no NLS row at this locator.
     */
    private static MemberNLS getMemberNLS(final Integer dimensionInternalID, final MemberID memberID, final Locator locator) throws SQLException {
        return (MemberNLS)getMemberNLSMap(dimensionInternalID, locator).get(memberID.toInteger());
    }

    /**
     * Throws NotFoundException without a message when no NLS row is found.
     */
    private static MemberNLS getMemberNLSOrThrow(final Integer dimensionInternalID, final MemberID memberID, final Locator locator) throws SQLException, NotFoundException {
        final MemberNLS nls = getMemberNLS(dimensionInternalID, memberID, locator);
        if (nls == null) {
            throw new NotFoundException();
        }

        return nls;
    }

    /**
     * Builds the member DTO and merges NLS data into it when the locator asks for locale data and
     * an NLS row exists; otherwise the DTO carries no NLS values.
     */
    private static MemberDTO toDTO(final Member member, final Locator locator) throws SQLException {
        final MemberDTO result = (MemberDTO)member.toDTO();
        if (HelperUtil.isLocaleDataIncluded(locator)) {
            final MemberNLS nls = getMemberNLS(new Integer(member.getDimensionInternalRecordKey()), result.getID(), locator);
            if (nls != null) {
                nls.toDTO(result);
            }
        }

        return result;
    }
}
