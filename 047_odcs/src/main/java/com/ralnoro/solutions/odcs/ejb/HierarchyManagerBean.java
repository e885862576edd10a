/*
 * Spring singleton service that creates, copies, updates and deletes the hierarchies of a
 * dimension, edits their parent-child member structure and default members, and loads them in bulk
 * from ETL records. Most write methods first pass a capability or master check and then a
 * SecurityChecker permission check before touching any factory. Each hierarchy is stored as a
 * Hierarchy row plus a HierarchyNLS row, both built by a HierarchyMill; members and default
 * members go through the shared factory fields. Changes are then announced through the hierarchy,
 * member and default-member event managers. Each public method runs in a transaction that rolls
 * back on any Exception.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.data.transaction.Now;
import com.ralnoro.solutions.odcs.client.CopyOptions;
import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.IdComparator;
import com.ralnoro.solutions.odcs.client.UpdateOptions;
import com.ralnoro.solutions.odcs.client.etl.ETLHierarchy;
import com.ralnoro.solutions.odcs.client.etl.ETLHierarchyDefaultMember;
import com.ralnoro.solutions.odcs.client.etl.ETLHierarchyMember;
import com.ralnoro.solutions.odcs.client.event.HierarchyChangeEvent;
import com.ralnoro.solutions.odcs.client.event.HierarchyDefaultMemberChangeEvent;
import com.ralnoro.solutions.odcs.client.event.HierarchyMemberChangeEvent;
import com.ralnoro.solutions.odcs.client.event.ODCSChangeEvent;
import com.ralnoro.solutions.odcs.client.model.ChildParentDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.HasCodeComparator;
import com.ralnoro.solutions.odcs.client.model.HierarchyDTO;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.Localization;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.data.ChangeManager;
import com.ralnoro.solutions.odcs.data.DefineOptions;
import com.ralnoro.solutions.odcs.data.Dimension;
import com.ralnoro.solutions.odcs.data.DimensionFactory;
import com.ralnoro.solutions.odcs.data.Hierarchy;
import com.ralnoro.solutions.odcs.data.HierarchyDefaultMember;
import com.ralnoro.solutions.odcs.data.HierarchyDefaultMemberFactory;
import com.ralnoro.solutions.odcs.data.HierarchyDefaultMemberMill;
import com.ralnoro.solutions.odcs.data.HierarchyFactory;
import com.ralnoro.solutions.odcs.data.HierarchyMember;
import com.ralnoro.solutions.odcs.data.HierarchyMemberFactory;
import com.ralnoro.solutions.odcs.data.HierarchyMemberMill;
import com.ralnoro.solutions.odcs.data.HierarchyMill;
import com.ralnoro.solutions.odcs.data.HierarchyNLS;
import com.ralnoro.solutions.odcs.data.HierarchyNLSFactory;
import com.ralnoro.solutions.odcs.ejb.interfaces.HierarchyManagerInterface;
import com.ralnoro.solutions.odcs.event.HierarchyDefaultMemberEventManager;
import com.ralnoro.solutions.odcs.event.HierarchyEventManager;
import com.ralnoro.solutions.odcs.event.HierarchyMemberEventManager;
import com.ralnoro.solutions.odcs.util.ObjObjMap;
import com.ralnoro.solutions.odcs.util.SecurityChecker;
import com.ralnoro.solutions.security.client.CapabilityUtil;
import com.ralnoro.solutions.util.ArrayUtil;
import com.ralnoro.solutions.util.ObjectUtil;

import java.sql.Timestamp;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * Service "odcs.hierarchyManagerService" to manage hierarchies.
 */
@Scope(value = "singleton")
@Service("odcs.hierarchyManagerService")
@Transactional(propagation = Propagation.REQUIRED, timeout = 600, rollbackFor = { Exception.class })
public class HierarchyManagerBean extends ODCSBaseBean implements
    HierarchyManagerInterface {
  // Creates the hierarchy row and its localization, then, only when cps is given, its members and
  // its optional default member. The dimension is read at the current time so the DTO carries the
  // dimension's internal id before it becomes an entity. The id read from hier after create keys
  // the NLS row, the members and the default member. dfltMbrId is ignored when cps is null. The
  // result is null only when options exist and turn DTOs off.
  public HierarchyDTO createHierarchy(final DimensionID dimId,
                                      final HierarchyDTO hierarchy,
                                      final ChildParentDTO[] cps,
                                      final MemberID dfltMbrId,
                                      final CreateOptions doptions) {
    authorizedToWrite(CapabilityUtil.FMCapability.DimensionAdmin);

    SecurityChecker.checkDimensionAccessible(dimId,
                                             SecurityChecker.UPDATE_PERMISSION,
                                             null);

    final DimensionFactory df = DimensionFactory.getInstance();
    final Dimension dim = df.get(dimId, Now.getTimestamp());
    hierarchy.setDimInternalId(dim.getIntDimId());

    final HierarchyMill mill = new HierarchyMill();
    final Hierarchy hier = mill.toEntity(hierarchy);
    HierarchyFactory.getInstance().create(hier);

    final HierarchyNLS nls = mill.toNLSEntity(hierarchy, hier);
    HierarchyNLSFactory.getInstance().create(nls);

    if (cps != null) {
      // This goes through the public addMembers, so the master and hierarchy permission checks run
      // again for the new id, and a member create event fires if any members were given.
      addMembers(new HierarchyID(hier.getId()), cps);

      if (dfltMbrId != null) {
        // The default member row joins the dimension's int value with the new hierarchy id and the
        // member id.
        dfltMbrFactory.create(new HierarchyDefaultMember(dimId.intValue(),
                                                         hier.getId(),
                                                         dfltMbrId.intValue()));
      }
    }

    if (doptions != null && doptions.returnDTOs() == false) {
      return null;
    } else {
      return mill.toDTO(hier, nls);
    }
  }

  // Makes a new hierarchy in the source's dimension and copies the source's hierarchy-keyed
  // records, members and default members as they stood at the options' as-of time, or now when
  // none is given. Reading the source needs only read permission, but its dimension must allow
  // update. Unlike createHierarchy, the DTO is returned whatever the options say.
  public HierarchyDTO copyHierarchy(final HierarchyID srcHierId,
                                    final HierarchyDTO newHierInfo,
                                    final CopyOptions options) {
    authorizedToWrite(CapabilityUtil.FMCapability.DimensionAdmin);

    SecurityChecker.checkHierarchyAccessible(srcHierId,
                                             SecurityChecker.READ_PERMISSION,
                                             null);

    final Timestamp now = Now.getTimestamp();

    Timestamp then = null;
    // Example: with null options, or options whose as-of is null, then equals now, so the copy
    // takes the source's current state.
    if (options != null) {
      then = options.getAsOf();
    }
    if (then == null) {
      then = now;
    }

    final HierarchyFactory hf = HierarchyFactory.getInstance();
    final Hierarchy srcHier = hf.get(srcHierId, then);
    final Integer intDimId = new Integer(srcHier.getIntDimId());

    // The internal dimension id goes through Math.abs, so an internal id of -7 and one of 7 are
    // both checked as DimensionID 7.
    SecurityChecker.checkDimensionAccessible(new DimensionID(Math.abs(srcHier.getIntDimId())),
                                             SecurityChecker.UPDATE_PERMISSION,
                                             null);

    // The new code is checked at now rather than at the as-of time, and before anything is
    // created.
    hf.affirmMissing(intDimId, newHierInfo.getCode(), now);

    final HierarchyMill mill = new HierarchyMill();
    newHierInfo.setDimInternalId(srcHier.getIntDimId());
    final Hierarchy hier = mill.toEntity(newHierInfo);
    hf.create(hier);
    final HierarchyID tgtHierId = new HierarchyID(hier.getId());

    final HierarchyNLS nls = mill.toNLSEntity(newHierInfo, hier);
    HierarchyNLSFactory.getInstance().create(nls);

    // All three copies read the source at then; they must follow hf.create because they need
    // tgtHierId.
    hpvFactory.copy(srcHierId, tgtHierId, then);
    hierMbrFactory.copy(srcHierId, tgtHierId, then);
    dfltMbrFactory.copy(srcHierId, tgtHierId, then);

    return mill.toDTO(hier, nls);
  }

  // Converts the DTO to an entity and an NLS entity and updates both. Unlike create, the NLS
  // entity is built from the DTO alone, and the permission check uses the DTO's own id, so the DTO
  // must carry it. The result is null only when options exist and turn DTOs off.
  public HierarchyDTO updateHierarchy(final HierarchyDTO hierarchy,
                                      final UpdateOptions doptions) {
    authorizedToWrite(CapabilityUtil.FMCapability.DimensionAdmin);

    SecurityChecker.checkHierarchyAccessible(hierarchy.getID(),
                                             SecurityChecker.UPDATE_PERMISSION,
                                             null);

    final HierarchyMill mill = new HierarchyMill();
    final Hierarchy hier = mill.toEntity(hierarchy);
    HierarchyFactory.getInstance().update(hier);

    final HierarchyNLS nls = mill.toNLSEntity(hierarchy);
    HierarchyNLSFactory.getInstance().update(nls);

    if (doptions != null && doptions.returnDTOs() == false) {
      return null;
    } else {
      return mill.toDTO(hier, nls);
    }
  }

  // Removes a hierarchy with its dependent records and fires one delete event. The hierarchy needs
  // delete permission. Its dimension is checked for update only when find returns the hierarchy at
  // the current time, so a missing hierarchy skips that check but still runs every delete.
  public void deleteHierarchy(final HierarchyID hierId,
                              final DeleteOptions options) {
    authorizedToWrite(CapabilityUtil.FMCapability.DimensionAdmin);

    SecurityChecker.checkHierarchyAccessible(hierId,
                                             SecurityChecker.DELETE_PERMISSION,
                                             null);

    final Timestamp now = Now.getTimestamp();

    final Hierarchy hier = HierarchyFactory.getInstance().find(hierId, now);
    if (hier != null) {
      SecurityChecker.checkDimensionAccessible(new DimensionID(Math.abs(hier.getIntDimId())),
                                               SecurityChecker.UPDATE_PERMISSION,
                                               null);
    }

    final boolean purge = isPurge(options);

    // Dependent records go first (default members, then hierarchy-keyed records, members and
    // localizations) and the hierarchy row goes last; the same purge flag is passed to each.
    dfltMbrFactory.deleteByHierId(hierId, purge);

    final Collection hierIds = Collections.singleton(hierId);
    hpvFactory.deleteById(hierIds, purge);
    hierMbrFactory.deleteByHierId(hierIds, purge);
    HierarchyNLSFactory.getInstance().deleteById(hierIds, purge);
    HierarchyFactory.getInstance().deleteById(hierIds, purge);

    fireHierarchyChangeEvent(ODCSChangeEvent.TYPE_DELETE, hierIds);
  }

  // Clears the structure but keeps the hierarchy row and its localizations. Default members are
  // deleted before members, and the event is an update naming the hierarchy, not a delete.
  public void removeHierarchyMembers(final HierarchyID hierId,
                                     final DeleteOptions options) {
    authorizedToWrite(CapabilityUtil.FMCapability.DimensionAdmin);

    SecurityChecker.checkHierarchyAccessible(hierId,
                                             SecurityChecker.UPDATE_PERMISSION,
                                             null);

    final boolean purge = isPurge(options);

    dfltMbrFactory.deleteByHierId(hierId, purge);

    final Collection hierIds = Collections.singleton(hierId);
    hierMbrFactory.deleteByHierId(hierIds, purge);

    fireHierarchyChangeEvent(ODCSChangeEvent.TYPE_UPDATE, hierIds);
  }

  // Only the master may change a default member; this method makes no capability check, only the
  // master and hierarchy permission checks.
  public void setDefaultMember(final DimensionID dimId,
                               final HierarchyID hierId,
                               final MemberID mbrId) {
    throwIfNotMaster();

    SecurityChecker.checkHierarchyAccessible(hierId,
                                             SecurityChecker.UPDATE_PERMISSION,
                                             null);

    // The returned member is not used; only the lookup of mbrId within hierId at the current time
    // matters, and it runs before the default is set.
    hierMbrFactory.get(hierId, mbrId, Now.getTimestamp());
    // The event fires only when set returns true; a false result fires nothing.
    if (dfltMbrFactory.set(dimId, hierId, mbrId) == true) {
      fireDefaultMemberChangeEvent(ODCSChangeEvent.TYPE_UPDATE, dimId, hierId);
    }
  }

  // Turns child-parent pairs into member entities for this hierarchy and hands them to the entity
  // overload, which stores them and fires the event.
  public void addMembers(final HierarchyID hierId,
                         final ChildParentDTO[] cps) {
    throwIfNotMaster();

    SecurityChecker.checkHierarchyAccessible(hierId,
                                             SecurityChecker.UPDATE_PERMISSION,
                                             null);

    final HierarchyMember[] hms = new HierarchyMemberMill().toEntities(hierId.intValue(),
                                                                       cps);
    addMembers(hierId, hms);
  }

  // Stores the members and fires one create event listing each child id, taken from the entities
  // in array order. This overload makes only the master check, with no hierarchy permission check,
  // so the DTO overload does that check first. An empty array fires nothing because
  // fireMemberChangeEvent skips empty collections.
  @Override
  public void addMembers(final HierarchyID hierId,
                         final HierarchyMember[] hms) {
    throwIfNotMaster();

    hierMbrFactory.addMembers(hierId, hms);

    final MemberID[] mbrIds = new MemberID[hms.length];
    ArrayUtil.transform(hms,
                        HierarchyMember.childIdTransform,
                        mbrIds);
    fireMemberChangeEvent(ODCSChangeEvent.TYPE_CREATE, hierId, Arrays.asList(mbrIds));
  }

  // Converts the pairs as addMembers does, but the event lists the ids that the factory returns as
  // moved, not the input; an empty result fires no event.
  public void moveMembers(final HierarchyID hierId,
                          final ChildParentDTO[] cps) {
    throwIfNotMaster();

    SecurityChecker.checkHierarchyAccessible(hierId,
                                             SecurityChecker.UPDATE_PERMISSION,
                                             null);

    final HierarchyMember[] hms = new HierarchyMemberMill().toEntities(hierId.intValue(),
                                                                       cps);

    final Collection movedMbrIds = hierMbrFactory.moveMembers(hierId, hms);

    fireMemberChangeEvent(ODCSChangeEvent.TYPE_UPDATE, hierId, movedMbrIds);
  }

  // The event lists the ids that the factory returns as deleted, which can include descendants,
  // rather than the mbrIds passed in.
  @Override
  public void removeMembersAndDescendants(final HierarchyID hierId,
                                          final MemberID[] mbrIds) {
    throwIfNotMaster();

    SecurityChecker.checkHierarchyAccessible(hierId,
                                             SecurityChecker.UPDATE_PERMISSION,
                                             null);

    final Collection deletedMbrIds = hierMbrFactory.removeMembersAndDescendants(hierId,
                                                                                mbrIds,
                                                                                false);

    fireMemberChangeEvent(ODCSChangeEvent.TYPE_DELETE, hierId, deletedMbrIds);
  }

  // Fires every time, even for an empty collection, unlike the member variant.
  private void fireHierarchyChangeEvent(final int type,
                                        final Collection hierIds) {
    HierarchyEventManager.getInstance()
                         .fireChangeEvent(new HierarchyChangeEvent(type,
                                                                   hierIds));
  }

  // Empty collections are skipped, so callers may pass whatever a factory returned; a null
  // collection throws NullPointerException at size().
  private void fireMemberChangeEvent(final int type,
                                     final HierarchyID hierId,
                                     final Collection mbrIds) {
    if (mbrIds.size() > 0) {
      HierarchyMemberEventManager.getInstance()
                                 .fireChangeEvent(new HierarchyMemberChangeEvent(type,
                                                                                 hierId,
                                                                                 mbrIds));
    }
  }

  private void fireDefaultMemberChangeEvent(final int type,
                                            final DimensionID dimId,
                                            final HierarchyID hierId) {
    HierarchyDefaultMemberEventManager.getInstance()
                                      .fireChangeEvent(new HierarchyDefaultMemberChangeEvent(type,
                                                                                             dimId,
                                                                                             hierId));
  }

  // Defines one hierarchy of intDimId and its localization, then, when hms is given, its member
  // set. The hierarchy's ChangeManager uses HasCodeComparator and the members' ChangeManager uses
  // IdComparator, each one new. opts is only touched, never read.
  @Override
  public void defineHierarchy(final Integer intDimId,
                              final HierarchyDTO hierDTO,
                              final HierarchyMember[] hms,
                              final CreateOptions opts) {
    throwIfNotMaster();
    ObjectUtil.touch(opts);

    ChangeManager cm;
    final HierarchyMill mill = new HierarchyMill();

    final Hierarchy hier = mill.toEntity(hierDTO);
    cm = new ChangeManager(new HasCodeComparator());
    HierarchyFactory.getInstance().define(intDimId, hier, false, cm);

    // The id that define left on the entity is copied back into the DTO, so the NLS entity and the
    // member define below both use it.
    hierDTO.setID(new HierarchyID(hier.getId()));
    if (hierDTO.getID() != null) {
      SecurityChecker.checkHierarchyAccessible(hierDTO.getID(),
                                               SecurityChecker.UPDATE_PERMISSION,
                                               null);
    }

    final HierarchyNLS nls = mill.toNLSEntity(hierDTO);
    HierarchyNLSFactory.getInstance().define(nls);

    if (hms != null) {
      cm = new ChangeManager(IdComparator.getInstance());
      hierMbrFactory.defineHierarchy(intDimId, hierDTO.getID(), hms, cm);
    }
  }

  // Bulk-loads the hierarchies of one dimension from ETL records and writes a status back onto
  // each record, each member and each default member. All hierarchies are permission-checked
  // together, defined in one call, and their localizations in a second one. Then each record's
  // members and default members are defined one hierarchy at a time.
  @Override
  public void etl(final Integer intDimId,
                  final ETLHierarchy[] etls,
                  final ObjObjMap dimsByCode,
                  final ObjObjMap mbrsByCode) {
    throwIfNotMaster();

    List nlss;
    ChangeManager cm;
    final HierarchyMill mill = new HierarchyMill();

    // hiers is kept in step with etls by index; the loop below pairs etls[i] with hiers[i].
    final Hierarchy[] hiers = mill.toHierarchies(intDimId, etls);

    final HierarchyID[] hierIds = new HierarchyID[hiers.length];
    int k = 0;
    for (final Hierarchy hier : hiers) {
      hierIds[k++] = new HierarchyID(hier.getId());
    }
    SecurityChecker.getAccessibleHierarchies(hierIds,
                                             SecurityChecker.UPDATE_PERMISSION,
                                             true,
                                             null);

    final ChangeManager hierCM = new ChangeManager(new HasCodeComparator());
    HierarchyFactory.getInstance().define(intDimId, hiers, true, hierCM);

    nlss = mill.toHierarchyNLSs(hiers, etls);
    final ChangeManager nlsCM = new ChangeManager(IdComparator.getInstance());
    HierarchyNLSFactory.getInstance().define(nlss, nlsCM, new DefineOptions(false, true, true));

    final HierarchyMemberMill hmMill = new HierarchyMemberMill();
    final HierarchyMemberFactory hmf = HierarchyMemberFactory.getInstance();

    final HierarchyDefaultMemberMill dmMill = new HierarchyDefaultMemberMill();
    final HierarchyDefaultMemberFactory df = HierarchyDefaultMemberFactory.getInstance();

    for (int i = 0; i < etls.length; i++) {
      final ETLHierarchy etl = etls[i];
      final Hierarchy hier = hiers[i];

      // The statuses come from the ChangeManagers filled by the define calls above, so this loop
      // must run after them.
      int status = hierCM.getStatus(etl);
      // an unchanged hierarchy takes the status of its localizations
      if (status == 4) {
        status = nlsCM.getStatus(hier);
      }
      etl.setStatus(status);

      // Localizations are dropped from the record only after their status has been folded into the
      // hierarchy's status.
      etl.setLocalizations(null);

      final ETLHierarchyMember[] ehms = etl.getHierarchyMembers();
      // A hierarchy with no members also skips its default members, because continue leaves the
      // whole iteration.
      if (ehms == null || ehms.length == 0) {
        continue;
      }

      final HierarchyID hierId = new HierarchyID(hier.getId());
      final HierarchyMember[] hms = hmMill.toHierarchyMembers(hier.getId(),
                                                              ehms,
                                                              mbrsByCode);
      cm = new ChangeManager(IdComparator.getInstance());
      hmf.defineHierarchy(intDimId, hierId, hms, cm);
      // Statuses are copied back by position, so hms[j] must stem from ehms[j]. A new
      // ChangeManager for each hierarchy keeps statuses from different hierarchies apart.
      for (int j = 0; j < hms.length; j++) {
        status = cm.getStatus(hms[j]);
        ehms[j].setStatus(status);
      }

      final ETLHierarchyDefaultMember[] dflts = etl.getDefaultMembers();
      if (dflts == null || dflts.length == 0) {
        continue;
      }

      final HierarchyDefaultMember[] hdms = dmMill.toEntities(hier.getId(),
                                                              dflts,
                                                              dimsByCode,
                                                              mbrsByCode);
      // Default members use DIM_COMPARATOR, and their statuses go back to dflts by the same index.
      cm = new ChangeManager(HierarchyDefaultMember.DIM_COMPARATOR);
      df.define(hierId, hdms, cm);
      for (int j = 0; j < hdms.length; j++) {
        status = cm.getStatus(hdms[j]);
        dflts[j].setStatus(status);
      }
    }
  }

  // Replaces a hierarchy's localizations from a Localization array and leaves the hierarchy row
  // alone. It checks write capability and update permission, requires the hierarchy to exist now,
  // then defines the NLS list with other DefineOptions flags than etl uses.
  public void updateHierarchy(final HierarchyID hierId,
                              final Localization[] l10ns,
                              final UpdateOptions opts) {
    authorizedToWrite(CapabilityUtil.FMCapability.DimensionAdmin);

    SecurityChecker.checkHierarchyAccessible(hierId,
                                             SecurityChecker.UPDATE_PERMISSION,
                                             null);
    ObjectUtil.touch(opts);

    // fails if the hierarchy does not exist
    HierarchyFactory.getInstance().get(hierId, Now.getTimestamp());

    final HierarchyMill mill = new HierarchyMill();
    final List nlss = mill.toNLSEntities(hierId.intValue(), l10ns);
    final ChangeManager cm = new ChangeManager(IdComparator.getInstance());
    HierarchyNLSFactory.getInstance().define(nlss, cm, new DefineOptions(true, true, false));
  }

  private static final long serialVersionUID = 1L;
}
