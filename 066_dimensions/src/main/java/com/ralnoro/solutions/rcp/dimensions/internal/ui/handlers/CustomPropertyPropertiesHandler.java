/*
 * Edits a custom OLAP property in the property dialog. The constructor sets the tooltip.
 * validateContext refreshes metadata and then runs the property-edit checks on the converted
 * property. acquireLock locks that property and warns with its code if the lock is refused.
 * releaseLock frees the stored lock. Read-only mode is filtered through DimensionUtils.isReadOnly.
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
import com.ralnoro.storage.olap.PropertyInterface;

public class CustomPropertyPropertiesHandler extends PropertyDialogHandler {

	private IApplicationLock _lock;

	public CustomPropertyPropertiesHandler() {

		super();

		setToolTipText(Resources.Properties_CustomProperty_tip());
	}

	protected boolean getReadOnly() {
		return(DimensionUtils.isReadOnly(super.getReadOnly()));
	}

	public boolean acquireLock() {

		// A context that does not convert to a property fails without any dialog. validateContext
		// reports the same case with an error.
		PropertyInterface property = DimensionCoreUtils.toProperty(getContext());

		if(property == null)
		{
			return(false);
		}

		try
		{
			_lock = DimensionLockUtils.getPropertyEditLock(property);
		}
		catch(ApplicationLockingException ex)
		{
			SolutionsCommonsUIUtils.openError(getShell(), null, Resources.Property_Edit_LockError_txt());
			return(false);
		}

		// The lock is tagged with the property-edit comment key, which the warning dialog uses
		// together with the comment map.
		boolean locked = _lock.lock(DimensionsLockCommentMap.PROPERTY_EDIT_LOCK);

		if(!locked)
		{
			String msg = CommonResources.LockFailed_Properties_fmt_txt(DimensionCoreUtils.getCode(property));
			LockWarningDialog dialog = new LockWarningDialog(getShell(), _lock, DimensionsLockCommentMap.getInstance(), msg);
			dialog.open();
		}

		return(locked);
	}

	public void releaseLock() {

		// _lock is null if locking failed before a lock was created.
		if(_lock != null)
		{
			_lock.unlock();
		}
	}

	@Override
	public boolean validateContext() {

		boolean valid = super.validateContext();
		
		if(valid)
		{
			// Metadata is refreshed before the property is looked up, so validation sees current
			// server state.
			RefreshMetadataHandler handler = new RefreshMetadataHandler();
			handler.refresh();
			
			final PropertyInterface property = DimensionCoreUtils.toProperty(getContext());
	
			if(property == null)
			{
				SolutionsCommonsUIUtils.openError(getShell(), null, Resources.Validation_Error_Edit_Property_NoProperty_txt());
				return(false);
			}
	
			// ACTION_EDIT_PROPERTY selects the property-edit checks.
			valid = DimensionUtils.validatePropertyContext(property, DimensionUtils.ACTION_EDIT_PROPERTY, getShell());
		}
		
		return(valid);
	}
}
