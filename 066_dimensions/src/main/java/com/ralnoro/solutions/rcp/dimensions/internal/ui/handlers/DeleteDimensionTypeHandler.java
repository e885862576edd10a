/*
 * Deletes the dimension types in the current selection. validateContext refreshes metadata,
 * rejects an empty selection, and checks each type through the shared validation. acquireLock
 * locks the types and narrows the context to the ones it locked. executeHandler removes each type
 * on its own, so one failure does not stop the rest. Failures are split into dependency errors
 * (code 203) and other errors, and each group gets one warning after the loop.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.ui.handlers;

import com.ralnoro.solutions.odcs.client.olap.DimensionType;
import com.ralnoro.solutions.odcs.client.olap.OLAPUtilities;
import com.ralnoro.solutions.rcp.commons.core.applocking.ApplicationLockUtils;
import com.ralnoro.solutions.rcp.commons.core.applocking.ApplicationLockingException;
import com.ralnoro.solutions.rcp.commons.core.applocking.IApplicationLock;
import com.ralnoro.solutions.rcp.commons.core.applocking.IApplicationLockManager;
import com.ralnoro.solutions.rcp.commons.ui.CommonResources;
import com.ralnoro.solutions.rcp.commons.ui.SolutionsCommonsUIUtils;
import com.ralnoro.solutions.rcp.commons.ui.UIConstants;
import com.ralnoro.solutions.rcp.commons.ui.dialogs.LockWarningDialog;
import com.ralnoro.solutions.rcp.commons.ui.handlers.AbstractDeleteMultiSelectionHandler;
import com.ralnoro.solutions.rcp.dimensions.core.CodeTransform;
import com.ralnoro.solutions.rcp.dimensions.core.DimensionCoreUtils;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.DimensionLockUtils;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.DimensionUtils;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.DimensionsUIActivator;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.i18n.Resources;
import com.ralnoro.solutions.rcp.dimensions.ui.DimensionsLockCommentMap;
import com.ralnoro.storage.olap.OLAPException;

import java.util.ArrayList;
import java.util.List;

public class DeleteDimensionTypeHandler extends
		AbstractDeleteMultiSelectionHandler {

	/**
	 * Set by acquireLock and unlocked by releaseLock; it stays null until
	 * getDimensionTypesDeleteLock first succeeds.
	 */
	private IApplicationLockManager _lock;

	public DeleteDimensionTypeHandler() {
		setToolTipText(Resources.Delete_DimensionType_single_tip());
		setMultiToolTIpText(Resources.Delete_DimensionType_multi_tip());
		setContextDisplayTransform(new CodeTransform());
	}

	protected void executeHandler() throws Exception {
		DimensionType[] dimensionTypes = DimensionUtils
				.toDimensionTypes(getContext());
		// This conversion goes through DimensionUtils rather than DimensionCoreUtils as in the
		// other methods, and a null result is treated like an empty one.
		if (dimensionTypes == null || dimensionTypes.length == 0) {
			return;
		}

		// track dimtypes that throw exceptions
		List<DimensionType> dimTypesWithExceptions = new ArrayList<DimensionType>(
				dimensionTypes.length);
		List<DimensionType> dimTypesWithDependencies = new ArrayList<DimensionType>(
				dimensionTypes.length);
		// Each type is removed against its own metadata. Dependency failures are only collected,
		// while other failures are also logged with the type name.
		for (DimensionType dimType : dimensionTypes) {
			try {
				OLAPUtilities.removeDimensionType(dimType.getMetadata(),
						dimType);
			} catch (OLAPException ex) {
				// 203: the dimension type is still referenced elsewhere
				if (203 == ex
						.getErrorCode()) {
					dimTypesWithDependencies.add(dimType);
				} else {
					dimTypesWithExceptions.add(dimType);
					DimensionsUIActivator.logError(this,
							"Unable to delete dimension type: "
									+ OLAPUtilities.getName(dimType), ex);
				}
			}
		}

		if (!dimTypesWithDependencies.isEmpty()) {
			String msg;
			// The single form is chosen from the size of the whole selection, not from the failure
			// list. For several failures the names are joined with LIST_SEPARATOR plus a space,
			// for example two names A and B become A, the separator, a space, then B.
			if (dimensionTypes.length == 1) {
				msg = CommonResources
						.Delete_Dependency_Warning_single_fmt(OLAPUtilities
								.getName(dimensionTypes[0]));
			} else {
				StringBuilder builder = new StringBuilder();
				for (DimensionType dimType : dimTypesWithDependencies) {
					if (builder.length() > 0) {
						builder.append(UIConstants.LIST_SEPARATOR);
						builder.append(" ");
					}
					builder.append(OLAPUtilities.getName(dimType));
				}
				msg = CommonResources
						.Delete_Dependency_Warning_multi_fmt(builder.toString());
			}

			SolutionsCommonsUIUtils.openWarning(getShell(), null, msg);
		}

		// Other errors get their own warning, so one run can show both dialogs one after the
		// other.
		if (!dimTypesWithExceptions.isEmpty()) {
			// show dialog that details what happened
			String seeLogMsg = CommonResources.SeeLog_txt();
			String msg;
			if (dimensionTypes.length == 1) {
				msg = Resources
						.Delete_DimensionType_error_singleSelection_unknown_fmt_txt(
								OLAPUtilities.getName(dimensionTypes[0]),
								seeLogMsg);
			} else {
				StringBuilder builder = new StringBuilder();
				for (DimensionType dimType : dimTypesWithExceptions) {
					if (builder.length() > 0) {
						builder.append(UIConstants.LIST_SEPARATOR);
						builder.append(" ");
					}
					builder.append(OLAPUtilities.getName(dimType));
				}
				msg = Resources
						.Delete_DimensionType_error_multiSelection_unknown_fmt_txt(
								builder.toString(), seeLogMsg);
			}
			SolutionsCommonsUIUtils.openWarning(getShell(), null, msg);
		}
	}

	/**
	 * Adds a fixed extra line to the delete confirmation, whatever the number of selected types.
	 */
	protected String getSecondaryConfirmationMessage() {
		return Resources.Delete_DimensionType_secondary_message_txt();
	}

	@Override
	protected boolean validateContext() {
		if (!super.validateContext()) {
			return false;
		}

		// Refreshing comes first, so the conversion and checks below run after refresh() returns.
		RefreshMetadataHandler handler = new RefreshMetadataHandler();
		handler.refresh();

		DimensionType[] dimTypes = DimensionCoreUtils
				.toDimensionTypes(getContext());
		if (dimTypes.length == 0) {
			SolutionsCommonsUIUtils
					.openError(
							getShell(),
							null,
							Resources
									.Validation_Error_Delete_DimensionType_NoDimensionTypes_txt());
			return false;
		} else {
			// Returns false at the first type that fails validation, and the types after it are
			// not checked.
			for (DimensionType dimType : dimTypes) {
				boolean valid = DimensionUtils.validateDimensionTypeContext(
						dimType, DimensionUtils.ACTION_DELETE_DIMENSION_TYPE, getShell());
				if (!valid) {
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * Mirrors the member handler. With no lockable types it returns false; if the lock cannot be
	 * built, an error is shown; if only some types lock, the context is cut down to the locked
	 * ones and a warning lists the rest.
	 */
	protected boolean acquireLock() {
		DimensionType[] dimTypes = DimensionCoreUtils
				.toDimensionTypes(getContext());
		if (dimTypes.length == 0) {
			return false;
		}
		try {
			_lock = DimensionLockUtils.getDimensionTypesDeleteLock(dimTypes);
		} catch (ApplicationLockingException ex) {
			SolutionsCommonsUIUtils.openError(getShell(), null,
					Resources.DimensionType_Delete_LockError_txt());
			return false;
		}

		// lock the item(s)
		boolean locked = _lock
				.lock(DimensionsLockCommentMap.DIMTYPE_DELETE_LOCK);
		if (!locked) {
			// show an error that the whole operation could not be completed
			// right now do the remaining operations
			Object[] lockedItems = ApplicationLockUtils.getLockEntities(_lock
					.getLockedLocks());
			setContext(lockedItems);
			IApplicationLock[] unlockedLocks = _lock.getUnlockedLocks();
			String lockWarningMsg = null;
			if (unlockedLocks.length == 1) {
				Object[] unlockedItems = ApplicationLockUtils
						.getLockEntities(unlockedLocks);
				lockWarningMsg = CommonResources.LockFailed_Delete_fmt_txt(DimensionCoreUtils
						.getCode(unlockedItems[0]));
			} else {
				lockWarningMsg = CommonResources.LockFailed_Multi_Delete_fmt_txt(new Integer(
						unlockedLocks.length));
			}
			LockWarningDialog dialog = new LockWarningDialog(getShell(),
					unlockedLocks, DimensionsLockCommentMap.getInstance(),
					lockWarningMsg);
			dialog.open();
		}
		// True when at least one type is locked, even if lock() reported a partial failure.
		return _lock.getLockedLocks().length > 0;
	}

	protected void releaseLock() {
		if (_lock != null) {
			_lock.unlock();
		}
	}
}
