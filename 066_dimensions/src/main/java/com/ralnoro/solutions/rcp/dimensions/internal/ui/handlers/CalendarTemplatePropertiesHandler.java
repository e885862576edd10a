/*
 * Edits a fiscal calendar template through the property dialog. validateContext converts the
 * context to a calendar and applies the calendar-edit checks. acquireLock takes an edit lock on
 * that calendar and shows who holds it when the lock is refused. releaseLock frees the stored
 * lock. Read-only mode is the base setting passed through DimensionUtils.isReadOnly.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.ui.handlers;

import com.ralnoro.solutions.data.dto.FiscalCalendarDTO;
import com.ralnoro.solutions.rcp.commons.core.applocking.ApplicationLockingException;
import com.ralnoro.solutions.rcp.commons.core.applocking.IApplicationLock;
import com.ralnoro.solutions.rcp.commons.ui.CommonResources;
import com.ralnoro.solutions.rcp.commons.ui.SolutionsCommonsUIUtils;
import com.ralnoro.solutions.rcp.commons.ui.dialogs.LockWarningDialog;
import com.ralnoro.solutions.rcp.commons.ui.handlers.PropertyDialogHandler;
import com.ralnoro.solutions.rcp.dimensions.core.calendars.CalendarsCore;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.DimensionLockUtils;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.DimensionUtils;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.i18n.Resources;
import com.ralnoro.solutions.rcp.dimensions.ui.DimensionsLockCommentMap;

public class CalendarTemplatePropertiesHandler extends PropertyDialogHandler {

	private IApplicationLock _lock;

	@Override
	protected boolean validateContext() {

		boolean valid = super.validateContext();
		
		if(valid)
		{
			// A context that cannot be converted to a calendar ends validation with an error.
			final FiscalCalendarDTO calendar = CalendarsCore.toCalendar(getContext());

			if(calendar == null)
			{
				SolutionsCommonsUIUtils.openError(getShell(), null, Resources.Validation_Error_Edit_Calendar_NoCalendar_txt());
				return(false);
			}

			// The extra check uses ACTION_EDIT_CALENDAR, which is specific to calendar edits.
			valid = DimensionUtils.validateCalendarContext(calendar, DimensionUtils.ACTION_EDIT_CALENDAR, getShell());
		}
		
		return(valid);
	}

	public boolean acquireLock() {
		
		FiscalCalendarDTO calendar = CalendarsCore.toCalendar(getContext());
		
		try
		{
			// A locking exception stops the edit with an error, and _lock is left unset.
			_lock = DimensionLockUtils.getCalendarEditLock(calendar);
		}
		catch(ApplicationLockingException ex)
		{
			SolutionsCommonsUIUtils.openError(getShell(), null, Resources.CalendarTemplate_Edit_LockError_txt());
			return(false);
		}

		boolean locked = _lock.lock(DimensionsLockCommentMap.CALENDAR_TEMPLATE_EDIT_LOCK);

		// A refused lock opens a warning naming the calendar, using the lock and the shared lock
		// comment map.
		if(!locked)
		{
			String msg = CommonResources.LockFailed_Copy_fmt_txt(calendar.getName());
			LockWarningDialog dialog = new LockWarningDialog(getShell(), _lock, DimensionsLockCommentMap.getInstance(), msg);
			dialog.open();
		}

		return(locked);
	}

	public void releaseLock() {
		// Guards against the case where no lock was ever obtained.
		if(_lock != null)
		{
			_lock.unlock();
		}
	}
	
	protected boolean getReadOnly() {
		return DimensionUtils.isReadOnly(super.getReadOnly());
	}
}
