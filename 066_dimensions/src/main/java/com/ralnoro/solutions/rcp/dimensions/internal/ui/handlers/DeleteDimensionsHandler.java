/*
 * Deletes the dimensions in the current selection. validateContext refreshes metadata, rejects an
 * empty selection, and validates each dimension in turn. acquireLock locks the dimensions and
 * narrows the shared context to the locked ones. executeHandler then drops frequency, rate-type
 * and source dimensions without telling the user, and removes each remaining dimension through its
 * own dimension type. Dependency failures (code 203) and other failures are reported in separate
 * warnings once all removals have been tried.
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
import com.ralnoro.storage.olap.DimensionInterface;
import com.ralnoro.storage.olap.OLAPException;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.widgets.Shell;

public class DeleteDimensionsHandler extends AbstractDeleteMultiSelectionHandler {

	/**
	 * Lock manager set by acquireLock and unlocked by releaseLock; it stays null until
	 * getDimensionsDeleteLock first succeeds.
	 */
	private IApplicationLockManager _lock;

	public DeleteDimensionsHandler() {
		setToolTipText(Resources.Delete_Dimension_single_tip());
		setMultiToolTIpText(Resources.Delete_Dimension_multi_tip());
		setContextDisplayTransform(new CodeTransform());
	}

	@Override
	protected boolean validateContext() {

		if (!super.validateContext()) {
			return false;
		}

		// The refresh runs before the selection is converted, so the checks below run after it.
		RefreshMetadataHandler handler = new RefreshMetadataHandler();
		handler.refresh();

		DimensionInterface[] dimensions = DimensionCoreUtils
				.toDimensions(getContext());
		if (dimensions.length == 0) {
			SolutionsCommonsUIUtils
					.openError(
							getShell(),
							null,
							Resources
									.Validation_Error_Delete_Dimension_NoDimensions_txt());
			return false;
		}

		// Stops at the first invalid dimension; ACTION_DELETE_DIMENSION is passed to the shared validation as it
		// stands.
		for (DimensionInterface dimension : dimensions) {
			boolean valid = DimensionUtils.validateDimensionContext(dimension,
					DimensionUtils.ACTION_DELETE_DIMENSION, getShell());

			if (!valid) {
				return false;
			}
		}

		return true;
	}

	/**
	 * Returns false when there are no dimensions, when the lock cannot be built (after showing an
	 * error), or when nothing locked. On partial success the context becomes only the locked
	 * dimensions, and the warning names the single unlocked one or gives the count of unlocked
	 * ones.
	 */
	protected boolean acquireLock() {
		DimensionInterface[] dimensions = DimensionCoreUtils
				.toDimensions(getContext());
		if (dimensions.length == 0) {
			return false;
		}
		try {
			_lock = DimensionLockUtils.getDimensionsDeleteLock(dimensions);
		} catch (ApplicationLockingException ex) {
			SolutionsCommonsUIUtils.openError(getShell(), null,
					Resources.Dimension_Delete_LockError_txt());
			return false;
		}

		// lock the item(s)
		boolean locked = _lock.lock(DimensionsLockCommentMap.DIM_DELETE_LOCK);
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

		// Proceeds when at least one dimension is locked.
		return _lock.getLockedLocks().length > 0;
	}

	protected void releaseLock() {
		if (_lock != null) {
			_lock.unlock();
		}
	}

	protected void executeHandler() throws Exception {
		// Works from the raw context, which acquireLock may have narrowed to the locked entities.
		Object[] context = getContext();
		if (context == null || context.length == 0) {
			return;
		}

		List<DimensionInterface> dims = new ArrayList<DimensionInterface>(
				context.length);
		// Each candidate's dimension type is looked up before filtering. Example: a selection of a
		// frequency dimension and one ordinary dimension sends only the ordinary one to
		// deleteDimensions, and nothing is shown for the skipped one.
		for (Object candidate : context) {
			// ignore null items
			if (candidate instanceof DimensionInterface) {
				DimensionType dimType = OLAPUtilities
						.getDimensionType((DimensionInterface) candidate);
				// if it is any of these types then we don't delete them
				if (!dimType.isFrequency() && !dimType.isRateType()
						&& !dimType.isSource()) {
					dims.add((DimensionInterface) candidate);
				}
			}
		}
		if (!dims.isEmpty()) {
			deleteDimensions(getShell(), dims);
		}
	}

	protected String getSecondaryConfirmationMessage() {
		// The choice between single and multiple wording counts every context entry, including
		// entries that executeHandler would later skip.
		Object[] context = getContext();
		if (context == null || context.length == 0) {
			return null;
		}

		if (context.length == 1) {
			return Resources.Delete_Dimension_single_secondary_message_txt();
		} else {
			return Resources.Delete_Dimension_multi_secondary_message_txt();
		}
	}

	/**
	 * Removes each dimension separately, so one failure does not stop the rest; problems are
	 * reported afterwards, grouped by kind.
	 */
	private void deleteDimensions(Shell shell, List<DimensionInterface> dims) {
		if (dims == null || dims.isEmpty()) {
			return;
		}

		// track dims that throw exceptions
		List<DimensionInterface> dimsWithExceptions = new ArrayList<DimensionInterface>(
				dims.size());
		List<DimensionInterface> dimsWithDependencies = new ArrayList<DimensionInterface>(
				dims.size());
		// removeDimension is called with true on the dimension's own type. A dependency failure is
		// only collected, because continue skips the logging, while any other failure is logged
		// with the dimension name.
		for (DimensionInterface dim : dims) {
			try {
				DimensionType dimType = OLAPUtilities.getDimensionType(dim);
				dimType.removeDimension(dim, true);
			} catch (OLAPException ex) {
				// 203: the dimension is still referenced elsewhere
				if (203 == ex
						.getErrorCode()) {
					dimsWithDependencies.add(dim);
					continue;
				} else {
					dimsWithExceptions.add(dim);
				}

				DimensionsUIActivator.logError(this,
						"Unable to delete dimension: "
								+ OLAPUtilities.getName(dim), ex);
			}
		}

		if (!dimsWithDependencies.isEmpty()) {
			String msg;
			// The single form names the first dimension in the list and is used only when exactly
			// one dimension was sent for removal. Otherwise the failing names are joined with
			// LIST_SEPARATOR plus a space.
			if (dims.size() == 1) {
				msg = CommonResources
						.Delete_Dependency_Warning_single_fmt(OLAPUtilities
								.getName(dims.get(0)));
			} else {
				StringBuilder builder = new StringBuilder();
				for (DimensionInterface dim : dimsWithDependencies) {
					if (builder.length() > 0) {
						builder.append(UIConstants.LIST_SEPARATOR);
						builder.append(" ");
					}
					builder.append(OLAPUtilities.getName(dim));
				}
				msg = CommonResources
						.Delete_Dependency_Warning_multi_fmt(builder.toString());
			}
			SolutionsCommonsUIUtils.openWarning(shell, null, msg);
		}

		// Other failures produce a second, separate warning that points the user to the log.
		if (!dimsWithExceptions.isEmpty()) {
			// show dialog that details what happened
			String seeLogMsg = CommonResources.SeeLog_txt();
			String msg;
			if (dims.size() == 1) {
				msg = Resources
						.Delete_Dimension_error_singleSelection_unknown_fmt_txt(
								OLAPUtilities.getName(dims.get(0)), seeLogMsg);
			} else {
				StringBuilder builder = new StringBuilder();
				for (DimensionInterface dim : dimsWithExceptions) {
					if (builder.length() > 0) {
						builder.append(UIConstants.LIST_SEPARATOR);
						builder.append(" ");
					}
					builder.append(OLAPUtilities.getName(dim));
				}
				msg = Resources
						.Delete_Dimension_error_multiSelection_unknown_fmt_txt(
								builder.toString(), seeLogMsg);
			}
			SolutionsCommonsUIUtils.openWarning(shell, null, msg);
		}
	}
}
