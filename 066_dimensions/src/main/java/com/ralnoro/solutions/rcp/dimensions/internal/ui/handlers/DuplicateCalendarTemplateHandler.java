/*
 * Duplicates a fiscal calendar by opening the new-calendar wizard seeded with the selected
 * calendar. validateContext requires the context to convert to a calendar and passes it to the
 * shared calendar validator. acquireLock takes a duplicate lock on that calendar and shows a
 * warning if locking fails, and releaseLock frees the lock.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.ui.handlers;

import com.ralnoro.solutions.data.dto.FiscalCalendarDTO;
import com.ralnoro.solutions.rcp.commons.core.applocking.ApplicationLockingException;
import com.ralnoro.solutions.rcp.commons.core.applocking.IApplicationLock;
import com.ralnoro.solutions.rcp.commons.ui.CommonResources;
import com.ralnoro.solutions.rcp.commons.ui.SASIcons;
import com.ralnoro.solutions.rcp.commons.ui.SolutionsCommonsUIUtils;
import com.ralnoro.solutions.rcp.commons.ui.dialogs.LockWarningDialog;
import com.ralnoro.solutions.rcp.commons.ui.handlers.AbstractDuplicateHandler;
import com.ralnoro.solutions.rcp.commons.ui.wizards.SASWizardDialog;
import com.ralnoro.solutions.rcp.dimensions.core.calendars.CalendarsCore;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.DimensionLockUtils;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.DimensionUtils;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.i18n.Resources;
import com.ralnoro.solutions.rcp.dimensions.ui.DimensionsLockCommentMap;
import com.ralnoro.solutions.rcp.dimensions.ui.calendars.NewCalendarWizard;

public class DuplicateCalendarTemplateHandler extends AbstractDuplicateHandler {

    /**
     * Duplicate lock on the source calendar; it is null until acquireLock creates it.
     */
    private IApplicationLock _lock;

    public DuplicateCalendarTemplateHandler() {
        super();
        setToolTipText(Resources.Duplicate_Calendar_tip());
    }

    /**
     * Passes the source calendar and true to NewCalendarWizard and opens it in a wizard dialog
     * with the Calendar icon.
     */
    protected void executeHandler() throws Exception {
        FiscalCalendarDTO calendar = CalendarsCore.toCalendar(getContext());
        NewCalendarWizard wizard = new NewCalendarWizard(calendar, true);
        SASWizardDialog dialog = new SASWizardDialog(getShell(), wizard, SASIcons.getImageDescriptor("Calendar"));
        dialog.open();
    }

    @Override
    protected boolean validateContext() {
        if (!super.validateContext()) {
            return false;
        }

        FiscalCalendarDTO calendar = CalendarsCore.toCalendar(getContext());
        // A context that does not convert to a calendar fails here with an error.
        if (calendar == null) {
            SolutionsCommonsUIUtils.openError(getShell(), null, Resources.Validation_Error_Duplicate_Calendar_NoCalendar_txt());
            return false;
        }
        // ACTION_DUPLICATE_CALENDAR is passed through unchanged to the shared validator.
        boolean valid = DimensionUtils.validateCalendarContext(calendar, DimensionUtils.ACTION_DUPLICATE_CALENDAR, getShell());
        return valid;
    }

    /**
     * The calendar is not null-checked here, so the warning message needs a context that converts
     * to a calendar, as validateContext requires. The method returns false with an error when the
     * lock manager cannot be created, and otherwise returns the lock result, after a warning
     * naming the calendar when locking fails.
     */
    public boolean acquireLock() {
        FiscalCalendarDTO calendar = CalendarsCore.toCalendar(getContext());
        try {
            _lock = DimensionLockUtils.getCalendarDuplicateLock(calendar);
        } catch (ApplicationLockingException ex) {
            SolutionsCommonsUIUtils.openError(getShell(), null, Resources.CalendarTemplate_Copy_LockError_txt());
            return false;
        }

        boolean locked = _lock.lock(DimensionsLockCommentMap.CALENDAR_TEMPLATE_DUPLICATE_LOCK);
        if (!locked) {
            String msg = CommonResources.LockFailed_Copy_fmt_txt(calendar.getName());
            LockWarningDialog dialog = new LockWarningDialog(getShell(), _lock, DimensionsLockCommentMap.getInstance(), msg);
            dialog.open();
        }
        return locked;
    }

    /**
     * Frees the calendar lock if acquireLock created it; a null lock means there is nothing to
     * release.
     */
    public void releaseLock() {
        if (_lock != null) {
            _lock.unlock();
        }
    }
}
