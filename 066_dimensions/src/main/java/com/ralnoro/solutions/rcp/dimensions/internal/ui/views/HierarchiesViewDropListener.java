/*
 * Turns drops on the hierarchies grid into add or move operations on hierarchy members. dragEnter
 * preselects copy for dimension members and move for hierarchy members; validateDrop records the
 * transfer type and checks every dragged member against the target and drop location through
 * FinancialEditingRules. performDrop revalidates with that recorded type, derives the new parent
 * with getParent and the insert position with getTargetIndex, and runs AddHierarchyMemberHandler
 * or MoveHierarchyMemberHandler. Dragged members are read from the transfer singletons rather than
 * from the drop data, and OLAP failures are logged and treated as rejection.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.ui.views;

import com.ralnoro.solutions.odcs.client.olap.MemberTree;
import com.ralnoro.solutions.odcs.client.olap.OLAPUtilities;
import com.ralnoro.solutions.rcp.commons.core.CoreUtilities;
import com.ralnoro.solutions.rcp.commons.core.IIgnoreChanges;
import com.ralnoro.solutions.rcp.commons.ui.jface.viewers.ColumnViewerDropAdapter;
import com.ralnoro.solutions.rcp.dimensions.internal.core.FinancialEditingRules;
import com.ralnoro.solutions.rcp.dimensions.internal.core.InternalDimensionUtils;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.DimensionsUIActivator;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.handlers.AddHierarchyMemberHandler;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.handlers.MoveHierarchyMemberHandler;
import com.ralnoro.solutions.rcp.dimensions.ui.LocalDimensionMemberTransfer;
import com.ralnoro.solutions.rcp.dimensions.ui.LocalHierarchyMemberTransfer;
import com.ralnoro.storage.olap.DimensionInterface;
import com.ralnoro.storage.olap.HierarchyInterface;
import com.ralnoro.storage.olap.MemberInterface;
import com.ralnoro.storage.olap.MetadataEntityInterface;
import com.ralnoro.storage.olap.OLAPException;

import java.util.List;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.jface.viewers.ColumnViewer;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.DropTargetEvent;
import org.eclipse.swt.dnd.TransferData;

/**
 * This listener handles drops of {@link LocalHierarchyMemberTransfer} and
 * {@link LocalDimensionMemberTransfer} data onto a viewer of hierarchy members
 * and turns them into move or add operations.
 * 
 */
class HierarchiesViewDropListener extends ColumnViewerDropAdapter {

  /**
   * Adapted to IIgnoreChanges and passed to each handler that performDrop creates.
   */
  private IAdaptable _adapterContext;

  /**
   * Last transfer type passed to validateDrop; performDrop depends on validateDrop having run for
   * the current drag and returns false while this is still null.
   */
  private TransferData _currentTransfer;

  protected HierarchiesViewDropListener(
      ColumnViewer viewer, IAdaptable adapterContext) {
    super(viewer);
    _adapterContext = adapterContext;
  }

  /**
   * The data argument is not used; members come from the transfer singleton matching the recorded
   * transfer type.
   */
  public boolean performDrop(Object data) {

    // Validation is repeated here with the target and operation current at drop time.
    if ((_currentTransfer != null) &&
        validateDrop(getCurrentTarget(), getCurrentOperation(),
            _currentTransfer)) {
      int location = getCurrentLocation();
      if ((location == LOCATION_AFTER) || (location == LOCATION_BEFORE) ||
          (location == LOCATION_ON)) {
        Object target = getCurrentTarget();
        if (target instanceof MetadataEntityInterface) {
          if (LocalDimensionMemberTransfer.getInstance().isSupportedType(
              _currentTransfer)) {
            List<MemberInterface> members =
                LocalDimensionMemberTransfer.getInstance().getMembers();

            // decode where and add the members to the target.
            MetadataEntityInterface parent =
                getParent(((MetadataEntityInterface) target), location);
            try {
              // No source is passed, so added members get no sibling adjustment; an ON drop gives
              // -1.
              int index =
                  getTargetIndex(((MetadataEntityInterface) target), location,
                      null);
              AddHierarchyMemberHandler handler =
                  new AddHierarchyMemberHandler();
              handler.setTargetIndex(index);

              // For an add the context is the new parent: the target itself for ON, otherwise the
              // target's parent from getParent.
              handler.setContext(parent);
              // The dragged members are wrapped in a MemberTree before being handed to the
              // handler.
              MemberTree srcTree = new MemberTree(members);
              handler.setSourceMembers(srcTree);
              handler.setIgnoreChanges(CoreUtilities.adapt(
                  IIgnoreChanges.class, _adapterContext));
              handler.setColumnViewer((ColumnViewer) getViewer());
              handler.execute();
              return true;
            } catch (Exception ex) {
              // Any handler failure is logged and the drop reported as failed instead of
              // propagating to the drag-and-drop framework.
              DimensionsUIActivator.logError(this, ex);
              return false;
            }
          } else if (LocalHierarchyMemberTransfer.getInstance()
              .isSupportedType(_currentTransfer)) {
            MemberInterface source =
                LocalHierarchyMemberTransfer.getInstance().getMember();
            MetadataEntityInterface parent =
                getParent(((MetadataEntityInterface) target), location);
            try {
              // The moved member is passed so that a sibling above the target shifts the index
              // down by one.
              int index =
                  getTargetIndex(((MetadataEntityInterface) target), location,
                      source);
              MoveHierarchyMemberHandler handler =
                  new MoveHierarchyMemberHandler();
              handler.setTargetIndex(index);
              handler.setTargetParent(parent);
              // For a move the context is the dragged member itself, with the destination parent
              // set separately.
              handler.setContext(source);
              handler.setIgnoreChanges(CoreUtilities.adapt(
                  IIgnoreChanges.class, _adapterContext));
              handler.setColumnViewer((ColumnViewer) getViewer());
              handler.execute();
              return true;
            } catch (Exception ex) {
              DimensionsUIActivator.logError(this, ex);
              return false;
            }
          }
        }
      }
      return true;
    }
    return false;
  }

  /**
   * Dimension-member drops are checked in copy mode and are valid only if the list is non-empty
   * and every member passes, so one failing member rejects the whole drop. Hierarchy-member drops
   * carry a single member and are checked in move mode. Any location other than before, after or
   * on, or a target that is not a metadata entity, is rejected.
   */
  public boolean validateDrop(
      Object target, int operation, TransferData transferType) {
    // Recorded even when the drop is rejected, since performDrop reuses it.
    _currentTransfer = transferType;

    boolean dropValid = false;
    int location = getCurrentLocation();
    if ((location == LOCATION_AFTER) || (location == LOCATION_BEFORE) ||
        (location == LOCATION_ON)) {
      if (target instanceof MetadataEntityInterface) {
        MetadataEntityInterface targetEntity =
            (MetadataEntityInterface) target;
        if (LocalDimensionMemberTransfer.getInstance().isSupportedType(
            transferType)) {
          List<MemberInterface> members =
              LocalDimensionMemberTransfer.getInstance().getMembers();
          if (members.size() > 0) {
            boolean tempDropValid = true;
            for (MemberInterface member : members) {
              if (!validateDropNoEx(targetEntity, location, member, false)) {
                tempDropValid = false;
                break;
              }
            }
            dropValid = tempDropValid;
          }
        } else if (LocalHierarchyMemberTransfer.getInstance()
            .isSupportedType(transferType)) {
          dropValid =
              validateDropNoEx(targetEntity, location,
                  LocalHierarchyMemberTransfer.getInstance().getMember(), true);
        }
      }
    }
    return dropValid;
  }

  /**
   * OLAP failures during validation are logged and count as an invalid drop.
   */
  private boolean validateDropNoEx(
      MetadataEntityInterface target, int location, MemberInterface source,
      boolean move) {
    try {
      return validateDrop(target, location, source, move);
    } catch (OLAPException ex) {
      DimensionsUIActivator.logError(this, ex);
      return false;
    }
  }

  /**
   * Precondition for every drop: a member cannot land on itself, and source and target must belong
   * to the same dimension by id.
   */
  private boolean validateBasic(
      MetadataEntityInterface target, MemberInterface source)
      throws OLAPException {
    if (target == source) {
      // Make sure we are not trying to drop an entity onto itself.
      return false;
    }
    DimensionInterface dim1 = OLAPUtilities.getDimension(target);
    DimensionInterface dim2 = OLAPUtilities.getDimension(source);
    if (!OLAPUtilities.equalsById(dim1, dim2)) {
      // Make sure we are not trying to drop members between
      // two different dimension.
      return false;
    }
    return true;
  }

  /**
   * Hierarchy targets accept only ON drops, where the parent is the hierarchy itself and parentMbr
   * is therefore null; member targets accept all three locations. In both cases the source must
   * have no hierarchy (getHierarchy also yields null when lookup fails) or be in the target's
   * hierarchy, and FinancialEditingRules decides, as a move with true or a copy with false. Every
   * other combination returns false.
   */
  private boolean validateDrop(
      MetadataEntityInterface target, int location, MemberInterface source,
      boolean move) throws OLAPException {
    if (!validateBasic(target, source)) {
      return false;
    }
    if (target instanceof HierarchyInterface) {
      if (location == LOCATION_ON) {
        HierarchyInterface tgtHierarchy = (HierarchyInterface) target;
        HierarchyInterface srcHierarchy = getHierarchy(source);
        // A source with no hierarchy is checked by the same rules as one already in the target
        // hierarchy.
        if (srcHierarchy == null) {
          MetadataEntityInterface parent = getParent(target, location);
          if (parent != null) {
            MemberInterface parentMbr =
                (parent instanceof MemberInterface)
                    ? (MemberInterface) parent : null;
            if (move) {
              boolean valid =
                  FinancialEditingRules.isValidAsChildMove(tgtHierarchy,
                      parentMbr, source, true);
              return valid;
            } else {
              boolean valid =
                  FinancialEditingRules.isValidAsChildCopy(tgtHierarchy,
                      parentMbr, source, false);
              return valid;
            }
          }
        } else if (srcHierarchy.equals(target)) {
          MetadataEntityInterface parent = getParent(target, location);
          if (parent != null) {
            MemberInterface parentMbr =
                (parent instanceof MemberInterface)
                    ? (MemberInterface) parent : null;
            if (move) {
              boolean valid =
                  FinancialEditingRules.isValidAsChildMove(tgtHierarchy,
                      parentMbr, source, true);
              return valid;
            } else {
              boolean valid =
                  FinancialEditingRules.isValidAsChildCopy(tgtHierarchy,
                      parentMbr, source, false);
              return valid;
            }
          }
        }
      }
    } else if (target instanceof MemberInterface) {
      HierarchyInterface tgtHierarchy = getHierarchy(((MemberInterface) target));
      HierarchyInterface srcHierarchy = getHierarchy(source);
      if (srcHierarchy == null) {
        // Example: dropping ON member X makes X the parent, while dropping BEFORE or AFTER X uses
        // X's path parent, which may be a hierarchy rather than a member, in which case parentMbr
        // becomes null.
        MetadataEntityInterface parent =
            (location == LOCATION_ON) ? target : getParent(target, location);
        if (parent != null) {
          MemberInterface parentMbr =
              (parent instanceof MemberInterface)
                  ? (MemberInterface) parent : null;
          if (move) {
            boolean valid =
                FinancialEditingRules.isValidAsChildMove(tgtHierarchy,
                    parentMbr, source, true);
            return valid;
          } else {
            boolean valid =
                FinancialEditingRules.isValidAsChildCopy(tgtHierarchy,
                    parentMbr, source, false);
            return valid;
          }
        }
      } else if (srcHierarchy.equals(tgtHierarchy)) {
        MetadataEntityInterface parent =
            (location == LOCATION_ON) ? target : getParent(target, location);
        if (parent != null) {
          MemberInterface parentMbr =
              (parent instanceof MemberInterface)
                  ? (MemberInterface) parent : null;
          if (move) {
            boolean valid =
                FinancialEditingRules.isValidAsChildMove(tgtHierarchy,
                    parentMbr, source, true);
            return valid;
          } else {
            boolean valid =
                FinancialEditingRules.isValidAsChildCopy(tgtHierarchy,
                    parentMbr, source, false);
            return valid;
          }
        }
      }
    }
    return false;
  }

  /**
   * Returns the object that will act as parent for the dragged items or null if
   * no parent could be found.
   * 
   * <pre>
   * [{target}, {location} ]
   * [Hierarchy, On] parent = Hierarchy
   * [Hierarchy, Before|After] parent = null
   * [Member,  Before] parent = Member.parent
   * [Member,  After] parent = Member.parent
   * [Member,  On] parent = Member
   * </pre>
   */
  private MetadataEntityInterface getParent(
      MetadataEntityInterface target, int location) {
    if (LOCATION_ON == location) {
      return target;
    } else if (target instanceof HierarchyInterface) {
      // [HierarchyInterface, LocationBefore|LocationAfter]
      return null;
    } else if ((location == LOCATION_BEFORE) || (location == LOCATION_AFTER)) {
      try {
        // The last entry of the target's hierarchy path is used as its parent; an empty path or an
        // OLAP failure yields null.
        List<?> hierarchyPath =
            InternalDimensionUtils.getHierarchyPath(target, false);
        if (hierarchyPath.isEmpty()) {
          return null;
        }
        return (MetadataEntityInterface) hierarchyPath.get(hierarchyPath.size() -
            1);
      } catch (OLAPException ex) {
        DimensionsUIActivator.logError(this, ex);
        return null;
      }
    }
    return null;
  }

  private HierarchyInterface getHierarchy(MemberInterface member) {
    try {
      // Lookup failures are logged and reported as no hierarchy, which validation treats like a
      // member outside any hierarchy.
      return OLAPUtilities.getHierarchy(member);
    } catch (OLAPException ex) {
      DimensionsUIActivator.logError(this, ex);
      return null;
    }
  }

  /**
   * Returns the index for the new member, depending on the location and the
   * target object or source Member.
   * 
   * <pre>
   *  [{target}, {location}]
   *  [any,  LocationOn] index: -1
   *  [Member,  LocationBefore] index: member.index
   *  [Member,  LocationAfter] index: member.index+1
   *  </pre>
   * 
   * The index is reduced by one when the source member is a sibling located
   * before the target member.
   */
  private int getTargetIndex(
      MetadataEntityInterface target, int location, MemberInterface source) {
    int indexOf;
    if (LOCATION_ON == location) {
      return -1;
    }
    MetadataEntityInterface parent = getParent(target, location);
    // Because ON already returned above, parent never equals target here, so this limits indexing
    // to member targets and BEFORE or AFTER a hierarchy yields -1.
    if ((parent != target) && (target instanceof MemberInterface)) {
      try {
        MemberInterface targetMember = (MemberInterface) target;
        // Example: a target at index 3 gives 3 for BEFORE and 4 for AFTER; if the moved source is
        // a sibling for which getIsSibling returns -1, both drop by one to 2 and 3.
        indexOf = InternalDimensionUtils.indexOf(targetMember);
        // A target not found among its siblings yields -1, the same value used for ON drops.
        if (indexOf == -1) {
          return -1;
        }
        if (source != null) {
          int siblingLoc =
              InternalDimensionUtils.getIsSibling(source, targetMember);
          if (siblingLoc == -1) {
            indexOf--;
          }
        }
        if (LOCATION_BEFORE == location) {
          // [Member, LocationBefore] index: member.index
          return indexOf;
        } else if (LOCATION_AFTER == location) {
          // [Member, LocationAfter] index: {int}+1
          return indexOf + 1;
        }
      } catch (OLAPException ex) {
        DimensionsUIActivator.logError(this, ex);
        return -1;
      }
    }
    return -1;
  }

  @Override
  public void dragEnter(DropTargetEvent event) {
    // The default operation is set from the dragged data type before the superclass processes the
    // event: copy for dimension members, move for hierarchy members.
    if (LocalDimensionMemberTransfer.getInstance().isSupportedType(
        event.currentDataType)) {
      event.detail = DND.DROP_COPY;
    } else if (LocalHierarchyMemberTransfer.getInstance().isSupportedType(
        event.currentDataType)) {
      event.detail = DND.DROP_MOVE;
    }
    super.dragEnter(event);
  }
}
