/*
 * Reads and writes per-hierarchy default member rows through a factory and a cache, each row keyed
 * by hierarchy and dimension and versioned by a revision and an end timestamp. Setting or copying
 * a default either creates a first row, updates the live row, or inserts the next revision after
 * an expired one, then writes an audit record. The single instance, built at class initialization,
 * listens to ChildParentHelper so a pending member removal gets a veto while that member is some
 * hierarchy's default. Set also announces the change through HierarchyHelper's listeners.
 */
package com.ralnoro.solutions.odcs.metadata;

import com.ralnoro.solutions.audit.dto.AuditDTO;
import com.ralnoro.solutions.audit.dto.AuditEntryDTO;
import com.ralnoro.solutions.audit.dto.AuditRecordDTO;
import com.ralnoro.solutions.cdc.CompoundPrimaryKey;
import com.ralnoro.solutions.data.transaction.Now;
import com.ralnoro.solutions.data.transaction.TransactionId;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.DuplicateException;
import com.ralnoro.solutions.odcs.client.NotFoundException;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.HierarchyDefaultMember;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.data.beans.ChildParent;
import com.ralnoro.solutions.odcs.data.beans.DefaultHierarchyMember;
import com.ralnoro.solutions.odcs.data.factories.DefaultHierarchyMemberFactory;
import com.ralnoro.solutions.odcs.data.factories.FactoryHolder;
import com.ralnoro.solutions.odcs.metadata.event.HierarchyDefaultMemberChangeEvent;
import com.ralnoro.solutions.odcs.metadata.event.HierarchyMemberRemoveEvent;
import com.ralnoro.solutions.odcs.metadata.event.ODCSChangeEvent;
import com.ralnoro.solutions.odcs.metadata.event.ODCSChangeVeto;
import com.ralnoro.solutions.odcs.metadata.event.VetoableODCSChangeListener;
import com.ralnoro.solutions.odcs.util.AuditUtil;
import com.ralnoro.solutions.odcs.util.SecurityUtil;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Methods for access to ODCS default hierarchy member metadata.
 */
public class DefaultHierarchyMemberHelper extends AbstractHelper {
    private static final DefaultHierarchyMemberFactory FACTORY = FactoryHolder.getFactoryHolder().getDefaultHierarchyMemberFactory();
    private static final DefaultHierarchyMemberHelperCache CACHE = new DefaultHierarchyMemberHelperCache(FACTORY);
    /**
     * Declared after FACTORY and CACHE because the constructor's listener reads the cache when
     * vetoes are requested.
     */
    private static final DefaultHierarchyMemberHelper SINGLETON = new DefaultHierarchyMemberHelper();

    /**
     * ChildParentHelper calls vetoable listeners only for delete-pending events, so the cast
     * inside assumes every such event is a HierarchyMemberRemoveEvent.
     */
    private DefaultHierarchyMemberHelper() {
        ChildParentHelper.getInstance().addListener(new VetoableODCSChangeListener() {
            public void vetoableODCSChange(ODCSChangeEvent event, Collection vetoes) {
                DefaultHierarchyMemberHelper.this.vetoableODCSChange((HierarchyMemberRemoveEvent)event, vetoes);
            }
        });
    }
    void vetoableODCSChange(HierarchyMemberRemoveEvent event, Collection vetoes) {
        try {
            int hierId = event.getHierarchyId().intValue();
            int memId = event.getMemberId().intValue();
            // Passing null reads the live rows, so only current defaults block a removal.
            Map map = CACHE.getDefaultHierarchyMembers(null);
            for (Iterator iC=map.values().iterator(); iC.hasNext(); ) {
                DefaultHierarchyMember dhm = (DefaultHierarchyMember)iC.next();
                if (dhm.getHierarchyRecordKey() == hierId && dhm.getDefaultMemberRecordKey() == memId) {
                    // One veto is added per default row that names the member in that hierarchy;
                    // any veto makes the firing helper throw ReferentialConstraintException.
                    vetoes.add(new ODCSChangeVeto(event, dhm.toHierarchyDefaultMember(), 1));
                }
            }
        } catch (SQLException e) {
            // Wrapped because the listener method cannot declare SQLException.
            throw new RuntimeException(e);
        }
    }

    public static DefaultHierarchyMemberHelper getInstance() {
        return SINGLETON;
    }

    /**
     * Deletes every live default row of the given hierarchy, stamping each with the caller's
     * source system and honoring the purge option.
     */
    static void remove(int hierarchyRecordKey, DeleteOptions options) throws SQLException {
        Map map = CACHE.getMap(null);
        for (Iterator iter=map.entrySet().iterator(); iter.hasNext(); ) {
            Map.Entry entry = (Map.Entry)iter.next();
            DefaultHierarchyMember dhm = (DefaultHierarchyMember)entry.getValue();
            if (dhm.getHierarchyRecordKey() == hierarchyRecordKey) {
                // The cached row is cloned so setting the source system does not change the object
                // held in the cache.
                DefaultHierarchyMember copy = (DefaultHierarchyMember)dhm.clone();
                copy.setSourceSystemRecordKey(options.getSourceSystemId().intValue());
                FACTORY.delete(copy, options.isPurge());
            }
        }
    }

    /**
     * Retrieve a specific row from the DefaultHierarchyMember table.
     * @param hierarchyId is a physical hierid column
     * @param dimensionId is a physical dimid column
     * @param locator specifies an optional "as of" date/time
     * @return a DefaultHierarchyMember instance, or null if none was found
     */
    public static DefaultHierarchyMember getDefaultHierarchyMember(int hierarchyId, int dimensionId, Locator locator) throws SQLException {
        // The locator becomes an as-of timestamp, with null meaning the live rows.
        Timestamp toTimestamp = HelperUtil.getAsOfTimestamp(locator);
        // The arguments go in as dimension then hierarchy, matching get's parameter order rather
        // than this method's.
        return get(new Integer(dimensionId), new Integer(hierarchyId), toTimestamp);
    }

    /**
     * Retrieve a specific instance of DefaultHierarchyMember from the cache.
     * @param dimensionRecordKey identifies a DefaultHierarchyMember
     * @param hierarchyRecordKey identifies a DefaultHierarchyMember
     * @param toTimestamp null for the "live" record
     */
    static DefaultHierarchyMember get(Integer dimensionRecordKey, Integer hierarchyRecordKey, Timestamp toTimestamp) throws SQLException {
        // The compound key is built as hierarchy then dimension; swapping them would miss every
        // entry.
        return (DefaultHierarchyMember)CACHE.getMap(toTimestamp).get(new CompoundPrimaryKey(hierarchyRecordKey, dimensionRecordKey));
    }

    /**
     * Set the default member for a specific hierarchy.
     */
    public static void set(DimensionID dimensionId, HierarchyID hierarchyId, MemberID memberId) throws SQLException, NotFoundException {
        // The hierarchy is looked up first, before its relationships are read.
        HierarchyHelper.getHierarchyOrThrowNFE(hierarchyId.intValue(), null);
        // The member must appear as a child in at least one relationship of the hierarchy to be
        // accepted as its default.
        List crs = ChildParentHelper.getRelationships(hierarchyId.intValue(), null);
        boolean found = false;
        for (int i=0; i<crs.size(); i++) {
            ChildParent cr = (ChildParent)crs.get(i);
            if (cr.getChildMemberRecordKey() == memberId.intValue()) {
                found = true;
                break;
            }
        }
        if (!found) {
            NotFoundException nfe = new NotFoundException(new StringBuffer().append("the member ").append(memberId).append(" is not an existing member of hierarchy ").append(hierarchyId).toString());
            throw nfe;
        }
        int sourceSystemId = SourceSystemHelper.getDefault();
        // The latest row decides which of the three write paths runs below.
        DefaultHierarchyMember orig = FACTORY.findLast(dimensionId.toInteger(), hierarchyId.toInteger());
        DefaultHierarchyMember handoff;
        String oldDefaultMemberId = null;
        // No row yet: a first row is created with the new default.
        if (orig == null) {
            handoff = new DefaultHierarchyMember(hierarchyId.intValue(), dimensionId.intValue(), null);
            handoff.setDefaultMemberRecordKey(memberId.intValue());
            handoff.setSourceSystemRecordKey(sourceSystemId);
            FACTORY.create(handoff);
        } else if (orig.getToTimestamp().after(Now.getTimestamp())) {
            oldDefaultMemberId = String.valueOf(orig.getDefaultMemberRecordKey());
            handoff = (DefaultHierarchyMember)orig.clone();
            handoff.setDefaultMemberRecordKey(memberId.intValue());
            handoff.setSourceSystemRecordKey(sourceSystemId);
            FACTORY.update(handoff);
        } else {
            // The latest row has expired, so a new revision follows it; for example revision 3
            // expired gives an inserted revision 4. The audit's old value stays null here.
            handoff = (DefaultHierarchyMember)orig.clone();
            handoff.setDefaultMemberRecordKey(memberId.intValue());
            handoff.setRevision(handoff.getRevision()+1);
            handoff.setSourceSystemRecordKey(sourceSystemId);
            FACTORY.insert(handoff);
        }
        // Auditing happens only after one of the three writes returns without an exception.
        audit(handoff.toHierarchyDefaultMember(), oldDefaultMemberId);
        // 2 is the change event type
        HierarchyDefaultMemberChangeEvent event = new HierarchyDefaultMemberChangeEvent(2, dimensionId, hierarchyId);
        // The event goes to listeners registered on HierarchyHelper, not to listeners of this
        // helper.
        HierarchyHelper.getInstance().fireChangeEvent(event);
    }

    /**
     * Builds one update record for the hierarchy object class, using the ids resolved in
     * AbstractHelper's static block, with a single DefaultMember entry from the old to the new
     * member id.
     */
    private static void audit(HierarchyDefaultMember hdm, String oldDefaultMemberId) {
        final int transactionId = TransactionId.get();
        final String user = SecurityUtil.getCaller().getUserName();
        final Timestamp now = Now.getTimestamp();
        final AuditDTO operation = new AuditDTO();
        operation.setObjectClassId(hierObjectClassId);
        operation.setSolutionId(odcsSolutionId);
        operation.setActionTypeId(updateActionTypeId);
        operation.setTransactionId(transactionId);
        operation.setUser(user);
        operation.setTimeStamp(now);
        operation.setObjectId(hdm.getObjectId());
        final AuditRecordDTO record = new AuditRecordDTO(operation);
        final String propertyName = "DefaultMember";
        final String newValue = String.valueOf(hdm.getDefaultMemberId());
        record.add(new AuditEntryDTO(propertyName, oldDefaultMemberId, newValue));
        AuditUtil.getInstance().audit(record);
    }

    /**
     * Copies the source hierarchy's default row, as of the given timestamp, onto the target
     * dimension and hierarchy. Unlike set, it fires no change event.
     */
    static void copy(Integer toDimensionRecordKey, Integer toHierarchyRecordKey, Integer fromDimensionRecordKey, Integer fromHierarchyRecordKey, Timestamp toTimestamp) throws SQLException {
        int sourceSystemId = SourceSystemHelper.getDefault();
        Timestamp now = Now.getTimestamp();
        DefaultHierarchyMember from = get(fromDimensionRecordKey, fromHierarchyRecordKey, toTimestamp);
        // A source hierarchy without a default leaves the target unchanged and writes no audit
        // record.
        if (from == null) {
            return;
        }
        DefaultHierarchyMember to = (DefaultHierarchyMember)from.clone();
        to.setDimensionRecordKey(toDimensionRecordKey);
        to.setHierarchyRecordKey(toHierarchyRecordKey);
        to.setSourceSystemRecordKey(sourceSystemId);
        // The target's latest row decides between creating a first row and inserting the next
        // revision.
        DefaultHierarchyMember existing = FACTORY.findLast(toDimensionRecordKey, toHierarchyRecordKey);
        if (existing == null) {
            FACTORY.create(to);
        } else if (existing.getToTimestamp().after(now)) {
            // A live default already on the target is treated as a conflict instead of being
            // overwritten.
            throw new DuplicateException(new StringBuffer().append("weird: ").append(existing).toString());
        } else {
            // The revision follows the target's expired row, not the revision cloned from the
            // source.
            to.setRevision(existing.getRevision()+1);
            FACTORY.insert(to);
        }
        // The old value is recorded as null even when an expired target row existed.
        audit(to.toHierarchyDefaultMember(), null);
    }
} // end of DefaultHierarchyMemberHelper
