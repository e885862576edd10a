/*
 * Handles the properties dialog for a dimension member: it resolves the context to a member,
 * refreshes metadata and validates it, and takes or releases an edit lock on that member.
 * acquireLock keeps the lock object in _lock, and releaseLock unlocks that same object.
 * releaseLock is a no-op until acquireLock has obtained a lock object. Read-only mode is the
 * inherited flag passed through DimensionUtils.isReadOnly.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.ui.handlers;

import com.ralnoro.solutions.rcp.commons.core.applocking.ApplicationLockingException;
import com.ralnoro.solutions.rcp.commons.core.applocking.IApplicationLock;
import com.ralnoro.solutions.rcp.commons.ui.CommonResources;
import com.ralnoro.solutions.rcp.commons.ui.SolutionsCommonsUIUtils;
import com.ralnoro.solutions.rcp.commons.ui.dialogs.LockWarningDialog;
import com.ralnoro.solutions.rcp.commons.ui.handlers.PropertyDialogHandler;
import com.ralnoro.solutions.rcp.dimensions.core.DimensionCoreUtils;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.DimensionLockUtils;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.DimensionUtils;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.i18n.Resources;
import com.ralnoro.solutions.rcp.dimensions.ui.DimensionsLockCommentMap;
import com.ralnoro.storage.olap.MemberInterface;

public class MemberPropertiesHandler extends PropertyDialogHandler {
	/**
	 * Assigned by acquireLock once getMemberEditLock succeeds and read by releaseLock; it is null
	 * before that, hence the null check there.
	 */
	private IApplicationLock _lock;

	public MemberPropertiesHandler() {
		setToolTipText(Resources.Properties_Member_tip());
	}

	/**
	 * Passes the inherited read-only flag through DimensionUtils.isReadOnly and returns its
	 * answer.
	 */
	@Override
	protected boolean getReadOnly() {
		return DimensionUtils.isReadOnly(super.getReadOnly());
	}

	/**
	 * Returns false with no message when the context is not a member, and with an error dialog
	 * when no lock object is available. Otherwise it returns the result of lock() under
	 * MEMBER_EDIT_LOCK, warning the user when the lock is refused.
	 */
	public boolean acquireLock() {
		MemberInterface member = DimensionCoreUtils.toMember(getContext());
		if (member == null) {
			return false;
		}
		try {
			_lock = DimensionLockUtils.getMemberEditLock(member);
		} catch (ApplicationLockingException ex) {
			SolutionsCommonsUIUtils.openError(getShell(), null, Resources.Member_Edit_LockError_txt());
			return false;
		}
		boolean locked = _lock.lock(DimensionsLockCommentMap.MEMBER_EDIT_LOCK);
		if (!locked) {
			// The warning names the member by its code and receives the lock, so the dialog can
			// show its details.
			String msg = CommonResources.LockFailed_Properties_fmt_txt(DimensionCoreUtils.getCode(member));
			LockWarningDialog dialog = new LockWarningDialog(getShell(), _lock, DimensionsLockCommentMap.getInstance(), msg);
			dialog.open();
		}
		return locked;
	}

	public void releaseLock() {
		if (_lock != null) {
			_lock.unlock();
		}
	}

	@Override
	public boolean validateContext() {
		if (!super.validateContext()) {
			return false;
		}
		// Metadata is refreshed before the context is turned into a member, so the null check and
		// validation below see the state after the refresh.
		RefreshMetadataHandler handler = new RefreshMetadataHandler();
		handler.refresh();
		MemberInterface member = DimensionCoreUtils.toMember(getContext());
		if (member == null) {
			SolutionsCommonsUIUtils.openError(getShell(), null, Resources.Validation_Error_Edit_Member_NoMember_txt());
			return false;
		}
		// The false flag and ACTION_EDIT_MEMBER are passed straight to the shared member validation, which defines
		// their meaning.
		boolean valid = DimensionUtils.validateMemberContext(member, false, DimensionUtils.ACTION_EDIT_MEMBER, getShell());
		return valid;
	}
}
