/*
 * Handles the properties dialog for a hierarchy: it resolves the current context to a hierarchy,
 * refreshes metadata and validates it, and takes or releases an edit lock on that hierarchy.
 * acquireLock stores the lock object in _lock so that a later releaseLock unlocks that same
 * object. releaseLock does nothing until acquireLock has obtained a lock object. Read-only mode is
 * the inherited flag passed through DimensionUtils.isReadOnly.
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
import com.ralnoro.storage.olap.HierarchyInterface;

public class HierarchyPropertiesHandler extends PropertyDialogHandler {
	/**
	 * Set by acquireLock once getHierarchyEditLock succeeds and kept for releaseLock; it stays
	 * null until then, which is why releaseLock checks for null.
	 */
	private IApplicationLock _lock;

	public HierarchyPropertiesHandler() {
		setToolTipText(Resources.Properties_Hierarchy_tip());
	}

	/**
	 * Returns false silently when the context is not a hierarchy, and shows an error dialog when
	 * no lock object can be obtained. Otherwise it returns the result of lock(), showing a warning
	 * when the lock is refused.
	 */
	public boolean acquireLock() {
		HierarchyInterface hierarchy = DimensionCoreUtils.toHierarchy(getContext());
		if (hierarchy == null) {
			return false;
		}
		try {
			_lock = DimensionLockUtils.getHierarchyEditLock(hierarchy);
		} catch (ApplicationLockingException ex) {
			SolutionsCommonsUIUtils.openError(getShell(), null, Resources.Hierarchy_Edit_LockError_txt());
			return false;
		}
		boolean locked = _lock.lock(DimensionsLockCommentMap.HIERARCHY_EDIT_LOCK);
		if (!locked) {
			// The warning text is built from the hierarchy's code, and the dialog receives the
			// lock and the comment map.
			String msg = CommonResources.LockFailed_Properties_fmt_txt(DimensionCoreUtils.getCode(hierarchy));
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
		// The refresh runs before the context is resolved, so the lookup and validation below see
		// the state the refresh leaves.
		RefreshMetadataHandler handler = new RefreshMetadataHandler();
		handler.refresh();
		HierarchyInterface hierarchy = DimensionCoreUtils.toHierarchy(getContext());
		if (hierarchy == null) {
			SolutionsCommonsUIUtils.openError(getShell(), null, Resources.Validation_Error_Edit_Hierarchy_NoHierarchy_txt());
			return false;
		}
		// ACTION_EDIT_HIERARCHY is passed through to the shared validation unchanged; its meaning is
		// defined there.
		boolean valid = DimensionUtils.validateHierarchyContext(hierarchy, DimensionUtils.ACTION_EDIT_HIERARCHY, getShell());
		return valid;
	}

	@Override
	protected boolean getReadOnly() {
		// The inherited read-only flag is passed through DimensionUtils.isReadOnly, whose result
		// is final.
		return DimensionUtils.isReadOnly(super.getReadOnly());
	}
}
