/*
 * Brings client-side OLAP metadata caches into line with changes recorded in the server's audit
 * history. The constructor stamps the history helper with the current server time, and each
 * refresh() fetches history up to the new server time. It then replays the records one entity kind
 * at a time. Each per-kind method parses the audited object id and branches on create, update or
 * delete (dimensions also on import). Records whose target is absent, or already present for a
 * create, are skipped, and an alreadyUpdated list keeps each cached entity from being refreshed
 * twice in one pass. Lookups search the dimension-type caches and then each cube's own copies, so
 * a change can reach both the shared object and the per-cube versions.
 */
package com.ralnoro.solutions.odcs.client.olap;

import com.ralnoro.solutions.audit.dto.AuditDTO;
import com.ralnoro.solutions.audit.dto.AuditEntryDTO;
import com.ralnoro.solutions.audit.dto.AuditRecordDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.FormulaTargetDTO;
import com.ralnoro.solutions.odcs.client.model.FormulaTargetID;
import com.ralnoro.solutions.odcs.client.model.HierarchyDTO;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.PropertyDTO;
import com.ralnoro.solutions.odcs.client.model.PropertyID;
import com.ralnoro.solutions.odcs.client.model.VCubeDTO;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.storage.olap.OLAPException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Owns one history helper for its lifetime, so successive refresh() calls each see only the
 * history recorded since the previous fetch; all cache changes go through the Metadata passed in.
 */
class RefreshManager {
    private static final Logger LOGGER = Logger.getLogger(RefreshManager.class);
    /**
     * Audit entry property name that triggers only a default-member refresh of the matching
     * hierarchies instead of a full refreshEntity.
     */
    private static final String DEFAULT_MEMBER_PROPERTY = "defaultMemberId";

    /**
     * Holds the last-update time and the history records fetched by updateMetadataHistory; every
     * refreshX method reads its records from here, so they are only meaningful after refresh() has
     * made that call.
     */
    private OLAPHistoryHelper _refreshHelper;
    private Metadata _metadata;

    /**
     * Seeds the helper's last-update time with the current server time, so the first refresh()
     * sees only history recorded after construction.
     */
    public RefreshManager(Metadata metadata) throws OLAPException {
        _metadata = metadata;
        _refreshHelper =  new OLAPHistoryHelper("ODCS for Sol 5.1", _metadata.getDelegateManager().getSecurityContext(), OLAPHistoryHelper.getMetadataObjectTypes());
        _refreshHelper.setLastUpdateTime(_metadata.getDelegateManager().getCurrentServerTime());
    }

    void refresh() throws OLAPException {
        // When OLAPUtilities.isCurrent is false, history is not fetched at all and the caches are
        // left untouched.
        if (!OLAPUtilities.isCurrent(_metadata)) return;

        // Fetches history up to the current server time; the getXHistoryRecords calls in the
        // methods below read what this call loaded.
        _refreshHelper.updateMetadataHistory(_metadata.getDelegateManager().getCurrentServerTime());

        // With no reported changes only cube records are replayed; in both branches events are
        // disabled first and re-enabled in finally, so an exception partway through a replay still
        // turns events back on.
        if (!_refreshHelper.hasChanges()) {
            try {
                _metadata.disableEventsInternal();
                refreshCubes();
            }
            finally {
                _metadata.enableEventsInternal();
            }
        }
        else {
            try {
                _metadata.disableEventsInternal();
                // Types come before dimensions because addDimension needs the type cached,
                // dimensions before hierarchies and members because those look up their dimension,
                // and formulas after members because formula create and update act only when the
                // target member is cached.
                refreshDimensionTypes();
                refreshDimensions();
                refreshHierarchies();
                refreshProperties();
                refreshMembers();
                refreshFormulas();
                // Keep the cube refresh last.
                refreshCubes();
            }
            finally {
                _metadata.enableEventsInternal();
            }            
        }
    }

    /**
     * If the dimension-type cache was never initialized, all type records are ignored.
     */
    private void refreshDimensionTypes() throws OLAPException {
        if (!_metadata.isDimensionTypeCacheInitialized()) return;

        Collection auditRecords = _refreshHelper.getDimensionTypeHistoryRecords();
        if (auditRecords.isEmpty()) return;

        // The isDebugEnabled guard avoids building the message string when debug logging is off;
        // the same pattern repeats in every method below.
        if (LOGGER.isDebugEnabled())
            LOGGER.debug("Refreshing dimension types (" + auditRecords.size() + " audit records).");

        EntityCache dimTypeCache = _metadata.getDimensionTypeCache();
        // Types already refreshed in this pass, so several update records for one type cause a
        // single refreshEntity call.
        List alreadyUpdated = new ArrayList(1);
        Iterator iterator = auditRecords.iterator();

        while (iterator.hasNext()) {
            AuditRecordDTO dto = (AuditRecordDTO)iterator.next();
            AuditDTO audit = dto.getAuditDTO();
            // The object id must be a plain integer; a non-numeric id throws
            // NumberFormatException, which ends the pass, and refresh() still re-enables events in
            // its finally block.
            int id = Integer.parseInt(audit.getObjectId());
            DimensionTypeID dimTypeId = new DimensionTypeID(id);

            if (_refreshHelper.isCreate(audit)) {
                if (LOGGER.isDebugEnabled())
                    LOGGER.debug("New dimension type (auditObjectId=" + audit.getObjectId() + ").");

                // A create for a type that is already cached is ignored, which makes replaying the
                // same create harmless.
                if (dimTypeCache.containsKey(dimTypeId)) continue;

                // A null result means the server no longer returns the type, so only a warning is
                // logged and the loop goes on.
                DimensionTypeDTO dimTypeDTO = _metadata.getDelegateManager().findDimensionType(dimTypeId);

                if (dimTypeDTO != null)
                    _metadata.createDimensionType(dimTypeDTO, false);
                else
                    LOGGER.warn("DimensionType for create audit record not found.  DimensionTypeID: " + dimTypeId);
            }
            else if (_refreshHelper.isUpdate(audit)) {
                if (LOGGER.isDebugEnabled())
                    LOGGER.debug("Update dimension type (auditObjectId=" + audit.getObjectId() + ").");

                // Updates and deletes for types not in the cache are ignored, since there is no
                // cached object to change.
                if (!dimTypeCache.containsKey(dimTypeId)) continue;

                DimensionType dimType = (DimensionType)dimTypeCache.get(dimTypeId);

                if (!alreadyUpdated.contains(dimType)) {
                    dimType.refreshEntity();
                    alreadyUpdated.add(dimType);
                }
            }
            else if (_refreshHelper.isDelete(audit)) {
                if (LOGGER.isDebugEnabled())
                    LOGGER.debug("Delete dimension type (auditObjectId=" + audit.getObjectId() + ").");

                if (!dimTypeCache.containsKey(dimTypeId)) continue;

                DimensionType dimType = (DimensionType)dimTypeCache.get(dimTypeId);

                _metadata.removeDimensionType(dimType, false);
            }
        }

        alreadyUpdated = null;
    }

    /**
     * Same create, update and delete pattern as for dimension types, plus an import case;
     * dimensions are matched by their non-internal id (useInternalID false), whereas hierarchy
     * creation and the member and formula methods look dimensions up by internal id.
     */
    private void refreshDimensions() throws OLAPException {
        if (!_metadata.isDimensionTypeCacheInitialized()) return;

        Collection auditRecords = _refreshHelper.getDimensionHistoryRecords();
        if (auditRecords.isEmpty()) return;

        if (LOGGER.isDebugEnabled())
            LOGGER.debug("Refreshing dimensions (" + auditRecords.size() + " audit records).");

        List alreadyUpdated = new ArrayList(1);
        Iterator iterator = auditRecords.iterator();

        while (iterator.hasNext()) {
            AuditRecordDTO dto = (AuditRecordDTO)iterator.next();
            AuditDTO audit = dto.getAuditDTO();
            int id = Integer.parseInt(audit.getObjectId());

            // An import reloads the dimension if it is already cached and otherwise adds it as if
            // it were new.
            if (_refreshHelper.isImport(audit)) {
                if (LOGGER.isDebugEnabled())
                    LOGGER.debug("Import dimension (auditObjectId=" + audit.getObjectId() + ").");

                EntityCache dimTypeCache = _metadata.getDimensionTypeCache();
                Dimension dim = getDimensionFromClientCache(id, false);

                if (dim != null) {
                    // The type is taken from the cache by the dimension's type id, and reload runs
                    // on that cached instance.
                    DimensionType dimType = (DimensionType)dimTypeCache.get(dim.getDimensionType().getDimensionTypeID());

                    dimType.reload(dim);
                }
                else
                    addDimension(dimTypeCache, id);
            }
            else if (_refreshHelper.isCreate(audit)) {
                if (LOGGER.isDebugEnabled())
                    LOGGER.debug("New dimension (auditObjectId=" + audit.getObjectId() + ").");

                // A create for an already cached dimension is skipped; otherwise addDimension
                // decides whether the dimension can be placed.
                if (getDimensionFromClientCache(id, false) != null) continue;

                EntityCache dimTypeCache = _metadata.getDimensionTypeCache();

                addDimension(dimTypeCache, id);
            }
            else if (_refreshHelper.isUpdate(audit)) {
                if (LOGGER.isDebugEnabled())
                    LOGGER.debug("Update dimension (auditObjectId=" + audit.getObjectId() + ").");

                // Gathers the shared dimension and every cube's copy, so an update refreshes them
                // all; alreadyUpdated stops repeats across records.
                List dimensions = getDimensionsFromClientCache(id, false);

                if (!dimensions.isEmpty()) {
                    Iterator dimsIterator = dimensions.iterator();

                    while (dimsIterator.hasNext()) {
                        Dimension dim = (Dimension)dimsIterator.next();

                        if (!alreadyUpdated.contains(dim)) {
                            dim.refreshEntity();
                            alreadyUpdated.add(dim);
                        }
                    }
                }
            }
            else if (_refreshHelper.isDelete(audit)) {
                if (LOGGER.isDebugEnabled())
                    LOGGER.debug("Delete dimension (auditObjectId=" + audit.getObjectId() + ").");

                // Delete removes only the first dimension found in the type caches, through its
                // own dimension type.
                Dimension dim = getDimensionFromClientCache(id, false);

                if (dim != null) {
                    DimensionType dimType = dim.getDimensionType();

                    dimType.removeDimension(dim, false, false, true);
                }
            }
        }

        alreadyUpdated = null;
    }

    /**
     * Fetches the dimension from the server and creates it only when its type is cached and that
     * type's dimension cache is initialized; otherwise it returns silently. A missing server
     * record logs a warning.
     */
    private void addDimension(EntityCache dimTypeCache, int id) throws OLAPException {
        DimensionDTO dimDTO = _metadata.getDelegateManager().findDimension(new DimensionID(id));

        if (dimDTO != null) {
            if (!dimTypeCache.containsKey(dimDTO.getDimensionTypeId())) return;

            DimensionType dimType = (DimensionType)dimTypeCache.get(dimDTO.getDimensionTypeId());

            if (!dimType.isDimensionCacheInitialized()) return;

            dimType.createDimension(dimDTO, false, true);
        }
        else
            Logger.getLogger(getClass()).warn("Dimension for audit record not found.  DimensionID: " + new DimensionID(id));
    }

    /**
     * Unlike types and dimensions, hierarchy and member records are processed even when no cache
     * is initialized; lookups that find nothing simply skip the record.
     */
    private void refreshHierarchies() throws OLAPException {
        Collection auditRecords = _refreshHelper.getHierarchyHistoryRecords();
        if (auditRecords == null || auditRecords.isEmpty()) return;

        if (LOGGER.isDebugEnabled())
            LOGGER.debug("Refreshing hierarchies (" + auditRecords.size() + " audit records).");

        List alreadyUpdated = new ArrayList(1);
        // Hierarchies whose default member was refreshed. This is kept apart from alreadyUpdated,
        // so a later full refresh still runs on such a hierarchy, while a default-member refresh
        // is skipped for one already fully refreshed.
        List defaultUpdated = new ArrayList(1);
        Iterator iterator = auditRecords.iterator();

        while (iterator.hasNext()) {
            AuditRecordDTO dto = (AuditRecordDTO)iterator.next();
            AuditDTO audit = dto.getAuditDTO();
            String objId = audit.getObjectId();
            int hierId = -1;

            // The object id may be a comma pair, in which case only the text after the first comma
            // is the hierarchy id: "12,345" gives idx 2 and hierId 345, and "345" gives 345.
            int idx = objId.indexOf(',');
            if (idx == -1)
                hierId = Integer.parseInt(objId);
            else
                hierId = Integer.parseInt(objId.substring(idx + 1));

            if (_refreshHelper.isCreate(audit)) {
                if (LOGGER.isDebugEnabled())
                    LOGGER.debug("New hierarchy (auditObjectId=" + audit.getObjectId() + ").");

                // The hierarchy is fetched before checking the cache, because the server record
                // supplies the internal id of the owning dimension.
                HierarchyDTO hierDTO = _metadata.getDelegateManager().findHierarchy(new HierarchyID(hierId));

                if (hierDTO == null) {
                    Logger.getLogger(getClass()).warn("Hierarchy for create audit record not found.  HierarchyID: " + new HierarchyID(hierId));
                    continue;
                }

                // The owning dimension is found by its internal id; if it is not cached, the
                // hierarchy is not created anywhere.
                Dimension dim = getDimensionFromClientCache(hierDTO.getDimInternalId(), true);

                if (dim == null) continue;

                Hierarchy hier = dim.getHierarchyFromClientCache(hierId);

                if (hier != null) continue;

                // A dimension with a non-empty hierarchy cache gets the new hierarchy directly.
                // Otherwise it goes to the first alias whose hierarchy cache is non-empty, and the
                // break ensures at most one alias receives it; with no such alias the record is
                // dropped.
                if (!dim.isHierarchyCacheEmpty())
                    dim.createHierarchy(hierDTO, false, true);
                else {
                    List aliases = dim.getAliases();

                    if (aliases == null || aliases.isEmpty()) continue;

                    int cnt = aliases.size();

                    for (int i = 0; i < cnt; i++) {
                        Dimension alias = (Dimension)aliases.get(i);

                        if (!alias.isHierarchyCacheEmpty()) {
                            alias.createHierarchy(hierDTO, false, true);
                            break;
                        }
                    }
                }
            }
            else if (_refreshHelper.isUpdate(audit)) {
                if (LOGGER.isDebugEnabled())
                    LOGGER.debug("Update hierarchy (auditObjectId=" + audit.getObjectId() + ").");

                List hiers;
                Hierarchy hier;

                // A record with entries is handled entry by entry according to the property name;
                // one without entries gets a full refresh of every cached copy.
                if (audit.getHasAuditEntries()) {
                    List entries = dto.getEntries();
                    int cnt = entries.size();

                    for (int i = 0; i < cnt; i++) {
                        AuditEntryDTO entry = (AuditEntryDTO)entries.get(i);
                        String propName = entry.getPropertyName();

                        if ("<special>".equals(propName)) {
                            // Member moves in the hierarchy tree are applied to every copy. These
                            // are not recorded in alreadyUpdated, so each such entry is applied
                            // even after a full refresh in this pass.
                            hiers = getHierarchiesFromClientCache(hierId);

                            if (!hiers.isEmpty()) {
                                Iterator hierIterator = hiers.iterator();

                                while (hierIterator.hasNext()) {
                                    hier = (Hierarchy)hierIterator.next();

                                    refreshHierarchyEntry(entry, hier);
                                }
                            }
                        }
                        else if (DEFAULT_MEMBER_PROPERTY.equals(propName)) {
                            // Only the default member is reloaded, once per hierarchy per pass,
                            // and it is skipped if a full refresh already ran.
                            hiers = getHierarchiesFromClientCache(hierId);

                            if (!hiers.isEmpty()) {
                                Iterator hierIterator = hiers.iterator();

                                while (hierIterator.hasNext()) {
                                    hier = (Hierarchy)hierIterator.next();

                                    if (!alreadyUpdated.contains(hier) && !defaultUpdated.contains(hier)) {
                                        hier.refreshDefaultMember();
                                        defaultUpdated.add(hier);
                                    }
                                }
                            }
                        }
                        else {
                            // Any other property name triggers a single full refreshEntity per
                            // hierarchy copy.
                            hiers = getHierarchiesFromClientCache(hierId);

                            if (!hiers.isEmpty()) {
                                Iterator hierIterator = hiers.iterator();

                                while (hierIterator.hasNext()) {
                                    hier = (Hierarchy)hierIterator.next();

                                    if (!alreadyUpdated.contains(hier)) {
                                        hier.refreshEntity();
                                        alreadyUpdated.add(hier);
                                    }
                                }
                            }
                        }
                    }
                }
                else {
                    // Without entries the whole hierarchy is refreshed on every copy, again at
                    // most once per pass.
                    hiers = getHierarchiesFromClientCache(hierId);

                    if (!hiers.isEmpty()) {
                        Iterator hierIterator = hiers.iterator();

                        while (hierIterator.hasNext()) {
                            hier = (Hierarchy)hierIterator.next();

                            if (!alreadyUpdated.contains(hier)) {
                                hier.refreshEntity();
                                alreadyUpdated.add(hier);
                            }
                        }
                    }
                }
            }
            else if (_refreshHelper.isDelete(audit)) {
                if (LOGGER.isDebugEnabled())
                    LOGGER.debug("Delete hierarchy (auditObjectId=" + audit.getObjectId() + ").");

                // Delete acts on the first hierarchy found in the dimension-type caches and
                // removes it through its dimension by id.
                Hierarchy hier = getHierarchyFromClientCache(hierId);

                if (hier != null) {
                    Dimension dim = (Dimension)hier.getDimension();

                    dim.removeHierarchy(hier.getHierarchyId(), false);
                }
            }
        }

        alreadyUpdated = null;
    }

    /**
     * Applies one parent-child entry to a hierarchy. Invalid entries and child codes unknown to
     * the dimension are ignored. An add rebuilds the tree only when the child is not yet cached in
     * the hierarchy, a move only when it is, and a remove deletes the member by id.
     */
    private void refreshHierarchyEntry(AuditEntryDTO entry, Hierarchy hierarchy) throws OLAPException {
        Dimension dim = (Dimension)hierarchy.getDimension();
        ParentChild pc = new ParentChild(entry);

        if (!pc.isValid()) return;

        // The child code from the entry is resolved to a member of the hierarchy's dimension,
        // whose member id is then used for the hierarchy lookups.
        DimensionMember dimMbr = dim.getMemberByCode(pc.childMemberCode);

        if (dimMbr == null) return;

        if (pc.isAdd()) {
            HierarchyMember hierMbr = hierarchy.getMemberFromClientCache(dimMbr.getMemberId());

            if (hierMbr != null) return;

            hierarchy.refreshHierarchyTree();
        }
        else if (pc.isMove()) {
            HierarchyMember hierMbr = hierarchy.getMemberFromClientCache(dimMbr.getMemberId());

            if (hierMbr == null) return;

            hierarchy.refreshHierarchyTree();

        }
        else if (pc.isRemove()) {
            hierarchy.deleteMemberForRefresh(dimMbr.getMemberId());
        }
    }

    /**
     * Splits an audit entry's new value on tabs into child code, parent code, child ordinal, old
     * parent code and old child ordinal, in that order. The kind of operation comes from the
     * entry's old value, compared against three fixed strings.
     */
    private final class ParentChild {
        public String childMemberCode;
        public String parentMemberCode;
        /**
         * Ordinals stay -1 when the token is missing, empty or not an integer.
         */
        public int childOrdinal = -1;
        public String oldParentMemberCode;
        public int oldChildOrdinal = -1;

        private AuditEntryDTO _entry;

        public ParentChild(AuditEntryDTO entry) {
            _entry = entry;

            // The new value must not be null, because split calls indexOf on it directly.
            String[] tokens = split(_entry.getNewValue());

            parse(tokens);
        }

        /**
         * The operation is read from the old value field, while the member data comes from the new
         * value.
         */
        public final boolean isAdd() {
            return "odcs.hier.mbr.add".equals(_entry.getOldValue());
        }

        public final boolean isMove() {
            return "odcs.hier.mbr.move.explicit".equals(_entry.getOldValue());
        }

        public final boolean isRemove() {
            return "odcs.hier.mbr.remove.explicit".equals(_entry.getOldValue());
        }

        /**
         * An entry is valid only if it names one of the three operations and has a child code; the
         * child code stays null when fewer than three tokens were parsed.
         */
        public final boolean isValid() {
            if ((!isAdd() && !isMove() && !isRemove()) ||
                childMemberCode == null)
                return false;

            return true;
        }

        @Override
        public String toString() {
            StringBuffer buffer = new StringBuffer("ParentChild[");

            buffer.append(",childMbrCd=" + childMemberCode);
            buffer.append(",parentMbrCd=" + parentMemberCode);
            buffer.append(",childOrdinal=" + childOrdinal);
            buffer.append(",oldParentMbrCd=" + oldParentMemberCode);
            buffer.append(",oldChildOrdinal=" + oldChildOrdinal);
            // The identity hash tells apart instances with equal fields in log output.
            buffer.append("](" + System.identityHashCode(this) + ")");

            return buffer.toString();
        }

        private void parse(String[] tokens) {
            final int CHILD_MEMBER_CODE_INDEX = 0;
            final int PARENT_MEMBER_CODE_INDEX = 1;
            final int CHILD_ORDINAL_INDEX = 2;
            final int OLD_PARENT_MEMBER_CODE_INDEX = 3;
            final int OLD_CHILD_ORDINAL_INDEX = 4;

            // With fewer than three tokens every field keeps its default, so isValid returns
            // false.
            if ((tokens == null) || (tokens.length < 3))
                return;

            // The child code is taken even when it is empty; the parent code and both ordinals are
            // set only from non-empty tokens.
            childMemberCode = tokens[CHILD_MEMBER_CODE_INDEX];

            if ((tokens[PARENT_MEMBER_CODE_INDEX] != null) &&
                (tokens[PARENT_MEMBER_CODE_INDEX].length() > 0))
                parentMemberCode = tokens[PARENT_MEMBER_CODE_INDEX];

            // For "A\tB\t3", childMemberCode is A, parentMemberCode is B and childOrdinal is 3,
            // and the method returns at the length check below. A parse failure is logged and
            // childOrdinal stays -1.
            if ((tokens[CHILD_ORDINAL_INDEX] != null) &&
                (tokens[CHILD_ORDINAL_INDEX].length() > 0)) {
                try {
                    childOrdinal = Integer.parseInt(tokens[CHILD_ORDINAL_INDEX]);
                }
                catch (NumberFormatException ex) {
                    Logger.getLogger(getClass()).warn("An error occurred parsing new child ordinal: " + tokens[CHILD_ORDINAL_INDEX], ex);
                }
            }

            // A four-token value passes this check and carries only the old parent code, so the
            // old child ordinal below is read only when a fifth token is present.
            if (tokens.length == 3)
                return;

            // For "A\t\t2\tC\t1", the parent code stays null and childOrdinal is 2; this line sets
            // oldParentMemberCode to C, and the next step sets oldChildOrdinal to 1.
            if ((tokens[OLD_PARENT_MEMBER_CODE_INDEX] != null) &&
                (tokens[OLD_PARENT_MEMBER_CODE_INDEX].length() > 0))
                oldParentMemberCode = tokens[OLD_PARENT_MEMBER_CODE_INDEX];

            if ((tokens.length > OLD_CHILD_ORDINAL_INDEX) &&
                (tokens[OLD_CHILD_ORDINAL_INDEX] != null) &&
                (tokens[OLD_CHILD_ORDINAL_INDEX].length() > 0)) {
                try {
                    oldChildOrdinal = Integer.parseInt(tokens[OLD_CHILD_ORDINAL_INDEX]);
                }
                catch (NumberFormatException ex) {
                    Logger.getLogger(getClass()).warn("An error occurred parsing previous child ordinal: " + tokens[OLD_CHILD_ORDINAL_INDEX], ex);
                }
            }
        }

        /**
         * Splits on tabs and keeps empty tokens. "A\tB\t3" gives [A, B, 3], a trailing tab in
         * "A\tB\t" gives [A, B, ""], and "\tX" gives ["", X]. A string with no tab leaves startId
         * at 0, so nothing is added after the loop and the whole string is returned as one token.
         */
        private String[] split(String comment) {
            final char delim = '\t';
            List strs = new ArrayList();
            int startId = 0;
            int endId = comment.indexOf(delim, startId);

            while (endId != -1) {
                strs.add(comment.substring(startId, endId));
                startId = endId + 1;
                endId = comment.indexOf(delim, startId);
            }

            // startId is non-zero whenever at least one tab was found, since it is then set to a
            // tab position plus one, so this adds the text after the last tab.
            if (startId != 0)
                strs.add(comment.substring(startId));

            if (strs.isEmpty())
                return new String[] { comment };

            return (String [])strs.toArray(new String[strs.size()]);
        }
    }

    /**
     * Member object ids are either "dimension,member" or just the member id, and dimensions are
     * looked up by internal id.
     */
    private void refreshMembers() throws OLAPException {
        Collection auditRecords = _refreshHelper.getMemberHistoryRecords();
        if (auditRecords == null || auditRecords.isEmpty()) return;

        if (LOGGER.isDebugEnabled())
            LOGGER.debug("Refreshing members (" + auditRecords.size() + " audit records).");

        List alreadyUpdated = new ArrayList(1);
        Iterator iterator = auditRecords.iterator();

        while (iterator.hasNext()) {
            AuditRecordDTO dto = (AuditRecordDTO)iterator.next();
            AuditDTO audit = dto.getAuditDTO();
            String objId = audit.getObjectId();
            int memId = -1;
            int dimId = -1;

            // "7,42" gives dimId 7 and memId 42. Without a comma dimId stays -1, and that value is
            // passed to the dimension lookups.
            int idx = objId.indexOf(',');
            if (idx == -1)
                memId = Integer.parseInt(objId);
            else {
                memId = Integer.parseInt(objId.substring(idx + 1));
                dimId = Integer.parseInt(objId.substring(0, idx));
            }

            if (_refreshHelper.isCreate(audit)) {
                if (LOGGER.isDebugEnabled())
                    LOGGER.debug("New member (auditObjectId=" + audit.getObjectId() + ").");

                // Create and delete act only on the dimension found in the type caches, while
                // update reaches every cube copy as well.
                Dimension dim = getDimensionFromClientCache(dimId, true);

                if (dim != null) dim.createMemberForRefresh(memId);
            }
            else if (_refreshHelper.isUpdate(audit)) {
                if (LOGGER.isDebugEnabled())
                    LOGGER.debug("Update member (auditObjectId=" + audit.getObjectId() + ").");

                List dimensions = getDimensionsFromClientCache(dimId, true);

                if (dimensions.isEmpty()) continue;

                Iterator dimsIterator = dimensions.iterator();

                while (dimsIterator.hasNext()) {
                    Dimension dim = (Dimension)dimsIterator.next();
                    // The member is looked up in each copy separately, and copies that have not
                    // cached it are skipped.
                    DimensionMember dimMbr = dim.getMemberFromClientCache(memId);

                    if (dimMbr == null) continue;

                    if (!alreadyUpdated.contains(dimMbr)) {
                        dimMbr.refreshEntity();
                        alreadyUpdated.add(dimMbr);
                    }
                }
            }
            else if (_refreshHelper.isDelete(audit)) {
                if (LOGGER.isDebugEnabled())
                    LOGGER.debug("Delete member (auditObjectId=" + audit.getObjectId() + ").");

                Dimension dim = getDimensionFromClientCache(dimId, true);

                if (dim != null) dim.deleteMemberForRefresh(memId);
            }
        }

        alreadyUpdated = null;
    }

    /**
     * Mirrors refreshDimensionTypes for properties: nothing happens unless the property cache is
     * initialized, creates skip properties already cached, and updates and deletes skip those that
     * are not.
     */
    private void refreshProperties() throws OLAPException {
        if (!_metadata.isPropertyCacheInitialized()) return;

        Collection auditRecords = _refreshHelper.getPropertyHistoryRecords();
        if (auditRecords.isEmpty()) return;

        if (LOGGER.isDebugEnabled())
            LOGGER.debug("Refreshing properties (" + auditRecords.size() + " audit records).");

        EntityCache propertyCache = _metadata.getProperCache();
        List alreadyUpdated = new ArrayList(1);
        Iterator iterator = auditRecords.iterator();

        while (iterator.hasNext()) {
            AuditRecordDTO dto = (AuditRecordDTO)iterator.next();
            AuditDTO audit = dto.getAuditDTO();
            int id = Integer.parseInt(audit.getObjectId());
            PropertyID propertyID = new PropertyID(id);

            if (_refreshHelper.isCreate(audit)) {
                if (LOGGER.isDebugEnabled())
                    LOGGER.debug("New property (auditObjectId=" + audit.getObjectId() + ").");

                if (propertyCache.containsKey(propertyID)) continue;

                PropertyDTO propertyDTO = _metadata.getDelegateManager().findProperty(propertyID);

                if (propertyDTO != null)
                    _metadata.createProperty(propertyDTO, false);
                else
                    Logger.getLogger(getClass()).warn("Property for create audit record not found.  PropertyID: " + propertyID);
            }
            else if (_refreshHelper.isUpdate(audit)) {
                if (LOGGER.isDebugEnabled())
                    LOGGER.debug("Update property (auditObjectId=" + audit.getObjectId() + ").");

                if (!propertyCache.containsKey(propertyID)) continue;

                // Unlike the other entity kinds, a property's refreshEntity is given the Metadata
                // instance.
                Property property = (Property)propertyCache.get(propertyID);

                if (!alreadyUpdated.contains(property)) {
                    property.refreshEntity(_metadata);
                    alreadyUpdated.add(property);
                }
            }
            else if (_refreshHelper.isDelete(audit)) {
                if (LOGGER.isDebugEnabled())
                    LOGGER.debug("Delete property (auditObjectId=" + audit.getObjectId() + ").");

                if (!propertyCache.containsKey(propertyID)) continue;

                Property property = (Property)propertyCache.get(propertyID);

                _metadata.removeProperty(property, false);
            }
        }

        alreadyUpdated = null;
    }

    /**
     * Formula targets are matched through Metadata's target-to-dimension mapping. There is no
     * alreadyUpdated list here, so every update record triggers its own update call.
     */
    private void refreshFormulas() throws OLAPException {
        Collection auditRecords = _refreshHelper.getFormulaHistoryRecords();
        if (auditRecords.isEmpty()) return;

        if (LOGGER.isDebugEnabled())
            LOGGER.debug("Refreshing formulas (" + auditRecords.size() + " audit records).");

        Iterator iterator = auditRecords.iterator();

        while (iterator.hasNext()) {
            AuditRecordDTO dto = (AuditRecordDTO)iterator.next();
            AuditDTO audit = dto.getAuditDTO();
            int objID = Integer.parseInt(audit.getObjectId());
            FormulaTargetID ftID = new FormulaTargetID(objID);

            if (_refreshHelper.isCreate(audit)) {
                if (LOGGER.isDebugEnabled())
                    LOGGER.debug("New formula (auditObjectId=" + audit.getObjectId() + ").");

                // Check to see if it exists
                Dimension dim = _metadata.getDimensionForFormulaTarget(ftID);
                if (dim != null)
                    continue;

                // The server is queried with a one-element array, and the result is used only if
                // exactly one non-null target comes back.
                FormulaTargetID[] ids = new FormulaTargetID[]{new FormulaTargetID(objID)};
                FormulaTargetDTO[] dtos = _metadata.getDelegateManager().getFormulaDelegate().findFormulaTargets(ids);
                if (dtos == null || dtos.length != 1 || dtos[0] == null) {
                    LOGGER.warn("FormulaTarget for create audit record not found.  FormulaTargetID: " + ids[0]);
                    continue;
                }

                // The target dimension is found by internal id, and the target is added only when
                // its member is already cached in that dimension.
                dim = getDimensionFromClientCache(dtos[0].getTargetDimInternalId(), true);

                if (dim == null) continue;

                MemberID memID = dtos[0].getTargetMemberId();

                DimensionMember dimMbr = dim.getMemberFromClientCache(memID.getId());
                if (dimMbr != null)
                    dim.addFormulaTargetFromRefresh(dtos[0]);
            }
            else if (_refreshHelper.isUpdate(audit)) {
                if (LOGGER.isDebugEnabled())
                    LOGGER.debug("Update formula (auditObjectId=" + audit.getObjectId() + ").");

                Dimension dim = _metadata.getDimensionForFormulaTarget(ftID);
                if (dim == null)
                    continue;

                // For updates the member id comes from Metadata's cached mapping rather than from
                // the fetched target.
                MemberID memID = _metadata.getMemberIDForFormulaTarget(ftID);

                FormulaTargetID[] ids = new FormulaTargetID[]{new FormulaTargetID(objID)};
                FormulaTargetDTO[] dtos = _metadata.getDelegateManager().getFormulaDelegate().findFormulaTargets(ids);
                if (dtos == null || dtos.length != 1) {
                    LOGGER.warn("FormulaTarget for update audit record not found. FormulaTargetID: " + ids[0]);
                    continue;
                }

                DimensionMember dimMbr = dim.getMemberFromClientCache(memID.getId());
                if (dimMbr != null)
                    dim.updateFormulaTargetFromRefresh(dtos[0]);
            }
            else if (_refreshHelper.isDelete(audit)) {
                if (LOGGER.isDebugEnabled())
                    LOGGER.debug("Delete formula (auditObjectId=" + audit.getObjectId() + ").");

                Dimension dim = _metadata.getDimensionForFormulaTarget(ftID);
                if (dim == null)
                    continue; // Already removed

                // Delete needs no server call: the cached mapping supplies the member, and the
                // target is removed only if that member is still cached.
                MemberID memID = _metadata.getMemberIDForFormulaTarget(ftID);

                DimensionMember dimMbr = dim.getMemberFromClientCache(memID.getId());
                if (dimMbr != null)
                    dim.removeFormulaTargetFromRefresh(memID, ftID);
            }
        }
    }

    /**
     * Runs on every refresh(), even when the helper reports no changes. Creates skip cubes already
     * cached, updates refresh each cube at most once per pass, and deletes remove the cached cube
     * through Metadata.
     */
    private void refreshCubes() throws OLAPException {
        Collection auditRecords = _refreshHelper.getVCubeHistoryRecords();
        if (auditRecords == null || auditRecords.isEmpty()) return;

        if (LOGGER.isDebugEnabled())
            LOGGER.debug("Refreshing cubes (" + auditRecords.size() + " audit records).");

        EntityCache vcubeCache = _metadata.getCubeCache();
        List alreadyUpdated = new ArrayList(1);
        Iterator iterator = auditRecords.iterator();

        while (iterator.hasNext()) {
            AuditRecordDTO dto = (AuditRecordDTO)iterator.next();
            AuditDTO audit = dto.getAuditDTO();
            int objID = Integer.parseInt(audit.getObjectId());
            VCubeID cubeId = new VCubeID(objID);

            if (_refreshHelper.isCreate(audit)) {
                if (LOGGER.isDebugEnabled())
                    LOGGER.debug("New cube (auditObjectId=" + audit.getObjectId() + ").");

                if (vcubeCache.containsKey(cubeId)) continue;

                VCubeDTO cubeDTO = _metadata.getDelegateManager().findCube(cubeId);

                if (cubeDTO != null)
                    _metadata.createCube(cubeDTO);
                else
                    LOGGER.warn("Cube for create audit record not found.  VCubeID: " + cubeId);
            }
            else if (_refreshHelper.isUpdate(audit)) {
                if (LOGGER.isDebugEnabled())
                    LOGGER.debug("Update cube (auditObjectId=" + audit.getObjectId() + ").");

                if (!vcubeCache.containsKey(cubeId)) continue;

                Cube cube = (Cube)vcubeCache.get(cubeId);

                if (!alreadyUpdated.contains(cube)) {
                    cube.refreshEntity();
                    alreadyUpdated.add(cube);
                }
            }
            else if (_refreshHelper.isDelete(audit)) {
                if (LOGGER.isDebugEnabled())
                    LOGGER.debug("Delete cube (auditObjectId=" + audit.getObjectId() + ").");

                if (!vcubeCache.containsKey(cubeId)) continue;

                Cube cube = (Cube)vcubeCache.get(cubeId);

                _metadata.removeCube(cube);
            }
        }
    }

    /**
     * Scans the dimension types by position and returns the first dimension that matches, or null
     * when the type cache is empty or nothing matches. useInternalID is passed through and selects
     * which id each type compares against.
     */
    private Dimension getDimensionFromClientCache(int id, boolean useInternalID) throws OLAPException {
        if (_metadata.isDimensionTypeCacheEmpty()) return null;

        EntityCache dimTypeCache = _metadata.getDimensionTypeCache();
        int cnt = dimTypeCache.size();

        for (int i = 0; i < cnt; i++) {
            DimensionType dimType = (DimensionType)dimTypeCache.get(i);
            Dimension dim = dimType.getDimensionFromClientCache(id, useInternalID);

            if (dim != null) return dim;
        }

        return null;
    }

    /**
     * Returns the shared dimension, if found, followed by each cube's copy, so the list is empty
     * when nothing matches and can hold several entries for one id.
     */
    private List getDimensionsFromClientCache(int id, boolean useInternalID) throws OLAPException {
        List dimensions = new ArrayList(1);
        Dimension dim = getDimensionFromClientCache(id, useInternalID);

        if (dim != null)
            dimensions.add(dim);

        List cubes = _metadata.getCubes();

        if (!cubes.isEmpty()) {
            Iterator iterator = cubes.iterator();

            while (iterator.hasNext()) {
                Cube cube = (Cube)iterator.next();

                dim = cube.getDimensionFromClientCache(id, useInternalID, true);

                if (dim != null)
                    dimensions.add(dim);
            }
        }

        return dimensions;
    }

    /**
     * Same first-match scan as getDimensionFromClientCache, over the hierarchies held by each
     * dimension type.
     */
    private Hierarchy getHierarchyFromClientCache(int id) throws OLAPException {
        if (_metadata.isDimensionTypeCacheEmpty()) return null;

        EntityCache dimTypeCache = _metadata.getDimensionTypeCache();
        int cnt = dimTypeCache.size();

        for (int i = 0; i < cnt; i++) {
            DimensionType dimType = (DimensionType)dimTypeCache.get(i);
            Hierarchy hier = dimType.getHierarchyFromClientCache(id);

            if (hier != null) return hier;
        }

        return null;
    }

    /**
     * Collects the shared hierarchy and every cube's copy; cubes are searched with a HierarchyID
     * built from the same int id.
     */
    private List getHierarchiesFromClientCache(int id) throws OLAPException {
        List hierarchies = new ArrayList(1);
        Hierarchy hier = getHierarchyFromClientCache(id);

        if (hier != null)
            hierarchies.add(hier);

        List cubes = _metadata.getCubes();

        if (!cubes.isEmpty()) {
            HierarchyID hierID = new HierarchyID(id);
            Iterator iterator = cubes.iterator();

            while (iterator.hasNext()) {
                Cube cube = (Cube)iterator.next();

                hier = cube.getHierarchyFromClientCache(hierID, true);

                if (hier != null)
                    hierarchies.add(hier);
            }
        }

        return hierarchies;
    }
}
