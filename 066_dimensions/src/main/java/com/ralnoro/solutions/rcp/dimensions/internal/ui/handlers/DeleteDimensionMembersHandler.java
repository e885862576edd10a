/*
 * Deletes the OLAP dimension members picked in the current selection, in three stages that share
 * the handler's context. validateContext refreshes metadata, rejects an empty selection, and runs
 * the shared member-tree check. When hierarchy checking is on, it also sorts members by whether
 * they sit in any hierarchy, then warns and aborts or asks for confirmation. acquireLock takes one
 * delete lock over the members and narrows the context to those it could lock, so a later
 * executeHandler deletes only locked members in a single deleteMembers call. releaseLock frees
 * whatever the last acquireLock obtained.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.ui.handlers;

import com.ralnoro.solutions.odcs.client.olap.MemberTree;
import com.ralnoro.solutions.odcs.client.olap.OLAPUtilities;
import com.ralnoro.solutions.rcp.commons.core.applocking.ApplicationLockUtils;
import com.ralnoro.solutions.rcp.commons.core.applocking.ApplicationLockingException;
import com.ralnoro.solutions.rcp.commons.core.applocking.IApplicationLock;
import com.ralnoro.solutions.rcp.commons.core.applocking.IApplicationLockManager;
import com.ralnoro.solutions.rcp.commons.ui.CommonResources;
import com.ralnoro.solutions.rcp.commons.ui.SolutionsCommonsUIUtils;
import com.ralnoro.solutions.rcp.commons.ui.dialogs.LockWarningDialog;
import com.ralnoro.solutions.rcp.commons.ui.handlers.AbstractDeleteMultiSelectionHandler;
import com.ralnoro.solutions.rcp.dimensions.core.CodeTransform;
import com.ralnoro.solutions.rcp.dimensions.core.DimensionCoreUtils;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.DimensionLockUtils;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.DimensionUtils;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.DimensionsUIActivator;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.i18n.Resources;
import com.ralnoro.solutions.rcp.dimensions.ui.DimensionsLockCommentMap;
import com.ralnoro.storage.olap.HierarchyInterface;
import com.ralnoro.storage.olap.MemberInterface;
import com.ralnoro.storage.olap.OLAPException;

import java.util.ArrayList;
import java.util.List;

public class DeleteDimensionMembersHandler extends AbstractDeleteMultiSelectionHandler {

	/**
	 * Lock manager from the most recent successful getMembersDeleteLock call; it stays null until
	 * then, and if that call throws, the previous value is kept, which releaseLock would still
	 * unlock.
	 */
	private IApplicationLockManager _lock;
	/**
	 * When false, validateContext skips the hierarchy lookup and its warnings entirely.
	 */
	private boolean _checkMembersForHierarchies;

	/**
	 * The public constructor always enables the hierarchy check.
	 */
	public DeleteDimensionMembersHandler() {
		this(true);
	}

	/**
	 * This is a protected constructor with a boolean flag. This is needed for
	 * subclasses that skip the check on members that are contained in
	 * hierarchies.
	 */
	protected DeleteDimensionMembersHandler(boolean checkMembersForHierarchies) {
		_checkMembersForHierarchies = checkMembersForHierarchies;

		setToolTipText(Resources.Delete_DimensionMember_single_tip());
		setMultiToolTIpText(Resources.Delete_DimensionMember_single_tip());
		setContextDisplayTransform(new CodeTransform());
	}

	@Override
	protected boolean validateContext() {

		if (!super.validateContext()) {
			return false;
		}

		// Metadata is refreshed before the selection is converted and checked, so the conversion
		// below and every later check run after refresh() has completed.
		RefreshMetadataHandler handler = new RefreshMetadataHandler();
		handler.refresh();

		// Only members recognised by toMembers count here, so a selection holding no member
		// objects is reported as empty.
		MemberInterface[] members = DimensionCoreUtils.toMembers(getContext());
		if (members.length == 0) {
			SolutionsCommonsUIUtils.openError(
					getShell(),
					null,
					Resources.Validation_Error_Delete_Member_NoMembers_txt());
			return false;
		} else {
			// ACTION_DELETE_MEMBER is passed through to the shared member-tree validation as it stands.
			boolean valid = DimensionUtils.validateMemberTreeContext(
					new MemberTree(members), DimensionUtils.ACTION_DELETE_MEMBER, getShell());
			if (!valid) {
				return false;
			}
		}

		// Each member costs one getHierarchies call, and both lists are sized to the selection so
		// they never need to grow.
		if (_checkMembersForHierarchies) {
			List<MemberInterface> mbrsInHierarchies = new ArrayList<MemberInterface>(
					members.length);
			List<MemberInterface> mbrsNotInHierarchies = new ArrayList<MemberInterface>(
					members.length);
			findMembersInHierarchies(members, mbrsInHierarchies,
					mbrsNotInHierarchies);

			if (!mbrsInHierarchies.isEmpty()) {
				// With three members selected: if all three are in hierarchies, the user gets a
				// warning and the delete stops; if two are, a confirmation decides; if none are,
				// validation passes. A member whose lookup failed is in neither list, so three
				// selected with two in hierarchies and one failed lookup leads to the
				// confirmation.
				if (mbrsInHierarchies.size() == members.length) {
					if (members.length == 1) {
						SolutionsCommonsUIUtils
								.openWarning(
										getShell(),
										null,
										Resources.Validation_Error_Delete_Member_AllInHierarchies_fmt_txt(DimensionCoreUtils
												.getCode(members[0])));
					} else {
						SolutionsCommonsUIUtils
								.openWarning(
										getShell(),
										null,
										Resources.Validation_Error_Delete_Members_AllInHierarchies_txt());
					}

					return false;
				} else {
					// Cancelling the confirmation returns false, and so does a false result from
					// openConfirm.
					boolean doit = SolutionsCommonsUIUtils
							.openConfirm(
									getShell(),
									CommonResources.Warning_window_title(),
									Resources.Validation_Error_Delete_Member_SomeInHierarchies_txt());

					if (!doit) {
						return false;
					}
				}
			}
		}
		return true;
	}

	/**
	 * Splits members by whether getHierarchies returns any hierarchy, treating null and empty the
	 * same. An OLAPException is logged with the member code and that member is added to neither
	 * list.
	 */
	private void findMembersInHierarchies(MemberInterface[] members,
			List<MemberInterface> mbrsInHiLiearchies,
			List<MemberInterface> mbrsNotInHierarchies) {
		for (MemberInterface member : members) {
			try {
				HierarchyInterface[] hierarchies = OLAPUtilities
						.getHierarchies(member);
				if (hierarchies == null || hierarchies.length == 0) {
					mbrsNotInHierarchies.add(member);
				} else {
					mbrsInHiLiearchies.add(member);
				}
			} catch (OLAPException ex) {
				DimensionsUIActivator.logError(
						this,
						"An error occurred trying to find hierarchies that contain member: "
								+ DimensionCoreUtils.getCode(member), ex);
			}
		}
	}

	/**
	 * A false return means nothing was locked: either the selection holds no members, or the lock
	 * could not be built, which shows an error, or every lock failed.
	 */
	protected boolean acquireLock() {
		MemberInterface[] members = DimensionCoreUtils.toMembers(getContext());
		if (members.length == 0) {
			return false;
		}
		try {
			_lock = DimensionLockUtils.getMembersDeleteLock(members);
		} catch (ApplicationLockingException ex) {
			SolutionsCommonsUIUtils.openError(getShell(), null,
					Resources.DimensionMembers_Delete_LockError_txt());
			return false;
		}

		// lock the item(s)
		boolean locked = _lock
				.lock(DimensionsLockCommentMap.DIMMEMBERS_DELETE_LOCK);
		// On partial success the context is replaced by the locked entities, so executeHandler
		// only touches those. Example: with three members selected and one held elsewhere, the
		// context becomes the two locked ones, the warning names the code of the third, and the
		// method returns true.
		if (!locked) {
			// show an error that the whole operation could not be completed
			// right now do the remaining operations
			Object[] lockedItems = ApplicationLockUtils.getLockEntities(_lock
					.getLockedLocks());
			setContext(lockedItems);
			IApplicationLock[] unlockedLocks = _lock.getUnlockedLocks();
			String lockWarningMsg;
			if (unlockedLocks.length == 1) {
				Object[] unlockedItems = ApplicationLockUtils
						.getLockEntities(unlockedLocks);
				lockWarningMsg = CommonResources.LockFailed_Delete_fmt_txt(
						DimensionCoreUtils.getCode(unlockedItems[0]));
			} else {
				lockWarningMsg = CommonResources.LockFailed_Multi_Delete_fmt_txt(new Integer(
						unlockedLocks.length));
			}
			LockWarningDialog dialog = new LockWarningDialog(getShell(),
					unlockedLocks, DimensionsLockCommentMap.getInstance(),
					lockWarningMsg);
			dialog.open();
		}
		// The result depends only on the count of locks held, not on whether lock() returned true.
		return _lock.getLockedLocks().length > 0;
	}

	/**
	 * The guard covers the case where no lock manager was ever created.
	 */
	protected void releaseLock() {
		if (_lock != null) {
			_lock.unlock();
		}
	}

	protected void executeHandler() throws Exception {
		MemberInterface[] members = DimensionCoreUtils.toMembers(getContext());
		if (members.length == 0) {
			return;
		}

		try {
			// All members go to the server in one call, so one failure is reported for the whole
			// batch; the single-member message is used only when exactly one member is in the
			// context.
			OLAPUtilities.deleteMembers(members);
		} catch (OLAPException ex) {
			// 203: the members are still referenced elsewhere
			if (203 == ex.getErrorCode()) {
				DimensionsUIActivator.logError(this, ex);

				String msg;
				if (members.length == 1) {
					msg = Resources
							.Delete_DimensionMember_error_referenced_fmt_txt(DimensionCoreUtils
									.getCode(members[0]));
				} else {
					msg = Resources
							.Delete_DimensionMembers_error_referenced_txt();
				}
				SolutionsCommonsUIUtils.openWarning(getShell(), null, msg);

			} else {
				// Any other error code goes to handleException with a message that points the user
				// to the log.
				String msg;
				if (members.length == 1) {
					msg = Resources
							.Delete_DimensionMember_error_unknown_fmt_txt(
									DimensionCoreUtils.getCode(members[0]),
									CommonResources.SeeLog_txt());
				} else {
					msg = Resources
							.Delete_DimensionMembers_error_unknown_fmt_txt(CommonResources
									.SeeLog_txt());
				}
				SolutionsCommonsUIUtils.handleException(this, msg, ex);
			}
		}
	}
}
