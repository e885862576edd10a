package com.ralnoro.solutions.odcs.metadata;

import EDU.oswego.cs.dl.util.concurrent.ConcurrentReaderHashMap;

import com.ralnoro.solutions.audit.AuditException;
import com.ralnoro.solutions.audit.client.AuditDelegate;
import com.ralnoro.solutions.audit.dto.AuditDTO;
import com.ralnoro.solutions.cdc.DataCacheListener;
import com.ralnoro.solutions.cdc.DataCacheModificationEvent;
import com.ralnoro.solutions.collections.FastRelationshipTree;
import com.ralnoro.solutions.data.transaction.Now;
import com.ralnoro.solutions.data.transaction.TransactionId;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.DuplicateException;
import com.ralnoro.solutions.odcs.client.NotFoundException;
import com.ralnoro.solutions.odcs.client.ODCSEJBException;
import com.ralnoro.solutions.odcs.client.ReferentialConstraintException;
import com.ralnoro.solutions.odcs.client.model.ChildParentDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.data.beans.ChildParent;
import com.ralnoro.solutions.odcs.data.beans.Hierarchy;
import com.ralnoro.solutions.odcs.data.beans.Member;
import com.ralnoro.solutions.odcs.data.factories.ChildParentFactory;
import com.ralnoro.solutions.odcs.data.factories.DataAccessStats;
import com.ralnoro.solutions.odcs.data.factories.FactoryHolder;
import com.ralnoro.solutions.odcs.metadata.event.HierarchyChangeEvent;
import com.ralnoro.solutions.odcs.metadata.event.HierarchyMemberRemoveEvent;
import com.ralnoro.solutions.odcs.metadata.event.MemberChangeEvent;
import com.ralnoro.solutions.odcs.metadata.event.ODCSChangeEvent;
import com.ralnoro.solutions.odcs.metadata.event.VetoableODCSChangeListener;
import com.ralnoro.solutions.odcs.util.SecurityUtil;
import com.ralnoro.solutions.security.dto.SecurityDTO;
import com.ralnoro.solutions.util.CollectionUtil;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class ChildParentHelper extends AbstractHelper {

  private final static ChildParentFactory FACTORY = FactoryHolder.getFactoryHolder().getChildParentFactory();

  private final static Cache CACHE = new Cache(FACTORY);

  private final static ChildParentHelper SINGLETON = new ChildParentHelper();  

  /**
   * Class.forName("com.ralnoro.solutions.odcs.client.model.ChildParentDTO")
   */
  static Class childParentDtoClass;

  private ChildParentHelper() {
  	MemberHelper.getInstance().addListener(
  			new VetoableODCSChangeListener() {
  						public void vetoableODCSChange(ODCSChangeEvent evt, Collection vetoingIds)
  						{
  							ChildParentHelper.this.vetoableODCSChange((MemberChangeEvent)evt, vetoingIds);
  						}
    		});
  }
  
  /**
   * Vetoes a member change when the member is a child in any hierarchy of its dimension, adding
   * that hierarchy's ID once for each matching row.
   */
  void vetoableODCSChange(MemberChangeEvent evt, Collection vetoingIds)
  {
		try {
			Collection hierarchies = HierarchyHelper.getHierarchies(
					evt.getDimensionInternalId().intValue(), null);
			if (hierarchies.size() == 0)
			{
				return;
			}
			int memberId = evt.getMemberId().intValue();
			for (Iterator iter = hierarchies.iterator(); iter.hasNext(); )
			{
				Hierarchy hierarchy = (Hierarchy)iter.next();
				for (Iterator iter2 = getRelationships(hierarchy.getRecordKey(), null).iterator(); iter2.hasNext(); )			
				{
					ChildParent cp = (ChildParent)iter2.next();
					if (cp.getChildMemberRecordKey() == memberId)
					{
						vetoingIds.add(new HierarchyID(hierarchy.getRecordKey()));
					}
				}
			}	
		} catch (SQLException e) {
			throw new RuntimeException(e);
		}
  }

  public static ChildParentHelper getInstance() {
    return SINGLETON;
  }

  /**
   * Builds the in-memory tree from the cached rows. Roots are placed first with -1 as their parent
   * marker, and other rows are hung under their parent's key.
   */
  private static FastRelationshipTree createFRT(HierarchyID hierarchyId) throws SQLException {
    List children = getRelationships(hierarchyId.intValue(), null);

    FastRelationshipTree frt = new FastRelationshipTree();
    for (int i = 0; i < children.size(); ++i) {
      ChildParent aChildParent = (ChildParent)children.get(i);

      int childMemberRecordKey = aChildParent.getChildMemberRecordKey();
      if (aChildParent.isRoot()) {
        frt.addChildAt(childMemberRecordKey, -1, aChildParent);
      } else {
        int parentMemberRecordKey = aChildParent.getParentMemberRecordKey();
        frt.addChildAt(childMemberRecordKey, parentMemberRecordKey, -1, aChildParent);
      }
    }

    return frt;
  }
  
  /**
   * Add members to a hierarchy.  You can insert a list of the children of a single parent. A child's
   * position in a parent's list of children is its ordinal.  If a ChildParentDTO has an ordinal that
   * is greater than the number of children that they (the parent) currently have, then the ChildParentDTO
   * is inserted as the last child of that parent.
   */
  public static void addMembers(
      HierarchyID hierarchyId,
      Collection dtos
    ) throws NotFoundException, SQLException {
    Hierarchy aHierarchy = HierarchyHelper.getHierarchyOrThrowNFE(hierarchyId.intValue(), null);

    // construct the Fast RelationshipTree impl from the database returns
    FastRelationshipTree frt = createFRT(hierarchyId);

    Integer dimensionId = new Integer(aHierarchy.getDimensionInternalRecordKey());
    int defaultSsId = SourceSystemHelper.getDefault();

    // get the member and validate that they both exist in our node tree
    Map memberMap = MemberHelper.getMemberMap(dimensionId, null);

    // check for the child parent relation's existence in the FRT
    // note that there should also be a method in the FRT to report on children
    for (Iterator dtosIter = dtos.iterator(); dtosIter.hasNext(); ) {
      ChildParentDTO aChildParent = (ChildParentDTO)dtosIter.next();

      boolean currentIsRoot = aChildParent.isRoot();

      MemberID parentMemberId = aChildParent.getParentMemberID();
      MemberID childMemberId = aChildParent.getChildMemberID();

      // Phase 1 checks and stages every DTO in the in-memory tree before anything is written, so a
      // bad DTO aborts the batch with no DB change.
      if (! memberMap.containsKey(childMemberId.toInteger())) {
        throw new IllegalArgumentException(
            "child memberId=" +childMemberId
            + " is not a member of dimAliasId=" + aHierarchy.getDimensionInternalRecordKey()
            );
      }

      // A root is stored with itself as parent. The DTO is changed in place, and phase 2 reads the
      // parent back from it.
      if (currentIsRoot) { // make the parent the member
        parentMemberId = childMemberId;
        aChildParent.setParentMemberID(parentMemberId);
      } else if (! memberMap.containsKey(new Integer(parentMemberId.intValue()))) {
        throw new IllegalArgumentException(
            "parent memberId=" + parentMemberId
            + " is not a member of dimAliasId=" + aHierarchy.getDimensionInternalRecordKey()
            );
      }

      // check for uniqueness of the MID in the tree
      // This loop may prevent batch insertion of leaves of a sub-tree.
      if (frt.getData(childMemberId.intValue()) != null) {
        Member aMember = (Member)memberMap.get(childMemberId.toInteger());

        throw new IllegalArgumentException(
            "the member \""  + aMember.getCode() + "\" (" + childMemberId
              + ") is already a member of the hierarchy"
            );
      }

      // add a new leaf into data model. The data model reject loops in the hierarchy
      frt.addChildAt(childMemberId.intValue(), parentMemberId.intValue(), aChildParent.getChildNumber(), aChildParent);
    }

    // phase 2: DB updates, audits, and events

    Collection insertChildParents = new ArrayList(dtos.size());
    Collection updateChildParents = new HashSet();
    Map last = CollectionUtil.toMap(FACTORY.findLasts(hierarchyId));
    Timestamp now = Now.getTimestamp();

    Set handledParents = new HashSet(dtos.size());
    Collection audits = new ArrayList(frt.size());
    SecurityDTO secDTO = SecurityUtil.getCaller();
    String user = secDTO.getUserName();
    int tid = TransactionId.get();
      // get the transaction IDs

    // process the data model rather than the list of DTOs as we need to
    // do some validations.
    for (Iterator dtosIter = dtos.iterator(); dtosIter.hasNext(); ) {
      ChildParentDTO aChildParent = (ChildParentDTO)dtosIter.next();

      MemberID parentMemberId = aChildParent.getParentMemberID();
      MemberID childMemberId = aChildParent.getChildMemberID();

      List children;
      if (aChildParent.isRoot()) {
        // Each parent's child list is renumbered only once per batch, however many DTOs name it.
        // Roots share the marker 0.
        if (handledParents.add(new Integer(0)) == false) continue;
        children = frt.getRootData();
      } else if (frt.getData(parentMemberId.intValue()) == null) {
        Member parentMember = (Member)memberMap.get(parentMemberId.toInteger());
        Member childMember = (Member)memberMap.get(childMemberId.toInteger());

        throw new IllegalArgumentException(
            "the parent, \""  + parentMember.getCode() + "\" (" + parentMemberId
              + "), of member \"" + childMember.getCode() + "\" (" + childMemberId
              + ") isn't in the hierarchy"
            );
      } else {
        if (handledParents.add(parentMemberId) == false) continue;
        children = frt.getChildrenData(parentMemberId.intValue());
      }

      // Now compare the ChildParent that we are inserting with the current
      // ordering of leaves. If the new leaf's ordinal is out of the bounds
      // of the current leaf set, then recalc the ordering.
      // If we had an object implementation of the design doc we would do:
      // 1) set the data records' transaction details to "now"
      // 2) insert records for the new ChildParent and for any other data records with ordinals
      //    changed in this recalc

      int currentBookPos = 0;
      int lastOrdinalUsed = -1;
      // Walks the parent's children in tree order; currentBookPos is the slot, lastOrdinalUsed the
      // highest ordinal handed out so far. Ordinals only grow along the list, e.g. existing 0,1,2
      // with a new child placed in slot 1 gives new=1, then the old 1 becomes 2 and the old 2
      // becomes 3.
      for (Iterator leafsIter = children.iterator(); leafsIter.hasNext(); ++currentBookPos) {
        Object obj = leafsIter.next();
        if (obj instanceof ChildParentDTO) {
          ChildParentDTO currentChildParent = (ChildParentDTO)obj;
          MemberID addingParentMemberId = currentChildParent.getParentMemberID();
          MemberID addingChildMemberId = currentChildParent.getChildMemberID();
  
          int childNumber = currentChildParent.getChildNumber();
          int ordinal;
  
          // I place the "trapdoor" at the latest ordinal to let the end users know when
          // they possibly are making a mistake
          // but if they don't specify a position, then I place them in the inserted slot
          if (childNumber < 0) {
            ordinal = lastOrdinalUsed + 1;
          } else if (childNumber >= currentBookPos) {
            ordinal = lastOrdinalUsed + 1;
          } else {
            Member aMember = (Member)memberMap.get(addingChildMemberId.toInteger());
  
            throw new IllegalArgumentException("member \""  + aMember.getCode() + "\" ("
                + addingChildMemberId + ") wants a child ordinal of "
                + currentChildParent.getChildNumber() + " but was found in slot "
                + currentBookPos
                );
          }

          ChildParent toInsert =
              new ChildParent(addingChildMemberId.intValue(), addingParentMemberId.intValue(),
                  hierarchyId.intValue(), null);
          toInsert.setRevision(1);
          toInsert.setSourceSystemRecordKey(currentChildParent.getSourceSystemID() != null
                ? currentChildParent.getSourceSystemID().intValue() : defaultSsId);
          toInsert.setChildOrder(ordinal);

          // last holds the latest revision for each relationship key. A revision still open after
          // now is a live duplicate; a closed one only raises the revision of the new row.
          ChildParent oldChildParent = (ChildParent)last.get(toInsert);
          if (oldChildParent != null) {
            if (oldChildParent.getToTimestamp().after(now)) {
              throw new DuplicateException("ChildParent record already exists: " + oldChildParent);
            }
            toInsert.setRevision(oldChildParent.getRevision() + 1);
          }

          insertChildParents.add(toInsert);

          lastOrdinalUsed = ordinal;

          String childCode = getCode(memberMap, toInsert.getChildMemberRecordKey());
          String parentCode = "";
          if (! toInsert.isRoot()) parentCode = getCode(memberMap, toInsert.getParentMemberRecordKey());
          AuditDTO audit = newHistoryDTO(hierarchyId, now, tid, user, "A\t" + childCode + "\t" + parentCode + "\t" + toInsert.getChildOrder() );
          audits.add(audit);

        } else {
          ChildParent currentChildParent = (ChildParent)obj;
          // An existing sibling whose ordinal is not above the last one used has been pushed along
          // by an insert before it. A clone is updated so the cached row stays unchanged.
          if (currentChildParent.getChildOrder() <= lastOrdinalUsed) {
            // recalculate ordinal, the new ChildParent has previous allocated ordinal
            int prevOrdinal = currentChildParent.getChildOrder();
            currentChildParent = (ChildParent)currentChildParent.clone();
            currentChildParent.setChildOrder(lastOrdinalUsed + 1);
            updateChildParents.add(currentChildParent);

            String childCode = getCode(memberMap, currentChildParent.getChildMemberRecordKey());
            String parentCode = "";
            if (! currentChildParent.isRoot()) parentCode = getCode(memberMap, currentChildParent.getParentMemberRecordKey());
            AuditDTO audit = newHistoryDTO(hierarchyId, now, tid, user,
                    "IM\t" + childCode + "\t" + parentCode + "\t"
                        + currentChildParent.getChildOrder() + '\t' + parentCode + '\t' + prevOrdinal);
            audits.add(audit);
          }

          // Siblings that already sit above lastOrdinalUsed keep their ordinal, which leaves gaps
          // in place. Later comparisons go against that ordinal.
          lastOrdinalUsed = currentChildParent.getChildOrder();
        }
      } // for each leaf
    } // for each to-be-inserted ChildParent

    // Writes come after all validation, then the audit, then the change event. An exception in
    // phase 2 throws before any insert or update is made.
    FACTORY.insert(insertChildParents);
    FACTORY.update(updateChildParents);

    createHistory(audits, secDTO);

    HierarchyChangeEvent chgEvt = new HierarchyChangeEvent(2, hierarchyId);
    HierarchyHelper.getInstance().fireChangeEvent(chgEvt);
  }
  
  
  private static void createHistory(Collection audits, SecurityDTO secDTO) {
    try {
      AuditDelegate auditDelegate = new AuditDelegate();
      auditDelegate.createAudit(audits, (SecurityDTO)secDTO);
    } catch ( AuditException ae ) {
      throw new ODCSEJBException(ae);
    }
  }
  
  private static String getCode(Map memberCache, int memberRecordKey) {
    Integer key =  new Integer(memberRecordKey);
    Member m = (Member)memberCache.get(key);
    return m.getCode();
  }

  private static AuditDTO newHistoryDTO(HierarchyID aHID, Date now, int tid, String user, String comment) {
    AuditDTO dto = new AuditDTO();
    dto.setSolutionId(odcsSolutionId);
    dto.setActionTypeId(updateActionTypeId);
    dto.setObjectClassId(AbstractHelper.hierObjectClassId);
    dto.setTimeStamp(now);
    dto.setTransactionId(tid);
    dto.setUser(user);
    dto.setObjectId(aHID.toString());
    dto.setComment(comment);

    return dto;
  }

  /** Add many children to the hierarchy.
   */
  public static void addChildren(HierarchyID hierarchyId, ChildParentDTO[] childParents)
      throws NotFoundException, SQLException
    {
      Collection c = Arrays.asList(childParents);
      addMembers(hierarchyId, c);
    }

  /** Add one child to the hierarchy.
   */
  public static void addChild(HierarchyID hierarchyId, ChildParentDTO childParent)
      throws NotFoundException, SQLException
    {
      Collection dtos = new ArrayList(1);
      dtos.add(childParent);
      addMembers(hierarchyId, dtos);
    }
  
  /** Update the parent->child mapping of an existing hierarchy
   */
  public static void moveMembers(
      HierarchyID hierarchyId,
      Collection dtos
  ) throws SQLException, NotFoundException {
    Hierarchy aHierarchy = HierarchyHelper.getHierarchyOrThrowNFE(hierarchyId.intValue(), null);

    // construct the Fast RelationshipTree impl from the database returns
    FastRelationshipTree frt = createFRT(hierarchyId);

    Integer dimensionId = new Integer(aHierarchy.getDimensionInternalRecordKey());
    int defaultSsId = SourceSystemHelper.getDefault();

    // get the member and validate that they both exist in our node tree
    Map memberMap = MemberHelper.getMemberMap(dimensionId, null);

    // check for the child parent relation's existence in the FRT
    // note that there should also be a method in the FRT to report on children
    for (Iterator dtosIter = dtos.iterator(); dtosIter.hasNext(); ) {
      ChildParentDTO aChildParent = (ChildParentDTO)dtosIter.next();

      MemberID childMemberId = aChildParent.getChildMemberID();
      MemberID parentMemberId = aChildParent.getParentMemberID();

      // A null parent is treated as a root move, with the child standing as its own parent.
      if (parentMemberId == null) {
        parentMemberId = childMemberId;
        aChildParent.setParentMemberID(parentMemberId);
      }

      ChildParent oldMember = (ChildParent)frt.getData(childMemberId.intValue());
      if (oldMember == null) {
        Member aMember = (Member)memberMap.get(childMemberId.toInteger());

        throw new IllegalArgumentException(
                "the member \""  + aMember.getCode() + "\" (" + childMemberId
                  + ") isn't an existing member of the hierarchy"
                );
      }

      // We have to support the move of the member which has the parent being unknown
      if (oldMember.getParentMemberRecordKey() != parentMemberId.intValue()
          && ! aChildParent.isRoot()
          && memberMap.get(parentMemberId.toInteger()) == null) {
        throw new IllegalArgumentException(
            "parent memberId=" +parentMemberId
            + " is not a member of dimAliasId=" + aHierarchy.getDimensionInternalRecordKey()
            );
      }

      // add a new leaf into data model. The data model reject loops in the hierarchy
      frt.addChildAt(childMemberId.intValue(), parentMemberId.intValue(), aChildParent.getChildNumber(),
          new MoveRef(aChildParent, oldMember));
    }

    // phase 2: update DB and/or audit

    int stepCount = frt.size();

    List deleteChildParents = new ArrayList(stepCount);
    List insertChildParents = new ArrayList(stepCount);
    Set updateChildParents = new HashSet(stepCount);
    List audits = new ArrayList(stepCount);
    SecurityDTO secDTO = SecurityUtil.getCaller();
    String user = secDTO.getUserName();
    int tid = TransactionId.get();
    Map last = CollectionUtil.toMap(FACTORY.findLasts(hierarchyId));
    Timestamp now = Now.getTimestamp();

    // process the data model rather than the list of DTOs as we need to
    // do some validations.
    Set handledParents = new HashSet();

    for (Iterator dtosIter = dtos.iterator(); dtosIter.hasNext(); ) {
      ChildParentDTO aChildParent = (ChildParentDTO)dtosIter.next();

      MemberID parentMemberId = aChildParent.getParentMemberID();
      MemberID childMemberId = aChildParent.getChildMemberID();

      List children;
      if (aChildParent.isRoot()) {
        if (handledParents.add(new Integer(0)) == false) continue;
        children = frt.getRootData();
      } else if (frt.getData(parentMemberId.intValue()) == null) {
        Member parentMember = (Member)memberMap.get(parentMemberId.toInteger());
        Member childMember = (Member)memberMap.get(childMemberId.toInteger());

        throw new IllegalArgumentException(
            "the parent, \""  + parentMember.getCode() + "\" (" + parentMemberId
              + "), of member \"" + childMember.getCode() + "\" (" + childMemberId
              + ") isn't in the hierarchy"
            );
      } else {
        if (handledParents.add(parentMemberId) == false) continue;
        children = frt.getChildrenData(parentMemberId.intValue());
      }

      // Now compare the ChildParent that we are inserting with the current
      // ordering of leaves. If the new leaf's ordinal is out of the bounds
      // of the current leaf set, then recalc the ordering.
      // If we had an object implementation of the design doc we would do:
      // 1) set the data records' transaction details to "now"
      // 2) update any other data records with ordinals changed in this recalc

      int currentBookPos = 0;
      int lastOrdinalUsed = -1;
      for (Iterator iter2 = children.iterator(); iter2.hasNext(); ++currentBookPos) {
        Object obj = iter2.next();
        ChildParent currentChildParent;

        if (obj instanceof MoveRef) {
          MoveRef tmp = (MoveRef)obj;
          currentChildParent = tmp.cp;
          ChildParentDTO tmpCPDTO = tmp.dto;

          MemberID addingChildMemberId = tmpCPDTO.getChildMemberID();

          int childNumber = tmpCPDTO.getChildNumber();
          int ordinal;

          // I place the "trapdoor" at the latest ordinal to let the end users know when
          // they possibly are making a mistake
          // but if they don't specify a position, then I place them in the inserted slot
          if (childNumber < 0) {
            ordinal = lastOrdinalUsed + 1;
          } else if (childNumber >= currentBookPos) {
            ordinal = lastOrdinalUsed + 1;
          } else {
            Member aMember = (Member)memberMap.get(addingChildMemberId.toInteger());

            throw new IllegalArgumentException("member \""  + aMember.getCode() + "\" ("
                + addingChildMemberId + ") wants a child ordinal of "
                + tmpCPDTO.getChildNumber() + " but was found in slot "
                + currentBookPos
                );
          }

          // A change of canonical parent can't be an update: the old row is deleted and a new one
          // inserted with a fresh or bumped revision.
          if (currentChildParent.getCanonicalParent() != tmpCPDTO.getCanonicalParent()) {
            deleteChildParents.add(currentChildParent);

            ChildParent delChild = currentChildParent;
            if (tmpCPDTO.isRoot()) {
              currentChildParent = new ChildParent(
                  addingChildMemberId.intValue(), addingChildMemberId.intValue(), hierarchyId.intValue(), null);
            } else {
              currentChildParent = new ChildParent(
                  addingChildMemberId.intValue(), parentMemberId.intValue(), hierarchyId.intValue(), null);
            }
            currentChildParent.setRevision(1);
            currentChildParent.setChildOrder(ordinal);
            currentChildParent.setSourceSystemRecordKey(tmpCPDTO.getSourceSystemID() != null
                  ? tmpCPDTO.getSourceSystemID().intValue()
                  : defaultSsId);

            ChildParent oldChildParent = (ChildParent)last.get(currentChildParent);
            if (oldChildParent != null) {
              if (oldChildParent.getToTimestamp().after(now)) {
                throw new DuplicateException("ChildParent record already exists: " + oldChildParent);
              }
              currentChildParent.setRevision(oldChildParent.getRevision() + 1);
            }

            insertChildParents.add(currentChildParent);

            String childCode = getCode(memberMap, currentChildParent.getChildMemberRecordKey());
            String parentCode = "";
            if (! currentChildParent.isRoot()) parentCode = getCode(memberMap, currentChildParent.getParentMemberRecordKey());
            String oldParent = "";
            if (! delChild.isRoot()) oldParent = getCode(memberMap, delChild.getParentMemberRecordKey());
            AuditDTO audit = newHistoryDTO(hierarchyId, now, tid, user,
                "EM\t" + childCode + "\t" + parentCode + "\t"
                + currentChildParent.getChildOrder() + '\t' + oldParent + '\t'
                + delChild.getChildOrder());
            audits.add(audit);
          } else if (ordinal != currentChildParent.getChildOrder()) {
            int prevOrdinal = currentChildParent.getChildOrder();
            currentChildParent = (ChildParent)currentChildParent.clone();
            currentChildParent.setChildOrder(ordinal);

            // handle both the old and new orders
            updateChildParents.add(currentChildParent);

            String childCode = getCode(memberMap, currentChildParent.getChildMemberRecordKey());
            String parentCode = "";
            if (! currentChildParent.isRoot()) parentCode = getCode(memberMap, currentChildParent.getParentMemberRecordKey());
            AuditDTO audit = newHistoryDTO(hierarchyId, now, tid, user,
                    "EM\t" + childCode + "\t" + parentCode + "\t"
                        + currentChildParent.getChildOrder() + '\t' + parentCode + '\t' + prevOrdinal);
            audits.add(audit);
          }

          lastOrdinalUsed = ordinal;
        } else {
          // The list position and the iterator element are the same entry here.
          currentChildParent = (ChildParent)children.get(currentBookPos);
          if (currentChildParent.getChildOrder() <= lastOrdinalUsed) {
            // recalculate ordinal, the new ChildParent has previous allocated ordinal
            int prevOrdinal = currentChildParent.getChildOrder();
            currentChildParent = (ChildParent)currentChildParent.clone();
            currentChildParent.setChildOrder(lastOrdinalUsed + 1);
            updateChildParents.add(currentChildParent);

            String childCode = getCode(memberMap, currentChildParent.getChildMemberRecordKey());
            String parentCode = "";
            if (! currentChildParent.isRoot()) parentCode = getCode(memberMap, currentChildParent.getParentMemberRecordKey());
            AuditDTO audit = newHistoryDTO(hierarchyId, now, tid, user,
                    "IM\t" + childCode + "\t" + parentCode + "\t"
                        + currentChildParent.getChildOrder() + '\t' + parentCode + '\t' + prevOrdinal);
            audits.add(audit);
          }

          lastOrdinalUsed = currentChildParent.getChildOrder();
        }
      } // for each leaf
    } // for each to-be-updated ChildParent

    // Deletes run before inserts, so a re-parented row's old version is closed before the new one
    // is added.
    FACTORY.delete(deleteChildParents, false);
    FACTORY.insert(insertChildParents);
    FACTORY.update(updateChildParents);

    createHistory(audits, secDTO);

    HierarchyChangeEvent chgEvt = new HierarchyChangeEvent(2, hierarchyId);
    HierarchyHelper.getInstance().fireChangeEvent(chgEvt);
  }

  /** Move a child, possibly to a new parent.
   */
 public static void moveChild(
      ChildParentDTO aChildParent,
      HierarchyID hierarchyId,
      MemberID newParentMemberId,
      int newChildNumber
    ) throws NotFoundException, SQLException {
    // The caller's DTO is changed in place before it is passed on.
    aChildParent.setParentMemberID(newParentMemberId);
    aChildParent.setChildNumber(newChildNumber);
    Collection dtos = new ArrayList(1);
    dtos.add(aChildParent);
    moveMembers(hierarchyId, dtos);
  }

  /** Remove members (with descendants) from the hierarchy.
   *  Optionally physically delete the rows.
   */
  public static void removeMembersAndDescendants(
      HierarchyID aHierarchyID,
      Collection dtos,
      DeleteOptions deleteOptions
    ) throws SQLException {
    // construct the Fast RelationshipTree impl from the database returns
    FastRelationshipTree frt = createFRT(aHierarchyID);

    // get the member and validate that they both exist in our node tree
    Hierarchy aHierarchy = HierarchyHelper.getHierarchy(aHierarchyID.intValue(), null);
    Map memberMap = MemberHelper.getMemberMap(
                          new Integer(aHierarchy.getDimensionInternalRecordKey()), null);

    // preliminary housekeeping to minimize DB access
    Set/*ChildParent*/ deleteChildParents = new HashSet();
    Map/*MemberID, AuditDTO*/ mid2AuditCol = new HashMap();
    Timestamp now = Now.getTimestamp();
    SecurityDTO secDTO = SecurityUtil.getCaller();
    String user = secDTO.getUserName();
    int tid = TransactionId.get();

    // a OUTER loop could handle batching removeMember(...) calls
    // One would have to check if a member (and it's decendants) had previously been
    // marked for removal before marking any member for removal,
    // because a AZID could belong to more than one sub-tree (via a link, deferred)
    for (Iterator dtosIter = dtos.iterator(); dtosIter.hasNext(); ) {
      ChildParentDTO aChildParent = (ChildParentDTO)dtosIter.next();

      removeMemberAndDescendants(aHierarchyID, aChildParent.getChildMemberID(), frt, deleteChildParents,
        mid2AuditCol, memberMap, true, now, tid, user);
    }

    FACTORY.delete(deleteChildParents, deleteOptions.isPurge());

    createHistory(new ArrayList(mid2AuditCol.values()), secDTO);

    HierarchyChangeEvent chgEvt = new HierarchyChangeEvent(2, aHierarchyID);
    HierarchyHelper.getInstance().fireChangeEvent(chgEvt);
  }

  /**
   * Recursively marks a member and all descendants for deletion and fires a delete-pending event
   * for each one. explicitMemberToRemove is true only for members named by the caller; these get
   * an "ER" audit, while descendants get "IR".
   */
  private static void removeMemberAndDescendants(
      HierarchyID aHierarchyID,
      MemberID aRootMid,
      FastRelationshipTree frt,
      Set/*ChildParents*/ deleteChildParents,
      Map/*MemberID, AuditDTO*/ mid2AuditCol,
      Map memberMap,
      boolean explicitMemberToRemove, Date now, int tid, String user
  ) throws ReferentialConstraintException {
    // validate
    ChildParent oldData = (ChildParent)frt.getData(aRootMid.intValue());
    // Throws when a member named twice sits in another named member's subtree? No:
    // deleteChildParents is a set, but the tree still holds the node, so revisits pass this check.
    if (oldData == null) {
      throw new IllegalArgumentException("the member id=" + aRootMid
        + " is not in the hierarchy");
    }

    // fire an event to notify the clients
    HierarchyMemberRemoveEvent chgEvt = new HierarchyMemberRemoveEvent(
        4, aHierarchyID, aRootMid);
    getInstance().fireDeletePendingEvent(chgEvt);

    // add the current member
    deleteChildParents.add(oldData);

    // The single-table design requires us to either reject this call if there was already
    // an audit for this member or adjust the audit.
    // Moving a dup audit to the 'root' of another tree (ie. link) should require the
    // the package to maintain both audit entries.
    String childCode = getCode(memberMap, oldData.getChildMemberRecordKey());
    String parentCode = "";
    if (! oldData.isRoot()) parentCode = getCode(memberMap, oldData.getParentMemberRecordKey());
    String template = explicitMemberToRemove ? "ER" : "IR";
    String comment = template + '\t' + childCode + '\t' + parentCode + '\t' + oldData.getChildOrder();
    MemberID key = new MemberID(oldData.getChildMemberRecordKey());
    // There is one audit per member. An explicit removal overwrites an implicit one recorded
    // earlier in the batch, but an implicit visit never replaces an explicit one.
    AuditDTO audit = (AuditDTO)mid2AuditCol.get(key);
    if (audit == null) {
      mid2AuditCol.put(key, newHistoryDTO(aHierarchyID, now, tid, user, comment));
    } else if (explicitMemberToRemove) {
      audit.setComment(comment);
    }

    // add children of the current member and theirs
    List children = frt.getChildrenData(aRootMid.intValue());
    for (int i = 0; i < children.size(); ++ i) {
      ChildParent cp = (ChildParent)children.get(i);
      MemberID mid = new MemberID(cp.getChildMemberRecordKey());
      removeMemberAndDescendants(aHierarchyID, mid, frt, deleteChildParents, mid2AuditCol, memberMap, false, now, tid, user);
    }
  }
  
  /** Remove one member (and optionally physically delete the row.)
   */
  public static void removeChild(
      HierarchyID hierarchyId,
      MemberID parentMemberId,
      MemberID memberToRemoveId,
      DeleteOptions deleteOptions
    ) throws SQLException, NotFoundException {
    // a NULL parent denotes this MID is the 'root-of-a-tree'.
    // This method will not take a list of the 'root-of-a-tree's as multiple 'remove' delete
    // calls can be batched via a different method
    int parentId;
    // A null parent means the member is a root, and roots are stored with parent equal to child.
    parentId = (parentMemberId != null) ? parentMemberId.intValue() : memberToRemoveId.intValue();
    ChildParent oldData = getRelationship(
        memberToRemoveId.intValue(),
        parentId, hierarchyId.intValue(),
        null
      );
    if (oldData == null)
    {
      throw new NotFoundException("the member id=" + memberToRemoveId
         + " is not a child of member id=" + parentMemberId + " in hierarchy id=" + hierarchyId);
    }

    Collection dtos = new ArrayList(1);
    dtos.add(oldData.toDTO());

    removeMembersAndDescendants(hierarchyId, dtos, deleteOptions);
  }

  /**
   * The underlying factory does the heavy lifting.
   */
  static void copy(HierarchyID toId,
                   HierarchyID fromId,
                   boolean preserveChainedTimestamps,
                   Timestamp backdateTimestamp) throws SQLException {

    // Without chained timestamps, rows are cloned under the default source system. Each clone's
    // revision follows the latest row for the same child and parent in the target hierarchy.
    if (! preserveChainedTimestamps) {
      // without source ID:
      // Explicitly set the value of sourceSystemID (and revision?). Use default unless overridden.
      int defaultSsId = SourceSystemHelper.getDefault();

      Timestamp now = Now.getTimestamp();
      List last = FACTORY.findLasts(toId);
      Collection tmpCollection = FACTORY.findByHierarchy(fromId.intValue(), backdateTimestamp);

      Collection toInsert = new ArrayList(tmpCollection.size());
      for (Iterator iter = tmpCollection.iterator(); iter.hasNext(); ) {
        ChildParent ordFromCol = (ChildParent) iter.next();
        ChildParent clone = (ChildParent)ordFromCol.clone();

        clone.setHierarchyRecordKey(toId.intValue());
        clone.setSourceSystemRecordKey(defaultSsId);

        for (int cur = 0; cur < last.size(); ++cur) {
          ChildParent current = (ChildParent)last.get(cur);
          if (current.getParentMemberRecordKey()
                != clone.getParentMemberRecordKey()
              || current.getChildMemberRecordKey()
                != clone.getChildMemberRecordKey()) continue;
          // else

          if (current.getToTimestamp().after(now)) {
            throw new DuplicateException("oddly, a ChildParent record is still in effect: " + current);
          }
          clone.setRevision(current.getRevision() + 1);

          break;
        }

        toInsert.add(clone);
      }

      FACTORY.insert(toInsert);
    } else {
      // with source ID
      FACTORY.copyByHierarchy(fromId.intValue(), toId.intValue(), backdateTimestamp);
    }
  }
  
  public static ChildParentDTO[] getChildParentRelationships(HierarchyID hierarchyId, Locator locator)
  throws SQLException {
    List tmp = getRelationships(hierarchyId.intValue(), locator);
    // The DTO class is looked up once and then kept in the static field. The race on the first
    // call is harmless because every thread gets the same Class.
    return (ChildParentDTO[]) HelperUtil.toDTOs(tmp,
           (childParentDtoClass != null)?childParentDtoClass:(childParentDtoClass = classForName("com.ralnoro.solutions.odcs.client.model.ChildParentDTO")));
  }
  
  public static MemberDTO[] getChildren(
  		MemberID parentMemberId, HierarchyID hierarchyId, DimensionID dimensionId, Locator locator
    ) throws NotFoundException, SQLException {
    // get all hierarchies for the dimension
    // get all child parent relations for each hierarchy

	  List tmp;
	  // With no parent, only roots are returned; they are the rows whose parent equals the child.
	  if (parentMemberId == null) {
		  List allChildren = getRelationships(hierarchyId.intValue(), locator);
		  tmp = new ArrayList();
		  for (int i = 0; i < allChildren.size(); ++i) {
			  ChildParent cp = (ChildParent) allChildren.get(i);
		  	if (cp.getParentMemberRecordKey() == cp.getChildMemberRecordKey()) {
		  		tmp.add(cp);
		  	}
		  }
	  } else {
		  tmp = getRelationships(parentMemberId.intValue(), hierarchyId.intValue(), locator);
	
	  }
    MemberDTO dtos[] = new MemberDTO[tmp.size()];
    int i = 0;
    for (Iterator iter = tmp.iterator(); iter.hasNext(); ++i) {
      ChildParent cp = (ChildParent)iter.next();
      MemberDTO dto = MemberHelper.getMemberDTO(dimensionId, new MemberID(cp.getChildMemberRecordKey()), locator);
      dtos[i] = dto;
    }
    
    return dtos;
  }
    
    
  /** Remove ChildParents for a specific Hierarchy, optionally physically delete the rows.
   */
  static void removeRelationships(HierarchyID hierarchyId, DeleteOptions deleteOptions)
      throws SQLException, NotFoundException
    {
      HierarchyHelper.getHierarchyOrThrowNFE(hierarchyId.intValue(), null);

      FACTORY.delete(hierarchyId, deleteOptions);
    }

  private static ChildParent getRelationship(
      int childMemberId,
      int parentMemberId,
      int hierarchyRecordKey,
      java.sql.Timestamp locatorFromTimestamp
    ) throws SQLException {
    return (ChildParent)FACTORY.findByChildAndParent(
        childMemberId,
        parentMemberId, hierarchyRecordKey, locatorFromTimestamp);
  }
  
  public static List getRelationships(int hierarchyRecordKey, Locator locator)
  throws SQLException {
  	return CACHE.getRelationships(hierarchyRecordKey, locator);
  }
  
  private static List getRelationships(int parentMemberRecordKey, int hierarchyRecordKey, Locator locator)
  throws SQLException {
  	List kids = getRelationships(hierarchyRecordKey, locator);
  	List allKids = new ArrayList();
  	for (int i = 0; i < kids.size(); ++i) {
  		ChildParent cp = (ChildParent)kids.get(i);
  		// Roots are left out, since their parent key equals their own key.
  		if (cp.getParentMemberRecordKey() == parentMemberRecordKey
  				&& cp.getParentMemberRecordKey() != cp.getChildMemberRecordKey()
  				) {
  			allKids.add(cp);
  		}
  	}
  	return allKids;
  }

  static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  private static class Cache implements DataCacheListener, CacheStatisticsProvider {
    private final ChildParentFactory factory;
    private final Map cpCache;
    Cache(ChildParentFactory f) {
      cpCache = new ConcurrentReaderHashMap();
      this.factory = f;
      factory.addDataCacheListener(this);
      CacheStatisticsRequestor.getInstance().addProvider(this);
    }
    
    /**
     * Load and make a sorted list.  This is necessary in
     * order to maintain the integrity of the ordinal.
     */
    private List loadAndOrder(int hierarchyRecordKey, Timestamp locatorFromTimestamp) throws SQLException {
      Collection orderedEven = factory.findByHierarchy(hierarchyRecordKey, locatorFromTimestamp);
      List children = new ArrayList(orderedEven.size());
      TreeMap sortedRootChildren = new TreeMap();
      for (Iterator iter = orderedEven.iterator(); iter.hasNext(); ) {
        ChildParent cp = (ChildParent) iter.next();
        if (cp.isRoot()) {
          Object old = sortedRootChildren.put(new Integer(cp.getChildOrder()), cp);
          if (old != null) {
            throw new IllegalStateException(
                "there is more than one root node with an ordinal of " +
                cp.getChildOrder() + " in hierarchy " + hierarchyRecordKey);
          }
        } else {
          children.add(cp);
        }
      }
      children.addAll(sortedRootChildren.values());
      return children;
    }
    
    List getRelationships(int hierarchyRecordKey, Locator locator)
    throws SQLException {
      // While the table holds uncommitted data the cache is bypassed and nothing is stored, so no
      // uncommitted rows get cached.
      if (factory.tableContainsUncommittedData()) {
        DataAccessStats.getInstance().incrementCacheBypass(factory);
        Timestamp asOfTS = HelperUtil.getAsOfTimestamp(locator);
        return loadAndOrder(hierarchyRecordKey, asOfTS);
      }
      DataAccessStats.getInstance().incrementCacheRead(factory);
      List cps = null;
      Integer key = new Integer(hierarchyRecordKey);
      VersionedTableCache vtc = (VersionedTableCache)cpCache.get(key);
      // Check-then-put is not atomic. Two threads may each create a cache entry, and one of them
      // simply replaces the other.
      if (vtc == null) {
        vtc = new SimpleVersionedTableCache(null);
        cpCache.put(key, vtc);
      }
      cps = (List)vtc.getCachedData(locator);
      if (cps == null) {
        Timestamp asOfTS = HelperUtil.getAsOfTimestamp(locator);
        cps = loadAndOrder(hierarchyRecordKey, asOfTS);
        vtc.addVersionedCollection(cps, asOfTS, cps);
      }
      return cps;
    }
    
    /**
     * Any change to the table drops the cached data for every hierarchy.
     */
    public void dataCacheModified(DataCacheModificationEvent evt) {
      if (factory.getFullTableName().equals(evt.getTable())) {
        cpCache.clear();
        DataAccessStats.getInstance().incrementCacheClear(factory);
      }
    }
    
    public CacheStatistics[] getCacheStatistics() {
      return HelperUtil.getCacheStatistics(getClass().getName(),
                         "Hierarchy",
                         cpCache);
    }
  
  }

  /** The MEMBER can be scheduled to move or be visited multiple times.
   * The new cannonical parent and ordinal statements will be expressed in the DTO.
   * We need to keep the original cannonical parent and ordinal in an accessible place.
   *
   */
  private static class MoveRef {
    ChildParentDTO dto;
    ChildParent cp;

    MoveRef(ChildParentDTO dto, ChildParent cp) {
      this.dto = dto;
      this.cp = cp;
    }
  }

}
